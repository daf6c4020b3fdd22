/*
 * Runs CZNL5_6, the single CZNL age version here, on series 9 through RowPlay.playAll with the
 * arguments 80 and 1100L.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class CZNLTest {

    @Test
    public void picksBySeqAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{CZNL5_6Activity.class},
                new int[]{9}, 80, 1100L);
    }
}
