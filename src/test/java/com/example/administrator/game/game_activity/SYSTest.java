package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class SYSTest {

    @Test
    public void everyAgePicksTheDigitsToTheEndAndSendsTheScore() {
        Class<?>[] games = {SYS2_3Activity.class, SYS3_4Activity.class, SYS4_5Activity.class, SYS5_6Activity.class, SYS6_7Activity.class};
        int[] types = {153, 186, 187, 64, 189};
        for (int g = 0; g < games.length; g++) {
            Activity a = G1112Play.open((Class<? extends Activity>) games[g], types[g]);
            Map<String, String> score = G1112Play.play(a, 80, 2600);
            assertNotNull(games[g].getSimpleName(), score);
            assertEquals(String.valueOf(types[g]), score.get("gameId"));
            assertTrue(Integer.parseInt(score.get("totalAnswer")) >= 5);
            AppTestSupport.press(a, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(a.isFinishing());
        }
    }
}
