/*
 * Runs FYC6_7, the only FYC age version here, on series 72 through RowPlay.playAll with the
 * arguments 80 and 1100L.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class FYCTest {

    @Test
    public void picksThePicturesAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{FYC6_7Activity.class},
                new int[]{72}, 80, 1100L);
    }
}
