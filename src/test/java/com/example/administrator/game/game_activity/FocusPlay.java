/*
 * Plays a game without knowing the right answers. open waits until the screen has focus and a
 * gameSeriesGetGameUrl request has been recorded. play then presses OK on the focused option, lets
 * the feedback time pass and uses next to move on, until a score upload shows up. The static
 * answered is written by play and read by playAll, so plays must not overlap, and isRule keeps the
 * walk off the rule picture.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.BaseGameActivity;

import java.time.Duration;
import java.util.List;
import java.util.Map;

/** Opens a game as GameNavigator.openGameSeries does and plays it by D-pad, OK on the focused option. */
final class FocusPlay {

    /** The OKs of the last play that the game took as an answer (its count rose). */
    static int answered;

    private FocusPlay() {
    }

    /** The intent GameNavigator sends for a free series: bundle {id, type = title}. */
    static <T extends Activity> T open(Class<T> cls, int seriesId) {
        T a = AppTestSupport.openSeries(cls, seriesId);
        // The wait's result is not checked, so after 3 s the test goes on even if the screen is
        // not ready.
        AppTestSupport.waitFor(() -> a.getWindow().getDecorView().findFocus() != null
                && !AppTestSupport.received("gameSeriesGetGameUrl").isEmpty(), 3000);
        // A further 300 ms pause, using a condition that is never true.
        AppTestSupport.waitFor(() -> false, 300);
        return a;
    }

    /**
     * OK leaves the rules; then OK on the focused option, the feedback time passes, and on to the
     * next option until the score upload arrives.
     */
    static Map<String, String> play(Activity a, int tries, long feedbackMs) {
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        int idle = 0;
        // Reset for each play, so playAll compares only this game's taken OKs with totalAnswer.
        answered = 0;
        for (int i = 0; i < tries; i++) {
            // Comparing answerCount before and after the press shows whether the game took this OK
            // as an answer.
            int before = ((BaseGameActivity) a).answerCount;
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(feedbackMs));
            answered += ((BaseGameActivity) a).answerCount != before ? 1 : 0;
            // Waits up to 200 ms and returns the first upload as soon as any is recorded.
            if (AppTestSupport.waitFor(() -> !uploads().isEmpty(), 200)) {
                return uploads().get(0);
            }
            // an OK the game did not take yet (feedback still showing) is tried again in place
            if (((BaseGameActivity) a).answerCount == before && idle++ < 2) {
                continue;
            }
            idle = 0;
            next(a);
        }
        // null means the tries ran out with no upload, and playAll fails on it.
        return null;
    }

    /**
     * Opens each game on its series, plays it to the end and checks the score upload (game id,
     * answers given, each once, play time); the OK after the end closes the screen.
     */
    static void playAll(Class<?>[] games, int[] series, int tries, long feedbackMs) {
        for (int g = 0; g < games.length; g++) {
            @SuppressWarnings("unchecked")
            Activity a = open((Class<? extends Activity>) games[g], series[g]);
            Map<String, String> score = play(a, tries, feedbackMs);
            String name = games[g].getSimpleName();
            assertNotNull(name + " sent no score", score);
            assertEquals(name, String.valueOf(series[g]), score.get("gameId"));
            // totalAnswer must equal the number of OKs this play saw taken.
            assertEquals(name + " answers", String.valueOf(answered), score.get("totalAnswer"));
            assertNotNull(name, score.get("gameTime"));
            assertTrue(name + " stays open", AppTestSupport.closesOnOk(a));
        }
    }

    /** Moves to the next option: right, else down; at the end back left and up to the first. */
    static void next(Activity a) {
        // Tries RIGHT, then DOWN, from the start view. A move counts only if focus changed and did
        // not land on a rule picture; otherwise focus is put back before the next key.
        View start = focus(a);
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_DOWN}) {
            AppTestSupport.press(a, key);
            if (focus(a) != start && !isRule(a, focus(a))) {
                return;
            }
            start.requestFocus();
        }
        // With no next option, presses LEFT until a press no longer moves focus or lands on a rule
        // picture, then does the same with UP, each time restoring the last good view. This leaves
        // the top-left option focused.
        for (int key : new int[]{KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_UP}) {
            for (View before = focus(a); ; before = focus(a)) {
                AppTestSupport.press(a, key);
                if (focus(a) == before || isRule(a, focus(a))) {
                    before.requestFocus();
                    break;
                }
            }
        }
    }

    static View focus(Activity a) {
        return a.getWindow().getDecorView().findFocus();
    }

    static boolean isRule(Activity a, View v) {
        // A view is a rule picture when its resource entry name contains guize_pic or gz_pic;
        // views with no positive id never count.
        return v != null && v.getId() > 0 && a.getResources().getResourceEntryName(v.getId()).matches(".*(guize|gz)_pic.*");
    }

    static List<Map<String, String>> uploads() {
        // Every request recorded under gameDatumInsertGameLogUrl is treated as a score upload.
        return AppTestSupport.received("gameDatumInsertGameLogUrl");
    }
}
