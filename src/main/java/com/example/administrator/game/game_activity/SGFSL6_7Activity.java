/*
 * Runs a remote-driven picking game: it fetches one game's setup from the server, fills seven
 * choice tiles with images from it, and the player presses the centre key on whichever tile's seq
 * matches the current step. Control runs from onCreate to loadGameData, whose success callback
 * wires the views and calls resetQuestions; each centre key press then goes through onKeyDown,
 * onOkPressed and checkAnswer to onCorrect or onWrong, which re-enable input after one second. All
 * of these share step, round, order, score and the guideActive, canPressOk and finished flags,
 * which together decide what the next key press does.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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

public final class SGFSL6_7Activity extends BaseGameActivity {
    /**
     * Lazily created map from view id (autoboxed) to the View found for it, so repeated findView
     * calls skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Server response kept for the whole game; every image and sound URL is built from its data's
     * href prefix plus a relative path, so nothing past loadGameData may run before a code 200
     * response has set it.
     */
    private GameListResponse2 gameBean;
    /**
     * Set once the last step is done; from then on the centre key only closes the activity.
     */
    private boolean finished;
    /**
     * When true, the next centre key press resets the guide flags and step and fetches the game
     * again.
     */
    private boolean restarting;
    private CountDownTimer countDownTimer;
    /**
     * Current step, starting at 1; step - 1 indexes the images list for the prompt image, and a
     * tile is correct when its entry's seq equals this value.
     */
    private int step = 1;
    /**
     * Index of the next result slot in picViews; resetQuestions sets it to 0 before the first
     * answer, so the initial 1 is never used as an index.
     */
    private int round = 1;
    /**
     * True while the rule screen is shown; the first centre key press in this state only dismisses
     * it instead of checking an answer.
     */
    private boolean guideActive = true;
    /**
     * Makes the answer counter and start time reset only on the first dismissal of the rule
     * screen, not when the rules are reopened mid-game.
     */
    private boolean needsStart = true;
    /**
     * Gate that lets one answer through at a time; cleared before onOkPressed and set again by the
     * delayed runnables in onCorrect and onWrong, so presses during the one-second feedback are
     * dropped.
     */
    private boolean canPressOk = true;
    /**
     * Final score, starting at 100 and lowered by onWrong.
     */
    private int score = 100;
    /**
     * The seven result slots pic2 to pic8, filled in order using round as the index.
     */
    private ArrayList<ImageView> picViews;
    /**
     * The seven choice tiles xz1 to xz7; the position in this list is the same index used in order
     * and passed to checkAnswer.
     */
    private ArrayList<ImageView> choiceViews;
    /**
     * For each choice tile, the index into the server's images list whose first extra image the
     * tile shows; a correct pick advances that tile's entry.
     */
    private ArrayList<Integer> order;
    private ThreadLocalRandom random;

    /**
     * Returns the cached view for id, calling findViewById only on the first lookup; a null result
     * is also stored, so that id is looked up again on the next call.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        HashMap hashMap = this.viewCache;
        View view = (View) hashMap.get(id);
        if (view == null) {
            view = this.findViewById(id);
            hashMap.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findView call, because the cache stores whatever
        // findViewById returns at that moment.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_sgfsl6_7);
        this.random = ThreadLocalRandom.current();
        // All game setup happens in the network callback; until it succeeds gameBean, picViews,
        // choiceViews and order stay null.
        this.loadGameData();
    }

    /**
     * Only the centre key is handled; the branches are tried in priority order: finished,
     * restarting, rule screen showing, then a normal answer. Every key, handled or not, is still
     * passed to the superclass.
     */
    @SuppressLint(value = {"NewApi"})
    @Override
    public boolean onKeyDown(int code, KeyEvent event) {
        if (code == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restarting) {
                // Puts the flags back to their start values and reloads, so the rule screen and
                // the start-time reset happen again as on first launch.
                this.restarting = false;
                this.guideActive = true;
                this.needsStart = true;
                this.step = 1;
                this.loadGameData();
            } else if (this.guideActive) {
                ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_xz1)).requestFocus();
                if (this.needsStart) {
                    this.answerCount = 0;
                    // Answer count and start time are reset here, when play begins, rather than
                    // when the data loads.
                    this.resetStartTime();
                    this.needsStart = false;
                }
                // Re-enabled here because opening the rules through the rule picture leaves
                // canPressOk false from the press that opened them.
                this.canPressOk = true;
                this.guideActive = false;
                ((ImageView) this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the rule voice that loadGameData or onOkPressed started.
                this.mediaPlayer.stop();
            } else {
                ((ImageView) this.findView(ResourceIds.Id.guize)).setImageBitmap(null);
                if (this.canPressOk) {
                    // Cleared before the call, so a second press that arrives while the result is
                    // showing is ignored.
                    this.canPressOk = false;
                    this.onOkPressed();
                }
            }
        }
        return super.onKeyDown(code, event);
    }

    /**
     * Reads the game id from the intent's "bundle" extra, using 0 when the bundle is absent, and
     * sends it as the id query parameter; the activity is the request tag. Any failure closes the
     * activity after a toast.
     */
    private final void loadGameData() {
        Bundle bundle2 = this.getIntent().getBundleExtra("bundle");
        int gameId = 0;
        if (bundle2 != null) {
            gameId = bundle2.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response or a null body goes to the error toast below; a body whose code
                // is not 200 shows the server's message instead.
                if ((response != null ? response.body() : null) != null) {
                    GameListResponse2 res = null;
                    if (response != null) {
                        res = response.body();
                    }
                    SGFSL6_7Activity.this.gameBean = res;
                    if (SGFSL6_7Activity.this.gameBean.getCode() == 200) {
                        ImageView[] imageViews = new ImageView[]{
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_pic2),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_pic3),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_pic4),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_pic5),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_pic6),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_pic7),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_pic8)};
                        // Result slots in the order they fill; round 0 maps to pic2, so pic1 is
                        // left for the prompt image that resetQuestions loads.
                        SGFSL6_7Activity.this.picViews = CollectionsKt.arrayListOf(imageViews);
                        ImageView[] imageViews2 = new ImageView[]{
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz1),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz2),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz3),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz4),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz5),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz6),
                                (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz7)};
                        SGFSL6_7Activity.this.choiceViews = CollectionsKt.arrayListOf(imageViews2);
                        // The rule image goes into the guize view, which covers the board until
                        // the first centre key press clears it.
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.guize),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix() + SGFSL6_7Activity.this.gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.bj),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix() + SGFSL6_7Activity.this.gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.age),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix() + SGFSL6_7Activity.this.gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sgfslRuleImage);
                        // The intro voice plays at once; after 1.5 seconds the home voice replaces
                        // it, but only while the rule screen is still up.
                        SGFSL6_7Activity.this.playMusic(SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix() + SGFSL6_7Activity.this.gameBean.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public final void run() {
                                // Skips the home voice if the player has already dismissed the
                                // rules within the first 1.5 seconds.
                                if (!SGFSL6_7Activity.this.guideActive) {
                                    return;
                                }
                                SGFSL6_7Activity.this.playMusic(SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            // Swaps the rule button between its focused and normal images as focus
                            // moves on and off it.
                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                ImageView rulePic;
                                String url;
                                if (focused) {
                                    rulePic = (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sgfslRuleFocusImage;
                                } else {
                                    rulePic = (ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sgfslRuleImage;
                                }
                                GlideUtils.loadImage(rulePic, url);
                            }
                        });
                        // Five tiles start on image index 0 and one each on indices 2 and 3; the
                        // shuffle spreads them at random over the seven tiles. Every index used
                        // here and later must exist in the images list, which must therefore have
                        // at least four entries.
                        SGFSL6_7Activity.this.order = CollectionsKt.arrayListOf(new Integer[]{0, 0, 0, 0, 0, 2, 3});
                        Collections.shuffle(SGFSL6_7Activity.this.order);
                        // Tile k shows the first extra image of images list entry order[k];
                        // checkAnswer uses the same entry's seq to judge it.
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz1),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getImagesList().get(SGFSL6_7Activity.this.order.get(0)).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz2),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getImagesList().get(SGFSL6_7Activity.this.order.get(1)).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz3),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getImagesList().get(SGFSL6_7Activity.this.order.get(2)).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz4),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getImagesList().get(SGFSL6_7Activity.this.order.get(3)).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz5),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getImagesList().get(SGFSL6_7Activity.this.order.get(4)).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz6),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getImagesList().get(SGFSL6_7Activity.this.order.get(5)).getExtraList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz7),
                                SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                                        + SGFSL6_7Activity.this.gameBean.getData().getImagesList().get(SGFSL6_7Activity.this.order.get(6)).getExtraList().get(0).getImage());
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            // Each tile has its own finger marker view named with the _sz suffix;
                            // the marker is shown while the tile has focus and cleared when it
                            // loses focus.
                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz1_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz2_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz3_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz4_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz4_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz5)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz5_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz5_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz6)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz6_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz6_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz7)).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz7_sz), ServerUrls.sgfslFingerImage);
                                } else {
                                    ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_xz7_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Clears the result slots and shows the prompt for step 1 now that
                        // gameBean, picViews and order are all set.
                        SGFSL6_7Activity.this.resetQuestions();
                    } else {
                        ToastUtils.showMessage(SGFSL6_7Activity.this.gameBean.getMessage());
                        // Closing here leaves no half-built board without data.
                        SGFSL6_7Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    SGFSL6_7Activity.this.finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parsing failures show a different error code from the empty-body case
                // and also close the activity.
                ToastUtils.showErrorMessage(2);
                SGFSL6_7Activity.this.finish();
            }
        });
    }

    private final void resetQuestions() {
        // Restarts slot filling at pic2 for the new step; step itself is changed only by the
        // caller.
        this.round = 0;
        ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic2)).setImageBitmap(null);
        ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic3)).setImageBitmap(null);
        ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic4)).setImageBitmap(null);
        ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic5)).setImageBitmap(null);
        ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic6)).setImageBitmap(null);
        ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic7)).setImageBitmap(null);
        ((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic8)).setImageBitmap(null);
        ImageView firstPic = (ImageView) this.findView(ResourceIds.Id.sgfsl2_3_pic1);
        StringBuilder sb = new StringBuilder();
        // The prompt in pic1 is the main image of images list entry step - 1, so for step 3 it is
        // entry 2.
        GlideUtils.loadImage(firstPic, sb.append(this.gameBean.getData().getHrefPrefix())
                .append(this.gameBean.getData().getImagesList().get(this.step - 1).getImage()).toString());
    }

    private final void onOkPressed() {
        // Uses whichever view holds focus in the window to decide what the press means.
        View focusView = this.getWindow().getDecorView().findFocus();
        // The rule picture reopens the rule screen; any other focused view that is not a choice
        // tile returns without a check, and no counters change.
        if (focusView.getId() != R.id.guize_pic) {
            int index;
            switch (focusView.getId()) {
                default: {
                    return;
                }
                case R.id.sgfsl2_3_xz1: {
                    index = 0;
                    break;
                }
                case R.id.sgfsl2_3_xz2: {
                    // Tile 2 calls checkAnswer directly with 1; the other cases set index and
                    // share the call after the switch.
                    this.checkAnswer(1);
                    return;
                }
                case R.id.sgfsl2_3_xz3: {
                    index = 2;
                    break;
                }
                case R.id.sgfsl2_3_xz4: {
                    index = 3;
                    break;
                }
                case R.id.sgfsl2_3_xz5: {
                    index = 4;
                    break;
                }
                case R.id.sgfsl2_3_xz6: {
                    index = 5;
                    break;
                }
                case R.id.sgfsl2_3_xz7: {
                    index = 6;
                    break;
                }
            }
            this.checkAnswer(index);
        } else {
            // Turning guideActive back on makes the next centre key press dismiss the rules again
            // instead of answering.
            this.guideActive = true;
            ImageView rule = (ImageView) this.findView(ResourceIds.Id.guize);
            GlideUtils.loadImage(rule, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
        }
    }

    /**
     * Counts every attempt, right or wrong, then compares the step with the seq of the entry the
     * chosen tile shows. On a match it fills the next result slot with the current step's extra
     * image, moves the tile to another entry and fades it in; otherwise only the wrong-answer
     * feedback runs.
     */
    private final void checkAnswer(int i) {
        ++this.answerCount;
        int currentStep = this.step;
        // The tile at index i is right only when the seq of its entry's first extra equals step;
        // for step 2, a tile whose entry has seq 2 matches and all others do not.
        if (currentStep == this.gameBean.getData().getImagesList().get(this.order.get(i)).getExtraList().get(0).getSeq()) {
            // Uses round before it is increased; the increase happens one second later in
            // onCorrect, and the gate in onKeyDown stops another answer from landing in the same
            // slot.
            ImageView ivPic = this.picViews.get(this.round);
            StringBuilder sb = new StringBuilder();
            GlideUtils.loadImage(ivPic, sb.append(this.gameBean.getData().getHrefPrefix())
                    .append(this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(0).getImage()).toString());
            // the chosen slot moves on to the next image, or back to the first one once the steps run out
            if (this.gameBean.getData().getImagesList().size() > this.step) {
                // The tile moves to the next entry in the list, one past its own index and not
                // tied to step: a tile on entry 0 moves to entry 1. While step has reached the
                // list size, for example step 4 of four entries, the tile goes back to entry 0
                // instead.
                this.order.set(i, this.order.get(i) + 1);
            } else {
                this.order.set(i, 0);
            }
            ImageView ivSlot = this.choiceViews.get(i);
            StringBuilder sb2 = new StringBuilder();
            GlideUtils.loadImage(ivSlot, sb2.append(this.gameBean.getData().getHrefPrefix())
                    .append(this.gameBean.getData().getImagesList().get(this.order.get(i)).getExtraList().get(0).getImage()).toString());
            // The new tile image fades in over one second, the same length as the feedback delay
            // before input is re-enabled.
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000L);
            this.choiceViews.get(i).startAnimation(animation);
            this.onCorrect();
        } else {
            this.onWrong();
        }
    }

    /**
     * Plays the correct sound and shows the success mark, then after one second clears the mark
     * and either ends the game or moves round and step forward.
     */
    private final void onCorrect() {
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_succ), ServerUrls.sgfslSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {

            @Override
            public final void run() {
                ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);
                // Only step 4 ends the game, and only on the answer where round is already 6
                // before the increase, the seventh correct pick of that step, which has just
                // filled pic8.
                if (SGFSL6_7Activity.this.step == 4 && SGFSL6_7Activity.this.round == 6) {
                    CountDownTimer timer = SGFSL6_7Activity.this.countDownTimer;
                    if (timer != null) {
                        // The timer is cancelled only if one has been set.
                        timer.cancel();
                    }
                    // After this the centre key only closes the activity; canPressOk is not set
                    // again, so no further answer can be checked.
                    SGFSL6_7Activity.this.finished = true;
                    // Passes the final score to the base class, and then shows the same score in
                    // the fenshu text view.
                    SGFSL6_7Activity.this.finishGame(SGFSL6_7Activity.this.score);
                    GlideUtils.loadImage((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.guize),
                            SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix() + SGFSL6_7Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreText = (TextView) SGFSL6_7Activity.this.findView(ResourceIds.Id.fenshu);
                    scoreText.setText(String.valueOf(SGFSL6_7Activity.this.score));
                    SGFSL6_7Activity.this.playMusic(SGFSL6_7Activity.this.gameBean.getData().getHrefPrefix()
                            + SGFSL6_7Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // The increase happens before the step test, so step 1 moves on once round
                    // reaches 5, after five correct picks in slots pic2 to pic6.
                    SGFSL6_7Activity.this.round = SGFSL6_7Activity.this.round + 1;
                    // each step ends after its own number of correct answers
                    if (SGFSL6_7Activity.this.step == 1 && SGFSL6_7Activity.this.round == 5
                            || SGFSL6_7Activity.this.step == 2 && SGFSL6_7Activity.this.round == 5
                            || SGFSL6_7Activity.this.step == 3 && SGFSL6_7Activity.this.round == 6) {
                        SGFSL6_7Activity.this.step = SGFSL6_7Activity.this.step + 1;
                        // The new step gets a cleared board and its own prompt, with round back to
                        // 0.
                        SGFSL6_7Activity.this.resetQuestions();
                    }
                    // Input returns only after the one-second feedback, whether or not the step
                    // changed.
                    SGFSL6_7Activity.this.canPressOk = true;
                }
            }
        }, 1000L);
    }

    /**
     * Takes 5 points for each wrong pick while the score is above 60, so the score never drops
     * below 60: from 100, eight wrong picks reach 60 and later ones cost nothing.
     */
    private final void onWrong() {
        if (this.score > 60) {
            this.score -= 5;
        }
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        // The error mark uses the same view as the success mark, so only one of them is visible at
        // a time.
        GlideUtils.loadImage((ImageView) this.findView(ResourceIds.Id.sgfsl2_3_succ), ServerUrls.sgfslErrorFocusImage);
        new Handler().postDelayed(new Runnable() {

            @Override
            public final void run() {
                ((ImageView) SGFSL6_7Activity.this.findView(ResourceIds.Id.sgfsl2_3_succ)).setImageBitmap(null);
                // Re-enables the centre key after the error mark clears; step, round and order are
                // left unchanged, so the same prompt stays active.
                SGFSL6_7Activity.this.canPressOk = true;
            }
        }, 1000L);
    }
}
