/*
 * Plays the four HKDHYS variants, series 242 to 245, each by D-pad until its score upload. It
 * checks the upload fields and that OK closes the screen.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HKDHYSTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HKDHYS2_3Activity.class, 242);
        GamePlay.playsToTheEnd(HKDHYS3_4Activity.class, 243);
        GamePlay.playsToTheEnd(HKDHYS4_5Activity.class, 244);
        GamePlay.playsToTheEnd(HKDHYS6_7Activity.class, 245);
    }
}
