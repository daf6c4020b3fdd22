/*
 * Plays three SDGJ activities in turn through GamePlay.playsToTheEnd, each paired with its own
 * number, within one test.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDGJTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SDGJ3_4Activity.class, 250);
        GamePlay.playsToTheEnd(SDGJ4_5Activity.class, 251);
        GamePlay.playsToTheEnd(SDGJ6_7Activity.class, 252);
    }
}
