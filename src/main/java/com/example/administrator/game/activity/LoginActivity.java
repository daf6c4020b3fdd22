package com.example.administrator.game.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.c.a.a_2;
import com.c.a.i.d;
import com.c.a.j.b_2;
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

    IDiffDevOAuth diffDevOAuth;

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

    @Override
    public void onQrcodeScanned() {

    }

    private void requestAccessToken() {
        com.c.a.j.a_2 request = (com.c.a.j.a_2) ((com.c.a.j.a_2) ((com.c.a.j.a_2) ((com.c.a.j.a_2) a_2.a("https://api.weixin.qq.com/cgi-bin/token")
                .a(this))
                .a("appid", ServerUrls.wechatAppId, new boolean[0]))
                .a("secret", ServerUrls.wechatAppSecret, new boolean[0]))
                .a("grant_type", "client_credential", new boolean[0]);
        request.a(new JsonCallback<WxTokenResponse>(WxTokenResponse.class) {
            @Override
            public void a(d<WxTokenResponse> response) {
                if (response.a() != null
                        && response.a().getAccess_token() != null
                        && response.a().getAccess_token().length() > 0) {

                    com.c.a.j.a_2 request = (com.c.a.j.a_2) ((com.c.a.j.a_2) ((com.c.a.j.a_2) a_2.a("https://api.weixin.qq.com/cgi-bin/ticket/getticket")
                            .a((Object) this))
                            .a("access_token", response.a().getAccess_token(), new boolean[0]))
                            .a("type", 2, new boolean[0]);
                    request.a(new JsonCallback<WxTokenResponse>(WxTokenResponse.class) {
                        @Override
                        public void a(d<WxTokenResponse> response) {
                            if (response.a() != null
                                    && response.a().getErrcode() == 0
                                    && response.a().getTicket() != null) {

                                String ticket = response.a().getTicket();
                                String ticketNonceStr = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                                String ticketTimestamp = System.currentTimeMillis() + "";

                                // 最外层签名，签名内容
                                String outterSignString = "appid=" + ServerUrls.wechatAppId + "&noncestr=" + ticketNonceStr + "&sdk_ticket=" + ticket + "&timestamp=" + ticketTimestamp;

                                // noncestr为随机字符串，timestamp为当前时间戳，signature为签名
                                String signatureString = Sha1Utils.sha1(outterSignString);

                                if (diffDevOAuth == null) {
                                    diffDevOAuth = DiffDevOAuthFactory.getDiffDevOAuth();
                                }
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
        if (authCode == null) {
            ToastUtils.showMessage("授权失败");
            return;
        }

        com.c.a.j.a_2 request = (com.c.a.j.a_2) ((com.c.a.j.a_2) ((com.c.a.j.a_2) ((com.c.a.j.a_2) ((com.c.a.j.a_2) a_2.a("https://api.weixin.qq.com/sns/oauth2/access_token")
                .a(this))
                .a("appid", ServerUrls.wechatAppId, new boolean[0]))
                .a("secret", ServerUrls.wechatAppSecret, new boolean[0]))
                .a("grant_type", "authorization_code", new boolean[0]))
                .a("code", authCode, new boolean[0]);
        request.a(new JsonCallback<WxTokenResponse>(WxTokenResponse.class) {
            @Override
            public void a(d<WxTokenResponse> response) {
                if (response.a() != null) {
                    if (response.a().getOpenid() != null) {
                        com.c.a.j.a_2 request = (com.c.a.j.a_2) ((com.c.a.j.a_2) ((com.c.a.j.a_2) a_2.a("https://api.weixin.qq.com/sns/userinfo")
                                .a((Object) this))
                                .a("access_token", response.a().getAccess_token(), new boolean[0]))
                                .a("openid", response.a().getOpenid(), new boolean[0]);
                        request.a(new JsonCallback<WxUserInfo>(WxUserInfo.class) {
                            @Override
                            public void a(d<WxUserInfo> response) {
                                if (response.a() != null && response.a().getOpenid() != null) {

                                    b_2 postLogin = (b_2) ((b_2) ((b_2) ((b_2) ((b_2) a_2.b(ServerUrls.gameLoginUserLoginUrl)
                                            .a((Object) this))
                                            .a("openId", response.a().getOpenid(), new boolean[0]))
                                            .a("userName", response.a().getNickname(), new boolean[0]))
                                            .a("headPortrait", response.a().getHeadimgurl().replaceAll("\\\\", ""), new boolean[0]))
                                            .a("gender", response.a().getSex() == 1 ? "男" : "女", new boolean[0]);
                                    postLogin.a(new JsonCallback<LoginResponse>(LoginResponse.class) {
                                        @Override
                                        public void a(d<LoginResponse> response) {
                                            if (response != null && response.a() != null) {
                                                if (response.a().getCode() == 200) {
                                                    MyApplication.userId = response.a().getData().getUserId();
                                                    MyApplication.initHttp();
                                                    SpUtils.put("user", "token", response.a().getData().getAccessToken());
                                                    LoginActivity.this.finish();
                                                } else {
                                                    ToastUtils.showMessage(response.a().getMessage());
                                                }
                                            } else {
                                                ToastUtils.showErrorMessage(1);
                                            }
                                        }
                                    });
                                }
                            }
                        });
                        response.a().getOpenid();
                    } else {
                        requestAccessToken();
                    }
                }
            }
        });
    }

    @Override
    public void onAuthGotQrcode(String path, byte[] data) {
        Bitmap bmp = decodeBitmap(data, new BitmapFactory.Options());
        loginPic.setImageBitmap(bmp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_login);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        GlideUtils.loadImage(loginPic1, ServerUrls.logingImage);
        requestAccessToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (diffDevOAuth != null) {
            diffDevOAuth.detach();
            diffDevOAuth = null;
        }
    }
}
