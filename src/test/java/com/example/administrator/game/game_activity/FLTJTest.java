/*
 * Plays FLTJ2_3, FLTJ4_5, FLTJ5_6 and FLTJ6_7 on series 174, 175, 16 and 176 through
 * RowPlay.playAll, pairing classes and ids by position.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class FLTJTest {

    @Test
    public void everyAgeCountsToTheSeqAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{FLTJ2_3Activity.class, FLTJ4_5Activity.class, FLTJ5_6Activity.class, FLTJ6_7Activity.class},
                new int[]{174, 175, 16, 176}, 80, 1100L);
    }
}
