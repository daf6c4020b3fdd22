/*
 * Plays games whose options sit in rows. playRows presses OK on each option, stepping right along
 * a row and wrapping to the start of the next, until GamePlay.ok returns an upload. ends then
 * checks that the upload names the series and carries a score and an answer count, and that OK
 * closes the screen.
 */
package com.example.administrator.game.game_activity;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.example.administrator.game.AppTestSupport;

import java.util.Map;

/** Plays a game by rows of options by D-pad, opened as GameNavigator.openGameSeries opens it. */
final class GridPlay {

    private GridPlay() {
    }

    private static View focus(Activity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    private static void keys(Activity a, int code, int times) {
        for (int i = 0; i < times; i++) {
            GamePlay.key(a, code);
        }
    }

    /** OK leaves the rules; then OK on each option in turn, row by row, until the score is sent. */
    static Map<String, String> playRows(Activity a, int tries) {
        // The first OK leaves the rules.
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        for (int i = 0; i < tries; i++) {
            // Calls GamePlay.ok with 1300 on each try; a non-null result ends the play and is
            // returned.
            Map<String, String> up = GamePlay.ok(a, 1300);
            if (up != null) {
                return up;
            }
            View before = focus(a);
            GamePlay.key(a, KEYCODE_DPAD_RIGHT);
            // Focus did not move right, so the row is done: 12 LEFT presses go back to its start
            // and DOWN goes to the next row.
            if (focus(a) == before) {
                keys(a, KEYCODE_DPAD_LEFT, 12);
                GamePlay.key(a, KEYCODE_DPAD_DOWN);
                // If DOWN did not move, or reached a view with the same id, three UP presses and
                // one DOWN restart the walk near the top rows.
                if (focus(a) == before || focus(a).getId() == before.getId()) {
                    keys(a, KEYCODE_DPAD_UP, 3);
                    GamePlay.key(a, KEYCODE_DPAD_DOWN);
                }
            }
        }
        // null means the tries ran out, and ends fails on it.
        return null;
    }

    /** The upload names the series and carries a score and the answer count; OK then closes. */
    static void ends(Activity a, int seriesId, Map<String, String> up) {
        assertNotNull(a.getClass().getSimpleName() + " sent no score", up);
        assertEquals(String.valueOf(seriesId), up.get("gameId"));
        assertNotNull(up.get("score"));
        assertNotNull(up.get("totalAnswer"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }
}
