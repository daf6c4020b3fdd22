/*
 * Plays LMHBB3_4Activity as series 207 to its score. It then checks that totalAnswer equals the
 * OKs made on lmhbb3_4_xz options.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LMHBBTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(LMHBB3_4Activity.class, 207);
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "lmhbb3_4_xz\\d");
    }
}
