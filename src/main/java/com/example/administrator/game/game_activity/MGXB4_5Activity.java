/*
 * Runs a three-round picture quiz driven by the remote's centre key, after fetching the game's
 * images and voice clips by the id passed in the launching intent. A centre press on the main
 * screen starts play, and showNextStage draws the three stages one at a time, in random order,
 * from stageQueue. checkAnswer judges the focused option. A wrong choice costs 5 points, but the
 * score never drops below 60, and input reopens after one second. A right choice walks that
 * stage's answer figure along a fixed path of one-second TranslateAnimation segments, chained
 * through stepAnimationListener, and then moves to the next stage or ends the game. The flags
 * homeVoiceEnabled, awaitingAnswer and gameFinished decide what a key press does, and stage and
 * step link the drawing, judging and animation code.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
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

/**
 * The superclass supplies playMusic, finishGame, answerCount, resetStartTime and mediaPlayer,
 * which this activity uses but does not declare. All game progress lives in this class's fields,
 * so a new instance starts again at score 100 with all three stages queued.
 */
public class MGXB4_5Activity extends BaseGameActivity {

    /**
     * 是否在主界面，处于在主界面时
     */
    private boolean homeVoiceEnabled = true;

    /**
     * 是否处于选择题等待响应阶段
     */
    private boolean awaitingAnswer = false;

    /**
     * 是否游戏已结束，游戏结束阶段按键响应
     */
    private boolean gameFinished = false;

    /**
     * 是否为首次启动，首次按下确定键则开始计时
     */
    private boolean firstKeyPress = true;

    /**
     * 当前场景
     */
    private int stage = 1;

    /**
     * 当前分数
     */
    private int score = 100;

    /**
     * 场景列表
     */
    private List<Integer> stageQueue = new ArrayList<>();

    /**
     * Sets up the layout and starts the network request that fills every image. Nothing playable
     * happens until onSuccess runs, because random and gameResponse stay null until then.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mgxb4_5);
        // Binding has to follow setContentView so that the @BindView fields resolve to views in
        // this layout; the success callback below dereferences them.
        ButterKnife.bind(this);
        // Stage numbers waiting to be played. showNextStage removes one per round, so three
        // entries give exactly three rounds, and an empty queue marks the last round.
        stageQueue.add(1);
        stageQueue.add(2);
        stageQueue.add(3);
        // The launching intent must carry a Bundle under "bundle" that holds an int "id". That id
        // selects which game configuration the server returns.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The request is tagged with this activity. Either callback ends in finish() unless the
        // body is present and reports code 200.
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", bundle.getInt("id"))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null body shows error message 1, and a non-200 code shows the server's
                        // own message. Both then fall through to the finish() call at the end of
                        // onSuccess.
                        if (response.body() != null) {
                            if (response.body().getCode() == 200) {
                                // These two assignments must come before showNextStage, which
                                // draws from random, and before any listener, because they read
                                // gameResponse.
                                gameResponse = response.body();
                                random = ThreadLocalRandom.current();

                                GlideUtils.loadImage(startButtonImage, ServerUrls.ruleImage);
                                // Server assets are addressed as hrefPrefix plus a relative path;
                                // this image is shown again when the player returns to the main
                                // screen.
                                GlideUtils.loadImage(mainImage,  gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
                                GlideUtils.loadImage(ssbb23Age,  gameResponse.getData().getHrefPrefix() + gameResponse.getData().getLogo());
                                GlideUtils.loadImage(backgroundImage,  gameResponse.getData().getHrefPrefix() + gameResponse.getData().getBgImages());
                                // imagesList must hold at least three entries; index 0, 1 and 2
                                // supply the picture and focus picture for stages 1, 2 and 3.
                                GlideUtils.loadImage(stage1Image, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(0).getImage());
                                GlideUtils.loadImage(stage2Image, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(1).getImage());
                                GlideUtils.loadImage(stage3Image, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(2).getImage());
                                GlideUtils.loadImage(stage1AnswerFocus, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(0).getImageFocus());
                                GlideUtils.loadImage(stage2AnswerFocus, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(1).getImageFocus());
                                GlideUtils.loadImage(stage3AnswerFocus, gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesList().get(2).getImageFocus());
                                // Option A starts with its focused artwork because showNextStage
                                // gives option A the focus. B and C start with their plain
                                // artwork.
                                GlideUtils.loadImage(stage1OptionA, ServerUrls.mgxbEnglish1FocusImage);
                                GlideUtils.loadImage(stage2OptionA, ServerUrls.mgxbEnglish1FocusImage);
                                GlideUtils.loadImage(stage3OptionA, ServerUrls.mgxbEnglish1FocusImage);
                                GlideUtils.loadImage(stage1OptionB, ServerUrls.mgxbEnglish2Image);
                                GlideUtils.loadImage(stage2OptionB, ServerUrls.mgxbEnglish2Image);
                                GlideUtils.loadImage(stage3OptionB, ServerUrls.mgxbEnglish2Image);
                                GlideUtils.loadImage(stage1OptionC, ServerUrls.mgxbEnglish3Image);
                                GlideUtils.loadImage(stage2OptionC, ServerUrls.mgxbEnglish3Image);
                                GlideUtils.loadImage(stage3OptionC, ServerUrls.mgxbEnglish3Image);
                                // The check views and the three answer figures all show the same
                                // person image; only the answer figures are later moved by
                                // playStepAnimation.
                                GlideUtils.loadImage(stage3OptionACheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage3OptionCCheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage1OptionACheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage1OptionCCheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage2OptionACheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage3OptionBCheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage1OptionBCheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage2OptionBCheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage2OptionBCheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage2OptionCCheck, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage1Answer, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage2Answer, ServerUrls.mgxbPersonImage);
                                GlideUtils.loadImage(stage3Answer, ServerUrls.mgxbPersonImage);

                                // Draws and shows the first stage immediately, behind the main
                                // image that still covers the screen until the first centre press.
                                showNextStage();

                                // Swaps the rule button between its normal and focused artwork as
                                // focus enters and leaves it.
                                startButtonImage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage(startButtonImage, ServerUrls.ruleFocusImage);

                                        } else {
                                            GlideUtils.loadImage(startButtonImage, ServerUrls.ruleImage);

                                        }
                                    }
                                });

                                // Plays the intro voice right away and queues the home voice 1.5
                                // seconds later.
                                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoice());

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // If a centre press already left the main screen,
                                        // homeVoiceEnabled is false and the home voice is skipped
                                        // so it does not play over the quiz.
                                        if (!homeVoiceEnabled) return;
                                        playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
                                    }
                                }, 1500);
                                // Returning here keeps the successful path away from the finish()
                                // call below, which only the two failure branches reach.
                                return;
                            } else {
                                ToastUtils.showMessage(response.body().getMessage());
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        MGXB4_5Activity.this.finish();
                    }

                    // Network or parse failure: shows error message 2 and closes the activity,
                    // since no game data exists to play with.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        super.onError(response);
                        ToastUtils.showErrorMessage(2);
                        MGXB4_5Activity.this.finish();
                    }
                });
    }

    /**
     * Drives the answer figure's walk: each finished segment either starts the next one or, at the
     * stage's last step, ends the round. The final steps are 9, 17 and 38 for stages 1, 2 and 3.
     */
    Animation.AnimationListener stepAnimationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onAnimationEnd(Animation animation) {
            // Example for stage 2: checkAnswer starts at step 11, and this listener advances
            // 11→12→…→17, which is seven one-second segments. When step is 17, the round ends.
            switch (stage) {
                case 1:
                    if (step == 9) {
                        // An empty queue means the stage just finished was the third. The finished
                        // image and success voice are shown, and gameFinished makes the next
                        // centre press close the activity.
                        if (stageQueue.size() == 0) {
                            GlideUtils.loadImage(mainImage,  gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                            gameFinished = true;
                            // The reported score lies between 60 and 100, because each wrong
                            // answer subtracts 5 only while the score is above 60.
                            finishGame(score);
                            scoreText.setText(score + "");
                            return;
                        }
                        // Hides the finished stage's answer views and drops their bitmaps before
                        // the next stage is drawn, so the moved figure does not stay on screen.
                        stage1AnswerFocus.setVisibility(View.GONE);
                        stage1Answer.setVisibility(View.GONE);
                        stage1Answer.setImageBitmap(null);
                        stage1AnswerFocus.setImageBitmap(null);
                        // showNextStage sets awaitingAnswer back to true, which reopens the input
                        // that checkAnswer closed when the correct option was chosen.
                        showNextStage();
                        return;
                    }
                    break;
                case 2:
                    if (step == 17) {
                        if (stageQueue.size() == 0) {
                            GlideUtils.loadImage(mainImage,  gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                            gameFinished = true;
                            finishGame(score);
                            scoreText.setText(score + "");
                            return;
                        }
                        stage2AnswerFocus.setVisibility(View.GONE);
                        stage2Answer.setVisibility(View.GONE);
                        stage2Answer.setImageBitmap(null);
                        stage2AnswerFocus.setImageBitmap(null);
                        showNextStage();
                        return;
                    }
                    break;
                case 3:
                    if (step == 38) {
                        if (stageQueue.size() == 0) {
                            GlideUtils.loadImage(mainImage,  gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImagesFocus());
                            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceSuccess());
                            gameFinished = true;
                            finishGame(score);
                            scoreText.setText(score + "");
                            return;
                        }
                        stage3AnswerFocus.setVisibility(View.GONE);
                        stage3Answer.setVisibility(View.GONE);
                        stage3Answer.setImageBitmap(null);
                        stage3AnswerFocus.setImageBitmap(null);
                        showNextStage();
                        return;
                    }
                    break;
                // stage only ever holds 1, 2 or 3, so this branch starts no further animation.
                default:
                    return;
            }
            // The chain stops only when step equals the stage's final number. Each starting step
            // in checkAnswer must therefore lie below its stage's final step in the same numbered
            // range.
            step++;
            playStepAnimation(step);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * Index of the path segment now playing. Reachable values are 1–9 for stage 1, 11–17 for stage
     * 2 and 31–38 for stage 3.
     */
    int step = 1;
    /**
     * Holds the most recently created segment animation.
     */
    TranslateAnimation slideAnimation;

    /**
     * Builds one straight-line segment of the figure's path from the step index and plays it on
     * the current stage's answer view. The listener calls it again for the following index.
     */
    private void playStepAnimation(int index) {
        step = index;
        float start_X = 0;
        float end_X = 0;
        float start_Y = 0;
        float end_Y = 0;
        // Each case begins where the previous case ended, so the figure moves without jumps. For
        // example, case 3 starts at (20, 20) dp, which is where case 2 stopped. Negative Y moves
        // up and negative X moves left. An index with no case leaves all four values at 0, which
        // gives a segment that does not move.
        switch (index) {
            case 1:
                start_X = 0;
                start_Y = 0;
                // Offsets are written in dp and converted to pixels, so the path covers the same
                // physical distance on screens of different density.
                end_X = ScreenUtils.dpToPxInt(20);
                end_Y = 0;
                break;
            case 2:
                start_X = ScreenUtils.dpToPxInt(20);
                start_Y = 0;
                end_X = ScreenUtils.dpToPxInt(20);
                end_Y = ScreenUtils.dpToPxInt(20);
                break;
            case 3:
                start_X = ScreenUtils.dpToPxInt(20);
                start_Y = ScreenUtils.dpToPxInt(20);
                end_X = ScreenUtils.dpToPxInt(45);
                end_Y = ScreenUtils.dpToPxInt(20);
                break;
            case 4:
                start_X = ScreenUtils.dpToPxInt(45);
                start_Y = ScreenUtils.dpToPxInt(20);
                end_X = ScreenUtils.dpToPxInt(45);
                end_Y = -ScreenUtils.dpToPxInt(65);
                break;
            case 5:
                start_X = ScreenUtils.dpToPxInt(45);
                start_Y = -ScreenUtils.dpToPxInt(65);
                end_X = ScreenUtils.dpToPxInt(70);
                end_Y = -ScreenUtils.dpToPxInt(65);
                break;
            case 6:
                start_X = ScreenUtils.dpToPxInt(70);
                start_Y = -ScreenUtils.dpToPxInt(65);
                end_X = ScreenUtils.dpToPxInt(70);
                end_Y = ScreenUtils.dpToPxInt(20);
                break;
            case 7:
                start_X = ScreenUtils.dpToPxInt(70);
                start_Y = ScreenUtils.dpToPxInt(20);
                end_X = ScreenUtils.dpToPxInt(90);
                end_Y = ScreenUtils.dpToPxInt(20);
                break;
            case 8:
                start_X = ScreenUtils.dpToPxInt(90);
                start_Y = ScreenUtils.dpToPxInt(20);
                end_X = ScreenUtils.dpToPxInt(90);
                end_Y = -ScreenUtils.dpToPxInt(65);
                break;
            case 9:
                start_X = ScreenUtils.dpToPxInt(90);
                start_Y = -ScreenUtils.dpToPxInt(65);
                end_X = ScreenUtils.dpToPxInt(110);
                end_Y = -ScreenUtils.dpToPxInt(65);
                break;

            // Stage 2's path starts at 11 from the view's own position (0, 0). It mostly moves
            // left and up, ending at (-90, -70) dp.
            case 11:
                start_X = 0;
                start_Y = 0;
                end_X = 0;
                end_Y = ScreenUtils.dpToPxInt(30);
                break;
            case 12:
                start_X = 0;
                start_Y = ScreenUtils.dpToPxInt(30);
                end_X = -ScreenUtils.dpToPxInt(20);
                end_Y = ScreenUtils.dpToPxInt(30);
                break;
            case 13:
                start_X = -ScreenUtils.dpToPxInt(20);
                start_Y = ScreenUtils.dpToPxInt(30);
                end_X = -ScreenUtils.dpToPxInt(20);
                end_Y = ScreenUtils.dpToPxInt(10);
                break;
            case 14:
                start_X = -ScreenUtils.dpToPxInt(20);
                start_Y = ScreenUtils.dpToPxInt(10);
                end_X = -ScreenUtils.dpToPxInt(45);
                end_Y = ScreenUtils.dpToPxInt(10);
                break;
            case 15:
                start_X = -ScreenUtils.dpToPxInt(45);
                start_Y = ScreenUtils.dpToPxInt(10);
                end_X = -ScreenUtils.dpToPxInt(45);
                end_Y = -ScreenUtils.dpToPxInt(120);
                break;
            case 16:
                start_X = -ScreenUtils.dpToPxInt(45);
                start_Y = -ScreenUtils.dpToPxInt(120);
                end_X = -ScreenUtils.dpToPxInt(90);
                end_Y = -ScreenUtils.dpToPxInt(120);
                break;
            case 17:
                start_X = -ScreenUtils.dpToPxInt(90);
                start_Y = -ScreenUtils.dpToPxInt(120);
                end_X = -ScreenUtils.dpToPxInt(90);
                end_Y = -ScreenUtils.dpToPxInt(70);
                break;

            // Stage 3's path starts at 31 with a 135 dp climb, then steps right and down to (90,
            // -25) dp.
            case 31:
                start_X = 0;
                start_Y = 0;
                end_X = 0;
                end_Y = -ScreenUtils.dpToPxInt(135);
                break;
            case 32:
                start_X = 0;
                start_Y = -ScreenUtils.dpToPxInt(135);
                end_X = ScreenUtils.dpToPxInt(25);
                end_Y = -ScreenUtils.dpToPxInt(135);
                break;
            case 33:
                start_X = ScreenUtils.dpToPxInt(25);
                start_Y = -ScreenUtils.dpToPxInt(135);
                end_X = ScreenUtils.dpToPxInt(25);
                end_Y = -ScreenUtils.dpToPxInt(80);
                break;
            case 34:
                start_X = ScreenUtils.dpToPxInt(25);
                start_Y = -ScreenUtils.dpToPxInt(80);
                end_X = ScreenUtils.dpToPxInt(45);
                end_Y = -ScreenUtils.dpToPxInt(80);
                break;
            case 35:
                start_X = ScreenUtils.dpToPxInt(45);
                start_Y = -ScreenUtils.dpToPxInt(80);
                end_X = ScreenUtils.dpToPxInt(45);
                end_Y = -ScreenUtils.dpToPxInt(50);
                break;
            case 36:
                start_X = ScreenUtils.dpToPxInt(45);
                start_Y = -ScreenUtils.dpToPxInt(50);
                end_X = ScreenUtils.dpToPxInt(65);
                end_Y = -ScreenUtils.dpToPxInt(50);
                break;
            case 37:
                start_X = ScreenUtils.dpToPxInt(65);
                start_Y = -ScreenUtils.dpToPxInt(50);
                end_X = ScreenUtils.dpToPxInt(65);
                end_Y = -ScreenUtils.dpToPxInt(25);
                break;
            case 38:
                start_X = ScreenUtils.dpToPxInt(65);
                start_Y = -ScreenUtils.dpToPxInt(25);
                end_X = ScreenUtils.dpToPxInt(90);
                end_Y = -ScreenUtils.dpToPxInt(25);
                break;
        }
        // ABSOLUTE values are pixel offsets from the view's laid-out position, not screen
        // coordinates.
        slideAnimation = new TranslateAnimation(Animation.ABSOLUTE, start_X,
                Animation.ABSOLUTE, end_X, Animation.ABSOLUTE, start_Y,
                Animation.ABSOLUTE, end_Y);
        // At one second per segment, the walk takes about 9 seconds in stage 1, 7 in stage 2 and 8
        // in stage 3, and input stays closed for that whole time.
        slideAnimation.setDuration(1000);
        // fillAfter keeps the view at the segment's end offset. Without it, the figure would snap
        // back to its layout position between segments, even though the next segment starts from
        // the old end point.
        slideAnimation.setFillAfter(true);
        // onAnimationEnd on this listener is what advances step, so removing it would stop the
        // walk after one segment.
        slideAnimation.setAnimationListener(stepAnimationListener);
        (stage == 1 ? stage1Answer : (stage == 2 ? stage2Answer : stage3Answer)).startAnimation(slideAnimation);
    }

    /**
     * Assigned in onSuccess. showNextStage uses nextInt(origin, bound), so it cannot run before
     * the data arrives.
     */
    private ThreadLocalRandom random;

    /**
     * Response of the game request, holding the asset prefix and the image and voice paths. It is
     * null until onSuccess stores it.
     */
    private GameListResponse2 gameResponse;

    /**
     * Opens a new round. It reopens answering, draws a stage that has not been played yet, shows
     * that stage's picture and option A, and points focus at option A.
     */
    private void showNextStage() {
        awaitingAnswer = true;
        // nextInt(0, size) returns an index in [0, size) and throws if size is 0. Both callers
        // make sure at least one stage remains. Example: with queue [1, 3], ai = 1 picks stage 3
        // and leaves [1].
        int ai = random.nextInt(0, stageQueue.size());
        stage = stageQueue.get(ai);
        // ai is an int, so this calls List.remove(int index) and removes by position. The value 1,
        // 2 or 3 is not looked up here.
        stageQueue.remove(ai);

        // Every stage picture is hidden first, and then only the drawn stage's picture is shown
        // again below.
        stage1Image.setVisibility(View.GONE);
        stage2Image.setVisibility(View.GONE);
        stage3Image.setVisibility(View.GONE);

        // Only option A and its check view are toggled here. Options B and C keep whatever
        // visibility the layout gives them.
        stage1OptionA.setVisibility(View.GONE);
        stage1OptionACheck.setVisibility(View.GONE);
        stage2OptionA.setVisibility(View.GONE);
        stage2OptionACheck.setVisibility(View.GONE);
        stage3OptionA.setVisibility(View.GONE);
        stage3OptionACheck.setVisibility(View.GONE);
        if (stage == 1) {
            stage1OptionA.setVisibility(View.VISIBLE);
            stage1OptionACheck.setVisibility(View.VISIBLE);
            // Pressing right from the rule button moves focus to the current stage's option A.
            startButtonImage.setNextFocusRightId(R.id.mgxb_2_3_pic1_a);
            stage1Image.setVisibility(View.VISIBLE);
            // Each option swaps between plain and focused artwork as focus moves. The listeners
            // are installed again on every draw of this stage.
            stage1OptionA.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage1OptionA, ServerUrls.mgxbEnglish1FocusImage);

                    } else {
                        GlideUtils.loadImage(stage1OptionA, ServerUrls.mgxbEnglish1Image);

                    }
                }
            });
            // Focus starts on option A, so a centre press made without moving the focus is judged
            // as option A.
            stage1OptionA.requestFocus();
            stage1OptionB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage1OptionB, ServerUrls.mgxbEnglish2FocusImage);

                    } else {
                        GlideUtils.loadImage(stage1OptionB, ServerUrls.mgxbEnglish2Image);

                    }
                }
            });
            stage1OptionC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage1OptionC, ServerUrls.mgxbEnglish3FocusImage);

                    } else {
                        GlideUtils.loadImage(stage1OptionC, ServerUrls.mgxbEnglish3Image);

                    }
                }
            });
        } else if (stage == 2) {
            // Stage 2 repeats the stage 1 setup using the stage 2 views and option ids.
            stage2OptionA.setVisibility(View.VISIBLE);
            stage2OptionACheck.setVisibility(View.VISIBLE);
            startButtonImage.setNextFocusRightId(R.id.mgxb_2_3_pic2_a);
            stage2Image.setVisibility(View.VISIBLE);
            stage2OptionA.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage2OptionA, ServerUrls.mgxbEnglish1FocusImage);

                    } else {
                        GlideUtils.loadImage(stage2OptionA, ServerUrls.mgxbEnglish1Image);

                    }
                }
            });
            stage2OptionA.requestFocus();
            stage2OptionB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage2OptionB, ServerUrls.mgxbEnglish2FocusImage);

                    } else {
                        GlideUtils.loadImage(stage2OptionB, ServerUrls.mgxbEnglish2Image);

                    }
                }
            });
            stage2OptionC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage2OptionC, ServerUrls.mgxbEnglish3FocusImage);

                    } else {
                        GlideUtils.loadImage(stage2OptionC, ServerUrls.mgxbEnglish3Image);

                    }
                }
            });
        } else {
            // Any drawn value other than 1 or 2 is treated as stage 3.
            stage3OptionA.setVisibility(View.VISIBLE);
            stage3OptionACheck.setVisibility(View.VISIBLE);
            startButtonImage.setNextFocusRightId(R.id.mgxb_2_3_pic3_a);
            stage3Image.setVisibility(View.VISIBLE);
            stage3OptionA.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage3OptionA, ServerUrls.mgxbEnglish1FocusImage);

                    } else {
                        GlideUtils.loadImage(stage3OptionA, ServerUrls.mgxbEnglish1Image);

                    }
                }
            });
            stage3OptionA.requestFocus();
            stage3OptionB.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage3OptionB, ServerUrls.mgxbEnglish2FocusImage);

                    } else {
                        GlideUtils.loadImage(stage3OptionB, ServerUrls.mgxbEnglish2Image);

                    }
                }
            });
            stage3OptionC.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        GlideUtils.loadImage(stage3OptionC, ServerUrls.mgxbEnglish3FocusImage);

                    } else {
                        GlideUtils.loadImage(stage3OptionC, ServerUrls.mgxbEnglish3Image);

                    }
                }
            });
        }
    }

    /**
     * Handles the remote's keys. The centre key either starts play from the main screen, judges
     * the focused option, or closes the activity once the game is over.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // 23 is KeyEvent.KEYCODE_DPAD_CENTER.
            case 23:
                // Once the last stage has finished, any centre press closes the activity.
                if (gameFinished) {
                    finish();
                    break;
                }
                // On the main screen, the first press resets answerCount and the start time.
                // firstKeyPress keeps a later return to the main screen from resetting them again.
                if (homeVoiceEnabled) {
                    if (firstKeyPress) {
                        answerCount = 0;
                        resetStartTime();
                        firstKeyPress = false;
                    }
                    // Leaves the main screen. It opens answering, removes the main image that
                    // covers the quiz, and stops whichever voice is playing.
                    homeVoiceEnabled = false;
                    awaitingAnswer = true;
                    mainImage.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    mainImage.setImageBitmap(null);
                    // awaitingAnswer is cleared before judging, so extra presses during the
                    // one-second error display or the answer walk are ignored. The delayed
                    // runnables and showNextStage set it back to true.
                    if (awaitingAnswer) {
                        awaitingAnswer = false;
                        checkAnswer();
                    }
                }
                break;
            // 66 is KeyEvent.KEYCODE_ENTER, and it gets no game handling.
            case 66:
                break;
        }
        // Every key, including the centre key, is also passed to the superclass, and its result is
        // returned.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Judges whichever view holds focus when the centre key is pressed. Depending on the view, it
     * returns to the main screen, penalises a wrong option, or starts the correct answer's walk.
     */
    @SuppressLint("SetTextI18n")
    private void checkAnswer() {
        // Uses the id of the view focused anywhere in the window, so the choice is whatever the
        // D-pad last landed on.
        int id = getWindow().getDecorView().findFocus().getId();
        // Focus on the rule button returns to the main screen and replays the home voice.
        // awaitingAnswer stays false until the next centre press takes the start path in
        // onKeyDown.
        if (id == R.id.sdwdj_4_5_gz_pic) {
            homeVoiceEnabled = true;
            GlideUtils.loadImage(mainImage,  gameResponse.getData().getHrefPrefix() + gameResponse.getData().getImages());
            playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceHome());
            return;
        }
        // Counted before the switch, so presses on another stage's options count too; only presses
        // on the rule button are left out.
        answerCount++;
        switch (id) {
            case R.id.mgxb_2_3_pic1_a:
                // Options that belong to another stage are ignored and leave answers open.
                if (stage != 1) { awaitingAnswer = true; return; }
                // The score floor is 60. For example, 65 becomes 60, and at 60 the check fails and
                // the score stays put. Starting from 100, eight wrong answers reach the floor.
                if (score > 60) score -= 5;
                // The error GIF and error voice play at once. After 1000 ms the GIF is cleared and
                // answering reopens, so presses during that second do nothing.
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        awaitingAnswer = true;
                    }
                }, 1000);
                break;
            case R.id.mgxb_2_3_pic1_b:
                if (stage != 1) { awaitingAnswer = true; return; }
                if (score > 60) score -= 5;
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        awaitingAnswer = true;
                    }
                }, 1000);
                break;
            // Option C is stage 1's correct answer. The figure is shown, and the walk starts at
            // step 1. Answering stays closed until the walk ends and showNextStage runs.
            case R.id.mgxb_2_3_pic1_c:
                if (stage != 1) { awaitingAnswer = true; return; }
                stage1Answer.setVisibility(View.VISIBLE);
                stage1AnswerFocus.setVisibility(View.VISIBLE);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect());
                playStepAnimation(1);
                break;
            case R.id.mgxb_2_3_pic2_a:
                if (stage != 2) { awaitingAnswer = true; return; }
                if (score > 60) score -= 5;
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        awaitingAnswer = true;
                    }
                }, 1000);
                break;
            // Option B is stage 2's correct answer, and its walk starts at step 11.
            case R.id.mgxb_2_3_pic2_b:
                if (stage != 2) { awaitingAnswer = true; return; }
                stage2Answer.setVisibility(View.VISIBLE);
                stage2AnswerFocus.setVisibility(View.VISIBLE);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect());
                playStepAnimation(11);
                break;
            case R.id.mgxb_2_3_pic2_c:
                if (stage != 2) { awaitingAnswer = true; return; }
                if (score > 60) score -= 5;
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        awaitingAnswer = true;
                    }
                }, 1000);
                break;
            case R.id.mgxb_2_3_pic3_a:
                if (stage != 3) { awaitingAnswer = true; return; }
                if (score > 60) score -= 5;
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        awaitingAnswer = true;
                    }
                }, 1000);
                break;
            // Option B is stage 3's correct answer, and its walk starts at step 31.
            case R.id.mgxb_2_3_pic3_b:
                if (stage != 3) { awaitingAnswer = true; return; }
                stage3Answer.setVisibility(View.VISIBLE);
                stage3AnswerFocus.setVisibility(View.VISIBLE);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceCorrect());
                playStepAnimation(31);
                break;
            case R.id.mgxb_2_3_pic3_c:
                if (stage != 3) { awaitingAnswer = true; return; }
                if (score > 60) score -= 5;
                GlideUtils.loadGif(ssbb23Error, ServerUrls.lhptErrorFocusGif);
                playMusic(gameResponse.getData().getHrefPrefix() + gameResponse.getData().getVoiceError());
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ssbb23Error.setImageBitmap(null);
                        awaitingAnswer = true;
                    }
                }, 1000);
                break;
        }
    }

    /**
     * Written only when the game ends, with the final score.
     */
    @BindView(R.id.lhpt2_3_tv)
    TextView scoreText;
    @BindView(R.id.mgxb_2_3_pic)
    ImageView stage1Image;
    @BindView(R.id.mgxb_2_3_pic2)
    ImageView stage2Image;
    @BindView(R.id.mgxb_2_3_pic3)
    ImageView stage3Image;
    /**
     * Shown together with the stage 1 figure when the answer is right, but not moved by the walk.
     * It is hidden again before the next stage.
     */
    @BindView(R.id.mgxb_2_3_pic11)
    ImageView stage1AnswerFocus;
    @BindView(R.id.mgxb_2_3_pic1_a)
    ImageView stage1OptionA;
    @BindView(R.id.mgxb_2_3_pic1_a_che)
    ImageView stage1OptionACheck;
    @BindView(R.id.mgxb_2_3_pic1_b)
    ImageView stage1OptionB;
    @BindView(R.id.mgxb_2_3_pic1_b_che)
    ImageView stage1OptionBCheck;
    @BindView(R.id.mgxb_2_3_pic1_c)
    ImageView stage1OptionC;
    @BindView(R.id.mgxb_2_3_pic1_c_che)
    ImageView stage1OptionCCheck;
    /**
     * The view that playStepAnimation moves during stage 1. Stages 2 and 3 use the matching
     * stage2Answer and stage3Answer views.
     */
    @BindView(R.id.mgxb_2_3_pic1)
    ImageView stage1Answer;

    @BindView(R.id.mgxb_2_3_pic22)
    ImageView stage2AnswerFocus;
    @BindView(R.id.mgxb_2_3_pic2_a)
    ImageView stage2OptionA;
    @BindView(R.id.mgxb_2_3_pic2_a_che)
    ImageView stage2OptionACheck;
    @BindView(R.id.mgxb_2_3_pic2_b)
    ImageView stage2OptionB;
    @BindView(R.id.mgxb_2_3_pic2_b_che)
    ImageView stage2OptionBCheck;
    @BindView(R.id.mgxb_2_3_pic2_c)
    ImageView stage2OptionC;
    @BindView(R.id.mgxb_2_3_pic2_c_che)
    ImageView stage2OptionCCheck;
    @BindView(R.id.mgxb_2_3_pic21)
    ImageView stage2Answer;

    @BindView(R.id.mgxb_2_3_pic33)
    ImageView stage3AnswerFocus;
    @BindView(R.id.mgxb_2_3_pic3_a)
    ImageView stage3OptionA;
    @BindView(R.id.mgxb_2_3_pic3_a_che)
    ImageView stage3OptionACheck;
    @BindView(R.id.mgxb_2_3_pic3_b)
    ImageView stage3OptionB;
    @BindView(R.id.mgxb_2_3_pic3_b_che)
    ImageView stage3OptionBCheck;
    @BindView(R.id.mgxb_2_3_pic3_c)
    ImageView stage3OptionC;
    @BindView(R.id.mgxb_2_3_pic3_c_che)
    ImageView stage3OptionCCheck;
    @BindView(R.id.mgxb_2_3_pic31)
    ImageView stage3Answer;

    /**
     * Covers the quiz until the first centre press. It is shown again on a return to the main
     * screen and switched to the finished image at the end.
     */
    @BindView(R.id.sdwdj_4_5_gz)
    ImageView mainImage;
    /**
     * Rule button whose focus swaps its artwork. Its id is the one checkAnswer treats as "go back
     * to the main screen".
     */
    @BindView(R.id.sdwdj_4_5_gz_pic)
    ImageView startButtonImage;
    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb23Age;
    /**
     * Displays the error GIF for one second after each wrong answer and is then cleared.
     */
    @BindView(R.id.ssbb2_3_error)
    ImageView ssbb23Error;
    @BindView(R.id.ssjj_2_3_bj)
    ImageView backgroundImage;
}
