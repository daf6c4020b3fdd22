/*
 * Runs a three-round picture-matching game that is driven by a TV remote. It fetches the game for
 * the id in the intent bundle, shows one background image per round, and lets the player pick the
 * option image that matches it. loadGame fills gameBean and shuffles list, a permutation of the
 * indexes 0 to 2 that fixes which background each step shows. updateBackground and checkAnswer
 * both read list at step - 1. onKeyDown runs a small state machine over finished, restartPending,
 * running, firstRun and canSelect: while the rules are showing a confirm press closes them, and
 * later presses route the focused option through handleSelection to checkAnswer, whose onCorrect
 * or onWrong result re-arms selection after a one-second delay.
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
import kotlin.jvm.internal.Intrinsics;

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

/**
 * 根据背景图选出对应图片的游戏，共三轮
 */
public final class FTG3_4Activity extends BaseGameActivity {
    /**
     * One-based round number, from 1 to 3. It indexes list as step - 1, so it must stay in that
     * range whenever gameBean and list are read.
     */
    private int step = 1;
    private int level = 1;
    /**
     * True while the rules image is up. A confirm press in this state only dismisses the rules,
     * and the delayed home voice plays only if this is still true when it fires.
     */
    private boolean running = true;
    /**
     * When set, the next confirm press resets step, running and firstRun and calls loadGame again,
     * which also reshuffles list.
     */
    private boolean restartPending;
    /**
     * Makes only the first dismissal of the rules reset answerCount and the start time. Reopening
     * the rules later through guize_pic leaves them alone.
     */
    private boolean firstRun = true;
    /**
     * Blocks further confirm presses while a result animation is pending. It is cleared before
     * handleSelection runs and set again by the delayed runnables in onCorrect and onWrong, or
     * when the rules are dismissed.
     */
    private boolean canSelect = true;
    /**
     * Set after the third correct answer, so that the next confirm press closes the activity.
     */
    private boolean finished;
    /**
     * Starts at 100 and drops by 5 on each wrong answer while it is above 60, so it never goes
     * below 60. For example, 65 becomes 60, and a further miss leaves it at 60.
     */
    private int score = 100;

    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    /**
     * A shuffled permutation of 0, 1 and 2. The entry at step - 1 is the imagesList index of that
     * round's background; for example, with [2, 0, 1], round 1 shows imagesList[2].
     */
    private ArrayList<Integer> list;
    private CountDownTimer timer;
    /**
     * Maps a view id to the view found for it. getCachedView fills it lazily.
     */
    private HashMap viewCache;

    /**
     * Requires the response's imagesList to hold at least three entries, because indexes 0, 1 and
     * 2 are read directly. Everything after a successful load is wired inside the callback, so no
     * view listener exists until the response arrives.
     */
    private final void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle falls back to id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A response without a body counts as a failure: error message 1 is shown and the
                // activity closes.
                if ((GameListResponse2)(response != null ? response.body() : null) == null) {
                    ToastUtils.showErrorMessage(1);
                    FTG3_4Activity.this.finish();
                } else {
                    GameListResponse2 body = (GameListResponse2)(response != null ? response.body() : null);
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    FTG3_4Activity.setGameBean(FTG3_4Activity.this, body);
                    // Only a code of 200 sets up the game. Any other code shows the server's
                    // message and closes the activity.
                    if (FTG3_4Activity.getGameBean(FTG3_4Activity.this).getCode() == 200) {
                        // A fresh list is built and shuffled on every load, so a restart gets a
                        // new round order.
                        FTG3_4Activity.setList(FTG3_4Activity.this, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2}));
                        Collections.shuffle((List)FTG3_4Activity.getList(FTG3_4Activity.this));
                        // Preloads the three backgrounds that updateBackground will show in later
                        // rounds.
                        GlideUtils.preloadImage(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(0).getBgImage());
                        GlideUtils.preloadImage(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(1).getBgImage());
                        GlideUtils.preloadImage(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(2).getBgImage());
                        // guize shows the rules image, age shows the logo and guize_pic shows the
                        // rules button.
                        GlideUtils.loadImage((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.guize), FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImages());
                        GlideUtils.loadImage((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.age), FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getLogo());
                        GlideUtils.loadImage((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.ftgRuleImage);
                        FTG3_4Activity activity = FTG3_4Activity.this;
                        String hrefPrefix = FTG3_4Activity.getGameBean(activity).getData().getHrefPrefix();
                        GameListResponse2.GameInfo data = FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        // The intro voice plays at once, and the home voice follows 1500 ms later
                        // unless the player has already dismissed the rules.
                        activity.playMusic(hrefPrefix + data.getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {

                                // running is read when the runnable fires, not when it is posted,
                                // so a confirm press within the 1500 ms cancels the home voice.
                                if(!running)
                                    return;
                                FTG3_4Activity activity = FTG3_4Activity.this;
                                String hrefPrefix = FTG3_4Activity.getGameBean(activity).getData().getHrefPrefix();
                                GameListResponse2.GameInfo data = FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                activity.playMusic(hrefPrefix + data.getVoiceHome());
                            }
                        }), 1500L);

                        // Swaps the rules button between its focused and normal images as focus
                        // moves.
                        ImageView guizePic = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(guizePic, "guize_pic");
                        guizePic.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String imageUrl;
                                if(hasFocus) {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.ftgRuleFocusImage;
                                } else {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.ftgRuleImage;
                                }

                                GlideUtils.loadImage(imageView, imageUrl);
                            }
                        }));
                        // Option 1 starts with its focus image because it is given focus 200 ms
                        // later, while options 2 and 3 start blurred. The options always show
                        // imagesList in the fixed order 0, 1, 2; only the background order is
                        // shuffled.
                        GlideUtils.loadImage((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz1), FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz2), FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz3), FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(2).getImageBlur());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            // Makes option 1 focusable and requests focus in both normal and touch
                            // mode, so that a remote press has a focused view to act on.
                            @Override
                            public final void run() {
                                ImageView firstOption = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(firstOption, "ftg2_3_xz1");
                                firstOption.setFocusable(true);
                                ((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz1)).requestFocus();
                                ((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz1)).requestFocusFromTouch();
                            }
                        }), 200L);
                        ImageView firstOption = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(firstOption, "ftg2_3_xz1");
                        // Each option toggles between the focus image and the blur image of its
                        // own imagesList entry: xz1 uses 0, xz2 uses 1 and xz3 uses 2.
                        firstOption.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder imageUrl;
                                if(hasFocus) {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz1);
                                    imageUrl = (new StringBuilder()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(0).getImageFocus());
                                } else {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz1);
                                    imageUrl = (new StringBuilder()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(0).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, imageUrl.toString());
                            }
                        }));
                        ImageView secondOption = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(secondOption, "ftg2_3_xz2");
                        secondOption.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder imageUrl;
                                if(hasFocus) {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz2);
                                    imageUrl = (new StringBuilder()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(1).getImageFocus());
                                } else {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz2);
                                    imageUrl = (new StringBuilder()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(1).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, imageUrl.toString());
                            }
                        }));
                        ImageView thirdOption = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(thirdOption, "ftg2_3_xz3");
                        thirdOption.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder imageUrl;
                                if(hasFocus) {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz3);
                                    imageUrl = (new StringBuilder()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(2).getImageFocus());
                                } else {
                                    imageView = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.ftg2_3_xz3);
                                    imageUrl = (new StringBuilder()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix()).append(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesList().get(2).getImageBlur());
                                }

                                GlideUtils.loadImage(imageView, imageUrl.toString());
                            }
                        }));
                        // Shows the round-1 background. This must run after list is set, because
                        // updateBackground reads it.
                        FTG3_4Activity.refreshBackground(FTG3_4Activity.this);
                    } else {
                        ToastUtils.showMessage(FTG3_4Activity.getGameBean(FTG3_4Activity.this).getMessage());
                        FTG3_4Activity.this.finish();
                    }
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error message 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                FTG3_4Activity.this.finish();
            }
        });
    }

    /**
     * Shows the background for the current round. For example, with list [1, 2, 0] and step 2, it
     * loads imagesList.get(2).getBgImage() onto bj.
     */
    private final void updateBackground() {
        ImageView bj = (ImageView)this.getCachedView(ResourceIds.Id.bj);
        GlideUtils.loadImage(bj, this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)this.gameBean.getData().getImagesList().get((Integer) this.list.get(this.step - 1))).getBgImage());
    }

    /**
     * Acts on whichever view holds focus in the window, so some view must be focused: a null focus
     * fails the not-null check.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        int focusId = focusView.getId();
        // Reopens the rules and replays the home voice, and sets running so that the next confirm
        // press closes them again. firstRun is already false, so that press does not reset the
        // counters.
        if(focusId == R.id.guize_pic) {
            this.running = true;
            ImageView guize = (ImageView)this.getCachedView(ResourceIds.Id.guize);
            StringBuilder imageUrl = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
            GameListResponse2.GameInfo data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(guize, imageUrl.append(data.getImages()).toString());
            String hrefPrefix = this.gameBean.getData().getHrefPrefix();
            GameListResponse2.GameInfo gameData = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
            this.playMusic(hrefPrefix + gameData.getVoiceHome());
        } else {
            // Maps each option view to its fixed imagesList index. The index is then compared
            // against the current round's background in checkAnswer.
            switch(focusView.getId()) {
            case R.id.ftg2_3_xz1:
                this.checkAnswer(0);
                break;
            case R.id.ftg2_3_xz2:
                this.checkAnswer(1);
                break;
            case R.id.ftg2_3_xz3:
                this.checkAnswer(2);
            }
        }
    }

    /**
     * answerCount goes up on every attempt, right or wrong. With list [2, 0, 1] in round 1, the
     * expected seq is that of imagesList[2], so only xz3 (i = 2) matches, unless two entries share
     * a seq.
     */
    private final void checkAnswer(int i) {
        ++this.answerCount;
        // 选中图片的 seq 与当前背景对应图片的 seq 相同即为答对
        Object selectedSeq = this.gameBean.getData().getImagesList().get(i).getSeq();
        Object expectedSeq = this.gameBean.getData().getImagesList().get((Integer) this.list.get(this.step - 1)).getSeq();
        // Compares the seqs in a null-tolerant way: two null seqs count as a match.
        if(selectedSeq == null ? expectedSeq == null : selectedSeq.equals(expectedSeq)) {
            this.onCorrect();
        } else {
            this.onWrong();
        }
    }

    /**
     * Plays the correct voice and the success gif. canSelect stays false for the full 1000 ms, so
     * presses during the animation are ignored.
     */
    private final void onCorrect() {
        String hrefPrefix = this.gameBean.getData().getHrefPrefix();
        GameListResponse2.GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(hrefPrefix + data.getVoiceCorrect());
        int succId = ResourceIds.Id.succ;

        GlideUtils.loadGif((ImageView)this.getCachedView(succId), ServerUrls.zydwjSuccessFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.succ)).setImageBitmap(null);
                // Step 3 is the last round. The game cancels any timer, marks itself finished,
                // reports the score through finishGame, shows the end image, writes the score into
                // fenshu and plays the success voice. canSelect is not restored here, so only the
                // finished branch of onKeyDown reacts afterwards.
                if(FTG3_4Activity.getStep(FTG3_4Activity.this) == 3) {
                    CountDownTimer countDownTimer = FTG3_4Activity.getTimer(FTG3_4Activity.this);
                    if(countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    FTG3_4Activity.setFinished(FTG3_4Activity.this, true);
                    FTG3_4Activity.this.finishGame(FTG3_4Activity.getScore(FTG3_4Activity.this));
                    ImageView guize = (ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(guize, FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getHrefPrefix() + FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData().getImagesFocus());
                    TextView scoreText = (TextView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreText, "fenshu");
                    scoreText.setText(String.valueOf(FTG3_4Activity.getScore(FTG3_4Activity.this)));
                    FTG3_4Activity activity = FTG3_4Activity.this;
                    String hrefPrefix = FTG3_4Activity.getGameBean(activity).getData().getHrefPrefix();
                    GameListResponse2.GameInfo data = FTG3_4Activity.getGameBean(FTG3_4Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    activity.playMusic(hrefPrefix + data.getVoiceSuccess());
                } else {
                    // For any earlier round, selection is re-armed and the step advances to the
                    // next background. For example, step 1 becomes 2 and shows
                    // imagesList[list[1]].
                    FTG3_4Activity.setCanSelect(FTG3_4Activity.this, true);
                    FTG3_4Activity activity = FTG3_4Activity.this;
                    FTG3_4Activity.setStep(activity, FTG3_4Activity.getStep(activity) + 1);
                    FTG3_4Activity.refreshBackground(FTG3_4Activity.this);
                }

            }
        }), 1000L);
    }

    /**
     * A wrong pick lowers the score, plays the error voice and gif, and re-arms selection after
     * 1000 ms. step does not change, so the same background stays up for another try.
     */
    private final void onWrong() {
        if(this.score > 60) {
            this.score -= 5;
        }

        String hrefPrefix = this.gameBean.getData().getHrefPrefix();
        GameListResponse2.GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        this.playMusic(hrefPrefix + data.getVoiceError());
        int errorId = ResourceIds.Id.error;

        GlideUtils.loadGif((ImageView)this.getCachedView(errorId), ServerUrls.zydwjErrorFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)FTG3_4Activity.this.getCachedView(ResourceIds.Id.error)).setImageBitmap(null);
                FTG3_4Activity.setCanSelect(FTG3_4Activity.this, true);
            }
        }), 1000L);
    }

    /**
     * Must be called after setContentView, since it relies on findViewById. A null lookup is
     * stored, but the null check repeats the lookup on the next call.
     */
    public View getCachedView(int i) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(i);
        if(view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before loadGame, because the load callback looks up views through
        // getCachedView.
        this.setContentView(R.layout.act_ftg3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancels any running countdown before the base class tears down.
        CountDownTimer countDownTimer = this.timer;
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only keyCode 23 gets its own handling. That case has no break, so after its branch runs
        // the key still falls through to super.onKeyDown and returns its result. The branches are
        // checked in priority order: finished, then restartPending, then running, then selection.
        Intrinsics.checkParameterIsNotNull(event, "event");
        switch(keyCode) {
        case 23: // 遥控器确认键
            if(this.finished) {
                this.finish();
            } else if(this.restartPending) {
                // A restart resets step, running and firstRun before reloading. score, canSelect
                // and answerCount keep their values until the rules are dismissed again.
                this.restartPending = false;
                this.running = true;
                this.firstRun = true;
                this.step = 1;
                this.loadGame();
            } else if(this.running) {
                // On the first dismissal of the rules, answerCount and the start time are reset,
                // so that time spent on the rules screen is not counted.
                if(this.firstRun) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRun = false;
                }

                // Leaving the rules screen clears the rules image and stops whatever voice is
                // playing.
                this.canSelect = true;
                this.running = false;
                ((ImageView)this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                if(this.canSelect) {
                    this.canSelect = false;
                    this.handleSelection();
                }
            }
        default:
            return super.onKeyDown(keyCode, event);
        }
    }

	/**
	 * These static accessors let the anonymous callbacks reach private state. This getter throws
	 * Kotlin's uninitialized-property exception if it is called before loadGame's success path has
	 * set gameBean.
	 */
	public static final GameListResponse2 getGameBean(FTG3_4Activity activity) {
		GameListResponse2 bean = activity.gameBean;
		if(bean == null) {
			Intrinsics.throwUninitializedPropertyAccessException("gameBean");
		}

		return bean;
	}

	public static final void setStep(FTG3_4Activity activity, int step) {
		activity.step = step;
	}

	public static final void setGameBean(FTG3_4Activity activity, GameListResponse2 gameBean) {
		activity.gameBean = gameBean;
	}

	public static final void setList(FTG3_4Activity activity, ArrayList list) {
		activity.list = list;
	}

	public static final void setFinished(FTG3_4Activity activity, boolean finished) {
		activity.finished = finished;
	}

	/**
	 * Throws the same uninitialized-property exception if it is read before a successful load has
	 * built list.
	 */
	public static final ArrayList getList(FTG3_4Activity activity) {
		ArrayList list = activity.list;
		if(list == null) {
			Intrinsics.throwUninitializedPropertyAccessException("list");
		}

		return list;
	}

	public static final void setCanSelect(FTG3_4Activity activity, boolean canSelect) {
		activity.canSelect = canSelect;
	}

	public static final boolean isRunning(FTG3_4Activity activity) {
		return activity.running;
	}

	/**
	 * Used by the load callback and by onCorrect to show the background for the current step.
	 */
	public static final void refreshBackground(FTG3_4Activity activity) {
		activity.updateBackground();
	}

	public static final int getStep(FTG3_4Activity activity) {
		return activity.step;
	}

	public static final CountDownTimer getTimer(FTG3_4Activity activity) {
		return activity.timer;
	}

	/**
	 * Read by onCorrect after the last round, both to report the score and to display it.
	 */
	public static final int getScore(FTG3_4Activity activity) {
		return activity.score;
	}
}
