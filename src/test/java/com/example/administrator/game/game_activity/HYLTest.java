/*
 * Plays HYL5_6Activity as series 54 to its score. It then checks that totalAnswer equals the OKs
 * made on hyl5_6_xz options.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HYLTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HYL5_6Activity.class, 54);
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "hyl5_6_xz\\d");
    }
}
