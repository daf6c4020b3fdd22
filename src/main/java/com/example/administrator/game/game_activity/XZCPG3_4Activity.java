/*
 * Runs a three-level catching game driven by a TV remote. It fetches game data for an id taken
 * from the launching intent and skins the layout with the returned images and sounds. The player
 * then slides a basket left and right while items fall one at a time. The centre key works as a
 * small state machine: one press clears the rules image, a press on the start button begins a
 * 30-second countdown and a chain of rounds, and a later press ends the level and checks the catch
 * count. The running, retry, exitOnBack, startEnabled and inputEnabled flags are shared by the key
 * handler, the timer and the posted runnables, and they decide which branch each key press takes.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class XZCPG3_4Activity extends BaseGameActivity {
    /**
     * Catches in the current level; resetGame sets it to 0 and handleSelect compares it with mode.
     */
    private int score;
    /**
     * True from a start press until the level ends; it gates basket movement and selects the
     * answer branch of handleSelect.
     */
    private boolean running;
    /**
     * Set when a level is lost, so the next centre press reloads the game data from level 1.
     */
    private boolean retry;
    /**
     * Current level, 1 to 3. It is also the exact catch count that level needs and the number of
     * level markers resetGame shows.
     */
    private int mode = 1;
    /**
     * True while the rules screen is up; the centre press that clears the rules sets it false.
     */
    private boolean startEnabled = true;
    /**
     * The six score icons, which are filled in one per catch.
     */
    private ArrayList<ImageView> ivList1;
    /**
     * The 18 falling item views; loadGameData fixes their order so that indices offset+4 and
     * offset+13 are the ones the basket catches.
     */
    private ArrayList<ImageView> ivList;

    // Fall distance (in dp) of each item view.
    private float getPositionOffset(ImageView view) {
        if (view == findViewById(R.id.xzcpg2_3_img1)) return 380.0f;
        if (view == findViewById(R.id.xzcpg2_3_img11)) return 280.0f;
        if (view == findViewById(R.id.xzcpg2_3_img2)) return 320.0f;
        if (view == findViewById(R.id.xzcpg2_3_img12)) return 240.0f;
        if (view == findViewById(R.id.xzcpg2_3_img3)) return 260.0f;
        if (view == findViewById(R.id.xzcpg2_3_img13)) return 360.0f;
        if (view == findViewById(R.id.xzcpg2_3_img4)) return 280.0f;
        if (view == findViewById(R.id.xzcpg2_3_img14)) return 210.0f;
        if (view == findViewById(R.id.xzcpg2_3_img5)) return 220.0f;
        if (view == findViewById(R.id.xzcpg2_3_img15)) return 310.0f;
        if (view == findViewById(R.id.xzcpg2_3_img6)) return 230.0f;
        if (view == findViewById(R.id.xzcpg2_3_img16)) return 340.0f;
        if (view == findViewById(R.id.xzcpg2_3_img7)) return 300.0f;
        if (view == findViewById(R.id.xzcpg2_3_img17)) return 360.0f;
        if (view == findViewById(R.id.xzcpg2_3_img8)) return 340.0f;
        if (view == findViewById(R.id.xzcpg2_3_img18)) return 260.0f;
        if (view == findViewById(R.id.xzcpg2_3_img9)) return 310.0f;
        if (view == findViewById(R.id.xzcpg2_3_img19)) return 240.0f;
        // Views not in the table get 0, so their fall animation does not move them; views are
        // matched by identity.
        return 0.0f;
    }
    /**
     * Debounces the centre key: it is cleared before handleSelect runs and set again once that
     * press's work is done, so a press arriving in between is dropped.
     */
    private boolean inputEnabled = true;

    /**
     * ivList index of the item now falling; startRound never picks the same index twice in a row.
     */
    private int currentIndex;
    public TranslateAnimation animation;
    private CountDownTimer timer;
    /**
     * Score passed to finishGame when all three levels are won.
     */
    private int scoreValue = 100;
    private GameListResponse2 gameBean;
    /**
     * Basket position in 80 dp steps, from -4 to 4; at 0 the basket has no margins.
     */
    private int offset;
    private ThreadLocalRandom random;
    public Handler handler;
    /**
     * Set after the final win so that the next centre press closes the activity.
     */
    private boolean exitOnBack;
    private boolean firstStart = true;
    /**
     * Layout params of the basket container; they are fetched once and then changed in place.
     */
    private ConstraintLayout.LayoutParams rlLayoutParams;
    private Animation.AnimationListener animationListener = new XZCPG3_4ActivityAnimationListener();

    // Shifts the basket by one 80dp step, keeping the offset within [-4, 4].
    private void moveBox(int direction) {
        // Direction 1 (left key) lowers the offset and any other value raises it. At a limit the
        // call returns without touching the layout, so offset 4 with the right key stays 4.
        if(direction == 1) {
            if(offset <= -4) return;
            offset--;
        } else {
            if(offset >= 4) return;
            offset++;
        }
        if(rlLayoutParams == null) {
            RelativeLayout rl = (RelativeLayout)findViewById(R.id.xzcpg2_3_rl);
            rlLayoutParams = (ConstraintLayout.LayoutParams)rl.getLayoutParams();
        }
        if(rlLayoutParams != null) {
            // A negative offset becomes a right margin and a positive one a left margin, each
            // |offset| × 80 dp; for example, offset -3 gives rightMargin 240 dp and leftMargin 0.
            // The other side is zeroed so that no margin is left over when the basket crosses the
            // centre.
            if(offset == 0) {
                rlLayoutParams.leftMargin = 0;
                rlLayoutParams.rightMargin = 0;
            } else if(offset < 0) {
                rlLayoutParams.leftMargin = 0;
                rlLayoutParams.rightMargin = ScreenUtils.dpToPxInt(Math.abs(offset) * 80);
            } else {
                rlLayoutParams.leftMargin = ScreenUtils.dpToPxInt(Math.abs(offset) * 80);
                rlLayoutParams.rightMargin = 0;
            }
        }
        ((RelativeLayout)findViewById(R.id.xzcpg2_3_rl)).setLayoutParams(rlLayoutParams);
    }

    private void startCountdown() {
        ((TextView)findViewById(R.id.bbpt4_5_time_tv)).setText("30");
        // Cancels any earlier timer, whose onFinish would otherwise end the new level early.
        if(timer != null) timer.cancel();
        timer = null;
        timer = new CountDownTimer(30000, 1000) {
            // Shows whole seconds left using integer division, so 29,400 ms displays as 29.
            @Override public void onTick(long millisUntilFinished) { ((TextView)findViewById(R.id.bbpt4_5_time_tv)).setText(String.valueOf(millisUntilFinished / 1000)); }
            @Override public void onFinish() {
                if(timer != null) timer.cancel();
                // Removes the pending round check, so no new item starts after time is up.
                handler.removeCallbacksAndMessages(null);
                // A 1 ms alpha animation from 1 to 1 replaces the fill-after fall, which puts the
                // current item back at its resting place and fully visible.
                AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                alpha.setDuration(1);
                ivList.get(currentIndex).startAnimation(alpha);
                running = false;
                // Running out of time always counts as a loss with score 0, whatever the catch
                // count; retry sends the next centre press to a reload.
                finishGame(0);
                retry = true;
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                GlideUtils.loadImage((ImageView)findViewById(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
            }
        }.start();
    }

    private void startRound() {
        int po;
        IntRange range = new kotlin.ranges.IntRange(0, ivList.size() - 1);
        // Draws again until the index differs from currentIndex. currentIndex carries over from
        // the previous round or level, and it starts at 0, so on the very first round index 0 is
        // excluded.
        do {
            po = RangesKt.random(range, (Random) Random.Default);
            range = new kotlin.ranges.IntRange(0, ivList.size() - 1);
        } while(po == currentIndex);
        currentIndex = po;
        final int po1 = po;
        // The fall distance is converted from dp to pixels, and the translation moves only
        // downward.
        float posOffset = ScreenUtils.dpToPxFloat(getPositionOffset(ivList.get(po1)));
        animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, posOffset
        );
        animation.setDuration(3000);
        // fillAfter keeps the item at the bottom until another animation on that view replaces it.
        animation.setFillAfter(true);
        animation.setAnimationListener(animationListener);
        ivList.get(po1).startAnimation(animation);
        // A new Handler is created each round, so the handler field always holds the pending check
        // that onFinish, handleSelect and onDestroy clear.
        handler = new Handler();
        // The delay matches the 3000 ms fall, so the check runs as the item reaches the bottom.
        handler.postDelayed(new Runnable() {
            @Override public void run() {
                // offset+4 covers indices 0–8 and offset+13 covers 9–17, which gives one catchable
                // item in each group of nine. For example, offset 0 catches img1 and img11, and
                // offset -2 catches index 2 (img7) and index 11 (img17).
                if(po1 == offset + 4 || po1 == offset + 13) {
                    score++;
                    ((TextView)findViewById(R.id.xzcpg2_3_num)).setText(String.valueOf(score));
                    AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
                    alpha.setDuration(1);
                    ivList.get(po1).startAnimation(alpha);
                    // Lights icons 0 through score-1 but stops at six icons; further catches only
                    // raise the number shown.
                    for(int i = 0; i <= score - 1; i++) {
                        if(i < 6) {
                            ImageView iv = ivList1.get(i);
                            GlideUtils.loadImage(iv, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                        }
                    }
                } else {
                    // A missed item fades out over 1 s, starting after 500 ms. Without fillAfter,
                    // it reappears at its resting place when the fade ends.
                    AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
                    alpha.setStartOffset(500);
                    alpha.setDuration(1000);
                    ivList.get(po1).startAnimation(alpha);
                }
                // Chains the next round from inside the callback; the chain continues until its
                // handler's callbacks are removed.
                startRound();
            }
        }, 3000);
    }

    private void loadGameData() {
        // The id defaults to 0 when the intent carries no bundle.
        Bundle b = getIntent().getBundleExtra("bundle");
        int id = 0;
        if(b != null) id = b.getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A null body or a non-200 code shows a message and closes the activity, so later
                // code reads gameBean's data without null checks.
                if(response == null || response.body() == null) {
                    ToastUtils.showErrorMessage(1);
                    finish();
                    return;
                }
                gameBean = response.body();
                if(gameBean.getCode() != 200) {
                    ToastUtils.showMessage(gameBean.getMessage());
                    finish();
                    return;
                }
                GlideUtils.loadImage((ImageView)findViewById(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                ivList1 = CollectionsKt.arrayListOf(new ImageView[]{(ImageView)findViewById(R.id.xzcpg2_3_pic1)});
                ivList1.add((ImageView)findViewById(R.id.xzcpg2_3_pic2));
                ivList1.add((ImageView)findViewById(R.id.xzcpg2_3_pic3));
                ivList1.add((ImageView)findViewById(R.id.xzcpg2_3_pic4));
                ivList1.add((ImageView)findViewById(R.id.xzcpg2_3_pic5));
                ivList1.add((ImageView)findViewById(R.id.xzcpg2_3_pic6));
                // Indices 0–8 hold img9, 8, 7, 6, 1, 2, 3, 4, 5 and indices 9–17 hold img19, 18,
                // 17, 16, 11, 12, 13, 14, 15. startRound's hit test relies on this order, so
                // reordering the list changes which item each basket position catches.
                ivList = CollectionsKt.arrayListOf(new ImageView[]{(ImageView)findViewById(R.id.xzcpg2_3_img9)});
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img8));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img7));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img6));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img1));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img2));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img3));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img4));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img5));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img19));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img18));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img17));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img16));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img11));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img12));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img13));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img14));
                ivList.add((ImageView)findViewById(R.id.xzcpg2_3_img15));
                for(int i = 0; i <= ivList.size() - 1; i++) {
                    ImageView iv = ivList.get(i);
                    GlideUtils.loadImage(iv, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                }
                // resetGame iterates ivList1, so it has to run after the lists are built.
                resetGame();
                GlideUtils.loadImage((ImageView)findViewById(R.id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());
                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_pic3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageBlur());
                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg2_3_pic), ServerUrls.xzcpgBasketImage);
                GlideUtils.loadImage((ImageView)findViewById(R.id.bbpt4_5_time_iv), ServerUrls.kldjyTimeImage);
                GlideUtils.loadImage((ImageView)findViewById(R.id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                // Plays the home voice after 1.5 s, but only if the player has not yet left the
                // rules screen.
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        if(!startEnabled) return;
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                    }
                }, 1500);
                ((ImageView)findViewById(R.id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus) {
                            GlideUtils.loadImage((ImageView)findViewById(R.id.guize_pic), ServerUrls.xzcpgRuleFocusImage);
                        } else {
                            ((ImageView)findViewById(R.id.guize_pic)).setImageBitmap(null);
                        }
                    }
                });
                ((ImageView)findViewById(R.id.xzcpg_2_3_srart)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    // The image depends on running at the moment focus changes, so the button
                    // shows the over image while a level is in progress.
                    @Override public void onFocusChange(View v, boolean hasFocus) {
                        if(hasFocus) {
                            if(running) {
                                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                            } else {
                                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
                            }
                        } else {
                            if(running) {
                                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_srart), ServerUrls.xzcpgOverImage);
                            } else {
                                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_srart), ServerUrls.xzcpgStartImage);
                            }
                        }
                    }
                });
            }

            // On a network error it shows a message and closes the activity.
            @Override public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    private void resetGame() {
        // Runs at load and after each won level. Basket moves stop, and the clock shows 30
        // although no timer runs until the next start.
        running = false;
        GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_srart), ServerUrls.xzcpgStartFocusImage);
        ((TextView)findViewById(R.id.bbpt4_5_time_tv)).setText("30");
        for(int i = 0; i <= ivList1.size() - 1; i++) {
            ImageView iv = ivList1.get(i);
            iv.setImageBitmap(null);
        }
        score = 0;
        ((TextView)findViewById(R.id.xzcpg2_3_num)).setText(String.valueOf(score));
        ((ImageView)findViewById(R.id.xzcpg_2_3_pic1)).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.xzcpg_2_3_pic2)).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.xzcpg_2_3_pic3)).setVisibility(View.GONE);
        // Shows as many level markers as the current mode: one, two, or all three for mode 3 and
        // above.
        if(mode == 1) {
            ((ImageView)findViewById(R.id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
        } else if(mode == 2) {
            ((ImageView)findViewById(R.id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView)findViewById(R.id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
        } else {
            ((ImageView)findViewById(R.id.xzcpg_2_3_pic1)).setVisibility(View.VISIBLE);
            ((ImageView)findViewById(R.id.xzcpg_2_3_pic2)).setVisibility(View.VISIBLE);
            ((ImageView)findViewById(R.id.xzcpg_2_3_pic3)).setVisibility(View.VISIBLE);
        }
    }

    private void handleSelect() {
        if(running) {
            // Only the press that ends a round is an answer; the start and rules presses are not.
            answerCount++;
            // Stops the clock and the pending round and puts the current item back, as the timeout
            // path does.
            if(timer != null) timer.cancel();
            handler.removeCallbacksAndMessages(null);
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 1.0f);
            alpha.setDuration(1);
            ivList.get(currentIndex).startAnimation(alpha);
            // The catch count must equal the level number exactly: in level 1 one catch wins but
            // two catches lose. On a win, mode++ and resetGame run after 1 s, which leaves running
            // false so that a press on start begins the next level.
            if((mode == 1 && score == 1) || (mode == 2 && score == 2)) {
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
                GlideUtils.setViewBackground((ImageView)findViewById(R.id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        ((ImageView)findViewById(R.id.xzcpg2_3_succ)).setImageBitmap(null);
                        mode++;
                        resetGame();
                        inputEnabled = true;
                    }
                }, 1000);
                return;
            }
            // Final level: after 1 s it reports 100 through finishGame and sets exitOnBack.
            // inputEnabled stays false here, but onKeyDown checks exitOnBack first.
            if(mode == 3 && score == 3) {
                if(timer != null) timer.cancel();
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
                GlideUtils.setViewBackground((ImageView)findViewById(R.id.xzcpg2_3_succ), ServerUrls.successFocusGif);
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                        ((ImageView)findViewById(R.id.xzcpg2_3_succ)).setImageBitmap(null);
                        if(timer != null) timer.cancel();
                        exitOnBack = true;
                        finishGame(scoreValue);
                        GlideUtils.loadImage((ImageView)findViewById(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                        ((TextView)findViewById(R.id.fenshu)).setText("100");
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                    }
                }, 1000);
                return;
            }
            // Any other count is a loss with score 0, the same as the timeout path.
            finishGame(0);
            running = false;
            retry = true;
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
            GlideUtils.loadImage((ImageView)findViewById(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());
        } else {
            // When no level is running, the press acts on whichever of the rules or start button
            // has focus.
            View focusView = getWindow().getDecorView().findFocus();
            if(focusView.getId() == R.id.guize_pic) {
                // Pressing the rules button shows the rules again. This returns before
                // inputEnabled is reset, but startEnabled sends the next press to the branch that
                // sets inputEnabled again.
                startEnabled = true;
                GlideUtils.loadImage((ImageView)findViewById(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                return;
            } else if(focusView.getId() == R.id.xzcpg_2_3_srart) {
                GlideUtils.loadImage((ImageView)findViewById(R.id.xzcpg_2_3_srart), ServerUrls.xzcpgOverFocusImage);
                // The countdown starts before running is set and before the first round begins.
                startCountdown();
                running = true;
                startRound();
            }
            inputEnabled = true;
        }
    }

    private HashMap viewCache;

    /**
     * Lazily creates a map from id to view and finds each id once; a null result is stored, but
     * because get returns null the lookup is repeated on the next call.
     */
    public View findCachedViewById(int id) {
        if(viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View)viewCache.get(id);
        if(view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Returns the handler of the current round, which is replaced every round.
     */
    public final Handler getHandler() {
        return handler;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xzcpg3_4);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    /**
     * Cancels the timer and the round chain so that their callbacks do not touch views after
     * destroy.
     */
    @Override protected void onDestroy() {
        if(timer != null) timer.cancel();
        if(handler != null) handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode) {
            // The centre key is handled in priority order: exitOnBack, then retry, then
            // startEnabled, then a start or answer press.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if(exitOnBack) { finish(); } else if(retry) {
                    // Retry resets the flags and mode to 1, then reloads the data, and
                    // loadGameData calls resetGame again.
                    retry = false;
                    inputEnabled = true;
                    startEnabled = true;
                    firstStart = true;
                    mode = 1;
                    loadGameData();
                } else if(startEnabled) {
                    ((ImageView)findViewById(R.id.xzcpg_2_3_srart)).requestFocus();
                    // resetStartTime is called and answerCount reset only on the first start after a
                    // load or retry.
                    if(firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    inputEnabled = true;
                    startEnabled = false;
                    ((ImageView)findViewById(R.id.guize)).setImageBitmap(null);
                    // Stops whatever the shared media player is playing, such as the rules audio.
                    mediaPlayer.stop();
                } else {
                    ((ImageView)findViewById(R.id.guize)).setImageBitmap(null);
                    // Drops the press while the previous one is still being handled.
                    if(!inputEnabled) break;
                    inputEnabled = false;
                    handleSelect();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                // The arrow keys move the basket only while a level is running.
                if(running) moveBox(1);
                break;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if(running) moveBox(2);
                break;
        }
        // Every key, handled or not, is also passed to the base class.
        return super.onKeyDown(keyCode, event);
    }
}
