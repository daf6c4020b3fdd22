/*
 * Plays the four HTG variants, as series 129, 196, 33 and 197, each by D-pad to its score upload
 * and closing OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HTGTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HTG3_4Activity.class, 129);
        GamePlay.playsToTheEnd(HTG4_5Activity.class, 196);
        GamePlay.playsToTheEnd(HTG5_6Activity.class, 33);
        GamePlay.playsToTheEnd(HTG6_7Activity.class, 197);
    }
}
