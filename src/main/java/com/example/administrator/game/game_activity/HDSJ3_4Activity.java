/*
 * Runs a six-round picture-matching game driven by the remote's center key. fetchData loads the
 * game by the id in the launching intent's bundle, shuffles the image indices 0-5 into a round
 * order, loads the option images and installs the focus listeners. Boolean flags move each key
 * press through the intro, answer, replay and end states. confirmSelection maps the focused view
 * to an option index, and checkAnswer compares it with the current round's target. A correct
 * answer advances the round after one second and ends the game after round 6, while a wrong answer
 * costs points and re-enables answering after one second.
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
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 3-4互动游戏 Activity
 * <p>
 *   每轮展示一张目标图片，从6个选项中选出对应的一项，共6轮。
 * </p>
 * <p>
 *   对应 layout：act_hdsj3_4.xml
 * </p>
 */
public class HDSJ3_4Activity extends BaseGameActivity {

    /** 游戏状态标记：游戏是否已完全结束 */
    private boolean finished = false;
    /** 游戏状态标记：是否处于重玩/重置状态 */
    private boolean replaying = false;
    /** 流程控制标记：是否处于介绍语音播放阶段 */
    private boolean introPending = true;
    /** 流程控制标记：是否允许用户操作（答题后防止重复提交） */
    private boolean canAnswer = true;
    /** 流程控制标记：是否为首次开始游戏 */
    private boolean firstRun = true;
    /** 当前得分，初始100分，答错扣5分，最低60分 */
    private int score = 100;
    private int level = 1;
    /** 当前轮次，从1到6 */
    private int currentRound = 1;

    /** 服务器返回的游戏数据，包含图片列表、音频URL等 */
    private GameListResponse2 response;
    /** 每轮目标图片的随机顺序（图片索引0-5打乱） */
    private List<Integer> shuffledOrder;
    /** 线程本地随机数生成器 */
    private ThreadLocalRandom random;

    // ==================== View绑定 ====================
    /** 背景图 */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /** 框图 */
    @BindView(R.id.hdsj2_3_k)
    ImageView hdsj23K;
    /** 当前轮次的目标图片 */
    @BindView(R.id.hdsj2_3_pic)
    ImageView hdsj23Pic;
    /** 选项1控件 */
    @BindView(R.id.hdsj2_3_xz1)
    ImageView hdsj23Xz1;
    /** 选项1焦点指示图 */
    @BindView(R.id.hdsj2_3_xz1_jt)
    ImageView hdsj23Xz1Jt;
    /** 选项2控件 */
    @BindView(R.id.hdsj2_3_xz2)
    ImageView hdsj23Xz2;
    /** 选项2焦点指示图 */
    @BindView(R.id.hdsj2_3_xz2_jt)
    ImageView hdsj23Xz2Jt;
    /** 选项3控件 */
    @BindView(R.id.hdsj2_3_xz3)
    ImageView hdsj23Xz3;
    /** 选项3焦点指示图 */
    @BindView(R.id.hdsj2_3_xz3_jt)
    ImageView hdsj23Xz3Jt;
    /** 选项4控件 */
    @BindView(R.id.hdsj2_3_xz4)
    ImageView hdsj23Xz4;
    /** 选项4焦点指示图 */
    @BindView(R.id.hdsj2_3_xz4_jt)
    ImageView hdsj23Xz4Jt;
    /** 选项5控件 */
    @BindView(R.id.hdsj2_3_xz5)
    ImageView hdsj23Xz5;
    /** 选项5焦点指示图 */
    @BindView(R.id.hdsj2_3_xz5_jt)
    ImageView hdsj23Xz5Jt;
    /** 选项6控件 */
    @BindView(R.id.hdsj2_3_xz6)
    ImageView hdsj23Xz6;
    /** 选项6焦点指示图 */
    @BindView(R.id.hdsj2_3_xz6_jt)
    ImageView hdsj23Xz6Jt;
    /**
     * These three extra background layers are filled from fixed ServerUrls images in fetchData,
     * not from the response.
     */
    @BindView(R.id.lhpt2_3_bj1)
    ImageView lhpt23Bj1;
    @BindView(R.id.lhpt2_3_bj2)
    ImageView lhpt23Bj2;
    @BindView(R.id.lhpt2_3_bj3)
    ImageView lhpt23Bj3;
    /** 规则按钮图（获得焦点时切换图片） */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    /** 答对反馈图 */
    @BindView(R.id.hdsj2_3_succ)
    ImageView hdsj23Succ;
    /** 答错反馈图 */
    @BindView(R.id.hdsj2_3_error)
    ImageView hdsj23Error;
    /** 年龄段标志图 */
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /** 规则说明图，游戏结束时显示结束图 */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /** 显示得分的文本控件 */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Activity生命周期入口方法，初始化界面和游戏流程。
     *
     * @param savedInstanceState 保存的实例状态Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hdsj3_4);
        // Binding must follow setContentView so the ids resolve in this layout; every view field
        // is null until this call.
        ButterKnife.bind(this);

        random = ThreadLocalRandom.current();
        // All view content and listeners come from the asynchronous response, so response and
        // shuffledOrder stay null until onSuccess runs.
        fetchData();
    }

    /**
     * 处理物理按键事件传递。
     *
     * 【中心键(23)】：
     *   - finished=true → 退出Activity
     *   - replaying=true → 重置游戏重新加载
     *   - introPending=true → 开始正式游戏
     *   - 其他状态 → 确认当前焦点控件
     *
     * @param keyCode 按键码
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here, and every key still goes to super.onKeyDown, so the
        // return value always comes from the base class.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                // The order of checks means one press makes one transition: finished wins over
                // replaying, which wins over introPending, and the answer path runs only when none
                // of them is set.
                if (finished) {
                    finish();
                } else if (replaying) {
                    // The restart goes back to round 1 and fetches again, which reshuffles the
                    // round order and sets the listeners again; score and answerCount are not
                    // reset on this path.
                    replaying = false;
                    introPending = true;
                    currentRound = 1;
                    fetchData();
                } else if (introPending) {
                    // Focus starts on option 1, and its focus listener swaps in the focus image
                    // and the magnifier.
                    hdsj23Xz1.requestFocus();
                    // The counter and start time are reset only on the first start, so coming back
                    // to the intro through the rule button does not restart the timing.
                    if (firstRun) {
                        answerCount = 0;
                        resetStartTime();
                        firstRun = false;
                    }
                    canAnswer = true;
                    introPending = false;
                    // Clearing sdwdj45Gz hides the rules overlay, and stopping the player cuts off
                    // the intro voice.
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    sdwdj45Gz.setImageBitmap(null);
                    // canAnswer is cleared before dispatch so that repeated presses are ignored
                    // until a delayed handler in onCorrectAnswer or onWrongAnswer, or the intro
                    // branch above, sets it back.
                    if (canAnswer) {
                        canAnswer = false;
                        confirmSelection();
                    }
                }
            }
            break;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 从服务器获取游戏数据，成功后初始化各选项图片并设置焦点监听器；失败时提示并关闭界面。
     */
    private void fetchData() {
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(
                        new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                            @Override
                            public void onSuccess(Response<GameListResponse2> response2) {
                                // A null body shows error toast 1 and a non-200 code shows the
                                // server's message; both fall through to finish() below, and only
                                // the full success path returns early.
                                if (response2.body() != null) {
                                    if (response2.body().getCode() == 200) {
                                        response = response2.body();

                                        // One entry is added per image; after the shuffle, entry
                                        // r-1 holds the target image index for round r, so
                                        // [3,0,5,1,4,2] would make image 3 the target of round 1.
                                        shuffledOrder = new ArrayList<>();
                                        shuffledOrder.add(0);
                                        shuffledOrder.add(1);
                                        shuffledOrder.add(2);
                                        shuffledOrder.add(3);
                                        shuffledOrder.add(4);
                                        shuffledOrder.add(5);

                                        Collections.shuffle(shuffledOrder);

                                        // This needs response and shuffledOrder set above, and the
                                        // image list must hold at least six entries or the get(5)
                                        // calls below throw.
                                        showTargetImage();

                                        // Option 1 starts with its focus image while options 2-6
                                        // start blurred, matching the focus given to option 1 when
                                        // the intro ends.
                                        GlideUtils.loadImage(hdsj23Xz1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                        GlideUtils.loadImage(hdsj23Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImageBlur());
                                        GlideUtils.loadImage(hdsj23Xz3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(2).getImageBlur());
                                        GlideUtils.loadImage(hdsj23Xz4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(3).getImageBlur());
                                        GlideUtils.loadImage(hdsj23Xz5, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImageBlur());
                                        GlideUtils.loadImage(hdsj23Xz6, response.getData().getHrefPrefix() + response.getData().getImagesList().get(5).getImageBlur());

                                        // The ServerUrls images are absolute, while the response
                                        // images join hrefPrefix with a path from the data.
                                        GlideUtils.loadImage(lhpt23Bj1, ServerUrls.hdsj34Bg4Image);
                                        GlideUtils.loadImage(lhpt23Bj2, ServerUrls.hdsj34Bg1Image);
                                        GlideUtils.loadImage(lhpt23Bj3, ServerUrls.hdsj34Bg3Image);
                                        GlideUtils.loadImage(lhpt23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                                        // sdwdj45Gz shows the rules during the intro; it is
                                        // cleared when the intro ends and reused for the end image
                                        // when the game finishes.
                                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                        GlideUtils.loadImage(hdsj23Xz1Jt, ServerUrls.hdsjMagnifyImage);
                                        GlideUtils.loadImage(hdsj23K, ServerUrls.hdsjFocusImage);
                                        GlideUtils.loadImage(ssbb23Age, response.getData().getHrefPrefix() + response.getData().getLogo());

                                        showTargetImage();

                                        // The intro voice starts at once, before any key is
                                        // pressed.
                                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());

                                        // After 1.5 s the home voice replaces the intro voice only
                                        // if the intro is still pending; if the center key was
                                        // already pressed, nothing more plays.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!introPending) return;
                                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                                            }
                                        }, 1500L);

                                        // The rule button swaps between its normal and focused
                                        // images as focus enters and leaves it.
                                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                                } else {
                                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                                }
                                            }
                                        });

                                        // Each option listener uses the fixed image index for its
                                        // view, so option N always shows image N-1. That is the
                                        // same index confirmSelection passes to checkAnswer.
                                        // Gaining focus loads the focus image and the magnifier,
                                        // and losing it loads the blur image and clears the
                                        // magnifier.
                                        hdsj23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    GlideUtils.loadImage(hdsj23Xz1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageFocus());
                                                    GlideUtils.loadImage(hdsj23Xz1Jt, ServerUrls.hdsjMagnifyImage);
                                                } else {
                                                    GlideUtils.loadImage(hdsj23Xz1, response.getData().getHrefPrefix() + response.getData().getImagesList().get(0).getImageBlur());
                                                    hdsj23Xz1Jt.setImageBitmap(null);
                                                }
                                            }
                                        });

                                        hdsj23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    GlideUtils.loadImage(hdsj23Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImageFocus());
                                                    GlideUtils.loadImage(hdsj23Xz2Jt, ServerUrls.hdsjMagnifyImage);
                                                } else {
                                                    GlideUtils.loadImage(hdsj23Xz2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(1).getImageBlur());
                                                    hdsj23Xz2Jt.setImageBitmap(null);
                                                }
                                            }
                                        });

                                        hdsj23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    GlideUtils.loadImage(hdsj23Xz3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(2).getImageFocus());
                                                    GlideUtils.loadImage(hdsj23Xz3Jt, ServerUrls.hdsjMagnifyImage);
                                                } else {
                                                    GlideUtils.loadImage(hdsj23Xz3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(2).getImageBlur());
                                                    hdsj23Xz3Jt.setImageBitmap(null);
                                                }
                                            }
                                        });

                                        hdsj23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    GlideUtils.loadImage(hdsj23Xz4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(3).getImageFocus());
                                                    GlideUtils.loadImage(hdsj23Xz4Jt, ServerUrls.hdsjMagnifyImage);
                                                } else {
                                                    GlideUtils.loadImage(hdsj23Xz4, response.getData().getHrefPrefix() + response.getData().getImagesList().get(3).getImageBlur());
                                                    hdsj23Xz4Jt.setImageBitmap(null);
                                                }
                                            }
                                        });

                                        hdsj23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    GlideUtils.loadImage(hdsj23Xz5, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImageFocus());
                                                    GlideUtils.loadImage(hdsj23Xz5Jt, ServerUrls.hdsjMagnifyImage);
                                                } else {
                                                    GlideUtils.loadImage(hdsj23Xz5, response.getData().getHrefPrefix() + response.getData().getImagesList().get(4).getImageBlur());
                                                    hdsj23Xz5Jt.setImageBitmap(null);
                                                }
                                            }
                                        });

                                        hdsj23Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public void onFocusChange(View v, boolean hasFocus) {
                                                if (hasFocus) {
                                                    GlideUtils.loadImage(hdsj23Xz6, response.getData().getHrefPrefix() + response.getData().getImagesList().get(5).getImageFocus());
                                                    GlideUtils.loadImage(hdsj23Xz6Jt, ServerUrls.hdsjMagnifyImage);
                                                } else {
                                                    GlideUtils.loadImage(hdsj23Xz6, response.getData().getHrefPrefix() + response.getData().getImagesList().get(5).getImageBlur());
                                                    hdsj23Xz6Jt.setImageBitmap(null);
                                                }
                                            }
                                        });
                                        // Returning here keeps the finish() call below for the
                                        // failure paths only.
                                        return;
                                    } else {
                                        ToastUtils.showMessage(response2.body().getMessage());
                                    }
                                } else {
                                    ToastUtils.showErrorMessage(1);
                                }
                                finish();
                            }

                            @Override
                            public void onError(Response<GameListResponse2> response2) {
                                // A network or parse error shows error toast 2 and closes the
                                // screen, as a bad body does.
                                super.onError(response2);
                                ToastUtils.showErrorMessage(2);
                                finish();
                            }
                        });
    }

    /**
     * 加载并显示当前轮次的目标图片（shuffledOrder索引）。
     */
    private void showTargetImage() {
        // currentRound is 1-based, so round 1 reads shuffledOrder index 0, and the round must stay
        // within 1-6 to index the six entries.
        int imageIndex = shuffledOrder.get(currentRound - 1);
        GlideUtils.loadImage(hdsj23Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(imageIndex).getImage());
    }

    /**
     * 按下确认键时的逻辑判断与分发。
     *
     * <p>根据当前焦点控件分发处理：
     * <ul>
     *   <li><b>sdwdj_4_5_gz_pic</b>：回到介绍阶段，重新显示规则并播放介绍语音</li>
     *   <li><b>hdsj2_3_xz*</b>（选项1-6）：判断答案</li>
     * </ul>
     */
    private void confirmSelection() {
        int answerIndex = 0;
        // The switch keys on the id of the view that holds focus in this window.
        View focused = getWindow().getDecorView().findFocus();
        switch (focused.getId()) {
            // The rule button puts the game back into the intro state, shows the rules again and
            // replays the home voice without counting an answer. The next center press then takes
            // the intro branch in onKeyDown.
            case R.id.sdwdj_4_5_gz_pic:
                introPending = true;
                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                return;
            case R.id.hdsj2_3_xz1:
                answerIndex = 0;
                break;
            // Option 2 calls checkAnswer directly and returns; the result is the same as for the
            // other options, which break and reach the call at the end.
            case R.id.hdsj2_3_xz2:
                answerIndex = 1;
                checkAnswer(answerIndex);
                return;
            case R.id.hdsj2_3_xz3:
                answerIndex = 2;
                break;
            case R.id.hdsj2_3_xz4:
                answerIndex = 3;
                break;
            case R.id.hdsj2_3_xz5:
                answerIndex = 4;
                break;
            case R.id.hdsj2_3_xz6:
                answerIndex = 5;
                break;
            // Any other focused view returns without checking an answer.
            default:
                return;
        }
        checkAnswer(answerIndex);
    }

    /**
     * 校验用户选择的选项是否正确。
     *
     * @param selectedOption 用户选择的选项编号(0-5)
     */
    private void checkAnswer(int selectedOption) {
        // answerCount counts every attempt, right or wrong.
        answerCount++;
        // The stored Integer is unboxed, so this compares the round's target image index with the
        // chosen option index by value, both in 0-5.
        if (shuffledOrder.get(currentRound - 1) == selectedOption) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * 答对处理逻辑，第6轮答对后结束游戏。
     */
    private void onCorrectAnswer() {
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
        GlideUtils.loadGif(hdsj23Succ, ServerUrls.successGif);
        // The success animation stays for 1 s before the round either ends the game or advances.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Succ.setImageBitmap(null);

                // Round 6 is the last round. Setting finished makes the next center press close
                // the activity. The score goes to finishGame and the score text, and sdwdj45Gz
                // switches to the end image.
                if (currentRound == 6) {
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                } else {
                    // Answering is re-enabled and the next target is loaded, while focus stays on
                    // the option just chosen.
                    canAnswer = true;
                    currentRound++;
                    showTargetImage();
                }
            }
        }, 1000L);
    }

    /**
     * 答错处理逻辑（得分高于60时扣5分）。
     */
    private void onWrongAnswer() {
        // The score drops from 100 in steps of 5 and stops at 60, so after eight wrong answers it
        // is 60 and further misses leave it there; the round does not change.
        if (score > 60) score -= 5;
        GlideUtils.loadGif(hdsj23Error, ServerUrls.errorGif);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
        // After 1 s the error animation is cleared and answering is allowed again for the same
        // target.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hdsj23Error.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000L);
    }
}
