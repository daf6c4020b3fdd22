/*
 * Plays SQDMF5_6 through FocusPlay.playAll: 80 tries, with 1100 ms of feedback after each OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SQDMFTest {
    @Test
    public void playsByDpadToTheScore() {
        FocusPlay.playAll(new Class<?>[]{SQDMF5_6Activity.class}, new int[]{27}, 80, 1100L);
    }
}
