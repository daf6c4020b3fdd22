/*
 * Plays jmt5_6Activity as series 59 to its score. It then checks that totalAnswer equals the OKs
 * made on jmt5_6_xz options.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JMTTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(jmt5_6Activity.class, 59);
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "jmt5_6_xz\\d");
    }
}
