/*
 * Runs a three-round picture-ordering game driven by a remote's D-pad. It fetches one game
 * description from the server, shows a rule screen, and then, in each round, has the player pick
 * from five shuffled candidate pictures the three that belong in sequence. loadGameData stores the
 * response in gameBean and calls setupRound, which fills the five choice views through the
 * shuffled order list. In onKeyDown, the center key either leaves the rule screen or passes the
 * focused choice through handleFocusedView to checkAnswer, which compares the picture's seq with
 * the number expected for the current step and slot. showCorrect or showWrong then plays a sound
 * and, after one second, advances step and slot or re-enables input. The canSelect flag is cleared
 * before each check and set again by those delayed callbacks or by leaving the rule screen, so
 * presses made during feedback are ignored.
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
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class YQLXQ5_6Activity extends BaseGameActivity {
    /**
     * Map from view id to the view found for it; created on first use and filled by
     * findCachedView.
     */
    private HashMap viewCache;
    private ThreadLocalRandom random;
    /**
     * Set when the last slot of round three is answered. From then on, the center key closes the
     * activity before any other check.
     */
    private boolean finished;
    /**
     * When true, the center key reloads the game from the server and resets step to 1; it starts
     * false.
     */
    private boolean restart;
    /**
     * True while the rule image is shown. The center key then moves focus to the first choice
     * instead of judging a pick, and the delayed home voice after loading plays only if this is
     * still true.
     */
    private boolean ruleFocused;
    /**
     * Gate for answer input. onKeyDown clears it before handleFocusedView, and the delayed
     * callbacks in showCorrect and showWrong set it again, so a second press during the one-second
     * feedback does nothing.
     */
    private boolean canSelect;
    /**
     * True until the rule screen is dismissed for the first time; that dismissal zeroes
     * answerCount and restarts the base class timing once.
     */
    private boolean needsInit;
    /**
     * Current round, 1 to 3. It selects which entries of imagesList feed the choices in setupRound
     * and which imagesList entry supplies the answer holders.
     */
    private int step;
    /**
     * Position within the round, 1 to 3. Together with step it gives the expected seq (step - 1) *
     * 3 + slot; for example, step 2 and slot 3 expect seq 6, so a full game expects seq 1 through
     * 9 in order.
     */
    private int slot;
    /**
     * Starts at 100 and loses 5 per wrong pick while above 60. It is passed to finishGame and
     * written into fenshu at the end.
     */
    private int score;
    /**
     * Server response, assigned in onSuccess. It supplies the URL prefix that is prepended to
     * every image and voice path read from it.
     */
    private GameListResponse2 gameBean;
    /**
     * Cancelled when the final slot is answered, if it is non-null.
     */
    private CountDownTimer timer;
    /**
     * Shuffled permutation of 0 to 4 built by setupRound. order.get(k) is the index into items
     * shown on choice button k + 1, so this list alone decides which picture sits on which button.
     */
    private ArrayList<Integer> order;
    /**
     * The five candidate pictures of the current step, taken from fixed indices of imagesList in
     * setupRound; their order is fixed per step.
     */
    private ArrayList<GameImage> items;

    /**
     * Null-checked read of gameBean used by the anonymous callbacks. It throws
     * UninitializedPropertyAccessException when the response has not been stored yet.
     */
    private static GameListResponse2 getGameBean(YQLXQ5_6Activity activity) {
        GameListResponse2 gameListResponse2 = activity.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }


    /**
     * Starts on the rule screen at round 1, slot 1, with a full score of 100 and input enabled.
     */
    public YQLXQ5_6Activity() {
        super();
        this.finished = false;
        this.restart = false;
        this.ruleFocused = true;
        this.needsInit = true;
        this.canSelect = true;
        this.step = 1;
        this.slot = 1;
        this.score = 100;
    }

    /**
     * Judges the pick on choice button i (0 to 4); imageView is that button's feedback overlay. On
     * a match, the answer holder for the current slot (pic2, pic3 or pic4) switches to the focus
     * image of extraList[slot - 1] of imagesList[step - 1], and then showCorrect runs; otherwise
     * showWrong runs. Every call counts one answer in answerCount, right or wrong.
     */
    private final void checkAnswer(int i, final ImageView imageView) {
        answerCount++;

        ArrayList<GameImage> lists = items;
        if (lists == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lists1");
        }
        ArrayList<Integer> list = order;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // Maps the button position through the shuffled order; for example, with order [3, 0, 4,
        // 1, 2], i = 2 picks items index 4.
        GameImage gameImage = lists.get(list.get(i));
        // seq is read through toString and Double.parseDouble and then truncated, so a value such
        // as 3 or 3.0 compares as 3; a non-numeric seq throws NumberFormatException.
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "lists1[list[i]]");
        // the chosen picture is right when its sequence number matches the current step and slot
        if ((int) Double.parseDouble(gameImage.getSeq().toString()) == (step - 1) * 3 + slot) {
            ImageView imageView2;
            // Slot 1 lights pic2 with extraList[0]; slots 2 and 3 use pic3 and pic4 with
            // extraList[1] and extraList[2]. The extraList of each of the first three imagesList
            // entries therefore needs at least three entries.
            if (slot == 1) {
                imageView2 = (ImageView) findCachedView(R.id.yqlxq5_6_pic2);
                StringBuilder sb = new StringBuilder();
                GameListResponse2 gameListResponse2 = gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                sb.append(data.getHrefPrefix());
                GameListResponse2 gameListResponse22 = gameBean;
                if (gameListResponse22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data2 = gameListResponse22.getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                GameImage gameImage2 = data2.getImagesList().get(step - 1);
                Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[setp - 1]");
                GameImageExtra gameImageExtra = gameImage2.getExtraList().get(0);
                Intrinsics.checkExpressionValueIsNotNull(gameImageExtra, "gameBean.data.imagesList[setp - 1].extraList[0]");
                sb.append(gameImageExtra.getImageFocus());
                GlideUtils.loadImage(imageView2, sb.toString());
            } else if (slot == 2) {
                imageView2 = (ImageView) findCachedView(R.id.yqlxq5_6_pic3);
                StringBuilder sb2 = new StringBuilder();
                GameListResponse2 gameListResponse23 = gameBean;
                if (gameListResponse23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data3 = gameListResponse23.getData();
                Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                sb2.append(data3.getHrefPrefix());
                GameListResponse2 gameListResponse24 = gameBean;
                if (gameListResponse24 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data4 = gameListResponse24.getData();
                Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                GameImage gameImage3 = data4.getImagesList().get(step - 1);
                Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList[setp - 1]");
                GameImageExtra gameImageExtra2 = gameImage3.getExtraList().get(1);
                Intrinsics.checkExpressionValueIsNotNull(gameImageExtra2, "gameBean.data.imagesList[setp - 1].extraList[1]");
                sb2.append(gameImageExtra2.getImageFocus());
                GlideUtils.loadImage(imageView2, sb2.toString());
            } else {
                imageView2 = (ImageView) findCachedView(R.id.yqlxq5_6_pic4);
                StringBuilder sb3 = new StringBuilder();
                GameListResponse2 gameListResponse25 = gameBean;
                if (gameListResponse25 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data5 = gameListResponse25.getData();
                Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                sb3.append(data5.getHrefPrefix());
                GameListResponse2 gameListResponse26 = gameBean;
                if (gameListResponse26 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data6 = gameListResponse26.getData();
                Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                GameImage gameImage4 = data6.getImagesList().get(step - 1);
                Intrinsics.checkExpressionValueIsNotNull(gameImage4, "gameBean.data.imagesList[setp - 1]");
                GameImageExtra gameImageExtra3 = gameImage4.getExtraList().get(2);
                Intrinsics.checkExpressionValueIsNotNull(gameImageExtra3, "gameBean.data.imagesList[setp - 1].extraList[2]");
                sb3.append(gameImageExtra3.getImageFocus());
                GlideUtils.loadImage(imageView2, sb3.toString());
            }
            showCorrect(imageView);
            return;
        }
        showWrong(imageView);
    }

    /**
     * Plays the correct voice, marks the chosen button with the success image, and moves the
     * figure in pic5 one stage along its path over one second. Offsets in dp, converted to pixels,
     * per slot: slot 1 goes from (0, 0) to (120, -60), slot 2 from (120, -60) to (260, -90), and
     * slot 3 from (260, -90) to (520, -40). Each leg starts where the previous one ended because
     * the start values repeat the prior end values.
     */
    private final void showCorrect(final ImageView imageView) {
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        if (gameListResponse22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameListResponse22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb.append(data2.getVoiceCorrect());
        playMusic(sb.toString());
        // The success image comes from a ServerUrls constant, not from the response, so it is the
        // same in every round.
        GlideUtils.loadImage(imageView, ServerUrls.zzngdSuccessFocusImage);
        float fromX = 0.0f;
        float toX;
        float fromY = 0.0f;
        float toY;
        if (slot == 1) {
            toX = ScreenUtils.dpToPxFloat(120.0f);
            toY = -ScreenUtils.dpToPxFloat(60.0f);
        } else if (slot == 2) {
            fromX = ScreenUtils.dpToPxFloat(120.0f);
            fromY = -ScreenUtils.dpToPxFloat(60.0f);
            toX = ScreenUtils.dpToPxFloat(260.0f);
            toY = -ScreenUtils.dpToPxFloat(90.0f);
        } else {
            fromX = ScreenUtils.dpToPxFloat(260.0f);
            fromY = -ScreenUtils.dpToPxFloat(90.0f);
            toX = ScreenUtils.dpToPxFloat(520.0f);
            toY = -ScreenUtils.dpToPxFloat(40.0f);
        }
        TranslateAnimation translateAnimation = new TranslateAnimation(
                Animation.ABSOLUTE, fromX,
                Animation.ABSOLUTE, toX,
                Animation.ABSOLUTE, fromY,
                Animation.ABSOLUTE, toY
        );
        translateAnimation.setDuration(1000L);
        // The end position is held after slots 1 and 2 so the figure stays where the next leg
        // begins. After slot 3 it drops back to its layout spot, matching the (0, 0) start of the
        // next round's first leg.
        translateAnimation.setFillAfter(!(slot == 3));
        ((ImageView) findCachedView(R.id.yqlxq5_6_pic5)).startAnimation(translateAnimation);
        // The one-second delay matches the animation's duration, so the state changes after the
        // figure arrives. step and slot still hold the values of the pick being answered when this
        // runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Removes the success mark from the chosen button before the next pick.
                imageView.setImageBitmap(null);
                // The ninth correct pick (round 3, slot 3) ends the game. It marks finished,
                // reports the score, shows the final image in guize, writes the score into fenshu
                // and plays the success voice. canSelect stays false here, so the finished branch
                // of onKeyDown is the only center-key action left.
                if ((step == 3) && (slot == 3)) {
                    CountDownTimer countDownTimer = timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    finished = true;
                    finishGame(score);
                    final ImageView imageView = (ImageView) findCachedView(R.id.guize);
                    StringBuilder sb = new StringBuilder();
                    GameListResponse2 gameListResponse2 = getGameBean(YQLXQ5_6Activity.this);
                    GameInfo data = gameListResponse2.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    sb.append(data.getHrefPrefix());
                    GameListResponse2 gameListResponse22 = getGameBean(YQLXQ5_6Activity.this);
                    GameInfo data2 = gameListResponse22.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    sb.append(data2.getImagesFocus());
                    GlideUtils.loadImage(imageView, sb.toString());
                    final TextView textView = (TextView) findCachedView(R.id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
                    textView.setText(String.valueOf(score));

                    final StringBuilder sb2 = new StringBuilder();
                    GameListResponse2 gameListResponse23 = getGameBean(YQLXQ5_6Activity.this);
                    GameInfo data3 = gameListResponse23.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    sb2.append(data3.getHrefPrefix());
                    GameListResponse2 gameListResponse24 = getGameBean(YQLXQ5_6Activity.this);
                    GameInfo data4 = gameListResponse24.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    sb2.append(data4.getVoiceSuccess());
                    playMusic(sb2.toString());
                } else {
                    // After slot 3, the next round starts at slot 1, and setupRound reshuffles and
                    // loads that round's pictures.
                    if (slot == 3) {
                        slot = 1;
                        step = step + 1;
                        setupRound();
                    } else {
                        // Otherwise the next slot's holder gets its plain picture from
                        // extraList[slot - 1] of the same round; for example, moving to slot 2
                        // loads extraList[1] into pic3, while pic2 keeps its focus image.
                        slot = slot + 1;
                        ImageView imageView;
                        String sb;
                        if (slot == 2) {
                            imageView = (ImageView) findCachedView(R.id.yqlxq5_6_pic3);
                            StringBuilder sb2 = new StringBuilder();
                            GameListResponse2 gameListResponse2 = getGameBean(YQLXQ5_6Activity.this);
                            GameInfo data5 = gameListResponse2.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                            sb2.append(data5.getHrefPrefix());
                            GameListResponse2 gameListResponse22 = getGameBean(YQLXQ5_6Activity.this);
                            GameInfo data6 = gameListResponse22.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                            GameImage gameImage = data6.getImagesList().get(step - 1);
                            Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[setp - 1]");
                            GameImageExtra gameImageExtra = gameImage.getExtraList().get(1);
                            Intrinsics.checkExpressionValueIsNotNull(gameImageExtra, "gameBean.data.imagesList[setp - 1].extraList[1]");
                            sb2.append(gameImageExtra.getImage());
                            sb = sb2.toString();
                        } else {
                            imageView = (ImageView) findCachedView(R.id.yqlxq5_6_pic4);
                            StringBuilder sb3 = new StringBuilder();
                            GameListResponse2 gameListResponse23 = getGameBean(YQLXQ5_6Activity.this);
                            GameInfo data7 = gameListResponse23.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                            sb3.append(data7.getHrefPrefix());
                            GameListResponse2 gameListResponse24 = getGameBean(YQLXQ5_6Activity.this);
                            GameInfo data8 = gameListResponse24.getData();
                            Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                            GameImage gameImage2 = data8.getImagesList().get(step - 1);
                            Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[setp - 1]");
                            GameImageExtra gameImageExtra2 = gameImage2.getExtraList().get(2);
                            Intrinsics.checkExpressionValueIsNotNull(gameImageExtra2, "gameBean.data.imagesList[setp - 1].extraList[2]");

                            sb = sb3.append(gameImageExtra2.getImage()).toString();
                        }
                        GlideUtils.loadImage(imageView, sb);
                    }
                    // Reopens input for the next pick; this is reached for every correct pick
                    // except the last.
                    canSelect = true;
                }
            }

        }, 1000);
    }


    /**
     * Worked scores: 100, 95, 90, … 60, so eight wrong picks reach 60 and later ones cost nothing.
     * After the error voice and image, step and slot are unchanged, so the player retries the same
     * slot. One second later, the mark is cleared and input reopens.
     */
    private final void showWrong(final ImageView imageView) {
        if (score > 60) {
            score = score - 5;
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        if (gameListResponse22 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameListResponse22.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb.append(data2.getVoiceError());
        playMusic(sb.toString());
        GlideUtils.loadImage(imageView, ServerUrls.zzngdErrorFocusImage);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                canSelect = true;
            }
        }, 1000);
    }


    /**
     * Fetches the game with the id from the intent's "bundle" extra, or 0 when that bundle is
     * absent, using an OkGo GET tagged with this activity. A loading-dialog callback parses the
     * JSON into GameListResponse2. Any outcome other than a non-null body with code 200 shows a
     * toast and closes the activity, because the game cannot run without gameBean.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int gameId = 0;
        if (bundle != null) {
            gameId = bundle.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> asResponse) {
                GameListResponse2 body;
                // The body is checked for null before it is stored, since every later accessor
                // requires gameBean to be non-null.
                if ((asResponse != null ? asResponse.body() : null) != null) {
                    YQLXQ5_6Activity yQLXQ5_6Activity = YQLXQ5_6Activity.this;
                    if (asResponse != null) {
                        body = asResponse.body();
                    } else {
                        body = null;
                    }
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    yQLXQ5_6Activity.gameBean = body;
                    // Only code 200 builds the screen. Any other code shows the server's message
                    // and falls through to finish().
                    if (getGameBean(YQLXQ5_6Activity.this).getCode() == 200) {
                        ImageView imageView = (ImageView) findCachedView(R.id.guize);
                        StringBuilder sb = new StringBuilder();
                        GameListResponse2 gameListResponse2 = getGameBean(YQLXQ5_6Activity.this);
                        GameInfo data = gameListResponse2.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        sb.append(data.getHrefPrefix());

                        GameListResponse2 gameListResponse22 = getGameBean(YQLXQ5_6Activity.this);
                        GameInfo data2 = gameListResponse22.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                        sb.append(data2.getImages());
                        GlideUtils.loadImage(imageView, sb.toString());

                        // The background comes from the response; the figure and the rule button
                        // images come from fixed ServerUrls constants.
                        ImageView imageView2 = (ImageView) findCachedView(R.id.bj);
                        StringBuilder sb2 = new StringBuilder();
                        GameListResponse2 gameListResponse23 = getGameBean(YQLXQ5_6Activity.this);
                        GameInfo data3 = gameListResponse23.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                        sb2.append(data3.getHrefPrefix());
                        GameListResponse2 gameListResponse24 = getGameBean(YQLXQ5_6Activity.this);
                        GameInfo data4 = gameListResponse24.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                        sb2.append(data4.getBgImages());
                        GlideUtils.loadImage(imageView2, sb2.toString());
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_pic5), ServerUrls.yqlxqPersonImage);
                        GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.yqlxqRuleImage);
                        YQLXQ5_6Activity yQLXQ5_6Activity2 = YQLXQ5_6Activity.this;
                        StringBuilder sb3 = new StringBuilder();
                        GameListResponse2 gameListResponse25 = getGameBean(YQLXQ5_6Activity.this);
                        GameInfo data5 = gameListResponse25.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                        sb3.append(data5.getHrefPrefix());
                        GameListResponse2 gameListResponse26 = getGameBean(YQLXQ5_6Activity.this);
                        GameInfo data6 = gameListResponse26.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                        sb3.append(data6.getVoice());

                        // The intro voice starts now. After 1.5 seconds, the home voice follows
                        // only if the player has not yet left the rule screen.
                        yQLXQ5_6Activity2.playMusic(sb3.toString());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!ruleFocused) {
                                    return;
                                }
                                YQLXQ5_6Activity yQLXQ5_6Activity = YQLXQ5_6Activity.this;
                                StringBuilder sb = new StringBuilder();
                                GameListResponse2 gameListResponse2 = getGameBean(YQLXQ5_6Activity.this);
                                GameInfo data = gameListResponse2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                sb.append(data.getHrefPrefix());
                                GameListResponse2 gameListResponse22 = getGameBean(YQLXQ5_6Activity.this);
                                GameInfo data2 = gameListResponse22.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                sb.append(data2.getVoiceHome());
                                yQLXQ5_6Activity.playMusic(sb.toString());
                            }
                        }, 1500);

                        View view = (ImageView) findCachedView(R.id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(view, "guize_pic");
                        // The rule button swaps between its normal and focused images as focus
                        // moves.
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.yqlxqRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.yqlxqRuleImage);
                                }
                            }
                        });
                        // Each of the five choice buttons shows a focus frame and a finger pointer
                        // while focused and clears both on losing focus. The candidate picture
                        // sits in the separate xz_pic view, so it is not affected.
                        View view2 = (ImageView) findCachedView(R.id.yqlxq5_6_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(view2, "yqlxq5_6_xz1");
                        view2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz1), ServerUrls.yqlxqFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz1_sz), ServerUrls.yqlxqFingerImage);
                                    return;
                                }
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz1)).setImageBitmap(null);
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz1_sz)).setImageBitmap(null);
                            }
                        });

                        View view6 = (ImageView) findCachedView(R.id.yqlxq5_6_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(view6, "yqlxq5_6_xz2");
                        view6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz2), ServerUrls.yqlxqFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz2_sz), ServerUrls.yqlxqFingerImage);
                                    return;
                                }
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz2)).setImageBitmap(null);
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz2_sz)).setImageBitmap(null);
                            }
                        });

                        View view8 = (ImageView) findCachedView(R.id.yqlxq5_6_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(view8, "yqlxq5_6_xz3");
                        view8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz3), ServerUrls.yqlxqFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz3_sz), ServerUrls.yqlxqFingerImage);
                                    return;
                                }
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz3)).setImageBitmap(null);
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz3_sz)).setImageBitmap(null);
                            }
                        });

                        View view10 = (ImageView) findCachedView(R.id.yqlxq5_6_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(view10, "yqlxq5_6_xz4");
                        view10.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz4), ServerUrls.yqlxqFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz4_sz), ServerUrls.yqlxqFingerImage);
                                    return;
                                }
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz4)).setImageBitmap(null);
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz4_sz)).setImageBitmap(null);
                            }
                        });

                        View view12 = (ImageView) findCachedView(R.id.yqlxq5_6_xz5);
                        Intrinsics.checkExpressionValueIsNotNull(view12, "yqlxq5_6_xz5");
                        view12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean z) {
                                if (z) {
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz5), ServerUrls.yqlxqFocusImage);
                                    GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz5_sz), ServerUrls.yqlxqFingerImage);
                                    return;
                                }
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz5)).setImageBitmap(null);
                                ((ImageView) findCachedView(R.id.yqlxq5_6_xz5_sz)).setImageBitmap(null);
                            }
                        });
                        // The focus listeners are installed before the first round's pictures
                        // load; setupRound uses step, which is 1 here on the first load.
                        setupRound();
                        return;
                    }
                    // Reached only for a non-200 code.
                    ToastUtils.showMessage(getGameBean(YQLXQ5_6Activity.this).getMessage());
                } else {
                    // Reached when the response or its body is null.
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Builds the board for the current step. It shuffles order, clears the three answer holders,
     * loads the round's clue picture into pic1 from imagesList[step - 1] and its first holder
     * picture into pic2 from extraList[0], then puts items.get(order.get(k)) on choice k + 1. A
     * step outside 1 to 3 returns after the shuffle and clearing, without loading anything.
     */
    private final void setupRound() {
        order = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4});
        ArrayList<Integer> list = order;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // Shuffling order rather than items keeps the candidate list in fixed order while varying
        // which button shows which picture.
        Collections.shuffle(list);
        ((ImageView) findCachedView(R.id.yqlxq5_6_pic2)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.yqlxq5_6_pic3)).setImageBitmap(null);
        ((ImageView) findCachedView(R.id.yqlxq5_6_pic4)).setImageBitmap(null);
        ImageView imageView;
        StringBuilder sb;
        ArrayList<GameImage> arrayList;
        ArrayList<Integer> arrayList2;
        switch (step) {
            case 1:
                // Step 1 candidates are imagesList indices 3, 4, 5, 8, 9; step 2 uses 6, 7, 8, 4,
                // 10; step 3 uses 9, 10, 11, 4, 7. imagesList therefore needs at least 12 entries.
                items = CollectionsKt.arrayListOf(new GameImage[]{(GameImage) gameBean.getData().getImagesList().get(3), gameBean.getData().getImagesList().get(4), gameBean.getData().getImagesList().get(5), gameBean.getData().getImagesList().get(8), gameBean.getData().getImagesList().get(9)});
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());

                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getExtraList().get(0).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz1_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(0)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz2_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(1)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz3_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(2)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz4_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(3)).getImage());

                // The fifth choice is loaded after the switch, using the view, prefix builder and
                // lists that each case leaves behind.
                imageView = (ImageView) findCachedView(R.id.yqlxq5_6_xz5_pic);
                sb = new StringBuilder();
                sb.append(gameBean.getData().getHrefPrefix());
                arrayList = items;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists1");
                }
                arrayList2 = order;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                break;

            case 2:
                items = CollectionsKt.arrayListOf(new GameImage[]{(GameImage) gameBean.getData().getImagesList().get(6), gameBean.getData().getImagesList().get(7), gameBean.getData().getImagesList().get(8), gameBean.getData().getImagesList().get(4), gameBean.getData().getImagesList().get(10)});
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getExtraList().get(0).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz1_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(0)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz2_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(1)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz3_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(2)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz4_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(3)).getImage());

                imageView = (ImageView) findCachedView(R.id.yqlxq5_6_xz5_pic);
                sb = new StringBuilder();
                sb.append(gameBean.getData().getHrefPrefix());
                arrayList = items;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists1");
                }
                arrayList2 = order;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                break;

            case 3:
                items = CollectionsKt.arrayListOf(new GameImage[]{(GameImage) gameBean.getData().getImagesList().get(9), gameBean.getData().getImagesList().get(10), gameBean.getData().getImagesList().get(11), gameBean.getData().getImagesList().get(4), gameBean.getData().getImagesList().get(7)});
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getExtraList().get(0).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz1_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(0)).getImage());

                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz2_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(1)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz3_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(2)).getImage());
                GlideUtils.loadImage((ImageView) findCachedView(R.id.yqlxq5_6_xz4_pic), gameBean.getData().getHrefPrefix() + items.get(list.get(3)).getImage());

                imageView = (ImageView) findCachedView(R.id.yqlxq5_6_xz5_pic);
                sb = new StringBuilder();
                sb.append(gameBean.getData().getHrefPrefix());
                arrayList = items;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("lists1");
                }
                arrayList2 = order;
                if (arrayList2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("list");
                }
                break;

            default:

                return;
        }
        // order.get(4) picks the item for the fifth button, completing the one-to-one mapping of
        // the five buttons to the five candidates.
        Integer num = arrayList2.get(4);
        Intrinsics.checkExpressionValueIsNotNull(num, "list[4]");
        GlideUtils.loadImage(imageView, sb.append(arrayList.get(num.intValue()).getImage()).toString());
    }

    /**
     * Acts on whichever view holds focus when the center key is accepted. On the rule button, it
     * reopens the rule screen: it sets ruleFocused, shows the rule image and plays the home voice,
     * leaving canSelect false until the next press leaves the rules. On a choice button, it maps
     * xz1 to xz5 to positions 0 to 4 and passes that position, with the button's _succ overlay, to
     * checkAnswer. The not-null check throws if no view has focus.
     */
    private final void handleFocusedView() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View findFocus = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        if (findFocus.getId() == R.id.guize_pic) {
            ruleFocused = true;
            ImageView imageView = (ImageView) findCachedView(R.id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameListResponse2 = gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            sb.append(data.getHrefPrefix());
            GameListResponse2 gameListResponse22 = gameBean;
            if (gameListResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data2 = gameListResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            sb.append(data2.getImages());
            GlideUtils.loadImage(imageView, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 gameListResponse23 = gameBean;
            if (gameListResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data3 = gameListResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            sb2.append(data3.getHrefPrefix());
            GameListResponse2 gameListResponse24 = gameBean;
            if (gameListResponse24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data4 = gameListResponse24.getData();
            Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
            sb2.append(data4.getVoiceHome());
            playMusic(sb2.toString());
            return;
        }
        int i;
        ImageView findCachedView;
        switch (findFocus.getId()) {
            case R.id.yqlxq5_6_xz1:
                findCachedView = (ImageView) findCachedView(R.id.yqlxq5_6_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(findCachedView, "yqlxq5_6_xz1_succ");
                i = 0;
                break;
            case R.id.yqlxq5_6_xz2:
                findCachedView = (ImageView) findCachedView(R.id.yqlxq5_6_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(findCachedView, "yqlxq5_6_xz2_succ");
                // The xz2 case calls checkAnswer directly with position 1, which matches what the
                // shared call below would do.
                checkAnswer(1, findCachedView);
                return;
            case R.id.yqlxq5_6_xz3:
                findCachedView = (ImageView) findCachedView(R.id.yqlxq5_6_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(findCachedView, "yqlxq5_6_xz3_succ");
                i = 2;
                break;
            case R.id.yqlxq5_6_xz4:
                findCachedView = (ImageView) findCachedView(R.id.yqlxq5_6_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(findCachedView, "yqlxq5_6_xz4_succ");
                i = 3;
                break;


            case R.id.yqlxq5_6_xz5:
                findCachedView = (ImageView) findCachedView(R.id.yqlxq5_6_xz5_succ);
                Intrinsics.checkExpressionValueIsNotNull(findCachedView, "yqlxq5_6_xz5_succ");
                i = 4;
                break;
            // Focus on any other view returns without judging a pick.
            default:
                return;
        }
        checkAnswer(i, (ImageView) findCachedView);
    }


    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_yqlxq5_6);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restart) {
                restart = false;
                ruleFocused = true;
                needsInit = true;
                step = 1;
                loadGameData();
            } else if (ruleFocused) {
                ((ImageView) findCachedView(R.id.yqlxq5_6_xz1)).requestFocus();
                // Only the first exit from the rules starts the timing and zeroes the answer
                // count; later returns to the rules leave both running.
                if (needsInit) {
                    answerCount = 0;
                    resetStartTime();
                    needsInit = false;
                }
                canSelect = true;
                ruleFocused = false;
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // Stops the rule narration when play begins; mediaPlayer is the base class player
                // that playMusic uses.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
                // Any image left in guize is hidden before the pick is judged.
                if (canSelect) {
                    // Cleared before the check, so repeated presses wait for the feedback
                    // callbacks that set it again.
                    canSelect = false;
                    handleFocusedView();
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }

    /**
     * Returns the view with id i, looking it up with findViewById once and then serving it from
     * viewCache. A null lookup result is stored as null, so get returns null again and that id is
     * searched anew on every call.
     */
    public View findCachedView(int i) {
        HashMap hashMap = this.viewCache;
        if ( hashMap == null) {
            this.viewCache = new HashMap();
            hashMap = this.viewCache;
        }
        View view = (View) hashMap.get(Integer.valueOf(i));
        if (view == null) {
            View findViewById = findViewById(i);

            hashMap.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
