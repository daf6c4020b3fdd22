/*
 * Plays BTDSD5_6 on series 81, then passes the views RowPlay recorded and the btdsd5_6_xz digit
 * pattern to GamePlay.sentEachAnswerOnce.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BTDSDTest {

    @Test
    public void picksBySeqAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{BTDSD5_6Activity.class},
                new int[]{81}, 80, 1100L);
        GamePlay.sentEachAnswerOnce(RowPlay.pressed, "btdsd5_6_xz\\d");
    }
}
