/*
 * Runs a remote-driven picture-matching round. It fetches a game definition by the id in the
 * launching intent, then lays out eight target slots and four choice buttons. The slot pictures
 * come from a shuffled list that holds each of four image indices twice, and the choice buttons
 * show the same four images in another shuffled order. The step counter walks the slots in order:
 * a center press on a focused choice compares that choice's seq with the current slot's, a match
 * reveals the slot and advances, and a miss costs points. Flags such as rulesShown, canConfirm and
 * exitRequested are shared between the key handler and delayed Handler callbacks, and they decide
 * what each center press does; matching the eighth slot reports the score and arms the next press
 * to close the screen.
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

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
import java.util.concurrent.ThreadLocalRandom;

public final class HTX5_6Activity extends BaseGameActivity {
    /**
     * Starts at 100 in the constructor and drops by 5 per wrong pick only while above 60, so it
     * never goes below 60. It is passed to finishGame and shown in fenshu at the end.
     */
    private int score;
    /**
     * 1-based position of the slot being solved. step - 1 indexes both cardViews and
     * pairIndexList, so it must stay within 1..8; onMatchSuccess ends the game at 8 instead of
     * incrementing past it.
     */
    private int step;
    private ThreadLocalRandom random;
    private GameListResponse2 gameBean;
    /**
     * Gate that lets a single center press through to onConfirmKey. onKeyDown clears it before
     * dispatch and the match handlers set it again only after their one-second delay, so presses
     * during feedback are ignored.
     */
    private boolean canConfirm;
    /**
     * True while the guize overlay is up. The next center press dismisses the overlay instead of
     * picking, and the delayed home voice plays only if this is still true.
     */
    private boolean rulesShown;
    /**
     * Set once the last slot is matched; because onKeyDown checks it first, the following center
     * press finishes the activity.
     */
    private boolean exitRequested;
    /**
     * When true, a center press resets step and the round flags and calls loadGame again; it is
     * checked after exitRequested.
     */
    private boolean restartRequested;
    /**
     * Makes dismissing the overlay reset answerCount and the start time only once per load.
     */
    private boolean firstRound;
    /**
     * Shuffled 0..3; entry i is the image index shown on choice button i (xz1..xz4).
     */
    private ArrayList<Integer> imageIndexList;
    /**
     * Shuffled 0,0,1,1,2,2,3,3; entry k is the image index for slot k + 1, so each image fills
     * exactly two slots.
     */
    private ArrayList<Integer> pairIndexList;
    /**
     * The eight slot views htx2_3_pic11..pic81 in order; index step - 1 is the active slot.
     */
    private ArrayList<ImageView> cardViews;
    /**
     * Created lazily by findViewCached; maps a view id to the View found for it.
     */
    private HashMap viewCache;
    private CountDownTimer countdownTimer;
    private int round = 1;

    /**
     * Reads gameBean for callers holding a receiver, and throws the uninitialized-property
     * exception instead of returning null if the game has not loaded yet.
     */
    public static final /* synthetic */ GameListResponse2 getGameBean(HTX5_6Activity receiver) {
        GameListResponse2 result = receiver.gameBean;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        return result;
    }

    /**
     * Writes step without a range check, so callers must keep it in 1..8 because hideCurrentCard
     * and onCardPicked index lists with step - 1.
     */
    public static final /* synthetic */ void setStep(HTX5_6Activity receiver, int step) {
        receiver.step = step;
    }

    public static final /* synthetic */ void setGameBean(HTX5_6Activity receiver, GameListResponse2 gameBean) {
        receiver.gameBean = gameBean;
    }

    public static final /* synthetic */ void setImageIndexList(HTX5_6Activity receiver, ArrayList list) {
        receiver.imageIndexList = list;
    }

    public static final /* synthetic */ void setExitRequested(HTX5_6Activity receiver, boolean exitRequested) {
        receiver.exitRequested = exitRequested;
    }

    /**
     * Throws the uninitialized-property exception, labelled "list", when loadGame has not yet set
     * imageIndexList.
     */
    public static final /* synthetic */ ArrayList getImageIndexList(HTX5_6Activity receiver) {
        ArrayList result = receiver.imageIndexList;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }
        return result;
    }

    public static final /* synthetic */ void setCardViews(HTX5_6Activity receiver, ArrayList list) {
        receiver.cardViews = list;
    }

    public static final /* synthetic */ void setCanConfirm(HTX5_6Activity receiver, boolean canConfirm) {
        receiver.canConfirm = canConfirm;
    }

    public static final /* synthetic */ void setPairIndexList(HTX5_6Activity receiver, ArrayList list) {
        receiver.pairIndexList = list;
    }

    public static final /* synthetic */ boolean isRulesShown(HTX5_6Activity receiver) {
        return receiver.rulesShown;
    }

    /**
     * Throws the uninitialized-property exception, labelled "list1", when loadGame has not yet set
     * pairIndexList.
     */
    public static final /* synthetic */ ArrayList getPairIndexList(HTX5_6Activity receiver) {
        ArrayList result = receiver.pairIndexList;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list1");
        }
        return result;
    }

    /**
     * Marks the slot for the current step by delegating to hideCurrentCard.
     */
    public static final /* synthetic */ void resetCard(HTX5_6Activity receiver) {
        receiver.hideCurrentCard();
    }

    public static final /* synthetic */ int getStep(HTX5_6Activity receiver) {
        return receiver.step;
    }

    public static final /* synthetic */ CountDownTimer getCountdownTimer(HTX5_6Activity receiver) {
        return receiver.countdownTimer;
    }

    public static final /* synthetic */ int getScore(HTX5_6Activity receiver) {
        return receiver.score;
    }

    /**
     * Puts the game in its starting state: first slot, overlay showing, first round pending, input
     * open and a full score of 100.
     */
    public HTX5_6Activity() {
        this.step = 1;

        this.rulesShown = true;
        this.firstRound = true;
        this.canConfirm = true;
        this.score = 100;
    }

    /**
     * Looks each id up once and memoises the result. A lookup that returned null is stored as
     * null, and a null entry reads as a miss, so that id is queried again on the next call.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if (this.viewCache.get(id) == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        } else {
            view = (View) this.viewCache.get(id);
        }

        return view;
    }

    /**
     * Fetches the game definition and builds the board inside the success callback. Everything
     * that reads gameBean, the index lists or cardViews depends on that callback having run, so no
     * board exists until the response arrives.
     */
    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle sends id 0 to the server rather than failing locally.
        int gameId = bundle != null ? bundle.getInt("id") : 0;
        // Tagging the request with this activity lets OkGo find or cancel it by that tag.
        PostRequest postRequest = (PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this);
        postRequest.params("id", gameId, new boolean[0]);
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or null body shows error message 1 and closes the screen before
                // gameBean is touched.
                if ((response != null ? response.body() : null) == null) {
                    ToastUtils.showErrorMessage(1);
                    finish();
                    return;
                }
                // gameBean is stored before the code check, so on a non-200 reply it still holds
                // that reply while the activity finishes.
                gameBean = response != null ? response.body() : null;
                Intrinsics.checkExpressionValueIsNotNull(gameBean, "response?.body()");
                if (gameBean.getCode() != 200) {
                    ToastUtils.showMessage(gameBean.getMessage());
                    finish();
                    return;
                }
                // Each load reshuffles the choice order, independent of the slot order built
                // below.
                imageIndexList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                // Slot views are collected in fixed order so that cardViews index k is slot k + 1;
                // this order must match how step counts.
                ImageView[] views = new ImageView[8];
                ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic11);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic11");
                views[0] = imageView;
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic21);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic21");
                views[1] = imageView;
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic31);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic31");
                views[2] = imageView;
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic41);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic41");
                views[3] = imageView;
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic51);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic51");
                views[4] = imageView;
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic61);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic61");
                views[5] = imageView;
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic71);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic71");
                views[6] = imageView;
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic81);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_pic81");
                views[7] = imageView;
                cardViews = CollectionsKt.arrayListOf(views);
                Collections.shuffle(imageIndexList);

                imageView = (ImageView) findViewCached(ResourceIds.Id.guize);
                // Every remote image and sound is the response's prefix followed by a relative
                // path from its data, joined the same way throughout.
                String url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImages()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.bj);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getBgImages()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.age);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getLogo()).toString();
                GlideUtils.loadImage(imageView, url);

                GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.htxRuleImage);

                // The intro voice is requested at once, and the home voice is requested 1.5
                // seconds later.
                playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoice()).toString());
                // 1.5秒后播放首页语音
                (new Handler()).postDelayed((new Runnable() {
                    @Override
                    public final void run() {
                        // If the player has already dismissed the overlay within those 1.5
                        // seconds, the home voice is skipped.
                        if (!HTX5_6Activity.this.rulesShown) {
                            return;
                        }

                        HTX5_6Activity.this.playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceHome()).toString());
                    }
                }), 1500L);

                imageView = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "guize_pic");
                // Swaps guize_pic between its focused and plain images as focus moves, so the
                // remote-driven screen shows where focus is.
                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        ImageView target;
                        String imageUrl;
                        if (hasFocus) {
                            target = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                            imageUrl = ServerUrls.htxRuleFocusImage;
                        } else {
                            target = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                            imageUrl = ServerUrls.htxRuleImage;
                        }
                        GlideUtils.loadImage(target, imageUrl);
                    }
                }));

                // All four choice frames start with the unfocused background, and their focus
                // listeners below switch it.
                GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxBlurBgImage);
                GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxBlurBgImage);
                GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxBlurBgImage);
                GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz4), ServerUrls.htxBlurBgImage);
                // Each of the four image indices appears twice, and the shuffle decides which two
                // slots share a picture. For example, [2,0,3,1,0,3,1,2] puts image 2 on both pic1
                // and pic8.
                pairIndexList = CollectionsKt.arrayListOf(new Integer[]{0, 0, 1, 1, 2, 2, 3, 3});
                Collections.shuffle(pairIndexList);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic1);
                // Slot pictures use getImage of the entry chosen by pairIndexList, while the
                // choice buttons below use getImageShow of the entry chosen by imageIndexList.
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(0)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic2);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(1)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic3);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(2)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic4);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(3)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic5);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(4)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic6);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(5)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic7);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(6)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_pic8);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(pairIndexList.get(7)).getImage()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz1_pic);
                // Choice i shows entry imageIndexList.get(i); with imageIndexList [2,0,3,1], xz2
                // shows image 0.
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(imageIndexList.get(0)).getImageShow()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz2_pic);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(imageIndexList.get(1)).getImageShow()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz3_pic);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(imageIndexList.get(2)).getImageShow()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz4_pic);
                url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(imageIndexList.get(3)).getImageShow()).toString();
                GlideUtils.loadImage(imageView, url);

                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz1);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_xz1");
                // On focus, the frame gets the focus background and its _sz view shows the finger
                // animation. On blur, the frame returns to the blurred background and the _sz view
                // is cleared.
                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxFocusBgImage);
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz1_sz), ServerUrls.htxFingerGif);
                        } else {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz1), ServerUrls.htxBlurBgImage);
                            ((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz1_sz)).setImageBitmap(null);
                        }
                    }
                }));
                // Same focus behaviour for the second choice frame and its _sz view.
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz2);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_xz2");
                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxFocusBgImage);
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz2_sz), ServerUrls.htxFingerGif);
                        } else {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz2), ServerUrls.htxBlurBgImage);
                            ((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz2_sz)).setImageBitmap(null);
                        }
                    }
                }));
                // Same focus behaviour for the third choice frame and its _sz view.
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz3);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_xz3");
                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxFocusBgImage);
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz3_sz), ServerUrls.htxFingerGif);
                        } else {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz3), ServerUrls.htxBlurBgImage);
                            ((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz3_sz)).setImageBitmap(null);
                        }
                    }
                }));
                // Same focus behaviour for the fourth choice frame and its _sz view.
                imageView = (ImageView) findViewCached(ResourceIds.Id.htx2_3_xz4);
                Intrinsics.checkExpressionValueIsNotNull(imageView, "htx2_3_xz4");
                imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    @Override
                    public final void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz4), ServerUrls.htxFocusBgImage);
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz4_sz), ServerUrls.htxFingerGif);
                        } else {
                            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz4), ServerUrls.htxBlurBgImage);
                            ((ImageView) findViewCached(ResourceIds.Id.htx2_3_xz4_sz)).setImageBitmap(null);
                        }
                    }
                }));
                // Marks slot 1, because step is 1 here both on the first load and after a restart
                // resets it.
                HTX5_6Activity.resetCard(HTX5_6Activity.this);
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A network or parse failure shows error message 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Puts the marker image into the slot for the current step. step must be in 1..8, and loadGame
     * must already have built cardViews.
     */
    private void hideCurrentCard() {
        GlideUtils.loadImage((ImageView) cardViews.get(step - 1), ServerUrls.htx34FocusImage);
    }

    /**
     * Counts every pick, then compares the seq of the chosen button's image with the seq of the
     * image placed in the current slot. Example: with imageIndexList [2,0,3,1], step 3 and
     * pairIndexList[2] = 3, picking index 2 gives image 3 on both sides, so the slot is revealed.
     */
    private void onCardPicked(int index) {
        ++answerCount;
        Object first = gameBean.getData().getImagesList().get((imageIndexList.get(index)).intValue()).getSeq();
        Object second = gameBean.getData().getImagesList().get((pairIndexList.get(step - 1)).intValue()).getSeq();
        // areEqual treats two nulls as equal and otherwise uses equals, so seq values are compared
        // by value rather than identity.
        if (Intrinsics.areEqual(first, second)) {
            String url = gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get((pairIndexList.get(step - 1)).intValue()).getImage();

            // Showing the slot's own image replaces the marker that hideCurrentCard put there.
            GlideUtils.loadImage((ImageView) cardViews.get(step - 1), url);
            onMatchSuccess();
        } else
            onMatchFailure();
    }

    /**
     * Acts on whichever view holds focus: the guize_pic button reopens the overlay, a choice frame
     * submits its index, and any other view does nothing.
     */
    private void onConfirmKey() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        ImageView guideView;
        if (focusView.getId() == R.id.guize_pic) {
            // Setting rulesShown sends the next center press through the dismiss branch of
            // onKeyDown, which also sets canConfirm again.
            this.rulesShown = true;
            guideView = (ImageView) this.findViewCached(ResourceIds.Id.guize);
            String url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImages()).toString();
            GlideUtils.loadImage(guideView, url);

            url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceHome()).toString();
            this.playMusic(url);
        } else {
            // Each frame id maps to the position in imageIndexList that its picture came from.
            switch (focusView.getId()) {
                case R.id.htx2_3_xz1: {
                    this.onCardPicked(0);
                    return;
                }
                case R.id.htx2_3_xz2: {
                    this.onCardPicked(1);
                    return;
                }
                case R.id.htx2_3_xz3: {
                    this.onCardPicked(2);
                    return;
                }
                case R.id.htx2_3_xz4: {
                    this.onCardPicked(3);
                    return;
                }
                // For other focused views, canConfirm stays false, as onKeyDown cleared it before
                // calling here.
                default: {
                    return;
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle saved) {
        super.onCreate(saved);
        // The layout must be set before loadGame, because its callback looks up views by id.
        this.setContentView(R.layout.act_htx5_6);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Shows success feedback for one second, then either closes out the game on the last slot or
     * advances to the next one.
     */
    private void onMatchSuccess() {
        String url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceCorrect()).toString();
        this.playMusic(url);
        GlideUtils.loadImage((ImageView) this.findViewCached(ResourceIds.Id.htx2_3_succ), ServerUrls.htxSuccessFocusImage);
        (new Handler()).postDelayed((new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HTX5_6Activity.this.findViewCached(ResourceIds.Id.htx2_3_succ)).setImageBitmap(null);
                // 8 is the last slot, matching the eight entries in pairIndexList and cardViews.
                if (HTX5_6Activity.this.step == 8) {
                    CountDownTimer timer = HTX5_6Activity.this.countdownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }

                    // Setting this before finishGame makes the next center press finish the
                    // activity; canConfirm stays false on this path.
                    HTX5_6Activity.this.exitRequested = true;
                    HTX5_6Activity.this.finishGame(HTX5_6Activity.this.score);
                    ImageView guideView = (ImageView) HTX5_6Activity.this.findViewCached(ResourceIds.Id.guize);
                    String imageUrl = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesFocus()).toString();
                    GlideUtils.loadImage(guideView, imageUrl);

                    // fenshu receives the final score, which lies between 60 and 100.
                    TextView scoreView = (TextView) HTX5_6Activity.this.findViewCached(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(HTX5_6Activity.this.score));
                    imageUrl = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceSuccess()).toString();
                    HTX5_6Activity.this.playMusic(imageUrl);
                } else {
                    // Input reopens only after the delay; step then moves on and the new slot gets
                    // its marker, and that order matters because resetCard reads step.
                    HTX5_6Activity.this.canConfirm = true;
                    ++HTX5_6Activity.this.step;
                    HTX5_6Activity.resetCard(HTX5_6Activity.this);
                }
            }
        }), 1000);
    }

    /**
     * Wrong picks cost 5 points only while score is above 60. From 100, eight misses reach 60, and
     * any further miss leaves the score there.
     */
    private void onMatchFailure() {
        if (score > 60) {
            score -= 5;
        }

        String url = new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceError()).toString();
        this.playMusic(url);
        GlideUtils.loadImage((ImageView) this.findViewCached(ResourceIds.Id.htx2_3_succ), ServerUrls.htxErrorFocusImage);
        (new Handler()).postDelayed((new Runnable() {
            @Override
            public final void run() {
                ((ImageView) HTX5_6Activity.this.findViewCached(ResourceIds.Id.htx2_3_succ)).setImageBitmap(null);
                // Only the input gate reopens; step is unchanged, so the player retries the same
                // slot.
                HTX5_6Activity.this.canConfirm = true;
            }
        }), 1000L);
    }

    /**
     * Only the center key is handled here; every key, center included, is still passed to the base
     * class and its result returned.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The checks run in a fixed order (exit after the game ends, restart, overlay
            // dismissal, then a pick), and only the first matching branch runs.
            if (this.exitRequested) {
                this.finish();
            } else if (this.restartRequested) {
                // Restores the starting flags and slot 1 before loadGame reshuffles both lists and
                // rebuilds the board.
                this.restartRequested = false;
                this.rulesShown = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else if (this.rulesShown) {
                ((ImageView) this.findViewCached(ResourceIds.Id.htx2_3_xz1)).requestFocus();
                // The base-class answer counter and start time are reset only on the first
                // dismissal after a load, not when the overlay is reopened from guize_pic.
                if (this.firstRound) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                this.canConfirm = true;
                this.rulesShown = false;
                ((ImageView) this.findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the intro or home voice if it is still playing.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                if (this.canConfirm) {
                    // Closing the gate before onConfirmKey stops a second press from starting
                    // another comparison during the one-second feedback.
                    this.canConfirm = false;
                    this.onConfirmKey();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
