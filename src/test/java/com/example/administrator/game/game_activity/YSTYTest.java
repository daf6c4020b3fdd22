/*
 * Supplies OptionPlay with five YSTY activities and their numbers; each row of variants() goes to
 * the constructor, so OptionPlay's tests run once per activity, named after its class.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class YSTYTest extends OptionPlay {

    public YSTYTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {YSTY2_3Activity.class, 91},
                {YSTY3_4Activity.class, 92},
                {YSTY4_5Activity.class, 93},
                {YSTY5_6Activity.class, 94},
                {YSTY6_7Activity.class, 11}
        });
    }
}
