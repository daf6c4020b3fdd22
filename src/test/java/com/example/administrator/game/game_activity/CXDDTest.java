package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Runs on a 960×540 dp landscape screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class CXDDTest {

    @Test
    public void everyAgePicksTheStageAnswerAndSendsTheScore() {
        // One series id per activity, in the same order, so both arrays must stay the same length.
        G0506Play.playAll(new Class<?>[]{CXDD3_4Activity.class, CXDD4_5Activity.class, CXDD5_6Activity.class, CXDD6_7Activity.class},
                new int[]{150, 151, 65, 152}, 80, 1100L);
    }
}
