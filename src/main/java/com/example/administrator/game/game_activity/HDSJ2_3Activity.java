/*
 * Runs a remote-controlled matching round. Game data is fetched for the id in the launch intent,
 * one of five pictures is shown in a shuffled order, and the player presses the center key on the
 * choice that matches it. `onCreate` starts `loadGame`, whose success callback fills every image,
 * sets the focus listeners and starts the audio. After that, `onKeyDown` moves the game through
 * its phases: intro screen, answering, then finished. The flags `introReady`, `canAnswer` and
 * `finished` decide what each center press does. `round` indexes the shuffled `order`, and `score`
 * falls by 5 for each wrong answer but never below 60.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.example.administrator.game.utile.GlideUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class HDSJ2_3Activity extends BaseGameActivity {

    @BindView(R.id.hdsj2_3_pic)
    ImageView hdsj23Pic;//手机显示图
    @BindView(R.id.hdsj2_3_k)
    ImageView hdsj23K;//连接线
    @BindView(R.id.hdsj2_3_xz1)
    ImageView hdsj23Xz1;//选择1
    @BindView(R.id.hdsj2_3_xz1_jt)
    ImageView hdsj23Xz1Jt;//选择1-角--放大
    @BindView(R.id.hdsj2_3_xz5)
    ImageView hdsj23Xz5;//选择5
    @BindView(R.id.hdsj2_3_xz5_jt)
    ImageView hdsj23Xz5Jt;//选择5-角--放大
    @BindView(R.id.hdsj2_3_xz3)
    ImageView hdsj23Xz3;//选择3
    @BindView(R.id.hdsj2_3_xz3_jt)
    ImageView hdsj23Xz3Jt;//选择3-角--放大
    @BindView(R.id.hdsj2_3_xz2)
    ImageView hdsj23Xz2;//选择2
    @BindView(R.id.hdsj2_3_xz2_jt)
    ImageView hdsj23Xz2Jt;//选择2-角--放大
    @BindView(R.id.hdsj2_3_xz4)
    ImageView hdsj23Xz4;//选择4
    @BindView(R.id.hdsj2_3_xz4_jt)
    ImageView hdsj23Xz4Jt;//选择4-角--放大
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;//游戏背景
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;//规则按钮
    @BindView(R.id.hdsj2_3_succ)
    ImageView hdsj23Succ;//选择成功图
    @BindView(R.id.hdsj2_3_error)
    ImageView hdsj23Error;//选择失败图
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;//游戏logo显示区域
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;//游戏规则图片
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;//游戏分数
    /**
     * Null until the request succeeds with code 200. Every method below that reads it assumes
     * `loadGame` has already succeeded.
     */
    private com.example.administrator.game.model.GameListResponse2 gameData;

    private ThreadLocalRandom random;

    /**
     * A shuffled permutation of 0..4. `order.get(round - 1)` is both the index of the picture
     * shown in that round and the choice position that counts as correct.
     */
    private List<Integer> order;
    /**
     * Starts at 100 and drops by 5 per wrong answer while above 60. Eight wrong answers reach the
     * floor: 100 → 95 → … → 60.
     */
    private int score = 100;
    /**
     * One-based round number from 1 to 5; the game ends after the fifth correct answer.
     */
    private int round = 1;
    private int level = 1;
    /**
     * Set after the last round. The next center press then closes the activity.
     */
    private boolean finished = false;
    /**
     * When true, the next center press resets `round`, returns to the intro and calls `loadGame`
     * again.
     */
    private boolean restart = false;

    /**
     * Also checked by the delayed home voice, so that voice is skipped once the player has left
     * the intro.
     */
    private boolean introReady = true;//是否处于规则介绍界面
    private boolean firstRun = true;//是否第一次游戏标志
    /**
     * Cleared when an answer is submitted and set again after the one-second feedback, so presses
     * during the feedback are ignored.
     */
    private boolean canAnswer = true;//是否可以点击操作

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hdsj2_3);
        // Binding must follow `setContentView`, and `loadGame` must follow binding, because the
        // response callback writes straight into these views.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();

        loadGame();
    }

    //加载游戏数据-------------------------------
    private void loadGame() {
        //网络请求选择图片
        com.lzy.okgo.request.GetRequest<com.example.administrator.game.model.GameListResponse2> request = com.lzy.okgo.OkGo.<com.example.administrator.game.model.GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        // The launch intent must carry a Bundle extra "bundle" with an int "id". The callback
        // parses the JSON body into GameListResponse2.
        request.params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]).execute(new com.example.administrator.game.utile.JsonCallbackWithLoading<com.example.administrator.game.model.GameListResponse2>(this, com.example.administrator.game.model.GameListResponse2.class) {
            @Override
            public void onSuccess(Response<com.example.administrator.game.model.GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 sets up the game. Any other code shows the server's message,
                    // and a null body shows a generic error; both then fall through to `finish()`.
                    if (response.body().getCode() == 200) {

                        gameData = response.body();

                        // Example: after shuffling to [3, 0, 4, 1, 2], round 1 shows image 3 and
                        // only choice xz4 (position 3) is correct.
                        order = new ArrayList<>();
                        order.add(0);
                        order.add(1);
                        order.add(2);
                        order.add(3);
                        order.add(4);
                        Collections.shuffle(order);

                        // Requires both `gameData` and `order`, so it must stay after the two
                        // assignments above.
                        showCurrentPicture();

                        // Xz1 gets its focus variant and the others their blurred variant,
                        // matching the focus placed on Xz1 when the intro is left. The images list
                        // needs at least five entries.
                        GlideUtils.loadImage(hdsj23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                        GlideUtils.loadImage(hdsj23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImageBlur());
                        GlideUtils.loadImage(hdsj23Xz5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(4).getImageBlur());

                        //设置背景图
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        //设置游戏规则图片
                        GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                        //规则按钮
                        GlideUtils.loadImage(sdwdj45GzPic, com.example.administrator.game.constant.ServerUrls.ruleImage);

                        //放大镜
                        GlideUtils.loadImage(hdsj23Xz1Jt, com.example.administrator.game.constant.ServerUrls.hdsjMagnifyImage);

                        //连接线
                        GlideUtils.loadImage(hdsj23K, com.example.administrator.game.constant.ServerUrls.hdsjFocusImage);
                        //设置logo显示图
                        GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());


                        showCurrentPicture();

                        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());

                        //延迟1.5秒播放
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!introReady) {
                                    return;
                                }
                                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                            }
                        }, 1500);

                        //规则按钮焦点获得焦点监听
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage(sdwdj45GzPic, com.example.administrator.game.constant.ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, com.example.administrator.game.constant.ServerUrls.ruleImage);
                                }
                            }
                        });
                        //选择框焦点监听
                        hdsj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage(hdsj23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz1Jt, ServerUrls.hdsjMagnifyImage);
                                } else {

                                    GlideUtils.loadImage(hdsj23Xz1, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(0).getImageBlur());
                                    hdsj23Xz1Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage(hdsj23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz2Jt, ServerUrls.hdsjMagnifyImage);
                                } else {
                                    GlideUtils.loadImage(hdsj23Xz2, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(1).getImageBlur());
                                    hdsj23Xz2Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage(hdsj23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz3Jt, ServerUrls.hdsjMagnifyImage);
                                } else {
                                    GlideUtils.loadImage(hdsj23Xz3, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(2).getImageBlur());
                                    hdsj23Xz3Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage(hdsj23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz4Jt, ServerUrls.hdsjMagnifyImage);
                                } else {
                                    GlideUtils.loadImage(hdsj23Xz4, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(3).getImageBlur());
                                    hdsj23Xz4Jt.setImageBitmap(null);
                                }
                            }
                        });
                        hdsj23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean focused) {
                                if (focused) {
                                    GlideUtils.loadImage(hdsj23Xz5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(4).getImageFocus());
                                    GlideUtils.loadImage(hdsj23Xz5Jt, ServerUrls.hdsjMagnifyImage);
                                } else {
                                    GlideUtils.loadImage(hdsj23Xz5, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(4).getImageBlur());
                                    hdsj23Xz5Jt.setImageBitmap(null);
                                }
                            }
                        });
                        // Leaves the callback, so the `finish()` below only runs on failure.
                        return;

                    } else {
                        com.example.administrator.game.utile.ToastUtils.showMessage(response.body().getMessage());


                    }
                } else {
                    com.example.administrator.game.utile.ToastUtils.showErrorMessage(1);

                }

                // Reached after a null body or a non-200 code; the game closes without starting.
                finish();
            }

            @Override
            public void onError(Response<com.example.administrator.game.model.GameListResponse2> response) {
                // Network or parse failures show error 2 and close the activity.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });

    }

    private void showCurrentPicture() {
        // `round - 1` turns the one-based round into an index into `order`; e.g. round 3 shows
        // `imagesList.get(order.get(2))`.
        GlideUtils.loadImage(hdsj23Pic, gameData.getData().getHrefPrefix() + gameData.getData().getImagesList().get(order.get(round - 1)).getImage());

    }

    private void onFocusedChoice() {
        // Decides what a center press means from whichever view currently holds focus.
        android.view.View view = getWindow().getDecorView().findFocus();
        int position;
        // The five choice ids map to positions 0–4. The rule button returns to the intro, and
        // `introReady` then makes the next center press leave it and re-enable answering. Any
        // other view returns without answering.
        switch (view.getId()) {

            case R.id.hdsj2_3_xz1:
                position = 0;
                break;
            case R.id.hdsj2_3_xz2:
                position = 1;
                break;
            case R.id.hdsj2_3_xz3:
                position = 2;
                break;
            case R.id.hdsj2_3_xz4:
                position = 3;
                break;
            case R.id.hdsj2_3_xz5:
                position = 4;
                break;
            case R.id.sdwdj_4_5_gz_pic:
                introReady = true;
                //回到规则介绍界面
                GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
                playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
                return;
            default:
                return;
        }
        checkAnswer(position);
    }

    private void checkAnswer(int choice) {
        // Counted for every submitted answer, right or wrong; it is reset to 0 only the first time
        // the intro is left.
        answerCount += 1;

        // The choice is right only when its position equals the picture index of the current
        // round.
        if (order.get(round - 1) == choice) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    private void onCorrectAnswer() {
        //成功声音
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        // The success animation stays for one second before the round advances.
        GlideUtils.loadGif(hdsj23Succ, ServerUrls.successGif);

        new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Succ.setImageBitmap(null);

                // Five entries in `order` make round 5 the last one.
                if (round == 5) {

                    finished = true;
                    // The final score, somewhere from 60 to 100, is passed on. `canAnswer` stays
                    // false, and `finished` makes the next center press close the activity.
                    finishGame(score);

                    // The rule-image view is reused to show the end screen artwork.
                    GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());

                    lhpt23Tv.setText(score + "");

                    //播放成功声音
                    playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());

                } else {
                    //可以点击界面
                    canAnswer = true;
                    // The round only advances after a correct answer, so a wrong answer keeps the
                    // same picture.
                    round++;
                    showCurrentPicture();
                }
            }
        }, 1000);
    }

    private void onWrongAnswer() {
        // A floor of 60: at 60 or below, a wrong answer no longer costs points.
        if (score > 60) {
            score -= 5;
        }

        // The error animation and sound play together, and both are cleared after one second.
        GlideUtils.loadGif(hdsj23Error, ServerUrls.errorGif);

        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());

        new android.os.Handler().postDelayed(new java.lang.Runnable() {
            @Override
            public void run() {
                hdsj23Error.setImageBitmap(null);
                // Answering is re-enabled with `round` unchanged, so the player retries the same
                // picture.
                canAnswer = true;
            }
        }, 1000);
    }

    //游戏中遥控器点击事件---------------------------
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // ENTER is excluded, so it skips all game handling and goes straight to the base class;
        // only DPAD_CENTER drives the game.
        if (i != KeyEvent.KEYCODE_ENTER) {
            switch (i) {
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    // The checks run in priority order: finished, then restart, then intro, then
                    // answering. Only the first matching state acts on each press.
                    if (finished) {
                        finish();
                        break;
                    }

                    if (restart) {
                        restart = false;
                        introReady = true;
                        round = 1;
                        loadGame();
                        break;
                    }

                    // Leaving the intro moves focus to the first choice, stops the intro audio and
                    // enables answering. The timer and answer count are reset only on the first
                    // run.
                    if (introReady) {
                        hdsj23Xz1.requestFocus();

                        if (firstRun) {
                            answerCount = 0;
                            resetStartTime();
                            firstRun = false;
                        }

                        canAnswer = true;
                        introReady = false;
                        sdwdj45Gz.setImageBitmap(null);
                        //同时停止播放
                        mediaPlayer.stop();
                        break;
                    }

                    // Hides the rule image on every in-game press, including presses ignored while
                    // feedback is showing.
                    sdwdj45Gz.setImageBitmap(null);

                    // Cleared before submitting so a second press during the feedback delay does
                    // nothing.
                    if (canAnswer) {
                        canAnswer = false;
                        onFocusedChoice();
                    }
                    break;
            }
        }

        // Every key, handled or not, still reaches the base class, and its return value is what
        // this method returns.
        return super.onKeyDown(i, keyEvent);
    }
}
