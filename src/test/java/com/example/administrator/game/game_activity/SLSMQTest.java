/*
 * Plays SLSMQ5_6Activity to its end through GamePlay.playsToTheEnd, paired with the number 21.
 */
package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SLSMQTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SLSMQ5_6Activity.class, 21);
    }
}
