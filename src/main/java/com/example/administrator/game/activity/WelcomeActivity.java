/*
 * Shows a splash image, then opens a home screen chosen by a page configuration fetched from the
 * server. On first launch, judged by the isOne preference, a full-screen consent dialog comes
 * first. Accepting enables StatService, stores isOne as "1" and calls loadHomeConfig, declining
 * exits the process, and the two other buttons open agreement pages in WebViewActivity.
 * loadHomeConfig stores sound values and a channel code in shared static fields and clears caches
 * when the server's cache level rises. It then opens HomeActivity or NewHomeActivity through
 * openActivityDelayed.
 */
package com.example.administrator.game.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mobstat.StatService;
import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.PageResponse;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.SpUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import rorbin.q.radarview.util.CacheCleaner;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_pic)
    ImageView welcomePic;

    /**
     * Static, so one instance is shared by every WelcomeActivity in the process; onCreate creates
     * it only when it is still null.
     */
    public static Lock lock;

    /**
     * Waits 1,500 ms on the main thread, then starts the given activity and finishes this one, so
     * back does not return to the splash.
     */
    private void openActivityDelayed(final Class activity) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                startActivity(new Intent(WelcomeActivity.this, activity));
                finish();
            }
        }, 1500);
    }

    /**
     * Posts pageType=home to the page config URL. Both onSuccess and onError end in
     * openActivityDelayed, so every handled response moves past the splash.
     */
    private void loadHomeConfig() {
        OkGo.<PageResponse>post(ServerUrls.pageConfigUrl)
                .tag(this)
                .params("pageType", "home")
                .execute(new JsonCallback<PageResponse>(PageResponse.class) {
                    @Override
                    public void onSuccess(Response<PageResponse> response) {
                        if (response.body() != null && response.body().getData() != null) {
                            // The three voice values are stored in the ServerUrls fields nickName,
                            // accessToken and userId before playMusic(0) runs.
                            ServerUrls.nickName = response.body().getData().getBgVoice();
                            ServerUrls.accessToken = response.body().getData().getGameVoice();
                            ServerUrls.userId = response.body().getData().getClickVoice();
                            MyApplication.playMusic(0);
                            // Any exception in the cache check, including a failed cast of the
                            // stored value, is swallowed so the navigation below still happens.
                            try {
                                int cacheLevel = (int) SpUtils.get("user", "cacheLevel", 0);
                                // If the stored level is lower than the server's, the new level is
                                // saved and then caches are cleared. Example: stored 0 and server
                                // 2 saves 2 and clears; stored 2 and server 2 does nothing. The
                                // default 0 means a first run clears whenever the server sends a
                                // positive level.
                                if (cacheLevel < response.body().getData().getCacheLevel()) {
                                    Log.e("左右脑", "clearAllCache");
                                    SpUtils.put("user","cacheLevel",response.body().getData().getCacheLevel());
                                    CacheCleaner.clearAll(WelcomeActivity.this);

                                }

                            } catch (Exception e) {

                            }
                        }


                        // A missing body or data, or an empty pageUrl, falls back to HomeActivity.
                        // Otherwise pageUrl becomes MyApplication.channelCode and NewHomeActivity
                        // opens.
                        if (response.body() == null || response.body().getData() == null || TextUtils.isEmpty(response.body().getData().getPageUrl())) {
                            MyApplication.playMusic(0);
                            openActivityDelayed(HomeActivity.class);


                            return;
                        }

                        MyApplication.channelCode = response.body().getData().getPageUrl();

                        openActivityDelayed(NewHomeActivity.class);

                    }

                    @Override
                    public void onError(Response<PageResponse> response) {

                        // A failed request still leaves the splash, going to HomeActivity.
                        openActivityDelayed(HomeActivity.class);
                        super.onError(response);
                    }
                });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        if (lock == null) {
            lock = new Lock();
        }

        // Three pay channel names get a separate splash image, and every other name gets the
        // default one.
        switch (MyApplication.channelName) {
            case "DB_znds_pay":
            case "DB_sony_pay":
            case "DB_samsumg_pay":
                GlideUtils.loadImage(welcomePic, ServerUrls.welcomeChannelJpg);
                break;
            default:
                GlideUtils.loadImage(welcomePic, ServerUrls.welcomeJpg);
                break;
        }

        // isOne is stored as "1" only when the user accepts the dialog, so the default "0" means
        // the dialog is shown.
        boolean one = SpUtils.get("user", "isOne", "0").equals("1");
        if (one) {
            loadHomeConfig();
        } else {
            // The dialog is sized to the full display and setCancelable(false) stops back from
            // dismissing it, so the user must pick one of its four buttons.
            final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
            dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
            Display display = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.height = display.getHeight();
            layoutParams.width = display.getWidth();
            dialog.getWindow().setAttributes(layoutParams);
            dialog.setCancelable(false);
            View view1 = View.inflate(this, R.layout.dialog_ys, null);
            final ImageView bj = view1.findViewById(R.id.dialog_ys_bj);
            final ImageView fwxy = view1.findViewById(R.id.dialog_ys_fwxy);
            final ImageView bhxy = view1.findViewById(R.id.dialog_ys_bhxy);
            final ImageView ty = view1.findViewById(R.id.dialog_ys_ty);
            final ImageView bty = view1.findViewById(R.id.dialog_ys_bty);
            GlideUtils.loadImage(bj, ServerUrls.logingYsJpg);
            // Each button shows the pointer GIF while focused and clears it when focus leaves,
            // which marks the current choice.
            fwxy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(fwxy, ServerUrls.pageFingerGif);
                    } else {
                        fwxy.setImageBitmap(null);
                    }
                }
            });
            bhxy.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(bhxy, ServerUrls.pageFingerGif);
                    } else {
                        bhxy.setImageBitmap(null);
                    }
                }
            });
            ty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(ty, ServerUrls.pageFingerGif);
                    } else {
                        ty.setImageBitmap(null);
                    }
                }
            });
            bty.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(bty, ServerUrls.pageFingerGif);
                    } else {
                        bty.setImageBitmap(null);
                    }
                }
            });

            // The two agreement buttons open WebViewActivity with the matching URL and leave the
            // dialog open underneath.
            fwxy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                    intent.putExtra("url", ServerUrls.userAgreementUrl);
                    startActivity(intent);
                }
            });
            bhxy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(WelcomeActivity.this, WebViewActivity.class);
                    intent.putExtra("url", ServerUrls.privacyPolicyUrl);
                    startActivity(intent);
                }
            });
            // Acceptance order: enable StatService, store isOne, fetch the config, and dismiss the
            // dialog last.
            ty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatService.setAuthorizedState(WelcomeActivity.this, true);
                    StatService.start(WelcomeActivity.this);
                    SpUtils.put("user", "isOne", "1");
                    loadHomeConfig();
                    dialog.dismiss();
                }
            });
            bty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Declining ends the whole process without storing a choice, so the dialog
                    // appears again on the next launch.
                    System.exit(0);
                }
            });
            // After 200 ms the buttons become focusable and the accept button takes focus, so the
            // first confirm press accepts by default.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ty.setFocusable(true);
                    ty.requestFocus();
                    ty.requestFocusFromTouch();
                    bhxy.setFocusable(true);
                    bty.setFocusable(true);
                    fwxy.setFocusable(true);
                }
            }, 200);
            dialog.setContentView(view1);
            dialog.show();
        }

    }

    private class Lock {
    }

}
