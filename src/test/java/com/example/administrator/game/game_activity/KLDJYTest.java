/*
 * Plays KLDJY5_6Activity, opened as series 10, by D-pad until its score upload, then checks that
 * OK closes it.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KLDJYTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(KLDJY5_6Activity.class, 10);
    }
}
