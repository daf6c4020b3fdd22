/*
 * Plays the four MMBX variants, as series 128, 194, 79 and 195, each by D-pad to its score upload
 * and closing OK.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MMBXTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(MMBX3_4Activity.class, 128);
        GamePlay.playsToTheEnd(MMBX4_5Activity.class, 194);
        GamePlay.playsToTheEnd(MMBX5_6Activity.class, 79);
        GamePlay.playsToTheEnd(MMBX6_7Activity.class, 195);
    }
}
