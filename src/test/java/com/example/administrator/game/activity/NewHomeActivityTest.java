package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;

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

    static String started(NewHomeActivity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        return next[0].getComponent().getClassName();
    }

    @Test
    public void theWebHomesBridgeStartsItsScreens() {
        AppTestSupport.startServer();
        MyApplication.userId = "";
        MyApplication.channelCode = StandInServer.base() + "/page/newHome.html";
        SpUtils.put("user", "isOne", "1");
        NewHomeActivity web = open(NewHomeActivity.class, null);
        WebView view = web.findViewById(R.id.webview);
        assertEquals(MyApplication.channelCode, shadowOf(view).getLastLoadedUrl());
        web.goToDaKa();
        assertEquals(DaKaActivity.class.getName(), started(web));
        web.goToGame(1, 1);
        assertEquals(ZDX5_6Activity.class.getName(), started(web));
        web.goToMZYL(3);
        assertEquals(MZYLActivity.class.getName(), started(web));
        web.goToOrder();
        assertEquals(LoginActivity.class.getName(), started(web));
        MyApplication.userId = "user-web";
        web.goToOrder();
        assertEquals(DingGouActivity.class.getName(), started(web));
        web.getUser_2();
        assertEquals("javascript:test('user-web')", shadowOf(view).getLastLoadedUrl());
        MyApplication.userId = "";
        press(web, KeyEvent.KEYCODE_BACK);
        assertEquals(HomeActivity.class.getName(), started(web));
        assertTrue(web.isFinishing());
    }
}
