/*
 * Runs a four-card shuffle-and-find game. It fetches the game definition by id, then shows the
 * rule screen and voice; the first center-key press slides four identical cover cards in and
 * shuffles them. indexList records which picture sits under each slot, and swapCards swaps two
 * entries per pass while animating the two covers toward each other. Each round makes five passes,
 * then reveals the pictures and re-enables input. Choosing a slot uncovers it and checks that
 * picture's seq: a correct pick starts a new shuffle round until the fourth, and a wrong one costs
 * points. The boolean fields form a small state machine that onKeyDown reads to decide what the
 * center key does.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * 猜猜看游戏
 */
public final class BBDW6_7Activity extends BaseGameActivity {
    /**
     * Lazily created map from view id to the view found for it, filled by findCachedView.
     */
    private HashMap viewCache;
    /**
     * True until the first round starts and again after a restart; onKeyDown clears it so
     * reopening and leaving the rule screen mid-game does not restart the shuffle.
     */
    private boolean canStart = true;
    /**
     * Counts swap passes within one round; swapCards keeps chaining while it is below 5, so a
     * round runs five swaps (counts 1 through 5).
     */
    private int flipCount = 1;
    /**
     * Maps each slot 0..3 to the index in imagesList of the picture currently under that slot;
     * reordered by swapCards and rebuilt by loadGameData.
     */
    private ArrayList<Integer> indexList;
    /**
     * The four cover card views in slot order, so list position equals slot index.
     */
    private ArrayList<ImageView> imageViews;
    private GameListResponse2 gameBean;
    /**
     * Rounds played including the current one; starts at 1, and the game ends when a correct pick
     * is made while it is 4.
     */
    private int matchCount = 1;
    /**
     * Cancelled, when not null, as soon as a correct answer is picked.
     */
    private CountDownTimer pendingTimer;
    /**
     * Cancelled, when not null, once the final round is won.
     */
    private CountDownTimer delayTimer;
    /**
     * When true, the center key resets the round state and reloads the game data instead of
     * answering.
     */
    private boolean restart;
    /**
     * Set after the last round is won; the next center press closes the activity.
     */
    private boolean finished;
    /**
     * True while the rule screen is showing; the delayed home voice and the center key both check
     * it.
     */
    private boolean guideActive = true;
    private ThreadLocalRandom random;
    /**
     * Gate for answering. It is cleared before each selection and during the intro. It is set
     * again after wrong-answer feedback, after a round's last swap, when the focused view is not a
     * card, or when leaving the rule screen.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong pick while above 60, so it never drops below 60; e.g.
     * eight misses take 100 to 60, and later misses leave it there.
     */
    private int score = 100;
    /**
     * Initial slot order, used to rebuild indexList as [0, 1, 2, 3] on each load.
     */
    private int pos0;
    private int pos1 = 1;
    private int pos2 = 2;
    private int pos3 = 3;

    public final int getPos0() {
        return this.pos0;
    }

    public final int getPos1() {
        return this.pos1;
    }

    public final int getPos2() {
        return this.pos2;
    }

    public final int getPos3() {
        return this.pos3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_bbdw6_7);
        this.random = ThreadLocalRandom.current();
        // The layout must be set first, because the load callback looks up views by id.
        this.loadGameData();
    }

    private final void loadGameData() {
        // The id comes from the "bundle" extra; without that extra, 0 is sent.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null?bundle.getInt("id"):0;
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or body shows error 1 and closes, and a code other than 200
                // shows the server message and closes. Only code 200 sets up the game, then
                // returns early.
                if(response != null && response.body() != null) {
                    BBDW6_7Activity.this.gameBean = response.body();
                    if(BBDW6_7Activity.this.gameBean.getCode() == 200) {
                        // Each load restarts with unshuffled slots, picture i under slot i.
                        BBDW6_7Activity.this.indexList = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(BBDW6_7Activity.this.getPos0()), Integer.valueOf(BBDW6_7Activity.this.getPos1()), Integer.valueOf(BBDW6_7Activity.this.getPos2()), Integer.valueOf(BBDW6_7Activity.this.getPos3())});
                        // The cover views in slot order; handleCardTap and swapCards index this
                        // list by slot.
                        ImageView[] cardViews = new ImageView[]{(ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz1), (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz2), (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz3), (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz4)};
                        BBDW6_7Activity.this.imageViews = CollectionsKt.arrayListOf(cardViews);
                        GameListResponse2.GameInfo data = BBDW6_7Activity.this.gameBean.getData();
                        ImageView background = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bj);
                        // Every server asset URL is hrefPrefix followed by a relative name.
                        GlideUtils.loadImage(background, data.getHrefPrefix() + data.getBgImages());
                        ImageView rule = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                        GlideUtils.loadImage(rule, data.getHrefPrefix() + data.getImages());
                        ImageView age = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.age);
                        GlideUtils.loadImage(age, data.getHrefPrefix() + data.getLogo());
                        ImageView ruleButton = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        GlideUtils.loadImage(ruleButton, ServerUrls.ruleButtonImage);
                        // The intro voice starts now; the home voice replaces it after 1.5 s only
                        // if the player is still on the rule screen.
                        BBDW6_7Activity.this.playMusic(data.getHrefPrefix() + data.getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if(guideActive) {
                                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }

                            }
                        }), 1500L);
                        ruleButton = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        // Swaps the rule button between its focused and normal artwork as focus
                        // moves.
                        ruleButton.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String url;
                                if(hasFocus) {
                                    target = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleButtonFocusImage;
                                } else {
                                    target = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.ruleButtonImage;
                                }

                                GlideUtils.loadImage(target, url);
                            }
                        }));
                        // All four covers get the same back image, the imageShow of the first
                        // entry, so a shuffle cannot be followed by looking at them. imagesList
                        // needs at least four entries for the picture loads below.
                        ImageView card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz1);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(0).getImageShow());
                        card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz2);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(0).getImageShow());
                        card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz3);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(0).getImageShow());
                        card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz4);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(0).getImageShow());
                        // Pictures start in slot order, item i under slot i, matching indexList;
                        // they are cleared before shuffling and reloaded from indexList
                        // afterwards.
                        card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz1_pic);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(0).getImage());
                        card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz2_pic);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(1).getImage());
                        card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz3_pic);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(2).getImage());
                        card = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz4_pic);
                        GlideUtils.loadImage(card, data.getHrefPrefix() + data.getImagesList().get(3).getImage());
                        ImageView picture1 = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz1_pic);
                        // Each picture view shows the select frame in its matching _sz view while
                        // focused and clears it on focus loss; the four listeners differ only in
                        // ids.
                        picture1.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz1_sz), ServerUrls.selectFrameImage);
                                } else {
                                    ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        ImageView picture2 = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz2_pic);
                        picture2.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz2_sz), ServerUrls.selectFrameImage);
                                } else {
                                    ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        ImageView picture3 = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz3_pic);
                        picture3.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz3_sz), ServerUrls.selectFrameImage);
                                } else {
                                    ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz3_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        ImageView picture4 = (ImageView)BBDW6_7Activity.this.findCachedView(ResourceIds.Id.bbdw6_7_xz4_pic);
                        picture4.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz4_sz), ServerUrls.selectFrameImage);
                                } else {
                                    ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz4_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        return;
                    }
                    // Reached when the server code is not 200.
                    ToastUtils.showMessage(BBDW6_7Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Every failure path ends the activity, because the game cannot run without its
                // data.
                BBDW6_7Activity.this.finish();

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error 2 and also closes.
                ToastUtils.showErrorMessage(2);
                BBDW6_7Activity.this.finish();
            }
        }));
    }

    /**
     * Waits 2 s, then shows the four covers and slides them down into place over 1 s. One second
     * later, once the slide has ended, it clears the pictures and starts the first swap pass with
     * flipCount reset to 1.
     */
    private final void playIntroAnimation() {
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ImageView card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz1);
                card.setVisibility(View.VISIBLE);
                card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz2);
                card.setVisibility(View.VISIBLE);
                card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz3);
                card.setVisibility(View.VISIBLE);
                card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz4);
                card.setVisibility(View.VISIBLE);
                // Animation.ABSOLUTE coordinates: x stays 0 and y runs from minus 320 dp (in
                // pixels) to 0, so the cards drop into their layout positions.
                TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, -ScreenUtils.dpToPxFloat(320.0F), 0, 0.0F);
                animation.setDuration(1000L);
                ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz1)).startAnimation((Animation)animation);
                ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz2)).startAnimation((Animation)animation);
                ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz3)).startAnimation((Animation)animation);
                ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz4)).startAnimation((Animation)animation);
                (new Handler()).postDelayed((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz1_pic)).setImageBitmap(null);
                        ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz2_pic)).setImageBitmap(null);
                        ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz3_pic)).setImageBitmap(null);
                        ((ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz4_pic)).setImageBitmap(null);
                        // Reset so that swapCards runs a full five passes.
                        flipCount = 1;
                        swapCards();
                    }
                }), 1000L);
            }
        }), 2000L);
    }

    /**
     * Only DPAD_CENTER is handled, with checks in priority order: finished closes, restart
     * reloads, the rule screen starts or resumes play, and otherwise the focused view is answered.
     * Every key is still passed to the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if(this.finished) {
                this.finish();
            } else if(this.restart) {
                // Resets the round state; loadGameData then rebuilds indexList and reloads every
                // image.
                this.restart = false;
                this.guideActive = true;
                this.canStart = true;
                this.matchCount = 1;
                this.loadGameData();
            } else if(this.guideActive) {
                ((ImageView)this.findCachedView(ResourceIds.Id.bbdw6_7_xz1)).requestFocus();
                // Leaving the rule screen allows input again, e.g. after the rule button reopened
                // it mid-game.
                this.inputEnabled = true;
                // First press only: input stays blocked through the intro and the five swaps,
                // until swapCards sets it again.
                if(this.canStart) {
                    this.inputEnabled = false;
                    // The answer count and start time are reset once per game, before the intro
                    // runs.
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.canStart = false;
                    this.playIntroAnimation();
                }

                // The rule screen is hidden and the voice stopped whether or not a new game
                // started.
                this.guideActive = false;
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The flag is cleared before handling, so repeated presses are ignored until the
                // feedback for this one ends.
                if(this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleFocusedSelect();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Maps the focused view to an action. Picture slots 1 to 4 go to handleCardTap with index 0 to
     * 3, and the rule button reopens the rule screen and voice. Any other view re-enables input,
     * since nothing was answered.
     */
    private final void handleFocusedSelect() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Focus is read from the decor view, so this sees whichever view holds focus anywhere in
        // the window.
        switch(focusView.getId()) {
            case R.id.bbdw6_7_xz1_pic:
                this.handleCardTap(0);
                break;
            case R.id.bbdw6_7_xz2_pic:
                this.handleCardTap(1);
                break;
            case R.id.bbdw6_7_xz3_pic:
                this.handleCardTap(2);
                break;
            case R.id.bbdw6_7_xz4_pic:
                this.handleCardTap(3);
                break;
            // Case order does not affect matching; default still applies only to ids not listed.
            default:
                this.inputEnabled = true;
                break;
            // Input stays disabled here; the next center press takes the guideActive branch in
            // onKeyDown, which enables it again.
            case R.id.guize_pic:
                this.guideActive = true;
                ImageView rule = (ImageView)this.findCachedView(ResourceIds.Id.guize);
                String imageUrl = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages();
                GlideUtils.loadImage(rule, imageUrl);
                String voiceUrl = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome();
                this.playMusic(voiceUrl);
        }

    }

    /**
     * Counts the attempt, clears the cover at the slot to reveal the picture under it, and judges
     * by the picture indexList maps to that slot.
     */
    private final void handleCardTap(int index) {
        ++this.answerCount;
        ((ImageView)this.imageViews.get(index)).setImageBitmap(null);
        // the card whose seq is 2 is the one to find
        if(this.gameBean.getData().getImagesList().get(((Number)this.indexList.get(index)).intValue()).getSeq() != null && (int)Double.parseDouble(this.gameBean.getData().getImagesList().get(((Number)this.indexList.get(index)).intValue()).getSeq().toString()) == 2) {
            this.onCorrectMatch(index);
        } else {
            this.onWrongMatch(index);
        }

    }

    /**
     * Plays the correct voice, then after 1 s either ends the game or starts the next round.
     */
    private final void onCorrectMatch(final int index) {
        if(this.pendingTimer != null) {
            this.pendingTimer.cancel();
        }

        String prefix = this.gameBean.getData().getHrefPrefix();
        String voiceUrl = prefix + this.gameBean.getData().getVoiceCorrect();
        this.playMusic(voiceUrl);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // matchCount counts from 1, so this is the fourth correct pick; rounds 1 to 3 take
                // the else branch and raise it to 2, 3 and 4.
                if(matchCount == 4) {
                    if(delayTimer != null) {
                        delayTimer.cancel();
                    }

                    // Set before scoring so the next center press closes the activity.
                    finished = true;
                    finishGame(score);
                    // The rule view is reused to show the end image from imagesFocus, next to the
                    // final score text.
                    ImageView rule = (ImageView)findCachedView(ResourceIds.Id.guize);
                    String imageUrl = gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus();
                    GlideUtils.loadImage(rule, imageUrl);
                    TextView scoreText = (TextView)findCachedView(ResourceIds.Id.fenshu);
                    scoreText.setText(String.valueOf(score));
                    String prefix = gameBean.getData().getHrefPrefix();
                    String voiceUrl = prefix + gameBean.getData().getVoiceSuccess();
                    playMusic(voiceUrl);
                } else {
                    // The cover is restored over the solved slot before the pictures are cleared
                    // and a new five-pass shuffle begins; input stays blocked until that shuffle
                    // ends.
                    ImageView card = (ImageView)imageViews.get(index);
                    String imageUrl = gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(0)).getImageShow();
                    GlideUtils.loadImage(card, imageUrl);
                    ++matchCount;
                    card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz1_pic);
                    card.setImageBitmap(null);
                    card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz2_pic);
                    card.setImageBitmap(null);
                    card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz3_pic);
                    card.setImageBitmap(null);
                    card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz4_pic);
                    card.setImageBitmap(null);
                    flipCount = 1;
                    swapCards();
                }

            }
        }), 1000L);
    }

    /**
     * Applies the penalty and plays the error voice, then after 1 s covers the slot again and
     * reopens input.
     */
    private final void onWrongMatch(final int index) {
        // Deducts only while above 60: 65 becomes 60, and after that there is no further loss.
        if(this.score > 60) {
            this.score -= 5;
        }

        String prefix = this.gameBean.getData().getHrefPrefix();
        String voiceUrl = prefix + this.gameBean.getData().getVoiceError();
        this.playMusic(voiceUrl);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // The round continues without reshuffling, so the player can try another slot.
                ImageView card = (ImageView)imageViews.get(index);
                String imageUrl = gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(0)).getImageShow();
                GlideUtils.loadImage(card, imageUrl);
                inputEnabled = true;
            }
        }), 1000L);
    }

    /**
     * Each pass swaps two distinct random slots. It records the swap in indexList and animates
     * both covers toward each other's slot for 2 s. It then chains the next pass after 500 ms or,
     * after the fifth, reveals the pictures.
     */
    private final void swapCards() {
        // Kotlin's range random picks from the inclusive range 0..3.
        int first = RangesKt.random(new IntRange(0, 3), (Random)Random.Default);

        int second;
        // Redraws until the two slots differ; this takes 4/3 draws on average.
        do {
            second = RangesKt.random(new IntRange(0, 3), (Random)Random.Default);
        } while(second == first);

        // Only indexList changes; the views stay in place, because the animations below are not
        // kept after they end.
        int firstValue = ((Number)this.indexList.get(first)).intValue();
        int secondValue = ((Number)this.indexList.get(second)).intValue();
        this.indexList.set(first, secondValue);
        this.indexList.set(second, firstValue);
        // horizontal offsets (dp) that move each card onto the other's slot
        float firstOffset = 0.0F;
        // Offsets follow slot gaps of 250, 230 and 230 dp, so a move spans the gaps between its
        // two slots. For example, slot 1 to 3 is 230 + 230 = 460 dp, and the partner card moves
        // the same distance the other way.
        float secondOffset = 0.0F;
        switch(first) {
            case 0:
                switch(second) {
                    case 1:
                        firstOffset = 250.0F;
                        secondOffset = -250.0F;
                        break;
                    case 2:
                        firstOffset = 480.0F;
                        secondOffset = -480.0F;
                        break;
                    case 3:
                        firstOffset = 710.0F;
                        secondOffset = -710.0F;
                }
                break;
            case 1:
                switch(second) {
                    case 0:
                        firstOffset = -250.0F;
                        secondOffset = 250.0F;
                        break;
                    case 2:
                        firstOffset = 230.0F;
                        secondOffset = -230.0F;
                        break;
                    case 3:
                        firstOffset = 460.0F;
                        secondOffset = -460.0F;
                }
                break;
            case 2:
                switch(second) {
                    case 0:
                        firstOffset = -480.0F;
                        secondOffset = 480.0F;
                        break;
                    case 1:
                        firstOffset = -230.0F;
                        secondOffset = 230.0F;
                        break;
                    case 3:
                        firstOffset = 230.0F;
                        secondOffset = -230.0F;
                }
                break;
            case 3:
                switch(second) {
                    case 0:
                        firstOffset = -710.0F;
                        secondOffset = 710.0F;
                        break;
                    case 1:
                        firstOffset = -460.0F;
                        secondOffset = 460.0F;
                        break;
                    case 2:
                        firstOffset = -230.0F;
                        secondOffset = 230.0F;
                }
        }

        // ABSOLUTE x runs from 0 to the offset in pixels. With fillAfter left unset, the cover
        // snaps back to its layout position when the 2 s run ends, which looks the same because
        // every cover shows the same image.
        TranslateAnimation animation = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(firstOffset), 0, 0.0F, 0, 0.0F);
        animation.setDuration(2000L);
        ((ImageView)this.imageViews.get(first)).startAnimation((Animation)animation);
        // A second animation object is needed because the partner moves by the opposite offset.
        animation = new TranslateAnimation(0, 0.0F, 0, ScreenUtils.dpToPxFloat(secondOffset), 0, 0.0F, 0, 0.0F);
        animation.setDuration(2000L);
        ((ImageView)this.imageViews.get(second)).startAnimation((Animation)animation);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // Runs once both 2 s animations have ended. Counts 1 to 4 schedule another pass
                // 500 ms later and 5 stops, so a round makes exactly five passes.
                if(flipCount < 5) {
                    ++flipCount;
                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            swapCards();
                        }
                    }), 500L);
                } else {
                    // Input reopens just before the pictures load 200 ms later.
                    inputEnabled = true;
                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            // Each picture view gets the item indexList names for its slot, so
                            // what is revealed matches what handleCardTap checks.
                            ImageView card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz1_pic);
                            String imageUrl = gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(((Number)indexList.get(0)).intValue())).getImage();
                            GlideUtils.loadImage(card, imageUrl);
                            card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz2_pic);
                            imageUrl = gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(((Number)indexList.get(1)).intValue())).getImage();
                            GlideUtils.loadImage(card, imageUrl);
                            card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz3_pic);
                            imageUrl = gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(((Number)indexList.get(2)).intValue())).getImage();
                            GlideUtils.loadImage(card, imageUrl);
                            card = (ImageView)findCachedView(ResourceIds.Id.bbdw6_7_xz4_pic);
                            imageUrl = gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)gameBean.getData().getImagesList().get(((Number)indexList.get(3)).intValue())).getImage();
                            GlideUtils.loadImage(card, imageUrl);
                        }
                    }), 200L);
                }

            }
        }), 2000L);
    }

    /**
     * Returns the view for id, calling findViewById only on a cache miss. A null result is stored
     * but still misses on the next call, so that lookup is retried.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }
}
