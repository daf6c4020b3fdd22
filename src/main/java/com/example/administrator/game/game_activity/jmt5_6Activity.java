/*
 * Runs a four-step picture puzzle driven by the remote's centre key. In each step the player sees
 * one board and four shuffled options, and must first pick the option with seq 1 and then the one
 * with seq 2. loadGameData fetches the game for the intent's id, shuffles the steps, sets up the
 * focus images and calls showCurrentStep. onKeyDown sends centre presses to handleFocusedView,
 * which maps the focused option to an index for checkAnswer. checkAnswer moves from round 1 to
 * round 2, onCorrectAnswer moves to the next step or ends the game, and onWrongAnswer lowers the
 * score. The flags and the round and step counters are shared with several Handler callbacks that
 * run one second later on the main thread.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class jmt5_6Activity extends BaseGameActivity {
    /**
     * Stays true until the rules are first dismissed, so answerCount and the start time are reset
     * only once and not each time the rules are reopened.
     */
    private boolean firstRun = true;
    private boolean restarting;
    /**
     * Works as an input lock. A handled centre press clears it, and only the delayed feedback sets
     * it again, so presses during the one-second animations do nothing.
     */
    private boolean inputEnabled = true;
    /**
     * Set after the fourth step is solved. The next centre press then closes the activity.
     */
    private boolean finished;
    /**
     * Is 1 while the seq-1 option is awaited and 2 while the seq-2 option is. It goes back to 1 at
     * every new step.
     */
    private int round = 1;
    /**
     * A 1-based index into the shuffled imagesList. It runs from 1 to 4, and step 4 is the last.
     */
    private int step = 1;
    /**
     * True while the rules image covers the board. A centre press then dismisses the rules instead
     * of being taken as an answer.
     */
    private boolean hintShown = true;
    private GameListResponse2 gameBean;
    /**
     * Starts at 100 and drops by 5 for each wrong pick, but never below 60.
     */
    private int score = 100;
    private CountDownTimer timer;

    private ThreadLocalRandom random;
    /**
     * Maps a view id to the view found for it. findCachedView fills it lazily.
     */
    private HashMap viewCache;


    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here. Every key, this one included, still goes on to
        // super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restarting) {
                // Clears the flags and step and fetches the game again, and the new response
                // redraws the board through showCurrentStep. round is not reset here.
                this.restarting = false;
                this.hintShown = true;
                this.firstRun = true;
                this.step = 1;
                loadGameData();

            } else if (hintShown) {
                ((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz1)).requestFocus();
                // The timing reset happens only on the first dismissal. Reopening the rules
                // through guize_pic later does not restart answerCount or the clock.
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;

                }
                // Input is turned back on here because handleFocusedView leaves it off after it
                // reopens the rules from guize_pic.
                inputEnabled = true;
                hintShown = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops whichever rules voice is still playing once the player starts.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The lock is cleared before the press is handled, so a second press while
                // feedback is pending skips this block.
                if (inputEnabled) {
                    inputEnabled = false;
                    handleFocusedView();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private final void checkAnswer(int id, ImageView view) {
        // answerCount counts every attempt, right or wrong, because it is raised before the seq
        // check.
        int i = this.answerCount + 1;
        this.answerCount = i;
        // the first pick must be the option with seq 1, the second pick the one with seq 2
        if ((((int) Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(id).getSeq()))) == 1) && (this.round == 1)) {
        } else if ((((int) Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(id).getSeq()))) == 2) && (this.round == 2)) {
        } else {
            // Any other pick is wrong, including the seq-2 option in round 1. round and step stay
            // the same, so the player retries the same round.
            onWrongAnswer(view);
            return;
        }
        // A one-second fade in, used for the picked image. It matches the one-second delays that
        // follow.
        AlphaAnimation animation = new AlphaAnimation(0.0F, 1F);
        animation.setDuration(1000);

        // The step's own seq, from 1 to 4, picks which of the four layout groups holds the board,
        // the same group showCurrentStep made visible.
        String seq = gameBean.getData().getImagesList().get(step - 1).getSeq().toString();

        int s;
        s = (int) Double.parseDouble(seq);
        ImageView view1;
        switch (s) {
            case 1:
                // Round 1 puts the picked image in the group's second slot, over the imageShow
                // placeholder. A second later the step's imageFocus goes into the third slot,
                // round becomes 2 and input opens again. The early return keeps the step from
                // advancing.
                if (round == 1) {
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic12);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic12);
                    view1.setAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic12);
                    view1.setVisibility(View.VISIBLE);
                    new Handler().postDelayed((Runnable) (new Runnable() {
                        public final void run() {
                            ImageView focusView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic13);
                            GlideUtils.loadImage(focusView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageFocus());
                            // round is raised only inside the delayed runnable. A press cannot get
                            // in before it, because inputEnabled stays false until the same
                            // runnable runs.
                            ++round;
                            inputEnabled = true;
                        }
                    }), 1000);
                    return;
                } else {
                    // Round 2 puts the picked image in the third slot, replacing imageFocus. It
                    // then breaks out to onCorrectAnswer.
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic13);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic13);
                    view1.startAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic13);
                    view1.setVisibility(View.VISIBLE);
                }
                break;

            case 2:
                if (round == 1) {
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic22);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic22);
                    view1.startAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic22);
                    view1.setVisibility(View.VISIBLE);
                    new Handler().postDelayed((Runnable) (new Runnable() {
                        public final void run() {
                            ImageView focusView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic23);
                            GlideUtils.loadImage(focusView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageFocus());
                            ++round;
                            inputEnabled = true;
                        }
                    }), 1000);
                    return;
                } else {
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic23);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic23);
                    view1.startAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic23);
                    view1.setVisibility(View.VISIBLE);
                }
                break;


            case 3:

                if (round == 1) {
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic32);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic32);
                    view1.startAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic32);
                    view1.setVisibility(View.VISIBLE);
                    new Handler().postDelayed((Runnable) (new Runnable() {
                        public final void run() {
                            ImageView focusView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic33);
                            GlideUtils.loadImage(focusView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageFocus());
                            ++round;
                            inputEnabled = true;
                        }
                    }), 1000);
                    return;
                } else {
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic33);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic33);
                    view1.startAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic33);
                    view1.setVisibility(View.VISIBLE);
                }

                break;
            case 4:
                if (round == 1) {
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic42);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic42);
                    view1.startAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic42);
                    view1.setVisibility(View.VISIBLE);
                    new Handler().postDelayed((Runnable) (new Runnable() {
                        public final void run() {
                            ImageView focusView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic43);
                            GlideUtils.loadImage(focusView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageFocus());
                            ++round;
                            inputEnabled = true;
                        }
                    }), 1000);
                    return;
                } else {
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic43);
                    GlideUtils.loadImage(view1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(id).getImage());
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic43);
                    view1.startAnimation((Animation) animation);
                    view1 = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic43);
                    view1.setVisibility(View.VISIBLE);
                }
                break;
            // A step seq outside 1 to 4 returns here, with no image, sound or score change.
            default:
                return;
        }
        // Reached only after a correct round-2 pick.
        this.onCorrectAnswer(view);


    }

    /**
     * Plays the correct sound. After one second it clears the option's overlay, then either ends
     * the game or moves on. For example, a correct round 2 at step 2 sets round to 1 and step to
     * 3, and showCurrentStep redraws the board.
     */
    private final void onCorrectAnswer(ImageView image) {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        new Handler().postDelayed((Runnable) (new Runnable() {
            public final void run() {
                image.setImageBitmap(null);
                // Step 4 ends the game, so imagesList must hold at least four entries for get(step
                // - 1) to work.
                if (step == 4) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // finished is set before the ending screen. onKeyDown checks it first, so the
                    // next centre press closes the activity even though inputEnabled is not
                    // restored.
                    finished = true;

                    finishGame(score);
                    ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
                    // The rules view is reused for the end image, and fenshu shows the final
                    // score.
                    GlideUtils.loadImage(guizeView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreText = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    scoreText.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // The lock is released in the same runnable that loads the next step, so no
                    // press can act on the old options.
                    inputEnabled = true;
                    round = 1;
                    ++step;
                    showCurrentStep();
                }

            }
        }), 1000L);

    }

    /**
     * Lowers the score, shows a wrong mark on the picked option and opens input again after one
     * second. For example, 100 becomes 95. Eight wrong picks reach 60, and after that wrong picks
     * leave it at 60, since 60 is not above 60.
     */
    private final void onWrongAnswer(ImageView image) {


        if (score > 60) {
            score -= 5;
        }

        // The overlay belongs to the picked option, so the mark sits on that option until the
        // delayed runnable clears it.
        GlideUtils.loadGif(image, ServerUrls.wrongAnswerGif);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        new Handler().postDelayed((Runnable) (new Runnable() {
            public final void run() {
                image.setImageBitmap(null);
                inputEnabled = true;
            }
        }), 1000L);
    }

    /**
     * Fetches the game by the "id" int from the intent's "bundle" extra, or by 0 if there is no
     * bundle. The request is tagged with this activity. A missing body, a code other than 200 or a
     * network error each show a toast and finish the activity.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id)).execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body skips to showErrorMessage(1) and then finish().
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();

                    if (gameBean.getCode() == 200) {
                        List imagesList = gameBean.getData().getImagesList();
                        // Shuffles the step list in place, so steps come in random order and step
                        // reads from this order.
                        Collections.shuffle(imagesList);
                        ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
                        // guize shows the rules over the board. hintShown starts true, so the
                        // first centre press dismisses it.
                        GlideUtils.loadImage(guizeView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        ImageView bgView = (ImageView) findCachedView(ResourceIds.Id.bj);
                        GlideUtils.loadImage(bgView, gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        // guize_pic is the focusable rules button. Its focus listener swaps
                        // between the normal and focused rule images.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.xxlwRuleImage);
                        ImageView ruleView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        ruleView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                String imageUrl;
                                if (hasFocus) {
                                    ImageView focusedView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.xxlwRuleFocusImage;
                                    GlideUtils.loadImage(focusedView, imageUrl);
                                } else {
                                    ImageView unfocusedView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.xxlwRuleImage;
                                    GlideUtils.loadImage(unfocusedView, imageUrl);
                                }

                            }
                        }));
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                        // After 1.5 seconds the home voice plays, but only if the rules are still
                        // shown. Once the player has dismissed them, it stays silent.
                        new Handler().postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                if (!hintShown)
                                    return;
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());

                            }
                        }), 1500L);


                        // The four option frames xz1 to xz4 get the plain background. Each focus
                        // listener below swaps in the focus image and back, which is the only
                        // highlight for the focused option.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz1), ServerUrls.jmtSelectBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz2), ServerUrls.jmtSelectBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz3), ServerUrls.jmtSelectBgImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz4), ServerUrls.jmtSelectBgImage);
                        ImageView optionView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz1);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                String imageUrl;
                                if (hasFocus) {
                                    ImageView focusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz1);
                                    imageUrl = ServerUrls.jmtSelectFocusImage;
                                    GlideUtils.loadImage(focusedView, imageUrl);
                                } else {
                                    ImageView unfocusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz1);
                                    imageUrl = ServerUrls.jmtSelectBgImage;
                                    GlideUtils.loadImage(unfocusedView, imageUrl);
                                }

                            }
                        }));
                        optionView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz2);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                String imageUrl;
                                if (hasFocus) {
                                    ImageView focusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz2);
                                    imageUrl = ServerUrls.jmtSelectFocusImage;
                                    GlideUtils.loadImage(focusedView, imageUrl);
                                } else {
                                    ImageView unfocusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz2);
                                    imageUrl = ServerUrls.jmtSelectBgImage;
                                    GlideUtils.loadImage(unfocusedView, imageUrl);
                                }

                            }
                        }));
                        optionView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz3);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                String imageUrl;
                                if (hasFocus) {
                                    ImageView focusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz3);
                                    imageUrl = ServerUrls.jmtSelectFocusImage;
                                    GlideUtils.loadImage(focusedView, imageUrl);
                                } else {
                                    ImageView unfocusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz3);
                                    imageUrl = ServerUrls.jmtSelectBgImage;
                                    GlideUtils.loadImage(unfocusedView, imageUrl);
                                }

                            }
                        }));
                        optionView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz4);
                        optionView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                String imageUrl;
                                if (hasFocus) {
                                    ImageView focusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz4);
                                    imageUrl = ServerUrls.jmtSelectFocusImage;
                                    GlideUtils.loadImage(focusedView, imageUrl);
                                } else {
                                    ImageView unfocusedView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz4);
                                    imageUrl = ServerUrls.jmtSelectBgImage;
                                    GlideUtils.loadImage(unfocusedView, imageUrl);
                                }

                            }
                        }));
                        // Draws the first step. The return skips the finish() below, which the
                        // failure branches reach.
                        showCurrentStep();
                        return;
                    }

                    // The server answered with a code other than 200, so its message is shown
                    // before finishing.
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                jmt5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse failures show showErrorMessage(2) and close the activity.
                ToastUtils.showErrorMessage(2);
                jmt5_6Activity.this.finish();
            }
        });
    }

    /**
     * Hides all four board groups and shuffles the current step's extraList in place. It fills
     * xz1_pic to xz4_pic from indexes 0 to 3 of that list. checkAnswer later reads get(id) from
     * the same list, so index 0 to 3 still matches what is on screen until the next call. Each
     * step needs at least four extras.
     */
    private final void showCurrentStep() {
        ConstraintLayout layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl1);
        layout.setVisibility(View.GONE);
        layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl2);
        layout.setVisibility(View.GONE);
        layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl3);
        layout.setVisibility(View.GONE);
        layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl4);
        layout.setVisibility(View.GONE);
        List extraList = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList();
        Collections.shuffle(extraList);
        String url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(0).getImage();
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz1_pic), url);
        url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(1).getImage();
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz2_pic), url);
        url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(2).getImage();
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz3_pic), url);
        url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(3).getImage();
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz4_pic), url);
        // The step's seq picks the group to show. Its first slot gets the step image and its
        // second slot gets imageShow, which a correct round-1 pick later replaces. A seq outside 1
        // to 4 leaves every group hidden.
        String seq = this.gameBean.getData().getImagesList().get(this.step - 1).getSeq().toString();


        int s;
        s = (int) Double.parseDouble(seq);
        switch (s) {
            case 1:
                layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl1);
                layout.setVisibility(View.VISIBLE);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImage();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic11), url);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImageShow();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic12), url);
                break;
            case 2:
                layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl2);
                layout.setVisibility(View.VISIBLE);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImage();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic21), url);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImageShow();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic22), url);
                break;
            case 3:
                layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl3);
                layout.setVisibility(View.VISIBLE);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImage();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic31), url);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImageShow();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic32), url);
                break;
            case 4:
                layout = (ConstraintLayout) findCachedView(ResourceIds.Id.jmt5_6_cl4);
                layout.setVisibility(View.VISIBLE);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImage();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic41), url);
                url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImageShow();
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.jmt5_6_pic42), url);
                break;
        }

    }

    /**
     * Acts on whichever view holds focus. On guize_pic it reshows the rules and home voice and
     * sets hintShown. inputEnabled stays off, and the next press re-enables it by dismissing the
     * rules. On xz1 to xz4 it passes index 0 to 3 and that option's error overlay to checkAnswer.
     */
    private final void handleFocusedView() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        if ((focusView.getId()) == R.id.guize_pic) {
            this.hintShown = true;
            ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
            String url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages();
            GlideUtils.loadImage(guizeView, url);
            url = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome();
            playMusic(url);
        } else {
            ImageView errorView;
            if ((focusView.getId()) == R.id.jmt5_6_xz1) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz1_error);
                this.checkAnswer(0, errorView);
            } else if ((focusView.getId()) == R.id.jmt5_6_xz2) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz2_error);
                this.checkAnswer(1, errorView);
            } else if ((focusView.getId()) == R.id.jmt5_6_xz3) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz3_error);
                this.checkAnswer(2, errorView);
            } else if ((focusView.getId()) == R.id.jmt5_6_xz4) {
                errorView = (ImageView) findCachedView(ResourceIds.Id.jmt5_6_xz4_error);
                this.checkAnswer(3, errorView);
            }
        }

    }

    /**
     * Inflates the layout, then starts the fetch. The board is drawn only when the response
     * arrives.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jmt5_6);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Creates the map on first use and keys it by the boxed view id. On a miss it calls
     * findViewById and stores the result. A null result is stored, but it is looked up again on
     * the next call because get returns null either way.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View) viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        }

        return (View) view;
    }
}
