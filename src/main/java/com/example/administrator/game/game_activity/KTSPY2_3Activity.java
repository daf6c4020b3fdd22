/*
 * Runs a four-round picture-matching game driven by remote data: loadGame fetches the game by the
 * id passed in the intent bundle, fills four choice slots with blurred images in a shuffled order,
 * and shows the prompt picture for the current step. The D-pad center key drives play through
 * onKeyDown, which first dismisses the guide overlay and then sends the focused slot to
 * handleFocusedClick and checkAnswer. A matching seq leads to onCorrectAnswer, which advances step
 * until a correct match at step 4 ends the game; a mismatch leads to onWrongAnswer, which lowers
 * score. The flags guideShown, firstPass, inputEnabled and exitRequested are shared state that
 * decide which branch a key press takes.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Each answer slot i shows the image at list index order.get(i), while the prompt for a step is
 * the image at index step - 1, so slots and prompts are tied together only through the seq value
 * compared in checkAnswer.
 */
public final class KTSPY2_3Activity extends BaseGameActivity {
    /**
     * Maps view ids to views already found by findView; it is created on the first lookup.
     */
    private HashMap viewCache;
// 定义当前步骤
    private int step = 1;
    private int round = 1;
// 定义游戏帮助界面状态
    private boolean guideShown = true;
// 定义游戏初次启动状态
    private boolean firstPass = true;
// 定义用户输入状态
    private boolean inputEnabled = true;
// 定义游戏排列次序
    private ArrayList<Integer> order;
// 定义游戏数据源
    private GameListResponse2 gameBean;
// 定义游戏时间
    private CountDownTimer timer;
// 定义游戏结束状态
    private boolean exitRequested;
// 定义重玩状态
    private boolean restartRequested;
// 定义游戏分数
  private int score = 100;
    private ThreadLocalRandom random;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ktspy2_3);
        random = ThreadLocalRandom.current();
        // The game images stay unset until the request started in loadGame returns, because every
        // one of them is built from its response.
        loadGame();
    }

    private final void loadGame() {
        // A missing bundle leaves gameId at 0, which is still sent as the id parameter.
        Bundle gameBundle = getIntent().getBundleExtra("bundle");
        int gameId = 0;
        if(gameBundle != null) {
            gameId = gameBundle.getInt("id");
        }

        // Tags the request with this activity, which OkGo uses to group requests by tag.
        GetRequest request = (GetRequest)((GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this));
        request.params("id", gameId, new boolean[0]);
        // JsonCallbackWithLoading is given GameListResponse2.class as the type the body is parsed
        // into; every failure path below, in onSuccess or onError, finishes the activity.
        request.execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body;
                // A null response or body falls through to the generic error toast and closes the
                // screen.
                if(response != null) {
                    body = response.body();
                } else {
                    body = null;
                }

                if(body != null) {
                    gameBean = response.body();
                    // Only code 200 starts the game; any other code shows the server's message and
                    // finishes.
                    if(gameBean.getCode() == 200) {
                        // order holds slot positions 0 to 3 and, once shuffled, maps slot i to an
                        // image index; for example order [2, 0, 3, 1] puts image 2 in slot xz1 and
                        // image 0 in slot xz2.
                        order = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)});
                        Collections.shuffle((List)order);
                        GameListResponse2.GameInfo data = gameBean.getData();
                        List imagesList = data.getImagesList();
                        // Shuffles the image list in place, which changes which image is the
                        // prompt at each step, since refreshPicture and checkAnswer read index
                        // step - 1. The list needs at least four entries, because order and step
                        // both reach index 3.
                        Collections.shuffle(imagesList);
                        // Loads the guide overlay from getImages, the view with id age from
                        // getLogo and the background from getBgImages, each URL being hrefPrefix
                        // followed by the path.
                        ImageView imageView = (ImageView)findView(ResourceIds.Id.guize);
                        StringBuilder builder = new StringBuilder();
                        GameListResponse2.GameInfo prefixInfo = gameBean.getData();
                        builder = builder.append(prefixInfo.getHrefPrefix());
                        GameListResponse2.GameInfo valueInfo = gameBean.getData();
                        GlideUtils.loadImage(imageView, builder.append(valueInfo.getImages()).toString());
                        imageView = (ImageView)findView(ResourceIds.Id.age);
                        builder = new StringBuilder();
                        prefixInfo = gameBean.getData();
                        builder = builder.append(prefixInfo.getHrefPrefix());
                        valueInfo = gameBean.getData();
                        GlideUtils.loadImage(imageView, builder.append(valueInfo.getLogo()).toString());
                        imageView = (ImageView)findView(ResourceIds.Id.bj);
                        builder = new StringBuilder();
                        prefixInfo = gameBean.getData();
                        builder = builder.append(prefixInfo.getHrefPrefix());
                        valueInfo = gameBean.getData();
                        GlideUtils.loadImage(imageView, builder.append(valueInfo.getBgImages()).toString());
                        // The rule button starts with its unfocused picture; its focus listener
                        // below swaps it.
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.guize_pic), ServerUrls.ktspyRuleImage);
                        builder = new StringBuilder();
                        prefixInfo = gameBean.getData();
                        builder = builder.append(prefixInfo.getHrefPrefix());
                        valueInfo = gameBean.getData();
                        // Plays the opening voice at once; 1.5 seconds later the home voice plays
                        // only if the guide is still shown by then.
                        playMusic(builder.append(valueInfo.getVoice()).toString());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            public final void run() {
                                // guideShown is checked inside the delayed run, so a center-key
                                // press within 1.5 seconds that dismisses the guide skips this
                                // second clip.
                                if(KTSPY2_3Activity.this.guideShown) {
                                    StringBuilder voiceBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    voiceBuilder = voiceBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    playMusic(voiceBuilder.append(info.getVoiceHome()).toString());
                                }
                            }
                        }), 1500L);
                        // Each slot starts with the blurred variant of its image, chosen through
                        // order: slot xz1 uses order.get(0), xz2 order.get(1), and so on.
                        ImageView choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz1);
                        StringBuilder urlBuilder = new StringBuilder();
                        GameListResponse2.GameInfo gameInfo = gameBean.getData();
                        urlBuilder = urlBuilder.append(gameInfo.getHrefPrefix());
                        gameInfo = gameBean.getData();
                        GameListResponse2.GameInfo.GameImage image = (GameListResponse2.GameInfo.GameImage)gameInfo.getImagesList().get(((Number)order.get(0)).intValue());
                        GlideUtils.loadImage(choiceView, urlBuilder.append(image.getImageBlur()).toString());
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz2);
                        urlBuilder = new StringBuilder();
                        gameInfo = gameBean.getData();
                        urlBuilder = urlBuilder.append(gameInfo.getHrefPrefix());
                        gameInfo = gameBean.getData();
                        image = (GameListResponse2.GameInfo.GameImage)gameInfo.getImagesList().get(((Number)order.get(1)).intValue());
                        GlideUtils.loadImage(choiceView, urlBuilder.append(image.getImageBlur()).toString());
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz3);
                        urlBuilder = new StringBuilder();
                        gameInfo = gameBean.getData();
                        urlBuilder = urlBuilder.append(gameInfo.getHrefPrefix());
                        gameInfo = gameBean.getData();
                        image = (GameListResponse2.GameInfo.GameImage)gameInfo.getImagesList().get(((Number)order.get(2)).intValue());
                        GlideUtils.loadImage(choiceView, urlBuilder.append(image.getImageBlur()).toString());
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz4);
                        urlBuilder = new StringBuilder();
                        gameInfo = gameBean.getData();
                        urlBuilder = urlBuilder.append(gameInfo.getHrefPrefix());
                        gameInfo = gameBean.getData();
                        image = (GameListResponse2.GameInfo.GameImage)gameInfo.getImagesList().get(((Number)order.get(3)).intValue());
                        GlideUtils.loadImage(choiceView, urlBuilder.append(image.getImageBlur()).toString());
                        // Reloads slot xz1 with the same blurred image it was given above.
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz1);
                        urlBuilder = new StringBuilder();
                        gameInfo = gameBean.getData();
                        urlBuilder = urlBuilder.append(gameInfo.getHrefPrefix());
                        gameInfo = gameBean.getData();
                        image = (GameListResponse2.GameInfo.GameImage)gameInfo.getImagesList().get(((Number)order.get(0)).intValue());
                        GlideUtils.loadImage(choiceView, urlBuilder.append(image.getImageBlur()).toString());
                        // Swaps the rule button between its focused and normal pictures as D-pad
                        // focus moves.
                        imageView = (ImageView)findView(ResourceIds.Id.guize_pic);
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.guize_pic), hasFocus ? ServerUrls.ktspyRuleFocusImage : ServerUrls.ktspyRuleImage);
                            }
                        }));
                        // The four slot listeners follow one pattern: on focus, load the image's
                        // focus variant into the slot and the finger animation into its _sz view;
                        // on losing focus, restore the blurred variant and clear the _sz view.
                        // Each listener reads order at its own fixed index, so changing order
                        // after this point changes what all four show.
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz1);
                        choiceView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                // The URL is rebuilt from gameBean on every focus change, so it
                                // follows whatever response was last stored in gameBean.
                                if(hasFocus) {
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz1);
                                    StringBuilder focusBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    focusBuilder = focusBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(0)).intValue());
                                    GlideUtils.loadImage(target, focusBuilder.append(item.getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.ktspy2_3_xz1_sz), ServerUrls.ktspyFingerGif);
                                } else {
                                    // Clearing the bitmap of the _sz view removes the finger
                                    // animation from the slot that lost focus.
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz1);
                                    StringBuilder blurBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    blurBuilder = blurBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(0)).intValue());
                                    GlideUtils.loadImage(target, blurBuilder.append(item.getImageBlur()).toString());
                                    ((ImageView)findView(ResourceIds.Id.ktspy2_3_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Same focus handling for slot xz2, reading order.get(1).
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz2);
                        choiceView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz2);
                                    StringBuilder focusBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    focusBuilder = focusBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(1)).intValue());
                                    GlideUtils.loadImage(target, focusBuilder.append(item.getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.ktspy2_3_xz2_sz), ServerUrls.ktspyFingerGif);
                                } else {
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz2);
                                    StringBuilder blurBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    blurBuilder = blurBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(1)).intValue());
                                    GlideUtils.loadImage(target, blurBuilder.append(item.getImageBlur()).toString());
                                    ((ImageView)findView(ResourceIds.Id.ktspy2_3_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Same focus handling for slot xz3, reading order.get(2).
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz3);
                        choiceView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz3);
                                    StringBuilder focusBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    focusBuilder = focusBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(2)).intValue());
                                    GlideUtils.loadImage(target, focusBuilder.append(item.getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.ktspy2_3_xz3_sz), ServerUrls.ktspyFingerGif);
                                } else {
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz3);
                                    StringBuilder blurBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    blurBuilder = blurBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(2)).intValue());
                                    GlideUtils.loadImage(target, blurBuilder.append(item.getImageBlur()).toString());
                                    ((ImageView)findView(ResourceIds.Id.ktspy2_3_xz3_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Same focus handling for slot xz4, reading order.get(3).
                        choiceView = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz4);
                        choiceView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz4);
                                    StringBuilder focusBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    focusBuilder = focusBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(3)).intValue());
                                    GlideUtils.loadImage(target, focusBuilder.append(item.getImageFocus()).toString());
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.ktspy2_3_xz4_sz), ServerUrls.ktspyFingerGif);
                                } else {
                                    ImageView target = (ImageView)findView(ResourceIds.Id.ktspy2_3_xz4);
                                    StringBuilder blurBuilder = new StringBuilder();
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    blurBuilder = blurBuilder.append(info.getHrefPrefix());
                                    info = gameBean.getData();
                                    GameListResponse2.GameInfo.GameImage item = (GameListResponse2.GameInfo.GameImage)info.getImagesList().get(((Number)order.get(3)).intValue());
                                    GlideUtils.loadImage(target, blurBuilder.append(item.getImageBlur()).toString());
                                    ((ImageView)findView(ResourceIds.Id.ktspy2_3_xz4_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Shows the prompt for the current step; on a fresh load step is 1, so
                        // this is image index 0.
                        refreshPicture();
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                    }
                } else {
                    // Reached when the response or its body is null; this toast takes code 1,
                    // while onError below uses code 2.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Any failure reported to the callback shows error code 2 and leaves the game.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        }));
    }
    
    /**
     * Loads the prompt picture for the current step: image index step - 1 of the image list,
     * prefixed with hrefPrefix. Steps 1 to 4 map to list indices 0 to 3.
     */
    private final void refreshPicture() {
        ImageView pictureView = (ImageView)findView(ResourceIds.Id.ktspy2_3_pic);
        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo data = this.gameBean.getData();
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        // The plain image variant is used here, unlike the blur and focus variants used in the
        // slots.
        Object image = ((GameListResponse2.GameInfo.GameImage)data.getImagesList().get(this.step - 1)).getImage();
        GlideUtils.loadImage(pictureView, builder.append(image).toString());
    }

    /**
     * Decides a pick by comparing seq values rather than indices, so two list entries with equal
     * seq count as the same answer.
     */
    private final void checkAnswer(int index) {
        // answerCount is an inherited counter raised on every pick, right or wrong; onKeyDown
        // resets it to 0 when the guide is first dismissed.
        answerCount = answerCount+1;
        GameListResponse2.GameInfo data = this.gameBean.getData();
        List imagesList = data.getImagesList();
        // Maps the chosen slot to its image through order; with order [2, 0, 3, 1] and index 1,
        // this reads image 0.
        Object chosenSeq = ((GameListResponse2.GameInfo.GameImage)imagesList.get(((Number)this.order.get(index)).intValue())).getSeq();
        data = this.gameBean.getData();
        // The expected seq is that of the prompt image at index step - 1; at step 1 with the
        // example order, only slot xz2 matches.
        Object expectedSeq = ((GameListResponse2.GameInfo.GameImage)data.getImagesList().get(this.step - 1)).getSeq();
        // Objects.equals accepts a null seq on either side without throwing, and two null seqs
        // count as equal.
        if(Objects.equals(chosenSeq, expectedSeq)) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }

    }

    /**
     * Acts on whichever view holds focus when the center key is pressed: the rule button reopens
     * the guide, and each of the four slots submits its index to checkAnswer.
     */
    private final void handleFocusedClick() {
        Window window = this.getWindow();
        View focusView = window.getDecorView();
        // findFocus searches the whole decor view, so the focused view may be any view in the
        // window.
        focusView = focusView.findFocus();
        if(focusView.getId() == com.example.administrator.game.mitv.R.id.guize_pic) {
            // Reopening the guide sets guideShown, so the next center press goes through the
            // dismiss branch of onKeyDown again; firstPass is already false there, so step,
            // answerCount and the start time are kept.
            this.guideShown = true;
            ImageView guideView = (ImageView)this.findView(ResourceIds.Id.guize);
            StringBuilder imageBuilder = new StringBuilder();
            GameListResponse2.GameInfo data = this.gameBean.getData();
            imageBuilder = imageBuilder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            GlideUtils.loadImage(guideView, imageBuilder.append(data.getImages()).toString());
            StringBuilder voiceBuilder = new StringBuilder();
            GameListResponse2.GameInfo voiceData = this.gameBean.getData();
            voiceBuilder = voiceBuilder.append(voiceData.getHrefPrefix());
            voiceData = this.gameBean.getData();
            this.playMusic(voiceBuilder.append(voiceData.getVoiceHome()).toString());
        } else {
            // Slot xz1 submits 0, xz2 1, xz3 2 and xz4 3, matching the order index each slot's
            // images use; any other focused id submits nothing.
            int id = focusView.getId();
            if(id != com.example.administrator.game.mitv.R.id.ktspy2_3_xz1) {
                if(id == com.example.administrator.game.mitv.R.id.ktspy2_3_xz2) {
                    this.checkAnswer(1);
                } else if(id == com.example.administrator.game.mitv.R.id.ktspy2_3_xz3) {
                    this.checkAnswer(2);
                } else if(id == com.example.administrator.game.mitv.R.id.ktspy2_3_xz4) {
                    this.checkAnswer(3);
                }
            } else {
                this.checkAnswer(0);
            }

        }
    }

    /**
     * Plays the correct-answer voice and the success image, then after one second either ends the
     * game on step 4 or moves to the next prompt. inputEnabled stays false for that second, so
     * center presses in between are not handled as picks.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo data = this.gameBean.getData();
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        this.playMusic(builder.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.ktspy2_3_succ), ServerUrls.hkdhysSuccessImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            public final void run() {
                ((ImageView)findView(ResourceIds.Id.ktspy2_3_succ)).setImageBitmap(null);
                // Step 4 is the last prompt because there are four slots; a correct pick there
                // ends the game.
                if(step == 4) {
                    // The null check lets this run when no timer has been created.
                    CountDownTimer countDownTimer = timer;
                    if(countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    // Set before the end screen is drawn so that the next center press takes the
                    // finish branch in onKeyDown.
                    exitRequested = true;
                    // Reports the current score, a multiple of 5 between 60 and 100, to the
                    // inherited finishGame.
                    finishGame(score);
                    StringBuilder imageBuilder = new StringBuilder();
                    GameListResponse2.GameInfo info = gameBean.getData();
                    imageBuilder = imageBuilder.append(info.getHrefPrefix());
                    info = gameBean.getData();
                    // Reuses the guide view for the end picture from getImagesFocus, then writes
                    // the score into fenshu.
                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.guize), imageBuilder.append(info.getImagesFocus()).toString());
                    TextView scoreView = (TextView)findView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(score));
                    StringBuilder voiceBuilder = new StringBuilder();
                    GameListResponse2.GameInfo voiceInfo = gameBean.getData();
                    voiceBuilder = voiceBuilder.append(voiceInfo.getHrefPrefix());
                    voiceInfo = gameBean.getData();
                    playMusic(voiceBuilder.append(voiceInfo.getVoiceSuccess()).toString());
                } else {
                    // Re-enables input and advances step before refreshPicture, which reads step -
                    // 1; calling refreshPicture first would show the old prompt again.
                    inputEnabled = true;
                    step = step + 1;
                    refreshPicture();
                }

            }
        }), 1000L);
    }

    /**
     * Costs 5 points per wrong pick, plays the error voice and image, and re-enables input after
     * one second; step does not change, so the same prompt stays up.
     */
    private final void onWrongAnswer() {
        // The floor is 60: from 100, eight wrong picks reach 60 (100 - 8 × 5), and later wrong
        // picks leave it there.
        if(score > 60) {
           score = score - 5;
        }

        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo data = this.gameBean.getData();
        builder = builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        this.playMusic(builder.append(data.getVoiceError()).toString());
        // Shares the ktspy2_3_succ view with onCorrectAnswer, showing the error image in it; the
        // delayed run clears it.
        GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.ktspy2_3_succ), ServerUrls.hkdhysErrorImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            public final void run() {
                ((ImageView)findView(ResourceIds.Id.ktspy2_3_succ)).setImageBitmap(null);
                // Input comes back only after the delay, which blocks repeated picks while the
                // error feedback shows.
                inputEnabled = true;
            }
        }), 1000L);
    }

    /**
     * Looks up a view by id once and serves later calls from viewCache. A lookup that finds no
     * view stores null, and because get then returns null, the next call searches again.
     */
    public View findView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * Handles only the center key, and every path still passes the event to the superclass.
     * Branches are tried in order: exitRequested finishes, restartRequested reloads, guideShown
     * dismisses the guide, otherwise the focused item is submitted when inputEnabled allows it.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if(this.exitRequested) {
                this.finish();
            } else {
                // Restart resets the guide, first-pass and step state before calling loadGame,
                // which reshuffles order and the image list and rebuilds all images and listeners.
                if(this.restartRequested) {
                    this.restartRequested = false;
                    this.guideShown = true;
                    this.firstPass = true;
                    this.step = 1;
                    this.loadGame();
                    return super.onKeyDown(keyCode, event);
                }

                // The first center press while the guide is shown moves focus to slot xz1 and
                // hides the guide overlay instead of making a pick.
                if(this.guideShown) {
                    ((ImageView)this.findView(ResourceIds.Id.ktspy2_3_xz1)).requestFocus();
                    // Only on the very first dismissal: show the prompt, reset answerCount and
                    // call resetStartTime; later dismissals, after reopening the guide from the
                    // rule button, skip this so progress is kept.
                    if(this.firstPass) {
                        this.refreshPicture();
                        this.answerCount = 0;
                        this.resetStartTime();
                        this.firstPass = false;
                    }

                    // Dismissing the guide always re-enables input, including when it was reopened
                    // mid-game.
                    this.inputEnabled = true;
                    this.guideShown = false;
                    ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stops the inherited mediaPlayer so a guide voice still playing does not run
                    // over the game.
                    this.mediaPlayer.stop();
                    return super.onKeyDown(keyCode, event);
                }

                ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // inputEnabled is cleared before handing off and is set back by the delayed runs
                // in onCorrectAnswer and onWrongAnswer or by dismissing the guide, so one pick is
                // handled at a time.
                if(this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleFocusedClick();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
