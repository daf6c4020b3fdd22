/*
 * Runs a three-round coin-sum game driven by the remote control: each round shows two server
 * images whose seq values set a target of 50 minus their sum, and the player presses coins worth
 * 1, 2, 5, 10 or 20 until the running total matches. loadLevel fetches the level, wires the focus
 * highlights and starts the intro. onKeyDown then routes each confirm press either out of the
 * intro or into selectFocusedItem, which feeds addScore. addScore sends exact hits to showSuccess
 * and overshoots to showFailure, and both act after a one-second delay. The flags idleMode,
 * canAnswer and gameWon are shared by these methods and decide what the next confirm press does.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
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
 * 选择面值凑出目标和的游戏页面,共三轮
 */
public class MWJ6_7Activity extends BaseGameActivity{

    /**
     * The five xz views are the coin choices, each paired with a Jt view that shows a finger icon
     * only while that choice has focus; Da displays the running total, Succ shows the right or
     * wrong mark, and Ch clears the total.
     */
    @BindView(R.id.lhpt2_3_bj)
    ImageView lhpt23Bj;
    @BindView(R.id.mwj3_4_xz1)
    ImageView mwj34Xz1;
    @BindView(R.id.mwj3_4_xz1_jt)
    ImageView mwj34Xz1Jt;
    @BindView(R.id.mwj3_4_xz2)
    ImageView mwj34Xz2;
    @BindView(R.id.mwj3_4_xz2_jt)
    ImageView mwj34Xz2Jt;
    @BindView(R.id.mwj3_4_xz3)
    ImageView mwj34Xz3;
    @BindView(R.id.mwj3_4_xz3_jt)
    ImageView mwj34Xz3Jt;
    @BindView(R.id.mwj3_4_xz4)
    ImageView mwj34Xz4;
    @BindView(R.id.mwj3_4_xz4_jt)
    ImageView mwj34Xz4Jt;
    @BindView(R.id.mwj3_4_xz5)
    ImageView mwj34Xz5;
    @BindView(R.id.mwj3_4_xz5_jt)
    ImageView mwj34Xz5Jt;
    @BindView(R.id.mwj3_4_pic1)
    ImageView mwj34Pic1;
    @BindView(R.id.mwj3_4_pic2)
    ImageView mwj34Pic2;
    @BindView(R.id.mwj3_4_da)
    TextView mwj34Da;
    @BindView(R.id.mwj3_4_succ)
    ImageView mwj34Succ;
    @BindView(R.id.mwj3_4_ch)
    ImageView mwj34Ch;
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    //当前关卡需要凑出的目标和
    private int targetSum;
    //当前的和
    private int currentSum;
    //请求服务器响应的对象
    private GameListResponse2 gameList;
    //在图片集合中随机选图片的对象
    private ThreadLocalRandom random;
    //图片集合
    private List<GameListResponse2.GameInfo.GameImage> shuffledImages;
    private int totalRounds = 3;
    private int errorCount = 0;
    //当前轮数
    private int currentRound = 1;
    private int initialRound = 1;
    //是否已赢得游戏
    private boolean gameWon = false;
    //是否游戏失败
    private boolean gameOver = false;
    //是否处于介绍页面
    private boolean idleMode = true;
    //是否可以作答
    private boolean canAnswer = true;
    //本局奖励分数
    private int roundReward = 100;
    private int score = 0;
    //是否首次开始
    private boolean firstRun = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mwj6_7);
        //绑定控件
        ButterKnife.bind(this);
        //创建随机数对象
        random=ThreadLocalRandom.current();
        // gameList stays null until the request's onSuccess runs.
        loadLevel();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the confirm keys, DPAD center and Enter, change game state; every key, these
        // included, is still passed on to super.onKeyDown.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER://按下确定键
            case KeyEvent.KEYCODE_ENTER:
                if (gameWon) {//如果已经赢得游戏,点击确定直接回到上一个页面
                    finish();
                } else if (gameOver) {//如果游戏失败,重新开始游戏
                    // Restart path: the game returns to round one and the intro state, with
                    // firstRun set so the next start resets answerCount and the start time, and
                    // then the level is fetched again.
                    currentRound = 1;
                    gameOver = false;
                    idleMode = true;
                    this.firstRun = true;
                    //每次游戏进来是需要初始化数据
                    this.loadLevel();
                } else {
                    // A confirm press on the intro leaves it: focus goes to the 1-point coin, the
                    // rule image and its voice are cleared, and answering is enabled.
                    if (idleMode) {//如果在介绍页面
                        //焦点移到第一个选项
                        mwj34Xz1.requestFocus();
                        // Only the first start after a load resets the press counter and the start
                        // time, so opening the rules mid-game and coming back does not restart the
                        // timing.
                        if (firstRun) {
                            //点击次数清零
                            answerCount=0;
                            //开始游戏
                            this.resetStartTime();
                            //游戏已经开始
                            this.firstRun = false;
                        }
                        canAnswer = true;
                        //改变创界面为答题界面
                        idleMode = false;
                        //清空介绍界面
                        sdwdj45Gz.setImageBitmap(null);
                        //停止声音的播放
                        mediaPlayer.stop();
                    } else {
                        sdwdj45Gz.setImageBitmap(null);
                        // canAnswer is cleared before the press is handled, so later confirm
                        // presses are ignored until the chosen path sets it again. That happens at
                        // once for a total still under target or for the clear button, after the
                        // one-second delay for a wrong answer or a right answer in rounds one and
                        // two, and through the intro branch after the rules button.
                        if (this.canAnswer) {
                            canAnswer = false;
                            //选中所在的答案区域
                            this.selectFocusedItem();
                        }
                    }
                }
                break;
            default:
                break;

        }
        return super.onKeyDown(keyCode, event);
    }

    //选择答案的方法
    private void selectFocusedItem() {
        //获取焦点布局
        View focusedView = getWindow().getDecorView().findFocus();
        // The focused view's id decides the action, and any id not listed below falls through with
        // no effect.
        int focusId = focusedView.getId();
        switch (focusId) {
            // Clears the running total without changing the round or the reward.
            case R.id.mwj3_4_ch://重新选择
                this.canAnswer = true;
                this.currentSum=0;
                mwj34Da.setText("0");
                break;
            // Coin values by button: xz1 is 1, xz2 is 2, xz3 is 5, xz4 is 10 and xz5 is 20.
            case R.id.mwj3_4_xz1://1分按钮
                addScore(1);
                break;
            case R.id.mwj3_4_xz2:
                addScore(2);
                break;
            case R.id.mwj3_4_xz3:
                addScore(5);
                break;
            case R.id.mwj3_4_xz4:
                addScore(10);
                break;
            case R.id.mwj3_4_xz5:
                addScore(20);
                break;
            // Reopens the rules: setting idleMode sends the next confirm press through the intro
            // branch, which stops this voice and enables answering again.
            case  R.id.sdwdj_4_5_gz_pic:
                //重新显示规则介绍
                this.idleMode = true;
                GlideUtils.loadImage(sdwdj45Gz,gameList.getData().getHrefPrefix()+gameList.getData().getImages());
                this.playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceHome());
                break;

        }
    }
    /**
     * Adds the coin value i to currentSum and compares the result with targetSum. With targetSum
     * 17, pressing 10 gives 10, which is still below, so answering reopens; pressing 5 then gives
     * 15, and pressing 2 gives 17, so showSuccess runs. Pressing 10 twice gives 20, which is over
     * the target, so showFailure runs.
     */
    private void addScore(int i) {
        // answerCount is inherited from BaseGameActivity and is reset when the game starts.
        answerCount++;
        this.currentSum +=i;
        mwj34Da.setText(currentSum+"");
        if (targetSum == currentSum) {//等于时,获取正确结果
            showSuccess();
        } else if (targetSum < currentSum){//小于时,答错
            showFailure();
        }else {
            this.canAnswer=true;
        }
    }

    /**
     * Needs the launching intent to carry a Bundle extra named "bundle" holding an int "id"; that
     * id is posted to the game endpoint, and the request is tagged with this activity.
     */
    private void loadLevel() {
        PostRequest<GameListResponse2> mPostRequest = OkGo.post(ServerUrls.gameSeriesGetGameUrl);
        //传进选着关卡的ID
        Intent intent=getIntent();
        Bundle bundle=intent.getBundleExtra("bundle");
        int id=bundle.getInt("id");
        mPostRequest.tag(this).params("id", id).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @SuppressLint("SetTextI18n")
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null body or a code other than 200 shows a message and closes the activity,
                // and a network error in onError does the same.
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        //保存数据
                        gameList = response.body();
                        //创建集合
                        shuffledImages =new ArrayList<>();
                        for (int y=0;y<gameList.getData().getImagesList().size();y++){
                            shuffledImages.add(gameList.getData().getImagesList().get(y));
                        }
                        //集合乱序
                        Collections.shuffle(shuffledImages);
                        //选择图片
                        pickImages();
                        //设置控件的数据
                        GlideUtils.loadImage(lhpt23Bj,gameList.getData().getHrefPrefix()+gameList.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45Gz,gameList.getData().getHrefPrefix()+gameList.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age,gameList.getData().getHrefPrefix()+gameList.getData().getLogo());
                        //游戏开始播放声音
                        playMusic(gameList.getData().getHrefPrefix() +gameList.getData().getVoice());
                        //设置焦点的图片
                        GlideUtils.loadImage(mwj34Xz1,ServerUrls.mwj34FocusImage);
                        //手指图标
                        GlideUtils.loadImage(mwj34Xz1Jt,ServerUrls.mwjFingerImage);
                        //延迟播放介绍提示展示
                        new Handler().postDelayed(new Runnable(){
                            // Plays the rules voice 1.5 seconds after loading, but skips it if the
                            // player has already left the intro by then.
                            public void run() {
                                if (!idleMode){
                                    return;
                                }
                                playMusic(gameList.getData().getHrefPrefix() +gameList.getData().getVoiceHome());
                            }
                        }, 1500);
                        //监听规则按钮
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){ //获得焦点
                                    GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.mwjRuleFocusImage);
                                }else{//失去焦点,移除焦点图片
                                    sdwdj45GzPic.setImageBitmap(null);
                                }
                            }
                        });
                        mwj34Ch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){ //获得焦点
                                    GlideUtils.loadImage(mwj34Ch,ServerUrls.mwjBtn0Image);
                                }else{//失去焦点,移除焦点图片
                                    mwj34Ch.setImageBitmap(null);
                                }
                            }
                        });
                        //选择焦点
                        mwj34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){ //获得焦点
                                    GlideUtils.loadImage(mwj34Xz1,ServerUrls.mwj34FocusImage);
                                    GlideUtils.loadImage(mwj34Xz1Jt,ServerUrls.mwjFingerImage);
                                }else{//失去焦点,移除焦点图片
                                    mwj34Xz1.setImageBitmap(null);
                                    mwj34Xz1Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //选择焦点
                        mwj34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){ //获得焦点
                                    GlideUtils.loadImage(mwj34Xz2,ServerUrls.mwj34FocusImage);
                                    GlideUtils.loadImage(mwj34Xz2Jt,ServerUrls.mwjFingerImage);
                                }else{//失去焦点,移除焦点图片
                                    mwj34Xz2.setImageBitmap(null);
                                    mwj34Xz2Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //选择焦点
                        mwj34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){ //获得焦点
                                    GlideUtils.loadImage(mwj34Xz3,ServerUrls.mwj34FocusImage);
                                    GlideUtils.loadImage(mwj34Xz3Jt,ServerUrls.mwjFingerImage);
                                }else{//失去焦点,移除焦点图片
                                    mwj34Xz3.setImageBitmap(null);
                                    mwj34Xz3Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //选择焦点
                        mwj34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){ //获得焦点
                                    GlideUtils.loadImage(mwj34Xz4,ServerUrls.mwj34FocusImage);
                                    GlideUtils.loadImage(mwj34Xz4Jt,ServerUrls.mwjFingerImage);
                                }else{//失去焦点,移除焦点图片
                                    mwj34Xz4.setImageBitmap(null);
                                    mwj34Xz4Jt.setImageBitmap(null);
                                }
                            }
                        });
                        //选择焦点
                        mwj34Xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus){ //获得焦点
                                    GlideUtils.loadImage(mwj34Xz5,ServerUrls.mwj34FocusImage);
                                    GlideUtils.loadImage(mwj34Xz5Jt,ServerUrls.mwjFingerImage);
                                }else{//失去焦点,移除焦点图片
                                    mwj34Xz5.setImageBitmap(null);
                                    mwj34Xz5Jt.setImageBitmap(null);
                                }
                            }
                        });
                    } else {
                        ToastUtils.showMessage(response.body().getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }
    /**
     * Resets the total to 0, draws two image indices that may be equal, and sets targetSum to 50
     * minus both seq values, each cut to an int. For example, seqs 12 and 21 give 50-12-21=17,
     * while seqs 30 and 25 give -5, so a new pair is drawn. The loop ends only when a drawn pair
     * sums to less than 50. An empty image list makes nextInt throw, because its bound must be
     * greater than its origin.
     */
    private void pickImages() {
        //现将当前的和置为0
        this.currentSum=0;
        mwj34Da.setText(currentSum+"");
        //选出两张图片的下标
        int firstIndex = this.random.nextInt(0,gameList.getData().getImagesList().size());
        int secondIndex = this.random.nextInt(0,gameList.getData().getImagesList().size());
        //便于获取第一张sep的值
        int value=(int) ((double)(gameList.getData().getImagesList().get(firstIndex).getSeq()));
        while (true) {
            //算出目标和
            this.targetSum = 50 - value - (int) ((double)(gameList.getData().getImagesList().get(secondIndex).getSeq()));
            //判断目标和是否<=0,如果是重新选择图片
            if (this.targetSum > 0) {
                break;
            }
            //重新获取两张图片的下标
            firstIndex = this.random.nextInt(0, gameList.getData().getImagesList().size());
            secondIndex = this.random.nextInt(0, gameList.getData().getImagesList().size());
            value= (int) ((double)(gameList.getData().getImagesList().get(firstIndex).getSeq()));
        }
        //选出两张图片赋值给图标
        GlideUtils.loadImage(mwj34Pic1,gameList.getData().getHrefPrefix()+gameList.getData().getImagesList().get(firstIndex).getImage());
        GlideUtils.loadImage(mwj34Pic2,gameList.getData().getHrefPrefix()+gameList.getData().getImagesList().get(secondIndex).getImage());
    }
    /**
     * Plays the correct-answer voice and shows the success mark, then after one second either ends
     * the game on round 3 or moves to the next round with a new pair. Answering stays disabled
     * during that second.
     */
    private void showSuccess() {
        this.playMusic(this.gameList.getData().getHrefPrefix() + this.gameList.getData().getVoiceCorrect());
        GlideUtils.loadImage(mwj34Succ,ServerUrls.mwjSuccessFocusImage);
        //延迟处理答对结果
        new Handler().postDelayed(new Runnable(){
            public void run() {
                //清除提示图片
                mwj34Succ.setImageBitmap(null);
                // Winning sets gameWon, so the next confirm press finishes the activity; it also
                // passes the current roundReward to finishGame and shows it as text.
                if (currentRound == 3) {//当指示等于3的时候则游戏赢得胜利
                    gameWon = true;
                    //添加区间分数
                    finishGame(roundReward);
                    //重新设置右边的图片
                    GlideUtils.loadImage(sdwdj45Gz,gameList.getData().getHrefPrefix()+gameList.getData().getImagesFocus());
                    lhpt23Tv.setText(roundReward+"");
                    playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceSuccess());
                } else {//否则,加载下一关数据
                    // Next round: pickImages sets a new target, and answering is enabled again
                    // only after the new pair is in place.
                    currentRound++;
                    //选择图片
                    pickImages();
                    canAnswer = true;
                }
            }
        }, 1000);
    }

    /**
     * Each overshoot takes 5 from roundReward only while it is above 60: 100 drops to 95, 90 and
     * so on, reaches 60 after eight errors, and stays there. After one second the total resets to
     * 0 and answering reopens, so the player tries the same pair again.
     */
    private void showFailure() {
        //每错一次减少5分,但最低不低于60
        if (roundReward>60) {
            roundReward -= 5;
        }
        GlideUtils.loadImage(mwj34Succ,ServerUrls.mwjErrorFocusImage);
        this.playMusic(gameList.getData().getHrefPrefix() +gameList.getData().getVoiceError());
        //延迟清空当前的和
        new Handler().postDelayed(new Runnable(){
            public void run() {
                mwj34Succ.setImageBitmap(null);
                currentSum=0;
                mwj34Da.setText(currentSum+"");
                canAnswer = true;
            }
        }, 1000);
    }
}
