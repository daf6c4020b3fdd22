/*
 * Runs a code-guessing box game driven by a TV remote. It fetches a game definition by id from the
 * server, then shows its background, logo, rule and intro images and plays the intro voice. A
 * confirm press leaves the home screen and builds a puzzle: three pictures whose seq values,
 * joined in order, form the code to find among four text options. A correct choice plays the
 * box-opening animation and moves to the next round, while a wrong one plays an error animation
 * and may cost points. The flags atHome, canAnswer, firstStart and gameWon decide what each
 * confirm does, and puzzle building and feedback read pageData, so loadGameData must succeed
 * first.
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
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Uses playMusic, mediaPlayer, answerCount, resetStartTime and finishGame inherited from
 * BaseGameActivity.
 */
public class MMBX6_7Activity extends BaseGameActivity {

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
    /**
     * Each of the four option slots has three views: a text view for its code, a focusable image
     * that shows the focus highlight, and a Succ image that carries the right or wrong animation.
     */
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
    /**
     * These four slot backgrounds get the focus-background image once per load and are not changed
     * afterwards.
     */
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
    /**
     * Null until the first response with code 200; every method that builds or judges a puzzle
     * reads through it.
     */
    private GameListResponse2 pageData;
    private int maxRounds = 3;
    private int score = 0;
    /**
     * Starts at 1 and rises by one after each correct answer that does not end the game; only the
     * restart branch of onKeyDown puts it back to 1.
     */
    private int round = 1;
    private int level = 1;
    /**
     * Once set, the next confirm press closes the activity.
     */
    private boolean gameWon = false;
    private boolean restartPending = false;
    /**
     * True while the home screen is shown; both the delayed home voice and onKeyDown check it.
     */
    private boolean atHome = true;
    /**
     * Cleared while an answer is being judged and set again after the feedback delay, so presses
     * during the 1 s or 2 s animation are ignored rather than judged twice.
     */
    private boolean canAnswer = true;
    private CountDownTimer countDownTimer;
    /**
     * Loses 5 per wrong answer only while above 60, so it never drops below 60: from 100 it
     * reaches 60 after eight wrong answers and stays there.
     */
    private int points = 100;
    private int tries = 0;
    /**
     * Options are built only the first time the home screen is left; returning from the rule
     * button keeps the current puzzle.
     */
    private boolean firstStart = true;
    private ThreadLocalRandom random;
    /**
     * Indices 0 to 3 match option slots 1 to 4; checkSelectedAnswer compares correctCode with the
     * entry for the focused slot.
     */
    private List<String> answerOptions;
    /**
     * Pool holding every image entry's extras three times, then shuffled; its first three entries
     * are the shown pictures.
     */
    private List<GameImageExtra> extraItems;
    /**
     * The seq values of the three shown pictures joined as text, e.g. seqs 2, 7 and 2 give "272".
     */
    String correctCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up every bound field by id
        // inside it.
        setContentView(R.layout.act_mmbx4_5);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();

        // The request is asynchronous; images, audio and focus listeners are set up only in its
        // success callback.
        loadGameData();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only center and enter are handled here; every key, these included, still goes to the
        // superclass at the end.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                if (gameWon) {
                    finish();
                } else if (restartPending) {
                    round = 1;
                    restartPending = false;
                    atHome = true;
                    firstStart = true;
                    loadGameData();
                } else {
                    // The first confirm from home moves focus to the first option. On the first
                    // start only, it also resets the attempt count and start time and builds a
                    // puzzle.
                    if (atHome) {
                        mmbx34Xz1.requestFocus();
                        if (firstStart) {
                            firstStart = false;
                            answerCount = 0;
                            resetStartTime();
                            buildOptions();
                        }
                        canAnswer = true;
                        atHome = false;
                        // Clears the full-screen home image and stops the home audio so the puzzle
                        // is visible.
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        // Any confirm during play clears that image too. The answer is judged only
                        // if canAnswer allows it, and canAnswer is cleared first so a second press
                        // cannot judge again.
                        sdwdj45Gz.setImageBitmap(null);
                        if (canAnswer) {
                            canAnswer = false;
                            checkSelectedAnswer();
                        }
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void onCorrectAnswer(final ImageView imageView) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The correct voice, the success animation on the chosen slot and the opening animation on
        // the box picture all start at once.
        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
        com.example.administrator.game.utile.GlideUtils.loadGif(imageView, ServerUrls.ddxsSuccessFocusGif);
        com.example.administrator.game.utile.GlideUtils.loadGif(yldtz23Pic, ServerUrls.mmbxBoxOpeningGif);
        // After 2 s the slot animation is cleared and the game either ends or moves on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(null);
                // A correct answer in round 5 wins, so five correct answers end the game. The
                // final points go to finishGame and are shown in lhpt23Tv, and canAnswer stays
                // false.
                if (round == 5) {
                    gameWon = true;
                    finishGame(points);
                    com.example.administrator.game.utile.GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                    lhpt23Tv.setText("" + points);
                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());
                } else {
                    // Otherwise the box closes again, answers are re-enabled and a new puzzle is
                    // built for the next round.
                    com.example.administrator.game.utile.GlideUtils.loadImage(yldtz23Pic, ServerUrls.mmbxBoxCloseImage);
                    canAnswer = true;
                    round++;
                    buildOptions();
                }
            }
        }, 2000);
    }

    private void onWrongAnswer(final ImageView imageView) {
        // With points at 65 a wrong answer gives 60; at 60 it stays 60.
        if (points > 60) {
            points -= 5;
        }
        com.example.administrator.game.utile.GlideUtils.loadGif(imageView, ServerUrls.ddxsErrorFocusGif);
        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
        // After 1 s the error animation is cleared and answering is re-enabled; round and options
        // stay the same, so the player tries again on the same puzzle.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    private void loadGameData() {
        // Fetches the game definition with a GET request tagged with this activity.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);     //地址
        // The launching intent must carry a Bundle extra named "bundle" holding the game's int
        // "id".
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));     //参数
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Only a body with code 200 sets up the screen and returns. A non-200 code shows
                // the server message, a missing body shows error 1, and both then close the
                // activity.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        pageData = response.body();

                        com.example.administrator.game.utile.GlideUtils.loadImage(lhpt23Bj, pageData.getData().getHrefPrefix() + pageData.getData().getBgImages());
                        com.example.administrator.game.utile.GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
                        com.example.administrator.game.utile.GlideUtils.loadImage(ssbb23Age, pageData.getData().getHrefPrefix() + pageData.getData().getLogo());
                        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoice());

                        com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz1, ServerUrls.mmbxFocusImage);
                        com.example.administrator.game.utile.GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.mmbxRuleImage);
                        // The first entry of the images list supplies the background and main
                        // picture, so the list must hold at least one entry.
                        com.example.administrator.game.utile.GlideUtils.loadImage(yldtz23Pic2, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(0).getBgImage());
                        com.example.administrator.game.utile.GlideUtils.loadImage(yldtz23Pic1, pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(0).getImage());
                        com.example.administrator.game.utile.GlideUtils.loadImage(yldtz23Pic, ServerUrls.mmbxBoxCloseImage);
                        com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz11, ServerUrls.mmbxFocusBgImage);
                        com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz22, ServerUrls.mmbxFocusBgImage);
                        com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz33, ServerUrls.mmbxFocusBgImage);
                        com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz44, ServerUrls.mmbxFocusBgImage);

                        // The home voice starts 1.5 s after loading, and only if the player is
                        // still on the home screen by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!atHome) return;
                                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
                            }
                        }, 1500);

                        // The rule button swaps between its normal and focused image as focus
                        // enters and leaves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                com.example.administrator.game.utile.GlideUtils.loadImage(hasFocus ? sdwdj45GzPic : sdwdj45GzPic, hasFocus ? ServerUrls.mmbxRuleFocusImage : ServerUrls.mmbxRuleImage);
                            }
                        });

                        // Each option slot shows the focus image only while it has focus and is
                        // cleared when focus leaves. Before any focus change, the first slot shows
                        // the image loaded earlier in this method.
                        mmbx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz1, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz1.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz2, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz2.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz3, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz3.setImageBitmap(null);
                                }
                            }
                        });

                        mmbx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    com.example.administrator.game.utile.GlideUtils.loadImage(mmbx34Xz4, ServerUrls.mmbxFocusImage);
                                } else {
                                    mmbx34Xz4.setImageBitmap(null);
                                }
                            }
                        });
                        // Returning here skips the finish call that ends every failed load.
                        return;
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error 2 and closes the activity.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    private void buildOptions() {
        // Both lists are created fresh on each call, so nothing carries over from the previous
        // round.
        extraItems = new ArrayList<>();
        answerOptions = new ArrayList<>();

        // The three identical passes add every extra item of every image entry three times. With
        // four extras the pool holds twelve entries, so the same picture can appear more than once
        // among the three shown and within a code.
        for (int i = 0; i < pageData.getData().getImagesList().size(); i++) {
            for (int j = 0; j < pageData.getData().getImagesList().get(i).getExtraList().size(); j++) {
                extraItems.add(pageData.getData().getImagesList().get(i).getExtraList().get(j));
            }
        }
        for (int i = 0; i < pageData.getData().getImagesList().size(); i++) {
            for (int j = 0; j < pageData.getData().getImagesList().get(i).getExtraList().size(); j++) {
                extraItems.add(pageData.getData().getImagesList().get(i).getExtraList().get(j));
            }
        }
        for (int i = 0; i < pageData.getData().getImagesList().size(); i++) {
            for (int j = 0; j < pageData.getData().getImagesList().get(i).getExtraList().size(); j++) {
                extraItems.add(pageData.getData().getImagesList().get(i).getExtraList().get(j));
            }
        }

        // Shuffling picks the three shown pictures at random. The pool needs at least one extra
        // item, since three copies of it cover indices 0 to 2.
        Collections.shuffle(extraItems);

        com.example.administrator.game.utile.GlideUtils.loadImage(yldtz23Img1, pageData.getData().getHrefPrefix() + extraItems.get(0).getImage());
        com.example.administrator.game.utile.GlideUtils.loadImage(yldtz23Img2, pageData.getData().getHrefPrefix() + extraItems.get(1).getImage());
        com.example.administrator.game.utile.GlideUtils.loadImage(yldtz23Img3, pageData.getData().getHrefPrefix() + extraItems.get(2).getImage());

        // The code follows the left-to-right order of the three images, so the same seqs in
        // another order make a different code.
        correctCode = String.valueOf(extraItems.get(0).getSeq()) + String.valueOf(extraItems.get(1).getSeq() + String.valueOf(extraItems.get(2).getSeq()));

        String code2, code3, code4;
        // Each distractor joins three seqs drawn at random, with replacement, from the whole pool;
        // nextInt's upper bound is exclusive, so every drawn index is valid.
        code2 = String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()) + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq() + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()));
        code3 = String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()) + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq() + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()));
        code4 = String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()) + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq() + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()));

        // Each distractor is redrawn until it differs from the correct code and from the earlier
        // distractors, so all four options are distinct. With very few distinct seq values there
        // may be fewer than four possible codes: with a single seq value the loops are skipped (two
        // values already give at least four codes).
        boolean varied = false;
        // varied becomes true as soon as any item's seq text differs from the first item's.
        for (GameImageExtra item : extraItems) {
            varied |= !String.valueOf(item.getSeq()).equals(String.valueOf(extraItems.get(0).getSeq()));
        }
        while (varied && code2.equals(correctCode)) {
            code2 = String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()) + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq() + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()));
        }
        while (varied && (code3.equals(correctCode) || code3.equals(code2))) {
            code3 = String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()) + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq() + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()));
        }
        while (varied && (code4.equals(correctCode) || code4.equals(code3) || code4.equals(code2))) {
            code4 = String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()) + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq() + String.valueOf(extraItems.get(random.nextInt(0, extraItems.size())).getSeq()));
        }

        // The correct code and the three distractors are shuffled together, so the correct slot
        // changes from round to round.
        answerOptions.add(correctCode);
        answerOptions.add(code2);
        answerOptions.add(code3);
        answerOptions.add(code4);
        Collections.shuffle(answerOptions);

        // Slot n shows answerOptions entry n-1, the same index checkSelectedAnswer compares
        // against.
        mmbx34Xz1Tv.setText(answerOptions.get(0));
        mmbx34Xz2Tv.setText(answerOptions.get(1));
        mmbx34Xz3Tv.setText(answerOptions.get(2));
        mmbx34Xz4Tv.setText(answerOptions.get(3));
    }

    private void checkSelectedAnswer() {
        // The view holding focus decides what the confirm press means.
        View focusedView = getWindow().getDecorView().findFocus();
        // Confirm on the rule button returns to home: the home image and voice come back, and
        // canAnswer stays false until the next confirm leaves home and sets it again.
        if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) {
            atHome = true;
            com.example.administrator.game.utile.GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
        } else {
            // Counts every judged choice, right or wrong; it was reset to 0 when play first
            // started.
            answerCount++;
            // Each slot is judged against its own answerOptions index and gets its feedback on its
            // own Succ image.
            switch (focusedView.getId()) {
                case R.id.mmbx3_4_xz1:
                    if (correctCode.equals(answerOptions.get(0))) {
                        onCorrectAnswer(mmbx34Xz1Succ);
                    } else {
                        onWrongAnswer(mmbx34Xz1Succ);
                    }
                    break;
                case R.id.mmbx3_4_xz2:
                    if (correctCode.equals(answerOptions.get(1))) {
                        onCorrectAnswer(mmbx34Xz2Succ);
                    } else {
                        onWrongAnswer(mmbx34Xz2Succ);
                    }
                    break;
                case R.id.mmbx3_4_xz3:
                    if (correctCode.equals(answerOptions.get(2))) {
                        onCorrectAnswer(mmbx34Xz3Succ);
                    } else {
                        onWrongAnswer(mmbx34Xz3Succ);
                    }
                    break;
                case R.id.mmbx3_4_xz4:
                    if (correctCode.equals(answerOptions.get(3))) {
                        onCorrectAnswer(mmbx34Xz4Succ);
                    } else {
                        onWrongAnswer(mmbx34Xz4Succ);
                    }
                    break;
            }
        }
    }
}
