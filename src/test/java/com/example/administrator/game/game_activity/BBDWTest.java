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
public class BBDWTest {

    @Test
    public void everyAgeFindsTheTargetCardsAndSendsTheScore() {
        // One series id per activity, in the same order, so both arrays must stay the same length.
        G0506Play.playAll(new Class<?>[]{BBDW2_3Activity.class, BBDW3_4Activity.class, BBDW4_5Activity.class, BBDW5_6Activity.class, BBDW6_7Activity.class},
                new int[]{220, 221, 222, 223, 224}, 300, 1100L);
    }
}
