/*
 * Runs a five-question matching game driven by the remote's centre key. The game's data is fetched
 * by id from the server, five answer images are laid out in shuffled slots, and each question
 * shows a background from the image list that the player must match by choosing an answer image.
 * loadGame fills gameBean and the shuffled slot list, which checkAnswer, the focus listeners and
 * refreshBackground all read, so key handling depends on that request having succeeded. onKeyDown
 * moves through a small set of flags: inGame means the rules image covers the board, rulesEnabled
 * lets one answer through at a time, and finished turns the next press into closing the screen.
 * Each answer plays a sound and shows a mark for one second, then either reopens input or moves to
 * the next question; a correct fifth answer ends the game with the remaining score.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

/**
 * LMHBB3_4 游戏 Activity
 */
public final class LMHBB3_4Activity extends BaseGameActivity {

    /**
     * Maps view ids to the views found by findViewCached; it is created on the first lookup and
     * kept for the activity's life.
     */
    private HashMap viewCache;
    /**
     * 当前进行的题数
     */
    private int step = 1;
    /**
     * 进行的轮数
     */
    private int round = 1;

    /**
     * These flags pick the branch onKeyDown takes on a centre press, checked in the order
     * finished, restart, inGame. inGame is true while the rules image is shown, not while
     * answering. firstPlay makes only the first exit from the rules screen after a load reset the
     * answer count and start time.
     */
    private boolean restart, inGame, firstPlay, finished;

    /**
     * Lock for answers: cleared just before handleConfirmPress runs, and set again by onWrong or
     * by a non-final onCorrect after their one-second delay, so presses during that feedback are
     * ignored.
     */
    private boolean rulesEnabled;

    /**
     * 游戏奖励分数，默认 100 分
     */
    private int score = 100;

    /**
     * Server response for the game; it is stored for any non-null body, even one whose code is not
     * 200.
     */
    private GameListResponse2 gameBean;

    /**
     * Shuffled permutation of 0 to 4: on-screen slot i shows imagesList entry list.get(i).
     */
    private ArrayList<Integer> list;

    private CountDownTimer timer;

    private ThreadLocalRandom random;

    {
        // Start on the rules screen, with a fresh timing run pending and answers unlocked.
        inGame = true;
        firstPlay = true;
        rulesEnabled = true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_lmhbb3_4);

        random = ThreadLocalRandom.current();

        // The rest of the setup waits for the network response; until it arrives gameBean and list
        // are null.
        loadGame();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(final int keyCode, KeyEvent event) {
        // Only the centre key is handled here; every key, this one included, still reaches the
        // base class at the end.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the fifth correct answer, the next centre press closes the screen.
            if (finished) {
                finish();
            } else if (restart) {
                // Returns to the rules screen at question one and fetches a new game set.
                restart = false;
                inGame = true;
                firstPlay = true;
                step = 1;
                loadGame();
            } else if (inGame) {
                // Leaving the rules screen: focus moves to the first answer image so the D-pad
                // starts on the board.
                ImageView start = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz1);
                start.requestFocus();
                // Only the first exit from the rules after a load restarts the answer count and
                // timing; coming back from the rules in mid-game keeps both.
                if (firstPlay) {
                    answerCount = 0;
                    resetStartTime();
                    firstPlay = false;
                }

                rulesEnabled = true;
                inGame = false;
                ImageView guize = (ImageView) findViewCached(ResourceIds.Id.guize);
                guize.setImageBitmap(null);

                // Stops the rules or intro voice that may still be playing.
                mediaPlayer.stop();
            } else {
                // Any image left on the guize overlay is cleared before the answer is judged.
                ImageView guize1 = (ImageView) findViewCached(ResourceIds.Id.guize);
                guize1.setImageBitmap(null);
                // Clearing rulesEnabled before the call means a second press during the one-second
                // feedback is dropped.
                if (rulesEnabled) {
                    rulesEnabled = false;

                    handleConfirmPress();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Compares the seq of the entry shown in slot i with the entry for the current question,
     * imagesList[step - 1]. For example, with list = [3, 0, 4, 1, 2] and step 1, only slot 1
     * (showing entry 0) matches. Every call counts toward answerCount, right or wrong.
     */
    private void checkAnswer(int i, final ImageView image) {
        answerCount++;
        if (Objects.equals(gameBean.getData().getImagesList().get(list.get(i)).getSeq(), gameBean.getData().getImagesList().get(step - 1).getSeq())) {
            onCorrect(image);
        } else {
            onWrong(image);
        }
    }

    /**
     * Plays the correct-answer voice and draws the success mark on the slot's overlay. After one
     * second it clears the mark and either ends the game at step 5 or unlocks input and moves on.
     * Steps run from 1 to 5, one question per answer image.
     */
    private void onCorrect(final ImageView image) {
        String path = gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect();
        playMusic(path);
        GlideUtils.loadImage(image, ServerUrls.lmhbbSuccessImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(null);
                // Step 5 is the last question. rulesEnabled stays false, so no more answers are
                // taken, and finished sends the next centre press to finish().
                if (step == 5) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    finished = true;

                    // Reports the remaining score, then shows the result image, the score text and
                    // the success voice.
                    finishGame(score);

                    final ImageView guize = (ImageView) findViewCached(ResourceIds.Id.guize);
                    GlideUtils.loadImage(guize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());


                    TextView fenshu = (TextView) findViewCached(ResourceIds.Id.fenshu);
                    fenshu.setText(String.valueOf(score));

                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Unlocks input and shows the next question's background; the answer images
                    // keep their slots across questions.
                    rulesEnabled = true;
                    step++;
                    refreshBackground();
                }
            }
        }, 1000);
    }

    /**
     * Takes 5 points only while the score is above 60, so it never goes below 60. From 100, eight
     * wrong answers reach 60, and any later ones cost nothing. Input unlocks after one second
     * without advancing step, so the same question stays open.
     */
    private void onWrong(final ImageView image) {
        if (score > 60) {
            score -= 5;
        }
        String path = gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError();
        playMusic(path);
        GlideUtils.loadImage(image, ServerUrls.lmhbbErrorImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(null);
                rulesEnabled = true;
            }
        }, 1000);
    }

    /**
     * 刷新当前背景图片
     */
    private void refreshBackground() {
        // The background for question step comes from imagesList[step - 1], the same entry
        // checkAnswer counts as correct.
        ImageView bg = (ImageView) findViewCached(ResourceIds.Id.bj);
        GlideUtils.loadImage(bg, gameBean.getData().getHrefPrefix()
                + gameBean.getData().getImagesList().get(step - 1).getBgImage());
    }

    /**
     * Acts on whichever view holds focus: the rules button reopens the rules, and the five answer
     * views map to slots 0 to 4, each with its own mark overlay.
     */
    private void handleConfirmPress() {
        final View focusView = getWindow().getDecorView().findFocus();
        // Choosing the rules button sets inGame again, so the next centre press takes onKeyDown's
        // return-to-board branch.
        if (focusView.getId() == R.id.guize_pic) {
            inGame = true;
            ImageView guize = (ImageView) findViewCached(ResourceIds.Id.guize);
            GlideUtils.loadImage(guize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            int index;
            ImageView image;
            // Each answer view is paired with its own *_succ overlay, where the right or wrong
            // mark is drawn.
            switch (focusView.getId()) {
                case R.id.lmhbb3_4_xz1: {
                    index = 0;
                    image = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz1_succ);
                    checkAnswer(index, image);
                    break;
                }
                case R.id.lmhbb3_4_xz2: {
                    image = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz2_succ);
                    checkAnswer(1, image);
                    break;
                }
                case R.id.lmhbb3_4_xz3: {
                    index = 2;
                    image = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz3_succ);
                    checkAnswer(index, image);
                    break;
                }
                case R.id.lmhbb3_4_xz4: {
                    index = 3;
                    image = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz4_succ);
                    checkAnswer(index, image);
                    break;
                }
                case R.id.lmhbb3_4_xz5: {
                    index = 4;
                    image = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz5_succ);
                    checkAnswer(index, image);
                    break;
                }
                // With focus on any other view, no answer is judged.
                default:
                    break;
            }
        }
    }

    /*
    * 加载游戏
    */
    private void loadGame() {
        // The game id comes from the launching intent's "bundle" extra and is 0 when that extra is
        // missing.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int sgid = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", sgid, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body closes the screen with error 1. A body whose code is not
                // 200 shows the server's message and closes.
                if (response != null && response.body() != null) {
                    gameBean = response.body();
                    if (response.body().getCode() == 200) {
                        // Slot order and question order are shuffled separately, so the answer
                        // layout and the sequence of backgrounds vary independently. The code
                        // reads imagesList indexes 0 to 4, so the list needs at least five
                        // entries.
                        list = CollectionsKt
                                .arrayListOf(new Integer[]{0, 1, 2, 3, 4});
                        Collections.shuffle(list);
                        Collections.shuffle(gameBean.getData().getImagesList());

                        // 加载规则图
                        ImageView tip = (ImageView) findViewCached(ResourceIds.Id.guize);
                        GlideUtils.loadImage(tip,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.lmhbbRuleImage);
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                        // After 1.5 seconds the home voice follows the intro voice, but only if
                        // the rules screen is still up by then.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!inGame) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500);

                        // 注册规则图聚焦监听
                        ImageView guize_pic = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                        // Swaps the rules button between its normal and focused images as focus
                        // enters and leaves.
                        guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.lmhbbRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.lmhbbRuleImage);
                                }
                            }
                        });

                        // 加载答题区题目
                        ImageView xz1 = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz1);
                        // Slot i shows the image of entry list.get(i). The focus listeners and
                        // checkAnswer use the same mapping, so all three must stay in step.
                        GlideUtils.loadImage(xz1,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImage());

                        ImageView xz2 = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz2);
                        GlideUtils.loadImage(xz2,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImage());

                        ImageView xz3 = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz3);
                        GlideUtils.loadImage(xz3,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImage());

                        ImageView xz4 = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz4);
                        GlideUtils.loadImage(xz4,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(3)).getImage());

                        ImageView xz5 = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz5);
                        GlideUtils.loadImage(xz5,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(4)).getImage());

                        // 注册答题图聚焦监听
                        ImageView xz1Img = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz1);
                        // Focusing an answer draws that entry's focus image in the slot's *_pic
                        // view, and losing focus clears it; the other four listeners follow the
                        // same pattern.
                        xz1Img.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz1_pic);
                                    GlideUtils.loadImage(pic,
                                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(0)).getImageFocus());
                                } else {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz1_pic);
                                    pic.setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz2Img = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz2);
                        xz2Img.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz2_pic);
                                    GlideUtils.loadImage(pic,
                                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(1)).getImageFocus());
                                } else {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz2_pic);
                                    pic.setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz3Img = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz3);
                        xz3Img.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz3_pic);
                                    GlideUtils.loadImage(pic,
                                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(2)).getImageFocus());
                                } else {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz3_pic);
                                    pic.setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz4Img = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz4);
                        xz4Img.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz4_pic);
                                    GlideUtils.loadImage(pic,
                                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(3)).getImageFocus());
                                } else {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz4_pic);
                                    pic.setImageBitmap(null);
                                }
                            }
                        });
                        ImageView xz5Img = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4_xz5);
                        xz5Img.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz5_pic);
                                    GlideUtils.loadImage(pic,
                                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(4)).getImageFocus());
                                } else {
                                    ImageView pic = (ImageView) findViewCached(ResourceIds.Id.lmhbb3_4xz5_pic);
                                    pic.setImageBitmap(null);
                                }
                            }
                        });

                        // Shows the background for the current step, which is question one after a
                        // fresh load.
                        refreshBackground();

                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Looks up each view once with findViewById and then serves it from viewCache. A null result
     * is stored as well, so get returns null again and the id is looked up anew on each call.
     */
    public View findViewCached(int resid) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) viewCache.get(resid);
        if (view == null) {
            view = findViewById(resid);
            viewCache.put(resid, view);
        }
        return view;
    }
}
