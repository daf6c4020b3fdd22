/*
 * Runs a four-step picture-matching round driven by a TV remote: the player moves focus across
 * four choice images and presses the center key to match the step picture that is currently
 * marked. loadGame fetches the round's data and fills eight image views from the server's image
 * list, with entries 0–3 as step pictures and 4–7 as choices. It also installs focus listeners
 * that swap in highlighted artwork, and updateStepView marks the current step with a finger image.
 * onKeyDown routes each center-key press through the finished, restart and guideVisible flags,
 * then to handleSelection, which maps the focused view to a choice for checkAnswer. A match goes
 * to onCorrectAnswer and a mismatch to onWrongAnswer, and canAnswer blocks further presses until
 * the delayed handler clears it.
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
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Game state lives in plain fields that the anonymous listeners and delayed runnables reach
 * through the static accessors. All of it is touched from key events, network callbacks and
 * Handler runnables on the thread that created them.
 */
public final class DYDGJ5_6Activity extends BaseGameActivity {
    /**
     * Filled with 0..5 and shuffled on each successful load; read only through getIndexList, which
     * throws while it is unset.
     */
    private ArrayList<Integer> indexList;
    /**
     * Maps a view id to the View found for it, so findView only searches the hierarchy once per
     * id.
     */
    private HashMap viewCache;
    /**
     * Only ever cancelled here, and only when non-null, as the last step completes.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Once true, the next center-key press closes the activity instead of answering.
     */
    private boolean finished;
    /**
     * When true, the next center-key press clears it, resets the guide and step state, and fetches
     * the game again.
     */
    private boolean restart;
    private GameListResponse2 gameBean;
    /**
     * The step being asked, 1 to 4. updateStepView and the step switch in checkAnswer ignore any
     * other value, and onCorrectAnswer ends the game when a correct answer arrives at step 4.
     */
    private int currentStep = 1;
    private int round = 1;
    /**
     * True while the rules image is shown. The first center-key press then only dismisses it, and
     * the delayed voice in loadGame plays only if it is still true.
     */
    private boolean guideVisible = true;
    /**
     * Makes the answer counter and start time reset only on the first guide dismissal after a
     * load, not when the guide is reopened mid-game.
     */
    private boolean firstStart = true;
    /**
     * Input lock: cleared as a press is handled and set again only by the runnables posted in
     * onCorrectAnswer and onWrongAnswer, or by dismissing the guide.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while it is above 60, so it never drops below 60.
     */
    private int score = 100;

    /**
     * Memoizes lookups by id. A null result is stored too, but because a cached null fails the
     * null check, the next call searches again.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    // Accessors used by the anonymous callbacks below.
    public static final GameListResponse2 getGameBean(DYDGJ5_6Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        // Mimics a Kotlin lateinit read: it throws instead of returning null when called before a
        // successful load stores the response.
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return bean;
    }

    public static final void setGameBean(DYDGJ5_6Activity activity, GameListResponse2 bean) {
        activity.gameBean = bean;
    }

    public static final ArrayList getIndexList(DYDGJ5_6Activity activity) {
        ArrayList<Integer> indexList = activity.indexList;
        // Same lateinit-style guard as getGameBean, reporting the property under the name "list".
        if (indexList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return indexList;
    }

    public static final void setIndexList(DYDGJ5_6Activity activity, ArrayList list) {
        activity.indexList = list;
    }

    public static final void setCurrentStep(DYDGJ5_6Activity activity, int step) {
        activity.currentStep = step;
    }

    public static final int getCurrentStep(DYDGJ5_6Activity activity) {
        return activity.currentStep;
    }

    public static final void setFinished(DYDGJ5_6Activity activity, boolean finished) {
        activity.finished = finished;
    }

    public static final void setCanAnswer(DYDGJ5_6Activity activity, boolean canAnswer) {
        activity.canAnswer = canAnswer;
    }

    public static final boolean isGuideVisible(DYDGJ5_6Activity activity) {
        return activity.guideVisible;
    }

    public static final void showStep(DYDGJ5_6Activity activity) {
        activity.updateStepView();
    }

    public static final CountDownTimer getTimer(DYDGJ5_6Activity activity) {
        return activity.timer;
    }

    public static final int getScore(DYDGJ5_6Activity activity) {
        return activity.score;
    }

    /**
     * Only the D-pad center key is acted on, and the event is always passed on to super
     * afterwards. The flags are checked in a fixed order, so a finished game never reaches the
     * answer logic.
     */
    @Override
    @SuppressLint(value={"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restart) {
                restart = false;
                guideVisible = true;
                firstStart = true;
                currentStep = 1;
                loadGame();
            } else if (guideVisible) {
                ImageView view1 = (ImageView)findView(ResourceIds.Id.dydgj5_6_xz1);
                view1.requestFocus();
                // answerCount and resetStartTime come from BaseGameActivity. Resetting them only
                // on the first dismissal keeps counts and timing running when the guide is
                // reopened from the rules button.
                if (firstStart) {
                    answerCount = 0;
                    resetStartTime();
                    firstStart = false;
                }
                // Re-arms input, because handleSelection leaves canAnswer false when the press
                // that reopened the guide came from the rules button.
                canAnswer = true;
                guideVisible = false;
                ((ImageView)findView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView)findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canAnswer is cleared before handleSelection runs, so repeated presses during the
                // one-second feedback delay are ignored.
                if (canAnswer) {
                    canAnswer = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_dydgj5_6);
        // ThreadLocalRandom.current() returns the calling thread's instance; it is kept in a field
        // for later use.
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Asynchronous: it returns at once, and all view setup happens in onSuccess. Any failure path
     * shows a toast and closes the activity.
     */
    private final void loadGame() {
        Bundle b = getIntent().getBundleExtra("bundle");
        // Reads the game id from the "bundle" extra, falling back to 0 when that bundle is absent.
        int stringExtra = b != null ? b.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", stringExtra, new boolean[0])).execute((com.lzy.okgo.callback.Callback)new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class){

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                DYDGJ5_6Activity dydgj5_6Activity = DYDGJ5_6Activity.this;
                GameListResponse2 gameListResponse2 = response != null ? response.body() : null;
                // A null response or body takes the error-1 path below; a body present but with a
                // code other than 200 shows the server's message. Both fall through to finish().
                if (gameListResponse2 != null) {
                    GameListResponse2 gameListResponse22 = response.body();
                    Intrinsics.checkExpressionValueIsNotNull(gameListResponse22, "response?.body()");
                    DYDGJ5_6Activity.setGameBean(dydgj5_6Activity, gameListResponse22);
                    if (DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getCode() == 200) {
                        // A fresh shuffled 0..5 list is stored on every load, including reloads
                        // through the restart path.
                        DYDGJ5_6Activity.setIndexList(DYDGJ5_6Activity.this, CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5}));
                        Collections.shuffle(DYDGJ5_6Activity.getIndexList(DYDGJ5_6Activity.this));
                        // Each asset URL is the response's hrefPrefix with the relative path
                        // appended.
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.guize), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImages());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.bj), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getBgImages());
                        // Plays the intro voice now. The Handler below, bound to this thread's
                        // Looper, plays the home voice 1.5 seconds later unless the guide has been
                        // dismissed in the meantime.
                        DYDGJ5_6Activity.this.playMusic(DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getVoice());
                        new Handler().postDelayed(new Runnable(){

                            @Override
                            public final void run() {
                                if (!DYDGJ5_6Activity.isGuideVisible(DYDGJ5_6Activity.this)) {
                                    return;
                                }
                                DYDGJ5_6Activity.this.playMusic(DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getVoiceHome());
                            }
                        }, 1500L);
                        // Requires the image list to hold at least eight entries: 0–3 fill the
                        // step pictures pic1–pic4 and 4–7 fill the choices xz1–xz4. A shorter list
                        // throws here.
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_pic1), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(0)).getImage());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_pic2), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(1)).getImage());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_pic3), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(2)).getImage());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_pic4), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(3)).getImage());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_xz1), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(4)).getImage());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_xz2), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(5)).getImage());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_xz3), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(6)).getImage());
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.dydgj5_6_xz4), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(7)).getImage());
                        ImageView imageView2 = (ImageView)findView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(imageView2, "guize_pic");
                        // The rules button shows a shared highlight image only while it is focused
                        // and is blank otherwise.
                        imageView2.setOnFocusChangeListener(new View.OnFocusChangeListener(){

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.dydgjRuleFocusImage);
                                } else {
                                    ((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView3 = (ImageView)findView(ResourceIds.Id.dydgj5_6_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(imageView3, "dydgj5_6_xz1");
                        // Each choice swaps between its imageShow (focused) and image (unfocused)
                        // artwork and toggles its arrow overlay. The four listeners differ only in
                        // the view ids and the list index, 4 to 7.
                        imageView3.setOnFocusChangeListener(new View.OnFocusChangeListener(){

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz1), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(4)).getImageShow());
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz1_jt), ServerUrls.dydgjArrowsImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz1), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(4)).getImage());
                                    ((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz1_jt)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView4 = (ImageView)findView(ResourceIds.Id.dydgj5_6_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView4, "dydgj5_6_xz2");
                        imageView4.setOnFocusChangeListener(new View.OnFocusChangeListener(){

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz2), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(5)).getImageShow());
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz2_jt), ServerUrls.dydgjArrowsImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz2), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(5)).getImage());
                                    ((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz2_jt)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView5 = (ImageView)findView(ResourceIds.Id.dydgj5_6_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView5, "dydgj5_6_xz3");
                        imageView5.setOnFocusChangeListener(new View.OnFocusChangeListener(){

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz3), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(6)).getImageShow());
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz3_jt), ServerUrls.dydgjArrowsImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz3), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(6)).getImage());
                                    ((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz3_jt)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView imageView6 = (ImageView)findView(ResourceIds.Id.dydgj5_6_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(imageView6, "dydgj5_6_xz4");
                        imageView6.setOnFocusChangeListener(new View.OnFocusChangeListener(){

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz4), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(7)).getImageShow());
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz4_jt), ServerUrls.dydgjArrowsImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz4), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesList().get(7)).getImage());
                                    ((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.dydgj5_6_xz4_jt)).setImageBitmap(null);
                                }
                            }
                        });
                        // Marks step 1, or whatever currentStep holds after a restart. The early
                        // return skips the finish() below, which is only for failures.
                        DYDGJ5_6Activity.showStep(DYDGJ5_6Activity.this);
                        return;
                    } else {
                        ToastUtils.showMessage(DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                DYDGJ5_6Activity.this.finish();
            }

            // Transport or parse failure: error code 2 and the activity closes.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                DYDGJ5_6Activity.this.finish();
            }
        });
    }

    /**
     * Clears all four finger overlays first so only the current step's marker stays visible. For
     * step 3, pic3 gets imagesList[2].imageShow and the finger image goes into pic3_sz.
     */
    private final void updateStepView() {
        int index;
        ((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic1_sz)).setImageBitmap(null);
        ((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic2_sz)).setImageBitmap(null);
        ((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic3_sz)).setImageBitmap(null);
        ((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic4_sz)).setImageBitmap(null);
        switch (this.currentStep) {
            case 1: {
                GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic1), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(0)).getImageShow());
                index = ResourceIds.Id.dydgj5_6_pic1_sz;
                break;
            }
            case 2: {
                GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic2), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(1)).getImageShow());
                index = ResourceIds.Id.dydgj5_6_pic2_sz;
                break;
            }
            case 3: {
                GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic3), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(2)).getImageShow());
                index = ResourceIds.Id.dydgj5_6_pic3_sz;
                break;
            }
            case 4: {
                GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic4), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(3)).getImageShow());
                index = ResourceIds.Id.dydgj5_6_pic4_sz;
                break;
            }
            // currentStep outside 1..4 leaves every finger overlay blank and changes no picture.
            default: {
                return;
            }
        }
        ImageView imageView1 = (ImageView)this.findView(index);
        GlideUtils.loadImage(imageView1, ServerUrls.dydgjFingerImage);
    }

    /**
     * Called with canAnswer already false. It decides what the press means from whichever view
     * currently holds focus in the window.
     */
    private final void handleSelection() {
        Window window2 = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window2, "window");
        View decorView = window2.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Pressing the rules button reopens the guide instead of answering. canAnswer stays false
        // until the next press dismisses the guide and re-arms it.
        if (focusView.getId() == R.id.guize_pic) {
            guideVisible = true;
            GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.guize), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(this).getData().getImages());
            this.playMusic(DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(this).getData().getVoiceHome());
            return;
        }
        // Maps each choice view to its 0-based index and its own success/error overlay. Any other
        // focused view is ignored.
        int id = focusView.getId();
        int index;
        ImageView succView;
        if (id == R.id.dydgj5_6_xz1) {
            succView = (ImageView)this.findView(ResourceIds.Id.dydgj5_6_xz1_succ);
            Intrinsics.checkExpressionValueIsNotNull(succView, "dydgj5_6_xz1_succ");
            index = 0;
        } else if (id == R.id.dydgj5_6_xz2) {
            succView = (ImageView)this.findView(ResourceIds.Id.dydgj5_6_xz2_succ);
            Intrinsics.checkExpressionValueIsNotNull(succView, "dydgj5_6_xz2_succ");
            index = 1;
        } else if (id == R.id.dydgj5_6_xz3) {
            succView = (ImageView)this.findView(ResourceIds.Id.dydgj5_6_xz3_succ);
            Intrinsics.checkExpressionValueIsNotNull(succView, "dydgj5_6_xz3_succ");
            index = 2;
        } else if (id == R.id.dydgj5_6_xz4) {
            succView = (ImageView)this.findView(ResourceIds.Id.dydgj5_6_xz4_succ);
            Intrinsics.checkExpressionValueIsNotNull(succView, "dydgj5_6_xz4_succ");
            index = 3;
        } else {
            return;
        }
        this.checkAnswer(index, succView);
    }

    /**
     * Every call counts as an attempt, right or wrong. The answer is correct when the two entries'
     * seq values match; Intrinsics.areEqual compares them null-safely with equals.
     */
    private final void checkAnswer(int i, ImageView imageView) {
        ++answerCount;
        // Worked example: at step 2 with xz3 pressed (i = 2), imagesList[1].seq is compared with
        // imagesList[6].seq.
        Object seq = ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(this.currentStep - 1)).getSeq();
        // The four choices follow the four step pictures in the image list.
        Object selectedSeq = ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(i + 4)).getSeq();
        // On a match the step picture switches to its imageFocus artwork, showing it as solved,
        // before the shared success handling runs.
        if (Intrinsics.areEqual(seq, selectedSeq)) {
            switch (this.currentStep) {
                case 1: {
                    GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic1), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(0)).getImageFocus());
                    break;
                }
                case 2: {
                    GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic2), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(1)).getImageFocus());
                    break;
                }
                case 3: {
                    GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic3), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(2)).getImageFocus());
                    break;
                }
                case 4: {
                    GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.dydgj5_6_pic4), DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + ((GameImage)DYDGJ5_6Activity.getGameBean(this).getData().getImagesList().get(3)).getImageFocus());
                    break;
                }
                default: {
                    break;
                }
            }
            this.onCorrectAnswer(imageView);
        } else {
            this.onWrongAnswer(imageView);
        }
    }

    /**
     * Shows the success mark on the chosen choice's overlay, then after one second clears it and
     * either ends the game or moves on. canAnswer stays false throughout that second.
     */
    private final void onCorrectAnswer(final ImageView imageView) {
        this.playMusic(DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(this).getData().getVoiceCorrect());
        GlideUtils.loadImage(imageView, ServerUrls.dydgjSuccessFocusImage);
        new Handler().postDelayed(new Runnable(){

            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                // At step 4 the game ends, and canAnswer is deliberately left false. The next
                // center press sees finished and closes the activity.
                if (DYDGJ5_6Activity.getCurrentStep(DYDGJ5_6Activity.this) == 4) {
                    CountDownTimer countDownTimer = DYDGJ5_6Activity.getTimer(DYDGJ5_6Activity.this);
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    DYDGJ5_6Activity.setFinished(DYDGJ5_6Activity.this, true);
                    // Reports the current score through BaseGameActivity.finishGame, then shows
                    // the completion image in the guide view and writes the score into the fenshu
                    // text view.
                    DYDGJ5_6Activity.this.finishGame(DYDGJ5_6Activity.getScore(DYDGJ5_6Activity.this));
                    GlideUtils.loadImage((ImageView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.guize), DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getImagesFocus());
                    TextView textView = (TextView)DYDGJ5_6Activity.this.findView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                    textView.setText(String.valueOf(DYDGJ5_6Activity.getScore(DYDGJ5_6Activity.this)));
                    DYDGJ5_6Activity.this.playMusic(DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(DYDGJ5_6Activity.this).getData().getVoiceSuccess());
                } else {
                    // Input is re-armed before the step advances, and updateStepView then moves
                    // the finger marker to the next picture.
                    DYDGJ5_6Activity.setCanAnswer(DYDGJ5_6Activity.this, true);
                    DYDGJ5_6Activity.setCurrentStep(DYDGJ5_6Activity.this, DYDGJ5_6Activity.getCurrentStep(DYDGJ5_6Activity.this) + 1);
                    DYDGJ5_6Activity.showStep(DYDGJ5_6Activity.this);
                }
            }
        }, 1000L);
    }

    /**
     * Any wrong pick costs 5 points unless the score is already 60 or less. Starting from 100,
     * eight misses reach 60, and further misses leave it at 60.
     */
    private final void onWrongAnswer(final ImageView imageView) {
        if (score > 60) {
            score += -5;
        }
        this.playMusic(DYDGJ5_6Activity.getGameBean(this).getData().getHrefPrefix() + DYDGJ5_6Activity.getGameBean(this).getData().getVoiceError());
        GlideUtils.loadImage(imageView, ServerUrls.dydgjErrorFocusImage);
        // After one second the error mark is cleared and input re-armed. The step does not change,
        // so the player retries the same picture.
        new Handler().postDelayed(new Runnable(){

            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                DYDGJ5_6Activity.setCanAnswer(DYDGJ5_6Activity.this, true);
            }
        }, 1000L);
    }

}
