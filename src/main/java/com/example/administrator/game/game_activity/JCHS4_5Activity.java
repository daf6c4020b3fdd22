/*
 * Runs a four-round picture-matching game screen: a POST request fetches the game data, its image
 * list is shuffled, and each round shows the image at index step-1 as the question beside four
 * choices, which are the correct image plus three other distinct ones in shuffled order.
 * Centre-key presses drive play through onKeyDown: the first press leaves the rules screen, and
 * later presses pass the focused view to handleSelection, which checks the answer. A correct
 * answer animates and then either moves on to the next step or, after step 4, ends the game with
 * the score; a wrong answer costs five points, down to a floor of 60. The flags questionActive,
 * rulesReady and finished are shared with delayed Handler callbacks and decide what the next press
 * does.
 */
package com.example.administrator.game.game_activity;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class JCHS4_5Activity extends BaseGameActivity {
    /**
     * The four options of the current round, in shuffled order; indices 0 to 3 match the choice
     * views xz1 to xz4, so the index checkAnswer receives reads the option shown in the focused
     * view.
     */
    private ArrayList<GameInfo.GameImage> choices;
    /**
     * Maps view ids to the views findViewById returned; getCachedView creates it on first use.
     */
    private HashMap viewCache;
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    /**
     * Set when the fourth round is answered correctly; from then on a centre press closes the
     * activity.
     */
    private boolean finished;
    private boolean restartPending;
    private GameListResponse2 gameBean;
    /**
     * 1-based round number; step-1 indexes the shuffled image list for both the question and its
     * correct answer, and the game ends when step 4 is answered correctly.
     */
    private int step = 1;

    private int round = 1;
    /**
     * True while the rules screen is showing; the first centre press clears it and moves focus to
     * the choices, and choosing the rules button sets it again.
     */
    private boolean questionActive = true;
    /**
     * True until the rules are first dismissed, which is the only time the answer count and start
     * time are reset.
     */
    private boolean needsSetup = true;
    /**
     * Gate for answer input: cleared each time a press reaches handleSelection, and set again
     * after the wrong-answer feedback, before the next round is built, or when the rules are
     * dismissed, so presses during feedback are ignored.
     */
    private boolean rulesReady = true;

    /**
     * Starts at 100 and drops by 5 per wrong answer only while above 60, so it never falls below
     * 60.
     */
    private int score = 100;

    /**
     * Static accessors such as this one let the anonymous callbacks below read and write the
     * activity's private state.
     */
    public static final GameListResponse2 getGameBean(JCHS4_5Activity activity) {
        return activity.gameBean;
    }


    /**
     * Counts the attempt, then compares the id of the option at index i with the id of the image
     * at step-1; a match takes the correct-answer path and anything else takes the wrong-answer
     * path.
     */
    private final void checkAnswer(int i, ImageView successImage, ImageView errorImage) {
        ++answerCount;
        int id = this.choices.get(i).getId();
        GameInfo data = this.gameBean.getData();
        if (id == data.getImagesList().get(this.step - 1).getId()) {
            // The answer view pic5 receives the correct image's display picture and then slides
            // into place from the chosen option's slot.
            ImageView answerImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_pic5);
            StringBuilder prefix = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
            GameInfo.GameImage current = this.gameBean.getData().getImagesList().get(this.step - 1);
            GlideUtils.loadImage(answerImage, prefix.append(current.getImageShow()).toString());
            // Horizontal start offset in dp for each option slot, 200 dp apart: option 0 starts
            // 235 dp to the left and option 3 starts 365 dp to the right; any index above 2 takes
            // the last slot.
            float offsetX;
            if (i == 0) {
                offsetX = -235.0F;
            } else {
                if (i == 1) {
                    offsetX = -35.0F;
                } else {
                    if (i == 2) {
                        offsetX = 165.0F;
                    } else {
                        offsetX = 365.0F;
                    }
                }
            }

            // Type 0 means absolute offsets, so the view starts displaced by (offsetX, 308 dp) and
            // moves back to its layout position over one second; for example, option 1 starts 35
            // dp left of and 308 dp below it.
            TranslateAnimation animation = new TranslateAnimation(0, ScreenUtils.dpToPxFloat(offsetX), 0,
                    0.0F, 0, ScreenUtils.dpToPxFloat(308.0F), 0, 0.0F);
            animation.setDuration(1000L);

            ((ImageView) getCachedView(ResourceIds.Id.jchs2_3_pic5)).startAnimation(animation);
            this.onCorrectAnswer(successImage);
        } else {
            this.onWrongAnswer(errorImage);
        }

    }

    /**
     * Plays the correct-answer sequence as two chained delays on the main thread: one second of
     * success GIF and voice, then three seconds of four images each spinning once, then either the
     * end screen or the next round.
     */
    private final void onCorrectAnswer(final ImageView image) {
        // The timer is cancelled only if one has been set.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

        StringBuilder sb = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        StringBuilder voiceUrl = sb.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        this.playMusic(voiceUrl.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadGif(image, ServerUrls.sysSuccessFocusGif);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clears the success overlay before the spin starts, so the GIF shows only for the
                // first second.
                image.setImageBitmap(null);
                ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic), "rotation",
                        new float[]{0F, 360F});
                alphaAnimator.setDuration(3000L);
                alphaAnimator.start();
                ObjectAnimator alphaAnimator1 = ObjectAnimator.ofFloat((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic1), "rotation",
                        new float[]{0F, 360F});
                alphaAnimator1.setDuration(3000L);
                alphaAnimator1.start();
                ObjectAnimator alphaAnimator2 = ObjectAnimator.ofFloat((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic5), "rotation",
                        new float[]{0F, 360F});
                alphaAnimator2.setDuration(3000L);
                alphaAnimator2.start();
                ObjectAnimator alphaAnimator3 = ObjectAnimator.ofFloat((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic4), "rotation",
                        new float[]{0F, 360F});
                alphaAnimator3.setDuration(3000L);
                alphaAnimator3.start();
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // Step 4 is the last round: the game is marked finished, the score is
                        // reported, the rules view shows the focus image, the score text is set
                        // and the success voice plays. A centre press after this takes the
                        // finished branch in onKeyDown and closes the screen.
                        if (JCHS4_5Activity.getStep(JCHS4_5Activity.this) == 4) {
                            JCHS4_5Activity.setFinished(JCHS4_5Activity.this, true);
                            JCHS4_5Activity.this.finishGame(JCHS4_5Activity.getScore(JCHS4_5Activity.this));
                            ImageView rulesImage = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.guize);
                            GameInfo info = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                            StringBuilder focusUrl = new StringBuilder().append(info.getHrefPrefix());
                            info = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                            GlideUtils.loadImage(rulesImage, focusUrl.append(info.getImagesFocus()).toString());
                            TextView fenshu = (TextView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.fenshu);
                            fenshu.setText(String.valueOf(JCHS4_5Activity.getScore(JCHS4_5Activity.this)));
                            JCHS4_5Activity activity = JCHS4_5Activity.this;
                            info = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                            StringBuilder successUrl = (new StringBuilder()).append(info.getHrefPrefix());
                            info = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                            activity.playMusic(successUrl.append(info.getVoiceSuccess()).toString());
                        } else {
                            // Otherwise input is reopened before the step advances and the
                            // question and choices are rebuilt for the new step.
                            JCHS4_5Activity.setRulesReady(JCHS4_5Activity.this, true);
                            JCHS4_5Activity.setStep(JCHS4_5Activity.this, JCHS4_5Activity.getStep(JCHS4_5Activity.this) + 1);
                            JCHS4_5Activity.startRound(JCHS4_5Activity.this);
                        }

                    }
                }, 3000L);
            }
        }, 1000L);
    }

    public static final void setStep(JCHS4_5Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(JCHS4_5Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setFinished(JCHS4_5Activity activity, boolean finished) {
        activity.finished = finished;
    }

    /**
     * Deducts points only while the score is above 60: starting from 100, eight wrong answers
     * reach 60 and any further ones cost nothing.
     */
    private final void onWrongAnswer(final ImageView image) {
        if (this.score > 60) {
            this.score -= 5;
        }

        // Shows the error GIF on the chosen option's overlay and plays the error voice.
        GlideUtils.loadGif(image, ServerUrls.sysErrorFocusGif);
        StringBuilder sb = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        StringBuilder voiceUrl = sb.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        this.playMusic(voiceUrl.append(data.getVoiceError()).toString());
        (new Handler()).postDelayed(
                new Runnable() {
            @Override
            public final void run() {
                // After one second the error GIF is cleared and input reopens, so the player can
                // try again within the same round.
                image.setImageBitmap(null);
                JCHS4_5Activity.setRulesReady(JCHS4_5Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Lets the callbacks rebuild the current round; it only delegates to buildChoices.
     */
    public static final void startRound(JCHS4_5Activity activity) {
        activity.buildChoices();
    }

    public static final void setRulesReady(JCHS4_5Activity activity, boolean rulesReady) {
        activity.rulesReady = rulesReady;
    }

    public static final boolean isQuestionActive(JCHS4_5Activity activity) {
        return activity.questionActive;
    }

    public static final int getStep(JCHS4_5Activity activity) {
        return activity.step;
    }

    public static final int getScore(JCHS4_5Activity activity) {
        return activity.score;
    }

    /**
     * Posts the game id taken from the intent's "bundle" extra, or 0 when that extra is missing,
     * and builds the whole screen from the response; the request is tagged with this activity.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int gameId = bundle != null ? bundle.getInt("id") : 0;
        ((PostRequest) ((PostRequest) OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0])).execute((Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body shows error message 1 and closes the screen; a body
                // whose code is not 200 shows its own message and also closes the screen.
                GameListResponse2 body = null;
                if ((response != null ? response.body() : null) != null) {
                    JCHS4_5Activity activity = JCHS4_5Activity.this;
                    if (response != null) {
                        body = response.body();
                    }
                    JCHS4_5Activity.setGameBean(activity, body);
                    if (JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getCode() == 200) {

                        GameInfo dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        List<GameInfo.GameImage> imagesList = dataBean.getImagesList();
                        // Shuffles the image list in place, so each load asks the images in a new
                        // order and step-1 indexes this shuffled list.
                        Collections.shuffle(imagesList);

                        // The rules view shows the rules image first and the background view loads
                        // behind it; both URLs are the response prefix joined with the relative
                        // path.
                        ImageView rulesImage = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.guize);
                        StringBuilder sb = new StringBuilder();
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        StringBuilder rulesUrl = sb.append(dataBean.getHrefPrefix());
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        GlideUtils.loadImage(rulesImage, rulesUrl.append(dataBean.getImages()).toString());
                        ImageView background = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.bj);
                        StringBuilder sb1 = new StringBuilder();
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        StringBuilder backgroundUrl = sb1.append(dataBean.getHrefPrefix());
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        GlideUtils.loadImage(background, backgroundUrl.append(dataBean.getBgImages()).toString());

                        // The finger GIF starts on the first choice's indicator, and the rules
                        // button shows its unfocused image.
                        GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jch34FingerGif);
                        GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.jch23RuleImage);

                        // Loads four fixed decorative images; pic and pic1 are among the views
                        // that spin after a correct answer.
                        GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic), ServerUrls.jch45MaxImage);
                        GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic1), ServerUrls.jch45MinImage);
                        GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic2), ServerUrls.jch45GearBeltImage);
                        GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_pic3), ServerUrls.jch45GearBlurImage);

                        ImageView logoImage = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.age);
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        String hrefPrefix = dataBean.getHrefPrefix();
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        GlideUtils.loadImage(logoImage, hrefPrefix + dataBean.getLogo());

                        // Round one is built before the intro voice starts, so the choices are
                        // ready when the rules are dismissed.
                        JCHS4_5Activity.startRound(JCHS4_5Activity.this);
                        JCHS4_5Activity activity1 = JCHS4_5Activity.this;
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        String voicePrefix = dataBean.getHrefPrefix();
                        dataBean = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                        activity1.playMusic(voicePrefix + dataBean.getVoice());

                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // After 1.5 seconds the home voice plays, but only if the player
                                // is still on the rules screen.
                                if (!JCHS4_5Activity.isQuestionActive(JCHS4_5Activity.this)) {
                                    return;
                                }
                                JCHS4_5Activity activity = JCHS4_5Activity.this;
                                GameInfo info = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                                String prefix = info.getHrefPrefix();
                                info = JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getData();
                                activity.playMusic(prefix + info.getVoiceHome());
                            }
                        }, 1500L);
                        // The rules button swaps between its normal and focused images as focus
                        // moves.
                        ImageView guize_pic = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                        guize_pic.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.jch23RuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.jch23RuleImage);
                                }

                            }
                        }));
                        // Each choice view shows the finger GIF in its companion image while it
                        // has focus and clears it when focus leaves.
                        ImageView jchs2_3_xz1 = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz1);
                        jchs2_3_xz1.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz1_img)).setImageBitmap(null);
                                }

                            }
                        }));
                        ImageView jchs2_3_xz2 = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz2);
                        jchs2_3_xz2.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz2_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz2_img)).setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView jchs2_3_xz3 = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz3);
                        jchs2_3_xz3.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz3_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz3_img)).setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView jchs2_3_xz4 = (ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz4);
                        jchs2_3_xz4.setOnFocusChangeListener((new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz4_img), ServerUrls.jch34FingerGif);
                                } else {
                                    ((ImageView) JCHS4_5Activity.this.getCachedView(ResourceIds.Id.jchs2_3_xz4_img)).setImageBitmap(null);
                                }
                            }
                        }));
                        // Returning here skips the finish() call that the two failure branches
                        // below share.
                        return;
                    }
                    ToastUtils.showMessage(JCHS4_5Activity.getGameBean(JCHS4_5Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                JCHS4_5Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error message 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                JCHS4_5Activity.this.finish();
            }
        }));
    }


    /**
     * Sets up the round for the current step: the question image, a cleared answer view, and then
     * the correct image plus three other distinct images shuffled into the four choice views.
     */
    private final void buildChoices() {
        ImageView questionImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_pic4);

        StringBuilder imageUrl = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        imageUrl = imageUrl.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        // The question view uses the entry's image field, while the choices and the answer view
        // use imageShow of the same entries.
        GameInfo.GameImage current = data.getImagesList().get(this.step - 1);
        imageUrl = imageUrl.append(current.getImage());
        GlideUtils.loadImage(questionImage, imageUrl.toString());

        ((ImageView) getCachedView(ResourceIds.Id.jchs2_3_pic5)).setImageBitmap(null);

        // pick three distinct wrong answers, none equal to the current step's image
        int first;
        // Each loop redraws a random index in [0, size-1] until it differs from the correct index
        // and from the earlier picks, so the loops can only end when the list holds at least four
        // images.
        do {
            IntRange range = new IntRange(0, this.gameBean.getData().getImagesList().size() - 1);
            first = RangesKt.random(range, Random.Default);
        } while (first == this.step - 1);

        int second;
        do {
            IntRange range = new IntRange(0, this.gameBean.getData().getImagesList().size() - 1);
            second = RangesKt.random(range, Random.Default);
        } while (second == this.step - 1 || first == second);

        int third;
        do {
            IntRange range = new IntRange(0, this.gameBean.getData().getImagesList().size() - 1);
            third = RangesKt.random(range, Random.Default);
        } while (third == this.step - 1 || third == second || first == third);

        GameInfo.GameImage[] picked = new GameInfo.GameImage[4];
        // The correct image goes into slot 0 before the shuffle; after the shuffle its position is
        // random, and checkAnswer finds it by id rather than by position.
        picked[0] = this.gameBean.getData().getImagesList().get(this.step - 1);
        picked[1] = this.gameBean.getData().getImagesList().get(first);
        picked[2] = this.gameBean.getData().getImagesList().get(second);
        picked[3] = this.gameBean.getData().getImagesList().get(third);
        this.choices = CollectionsKt.arrayListOf(picked);

        Collections.shuffle((List) this.choices);

        // Option k goes to view xz(k+1), matching the indices handleSelection passes to
        // checkAnswer.
        ImageView choice1 = (ImageView) this.getCachedView(ResourceIds.Id.jchs2_3_xz1);
        StringBuilder choiceUrl = new StringBuilder();
        choiceUrl = choiceUrl.append(this.gameBean.getData().getHrefPrefix());
        choiceUrl = choiceUrl.append(this.choices.get(0).getImageShow());
        GlideUtils.loadImage(choice1, choiceUrl.toString());
        ImageView choice2 = (ImageView) this.getCachedView(ResourceIds.Id.jchs2_3_xz2);
        choiceUrl = new StringBuilder();
        choiceUrl = choiceUrl.append(this.gameBean.getData().getHrefPrefix());
        choiceUrl = choiceUrl.append(this.choices.get(1).getImageShow());
        GlideUtils.loadImage(choice2, choiceUrl.toString());
        ImageView choice3 = (ImageView) this.getCachedView(ResourceIds.Id.jchs2_3_xz3);
        choiceUrl = new StringBuilder();
        choiceUrl = choiceUrl.append(this.gameBean.getData().getHrefPrefix());
        choiceUrl = choiceUrl.append(this.choices.get(2).getImageShow());
        GlideUtils.loadImage(choice3, choiceUrl.toString());
        ImageView choice4 = (ImageView) this.getCachedView(ResourceIds.Id.jchs2_3_xz4);
        choiceUrl = new StringBuilder();
        choiceUrl = choiceUrl.append(this.gameBean.getData().getHrefPrefix());
        choiceUrl = choiceUrl.append(this.choices.get(3).getImageShow());
        GlideUtils.loadImage(choice4, choiceUrl.toString());
    }


    /**
     * Acts on whichever view has focus: the rules button reopens the rules screen, a choice view
     * is checked using its own success and error overlays, and any other focused view does
     * nothing.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();

        // Choosing the rules button sets questionActive again, so the next centre press dismisses
        // the rules as in onKeyDown; it also shows the rules image and replays the home voice.
        if (focusView.getId() == R.id.guize_pic) {
            this.questionActive = true;
            ImageView rulesImage = (ImageView) getCachedView(ResourceIds.Id.guize);
            StringBuilder imageUrl = new StringBuilder();
            GameInfo data = this.gameBean.getData();
            imageUrl = imageUrl.append(data.getHrefPrefix());
            data = this.gameBean.getData();

            GlideUtils.loadImage(rulesImage, imageUrl.append(data.getImages()).toString());
            StringBuilder voiceUrl = new StringBuilder();

            data = this.gameBean.getData();
            voiceUrl = voiceUrl.append(data.getHrefPrefix());
            data = this.gameBean.getData();

            voiceUrl = voiceUrl.append(data.getVoiceHome());
            this.playMusic(voiceUrl.toString());
            return;
        }

        ImageView successImage;
        ImageView errorImage;
        // Each case pairs a choice view with its index in choices and with its two overlay views.
        switch (focusView.getId()) {
            case R.id.jchs2_3_xz1:
                successImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz1_succ);
                errorImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz1_error);
                checkAnswer(0, successImage, errorImage);
                break;
            case R.id.jchs2_3_xz2:
                successImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz2_succ);
                errorImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz2_error);
                checkAnswer(1, successImage, errorImage);
                break;
            case R.id.jchs2_3_xz3:
                successImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz3_succ);
                errorImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz3_error);
                checkAnswer(2, successImage, errorImage);
                break;
            case R.id.jchs2_3_xz4:
                successImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz4_succ);
                errorImage = (ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz4_error);
                checkAnswer(3, successImage, errorImage);
        }

    }

    /**
     * Looks the id up in the cache and falls back to findViewById, storing the result; a null
     * result is stored too, but because get then returns null the next call searches again.
     */
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * The layout is set before loadGameData, because its callback looks up views in that layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jchs4_5);

        random = ThreadLocalRandom.current();
        loadGameData();
    }


    /**
     * Only the centre key is acted on, in priority order: finished closes the screen, a pending
     * restart reloads from step 1, the rules screen is dismissed, and otherwise a selection is
     * made if input is open; every key is then passed to the superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                finish();
            } else if (this.restartPending) {
                // Returns to step 1 and the rules screen and fetches the data again, which also
                // reshuffles the images.
                this.restartPending = false;
                this.questionActive = true;
                this.needsSetup = true;
                step = 1;
                loadGameData();
            } else if (this.questionActive) {
                ((ImageView) getCachedView(ResourceIds.Id.jchs2_3_xz1)).requestFocus();
                // Focus has just moved to the first choice; the attempt count and start time are
                // reset only the first time, so later visits to the rules keep them.
                if (this.needsSetup) {
                    answerCount = 0;
                    resetStartTime();
                    this.needsSetup = false;
                }
                // Opens input, hides the rules image and stops the rules voice.
                this.rulesReady = true;
                this.questionActive = false;
                ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Presses that arrive while rulesReady is false, such as during answer feedback,
                // are dropped; the flag is cleared before handleSelection so that repeated presses
                // cannot check an answer twice.
                if (this.rulesReady) {
                    this.rulesReady = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
