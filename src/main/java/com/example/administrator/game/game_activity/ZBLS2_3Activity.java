/*
 * Runs a one-question picking game: loadGameData fetches the game by id, shuffles its three option
 * entries and fills the background, guize, option and picture views, then onKeyDown drives play
 * from the D-pad centre (OK) key. The first OK press leaves the guide state and focuses the first
 * option slot; a later press on a focused slot calls handleSelection, which maps the slot to an
 * index and has animatePicture move the picture along that slot's path for three seconds. The
 * option's seq then decides the outcome: onWrongAnswer takes 5 points (never below 60), plays the
 * error voice and resets the picture a second later through showPicture, while onCorrectAnswer
 * reports and shows the score. The flags guideShowing, firstRound, canAnswer and answered are
 * shared by the key handler and the delayed callbacks and decide what each press does, and all
 * content is read from gameBean, which must be loaded first.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage.GameImageExtra;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Holds the round state that onKeyDown, the delayed Handler callbacks and the network callback all
 * read and change.
 */
public final class ZBLS2_3Activity extends BaseGameActivity {
    /**
     * Maps a view id, boxed as Integer, to the View found for it; getView creates it on first use.
     */
    private HashMap viewCache;
    private ThreadLocalRandom random;
    private GameListResponse2 gameBean;
    private int step = 1;
    /**
     * True while the guize image and its voice are up; the next OK press in this state enters
     * play. Choosing guize_pic sets it again, and it also gates the delayed voiceHome replay in
     * loadGameData.
     */
    private boolean guideShowing = true;
    /**
     * True until the first entry into play after a load, so answerCount and the start time reset
     * once per load, not each time the player returns from guize_pic.
     */
    private boolean firstRound = true;
    /**
     * Set by onCorrectAnswer; after that, OK only finishes the activity.
     */
    private boolean answered;
    private boolean canRetry;
    /**
     * Lets only one pick run at a time: cleared as a pick starts, and set again by onWrongAnswer's
     * delayed callback or by the guide branch of onKeyDown.
     */
    private boolean canAnswer = true;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 100; onWrongAnswer lowers it in steps of 5 but never below 60.
     */
    private int score = 100;

    //缓存查找过的视图
    public View getView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // Checks the cache first and calls findViewById only on a miss. A null result is stored
        // too, but it reads back as null, so a view that is not found is looked up again on every
        // call.
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_zbls2_3);
        this.random = ThreadLocalRandom.current();
        // Starts the network load; gameBean stays null until onSuccess assigns it.
        loadGameData();
    }

    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        // The Kotlin check throws if the event passed in is null.
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        //点击ok键
        if (i == KeyEvent.KEYCODE_DPAD_CENTER) {
            //如果答题成功
            if (this.answered) {//点击ok退出活动
                // Once a correct answer is in, any OK press closes the screen.
                finish();
            } else if (this.canRetry) {//点击ok重试

                // Retry puts the flags back to their state after onCreate and fetches the data
                // again, which reshuffles the options and reloads every image and listener.
                this.canRetry = false;
                this.guideShowing = true;
                this.firstRound = true;
                this.step = 1;
                loadGameData();
            } else if (this.guideShowing) {//为进入游戏介绍
                ((ImageView) getView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
                // Focus has just moved to the first option slot. The counters reset only on the
                // first entry after a load, so returning from guize_pic keeps answerCount and the
                // start time.
                if (this.firstRound) {
                    this.answerCount = 0;
                    resetStartTime();
                    this.firstRound = false;
                }
                // Entering play reopens the answer gate, which handleSelection leaves closed when
                // guize_pic is chosen.
                this.canAnswer = true;
                this.guideShowing = false;
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops whatever voice is playing as play starts.
                mediaPlayer.stop();
            } else {
                ((ImageView) getView(ResourceIds.Id.guize)).setImageBitmap(null);//判断是否可以答案[默认已经进入游戏]
                if (this.canAnswer) {
                    this.canAnswer = false;
                    handleSelection();
                }

            }
        }

        // The event is passed on to the base class whichever branch ran.
        return super.onKeyDown(i, keyEvent);

    }

    /**
     * 答错
     */
    private final void onWrongAnswer() {
        // Shows imageShow of the first images entry in the picture slot, takes the penalty and
        // plays voiceError. One second later it restores the picture and reopens the gate.
        ImageView imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_pic);
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            // Throws if gameBean was never loaded; every later read of gameBean repeats this
            // check.
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        Object obj = data.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(0)");
        GlideUtils.loadImage(imageView, stringBuilder.append(((GameImage) obj).getImageShow()).toString());
        // The penalty stops at 60. Starting from 100, eight wrong picks give 95, 90 and so on down
        // to 60, and a ninth leaves the score at 60.
        if (this.score > 60) {
            this.score -= 5;
        }
        stringBuilder = new StringBuilder();
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        playMusic(stringBuilder.append(data.getVoiceError()).toString());
        // The one-second delay lets the error image and voice show before showPicture swaps the
        // image back and clears the fill-after offset.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ZBLS2_3Activity.this.canAnswer = true;
                showPicture();
            }
        }, 1000);
    }

    /**
     * 处理当前焦点：规则图或选项
     */
    private final void handleSelection() {
        // Finds the focused view through the window's decor view; the check below throws if no
        // view holds focus.
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View decorView = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
        View findFocus = decorView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        // Choosing guize_pic returns to the guide state: guize gets its image back and voiceHome
        // plays. canAnswer stays false here, and the next OK press takes the guideShowing branch
        // of onKeyDown, which reopens it.
        if (findFocus.getId() == R.id.guize_pic) {
            this.guideShowing = true;
            ImageView imageView = (ImageView) getView(ResourceIds.Id.guize);
            StringBuilder stringBuilder = new StringBuilder();
            GameListResponse2 gameListResponse2 = this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            GameInfo data = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            stringBuilder = stringBuilder.append(data.getHrefPrefix());
            gameListResponse2 = this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(imageView, stringBuilder.append(data.getImages()).toString());
            stringBuilder = new StringBuilder();
            gameListResponse2 = this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            stringBuilder = stringBuilder.append(data.getHrefPrefix());
            gameListResponse2 = this.gameBean;
            if (gameListResponse2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("gameBean");
            }
            data = gameListResponse2.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            playMusic(stringBuilder.append(data.getVoiceHome()).toString());
            return;
        }
        int i;
        // Maps the three option slots to indexes 0, 1 and 2 in extraList; when any other view has
        // focus, no pick starts.
        switch (findFocus.getId()) {
            case R.id.zbls2_3_xz1:
                i = 0;
                break;
            case R.id.zbls2_3_xz2:
                i = 1;
                break;
            case R.id.zbls2_3_xz3:
                i = 2;
                break;
            default:
                return;
        }
        animatePicture(i);
    }

    /**
     * Plays the travel animation for slot i, then judges the pick after 3000 ms. Each path takes
     * 3000 ms in total, so the judgement comes when the picture stops.
     */
    private final void animatePicture(final int i) {
        // Counts every pick, right or wrong, including repeats after a wrong answer.
        answerCount++;
        // Slot 1 makes one straight move 800 dp to the right over 3 s. ABSOLUTE deltas are pixel
        // offsets from the view's laid-out place, so the dp values go through dpToPxFloat.
        if (i == 1) {
            TranslateAnimation animation = new TranslateAnimation(
                    Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE,
                    ScreenUtils.dpToPxFloat(800.0F), Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F);
            animation.setDuration(3000);
            // Keeps the picture at the end point after the animation, until showPicture starts a
            // new animation on it.
            animation.setFillAfter(true);
            ((ImageView) getView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation) animation);
        } else {
            Handler handler=null;
            Object runnable=null;

            // Slots 0 and 2 share a 2 s move of 500 dp to the right. Their second leg is posted
            // for 2000 ms and starts from that same 500 dp offset, so the picture does not jump.
            if(i==0){
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE,
                        ScreenUtils.dpToPxFloat(500.0F), Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F);
                animation.setDuration(2000);
                animation.setFillAfter(true);
                ((ImageView) getView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation) animation);
                 handler=new Handler();
                 runnable=new Runnable() {

                     @Override
                     public final void run() {
                         // Second leg for slot 0: from 500 to 600 dp right while rising 160 dp
                         // (negative y), over 1 s.
                         TranslateAnimation animation = new TranslateAnimation(
                                 Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(500.0F), Animation.ABSOLUTE,
                                 ScreenUtils.dpToPxFloat(600.0F), Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE,
                                 -ScreenUtils.dpToPxFloat(160.0F));
                         animation.setDuration(1000);
                         animation.setFillAfter(true);
                         ((ImageView) getView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation) animation);
                     }
                 };
            }

            else{
                TranslateAnimation animation = new TranslateAnimation(
                        Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE,
                        ScreenUtils.dpToPxFloat(500.0F), Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F);
                animation.setDuration(2000);
                animation.setFillAfter(true);
                ((ImageView) getView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation) animation);
                 handler=new Handler();
                    runnable=new Runnable() {
                        @Override
                        public final void run() {
                            // Second leg for slot 2: from 500 to 700 dp right while dropping 240
                            // dp, over 1 s.
                            TranslateAnimation animation = new TranslateAnimation(
                                    Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(500.0F), Animation.ABSOLUTE,
                                    ScreenUtils.dpToPxFloat(700.0F), Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE,
                                    ScreenUtils.dpToPxFloat(240.0F));
                            animation.setDuration(1000);
                            animation.setFillAfter(true);
                            ((ImageView) getView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)animation);
                        }
                    };
            }
            // handler and runnable are set at this point because handleSelection passes only 0, 1
            // or 2, and 1 took the other branch.
            handler.postDelayed((Runnable) runnable, 2000L);
        }

        // Runs at 3000 ms, when every path has ended: 3000 ms for slot 1, and 2000 plus 1000 ms
        // for slots 0 and 2.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                GameListResponse2 gameListResponse2 = ZBLS2_3Activity.this.gameBean;
                if (gameListResponse2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("gameBean");
                }
                GameInfo data = gameListResponse2.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                Object obj = data.getImagesList().get(0);
                Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(0)");
                // Reads the extra entry at the slot index, the same index loadGameData used to
                // load that slot's image.
                Object obj2 = ((GameImage) obj).getExtraList().get(i);
                Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList.get(0).extraList.get(i)");
                //seq 为 2 的选项是正确答案
                if (((int) Double.parseDouble(String.valueOf(((GameImageExtra) obj2).getSeq()))) == 2) {
                    ZBLS2_3Activity.this.onCorrectAnswer();
                } else {
                    ZBLS2_3Activity.this.onWrongAnswer();
                }
            }
        }, 3000L);
    }

    //如果选择正确
    private final void onCorrectAnswer() {
        // Plays voiceCorrect, cancels the timer if one exists, marks the round answered and
        // reports the score. Then it shows imagesFocus in guize and the score in fenshu, and plays
        // voiceSuccess.
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        playMusic(stringBuilder.append(data.getVoiceCorrect()).toString());
        if (this.countDownTimer != null) {
            CountDownTimer countDownTimer = this.countDownTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        }
        // Set before finishGame so that the next OK press closes the activity.
        this.answered = true;
        finishGame(this.score);
        ImageView imageView = (ImageView) getView(ResourceIds.Id.guize);
        stringBuilder = new StringBuilder();
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        GlideUtils.loadImage(imageView, stringBuilder.append(data.getImagesFocus()).toString());
        TextView textView = (TextView) getView(ResourceIds.Id.fenshu);
        Intrinsics.checkExpressionValueIsNotNull(textView, "fenshu");
        // Shows the score after penalties, for example 90 after two wrong picks.
        textView.setText(String.valueOf(this.score));
        stringBuilder = new StringBuilder();
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        playMusic(stringBuilder.append(data.getVoiceSuccess()).toString());
    }


    /**
     * Fetches the game by id. On code 200 it shuffles the options, loads every image, starts the
     * voices and installs the focus listeners; any other result shows a toast and finishes the
     * activity.
     */
    private final void loadGameData() {
        // The id comes from the "bundle" extra of the launching intent; without that bundle, id 0
        // is sent.
        Bundle extras = getIntent().getBundleExtra("bundle");
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", extras != null ? extras.getInt("id") : 0, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A null response or body shows error 1 and finishes.
                if ((response != null ? response.body() : null) != null) {
                    gameBean = response.body();
                    // Only code 200 goes on to set up the screen; any other code shows the body's
                    // message and finishes.
                    if (gameBean.getCode() == 200) {
                        GameInfo data = gameBean.getData();
                        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                        Object obj = data.getImagesList().get(0);
                        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(0)");
                        List extraList = ((GameImage) obj).getExtraList();
                        Intrinsics.checkExpressionValueIsNotNull(extraList, "gameBean.data.imagesList.get(0).extraList");
                        // Collections.shuffle reorders the option entries in place before the slot
                        // images are read by index. The answer check later reads through
                        // getExtraList by the same index, so which slot holds the seq-2 entry
                        // changes from load to load.
                        Collections.shuffle(extraList);
                        ImageView imageView = (ImageView) getView(ResourceIds.Id.guize);
                        GlideUtils.loadImage(imageView, data.getHrefPrefix() + data.getImages());
                        imageView = (ImageView) getView(ResourceIds.Id.bj);
                        GlideUtils.loadImage(imageView, data.getHrefPrefix() + data.getBgImages());
                        imageView = (ImageView) getView(ResourceIds.Id.guize_pic);
                        GlideUtils.loadImage(imageView, ServerUrls.sdlwRuleImage);
                        imageView = (ImageView) getView(ResourceIds.Id.age);
                        GlideUtils.loadImage(imageView, data.getHrefPrefix() + data.getLogo());
                        imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_xz1);

                        // xz1 shows zblsFingerImage from the start, since it gets focus when play
                        // begins; the focus listeners below then move the image to whichever slot
                        // is focused.
                        GlideUtils.loadImage(imageView, ServerUrls.zblsFingerImage);

                        imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_xz1_img);
                        // Each option slot shows the imageFocus of the extra entry with the same
                        // index after the shuffle.
                        GlideUtils.loadImage(imageView, data.getHrefPrefix() + ((GameImageExtra) ((GameImage) data.getImagesList().get(0)).getExtraList().get(0)).getImageFocus());
                        imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_xz2_img);
                        GlideUtils.loadImage(imageView, data.getHrefPrefix() + ((GameImageExtra) ((GameImage) data.getImagesList().get(0)).getExtraList().get(1)).getImageFocus());
                        imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_xz3_img);

                        GlideUtils.loadImage(imageView, data.getHrefPrefix() + ((GameImageExtra) ((GameImage) data.getImagesList().get(0)).getExtraList().get(2)).getImageFocus());

                        // Puts the first images entry's image in the picture slot, at its laid-out
                        // place.
                        showPicture();

                        ZBLS2_3Activity.this.playMusic(data.getHrefPrefix() + data.getVoice());

                        // voiceHome plays 1.5 s later only if the player is still in the guide
                        // state; if OK has already started play, nothing plays.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public final void run() {
                                if (!ZBLS2_3Activity.this.guideShowing) {
                                    return;
                                }
                                GameInfo data = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                ZBLS2_3Activity.this.playMusic(data.getHrefPrefix() + data.getVoiceHome());
                            }
                        }, 1500);
                        imageView = (ImageView) getView(ResourceIds.Id.guize_pic);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "guize_pic");
                        // guize_pic switches between sdlwRuleFocusImage and sdlwRuleImage as it
                        // gains and loses focus.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleFocusImage);

                                } else {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                                }
                            }
                        });
                        imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_xz1);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "zbls2_3_xz1");
                        // Each option slot shows zblsFingerImage only while it holds focus and is
                        // cleared when focus leaves, so only the focused slot shows it.
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.zbls2_3_xz1), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) getView(ResourceIds.Id.zbls2_3_xz1)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_xz2);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "zbls2_3_xz2");
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.zbls2_3_xz2), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) getView(ResourceIds.Id.zbls2_3_xz2)).setImageBitmap(null);
                                }
                            }
                        });
                        imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_xz3);
                        Intrinsics.checkExpressionValueIsNotNull(imageView, "zbls2_3_xz3");
                        imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public final void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    GlideUtils.loadImage((ImageView) getView(ResourceIds.Id.zbls2_3_xz3), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView) getView(ResourceIds.Id.zbls2_3_xz3)).setImageBitmap(null);
                                }
                            }
                        });
                        // Setup is done; returning here skips the finish below.
                        return;
                    }
                    ToastUtils.showMessage(gameBean.getMessage());
                } else {
                    ToastUtils.showErrorMessage(1);
                }
                finish();
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<GameListResponse2> response) {
                // A failed request shows error 2 and closes the screen.
                ToastUtils.showErrorMessage(2);
                finish();
            }
        });
    }

    /**
     * Loads the first images entry's image into the picture slot and starts a 1 ms zero-distance
     * animation. The new animation replaces any fill-after translation left by animatePicture, so
     * the picture is back at its laid-out place.
     */
    private final void showPicture() {
        ImageView imageView = (ImageView) getView(ResourceIds.Id.zbls2_3_pic);
        StringBuilder stringBuilder = new StringBuilder();
        GameListResponse2 gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        stringBuilder = stringBuilder.append(data.getHrefPrefix());
        gameListResponse2 = this.gameBean;
        if (gameListResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameBean");
        }
        GameInfo data2 = gameListResponse2.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        Object obj = data2.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(0)");
        GlideUtils.loadImage(imageView, stringBuilder.append(((GameImage) obj).getImage()).toString());
        TranslateAnimation animation = new TranslateAnimation(
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F,
                Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F);
        // One millisecond is enough because the zero offsets do the reset.
        animation.setDuration(1);

        ((ImageView) getView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation) animation);
    }


}
