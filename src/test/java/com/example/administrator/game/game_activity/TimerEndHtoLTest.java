/*
 * Checks six timer games in turn through timesOut. Each game is opened with GamePlay and started
 * with OK, and its timer is left to run out. A fail upload without a score is then expected under
 * GamePlay.LOG, and the next OK must bring exactly one new game-url request while the screen stays
 * open. Each call passes the game's timer length in seconds.
 */
package com.example.administrator.game.game_activity;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The timer games HDDCB to LJFL: time up sends a fail (no score) and OK then reloads the game. */
@RunWith(RobolectricTestRunner.class)
public class TimerEndHtoLTest {

    private static void timesOut(Class<? extends Activity> cls, int id, int seconds) {
        Activity a = GamePlay.open(cls, id);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        // Only seconds - 2 is idled here, so the wait of up to 4000 ms below has to cover the last
        // stretch; JCHS3_4, run with 15 s, idles 13 s.
        ShadowLooper.idleMainLooper(seconds - 2, TimeUnit.SECONDS);
        assertTrue(cls.getSimpleName(), AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 4000));
        Map<String, String> up = AppTestSupport.received(GamePlay.LOG).get(0);
        assertEquals(String.valueOf(id), up.get("gameId"));
        assertNull(up.get("score"));
        // Counted just before the OK, so that only the reload this press causes is measured.
        int asked = AppTestSupport.received("gameSeriesGetGameUrl").size();
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.received("gameSeriesGetGameUrl").size() == asked + 1, 2000));
        assertFalse(a.isFinishing());
    }

    @Test
    public void timeUpSendsAFailAndOkReloads() {
        timesOut(HDDCB6_7Activity.class, 74, 90);
        timesOut(HDSJ5_6Activity.class, 15, 90);
        timesOut(HTG6_7Activity.class, 197, 90);
        timesOut(JCHS3_4Activity.class, 163, 15);
        timesOut(KLDJY5_6Activity.class, 10, 90);
        timesOut(LJFL5_6Activity.class, 20, 90);
    }
}
