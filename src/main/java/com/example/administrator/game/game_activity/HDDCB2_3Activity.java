/*
 * Runs a three-round matching game on a remote-control screen: a GET request supplies a target
 * picture and six candidate cards, and in each round the player must pick the two cards whose seq
 * equals the target's seq. loadData builds a shuffled card pool and a shuffled order of three
 * target indices, and showTarget draws the target at the head of that order. Key presses go from
 * onKeyDown to selectFocusedCard and onCardSelected, which call onCorrectAnswer or onWrongAnswer.
 * The flags allowVoice, canSelect and gameOver are shared between these methods and the delayed
 * Handler callbacks, and they decide what the next confirm key does.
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

public class HDDCB2_3Activity extends BaseGameActivity {
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;//背景图
    @BindView(R.id.hddcb2_3_pic)
    ImageView hddcb23Pic;//目标图
    @BindView(R.id.hddcb2_3_img1)
    ImageView hddcb23Img1;//槽1
    @BindView(R.id.hddcb2_3_img2)
    ImageView hddcb23Img2;//槽2
    @BindView(R.id.hddcb2_3_xz1)
    ImageView hddcb23Xz1;//图片
    @BindView(R.id.hddcb2_3_xz2)
    ImageView hddcb23Xz2;//图片2
    @BindView(R.id.hddcb2_3_xz3)
    ImageView hddcb23Xz3;//图片3
    @BindView(R.id.hddcb2_3_xz4)
    ImageView hddcb23Xz4;//图片4
    @BindView(R.id.hddcb2_3_xz5)
    ImageView hddcb23Xz5;//图片5
    @BindView(R.id.hddcb2_3_xz6)
    ImageView hddcb23Xz6;//图片6
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;//规则弹窗
    @BindView(R.id.hddcb2_3_succ)
    ImageView hddcb23Succ;//对错图
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;//年龄范围
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;//游戏规则
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;//最终得分

    /**
     * Whole server reply, which every later step reads for the href prefix, the image groups and
     * the audio URLs; it is null until the first successful load.
     */
    private GameListResponse2 response;
    private int lives = 3;
    private int flag = 0;
    private int stage = 1;
    private int level = 1;
    /**
     * Set only after the third target is solved; from then on the confirm key just finishes the
     * activity.
     */
    private boolean gameOver = false;//游戏是否结束标识
    /**
     * Checked by onKeyDown; when true, the confirm key resets the round flags and reloads all data
     * instead of picking.
     */
    private boolean restart = false;//是否重新开始游戏
    /**
     * True while the intro or rules voice may still be playing. A confirm press in this state
     * stops the audio and unlocks selection instead of choosing a card, and the delayed home voice
     * in loadData is skipped once this is false.
     */
    private boolean allowVoice = true;
    /**
     * Guards against repeated picks. onKeyDown clears it before handling a pick, and it is set
     * again only when that pick is done: after the wrong-answer delay, on a first matching card,
     * on a repeated card, or when the next target is shown.
     */
    private boolean canSelect = true;//是否可以进行选择
    /**
     * Makes the first confirm press that silences the audio also reset answerCount and call
     * resetStartTime, once per load.
     */
    private boolean firstRound = true;//是否是第一次游戏（没答一道题之前为true）
    private ThreadLocalRandom random;
    /**
     * Order in which image groups 0, 1 and 2 become the target. The head is the current target and
     * is removed after each solved round, so the size counts the rounds left: 3, 2, then 1.
     */
    private List<Integer> targetIndices;//用来存放目标图片索引
    /**
     * Starts at 100 and loses 5 for each wrong pick while it is above 60, so it never goes below
     * 60.
     */
    private int score = 100;
    private int counter = 0;

    //当前已选择的卡片
    private List<Integer> selectedCards;
    //要配对的图
    private List<GameListResponse2.GameInfo.GameImage.GameImageExtra> cardPool;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hddcb2_3);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadData();
    }

    /**
     * Requests the game data using the id from the intent's "bundle" extra. A null body, a non-200
     * code or a transport error each show a message and close the activity. onKeyDown calls this
     * again on restart.
     */
    private void loadData() {
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        // Stored first because showTarget and all the listeners read the
                        // activity's response field, not the callback's argument.
                        HDDCB2_3Activity.this.response = response.body();
                        //将所有目标图片放入要配对的图片当中
                        cardPool = new ArrayList<>();
                        // 设置3个目标
                        targetIndices = new ArrayList<>();
                        // One target per round. The values are positions in getImagesList, so that
                        // list needs at least three image groups or showTarget will fail on get.
                        targetIndices.add(0);
                        targetIndices.add(1);
                        targetIndices.add(2);
                        //将所有目标图片放入要配对的图片当中
                        for (int i = 0; i < HDDCB2_3Activity.this.response.getData().getImagesList().size(); i++) {
                            // Every extra of every image group is flattened into one pool. After
                            // shuffling, only pool positions 0 to 5 are ever shown on the six card
                            // views.
                            for (int j = 0; j < HDDCB2_3Activity.this.response.getData().getImagesList().get(i).getExtraList().size(); j++) {
                                cardPool.add(HDDCB2_3Activity.this.response.getData().getImagesList().get(i).getExtraList().get(j));
                            }
                        }
                        //卡片tips洗牌
                        Collections.shuffle(cardPool);
                        // Shuffling the target order decides which group is asked first;
                        // showTarget draws it from the head.
                        Collections.shuffle(targetIndices);
                        showTarget();
                        // At least six cards are required because the card views read cardPool
                        // indices 0 to 5, both here and in their focus listeners.
                        if (cardPool.size() < 6) {
                            ToastUtils.showMessage("资源文件出现错误.");
                            HDDCB2_3Activity.this.finish();
                            return;
                        }
                        //将要配对的卡片展示在标签上
                        GlideUtils.loadImage(hddcb23Xz1, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(0).getImageFocus());
                        GlideUtils.loadImage(hddcb23Xz2, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(1).getImageBlur());
                        GlideUtils.loadImage(hddcb23Xz3, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(2).getImageBlur());
                        GlideUtils.loadImage(hddcb23Xz4, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(3).getImageBlur());
                        GlideUtils.loadImage(hddcb23Xz5, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(4).getImageBlur());
                        GlideUtils.loadImage(hddcb23Xz6, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(5).getImageBlur());
                        GlideUtils.loadImage(lhpt23Bj, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getBgImages());//加载背景图
                        GlideUtils.loadImage(sdwdj45Gz, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getImages());//加载规则弹窗游戏规则
                        GlideUtils.loadImage(ssbb23Age, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getLogo());//加载年龄范围
                        // The intro sound starts at once. 1.5 seconds later the home voice
                        // follows, unless a confirm press has already cleared allowVoice.
                        playMusic(HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getVoice());
                        //人声播放
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // allowVoice is read when the runnable runs, not when it is
                                // posted, so a confirm press during the delay cancels this voice.
                                if (!HDDCB2_3Activity.this.allowVoice) return;
                                playMusic(HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getVoiceHome());
                            }
                        }, 1500);
                        // The rules button shows a fixed focus image only while focused and is
                        // blank otherwise.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean b) {
                                if (b) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocus1Image);
                                } else {
                                    sdwdj45GzPic.setImageBitmap(null);
                                }
                            }
                        });
                        // Each card listener reads a fixed pool index: this view uses 0, the next
                        // 1, and so on up to 5. These are the same indices selectFocusedCard maps
                        // the views to.
                        hddcb23Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb23Xz1, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(0).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(hddcb23Xz1, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(0).getImageBlur());
                                }
                            }
                        });
                        hddcb23Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb23Xz2, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(1).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(hddcb23Xz2, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(1).getImageBlur());
                                }
                            }
                        });
                        hddcb23Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb23Xz3, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(2).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(hddcb23Xz3, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(2).getImageBlur());
                                }
                            }
                        });
                        hddcb23Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb23Xz4, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(3).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(hddcb23Xz4, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(3).getImageBlur());
                                }
                            }
                        });
                        hddcb23Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb23Xz5, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(4).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(hddcb23Xz5, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(4).getImageBlur());
                                }
                            }
                        });
                        hddcb23Xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(hddcb23Xz6, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(5).getImageFocus());
                                } else {
                                    GlideUtils.loadImage(hddcb23Xz6, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + cardPool.get(5).getImageBlur());
                                }
                            }
                        });
                        // Focus has to be on a card so that a confirm press after the audio has a
                        // focused view to select.
                        hddcb23Xz1.requestFocus();//初始化聚焦到第一张图片
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        HDDCB2_3Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    HDDCB2_3Activity.this.finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                HDDCB2_3Activity.this.finish();
            }
        });
    }

    /**
     * 将目标展示在界面上
     */
    private void showTarget() {
        //清空当前已选择的卡片
        selectedCards = new ArrayList<>();
        //清空答案槽
        hddcb23Img1.setImageBitmap(null);
        // Clearing both slots, together with the fresh selectedCards list just above, lets
        // onCardSelected count matches for the new target from zero.
        hddcb23Img2.setImageBitmap(null);
        //显示新的目标
        GlideUtils.loadImage(hddcb23Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(targetIndices.get(0)).getImage());
    }

    /**
     * Only the centre and enter keys are handled here; every key code, handled or not, is still
     * passed on to super.onKeyDown.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
            case KeyEvent.KEYCODE_ENTER:
                // The branches are checked in order. A finished game only closes, a pending
                // restart only reloads, and otherwise the press either silences the audio or makes
                // a pick, never both.
                if (gameOver) {
                    finish();
                } else if (restart) {
                    // The flags are reset before loadData so the reloaded game starts with the
                    // intro voice allowed and the one-time timing reset pending.
                    stage = 1;
                    restart = false;
                    allowVoice = true;
                    firstRound = true;
                    loadData();
                } else {
                    // While audio may be playing, a confirm press only stops it and enables
                    // selection; the focused card is picked on the next press.
                    if (allowVoice) {
                        //关闭音频播放
                        if (firstRound) {
                            answerCount = 0;
                            resetStartTime();
                            firstRound = false;
                        }
                        canSelect = true;
                        allowVoice = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        // canSelect is cleared before the pick, so presses during the one-second
                        // feedback delays are ignored.
                        if (canSelect) {
                            canSelect = false;
                            selectFocusedCard();
                        }
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据当前聚焦的控件进行选择
     */
    private void selectFocusedCard() {
        int index;
        // Whatever view holds focus in the window decides what the press means.
        View focusView = getWindow().getDecorView().findFocus();
        // Choosing the rules button redisplays the rules image, replays its voice and sets
        // allowVoice again. The next confirm press then stops that voice and restores canSelect
        // instead of picking.
        if (focusView.getId() == R.id.sdwdj_4_5_gz_pic) {
            allowVoice = true;
            GlideUtils.loadImage(sdwdj45Gz, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getImages());//加载规则弹窗
            playMusic(HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getVoiceHome());//播放规则人声
            return;
        }
        // Maps each card view to the cardPool index its focus listener uses; any other focused
        // view is ignored.
        switch (focusView.getId()) {
            case R.id.hddcb2_3_xz1:
                index = 0;
                break;
            case R.id.hddcb2_3_xz2:
                index = 1;
                break;
            case R.id.hddcb2_3_xz3:
                index = 2;
                break;
            case R.id.hddcb2_3_xz4:
                index = 3;
                break;
            case R.id.hddcb2_3_xz5:
                index = 4;
                break;
            case R.id.hddcb2_3_xz6:
                index = 5;
                break;
            default:
                return;
        }
        //如果当前已选择的卡片是答案，即目标图片
        onCardSelected(index);
    }

    /**
     * 卡片被选择
     */
    private void onCardSelected(int index) {
        // answerCount, which comes from the base class, is raised for every pick, including
        // repeats of a card already chosen and wrong picks.
        answerCount++;
        // Creates the list if a pick arrives before showTarget has made it.
        if (selectedCards == null) {
            selectedCards = new ArrayList<>();
        }
        // A card matches when its seq equals the seq of the target group at the head of
        // targetIndices. Example: with a target seq of 2.0, a card with seq 2.0 matches, and a
        // card with seq 3.0 goes to onWrongAnswer.
        if (((Double) response.getData().getImagesList().get(targetIndices.get(0)).getSeq()).doubleValue() == cardPool.get(index).getSeq()) {
            //如果目标图片已存在，说明已经做回答，不需要再做另外的处理
            if (selectedCards.contains(index)) {
                // Picking a correct card that was already chosen neither fills the second slot nor
                // counts as wrong; it only unlocks selection.
                canSelect = true;
                return;
            } else {
                selectedCards.add(index);
            }
            //根据已选择卡片数量，选择对应的槽
            if (selectedCards.size() < 2) {
                // The first match of the round fills slot one and unlocks selection right away.
                // The second distinct match fills slot two and ends the round, leaving canSelect
                // false until onCorrectAnswer's delayed step.
                canSelect = true;
                GlideUtils.loadImage(hddcb23Img1, response.getData().getHrefPrefix() + cardPool.get(index).getImage());
            } else {
                GlideUtils.loadImage(hddcb23Img2, response.getData().getHrefPrefix() + cardPool.get(index).getImage());
                onCorrectAnswer();
            }
        } else {
            onWrongAnswer();
        }
    }

    /**
     * 当回答正确时
     */
    private void onCorrectAnswer() {
        // The feedback image and voice stay up for one second before the round advances, and
        // canSelect stays false for that time.
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());//播放正确人声
        GlideUtils.loadImage(hddcb23Succ, ServerUrls.hddcbSuccessFocusImage);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hddcb23Succ.setImageBitmap(null);
                // Trace with the order [2,0,1]: solving group 2 removes the head, leaving [0,1];
                // solving group 0 leaves [1]; solving group 1 finds size 1 and ends the game.
                if (targetIndices.size() == 1) {
                    //如果目标size为1 说明只剩一个目标，即答完三遍了，游戏结束  如果为2 继续答题
                    gameOver = true;
                    // finishGame gets the final score. The result image, the score text and the
                    // success voice follow, and gameOver makes the next confirm press close the
                    // activity.
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");//分数
                    playMusic(HDDCB2_3Activity.this.response.getData().getHrefPrefix() + HDDCB2_3Activity.this.response.getData().getVoiceSuccess());//胜利语音
                } else {
                    canSelect = true;
                    // Removing the head before showTarget makes the next index the current target.
                    targetIndices.remove(0);
                    showTarget();
                }
            }
        }, 1000);
    }

    /**
     * 当回答错误时
     */
    private void onWrongAnswer() {
        // Penalty trace: 100, 95, 90 and on to 65, then 60 after eight wrong picks. At 60 the
        // check fails and the score stays there.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadImage(hddcb23Succ, ServerUrls.hddcbErrorFocusImage);
        playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());//播放错误人声
        new Handler().postDelayed(new Runnable() {
            public void run() {
                hddcb23Succ.setImageBitmap(null);
                // Selection is unlocked only together with clearing the error image, so picks made
                // during the one-second feedback are ignored.
                canSelect = true;
            }
        }, 1000);
    }
}
