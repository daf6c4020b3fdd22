/*
 * Runs a four-round picture-matching game driven by the remote's centre key. loadGame fetches the
 * game definition by the id in the launching intent, shuffles its image list and draws the rule
 * screen; setupOptions then shows the picture for the current step with four candidate images.
 * onKeyDown first dismisses the rule screen, then passes the focused slot through onConfirm to
 * onOptionClicked. A correct pick advances step after one second until step 4 ends the game; a
 * wrong pick costs points and re-enables input. The flags ruleShown, inputEnabled, finished and
 * firstRound are shared with the delayed callbacks and decide what the next key press does.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Uses answerCount, playMusic, finishGame, resetStartTime and mediaPlayer, which it does not
 * declare and takes from BaseGameActivity.
 */
public final class JCHS5_6Activity extends BaseGameActivity {

    /**
     * Created lazily by getView on its first call and keyed by view id.
     */
    private HashMap viewCache;
    /**
     * Set once step 4 is answered correctly; the next centre press then closes the activity
     * instead of doing anything else.
     */
    private boolean finished;
    /**
     * Set in onSuccess and read by every later step, so none of the game logic may run before a
     * successful load.
     */
    private GameListResponse2 gameBean;
    /**
     * The four candidates on screen, in shuffled order; index n is shown in slot n + 1, and
     * onConfirm passes that same index to onOptionClicked.
     */
    private ArrayList<GameListResponse2.GameInfo.GameImage> optionList;
    /**
     * True while the rule screen is up; a centre press then only dismisses it instead of choosing
     * an option.
     */
    private boolean ruleShown = true;
    /**
     * True until the rule screen is first dismissed after a load, so the answer count and start
     * time are reset only once.
     */
    private boolean firstRound = true;
    /**
     * Acts as a lock: onKeyDown clears it before onConfirm, and the one-second callbacks set it
     * again, so presses during feedback are ignored.
     */
    private boolean inputEnabled = true;
    /**
     * When true, a centre press resets step and the flags and loads the game again.
     */
    private boolean restart;
    /**
     * One-based round number; step - 1 indexes the current answer in the shuffled images list, and
     * step 4 is the final round.
     */
    private int step = 1;
    /**
     * Starts at 100 and drops by 5 per wrong pick, never below 60.
     */
    private int score = 100;
    private int round = 1;
    private CountDownTimer countDownTimer;
    private ThreadLocalRandom random;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_jchs5_6);
        random = ThreadLocalRandom.current();
        // Images, listeners and options are set up only after the game definition arrives in
        // loadGame's callback.
        loadGame();
    }

    /**
     * Counts the attempt, then judges the pick by comparing the id of the candidate in the chosen
     * slot with the id of the image at step - 1. For example, during step 1 the pick is correct
     * only if the slot holds the image at list index 0. The view passed in is the slot's overlay
     * that feedback is drawn on.
     */
    private final void onOptionClicked(int index, ImageView image) {
        answerCount++;
        GameListResponse2.GameInfo.GameImage option = optionList.get(index);
        int imageId = option.getId();
        GameListResponse2.GameInfo data = gameBean.getData();
        Object current = data.getImagesList().get(step - 1);
        if (imageId == ((GameListResponse2.GameInfo.GameImage) current).getId()) {
            this.onCorrectAnswer(image);
        } else {
            this.onWrongAnswer(image);
        }
    }

    /**
     * Plays the correct sound and a success animation on the overlay, then after one second either
     * ends the game or moves on. Input stays locked during that second because onKeyDown cleared
     * inputEnabled before the pick.
     */
    private final void onCorrectAnswer(final ImageView image) {
        // Stops the countdown if one has been created.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        StringBuilder sb = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        sb = sb.append(data.getHrefPrefix());
        data = gameBean.getData();
        playMusic(sb.append(data.getVoiceCorrect()).toString());
        GlideUtils.loadGif(image, ServerUrls.ddxsSuccessFocusGif);
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Clears the success animation before either branch runs.
                image.setImageBitmap(null);
                // The fourth correct answer ends the game: finishGame gets the score, finished
                // makes the next centre press close the activity, and the rule view is reused for
                // the end screen with the score and success voice.
                if (step == 4) {
                    finishGame(score);
                    finished = true;
                    ImageView bgExit = (ImageView) getView(ResourceIds.Id.guize);
                    GameListResponse2.GameInfo info = gameBean.getData();
                    StringBuilder sb = (new StringBuilder()).append(info.getHrefPrefix());
                    info = gameBean.getData();
                    GlideUtils.loadImage(bgExit, sb.append(info.getImagesFocus()).toString());
                    TextView view = (TextView) getView(ResourceIds.Id.fenshu);
                    view.setText(String.valueOf(score));
                    sb = new StringBuilder();
                    info = gameBean.getData();
                    sb = sb.append(info.getHrefPrefix());
                    info = gameBean.getData();
                    playMusic(sb.append(info.getVoiceSuccess()).toString());
                } else {
                    // Input is unlocked for the next round; step must be incremented before
                    // setupOptions, which reads it to choose the new picture and candidates.
                    inputEnabled = true;
                    ++step;
                    JCHS5_6Activity.this.setupOptions();
                }

            }
        }, 1000L);
    }

    private final void onWrongAnswer(final ImageView image) {
        // The guard sets a floor of 60. From 100, eight wrong picks give 95, 90 and so on down to
        // 60; any further wrong picks leave it at 60.
        if (this.score > 60) {
            this.score -= 5;
        }

        // Marks the slot as wrong and plays the error voice; after one second the mark is cleared
        // and input unlocked, so the player retries on the same step.
        GlideUtils.loadImage(image, ServerUrls.jchWrongFocusImage);
        StringBuilder sb = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        sb = sb.append(data.getHrefPrefix());
        data = gameBean.getData();
        playMusic(sb.append(data.getVoiceError()).toString());
        (new Handler()).postDelayed(new Runnable() {
            @Override
            public final void run() {
                image.setImageBitmap(null);
                inputEnabled = true;
            }
        }, 1000L);
    }

    /**
     * Requests the game definition for the int under "id" in the intent's "bundle" extra, or 0
     * when that bundle is absent. A missing body, a code other than 200 or a network error each
     * shows a message and finishes the activity.
     */
    private final void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this))
                .params("id", id, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        GameListResponse2 body = response != null ? response.body() : null;
                        if (body != null) {
                            gameBean = response != null ? response.body() : null;
                            // Only code 200 sets up the game; any other code falls through to the
                            // server message and finish below.
                            if (gameBean.getCode() == 200) {
                                GameListResponse2.GameInfo data = gameBean.getData();
                                List<GameListResponse2.GameInfo.GameImage> images = data.getImagesList();
                                // Shuffled once per load, so the order of rounds differs each
                                // time, since step indexes this list directly.
                                Collections.shuffle(images);
                                ImageView guize = (ImageView) getView(ResourceIds.Id.guize);
                                GameListResponse2.GameInfo info = gameBean.getData();
                                StringBuilder sb = (new StringBuilder()).append(info.getHrefPrefix());
                                info = gameBean.getData();
                                // Shows the rule screen first; ruleShown starts true to match it.
                                GlideUtils.loadImage(guize, sb.append(info.getImages()).toString());
                                ImageView view = (ImageView) getView(ResourceIds.Id.bj);
                                GameListResponse2.GameInfo gameInfo = gameBean.getData();
                                StringBuilder urlBuilder = (new StringBuilder()).append(gameInfo.getHrefPrefix());
                                gameInfo = gameBean.getData();
                                GlideUtils.loadImage(view, urlBuilder.append(gameInfo.getBgImages()).toString());
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jch34FingerGif);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.jch34RuleImage);
                                // Each of the four slots gets a background frame and a border
                                // image here; focus highlights are handled by the listeners below.
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img1), ServerUrls.jchFocusBgImage);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz2_img1), ServerUrls.jchFocusBgImage);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz3_img1), ServerUrls.jchFocusBgImage);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz4_img1), ServerUrls.jchFocusBgImage);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz1), ServerUrls.jchFocusBg1Image);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz2), ServerUrls.jchFocusBg1Image);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz3), ServerUrls.jchFocusBg1Image);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz4), ServerUrls.jchFocusBg1Image);
                                // The first slot starts highlighted, matching the focus it
                                // receives when the rule screen is dismissed.
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img2), ServerUrls.jchShearGif);
                                GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jchFocusImage);
                                ImageView logo = (ImageView) getView(ResourceIds.Id.age);
                                gameInfo = gameBean.getData();
                                urlBuilder = (new StringBuilder()).append(gameInfo.getHrefPrefix());
                                gameInfo = gameBean.getData();
                                GlideUtils.loadImage(logo, urlBuilder.append(gameInfo.getLogo()).toString());
                                // Runs after gameBean is set and the list shuffled, since it reads
                                // both.
                                setupOptions();
                                urlBuilder = new StringBuilder();
                                gameInfo = gameBean.getData();
                                urlBuilder = urlBuilder.append(gameInfo.getHrefPrefix());
                                gameInfo = gameBean.getData();
                                // Plays the intro voice, then 1.5 seconds later the rule voice,
                                // but only if the rule screen has not been dismissed by then.
                                playMusic(urlBuilder.append(gameInfo.getVoice()).toString());
                                (new Handler()).postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {

                                        if (!ruleShown) {
                                            return;
                                        }
                                        StringBuilder sb = new StringBuilder();
                                        GameListResponse2.GameInfo info = gameBean.getData();
                                        sb = sb.append(info.getHrefPrefix());
                                        info = gameBean.getData();
                                        playMusic(sb.append(info.getVoiceHome()).toString());
                                    }
                                }, 1500L);
                                ImageView guizePic = (ImageView) getView(ResourceIds.Id.guize_pic);
                                // Swaps the rule button between its focused and normal image.
                                guizePic.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View focused, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.jch34RuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.jch34RuleImage);
                                        }

                                    }
                                }));
                                // Each slot shows its highlight animation while focused and clears
                                // it when focus leaves; the four listeners differ only in view
                                // ids.
                                ImageView xz1 = (ImageView) getView(ResourceIds.Id.jchs2_3_xz1);
                                xz1.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View focused, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img2), ServerUrls.jchShearGif);
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img), ServerUrls.jchFocusImage);
                                        } else {
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img2)).setImageBitmap(null);
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ImageView xz2 = (ImageView) getView(ResourceIds.Id.jchs2_3_xz2);
                                xz2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View focused, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz2_img2), ServerUrls.jchShearGif);
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz2_img), ServerUrls.jchFocusImage);
                                        } else {
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz2_img2)).setImageBitmap(null);
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz2_img)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ImageView xz3 = (ImageView) getView(ResourceIds.Id.jchs2_3_xz3);
                                xz3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View focused, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz3_img2), ServerUrls.jchShearGif);
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz3_img), ServerUrls.jchFocusImage);
                                        } else {
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz3_img2)).setImageBitmap(null);
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz3_img)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                ImageView xz4 = (ImageView) getView(ResourceIds.Id.jchs2_3_xz4);
                                xz4.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View focused, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz4_img2), ServerUrls.jchShearGif);
                                            GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.jchs2_3_xz4_img), ServerUrls.jchFocusImage);
                                        } else {
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz4_img2)).setImageBitmap(null);
                                            ((ImageView) getView(ResourceIds.Id.jchs2_3_xz4_img)).setImageBitmap(null);
                                        }

                                    }
                                }));
                                // Returning here skips the failure path below.
                                return;
                            }

                            ToastUtils.showMessage(gameBean.getMessage());
                        } else {
                            ToastUtils.showErrorMessage(1);
                        }
                        // Reached only on failure, so the activity never stays open without a game
                        // definition.
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A failed request also closes the activity, after an error message.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });

    }

    /**
     * Shows the picture for step and fills the four slots with the matching image plus three
     * distractors. Distractors are drawn by retrying random indices over the whole list until each
     * differs from step - 1 and from earlier draws, so the list must hold at least four images for
     * the loops to end.
     */
    private final void setupOptions() {
        GameListResponse2.GameInfo bean = gameBean.getData();
        Object item = bean.getImagesList().get(step - 1);
        final List<GameListResponse2.GameInfo.GameImage.GameImageExtra> answerList = ((
                GameListResponse2.GameInfo.GameImage) item).getExtraList();
        // Shuffles the current image's extra list in place.
        Collections.shuffle(answerList);
        ImageView jchsPic = (ImageView) getView(ResourceIds.Id.jchs2_3_pic);
        StringBuilder sb = new StringBuilder();
        bean = gameBean.getData();
        sb = sb.append(bean.getHrefPrefix());
        bean = gameBean.getData();
        item = bean.getImagesList().get(step - 1);
        GlideUtils.loadImage(jchsPic, sb.append(((
                GameListResponse2.GameInfo.GameImage) item).getImage()).toString());

        // Draw three distinct random indices that all differ from the current answer
        bean = gameBean.getData();
        // For example, with six images and step 2, the loop rejects 1, so i1 ends as one of 0, 2,
        // 3, 4 or 5.
        int endInclusive = bean.getImagesList().size() - 1;
        IntRange intRange = new IntRange(0, endInclusive);
        int i1;
        for (i1 = kotlin.ranges.RangesKt.random(intRange, (kotlin.random.Random) kotlin.random.Random.Default); i1 == step - 1; i1 = kotlin.ranges.RangesKt.random(intRange, (kotlin.random.Random) kotlin.random.Random.Default)) {
            bean = gameBean.getData();
            endInclusive = bean.getImagesList().size() - 1;
            intRange = new IntRange(0, endInclusive);
        }

        bean = gameBean.getData();
        IntRange intRange1 = new IntRange(0, bean.getImagesList().size() - 1);

        int i4;
        // i4 must differ from both the answer index and i1.
        for (i4 = kotlin.ranges.RangesKt.random(intRange1, (kotlin.random.Random) kotlin.random.Random.Default); i4 == step - 1 || i1 == i4; i4 = kotlin.ranges.RangesKt.random(intRange1, (kotlin.random.Random) kotlin.random.Random.Default)) {
            bean = gameBean.getData();
            endInclusive = bean.getImagesList().size() - 1;
            intRange1 = new IntRange(0, endInclusive);
        }

        bean = gameBean.getData();
        IntRange intRange2 = new IntRange(0, bean.getImagesList().size() - 1);

        int i5;
        // i5 must differ from the answer index, i4 and i1, which gives four distinct candidates.
        for (i5 = kotlin.ranges.RangesKt.random(intRange2, (kotlin.random.Random) kotlin.random.Random.Default); i5 == step - 1 || i5 == i4 || i1 == i5; i5 = kotlin.ranges.RangesKt.random(intRange2, (kotlin.random.Random) kotlin.random.Random.Default)) {
            bean = gameBean.getData();
            endInclusive = bean.getImagesList().size() - 1;
            intRange2 = new IntRange(0, endInclusive);
        }

        bean = gameBean.getData();
        Object item1 = bean.getImagesList().get(step - 1);
        GameListResponse2.GameInfo.GameImage answer = (GameListResponse2.GameInfo.GameImage) item1;
        bean = gameBean.getData();
        item1 = bean.getImagesList().get(i1);
        GameListResponse2.GameInfo.GameImage option1 = (GameListResponse2.GameInfo.GameImage) item1;
        bean = gameBean.getData();
        item1 = bean.getImagesList().get(i4);
        GameListResponse2.GameInfo.GameImage option2 = (GameListResponse2.GameInfo.GameImage) item1;
        bean = gameBean.getData();
        item1 = bean.getImagesList().get(i5);
        // The answer is placed first, but the shuffle below puts it in a random slot.
        GameListResponse2.GameInfo.GameImage[] options = new GameListResponse2.GameInfo.GameImage[]{answer, option1, option2, (GameListResponse2.GameInfo.GameImage) item1};
        optionList = CollectionsKt.arrayListOf(options);
        Collections.shuffle(optionList);

        // Slot n shows the image of optionList.get(n - 1), the same mapping onConfirm uses when it
        // passes an index.
        ImageView optionImage = (ImageView) getView(ResourceIds.Id.jchs2_3_xz1_img3);
        bean = gameBean.getData();
        sb = (new StringBuilder()).append(bean.getHrefPrefix());
        GlideUtils.loadImage(optionImage, sb.append(optionList.get(0).getImageShow()).toString());

        optionImage = (ImageView) getView(ResourceIds.Id.jchs2_3_xz2_img3);
        bean = gameBean.getData();
        sb = (new StringBuilder()).append(bean.getHrefPrefix());
        GlideUtils.loadImage(optionImage, sb.append(optionList.get(1).getImageShow()).toString());

        optionImage = (ImageView) getView(ResourceIds.Id.jchs2_3_xz3_img3);
        bean = gameBean.getData();
        sb = (new StringBuilder()).append(bean.getHrefPrefix());
        GlideUtils.loadImage(optionImage, sb.append(optionList.get(2).getImageShow()).toString());

        optionImage = (ImageView) getView(ResourceIds.Id.jchs2_3_xz4_img3);
        bean = gameBean.getData();
        sb = (new StringBuilder()).append(bean.getHrefPrefix());
        GlideUtils.loadImage(optionImage, sb.append(optionList.get(3).getImageShow()).toString());
    }

    /**
     * Acts on the view that has focus. The rule button shows the rules again and replays the rule
     * voice. Each slot judges its candidate, passing its index in optionList and its own overlay
     * view.
     */
    private final void onConfirm() {
        View focusView = getWindow().getDecorView().findFocus();
        switch (focusView.getId()) {
            case R.id.guize_pic:
                // With ruleShown set, the next centre press dismisses the rules and unlocks input,
                // which onKeyDown locked before calling here.
                ruleShown = true;
                ImageView guize = (ImageView) getView(ResourceIds.Id.guize);
                StringBuilder sb = new StringBuilder();
                GameListResponse2.GameInfo data = gameBean.getData();
                sb = sb.append(data.getHrefPrefix());
                data = gameBean.getData();
                GlideUtils.loadImage(guize, sb.append(data.getImages()).toString());
                sb = new StringBuilder();
                data = gameBean.getData();
                sb = sb.append(data.getHrefPrefix());
                data = gameBean.getData();
                playMusic(sb.append(data.getVoiceHome()).toString());
                break;
            case R.id.jchs2_3_xz1:
                ImageView succView = (ImageView) getView(ResourceIds.Id.jchs2_3_xz1_succ);
                this.onOptionClicked(0, succView);
                break;
            case R.id.jchs2_3_xz2:
                succView = (ImageView) getView(ResourceIds.Id.jchs2_3_xz2_succ);
                this.onOptionClicked(1, succView);
                break;
            case R.id.jchs2_3_xz3:
                succView = (ImageView) getView(ResourceIds.Id.jchs2_3_xz3_succ);
                this.onOptionClicked(2, succView);
                break;
            case R.id.jchs2_3_xz4:
                succView = (ImageView) getView(ResourceIds.Id.jchs2_3_xz4_succ);
                this.onOptionClicked(3, succView);
        }

    }

    /**
     * Handles only the centre key, and passes every key, that one included, on to the superclass.
     * The branches are checked in priority order: finished, restart, rule screen, then answering.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restart) {
                // Returns to the first round with the rule screen up, and marks the next dismissal
                // as the first one.
                step = 1;
                ruleShown = true;
                firstRound = true;
                restart = false;
                this.loadGame();
            } else if (ruleShown) {
                // Dismissing the rules moves focus to the first slot; the first dismissal after a
                // load also resets the answer count and start time, so timing starts from play
                // rather than from loading.
                ImageView firstOption = (ImageView) getView(ResourceIds.Id.jchs2_3_xz1);
                firstOption.requestFocus();
                if (firstRound) {
                    answerCount = 0;
                    resetStartTime();
                    firstRound = false;
                }

                inputEnabled = true;
                ruleShown = false;
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the intro or rule voice once play begins.
                mediaPlayer.stop();
            } else {
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Locks input before judging, so repeat presses during the one-second feedback do
                // nothing.
                if (inputEnabled) {
                    inputEnabled = false;
                    onConfirm();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calls findViewById on the first request for an id and serves the cached view after that; the
     * id is boxed as the map key.
     */
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(i);
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(i, view);
        }

        return view;
    }
}
