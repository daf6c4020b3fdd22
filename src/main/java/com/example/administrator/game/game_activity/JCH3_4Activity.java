/*
 * An Android TV picture-matching game: it fetches a game definition by the id passed in the
 * launching Intent, shows a target picture, and offers four candidate pictures, one of which
 * matches it. D-pad center presses in onKeyDown drive the flow: the first press leaves the
 * home/rule overlay and starts round 1, and later presses submit the focused answer slot through
 * checkAnswer. checkAnswer then calls onCorrectChoice or onWrongChoice. Mutable flags (round,
 * canAnswer, homeFocused, firstRun, completed) shared by these methods and by delayed Handler
 * callbacks decide what each press does. A correct answer in round 3 ends the game and reports the
 * score to finishGame.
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

public class JCH3_4Activity extends BaseGameActivity {

    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.jch3_4_pic)
    ImageView jch34Pic;
    @BindView(R.id.jch3_4_jd)
    ImageView jch34Jd;
    /**
     * Each answer slot stacks three views: the focusable frame (Xz) whose id checkAnswer reads
     * from the focused view, the choice picture (Iv) filled by showRound, and an overlay (Succ)
     * that plays the success or error GIF and is blanked after one second.
     */
    @BindView(R.id.jch3_4_xz1)
    ImageView jch34Xz1;
    @BindView(R.id.jch3_4_iv1)
    ImageView jch34Iv1;
    @BindView(R.id.jch3_4_succ1)
    ImageView jch34Succ1;
    @BindView(R.id.jch3_4_xz2)
    ImageView jch34Xz2;
    @BindView(R.id.jch3_4_iv2)
    ImageView jch34Iv2;
    @BindView(R.id.jch3_4_succ2)
    ImageView jch34Succ2;
    @BindView(R.id.jch3_4_xz3)
    ImageView jch34Xz3;
    @BindView(R.id.jch3_4_iv3)
    ImageView jch34Iv3;
    @BindView(R.id.jch3_4_succ3)
    ImageView jch34Succ3;
    @BindView(R.id.jch3_4_xz4)
    ImageView jch34Xz4;
    @BindView(R.id.jch3_4_iv4)
    ImageView jch34Iv4;
    @BindView(R.id.jch3_4_succ4)
    ImageView jch34Succ4;
    /**
     * Rule/home button: its focus listener swaps between the normal and focused rule images, and
     * pressing center on it re-shows the home overlay and home voice instead of answering.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Overlay that covers the board on the home screen, is cleared when play starts or an answer
     * is pressed, and shows the imagesFocus picture once the game is completed.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    private int maxRounds = 3;
    private int startRound = 0;


    /**
     * 1-based round number that is also the index into imagePool of the current target, so rounds
     * 1..3 use pool entries 1, 2 and 3.
     */
    private int round = 1;
    private int roundStep = 1;
    private boolean completed = false;           // 是否已完成
    private boolean restartPending = false;        // 是否等待再次確認重新開始
    /**
     * True while the home overlay is active; the delayed home voice in loadChallenge plays only if
     * this is still true after 1.5 s.
     */
    private boolean homeFocused = true;
    /**
     * Gate against repeated presses: onKeyDown clears it before checkAnswer, and it is set back
     * only after the one-second feedback delay, so presses during feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Makes the first exit from the home overlay reset answerCount and the start time and redraw
     * the round exactly once.
     */
    private boolean firstRun = true;
    /**
     * Starts at 100; each wrong answer costs 5 until it reaches 60, and the final value is shown
     * and passed to finishGame.
     */
    private int score = 100;

    private GameListResponse2 challengeData;
    /**
     * Shuffled copy of the server's image list; its first four entries are the candidate pool for
     * every round.
     */
    private List<GameListResponse2.GameInfo.GameImage> imagePool;
    /**
     * The same four pool entries in a fresh random order each round; index i is shown in slot i+1.
     */
    private List<GameListResponse2.GameInfo.GameImage> choices;
    private CountDownTimer timer;
    private ThreadLocalRandom random;


    /**
     * Stops any running timer, plays the correct sound and success GIF on the chosen slot's
     * overlay, then after one second either finishes the game (round 3) or advances to the next
     * round. canAnswer stays false during the delay, so no second answer can be taken.
     */
    private void onCorrectChoice(final ImageView successTarget) {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        playMusic(challengeData.getData().getHrefPrefix() + challengeData.getData().getVoiceCorrect());
        GlideUtils.loadGif(successTarget, ServerUrls.ddxsSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                successTarget.setImageBitmap(null);
                // Round 3 is the last because rounds 1..3 pick targets from pool indices 1..3,
                // which all lie among the four shown choices.
                if (round == 3) {
                    if (timer != null) {
                        timer.cancel();
                        timer = null;
                    }
                    completed = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(challengeData.getData().getHrefPrefix() + challengeData.getData().getVoiceSuccess());
                } else {
                    canAnswer = true;
                    round++;
                    showRound();
                }
            }
        }, 1000);
    }

    /**
     * Example: three wrong answers take the score 100→95→90→85; from 65 one more gives 60, after
     * which further mistakes leave it at 60. The error GIF is cleared and input re-enabled after
     * one second, and the round does not change.
     */
    private void onWrongChoice(final ImageView errorTarget) {
        if (score > 60) score -= 5;
        GlideUtils.loadGif(errorTarget, ServerUrls.ddxsErrorFocusGif);
        playMusic(challengeData.getData().getHrefPrefix() + challengeData.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                errorTarget.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    /**
     * Requests the game by the "id" int in the Intent's "bundle" extra. On code 200 it builds
     * imagePool, loads every static image, draws the first round and installs focus listeners. A
     * non-200 code shows the server message, a null body or network error shows a generic error,
     * and each failure path closes the activity. The same method is re-run to restart a game.
     */
    private void loadChallenge() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", bundle.getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> objectResponse) {
                        if (objectResponse.body() != null) {
                            if (objectResponse.body().getCode() == 200) {
                                challengeData = objectResponse.body();

                                imagePool = new ArrayList<>();
                                // Copies the list into a new list before shuffling, so the shuffle
                                // leaves the response's own list untouched.
                                for (int i = 0; i < challengeData.getData().getImagesList().size(); i++) {
                                    imagePool.add(challengeData.getData().getImagesList().get(i));
                                }
                                // Shuffling here decides which four images take part in this game
                                // and which of them are targets for rounds 1..3.
                                Collections.shuffle(imagePool);

                                // Slot frames use the first list entry's focus/blur artwork as a
                                // highlight; slot 1 starts highlighted because it is the slot that
                                // receives focus when play starts.
                                GlideUtils.loadImage(jch34Xz1, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(jch34Xz2, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageBlur());
                                GlideUtils.loadImage(jch34Xz3, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageBlur());
                                GlideUtils.loadImage(jch34Xz4, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageBlur());

                                GlideUtils.loadImage(lhpt23Bj, challengeData.getData().getHrefPrefix() + challengeData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, challengeData.getData().getHrefPrefix() + challengeData.getData().getImages());
                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleImage);
                                GlideUtils.loadImage(jch34Jd, ServerUrls.ddxsScissor1Gif);
                                GlideUtils.loadImage(ssbb23Age, challengeData.getData().getHrefPrefix() + challengeData.getData().getLogo());


                                playMusic(challengeData.getData().getHrefPrefix() + challengeData.getData().getVoice());

                                showRound();


                                // Delayed so the intro voice from the line above gets to play
                                // first; skipped if the player has already left the home screen.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!homeFocused) {
                                            return;
                                        }
                                        playMusic(challengeData.getData().getHrefPrefix() + challengeData.getData().getVoiceHome());
                                    }
                                }, 1500);

                                // Each focus listener just toggles a view between its focused and
                                // unfocused image, keeping the highlight on the slot the D-pad is
                                // on.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ddxsRuleImage);
                                        }
                                    }
                                });

                                jch34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz1, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz1, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });

                                jch34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz2, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz2, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });
                                jch34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz3, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz3, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });

                                jch34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(jch34Xz4, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageFocus());
                                        } else {
                                            GlideUtils.loadImage(jch34Xz4, challengeData.getData().getHrefPrefix() + challengeData.getData().getImagesList().get(0).getImageBlur());
                                        }
                                    }
                                });

                            } else {
                                // The server answered with a non-200 code; its message is shown
                                // and the activity closes, since there is no data to play with.
                                ToastUtils.showMessage(objectResponse.body().getMessage());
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
     * Loads the target picture for the current round and four candidates into the slots. The
     * candidates are always pool entries 0..3, so the target at index round (1..3) is always among
     * them. Example: for round 2 the target is pool[2], and after the shuffle it may appear in any
     * slot. The pool must hold at least four images, or choices.get(3) fails.
     */
    private void showRound() {
        GlideUtils.loadImage(jch34Pic, challengeData.getData().getHrefPrefix() + imagePool.get(round).getImage());


        choices = new ArrayList<>();
        // Takes only the first four pool entries; larger pools contribute nothing beyond index 3.
        for (int i = 0; i < imagePool.size(); i++) {
            if (choices.size() < 4) {
                choices.add(imagePool.get(i));
            }
        }
        Collections.shuffle(choices);

        GlideUtils.loadImage(jch34Iv1, challengeData.getData().getHrefPrefix() + choices.get(0).getImageShow());
        GlideUtils.loadImage(jch34Iv2, challengeData.getData().getHrefPrefix() + choices.get(1).getImageShow());
        GlideUtils.loadImage(jch34Iv3, challengeData.getData().getHrefPrefix() + choices.get(2).getImageShow());
        GlideUtils.loadImage(jch34Iv4, challengeData.getData().getHrefPrefix() + choices.get(3).getImageShow());
    }

    /**
     * Acts on the view that currently has focus. The rule button returns to the home overlay
     * without counting an attempt; otherwise the focused slot's choice is compared by id with the
     * round's target and routed to the correct or wrong handler.
     */
    private void checkAnswer() {
        View selected = getWindow().getDecorView().findFocus();
        if (selected.getId() == R.id.sdwdj_4_5_gz_pic) {
            homeFocused = true;
            GlideUtils.loadImage(sdwdj45Gz, challengeData.getData().getHrefPrefix() + challengeData.getData().getImages());
            playMusic(challengeData.getData().getHrefPrefix() + challengeData.getData().getVoiceHome());
            return;
        }
        // Counted before judging, so wrong attempts are included in answerCount.
        answerCount++;
        switch (selected.getId()) {
            case R.id.jch3_4_xz1:
                // Matching is by image id, not by object identity, so equal ids count as the same
                // picture.
                if (choices.get(0).getId() == imagePool.get(round).getId()) {
                    onCorrectChoice(jch34Succ1);
                } else {
                    onWrongChoice(jch34Succ1);
                }
                break;
            case R.id.jch3_4_xz2:
                if (choices.get(1).getId() == imagePool.get(round).getId()) {
                    onCorrectChoice(jch34Succ2);
                } else {
                    onWrongChoice(jch34Succ2);
                }
                break;
            case R.id.jch3_4_xz3:
                if (choices.get(2).getId() == imagePool.get(round).getId()) {
                    onCorrectChoice(jch34Succ3);
                } else {
                    onWrongChoice(jch34Succ3);
                }
                break;
            case R.id.jch3_4_xz4:
                if (choices.get(3).getId() == imagePool.get(round).getId()) {
                    onCorrectChoice(jch34Succ4);
                } else {
                    onWrongChoice(jch34Succ4);
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jch3_4);
        ButterKnife.bind(this);
        // 初始化 ThreadLocalRandom
        random = ThreadLocalRandom.current();

        loadChallenge();
    }


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (completed) {
                    finish();
                } else {
                    if (restartPending) {
                        round = 1;
                        restartPending = false;
                        homeFocused = true;
                        firstRun = true;
                        loadChallenge();
                    } else {
                        // Leaving home: focus moves to slot 1 so checkAnswer sees a slot id on the
                        // next press, and the home voice is stopped.
                        if (homeFocused) {
                            jch34Xz1.requestFocus();
                            if (firstRun) {
                                answerCount = 0;
                                resetStartTime();
                                firstRun = false;
                                showRound();
                            }
                            canAnswer = true;
                            homeFocused = false;
                            sdwdj45Gz.setImageBitmap(null);
                            mediaPlayer.stop();
                        } else {
                            // During play each press hides the overlay, but only one press is
                            // judged until the feedback delay sets canAnswer again.
                            sdwdj45Gz.setImageBitmap(null);
                            if (canAnswer) {
                                canAnswer = false;
                                checkAnswer();
                            }
                        }
                    }

                }
                break;
        }
        // Always falls through to the superclass, so other keys keep their default behavior and
        // the center press is not consumed here.
        return super.onKeyDown(keyCode, event);
    }


}
