/*
 * Plays each of the five BDX age versions on its own series id, pairing classes and ids by index,
 * and expects each to send its score.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BDXTest {

    @Test
    public void everyAgeWeighsTheRightExtraAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{BDX2_3Activity.class, BDX3_4Activity.class, BDX4_5Activity.class, BDX5_6Activity.class, BDX6_7Activity.class},
                new int[]{202, 203, 204, 205, 35}, 120, 1100L);
    }
}
