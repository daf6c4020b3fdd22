/*
 * Plays all five TZPX age screens to the end through FocusPlay.playAll on a 960x540 dp landscape
 * device. The id array lines up with the class array, from 229 for 2_3 up to 233 for 6_7.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class TZPXTest {

    @Test
    public void everyAgePlaysToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{TZPX2_3Activity.class, TZPX3_4Activity.class, TZPX4_5Activity.class, TZPX5_6Activity.class, TZPX6_7Activity.class},
                new int[]{229, 230, 231, 232, 233}, 80, 1100L);
    }
}
