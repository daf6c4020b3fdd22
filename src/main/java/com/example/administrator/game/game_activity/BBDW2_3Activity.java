/*
 * Runs a four-round picture-matching game on a remote-control screen. loadGame fetches the game
 * data by id, shuffles it, fills the rule, background, logo and option views, and shows the first
 * target picture. Center-key presses in onKeyDown move the player from the rules screen to the
 * four options, then send the focused option through handleFocusedView into checkAnswer. onCorrect
 * and onWrong show feedback for one second and then move to the next round or finish. The step,
 * score, inMainMode and inputEnable fields hold the state shared between the key handler, the
 * network callback and the delayed runnables.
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
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Single activity whose state changes only on the main thread: key events, the network callback
 * and Handler-posted runnables all touch the same fields without locking.
 */
public final class BBDW2_3Activity extends BaseGameActivity {
    /**
     * Maps a view id to the View found for it, filled lazily by findCachedView so repeated lookups
     * in listeners skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Set once the fourth target is matched; after that the center key only closes the activity.
     */
    private boolean completed;
    /**
     * One-based round number from 1 to 4; step - 1 indexes the shuffled order in list, and
     * reaching 4 on a correct answer ends the game.
     */
    private int step = 1;
    private GameListResponse2 gameBean;
    /**
     * Shuffled permutation of 0..3 giving the order in which images from the images list are shown
     * as targets.
     */
    private ArrayList<Integer> list;
    private int round = 1;
    /**
     * True while the rules screen is active; center then leaves it instead of answering.
     */
    private boolean inMainMode = true;
    /**
     * Makes the answer count and start time reset only on the first exit from the rules screen
     * after a load, so returning to the rules via guize_pic does not restart timing.
     */
    private boolean needInit = true;
    /**
     * Blocks a new answer while feedback is on screen; cleared before each answer and set again by
     * the one-second runnables in onCorrect and onWrong.
     */
    private boolean inputEnable = true;
    private ThreadLocalRandom random;
    private CountDownTimer timer;
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60 because the decrement
     * only runs while the score is above 60.
     */
    private int score = 100;
    /**
     * When true, the center key resets step and the mode flags and fetches the game again instead
     * of answering.
     */
    private boolean restart;

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int paramInt, KeyEvent keyEvent)
    {
        KeyEvent paramKeyEvent = keyEvent;

        // Only the center key changes game state; every key still goes to the superclass handler
        // at the end.
        if (paramInt == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Order of checks matters: completed wins over restart, which wins over the rules
            // screen, so a finished game can only be closed.
            if (this.completed) {
                this.finish();
            } else if (this.restart) {
                this.restart = false;
                this.inMainMode = true;
                this.needInit = true;
                this.step = 1;
                // Reloading also reshuffles the target order and options, because loadGame
                // rebuilds list and shuffles the images list again.
                this.loadGame();
            } else if (this.inMainMode) {
                ((ImageView)findCachedView(ResourceIds.Id.bbdw2_3_xz1)).requestFocus();
                // Only the first exit after a load resets answerCount and the start time; later
                // exits from the rules keep counting.
                if(this.needInit){
                    answerCount=0;
                    resetStartTime();
                    needInit=false;
                }
                this.inputEnable=true;
                this.inMainMode = false;
                ((ImageView)findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops any rules narration, including the home voice if it already started from
                // the delayed runnable in loadGame.
                mediaPlayer.stop();
            } else {
                ((ImageView)findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Reading and clearing inputEnable before handling means a second center press
                // during the one-second feedback is ignored.
                if (this.inputEnable) {
                    this.inputEnable = false;
                    this.handleFocusedView();
                }
            }
        }

        // Center presses are passed on as well, so the base activity still sees them after the
        // game logic has run.
        return super.onKeyDown(paramInt,paramKeyEvent);
    }

    /**
     * Returns the view for an id, looking it up in the layout on first use and serving later calls
     * from viewCache.
     */
    public View findCachedView(int paramInt) {
        if(this.viewCache==null){
            this.viewCache = new HashMap();
        }

        // A null result is also stored, but get then returns null again, so such ids are looked up
        // again on every call.
        View view = (View) this.viewCache.get(paramInt);
        if (view == null) {
            view = this.findViewById(paramInt);
            this.viewCache.put(paramInt, view);
        }

        return view;
    }

    @Override
    protected void onCreate( Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.act_bbdw2_3);
        // Stores a random source for this thread.
        this.random = ThreadLocalRandom.current();
        // The game cannot be played until the request started here returns; the view listeners are
        // set only in its success callback.
        this.loadGame();
    }

    /**
     * Loads the target picture for the current round: for step 2 with list [2,0,3,1], it shows the
     * imageShow of images list entry 0.
     */
    private final void showPicture() {
        ImageView posImg = (ImageView) this.findCachedView(ResourceIds.Id.bbdw2_3_pic);
        GlideUtils.loadImage(posImg, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(list.get(step- 1)).getImageShow());
    }

    /**
     * Plays the correct sound and success gif on the option's overlay view, then after one second
     * either ends the game or moves to the next round.
     */
    private final void onCorrect(ImageView imageView) {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(imageView, ServerUrls.bbdwSuccessGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // step equals 4 only on the last round, because each earlier correct answer
                // increments it once from its start value of 1.
                if (BBDW2_3Activity.this.step == 4) {
                    CountDownTimer timer;
                    // The timer is cancelled only when it has been set, since the field may still
                    // be null here.
                    if ((timer = BBDW2_3Activity.this.timer) != null) {
                        timer.cancel();
                    }

                    BBDW2_3Activity.this.completed = true;
                    // Passes the final score, somewhere between 60 and 100, to the base activity
                    // before the end screen is drawn.
                    BBDW2_3Activity.this.finishGame(BBDW2_3Activity.this.score);
                    ImageView guize = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                    StringBuilder builder = (new StringBuilder()).append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                    GameListResponse2 bean = BBDW2_3Activity.this.gameBean;
                    GlideUtils.loadImage(guize, builder.append(bean.getData().getImagesFocus()).toString());
                    TextView fenshu=(TextView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    // Shows the same final score in the fenshu text view.
                    fenshu.setText(String.valueOf(score));
                    BBDW2_3Activity.this.playMusic(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix() + BBDW2_3Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Re-enabling input, increasing step and then calling showPicture must happen
                    // in this order so the new target uses the updated step.
                    BBDW2_3Activity.this.inputEnable = true;
                    ++BBDW2_3Activity.this.step;
                    BBDW2_3Activity.this.showPicture();
                }

            }
        }), 1000L);
    }

    /**
     * Lowers the score, plays the error sound and shows the error gif on the option's overlay; the
     * round and target stay the same.
     */
    private final void onWrong(ImageView imageView) {
        // Score steps 100, 95 … 65, 60 and then stays at 60, so eight or more wrong answers give
        // the same result.
        if (this.score > 60) {
            score -= 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        GlideUtils.loadGif(imageView, ServerUrls.bbdwErrorGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                BBDW2_3Activity.this.inputEnable = true;
            }
        }), 1000L);
    }

    /**
     * Counts the attempt and compares the seq of the current target with the seq of the option at
     * index i; only equal seq values count as a match.
     */
    private final void checkAnswer(int i, ImageView imageView) {
        answerCount++;
        // Example: with list [2,0,3,1] at step 1 the target is images list entry 2, so only option
        // index 2 (xz3) matches, unless another entry shares its seq.
        if (Objects.equals(gameBean.getData().getImagesList().get(list.get(step - 1)).getSeq(),
                gameBean.getData().getImagesList().get(i).getSeq())) {
            onCorrect(imageView);
        } else {
            onWrong(imageView);
        }
    }

    /**
     * Requests the game data for the id from the intent's "bundle" extra and builds the whole
     * screen in the success callback.
     */
    private final void loadGame(){
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // Without the bundle extra the request is sent with id 0.
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response != null && response.body() != null) {
                    GameListResponse2 body =response.body();
                    gameBean = body;
                    if (gameBean.getCode() == 200) {
                        // Four rounds need exactly four indices; showPicture and checkAnswer read
                        // images list entries through this list.
                        list = CollectionsKt.arrayListOf(new Integer[]{0,1,2,3});
                        // Shuffling the round order and, separately, the images list means both
                        // the target order and the option positions change on every load.
                        Collections.shuffle(list);
                        // The shuffle changes the images list held by gameBean in place, so every
                        // later read of entries 0..3 in this class sees the shuffled order.
                        Collections.shuffle(gameBean.getData().getImagesList());

                        ImageView imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                        StringBuilder builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                        GameListResponse2 bean = gameBean;
                        // The rules image goes into the guize view, which the center key later
                        // clears to reveal the game area.
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImages()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bj);
                        builder =new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getBgImages()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.age);
                        builder = (new StringBuilder()).append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;

                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getLogo()).toString());
                        GlideUtils.loadImage((ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bbdwRuleImage);
                        BBDW2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if (!BBDW2_3Activity.this.inMainMode) {
                                    return;
                                }
                                BBDW2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());

                            }
                        }), 1500L);
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        // The rule button swaps between its focused and normal image as focus
                        // moves on and off it.
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener()
                        {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView guizePic;
                                String ly;
                                if (hasFocus) {
                                    guizePic = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    ly = ServerUrls.bbdwRuleFocusImage;
                                } else {
                                    guizePic = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    ly = ServerUrls.bbdwRuleImage;
                                }

                                GlideUtils.loadImage(guizePic, ly);
                            }
                        }));
                        // The four option frames start with the blur image of entry 0; the focus
                        // listeners below replace each one with its own entry's blur or focus
                        // image.
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz1);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(0).getImageBlur()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz2);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(0).getImageBlur()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz3);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(0).getImageBlur()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz4);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(0).getImageBlur()).toString());
                        // Each option's picture view shows the image of the entry with the same
                        // index, so option n matches images list entry n - 1 in checkAnswer.
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz1_pic);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(0).getImage()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz2_pic);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(1).getImage()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz3_pic);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(2).getImage()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz4_pic);
                        builder = new StringBuilder().append(gameBean.getData().getHrefPrefix());
                        bean = gameBean;
                        GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(3).getImage()).toString());
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz1);
                        // Focus on option 1 shows entry 0's focus image, and losing focus shows
                        // its blur image; options 2 to 4 use entries 1 to 3 in the same way.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView option;
                                StringBuilder urlBuilder;
                                Object item;
                                final String s;
                                final boolean hasFocuse=hasFocus;
                                if (hasFocuse) {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz1);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(0);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageFocus()).toString();
                                } else {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz1);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(0);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageBlur()).toString();
                                }

                                GlideUtils.loadImage(option, s);
                            }
                        });
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz2);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView option;
                                StringBuilder urlBuilder;
                                Object item;
                                final String s;
                                final boolean hasFocuse=hasFocus;
                                if (hasFocuse) {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz2);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(1);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageFocus()).toString();
                                } else {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz2);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(1);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageBlur()).toString();
                                }

                                GlideUtils.loadImage(option, s);
                            }
                        });
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz3);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView option;
                                StringBuilder urlBuilder;
                                Object item;
                                final String s;
                                final boolean hasFocuse=hasFocus;
                                if (hasFocuse) {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz3);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(2);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageFocus()).toString();
                                } else {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz3);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(2);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageBlur()).toString();
                                }

                                GlideUtils.loadImage(option, s);
                            }
                        });
                        imageView = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz4);
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView option;
                                StringBuilder urlBuilder;
                                Object item;
                                final String s;
                                final boolean hasFocuse=hasFocus;
                                if (hasFocuse) {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz4);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(3);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageFocus()).toString();
                                } else {
                                    option = (ImageView)BBDW2_3Activity.this.findCachedView(ResourceIds.Id.bbdw2_3_xz4);
                                    urlBuilder = new StringBuilder().append(BBDW2_3Activity.this.gameBean.getData().getHrefPrefix());
                                    item = BBDW2_3Activity.this.gameBean.getData().getImagesList().get(3);
                                    s = urlBuilder.append(((GameListResponse2.GameInfo.GameImage)item).getImageBlur()).toString();
                                }

                                GlideUtils.loadImage(option, s);
                            }
                        });
                        // Shows the first target only after all options are set up, since step is
                        // 1 and list is ready at this point.
                        BBDW2_3Activity.this.showPicture();
                    } else {
                        // A reply whose code is not 200 shows the server's message and closes the
                        // activity, so no game state is built.
                        ToastUtils.showMessage(gameBean.getMessage());
                        BBDW2_3Activity.this.finish();
                    }
                } else {
                    // A missing response or body also closes the activity, after the error toast.
                    ToastUtils.showErrorMessage(1);
                    BBDW2_3Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request closes the activity the same way, with a different error toast.
                ToastUtils.showErrorMessage(2);
                BBDW2_3Activity.this.finish();
            }
        });
    }

    /**
     * Acts on whichever view has focus: the rule button returns to the rules screen, and an option
     * is passed to checkAnswer with its index and its overlay view.
     */
    private final void handleFocusedView() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View view = decorView.findFocus();
        // Returning to the rules sets inMainMode again but leaves needInit false, so the next exit
        // keeps the existing answer count and start time.
        if (view.getId() == R.id.guize_pic) {
            this.inMainMode = true;
            ImageView guize = (ImageView)this.findCachedView(ResourceIds.Id.guize);
            GameListResponse2 bean = this.gameBean;
            StringBuilder builder = (new StringBuilder()).append(bean.getData().getHrefPrefix());
            bean = this.gameBean;
            GlideUtils.loadImage(guize, builder.append(bean.getData().getImages()).toString());
            bean = this.gameBean;
            StringBuilder voiceBuilder = (new StringBuilder()).append(bean.getData().getHrefPrefix());
            bean = this.gameBean;
            this.playMusic(voiceBuilder.append(bean.getData().getVoiceHome()).toString());
        }else {
            ImageView succView;
            // Option ids map to indices 0 to 3 in layout order, matching the image entries loaded
            // into the picture views in loadGame.
            switch (view.getId()) {
                case R.id.bbdw2_3_xz1:
                    succView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw2_3_xz1_succ);
                    checkAnswer(0, succView);
                    break;
                case R.id.bbdw2_3_xz2:
                    succView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw2_3_xz2_succ);
                    checkAnswer(1, succView);
                    break;
                case R.id.bbdw2_3_xz3:
                    succView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw2_3_xz3_succ);
                    checkAnswer(2, succView);
                    break;
                case R.id.bbdw2_3_xz4:
                    succView = (ImageView)this.findCachedView(ResourceIds.Id.bbdw2_3_xz4_succ);
                    checkAnswer(3, succView);
                    break;
            }
        }

    }
}
