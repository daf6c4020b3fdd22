/*
 * Runs a six-round picture-matching game that is driven by a remote's centre key. loadGame fetches
 * the page data and draws the home screen. Each round, setupRound shows a target picture and six
 * choice slots; the slot numbered pattern holds the same images-list entry as the target, and
 * focus listeners swap each slot between focus and blur art. A 15-second timer slides the target
 * picture and ends the game at zero score if it runs out. onKeyDown moves between the start,
 * answer and restart states kept in the boolean fields, and onRoundWon and onRoundLost change the
 * round and score before the next round is built or the next try is allowed.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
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

import java.util.concurrent.ThreadLocalRandom;

/**
 * playMusic, finishGame, resetStartTime, answerCount and mediaPlayer are not declared here, so
 * they come from BaseGameActivity.
 */
public class ZMB6_7Activity extends BaseGameActivity {

    /**
     * Current round, counted from 1. Winning while it equals 6 ends the game. It goes back to 1
     * only on a restart after a timeout.
     */
    private int round = 1;
    /**
     * One-based number of the slot that holds the target's match. setupRound draws it, and
     * checkAnswer compares it with the id of the focused slot.
     */
    private int pattern = 1;//1-6
    /**
     * Set once round 6 is won. After that, the next centre press closes the activity.
     */
    private boolean gameWon = false;
    /**
     * Set by the timer's onFinish. After that, the next centre press resets the state and fetches
     * the page again.
     */
    private boolean timedOut = false;
    /**
     * True while the home image is showing. It stops loadGame's delayed voice from playing during
     * a game, picks the start branch in onKeyDown, and is set back to true when the rule picture
     * is chosen.
     */
    private boolean notStarted = true;
    /**
     * Separates the first start from a return to the home screen. Only the first start resets
     * answerCount and the start time and builds a round; later starts resume the round already
     * built.
     */
    private boolean firstRound = true;
    /**
     * Answer gate. It is cleared just before each check and reopened only after feedback (1 s for
     * a wrong answer, 2 s for a right one), so presses during feedback are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 for each wrong answer while it is above 60, so it never falls
     * below 60. It is passed to finishGame on a win; a timeout passes 0 instead.
     */
    private int score = 100;
    /**
     * Set in onCreate. It must exist before setupRound, which makes every random draw.
     */
    private ThreadLocalRandom random;
    /**
     * Index into the images list of the target picture for the current round.
     */
    private int mainIndex = 0;
    /**
     * decoyIndex1 to decoyIndex5 are five indices that differ from mainIndex and from each other.
     * In that order, they fill the five slots that do not hold the target.
     */
    private int decoyIndex1 = 0;
    private int decoyIndex2 = 0;
    private int decoyIndex3 = 0;
    private int decoyIndex4 = 0;
    private int decoyIndex5 = 0;


    /**
     * Layout params of zmb23Pic, read on the first timer tick and then reused. The same object is
     * edited and set back on every tick.
     */
    ConstraintLayout.LayoutParams layoutParams;

    /**
     * Timer for the current round. It is cancelled before a new one starts, on a correct answer
     * and in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * sdwdj45Gz shows the full-page image for the home, timeout and win screens, and is cleared
     * when play starts or an answer is pressed. sdwdj45GzPic is the focusable rule picture;
     * choosing it returns to the home screen.
     */
    @BindView(R.id.sdwdj_4_5_gz) ImageView sdwdj45Gz;
    @BindView(R.id.sdwdj_4_5_gz_pic) ImageView sdwdj45GzPic;
    @BindView(R.id.ssbb2_3_age) ImageView ssbb23Age;
    @BindView(R.id.lhpt2_3_bj) ImageView lhpt23Bj;
    /**
     * Feedback overlays for success, error and fireworks. Each is shown for one second and then
     * cleared.
     */
    @BindView(R.id.ysty2_3pic_3_pic_succ) ImageView ysty23pic3PicSucc;
    @BindView(R.id.ysty2_3pic_3_pic_error) ImageView ysty23pic3PicError;
    @BindView(R.id.ysty2_3pic_3_pic_yanhua) ImageView ysty23pic3PicYanhua;
    /**
     * Shows the final score after a win.
     */
    @BindView(R.id.lhpt2_3_tv) TextView lhpt23Tv;
    @BindView(R.id.zmb2_3_jiantou) ImageView zmb23Jiantou;

    /**
     * zmb23Pic is the target picture, which the timer slides to the right. For each N, zmb2_3_N is
     * slot N's focus frame and zmb_3_N_pic is the picture shown in slot N.
     */
    @BindView(R.id.zmb2_3_pic) ImageView zmb23Pic;
    @BindView(R.id.zmb2_3_1) ImageView zmb231;
    @BindView(R.id.zmb_3_1_pic) ImageView zmb31Pic;
    @BindView(R.id.zmb2_3_2) ImageView zmb232;
    @BindView(R.id.zmb_3_2_pic) ImageView zmb32Pic;
    @BindView(R.id.zmb2_3_3) ImageView zmb233;
    @BindView(R.id.zmb_3_3_pic) ImageView zmb33Pic;
    @BindView(R.id.zmb2_3_4) ImageView zmb234;
    @BindView(R.id.zmb_3_4_pic) ImageView zmb34Pic;
    @BindView(R.id.zmb2_3_5) ImageView zmb235;
    @BindView(R.id.zmb_3_5_pic) ImageView zmb35Pic;
    @BindView(R.id.zmb2_3_6) ImageView zmb236;
    @BindView(R.id.zmb_3_6_pic) ImageView zmb36Pic;

    /**
     * Null until loadGame succeeds. Every round, timer and feedback step reads its data and URL
     * prefix.
     */
    private GameListResponse2 pageInfo;

    /**
     * Requests the game page for the "id" int in the intent's "bundle" extra, tagged with this
     * activity. A 200 code stores the body and draws the home screen. Any other code, an empty
     * body or a request error shows a message and closes the activity.
     */
    private void loadGame() {
        com.lzy.okgo.request.GetRequest request = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", this.getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]);
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response.body() != null) {
                    if (response.body().getCode() == 200) {
                        pageInfo = response.body();
                        // Each image and voice URL is the data's href prefix joined to a relative
                        // path.
                        GlideUtils.loadImage(sdwdj45Gz, pageInfo.getData().getHrefPrefix() + pageInfo.getData().getImages());
                        GlideUtils.loadImage(lhpt23Bj, pageInfo.getData().getHrefPrefix() + pageInfo.getData().getBgImages());
                        GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.zmbRuleImage);

                        GlideUtils.loadImage(zmb23Jiantou, ServerUrls.zmbArrowsGif);

                        GlideUtils.loadImage(ssbb23Age, pageInfo.getData().getHrefPrefix() + pageInfo.getData().getLogo());
                        playMusic(pageInfo.getData().getHrefPrefix() + pageInfo.getData().getVoice());
                        // The home voice follows 1.5 s later, but only if play has not begun, so
                        // it does not start over a game that was started quickly.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                if (notStarted) {
                                    playMusic(pageInfo.getData().getHrefPrefix() + pageInfo.getData().getVoiceHome());// 1.5秒后自动播放
                                }
                            }
                        }, 1500);
                        // Swaps the rule picture between its focused and normal art as focus
                        // enters and leaves.
                        sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View v, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.zmbRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.zmbRuleImage);
                                }
                            }
                        });
                    } else {
                        // A non-200 code shows the server's own message. showErrorMessage(1) below
                        // covers an empty body and showErrorMessage(2) a request error.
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
     * Builds one round. It draws the target and five distinct decoys, places the target in slot
     * pattern, registers focus listeners that match this layout and starts a fresh 15 s timer.
     * Each call replaces the previous round's listeners and timer.
     */
    private void setupRound() {
        // The upper bound is exclusive, so any entry of the images list can be drawn.
        mainIndex = random.nextInt(0, pageInfo.getData().getImagesList().size());
        GlideUtils.loadImage(zmb23Pic, pageInfo.getData().getHrefPrefix() +
                pageInfo.getData().getImagesList().get(mainIndex).getImage());

        // Seeding every decoy with mainIndex makes each loop below draw at least once. Each loop
        // redraws until its index clashes with neither the target nor an earlier decoy, so the
        // list must hold at least six entries for the last loop to end. For example, with size 6
        // and mainIndex 2, the decoys are 0, 1, 3, 4 and 5 in a random order.
        decoyIndex1 = mainIndex;
        decoyIndex2 = mainIndex;
        decoyIndex3 = mainIndex;
        decoyIndex4 = mainIndex;
        decoyIndex5 = mainIndex;
        while (decoyIndex1 == mainIndex) {
            decoyIndex1 = random.nextInt(0, pageInfo.getData().getImagesList().size());
        }
        while (decoyIndex2 == mainIndex || decoyIndex2 == decoyIndex1) {
            decoyIndex2 = random.nextInt(0, pageInfo.getData().getImagesList().size());
        }
        while (decoyIndex3 == mainIndex || decoyIndex3 == decoyIndex1 || decoyIndex3 == decoyIndex2) {
            decoyIndex3 = random.nextInt(0, pageInfo.getData().getImagesList().size());
        }
        while (decoyIndex4 == mainIndex || decoyIndex4 == decoyIndex1 || decoyIndex4 == decoyIndex2 || decoyIndex4 == decoyIndex3) {
            decoyIndex4 = random.nextInt(0, pageInfo.getData().getImagesList().size());
        }
        while (decoyIndex5 == mainIndex || decoyIndex5 == decoyIndex1 || decoyIndex5 == decoyIndex2 || decoyIndex5 == decoyIndex3 || decoyIndex5 == decoyIndex4) {
            decoyIndex5 = random.nextInt(0, pageInfo.getData().getImagesList().size());
        }
        // The upper bound 7 is exclusive, so pattern is 1 to 6.
        pattern = random.nextInt(1, 7);
        // Slot 1 receives focus at the end of this method, so it gets the frame now and its
        // picture is loaded in the focus variant while the others use blur.
        GlideUtils.loadImage(zmb231, ServerUrls.zmbFocusImage);
        // The placement rule is the same for every pattern. Slots before pattern take decoys 1
        // onward, slot pattern takes the target, and later slots take the remaining decoys. For
        // example, pattern 3 gives slot 1 decoy1, slot 2 decoy2, slot 3 the target and slots 4 to
        // 6 decoys 3 to 5.
        if(pattern ==1){
            GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(mainIndex).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex1).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
            GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
            GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
        }
        else if(pattern ==2){
            GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
            GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
            GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
        }
        else if(pattern ==3){
            GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
            GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
            GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
        }
        else if(pattern ==4){
            GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
            GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
            GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
        }
        else if(pattern ==5){
            GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
            GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
            GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
        }
        else{
            GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex1).getImageFocus());
            GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
            GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
            GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
            GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
            GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +  pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
        }
        // Each slot listener repeats the placement rule. On focus it draws the frame and the focus
        // variant; on losing focus it draws the blur variant and clears the frame. It reads
        // pattern and the indices when the event fires, so it always follows the current round.
        // Slot 1 holds the target only for pattern 1 and decoy1 otherwise.
        zmb231.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    GlideUtils.loadImage(zmb231, ServerUrls.zmbFocusImage);
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageFocus());
                    }else{
                        GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex1).getImageFocus());
                    }
                }else{
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
                    }else{
                        GlideUtils.loadImage(zmb31Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex1).getImageBlur());
                    }
                    zmb231.setImageBitmap(null);
                }
            }
        });
        // Slot 2 holds decoy1 for pattern 1, the target for pattern 2 and decoy2 for patterns 3 to
        // 6.
        zmb232.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    GlideUtils.loadImage(zmb232, ServerUrls.zmbFocusImage);
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex1).getImageFocus());
                    }else if(pattern ==2){
                        GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageFocus());
                    }else{
                        GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex2).getImageFocus());
                    }
                }else{
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex1).getImageBlur());
                    }else if(pattern ==2){
                        GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
                    }else{
                        GlideUtils.loadImage(zmb32Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
                    }
                    zmb232.setImageBitmap(null);
                }
            }
        });
        // Slot 3 holds decoy2 for patterns 1 and 2, the target for pattern 3 and decoy3 for
        // patterns 4 to 6.
        zmb233.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    GlideUtils.loadImage(zmb233, ServerUrls.zmbFocusImage);
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex2).getImageFocus());
                    }else if(pattern ==2){
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex2).getImageFocus());
                    }else if(pattern ==3){
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageFocus());
                    }else{
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageFocus());
                    }
                }else{
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
                    }else if(pattern ==2){
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex2).getImageBlur());
                    }else if(pattern ==3){
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
                    }else{
                        GlideUtils.loadImage(zmb33Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
                    }
                    zmb233.setImageBitmap(null);
                }
            }
        });
        // Slot 4 holds decoy3 for patterns 1 to 3, the target for pattern 4 and decoy4 for
        // patterns 5 and 6.
        zmb234.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    GlideUtils.loadImage(zmb234, ServerUrls.zmbFocusImage);
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageFocus());
                    }else if(pattern ==2){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageFocus());
                    }else if(pattern ==3){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageFocus());
                    }else if(pattern ==4){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageFocus());
                    }else{
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex4).getImageFocus());
                    }
                }else{
                    if(pattern ==1){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
                    }else if(pattern ==2){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
                    }else if(pattern ==3){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex3).getImageBlur());
                    }else if(pattern ==4){
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
                    }else{
                        GlideUtils.loadImage(zmb34Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
                    }
                    zmb234.setImageBitmap(null);
                }
            }
        });
        // Slot 5 tests the later patterns first but gives the same layout: decoy4 for patterns 1
        // to 4, the target for 5 and decoy5 for 6.
        zmb235.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    GlideUtils.loadImage(zmb235, ServerUrls.zmbFocusImage);
                    if(pattern ==5){
                        GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageFocus());
                    }else if(pattern ==6){
                        GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex5).getImageFocus());
                    }else{
                        GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex4).getImageFocus());
                    }
                }else{
                    if(pattern ==5){
                        GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
                    }else if(pattern ==6){
                        GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
                    }else{
                        GlideUtils.loadImage(zmb35Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex4).getImageBlur());
                    }
                    zmb235.setImageBitmap(null);
                }
            }
        });
        // Slot 6 holds the target only for pattern 6 and decoy5 otherwise.
        zmb236.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    GlideUtils.loadImage(zmb236, ServerUrls.zmbFocusImage);
                    if(pattern ==6){
                        GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageFocus());
                    }else{
                        GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex5).getImageFocus());
                    }
                }else{
                    if(pattern ==6){
                        GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(mainIndex).getImageBlur());
                    }else{
                        GlideUtils.loadImage(zmb36Pic, pageInfo.getData().getHrefPrefix() +
                                pageInfo.getData().getImagesList().get(decoyIndex5).getImageBlur());
                    }
                    zmb236.setImageBitmap(null);
                }
            }
        });
        // Focuses slot 1 so a centre press answers with it unless the player moves focus first.
        zmb231.requestFocus();
        // Cancels any earlier timer so its onFinish cannot end the new round.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // Runs for 15 seconds with a tick every second.
        countDownTimer = new CountDownTimer(15 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (layoutParams == null) {
                    layoutParams = (ConstraintLayout.LayoutParams) zmb23Pic.getLayoutParams();
                }
                // Elapsed whole seconds. The cast applies to millisUntilFinished before the
                // division. For example, 10000 ms left gives 10, so time is 5 and leftMargin is 30
                // + 5 × 40 = 230 dp.
                int time = (15 - (int)millisUntilFinished / 1000);
                // The target starts 30 dp from the left and moves 40 dp to the right each second.
                layoutParams.leftMargin = ScreenUtils.dpToPxInt(30 + time*40);
                zmb23Pic.setLayoutParams(layoutParams);
            }

            @Override
            public void onFinish() {
                // On expiry, timedOut makes the next centre press restart the game, and 0 is
                // reported as the score.
                timedOut = true;
                finishGame(0);
                playMusic(pageInfo.getData().getHrefPrefix() + pageInfo.getData().getVoiceFail());
                GlideUtils.loadImage(sdwdj45Gz, pageInfo.getData().getHrefPrefix() + pageInfo.getData().getImagesCurrent());
            }
        }.start();
    }

    /**
     * Judges the view that holds focus when centre is pressed. Slot N counts as correct only when
     * pattern equals N.
     */
    private void checkAnswer() {
        View v = this.getWindow().getDecorView().findFocus();
        // Choosing the rule picture returns to the home screen without counting an attempt.
        // canAnswer stays false until onKeyDown's start branch reopens it. Because firstRound is
        // already false, that start resumes the same round without a new draw.
        if (v.getId() == R.id.sdwdj_4_5_gz_pic) {
            //回到主页
            notStarted = true;
            GlideUtils.loadImage(sdwdj45Gz, pageInfo.getData().getHrefPrefix() + pageInfo.getData().getImages());
            playMusic(pageInfo.getData().getHrefPrefix() + pageInfo.getData().getVoiceHome());
            return;
        }
        // Counts every judged press, correct or wrong.
        answerCount++;
        switch (v.getId()) {
            case R.id.zmb2_3_1:
                if (pattern == 1) {
                    onRoundWon();
                } else {
                    onRoundLost();
                }
                break;
            case R.id.zmb2_3_2:
                if (pattern == 2) {
                    onRoundWon();
                } else {
                    onRoundLost();
                }
                break;
            case R.id.zmb2_3_3:
                if (pattern == 3) {
                    onRoundWon();
                } else {
                    onRoundLost();
                }
                break;
            case R.id.zmb2_3_4:
                if (pattern == 4) {
                    onRoundWon();
                } else {
                    onRoundLost();
                }
                break;
            case R.id.zmb2_3_5:
                if (pattern == 5) {
                    onRoundWon();
                } else {
                    onRoundLost();
                }
                break;
            case R.id.zmb2_3_6:
                if (pattern == 6) {
                    onRoundWon();
                } else {
                    onRoundLost();
                }
                break;
        }
    }

    /**
     * Cancels the timer first so it cannot expire during the 2 s of feedback. canAnswer stays
     * false throughout, so presses are ignored until the next round is ready.
     */
    private void onRoundWon() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        playMusic(pageInfo.getData().getHrefPrefix() + pageInfo.getData().getVoiceCorrect());
        GlideUtils.loadGif(ysty23pic3PicSucc,ServerUrls.successFocusGif);

        AlphaAnimation a = new AlphaAnimation(0.0F, 1.0F);
        a.setDuration(1000);

        Handler handler = new Handler();
        // Success art shows for 1 s, then fireworks for 1 s, and only then does the game end or
        // move to the next round.
        handler.postDelayed(new Runnable() {
            public void run() {
                ysty23pic3PicSucc.setImageBitmap(null);
                GlideUtils.loadGif(ysty23pic3PicYanhua,ServerUrls.lhptFireworksGif);
                Handler handler1 = new Handler();
                handler1.postDelayed(new Runnable() {
                    public void run() {
                        ysty23pic3PicYanhua.setImageBitmap(null);
                        // round runs from 1 to 6, so six correct answers win. The score reflects
                        // the wrong answers made along the way.
                        if (round == 6) {
                            gameWon = true;
                            finishGame(score);
                            GlideUtils.loadImage(sdwdj45Gz, pageInfo.getData().getHrefPrefix() + pageInfo.getData().getImagesFocus());
                            lhpt23Tv.setText(score +"");
                            playMusic(pageInfo.getData().getHrefPrefix() + pageInfo.getData().getVoiceSuccess());
                        } else {
                            // Reopens answering and advances round before setupRound, which draws
                            // new picks and restarts the timer.
                            canAnswer = true;
                            round++;
                            setupRound();
                        }
                    }
                }, 1000);
            }
        }, 1000);
    }

    /**
     * Leaves the timer running, so the same round continues and the player may try again after the
     * 1 s error feedback. Score example: 100, 95, … 65, 60 after eight misses; a ninth miss leaves
     * it at 60.
     */
    private void onRoundLost() {
        if (score > 60) {
            score -= 5;
        }
        GlideUtils.loadGif(ysty23pic3PicError,ServerUrls.lhptErrorFocusGif);
        playMusic(pageInfo.getData().getHrefPrefix() + pageInfo.getData().getVoiceError());
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                // Clears the error art and reopens answering.
                ysty23pic3PicError.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000);
    }

    /**
     * ButterKnife.bind must run before loadGame, whose callbacks draw into the bound views. random
     * is set before any round can be built.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zmb6_7);
        ButterKnife.bind(this);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here keeps the timer's onFinish from playing audio or drawing after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    /**
     * The centre key drives every state, checked in order: a won game closes, a timed-out game
     * restarts, a not-started game starts or resumes, and otherwise the press is an answer.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                if (gameWon) {
                    finish();
                } else if (timedOut) {
                    // Only the flags, the round and the score are reset here. The running
                    // answer state keeps its values, and the game page is fetched again before
                    // the next start.
                    timedOut = false;
                    score = 100;
                    firstRound = true;
                    notStarted = true;
                    round = 1;
                    loadGame();
                }else if (notStarted) {
                    // The start branch always focuses slot 1. Only the first start builds a round;
                    // a return from the home screen keeps the current picks.
                    zmb231.requestFocus();
                    if(firstRound){
                        answerCount = 0;
                        // Resets the attempt count and the start time before the first round, so
                        // both cover only the game that follows.
                        resetStartTime();
                        firstRound = false;
                        setupRound();
                    }
                    canAnswer = true;
                    notStarted = false;
                    // Hides the home image and stops its voice once play starts.
                    sdwdj45Gz.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // Clears the gate before judging, so repeated presses are dropped until the
                    // feedback handler or the next round reopens it.
                    sdwdj45Gz.setImageBitmap(null);
                    if (canAnswer) {
                        canAnswer = false;
                        checkAnswer();
                    }
                }
                break;
            // ENTER is matched but does nothing, so it only reaches the default handling below.
            case KeyEvent.KEYCODE_ENTER:
                break;
        }
        // Every key, centre included, is still passed to the default handler, and its result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }

}
