/*
 * Checks that a ZMB round given one OK and no answers uploads zero answers with no score, and that
 * a second OK requests the game again instead of closing the screen.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ZMBTimerTest {

    @Test
    public void roundTimerEndSendsNoScoreAndOkPlaysAgain() {
        AppTestSupport.startServer();
        ZMB2_3Activity a = AppTestSupport.openSeries(ZMB2_3Activity.class, 95);
        // A condition that is never true makes waitFor simply idle for its full 1.6 s limit before
        // the first key press.
        AppTestSupport.waitFor(() -> false, 1600);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(AppTestSupport.waitFor(() -> !AppTestSupport.received(OptionPlay.UPLOAD).isEmpty(), 16000));
        Map<String, String> upload = AppTestSupport.received(OptionPlay.UPLOAD).get(0);
        assertNull(upload.get("score"));
        assertEquals("0", upload.get("totalAnswer"));

        // The request count is taken before OK, so the check below needs exactly one new game-url
        // request.
        int asked = AppTestSupport.received("gameSeriesGetGameUrl").size();
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.received("gameSeriesGetGameUrl").size() == asked + 1, 2000));
        assertFalse(a.isFinishing());
    }
}
