/*
 * Runs a three-round sum-matching game in which the player picks priced items whose values must
 * add up exactly to each round's target. loadGameData fetches the game by the id in the launching
 * intent, shuffles the first image entry's extra items into ten fixed slots and shows the rules
 * screen, and Enter then moves focus onto the slots. Each Enter on a slot goes through onKeyDown,
 * handleFocusedSelection and selectItem, which adds the item's value to currentSum and compares it
 * with the current round's target. An overshoot goes to showWrongAnswer, which restarts the round,
 * and an exact hit goes to advanceRound; both wait one second with canSelect false, so presses are
 * ignored meanwhile. The fields currentRound, currentSum, clickedIndexes and score are the shared
 * state these methods read and reset.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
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
 * Extends BaseGameActivity, which supplies playMusic, mediaPlayer, answerCount, resetStartTime and
 * finishGame used below.
 */
public class MWJ4_5Activity extends BaseGameActivity {
    /**
     * Background image, filled from the response's bgImages; the text view below receives the
     * final score when the game is won.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Whole server response, set in onSuccess; every later method reads rounds, voices and image
     * paths from it, so none of them may run before it is loaded.
     */
    private GameListResponse2 gameResponse;
    /**
     * Overlay showing the rules picture during the intro and the win picture at the end; it is
     * cleared by each Enter that leaves the intro or makes a selection.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Focusable rules button; Enter on it reopens the intro through handleFocusedSelection.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /**
     * Target picture for the current round, reloaded by resetRound from the images list entry at
     * currentRound - 1.
     */
    @BindView(R.id.mwj4_5_pic)
    ImageView mwj45Pic;
    /**
     * Item pictures for slots 1 to 10, filled from shuffledItems indexes 0 to 9.
     */
    @BindView(R.id.mwj3_4_img1)
    ImageView mwj34Img1;
    @BindView(R.id.mwj3_4_img2)
    ImageView mwj34Img2;
    @BindView(R.id.mwj3_4_img3)
    ImageView mwj34Img3;
    @BindView(R.id.mwj3_4_img4)
    ImageView mwj34Img4;
    @BindView(R.id.mwj3_4_img5)
    ImageView mwj34Img5;
    @BindView(R.id.mwj3_4_img6)
    ImageView mwj34Img6;
    @BindView(R.id.mwj3_4_img7)
    ImageView mwj34Img7;
    @BindView(R.id.mwj3_4_img8)
    ImageView mwj34Img8;
    @BindView(R.id.mwj3_4_img9)
    ImageView mwj34Img9;
    @BindView(R.id.mwj3_4_img10)
    ImageView mwj34Img10;
    /**
     * Value labels for the same ten slots.
     */
    @BindView(R.id.mwj3_4_tv1)
    TextView mwj34Tv1;
    @BindView(R.id.mwj3_4_tv2)
    TextView mwj34Tv2;
    @BindView(R.id.mwj3_4_tv3)
    TextView mwj34Tv3;
    @BindView(R.id.mwj3_4_tv4)
    TextView mwj34Tv4;
    @BindView(R.id.mwj3_4_tv5)
    TextView mwj34Tv5;
    @BindView(R.id.mwj3_4_tv6)
    TextView mwj34Tv6;
    @BindView(R.id.mwj3_4_tv7)
    TextView mwj34Tv7;
    @BindView(R.id.mwj3_4_tv8)
    TextView mwj34Tv8;
    @BindView(R.id.mwj3_4_tv10)
    TextView mwj34Tv10;
    @BindView(R.id.mwj3_4_tv9)
    TextView mwj34Tv9;
    /**
     * Focusable selectors for the ten slots; each shows its item's focus image while focused, and
     * Enter on it picks that item.
     */
    @BindView(R.id.mwj3_4_xz1)
    ImageView mwj34Xz1;
    @BindView(R.id.mwj3_4_xz2)
    ImageView mwj34Xz2;
    @BindView(R.id.mwj3_4_xz3)
    ImageView mwj34Xz3;
    @BindView(R.id.mwj3_4_xz4)
    ImageView mwj34Xz4;
    @BindView(R.id.mwj3_4_xz5)
    ImageView mwj34Xz5;
    @BindView(R.id.mwj3_4_xz6)
    ImageView mwj34Xz6;
    @BindView(R.id.mwj3_4_xz7)
    ImageView mwj34Xz7;
    @BindView(R.id.mwj3_4_xz8)
    ImageView mwj34Xz8;
    @BindView(R.id.mwj3_4_xz9)
    ImageView mwj34Xz9;
    @BindView(R.id.mwj3_4_xz10)
    ImageView mwj34Xz10;
    /**
     * Compared with currentRound in advanceRound; the images list must hold at least this many
     * entries, since each round reads entry currentRound - 1.
     */
    private int totalRounds = 3;
    private int pendingCount = 0;
    private int currentRound = 1;
    private int startRound = 1;
    private ThreadLocalRandom random;
    /**
     * Once true, the next Enter closes the activity.
     */
    private boolean gameWon = false;
    /**
     * When true, Enter restarts from round 1 and reloads the game data.
     */
    private boolean restartPending = false;
    /**
     * True while the rules screen is up; the first Enter then only dismisses it instead of
     * selecting.
     */
    private boolean introActive = true;
    /**
     * Input gate: cleared before each selection and restored either at once or after the
     * one-second feedback delay.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, never going below 60.
     */
    private int score = 100;
    private int bonus = 0;
    /**
     * Makes answerCount and the start time reset only on the first intro dismissal after a load.
     */
    private boolean firstStart = true;
    /**
     * Shuffled item pool; index i belongs to slot i + 1 in every view array and switch below.
     */
    private List<GameListResponse2.GameInfo.GameImage.GameImageExtra> shuffledItems;
    /**
     * Running total of the values picked in the current round.
     */
    private int currentSum = 0;
    /**
     * Slot indexes already picked this round, so no item is counted twice.
     */
    private List<Integer> clickedIndexes;
    /**
     * Per-slot mark overlays that show the success or error image for a pick; resetRound clears
     * all of them.
     */
    @BindView(R.id.mwj3_4_xz1_succ)
    ImageView mwj34Xz1Succ;
    @BindView(R.id.mwj3_4_xz2_succ)
    ImageView mwj34Xz2Succ;
    @BindView(R.id.mwj3_4_xz3_succ)
    ImageView mwj34Xz3Succ;
    @BindView(R.id.mwj3_4_xz4_succ)
    ImageView mwj34Xz4Succ;
    @BindView(R.id.mwj3_4_xz5_succ)
    ImageView mwj34Xz5Succ;
    @BindView(R.id.mwj3_4_xz6_succ)
    ImageView mwj34Xz6Succ;
    @BindView(R.id.mwj3_4_xz7_succ)
    ImageView mwj34Xz7Succ;
    @BindView(R.id.mwj3_4_xz8_succ)
    ImageView mwj34Xz8Succ;
    @BindView(R.id.mwj3_4_xz9_succ)
    ImageView mwj34Xz9Succ;
    @BindView(R.id.mwj3_4_xz10_succ)
    ImageView mwj34Xz10Succ;

    /**
     * Handles one pick of slot imagePosition (0 to 9) and marks it on s10Succ. With target 10,
     * picking 3 and then 5 leaves currentSum at 8 and re-enables input; a further 2 reaches 10 and
     * advances the round, while a 4 instead would make 12 and call showWrongAnswer.
     */
    private void selectItem(int imagePosition, ImageView s10Succ) {
        // answerCount grows on every press, including repeats of an already picked slot.
        answerCount ++;
        if (clickedIndexes == null) {
            clickedIndexes = new ArrayList<>();
        }
        // A slot picked earlier this round is ignored without changing the sum; canSelect is
        // restored here because no delayed callback will do it.
        if (clickedIndexes.contains(imagePosition)) {
            canSelect = true;
            return;
        } else {
            clickedIndexes.add(imagePosition);
        }
        // The target is the round's seq turned into text, parsed as a double and truncated, so
        // 10.0 becomes 10; the overshoot path leaves canSelect false until showWrongAnswer's
        // delayed reset.
        if (currentSum + shuffledItems.get(imagePosition).getSeq() > (int) Double.parseDouble(gameResponse.getData().getImagesList().get(currentRound - 1).getSeq().toString())) {
            showWrongAnswer(s10Succ);
            return;
        } else if (currentSum + shuffledItems.get(imagePosition).getSeq() == (int) Double.parseDouble(gameResponse.getData().getImagesList().get(currentRound - 1).getSeq().toString())) {
            GlideUtils.loadImage(s10Succ, ServerUrls.mwj45SuccessFocusImage);
            advanceRound();
            return;
        } else {
            GlideUtils.loadImage(s10Succ, ServerUrls.mwj45SuccessFocusImage);
            canSelect = true;
            currentSum += shuffledItems.get(imagePosition).getSeq();
        }
    }

    /**
     * Deducts 5 points only while score is above 60, so starting from 100, eight wrong answers
     * reach 60 and later ones change nothing.
     */
    private void showWrongAnswer(final ImageView imageView) {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(imageView, ServerUrls.mwj45ErrorFocusImage);
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
        // After one second, clears the error mark, then resetRound wipes every mark and the
        // running sum so the round starts over; only then is input allowed again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(null);
                resetRound();
                canSelect = true;
            }
        }, 1000);
    }

    /**
     * Requests the game definition by the int stored under "id" in the intent's "bundle" extra;
     * called from onCreate and again when Enter restarts the game.
     */
    private void loadGameData() {
        com.lzy.okgo.request.GetRequest post = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        Intent intent = getIntent();
        post.params("id", intent.getBundleExtra("bundle").getInt("id")).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onSuccess(Response<GameListResponse2> response) {
                // An empty body shows error message 1 and closes the activity.
                if (response.body() == null) {
                    ToastUtils.showErrorMessage(1);
                    finish();
                    return;
                }
                // Any code other than 200 shows the server's message and closes the activity.
                if (response.body().getCode() != 200) {
                    ToastUtils.showMessage(response.body().getMessage());
                    finish();
                    return;
                }
                // Stored before resetRound and the listeners run, because all of them read
                // gameResponse.
                gameResponse = response.body();
                // Only the first image entry's extras form the pool, copied and then shuffled so
                // slot order changes per load; every round reuses this pool, and at least ten
                // extras are needed, since indexes 0 to 9 are read.
                shuffledItems = new ArrayList<>();
                for (int i = 0; i < gameResponse.getData().getImagesList().get(0).getExtraList().size(); i++) {
                    shuffledItems.add(gameResponse.getData().getImagesList().get(0).getExtraList().get(i));
                }
                Collections.shuffle(shuffledItems);
                GlideUtils.loadImage(mwj34Img1, gameResponse.getData().getHrefPrefix() + shuffledItems.get(0).getImage());
                GlideUtils.loadImage(mwj34Img2, gameResponse.getData().getHrefPrefix() + shuffledItems.get(1).getImage());
                GlideUtils.loadImage(mwj34Img3, gameResponse.getData().getHrefPrefix() + shuffledItems.get(2).getImage());
                GlideUtils.loadImage(mwj34Img4, gameResponse.getData().getHrefPrefix() + shuffledItems.get(3).getImage());
                GlideUtils.loadImage(mwj34Img5, gameResponse.getData().getHrefPrefix() + shuffledItems.get(4).getImage());
                GlideUtils.loadImage(mwj34Img6, gameResponse.getData().getHrefPrefix() + shuffledItems.get(5).getImage());
                GlideUtils.loadImage(mwj34Img7, gameResponse.getData().getHrefPrefix() + shuffledItems.get(6).getImage());
                GlideUtils.loadImage(mwj34Img8, gameResponse.getData().getHrefPrefix() + shuffledItems.get(7).getImage());
                GlideUtils.loadImage(mwj34Img9, gameResponse.getData().getHrefPrefix() + shuffledItems.get(8).getImage());
                GlideUtils.loadImage(mwj34Img10, gameResponse.getData().getHrefPrefix() + shuffledItems.get(9).getImage());
                // The cast drops the fraction, so a value of 5.0 is shown as 5 followed by the 元
                // suffix.
                mwj34Tv1.setText((int) (double) shuffledItems.get(0).getSeq() + "元");
                mwj34Tv2.setText((int) (double) shuffledItems.get(1).getSeq() + "元");
                mwj34Tv3.setText((int) (double) shuffledItems.get(2).getSeq() + "元");
                mwj34Tv4.setText((int) (double) shuffledItems.get(3).getSeq() + "元");
                mwj34Tv5.setText((int) (double) shuffledItems.get(4).getSeq() + "元");
                mwj34Tv6.setText((int) (double) shuffledItems.get(5).getSeq() + "元");
                mwj34Tv7.setText((int) (double) shuffledItems.get(6).getSeq() + "元");
                mwj34Tv8.setText((int) (double) shuffledItems.get(7).getSeq() + "元");
                mwj34Tv9.setText((int) (double) shuffledItems.get(8).getSeq() + "元");
                mwj34Tv10.setText((int) (double) shuffledItems.get(9).getSeq() + "元");
                // currentRound is 1 here on both the first load and a restart, so this shows round
                // 1's target and clears any marks.
                resetRound();
                GlideUtils.loadImage(lhpt23Bj, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getBgImages());
                // Puts the rules picture on the overlay and starts the intro voice.
                GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
                GlideUtils.loadImage(ssbb23Age, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getLogo());
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoice());
                // Shows slot 1's focus image up front, before its focus listener is attached
                // below.
                GlideUtils.loadImage(mwj34Xz1, gameResponse.getData().getHrefPrefix() + shuffledItems.get(0).getImageFocus());
                // After 1.5 seconds, plays the home voice unless Enter has already left the intro.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!introActive) {
                            return;
                        }
                        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());

                    }
                }, 1500);
                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mwjRuleFocusImage);
                        } else {
                            sdwdj45GzPic.setImageBitmap(null);
                        }
                    }
                });
                // Slot N reads shuffledItems index N - 1 on focus, matching the index
                // handleFocusedSelection passes to selectItem for the same selector.
                mwj34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz1, gameResponse.getData().getHrefPrefix() + shuffledItems.get(0).getImageFocus());
                        } else {
                            mwj34Xz1.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz2, gameResponse.getData().getHrefPrefix() + shuffledItems.get(1).getImageFocus());
                        } else {
                            mwj34Xz2.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz3, gameResponse.getData().getHrefPrefix() + shuffledItems.get(2).getImageFocus());
                        } else {
                            mwj34Xz3.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz4, gameResponse.getData().getHrefPrefix() + shuffledItems.get(3).getImageFocus());
                        } else {
                            mwj34Xz4.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz5, gameResponse.getData().getHrefPrefix() + shuffledItems.get(4).getImageFocus());
                        } else {
                            mwj34Xz5.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz6, gameResponse.getData().getHrefPrefix() + shuffledItems.get(5).getImageFocus());
                        } else {
                            mwj34Xz6.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz7, gameResponse.getData().getHrefPrefix() + shuffledItems.get(6).getImageFocus());
                        } else {
                            mwj34Xz7.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz8, gameResponse.getData().getHrefPrefix() + shuffledItems.get(7).getImageFocus());
                        } else {
                            mwj34Xz8.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz9, gameResponse.getData().getHrefPrefix() + shuffledItems.get(8).getImageFocus());
                        } else {
                            mwj34Xz9.setImageBitmap(null);
                        }
                    }
                });
                mwj34Xz10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (b) {
                            GlideUtils.loadImage(mwj34Xz10, gameResponse.getData().getHrefPrefix() + shuffledItems.get(9).getImageFocus());
                        } else {
                            mwj34Xz10.setImageBitmap(null);
                        }
                    }
                });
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
     * Starts or restarts the current round by clearing the sum, the picked set and all ten marks,
     * then loading the target picture for currentRound; currentRound must already hold the round
     * to show.
     */
    private void resetRound() {
        currentSum = 0;
        clickedIndexes = new ArrayList<>();
        mwj34Xz1Succ.setImageBitmap(null);
        mwj34Xz2Succ.setImageBitmap(null);
        mwj34Xz3Succ.setImageBitmap(null);
        mwj34Xz4Succ.setImageBitmap(null);
        mwj34Xz5Succ.setImageBitmap(null);
        mwj34Xz6Succ.setImageBitmap(null);
        mwj34Xz7Succ.setImageBitmap(null);
        mwj34Xz8Succ.setImageBitmap(null);
        mwj34Xz9Succ.setImageBitmap(null);
        mwj34Xz10Succ.setImageBitmap(null);
        GlideUtils.loadImage(mwj45Pic, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(currentRound - 1).getImage());
    }

    /**
     * Dispatches an accepted Enter by the focused view: the rules button reopens the intro, and
     * selector N calls selectItem with index N - 1 and its own overlay.
     */
    private void handleFocusedSelection() {
        View currentFocus = getWindow().getDecorView().findFocus();
        int id = currentFocus.getId();
        // Setting introActive sends the next Enter through onKeyDown's intro branch, which is also
        // what restores canSelect after this path.
        if (id == R.id.sdwdj_4_5_gz_pic) {
            introActive = true;
            GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
            return;
        }
        switch (id) {
            case R.id.mwj3_4_xz1:
                selectItem(0, mwj34Xz1Succ);
                break;
            case R.id.mwj3_4_xz2:
                selectItem(1, mwj34Xz2Succ);
                break;
            case R.id.mwj3_4_xz3:
                selectItem(2, mwj34Xz3Succ);
                break;
            case R.id.mwj3_4_xz4:
                selectItem(3, mwj34Xz4Succ);
                break;
            case R.id.mwj3_4_xz5:
                selectItem(4, mwj34Xz5Succ);
                break;
            case R.id.mwj3_4_xz6:
                selectItem(5, mwj34Xz6Succ);
                break;
            case R.id.mwj3_4_xz7:
                selectItem(6, mwj34Xz7Succ);
                break;
            case R.id.mwj3_4_xz8:
                selectItem(7, mwj34Xz8Succ);
                break;
            case R.id.mwj3_4_xz9:
                selectItem(8, mwj34Xz9Succ);
                break;
            case R.id.mwj3_4_xz10:
                selectItem(9, mwj34Xz10Succ);
                break;
        }
    }

    /**
     * Plays the correct voice, then after one second either ends the game or moves on. With
     * totalRounds 3, hits in rounds 1 and 2 raise currentRound to 2 and 3, and a hit in round 3
     * wins.
     */
    private void advanceRound() {
        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (currentRound == totalRounds) {
                    // finishGame receives the final score; canSelect stays false, and gameWon
                    // makes the next Enter close the activity.
                    gameWon = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                } else {
                    // The increment must come before resetRound, which picks the target picture by
                    // currentRound.
                    currentRound++;
                    resetRound();
                    canSelect = true;
                }
            }
        }, 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mwj4_5);
        // Views are bound before loadGameData because its callback writes to them.
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only Enter and the D-pad center key are handled here; after the break they still go on
        // to super.onKeyDown, while any other key goes there at once.
        switch (keyCode) {
            default:
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:// 确认键
                // The checks run in order: a won game closes, a pending restart reloads, the intro
                // is dismissed, and otherwise the focused slot is selected.
                if (gameWon) {
                    finish();
                } else if (restartPending) {
                    // A restart returns to round 1 with the intro shown again and reloads data and
                    // shuffle.
                    currentRound = 1;
                    restartPending = false;
                    introActive = true;
                    firstStart = true;
                    loadGameData();
                } else {
                    if (introActive) {
                        mwj34Xz1.requestFocus();
                        // Only the first dismissal after a load resets answerCount and the start
                        // time, so reopening the rules mid-game keeps the running count.
                        if (firstStart) {
                            answerCount = 0;
                            resetStartTime();
                            firstStart = false;
                        }
                        canSelect = true;
                        introActive = false;
                        sdwdj45Gz.setImageBitmap(null);
                        // Stops the intro or home voice that may still be playing.
                        mediaPlayer.stop();
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        // canSelect is cleared before the selection, so further presses are
                        // ignored until selectItem or its delayed callback restores it.
                        if (canSelect) {
                            canSelect = false;
                            handleFocusedSelection();
                        }
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
