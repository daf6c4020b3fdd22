/*
 * Runs a timed three-round picture game driven by the D-pad center key: each round shows a blurred
 * and a clear picture, and the player picks one of nine positions. loadGame fetches the round data
 * by POST, shuffles the round list and sets up focus highlights. After that, onKeyDown works as a
 * state machine over the flags guideActive, startPending, answerAllowed, replayPending and
 * gameOver. The first center press past the guide starts a 60-second countdown, and each later
 * press goes through handleSelection and checkAnswer to showCorrect or showWrong, whose delayed
 * callbacks re-open input or advance step. A third correct answer ends the game with the remaining
 * difficulty value, while the timer running out ends it with zero and arms a replay that reloads
 * the data.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * State is shared through fields rather than passed around, so the delayed Handler callbacks, the
 * timer callbacks and key handling all read and write the same step and flags.
 */
public final class ZBT5_6Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedView and keyed by view id, so repeated lookups skip
     * findViewById.
     */
    private HashMap viewCache;

    /**
     * Only one timer is kept: startCountdown cancels the previous one before replacing it, and
     * both the win path and onDestroy cancel it.
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    /**
     * Current round, running from 1 to 3; step - 1 indexes the shuffled image list in checkAnswer
     * and loadPictures, and showCorrect ends the game when a correct answer arrives while it is 3.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the guide overlay is showing; the center key then dismisses it instead of
     * answering, and the delayed home voice in loadGame plays only if it is still true.
     */
    private boolean guideActive = true;
    /**
     * True until the first dismissal of the guide, so the countdown and answer counter start once
     * per game and not each time the guide is reopened from the rule button.
     */
    private boolean startPending = true;
    /**
     * Gate that lets one answer through at a time: onKeyDown clears it before handleSelection, and
     * only the delayed callbacks in showCorrect or showWrong, or a guide dismissal, set it again.
     */
    private boolean answerAllowed = true;
    /**
     * Set when the countdown finishes; the next center press resets the round state and calls
     * loadGame again instead of answering.
     */
    private boolean replayPending;
    /**
     * Set only after the third correct answer; the next center press then closes the activity.
     */
    private boolean gameOver;
    /**
     * Assigned from any non-null response body but used by the game only after a code of 200;
     * every URL built in this class reads hrefPrefix and file names from its data, so none of that
     * code may run before loadGame has filled it.
     */
    private GameListResponse2 gameBean;
    /**
     * Starts at 100 and loses 5 per wrong answer in showWrong, never going below 60; its value
     * when the third correct answer arrives is what showCorrect hands to finishGame.
     */
    private int difficulty = 100;

    /**
     * Counts the attempt in the inherited answerCount, then compares the stored position for the
     * current round with the zero-based click index shifted to one-based. Example: a seq of "4.0"
     * becomes 4 and matches only _clickIndex 3, which handleSelection sends for xz4; any other
     * choice goes to showWrong with that position's error view.
     */
    private final void checkAnswer(final int _clickIndex, final ImageView okImage,
                                   final ImageView errorImage) {
        ++answerCount;
        GameListResponse2.GameInfo data = gameBean.getData();
        // the expected position is read as a number and compared as a whole number
        String seq = data.getImagesList().get(step - 1).getSeq().toString();
        // parseDouble throws NumberFormatException on a non-numeric seq, and the cast truncates
        // toward zero, so "4.9" would also count as position 4.
        if ((int) Double.parseDouble(seq) == _clickIndex + 1) {
            this.showCorrect(okImage);
        } else {
            this.showWrong(errorImage);
        }
    }

    /**
     * Plays the correct-answer voice and shows the success GIF over the chosen position, then
     * waits 2000 ms before deciding whether the game is won or moves to the next round.
     * answerAllowed stays false during the wait, so presses in that time are ignored.
     */
    private final void showCorrect(final ImageView okImage) {
        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        StringBuilder withPrefix = builder.append(data.getHrefPrefix());
        data = gameBean.getData();
        String voiceCorrect = data.getVoiceCorrect();
        this.playMusic(withPrefix.append(voiceCorrect).toString());
        GlideUtils.loadGif(okImage, ServerUrls.sdsbSuccessFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                okImage.setImageBitmap(null);
                // The check runs before step is increased, so at step 1 or 2 the round advances
                // and at step 3 the correct answer wins; since step only grows here, a won game
                // always has exactly three rounds.
                if (step == 3) {

                    // Cancelling here keeps onFinish from later setting replayPending and calling
                    // finishGame(0) on a game that has already been won.
                    if (ZBT5_6Activity.this.countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    // With gameOver set, onKeyDown closes the activity on the next center press;
                    // answerAllowed is left false, so no further answer is taken.
                    ZBT5_6Activity.this.gameOver = true;
                    // finishGame receives the remaining difficulty, for example 90 after two wrong
                    // answers.
                    ZBT5_6Activity.this.finishGame(difficulty);
                    // The guide view is reused as a full overlay for the success picture.
                    ImageView guideView = (ImageView) ZBT5_6Activity.this.findCachedView(ResourceIds.Id.guize);

                    GameListResponse2.GameInfo data = gameBean.getData();
                    String hrefPrefix = data.getHrefPrefix();
                    GameListResponse2.GameInfo data1 = gameBean.getData();
                    String imagesFocus = data1.getImagesFocus();

                    GlideUtils.loadImage(guideView, hrefPrefix + imagesFocus);
                    ZBT5_6Activity activity = ZBT5_6Activity.this;
                    GameListResponse2.GameInfo data21 = gameBean.getData();
                    String hrefPrefix2 = data21.getHrefPrefix();
                    GameListResponse2.GameInfo data2 = gameBean.getData();
                    activity.playMusic(hrefPrefix2 + data2.getVoiceSuccess());
                } else {
                    // Input is re-opened before loadPictures so the player can answer the next
                    // round as soon as its pictures are requested.
                    ZBT5_6Activity.this.answerAllowed = true;
                    ZBT5_6Activity.this.step++;
                    ZBT5_6Activity.this.loadPictures();
                }
            }
        }), 2000L);
    }

    /**
     * Lowers difficulty by 5 only while it is above 60, so from 100 it goes 95, 90 and so on,
     * reaching 60 after eight wrong answers and then staying there. The error GIF and voice play,
     * and after 1000 ms the GIF is cleared and input re-opened; step is not changed, so the player
     * retries the same round.
     */
    private final void showWrong(final ImageView errorImage) {
        if (difficulty > 60) {
            difficulty -= 5;
        }

        GlideUtils.loadGif(errorImage, ServerUrls.sdsbErrorFocusGif);
        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        StringBuilder withPrefix = builder.append(data.getHrefPrefix());
        data = gameBean.getData();
        String voiceError = data.getVoiceError();
        this.playMusic(withPrefix.append(voiceError).toString());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {
                errorImage.setImageBitmap(null);
                ZBT5_6Activity.this.answerAllowed = true;
            }
        }), 1000L);
    }

    /**
     * Sets the label to 60 at once and replaces any running timer with a 60-second one ticking
     * each second; onKeyDown calls it only while startPending is true.
     */
    private final void startCountdown() {
        TextView timeView = (TextView) this.findCachedView(ResourceIds.Id.zbt5_6_time);
        timeView.setText("60");
        if (this.countDownTimer != null) {
            countDownTimer.cancel();
        }

        this.countDownTimer = (new CountDownTimer(60000L, 1000L) {
            // On timeout finishGame gets 0 instead of difficulty, the fail voice plays and the
            // guide overlay shows the current-state picture. gameOver stays false, which is what
            // lets onKeyDown reach its replay branch through replayPending.
            public void onFinish() {
                ZBT5_6Activity.this.replayPending = true;
                ZBT5_6Activity.this.finishGame(0);
                ZBT5_6Activity activity = ZBT5_6Activity.this;

                GameListResponse2.GameInfo data = gameBean.getData();
                String hrefPrefix = data.getHrefPrefix();
                GameListResponse2.GameInfo data1 = gameBean.getData();
                String voiceFail = (String) data1.getVoiceFail();
                activity.playMusic(hrefPrefix + voiceFail);
                ImageView guideView = (ImageView) ZBT5_6Activity.this.findCachedView(ResourceIds.Id.guize);

                GameListResponse2.GameInfo data2 = gameBean.getData();
                String hrefPrefix2 = data2.getHrefPrefix();
                GameListResponse2.GameInfo data3 = gameBean.getData();
                String current = (String) data3.getImagesCurrent();

                GlideUtils.loadImage(guideView, hrefPrefix2 + current);
            }

            public void onTick(long millisUntilFinished) {
                TextView tickView = (TextView) ZBT5_6Activity.this.findCachedView(ResourceIds.Id.zbt5_6_time);
                // Integer division drops the fraction, so 59400 ms remaining shows 59.
                tickView.setText(String.valueOf(millisUntilFinished / 1000L));
            }
        }).start();
    }

    /**
     * Loads the blurred and the clear picture of the current round into the two picture views,
     * reading entry step - 1 of the shuffled list. loadGame calls it for step 1 and showCorrect
     * after each increment, so it only sees steps 1 to 3.
     */
    private final void loadPictures() {
        ImageView picView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_pic1);

        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        StringBuilder withPrefix = builder.append(data.getHrefPrefix());
        data = gameBean.getData();
        String imageBlur = (String) data.getImagesList().get(step - 1).getImageBlur();

        GlideUtils.loadImage(picView, withPrefix.append(imageBlur).toString());

        picView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_pic2);

        builder = new StringBuilder();
        data = gameBean.getData();
        withPrefix = builder.append(data.getHrefPrefix());
        data = gameBean.getData();
        String imageFocus = (String) data.getImagesList().get(step - 1).getImageFocus();

        GlideUtils.loadImage(picView, withPrefix.append(imageFocus).toString());
    }

    /**
     * Reads the game id from the "bundle" extra and posts it, tagged with this activity. Only a
     * non-null body with code 200 sets up the game; a non-null body with another code shows its
     * message, while a null body or a request error shows an error toast, and each of those paths
     * finishes the activity. It runs on create and again on each replay, so the list is reshuffled
     * and the listeners are registered anew every time.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // With no bundle the id falls back to 0, and Bundle.getInt also yields 0 when the key is
        // absent.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id)).execute((Callback)
                new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if ((response != null ? response.body() : null) != null) {
                            final ZBT5_6Activity activity = ZBT5_6Activity.this;
                            activity.gameBean =
                                    response != null ? response.body() : null;
                            if (activity.gameBean.getCode() == 200) {
                                // Shuffling in place randomises which picture set each round uses;
                                // step still starts at 1, so round n always reads entry n - 1 of
                                // the new order.
                                Collections.shuffle(activity.gameBean.getData().getImagesList());
                                ImageView backgroundView = (ImageView) activity.findCachedView(ResourceIds.Id.guize);

                                GameListResponse2.GameInfo data = activity.gameBean.getData();
                                String hrefPrefix = data.getHrefPrefix();
                                GameListResponse2.GameInfo data1 = activity.gameBean.getData();
                                String images = data1.getImages();
                                GlideUtils.loadImage(backgroundView, hrefPrefix + images);
                                // After the guide overlay gets the intro picture, the same local
                                // is reused for the background view.
                                backgroundView = (ImageView) activity.findCachedView(ResourceIds.Id.bj);

                                data1 = activity.gameBean.getData();
                                hrefPrefix = data1.getHrefPrefix();
                                GameListResponse2.GameInfo data2 = activity.gameBean.getData();
                                String bgImages = data2.getBgImages();

                                GlideUtils.loadImage(backgroundView, hrefPrefix + bgImages);
                                // The rule button gets its normal image, and xz1 starts with the
                                // select frame drawn, matching the focus onKeyDown gives it when
                                // the guide is dismissed.
                                ImageView iconView = (ImageView) activity.findCachedView(ResourceIds.Id.guize_pic);

                                String pic_url1 = ServerUrls.ruleImage;
                                GlideUtils.loadImage(iconView, pic_url1);
                                iconView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz1);

                                String pic_url2 = ServerUrls.zbtSelectImage;
                                GlideUtils.loadImage(iconView, pic_url2);
                                // preload the pictures of the first rounds
                                String hrefPrefix_1 = activity.gameBean.getData().getHrefPrefix();
                                String imageBlur_1 = (String) activity.gameBean.getData().getImagesList()
                                        .get(0).getImageBlur();
                                GlideUtils.preloadImage(hrefPrefix_1 + imageBlur_1);

                                String hrefPrefix2_2 = activity.gameBean.getData().getHrefPrefix();
                                String imageFocus_2 = (String) activity.gameBean.getData().getImagesList()
                                        .get(0).getImageFocus();
                                GlideUtils.preloadImage(hrefPrefix2_2 + imageFocus_2);

                                String hrefPrefix2_3 = activity.gameBean.getData().getHrefPrefix();
                                String imageFocus_3 = (String) activity.gameBean.getData().getImagesList()
                                        .get(1).getImageFocus();
                                GlideUtils.preloadImage(hrefPrefix2_3 + imageFocus_3);

                                String hrefPrefix2_4 = activity.gameBean.getData().getHrefPrefix();
                                String imageFocus_4 = (String) activity.gameBean.getData().getImagesList()
                                        .get(1).getImageFocus();
                                GlideUtils.preloadImage(hrefPrefix2_4 + imageFocus_4);

                                String hrefPrefix2_5 = activity.gameBean.getData().getHrefPrefix();
                                String imageFocus_5 = (String) activity.gameBean.getData().getImagesList()
                                        .get(2).getImageFocus();
                                GlideUtils.preloadImage(hrefPrefix2_5 + imageFocus_5);

                                String hrefPrefix2_6 = activity.gameBean.getData().getHrefPrefix();
                                String imageFocus_6 = (String) activity.gameBean.getData().getImagesList()
                                        .get(2).getImageFocus();
                                GlideUtils.preloadImage(hrefPrefix2_6 + imageFocus_6);
                                // Runs after the shuffle and uses step, which is 1 both on the
                                // first load and after a replay reset.
                                activity.loadPictures();

                                String hrefPrefix3_1 = activity.gameBean.getData().getHrefPrefix();
                                String voice = (String) activity.gameBean.getData().getVoice();

                                // The intro voice plays first; 1500 ms later the home voice plays
                                // only if the guide is still up, because onKeyDown clears
                                // guideActive when it is dismissed.
                                activity.playMusic(hrefPrefix3_1 + voice);
                                (new Handler()).postDelayed((Runnable) (new Runnable() {
                                    public final void run() {

                                        if (!ZBT5_6Activity.this.guideActive) {
                                            return;
                                        }
                                        ZBT5_6Activity.this.
                                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }
                                }), 1500L);
                                ImageView targetView = (ImageView) activity.findCachedView(ResourceIds.Id.guize_pic);
                                // The rule button swaps between its focused and normal image as
                                // focus moves on or off it.
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean b) {
                                        ImageView ruleView;
                                        String url;
                                        if (b) {
                                            ruleView = (ImageView) activity.findCachedView(ResourceIds.Id.guize_pic);
                                            url = ServerUrls.ruleFocusImage;
                                        } else {
                                            ruleView = (ImageView) activity.findCachedView(ResourceIds.Id.guize_pic);
                                            url = ServerUrls.ruleImage;
                                        }

                                        GlideUtils.loadImage(ruleView, url);
                                    }
                                }));
                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz1);
                                // Each of the nine options draws the select frame while focused
                                // and clears its image when focus leaves, so only the focused
                                // option shows a frame; the nine listeners differ only in their
                                // view id.
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz1);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz1)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz2);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz2);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz2)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz3);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz3);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz3)).setImageBitmap(null);
                                        }
                                    }
                                }));
                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz4);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz4);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz4)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz5);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz5);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz5)).setImageBitmap(null);
                                        }
                                    }
                                }));
                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz6);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz6);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz6)).setImageBitmap(null);
                                        }
                                    }
                                }));
                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz7);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz7);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz7)).setImageBitmap(null);
                                        }
                                    }
                                }));
                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz8);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz8);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz8)).setImageBitmap(null);
                                        }
                                    }
                                }));
                                targetView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz9);
                                targetView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView optionView;
                                        String url;
                                        if (hasFocus) {
                                            optionView = (ImageView) activity.findCachedView(ResourceIds.Id.zbt5_6_xz9);
                                            url = ServerUrls.zbtSelectImage;
                                            GlideUtils.loadImage(optionView, url);
                                        } else {
                                            ((ImageView) activity.findCachedView(
                                                    ResourceIds.Id.zbt5_6_xz9)).setImageBitmap(null);
                                        }
                                    }
                                }));
                                // Returning skips the finish call below, which runs for every
                                // outcome other than a code of 200.
                                return;
                            }
                            // Reached when the body is present but its code is not 200.
                            ToastUtils.showMessage(ZBT5_6Activity.this.gameBean.getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        ZBT5_6Activity.this.finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // Any request failure leaves no game data, so an error toast is shown and
                        // the activity closes.
                        ToastUtils.showErrorMessage(2);
                        ZBT5_6Activity.this.finish();
                    }
                });
    }

    /**
     * Acts on whichever view holds focus in the window. On the rule button it reopens the guide
     * with the intro picture and home voice and sets guideActive, so the next center press
     * dismisses it instead of answering. On one of the nine options it maps xz1 to xz9 onto
     * indices 0 to 8 and passes that option's success and error views to checkAnswer; any other
     * focused id matches no case.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        int id = focusView.getId();
        ImageView guideView;
        StringBuilder builder;
        String part;
        if (id == R.id.guize_pic) {
            this.guideActive = true;
            guideView = (ImageView) this.findCachedView(ResourceIds.Id.guize);
            builder = new StringBuilder();
            GameListResponse2.GameInfo data = gameBean.getData();
            part = data.getHrefPrefix();
            builder.append(part);
            data = gameBean.getData();
            part = data.getImages();
            GlideUtils.loadImage(guideView, builder.append(part).toString());
            builder = new StringBuilder();
            data = gameBean.getData();
            part = data.getHrefPrefix();
            builder.append(part);
            data = gameBean.getData();
            part = data.getVoiceHome();
            this.playMusic(builder.append(part).toString());
        } else {
            int index;
            ImageView okView;
            ImageView errorView;
            switch (focusView.getId()) {
                case R.id.zbt5_6_xz1:
                    index = 0;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz1_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz1_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz2:
                    index = 1;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz2_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz2_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz3:
                    index = 2;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz3_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz3_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz4:
                    index = 3;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz4_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz4_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz5:
                    index = 4;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz5_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz5_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz6:
                    index = 5;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz6_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz6_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz7:
                    index = 6;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz7_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz7_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz8:
                    index = 7;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz8_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz8_error);
                    this.checkAnswer(index, okView, errorView);
                    break;
                case R.id.zbt5_6_xz9:
                    index = 8;
                    okView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz9_succ);
                    errorView = (ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz9_error);
                    this.checkAnswer(index, okView, errorView);
            }
        }

    }

    /**
     * Looks up each id once and stores the result in viewCache. An id absent from the layout
     * stores null, and because a null entry reads the same as a missing one, that id is looked up
     * again on every call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGame, because its success callback looks up views by
        // id.
        this.setContentView(R.layout.act_zbt5_6);
        this.random = ThreadLocalRandom.current();

        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps the timer from calling finishGame and playing audio after the activity
        // is destroyed.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Only the center key is handled, and its checks run in a fixed order: gameOver closes,
     * replayPending restarts, guideActive dismisses the guide, and otherwise the press counts as
     * an answer. Every key, the center key included, is still passed to the superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else {
                if (this.replayPending) {
                    // Replay resets the round, difficulty and guide flags so the reload behaves
                    // like a fresh start; startPending makes the next guide dismissal start a new
                    // countdown and zero answerCount.
                    this.replayPending = false;
                    this.guideActive = true;
                    this.startPending = true;
                    this.step = 1;
                    this.difficulty = 100;
                    this.loadGame();
                } else if (this.guideActive) {
                    ((ImageView) this.findCachedView(ResourceIds.Id.zbt5_6_xz1)).requestFocus();
                    if (this.startPending) {
                        // The answer count, start time and countdown are reset only on the first
                        // dismissal of a game, so reopening the rule guide mid-game keeps the
                        // clock running.
                        answerCount = 0;
                        this.resetStartTime();
                        this.startPending = false;
                        this.startCountdown();
                    }

                    this.answerAllowed = true;
                    this.guideActive = false;
                    ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stopping the inherited player cuts off the guide voice when the guide
                    // closes.
                    mediaPlayer.stop();
                } else {
                    ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // A second press before the feedback delay ends does nothing, because
                    // answerAllowed stays false until the delayed callback sets it again.
                    if (this.answerAllowed) {
                        this.answerAllowed = false;
                        this.handleSelection();
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
