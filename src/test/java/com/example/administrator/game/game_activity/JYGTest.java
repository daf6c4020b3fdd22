/*
 * Checks that JYG games survive OK presses made before their game data has arrived. The server's
 * gameSeriesGetGameUrl handler is swapped for one that blocks on a latch. The activity is built
 * and pressed twice while the answer is held back. The latch is then released, pending HTTP is let
 * through, and the game must still play to a score. A finally block always restores the plain
 * handler, series, for the tests that follow.
 */
package com.example.administrator.game.game_activity;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.example.administrator.game.AppTestSupport;
import com.example.standin.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class JYGTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(JYG3_4Activity.class, 146);
        GamePlay.playsToTheEnd(JYG5_6Activity.class, 61);
        GamePlay.playsToTheEnd(JYG6_7Activity.class, 147);
    }

    @Test
    public void okWhileTheGameLoadsThenPlaysToTheScore() {
        okTwiceWhileLoading(JYG3_4Activity.class, 146);
        okTwiceWhileLoading(JYG5_6Activity.class, 61);
        okTwiceWhileLoading(JYG6_7Activity.class, 147);
    }

    /** Two OKs while the game data is still on its way, then the game is played to its score. */
    private static void okTwiceWhileLoading(Class<? extends Activity> game, int seriesId) {
        AppTestSupport.startServer();
        CountDownLatch answer = new CountDownLatch(1);
        // The handler runs on the server's thread and blocks there until the latch opens, or for
        // 10 s at most, so the game data is held back while the OKs are pressed.
        StandInServer.handle("gameSeriesGetGameUrl", p -> {
            try {
                answer.await(10, TimeUnit.SECONDS);
            } catch (InterruptedException e) {
                // Restores the interrupt flag, and the series answer is still returned.
                Thread.currentThread().interrupt();
            }
            return series(p);
        });
        try {
            Bundle bundle = new Bundle();
            bundle.putInt("id", seriesId);
            bundle.putString("type", "");
            // The activity is built here rather than through GamePlay.open, so setup returns while
            // the series answer is still held back.
            Activity a = Robolectric.buildActivity(game,
                    new Intent(RuntimeEnvironment.getApplication(), game).putExtra("bundle", bundle)).setup().get();
            GamePlay.key(a, KEYCODE_DPAD_CENTER);
            GamePlay.key(a, KEYCODE_DPAD_CENTER);
            // Releasing the latch lets the held answer go out; httpDone and the 1.5 s wait let it
            // reach the activity before play starts.
            answer.countDown();
            AppTestSupport.httpDone();
            AppTestSupport.waitFor(() -> false, 1500);
            assertNotNull(game.getSimpleName() + " sent no score", GamePlay.play(a, 60));
        } finally {
            // This runs even when an assertion failed, so no server thread is left waiting on the
            // latch, and later tests get the unblocked handler.
            answer.countDown();
            StandInServer.handle("gameSeriesGetGameUrl", JYGTest::series);
        }
    }

    /** The stand-in's own answer to gameSeriesGetGameUrl. */
    private static Object series(Map<String, String> p) {
        JsonObject game = StandInServer.data().game(Integer.parseInt(p.get("id")));
        // An unknown series id gets a 404 answer; a known one gets its game JSON wrapped by
        // StandInServer.ok.
        return game == null ? StandInServer.answer(404, "no game series " + p.get("id"), null) : StandInServer.ok(game);
    }
}
