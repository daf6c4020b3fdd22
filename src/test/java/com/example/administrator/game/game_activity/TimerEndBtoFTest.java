/*
 * Drives nine timer games in turn within one test, each opened with its series id, started with OK
 * and then left alone while the main looper's clock moves 96 s. The first recorded upload must
 * then carry that series id as gameId and have no score. A further OK must request the game url
 * once more, except on BBPT6_7, which must make no new request. The screen must stay open
 * throughout.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Timer end in the timer families BBDW to FXXZ: the fail upload, then what OK does. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class TimerEndBtoFTest {

    @Test
    public void timerEndSendsNoScoreAndOkStartsAgain() {
        Class<?>[] games = {BBDW5_6Activity.class, BBPT6_7Activity.class, CDZBS5_6Activity.class,
                CFXBS6_7Activity.class, CXDD3_4Activity.class, CZNL5_6Activity.class, FLTJ2_3Activity.class,
                FTG6_7Activity.class, FXXZ5_6Activity.class};
        // Series ids line up by index with games, and the same id is expected back as the upload's
        // gameId.
        int[] series = {223, 119, 36, 241, 150, 9, 174, 288, 24};
        for (int g = 0; g < games.length; g++) {
            @SuppressWarnings("unchecked")
            Activity a = FocusPlay.open((Class<? extends Activity>) games[g], series[g]);
            String name = games[g].getSimpleName();
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            // Advances the main looper's clock by 96 s and runs every message due in that window,
            // so the game timer can end without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(96));
            assertTrue(name, AppTestSupport.waitFor(() -> !FocusPlay.uploads().isEmpty(), 3000));
            Map<String, String> sent = FocusPlay.uploads().get(0);
            assertEquals(name, String.valueOf(series[g]), sent.get("gameId"));
            assertNull(name, sent.get("score"));

            // OK after the fail picture starts the game again (BBPT6_7 shows its rules without a reload).
            int asked = AppTestSupport.received("gameSeriesGetGameUrl").size();
            // With asked at 3, BBPT6_7 must stay at 3 and every other game must reach 4.
            int expected = games[g] == BBPT6_7Activity.class ? asked : asked + 1;
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            AppTestSupport.waitFor(() -> AppTestSupport.received("gameSeriesGetGameUrl").size() > asked, 1500);
            assertEquals(name, expected, AppTestSupport.received("gameSeriesGetGameUrl").size());
            assertFalse(name, a.isFinishing());
        }
    }
}
