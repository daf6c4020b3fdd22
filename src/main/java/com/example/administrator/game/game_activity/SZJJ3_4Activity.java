/*
 * Runs a three-round addition quiz driven by a D-pad remote. It fetches the game's assets by the
 * intent's id, then shows two groups of picture items and three answer groups, one of which holds
 * their total. onCreate loads the data and calls buildRound, which fills all five containers and
 * records in mode which answer group is right; onKeyDown sends centre presses either to closing
 * the rules overlay or to checkAnswer. checkAnswer scores the focused group: a correct pick
 * advances index and rebuilds after a one-second delay, and the third correct pick ends the game.
 * The shared flags introPending, advancing and finished decide which action a key press takes.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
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
import com.example.administrator.game.utile.ToastUtils;

import java.util.concurrent.ThreadLocalRandom;

/**
 * Addition game: pick the answer group whose count equals the two groups combined
 */

public class SZJJ3_4Activity extends BaseGameActivity {
    @BindView(R.id.ssjj_2_3_ll1_img)
    ImageView ssjj_2_3_ll1_img;
    @BindView(R.id.ssjj_2_3_ll2_img)
    ImageView ssjj_2_3_ll2_img;
    @BindView(R.id.ssjj_2_3_ll3_img)
    ImageView ssjj_2_3_ll3_img;
    @BindView(R.id.ssjj_2_3_ll4_img)
    ImageView ssjj_2_3_ll4_img;
    @BindView(R.id.ssjj_2_3_ll5_img)
    ImageView ssjj_2_3_ll5_img;
    @BindView(R.id.ssjj_2_3_add)
    ImageView ssjj_2_3_add;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Full-screen overlay that shows the rules picture during the intro, is cleared on each centre
     * press, and shows the images-focus picture when the game ends.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView sdwdj45Gz;
    /**
     * Focusable rules button; a centre press while it has focus reopens the rules overlay through
     * checkAnswer.
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView sdwdj45GzPic;
    @BindView(R.id.ssjj_2_3_bj)
    ImageView ssjj23Bj;
    /**
     * Containers for the two addend groups, which buildRound refills each round with rows of at
     * most four items.
     */
    @BindView(R.id.ssjj_2_3_ll1)
    LinearLayout ssjj23Ll1;
    @BindView(R.id.ssjj_2_3_ll2)
    LinearLayout ssjj23Ll2;
    /**
     * Focusable answer groups; mode picks which of them holds the correct sum each round (1, 2 and
     * 3 map to ll3, ll4 and ll5).
     */
    @BindView(R.id.ssjj_2_3_ll3)
    LinearLayout ssjj23Ll3;
    @BindView(R.id.ssjj_2_3_ll4)
    LinearLayout ssjj23Ll4;
    @BindView(R.id.ssjj_2_3_ll5)
    LinearLayout ssjj23Ll5;
    /**
     * Overlays for the correct animation on each answer group, cleared one second after a right
     * pick.
     */
    @BindView(R.id.ssjj_2_3_ll3_succ)
    ImageView ssjj_2_3_ll3_succ;
    @BindView(R.id.ssjj_2_3_ll4_succ)
    ImageView ssjj_2_3_ll4_succ;
    @BindView(R.id.ssjj_2_3_ll5_succ)
    ImageView ssjj_2_3_ll5_succ;
    /**
     * Overlays for the wrong animation on each answer group, cleared one second after a wrong
     * pick.
     */
    @BindView(R.id.ssjj_2_3_ll3_error)
    ImageView ssjj_2_3_ll3_error;
    @BindView(R.id.ssjj_2_3_ll4_error)
    ImageView ssjj_2_3_ll4_error;
    @BindView(R.id.ssjj_2_3_ll5_error)
    ImageView ssjj_2_3_ll5_error;
    /**
     * Focus frames, visible only while the matching answer group has focus.
     */
    @BindView(R.id.ssjj_2_3_ll3_iv)
    ImageView ssjj23Ll3Iv;
    @BindView(R.id.ssjj_2_3_ll4_iv)
    ImageView ssjj23Ll4Iv;
    @BindView(R.id.ssjj_2_3_ll5_iv)
    ImageView ssjj23Ll5Iv;
    /**
     * Shows the final score once the third round is solved.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView lhpt23Tv;
    /**
     * Game data from the server, null until the request succeeds; every image and voice URL is
     * built as its href prefix plus a path.
     */
    private GameListResponse2 response;
    /**
     * True while the rules overlay is up, so a centre press closes it instead of answering; starts
     * true and is set again when the rules button is pressed.
     */
    private boolean introPending = true;
    /**
     * Set once the last round's success runnable has run; the next centre press then closes the
     * activity.
     */
    private boolean finished = false;
    /**
     * Lets answerCount and the start time be reset only on the first closing of the rules, not
     * when they are reopened mid-game.
     */
    private boolean firstRun=true;
    /**
     * Assigned only in onSuccess, so buildRound must not run before the data has arrived.
     */
    private ThreadLocalRandom random;
    /**
     * 1, 2 or 3: the answer group (ll3, ll4 or ll5) holding the correct sum for the current round.
     */
    private int mode = 0;
    /**
     * Round number from 0 to 2. It is also the position in the images list used for every item of
     * the round, so that list needs at least three entries.
     */
    private int index = 0;
    private int counter = 0;
    /**
     * Starts at 100 and loses 5 per wrong pick only while above 60, so it never goes below 60:
     * after eight wrong picks it is 60, and a ninth leaves it at 60.
     */
    private int score = 100;
    private boolean hintShown = false;
    /**
     * True from a correct pick until buildRound runs; checkAnswer ignores presses in between, so
     * the one-second delay cannot score or advance a round twice.
     */
    private boolean advancing = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_szjj3_4);
        ButterKnife.bind(this);
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    // Only code 200 sets up the game; any other code shows the server message and
                    // closes, and a null body shows a generic error and closes.
                    if (response.body().getCode() == 200) {
                        SZJJ3_4Activity.this.response = response.body();
                        random = ThreadLocalRandom.current();
                        GlideUtils.loadImage(sdwdj45Gz, SZJJ3_4Activity.this.response.getData().getHrefPrefix() + SZJJ3_4Activity.this.response.getData().getImages());
                        GlideUtils.loadImage(ssbb23Age, SZJJ3_4Activity.this.response.getData().getHrefPrefix() + SZJJ3_4Activity.this.response.getData().getLogo());
                        GlideUtils.loadImage(ssjj23Bj, SZJJ3_4Activity.this.response.getData().getHrefPrefix() + SZJJ3_4Activity.this.response.getData().getBgImages());

                        GlideUtils.loadImage(ssjj_2_3_add, ServerUrls.PLUS_SIGN_IMAGE);
                        GlideUtils.loadImage(ssjj_2_3_ll1_img, ServerUrls.QUESTION_BOX_IMAGE);
                        GlideUtils.loadImage(ssjj_2_3_ll2_img, ServerUrls.QUESTION_BOX_IMAGE);
                        GlideUtils.loadImage(ssjj_2_3_ll3_img, ServerUrls.ANSWER_BOX_IMAGE);
                        GlideUtils.loadImage(ssjj_2_3_ll4_img, ServerUrls.ANSWER_BOX_IMAGE);
                        GlideUtils.loadImage(ssjj_2_3_ll5_img, ServerUrls.ANSWER_BOX_IMAGE);
                        // Builds the first round only now, because it needs both response and
                        // random; index is still 0 here.
                        buildRound();
                        GlideUtils.loadImage(ssjj23Ll3Iv, ServerUrls.FOCUS_FRAME_IMAGE);
                        GlideUtils.loadImage(ssjj23Ll4Iv, ServerUrls.FOCUS_FRAME_IMAGE);
                        GlideUtils.loadImage(ssjj23Ll5Iv, ServerUrls.FOCUS_FRAME_IMAGE);
                        // The frames start hidden, and the focus listeners below show each one
                        // only while its group has focus.
                        ssjj23Ll3Iv.setVisibility(View.GONE);
                        ssjj23Ll4Iv.setVisibility(View.GONE);
                        ssjj23Ll5Iv.setVisibility(View.GONE);
                        ssjj23Ll3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                ssjj23Ll3Iv.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
                        ssjj23Ll4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                ssjj23Ll4Iv.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
                        ssjj23Ll5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                ssjj23Ll5Iv.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                            }
                        });
                        GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.RULE_BUTTON_IMAGE);
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                GlideUtils.loadImage(sdwdj45GzPic,hasFocus?ServerUrls.RULE_BUTTON_FOCUSED_IMAGE:ServerUrls.RULE_BUTTON_IMAGE);
                            }
                        });
                        // Plays the intro voice, then after 1.5 seconds the rules voice, but only
                        // if the player has not closed the rules by then.
                        SZJJ3_4Activity.this.playMusic(SZJJ3_4Activity.this.response.getData().getHrefPrefix() + SZJJ3_4Activity.this.response.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(!introPending)return;
                                SZJJ3_4Activity.this.playMusic(SZJJ3_4Activity.this.response.getData().getHrefPrefix() + SZJJ3_4Activity.this.response.getData().getVoiceHome());
                            }
                        },1500);
                        return;
                    }
                    ToastUtils.showMessage(response.body().getMessage());
                    finish();
                    return;
                }
                ToastUtils.showErrorMessage(1);
                finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request shows an error and closes the screen, so no round is ever
                // built.
                super.onError(response);
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Clears all five containers, picks the two addends and the three answer counts, and fills
     * each container with item views that all show the image at the current index.
     */
    private void buildRound() {
        // Re-enables answering, which a correct pick had blocked.
        advancing = false;
        int count1 = 0;
        int count2 = 0;
        int count3 = 0;
        int count4 = 0;
        int count5 = 0;
        ssjj23Ll1.removeAllViews();
        ssjj23Ll2.removeAllViews();
        ssjj23Ll3.removeAllViews();
        ssjj23Ll4.removeAllViews();
        ssjj23Ll5.removeAllViews();
        // count1 is 2 to 8 and count2 is 1 to 10 minus count1, so the sum is always 3 to 10; for
        // example count1 = 7 gives count2 from 1 to 3 and a sum from 8 to 10.
        count1 = random.nextInt(2, 9);
        count2 = random.nextInt(1, (11 - count1));
        LinearLayout ll1 = new LinearLayout(this);
        LinearLayout ll2 = new LinearLayout(this);
        ll1.setOrientation(LinearLayout.HORIZONTAL);
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        ll1.setGravity(Gravity.CENTER);
        ll2.setGravity(Gravity.CENTER);
        // Items 0 to 3 go in the first row (ll2) and the rest in the second (ll1). count1 is at
        // most 8, so two rows of four are enough, and the second row is attached only when it is
        // used.
        for (int i = 0; i < count1; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic), response.getData().getHrefPrefix() + response.getData().getImagesList().get(index).getImage());
            if (i < 4) {
                ll2.addView(view);
            } else {
                ll1.addView(view);
            }
        }
        ssjj23Ll1.addView(ll2);
        if (count1 > 4) {
            ssjj23Ll1.addView(ll1);
        }
        LinearLayout ll3 = new LinearLayout(this);
        LinearLayout ll4 = new LinearLayout(this);
        ll3.setOrientation(LinearLayout.HORIZONTAL);
        ll4.setOrientation(LinearLayout.HORIZONTAL);
        ll3.setGravity(Gravity.CENTER);
        ll4.setGravity(Gravity.CENTER);
        // Same two-row layout for the second addend, whose count is also at most 8 (reached when
        // count1 is 2).
        for (int i = 0; i < count2; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic), response.getData().getHrefPrefix() + response.getData().getImagesList().get(index).getImage());
            if (i < 4) {
                ll3.addView(view);
            } else {
                ll4.addView(view);
            }
        }
        ssjj23Ll2.addView(ll3);
        if (count2 > 4) {
            ssjj23Ll2.addView(ll4);
        }

        // mode tells which answer group (1, 2 or 3) holds the correct sum
        mode = random.nextInt(1, 4);
        // Each branch sets the chosen group to the sum and fills the other two with distinct
        // decoys from 2 to 6, redrawing until each differs from the sum and from the other. The
        // loops start at the sum so they draw at least once. Since the sum is at least 3, at least
        // three of the values 2 to 6 stay open for the second decoy, so the loops can end.
        if (mode == 1) {
            count4 = count1 + count2;
            while (count4 == count1 + count2) {
                count4 = random.nextInt(2, 7);
            }
            count5 = count1 + count2;
            while(count5 == count1 + count2 || count5 == count4){
                count5 = random.nextInt(2, 7);
            }
            count3 = count1 + count2;
        } else if (mode == 2) {
            count3 = count1 + count2;
            while (count3 == count1 + count2) {
                count3 = random.nextInt(2, 7);
            }
            count5 = count1 + count2;
            while (count5 == count3 || count5 == count1 + count2) {
                count5 = random.nextInt(2, 7);
            }
            count4 = count1 + count2;
        } else {
            count3 = count1 + count2;
            while (count3 == count1 + count2) {
                count3 = random.nextInt(2, 7);
            }
            count4 = count1 + count2;
            while (count4 == count1 + count2 || count4 == count3) {
                count4 = random.nextInt(2, 7);
            }
            count5 = count1 + count2;
        }

        // The answer groups use three rows (4, 4, then the rest) because the correct count can
        // reach 10; for example a sum of 9 fills rows of 4, 4 and 1. Decoys are at most 6, so they
        // need two rows at most.
        LinearLayout ll5 = new LinearLayout(this);
        LinearLayout ll6 = new LinearLayout(this);
        LinearLayout ll7 = new LinearLayout(this);
        ll5.setOrientation(LinearLayout.HORIZONTAL);
        ll5.setGravity(Gravity.CENTER);
        ll6.setOrientation(LinearLayout.HORIZONTAL);
        ll7.setOrientation(LinearLayout.HORIZONTAL);
        ll7.setGravity(Gravity.CENTER);
        ll6.setGravity(Gravity.CENTER);
        for (int i = 0; i < count3; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4_1, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic), response.getData().getHrefPrefix() + response.getData().getImagesList().get(index).getImage());
            if (i < 4) {
                ll5.addView(view);
            }else if(i<8){
                ll6.addView(view);
            }else {
                ll7.addView(view);
            }
        }
        ssjj23Ll3.addView(ll5);
        if (count3 > 4) {
            ssjj23Ll3.addView(ll6);
        }
        if(count3>8){
            ssjj23Ll3.addView(ll7);
        }
        // Same three-row layout for the second answer group.
        LinearLayout ll8 = new LinearLayout(this);
        LinearLayout ll9 = new LinearLayout(this);
        LinearLayout ll10 = new LinearLayout(this);
        ll8.setOrientation(LinearLayout.HORIZONTAL);
        ll8.setGravity(Gravity.CENTER);
        ll9.setOrientation(LinearLayout.HORIZONTAL);
        ll10.setOrientation(LinearLayout.HORIZONTAL);
        ll10.setGravity(Gravity.CENTER);
        ll9.setGravity(Gravity.CENTER);
        for (int i = 0; i < count4; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4_1, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic), response.getData().getHrefPrefix() + response.getData().getImagesList().get(index).getImage());
            if (i < 4) {
                ll8.addView(view);
            }else if(i<8){
                ll9.addView(view);
            }else {
                ll10.addView(view);
            }
        }
        ssjj23Ll4.addView(ll8);
        if (count4 > 4) {
            ssjj23Ll4.addView(ll9);
        }
        if (count4 > 8) {
            ssjj23Ll4.addView(ll10);
        }
        // Same three-row layout for the third answer group.
        LinearLayout ll11 = new LinearLayout(this);
        LinearLayout ll12 = new LinearLayout(this);
        LinearLayout ll13 = new LinearLayout(this);
        ll11.setOrientation(LinearLayout.HORIZONTAL);
        ll11.setGravity(Gravity.CENTER);
        ll12.setOrientation(LinearLayout.HORIZONTAL);
        ll13.setOrientation(LinearLayout.HORIZONTAL);
        ll13.setGravity(Gravity.CENTER);
        ll12.setGravity(Gravity.CENTER);
        for (int i = 0; i < count5; i++) {
            View view = View.inflate(this, R.layout.item_szjj3_4_1, null);
            GlideUtils.loadImage((ImageView) view.findViewById(R.id.item_szjj2_3_pic), response.getData().getHrefPrefix() + response.getData().getImagesList().get(index).getImage());
            if (i < 4) {
                ll11.addView(view);
            }else if(i<8){
                ll12.addView(view);
            }else {
                ll13.addView(view);
            }
        }
        ssjj23Ll5.addView(ll11);
        if (count5 > 4) {
            ssjj23Ll5.addView(ll12);
        }
        if (count5 > 8) {
            ssjj23Ll5.addView(ll13);
        }
    }

    /**
     * Acts on whichever view holds focus. The rules button reopens the rules; an answer group is
     * scored against mode, and a runnable posted one second later clears the feedback or runs the
     * next step.
     */
    @SuppressLint("SetTextI18n")
    private void checkAnswer() {
        View view = getWindow().getDecorView().findFocus();
        // Reopening the rules sets introPending, so the next centre press closes them and returns
        // focus to the first answer group instead of answering.
        if (view.getId() == R.id.sdwdj_4_5_gz_pic) {
            introPending = true;
            GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImages());
            playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceHome());
            return;
        }
        // Presses between a correct pick and the next round are dropped here, so that pick is not
        // counted twice.
        if (advancing) return;
        Handler handler;
        Runnable runnable;
        // answerCount rises for every press that gets past this point, right or wrong.
        answerCount++;
        switch (view.getId()) {
            case R.id.ssjj_2_3_ll3:
                if (mode == 1) {
                    advancing = true;
                    // index 2 is the third round. Its runnable shows the end image, plays the
                    // success voice, marks the game finished, reports the score and shows it.
                    // advancing stays true, so no more answers are taken.
                    if (index == 2) {
                        GlideUtils.loadImage(ssjj_2_3_ll3_succ, ServerUrls.CORRECT_ANIMATION);
                        handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                ssjj_2_3_ll3_succ.setImageBitmap(null);
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                                SZJJ3_4Activity.this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                                SZJJ3_4Activity.this.finished = true;
                                SZJJ3_4Activity.this.finishGame(score);
                                lhpt23Tv.setText("" + score);
                            }
                        };
                    } else {
                        // Earlier rounds play the correct voice at once; after the delay the
                        // runnable advances index and rebuilds, which also resets advancing.
                        GlideUtils.loadImage(ssjj_2_3_ll3_succ, ServerUrls.CORRECT_ANIMATION);
                        this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
                        handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                index++;
                                ssjj_2_3_ll3_succ.setImageBitmap(null);
                                buildRound();
                            }
                        };

                    }
                } else {
                    // A wrong pick leaves advancing false, so the player may try again in the same
                    // round straight away.
                    if(score>60)score -= 5;
                    GlideUtils.loadImage(ssjj_2_3_ll3_error, ServerUrls.WRONG_ANIMATION);
                    this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            ssjj_2_3_ll3_error.setImageBitmap(null);
                        }
                    };

                }
                break;
            // Same handling as for the first answer group, correct when mode is 2.
            case R.id.ssjj_2_3_ll4:
                if (mode == 2) {
                    advancing = true;
                    if (index == 2) {
                        GlideUtils.loadImage(ssjj_2_3_ll4_succ, ServerUrls.CORRECT_ANIMATION);
                        handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                ssjj_2_3_ll4_succ.setImageBitmap(null);
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                                SZJJ3_4Activity.this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                                SZJJ3_4Activity.this.finished = true;
                                finishGame(score);
                                lhpt23Tv.setText("" + score);
                            }
                        };
                    } else {
                        GlideUtils.loadImage(ssjj_2_3_ll4_succ, ServerUrls.CORRECT_ANIMATION);
                        this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
                        handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                index++;
                                ssjj_2_3_ll4_succ.setImageBitmap(null);
                                buildRound();
                            }
                        };

                    }
                } else {
                    if(score>60)score -= 5;
                    GlideUtils.loadImage(ssjj_2_3_ll4_error, ServerUrls.WRONG_ANIMATION);
                    this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            ssjj_2_3_ll4_error.setImageBitmap(null);
                        }
                    };
                }
                break;
            // Same handling for the third answer group, correct when mode is 3.
            case R.id.ssjj_2_3_ll5:
                if (mode == 3) {
                    advancing = true;
                    if (index == 2) {
                        GlideUtils.loadImage(ssjj_2_3_ll5_succ, ServerUrls.CORRECT_ANIMATION);
                        handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                ssjj_2_3_ll5_succ.setImageBitmap(null);
                                GlideUtils.loadImage(sdwdj45Gz, response.getData().getHrefPrefix() + response.getData().getImagesFocus());
                                SZJJ3_4Activity.this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceSuccess());
                                SZJJ3_4Activity.this.finished = true;
                                finishGame(score);
                                lhpt23Tv.setText("" + score);
                            }
                        };
                    } else {
                        GlideUtils.loadImage(ssjj_2_3_ll5_succ, ServerUrls.CORRECT_ANIMATION);
                        this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceCorrect());
                        handler = new Handler();
                        runnable = new Runnable() {
                            @Override
                            public void run() {
                                index++;
                                ssjj_2_3_ll5_succ.setImageBitmap(null);
                                buildRound();
                            }
                        };
                    }
                } else {
                    if(score>60)score -= 5;
                    GlideUtils.loadImage(ssjj_2_3_ll5_error, ServerUrls.WRONG_ANIMATION);
                    this.playMusic(response.getData().getHrefPrefix() + response.getData().getVoiceError());
                    handler = new Handler();
                    runnable = new Runnable() {
                        @Override
                        public void run() {
                            ssjj_2_3_ll5_error.setImageBitmap(null);
                        }
                    };
                }
                break;
            // Any other focused view posts nothing. Returning here also lets handler and runnable
            // be used below, since every other case assigns both.
            default:
                return;
        }
        // One delay serves every outcome: clearing the wrong overlay, building the next round, or
        // showing the end of the game.
        handler.postDelayed(runnable, 1000);
    }

    /**
     * Only the D-pad centre key drives the game; every key, ENTER included, is still passed on to
     * the superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                break;
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // Once the game has ended, a centre press closes the activity.
                if (finished) {
                    finish();
                } else {
                    // Closing the rules moves focus to the first answer group so later presses
                    // land on an answer, hides the overlay and stops the rules voice.
                    if (this.introPending) {
                        ssjj23Ll3.requestFocus();
                        // Only the first closing resets the answer count and the start time, so
                        // reopening the rules mid-game does not restart timing.
                        if(firstRun){
                            answerCount = 0;
                            resetStartTime();
                            firstRun = false;
                        }
                        introPending = false;
                        sdwdj45Gz.setImageBitmap(null);
                        mediaPlayer.stop();
                    }else {
                        // The overlay is cleared here as well, in case it still shows, before the
                        // focused view is scored.
                        sdwdj45Gz.setImageBitmap(null);
                        checkAnswer();
                    }
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }
}
