/*
 * Plays QSDYS3_4Activity to its end through GamePlay, then checks which answers were pressed.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QSDYSTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(QSDYS3_4Activity.class, 80);
        // The pattern is qsdys3_4_xz followed by exactly one digit, so each such answer id is
        // checked.
        GamePlay.sentEachAnswerOnce(GamePlay.pressed, "qsdys3_4_xz\\d");
    }
}
