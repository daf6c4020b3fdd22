/*
 * Plays every LHPT age variant by steering the falling picture across the columns with left and
 * right. For each drop the test waits until the picture shows and pins it to column 1 with lefts.
 * It then moves right into the column for that turn and waits until the picture is gone. The loop
 * stops at the first upload, or after the given number of drops, and GridPlay.ends judges what was
 * sent.
 */
package com.example.administrator.game.game_activity;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;

import android.app.Activity;
import android.view.View;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LHPTTest {
    /**
     * 4_5 and 5_6 keep an item until it is caught, so steered with each drop it needs at most one
     * round of the columns (steered on a fixed 5 s beat instead, their 5.5 s and 6.5 s drops drift
     * against it and an item could be missed past the last try).
     */
    @Test
    public void landsEachDropInTheNextColumnUntilAllAreIn() {
        // The arguments are series id, number of columns and a cap on the drops played.
        landsAll(LHPT2_3Activity.class, 46, 4, 20);
        landsAll(LHPT3_4Activity.class, 47, 4, 20);
        landsAll(LHPT4_5Activity.class, 48, 4, 20);
        landsAll(LHPT5_6Activity.class, 49, 2, 12);
        landsAll(LHPT6_7Activity.class, 37, 3, 40);
    }

    /** While each drop falls, the picture is steered to column 1, 2, ..., columns, 1, ... in turn. */
    private static void landsAll(Class<? extends Activity> cls, int id, int columns, int drops) {
        Activity a = GamePlay.open(cls, id);
        // The same view id is looked up in every variant's layout.
        View drop = a.findViewById(R.id.lhpt2_3_lh_pic);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        // The loop ends early as soon as an upload is recorded.
        for (int i = 0; i < drops && up.isEmpty(); i++) {
            // Steering only starts once the item is visible, and waits up to 5 s for it.
            AppTestSupport.waitFor(() -> drop.getVisibility() == View.VISIBLE, 5000);
            // columns - 1 lefts put the picture in column 1 from any start. Then i % columns
            // rights pick the column; for example, with 4 columns, drop i = 6 gets 2 rights and
            // lands in column 3.
            for (int k = 1; k < columns; k++) GamePlay.key(a, KEYCODE_DPAD_LEFT);
            for (int k = 0; k < i % columns; k++) GamePlay.key(a, KEYCODE_DPAD_RIGHT);
            // Waits until the picture has gone, caught or missed, before the next drop is steered.
            AppTestSupport.waitFor(() -> drop.getVisibility() != View.VISIBLE, 5000);
            AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 1500);
            up = AppTestSupport.received(GamePlay.LOG);
        }
        // The last drop's upload can come later than the 1.5 s checked in the loop, so a final 4 s
        // wait is made.
        AppTestSupport.waitFor(() -> !AppTestSupport.received(GamePlay.LOG).isEmpty(), 4000);
        up = AppTestSupport.received(GamePlay.LOG);
        GridPlay.ends(a, id, up.isEmpty() ? null : up.get(0));
    }
}
