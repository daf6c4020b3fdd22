/*
 * Robolectric tests that drive the HDDCB games by D-pad alone and judge them by the score uploads
 * that AppTestSupport records under GamePlay.LOG. Every age variant is played to the end on its
 * series id. HDDCB5_6 is then used for two more checks. A time-out must upload a row without a
 * score, and OK must restart the game in place. A game played after a time-out must be scored
 * afresh.
 */
package com.example.administrator.game.game_activity;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HDDCBTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HDDCB2_3Activity.class, 134);
        GamePlay.playsToTheEnd(HDDCB3_4Activity.class, 135);
        GamePlay.playsToTheEnd(HDDCB4_5Activity.class, 136);
        GamePlay.playsToTheEnd(HDDCB5_6Activity.class, 137);
        GamePlay.playsToTheEnd(HDDCB6_7Activity.class, 74);
    }

    @Test
    public void timeUpSendsNoScoreAndOkPlaysAgain() {
        Activity a = GamePlay.open(HDDCB5_6Activity.class, 137);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        // 91 s with no answer lets the game's own timer run out, so the first recorded upload is
        // the time-up one.
        AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 91000);
        Map<String, String> up = AppTestSupport.received(GamePlay.LOG).get(0);
        assertEquals("137", up.get("gameId"));
        // A missing score is what marks the upload as a time-up rather than a finished game.
        assertNull(up.get("score"));
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        // OK after time-up keeps the activity open, so it starts a new game instead of closing.
        assertFalse(a.isFinishing());
    }

    @Test
    public void aGameAfterTimeUpStartsAgainFromAFullScore() {
        Activity a = GamePlay.open(HDDCB5_6Activity.class, 137);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        for (int i = 0; i < 3; i++) {
            GamePlay.ok(a, 1100); // the first option again and again: wrong in all rounds but one
        }
        AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 91000);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        // Pending requests are let through before the server is started again, and the replay is
        // then judged by the upload GamePlay.play returns.
        AppTestSupport.httpDone();
        AppTestSupport.startServer();
        Map<String, String> up = GamePlay.play(a, 60);
        assertNotNull(up);
        // Four answers are right, so the rest of totalAnswer counts the wrong ones. For example, 7
        // answers give 3 wrong and 100 - 15 = 85, while 13 answers give 100 - 45 = 55, which is
        // raised to 60. The three wrong OKs before the time-up must not count.
        int wrong = Integer.parseInt(up.get("totalAnswer")) - 4;
        assertEquals(String.valueOf(Math.max(60, 100 - 5 * wrong)), up.get("score"));
    }
}
