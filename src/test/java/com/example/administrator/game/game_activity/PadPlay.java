/*
 * Provides D-pad steps for entering numbers on an on-screen pad. pressPad finds which pad key has
 * focus, steps left or right toward the wanted index, and presses OK. keyIn calls it once per
 * decimal digit. The pad array must list the key ids in D-pad order, with digit d at index d.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

/** Play steps: keying in a number on an on-screen pad by D-pad. */
final class PadPlay {
    private PadPlay() {
    }

    /** Moves the focus along a row of pad keys (in D-pad order) to key k and presses OK. */
    static void pressPad(Activity a, int[] pad, int k) {
        // At most pad.length + 1 rounds, which is enough moves from any key to any other. If focus
        // never reaches k, OK is pressed wherever it is.
        for (int i = 0; i <= pad.length; i++) {
            View f = a.getWindow().getDecorView().findFocus();
            int at = -1;
            // The index of the focused view in pad, or -1 when focus is off the pad. In that case
            // the next move is right, since -1 < k.
            for (int j = 0; f != null && j < pad.length; j++) {
                at = pad[j] == f.getId() ? j : at;
            }
            if (at == k) {
                break;
            }
            GamePlay.key(a, at < k ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
        }
        GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
    }

    /** Keys in the digits of n on a pad whose keys 0..9 are digits 0..9. */
    static void keyIn(Activity a, int[] pad, int n) {
        for (char c : String.valueOf(n).toCharArray()) {
            // Each character becomes a pad index; for example, 305 presses keys 3, 0 and 5.
            pressPad(a, pad, c - '0');
        }
    }
}
