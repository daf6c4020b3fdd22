/*
 * Runs one parameterized test per timer game, each instance holding a screen class, its series id
 * and how many OK presses start it. The game is started with ChoicePlay.start and idled 100 s,
 * after which it must have sent an upload with no score. One more OK then has to request the game
 * url exactly once while the screen stays open.
 */
package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.Collection;
import java.util.concurrent.TimeUnit;

/**
 * The timer families XZCPG to ZYDWJ (ZMB: ZMBTimerTest): one variant each is started and left
 * alone; the timer's end sends the game without a score (finishGame(0)) and OK then loads the
 * game again (the code's restart) instead of closing the screen.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class TimerEndXZtoZTest {
    private final Class<? extends Activity> screen;
    private final int seriesId;
    /**
     * Either 1 or 2; only XZCPG2_3 uses 2.
     */
    private final int startKeys;

    public TimerEndXZtoZTest(Class<? extends Activity> screen, int seriesId, int startKeys) {
        this.screen = screen;
        this.seriesId = seriesId;
        this.startKeys = startKeys;
    }

    /**
     * The {0} pattern labels each run with its screen class.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> variants() {
        return Arrays.asList(new Object[][]{
                {XZCPG2_3Activity.class, 148, 2},
                {YLDTZ3_4Activity.class, 125, 1},
                {YQLJH6_7Activity.class, 191, 1},
                {YSTY4_5Activity.class, 93, 1},
                {ZBLS6_7Activity.class, 201, 1},
                {ZBT5_6Activity.class, 8, 1},
                {ZMZ4_5Activity.class, 172, 1},
                {ZSG6_7Activity.class, 108, 1},
                {ZYDWJ2_3Activity.class, 212, 1}
        });
    }

    @Test
    public void timerEndSendsNoScoreAndOkPlaysAgain() {
        Activity a = ChoicePlay.start(screen, seriesId);
        // Only a start count of 2 adds one OK here, beyond what ChoicePlay.start does.
        if (startKeys == 2) {
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        }
        // 100 s is relied on to pass every listed game's timer before the upload is looked for.
        ShadowLooper.idleMainLooper(100, TimeUnit.SECONDS);
        assertTrue(AppTestSupport.waitFor(ChoicePlay::sent, 3000));
        assertNull(AppTestSupport.received(OptionPlay.UPLOAD).get(0).get("score"));

        // Counted after the fail, so only the reload from the next OK is measured.
        int asked = AppTestSupport.received("gameSeriesGetGameUrl").size();
        AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(AppTestSupport.waitFor(() -> AppTestSupport.received("gameSeriesGetGameUrl").size() == asked + 1, 2000));
        assertFalse(a.isFinishing());
    }
}
