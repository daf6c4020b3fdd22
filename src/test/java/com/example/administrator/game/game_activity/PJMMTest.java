/*
 * Plays the PJMM games by D-pad to their score. A PJMM6_7 game is then checked across a time-up
 * and a replay. The answer helper reads the private fields choices and step by reflection to find
 * the option showing the asked picture, or a different one. It then moves the focus there with
 * ChoicePlay and waits out the feedback. Renaming either field breaks the helper.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PJMMTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(PJMM3_4Activity.class, 270);
        GamePlay.playsToTheEnd(PJMM4_5Activity.class, 271);
        GamePlay.playsToTheEnd(PJMM5_6Activity.class, 271);
        GamePlay.playsToTheEnd(PJMM6_7Activity.class, 272);
    }

    /** Moves to the option that shows picture step - 1 (or, if right is false, another one) and presses OK. */
    private static void answer(Activity a, boolean right) {
        List<Integer> choices = ReflectionHelpers.getField(a, "choices");
        int asked = ReflectionHelpers.<Integer>getField(a, "step") - 1;
        // The option index that holds picture step - 1 among the three options.
        int slot = choices.indexOf(asked);
        if (!right) {
            // A wrong answer takes the next option round the three; for example, slot 2 becomes 0.
            slot = (slot + 1) % 3;
        }
        ChoicePlay.choose(a, ChoicePlay.view(a, "pjmm3_4_xz" + (slot + 1)));
        // 1.2 s lets the feedback pass before the next answer is given.
        AppTestSupport.waitFor(() -> false, 1200);
    }

    /**
     * One wrong answer, then the 16 s run out; OK plays again, and four right answers win with the
     * full score, which is sent once: the time running on after the win sends nothing more.
     */
    @Test
    public void aWinAfterTimeUpSendsTheFullScoreOnce() {
        Activity a = GamePlay.open(PJMM6_7Activity.class, 272);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        answer(a, false);
        // 17 s outlasts the 16 s timer, so the one recorded upload is the time-up.
        AppTestSupport.waitFor(() -> false, 17000);
        AppTestSupport.httpDone();
        assertEquals(1, AppTestSupport.received(GamePlay.LOG).size());
        // The first OK plays again. Its requests are let through and given 1.5 s before the next
        // OK starts play.
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        AppTestSupport.httpDone();
        AppTestSupport.waitFor(() -> false, 1500);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        for (int i = 0; i < 4; i++) {
            answer(a, true);
        }
        // A second full timer length passes after the win, to show that no time-up upload follows
        // it. Only the win's upload is added, which makes 2.
        AppTestSupport.waitFor(() -> false, 17000);
        AppTestSupport.httpDone();
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        assertEquals(2, up.size());
        assertEquals("100", up.get(1).get("score"));
    }
}
