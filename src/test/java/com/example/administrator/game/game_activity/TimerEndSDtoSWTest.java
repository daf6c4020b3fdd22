/*
 * Checks the timer end of seven games. runsOut opens a game, presses OK the given number of times
 * and idles 85 s, asserting that nothing goes up within a further 300 ms wait, then idles 6 s
 * more. sendsTheFailAndReloads builds on it: the first upload must hold the series id and no
 * score, and one OK must bring exactly one new game-url request. SSXTC5_6 is checked through its
 * own private fields instead of a reload.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Timer end of the timer families SDLW to SWTW: the 90 s run out with no answer. */
@RunWith(RobolectricTestRunner.class)
public class TimerEndSDtoSWTest {
    /**
     * Request name whose count reveals a reload of the game.
     */
    private static final String GAME = "gameSeriesGetGameUrl";

    /** Opens the game, starts the round with OKs and lets 91 s pass (nothing goes up in the first 85). */
    private static Activity runsOut(Class<? extends Activity> game, int seriesId, int oks) {
        Activity a = GamePlay.open(game, seriesId);
        for (int i = 0; i < oks; i++) {
            GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        }
        ShadowLooper.idleMainLooper(85, TimeUnit.SECONDS);
        // assertFalse needs this wait to time out, which proves the timer has not ended by the 85
        // s mark.
        assertFalse(AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 300));
        // 6 more seconds bring the total to 91 s, past the 90 s timer.
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        return a;
    }

    /** The fail goes up (finishGame(0): no score), and the next OK loads the game again. */
    private static void sendsTheFailAndReloads(Class<? extends Activity> game, int seriesId, int oks) {
        Activity a = runsOut(game, seriesId, oks);
        assertTrue(game.getSimpleName(), AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 3000));
        Map<String, String> up = AppTestSupport.received(GamePlay.LOG).get(0);
        assertEquals(String.valueOf(seriesId), up.get("gameId"));
        assertNull(up.get("score"));
        // Taken after the fail upload, so only the request from the next OK is counted.
        int loads = AppTestSupport.received(GAME).size();
        GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.received(GAME).size() == loads + 1, 3000));
        assertFalse(a.isFinishing());
    }

    @Test
    public void timerEndSendsTheFailAndOkReloads() {
        sendsTheFailAndReloads(SDLW5_6Activity.class, 19, 1);
        sendsTheFailAndReloads(SDTC5_6Activity.class, 4, 1);
        sendsTheFailAndReloads(SDYZ5_6Activity.class, 22, 1);
        sendsTheFailAndReloads(SDZP5_6Activity.class, 3, 1);
        // SJSG5_6 is the only game here that needs two OKs to start its round.
        sendsTheFailAndReloads(SJSG5_6Activity.class, 5, 2);
        sendsTheFailAndReloads(SWTW5_6Activity.class, 13, 1);
    }

    /** SSXTC's timer end shows the fail picture and sends the fail; OK then goes back to stage 0. */
    @Test
    public void ssxtcTimerEndSendsTheFailAndOkGoesBack() {
        Activity a = runsOut(SSXTC5_6Activity.class, 14, 1);
        // Reads the private countdownEnded flag through reflection; it must be set once the 91 s
        // have passed.
        assertTrue(ReflectionHelpers.<Boolean>getField(a, "countdownEnded"));
        assertTrue(AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 3000));
        assertNull(AppTestSupport.received(GamePlay.LOG).get(0).get("score"));
        GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // No url request is checked here; OK must instead reset the private stage field to 0.
        assertEquals(0, (int) ReflectionHelpers.<Integer>getField(a, "stage"));
        assertFalse(a.isFinishing());
    }
}
