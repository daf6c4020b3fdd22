/*
 * Runs a three-round counting game driven by a TV remote: three groups of random pictures are
 * shown, and the player aims a cannon at one of five numbered targets, one of which holds the
 * total. onCreate fetches the game's settings for the bundle id, loads the images and calls
 * loadRound. The D-pad center key first leaves the rule screen and then, through handleSelect and
 * selectAnswer, fires a bullet animation whose end listener judges the shot. Shared fields carry
 * state between these steps: selected and correctIndex compare the shot with the answer, answered
 * blocks new shots until the current one is resolved, and round and score advance until the third
 * correct answer ends the game.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import static com.example.administrator.game.constant.ServerUrls.lhptErrorFocusGif;
import static com.example.administrator.game.constant.ServerUrls.ruleFocusImage;
import static com.example.administrator.game.constant.ServerUrls.ruleImage;
import static com.example.administrator.game.constant.ServerUrls.szjj34Recom2BgImage;
import static com.example.administrator.game.constant.ServerUrls.szjjBlurImage;
import static com.example.administrator.game.constant.ServerUrls.szjjBulletImage;
import static com.example.administrator.game.constant.ServerUrls.szjjCannonImage;
import static com.example.administrator.game.constant.ServerUrls.szjjFocusImage;
import static com.example.administrator.game.constant.ServerUrls.szjjPlusFocusImage;
import static com.example.administrator.game.constant.ServerUrls.szjjSuccessFocusGif;

public class SZJJ4_5Activity extends BaseGameActivity {

    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    @BindView(R.id.ssjj3_4_1_iv)
    ImageView ssjj341Iv;
    @BindView(R.id.ssjj3_4_2_iv)
    ImageView ssjj342Iv;
    @BindView(R.id.ssjj3_4_3_iv)
    ImageView ssjj343Iv;
    @BindView(R.id.ssjj3_4_4_iv)
    ImageView ssjj344Iv;
    @BindView(R.id.ssjj3_4_5_iv)
    ImageView ssjj345Iv;
    @BindView(R.id.ssjj_3_4_pic)
    ImageView ssjj34Pic;
    @BindView(R.id.ssjj_3_4_pic1)
    ImageView ssjj34Pic1;
    @BindView(R.id.ssjj3_4_add1)
    ImageView ssjj3_4_add1;
    @BindView(R.id.ssjj3_4_add2)
    ImageView ssjj3_4_add2;
    @BindView(R.id.ssjj_2_3_ll3)
    LinearLayout ssjj23Ll3;
    @BindView(R.id.ssjj_2_3_ll3_img)
    ImageView ssjj23Ll3Img;
    @BindView(R.id.ssjj_2_3_ll4)
    LinearLayout ssjj23Ll4;
    @BindView(R.id.ssjj_2_3_ll4_img)
    ImageView ssjj23Ll4Img;
    @BindView(R.id.ssjj_2_3_ll5)
    LinearLayout ssjj23Ll5;
    @BindView(R.id.ssjj_2_3_ll5_img)
    ImageView ssjj23Ll5Img;
    @BindView(R.id.ssjj3_4_1_error)
    ImageView ssjj341Error;
    @BindView(R.id.ssjj3_4_2_error)
    ImageView ssjj342Error;
    @BindView(R.id.ssjj3_4_3_error)
    ImageView ssjj343Error;
    @BindView(R.id.ssjj3_4_4_error)
    ImageView ssjj344Error;
    @BindView(R.id.ssjj3_4_5_error)
    ImageView ssjj345Error;
    @BindView(R.id.ssjj3_4_1_pic)
    ImageView ssjj341Pic;
    @BindView(R.id.ssjj3_4_3_pic)
    ImageView ssjj343Pic;
    @BindView(R.id.ssjj3_4_2_pic)
    ImageView ssjj342Pic;
    @BindView(R.id.ssjj3_4_4_pic)
    ImageView ssjj344Pic;
    @BindView(R.id.ssjj3_4_5_pic)
    ImageView ssjj345Pic;


    //选中第几个
    private int selected = 0;

    /**
     * Set only after a successful load; loadRound draws every random count, answer slot and
     * picture index from it.
     */
    private ThreadLocalRandom random;
    /**
     * True while the rule screen is shown; it gates the delayed home voice and decides whether the
     * center key starts play or shoots.
     */
    private boolean atHome = true;
    /**
     * Set after the third correct answer, so that the next center key press closes the activity.
     */
    private boolean completed = false;
    /**
     * Lets the first start from the rule screen reset answerCount and the start time, but not
     * later returns to the rules.
     */
    private boolean firstStart = true;
    /**
     * 1-based target number from 1 to 5, using the same numbering as selected;
     * answerViews.get(correctIndex - 1) shows the right total.
     */
    private int correctIndex = 0;//正确答案位置
    /**
     * Runs from 1 to 3; the third correct answer ends the game instead of loading a new round.
     */
    private int round = 1;//当前回合
    private int wrongCount = 0;//错误次数
    /**
     * Starts at 100 and loses 5 per wrong shot, but never drops below 60.
     */
    private int score = 100;//得分
    /**
     * Lock against a second shot while a bullet is flying or a result is showing; it is cleared by
     * the wrong-answer timer or by the next round.
     */
    private boolean answered = false;//已回答
    /**
     * Null until the request succeeds; every later reader runs only after that point.
     */
    private GameListResponse2 gameList;
    /**
     * Holds the five answer labels in target order 1 to 5, so a 1-based target number maps to
     * position number - 1.
     */
    private List<TextView> answerViews = new ArrayList<>();//答案view
    @BindView(R.id.ssjj3_4_1_tv)
    TextView ssjj341Tv;
    @BindView(R.id.ssjj3_4_2_tv)
    TextView ssjj342Tv;
    @BindView(R.id.ssjj3_4_3_tv)
    TextView ssjj343Tv;
    @BindView(R.id.ssjj3_4_4_tv)
    TextView ssjj344Tv;
    @BindView(R.id.ssjj3_4_5_tv)
    TextView ssjj345Tv;
    @BindView(R.id.ssjj3_4_1_succ)
    ImageView ssjj341Succ;
    @BindView(R.id.ssjj3_4_2_succ)
    ImageView ssjj342Succ;
    @BindView(R.id.ssjj3_4_3_succ)
    ImageView ssjj343Succ;
    @BindView(R.id.ssjj3_4_4_succ)
    ImageView ssjj344Succ;
    @BindView(R.id.ssjj3_4_5_succ)
    ImageView ssjj345Succ;


    /**
     * Runs when the bullet reaches its target and judges the shot there, so the result overlay
     * appears only after the flight ends.
     */
    private Animation.AnimationListener listener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Clears the bullet image so it is not left drawn at the target; selectAnswer loads it
            // again before the next shot.
            ssjj34Pic1.setImageBitmap(null);
            // Counts every shot, right or wrong.
            answerCount++;
            // Each case passes the overlay that sits on the chosen target, so the success or error
            // animation plays on that target.
            switch (selected) {
                case 1:
                    if (selected == correctIndex) {
                        onCorrectAnswer(ssjj341Succ);
                    } else {
                        onWrongAnswer(ssjj341Error);
                    }
                    break;
                case 2:
                    if (selected == correctIndex) {
                        onCorrectAnswer(ssjj342Succ);
                    } else {
                        onWrongAnswer(ssjj342Error);
                    }
                    break;
                case 3:
                    if (selected == correctIndex) {
                        onCorrectAnswer(ssjj343Succ);
                    } else {
                        onWrongAnswer(ssjj343Error);
                    }
                    break;
                case 4:
                    if (selected == correctIndex) {
                        onCorrectAnswer(ssjj344Succ);
                    } else {
                        onWrongAnswer(ssjj344Error);
                    }
                    break;
                case 5:
                    if (selected == correctIndex) {
                        onCorrectAnswer(ssjj345Succ);
                    } else {
                        onWrongAnswer(ssjj345Error);
                    }
                    break;
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_szjj4_5);
        ButterKnife.bind(this);
        // The add order fixes which label belongs to which target; loadRound relies on it.
        answerViews.add(ssjj341Tv);
        answerViews.add(ssjj342Tv);
        answerViews.add(ssjj343Tv);
        answerViews.add(ssjj344Tv);
        answerViews.add(ssjj345Tv);
        // The starting intent must carry a bundle under "bundle" with an int "id" naming the game
        // to fetch.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", bundle.getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response.body() != null) {
                            // Any code other than 200 shows the server's message and closes the
                            // activity, since the game cannot run without its data.
                            if (response.body().getCode() != 200) {
                                ToastUtils.showMessage(response.body().getMessage());
                                finish();
                            } else {
                                // Both gameList and random must be set before loadRound below
                                // reads them.
                                gameList = response.body();
                                //初始化随机数
                                random = ThreadLocalRandom.current();
                                //设置界面
                                GlideUtils.loadImage(ssjj23Bj, gameList.getData().getHrefPrefix() + gameList.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, gameList.getData().getHrefPrefix() + gameList.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, gameList.getData().getHrefPrefix() + gameList.getData().getLogo());
                                GlideUtils.loadImage(ssjj3_4_add1, szjjPlusFocusImage);
                                GlideUtils.loadImage(ssjj3_4_add2, szjjPlusFocusImage);
                                GlideUtils.loadImage(ssjj34Pic, szjjCannonImage);
                                GlideUtils.loadImage(ssjj34Pic1, szjjBulletImage);
                                GlideUtils.loadImage(ssjj341Iv, szjjBlurImage);
                                GlideUtils.loadImage(ssjj342Iv, szjjBlurImage);
                                GlideUtils.loadImage(ssjj343Iv, szjjBlurImage);
                                GlideUtils.loadImage(ssjj344Iv, szjjBlurImage);
                                GlideUtils.loadImage(ssjj345Iv, szjjBlurImage);
                                // Builds the first round once the background, cannon, bullet and
                                // target images have been requested.
                                loadRound();
                                GlideUtils.loadImage(ssjj23Ll3Img, szjj34Recom2BgImage);
                                GlideUtils.loadImage(ssjj23Ll4Img, szjj34Recom2BgImage);
                                GlideUtils.loadImage(ssjj23Ll5Img, szjj34Recom2BgImage);
                                //设置监听
                                GlideUtils.loadImage(ssjj343Pic, szjjFocusImage);
                                // Each target aims the cannon and bullet at itself on gaining
                                // focus and drops its focus ring on losing it, so the remote's
                                // left and right keys steer the shot.
                                ssjj343Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            rotatePic(3);
                                            GlideUtils.loadImage(ssjj343Pic, szjjFocusImage);
                                        } else {
                                            ssjj343Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                ssjj341Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            rotatePic(1);
                                            GlideUtils.loadImage(ssjj341Pic, szjjFocusImage);
                                        } else {
                                            ssjj341Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                ssjj342Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            rotatePic(2);
                                            GlideUtils.loadImage(ssjj342Pic, szjjFocusImage);
                                        } else {
                                            ssjj342Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                ssjj344Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            rotatePic(4);
                                            GlideUtils.loadImage(ssjj344Pic, szjjFocusImage);
                                        } else {
                                            ssjj344Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                ssjj345Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            rotatePic(5);
                                            GlideUtils.loadImage(ssjj345Pic, szjjFocusImage);
                                        } else {
                                            ssjj345Pic.setImageBitmap(null);
                                        }
                                    }
                                });

                                GlideUtils.loadImage(sdwdj45GzPic, ruleImage);
                                // Swaps the rule button between its normal and focused pictures.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage(sdwdj45GzPic, ruleFocusImage);
                                        } else {
                                            GlideUtils.loadImage(sdwdj45GzPic, ruleImage);
                                        }
                                    }
                                });
                                // Plays the intro voice; the home voice follows 1.5 s later only
                                // if the player is still on the rule screen.
                                playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoice());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (atHome) {
                                            playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceHome());
                                        }
                                    }
                                }, 1500);
                            }
                        } else {
                            // Code 1 covers a response with no body; the failure path below uses
                            // code 2.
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

    //回答错误
    private void onWrongAnswer(ImageView result) {
        // Example: starting at 100, eight wrong shots bring the score to 60; after that it stays
        // at 60.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(result, lhptErrorFocusGif);
        playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceError());
        // After one second the bullet and error overlay are hidden and answered is cleared, so the
        // player can retry the same round.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // GONE is needed because setFillAfter keeps the bullet drawn at its end point.
                ssjj34Pic1.setVisibility(View.GONE);
                result.setImageBitmap(null);
                answered = false;
            }
        }, 1000);
    }

    //回答成功
    private void onCorrectAnswer(ImageView iv) {
        playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceCorrect());
        GlideUtils.loadGif(iv, szjjSuccessFocusGif);
        playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceCorrect());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The third correct answer ends the game: answered stays true so no more shots
                // fire, and the final score is shown and passed to finishGame.
                if (round == 3) {//当前为回合最大值，本次回答后结束
                    completed = true;
                    finishGame(score);
                    GlideUtils.loadImage(sdwdj45Gz, gameList.getData().getHrefPrefix() + gameList.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");
                    SZJJ4_5Activity.this.playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceSuccess());
                } else {//继续下一波
                    // Otherwise the round advances, the lock and success overlay are cleared, and
                    // new groups and answers are drawn.
                    round++;
                    answered = false;
                    iv.setImageBitmap(null);
                    loadRound();
                }
            }
        }, 1000);
    }

    private void rotatePic(int index) {
        // Maps targets 1 to 5 to -60, -45, 0, 45 and 60 degrees; any other index also gets 60.
        ssjj34Pic1.setRotation(index == 1 ? -60 : index == 2 ? -45 : index == 3 ? 0 : index == 4 ? 45 : 60);
        ssjj34Pic.setRotation(index == 1 ? -60 : index == 2 ? -45 : index == 3 ? 0 : index == 4 ? 45 : 60);
    }

    //选择答案
    private void selectAnswer(int index) {
        // Ignores the key while a previous shot is unresolved.
        if (answered) {
            return;
        }
        answered = true;
        selected = index;
        float fromXDelta = 0;
        float toXDelta = 0;
        float toYDelta = 0;
        // Offsets are pixel shifts from the bullet's laid-out position: it starts slightly
        // off-center, on the side opposite its target, and ends 150 dp higher. For example, target
        // 1 starts 30 dp right and ends 230 dp left; target 3 travels straight up.
        switch (index) {
            case 1:
                fromXDelta = ScreenUtils.dpToPxInt(30);
                toXDelta = -ScreenUtils.dpToPxInt(230);
                toYDelta = -ScreenUtils.dpToPxInt(150);
                break;
            case 2:
                fromXDelta = ScreenUtils.dpToPxInt(15);
                toXDelta = -ScreenUtils.dpToPxInt(110);
                toYDelta = -ScreenUtils.dpToPxInt(150);
                break;
            case 3:
                fromXDelta = 0;
                toXDelta = 0;
                toYDelta = -ScreenUtils.dpToPxInt(150);
                break;
            case 4:
                fromXDelta = -ScreenUtils.dpToPxInt(15);
                toXDelta = ScreenUtils.dpToPxInt(110);
                toYDelta = -ScreenUtils.dpToPxInt(150);
                break;
            case 5:
                fromXDelta = -ScreenUtils.dpToPxInt(25);
                toXDelta = ScreenUtils.dpToPxInt(230);
                toYDelta = -ScreenUtils.dpToPxInt(150);
                break;
        }
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, fromXDelta, Animation.ABSOLUTE, toXDelta, Animation.ABSOLUTE, 0, Animation.ABSOLUTE, toYDelta);
        animation.setDuration(1000);
        // Keeps the bullet at its end point until onWrongAnswer hides it or a new shot restarts
        // it.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        // Reloads the bullet, which the previous animation end cleared.
        GlideUtils.loadImage(ssjj34Pic1, szjjBulletImage);
        // Shows the bullet again after a wrong answer set it to GONE.
        ssjj34Pic1.setVisibility(View.VISIBLE);
        ssjj34Pic1.startAnimation(animation);
    }

    //加载布置
    private void loadRound() {
        // Drops the previous round's pictures before new groups are added.
        ssjj23Ll3.removeAllViews();
        ssjj23Ll4.removeAllViews();
        ssjj23Ll5.removeAllViews();
        //设置图片
        int ll3Count = random.nextInt(1, 8);
        // Bounds are exclusive: the first group gets 1 to 7 pictures, the second 1 to 9 - first,
        // and the third 1 to 10 - first - second. Example: 4, then 3 from 1..5, then 2 from 1..3.
        int ll4Count = random.nextInt(1, 10 - ll3Count);
        int ll5Count = random.nextInt(1, 11 - ll3Count - ll4Count);
        // The total always lies between 3 and 10; the example above gives 9.
        int result = ll3Count + ll4Count + ll5Count;
        //填充答案
        //确定正确答案位置
        correctIndex = random.nextInt(1, 6);
        // Distractors are total -1, -2, +1 and +2, so all five labels differ and stay positive; a
        // total of 9 gives 8, 7, 10 and 11.
        List<Integer> wrongAnswer = new ArrayList<>();
        wrongAnswer.add(result - 1);
        wrongAnswer.add(result - 2);
        wrongAnswer.add(result + 1);
        wrongAnswer.add(result + 2);
        //确定错误答案位置
        answerViews.get(correctIndex - 1).setText(String.valueOf(result));
        // Fills the four other labels with shuffled distractors and skips the correct slot.
        // Example with correctIndex 3: i = 0 and 1 go to labels 0 and 1, and i = 2 and 3 go to
        // labels 3 and 4, leaving label 2 for the total.
        for (int i = 0; i < 4; i++) {
            int index = random.nextInt(0, wrongAnswer.size());
            if (i < correctIndex - 1) {
                answerViews.get(i).setText(String.valueOf(wrongAnswer.get(index)));
            } else {
                answerViews.get(i + 1).setText(String.valueOf(wrongAnswer.get(index)));
            }
            // Removing each used distractor keeps the four wrong labels distinct.
            wrongAnswer.remove(index);
        }


        // Each group is laid out as centered rows of four pictures: a count of 6 fills one row of
        // 4 and one of 2.
        LinearLayout answerLine1 = new LinearLayout(this);
        LinearLayout answerLine2 = new LinearLayout(this);
        LinearLayout answerLine3 = new LinearLayout(this);
        answerLine1.setOrientation(LinearLayout.HORIZONTAL);
        answerLine1.setGravity(Gravity.CENTER);
        answerLine2.setOrientation(LinearLayout.HORIZONTAL);
        answerLine3.setOrientation(LinearLayout.HORIZONTAL);
        answerLine2.setGravity(Gravity.CENTER);
        answerLine3.setGravity(Gravity.CENTER);
        // Picks one picture for all items in the first group; the other groups must use different
        // pictures.
        int imgIndex1 = random.nextInt(0, gameList.getData().getImagesList().size());
        for (int i = 0; i < ll3Count; i++) {
            View itemView = View.inflate(this, R.layout.item_szjj3_4_2, null);
            ImageView iv = itemView.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(iv, gameList.getData().getHrefPrefix() + gameList.getData().getImagesList().get(imgIndex1).getImage());
            if (i < 4) {
                answerLine1.addView(itemView);
            } else if (i < 8) {
                answerLine2.addView(itemView);
            } else {
                answerLine3.addView(itemView);
            }
        }
        ssjj23Ll3.addView(answerLine1);
        // Extra rows are attached only when the count overflows the previous row, so no empty rows
        // take up space.
        if (ll3Count > 4) {
            ssjj23Ll3.addView(answerLine2);
        }
        if (ll3Count > 8) {
            ssjj23Ll3.addView(answerLine3);
        }

        LinearLayout answerLine4 = new LinearLayout(this);
        LinearLayout answerLine5 = new LinearLayout(this);
        LinearLayout answerLine6 = new LinearLayout(this);
        answerLine4.setOrientation(LinearLayout.HORIZONTAL);
        answerLine4.setGravity(Gravity.CENTER);
        answerLine5.setOrientation(LinearLayout.HORIZONTAL);
        answerLine6.setOrientation(LinearLayout.HORIZONTAL);
        answerLine6.setGravity(Gravity.CENTER);
        answerLine5.setGravity(Gravity.CENTER);
        // Draws again until the second group's picture differs from the first; this needs at least
        // two entries in the image list, or the loop never ends.
        int imgIndex2 = imgIndex1;
        while (imgIndex2 == imgIndex1) {
            imgIndex2 = random.nextInt(0, gameList.getData().getImagesList().size());
        }
        for (int i = 0; i < ll4Count; i++) {
            View itemView = View.inflate(this, R.layout.item_szjj3_4_2, null);
            ImageView iv = itemView.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(iv, gameList.getData().getHrefPrefix() + gameList.getData().getImagesList().get(imgIndex2).getImage());
            if (i < 4) {
                answerLine4.addView(itemView);
            } else if (i < 8) {
                answerLine5.addView(itemView);
            } else {
                answerLine6.addView(itemView);
            }
        }
        ssjj23Ll4.addView(answerLine4);
        if (ll4Count > 4) {
            ssjj23Ll4.addView(answerLine5);
        }
        if (ll4Count > 8) {
            ssjj23Ll4.addView(answerLine6);
        }

        LinearLayout answerLine7 = new LinearLayout(this);
        LinearLayout answerLine8 = new LinearLayout(this);
        LinearLayout answerLine9 = new LinearLayout(this);
        answerLine7.setOrientation(LinearLayout.HORIZONTAL);
        answerLine7.setGravity(Gravity.CENTER);
        answerLine8.setOrientation(LinearLayout.HORIZONTAL);
        answerLine9.setOrientation(LinearLayout.HORIZONTAL);
        answerLine9.setGravity(Gravity.CENTER);
        answerLine8.setGravity(Gravity.CENTER);
        int imgIndex3 = imgIndex1;
        // Needs a third distinct picture, so the image list must hold at least three entries for
        // this loop to end.
        while (imgIndex3 == imgIndex1 || imgIndex3 == imgIndex2) {
            imgIndex3 = random.nextInt(0, gameList.getData().getImagesList().size());
        }
        for (int i = 0; i < ll5Count; i++) {
            View itemView = View.inflate(this, R.layout.item_szjj3_4_2, null);
            ImageView iv = itemView.findViewById(R.id.item_szjj2_3_pic);
            GlideUtils.loadImage(iv, gameList.getData().getHrefPrefix() + gameList.getData().getImagesList().get(imgIndex3).getImage());
            if (i < 4) {
                answerLine7.addView(itemView);
            } else if (i < 8) {
                answerLine8.addView(itemView);
            } else {
                answerLine9.addView(itemView);
            }
        }
        ssjj23Ll5.addView(answerLine7);
        if (ll5Count > 4) {
            ssjj23Ll5.addView(answerLine8);
        }
        if (ll5Count > 8) {
            ssjj23Ll5.addView(answerLine9);
        }
    }

    @SuppressLint("SetTextI18n")
    private void handleSelect() {
        // The answer is taken from whichever view holds focus when the center key is pressed.
        View view = getWindow().getDecorView().findFocus();
        switch (view.getId()) {
            // Returns to the rule screen: atHome is set again so the next center key press resumes
            // play instead of shooting.
            case R.id.sdwdj_4_5_gz_pic:
                atHome = true;
                //按下说明
                GlideUtils.loadImage(sdwdj45Gz, gameList.getData().getHrefPrefix() + gameList.getData().getImages());
                //头像语音
                playMusic(gameList.getData().getHrefPrefix() + gameList.getData().getVoiceHome());
                break;
            // Each target id fires at its own 1-based number.
            case R.id.ssjj3_4_1_pic:
                selectAnswer(1);
                break;
            case R.id.ssjj3_4_2_pic:
                selectAnswer(2);
                break;
            case R.id.ssjj3_4_3_pic:
                selectAnswer(3);
                break;
            case R.id.ssjj3_4_4_pic:
                selectAnswer(4);
                break;
            case R.id.ssjj3_4_5_pic:
                selectAnswer(5);
                break;
            default:
                break;
        }
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // ENTER is passed through unchanged; only the D-pad center key drives the game.
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER: {//enter键
                break;
            }
            case KeyEvent.KEYCODE_DPAD_CENTER: {
                // After the final round any center key press closes the activity.
                if (completed) {//游戏结束
                    finish();
                    return super.onKeyDown(keyCode, event);
                }
                // The first press from the rule screen only starts play, focusing the middle
                // target; it does not shoot.
                if (atHome) {
                    ssjj343Pic.requestFocus();
                    // Only the very first start resets the shot count and start time, so visits to
                    // the rules during play do not restart the timing.
                    if (firstStart) {
                        answerCount = 0;
                        resetStartTime();
                        firstStart = false;
                    }
                    atHome = false;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops the rule voice that may still be playing.
                    mediaPlayer.stop();
                } else {
                    // During play, the press hides the rule picture and then acts on the focused
                    // view.
                    sdwdj45Gz.setImageBitmap(null);
                    handleSelect();
                }
                break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }


}
