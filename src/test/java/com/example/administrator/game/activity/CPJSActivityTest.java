/*
 * Checks that the right and left D-pad keys swap which of the two intro pictures on CPJSActivity
 * has a loaded bitmap, while the background picture stays loaded.
 */
package com.example.administrator.game.activity;

import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.example.administrator.game.mitv.R;
import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class CPJSActivityTest {

    /**
     * A picture counts as shown only when its drawable is a BitmapDrawable that holds a bitmap, so
     * placeholders and cleared views do not count.
     */
    private static boolean shown(ImageView v) {
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap() != null;
    }

    private static void press(CPJSActivity a, int key) {
        // Calls onKeyDown directly, so the key reaches the activity whatever view holds focus.
        a.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key));
    }

    @Test
    public void rightAndLeftTurnBetweenTheTwoIntroPictures() throws Exception {
        AppTestSupport.startServer();
        CPJSActivity a = Robolectric.buildActivity(CPJSActivity.class).setup().get();
        ImageView left = a.findViewById(R.id.cpjs_left);
        ImageView right = a.findViewById(R.id.cpjs_right);
        // Pictures load asynchronously, so the test waits up to ten seconds for the first one and
        // the background.
        assertTrue(waitFor(() -> shown(right) && shown(a.findViewById(R.id.cpjs_bj)), 10000));
        assertFalse(shown(left));
        press(a, KeyEvent.KEYCODE_DPAD_RIGHT);
        // The picture being left is cleared at once, with no wait, while the new one arrives
        // later.
        assertFalse(shown(right));
        assertTrue(waitFor(() -> shown(left), 10000));
        press(a, KeyEvent.KEYCODE_DPAD_LEFT);
        assertFalse(shown(left));
        assertTrue(waitFor(() -> shown(right), 10000));
    }
}
