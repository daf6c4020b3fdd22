/*
 * Runs OptionPlay's shared tests on one activity, YQLXQ5_6Activity, paired with 63; variants()
 * supplies the row and {0} names the run after the class.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class YQLXQTest extends OptionPlay {

    public YQLXQTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {YQLXQ5_6Activity.class, 63}
        });
    }
}
