/*
 * Runs a six-round picture-matching game driven by the D-pad: it fetches one game's images and
 * sounds by id, shows a target picture, and the player picks the matching image from six choice
 * tiles. loadGameData fills gameBean, shuffles both the image list and the slot order, loads every
 * image and wires the focus listeners. onKeyDown routes each center press to the rules screen, to
 * answering, or to closing the activity. handleSelection turns the focused tile into a slot index
 * for checkAnswer, which hands off to onCorrectAnswer or onWrongAnswer; both post delayed steps
 * that re-enable input, advance the round or end the game. step, score, imageOrder, gameBean and
 * answerEnabled are the state shared across these callbacks.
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
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * The images list must hold at least six entries, because slot indexes 0..5 and step values 1..6
 * both index into it by position.
 */
public final class XXXLG5_6Activity extends BaseGameActivity {
    /**
     * Maps each of the six choice slots (xz1..xz6, index 0..5) to a position in the images list.
     * It is reshuffled on every load, so the correct image lands in a random tile.
     */
    private ArrayList<Integer> imageOrder;
    private GameListResponse2 gameBean;
    /**
     * One-based round number. The target picture is imagesList[step - 1], and a correct answer at
     * step 6 ends the game.
     */
    private int step = 1;
    private int retryCount = 1;
    /**
     * True while the rules image is showing. The first center press in this state starts play
     * instead of answering, and the delayed intro voice plays only while this stays true.
     */
    private boolean guizeActive = true;
    /**
     * Stays true until play first starts, so answerCount and the start time are reset once per
     * load rather than on every return from the rules screen.
     */
    private boolean firstPlay = true;
    /**
     * Blocks repeated presses. It is cleared when a selection is handled and set again only after
     * the result delay, on the next round, or when play leaves the rules screen.
     */
    private boolean answerEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while it is above 60, so it never drops below 60.
     */
    private int score = 100;
    /**
     * Once true, the next center press closes the activity.
     */
    private boolean finished;
    /**
     * When set, the next center press resets the round and rules state and reloads the game data
     * instead of answering.
     */
    private boolean restartPending;
    /**
     * Cancelled at the end of the game if present; the null check there covers the case where no
     * timer is held.
     */
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;
    /**
     * Created lazily by findViewCached; maps view ids to the views already looked up.
     */
    private HashMap viewCache;

    /**
     * Static accessors like this one let the anonymous listeners and runnables below read and
     * write the activity's private state.
     */
    public static final GameListResponse2 getGameBean(XXXLG5_6Activity activity) {
        return activity.gameBean;
    }

    public static final void setStep(XXXLG5_6Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(XXXLG5_6Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setImageOrder(XXXLG5_6Activity activity, ArrayList list) {
        activity.imageOrder = list;
    }

    public static final void setFinished(XXXLG5_6Activity activity, boolean finished) {
        activity.finished = finished;
    }

    public static final ArrayList getImageOrder(XXXLG5_6Activity activity) {
        return activity.imageOrder;
    }

    public static final void setAnswerEnabled(XXXLG5_6Activity activity, boolean answerEnabled) {
        activity.answerEnabled = answerEnabled;
    }

    /**
     * Lets a posted runnable redraw the target after step has advanced.
     */
    public static final void refreshCurrentPicture(XXXLG5_6Activity activity) {
        activity.showCurrentPicture();
    }

    public static final boolean isGuizeActive(XXXLG5_6Activity activity) {
        return activity.guizeActive;
    }

    public static final int getStep(XXXLG5_6Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getCountDownTimer(XXXLG5_6Activity activity) {
        return activity.countDownTimer;
    }

    /**
     * Compares the current target with the image behind slot i. Example: at step 2 with imageOrder
     * [3, 0, 5, 1, 4, 2], the target is imagesList[1]. Picking slot 3 reads imageOrder[3] = 1, so
     * the ids match and the answer is correct; slot 0 points at imagesList[3] and counts as wrong.
     */
    private final void checkAnswer(int i) {
        // Every attempt is counted, right or wrong; the count is reset when play first starts.
        ++answerCount;
        int correctId = (gameBean.getData().getImagesList().get((step - 1))).getId();
        List<GameImage> imagesList = gameBean.getData().getImagesList();
        GameImage chosen = (GameImage) imagesList.get(((Number) imageOrder.get(i)).intValue());
        if(correctId == chosen.getId()) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }

    }

    public static final int getScore(XXXLG5_6Activity activity) {
        return activity.score;
    }

    /**
     * Posts the game id to the server and builds the whole screen from the reply. The restart path
     * in onKeyDown calls this again. With no bundle in the intent, id 0 is sent.
     */
    private final void loadGameData() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        if(bundle != null) {
            id = bundle.getInt("id");
        }

        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A missing response or body counts as a failure: an error toast is shown and the
                // activity closes.
                if((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    // Any code other than 200 shows the server's message and closes the activity.
                    if(gameBean.getCode() == 200) {
                        GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        // The slot order is rebuilt and reshuffled on every load, so a restart
                        // gets a fresh tile layout.
                        imageOrder = CollectionsKt.arrayListOf(new Integer[] { Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)});
                        Collections.shuffle((List) imageOrder);
                        List imagesList = gameBean.getData().getImagesList();
                        // Shuffling the images list in place randomizes the order of targets
                        // across the six rounds. This must run before showCurrentPicture and
                        // before the tiles are loaded, because both read the list by position.
                        Collections.shuffle(imagesList);
                        showCurrentPicture();
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // Slot 0 starts with its focus image and the arrow, because that tile
                        // receives focus when play starts; the other five start blurred.
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1), gameBean.getData().getHrefPrefix() + ((GameImage) gameBean.getData().getImagesList().get(((Number) imageOrder.get(0)).intValue())).getImageFocus());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2), gameBean.getData().getHrefPrefix() + ((GameImage) gameBean.getData().getImagesList().get(((Number) imageOrder.get(1)).intValue())).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3), gameBean.getData().getHrefPrefix() + ((GameImage) gameBean.getData().getImagesList().get(((Number) imageOrder.get(2)).intValue())).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4), gameBean.getData().getHrefPrefix() + ((GameImage) gameBean.getData().getImagesList().get(((Number) imageOrder.get(3)).intValue())).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5), gameBean.getData().getHrefPrefix() + ((GameImage) gameBean.getData().getImagesList().get(((Number) imageOrder.get(4)).intValue())).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz6), gameBean.getData().getHrefPrefix() + ((GameImage) gameBean.getData().getImagesList().get(((Number) imageOrder.get(5)).intValue())).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1_jt), ServerUrls.xxxlgFocusImage);
                        (new Handler()).postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if(!XXXLG5_6Activity.isGuizeActive(XXXLG5_6Activity.this)) {
                                    return;
                                }

                                XXXLG5_6Activity.this.playMusic(XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getVoiceHome());
                            }
                        }, 1500L);
                        ImageView view = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                        // The rules button shows its highlight image only while it has focus.
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.guize_pic), ServerUrls.xxxlgRuleFocusImage);
                                } else {
                                    ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                                }

                            }
                        });
                        view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1);
                        // Each choice tile swaps between its focus and blur images and shows its
                        // arrow only while focused. The index passed to imageOrder must match the
                        // tile, following the same 0..5 mapping as handleSelection.
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz1), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(0)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz1_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz1_jt)).setImageBitmap(null);
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz1), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(0)).intValue())).getImageBlur());
                                }

                            }
                        });
                        view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2);
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz2), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(1)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz2_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz2), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(1)).intValue())).getImageBlur());
                                    ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz2_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3);
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz3), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(2)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz3_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz3), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(2)).intValue())).getImageBlur());
                                    ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz3_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4);
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz4), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(3)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz4_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz4), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(3)).intValue())).getImageBlur());
                                    ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz4_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5);
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz5), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(4)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz5_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz5), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(4)).intValue())).getImageBlur());
                                    ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz5_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz6);
                        view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View focusedView, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz6), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(5)).intValue())).getImageFocus());
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz6_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz6), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + ((GameImage) XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesList().get(((Number) XXXLG5_6Activity.getImageOrder(XXXLG5_6Activity.this).get(5)).intValue())).getImageBlur());
                                    ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_xz6_jt)).setImageBitmap(null);
                                }

                            }
                        });
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        XXXLG5_6Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    XXXLG5_6Activity.this.finish();
                }

            }

            // A failed request also shows an error toast and closes the activity.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                XXXLG5_6Activity.this.finish();
            }
        });
    }

    /**
     * Loads the plain image of the current round's target, imagesList[step - 1]. It runs after
     * loading and after each step increment.
     */
    private final void showCurrentPicture() {
        ImageView picture = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_pic);
        StringBuilder builder = new StringBuilder();
        GlideUtils.loadImage(picture, builder.append(gameBean.getData().getHrefPrefix()).append(((GameImage) gameBean.getData().getImagesList().get((step - 1))).getImage()).toString());
    }

    /**
     * Acts on whichever view holds focus when the center key is pressed; with nothing focused it
     * does nothing.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View focused = window.getDecorView();
        focused = focused.findFocus();
        if(focused != null) {
            // Going back to the rules sets guizeActive to true again. answerEnabled stays false on
            // this path, and the next center press re-enables it through the rules branch of
            // onKeyDown.
            if(focused.getId() == R.id.guize_pic) {
                guizeActive = true;
                ImageView guize = (ImageView) findViewCached(ResourceIds.Id.guize);
                StringBuilder builder = new StringBuilder();
                GlideUtils.loadImage(guize, builder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImages()).toString());
                builder = new StringBuilder();
                GameInfo data = gameBean.getData();
                builder = builder.append(data.getHrefPrefix());
                data = gameBean.getData();
                this.playMusic(builder.append(data.getVoiceHome()).toString());
            } else {
                int i;
                switch(focused.getId()) {
                    // xz2 calls checkAnswer directly, while the other tiles set i and share the
                    // call below. Each tile maps to its position in imageOrder, from 0 for xz1 to
                    // 5 for xz6.
                    case R.id.xxxlg2_3_xz2:
                        this.checkAnswer(1);
                        return;
                    case R.id.xxxlg2_3_xz3:
                        i = 2;
                        break;
                    case R.id.xxxlg2_3_xz4:
                        i = 3;
                        break;
                    case R.id.xxxlg2_3_xz5:
                        i = 4;
                        break;
                    case R.id.xxxlg2_3_xz6:
                        i = 5;
                        break;
                    case R.id.xxxlg2_3_xz1:
                        i = 0;
                        break;
                    // Any other focused view is ignored.
                    default:
                        return;
                }

                this.checkAnswer(i);
            }

        }
    }

    /**
     * Swaps the target for its reveal image, plays the correct-answer voice and shows the success
     * overlay. answerEnabled stays false for the 2.5 s delay, so presses during the reveal are
     * dropped.
     */
    private final void onCorrectAnswer() {
        ImageView picture = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_pic);
        StringBuilder builder = new StringBuilder();
        GameInfo data = gameBean.getData();
        builder = builder.append(data.getHrefPrefix());
        data = gameBean.getData();
        GameImage image = (GameImage) data.getImagesList().get(step - 1);
        GlideUtils.loadImage(picture, builder.append(image.getImageShow()).toString());
        builder = new StringBuilder();
        data = gameBean.getData();
        builder = builder.append(data.getHrefPrefix());
        data = gameBean.getData();
        this.playMusic(builder.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlgSuccessFocusImage);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
                // Step 6 is the last round: the score is reported and displayed, and finished
                // makes the next center press close the activity.
                if(XXXLG5_6Activity.getStep(XXXLG5_6Activity.this) == 6) {
                    CountDownTimer timer = XXXLG5_6Activity.getCountDownTimer(XXXLG5_6Activity.this);
                    if(timer != null) {
                        timer.cancel();
                    }

                    XXXLG5_6Activity.setFinished(XXXLG5_6Activity.this, true);
                    // The score passed here already includes every wrong-answer deduction made
                    // during the game.
                    XXXLG5_6Activity.this.finishGame(XXXLG5_6Activity.getScore(XXXLG5_6Activity.this));
                    GlideUtils.loadImage((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.guize), XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getImagesFocus());
                    TextView scoreView = (TextView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(XXXLG5_6Activity.getScore(XXXLG5_6Activity.this)));
                    XXXLG5_6Activity.this.playMusic(XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getHrefPrefix() + XXXLG5_6Activity.getGameBean(XXXLG5_6Activity.this).getData().getVoiceSuccess());
                } else {
                    // Otherwise input is re-enabled and the next target is loaded. step must be
                    // incremented before refreshCurrentPicture, because that method reads
                    // imagesList[step - 1].
                    XXXLG5_6Activity.setAnswerEnabled(XXXLG5_6Activity.this, true);
                    XXXLG5_6Activity activity = XXXLG5_6Activity.this;
                    XXXLG5_6Activity.setStep(activity, XXXLG5_6Activity.getStep(activity) + 1);
                    XXXLG5_6Activity.refreshCurrentPicture(XXXLG5_6Activity.this);
                }

            }
        }, 2500L);
    }

    /**
     * Deducts points, shows the error overlay and plays the error voice. The round does not
     * change, so the player can try again once the 1 s delay ends.
     */
    private final void onWrongAnswer() {
        // Deductions stop at 60: the score goes 100, 95, 90 and so on down to 65, then 60, so the
        // eighth wrong answer reaches the floor and later ones leave it there.
        if(score > 60) {
            score += -5;
        }

        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlgErrorFocusImage);
        StringBuilder builder = new StringBuilder();
        GameInfo data = gameBean.getData();
        builder = builder.append(data.getHrefPrefix());
        data = gameBean.getData();
        this.playMusic(builder.append(data.getVoiceError()).toString());
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) XXXLG5_6Activity.this.findViewCached(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
                // Re-enabling answers here ends the lockout that onKeyDown set before handling the
                // press.
                XXXLG5_6Activity.setAnswerEnabled(XXXLG5_6Activity.this, true);
            }
        }, 1000L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_xxxlg5_6);
        this.random = ThreadLocalRandom.current();
        // The data load starts immediately; every view is filled in from its success callback.
        this.loadGameData();
    }

    /**
     * Only the D-pad center key gets custom handling; every path still passes the event to the
     * superclass.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the last round, any center press closes the activity.
            if(this.finished) {
                this.finish();
            } else if(this.restartPending) {
                this.restartPending = false;
                guizeActive = true;
                this.firstPlay = true;
                this.step = 1;
                this.loadGameData();
            } else {
                // Leaving the rules screen moves focus to the first tile, enables answers, clears
                // the rules image and stops the intro voice.
                if(guizeActive) {
                    ((ImageView) this.findViewCached(ResourceIds.Id.xxxlg2_3_xz1)).requestFocus();
                    // Timing and the answer count are reset only on the first start, so going back
                    // to the rules and returning does not restart them.
                    if(this.firstPlay) {
                        this.answerCount = 0;
                        this.resetStartTime();
                        this.firstPlay = false;
                    }

                    this.answerEnabled = true;
                    guizeActive = false;
                    ((ImageView) this.findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    ((ImageView) this.findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                    // The press is handled only when no result is pending. answerEnabled is
                    // cleared before handleSelection, so repeated presses during the result delay
                    // are dropped.
                    if(this.answerEnabled) {
                        this.answerEnabled = false;
                        this.handleSelection();
                    }
                }

                return super.onKeyDown(keyCode, event);
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks each id up once and reuses the view on later calls. A null result is stored too, but
     * it reads the same as a miss, so a missing view is searched for again on every call.
     */
    public View findViewCached(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
