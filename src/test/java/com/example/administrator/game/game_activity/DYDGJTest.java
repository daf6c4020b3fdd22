/*
 * Plays DYDGJ5_6 on series 67, then passes RowPlay.pressed and the dydgj5_6_xz digit pattern to
 * GamePlay.sentEachAnswerOnce.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class DYDGJTest {

    @Test
    public void matchesEachStepPictureAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{DYDGJ5_6Activity.class},
                new int[]{67}, 80, 1100L);
        GamePlay.sentEachAnswerOnce(RowPlay.pressed, "dydgj5_6_xz\\d");
    }
}
