package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDSBTest {
    @Test
    public void playsByDpadToTheScore() {
        // The 5_6 game runs on series 38, outside the 177 to 180 run of the others; 3_4 goes
        // first.
        GamePlay.playsToTheEnd(SDSB3_4Activity.class, 178);
        GamePlay.playsToTheEnd(SDSB2_3Activity.class, 177);
        GamePlay.playsToTheEnd(SDSB4_5Activity.class, 179);
        GamePlay.playsToTheEnd(SDSB5_6Activity.class, 38);
        GamePlay.playsToTheEnd(SDSB6_7Activity.class, 180);
    }
}
