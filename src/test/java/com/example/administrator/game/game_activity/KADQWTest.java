/*
 * Plays KADQW3_4Activity as series 78 to its score. It then checks that totalAnswer equals the OKs
 * made on kadqw3_4_xz options.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KADQWTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(KADQW3_4Activity.class, 78);
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "kadqw3_4_xz\\d");
    }
}
