/*
 * Runs a three-step picture-matching game on a key-driven screen. loadGame fetches the game by the
 * id in the intent bundle. It shuffles both the image list and a separate order of the three
 * target indices, then loads the images, shows the rule screen and wires each option's focus
 * listener. onKeyDown first dismisses the rule and then sends each center press on an option
 * through handleCenterKey to checkAnswer. A correct pick moves to the next step's background, and
 * the third one ends the game with the score. Shared fields (step, showingRule, inputEnabled,
 * score, gameBean) hold the state, and inputEnabled blocks input during each one-second feedback
 * delay.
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
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class FTG5_6Activity extends BaseGameActivity {


    /**
     * Cancelled, when non-null, both after the third correct answer and in onDestroy.
     */
    private CountDownTimer timer;
    private GameListResponse2 gameBean;
    /**
     * One-based step within the round, from 1 to 3; step-1 indexes shuffledOrder to pick the image
     * the player must find.
     */
    private int step=1;
    private int round=1;
    /**
     * While true, a center press dismisses the rule image instead of answering, and the delayed
     * home voice in loadGame only plays in this state.
     */
    private boolean showingRule=true;
    /**
     * Set after the last correct answer, so the next center press closes the activity.
     */
    private boolean finished;
    private boolean restart;
    /**
     * Makes the first rule dismissal reset answerCount and the start time, so timing begins when
     * play starts rather than at load.
     */
    private boolean firstRound=true;
    private ThreadLocalRandom random;
    // Order in which the three images are asked for, one per step
    private ArrayList<Integer> shuffledOrder;
    /**
     * Cleared as soon as an answer is taken and set again after the one-second feedback, so
     * presses during the success or error animation are ignored.
     */
    private boolean inputEnabled=true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60: 100, 95, …, 65, 60, then it
     * stays at 60 after the eighth wrong answer.
     */
    private int score=100;
    /**
     * Raw map from Integer id to View, filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * i is the chosen option's position (0 to 2) in the shuffled image list. The target is the
     * image at shuffledOrder[step-1], compared by seq with null-tolerant equality. Example: with
     * shuffledOrder [2,0,1] at step 1, only a seq equal to that of image 2 counts as correct.
     * Every attempt, right or wrong, increments answerCount.
     */
    private final void checkAnswer(int i) {
        ++answerCount;
        Object seq = gameBean.getData().getImagesList().get(i).getSeq();
        if(Intrinsics.areEqual(seq,gameBean.getData().getImagesList().get(shuffledOrder.get(step-1)).getSeq())){
            onCorrectAnswer();
        }else{
            onWrongAnswer();
        }
    }

    private final void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle the request is sent with id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id",id,new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = response != null ? response.body() : null;
                if(body!=null){
                    gameBean = body;
                    // A code of 200 is treated as success; any other code shows the server's
                    // message and closes the screen.
                    if(gameBean.getCode() == 200) {
                        // The three target indices are shuffled separately from the images, so the
                        // question order and the on-screen option layout vary independently.
                        shuffledOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)});
                        Collections.shuffle((List)shuffledOrder);
                        List<GameImage> imagesList = gameBean.getData().getImagesList();
                        // Shuffles imagesList in place, so the indices 0 to 2 used by every later
                        // lookup, listener and checkAnswer refer to this shuffled order; at least
                        // three images are read.
                        Collections.shuffle(imagesList);
                        // Preloads the three backgrounds so updateBackground can show each step's
                        // image without waiting on the network.
                        GlideUtils.preloadImage(gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getBgImage());
                        GlideUtils.preloadImage(gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getBgImage());
                        GlideUtils.preloadImage(gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getBgImage());
                        GlideUtils.loadImage((ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ftgRuleImage);
                        FTG5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                // Runs 1.5 seconds later; if the player has already dismissed the
                                // rule by then, the home voice is skipped.
                                if(!showingRule){
                                    return;
                                }
                                FTG5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }), 1500L);
                        ((ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if(hasFocus){
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ftgRuleFocusImage;
                                }else{
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ftgRuleImage;
                                }
                                GlideUtils.loadImage(imageView, url);
                            }
                        }));
                        ImageView ftg2_3_xz1 = (ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1);
                        // The first option starts with its focus image and the others with blur
                        // images, matching the focus request 200 ms later.
                        GlideUtils.loadImage(ftg2_3_xz1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                        ImageView ftg2_3_xz2 = (ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz2);
                        GlideUtils.loadImage(ftg2_3_xz2, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageBlur());
                        ImageView ftg2_3_xz3 = (ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz3);
                        GlideUtils.loadImage(ftg2_3_xz3, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageBlur());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                // Focus is requested after a delay so the option holds it once the
                                // layout is ready; the D-pad then starts on the first option.
                                ImageView imageView = (ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz1);
                                imageView.setFocusable(true);
                                ((ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz1)).requestFocus();
                                ((ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz1)).requestFocusFromTouch();
                            }
                        }), 200L);
                        ImageView option = (ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1);
                        // Each option's listener is bound to a fixed index (0, 1 or 2) and shows
                        // imageFocus when focused and imageBlur otherwise.
                        option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                Object image;
                                if(hasFocus){
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz1);
                                    builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                                    image = gameBean.getData().getImagesList().get(0).getImageFocus();
                                }else{
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz1);
                                    builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                                    image = gameBean.getData().getImagesList().get(0).getImageBlur();
                                }

                                GlideUtils.loadImage(imageView, builder.append(image).toString());
                            }
                        }));
                        option = (ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz2);
                        option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                Object image;
                                if(hasFocus){
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz2);
                                    builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                                    image = gameBean.getData().getImagesList().get(1).getImageFocus();
                                }else{
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz2);
                                    builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                                    image = gameBean.getData().getImagesList().get(1).getImageBlur();
                                }

                                GlideUtils.loadImage(imageView, builder.append(image).toString());
                            }
                        }));

                        option = (ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz3);
                        option.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                StringBuilder builder;
                                Object image;
                                if(hasFocus){
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz3);
                                    builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                                    image = gameBean.getData().getImagesList().get(2).getImageFocus();
                                }else{
                                    imageView = (ImageView)findCachedView(ResourceIds.Id.ftg2_3_xz3);
                                    builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                                    image = gameBean.getData().getImagesList().get(2).getImageBlur();
                                }

                                GlideUtils.loadImage(imageView, builder.append(image).toString());
                            }
                        }));
                        // Shows the background for step 1; it needs shuffledOrder, which is set
                        // above.
                        FTG5_6Activity.this.updateBackground();
                    }else{
                    	ToastUtils.showMessage(gameBean.getMessage());
                        FTG5_6Activity.this.finish();
                    }
                }else{
                    // A null body shows error 1 and closes; a failed request shows error 2
                    // instead, in onError.
                    ToastUtils.showErrorMessage(1);
                    FTG5_6Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                FTG5_6Activity.this.finish();
            }
        });
    }

    /**
     * The background is the bgImage of the current target, so it always shows the picture the
     * player must match at this step.
     */
    private final void updateBackground() {
        ImageView background = (ImageView)findCachedView(ResourceIds.Id.bj);
        StringBuilder builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
        Object bgImage = gameBean.getData().getImagesList().get(this.shuffledOrder.get(this.step - 1)).getBgImage();
        GlideUtils.loadImage(background, builder.append(bgImage).toString());
    }

    /**
     * Chooses the action from the id of the currently focused view. Picking the rule button sets
     * showingRule, reloads the rule image and plays the home voice, so the next center press
     * dismisses it through onKeyDown. Only the three option ids lead to an answer check.
     */
    private final void handleCenterKey() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        switch(focusView.getId()) {
            case R.id.guize_pic:
                this.showingRule = true;
                ImageView rule = (ImageView)this.findCachedView(ResourceIds.Id.guize);
                StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
                GlideUtils.loadImage(rule, builder.append(this.gameBean.getData().getImages()).toString());
                this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
                break;
            case R.id.ftg2_3_xz1:
                this.checkAnswer(0);
                break;
            case R.id.ftg2_3_xz2:
                this.checkAnswer(1);
                break;
            case R.id.ftg2_3_xz3:
                this.checkAnswer(2);
                break;
            default:
                break;
        }

    }

    /**
     * Plays the correct voice and the success GIF, then clears the GIF after one second. Step 3
     * ends the game and shows the final score and image; earlier steps advance step, reenable
     * input and load the next background.
     */
    private final void onCorrectAnswer() {
        this.playMusic((new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.succ), ServerUrls.zydwjSuccessFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)findCachedView(ResourceIds.Id.succ)).setImageBitmap(null);
                if(step==3){
                    CountDownTimer countDownTimer = timer;
                    if(countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    finished = true;
                    // Reports the current score before the finish image, score text and success
                    // voice are shown.
                    finishGame(score);
                    ImageView rule = (ImageView)findCachedView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(rule, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreText = (TextView)findCachedView(ResourceIds.Id.fenshu);
                    scoreText.setText(String.valueOf(score));
                    FTG5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                }else{
                    inputEnabled = true;
                    ++step;
                    updateBackground();
                }

            }
        }), 1000L);
    }

    /**
     * Costs 5 points only while the score is above 60, plays the error voice and GIF, and
     * reenables input after one second without changing the step, so the same target stays.
     */
    private final void onWrongAnswer() {
        if(score>60){
            this.score -= 5;
        }

        this.playMusic((new StringBuilder()).append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());
        GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.error), ServerUrls.zydwjErrorFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)FTG5_6Activity.this.findCachedView(ResourceIds.Id.error)).setImageBitmap(null);
                inputEnabled = true;
            }
        }), 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before loadGame, because its callback looks up views by id.
        this.setContentView(R.layout.act_ftg5_6);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the timer from firing after the activity is gone.
        CountDownTimer countDownTimer = this.timer;
        if(countDownTimer != null) {
            countDownTimer.cancel();
        }

        super.onDestroy();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the center key is handled here, and the event is always passed on to the superclass
        // afterwards. The states are checked in a fixed order: finished, restart, rule shown, then
        // answer.
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if(this.finished) {
                this.finish();
            } else if(this.restart) {
                // Resets the round state to the rule screen at step 1 and fetches the game again,
                // which reshuffles images and order.
                this.restart = false;
                this.showingRule = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else if(this.showingRule) {
                if(this.firstRound) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                this.inputEnabled = true;
                this.showingRule = false;
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Dismissing the rule also stops the rule voice started by loadGame or by the rule
                // button.
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Accepts one answer per feedback cycle; onCorrectAnswer or onWrongAnswer sets
                // inputEnabled back to true after their delay.
                if(this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleCenterKey();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    // Looks up views by id once and caches them
    public View findCachedView(int id) {
        // The map is created on first use.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A missing entry triggers findViewById; a null result is stored but still reads as a
        // miss, so the lookup is retried next time.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
