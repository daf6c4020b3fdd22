/*
 * Runs a three-step image-matching game driven by the remote's center key. The game definition is
 * fetched from the server, the rules are shown, and then the player picks one of six choice slots
 * whose image must carry the current step's sequence number. loadGame fills the views and shuffles
 * which image each slot shows; handleConfirm judges the focused slot. onCorrectAnswer or
 * onWrongAnswer play feedback and, one second later, advance the step and match counters or
 * re-enable input. The flags guize, conf, startGame and finished are shared by the key handler and
 * those delayed runnables, and together they decide what each center press does.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class SGFSL3_4Activity extends BaseGameActivity {

    private CountDownTimer timer;
    /**
     * Starts at 100, loses 5 per wrong answer while above 60, and is passed to finishGame and
     * shown on the win screen.
     */
    private int score = 100;
    /**
     * Current step, 1 to 3; it is compared with each image's seq and also used as the imagesList
     * index step - 1.
     */
    private int step;
    /**
     * Index into picViews of the next result view to fill; resetStep sets it to 0 before any
     * answer is judged, so the constructor's 1 is never used for a pick.
     */
    private int matches;
    /**
     * The three result views filled in order by correct answers within a step.
     */
    private ArrayList<ImageView> picViews;
    /**
     * The six choice slots; position i here is the same slot as position i in indexList.
     */
    private ArrayList<ImageView> ivList1;
    /**
     * Set on a win; the next center press then closes the activity.
     */
    private boolean finished;
    /**
     * When true, a center press resets the flags to step 1 and reloads the game from the server.
     */
    private boolean beginRestart;
    private GameListResponse2 gameBean;
    /**
     * For each of the six slots, the imagesList index of the image it currently shows.
     */
    private ArrayList<Integer> indexList;
    private ThreadLocalRandom random;
    /**
     * True while the rules image is up; a center press then starts play instead of judging a slot.
     */
    private boolean guize = true;
    /**
     * Stays true until the rules are first dismissed, so answerCount and the start time are reset
     * only once per load.
     */
    private boolean startGame = true;
    /**
     * Accepts a judging press; cleared when one is handled and set again by the delayed runnables,
     * so presses during the one-second feedback are ignored.
     */
    private boolean conf = true;
    private HashMap viewCache;

    public SGFSL3_4Activity() {
        this.step = 1;
        this.matches = 1;
    }

    /**
     * Looks a view up once and keeps it by id; a view that findViewById does not find is stored as
     * null and therefore looked up again on the next call.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View result = (View) this.viewCache.get(viewId);
        if (result == null) {
            result = findViewById(viewId);
            this.viewCache.put(viewId, result);
        }
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sgfsl3_4);
        this.random = ThreadLocalRandom.current();
        // Views are only looked up in the response callback, after setContentView has already set
        // the layout.
        this.loadGame();
    }

    private final void loadGame() {
        // The game id comes from the "bundle" extra; without it the request is sent with id 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing body shows error toast 1 and falls through to finish at the end of
                // onSuccess.
                if ((response != null ? response.body() : null) != null) {
                    SGFSL3_4Activity.this.gameBean = response != null ? response.body() : null;
                    // Any code other than 200 shows the server's message and then also ends in
                    // finish.
                    if (SGFSL3_4Activity.this.gameBean.getCode() != 200) {
                        ToastUtils.showMessage(SGFSL3_4Activity.this.gameBean.getMessage());
                    } else {
                        // The order here fixes the fill order: matches 0, 1 and 2 write pic2, pic3
                        // and pic4.
                        SGFSL3_4Activity.this.picViews = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_pic2), (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_pic3), (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_pic4)});
                        SGFSL3_4Activity.this.ivList1 = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz1), (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz2), (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz3), (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz4), (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz5), (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz6)});

                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.guize), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.bj), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.age), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.sgfslRuleImage);

                        // Intro voice; the home voice below replaces it 1.5 seconds later unless
                        // the rules were already dismissed.
                        SGFSL3_4Activity.this.playMusic(SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getVoice());

                        // After the intro voice, play the home voice if the rules are still shown
                        Handler handler = new Handler();
                        Runnable runnable = new Runnable() {
                            @Override
                            public final void run() {
                                if (guize)
                                    SGFSL3_4Activity.this.playMusic(SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getVoiceHome());
                            }
                        };
                        // Posted on a Handler made here, so the runnable runs on this thread's
                        // looper after 1500 ms.
                        handler.postDelayed(runnable, 1500L);

                        ImageView imageView = (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                        // Swaps the rules button between its focused and normal images.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.guize_pic), hasFocus ? ServerUrls.sgfslRuleFocusImage : ServerUrls.sgfslRuleImage);
                            }
                        });
                        // Each of the three images appears on two of the six choices, in random order
                        SGFSL3_4Activity.this.indexList = CollectionsKt.arrayListOf(new Integer[]{0, 0, 1, 1, 2, 2});
                        // For example, [2, 0, 1, 1, 0, 2] makes xz1 and xz6 show image 2;
                        // handleConfirm reads the same indexList entry, so display and judging
                        // always agree.
                        Collections.shuffle(SGFSL3_4Activity.this.indexList);
                        // Each slot shows the first extraList image of its imagesList entry, and
                        // that same entry's seq is what handleConfirm compares with step.
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz1), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImagesList().get(((Number) SGFSL3_4Activity.this.indexList.get(0)).intValue()).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz2), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImagesList().get(((Number) SGFSL3_4Activity.this.indexList.get(1)).intValue()).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz3), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImagesList().get(((Number) SGFSL3_4Activity.this.indexList.get(2)).intValue()).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz4), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImagesList().get(((Number) SGFSL3_4Activity.this.indexList.get(3)).intValue()).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz5), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImagesList().get(((Number) SGFSL3_4Activity.this.indexList.get(4)).intValue()).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz6), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImagesList().get(((Number) SGFSL3_4Activity.this.indexList.get(5)).intValue()).getExtraList().get(0).getImage());
                        imageView = (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz1);
                        // The six focus listeners show a finger marker in the slot's _sz view
                        // while it has focus and clear it on focus loss.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz1_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz2);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz2_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz3);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz3_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz4);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz4_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz5);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz5_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz5_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz6);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz6_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_xz6_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Needs gameBean and step already set: it clears the result views and
                        // shows the current step's image.
                        SGFSL3_4Activity.this.resetStep();
                        // Returning here skips the finish call that both failure branches reach.
                        return;
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached only when the body was null or the code was not 200.
                SGFSL3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows error toast 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                SGFSL3_4Activity.this.finish();
            }
        });
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here; every key is still passed to super, so D-pad
        // movement keeps moving focus between slots.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                finish();
            } else {
                // Restart puts every flag back to its initial state and reloads, which reshuffles
                // the slots and reattaches the listeners.
                if (this.beginRestart) {
                    this.beginRestart = false;
                    guize = true;
                    startGame = true;
                    SGFSL3_4Activity.this.step = 1;
                    SGFSL3_4Activity.this.loadGame();
                } else {
                    // First press while the rules are up: the rules are hidden and play begins,
                    // and no slot is judged on this press.
                    if (guize) {
                        ImageView firstChoice = (ImageView) getCachedView(ResourceIds.Id.sgfsl2_3_xz1);
                        // Focus moves to the first slot so that the next press lands on a choice.
                        firstChoice.requestFocus();
                        if (startGame) {
                            answerCount = 0;
                            resetStartTime();
                            startGame = false;
                        }
                        conf = true;
                        guize = false;
                        ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        // Stops the intro or home voice that is still playing over the rules.
                        mediaPlayer.stop();
                    } else {
                        ((ImageView) getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        // conf makes one press trigger one judgement; it is reset only by the
                        // feedback runnables or by dismissing the rules again.
                        if (conf) {
                            conf = false;
                            handleConfirm();
                        }
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Judges the focused view. Only the six slots count as answerCount. The rules button reopens the
     * rules and plays the home voice. Any other focus is ignored, and conf stays false.
     */
    private final void handleConfirm() {
        View focusView = getWindow().getDecorView().findFocus();
        int i;
        boolean matched;
        // For each slot case, i is the slot's position in ivList1 and indexList, and answerCount
        // counts only slot presses.
        switch (focusView.getId()) {
            case R.id.sgfsl2_3_xz1:
                ++answerCount;
                i = 0;
                // For example, at step 2, if indexList[0] is 1 and imagesList[1] has seq 2, the
                // press on xz1 matches.
                matched = this.step == this.gameBean.getData().getImagesList().get(((Number) this.indexList.get(0)).intValue()).getExtraList().get(0).getSeq();
                break;
            case R.id.sgfsl2_3_xz3:
                ++answerCount;
                i = 2;
                matched = this.step == this.gameBean.getData().getImagesList().get(((Number) this.indexList.get(2)).intValue()).getExtraList().get(0).getSeq();
                break;
            case R.id.sgfsl2_3_xz2:
                ++answerCount;
                i = 1;
                matched = this.step == this.gameBean.getData().getImagesList().get(((Number) this.indexList.get(1)).intValue()).getExtraList().get(0).getSeq();
                break;
            case R.id.sgfsl2_3_xz4:
                ++answerCount;
                i = 3;
                matched = this.step == this.gameBean.getData().getImagesList().get(((Number) this.indexList.get(3)).intValue()).getExtraList().get(0).getSeq();
                break;
            case R.id.sgfsl2_3_xz5:
                ++answerCount;
                i = 4;
                matched = this.step == this.gameBean.getData().getImagesList().get(((Number) this.indexList.get(4)).intValue()).getExtraList().get(0).getSeq();
                break;
            case R.id.sgfsl2_3_xz6:
                ++answerCount;
                i = 5;
                matched = this.step == this.gameBean.getData().getImagesList().get(((Number) this.indexList.get(5)).intValue()).getExtraList().get(0).getSeq();
                break;
            // Reopens the rules with conf left false; the next center press then goes through the
            // guize branch, which sets conf back to true.
            case R.id.guize_pic:
                guize = true;
                GlideUtils.loadImage((ImageView) getCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                return;
            default:
                return;
        }

        if (matched) {
            // Shows the step's target image imagesList[step - 1] in the next result view,
            // picViews[matches].
            GlideUtils.loadImage(this.picViews.get(this.matches), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(0).getImage());
            // Advance the chosen slot to the next image, wrapping to the first after the last step
            if (this.gameBean.getData().getImagesList().size() > this.step) {
                // The matched slot moves on to the next imagesList entry; e.g. a slot showing
                // index 0 at step 1 now shows 1, while on the last step (size not above step) it
                // goes back to 0.
                this.indexList.set(i, this.indexList.get(i) + 1);
            } else {
                this.indexList.set(i, 0);
            }

            // Reloads the slot with its new image; the fade below runs from fully transparent to
            // opaque over one second.
            GlideUtils.loadImage(this.ivList1.get(i), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.indexList.get(i)).getExtraList().get(0).getImage());

            ImageView choiceView = this.ivList1.get(i);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0F, 1.0F);
            alphaAnimation.setDuration(1000L);
            choiceView.startAnimation(alphaAnimation);
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Starts a step: matches restarts at 0, the three result views are emptied and pic1 shows
     * imagesList[step - 1].
     */
    private final void resetStep() {
        this.matches = 0;
        ((ImageView) this.getCachedView(ResourceIds.Id.sgfsl2_3_pic2)).setImageBitmap(null);
        ((ImageView) this.getCachedView(ResourceIds.Id.sgfsl2_3_pic3)).setImageBitmap(null);
        ((ImageView) this.getCachedView(ResourceIds.Id.sgfsl2_3_pic4)).setImageBitmap(null);
        GlideUtils.loadImage((ImageView) this.getCachedView(ResourceIds.Id.sgfsl2_3_pic1), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(this.step - 1).getImage());
    }

    /**
     * Plays the correct voice and shows the success mark, then judges the game state one second
     * later while conf is still false.
     */
    private final void onCorrectAnswer() {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        ImageView succView = (ImageView) this.getCachedView(ResourceIds.Id.sgfsl2_3_succ);
        GlideUtils.loadImage(succView, ServerUrls.sgfslSuccessFocusImage);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);

                // Last match of the last step: the game is won
                if (SGFSL3_4Activity.this.step == 3 && SGFSL3_4Activity.this.matches == 2) {
                    // The check runs before matches is incremented, so step 3 ends on its third
                    // correct answer, the one that filled pic4.
                    CountDownTimer countDownTimer = SGFSL3_4Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // conf is not set back here, so the next center press goes to the finished
                    // branch and closes the activity.
                    SGFSL3_4Activity.this.finished = true;

                    // Reports the remaining score, between 60 and 100, then shows the win image
                    // and the score text.
                    SGFSL3_4Activity.this.finishGame(SGFSL3_4Activity.this.score);
                    GlideUtils.loadImage((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.guize), SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(SGFSL3_4Activity.this.score));
                    SGFSL3_4Activity.this.playMusic(SGFSL3_4Activity.this.gameBean.getData().getHrefPrefix() + SGFSL3_4Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Trace: resetStep leaves matches at 0; the first correct answer fills pic2
                    // and moves it to 1, the second fills pic3 and moves it to 2, which in steps 1
                    // and 2 advances the step.
                    ++SGFSL3_4Activity.this.matches;
                    if (SGFSL3_4Activity.this.step == 1 && SGFSL3_4Activity.this.matches == 2 || SGFSL3_4Activity.this.step == 2 && SGFSL3_4Activity.this.matches == 2) {
                        ++SGFSL3_4Activity.this.step;
                        // Starting the next step sets matches back to 0, so the new step fills the
                        // result views from pic2 again.
                        SGFSL3_4Activity.this.resetStep();
                    }
                    // Re-enables judging only once the one-second feedback has ended.
                    SGFSL3_4Activity.this.conf = true;
                }
            }
        };
        // One-second delay; presses made before it runs are ignored because conf is false.
        handler.postDelayed(runnable, 1000L);
    }

    //错误回调
    private final void onWrongAnswer() {
        // Score drops 100, 95, ... 65, 60 and then stays at 60, because 60 is not above 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

        ImageView succView = (ImageView) this.getCachedView(ResourceIds.Id.sgfsl2_3_succ);
        // Same view as the success mark, loaded with the error image.
        GlideUtils.loadImage(succView, ServerUrls.sgfslErrorFocusImage);
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SGFSL3_4Activity.this.getCachedView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);
                // Input is re-enabled after the error mark clears; step, matches and the slots
                // stay as they were, so the player retries the same step.
                SGFSL3_4Activity.this.conf = true;
            }
        };
        handler.postDelayed(runnable, 1000L);
    }
}
