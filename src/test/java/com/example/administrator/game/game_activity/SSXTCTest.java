/*
 * Plays the SSXTC games by D-pad to their score. The two older variants key in four computed
 * answers on a row of digit keys. Before each round the test waits for the game's readiness flag,
 * read by reflection under a name that differs per variant. It then keys in the answer field's
 * value digit by digit. The game must send 100 for the series and close on OK.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SSXTCTest {
    /**
     * Digit d sits at index d, as PadPlay.keyIn requires; the ids come from the ssbb2_3 layout.
     */
    private static final int[] DIGITS = {R.id.ssbb2_3_sz0, R.id.ssbb2_3_sz1, R.id.ssbb2_3_sz2, R.id.ssbb2_3_sz3,
            R.id.ssbb2_3_sz4, R.id.ssbb2_3_sz5, R.id.ssbb2_3_sz6, R.id.ssbb2_3_sz7, R.id.ssbb2_3_sz8, R.id.ssbb2_3_sz9};

    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SSXTC3_4Activity.class, 43);
        GamePlay.playsToTheEnd(SSXTC4_5Activity.class, 44);
    }

    /** OK starts; each of the four rounds gets the answer the game computed, keyed in digit by digit. */
    private static void keysInFourAnswers(Class<? extends Activity> game, int seriesId, String answer, String ready) {
        Activity a = GamePlay.open(game, seriesId);
        GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        for (int round = 0; round < 4; round++) {
            // Keys are sent only once the game says input is open, and this waits up to 8 s for
            // that.
            assertTrue(AppTestSupport.waitFor(() -> ReflectionHelpers.<Boolean>getField(a, ready), 8000));
            assertTrue(AppTestSupport.received(GamePlay.LOG).isEmpty());
            // No confirm is pressed, so the keyed digits alone must finish the round.
            PadPlay.keyIn(a, DIGITS, ReflectionHelpers.<Integer>getField(a, answer));
        }
        // The upload must come within 3 s of the fourth answer.
        assertTrue(AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 3000));
        Map<String, String> up = AppTestSupport.received(GamePlay.LOG).get(0);
        assertEquals(String.valueOf(seriesId), up.get("gameId"));
        assertEquals("100", up.get("score"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }

    @Test
    public void keysInTheComputedAnswersToTheScore() {
        keysInFourAnswers(SSXTC5_6Activity.class, 14, "targetSum", "okInput");
        keysInFourAnswers(SSXTC6_7Activity.class, 45, "expectedAnswer", "answerReady");
    }
}
