/*
 * A remote-controlled picture-matching game. loadGame fetches the game by the id in the launch
 * bundle, shuffles the image list and a five-slot permutation, then fills the question picture,
 * the five choice tiles, the background, the logo and the rule screen. onKeyDown reacts only to
 * the center key and moves through flag-held states in order: game over, restart pending, rules
 * showing, answering. An answer flows handleSelection → checkAnswer → onCorrectAnswer or
 * onWrongAnswer, and a delayed Handler runnable re-enables input afterwards. Every view is looked
 * up through findViewCached, and every image or voice path is the payload's hrefPrefix joined to a
 * relative path.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class XXXLG4_5Activity extends BaseGameActivity {

    /**
     * Server payload stored by loadGame's success callback; every later method reads prefixes,
     * voices and the image list through it, so nothing may run before a successful load.
     */
    private GameListResponse2 gameBean;
    /**
     * 1-based question position: the target image is imagesList.get(step - 1). It starts at 1, is
     * advanced by onCorrectAnswer and by showCurrentImage's skip, and is reset to 1 on restart.
     */
    private int step = 1;
    /**
     * Maps tile slot to image-list index: slot i shows imagesList.get(shuffledIndices.get(i)). For
     * example, [3,0,4,1,2] puts image 3 on xz1 and image 0 on xz2. Only indexes 0..4 appear, so
     * only the first five images can ever be tiles.
     */
    private ArrayList<Integer> shuffledIndices;
    private int round = 1;
    /**
     * True while the rule image covers the screen. A center press then dismisses the rules instead
     * of answering, and the delayed home voice plays only while it is still true.
     */
    private boolean ruleShowing = true;
    /**
     * True until the first dismissal of the rules after a load or restart; that dismissal resets
     * answerCount and the start time once.
     */
    private boolean firstPlay = true;
    /**
     * Cleared when an answer is submitted and set again by the feedback runnables, so center
     * presses during the feedback delay are ignored rather than queued.
     */
    private boolean inputEnabled = true;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it bottoms out at 60:
     * eight wrong answers give 100 − 40 = 60, and further ones leave it there.
     */
    private int score = 100;
    /**
     * Set after the final correct answer; the next center press then closes the activity.
     */
    private boolean gameOver;
    private ThreadLocalRandom random;
    /**
     * When true, a center press reloads the game from step 1 with the rules showing again.
     */
    private boolean restartPending;
    /**
     * Lazily created map from view id to the View that findViewById returned; filled by
     * findViewCached.
     */
    private HashMap viewCache;

    /**
     * Shows the target's reveal image in the question view, plays the correct-answer voice and
     * overlays the success image. After 2.5 s it either ends the game or advances to the next
     * question. inputEnabled stays false through the delay.
     */
    private final void onCorrectAnswer() {
        ImageView view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_pic);
        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo gameInfo = gameBean.getData();
        StringBuilder builder1 = builder.append(gameInfo.getHrefPrefix());
        GameListResponse2.GameInfo gameInfo1 = gameBean.getData();
        GameListResponse2.GameInfo.GameImage image = gameInfo1.getImagesList().get(step - 1);
        GlideUtils.loadImage(view, builder1.append(image.getImageShow()).toString());
        StringBuilder builder2 = new StringBuilder();
        GameListResponse2.GameInfo gameInfo2 = gameBean.getData();
        StringBuilder builder3 = builder2.append(gameInfo2.getHrefPrefix());
        GameListResponse2.GameInfo gameInfo3 = gameBean.getData();
        playMusic(builder3.append(gameInfo3.getVoiceCorrect()).toString());
        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlgSuccessFocusImage);
        // The 2500 ms delay lets the reveal and the voice play out; because input is still
        // disabled, presses in this window do nothing.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
                // The game ends once step reaches 4. Steps 1–3 advance, so four correct answers
                // normally finish it; a skip in showCurrentImage can push step past 4, hence ≥
                // rather than ==.
                if (step >= 4) {
                    // The timer may be null, so it is checked before it is cancelled.
                    CountDownTimer timer = countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }

                    gameOver = true;
                    // finishGame receives the final score, which lies between 60 and 100.
                    finishGame(score);
                    ImageView view = (ImageView) findViewCached(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo info = gameBean.getData();
                    String prefix = info.getHrefPrefix();
                    GameListResponse2.GameInfo info1 = gameBean.getData();
                    // The rule view is reused as the end screen, showing the images-focus picture
                    // while fenshu shows the score and the success voice plays.
                    GlideUtils.loadImage(view, prefix + info1.getImagesFocus());
                    TextView scoreView = (TextView) findViewCached(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(score));
                    XXXLG4_5Activity activity = XXXLG4_5Activity.this;
                    GameListResponse2.GameInfo info2 = gameBean.getData();
                    String prefix1 = info2.getHrefPrefix();
                    GameListResponse2.GameInfo info3 = gameBean.getData();
                    activity.playMusic(prefix1 + info3.getVoiceSuccess());
                } else {
                    // Input is re-enabled and step advanced before the next question image is
                    // loaded; the tiles stay as they are.
                    inputEnabled = true;
                    step += 1;
                    showCurrentImage();
                }

            }
        }, 2500L);
    }

    /**
     * Deducts points, overlays the error image and plays the error voice. After 1 s it clears the
     * overlay and re-enables input; step is unchanged, so the same question stays up for another
     * try.
     */
    private final void onWrongAnswer() {
        if (score > 60) {
            score -= 5;
        }

        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_succ), ServerUrls.xxxlgErrorFocusImage);
        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo gameInfo = gameBean.getData();
        StringBuilder builder1 = builder.append(gameInfo.getHrefPrefix());
        GameListResponse2.GameInfo gameInfo1 = gameBean.getData();
        playMusic(builder1.append(gameInfo1.getVoiceError()).toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_succ)).setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000L);
    }

    /**
     * Only KEYCODE_DPAD_CENTER is handled here. Every key, the center one included, still goes to
     * super, so D-pad focus movement between tiles stays with the framework. The branches are
     * checked in priority order, so gameOver wins over every other state.
     */
    @Override
    @SuppressLint(value = {"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (this.gameOver) {
                this.finish();
            } else if (this.restartPending) {
                this.restartPending = false;
                this.ruleShowing = true;
                this.firstPlay = true;
                this.step = 1;
                this.loadGame();
            } else if (this.ruleShowing) {
                ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1)).requestFocus();
                // These resets happen only on the first dismissal per load, so rules reopened
                // mid-game through guize_pic leave answerCount and the start time running.
                if (this.firstPlay) {
                    answerCount = 0;
                    resetStartTime();
                    this.firstPlay = false;
                }

                // Dismissing the rules re-enables input. This matters after handleSelection
                // reopened the rules, since that path leaves inputEnabled false.
                this.inputEnabled = true;
                this.ruleShowing = false;
                ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops whatever voice is playing, normally the home or rule narration.
                mediaPlayer.stop();
            } else {
                ((ImageView) findViewCached(ResourceIds.Id.guize)).setImageBitmap(null);
                // Input is disabled before handleSelection runs, so a second press cannot submit
                // again before the feedback runnable restores it.
                if (this.inputEnabled) {
                    this.inputEnabled = false;
                    this.handleSelection();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Acts on the view that currently holds focus. The rule button reopens the rule screen with
     * its image and home voice. A choice tile is mapped to its slot and checked, and any other
     * focused view is ignored.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // findFocus searches the decor view's hierarchy, so the focused tile's id can be compared
        // directly against the layout ids.
        int focusId = focusView.getId();
        if (focusId == R.id.guize_pic) {
            this.ruleShowing = true;
            ImageView ruleView = (ImageView) findViewCached(ResourceIds.Id.guize);
            StringBuilder builder = new StringBuilder();
            GameListResponse2.GameInfo gameInfo = this.gameBean.getData();
            builder = builder.append(gameInfo.getHrefPrefix());
            gameInfo = this.gameBean.getData();
            GlideUtils.loadImage(ruleView, builder.append(gameInfo.getImages()).toString());
            builder = new StringBuilder();
            gameInfo = this.gameBean.getData();
            builder = builder.append(gameInfo.getHrefPrefix());
            gameInfo = this.gameBean.getData();
            this.playMusic(builder.append(gameInfo.getVoiceHome()).toString());
        } else {
            int index;
            // Slot numbers follow xz1..xz5 → 0..4, the same order used when the tiles were filled
            // from shuffledIndices.
            switch (focusId) {
            case R.id.xxxlg2_3_xz1:
                index = 0;
                break;
            case R.id.xxxlg2_3_xz2:
                index = 1;
                break;
            case R.id.xxxlg2_3_xz3:
                index = 2;
                break;
            case R.id.xxxlg2_3_xz4:
                index = 3;
                break;
            case R.id.xxxlg2_3_xz5:
                index = 4;
                break;
            default:
                return;
            }

            this.checkAnswer(index);
        }

    }

    /**
     * Counts every attempt, right or wrong, then compares ids: that of the target image at step -
     * 1 and that of the image behind the chosen slot. Example: at step 2 the target is image 1;
     * with shuffledIndices [3,1,0,4,2], choosing xz2 (slot 1) picks image 1 and is correct, while
     * xz1 picks image 3.
     */
    private final void checkAnswer(int i) {
        answerCount++;
        GameListResponse2.GameInfo gameInfo = this.gameBean.getData();
        List<GameListResponse2.GameInfo.GameImage> imagesList = gameInfo.getImagesList();
        GameListResponse2.GameInfo.GameImage target = imagesList.get(this.step - 1);
        int answer = target.getId();
        List<GameListResponse2.GameInfo.GameImage> imagesList1 = this.gameBean.getData().getImagesList();
        GameListResponse2.GameInfo.GameImage chosen = imagesList1.get(this.shuffledIndices.get(i));
        if (answer == chosen.getId()) {
            this.onCorrectAnswer();
        } else {
            this.onWrongAnswer();
        }

    }

    /**
     * Loads the question picture for the current step into xxxlg2_3_pic. It runs after loading and
     * after each correct answer, and refreshImage also calls it.
     */
    private final void showCurrentImage() {
        GameListResponse2.GameInfo.GameImage current = gameBean.getData().getImagesList().get(step - 1);
        // entries without a question image are skipped
        if (current.getImage() == null) {
            // Only one entry is skipped per call: at step 3 with a null image, step becomes 4 and
            // entry 3 is shown. checkAnswer and onCorrectAnswer then also treat entry 3 as the
            // target.
            step++;
        }
        ImageView view = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_pic);
        StringBuilder builder = new StringBuilder();
        StringBuilder builder1 = builder.append(gameBean.getData().getHrefPrefix());
        GameListResponse2.GameInfo.GameImage image = gameBean.getData().getImagesList().get(step - 1);
        GlideUtils.loadImage(view, builder1.append(image.getImage()).toString());
    }

    /**
     * Reads the game id from the "bundle" extra, defaulting to 0, and issues a GET tagged with
     * this activity. Success with code 200 builds the whole screen. A non-200 code shows the
     * server message, an empty body shows error 1, a request failure shows error 2, and each of
     * these closes the activity.
     */
    private final void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int gameId = 0;
        if (bundle != null) {
            gameId = bundle.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2.GameInfo gameInfo;
                // The response and its body are both null-checked before use; either being null
                // leads to the error toast and finish.
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    if (gameBean.getCode() == 200) {
                        ImageView view = (ImageView) findViewCached(ResourceIds.Id.guize);
                        gameInfo = gameBean.getData();
                        String prefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        GlideUtils.loadImage(view, prefix + gameInfo.getImages());
                        // A fresh random permutation on every load, so tile positions differ
                        // between plays and restarts.
                        shuffledIndices = CollectionsKt.arrayListOf(0, 1, 2, 3, 4);
                        Collections.shuffle(shuffledIndices);
                        gameInfo = gameBean.getData();
                        List<GameListResponse2.GameInfo.GameImage> imagesList = gameInfo.getImagesList();
                        // Shuffles the list returned by getImagesList before showCurrentImage and
                        // the tile loads read it, so question order and tile contents come from
                        // this ordering.
                        Collections.shuffle(imagesList);
                        showCurrentImage();
                        ImageView backgroundView = (ImageView) findViewCached(ResourceIds.Id.bj);
                        gameInfo = gameBean.getData();
                        String backgroundPrefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        GlideUtils.loadImage(backgroundView, backgroundPrefix + gameInfo.getBgImages());
                        ImageView logoView = (ImageView) findViewCached(ResourceIds.Id.age);
                        gameInfo = gameBean.getData();
                        String itemPrefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        GlideUtils.loadImage(logoView, itemPrefix + gameInfo.getLogo());
                        gameInfo = gameBean.getData();
                        XXXLG4_5Activity.this.playMusic(gameInfo.getHrefPrefix() + gameBean.getData().getVoice());
                        ImageView itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1);
                        gameInfo = gameBean.getData();
                        itemPrefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        List<GameListResponse2.GameInfo.GameImage> items = gameInfo.getImagesList();
                        Integer itemIndex = shuffledIndices.get(0);
                        GlideUtils.loadImage(itemView, itemPrefix + items.get(itemIndex).getImageFocus());
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2);
                        gameInfo = gameBean.getData();
                        itemPrefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        items = gameInfo.getImagesList();
                        itemIndex = shuffledIndices.get(1);
                        GlideUtils.loadImage(itemView, itemPrefix + items.get(itemIndex).getImageBlur());
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3);
                        gameInfo = gameBean.getData();
                        itemPrefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        items = gameInfo.getImagesList();
                        itemIndex = shuffledIndices.get(2);
                        GlideUtils.loadImage(itemView, itemPrefix + items.get(itemIndex).getImageBlur());
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4);
                        gameInfo = gameBean.getData();
                        itemPrefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        items = gameInfo.getImagesList();
                        itemIndex = shuffledIndices.get(3);
                        GlideUtils.loadImage(itemView, itemPrefix + items.get(itemIndex).getImageBlur());
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5);
                        gameInfo = gameBean.getData();
                        itemPrefix = gameInfo.getHrefPrefix();
                        gameInfo = gameBean.getData();
                        items = gameInfo.getImagesList();
                        itemIndex = shuffledIndices.get(4);
                        GlideUtils.loadImage(itemView, itemPrefix + items.get(itemIndex).getImageBlur());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1_jt), ServerUrls.xxxlgFocusImage);
                        // After 1.5 s the home voice plays, but only if the rules are still up, so
                        // a quick dismissal isn't talked over.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (ruleShowing) {
                                    XXXLG4_5Activity activity = XXXLG4_5Activity.this;
                                    GameListResponse2.GameInfo info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    GameListResponse2.GameInfo info1 = gameBean.getData();
                                    activity.playMusic(prefix + info1.getVoiceHome());
                                }

                            }
                        }, 1500L);
                        itemView = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                        // Highlights the rule button with a focus image while it has focus and
                        // clears it otherwise.
                        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.xxxlgRuleFocusImage);
                                } else {
                                    ((ImageView) findViewCached(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                                }

                            }
                        });
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1);
                        // The xz1 listener swaps between the focus and blurred versions of its
                        // slot's image and shows or clears the arrow overlay. shuffledIndices is
                        // read at focus time, so after a reload it follows the new permutation.
                        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameListResponse2.GameInfo info;
                                ImageView target;
                                Integer index;
                                if (hasFocus) {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    List<GameListResponse2.GameInfo.GameImage> images = info.getImagesList();
                                    index = shuffledIndices.get(0);
                                    GlideUtils.loadImage(target, prefix + images.get(index).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1_jt)).setImageBitmap(null);
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz1);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    index = shuffledIndices.get(0);
                                    GlideUtils.loadImage(target, prefix + info.getImagesList().get(index).getImageBlur());
                                }

                            }
                        });
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2);
                        // Same behaviour as xz1, for slot 1.
                        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameListResponse2.GameInfo info;
                                ImageView target;
                                Integer index;
                                if (hasFocus) {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    List<GameListResponse2.GameInfo.GameImage> images = info.getImagesList();
                                    index = shuffledIndices.get(1);
                                    GlideUtils.loadImage(target, prefix + images.get(index).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    index = shuffledIndices.get(1);
                                    GlideUtils.loadImage(target, prefix + info.getImagesList().get(index).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz2_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3);
                        // Same behaviour as xz1, for slot 2.
                        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameListResponse2.GameInfo info;
                                ImageView target;
                                Integer index;
                                if (hasFocus) {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    List<GameListResponse2.GameInfo.GameImage> images = info.getImagesList();
                                    index = shuffledIndices.get(2);
                                    GlideUtils.loadImage(target, prefix + images.get(index).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    index = shuffledIndices.get(2);
                                    GlideUtils.loadImage(target, prefix + info.getImagesList().get(index).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz3_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4);
                        // Same behaviour as xz1, for slot 3.
                        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameListResponse2.GameInfo info;
                                ImageView target;
                                Integer index;
                                if (hasFocus) {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    List<GameListResponse2.GameInfo.GameImage> images = info.getImagesList();
                                    index = shuffledIndices.get(3);
                                    GlideUtils.loadImage(target, prefix + images.get(index).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    index = shuffledIndices.get(3);
                                    GlideUtils.loadImage(target, prefix + info.getImagesList().get(index).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz4_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        itemView = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5);
                        // Same behaviour as xz1, for slot 4.
                        itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                GameListResponse2.GameInfo info;
                                ImageView target;
                                Integer index;
                                if (hasFocus) {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    List<GameListResponse2.GameInfo.GameImage> images = info.getImagesList();
                                    index = shuffledIndices.get(4);
                                    GlideUtils.loadImage(target, prefix + images.get(index).getImageFocus());
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5_jt), ServerUrls.xxxlgFocusImage);
                                } else {
                                    target = (ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5);
                                    info = gameBean.getData();
                                    String prefix = info.getHrefPrefix();
                                    info = gameBean.getData();
                                    index = shuffledIndices.get(4);
                                    GlideUtils.loadImage(target, prefix + info.getImagesList().get(index).getImageBlur());
                                    ((ImageView) findViewCached(ResourceIds.Id.xxxlg2_3_xz5_jt)).setImageBitmap(null);
                                }

                            }
                        });
                        // This return is the only success path that skips the finish below; every
                        // other outcome of the callback closes the activity.
                        return;
                    }

                    // Code other than 200: the server's message is shown before finishing.
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                XXXLG4_5Activity.this.finish();
            }

            // Called when the request fails; an error toast is shown and the activity closes.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                XXXLG4_5Activity.this.finish();
            }
        });
    }

    /**
     * Each id is looked up once through findViewById and then served from viewCache. A null result
     * is stored too, but it reads back as a miss, so it is looked up again next time. Int ids are
     * autoboxed as map keys.
     */
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) viewCache.get(id);
        View view;
        if (cached == null) {
            view = this.findViewById(id);
            viewCache.put(id, view);
        } else {
            view = cached;
        }

        return view;
    }

    /**
     * The layout must be set before loadGame, because the success callback looks up views from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_xxxlg4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Static accessors that take the activity as their argument and read or write its private
     * fields directly, bypassing the state checks in onKeyDown.
     */
    public static final GameListResponse2 getGameBean(XXXLG4_5Activity activity) {
        return activity.gameBean;
    }

    /**
     * The value is stored without a range check; step - 1 must be a valid image index whenever
     * showCurrentImage or checkAnswer next runs.
     */
    public static final void setStep(XXXLG4_5Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(XXXLG4_5Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setShuffledIndices(XXXLG4_5Activity activity, ArrayList list) {
        activity.shuffledIndices = list;
    }

    public static final void setGameOver(XXXLG4_5Activity activity, boolean gameOver) {
        activity.gameOver = gameOver;
    }

    public static final ArrayList getShuffledIndices(XXXLG4_5Activity activity) {
        return activity.shuffledIndices;
    }

    public static final void setInputEnabled(XXXLG4_5Activity activity, boolean inputEnabled) {
        activity.inputEnabled = inputEnabled;
    }

    /**
     * Runs showCurrentImage, including its skip rule, which may advance step.
     */
    public static final void refreshImage(XXXLG4_5Activity activity) {
        activity.showCurrentImage();
    }

    public static final boolean isRuleShowing(XXXLG4_5Activity activity) {
        return activity.ruleShowing;
    }

    public static final int getStep(XXXLG4_5Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getCountDownTimer(XXXLG4_5Activity activity) {
        return activity.countDownTimer;
    }

    public static final int getScore(XXXLG4_5Activity activity) {
        return activity.score;
    }
}
