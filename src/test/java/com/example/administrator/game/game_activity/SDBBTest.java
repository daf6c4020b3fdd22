/*
 * Plays four SDBB activities one after another in a single test through GamePlay.playsToTheEnd,
 * each paired with its own number.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDBBTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SDBB2_3Activity.class, 266);
        GamePlay.playsToTheEnd(SDBB3_4Activity.class, 267);
        GamePlay.playsToTheEnd(SDBB4_5Activity.class, 268);
        GamePlay.playsToTheEnd(SDBB6_7Activity.class, 269);
    }
}
