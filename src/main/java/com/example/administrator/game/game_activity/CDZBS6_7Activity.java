/*
 * Runs a four-question number quiz that is played with remote focus and the centre key. loadData
 * fetches a game by the id in the launching intent, shuffles its image list, draws the artwork and
 * installs focus highlights. setupQuestion then shows question `step` with four shuffled numeric
 * choices. A centre press goes through onKeyDown, which either leaves the guize view or locks
 * input through canAnswer and sends the focused choice through handleSelection to checkAnswer.
 * onWrongAnswer deducts points and unlocks after one second, while onCorrectAnswer waits 2.5
 * seconds and then either advances step and redraws or, after the fourth question, reports the
 * score and sets finished so the next centre press closes the screen.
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * All quiz state lives in the fields below and is shared by onKeyDown, the network callback and
 * the delayed Handler runnables. Together the boolean flags act as the input state machine that
 * onKeyDown checks on every centre press.
 */
public final class CDZBS6_7Activity extends BaseGameActivity {
    /**
     * The four answer choices for the current question, where index i is shown in the label of
     * choice frame i+1. setupQuestion rebuilds and shuffles it, and checkAnswer reads it with the
     * same index, so both must see the same list between a draw and a press.
     */
    private ArrayList<Integer> candidates;
    /**
     * Created lazily on the first lookup; it maps a view id to the view found for it and is filled
     * only by findCachedView.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Read only when the fourth question is answered correctly, and cancelled at that point if it
     * is non-null.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set once the last question is answered correctly. onKeyDown checks this flag before any
     * other, so the next centre press after that closes the screen.
     */
    private boolean finished;
    /**
     * When true, the next centre press clears it, resets guizeFocused, started and step, and
     * fetches the game again.
     */
    private boolean restarting;
    /**
     * Holds the parsed server response and stays null until loadData succeeds. Every read goes
     * through a null check that throws UninitializedPropertyAccessException, so no drawing or
     * judging may run before the first successful load.
     */
    private GameListResponse2 gameBean;
    /**
     * The 1-based number of the current question, with valid values 1 to 4. step - 1 indexes
     * imagesList, so the list must hold at least four entries.
     */
    private int step = 1;
    private int round = 1;
    /**
     * True while the guize view owns the screen. A centre press in this state starts or resumes
     * play instead of answering, and the delayed home voice plays only while this is still true.
     */
    private boolean guizeFocused = true;
    /**
     * Guards the one-time reset of answerCount and the start time on the first exit from the guize
     * view; later returns to it leave both untouched.
     */
    private boolean started = true;
    /**
     * Input lock. onKeyDown clears it before a selection is judged, and the delayed runnables in
     * onWrongAnswer and onCorrectAnswer set it again, so extra presses during feedback are
     * ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and drops by 5 for each wrong answer while it is above 60, so it never goes
     * below 60. Eight misses take 100 down to 60, and further misses keep it there.
     */
    private int score = 100;

    /**
     * Static reader used by the inner callbacks. It applies the same uninitialized check as direct
     * reads, so it throws if the response has not been stored yet.
     */
    public static final /* synthetic */ GameListResponse2 access$getGameBean$p(CDZBS6_7Activity cDZBS6_7Activity) {
        GameListResponse2 gameListResponse = cDZBS6_7Activity.gameBean;
        if (gameListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse;
    }

    /**
     * Static writer for step, used by the delayed runnable that moves on to the next question.
     */
    public static final /* synthetic */ void access$setStep$p(CDZBS6_7Activity cDZBS6_7Activity, int i) {
        cDZBS6_7Activity.step = i;
    }

    /**
     * Static writer used by the network callback to store the parsed response before anything
     * reads it.
     */
    public static final /* synthetic */ void access$setGameBean$p(CDZBS6_7Activity cDZBS6_7Activity, GameListResponse2 gameListResponse) {
        cDZBS6_7Activity.gameBean = gameListResponse;
    }

    /**
     * Static writer for finished, called once the final question is solved.
     */
    public static final /* synthetic */ void access$setFinished$p(CDZBS6_7Activity cDZBS6_7Activity, boolean z) {
        cDZBS6_7Activity.finished = z;
    }

    /**
     * Static entry point that redraws the current question through setupQuestion; callers must set
     * step and gameBean first.
     */
    public static final /* synthetic */ void access$refreshQuestion(CDZBS6_7Activity cDZBS6_7Activity) {
        cDZBS6_7Activity.setupQuestion();
    }

    /**
     * Static writer that lets the delayed feedback runnables unlock input.
     */
    public static final /* synthetic */ void access$setCanAnswer$p(CDZBS6_7Activity cDZBS6_7Activity, boolean z) {
        cDZBS6_7Activity.canAnswer = z;
    }

    /**
     * Static reader checked by the delayed home voice, so that voice stays silent once play has
     * started.
     */
    public static final /* synthetic */ boolean access$isGuizeFocused$p(CDZBS6_7Activity cDZBS6_7Activity) {
        return cDZBS6_7Activity.guizeFocused;
    }

    /**
     * Static reader for step, used by the delayed runnable to tell the last question apart from
     * the others.
     */
    public static final /* synthetic */ int getStep(CDZBS6_7Activity cDZBS6_7Activity) {
        return cDZBS6_7Activity.step;
    }

    /**
     * Static reader that may return null; its caller checks the value before cancelling.
     */
    public static final /* synthetic */ CountDownTimer access$getTimer$p(CDZBS6_7Activity cDZBS6_7Activity) {
        return cDZBS6_7Activity.timer;
    }

    /**
     * Static reader for score, used when the final score is reported and displayed.
     */
    public static final /* synthetic */ int getScore(CDZBS6_7Activity cDZBS6_7Activity) {
        return cDZBS6_7Activity.score;
    }

    /**
     * Judges the choice at position index (0 to 3) of candidates. It recomputes the correct number
     * with the same formula setupQuestion used: the first extra's seq divided by the image's own
     * seq, each parsed as a float and truncated to int. For example, an extra seq of 12 over an
     * image seq of 3 gives 4, and an extra seq of 13 also gives 4 because integer division drops
     * the remainder. A match calls onCorrectAnswer; anything else calls onWrongAnswer.
     */
    private final void checkAnswer(int index) {
        // The count goes up before judging, so right and wrong presses both add one.
        answerCount++;

        ArrayList<Integer> arrayList = this.candidates;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // 选择的答案
        Integer num = arrayList.get(index);
        // 正确的答案是 extraList[0].seq / seq
        GameListResponse2 gameListResponse = this.gameBean;
        if (gameListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // step - 1 maps the 1-based question number onto the shuffled image list, so step 4 reads
        // index 3.
        GameImage imagesBean = data.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean, "gameBean.data.imagesList.get(setp - 1)");
        GameImageExtra gameImageExtra = imagesBean.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(gameImageExtra, "gameBean.data.imagesList…etp - 1).extraList.get(0)");
        // Parsing through a string and parseFloat accepts values such as "12" or "12.0". The cast
        // then drops any fraction, so 12.9 becomes 12.
        int seq = (int) Float.parseFloat(String.valueOf(gameImageExtra.getSeq()));
        GameListResponse2 gameListResponse1 = this.gameBean;
        if (gameListResponse1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = gameListResponse1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        GameImage imagesBean1 = data1.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean1, "gameBean.data.imagesList.get(setp - 1)");
        // An image seq that truncates to 0 makes this division throw ArithmeticException. A
        // negative image seq gives a negative answer.
        int seq1 = seq / (int) Float.parseFloat(imagesBean1.getSeq().toString());
        // A null candidate is judged wrong instead of being unboxed.
        if (num == null || num.intValue() != seq1) {
            onWrongAnswer();
        } else {
            onCorrectAnswer();
        }
    }

    /**
     * Sends a GET request tagged with this activity, carrying the id from the launching intent's
     * "bundle" extra, or 0 when that extra is absent. On success it stores the response and then
     * sets up the whole screen. An empty body, a code other than 200, or a transport error each
     * show a message and close the screen. The restart path in onKeyDown calls it again, which
     * reshuffles the questions and installs fresh focus listeners.
     */
    private final void loadData() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int i = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", i, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(CDZBS6_7Activity.this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or a null body ends the screen with error message 1 before
                // anything is stored, so gameBean stays unset.
                if ((response != null ? response.body() : null) == null) {
                    ToastUtils.showErrorMessage(1);
                    CDZBS6_7Activity.this.finish();
                    return;
                }
                CDZBS6_7Activity activity = CDZBS6_7Activity.this;
                GameListResponse2 body = null;
                if (response != null) {
                    body = response.body();
                }
                Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                CDZBS6_7Activity.access$setGameBean$p(activity, body);
                // Only code 200 counts as success; for any other code the server's own message is
                // shown and the screen closes.
                if (CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getCode() != 200) {
                    ToastUtils.showMessage(CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getMessage());
                    CDZBS6_7Activity.this.finish();
                } else {
                    GameInfo data = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    List<GameImage> imagesList = data.getImagesList();
                    Intrinsics.checkExpressionValueIsNotNull(imagesList, "gameBean.data.imagesList");
                    // The list is shuffled in place, so each load puts a random order of images
                    // into slots 0 to 3. setupQuestion and checkAnswer both read this shuffled
                    // order, and entries past index 3 are never shown.
                    Collections.shuffle(imagesList);
                    // findCachedView returns a plain View, so each of these casts relies on the
                    // layout defining the id as an ImageView.
                    ImageView imageView = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameInfo data1 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    String hrefPrefix = data1.getHrefPrefix();
                    GameInfo data2 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    // Every server asset URL is built the same way, as the shared hrefPrefix
                    // followed by the relative path from the response.
                    GlideUtils.loadImage(imageView, hrefPrefix + data2.getImages());
                    ImageView imageView2 = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.bj);
                    GameInfo data3 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    String hrefPrefix2 = data3.getHrefPrefix();
                    GameInfo data4 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    GlideUtils.loadImage(imageView2, hrefPrefix2 + data4.getBgImages());
                    GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sysRuleIconImage);
                    // Choice frame xz2 starts with the focused image and the other three with the
                    // background image, which matches onKeyDown moving focus to xz2 when play
                    // starts.
                    GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz2), ServerUrls.cdzbsFocusImage);
                    GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz1), ServerUrls.cdzbsFocusBgImage);
                    GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz3), ServerUrls.cdzbsFocusBgImage);
                    GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz4), ServerUrls.cdzbsFocusBgImage);
                    GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cdzbsRuleImage);

                    ImageView imageView3 = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.age);
                    GameInfo data5 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                    String hrefPrefix3 = data5.getHrefPrefix();
                    GameInfo data6 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                    GlideUtils.loadImage(imageView3, hrefPrefix3 + data6.getLogo());
                    // The first question is drawn only after gameBean has been stored, because
                    // setupQuestion reads it throughout.
                    CDZBS6_7Activity.access$refreshQuestion(CDZBS6_7Activity.this);
                    CDZBS6_7Activity cDZBS6_7Activity = CDZBS6_7Activity.this;
                    GameInfo data7 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                    String hrefPrefix4 = data7.getHrefPrefix();
                    GameInfo data8 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                    // The voice plays at once, and the home voice is scheduled to follow it.
                    cDZBS6_7Activity.playMusic(hrefPrefix4 + data8.getVoice());

                    // Handler() binds to the looper of the current thread. After 1500 ms the
                    // runnable plays voiceHome only if guizeFocused is still true, which means no
                    // centre press has started play in the meantime.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            if (!CDZBS6_7Activity.access$isGuizeFocused$p(CDZBS6_7Activity.this)) {
                                return;
                            }
                            CDZBS6_7Activity cDZBS6_7Activity = CDZBS6_7Activity.this;
                            GameInfo data = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                            String hrefPrefix = data.getHrefPrefix();
                            GameInfo data1 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                            cDZBS6_7Activity.playMusic(hrefPrefix + data1.getVoiceHome());
                        }
                    }, 1500L);

                    // Each focusable frame swaps between a focused image and an unfocused image as
                    // remote focus moves. Every load sets these listeners again, so a restart
                    // replaces them rather than adding more.
                    ImageView imageView4 = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                    Intrinsics.checkExpressionValueIsNotNull(imageView4, "guize_pic");
                    imageView4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean z) {
                            if (z) {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cdzbsRuleFocusImage);
                            } else {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.cdzbsRuleImage);
                            }
                        }
                    });
                    // All four choice frames follow one pattern: cdzbsFocusImage while focused and
                    // cdzbsFocusBgImage otherwise.
                    ImageView imageView5 = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz1);
                    Intrinsics.checkExpressionValueIsNotNull(imageView5, "cdzbs4_5_xz1");
                    imageView5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean z) {
                            if (z) {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz1), ServerUrls.cdzbsFocusImage);
                            } else {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz1), ServerUrls.cdzbsFocusBgImage);
                            }
                        }
                    });
                    ImageView imageView6 = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz2);
                    Intrinsics.checkExpressionValueIsNotNull(imageView6, "cdzbs4_5_xz2");
                    imageView6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean z) {
                            if (z) {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz2), ServerUrls.cdzbsFocusImage);
                            } else {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz2), ServerUrls.cdzbsFocusBgImage);
                            }
                        }
                    });
                    ImageView imageView7 = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz3);
                    Intrinsics.checkExpressionValueIsNotNull(imageView7, "cdzbs4_5_xz3");
                    imageView7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean z) {
                            if (z) {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz3), ServerUrls.cdzbsFocusImage);
                            } else {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz3), ServerUrls.cdzbsFocusBgImage);
                            }
                        }
                    });
                    ImageView imageView8 = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz4);
                    Intrinsics.checkExpressionValueIsNotNull(imageView8, "cdzbs4_5_xz4");
                    imageView8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public final void onFocusChange(View view, boolean z) {
                            if (z) {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz4), ServerUrls.cdzbsFocusImage);
                            } else {
                                GlideUtils.loadImage((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_xz4), ServerUrls.cdzbsFocusBgImage);
                            }
                        }
                    });
                }
            }

            // Any request failure shows error message 2 and closes the screen; there is no retry.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                CDZBS6_7Activity.this.finish();
            }
        });
    }

    /**
     * Redraws the whole question strip for the current step and prepares its answer choices. Slot
     * i (1 to 4) shows the plain image of entry i-1 and that entry's first extra image. The slot
     * matching step is then drawn again with imageShow and the extra's imageFocus to mark it as
     * current. Finally the correct number is derived as in checkAnswer, joined by three nearby
     * numbers, shuffled and written into the four choice labels. It needs at least four images,
     * each with at least one extra, or the list reads throw IndexOutOfBoundsException.
     */
    private final void setupQuestion() {
        ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic1);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse = this.gameBean;
        if (gameListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gameListResponse1 = this.gameBean;
        if (gameListResponse1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = gameListResponse1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        GameImage imagesBean = data1.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean, "gameBean.data.imagesList.get(0)");
        sb.append(imagesBean.getImage());
        GlideUtils.loadImage(imageView, sb.toString());

        // Only the first entry of each extraList is ever read, here and in checkAnswer.
        ImageView imageView1 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic11);
        StringBuilder sb1 = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        sb1.append(data2.getHrefPrefix());
        GameListResponse2 gameListResponse3 = this.gameBean;
        if (gameListResponse3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data3 = gameListResponse3.getData();
        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
        GameImage imagesBean1 = data3.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean1, "gameBean.data.imagesList.get(0)");
        GameImageExtra gameImageExtra = imagesBean1.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(gameImageExtra, "gameBean.data.imagesList.get(0).extraList.get(0)");
        sb1.append(gameImageExtra.getImage());
        GlideUtils.loadImage(imageView1, sb1.toString());

        ImageView imageView2 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic2);
        StringBuilder sb2 = new StringBuilder();
        GameListResponse2 gameListResponse4 = this.gameBean;
        if (gameListResponse4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data4 = gameListResponse4.getData();
        Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
        sb2.append(data4.getHrefPrefix());
        GameListResponse2 gameListResponse5 = this.gameBean;
        if (gameListResponse5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data5 = gameListResponse5.getData();
        Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
        GameImage imagesBean2 = data5.getImagesList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean2, "gameBean.data.imagesList.get(1)");
        sb2.append(imagesBean2.getImage());
        GlideUtils.loadImage(imageView2, sb2.toString());

        ImageView imageView3 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic21);
        StringBuilder sb4 = new StringBuilder();
        GameListResponse2 gameListResponse6 = this.gameBean;
        if (gameListResponse6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data6 = gameListResponse6.getData();
        Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
        sb4.append(data6.getHrefPrefix());
        GameListResponse2 gameListResponse7 = this.gameBean;
        if (gameListResponse7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data7 = gameListResponse7.getData();
        Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
        GameImage imagesBean3 = data7.getImagesList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean3, "gameBean.data.imagesList.get(1)");
        GameImageExtra gameImageExtra1 = imagesBean3.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(gameImageExtra1, "gameBean.data.imagesList.get(1).extraList.get(0)");
        sb4.append(gameImageExtra1.getImage());
        GlideUtils.loadImage(imageView3, sb4.toString());

        ImageView imageView4 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic3);
        StringBuilder sb5 = new StringBuilder();
        GameListResponse2 gameListResponse8 = this.gameBean;
        if (gameListResponse8 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data8 = gameListResponse8.getData();
        Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
        sb5.append(data8.getHrefPrefix());
        GameListResponse2 gameListResponse9 = this.gameBean;
        if (gameListResponse9 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data9 = gameListResponse9.getData();
        Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
        GameImage imagesBean4 = data9.getImagesList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean4, "gameBean.data.imagesList.get(2)");
        sb5.append(imagesBean4.getImage());
        GlideUtils.loadImage(imageView4, sb5.toString());

        ImageView imageView5 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic31);
        StringBuilder sb6 = new StringBuilder();
        GameListResponse2 gameListResponse10 = this.gameBean;
        if (gameListResponse10 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data10 = gameListResponse10.getData();
        Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
        sb6.append(data10.getHrefPrefix());
        GameListResponse2 gameListResponse11 = this.gameBean;
        if (gameListResponse11 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data11 = gameListResponse11.getData();
        Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
        GameImage imagesBean5 = data11.getImagesList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean5, "gameBean.data.imagesList.get(2)");
        GameImageExtra gameImageExtra2 = imagesBean5.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(gameImageExtra2, "gameBean.data.imagesList.get(2).extraList.get(0)");
        sb6.append(gameImageExtra2.getImage());
        GlideUtils.loadImage(imageView5, sb6.toString());

        ImageView imageView6 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic4);
        StringBuilder sb7 = new StringBuilder();
        GameListResponse2 gameListResponse12 = this.gameBean;
        if (gameListResponse12 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data12 = gameListResponse12.getData();
        Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
        sb7.append(data12.getHrefPrefix());
        GameListResponse2 gameListResponse13 = this.gameBean;
        if (gameListResponse13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data13 = gameListResponse13.getData();
        Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
        GameImage imagesBean6 = data13.getImagesList().get(3);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean6, "gameBean.data.imagesList.get(3)");
        sb7.append(imagesBean6.getImage());
        GlideUtils.loadImage(imageView6, sb7.toString());

        ImageView imageView7 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic41);
        StringBuilder sb8 = new StringBuilder();
        GameListResponse2 gameListResponse14 = this.gameBean;
        if (gameListResponse14 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data14 = gameListResponse14.getData();
        Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
        sb8.append(data14.getHrefPrefix());
        GameListResponse2 gameListResponse15 = this.gameBean;
        if (gameListResponse15 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data15 = gameListResponse15.getData();
        Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
        GameImage imagesBean7 = data15.getImagesList().get(3);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean7, "gameBean.data.imagesList.get(3)");
        GameImageExtra gameImageExtra3 = imagesBean7.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(gameImageExtra3, "gameBean.data.imagesList.get(3).extraList.get(0)");
        sb8.append(gameImageExtra3.getImage());
        GlideUtils.loadImage(imageView7, sb8.toString());
        // 当前题目显示高亮图片
        if (this.step == 1) {
            ImageView imageView8 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic1);
            StringBuilder sb9 = new StringBuilder();
            GameListResponse2 gameListResponse16 = this.gameBean;
            if (gameListResponse16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data16 = gameListResponse16.getData();
            Intrinsics.checkExpressionValueIsNotNull(data16, "gameBean.data");
            sb9.append(data16.getHrefPrefix());
            GameListResponse2 gameListResponse17 = this.gameBean;
            if (gameListResponse17 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data17 = gameListResponse17.getData();
            Intrinsics.checkExpressionValueIsNotNull(data17, "gameBean.data");
            GameImage imagesBean8 = data17.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean8, "gameBean.data.imagesList.get(0)");
            sb9.append(imagesBean8.getImageShow());
            GlideUtils.loadImage(imageView8, sb9.toString());

            ImageView imageView9 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic11);
            StringBuilder sb10 = new StringBuilder();
            GameListResponse2 gameListResponse18 = this.gameBean;
            if (gameListResponse18 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data18 = gameListResponse18.getData();
            Intrinsics.checkExpressionValueIsNotNull(data18, "gameBean.data");
            sb10.append(data18.getHrefPrefix());
            GameListResponse2 gameListResponse19 = this.gameBean;
            if (gameListResponse19 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data19 = gameListResponse19.getData();
            Intrinsics.checkExpressionValueIsNotNull(data19, "gameBean.data");
            GameImage imagesBean9 = data19.getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean9, "gameBean.data.imagesList.get(0)");
            GameImageExtra gameImageExtra4 = imagesBean9.getExtraList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(gameImageExtra4, "gameBean.data.imagesList.get(0).extraList.get(0)");
            sb10.append(gameImageExtra4.getImageFocus());
            GlideUtils.loadImage(imageView9, sb10.toString());
        } else if (this.step == 2) {
            ImageView imageView10 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic2);
            StringBuilder sb11 = new StringBuilder();
            GameListResponse2 gameListResponse20 = this.gameBean;
            if (gameListResponse20 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data20 = gameListResponse20.getData();
            Intrinsics.checkExpressionValueIsNotNull(data20, "gameBean.data");
            sb11.append(data20.getHrefPrefix());
            GameListResponse2 gameListResponse21 = this.gameBean;
            if (gameListResponse21 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data21 = gameListResponse21.getData();
            Intrinsics.checkExpressionValueIsNotNull(data21, "gameBean.data");
            GameImage imagesBean10 = data21.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean10, "gameBean.data.imagesList.get(1)");
            sb11.append(imagesBean10.getImageShow());
            GlideUtils.loadImage(imageView10, sb11.toString());

            ImageView imageView11 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic21);
            StringBuilder sb12 = new StringBuilder();
            GameListResponse2 gameListResponse22 = this.gameBean;
            if (gameListResponse22 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data22 = gameListResponse22.getData();
            Intrinsics.checkExpressionValueIsNotNull(data22, "gameBean.data");
            sb12.append(data22.getHrefPrefix());
            GameListResponse2 gameListResponse23 = this.gameBean;
            if (gameListResponse23 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data23 = gameListResponse23.getData();
            Intrinsics.checkExpressionValueIsNotNull(data23, "gameBean.data");
            GameImage imagesBean11 = data23.getImagesList().get(1);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean11, "gameBean.data.imagesList.get(1)");
            GameImageExtra gameImageExtra5 = imagesBean11.getExtraList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(gameImageExtra5, "gameBean.data.imagesList.get(1).extraList.get(0)");
            sb12.append(gameImageExtra5.getImageFocus());
            GlideUtils.loadImage(imageView11, sb12.toString());
        } else if (this.step == 3) {
            ImageView imageView12 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic3);
            StringBuilder sb13 = new StringBuilder();
            GameListResponse2 gameListResponse24 = this.gameBean;
            if (gameListResponse24 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data24 = gameListResponse24.getData();
            Intrinsics.checkExpressionValueIsNotNull(data24, "gameBean.data");
            sb13.append(data24.getHrefPrefix());
            GameListResponse2 gameListResponse25 = this.gameBean;
            if (gameListResponse25 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data25 = gameListResponse25.getData();
            Intrinsics.checkExpressionValueIsNotNull(data25, "gameBean.data");
            GameImage imagesBean12 = data25.getImagesList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean12, "gameBean.data.imagesList.get(2)");
            sb13.append(imagesBean12.getImageShow());
            GlideUtils.loadImage(imageView12, sb13.toString());

            ImageView imageView13 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic31);
            StringBuilder sb14 = new StringBuilder();
            GameListResponse2 gameListResponse26 = this.gameBean;
            if (gameListResponse26 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data26 = gameListResponse26.getData();
            Intrinsics.checkExpressionValueIsNotNull(data26, "gameBean.data");
            sb14.append(data26.getHrefPrefix());
            GameListResponse2 gameListResponse27 = this.gameBean;
            if (gameListResponse27 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data27 = gameListResponse27.getData();
            Intrinsics.checkExpressionValueIsNotNull(data27, "gameBean.data");
            GameImage imagesBean13 = data27.getImagesList().get(2);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean13, "gameBean.data.imagesList.get(2)");
            GameImageExtra gameImageExtra6 = imagesBean13.getExtraList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(gameImageExtra6, "gameBean.data.imagesList.get(2).extraList.get(0)");
            sb14.append(gameImageExtra6.getImageFocus());
            GlideUtils.loadImage(imageView13, sb14.toString());
        } else {
            ImageView imageView14 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic4);
            StringBuilder sb15 = new StringBuilder();
            GameListResponse2 gameListResponse28 = this.gameBean;
            if (gameListResponse28 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data28 = gameListResponse28.getData();
            Intrinsics.checkExpressionValueIsNotNull(data28, "gameBean.data");
            sb15.append(data28.getHrefPrefix());
            GameListResponse2 gameListResponse29 = this.gameBean;
            if (gameListResponse29 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data29 = gameListResponse29.getData();
            Intrinsics.checkExpressionValueIsNotNull(data29, "gameBean.data");
            GameImage imagesBean14 = data29.getImagesList().get(3);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean14, "gameBean.data.imagesList.get(3)");
            sb15.append(imagesBean14.getImageShow());
            GlideUtils.loadImage(imageView14, sb15.toString());

            ImageView imageView15 = (ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_pic41);
            StringBuilder sb16 = new StringBuilder();
            GameListResponse2 gameListResponse30 = this.gameBean;
            if (gameListResponse30 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data30 = gameListResponse30.getData();
            Intrinsics.checkExpressionValueIsNotNull(data30, "gameBean.data");
            sb16.append(data30.getHrefPrefix());
            GameListResponse2 gameListResponse31 = this.gameBean;
            if (gameListResponse31 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data31 = gameListResponse31.getData();
            Intrinsics.checkExpressionValueIsNotNull(data31, "gameBean.data");
            GameImage imagesBean15 = data31.getImagesList().get(3);
            Intrinsics.checkExpressionValueIsNotNull(imagesBean15, "gameBean.data.imagesList.get(3)");
            GameImageExtra gameImageExtra7 = imagesBean15.getExtraList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(gameImageExtra7, "gameBean.data.imagesList.get(3).extraList.get(0)");
            sb16.append(gameImageExtra7.getImageFocus());
            GlideUtils.loadImage(imageView15, sb16.toString());
        }
        GameListResponse2 gameListResponse32 = this.gameBean;
        if (gameListResponse32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data32 = gameListResponse32.getData();
        Intrinsics.checkExpressionValueIsNotNull(data32, "gameBean.data");
        GameImage imagesBean16 = data32.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean16, "gameBean.data.imagesList.get(setp - 1)");
        GameImageExtra gameImageExtra8 = imagesBean16.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(gameImageExtra8, "gameBean.data.imagesList…etp - 1).extraList.get(0)");
        // This derivation must match the one in checkAnswer exactly, or a correct choice would be
        // judged wrong.
        int seq = (int) Float.parseFloat(String.valueOf(gameImageExtra8.getSeq()));
        GameListResponse2 gameListResponse33 = this.gameBean;
        if (gameListResponse33 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data33 = gameListResponse33.getData();
        Intrinsics.checkExpressionValueIsNotNull(data33, "gameBean.data");
        GameImage imagesBean17 = data33.getImagesList().get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(imagesBean17, "gameBean.data.imagesList.get(setp - 1)");
        // For example, an extra seq of 20 over an image seq of 5 gives 4.
        int seq1 = seq / (int) Float.parseFloat(imagesBean17.getSeq().toString());
        // 正确答案加三个干扰项
        if (seq1 > 1) {
            this.candidates = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(seq1), Integer.valueOf(seq1 + 1), Integer.valueOf(seq1 + 2), Integer.valueOf(seq1 - 1)});
        } else {
            this.candidates = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(seq1), Integer.valueOf(seq1 + 1), Integer.valueOf(seq1 + 2), Integer.valueOf(seq1 + 3)});
        }
        ArrayList<Integer> arrayList = this.candidates;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        // Shuffling puts the right answer at a random position. Label i+1 then shows
        // candidates[i], and that i is the index handleSelection passes to checkAnswer for frame
        // i+1.
        Collections.shuffle(arrayList);
        TextView textView = (TextView) findCachedView(ResourceIds.Id.cdzbs4_5_xz1_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView, "cdzbs4_5_xz1_tv");
        ArrayList<Integer> arrayList1 = this.candidates;
        if (arrayList1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        textView.setText(String.valueOf(arrayList1.get(0).intValue()));
        TextView textView1 = (TextView) findCachedView(ResourceIds.Id.cdzbs4_5_xz2_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView1, "cdzbs4_5_xz2_tv");
        ArrayList<Integer> arrayList2 = this.candidates;
        if (arrayList2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        textView1.setText(String.valueOf(arrayList2.get(1).intValue()));
        TextView textView2 = (TextView) findCachedView(ResourceIds.Id.cdzbs4_5_xz3_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "cdzbs4_5_xz3_tv");
        ArrayList<Integer> arrayList3 = this.candidates;
        if (arrayList3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        textView2.setText(String.valueOf(arrayList3.get(2).intValue()));
        TextView textView3 = (TextView) findCachedView(ResourceIds.Id.cdzbs4_5_xz4_tv);
        Intrinsics.checkExpressionValueIsNotNull(textView3, "cdzbs4_5_xz4_tv");
        ArrayList<Integer> arrayList4 = this.candidates;
        if (arrayList4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        textView3.setText(String.valueOf(arrayList4.get(3).intValue()));
    }

    /**
     * Acts on whichever view holds focus once onKeyDown has accepted a centre press. If guize_pic
     * has focus, the guize image and the home voice come back and guizeFocused is set, so the next
     * press goes through onKeyDown's start branch, which also restores canAnswer. Otherwise the
     * four choice frames map to candidate indices 0 to 3.
     */
    private final void handleSelection() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        // findFocus returns null when nothing in the window has focus, and this check then throws
        // IllegalStateException.
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        if (focusView.getId() == R.id.guize_pic) {
            this.guizeFocused = true;
            ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameListResponse = this.gameBean;
            if (gameListResponse == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data = gameListResponse.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            sb.append(data.getHrefPrefix());
            GameListResponse2 gameListResponse1 = this.gameBean;
            if (gameListResponse1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data1 = gameListResponse1.getData();
            Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
            sb.append(data1.getImages());
            GlideUtils.loadImage(imageView, sb.toString());
            StringBuilder sb2 = new StringBuilder();
            GameListResponse2 gameListResponse2 = this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data2 = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            sb2.append(data2.getHrefPrefix());
            GameListResponse2 gameListResponse3 = this.gameBean;
            if (gameListResponse3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data3 = gameListResponse3.getData();
            Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
            sb2.append(data3.getVoiceHome());
            playMusic(sb2.toString());
            return;
        }
        // If the focused view is none of these four ids, nothing happens here and canAnswer stays
        // false from onKeyDown.
        int id = focusView.getId();
        if (id == R.id.cdzbs4_5_xz1) {
            checkAnswer(0);
        } else if (id == R.id.cdzbs4_5_xz2) {
            checkAnswer(1);
        } else if (id == R.id.cdzbs4_5_xz3) {
            checkAnswer(2);
        } else if (id == R.id.cdzbs4_5_xz4) {
            checkAnswer(3);
        }
    }

    /**
     * Plays the correct-answer voice and shows the success GIF, then after 2.5 seconds clears the
     * GIF and either advances or ends the game. Input stays locked for the whole delay, because
     * canAnswer is restored only inside the runnable.
     */
    private final void onCorrectAnswer() {
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse = this.gameBean;
        if (gameListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gameListResponse1 = this.gameBean;
        if (gameListResponse1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = gameListResponse1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        sb.append(data1.getVoiceCorrect());
        playMusic(sb.toString());
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_succ), ServerUrls.successFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_succ)).setImageBitmap(null);
                // Step 4 is the last question, so the game ends here instead of advancing.
                // canAnswer is not restored, and finished now takes priority in onKeyDown.
                if (CDZBS6_7Activity.getStep(CDZBS6_7Activity.this) == 4) {
                    CountDownTimer timer = CDZBS6_7Activity.access$getTimer$p(CDZBS6_7Activity.this);
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Setting finished makes the next centre press close the screen.
                    CDZBS6_7Activity.access$setFinished$p(CDZBS6_7Activity.this, true);
                    // The score reported is whatever remains after deductions, always between 60
                    // and 100.
                    CDZBS6_7Activity.this.finishGame(CDZBS6_7Activity.getScore(CDZBS6_7Activity.this));
                    ImageView imageView = (ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.guize);
                    GameInfo data = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    String hrefPrefix = data.getHrefPrefix();
                    GameInfo data2 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    GlideUtils.loadImage(imageView, hrefPrefix + data2.getImagesFocus());
                    // The final score is also written into the fenshu label as plain digits.
                    TextView textView2 = (TextView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(textView2, "fenshu");
                    textView2.setText(String.valueOf(CDZBS6_7Activity.getScore(CDZBS6_7Activity.this)));
                    CDZBS6_7Activity cDZBS6_7Activity = CDZBS6_7Activity.this;
                    GameInfo data3 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                    String hrefPrefix2 = data3.getHrefPrefix();
                    GameInfo data4 = CDZBS6_7Activity.access$getGameBean$p(CDZBS6_7Activity.this).getData();
                    Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                    cDZBS6_7Activity.playMusic(hrefPrefix2 + data4.getVoiceSuccess());
                    return;
                }
                // For steps 1 to 3, input is unlocked, step moves on and the next question is
                // drawn. setupQuestion reads step, so the increment has to come before the redraw.
                CDZBS6_7Activity.access$setCanAnswer$p(CDZBS6_7Activity.this, true);
                CDZBS6_7Activity.access$setStep$p(CDZBS6_7Activity.this, CDZBS6_7Activity.getStep(CDZBS6_7Activity.this) + 1);
                CDZBS6_7Activity.access$refreshQuestion(CDZBS6_7Activity.this);
            }
        }, 2500L);
    }

    /**
     * Deducts 5 points while the score is above 60, shows the error GIF and voice, and unlocks
     * input after one second. step does not change, so the same question and the same shuffled
     * choices stay up for another try.
     */
    private final void onWrongAnswer() {
        // For example, 65 drops to 60; at 60 the check fails and the score stays where it is.
        if (this.score > 60) {
            this.score -= 5;
        }
        // The error GIF uses the same cdzbs4_5_succ view as the success GIF, so the runnable
        // clears it the same way, with a null bitmap.
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_succ), ServerUrls.lhptErrorFocusGif);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse = this.gameBean;
        if (gameListResponse == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        sb.append(data.getHrefPrefix());
        GameListResponse2 gameListResponse1 = this.gameBean;
        if (gameListResponse1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data1 = gameListResponse1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        sb.append(data1.getVoiceError());
        playMusic(sb.toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) CDZBS6_7Activity.this.findCachedView(ResourceIds.Id.cdzbs4_5_succ)).setImageBitmap(null);
                CDZBS6_7Activity.access$setCanAnswer$p(CDZBS6_7Activity.this, true);
            }
        }, 1000L);
    }

    /**
     * Returns the view for id i, calling findViewById only on the first request and reusing the
     * cached result after that. A null result is stored too, but a null entry reads the same as a
     * miss, so it is looked up again next time. The map is created on first use.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View findViewById = this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            findViewById = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_cdzbs6_7);
        this.random = ThreadLocalRandom.current();
        loadData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Throws if event is null.
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the centre key is handled here. Every key, this one included, still goes on to the
        // base class afterwards.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The branches are checked in priority order: finished first, then restarting, then
            // guizeFocused, and answering last.
            if (this.finished) {
                finish();
            } else if (this.restarting) {
                // A restart clears the flags, returns to question 1 and reloads, and the reload
                // reshuffles the questions.
                this.restarting = false;
                this.guizeFocused = true;
                this.started = true;
                this.step = 1;
                loadData();
            } else if (this.guizeFocused) {
                ((ImageView) findCachedView(ResourceIds.Id.cdzbs4_5_xz2)).requestFocus();
                // Only the first start resets answerCount and the start time; coming back from
                // guize_pic in the middle of a game keeps both.
                if (this.started) {
                    answerCount = 0;
                    resetStartTime();
                    this.started = false;
                }
                // This unlocks answering, which also releases the lock left set when
                // handleSelection returned through guize_pic.
                this.canAnswer = true;
                this.guizeFocused = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the voice that was playing so it does not run on over the question.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Presses made while locked are ignored. The lock is taken before handleSelection
                // so that feedback delays cannot pile up from repeated presses.
                if (this.canAnswer) {
                    this.canAnswer = false;
                    handleSelection();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
