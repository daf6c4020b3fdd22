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
public class BBPTTest {

    @Test
    public void everyAgeMatchesThePiecesAndSendsTheScore() {
        // One series id per activity, in the same order, so both arrays must stay the same length.
        G0506Play.playAll(new Class<?>[]{BBPT2_3Activity.class, BBPT3_4Activity.class, BBPT4_5Activity.class, BBPT5_6Activity.class, BBPT6_7Activity.class},
                new int[]{116, 117, 118, 69, 119}, 80, 1100L);
    }
}
