/*
 * Runs a picture-ordering round of a TV game that is played with the centre key of a remote.
 * loadData fetches the game description for an id passed in the launching intent, shuffles its
 * pictures into nine focusable choice views, sets nine number slots to their gray images and puts
 * a marker on the first slot. Each centre press either dismisses or reopens the guide image, or
 * locks input and checks the focused choice: the right pick is the picture whose seq equals 10
 * minus currentIndex, so seq 9 is wanted first and seq 1 last. A right pick turns the slot green
 * and advances the marker after one second. A wrong pick costs five points, down to a floor of 60,
 * and blinks the slot red and gray before input unlocks. After the ninth right pick the activity
 * reports and shows the score, and the next centre press closes the screen.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Game state lives in the fields below and is read by the delayed Runnables as well as by the key
 * handler. Each timer callback therefore sees the values as they are when it fires, not as they
 * were when it was posted.
 */
public final class SZY6_7Activity extends BaseGameActivity{

    /**
     * Cancelled, when non-null, as the round ends after the ninth slot.
     */
    private CountDownTimer             countDownTimer         ;
    /**
     * Set only once the ninth right answer has been processed. While it is true, a centre press
     * closes the activity instead of taking another answer.
     */
    private boolean                    finished               ;
    /**
     * Server response for this game. It holds the URL prefix and the guide, sound and picture
     * paths used by every loader and focus listener. It is set before any of those listeners are
     * attached.
     */
    private GameListResponse2          gameBean               ;
    private boolean                    guideShown       = true;//首次进入游戏时记录引导界面是否显示
    /**
     * Runs from 1 to 9 and indexes both ivList (as currentIndex - 1) and the slot switches below.
     * It grows only in onCorrectAnswer and is set back to 1 on a restart.
     */
    private int                        currentIndex     = 1   ;//记录需要点亮的数字是几（从1开始）
    /**
     * When true, the next centre press clears progress back to the first slot and fetches the game
     * again instead of answering.
     */
    private boolean                    restarting             ;
    /**
     * The nine marker views in slot order. showCurrentImage indexes this list, so it must be built
     * before the first call; loadData builds it first thing on a successful response.
     */
    private ArrayList<ImageView>       ivList                 ;
    /**
     * Guards the one-time reset of answerCount and the start time. Because of it, reopening the
     * guide with the rule button and dismissing it again does not restart timing.
     */
    private boolean                    firstRound         =true;
    private  ThreadLocalRandom  random               ;
    /**
     * Input lock. It is cleared the moment a centre press is taken as an answer. It is set again
     * only after the feedback delay of a right or wrong pick, or when the guide is dismissed, so
     * presses during feedback are ignored.
     */
    private boolean                    canAnswer        =true;
    private int                        hintIndex          = 1   ;
    /**
     * Starts at 100 and loses 5 per wrong pick while it is above 60, so it never drops below 60.
     * Eight wrong picks take it from 100 to 60, and later ones cost nothing.
     */
    private int                        score              =100  ;
    /**
     * Inflates the layout and starts the fetch. All view binding in this class waits for the
     * server response inside loadData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_szy5_6);
        random = ThreadLocalRandom.current();
        loadData();
    }

    /**
     * Maps a view id to the view found for it; filled lazily by findCachedView.
     */
    private HashMap viewCache;

    /**
     * Looks the id up in the cache and falls back to findViewById, storing the result. A null
     * result is stored too, but get then returns null again, so the lookup is simply repeated on
     * the next call.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * Requests the game for the id in the launching intent's "bundle" extra and sets up the whole
     * screen from the reply. Any failure shows a toast and closes the activity: a request error,
     * an empty body, or a body whose code is not 200.
     */
    private void loadData() {
        Intent intent = getIntent();
        Bundle bundleExtra = intent.getBundleExtra("bundle");
        // A missing bundle sends id 0 to the server rather than failing here.
        int i = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        // The request is tagged with this activity, so OkGo can find or cancel it by that tag.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", i, new boolean[0]);
        request.execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                // A null response or a null body skips straight to the error toast and the finish
                // call below.
                if ((response2 != null ? (GameListResponse2) response2.body() : null) != null) {
                    SZY6_7Activity activity = SZY6_7Activity.this;
                    GameListResponse2 body = response2.body();
                    activity.gameBean = body;
                    // Only code 200 counts as success. Any other code shows the server's message
                    // and closes the screen.
                    if (gameBean.getCode() == 200) {
                        // Builds the nine marker views in slot order, so the marker for slot n
                        // sits at index n - 1.
                        ivList = CollectionsKt.arrayListOf((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic1_img), (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic2_img), (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic3_img), (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic4_img)
                                , (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic5_img), (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic6_img), (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic7_img), (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic8_img)
                                , (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic9_img));
                        GameListResponse2.GameInfo gameInfo = gameBean.getData();
                        List<GameListResponse2.GameInfo.GameImage> imagesList = gameInfo.getImagesList();
                        // Randomizes which choice view shows which picture. Correctness is decided
                        // by each picture's seq, not its position, so the shuffle changes the
                        // layout without changing the order in which pictures are wanted.
                        Collections.shuffle(imagesList);
                        ImageView guize = (ImageView) findCachedView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo gameInfo2 = gameBean.getData();
                        String hrefPrefix = gameInfo2.getHrefPrefix();
                        GameListResponse2.GameInfo gameInfo3 = gameBean.getData();
                        // Shows the guide image over the game until a centre press hides it in
                        // onKeyDown.
                        GlideUtils.loadImage((ImageView) guize, hrefPrefix + gameInfo3.getImages());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        // The rule button starts with its plain image; the focus listener below
                        // swaps it.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.szyRuleImage);
                        // Plays the intro sound at once. The home sound follows 1.5 seconds later,
                        // but only if the guide is still up.
                        SZY6_7Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                // If the player dismissed the guide within the 1500 ms, the home
                                // sound is skipped.
                                if (!SZY6_7Activity.this.guideShown) {
                                    return;
                                }
                                SZY6_7Activity activity = SZY6_7Activity.this;
                                GameListResponse2.GameInfo data = activity.gameBean.getData();
                                String hrefPrefix = data.getHrefPrefix();
                                GameListResponse2.GameInfo data2 = SZY6_7Activity.this.gameBean.getData();
                                activity.playMusic(hrefPrefix + data2.getVoiceHome());
                            }
                        }), 1500L);
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                // The rule button shows its focused image while it holds focus and
                                // its plain image otherwise.
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.szyRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.szyRuleImage);
                                }
                            }
                        }));
                        // Fills the nine choice views from the shuffled list, indexes 0 to 8. The
                        // list must hold at least nine pictures, or get throws
                        // IndexOutOfBoundsException.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz7), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz8), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz9), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(8).getImage());
                        // All number slots start gray. Slot 1 gets the Gray9 image and slot 9 the
                        // Gray1 image; resetCurrentPic, showHintPic and checkAnswer use the same
                        // slot-to-number mapping.
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic1), ServerUrls.szyNumberGray9Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic2), ServerUrls.szyNumberGray8Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic3), ServerUrls.szyNumberGray7Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic4), ServerUrls.szyNumberGray6Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic5), ServerUrls.szyNumberGray5Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic6), ServerUrls.szyNumberGray4Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic7), ServerUrls.szyNumberGray3Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic8), ServerUrls.szyNumberGray2Image);
                        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_pic9), ServerUrls.szyNumberGray1Image);

                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz1)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                // Each choice shows its imageShow picture while focused and its
                                // plain image otherwise. The list index used here must match the
                                // index handleFocusedKey maps this view to.
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz2)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz3)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz4)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz5)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz6)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz7)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz7), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz7), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(6).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz8)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz8), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz8), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(7).getImage());
                                }
                            }
                        }));
                        ((ImageView) SZY6_7Activity.this.findCachedView(ResourceIds.Id.szy5_6_xz9)).setOnFocusChangeListener((android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz9), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(8).getImageShow());
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz9), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(8).getImage());
                                }
                            }
                        }));
                        // Puts the marker on slot 1, since currentIndex is 1 both on first load
                        // and after a restart.
                        showCurrentImage();
                        // Returning here keeps the finish call below for the failure paths only.
                        return;
                    }
                    // Reached when a body arrived but its code is not 200.
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Both failure branches close the activity, because nothing can be played without
                // the game data.
                SZY6_7Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                // A failed request also shows a toast and leaves the screen.
                ToastUtils.showErrorMessage(2);
                SZY6_7Activity.this.finish();
            }
        });
    }

    /**
     * Moves the marker: clears the previous slot's marker and loads the focus image on the current
     * one. For currentIndex 3 it clears ivList index 1 (slot 2) and marks index 2 (slot 3). Slot 1
     * has no previous marker, hence the guard.
     */
    private void showCurrentImage() {
        if (this.currentIndex != 1) {
            ArrayList<ImageView> list = this.ivList;
            list.get(this.currentIndex - 2).setImageBitmap(null);
        }
        ArrayList<ImageView> list2 = this.ivList;
        GlideUtils.loadImage((ImageView) list2.get(this.currentIndex - 1), ServerUrls.szyNumberFocusImage);
    }

    /**
     * Acts on whichever view holds focus when an answer press arrives, and is called with
     * canAnswer already false. The rule button reopens the guide and plays the home sound. A
     * choice view is turned into its list index, 0 to 8, and checked.
     */
    private void handleFocusedKey() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // The rule button is tested first because pressing it is not an answer; it reopens the
        // guide instead.
        if (focusView.getId() == R.id.guize_pic) {
            // Marks the guide as showing, so the next centre press takes the guide branch of
            // onKeyDown, which hides the guide and unlocks input again.
            guideShown = true;
            ImageView ivGuize = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            sb.append(gameBean.getData().getHrefPrefix());
            sb.append(gameBean.getData().getImages());
            GlideUtils.loadImage((ImageView) ivGuize, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(gameBean.getData().getHrefPrefix());
            sb2.append(gameBean.getData().getVoiceHome());
            playMusic(sb2.toString());
            return;
        }
        // Stays -1 when focus is on none of the choice views, and then nothing is checked.
        int i = -1;
        switch (focusView.getId()) {
            // View ids map to list positions in the same order loadData filled the choice views:
            // xz1 is index 0 and xz9 is index 8.
            case R.id.szy5_6_xz1:
                i = 0;
                break;
            case R.id.szy5_6_xz2:
                i = 1;
                break;
            case R.id.szy5_6_xz3:
                i = 2;
                break;
            case R.id.szy5_6_xz4:
                i = 3;
                break;
            case R.id.szy5_6_xz5:
                i = 4;
                break;
            case R.id.szy5_6_xz6:
                i = 5;
                break;
            case R.id.szy5_6_xz7:
                i = 6;
                break;
            case R.id.szy5_6_xz8:
                i = 7;
                break;
            case R.id.szy5_6_xz9:
                i = 8;
                break;
        }
        if (i != -1) {
            checkAnswer(i);
        }
    }

    /**
     * Compares the picked picture's seq to the slot being filled. seq is read through toString and
     * parseDouble, so a value such as 9 or "9.0" gives 9, and a non-numeric seq throws
     * NumberFormatException. The pick is right when 10 - seq equals currentIndex; for example, seq
     * 7 is right at slot 3.
     */
    private final void checkAnswer(int i) {
        // Every pick, right or wrong, is counted.
        answerCount++;

        // Reads the list through the same getter loadData used to fill the choice views, so index
        // i refers to the picture shown on the pressed view.
        GameListResponse2.GameInfo gameInfo = gameBean.getData();
        List<GameListResponse2.GameInfo.GameImage> imagesList = gameInfo.getImagesList();
        //当前选中正确
        if (10 - (int) Double.parseDouble(imagesList.get(i).getSeq().toString())
                ==currentIndex) {
            // Turns the filled slot green, using the number image for 10 - currentIndex so it
            // matches the slot's gray starting image.
            switch (currentIndex) {
                case 1:
                    ImageView szy5_6_pic1 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic1);
                    GlideUtils.loadImage(szy5_6_pic1, ServerUrls.szyNumberGreen9Image);
                    break;
                case 2:
                    ImageView szy5_6_pic2 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic2);
                    GlideUtils.loadImage(szy5_6_pic2, ServerUrls.szyNumberGreen8Image);
                    break;
                case 3:
                    ImageView szy5_6_pic3 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic3);
                    GlideUtils.loadImage(szy5_6_pic3, ServerUrls.szyNumberGreen7Image);
                    break;
                case 4:
                    ImageView szy5_6_pic4 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic4);
                    GlideUtils.loadImage(szy5_6_pic4, ServerUrls.szyNumberGreen6Image);
                    break;
                case 5:
                    ImageView szy5_6_pic5= (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic5);
                    GlideUtils.loadImage(szy5_6_pic5, ServerUrls.szyNumberGreen5Image);
                    break;
                case 6:
                    ImageView szy5_6_pic6 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic6);
                    GlideUtils.loadImage(szy5_6_pic6, ServerUrls.szyNumberGreen4Image);
                    break;
                case 7:
                    ImageView szy5_6_pic7 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic7);
                    GlideUtils.loadImage(szy5_6_pic7, ServerUrls.szyNumberGreen3Image);
                    break;
                case 8:
                    ImageView szy5_6_pic8 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic8);
                    GlideUtils.loadImage(szy5_6_pic8, ServerUrls.szyNumberGreen2Image);
                    break;
                case 9:
                    ImageView szy5_6_pic9 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic9);
                    GlideUtils.loadImage(szy5_6_pic9, ServerUrls.szyNumberGreen1Image);
                    break;
            }
            // onCorrectAnswer then either advances or ends the round after its delay.
            onCorrectAnswer();
        }
        else {
            // currentIndex is left unchanged, so the same picture is still wanted after the blink.
            onWrongAnswer();
        }


    }

    /**
     * Plays the correct sound. One second later it either unlocks input and moves the marker to
     * the next slot, or, after slot 9, ends the round. canAnswer stays false after the last slot,
     * so only the finished branch of onKeyDown reacts from then on.
     */
    private final void onCorrectAnswer() {
        StringBuilder sb = new StringBuilder();
        sb.append(gameBean.getData().getHrefPrefix());
        sb.append(gameBean.getData().getVoiceCorrect());
        playMusic(sb.toString());
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                // Slots 1 to 8 advance. Reaching slot 9 means all nine pictures have been placed
                // in order.
                if (SZY6_7Activity.this.currentIndex != 9) {
                    SZY6_7Activity.this.canAnswer = true;
                    SZY6_7Activity.this.currentIndex = SZY6_7Activity.this.currentIndex + 1;
                    SZY6_7Activity.this.showCurrentImage();
                    return;
                }
                CountDownTimer timer = SZY6_7Activity.this.countDownTimer;
                if (timer != null) {
                    timer.cancel();
                }
                // Set before the result is reported, so the next centre press closes the activity.
                SZY6_7Activity.this.finished = true;
                // Reports the final score, which stays between 60 and 100 under the rules in
                // onWrongAnswer.
                SZY6_7Activity.this.finishGame(score);
                // The guide view is reused to show the end-of-game image, with the score written
                // into the fenshu text.
                ImageView ivGuize = (ImageView) findCachedView(ResourceIds.Id.guize);
                StringBuilder sb = new StringBuilder();
                sb.append(gameBean.getData().getHrefPrefix());
                sb.append(gameBean.getData().getImagesFocus());
                GlideUtils.loadImage((ImageView) ivGuize, sb.toString());
                TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                fenshu.setText(String.valueOf(score));
                SZY6_7Activity activity = SZY6_7Activity.this;
                StringBuilder sb2 = new StringBuilder();
                sb2.append(gameBean.getData().getHrefPrefix());
                sb2.append(gameBean.getData().getVoiceSuccess());
                activity.playMusic(sb2.toString());
            }
        }, 1000);
    }

    /**
     * Deducts points, plays the error sound and blinks the current slot. It shows red at 0 ms,
     * gray at 200, red at 400, gray at 600, red at 800 and gray again at 1000 ms, when input
     * unlocks. The slot ends on its gray starting image.
     */
    private final void onWrongAnswer() {

        // The score steps 100, 95, and so on down to 60, then stays there.
        if(score>60)score-=5;

        StringBuilder sb = new StringBuilder();
        sb.append(gameBean.getData().getHrefPrefix());
        sb.append(gameBean.getData().getVoiceError());
        // The sound starts before the first red frame, so both begin together.
        playMusic(sb.toString());

        //答错时当前数字闪烁几次
        resetCurrentPic();
        new Handler().postDelayed(new Runnable() {
            public final void run() {
                showHintPic();
                new Handler().postDelayed(new Runnable() {
                    public final void run() {
                        resetCurrentPic();
                        new Handler().postDelayed(new Runnable() {
                            public final void run() {
                                showHintPic();
                                new Handler().postDelayed(new Runnable() {
                                    public final void run() {
                                        resetCurrentPic();
                                        new Handler().postDelayed(new Runnable() {
                                            public final void run() {
                                                showHintPic();
                                                // Input unlocks only after the last frame, so a
                                                // press during the one-second animation is ignored.
                                                canAnswer = true;
                                            }
                                        }, 200);
                                    }
                                }, 200);
                            }
                        }, 200);
                    }
                }, 200);
            }
        }, 200);

    }

    /**
     * Loads the red image for the current slot, using the same slot-to-number mapping as the gray
     * and green images. A currentIndex outside 1 to 9 loads nothing.
     */
    private final void resetCurrentPic() {
        switch (currentIndex) {
            case 1:
                ImageView szy5_6_pic1 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic1);
                GlideUtils.loadImage(szy5_6_pic1, ServerUrls.szyNumberRed9Image);
                break;
            case 2:
                ImageView szy5_6_pic2 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic2);
                GlideUtils.loadImage(szy5_6_pic2, ServerUrls.szyNumberRed8Image);
                break;
            case 3:
                ImageView szy5_6_pic3 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic3);
                GlideUtils.loadImage(szy5_6_pic3, ServerUrls.szyNumberRed7Image);
                break;
            case 4:
                ImageView szy5_6_pic4 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic4);
                GlideUtils.loadImage(szy5_6_pic4, ServerUrls.szyNumberRed6Image);
                break;
            case 5:
                ImageView szy5_6_pic5= (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic5);
                GlideUtils.loadImage(szy5_6_pic5, ServerUrls.szyNumberRed5Image);
                break;
            case 6:
                ImageView szy5_6_pic6 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic6);
                GlideUtils.loadImage(szy5_6_pic6, ServerUrls.szyNumberRed4Image);
                break;
            case 7:
                ImageView szy5_6_pic7 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic7);
                GlideUtils.loadImage(szy5_6_pic7, ServerUrls.szyNumberRed3Image);
                break;
            case 8:
                ImageView szy5_6_pic8 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic8);
                GlideUtils.loadImage(szy5_6_pic8, ServerUrls.szyNumberRed2Image);
                break;
            case 9:
                ImageView szy5_6_pic9 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic9);
                GlideUtils.loadImage(szy5_6_pic9, ServerUrls.szyNumberRed1Image);
                break;
        }
    }

    /**
     * Restores the current slot's gray starting image. During the blink in onWrongAnswer it
     * alternates with resetCurrentPic.
     */
    private final void showHintPic() {
        switch (currentIndex) {
            case 1:
                ImageView szy5_6_pic1 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic1);
                GlideUtils.loadImage(szy5_6_pic1, ServerUrls.szyNumberGray9Image);
                break;
            case 2:
                ImageView szy5_6_pic2 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic2);
                GlideUtils.loadImage(szy5_6_pic2, ServerUrls.szyNumberGray8Image);
                break;
            case 3:
                ImageView szy5_6_pic3 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic3);
                GlideUtils.loadImage(szy5_6_pic3, ServerUrls.szyNumberGray7Image);
                break;
            case 4:
                ImageView szy5_6_pic4 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic4);
                GlideUtils.loadImage(szy5_6_pic4, ServerUrls.szyNumberGray6Image);
                break;
            case 5:
                ImageView szy5_6_pic5 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic5);
                GlideUtils.loadImage(szy5_6_pic5, ServerUrls.szyNumberGray5Image);
                break;
            case 6:
                ImageView szy5_6_pic6 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic6);
                GlideUtils.loadImage(szy5_6_pic6, ServerUrls.szyNumberGray4Image);
                break;
            case 7:
                ImageView szy5_6_pic7 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic7);
                GlideUtils.loadImage(szy5_6_pic7, ServerUrls.szyNumberGray3Image);
                break;
            case 8:
                ImageView szy5_6_pic8 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic8);
                GlideUtils.loadImage(szy5_6_pic8, ServerUrls.szyNumberGray2Image);
                break;
            case 9:
                ImageView szy5_6_pic9 = (ImageView) findCachedView(ResourceIds.Id.szy5_6_pic9);
                GlideUtils.loadImage(szy5_6_pic9, ServerUrls.szyNumberGray1Image);
                break;
        }
    }

    /**
     * Only the centre key is handled, and the event is always passed on to the superclass
     * afterwards. The branches are checked in a fixed order: a finished game closes, a pending
     * restart reloads, a visible guide is dismissed, and otherwise the press counts as an answer
     * if input is unlocked.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restarting) {
                // A restart clears the flag and shows the guide again. loadData then rebuilds the
                // views and puts the marker back on slot 1.
                restarting = false;
                guideShown = true;
                firstRound = true;
                currentIndex = 1;
                loadData();
            } else if (guideShown) {
                ((ImageView) findCachedView(ResourceIds.Id.szy5_6_xz1)).requestFocus();
                // Timing and the answer count start only on the first dismissal, not when the
                // guide is reopened from the rule button.
                if (firstRound) {
                    answerCount = 0;
                    resetStartTime();
                    firstRound = false;
                }
                // Dismissing the guide unlocks input. This also undoes the lock taken when a
                // rule-button press was handled as an answer.
                canAnswer=true;
                guideShown = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the intro or home sound that may still be playing when the player starts.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The lock is taken before handleFocusedKey, so a second press cannot start
                // another check while feedback is pending.
                if(canAnswer) {
                    canAnswer = false;
                    handleFocusedKey();
                }
            }
        }
        // Returns the superclass result, so other keys keep their default handling.
        return super.onKeyDown(i, keyEvent);
    }
}
