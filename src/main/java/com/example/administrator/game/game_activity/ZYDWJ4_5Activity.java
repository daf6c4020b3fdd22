/*
 * Runs a timed four-step picture matching round driven by the remote's center key. It fetches a
 * game definition by the id in the intent's bundle and shuffles its image list. It also builds a
 * separate random order for four option slots, then shows four pictures, with the current step's
 * picture highlighted, alongside four options. The boolean fields form a state machine for the
 * center key: it dismisses the rule screen and starts a 90-second countdown, submits the focused
 * option, reopens the rules, reloads after a timeout, or closes after completion. A correct answer
 * advances the step after a one-second delay, a wrong one lowers the score, and the fourth correct
 * answer ends the round.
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

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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

public final class ZYDWJ4_5Activity extends BaseGameActivity {
    /**
     * Set once the fourth step is answered correctly; the next center press then closes the
     * activity.
     */
    private boolean over;
    /**
     * The single countdown for the round; it is cancelled before a new one starts, on completion
     * and in onDestroy, so a stale onFinish cannot fire.
     */
    private CountDownTimer timer;
    /**
     * Current step from 1 to 4; it selects both the target image (list index step - 1) and which
     * picture shows its highlighted variant.
     */
    private int step = 1;
    /**
     * Maps each option slot 0..3 to an index into the shuffled image list; it is rebuilt on every
     * successful load.
     */
    private ArrayList<Integer> shuffledIndexes;
    private int round = 1;
    /**
     * True while the rule image covers the game; the center key then only dismisses it, and the
     * delayed home voice plays only while it stays true.
     */
    private boolean playing = true;
    private ThreadLocalRandom random;
    private GameListResponse2 gameBean;
    /**
     * Set when the countdown runs out; the next center press reloads the game instead of
     * answering.
     */
    private boolean restartPending;
    /**
     * True until the first dismissal of the rule screen after a load, and that dismissal is what
     * starts the countdown; reopening the rules later leaves it false, so the timer is not
     * restarted.
     */
    private boolean pendingStart = true;
    /**
     * Guards against repeated answers: it is cleared when an answer is submitted and set again
     * only after the one-second feedback, so presses during feedback are ignored.
     */
    private boolean inputReady = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, down to a floor of 60.
     */
    private int score = 100;
    /**
     * Lazily created cache from resource id to view, filled by findCachedView.
     */
    private HashMap viewCache;

    // Compares the image of the current step with the image shown on the chosen option
    private final void checkAnswer(int index) {
        // The counter rises before the comparison, so wrong answers are counted as well as correct
        // ones.
        ++this.answerCount;
        int id = this.gameBean.getData().getImagesList().get(this.step - 1).getId();
        List<GameListResponse2.GameInfo.GameImage> imagesList = this.gameBean.getData().getImagesList();
        // Translates the slot into an image index; with shuffledIndexes [2, 0, 3, 1] at step 1 the
        // target is image 0, so only slot 1 matches.
        int imageIndex = this.shuffledIndexes.get(index);
        if (id == imagesList.get(imageIndex).getId()) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }
    }

    /**
     * Resets the label to 90 and starts a 90-second timer that ticks each second; any earlier
     * timer is cancelled first so two timers never write to the same label.
     */
    private final void startCountdown() {
        TextView timeView = (TextView) findCachedView(ResourceIds.Id.zydwj2_3_time_tv);
        timeView.setText("90");
        CountDownTimer oldTimer = this.timer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        this.timer = new CountDownTimer(90000L, 1000L) {
            @Override
            public void onFinish() {
                // The flag is set first so that the next center press reloads the round; the score
                // passed on a timeout is 0, and the rule view then shows the failure picture.
                ZYDWJ4_5Activity.this.restartPending = true;
                ZYDWJ4_5Activity.this.finishGame(0);
                GameListResponse2.GameInfo data = ZYDWJ4_5Activity.this.gameBean.getData();
                ZYDWJ4_5Activity.this.playMusic(data.getHrefPrefix() + ZYDWJ4_5Activity.this.gameBean.getData().getVoiceFail());
                ImageView ruleView = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                GlideUtils.loadImage(ruleView, ZYDWJ4_5Activity.this.gameBean.getData().getHrefPrefix()
                        + ZYDWJ4_5Activity.this.gameBean.getData().getImagesCurrent());
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView tickView = (TextView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_time_tv);
                // Integer division shows whole seconds left, so 45500 ms remaining displays as 45.
                tickView.setText(String.valueOf(millisUntilFinished / 1000));
            }
        }.start();
    }

    /**
     * Posts the id taken from the intent bundle (0 when there is no bundle) and builds the whole
     * screen in the success callback, tagged with this activity.
     */
    private final void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id;
        if (bundle != null) {
            id = bundle.getInt("id");
        } else {
            id = 0;
        }

        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body shows error toast 1 and falls through to finish below.
                if ((response != null ? response.body() : null) != null) {
                    ZYDWJ4_5Activity.this.gameBean = response.body();
                    GameListResponse2 bean = ZYDWJ4_5Activity.this.gameBean;
                    // Only code 200 builds the game; any other code shows the server's message and
                    // closes the activity.
                    if (bean.getCode() == 200) {
                        List<GameListResponse2.GameInfo.GameImage> imagesList = bean.getData().getImagesList();
                        // Shuffles the response's own list in place, so both the picture order and
                        // the order of steps follow it; at least four images are needed because
                        // indexes 0 to 3 are read below.
                        Collections.shuffle(imagesList);
                        // Random order of the four option slots over the first four images
                        ZYDWJ4_5Activity.this.shuffledIndexes = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        Collections.shuffle((List) ZYDWJ4_5Activity.this.shuffledIndexes);
                        ImageView ruleView = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                        GlideUtils.loadImage(ruleView, bean.getData().getHrefPrefix() + bean.getData().getImages());
                        ImageView backgroundView = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.bj);
                        GlideUtils.loadImage(backgroundView, bean.getData().getHrefPrefix() + bean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleButtonImage);
                        GlideUtils.loadImage((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic1), ServerUrls.ruleHintImage);
                        ImageView ageView = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.age);
                        GlideUtils.loadImage(ageView, bean.getData().getHrefPrefix() + bean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_time_iv), ServerUrls.timerImage);
                        // Each option slot shows the imageFocus variant of the image at that
                        // slot's shuffled index, so the options are the same four images as the
                        // pictures in a different order.
                        ImageView option1View = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz1_pic);
                        String prefix1 = bean.getData().getHrefPrefix();
                        int index1 = ZYDWJ4_5Activity.this.shuffledIndexes.get(0);
                        GlideUtils.loadImage(option1View, prefix1 + bean.getData().getImagesList().get(index1).getImageFocus());
                        ImageView option2View = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz2_pic);
                        String prefix2 = bean.getData().getHrefPrefix();
                        int index2 = ZYDWJ4_5Activity.this.shuffledIndexes.get(1);
                        GlideUtils.loadImage(option2View, prefix2 + bean.getData().getImagesList().get(index2).getImageFocus());
                        ImageView option3View = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz3_pic);
                        String prefix3 = bean.getData().getHrefPrefix();
                        int index3 = ZYDWJ4_5Activity.this.shuffledIndexes.get(2);
                        GlideUtils.loadImage(option3View, prefix3 + bean.getData().getImagesList().get(index3).getImageFocus());
                        ImageView option4View = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz4_pic);
                        String prefix4 = bean.getData().getHrefPrefix();
                        int index4 = ZYDWJ4_5Activity.this.shuffledIndexes.get(3);
                        GlideUtils.loadImage(option4View, prefix4 + bean.getData().getImagesList().get(index4).getImageFocus());
                        // Slot 1 starts with the focused frame because focus is requested on it at
                        // the end of this block, and the others start plain.
                        GlideUtils.loadImage((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz1), ServerUrls.optionFocusImage);
                        GlideUtils.loadImage((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz2), ServerUrls.optionImage);
                        GlideUtils.loadImage((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz3), ServerUrls.optionImage);
                        GlideUtils.loadImage((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz4), ServerUrls.optionImage);
                        // Runs after the data is stored, because showPictures reads gameBean and
                        // step.
                        ZYDWJ4_5Activity.this.showPictures();
                        String voicePrefix = bean.getData().getHrefPrefix();
                        ZYDWJ4_5Activity.this.playMusic(voicePrefix + bean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                // The home voice plays 1500 ms after the intro voice only if the
                                // rule screen is still up, so dismissing the rules within that
                                // time skips it.
                                if (!ZYDWJ4_5Activity.this.playing) {
                                    return;
                                }

                                GameListResponse2 current = ZYDWJ4_5Activity.this.gameBean;
                                String homePrefix = current.getData().getHrefPrefix();
                                ZYDWJ4_5Activity.this.playMusic(homePrefix + current.getData().getVoiceHome());
                            }
                        }), 1500L);
                        ImageView ruleButton = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        // Swaps the rule button between its focused and plain image as D-pad focus
                        // enters and leaves it.
                        ruleButton.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleButtonFocusImage;
                                } else {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleButtonImage;
                                }

                                GlideUtils.loadImage(target, url);
                            }
                        }));
                        // Each option frame gets the same swap, so the highlighted frame follows
                        // D-pad focus across the four slots.
                        ImageView option1 = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz1);
                        option1.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz1);
                                    url = ServerUrls.optionFocusImage;
                                } else {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz1);
                                    url = ServerUrls.optionImage;
                                }

                                GlideUtils.loadImage(target, url);
                            }
                        }));
                        ImageView option2 = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz2);
                        option2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz2);
                                    url = ServerUrls.optionFocusImage;
                                } else {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz2);
                                    url = ServerUrls.optionImage;
                                }

                                GlideUtils.loadImage(target, url);
                            }
                        }));
                        ImageView option3 = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz3);
                        option3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz3);
                                    url = ServerUrls.optionFocusImage;
                                } else {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz3);
                                    url = ServerUrls.optionImage;
                                }

                                GlideUtils.loadImage(target, url);
                            }
                        }));
                        ImageView option4 = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz4);
                        option4.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if (hasFocus) {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz4);
                                    url = ServerUrls.optionFocusImage;
                                } else {
                                    target = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz4);
                                    url = ServerUrls.optionImage;
                                }

                                GlideUtils.loadImage(target, url);
                            }
                        }));
                        ((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_xz1)).requestFocus();
                        // Returning here skips the finish call that the failure paths reach.
                        return;
                    }

                    ToastUtils.showMessage(bean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                // Reached on a null body or a non-200 code, closing the game screen.
                ZYDWJ4_5Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A request failure shows error toast 2 and also closes the activity.
                ToastUtils.showErrorMessage(2);
                ZYDWJ4_5Activity.this.finish();
            }
        }));
    }

    /**
     * Loads the plain image of the first four list entries into the four pictures, then overwrites
     * the current step's picture with its imageShow variant; reloading every picture also removes
     * the previous step's highlight.
     */
    private final void showPictures() {
        ImageView picture1 = (ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_pic1);
        StringBuilder builder1 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GlideUtils.loadImage(picture1, builder1.append(this.gameBean.getData().getImagesList().get(0).getImage()).toString());
        ImageView picture2 = (ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_pic2);
        StringBuilder builder2 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GlideUtils.loadImage(picture2, builder2.append(this.gameBean.getData().getImagesList().get(1).getImage()).toString());
        ImageView picture3 = (ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_pic3);
        StringBuilder builder3 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GlideUtils.loadImage(picture3, builder3.append(this.gameBean.getData().getImagesList().get(2).getImage()).toString());
        ImageView picture4 = (ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_pic4);
        StringBuilder builder4 = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GlideUtils.loadImage(picture4, builder4.append(this.gameBean.getData().getImagesList().get(3).getImage()).toString());

        // The picture of the current step shows its highlighted variant
        int stepViewId;
        // Step 4, and any value outside 1 to 3, falls to the fourth picture.
        if (this.step == 1) {
            stepViewId = ResourceIds.Id.zydwj2_3_pic1;
        } else if (this.step == 2) {
            stepViewId = ResourceIds.Id.zydwj2_3_pic2;
        } else if (this.step == 3) {
            stepViewId = ResourceIds.Id.zydwj2_3_pic3;
        } else {
            stepViewId = ResourceIds.Id.zydwj2_3_pic4;
        }

        ImageView stepView = (ImageView) this.findCachedView(stepViewId);
        StringBuilder stepBuilder = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        GlideUtils.loadImage(stepView, stepBuilder.append(this.gameBean.getData().getImagesList().get(this.step - 1).getImageShow()).toString());
    }

    private final void handleFocusedSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The action depends on whichever view currently holds focus in the window.
        View focusView = decorView.findFocus();
        // Choosing the rule button reopens the rules and sets playing again, so the next center
        // press only hides them; the countdown keeps running meanwhile because pendingStart is
        // already false.
        if (focusView.getId() == R.id.guize_pic) {
            this.playing = true;
            ImageView ruleView = (ImageView) this.findCachedView(ResourceIds.Id.guize);
            StringBuilder imageBuilder = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
            GlideUtils.loadImage(ruleView, imageBuilder.append(this.gameBean.getData().getImages()).toString());
            StringBuilder voiceBuilder = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
            this.playMusic(voiceBuilder.append(this.gameBean.getData().getVoiceHome()).toString());
        } else {
            int focusId = focusView.getId();
            int optionIndex;
            // Maps the four frame ids to slots 0 to 3; any other focused view returns without
            // submitting an answer.
            if (focusId != R.id.zydwj2_3_xz1) {
                if (focusId != R.id.zydwj2_3_xz2) {
                    if (focusId != R.id.zydwj2_3_xz3) {
                        if (focusId == R.id.zydwj2_3_xz4) {
                            optionIndex = 3;
                        } else {
                            return;
                        }
                    } else {
                        optionIndex = 2;
                    }
                } else {
                    optionIndex = 1;
                }
            } else {
                optionIndex = 0;
            }

            this.checkAnswer(optionIndex);
        }
    }

    /**
     * Plays the correct voice and success animation, and then makes its decision one second later
     * so the feedback is visible first.
     */
    private final void onCorrectAnswer() {
        StringBuilder voiceBuilder = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        this.playMusic(voiceBuilder.append(this.gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_succ), ServerUrls.successGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_succ)).setImageBitmap(null);
                // The fourth step ends the round: the timer is cancelled so onFinish cannot report
                // a timeout afterwards, and inputReady stays false so no further answers are
                // taken.
                if (ZYDWJ4_5Activity.this.step == 4) {
                    CountDownTimer countDownTimer = ZYDWJ4_5Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    ZYDWJ4_5Activity.this.over = true;
                    ZYDWJ4_5Activity.this.finishGame(ZYDWJ4_5Activity.this.score);
                    ImageView ruleView = (ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameListResponse2 bean = ZYDWJ4_5Activity.this.gameBean;
                    String imagePrefix = bean.getData().getHrefPrefix();
                    GlideUtils.loadImage(ruleView, imagePrefix + bean.getData().getImagesFocus());
                    TextView scoreView = (TextView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(ZYDWJ4_5Activity.this.score));
                    String voicePrefix = bean.getData().getHrefPrefix();
                    ZYDWJ4_5Activity.this.playMusic(voicePrefix + bean.getData().getVoiceSuccess());
                } else {
                    // Otherwise input is re-enabled, the step advances, and the pictures are
                    // redrawn to highlight the next target.
                    ZYDWJ4_5Activity.this.inputReady = true;
                    ZYDWJ4_5Activity activity = ZYDWJ4_5Activity.this;
                    activity.step++;
                    ZYDWJ4_5Activity.this.showPictures();
                }
            }
        }), 1000L);
    }

    private final void onWrongAnswer() {
        // From 100, each wrong answer takes off 5 until 60; for example 65 becomes 60, and at 60
        // it stays. The step is unchanged, so the same target must still be found.
        if (this.score > 60) {
            this.score += -5;
        }

        GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_error), ServerUrls.errorGif);
        GlideUtils.loadGif((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_error1), ServerUrls.errorMarkGif);
        StringBuilder voiceBuilder = new StringBuilder().append(this.gameBean.getData().getHrefPrefix());
        this.playMusic(voiceBuilder.append(this.gameBean.getData().getVoiceError()).toString());
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_error)).setImageBitmap(null);
                ((ImageView) ZYDWJ4_5Activity.this.findCachedView(ResourceIds.Id.zydwj2_3_error1)).setImageBitmap(null);
                // Input is re-enabled only after the error animations are cleared one second
                // later.
                ZYDWJ4_5Activity.this.inputReady = true;
            }
        }), 1000L);
    }

    /**
     * A found view is stored so later lookups skip findViewById; a null result is stored as well,
     * but get then returns null and the lookup runs again.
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
        // The layout must be set before loadGameData, since its callback looks up views by id.
        this.setContentView(R.layout.act_zydwj4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onFinish from running against a destroyed activity.
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled, and every key is still passed to super, so D-pad
        // navigation between options keeps working.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After completion, the next press closes the screen.
            if (this.over) {
                this.finish();
            } else if (this.restartPending) {
                // Restart after timeout: resets the step and score and returns to the rule state,
                // then reloads the data, which reshuffles the images and options.
                this.restartPending = false;
                this.step = 1;
                this.score = 100;
                this.playing = true;
                this.pendingStart = true;
                this.loadGameData();
            } else if (this.playing) {
                // The first dismissal after a load resets the answer count and start time, starts
                // the countdown and puts focus on slot 1.
                if (this.pendingStart) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.pendingStart = false;
                    this.startCountdown();
                    ((ImageView) this.findCachedView(ResourceIds.Id.zydwj2_3_xz1)).requestFocus();
                }

                // Dismissing the rules re-enables input, hides the rule image and stops the
                // current voice.
                this.inputReady = true;
                this.playing = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                if (this.inputReady) {
                    this.inputReady = false;
                    this.handleFocusedSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
