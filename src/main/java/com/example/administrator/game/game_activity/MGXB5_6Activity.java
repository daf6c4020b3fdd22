/*
 * Runs a remote-control game in three rounds. The rounds come in random order, and each shows one
 * picture with three options. Pressing the centre key on the right option (a for group 1, b for
 * groups 2 and 3) slides a marker along a fixed path, and then the next round starts. onCreate
 * fetches the game by id, loads every image and starts the first round through selectGroup.
 * onKeyDown gates presses with autoPlaying, awaitingAnswer and finished, and passes accepted
 * presses to handleConfirm. A correct answer calls animateStep, and the shared animationListener
 * chains one step after another, then either calls selectGroup again or shows the score. The
 * methods share currentGroup, step, pendingGroups and score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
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

public class MGXB5_6Activity extends BaseGameActivity {

    /**
     * Every view here is filled by ButterKnife.bind in onCreate, so none of them may be used
     * before setContentView and bind have run.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Pictures for groups 1, 2 and 3; selectGroup shows only the current group's one.
     */
    @BindView(R.id.mgxb_2_3_pic)
    ImageView mgxb23Pic;
    @BindView(R.id.mgxb_2_3_pic2)
    ImageView mgxb23Pic2;
    @BindView(R.id.mgxb_2_3_pic3)
    ImageView mgxb23Pic3;
    /**
     * Moving marker of group 1, the view animateStep translates while currentGroup is 1;
     * mgxb_2_3_pic21 and mgxb_2_3_pic31 play that role for groups 2 and 3.
     */
    @BindView(R.id.mgxb_2_3_pic1)
    ImageView mgxb23Pic1;
    /**
     * Focus pictures made visible together with the marker on a correct answer and hidden and
     * cleared again when that group's path ends.
     */
    @BindView(R.id.mgxb_2_3_pic11)
    ImageView mgxb23Pic11;
    @BindView(R.id.mgxb_2_3_pic22)
    ImageView mgxb23Pic22;
    @BindView(R.id.mgxb_2_3_pic33)
    ImageView mgxb23Pic33;
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    @BindView(R.id.mgxb_5_6_bz)
    ImageView mgxb_5_6_bz;
    @BindView(R.id.mgxb_2_3_pic21)
    ImageView mgxb_2_3_pic21;
    @BindView(R.id.mgxb_2_3_pic31)
    ImageView mgxb_2_3_pic31;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Shows the error gif for one second after a wrong answer; the delayed runnable in
     * handleConfirm clears it.
     */
    @BindView(R.id.ssbb2_3_error)
    ImageView ssbb23Error;
    /**
     * Answer options per group. handleConfirm treats pic1_a, pic2_b and pic3_b as correct and the
     * other two options of each group as wrong.
     */
    @BindView(R.id.mgxb_2_3_pic1_a)
    ImageView mgxb23Pic1A;
    @BindView(R.id.mgxb_2_3_pic1_b)
    ImageView mgxb23Pic1B;
    @BindView(R.id.mgxb_2_3_pic1_c)
    ImageView mgxb23Pic1C;
    @BindView(R.id.mgxb_2_3_pic2_a)
    ImageView mgxb23Pic2A;
    @BindView(R.id.mgxb_2_3_pic2_b)
    ImageView mgxb23Pic2B;
    @BindView(R.id.mgxb_2_3_pic2_c)
    ImageView mgxb23Pic2C;
    @BindView(R.id.mgxb_2_3_pic3_a)
    ImageView mgxb23Pic3A;
    @BindView(R.id.mgxb_2_3_pic3_b)
    ImageView mgxb23Pic3B;
    @BindView(R.id.mgxb_2_3_pic3_c)
    ImageView mgxb23Pic3C;
    /**
     * All of these load the same mgxbPersonImage; selectGroup only toggles the _a ones.
     */
    @BindView(R.id.mgxb_2_3_pic1_a_che)
    ImageView mgxb23Pic1AChe;
    @BindView(R.id.mgxb_2_3_pic1_b_che)
    ImageView mgxb23Pic1BChe;
    @BindView(R.id.mgxb_2_3_pic1_c_che)
    ImageView mgxb23Pic1CChe;
    @BindView(R.id.mgxb_2_3_pic2_a_che)
    ImageView mgxb23Pic2AChe;
    @BindView(R.id.mgxb_2_3_pic3_a_che)
    ImageView mgxb23Pic3AChe;
    @BindView(R.id.mgxb_2_3_pic2_b_che)
    ImageView mgxb23Pic2BChe;
    @BindView(R.id.mgxb_2_3_pic2_c_che)
    ImageView mgxb23Pic2CChe;
    @BindView(R.id.mgxb_2_3_pic3_b_che)
    ImageView mgxb23Pic3BChe;
    @BindView(R.id.mgxb_2_3_pic3_c_che)
    ImageView mgxb23Pic3CChe;
    /**
     * Receives the final score as text when the last group finishes.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;

    /**
     * Null until the request in onCreate succeeds; every method that reads getData() runs only
     * after that point.
     */
    private GameListResponse2 response;

    /**
     * Replaced by a new animation on every step, so it only ever holds the latest one.
     */
    TranslateAnimation slideAnimation;
    /**
     * Set in onSuccess just before the first selectGroup call, which uses it.
     */
    private ThreadLocalRandom random;

    /**
     * True while the intro or rule audio runs; the first centre press clears it, and pressing the
     * rule button sets it again.
     */
    private boolean autoPlaying = true;
    /**
     * Gate for answer presses: onKeyDown clears it before handleConfirm, and only selectGroup, the
     * one-second error timeout, a press on another group's option or the autoPlaying branch set it
     * again.
     */
    private boolean awaitingAnswer = false;
    private boolean finished = false;
    /**
     * Ensures answerCount and the start time are reset only on the very first centre press, not
     * after a return from the rule button.
     */
    private boolean firstPress = true;
    private int currentGroup=1;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so 100 → 95 → … → 65 → 60 after
     * eight mistakes, and it stays at 60 from then on.
     */
    private int score=100;
    /**
     * Groups not yet played; selectGroup removes one at random each round, and an empty list after
     * a path ends means the game is over.
     */
    private List<Integer> pendingGroups=new ArrayList<>();
    /**
     * Shared by every step's animation. Each onAnimationEnd either starts the next step or, at a
     * group's last step, ends the round, so the whole path runs as a chain of one-second segments.
     */
    Animation.AnimationListener animationListener=new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            // Last steps are 9, 19 and 42, so group 1 runs steps 1–9 (9 s), group 2 runs 11–19 (9
            // s) and group 3 runs 31–42 (12 s).
            switch (currentGroup){
                case 1:
                    if (step==9){
                        if(pendingGroups.size()==0){
                            //结束，显示成绩
                            GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                            playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());
                            // finished makes the next centre press close the activity;
                            // awaitingAnswer stays false here, so no further answers are taken.
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score+"");
                        }else {
                            // Hides and clears group 1's marker and focus image before the next
                            // group is drawn, so they do not stay on screen under the new group.
                            mgxb23Pic11.setVisibility(View.GONE);
                            mgxb23Pic1.setVisibility(View.GONE);
                            mgxb23Pic1.setImageBitmap(null);
                            mgxb23Pic11.setImageBitmap(null);
                            //还剩几组，选择一组继续
                            selectGroup();
                        }
                        // Returning skips the step++ below, so the finished group's chain stops
                        // here.
                        return;
                    }

                    break;
                case 2:
                    if (step==19){
                        if(pendingGroups.size()==0){
                            //结束，显示成绩
                            GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                            playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score+"");
                        }else {
                            // Like group 1, groups 2 and 3 hide and clear their moving marker and
                            // focus image before the next group starts.
                            mgxb23Pic22.setVisibility(View.GONE);
                            mgxb_2_3_pic21.setVisibility(View.GONE);
                            mgxb_2_3_pic21.setImageBitmap(null);
                            mgxb23Pic22.setImageBitmap(null);
                            //还剩几组，选择一组继续
                            selectGroup();
                        }

                        return;
                    }
                    break;
                case 3:
                    if (step==42){
                        if(pendingGroups.size()==0){
                            //结束，显示成绩
                            GlideUtils.loadImage(sdwdj45Gz,response.getData().getHrefPrefix()+response.getData().getImagesFocus());
                            playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceSuccess());
                            finished = true;
                            finishGame(score);
                            lhpt23Tv.setText(score+"");
                        }else {
                            mgxb23Pic33.setVisibility(View.GONE);
                            mgxb_2_3_pic31.setVisibility(View.GONE);
                            mgxb_2_3_pic31.setImageBitmap(null);
                            mgxb23Pic33.setImageBitmap(null);
                            //还剩几组，选择一组继续
                            selectGroup();
                        }
                        return;
                    }
                    break;
                // currentGroup only ever comes from pendingGroups, which holds 1–3, so this branch
                // does nothing.
                default:
                    return;

            }

            // Not at the last step yet: advance and start the next segment, which attaches this
            // same listener again. Example for group 2: a step 11 end leads to 12, and so on up to
            // 19.
            step++;
            animateStep(step);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };
    /**
     * Current path step, set by animateStep and read by animationListener to detect a group's last
     * step.
     */
    int step = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_mgxb5_6);
        ButterKnife.bind(this);

        // The three groups are all queued before the request starts, because onSuccess calls
        // selectGroup, which draws from this list.
        pendingGroups.add(1);
        pendingGroups.add(2);
        pendingGroups.add(3);
        //http请求数据
        Intent intent = getIntent();
        // The starting Intent must carry a Bundle under "bundle" with the game's "id"; that id is
        // sent as the request parameter.
        Bundle bundle = intent.getBundleExtra("bundle");
        int id = bundle.getInt("id");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response2) {
                if (response2.body() != null) {
                    // Only code 200 starts the game. Other codes show the server message and close
                    // the activity, and an empty body shows error 1 and closes it.
                    if (response2.body().getCode() == 200) {
                        response = response2.body();
                        // Must be assigned before selectGroup below, which calls random.nextInt.
                        random= ThreadLocalRandom.current();

                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                        // Each server path is prefixed with getHrefPrefix(). Entries 5, 6 and 7 of
                        // the images list feed groups 1, 2 and 3, so the list needs at least eight
                        // items.
                        GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
                        GlideUtils.loadImage(ssjj23Bj, response.getData().getHrefPrefix() + response.getData().getBgImages());
                        GlideUtils.loadImage(mgxb23Pic, response.getData().getHrefPrefix() + response.getData().getImagesList().get(5).getImage());
                        GlideUtils.loadImage(mgxb23Pic2, response.getData().getHrefPrefix() + response.getData().getImagesList().get(6).getImage());
                        GlideUtils.loadImage(mgxb23Pic3, response.getData().getHrefPrefix() + response.getData().getImagesList().get(7).getImage());

                        GlideUtils.loadImage(mgxb23Pic11, response.getData().getHrefPrefix() + response.getData().getImagesList().get(5).getImageFocus());
                        GlideUtils.loadImage(mgxb23Pic22, response.getData().getHrefPrefix() + response.getData().getImagesList().get(6).getImageFocus());
                        GlideUtils.loadImage(mgxb23Pic33, response.getData().getHrefPrefix() + response.getData().getImagesList().get(7).getImageFocus());
                        GlideUtils.loadImage(mgxb_5_6_bz,ServerUrls.mgxbStorehouseImage);
                        // The a options start with the focused variant because selectGroup gives
                        // focus to the current group's a option at once.
                        GlideUtils.loadImage(mgxb23Pic1A,ServerUrls.mgxbEnglish1FocusImage);
                        GlideUtils.loadImage(mgxb23Pic2A,ServerUrls.mgxbEnglish1FocusImage);
                        GlideUtils.loadImage(mgxb23Pic3A,ServerUrls.mgxbEnglish1FocusImage);
                        GlideUtils.loadImage(mgxb23Pic1B,ServerUrls.mgxbEnglish2Image);
                        GlideUtils.loadImage(mgxb23Pic2B,ServerUrls.mgxbEnglish2Image);
                        GlideUtils.loadImage(mgxb23Pic3B,ServerUrls.mgxbEnglish2Image);
                        GlideUtils.loadImage(mgxb23Pic1C,ServerUrls.mgxbEnglish3Image);
                        GlideUtils.loadImage(mgxb23Pic2C,ServerUrls.mgxbEnglish3Image);
                        GlideUtils.loadImage(mgxb23Pic3C,ServerUrls.mgxbEnglish3Image);
                        GlideUtils.loadImage(mgxb23Pic3AChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic3CChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic1AChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic1CChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2AChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic3BChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic1BChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2BChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2BChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic2CChe,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb23Pic1,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb_2_3_pic21,ServerUrls.mgxbPersonImage);
                        GlideUtils.loadImage(mgxb_2_3_pic31,ServerUrls.mgxbPersonImage);
                        // The first group is drawn while the intro plays, so option a already has
                        // focus when the player first presses the centre key.
                        selectGroup();

                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.ruleImage);
                                }
                            }
                        });

                        // The intro voice plays first. The home voice follows after 1.5 s only if
                        // no centre press has cleared autoPlaying in the meantime.
                        playMusic(response.getData().getHrefPrefix() + response.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!autoPlaying) {
                                    return;
                                }
                                playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
                            }
                        }, 1500);

                    } else {
                        ToastUtils.showMessage(response2.body().getMessage());
                        finish();
                    }
                }else {
                    ToastUtils.showErrorMessage(1);
                    finish();
                }
            }

            @Override
            public void onError(Response<GameListResponse2> response2) {
                // Network or parse failure shows error 2 and closes the activity.
                super.onError(response2);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });

    }

    /**
     * Builds one straight segment of a group's path from the step number and starts it on the
     * current group's marker. Offsets for TranslateAnimation.ABSOLUTE are relative to the view's
     * laid-out position, not to where the last animation stopped. So each case starts at the
     * previous case's end point, for example step 2 goes from (8, 0) to (8, 30) and step 3 from
     * (8, 30) to (28, 30). Steps not listed, such as 10, would run a zero-length animation.
     */
    private void animateStep(int step){
        // Also writes the field, so the listener's last-step check sees the step being played.
        this.step=step;
        float fromXDelta = 0;
        float toXDelta = 0;
        float fromYDelta = 0;
        float toYDelta = 0;
        switch (step) {
            case 1:
                toXDelta = ScreenUtils.dpToPxInt(8);
                break;
            case 2:
                toXDelta = ScreenUtils.dpToPxInt(8);
                fromXDelta =ScreenUtils.dpToPxInt(8);
                toYDelta = ScreenUtils.dpToPxInt(30);
                break;
            case 3:
                toXDelta = ScreenUtils.dpToPxInt(28);
                fromXDelta =ScreenUtils.dpToPxInt(8);
                fromYDelta = ScreenUtils.dpToPxInt(30);
                toYDelta = ScreenUtils.dpToPxInt(30);
                break;
            case 4:
                toXDelta = ScreenUtils.dpToPxInt(28);
                fromXDelta = ScreenUtils.dpToPxInt(28);
                fromYDelta = ScreenUtils.dpToPxInt(30);
                toYDelta = ScreenUtils.dpToPxInt(5);
                break;
            case 5:
                toXDelta = ScreenUtils.dpToPxInt(48);
                fromXDelta = ScreenUtils.dpToPxInt(28);
                fromYDelta = ScreenUtils.dpToPxInt(5);
                toYDelta = ScreenUtils.dpToPxInt(5);
                break;
            case 6:
                toXDelta = ScreenUtils.dpToPxInt(48);
                fromXDelta =ScreenUtils.dpToPxInt(48);
                fromYDelta = ScreenUtils.dpToPxInt(5);
                toYDelta = ScreenUtils.dpToPxInt(30);
                break;
            case 7:
                toXDelta = ScreenUtils.dpToPxInt(68);
                fromXDelta = ScreenUtils.dpToPxInt(48);
                fromYDelta = ScreenUtils.dpToPxInt(30);
                toYDelta = ScreenUtils.dpToPxInt(30);
                break;
            case 8:
                toXDelta = ScreenUtils.dpToPxInt(68);
                fromXDelta = ScreenUtils.dpToPxInt(68);
                fromYDelta = ScreenUtils.dpToPxInt(30);
                toYDelta = ScreenUtils.dpToPxInt(110);
                break;
            case 9:
                toXDelta = ScreenUtils.dpToPxInt(8);
                fromXDelta = ScreenUtils.dpToPxInt(68);
                fromYDelta = ScreenUtils.dpToPxInt(110);
                toYDelta = ScreenUtils.dpToPxInt(110);
                break;
            // Group 2's path starts here from (0, 0). Group 3's path starts at 31, also from (0,
            // 0), and both use negative x because they move left.
            case 11:
                toXDelta = -ScreenUtils.dpToPxInt(35);
                toYDelta =ScreenUtils.dpToPxInt(10);
                break;
            case 12:
                toXDelta = -ScreenUtils.dpToPxInt(35);
                fromXDelta = -ScreenUtils.dpToPxInt(35);
                fromYDelta = ScreenUtils.dpToPxInt(10);
                toYDelta = ScreenUtils.dpToPxInt(30);
                break;
            case 13:
                toXDelta = -ScreenUtils.dpToPxInt(5);
                fromXDelta = -ScreenUtils.dpToPxInt(35);
                fromYDelta = ScreenUtils.dpToPxInt(30);
                toYDelta = ScreenUtils.dpToPxInt(30);
                break;
            case 14:
                toXDelta = -ScreenUtils.dpToPxInt(5);
                fromXDelta = -ScreenUtils.dpToPxInt(5);
                fromYDelta = ScreenUtils.dpToPxInt(30);
                toYDelta = ScreenUtils.dpToPxInt(45);
                break;
            case 15:
                toXDelta = -ScreenUtils.dpToPxInt(60);
                fromXDelta = -ScreenUtils.dpToPxInt(5);
                fromYDelta = ScreenUtils.dpToPxInt(45);
                toYDelta = ScreenUtils.dpToPxInt(45);
                break;
            case 16:
                toXDelta = -ScreenUtils.dpToPxInt(60);
                fromXDelta = -ScreenUtils.dpToPxInt(60);
                fromYDelta = ScreenUtils.dpToPxInt(45);
                toYDelta = -ScreenUtils.dpToPxInt(10);
                break;
            case 17:
                toXDelta = -ScreenUtils.dpToPxInt(85);
                fromXDelta = -ScreenUtils.dpToPxInt(60);
                fromYDelta = -ScreenUtils.dpToPxInt(10);
                toYDelta = -ScreenUtils.dpToPxInt(5);
                break;
            case 18:
                toXDelta = -ScreenUtils.dpToPxInt(85);
                fromXDelta = -ScreenUtils.dpToPxInt(85);
                fromYDelta = -ScreenUtils.dpToPxInt(5);
                toYDelta = ScreenUtils.dpToPxInt(5);
                break;
            case 19:
                toXDelta = -ScreenUtils.dpToPxInt(100);
                fromXDelta = -ScreenUtils.dpToPxInt(85);
                fromYDelta = ScreenUtils.dpToPxInt(5);
                toYDelta = ScreenUtils.dpToPxInt(5);
                break;
            case 31:
                toXDelta = -ScreenUtils.dpToPxInt(25);
                fromXDelta = 0;
                toYDelta = 0;
                fromYDelta=0;
                break;
            case 32:
                toXDelta = -ScreenUtils.dpToPxInt(25);
                fromXDelta = -ScreenUtils.dpToPxInt(25);
                toYDelta = ScreenUtils.dpToPxInt(25);
                fromYDelta=0;
                break;
            case 33:
                toXDelta = -ScreenUtils.dpToPxInt(45);
                fromXDelta = -ScreenUtils.dpToPxInt(25);
                toYDelta = ScreenUtils.dpToPxInt(25);
                fromYDelta = ScreenUtils.dpToPxInt(25);
                break;
            case 34:
                toXDelta = -ScreenUtils.dpToPxInt(45);
                fromXDelta = -ScreenUtils.dpToPxInt(45);
                toYDelta = -ScreenUtils.dpToPxInt(15);
                fromYDelta = ScreenUtils.dpToPxInt(25);
                break;
            case 35:
                toXDelta = -ScreenUtils.dpToPxInt(30);
                fromXDelta = -ScreenUtils.dpToPxInt(45);
                toYDelta = -ScreenUtils.dpToPxInt(15);
                fromYDelta = -ScreenUtils.dpToPxInt(15);
                break;
            case 36:
                toXDelta = -ScreenUtils.dpToPxInt(30);
                fromXDelta = -ScreenUtils.dpToPxInt(30);
                toYDelta = -ScreenUtils.dpToPxInt(55);
                fromYDelta = -ScreenUtils.dpToPxInt(15);
                break;
            case 37:
                toXDelta = -ScreenUtils.dpToPxInt(65);
                fromXDelta = -ScreenUtils.dpToPxInt(30);
                toYDelta = -ScreenUtils.dpToPxInt(55);
                fromYDelta = -ScreenUtils.dpToPxInt(55);
                break;
            case 38:
                toXDelta = -ScreenUtils.dpToPxInt(65);
                fromXDelta = -ScreenUtils.dpToPxInt(65);
                toYDelta = 0;
                fromYDelta = -ScreenUtils.dpToPxInt(55);
                break;
            case 39:
                toXDelta = -ScreenUtils.dpToPxInt(105);
                fromXDelta = -ScreenUtils.dpToPxInt(65);
                toYDelta = 0;
                fromYDelta=0;
                break;
            case 40:
                toXDelta = -ScreenUtils.dpToPxInt(105);
                fromXDelta = -ScreenUtils.dpToPxInt(105);
                toYDelta = -ScreenUtils.dpToPxInt(30);
                fromYDelta=0;
                break;
            case 41:
                toXDelta = -ScreenUtils.dpToPxInt(125);
                fromXDelta = -ScreenUtils.dpToPxInt(105);
                toYDelta = -ScreenUtils.dpToPxInt(30);
                fromYDelta = -ScreenUtils.dpToPxInt(30);
                break;
            case 42:
                toXDelta = -ScreenUtils.dpToPxInt(125);
                fromXDelta = -ScreenUtils.dpToPxInt(125);
                toYDelta = ScreenUtils.dpToPxInt(15);
                fromYDelta = -ScreenUtils.dpToPxInt(30);
                break;
        }

        // fillAfter keeps the marker at the segment's end point until the next segment starts, and
        // after the last one until the listener hides it. All segments last 1000 ms.
        slideAnimation = new TranslateAnimation(Animation.ABSOLUTE,fromXDelta,Animation.ABSOLUTE,toXDelta,Animation.ABSOLUTE,fromYDelta,Animation.ABSOLUTE,toYDelta);
        slideAnimation.setDuration(1000);
        slideAnimation.setFillAfter(true);
        slideAnimation.setAnimationListener(animationListener);
        // currentGroup picks which marker moves: 1 is mgxb23Pic1, 2 is mgxb_2_3_pic21, anything
        // else is mgxb_2_3_pic31.
        if (currentGroup==1){
            mgxb23Pic1.startAnimation(slideAnimation);
        }else if(currentGroup==2){
            mgxb_2_3_pic21.startAnimation(slideAnimation);
        }else {
            mgxb_2_3_pic31.startAnimation(slideAnimation);
        }

    }

    /**
     * Starts a new round and sets awaitingAnswer so answers are taken again. pendingGroups must
     * not be empty, because ThreadLocalRandom.nextInt(0, 0) throws IllegalArgumentException; both
     * callers guarantee at least one entry. Example: with [1, 3] left and a drawn index of 1,
     * group 3 is played and [1] remains.
     */
    private void selectGroup(){
        awaitingAnswer=true;
        int i = random.nextInt(0, pendingGroups.size());
        currentGroup=pendingGroups.get(i);
        pendingGroups.remove(i);

        // Hides every group's picture, a option and its _a image first, then shows only the chosen
        // group's.
        mgxb23Pic.setVisibility(View.GONE);
        mgxb23Pic2.setVisibility(View.GONE);
        mgxb23Pic3.setVisibility(View.GONE);

        mgxb23Pic1A.setVisibility(View.GONE);
        mgxb23Pic1AChe.setVisibility(View.GONE);

        mgxb23Pic2A.setVisibility(View.GONE);
        mgxb23Pic2AChe.setVisibility(View.GONE);

        mgxb23Pic3A.setVisibility(View.GONE);
        mgxb23Pic3AChe.setVisibility(View.GONE);

        if (currentGroup==1){
            //显示第一组
            mgxb23Pic1A.setVisibility(View.VISIBLE);
            mgxb23Pic1AChe.setVisibility(View.VISIBLE);
            // Moving right from the rule button then lands on the a option of the group that is on
            // screen.
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic1_a);
            mgxb23Pic.setVisibility(View.VISIBLE);
            // Focus listeners swap each option between its normal and focused image. They are set
            // again on every call, replacing the earlier ones on the same views.
            mgxb23Pic1A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            mgxb23Pic1A.requestFocus();
            mgxb23Pic1B.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            });
            mgxb23Pic1C.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic1C, ServerUrls.mgxbEnglish3FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic1C, ServerUrls.mgxbEnglish3Image);
                    }
                }
            });
        }else if (currentGroup==2){
            mgxb23Pic2A.setVisibility(View.VISIBLE);
            mgxb23Pic2AChe.setVisibility(View.VISIBLE);
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic2_a);
            mgxb23Pic2.setVisibility(View.VISIBLE);
            mgxb23Pic2A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            mgxb23Pic2A.requestFocus();
            mgxb23Pic2B.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            });
            mgxb23Pic2C.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic2C, ServerUrls.mgxbEnglish3FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic2C, ServerUrls.mgxbEnglish3Image);
                    }
                }
            });
        }else {
            mgxb23Pic3A.setVisibility(View.VISIBLE);
            mgxb23Pic3AChe.setVisibility(View.VISIBLE);
            sdwdj45GzPic.setNextFocusRightId(R.id.mgxb_2_3_pic3_a);
            mgxb23Pic3.setVisibility(View.VISIBLE);
            mgxb23Pic3A.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3A, ServerUrls.mgxbEnglish1Image);
                    }
                }
            });
            mgxb23Pic3A.requestFocus();
            mgxb23Pic3B.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3B, ServerUrls.mgxbEnglish2Image);
                    }
                }
            });
            mgxb23Pic3C.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(mgxb23Pic3C, ServerUrls.mgxbEnglish3FocusImage);
                    } else {
                        GlideUtils.loadImage(mgxb23Pic3C, ServerUrls.mgxbEnglish3Image);
                    }
                }
            });
        }
    }

    /**
     * Acts on whichever view holds focus when an accepted centre press arrives. The rule button
     * replays the rule image and home voice; any other press counts as an answer.
     */
    @SuppressLint("SetTextI18n")
    private void handleConfirm() {
        View focus = getWindow().getDecorView().findFocus();
        if (focus.getId() == R.id.sdwdj_4_5_gz_pic) {
            // Setting autoPlaying again routes the next centre press through onKeyDown's
            // autoPlaying branch, which stops the audio and sets awaitingAnswer again. firstPress
            // is already false there, so the timer is not reset.
            autoPlaying = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }

        // Counts every press that gets past the rule button check, including presses on another
        // group's options.
        answerCount++;

        switch (focus.getId()){
            // Presses on options of other groups fall through with no effect and leave the game
            // taking answers.
            case R.id.mgxb_2_3_pic1_a:
                // Correct path: awaitingAnswer stays false until the whole marker path ends and
                // selectGroup runs, so presses during the animation are ignored.
                if (currentGroup==1){
                    //正确
                    mgxb23Pic1.setVisibility(View.VISIBLE);
                    mgxb23Pic11.setVisibility(View.VISIBLE);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceCorrect());
                    //开始移动
                    animateStep(1);
                } else awaitingAnswer = true;

                break;
            case R.id.mgxb_2_3_pic1_b:
                if (currentGroup==1){
                    //错误
                    if (score>60){
                        score-=5;
                    }
                    GlideUtils.loadGif(ssbb23Error,ServerUrls.sysErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
                    // After one second the error gif is cleared and answers are taken again; a
                    // centre press during that second is ignored.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitingAnswer=true;
                        }
                    }, 1000);
                } else awaitingAnswer = true;
                break;

            case R.id.mgxb_2_3_pic1_c:
                if (currentGroup==1){
                    //错误
                    if (score>60){
                        score-=5;
                    }
                    GlideUtils.loadGif(ssbb23Error,ServerUrls.sysErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitingAnswer=true;
                        }
                    }, 1000);
                } else awaitingAnswer = true;
                break;
            case R.id.mgxb_2_3_pic2_a:
                if (currentGroup==2){
                    //错误
                    if (score>60){
                        score-=5;
                    }
                    GlideUtils.loadGif(ssbb23Error,ServerUrls.sysErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitingAnswer=true;
                        }
                    }, 1000);
                } else awaitingAnswer = true;
                break;
            case R.id.mgxb_2_3_pic2_b:
                if (currentGroup==2){
                    //正确
                    mgxb_2_3_pic21.setVisibility(View.VISIBLE);
                    mgxb23Pic22.setVisibility(View.VISIBLE);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceCorrect());

                    //开始移动
                    animateStep(11);
                } else awaitingAnswer = true;
                break;

            case R.id.mgxb_2_3_pic2_c:
                if (currentGroup==2){
                    //错误
                    if (score>60){
                        score-=5;
                    }
                    GlideUtils.loadGif(ssbb23Error,ServerUrls.sysErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitingAnswer=true;
                        }
                    }, 1000);
                } else awaitingAnswer = true;
                break;
            case R.id.mgxb_2_3_pic3_a:
                if (currentGroup==3){
                    //错误
                    if (score>60){
                        score-=5;
                    }
                    GlideUtils.loadGif(ssbb23Error,ServerUrls.sysErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitingAnswer=true;
                        }
                    }, 1000);
                } else awaitingAnswer = true;
                break;
            case R.id.mgxb_2_3_pic3_b:
                if (currentGroup==3){
                    //正确
                    mgxb_2_3_pic31.setVisibility(View.VISIBLE);
                    mgxb23Pic33.setVisibility(View.VISIBLE);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceCorrect());

                    //开始移动
                    animateStep(31);
                } else awaitingAnswer = true;
                break;

            case R.id.mgxb_2_3_pic3_c:
                if (currentGroup==3){
                    //错误
                    if (score>60){
                        score-=5;
                    }
                    GlideUtils.loadGif(ssbb23Error,ServerUrls.sysErrorFocusGif);
                    playMusic(response.getData().getHrefPrefix()+response.getData().getVoiceError());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ssbb23Error.setImageBitmap(null);
                            awaitingAnswer=true;
                        }
                    }, 1000);
                } else awaitingAnswer = true;
                break;
        }
    }

    /**
     * Handles only the centre key and passes every key, the centre key included, on to
     * super.onKeyDown. The first press stops the intro. Later presses send answers to
     * handleConfirm while awaitingAnswer is set, and once finished is true a press closes the
     * activity.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_DPAD_CENTER://遥控器上的确认键
                if (finished) {
                    finish();
                    break;
                }

                if (autoPlaying) {//如果是自动播放中，需要停止自动播放
                    if (firstPress) {
                        // answerCount and the start time are reset here so the time spent on the
                        // intro is not counted; firstPress keeps this to a single reset.
                        answerCount = 0;
                        resetStartTime();
                        firstPress = false;
                    }
                    autoPlaying = false;
                    awaitingAnswer = true;
                    sdwdj45Gz.setImageBitmap(null);
                    // Stops whatever intro or rule audio is playing when the player takes over.
                    mediaPlayer.stop();
                } else {
                    // Any answer press clears the rule image, even one that is ignored because
                    // awaitingAnswer is false.
                    sdwdj45Gz.setImageBitmap(null);
                    // Clearing the flag before handleConfirm means a second press is ignored until
                    // a correct path's next group or the 1 s error timeout re-arms it (another
                    // group's option re-arms it at once).
                    if (awaitingAnswer) {
                        awaitingAnswer = false;
                        handleConfirm();
                    }
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
