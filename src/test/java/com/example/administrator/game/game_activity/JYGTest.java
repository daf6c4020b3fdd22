package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JYGTest {
    @Test
    public void playsByDpadToTheScore() {
        // Each variant is played to its end by D-pad under the series id given beside it.
        GamePlay.playsToTheEnd(JYG3_4Activity.class, 146);
        GamePlay.playsToTheEnd(JYG5_6Activity.class, 61);
        GamePlay.playsToTheEnd(JYG6_7Activity.class, 147);
    }
}
