/*
 * Runs a five-round picture quiz driven by a remote's OK key. loadGame fetches the game for the id
 * in the launching intent, shuffles the five image indices into list, and showStep draws the
 * picture for the current step. Each OK press goes through onKeyDown, which closes or reopens the
 * rule screen or, during play, passes the focused number button to handleSelection and then to
 * checkAnswer. checkAnswer compares the button's digit with the image's seq and hands off to
 * showRight or showWrong; after a delay these re-enable input, and showRight also advances step or
 * ends the game after the fifth round. The fields step, score, showingRule, isOnclick and gameOver
 * are the state that decides what each press does.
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
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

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

public final class SYS2_3Activity extends BaseGameActivity {
   
    /**
     * 1-based round number from 1 to 5. list.get(step - 1) picks the image index for the round, so
     * step must not go above list.size(). It is raised only in showRight's delayed runnable and
     * set back to 1 when userIgo triggers a reload.
     */
    private int step = 1;

    // true while the rule screen is shown
    private boolean showingRule = true;

    private ThreadLocalRandom random;
    /**
     * Body of the response that loadGame's callback received. It is stored before the response
     * code is checked, so it also holds a non-200 body. The Intrinsics checks throw
     * UninitializedPropertyAccessException while it is still null.
     */
    private GameListResponse2 gameBean; 
    // shuffled order of the image indices, one per step
    private ArrayList<Integer> list;
    
    /**
     * Only cancelled here, when the fifth round ends; a null value skips the cancel.
     */
    private CountDownTimer timer;
    private boolean gameOver;//是否游戏结束
    /**
     * When set, the next OK press resets step, showingRule and userIgo_ and calls loadGame again,
     * which fetches the game and shuffles a new round order.
     */
    private boolean userIgo = false;
    /**
     * True until the rule screen is first dismissed. That first dismissal resets answerCount and
     * the start time. Later dismissals, after the rules are reopened from guize_pic, leave both
     * alone.
     */
    private boolean userIgo_ = true;
    /**
     * Blocks repeated OK presses. It is cleared just before handleSelection runs. It is set again
     * only when feedback ends (1 s after a wrong answer, 2.5 s after a right one) or when the rule
     * screen is dismissed, so presses made while feedback is showing are ignored.
     */
    private boolean isOnclick = true;
    /**
     * Starts at 100 and loses 5 for each wrong answer while it is above 60, so it never drops
     * below 60. For example, eight misses give 100 − 40 = 60, and a ninth miss leaves it at 60.
     */
    private int score = 100;
    /**
     * Maps view ids to views for findCachedView.
     */
    private HashMap viewCache;
    //点击OK键操作
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Kotlin runtime check: a null event throws before any state changes.
        Intrinsics.checkParameterIsNotNull(event, "event");
        
        // Only DPAD_CENTER is handled. Its branches are tried in priority order: gameOver, then
        // userIgo, then showingRule, then normal play.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After the fifth round the score stays on screen and any OK press closes the
            // activity.
            if (gameOver) {
              finish();
            }else if (userIgo) {
                // Restores the fresh-start state before fetching again. step must already be 1
                // when loadGame's callback calls showStep, or the wrong shuffled slot would be
                // drawn.
                userIgo = false;
                showingRule = true;
                userIgo_ = true;
                step = 1;

                loadGame();
            }else if (showingRule) {
                ((ImageView) findCachedView(ResourceIds.Id.sys2_3_xz0)).requestFocus();
            

                // Dismissing the rule screen moves focus to xz0. Only on the first dismissal are
                // answerCount and the start time reset, so time spent reading the rules comes
                // before that reset.
                if (userIgo_) {
                        answerCount = 0;
                    resetStartTime();
                    userIgo_ = false;
                }

                // Re-enables selection. handleSelection's guize_pic branch left it disabled when
                // the rules were reopened. Clearing guize hides the rule image, and mediaPlayer is
                // stopped so the rule voice does not keep playing over the game.
                isOnclick = true;
                showingRule = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap((Bitmap) null);
                mediaPlayer.stop();
            }else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap((Bitmap) null);


                // isOnclick is cleared before handling, so a second press during the feedback
                // delay does nothing. The delayed runnable in showWrong or showRight sets it back.
                if (isOnclick) {
                    isOnclick = false;
                    handleSelection();
                }


              }

        }
        // Every key, handled here or not, is passed on to the superclass's onKeyDown and its
        // result is returned.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Counts the attempt and judges the number button chooseIndex (0–9) against the current
     * round's image. The image's seq must equal the button's digit for the answer to count as
     * right.
     */
    private final void checkAnswer(int chooseIndex, ImageView isRight, ImageView isError) {

        // Incremented for every choice, right or wrong. It is reset only on the first dismissal of
        // the rule screen.
        answerCount++;

        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List imagesList = data.getImagesList();
        ArrayList indexList = this.list;
        if (indexList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        // step - 1 turns the 1-based round into a slot of the shuffled list. For example, list
        // [3,0,4,1,2] at step 2 gives image index 0, so imagesList.get(0) supplies the seq.
        Object index = indexList.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
        Object image = imagesList.get(((Number)index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(setp - 1))");
        // seq is compared as a float, so a seq of "3" or "3.0" both match button 3. A seq that is
        // not numeric makes parseFloat throw NumberFormatException.
        float seq = Float.parseFloat(((GameListResponse2.GameInfo.GameImage)image).getSeq().toString());
        if (seq == (float)chooseIndex) {
            indexList = this.list;
            if (indexList == null) {
                Intrinsics.throwUninitializedPropertyAccessException("list");
            }
            index = indexList.get(this.step - 1);
            Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp-1)");
            // showRight receives the image index, not the digit, because its switch chooses which
            // view group to light by image index.
            this.showRight(isRight, ((Number)index).intValue());
        } else {
            this.showWrong(isError);
        }

    }


    /**
     * Penalises and signals a wrong choice: the error gif plays on errorView, the error voice
     * plays, and one second later errorView is cleared and input is re-enabled. step does not
     * change, so the player retries the same picture.
     */
    private final void showWrong(final ImageView errorView) {
    
        // Deducts only while the score is above 60; from 65 it becomes 60 and stays there.
        if (this.score > 60) {
            this.score -= 5;
        }
        // errorView is the _error view belonging to the chosen button, passed in by
        // handleSelection through checkAnswer.
        GlideUtils.loadGif(errorView, ServerUrls.sysErrorFocusGif);
        StringBuilder voiceUrl = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        // Voice URLs are hrefPrefix followed by a path from the game data, the same way showRight
        // and showStep build theirs.
        voiceUrl = voiceUrl.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        voiceUrl = voiceUrl.append(data.getVoiceError());
        this.playMusic(voiceUrl.toString());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            // Clearing the gif and setting isOnclick back lets the next OK press reach
            // handleSelection again.
            public final void run() {
                errorView.setImageBitmap((Bitmap)null);
                isOnclick = true;
            }
        }), 1000L);
    }

    /**
     * Signals a right choice and, 2.5 seconds later, either moves to the next round or ends the
     * game. imageIndex chooses which sys2_3_img group gets the goods gif: 5, 4, 5, 4 and 2 views
     * for indices 0 to 4. Any other value lights none.
     */
    private final void showRight(final ImageView rightView, int imageIndex) {


        StringBuilder voiceUrl = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        voiceUrl = voiceUrl.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        voiceUrl = voiceUrl.append(data.getVoiceCorrect());
        this.playMusic(voiceUrl.toString());
        // rightView is the _succ view next to the chosen button.
        GlideUtils.loadGif(rightView, ServerUrls.sysSuccessFocusGif);

        switch(imageIndex) {
        case 0:
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img11), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img12), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img13), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img14), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img15), ServerUrls.sysGoodsFocusGif);
            break;
        case 1:
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img21), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img22), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img23), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img24), ServerUrls.sysGoodsFocusGif);
            break;
        case 2:
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img31), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img32), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img33), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img34), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img35), ServerUrls.sysGoodsFocusGif);
            break;
        case 3:
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img41), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img42), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img43), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img44), ServerUrls.sysGoodsFocusGif);
            break;
        case 4:
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img51), ServerUrls.sysGoodsFocusGif);
            GlideUtils.loadGif((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_img52), ServerUrls.sysGoodsFocusGif);
            break;
        }



        (new Handler()).postDelayed((Runnable)(new Runnable() {
            // All twenty group views are cleared, whichever group was lit, so nothing from this
            // round stays on screen when the next picture loads.
            public final void run() {
                rightView.setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img11)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img12)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img13)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img14)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img15)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img21)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img22)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img23)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img24)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img31)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img32)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img33)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img34)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img35)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img41)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img42)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img43)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img44)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img51)).setImageBitmap((Bitmap)null);
                ((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.sys2_3_img52)).setImageBitmap((Bitmap)null);

                // step is checked before it is raised. The fifth right answer therefore ends the
                // game instead of calling showStep with step 6, which would index past the
                // five-element list.
                if (step == 5) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // gameOver makes the next OK press finish the activity. isOnclick is left
                    // false here, so no further choices are taken.
                    gameOver = true;
                    SYS2_3Activity.this.finishGame(score);
                    // guize, which held the rule image, now shows the game's imagesFocus image,
                    // and the final score is written into fenshu.
                    GlideUtils.loadImage((ImageView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fen = (TextView)SYS2_3Activity.this.findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fen, "fenshu");
                    fen.setText(String.valueOf(score));

                    SYS2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                }else {

                        // Input is re-enabled before showStep draws the next round's pictures.
                        isOnclick = true;
                    SYS2_3Activity.this.step = SYS2_3Activity.this.step + 1;

                    // showStep draws the image for the new step. Because list is a shuffled
                    // permutation of 0 to 4, no image repeats within one game.
                    SYS2_3Activity.this.showStep();
                  }

            }
        }), 2500L);
    }
	
    //获取游戏信息
    private final void loadGame() {
        // The game id is the int "id" in the intent's "bundle" extra. Without that bundle the id
        // stays 0 and is still sent.
        int id = 0;
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if(bundle != null) {
            id = bundle.getInt("id");
        }

        // GET request to gameSeriesGetGameUrl with the id as a parameter, tagged with this
        // activity.
        com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0]);
        // JsonCallbackWithLoading parses the body into GameListResponse2. Each failure path below
        // shows a toast and finishes the activity: null response, null body, non-200 code and
        // request error.
        request.execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // A null response and a null body are checked separately, but both end with error
                // toast 1 and finish().
                if(response != null) {
                    if(response.body() != null) {
                        gameBean = response.body();
                        if(gameBean.getCode() == 200) {
                            // Five image indices, 0 to 4, are shuffled so each game visits the
                            // images in a random order, one per step. imagesList must therefore
                            // hold at least five entries.
                            list = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)});
                            Collections.shuffle((List)list);
                            // The rule image goes into guize because showingRule starts true, and
                            // the first OK press is what clears it.
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize_pic), ServerUrls.DATA_RULE_ICON_IMG);

                            // Digit artwork for the ten choice buttons goes into the _img views.
                            // xz0 also gets its focus image up front because it is the view
                            // focused when the rules are dismissed.
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz0_img), ServerUrls.SYS_NUM_0_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz1_img), ServerUrls.SYS_NUM_1_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz2_img), ServerUrls.SYS_NUM_2_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz3_img), ServerUrls.SYS_NUM_3_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz4_img), ServerUrls.SYS_NUM_4_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz5_img), ServerUrls.SYS_NUM_5_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz6_img), ServerUrls.SYS_NUM_6_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz7_img), ServerUrls.SYS_NUM_7_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz8_img), ServerUrls.SYS_NUM_8_IMG);
                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz9_img), ServerUrls.SYS_NUM_9_IMG);
                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sys2_3_xz0), ServerUrls.SYS_NUM_0_FOCUS_IMG);


                            GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                            // step is 1 here, both on first load and after a userIgo reset, so the
                            // first shuffled image is drawn behind the rule screen.
                            SYS2_3Activity.this.showStep();
                            // The intro voice starts now, and the home voice is queued 1.5 s
                            // later.
                            SYS2_3Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                            (new Handler()).postDelayed((Runnable)(new Runnable() {
                                public final void run() {
                                    // The home voice plays only if the rule screen is still up; if
                                    // the player has already dismissed it, nothing plays.
                                    if(showingRule) {
                                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }

                                }
                            }), 1500L);
                            ImageView guize_pic = (ImageView)findCachedView(ResourceIds.Id.guize_pic);
                            Intrinsics.checkExpressionValueIsNotNull(guize_pic, "guize_pic");
                            // guize_pic switches between its icon and its focused artwork as focus
                            // moves. Pressing OK on it reopens the rules through handleSelection.
                            guize_pic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize_pic), ServerUrls.DATA_RULE_FOCUS_IMG);
                                    } else {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.guize_pic), ServerUrls.DATA_RULE_ICON_IMG);
                                    }

                                }
                            });
                            ImageView sys2_3_xz0 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz0);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz0, "sys2_3_xz0");
                            // The button shows a focus image while focused and is emptied when
                            // focus leaves. The digit artwork lives in the separate _img view
                            // loaded above, so clearing this view does not remove the digit.
                            sys2_3_xz0.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz0), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz0)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });


                            // Same focus handling for xz1 through xz9: each listener loads
                            // SYS_NUM_0_FOCUS_IMG into its own view and clears that view on blur.
                            ImageView sys2_3_xz1 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz1);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz1, "sys2_3_xz1");
                            sys2_3_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz1), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz1)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz2 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz2);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz2, "sys2_3_xz2");
                            sys2_3_xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz2), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz2)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz3 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz3);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz3, "sys2_3_xz3");
                            sys2_3_xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz3), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz3)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz4 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz4);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz4, "sys2_3_xz4");
                            sys2_3_xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz4), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz4)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz5 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz5);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz5, "sys2_3_xz5");
                            sys2_3_xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz5), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz5)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz6 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz6);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz6, "sys2_3_xz6");
                            sys2_3_xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz6), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz6)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz7 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz7);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz7, "sys2_3_xz7");
                            sys2_3_xz7.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz7), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz7)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz8 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz8);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz8, "sys2_3_xz8");
                            sys2_3_xz8.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz8), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz8)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                            ImageView sys2_3_xz9 = (ImageView)findCachedView(ResourceIds.Id.sys2_3_xz9);
                            Intrinsics.checkExpressionValueIsNotNull(sys2_3_xz9, "sys2_3_xz9");
                            sys2_3_xz9.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                public final void onFocusChange(View view, boolean hasFocus) {
                                    if(hasFocus) {
                                        GlideUtils.loadImage((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz9), ServerUrls.SYS_NUM_0_FOCUS_IMG);
                                    } else {
                                        ((ImageView)findCachedView(ResourceIds.Id.sys2_3_xz9)).setImageBitmap((Bitmap)null);
                                    }

                                }
                            });
                        } else {
                            // A non-200 code shows the server's message and closes the screen.
                            ToastUtils.showMessage(gameBean.getMessage());
                            SYS2_3Activity.this.finish();
                        }
                    } else {
                        // Error toast 1 marks a missing response or body; toast 2, used below,
                        // marks a request failure.
                        ToastUtils.showErrorMessage(1);
                        SYS2_3Activity.this.finish();
                    }
                } else {
                    ToastUtils.showErrorMessage(1);
                    SYS2_3Activity.this.finish();
                }

            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // A failed request leaves gameBean and list unset, so the activity is closed
                // before any method that reads them can run.
                ToastUtils.showErrorMessage(2);
                SYS2_3Activity.this.finish();
            }
        }));
    }

    // loads the background and picture of the current step
    private final void showStep() {


        // Both URLs are built from the image chosen for the current round: list.get(step - 1)
        // indexes imagesList, its bgImage goes into bj, and its image goes into sys2_3_pic.
        StringBuilder url = new StringBuilder();
        GameListResponse2 bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }


        GameListResponse2.GameInfo data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        url = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        List imagesList = data.getImagesList();
        ArrayList indexList = this.list;
        if (indexList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        // For example, list [3,0,4,1,2] at step 3 gives image index 4, so imagesList.get(4) is
        // drawn.
        Object index = indexList.get(this.step - 1);

        Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
        Object image = imagesList.get(((Number)index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(setp - 1))");
        url = url.append(((GameListResponse2.GameInfo.GameImage)image).getBgImage());
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.bj), url.toString());
        // A fresh builder keeps the picture URL from being appended to the background URL.
        url = new StringBuilder();
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        url = url.append(data.getHrefPrefix());
        bean = this.gameBean;
        if (bean == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }

        data = bean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        imagesList = data.getImagesList();
        indexList = this.list;
        if (indexList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("list");
        }

        index = indexList.get(this.step - 1);
        Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
        image = imagesList.get(((Number)index).intValue());
        Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(setp - 1))");
        url = url.append(((GameListResponse2.GameInfo.GameImage)image).getImage());
        GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.sys2_3_pic), url.toString());
    }


    private void handleSelection() {

        // The action depends only on the id of the view that has focus when OK is pressed; there
        // are no click listeners.
        View myView = getWindow().getDecorView().findFocus();
        // Reopening the rules sets showingRule, so the next OK press takes onKeyDown's dismissal
        // branch, which also sets isOnclick back to true.
        if(myView.getId() == R.id.guize_pic) {
            showingRule = true;
            GlideUtils.loadImage((ImageView)this.findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            GameListResponse2 bean = this.gameBean;
            if (bean == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }

            String voiceUrl = bean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome();
            this.playMusic(voiceUrl);
        } else {
            // Each number button xzN maps to chooseIndex N together with its own _succ and _error
            // views. A focused view with any other id falls through the switch without calling
            // checkAnswer.
            switch(myView.getId()) {
            case R.id.sys2_3_xz0:
                ImageView succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz0_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz0_succ");
                ImageView errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz0_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz0_error");
                this.checkAnswer(0, succView, errorView);
                break;
            case R.id.sys2_3_xz1:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz1_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz1_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz1_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz1_error");
                this.checkAnswer(1, succView, errorView);
                break;
            case R.id.sys2_3_xz2:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz2_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz2_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz2_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz2_error");
                this.checkAnswer(2, succView, errorView);
                break;
            case R.id.sys2_3_xz3:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz3_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz3_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz3_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz3_error");
                this.checkAnswer(3, succView, errorView);
                break;
            case R.id.sys2_3_xz4:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz4_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz4_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz4_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz4_error");
                this.checkAnswer(4, succView, errorView);
                break;
            case R.id.sys2_3_xz5:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz5_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz5_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz5_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz5_error");
                this.checkAnswer(5, succView, errorView);
                break;
            case R.id.sys2_3_xz6:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz6_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz6_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz6_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz6_error");
                this.checkAnswer(6, succView, errorView);
                break;
            case R.id.sys2_3_xz7:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz7_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz7_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz7_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz7_error");
                this.checkAnswer(7, succView, errorView);
                break;
            case R.id.sys2_3_xz8:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz8_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz8_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz8_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz8_error");
                this.checkAnswer(8, succView, errorView);
                break;
            case R.id.sys2_3_xz9:
                succView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz9_succ);
                Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz9_succ");
                errorView = (ImageView)this.findCachedView(ResourceIds.Id.sys2_3_xz9_error);
                Intrinsics.checkExpressionValueIsNotNull(errorView, "sys2_3_xz9_error");
                this.checkAnswer(9, succView, errorView);
                break;
            }
        }

    }

    /**
     * Memoises findViewById by id in viewCache, creating the map on first use.
     */
    public View findCachedView(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(viewId));
        // A null lookup result is stored, but it reads back as null, so an id with no view is
        // looked up again on each call.
        if(view == null) {            
            view = this.findViewById(viewId);
            this.viewCache.put(Integer.valueOf(viewId), view);

        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGame, because its callback finds views through
        // findCachedView.
        this.setContentView(R.layout.act_sys2_3);
        this.random = ThreadLocalRandom.current();
        // The game loads as soon as the screen is created; the rule screen is showing at that
        // point, since showingRule starts true.
        this.loadGame();
    }
}
