/*
 * Plays the four FXXZ age versions, 3_4 to 6_7, on series 113, 114, 24 and 115, each class taking
 * the id at its own index.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class FXXZTest {

    @Test
    public void everyAgeFindsTheHiddenPictureAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{FXXZ3_4Activity.class, FXXZ4_5Activity.class, FXXZ5_6Activity.class, FXXZ6_7Activity.class},
                new int[]{113, 114, 24, 115}, 80, 1100L);
    }
}
