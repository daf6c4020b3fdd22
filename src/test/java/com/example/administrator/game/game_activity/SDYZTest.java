/*
 * Plays four SDYZ activities in turn through GamePlay.playsToTheEnd, each paired with its own
 * number, within one test.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDYZTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SDYZ2_3Activity.class, 141);
        GamePlay.playsToTheEnd(SDYZ4_5Activity.class, 182);
        GamePlay.playsToTheEnd(SDYZ5_6Activity.class, 22);
        GamePlay.playsToTheEnd(SDYZ6_7Activity.class, 183);
    }
}
