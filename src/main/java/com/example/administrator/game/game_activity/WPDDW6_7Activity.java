/*
 * Runs a three-round picture-matching game driven by the D-pad centre key. loadGame fetches the
 * game definition into gameBean, shows a rules overlay with audio and builds the first round
 * through setupRound. onKeyDown either dismisses that overlay or hands the press to
 * handleDpadSelect, which reopens the rules or calls checkAnswer, leading to onCorrectAnswer or
 * onWrongAnswer. The rounds share state through fields: step picks the round, list maps the three
 * slots to options, canOpenGuize blocks input while feedback shows, and score falls on wrong
 * answers until finishGame receives it after round three.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class WPDDW6_7Activity extends BaseGameActivity {
    /**
     * Views keyed by resource id. findCachedView creates this map on first use.
     */
    private HashMap viewCache;

    /**
     * The round number counts from 1. Every image lookup uses step - 1 as the index into the
     * shuffled images list, and a correct answer on step 3 ends the game.
     */
    private int step = 1;
    private int level = 1;
    /**
     * This is true while the rules overlay (the guize image) is up. The centre key then dismisses
     * the overlay instead of answering, and the delayed home voice plays only if this is still
     * true.
     */
    private boolean guizeActive = true;
    private GameListResponse2 gameBean;
    /**
     * Maps slots to options for the current round: list.get(k) is the index in the round's extra
     * list that slot k (xz1..xz3) shows and is judged by.
     */
    private ArrayList<Integer> list;
    /**
     * The first dismissal of the overlay resets answerCount and the start time. Later dismissals,
     * after the rules were reopened, leave both alone.
     */
    private boolean firstRound = true;
    /**
     * Locks answering. It is cleared when a press is handled and set again after the 1 s feedback
     * delay, on advancing a round, or on dismissing the overlay. Presses made while it is false
     * only clear the overlay image.
     */
    private boolean canOpenGuize = true;
    private ThreadLocalRandom random;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never drops below 60. For
     * example, eight wrong answers give 60, and a ninth leaves it at 60.
     */
    private int score = 100;
    /**
     * Set once round three is answered correctly. From then on the centre key closes the activity.
     */
    private boolean finished;
    private CountDownTimer countDownTimer;
    private boolean restartPending = false;

    /**
     * Looks the view up once, then serves it from viewCache. A null lookup result is stored as
     * well, but the next call reads null back and looks it up again.
     */
    public View findCachedView(int i) {
        if (WPDDW6_7Activity.this.viewCache == null) {
            WPDDW6_7Activity.this.viewCache = new HashMap();
        }
        View view = (View) WPDDW6_7Activity.this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = WPDDW6_7Activity.this.findViewById(i);
            WPDDW6_7Activity.this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        WPDDW6_7Activity.this.setContentView(R.layout.act_wpddw6_7);
        WPDDW6_7Activity.this.random = ThreadLocalRandom.current();
        WPDDW6_7Activity.this.loadGame();
    }

    /**
     * Requests the game for the id in the "bundle" extra, sending 0 when the bundle is missing. A
     * code-200 reply shuffles the rounds, loads the artwork, starts the intro audio and builds
     * round one. Any other outcome shows a toast and closes the activity.
     */
    private void loadGame() {
        Bundle bundleExtra = WPDDW6_7Activity.this.getIntent().getBundleExtra("bundle");
        OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(WPDDW6_7Activity.this)
                .params("id", bundleExtra != null ? bundleExtra.getInt("id") : 0, new boolean[0])
                .execute((Callback)new JsonCallbackWithLoading<GameListResponse2>(WPDDW6_7Activity.this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response2) {
                        // A null body leads to showErrorMessage(1). A body whose code is not 200
                        // shows the server's message. Both then reach finish() below.
                        if ((response2 != null ? response2.body() : null) != null) {
                            WPDDW6_7Activity.this.gameBean = response2 != null ? response2.body() : null;
                            if (WPDDW6_7Activity.this.gameBean.getCode() == 200) {
                                // Because step indexes into this list, shuffling it randomises
                                // which images are used as rounds 1 to 3.
                                Collections.shuffle(WPDDW6_7Activity.this.gameBean.getData().getImagesList());
                                ImageView imageView = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                                GlideUtils.loadImage(imageView, WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImages());
                                ImageView imageView2 = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.bj);
                                GlideUtils.loadImage(imageView2, WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getBgImages());
                                ImageView imageView3 = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.age);
                                GlideUtils.loadImage(imageView3, WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getLogo());
                                GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleImage);
                                WPDDW6_7Activity.this.playMusic(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getVoice());
                                // After 1.5 s the home voice replaces the intro voice, but only if
                                // the player has not dismissed the rules overlay by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (WPDDW6_7Activity.this.guizeActive) {
                                            WPDDW6_7Activity.this.playMusic(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getVoiceHome());
                                        }
                                    }
                                }, 1500L);
                                ImageView imageView4 = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                // The rules button switches between focused and normal artwork as
                                // focus enters and leaves it.
                                imageView4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean z) {
                                        if (z) {
                                            GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleImage);
                                        }
                                    }
                                });
                                // setupRound runs before the option listeners below are attached.
                                // Its focus request is posted 200 ms later, after this callback
                                // returns, so the listeners are in place when xz1 first gains
                                // focus.
                                WPDDW6_7Activity.this.setupRound();
                                ImageView imageView5 = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1);
                                // The listener reads step and list when focus changes, not when it
                                // is attached. After each reshuffle it therefore shows the focus
                                // or blur art of whichever option now sits in slot xz1, found
                                // through list.get(0).
                                imageView5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean z) {
                                        ImageView imageView;
                                        StringBuilder sb;
                                        if (z) {
                                            imageView = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1);
                                            sb = new StringBuilder();
                                            sb = sb.append(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix());
                                            sb = sb.append(((GameListResponse2.GameInfo.GameImage) WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1)).getExtraList().get(((Number) WPDDW6_7Activity.this.list.get(0)).intValue()).getImageFocus());
                                        } else {
                                            imageView = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1);
                                            sb = new StringBuilder();
                                            sb = sb.append(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix());
                                            sb = sb.append(((GameListResponse2.GameInfo.GameImage) WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1)).getExtraList().get(((Number) WPDDW6_7Activity.this.list.get(0)).intValue()).getImageBlur());
                                        }
                                        GlideUtils.loadImage(imageView, sb.toString());
                                    }
                                });
                                // Slots xz2 and xz3 follow the same pattern through list.get(1)
                                // and list.get(2).
                                ImageView imageView6 = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2);
                                imageView6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean z) {
                                        ImageView imageView;
                                        StringBuilder sb;
                                        if (z) {
                                            imageView = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2);
                                            sb = new StringBuilder();
                                            sb = sb.append(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix());
                                            sb = sb.append(((GameListResponse2.GameInfo.GameImage) WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1)).getExtraList().get(((Number) WPDDW6_7Activity.this.list.get(1)).intValue()).getImageFocus());
                                        } else {
                                            imageView = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2);
                                            sb = new StringBuilder();
                                            sb = sb.append(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix());
                                            sb = sb.append(((GameListResponse2.GameInfo.GameImage) WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1)).getExtraList().get(((Number) WPDDW6_7Activity.this.list.get(1)).intValue()).getImageBlur());
                                        }
                                        GlideUtils.loadImage(imageView, sb.toString());
                                    }
                                });
                                ImageView imageView7 = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3);
                                imageView7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean z) {
                                        ImageView imageView;
                                        StringBuilder sb;
                                        if (z) {
                                            imageView = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3);
                                            sb = new StringBuilder();
                                            sb = sb.append(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix());
                                            sb = sb.append(((GameListResponse2.GameInfo.GameImage) WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1)).getExtraList().get(((Number) WPDDW6_7Activity.this.list.get(2)).intValue()).getImageFocus());
                                        } else {
                                            imageView = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3);
                                            sb = new StringBuilder();
                                            sb = sb.append(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix());
                                            sb = sb.append(((GameListResponse2.GameInfo.GameImage) WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1)).getExtraList().get(((Number) WPDDW6_7Activity.this.list.get(2)).intValue()).getImageBlur());
                                        }
                                        GlideUtils.loadImage(imageView, sb.toString());
                                    }
                                });
                                // Returning skips the finish() after the if-else chain, which only
                                // the failure paths reach.
                                return;
                            } else {
                                ToastUtils.showMessage(WPDDW6_7Activity.this.gameBean.getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        WPDDW6_7Activity.this.finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response2) {
                        // A network or parse failure shows showErrorMessage(2) and closes the
                        // activity.
                        ToastUtils.showErrorMessage(2);
                        WPDDW6_7Activity.this.finish();
                    }
                });
    }

    /**
     * Only the centre key is acted on, and every key is still passed to super.onKeyDown. The
     * branches are checked in order: a finished game closes, an active rules overlay is dismissed,
     * and otherwise the press answers unless input is locked.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restartPending) {
                restartPending = false;
                guizeActive = true;
                firstRound = true;
                step = 1;
                loadGame();
            } else if (guizeActive) {
                ((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1)).requestFocus();
                // On the first dismissal only, answerCount and the start time are reset, so the
                // measured play starts from this press.
                if (firstRound) {
                    answerCount = 0;
                    WPDDW6_7Activity.this.resetStartTime();
                    firstRound = false;
                }
                // Reopening the rules through handleDpadSelect leaves canOpenGuize false. Setting
                // it true here is what lets the player answer again once the overlay is closed.
                canOpenGuize = true;
                guizeActive = false;
                ((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // This stops whichever intro or home voice is still playing.
                WPDDW6_7Activity.this.mediaPlayer.stop();
            } else {
                ((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The lock is cleared before handling, so repeated presses during the feedback
                // delay cannot trigger a second check.
                if (canOpenGuize) {
                    canOpenGuize = false;
                    WPDDW6_7Activity.this.handleDpadSelect();
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Loads round step's main image and its three extras, in fixed order, into pic1..pic3. It then
     * shuffles list so that slots xz1..xz3 show the same extras, using their blur art, in random
     * order. For example, with list [2,0,1], xz1 shows extra 2, xz2 shows extra 0 and xz3 shows
     * extra 1, and pressing xz1 is judged against extra 2. The round's extra list needs at least
     * three entries.
     */
    private void setupRound() {
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_pic), WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getImage());
        WPDDW6_7Activity.this.list = CollectionsKt.arrayListOf(0, 1, 2);
        Collections.shuffle(WPDDW6_7Activity.this.list);
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_pic1), WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getExtraList().get(0).getImage());
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_pic2), WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getExtraList().get(1).getImage());
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_pic3), WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getExtraList().get(2).getImage());
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1), WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getExtraList().get(WPDDW6_7Activity.this.list.get(0).intValue()).getImageBlur());
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2), WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getExtraList().get(WPDDW6_7Activity.this.list.get(1).intValue()).getImageBlur());
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3), WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getExtraList().get(WPDDW6_7Activity.this.list.get(2).intValue()).getImageBlur());
        // Focus is requested after a delay. The focus listener then swaps xz1 to its focus art for
        // the new round.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView iv = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1);
                iv.requestFocus();
            }
        }, 200L);
    }

    /**
     * Acts on whichever view holds focus. The rules button reopens the overlay with its image and
     * home voice, and each option slot goes to checkAnswer with its slot index. Any other view
     * does nothing.
     */
    private void handleDpadSelect() {
        Window window = WPDDW6_7Activity.this.getWindow();
        View focusView = window.getDecorView().findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            // With this set, the next centre press takes the dismissal branch in onKeyDown.
            WPDDW6_7Activity.this.guizeActive = true;
            GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize),
                    WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getImages());
            WPDDW6_7Activity.this.playMusic(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getVoiceHome());
            return;
        }
        switch (focusView.getId()) {
            case R.id.wpddw2_3_xz1:
                checkAnswer(0);
                return;
            case R.id.wpddw2_3_xz2:
                checkAnswer(1);
                return;
            case R.id.wpddw2_3_xz3:
                checkAnswer(2);
                return;
            case R.id.wpddw2_3_xz4:
                checkAnswer(3);
                return;
            default:
                return;
        }
    }

    /**
     * Counts the attempt in answerCount, then compares the round's seq with the seq of the extra
     * shown in slot i, looked up through list. The round's seq is turned into text, parsed as a
     * double and truncated to an int, so "2.0" becomes 2.
     */
    private void checkAnswer(int i) {
        answerCount++;
        int seq = (int) Double.parseDouble(WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getSeq().toString());
        List<GameListResponse2.GameInfo.GameImage.GameImageExtra> extraList = WPDDW6_7Activity.this.gameBean.getData().getImagesList().get(WPDDW6_7Activity.this.step - 1).getExtraList();
        int extraSeq = extraList.get(WPDDW6_7Activity.this.list.get(i).intValue()).getSeq();

        // The chosen option is right when its seq matches the round's image
        if (seq == extraSeq) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Plays the correct-answer voice and shows the success image. After 1 s it clears the image
     * and either ends the game on step 3 or moves to the next round. canOpenGuize stays false
     * during the delay, so presses in that second cannot answer again.
     */
    private void onCorrectAnswer() {
        WPDDW6_7Activity.this.playMusic(WPDDW6_7Activity.this.gameBean.getData().getHrefPrefix() + WPDDW6_7Activity.this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_succ), ServerUrls.wpddwSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView wpddw2_3_succ = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_succ);
                wpddw2_3_succ.setImageBitmap(null);

                // Step 3 is the last round. The timer is cancelled only if one has been set, and
                // finished makes the next centre press close the activity.
                if (step == 3) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finished = true;
                    // finishGame receives the current score. For example, two wrong answers
                    // earlier give 90.
                    finishGame(score);

                    // The overlay view is reused to show the completion image, and fenshu shows
                    // the score.
                    ImageView guize = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(
                            guize,
                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus()
                    );

                    TextView fenshu = (TextView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    fenshu.setText(String.valueOf(score));

                    playMusic(
                            gameBean.getData().getHrefPrefix()
                                    + gameBean.getData().getVoiceSuccess()
                    );
                } else {
                    // Input is unlocked first. step++ then makes setupRound load imagesList[step -
                    // 1] with freshly shuffled slots.
                    canOpenGuize = true;
                    step++;
                    setupRound();
                }
            }
        }, 1000L);
    }

    /**
     * Deducts 5 only while the score is above 60, so 65 becomes 60 and 60 stays 60. It then plays
     * the error voice and shows the error image. step and list are unchanged, so the same round
     * stays up with its options in the same slots.
     */
    private void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }

        playMusic(
                gameBean.getData().getHrefPrefix()
                        + gameBean.getData().getVoiceError()
        );

        GlideUtils.loadImage(
                (ImageView) findCachedView(ResourceIds.Id.wpddw2_3_succ),
                ServerUrls.wpddwErrorFocusImage
        );

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ImageView wpddw2_3_succ = (ImageView) WPDDW6_7Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_succ);
                wpddw2_3_succ.setImageBitmap(null);

                // Unlocking after the 1 s feedback lets the player try the same round again.
                canOpenGuize = true;
            }
        }, 1000L);
    }
}
