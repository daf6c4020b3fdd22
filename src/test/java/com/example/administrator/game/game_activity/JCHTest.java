/*
 * Plays the four JCH variants, as series 130, 192, 26 and 193, each by D-pad to its score upload
 * and closing OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JCHTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(JCH3_4Activity.class, 130);
        GamePlay.playsToTheEnd(JCH4_5Activity.class, 192);
        GamePlay.playsToTheEnd(JCH5_6Activity.class, 26);
        GamePlay.playsToTheEnd(JCH6_7Activity.class, 193);
    }
}
