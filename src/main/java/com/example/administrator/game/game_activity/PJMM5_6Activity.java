/*
 * Runs a four-round matching game driven by the centre key of a D-pad. It fetches a game
 * definition by id, shuffles its rounds, and for each round shows a picture with a number and
 * three option images, one of which carries that number. The network callback in loadGame sets up
 * the images, audio and focus highlights, then showRound fills the option slots. onKeyDown either
 * leaves the rules screen or sends the focused option to checkAnswer. A correct pick waits one
 * second and moves step to the next round until the fourth ends the game, while a wrong pick
 * lowers score and reopens input.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.ranges.IntRange;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class PJMM5_6Activity extends BaseGameActivity {
    /**
     * 1-based round number, used everywhere as imagesList index step - 1; it runs from 1 to 4,
     * because onCorrect ends the game on a correct answer at step 4.
     */
    private int step = 1;
    private int startStep = 1;
    /**
     * True while the rules image is up. The next centre press starts play instead of answering,
     * and the delayed home voice in loadGame plays only if this is still true.
     */
    private boolean guideActive = true;
    /**
     * Only the first exit from the rules screen resets answerCount and the start time, so
     * reopening the rules during a game keeps the timing running.
     */
    private boolean firstPress = true;
    /**
     * Cleared when a press is handled and set again only after feedback ends or the rules screen
     * is left, so presses during the one-second feedback are ignored.
     */
    private boolean inputReady = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60.
     */
    private int score = 100;
    /**
     * Extra-list indices for the option slots: slot i (xz1, xz2, xz3 for i = 0, 1, 2) shows and is
     * judged by choices.get(i).
     */
    private ArrayList<Integer> choices;
    private ThreadLocalRandom random;
    private CountDownTimer timer;
    private boolean finished;
    private boolean replay;
    private GameListResponse2 gameBean;
    /**
     * Map from view id to View, created lazily by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_pjmm4_5);
        this.random = ThreadLocalRandom.current();
        loadGame();
    }

    private void loadGame() {
        // The id comes from the "bundle" extra; without that bundle, id 0 is sent as the request
        // parameter.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body skips setup and reaches the error toast and finish()
                // below.
                if (response != null && response.body() != null) {
                    gameBean = (response.body());

                    // Only code 200 sets up the game; any other code shows the server's message
                    // and closes the activity.
                    if (gameBean.getCode() == 200) {
                        // Shuffling once per load gives a new round order each time; step then
                        // walks this shuffled list.
                        Collections.shuffle(gameBean.getData().getImagesList());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.pjmmRuleImage);
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                // Checked when the runnable fires, so a centre press within 1.5 s
                                // of the intro voice suppresses the home voice.
                                if (guideActive) {
                                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }

                            }
                        }), 1500L);
                        // The rule button swaps between its normal and focused artwork as focus
                        // enters and leaves it.
                        ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                        imageView.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus)
                                {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                            ServerUrls.pjmmRuleFocusImage);
                                }
                                else
                                {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                            ServerUrls.pjmmRuleImage);
                                }
                            }
                        }));
                        // step is 1 on every load path shown, so this shows the first round's
                        // imageShow; showRound does not reload this view.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageShow());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_pic3), ServerUrls.pjmmCoopImage);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_pic4), ServerUrls.pjmmBoxImage);
                        // Each option slot shows a finger animation in its matching _sz view while
                        // focused and clears it on blur; the same pattern repeats for xz2 and xz3.
                        imageView = (ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1);
                        imageView.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1_sz), ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1_sz)).setImageBitmap((Bitmap) null);
                                }

                            }
                        }));
                        imageView = (ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz2);
                        imageView.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz2_sz), ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz2_sz)).setImageBitmap((Bitmap) null);
                                }

                            }
                        }));
                        imageView = (ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz3);
                        imageView.setOnFocusChangeListener((OnFocusChangeListener) (new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz3_sz), ServerUrls.pjmmFingerGif);
                                } else {
                                    ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz3_sz)).setImageBitmap((Bitmap) null);
                                }

                            }
                        }));
                        // Reached only on success; the return keeps the activity from reaching
                        // finish() below.
                        showRound();
                        return;
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                // Reached for a null response or body, or a code other than 200.
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A request failure also closes the activity.
                ToastUtils.showErrorMessage(2);
                finish();
            }

        }));
    }

    /**
     * Loads the current round's picture and number, then fills the three option slots with one
     * matching extra and two other random extras.
     */
    private void showRound() {
        ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.pjmm3_4_pic1);
        StringBuilder builder = new StringBuilder();
        builder = builder.append(gameBean.getData().getHrefPrefix());

        GlideUtils.loadImage(imageView, builder.append((gameBean.getData()).getImagesList().get(step - 1).getImage()).toString());
        TextView tv = (TextView) findCachedView(ResourceIds.Id.pjmm3_4_tv);

        // seq is parsed as a double and truncated, so a value such as 3.0 is shown and compared as
        // 3.
        tv.setText(String.valueOf((int) Double.parseDouble((gameBean.getData()).getImagesList().get(step - 1).getSeq().toString())));
        this.choices = new ArrayList();

        // Collect the indices of all options whose number matches the shown one
        int lastIndex = gameBean.getData().getImagesList().get(step - 1).getExtraList().size() - 1;
        // Scans every extra; an empty extra list leaves choices empty.
        if (0 <= lastIndex) {
            int index = 0;

            while (true) {
                if ((int) Double.parseDouble((gameBean.getData()).getImagesList().get(step - 1).getSeq().toString()) == (gameBean.getData()).getImagesList().get(step - 1).getExtraList().get(index).getSeq()) {
                    this.choices.add(index);
                }

                if (index == lastIndex) {
                    break;
                }

                ++index;
            }
        }

        // RangesKt.random picks uniformly from the inclusive range 0 to size - 1.
        IntRange range = new IntRange(0, gameBean.getData().getImagesList().get(step - 1).getExtraList().size() - 1);
        kotlin.random.Random defaultRandom = kotlin.random.Random.Default;
        int randomIndex1 = kotlin.ranges.RangesKt.random(range, defaultRandom);

        range = new IntRange(0, gameBean.getData().getImagesList().get(step - 1).getExtraList().size() - 1);
        defaultRandom = kotlin.random.Random.Default;
        int randomIndex2 = kotlin.ranges.RangesKt.random(range, defaultRandom);

        // Add two distinct random options that differ from the first matching one
        while (true) {
            // choices.get(0), the first matching index, is the correct option kept every round; at
            // least one extra must carry the round's number, or this get fails.
            Integer first = (Integer)this.choices.get(0);

            // Entered when randomIndex1 differs from the kept match; if they are equal, control
            // falls to the reroll of randomIndex1 below and the outer loop tries again.
            while (first == null || randomIndex1 != first) {
                this.choices.add(randomIndex1);

                first = (Integer)this.choices.get(0);
                // Rerolls randomIndex2 until it differs from both the kept match and randomIndex1,
                // so the extra list needs at least three entries for this loop to end.
                while (first != null && randomIndex2 == first || randomIndex2 == randomIndex1) {
                    range = new IntRange(0, gameBean.getData().getImagesList().get(step - 1).getExtraList().size() - 1);
                    defaultRandom = kotlin.random.Random.Default;
                    randomIndex2 = kotlin.ranges.RangesKt.random(range, defaultRandom);
                    first = (Integer)this.choices.get(0);
                }

                this.choices.add(randomIndex2);
                // Example: extras with seq [1, 3, 2, 5, 4] and round number 3 give choices [1];
                // randomIndex1 = 1 is rerolled to 4, randomIndex2 = 4 is rerolled to 0, giving [1,
                // 4, 0] before this shuffle moves the correct index to a random slot.
                Collections.shuffle((List)this.choices);
                // The slots load choices 0, 1 and 2 in order, matching the slot index
                // handleFocusKey passes to checkAnswer; if several extras matched, entries past
                // the third are not shown.
                ImageView iv01 = (ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1);
                StringBuilder urlBuilder = new StringBuilder();
                urlBuilder = urlBuilder.append((gameBean.getData()).getHrefPrefix());
                builder = urlBuilder.append((gameBean.getData()).getImagesList().get(step - 1).getExtraList().get(((Number)this.choices.get(0)).intValue()).getImage());
                GlideUtils.loadImage(iv01, builder.toString());
                iv01 = (ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz2);
                urlBuilder = new StringBuilder();
                urlBuilder = urlBuilder.append((gameBean.getData()).getHrefPrefix());
                builder = urlBuilder.append((gameBean.getData()).getImagesList().get(step - 1).getExtraList().get(((Number)this.choices.get(1)).intValue()).getImage());
                GlideUtils.loadImage(iv01, builder.toString());
                iv01 = (ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz3);
                urlBuilder = new StringBuilder();
                urlBuilder = urlBuilder.append((gameBean.getData()).getHrefPrefix());
                builder = urlBuilder.append((gameBean.getData()).getImagesList().get(step - 1).getExtraList().get(((Number)this.choices.get(2)).intValue()).getImage());
                GlideUtils.loadImage(iv01, builder.toString());
                return;
            }

            // Reached only when randomIndex1 equals the kept match.
            range = new IntRange(0, gameBean.getData().getImagesList().get(step - 1).getExtraList().size() - 1);
            defaultRandom = kotlin.random.Random.Default;
            randomIndex1 = kotlin.ranges.RangesKt.random(range, defaultRandom);
        }
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; every key is still passed to super.onKeyDown
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the last round, the next centre press closes the activity.
            if (finished) {
                finish();
            } else if (replay) {
                replay = false;
                guideActive = true;
                firstPress = true;
                step = 1;
                loadGame();
            } else if (guideActive) {
                ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_xz1)).requestFocus();
                if (firstPress) {
                    answerCount = 0;
                    resetStartTime();
                    firstPress = false;
                }

                // This branch also unlocks input after handleFocusKey reopened the rules screen,
                // since that path leaves inputReady false.
                inputReady = true;
                guideActive = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap((Bitmap) null);
                // Stops the rules narration on leaving the rules screen.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap((Bitmap)null);
                // Locked before handling so repeated presses during feedback are dropped; onWrong,
                // onCorrect or leaving the rules screen unlocks it.
                if (inputReady) {
                    inputReady = false;
                    handleFocusKey();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on whichever view holds focus when the centre key is pressed.
     */
    private void handleFocusKey() {
        Window window = this.getWindow();
        View focusView = window.getDecorView().findFocus();
        StringBuilder builder;
        // Pressing the rule button shows the rules image again and replays the home voice; the
        // next centre press then goes through the guideActive branch of onKeyDown.
        if (focusView.getId() == R.id.guize_pic) {
            guideActive = true;
            ImageView guizeView = (ImageView) findCachedView(ResourceIds.Id.guize);
            builder = new StringBuilder();
            builder = builder.append(gameBean.getData().getHrefPrefix());
            GlideUtils.loadImage(guizeView, builder.append(gameBean.getData().getImages()).toString());
            builder = new StringBuilder();
            builder = builder.append(gameBean.getData().getHrefPrefix());
            playMusic(builder.append(gameBean.getData().getVoiceHome()).toString());
        } else {
            // The three slots map to option index 0, 1 and 2; focus on any other view does nothing
            // here.
            switch(focusView.getId()) {
                case R.id.pjmm3_4_xz1:
                    this.checkAnswer(0);
                    break;
                case R.id.pjmm3_4_xz2:
                    this.checkAnswer(1);
                    break;
                case R.id.pjmm3_4_xz3:
                    this.checkAnswer(2);
            }
        }

    }

    private void checkAnswer(int i) {
        // Every attempt, right or wrong, is counted.
        ++answerCount;
        // Compares the chosen extra's seq with the round number after the same double-to-int
        // truncation used for display.
        int num1 = (gameBean.getData()).getImagesList().get(step - 1).getExtraList().get(((Number)this.choices.get(i)).intValue()).getSeq();
        int num2 = (int)Double.parseDouble((gameBean.getData()).getImagesList().get(step - 1).getSeq().toString());
        if (num1 == num2) {
            // Moves pic3 straight up by 490 dp, converted to pixels, over one second in absolute
            // coordinates; no fill-after is set, so the view returns to its place when the
            // animation ends.
            TranslateAnimation translateAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, ScreenUtils.dpToPxFloat(-490.0F));
            translateAnimation.setDuration(1000L);
            ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_pic3)).startAnimation((Animation) translateAnimation);
            onCorrect();
        } else {
            onWrong();
        }
    }

    private void onWrong() {
        // Example: the first miss takes 100 to 95; once score is 60, further misses leave it at
        // 60.
        if (score > 60) {
            score -= 5;
        }

        StringBuilder builder = new StringBuilder();
        builder = builder.append(gameBean.getData().getHrefPrefix());
        playMusic(builder.append(gameBean.getData().getVoiceError()).toString());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_succ), ServerUrls.pjmmErrorFocusImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_succ)).setImageBitmap((Bitmap)null);
                inputReady = true;
            }
        }), 1000L);
    }

    /**
     * Input stays locked during the one-second delay, so the round cannot be answered twice.
     */
    private void onCorrect() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append(gameBean.getData().getHrefPrefix());
        playMusic(builder.append(gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_succ), ServerUrls.pjmmSuccessFocusImage);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.pjmm3_4_succ)).setImageBitmap((Bitmap)null);
                // The fourth correct round ends the game, so imagesList needs at least four
                // entries.
                if (step == 4) {
                    if (timer != null) {
                        timer.cancel();
                    }

                    // Makes the next centre press close the activity.
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    // Shows the final score, which is at least 60.
                    scoreView.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    inputReady = true;
                    // Moves to the next round; showRound reads the new step to load its picture,
                    // number and options.
                    ++step;
                    showRound();
                }

            }
        }), 1000L);
    }

    /**
     * Looks up a view once and reuses it; a null result is stored but reads as a miss, so that id
     * is looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
