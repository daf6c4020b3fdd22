/*
 * Runs DXR2_3, the one DXR age version here, on series 77 through RowPlay.playAll with the
 * arguments 80 and 1100L.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class DXRTest {

    @Test
    public void picksBySeqAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{DXR2_3Activity.class},
                new int[]{77}, 80, 1100L);
    }
}
