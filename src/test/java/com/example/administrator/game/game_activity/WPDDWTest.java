/*
 * Plays all five WPDDW age screens to the end through FocusPlay.playAll on a 960x540 dp landscape
 * device. Ids 253 to 257 line up with the screens 2_3 to 6_7.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class WPDDWTest {

    @Test
    public void everyAgePlaysToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{WPDDW2_3Activity.class, WPDDW3_4Activity.class, WPDDW4_5Activity.class, WPDDW5_6Activity.class, WPDDW6_7Activity.class},
                new int[]{253, 254, 255, 256, 257}, 80, 1100L);
    }
}
