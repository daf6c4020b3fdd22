/*
 * Plays SDBY5_6 through FocusPlay.playAll: 80 tries, with 1100 ms of feedback after each OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDBYTest {
    @Test
    public void playsByDpadToTheScore() {
        FocusPlay.playAll(new Class<?>[]{SDBY5_6Activity.class}, new int[]{75}, 80, 1100L);
    }
}
