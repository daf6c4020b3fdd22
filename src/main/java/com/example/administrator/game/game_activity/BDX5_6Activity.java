/*
 * Runs a five-step, D-pad driven picture choice game on a balance-scale screen. loadData fetches
 * the game for the id in the launching intent, shuffles its question list and draws the fixed
 * artwork, and loadStepImages fills the question and four option slots for the current step. The
 * center key first dismisses a rule screen, then hands the focused option to handleFocusKey, which
 * maps it to a slot index for checkAnswer. checkAnswer tips the scale and routes to correct or
 * wrong feedback; correct feedback either advances step after a delay or, at step 5, ends the game
 * with the score. The canAnswer flag blocks further presses until each delayed feedback runnable
 * has run.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Game state lives in plain fields shared by key handling, the network callback and the delayed
 * Handler runnables; the flags below decide which branch a center key press takes.
 */
public final class BDX5_6Activity extends BaseGameActivity {
    /**
     * Maps a view id (boxed Integer) to the View found for it; created lazily by findView.
     */
    private HashMap viewCache;
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    /**
     * Set only when step 5 is answered correctly; once true, the next center key press closes the
     * activity.
     */
    private boolean gameOver;
    private boolean needReload;
    /**
     * Parsed response from the last load; unset until loadData's callback runs, and getGameBean
     * throws if it is read before then.
     */
    private GameListResponse2 gameBean;
    /**
     * 1-based index of the current question: imagesList.get(step - 1) is shown, so the list needs
     * at least five entries for step to reach 5.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rule overlay is up; the next center press then starts play instead of
     * answering, and the delayed rule-screen voice plays only while this is still true.
     */
    private boolean showingRules = true;
    /**
     * Limits the answerCount reset and resetStartTime to the first time the rule screen is
     * dismissed, not every time the rules are reopened from guize_pic.
     */
    private boolean firstStart = true;
    /**
     * Gate for answer presses: cleared when a press is taken and set again only by the delayed
     * feedback runnables or by leaving the rule screen, so presses during feedback are dropped.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never goes below 60; passed
     * to finishGame and written into fenshu at the end.
     */
    private int score = 100;

    /**
     * Static accessor used by the anonymous callbacks; raises Kotlin's uninitialized-property
     * exception instead of returning null when gameBean is not yet loaded.
     */
    public static final GameListResponse2 getGameBean(BDX5_6Activity activity) {
        GameListResponse2 result = activity.gameBean;
        if(result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        return result;
    }

    /**
     * Judges the option at index, the slot position 0-3 in the current step's extra list, and
     * shows the chosen picture in pic8 whether right or wrong. answerCount counts every attempt.
     * seq goes through String.valueOf and Double.parseDouble before the int cast, so a value such
     * as 1.0 also counts as 1.
     */
    private final void checkAnswer(int index, ImageView succView, ImageView errorView) {
        answerCount = answerCount + 1;
        GameListResponse2 bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        GameListResponse2.GameInfo.GameImage item = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(setp-1)");
        GameListResponse2.GameInfo.GameImage.GameImageExtra extra = item.getExtraList().get(index);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026(setp-1).extraList.get(i)");
        // seq == 1 marks the correct option
        if(((int) Double.parseDouble(String.valueOf(extra.getSeq()))) == 1) {
            ImageView pic8 = (ImageView) this.findView(Id.bdx2_3_pic8);
            StringBuilder builder = new StringBuilder();
            GameListResponse2 bean1 = this.gameBean;
            if(bean1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            GameListResponse2.GameInfo data1 = bean1.getData();
            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
            GameListResponse2.GameInfo.GameImage item1 = data1.getImagesList().get(this.step - 1);
            Intrinsics.checkExpressionValueIsNotNull(item1, "gameBean.data.imagesList.get(setp-1)");
            GameListResponse2.GameInfo.GameImage.GameImageExtra extra1 = item1.getExtraList().get(index);
            Intrinsics.checkExpressionValueIsNotNull(extra1, "gameBean.data.imagesList\u2026(setp-1).extraList.get(i)");
            GlideUtils.loadImage(pic8, builder.append(data1.getHrefPrefix()).append(extra1.getImage()).toString());
            // Tips the scale for a right answer: pic3 moves to 130dp from the top and pic4 to
            // 230dp, the reverse of the margins showCorrectFeedback restores before the next step.
            // A null params object skips the margin writes, but setLayoutParams still runs.
            ConstraintLayout.LayoutParams smallParams = (ConstraintLayout.LayoutParams) ((ImageView) this.findView(
                Id.bdx2_3_pic3)).getLayoutParams();
            if(smallParams != null) {
                smallParams.topMargin = ScreenUtils.dpToPxInt(130);
            }

            if(smallParams != null) {
                smallParams.leftMargin = ScreenUtils.dpToPxInt(80);
            }

            ImageView pic3 = (ImageView) this.findView(Id.bdx2_3_pic3);
            Intrinsics.checkExpressionValueIsNotNull(pic3, "bdx2_3_pic3");
            // Setting the params again is what makes the layout apply the changed margins.
            pic3.setLayoutParams(((android.view.ViewGroup.LayoutParams) smallParams));
            ConstraintLayout.LayoutParams bigParams = (ConstraintLayout.LayoutParams) ((ImageView) this.findView(
                Id.bdx2_3_pic4)).getLayoutParams();
            if(bigParams != null) {
                bigParams.topMargin = ScreenUtils.dpToPxInt(230);
            }

            if(bigParams != null) {
                bigParams.leftMargin = ScreenUtils.dpToPxInt(340);
            }

            ImageView pic4 = (ImageView) this.findView(Id.bdx2_3_pic4);
            Intrinsics.checkExpressionValueIsNotNull(pic4, "bdx2_3_pic4");
            pic4.setLayoutParams(((android.view.ViewGroup.LayoutParams) bigParams));
            ImageView pic2 = (ImageView) this.findView(Id.bdx2_3_pic2);
            Intrinsics.checkExpressionValueIsNotNull(pic2, "bdx2_3_pic2");
            // Tilts the scale top by +20 degrees; showCorrectFeedback turns it back to -20 before
            // the next step.
            pic2.setRotation(20.0f);
            this.showCorrectFeedback(succView);
        } else {
            // A wrong pick still shows the chosen picture in pic8; showWrongFeedback clears it
            // after 1000 ms, and the scale is left as it was.
            ImageView pic8 = (ImageView) this.findView(Id.bdx2_3_pic8);
            StringBuilder builder = new StringBuilder();
            GameListResponse2 bean1 = this.gameBean;
            if(bean1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            GameListResponse2.GameInfo data1 = bean1.getData();
            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
            GameListResponse2.GameInfo.GameImage item1 = data1.getImagesList().get(this.step - 1);
            Intrinsics.checkExpressionValueIsNotNull(item1, "gameBean.data.imagesList.get(setp-1)");
            GameListResponse2.GameInfo.GameImage.GameImageExtra extra1 = item1.getExtraList().get(index);
            Intrinsics.checkExpressionValueIsNotNull(extra1, "gameBean.data.imagesList\u2026(setp-1).extraList.get(i)");
            GlideUtils.loadImage(pic8, builder.append(data1.getHrefPrefix()).append(extra1.getImage()).toString());
            this.showWrongFeedback(errorView);
        }
    }

    /**
     * Plays the correct-answer voice and the success gif on resultView, then after 3000 ms either
     * ends the game at step 5 or resets the scale and loads the next step. canAnswer stays false
     * for the whole wait, so no other answer is taken meanwhile.
     */
    private final void showCorrectFeedback(final ImageView resultView) {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(builder.append(data.getHrefPrefix()).append(data.getVoiceCorrect()).toString());
        GlideUtils.loadGif(resultView, ServerUrls.sdsbSuccessFocusGif);
        new Handler().postDelayed((new Runnable() {
            @Override
            public final void run() {
                // Clears the success gif before either branch runs.
                resultView.setImageBitmap(null);
                // The game ends after the fifth step
                if(BDX5_6Activity.this.step == 5) {
                    // The timer is cancelled only when one exists.
                    CountDownTimer timer = BDX5_6Activity.this.countDownTimer;
                    if(timer != null) {
                        timer.cancel();
                    }

                    // gameOver makes the next center press call finish(); canAnswer is not
                    // re-enabled here, so no further answers are judged.
                    BDX5_6Activity.this.gameOver = true;
                    // Reports the final score; for example three wrong answers along the way give
                    // 100 - 3 * 5 = 85.
                    BDX5_6Activity.this.finishGame(BDX5_6Activity.this.score);
                    ImageView guize = (ImageView) BDX5_6Activity.this.findView(Id.guize);
                    GameListResponse2.GameInfo data1 = BDX5_6Activity.getGameBean(BDX5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    String hrefPrefix = data1.getHrefPrefix();
                    GameListResponse2.GameInfo data2 = BDX5_6Activity.getGameBean(BDX5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    // Reuses the rule overlay view guize for the imagesFocus end picture, with the
                    // score shown in fenshu and the success voice played.
                    GlideUtils.loadImage(guize, hrefPrefix + data2.getImagesFocus());
                    TextView fenshu = (TextView) BDX5_6Activity.this.findView(Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(BDX5_6Activity.this.score));
                    BDX5_6Activity activity = BDX5_6Activity.this;
                    GameListResponse2.GameInfo data3 = BDX5_6Activity.getGameBean(BDX5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    String voicePrefix = data3.getHrefPrefix();
                    GameListResponse2.GameInfo data4 = BDX5_6Activity.getGameBean(BDX5_6Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    activity.playMusic(voicePrefix + data4.getVoiceSuccess());
                } else {
                    // Restores the scale for the next question with margins opposite to
                    // checkAnswer's: pic3 at 230dp from the top, pic4 at 130dp, and pic2 at -20
                    // degrees.
                    ConstraintLayout.LayoutParams smallParams = (ConstraintLayout.LayoutParams) ((ImageView) BDX5_6Activity.this.findView(
                        Id.bdx2_3_pic3)).getLayoutParams();
                    if(smallParams != null) {
                        smallParams.topMargin = ScreenUtils.dpToPxInt(230);
                    }

                    if(smallParams != null) {
                        smallParams.leftMargin = ScreenUtils.dpToPxInt(80);
                    }

                    ImageView pic3 = (ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic3);
                    Intrinsics.checkExpressionValueIsNotNull(pic3, "bdx2_3_pic3");
                    pic3.setLayoutParams(((android.view.ViewGroup.LayoutParams) smallParams));
                    ConstraintLayout.LayoutParams bigParams = (ConstraintLayout.LayoutParams) ((ImageView) BDX5_6Activity.this.findView(
                        Id.bdx2_3_pic4)).getLayoutParams();
                    if(bigParams != null) {
                        bigParams.topMargin = ScreenUtils.dpToPxInt(130);
                    }

                    if(bigParams != null) {
                        bigParams.leftMargin = ScreenUtils.dpToPxInt(340);
                    }

                    ImageView pic4 = (ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic4);
                    Intrinsics.checkExpressionValueIsNotNull(pic4, "bdx2_3_pic4");
                    pic4.setLayoutParams(((android.view.ViewGroup.LayoutParams) bigParams));
                    ImageView pic2 = (ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic2);
                    Intrinsics.checkExpressionValueIsNotNull(pic2, "bdx2_3_pic2");
                    pic2.setRotation(-20.0f);
                    ((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic8)).setImageBitmap(null);
                    // Answers are re-enabled and step advanced before loadStepImages draws the new
                    // options; for example a right answer at step 2 makes step 3 and shows
                    // imagesList.get(2).
                    BDX5_6Activity.this.canAnswer = true;
                    BDX5_6Activity.this.step += 1;
                    BDX5_6Activity.this.loadStepImages();
                }
            }
        }), 3000);
    }

    /**
     * Applies the penalty first, then shows the error gif and voice; after 1000 ms it clears the
     * gif and the chosen picture and re-enables answering. step is unchanged, so the same question
     * stays up for another try.
     */
    private final void showWrongFeedback(final ImageView resultView) {
        // The penalty stops at the floor: 65 becomes 60, and at 60 nothing more is taken.
        if(this.score > 60) {
            this.score -= 5;
        }

        GlideUtils.loadGif(resultView, ServerUrls.sdsbErrorFocusGif);
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(builder.append(data.getHrefPrefix()).append(data.getVoiceError()).toString());
        new Handler().postDelayed((new Runnable() {
            @Override
            public final void run() {
                resultView.setImageBitmap(null);
                ((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic8)).setImageBitmap(null);
                BDX5_6Activity.this.canAnswer = true;
            }
        }), 1000);
    }

    /**
     * Fetches the game for the id in the intent's "bundle" extra, tagged with this activity. A
     * body with code 200 sets up the screen and returns; any other code shows the server message,
     * a null body shows error 1, and a request failure shows error 2, and each of those three
     * paths closes the activity.
     */
    private final void loadData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // With no bundle the request is sent with id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) (((com.lzy.okgo.request.GetRequest) (com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(((Object) this))))
            .params("id", id, new boolean[0])))
            .execute(((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>(((Context) this), GameListResponse2.class) {
                @Override
                public void onSuccess(Response<GameListResponse2> response) {
                    GameListResponse2 body = null;
                    if((response != null ? response.body() : null) != null) {
                        if(response != null) {
                            body = response.body();
                        }

                        Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                        // gameBean is stored before the code check, so it is set even when the
                        // response is then rejected.
                        BDX5_6Activity.this.gameBean = body;
                        if(BDX5_6Activity.getGameBean(BDX5_6Activity.this).getCode() == 200) {
                            GameListResponse2.GameInfo data = BDX5_6Activity.getGameBean(BDX5_6Activity.this).getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                            List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
                            Intrinsics.checkExpressionValueIsNotNull(imagesList, "gameBean.data.imagesList");
                            // Shuffles the question order once per load, so steps 1 to 5 read the
                            // first five entries of a fresh random order.
                            Collections.shuffle(imagesList);
                            // Fixed artwork: the rule overlay, background and logo come from the
                            // server prefix, while the scale parts, trays and focus frames use
                            // fixed ServerUrls images; only xz1 starts with its focus image, the
                            // slot onKeyDown focuses when play begins.
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.guize),
                                                 data.getHrefPrefix() + data.getImages());
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bj),
                                                 data.getHrefPrefix() + data.getBgImages());
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.guize_pic),
                                                 ServerUrls.ruleImageAlt2);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.age),
                                                 data.getHrefPrefix() + data.getLogo());
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic1),
                                                 ServerUrls.bdxScaleBottomImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic2),
                                                 ServerUrls.bdxScaleTopImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic3),
                                                 ServerUrls.bdxSmallImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic4),
                                                 ServerUrls.bdxBigImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic5),
                                                 ServerUrls.bdxScaleTrayImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_pic6),
                                                 ServerUrls.bdxScaleTrayImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz1_pic),
                                                 ServerUrls.bdxFocusBgImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz2_pic),
                                                 ServerUrls.bdxFocusBgImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz3_pic),
                                                 ServerUrls.bdxFocusBgImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz4_pic),
                                                 ServerUrls.bdxFocusBgImage);
                            GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz1),
                                                 ServerUrls.bdxFocusImage);
                            // Step images are drawn only after gameBean is stored, since
                            // loadStepImages reads it.
                            BDX5_6Activity.this.loadStepImages();
                            BDX5_6Activity activity = BDX5_6Activity.this;
                            GameListResponse2.GameInfo voiceData = BDX5_6Activity.getGameBean(BDX5_6Activity.this).getData();
                            Intrinsics.checkExpressionValueIsNotNull(voiceData, "gameBean.data");
                            // Plays the intro voice, then 1500 ms later the rule-screen voice,
                            // unless the player has already left the rules by then.
                            activity.playMusic(voiceData.getHrefPrefix() + voiceData.getVoice());
                            new Handler().postDelayed((new Runnable() {
                                @Override
                                public final void run() {
                                    if(!BDX5_6Activity.this.showingRules) {
                                        return;
                                    }

                                    BDX5_6Activity activity = BDX5_6Activity.this;
                                    GameListResponse2.GameInfo homeData = BDX5_6Activity.getGameBean(BDX5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(homeData, "gameBean.data");
                                    activity.playMusic(homeData.getHrefPrefix() + homeData.getVoiceHome());
                                }
                            }), 1500);
                            // Swaps the rule button between its plain and focused artwork as D-pad
                            // focus moves.
                            ImageView guizePic = (ImageView) BDX5_6Activity.this.findView(Id.guize_pic);
                            Intrinsics.checkExpressionValueIsNotNull(guizePic, "guize_pic");
                            guizePic.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.guize_pic),
                                                             ServerUrls.ruleFocusImageAlt2);
                                    } else {
                                        GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.guize_pic),
                                                             ServerUrls.ruleImageAlt2);
                                    }
                                }
                            }));
                            // Each option frame shows the focus image only while it holds focus
                            // and is cleared otherwise; the four listeners below differ only in
                            // view id.
                            ImageView option1 = (ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz1);
                            Intrinsics.checkExpressionValueIsNotNull(option1, "bdx2_3_xz1");
                            option1.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz1),
                                                             ServerUrls.bdxFocusImage);
                                    } else {
                                        ((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz1)).setImageBitmap(
                                            null);
                                    }
                                }
                            }));
                            ImageView option2 = (ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz2);
                            Intrinsics.checkExpressionValueIsNotNull(option2, "bdx2_3_xz2");
                            option2.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz2),
                                                             ServerUrls.bdxFocusImage);
                                    } else {
                                        ((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz2)).setImageBitmap(
                                            null);
                                    }
                                }
                            }));
                            ImageView option3 = (ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz3);
                            Intrinsics.checkExpressionValueIsNotNull(option3, "bdx2_3_xz3");
                            option3.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz3),
                                                             ServerUrls.bdxFocusImage);
                                    } else {
                                        ((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz3)).setImageBitmap(
                                            null);
                                    }
                                }
                            }));
                            ImageView option4 = (ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz4);
                            Intrinsics.checkExpressionValueIsNotNull(option4, "bdx2_3_xz4");
                            option4.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                                @Override
                                public final void onFocusChange(View v, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz4),
                                                             ServerUrls.bdxFocusImage);
                                    } else {
                                        ((ImageView) BDX5_6Activity.this.findView(Id.bdx2_3_xz4)).setImageBitmap(
                                            null);
                                    }
                                }
                            }));
                            // Returning here skips the finish() below, which each rejected
                            // response reaches.
                            return;
                        }

                        // Non-200 code: the server's message is shown before the activity closes.
                        ToastUtils.showMessage(BDX5_6Activity.getGameBean(BDX5_6Activity.this).getMessage());
                    } else {
                        ToastUtils.showErrorMessage(1);
                    }

                    BDX5_6Activity.this.finish();
                }

                @Override
                public void onError(Response<GameListResponse2> response) {
                    // Request failure: error 2 is shown and the activity closes.
                    ToastUtils.showErrorMessage(2);
                    BDX5_6Activity.this.finish();
                }
            })));
    }

    /**
     * Draws the current step: the question picture in pic7, and for slots 0 to 3 the option
     * picture in xzN_img and its focus picture in xzN_pic1. The extra list is shuffled first so
     * the right option lands in a random slot; checkAnswer later fetches by slot index from
     * getExtraList, so slot N is judged by the entry drawn there as long as the getter returns
     * this same list. Fewer than four extras makes get throw.
     */
    private final void loadStepImages() {
        GameListResponse2 bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        GameListResponse2.GameInfo.GameImage item = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList.get(setp-1)");
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraList = item.getExtraList();
        Intrinsics.checkExpressionValueIsNotNull(extraList, "gameBean.data.imagesList.get(setp-1).extraList");
        Collections.shuffle(extraList);
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_pic7),
                             new StringBuilder().append(data.getHrefPrefix()).append(item.getImage()).toString());
        // Only the first four shuffled extras are shown; any others are never offered.
        GameListResponse2.GameInfo.GameImage.GameImageExtra extra0 = item.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra0, "gameBean.data.imagesList\u2026(setp-1).extraList.get(0)");
        GameListResponse2.GameInfo.GameImage.GameImageExtra extra1 = item.getExtraList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(extra1, "gameBean.data.imagesList\u2026(setp-1).extraList.get(1)");
        GameListResponse2.GameInfo.GameImage.GameImageExtra extra2 = item.getExtraList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(extra2, "gameBean.data.imagesList\u2026(setp-1).extraList.get(2)");
        GameListResponse2.GameInfo.GameImage.GameImageExtra extra3 = item.getExtraList().get(3);
        Intrinsics.checkExpressionValueIsNotNull(extra3, "gameBean.data.imagesList\u2026(setp-1).extraList.get(3)");
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz1_img),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra0.getImage()).toString());
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz2_img),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra1.getImage()).toString());
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz3_img),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra2.getImage()).toString());
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz4_img),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra3.getImage()).toString());
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz1_pic1),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra0.getImageFocus()).toString());
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz2_pic1),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra1.getImageFocus()).toString());
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz3_pic1),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra2.getImageFocus()).toString());
        GlideUtils.loadImage((ImageView) this.findView(Id.bdx2_3_xz4_pic1),
                             new StringBuilder().append(data.getHrefPrefix()).append(extra3.getImageFocus()).toString());
    }

    /**
     * Acts on whichever view holds focus when the center key is pressed: the rule button reopens
     * the rules and replays their voice, and each option frame maps to index 0-3 with its own
     * success and error views for checkAnswer. Focus on any other view is ignored.
     */
    private final void handleFocusKey() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        // checkExpressionValueIsNotNull throws when nothing in the window has focus.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        if(focusView.getId() == R.id.guize_pic) {
            // Back on the rule screen: the next center press takes the showingRules branch again,
            // which refocuses option 1 and re-enables answering.
            this.showingRules = true;
            ImageView guize = (ImageView) this.findView(Id.guize);
            StringBuilder builder = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if(bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            GameListResponse2.GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(guize, builder.append(data.getHrefPrefix()).append(data.getImages()).toString());
            StringBuilder voiceBuilder = new StringBuilder();
            this.playMusic(voiceBuilder.append(data.getHrefPrefix()).append(data.getVoiceHome()).toString());
        } else {
            int id = focusView.getId();
            if(id == R.id.bdx2_3_xz1) {
                ImageView succView = (ImageView) this.findView(Id.bdx2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "bdx2_3_xz1_succ");
                ImageView errorView = (ImageView) this.findView(Id.bdx2_3_xz1_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "bdx2_3_xz1_error");
                this.checkAnswer(0, succView, errorView);
            } else if(id == R.id.bdx2_3_xz2) {
                ImageView succView = (ImageView) this.findView(Id.bdx2_3_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "bdx2_3_xz2_succ");
                ImageView errorView = (ImageView) this.findView(Id.bdx2_3_xz2_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "bdx2_3_xz2_error");
                this.checkAnswer(1, succView, errorView);
            } else if(id == R.id.bdx2_3_xz3) {
                ImageView succView = (ImageView) this.findView(Id.bdx2_3_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "bdx2_3_xz3_succ");
                ImageView errorView = (ImageView) this.findView(Id.bdx2_3_xz3_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "bdx2_3_xz3_error");
                this.checkAnswer(2, succView, errorView);
            } else if(id == R.id.bdx2_3_xz4) {
                ImageView succView = (ImageView) this.findView(Id.bdx2_3_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "bdx2_3_xz4_succ");
                ImageView errorView = (ImageView) this.findView(Id.bdx2_3_xz4_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "bdx2_3_xz4_error");
                this.checkAnswer(3, succView, errorView);
            }

        }
    }

    /**
     * Caches findViewById results by id so repeated lookups become map reads. A null result is
     * stored too, but since a stored null reads the same as a miss, that id is searched again on
     * each call.
     */
    public View findView(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        Object cached = this.viewCache.get(Integer.valueOf(viewId));
        View view = ((View) cached);
        if(cached == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);
        }

        return view;
    }

    /**
     * The layout must be set before loadData, whose callback looks up views in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_bdx3_4);
        this.random = ThreadLocalRandom.current();
        this.loadData();
    }

    /**
     * Only KEYCODE_DPAD_CENTER is handled, by state in priority order: gameOver closes, needReload
     * resets step and flags then reloads, showingRules starts play, and otherwise an answer is
     * taken if canAnswer allows. Every key, center included, is still passed on to
     * super.onKeyDown.
     */
    @Override
    @SuppressLint(value = {"NewApi"}) public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if(this.gameOver) {
                this.finish();
            } else if(this.needReload) {
                // Resets to the first step and the rule screen before fetching again, so
                // firstStart makes the next start reset answerCount and the start time.
                this.needReload = false;
                this.showingRules = true;
                this.firstStart = true;
                this.step = 1;
                this.loadData();
            } else if(this.showingRules) {
                ((ImageView) this.findView(Id.bdx2_3_xz1)).requestFocus();
                // Focus moves to option 1 so handleFocusKey has an option to read; only the first
                // start resets answerCount and the start time, so reopening the rules mid-game
                // keeps both.
                if(this.firstStart) {
                    answerCount = 0;
                    this.resetStartTime();
                    this.firstStart = false;
                }

                this.canAnswer = true;
                this.showingRules = false;
                ((ImageView) this.findView(Id.guize)).setImageBitmap(null);
                // Stops whatever voice is playing, such as the rule-screen narration.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findView(Id.guize)).setImageBitmap(null);
                // canAnswer is cleared before handleFocusKey runs, so a second press while
                // feedback is showing is dropped until a runnable sets it again.
                if(this.canAnswer) {
                    this.canAnswer = false;
                    this.handleFocusKey();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
