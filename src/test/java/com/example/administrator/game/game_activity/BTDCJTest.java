/*
 * Runs BTDCJ2_3 and BTDCJ5_6 on series 273 and 275. Each class's index in the first array selects
 * its id in the second.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BTDCJTest {

    @Test
    public void matchesTheShownExtraAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{BTDCJ2_3Activity.class, BTDCJ5_6Activity.class},
                new int[]{273, 275}, 80, 1100L);
    }
}
