/*
 * Plays the three HHDPGZ variants, series 225 to 227, to their scores. After each, it checks that
 * totalAnswer equals the OKs made on views whose id name is hhdpgz2_3_xz plus a digit.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HHDPGZTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HHDPGZ2_3Activity.class, 225);
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "hhdpgz2_3_xz\\d");
        GamePlay.playsToTheEnd(HHDPGZ3_4Activity.class, 226);
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "hhdpgz2_3_xz\\d");
        GamePlay.playsToTheEnd(HHDPGZ4_5Activity.class, 227);
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "hhdpgz2_3_xz\\d");
    }
}
