/*
 * Base for the parameterized family tests: each subclass passes a game screen and its series id
 * through the constructor, and the one inherited test plays it. playToScore repeatedly gathers the
 * visible focusable options, steers focus to each with arrow keys and presses OK. It counts the
 * presses that change the activity's answerCount. After the upload it requires the series id, a
 * score from 60 to 100, a totalAnswer equal to that count, and closing on OK.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.BaseGameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Plays a game screen by D-pad as a child would: OK leaves the rules, then each option in turn is
 * reached with the arrows and chosen with OK until the score upload arrives. A family's test lists
 * its variants, each with the series (template) id GameNavigator opens it by.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public abstract class OptionPlay {
    static final String UPLOAD = "gameDatumInsertGameLogUrl";
    final Class<? extends Activity> screen;
    final int seriesId;

    OptionPlay(Class<? extends Activity> screen, int seriesId) {
        this.screen = screen;
        this.seriesId = seriesId;
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        playToScore(screen, seriesId);
    }

    /** Opens cls for series id, plays it to the end and returns the upload it sent. */
    static Map<String, String> playToScore(Class<? extends Activity> cls, int id) {
        // The 1600 ms wait lets the rule screen settle before the OK that leaves it.
        Activity a = AppTestSupport.openSeries(cls, id);
        AppTestSupport.waitFor(() -> false, 1600);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        View first = a.getWindow().getDecorView().findFocus();
        // After that OK the focus must rest on an option, not a rule view, or the option walk
        // would start from the rules.
        assertTrue(cls.getSimpleName() + " focuses an option", first != null && !isRule(a, first));
        int answered = 0;
        // Up to 30 passes; the option list is rebuilt on each pass, since the views shown can
        // change between rounds.
        for (int pass = 0; pass < 30 && AppTestSupport.received(UPLOAD).isEmpty(); pass++) {
            for (View option : options(a)) {
                // Stops as soon as the upload exists, so no further OK reaches the end screen
                // before closesOnOk checks it.
                if (!AppTestSupport.received(UPLOAD).isEmpty()) {
                    break;
                }
                if (reach(a, option)) {
                    // The screen must extend BaseGameActivity. An OK that leaves answerCount
                    // unchanged is not counted as an answer.
                    int before = ((BaseGameActivity) a).answerCount;
                    AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
                    // Waits up to 1500 ms for the upload after each OK, which also spaces the
                    // presses out.
                    AppTestSupport.waitFor(() -> !AppTestSupport.received(UPLOAD).isEmpty(), 1500);
                    answered += ((BaseGameActivity) a).answerCount != before ? 1 : 0;
                }
            }
        }
        List<Map<String, String>> uploads = AppTestSupport.received(UPLOAD);
        assertEquals(cls.getSimpleName() + " sends one result", 1, uploads.size());
        Map<String, String> upload = uploads.get(0);
        assertEquals(String.valueOf(id), upload.get("gameId"));
        int score = Integer.parseInt(upload.get("score"));
        assertTrue(cls.getSimpleName() + " score " + score, score >= 60 && score <= 100);
        // totalAnswer must match the counted OKs exactly, so a screen that counts an answer twice,
        // or misses one, fails here.
        assertEquals(cls.getSimpleName() + " counts each answer once", String.valueOf(answered), upload.get("totalAnswer"));
        assertTrue(cls.getSimpleName() + " closes on OK after the end", AppTestSupport.closesOnOk(a));
        return upload;
    }

    static boolean isRule(Activity a, View v) {
        // Rule views are told apart by an id name containing gz_pic or guize. v needs a real id,
        // since getResourceEntryName throws for NO_ID.
        String name = a.getResources().getResourceEntryName(v.getId());
        return name.contains("gz_pic") || name.contains("guize");
    }

    private static List<View> options(Activity a) {
        List<View> out = new ArrayList<>();
        collect(a, a.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(Activity a, View v, List<View> out) {
        // Keeps views that can take focus, are shown, have a nonzero laid-out width and have an
        // id. The NO_ID test comes before isRule, so isRule never sees an id-less view.
        if (v.isFocusable() && v.isShown() && v.getWidth() > 0 && v.getId() != View.NO_ID && !isRule(a, v)) {
            out.add(v);
        }
        // Recurses depth-first in child order, so options come out in layout-tree order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(a, ((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Moves the focus to target with the arrow keys. */
    private static boolean reach(Activity a, View target) {
        // At most 30 key presses per target. The method returns false when focus is lost or the
        // target is still not reached.
        for (int n = 0; n < 30; n++) {
            View focused = a.getWindow().getDecorView().findFocus();
            if (focused == target) {
                return true;
            }
            if (focused == null) {
                return false;
            }
            int[] from = new int[2];
            int[] to = new int[2];
            focused.getLocationOnScreen(from);
            target.getLocationOnScreen(to);
            int dx = to[0] - from[0];
            int dy = to[1] - from[1];
            // Vertical gaps over 10 px are closed first, then horizontal ones. Example: from (100,
            // 200) to (300, 205), dy is 5, so RIGHT is pressed; from (100, 200) to (100, 400),
            // DOWN is pressed.
            AppTestSupport.press(a, Math.abs(dy) > 10
                    ? (dy > 0 ? KeyEvent.KEYCODE_DPAD_DOWN : KeyEvent.KEYCODE_DPAD_UP)
                    : (dx > 0 ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT));
        }
        return false;
    }
}
