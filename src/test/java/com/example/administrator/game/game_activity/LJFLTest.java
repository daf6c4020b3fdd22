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

@RunWith(RobolectricTestRunner.class)
public class LJFLTest {
    // the pieces of each of the four bins, as options xz1..xz12 (two rows of six)
    private static final int[] PIECES = {1, 4, 7, 2, 6, 9, 3, 5, 10, 8, 11, 12};

    @Test
    public void sortsEveryPieceByDpadToTheScore() {
        Activity a = GamePlay.open(LJFL5_6Activity.class, 20);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        GamePlay.ok(a, 2100); // a piece of another bin: wrong
        for (int piece : PIECES) {
            for (int i = 0; i < 3; i++) GamePlay.key(a, KEYCODE_DPAD_UP);
            GamePlay.key(a, KEYCODE_DPAD_DOWN);
            for (int i = 0; i < 6; i++) GamePlay.key(a, KEYCODE_DPAD_LEFT);
            if (piece > 6) GamePlay.key(a, KEYCODE_DPAD_DOWN);
            for (int i = 0; i < (piece - 1) % 6; i++) GamePlay.key(a, KEYCODE_DPAD_RIGHT);
            GamePlay.ok(a, 2100);
        }
        G0708Play.ends(a, 20, AppTestSupport.received(GamePlay.LOG).get(0));
    }
}
