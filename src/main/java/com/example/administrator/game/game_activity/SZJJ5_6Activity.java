/*
 * Runs a three-round picture-addition game driven by a D-pad. onCreate fetches the game's images
 * and voice clips by id. Each round shows three groups of pictures and five numbered targets, and
 * one target holds the total count of pictures. Moving focus across the targets turns the cannon
 * toward them, and a center press fires: slidePic animates the shot, the animation listener
 * compares the chosen slot with answerIndex, and showCorrect or showWrong gives feedback and then
 * either unlocks input or moves on. The answered flag, shared by these methods, lets only one shot
 * be in flight at a time, and pageData must be loaded before any of them run because they read
 * their voice and image paths from it. After the third correct answer the score is passed to
 * finishGame; it starts at 100 and loses 5 per miss down to 60.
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
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public class SZJJ5_6Activity extends BaseGameActivity {

    /**
     * Starts true, so the first center press dismisses the intro instead of firing; the delayed
     * home voice in onCreate also plays only while this is still true.
     */
    private boolean  introShowing = true;//是否展示说明
    /**
     * Set after the third correct answer; from then on a center press closes the activity.
     */
    private boolean completed = false;    //是否完成

    /**
     * Background image, filled from getBgImages once the data arrives.
     */
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;


    /**
     * Shows the intro image (getImages) at start and whenever the rules button is chosen, is
     * cleared by a center press, and shows getImagesFocus after the last round.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Focusable rules button; its picture swaps between ruleImage and ruleFocusImage as focus
     * comes and goes, and choosing it reopens the intro.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;


    /**
     * Views for slot 1, repeated the same way for slots 2 to 5: Pic is the focusable target that
     * shows szjjFocusImage only while it has focus, Iv holds szjjBlurImage, Tv shows the option
     * number, and Succ and Error receive the result gifs.
     */
    @BindView(R.id.ssjj3_4_1_pic)
    ImageView ssjj341Pic;
    @BindView(R.id.ssjj3_4_1_iv)
    ImageView ssjj341Iv;
    @BindView(R.id.ssjj3_4_1_tv)
    TextView ssjj341Tv;
    @BindView(R.id.ssjj3_4_1_succ)
    ImageView ssjj341Succ;
    @BindView(R.id.ssjj3_4_1_error)
    ImageView ssjj341Error;

    @BindView(R.id.ssjj3_4_2_pic)
    ImageView ssjj342Pic;
    @BindView(R.id.ssjj3_4_2_iv)
    ImageView ssjj342Iv;
    @BindView(R.id.ssjj3_4_2_tv)
    TextView ssjj342Tv;
    @BindView(R.id.ssjj3_4_2_succ)
    ImageView ssjj342Succ;
    @BindView(R.id.ssjj3_4_2_error)
    ImageView ssjj342Error;

    @BindView(R.id.ssjj3_4_3_pic)
    ImageView ssjj343Pic;
    @BindView(R.id.ssjj3_4_3_iv)
    ImageView ssjj343Iv;
    @BindView(R.id.ssjj3_4_3_tv)
    TextView ssjj343Tv;
    @BindView(R.id.ssjj3_4_3_succ)
    ImageView ssjj343Succ;
    @BindView(R.id.ssjj3_4_3_error)
    ImageView ssjj343Error;

    @BindView(R.id.ssjj3_4_4_pic)
    ImageView ssjj344Pic;
    @BindView(R.id.ssjj3_4_4_iv)
    ImageView ssjj344Iv;
    @BindView(R.id.ssjj3_4_4_tv)
    TextView ssjj344Tv;
    @BindView(R.id.ssjj3_4_4_succ)
    ImageView ssjj344Succ;
    @BindView(R.id.ssjj3_4_4_error)
    ImageView ssjj344Error;

    @BindView(R.id.ssjj3_4_5_pic)
    ImageView ssjj345Pic;
    @BindView(R.id.ssjj3_4_5_iv)
    ImageView ssjj345Iv;
    @BindView(R.id.ssjj3_4_5_tv)
    TextView ssjj345Tv;
    @BindView(R.id.ssjj3_4_5_succ)
    ImageView ssjj345Succ;
    @BindView(R.id.ssjj3_4_5_error)
    ImageView ssjj345Error;

    /**
     * Receives the final score text once the third round is solved.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Both plus views show szjjPlusFocusImage between the picture groups.
     */
    @BindView(R.id.ssjj3_4_add1)
    ImageView ssjj3_4_add1;
    @BindView(R.id.ssjj3_4_add2)
    ImageView ssjj3_4_add2;

    /**
     * ssjj34Pic shows szjjCannonImage and ssjj34Pic1 shows szjjBulletImage; both are rotated
     * together toward the focused slot, and only ssjj34Pic1 is animated by a shot.
     */
    @BindView(R.id.ssjj_3_4_pic1)
    ImageView ssjj34Pic1;
    @BindView(R.id.ssjj_3_4_pic)
    ImageView ssjj34Pic;

    /**
     * Containers emptied and refilled by every question with the pictures for the first, second
     * and third group; the three Img views below them get szjj34Recom2BgImage.
     */
    @BindView(R.id.ssjj_2_3_ll3)
    LinearLayout ssjj23Ll3;
    @BindView(R.id.ssjj_2_3_ll4)
    LinearLayout ssjj23Ll4;
    @BindView(R.id.ssjj_2_3_ll5)
    LinearLayout ssjj23Ll5;
    @BindView(R.id.ssjj_2_3_ll3_img)
    ImageView ssjj23Ll3Img;
    @BindView(R.id.ssjj_2_3_ll4_img)
    ImageView ssjj23Ll4Img;
    @BindView(R.id.ssjj_2_3_ll5_img)
    ImageView ssjj23Ll5Img;


    /**
     * Assigned only when the data request succeeds, which is before the first generateQuestion
     * call.
     */
    private ThreadLocalRandom random;

    /**
     * Holds the 1-based slot (1 to 5) of the correct number and is compared directly with
     * selectedOption.
     */
    private int answerIndex = 0;//答案对应的索引data中的值减1
    /**
     * Starts at 1 and advances only on a correct answer; a correct answer while it is 3 ends the
     * game.
     */
    private int round = 1;//每个关卡有三个问题
    private int stage = 0;


    /**
     * Input lock: set when a shot is fired and cleared one second after a miss or after a correct
     * answer in rounds 1 and 2. It stays set after the final round, so no further shots fire.
     */
    private boolean answered = false;


    /**
     * Reported through finishGame; each miss lowers it by 5, but never below 60.
     */
    private int score = 100;

    /**
     * Makes the answer counter and the start time reset only on the first dismissal of the intro,
     * not each time the rules are reopened.
     */
    private boolean firstRun = true;

    /**
     * Number views in slot order, so slot n is at index n-1; onCreate fills the list before any
     * question is generated.
     */
    private List<TextView> answerViews = new ArrayList<>();

    /**
     * Null until the request returns code 200.
     */
    private GameListResponse2 pageData;

    /**
     * Slot of the last shot, read by the animation listener when the shot lands.
     */
    private int selectedOption = 0;

    /**
     * Aims cannon and bullet at a slot: 1 gives -60 degrees, 2 gives -45, 3 gives 0, 4 gives 45,
     * and 5 or any other value gives 60.
     */
    private void rotateFocusPic(int picIndex) {
        ssjj34Pic1.setRotation(picIndex == 1 ? -60 : picIndex == 2 ? -45 : picIndex == 3 ? 0 : picIndex == 4 ? 45 : 60);
        ssjj34Pic.setRotation(picIndex == 1 ? -60 : picIndex == 2 ? -45 : picIndex == 3 ? 0 : picIndex == 4 ? 45 : 60);
    }

    /**
     * Fires the bullet at slot pos and locks input until showCorrect or showWrong releases it. A
     * call made while a shot is still unresolved is ignored.
     */
    private void slidePic(int pos) {//pos 1-5
        if (answered) {
            return;
        }

        selectedOption = pos;//移动后将值赋给变量selectedOption
        answered = true;

        // Offsets are in pixels converted from dp. Each shot rises 150 dp while drifting sideways
        // toward its slot: slot 1 ends 230 dp left, slot 2 ends 110 dp left, slot 3 goes straight
        // up, and slot 5 ends 230 dp right. A pos outside 1 to 5 leaves all offsets at zero.
        float fromXD = 0.0f, toXD = 0.0f, toYD = 0.0f;

        switch (pos) {
            case 1:
                fromXD = ScreenUtils.dpToPxInt(30);
                toXD = -ScreenUtils.dpToPxInt(230);
                toYD = -ScreenUtils.dpToPxInt(150);
                break;
            case 2:
                fromXD = ScreenUtils.dpToPxInt(15);
                toXD = -ScreenUtils.dpToPxInt(110);
                toYD = -ScreenUtils.dpToPxInt(150);
                break;
            case 3:
                toYD = -ScreenUtils.dpToPxInt(150);
                break;
            case 4:
                fromXD = -ScreenUtils.dpToPxInt(15);
                toXD = ScreenUtils.dpToPxInt(110);
                toYD = -ScreenUtils.dpToPxInt(150);
                break;
            case 5:
                fromXD = -ScreenUtils.dpToPxInt(25);
                toXD = ScreenUtils.dpToPxInt(230);
                toYD = -ScreenUtils.dpToPxInt(150);
                break;
        }
        TranslateAnimation ta = new TranslateAnimation(Animation.ABSOLUTE, fromXD,
                Animation.ABSOLUTE, toXD,
                Animation.ABSOLUTE, 0,
                Animation.ABSOLUTE, toYD);
        ta.setDuration(1000);
        // Keeps the bullet drawn at its end point until onAnimationEnd clears its bitmap.
        ta.setFillAfter(true);
        ta.setAnimationListener(animationListener);
        // Reloaded on every shot because the previous landing set the bitmap to null.
        GlideUtils.loadImage(ssjj34Pic1,ServerUrls.szjjBulletImage);
        // Made visible again because showWrong hides the bullet after a miss.
        ssjj34Pic1.setVisibility(View.VISIBLE);
        ssjj34Pic1.startAnimation(ta);
    }


    /**
     * 移动动画监听
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        //当动画开始时调用
        public void onAnimationStart(Animation animation) {
        }

        //当动画重复时调用
        public void onAnimationRepeat(Animation animation) {
        }

        //当动画结束时调用
        public void onAnimationEnd(Animation animation) {
            // Clears the bullet, which fillAfter would otherwise leave sitting on the target.
            ssjj34Pic1.setImageBitmap(null);

            // Counts every shot, right or wrong; reset to 0 when the intro is first dismissed.
            answerCount++;
            // Picks the overlay views of the slot that was hit. In every case the answer counts as
            // correct only when selectedOption equals answerIndex.
            switch (selectedOption) {
                case 1:
                    if (selectedOption == answerIndex) {
                        showCorrect(ssjj341Succ);
                    } else {
                        showWrong(ssjj341Error);
                    }
                    break;
                case 2:
                    if (selectedOption == answerIndex) {
                        showCorrect(ssjj342Succ);
                    } else {
                        showWrong(ssjj342Error);
                    }
                    break;
                case 3:
                    if (selectedOption == answerIndex) {
                        showCorrect(ssjj343Succ);
                    } else {
                        showWrong(ssjj343Error);
                    }
                    break;
                case 4:
                    if (selectedOption == answerIndex) {
                        showCorrect(ssjj344Succ);
                    } else {
                        showWrong(ssjj344Error);
                    }
                    break;
                case 5:
                    if (selectedOption == answerIndex) {
                        showCorrect(ssjj345Succ);
                    } else {
                        showWrong(ssjj345Error);
                    }
                    break;
            }
        }
    };

    /**
     * The round is not advanced, so the same question stays up and the player can fire again once
     * the one-second delay unlocks input.
     */
    private void showWrong(final ImageView error) {///回答错误过程
        // Score floor: 100 drops to 95, 90 and so on until it reaches 60 after eight misses, and
        // then stays at 60.
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(error, ServerUrls.lhptErrorFocusGif);
        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceError());
        // After one second, hides the bullet, removes the error gif and clears answered so the
        // next shot is accepted.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ssjj34Pic1.setVisibility(View.GONE);
                error.setImageBitmap(null);
                answered = false;
            }
        }, 1000);


    }


    /**
     * The one-second delay below lets the success gif and voice play before the board changes.
     */
    private void showCorrect(final ImageView succ) {///回答正确过程
        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
        playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceCorrect());
        GlideUtils.loadGif(succ, ServerUrls.szjjSuccessFocusGif);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // On the third correct answer, answered stays true so no more shots fire, and
                // completed makes the next center press close the screen.
                if (round == 3) {
                    completed = true;

                    finishGame(score);

                    GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImagesFocus());
                    lhpt23Tv.setText(score + "");

                    playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceSuccess());////完成
                } else {
                    // Rounds 1 and 2: advance, unlock input, clear the success gif and build a
                    // fresh question.
                    round++;
                    answered = false;
                    succ.setImageBitmap(null);
                    generateQuestion();
                }
            }
        }, 1000);
    }


    /**
     * Builds one question: three picture groups whose sizes add up to the correct number, with
     * that number placed in a random slot and four near-miss numbers in the other slots.
     */
    private void generateQuestion() {
        ssjj23Ll3.removeAllViews();
        ssjj23Ll4.removeAllViews();
        ssjj23Ll5.removeAllViews();

        // nextInt(1, 10) yields 1 to 9, so each of the first two groups holds 1 to 9 pictures.
        int minuend = random.nextInt(1, 10);
        int subtrahend = random.nextInt(1, 10);
        int sum = minuend + subtrahend;
        // Keeps the total at 10 or more. If the first two groups sum below 10, the third is drawn
        // from 10-sum up to 9: for 3 and 4 the sum is 7, the third is 3 to 9, and choosing 5 gives
        // a total of 12. Otherwise the third group holds 1 to 9, so totals range from 10 to 27.
        int result = sum < 10 ?
                random.nextInt(10 - minuend - subtrahend, 10) :
                random.nextInt(1, 10);
        int difference = sum + result;

        // Picks the correct slot, 1 to 5.
        answerIndex = random.nextInt(1, 6);//答案位置

        //设置选项
        List<Integer> tempList = new ArrayList<>();
        // The distractors are the total minus 1 and 2 and plus 1 and 2; for 12 they are 11, 10, 13
        // and 14. All are distinct from the total and from each other, and none is below 8.
        tempList.add(difference - 1);
        tempList.add(difference - 2);
        tempList.add(difference + 1);
        tempList.add(difference + 2);

        answerViews.get(answerIndex - 1).setText(String.valueOf(difference));

        // Fills the four other slots. List indices below the answer's index are used as they are,
        // and later ones shift up by one; with answerIndex 3, i = 0 to 3 maps to indices 0, 1, 3
        // and 4. Each distractor is drawn at a random position and removed, so each one is used
        // exactly once.
        for (int i = 0; i < 4; i++) {
            int index = random.nextInt(0, tempList.size());
            TextView tv = (i < answerIndex - 1 ?
                    answerViews.get(i) : answerViews.get(i + 1));
            tv.setText(String.valueOf(tempList.get(index)));
            tempList.remove(index);
        }

        //设置算式
        LinearLayout equationLl1 = new LinearLayout(SZJJ5_6Activity.this);
        // Each group wraps at four pictures per row: items 0 to 3 go in the first row, 4 to 7 in
        // the second and 8 in the third. The second and third rows are attached only when the
        // count exceeds 4 or 8, so the third row holds at most one picture.
        LinearLayout equationLl1_ll2 = new LinearLayout(SZJJ5_6Activity.this);
        LinearLayout equationLl1_ll3 = new LinearLayout(SZJJ5_6Activity.this);
        equationLl1.setOrientation(LinearLayout.HORIZONTAL);
        equationLl1.setGravity(Gravity.CENTER);
        equationLl1_ll2.setOrientation(LinearLayout.HORIZONTAL);
        equationLl1_ll3.setOrientation(LinearLayout.HORIZONTAL);
        equationLl1_ll2.setGravity(Gravity.CENTER);
        equationLl1_ll3.setGravity(Gravity.CENTER);
        // The same randomly chosen image is repeated throughout the first group.
        int pic1 = random.nextInt(0, pageData.getData().getImagesList().size());
        for (int i = 0; i < minuend; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4_2, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic),
                    pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(pic1).getImage());
            if (i < 4) {
                equationLl1.addView(view);
            } else if (i < 8) {
                equationLl1_ll2.addView(view);
            } else {
                equationLl1_ll3.addView(view);
            }
        }
        ssjj23Ll3.addView(equationLl1);
        if (minuend > 4) {
            ssjj23Ll3.addView(equationLl1_ll2);
        }
        if (minuend > 8) {
            ssjj23Ll3.addView(equationLl1_ll3);
        }
        LinearLayout equationLl2 = new LinearLayout(SZJJ5_6Activity.this);
        LinearLayout equationLl2_ll2 = new LinearLayout(SZJJ5_6Activity.this);
        LinearLayout equationLl2_ll3 = new LinearLayout(SZJJ5_6Activity.this);
        equationLl2.setOrientation(LinearLayout.HORIZONTAL);
        equationLl2.setGravity(Gravity.CENTER);
        equationLl2_ll2.setOrientation(LinearLayout.HORIZONTAL);
        equationLl2_ll3.setOrientation(LinearLayout.HORIZONTAL);
        equationLl2_ll3.setGravity(Gravity.CENTER);
        equationLl2_ll2.setGravity(Gravity.CENTER);
        // Redrawn until it differs from pic1, so the second group uses a different picture from
        // the first.
        int pic2 = pic1;
        while (pic2 == pic1) {
            pic2 = random.nextInt(0, pageData.getData().getImagesList().size());
        }
        for (int i = 0; i < subtrahend; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4_2, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic),
                    pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(pic2).getImage());
            if (i < 4) {
                equationLl2.addView(view);
            } else if (i < 8) {
                equationLl2_ll2.addView(view);
            } else {
                equationLl2_ll3.addView(view);
            }
        }
        ssjj23Ll4.addView(equationLl2);
        if (subtrahend > 4) {
            ssjj23Ll4.addView(equationLl2_ll2);
        }
        if (subtrahend > 8) {
            ssjj23Ll4.addView(equationLl2_ll3);
        }
        LinearLayout equationLl3 = new LinearLayout(SZJJ5_6Activity.this);
        LinearLayout equationLl3_ll2 = new LinearLayout(SZJJ5_6Activity.this);
        LinearLayout equationLl3_ll3 = new LinearLayout(SZJJ5_6Activity.this);
        equationLl3.setOrientation(LinearLayout.HORIZONTAL);
        equationLl3.setGravity(Gravity.CENTER);
        equationLl3_ll2.setOrientation(LinearLayout.HORIZONTAL);
        equationLl3_ll3.setOrientation(LinearLayout.HORIZONTAL);
        equationLl3_ll3.setGravity(Gravity.CENTER);
        equationLl3_ll2.setGravity(Gravity.CENTER);
        // Redrawn until it differs from both earlier picks, so all three groups use different
        // pictures.
        int pic3 = pic1;
        while (pic3 == pic1 || pic3 == pic2) {
            pic3 = random.nextInt(0, pageData.getData().getImagesList().size());
        }
        // Third group, sized by result.
        for (int i = 0; i < result; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4_2, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic),
                    pageData.getData().getHrefPrefix() + pageData.getData().getImagesList().get(pic3).getImage());
            if (i < 4) {
                equationLl3.addView(view);
            } else if (i < 8) {
                equationLl3_ll2.addView(view);
            } else {
                equationLl3_ll3.addView(view);
            }
        }
        ssjj23Ll5.addView(equationLl3);
        if (result > 4) {
            ssjj23Ll5.addView(equationLl3_ll2);
        }
        if (result > 8) {
            ssjj23Ll5.addView(equationLl3_ll3);
        }
    }

    @SuppressLint("SetTextI18n")
    private void selectFocused() {
        View currentFocus = getWindow().getDecorView().findFocus();
        // Choosing the rules button reopens the intro and replays the home voice; the next center
        // press dismisses it again through the intro branch of onKeyDown.
        if (currentFocus.getId() == R.id.sdwdj_4_5_gz_pic) {

            introShowing = true;

            GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());

            return;
        }
        // Maps the focused target to its slot number; any other focused view does nothing.
        switch (currentFocus.getId()){
            case R.id.ssjj3_4_1_pic:
                slidePic(1);
                break;
            case R.id.ssjj3_4_2_pic:
                slidePic(2);
                break;
            case R.id.ssjj3_4_3_pic:
                slidePic(3);
                break;
            case R.id.ssjj3_4_4_pic:
                slidePic(4);
                break;
            case R.id.ssjj3_4_5_pic:
                slidePic(5);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_szjj4_5);


        // Views must be bound before the list below is filled, because it stores the bound
        // TextViews.
        ButterKnife.bind(SZJJ5_6Activity.this);

        // The order here fixes the slot mapping used by generateQuestion, so slot n is
        // answerViews.get(n-1).
        answerViews.add(ssjj341Tv);
        answerViews.add(ssjj342Tv);
        answerViews.add(ssjj343Tv);
        answerViews.add(ssjj344Tv);
        answerViews.add(ssjj345Tv);

        // Requests the game by the "id" int stored in the intent's "bundle" extra.
        com.lzy.okgo.request.GetRequest postRequest = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle.getInt("id");
        postRequest.params("id", id)
                .execute(new JsonCallbackWithLoading<GameListResponse2>(SZJJ5_6Activity.this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null body or a code other than 200 shows a message and closes the
                        // screen, so the game only starts with loaded data.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                pageData = response.body();
                                // Both pageData and random must be set before generateQuestion
                                // runs below, because it reads both.
                                random = ThreadLocalRandom.current();

                                // Background, intro image and logo come from paths relative to
                                // getHrefPrefix; the other images below use fixed ServerUrls
                                // constants.
                                GlideUtils.loadImage(ssjj23Bj, pageData.getData().getHrefPrefix() + pageData.getData().getBgImages());
                                GlideUtils.loadImage(sdwdj45Gz, pageData.getData().getHrefPrefix() + pageData.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age, pageData.getData().getHrefPrefix() + pageData.getData().getLogo());

                                GlideUtils.loadImage(ssjj3_4_add1, ServerUrls.szjjPlusFocusImage);
                                GlideUtils.loadImage(ssjj3_4_add2, ServerUrls.szjjPlusFocusImage);
                                GlideUtils.loadImage(ssjj34Pic, ServerUrls.szjjCannonImage);
                                GlideUtils.loadImage(ssjj34Pic1, ServerUrls.szjjBulletImage);

                                GlideUtils.loadImage(ssjj341Iv, ServerUrls.szjjBlurImage);
                                GlideUtils.loadImage(ssjj342Iv, ServerUrls.szjjBlurImage);
                                GlideUtils.loadImage(ssjj343Iv, ServerUrls.szjjBlurImage);
                                GlideUtils.loadImage(ssjj344Iv, ServerUrls.szjjBlurImage);
                                GlideUtils.loadImage(ssjj345Iv, ServerUrls.szjjBlurImage);


                                //初始化默认题目
                                generateQuestion();

                                GlideUtils.loadImage(ssjj23Ll3Img, ServerUrls.szjj34Recom2BgImage);
                                GlideUtils.loadImage(ssjj23Ll4Img, ServerUrls.szjj34Recom2BgImage);
                                GlideUtils.loadImage(ssjj23Ll5Img, ServerUrls.szjj34Recom2BgImage);

                                // The middle target starts with its focus frame because the first
                                // center press moves focus there.
                                GlideUtils.loadImage(ssjj343Pic, ServerUrls.szjjFocusImage);//开机默认显示

                                // Each target's focus listener aims the cannon at its slot and
                                // shows the focus frame, and removes the frame when focus leaves.
                                ssjj343Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {//图片聚焦
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            rotateFocusPic(3);
                                            GlideUtils.loadImage(ssjj343Pic, ServerUrls.szjjFocusImage);
                                        } else {
                                            ssjj343Pic.setImageBitmap(null);
                                        }
                                    }
                                });

                                ssjj341Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            rotateFocusPic(1);
                                            GlideUtils.loadImage(ssjj341Pic, ServerUrls.szjjFocusImage);
                                        } else {
                                            ssjj341Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                ssjj342Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            rotateFocusPic(2);

                                            GlideUtils.loadImage(ssjj342Pic, ServerUrls.szjjFocusImage);
                                        } else {
                                            ssjj342Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                ssjj344Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            rotateFocusPic(4);

                                            GlideUtils.loadImage(ssjj344Pic, ServerUrls.szjjFocusImage);
                                        } else {
                                            ssjj344Pic.setImageBitmap(null);
                                        }
                                    }
                                });
                                ssjj345Pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            rotateFocusPic(5);

                                            GlideUtils.loadImage(ssjj345Pic, ServerUrls.szjjFocusImage);
                                        } else {
                                            ssjj345Pic.setImageBitmap(null);
                                        }
                                    }
                                });


                                GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);

                                // Shows ruleFocusImage while the rules button has focus and
                                // ruleImage otherwise.
                                sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        GlideUtils.loadImage(sdwdj45GzPic, hasFocus ? ServerUrls.ruleFocusImage : ServerUrls.ruleImage);
                                    }
                                });

                                // Plays the intro voice now; 1.5 seconds later the home voice
                                // follows, but only if the player has not yet dismissed the intro.
                                playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoice());

                                new Handler().postDelayed(new Runnable() {

                                    public void run() {
                                        if (introShowing) {
                                            playMusic(pageData.getData().getHrefPrefix() + pageData.getData().getVoiceHome());
                                        }
                                    }
                                }, 1500);

                            } else {
                                // Shows the server's message, then closes the screen because no
                                // game data is available.
                                ToastUtils.showMessage(response.body().getMessage());
                                SZJJ5_6Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            SZJJ5_6Activity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        // A failed request also closes the screen after showing error message 2.
                        ToastUtils.showErrorMessage(2);
                        SZJJ5_6Activity.this.finish();
                    }
                });

    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // A center press has three roles: it closes the screen after completion, dismisses the
            // intro while it is shown, and otherwise fires at the focused target.
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (completed) {
                    SZJJ5_6Activity.this.finish();
                } else {
                    if (introShowing) {
                        // Dismissing the intro moves focus to the middle target, hides the intro
                        // image and stops the voice that is playing.
                        ssjj343Pic.requestFocus();
                        //播放游戏音乐
                        if (firstRun) {//背景音乐
                            // Runs only the first time the intro is dismissed, so reopening the
                            // rules later does not reset the answer count or the timer.
                            answerCount = 0;
                            resetStartTime();
                            firstRun = false;
                        }
                        introShowing = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();

                    } else {
                        // Clears the completion or intro image before acting on the focused view.
                        sdwdj45Gz.setImageBitmap(null);
                        selectFocused();
                    }
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                break;
            default:
                break;
        }

        // Every key, center included, is still passed to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
