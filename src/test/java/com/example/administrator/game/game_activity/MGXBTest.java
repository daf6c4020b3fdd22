package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MGXBTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(MGXB2_3Activity.class, 83);
    }
}
