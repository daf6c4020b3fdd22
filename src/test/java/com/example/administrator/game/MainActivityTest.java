/*
 * Checks that the all-games grid starts the right screen, driven both by touch and by the remote's
 * OK key. The first test clicks a tile and follows the intent into GameWebViewActivity. It then
 * checks that the WebView loaded that address and that the page the test server serves there names
 * the series. The other two tests go through okOn, which needs the server running and the grid
 * open before a view can take focus.
 */
package com.example.administrator.game;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.administrator.game.activity.GameWebViewActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.game_activity.SZJJ5_6Activity;
import com.example.administrator.game.game_activity.ZDX5_6Activity;
import com.example.administrator.game.mitv.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.URL;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class MainActivityTest {

    /**
     * Returns the next intent the activity started, polling for up to 5 s; if none arrives in time
     * the array slot stays empty and null comes back.
     */
    static Intent started(MainActivity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    @Test
    public void aTileOpensItsSeriesAndAWebGameShowsItsAddress() throws Exception {
        AppTestSupport.startServer();
        MainActivity main = open(MainActivity.class, null);
        RecyclerView rv = main.findViewById(R.id.main_rv);
        // Position 56 must be bound before it can be clicked, so the test waits for its view
        // holder rather than assuming the first layout reached it.
        assertTrue(waitFor(() -> rv.findViewHolderForAdapterPosition(56) != null, 5000));
        assertEquals("series 13-6岁", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView).getText().toString());
        rv.findViewHolderForAdapterPosition(56).itemView.performClick();
        Intent web = started(main);
        assertEquals(GameWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The tile at adapter position 56 carries game 57, so the expected address is webGameUrl
        // followed by 57.
        assertEquals(ServerUrls.webGameUrl + 57, web.getStringExtra("url"));
        GameWebViewActivity game = Robolectric.buildActivity(GameWebViewActivity.class, web).setup().get();
        assertEquals(ServerUrls.webGameUrl + 57, shadowOf((WebView) game.findViewById(R.id.webview)).getLastLoadedUrl());
        // The "\A" delimiter makes Scanner return the whole stream as one token, so the check
        // looks at the full page body.
        assertTrue(new Scanner(new URL(ServerUrls.webGameUrl + 57).openStream(), "UTF-8").useDelimiter("\\A").next().contains("series 57"));
    }

    /** Opens the all-games grid, focuses the game view and presses OK; the screen it starts. */
    static Intent okOn(int gameView) {
        AppTestSupport.startServer();
        MainActivity main = open(MainActivity.class, null);
        // Focus must land on the game view; otherwise the OK key below would go to another view
        // and start a different screen.
        assertTrue(main.findViewById(gameView).requestFocus());
        press(main, KeyEvent.KEYCODE_DPAD_CENTER);
        return started(main);
    }

    @Test
    public void okOnAFocusedGameViewStartsItsScreen() {
        Intent game = okOn(R.id.zdx1);
        assertEquals(ZDX5_6Activity.class.getName(), game.getComponent().getClassName());
        // The intent carries the id inside a nested "bundle" extra, not as a top-level extra.
        assertEquals(2, game.getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void theSzjj56TileSendsItsOwnSeriesNotThe45Ones() {
        Intent game = okOn(R.id.szjj_5_6);
        assertEquals(SZJJ5_6Activity.class.getName(), game.getComponent().getClassName());
        assertEquals(99, game.getBundleExtra("bundle").getInt("id"));
    }
}
