/*
 * Helpers for games whose right option the test finds itself. start opens a series and leaves the
 * rules, choose walks the D-pad focus to a given view and presses OK, and scoreSent checks the
 * single result upload afterwards. view looks a view up by its resource name at run time, so
 * callers name views as strings.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.example.administrator.game.AppTestSupport;

import java.util.List;
import java.util.Map;

/** D-pad steps of games that need the right choice (read from the game's data). */
final class ChoicePlay {
    private ChoicePlay() {
    }

    static View view(Activity a, String name) {
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    static View focused(Activity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    /**
     * True once anything has been recorded under OptionPlay.UPLOAD.
     */
    static boolean sent() {
        return !AppTestSupport.received(OptionPlay.UPLOAD).isEmpty();
    }

    /** Opens the series and leaves the rule screen with OK. */
    static Activity start(Class<? extends Activity> cls, int id) {
        Activity a = AppTestSupport.openSeries(cls, id);
        // A wait on a condition that is never true serves only as a 1.6 s pause before the OK that
        // leaves the rules.
        AppTestSupport.waitFor(() -> false, 1600);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        return a;
    }

    /** Moves the focus to target with the arrow keys and presses OK there. */
    static void choose(Activity a, View target) {
        // Each press moves one step toward the target: vertically while the rows differ by more
        // than 10 px, else horizontally. For example, a target 200 px right and 5 px lower gets
        // RIGHT. The walk stops after 20 presses or if focus is lost.
        for (int n = 0; n < 20 && focused(a) != target && focused(a) != null; n++) {
            int[] from = new int[2];
            int[] to = new int[2];
            focused(a).getLocationOnScreen(from);
            target.getLocationOnScreen(to);
            int dx = to[0] - from[0];
            int dy = to[1] - from[1];
            AppTestSupport.press(a, Math.abs(dy) > 10
                    ? (dy > 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP)
                    : (dx > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT));
        }
        // Fails here if the walk did not reach the target, rather than pressing OK on a wrong
        // option.
        assertEquals(target, focused(a));
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** The one score upload: for series id, a passing score, answers counted; OK then closes. */
    static Map<String, String> scoreSent(Activity a, int id) {
        List<Map<String, String>> uploads = AppTestSupport.received(OptionPlay.UPLOAD);
        // Exactly one upload is allowed; none or a second one fails with the class name in the
        // message.
        assertEquals(a.getLocalClassName() + " sends one result", 1, uploads.size());
        Map<String, String> up = uploads.get(0);
        assertEquals(String.valueOf(id), up.get("gameId"));
        int score = Integer.parseInt(up.get("score"));
        // The score must lie in 60 to 100: 95 passes and 55 fails.
        assertTrue(a.getLocalClassName() + " score " + score, score >= 60 && score <= 100);
        assertTrue(Integer.parseInt(up.get("totalAnswer")) > 0);
        // After the checks, the OK on the end screen must close the activity.
        assertTrue(AppTestSupport.closesOnOk(a));
        return up;
    }
}
