package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.view.View;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_DOWN;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static android.view.KeyEvent.KEYCODE_DPAD_UP;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MGXBTest {
    @Test
    public void playsByDpadToTheScore() {
        // 2_3 is played by the shared D-pad play; the later variants need playRows.
        GamePlay.playsToTheEnd(MGXB2_3Activity.class, 83);
    }

    /**
     * 3_4 to 6_7: each part focuses its own row of options. First an OK on another part's option
     * (right, down or up from the last row, and back), which leaves the game taking answers; then
     * OK on the focused option; when the part's marker does not start moving (wrong), one step
     * right after the error second; when it moves, wait for the next part's row.
     */
    @Test
    public void answersEachPartInItsOwnRow() {
        playRows(MGXB3_4Activity.class, 84);
        playRows(MGXB4_5Activity.class, 85);
        playRows(MGXB5_6Activity.class, 12);
        playRows(MGXB6_7Activity.class, 86);
    }

    private static void playRows(Class<? extends Activity> game, int id) {
        Activity a = GamePlay.open(game, id);
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        // own is the option focused first; the detour must end back on it, as asserted below.
        View own = a.getWindow().getDecorView().findFocus();
        GamePlay.key(a, KEYCODE_DPAD_RIGHT);
        View row = a.getWindow().getDecorView().findFocus();
        // When DOWN leaves the focus on row, nothing lies below it, so UP is used instead and DOWN
        // later returns.
        GamePlay.key(a, KEYCODE_DPAD_DOWN);
        int back = KEYCODE_DPAD_UP;
        if (a.getWindow().getDecorView().findFocus() == row) {
            GamePlay.key(a, back);
            back = KEYCODE_DPAD_DOWN;
        }
        // The detour must land on another part's option, or the OK below would test nothing.
        assertNotEquals(part(row), part(a.getWindow().getDecorView().findFocus()));
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        GamePlay.key(a, back);
        GamePlay.key(a, KEYCODE_DPAD_LEFT);
        assertSame(own, a.getWindow().getDecorView().findFocus());
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        for (int n = 0; n < 20 && up.isEmpty(); n++) {
            View option = a.getWindow().getDecorView().findFocus();
            // part gives a char '1' to '3'; subtracting '1' gives index 0 to 2 into MARKERS.
            View marker = a.findViewById(MARKERS[part(option) - '1']);
            GamePlay.key(a, KEYCODE_DPAD_CENTER);
            // No animation on the part's marker right after OK is read as a wrong answer.
            if (marker.getAnimation() == null) {
                // A never-true condition makes waitFor a plain 1.1 s wait for the error second.
                AppTestSupport.waitFor(() -> false, 1100);
                GamePlay.key(a, KEYCODE_DPAD_RIGHT);
            } else {
                // Waits up to 30 s for the focus to leave this option (the next part's row) or for
                // the upload.
                AppTestSupport.waitFor(() -> a.getWindow().getDecorView().findFocus() != option
                        || !AppTestSupport.received(GamePlay.LOG).isEmpty(), 30000);
            }
            up = AppTestSupport.received(GamePlay.LOG);
        }
        assertEquals(game.getSimpleName(), 1, up.size());
        assertEquals(String.valueOf(id), up.get(0).get("gameId"));
        int score = Integer.parseInt(up.get(0).get("score"));
        assertTrue(score >= 60 && score <= 100);
        // At least three answers: one for each of the three parts in MARKERS.
        assertTrue(Integer.parseInt(up.get(0).get("totalAnswer")) >= 3);
        assertTrue(AppTestSupport.closesOnOk(a));
    }

    /** The part of an option: the digit after mgxb_2_3_pic in its id name. */
    private static char part(View option) {
        // For example, mgxb_2_3_pic21 gives '2'. An id name no longer than the prefix makes charAt
        // throw.
        return option.getResources().getResourceEntryName(option.getId()).charAt("mgxb_2_3_pic".length());
    }

    /** The picture each part moves along its path after the right answer (part 1, 2, 3). */
    private static final int[] MARKERS = {R.id.mgxb_2_3_pic1, R.id.mgxb_2_3_pic21, R.id.mgxb_2_3_pic31};
}
