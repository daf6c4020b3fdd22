/*
 * Plays the single TXX5_6 screen, opened with series id 76, to the end through FocusPlay.playAll
 * on a 960x540 dp landscape Robolectric device.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class TXXTest {

    @Test
    public void picksTheRightShapesToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{TXX5_6Activity.class},
                new int[]{76}, 80, 1100L);
    }
}
