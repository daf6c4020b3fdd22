/*
 * Runs a four-round picture-matching game that is driven by the remote's center key. loadGameData
 * fetches the game by the "id" in the intent bundle, shuffles the order in which the four extra
 * pictures are asked, and loads the images, sounds and focus highlights. onKeyDown moves from the
 * rule screen to play and sends each press to checkFocus, which maps the focused choice to a slot
 * for checkAnswer. showCorrect and showWrong give feedback for one second and then advance the
 * step or restart a short countdown. The inputEnabled flag is cleared before each check and set
 * again only after feedback, so presses made during feedback are ignored.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.example.administrator.game.view.CountDownView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

import kotlin.collections.CollectionsKt;

public final class SDSB4_5Activity extends BaseGameActivity {
    /**
     * Set only after the fourth correct answer; the next center press then closes the activity.
     */
    private boolean finished;
    /**
     * True while the rule screen is showing; the center key then starts or resumes play instead of
     * checking an answer.
     */
    private boolean guizeFocused = true;
    /**
     * Cleared before each answer check and set again once feedback ends, so a second press during
     * the one-second feedback is dropped.
     */
    private boolean inputEnabled = true;
    /**
     * Shuffled permutation of 0..3; entry step-1 is the index into the extra list of the picture
     * asked in the current round.
     */
    private ArrayList<Integer> list;
    private GameListResponse2 gameBean;
    /**
     * True until the first start from the rule screen, so the 10-second countdown and answer
     * tracking are reset only once per load.
     */
    private boolean pendingStart = true;
    private boolean replay;
    private ThreadLocalRandom random;
    /**
     * Starts at 100 and loses 5 per wrong answer, but never drops below 60.
     */
    private int score = 100;
    /**
     * Current round, from 1 to 4; showCorrect ends the game when a correct answer arrives at step
     * 4.
     */
    private int step = 1;
    private int startStep = 1;
    private CountDownView timer;
    /**
     * Maps view ids to the views found for them, so repeated lookups skip findViewById.
     */
    private HashMap viewCache;

    /**
     * Looks up a view once and reuses the stored result; a null result is stored too, but it is
     * looked up again on the next call.
     */
    public View findViewCached(int id) {
    if (viewCache == null) {
    viewCache = new HashMap();
  }
    Object view = viewCache.get(Integer.valueOf(id));
    if (view == null) {
    view = findViewById(id);
    viewCache.put(Integer.valueOf(id), view);
  }
    return (View) view;
  }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sdsb4_5);
        // random is not read anywhere in this class; the order comes from Collections.shuffle.
        random = ThreadLocalRandom.current();
       loadGameData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here; every key, including center, is still passed to
        // super.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the game ends, any center press closes the activity.
            if (finished) {
                finish();
            } else {
                if (replay) {
                    replay = false;
                    guizeFocused = true;
                    pendingStart = true;
                    step = 1;
                    loadGameData();
                } else if (guizeFocused) {
                    // Leaving the rule screen puts focus on the first choice, so a press right
                    // away answers for slot 0.
                    ImageView sdsb2_3_xz1 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz1);
                   sdsb2_3_xz1.requestFocus();
                    // Returning to the rules and leaving them again does not restart the timer,
                    // because pendingStart is already false.
                    if (pendingStart) {
                        pendingStart = false;
                        answerCount = 0;
                       resetStartTime();
                       startCountdown(10);
                    }
                    inputEnabled = true;
                    guizeFocused = false;
                    ImageView guize = (ImageView) findViewCached(ResourceIds.Id.guize);
                   guize.setImageBitmap(null);
                    // Stops the rule narration that was started in loadGameData or checkFocus.
                    mediaPlayer.stop();
                } else {
                    ImageView guize = (ImageView) findViewCached(ResourceIds.Id.guize);
                   guize.setImageBitmap(null);
                    // Drops the press while a previous answer's feedback is still pending.
                    if (inputEnabled) {
                        inputEnabled = false;
                       checkFocus();
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle sends id 0 to the server.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
               finish();
            }

            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body shows error 1 and closes; a body with a code other than 200 shows
                // the server message and closes. Only code 200 returns early and keeps the
                // activity open.
                if ((response != null ? response.body() : null) != null) {
                    SDSB4_5Activity sdsb4_5Activity = SDSB4_5Activity.this;
                    GameListResponse2 gameListResponse2 = response.body();
                    sdsb4_5Activity.gameBean = gameListResponse2;
                    if (SDSB4_5Activity.this.gameBean.getCode() == 200) {
                        // the four choices are asked in random order
                        list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        // For example, [2, 0, 3, 1] asks extra 2 in round 1, then extra 0, then 3,
                        // then 1.
                        Collections.shuffle(list);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getBgImage());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb4_5_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize_pic), ServerUrls.sdsb45RuleImage);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb4_5_pic1), ServerUrls.sdsb45Recom1BgImage);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb4_5_time_iv), ServerUrls.kldjyTimeImage);
                        GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz1), ServerUrls.sdsbFingerGif);
                       // Needs list to be shuffled first, because it reads list.get(step - 1) for
                       // step 1.
                       showExtraPic();
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // Plays the home narration after 1.5 s only if the player is still on the
                        // rule screen, so it does not play over the game.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public final void run() {
                                if (!guizeFocused) {
                                    return;
                                }
                               playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }, 1500);
                        ((ImageView) findViewCached(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                ImageView imageView;
                                String url;
                                if (hasFocus) {
                                    imageView = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sdsb45RuleFocusImage;
                                } else {
                                    imageView = (ImageView) findViewCached(ResourceIds.Id.guize_pic);
                                    url = ServerUrls.sdsb45RuleImage;
                                }
                                GlideUtils.loadImage(imageView, url);
                            }
                        });
                        // Each choice slot shows the finger animation only while it holds focus
                        // and is cleared when focus leaves.
                        ImageView sdsb2_3_xz1 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz1);
                        sdsb2_3_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz1), ServerUrls.sdsbFingerGif);
                                } else {
                                    ImageView sdsb2_3_xz1 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz1);
                                   sdsb2_3_xz1.setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdsb2_3_xz2 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz2);
                       (sdsb2_3_xz2).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz2), ServerUrls.sdsbFingerGif);
                                } else {
                                    ImageView sdsb2_3_xz2 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz2);
                                   sdsb2_3_xz2.setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdsb2_3_xz3 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz3);
                       (sdsb2_3_xz3).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz3), ServerUrls.sdsbFingerGif);
                                } else {
                                    ImageView sdsb2_3_xz3 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz3);
                                   sdsb2_3_xz3.setImageBitmap(null);
                                }
                            }
                        });
                        ImageView sdsb2_3_xz4 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz4);
                        (sdsb2_3_xz4).setOnFocusChangeListener(new View.OnFocusChangeListener() {

                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz4), ServerUrls.sdsbFingerGif);
                                } else {
                                    ImageView sdsb2_3_xz4 = (ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz4);
                                   sdsb2_3_xz4.setImageBitmap(null);
                                }
                            }
                        });
                        return;
                    }
                    ToastUtils.showMessage(SDSB4_5Activity.this.gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
               finish();
            }
        });
    }

    /**
     * Works out what the center key acted on from the currently focused view. With no focus or an
     * unknown view, input is enabled again, because nothing was checked.
     */
    private final void checkFocus() {
        Window window = getWindow();
        View focus = window.getDecorView().findFocus();
        if (focus == null) {
            inputEnabled = true;
        } else if (focus.getId() == R.id.guize_pic) {
            guizeFocused = true;
            GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
           playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            int answerIndex = 0;
            ImageView view1;
            ImageView view2;
            // Slots xz1 to xz4 map to choice indices 0 to 3, each with its own success and error
            // overlay.
            switch (focus.getId()) {
                case R.id.sdsb2_3_xz1:
                    view1 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz1_succ);
                    view2 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz1_error);
                   checkAnswer(answerIndex, view1, view2);
                    return;
                case R.id.sdsb2_3_xz2:
                    answerIndex = 1;
                    view1 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz2_succ);
                    view2 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz2_error);
                   checkAnswer(answerIndex, view1, view2);
                    return;
                case R.id.sdsb2_3_xz3:
                    answerIndex = 2;
                    view1 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz3_succ);
                    view2 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz3_error);
                   checkAnswer(answerIndex, view1, view2);
                    return;
                case R.id.sdsb2_3_xz4:
                    answerIndex = 3;
                    view1 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz4_succ);
                    view2 = (ImageView) this.findViewCached(ResourceIds.Id.sdsb2_3_xz4_error);
                   checkAnswer(answerIndex, view1, view2);
                    return;
                default:
                    inputEnabled = true;
                    return;
            }
        }
    }

    /**
     * Counts every attempt. Choice slot i's extra id is compared with the extra shown for this
     * step, which is chosen through the shuffled list. Matching ids count as correct.
     */
    private final void checkAnswer(int i, ImageView rightLL, ImageView wrongLL) {
        answerCount++;
        // Compares ids rather than indexes. For example, with list [2, 0, 3, 1] at step 1, the
        // target is extra 2, so focusing xz3 (index 2) is correct. Any slot whose extra shares
        // that id also counts.
        if (gameBean.getData().getImagesList().get(0).getExtraList().get(i).getId() == gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(step - 1)).getId()) {
           showCorrect(rightLL);
        } else {
           showWrong(wrongLL);
        }
    }

    /**
     * Plays the correct sound and overlay, then after one second either ends the game at step 4 or
     * moves to the next round.
     */
    private void showCorrect(ImageView rightLL) {
       playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadGif(rightLL, ServerUrls.sdsbSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {

            @Override
            public final void run() {
                rightLL.setImageBitmap(null);
                // On the last round, the timer is stopped and the score is reported and shown;
                // inputEnabled stays false, so only the finished path reacts to later presses.
                if (step == 4) {
                    if (timer != null) {
                       timer.cancel();
                    }
                    finished = true;
                   finishGame(score);
                    GlideUtils.loadImage((ImageView) findViewCached(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) findViewCached(ResourceIds.Id.fenshu);
                    fenshu.setText(String.valueOf(score));
                   playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                    return;
                }
                inputEnabled = true;
                // The step is advanced before showExtraPic so the next shuffled picture is loaded.
                step++;
               showExtraPic();
            }
        }, 1000);
    }

    private final void showWrong(ImageView wrongLL) {
        // Deduction only while the score is above 60: 65 becomes 60, and at 60 it stays at 60.
        if (this.score > 60) {
            this.score -= 5;
        }
        GlideUtils.loadGif(wrongLL, ServerUrls.sdsbErrorFocusGif);
       playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {

            @Override
            public final void run() {
                // After one second, sdsb4_5_cl is hidden and a 3-second countdown starts; when it
                // runs out, onFinish shows sdsb4_5_cl again.
                ConstraintLayout sdsb4_5_cl = (ConstraintLayout) findViewCached(ResourceIds.Id.sdsb4_5_cl);
                sdsb4_5_cl.setVisibility(View.GONE);
                startCountdown(3);
                wrongLL.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000);
    }

    /**
     * Shows the picture asked in the current round, picked through the shuffled list; it needs
     * gameBean and list to be loaded.
     */
    private final void showExtraPic() {
        ImageView imageView = (ImageView) findViewCached(ResourceIds.Id.sdsb4_5_pic3);
        GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(this.step - 1)).getImage());
    }

    /**
     * Any running timer is cancelled first, so only one countdown updates the time text at a time.
     */
    private final void startCountdown(final int initTime) {
        CountDownView countDownView = this.timer;
        if (countDownView != null) {
           countDownView.cancel();
        }
        TextView sdsb4_5_time = (TextView) findViewCached(ResourceIds.Id.sdsb4_5_time);
        sdsb4_5_time.setText(String.valueOf(initTime));
        // The duration is given in milliseconds with one-second ticks; for example, 10 becomes
        // 10000 with a 1000 interval.
        timer = new CountDownView(initTime * 1000, 1000) {
            @Override
            public void onFinish() {
                TextView sdsb4_5_time = (TextView) findViewCached(ResourceIds.Id.sdsb4_5_time);
                sdsb4_5_time.setText("0");
                ConstraintLayout sdsb4_5_cl = (ConstraintLayout) findViewCached(ResourceIds.Id.sdsb4_5_cl);
                sdsb4_5_cl.setVisibility(View.VISIBLE);
                ((ImageView) findViewCached(ResourceIds.Id.sdsb2_3_xz1)).requestFocus();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                TextView sdsb4_5_time = (TextView) findViewCached(ResourceIds.Id.sdsb4_5_time);
                // Whole seconds left, cut off rather than rounded; for example, 9400 ms shows as
                // 9.
                sdsb4_5_time.setText(String.valueOf(millisUntilFinished / (1000L)));
            }
        }.start();
    }

}
