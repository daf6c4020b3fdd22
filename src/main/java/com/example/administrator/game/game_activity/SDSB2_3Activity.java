/*
 * Runs a three-step picture-matching game played with the D-pad centre key. onCreate calls
 * loadGame, which fetches the game data by the id passed in the launching intent, shuffles the
 * three answer slots and fills the rules, background and option images; showStepImage then shows
 * the picture for the current step. Each centre press goes through onKeyDown, which dismisses or
 * reopens the rules or, through handleFocus and checkAnswer, grades the focused option.
 * showCorrect and showWrong give feedback and accept input again one second later; after the third
 * correct step the game ends with the current score. The fields step, score, inputEnabled,
 * guideVisible and gameOver are the state these methods share and change.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.callback.Callback;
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

public final class SDSB2_3Activity extends BaseGameActivity {

    /**
     * Maps each option slot (0, 1, 2) to the index in the image list whose blurred picture that
     * slot shows; set to a shuffled [0, 1, 2] on each successful load.
     */
    private ArrayList<Integer> questionOrder;
    private CountDownTimer countDownTimer;
    /**
     * Blocks repeated presses: cleared while an answer is being checked, and set again when the
     * feedback ends, when the rules are dismissed, or when focus is not on an option.
     */
    private boolean inputEnabled;
    /**
     * Current step, 1 to 3; step - 1 is the index of the image the player must find.
     */
    private int step;
    private boolean gameOver;
    private boolean firstPlay;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so wrong answers never take
     * it below 60: eight wrong answers bring 100 down to 60, and a ninth leaves it at 60.
     */
    private int score;
    private GameListResponse2 gameBean;
    /**
     * When set, the next centre press resets the step and the rules flags and loads the game
     * again.
     */
    private boolean restartPending;
    private int round;
    /**
     * True while the rules overlay is shown; centre presses then dismiss it instead of grading an
     * option.
     */
    private boolean guideVisible;
    /**
     * Lazily created cache of views by resource id, filled by findView.
     */
    private HashMap viewCache;

    /**
     * A fresh game starts at step 1 and round 1, with the rules showing, input allowed and the
     * full score of 100.
     */
    public SDSB2_3Activity() {
        this.step = 1;
        this.round = 1;
        this.guideVisible = true;
        this.firstPlay = true;
        this.inputEnabled = true;
        this.score = 100;
    }

    private ThreadLocalRandom random;

    /**
     * These static accessors read or write the fields of the given activity; updateStep redraws
     * the step picture.
     */
    public static final boolean isGuideVisible(SDSB2_3Activity activity) {
        return activity.guideVisible;
    }

    public static final void setGameOver(SDSB2_3Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    public static final int getStep(SDSB2_3Activity activity) {
        return activity.step;
    }

    public static final void setStep(SDSB2_3Activity activity, int step) {
        activity.step = step;
    }

    public static final ArrayList getQuestionOrder(SDSB2_3Activity activity) {
        return activity.questionOrder;
    }

    public static final void setQuestionOrder(SDSB2_3Activity activity, ArrayList questionOrder) {
        activity.questionOrder = questionOrder;
    }

    public static final GameListResponse2 getGameBean(SDSB2_3Activity activity) {
        return activity.gameBean;
    }

    public static final void setGameBean(SDSB2_3Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setInputEnabled(SDSB2_3Activity activity, boolean inputEnabled) {
        activity.inputEnabled = inputEnabled;
    }

    public static final int getScore(SDSB2_3Activity activity) {
        return activity.score;
    }

    public static final CountDownTimer getCountDownTimer(SDSB2_3Activity activity) {
        return activity.countDownTimer;
    }

    public static final void updateStep(SDSB2_3Activity activity) {
        activity.showStepImage();
    }

    /**
     * Grades option slot i: the image behind that slot is questionOrder.get(i), and the answer is
     * correct when its id equals the id of the image at step - 1. For example, with questionOrder
     * [2, 0, 1] at step 1, slot 1 maps to image 0 and is correct, while slots 0 and 2 map to
     * images 2 and 1 and are wrong.
     */
    private void checkAnswer(int i, ImageView correctIV, ImageView failedIV) {

        // Counts every graded press, right or wrong; onKeyDown resets the count on the first
        // dismissal of the rules after a load.
        ++answerCount;

        int id;
        id = gameBean.getData().getImagesList().get(questionOrder.get(i)).getId();
        if (id == gameBean.getData().getImagesList().get(step - 1).getId()) {
            showCorrect(correctIV);
        } else {
            showWrong(failedIV);
        }
    }

    /**
     * Replaces the step picture with the image's shown version, plays the correct-answer voice and
     * puts the success animation on the slot's overlay; input stays blocked until the delayed step
     * below runs.
     */
    private void showCorrect(final ImageView correctIv) {
        ImageView sdsb2PicV = (ImageView) findView(ResourceIds.Id.sdsb2_3_pic);
        GlideUtils.loadImage(sdsb2PicV, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageShow());


        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(correctIv, ServerUrls.sdsbSuccessFocusGif);

        // After one second clear the feedback, then either end the game or go to the next step
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                correctIv.setImageBitmap(null);

                // Step 3 is the last one, so the game ends here: finishGame receives the score,
                // the rules view shows the end image, the score text is set and the success voice
                // plays. gameOver makes the next centre press close the activity, and input is not
                // enabled again on this path.
                if (step == 3) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    gameOver = true;
                    finishGame(score);
                    ImageView guize = (ImageView) findView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(guize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshuV = (TextView) findView(ResourceIds.Id.fenshu);
                    fenshuV.setText((String.valueOf(score)));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());

                } else {
                    inputEnabled = true;
                    // Advancing the step changes which image is correct while the three options
                    // and their order stay the same, so in steps 1, 2 and 3 the answers are images
                    // 0, 1 and 2 in turn.
                    ++step;
                    updateStep(SDSB2_3Activity.this);
                }
            }
        }, 1000);
    }

    /**
     * Takes points off the score, shows the error animation on the slot's overlay and plays the
     * error voice; the step does not change, so the player retries the same picture.
     */
    private void showWrong(final ImageView failedIv) {

        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(failedIv, ServerUrls.sdsbErrorFocusGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

        // After one second clear the feedback and accept input again
        Handler mHandler = new Handler();
        mHandler.postDelayed(new Runnable() {
            public void run() {
                failedIv.setImageBitmap(null);
                // Enabling input only after the delay keeps presses made during the feedback from
                // being graded.
                inputEnabled = true;
            }
        }, 1000);
    }

    /**
     * Reads the game id from the "bundle" extra of the launching intent, using 0 when that bundle
     * or its id is absent, and requests the game data for it.
     */
    private void loadGame() {

        Bundle extras = getIntent().getBundleExtra("bundle");
        int id = 0;
        if (extras != null) {
            id = extras.getInt("id");
        }

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    // The screen is set up only for a non-null body with code 200; a null body
                    // shows error message 1 and any other code shows the server's message, and
                    // both of those then close the activity.
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if ((response != null ? response.body() : null) != null) {
                            gameBean = response != null ? response.body() : null;
                            if (gameBean.getCode() == 200) {
                                // The three options are shown in random order
                                questionOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2});
                                Collections.shuffle(questionOrder);

                                ImageView guize = (ImageView) findView(ResourceIds.Id.guize);
                                GlideUtils.loadImage(guize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                                ImageView backgroundView = (ImageView) findView(ResourceIds.Id.bj);
                                GlideUtils.loadImage(backgroundView, gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                                ImageView guizePicView = (ImageView) findView(ResourceIds.Id.guize_pic);
                                GlideUtils.loadImage(guizePicView, ServerUrls.sdlwRuleImage);

                                // Frame images for the main picture and the three option slots
                                // come from fixed URLs, not from the game data.
                                ImageView sdsb2PicK = (ImageView) findView(ResourceIds.Id.sdsb2_3_pic_k);
                                GlideUtils.loadImage(sdsb2PicK, ServerUrls.sdsb23Recom1BgImage);
                                ImageView option1k = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz1_k);
                                GlideUtils.loadImage(option1k, ServerUrls.sdsb23Recom2BgImage);
                                ImageView option2k = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz2_k);
                                GlideUtils.loadImage(option2k, ServerUrls.sdsb23Recom2BgImage);
                                ImageView option3k = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz3_k);
                                GlideUtils.loadImage(option3k, ServerUrls.sdsb23Recom2BgImage);


                                ImageView ageView = (ImageView) findView(ResourceIds.Id.age);
                                GlideUtils.loadImage(ageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());

                                // Each slot's focus overlay uses the image at the slot's own fixed
                                // index, while the picture in the matching _img view uses the
                                // shuffled index from questionOrder.
                                ImageView option1View = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz1);
                                GlideUtils.loadImage(option1View, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                                ImageView sdsb2_3_xz1_imgV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz1_img);
                                GlideUtils.loadImage(sdsb2_3_xz1_imgV, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(questionOrder.get(0)).getImageBlur());

                                ImageView sdsb2_3_xz2_imgV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz2_img);
                                GlideUtils.loadImage(sdsb2_3_xz2_imgV, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(questionOrder.get(1)).getImageBlur());

                                ImageView sdsb2_3_xz3_imgV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz3_img);
                                GlideUtils.loadImage(sdsb2_3_xz3_imgV, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(questionOrder.get(2)).getImageBlur());
                                // Shows the picture for the current step; this reads gameBean, so
                                // it has to run after the data has arrived.
                                showStepImage();

                                SDSB2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                                // Play the rules voice a little later, if the rules are still shown
                                Handler mHandler = new Handler();
                                mHandler.postDelayed(new Runnable() {
                                    public void run() {
                                        if (!guideVisible)
                                            return;
                                        SDSB2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // Swaps the rules button between its normal and focused images as
                                // focus moves.
                                guizePicView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {

                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                                        }

                                    }
                                });


                                // The option highlights are loaded on gaining focus and cleared on
                                // losing it, so only the focused slot shows one.
                                option1View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {

                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.sdsb2_3_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.sdsb2_3_xz1)).setImageBitmap(null);
                                        }

                                    }
                                });

                                ImageView option2View = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz2);
                                option2View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {

                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.sdsb2_3_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageFocus());
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.sdsb2_3_xz2)).setImageBitmap(null);
                                        }

                                    }
                                });

                                ImageView option3View = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz3);
                                option3View.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {

                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.sdsb2_3_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageFocus());
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.sdsb2_3_xz3)).setImageBitmap(null);
                                        }
                                    }
                                });

                                // Returning here skips the finish call below, which runs for both
                                // failure branches.
                                return;
                            } else {
                                ToastUtils.showMessage(gameBean.getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        finish();
                    }

                    // A failed request shows error message 2 and closes the activity.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Loads the plain picture of the image at step - 1; at step 2 that is the second image in the
     * list.
     */
    private void showStepImage() {

        ImageView sdsb2PicView = (ImageView) findView(ResourceIds.Id.sdsb2_3_pic);
        GlideUtils.loadImage(sdsb2PicView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImage());
    }

    /**
     * Acts on the view that currently holds focus in the window, after onKeyDown has cleared
     * inputEnabled.
     */
    private void handleFocus() {

        View focusView = getWindow().getDecorView().findFocus();

        // Pressing the rules button reopens the rules and replays their voice; inputEnabled stays
        // false, and the next centre press dismisses the rules through onKeyDown, which enables
        // input again.
        if (focusView.getId() == R.id.guize_pic) {

            guideVisible = true;

            ImageView guize = (ImageView) findView(ResourceIds.Id.guize);
            GlideUtils.loadImage(guize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;

        } else {
            int i;
            ImageView succV;
            ImageView errorV;
            // Any focused view other than the three options returns without checking an answer,
            // and input is enabled again.
            switch (focusView.getId()) {
                case R.id.sdsb2_3_xz1:
                    i = 0;
                    succV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz1_succ);
                    errorV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz1_error);
                    break;
                case R.id.sdsb2_3_xz2:
                    i = 1;
                    succV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz2_succ);
                    errorV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz2_error);
                    break;
                case R.id.sdsb2_3_xz3:
                    i = 2;
                    succV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz3_succ);
                    errorV = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz3_error);
                    break;
                default:
                    inputEnabled = true;
                    return;
            }
            // The feedback methods enable input again after their one-second delay.
            checkAnswer(i, succV, errorV);
        }

    }

    /**
     * Sets the layout before loadGame, since the load callback looks up views in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdsb2_3);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Returns the view with the given id, calling findViewById only on a cache miss; the id is
     * boxed to an Integer key. A null lookup is stored but still counts as a miss next time, since
     * get returns null for it.
     */
    public View findView(int id) {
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

    /**
     * Handles only the centre key, in priority order: a finished game closes the activity, a
     * pending restart reloads, visible rules are dismissed, and otherwise the focused option is
     * graded. Every key, the centre key included, is still passed on to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameOver) {
                finish();
            } else {
                if (restartPending) {
                    restartPending = false;
                    guideVisible = true;
                    firstPlay = true;
                    step = 1;
                    // Reloading reshuffles questionOrder and redraws the screen; only the fields
                    // above are reset first, so score keeps its value.
                    loadGame();
                } else {
                    if (guideVisible) {
                        ImageView option1 = (ImageView) findView(ResourceIds.Id.sdsb2_3_xz1);
                        // Focus moves to the first option so the next press grades a slot rather
                        // than the rules button.
                        option1.requestFocus();
                        // answerCount is reset and the timer is started only on the first dismissal
                        // of the rules after a load, so reopening the rules does not restart the
                        // timer.
                        if (firstPlay) {
                            answerCount = 0;
                            resetStartTime();
                            firstPlay = false;
                            //开始定时器
                        }
                        inputEnabled = true;
                        guideVisible = false;
                        ImageView basket = (ImageView) findView(ResourceIds.Id.guize);
                        basket.setImageBitmap(null);
                        // Stops whatever the media player is playing, such as the rules voice.
                        mediaPlayer.stop();
                    } else {
                        // Clears the rules or end image; inputEnabled is cleared before
                        // handleFocus so presses arriving during the feedback delay are ignored.
                        ImageView basket = (ImageView) findView(ResourceIds.Id.guize);
                        basket.setImageBitmap(null);
                        if (inputEnabled) {
                            inputEnabled = false;
                            handleFocus();
                        }
                    }

                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
