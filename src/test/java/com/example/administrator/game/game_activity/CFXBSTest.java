/*
 * Tests the CFXBS catching games. CFXBS5_6 goes through RowPlay.playAll, while the two claw
 * versions are steered by reading each game's own step counter and target list through reflection.
 * For each grab, claw moves to the wanted slot, drops the claw, waits out the drop and rise, and
 * finally checks the one upload and the closing OK.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class CFXBSTest {

    @Test
    public void everyAgeCatchesTheTargetAndSendsTheScore() {
        RowPlay.playAll(new Class<?>[]{CFXBS5_6Activity.class},
                new int[]{240}, 80, 1100L);
    }

    /** The claw games: left/right moves the claw over four slots; OK drops it (1.7 s down, 1.7 s up). */
    @Test
    public void clawGamesGrabEachTargetAndSendTheScore() {
        // CFXBS2_3 keeps its targets in list and needs 4 grabs; CFXBS6_7 keeps them in arrayList
        // and needs 8.
        claw(CFXBS2_3Activity.class, 238, "list", 4);
        claw(CFXBS6_7Activity.class, 241, "arrayList", 8);
    }

    /** Grabs once beside the target (wrong), then each target the picture above names. */
    private static void claw(Class<? extends Activity> cls, int series, String targets, int grabs) {
        Activity a = FocusPlay.open(cls, series);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        // After OK and one RIGHT, the claw is counted as standing over slot 2, and every later
        // move is measured from there.
        int slot = 2;
        // g starts at -1 for the extra wrong grab, so the loop grabs grabs + 1 times.
        for (int g = -1; g < grabs; g++) {
            int step = ReflectionHelpers.getField(a, "step");
            // step counts from 1, and the stored targets are one below the slot numbers 1 to 4,
            // hence get(step - 1) + 1.
            int want = ReflectionHelpers.<List<Integer>>getField(a, targets).get(step - 1) + 1;
            if (g < 0) {
                // Shifts the first grab one slot along, wrapping 4 back to 1: target 2 becomes 3,
                // and target 4 becomes 1.
                want = want % 4 + 1;
            }
            for (; slot < want; slot++) {
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            for (; slot > want; slot--) {
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_LEFT);
            }
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            // 4.6 s covers the 1.7 s drop and the 1.7 s rise with time to spare.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4600));
        }
        assertTrue(cls.getSimpleName(), AppTestSupport.waitFor(() -> !FocusPlay.uploads().isEmpty(), 3000));
        Map<String, String> sent = FocusPlay.uploads().get(0);
        // One miss gives 95 rather than 100. totalAnswer counts the miss too, so it is 5 for
        // CFXBS2_3 and 9 for CFXBS6_7.
        assertEquals("95", sent.get("score"));
        assertEquals(String.valueOf(grabs + 1), sent.get("totalAnswer"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }
}
