package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class ZYDWJTest extends OptionPlay {

    public ZYDWJTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZYDWJ2_3Activity.class, 212},
                {ZYDWJ3_4Activity.class, 213},
                {ZYDWJ4_5Activity.class, 214},
                {ZYDWJ5_6Activity.class, 41},
                {ZYDWJ6_7Activity.class, 215}
        });
    }
}
