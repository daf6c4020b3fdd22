/*
 * Plays BSDCB5_6 on series 73, then hands RowPlay.pressed and the bsdcb5_6_xz digit pattern to
 * GamePlay.sentEachAnswerOnce.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BSDCBTest {

    @Test
    public void picksTheItemsInRisingOrderAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{BSDCB5_6Activity.class},
                new int[]{73}, 80, 1100L);
        GamePlay.sentEachAnswerOnce(RowPlay.pressed, "bsdcb5_6_xz\\d");
    }
}
