/*
 * Runs a four-row picture-matching game driven by the remote's centre key. It fetches one game by
 * id, hides one card in each row, and asks the player to pick that card's picture from four
 * shuffled choice buttons, one row at a time. loadGame fills the rows and the choice buttons and
 * builds three maps keyed by row index; later steps read those maps through the shared step
 * counter. In onKeyDown, the first centre press dismisses the rules image, and later presses send
 * the focused button through handleFocus and onPick to showAnswer or showWrongAnswer. inputEnabled
 * blocks further presses until the delayed callbacks of those methods finish. A correct pick
 * slides the card into place and advances step, and after the fourth row the score, which loses
 * five per miss but never drops below 60, goes to finishGame.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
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
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/**
 * playMusic, mediaPlayer, answerCount, resetStartTime and finishGame, used below, are inherited
 * from BaseGameActivity; everything else this screen needs is held in the fields that follow.
 */
public final class CYJL3_4Activity extends BaseGameActivity {
    /**
     * Raw map from view id to the View found for it; getView creates it lazily on first use.
     */
    private HashMap viewCache;
    private int currentRound = 1;
    /**
     * One-based number of the row being solved, from 1 to 4; step - 1 is the key into cardViews,
     * extraViews and cardSlots and the index into the images list.
     */
    private int step = 1;
    private GameListResponse2 gameBean;
    /**
     * True while the rules image covers the screen; it starts true, so the first centre press only
     * dismisses the rules instead of being taken as a pick.
     */
    private boolean ruleShowing = true;
    private ThreadLocalRandom random;
    /**
     * Entry j is the row index whose picture is shown on choice button j (xz1 to xz4), so a pick
     * is correct when pickOrder.get(slot) equals step - 1.
     */
    private ArrayList<Integer> pickOrder;
    /**
     * Set until the rules are first dismissed, so answerCount and the start time are reset only
     * once per load.
     */
    private boolean firstRound = true;
    /**
     * Row index to the hidden card view for that row; a row with no matching extra gets no entry,
     * and readers null-check the lookup.
     */
    private Map<Integer, ImageView> cardViews;
    /**
     * Row index to the view beside the hidden card; after a correct pick it receives the row's
     * imageShow picture.
     */
    private Map<Integer, ImageView> extraViews;
    /**
     * Row index to the extra position (0, 1 or 2) that was hidden; animateToSlot turns it into the
     * vertical start offset.
     */
    private Map<Integer, Integer> cardSlots;
    /**
     * Only ever cancelled, when the last row is solved, and only if non-null.
     */
    private CountDownTimer countdownTimer;

    /**
     * Gate for centre presses during play; cleared before handleFocus runs and set again by the
     * delayed callbacks of showAnswer or showWrongAnswer, so presses during feedback are ignored.
     */
    private boolean inputEnabled = true;
    private boolean restartPending = false;
    /**
     * Set after the fourth row is solved; the next centre press then closes the activity.
     */
    private boolean finished = false;
    /**
     * Starts at 100 and is passed to finishGame and shown in the fenshu text at the end.
     */
    private int score = 100;

    @Override
    protected void onCreate(Bundle bundle) {
        // The layout must be set before any getView call, because getView relies on findViewById
        // against this content.
        super.onCreate(bundle);
        setContentView(R.layout.act_cyjl3_4);
        random = ThreadLocalRandom.current();
        // Everything else starts from the network response, so no game views are filled until
        // loadGame's callback runs.
        loadGame();
    }

    /**
     * Fetches the game by id and, on a 200 reply, lays out all four rows, the choice buttons and
     * the focus listeners; on any other outcome it shows a toast and closes the activity.
     */
    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no "bundle" extra the request is still sent, using id 0.
        int id = bundle != null ? bundle.getInt("id") : 0;
        // The request is tagged with this activity so OkGo can find it by tag.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        com.lzy.okgo.request.GetRequest paramRequest = (com.lzy.okgo.request.GetRequest) request.params("id", id, new boolean[0]);
        final Context mContext = this;
        final Class<GameListResponse2> classType = GameListResponse2.class;
        // JsonCallbackWithLoading parses the body into a GameListResponse2; both callbacks below
        // run with this activity as the outer instance.
        paramRequest.execute(new JsonCallbackWithLoading<GameListResponse2>(mContext, classType) {
            @Override
            public void onError(Response<GameListResponse2> response2) {
                // A failed request leaves nothing to play, so the screen closes right after the
                // toast.
                ToastUtils.showErrorMessage(2);
                finish();
            }

            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                // A missing response or body skips every setup step and falls to the error toast
                // and finish at the end.
                if (response2 != null ? response2.body() != null : false) {
                    gameBean = response2.body();
                    // Only code 200 keeps the activity open; any other code shows the server's
                    // message and then reaches finish.
                    if (gameBean.getCode() == 200) {
                        // pickOrder is rebuilt as 0..3 before shuffling, so a reload through
                        // onKeyDown starts from a full set again.
                        pickOrder = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2),
                                Integer.valueOf(3)});
                        // The framework ArrayMap exists from API 19, and older devices fall back
                        // to the support-library ArrayMap; both are used only through the Map
                        // interface.
                        if (Build.VERSION.SDK_INT >= 19) {
                            cardViews = new android.util.ArrayMap<>();
                            cardSlots = new android.util.ArrayMap<>();
                            extraViews = new android.util.ArrayMap<>();
                        } else {
                            cardViews = new ArrayMap<>();
                            cardSlots = new ArrayMap<>();
                            extraViews = new ArrayMap<>();
                        }
                        GameListResponse2.GameInfo gameInfo = gameBean.getData();
                        List<GameListResponse2.GameInfo.GameImage> list = gameInfo.getImagesList();
                        // Reorders the list returned by getImagesList in place; the loop below
                        // reads rows through getImagesList again by index 0 to 3.
                        Collections.shuffle(list);
                        // Shuffles which row appears on which choice button; for example, [2, 0,
                        // 3, 1] puts row 2's picture on xz1 and row 0's on xz2, so xz2 is the
                        // answer for step 1.
                        Collections.shuffle((List<?>) pickOrder);
                        // The guize view shows the rules picture first; handleFocus reloads it
                        // later, and the end of the game replaces it with imagesFocus.
                        ImageView imageView = (ImageView) getView(ResourceIds.Id.guize);
                        String str = gameBean.getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView, str + gameBean.getData().getImages());
                        ImageView imageView2 = (ImageView) getView(ResourceIds.Id.bj);
                        String str4 = gameBean.getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView2, str4 + gameBean.getData().getBgImages());
                        // Idle picture for the rules button; its focus listener below swaps
                        // between this and a gif.
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.szjjPlusFocusImage);

                        // Game logo from the response, built from hrefPrefix plus the relative
                        // path like the other server images.
                        ImageView imageView4 = (ImageView) getView(ResourceIds.Id.age);
                        String str33 = gameBean.getData().getHrefPrefix();
                        GlideUtils.loadImage(imageView4, str33 + gameBean.getData().getLogo());

                        // Row background and the four arrow pictures, one per row, come from fixed
                        // server URLs rather than from the response.
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic1), ServerUrls.cyjlRecomBgImage);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic114), ServerUrls.cyjlArrowsImage);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic214), ServerUrls.cyjlArrowsImage);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic314), ServerUrls.cyjlArrowsImage);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic414), ServerUrls.cyjlArrowsImage);

                        // Each row has three extra slots, and each slot has its own background
                        // view (picX11, picX21, picX31 for row X).
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic111), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic121), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic131), ServerUrls.cyjlRecomBg1Image);

                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic211), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic221), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic231), ServerUrls.cyjlRecomBg1Image);

                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic311), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic321), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic331), ServerUrls.cyjlRecomBg1Image);

                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic411), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic421), ServerUrls.cyjlRecomBg1Image);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_pic431), ServerUrls.cyjlRecomBg1Image);

                        // xz1 starts with the focused frame and finger gif, matching the focus
                        // that onKeyDown later requests on it; the other three start with the
                        // plain frame.
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz1), ServerUrls.cyjlRecom2FocusImage);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz2), ServerUrls.cyjlRecom2BgImage);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz3), ServerUrls.cyjlRecom2BgImage);
                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz4), ServerUrls.cyjlRecom2BgImage);

                        GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_shouzhi), ServerUrls.cyjlFingerGif);
                        // Reads rows 0 to 3 with get(i), so the images list must hold at least
                        // four entries or an IndexOutOfBoundsException is thrown here.
                        for (int i = 0; i <= 3; i++) {
                            GameListResponse2.GameInfo.GameImage gameImage1 = gameBean.getData().getImagesList().get(i);
                            // Visits every extra of the row, but only positions 0, 1 and 2 have
                            // views; any later extras fall through all three branches untouched.
                            for (int i1 = 0; i1 <= gameImage1.getExtraList().size() - 1; i1++) {
                                ImageView image;
                                ImageView image1;
                                // The extra whose seq equals the image's seq is the hidden slot to be guessed
                                double anum = 0;
                                // For positions past the third, anum stays 0 and bnum stays 1, so
                                // they can never count as the hidden slot.
                                double bnum = 1;
                                if (i1 <= 2) {
                                    // The seqs are compared as numbers, so "2" and "2.0" match; a
                                    // seq that is not numeric makes parseDouble throw.
                                    anum = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                                    bnum = Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getSeq()));
                                }
                                // Position 0 uses views picX13 (card) and picX12 (neighbour) for
                                // row X = i + 1; positions 1 and 2 use picX23/picX22 and
                                // picX33/picX32 in the same pattern.
                                if (i1 == 0) {
                                    // A matching seq makes this position the hidden card; if
                                    // several extras of one row match, the last one wins in all
                                    // three maps.
                                    if (anum == bnum) {
                                        if (i == 0) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic113);
                                        } else if (i == 1) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic213);
                                        } else if (i == 2) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic313);
                                        } else {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic413);
                                        }
                                        // The card gets the question gif but stays GONE until
                                        // revealCard shows it on its own turn.
                                        GlideUtils.loadImage(image, ServerUrls.cyjlQuestionGif);
                                        if (i == 0) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic112);
                                        } else if (i == 1) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic212);
                                        } else if (i == 2) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic312);
                                        } else {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic412);
                                        }
                                        GlideUtils.loadImage(image, ServerUrls.cyjlQuestionGif);
                                        // These three puts are what revealCard, showAnswer and
                                        // animateToSlot read back by row index.
                                        cardViews.put(Integer.valueOf(i), image);
                                        extraViews.put(Integer.valueOf(i), image1);
                                        cardSlots.put(Integer.valueOf(i), i1);
                                        image.setVisibility(View.GONE);
                                        // Finds the choice button j that pickOrder assigned to
                                        // this row and fills that button with this row's pictures.
                                        for (int j = 0; j <= pickOrder.size() - 1; j++) {
                                            Integer bPick = pickOrder.get(j);
                                            if (bPick != null && i == bPick.intValue()) {
                                                ImageView choice;
                                                if (j == 0) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_pic1);
                                                } else if (j == 1) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_pic1);
                                                } else if (j == 2) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_pic1);
                                                } else {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                }
                                                // The button's pic1 view gets imageFocus and pic2
                                                // gets image, both from the row's main image, not
                                                // from the extra.
                                                GlideUtils.loadImage(choice, gameBean.getData().getHrefPrefix()
                                                        + gameBean.getData().getImagesList().get(i).getImageFocus());
                                                if (j == 0) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_pic2);
                                                } else if (j == 1) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_pic2);
                                                } else if (j == 2) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_pic2);
                                                } else {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                }
                                                GlideUtils.loadImage(choice, gameBean.getData().getHrefPrefix()
                                                        + gameBean.getData().getImagesList().get(i).getImage());
                                            }
                                        }
                                    } else {
                                        // A non-hidden position shows the extra's own image on the
                                        // card view and its imageFocus on the neighbour view.
                                        if (i == 0) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic113);
                                        } else if (i == 1) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic213);
                                        } else if (i == 2) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic313);
                                        } else {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic413);
                                        }
                                        GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix()
                                                + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImage());
                                        if (i == 0) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic112);
                                        } else if (i == 1) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic212);
                                        } else if (i == 2) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic312);
                                        } else {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic412);
                                        }
                                        GlideUtils.loadImage(image1, gameBean.getData().getHrefPrefix()
                                                + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImageFocus());
                                    }
                                } else if (i1 == 1) {
                                    if (anum == bnum) {
                                        if (i == 0) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic123);
                                        } else if (i == 1) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic223);
                                        } else if (i == 2) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic323);
                                        } else {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic423);
                                        }
                                        if (i == 0) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic122);
                                        } else if (i == 1) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic222);
                                        } else if (i == 2) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic322);
                                        } else {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic422);
                                        }
                                        // Here the question gif is set on the card and then
                                        // hidden, in the same order as for position 0.
                                        GlideUtils.loadImage(image, ServerUrls.cyjlQuestionGif);
                                        image.setVisibility(View.GONE);
                                        cardViews.put(Integer.valueOf(i), image);
                                        cardSlots.put(Integer.valueOf(i), i1);
                                        extraViews.put(Integer.valueOf(i), image1);
                                        // Same search for the button that shows this row, as in
                                        // the position 0 branch.
                                        for (int j = 0; j <= pickOrder.size() - 1; j++) {
                                            Integer bPick = pickOrder.get(j);
                                            if (bPick != null && i == bPick.intValue()) {
                                                ImageView choice;
                                                if (j == 0) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_pic1);
                                                } else if (j == 1) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_pic1);
                                                } else if (j == 2) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_pic1);
                                                } else {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                }
                                                GlideUtils.loadImage(choice, gameBean.getData().getHrefPrefix()
                                                        + gameBean.getData().getImagesList().get(i).getImageFocus());
                                                if (j == 0) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_pic2);
                                                } else if (j == 1) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_pic2);
                                                } else if (j == 2) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_pic2);
                                                } else {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                }
                                                GlideUtils.loadImage(choice, gameBean.getData().getHrefPrefix()
                                                        + gameBean.getData().getImagesList().get(i).getImage());
                                            }
                                        }
                                    } else {
                                        // Visible middle extra: image on picX23, imageFocus on
                                        // picX22.
                                        if (i == 0) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic123);
                                        } else if (i == 1) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic223);
                                        } else if (i == 2) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic323);
                                        } else {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic423);
                                        }
                                        GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix()
                                                + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImage());
                                        if (i == 0) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic122);
                                        } else if (i == 1) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic222);
                                        } else if (i == 2) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic322);
                                        } else {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic422);
                                        }
                                        GlideUtils.loadImage(image1, gameBean.getData().getHrefPrefix()
                                                + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImageFocus());
                                    }
                                } else if (i1 == 2) {
                                    if (anum == bnum) {
                                        if (i == 0) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic133);
                                        } else if (i == 1) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic233);
                                        } else if (i == 2) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic333);
                                        } else {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic433);
                                        }
                                        if (i == 0) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic132);
                                        } else if (i == 1) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic232);
                                        } else if (i == 2) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic332);
                                        } else {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic432);
                                        }
                                        // The hidden card for position 2 is stored exactly as for
                                        // positions 0 and 1, so the later steps do not depend on
                                        // which position was hidden.
                                        GlideUtils.loadImage(image, ServerUrls.cyjlQuestionGif);
                                        image.setVisibility(View.GONE);
                                        cardViews.put(Integer.valueOf(i), image);
                                        extraViews.put(Integer.valueOf(i), image1);
                                        cardSlots.put(Integer.valueOf(i), i1);
                                        for (int j = 0; j <= pickOrder.size() - 1; j++) {
                                            Integer bPick = pickOrder.get(j);
                                            if (bPick != null && i == bPick.intValue()) {
                                                ImageView choice;
                                                if (j == 0) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_pic1);
                                                } else if (j == 1) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_pic1);
                                                } else if (j == 2) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_pic1);
                                                } else {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_pic1);
                                                }
                                                GlideUtils.loadImage(choice, gameBean.getData().getHrefPrefix()
                                                        + gameBean.getData().getImagesList().get(i).getImageFocus());
                                                if (j == 0) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_pic2);
                                                } else if (j == 1) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_pic2);
                                                } else if (j == 2) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_pic2);
                                                } else {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_pic2);
                                                }
                                                GlideUtils.loadImage(choice, gameBean.getData().getHrefPrefix()
                                                        + gameBean.getData().getImagesList().get(i).getImage());
                                                // Only when the hidden card sits in position 2 is
                                                // the button's extra pic22 view also given the row's
                                                // image.
                                                if (j == 0) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_pic22);
                                                } else if (j == 1) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_pic22);
                                                } else if (j == 2) {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_pic22);
                                                } else {
                                                    choice = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_pic22);
                                                }
                                                GlideUtils.loadImage(choice, gameBean.getData().getHrefPrefix()
                                                        + gameBean.getData().getImagesList().get(i).getImage());
                                            }
                                        }
                                    } else {
                                        // Visible last extra: image on picX33, imageFocus on
                                        // picX32.
                                        if (i == 0) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic133);
                                        } else if (i == 1) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic233);
                                        } else if (i == 2) {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic333);
                                        } else {
                                            image = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic433);
                                        }
                                        GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix()
                                                + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImage());
                                        if (i == 0) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic132);
                                        } else if (i == 1) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic232);
                                        } else if (i == 2) {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic332);
                                        } else {
                                            image1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_pic432);
                                        }
                                        GlideUtils.loadImage(image1, gameBean.getData().getHrefPrefix()
                                                + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImageFocus());
                                    }
                                }
                            }
                        }
                        // step is 1 here, so this shows only row 0's hidden card; the other rows
                        // stay GONE until their turn.
                        revealCard();
                        // Plays the intro voice right away; 1.5 s later the home voice plays only
                        // if the rules image is still up.
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!ruleShowing) {
                                    return;
                                }
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        ImageView guize_pic = (ImageView) getView(ResourceIds.Id.guize_pic);
                        // The rules button shows a gif while focused and its still picture
                        // otherwise.
                        guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.szjj23FocusGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.szjjPlusFocusImage);
                                }
                            }
                        });
                        ImageView cyjl3_4_xz1 = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz1);
                        // Each choice frame switches to the focused picture and finger gif when
                        // focused; on losing focus, the frame returns to the plain picture and the
                        // finger view is cleared, so only the focused button shows a finger.
                        cyjl3_4_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz1), ServerUrls.cyjlRecom2FocusImage);
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_shouzhi), ServerUrls.cyjlFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz1), ServerUrls.cyjlRecom2BgImage);
                                    ((ImageView) getView(ResourceIds.Id.cyjl3_4_xz1_shouzhi)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ImageView cyjl3_4_xz2 = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz2);
                        cyjl3_4_xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz2), ServerUrls.cyjlRecom2FocusImage);
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_shouzhi), ServerUrls.cyjlFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz2), ServerUrls.cyjlRecom2BgImage);
                                    ((ImageView) getView(ResourceIds.Id.cyjl3_4_xz2_shouzhi)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });
                        ImageView cyjl3_4_xz3 = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz3);
                        cyjl3_4_xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz3), ServerUrls.cyjlRecom2FocusImage);
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_shouzhi), ServerUrls.cyjlFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz3), ServerUrls.cyjlRecom2BgImage);
                                    ((ImageView) getView(ResourceIds.Id.cyjl3_4_xz3_shouzhi)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });

                        ImageView cyjl3_4_xz4 = (ImageView) getView(ResourceIds.Id.cyjl3_4_xz4);
                        cyjl3_4_xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz4), ServerUrls.cyjlRecom2FocusImage);
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_shouzhi), ServerUrls.cyjlFingerGif);
                                } else {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.cyjl3_4_xz4), ServerUrls.cyjlRecom2BgImage);
                                    ((ImageView) getView(ResourceIds.Id.cyjl3_4_xz4_shouzhi)).setImageBitmap((Bitmap) null);
                                }
                            }
                        });

                        // Leaves the callback so the finish() below runs only on the failure
                        // paths.
                        return;
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                    }
                } else {
                    // Reached when the response or its body is null.
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }
        });
    }

    /**
     * Makes the current row's hidden card visible; a row without a hidden card has no map entry,
     * and the lookup then yields null and is skipped.
     */
    private final void revealCard() {
        ImageView imageView = cardViews.get(this.step - 1);
        if (imageView != null) imageView.setVisibility(View.VISIBLE);
    }

    /**
     * Acts on whichever view holds focus when the centre key is pressed: the rules button reopens
     * the rules, and the four choice buttons become a pick.
     */
    private final void handleFocus() {
        Window window = getWindow();
        View itemView = window.getDecorView();
        View selectView = itemView.findFocus();
        // inputEnabled stays false on this path; the next centre press takes onKeyDown's
        // ruleShowing branch, which turns it back on.
        if (selectView.getId() == R.id.guize_pic) {
            ruleShowing = true;
            ImageView imageView = (ImageView) getView(ResourceIds.Id.guize);
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameListResponse2 = gameBean;
            sb.append(gameListResponse2.getData().getHrefPrefix());
            GameListResponse2 gameListResponse22 = gameBean;
            sb.append(gameListResponse22.getData().getImages());
            GlideUtils.loadImage(imageView, sb.toString());
            String voicePath = gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome();
            playMusic(voicePath);
            return;
        }
        int slot = 0;
        // Maps the focused button to its slot index 0..3, which onPick looks up in pickOrder; any
        // other focused view leaves without a pick.
        switch (selectView.getId()) {
            case R.id.cyjl3_4_xz1:
                slot = 0;
                break;
            case R.id.cyjl3_4_xz2:
                slot = 1;
                break;
            case R.id.cyjl3_4_xz3:
                slot = 2;
                break;
            case R.id.cyjl3_4_xz4:
                slot = 3;
                break;
            default:
                return;
        }
        onPick(slot);
    }

    /**
     * Checks the chosen button against the current row and starts the matching feedback.
     */
    private final void onPick(int slot) {
        // Counts every pick, right or wrong; onKeyDown resets this count to 0 when the rules are
        // first dismissed.
        answerCount++;
        int getImageId = gameBean.getData().getImagesList().get(step - 1).getId();
        // Compares image ids rather than indexes. With pickOrder [2, 0, 3, 1] and step 1, slot 1
        // gives row 0, whose id matches, so the pick is correct.
        int compareImageId = gameBean.getData().getImagesList().get(pickOrder.get(slot).intValue()).getId();
        if (getImageId == compareImageId) {
            StringBuilder sb = new StringBuilder();
            GameListResponse2 gameListResponse2 = gameBean;
            sb.append(gameListResponse2.getData().getHrefPrefix());
            GameListResponse2 gameListResponse22 = gameBean;
            sb.append(gameListResponse22.getData().getImagesList().get(step - 1).getImage());
            String getImage = sb.toString();
            StringBuilder sb1 = new StringBuilder();
            GameListResponse2 gameListResponse23 = gameBean;
            sb1.append(gameListResponse23.getData().getHrefPrefix());
            GameListResponse2 gameListResponse24 = gameBean;
            sb1.append(gameListResponse24.getData().getImagesList().get(step - 1).getImageShow());
            // Passes the row's image and imageShow URLs on to showAnswer.
            showAnswer(getImage, slot, sb1.toString());
        } else {
            showWrongAnswer();
        }
    }

    /**
     * Deducts from the score, flashes the error picture and error voice, and reopens input after
     * one second.
     */
    private final void showWrongAnswer() {
        // The score falls by 5 only while above 60, so it bottoms out at 60: 100 drops to 60 after
        // eight misses, and the ninth miss changes nothing.
        if (score > 60) {
            score -= 5;
        }
        ImageView ll = (ImageView) getView(ResourceIds.Id.cyjl3_4_error);
        GlideUtils.loadImage(ll, ServerUrls.cyjlErrorImage);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        sb.append(gameListResponse2.getData().getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        sb.append(gameListResponse22.getData().getVoiceError());
        String getImageVoiceError = sb.toString();
        playMusic(getImageVoiceError);
        // After 1 s the error picture is cleared and input is enabled again; until then centre
        // presses do nothing.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) getView(ResourceIds.Id.cyjl3_4_error)).setImageBitmap((Bitmap) null);
                inputEnabled = true;
            }
        }, 1000L);
    }

    /**
     * Plays the success feedback, then after 1 s puts the answer on the card and slides it in, and
     * 2.3 s after that fills the neighbour and either ends the game or moves to the next row.
     */
    private final void showAnswer(final String cardImage, final int slot, final String extraImage) {
        StringBuilder sb = new StringBuilder();
        GameListResponse2 gameListResponse2 = gameBean;
        sb.append(gameListResponse2.getData().getHrefPrefix());
        GameListResponse2 gameListResponse22 = gameBean;
        sb.append(gameListResponse22.getData().getVoiceCorrect());
        String getSuccessVoice = sb.toString();
        playMusic(getSuccessVoice);
        ImageView ll = (ImageView) getView(ResourceIds.Id.cyjl3_4_succ);
        GlideUtils.loadImage(ll, ServerUrls.cyjlSuccessImage);
        Handler handler = new Handler();
        // step is read again inside the callbacks; this is safe because inputEnabled is false for
        // the whole 3.3 s, so no other pick can change step in between.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Swaps the question gif on the current card for the row's real image before it
                // animates.
                ImageView normalImage = cardViews.get(step - 1);
                GlideUtils.loadImage(normalImage, cardImage);
                ((ImageView) getView(ResourceIds.Id.cyjl3_4_succ)).setImageBitmap((Bitmap) null);
                ImageView animImage = cardViews.get(step - 1);
                if (animImage != null) {
                    animateToSlot(animImage, slot);
                }
                Handler handler = new Handler();
                // This wait is longer than the 2 s slide in animateToSlot, so the neighbour
                // picture appears after the card has landed.
                handler.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        // The neighbour view of the current row receives the imageShow URL passed
                        // in from onPick.
                        ImageView effctImage = extraViews.get(step - 1);
                        GlideUtils.loadImage(effctImage, extraImage);
                        // Row 4 is the last; any earlier row advances instead.
                        if (step == 4) {
                            CountDownTimer cdt = countdownTimer;
                            if (cdt != null) {
                                cdt.cancel();
                            }
                            // finished makes the next centre press close the activity, and
                            // inputEnabled stays false from here on.
                            finished = true;
                            finishGame(score);
                            ImageView ll = (ImageView) getView(ResourceIds.Id.guize);
                            String str1 = gameBean.getData().getHrefPrefix();
                            // The rules area now shows the game's imagesFocus picture, and the
                            // final score is written into the fenshu text.
                            GlideUtils.loadImage(ll, str1 + gameBean.getData().getImagesFocus());
                            TextView fenshu = (TextView) getView(ResourceIds.Id.fenshu);
                            fenshu.setText(String.valueOf(score));
                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                        } else {
                            // Input is re-enabled before step moves on, and revealCard then shows
                            // the next row's card.
                            inputEnabled = true;
                            step++;
                            revealCard();
                        }
                    }
                }, 2300L);
            }
        }, 1000L);
    }

    // Slides the revealed card from the picked choice's position back into its place in the row
    private final void animateToSlot(ImageView view, int slot) {
        // The start offset comes from two tables: the vertical one is keyed by the hidden extra
        // position, and the horizontal one by the chosen button and the row index.
        Animation anim;
        final int index = step - 1;
        // Extra position 0 starts 340 dp low, 1 starts 230 and 2 starts 120; with no entry the
        // vertical offset stays 0.
        Integer extraIndex = cardSlots.get(step - 1);
        int yPos = 0;
        if (extraIndex != null) {
            switch (extraIndex.intValue()) {
                case 0:
                    yPos = 340;
                    break;
                case 1:
                    yPos = 230;
                    break;
                case 2:
                    yPos = 120;
                    break;
            }
        }

        // Within one button, x drops by 110, then 200, then 110 as the row index grows. For
        // example, button xz3 (slot 2) on row 1 with extra position 1 starts at x 170 and y 230.
        int xPos = 0;
        switch (slot) {
            case 0:
                switch (index) {
                    case 0:
                        xPos = -15;
                        break;
                    case 1:
                        xPos = -125;
                        break;
                    case 2:
                        xPos = -325;
                        break;
                    case 3:
                        xPos = -435;
                        break;
                }
                break;
            case 1:
                switch (index) {
                    case 0:
                        xPos = 130;
                        break;
                    case 1:
                        xPos = 20;
                        break;
                    case 2:
                        xPos = -180;
                        break;
                    case 3:
                        xPos = -290;
                        break;
                }
                break;
            case 2:
                switch (index) {
                    case 0:
                        xPos = 280;
                        break;
                    case 1:
                        xPos = 170;
                        break;
                    case 2:
                        xPos = -30;
                        break;
                    case 3:
                        xPos = -140;
                        break;
                }
                break;
            case 3:
                switch (index) {
                    case 0:
                        xPos = 430;
                        break;
                    case 1:
                        xPos = 320;
                        break;
                    case 2:
                        xPos = 120;
                        break;
                    case 3:
                        xPos = 10;
                        break;
                }
                break;
        }

        // Both axes use type 0 (Animation.ABSOLUTE), going from the converted offset to 0, so the
        // card starts over the chosen button and ends at its own layout position.
        anim = new TranslateAnimation(0, ScreenUtils.dpToPxInt(xPos), 0, 0, 0, ScreenUtils.dpToPxInt(yPos), 0, 0);
        anim.setDuration(2000L);
        // fillAfter keeps the end state, which is zero offset, so the card rests where the layout
        // placed it.
        anim.setFillAfter(true);
        view.startAnimation(anim);
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restartPending) {
                // Resets the round state and fetches the game again; loadGame rebuilds pickOrder
                // and the maps from the new response.
                restartPending = false;
                ruleShowing = true;
                firstRound = true;
                step = 1;
                loadGame();
            } else if (ruleShowing) {
                ((ImageView) getView(ResourceIds.Id.cyjl3_4_xz1)).requestFocus();
                // The pick counter and start time are reset only on the first dismissal; reopening
                // the rules later keeps both running.
                if (firstRound) {
                    answerCount = 0;
                    resetStartTime();
                    firstRound = false;
                }
                inputEnabled = true;
                ruleShowing = false;
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap((Bitmap) null);
                // Stops the intro or home voice that was playing over the rules.
                mediaPlayer.stop();
            } else {
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap((Bitmap) null);
                // The flag is cleared before handleFocus so repeated presses during the feedback
                // delays are ignored.
                if (inputEnabled) {
                    inputEnabled = false;
                    handleFocus();
                }
            }
        }
        // Every key, the centre key included, is still passed on to the superclass handler.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the view for an id, caching each findViewById result in viewCache.
     */
    public View getView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(id));
        // A null lookup is also stored, but since null reads as a miss, it is looked up again on
        // the next call.
        if (view == null) {
            view = this.findViewById(id);
            viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

}
