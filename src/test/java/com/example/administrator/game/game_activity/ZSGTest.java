/*
 * Plays each ZSG screen to its score. Variants with a null asked field use OptionPlay.playToScore.
 * The coin variants read the asked sum from the activity list named by asked, let pay find coins
 * that make it, and click their views until a score is sent. A second test checks that 3_4 keeps
 * level 1 after a wrong pick.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.model.GameListResponse2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * ZSG: 2_3-4_5 by OptionPlay's D-pad play. 5_6 and 6_7 ask for a sum (the asked item's seq) paid
 * with up to three coins (zpg2_3pic1-3, their values given): the player pays the asked sum.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ZSGTest {
    private final Class<? extends Activity> screen;
    private final int seriesId;
    /**
     * Name of the activity's list field whose first item's seq is the sum to pay; null selects
     * plain OptionPlay play.
     */
    private final String asked;
    /**
     * Coin values in view order: index i is shown by view zpg2_3pic(i+1).
     */
    private final int[] coins;

    public ZSGTest(Class<? extends Activity> screen, int seriesId, String asked, int[] coins) {
        this.screen = screen;
        this.seriesId = seriesId;
        this.asked = asked;
        this.coins = coins;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZSG2_3Activity.class, 105, null, null},
                {ZSG3_4Activity.class, 106, null, null},
                {ZSG4_5Activity.class, 107, null, null},
                {ZSG5_6Activity.class, 32, "options", new int[]{4, 2, 1}},
                {ZSG6_7Activity.class, 108, "pendingItems", new int[]{2, 4, 7}}
        });
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        if (asked == null) {
            OptionPlay.playToScore(screen, seriesId);
            return;
        }
        Activity a = ChoicePlay.start(screen, seriesId);
        // Plays at most ten rounds and stops as soon as a score has been sent.
        for (int round = 0; round < 10 && !ChoicePlay.sent(); round++) {
            List<GameListResponse2.GameInfo.GameImage> items = ReflectionHelpers.getField(a, asked);
            // seq is read as a boxed Double and truncated to an int sum.
            int sum = (int) (double) (Double) items.get(0).getSeq();
            for (int pay : pay(sum)) {
                ChoicePlay.choose(a, ChoicePlay.view(a, "zpg2_3pic" + (pay + 1)));
            }
            // Gives the screen up to 1500 to send the score before the next round reads a new sum.
            AppTestSupport.waitFor(ChoicePlay::sent, 1500);
        }
        ChoicePlay.scoreSent(a, seriesId);
    }

    /** 3_4, level 1 deals five cards: the pair and then the four group take them all, but six slots is a wrong split. */
    @Test
    public void pairAndFourOnFiveCardsIsWrong() {
        if (screen != ZSG3_4Activity.class) {
            return;
        }
        Activity a = ChoicePlay.start(screen, seriesId);
        ChoicePlay.choose(a, ChoicePlay.view(a, "zpg2_3pic1"));
        AppTestSupport.waitFor(() -> false, 300);
        ChoicePlay.choose(a, ChoicePlay.view(a, "zpg2_3pic3"));
        AppTestSupport.waitFor(() -> false, 1500);
        // After pic1 and then pic3, the test expects level to stay at 1 and score to be 95.
        assertEquals(1, (int) ReflectionHelpers.<Integer>getField(a, "level"));
        assertEquals(95, (int) ReflectionHelpers.<Integer>getField(a, "score"));
    }

    /** Up to three coins (indexes) that make sum. */
    private int[] pay(int sum) {
        for (int n = 0; n < 39; n++) {
            // n counts the single coins (0-2), then the nine ordered pairs (3-11), then the 27
            // triples (12-38), each digit in base 3 being a coin index, so a coin may repeat. With
            // coins {4, 2, 1} and sum 5, no single coin fits, n = 3 gives 8, n = 4 gives 6, and n
            // = 5 gives {0, 2}, which is 4 + 1.
            int[] p = n < 3 ? new int[]{n} : n < 12 ? new int[]{(n - 3) / 3, (n - 3) % 3}
                    : new int[]{(n - 12) / 9, (n - 12) / 3 % 3, (n - 12) % 3};
            int total = 0;
            for (int i : p) {
                total += coins[i];
            }
            if (total == sum) {
                return p;
            }
        }
        // Fails the test when no choice of up to three coins adds up to the sum.
        throw new AssertionError("no way to pay " + sum);
    }
}
