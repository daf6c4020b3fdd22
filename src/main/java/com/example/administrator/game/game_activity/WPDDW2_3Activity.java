/*
 * Runs a four-step picture-matching game for a remote-driven screen. It fetches a game description
 * from the server and shows a guide screen. At each step the player picks, from four shuffled
 * choice tiles, the one whose sequence value matches the picture highlighted in a row of four.
 * Data flows from loadGameData into gameBean and the shuffled indexList, which showStepImages, the
 * focus listeners and checkAnswer all read. Key presses enter through onKeyDown, which routes by
 * the finished, restart and guideActive flags to handleFocus, then checkAnswer, then
 * onCorrectAnswer or onWrongAnswer, while delayed runnables advance step and reopen canPress.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class WPDDW2_3Activity extends BaseGameActivity {
    /**
     * Shuffled permutation of 0..3 mapping each choice tile position to an index in the server
     * images list; tile xz(i+1) shows item indexList.get(i). Null until the first successful load.
     */
    private ArrayList<Integer> indexList;
    /**
     * Current step, 1 to 4. The target item for a step is imagesList entry step-1, and a correct
     * answer at step 4 ends the game.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the guide screen is shown. A center press then leaves the guide instead of
     * answering, and the delayed home voice plays only while this is still true.
     */
    private boolean guideActive = true;
    /**
     * Makes the answer counter and start time reset only the first time the guide is left, so
     * reopening the guide mid-game does not restart timing.
     */
    private boolean firstAttempt = true;
    /**
     * Gate against repeated answers. It is cleared just before an answer is judged and set again
     * by the one-second runnables after feedback or by leaving the guide.
     */
    private boolean canPress = true;
    /**
     * Once set, the next center press closes the activity.
     */
    private boolean finished;
    private boolean restart;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never goes below 60; the
     * final value is passed to finishGame.
     */
    private int score = 100;
    private GameListResponse2 gameBean;
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    private HashMap viewCache;

    /**
     * Judges the choice at tile position index (0..3). The chosen item is
     * imagesList[indexList[index]] and the target is imagesList[step-1], compared by seq with
     * Kotlin's null-aware equality. Example: with indexList [2,0,3,1] at step 1, pressing the
     * second tile gives index 1, and indexList[1] is 0. Item 0 matches target item 0, so the
     * answer is correct. answerCount rises on every judged answer, right or wrong.
     */
    private final void checkAnswer(int index) {
        ++this.answerCount;
        if (Intrinsics.areEqual(this.gameBean.getData().getImagesList().get(this.indexList.get(index)).getSeq(), this.gameBean.getData().getImagesList().get(this.step - 1).getSeq())) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }
    }

    /**
     * Fills the four row pictures for the current step. The picture at position step-1 uses the
     * item's imageShow variant and the others use the plain image, so one picture is marked as the
     * target. Needs imagesList to hold at least four entries; a step outside 1..4 loads nothing.
     */
    private final void showStepImages() {
        ImageView view;
        StringBuilder builder;
        // The cases differ only in which position takes getImageShow: case 1 uses position 0, case
        // 2 position 1, and so on.
        switch (this.step) {
            case 1:
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic1);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(0).getImageShow()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic2);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(1).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic3);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(2).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic4);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(3).getImage()).toString());
                break;
            case 2:
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic1);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(0).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic2);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(1).getImageShow()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic3);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(2).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic4);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(3).getImage()).toString());
                break;
            case 3:
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic1);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(0).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic2);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(1).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic3);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(2).getImageShow()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic4);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(3).getImage()).toString());
                break;
            case 4:
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic1);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(0).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic2);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(1).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic3);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(2).getImage()).toString());
                view = (ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_pic4);
                builder = new StringBuilder();
                GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(3).getImageShow()).toString());
        }

    }

    /**
     * Acts on whichever view holds focus when center is pressed. The rule button reopens the
     * guide, one of the four choice tiles is judged, and any other view is ignored. Some view in
     * the window must have focus, since focusView is dereferenced directly.
     */
    private final void handleFocus() {
        View decorView = this.getWindow().getDecorView();
        View focusView = decorView.findFocus();
        // Reopening the guide leaves canPress false; it becomes true again when the next center
        // press leaves the guide in onKeyDown.
        if (focusView.getId() == R.id.guize_pic) {
            this.guideActive = true;
            ImageView view = (ImageView)this.findCachedView(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();
            GlideUtils.loadImage(view, builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImages()).toString());
            builder = new StringBuilder();
            this.playMusic(builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceHome()).toString());
        } else {
            int index;
            // Translates the focused tile's view id into its position, which checkAnswer then maps
            // through indexList. A focused view that is neither the rule button nor a tile returns
            // without judging.
            switch (focusView.getId()) {
                case R.id.wpddw2_3_xz1:
                    index = 0;
                    break;
                case R.id.wpddw2_3_xz2:
                    index = 1;
                    break;
                case R.id.wpddw2_3_xz3:
                    index = 2;
                    break;
                case R.id.wpddw2_3_xz4:
                    index = 3;
                    break;
                default:
                    return;
            }

            this.checkAnswer(index);
        }

    }

    /**
     * Plays the correct-answer voice and shows the success overlay. After one second on the main
     * thread it clears the overlay and either finishes the game after step 4 or advances to the
     * next step. canPress stays false during that second, so presses in between are ignored.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        this.playMusic(builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_succ), ServerUrls.wpddwSuccessFocusImage);
        Handler handler = new Handler();
        handler.postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_succ)).setImageBitmap(null);
                // Step 4 is the last target, so a correct answer there ends the game instead of
                // advancing.
                if (WPDDW2_3Activity.this.step == 4) {
                    CountDownTimer countDownTimer = WPDDW2_3Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    // Set before the end screen is drawn, so the next center press in onKeyDown
                    // closes the activity rather than judging again.
                    WPDDW2_3Activity.this.finished = true;
                    WPDDW2_3Activity.this.finishGame(WPDDW2_3Activity.this.score);
                    // The end screen reuses the guide view with the data's imagesFocus picture and
                    // shows the final score in the fenshu text.
                    ImageView view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(view, WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix() + WPDDW2_3Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreText = (TextView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    scoreText.setText(String.valueOf(WPDDW2_3Activity.this.score));
                    WPDDW2_3Activity activity = WPDDW2_3Activity.this;
                    activity.playMusic(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix() + WPDDW2_3Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Re-enabling presses and incrementing step before showStepImages moves the
                    // highlight to the next row position. The choice tiles and their shuffle stay
                    // unchanged across steps.
                    WPDDW2_3Activity.this.canPress = true;
                    WPDDW2_3Activity activity = WPDDW2_3Activity.this;
                    activity.step = activity.step + 1;
                    WPDDW2_3Activity.this.showStepImages();
                }

            }
        }), 1000L);
    }

    /**
     * Lowers the score, plays the error voice and shows the error overlay. After one second the
     * overlay clears and presses are allowed again, while step stays the same so the player
     * retries the same target.
     */
    private final void onWrongAnswer() {
        // Deduction applies only above 60: 65 becomes 60, and at 60 further mistakes cost nothing.
        // From 100 it takes eight wrong answers to reach the floor.
        if (this.score > 60) {
            this.score -= 5;
        }

        StringBuilder builder = new StringBuilder();
        this.playMusic(builder.append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_succ), ServerUrls.wpddwErrorFocusImage);
        Handler handler = new Handler();
        handler.postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_succ)).setImageBitmap(null);
                WPDDW2_3Activity.this.canPress = true;
            }
        }), 1000L);
    }

    // Looks a view up once and keeps it for later calls.
    public View findCachedView(int viewId) {
        // The map is created on first use; its keys are the autoboxed view ids.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        // A null lookup result is stored too, but get then returns null again, so the next call
        // retries findViewById.
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * Binds the layout before loadGameData because the network callback looks up views in it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.act_wpddw2_3);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    /**
     * Requests the game description and, on success, builds the whole board. It shuffles the
     * tiles, loads the guide, background, logo and rule images, starts the intro voice, wires
     * focus listeners and shows the step-1 row. Any failure shows a toast and closes the activity.
     * onKeyDown's restart branch calls it again, which reshuffles the tiles.
     */
    private void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // The id comes from the intent's "bundle" extra; a missing bundle sends id 0 to the
        // server.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body;
                if (response != null) {
                    body = response.body();
                } else {
                    body = null;
                }

                // An empty response body counts as a failure, reported with error code 1.
                if (body != null) {
                    WPDDW2_3Activity activity = WPDDW2_3Activity.this;
                    GameListResponse2 responseBody;
                    if (response != null) {
                        responseBody = response.body();
                    } else {
                        responseBody = null;
                    }

                    activity.gameBean = responseBody;
                    // Only code 200 builds the board; any other code shows the server's message
                    // and closes.
                    if (WPDDW2_3Activity.this.gameBean.getCode() == 200) {
                        // Shuffling once per load fixes which item each tile shows for the whole
                        // game, including the focus and blur images chosen by the listeners below.
                        WPDDW2_3Activity.this.indexList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        Collections.shuffle((List)WPDDW2_3Activity.this.indexList);
                        ImageView view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                        GlideUtils.loadImage(view, WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix() + WPDDW2_3Activity.this.gameBean.getData().getImages());
                        view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.bj);
                        GlideUtils.loadImage(view, WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix() + WPDDW2_3Activity.this.gameBean.getData().getBgImages());
                        view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.age);
                        GlideUtils.loadImage(view, WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix() + WPDDW2_3Activity.this.gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleImage);
                        WPDDW2_3Activity voiceActivity = WPDDW2_3Activity.this;
                        // The intro voice starts now. 1.5 seconds later the home voice plays, but
                        // only if the player has not yet left the guide.
                        voiceActivity.playMusic(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix() + WPDDW2_3Activity.this.gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if (WPDDW2_3Activity.this.guideActive) {
                                    WPDDW2_3Activity activity = WPDDW2_3Activity.this;
                                    activity.playMusic(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix() + WPDDW2_3Activity.this.gameBean.getData().getVoiceHome());
                                }
                            }
                        }), 1500L);
                        ImageView listenerView = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        // The rule button swaps between its focused and normal images as focus
                        // moves onto and off it.
                        listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.wpddwRuleImage);
                                }

                            }
                        }));
                        // Each tile first shows the blurred image of the item assigned to its
                        // position through indexList.
                        view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1);
                        StringBuilder builder = new StringBuilder();
                        GlideUtils.loadImage(view, builder.append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(0)).intValue()).getImageBlur()).toString());
                        view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2);
                        builder = new StringBuilder();
                        GlideUtils.loadImage(view, builder.append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(1)).intValue()).getImageBlur()).toString());
                        view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3);
                        builder = new StringBuilder();
                        GlideUtils.loadImage(view, builder.append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(2)).intValue()).getImageBlur()).toString());
                        view = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz4);
                        builder = new StringBuilder();
                        GlideUtils.loadImage(view, builder.append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(3)).intValue()).getImageBlur()).toString());
                        listenerView = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1);
                        // Each tile listener shows the item's focus image while focused and
                        // returns to the blurred image when focus leaves. The listeners read
                        // indexList at each focus change, so they follow the current shuffle.
                        listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(0)).intValue()).getImageFocus()).toString());
                                } else {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz1), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(0)).intValue()).getImageBlur()).toString());
                                }

                            }
                        }));
                        listenerView = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2);
                        listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(1)).intValue()).getImageFocus()).toString());
                                } else {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz2), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(1)).intValue()).getImageBlur()).toString());
                                }

                            }
                        }));
                        listenerView = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3);
                        listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(2)).intValue()).getImageFocus()).toString());
                                } else {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz3), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(2)).intValue()).getImageBlur()).toString());
                                }

                            }
                        }));
                        listenerView = (ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz4);
                        listenerView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz4), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(3)).intValue()).getImageFocus()).toString());
                                } else {
                                    GlideUtils.loadImage((ImageView)WPDDW2_3Activity.this.findCachedView(ResourceIds.Id.wpddw2_3_xz4), new StringBuilder().append(WPDDW2_3Activity.this.gameBean.getData().getHrefPrefix()).append(WPDDW2_3Activity.this.gameBean.getData().getImagesList().get(((Number)WPDDW2_3Activity.this.indexList.get(3)).intValue()).getImageBlur()).toString());
                                }

                            }
                        }));
                        // Draws the step-1 row last, after gameBean and indexList are set.
                        WPDDW2_3Activity.this.showStepImages();
                    } else {
                        ToastUtils.showMessage(WPDDW2_3Activity.this.gameBean.getMessage());
                        WPDDW2_3Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    WPDDW2_3Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse errors report error code 2 and close the activity.
                ToastUtils.showErrorMessage(2);
                WPDDW2_3Activity.this.finish();
            }
        }));
    }

    /**
     * Only the D-pad center key is handled. Its branches are checked in order (finished, restart,
     * guide, then answer), so the end screen and guide take priority over judging. Every key,
     * center included, is still passed to the superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restart) {
                this.restart = false;
                this.guideActive = true;
                this.firstAttempt = true;
                this.step = 1;
                this.loadGameData();
            } else if (this.guideActive) {
                ((ImageView)this.findCachedView(ResourceIds.Id.wpddw2_3_xz1)).requestFocus();
                // answerCount and the start time are reset only on the first exit from the guide.
                if (this.firstAttempt) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstAttempt = false;
                }

                // Leaving the guide moves focus to the first tile, allows presses, clears the
                // guide picture and stops the current voice.
                this.canPress = true;
                this.guideActive = false;
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Clearing canPress before handleFocus means a second press during the one-second
                // feedback delay is dropped.
                if (this.canPress) {
                    this.canPress = false;
                    this.handleFocus();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
