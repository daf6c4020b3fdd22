package com.example.administrator.game.game_activity;

import android.app.Activity;

import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

public class ZMZTest extends OptionPlay {

    public ZMZTest(Class<? extends Activity> screen, int seriesId) {
        super(screen, seriesId);
    }

    /**
     * One run per row, named by its screen class; each series id belongs to its screen.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {ZMZ4_5Activity.class, 172},
                {ZMZ6_7Activity.class, 173}
        });
    }
}
