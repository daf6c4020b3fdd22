/*
 * Runs a three-step ordering game for D-pad input. loadGameData fetches the game for the id in the
 * launching intent, builds a shuffled five-item list whose seq values decide the answers, loads
 * every picture and installs focus listeners. onKeyDown reacts to the centre key: it leaves the
 * rule screen, answers, or closes the activity. An answer goes through handleFocusedOption,
 * checkAnswer and isCorrectChoice, then playCorrectFeedback or playWrongFeedback. The fields
 * currentStep, canAnswer, focusOnRule, score and gameBean carry state between these calls. Delayed
 * Handler runnables re-enable answering one second after feedback.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class BSDCB5_6Activity extends BaseGameActivity {
    /**
     * Created on first use by findCachedView and maps a view id to the view found for it, so each
     * id is looked up through findViewById only until a non-null view has been stored.
     */
    private HashMap viewCache;
    /**
     * Which of the three picks is being asked for, from 1 to 3. It selects the number that
     * updateAnswerPics highlights, the slot checkAnswer fills and the seq rank isCorrectChoice
     * accepts. It moves up only after a correct answer below step three, and the restart branch
     * sets it back to 1.
     */
    private int currentStep = 1;
    private int roundCount = 1;
    /**
     * When true, the next centre press resets currentStep and the rule flags and fetches the game
     * again instead of answering.
     */
    private boolean isRestart;
    /**
     * Set when step three is answered correctly; from then on every centre press closes the
     * activity, because onKeyDown checks this flag first.
     */
    private boolean isFinished;
    /**
     * True while the player is on the rule screen. A centre press in this state moves focus to the
     * first option instead of judging anything. The home voice that is scheduled after loading
     * plays only if this is still true when its 1.5 second delay ends.
     */
    private boolean focusOnRule = true;
    /**
     * Lets only the first exit from the rule screen reset answerCount and the start time. A later
     * return to the rule screen through the rule button therefore keeps the running count and
     * timing.
     */
    private boolean firstTime = true;
    /**
     * Admits one answer at a time. A centre press clears it before judging, and the one-second
     * runnables in the feedback methods set it again, so presses made while feedback is showing
     * are ignored.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 for each wrong answer while it is above 60, so it stops at 60.
     * Eight wrong answers take it from 100 to 60, and more leave it there. The value is passed to
     * finishGame and written to the score view at the end.
     */
    private int score = 100;
    private ThreadLocalRandom random;
    /**
     * Cancelled, when it is non-null, as step three is answered correctly, before finishGame runs.
     */
    private CountDownTimer countDownTimer;
    /**
     * The parsed server response. Every picture and voice path in this class is built as its
     * data's hrefPrefix followed by a relative name taken from the same data.
     */
    private GameListResponse2 gameBean;
    
    /**
     * The five items used for judging, in shuffled order. Index i is the option index that
     * handleFocusedOption passes for view xz(i+1), and lists.get(i) is also the picture shown in
     * view xz(i+1)_pic.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage> lists;
    /**
     * Working list: it holds every image after the first five in server order and is shuffled
     * before its first five entries are copied into lists.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage> lists1;


    /**
     * Judges a pick whose choice is 0 to 4, as set by handleFocusedOption, and counts it in the
     * inherited answerCount whether it is right or wrong. On a right pick it first copies the
     * focus picture of the option into the slot for the current step and then plays success
     * feedback. A wrong pick only plays error feedback. feedbackView is the option's _succ view,
     * where the feedback gif is drawn.
     */
    private final void checkAnswer(int choice, final ImageView feedbackView) {
        ++answerCount;
        
        // The rank test uses lists, the shuffled items, while the slot picture below is taken from
        // getImagesList() at the same index in server order.
        if (this.isCorrectChoice(choice)) {
            ImageView winnerView;
            StringBuilder pathBuilder;
            
            // Step one fills pic12, step two fills pic22 and step three fills pic32. A step
            // outside 1 to 3 matches no case, so no slot is filled, but success feedback still
            // plays.
            switch (currentStep) {
                case 1:
                    winnerView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic12);
                    pathBuilder = new StringBuilder();
                    // Each read of gameBean is guarded by this Kotlin intrinsic, which throws
                    // UninitializedPropertyAccessException when the response has not been stored
                    // yet.
                    if (gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data = gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    pathBuilder.append(data.getHrefPrefix());
                    GameListResponse2 bean = this.gameBean;
                    if (bean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    // Path is hrefPrefix followed by the imageFocus name of the option at the
                    // chosen index, so picking option 3 shows the focus picture of
                    // getImagesList().get(2).
                    pathBuilder
                            .append(data.getImagesList().get(choice).getImageFocus());
                    GlideUtils.loadImage(winnerView, pathBuilder.toString());
                    break;
                
                case 2:
                    winnerView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic22);
                    pathBuilder = new StringBuilder();
                    if (gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data1 = gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    pathBuilder.append(data1.getHrefPrefix());
                    GameListResponse2 secondRoundData = this.gameBean;
                    if (secondRoundData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    data1 = secondRoundData.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                    pathBuilder.append(data1.getImagesList().get(choice).getImageFocus());
                    GlideUtils.loadImage(winnerView, pathBuilder.toString());
                    break;
                
                case 3:
                    winnerView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic32);
                    pathBuilder = new StringBuilder();
                    if (gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    GameListResponse2.GameInfo data2 = gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    pathBuilder.append(data2.getHrefPrefix());
                    GameListResponse2 thirdRoundData = this.gameBean;
                    if (thirdRoundData == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }
                    data2 = thirdRoundData.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                    pathBuilder.append(data2.getImagesList().get(choice).getImageFocus());
                    GlideUtils.loadImage(winnerView, pathBuilder.toString());
                    break;
            }
            
            // The slot picture is requested before the feedback starts, so both are visible during
            // the one-second delay that follows.
            this.playCorrectFeedback(feedbackView);
        } else {
            this.playWrongFeedback(feedbackView);
        }
    }

    
    // The choice is right when the number of items with a smaller seq matches the current step.
    private final boolean isCorrectChoice(int choice) {
        // Ends as the number of items in lists whose seq is strictly smaller than the chosen
        // item's seq, which is the chosen item's zero-based rank.
        int correctCount = 0;
        // With an empty list lastIndex is -1, the loop is skipped and the count stays 0, which
        // step one would accept.
        int lastIndex = lists.size() - 1;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                // seq goes through toString and Double.parseDouble and is then truncated, so "3"
                // and "3.0" both give 3 and "3.7" also gives 3. A seq that is not numeric throws
                // NumberFormatException. The chosen item's seq is parsed again on every pass.
                int correctSeq = (int) Double.parseDouble(lists.get(i).getSeq().toString());
                int choiceSeq = (int) Double.parseDouble(lists.get(choice).getSeq().toString());
                
                // The comparison is strict, so items with equal seq share a rank. With seqs 2, 2
                // and 5, both items with seq 2 count 0 and either one is accepted at step one.
                if (correctSeq < choiceSeq) {
                    ++correctCount;
                }
                
                if (i == lastIndex) {
                    break;
                }
                ++i;
            }
        }
        
        // Step n accepts rank n - 1. With seqs 4, 1, 3, 2, 5 at indexes 0 to 4, step one accepts
        // index 1 (seq 1, nothing smaller), step two accepts index 3 (seq 2, one smaller) and step
        // three accepts index 2 (seq 3, two smaller). Any other step value returns false.
        boolean isCorrect = false;
        if (currentStep == 1 && correctCount == 0) {
            isCorrect = true;
        }
        if (currentStep == 2 && correctCount == 1) {
            isCorrect = true;
        }
        if (currentStep == 3 && correctCount == 2) {
            isCorrect = true;
        }
        
        return isCorrect;
    }
    
    /**
     * Plays the correct-answer voice and the success gif on the option's feedback view. One second
     * later, on the looper of the calling thread, it clears the gif and then ends the game after
     * step three or moves on to the next step.
     */
    private final void playCorrectFeedback(final ImageView feedbackView) {
        StringBuilder pathBuilder = new StringBuilder();
        if (gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        pathBuilder.append(data.getHrefPrefix());
        GameListResponse2 bean = gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // Voice path is hrefPrefix followed by voiceCorrect; playMusic comes from the base class.
        pathBuilder.append(data.getVoiceCorrect());
        playMusic(pathBuilder.toString());
        
        GlideUtils.loadGif(feedbackView, ServerUrls.bsdcbSuccessFocusGif);
        
        (new Handler()).postDelayed(new Runnable() {
            // Runs once the one-second delay ends. canAnswer is still false until this point, so
            // answering stays blocked for the whole time the gif shows.
            @Override
            public final void run() {
                // Clearing the gif first blanks the feedback view in both branches below.
                feedbackView.setImageBitmap(null);
                // Step three is the last pick. canAnswer stays false on this branch, and
                // isFinished makes the next centre press close the activity.
                if (currentStep == 3) {
                    CountDownTimer timer = countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    isFinished = true;
                    // finishGame gets the score after deductions, for example 90 after two wrong
                    // picks.
                    finishGame(score);
                    // The rule view guize is reused for the data's imagesFocus picture, then the
                    // score is written to fenshu and the success voice is played.
                    ImageView winnerView = (ImageView) BSDCB5_6Activity.this
                            .findCachedView(ResourceIds.Id.guize);
                    StringBuilder pathBuilder = new StringBuilder();
                    GameListResponse2.GameInfo data = gameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    pathBuilder.append(data.getHrefPrefix());
                    GameListResponse2 bean = gameBean;
                    data = bean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    pathBuilder.append(data.getImagesFocus());
                    GlideUtils.loadImage(winnerView, pathBuilder.toString());
                    TextView scoreView = (TextView) BSDCB5_6Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
                    scoreView.setText(String.valueOf(score));
                    StringBuilder successVoicePath = new StringBuilder();
                    GameListResponse2 successGameBean = gameBean;
                    data = successGameBean.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    successVoicePath.append(data.getHrefPrefix());
                    GameListResponse2 successGameBean2 = gameBean;
                    data = successGameBean2.getData();
                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                    successVoicePath.append(data.getVoiceSuccess());
                    playMusic(successVoicePath.toString());
                } else {
                    // currentStep is raised before updateAnswerPics so that the highlight moves to
                    // the next number, for example from number one to number two after the first
                    // correct pick.
                    canAnswer = true;
                    ++currentStep;
                    updateAnswerPics();
                }
            }
        }, 1000L);
    }

    /**
     * Deducts from the score, plays the error voice and the error gif, and one second later clears
     * the gif and allows answering again. currentStep does not change, so the player retries the
     * same pick.
     */
    private final void playWrongFeedback(final ImageView feedbackView) {
        // The floor check comes before the deduction, so a score of 60 is never lowered, and since
        // every deduction is 5 from 100 it lands on 60 exactly.
        if (score > 60) {
            score -= 5;
        }
        
        StringBuilder pathBuilder = new StringBuilder();
        GameListResponse2 wrongGameBean = gameBean;
        if (wrongGameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameListResponse2.GameInfo data = wrongGameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        pathBuilder.append(data.getHrefPrefix());
        wrongGameBean = gameBean;
        if (wrongGameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = wrongGameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        pathBuilder.append(data.getVoiceError());
        playMusic(pathBuilder.toString());
        // The gif goes into the _succ view of the option that was pressed, the same view the
        // success gif uses.
        GlideUtils.loadGif(feedbackView, ServerUrls.bsdcbErrorFocusGif);
        
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Re-enabling here is the only way a wrong answer gives control back; the step and
                // the slot pictures stay as they were.
                feedbackView.setImageBitmap(null);
                canAnswer = true;
            }
        }, 1000L);
    }

    
    /**
     * Requests the game asynchronously and does all setup inside the success callback, so
     * gameBean, lists and every listener exist only after a response with code 200. Any failure
     * shows a toast and closes the activity. It is called from onCreate and again from the restart
     * branch of onKeyDown.
     */
    private final void loadGameData() {
        // When the intent carries no "bundle" extra, the id sent is 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int gameId = bundle != null ? bundle.getInt("id") : 0;
        
        // GET to the game URL with the id parameter, tagged with this activity.
        // JsonCallbackWithLoading parses the body into GameListResponse2.
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id", gameId, new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null response or null body goes to the error-toast branch at the end
                        // of this callback.
                        GameListResponse2 data = response != null ? response.body() : null;
                        if (data != null) {
                            GameListResponse2 newData = response != null ? response.body() : null;
                            Intrinsics.checkExpressionValueIsNotNull(newData, "response?.body()");
                            gameBean = newData;
                            // Only code 200 continues. Any other code shows the server message and
                            // closes the activity.
                            if (gameBean.getCode() == 200) {
                                lists = new ArrayList<>();
                                lists1 = new ArrayList<>();
                                GameListResponse2.GameInfo gamedata = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gamedata, "gameBean.data");
                                // First loop: copies every image whose index is above 4. With ten
                                // images, indexes 5 to 9 go into lists1 and indexes 0 to 4 are
                                // left for the option views.
                                int totalItems = gamedata.getImagesList().size() - 1;
                                if (totalItems >= 0) {
                                    int collectedItems = 0;

                                    while (true) {
                                        if (collectedItems > 4) {
                                            lists1.add(gameBean.getData().getImagesList()
                                                    .get(collectedItems));
                                        }

                                        if (collectedItems == totalItems) {
                                            break;
                                        }
                                        ++collectedItems;
                                    }
                                }

                                // The shuffle decides which of those items appears at each option
                                // index, so the correct positions change on every load.
                                Collections.shuffle(lists1);
                                // Second loop: i runs from 0 up to the size inclusive and adds
                                // lists1.get(i) only while i is below 5. With five items, indexes
                                // 0 to 4 are copied and i = 5 ends the loop without a read. With
                                // more items, only the first five are kept. Both loops and the
                                // later reads of indexes 0 to 4 need at least ten images in the
                                // response.
                                totalItems = lists1.size();
                                if (totalItems >= 0) {
                                    int collectedItems = 0;

                                    while (true) {
                                        if (collectedItems < 5) {
                                            lists.add(lists1.get(collectedItems));
                                        }

                                        if (collectedItems == totalItems) {
                                            break;
                                        }
                                        ++collectedItems;
                                    }
                                }
                                // guize shows the data's images picture, bj the bgImages
                                // background, and guize_pic and pic1 fixed pictures from
                                // ServerUrls.
                                ImageView guize = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.guize);
                                StringBuilder gamePath = new StringBuilder();
                                GameListResponse2.GameInfo data1 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                gamePath.append(data1.getHrefPrefix());
                                GameListResponse2 data2 = gameBean;
                                data1 = data2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
                                gamePath.append(data1.getImages());
                                GlideUtils.loadImage(guize, gamePath.toString());
                                ImageView bgView = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bj);
                                StringBuilder path = new StringBuilder();
                                GameListResponse2.GameInfo gadata = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gadata, "gameBean.data");
                                path.append(gadata.getHrefPrefix());
                                GameListResponse2 bad = gameBean;
                                gadata = bad.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gadata, "gameBean.data");
                                path.append(gadata.getBgImages());
                                GlideUtils.loadImage(bgView, path.toString());
                                GlideUtils.loadImage((ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.guize_pic), ServerUrls.bsdcbRuleImage);
                                GlideUtils.loadImage((ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_pic1), ServerUrls.bsdcbPodiumImage);
                                // Plays the data's voice at once. The delayed runnable below plays
                                // voiceHome only if the player has not left the rule screen within
                                // 1.5 seconds.
                                StringBuilder videopath = new StringBuilder();
                                GameListResponse2 dadata = gameBean;
                                GameListResponse2.GameInfo vido = dadata.getData();
                                Intrinsics.checkExpressionValueIsNotNull(vido, "gameBean.data");
                                videopath.append(vido.getHrefPrefix());
                                GameListResponse2 vidd = gameBean;
                                vido = vidd.getData();
                                Intrinsics.checkExpressionValueIsNotNull(vido, "gameBean.data");
                                videopath.append(vido.getVoice());
                                playMusic(videopath.toString());
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (focusOnRule) {
                                            StringBuilder voiceHomePath = new StringBuilder();
                                            GameListResponse2 hima = gameBean;
                                            GameListResponse2.GameInfo cara = hima.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(cara, "gameBean.data");
                                            voiceHomePath.append(cara.getHrefPrefix());
                                            GameListResponse2 da = gameBean;
                                            cara = da.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(cara, "gameBean.data");
                                            voiceHomePath.append(cara.getVoiceHome());
                                            BSDCB5_6Activity.this.playMusic(voiceHomePath.toString());
                                        }
                                    }
                                }, 1500L);

                                // The rule button swaps between its normal and focused picture as
                                // focus enters and leaves it.
                                ImageView guizeView = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(guizeView, "guize_pic");
                                guizeView.setOnFocusChangeListener(
                                        (android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View v, boolean isFocused) {
                                                if (isFocused) {
                                                    GlideUtils.loadImage((ImageView) v,
                                                            ServerUrls.bsdcbRuleFocusImage);
                                                } else {
                                                    GlideUtils.loadImage((ImageView) v,
                                                            ServerUrls.bsdcbRuleImage);
                                                }
                                            }
                                        })
                                );
                                // Views xz1 to xz5 show the plain image of getImagesList() items 0
                                // to 4 in server order.
                                ImageView coffee = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz1);
                                StringBuilder choicePath1 = new StringBuilder();
                                GameListResponse2 choiceBean1 = gameBean;
                                GameListResponse2.GameInfo choiceInfo1 = choiceBean1.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo1, "gameBean.data");
                                choicePath1.append(choiceInfo1.getHrefPrefix());
                                GameListResponse2 choiceImageBean1 = gameBean;
                                choiceInfo1 = choiceImageBean1.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo1, "gameBean.data");
                                choicePath1.append(choiceInfo1.getImagesList().get(0).getImage());
                                GlideUtils.loadImage(coffee, choicePath1.toString());
                                ImageView coffee2 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz2);
                                StringBuilder choicePath2 = new StringBuilder();
                                GameListResponse2 choiceBean2 = gameBean;
                                GameListResponse2.GameInfo choiceInfo2 = choiceBean2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo2, "gameBean.data");
                                choicePath2.append(choiceInfo2.getHrefPrefix());
                                GameListResponse2 choiceImageBean2 = gameBean;
                                choiceInfo2 = choiceImageBean2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo2, "gameBean.data");
                                choicePath2.append(choiceInfo2.getImagesList().get(1).getImage());
                                GlideUtils.loadImage(coffee2, choicePath2.toString());
                                ImageView coffee3 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz3);
                                StringBuilder choicePath3 = new StringBuilder();
                                GameListResponse2 choiceBean3 = gameBean;
                                GameListResponse2.GameInfo choiceInfo3 = choiceBean3.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo3, "gameBean.data");
                                choicePath3.append(choiceInfo3.getHrefPrefix());
                                GameListResponse2 choiceImageBean3 = gameBean;
                                choiceInfo3 = choiceImageBean3.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo3, "gameBean.data");
                                choicePath3.append(choiceInfo3.getImagesList().get(2).getImage());
                                GlideUtils.loadImage(coffee3, choicePath3.toString());
                                ImageView coffee4 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz4);
                                StringBuilder choicePath4 = new StringBuilder();
                                GameListResponse2 choiceBean4 = gameBean;
                                GameListResponse2.GameInfo choiceInfo4 = choiceBean4.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo4, "gameBean.data");
                                choicePath4.append(choiceInfo4.getHrefPrefix());
                                GameListResponse2 choiceImageBean4 = gameBean;
                                choiceInfo4 = choiceImageBean4.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo4, "gameBean.data");
                                choicePath4.append(choiceInfo4.getImagesList().get(3).getImage());
                                GlideUtils.loadImage(coffee4, choicePath4.toString());
                                ImageView coffee5 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz5);
                                StringBuilder choicePath5 = new StringBuilder();
                                GameListResponse2 choiceBean5 = gameBean;
                                GameListResponse2.GameInfo choiceInfo5 = choiceBean5.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo5, "gameBean.data");
                                choicePath5.append(choiceInfo5.getHrefPrefix());
                                GameListResponse2 choiceImageBean5 = gameBean;
                                choiceInfo5 = choiceImageBean5.getData();
                                Intrinsics.checkExpressionValueIsNotNull(choiceInfo5, "gameBean.data");
                                choicePath5.append(choiceInfo5.getImagesList().get(4).getImage());
                                GlideUtils.loadImage(coffee5, choicePath5.toString());
                                // Views xz1_pic to xz5_pic show the five shuffled items in lists,
                                // in the same index order the rank test uses.
                                ImageView coffee6 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz1_pic);
                                StringBuilder picPath1 = new StringBuilder();
                                GameListResponse2 picBean1 = gameBean;
                                GameListResponse2.GameInfo picInfo1 = picBean1.getData();
                                Intrinsics.checkExpressionValueIsNotNull(picInfo1, "gameBean.data");
                                picPath1.append(picInfo1.getHrefPrefix());
                                picPath1.append(lists.get(0).getImage());
                                GlideUtils.loadImage(coffee6, picPath1.toString());
                                ImageView coffee7 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz2_pic);
                                StringBuilder picPath2 = new StringBuilder();
                                GameListResponse2 picBean2 = gameBean;
                                GameListResponse2.GameInfo picInfo2 = picBean2.getData();
                                Intrinsics.checkExpressionValueIsNotNull(picInfo2, "gameBean.data");
                                picPath2.append(picInfo2.getHrefPrefix());
                                picPath2.append(lists.get(1).getImage());
                                GlideUtils.loadImage(coffee7, picPath2.toString());
                                ImageView coffee8 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz3_pic);
                                StringBuilder picPath3 = new StringBuilder();
                                GameListResponse2 picBean3 = gameBean;
                                GameListResponse2.GameInfo picInfo3 = picBean3.getData();
                                Intrinsics.checkExpressionValueIsNotNull(picInfo3, "gameBean.data");
                                picPath3.append(picInfo3.getHrefPrefix());
                                picPath3.append(lists.get(2).getImage());
                                GlideUtils.loadImage(coffee8, picPath3.toString());
                                ImageView coffe9 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz4_pic);
                                StringBuilder picPath4 = new StringBuilder();
                                GameListResponse2 picBean4 = gameBean;
                                GameListResponse2.GameInfo picInfo4 = picBean4.getData();
                                Intrinsics.checkExpressionValueIsNotNull(picInfo4, "gameBean.data");
                                picPath4.append(picInfo4.getHrefPrefix());
                                picPath4.append(lists.get(3).getImage());
                                GlideUtils.loadImage(coffe9, picPath4.toString());
                                ImageView coffee11 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz5_pic);
                                StringBuilder picPath5 = new StringBuilder();
                                GameListResponse2 picBean5 = gameBean;
                                GameListResponse2.GameInfo picInfo5 = picBean5.getData();
                                Intrinsics.checkExpressionValueIsNotNull(picInfo5, "gameBean.data");
                                picPath5.append(picInfo5.getHrefPrefix());
                                picPath5.append(lists.get(4).getImage());
                                GlideUtils.loadImage(coffee11, picPath5.toString());
                                // Each of the five option views gets the same listener pattern
                                // with its own index, 0 to 4. On focus it shows the item's
                                // imageShow picture and a finger gif in the matching _sz view. On
                                // losing focus it restores the plain image and clears the _sz
                                // view.
                                ImageView choiceView1 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(choiceView1, "bsdcb5_6_xz1");
                                choiceView1.setOnFocusChangeListener(
                                        (android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View v, boolean isFocused) {
                                                StringBuilder pathBuilder;
                                                if (isFocused) {
                                                    GlideUtils.loadImage((ImageView) v,
                                                            gameBean.getData().getHrefPrefix() +
                                                                    gameBean.getData().getImagesList()
                                                                            .get(0).getImageShow());
                                                    GlideUtils.loadImage((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz1_sz), ServerUrls.bsdcbFingerGif);
                                                } else {
                                                    ImageView defaultImg = (ImageView) v;
                                                    pathBuilder = new StringBuilder();
                                                    GameListResponse2 gameListResponse2 = gameBean;
                                                    if (gameListResponse2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data =
                                                            gameListResponse2.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                    pathBuilder.append(data.getHrefPrefix());
                                                    // This local shadows the field but reads the same
                                                    // object, the field gameBean.
                                                    GameListResponse2 gameBean = BSDCB5_6Activity.this.gameBean;
                                                    if (gameBean == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data2 = gameBean.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                                    pathBuilder.append(data2.getImagesList().get(0).getImage());
                                                    GlideUtils.loadImage(defaultImg,
                                                            pathBuilder.toString());
                                                    ((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz1_sz)).setImageBitmap(
                                                            null);
                                                }
                                            }
                                        }));
                                ImageView choiceView2 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(choiceView2, "bsdcb5_6_xz2");
                                choiceView2.setOnFocusChangeListener(
                                        (android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View v, boolean isFocused) {
                                                StringBuilder pathBuilder;
                                                if (isFocused) {
                                                    GlideUtils.loadImage((ImageView) v,
                                                            gameBean.getData().getHrefPrefix() +
                                                                    gameBean.getData().getImagesList()
                                                                            .get(1).getImageShow());
                                                    GlideUtils.loadImage((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz2_sz), ServerUrls.bsdcbFingerGif);
                                                } else {
                                                    ImageView defaultImg = (ImageView) v;
                                                    pathBuilder = new StringBuilder();
                                                    GameListResponse2 gameListResponse2 = gameBean;
                                                    if (gameListResponse2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data =
                                                            gameListResponse2.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                    pathBuilder.append(data.getHrefPrefix());
                                                    GameListResponse2 gameBean = BSDCB5_6Activity.this.gameBean;
                                                    if (gameBean == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data2 = gameBean.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                                    pathBuilder.append(data2.getImagesList().get(1).getImage());
                                                    GlideUtils.loadImage(defaultImg,
                                                            pathBuilder.toString());
                                                    ((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz2_sz)).setImageBitmap(
                                                            null);
                                                }
                                            }
                                        }));
                                ImageView choiceView3 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(choiceView3, "bsdcb5_6_xz3");
                                choiceView3.setOnFocusChangeListener(
                                        (android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View v, boolean isFocused) {
                                                StringBuilder pathBuilder;
                                                if (isFocused) {
                                                    GlideUtils.loadImage((ImageView) v,
                                                            gameBean.getData().getHrefPrefix() +
                                                                    gameBean.getData().getImagesList()
                                                                            .get(2).getImageShow());
                                                    GlideUtils.loadImage((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz3_sz), ServerUrls.bsdcbFingerGif);
                                                } else {
                                                    ImageView defaultImg = (ImageView) v;
                                                    pathBuilder = new StringBuilder();
                                                    GameListResponse2 gameListResponse2 = gameBean;
                                                    if (gameListResponse2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data =
                                                            gameListResponse2.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                    pathBuilder.append(data.getHrefPrefix());
                                                    GameListResponse2 gameBean = BSDCB5_6Activity.this.gameBean;
                                                    if (gameBean == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data2 = gameBean.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                                    pathBuilder.append(data2.getImagesList().get(2).getImage());
                                                    GlideUtils.loadImage(defaultImg,
                                                            pathBuilder.toString());
                                                    ((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz3_sz)).setImageBitmap(
                                                            null);
                                                }
                                            }
                                        }));
                                ImageView choiceView4 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(choiceView4, "bsdcb5_6_xz4");
                                choiceView4.setOnFocusChangeListener(
                                        (android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View v, boolean isFocused) {
                                                StringBuilder pathBuilder;
                                                if (isFocused) {
                                                    GlideUtils.loadImage((ImageView) v,
                                                            gameBean.getData().getHrefPrefix() +
                                                                    gameBean.getData().getImagesList()
                                                                            .get(3).getImageShow());
                                                    GlideUtils.loadImage((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz4_sz), ServerUrls.bsdcbFingerGif);
                                                } else {
                                                    ImageView defaultImg = (ImageView) v;
                                                    pathBuilder = new StringBuilder();
                                                    GameListResponse2 gameListResponse2 = gameBean;
                                                    if (gameListResponse2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data =
                                                            gameListResponse2.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                    pathBuilder.append(data.getHrefPrefix());
                                                    GameListResponse2 gameBean = BSDCB5_6Activity.this.gameBean;
                                                    if (gameBean == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data2 = gameBean.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                                    pathBuilder.append(data2.getImagesList().get(3).getImage());
                                                    GlideUtils.loadImage(defaultImg,
                                                            pathBuilder.toString());
                                                    ((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz4_sz)).setImageBitmap(
                                                            null);
                                                }
                                            }
                                        }));
                                ImageView choiceView5 = (ImageView) BSDCB5_6Activity.this
                                        .findCachedView(ResourceIds.Id.bsdcb5_6_xz5);
                                Intrinsics.checkExpressionValueIsNotNull(choiceView5, "bsdcb5_6_xz5");
                                choiceView5.setOnFocusChangeListener(
                                        (android.view.View.OnFocusChangeListener) (new android.view.View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View v, boolean isFocused) {
                                                StringBuilder pathBuilder;
                                                if (isFocused) {
                                                    GlideUtils.loadImage((ImageView) v,
                                                            gameBean.getData().getHrefPrefix() +
                                                                    gameBean.getData().getImagesList()
                                                                            .get(4).getImageShow());
                                                    GlideUtils.loadImage((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz5_sz), ServerUrls.bsdcbFingerGif);
                                                } else {
                                                    ImageView defaultImg = (ImageView) v;
                                                    pathBuilder = new StringBuilder();
                                                    GameListResponse2 gameListResponse2 = gameBean;
                                                    if (gameListResponse2 == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data =
                                                            gameListResponse2.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                                    pathBuilder.append(data.getHrefPrefix());
                                                    GameListResponse2 gameBean = BSDCB5_6Activity.this.gameBean;
                                                    if (gameBean == null) {
                                                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                                                    }
                                                    GameListResponse2.GameInfo data2 = gameBean.getData();
                                                    Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                                    pathBuilder.append(data2.getImagesList().get(4).getImage());
                                                    GlideUtils.loadImage(defaultImg,
                                                            pathBuilder.toString());
                                                    ((ImageView) BSDCB5_6Activity.this
                                                            .findCachedView(ResourceIds.Id.bsdcb5_6_xz5_sz)).setImageBitmap(
                                                            null);
                                                }
                                            }
                                        }));
                                // Highlights the number for currentStep, which is 1 on the first
                                // load and after a restart.
                                updateAnswerPics();
                            } else {
                                // The server's message is shown before the activity closes.
                                ToastUtils.showMessage(gameBean.getMessage());
                                finish();
                            }
                        } else {
                            // A missing body shows error message 1 and closes the activity.
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    // A failed request shows error message 2 and closes the activity.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    
    
    /**
     * First resets all three number views to their static pictures, then draws the focus gif on
     * the one for currentStep, so at most one number is highlighted at a time. A step outside 1 to
     * 3 returns after the reset and leaves no number highlighted.
     */
    private final void updateAnswerPics() {
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic11),
                ServerUrls.bsdcbNum1Image);
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic21),
                ServerUrls.bsdcbNum2Image);
        GlideUtils.loadImage((ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic31),
                ServerUrls.bsdcbNum3Image);
        ImageView numberView;
        String imageUrl;
        
        switch (currentStep) {
            case 1:
                numberView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic11);
                imageUrl = ServerUrls.bsdcbNum1FocusGif;
                break;
            
            case 2:
                numberView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic21);
                imageUrl = ServerUrls.bsdcbNum2FocusGif;
                break;
            
            case 3:
                numberView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_pic31);
                imageUrl = ServerUrls.bsdcbNum3FocusGif;
                break;
            
            default:
                return;
        }
        GlideUtils.loadImage(numberView, imageUrl);
    }
    
    /**
     * Acts on whichever view holds focus when an answer is allowed. The rule button sends the
     * player back to the rule screen, and options xz1 to xz5 are judged with indexes 0 to 4. Focus
     * on any other view matches no case and judges nothing.
     */
    private final void handleFocusedOption() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        // findFocus returns null when no view has focus, and the intrinsic check on the next line
        // then throws.
        View focusView = decorView.findFocus();
        
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        // Going back to the rule screen sets focusOnRule, so the next centre press takes the
        // rule-leaving branch of onKeyDown, which sets canAnswer to true again.
        if (focusView.getId() == R.id.guize_pic) {
            focusOnRule = true;
            ImageView ruleView = (ImageView) this.findCachedView(ResourceIds.Id.guize);
            StringBuilder imagePath = new StringBuilder();
            
            GameListResponse2.GameInfo gameInfo = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
            imagePath.append(gameInfo.getHrefPrefix());
            GameListResponse2 currentGame = gameBean;
            GameListResponse2.GameInfo gameInfo2 = currentGame.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
            imagePath.append(gameInfo2.getImages());
            
            // The rule picture is loaded again because onKeyDown cleared guize when the player
            // left the rule screen.
            GlideUtils.loadImage(ruleView, imagePath.toString());
            
            StringBuilder voicePath = new StringBuilder();
            GameListResponse2 currentGame2 = gameBean;
            GameListResponse2.GameInfo gameInfo3 = currentGame2.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
            voicePath.append(gameInfo3.getHrefPrefix());
            GameListResponse2 currentGame3 = gameBean;
            GameListResponse2.GameInfo gameInfo4 = currentGame3.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
            voicePath.append(gameInfo4.getVoiceHome());
            
            playMusic(voicePath.toString());
            return;
        }
        
        ImageView activeOptionView;
        
        // Option xzN is judged as index N - 1, with its own xzN_succ view as the place for
        // feedback.
        switch (focusView.getId()) {
            case R.id.bsdcb5_6_xz1:
                activeOptionView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(activeOptionView, "bsdcb5_6_xz1_succ");
                checkAnswer(0, activeOptionView);
                break;
            
            case R.id.bsdcb5_6_xz2:
                activeOptionView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(activeOptionView, "bsdcb5_6_xz2_succ");
                checkAnswer(1, activeOptionView);
                break;
            
            case R.id.bsdcb5_6_xz3:
                activeOptionView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(activeOptionView, "bsdcb5_6_xz3_succ");
                checkAnswer(2, activeOptionView);
                break;
            
            case R.id.bsdcb5_6_xz4:
                activeOptionView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(activeOptionView, "bsdcb5_6_xz4_succ");
                checkAnswer(3, activeOptionView);
                break;
            
            case R.id.bsdcb5_6_xz5:
                activeOptionView = (ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_xz5_succ);
                Intrinsics.checkExpressionValueIsNotNull(activeOptionView, "bsdcb5_6_xz5_succ");
                checkAnswer(4, activeOptionView);
                break;
        }
    }
    
    /**
     * Returns the view for resId, looking it up once and reusing the stored result on later calls.
     */
    public View findCachedView(int resId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        
        // The int id is boxed as the key. A null result from findViewById is stored, but because
        // get then returns null, the next call looks it up again.
        View cachedView = (View) this.viewCache.get(resId);
        if (cachedView == null) {
            cachedView = this.findViewById(resId);
            this.viewCache.put(resId, cachedView);
        }
        
        return cachedView;
    }
    
    /**
     * The layout is set before loadGameData because the success callback looks up views from it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bsdcb5_6);
        // Stores the current thread's ThreadLocalRandom in the random field.
        random = ThreadLocalRandom.current();
        loadGameData();
    }
    
    /**
     * Handles only the centre key, checking in order: finished, restart, rule screen, then
     * answering. Every key, including the centre key, is also passed to super.onKeyDown.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A null event makes this intrinsic throw before any state changes.
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (isFinished) {
                finish();
            } else if (isRestart) {
                // Restart clears the flag, returns to the rule screen and step one, then fetches
                // again. The new response rebuilds lists with a fresh shuffle and highlights
                // number one.
                isRestart = false;
                focusOnRule = true;
                firstTime = true;
                currentStep = 1;
                loadGameData();
            } else if (focusOnRule) {
                ((ImageView) this.findCachedView(ResourceIds.Id.bsdcb5_6_xz1)).requestFocus();
                // Only the first exit from the rule screen resets answerCount and the start time
                // through the base class.
                if (firstTime) {
                    answerCount = 0;
                    resetStartTime();
                    firstTime = false;
                }
                
                canAnswer = true;
                focusOnRule = false;
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(
                        null);
                // Stops the rule voice that was started with playMusic; mediaPlayer is inherited.
                mediaPlayer.stop();
            } else {
                ((ImageView) this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(
                        null);
                // The gate is cleared before judging, so a second press during the one-second
                // feedback does nothing until a runnable sets it again.
                if (canAnswer) {
                    canAnswer = false;
                    handleFocusedOption();
                }
            }
        }
        
        return super.onKeyDown(keyCode, event);
    }
}
