/*
 * Starts four timer games through runsOut and lets each timer expire unanswered. The helper first
 * proves that nothing was uploaded one second before the timer's end, then moves past the end and
 * expects a single fail upload: the series id as gameId, no score and totalAnswer "0". A following
 * OK must then request the game url exactly once more, and the screen must stay open.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The timer families MGXB to QSLSM: the timer ends unanswered, and the next OK loads the game again. */
@RunWith(RobolectricTestRunner.class)
public class TimerEndMtoQTest {

    @Test
    public void timerEndSendsNoScoreAndOkLoadsAgain() {
        runsOut(MLDYM5_6Activity.class, 6, 1, 90);
        runsOut(PJMM6_7Activity.class, 272, 1, 16);
        // QSLSM5_6 needs two OKs before its 60 s timer runs.
        runsOut(QSLSM5_6Activity.class, 2, 2, 60);
        runsOut(MGXB6_7Activity.class, 86, 1, 90);
    }

    /** oks OK presses start the timer; then seconds pass with no answer. */
    private static void runsOut(Class<? extends Activity> game, int id, int oks, int seconds) {
        Activity a = GamePlay.open(game, id);
        for (int i = 0; i < oks; i++) {
            GamePlay.key(a, KEYCODE_DPAD_CENTER);
        }
        // Stopping one second short shows the timer does not end early, e.g. 15 s for PJMM6_7's 16
        // s; the next 2 s carry it past the end.
        ShadowLooper.idleMainLooper(seconds - 1, TimeUnit.SECONDS);
        assertTrue(AppTestSupport.received(GamePlay.LOG).isEmpty());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(game.getSimpleName(), AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 3000));
        Map<String, String> up = AppTestSupport.received(GamePlay.LOG).get(0);
        assertEquals(String.valueOf(id), up.get("gameId"));
        assertNull(up.get("score"));
        assertEquals("0", up.get("totalAnswer"));
        int asked = AppTestSupport.received("gameSeriesGetGameUrl").size();
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        assertTrue(game.getSimpleName(), AppTestSupport.waitFor(() -> AppTestSupport.received("gameSeriesGetGameUrl").size() == asked + 1, 3000));
        assertFalse(a.isFinishing());
    }
}
