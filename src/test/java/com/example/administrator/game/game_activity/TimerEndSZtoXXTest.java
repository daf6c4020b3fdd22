/*
 * Checks how timer games behave when their timer runs out with no answer, with view frames paused
 * so that only moved clock time drives animations. timeOut opens a game and leaves the rules with
 * OK. It then idles the timer length plus 500 ms and requires exactly the expected number of
 * uploads, each without a score and with totalAnswer "0". playAgain presses OK, runs the timer out
 * again and expects the upload count to grow. The tests differ in what the OK after a time-out
 * must do: reload the game, return to the rules, or close the screen.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.Map;

/** Timer end in the timer families SZJJ to XXXLG, and what OK then does as each is written. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class TimerEndSZtoXXTest {

    /** Frames only as the clock is moved (else idle() runs a view animation, and its time, at once). */
    @Before
    public void pauseFrames() {
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void timerEndSendsZeroThenOkReloadsAndPlaysAgain() {
        Class<?>[] games = {SZTK6_7Activity.class, WJW5_6Activity.class, XXXLG6_7Activity.class};
        int[] series = {237, 50, 157};
        // Timer lengths in ms line up by index with games and series; WJW5_6's 90000 means 90500
        // ms are idled per run.
        long[] timer = {16000, 90000, 20000};
        for (int g = 0; g < games.length; g++) {
            Activity a = timeOut(games[g], series[g], timer[g], 1);
            int asked = AppTestSupport.received("gameSeriesGetGameUrl").size();
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            AppTestSupport.waitFor(() -> AppTestSupport.received("gameSeriesGetGameUrl").size() > asked, 3000);
            // The condition never holds, so this only waits the full 500 ms, letting any second,
            // unwanted request arrive before the exact count below.
            AppTestSupport.waitFor(() -> false, 500);
            assertEquals(games[g].getSimpleName(), asked + 1, AppTestSupport.received("gameSeriesGetGameUrl").size());
            // The time-out in the second run must bring the upload count to 2.
            playAgain(a, timer[g], 2);
        }
    }

    @Test
    public void xxdyzTimeOutSendsZeroAndOkGoesBackToTheRules() {
        Activity a = timeOut(XXDYZ5_6Activity.class, 25, 6000, 1);
        // This OK returns to the rules, and the OK inside playAgain then starts play.
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        playAgain(a, 6000, 2);
    }

    @Test
    public void xxlwTimerEndSendsZeroAndOkCloses() {
        Activity a = timeOut(XXLW5_6Activity.class, 58, 90000, 1);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // On XXLW5_6 the OK after the time-out must close the screen instead of reloading.
        assertEquals(true, a.isFinishing());
    }

    /** SZJJ6_7's question timer sends 0; OK goes back to the rules and the next OK asks anew. */
    @Test
    public void szjjQuestionTimerEndSendsZeroAndOkStartsAgain() {
        Activity a = timeOut(SZJJ6_7Activity.class, 7, 15000, 1);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(false, a.isFinishing());
        // The text "15" in the time view shows that the 15 s question timer started afresh after
        // the second OK.
        assertEquals("15", ((TextView) a.findViewById(R.id.ssjj3_4_time_tv)).getText().toString());
    }

    /** Opens the game, leaves the rules and lets the timer run out; checks the uploads then. */
    private static Activity timeOut(Class<?> cls, int id, long ms, int uploads) {
        @SuppressWarnings("unchecked")
        Activity a = FocusPlay.open((Class<? extends Activity>) cls, id);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // The extra 500 ms carries the clock just past the timer's end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 500));
        AppTestSupport.waitFor(() -> FocusPlay.uploads().size() >= uploads, 2000);
        // The count must be exact rather than a minimum, so a duplicate fail upload also fails the
        // test.
        assertEquals(cls.getSimpleName(), uploads, FocusPlay.uploads().size());
        for (Map<String, String> upload : FocusPlay.uploads()) {
            assertNull(upload.get("score"));
            assertEquals("0", upload.get("totalAnswer"));
        }
        assertEquals(false, a.isFinishing());
        return a;
    }

    /** OK starts play again and the timer's next end sends 0 again. */
    private static void playAgain(Activity a, long ms, int uploads) {
        assertEquals(false, a.isFinishing());
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms + 500));
        AppTestSupport.waitFor(() -> FocusPlay.uploads().size() >= uploads, 2000);
        assertEquals(a.getClass().getSimpleName(), uploads, FocusPlay.uploads().size());
    }
}
