/*
 * Plays LJFL5_6 by D-pad. One wrong pick comes first, then every piece in PIECES order is picked
 * by moving the focus from a fixed corner to its option. The last pick is held until the timer
 * shows 1, to check that a win at the final second ends the game with one upload, not a time-out
 * as well.
 */
package com.example.administrator.game.game_activity;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LJFLTest {
    // the pieces of each of the four bins, as options xz1..xz12 (two rows of six)
    private static final int[] PIECES = {1, 4, 7, 2, 6, 9, 3, 5, 10, 8, 11, 12};

    @Test
    public void sortsEveryPieceByDpadToTheScore() {
        Activity a = GamePlay.open(LJFL5_6Activity.class, 20);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        // The first OK lands on whatever option has focus at the start.
        GamePlay.ok(a, 2100); // a piece of another bin: wrong
        for (int piece : PIECES) {
            // Three ups and one down, then six lefts, bring the focus to the first option of the
            // top row from wherever the last pick left it.
            for (int i = 0; i < 3; i++) GamePlay.key(a, KEYCODE_DPAD_UP);
            GamePlay.key(a, KEYCODE_DPAD_DOWN);
            for (int i = 0; i < 6; i++) GamePlay.key(a, KEYCODE_DPAD_LEFT);
            // Pieces 7..12 sit in the second row.
            if (piece > 6) GamePlay.key(a, KEYCODE_DPAD_DOWN);
            // (piece - 1) % 6 rights reach the column; for example, piece 10 goes down and then 3
            // right to xz10.
            for (int i = 0; i < (piece - 1) % 6; i++) GamePlay.key(a, KEYCODE_DPAD_RIGHT);
            // the last right pick in the 90 s timer's last second: the win, not the time-out, ends the game
            TextView time = a.findViewById(R.id.kldjy5_6_time_tv);
            // Only for piece 12, the main looper is idled in 100 ms steps until the time text
            // reads 1, for at most 900 steps, which is 90 s.
            for (int t = 0; piece == 12 && t < 900 && !time.getText().toString().equals("1"); t++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            GamePlay.ok(a, 2100);
        }
        // The wait gives a second upload time to appear, so the next assertion can prove there is
        // only one.
        AppTestSupport.waitFor(() -> AppTestSupport.received(GamePlay.LOG).size() > 1, 2100);
        assertEquals("one upload", 1, AppTestSupport.received(GamePlay.LOG).size());
        GridPlay.ends(a, 20, AppTestSupport.received(GamePlay.LOG).get(0));
    }
}
