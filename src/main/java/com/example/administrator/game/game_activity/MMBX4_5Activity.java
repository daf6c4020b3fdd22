/*
 * Runs a three-round picture quiz on a key-driven screen. It fetches one game's configuration by
 * id, loads its images and voices, then waits on an intro screen until the center or Enter key is
 * pressed. Each round shows three images drawn from a shuffled pool, and the player must pick the
 * choice whose text is those images' seq values joined together, set among three random decoys.
 * onKeyDown routes every confirm press through the flags below, and checkAnswer reads the focused
 * view to decide which choice was taken; the third correct answer passes the score to finishGame.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * State lives in fields shared by onKeyDown and the delayed Handler callbacks; answerEnabled is
 * the guard that keeps a press from being judged while an earlier answer's callback is still
 * pending.
 */
public class MMBX4_5Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.yldtz2_3_pic)
    ImageView yldtz23Pic;
    @BindView(R.id.yldtz2_3_pic1)
    ImageView yldtz23Pic1;
    @BindView(R.id.yldtz2_3_pic2)
    ImageView yldtz23Pic2;
    @BindView(R.id.yldtz2_3_img1)
    ImageView yldtz23Img1;
    @BindView(R.id.yldtz2_3_img2)
    ImageView yldtz23Img2;
    @BindView(R.id.mmbx3_4_xz1_tv)
    TextView mmbx34Xz1Tv;
    @BindView(R.id.mmbx3_4_xz1)
    ImageView mmbx34Xz1;
    @BindView(R.id.mmbx3_4_xz1_succ)
    ImageView mmbx34Xz1Succ;
    @BindView(R.id.mmbx3_4_xz2_tv)
    TextView mmbx34Xz2Tv;
    @BindView(R.id.mmbx3_4_xz2)
    ImageView mmbx34Xz2;
    @BindView(R.id.mmbx3_4_xz2_succ)
    ImageView mmbx34Xz2Succ;
    @BindView(R.id.mmbx3_4_xz3_tv)
    TextView mmbx34Xz3Tv;
    @BindView(R.id.mmbx3_4_xz3)
    ImageView mmbx34Xz3;
    @BindView(R.id.mmbx3_4_xz3_succ)
    ImageView mmbx34Xz3Succ;
    @BindView(R.id.mmbx3_4_xz4_tv)
    TextView mmbx34Xz4Tv;
    @BindView(R.id.mmbx3_4_xz4)
    ImageView mmbx34Xz4;
    @BindView(R.id.mmbx3_4_xz4_succ)
    ImageView mmbx34Xz4Succ;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.mmbx3_4_xz11)
    ImageView mmbx34Xz11;
    @BindView(R.id.mmbx3_4_xz22)
    ImageView mmbx34Xz22;
    @BindView(R.id.mmbx3_4_xz33)
    ImageView mmbx34Xz33;
    @BindView(R.id.mmbx3_4_xz44)
    ImageView mmbx34Xz44;
    @BindView(R.id.yldtz2_3_img3)
    ImageView yldtz23Img3;

    private int totalRounds = 3;
    /**
     * Current round, 1 to 3; a correct answer while it equals 3 ends the game, and a retry resets
     * it to 1.
     */
    private int round = 1;
    /**
     * Set once the third round is won; after that the next confirm press finishes the activity.
     */
    private boolean gameWon = false;
    /**
     * When true, the next confirm press restarts from round 1 and fetches the game data again.
     */
    private boolean retryPending = false;
    /**
     * True while the intro or rule screen is showing: it lets the delayed home voice play, and
     * makes the next confirm press start or resume play instead of answering.
     */
    private boolean homeVoiceEnabled = true;
    /**
     * Cleared just before checkAnswer runs and set again only after the wrong-answer delay, after
     * the next round is set up, or on leaving the rule screen.
     */
    private boolean answerEnabled = true;
    /**
     * Makes only the first start, or the first after a retry, reset answerCount and the start time
     * and build round one; returning from the rule screen keeps the current round.
     */
    private boolean firstRun = true;
    private CountDownTimer countdownTimer;
    private ThreadLocalRandom random;
    private GameListResponse2 response;
    private List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraImages;
    /**
     * The four choice strings; index i is the text shown on choice i+1 and is compared with answer
     * when that choice is confirmed.
     */
    private List<String> choices;
    /**
     * Seq values of the three shown images joined as text, e.g. seqs 2, 1 and 3 give "213".
     */
    String answer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mmbx4_5);
        // Binds the @BindView fields before loadGameData's callback starts using them.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Posts the game id to the server and, on success, stores the response that every later method
     * reads through the response field, then sets up images, voices and focus listeners.
     */
    private void loadGameData() {
        PostRequest<GameListResponse2> postRequest = OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl).tag(this);
        Intent intent = getIntent();
        // The launching intent must carry a Bundle extra named "bundle"; without it getBundleExtra
        // returns null and the next line throws.
        Bundle bundle = intent.getBundleExtra("bundle");
        int gameId = bundle.getInt("id");
        PostRequest<GameListResponse2> postRequest1 = postRequest.params("id", gameId);
        // Every failure path shows a toast and closes the activity, since no round can be built
        // without this data.
        postRequest1.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                if (response2.body() != null) {
                    // Only code 200 counts as success; any other code shows the server's message
                    // and finishes.
                    if (response2.body().getCode() == 200) {
                        response = response2.body();
                        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());
                        GlideUtils.loadImage(mmbx34Xz1, ServerUrls.mmbxFocusImage);
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mmbxRuleImage);
                        // Both views use the first entry of the images list, so that list must not
                        // be empty.
                        GlideUtils.loadImage(yldtz23Pic2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getBgImage());
                        GlideUtils.loadImage(yldtz23Pic1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(yldtz23Pic, ServerUrls.mmbxBoxCloseImage);
                        GlideUtils.loadImage(mmbx34Xz11, ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz22, ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz33, ServerUrls.mmbxFocusBgImage);
                        GlideUtils.loadImage(mmbx34Xz44, ServerUrls.mmbxFocusBgImage);

                        // After 1.5 s plays the home voice, unless a confirm press has left the
                        // intro screen in the meantime and cleared homeVoiceEnabled.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!homeVoiceEnabled) {
                                    return;
                                }
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                            }
                        }, 1500);

                        // Swaps the rule button between its normal and focused images as D-pad
                        // focus moves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mmbxRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mmbxRuleImage);
                                }
                            }
                        });

                        // Each choice button shows the focus image only while focused and is
                        // cleared when focus leaves, so the highlight follows focus.
                        mmbx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(mmbx34Xz1, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz1.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(mmbx34Xz2, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz2.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(mmbx34Xz3, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz3.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(mmbx34Xz4, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz4.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(response2.body().getMessage());
                        finish();
                    }
                } else {
                    // A null body and a request error use different toast codes, 1 and 2; both
                    // close the activity.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Builds one round: pools every extra image of every image group, shuffles, shows the first
     * three, and derives the answer plus three decoys that are shuffled onto the four choice
     * labels. Called at the first start and after the correct answer in rounds 1 and 2.
     */
    private void setupRound() {
        extraImages = new ArrayList<>();
        choices = new ArrayList<>();

        // Pool every extra image three times
        for (int i = 0; i < response.getData().getImagesList().size(); i++) {
            for (int j = 0; j < response.getData().getImagesList().get(i).getExtraList().size(); j++) {
                extraImages.add(response.getData().getImagesList().get(i).getExtraList().get(j));
            }
        }

        // With one extra of seq 4 the pool still holds three entries, so all three views show it
        // and answer is "444"; an empty pool makes get(0) below throw IndexOutOfBoundsException.
        for (int i = 0; i < response.getData().getImagesList().size(); i++) {
            for (int j = 0; j < response.getData().getImagesList().get(i).getExtraList().size(); j++) {
                extraImages.add(response.getData().getImagesList().get(i).getExtraList().get(j));
            }
        }

        for (int i = 0; i < response.getData().getImagesList().size(); i++) {
            for (int j = 0; j < response.getData().getImagesList().get(i).getExtraList().size(); j++) {
                extraImages.add(response.getData().getImagesList().get(i).getExtraList().get(j));
            }
        }

        // Shuffling makes the first three slots a random draw; as each extra appears three times,
        // one image can fill more than one slot.
        Collections.shuffle(extraImages);

        GlideUtils.loadImage(yldtz23Img1, response.getData().getHrefPrefix() + extraImages.get(0).getImage());
        GlideUtils.loadImage(yldtz23Img2, response.getData().getHrefPrefix() + extraImages.get(1).getImage());
        GlideUtils.loadImage(yldtz23Img3, response.getData().getHrefPrefix() + extraImages.get(2).getImage());

        // Seq values are joined in the order of yldtz23Img1, yldtz23Img2, yldtz23Img3.
        answer = String.valueOf(extraImages.get(0).getSeq()) + String.valueOf(extraImages.get(1).getSeq() + String.valueOf(extraImages.get(2).getSeq()));
        // Each decoy draws three pool entries independently and with replacement (origin
        // inclusive, bound exclusive), so it may equal the answer or another decoy by chance; the
        // loops below redraw those.
        String s1 = String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()) + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq() + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()));
        String s2 = String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()) + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq() + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()));
        String s3 = String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()) + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq() + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()));

        // varied is true when at least one pooled seq differs from the first one. If all seqs are
        // equal, every possible string equals answer and the redraw loops could never end, so they
        // are skipped and the four choices come out identical.
        boolean varied = false;
        for (GameListResponse2.GameInfo.GameImage.GameImageExtra extra : extraImages) {
            varied |= !String.valueOf(extra.getSeq()).equals(String.valueOf(extraImages.get(0).getSeq()));
        }

        // Redraw the wrong answers until all four choices differ, when the seq values allow it
        while (varied && s1.equals(answer)) {
            s1 = String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()) + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq() + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()));
        }

        // Each decoy is checked against the answer and the decoys already fixed, so once these
        // loops end all four strings differ.
        while (varied && (s2.equals(answer) || s2.equals(s1))) {
            s2 = String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()) + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq() + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()));
        }

        while (varied && (s3.equals(answer) || s3.equals(s2) || s3.equals(s1))) {
            s3 = String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()) + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq() + String.valueOf(extraImages.get(random.nextInt(0, extraImages.size())).getSeq()));
        }

        choices.add(answer);
        choices.add(s1);
        choices.add(s2);
        choices.add(s3);

        // Puts the correct string on a random label; checkAnswer finds it by comparing text, not
        // by position.
        Collections.shuffle(choices);

        mmbx34Xz1Tv.setText(choices.get(0));
        mmbx34Xz2Tv.setText(choices.get(1));
        mmbx34Xz3Tv.setText(choices.get(2));
        mmbx34Xz4Tv.setText(choices.get(3));
    }

    /**
     * Starts at 100 for each activity instance and is shown and passed to finishGame when the game
     * is won.
     */
    private int score = 100;
    private int offset = 0;
    private int multiplier = 1;
    private int wrongCount = 0;
    /**
     * Plays the correct voice, shows the success GIF on the chosen choice's overlay and the
     * box-opening GIF, then after 2 s ends the game or moves to the next round. answerEnabled
     * stays false during those 2 s, so confirm presses are ignored until the next round is built.
     */
    private void onCorrectAnswer(ImageView selectedImage) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
        }
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(selectedImage, ServerUrls.ddxsSuccessFocusGif);
        GlideUtils.loadGif(yldtz23Pic, ServerUrls.mmbxBoxOpeningGif);

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                selectedImage.setImageBitmap(null);
                // Compared with the literal 3, so the game ends on the third correct answer
                // however many wrong ones came before.
                if (round == 3) {
                    gameWon = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    // Restores the closed-box image before the next round is set up.
                    GlideUtils.loadImage(yldtz23Pic, ServerUrls.mmbxBoxCloseImage);
                    answerEnabled = true;
                    round++;
                    setupRound();
                }
            }
        }, 2000);
    }

    /**
     * Decides what a confirm press means from the focused view: the rule button goes back to the
     * intro screen, and each choice button is judged by comparing the string at its index in
     * choices with answer.
     */
    private void checkAnswer() {
        ImageView selectedIv = null;
        View focused = getWindow().getDecorView().findFocus();

        if (focused.getId() == R.id.sdwdj_4_5_gz_pic) {
            // With homeVoiceEnabled set, the next confirm press takes onKeyDown's start branch,
            // which refocuses choice 1 and re-enables answers; firstRun is already false, so the
            // current round is kept.
            homeVoiceEnabled = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
        } else {
            // Counts every press made while a view other than the rule button has focus, right or
            // wrong.
            answerCount++;
            switch (focused.getId()) {
                case R.id.mmbx3_4_xz1:
                    // Choice 1 maps to choices.get(0) and overlay mmbx34Xz1Succ; cases 2 to 4
                    // follow the same pattern.
                    if (answer.equals(choices.get(0))) {
                        selectedIv = mmbx34Xz1Succ;
                        onCorrectAnswer(selectedIv);
                        return;
                    }
                    selectedIv = mmbx34Xz1Succ;
                    break;
                case R.id.mmbx3_4_xz2:
                    if (answer.equals(choices.get(1))) {
                        selectedIv = mmbx34Xz2Succ;
                        onCorrectAnswer(selectedIv);
                        return;
                    }
                    selectedIv = mmbx34Xz2Succ;
                    break;
                case R.id.mmbx3_4_xz3:
                    if (answer.equals(choices.get(2))) {
                        selectedIv = mmbx34Xz3Succ;
                        onCorrectAnswer(selectedIv);
                        return;
                    }
                    selectedIv = mmbx34Xz3Succ;
                    break;
                case R.id.mmbx3_4_xz4:
                    if (answer.equals(choices.get(3))) {
                        selectedIv = mmbx34Xz4Succ;
                        onCorrectAnswer(selectedIv);
                        return;
                    }
                    selectedIv = mmbx34Xz4Succ;
                    break;
                default:
                    return;
            }
            // Reached only through a break, that is a wrong choice; correct choices return after
            // onCorrectAnswer.
            onWrongAnswer(selectedIv);
        }
    }

    /**
     * Lowers the score, plays the error voice, shows the error GIF on the choice's overlay, and
     * re-enables answering after 1 s.
     */
    private void onWrongAnswer(ImageView selectedImage) {
        // Drops by 5 only while above 60, so it bottoms out at 60: 100, 95, ..., 65, 60, and stays
        // 60 from the eighth wrong answer on.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(selectedImage, ServerUrls.ddxsErrorFocusGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Answers stay locked for this second so the error feedback finishes before
                // another press is judged.
                selectedImage.setImageBitmap(null);
                answerEnabled = true;
            }
        }, 1000);
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only center and Enter are handled here; every key is also passed on to super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // Branches are tried in priority order: game won, pending retry, intro screen,
                // then answering.
                if (gameWon) {
                    finish();
                } else if (retryPending) {
                    round = 1;
                    retryPending = false;
                    homeVoiceEnabled = true;
                    firstRun = true;
                    // Fetching again also re-registers the focus listeners and replays the intro
                    // voice, as on creation.
                    loadGameData();
                } else if (homeVoiceEnabled) {
                    // Leaving the intro screen: focus moves to choice 1 so the next press answers,
                    // and the round is built only on the first start, so a return from the rule
                    // screen mid-game keeps the current question.
                    mmbx34Xz1.requestFocus();
                    if (firstRun) {
                        firstRun = false;
                        answerCount = 0;
                        resetStartTime();
                        setupRound();
                    }
                    answerEnabled = true;
                    homeVoiceEnabled = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // Cleared before checkAnswer runs, so a second press during the correct or
                    // wrong feedback delay is dropped until a delayed callback sets it back.
                    if (answerEnabled) {
                        answerEnabled = false;
                        checkAnswer();
                    }
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
