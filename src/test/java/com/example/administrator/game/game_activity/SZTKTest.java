/*
 * Tests the SZTK fill-in games on a 960x540 dp landscape screen. All five variants are played
 * through FocusPlay.playAll. SZTK2_3 is also played by hand. For each of the three rounds the test
 * reads the game's data through SZTK2_3Activity.getGameBean. It finds the option whose seq equals
 * the round image's seq and moves the focus there, and the upload must show 100 and 3 answers.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.model.GameListResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SZTKTest {

    @Test
    public void everyAgeFillsTheBlanksToTheEndAndSendsTheScore() {
        FocusPlay.playAll(new Class<?>[]{SZTK2_3Activity.class, SZTK3_4Activity.class, SZTK4_5Activity.class, SZTK5_6Activity.class, SZTK6_7Activity.class},
                new int[]{234, 235, 236, 56, 237}, 80, 1100L);
    }

    /** SZTK2_3: OK on the option that holds the round's number is right each time; three end the game at 100. */
    @Test
    public void sztk23TakesTheRoundsNumberAsRight() {
        SZTK2_3Activity a = FocusPlay.open(SZTK2_3Activity.class, 234);
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int round = 1; round <= 3; round++) {
            GameListResponse2.GameInfo data = SZTK2_3Activity.getGameBean(a).getData();
            // seq goes through its text and parseDouble, so a value that prints as 3.0 still gives
            // 3.
            int seq = (int) Double.parseDouble(data.getImagesList().get(round - 1).getSeq().toString());
            List<GameListResponse2.GameInfo.GameImage.GameImageExtra> options = data.getImagesList().get(round - 1).getExtraList();
            // One focus move for each option before the match. The loop has no cap, so if no
            // option matches, get(k) runs past the list's end and throws.
            for (int k = 0; options.get(k).getSeq() != seq; k++) {
                FocusPlay.next(a);
            }
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            // 1.1 s of idling lets the feedback pass before the next round is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        }
        assertTrue("three right answers end the game", AppTestSupport.waitFor(() -> !FocusPlay.uploads().isEmpty(), 2000));
        Map<String, String> score = FocusPlay.uploads().get(0);
        assertEquals("100", score.get("score"));
        // Three answers, one per round.
        assertEquals("3", score.get("totalAnswer"));
    }
}
