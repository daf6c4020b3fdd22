/*
 * Plays the five JCHS variants, as series 162, 163, 164, 68 and 165. Each is played by D-pad until
 * its score upload, then must close on OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JCHSTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(JCHS2_3Activity.class, 162);
        GamePlay.playsToTheEnd(JCHS3_4Activity.class, 163);
        GamePlay.playsToTheEnd(JCHS4_5Activity.class, 164);
        GamePlay.playsToTheEnd(JCHS5_6Activity.class, 68);
        GamePlay.playsToTheEnd(JCHS6_7Activity.class, 165);
    }
}
