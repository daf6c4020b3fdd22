/*
 * Robolectric tests for the BBDW games on a landscape 960 by 540 dp screen. One test runs all five
 * age versions through RowPlay.playAll. The other drives BBDW4_5 key by key and checks the single
 * upload it sends.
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
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class BBDWTest {

    @Test
    public void everyAgeFindsTheTargetCardsAndSendsTheScore() {
        // Game classes and series ids pair up by index, so the two arrays must keep the same
        // length and order.
        RowPlay.playAll(new Class<?>[]{BBDW2_3Activity.class, BBDW3_4Activity.class, BBDW4_5Activity.class, BBDW5_6Activity.class, BBDW6_7Activity.class},
                new int[]{220, 221, 222, 223, 224}, 300, 1100L);
    }

    /** BBDW4_5: the marker blinks over pictures 1 to 4 in turn; the choice in that slot is right. */
    @Test
    public void fourToFiveTakesTheMarkedSlotAsRight() {
        Activity a = FocusPlay.open(BBDW4_5Activity.class, 222);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // Runs 5.5 s of posted main-looper work, so the blinking marker finishes its turn before
        // any pick is made.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5500));
        // Slot 1 starts focused, so only slots 2 to 4 need a RIGHT press first. Each pick is
        // followed by 1.1 s of looper time for its feedback.
        for (int slot = 1; slot <= 4; slot++) {
            if (slot > 1) {
                AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
            }
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        assertTrue(AppTestSupport.waitFor(() -> !FocusPlay.uploads().isEmpty(), 3000));
        Map<String, String> sent = FocusPlay.uploads().get(0);
        // Four right picks out of four give 100, and totalAnswer counts all four.
        assertEquals("100", sent.get("score"));
        assertEquals("4", sent.get("totalAnswer"));
    }
}
