/*
 * Runs a three-round picture-matching game on a remote-controlled screen, where each round shows
 * three shuffled options and the player picks the one whose seq matches the round's image.
 * loadGame fetches the game data, shuffles the round order, draws the guide screen and wires focus
 * listeners, then setupRound lays out the current round. The centre D-pad key drives everything
 * through onKeyDown: it dismisses the guide, and later each press runs handleSelection, then
 * checkAnswer, then onCorrect or onWrong. Those share step, randomOrder, score and inputEnabled,
 * and inputEnabled is cleared before a check and set again after the one-second feedback delay.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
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

public final class TZPX4_5Activity extends BaseGameActivity {
    /**
     * Set only by a successful response with code 200; every other method reads it without a null
     * check, so none may run before loadGame succeeds.
     */
    private GameListResponse2 gameBean;
    /**
     * Maps screen slot to extra-list index for the current round, for example [2,0,1] means slot 0
     * shows extra 2; it is rebuilt by every setupRound call and read by the focus listeners and
     * checkAnswer.
     */
    private ArrayList<Integer> randomOrder;
    private HashMap viewCache;
    private CountDownTimer answerTimer;
    private CountDownTimer gameTimer;
    private ThreadLocalRandom random;
    private boolean finished;
    private boolean restart;
    /**
     * One-based round number, 1 to 3, used as step - 1 to index the shuffled images list; reaching
     * 3 with a correct answer ends the game.
     */
    private int step = 1;
    private int stage = 1;
    /**
     * True while the guide overlay is showing, which makes the next centre press dismiss it
     * instead of choosing an option.
     */
    private boolean guideActive = true;
    /**
     * True until the first guide dismissal after a load; it keeps a later replay of the guide from
     * the rule button from reshuffling the round or resetting the timing.
     */
    private boolean shuffleOption = true;
    /**
     * Cleared on each accepted press and set again only after feedback, so presses during the
     * one-second delay are ignored.
     */
    private boolean inputEnabled = true;
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60.
     */
    private int score = 100;

    /**
     * Looks up a view once and reuses it; the map is created lazily on first use. A null result is
     * stored too, but because a null entry looks like a miss, that id is looked up again on every
     * later call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    // The chosen option is correct when its seq matches the seq of the current round's image.
    private final void checkAnswer(int index, ImageView resultView) {
        // Increments the counter inherited from the base game activity, which onKeyDown resets to
        // 0 when play starts.
        answerCount++;
        GameInfo data = this.gameBean.getData();
        GameImage image = data.getImagesList().get(this.step - 1);
        // The image's seq is read through its string form and truncated, so a value printing as
        // "2.0" gives 2 for the integer comparison with the option's seq.
        int seq = (int) Double.parseDouble(image.getSeq().toString());
        List<GameImageExtra> extraList = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList();
        GameImageExtra selected = extraList.get(this.randomOrder.get(index));
        if (seq == selected.getSeq()) {
            // On a match, the round's full image is drawn into the answer slot; it is cleared
            // again in onCorrect's delayed step.
            ImageView answerView = (ImageView) this.findCachedView(Id.tzpx2_3_pic4);
            GlideUtils.loadImage(answerView, this.gameBean.getData().getHrefPrefix()
                    + this.gameBean.getData().getImagesList().get(this.step - 1).getImage());
            this.onCorrect(resultView);
        } else {
            this.onWrong(resultView);
        }
    }

    private final void onCorrect(final ImageView resultView) {
        // Stops any per-answer countdown before showing success, so it cannot fire during the
        // delay.
        CountDownTimer timer = this.answerTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(resultView, ServerUrls.tzpxSuccessFocusGif);
        // The delay lets the success animation and sound play before the screen changes;
        // inputEnabled stays false until then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                resultView.setImageBitmap(null);
                ((ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_pic4)).setImageBitmap(null);
                // Step 3 is the last round, so the images list needs at least three entries for
                // every round to be reachable.
                if (step == 3) {
                    CountDownTimer timer = gameTimer;
                    if (timer != null) {
                        timer.cancel();
                    }

                    // Setting finished makes the next centre press close the activity instead of
                    // selecting.
                    finished = true;
                    TZPX4_5Activity.this.finishGame(score);
                    ImageView guideView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.guize);
                    GlideUtils.loadImage(guideView,
                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) TZPX4_5Activity.this.findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(score));
                    TZPX4_5Activity.this.playMusic(
                            gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is enabled before advancing so the next round's first press is
                    // accepted; setupRound then reshuffles the options for the new step.
                    inputEnabled = true;
                    step = step + 1;
                    TZPX4_5Activity.this.setupRound();
                }
            }
        }, 1000L);
    }

    private final void onWrong(final ImageView resultView) {
        // Floor at 60: 100 goes to 95, then 90, and so on down to 60 after eight misses, after
        // which further misses cost nothing.
        if (this.score > 60) {
            this.score -= 5;
        }

        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        GlideUtils.loadGif(resultView, ServerUrls.tzpxErrorFocusGif);
        // A wrong pick keeps the same step and the same option layout; only the feedback is
        // cleared and input enabled again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                resultView.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000L);
    }

    /**
     * Acts on whichever view holds focus when the centre key is pressed, since the D-pad moves
     * focus between the rule button and the three option views.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // The rule button brings the guide back and sets guideActive, so the next press goes
        // through onKeyDown's guide branch; shuffleOption is already false by then, so the round
        // is kept as it was.
        if (focusView.getId() == R.id.guize_pic) {
            this.guideActive = true;
            ImageView guideView = (ImageView) this.findCachedView(Id.guize);
            GlideUtils.loadImage(guideView,
                    this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
        } else {
            switch (focusView.getId()) {
                // Each option view passes its screen slot (0 to 2) and its own result overlay,
                // where success or error feedback is drawn.
                case R.id.tzpx2_3_xz1:
                    this.checkAnswer(0, (ImageView) this.findCachedView(Id.tzpx2_3_xz1_succ));
                    break;
                case R.id.tzpx2_3_xz2:
                    this.checkAnswer(1, (ImageView) this.findCachedView(Id.tzpx2_3_xz2_succ));
                    break;
                case R.id.tzpx2_3_xz3:
                    this.checkAnswer(2, (ImageView) this.findCachedView(Id.tzpx2_3_xz3_succ));
            }
        }
    }

    private final void loadGame() {
        // The game id comes from the "bundle" extra; when it is absent the request is sent with id
        // 0.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    // Only code 200 sets up the screen and returns early; any other code shows the
                    // server message and falls through to finish the activity.
                    if (gameBean.getCode() == 200) {
                        List<GameImage> imagesList = gameBean.getData().getImagesList();
                        // Rounds are played in a random order
                        Collections.shuffle(imagesList);
                        ImageView guideView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.guize);
                        GlideUtils.loadImage(guideView,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        ImageView ageView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.age);
                        GlideUtils.loadImage(ageView,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        ImageView backgroundView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.bj);
                        GlideUtils.loadImage(backgroundView,
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) TZPX4_5Activity.this.findCachedView(Id.guize_pic),
                                ServerUrls.ruleButtonUrl);
                        TZPX4_5Activity.this.playMusic(
                                gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // Play the home voice after the intro, unless the guide was already dismissed
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!guideActive) {
                                    return;
                                }
                                TZPX4_5Activity.this.playMusic(
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        ImageView ruleButton = (ImageView) TZPX4_5Activity.this.findCachedView(Id.guize_pic);
                        // Swaps the rule button between its normal and focused artwork as D-pad
                        // focus moves.
                        ruleButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView ruleView;
                                String url;
                                if (hasFocus) {
                                    ruleView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.ruleButtonFocusUrl;
                                } else {
                                    ruleView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.guize_pic);
                                    url = ServerUrls.ruleButtonUrl;
                                }
                                GlideUtils.loadImage(ruleView, url);
                            }
                        });
                        ImageView option1 = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz1);
                        // The focus listeners read step and randomOrder when focus changes, not
                        // when they are registered, so they always show the focused or blurred art
                        // of whatever option currently sits in that slot.
                        option1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView optionView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz1);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
                                    GameImageExtra extra = extraList.get(randomOrder.get(0));
                                    GlideUtils.loadImage(optionView, hrefPrefix + extra.getImageFocus());
                                    GlideUtils.loadImage((ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz1_sz),
                                            ServerUrls.optionFocusMarkUrl);
                                } else {
                                    ImageView optionView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz1);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
                                    GameImageExtra extra = extraList.get(randomOrder.get(0));
                                    GlideUtils.loadImage(optionView, hrefPrefix + extra.getImageBlur());
                                    ((ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz1_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option2 = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz2);
                        option2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView optionView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz2);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
                                    GameImageExtra extra = extraList.get(randomOrder.get(1));
                                    GlideUtils.loadImage(optionView, hrefPrefix + extra.getImageFocus());
                                    GlideUtils.loadImage((ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz2_sz),
                                            ServerUrls.optionFocusMarkUrl);
                                } else {
                                    ImageView optionView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz2);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
                                    GameImageExtra extra = extraList.get(randomOrder.get(1));
                                    GlideUtils.loadImage(optionView, hrefPrefix + extra.getImageBlur());
                                    ((ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz2_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        ImageView option3 = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz3);
                        option3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView optionView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz3);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
                                    GameImageExtra extra = extraList.get(randomOrder.get(2));
                                    GlideUtils.loadImage(optionView, hrefPrefix + extra.getImageFocus());
                                    GlideUtils.loadImage((ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz3_sz),
                                            ServerUrls.optionFocusMarkUrl);
                                } else {
                                    ImageView optionView = (ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz3);
                                    String hrefPrefix = gameBean.getData().getHrefPrefix();
                                    List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
                                    GameImageExtra extra = extraList.get(randomOrder.get(2));
                                    GlideUtils.loadImage(optionView, hrefPrefix + extra.getImageBlur());
                                    ((ImageView) TZPX4_5Activity.this.findCachedView(Id.tzpx2_3_xz3_sz)).setImageBitmap(null);
                                }
                            }
                        });
                        // Draws the first round behind the guide; the first guide dismissal calls
                        // setupRound again, so the options are reshuffled before play.
                        TZPX4_5Activity.this.setupRound();
                        return;
                    }
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                // Reached for a null body or a non-200 code, closing the screen after the toast.
                TZPX4_5Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parse failure shows an error toast and closes the screen.
                ToastUtils.showErrorMessage(2);
                TZPX4_5Activity.this.finish();
            }
        });
    }

    // Shuffles the three options of the current round and shows them.
    private final void setupRound() {
        // A fresh permutation of the three extra indices each round, for example [1,2,0] puts
        // extra 1 in slot 0, extra 2 in slot 1 and extra 0 in slot 2.
        this.randomOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2});
        Collections.shuffle(this.randomOrder);
        // The pic views show the full images and the xz views show blurred versions, both in slot
        // order, so a picture and the option under it describe the same extra.
        ImageView picture1 = (ImageView) this.findCachedView(Id.tzpx2_3_pic1);
        GlideUtils.loadImage(picture1, this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.randomOrder.get(0)).getImage());
        ImageView picture2 = (ImageView) this.findCachedView(Id.tzpx2_3_pic2);
        GlideUtils.loadImage(picture2, this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.randomOrder.get(1)).getImage());
        ImageView picture3 = (ImageView) this.findCachedView(Id.tzpx2_3_pic3);
        GlideUtils.loadImage(picture3, this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.randomOrder.get(2)).getImage());
        ImageView option1 = (ImageView) this.findCachedView(Id.tzpx2_3_xz1);
        GlideUtils.loadImage(option1, this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.randomOrder.get(0)).getImageBlur());
        ImageView option2 = (ImageView) this.findCachedView(Id.tzpx2_3_xz2);
        GlideUtils.loadImage(option2, this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.randomOrder.get(1)).getImageBlur());
        ImageView option3 = (ImageView) this.findCachedView(Id.tzpx2_3_xz3);
        GlideUtils.loadImage(option3, this.gameBean.getData().getHrefPrefix()
                + this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList().get(this.randomOrder.get(2)).getImageBlur());
        ((ImageView) this.findCachedView(Id.tzpx2_3_xz1)).requestFocus();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGame, because the response handler looks up views
        // through findCachedView.
        this.setContentView(R.layout.act_tzpx4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here; the branches are checked in order: finished,
        // restart, guide showing, then normal play.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.finished) {
                this.finish();
            } else if (this.restart) {
                // A restart resets the round state and fetches the game again, which also
                // reshuffles the round order and registers the listeners again.
                this.restart = false;
                this.guideActive = true;
                this.shuffleOption = true;
                this.step = 1;
                this.loadGame();
            } else if (this.guideActive) {
                ((ImageView) this.findCachedView(Id.tzpx2_3_xz1)).requestFocus();
                if (this.shuffleOption) {
                    // The first dismissal after a load reshuffles the round and restarts timing
                    // through the base class, so time spent on the guide is not counted.
                    this.setupRound();
                    answerCount = 0;
                    this.resetStartTime();
                    this.shuffleOption = false;
                }

                this.inputEnabled = true;
                this.guideActive = false;
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // Stops the guide narration that was started by the intro or the rule button.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(Id.guize)).setImageBitmap(null);
                // This guard is what blocks double presses: it is cleared here and set again only
                // by the delayed runnables in onCorrect and onWrong.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleSelection();
                }
            }
        }

        // Every key, the centre key included, is still passed to the default handling after the
        // game logic runs.
        return super.onKeyDown(keyCode, event);
    }
}
