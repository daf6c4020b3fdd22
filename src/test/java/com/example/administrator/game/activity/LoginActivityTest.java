package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.LoginResponse;
import com.example.administrator.game.utile.SpUtils;
import com.example.standin.AccountStandIn;
import com.lzy.okgo.OkGo;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Each test starts the server and clears the user id, so no login carries over from an earlier
 * test.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        MyApplication.userId = "";
    }

    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    @Test
    public void qrLoginSetsTheUserAndSavesTheToken() {
        LoginActivity login = open(LoginActivity.class, null);
        ImageView qr = login.findViewById(R.id.login_pic);
        // The QR image is shown and the app has begun polling the scan status. Only then can a
        // scan be matched to a poll.
        assertTrue(waitFor(() -> qr.getDrawable() != null && !received("wechat/diffdev/status").isEmpty(), 5000));
        // the phone scans until the login is done: the server lists a poll before it opens the poll's session
        assertTrue(waitFor(() -> {
            AccountStandIn.scanPending();
            return login.isFinishing();
        }, 20000));
        assertTrue(MyApplication.userId.startsWith("user-openid-"));
        // The server names the user "Child <x>" and gives the id "user-<x>", so swapping the
        // prefix links the login request to the user that was set.
        assertEquals(MyApplication.userId, received("gameLoginUserLoginUrl").get(0).get("userName").replace("Child ", "user-"));
        assertNotEquals("", SpUtils.get("user", "token", ""));
    }

    @Test
    public void authWithoutCodeFails() {
        LoginActivity login = open(LoginActivity.class, null);
        // A cancelled auth with no code ends in a toast and leaves the user unset.
        login.onAuthFinish(OAuthErrCode.WechatAuth_Err_Cancel, null);
        assertEquals("授权失败", toast());
        assertEquals("", MyApplication.userId);
    }

    @Test
    public void tokenLoginSetsTheUserOrShowsTheMessage() {
        // An unknown token shows the server's message and sets no user.
        OkGo.<LoginResponse>get(ServerUrls.gameLoginUserLoginTokenUrl).params("accessToken", "unknown")
                .execute(new TokenCallback(LoginResponse.class));
        assertTrue(waitFor(() -> "登录已过期".equals(toast()), 5000));
        assertEquals("", MyApplication.userId);

        String[] token = new String[1];
        // A normal login with openId "o1" supplies a valid token for the second token login, which
        // sets "user-o1".
        OkGo.<LoginResponse>post(ServerUrls.gameLoginUserLoginUrl).params("openId", "o1")
                .execute(new com.example.administrator.game.utile.JsonCallback<LoginResponse>(LoginResponse.class) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<LoginResponse> response) {
                        token[0] = response.body().getData().getAccessToken();
                    }
                });
        assertTrue(waitFor(() -> token[0] != null, 5000));
        OkGo.<LoginResponse>get(ServerUrls.gameLoginUserLoginTokenUrl).params("accessToken", token[0])
                .execute(new TokenCallback(LoginResponse.class));
        assertTrue(waitFor(() -> "user-o1".equals(MyApplication.userId), 5000));
        // A successful token login saves a new token, not the one it was called with.
        assertNotEquals(token[0], SpUtils.get("user", "token", ""));
    }
}
