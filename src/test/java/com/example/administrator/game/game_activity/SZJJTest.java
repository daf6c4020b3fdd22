/*
 * Tests the SZJJ games on a 960x540 dp landscape screen. All five variants are played through
 * FocusPlay.playAll. SZJJ2_3 is also played by hand: each round's answer row is the option whose
 * picture count equals the pictures in the two shown rows. Extra OKs are pressed during the
 * feedback, yet three rounds must still be asked and exactly one upload must follow.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SZJJTest {

    @Test
    public void everyAgePicksTheRowsToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{SZJJ2_3Activity.class, SZJJ3_4Activity.class, SZJJ4_5Activity.class, SZJJ5_6Activity.class, SZJJ6_7Activity.class},
                new int[]{87, 88, 89, 90, 7}, 80, 1100L);
    }

    /** SZJJ2_3: a second OK while the right row's feedback shows skips no round; the third right row ends the game, once. */
    @Test
    public void szjj23SecondOkInTheFeedbackSkipsNoRound() {
        Activity a = FocusPlay.open(SZJJ2_3Activity.class, 87);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int round = 1; round <= 3; round++) {
            assertTrue("round " + round + " is asked", FocusPlay.uploads().isEmpty());
            // The expected row holds as many pictures as rows ll1 and ll2 together.
            int sum = pictures(a.findViewById(R.id.ssjj_2_3_ll1)) + pictures(a.findViewById(R.id.ssjj_2_3_ll2));
            // At most three moves are made to find that row.
            for (int k = 0; k < 3 && pictures(FocusPlay.focus(a)) != sum; k++) {
                FocusPlay.next(a);
            }
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            // Rounds 1 and 3 get a second OK 300 ms into the feedback; round 2 gets none, as a
            // baseline.
            if (round != 2) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            }
            // 1.1 s lets the feedback end and the next round be shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        assertTrue("three right rows end the game", AppTestSupport.waitFor(() -> !FocusPlay.uploads().isEmpty(), 2000));
        // An extra second lets a second upload appear, if one would, before the count is checked.
        AppTestSupport.waitFor(() -> false, 1000);
        assertEquals(1, FocusPlay.uploads().size());
    }

    /** The pictures a row shows. */
    private static int pictures(View v) {
        // Counts every view with id item_szjj2_3_pic in the subtree, the view itself included; for
        // example, a row holding three of them gives 3.
        int n = v.getId() == R.id.item_szjj2_3_pic ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += pictures(((ViewGroup) v).getChildAt(i));
            }
        }
        return n;
    }
}
