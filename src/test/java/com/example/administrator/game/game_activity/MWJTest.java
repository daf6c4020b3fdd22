/*
 * Plays the MWJ shopping games by D-pad. Variant 3_4 uses the shared GamePlay walk. Variant 4_5
 * greedily picks goods whose shown prices add up to each target. Variants 5_6 and 6_7 pay each
 * amount in coins, largest coin first. Every move returns to a row's start with LEFT presses,
 * steps RIGHT to the wanted slot and presses OK. assertEnd then checks the single upload's id,
 * score and answer count, and that OK closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MWJTest {
    /**
     * Price label i is reached by i RIGHT presses from the start of the goods row.
     */
    private static final int[] PRICES = {R.id.mwj3_4_tv1, R.id.mwj3_4_tv2, R.id.mwj3_4_tv3, R.id.mwj3_4_tv4,
            R.id.mwj3_4_tv5, R.id.mwj3_4_tv6, R.id.mwj3_4_tv7, R.id.mwj3_4_tv8, R.id.mwj3_4_tv9, R.id.mwj3_4_tv10};
    /** MWJ5_6 and 6_7: the five coins right of the reset button, in order. */
    private static final int[] COINS = {1, 2, 5, 10, 20};

    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(MWJ3_4Activity.class, 131);
    }

    /** MWJ4_5: per round the goods whose shown prices add up to the target (seq 5, 12, 19 in the data). */
    @Test
    public void picksGoodsThatSumToEachTarget() {
        Activity a = GamePlay.open(MWJ4_5Activity.class, 132);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        for (int target : new int[]{5, 12, 19}) {
            List<Integer> picked = new ArrayList<>();
            // Greedy fill: each step takes the dearest unpicked good that does not exceed what is
            // left. Example: left 12 with prices 7, 5 and 3 takes 7 (left 5), then 5 (left 0).
            for (int left = target; left > 0; ) {
                int best = -1;
                for (int i = 0; i < PRICES.length; i++) {
                    if (!picked.contains(i) && price(a, i) <= left && (best < 0 || price(a, i) > price(a, best))) {
                        best = i;
                    }
                }
                picked.add(best);
                left -= price(a, best);
                choose(a, 10, best);
            }
        }
        // The three targets take five picks in all, none wrong, hence totalAnswer 5 and score 100.
        assertEnd(a, 132, "100", 5);
    }

    /** MWJ5_6: the target is the sum of two pictures' seq (6 + 6): 10 and 2. */
    @Test
    public void addsCoinsToTheSumOfTwoPictures() {
        Activity a = GamePlay.open(MWJ5_6Activity.class, 133);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        for (int round = 0; round < 3; round++) {
            // 12 is paid as 10 then 2, two OKs per round, so three rounds make the six answers
            // asserted below.
            payCoins(a, 12);
        }
        assertEnd(a, 133, "100", 6);
    }

    /** MWJ6_7: the target is 50 less both pictures' seq (17 + 17); going over (20) costs 5 points. */
    @Test
    public void addsCoinsToFiftyLessThePictures() {
        Activity a = GamePlay.open(MWJ6_7Activity.class, 55);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        // Five RIGHTs from the reset button select the 20 coin, which is over the target of 16.
        // That costs the 5 points that leave 95.
        choose(a, 6, 5);
        for (int round = 0; round < 3; round++) {
            // 16 is paid as 10, 5 and 1, three OKs per round. Nine such OKs plus the 20 above give
            // the ten answers.
            payCoins(a, 16);
        }
        assertEnd(a, 55, "95", 10);
    }

    private static int price(Activity a, int i) {
        String text = ((TextView) a.findViewById(PRICES[i])).getText().toString();
        // Price labels carry the 元 sign after the number, which is stripped before parsing.
        return Integer.parseInt(text.replace("元", ""));
    }

    /** Back to the row's start by LEFT, then RIGHT steps times, OK, and the feedback second. */
    private static void choose(Activity a, int lefts, int steps) {
        // lefts must be at least the row length less one, so focus gets back to the start from any
        // slot: 10 for the goods row, 6 for the reset button plus five coins.
        for (int k = 0; k < lefts; k++) {
            GamePlay.key(a, KEYCODE_DPAD_LEFT);
        }
        for (int k = 0; k < steps; k++) {
            GamePlay.key(a, KEYCODE_DPAD_RIGHT);
        }
        // ok waits up to 1100 ms for an upload, which also lets the feedback second pass before
        // the next key.
        GamePlay.ok(a, 1100);
    }

    private static void payCoins(Activity a, int sum) {
        // Coins are tried from 20 down to 1, each taken while it still fits. Coin c sits c + 1
        // steps right of the reset button.
        for (int c = COINS.length - 1; c >= 0; c--) {
            while (COINS[c] <= sum) {
                sum -= COINS[c];
                choose(a, 6, c + 1);
            }
        }
    }

    private static void assertEnd(Activity a, int id, String score, int answers) {
        // The upload can lag the last OK, so it is polled for up to 1500 ms before exactly one is
        // required.
        AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 1500);
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        assertEquals(1, up.size());
        assertEquals(String.valueOf(id), up.get(0).get("gameId"));
        assertEquals(score, up.get(0).get("score"));
        assertEquals(String.valueOf(answers), up.get(0).get("totalAnswer"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }
}
