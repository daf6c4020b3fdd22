/*
 * Runs a three-step picture-matching game driven by a TV remote. loadGameData fetches the game for
 * the id in the launching intent's bundle, shuffles which image is asked for at each step and
 * which option slot shows which image, then draws the target pictures and three selectable
 * options. Only the center key drives play: onKeyDown switches between the rule screen and the
 * options, and while canHandleKey is set it passes the focused option through handleFocus to
 * checkAnswer. A right answer moves to the next step after 2.5 seconds and ends the game after
 * step 3; a wrong answer costs points and re-enables input after one second.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class XXXLG2_3Activity extends BaseGameActivity {
    private GameListResponse2 gameBean;
    /**
     * Maps a view id to the View that findCachedView found for it; the map is created on first
     * use.
     */
    private HashMap viewCache;
    /**
     * Holds one imagesList index per step; entry step-1 is the image the player must find in the
     * current step. It is set and shuffled in onSuccess, and reading it earlier through its
     * accessor throws.
     */
    private ArrayList<Integer> answerOrder;
    /**
     * Holds the imagesList index shown by each option slot: entries 0, 1 and 2 belong to xz1, xz2
     * and xz3.
     */
    private ArrayList<Integer> imageOrder;
    private ThreadLocalRandom random;
    /**
     * Holds the current step, from 1 to 3; answerOrder is indexed with step-1.
     */
    private int step = 1;
    /**
     * Starts at 100 and drops by 5 for each wrong answer only while it is above 60, so it never
     * goes below 60: 100, 95, …, 65, 60, then it stays at 60.
     */
    private int score = 100;
    private CountDownTimer timer;
    private int round = 1;
    /**
     * True while the rule image covers the screen; a center press then leaves the rule screen
     * instead of answering.
     */
    private boolean guizeFocused = true;
    /**
     * Stays true until the rule screen is first left after a load, so answerCount and the start
     * time are reset once per load and not each time the rules are reopened.
     */
    private boolean needsInit = true;
    /**
     * Blocks repeated presses: it is cleared while an answer is checked and set again by the
     * delayed feedback runnables, or when the rule screen is left.
     */
    private boolean canHandleKey = true;
    /**
     * Set once step 3 is answered correctly; the next center press then closes the activity.
     */
    private boolean finished;
    /**
     * When set, the next center press reloads the game from step 1.
     */
    private boolean restarting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the network callback looks views up through
        // findCachedView.
        setContentView(R.layout.act_xxxlg2_3);
        random = ThreadLocalRandom.current();
        // Starts the asynchronous request; all drawing and listener setup waits for its callback.
        loadGameData();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Throws if event is null.
        Intrinsics.checkParameterIsNotNull(event, "event");
        // Only the center key is handled here; every other key goes straight to the superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The finished check comes first, so after the last step a center press always closes
            // the activity, whatever the other flags hold.
            if (finished) finish();
            else if (restarting) {
                restarting = false;
                guizeFocused = true;
                // Setting needsInit again makes the next exit from the rule screen reset the
                // answer count and start time for the reloaded game.
                needsInit = true;
                step = 1;
                loadGameData();
            } else if (guizeFocused) {
                ((ImageView) findCachedView(ResourceIds.Id.xxxlg2_3_xz1)).requestFocus();
                if (needsInit) {
                    answerCount = 0;
                    resetStartTime();
                    needsInit = false;
                }
                // Re-enables answering here, because reopening the rules through handleFocus
                // leaves canHandleKey cleared.
                canHandleKey = true;
                guizeFocused = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the rule narration started on load or by handleFocus.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Clearing canHandleKey before the check ignores further presses until the
                // feedback runnable in showCorrect or showWrong sets it again.
                if (canHandleKey) {
                    canHandleKey = false;
                    handleFocus();
                }
            }
        }
        // Returns the superclass result in every case, so handled center presses still get default
        // processing.
        return super.onKeyDown(keyCode, event);
    }

    private final void handleFocus() {
        // findFocus can return null, and the Intrinsics check then throws.
        View focusView = getWindow().getDecorView().findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Pressing on the rule thumbnail reopens the rules: guizeFocused makes the next center
        // press return to the options, and canHandleKey stays cleared until then.
        if (focusView.getId() == R.id.guize_pic) {
            guizeFocused = true;
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), access$getGameBean$p(this).getData().getHrefPrefix() + access$getGameBean$p(this)
                    .getData().getImages());
            playMusic(access$getGameBean$p(this).getData().getHrefPrefix() + access$getGameBean$p(this).getData().getVoiceHome());
            return;
        }
        // Maps each option view to its slot number, which checkAnswer looks up in imageOrder.
        switch (focusView.getId()) {
            case R.id.xxxlg2_3_xz1 : checkAnswer(0);
            break;
            case R.id.xxxlg2_3_xz2:
                checkAnswer(1);
                break;
            case R.id.xxxlg2_3_xz3 : checkAnswer(2);
            break;
        }

    }

    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no bundle, the request is sent with id 0.
        int gameId = bundle != null ? bundle.getInt("id") : 0;

        // The request carries the game id as a query parameter and is tagged with this activity.
        com.lzy.okgo.request.GetRequest gameRequest = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0]);

        // JsonCallbackWithLoading parses the body into GameListResponse2; both callbacks close the
        // activity unless the game can start.
        gameRequest.execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or body skips to the generic error toast and closes the
                // activity.
                if (response != null && response.body() != null) {
                    XXXLG2_3Activity activity = XXXLG2_3Activity.this;
                    GameListResponse2 gameBean = response.body();
                    Intrinsics.checkExpressionValueIsNotNull(gameBean, "response?.body()");
                    activity.gameBean = gameBean;
                    // Only code 200 sets up the game; any other code shows the server message and
                    // closes the activity.
                    if (XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getCode() == 200) {
                        GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.guize), XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getHrefPrefix() + XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getImages());
                        // Both orders are permutations of 0 to 2. For example, answerOrder [2,0,1]
                        // asks for image 2, then 0, then 1, and imageOrder [1,2,0] shows image 1
                        // in xz1, 2 in xz2 and 0 in xz3.
                        answerOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2});
                        imageOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2});

                        Collections.shuffle(answerOrder);
                        Collections.shuffle(imageOrder);

                        Intrinsics.checkExpressionValueIsNotNull(XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getImagesList(), "gameBean.data.imagesList");
                        // Shuffles the response's own list in place, so indices 0 to 2 pick three
                        // random entries; the list must hold at least three items.
                        Collections.shuffle(XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getImagesList());

                        // showImages reads answerOrder and step, so it must run after both orders
                        // are built.
                        XXXLG2_3Activity.access$showImages(XXXLG2_3Activity.this);
                        ImageView imageView = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.bj);
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        String str = gameBean.getData().getHrefPrefix();
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        GlideUtils.loadImage(imageView, String.valueOf(str) + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.xxxlg23RuleImage);
                        // The first option starts with its focus image and brush overlay, and the
                        // other two start blurred, which matches focus landing on xz1 when the
                        // rules are left.
                        GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz1_img), ServerUrls.xxxlg23BrushImage);

                        ImageView imageView2 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.age);
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        str = gameBean.getData().getHrefPrefix();
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        GlideUtils.loadImage(imageView2, String.valueOf(str) + gameBean.getData().getLogo());

                        ImageView imageView3 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz1);
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        String str2 = gameBean.getData().getHrefPrefix();
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        List<GameInfo.GameImage> list = gameBean.getData().getImagesList();
                        Integer num = (Integer) XXXLG2_3Activity.access$getImageOrder$p(XXXLG2_3Activity.this).get(0);
                        Intrinsics.checkExpressionValueIsNotNull(num, "list1.get(0)");
                        GameInfo.GameImage gameImage = (GameInfo.GameImage) list.get(num.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list1.get(0))");
                        GlideUtils.loadImage(imageView3, str2 + gameImage.getImageFocus());

                        ImageView imageView5 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz2);
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        str2 = gameBean.getData().getHrefPrefix();
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        list = gameBean.getData().getImagesList();
                        num = (Integer) XXXLG2_3Activity.access$getImageOrder$p(XXXLG2_3Activity.this).get(1);
                        Intrinsics.checkExpressionValueIsNotNull(num, "list1.get(1)");
                        gameImage = (GameInfo.GameImage) list.get(num.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list1.get(1))");
                        GlideUtils.loadImage(imageView5, str2 + gameImage.getImageBlur());

                        ImageView imageView7 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz3);
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        String str3 = gameBean.getData().getHrefPrefix();
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        List<GameInfo.GameImage> list2 = gameBean.getData().getImagesList();
                        Integer num2 = (Integer) XXXLG2_3Activity.access$getImageOrder$p(XXXLG2_3Activity.this).get(2);
                        Intrinsics.checkExpressionValueIsNotNull(num2, "list1.get(2)");
                        GameInfo.GameImage gameImage2 = (GameInfo.GameImage) list2.get(num2.intValue());
                        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList.get(list1.get(2))");
                        GlideUtils.loadImage(imageView7, str3 + gameImage2.getImageBlur());
                        XXXLG2_3Activity activity2 = XXXLG2_3Activity.this;
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        str3 = gameBean.getData().getHrefPrefix();
                        gameBean = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this);
                        // The general voice plays at once; the rule narration is queued 1.5
                        // seconds later.
                        activity2.playMusic(str3 + gameBean.getData().getVoice());
                        // Plays the rule narration afterwards unless the player already left the rule screen
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!XXXLG2_3Activity.access$isGuizeFocused$p(XXXLG2_3Activity.this)) {
                                    return;
                                }
                                XXXLG2_3Activity.this.playMusic(XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getHrefPrefix()
                                        + XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getVoiceHome());
                            }
                        }, 1500);
                        ImageView imageView9 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(imageView9, "guize_pic");
                        // Swaps the rule thumbnail between its focused and normal image as focus
                        // moves onto and off it.
                        imageView9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                String ruleImage;
                                if (hasFocus) {
                                    ruleImage = ServerUrls.xxxlg23RuleFocusImage;
                                } else {
                                    ruleImage = ServerUrls.xxxlg23RuleImage;
                                }
                                GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ruleImage);
                            }
                        });

                        ImageView xxxlg2_3_xz1 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(xxxlg2_3_xz1, "xxxlg2_3_xz1");
                        // Shows the focus image and brush overlay when the first option gains
                        // focus, and the blurred image with no overlay when it loses focus. The
                        // image index is read from imageOrder on every change, so the listener is
                        // attached only after imageOrder is set.
                        xxxlg2_3_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                ImageView option = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz1);
                                String hrefPrefix = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getHrefPrefix();
                                List<GameInfo.GameImage> imagesList = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getImagesList();
                                Integer index = (Integer) XXXLG2_3Activity.access$getImageOrder$p(XXXLG2_3Activity.this).get(0);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list1.get(0)");
                                GameInfo.GameImage image = (GameInfo.GameImage) imagesList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list1.get(0))");
                                if (hasFocus) {
                                    GlideUtils.loadImage(option, hrefPrefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz1_img), ServerUrls.xxxlg23BrushImage);
                                } else {
                                    GlideUtils.loadImage(option, hrefPrefix + image.getImageBlur());
                                    ((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz1_img)).setImageBitmap(null);
                                }
                            }
                        });

                        ImageView xxxlg2_3_xz2 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(xxxlg2_3_xz2, "xxxlg2_3_xz2");
                        xxxlg2_3_xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                // The second and third options clear their overlay on blur before
                                // reloading the blurred image; otherwise they follow the first
                                // option's listener.
                                if (!hasFocus) {
                                    ((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz2_img)).setImageBitmap(null);
                                }
                                ImageView option = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz2);
                                String hrefPrefix = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getHrefPrefix();
                                List<GameInfo.GameImage> imagesList = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getImagesList();
                                Integer index = (Integer) XXXLG2_3Activity.access$getImageOrder$p(XXXLG2_3Activity.this).get(1);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list1.get(1)");
                                GameInfo.GameImage image = (GameInfo.GameImage) imagesList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list1.get(1))");
                                if (hasFocus) {
                                    GlideUtils.loadImage(option, hrefPrefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz2_img), ServerUrls.xxxlg23BrushImage);
                                } else {
                                    GlideUtils.loadImage(option, hrefPrefix + image.getImageBlur());
                                }
                            }
                        });

                        ImageView xxxlg2_3_xz3 = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(xxxlg2_3_xz3, "xxxlg2_3_xz3");
                        xxxlg2_3_xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (!hasFocus) {
                                    ((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz3_img)).setImageBitmap(null);
                                }
                                ImageView option = (ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz3);
                                String hrefPrefix = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getHrefPrefix();
                                List<GameInfo.GameImage> imagesList = XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getImagesList();
                                Integer index = (Integer) XXXLG2_3Activity.access$getImageOrder$p(XXXLG2_3Activity.this).get(2);
                                Intrinsics.checkExpressionValueIsNotNull(index, "list1.get(2)");
                                GameInfo.GameImage image = (GameInfo.GameImage) imagesList.get(index.intValue());
                                Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list1.get(2))");
                                if (hasFocus) {
                                    GlideUtils.loadImage(option, hrefPrefix + image.getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_xz3_img), ServerUrls.xxxlg23BrushImage);
                                } else {
                                    GlideUtils.loadImage(option, hrefPrefix + image.getImageBlur());
                                }
                            }
                        });
                        // Returning here is the only path that keeps the activity open.
                        return;
                    }

                    // The server's message is shown for any code other than 200, and the activity
                    // then closes.
                    ToastUtils.showMessage(XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Every failed load ends here and closes the activity.
                XXXLG2_3Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows the generic error and closes the activity.
                ToastUtils.showErrorMessage(2);
                XXXLG2_3Activity.this.finish();
            }
        }
        );
    }

    private final void showImages() {
        ((ImageView) findCachedView(ResourceIds.Id.xxxlg2_3_pic1)).setImageBitmap(null);
        ImageView xxxlg2_3_pic = (ImageView) findCachedView(ResourceIds.Id.xxxlg2_3_pic);
        StringBuilder append = new StringBuilder().append(access$getGameBean$p(this).getData().getHrefPrefix());
        List<GameInfo.GameImage> list = access$getGameBean$p(this).getData().getImagesList();
        // The target is answerOrder[step-1]. For example, at step 2 with answerOrder [2,0,1], pic
        // shows imagesList[0]'s image and pic2 shows that entry's first extra image.
        Integer num = (Integer) access$getAnswerOrder$p(this).get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(num, "list.get(setp-1)");
        GameInfo.GameImage gameImage = (GameInfo.GameImage) list.get(num.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list.get(setp-1))");
        GlideUtils.loadImage((ImageView) xxxlg2_3_pic, append.append(gameImage.getImage()).toString());
        ImageView xxxlg2_3_pic2 = (ImageView) findCachedView(ResourceIds.Id.xxxlg2_3_pic2);
        StringBuilder append2 = new StringBuilder().append(access$getGameBean$p(this).getData().getHrefPrefix());
        List<GameInfo.GameImage> list2 = access$getGameBean$p(this).getData().getImagesList();
        Integer num2 = (Integer) access$getAnswerOrder$p(this).get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(num2, "list.get(setp-1)");
        GameInfo.GameImage gameImage2 = (GameInfo.GameImage) list2.get(num2.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList.get(list.get(setp-1))");
        // Each image entry must have at least one extra image.
        GameInfo.GameImage.GameImageExtra extra = (GameInfo.GameImage.GameImageExtra) gameImage2.getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList\u2026setp-1)).extraList.get(0)");
        GlideUtils.loadImage((ImageView) xxxlg2_3_pic2, append2.append(extra.getImage()).toString());
    }

    // The chosen option is right when it shows the image asked for in the current step
    private final void checkAnswer(int key) {
        // Every attempt is counted, whether it is right or wrong.
        answerCount++;
        // areEqual compares the two Integer values with equals and not by identity. For example,
        // with imageOrder [1,2,0] and answerOrder [2,0,1] at step 1, key 1 gives 2 == 2 and is
        // right, while key 0 gives 1 and is wrong.
        if (Intrinsics.areEqual(access$getImageOrder$p(this).get(key), access$getAnswerOrder$p(this).get(step - 1))) {
            showCorrect();
            return;
        }
        showWrong();
    }

    private final void showCorrect() {
        ImageView xxxlg2_3_pic1 = (ImageView) findCachedView(ResourceIds.Id.xxxlg2_3_pic1);
        StringBuilder append = new StringBuilder().append(access$getGameBean$p(this).getData().getHrefPrefix());
        List<GameInfo.GameImage> list = access$getGameBean$p(this).getData().getImagesList();
        Integer num = (Integer) access$getAnswerOrder$p(this).get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(num, "list.get(setp-1)");
        GameInfo.GameImage gameImage = (GameInfo.GameImage) list.get(num.intValue());
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList.get(list.get(setp-1))");
        // Reveals the solved target's show image in pic1; showImages clears it when the next step
        // starts.
        GlideUtils.loadImage((ImageView) xxxlg2_3_pic1, append.append(gameImage.getImageShow()).toString());
        StringBuilder append2 = new StringBuilder().append(access$getGameBean$p(this).getData().getHrefPrefix());
        playMusic(append2.append(access$getGameBean$p(this).getData().getVoiceCorrect()).toString());
        // The success overlay stays up for the 2.5 second delay below.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlg23SuccessImage);
        // After the third correct answer the game ends, otherwise the next step is shown
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
                // step still holds the step just solved, because it is only increased in the other
                // branch.
                if (XXXLG2_3Activity.access$getStep$p(XXXLG2_3Activity.this) == 3) {
                    CountDownTimer countDownTimer = XXXLG2_3Activity.access$getTimer$p(XXXLG2_3Activity.this);
                    // The timer is only cancelled if one was set.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Setting finished before the score screen appears makes the next center press
                    // close the activity.
                    XXXLG2_3Activity.access$setFinished$p(XXXLG2_3Activity.this, true);
                    XXXLG2_3Activity.this.finishGame(XXXLG2_3Activity.access$getScore$p(XXXLG2_3Activity.this));
                    // Reuses the rule overlay view to show the final result image over the board.
                    GlideUtils.loadImage((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.guize),
                            XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getHrefPrefix()
                                    + XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getImagesFocus());
                    TextView fenshu = (TextView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(XXXLG2_3Activity.access$getScore$p(XXXLG2_3Activity.this)));
                    XXXLG2_3Activity.this.playMusic(XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getHrefPrefix()
                            + XXXLG2_3Activity.access$getGameBean$p(XXXLG2_3Activity.this).getData().getVoiceSuccess());
                } else {
                    // Input is re-enabled only when another step follows; after step 3
                    // canHandleKey stays cleared and the finished check in onKeyDown takes over.
                    XXXLG2_3Activity.access$setCanHandleKey$p(XXXLG2_3Activity.this, true);
                    XXXLG2_3Activity activity = XXXLG2_3Activity.this;
                    // step must be increased before showImages reads answerOrder[step-1].
                    XXXLG2_3Activity.access$setStep$p(activity, XXXLG2_3Activity.access$getStep$p(activity) + 1);
                    XXXLG2_3Activity.access$showImages(XXXLG2_3Activity.this);
                }
            }
        }, 2500);
    }

    private final void showWrong() {
        // For example, a score of 65 becomes 60, and a score of 60 is left unchanged.
        if (score > 60) {
            score -= 5;
        }
        // Shows the error overlay in the same view that the success overlay uses.
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlg23ErrorImage);
        StringBuilder append = new StringBuilder().append(access$getGameBean$p(this).getData().getHrefPrefix());
        playMusic(append.append(access$getGameBean$p(this).getData().getVoiceError()).toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) XXXLG2_3Activity.this.findCachedView(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
                // Re-enables input for another try at the same step; step and the option images
                // are unchanged.
                XXXLG2_3Activity.access$setCanHandleKey$p(XXXLG2_3Activity.this, true);
            }
        }, 1000);
    }

    /**
     * Reading before onSuccess has stored a response throws instead of returning null, for example
     * when a key is handled before the game loads.
     */
    public static final GameListResponse2 access$getGameBean$p(XXXLG2_3Activity activity) {
        GameListResponse2 gameListResponse2 = activity.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return gameListResponse2;
    }

    public static final void access$setStep$p(XXXLG2_3Activity activity, int value) {
        activity.step = value;
    }

    public static final void access$setGameBean$p(XXXLG2_3Activity activity, GameListResponse2 value) {
        activity.gameBean = value;
    }

    public static final void access$setAnswerOrder$p(XXXLG2_3Activity activity, ArrayList value) {
        activity.answerOrder = value;
    }

    public static final void access$setFinished$p(XXXLG2_3Activity activity, boolean value) {
        activity.finished = value;
    }

    /**
     * Throws, labelled "list", if answerOrder has not been built yet.
     */
    public static final ArrayList access$getAnswerOrder$p(XXXLG2_3Activity activity) {
        ArrayList arrayList = activity.answerOrder;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return arrayList;
    }

    public static final void access$setImageOrder$p(XXXLG2_3Activity activity, ArrayList value) {
        activity.imageOrder = value;
    }

    public static final void access$setCanHandleKey$p(XXXLG2_3Activity activity, boolean value) {
        activity.canHandleKey = value;
    }

    /**
     * Throws, labelled "list1", if imageOrder has not been built yet.
     */
    public static final ArrayList access$getImageOrder$p(XXXLG2_3Activity activity) {
        ArrayList arrayList = activity.imageOrder;
        if (arrayList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list1");
        }
        return arrayList;
    }

    /**
     * Lets the network and handler callbacks call the private showImages.
     */
    public static final void access$showImages(XXXLG2_3Activity activity) {
        activity.showImages();
    }

    public static final boolean access$isGuizeFocused$p(XXXLG2_3Activity activity) {
        return activity.guizeFocused;
    }

    public static final int access$getStep$p(XXXLG2_3Activity activity) {
        return activity.step;
    }

    public static final int access$getScore$p(XXXLG2_3Activity activity) {
        return activity.score;
    }

    /**
     * May return null; the caller checks for it before cancelling.
     */
    public static final CountDownTimer access$getTimer$p(XXXLG2_3Activity activity) {
        return activity.timer;
    }

    // Looks a view up once and keeps it for later calls
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cache hit skips the view search.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        // A null lookup result is stored as well, but because get returns null for it, that id is
        // searched again on the next call.
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }
}
