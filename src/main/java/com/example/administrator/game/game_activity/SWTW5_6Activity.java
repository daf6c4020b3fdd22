/*
 * Runs a six-step picture-matching round: a game is fetched by the id in the launching intent, its
 * six pictures are shown in list order with the current step's picture highlighted, and six option
 * slots show the same pictures in a shuffled order. The center key drives play through onKeyDown,
 * which dismisses the rule image, starts a 90-second countdown on the first dismissal, and then
 * hands each pick to handleCenterKey, checkAnswer and either playCorrect or playWrong. The flags
 * guideShowing, firstRun, inputEnabled, restartPending and gameOver are shared by those key paths
 * and by the delayed Handler and timer callbacks. The shuffled list maps each option slot to a
 * picture index. A correct pick moves step from 1 toward 6; solving the sixth ends the game with
 * the current score, while the timer running out ends it with zero and arms a restart.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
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
 * Game state lives in the fields below and is changed from onKeyDown, the load callback, delayed
 * Handler runnables and the countdown callbacks; answerCount, mediaPlayer, playMusic, finishGame
 * and resetStartTime come from the superclass.
 */
public final class SWTW5_6Activity extends BaseGameActivity {
    /**
     * One-based index of the picture the player must find; imagesList.get(step - 1) is the target,
     * so it has to stay within 1..6. showPictures treats any value other than 1..5 as the sixth
     * picture.
     */
    private int step = 1;
    private boolean answered;
    private int roundCount = 1;
    private GameListResponse2 gameBean;
    /**
     * True while the rule image covers the board; the center key then dismisses it instead of
     * taking a pick, and the delayed home voice plays only while it is still true.
     */
    private boolean guideShowing = true;
    /**
     * Marks that the countdown start and the answerCount reset have not yet happened for the
     * current round; cleared on the first guide dismissal and set again by a restart.
     */
    private boolean firstRun = true;
    /**
     * Gate against double picks: cleared when a pick is taken and set back after the one-second
     * feedback delay or by a guide dismissal, so presses during feedback are dropped.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong pick while above 60, so wrong picks cannot push it below
     * 60; eight wrong picks take it from 100 to 60 and a ninth leaves it at 60.
     */
    private int score = 100;

    /**
     * Shuffled permutation of 0..5; list.get(slot) is the imagesList index shown in the 0-based
     * option slot, read both for the option images and for the answer check. It is created only by
     * a successful load.
     */
    private ArrayList<Integer> list;
    /**
     * Current 90-second timer, or null before the first guide dismissal; cancelled when a new one
     * starts, when the sixth step is solved and in onDestroy.
     */
    private CountDownTimer countdownTimer;
    private ThreadLocalRandom random;
    /**
     * Set when the sixth step is solved; the next center key then closes the activity.
     */
    private boolean gameOver;
    /**
     * Set when the countdown runs out; the next center key resets the round and fetches the game
     * again.
     */
    private boolean restartPending;
    /**
     * Raw map from view id to the View found for it, created and filled lazily by findViewCached.
     */
    private HashMap viewCache;

    /**
     * Fetches the game for the id in the "bundle" extra (0 when there is no bundle) and, on
     * success, fills every image and installs the focus listeners. Called from onCreate and again
     * on restart, so each call reshuffles the options and replaces the listeners on the same
     * views.
     */
    private final void loadGameData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        // The request is tagged with this activity, so it can be found by that tag in OkGo.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        com.lzy.okgo.request.GetRequest paramsRequest = (com.lzy.okgo.request.GetRequest) request.params("id", id, new boolean[0]);
        paramsRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A response without a body shows error toast 1 and finishes; a body with a code
                // other than 200 shows the server message and also falls through to the finish
                // below, because only the success path returns early.
                if ((response != null ? response.body() : null) != null) {
                    SWTW5_6Activity activity = SWTW5_6Activity.this;
                    GameListResponse2 body = response.body();
                    activity.gameBean = body;
                    GameListResponse2 bean = SWTW5_6Activity.this.gameBean;
                    int code = bean.getCode();
                    if (code != 200) {
                        ToastUtils.showMessage(bean.getMessage());
                    } else {
                        // A fresh shuffle on every load decides which picture sits in which option
                        // slot; if it yields [3,0,5,1,4,2], slot xz1 shows picture 3 and slot xz3
                        // shows picture 5. The list must be ready before the option images and
                        // focus listeners below read it.
                        list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5});
                        Collections.shuffle(list);
                        GameListResponse2 gameInfo = SWTW5_6Activity.this.gameBean;
                        // guize receives the rule image and bj the background, each built as
                        // hrefPrefix plus the relative path from the response.
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.guize), gameInfo.getData().getHrefPrefix() + gameInfo.getData().getImages());
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.bj), gameInfo.getData().getHrefPrefix() + gameInfo.getData().getBgImages());

                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.guize_pic),
                                ServerUrls.RULE_BUTTON_IMAGE);
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.kldjy5_6_time_iv),
                                ServerUrls.TIMER_ICON_IMAGE);
                        // Options start in their blurred form; the focus listeners below swap each
                        // to its focused form and back. Slot n reads list.get(n - 1), so
                        // getImagesList() must hold at least six entries.
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz1),
                                gameInfo.getData().getHrefPrefix() +
                                        gameInfo.getData().getImagesList().get(list.get(0)).getImageBlur());
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz2),
                                gameInfo.getData().getHrefPrefix() +
                                        gameInfo.getData().getImagesList().get(list.get(1)).getImageBlur());
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz3),
                                gameInfo.getData().getHrefPrefix() +
                                        gameInfo.getData().getImagesList().get(list.get(2)).getImageBlur());
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz4),
                                gameInfo.getData().getHrefPrefix() +
                                        gameInfo.getData().getImagesList().get(list.get(3)).getImageBlur());
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz5),
                                gameInfo.getData().getHrefPrefix() +
                                        gameInfo.getData().getImagesList().get(list.get(4)).getImageBlur());
                        GlideUtils.loadImage((ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz6),
                                gameInfo.getData().getHrefPrefix() +
                                        gameInfo.getData().getImagesList().get(list.get(5)).getImageBlur());
                        // showPictures reads gameBean and step; on a restart step has already been
                        // put back to 1 before this point.
                        SWTW5_6Activity.this.showPictures();
                        // The intro voice starts at once and the home voice is queued 1.5 seconds
                        // later.
                        playMusic(gameInfo.getData().getHrefPrefix() + gameInfo.getData().getVoice());
                        // Replays the home voice if the guide is still shown
                        new Handler().postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                // The flag is checked when the delay ends, so a guide dismissed
                                // within 1.5 seconds suppresses the home voice; gameBean is read
                                // again at that moment.
                                if (!SWTW5_6Activity.this.guideShowing) {
                                    return;
                                }
                                GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                SWTW5_6Activity.this.playMusic(current.getData().getHrefPrefix()
                                        + current.getData().getVoiceHome());
                            }
                        }), 1500L);

                        ImageView guize_pic = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                        // The rule button swaps between two fixed images from ServerUrls as it
                        // gains and loses focus.
                        guize_pic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView ruleView;
                                String url;
                                if (hasFocus) {
                                    ruleView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.RULE_BUTTON_FOCUSED_IMAGE;
                                } else {
                                    ruleView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.RULE_BUTTON_IMAGE;
                                }
                                GlideUtils.loadImage(ruleView, url);
                            }
                        }));
                        ImageView option1 = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz1);
                        // Focus on slot 1 shows imageFocus of picture list.get(0) and losing it
                        // restores imageBlur; the StringBuilder only carries the url through. The
                        // five listeners that follow repeat this for slots 2 to 6 with list.get(1)
                        // to list.get(5).
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                ImageView optionView;
                                StringBuilder builder;
                                String url;
                                if (hasFocus) {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz1);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(0)).getImageFocus();
                                } else {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz1);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(0)).getImageBlur();
                                }
                                GlideUtils.loadImage(optionView, builder.append(url).toString());
                            }
                        });
                        ImageView option2 = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz2);
                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                ImageView optionView;
                                StringBuilder builder;
                                String url;
                                if (hasFocus) {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(1)).getImageFocus();
                                } else {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz2);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(1)).getImageBlur();
                                }
                                GlideUtils.loadImage(optionView, builder.append(url).toString());
                            }
                        });
                        ImageView option3 = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz3);
                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                ImageView optionView;
                                StringBuilder builder;
                                String url;
                                if (hasFocus) {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(2)).getImageFocus();
                                } else {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz3);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(2)).getImageBlur();
                                }
                                GlideUtils.loadImage(optionView, builder.append(url).toString());
                            }
                        });
                        ImageView option4 = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz4);
                        option4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                ImageView optionView;
                                StringBuilder builder;
                                String url;
                                if (hasFocus) {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(3)).getImageFocus();
                                } else {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz4);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(3)).getImageBlur();
                                }
                                GlideUtils.loadImage(optionView, builder.append(url).toString());
                            }
                        });
                        ImageView option5 = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz5);
                        option5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                ImageView optionView;
                                StringBuilder builder;
                                String url;
                                if (hasFocus) {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz5);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(4)).getImageFocus();
                                } else {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz5);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(4)).getImageBlur();
                                }
                                GlideUtils.loadImage(optionView, builder.append(url).toString());
                            }
                        });
                        // Slot 6 reads list.get(5), the last entry of the six-entry permutation.
                        ImageView option6 = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz6);
                        option6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                ImageView optionView;
                                StringBuilder builder;
                                String url;
                                if (hasFocus) {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz6);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(5)).getImageFocus();
                                } else {
                                    optionView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.swtw5_6_xz6);
                                    builder = new StringBuilder();
                                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                                    url = current.getData().getHrefPrefix() + current.getData().getImagesList().get(list.get(5)).getImageBlur();
                                }
                                GlideUtils.loadImage(optionView, builder.append(url).toString());
                            }
                        });
                        // Returning here is the only way this callback skips the finish below.
                        return;
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                // Reached after a non-200 code or a missing body, closing the game screen.
                SWTW5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error toast 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                SWTW5_6Activity.this.finish();
            }
        });
    }

    /**
     * Loads all six pictures in imagesList order into pic1..pic6, then loads the step's picture
     * again with its imageShow version so the player sees which one to find. Called after each
     * load and after each correct pick that is not the last.
     */
    private final void showPictures() {
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic1),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic2),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic3),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic4),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic5),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic6),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());

        // The picture of the current step shows its highlighted image
        ImageView stepView;
        // The chain maps step 1..5 to pic1..pic5 and anything else to pic6, while the url below
        // uses step - 1 directly; at step 3, pic3 gets imagesList.get(2).getImageShow().
        if (step == 1) {
            stepView = (ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic1);
        } else if (step == 2) {
            stepView = (ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic2);
        } else if (step == 3) {
            stepView = (ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic3);
        } else if (step == 4) {
            stepView = (ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic4);
        } else if (step == 5) {
            stepView = (ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic5);
        } else {
            stepView = (ImageView) findViewCached(ResourceIds.Id.swtw5_6_pic6);
        }
        String url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().
                getImagesList().get(this.step - 1).getImageShow();
        // This load is issued after the plain one for the same view, so the highlighted image is
        // the one that remains.
        GlideUtils.loadImage(stepView, url);
    }

    /**
     * Acts on whichever view holds focus when the center key is pressed with the guide hidden. On
     * the rule button it reopens the guide: the rule image and home voice return and guideShowing
     * is set, so the next center key dismisses it again without restarting the countdown.
     */
    private final void handleCenterKey() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            // inputEnabled stays false here; the guide-dismissal branch in onKeyDown sets it back.
            this.guideShowing = true;
            ImageView ruleView = (ImageView) this.findViewCached(ResourceIds.Id.guize);
            StringBuilder imageBuilder = new StringBuilder();
            GameListResponse2 gameInfo = this.gameBean;
            imageBuilder.append(gameInfo.getData().getHrefPrefix());
            gameInfo = this.gameBean;
            String part = gameInfo.getData().getImages();
            GlideUtils.loadImage(ruleView, imageBuilder.append(part).toString());
            StringBuilder voiceBuilder = new StringBuilder();
            gameInfo = this.gameBean;
            voiceBuilder.append(gameInfo.getData().getHrefPrefix());
            gameInfo = this.gameBean;
            part = gameInfo.getData().getVoiceHome();
            this.playMusic(voiceBuilder.append(part).toString());
            return;
        }
        ImageView errorView;
        ImageView successView;
        // Each option slot pairs its 0-based index with its own success and error mark views; the
        // index is turned into a picture through list inside checkAnswer.
        switch (focusView.getId()) {
            case R.id.swtw5_6_xz1:
                successView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz1_succ);
                errorView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz1_error);
                this.checkAnswer(0, successView, errorView);
                return;
            case R.id.swtw5_6_xz2:
                successView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz2_succ);
                errorView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz2_error);
                this.checkAnswer(1, successView, errorView);
                return;
            case R.id.swtw5_6_xz3:
                successView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz3_succ);
                errorView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz3_error);
                this.checkAnswer(2, successView, errorView);
                return;
            case R.id.swtw5_6_xz4:
                successView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz4_succ);
                errorView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz4_error);
                this.checkAnswer(3, successView, errorView);
                return;
            case R.id.swtw5_6_xz5:
                successView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz5_succ);
                errorView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz5_error);
                this.checkAnswer(4, successView, errorView);
                return;
            case R.id.swtw5_6_xz6:
                successView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz6_succ);
                errorView = (ImageView) this.findViewCached(ResourceIds.Id.kydjy5_6_xz6_error);
                this.checkAnswer(5, successView, errorView);
        }
    }

    // Compares the chosen option with the picture of the current step
    private final void checkAnswer(int index, ImageView correctImage, ImageView allImage) {
        // Every pick increments answerCount, whether it is right or wrong.
        int count = this.answerCount;
        this.answerCount = ++count;
        GameListResponse2 gameListResponse2 = this.gameBean;
        // The target is imagesList entry step - 1 and the pick is entry list.get(index), the
        // picture shown in the chosen slot; ids are compared, so at step 2 with list = [3,1,...],
        // slot 2 (index 1) maps to entry 1, matches the target, and counts as correct.
        int imagesId = gameListResponse2.getData().getImagesList().get(this.step - 1).getId();
        gameListResponse2 = this.gameBean;
        int imagesId1 = gameListResponse2.getData().getImagesList().get(this.list.get(index)).getId();
        if (imagesId == imagesId1) {
            this.playCorrect(correctImage);
        } else {
            this.playWrong(allImage);
        }
    }

    /**
     * Plays the correct voice and puts the correct mark on the pick's success view, then after one
     * second clears the mark and either ends the game or advances the step. inputEnabled stays
     * false for that second.
     */
    private final void playCorrect(final ImageView image) {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 gameInfo = this.gameBean;
        builder.append(gameInfo.getData().getHrefPrefix());
        gameInfo = this.gameBean;
        String voice = gameInfo.getData().getVoiceCorrect();
        this.playMusic(builder.append(voice).toString());
        GlideUtils.loadImage(image, ServerUrls.CORRECT_MARK_IMAGE);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                image.setImageBitmap(null);
                // Step 6 is the last picture, so solving it ends the game instead of advancing.
                if (SWTW5_6Activity.this.step == 6) {
                    CountDownTimer timer = SWTW5_6Activity.this.countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }

                    // With gameOver set, the next center key closes the activity rather than
                    // taking a pick, and inputEnabled is left false.
                    SWTW5_6Activity.this.gameOver = true;
                    int finalScore = SWTW5_6Activity.this.score;
                    // The score passed on is whatever wrong picks have left, between 60 and 100.
                    SWTW5_6Activity.this.finishGame(finalScore);
                    ImageView imageView = (ImageView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.guize);
                    GameListResponse2 current = SWTW5_6Activity.this.gameBean;
                    GlideUtils.loadImage(imageView, current.getData().getHrefPrefix() + current.getData().getImagesFocus());

                    TextView scoreView = (TextView) SWTW5_6Activity.this.findViewCached(ResourceIds.Id.fenshu);
                    // fenshu displays the same final score that was passed to finishGame.
                    scoreView.setText(String.valueOf(SWTW5_6Activity.this.score));
                    current = SWTW5_6Activity.this.gameBean;
                    SWTW5_6Activity.this.playMusic(current.getData().getHrefPrefix() + current.getData().getVoiceSuccess());
                } else {
                    // Input is re-enabled, then the step advances and the pictures are redrawn for
                    // the new target; focus stays on the option that was picked.
                    SWTW5_6Activity.this.inputEnabled = true;
                    SWTW5_6Activity activity = SWTW5_6Activity.this;
                    activity.step = activity.step + 1;
                    SWTW5_6Activity.this.showPictures();
                }

            }
        }), 1000L);
    }

    /**
     * Deducts points, shows the wrong mark on the pick's error view and plays the error voice;
     * after one second the mark is cleared and picks are accepted again. step is unchanged, so the
     * same target remains.
     */
    private final void playWrong(final ImageView image) {
        int currentScore = this.score;
        // The deduction applies only above 60: 65 becomes 60, and 60 stays 60.
        if (currentScore > 60) {
            this.score = currentScore - 5;
        }

        GlideUtils.loadImage(image, ServerUrls.WRONG_MARK_IMAGE);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 gameInfo = this.gameBean;
        builder.append(gameInfo.getData().getHrefPrefix());
        gameInfo = this.gameBean;
        String voice = gameInfo.getData().getVoiceError();
        this.playMusic(builder.append(voice).toString());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                image.setImageBitmap(null);
                SWTW5_6Activity.this.inputEnabled = true;
            }
        }), 1000L);
    }

    /**
     * Starts a 90-second timer that rewrites the time text once a second. Any earlier timer is
     * cancelled first so two timers do not drive the same text. Called only on the first guide
     * dismissal of a round.
     */
    private final void startCountdown() {
        TextView time = (TextView) findViewCached(ResourceIds.Id.kldjy5_6_time_tv);
        // Shows the full 90 at once, before the first tick arrives.
        time.setText("90");
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownTimer = (new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // Running out of time ends the round with score 0 and arms restartPending;
                // gameOver stays false, so the next center key restarts instead of closing.
                SWTW5_6Activity.this.restartPending = true;
                SWTW5_6Activity.this.finishGame(0);
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());

                GameListResponse2 gameListResponse2 = gameBean;
                // imagesCurrent fills guize as the time-out screen; guideShowing is not set by
                // this path.
                GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize),
                        gameListResponse2.getData().getHrefPrefix() + gameListResponse2.getData().getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView time = (TextView) findViewCached(ResourceIds.Id.kldjy5_6_time_tv);
                // Integer division truncates, so 89,600 ms left shows as 89.
                time.setText(String.valueOf(millisUntilFinished / 1000L));
            }
        }).start();
    }

    /**
     * Only keycode 23, KEYCODE_DPAD_CENTER, is handled, and every key is still passed to the
     * superclass afterwards. The branches are tried in priority order: game over, pending restart,
     * guide showing, then a pick.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case 23:
                if (gameOver) {
                    finish();
                } else if (restartPending) {
                    // Restart resets the round state, including the score, and refetches.
                    restartPending = false;
                    // Score and step go back to 100 and 1 before loadGameData so the reshuffled
                    // round starts from the first target; the countdown restarts only when the
                    // guide is dismissed, because firstRun is set again.
                    score = 100;
                    answered = false;
                    guideShowing = true;
                    firstRun = true;
                    step = 1;
                    loadGameData();
                } else if (guideShowing) {
                    // Only the first guide dismissal of a round resets answerCount and the round and
                    // starts the countdown. Later dismissals after reopening the guide just hide
                    // it.
                    if (firstRun) {
                        // answerCount and the start time are reset together with the countdown
                        // start, at the moment play begins rather than when the guide first
                        // appears.
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                        startCountdown();
                    }

                    ((ImageView) findViewCached(ResourceIds.Id.swtw5_6_xz1)).requestFocus();
                    inputEnabled = true;
                    guideShowing = false;
                    ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stops the intro or home voice that may still be playing when play begins.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) findViewCached(ResourceIds.Id.guize)).
                            setImageBitmap(null);
                    // inputEnabled is cleared before handleCenterKey so presses during the
                    // one-second feedback are dropped; the guize image is cleared on every press
                    // in this branch, dropped or not.
                    if (inputEnabled) {
                        inputEnabled = false;
                        handleCenterKey();
                    }
                }
                break;
        }

        // The superclass receives the key even when finish() was just called.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the view for id, searching once and caching the result. A null result is stored but
     * reads back as null, so it is searched again on the next call.
     */
    public View findViewCached(int id) {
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
        super.onCreate(savedInstanceState);

        // The layout is set before loadGameData because its callback looks up views in it.
        setContentView(R.layout.act_swtw5_6);
        random = ThreadLocalRandom.current();
        loadGameData();

    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops ticks and onFinish from touching views and playing sounds once the
        // activity is destroyed.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }


}
