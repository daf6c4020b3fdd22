package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PJMMTest {
    @Test
    public void playsByDpadToTheScore() {
        // Ages 4_5 and 5_6 share series 271; the games are played in turn.
        GamePlay.playsToTheEnd(PJMM3_4Activity.class, 270);
        GamePlay.playsToTheEnd(PJMM4_5Activity.class, 271);
        GamePlay.playsToTheEnd(PJMM5_6Activity.class, 271);
        GamePlay.playsToTheEnd(PJMM6_7Activity.class, 272);
    }
}
