/*
 * Runs a two-step matching game for a remote control: it fetches a game definition from the
 * server, shuffles its items, and the player picks, among three focusable option images, the one
 * that matches the current target item. loadGame fills the views and focus listeners. onKeyDown
 * turns centre-key presses into showing or dismissing the rules, an answer check, a restart or an
 * exit. checkAnswer hands off to onAnswerCorrect or onAnswerWrong, which after a one-second delay
 * advance the step and flag state and redraw through updateImages. Every handler reads the shared
 * fields step, flag, score, guizeShown, canRespond and done, and the answer code needs gameBean to
 * be loaded first.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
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

public final class SDBB6_7Activity extends BaseGameActivity {

    /**
     * Lazily created map from a view id to the view found for it, filled by findCachedView.
     */
    private HashMap viewCache;
    /**
     * Server response kept after a code-200 load; every image and voice URL is built as its
     * hrefPrefix plus a path taken from it.
     */
    private GameListResponse2 gameBean;
    /**
     * Current step, 1 or 2; step - 1 selects the group in imagesList, and moving to step 2 also
     * swaps the visible layout.
     */
    private int step = 1;
    /**
     * Current target within the step, from 1 to 3; flag - 1 indexes the shuffled extraList, so the
     * order in which items become targets follows that shuffle.
     */
    private int flag = 1;
    /**
     * True while the rule picture is on screen; the next centre press then starts or resumes play
     * instead of answering.
     */
    private boolean guizeShown = true;
    /**
     * Lets the answer counter and start time reset only on the first dismissal of the rules after
     * a load or restart.
     */
    private boolean firstRound = true;
    /**
     * Input gate: cleared by each answering press and set again only when the feedback delay ends,
     * so presses made during feedback are ignored.
     */
    private boolean canRespond = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while it is above 60, so it never drops
     * below 60.
     */
    private int score = 100;
    /**
     * Cancelled when the final answer is right, if it has been set.
     */
    private CountDownTimer timer;
    /**
     * Set once the last item of step 2 is answered correctly; the next centre press closes the
     * activity.
     */
    private boolean done;
    /**
     * When true, the next centre press resets the step and rule state and calls loadGame again.
     */
    private boolean restartPending;
    /**
     * The three picture views of step 1, in the same order as the step-1 extraList.
     */
    private ArrayList<ImageView> imageViews;
    /**
     * Shuffled permutation of 0..2: option slot k shows extraList item indexList.get(k), and both
     * steps use the same order.
     */
    private ArrayList<Integer> indexList;
    private ThreadLocalRandom random;


    /**
     * Reads the game id from the "bundle" extra, using 0 if the bundle is missing, and requests
     * the game. A code-200 reply sets up the whole screen; any other code, an empty body or a
     * network error shows a toast and finishes the activity.
     */
    private final void loadGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int gameId = bundleExtra != null ? bundleExtra.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", gameId, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null response or body falls through to the error toast and the
                        // finish() below.
                        if ((response != null ? response.body() : null) != null) {
                            SDBB6_7Activity.this.gameBean = response != null ? response.body() : null;
                            if (SDBB6_7Activity.this.gameBean.getCode() == 200) {
                                // Rebuilt on every load, so a restart also gets a fresh option
                                // order.
                                SDBB6_7Activity.this.indexList = CollectionsKt.arrayListOf(Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2));
                                SDBB6_7Activity.this.imageViews = CollectionsKt.arrayListOf(
                                        (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_pic1),
                                        (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_pic2),
                                        (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_pic3)
                                );
                                // Shuffling indexList mixes the slot positions, and shuffling each
                                // extraList changes which item is the target for flag 1, 2 and 3;
                                // for example, indexList [2,0,1] puts item 2 in the first slot.
                                Collections.shuffle(SDBB6_7Activity.this.indexList);
                                Collections.shuffle(SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList());
                                Collections.shuffle(SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList());

                                GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.guize), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImages());
                                GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.age), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getLogo());
                                GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sdbbRuleImage);

                                SDBB6_7Activity.this.playMusic(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getVoice());
                                // Plays the rule voice only while the rules are still shown
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (!SDBB6_7Activity.this.guizeShown) {
                                            return;
                                        }
                                        SDBB6_7Activity.this.playMusic(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getVoiceHome());
                                    }
                                }, 1500L);

                                ImageView guize_pic = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic);

                                // Swaps the rule button between its normal and focused picture as
                                // focus moves.
                                guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sdbbRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.sdbbRuleImage);
                                        }
                                    }
                                });

                                // Slots 1 to 3 show the step-1 group and slots 4 to 6 the step-2
                                // group, both in indexList order, each starting with its blurred
                                // picture.
                                ImageView sdbb2_3_xz1 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1);
                                GlideUtils.loadImage(sdbb2_3_xz1, SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(SDBB6_7Activity.this.indexList.get(0)).getImageBlur());
                                ImageView sdbb2_3_xz2 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2);
                                GlideUtils.loadImage(sdbb2_3_xz2, SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(SDBB6_7Activity.this.indexList.get(1)).getImageBlur());
                                ImageView sdbb2_3_xz3 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3);
                                GlideUtils.loadImage(sdbb2_3_xz3, SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(SDBB6_7Activity.this.indexList.get(2)).getImageBlur());
                                ImageView sdbb2_3_xz4 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4);
                                GlideUtils.loadImage(sdbb2_3_xz4, SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(SDBB6_7Activity.this.indexList.get(0)).getImageBlur());
                                ImageView sdbb2_3_xz5 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz5);
                                GlideUtils.loadImage(sdbb2_3_xz5, SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(SDBB6_7Activity.this.indexList.get(1)).getImageBlur());
                                ImageView sdbb2_3_xz6 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz6);
                                GlideUtils.loadImage(sdbb2_3_xz6, SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(SDBB6_7Activity.this.indexList.get(2)).getImageBlur());

                                ImageView sdbb2_3_xz11 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1);

                                // When slot 1 gains focus it shows its focused picture plus the
                                // finger animation in its _sz view; when it loses focus it returns
                                // to the blurred picture and clears the finger. The five listeners
                                // below do the same for their own slot and group.
                                sdbb2_3_xz11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(0)).intValue()).getImageFocus());
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1_sz), ServerUrls.sdbbFingerGif);
                                            return;
                                        }
                                        GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(0)).intValue()).getImageBlur());
                                        ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz1_sz)).setImageBitmap(null);
                                    }
                                });

                                ImageView sdbb2_3_xz21 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2);

                                sdbb2_3_xz21.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(1)).intValue()).getImageFocus());
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2_sz), ServerUrls.sdbbFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(1)).intValue()).getImageBlur());
                                            ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz2_sz)).setImageBitmap(null);
                                        }
                                    }
                                });
                                ImageView sdbb2_3_xz31 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3);

                                sdbb2_3_xz31.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(2)).intValue()).getImageFocus());
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3_sz), ServerUrls.sdbbFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(0).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(2)).intValue()).getImageBlur());
                                            ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz3_sz)).setImageBitmap(null);
                                        }
                                    }
                                });
                                ImageView sdbb2_3_xz41 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4);

                                sdbb2_3_xz41.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(0)).intValue()).getImageFocus());
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4_sz), ServerUrls.sdbbFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(0)).intValue()).getImageBlur());
                                            ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4_sz)).setImageBitmap(null);
                                        }
                                    }
                                });
                                ImageView sdbb2_3_xz51 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz5);

                                sdbb2_3_xz51.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz5), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(1)).intValue()).getImageFocus());
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz5_sz), ServerUrls.sdbbFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz5), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(1)).intValue()).getImageBlur());
                                            ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz5_sz)).setImageBitmap(null);
                                        }
                                    }
                                });
                                ImageView sdbb2_3_xz61 = (ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz6);

                                sdbb2_3_xz61.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz6), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(2)).intValue()).getImageFocus());
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz6_sz), ServerUrls.sdbbFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz6), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(((Number) SDBB6_7Activity.this.indexList.get(2)).intValue()).getImageBlur());
                                            ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz6_sz)).setImageBitmap(null);
                                        }
                                    }
                                });
                                // Draws step 1 at flag 1 behind the rules, before the player
                                // dismisses them.
                                SDBB6_7Activity.this.updateImages();

                                // Preload the second step's pictures
                                GlideUtils.preloadImage(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(0).getImage());
                                GlideUtils.preloadImage(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(0).getName());
                                GlideUtils.preloadImage(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(1).getImage());
                                GlideUtils.preloadImage(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(1).getName());
                                GlideUtils.preloadImage(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(2).getImage());
                                GlideUtils.preloadImage(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesList().get(1).getExtraList().get(2).getName());
                                // Returning here skips the finish() that ends every failure path.
                                return;
                            } else {
                                // A non-200 code shows the server's own message, then falls
                                // through to finish().
                                ToastUtils.showMessage(SDBB6_7Activity.this.gameBean.getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }

                        SDBB6_7Activity.this.finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // Any request or parse failure closes the game.
                        ToastUtils.showErrorMessage(2);
                        SDBB6_7Activity.this.finish();
                    }
                });
    }

    /**
     * Redraws the screen for the current step and flag. In step 1 the background is the group's
     * bgImage, and each of the three pictures shows its item image, except the one at flag - 1,
     * which shows its name picture; flag 2 gives image, name, image. In step 2 only the background
     * changes, to the target item's image.
     */
    private final void updateImages() {
        if (this.step == 1) {
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bj), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(0).getBgImage());
            // With three views last is 2; the loop ends after i == last, and an empty list skips
            // it.
            int last = this.imageViews.size() - 1;
            if (last >= 0) {
                int i = 0;
                while (true) {
                    String imagePath;
                    if (this.flag - 1 == i) {
                        imagePath = this.gameBean.getData().getImagesList().get(0).getExtraList().get(i).getName();
                    } else {
                        imagePath = this.gameBean.getData().getImagesList().get(0).getExtraList().get(i).getImage();
                    }

                    GlideUtils.loadImage(this.imageViews.get(i), this.gameBean.getData().getHrefPrefix() + imagePath);
                    if (i == last) {
                        break;
                    }

                    ++i;
                }
            }
        } else {
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bj), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getExtraList().get(this.flag - 1).getImage());
        }

    }


    /**
     * Dispatches the centre press by whichever view holds focus. Slots in the same column share a
     * position: slot 1 or 4 checks position 0, slot 2 or 5 position 1, and slot 3 or 6 position 2,
     * while checkAnswer picks the group from step. Focus on the rule button shows the rules again
     * and replays their voice.
     */
    private final void handleFocusedView() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View view = decorView.findFocus();
        switch (view.getId()) {
            case R.id.sdbb2_3_xz1:
            case R.id.sdbb2_3_xz4:
                this.checkAnswer(0);
                break;
            case R.id.sdbb2_3_xz2:
            case R.id.sdbb2_3_xz5:
                this.checkAnswer(1);
                break;
            case R.id.sdbb2_3_xz3:
            case R.id.sdbb2_3_xz6:
                this.checkAnswer(2);
                break;
            case R.id.guize_pic:
                // With guizeShown set, the next centre press takes the dismiss branch of
                // onKeyDown, which also turns canRespond back on.
                this.guizeShown = true;
                GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
                this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
                break;
            default:
                break;
        }

    }

    /**
     * Counts the attempt, then compares the seq of the item in slot position i with the seq of the
     * target at flag - 1, both taken from the current step's group. For example, with indexList
     * [2,0,1] and flag 1, pressing the middle slot reads item indexList.get(1) = 0, whose seq
     * equals the target's, so the answer is right.
     */
    private final void checkAnswer(int i) {
        ++this.answerCount;
        int seq = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.indexList.get(i)).getSeq();

        if (seq == this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.flag - 1).getSeq()) {
            // In step 2 the background first switches to the target's name picture and holds it
            // for a second before the usual feedback, so a right answer there takes about two
            // seconds to move on; step 1 starts the feedback at once.
            if (this.step == 2) {
                GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bj), this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getExtraList().get(this.flag - 1).getName());
                (new Handler()).postDelayed((Runnable) (new Runnable() {
                    @Override
                    public final void run() {
                        SDBB6_7Activity.this.onAnswerCorrect();
                    }
                }), 1000L);
            } else {
                this.onAnswerCorrect();
            }
        } else {
            this.onAnswerWrong();
        }

    }

    /**
     * Plays the correct-answer voice and shows the success mark. After one second it clears the
     * mark and moves on: the third item of step 2 ends the game, the third item of step 1 switches
     * to step 2, and any other item advances flag to the next target.
     */
    private final void onAnswerCorrect() {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.sdbb2_3_succ), ServerUrls.sdbbSuccessFocusImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_succ)).setImageBitmap(null);
                if (SDBB6_7Activity.this.step == 2 && SDBB6_7Activity.this.flag == 3) {
                    // End of the game: stop the timer, set done so the next centre press exits,
                    // report the score through finishGame, then show the closing picture, the
                    // score and the success voice.
                    CountDownTimer countDownTimer = SDBB6_7Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    SDBB6_7Activity.this.done = true;
                    SDBB6_7Activity.this.finishGame(SDBB6_7Activity.this.score);
                    GlideUtils.loadImage((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.guize), SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(SDBB6_7Activity.this.score));
                    SDBB6_7Activity.this.playMusic(SDBB6_7Activity.this.gameBean.getData().getHrefPrefix() + SDBB6_7Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    if (SDBB6_7Activity.this.flag == 3) {
                        // Last item of the first step: switch to the second step
                        ConstraintLayout layout = (ConstraintLayout) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_cl1);
                        layout.setVisibility(View.GONE);
                        layout = (ConstraintLayout) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_cl2);
                        layout.setVisibility(View.VISIBLE);
                        ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_xz4)).requestFocus();
                        // flag is reset before step is raised and updateImages runs, so step 2
                        // opens on its first target with focus on slot 4.
                        SDBB6_7Activity.this.flag = 1;
                        ++SDBB6_7Activity.this.step;
                    } else {
                        ++SDBB6_7Activity.this.flag;
                    }

                    // Only these non-final paths re-enable input; after the final answer, done
                    // decides what the next press does.
                    SDBB6_7Activity.this.canRespond = true;
                    SDBB6_7Activity.this.updateImages();
                }
            }
        }), 1000L);
    }

    /**
     * Lowers the score by 5 while it is above 60, so starting from 100 the eighth wrong answer
     * brings it to 60 and later ones change nothing. It plays the error voice and shows the error
     * mark for one second; step and flag stay put, so the same target must be answered again.
     */
    private final void onAnswerWrong() {
        if (this.score > 60) {
            this.score -= 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.sdbb2_3_succ), ServerUrls.sdbbErrorFocusImage);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) SDBB6_7Activity.this.findCachedView(ResourceIds.Id.sdbb2_3_succ)).setImageBitmap(null);
                SDBB6_7Activity.this.canRespond = true;
            }
        }), 1000L);
    }

    /**
     * Returns the view for viewId, calling findViewById only on a cache miss and reusing the
     * result afterwards; a null result is stored, but because null reads as a miss it is looked up
     * again on the next call.
     */
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    /**
     * The layout is set before loadGame because every view lookup in loadGame needs the content
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_sdbb6_7);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Handles only the centre key, checking the states in priority order: a finished game exits, a
     * pending restart reloads, visible rules are dismissed, and otherwise the press answers with
     * the focused slot. Every key, the centre key included, is still passed to the superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.done) {
                this.finish();
            } else if (this.restartPending) {
                // Restart resets step and the rule flags before reloading; flag and score keep
                // their current values.
                this.restartPending = false;
                this.guizeShown = true;
                this.firstRound = true;
                this.step = 1;
                this.loadGame();
            } else if (this.guizeShown) {
                ((ImageView) this.findCachedView(this.step == 1 ? ResourceIds.Id.sdbb2_3_xz1 : ResourceIds.Id.sdbb2_3_xz4)).requestFocus();
                // The attempt counter and start time are reset only once per load, not each time
                // the rules are reopened and closed.
                if (this.firstRound) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                this.canRespond = true;
                this.guizeShown = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the rule voice that may still be playing; mediaPlayer comes from the base
                // class.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                if (this.canRespond) {
                    // Clearing canRespond before the dispatch is what blocks repeated presses; the
                    // feedback runnables set it back.
                    this.canRespond = false;
                    this.handleFocusedView();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
