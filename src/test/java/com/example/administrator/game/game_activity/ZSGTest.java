package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class ZSGTest extends OptionPlay {

    public ZSGTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZSG2_3Activity.class, 105},
                {ZSG3_4Activity.class, 106},
                {ZSG4_5Activity.class, 107}
        });
    }
}
