/*
 * Plays LH4_5Activity and LH6_7Activity, as series 168 and 169, each by D-pad to its score upload
 * and closing OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LHTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(LH4_5Activity.class, 168);
        GamePlay.playsToTheEnd(LH6_7Activity.class, 169);
    }
}
