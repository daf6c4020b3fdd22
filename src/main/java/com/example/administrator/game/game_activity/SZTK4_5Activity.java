/*
 * Runs a number-grid game driven by a TV remote. It fetches the game data by id, fills a nine-cell
 * grid labelled 1 to 9, hides one cell per round and offers four numbered choices, one of which
 * matches the hidden cell. The success callback of loadGame loads the artwork and focus listeners,
 * then calls setupRound. Center-key presses in onKeyDown first dismiss the rules guide, then pass
 * through handleFocusedView to checkAnswer, which leads to onCorrect or onWrong. These callbacks
 * share the round state in step, currentIndex, list, score, canAnswer and guideShown, and all
 * Handler delays re-enter that same state.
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

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class SZTK4_5Activity extends BaseGameActivity {
    /**
     * Holds the server response; every later handler reads its data, so none of them may run
     * before a successful load.
     */
    private GameListResponse2 gameBean;
    /**
     * Round counter starting at 1; onCorrect ends the game when a round is won with step at 4, so
     * a game is four rounds.
     */
    private int step = 1;
    /**
     * Number of the cell hidden this round, 1 to 9; used as currentIndex - 1 to index ivList,
     * ivList1 and the images list.
     */
    private int currentIndex = 1;
    /**
     * True while the rules guide is up; the next center press dismisses it instead of answering,
     * and the delayed home voice plays only while it is still true.
     */
    private boolean guideShown = true;
    /**
     * Stays true until the guide is first dismissed after a load, so answerCount and the start
     * time are reset once per load.
     */
    private boolean firstRound = true;
    /**
     * Blocks repeated presses: cleared when an answer is submitted, set again after the
     * wrong-answer delay or when the next round starts.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never goes below 60.
     */
    private int score = 100;
    /**
     * The four choice numbers in button order: index 0 to 3 is the number on choice buttons xz1 to
     * xz4.
     */
    private ArrayList<Integer> list;
    private CountDownTimer timer;
    /**
     * Set when the last round is won; the next center press then closes the activity.
     */
    private boolean finished = false;
    /**
     * Grid cell images; index i is the cell labelled i + 1.
     */
    private ArrayList<ImageView> ivList;
    /**
     * Number labels of the grid cells, in the same order as ivList.
     */
    private ArrayList<TextView> ivList1;
    private ThreadLocalRandom random;
    /**
     * When true, the next center press restarts the game from round one.
     */
    private boolean restart;
    /**
     * Map from view id to view, filled on demand by findCachedView.
     */
    private HashMap viewCache;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView( R.layout.act_sztk4_5);
        this.random = ThreadLocalRandom.current();
        // The views, listeners and first round are all built in the response callback, so nothing
        // is playable until the request succeeds.
        loadGame();
    }

    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The id comes from the bundle extra named "bundle"; when that extra is absent, 0 is sent.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {

            // A network or parse failure shows error message 2 and closes the activity, since the
            // game cannot run without its data.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                SZTK4_5Activity.this.finish();
            }

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                // A null response or body shows error 1, and a code other than 200 shows the
                // server message; both then reach the finish() at the end, while code 200 returns
                // early and keeps the activity open.
                if((response != null? response.body(): null)!=null) {

                    if (response != null) {
                        body = response.body();
                    }
                    SZTK4_5Activity.this.gameBean = body;
                    if (SZTK4_5Activity.this.gameBean.getCode() == 200) {
                        // This shuffled 0..3 list is replaced by setupRound before anything reads
                        // it.
                        SZTK4_5Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)});
                        Collections.shuffle((List) SZTK4_5Activity.this.list);
                        // The nine grid cells in label order; setupRound and onCorrect reach them
                        // through currentIndex - 1.
                        SZTK4_5Activity.this.ivList = CollectionsKt.arrayListOf(new ImageView[]{(ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic1), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic2), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic3), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic4), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic5), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic6), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic7), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic8), (ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic9)});
                        SZTK4_5Activity.this.ivList1 = CollectionsKt.arrayListOf(new TextView[]{(TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic1_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic2_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic3_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic4_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic5_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic6_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic7_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic8_tv), (TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic9_tv)});
                        // Every server image path is joined to hrefPrefix; the rules-button
                        // artwork is the only image loaded from a fixed URL.
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + SZTK4_5Activity.this.gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.bj), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + SZTK4_5Activity.this.gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.age), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + SZTK4_5Activity.this.gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sztkRuleImage);
                        SZTK4_5Activity activity = SZTK4_5Activity.this;
                        String voice = SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + SZTK4_5Activity.this.gameBean.getData().getVoice();
                        // Plays the intro voice, then the home voice 1.5 s later, unless the
                        // player has dismissed the guide by then.
                        activity.playMusic(voice);
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            @Override
                            public final void run() {
                                if (SZTK4_5Activity.this.guideShown) {
                                    SZTK4_5Activity.this.playMusic(SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + SZTK4_5Activity.this.gameBean.getData().getVoiceHome());
                                }
                            }
                        }), 1500L);
                        ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                // Swaps the rules button between its normal and focused artwork as
                                // focus moves on and off it.
                                if(hasFocus){
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sztkRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sztkRuleImage);
                                }
                            }
                        }));
                        // All four choice buttons use the first entry of imagesList as their
                        // background; only their text labels differ.
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz1), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz2), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz3), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                        GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz4), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());

                        // Index runs 0 to 8 inclusive, so all nine cells get the same image and
                        // the labels 1 to 9.
                        for(int index = 0; index <= 8; ++index) {
                            GlideUtils.loadImage((ImageView)SZTK4_5Activity.this.ivList.get(index), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                            ((TextView)SZTK4_5Activity.this.ivList1.get(index)).setText(String.valueOf(index + 1));
                        }

                        // Must follow the ivList and ivList1 setup, because it hides a grid cell
                        // through them.
                        SZTK4_5Activity.this.setupRound();
                        ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz1)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                // When focused, a choice shows the focused artwork of image 0 and
                                // the finger gif beside it; when focus leaves, the normal artwork
                                // returns and the gif is cleared. The other three choices repeat
                                // this with their own views.
                                if(hasFocus){
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz1), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz1_sz), ServerUrls.sztk23FingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz1), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                                   ((ImageView)SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz2)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz2), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz2_sz), ServerUrls.sztk23FingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz2), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                                    ((ImageView)SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz3)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz3), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz3_sz), ServerUrls.sztk23FingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz3), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                                    ((ImageView)SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz4)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus){
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz4), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage) SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz4_sz), ServerUrls.sztk23FingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz4), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)SZTK4_5Activity.this.gameBean.getData().getImagesList().get(0)).getImage());
                                    ((ImageView)SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        }));
                        // Successful setup returns here, so the finish() below runs only on the
                        // failure paths.
                        return;
                    } else {
                        ToastUtils.showMessage(SZTK4_5Activity.this.gameBean.getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                SZTK4_5Activity.this.finish();
            }

        }));
    }

    // Picks the hidden number and three other distinct numbers from 1..9 as the choices
    private final void setupRound() {
        // IntRange(1, 9) is inclusive at both ends, so any of the nine cells may be hidden.
        this.currentIndex = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        int answer1 = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        int answer2 = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        int answer3 = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);

        // Each loop redraws until its value differs from the hidden number and from the earlier
        // distractors, so the four choices are distinct. For example, with currentIndex 4 and
        // answer1 7, a draw of 4 or 7 for answer2 is rejected and redrawn.
        for(; answer1 == this.currentIndex; answer1 = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default)) {
            ;
        }

        for(; answer2 == this.currentIndex || answer2 == answer1; answer2 = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default)) {
            ;
        }

        for(; answer3 == this.currentIndex || answer3 == answer1 || answer3 == answer2; answer3 = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default)) {
            ;
        }

        // The correct number goes in first and the shuffle then places it at a random button. The
        // labels are written in the shuffled order, and the hidden cell's image and label are
        // blanked until onCorrect restores them.
        this.list = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(this.currentIndex), Integer.valueOf(answer1), Integer.valueOf(answer2), Integer.valueOf(answer3)});
        Collections.shuffle((List)this.list);
        ((TextView)this.findCachedView(ResourceIds.Id.sztk3_4_xz1_tv)).setText(String.valueOf(((Number)this.list.get(0)).intValue()));
        ((TextView)this.findCachedView(ResourceIds.Id.sztk3_4_xz2_tv)).setText(String.valueOf(((Number)this.list.get(1)).intValue()));
        ((TextView)this.findCachedView(ResourceIds.Id.sztk3_4_xz3_tv)).setText(String.valueOf(((Number)this.list.get(2)).intValue()));
        ((TextView)this.findCachedView(ResourceIds.Id.sztk3_4_xz4_tv)).setText(String.valueOf(((Number)this.list.get(3)).intValue()));
        ((TextView)this.ivList1.get(this.currentIndex - 1)).setText("");
        ((ImageView)this.ivList.get(this.currentIndex - 1)).setVisibility(View.INVISIBLE);
    }



    /**
     * currentNumber is the 0..3 position of the pressed choice; focusView is the overlay beside
     * that button, used for the error feedback.
     */
    private final void checkAnswer(int currentNumber, ImageView focusView) {
                        // Every submitted answer, right or wrong, is counted in the base class's
                        // answerCount; positions outside 0..3 are not counted.
                        switch (currentNumber){
                            case 0:
                                answerCount+=1;
                                break;
                            case 1:
                                answerCount+=1;
                                break;
                            case 2:
                                answerCount+=1;
                                break;
                            case 3:
                                answerCount+=1;
                                break;
                        }
        // The expected number is the seq of the image at currentIndex - 1, read through a double
        // so that both "5" and "5.0" become 5. Because currentIndex can be 9, the images list must
        // hold at least nine entries.
        int seq = (int)Double.parseDouble(((GameListResponse2.GameInfo.GameImage)this.gameBean.getData().getImagesList().get(this.currentIndex - 1)).getSeq().toString());
        Integer answer = this.list.get(currentNumber);
        // The choice is right when its number equals that seq. animatePiece starts before
        // onCorrect so the piece slides in while the correct voice plays.
        if(answer != null && seq == ((Number)answer).intValue()) {
            this.animatePiece(currentNumber);
            this.onCorrect(focusView);
        } else {
            this.onWrong(focusView);
        }
    }

    /**
     * Plays the correct voice. After 1 s it reveals the hidden cell with its number; 0.5 s later
     * it clears the sliding piece, then either ends the game or starts the next round.
     */
    private final void onCorrect(ImageView view) {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SZTK4_5Activity.this.ivList.get(SZTK4_5Activity.this.currentIndex - 1)).setVisibility(View.VISIBLE);
                ((TextView) SZTK4_5Activity.this.ivList1.get(SZTK4_5Activity.this.currentIndex - 1)).setText(String.valueOf(SZTK4_5Activity.this.currentIndex));
                (new Handler()).postDelayed((Runnable)(new Runnable() {
                    @Override
                    public final void run() {
                        ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic10)).setImageBitmap(null);
                        // step is still the round just won, so the game ends on the fourth win: a
                        // set timer is cancelled, finished makes the next center press close the
                        // activity, and the score is reported, displayed and followed by the
                        // success voice.
                        if (SZTK4_5Activity.this.step == 4) {
                            CountDownTimer countDownTimer = SZTK4_5Activity.this.timer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            SZTK4_5Activity.this.finished = true;
                            SZTK4_5Activity.this.finishGame(SZTK4_5Activity.this.score);
                            GlideUtils.loadImage((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize), SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + SZTK4_5Activity.this.gameBean.getData().getImagesFocus());
                            ((TextView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(SZTK4_5Activity.this.score));
                            SZTK4_5Activity.this.playMusic(SZTK4_5Activity.this.gameBean.getData().getHrefPrefix() + SZTK4_5Activity.this.gameBean.getData().getVoiceSuccess());
                        } else {
                            // canAnswer was cleared at the press and is reopened only here, 1.5 s
                            // later, so presses during the reveal are dropped; step then advances
                            // and a new number is hidden.
                            SZTK4_5Activity.this.canAnswer = true;
                            SZTK4_5Activity.this.step = SZTK4_5Activity.this.step + 1;
                            SZTK4_5Activity.this.setupRound();
                        }
                    }
                }), 500L);
            }
        }), 1000L);
    }

    private final void onWrong(final ImageView view) {
        int i = this.score;
        // For example, 65 becomes 60 and 60 stays 60.
        if(i > 60) {
            this.score = i - 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        // Shows the error gif on the overlay beside the pressed choice; 1 s later it is cleared
        // and input reopens, with the same hidden number, so the player can try again.
        GlideUtils.loadGif(view, ServerUrls.sztk23ErrorFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                view.setImageBitmap(null);
                SZTK4_5Activity.this.canAnswer = true;
            }
        }), 1000L);
    }

    private final void animatePiece(int currentNumber) {
        // The moving piece shows image 0, like the grid cells, and slides from a point below the
        // pressed button to its own layout position.
        ImageView ivSure = (ImageView)this.findCachedView(ResourceIds.Id.sztk4_5_pic10);
        GlideUtils.loadImage(ivSure,this.gameBean.getData().getHrefPrefix() + ((GameListResponse2.GameInfo.GameImage)this.gameBean.getData().getImagesList().get(0)).getImage());
        float fromXDelta;
        // Each button position has its own horizontal start offset of -220, -70, 80 or 230 dp; any
        // other position starts with no horizontal offset.
        switch(currentNumber) {
            case 0:
               fromXDelta = ScreenUtils.dpToPxFloat(-220.0f);
                break;
            case 1:
               fromXDelta = ScreenUtils.dpToPxFloat(-70.0f);
                break;
            case 2:
               fromXDelta = ScreenUtils.dpToPxFloat(80.0f);
                break;
            case 3:
               fromXDelta = ScreenUtils.dpToPxFloat(230.0f);
                break;
            default:
                 fromXDelta = (float)0;
        }

        float toYDelta = ScreenUtils.dpToPxFloat(154.0f);
        TranslateAnimation translateAnimation =
                new TranslateAnimation(Animation.ABSOLUTE, fromXDelta,
                        Animation.ABSOLUTE, 0,
                        Animation.ABSOLUTE, toYDelta,
                        Animation.ABSOLUTE, 0);
        // The slide lasts 1 s, the same delay onCorrect waits before revealing the cell; onCorrect
        // clears the piece 0.5 s after that.
        translateAnimation.setDuration(1000L);

       ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk4_5_pic10)).startAnimation((Animation) translateAnimation);

    }


    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            // A center press is resolved in this order: a finished game closes, a pending restart
            // reloads from round one, an open guide is dismissed, and otherwise the focused view
            // is handled.
            case 23:
                if(this.finished) {
                    this.finish();
                } else if(this.restart) {
                    // The round and guide flags are reset before the reload, because the success
                    // callback runs setupRound again and the guide must be shown afresh.
                    this.restart = false;
                    this.step = 1;
                    this.guideShown = true;
                    this.firstRound = true;
                    this.loadGame();
                } else if(this.guideShown) {
                    ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.sztk3_4_xz1)).requestFocus();
                    // Focus moves to the first choice. The answer count and start time reset only
                    // on the first dismissal, so reopening the guide mid-game does not restart the
                    // timing.
                    if(this.firstRound) {
                        this.answerCount = 0;
                        this.resetStartTime();
                        this.firstRound = false;
                    }
                    guideShown = false;
                    this.canAnswer = true;
                    ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // Stops the intro or home voice if it is still playing.
                    this.mediaPlayer.stop();
                } else {
                    ((ImageView) SZTK4_5Activity.this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                    // canAnswer is cleared before handling so presses during feedback delays are
                    // ignored. If the rules button had focus, canAnswer stays false until the
                    // reopened guide is dismissed, which sets it true again.
                    if(this.canAnswer) {
                        this.canAnswer = false;
                        this.handleFocusedView();
                    }
                }


            // No break precedes this label, so a center press also falls through to the base
            // implementation after the handling above; other keys go straight there.
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
    private final void handleFocusedView() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // Takes the view that holds focus in the window; each choice button maps to its 0..3
        // position and its own overlay view.
        View focusView = (View)decorView.findFocus();

        switch(focusView.getId()) {
            case R.id.sztk3_4_xz1:
                ImageView ivSure = (ImageView)this.findCachedView(ResourceIds.Id.sztk3_4_xz1_succ);
                this.checkAnswer(0, ivSure);
                break;
            case R.id.sztk3_4_xz2:
                ImageView ivNegButton = (ImageView)this.findCachedView(ResourceIds.Id.sztk3_4_xz2_succ);
                this.checkAnswer(1, ivNegButton);
                break;
            case R.id.sztk3_4_xz3:
                ImageView ivSure2 = (ImageView)this.findCachedView(ResourceIds.Id.sztk3_4_xz3_succ);
                this.checkAnswer(2, ivSure2);
                break;
            case R.id.sztk3_4_xz4:
                ImageView ivSure3 = (ImageView)this.findCachedView(ResourceIds.Id.sztk3_4_xz4_succ);
                this.checkAnswer(3, ivSure3);
                break;
            // The rules button reopens the guide image and home voice; setting guideShown makes
            // the next center press dismiss it.
            case R.id.guize_pic:
                guideShown = true;
                ImageView image = (ImageView)this.findCachedView(ResourceIds.Id.guize);
                String str = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages();
                GlideUtils.loadImage(image, str);
                String voice = this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome();
                this.playMusic(voice);
        }

    }


    // Looks up a view by id, caching the result
    public View findCachedView(int id) {
        // The map is created on first use.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        // A missing view stores null, which reads the same as an absent key, so that id is
        // searched again on the next call.
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }


}
