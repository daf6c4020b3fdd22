/*
 * Runs a three-round image-matching game driven by the remote's center key. onCreate fetches the
 * level by the id in the launching intent, loads its images and sounds, and starts the first
 * round. Each round shows one image in a randomly chosen variant and three candidate images; the
 * player focuses one of three selector views and presses the center key. onKeyDown moves through
 * three states held in fields: an intro that must be dismissed first, the answering phase gated by
 * canTap, and a finished state in which a press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.OkGo;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 配图
 */

public class YSTY2_3Activity extends BaseGameActivity {

    /**
     * Background, loaded from the level's bgImages.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.ysty2_3_pic_fu)
    ImageView ysty23PicFu;
    /**
     * The round's image, hidden at the start of each round and faded in when the answer is
     * correct.
     */
    @BindView(R.id.ysty2_3_pic_zhi)
    ImageView ysty23PicZhi;
    @BindView(R.id.ysty2_3_pic_fu1)
    ImageView ysty23PicFu1;
    @BindView(R.id.ysty2_3pic_2)
    ImageView ysty23pic2;
    @BindView(R.id.ysty2_3pic_2_pic)
    ImageView ysty23pic2Pic;
    @BindView(R.id.ysty2_3pic_2_pic_error)
    ImageView ysty23pic2PicError;
    @BindView(R.id.ysty2_3pic_2_pic_succ)
    ImageView ysty23pic2PicSucc;
    /**
     * Focusable selector for candidate slot 2; it shows the pen animation only while focused, and
     * its id is matched in handleSelection.
     */
    @BindView(R.id.ysty2_3pic_2_bi)
    ImageView ysty23pic2Bi;
    @BindView(R.id.ysty2_3pic_1)
    ImageView ysty23pic1;
    @BindView(R.id.ysty2_3pic_1_pic)
    ImageView ysty23pic1Pic;
    @BindView(R.id.ysty2_3pic_1_pic_error)
    ImageView ysty23pic1PicError;
    @BindView(R.id.ysty2_3pic_1_pic_succ)
    ImageView ysty23pic1PicSucc;
    @BindView(R.id.ysty2_3pic_1_bi)
    ImageView ysty23pic1Bi;
    @BindView(R.id.ysty2_3pic_3)
    ImageView ysty23pic3;
    @BindView(R.id.ysty2_3pic_3_pic)
    ImageView ysty23pic3Pic;
    @BindView(R.id.ysty2_3pic_3_pic_error)
    ImageView ysty23pic3PicError;
    @BindView(R.id.ysty2_3pic_3_pic_succ)
    ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_bi)
    ImageView ysty23pic3Bi;
    /**
     * Rule button; selecting it brings the intro overlay and home voice back.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /**
     * Intro overlay: the level images while the intro plays, cleared on dismissal, and the focus
     * image once the game ends.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;
    /**
     * Shows the final score when the last round is answered.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;


    private int totalRounds = 3;
    private int hintCount = 0;
    /**
     * 1-based number of the current round's entry, so imagesList is read at currentIndex - 1.
     */
    private int currentIndex = totalRounds;
    /**
     * Slot (1 to 3) whose candidate matches the variant shown in ysty23PicFu for this round.
     */
    private int correctSlot = 1;
    private boolean finished = false;
    /**
     * True while the intro is on screen; the first center press then dismisses it instead of
     * answering.
     */
    private boolean introPlaying = true;
    /**
     * Cleared on each answer and set again only after the one-second feedback delay, so repeated
     * presses during feedback are ignored.
     */
    private boolean canTap = true;
    /**
     * Makes sure resetStartTime runs and answerCount is reset only on the first dismissal of the
     * intro.
     */
    private boolean firstTap = true;
    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60, so it never goes below 60.
     */
    private int score = 100;
    /**
     * Round numbers not yet played; filled with 1, 2 and 3 in onCreate and shrunk by one per
     * round, which limits the game to three rounds.
     */
    private List<Integer> remaining = new ArrayList<>();
    private ThreadLocalRandom random;

    /**
     * Set only when the request succeeds with code 200; every later method reads it, so none of
     * them may run before that.
     */
    private GameListResponse2 levelData;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ysty2_3);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        remaining.add(1);
        remaining.add(2);
        remaining.add(3);

        // The launching intent must carry a bundle extra named "bundle" holding an int "id", the
        // level to fetch.
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            // Any code other than 200 shows the server message and closes the
                            // screen, so the game never starts without level data.
                            if (response.body().getCode() == 200) {
                                levelData = response.body();
                                GlideUtils.loadImage(ysty23pic1Bi, ServerUrls.xzgdspPenGif);
                                GlideUtils.loadImage(lhpt23Bj, levelData.getData().getHrefPrefix() + levelData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(ssbb2_3_age, levelData.getData().getHrefPrefix() + levelData.getData().getLogo());
                                GlideUtils.loadImage(ysty23pic3, ServerUrls.xzgdsp23FocusImage);
                                GlideUtils.loadImage(ysty23pic1, ServerUrls.xzgdsp23FocusImage);
                                GlideUtils.loadImage(ysty23pic2, ServerUrls.xzgdsp23FocusImage);

                                playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoice());
                                // Plays the home voice 1.5 seconds after the intro voice starts,
                                // unless the player has already dismissed the intro by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introPlaying) {
                                            return;
                                        }
                                        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceHome());
                                    }
                                }, 1500);

                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                        }
                                    }
                                });


                                // Each selector shows the pen animation while focused and clears
                                // it when focus leaves, so only the focused slot is marked.
                                ysty23pic1Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(ysty23pic1Bi, ServerUrls.xzgdspPenGif);
                                        } else {
                                            ysty23pic1Bi.setImageBitmap(null);
                                        }
                                    }
                                });

                                ysty23pic2Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(ysty23pic2Bi, ServerUrls.xzgdspPenGif);
                                        } else {
                                            ysty23pic2Bi.setImageBitmap(null);
                                        }
                                    }
                                });

                                ysty23pic3Bi.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(ysty23pic3Bi, ServerUrls.xzgdspPenGif);
                                        } else {
                                            ysty23pic3Bi.setImageBitmap(null);
                                        }
                                    }
                                });
                                // Runs after all views and listeners are set, since it reads
                                // levelData to load the first round.
                                showNextRound();
                            } else {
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
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });

    }


    /**
     * Plays the correct sound and animation on the given slot and fades in the round image; after
     * one second it either ends the game or clears the animation and starts the next round.
     */
    private void onCorrectAnswer(final ImageView s) {
        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceCorrect());
        GlideUtils.loadGif(s, ServerUrls.correctGif);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(1000);
        ysty23PicZhi.startAnimation(alphaAnimation);
        ysty23PicZhi.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // An empty list means the third round was just answered; canTap stays false, so
                // the next center press takes the finished branch and closes the screen.
                if (remaining.size() == 0) {
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceSuccess());
                } else {
                    canTap = true;
                    s.setImageBitmap(null);
                    showNextRound();
                }
            }
        }, 1000);
    }

    /**
     * Lowers the score, for example 100 to 95, stopping once it reaches 60, then plays the error
     * animation and sound and allows a new answer after one second.
     */
    private void onWrongAnswer(final ImageView s) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(s, ServerUrls.errorGif);
        playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                s.setImageBitmap(null);
                canTap = true;
            }
        }, 1000);
    }

    /**
     * Draws a random unplayed round, removes it from remaining, loads its image in one variant,
     * and spreads the three extraList candidates over the three slots in random order, noting in
     * correctSlot which slot holds the candidate at the variant's index.
     */
    private void showNextRound() {
        // nextInt's upper bound is exclusive, so this picks an index from 0 to size - 1.
        final int curItem = random.nextInt(0, remaining.size());
        currentIndex = remaining.get(curItem);
        remaining.remove(curItem);
        ysty23PicZhi.setVisibility(View.GONE);
        GlideUtils.loadImage(ysty23PicZhi, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getImage());
        GlideUtils.loadImage(ysty23PicFu1, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getImage());
        final int pic1Type = random.nextInt(0, 2); //0 清晰图，1 模糊图，2 复原图
        if (pic1Type == 0) {
            GlideUtils.loadImage(ysty23PicFu, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getImageShow());
        } else if (pic1Type == 1) {
            GlideUtils.loadImage(ysty23PicFu, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getImageBlur());
        } else {
            GlideUtils.loadImage(ysty23PicFu, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getImageFocus());
        }

        // Holds the candidate indexes not yet placed; each slot takes one and removes it, so the
        // three slots get a permutation of 0, 1 and 2.
        final List<Integer> tempList = new ArrayList<>();
        tempList.add(0);
        tempList.add(1);
        tempList.add(2);
        final int pic2Type = random.nextInt(0, 3);
        final int pic2TypeInd = tempList.get(pic2Type);
        tempList.remove(pic2Type);

        // Example: pic1Type 1 and pic2Type 2 put candidate 2 in slot 1; pic3Type 0 then puts
        // candidate 0 in slot 2, leaving candidate 1 for slot 3, so correctSlot becomes 3.
        if (pic1Type == pic2TypeInd) {
            correctSlot = 1;
        }
        GlideUtils.loadImage(ysty23pic1Pic, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getExtraList().get(pic2TypeInd).getImage());
        final int pic3Type = random.nextInt(0, 2);
        final int pic3TypeInd = tempList.get(pic3Type);
        tempList.remove(pic3Type);

        if (pic1Type == pic3TypeInd) {
            correctSlot = 2;
        }
        GlideUtils.loadImage(ysty23pic2Pic, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getExtraList().get(pic3TypeInd).getImage());
        if (pic1Type == tempList.get(0)) {
            correctSlot = 3;
        }
        GlideUtils.loadImage(ysty23pic3Pic, levelData.getData().getHrefPrefix() + levelData.getData().getImagesList().get(currentIndex - 1).getExtraList().get(tempList.get(0)).getImage());
    }

    /**
     * Reads the focused view to decide what the press means; every press except on the rule button
     * counts toward answerCount.
     */
    private void handleSelection() {
        View itemView = getWindow().getDecorView().findFocus();
        final int id = itemView.getId();
        if (id != R.id.sdwdj_4_5_gz_pic) {
            answerCount++;
        }
        switch (id) {
            case R.id.ysty2_3pic_1_bi:
                if (correctSlot == 1) {
                    onCorrectAnswer(ysty23pic1PicSucc);
                } else {
                    onWrongAnswer(ysty23pic1PicError);
                }
                break;
            case R.id.ysty2_3pic_2_bi:
                if (correctSlot == 2) {
                    onCorrectAnswer(ysty23pic2PicSucc);
                } else {
                    onWrongAnswer(ysty23pic2PicError);
                }
                break;
            case R.id.ysty2_3pic_3_bi:
                if (correctSlot == 3) {
                    onCorrectAnswer(ysty23pic3PicSucc);
                } else {
                    onWrongAnswer(ysty23pic3PicError);
                }
                break;
            case R.id.sdwdj_4_5_gz_pic:
                // Reopens the intro, so the next center press dismisses it again through
                // onKeyDown.
                introPlaying = true;
                GlideUtils.loadImage(sdwdj45Gz, levelData.getData().getHrefPrefix() + levelData.getData().getImages());
                playMusic(levelData.getData().getHrefPrefix() + levelData.getData().getVoiceHome());
                break;


        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                if (finished) {
                    //结束了
                    finish();
                } else if (introPlaying) {
                    // Moves focus to the first selector so the next press lands on an answer slot.
                    ysty23pic1Bi.requestFocus();
                    // Done only on the first dismissal so reopening the intro through the rule
                    // button does not restart the count or the timer.
                    if (firstTap) {
                        answerCount = 0;
                        resetStartTime();
                        firstTap = false;
                    }
                    canTap = true;
                    introPlaying = false;
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // Clears the intro overlay on every answering press.
                    sdwdj45Gz.setImageBitmap(null);
                    if (canTap) {
                        canTap = false;
                        handleSelection();
                    }
                }

                break;
            }
        }


        return super.onKeyDown(keyCode, event);
    }

}
