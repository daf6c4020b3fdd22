/*
 * Plays both SZY age screens to the end through FocusPlay.playAll on a 960x540 dp landscape
 * Robolectric device. SZY5_6 is opened with series id 60 and SZY6_7 with 206.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SZYTest {

    @Test
    public void bothAgesPlayToTheEndAndSendTheScore() {
        FocusPlay.playAll(new Class<?>[]{SZY5_6Activity.class, SZY6_7Activity.class},
                new int[]{60, 206}, 80, 1100L);
    }
}
