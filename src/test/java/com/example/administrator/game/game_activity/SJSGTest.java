package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SJSGTest {
    /**
     * OK leaves the rules, OK starts the fruit switcher; then OK whenever the switcher shows the
     * fruit the game wants (its order[step - 1]) and it takes input, until the game is finished.
     * A round the timer ends (flag lost) is reloaded by OK and played again, as the game does.
     * Every fruit is caught at the first OK, so the upload counts one answer a fruit.
     */
    private static void catchesEveryFruit(Class<? extends Activity> game, int seriesId, String order,
                                          String step, String shown, String gate, String lost, int fruits) {
        Activity a = GamePlay.open(game, seriesId);
        // Finished ends all tries; the lost flag, named per age, ends only the current try.
        BooleanSupplier finished = () -> ReflectionHelpers.<Boolean>getField(a, "finished");
        BooleanSupplier over = () -> finished.getAsBoolean() || ReflectionHelpers.<Boolean>getField(a, lost);
        // At most three tries; each later try first reloads the lost round with OK and gives it
        // 1500 ms.
        for (int tries = 0; tries < 3 && !finished.getAsBoolean(); tries++) {
            if (tries > 0) {
                GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
                AppTestSupport.waitFor(() -> false, 1500);
            }
            // One OK leaves the rules and the next starts the switcher.
            GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
            GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
            // At most 30 catches per try, also stopping as soon as the round is over.
            for (int n = 0; n < 30 && !over.getAsBoolean(); n++) {
                // step counts from 1, so order[step - 1] is the wanted fruit; over is checked
                // again so no OK lands on an ended round.
                if (AppTestSupport.waitFor(() -> over.getAsBoolean() || ReflectionHelpers.<Boolean>getField(a, gate)
                        && ReflectionHelpers.<List<Integer>>getField(a, order).get(ReflectionHelpers.<Integer>getField(a, step) - 1)
                        .equals(ReflectionHelpers.getField(a, shown)), 100000) && !over.getAsBoolean()) {
                    GamePlay.key(a, KeyEvent.KEYCODE_DPAD_CENTER);
                }
            }
        }
        // The last upload is the one checked, since a lost round sends its own fail first.
        assertTrue(AppTestSupport.waitFor(() -> last().containsKey("score"), 3000));
        Map<String, String> last = last();
        assertEquals(String.valueOf(seriesId), last.get("gameId"));
        assertEquals("100", last.get("score"));
        // One OK per fruit, so totalAnswer equals the fruit count only if no OK missed.
        assertEquals(String.valueOf(fruits), last.get("totalAnswer"));
        assertTrue(AppTestSupport.closesOnOk(a));
    }

    /**
     * An empty map when nothing is up yet, so containsKey reads false instead of failing on
     * get(-1).
     */
    private static Map<String, String> last() {
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        return up.isEmpty() ? java.util.Collections.emptyMap() : up.get(up.size() - 1);
    }

    @Test
    public void catchesTheWantedFruitsToTheScore() {
        // Field names differ by age, so each game gets its own set.
        catchesEveryFruit(SJSG4_5Activity.class, 170, "list", "setp", "po", "pendingPress", "restart", 5);
        catchesEveryFruit(SJSG5_6Activity.class, 5, "order", "step", "selectedIndex", "inputEnabled", "timeUp", 6);
        catchesEveryFruit(SJSG6_7Activity.class, 171, "shuffledOrder", "step", "position", "inputEnabled", "retry", 7);
    }
}
