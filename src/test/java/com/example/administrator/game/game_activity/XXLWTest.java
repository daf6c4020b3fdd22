/*
 * Plays XXLW5_6, opened with series id 58, to the end through FocusPlay.playAll on a 960x540 dp
 * landscape Robolectric device.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XXLWTest {

    @Test
    public void continuesEachRowsPatternToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{XXLW5_6Activity.class},
                new int[]{58}, 80, 1100L);
    }
}
