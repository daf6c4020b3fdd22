/*
 * Plays all five SYS age variants on their series ids through FocusPlay.playAll, on a 960x540 dp
 * landscape screen set by the qualifiers.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SYSTest {

    @Test
    public void everyAgeAnswersEachPictureByItsDigitAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{SYS2_3Activity.class, SYS3_4Activity.class, SYS4_5Activity.class, SYS5_6Activity.class, SYS6_7Activity.class},
                new int[]{153, 186, 187, 64, 189}, 80, 1100L);
    }
}
