/*
 * Tests the FTG games. Four age versions go through RowPlay.playAll. FTG6_7 is played key by key
 * with a fixed list of picks for each round, and its single upload and closing OK are checked.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class FTGTest {

    @Test
    public void everyAgePicksTheTargetAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{FTG2_3Activity.class, FTG3_4Activity.class, FTG4_5Activity.class, FTG5_6Activity.class},
                new int[]{284, 285, 286, 287}, 80, 1100L);
    }

    /** FTG6_7: each round's sweets (11, 12, 15, 18, 24) are shared out exactly with the 4, 7 and 10 options. */
    @Test
    public void sixToSevenSharesOutEveryRoundAndSendsTheScore() {
        FTG6_7Activity a = FocusPlay.open(FTG6_7Activity.class, 288);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // Each number is how many RIGHT presses follow two LEFT presses, so 0, 1 and 2 pick the 4,
        // 7 and 10 options. For example, {0, 1} gives 4 + 7 = 11, {0, 0, 2} gives 4 + 4 + 10 = 18,
        // and {2, 2, 0} gives 10 + 10 + 4 = 24.
        int[][] rounds = {{2}, {0, 1}, {0, 0, 0}, {0, 0, 1}, {0, 0, 2}, {2, 2, 0}};
        for (int[] picks : rounds) {
            for (int k : picks) {
                // Two LEFT presses bring focus back to the first option, whichever option the last
                // pick left it on.
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT);
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT);
                for (int i = 0; i < k; i++) {
                    AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
                }
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            }
            // Passes 1.1 s of looper time after each round, so the round's delayed work runs
            // before the next round's picks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        assertTrue(AppTestSupport.waitFor(() -> !FocusPlay.uploads().isEmpty(), 3000));
        Map<String, String> sent = FocusPlay.uploads().get(0);
        assertEquals("95", sent.get("score"));
        // Every pick counts as an answer: 1 + 2 + 3 + 3 + 3 + 3 = 15.
        assertEquals("15", sent.get("totalAnswer"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }
}
