/*
 * Plays CYJL3_4, CYJL5_6 and CYJL6_7 on series 208, 210 and 211 through RowPlay.playAll, one
 * series id per class in the same order.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class CYJLTest {

    @Test
    public void everyAgeFillsTheHiddenCardAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{CYJL3_4Activity.class, CYJL5_6Activity.class, CYJL6_7Activity.class},
                new int[]{208, 210, 211}, 80, 1100L);
    }
}
