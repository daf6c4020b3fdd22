package com.example.administrator.game.game_activity;

import android.app.Activity;
import android.view.View;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static android.view.KeyEvent.KEYCODE_DPAD_CENTER;
import static android.view.KeyEvent.KEYCODE_DPAD_LEFT;
import static android.view.KeyEvent.KEYCODE_DPAD_RIGHT;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SDSBTest {
    @Test
    public void playsByDpadToTheScore() {
        GamePlay.playsToTheEnd(SDSB3_4Activity.class, 178);
        GamePlay.playsToTheEnd(SDSB2_3Activity.class, 177);
        GamePlay.playsToTheEnd(SDSB4_5Activity.class, 179);
        GamePlay.playsToTheEnd(SDSB5_6Activity.class, 38);
        GamePlay.playsToTheEnd(SDSB6_7Activity.class, 180);
    }

    /**
     * Each step OK on the place of the extra the step shows (extra k sits at place k): full score.
     * The game is opened again while its shuffled order only swaps pairs, the one order where
     * reading a place through the order gives the same answer.
     */
    @Test
    public void sdsb45TakesThePlaceOfTheShownExtra() {
        Activity a = GamePlay.open(SDSB4_5Activity.class, 179);
        for (int tries = 0; tries < 10 && swapsOnly(ReflectionHelpers.getField(a, "list")); tries++) {
            a.finish();
            a = GamePlay.open(SDSB4_5Activity.class, 179);
        }
        GamePlay.key(a, KEYCODE_DPAD_CENTER);
        List<String> ids = Arrays.asList("sdsb2_3_xz1", "sdsb2_3_xz2", "sdsb2_3_xz3", "sdsb2_3_xz4");
        for (int s = 0; s < 4; s++) {
            List<Integer> order = ReflectionHelpers.getField(a, "list");
            int place = order.get(ReflectionHelpers.<Integer>getField(a, "step") - 1);
            for (int n = 0; n < 4; n++) {
                View f = a.getWindow().getDecorView().findFocus();
                int at = ids.indexOf(f.getResources().getResourceEntryName(f.getId()));
                if (at == place) {
                    break;
                }
                GamePlay.key(a, at < place ? KEYCODE_DPAD_RIGHT : KEYCODE_DPAD_LEFT);
            }
            GamePlay.key(a, KEYCODE_DPAD_CENTER);
            AppTestSupport.waitFor(() -> false, 1200);
        }
        AppTestSupport.httpDone();
        List<Map<String, String>> up = AppTestSupport.received(GamePlay.LOG);
        assertEquals(1, up.size());
        assertEquals("100", up.get(0).get("score"));
        assertEquals("4", up.get(0).get("totalAnswer"));
    }

    private static boolean swapsOnly(List<Integer> order) {
        for (int i = 0; i < order.size(); i++) {
            if (order.get(order.get(i)) != i) {
                return false;
            }
        }
        return true;
    }
}
