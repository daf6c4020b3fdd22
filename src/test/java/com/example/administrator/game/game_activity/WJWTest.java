/*
 * Plays the WJW5_6 screen, opened with series id 50, to the end through FocusPlay.playAll on a
 * 960x540 dp landscape Robolectric device.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class WJWTest {

    @Test
    public void playsToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{WJW5_6Activity.class},
                new int[]{50}, 80, 1100L);
    }
}
