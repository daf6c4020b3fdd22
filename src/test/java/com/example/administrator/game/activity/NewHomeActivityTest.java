package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.game_activity.ZDX5_6Activity;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.SpUtils;
import com.example.standin.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

    /**
     * Returns the class name of the next started screen, polling up to 5 s; if nothing starts, the
     * dereference throws.
     */
    static String started(NewHomeActivity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        return next[0].getComponent().getClassName();
    }

    static NewHomeActivity web(Bundle extras) {
        AppTestSupport.startServer();
        MyApplication.userId = "";
        // The WebView loads whatever channelCode holds, so it must be set before the activity
        // opens.
        MyApplication.channelCode = StandInServer.base() + "/page/newHome.html";
        SpUtils.put("user", "isOne", "1");
        return open(NewHomeActivity.class, extras);
    }

    @Test
    public void theWebHomesBridgeStartsItsScreens() {
        NewHomeActivity web = web(null);
        WebView view = web.findViewById(R.id.webview);
        assertEquals(MyApplication.channelCode, shadowOf(view).getLastLoadedUrl());
        web.goToDaKa();
        assertEquals(DaKaActivity.class.getName(), started(web));
        web.goToGame(1, 1);
        assertEquals(ZDX5_6Activity.class.getName(), started(web));
        web.goToMZYL(3);
        assertEquals(MZYLActivity.class.getName(), started(web));
        // The order screen is behind the login gate: logged out it opens login, and with a user id
        // it opens the order screen.
        web.goToOrder();
        assertEquals(LoginActivity.class.getName(), started(web));
        MyApplication.userId = "user-web";
        web.goToOrder();
        assertEquals(DingGouActivity.class.getName(), started(web));
        // getUser_2 hands the user id to the page by loading a javascript: URL that calls test
        // with it.
        web.getUser_2();
        assertEquals("javascript:test('user-web')", shadowOf(view).getLastLoadedUrl());
        MyApplication.userId = "";
        // Back leaves for the native home and finishes this screen.
        press(web, KeyEvent.KEYCODE_BACK);
        assertEquals(HomeActivity.class.getName(), started(web));
        assertTrue(web.isFinishing());
    }

    @Test
    public void goToGameWithATypeHandsThatTypeToTheGame() {
        NewHomeActivity web = web(null);
        // The optional third argument arrives as the "type" string in the game's nested bundle.
        web.goToGame(1, 1, "mzyl");
        assertTrue(waitFor(() -> shadowOf(web).peekNextStartedActivity() != null, 5000));
        assertEquals("mzyl", shadowOf(web).getNextStartedActivity().getBundleExtra("bundle").getString("type"));
    }

    @Test
    public void tilesGrowOnFocusOpenTheWeekBehindTheLoginGateAndXz6GoesHome() {
        // The id passed here is sent to the server as "1" when the week tiles are requested.
        Bundle home = new Bundle();
        home.putInt("id", 1);
        Bundle extras = new Bundle();
        extras.putBundle("bundle", home);
        NewHomeActivity web = web(extras);
        View xz1 = web.findViewById(R.id.xz1), xz5 = web.findViewById(R.id.xz5), xz6 = web.findViewById(R.id.xz6);
        xz1.requestFocus();
        // A focused xz1 scales to 1.5, xz6 to 1.2, and a tile that loses focus returns to 1.
        assertTrue(waitFor(() -> xz1.getScaleX() == 1.5f, 1000));
        xz6.requestFocus();
        assertTrue(waitFor(() -> xz6.getScaleX() == 1.2f && xz1.getScaleX() == 1f, 1000));
        // Logged out, a week tile opens login instead of the week screen.
        xz5.performClick();
        assertEquals(LoginActivity.class.getName(), started(web));
        // the week tiles come from the web home's data of the id HomeActivity hands on
        assertTrue(waitFor(() -> ((ImageView) xz5).getDrawable() != null, 5000));
        assertEquals("1", received("gameIndexFindNewHomeUrl").get(0).get("id"));
        MyApplication.userId = "user-web";
        xz5.performClick();
        Intent week = shadowOf(web).getNextStartedActivity();
        assertEquals(MZYLActivity.class.getName(), week.getComponent().getClassName());
        // Logged in, tile xz5 opens the week screen with id 5.
        assertEquals(5, week.getBundleExtra("bundle").getInt("id"));
        MyApplication.userId = "";
        xz6.performClick();
        assertEquals(HomeActivity.class.getName(), started(web));
        assertTrue(web.isFinishing());
    }
}
