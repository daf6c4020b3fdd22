/*
 * Runs a five-round picture quiz driven by the remote's center key. The player sees a picture and
 * picks a digit from 0 to 9. loadGameData fetches the game definition into gameBean, shuffles six
 * picture indices into imageOrder, loads the static images, and shows the first question.
 * onKeyDown sends each center press one of two ways: off the rules screen (focusOnGuize), or to
 * handleFocusedAnswer, which turns the focused digit into a checkAnswer call. The feedback methods
 * reopen input after a delay through the shared canAnswer flag. A right answer advances step, and
 * a right answer in round five sets finished and reports the score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Relies on BaseGameActivity for playMusic, finishGame, resetStartTime, mediaPlayer and the
 * answerCount counter, none of which are declared here.
 */
public final class SYS3_4Activity extends BaseGameActivity {
    /**
     * Created on first use by findCachedView, maps a view id to the View that findViewById
     * returned for it.
     */
    private HashMap viewCache;
    /**
     * Stays null until the server answers with code 200; showQuestion, the answer handlers and the
     * key handler all dereference it without a check, so they assume loadGameData has succeeded.
     */
    private GameListResponse2 gameBean;
    //计时器
    private CountDownTimer countDownTimer;
    //步骤控制
    private int step = 1;
    private int counter = 1;
    //  正在游戏规则页面点击应答按钮
    private boolean focusOnGuize = true;
    //  计时器是否需要启动
    private boolean needsStart = true;
    //答案列表
    private ArrayList<Integer> imageOrder;
    private ThreadLocalRandom random;
    //  是否可以选选项
    private boolean canAnswer = true;
    //  结束页面点击继续游戏
    private boolean replaying = false;
    //  游戏是否结束
    private boolean finished;
    //  初期成绩
    private int score = 100;

    /**
     * Compares the digit the player picked with the seq of the current round's picture, where the
     * picture is imagesList at imageOrder[step - 1]. It then hands off to showCorrectAnswer or
     * showWrongAnswer, which reopen input later. Each press counts toward answerCount, right or
     * wrong.
     */
    private final void checkAnswer(int seq, ImageView successImage, ImageView errorImage) {
        answerCount++;
        List imagesList = gameBean.getData().getImagesList();
        // seq is converted through toString and parsed as a float, so a seq of "3" or "3.0" both
        // give 3.0f and match the digit 3; a non-numeric seq would throw NumberFormatException
        // here.
        if (Float.parseFloat(((GameListResponse2.GameInfo.GameImage) imagesList.get((Integer) imageOrder.get(step - 1))).getSeq().toString()) == (float) seq) {
            this.showCorrectAnswer(successImage, (Integer) imageOrder.get(step - 1));
        } else {
            this.showWrongAnswer(errorImage);
        }
    }

    /**
     * Takes 5 points off the score for a wrong pick, flashes the error animation on that digit's
     * overlay, and plays the error voice.
     */
    private final void showWrongAnswer(ImageView err) {
        // Stops the score from going below 60: 100 drops in steps of 5 to 65, then to 60, and at
        // 60 the test fails so no more points are taken off.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(err, ServerUrls.sysErrorFocusGif);
        this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        // canAnswer stays false, as onKeyDown left it, for one second; center presses during the
        // error animation are ignored and the overlay is cleared before the next pick.
        new Handler().postDelayed((Runnable) (new Runnable() {
            public final void run() {
                err.setImageBitmap((Bitmap) null);
                canAnswer = true;
            }
        }), 1000L);
    }

    /**
     * Plays the correct voice and the success animation on the chosen digit. It animates the
     * decoration views belonging to this picture, then after 2.5 seconds either ends the game or
     * moves to the next round.
     */
    private final void showCorrectAnswer(ImageView correct, int position) {
        this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(correct, ServerUrls.sysSuccessFocusGif);
        // position is the picture index from imageOrder (0 to 5), not the round number. Each index
        // lights its own group of views: 5, 6, 6, 5, 4 and 2 views for indices 0 through 5.
        switch (position) {
            case 0:
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img11), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img12), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img13), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img14), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img15), ServerUrls.sysGoodsFocusGif);
                break;
            case 1:
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img21), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img22), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img23), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img24), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img25), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img26), ServerUrls.sysGoodsFocusGif);
                break;
            case 2:
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img31), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img32), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img33), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img34), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img35), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img36), ServerUrls.sysGoodsFocusGif);
                break;
            case 3:
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img41), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img42), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img43), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img44), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img45), ServerUrls.sysGoodsFocusGif);
                break;
            case 4:
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img51), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img52), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img53), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img54), ServerUrls.sysGoodsFocusGif);
                break;
            case 5:
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img61), ServerUrls.sysGoodsFocusGif);
                GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_img62), ServerUrls.sysGoodsFocusGif);
                break;
            default:
                break;
        }
        // All 28 decoration views are cleared whichever group was lit, so nothing carries over
        // into the next picture. canAnswer stays false until this runs, which blocks input during
        // the 2.5 second celebration.
        new Handler().postDelayed((Runnable) (new Runnable() {
            public final void run() {
                correct.setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img11)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img12)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img13)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img14)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img15)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img21)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img22)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img23)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img24)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img25)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img26)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img31)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img32)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img33)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img34)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img35)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img36)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img41)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img42)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img43)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img44)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img45)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img51)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img52)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img53)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img54)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img61)).setImageBitmap(null);
                ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_img62)).setImageBitmap(null);
                //  第五题答对后游戏结束
                if (step == 5) {
                    // The round-five branch ends the game. A countdown timer is cancelled only if
                    // one has been set; the score is handed to finishGame, then shown in the rules
                    // area with the finish image and the success voice.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Once set, the next center press in onKeyDown closes the activity instead of
                    // answering.
                    finished = true;
                    SYS3_4Activity.this.finishGame(score);
                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    ((TextView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    SYS3_4Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is reopened and step advanced before showQuestion, because
                    // showQuestion reads imageOrder[step - 1] to pick the next picture.
                    canAnswer = true;
                    ++step;
                    SYS3_4Activity.this.showQuestion();
                }

            }
        }), 2500L);
    }

    /**
     * Reads the game id from the intent's "bundle" extra and GETs the game definition, tagged with
     * this activity. On code 200 it prepares the round order, images, voices and focus listeners.
     * In every other case it shows a message and closes the activity.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle the request is sent with id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            public void onSuccess(Response<GameListResponse2> response) {
                // An empty body, or no response at all, goes to the else branch: error toast 1,
                // then finish.
                if ((response != null ? response.body() : null) != null) {
                    gameBean = (GameListResponse2) (response != null ? response.body() : null);
                    if (gameBean.getCode() == 200) {
                        // Six indices are shuffled, but step only runs from 1 to 5, so each play
                        // shows five distinct pictures and one index goes unused. imagesList must
                        // hold at least six entries, since any of 0 to 5 can be chosen.
                        imageOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5});
                        Collections.shuffle((List) imageOrder);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sysRuleIconImage);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz0_img), ServerUrls.sysNum0Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz1_img), ServerUrls.sysNum1Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz2_img), ServerUrls.sysNum2Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz3_img), ServerUrls.sysNum3Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz4_img), ServerUrls.sysNum4Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz5_img), ServerUrls.sysNum5Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz6_img), ServerUrls.sysNum6Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz7_img), ServerUrls.sysNum7Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz8_img), ServerUrls.sysNum8Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz9_img), ServerUrls.sysNum9Image);
                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz0), ServerUrls.sysNum0FocusImage);

                        GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        // Must come after imageOrder is assigned, because showQuestion indexes
                        // into it.
                        showQuestion();
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                // The home voice plays 1.5 seconds later only if the player is
                                // still on the rules screen; if they have already pressed center,
                                // the narration is not started again.
                                if (!focusOnGuize) {
                                    return;
                                }

                                SYS3_4Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }), 1500L);
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            // Swaps the rules icon for its focused image when it gains focus, and
                            // back to the plain icon when it loses focus.
                            public final void onFocusChange(View view, boolean b) {
                                GlideUtils.loadImage(b ? (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic) : (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.guize_pic),
                                        b ? ServerUrls.sysRuleFocusImage : ServerUrls.sysRuleIconImage);
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz0)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            // Each digit button shows the same focus image while focused and is
                            // blanked when it loses focus. The digit pictures themselves sit in
                            // the separate *_img views loaded above.
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz0), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz0)).setImageBitmap(null);
                                }
                            }
                        }));

                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz1)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz1), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz1)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz2)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz2), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz2)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz3)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz3), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz3)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz4)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz4), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz4)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz5)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz5), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz5)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz6)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz6), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz6)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz7)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz7), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz7)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz8)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz8), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz8)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz9)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz9), ServerUrls.sysNum0FocusImage);
                                } else {
                                    ((ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz9)).setImageBitmap(null);
                                }
                            }
                        }));
                        // Returning here skips the finish() below, which runs only on the failure
                        // paths.
                        return;
                    } else {
                        // Any code other than 200 shows the server's message and then falls
                        // through to finish().
                        ToastUtils.showMessage(gameBean.getMessage());

                    }
                } else {

                    ToastUtils.showErrorMessage(1);

                }
                // Reached after the non-200 case or the empty-body case.
                SYS3_4Activity.this.finish();
            }

            // Network or parse failure: error toast 2, then the activity closes.
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);

                finish();
            }

        }));
    }

    /**
     * Shows the current round by loading imageOrder[step - 1]'s background into bj and its picture
     * into sys2_3_pic. For example, with imageOrder [4, 1, 0, 5, 2, 3] and step 2, picture 1 is
     * shown. Requires gameBean and imageOrder to be set.
     */
    private final void showQuestion() {
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) gameBean.getData().getImagesList().get((int) imageOrder.get(step - 1))).getBgImage());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.sys2_3_pic), gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) gameBean.getData().getImagesList().get((int) imageOrder.get(step - 1))).getImage());
    }

    /**
     * Acts on whichever view holds focus when center is pressed while answering. The rules icon
     * reopens the rules; a digit button is checked as an answer.
     */
    private final void handleFocusedAnswer() {
        Window window = this.getWindow();
        View focus = window.getDecorView().findFocus();
        // Choosing the rules icon leaves canAnswer false, as onKeyDown set it, but sets
        // focusOnGuize. The next center press therefore takes the leave-rules branch, which turns
        // canAnswer back on.
        if (focus.getId() == R.id.guize_pic) {
            focusOnGuize = true;
            ImageView guizeImage = (ImageView) this.findCachedView(ResourceIds.Id.guize);
            StringBuilder builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
            GlideUtils.loadImage(guizeImage, builder.append(gameBean.getData().getImages()).toString());
            this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            ImageView successImage;
            ImageView errorImage;
            // Each digit button maps to its digit value and its own success and error overlays;
            // for example sys2_3_xz7 calls checkAnswer(7, ...).
            switch (focus.getId()) {
                case R.id.sys2_3_xz0:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz0_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz0_error);
                    checkAnswer(0, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz1:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz1_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz1_error);
                    checkAnswer(1, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz2:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz2_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz2_error);
                    checkAnswer(2, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz3:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz3_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz3_error);
                    checkAnswer(3, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz4:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz4_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz4_error);
                    checkAnswer(4, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz5:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz5_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz5_error);
                    checkAnswer(5, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz6:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz6_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz6_error);
                    checkAnswer(6, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz7:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz7_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz7_error);
                    checkAnswer(7, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz8:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz8_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz8_error);
                    checkAnswer(8, successImage, errorImage);
                    break;
                case R.id.sys2_3_xz9:
                    successImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz9_succ);
                    errorImage = (ImageView) SYS3_4Activity.this.findCachedView(ResourceIds.Id.sys2_3_xz9_error);
                    checkAnswer(9, successImage, errorImage);
                    break;
            }
        }

    }

    /**
     * Finds a view by id once and then serves it from the cache. A null result from findViewById
     * is stored too, but get then returns null, so a missing id is looked up again on every call.
     */
    public View findCachedView(int id) {
        if (viewCache == null)
            viewCache=(new HashMap<Integer, View>());

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The layout has to be set before loadGameData, because its callback finds and fills views
     * from this layout.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sys3_4);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Handles only the center key; every key, this one included, is still passed to the superclass
     * afterwards. The checks run in order: finished first, then replaying, then rules screen, then
     * answer. A press after the game ends therefore always closes the activity.
     */
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After round five this press closes the activity.
            if (finished) {
                finish();
            } else if (replaying) {
                // Starts a new play: the flags are put back so the first press leaves the rules
                // and restarts timing, step returns to round 1, and a fresh fetch reshuffles
                // imageOrder.
                replaying = false;
                focusOnGuize = true;
                needsStart = true;
                step = 1;
                loadGameData();
            } else if (focusOnGuize) {
                (findCachedView(ResourceIds.Id.sys2_3_xz0)).requestFocus();
                // answerCount and the start time are reset only the first time the rules are left
                // in a play. Reopening the rules from the icon mid-game keeps timing and the
                // answer count running.
                if (needsStart) {
                    answerCount = 0;
                    resetStartTime();
                    needsStart = false;
                }
                canAnswer = true;
                focusOnGuize = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap((Bitmap) null);
                // Stops the rules narration that started when the rules were shown.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap((Bitmap) null);
                // canAnswer is cleared before answering, so repeated presses are ignored. It is
                // set true again by the feedback runnables (after 1 s for wrong, 2.5 s for right)
                // or by leaving the rules screen.
                if (canAnswer) {
                    canAnswer = false;
                    handleFocusedAnswer();
                }
            }
        }
        // The center key is not consumed, so the superclass and the system still see it.
        return super.onKeyDown(keyCode, event);
    }
}
