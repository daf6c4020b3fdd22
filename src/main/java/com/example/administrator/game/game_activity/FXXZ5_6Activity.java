/*
 * Runs a three-stage picture-sequence quiz that is driven by the remote's centre key. loadQuiz
 * fetches the game by the id in the launching intent and keeps the response. It then loads the
 * decorations and calls showImages, which fills five sequence slots, a missing-picture slot and
 * four shuffled options from the stage's four-entry block of the image list. onKeyDown switches on
 * finished, timedOut and voiceHomeEnabled: the first dismissal of the rules picture after a load
 * starts a 90-second countdown, and later presses send the focused option through handleSelection
 * and checkAnswer. A correct answer advances the stage after one second; stage 3 ends the game
 * with the score, while the timer running out ends it with zero.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * ButterKnife binds the views in onCreate. The four Xz views take D-pad focus and show the
 * selection highlight, the Iv views show the option pictures, Pic1 to Pic6 show the sequence, and
 * sdwdj45Gz shows the rules, time-up and result pictures.
 */
public class FXXZ5_6Activity extends BaseGameActivity {

    @BindView(R.id.ysty_2_3_pic3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty_2_3_pic3_pic_error)
    ImageView ysty23pic3PicError;
    @BindView(R.id.fxxz3_4_k1_xz)
    ImageView fxxz34K1Xz;
    @BindView(R.id.fxxz3_4_k2_xz)
    ImageView fxxz34K2Xz;
    @BindView(R.id.fxxz3_4_k3_xz)
    ImageView fxxz34K3Xz;
    @BindView(R.id.fxxz3_4_k4_xz)
    ImageView fxxz34K4Xz;
    @BindView(R.id.fxxz3_4_k1_iv)
    ImageView fxxz34K1Iv;
    @BindView(R.id.fxxz3_4_k2_iv)
    ImageView fxxz34K2Iv;
    @BindView(R.id.fxxz3_4_k3_iv)
    ImageView fxxz34K3Iv;
    @BindView(R.id.fxxz3_4_k4_iv)
    ImageView fxxz34K4Iv;
    @BindView(R.id.fxxz3_4_k1)
    ImageView fxxz34K1;
    @BindView(R.id.fxxz3_4_k2)
    ImageView fxxz34K2;
    @BindView(R.id.fxxz3_4_k3)
    ImageView fxxz34K3;
    @BindView(R.id.fxxz3_4_k4)
    ImageView fxxz34K4;
    @BindView(R.id.fxxz3_4_pic1_k)
    ImageView fxxz34Pic1K;
    @BindView(R.id.fxxz3_4_pic2_k)
    ImageView fxxz34Pic2K;
    @BindView(R.id.fxxz3_4_pic3_k)
    ImageView fxxz34Pic3K;
    @BindView(R.id.fxxz3_4_pic4_k)
    ImageView fxxz34Pic4K;
    @BindView(R.id.fxxz3_4_pic5_k)
    ImageView fxxz34Pic5K;
    @BindView(R.id.fxxz3_4_pic6_k)
    ImageView fxxz34Pic6K;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.fxxz3_4_pic1)
    ImageView fxxz34Pic1;
    @BindView(R.id.fxxz3_4_pic2)
    ImageView fxxz34Pic2;
    @BindView(R.id.fxxz3_4_pic3)
    ImageView fxxz34Pic3;
    @BindView(R.id.fxxz3_4_pic4)
    ImageView fxxz34Pic4;
    @BindView(R.id.fxxz3_4_pic5)
    ImageView fxxz34Pic5;
    @BindView(R.id.fxxz3_4_pic6)
    ImageView fxxz34Pic6;
    @BindView(R.id.lhpt_2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.fxxz3_4_pics)
    ImageView fxxz3_4_pics;
    @BindView(R.id.ssjj_3_4_time_iv)
    ImageView ssjj34TimeIv;
    @BindView(R.id.ssjj_3_4_time_tv)
    TextView ssjj34TimeTv;
    @BindView(R.id.fxxz3_4_jdt)
    ImageView fxxz34Jdt;
    @BindView(R.id.lhpt_2_3_tv)
    TextView lhpt23Tv;
    /**
     * Null until loadQuiz succeeds; every later method reads URLs, voices and the image list from
     * it, so none of them may run before that callback.
     */
    private GameListResponse2 response;
    private int roundLimit = 3;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    private List<GameListResponse2.GameInfo.GameImage> selectedImages;
    private int hintLimit = 3;
    /**
     * Runs from 1 to 3 and selects the image block: stage 1 uses entries 0-3, stage 2 entries 4-7
     * and stage 3 entries 8-11.
     */
    private int stage = 1; // 当前题目阶段
    private int round = 1;
    /**
     * Set only after the stage-3 correct answer; the next centre press then closes the activity.
     */
    private boolean finished = false;
    /**
     * Set when the countdown ends; the next centre press restarts the quiz from stage 1.
     */
    private boolean timedOut = false;
    /**
     * True while the rules picture is showing. It routes the next centre press to dismissal
     * instead of answering, and it stops the delayed rules voice if the player has already
     * dismissed it.
     */
    private boolean voiceHomeEnabled = true;
    /**
     * Cleared on each answering press and set again when the feedback delay ends, so presses
     * during the one-second feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Falls by 5 per wrong answer only while above 60, so from 100 eight wrong answers give 60 and
     * a ninth still leaves 60.
     */
    private int score = 100; // 初始分数
    private int wrongCount = 0;
    /**
     * Makes the countdown start only on the first dismissal of the rules after a load; a timeout
     * restart sets it back to true.
     */
    private boolean firstRound = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fxxz5_6);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // loadQuiz also runs on a restart after a timeout, so all of its view setup and listeners
        // are applied again then.
        loadQuiz();
    }
    private void loadQuiz() {
        // The launching intent must carry a bundle extra named bundle that holds an int id, which
        // is sent as the id request parameter.
        int id = getIntent().getBundleExtra("bundle").getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // Both a null body and a non-200 code close the activity after a toast, so
                        // the quiz only starts with a usable response.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                FXXZ5_6Activity.this.response = response.body();

                                // The first option overlay starts highlighted because the centre
                                // press that dismisses the rules moves focus to it.
                                GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.optionSelectedImage);
                                GlideUtils.loadImage(lhpt23Bj, FXXZ5_6Activity.this.response.getData().
                                        getHrefPrefix() + FXXZ5_6Activity.this.response.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, FXXZ5_6Activity.this.response.getData().
                                        getHrefPrefix() + FXXZ5_6Activity.this.response.getData().getImages());
                                // The rule button starts in its unfocused image; the focus
                                // listener below swaps between the two images.
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButtonImage);

                                GlideUtils.loadImage(fxxz34Pic1K, ServerUrls.pictureFrameImage);
                                GlideUtils.loadImage(fxxz34Pic2K, ServerUrls.pictureFrameImage);
                                GlideUtils.loadImage(fxxz34Pic3K, ServerUrls.pictureFrameImage);
                                GlideUtils.loadImage(fxxz34Pic4K, ServerUrls.pictureFrameImage);
                                GlideUtils.loadImage(fxxz34Pic5K, ServerUrls.pictureFrameImage);
                                GlideUtils.loadImage(fxxz34Pic6K, ServerUrls.pictureFrameImage);

                                GlideUtils.loadImage(ssbb23Age, FXXZ5_6Activity.this.response.getData().
                                        getHrefPrefix() + FXXZ5_6Activity.this.response.getData().getLogo());

                                GlideUtils.loadImage(fxxz34K1, ServerUrls.optionFrameImage);
                                GlideUtils.loadImage(fxxz34K2, ServerUrls.optionFrameImage);
                                GlideUtils.loadImage(fxxz34K3, ServerUrls.optionFrameImage);
                                GlideUtils.loadImage(fxxz34K4, ServerUrls.optionFrameImage);
                                GlideUtils.loadImage(ssjj34TimeIv, ServerUrls.kldjyTimeImage);
                                // The game voice starts at once and the rules voice follows 1.5
                                // seconds later.
                                playMusic(FXXZ5_6Activity.this.response.getData().getHrefPrefix() + FXXZ5_6Activity.this.response.getData().getVoice());
                                // On a fresh load stage is 1 here, and after a timeout restart
                                // onKeyDown has already reset it to 1.
                                showImages();

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Skips the rules voice if the player pressed centre
                                        // during the 1.5-second delay.
                                        if (!voiceHomeEnabled) return;
                                        playMusic(FXXZ5_6Activity.this.response.getData().
                                                getHrefPrefix() + FXXZ5_6Activity.this.response.getData().getVoiceHome());
                                    }
                                }, 1500);

                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButtonFocusedImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleButtonImage);
                                        }
                                    }
                                });

                                // Each option overlay shows the selection image only while it
                                // holds focus and is blanked on focus loss, so the highlight
                                // follows the D-pad.
                                fxxz34K1Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(fxxz34K1Xz, ServerUrls.optionSelectedImage);
                                        } else {
                                            fxxz34K1Xz.setImageBitmap(null);
                                        }
                                    }
                                });

                                fxxz34K2Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(fxxz34K2Xz, ServerUrls.optionSelectedImage);
                                        } else {
                                            fxxz34K2Xz.setImageBitmap(null);
                                        }
                                    }
                                });

                                fxxz34K3Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(fxxz34K3Xz, ServerUrls.optionSelectedImage);
                                        } else {
                                            fxxz34K3Xz.setImageBitmap(null);
                                        }
                                    }
                                });

                                fxxz34K4Xz.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(fxxz34K4Xz, ServerUrls.optionSelectedImage);
                                        } else {
                                            fxxz34K4Xz.setImageBitmap(null);
                                        }
                                    }
                                });

                            } else {
                                // Shows the server's own message for a non-200 code before
                                // closing.
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        // A network failure closes the activity, using error code 2, where an
                        // empty body uses code 1.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled; every key, centre included, is still passed to super at
        // the end.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // The checks run in priority order: game over closes, a timeout restarts, the
                // rules are dismissed, and only otherwise is the press an answer.
                if (finished) {
                    finish();
                } else if (timedOut) {
                    // A restart resets stage, score and firstRound so the next dismissal starts a
                    // fresh timer. wrongCount is left at its current value.
                    stage = 1;
                    score = 100;
                    timedOut = false;
                    voiceHomeEnabled = true;
                    firstRound = true;
                    loadQuiz();
                } else if (voiceHomeEnabled) {
                    // Focusing the first option gives handleSelection a valid target on the next
                    // press.
                    fxxz34K1Xz.requestFocus();
                    // answerCount is zeroed here and incremented per answer in checkAnswer.
                    // Reopening the rules through the rule button and dismissing them again skips
                    // this block, so the running countdown is left alone.
                    if (firstRound) {
                        answerCount = 0;
                        resetStartTime();
                        firstRound = false;
                        startTimer();
                    }
                    // Re-enables answering, which also covers the rule-button path in
                    // handleSelection, where canAnswer was left false.
                    canAnswer = true;
                    voiceHomeEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Cuts off the rules voice as soon as the player dismisses the rules.
                    mediaPlayer.stop();
                } else {
                    // Any leftover rules picture is cleared on every answering press, even one
                    // that is ignored below.
                    sdwdj45Gz.setImageBitmap(null);

                    if (!canAnswer) {
                        break;
                    }
                    // Cleared before handling so a quick second press cannot answer twice; the
                    // feedback delays set it back, except after the final correct answer.
                    canAnswer = false;

                    handleSelection();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startTimer() {
        // Counts down 90 seconds in total with one tick per second.
        countDownTimer = new CountDownTimer(90 * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 89500 ms left is shown as 89.
                ssjj34TimeTv.setText("" + millisUntilFinished / 1000);
            }

            public void onFinish() {
                // finishGame(0) reports a zero score, and timedOut makes the next centre press
                // reload the quiz.
                timedOut = true;
                finishGame(0);
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceFail());
                // Reuses the rules view to show the time-up picture.
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesCurrent());

            }
        }.start();
    }

    /**
     * Needs at least start + 4 entries in the image list (12 for stage 3), since get(3) below
     * reads the fourth option.
     */
    private void showImages() {
        selectedImages = new ArrayList<>();
        // Maps stage 1 to 0, stage 2 to 4 and any other stage to 8.
        int start = stage == 1 ? 0 : stage == 2 ? 4 : 8;
        // Keeps only the first four entries from start; for stage 2 with 12 entries it takes 4, 5,
        // 6 and 7 and skips the rest.
        for (int i = start; i < response.getData().getImagesList().size(); i++) {
            if (selectedImages.size() < 4) {
                selectedImages.add(response.getData().getImagesList().get(i));
            }
        }
        // Shuffling changes which slot holds the answer on every call, including a restart.
        Collections.shuffle(selectedImages);

        // Slot k shows selectedImages[k], the same index that handleSelection passes to
        // checkAnswer for the k-th overlay.
        GlideUtils.loadImage(fxxz34K1Iv, response.getData().getHrefPrefix() + selectedImages.get(0).getImage());
        GlideUtils.loadImage(fxxz34K2Iv, response.getData().getHrefPrefix() + selectedImages.get(1).getImage());
        GlideUtils.loadImage(fxxz34K3Iv, response.getData().getHrefPrefix() + selectedImages.get(2).getImage());
        GlideUtils.loadImage(fxxz34K4Iv, response.getData().getHrefPrefix() + selectedImages.get(3).getImage());

        // Stage 1 shows entries 0, 1, 1, 0, 1 with a missing sixth slot, and checkAnswer accepts
        // the option matching entry 1.
        if (stage == 1) {
            GlideUtils.loadImage(fxxz34Pic1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImage());
            GlideUtils.loadImage(fxxz34Pic2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImage());
            GlideUtils.loadImage(fxxz34Pic3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImage());
            GlideUtils.loadImage(fxxz34Pic4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImage());
            GlideUtils.loadImage(fxxz34Pic5, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImage());

            // The stage background comes from the bgImage of the block's first entry, here entry
            // 0.
            GlideUtils.loadImage(fxxz3_4_pics, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getBgImage());
            GlideUtils.loadImage(fxxz34Pic6, ServerUrls.missingPictureImage);
            GlideUtils.loadImage(fxxz34Jdt, ServerUrls.progressStage1Image);

        } else if (stage == 2) {
            // Stage 2 shows entries 4, 4, 5, 4, 4, and checkAnswer accepts the option matching
            // entry 5.
            GlideUtils.loadImage(fxxz34Pic1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImage());
            GlideUtils.loadImage(fxxz34Pic2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImage());
            GlideUtils.loadImage(fxxz34Pic3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(5).getImage());
            GlideUtils.loadImage(fxxz34Pic4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImage());
            GlideUtils.loadImage(fxxz34Pic5, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImage());

            GlideUtils.loadImage(fxxz3_4_pics, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getBgImage());
            GlideUtils.loadImage(fxxz34Pic6, ServerUrls.missingPictureImage);
            GlideUtils.loadImage(fxxz34Jdt, ServerUrls.progressStage2Image);

        } else {
            // Stage 3 shows entries 8, 9, 8, 8, 9, and checkAnswer accepts the option matching
            // entry 8.
            GlideUtils.loadImage(fxxz34Pic1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(8).getImage());
            GlideUtils.loadImage(fxxz34Pic2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(9).getImage());
            GlideUtils.loadImage(fxxz34Pic3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(8).getImage());
            GlideUtils.loadImage(fxxz34Pic4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(8).getImage());
            GlideUtils.loadImage(fxxz34Pic5, response.getData().getHrefPrefix() + response.getData().getImagesList().get(9).getImage());

            GlideUtils.loadImage(fxxz3_4_pics, response.getData().getHrefPrefix() + response.getData().getImagesList().get(8).getBgImage());
            GlideUtils.loadImage(fxxz34Pic6, ServerUrls.missingPictureImage);
            GlideUtils.loadImage(fxxz34Jdt, ServerUrls.progressStage3Image);

        }
    }

    private void handleSelection() {
        // The answer is taken from whichever view currently holds window focus, not from the key
        // event.
        View focusedElement = getWindow().getDecorView().findFocus();
        // A press on the rule button shows the rules again and replays their voice; the next
        // centre press then goes through the dismissal branch of onKeyDown.
        if (focusedElement.getId() == R.id.sdwdj_4_5_gz_pic) {
            voiceHomeEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        // Maps the four option overlays to indices 0 to 3 in the shuffled selectedImages list.
        int selectedIndex = 0;
        switch (focusedElement.getId()) {
            case R.id.fxxz3_4_k1_xz:
                selectedIndex = 0;
                break;
            case R.id.fxxz3_4_k2_xz:
                selectedIndex = 1;
                break;
            case R.id.fxxz3_4_k3_xz:
                selectedIndex = 2;
                break;
            case R.id.fxxz3_4_k4_xz:
                selectedIndex = 3;
                break;
            default:
                // Focus on any other view returns without checking an answer.
                return;
        }
        checkAnswer(selectedIndex);
    }

    private void checkAnswer(int clicked) {
        // answerCount counts every checked answer, right and wrong, since the last rules dismissal
        // that reset it.
        answerCount++;
        boolean correct;
        if (stage == 1) {
            // Matching compares seq values as doubles rather than image objects, so any option
            // whose seq equals that of the stage's answer entry counts as correct.
            correct = ((Double) selectedImages.get(clicked).getSeq()).doubleValue()
                    == ((Double) response.getData().getImagesList().get(1).getSeq()).doubleValue();
        } else if (stage == 2) {
            correct = ((Double) selectedImages.get(clicked).getSeq()).doubleValue()
                    == ((Double) response.getData().getImagesList().get(5).getSeq()).doubleValue();
        } else {
            correct = ((Double) selectedImages.get(clicked).getSeq()).doubleValue()
                    == ((Double) response.getData().getImagesList().get(8).getSeq()).doubleValue();
        }
        if (correct) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Plays the correct voice and animation at once; the stage change waits one second so the
     * animation can be seen.
     */
    private void onCorrectAnswer() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(ysty23pic3PicSucc, ServerUrls.correctGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicSucc.setImageBitmap(null);
                // On stage 3, canAnswer is left false and finished is set, so the next centre
                // press closes the activity instead of answering. Only then is the countdown
                // cancelled; stages 2 and 3 keep the timer that the first round started.
                if (stage == 3) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    canAnswer = true;
                    // stage is raised before showImages so the next block is loaded; from stage 2
                    // it reaches 3, the last stage.
                    stage++;
                    showImages();
                }
            }
        }, 1000);
    }

    /**
     * Costs 5 points while the score is above 60, and re-enables answering after one second so the
     * player can try the same stage again.
     */
    private void onWrongAnswer() {
        if (score > 60) score -= 5;
        GlideUtils.loadGif(ysty23pic3PicError, ServerUrls.wrongGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ysty23pic3PicError.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from updating views or playing sounds after
        // the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

}
