/*
 * Supplies OptionPlay with four ZCK activities and their numbers; each row of variants() goes to
 * the constructor, so OptionPlay's tests run once per activity, named after its class.
 */
package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class ZCKTest extends OptionPlay {

    public ZCKTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZCK2_3Activity.class, 216},
                {ZCK3_4Activity.class, 217},
                {ZCK4_5Activity.class, 218},
                {ZCK6_7Activity.class, 219}
        });
    }
}
