/*
 * Plays the SDWDJ sum games by D-pad on their number pad. Each game gets one confirmed entry of
 * the digit 1, then three rounds of the sum read from the game's private field. Those digits are
 * keyed in through PadPlay and confirmed. The upload must carry the series id and a score of 95,
 * and OK must close the game.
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
public class SDWDJTest {
    /** The pad in its D-pad order: digits 0..9, clear, confirm. */
    private static final int[] PAD = {R.id.sdwdj_4_5_0, R.id.sdwdj_4_5_1, R.id.sdwdj_4_5_2, R.id.sdwdj_4_5_3,
            R.id.sdwdj_4_5_4, R.id.sdwdj_4_5_5, R.id.sdwdj_4_5_6, R.id.sdwdj_4_5_7, R.id.sdwdj_4_5_8,
            R.id.sdwdj_4_5_9, R.id.sdwdj_4_5_clear, R.id.sdwdj_4_5_qd};

    /** A wrong sum, then the sum of the shown pictures (read from the game) three times: 95 goes up. */
    private static void playsThreeRounds(Class<? extends Activity> game, int seriesId, String sumField) {
        Activity a = GamePlay.open(game, seriesId);
        GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
        // After the start OK, focus sits on pad key 1, which is what pressPad expects to start
        // from.
        assertEquals(R.id.sdwdj_4_5_1, a.getWindow().getDecorView().findFocus().getId());
        PadPlay.pressPad(a, PAD, 1);
        // Index 11 in PAD is the confirm key.
        PadPlay.pressPad(a, PAD, 11);
        AppTestSupport.waitFor(() -> false, 1200);
        for (int round = 0; round < 3; round++) {
            // No upload may come before the third right round is confirmed.
            assertTrue(AppTestSupport.received(GamePlay.LOG).isEmpty());
            // The two variants keep the sum in differently named fields, which is why the name is
            // passed in.
            PadPlay.keyIn(a, PAD, ReflectionHelpers.<Integer>getField(a, sumField));
            PadPlay.pressPad(a, PAD, 11);
            AppTestSupport.waitFor(() -> false, 1200);
        }
        Map<String, String> up = AppTestSupport.received(GamePlay.LOG).get(0);
        assertEquals(String.valueOf(seriesId), up.get("gameId"));
        // One wrong confirm and three right ones are expected to give 95.
        assertEquals("95", up.get("score"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }

    @Test
    public void keysInTheSumsToTheScore() {
        playsThreeRounds(SDWDJ4_5Activity.class, 99, "expectedSum");
        playsThreeRounds(SDWDJ5_6Activity.class, 100, "targetSum");
    }
}
