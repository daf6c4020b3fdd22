package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class ZMZTest {
    private final Class<? extends android.app.Activity> screen;
    private final int seriesId;

    public ZMZTest(Class<? extends android.app.Activity> screen, int seriesId) {
        this.screen = screen;
        this.seriesId = seriesId;
    }

    /** Each variant with the series (template) id GameNavigator opens it by. */
    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
            {ZMZ4_5Activity.class, 172},
            {ZMZ6_7Activity.class, 173}
        });
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        OptionPlay.playToScore(screen, seriesId);
    }
}
