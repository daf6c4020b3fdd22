/*
 * Plays the three CDZBS age versions, 4_5, 5_6 and 6_7, on series 166, 36 and 167, pairing classes
 * and ids by position.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class CDZBSTest {

    @Test
    public void everyAgeAnswersAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{CDZBS4_5Activity.class, CDZBS5_6Activity.class, CDZBS6_7Activity.class},
                new int[]{166, 36, 167}, 80, 1100L);
    }
}
