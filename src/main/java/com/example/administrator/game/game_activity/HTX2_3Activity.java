/*
 * Runs a three-step picture-ordering game driven by the remote's centre key. loadGame fetches the
 * game by the id in the launching intent's bundle, loads the reference, rule and background
 * images, and shuffles which picture each of the three choice panels shows. onKeyDown picks a
 * branch from the state flags: close when over, reload on restart, dismiss the rules overlay, or
 * send the focused panel to checkAnswer. A correct answer fills the current slot and advances step
 * until the third slot ends the game with the score. A wrong answer costs five points, and
 * canAnswer blocks further presses during the one-second feedback.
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
import android.view.Window;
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
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.jvm.internal.Intrinsics;

/**
 * The activity for this game screen; it holds the round state in its fields, and the network
 * callback, key handler and delayed runnables all read and change those fields on the main thread.
 */
public final class HTX2_3Activity extends BaseGameActivity {

    /**
     * A map from view id to view, created on first use by findViewCached, so each id is looked up
     * through findViewById at most once while the lookup succeeds.
     */
    private HashMap viewCache;
    private GameListResponse2 gameBean;
    private CountDownTimer timer;

    /**
     * The three answer slots in on-screen order, indexed by step - 1, so slot 0 receives the first
     * picture of the sequence.
     */
    private ArrayList<ImageView> ivList;
    private ThreadLocalRandom random;
    /**
     * A permutation of 0, 1 and 2: position i is choice panel xz(i+1), and the value is the index
     * into imagesList that panel shows, e.g. [2, 0, 1] puts imagesList[2] on the first panel.
     */
    private ArrayList<Integer> randomOrder;
    /**
     * The 1-based slot the player is currently filling, from 1 to 3; highlightCurrent and
     * checkAnswer both read it as step - 1.
     */
    private int step = 1;
    /**
     * Starts at 100 and loses 5 per wrong answer only while it is above 60, so it never drops
     * below 60: 65 becomes 60, and 60 stays 60.
     */
    private int score = 100;
    /**
     * Set once the third slot is answered correctly, after which the next centre key closes the
     * activity.
     */
    private boolean isOver;

    private int round = 1;
    /**
     * True while the rules image covers the board; the next centre key then dismisses it instead
     * of answering.
     */
    private boolean isGuideShowing = true;
    /**
     * Makes the answer counter and start-time reset happen only on the first rules dismissal after
     * a load, not when the rules are reopened mid-game.
     */
    private boolean isFirstRun = true;
    private boolean isRestart;
    /**
     * Gate against repeated answers: onKeyDown clears it before each attempt, and only the delayed
     * feedback runnables or a rules dismissal set it back.
     */
    private boolean canAnswer = true;

    /**
     * Reads the game id from the intent's "bundle" extra, using 0 when the bundle is absent, and
     * issues a GET tagged with this activity; all screen setup waits for the response.
     */
    private final void loadGame() {
        final Bundle bundleExtra = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundleExtra != null) {
            id = bundleExtra.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(final Response<GameListResponse2> response) {
                // A missing response or body skips setup and falls through to the error toast and
                // finish below.
                if ((response != null ? response.body() : null) != null) {
                    final HTX2_3Activity activity = HTX2_3Activity.this;
                    GameListResponse2 gameListResponse;
                    if (response != null) {
                        gameListResponse = response.body();
                    }
                    else {
                        gameListResponse = null;
                    }
                    activity.gameBean = gameListResponse;
                    // Only a 200 code builds the board; any other code shows the server message
                    // and then reaches finish.
                    if (HTX2_3Activity.this.gameBean.getCode() == 200) {
                        // The order list is rebuilt on every load, so a restart reshuffles the
                        // panels instead of reusing the last permutation.
                        HTX2_3Activity.this.randomOrder = CollectionsKt.arrayListOf(new Integer[] { Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2) });
                        final HTX2_3Activity viewOwner = HTX2_3Activity.this;
                        final ImageView[] array = new ImageView[3];
                        // Note that the slot views are pic11, pic21 and pic31 in that order;
                        // checkAnswer and highlightCurrent depend on this order matching the
                        // sequence order of imagesList.
                        final ImageView htx2_3_pic11 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_pic11);
                        array[0] = htx2_3_pic11;
                        final ImageView htx2_3_pic12 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_pic21);
                        array[1] = htx2_3_pic12;
                        final ImageView htx2_3_pic13 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_pic31);
                        array[2] = htx2_3_pic13;
                        viewOwner.ivList = CollectionsKt.arrayListOf(array);
                        final ArrayList<Integer> shuffleOrder = HTX2_3Activity.this.randomOrder;
                        // Shuffling in place also shuffles the field, because shuffleOrder is the
                        // same list object as randomOrder.
                        Collections.shuffle(shuffleOrder);
                        // The full-screen rules overlay shows the game's rule image, built by
                        // joining hrefPrefix to the image path; the background and logo below use
                        // the same prefix join.
                        final ImageView imageView = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.guize);
                        final StringBuilder sb = new StringBuilder();
                        final GameListResponse2.GameInfo data = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append = sb.append(data.getHrefPrefix());
                        final GameListResponse2.GameInfo data2 = HTX2_3Activity.this.gameBean.getData();
                        GlideUtils.loadImage(imageView, append.append(data2.getImages()).toString());
                        final ImageView imageView2 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.bj);
                        final StringBuilder sb2 = new StringBuilder();
                        final GameListResponse2.GameInfo data3 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append2 = sb2.append(data3.getHrefPrefix());
                        final GameListResponse2.GameInfo data4 = HTX2_3Activity.this.gameBean.getData();
                        GlideUtils.loadImage(imageView2, append2.append(data4.getBgImages()).toString());
                        final ImageView imageView3 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.age);
                        final StringBuilder sb3 = new StringBuilder();
                        final GameListResponse2.GameInfo data5 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append3 = sb3.append(data5.getHrefPrefix());
                        final GameListResponse2.GameInfo data6 = HTX2_3Activity.this.gameBean.getData();
                        GlideUtils.loadImage(imageView3, append3.append(data6.getLogo()).toString());
                        GlideUtils.loadImage((ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.guize_pic), ServerUrls.htxRuleImage);
                        final HTX2_3Activity current = HTX2_3Activity.this;
                        final StringBuilder sb4 = new StringBuilder();
                        final GameListResponse2.GameInfo data7 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append4 = sb4.append(data7.getHrefPrefix());
                        final GameListResponse2.GameInfo data8 = HTX2_3Activity.this.gameBean.getData();
                        // Starts the intro voice; the runnable below follows it with the home
                        // voice after 1.5 seconds.
                        current.playMusic(append4.append(data8.getVoice()).toString());
                        // after the intro voice, repeat the home voice while the rules are still shown
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // If the player already dismissed the rules within those 1.5
                                // seconds, the home voice is skipped so it does not play over the
                                // game.
                                if (!HTX2_3Activity.this.isGuideShowing) {
                                    return;
                                }
                                final HTX2_3Activity target = HTX2_3Activity.this;
                                final StringBuilder sb = new StringBuilder();
                                final GameListResponse2.GameInfo data = HTX2_3Activity.this.gameBean.getData();
                                final StringBuilder append = sb.append(data.getHrefPrefix());
                                final GameListResponse2.GameInfo data2 = HTX2_3Activity.this.gameBean.getData();
                                target.playMusic(append.append(data2.getVoiceHome()).toString());
                            }
                        }, 1500L);
                        ((ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(final View view, final boolean b) {
                                ImageView imageView;
                                String s;
                                if (b) {
                                    imageView = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                                    s = ServerUrls.htxRuleFocusImage;
                                }
                                else {
                                    imageView = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.guize_pic);
                                    s = ServerUrls.htxRuleImage;
                                }
                                GlideUtils.loadImage(imageView, s);
                            }
                        });
                        // All three choice panels start with the unfocused background; their focus
                        // listeners below switch it.
                        GlideUtils.loadImage((ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxBlurBgImage);
                        GlideUtils.loadImage((ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxBlurBgImage);
                        GlideUtils.loadImage((ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxBlurBgImage);
                        // The three reference pictures show imagesList[0..2] in list order through
                        // getImage, so the list must hold at least three entries or get throws
                        // IndexOutOfBoundsException.
                        final ImageView imageView4 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_pic1);
                        final StringBuilder sb5 = new StringBuilder();
                        final GameListResponse2.GameInfo data9 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append5 = sb5.append(data9.getHrefPrefix());
                        final GameListResponse2.GameInfo data10 = HTX2_3Activity.this.gameBean.getData();
                        final List<GameListResponse2.GameInfo.GameImage> imagesList = data10.getImagesList();
                        GlideUtils.loadImage(imageView4, append5.append(((GameListResponse2.GameInfo.GameImage)imagesList.get(0)).getImage()).toString());
                        final ImageView imageView5 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_pic2);
                        final StringBuilder sb6 = new StringBuilder();
                        final GameListResponse2.GameInfo data11 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append6 = sb6.append(data11.getHrefPrefix());
                        final GameListResponse2.GameInfo data12 = HTX2_3Activity.this.gameBean.getData();
                        final List<GameListResponse2.GameInfo.GameImage> imagesList2 = data12.getImagesList();
                        GlideUtils.loadImage(imageView5, append6.append(((GameListResponse2.GameInfo.GameImage)imagesList2.get(1)).getImage()).toString());
                        final ImageView imageView6 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_pic3);
                        final StringBuilder sb7 = new StringBuilder();
                        final GameListResponse2.GameInfo data13 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append7 = sb7.append(data13.getHrefPrefix());
                        final GameListResponse2.GameInfo data14 = HTX2_3Activity.this.gameBean.getData();
                        final List<GameListResponse2.GameInfo.GameImage> imagesList3 = data14.getImagesList();
                        GlideUtils.loadImage(imageView6, append7.append(((GameListResponse2.GameInfo.GameImage)imagesList3.get(2)).getImage()).toString());
                        // Each choice panel's picture is imagesList[randomOrder[i]] through
                        // getImageShow, so the panels show the same three entries in shuffled
                        // positions.
                        final ImageView imageView7 = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz1_pic);
                        final StringBuilder sb8 = new StringBuilder();
                        final GameListResponse2.GameInfo data15 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append8 = sb8.append(data15.getHrefPrefix());
                        final GameListResponse2.GameInfo data16 = HTX2_3Activity.this.gameBean.getData();
                        final List<GameListResponse2.GameInfo.GameImage> imagesList4 = data16.getImagesList();
                        final ArrayList<Integer> order = HTX2_3Activity.this.randomOrder;
                        GlideUtils.loadImage(imageView7, append8.append(((GameListResponse2.GameInfo.GameImage) imagesList4.get(order.get(0))).getImageShow()).toString());

                        final ImageView imageView8 = (ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz2_pic);
                        final StringBuilder sb9 = new StringBuilder();
                        final GameListResponse2.GameInfo data17 = HTX2_3Activity.this.gameBean.getData();

                        final StringBuilder append9 = sb9.append(data17.getHrefPrefix());
                        final GameListResponse2.GameInfo data18 = HTX2_3Activity.this.gameBean.getData();

                        final List<GameListResponse2.GameInfo.GameImage> imagesList5 = data18.getImagesList();
                        final ArrayList<Integer> order2 = HTX2_3Activity.this.randomOrder;
                        GlideUtils.loadImage(imageView8, append9.append(((GameListResponse2.GameInfo.GameImage) imagesList5.get(order2.get(1))).getImageShow()).toString());
                        final ImageView imageView9 = (ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz3_pic);
                        final StringBuilder sb10 = new StringBuilder();
                        final GameListResponse2.GameInfo data19 = HTX2_3Activity.this.gameBean.getData();
                        final StringBuilder append10 = sb10.append(data19.getHrefPrefix());
                        final GameListResponse2.GameInfo data20 = HTX2_3Activity.this.gameBean.getData();

                        final List<GameListResponse2.GameInfo.GameImage> imagesList6 = data20.getImagesList();
                        final ArrayList<Integer> order3 = HTX2_3Activity.this.randomOrder;
                        GlideUtils.loadImage(imageView9, append10.append(((GameListResponse2.GameInfo.GameImage) imagesList6.get(order3.get(2))).getImageShow()).toString());
                        ((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz1_sz), ServerUrls.htxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxBlurBgImage);
                                    ((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz1_sz)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz2_sz), ServerUrls.htxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxBlurBgImage);
                                    ((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz2_sz)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxFocusBgImage);
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz3_sz), ServerUrls.htxFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxBlurBgImage);
                                    ((ImageView) HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_xz3_sz)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        // With step still 1 after a fresh load, this frames the first slot as the
                        // target.
                        HTX2_3Activity.this.highlightCurrent();
                        // Returning here on success keeps the finish call below for the failure
                        // paths only.
                        return;
                    } else {
                        ToastUtils.showMessage(HTX2_3Activity.this.gameBean.getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached after either error toast, so a failed load never leaves an empty game
                // screen open.
                HTX2_3Activity.this.finish();
            }

            // A transport or parse failure shows error toast 2 and closes the screen without
            // touching game state.
            @Override
            public void onError(final Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                HTX2_3Activity.this.finish();
            }
        });
    }

    /**
     * Plays the correct-answer voice and shows the success overlay, then after one second clears
     * it and either ends the game or moves to the next slot.
     */
    private final void onCorrect() {
        final StringBuilder sb = new StringBuilder();
        final GameListResponse2.GameInfo data = this.gameBean.getData();
        final StringBuilder append = sb.append(data.getHrefPrefix());
        final GameListResponse2.GameInfo data2 = this.gameBean.getData();
        this.playMusic(append.append(data2.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView)this.findViewCached(ResourceIds.Id.htx2_3_succ), ServerUrls.htxSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_succ)).setImageBitmap((Bitmap)null);
                // Step 3 is the last slot; canAnswer is not restored on this path, so no further
                // answers can be submitted.
                if (HTX2_3Activity.this.step == 3) {
                    if (HTX2_3Activity.this.timer != null) {
                        HTX2_3Activity.this.timer.cancel();
                    }

                    HTX2_3Activity.this.isOver = true;
                    // Reports the final score before showing the result image, writing the score
                    // into the fenshu text and playing the success voice.
                    HTX2_3Activity.this.finishGame(HTX2_3Activity.this.score);
                    final ImageView imageView = (ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.guize);
                    final StringBuilder sb = new StringBuilder();
                    final GameListResponse2.GameInfo data = HTX2_3Activity.this.gameBean.getData();
                    final StringBuilder append = sb.append(data.getHrefPrefix());
                    final GameListResponse2.GameInfo data2 = HTX2_3Activity.this.gameBean.getData();
                    GlideUtils.loadImage(imageView, append.append(data2.getImagesFocus()).toString());
                    final TextView textView = (TextView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.fenshu);

                    textView.setText(String.valueOf(HTX2_3Activity.this.score));
                    final HTX2_3Activity activity = HTX2_3Activity.this;
                    final StringBuilder sb2 = new StringBuilder();
                    final GameListResponse2.GameInfo data3 = HTX2_3Activity.this.gameBean.getData();
                    final StringBuilder append2 = sb2.append(data3.getHrefPrefix());
                    final GameListResponse2.GameInfo data4 = HTX2_3Activity.this.gameBean.getData();
                    activity.playMusic(append2.append(data4.getVoiceSuccess()).toString());
                } else {
                    // Answering is re-enabled before step advances, so the next centre press
                    // targets the newly highlighted slot.
                    HTX2_3Activity.this.canAnswer = true;

                    ++HTX2_3Activity.this.step;
                    HTX2_3Activity.this.highlightCurrent();
                }
            }
        }, 1000L);
    }

    /**
     * Deducts points while above the floor, plays the error voice and shows the error overlay;
     * step is unchanged, so the player retries the same slot.
     */
    private final void onWrong() {
        // Example: starting at 100, eight wrong answers give 100 - 8 × 5 = 60, and further
        // mistakes leave it at 60.
        if (this.score > 60) {
            this.score -= 5;
        }
        final StringBuilder sb = new StringBuilder();
        final GameListResponse2.GameInfo data = this.gameBean.getData();
        final StringBuilder append = sb.append(data.getHrefPrefix());
        final GameListResponse2.GameInfo data2 = this.gameBean.getData();
        this.playMusic(append.append(data2.getVoiceError()).toString());
        GlideUtils.loadImage((ImageView)this.findViewCached(ResourceIds.Id.htx2_3_succ), ServerUrls.htxErrorFocusImage);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView)HTX2_3Activity.this.findViewCached(ResourceIds.Id.htx2_3_succ)).setImageBitmap((Bitmap)null);
                // Answering resumes only after the one-second error display, so presses during it
                // do nothing.
                HTX2_3Activity.this.canAnswer = true;
            }
        }, 1000L);
    }

    /**
     * n is the chosen panel index from 0 to 2; every attempt counts in answerCount, right or
     * wrong.
     */
    private final void checkAnswer(final int n) {
        ++answerCount;
        final GameListResponse2.GameInfo data = this.gameBean.getData();
        final List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
        final ArrayList<Integer> randomOrder = this.randomOrder;
        // Maps the panel to its picture through the shuffle and takes its seq; e.g. with
        // randomOrder [2, 0, 1] and n = 1 this is imagesList[0].getSeq().
        Object o = imagesList.get(randomOrder.get(n));
        o = ((GameListResponse2.GameInfo.GameImage)o).getSeq();
        final GameListResponse2.GameInfo data2 = this.gameBean.getData();
        // The expected picture is imagesList[step - 1], so slot 1 wants the first entry's seq,
        // slot 2 the second, and so on.
        final Object seq = data2.getImagesList().get(this.step - 1);
        // Intrinsics.areEqual compares with equals and treats two nulls as equal, so seq values
        // are compared by value, not by reference.
        if (Intrinsics.areEqual(o, ((GameListResponse2.GameInfo.GameImage)seq).getSeq())) {
            final ArrayList<ImageView> ivList = this.ivList;
            final ImageView imageView = ivList.get(this.step - 1);
            final StringBuilder sb = new StringBuilder();
            final GameListResponse2.GameInfo data3 = this.gameBean.getData();
            final StringBuilder append = sb.append(data3.getHrefPrefix());
            final GameListResponse2.GameInfo data4 = this.gameBean.getData();
            final Object value = data4.getImagesList().get(this.step - 1);
            // The filled slot shows the correct picture, replacing the focus frame that
            // highlightCurrent put there.
            GlideUtils.loadImage(imageView, append.append(((GameListResponse2.GameInfo.GameImage)value).getImage()).toString());
            this.onCorrect();
        } else {
            this.onWrong();
        }
    }

    /**
     * Frames the slot for the current step; it needs ivList to be built and step to be between 1
     * and 3.
     */
    private final void highlightCurrent() {
        final ArrayList<ImageView> ivList = this.ivList;
        GlideUtils.loadImage((ImageView)ivList.get(this.step - 1), ServerUrls.htx34FocusImage);
    }

    /**
     * Acts on whichever view holds remote focus: the rules button reopens the rules, and the three
     * panels map to answer indices 0, 1 and 2.
     */
    private final void onConfirmKey() {
        final Window window = this.getWindow();
        final View decorView = window.getDecorView();
        final View view = decorView.findFocus();
        final int id = view.getId();
        int n = 0;
        if (id == R.id.guize_pic) {
            // Setting the flag sends the next centre press to the dismiss branch of onKeyDown,
            // which also restores canAnswer.
            this.isGuideShowing = true;
            final ImageView imageView = (ImageView)this.findViewCached(ResourceIds.Id.guize);
            final StringBuilder sb = new StringBuilder();
            final GameListResponse2.GameInfo data = this.gameBean.getData();
            final StringBuilder append = sb.append(data.getHrefPrefix());
            final GameListResponse2.GameInfo data2 = this.gameBean.getData();
            GlideUtils.loadImage(imageView, append.append(data2.getImages()).toString());
            final StringBuilder sb2 = new StringBuilder();
            final GameListResponse2.GameInfo data3 = this.gameBean.getData();
            final StringBuilder append2 = sb2.append(data3.getHrefPrefix());
            final GameListResponse2.GameInfo data4 = this.gameBean.getData();
            this.playMusic(append2.append(data4.getVoiceHome()).toString());
        }
        else {
            final int id2 = view.getId();
            // The nested checks leave n at 0 for panel xz1, set it to 1 for xz2 and 2 for xz3, and
            // return for any other focused view without checking an answer.
            if (id2 != R.id.htx2_3_xz1) {
                if (id2 != R.id.htx2_3_xz2) {
                    if (id2 != R.id.htx2_3_xz3) {
                        return;
                    }
                    n = 2;
                }
                else {
                    n = 1;
                }
            }
            this.checkAnswer(n);
        }
    }

    /**
     * Only the centre key is handled, in priority order: finished game, restart, rules overlay,
     * then an answer attempt; every key is still passed to the superclass.
     */
    @Override
    @SuppressLint({ "NewApi" })
    public boolean onKeyDown(final int n, final KeyEvent keyEvent) {
        if (n == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.isOver) {
                finish();
            } else if (this.isRestart) {
                this.isRestart = false;
                this.isGuideShowing = true;
                this.isFirstRun = true;
                this.step = 1;
                this.loadGame();
            } else if (this.isGuideShowing) {
                ((ImageView)this.findViewCached(ResourceIds.Id.htx2_3_xz1)).requestFocus();
                // The clock and answer counter start at the first dismissal only; dismissing rules
                // reopened through the rules button keeps the running time.
                if (this.isFirstRun) {
                    answerCount = 0;
                    resetStartTime();
                    this.isFirstRun = false;
                }
                this.canAnswer = true;
                this.isGuideShowing = false;
                final ImageView imageView = (ImageView)this.findViewCached(ResourceIds.Id.guize);
                imageView.setImageBitmap((Bitmap)null);
                // Stops whatever voice is still playing, such as the home voice, when play begins.
                mediaPlayer.stop();
            } else {
                // The rules image is cleared on every answer press, which also covers the overlay
                // that onCorrect draws at the end of the game.
                final ImageView imageView2 = (ImageView)this.findViewCached(ResourceIds.Id.guize);
                imageView2.setImageBitmap((Bitmap)null);
                // Clearing canAnswer before dispatching makes extra presses during the one-second
                // feedback do nothing.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    this.onConfirmKey();
                }
            }
        }
        return super.onKeyDown(n, keyEvent);
    }

    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGame, because the response handler finds every view
        // through findViewCached.
        this.setContentView(R.layout.act_htx2_3);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * A lookup that returns null is stored as null, which reads back as a miss, so absent views
     * are searched again on each call instead of being cached.
     */
    public View findViewCached(final int n) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View value;
        if ((value = (View)this.viewCache.get(n)) == null) {
            value = this.findViewById(n);
            this.viewCache.put(n, value);
        }
        return value;
    }
}
