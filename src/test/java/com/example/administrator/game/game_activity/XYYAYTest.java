/*
 * Supplies OptionPlay with five XYYAY activities and their numbers; each row of variants() goes to
 * the constructor, so OptionPlay's tests run once per activity, each run named after its class
 * through {0}.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class XYYAYTest extends OptionPlay {

    public XYYAYTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {XYYAY2_3Activity.class, 120},
                {XYYAY3_4Activity.class, 121},
                {XYYAY4_5Activity.class, 122},
                {XYYAY5_6Activity.class, 123},
                {XYYAY6_7Activity.class, 28}
        });
    }
}
