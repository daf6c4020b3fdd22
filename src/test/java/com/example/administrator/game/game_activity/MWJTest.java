package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MWJTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(MWJ3_4Activity.class, 131);
    }
}
