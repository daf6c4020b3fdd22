/*
 * Runs a four-step picture choice game, where each step offers three choices selected with the
 * D-pad center key. loadGameData fetches the game configuration by an id from the launching
 * intent. On success it loads the rule and background images, starts the music, attaches focus
 * listeners to the rule button and the three choice views, and draws step 1. onKeyDown moves
 * through a small state machine built from gameOver, restartPending, rulesVisible and canPress. An
 * answer goes to checkAnswer, and after a one-second delay onCorrectAnswer either advances the
 * step or ends the game, while onWrongAnswer lowers the score. canPress stays false from a press
 * until that delayed callback runs, so extra presses during feedback are ignored.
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

import kotlin.jvm.internal.Intrinsics;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class WHCQ5_6Activity extends BaseGameActivity {
    /**
     * Current step, 1 to 4; every image lookup uses step - 1 as the index into the server's images
     * list.
     */
    private int step = 1;
    private GameListResponse2 gameBean;
    private int round = 1;
    private ThreadLocalRandom random;
    /**
     * Only cancelled, and only if non-null, when the last step is answered correctly.
     */
    private CountDownTimer timer;
    /**
     * True while the rules image is showing; the next center press then hides the rules instead of
     * answering.
     */
    private boolean rulesVisible = true;
    /**
     * Lets the answer count and start time be reset only on the first rules dismissal after a
     * load, so reopening the rules mid-game keeps the clock running.
     */
    private boolean firstRun = true;
    /**
     * Cleared when an answer is submitted and set again by the delayed feedback callbacks,
     * blocking double answers during the one-second feedback.
     */
    private boolean canPress = true;
    private boolean gameOver;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it bottoms out at 60 (100
     * → 65 after seven misses → 60 after the eighth, then unchanged).
     */
    private int score = 100;
    /**
     * When true, the next center press resets step, rules and firstRun state and fetches the game
     * again.
     */
    private boolean restartPending;
    /**
     * Maps a view id (boxed as the key) to its found view for findCachedView.
     */
    private HashMap viewCache;

    /**
     * Static accessor used by the anonymous callbacks; it throws an uninitialized-property
     * exception instead of returning null when the response has not arrived yet.
     */
    public static final  GameListResponse2 getGameBean(WHCQ5_6Activity activity) {
        GameListResponse2 gameListResponse2=activity.gameBean;
        if(gameListResponse2==null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    public static final void setStep(WHCQ5_6Activity activity,int step) {
        activity.step=step;
    }

    public static final void setGameBean(WHCQ5_6Activity activity, GameListResponse2 gameBean) {
        activity.gameBean=gameBean;
    }

    public static final void setGameOver(WHCQ5_6Activity activity, boolean gameOver) {
        activity.gameOver=gameOver;
    }

    public static final void setCanPress(WHCQ5_6Activity activity, boolean canPress) {
        activity.canPress=canPress;
    }

    public static final boolean isRulesVisible(WHCQ5_6Activity activity) {
        return activity.rulesVisible;
    }

    public static final int getStep(WHCQ5_6Activity activity) {
        return activity.step;
    }

    /**
     * Redraws the current step's pictures from the anonymous callbacks.
     */
    public static final void refreshStepPictures(WHCQ5_6Activity activity) {
        activity.showStepPictures();
    }

    public static final CountDownTimer getTimer(WHCQ5_6Activity activity) {
        return activity.timer;
    }

    public static final int getScore(WHCQ5_6Activity activity) {
        return activity.score;
    }

    /**
     * Counts every submitted answer in the inherited answerCount, right or wrong. choice is 0, 1
     * or 2 for xz1, xz2 or xz3, so step 1's answer is xz2, step 2's is xz1, step 3's is xz3 and
     * step 4's is xz2.
     */
    private final void checkAnswer(int choice) {
        answerCount += 1;
        ImageView picView;
        // each of the four steps has exactly one correct choice index
        if(step == 1 && choice == 1 || step == 2 && choice == 0 || step == 3 && choice == 2 || step == 4 && choice == 1){
            // A correct answer reveals the step's main image in pic5, which showStepPictures
            // clears when the next step is drawn.
            picView = (ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic5);
            GlideUtils.loadImage(picView, 
                    new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(step - 1)).getImage()).toString());
            onCorrectAnswer();
        } else{
            // A wrong answer swaps pic3 to the step's "show" image; onWrongAnswer restores the
            // normal image a second later.
            picView = (ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic3);
            GlideUtils.loadImage(picView, 
                    new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(step - 1)).getImageShow()).toString());
            onWrongAnswer();
        }
    }

    private final void loadGameData() {
        // Defaults to id 0 when the intent carries no "bundle" extra.
        int id=0;
        Bundle extra = getIntent().getBundleExtra("bundle");
        if(extra!=null){
            id=extra.getInt("id");
        }
        // The request is tagged with this activity, so it can be looked up or cancelled by that
        // tag.
        com.lzy.okgo.request.GetRequest params = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0]);
        params.execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this,  GameListResponse2.class){

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
               if(response!=null && response.body()!=null) {
                   gameBean = response.body();
                   // Any code other than 200 shows the server's message and closes the activity; a
                   // missing body or a network error also closes it, with error toasts 1 and 2.
                   if (gameBean.getCode() == 200) {
                       String hrefPrefix = gameBean.getData().getHrefPrefix();
                       GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), hrefPrefix + gameBean.getData().getImages());
                       hrefPrefix = gameBean.getData().getHrefPrefix();
                       GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), hrefPrefix + gameBean.getData().getBgImages());
                       GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.WHCQ_RULE_IMAGE);
                       // Plays the main voice first, then the delayed runnable below switches to
                       // the home voice.
                       WHCQ5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                       (new Handler()).postDelayed((new Runnable() {

                           @Override
                           public final void run() {
                               // The home voice plays only if the rules are still up after 1.5 s;
                               // dismissing them earlier skips it.
                               if (isRulesVisible(WHCQ5_6Activity.this)) {
                                   WHCQ5_6Activity activity = WHCQ5_6Activity.this;
                                   String voiceUrl = WHCQ5_6Activity.getGameBean(WHCQ5_6Activity.this).getData().getHrefPrefix() + WHCQ5_6Activity.getGameBean(WHCQ5_6Activity.this).getData().getVoiceHome();
                                   activity.playMusic(voiceUrl);
                               }
                           }
                       }), 1500L);
                       (findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
                           @Override
                           public final void onFocusChange(View view, boolean hasFocus) {
                               ImageView ruleView;
                               // The rule button swaps between a focused and an unfocused image as
                               // D-pad focus moves.
                               if (hasFocus) {
                                   ruleView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                   GlideUtils.loadImage(ruleView, ServerUrls.WHCQ_RULE_FOCUS_IMAGE);
                               } else {
                                   ruleView = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                   GlideUtils.loadImage(ruleView, ServerUrls.WHCQ_RULE_IMAGE);
                               }
                           }
                       }));
                       (findCachedView(ResourceIds.Id.whcq5_6_xz1)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
                           @Override
                           public final void onFocusChange(View view, boolean hasFocus) {
                               // The step is read when focus changes, so the highlight always
                               // matches the current step; losing focus clears the view.
                               if (hasFocus) {
                                   GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.whcq5_6_xz1), gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) gameBean.getData().getImagesList().get(step - 1)).getImageFocus());
                               } else {
                                   ((ImageView) findCachedView(ResourceIds.Id.whcq5_6_xz1)).setImageBitmap(null);
                               }
                           }
                       }));
                       (findCachedView(ResourceIds.Id.whcq5_6_xz2)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
                           @Override
                           public final void onFocusChange(View view, boolean hasFocus) {
                               if (hasFocus) {
                                   GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.whcq5_6_xz2), gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) gameBean.getData().getImagesList().get(step - 1)).getImageFocus());
                               } else {
                                   ((ImageView) findCachedView(ResourceIds.Id.whcq5_6_xz2)).setImageBitmap(null);
                               }
                           }
                       }));
                       (findCachedView(ResourceIds.Id.whcq5_6_xz3)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
                           @Override
                           public final void onFocusChange(View view, boolean hasFocus) {
                               if (hasFocus) {
                                   GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.whcq5_6_xz3), gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) gameBean.getData().getImagesList().get(step - 1)).getImageFocus());
                               } else {
                                   ((ImageView) findCachedView(ResourceIds.Id.whcq5_6_xz3)).setImageBitmap(null);
                               }
                           }
                       }));
                       // Runs only after the listeners are attached, so the focus request inside
                       // it already triggers xz1's highlight.
                       refreshStepPictures(WHCQ5_6Activity.this);
                   } else {
                       ToastUtils.showMessage( gameBean.getMessage());
                       finish();
                   }
               }else{
                   ToastUtils.showErrorMessage(1);
                   finish();
               }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Draws one step. It needs imagesList to hold at least step entries and that entry's extra
     * list to be non-empty, otherwise get throws.
     */
    private final void showStepPictures() {
        (findCachedView(ResourceIds.Id.whcq5_6_xz1)).requestFocus();
        ((ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic5)).setImageBitmap(null);
        ImageView pic3=(ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic3);
        String url=new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(step - 1)).getImage()).toString();
        GlideUtils.loadImage(pic3,url);
        ImageView picView = (ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic4);
        url=new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(step - 1)).getImageBlur()).toString();
        GlideUtils.loadImage(picView,url);
        picView = (ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic2);
        url=new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(step - 1)).getBgImage()).toString();
        GlideUtils.loadImage(picView,url);
        picView = (ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic1);
        // pic1 shows only the first extra image of the step.
        url=new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(((GameListResponse2.GameInfo.GameImage.GameImageExtra)((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(step - 1)).getExtraList().get(0)).getImage()).toString();
        GlideUtils.loadImage(picView,url);
    }

    /**
     * Acts on whichever view holds focus when the center key is pressed.
     */
    private final void handleFocusedButton() {
        Window window=getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window,"window");
        View focusView = window.getDecorView().findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView,"focusView");
        // Pressing the rule button shows the rules again and sets rulesVisible, so the next center
        // press hides them through onKeyDown.
        if(focusView.getId() == R.id.guize_pic){
            rulesVisible = true;
            ImageView ruleView = (ImageView)findCachedView(ResourceIds.Id.guize);
            String hrefPrefix = gameBean.getData().getHrefPrefix();
            GlideUtils.loadImage(ruleView,hrefPrefix + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else{
            int choice;
            switch(focusView.getId()){
                case R.id.whcq5_6_xz1:
                    choice=0;
                    break;
                case R.id.whcq5_6_xz2:
                    choice=1;
                    break;
                case R.id.whcq5_6_xz3:
                    choice=2;
                    break;
                // Any other focused view submits nothing.
                default:
                    return;
            }
            checkAnswer(choice);
        }
    }

    /**
     * The one-second delay lets the correct sound and the pic5 reveal show before the screen
     * changes; canPress stays false until then.
     */
    private final void onCorrectAnswer() {
        String hrefPrefix = gameBean.getData().getHrefPrefix();
        playMusic(hrefPrefix + gameBean.getData().getVoiceCorrect());
        (new Handler()).postDelayed((new Runnable() {
            @Override
            public final void run() {
                // Step 4 is the last: it marks gameOver so the next center press closes the
                // activity, reports the score, and shows the final image, score text and success
                // voice.
                if(step == 4) {
                    CountDownTimer countDownTimer=timer;
                    if(countDownTimer!=null) {
                        countDownTimer.cancel();
                    }
                    setGameOver(WHCQ5_6Activity.this,true);
                    finishGame(score);
                    ImageView ruleView = (ImageView)findCachedView(ResourceIds.Id.guize);
                    String prefix = gameBean.getData().getHrefPrefix();
                    GlideUtils.loadImage(ruleView,prefix + gameBean.getData().getImagesFocus());
                    ((TextView)findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    prefix = gameBean.getData().getHrefPrefix();
                    playMusic(prefix + gameBean.getData().getVoiceSuccess());
                } else{
                    // Advances to the next step and redraws it before re-enabling presses, so the
                    // next answer is checked against the new step.
                    ++step;
                    showStepPictures();
                    setCanPress(WHCQ5_6Activity.this, true);
                }

            }
        }), 1000L);
    }

    private final void onWrongAnswer() {
        // The penalty applies before the sound plays; the score never drops below 60.
        if(score > 60) {
            score-=5;
        }
        String hrefPrefix = gameBean.getData().getHrefPrefix();
        playMusic(hrefPrefix + gameBean.getData().getVoiceError());
        (new Handler()).postDelayed((new Runnable() {
            @Override
            public final void run() {
                ImageView picView = (ImageView)findCachedView(ResourceIds.Id.whcq5_6_pic3);
                String prefix = gameBean.getData().getHrefPrefix();
                // Restores pic3 from the "show" image to the step's normal image and then allows
                // another try at the same step.
                GlideUtils.loadImage(picView,prefix + ((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(step - 1)).getImage());
                setCanPress(WHCQ5_6Activity.this, true);
            }
        }), 1000L);
    }

    // finds a view by id once and caches it
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result is stored too, but get returns null for it, so such an id is looked up
        // again on each call.
        View view = (View)this.viewCache.get(id);
        if(view == null) {
            view = findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGameData, since its callbacks resolve views through
        // findCachedView.
        setContentView(R.layout.act_whcq5_6);
        this.random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        // Only the center key is handled here, and the event still goes to the base handler
        // afterwards.
        Intrinsics.checkParameterIsNotNull(event,"event");
        // Every other key goes straight to the base handler.
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Once the game has ended, any center press closes the activity.
            if(gameOver) {
                finish();
            } else if(restartPending) {
                restartPending = false;
                rulesVisible = true;
                firstRun = true;
                step = 1;
                // Fetches the configuration again, which redraws step 1; score is not reset on
                // this path.
                loadGameData();
            } else if(rulesVisible) {
                (findCachedView(ResourceIds.Id.whcq5_6_xz1)).requestFocus();
                // Resets the answer count and start time only on the first dismissal after a load
                // or restart.
                if(firstRun) {
                    answerCount  = 0;
                    resetStartTime();
                    firstRun = false;
                }

                canPress  = true;
                rulesVisible = false;
                ((ImageView)findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the rules music when play begins.
                mediaPlayer.stop();
            } else {
                ((ImageView)findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Only one answer is taken per feedback cycle; canPress becomes true again in the
                // delayed callbacks.
                if(canPress) {
                    canPress = false;
                    handleFocusedButton();
                }
            }
        }

        return super.onKeyDown(keyCode,event);
    }
}
