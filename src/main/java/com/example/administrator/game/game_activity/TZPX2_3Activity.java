/*
 * Runs a five-round, two-choice picture game driven by the D-pad centre key. loadGame fetches the
 * game definition, shuffles its image list, draws the rules, logo and background, plays the intro
 * voices and wires focus highlights, and bindStepImages shows the current round's picture and two
 * choices. onKeyDown moves through shared flags: it first dismisses the rules, then hands the
 * focused view to handleFocus, which reopens the rules or passes choice 0 or 1 to checkAnswer.
 * Matching seq values lead to onCorrectAnswer, which advances step or ends the game after round
 * five; misses go to onWrongAnswer, which lowers score.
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

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class TZPX2_3Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedView; maps each looked-up view id, boxed to an Integer, to the
     * view found for it.
     */
    private HashMap viewCache;
    /**
     * Cancelled, when non-null, once the fifth round is answered correctly.
     */
    private CountDownTimer timer;
    /**
     * 1-based round number. bindStepImages, checkAnswer and the focus listeners all read
     * imagesList at step - 1, and the game ends after a correct answer while step is 5, so the
     * list needs at least five entries.
     */
    private int step = 1;
    /**
     * Set once the fifth round is won; the next centre press then closes the activity instead of
     * answering.
     */
    private boolean gameOver;
    /**
     * Cancelled, when non-null, at the start of every correct answer.
     */
    private CountDownTimer hintTimer;
    private ThreadLocalRandom random;
    /**
     * True while the rules image covers the board. It starts true because loadGame opens on the
     * rules, is cleared by the centre press that dismisses them, and is set again when the rules
     * button is pressed. The delayed home voice in loadGame checks it.
     */
    private boolean guizeShown = true;
    /**
     * True until the first dismissal of the rules after a load; that press draws the board and
     * resets answerCount and the start time. Later dismissals, after the rules button reopens the
     * rules, do neither.
     */
    private boolean boardPending = true;
    /**
     * Guards against answering twice. onKeyDown clears it before calling handleFocus, and it is
     * set again by the delayed runnable in onCorrectAnswer or onWrongAnswer, or by the next rules
     * dismissal.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never goes below 60:
     * eight misses give 100 - 8 * 5 = 60 and a ninth leaves it at 60.
     */
    private int score = 100;
    /**
     * When true, the next centre press resets step and the rules flags to their starting values
     * and calls loadGame again.
     */
    private boolean restart;
    /**
     * Holds the loadGame response. It stays null until a request succeeds, and each read is
     * preceded by Intrinsics.throwUninitializedPropertyAccessException, which throws while it is
     * still null.
     */
    private GameListResponse2 gameBean;


    /**
     * Draws round step: the main picture comes from imagesList[step - 1].image and the two choices
     * from that item's extraList[0] and extraList[1]. Each URL is hrefPrefix followed by the image
     * name. Afterwards focus moves to the first choice, which fires its focus listener. Each item
     * needs at least two extras, and step must lie between 1 and the list size, or get throws.
     */
    private void bindStepImages() {
        ImageView iv_pic = (ImageView)findCachedView(ResourceIds.Id.tzpx2_3_pic);
        StringBuilder iv_pic_url = new StringBuilder();
        GameListResponse2 gameBean = this.gameBean;
        if (gameBean == null) {
            // Throws UninitializedPropertyAccessException when called before loadGame has stored a
            // response; the same guard comes before every gameBean read in this class.
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameBean.getData();
        // Throws if getData returned null; every later check that quotes an expression behaves the
        // same way.
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        iv_pic_url.append(data.getHrefPrefix());
        GameListResponse2 gameBean1 = this.gameBean;
        if (gameBean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = gameBean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        // step is 1-based, so round 1 reads index 0.
        Object picItem = data1.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(picItem, "gameBean.data.imagesList[setp-1]");
        iv_pic_url.append(((GameInfo.GameImage)picItem).getImage());
        GlideUtils.loadImage(iv_pic, iv_pic_url.toString());
        ImageView iv_xz1 = (ImageView)findCachedView(ResourceIds.Id.tzpx2_3_xz1);
        StringBuilder iv_xz1_url = new StringBuilder();
        GameListResponse2 gameBean2 = this.gameBean;
        if (gameBean2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameBean2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        iv_xz1_url.append(data2.getHrefPrefix());
        GameListResponse2 gameBean3 = this.gameBean;
        if (gameBean3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data3 = gameBean3.getData();
        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
        Object xz1Item = data3.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(xz1Item, "gameBean.data.imagesList[setp-1]");
        // The first choice view shows extraList[0]. handleFocus passes index 0 to checkAnswer for
        // this view, so the view and the extra index must stay paired.
        Object extra = ((GameInfo.GameImage)xz1Item).getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList[setp-1].extraList[0]");
        iv_xz1_url.append(((GameInfo.GameImage.GameImageExtra)extra).getImage());
        GlideUtils.loadImage(iv_xz1, iv_xz1_url.toString());
        ImageView iv_xz2 = (ImageView)findCachedView(ResourceIds.Id.tzpx2_3_xz2);
        StringBuilder iv_xz2_url = new StringBuilder();
        GameListResponse2 gameBean4 = this.gameBean;
        if (gameBean4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data4 = gameBean4.getData();
        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
        iv_xz2_url.append(data4.getHrefPrefix());
        GameListResponse2 gameBean5 = this.gameBean;
        if (gameBean5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data5 = gameBean5.getData();
        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
        Object xz2Item = data5.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(xz2Item, "gameBean.data.imagesList[setp-1]");
        // The second choice uses extraList[1], which matches the index 1 that handleFocus passes
        // for tzpx2_3_xz2.
        extra = ((GameInfo.GameImage)xz2Item).getExtraList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList[setp-1].extraList[1]");
        iv_xz2_url.append(((GameInfo.GameImage.GameImageExtra)extra).getImage());
        GlideUtils.loadImage(iv_xz2, iv_xz2_url.toString());
        ((ImageView)findCachedView(ResourceIds.Id.tzpx2_3_xz1)).requestFocus();
    }

    /**
     * Acts on the view that holds focus when the centre key is pressed. The rules button reopens
     * the rules, and each choice is scored with its extra index and its own hint view. onKeyDown
     * has already cleared canAnswer before calling this.
     */
    private void handleFocus() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View rootView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(rootView, "window.decorView");
        View focusView = rootView.findFocus();
        // findFocus returns null when nothing in the window has focus; this check then throws
        // before the switch is reached.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        ImageView iv_hint_sign;
        switch(focusView.getId()) {
            // Reopens the rules. guizeShown is set so the next centre press dismisses them,
            // hrefPrefix + images is drawn into guize, and voiceHome plays. canAnswer stays false
            // until that dismissal sets it again.
            case R.id.guize_pic:
                this.guizeShown = true;
                ImageView iv = (ImageView)findCachedView(ResourceIds.Id.guize);
                StringBuilder ivStr = new StringBuilder();
                GameListResponse2 gameBean = this.gameBean;
                if (gameBean == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                ivStr.append(data.getHrefPrefix());
                GameListResponse2 gameBean1 = this.gameBean;
                if (gameBean1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data2 = gameBean1.getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                ivStr.append(data2.getImages());
                GlideUtils.loadImage(iv, ivStr.toString());
                StringBuilder voiceUrl = new StringBuilder();
                GameListResponse2 gameBean2 = this.gameBean;
                if (gameBean2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                GameInfo data3 = gameBean2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                voiceUrl.append(data3.getHrefPrefix());
                GameListResponse2 gameBean3 = this.gameBean;
                if (gameBean3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }

                GameInfo data4 = gameBean3.getData();
                Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                voiceUrl.append(data4.getVoiceHome());
                this.playMusic(voiceUrl.toString());
                break;
            // Choice 1 is judged against extraList[0], and its result GIF is drawn in
            // tzpx2_3_xz1_succ.
            case R.id.tzpx2_3_xz1:
                iv_hint_sign = (ImageView)findCachedView(ResourceIds.Id.tzpx2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(iv_hint_sign, "tzpx2_3_xz1_succ");
                this.checkAnswer(0, iv_hint_sign);
                break;
            // Choice 2 uses extraList[1] and tzpx2_3_xz2_succ. There is no default branch, so
            // focus on any other view does nothing.
            case R.id.tzpx2_3_xz2:
                iv_hint_sign = (ImageView)findCachedView(ResourceIds.Id.tzpx2_3_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(iv_hint_sign, "tzpx2_3_xz2_succ");
                this.checkAnswer(1, iv_hint_sign);
        }

    }

    /**
     * Counts the attempt in the inherited answerCount. It then compares the round's target seq
     * with the seq of the chosen extra: equal values go to onCorrectAnswer, all others to
     * onWrongAnswer.
     */
    private void checkAnswer(final int index, final ImageView iv_hint_sign) {
        ++answerCount;
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object item = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp - 1]");
        // The item's seq is turned into text, parsed as a double and truncated to int. For
        // example, text 3.0 becomes 3 and 2.7 would become 2. Text that is not a number makes
        // parseDouble throw NumberFormatException.
        int seq = (int)Double.parseDouble(((GameInfo.GameImage)item).getSeq().toString());
        GameListResponse2 bean1 = this.gameBean;
        if (bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        Object stepItem = data1.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(stepItem, "gameBean.data.imagesList[setp - 1]");
        Object extra = ((GameInfo.GameImage)stepItem).getExtraList().get(index);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList[setp - 1].extraList[i]");
        // The comparison is an int equality against the chosen extra's seq.
        if(seq == ((GameInfo.GameImage.GameImageExtra)extra).getSeq()) {
            this.onCorrectAnswer(iv_hint_sign);
        } else {
            this.onWrongAnswer(iv_hint_sign);
        }

    }

    /**
     * Plays voiceCorrect and shows the success GIF on the choice's hint view. One second later it
     * clears the GIF and either ends the game, when step is 5, or moves to the next round.
     * canAnswer stays false during that second, so centre presses cannot answer again.
     */
    private void onCorrectAnswer(final ImageView iv_hint_sign) {
        if(this.hintTimer != null) {
            this.hintTimer.cancel();
        }

        StringBuilder voiceUrl = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        voiceUrl.append(data.getHrefPrefix());
        bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        voiceUrl.append(data.getVoiceCorrect());
        this.playMusic(voiceUrl.toString());
        // The GIF stays visible for the 1000 ms delay below before the runnable clears it.
        GlideUtils.loadGif(iv_hint_sign, ServerUrls.tzpxSuccessFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                iv_hint_sign.setImageBitmap(null);
                // step is the 1-based round just answered, so 5 means the final round. gameOver
                // makes the next centre press finish the activity.
                if(TZPX2_3Activity.this.step == 5) {
                    TZPX2_3Activity.this.gameOver = true;
                    if(TZPX2_3Activity.this.timer != null) {
                        TZPX2_3Activity.this.timer.cancel();
                    }

                    // finishGame receives the score after all deductions, which is always between
                    // 60 and 100.
                    TZPX2_3Activity.this.finishGame(TZPX2_3Activity.this.score);

                    ImageView guize = (ImageView)TZPX2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                    StringBuilder url = new StringBuilder();
                    GameListResponse2 bean = TZPX2_3Activity.this.gameBean;
                    if(bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    GameInfo data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    url.append(data.getHrefPrefix());
                    bean = TZPX2_3Activity.this.gameBean;
                    if(bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    // Reuses the guize view to show imagesFocus as the end screen, and the score
                    // is written into fenshu below it.
                    url.append(data.getImagesFocus());
                    GlideUtils.loadImage(guize, url.toString());
                    TextView fenshu = (TextView)TZPX2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(TZPX2_3Activity.this.score));
                    url = new StringBuilder();
                    bean = TZPX2_3Activity.this.gameBean;
                    if(bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    url.append(data.getHrefPrefix());
                    bean = TZPX2_3Activity.this.gameBean;
                    if(bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    url.append(data.getVoiceSuccess());
                    TZPX2_3Activity.this.playMusic(url.toString());
                } else {
                    // Reopens answering and moves on. bindStepImages then loads the new step and
                    // refocuses choice 1, so the focus listeners pick up the new round's images.
                    TZPX2_3Activity.this.canAnswer = true;
                    ++TZPX2_3Activity.this.step;
                    TZPX2_3Activity.this.bindStepImages();
                }

            }
        }), 1000L);
    }

    /**
     * Deducts points, plays voiceError and shows the error GIF. One second later it clears the GIF
     * and re-enables answering. step is unchanged, so the same round stays open for another try.
     */
    private void onWrongAnswer(final ImageView iv_hint_sign) {
        // The floor works like this: 65 drops to 60, but 60 stays 60, so 60 is the lowest
        // reachable score.
        if(this.score > 60) {
            this.score -= 5;
        }

        StringBuilder voiceUrl = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        voiceUrl.append(data.getHrefPrefix());
        bean = this.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        voiceUrl.append(data.getVoiceError());
        this.playMusic(voiceUrl.toString());
        GlideUtils.loadGif(iv_hint_sign, ServerUrls.tzpxErrorFocusGif);
        // A Handler built without arguments uses the calling thread's looper. Here that is the UI
        // thread handling the key press, so the delayed runnable may touch views.
        Handler handler = new Handler();
        handler.postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                // Clearing the bitmap removes the error GIF and leaves the hint view blank for the
                // next attempt.
                iv_hint_sign.setImageBitmap(null);
                TZPX2_3Activity.this.canAnswer = true;
            }
        }), 1000L);
    }

    /**
     * Requests the game with the id from the intent's bundle extra. On code 200 it prepares the
     * screen and the focus listeners, then draws the current round. Any other code shows the
     * server message and finishes. A missing body or a failed request shows an error toast and
     * finishes.
     */
    private void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id;
        if (bundle != null) {
            id = bundle.getInt("id");
        } else {
            // Without the bundle extra the id falls back to 0, the same value getInt returns when
            // the key is absent.
            id = 0;
        }
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback)(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Only a non-null body is used; the null-safe form also covers a null response.
                if ((response != null ? response.body() : null) != null) {
                    GameListResponse2 body = response != null ? response.body() : null;
                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    TZPX2_3Activity.this.gameBean = (GameListResponse2) body;
                    // Only code 200 starts the game; any other code falls through to the server
                    // message below.
                    if (TZPX2_3Activity.this.gameBean.getCode() == 200) {
                        long delay = 1500L;
                        GameInfo data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        List list = data.getImagesList();
                        Intrinsics.checkExpressionValueIsNotNull(list, "gameBean.data.imagesList");
                        // Shuffles, in place, the list getImagesList returns. bindStepImages and
                        // the listeners read rounds from getImagesList by step - 1.
                        Collections.shuffle(list);
                        ImageView imageView = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                        StringBuilder url = new StringBuilder();
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getHrefPrefix());
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getImages());
                        GlideUtils.loadImage(imageView, url.toString());
                        imageView = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.age);
                        url = new StringBuilder();
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getHrefPrefix());
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getLogo());
                        GlideUtils.loadImage(imageView, url.toString());
                        imageView = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.bj);
                        url = new StringBuilder();
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getHrefPrefix());
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getBgImages());
                        GlideUtils.loadImage(imageView, url.toString());
                        // The rules button starts with its unfocused image; its focus listener
                        // below swaps it for the focused one.
                        GlideUtils.loadImage((ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.tzpxRuleImage);
                        url = new StringBuilder();
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getHrefPrefix());
                        data = TZPX2_3Activity.this.gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        url.append(data.getVoice());
                        // The intro voice plays at once. The home voice follows after the 1500 ms
                        // delay, but only if the rules are still open.
                        TZPX2_3Activity.this.playMusic(url.toString());
                        Handler handler = new Handler();
                        handler.postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                // Only play the home voice while the rules are still shown
                                if (!TZPX2_3Activity.this.guizeShown) {
                                    return;
                                }
                                StringBuilder voiceUrl = new StringBuilder();
                                GameListResponse2 bean = TZPX2_3Activity.this.gameBean;
                                if (bean == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameInfo info = bean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");

                                voiceUrl.append(info.getHrefPrefix());
                                GameListResponse2 bean2 = TZPX2_3Activity.this.gameBean;
                                if (bean2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                }
                                GameInfo info2 = bean2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(info2, "gameBean.data");
                                voiceUrl.append(info2.getVoiceHome());
                                TZPX2_3Activity.this.playMusic(voiceUrl.toString());
                            }
                        }), delay);

                        imageView = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "guize_pic");

                        // Swaps the rules button between its focused and plain image as focus
                        // enters and leaves.
                        imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView target;
                                String targetUrl;
                                if (hasFocus) {
                                    target = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    targetUrl = ServerUrls.tzpxRuleFocusImage;
                                } else {
                                    target = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                    targetUrl = ServerUrls.tzpxRuleImage;
                                }

                                GlideUtils.loadImage(target, targetUrl);
                            }
                        }));
                        ImageView iv_xz1 = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(iv_xz1, "tzpx2_3_xz1");

                        // Highlights choice 1 while it has focus: imageFocus of extraList[0] for
                        // the current step, plus the finger GIF in tzpx2_3_xz1_sz. Losing focus
                        // restores the plain image and clears the GIF. step is read when the event
                        // fires, so the listener follows the current round.
                        iv_xz1.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView img_xz1 = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz1);
                                    StringBuilder imgStr = new StringBuilder();
                                    GameListResponse2 bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameInfo info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    imgStr.append(info.getHrefPrefix());
                                    bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    Object item = info.getImagesList().get(TZPX2_3Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1]");
                                    item = ((GameInfo.GameImage) item).getExtraList().get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1].extraList[0]");
                                    String imageName = (String) ((GameInfo.GameImage.GameImageExtra) item).getImageFocus();
                                    imgStr.append(imageName);
                                    GlideUtils.loadImage(img_xz1, imgStr.toString());
                                    GlideUtils.loadImage((ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz1_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    ImageView img_xz1 = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz1);
                                    StringBuilder imgStr = new StringBuilder();
                                    GameListResponse2 bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameInfo info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    imgStr.append(info.getHrefPrefix());
                                    bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    Object item = info.getImagesList().get(TZPX2_3Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1]");
                                    item = ((GameInfo.GameImage) item).getExtraList().get(0);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1].extraList[0]");
                                    String imageName = ((GameInfo.GameImage.GameImageExtra) item).getImage();
                                    imgStr.append(imageName);
                                    GlideUtils.loadImage(img_xz1, imgStr.toString());
                                    ((ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz1_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        ImageView iv_xz2 = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(iv_xz2, "tzpx2_3_xz2");
                        // Applies the same highlighting to choice 2, using extraList[1] and
                        // tzpx2_3_xz2_sz.
                        iv_xz2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView img_xz2 = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz2);
                                    StringBuilder imgStr = new StringBuilder();
                                    GameListResponse2 bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameInfo info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    imgStr.append(info.getHrefPrefix());
                                    bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    Object item = info.getImagesList().get(TZPX2_3Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1]");
                                    item = ((GameInfo.GameImage) item).getExtraList().get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1].extraList[1]");
                                    String imageName = (String) ((GameInfo.GameImage.GameImageExtra) item).getImageFocus();
                                    imgStr.append(imageName);
                                    GlideUtils.loadImage(img_xz2, imgStr.toString());
                                    GlideUtils.loadImage((ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz2_sz), ServerUrls.tzpxFingerGif);
                                } else {
                                    ImageView img_xz2 = (ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz2);
                                    StringBuilder imgStr = new StringBuilder();
                                    GameListResponse2 bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    GameInfo info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    imgStr.append(info.getHrefPrefix());
                                    bean = TZPX2_3Activity.this.gameBean;
                                    if (bean == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                    }

                                    info = bean.getData();
                                    Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                                    Object item = info.getImagesList().get(TZPX2_3Activity.this.step - 1);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1]");
                                    item = ((GameInfo.GameImage) item).getExtraList().get(1);
                                    Intrinsics.checkExpressionValueIsNotNull(item, "gameBean.data.imagesList[setp-1].extraList[1]");
                                    String imageName = ((GameInfo.GameImage.GameImageExtra) item).getImage();
                                    imgStr.append(imageName);
                                    GlideUtils.loadImage(img_xz2, imgStr.toString());
                                    ((ImageView) TZPX2_3Activity.this.findCachedView(ResourceIds.Id.tzpx2_3_xz2_sz)).setImageBitmap(null);
                                }

                            }
                        }));
                        // Draws the current round behind the rules overlay and focuses choice 1.
                        // The first rules dismissal in onKeyDown draws it again.
                        TZPX2_3Activity.this.bindStepImages();
                    } else {
                        // A non-200 code shows the server's message and closes the screen.
                        ToastUtils.showMessage(TZPX2_3Activity.this.gameBean.getMessage());
                        TZPX2_3Activity.this.finish();
                    }

                } else {
                    // A missing body and a failed request pass different codes, 1 and 2, to the
                    // error toast, and both close the screen.
                    ToastUtils.showErrorMessage(1);
                    TZPX2_3Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                TZPX2_3Activity.this.finish();
            }
        }));
    }


    /**
     * Only the centre key is handled here, in priority order. After the game ends it closes the
     * screen, a pending restart reloads from round 1, open rules are dismissed, and otherwise the
     * focused view is acted on. Every key event also goes to super.onKeyDown.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // event must be non-null, or this check throws.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else if (this.restart) {
                // restart is cleared first, so each time it is set only one reload follows.
                this.restart = false;
                this.guizeShown = true;
                this.boardPending = true;
                this.step = 1;
                this.loadGame();
            } else if (this.guizeShown) {
                ((ImageView) this.findCachedView(ResourceIds.Id.tzpx2_3_xz1)).requestFocus();
                // Only the first dismissal after a load draws the board and restarts answerCount
                // and the start time. Reopening the rules mid-game therefore keeps the current
                // round and its counts.
                if (this.boardPending) {
                    this.bindStepImages();
                    answerCount = 0;
                    resetStartTime();
                    this.boardPending = false;
                }
                // Answering opens here, which also releases the lock left by pressing the rules
                // button.
                this.canAnswer = true;
                this.guizeShown = false;
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops whatever voice the inherited mediaPlayer is still playing for the rules.
                mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canAnswer is cleared before handleFocus, so a second press during the one-second
                // feedback is ignored; the feedback runnables set it back.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    this.handleFocus();
                }
            }
        }
        // Returning super's result lets the base class see every key, the centre key included.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before loadGame, because the images and focus listeners look up views
        // by id.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_tzpx2_3);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Looks each id up with findViewById once and returns the cached view afterwards. A failed
     * lookup is stored as null, so the next call for that id searches again.
     */
    public View findCachedView(int id) {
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
}
