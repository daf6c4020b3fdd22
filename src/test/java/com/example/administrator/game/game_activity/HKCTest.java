/*
 * Plays HKC2_3Activity, opened as series 71, by D-pad until its score upload, then checks that OK
 * closes it.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HKCTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HKC2_3Activity.class, 71);
    }
}
