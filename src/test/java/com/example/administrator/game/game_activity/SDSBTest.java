/*
 * Plays the SDSB games by D-pad to their score, and checks in SDSB4_5 how a step's answer is
 * found. The game's private list is a shuffled order, and step is the current round. The right
 * option is the place the order gives for step - 1. The game is reopened until that order is one
 * where reading it the other way would give a different answer. Four right picks must then send
 * 100 once.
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
public class SDSBTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SDSB3_4Activity.class, 178);
        GamePlay.playsToTheEnd(SDSB2_3Activity.class, 177);
        GamePlay.playsToTheEnd(SDSB4_5Activity.class, 179);
        GamePlay.playsToTheEnd(SDSB5_6Activity.class, 38);
        GamePlay.playsToTheEnd(SDSB6_7Activity.class, 180);
    }

    /**
     * Each step OK on the place of the extra the step shows (extra k sits at place k): full score.
     * The game is opened again while its shuffled order only swaps pairs, the one order where
     * reading a place through the order gives the same answer.
     */
    @Test
    public void sdsb45TakesThePlaceOfTheShownExtra() {
        Activity a = GamePlay.open(SDSB4_5Activity.class, 179);
        // The game is reopened at most 10 times; if every order swaps pairs only, the test goes on
        // with the last one.
        for (int tries = 0; tries < 10 && swapsOnly(ReflectionHelpers.getField(a, "list")); tries++) {
            a.finish();
            a = GamePlay.open(SDSB4_5Activity.class, 179);
        }
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        for (int s = 0; s < 4; s++) {
            List<Integer> order = ReflectionHelpers.getField(a, "list");
            // For example, with order [2, 0, 3, 1] at step 1, the place is 2, so xz3 is chosen.
            int place = order.get(ReflectionHelpers.<Integer>getField(a, "step") - 1);
            ChoicePlay.choose(a, ChoicePlay.view(a, "sdsb2_3_xz" + (place + 1)));
            AppTestSupport.waitFor(() -> false, 1200);
        }
        AppTestSupport.httpDone();
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        assertEquals(1, up.size());
        assertEquals("100", up.get(0).get("score"));
        // One answer for each of the four steps.
        assertEquals("4", up.get(0).get("totalAnswer"));
    }

    private static boolean swapsOnly(List<Integer> order) {
        for (int i = 0; i < order.size(); i++) {
            // order[order[i]] == i for all i holds exactly when the order only swaps pairs. [1, 0,
            // 3, 2] passes; [2, 0, 3, 1] fails at i = 0, since order[2] = 3.
            if (order.get(order.get(i)) != i) {
                return false;
            }
        }
        return true;
    }
}
