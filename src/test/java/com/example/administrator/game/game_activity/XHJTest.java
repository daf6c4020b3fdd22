package com.example.administrator.game.game_activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.example.administrator.game.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public class XHJTest {

    @Test
    public void everyAgePlaysToTheEndAndSendsTheScore() {
        G1112Play.playAll(new Class<?>[]{XHJ2_3Activity.class, XHJ3_4Activity.class, XHJ4_5Activity.class, XHJ5_6Activity1.class, XHJ6_7Activity.class},
                new int[]{138, 138, 139, 53, 140}, 80, 1100L);
    }

    /** XHJ5_6Activity: no navigator type opens it (MainActivity's grid does), so the am-start intent. */
    @Test
    public void xhj56FromTheGridPlaysToTheEndAndSendsTheScore() {
        AppTestSupport.startServer();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 139);
        bundle.putString("type", "");
        Bundle extras = new Bundle();
        extras.putBundle("bundle", bundle);
        Activity a = AppTestSupport.open(XHJ5_6Activity.class, extras);
        AppTestSupport.waitFor(() -> G1112Play.focus(a) != null && !AppTestSupport.received("gameSeriesGetGameUrl").isEmpty(), 3000);
        AppTestSupport.waitFor(() -> false, 300);
        assertNotNull(G1112Play.play(a, 80, 1100L));
        assertTrue(AppTestSupport.closesOnOk(a));
    }
}
