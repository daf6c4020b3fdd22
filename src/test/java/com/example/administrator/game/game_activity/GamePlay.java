package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.example.administrator.game.AppTestSupport;

import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;

/** Opens a game as GameNavigator.openGameSeries does and plays it by D-pad. */
final class GamePlay {
    /**
     * The path under which AppTestSupport records score uploads.
     */
    static final String LOG = "gameDatumInsertGameLogUrl";
    /** The views focused at each OK of the last play after the rules. */
    static final List<View> pressed = new ArrayList<>();

    static Activity open(Class<? extends Activity> game, int seriesId) {
        AppTestSupport.startServer();
        // Every media source reports a 100 ms duration and no preparation delay, so sounds end
        // quickly.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        Activity a = AppTestSupport.openSeries(game, seriesId);
        // Allows 1500 ms for the series data and the screen to settle before the first key.
        AppTestSupport.waitFor(() -> false, 1500);
        return a;
    }

    static void key(Activity a, int code) {
        AppTestSupport.press(a, code);
    }

    /** OK now, then the sent upload shows within ms (null if none). */
    static Map<String, String> ok(Activity a, long ms) {
        key(a, KEYCODE_DPAD_CENTER);
        // Waits up to ms for the first upload, then lets pending HTTP finish.
        AppTestSupport.waitFor(() -> !AppTestSupport.received(LOG).isEmpty(), ms);
        AppTestSupport.httpDone();
        List<Map<String, String>> up = AppTestSupport.received(LOG);
        return up.isEmpty() ? null : up.get(0);
    }

    /**
     * Leaves the rule screen with OK, then answers the focused option with OK and moves right
     * (back to the row's start at its end) until the score is sent.
     */
    static Map<String, String> play(Activity a, int presses) {
        key(a, KEYCODE_DPAD_CENTER);
        pressed.clear();
        for (int i = 0; i < presses; i++) {
            // Recorded before the OK; it may be null.
            pressed.add(a.getWindow().getDecorView().findFocus());
            Map<String, String> up = ok(a, 1300);
            if (up != null) {
                return up;
            }
            View before = a.getWindow().getDecorView().findFocus();
            key(a, KEYCODE_DPAD_RIGHT);
            // At the row's end, twelve LEFTs return focus to its start, which covers rows of up to
            // 13 options.
            if (a.getWindow().getDecorView().findFocus() == before) {
                for (int j = 0; j < 12; j++) {
                    key(a, KEYCODE_DPAD_LEFT);
                }
            }
        }
        return null;
    }

    /** The last upload's totalAnswer is the number of OKs in pressed on views whose id name matches answerIds. */
    static void sentEachAnswerOnce(List<View> pressed, String answerIds) {
        // Null views and views without ids never count as answers.
        long answers = pressed.stream().filter(v -> v != null && v.getId() != View.NO_ID
                && v.getResources().getResourceEntryName(v.getId()).matches(answerIds)).count();
        // Only the first upload is compared.
        assertEquals(String.valueOf(answers), AppTestSupport.received(LOG).get(0).get("totalAnswer"));
    }

    /** Plays the game to its end: the score and the series go up, and OK then closes it. */
    static void playsToTheEnd(Class<? extends Activity> game, int seriesId) {
        Activity a = open(game, seriesId);
        // At most 60 OKs before giving up with a null upload.
        Map<String, String> up = play(a, 60);
        assertNotNull(game.getSimpleName() + " sent no score", up);
        assertEquals(String.valueOf(seriesId), up.get("gameId"));
        assertNotNull(up.get("score"));
        assertNotNull(up.get("totalAnswer"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }
}
