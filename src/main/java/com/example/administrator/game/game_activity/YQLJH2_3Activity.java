/*
 * Runs a three-round remote-control quiz: it fetches one game's data from the server, shows a rule
 * screen, and then asks the player to pick one of three options with the centre key in each round.
 * loadGame fills the views and wires focus effects, and onKeyDown sends each centre press to the
 * intro, the answer check or the exit. checkFocusedAnswer turns the focused view into a choice,
 * and handleAnswer decides whether it is right. onCorrectAnswer and onWrongAnswer show feedback
 * for one second and then advance, finish or re-enable input. The fields stage, intro, dontclick,
 * done and score carry the game state between these steps.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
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
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.callback.StringCallback;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class YQLJH2_3Activity extends BaseGameActivity {
    /**
     * Lazily created map from view id to the view found for it; findCachedView is the only code
     * that reads or fills it.
     */
    private HashMap viewCache;
    /**
     * Current round, from 1 to 3; handleAnswer, onCorrectAnswer and showRound all branch on it.
     */
    private int stage = 1;
    private int level = 1;
    private boolean intro = true;         // 是否在描述界面
    /**
     * Lets answerCount and the start time reset only on the first exit from the intro, so
     * reopening the rules later does not restart the count.
     */
    private boolean first = true;
    /**
     * True means a centre press will be handled. onKeyDown clears it before checking an answer,
     * and the one-second feedback callbacks set it again, so presses during feedback are ignored.
     */
    private boolean dontclick = true;
    private CountDownTimer timer;
    private GameListResponse2 gameBean;
    private ArrayList<Integer> list;

    private ThreadLocalRandom random;
    /**
     * Set after the third round is won; the next centre press then closes the activity.
     */
    private boolean done = false;
    // 为 true 时按确认键重新加载游戏
    private boolean success_end = false;
    /**
     * Starts at 100 and drops by 5 for each wrong answer while it is above 60, so it never goes
     * below 60.
     */
    private int score = 100;

    /**
     * chosen is the option index (xz1 = 0, xz2 = 1, xz3 = 2). The correct index is 1 in round 1, 2
     * in round 2 and 0 in round 3. answerCount grows on every attempt, right or wrong.
     */
    private void handleAnswer(int chosen, ImageView targetSuccView) {

        answerCount++;
        // stage 必须与 chosen 一致
        if ((stage == 1 && chosen == 1) ||
                (stage == 2 && chosen == 2) ||
                (stage == 3 && chosen == 0)) {
            // correct
            // 恢复对应正位
            ImageView topView = null;
            ImageView frontView = null;
            int frontIndex = 0; // extraList 下标
            // Picks the round's top view and the extraList index of the image that fills it. For
            // example, in round 2 img22 gets extra image 2 of the first imagesList entry.
            switch (stage) {
                case 1:
                    topView = (ImageView) this.findCachedView(Id.yqljh2_3_img12);
                    frontIndex = 1;
                    break;
                case 2:
                    topView = (ImageView) this.findCachedView(Id.yqljh2_3_img22);
                    frontIndex = 2;
                    break;
                case 3:
                    topView = (ImageView) this.findCachedView(Id.yqljh2_3_img32);
                    frontIndex = 0;
                    break;
            }
            // imagesList.get(0) is the same entry whose picture loadGame showed after shuffling,
            // so the extra images belong to the shown picture.
            GlideUtils.loadImage(topView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getExtraList().get(frontIndex).getImage());
            // 显示开花
            frontView = (ImageView) this.findCachedView(
                    stage == 1 ? Id.yqljh2_3_img13 :
                            stage == 2 ? Id.yqljh2_3_img23 :
                                    Id.yqljh2_3_img33
            );
            // Replaces the withered flower that loadGame put in this round's slot with the
            // blooming one.
            GlideUtils.loadImage(frontView, ServerUrls.yqljhFlowerBloomImage);
            // 成功反馈
            onCorrectAnswer(targetSuccView);
        } else {
            onWrongAnswer(targetSuccView);
        }
    }



    /**
     * Plays the correct-answer voice and shows the success image on the chosen option's overlay.
     * After one second it clears the overlay and either ends the game or moves to the next round.
     */
    private void onCorrectAnswer(ImageView target) {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());

        GlideUtils.loadImage(target, ServerUrls.yqljhSuccessFocusImage);
        // The Handler is created on the UI thread, so the delayed code runs there too. Until it
        // runs, dontclick stays false and centre presses are ignored.
        new Handler().postDelayed((Runnable) (new Runnable() {
            public final void run() {
                target.setImageBitmap((Bitmap) null);
                // Round 3 is the last round, so winning it stops any timer, reports the score,
                // shows the finished image and the score text, and plays the success voice.
                if (stage == 3) {
                    if (timer !=null){
                        timer.cancel();
                    }
                    done = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findCachedView(Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) YQLJH2_3Activity.this.findCachedView(Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is re-enabled and the round advanced before showRound, so the markers
                    // move to the new round's row.
                    dontclick = true;
                    stage += 1;
                    showRound();
                }
            }
        }), 1000L);
    }

    /**
     * Shows the error image and voice on the chosen option, then re-enables input after one
     * second. The stage does not change, so the same round is asked again.
     */
    private void onWrongAnswer(ImageView target) {

        // Worked example: eight wrong answers take the score from 100 to 60, after which further
        // mistakes cost nothing.
        if (score > 60){
            score = score - 5;
        }
        GlideUtils.loadImage(target, ServerUrls.yqljhErrorFocusImage);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

        // 不变阶段，给再次尝试机会
        new Handler().postDelayed((Runnable) (new Runnable() {
            public final void run() {
                target.setImageBitmap((Bitmap) null);
                dontclick = true;
            }
        }), 1000L);
    }

    /**
     * Clears the flower-focus and dog markers from all three rows, then draws them only on the
     * current stage's row, so exactly one row is marked.
     */
    private void showRound() {
        // 先清空三轮的提示图
        ((ImageView) findCachedView(Id.yqljh2_3_img11)).setImageBitmap((Bitmap) null);
        ((ImageView) findCachedView(Id.yqljh2_3_img21)).setImageBitmap((Bitmap) null);
        ((ImageView) findCachedView(Id.yqljh2_3_img31)).setImageBitmap((Bitmap) null);
        ((ImageView) findCachedView(Id.yqljh2_3_img14)).setImageBitmap((Bitmap) null);
        ((ImageView) findCachedView(Id.yqljh2_3_img24)).setImageBitmap((Bitmap) null);
        ((ImageView) findCachedView(Id.yqljh2_3_img34)).setImageBitmap((Bitmap) null);

        switch (this.stage) {
            case 1: {
                GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img11), ServerUrls.yqljhFlowerFocusImage);
                GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img14), ServerUrls.yqljhDogImage);
                break;
            }
            case 2: {
                GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img21), ServerUrls.yqljhFlowerFocusImage);
                GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img24), ServerUrls.yqljhDogImage);
                break;
            }
            case 3: {
                GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img31), ServerUrls.yqljhFlowerFocusImage);
                GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img34), ServerUrls.yqljhDogImage);
                break;
            }

            default:
                break;
        }
    }

    /**
     * Requests the game by id and, on a code-200 reply, loads every image, shows round 1 and
     * attaches the focus listeners. Any failure shows a toast and closes the activity.
     */
    private final void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // With no "bundle" extra, the request is sent with id 0.
        int id2 = bundle!=null?bundle.getInt("id"):0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id2, new boolean[0])).execute((com.lzy.okgo.callback.Callback) (new StringCallback() {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<String> response) {
                Intrinsics.checkParameterIsNotNull(response, "response");
                if (response.body() != null) {
                    Gson gson = new Gson();
                    String json = (String) response.body();
                    Object gameBeans = gson.fromJson(json, GameListResponse2.class);
                    Intrinsics.checkExpressionValueIsNotNull(gameBeans, "gson.fromJson(response.b…), gameBeans::class.java)");
                    gameBean = (GameListResponse2) gameBeans;

                    // Only code 200 counts as success; any other code shows the server's message
                    // and closes the activity.
                    if (gameBean.getCode() == 200) {
                        GlideUtils.loadImage((ImageView) findCachedView(Id.guize), gameBean.getData().getHrefPrefix()  + gameBean.getData().getImages());
                        list = CollectionsKt.arrayListOf(new Integer[]{0,1,2,3});
                        // Shuffling imagesList makes get(0) a random entry, which becomes this
                        // game's picture.
                        Collections.shuffle(gameBean.getData().getImagesList());
                        Collections.shuffle(list);
                        GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_pic), gameBean.getData().getHrefPrefix()  + gameBean.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage((ImageView) findCachedView(Id.bj), gameBean.getData().getHrefPrefix()  + gameBean.getData().getBgImages());
                        GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_xz1), ServerUrls.yqljhFingerImage);
                        GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img13), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img23), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) findCachedView(Id.yqljh2_3_img33), ServerUrls.yqljhFlowerWitheredImage);
                        GlideUtils.loadImage((ImageView) findCachedView(Id.guize_pic), ServerUrls.yqljhRuleImage);
                        GlideUtils.loadImage((ImageView) findCachedView(Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                        // Marks the row for the current stage, which is 1 on the first load and
                        // after a reset.
                        showRound();
                        // 播放开场语音
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        // 延迟播放描述语音
                        new Handler().postDelayed((Runnable) (new Runnable() {
                            public final void run() {
                                if (!intro) return;
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome()); // 描述语音
                            }
                        }), 1500L);
                        // 规则按钮焦点效果
                        ImageView guize_pic = (ImageView) findCachedView(Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(guize_pic, "guize_pic");
                        // Swaps the rule button between its focused and normal images as remote
                        // focus moves on or off it.
                        guize_pic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) YQLJH2_3Activity.this.findCachedView(Id.guize_pic), ServerUrls.yqljhRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView) YQLJH2_3Activity.this.findCachedView(Id.guize_pic), ServerUrls.yqljhRuleImage);
                                }
                            }
                        }));



                        // 每个选项焦点效果
                        ImageView xz1 = (ImageView) findCachedView(Id.yqljh2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(xz1, "yqljh2_3_xz1");
                        // Each option shows the finger image only while it has focus and is
                        // cleared when it loses focus, so the pointer follows the remote.
                        xz1.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) YQLJH2_3Activity.this.findCachedView(Id.yqljh2_3_xz1), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH2_3Activity.this.findCachedView(Id.yqljh2_3_xz1)).setImageBitmap((Bitmap) null);
                                }
                            }
                        }));

                        ImageView xz2 = (ImageView) findCachedView(Id.yqljh2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(xz2, "yqljh2_3_xz2");
                        xz2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) YQLJH2_3Activity.this.findCachedView(Id.yqljh2_3_xz2), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH2_3Activity.this.findCachedView(Id.yqljh2_3_xz2)).setImageBitmap((Bitmap) null);
                                }
                            }
                        }));

                        ImageView xz3 = (ImageView) findCachedView(Id.yqljh2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(xz3, "yqljh2_3_xz3");
                        xz3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) YQLJH2_3Activity.this.findCachedView(Id.yqljh2_3_xz3), ServerUrls.yqljhFingerImage);
                                } else {
                                    ((ImageView) YQLJH2_3Activity.this.findCachedView(Id.yqljh2_3_xz3)).setImageBitmap((Bitmap) null);
                                }
                            }
                        }));
                    } else {
                        ToastUtils.showMessage(gameBean.getMessage());
                        finish();
                    }
                } else {
                    // A reply with no body is treated as a failure: it shows error message 1 and
                    // closes the activity.
                    ToastUtils.showErrorMessage(1);
                    finish();
                }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                // A network or HTTP failure shows error message 2 and closes the activity.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        }));
    }

    /**
     * Reads the id of the currently focused view. The rule button reopens the intro, and the three
     * options are sent to handleAnswer as indices 0, 1 and 2 along with their success overlays.
     */
    private void checkFocusedAnswer() {
        Window w = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(w, "window");
        View dec = w.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(dec, "window.decorView");
        View focus = dec.findFocus();
        int id;
        id = focus.getId();
        if (id == R.id.guize_pic) {
            // With intro true again, the next centre press goes through the intro branch: focus
            // returns to xz1, but first is already false, so the counters are kept.
            intro = true;
            ImageView iv = (ImageView) this.findCachedView(Id.guize);
            GlideUtils.loadImage(iv, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
        } else {
            switch (id) {
                case R.id.yqljh2_3_xz1: {
                    ImageView t = (ImageView) this.findCachedView(Id.yqljh2_3_xz1_succ);
                    Intrinsics.checkExpressionValueIsNotNull(t, "yqljh2_3_xz1_succ");
                    handleAnswer(0, t);
                    break;
                }
                case R.id.yqljh2_3_xz2: {
                    ImageView t = (ImageView) this.findCachedView(Id.yqljh2_3_xz2_succ);
                    Intrinsics.checkExpressionValueIsNotNull(t, "yqljh2_3_xz2_succ");
                    handleAnswer(1, t);
                    break;
                }
                case R.id.yqljh2_3_xz3: {
                    ImageView t = (ImageView) this.findCachedView(Id.yqljh2_3_xz3_succ);
                    Intrinsics.checkExpressionValueIsNotNull(t, "yqljh2_3_xz3_succ");
                    handleAnswer(2, t);
                    break;
                }
            }
        }
    }

    /**
     * Returns the view for an id, calling findViewById only on the first request and reusing the
     * cached result afterwards.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is stored too, but get still returns null for it, so such ids are looked
        // up again on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    /**
     * Sets the layout before loadGame, because loadGame looks views up in it.
     */
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_yqljh2_3);
        random = ThreadLocalRandom.current();

        loadGame();
    }

    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (done){
                finish();
            } else if (success_end) {
                // Resets the round and the intro flags before reloading, so the new data starts
                // again from the rule screen at round 1.
                success_end = false;
                intro = true;
                first = true;
                stage = 1;
                loadGame();
            }else {
                if (intro) {
                    // Leaving the intro moves focus to the first option and clears the rule image.
                    // It also stops the intro voice and, on the first exit only, restarts
                    // answerCount and the timing.
                    intro = false;
                    ((ImageView) findCachedView(Id.yqljh2_3_xz1)).requestFocus();
                    if (first == true) {
                        answerCount = 0;
                        resetStartTime();
                        first = false;
                    }
                    dontclick = true;
                    ((ImageView) this.findCachedView(Id.guize)).setImageBitmap((Bitmap) null);
                    mediaPlayer.stop();
                } else {
                    ((ImageView) this.findCachedView(Id.guize)).setImageBitmap((Bitmap) null);
                    // Ignores the press while feedback is still pending or before the game data
                    // has arrived.
                    if (dontclick && gameBean != null) {
                        dontclick = false;
                        checkFocusedAnswer();
                    }
                }
            }
        }
        // The key event is always passed on to the base class as well, whichever branch ran.
        return super.onKeyDown(keyCode, event);
    }

}
