package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SJSGTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SJSG4_5Activity.class, 170);
    }
}
