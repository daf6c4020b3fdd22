package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SZJJTest {

    @Test
    public void everyAgePicksTheRowsToTheEndAndSendsTheScore() {
        // Ids pair by index: 2_3 to 5_6 are 87 to 90, and 6_7 is 7.
        G1112Play.playAll(new Class<?>[]{SZJJ2_3Activity.class, SZJJ3_4Activity.class, SZJJ4_5Activity.class, SZJJ5_6Activity.class, SZJJ6_7Activity.class},
                new int[]{87, 88, 89, 90, 7}, 80, 1100L);
    }
}
