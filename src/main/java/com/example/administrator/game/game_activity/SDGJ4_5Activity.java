/*
 * Runs a three-step picture-matching game driven by a remote's center key. It fetches game data by
 * an id from the launching intent, loads the rule, background and logo images and voices, then
 * shows each step's main picture with three candidate images in shuffled slots. The center key
 * first dismisses the rule image, then judges the focused slot: a correct pick advances the step,
 * a wrong one lowers the score, and a correct pick on step 3 ends the game. The flags
 * `guideActive`, `canClick`, `finished` and `restartPending` decide what each key press does, and
 * `loadChoices` may only run once `gameBean` holds data.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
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
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class SDGJ4_5Activity extends BaseGameActivity {
    private GameListResponse2 gameBean;
    /**
     * One-based step; it indexes the shuffled images list as `step - 1`, and a correct answer
     * while it equals 3 ends the game.
     */
    private int step = 1;
    private int round = 1;
    /**
     * Set after the final correct answer so that the next center key press closes the activity.
     */
    private boolean finished;
    private ThreadLocalRandom random;
    /**
     * Maps slot position 0..2 to an index in the current step's extra list, so `checkAnswer` can
     * tell which extra the focused slot shows.
     */
    private ArrayList<Integer> shuffledOrder;
    private CountDownTimer timer;
    /**
     * When true, the next center key press resets to step 1 and reloads the game from the server.
     */
    private boolean restartPending;
    /**
     * True while the rule image is showing; the center key then moves focus to the first choice
     * instead of judging, and the delayed home voice only plays while it is still true.
     */
    private boolean guideActive = true;
    /**
     * Ensures `answerCount` and the start time are reset only on the first dismissal of the rule
     * image, not on later ones.
     */
    private boolean firstRound = true;
    /**
     * Cleared when a press is judged and set again after the one-second feedback, so presses
     * during feedback are ignored.
     */
    private boolean canClick = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it bottoms out at 60:
     * eight wrong answers give 100, 95, ..., 65, 60, and later misses change nothing.
     */
    private int score = 100;
    /**
     * Raw map from view id to `View`, filled lazily by `findCachedView`.
     */
    private HashMap viewCache;

    private final void loadGame() {
        Intent intent = getIntent();
        Bundle localBundle = intent.getBundleExtra("bundle");
        // Falls back to id 0 when the intent carries no "bundle" extra.
        int localId = localBundle != null ? localBundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", localId, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            // A missing body shows error 1 and a non-200 code shows the server message; both close
            // the activity.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameInfo data;
                if ((response != null ? response.body() : null) != null) {
                    SDGJ4_5Activity.this.gameBean = response != null ? response.body() : null;
                    if(gameBean.getCode() == 200) {
                        data = gameBean.getData();

                        // Shuffles the image list in place, so each load presents the three steps
                        // in a new order; `loadChoices` and `checkAnswer` read this same shuffled
                        // list by `step - 1`.
                        Collections.shuffle(data.getImagesList());
                        ImageView imageView = (ImageView) SDGJ4_5Activity.this.findCachedView(Id.guize);
                        GameInfo info = gameBean.getData();
                        GlideUtils.loadImage(imageView, info.getHrefPrefix() + info.getImages());
                        imageView = (ImageView) SDGJ4_5Activity.this.findCachedView(Id.bj);
                        info = gameBean.getData();
                        GlideUtils.loadImage(imageView, info.getHrefPrefix() + info.getBgImages());
                        imageView = (ImageView)SDGJ4_5Activity.this.findCachedView(Id.age);
                        info = gameBean.getData();
                        GlideUtils.loadImage(imageView, info.getHrefPrefix() + info.getLogo());
                        GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.guize_pic), ServerUrls.bbdwRuleImage);
                        GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_pic1), ServerUrls.sdgj45BgMinImage);
                        // The intro voice plays at once, and 1.5 s later the home voice replaces
                        // it only if the player has not yet dismissed the rule image.
                        SDGJ4_5Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed(new Runnable() {
                            public final void run() {
                                if(SDGJ4_5Activity.this.guideActive) {
                                    SDGJ4_5Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                }

                            }
                        }, 1500L);
                        ((ImageView)SDGJ4_5Activity.this.findCachedView(Id.guize_pic)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.guize_pic), ServerUrls.bbdwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.guize_pic), ServerUrls.bbdwRuleImage);
                                }

                            }



                        }));
                        ((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz1)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz1_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz1_sz)).setImageBitmap((Bitmap)null);
                                }

                            }
                        }));
                        ((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz2)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz2_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz2_sz)).setImageBitmap((Bitmap)null);
                                }

                            }
                        }));
                        ((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz3)).setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz3_sz), ServerUrls.sdgjFingerGif);
                                } else {
                                    ((ImageView)SDGJ4_5Activity.this.findCachedView(Id.sdgj3_4_xz3_sz)).setImageBitmap((Bitmap)null);
                                }

                            }
                        }));
                        // Shows step 1 only after the listeners are set up.
                        SDGJ4_5Activity.this.loadChoices();
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        SDGJ4_5Activity.this.finish();
                    }

                } else {
                    ToastUtils.showErrorMessage(1);
                    SDGJ4_5Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Any request failure shows error 2 and closes the activity.
                ToastUtils.showErrorMessage(2);
                    SDGJ4_5Activity.this.finish();
            }
        });
    }

    /**
     * Loads the step's main picture, shuffles its extras in place, then shuffles a slot order over
     * indices 0..2. For example, an order of [2, 0, 1] puts extra 2 in slot 1, extra 0 in slot 2
     * and extra 1 in slot 3. The extra list must hold at least three entries, and only the first
     * three are ever shown.
     */
    private final void loadChoices() {
        ImageView imageView = (ImageView) this.findCachedView(Id.sdgj3_4_pic);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImage());
        List<GameImageExtra> extraList = gameBean.getData().getImagesList().get(step - 1).getExtraList();
        // The shuffle changes the model list itself, so `checkAnswer` sees the same order when it
        // later looks up the extra behind a slot.
        Collections.shuffle(extraList);
        shuffledOrder = CollectionsKt.arrayListOf(0, 1, 2);
        Collections.shuffle(shuffledOrder);
        imageView = (ImageView) this.findCachedView(Id.sdgj3_4_xz1);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(shuffledOrder.get(0)).getImage());
        imageView = (ImageView) this.findCachedView(Id.sdgj3_4_xz2);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(shuffledOrder.get(1)).getImage());
        imageView = (ImageView) this.findCachedView(Id.sdgj3_4_xz3);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getExtraList().get(shuffledOrder.get(2)).getImage());
    }

    /**
     * Plays the correct voice and a success gif on the given overlay, then acts after one second.
     */
    private final void playCorrect(final ImageView view) {
        playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceCorrect()).toString());
        GlideUtils.loadGif((ImageView)view, ServerUrls.sdgjSuccessFocusGif);
        (new Handler()).postDelayed(new Runnable() {
            public final void run() {
                view.setImageBitmap((Bitmap)null);
                // On the last step it cancels any timer, marks the game finished, reports the
                // score and shows the focused rule image, score and success voice. `canClick`
                // stays false here, so the next press only closes the activity.
                if(SDGJ4_5Activity.this.step == 3) {
                    if (SDGJ4_5Activity.this.timer != null) {
                        SDGJ4_5Activity.this.timer.cancel();
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView)SDGJ4_5Activity.this.findCachedView(Id.guize), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesFocus()).toString());
                    TextView scoreView = (TextView)SDGJ4_5Activity.this.findCachedView(Id.fenshu);
                    scoreView.setText(String.valueOf(score));
                    playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceSuccess()).toString());
                } else {
                    // Otherwise it re-enables presses and advances to the next step's choices.
                    canClick = true;
                    ++step;
                    SDGJ4_5Activity.this.loadChoices();
                }

            }
        }, 1000L);
    }

    /**
     * Deducts score, plays the error voice and an error gif, then clears the overlay and
     * re-enables presses after one second; the step stays the same.
     */
    private final void playWrong(final ImageView view) {
        if(score > 60) {
            score -= 5;
        }

        playMusic(new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceError()).toString());
        GlideUtils.loadGif((ImageView)view, ServerUrls.sdgjErrorFocusGif);
        (new Handler()).postDelayed(new Runnable() {
            public final void run() {
                view.setImageBitmap((Bitmap)null);
                canClick = true;
            }
        }, 1000L);
    }

    /**
     * Counts every judged press in the inherited `answerCount`.
     */
    private final void checkAnswer(int index, ImageView view) {
        ++answerCount;
        List<GameImageExtra> extraList = this.gameBean.getData().getImagesList().get(this.step - 1).getExtraList();

        // Resolves the extra in the focused slot through `shuffledOrder`, then compares its seq
        // with the step's seq. Both pass through `Double.parseDouble` and are cast to int, so "3"
        // and "3.0" both become 3 and match.
        int extraSeq = (int) Double.parseDouble(String.valueOf(((GameImageExtra)extraList.get(((Number)this.shuffledOrder.get(index)).intValue())).getSeq()));
        if(extraSeq == (int) Double.parseDouble(this.gameBean.getData().getImagesList().get(this.step - 1).getSeq().toString())) {
            this.playCorrect(view);
        } else {
            this.playWrong(view);
        }

    }

    /**
     * Acts on whichever view holds window focus when the key is pressed.
     */
    private final void handleSelection() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        int focusId = focusView.getId();
        switch(focusId) {
            // The rule button shows the rule image again and replays the home voice. `canClick`
            // stays false, but the next press takes the `guideActive` branch, which sets it back
            // to true.
            case R.id.guize_pic:
                this.guideActive = true;
                GlideUtils.loadImage((ImageView)this.findCachedView(Id.guize), new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getImages()).toString());
                this.playMusic(new StringBuilder().append(this.gameBean.getData().getHrefPrefix()).append(this.gameBean.getData().getVoiceHome()).toString());
                break;
            case R.id.sdgj3_4_xz1:
                // Each slot passes its own index and its `_succ` overlay, where the feedback gif
                // is drawn.
                this.checkAnswer(0, (ImageView)this.findCachedView(Id.sdgj3_4_xz1_succ));
                break;
            case R.id.sdgj3_4_xz2:
                this.checkAnswer(1, (ImageView)this.findCachedView(Id.sdgj3_4_xz2_succ));
                break;
            case R.id.sdgj3_4_xz3:
                this.checkAnswer(2, (ImageView)this.findCachedView(Id.sdgj3_4_xz3_succ));
        }

    }

    /**
     * Looks a view up once and then serves it from `viewCache`; the map is created on first use.
     */
    public View findCachedView(int id) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before `loadGame`, whose callback looks views up.
        this.setContentView(R.layout.act_sdgj4_5);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 23 is the D-pad center key; every key, handled or not, still goes on to
        // `super.onKeyDown`.
        switch(keyCode) {
            case 23:
                // The branches are checked in order: a finished game closes, a pending restart
                // reloads, a visible rule image is dismissed, and otherwise the focused choice is
                // judged.
                if(this.finished) {
                    this.finish();
                } else {
                    boolean flag;
                    if(this.restartPending) {
                        this.restartPending = false;
                        this.guideActive = true;
                        // `firstRound` is set again so the restarted game also resets its answer
                        // count and start time.
                        this.firstRound = true;
                        this.step = 1;
                        this.loadGame();
                    } else if(this.guideActive) {
                        ((ImageView)this.findCachedView(Id.sdgj3_4_xz1)).requestFocus();
                        // Only the first dismissal resets the answer count and the start time.
                        flag = this.firstRound;
                        if(flag) {
                            this.answerCount = 0;
                            this.resetStartTime();
                            this.firstRound = false;
                        }

                        // Enables presses and ends the guide state together, since `guideActive`
                        // is set to the opposite of the same flag.
                        flag = true;
                        this.canClick = flag;
                        this.guideActive = !flag;
                        ((ImageView)this.findCachedView(Id.guize)).setImageBitmap((Bitmap)null);
                        // Stops the intro or home voice so it does not play over the game.
                        this.mediaPlayer.stop();
                    } else {
                        ((ImageView)this.findCachedView(Id.guize)).setImageBitmap((Bitmap)null);
                        // Clearing `canClick` before `handleSelection` blocks further presses
                        // until the feedback callback re-enables them.
                        if(this.canClick) {
                            this.canClick = false;
                            this.handleSelection();
                        }
                    }
                }

                return super.onKeyDown(keyCode, event);
            default:
                return super.onKeyDown(keyCode, event);
        }


    }

}
