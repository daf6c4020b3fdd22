/*
 * Runs a six-round picture-matching game for a remote-controlled (D-pad) screen. loadData fetches
 * the game definition from the server and shuffles six tile indices into order. showCurrentPic
 * displays the picture for the current round, and the player moves focus among six choice tiles. A
 * centre-key press goes through onKeyDown to handleSelection and checkAnswer, which compare the
 * focused tile with order. onCorrectAnswer and onWrongAnswer then play feedback for one second
 * before input is re-enabled or the next round starts. The flags introPlaying, inputEnabled,
 * allDone and restart decide what each centre press does, so their order of updates matters.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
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

public class HDSJ4_5Activity extends BaseGameActivity {


    /**
     * Full-size overlay. It shows the rules picture while the intro runs, is cleared when play
     * starts, and shows the imagesFocus picture once all six rounds are done.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Focusable rules button. Selecting it returns the game to the intro state (see
     * handleSelection); its focus listener swaps between the normal and focused rule images.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.lhpt2_3_bj1)
    ImageView lhpt23Bj1;
    @BindView(R.id.lhpt2_3_bj2)
    ImageView lhpt23Bj2;
    @BindView(R.id.lhpt2_3_bj3)
    ImageView lhpt23Bj3;
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Receives the final score as text when the last round is answered correctly.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;

    /**
     * Shows the picture the player must match in the current round.
     */
    @BindView(R.id.hdsj2_3_pic)
    ImageView hdsj23Pic;

    /**
     * First of six choice tiles; each xzN tile has a matching xzN_jt overlay that holds a
     * magnifier image only while that tile has focus.
     */
    @BindView(R.id.hdsj2_3_xz1)
    ImageView hdsj23Xz1;
    @BindView(R.id.hdsj2_3_xz1_jt)
    ImageView hdsj23Xz1Jt;

    @BindView(R.id.hdsj2_3_xz2)
    ImageView hdsj23Xz2;
    @BindView(R.id.hdsj2_3_xz2_jt)
    ImageView hdsj23Xz2Jt;

    @BindView(R.id.hdsj2_3_xz3)
    ImageView hdsj23Xz3;
    @BindView(R.id.hdsj2_3_xz3_jt)
    ImageView hdsj23Xz3Jt;

    @BindView(R.id.hdsj2_3_xz4)
    ImageView hdsj23Xz4;
    @BindView(R.id.hdsj2_3_xz4_jt)
    ImageView hdsj23Xz4Jt;

    @BindView(R.id.hdsj2_3_xz5)
    ImageView hdsj23Xz5;
    @BindView(R.id.hdsj2_3_xz5_jt)
    ImageView hdsj23Xz5Jt;

    @BindView(R.id.hdsj2_3_xz6)
    ImageView hdsj23Xz6;
    @BindView(R.id.hdsj2_3_xz6_jt)
    ImageView hdsj23Xz6Jt;

    @BindView(R.id.hdsj2_3_k)
    ImageView hdsj23K;

    /**
     * Error and success GIFs are shown for one second after each answer and then cleared by a
     * delayed runnable.
     */
    @BindView(R.id.hdsj2_3_error)
    ImageView hdsj23Error;

    @BindView(R.id.hdsj2_3_succ)
    ImageView hdsj23Succ;

    /**
     * One-based round number, from 1 to 6; order.get(currentIndex - 1) is the tile index that is
     * correct for this round.
     */
    private int currentIndex = 1;
    private int round = 1;
    private boolean allDone = false;
    private boolean restart = false;
    /**
     * Permutation of tile indices 0..5, rebuilt and shuffled on every successful load. Each tile
     * is therefore the answer in exactly one round.
     */
    private List<Integer> order;
    private ThreadLocalRandom random;
    /**
     * True while the rules overlay and intro voice are active; the next centre press then starts
     * play instead of answering.
     */
    private boolean introPlaying = true;
    /**
     * Cleared when an answer is submitted and set again by the one-second feedback runnables, so
     * repeated presses cannot submit a second answer during feedback.
     */
    private boolean inputEnabled = true;
    /**
     * Ensures answerCount and the start time are reset only on the first time the intro is
     * dismissed, not when the rules are reopened.
     */
    private boolean firstRun = true;
    private GameListResponse2 result;
    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60, so it never goes below 60. For
     * example, eight wrong answers give 100 - 40 = 60, and further mistakes leave it at 60.
     */
    private int score = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hdsj4_5);
        ButterKnife.bind(this);
        // Reads the game id from the "bundle" extra of the launching intent, so the activity must
        // be started with that bundle present.
        random = ThreadLocalRandom.current();
        loadData();
    }

    /**
     * Counts every submitted answer, right or wrong. For example, with order [3, 0, 5, 1, 4, 2]
     * and currentIndex 1, only answerIndex 3 (the fourth tile) is correct.
     */
    private void checkAnswer(int answerIndex) {
        answerCount++;
        if (order.get(currentIndex - 1) == answerIndex) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Requests the game by id and, on a 200 code, sets up the whole board: the answer order, all
     * images, the intro voice and the per-tile focus listeners. Any other code, a null body or a
     * network error shows a toast and closes the activity.
     */
    private void loadData() {
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                result = response.body();
                                order = new ArrayList<>();

                                // The six indices map to imagesList positions 0..5 and to tiles
                                // xz1..xz6, so imagesList must hold at least six entries.
                                order.add(0);
                                order.add(1);
                                order.add(2);
                                order.add(3);
                                order.add(4);
                                order.add(5);

                                Collections.shuffle(order);

                                GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImages());
                                showCurrentPic();

                                // Tile 1 starts with its focus image and tiles 2 to 6 with their
                                // blur images, because focus is placed on tile 1 when play starts.
                                GlideUtils.loadImage(hdsj23Xz1, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(hdsj23Xz2, result.getData().getHrefPrefix() + result.getData().getImagesList().get(1).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz3, result.getData().getHrefPrefix() + result.getData().getImagesList().get(2).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz4, result.getData().getHrefPrefix() + result.getData().getImagesList().get(3).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz5, result.getData().getHrefPrefix() + result.getData().getImagesList().get(4).getImageBlur());
                                GlideUtils.loadImage(hdsj23Xz6, result.getData().getHrefPrefix() + result.getData().getImagesList().get(5).getImageBlur());

                                // Three fixed background layers from server constants, topped by
                                // the game's own background image.
                                GlideUtils.loadImage(lhpt23Bj1, ServerUrls.hdsj45Bg3Image);
                                GlideUtils.loadImage(lhpt23Bj2, ServerUrls.hdsj45Bg2Image);
                                GlideUtils.loadImage(lhpt23Bj3, ServerUrls.hdsj45Bg1Image);
                                GlideUtils.loadImage(lhpt23Bj, result.getData().getHrefPrefix() + result.getData().getBgImages());

                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                GlideUtils.loadImage(hdsj23Xz1Jt, ServerUrls.hdsjMagnifyImage);
                                GlideUtils.loadImage(hdsj23K, ServerUrls.hdsjFocusImage);
                                GlideUtils.loadImage(ssbb23Age, result.getData().getHrefPrefix() + result.getData().getLogo());

                                showCurrentPic();

                                playMusic(result.getData().getHrefPrefix() + result.getData().getVoice());

                                // Plays the home voice 1.5 seconds after the intro voice. If the
                                // player has already left the intro by then, the check below skips
                                // it.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!introPlaying) {
                                            return;
                                        }
                                        playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceHome());

                                    }
                                }, 1500);


                                // Focus listeners swap each view between its focus and blur
                                // images. For the tiles they also show or clear the magnifier
                                // overlay, so at most the focused tile shows it.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean focus) {
                                        if (focus) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                        }
                                    }
                                });
                                // Each tile listener reads result at the time focus changes, so
                                // after a reload the tiles show the newly loaded images.
                                hdsj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean focus) {
                                        if (focus) {
                                            GlideUtils.loadImage(hdsj23Xz1, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz1Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz1, result.getData().getHrefPrefix() + result.getData().getImagesList().get(0).getImageBlur());
                                            hdsj23Xz1Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean focus) {
                                        if (focus) {
                                            GlideUtils.loadImage(hdsj23Xz2, result.getData().getHrefPrefix() + result.getData().getImagesList().get(1).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz2Jt, ServerUrls.hdsjMagnifyImage);

                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz2, result.getData().getHrefPrefix() + result.getData().getImagesList().get(1).getImageBlur());
                                            hdsj23Xz2Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean focus) {
                                        if (focus) {
                                            GlideUtils.loadImage(hdsj23Xz3, result.getData().getHrefPrefix() + result.getData().getImagesList().get(2).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz3Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz3, result.getData().getHrefPrefix() + result.getData().getImagesList().get(2).getImageBlur());
                                            hdsj23Xz3Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean focus) {
                                        if (focus) {
                                            GlideUtils.loadImage(hdsj23Xz4, result.getData().getHrefPrefix() + result.getData().getImagesList().get(3).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz4Jt, ServerUrls.hdsjMagnifyImage);

                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz4, result.getData().getHrefPrefix() + result.getData().getImagesList().get(3).getImageBlur());
                                            hdsj23Xz4Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean focus) {
                                        if (focus) {
                                            GlideUtils.loadImage(hdsj23Xz5, result.getData().getHrefPrefix() + result.getData().getImagesList().get(4).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz5Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz5, result.getData().getHrefPrefix() + result.getData().getImagesList().get(4).getImageBlur());
                                            hdsj23Xz5Jt.setImageBitmap(null);
                                        }
                                    }
                                });
                                hdsj23Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean focus) {
                                        if (focus) {
                                            GlideUtils.loadImage(hdsj23Xz6, result.getData().getHrefPrefix() + result.getData().getImagesList().get(5).getImageFocus());
                                            GlideUtils.loadImage(hdsj23Xz6Jt, ServerUrls.hdsjMagnifyImage);
                                        } else {
                                            GlideUtils.loadImage(hdsj23Xz6, result.getData().getHrefPrefix() + result.getData().getImagesList().get(5).getImageBlur());
                                            hdsj23Xz6Jt.setImageBitmap(null);
                                        }
                                    }
                                });

                            } else {
                                // Server returned a non-200 code: show its message and leave the
                                // game.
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
                        // Shows error toast 2 after the base callback's own error handling, then
                        // closes the activity.
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }


    /**
     * Looks up the picture for the current round through the shuffled order. With order [3, 0, 5,
     * ...] and currentIndex 2, it shows imagesList[0].getImage().
     */
    private void showCurrentPic() {
        GlideUtils.loadImage(hdsj23Pic, result.getData().getHrefPrefix() + result.getData().getImagesList().get(order.get(currentIndex - 1)).getImage());
    }

    /**
     * Acts on whatever view has focus when the centre key is pressed. The rules button reopens the
     * intro, and a choice tile is turned into its 0 to 5 index and checked. inputEnabled has
     * already been cleared by onKeyDown at this point.
     */
    private void handleSelection() {
        View currentFocus = getWindow().getDecorView().findFocus();
        if (currentFocus.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Reopening the rules leaves inputEnabled false. The next centre press takes the intro
            // branch in onKeyDown, which sets it true again.
            introPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImages());
            playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceHome());
            return;
        }
        int selectedAnswer = -1;
        switch (currentFocus.getId()) {
            case R.id.hdsj2_3_xz1:
                selectedAnswer = 0;
                break;
            case R.id.hdsj2_3_xz2:
                selectedAnswer = 1;
                break;
            case R.id.hdsj2_3_xz3:
                selectedAnswer = 2;
                break;
            case R.id.hdsj2_3_xz4:
                selectedAnswer = 3;
                break;
            case R.id.hdsj2_3_xz5:
                selectedAnswer = 4;
                break;
            case R.id.hdsj2_3_xz6:
                selectedAnswer = 5;
                break;
            // Focus on any view other than a tile or the rules button submits nothing.
            default:
                return;
        }
        checkAnswer(selectedAnswer);
    }

    /**
     * Plays the correct sound and success GIF, then after one second either ends the game (round
     * 6) or moves to the next picture and re-enables input.
     */
    private void onCorrectAnswer() {
        playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceCorrect());
        GlideUtils.loadGif(hdsj23Succ, ServerUrls.successGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Succ.setImageBitmap(null);
                // Round 6 is the last. allDone makes the next centre press close the activity, and
                // inputEnabled is left false because no further answers are taken.
                if (currentIndex == 6) {
                    allDone = true;
                    // Passes the final score to finishGame, then shows the imagesFocus picture on
                    // the overlay, writes the score as text and plays the success voice.
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, result.getData().getHrefPrefix() + result.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceSuccess());
                } else {
                    inputEnabled = true;
                    // Advance the round before showCurrentPic, since it reads currentIndex to pick
                    // the picture.
                    currentIndex++;
                    showCurrentPic();
                }
            }
        }, 1000);
    }

    /**
     * Applies the score penalty and plays error feedback. The round does not change, so the same
     * picture stays until the right tile is chosen; input returns after one second.
     */
    private void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(hdsj23Error, ServerUrls.errorGif);
        playMusic(result.getData().getHrefPrefix() + result.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Error.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }


    /**
     * Handles only the centre key, and always passes the event on to the base class as well, so
     * D-pad arrows keep their usual focus movement between the views.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Priority of the branches: a finished game closes, then a pending restart
                // reloads, then the intro is dismissed, and otherwise the press counts as an
                // answer if input is enabled.
                if (allDone) {
                    finish();
                } else {
                    // Restart reloads the game, which reshuffles order and resets the round to 1.
                    // score, firstRun and answerCount are left as they were.
                    if (restart) {
                        restart = false;
                        introPlaying = true;
                        currentIndex = 1;
                        loadData();
                    } else if (introPlaying) {
                        // Moves focus to the first tile, which matches the focus image loaded for
                        // it in loadData.
                        hdsj23Xz1.requestFocus();
                        if (firstRun) {
                            answerCount = 0;
                            resetStartTime();
                            firstRun = false;
                        }
                        inputEnabled = true;
                        introPlaying = false;
                        sdwdj45Gz.setImageBitmap(null);
                        // Stops the intro voice so it does not overlap the gameplay sounds.
                        mediaPlayer.stop();
                    } else {
                        // Clears the overlay again on each answer press, in case it was shown
                        // again by the rules button.
                        sdwdj45Gz.setImageBitmap(null);
                        if (inputEnabled) {
                            inputEnabled = false;
                            handleSelection();
                        }
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

}
