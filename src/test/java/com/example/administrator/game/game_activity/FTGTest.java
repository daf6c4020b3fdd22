package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class FTGTest {

    @Test
    public void everyAgePicksTheTargetAndSendsTheScore() {
        G0506Play.playAll(new Class<?>[]{FTG2_3Activity.class, FTG3_4Activity.class, FTG5_6Activity.class},
                new int[]{284, 285, 287}, 80, 1100L);
    }
}
