/*
 * Runs a five-level picture-matching round driven by the remote's centre key. It fetches a game
 * description by id, shows a rule screen with voice, then lays out five level pictures and five
 * answer options. onKeyDown acts as a small state machine over the flags below, moving between the
 * guide, answering and the finished state. An answer takes the focused option, maps it through the
 * shuffled optionOrder back to an image-list entry, and compares that entry's seq with
 * currentLevel. A right answer advances the highlighted level after one second, and a wrong one
 * costs five points down to a floor of 60 and unlocks input after one second.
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
import java.util.concurrent.ThreadLocalRandom;

public final class DXR2_3Activity extends BaseGameActivity {

    /**
     * Lazily created map from view id to the View found for it; filled only by findCachedView.
     */
    private HashMap viewCache;
    private ThreadLocalRandom random;
    /**
     * Level being played, 1 to 5; refreshPictures highlights the matching picture and checkAnswer
     * compares seq values against it.
     */
    private int currentLevel = 1;
    private int startLevel = 1;
    /**
     * True while the rule screen is up; the centre key then dismisses it instead of answering, and
     * the delayed home voice plays only while it stays true.
     */
    private boolean inGuide = true;
    /**
     * True until the guide is dismissed once; that first dismissal resets answerCount and the
     * start time, and later returns to the guide do not.
     */
    private boolean firstRun = true;
    /**
     * Gate against repeated answers: cleared before an answer is handled and set again only after
     * the one-second feedback delay, so centre presses in between are ignored.
     */
    private boolean canInteract = true;
    private GameListResponse2 gameBean;
    /**
     * Maps the first four option slots to image-list indexes, e.g. [2,0,3,1] means slot one shows
     * entry 2 and slot two shows entry 0.
     */
    private ArrayList<Integer> optionOrder;
    /**
     * Set when level 5 is answered correctly; the next centre press closes the activity.
     */
    private boolean finished;
    /**
     * When set, the centre key returns to level 1 with the guide flags reset and fetches the game
     * again.
     */
    private boolean restartPending;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60;
     * eight misses reach 60.
     */
    private int score = 100;
    private CountDownTimer timer;

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the centre key is handled here, and its branches are checked in priority order:
        // finished, restart, guide, then answer.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restartPending) {
                restartPending = false;
                inGuide = true;
                firstRun = true;
                currentLevel = 1;
                // Reloading re-shuffles the options and redraws level 1 in the response callback.
                loadGameData();
            } else if (inGuide) {
                ((ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz1)).requestFocus();
                // Only the first dismissal of the guide starts the timing and the answer count;
                // returns to the guide from the rule picture keep them running.
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;
                }
                // Answers are enabled only now, after the guide is dismissed.
                canInteract = true;
                inGuide = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the inherited mediaPlayer as the guide is left.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canInteract is cleared before handling, so a second press during the one-second
                // feedback cannot be scored twice; onCorrectAnswer and onWrongAnswer set it back.
                if (canInteract) {
                    canInteract = false;
                    handleFocusedOption();
                }
            }
        }
        // Every key, the centre key included, is still passed on to the superclass.
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGameData, whose callback looks up views through
        // findCachedView.
        setContentView(R.layout.act_dxr2_3);
        this.random = ThreadLocalRandom.current();
        this.loadGameData();
    }

    /**
     * Fetches the game by the id in the intent's bundle. On a code-200 reply it fills all images,
     * voices and focus listeners and draws the current level; any other outcome shows a toast and
     * closes the activity.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // Without a bundle, the request is sent with id 0.
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag((
                Object) this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>(
                        (Context) this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null response or body is treated as an error and shown with message
                        // code 1.
                        GameListResponse2 body = response != null ? response.body() : null;
                        if (body != null) {
                            gameBean = response.body();
                            // Any code other than 200 shows the server's message and closes the
                            // screen.
                            if (gameBean.getCode() == 200) {
                                // the first four options are shown in random order, the fifth stays in place
                                optionOrder = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                                // Shuffled on every load, so a restart gives a new option order.
                                Collections.shuffle(optionOrder);
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj),
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                        ServerUrls.txxRuleImage);
                                // The intro voice is played at once; 1.5 seconds later the home
                                // voice is played, but only if inGuide is still true by then.
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                                (new Handler()).postDelayed((Runnable) (new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (inGuide) {
                                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                        }
                                    }
                                }), 1500L);
                                ImageView rulePic = (ImageView) findCachedView(ResourceIds.Id.guize_pic);
                                // Swaps the rule button between its normal and focused image as
                                // focus moves on or off it.
                                rulePic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(hasFocus ?
                                                        (ImageView) findCachedView(ResourceIds.Id.guize_pic) :
                                                        (ImageView) findCachedView(ResourceIds.Id.guize_pic),
                                                hasFocus ? ServerUrls.txxRuleFocusImage :
                                                        ServerUrls.txxRuleImage);
                                    }
                                }));

                                // Slot k shows image-list entry optionOrder.get(k-1); the fifth
                                // slot always shows entry 4, so the list needs at least five
                                // entries.
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz1),
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(0)).getImage());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz2),
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(1)).getImage());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz3),
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(2)).getImage());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz4),
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(optionOrder.get(3)).getImage());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz5),
                                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());


                                // Each option gets a pointer animation in its matching _sz view
                                // while focused, cleared on focus loss; the five listeners differ
                                // only in their ids.
                                ImageView option1 = (ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz1);
                                option1.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(
                                                    (ImageView) findCachedView(
                                                            ResourceIds.Id.dxr2_3_xz1_sz),
                                                    ServerUrls.dxrFingerFocusGif);
                                        } else {
                                            ((ImageView) findCachedView(
                                                    ResourceIds.Id.dxr2_3_xz1_sz))
                                                    .setImageBitmap(null);
                                        }
                                    }
                                }));
                                ImageView option2 = (ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz2);
                                option2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(
                                                    (ImageView) findCachedView(
                                                            ResourceIds.Id.dxr2_3_xz2_sz),
                                                    ServerUrls.dxrFingerFocusGif);
                                        } else {
                                            ((ImageView) findCachedView(
                                                    ResourceIds.Id.dxr2_3_xz2_sz))
                                                    .setImageBitmap(null);
                                        }
                                    }
                                }));
                                ImageView option3 = (ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz3);
                                option3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(
                                                    (ImageView) findCachedView(
                                                            ResourceIds.Id.dxr2_3_xz3_sz),
                                                    ServerUrls.dxrFingerFocusGif);
                                        } else {
                                            ((ImageView) findCachedView(
                                                    ResourceIds.Id.dxr2_3_xz3_sz))
                                                    .setImageBitmap(null);
                                        }
                                    }
                                }));
                                ImageView option4 = (ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz4);
                                option4.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(
                                                    (ImageView) findCachedView(
                                                            ResourceIds.Id.dxr2_3_xz4_sz),
                                                    ServerUrls.dxrFingerFocusGif);
                                        } else {
                                            ((ImageView) findCachedView(
                                                    ResourceIds.Id.dxr2_3_xz4_sz))
                                                    .setImageBitmap(null);
                                        }
                                    }
                                }));
                                ImageView option5 = (ImageView) findCachedView(ResourceIds.Id.dxr2_3_xz5);
                                option5.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(
                                                    (ImageView) findCachedView(
                                                            ResourceIds.Id.dxr2_3_xz5_sz),
                                                    ServerUrls.dxrFingerFocusGif);
                                        } else {
                                            ((ImageView) findCachedView(
                                                    ResourceIds.Id.dxr2_3_xz5_sz))
                                                    .setImageBitmap(null);
                                        }
                                    }
                                }));
                                // Draws the level strip for currentLevel once the options are in
                                // place.
                                refreshPictures();
                            } else {
                                ToastUtils.showMessage(gameBean.getMessage());
                                finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A failed request shows message code 2 and closes the screen.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                }));
    }

    /**
     * Redraws the five level pictures. Each is first set to its blurred image with its pointer
     * cleared, then only the picture for currentLevel is switched to its focus image and given the
     * pointer gif; a level outside 1 to 5 leaves every picture blurred.
     */
    private final void refreshPictures() {
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic1),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic2),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageBlur());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic3),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageBlur());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic4),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageBlur());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic5),
                gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImageBlur());
        ((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic1_sz)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic2_sz)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic3_sz)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic4_sz)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic5_sz)).setImageBitmap(null);

        // highlight the picture of the current level and point at it
        switch (currentLevel) {
            // Level picture k uses image-list entry k-1, e.g. level 3 uses entry 2.
            case 1:
                GlideUtils.loadImage(
                        (ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic1),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                GlideUtils.loadImage(
                        (ImageView) findCachedView(
                                ResourceIds.Id.dxr2_3_pic1_sz),
                        ServerUrls.dxrFingerGif);
                break;
            case 2:
                GlideUtils.loadImage(
                        (ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic2),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageFocus());
                GlideUtils.loadImage(
                        (ImageView) findCachedView(
                                ResourceIds.Id.dxr2_3_pic2_sz),
                        ServerUrls.dxrFingerGif);
                break;
            case 3:
                GlideUtils.loadImage(
                        (ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic3),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageFocus());
                GlideUtils.loadImage(
                        (ImageView) findCachedView(
                                ResourceIds.Id.dxr2_3_pic3_sz),
                        ServerUrls.dxrFingerGif);
                break;
            case 4:
                GlideUtils.loadImage(
                        (ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic4),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageFocus());
                GlideUtils.loadImage(
                        (ImageView) findCachedView(
                                ResourceIds.Id.dxr2_3_pic4_sz),
                        ServerUrls.dxrFingerGif);
                break;
            case 5:
                GlideUtils.loadImage(
                        (ImageView) findCachedView(ResourceIds.Id.dxr2_3_pic5),
                        gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImageFocus());
                GlideUtils.loadImage(
                        (ImageView) findCachedView(
                                ResourceIds.Id.dxr2_3_pic5_sz),
                        ServerUrls.dxrFingerGif);
                break;
        }


    }

    /**
     * Acts on whichever view holds focus: the rule button reopens the guide, an option slot
     * becomes a 0-based answer index, and any other view returns without checking an answer.
     */
    private final void handleFocusedOption() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        // Reopening the guide leaves canInteract false; the next centre press goes through the
        // guide branch of onKeyDown, which enables answers again.
        if (focusView.getId() == R.id.guize_pic) {
            inGuide = true;
            GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.guize),
                    gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            int index;
            switch (focusView.getId()) {
                // These are slot indexes, not image-list indexes; checkAnswer translates the first
                // four through optionOrder.
                case R.id.dxr2_3_xz1:
                    index = 0;
                    break;
                case R.id.dxr2_3_xz2:
                    index = 1;
                    break;
                case R.id.dxr2_3_xz3:
                    index = 2;
                    break;
                case R.id.dxr2_3_xz4:
                    index = 3;
                    break;
                case R.id.dxr2_3_xz5:
                    index = 4;
                    break;
                default:
                    return;
            }
            checkAnswer(index);
        }

    }

    /**
     * Plays the correct voice and the success animation, then after one second either ends the
     * game on level 5 or moves to the next level.
     */
    private final void onCorrectAnswer() {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.dxr_2_3_succ),
                ServerUrls.dxrSuccessFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.dxr_2_3_succ)).setImageBitmap(null);
                // Level 5 is the last. The score is reported through finishGame, the result image
                // and score are shown, and finished makes the next centre press close the screen;
                // canInteract stays false, so no further answers are taken.
                if (currentLevel == 5) {
                    if (timer != null)
                        timer.cancel();
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize),
                            gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    ((TextView) findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is unlocked and the next level highlighted only after the animation
                    // has been cleared.
                    canInteract = true;
                    ++currentLevel;
                    refreshPictures();
                }
            }
        }), 1000L);
    }

    /**
     * Deducts before the feedback plays, e.g. 65 becomes 60 while 60 stays at 60.
     */
    private final void onWrongAnswer() {
        if (score > 60)
            score -= 5;
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.dxr_2_3_succ),
                ServerUrls.dxrErrorFocusGif);
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            @Override
            public final void run() {
                ((ImageView) findCachedView(ResourceIds.Id.dxr_2_3_succ)).setImageBitmap(null);
                // Only the lock is released; the level stays the same, so the player answers it
                // again.
                canInteract = true;
            }
        }), 1000L);
    }

    /**
     * Counts every attempt in the inherited answerCount, right or wrong, then decides by slot.
     */
    private final void checkAnswer(int answer) {
        answerCount++;
        // the fifth option is not shuffled and only fits the last level
        if (answer == 4) {
            if (currentLevel == 5)
                onCorrectAnswer();
            else
                onWrongAnswer();
            return;
        }
        // Converts the shuffled slot back to an image-list index, e.g. with optionOrder [2,0,3,1],
        // answer 0 gives entry 2.
        int index = optionOrder.get(answer);
        // seq is read through its string form as a double and truncated to int, so a value written
        // as 3 or as 3.0 both match level 3.
        if ((int) Double.parseDouble(gameBean.getData().getImagesList().get(index).getSeq().toString()) == currentLevel)
            onCorrectAnswer();
        else
            onWrongAnswer();
    }

    /**
     * Returns the view for an id, calling findViewById only on the first request and serving later
     * calls from viewCache. A null result is stored but reads back as absent, so it is looked up
     * again on the next call.
     */
    public View findCachedView(int i) {
        // The map is created on first use.
        if (viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(i);
        if (view == null) {
            view = findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }
}
