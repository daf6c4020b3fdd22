/*
 * Runs a four-round picture-matching game driven by a remote's center key. loadGame fetches the
 * game data by the id in the launching intent's bundle. It shuffles a list of round indices and
 * the option images, fills the rules overlay, background, logo and four option views, then calls
 * showPictures to show three clue pictures for the first round. Center presses in onKeyDown first
 * close the rules overlay, then go through handleFocusedView to checkAnswer, which calls
 * playCorrect or playWrong; both unlock input after a one-second delay. Any method that reads
 * gameBean or sequence needs loadGame's success callback to have run first.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Extends BaseGameActivity, which supplies answerCount, mediaPlayer, playMusic, finishGame and
 * resetStartTime; none of these are declared in this class.
 */
public final class BTDCJ5_6Activity extends BaseGameActivity {
    /**
     * 1-based round number. sequence.get(step - 1) picks this round's entry, and playCorrect ends
     * the game on a correct answer at step 4, so the value runs from 1 to 4.
     */
    private int step = 1; //步数
    private int unusedStep = 1;
    /**
     * Starts true, so the first center press only closes the rules. handleFocusedView sets it
     * again when the rule button is pressed.
     */
    private boolean guizeShown = true; //规则界面是否在展示
    /**
     * When true, the next center press resets the round state and calls loadGame again instead of
     * taking an answer.
     */
    private boolean retry;
    /**
     * Set once the fourth round is answered correctly; after that, a center press closes the
     * activity.
     */
    private boolean finished;
    private CountDownTimer timer;
    /**
     * Ensures that only the first exit from the rules overlay resets answerCount and the start
     * time, so reopening the rules mid-game keeps the running counts.
     */
    private boolean firstRound = true;
    /**
     * Input lock. onKeyDown clears it before handling an answer, and the delayed runnables in
     * playCorrect and playWrong set it back after one second, so presses made during feedback are
     * ignored.
     */
    private boolean canPress = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never drops below 60; eight
     * wrong answers take it from 100 to 60.
     */
    private int score = 100;
    private ThreadLocalRandom random;
    /**
     * Holds 0 to 3 in shuffled order. Entry step - 1 is the index into imagesList of the image
     * whose extras are this round's clues, so each of the four images is the target exactly once.
     */
    private ArrayList<Integer> sequence;
    /**
     * Response from the game endpoint, set in loadGame's success callback. The option views and
     * the sequence entries both index the shuffled imagesList inside it.
     */
    private GameListResponse2 gameBean;
    /**
     * Maps a view id to the view returned by findViewById; findCachedView fills it lazily.
     */
    private HashMap viewCache;

    /**
     * The static accessors let the anonymous callbacks reach private state. This one throws
     * Kotlin's uninitialized-property exception rather than returning null when loadGame has not
     * yet stored a response.
     */
    public static final GameListResponse2 getGameBean(BTDCJ5_6Activity activity) {
        GameListResponse2 bean = activity.gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        return bean;
    }

    public static final void setStep(BTDCJ5_6Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(BTDCJ5_6Activity activity, GameListResponse2 gameBean) {
        activity.gameBean = gameBean;
    }

    public static final void setSequence(BTDCJ5_6Activity activity, ArrayList sequence) {
        activity.sequence = sequence;
    }

    public static final void setFinished(BTDCJ5_6Activity activity, boolean finished) {
        activity.finished = finished;
    }

    public static final void setCanPress(BTDCJ5_6Activity activity, boolean canPress) {
        activity.canPress = canPress;
    }

    public static final boolean isGuizeShown(BTDCJ5_6Activity activity) {
        return activity.guizeShown;
    }

    public static final void showPicturesFor(BTDCJ5_6Activity activity) {
        activity.showPictures();
    }

    public static final int getStep(BTDCJ5_6Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getTimer(BTDCJ5_6Activity activity) {
        return activity.timer;
    }

    public static final int getScore(BTDCJ5_6Activity activity) {
        return activity.score;
    }

    /**
     * Throws the uninitialized-property exception, naming the property list, when loadGame has not
     * yet set sequence.
     */
    public static final ArrayList getSequence(BTDCJ5_6Activity activity) {
        ArrayList list = activity.sequence;
        if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        return list;
    }

    /**
     * Decides whether option i matches the current round. i indexes the shuffled imagesList, which
     * is also the order in which the four option views were filled, so option view n shows
     * imagesList[n - 1].
     */
    private final void checkAnswer(int i, ImageView view) {
        // Every attempt, right or wrong, is counted in the inherited answerCount.
        ++answerCount;
        GameInfo data = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object chosen = data.getImagesList().get(i);
        Intrinsics.checkExpressionValueIsNotNull(chosen, "gameBean.data.imagesList[i]");
        // seq is parsed through Double, so text with a decimal part, such as 3.0, still becomes
        // the int 3.
        int seq = (int)Double.parseDouble(((GameImage)chosen).getSeq().toString());
        GameInfo stepData = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(stepData, "gameBean.data");
        List imagesList = stepData.getImagesList();
        ArrayList list = sequence;
        if(list == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        // Finds the round's target image. With sequence [2, 0, 3, 1] and step 1, imagesList[2]
        // supplies the extras.
        Object index = list.get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list[setp-1]");
        Object stepImage = imagesList.get(((Number)index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(stepImage, "gameBean.data.imagesList[list[setp-1]]");
        // extraList[0] is the clue that showPictures loaded into pic1 after shuffling, so the
        // expected option is the one whose seq equals that clue's seq.
        Object answer = ((GameImage)stepImage).getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(answer, "gameBean.data.imagesList\u2026ist[setp-1]].extraList[0]");
        // the chosen picture is right when its seq matches the first extra image of this step
        if(seq == ((GameImageExtra)answer).getSeq()) {
            this.playCorrect(view);
        } else {
            this.playWrong(view);
        }

    }

    /**
     * Plays the correct-answer voice and a success animation on the option's overlay view. After
     * one second it either ends the game or advances to the next round.
     */
    private final void playCorrect(final ImageView imageView) {
        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder stringBuilder = builder.append(data.getHrefPrefix());
        GameListResponse2 bean1 = gameBean;
        if(bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        String str = stringBuilder.append(data1.getVoiceCorrect()).toString();
        playMusic(str);
        GlideUtils.loadGif(imageView, ServerUrls.btdxgSuccessFocusGif);
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap((Bitmap)null);
                // The game has four rounds because sequence has four entries, so a correct answer
                // at step 4 is the last one.
                if(step == 4) {
                    CountDownTimer countDownTimer = timer;
                    if(countDownTimer != null) {
                        countDownTimer.cancel();
                    }

                    // finished makes the next center press close the activity instead of taking
                    // input.
                    finished = true;
                    // finishGame receives the score left after any wrong answers, somewhere from
                    // 60 to 100.
                    finishGame(score);
                    ImageView guize = (ImageView)findCachedView(Id.guize);
                    GameListResponse2 currentBean = gameBean;
                    if(gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    GameInfo info = currentBean.getData();
                    String dataMessage = "gameBean.data";
                    Intrinsics.areEqual(info, dataMessage);
                    String prefix = info.getHrefPrefix();
                    GameListResponse2 nextBean = gameBean;
                    if(gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    info = nextBean.getData();
                    Intrinsics.areEqual(info, dataMessage);
                    // Reuses the rules overlay to show the imagesFocus picture as the end screen;
                    // the score is then written into fenshu.
                    GlideUtils.loadImage(guize, prefix + info.getImagesFocus());
                    TextView fenshu = (TextView)findCachedView(Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(score));
                    BTDCJ5_6Activity activity = BTDCJ5_6Activity.this;
                    nextBean = gameBean;
                    if(gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    info = nextBean.getData();
                    Intrinsics.areEqual(info, dataMessage);
                    prefix = info.getHrefPrefix();
                    nextBean = gameBean;
                    if(gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    info = nextBean.getData();
                    Intrinsics.areEqual(info, dataMessage);
                    activity.playMusic(prefix + info.getVoiceSuccess());
                } else {
                    BTDCJ5_6Activity.this.canPress = true;
                    // step must be incremented before showPictures, because that method reads
                    // sequence.get(step - 1) to choose the new round's clues.
                    BTDCJ5_6Activity.this.step++;
                    showPictures();
                }

            }
        }), 1000L);
    }

    /**
     * Applies the penalty, plays the error voice and animation, and after one second clears the
     * animation and unlocks input. step is left unchanged, so the player retries the same round
     * with the same clues.
     */
    private final void playWrong(final ImageView imageView) {
        int currentScore = score;
        // Deducts 5 only while the score is above 60: 65 becomes 60, and 60 stays 60.
        if(currentScore > 60) {
            score += -5;
        }

        StringBuilder builder = new StringBuilder();
        GameListResponse2 bean = gameBean;
        if(bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder stringBuilder = builder.append(data.getHrefPrefix());
        GameListResponse2 bean1 = gameBean;
        if(bean1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameInfo data1 = bean1.getData();
        Intrinsics.checkExpressionValueIsNotNull(data1, "gameBean.data");
        String str = stringBuilder.append(data1.getVoiceError()).toString();
        playMusic(str);
        GlideUtils.loadGif(imageView, ServerUrls.btdxgErrorFocusGif);
        (new Handler()).postDelayed((Runnable)(new java.lang.Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap((Bitmap)null);
                BTDCJ5_6Activity.this.canPress = true;
            }
        }), 1000L);
    }

    /**
     * Requests the game by id; a missing bundle sends id 0. The tag ties the request to this
     * activity, and JsonCallbackWithLoading parses the body into GameListResponse2 before calling
     * onSuccess or onError.
     */
    private final void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = bundle != null?bundle.getInt("id"):0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                GameListResponse2 body = null;
                // A null response or body shows error message 1. A body whose code is not 200
                // shows its own message. Both cases fall through to finish() at the end.
                if((response != null?response.body():null) != null) {
                    BTDCJ5_6Activity activity = BTDCJ5_6Activity.this;
                    if(response != null) {
                        body = response.body();
                    }

                    Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
                    setGameBean(activity, body);
                    GameListResponse2 bean = gameBean;
                    if(gameBean == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                    }

                    // Only code 200 sets up the game, and it returns early so finish() is skipped.
                    if(bean.getCode() == 200) {
                        // Shuffling 0 to 3 fixes a random order for the four rounds.
                        setSequence(BTDCJ5_6Activity.this, CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3)}));
                        Collections.shuffle((List)sequence);
                        GameInfo data = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        List imagesList = data.getImagesList();
                        Intrinsics.checkExpressionValueIsNotNull(imagesList, "gameBean.data.imagesList");
                        // Shuffling imagesList in place changes which option view shows which
                        // image. checkAnswer and showPictures index this same shuffled list, so
                        // they stay consistent. The list needs at least four images, for indices 0
                        // to 3.
                        Collections.shuffle(imagesList);
                        ImageView guize = (ImageView)findCachedView(Id.guize);
                        GameInfo info = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        String prefix = info.getHrefPrefix();
                        info = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        // The rules overlay is shown first. guizeShown is already true, so the
                        // first center press closes it.
                        GlideUtils.loadImage(guize, prefix + info.getImages());
                        ImageView background = (ImageView)findCachedView(Id.bj);
                        info = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefix = info.getHrefPrefix();
                        info = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        GlideUtils.loadImage(background, prefix + info.getBgImages());
                        ImageView ageLogo = (ImageView)findCachedView(Id.age);
                        info = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        prefix = info.getHrefPrefix();
                        info = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                        GlideUtils.loadImage(ageLogo, prefix + info.getLogo());
                        ImageView rulePic = (ImageView)findCachedView(Id.guize_pic);
                        GlideUtils.loadImage(rulePic, ServerUrls.btdxgRuleImage);
                        BTDCJ5_6Activity activity1 = BTDCJ5_6Activity.this;
                        GameInfo voiceInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(voiceInfo, "gameBean.data");
                        String voicePrefix = voiceInfo.getHrefPrefix();
                        voiceInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(voiceInfo, "gameBean.data");
                        // Plays the intro voice now. 1.5 s later, the voiceHome clip plays only if
                        // the player is still on the rules.
                        activity1.playMusic(voicePrefix + voiceInfo.getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            @Override
                            public final void run() {
                                if(isGuizeShown(BTDCJ5_6Activity.this)) {
                                    GameInfo homeInfo = getGameBean(BTDCJ5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(homeInfo, "gameBean.data");
                                    String homePrefix = homeInfo.getHrefPrefix();
                                    homeInfo = getGameBean(BTDCJ5_6Activity.this).getData();
                                    Intrinsics.checkExpressionValueIsNotNull(homeInfo, "gameBean.data");
                                    playMusic(homePrefix + homeInfo.getVoiceHome());
                                }

                            }
                        }), 1500L);
                        rulePic = (ImageView)BTDCJ5_6Activity.this.findCachedView(Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(rulePic, "guize_pic");
                        // Swaps the rule button between its normal and focused images as focus
                        // moves on and off it.
                        rulePic.setOnFocusChangeListener((OnFocusChangeListener)((OnFocusChangeListener)(new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if(b) {
                                    ImageView focused = (ImageView)findCachedView(Id.guize_pic);
                                    GlideUtils.loadImage(focused, ServerUrls.btdxgRuleFocusImage);
                                } else {
                                    ImageView unfocused = (ImageView)findCachedView(Id.guize_pic);
                                    GlideUtils.loadImage(unfocused, ServerUrls.btdxgRuleImage);
                                }

                            }
                        })));
                        // Option views 1 to 4 show imagesList[0] to [3] in order;
                        // handleFocusedView maps them back to indices 0 to 3.
                        ImageView option = (ImageView)findCachedView(Id.btdcj2_3_xz1);
                        GameInfo optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        String optionPrefix = optionInfo.getHrefPrefix();
                        optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        Object optionImage = optionInfo.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(optionImage, "gameBean.data.imagesList[0]");
                        GlideUtils.loadImage(option, optionPrefix + ((GameImage)optionImage).getImage());
                        option = (ImageView)findCachedView(Id.btdcj2_3_xz2);
                        optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        optionPrefix = optionInfo.getHrefPrefix();
                        optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        optionImage = optionInfo.getImagesList().get(1);
                        Intrinsics.checkExpressionValueIsNotNull(optionImage, "gameBean.data.imagesList[1]");
                        GlideUtils.loadImage(option, optionPrefix + ((GameImage)optionImage).getImage());
                        option = (ImageView)findCachedView(Id.btdcj2_3_xz3);
                        optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        optionPrefix = optionInfo.getHrefPrefix();
                        optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        optionImage = optionInfo.getImagesList().get(2);
                        Intrinsics.checkExpressionValueIsNotNull(optionImage, "gameBean.data.imagesList[2]");
                        GlideUtils.loadImage(option, optionPrefix + ((GameImage)optionImage).getImage());
                        option = (ImageView)findCachedView(Id.btdcj2_3_xz4);
                        optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        optionPrefix = optionInfo.getHrefPrefix();
                        optionInfo = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(optionInfo, "gameBean.data");
                        optionImage = optionInfo.getImagesList().get(3);
                        Intrinsics.checkExpressionValueIsNotNull(optionImage, "gameBean.data.imagesList[3]");
                        GlideUtils.loadImage(option, optionPrefix + ((GameImage)optionImage).getImage());
                        option = (ImageView)findCachedView(Id.btdcj2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(option, "btdcj2_3_xz1");
                        // While an option is focused, its matching _sz view shows the finger
                        // animation; the animation is cleared when focus leaves.
                        option.setOnFocusChangeListener((OnFocusChangeListener)((OnFocusChangeListener)(new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if(b) {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz1_sz);
                                    GlideUtils.loadImage(hand, ServerUrls.btdxgFingerGif);
                                } else {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz1_sz);
                                    hand.setImageBitmap((Bitmap)null);
                                }

                            }
                        })));
                        option = (ImageView)findCachedView(Id.btdcj2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(option, "btdcj2_3_xz2");
                        option.setOnFocusChangeListener((OnFocusChangeListener)((OnFocusChangeListener)(new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if(b) {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz2_sz);
                                    GlideUtils.loadImage(hand, ServerUrls.btdxgFingerGif);
                                } else {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz2_sz);
                                    hand.setImageBitmap((Bitmap)null);
                                }

                            }
                        })));
                        option = (ImageView)findCachedView(Id.btdcj2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(option, "btdcj2_3_xz3");
                        option.setOnFocusChangeListener((OnFocusChangeListener)((OnFocusChangeListener)(new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if(b) {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz3_sz);
                                    GlideUtils.loadImage(hand, ServerUrls.btdxgFingerGif);
                                } else {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz3_sz);
                                    hand.setImageBitmap((Bitmap)null);
                                }

                            }
                        })));
                        option = (ImageView)findCachedView(Id.btdcj2_3_xz4);
                        Intrinsics.checkExpressionValueIsNotNull(option, "btdcj2_3_xz4");
                        option.setOnFocusChangeListener((OnFocusChangeListener)((OnFocusChangeListener)(new OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean b) {
                                if(b) {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz4_sz);
                                    GlideUtils.loadImage(hand, ServerUrls.btdxgFingerGif);
                                } else {
                                    ImageView hand = (ImageView)findCachedView(Id.btdcj2_3_xz4_sz);
                                    hand.setImageBitmap((Bitmap)null);
                                }

                            }
                        })));
                        // Draws the clues for round one; both callers of loadGame leave step at 1.
                        showPictures();
                        return;
                    } else {
                        ToastUtils.showMessage(((GameListResponse2)gameBean).getMessage());
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                }

                // Reached only when the response was missing or not code 200; the activity closes.
                BTDCJ5_6Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Network or parsing failures show error message 2 and close the activity.
                ToastUtils.showErrorMessage(2);
                BTDCJ5_6Activity.this.finish();
            }
        }));
    }

    /**
     * Shows the current round's three clues. It takes imagesList[sequence[step - 1]], shuffles
     * that image's extraList in place, and loads extras 0, 1 and 2 into pic1, pic2 and pic3, so
     * extraList must have at least three entries. Because the shuffle is in place, checkAnswer
     * later sees the same order and uses extraList[0], the pic1 clue, as the answer key.
     */
    private final void showPictures() {
        GameInfo gameInfo = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        List imageList = gameInfo.getImagesList();
        Object seq = this.sequence.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(seq, "list[setp-1]");
        Object beginSeq = imageList.get(((Number) seq).intValue());
        Intrinsics.checkExpressionValueIsNotNull(beginSeq, "gameBean.data.imagesList[list[setp-1]]");
        List extraList = ((GameImage) beginSeq).getExtraList();
        Intrinsics.checkExpressionValueIsNotNull(extraList, "gameBean.data.imagesList[list[setp-1]].extraList");
        // A fresh shuffle each call, including a retry after a correct answer, decides which extra
        // lands in pic1 and therefore which option counts as right.
        Collections.shuffle(extraList);
        ImageView view = (ImageView) this.findCachedView(Id.btdcj2_3_pic1);
        StringBuilder sb = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (this.gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        sb = sb.append(gameInfo.getHrefPrefix());
        bean = this.gameBean;
        if (this.gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        imageList = gameInfo.getImagesList();
        seq = this.sequence.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(seq, "list[setp-1]");
        beginSeq = imageList.get(((Number) seq).intValue());
        Intrinsics.checkExpressionValueIsNotNull(beginSeq, "gameBean.data.imagesList[list[setp-1]]");
        Object image = ((GameImage) beginSeq).getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList\u2026ist[setp-1]].extraList[0]");
        // Each image URL is hrefPrefix followed by the extra's image path; the same pattern is
        // used for pic2 and pic3.
        GlideUtils.loadImage(view, sb.append(((GameImageExtra) image).getImage()).toString());
        view = (ImageView) this.findCachedView(Id.btdcj2_3_pic2);
        sb = new StringBuilder();
        bean = this.gameBean;
        if (this.gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        sb = sb.append(gameInfo.getHrefPrefix());
        bean = this.gameBean;
        if (this.gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        imageList = gameInfo.getImagesList();
        seq = this.sequence.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(seq, "list[setp-1]");
        beginSeq = imageList.get(((Number) seq).intValue());
        Intrinsics.checkExpressionValueIsNotNull(beginSeq, "gameBean.data.imagesList[list[setp-1]]");
        image = ((GameImage) beginSeq).getExtraList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList\u2026ist[setp-1]].extraList[1]");
        GlideUtils.loadImage(view, sb.append(((GameImageExtra) image).getImage()).toString());
        view = (ImageView) this.findCachedView(Id.btdcj2_3_pic3);
        sb = new StringBuilder();
        bean = this.gameBean;
        if (this.gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        sb = sb.append(gameInfo.getHrefPrefix());
        bean = this.gameBean;
        if (this.gameBean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        gameInfo = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        List thirdList = gameInfo.getImagesList();
        beginSeq = this.sequence.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(beginSeq, "list[setp-1]");
        int thirdIndex = ((Number) beginSeq).intValue();
        Object thirdImage = thirdList.get(thirdIndex);
        Intrinsics.checkExpressionValueIsNotNull(thirdImage, "gameBean.data.imagesList[list[setp-1]]");
        Object thirdExtra = ((GameImage) thirdImage).getExtraList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(thirdExtra, "gameBean.data.imagesList\u2026ist[setp-1]].extraList[2]");
        GlideUtils.loadImage(view, sb.append(((GameImageExtra) thirdExtra).getImage()).toString());
    }

    /**
     * Acts on a center press for whichever view holds focus. The rule button reopens the rules
     * overlay with its voice. Each of the four options maps to an index from 0 to 3 and to its
     * _succ overlay view, which checkAnswer passes on for the feedback animation. Any other
     * focused view is ignored.
     */
    private final void handleFocusedView() {
        Window window = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View focusView = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        ImageView view;
        if (focusView.getId() == R.id.guize_pic) {
            // Setting guizeShown sends the next center press into onKeyDown's rule-closing branch,
            // which also sets canPress back to true.
            this.guizeShown = true;
            view = (ImageView) this.findCachedView(Id.guize);
            StringBuilder imgPrefix = new StringBuilder();
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            GameInfo data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            imgPrefix = imgPrefix.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(view, imgPrefix.append(data.getImages()).toString());
            StringBuilder voicePrefix = new StringBuilder();
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            voicePrefix = voicePrefix.append(data.getHrefPrefix());
            bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            data = bean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            String voiceUrl = voicePrefix.append(data.getVoiceHome()).toString();
            this.playMusic(voiceUrl);
        } else {
            int index;
            String viewName;
            // Option n maps to imagesList index n - 1, matching the order in which loadGame filled
            // the option views.
            switch (focusView.getId()) {
                case R.id.btdcj2_3_xz1:
                    index = 0;
                    view = (ImageView) this.findCachedView(Id.btdcj2_3_xz1_succ);
                    viewName = "btdcj2_3_xz1_succ";
                    break;
                case R.id.btdcj2_3_xz2:
                    index = 1;
                    view = (ImageView) this.findCachedView(Id.btdcj2_3_xz2_succ);
                    viewName = "btdcj2_3_xz2_succ";
                    break;
                case R.id.btdcj2_3_xz3:
                    index = 2;
                    view = (ImageView) this.findCachedView(Id.btdcj2_3_xz3_succ);
                    viewName = "btdcj2_3_xz3_succ";
                    break;
                case R.id.btdcj2_3_xz4:
                    index = 3;
                    view = (ImageView) this.findCachedView(Id.btdcj2_3_xz4_succ);
                    viewName = "btdcj2_3_xz4_succ";
                    break;
                default:
                    return;
            }

            Intrinsics.areEqual(view, viewName);
            this.checkAnswer(index, view);
        }

    }

    /**
     * Looks up a view by id once and keeps it in viewCache, so later calls return the stored view.
     * A null lookup result is stored as well, but since get then returns null, the lookup runs
     * again on the next call.
     */
    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(id));
        if(view == null) {
            view = this.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    /**
     * The layout is set before loadGame because the success callback finds views in it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_btdcj5_6);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Handles only the center key, in priority order: when finished it closes the activity, when
     * retry is set it reloads, while the rules overlay is up it starts play, and otherwise it
     * takes an answer if input is unlocked. Every key, including center, is then passed to the
     * superclass.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if(this.finished) {
                this.finish();
            } else if(this.retry) {
                this.retry = false;
                this.guizeShown = true;
                this.firstRound = true;
                // step goes back to 1 before loadGame, whose success callback calls showPictures
                // for round one.
                this.step = 1;
                this.loadGame();
            } else if(this.guizeShown) {
                ((ImageView)this.findCachedView(Id.btdcj2_3_xz1)).requestFocus();
                // The start time and answer count reset only on the first exit from the rules, not
                // when the rules are reopened mid-game.
                if(this.firstRound) {
                    answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                this.canPress = true;
                this.guizeShown = false;
                ((ImageView)this.findCachedView(Id.guize)).setImageBitmap((Bitmap)null);
                // Stops the rules voice that is still playing when play begins.
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findCachedView(Id.guize)).setImageBitmap((Bitmap)null);
                // Locking here ensures that only one answer is handled until playCorrect or
                // playWrong unlocks input after its delay.
                if(this.canPress) {
                    this.canPress = false;
                    this.handleFocusedView();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

}
