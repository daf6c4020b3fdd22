package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class YSTYTest {
    private final Class<? extends android.app.Activity> screen;
    private final int seriesId;

    public YSTYTest(Class<? extends android.app.Activity> screen, int seriesId) {
        this.screen = screen;
        this.seriesId = seriesId;
    }

    /** Each variant with the series (template) id GameNavigator opens it by. */
    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
            {YSTY2_3Activity.class, 91},
            {YSTY3_4Activity.class, 92},
            {YSTY5_6Activity.class, 94},
            {YSTY6_7Activity.class, 11}
        });
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        OptionPlay.playToScore(screen, seriesId);
    }
}
