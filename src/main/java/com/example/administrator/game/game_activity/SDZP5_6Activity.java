/*
 * Runs a six-step picture puzzle driven by the remote's center key. It fetches one game's data by
 * the id in the launching intent, then shows six shuffled option images and a six-slot board, and
 * the player picks the option that matches the highlighted slot. onKeyDown is the single driver:
 * it moves between the rule screen, answering and the end states, which are held in the flags
 * canAnswer, firstStart, inputEnabled, exitRequested and restartRequested. The answering methods
 * all read gameBean and shuffledList, and only a successful loadGameData sets them. A press on an
 * option goes through onGuideOrOptionFocus to checkAnswer, which either deducts points through
 * showWrongAnswer or advances the step through onCorrectAnswer and refreshBoard. A 90-second
 * countdown starts on the first press past the rule screen and ends the game with zero points if
 * step 6 is not solved in time.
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
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 拼图游戏：从选项中依次选出当前步骤对应的图片
 */
public final class SDZP5_6Activity extends BaseGameActivity {

    private ThreadLocalRandom random;

    /**
     * Server response for this game, set only by a successful load with code 200. Every later
     * method reads its data (href prefix, voices, images) and assumes imagesList holds at least
     * six entries, since indexes 0 to 5 are read directly.
     */
    private GameListResponse2 gameBean;

    /**
     * The 90-second countdown. It stays null until the first press past the rule screen and is
     * cancelled on a win, on destroy, and before a new one starts, so at most one runs at a time.
     */
    private CountDownTimer gameTimer;

    /**
     * Maps option slot to image index: option i (0 for xz1 through 5 for xz6) shows
     * imagesList[shuffledList.get(i)]. A fresh shuffle of 0 to 5 is drawn on every load, including
     * restarts.
     */
    private ArrayList<Integer> shuffledList;

    // 拼图的当前步骤（从 1 开始）
    private int step = 1;

    private int currentRound = 1;

    // 为 true 时显示规则页，按确认键后开始作答
    private boolean canAnswer = true;

    // 首次开始时重置计数并启动倒计时
    private boolean firstStart = true;

    /**
     * Set once step 6 is solved. From then on the next center press closes the activity, and this
     * check comes before every other branch in onKeyDown.
     */
    private boolean exitRequested;

    /**
     * Set when the countdown runs out, so the next center press resets the round and reloads game
     * data instead of answering.
     */
    private boolean restartRequested;

    // 防止玩家频繁按确认键
    private boolean inputEnabled = true;

    // 游戏初始分值
    private int score = 100;

    /**
     * Lazily created map from view id to the View found for it, used only by findCachedView; it is
     * a raw type, so callers cast the result.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdzp5_6);
        this.random = ThreadLocalRandom.current();

        // Everything else on screen is filled in by the asynchronous load callback; until that
        // succeeds gameBean stays null.
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its onTick and onFinish callbacks do not update views or finish
        // the game after the activity is gone.
        if (this.gameTimer != null) {
            this.gameTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the D-pad center key is acted on, and its branches are tried in priority order: exit,
     * restart, leave the rule screen, then answer. Every key event, the center key included, is
     * still passed to the base class handler, whose result is returned.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.exitRequested) {
                finish();
            } else if (this.restartRequested) {
                // Restart path. Clearing restartRequested and setting canAnswer and firstStart
                // sends the next press through the rule-screen branch, which restarts the
                // countdown and resets answerCount. Score and step go back to their starting
                // values before the reload reshuffles the options.
                this.restartRequested = false;
                this.canAnswer = true;
                this.firstStart = true;
                this.step = 1;
                this.score = 100;
                loadGameData();
            } else if (this.canAnswer) {
                // Only the first press after a load or restart resets the counters and starts the
                // timer. Returning from the rule screen through guize_pic later leaves firstStart
                // false, so the running countdown keeps going.
                if (this.firstStart) {
                    answerCount = 0;
                    resetStartTime();
                    this.firstStart = false;
                    startCountdown();
                }
                // Focus is placed on the first option each time the rule screen is closed, and
                // inputEnabled is set so the following press can answer.
                ImageView xz1iv = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz1);
                xz1iv.requestFocus();
                this.inputEnabled = true;
                this.canAnswer = false;
                ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
                // Clearing the guize image removes the rule or result picture so the board is
                // visible; stopping the player cuts off any voice still playing.
                guize.setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                // Answer path. The overlay is cleared again, and inputEnabled acts as a lock. It
                // is released only by the wrong-answer delay, the non-final correct-answer delay,
                // or a later pass through the rule-screen branch, so presses during feedback are
                // ignored.
                ImageView guize2 = (ImageView) findCachedView(ResourceIds.Id.guize);
                guize2.setImageBitmap(null);
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    onGuideOrOptionFocus();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Judges option slot i against the current step. The expected image is imagesList[step - 1],
     * the chosen one is imagesList[shuffledList.get(i)], and they match when their ids are equal.
     * Example: with shuffledList [3, 0, 5, 1, 4, 2] and step 2, the expected index is 1, and slot
     * 3 maps to index 1, so xz4 is correct. A match swaps the option's picture for its imageShow
     * version; answerCount rises on every attempt, right or wrong.
     */
    private final void checkAnswer(int i, ImageView iv, ImageView error) {
        answerCount++;

        GameListResponse2.GameInfo data = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage = data.getImagesList().get(this.step - 1);
        if (gameImage.getId() == this.gameBean.getData().getImagesList().get(this.shuffledList.get(i)).getId()) {
            StringBuilder append = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
            GameListResponse2.GameInfo data2 = this.gameBean.getData();
            GameListResponse2.GameInfo.GameImage gameImage2 = data2.getImagesList().get(this.shuffledList.get(i));
            GlideUtils.loadImage(iv, append.append(gameImage2.getImageShow()).toString());
            onCorrectAnswer();
        } else {
            showWrongAnswer(error);
        }
    }

    /**
     * Deducts 5 points only while the score is above 60, so the score floors at 60. For example,
     * 100 drops to 60 after eight wrong answers, and further mistakes cost nothing. The error gif
     * and error voice start at once.
     */
    private final void showWrongAnswer(ImageView mBtnError) {
        if (this.score > 60) {
            this.score = this.score - 5;
        }
        GlideUtils.loadGif(mBtnError, ServerUrls.sdsbErrorFocusGif);
        StringBuilder append = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        playMusic(append.append(this.gameBean.getData().getVoiceError()).toString());

        // After one second the error gif is cleared and the input lock is released, so the player
        // can pick again.
        new Handler().postDelayed(new Runnable() { //延时1s
            @Override
            public final void run() {
                mBtnError.setImageBitmap(null);
                SDZP5_6Activity.this.inputEnabled = true;
            }
        }, 1000);
    }


    /**
     * Fetches the game by the int "id" in the intent's "bundle" extra, sending 0 when that bundle
     * is absent. A network error, a null body or a code other than 200 shows a toast and finishes
     * the activity.
     */
    private final void loadGameData() {
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        ((com.lzy.okgo.request.GetRequest) request.params("id", bundle != null ? bundle.getInt("id") : 0, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body takes the showErrorMessage(1) path, and a non-200 code shows the
                // server's message; both then fall through to finish().
                if ((response != null ? response.body() : null) != null) {
                    SDZP5_6Activity.this.gameBean = response != null ? response.body() : null;
                    if (SDZP5_6Activity.this.gameBean.getCode() == 200) {
                        // A new shuffle is drawn here, so restarting the game also reorders the
                        // options.
                        SDZP5_6Activity.this.shuffledList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5});
                        Collections.shuffle(SDZP5_6Activity.this.shuffledList);
                        // guize shows the rule picture first. Later the same view carries the win
                        // and time-out pictures, and it is cleared when answering starts.
                        ImageView guize = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.guize);
                        StringBuilder append = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GlideUtils.loadImage(guize, append.append(SDZP5_6Activity.this.gameBean.getData().getImages()).toString());
                        ImageView bgImage = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.bj);
                        StringBuilder append2 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GlideUtils.loadImage(bgImage, append2.append(SDZP5_6Activity.this.gameBean.getData().getBgImages()).toString());
                        GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.zswRuleFocusImageAlt);
                        GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.zbt5_6_time_iv), ServerUrls.sdzpTimeImage);
                        GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz1_k), ServerUrls.sdzpFocusImage);
                        ImageView age = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.age);
                        StringBuilder append3 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GlideUtils.loadImage(age, append3.append(SDZP5_6Activity.this.gameBean.getData().getLogo()).toString());
                        // Options xz1 to xz6 show imagesList entries in shuffled order using
                        // getImage, while refreshBoard fills the board in fixed order 0 to 5, so
                        // the two rows differ in order.
                        ImageView sdzp5_6_xz1 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz1);
                        StringBuilder append4 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GameListResponse2.GameInfo data = SDZP5_6Activity.this.gameBean.getData();
                        GameListResponse2.GameInfo.GameImage gameImage = data.getImagesList().get(SDZP5_6Activity.this.shuffledList.get(0));
                        GlideUtils.loadImage(sdzp5_6_xz1, append4.append(gameImage.getImage()).toString());
                        ImageView sdzp5_6_xz2 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz2);
                        StringBuilder append5 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GameListResponse2.GameInfo data2 = SDZP5_6Activity.this.gameBean.getData();
                        GameListResponse2.GameInfo.GameImage gameImage2 = data2.getImagesList().get(SDZP5_6Activity.this.shuffledList.get(1));
                        GlideUtils.loadImage(sdzp5_6_xz2, append5.append(gameImage2.getImage()).toString());
                        ImageView sdzp5_6_xz3 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz3);
                        StringBuilder append6 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GameListResponse2.GameInfo data3 = SDZP5_6Activity.this.gameBean.getData();
                        GameListResponse2.GameInfo.GameImage gameImage3 = data3.getImagesList().get(SDZP5_6Activity.this.shuffledList.get(2));
                        GlideUtils.loadImage(sdzp5_6_xz3, append6.append(gameImage3.getImage()).toString());
                        ImageView sdzp5_6_xz4 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz4);
                        StringBuilder append7 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GameListResponse2.GameInfo data4 = SDZP5_6Activity.this.gameBean.getData();
                        GameListResponse2.GameInfo.GameImage gameImage4 = data4.getImagesList().get(SDZP5_6Activity.this.shuffledList.get(3));
                        GlideUtils.loadImage(sdzp5_6_xz4, append7.append(gameImage4.getImage()).toString());
                        ImageView sdzp5_6_xz5 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz5);
                        StringBuilder append8 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GameListResponse2.GameInfo data5 = SDZP5_6Activity.this.gameBean.getData();
                        GameListResponse2.GameInfo.GameImage gameImage5 = data5.getImagesList().get(SDZP5_6Activity.this.shuffledList.get(4));
                        GlideUtils.loadImage(sdzp5_6_xz5, append8.append(gameImage5.getImage()).toString());
                        ImageView sdzp5_6_xz6 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz6);
                        StringBuilder append9 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        GameListResponse2.GameInfo data6 = SDZP5_6Activity.this.gameBean.getData();
                        GameListResponse2.GameInfo.GameImage gameImage6 = data6.getImagesList().get(SDZP5_6Activity.this.shuffledList.get(5));
                        GlideUtils.loadImage(sdzp5_6_xz6, append9.append(gameImage6.getImage()).toString());

                        // Draws the board for the current step, which is 1 after a fresh start or
                        // a restart.
                        SDZP5_6Activity.this.refreshBoard();
                        SDZP5_6Activity sdzp5_6Activity = SDZP5_6Activity.this;
                        StringBuilder append11 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                        sdzp5_6Activity.playMusic(append11.append(SDZP5_6Activity.this.gameBean.getData().getVoice()).toString());
                        // The home voice plays 1.5 s later only if the player is still on the rule
                        // screen. If the first center press already happened, canAnswer is false
                        // and the voice is skipped.
                        new Handler().postDelayed(new Runnable() { //延时1.5s
                            @Override
                            public final void run() {
                                if (!SDZP5_6Activity.this.canAnswer)
                                    return;
                                SDZP5_6Activity sdzp5_6Activity = SDZP5_6Activity.this;
                                StringBuilder append = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                                sdzp5_6Activity.playMusic(append.append(SDZP5_6Activity.this.gameBean.getData().getVoiceHome()).toString());
                            }
                        }, 1500);

                        // guize_pic swaps between two rule-button images as it gains and loses
                        // focus; the image loaded above is the same one used when it is unfocused.
                        ImageView mImgGuize = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        mImgGuize.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.zswRuleImageAlt);
                                } else {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.zswRuleFocusImageAlt);
                                }
                            }
                        });
                        // Each option shows a focus frame in its matching _k view while focused
                        // and clears it on blur. xz1_k is preloaded above, matching the focus
                        // onKeyDown puts on xz1 when answering starts.
                        ImageView sdzp5_6_xz12 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz1);
                        sdzp5_6_xz12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz1_k), ServerUrls.sdzpFocusImage);
                                } else {
                                    ((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz1_k)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdzp5_6_xz22 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz2);
                        sdzp5_6_xz22.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz2_k), ServerUrls.sdzpFocusImage);
                                } else {
                                    ((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz2_k)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdzp5_6_xz32 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz3);
                        sdzp5_6_xz32.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz3_k), ServerUrls.sdzpFocusImage);
                                } else {
                                    ((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz3_k)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdzp5_6_xz42 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz4);
                        sdzp5_6_xz42.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz4_k), ServerUrls.sdzpFocusImage);
                                } else {
                                    ((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz4_k)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdzp5_6_xz52 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz5);
                        sdzp5_6_xz52.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz5_k), ServerUrls.sdzpFocusImage);
                                } else {
                                    ((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz5_k)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdzp5_6_xz62 = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz6);
                        sdzp5_6_xz62.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz6_k), ServerUrls.sdzpFocusImage);
                                } else {
                                    ((ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.sdzp5_6_xz6_k)).setImageBitmap(null);
                                }
                            }
                        });
                        // A successful load ends here; the code below runs only for failed loads
                        // and closes the activity.
                        return;
                    }
                    ToastUtils.showMessage(SDZP5_6Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                SDZP5_6Activity.this.finish();
            }

            // Network or parse errors also show a toast and close the screen, leaving gameBean
            // unchanged.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                SDZP5_6Activity.this.finish();
            }
        });
    }

    /**
     * 刷新拼图区图片，并高亮当前步骤
     */
    private final void refreshBoard() {
        // Every call resets all six slots to their blurred images in fixed list order 0 to 5 and
        // clears the six overlays pic11 to pic66. Afterwards only the current step's slot differs
        // from the rest.
        ImageView mImage1 = (ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic1);
        StringBuilder append = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo data = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage = data.getImagesList().get(0);
        GlideUtils.loadImage(mImage1, append.append(gameImage.getImageBlur()).toString());
        ImageView mImage2 = (ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic2);
        StringBuilder append2 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo data2 = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage2 = data2.getImagesList().get(1);
        GlideUtils.loadImage(mImage2, append2.append(gameImage2.getImageBlur()).toString());
        ImageView mImage3 = (ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic3);
        StringBuilder append3 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo data3 = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage3 = data3.getImagesList().get(2);
        GlideUtils.loadImage(mImage3, append3.append(gameImage3.getImageBlur()).toString());
        ImageView mImage4 = (ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic4);
        StringBuilder append4 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo data4 = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage4 = data4.getImagesList().get(3);
        GlideUtils.loadImage(mImage4, append4.append(gameImage4.getImageBlur()).toString());
        ImageView mImage5 = (ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic5);
        StringBuilder append5 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo data5 = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage5 = data5.getImagesList().get(4);
        GlideUtils.loadImage(mImage5, append5.append(gameImage5.getImageBlur()).toString());
        ImageView mImage6 = (ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic6);
        StringBuilder append6 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo data6 = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage6 = data6.getImagesList().get(5);
        GlideUtils.loadImage(mImage6, append6.append(gameImage6.getImageBlur()).toString());

        ((ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic11)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic22)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic33)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic44)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic55)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.sdzp_5_6_pic66)).setImageBitmap(null);

        // Picks the slot for the current step: steps 1 to 5 map to pic1 to pic5, and any other
        // value maps to pic6. That slot gets the focused image, and its overlay gets the focus
        // gif. Example: step 3 loads imagesList[2]'s imageFocus into pic3 and the gif into pic33.
        ImageView mImagecur = (ImageView) findCachedView(this.step == 1 ? ResourceIds.Id.sdzp_5_6_pic1 : this.step == 2 ? ResourceIds.Id.sdzp_5_6_pic2 : this.step == 3 ? ResourceIds.Id.sdzp_5_6_pic3 : this.step == 4 ? ResourceIds.Id.sdzp_5_6_pic4 : this.step == 5 ? ResourceIds.Id.sdzp_5_6_pic5 : ResourceIds.Id.sdzp_5_6_pic6);
        StringBuilder append7 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo data7 = this.gameBean.getData();
        GameListResponse2.GameInfo.GameImage gameImage7 = data7.getImagesList().get(this.step - 1);
        GlideUtils.loadImage(mImagecur, append7.append(gameImage7.getImageFocus()).toString());
        GlideUtils.loadImage((ImageView) findCachedView(this.step == 1 ? ResourceIds.Id.sdzp_5_6_pic11 : this.step == 2 ? ResourceIds.Id.sdzp_5_6_pic22 : this.step == 3 ? ResourceIds.Id.sdzp_5_6_pic33 : this.step == 4 ? ResourceIds.Id.sdzp_5_6_pic44 : this.step == 5 ? ResourceIds.Id.sdzp_5_6_pic55 : ResourceIds.Id.sdzp_5_6_pic66), ServerUrls.sdzpFocusGif);
    }

    /**
     * Acts on whichever view holds focus when the center key is pressed. An option id becomes an
     * answer for its slot index 0 to 5, and the rule button returns to the rule screen. The caller
     * has already set the input lock; for the rule button the lock stays until the next press goes
     * through the canAnswer branch of onKeyDown.
     */
    private final void onGuideOrOptionFocus() {
        Window window = getWindow();

        View focusView = window.getDecorView().findFocus();
        switch (focusView.getId()) {
            case R.id.sdzp5_6_xz1: {
                ImageView iv = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz1);
                ImageView sdzp5_6_xz1_error = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz1_error);
                checkAnswer(0, iv, sdzp5_6_xz1_error);
                break;
            }
            case R.id.sdzp5_6_xz2:
                ImageView iv2 = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz2);
                ImageView sdzp5_6_xz2_error = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz2_error);
                checkAnswer(1, iv2, sdzp5_6_xz2_error);
                break;
            case R.id.sdzp5_6_xz3:
                ImageView iv3 = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz3);
                ImageView sdzp5_6_xz3_error = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz3_error);
                checkAnswer(2, iv3, sdzp5_6_xz3_error);
                break;
            case R.id.sdzp5_6_xz4:
                ImageView iv4 = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz4);
                ImageView sdzp5_6_xz4_error = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz4_error);
                checkAnswer(3, iv4, sdzp5_6_xz4_error);
                break;
            case R.id.sdzp5_6_xz5:
                ImageView iv5 = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz5);
                ImageView sdzp5_6_xz5_error = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz5_error);
                checkAnswer(4, iv5, sdzp5_6_xz5_error);
                break;
            case R.id.sdzp5_6_xz6:
                ImageView iv6 = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz6);
                ImageView sdzp5_6_xz6_error = (ImageView) findCachedView(ResourceIds.Id.sdzp5_6_xz6_error);
                checkAnswer(5, iv6, sdzp5_6_xz6_error);
                break;
            // Setting canAnswer sends the next center press to the rule-screen branch, which hides
            // this picture again and refocuses xz1 without restarting the timer.
            case R.id.guize_pic:
                canAnswer = true;
                ImageView guize1 = (ImageView) findCachedView(ResourceIds.Id.guize);
                StringBuilder append = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                GlideUtils.loadImage(guize1, append.append(gameBean.getData().getImages()).toString());
                SDZP5_6Activity sdzp5_6Activity = this;
                StringBuilder append2 = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                sdzp5_6Activity.playMusic(append2.append(gameBean.getData().getVoiceHome()).toString());
                break;
        }
    }

    /**
     * Plays the correct voice and waits one second before moving on, with input still locked. On
     * step 6 the game is won: the timer stops, exitRequested is set, the score goes to finishGame
     * and is shown in fenshu with the win picture on guize, and the success voice plays. Otherwise
     * the step advances by one and the board is redrawn.
     */
    private final void onCorrectAnswer() {
        SDZP5_6Activity sdzp5_6Activity = this;
        StringBuilder append = new StringBuilder().append(gameBean.getData().getHrefPrefix());
        sdzp5_6Activity.playMusic(append.append(gameBean.getData().getVoiceCorrect()).toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Step 6 is the last slot, and this check runs before the increment, so step never
                // passes 6. On a win the input lock is not released; the next press is caught by
                // exitRequested.
                if (SDZP5_6Activity.this.step == 6) {
                    CountDownTimer gameTimer = SDZP5_6Activity.this.gameTimer;
                    if (gameTimer != null) {
                        gameTimer.cancel();
                    }
                    SDZP5_6Activity.this.exitRequested = true;
                    SDZP5_6Activity.this.finishGame(SDZP5_6Activity.this.score);
                    ImageView imageView = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.guize);
                    StringBuilder append2 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                    GlideUtils.loadImage(imageView, append2.append(SDZP5_6Activity.this.gameBean.getData().getImagesFocus()).toString());
                    TextView textView = (TextView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    textView.setText(String.valueOf(SDZP5_6Activity.this.score));
                    SDZP5_6Activity sdzp5_6Activity2 = SDZP5_6Activity.this;
                    StringBuilder append3 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                    sdzp5_6Activity2.playMusic(append3.append(SDZP5_6Activity.this.gameBean.getData().getVoiceSuccess()).toString());
                    return;
                }
                SDZP5_6Activity.this.inputEnabled = true;
                SDZP5_6Activity sdzp5_6Activity3 = SDZP5_6Activity.this;
                sdzp5_6Activity3.step = sdzp5_6Activity3.step + 1;
                SDZP5_6Activity.this.refreshBoard();
            }
        }, 1000);
    }

    /**
     * Shows 90 and starts a 90,000 ms timer that ticks every 1,000 ms, cancelling any earlier
     * timer first.
     */
    private final void startCountdown() {
        TextView textView = (TextView) findCachedView(ResourceIds.Id.zbt5_6_time_tv);
        textView.setText("90");
        CountDownTimer countDownTimer = this.gameTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.gameTimer = new CountDownTimer(90000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                TextView textView = (TextView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.zbt5_6_time_tv);
                // Whole seconds left come from integer division, so 45,600 ms remaining shows 45.
                textView.setText(String.valueOf(millisUntilFinished / 1000));
            }

            // Time-out: a score of 0 goes to finishGame, the fail voice plays and guize shows the
            // time-out picture, while restartRequested makes the next center press start over. A
            // win cancels the timer first, so this runs only when step 6 was not solved in time.
            @Override
            public void onFinish() {
                SDZP5_6Activity.this.restartRequested = true;
                SDZP5_6Activity.this.finishGame(0);
                SDZP5_6Activity sdzp5_6Activity = SDZP5_6Activity.this;
                StringBuilder append = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                sdzp5_6Activity.playMusic(append.append(SDZP5_6Activity.this.gameBean.getData().getVoiceFail()).toString());
                ImageView imageView = (ImageView) SDZP5_6Activity.this.findCachedView(ResourceIds.Id.guize);
                StringBuilder append2 = new StringBuilder().append(SDZP5_6Activity.this.gameBean.getData().getHrefPrefix());
                GlideUtils.loadImage(imageView, append2.append(SDZP5_6Activity.this.gameBean.getData().getImagesCurrent()).toString());
            }
        }.start();
    }

    /**
     * Looks a view up once and keeps it by id for the life of the activity. Example: the first
     * call for guize runs findViewById and stores the result, and later calls return the stored
     * View. A null result is stored too, but a stored null reads the same as a missing key, so the
     * lookup is simply repeated next time.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
