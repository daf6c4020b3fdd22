/*
 * Plays a game by D-pad along a single row of options. After the first OK leaves the rules, each
 * option in turn gets an OK. The feedback time is idled on the main looper, and the focus moves
 * right, wrapping to the first option at the row's end or when it lands on a rule button. Uploads
 * are read through FocusPlay.uploads and matched by gameId. playAll then asserts on each game's
 * upload and on OK closing it.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.example.administrator.game.AppTestSupport;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Plays a game along a row of options by D-pad, opened as GameNavigator.openGameSeries opens it. */
final class RowPlay {

    /** The views focused at each OK of the last play after the rules. */
    static final List<View> pressed = new ArrayList<>();

    private RowPlay() {
    }

    private static View focus(Activity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    /** Moves left until focus stops moving: the first option of the row. */
    private static void toFirst(Activity a) {
        // Each left press is checked against the focus before it; an unchanged focus means the
        // row's start. The loop gives up after 30 presses.
        for (int k = 0; k < 30; k++) {
            View now = focus(a);
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT);
            if (focus(a) == now) {
                return;
            }
        }
    }

    private static boolean onRuleButton(Activity a) {
        View f = focus(a);
        // Views with NO_ID are excluded before getResourceEntryName, which would otherwise throw
        // for them.
        return f != null && f.getId() != View.NO_ID
                && a.getResources().getResourceEntryName(f.getId()).matches("guize_pic|sdwdj_4_5_gz_pic");
    }

    /**
     * OK leaves the rules; then OK on the focused option, the feedback time passes, and right to the
     * next one; at the row's end (or on the rule button) back left to the first option. Returns the
     * score upload, or null after the given number of tries.
     */
    static Map<String, String> play(Activity a, int series, int tries, long feedbackMs) {
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        pressed.clear();
        for (int i = 0; i < tries; i++) {
            // This keeps OK from ever being pressed on the rule button inside the loop.
            if (onRuleButton(a)) {
                toFirst(a);
            }
            pressed.add(focus(a));
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            // Idling the main looper lets the game's delayed feedback and next-round steps run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(feedbackMs));
            Map<String, String> sent = sent(series);
            if (sent != null) {
                return sent;
            }
            View before = focus(a);
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
            // An unmoved focus means the row ended, so play wraps back to the first option.
            if (focus(a) == before) {
                toFirst(a);
            }
        }
        return null;
    }

    /** The first score upload for this series, after a little waiting for it. */
    private static Map<String, String> sent(int series) {
        // 200 ms plus httpDone let a just-made upload reach the record before it is searched.
        AppTestSupport.waitFor(() -> false, 200);
        AppTestSupport.httpDone();
        for (Map<String, String> m : FocusPlay.uploads()) {
            // Only this series' upload counts, since the record can hold others.
            if (String.valueOf(series).equals(m.get("gameId"))) {
                return m;
            }
        }
        return null;
    }

    /** Opens each game on its series, plays it to the end, checks the score upload and that OK closes it. */
    static void playAll(Class<?>[] games, int[] series, int tries, long feedbackMs) {
        for (int g = 0; g < games.length; g++) {
            @SuppressWarnings("unchecked")
            Activity a = FocusPlay.open((Class<? extends Activity>) games[g], series[g]);
            Map<String, String> sent = play(a, series[g], tries, feedbackMs);
            String name = games[g].getSimpleName();
            assertNotNull(name + " sent no score", sent);
            // A time-up upload carries no score, so it fails here.
            assertNotNull(name + " timed out", sent.get("score"));
            assertTrue(name, Integer.parseInt(sent.get("totalAnswer")) > 0);
            assertNotNull(name, sent.get("gameTime"));
            assertTrue(name + " stays open", AppTestSupport.closesOnOk(a));
        }
    }
}
