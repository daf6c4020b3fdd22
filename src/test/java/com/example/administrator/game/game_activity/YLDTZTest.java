/*
 * Supplies OptionPlay with five YLDTZ activities and their numbers; each row of variants() goes to
 * the constructor, so OptionPlay's tests run once per activity, each run named after its class
 * through {0}.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class YLDTZTest extends OptionPlay {

    public YLDTZTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {YLDTZ2_3Activity.class, 124},
                {YLDTZ3_4Activity.class, 125},
                {YLDTZ4_5Activity.class, 126},
                {YLDTZ5_6Activity.class, 31},
                {YLDTZ6_7Activity.class, 127}
        });
    }
}
