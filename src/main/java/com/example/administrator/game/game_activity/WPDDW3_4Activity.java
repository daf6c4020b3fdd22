/*
 * Runs a four-round picture-choice game driven by a remote's D-pad: the round data is fetched by
 * id, each round shows three candidate images, and the center key confirms whichever one has
 * focus. loadGame fetches and shuffles the data, loads the start-screen images, wires focus
 * listeners and calls showChoices. onKeyDown sends each center press to the start screen, to
 * handleSelection or to closing the activity. handleSelection leads to checkAnswer, which branches
 * to onCorrectAnswer or onWrongAnswer. These methods share gameBean, the 1-based step that picks
 * the current round, the score and several flags that gate input. A correct answer on the fourth
 * round ends the game and reports the score through finishGame.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fields and methods not declared here, such as answerCount, mediaPlayer, playMusic,
 * resetStartTime and finishGame, come from BaseGameActivity.
 */
public final class WPDDW3_4Activity extends BaseGameActivity {

    /**
     * Server response holding every round; it is null until loadGame succeeds, and most methods
     * call getData on it without a null check, so they may only run after loading.
     */
    private GameListResponse2 gameBean;
    /**
     * Input gate for answers: cleared when a center press is handled as a selection and set again
     * when the one-second feedback delay ends or a round advances, so presses made during feedback
     * are dropped.
     */
    private boolean guizeReady = true;
    private boolean finished;
    /**
     * True while the start screen in the guize view is up. The first center press in this state
     * hides it and begins play, and the delayed home voice plays only if it is still true.
     */
    private boolean readyToStart = true;
    /**
     * When set, the next center press sends the game back to round 1 and fetches the data from the
     * server again.
     */
    private boolean restarting;
    /**
     * Makes answerCount and the start time reset only on the first exit from the start screen, not
     * when the player reopens the start screen mid-game through guize_pic.
     */
    private boolean firstRound = true;
    /**
     * Starts at 100 and loses 5 per wrong answer down to 60; for example, three wrong answers
     * leave 85.
     */
    private int score = 100;
    /**
     * Round number from 1 to 4; step - 1 is the index into imagesList, so step 1 reads
     * imagesList[0], and a correct answer at step 4 ends the game.
     */
    private int step = 1;

    /**
     * Maps view ids to views found by getView; created on first use.
     */
    private HashMap viewCache;
    /**
     * Cancelled when the game finishes, but only if it has been set.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    private int level = 1;

    /**
     * Compares the current round's seq with the seq of the chosen option. choice is 0, 1 or 2,
     * matching the three option views and the option list order. answerCount grows on every
     * attempt, right or wrong.
     */
    private final void checkAnswer(int choice) {
        ++this.answerCount;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        // The round's seq is turned into text, parsed as a double and truncated to int, so a value
        // that reads as 3.0 matches an option whose seq is 3.
        String seq = bean.getData().getImagesList().get(this.step - 1).getSeq().toString();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        if ((int)Double.parseDouble(seq) != ((GameImageExtra)bean.getData().getImagesList().get(this.step - 1).getExtraList().get(choice)).getSeq()) {
            this.onWrongAnswer();
        } else {
            this.onCorrectAnswer();
        }

    }

    /**
     * Reads the game id from the intent's "bundle" extra, using 0 when that extra is absent, and
     * requests that game from the server with a callback that shows loading.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Each failure path shows a toast and closes the activity: a null response or
                // body, a code other than 200 with the server's message, or a request error in
                // onError.
                GameListResponse2 body;
                if (response != null) {
                    body = response.body();
                } else {
                    body = null;
                }

                if (body != null) {
                    WPDDW3_4Activity.this.gameBean = response.body();
                    if (WPDDW3_4Activity.this.gameBean.getCode() == 200) {
                        // Shuffling imagesList randomizes the order of the rounds, and shuffling
                        // each of the first four option lists moves the matching option to a
                        // random one of the three slots. imagesList must hold at least four
                        // entries or these get calls throw.
                        Collections.shuffle((List)WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData().getImagesList());
                        Collections.shuffle((List)WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData().getImagesList().get(0).getExtraList());
                        Collections.shuffle((List)WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData().getImagesList().get(1).getExtraList());
                        Collections.shuffle((List)WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData().getImagesList().get(2).getExtraList());
                        Collections.shuffle((List)WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData().getImagesList().get(3).getExtraList());
                        // Every image URL is the data's hrefPrefix followed by a relative path.
                        // The guize view gets images, bj gets bgImages and age gets logo.
                        ImageView guizeView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.guize);
                        StringBuilder builder = new StringBuilder();
                        GameInfo data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        builder = builder.append(data.getHrefPrefix());
                        data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(guizeView, builder.append(data.getImages()).toString());
                        ImageView backgroundView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.bj);
                        builder = new StringBuilder();
                        data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        builder = builder.append(data.getHrefPrefix());
                        data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(backgroundView, builder.append(data.getBgImages()).toString());
                        ImageView logoView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.age);
                        builder = new StringBuilder();
                        data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        builder = builder.append(data.getHrefPrefix());
                        data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        GlideUtils.loadImage(logoView, builder.append(data.getLogo()).toString());
                        // guize_pic uses fixed server images rather than data paths, and the
                        // listener below swaps between the normal and focus versions.
                        GlideUtils.loadImage((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleImage);
                        builder = new StringBuilder();
                        data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        builder = builder.append(data.getHrefPrefix());
                        data = WPDDW3_4Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        // The voice clip plays at once. The home voice follows 1.5 seconds later,
                        // but only if the player has not yet left the start screen.
                        WPDDW3_4Activity.this.playMusic(builder.append(data.getVoice()).toString());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if (WPDDW3_4Activity.this.readyToStart) {
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder = builder.append(data.getHrefPrefix());
                                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    WPDDW3_4Activity.this.playMusic(builder.append(data.getVoiceHome()).toString());
                                }
                            }
                        }), 1500L);
                        ImageView ruleView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(ruleView, "guize_pic");
                        ruleView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleImage);
                                }

                            }

                        }));
                        // Each option view swaps between its focus and blur image for the current
                        // round and shows a finger overlay in its _sz view while focused. The
                        // listeners read step each time focus changes, so they follow later rounds
                        // without being registered again.
                        ImageView choiceOneView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(choiceOneView, "wpddw2_3_xz1");
                        choiceOneView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz1_sz), ServerUrls.wpddw56FingerImage);
                                    ImageView choiceView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz1);
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder = builder.append(data.getHrefPrefix());
                                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    Object image = data.getImagesList().get(WPDDW3_4Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
                                    // Option index 0 here pairs with choice 0 in handleSelection,
                                    // so the image shown is the one whose seq checkAnswer tests.
                                    GlideUtils.loadImage(choiceView, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(0)).getImageFocus()).toString());
                                } else {
                                    ImageView choiceView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz1);
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder = builder.append(data.getHrefPrefix());
                                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    Object image = data.getImagesList().get(WPDDW3_4Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
                                    GlideUtils.loadImage(choiceView, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(0)).getImageBlur()).toString());
                                    ((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz1_sz)).setImageBitmap(null);
                                }

                            }

                        }));
                        ImageView choiceTwoView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(choiceTwoView, "wpddw2_3_xz2");
                        choiceTwoView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz2);
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder = builder.append(data.getHrefPrefix());
                                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    Object image = data.getImagesList().get(WPDDW3_4Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
                                    // Option index 1 pairs with choice 1 in handleSelection.
                                    GlideUtils.loadImage(choiceView, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(1)).getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz2_sz), ServerUrls.wpddw56FingerImage);
                                } else {
                                    ImageView choiceView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz2);
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder = builder.append(data.getHrefPrefix());
                                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    Object image = data.getImagesList().get(WPDDW3_4Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
                                    GlideUtils.loadImage(choiceView, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(1)).getImageBlur()).toString());
                                    ((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz2_sz)).setImageBitmap(null);
                                }

                            }

                        }));
                        ImageView choiceThreeView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(choiceThreeView, "wpddw2_3_xz3");
                        choiceThreeView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz3);
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder = builder.append(data.getHrefPrefix());
                                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    Object image = data.getImagesList().get(WPDDW3_4Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
                                    // Option index 2 pairs with choice 2 in handleSelection.
                                    GlideUtils.loadImage(choiceView, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(2)).getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz3_sz), ServerUrls.wpddw56FingerImage);
                                } else {
                                    ImageView choiceView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz3);
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    builder = builder.append(data.getHrefPrefix());
                                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    Object image = data.getImagesList().get(WPDDW3_4Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
                                    GlideUtils.loadImage(choiceView, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(2)).getImageBlur()).toString());
                                    ((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz3_sz)).setImageBitmap(null);
                                }

                            }

                        }));

                        // Runs only after all listeners are set, so the focus moved to the first
                        // option in showChoices already draws its focus image and finger.
                        WPDDW3_4Activity.this.showChoices();
                    } else {
                        ToastUtils.showMessage(WPDDW3_4Activity.this.gameBean.getMessage());
                        WPDDW3_4Activity.this.finish();
                    }
                } else {
                    // Error code 1 marks a response or body that is null.
                    ToastUtils.showErrorMessage(1);
                    WPDDW3_4Activity.this.finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Error code 2 marks a request that failed.
                ToastUtils.showErrorMessage(2);
                WPDDW3_4Activity.this.finish();
            }
        }));
    }

    /**
     * Loads the blur image of each of the three options for the current step. After 200 ms it
     * moves focus to the first option, which fires that option's focus listener and swaps in its
     * focus image and finger overlay.
     */
    private final void showChoices() {
        ImageView choiceOne = (ImageView)this.getView(ResourceIds.Id.wpddw2_3_xz1);
        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        GlideUtils.loadImage(choiceOne, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(0)).getImageBlur()).toString());
        ImageView choiceTwo = (ImageView)this.getView(ResourceIds.Id.wpddw2_3_xz2);
        builder = new StringBuilder();
        data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        GlideUtils.loadImage(choiceTwo, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(1)).getImageBlur()).toString());
        ImageView choiceThree = (ImageView)this.getView(ResourceIds.Id.wpddw2_3_xz3);
        builder = new StringBuilder();
        data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        image = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList[setp-1]");
        GlideUtils.loadImage(choiceThree, builder.append(((GameImageExtra)((GameImage)image).getExtraList().get(2)).getImageBlur()).toString());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_xz1)).requestFocus();
            }
        }), 200L);
    }

    /**
     * Acts on whichever view holds focus when the center key is pressed. The Intrinsics check
     * throws if nothing in the window has focus.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Choosing guize_pic brings the start screen back. readyToStart is set so the next center
        // press hides it again, while step and score stay as they are. The images and home voice
        // are loaded just as after the first load.
        if (focusView.getId() == R.id.guize_pic) {
            this.readyToStart = true;
            ImageView guizeView = (ImageView)this.getView(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();
            GameInfo data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder = builder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(guizeView, builder.append(data.getImages()).toString());
            builder = new StringBuilder();
            data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            builder = builder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            this.playMusic(builder.append(data.getVoiceHome()).toString());
        } else {
            byte choice;
            // Only the three option views lead to an answer check; focus on any other view has no
            // effect here.
            int id = focusView.getId();
            if (id == R.id.wpddw2_3_xz1) {
                choice = 0;
                this.checkAnswer(choice);
            } else if (id == R.id.wpddw2_3_xz2) {
                choice = 1;
                this.checkAnswer(choice);
            } else if (id == R.id.wpddw2_3_xz3) {
                choice = 2;
                this.checkAnswer(choice);
            }
        }

    }

    /**
     * Plays the correct-answer voice and shows the success overlay. After one second it clears the
     * overlay and then either ends the game at step 4 or moves to the next round.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(builder.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView)this.getView(ResourceIds.Id.wpddw2_3_succ), ServerUrls.wpddwSuccessFocusImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                StringBuilder builder;
                GameInfo data;
                ((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_succ)).setImageBitmap(null);
                // On the last round, finished is set, so the next center press closes the
                // activity. The score goes to finishGame and into the fenshu text, the guize view
                // shows imagesFocus, and the success voice plays.
                if (WPDDW3_4Activity.this.step == 4) {
                    CountDownTimer countDownTimer = WPDDW3_4Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    WPDDW3_4Activity.this.finished = true;
                    WPDDW3_4Activity.this.finishGame(WPDDW3_4Activity.this.score);
                    ImageView guizeView = (ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.guize);
                    builder = new StringBuilder();
                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    builder = builder.append(data.getHrefPrefix());
                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    GlideUtils.loadImage(guizeView, builder.append(data.getImagesFocus()).toString());
                    TextView scoreView = (TextView)WPDDW3_4Activity.this.getView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(WPDDW3_4Activity.this.score));
                    StringBuilder voiceBuilder = new StringBuilder();
                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    voiceBuilder = voiceBuilder.append(data.getHrefPrefix());
                    data = WPDDW3_4Activity.access$getGameBean$p(WPDDW3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    WPDDW3_4Activity.this.playMusic(voiceBuilder.append(data.getVoiceSuccess()).toString());
                } else {
                    // Input is enabled again, step advances and the next round's options load; for
                    // example, a correct answer at step 2 sets step to 3, so showChoices reads
                    // imagesList[2].
                    WPDDW3_4Activity.this.guizeReady = true;
                    WPDDW3_4Activity.this.step = WPDDW3_4Activity.this.step + 1;
                    WPDDW3_4Activity.this.showChoices();
                }
            }
        }), 1000L);
    }

    /**
     * Plays the error voice and shows the error overlay, then turns input back on after one
     * second. step does not change, so the player answers the same round again.
     */
    private final void onWrongAnswer() {
        // each wrong answer costs 5 points, down to a floor of 60
        if (score > 60) {
            // Steps of 5 from 100 land exactly on 60 after eight wrong answers. From there the
            // check fails and the score stays at 60.
            score = score - 5;
        }
        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(builder.append(data.getVoiceError()).toString());
        GlideUtils.loadImage((ImageView)this.getView(ResourceIds.Id.wpddw2_3_succ), ServerUrls.wpddwErrorFocusImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)WPDDW3_4Activity.this.getView(ResourceIds.Id.wpddw2_3_succ)).setImageBitmap(null);
                // Input returns only once the overlay is gone, so a press during the one-second
                // error display is ignored.
                WPDDW3_4Activity.this.guizeReady = true;
            }
        }), 1000L);
    }

    /**
     * Returns the view for an id, calling findViewById only on the first request and reusing the
     * cached view after that. A lookup that finds nothing stores null, which reads the same as
     * absent, so that id is looked up again on each call.
     */
    public View getView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The layout is set before loadGame because the load callback and getView need its views to
     * exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_wpddw3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Handles the center key as a sequence of states checked in order: finished closes the
     * activity, restarting reloads the game, readyToStart leaves the start screen, and any other
     * case is an answer. The center key is also passed on to the superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // All other keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restarting) {
                // Resetting step and firstRound before loadGame makes the reloaded game begin at
                // round 1. It also makes the next exit from the start screen reset the count and
                // start time.
                this.restarting = false;
                this.readyToStart = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else if (this.readyToStart) {
                ((ImageView)this.getView(ResourceIds.Id.wpddw2_3_xz1)).requestFocus();
                if (this.firstRound) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                // Starting play turns input on, clears the start image and stops the voice that is
                // playing.
                this.guizeReady = true;
                this.readyToStart = false;
                ((ImageView)this.getView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView)this.getView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The flag is cleared before handleSelection, so further presses are dropped until
                // onCorrectAnswer or onWrongAnswer sets it again.
                if (this.guizeReady) {
                    this.guizeReady = false;
                    this.handleSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Static accessors let the anonymous listeners and runnables reach private state. This one
     * throws the uninitialized-property exception when gameBean is still null.
     */
    public static final GameListResponse2 access$getGameBean$p(WPDDW3_4Activity $this) {
        GameListResponse2 bean = $this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        return bean;
    }

    /**
     * Returns the current round number, from 1 to 4.
     */
    public static final int access$getStep$p(WPDDW3_4Activity $this) {
        return $this.step;
    }

    /**
     * Writes step with no range check; values outside 1 to 4 break the imagesList index used by
     * showChoices.
     */
    public static final void access$setStep$p(WPDDW3_4Activity $this, int step) {
        $this.step = step;
    }

    /**
     * Replaces the response that all rounds are read from.
     */
    public static final void access$setGameBean$p(WPDDW3_4Activity $this, GameListResponse2 gameBean) {
        $this.gameBean = gameBean;
    }

    /**
     * Setting finished makes the next center press close the activity.
     */
    public static final void access$setFinished$p(WPDDW3_4Activity $this, boolean finished) {
        $this.finished = finished;
    }

    /**
     * Opens or closes the answer input gate.
     */
    public static final void access$setGuizeReady$p(WPDDW3_4Activity $this, boolean guizeReady) {
        $this.guizeReady = guizeReady;
    }

    /**
     * Reports whether the start screen is still up, which the delayed home voice checks.
     */
    public static final boolean access$getReadyToStart$p(WPDDW3_4Activity $this) {
        return $this.readyToStart;
    }

    /**
     * Loads the current step's option images and moves focus to the first option.
     */
    public static final void access$showChoices(WPDDW3_4Activity $this) {
        $this.showChoices();
    }

    /**
     * Returns the timer, which may be null.
     */
    public static final CountDownTimer access$getTimer$p(WPDDW3_4Activity $this) {
        return $this.timer;
    }

    /**
     * Returns the current score, from 60 to 100.
     */
    public static final int access$getScore$p(WPDDW3_4Activity $this) {
        return $this.score;
    }
}
