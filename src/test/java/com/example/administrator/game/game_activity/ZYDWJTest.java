/*
 * Runs OptionPlay's shared tests on the ZYDWJ screens but plays ZYDWJ6_7 by reading the current
 * target from the activity's state. target maps the step's flag through the shuffled order to a
 * slot. The play loop clicks that slot's view and counts the answers, then compares the count with
 * totalAnswer in the sent score.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.model.GameListResponse2;

import org.junit.Test;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ZYDWJTest extends OptionPlay {

    public ZYDWJTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZYDWJ2_3Activity.class, 212},
                {ZYDWJ3_4Activity.class, 213},
                {ZYDWJ4_5Activity.class, 214},
                {ZYDWJ5_6Activity.class, 41},
                {ZYDWJ6_7Activity.class, 215}
        });
    }

    /**
     * ZYDWJ6_7 gives each step 20 s, less than trying its options in turn may take: there one wrong
     * choice, then each target's choice, read from the game's state, is reached by D-pad and taken.
     */
    @Test
    @Override
    public void isPlayedByDpadToItsScore() {
        if (screen != ZYDWJ6_7Activity.class) {
            super.isPlayedByDpadToItsScore();
            return;
        }
        Activity a = ChoicePlay.start(screen, seriesId);
        int answered = 0;
        // Plays up to twelve steps and ends early once a score is sent.
        for (int n = 0; n < 12 && !ChoicePlay.sent(); n++) {
            int before = ((BaseGameActivity) a).answerCount;
            // On the first step it clicks view 2 - k, which never equals the target's view 1 + k,
            // so exactly one wrong choice is made; later steps click 1 + k.
            ChoicePlay.choose(a, ChoicePlay.view(a, "zydwj2_3_xz" + (n == 0 ? 2 - target(a) : 1 + target(a))));
            AppTestSupport.waitFor(() -> ChoicePlay.sent() || ReflectionHelpers.<Boolean>getField(a, "focusReady"), 1500);
            // A step counts only when answerCount moved, so the total follows what the game
            // recorded.
            answered += ((BaseGameActivity) a).answerCount != before ? 1 : 0;
        }
        assertEquals(String.valueOf(answered), ChoicePlay.scoreSent(a, seriesId).get("totalAnswer"));
    }

    /** The slot (0..) that shows the current target: extraList[flag - 1] of the step, through the shuffled order. */
    private static int target(Activity a) {
        GameListResponse2 bean = ReflectionHelpers.getField(a, "gameBean");
        int step = ReflectionHelpers.getField(a, "step");
        int flag = ReflectionHelpers.getField(a, "flag");
        List<Integer> order = ReflectionHelpers.getField(a, "order");
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extras = bean.getData().getImagesList().get(step - 1).getExtraList();
        int k = 0;
        // Walks order until the shown extra has the target's id. For example, order [2, 0, 1] with
        // flag 1 gives k = 1, which is view zydwj2_3_xz2. If nothing matches, the loop runs past
        // the end of order and get throws.
        while (extras.get(order.get(k)).getId() != extras.get(flag - 1).getId()) {
            k++;
        }
        return k;
    }
}
