package com.example.administrator.game.game_activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;

import java.util.Arrays;
import java.util.Collection;

@RunWith(ParameterizedRobolectricTestRunner.class)
public class YQLJHTest {
    private final Class<? extends android.app.Activity> screen;
    private final int seriesId;

    public YQLJHTest(Class<? extends android.app.Activity> screen, int seriesId) {
        this.screen = screen;
        this.seriesId = seriesId;
    }

    /** Each variant with the series (template) id GameNavigator opens it by. */
    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
            {YQLJH2_3Activity.class, 159},
            {YQLJH3_4Activity.class, 160},
            {YQLJH4_5Activity.class, 190},
            {YQLJH5_6Activity.class, 52},
            {YQLJH6_7Activity.class, 191}
        });
    }

    @Test
    public void isPlayedByDpadToItsScore() {
        OptionPlay.playToScore(screen, seriesId);
    }
}
