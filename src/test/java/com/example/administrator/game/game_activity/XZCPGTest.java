/*
 * Plays each XZCPG age screen by D-pad alone, with view frames paused. Each round counts the
 * visible pictures to learn how many catches are asked and presses start. It then moves the basket
 * under each falling picture's column until the catch counter shows the asked number, and answers
 * with OK. Rounds repeat until a result is sent or eight rounds have run, and the upload's
 * totalAnswer must equal the number of answering OKs.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.Arrays;
import java.util.Collection;

/**
 * XZCPG: each round asks for as many catches as it shows pictures (xzcpg_2_3_pic1-6); start, move
 * the basket (left/right) under each falling picture until the count is caught, then OK (the
 * answer: the upload counts these OKs, not the start presses).
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class XZCPGTest {
    /** The basket step (-4..4) under the pictures xzcpg2_3_img<n> and img1<n>, by n. */
    private static final String COLUMNS = "987612345";
    private final Class<? extends Activity> screen;
    private final int seriesId;

    public XZCPGTest(Class<? extends Activity> screen, int seriesId) {
        this.screen = screen;
        this.seriesId = seriesId;
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {XZCPG2_3Activity.class, 148},
                {XZCPG3_4Activity.class, 184},
                {XZCPG4_5Activity.class, 185},
                {XZCPG5_6Activity.class, 39},
                {XZCPG6_7Activity.class, 149}
        });
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        // Frames only as the test's time passes: a running fall would let each idle run to the end.
        ShadowChoreographer.setPaused(true);
        Activity a = ChoicePlay.start(screen, seriesId);
        View start = ChoicePlay.view(a, "xzcpg_2_3_srart");
        TextView caught = (TextView) ChoicePlay.view(a, "xzcpg2_3_num");
        // Basket position from -4 to 4. It carries over between rounds, so the basket is assumed
        // to stay where the last round left it.
        int level = 0;
        int answers = 0;
        for (int round = 0; round < 8 && !ChoicePlay.sent(); round++) {
            int asked = 0;
            for (int i = 1; i <= 6; i++) {
                View pic = ChoicePlay.view(a, "xzcpg_2_3_pic" + i);
                // A missing picture view counts as not asked.
                asked += pic != null && pic.getVisibility() == View.VISIBLE ? 1 : 0;
            }
            ChoicePlay.choose(a, start);
            for (int n = 0; n < 40 && !caught.getText().toString().equals(String.valueOf(asked)); n++) {
                View falling = falling(a);
                // The column comes from the picture's last digit as its index in COLUMNS minus 4:
                // '9' gives -4, '1' gives 0, and img12's '2' gives 1.
                int to = COLUMNS.indexOf(lastDigit(a, falling)) - 4;
                // Presses left or right once per column step and updates level with each press.
                for (; level != to; level += to > level ? 1 : -1) {
                    AppTestSupport.press(a, to > level ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT);
                }
                // Waits until a different picture is falling, for at most 3200 ms.
                AppTestSupport.waitFor(() -> falling(a) != falling, 3200);
            }
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            answers++;
            // Either the result is sent, which ends the rounds, or the next round comes up.
            AppTestSupport.waitFor(ChoicePlay::sent, 1300);
        }
        assertEquals(String.valueOf(answers), ChoicePlay.scoreSent(a, seriesId).get("totalAnswer"));
    }

    private static char lastDigit(Activity a, View v) {
        // Resource entry name of the view, such as xzcpg2_3_img12, whose last character picks the
        // column.
        String name = a.getResources().getResourceEntryName(v.getId());
        return name.charAt(name.length() - 1);
    }

    /** The picture that is falling now (the one running a move). */
    private static View falling(Activity a) {
        for (int n = 1; n <= 19; n++) {
            View v = ChoicePlay.view(a, "xzcpg2_3_img" + n);
            // Only a running TranslateAnimation marks the falling picture; null is returned when
            // no picture has one.
            if (v != null && v.getAnimation() instanceof TranslateAnimation) {
                return v;
            }
        }
        return null;
    }
}
