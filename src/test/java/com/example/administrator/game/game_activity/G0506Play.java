package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.example.administrator.game.AppTestSupport;

import java.time.Duration;
import java.util.Map;

/** Plays a game of parts 1 and 2 by D-pad, opened as GameNavigator.openGameSeries opens it. */
final class G0506Play {

    private G0506Play() {
    }

    private static View focus(Activity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    /**
     * OK leaves the rules; then OK on the focused option, the feedback time passes, and right to the
     * next one. At the row's end (the rule button) OK shows the rules and OK again returns to the
     * first option. Returns the score upload, or null after the given number of tries.
     */
    static Map<String, String> play(Activity a, int tries, long feedbackMs) {
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int i = 0; i < tries; i++) {
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(feedbackMs));
            if (AppTestSupport.waitFor(() -> !G1112Play.uploads().isEmpty(), 200)) {
                return G1112Play.uploads().get(0);
            }
            View before = focus(a);
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
            if (focus(a) == before) {
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
                for (int k = 0; k < 30 && focus(a) == before; k++) {
                    View now = focus(a);
                    AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT);
                    if (focus(a) == now) {
                        break;
                    }
                }
            }
        }
        return null;
    }

    /** Opens each game on its series, plays it to the end, checks the score upload and that OK closes it. */
    static void playAll(Class<?>[] games, int[] series, int tries, long feedbackMs) {
        for (int g = 0; g < games.length; g++) {
            @SuppressWarnings("unchecked")
            Activity a = G1112Play.open((Class<? extends Activity>) games[g], series[g]);
            Map<String, String> sent = play(a, tries, feedbackMs);
            String name = games[g].getSimpleName();
            assertNotNull(name + " sent no score", sent);
            assertNotNull(name + " timed out", sent.get("score"));
            assertEquals(name, String.valueOf(series[g]), sent.get("gameId"));
            assertTrue(name, Integer.parseInt(sent.get("totalAnswer")) > 0);
            assertNotNull(name, sent.get("gameTime"));
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(name + " stays open", a.isFinishing());
        }
    }
}
