/*
 * Runs a remote-driven find-the-items game for a D-pad screen. loadGameData fetches the game by
 * the id in the intent's "bundle" extra, fills thirteen option images and the backgrounds, and
 * wires focus listeners that swap each option between its normal and highlighted picture. Confirm
 * presses in onKeyDown step through a state machine kept in fields: gameOver closes the screen,
 * restartPending reloads after a timeout, rulesVisible dismisses the rules overlay and starts a
 * 60-second countdown on first start, and otherwise the focused option is judged. Options 2, 4, 6,
 * 8, 10, 11 and 13 are correct; each correct pick animates away and leaves list1, and an empty
 * list1 wins with the current score. canOpenRules locks answering while feedback animations run.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class ZMZ6_7Activity extends BaseGameActivity {

    private ArrayList<Integer> pool;
    private boolean answering = false;
    /**
     * Checked right after gameOver in onKeyDown; only the countdown's onFinish sets it, and only
     * the restart branch clears it.
     */
    private boolean restartPending = false;              // 超时失败后等待按确认重新开始
    private int round = 1;
    private int stage = 1;
    /**
     * While true, a confirm press dismisses the overlay instead of judging an answer; picking the
     * rule picture sets it back to true.
     */
    private boolean rulesVisible = true;                 // 是否游戏初始（显示 guize）
    /**
     * Cleared on the first dismissal so the countdown and answerCount reset happen once per load;
     * the restart branch sets it again.
     */
    private boolean firstStart = true;                   // 第一次喊开始，开始倒计时
    /**
     * Starts at 100 and loses 5 per wrong pick only while above 60, so wrong picks never take it
     * below 60; a timeout reports 0 through finishGame instead.
     */
    private int score = 100;                             //分数

    private CountDownTimer countDownTimer;               //倒计时任务
    private CountDownTimer cancelTimer;
    private GameListResponse2 gameBean;                   //数据
    /**
     * Set only when list1 becomes empty; once true, the next confirm press closes the activity,
     * and the restart branch does not clear it.
     */
    private boolean gameOver;                             //游戏是否结束
    /**
     * Works as an answer lock: onKeyDown clears it before handleFocusedView, and it opens again
     * when wrong-answer feedback ends, when a correct item's fade ends with items left, or when
     * the rules overlay is dismissed.
     */
    private boolean canOpenRules = true;                 // 防止答题处理期间重复触发
    /**
     * Remaining correct option numbers, using the same 1-based numbers handleFocusedView passes;
     * rebuilt on each successful load and shrunk one value at a time in fadeOutItem.
     */
    private ArrayList<Integer> list1;
    private ThreadLocalRandom random;
    /**
     * Raw map from Integer view id to View, created lazily by getCachedView.
     */
    private HashMap viewCache;

    /**
     * Replaces any running countdown with a fresh one, so calling this twice never leaves two
     * timers writing the label or both firing onFinish.
     */
    private final void startCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // 60 seconds in total, one tick per second.
        countDownTimer = new CountDownTimer(60L * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, e.g. 42,700 ms remaining displays
                // 42.
                TextView textView = (TextView) getCachedView(Id.zmz4_5_time_tv);
                textView.setText(String.valueOf(millisUntilFinished / 1000));

            }

            // Runs only if nothing cancelled the timer first; handleCorrect cancels it when the
            // last correct option is picked, and onDestroy cancels it too.
            @Override
            public void onFinish() {
                // Set before finishGame so the next confirm press goes down the restart path in
                // onKeyDown.
                restartPending = true;
                // A timeout reports a score of 0 no matter how many options were already found.
                finishGame(0);
                if (cancelTimer != null) {
                    cancelTimer.cancel();
                }
                answering = false;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                // The timeout picture stays on the guize view until a confirm press reloads; the
                // reload's success handler puts the rules picture back into that view.
                GlideUtils.loadImage((ImageView) getCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        };
        // Started only from the rules-dismissal branch of onKeyDown, so time does not run while
        // the first rules screen is up.
        countDownTimer.start();
    }

    /** 拉取当前游戏数据并初始化界面。 */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Falls back to id 0 when the intent has no "bundle" extra; the request is still sent with
        // that value.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            // Three outcomes: code 200 builds the round, any other code shows the server message
            // and closes, and a null response or body shows error 1 and closes.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response != null && response.body() != null) {
                    gameBean  = response.body();
                    int code = gameBean.getCode();
                    if (code == 200) {
                        //给答案值，打乱顺序。下标索引
                        pool = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4});
                        // Rebuilt on every successful load, which is how a restart after a timeout
                        // gets all seven correct options back after earlier picks removed some.
                        list1 = CollectionsKt.arrayListOf(new Integer[]{2, 4, 6, 8, 10, 11, 13});
                        ArrayList<Integer> arrayList = pool;
                        Collections.shuffle(arrayList);

                        // The guize view is the full-screen overlay: rules picture here, the
                        // timeout picture in onFinish, and imagesFocus on a win.
                        GlideUtils.loadImage((ImageView) getCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.guize_pic), ServerUrls.zmzRuleImage);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_pic1), ServerUrls.zmzTree5Image);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_pic2), ServerUrls.zmz67AnimalImage);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_pic3), ServerUrls.zmz67TitleImage);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_pic4), ServerUrls.zmzTree1Image);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_pic5), ServerUrls.zmzTree2Image);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_pic6), ServerUrls.zmzTree3Image);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_pic7), ServerUrls.zmzTree4Image);
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_time_iv), ServerUrls.kldjyTimeImage);
                        // Option 1 starts with its imageShow picture and, below, the point gif,
                        // the same look its focus listener gives, because dismissing the rules
                        // focuses it first; the other twelve start on image. imagesList needs at
                        // least 13 entries or these get() calls throw IndexOutOfBoundsException.
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz7), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz8), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz9), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(8).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz10), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(9).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz11), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(10).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz12), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(11).getImage());
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz13), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(12).getImage());
                        // Point gif beside option 1, cleared by its listener when focus moves
                        // away.
                        GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz1_img), ServerUrls.zmzPointGif);
                        TextView textView = (TextView) getCachedView(Id.zmz4_5_time_tv);
                        // Resets the label to the full 60 before any countdown runs; each tick
                        // overwrites it afterwards.
                        textView.setText("60");
                        // 初次显示：让部分选项可见
                        showInitialViews();
                        // The game voice plays at once, and the rules narration below follows 1.5
                        // seconds later.
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // 延迟播放一次游戏规则音
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Skipped if a confirm press already closed the rules within 1.5
                                // seconds, so the narration does not start during play.
                                if (!rulesVisible) return;
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500);


                        // guize_pic 规则图焦点切换
                        ImageView guize_pic = (ImageView) getCachedView(Id.guize_pic);
                        // Swaps the rule picture between its focused and normal images as the
                        // D-pad moves onto or off it.
                        guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.guize_pic), ServerUrls.zmzRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.guize_pic), ServerUrls.zmzRuleImage);
                                }
                            }
                        });

                        // 焦点监听：聚焦时显示进度点动图并加载高亮图
                        ImageView xz1 = (ImageView) getCachedView(Id.zmz4_5_xz1);
                        // All thirteen listeners follow this pattern with their own imagesList
                        // entry, option n using entry n-1: gaining focus loads imageShow and the
                        // point gif, losing focus restores image and clears the gif.
                        xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz1_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz1_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz2 = (ImageView) getCachedView(Id.zmz4_5_xz2);
                        xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz2_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz2_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz3 = (ImageView) getCachedView(Id.zmz4_5_xz3);
                        xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz3_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz3_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz4 = (ImageView) getCachedView(Id.zmz4_5_xz4);
                        xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz4_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz4_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz5 = (ImageView) getCachedView(Id.zmz4_5_xz5);
                        xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz5_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz5_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz6 = (ImageView) getCachedView(Id.zmz4_5_xz6);
                        xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz6_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz6_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz7 = (ImageView) getCachedView(Id.zmz4_5_xz7);
                        xz7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz7), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz7_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz7), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz7_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz8 = (ImageView) getCachedView(Id.zmz4_5_xz8);
                        xz8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz8), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz8_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz8), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz8_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz9 = (ImageView) getCachedView(Id.zmz4_5_xz9);
                        xz9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz9), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(8).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz9_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz9), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(8).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz9_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz10 = (ImageView) getCachedView(Id.zmz4_5_xz10);
                        xz10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz10), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(9).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz10_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz10), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(9).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz10_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz11 = (ImageView) getCachedView(Id.zmz4_5_xz11);
                        xz11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz11), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(10).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz11_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz11), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(10).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz11_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz12 = (ImageView) getCachedView(Id.zmz4_5_xz12);
                        xz12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz12), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(11).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz12_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz12), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(11).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz12_img)).setImageBitmap(null);
                                }

                            }
                        });
                        ImageView xz13 = (ImageView) getCachedView(Id.zmz4_5_xz13);
                        xz13.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz13), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(12).getImageShow());
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz13_img), ServerUrls.zmzPointGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getCachedView(Id.zmz4_5_xz13), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(12).getImage());
                                    ((ImageView) getCachedView(Id.zmz4_5_xz13_img)).setImageBitmap(null);
                                }

                            }
                        });
                    } else {
                        //code错误
                        ToastUtils.showMessage(gameBean.getMessage());
                        // Closing here means no timer or listener is set up for a failed load.
                        ZMZ6_7Activity.this.finish();
                    }
                } else {
                    //返回数据为空
                    ToastUtils.showErrorMessage(1);
                    ZMZ6_7Activity.this.finish();
                }
            }
            // Transport or parse failures show error 2 and close the screen, the same way a bad
            // code does.
            @Override
            public void onError(Response<GameListResponse2> response) {
                //请求失败
                ToastUtils.showErrorMessage(2);
                ZMZ6_7Activity.this.finish();
            }

        });
    }
    /** 让这些选项重新可见。 */
    private final void showInitialViews() {
        // All correct options, 2, 4, 6, 8, 10, 11 and 13, are made visible again here.
        ImageView view1 = (ImageView) getCachedView(Id.zmz4_5_xz2);
        // Only correct options are made visible again; nothing in this class hides the wrong ones.
        view1.setVisibility(View.VISIBLE);
        ImageView view = (ImageView) getCachedView(Id.zmz4_5_xz4);
        view.setVisibility(View.VISIBLE);
        ImageView view2 = (ImageView) getCachedView(Id.zmz4_5_xz6);
        view2.setVisibility(View.VISIBLE);
        ImageView view3 = (ImageView) getCachedView(Id.zmz4_5_xz8);
        view3.setVisibility(View.VISIBLE);

        ImageView xz = (ImageView) getCachedView(Id.zmz4_5_xz10);
        xz.setVisibility(View.VISIBLE);
        ((ImageView) getCachedView(Id.zmz4_5_xz11)).setVisibility(View.VISIBLE);
        ((ImageView) getCachedView(Id.zmz4_5_xz13)).setVisibility(View.VISIBLE);

    }

    // 处理当前获得焦点的视图
    private void handleFocusedView() {
        // Judges whichever view holds focus in the window at the moment confirm is pressed; only
        // onKeyDown calls it, after clearing canOpenRules.
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();

        // Choosing the rule picture reopens the rules instead of answering: with rulesVisible true
        // the next confirm press goes to the dismissal branch, which refocuses option 1 and opens
        // the answer lock again, while the countdown keeps running because firstStart is already
        // false.
        if (focusView.getId() == R.id.guize_pic) {
            rulesVisible = true;
            GlideUtils.loadImage((ImageView) getCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        // 点击即视为答题，进入答题判定
        switch (focusView.getId()) {
            // Each case passes the option's 1-based number with its own success and error overlay
            // views; handleAnswer checks only the number against list1.
            case R.id.zmz4_5_xz1: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz1_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz1_error);
                handleAnswer(1, imageView1, imageView2);

                break;
            }
            case R.id.zmz4_5_xz2: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz2_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz2_error);
                handleAnswer(2, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz3: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz3_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz3_error);
                handleAnswer(3, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz4: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz4_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz4_error);
                handleAnswer(4, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz5: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz5_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz5_error);
                handleAnswer(5, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz6: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz6_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz6_error);
                handleAnswer(6, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz7: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz7_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz7_error);
                handleAnswer(7, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz8: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz8_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz8_error);
                handleAnswer(8, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz9: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz9_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz9_error);
                handleAnswer(9, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz10: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz10_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz10_error);
                handleAnswer(10, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz11: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz11_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz11_error);
                handleAnswer(11, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz12: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz12_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz12_error);
                handleAnswer(12, imageView1, imageView2);
                break;
            }
            case R.id.zmz4_5_xz13: {
                ImageView imageView1 = (ImageView) getCachedView(Id.zmz4_5_xz13_succ);
                ImageView imageView2 = (ImageView) getCachedView(Id.zmz4_5_xz13_error);
                handleAnswer(13, imageView1, imageView2);
                break;
            }
            default:
                break;
        }
    }

    private final void handleAnswer(int index, ImageView succImage, ImageView errorImage) {
        // Counts every judged pick in the inherited answerCount, right or wrong, before deciding.
        answerCount++;
        // Correct only while the number is still in list1, e.g. 6 before it is found, never 7; a
        // found option is GONE and cannot be focused again.
        boolean correct = list1.contains(Integer.valueOf(index));
        if (correct) {
            handleCorrect(index, succImage);
        } else {
            handleWrong(errorImage);
        }
    }
    private void handleCorrect(final int index, final ImageView image) {
        // On the final correct option the countdown stops now, because list1 only empties about
        // four seconds later at the end of fadeOutItem and a timeout in that window would
        // otherwise take the failure path after a win.
        if (list1.size() == 1) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        // The success gif plays on the option's separate success overlay, not on the option image.
        GlideUtils.loadGif(image, ServerUrls.zmzSuccessFocusGif);
        // 设置蔓延渐隐动画，动画结束后隐藏该控件
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(null);
                fadeOutItem(index);
            }
        }, 1000);
    }

    private void handleWrong(final ImageView image) {
        // Worked example: one wrong pick takes 100 to 95, eight take it to 60, and a ninth leaves
        // it at 60.
        if (score > 60){
            score -= 5;
        }
        GlideUtils.loadGif(image, ServerUrls.zmzErrorFocusGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        // After one second the error gif is cleared and the lock reopens, so the next pick is
        // judged only after the feedback ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(null);
                canOpenRules = true;


            }
        }, 1000);
    }


    // 蔓延渐隐动画
    private final void fadeOutItem(final int index) {
        // Starts from option 2 so view is never null; the default case keeps that view with no
        // offset.
        ImageView imageView = null;
        ImageView body2 = (ImageView) getCachedView(Id.zmz4_5_xz2);
        imageView = body2;

        // Option 6 sets no offsets of its own and uses these defaults, 0 dp across and 140 dp
        // down.
        int targetXDp = 0;
        int targetYDp = 140;
        // Offsets are relative to the option's own position; negative X moves left and positive Y
        // down, e.g. option 10 travels 430 dp left and 140 dp down.
        switch (index) {
            case 2:
                imageView = (ImageView) getCachedView(Id.zmz4_5_xz2);
                targetXDp = -30;
                targetYDp = 280;
                break;
            case 4:
                imageView = (ImageView) getCachedView(Id.zmz4_5_xz4);
                targetXDp = -230;
                targetYDp = 260;
                break;
            case 6:
                imageView = (ImageView) getCachedView(Id.zmz4_5_xz6);
                break;
            case 8:
                imageView = (ImageView) getCachedView(Id.zmz4_5_xz8);
                targetXDp = -240;
                targetYDp = 80;
                break;
            case 10:
                imageView = (ImageView) getCachedView(Id.zmz4_5_xz10);
                targetXDp = -430;
                targetYDp = 140;
                break;
                case 11:
                imageView = (ImageView) getCachedView(Id.zmz4_5_xz11);
                targetXDp = -350;
                targetYDp = 170;
                break;
                case 13:
                imageView = (ImageView) getCachedView(Id.zmz4_5_xz13);
                targetXDp = -460;
                targetYDp = 20;
                break;
            // Reached only for numbers outside the seven correct ones, which handleCorrect never
            // passes because list1 holds only those seven.
            default:
                targetYDp = 0;
                break;
        }

        final ImageView view = imageView;
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);

        // TranslateAnimation ABSOLUTE values are pixels, so the dp offsets are converted first.
        float targetDistanceX = ScreenUtils.dpToPxFloat(targetXDp);
        float targetDistanceY = ScreenUtils.dpToPxFloat(targetYDp);
        // 平移动画
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, 0,  // 起始X偏移（0=原位置）
                Animation.ABSOLUTE, targetDistanceX,  // 目标X偏移
                Animation.ABSOLUTE, 0,  // 起始Y偏移
                Animation.ABSOLUTE, targetDistanceY   // 目标Y偏移
        );
        translateAnimation.setDuration(1500);  // 动画时长（毫秒）
        translateAnimation.setFillAfter(true);  // 动画结束后保留位置
        // 执行平移动画
        view.startAnimation(translateAnimation);

        // The fade begins 2000 ms after the slide started, 500 ms after the 1500 ms slide ends.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                // With the 500 ms offset and 1000 ms duration, alpha moves from 1 to 0 between 500
                // ms and 1500 ms after this call.
                alphaAnimation.setStartOffset(500);
                alphaAnimation.setDuration(1000);
                view.startAnimation(alphaAnimation);
                // The final step runs 1000 ms after the fade starts, about four seconds after the
                // confirm press.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // GONE takes the option out of layout and focus order, so it cannot be
                        // picked again.
                        view.setVisibility(View.GONE);
                        // Removes by value through Integer.valueOf; a plain int would select
                        // remove(int index) and remove the wrong element or throw.
                        list1.remove(Integer.valueOf(index));

                        // The last correct option gone: the round is won with the current score,
                        // shown in fenshu, and gameOver makes the next confirm press close the
                        // screen. Otherwise only the lock reopens for the next pick.
                        if (list1.size() == 0) {
                            gameOver = true;
                            finishGame(score);
                            GlideUtils.loadImage((ImageView) getCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                            TextView textView = (TextView) getCachedView(Id.fenshu);
                            textView.setText(String.valueOf(score));
                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                        } else {
                            canOpenRules = true;
                        }
                    }
                }, 1000);
            }
        }, 2000);
    }


    /** 获取缓存的 View */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before loadGameData, because its success handler reaches the
        // views through getCachedView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zmz6_7);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so onTick and onFinish do not run against a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER: {  // 点击
                // Checked first, so after a win each confirm press closes the activity before any
                // other branch can run.
                if (gameOver) {
                    // 游戏结束，点击即返回上一页
                    ZMZ6_7Activity.this.finish();
                    break;
                }
                // Restart clears the round state and reloads from the server, which resets list1,
                // the visible options and the time label. score is reset to 100; gameOver is not
                // reset here.
                if (restartPending) {
                    // 失败后点击确认，重置状态并重新加载
                    restartPending = false;
                    rulesVisible = true;
                    firstStart = true;
                    round = 1;
                    score = 100;
                    loadGameData();
                    break;
                }

                // Dismisses the rules overlay and moves focus to option 1 so the D-pad starts on
                // the option grid.
                if (rulesVisible) {

                    ImageView xz1 = (ImageView) getCachedView(Id.zmz4_5_xz1);
                    xz1.requestFocus();
                    if (firstStart) {
                        // 首次开始：重置计数并启动倒计时
                        answerCount = 0;
                        // answerCount is zeroed before the timer starts, so only picks made during
                        // this countdown are counted.
                        resetStartTime();
                        firstStart = false;
                        startCountdown();
                    }

                    // Opens the answer lock, which the rule-picture branch of handleFocusedView
                    // leaves closed.
                    canOpenRules = true;
                    rulesVisible = false;
                    ((ImageView) getCachedView(Id.guize)).setImageBitmap(null);
                                    mediaPlayer.stop();
                    break;
                }
               ((ImageView) getCachedView(Id.guize)).setImageBitmap(null);
                // Presses while the lock is closed are ignored; clearing it before judging keeps a
                // second press during the feedback from scoring the same option twice.
                if (canOpenRules) {
                    canOpenRules = false;
                    handleFocusedView();
                }
                break;
            }
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
