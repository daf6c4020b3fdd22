/*
 * Plays the four HTX variants, series 258 to 261, each by D-pad to its score upload and the
 * closing OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HTXTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HTX2_3Activity.class, 258);
        GamePlay.playsToTheEnd(HTX4_5Activity.class, 259);
        GamePlay.playsToTheEnd(HTX5_6Activity.class, 260);
        GamePlay.playsToTheEnd(HTX6_7Activity.class, 261);
    }
}
