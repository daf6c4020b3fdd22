/*
 * Checks the ZMZ screens with OptionPlay's shared D-pad tests, run once per variant row. It adds a
 * replay case for ZMZ6_7 only: a round lost to the time limit is followed by a replayed round that
 * is won, so two uploads are expected.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class ZMZTest extends OptionPlay {

    public ZMZTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZMZ4_5Activity.class, 172},
                {ZMZ6_7Activity.class, 173}
        });
    }

    /** 6_7: 11 is found, then the time runs out; OK plays again, and all seven right options win. */
    @Test
    public void replayAfterTimeoutCanBeWon() {
        // Other variants return at once, so this test passes for them without any checks.
        if (screen != ZMZ6_7Activity.class) {
            return;
        }
        Activity a = ChoicePlay.start(screen, seriesId);
        ChoicePlay.choose(a, ChoicePlay.view(a, "zmz4_5_xz11"));
        // Nothing ends this round but the time limit, so this waits up to 61000 for the first
        // upload to arrive.
        assertTrue(AppTestSupport.waitFor(() -> !AppTestSupport.received(UPLOAD).isEmpty(), 61000));
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AppTestSupport.httpDone();
        // The condition is never true, so this simply waits the full 1600 before the next press.
        AppTestSupport.waitFor(() -> false, 1600);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int n : new int[]{2, 4, 6, 8, 10, 11, 13}) {
            ChoicePlay.choose(a, ChoicePlay.view(a, "zmz4_5_xz" + n));
            AppTestSupport.waitFor(() -> false, 3500);
        }
        // Two uploads are expected: one from the lost round and one from the won replay.
        assertEquals(2, AppTestSupport.received(UPLOAD).size());
    }
}
