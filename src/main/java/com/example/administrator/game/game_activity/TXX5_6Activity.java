/*
 * Runs a picture-choice game driven by the D-pad centre key. Game data is fetched by id, a rule
 * screen is shown, and then three steps follow; each step shows a question image and four shuffled
 * options, and the player must pick the three whose extra carries a non-zero seq. loadGame fetches
 * the data, sets up the focus highlights and calls setupRound, which fills the views for the
 * current step. onKeyDown routes each OK press through the flags isEnd, isYu, isQiang and canCli,
 * and handleOkPress turns the focused option frame into a slot index for selectAnswer. A correct
 * pick blinks on a hint view, lands in the next free answer view and then goes to onCorrectAnswer,
 * which advances or ends the game; a wrong pick goes to onWrongAnswer, which lowers the score.
 * During play canCli is cleared before a press is handled and set again when the resulting
 * feedback ends, so presses in between do nothing.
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
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class TXX5_6Activity extends BaseGameActivity {
    /**
     * Server response for the game. Every image and voice address used here is its data's
     * hrefPrefix followed by a relative path taken from the same data.
     */
    private GameListResponse2 gameBean;
    /**
     * Shuffled permutation of 0..3 for the current step: option slot i shows extraList entry
     * list.get(i). A slot index must be mapped through this list before its extra is read.
     */
    private ArrayList<Integer> list;
    /**
     * Option slots already picked correctly in this step. Its size chooses the next answer view,
     * and a size of 3 completes the step. The contains check in selectAnswer keeps a slot from
     * being added twice.
     */
    private ArrayList<Integer> list1;
    /**
     * The answer views pic2, pic3 and pic4, filled in that order as correct picks build up. The
     * list is built only after a successful load.
     */
    private ArrayList<ImageView> ivList;
    /**
     * 1-based step number. setp - 1 indexes the shuffled imagesList, and step 3 is the last, so
     * the list must hold at least three entries.
     */
    private int setp;
    private int round;
    /**
     * Cancelled when the last step completes, if it has been set.
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom anInt;
    /**
     * True while the rule screen is up. An OK press then starts play instead of choosing an
     * option, and the delayed home voice plays only while this holds.
     */
    private boolean isQiang;
    /**
     * Gate for answer presses. onKeyDown clears it before handing a press on, and the feedback
     * paths set it again once they finish.
     */
    private boolean canCli;
    /**
     * True until play is first started. It guards the one-time reset of answerCount and the start
     * time.
     */
    private boolean isExit;
    /**
     * Set when the final step is done. onKeyDown checks it first, so the next OK press closes the
     * activity.
     */
    private boolean isEnd;
    /**
     * When set, an OK press goes back to step 1 with the rule screen active and reloads the game
     * data.
     */
    private boolean isYu;
    /**
     * Lazily created map from view id to view, used by findView.
     */
    private HashMap viewCache;

    /**
     * Starts at 100 and loses 5 for each wrong pick while it is above 60, so it never falls below
     * 60.
     */
    private int score;

    /**
     * Starts on step 1 with the rule screen active, input open, the first-start flag set and a
     * full score.
     */
    public TXX5_6Activity() {
        this.setp = 1;
        this.round = 1;
        this.isQiang = true;
        this.isExit = true;
        this.canCli = true;
        this.score = 100;

    }

    /**
     * Handles a pick on option slot index (0..3). answerCount counts every press that reaches
     * here, including repeats of a slot already placed. The slot is mapped through list to an
     * extra of the current step, and that extra's seq decides between the blink-and-place path and
     * onWrongAnswer.
     */
    private final void selectAnswer(final int index) {
        answerCount++;
        // A slot already placed in this step is ignored. canCli is reopened here because onKeyDown
        // cleared it before calling in.
        if(list1.contains(index)) {
            canCli = true;
            return;
        }

        // a non-zero seq marks a correct option; it blinks on the hint view before being placed
        if (((GameImage)this.gameBean.getData().getImagesList().get(this.setp - 1)).getExtraList().get(((Number)this.list.get(index)).intValue()).getSeq() != 0) {
            // The blink is a chain of runnables, each posted 100 ms after the one before: show,
            // clear, show, clear, show, clear, show, then place. The focus image therefore appears
            // four times, and the pick is placed about 800 ms after the press. canCli stays false
            // the whole time, so other presses are ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The hint view pic5 shows the chosen extra's focus image, built from
                    // hrefPrefix plus getImageFocus.
                    ImageView imageView = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5);
                    StringBuilder builder = new StringBuilder();
                    GameInfo data = TXX5_6Activity.this.gameBean.getData();

                    // Throws if the data is null, which stops the chain at this point.
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    GlideUtils.loadImage(imageView, builder.append(data.getHrefPrefix()).append(((GameImage)TXX5_6Activity.this.gameBean.getData().getImagesList().get(TXX5_6Activity.this.setp - 1)).getExtraList().get(((Number)TXX5_6Activity.this.list.get(index)).intValue()).getImageFocus()).toString());
                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            ((ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5)).setImageBitmap((Bitmap)null);
                            (new Handler()).postDelayed((Runnable)(new Runnable() {
                                @Override
                                public final void run() {
                                    // Second showing of the same focus image, after a 100 ms gap
                                    // with the view cleared.
                                    ImageView imageView = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5);
                                    StringBuilder builder = new StringBuilder();
                                    GameInfo data = TXX5_6Activity.this.gameBean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                    GlideUtils.loadImage(imageView, builder.append(data.getHrefPrefix()).append(((GameImage)TXX5_6Activity.this.gameBean.getData().getImagesList().get(TXX5_6Activity.this.setp - 1)).getExtraList().get(((Number)TXX5_6Activity.this.list.get(index)).intValue()).getImageFocus()).toString());
                                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                                        @Override
                                        public final void run() {
                                            ((ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5)).setImageBitmap((Bitmap)null);
                                            (new Handler()).postDelayed((Runnable)(new Runnable() {
                                                @Override
                                                public final void run() {
                                                    // Third showing, with the same address built again
                                                    // from setp and the slot mapping.
                                                    ImageView imageView = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5);
                                                    StringBuilder builder = new StringBuilder();
                                                    GameInfo data = TXX5_6Activity.this.gameBean.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                    GlideUtils.loadImage(imageView, builder.append(data.getHrefPrefix()).append(((GameImage)TXX5_6Activity.this.gameBean.getData().getImagesList().get(TXX5_6Activity.this.setp - 1)).getExtraList().get(((Number)TXX5_6Activity.this.list.get(index)).intValue()).getImageFocus()).toString());
                                                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                                                        @Override
                                                        public final void run() {
                                                            ((ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5)).setImageBitmap((Bitmap)null);
                                                            (new Handler()).postDelayed((Runnable)(new Runnable() {
                                                                @Override
                                                                public final void run() {
                                                                    // Fourth and last showing before the pick is placed.
                                                                    ImageView imageView = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5);
                                                                    StringBuilder builder = new StringBuilder();
                                                                    GameInfo data = TXX5_6Activity.this.gameBean.getData();
                                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                                    GlideUtils.loadImage(imageView, builder.append(data.getHrefPrefix()).append(((GameImage)TXX5_6Activity.this.gameBean.getData().getImagesList().get(TXX5_6Activity.this.setp - 1)).getExtraList().get(((Number)TXX5_6Activity.this.list.get(index)).intValue()).getImageFocus()).toString());
                                                                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                                                                        @Override
                                                                        public final void run() {
                                                                            ((ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5)).setImageBitmap((Bitmap)null);
                                                                            (new Handler()).postDelayed((Runnable)(new Runnable() {
                                                                                @Override
                                                                                public final void run() {
                                                                                    // This showing stays up for a further 100 ms before
                                                                                    // the final runnable places the pick.
                                                                                    ImageView imageView = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5);
                                                                                    StringBuilder builder = new StringBuilder();
                                                                                    GameInfo data = TXX5_6Activity.this.gameBean.getData();
                                                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                                                    GlideUtils.loadImage(imageView, builder.append(data.getHrefPrefix()).append(((GameImage)TXX5_6Activity.this.gameBean.getData().getImagesList().get(TXX5_6Activity.this.setp - 1)).getExtraList().get(((Number)TXX5_6Activity.this.list.get(index)).intValue()).getImageFocus()).toString());
                                                                                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                                                                                        @Override
                                                                                        public final void run() {
                                                                                            (TXX5_6Activity.this.list1).add(index);
                                                                                            ((ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic5)).setImageBitmap((Bitmap)null);
                                                                                            // index has just been appended to list1, so size - 1
                                                                                            // is 0, 1 or 2 for the first, second or third
                                                                                            // correct pick, choosing pic2, pic3 or pic4. The
                                                                                            // step ends at three picks, so the index stays
                                                                                            // within ivList.
                                                                                            ImageView answerView = (ImageView) TXX5_6Activity.this.ivList.get(TXX5_6Activity.this.list1.size() - 1);
                                                                                            StringBuilder answerBuilder = new StringBuilder();
                                                                                            GameInfo answerData = TXX5_6Activity.this.gameBean.getData();
                                                                                            Intrinsics.checkExpressionValueIsNotNull(answerData, "gameBean.data");
                                                                                            // The answer view gets the same focus image that
                                                                                            // blinked on the hint view.
                                                                                            GlideUtils.loadImage(answerView, answerBuilder.append(answerData.getHrefPrefix()).append(((GameImage)TXX5_6Activity.this.gameBean.getData().getImagesList().get(TXX5_6Activity.this.setp - 1)).getExtraList().get(((Number)TXX5_6Activity.this.list.get(index)).intValue()).getImageFocus()).toString());
                                                                                            // Called only after list1 has grown, so the size
                                                                                            // check there sees this pick.
                                                                                            TXX5_6Activity.this.onCorrectAnswer();
                                                                                        }
                                                                                    }), 100L);
                                                                                }
                                                                            }), 100L);
                                                                        }
                                                                    }), 100L);
                                                                }
                                                            }), 100L);
                                                        }
                                                    }), 100L);
                                                }
                                            }), 100L);
                                        }
                                    }), 100L);
                                }
                            }), 100L);
                        }
                    }), 100L);
                }
            }, 100L);
        } else {
            // The slot is not added to list1, so the same wrong option can be chosen again and
            // costs again.
            onWrongAnswer();
        }

    }

    /**
     * Plays the correct-pick voice, then after 100 ms checks progress. A step completes once three
     * slots are in list1. Steps 1 and 2 then move on to the next step, and step 3 ends the game.
     */
    private final void onCorrectAnswer() {
        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
       playMusic(builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getVoiceCorrect()).toString());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // Steps 1 and 2: three picks increment setp and call setupRound, which resets list
                // and list1. Fewer picks just reopen input.
                if (TXX5_6Activity.this.setp != 3) {
                    if ((TXX5_6Activity.this.list1.size() == 3)) {
                        canCli = true;
                        setp++;
                        setupRound();
                        return;
                    } else {
                        canCli = true;
                        return;
                    }
                }
                // Last step: with three picks the game ends, and canCli is not reopened. With
                // fewer picks, input is reopened for further choices.
                if ((TXX5_6Activity.this.list1.size() == 3)) {
                    if(TXX5_6Activity.this.countDownTimer!=null){
                        TXX5_6Activity.this.countDownTimer.cancel();
                    }
                    // onKeyDown checks isEnd before anything else, so the next OK press closes the
                    // activity.
                    isEnd = true;
                    // The score passed on lies between 60 and 100, depending on how many wrong
                    // picks were made.
                    finishGame(score);
                    ImageView guizeView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.guize);

                    StringBuilder builder = new StringBuilder();
                    GameInfo data = TXX5_6Activity.this.gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    // The rule view guize is reused to show the imagesFocus picture as the end
                    // screen, with the score written into fenshu.
                    GlideUtils.loadImage(guizeView, builder.append(data.getHrefPrefix()).append(TXX5_6Activity.this.gameBean.getData().getImagesFocus()).toString());

                    TextView scoreView = (TextView)TXX5_6Activity.this.findView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(score));

                    builder = new StringBuilder();
                    data = TXX5_6Activity.this.gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");

                    playMusic(builder.append(data.getHrefPrefix()).append(TXX5_6Activity.this.gameBean.getData().getVoiceSuccess()).toString());
                    return;
                } else {
                    TXX5_6Activity.this.canCli = true;
                    return;
                }
            }
        }), 100L);
    }

    private final void onWrongAnswer() {
        // Each wrong pick takes 5 while the score is strictly above 60: 100, 95, ..., 65, 60. At
        // 60 the check fails, so eight wrong picks reach the floor and later ones change nothing.
        if (this.score > 60) {
            this.score += -5;
        }

        StringBuilder builder = new StringBuilder();
        GameInfo data = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        playMusic(builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getVoiceError()).toString());

        // The error gif plays on the succ view for one second. It is then cleared and input
        // reopens, so the player cannot pick again until the gif is gone.
        GlideUtils.loadGif((ImageView) findView(ResourceIds.Id.txx5_6_succ), ServerUrls.txxErrorFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_succ)).setImageBitmap((Bitmap)null);
                TXX5_6Activity.this.canCli = true;
            }
        }), 1000L);
    }

    /**
     * Posts the game id taken from the intent's "bundle" extra. With no bundle, id 0 is posted.
     * Only a response with code 200 sets up the screen; every other outcome shows a message and
     * closes the activity.
     */
    private final void loadGame() {


        Bundle bundle = getIntent().getBundleExtra("bundle");
        int gameId = 0;
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent, so a bundle without "id" also posts
            // 0.
            gameId = (int)bundle.getInt("id");
        }
        ((PostRequest) ((PostRequest)((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", gameId, new boolean[0])))
                .execute((Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {



                        GameListResponse2 body;
                        // A null response or null body skips setup, shows error message 1 and
                        // falls through to finish.
                        if ((((GameListResponse2)(response != null ? response.body() : (GameListResponse2) null)) != null)) {

                            TXX5_6Activity activity = TXX5_6Activity.this;
                            body = (GameListResponse2)(response != null ? response.body() : null);

                            Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                            activity.gameBean = body;
                            // Code 200 runs the full setup and returns early. Any other code
                            // toasts the server's message and then falls through to finish.
                            if (gameBean.getCode() == 200) {
                                // The order of this list fixes where correct picks land: first
                                // pic2, then pic3, then pic4.
                                TXX5_6Activity.this.ivList = CollectionsKt.arrayListOf(new ImageView[]{(ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic2), (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic3), (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_pic4)});
                                // Shuffling the images list randomizes which entries become steps
                                // 1 to 3, because setp - 1 indexes the shuffled list.
                                Collections.shuffle(gameBean.getData().getImagesList());
                                ImageView imageView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.guize);
                                StringBuilder builder = new StringBuilder();
                                body = TXX5_6Activity.this.gameBean;

                                GameInfo data = body.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                // The rule view guize shows the rule picture from getImages while
                                // the rule screen is active. bj gets the background.
                                GlideUtils.loadImage(imageView, builder.append(data.getHrefPrefix()).append(TXX5_6Activity.this.gameBean.getData().getImages()).toString());
                                imageView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.bj);
                                builder = new StringBuilder();
                                body = TXX5_6Activity.this.gameBean;
                                data = body.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                GlideUtils.loadImage(imageView, builder.append(data.getHrefPrefix()).append(TXX5_6Activity.this.gameBean.getData().getBgImages()).toString());


                                // The rule button guize_pic starts with its unfocused image; its
                                // focus listener below swaps between the two rule images.
                                GlideUtils.loadImage((ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.txxRuleImage);
                                TXX5_6Activity host = TXX5_6Activity.this;
                                builder = new StringBuilder();
                                body = TXX5_6Activity.this.gameBean;
                                data = body.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                // The intro voice starts at once, and the home voice is queued 1.5
                                // s later.
                                host.playMusic(builder.append(data.getHrefPrefix()).append(TXX5_6Activity.this.gameBean.getData().getVoice()).toString());


                                (new Handler()).postDelayed((Runnable)(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // If OK has already started play, isQiang is false and the
                                        // home voice is skipped.
                                        if (!TXX5_6Activity.this.isQiang) {
                                            return;
                                        }
                                        Object data = TXX5_6Activity.this.gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                        String hrefPrefix = ((GameInfo)data).getHrefPrefix();
                                        data = TXX5_6Activity.this.gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                        TXX5_6Activity.this.playMusic(hrefPrefix + ((GameInfo)data).getVoiceHome());

                                    }
                                }), 1500L);

                                ImageView optionView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(optionView, "guize_pic");
                                // Each focus listener loads the focused image on gaining focus and
                                // the unfocused one on losing it, for the rule button and for each
                                // of the four option frames.
                                optionView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView target;
                                        String url;
                                        if (hasFocus) {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.guize_pic);
                                            url = ServerUrls.txxRuleFocusImage;
                                        } else {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.guize_pic);
                                            url = ServerUrls.txxRuleImage;
                                        }
                                        GlideUtils.loadImage(target,url);

                                    }
                                }));

                                // All four option frames start with the unfocused background,
                                // since none holds focus before play starts.
                                GlideUtils.loadImage((ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz1), ServerUrls.txxFocusBgImage);
                                GlideUtils.loadImage((ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz2), ServerUrls.txxFocusBgImage);
                                GlideUtils.loadImage((ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz3), ServerUrls.txxFocusBgImage);
                                GlideUtils.loadImage((ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz4), ServerUrls.txxFocusBgImage);

                                optionView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(optionView, "txx5_6_xz1");
                                optionView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView target;
                                        String url;
                                        if (hasFocus) {

                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz1);
                                            url = ServerUrls.txxFocusImage;
                                        } else {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz1);
                                            url = ServerUrls.txxFocusBgImage;
                                        }
                                        GlideUtils.loadImage(target,url);
                                    }
                                }));

                                optionView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(optionView, "txx5_6_xz2");
                                optionView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView target;
                                        String url;
                                        if (hasFocus) {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz2);
                                            url = ServerUrls.txxFocusImage;
                                        } else {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz2);
                                            url = ServerUrls.txxFocusBgImage;
                                        }
                                        GlideUtils.loadImage(target,url);

                                    }
                                }));

                                optionView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(optionView, "txx5_6_xz3");
                                optionView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView target;
                                        String url;
                                        if (hasFocus) {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz3);
                                            url = ServerUrls.txxFocusImage;
                                        } else {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz3);
                                            url = ServerUrls.txxFocusBgImage;
                                        }
                                        GlideUtils.loadImage(target,url);
                                    }
                                }));

                                optionView = (ImageView)TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(optionView, "txx5_6_xz4");
                                optionView.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        ImageView target;
                                        String url;
                                        if (hasFocus) {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz4);
                                            url = ServerUrls.txxFocusImage;
                                        } else {
                                            target = (ImageView) TXX5_6Activity.this.findView(ResourceIds.Id.txx5_6_xz4);
                                            url = ServerUrls.txxFocusBgImage;
                                        }
                                        GlideUtils.loadImage(target,url);

                                    }
                                }));

                                // The first step is filled only after the views and listeners are
                                // ready. The return then skips the finish below, which serves only
                                // the failure paths.
                                TXX5_6Activity.this.setupRound();
                                return;
                            } else {
                                ToastUtils.showMessage(TXX5_6Activity.this.gameBean.getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        // Reached only when the body was null or the code was not 200.
                        TXX5_6Activity.this.finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A failed request shows error message 2 and closes the activity.
                        ToastUtils.showErrorMessage(2);
                        TXX5_6Activity.this.finish();
                    }
                }));
    }


    /**
     * Prepares the current step (setp): it reshuffles the slot mapping, empties list1 and the
     * three answer views, and loads the question image and the four option images. The step's
     * extraList must hold at least four entries.
     */
    private final void setupRound() {

        // For example, if the shuffle gives [2, 0, 3, 1], xz1 shows extra 2 and xz2 shows extra 0,
        // and choosing xz3 tests extra 3's seq.
        list = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)});
        // A fresh list, so picks from the previous step don't count toward this one.
        list1 = new ArrayList();
        Collections.shuffle((List)this.list);
        ImageView imageView = (ImageView)findView(ResourceIds.Id.txx5_6_pic1);
        StringBuilder builder = new StringBuilder();
        GameInfo data = (this.gameBean.getData());

        // pic1 shows the step's question image. The answer views are cleared next so the previous
        // step's picks disappear.
        GlideUtils.loadImage(imageView,builder.append(data.getHrefPrefix()).append(gameBean.getData().getImagesList().get(this.setp - 1).getImage()).toString());
        ((ImageView) this.findView(ResourceIds.Id.txx5_6_pic2)).setImageBitmap((Bitmap)null);
        ((ImageView)this.findView(ResourceIds.Id.txx5_6_pic3)).setImageBitmap((Bitmap)null);
        ((ImageView)this.findView(ResourceIds.Id.txx5_6_pic4)).setImageBitmap((Bitmap)null);

        //第一个选项
        imageView = (ImageView)this.findView(ResourceIds.Id.txx5_6_xz1_pic);
        builder = new StringBuilder();
        data = (this.gameBean.getData());


        // Option slot 0 (xz1_pic) shows extraList[list.get(0)]. The next three loads follow the
        // same pattern for slots 1 to 3.
        GlideUtils.loadImage(imageView,builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(this.setp - 1).getExtraList().get(((Number)this.list.get(0)).intValue()).getImage()).toString());

        imageView = (ImageView)this.findView(ResourceIds.Id.txx5_6_xz2_pic);
        builder = new StringBuilder();
        data = (this.gameBean.getData());

        GlideUtils.loadImage(imageView,builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(this.setp - 1).getExtraList().get(((Number)this.list.get(1)).intValue()).getImage()).toString());

        imageView = (ImageView)this.findView(ResourceIds.Id.txx5_6_xz3_pic);
        builder = new StringBuilder();
        data = (this.gameBean.getData());

        GlideUtils.loadImage(imageView,builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(this.setp - 1).getExtraList().get(((Number)this.list.get(2)).intValue()).getImage()).toString());

        imageView = (ImageView)this.findView(ResourceIds.Id.txx5_6_xz4_pic);
        builder = new StringBuilder();
        data = (this.gameBean.getData());

        GlideUtils.loadImage(imageView,builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getImagesList().get(this.setp - 1).getExtraList().get(((Number)this.list.get(3)).intValue()).getImage()).toString());
    }

    /**
     * Looks a view up once and then serves it from viewCache. If findViewById returns null, a null
     * entry is stored, which reads as absent, so that id is looked up again on every call.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Acts on the view that currently holds focus in the window. The focused view must exist,
     * because the non-null check throws otherwise.
     */
    private final void handleOkPress() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View focusView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "window.decorView");
        focusView = focusView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        int id = focusView.getId();

        // The rule button brings the rule screen back: isQiang is set, the rule picture reloads
        // and the home voice plays. canCli stays false here, and the next OK press goes through
        // the isQiang branch of onKeyDown, which sets it true again.
        if (id == R.id.guize_pic) {
            this.isQiang = true;

            StringBuilder builder = new StringBuilder();
            GameInfo data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");

            GlideUtils.loadImage((ImageView)this.findView(ResourceIds.Id.guize), builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getImages()).toString());
            builder = new StringBuilder();
            data = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");

            playMusic(builder.append(data.getHrefPrefix()).append(this.gameBean.getData().getVoiceHome()).toString());
        } else {
            int index;
            // Maps option frames xz1 to xz4 to slots 0 to 3. A focused view that is none of them
            // leads to no pick.
            switch(id) {
                case R.id.txx5_6_xz1:
                    index = 0;
                    break;
                case R.id.txx5_6_xz2:
                    index = 1;
                    break;
                case R.id.txx5_6_xz3:
                    index = 2;
                    break;
                case R.id.txx5_6_xz4:
                    index = 3;
                    break;
                default:
                    return;
            }
            selectAnswer(index);
        }

    }

    /**
     * Only the centre key is handled here. Every key, including that one, is still passed to
     * super.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The order of checks matters: an ended game closes first, then a restart, then
            // leaving the rule screen, and only then an answer press.
            if(this.isEnd){
                this.finish();
            }else if (this.isYu) {
                // Resets to the state the constructor sets for step 1 and fetches the game again,
                // which rebuilds the screen through setupRound.
                this.isYu = false;
                this.isQiang = true;
                this.isExit = true;
                this.setp = 1;
                this.loadGame();
            } else if (this.isQiang) {
                ((ImageView)this.findView(ResourceIds.Id.txx5_6_xz1)).requestFocus();
                // Runs only on the first start, since returning to the rule screen through
                // guize_pic leaves isExit false. This means answerCount and the start time cover
                // the whole game and are not reset per visit.
                if (this.isExit) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.isExit = false;
                }

                // Reopens input. This is also how input is restored after the rule button left
                // canCli false.
                this.canCli = true;
                this.isQiang = false;
                ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap((Bitmap)null);
                // Play begins, so mediaPlayer is stopped as the rule screen is dismissed.
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findView(ResourceIds.Id.guize)).setImageBitmap((Bitmap)null);
                // Presses arriving while feedback from an earlier pick is still running find
                // canCli false and are dropped.
                if (this.canCli) {
                    this.canCli = false;
                    this.handleOkPress();
                }
            }
        }
        // Called after the handling above, so super sees every key event, including handled ones.
        return super.onKeyDown(keyCode, event);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGame, because its callback looks up views by id.
        setContentView(R.layout.act_txx5_6);
        anInt = ThreadLocalRandom.current();
        loadGame();
    }

}
