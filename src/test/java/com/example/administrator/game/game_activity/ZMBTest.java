/*
 * Feeds OptionPlay's shared tests five ZMB activities, each with its own number; the 95 beside
 * ZMB2_3Activity is the same series ZMBTimerTest opens, and {0} names each run after the class.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class ZMBTest extends OptionPlay {

    public ZMBTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZMB2_3Activity.class, 95},
                {ZMB3_4Activity.class, 96},
                {ZMB4_5Activity.class, 97},
                {ZMB5_6Activity.class, 98},
                {ZMB6_7Activity.class, 29}
        });
    }
}
