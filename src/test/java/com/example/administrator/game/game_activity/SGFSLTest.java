/*
 * Plays four SGFSL activities one after another through GamePlay.playsToTheEnd, each paired with
 * its own number, all in a single test.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SGFSLTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SGFSL2_3Activity.class, 262);
        GamePlay.playsToTheEnd(SGFSL3_4Activity.class, 263);
        GamePlay.playsToTheEnd(SGFSL4_5Activity.class, 264);
        GamePlay.playsToTheEnd(SGFSL6_7Activity.class, 265);
    }
}
