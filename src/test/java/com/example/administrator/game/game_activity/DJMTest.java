/*
 * Plays DJM2_3 and DJM3_4 on series 101 and 40 through RowPlay.playAll; the two arrays pair each
 * class with its series by index.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class DJMTest {

    @Test
    public void everyAgePicksTheCalledPictureAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{DJM2_3Activity.class, DJM3_4Activity.class},
                new int[]{101, 40}, 80, 1100L);
    }
}
