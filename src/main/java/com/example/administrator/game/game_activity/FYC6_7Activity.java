/*
 * Runs a six-round matching game driven by the TV remote: a main picture is shown, and the player
 * moves focus across six option images and presses OK on the one whose id matches it. loadGameData
 * fetches the round data using the id passed in the intent bundle. It shuffles the images and the
 * slot order once, loads every view, and installs focus listeners that swap between blur and focus
 * pictures. onKeyDown routes each OK press through the gameOver, restartPending, waitingStart and
 * canAnswer flags; in the answering phase it calls checkAnswer, which hands off to onCorrectAnswer
 * or onWrongAnswer. Those two run timed Handler callbacks that clear their animations, re-enable
 * answering and advance round, until the sixth correct answer ends the game with the current
 * score.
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
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 根据主图选择对应选项的游戏界面
 */
public class FYC6_7Activity extends BaseGameActivity {
    //图片布局
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    /**
     * Six option slots. Slot k (1-based) shows imageList[imageOrder[k-1]], so this mapping stays
     * fixed for the whole game while only the main picture changes between rounds.
     */
    @BindView(R.id.xfgx3_4_xz1)
    ImageView xfgx34Xz1;
    @BindView(R.id.xfgx3_4_xz2)
    ImageView xfgx34Xz2;
    @BindView(R.id.xfgx3_4_xz3)
    ImageView xfgx34Xz3;
    @BindView(R.id.xfgx3_4_xz4)
    ImageView xfgx34Xz4;
    @BindView(R.id.xfgx3_4_xz5)
    ImageView xfgx34Xz5;
    @BindView(R.id.xfgx3_4_xz6)
    ImageView xfgx34Xz6;
    /**
     * Main picture for the current round, taken from imageList[round - 1].
     */
    @BindView(R.id.xfgx3_4_pic)
    ImageView xfgx34Pic;
    /**
     * Overlay for the success animation; onCorrectAnswer clears it after one second, before the
     * fireworks start.
     */
    @BindView(R.id.xfgx3_4_succ)
    ImageView xfgx34Succ;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;  //规则按钮
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Besides the rules, this view also shows the final success picture after round 6 is answered.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;   //规则界面
    /**
     * Shows the final score once the game is over.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.xfgx3_4_error)
    ImageView xfgx34Error;
    @BindView(R.id.xfgx3_4_yanhua)
    ImageView xfgx34Yanhua;
    //当前的游戏数据
    private GameListResponse2 gameData;//游戏图片数据
    //随机数
    private ThreadLocalRandom random;
    //游戏图片集合
    private List<GameImage> imageList;//图片集合
    /**
     * A permutation of 0..5 that chooses which imageList entry each option slot shows. Because
     * indexes go up to 5, and round also goes up to 6, imageList needs at least six entries.
     */
    private List<Integer> imageOrder;//图片顺序
    // 最大错误数
    private int maxErrors = 3;
    // 当前错误数
    private int errorCount = 0;
    //当前题目
    private int round = 1;
    //当前阶段
    private int stage = 1;
    //游戏是否结束
    private boolean gameOver = false;
    //重启
    private boolean restartPending = false;
    /**
     * True while the rule screen is up. An OK press then starts answering instead of checking an
     * answer, and the delayed home voice plays only while this stays true.
     */
    private boolean waitingStart = true;
    //是否允许作答（防止重复点击）
    private boolean canAnswer = true;
    //成绩
    private int score = 100;
    private int wrongClicks = 0;
    /**
     * Makes only the first start of a run reset the answer count and the timer. Later returns from
     * the rule screen keep both running.
     */
    private boolean firstRun = true;


    /**
     * 加载游戏数据，成功后初始化游戏界面并播放提示语音
     */
    private void loadGameData() {

        // 获取 Bundle 中的 id 参数
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The game id comes from the "id" int inside the "bundle" extra; Bundle.getInt yields 0 if
        // that key is absent.
        int gameId = bundle.getInt("id");
        // 发起请求获取游戏数据
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl);
        request.tag(this);
        request.params("id", gameId, new boolean[0]); // 请求参数


        // Every path in this callback ends the activity except a 200 response. A non-200 code
        // shows the server message, a null body shows error toast 1, and a request error shows
        // toast 2.
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // 成功回调
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // 保存服务器返回的游戏数据
                        gameData = response.body();
                        // 初始化图片列表（复制原始数据）
                        imageList = new ArrayList<>();
                        // Copies the server list so that the shuffle below reorders only this
                        // activity's own list.
                        for (int i = 0; i < gameData.getData().getImagesList().size(); i++) {
                            imageList.add(gameData.getData().getImagesList().get(i));
                        }

                        // 初始化图片顺序索引（0~5）
                        imageOrder = new ArrayList<>();
                        imageOrder.add(0);
                        imageOrder.add(1);
                        imageOrder.add(2);
                        imageOrder.add(3);
                        imageOrder.add(4);
                        imageOrder.add(5);
                        // 随机打乱图片列表和选项顺序
                        Collections.shuffle(imageList);
                        // The two shuffles are independent: imageList order sets which picture
                        // each round asks for, and imageOrder sets which slot shows which picture.
                        // Example: imageOrder [3,0,5,1,4,2] puts imageList[3] in slot 1 and
                        // imageList[1] in slot 4, so round 2, which shows imageList[1], is
                        // answered in slot 4.
                        Collections.shuffle(imageOrder);
                        // 加载六个选项图片（第一个为聚焦图，其余为模糊图）
                        GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(0)).getImageFocus());
                        GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(1)).getImageBlur());
                        GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(2)).getImageBlur());
                        GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(3)).getImageBlur());
                        GlideUtils.loadImage(xfgx34Xz5, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(4)).getImageBlur());
                        GlideUtils.loadImage(xfgx34Xz6, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(5)).getImageBlur());
                        // 显示当前题目主图片（当前游戏图片）
                        showCurrentImage();
                        // 默认焦点设置在第一个选项
                        xfgx34Xz1.requestFocus();

                        // 加载游戏背景图
                        GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
                        // 加载规则界面图片
                        GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix() + gameData. getData().getImages());
                        // 播放提示语音
                        playMusic(gameData.getData().getHrefPrefix() + gameData. getData().getVoice());
                        // 加载规则按钮图片
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
                        // The waitingStart guard skips the home voice if the player has already
                        // pressed OK to start within the 1.5 seconds.
                        new Handler().postDelayed(new Runnable() { // 延迟1.5秒播放首页语音
                            @Override
                            public void run() {
                                if (!waitingStart) return;
                                playMusic(gameData.getData().getHrefPrefix() + gameData. getData().getVoiceHome());
                            }
                        }, 1500);

                        // 规则按钮焦点变化监听
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
                                }
                            }
                        });

                        // 六个选项的焦点监听（切换模糊/聚焦图）
                        xfgx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                // Each slot reads imageOrder when focus changes, so it always
                                // shows the same picture that checkAnswer compares for that slot.
                                if (b) {
                                    GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(0)).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(0)).getImageBlur());
                                }
                            }
                        });
                        xfgx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(1)).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(1)).getImageBlur());
                                }
                            }
                        });
                        xfgx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(2)).getImageFocus());
                                } else {

                                    GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(2)).getImageBlur());
                                }
                            }
                        });
                        xfgx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(3)).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(3)).getImageBlur());

                                }
                            }
                        });
                        xfgx34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xfgx34Xz5, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(4)).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(xfgx34Xz5, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(4)).getImageBlur());
                                }
                            }
                        });
                        xfgx34Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(xfgx34Xz6, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(5)).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(xfgx34Xz6, gameData.getData().getHrefPrefix() + imageList.get(imageOrder.get(5)).getImageBlur());
                                }
                            }
                        });
                        // Returning here skips the finish() below, which closes the activity on
                        // any failed response.
                        return;
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish(); // 失败则结束 Activity
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response); // 调用父类处理
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }


    /**
     * 显示当前题目主图
     */
    private void showCurrentImage() {
        // round runs from 1 to 6, so this reads imageList[0] through imageList[5] in their
        // shuffled order.
        GlideUtils.loadImage(xfgx34Pic,gameData.getData().getHrefPrefix()+ imageList.get(round - 1).getImage());
    }

    /**
     * 检查用户答案
     */
    private void checkAnswer() {
        // 获取当前焦点视图
        View focusView = this.getWindow().getDecorView().findFocus();

        // 规则按钮点击：重新显示规则并播放提示语音
        if (focusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Setting waitingStart sends the next OK press back to the start branch of onKeyDown,
            // which restores canAnswer. Returning here leaves canAnswer false until then.
            waitingStart = true;
            GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix()+gameData. getData().getImages());
            playMusic(gameData.getData().getHrefPrefix()+ gameData. getData().getVoiceHome());
            return;
        }
        // 累计作答次数
        answerCount++;

        // 根据点击的选项与正确索引比较
        switch (focusView.getId()) {
            case R.id.xfgx3_4_xz1:
                // A slot is correct when imageList[imageOrder[k-1]] has the same id as the round's
                // main picture imageList[round - 1]. The five cases below follow the same rule for
                // their own slot index.
                if (imageList.get(imageOrder.get(0)).getId() == (imageList.get(round - 1).getId())) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.xfgx3_4_xz2:
                if (imageList.get(imageOrder.get(1)).getId() == (imageList.get(round - 1).getId())) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.xfgx3_4_xz3:
                if (imageList.get(imageOrder.get(2)).getId() == (imageList.get(round - 1).getId())) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.xfgx3_4_xz4:
                if (imageList.get(imageOrder.get(3)).getId() == (imageList.get(round - 1).getId())) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.xfgx3_4_xz5:
                if (imageList.get(imageOrder.get(4)).getId() == (imageList.get(round - 1).getId())) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
            case R.id.xfgx3_4_xz6:
                if (imageList.get(imageOrder.get(5)).getId() == (imageList.get(round - 1).getId())) {
                    onCorrectAnswer();
                } else {
                    onWrongAnswer();
                }
                break;
        }

    }

    /**
     * 答对后的处理
     */
    private void onCorrectAnswer() {
        // 播放正确语音
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
        // 显示成功动画
        GlideUtils.loadGif(xfgx34Succ, ServerUrls.successFocusGif);
        // Timing: the success animation shows for one second, then the fireworks for one second,
        // so the next round or the end screen appears two seconds after a correct OK. canAnswer
        // stays false throughout, so presses in between are not checked.
        new Handler().postDelayed(new Runnable() { // 1秒后显示烟花
            @Override
            public void run() {
                xfgx34Succ.setImageBitmap(null);
                //显示烟花
                GlideUtils.loadGif(xfgx34Yanhua, ServerUrls.lhptFireworksGif);
                new Handler().postDelayed(new Runnable() { // 1秒后结束游戏或进入下一题
                    @Override
                    public void run() {
                        xfgx34Yanhua.setImageBitmap(null);
                        //如果是第6题
                        if (round == 6) {
                            // With gameOver set, the next OK press goes straight to finish() in
                            // onKeyDown.
                            gameOver = true;
                            // 提交成绩
                            finishGame(score);
                            // 加载成功图
                            GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+
                                    gameData.getData().getImagesFocus());
                            // 显示得分
                            lhpt23Tv.setText(score+"");
                            // 播放成功语音
                            playMusic(gameData.getData().getHrefPrefix() +
                                    gameData.getData().getVoiceSuccess());
                        } else {
                            // 非完成，继续出题
                            canAnswer=true;
                            // Advancing round before showCurrentImage moves the main picture to
                            // the next shuffled entry; the slot contents stay unchanged.
                            round++;
                            showCurrentImage();

                        }
                    }
                }, 1000);
            }
        }, 1000);
    }


    /**
     * 答错后的处理
     */
    private void onWrongAnswer() {
        // 分数高于60时每次答错扣5分
        if (score >60 ) {
            // The score floors at 60. Starting from 100, eight wrong answers bring it to 60, and a
            // ninth leaves it there because 60 is not above 60.
            score -= 5;
        }
        GlideUtils.loadGif(xfgx34Error, ServerUrls.lhptErrorFocusGif);  // 显示错误动画
        playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError()); // 播放错误语音
        // 延迟后隐藏错误图标并允许继续点击
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                xfgx34Error.setImageBitmap(null);
                // Answering resumes one second after a wrong answer. The same round stays active
                // because round is not changed.
                canAnswer = true;
            }
        }, 1000);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_fyc6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        // Views must be bound before loadGameData runs, because its callback loads images into the
        // bound fields.
        loadGameData();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 处理 OK 键 (Center 或 Enter) 点击事件。
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER || keyCode == KeyEvent.KEYCODE_ENTER) {
            //首先判断游戏是否结束
            if (gameOver) {//如果游戏结束
                finish();//退出游戏
            } else if (restartPending) {//如果需要重新开始
                // Resets round and the start flags, then refetches the data, which reshuffles both
                // the images and the slots.
                round = 1;
                restartPending = false;
                waitingStart = true;
                firstRun = true;
                loadGameData();
            } else if (waitingStart) {//1. 等待开始阶段
                // Focus returns to slot 1 so that the first OK press in the answering phase lands
                // on a choice rather than the rule button.
                xfgx34Xz1.requestFocus();
                //初始化秒表
                if (firstRun) {
                    answerCount = 0;
                    resetStartTime();
                    firstRun = false;
                }
                //开始答题
                canAnswer = true;
                //不再等待开始
                waitingStart = false;
                //规则图片消失
                sdwdj45Gz.setImageBitmap(null);
                //停止当前语音
                mediaPlayer.stop();
            } else {//2. 答题阶段
                // Any leftover rule or end picture is cleared on every answering press.
                sdwdj45Gz.setImageBitmap(null);
                //防止重复点击
                if (canAnswer) {
                    // canAnswer is cleared before checkAnswer so that repeated OK presses during
                    // the feedback delay are ignored; onCorrectAnswer or onWrongAnswer restore it
                    // later.
                    canAnswer = false;
                    checkAnswer();
                }
            }

        }
        // 交由父类默认处理。
        return super.onKeyDown(keyCode, event);
    }
}
