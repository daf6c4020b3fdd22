/*
 * Supplies OptionPlay with five YQLJH activities and their numbers; each row of variants() goes to
 * the constructor, so OptionPlay's tests run once per activity, each run named after its class
 * through {0}.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class YQLJHTest extends OptionPlay {

    public YQLJHTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {YQLJH2_3Activity.class, 159},
                {YQLJH3_4Activity.class, 160},
                {YQLJH4_5Activity.class, 190},
                {YQLJH5_6Activity.class, 52},
                {YQLJH6_7Activity.class, 191}
        });
    }
}
