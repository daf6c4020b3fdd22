/*
 * Logs the user in through a QR code that a phone scans, then registers the resulting profile with
 * the game server. onCreate starts requestAccessToken, whose two chained requests fetch an app
 * access token and an SDK ticket, sign them and call diffDevOAuth.auth with this activity as
 * listener. onAuthGotQrcode then shows the code in loginPic. onAuthFinish turns the returned auth
 * code into a user token and openid, fetches the profile and posts it to the login URL. A
 * successful login stores the user id and token and closes the activity, and onDestroy detaches
 * diffDevOAuth.
 */
package com.example.administrator.game.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.LoginResponse;
import com.example.administrator.game.model.WxTokenResponse;
import com.example.administrator.game.model.WxUserInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.Sha1Utils;
import com.example.administrator.game.utile.SpUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.tencent.mm.opensdk.diffdev.DiffDevOAuthFactory;
import com.tencent.mm.opensdk.diffdev.IDiffDevOAuth;
import com.tencent.mm.opensdk.diffdev.OAuthErrCode;
import com.tencent.mm.opensdk.diffdev.OAuthListener;

import java.util.UUID;

public class LoginActivity extends BaseActivity implements OAuthListener {
    @BindView(R.id.login_pic)
    ImageView loginPic;
    @BindView(R.id.login_pic1)
    ImageView loginPic1;

    /**
     * Created on the first successful ticket and reused by later attempts; onDestroy detaches it
     * and sets it back to null.
     */
    IDiffDevOAuth diffDevOAuth;

    /**
     * Returns null when no bytes were passed, which then clears the image view it is shown in.
     * opts is forwarded only when non-null.
     */
    private Bitmap decodeBitmap(byte[] data, BitmapFactory.Options opts) {
        if (data != null) {
            if (opts != null) {
                return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
            } else {
                return BitmapFactory.decodeByteArray(data, 0, data.length);
            }
        }
        return null;
    }

    /**
     * Nothing happens when the code is scanned; the flow continues only when onAuthFinish is
     * called.
     */
    @Override
    public void onQrcodeScanned() {

    }

    /**
     * First step of the QR flow. A missing or empty access token ends the chain with a toast. On
     * the second request, a non-zero errcode or a missing ticket does the same, so auth is reached
     * only with a real ticket.
     */
    private void requestAccessToken() {
        GetRequest<WxTokenResponse> request = OkGo.<WxTokenResponse>get(ServerUrls.wechatApiBase + "cgi-bin/token")
                .tag(this)
                .params("appid", ServerUrls.wechatAppId, new boolean[0])
                .params("secret", ServerUrls.wechatAppSecret, new boolean[0])
                .params("grant_type", "client_credential", new boolean[0]);
        request.execute(new JsonCallback<WxTokenResponse>(WxTokenResponse.class) {
            @Override
            public void onSuccess(Response<WxTokenResponse> response) {
                if (response.body() != null
                        && response.body().getAccess_token() != null
                        && response.body().getAccess_token().length() > 0) {

                    GetRequest<WxTokenResponse> request = OkGo.<WxTokenResponse>get(ServerUrls.wechatApiBase + "cgi-bin/ticket/getticket")
                            .tag(this)
                            .params("access_token", response.body().getAccess_token(), new boolean[0])
                            .params("type", 2, new boolean[0]);
                    request.execute(new JsonCallback<WxTokenResponse>(WxTokenResponse.class) {
                        @Override
                        public void onSuccess(Response<WxTokenResponse> response) {
                            if (response.body() != null
                                    && response.body().getErrcode() == 0
                                    && response.body().getTicket() != null) {

                                // The signed text joins the keys appid, noncestr, sdk_ticket and
                                // timestamp in that order, e.g.
                                // appid=A&noncestr=N&sdk_ticket=T&timestamp=M, and its SHA-1
                                // becomes the signature.
                                String ticket = response.body().getTicket();
                                // A UUID's 36 characters lose their 4 hyphens, leaving 32 hex
                                // digits, and the first 16 of these form the nonce.
                                String ticketNonceStr = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                                // The current time in milliseconds as a decimal string. The same
                                // nonce and timestamp strings go into both the signed text and
                                // auth, so the two must come from one generation.
                                String ticketTimestamp = System.currentTimeMillis() + "";

                                // 最外层签名，签名内容
                                String outterSignString = "appid=" + ServerUrls.wechatAppId + "&noncestr=" + ticketNonceStr + "&sdk_ticket=" + ticket + "&timestamp=" + ticketTimestamp;

                                // noncestr为随机字符串，timestamp为当前时间戳，signature为签名
                                String signatureString = Sha1Utils.sha1(outterSignString);

                                if (diffDevOAuth == null) {
                                    diffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
                                }
                                // This activity is passed as the listener, so the QR image arrives
                                // in onAuthGotQrcode and the final code in onAuthFinish.
                                diffDevOAuth.auth(ServerUrls.wechatAppId, "snsapi_userinfo",
                                        ticketNonceStr, ticketTimestamp, signatureString, LoginActivity.this);
                            } else {
                                ToastUtils.showMessage("获取微信ticket失败,请联系技术员");
                            }
                        }
                    });
                } else {
                    ToastUtils.showMessage("获取微信access_token失败,请联系技术员");
                }
            }
        });
    }

    @Override
    public void onAuthFinish(OAuthErrCode errCode, String authCode) {
        // Only authCode decides whether to go on; errCode is not read.
        if (authCode == null) {
            ToastUtils.showMessage("授权失败");
            return;
        }

        // Exchanges the auth code for a user access token and openid.
        GetRequest<WxTokenResponse> request = OkGo.<WxTokenResponse>get(ServerUrls.wechatApiBase + "sns/oauth2/access_token")
                .tag(this)
                .params("appid", ServerUrls.wechatAppId, new boolean[0])
                .params("secret", ServerUrls.wechatAppSecret, new boolean[0])
                .params("grant_type", "authorization_code", new boolean[0])
                .params("code", authCode, new boolean[0]);
        request.execute(new JsonCallback<WxTokenResponse>(WxTokenResponse.class) {
            @Override
            public void onSuccess(Response<WxTokenResponse> response) {
                if (response.body() != null) {
                    // A reply without an openid restarts the whole flow in requestAccessToken,
                    // which fetches a new ticket and produces a new QR code.
                    if (response.body().getOpenid() != null) {
                        // The user access token and openid from the exchange are used to fetch the
                        // profile.
                        GetRequest<WxUserInfo> request = OkGo.<WxUserInfo>get(ServerUrls.wechatApiBase + "sns/userinfo")
                                .tag(this)
                                .params("access_token", response.body().getAccess_token(), new boolean[0])
                                .params("openid", response.body().getOpenid(), new boolean[0]);
                        request.execute(new JsonCallback<WxUserInfo>(WxUserInfo.class) {
                            @Override
                            public void onSuccess(Response<WxUserInfo> response) {
                                if (response.body() != null && response.body().getOpenid() != null) {

                                    // Posts the profile as form parameters. Every backslash is
                                    // removed from headimgurl: the regex "\\\\" matches one
                                    // backslash. sex 1 maps to "男", and any other value maps to
                                    // "女".
                                    PostRequest<LoginResponse> postLogin = OkGo.<LoginResponse>post(ServerUrls.gameLoginUserLoginUrl)
                                            .tag(this)
                                            .params("openId", response.body().getOpenid(), new boolean[0])
                                            .params("userName", response.body().getNickname(), new boolean[0])
                                            .params("headPortrait", response.body().getHeadimgurl().replaceAll("\\\\", ""), new boolean[0])
                                            .params("gender", response.body().getSex() == 1 ? "男" : "女", new boolean[0]);
                                    postLogin.execute(new JsonCallback<LoginResponse>(LoginResponse.class) {
                                        @Override
                                        public void onSuccess(Response<LoginResponse> response) {
                                            // Only code 200 counts as a login. Other codes toast
                                            // the server's own message, and a missing response or
                                            // body shows a generic error instead.
                                            if (response != null && response.body() != null) {
                                                if (response.body().getCode() == 200) {
                                                    // userId is set before initHttp runs and before the
                                                    // token is saved under "user"/"token"; finishing
                                                    // then leaves this screen.
                                                    MyApplication.userId = response.body().getData().getUserId();
                                                    MyApplication.initHttp();
                                                    SpUtils.put("user", "token", response.body().getData().getAccessToken());
                                                    LoginActivity.this.finish();
                                                } else {
                                                    ToastUtils.showMessage(response.body().getMessage());
                                                }
                                            } else {
                                                ToastUtils.showErrorMessage(1);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        response.body().getOpenid();
                    } else {
                        requestAccessToken();
                    }
                }
            }
        });
    }

    @Override
    public void onAuthGotQrcode(String path, byte[] data) {
        // A null data array gives a null bitmap, which clears loginPic.
        Bitmap bmp = decodeBitmap(data, new BitmapFactory.Options());
        loginPic.setImageBitmap(bmp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before loginPic1 is loaded below and before the QR callback
        // writes to loginPic, because both use the bound fields.
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        GlideUtils.loadImage(loginPic1, ServerUrls.logingImage);
        requestAccessToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the auth object when the activity is destroyed, so a later login screen creates
        // a fresh one.
        if (diffDevOAuth != null) {
            diffDevOAuth.detach();
            diffDevOAuth = null;
        }
    }
}
