/*
 * Runs a remote-configured TV matching game: the player presses the centre button on one of four
 * shuffled, blurred choice images to match the highlighted picture, working through four pictures
 * in order. loadGame fetches the game by id, fills the fixed picture row and the shuffled choice
 * row, wires focus highlighting, and marks the first target. onKeyDown drives everything else: it
 * dismisses or reopens the rule overlay, gates answers through canAnswer, and routes a press
 * through handleConfirm and checkAnswer to onCorrect or onWrong. Those two update the shared step,
 * score and canAnswer fields after a one-second feedback delay.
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
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class HHDPGZ3_4Activity extends BaseGameActivity {
    /**
     * 1-based position of the current target picture, from 1 to 4; showCurrentPicture switches on
     * it and checkAnswer reads imagesList[step - 1].
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the rule overlay is up. It starts true so the delayed home voice plays after
     * loading, and a centre press while it is true dismisses the overlay instead of answering.
     */
    private boolean started = true;
    /**
     * Set on each load, cleared by the first overlay dismissal, so the answer count and start time
     * are reset once per game and not each time the rules are reopened.
     */
    private boolean firstRound = true;
    /**
     * Answer gate: onKeyDown clears it before handleConfirm, and it is only set again by
     * dismissing the overlay or by the delayed runnables in onCorrect and onWrong, so presses
     * during the one-second feedback are ignored.
     */
    private boolean canAnswer = true;
    private CountDownTimer answerTimer, timer;
    /**
     * Starts at 100, loses 5 per wrong answer down to a floor of 60, and is passed to finishGame
     * and shown in R.id.fenshu when the fourth picture is matched.
     */
    private int score = 100;
    private GameListResponse2 gameBean;
    private boolean finished;
    private boolean restarting;
    /**
     * Shuffled permutation of 0..3 mapping each choice slot (xz1..xz4 as positions 0..3) to the
     * imagesList index it displays; rebuilt and reshuffled on every loadGame.
     */
    private ArrayList<Integer> list;
    private ThreadLocalRandom random;
    /**
     * Lazily created map from view id to View used by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_hhdpgz3_4);
        // Obtains the calling thread's ThreadLocalRandom; the shuffle in loadGame uses
        // Collections.shuffle's own source instead.
        random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Fetches the game definition from the server and, on success, builds the whole screen; also
     * called from onKeyDown to restart, which reshuffles the choices and re-registers the focus
     * listeners.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // With no "bundle" extra the request is sent with id 0.
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        // Tags the request with this activity so OkGo can associate it with the screen.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        ((com.lzy.okgo.request.GetRequest) request.params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Any network or parse failure shows error message 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                HHDPGZ3_4Activity.this.finish();
            }

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body falls to the else branch (error message 1) and then to
                // finish below.
                if ((response != null ? response.body() : null) != null) {
                    HHDPGZ3_4Activity.this.gameBean = response.body();
                    if (HHDPGZ3_4Activity.this.gameBean.getCode() == 200) {
                        // Example: a shuffle to [2, 0, 3, 1] makes choice slot xz1 show image 2,
                        // xz2 image 0, xz3 image 3 and xz4 image 1.
                        HHDPGZ3_4Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)});
                        Collections.shuffle(HHDPGZ3_4Activity.this.list);

                        ImageView imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.guize);
                        GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                        String hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        GlideUtils.loadImage(imageView, hrefPrefix + data.getImages());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.age);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        GlideUtils.loadImage(imageView, hrefPrefix + data.getLogo());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.bj);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        GlideUtils.loadImage(imageView, hrefPrefix + data.getBgImages());

                        GlideUtils.loadImage((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.guize_pic), ServerUrls.hhdnmcRuleImage);

                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        // Plays the intro voice immediately; the home voice follows after 1.5
                        // seconds.
                        HHDPGZ3_4Activity.this.playMusic(hrefPrefix + data.getVoice());

                        // After the intro voice, play the home voice if the rule screen is still shown
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                // Skips the home voice if the player already dismissed the rule
                                // overlay within the 1.5 seconds.
                                if (!HHDPGZ3_4Activity.this.started) {
                                    return;
                                }
                                GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                String hrefPrefix = data.getHrefPrefix();
                                data = HHDPGZ3_4Activity.this.gameBean.getData();
                                HHDPGZ3_4Activity.this.playMusic(hrefPrefix + data.getVoiceHome());
                            }
                        }, 1500L);

                        // The top row shows images 0 to 3 in their fixed order, so slot k holds
                        // the picture matched at step k; this row is never shuffled.
                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_pic1);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        GameImage image = data.getImagesList().get(0);
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImage());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_pic2);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        image = data.getImagesList().get(1);
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImage());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_pic3);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        image = data.getImagesList().get(2);
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImage());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_pic4);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        image = data.getImagesList().get(3);
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImage());

                        // Each choice slot loads the blurred variant of the image chosen by the
                        // shuffled list; the focus listeners below must use the same list position
                        // so the slot keeps showing the same image.
                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz1);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        List<GameImage> imagesList = data.getImagesList();
                        Integer imageIndex = HHDPGZ3_4Activity.this.list.get(0);
                        image = imagesList.get(imageIndex.intValue());
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImageBlur());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz2);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        imagesList = data.getImagesList();
                        imageIndex = HHDPGZ3_4Activity.this.list.get(1);
                        image = imagesList.get(imageIndex.intValue());
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImageBlur());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz3);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        imagesList = data.getImagesList();
                        imageIndex = HHDPGZ3_4Activity.this.list.get(2);
                        image = imagesList.get(imageIndex.intValue());
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImageBlur());

                        imageView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz4);
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        hrefPrefix = data.getHrefPrefix();
                        data = HHDPGZ3_4Activity.this.gameBean.getData();
                        imagesList = data.getImagesList();
                        imageIndex = HHDPGZ3_4Activity.this.list.get(3);
                        image = imagesList.get(imageIndex.intValue());
                        GlideUtils.loadImage(imageView, hrefPrefix + image.getImageBlur());

                        ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView ruleView;
                                String url;
                                if (hasFocus) {
                                    ruleView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.guize_pic);
                                    url = ServerUrls.hhdnmcRuleFocusImage;
                                } else {
                                    ruleView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.guize_pic);
                                    url = ServerUrls.hhdnmcRuleImage;
                                }

                                GlideUtils.loadImage(ruleView, url);
                            }
                        });
                        ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz1);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(0)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz1_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz1);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(0)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageBlur());
                                    ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz2);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(1)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz2_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz2);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(1)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageBlur());
                                    ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz3);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(2)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz3_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz3);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(2)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageBlur());
                                    ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz4);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(3)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz4_sz), ServerUrls.hhdnmcFingerImage);
                                } else {
                                    ImageView choiceView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz4);
                                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    String hrefPrefix = data.getHrefPrefix();
                                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                                    GameImage image = data.getImagesList().get(((Number) HHDPGZ3_4Activity.this.list.get(3)).intValue());
                                    GlideUtils.loadImage(choiceView, hrefPrefix + image.getImageBlur());
                                    ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Highlights picture 1 (step starts at 1 on load); the return skips the
                        // finish call reserved for failed responses.
                        HHDPGZ3_4Activity.this.showCurrentPicture();
                        return;
                    }
                    // A body with a code other than 200 shows the server's message and then closes
                    // the screen.
                    ToastUtils.showMessage(HHDPGZ3_4Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                HHDPGZ3_4Activity.this.finish();
            }
        }));
    }

    // Shows the highlight image on the slot of the current step only
    private final void showCurrentPicture() {
        ((ImageView) this.findCachedView(R.id.hhdpgz2_3_pic1_k)).setImageBitmap(null);
        ((ImageView) this.findCachedView(R.id.hhdpgz2_3_pic2_k)).setImageBitmap(null);
        ((ImageView) this.findCachedView(R.id.hhdpgz2_3_pic3_k)).setImageBitmap(null);
        ((ImageView) this.findCachedView(R.id.hhdpgz2_3_pic4_k)).setImageBitmap(null);
        ImageView slotView;
        StringBuilder builder;
        GameInfo data;
        GameImage image;
        // Only one highlight exists at a time because all four were cleared above; a step outside
        // 1 to 4 leaves all slots empty.
        switch (step) {
            case 1:
                slotView = (ImageView) this.findCachedView(R.id.hhdpgz2_3_pic1_k);
                builder = new StringBuilder();
                data = this.gameBean.getData();
                builder.append(data.getHrefPrefix());
                data = this.gameBean.getData();
                image = data.getImagesList().get(0);
                GlideUtils.loadImage(slotView, builder.append(image.getImageShow()).toString());
                break;
            case 2:
                slotView = (ImageView) this.findCachedView(R.id.hhdpgz2_3_pic2_k);
                builder = new StringBuilder();
                data = this.gameBean.getData();
                builder.append(data.getHrefPrefix());
                data = this.gameBean.getData();
                image = data.getImagesList().get(1);
                GlideUtils.loadImage(slotView, builder.append(image.getImageShow()).toString());
                break;
            case 3:
                slotView = (ImageView) this.findCachedView(R.id.hhdpgz2_3_pic3_k);
                builder = new StringBuilder();
                data = this.gameBean.getData();
                builder.append(data.getHrefPrefix());
                data = this.gameBean.getData();
                image = data.getImagesList().get(2);
                GlideUtils.loadImage(slotView, builder.append(image.getImageShow()).toString());
                break;
            case 4:
                slotView = (ImageView) this.findCachedView(R.id.hhdpgz2_3_pic4_k);
                builder = new StringBuilder();
                data = this.gameBean.getData();
                builder.append(data.getHrefPrefix());
                data = this.gameBean.getData();
                image = data.getImagesList().get(3);
                GlideUtils.loadImage(slotView, builder.append(image.getImageShow()).toString());
                break;
        }

    }

    /**
     * Acts on whichever view currently holds focus: the rule button reopens the rule overlay, a
     * choice slot is converted to its slot position and answered, and any other view is ignored.
     */
    private final void handleConfirm() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View view = decorView.findFocus();

        if (view.getId() == R.id.guize_pic) {
            // Setting started again means the next centre press dismisses the overlay and restores
            // answering through the started branch of onKeyDown.
            this.started = true;

            ImageView ruleView = (ImageView) this.findCachedView(R.id.guize);
            StringBuilder builder = new StringBuilder();
            GameInfo data = this.gameBean.getData();
            builder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            GlideUtils.loadImage(ruleView, builder.append(data.getImages()).toString());

            builder = new StringBuilder();
            data = this.gameBean.getData();
            builder.append(data.getHrefPrefix());
            data = this.gameBean.getData();
            this.playMusic(builder.append(data.getVoiceHome()).toString());
        } else {
            int id = view.getId();
            int index;

            // Maps the focused choice view to its slot position 0 to 3, which indexes the shuffled
            // list in checkAnswer.
            if (id == R.id.hhdpgz2_3_xz1) {
                index = 0;
            } else if (id == R.id.hhdpgz2_3_xz2) {
                index = 1;
            } else if (id == R.id.hhdpgz2_3_xz3) {
                index = 2;
            } else if (id == R.id.hhdpgz2_3_xz4) {
                index = 3;
            } else {
                return;
            }

            this.checkAnswer(index);
        }
    }

    /**
     * Compares the seq of the current target image with the seq of the image shown in the pressed
     * slot. Example: with list [2, 0, 3, 1] at step 1, pressing xz2 (index 1) gives list[1] = 0,
     * so imagesList[0] is compared with itself and the answer is correct; pressing xz1 compares
     * against image 2.
     */
    private final void checkAnswer(int index) {
        // Counts every attempt, right or wrong; onKeyDown zeroes it when the first round starts.
        ++this.answerCount;
        GameInfo data = this.gameBean.getData();
        GameImage image = data.getImagesList().get(this.step - 1);
        Object expectedSeq = image.getSeq();
        data = this.gameBean.getData();
        List<GameImage> imagesList = data.getImagesList();
        Integer imageIndex = this.list.get(index);
        image = imagesList.get(imageIndex.intValue());
        // Intrinsics.areEqual is a null-tolerant equals, so two images whose seq are equal, or
        // both null, count as a match.
        if (Intrinsics.areEqual(expectedSeq, (Object) image.getSeq())) {
            this.onCorrect();
        } else {
            this.onWrong();
        }

    }

    /**
     * Plays the correct voice and success overlay, then after one second either advances to the
     * next picture or, on step 4, ends the game. canAnswer stays false during that second, so a
     * second press cannot be scored twice.
     */
    private final void onCorrect() {
        // The answer timer is cancelled only if it has been created.
        CountDownTimer countDownTimer = this.answerTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        this.playMusic(builder.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) this.findCachedView(R.id.hhdpgz2_3_succ), ServerUrls.hhdnmcSuccessFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_succ)).setImageBitmap(null);
                // Step 4 was the last picture: the overall timer is stopped, the result is
                // reported and the finish artwork, score and success voice are shown.
                if (HHDPGZ3_4Activity.this.step == 4) {
                    CountDownTimer gameTimer = HHDPGZ3_4Activity.this.timer;
                    if (gameTimer != null) {
                        gameTimer.cancel();
                    }

                    // Makes the next centre press close the activity.
                    HHDPGZ3_4Activity.this.finished = true;
                    HHDPGZ3_4Activity.this.finishGame(HHDPGZ3_4Activity.this.score);
                    ImageView ruleView = (ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.guize);
                    GameInfo data = HHDPGZ3_4Activity.this.gameBean.getData();
                    String hrefPrefix = data.getHrefPrefix();
                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                    GlideUtils.loadImage(ruleView, hrefPrefix + data.getImagesFocus());

                    TextView scoreView = (TextView) HHDPGZ3_4Activity.this.findCachedView(R.id.fenshu);
                    scoreView.setText(String.valueOf(HHDPGZ3_4Activity.this.score));

                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                    hrefPrefix = data.getHrefPrefix();
                    data = HHDPGZ3_4Activity.this.gameBean.getData();
                    HHDPGZ3_4Activity.this.playMusic(hrefPrefix + data.getVoiceSuccess());
                } else {
                    // Reopens answering before advancing so the next picture can be answered as
                    // soon as it is highlighted.
                    HHDPGZ3_4Activity.this.canAnswer = true;
                    ++HHDPGZ3_4Activity.this.step;
                    HHDPGZ3_4Activity.this.showCurrentPicture();
                }

            }
        }, 1000L);
    }

    /**
     * Plays the error voice and error overlay and reopens answering after one second; step does
     * not change, so the same picture must be tried again.
     */
    private final void onWrong() {
        // Each wrong answer costs 5 points, but the score does not drop below 60
        if (this.score > 60) {
            this.score -= 5;
        }

        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        builder.append(data.getHrefPrefix());
        data = this.gameBean.getData();
        this.playMusic(builder.append(data.getVoiceError()).toString());
        GlideUtils.loadImage((ImageView) this.findCachedView(R.id.hhdpgz2_3_succ), ServerUrls.hhdnmcErrorFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HHDPGZ3_4Activity.this.findCachedView(R.id.hhdpgz2_3_succ)).setImageBitmap(null);
                // Answering reopens only after the feedback overlay is cleared.
                HHDPGZ3_4Activity.this.canAnswer = true;
            }
        }, 1000L);
    }

    /**
     * Only the D-pad centre key is handled, in priority order: finished closes the screen,
     * restarting reloads the game, started dismisses the rule overlay, otherwise the press is
     * treated as an answer. Every key is still passed to the superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restarting) {
                this.restarting = false;
                this.started = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else {
                // Dismissing the overlay moves focus to the first choice so D-pad navigation
                // starts on the choices.
                if (this.started) {
                    ((ImageView) this.findCachedView(R.id.hhdpgz2_3_xz1)).requestFocus();
                    // Only the first dismissal after a load resets the attempt count and start
                    // time; reopening the rules later leaves them running.
                    if (this.firstRound) {
                        this.showCurrentPicture();
                        this.answerCount = 0;
                        this.resetStartTime();
                        this.firstRound = false;
                    }

                    this.canAnswer = true;
                    this.started = false;
                    ((ImageView) this.findCachedView(R.id.guize)).setImageBitmap(null);
                    // Stops whichever intro or home voice is playing when the game screen is
                    // revealed.
                    this.mediaPlayer.stop();
                } else {
                    ((ImageView) this.findCachedView(R.id.guize)).setImageBitmap(null);
                    // Clearing canAnswer before handleConfirm blocks repeated presses until a
                    // feedback runnable or an overlay dismissal sets it again.
                    if (this.canAnswer) {
                        this.canAnswer = false;
                        this.handleConfirm();
                    }
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks a view up once through findViewById and then serves it from viewCache; ids are boxed
     * to Integer keys.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A null result is stored as well, so an id missing from the layout is looked up again on
        // each call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
