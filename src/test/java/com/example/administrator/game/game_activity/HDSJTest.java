/*
 * Plays the HDSJ games by D-pad to their score upload. The younger variants go through
 * GamePlay.playsToTheEnd. The two variants with ten options are played by walking the focus over
 * both rows, pressing OK on each option in turn until an upload appears, and then handing the
 * result to GridPlay.ends.
 */
package com.example.administrator.game.game_activity;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;

import android.app.Activity;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HDSJTest {
    // a walk through the two rows of five options: xz1..xz5, down to xz10, back to xz6, up to xz1
    private static final int[] WALK = {KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_RIGHT,
            KEYCODE_DPAD_RIGHT, KEYCODE_DPAD_DOWN, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT, KEYCODE_DPAD_LEFT,
            KEYCODE_DPAD_LEFT, KEYCODE_DPAD_UP};

    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(HDSJ2_3Activity.class, 142);
        GamePlay.playsToTheEnd(HDSJ3_4Activity.class, 143);
        GamePlay.playsToTheEnd(HDSJ4_5Activity.class, 144);
    }

    @Test
    public void tenOptionsInTwoRowsPlayByDpadToTheScore() {
        playsTwoRows(HDSJ5_6Activity.class, 15);
        playsTwoRows(HDSJ6_7Activity.class, 145);
    }

    private static void playsTwoRows(Class<? extends Activity> cls, int id) {
        Activity a = GamePlay.open(cls, id);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        // At most 120 OKs, and the loop stops at the first recorded upload.
        for (int i = 0; i < 120 && up.isEmpty(); i++) {
            GamePlay.ok(a, 1050);
            // i % 10 cycles the ten-step walk, so every option gets an OK once per cycle; for
            // example, i = 13 uses WALK[3], a step right.
            GamePlay.key(a, WALK[i % 10]);
            up = AppTestSupport.received(GamePlay.LOG);
        }
        // Null reaches GridPlay.ends when 120 tries brought no upload.
        GridPlay.ends(a, id, up.isEmpty() ? null : up.get(0));
    }
}
