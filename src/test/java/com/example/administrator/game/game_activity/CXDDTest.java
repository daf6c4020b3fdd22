/*
 * Runs the four CXDD age versions end to end, then plays a CXDD3_4 round that times out after a
 * miss and is started again. The timeout's result is the first upload and the replay's result the
 * second, which must show a full score.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class CXDDTest {

    @Test
    public void everyAgePicksTheStageAnswerAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{CXDD3_4Activity.class, CXDD4_5Activity.class, CXDD5_6Activity.class, CXDD6_7Activity.class},
                new int[]{150, 151, 65, 152}, 80, 1100L);
    }

    /** CXDD3_4: one miss, then time runs out; OK starts again, and four right picks score 100. */
    @Test
    public void threeToFourStartsAgainWithAFullScoreAfterTimeRunsOut() {
        Activity a = FocusPlay.open(CXDD3_4Activity.class, 150);
        // The first OK leaves the rules; the second picks whatever option holds focus, giving the
        // one miss.
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // 91 s of looper time runs the round past its limit, so the timeout upload is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(91000));
        assertTrue(AppTestSupport.waitFor(() -> !FocusPlay.uploads().isEmpty(), 3000));
        // OK on the end screen starts again. After AppTestSupport.httpDone, the next OK leaves the
        // new round's rules.
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AppTestSupport.httpDone();
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // the stages' answers are options 3, 4, 1 and 2
        int[][] moves = {{KeyEvent.KEYCODE_DPAD_RIGHT, 2}, {KeyEvent.KEYCODE_DPAD_RIGHT, 1},
                {KeyEvent.KEYCODE_DPAD_LEFT, 3}, {KeyEvent.KEYCODE_DPAD_RIGHT, 1}};
        for (int[] move : moves) {
            for (int i = 0; i < move[1]; i++) {
                AppTestSupport.press(a, move[0]);
            }
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        // size() > 1 waits for the replay's upload, which follows the timeout's upload at index 0.
        assertTrue(AppTestSupport.waitFor(() -> FocusPlay.uploads().size() > 1, 3000));
        assertEquals("100", FocusPlay.uploads().get(1).get("score"));
        assertEquals("4", FocusPlay.uploads().get(1).get("totalAnswer"));
    }
}
