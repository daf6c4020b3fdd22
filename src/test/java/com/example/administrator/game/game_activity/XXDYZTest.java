/*
 * Plays XXDYZ5_6 with view frames paused, so animations advance only as the test moves the clock.
 * One test plays it through FocusPlay.playAll and expects a single upload. The other loses a first
 * game through a wrong pick and a time-out, then starts again with two OKs and picks right in all
 * five steps; the second upload must carry score 100. pick finds the right slot from the step's
 * seq, read from the private gameBean and step fields.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XXDYZTest {

    @Test
    public void picksTheSlotOfEachStepsSeqToTheEndSendsTheScoreOnceAndClosesOnOk() {
        // frames only as the clock is moved: else idle() runs the 6 s slide at once and its timeout with it
        ShadowChoreographer.setPaused(true);
        FocusPlay.playAll(new Class<?>[]{XXDYZ5_6Activity.class}, new int[]{25}, 80, 1100L);
        assertEquals(1, FocusPlay.uploads().size());
    }

    /** A wrong pick, then the time runs out; OK starts again, and every step right then sends 100. */
    @Test
    public void theGameAfterATimeOutStartsAgainAt100() {
        ShadowChoreographer.setPaused(true);
        Activity a = FocusPlay.open(XXDYZ5_6Activity.class, 25);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        pick(a, false);
        // 6500 ms passes the 6 s slide and its timeout, which ends the first game.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6500));
        assertTrue("the time runs out", AppTestSupport.waitFor(() -> FocusPlay.uploads().size() == 1, 2000));
        // Two OKs lead from the time-out to the first step of a new game.
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int step = 1; step <= 5; step++) {
            pick(a, true);
            // Each step gets 3100 ms of clock before the next pick.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        }
        assertTrue("the second game ends", AppTestSupport.waitFor(() -> FocusPlay.uploads().size() == 2, 2000));
        assertEquals("100", FocusPlay.uploads().get(1).get("score"));
    }

    /** OK on the slot of the step's seq (right) or on the other slot. */
    private static void pick(Activity a, boolean right) {
        GameListResponse2 bean = ReflectionHelpers.getField(a, "gameBean");
        int step = ReflectionHelpers.getField(a, "step");
        // seq is parsed as a double first, so text such as "1.0" still yields 1.
        int seq = (int) Double.parseDouble(bean.getData().getImagesList().get(step - 1).getSeq().toString());
        // A right pick takes xz1 when seq is 1 and xz2 otherwise, and a wrong pick takes the other
        // slot: seq 2 with right false gives xz1.
        int slot = (seq == 1) == right ? R.id.xxdyz5_6_xz1 : R.id.xxdyz5_6_xz2;
        // At most three focus moves are tried to reach the slot.
        for (int k = 0; k < 3 && FocusPlay.focus(a).getId() != slot; k++) {
            FocusPlay.next(a);
        }
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
    }
}
