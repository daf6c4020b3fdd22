/*
 * Runs a two-stage path-choosing quiz driven by a TV remote. It fetches game data by id, loads
 * images and voices from the returned URLs, and uses the DPAD center key to move the game forward.
 * Play moves from the rule overlay, whose first dismissal starts a 90-second countdown, to stage
 * 1, where one of two shown options is correct. Stage 2 asks for the path whose index matches a
 * randomly placed target, and the answer panel then offers two pictures whose seq value decides
 * success or failure. The flags ruleShowing, selectable, gameFinished and restartPending decide
 * what the next center press does, while stage tells renderStage and the delayed checks which step
 * is active. Score starts at 100 and loses 5 per wrong path choice down to 60; after a failure,
 * the next center press resets the fields and reloads the data.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.callback.Callback;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.example.administrator.game.view.CountDownView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Screen state lives in the fields below. Many transitions run inside posted Handler callbacks, so
 * a field read in such a Runnable is its value when the Runnable runs, not when it was posted.
 */
public final class ZBLS6_7Activity extends BaseGameActivity {

    /////////////////全局变量

    private int randomIndex;


    /**
     * Raw map from view id (boxed Integer) to View, filled lazily by findView.
     */
    private HashMap viewCache ;

    /**
     * The 90-second countdown created by startTimer. It is cancelled on a final answer, on
     * destroy, and before startTimer creates a replacement.
     */
    private CountDownView timer;

    private ThreadLocalRandom random;

    /**
     * Set after a correct final answer, so the next center press closes the activity.
     */
    private boolean gameFinished;

    /**
     * Set after a wrong final answer or a timeout, so the next center press resets the fields and
     * reloads the game.
     */
    private boolean restartPending;

    /**
     * Server response. Each image and voice URL is built from its hrefPrefix plus a relative path.
     * imagesList index 0 feeds stage 1, index 1 feeds stage 2, and index 2 feeds the answer panel.
     */
    private GameListResponse2 gameBean;

    /**
     * 1 means choose between two shown options, 2 means choose the path to the random target, and
     * 3 means the answer panel is open. renderStage draws stage-specific content only for 1 and 2.
     */
    private int stage = 1;

    private int round = 1;

    /**
     * True while the rule overlay is up, so the next center press dismisses it instead of making a
     * choice.
     */
    private boolean ruleShowing = true;

    /**
     * True means the countdown has not yet been started for this load. It is cleared when the
     * first rule dismissal starts the timer and set again on restart.
     */
    private boolean timerStarted = true;

    /**
     * Locks input while a choice plays out. onKeyDown clears it before handleSelection, and it is
     * set again only by the rule dismissal and by the callbacks that end a stage or a wrong
     * choice.
     */
    private boolean selectable = true;

    /**
     * Points awarded on success, reduced by showWrongAnswer and passed to finishGame.
     */
    private int score = 100;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_zbls3_4);
        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Stops the countdown when the screen is destroyed.
     */
    @Override
    protected void onDestroy() {
        if (this.timer != null) {
            this.timer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here. The branches are checked in order, so an ended game
        // or a pending restart takes precedence over the rule overlay and over selection.
        if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (gameFinished) {
                finish();
            } else if (restartPending) {
                // Restart puts the flags, score and stage back to their initial values before
                // fetching the data again. loadGame then reshuffles the options and redraws
                // everything from the new response.
                restartPending = false;
                score = 100;
                ruleShowing = true;
                timerStarted = true;
                stage = 1;
                loadGame();
            } else if (ruleShowing) {
                // The countdown starts only on the first dismissal after a load. Dismissals after
                // reopening the rules through guize_pic leave the running timer alone.
                if (timerStarted) {
                    answerCount = 0 ;
                    resetStartTime();
                    timerStarted = false;
                    startTimer();
                }
                // selectable is restored here because handleSelection's rule-reopen path leaves it
                // false. Clearing the bitmap is what hides the rule overlay.
                selectable = true;
                ruleShowing = false;
                ImageView guize = (ImageView) findView(ResourceIds.Id.guize);
                guize.setImageBitmap(null);

                // Stops playback so the rule narration does not carry on into play.
                mediaPlayer.stop();
            } else {
                // Each in-game press also clears the overlay, for example the success or failure
                // image. The selectable check stops a second press from starting another choice
                // while animations and delayed checks are still pending.
                ImageView guize2 = (ImageView) findView(ResourceIds.Id.guize);
                guize2.setImageBitmap(null);
                if (selectable) {
                    selectable = false;
                    handleSelection();
                }
            }
        }
        // The event is still passed to the superclass, so the base activity also receives the
        // center key.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Looks a view up once and serves later calls from viewCache. A null result is stored too, but
     * get also returns null for it, so a missing id is searched again on every call.
     */
    public View findView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cacheView = (View)this.viewCache.get(id);
        if (cacheView == null) {
            View foundView = this.findViewById(id);
            this.viewCache.put(id, foundView);
            return foundView;
        } else {
            return cacheView;
        }
    }

    /**
     * Read by the delayed check in animateOption to compare against the chosen stage 2 option.
     */
    public final int getRandomIndex() {
        return this.randomIndex;
    }

    /**
     * Fetches the game by the id in the intent's "bundle" extra. With a 200 code it draws the
     * static images, renders stage 1 and wires the focus highlights. Any other code, a null body
     * or a request error shows a toast and closes the screen.
     */
    private void loadGame() {
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        // A missing bundle falls back to id 0 rather than failing.
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback)new JsonCallbackWithLoading<GameListResponse2>((Context)this,  GameListResponse2.class) {
            public void onSuccess(Response<GameListResponse2> response) {
                if((response != null ? response.body() : null) != null) {
                    ZBLS6_7Activity.this.gameBean =  response != null ? response.body() : null;

                    // Only code 200 counts as success; other codes show the server's message and
                    // close the screen.
                    if(gameBean.getCode() == 200) {
                        GameListResponse2.GameInfo data = gameBean.getData();

                        Object image = data.getImagesList().get(0);

                        List extraList = ((GameListResponse2.GameInfo.GameImage)image).getExtraList();

                        // Shuffling stage 1's options places the correct one (seq 2) on xz2 or xz3
                        // at random. renderStage and animateOption both read this list in its
                        // shuffled order.
                        Collections.shuffle(extraList);
                        GameListResponse2.GameInfo data1 = gameBean.getData();

                        Object image1 = data1.getImagesList().get(2);

                        List extraList1 = ((GameListResponse2.GameInfo.GameImage)image1).getExtraList();

                        // The answer panel list is shuffled the same way, which decides whether
                        // pic1 or pic2 holds the correct answer for this load.
                        Collections.shuffle(extraList1);
                        ImageView guize = (ImageView)findView(ResourceIds.Id.guize);
                        GameListResponse2.GameInfo data2 = gameBean.getData();

                        // The guize overlay first shows the rule image (images). checkAnswer and
                        // the timeout later reuse the same view for the success and failure
                        // images.
                        StringBuilder urlBuilder = new StringBuilder(); GlideUtils.loadImage(guize, urlBuilder.append(data2.getHrefPrefix()).append(gameBean.getData().getImages()).toString());
                        // bj shows stage 1's background from image 0, and bj1 shows the answer
                        // panel's background from image 2.
                        ImageView bj = (ImageView)findView(ResourceIds.Id.bj);

                        urlBuilder = new StringBuilder();
                        GameListResponse2.GameInfo data3 = gameBean.getData();
                        urlBuilder = urlBuilder.append(data3.getHrefPrefix());
                        GameListResponse2.GameInfo data4 = gameBean.getData();
                        Object bgImage = data4.getImagesList().get(0);
                        GlideUtils.loadImage(bj, urlBuilder.append(((GameListResponse2.GameInfo.GameImage)bgImage).getBgImage()).toString());
                        ImageView bj1 = (ImageView)findView(ResourceIds.Id.bj1);

                        urlBuilder = new StringBuilder();
                        GameListResponse2.GameInfo data5 = gameBean.getData();
                        urlBuilder = urlBuilder.append(data5.getHrefPrefix());
                        GameListResponse2.GameInfo data6 = gameBean.getData();
                        Object bgImage1 = data6.getImagesList().get(2);
                        GlideUtils.loadImage(bj1, urlBuilder.append(((GameListResponse2.GameInfo.GameImage)bgImage1).getBgImage()).toString());
                        // The panel pictures come from image 2's extras 0 and 1 in shuffled order.
                        // checkAnswer uses the same indexes to swap in the focus version and to
                        // read seq.
                        ImageView zbls3_4_pic1 = (ImageView)findView(ResourceIds.Id.zbls3_4_pic1);

                        urlBuilder = new StringBuilder();
                        GameListResponse2.GameInfo data7 = gameBean.getData();
                        urlBuilder = urlBuilder.append(data7.getHrefPrefix());
                        GameListResponse2.GameInfo data8 = gameBean.getData();
                        Object image3 = data8.getImagesList().get(2);

                        Object extra0 = ((GameListResponse2.GameInfo.GameImage)image3).getExtraList().get(0);
                        GlideUtils.loadImage(zbls3_4_pic1, urlBuilder.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra)extra0).getImage()).toString());
                        ImageView zbls3_4_pic2 = (ImageView)findView(ResourceIds.Id.zbls3_4_pic2);

                        urlBuilder = new StringBuilder();
                        GameListResponse2.GameInfo data9 = gameBean.getData();
                        urlBuilder = urlBuilder.append(data9.getHrefPrefix());
                        GameListResponse2.GameInfo data10 = gameBean.getData();
                        Object image4 = data10.getImagesList().get(2);

                        Object extra1 = ((GameListResponse2.GameInfo.GameImage)image4).getExtraList().get(1);
                        GlideUtils.loadImage(zbls3_4_pic2, urlBuilder.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra)extra1).getImage()).toString());
                        // Fixed assets: the rule button, and the timer animation, which is made
                        // visible.
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.zbls3_4_time_iv), ServerUrls.mgxbTimeGif);
                        ImageView zbls3_4_time_iv = (ImageView)findView(ResourceIds.Id.zbls3_4_time_iv);
                        zbls3_4_time_iv.setVisibility(View.VISIBLE);
                        ImageView age = (ImageView)findView(ResourceIds.Id.age);

                        urlBuilder = new StringBuilder();
                        GameListResponse2.GameInfo data11 = gameBean.getData();
                        urlBuilder = urlBuilder.append(data11.getHrefPrefix());
                        GameListResponse2.GameInfo data12 = gameBean.getData();
                        GlideUtils.loadImage(age, urlBuilder.append(data12.getLogo()).toString());
                        // xz2 starts with the finger pointer because it takes initial focus at the
                        // end of this callback.
                        GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.zbls2_3_xz2), ServerUrls.zblsFingerImage);
                        // stage is 1 here, both on first launch and after a restart.
                        renderStage();

                        // Plays the intro voice, then 1.5 s later the rule narration.
                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                        (new Handler()).postDelayed((Runnable)(new Runnable() {
                            public final void run() {
                                // The narration is skipped if the player has already dismissed the
                                // rules within those 1.5 s.
                                if(!ruleShowing) {
                                    return;
                                }

                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                            }
                        }), 1500L);
                        // The rule button swaps between its normal and focused images as D-pad
                        // focus moves.
                        ImageView guize_pic = (ImageView)findView(ResourceIds.Id.guize_pic);
                        guize_pic.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleFocusImage);
                                } else {
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.guize_pic), ServerUrls.sdlwRuleImage);
                                }
                            }
                        }));
                        // Each option shows the finger image only while it is focused, so the
                        // pointer follows D-pad navigation across xz1 to xz5.
                        ImageView zbls2_3_xz1 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz1);
                        zbls2_3_xz1.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.zbls2_3_xz1), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView)findView(ResourceIds.Id.zbls2_3_xz1)).setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView zbls2_3_xz2 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz2);
                        zbls2_3_xz2.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.zbls2_3_xz2), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView)findView(ResourceIds.Id.zbls2_3_xz2)).setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView zbls2_3_xz3 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz3);
                        zbls2_3_xz3.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.zbls2_3_xz3), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView)findView(ResourceIds.Id.zbls2_3_xz3)).setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView zbls2_3_xz4 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz4);
                        zbls2_3_xz4.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.zbls2_3_xz4), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView)findView(ResourceIds.Id.zbls2_3_xz4)).setImageBitmap(null);
                                }
                            }
                        }));
                        ImageView zbls2_3_xz5 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz5);
                        zbls2_3_xz5.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
                            public final void onFocusChange(View v, boolean hasFocus) {
                                if(hasFocus) {
                                    GlideUtils.loadImage((ImageView)findView(ResourceIds.Id.zbls2_3_xz5), ServerUrls.zblsFingerImage);
                                } else {
                                    ((ImageView)findView(ResourceIds.Id.zbls2_3_xz5)).setImageBitmap(null);
                                }
                            }
                        }));
                        ((ImageView)findView(ResourceIds.Id.zbls2_3_xz2)).requestFocus();
                    } else {
                        // The server's message explains the non-200 code before the screen closes.
                        ToastUtils.showMessage( gameBean.getMessage());
                        finish();
                    }
                } else {
                    ToastUtils.showErrorMessage( 1);
                    finish();
                }

            }

            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showErrorMessage( 2);
                finish();
            }
        });
    }

    /**
     * Draws the current stage from gameBean and always resets the moving picture. It is called
     * after loading, after each stage advance and after every wrong choice, so stage 2 gets a new
     * random slot each time it is redrawn.
     */
    private void renderStage() {
        // Stage 1 offers two options. xz1 is hidden, xz2 shows extra 0 and xz3 shows extra 1 as
        // focus images, which is why animateOption reads extra i - 1 in stage 1.
        if(this.stage == 1) {
            ImageView bjview = (ImageView)this.findView(ResourceIds.Id.bj);
            StringBuilder bgBuilder = new StringBuilder();
            GameListResponse2 bean = this.gameBean;

            GameListResponse2.GameInfo data = bean.getData();
            bgBuilder = bgBuilder.append(data.getHrefPrefix());
            bean = this.gameBean;

            GameListResponse2.GameInfo data1 = bean.getData();
            Object image = data1.getImagesList().get(0);
            GlideUtils.loadImage(bjview, bgBuilder.append(((GameListResponse2.GameInfo.GameImage)image).getBgImage()).toString());
            ImageView img1 = (ImageView)this.findView(ResourceIds.Id.zbls2_3_xz2_img);
            StringBuilder img1Builder = new StringBuilder();
            bean = this.gameBean;

            GameListResponse2.GameInfo data2 = bean.getData();
            img1Builder = img1Builder.append(data2.getHrefPrefix());
            bean = this.gameBean;

            GameListResponse2.GameInfo data3 = bean.getData();
            Object image1 = data3.getImagesList().get(0);
            Object extra0 = ((GameListResponse2.GameInfo.GameImage)image1).getExtraList().get(0);
            GlideUtils.loadImage(img1, img1Builder.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra)extra0).getImageFocus()).toString());
            ImageView img2 = (ImageView)this.findView(ResourceIds.Id.zbls2_3_xz3_img);
            StringBuilder img2Builder = new StringBuilder();
            bean = this.gameBean;

            GameListResponse2.GameInfo data4 = bean.getData();
            img2Builder = img2Builder.append(data4.getHrefPrefix());
            bean = this.gameBean;

            GameListResponse2.GameInfo data5 = bean.getData();
            Object image2 = data5.getImagesList().get(0);
            Object extra1 = ((GameListResponse2.GameInfo.GameImage)image2).getExtraList().get(1);
            GlideUtils.loadImage(img2, img2Builder.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra)extra1).getImageFocus()).toString());
            ImageView zbls2_3_xz1 = (ImageView)this.findView(ResourceIds.Id.zbls2_3_xz1);
            // GONE keeps xz1 out of D-pad focus during stage 1.
            zbls2_3_xz1.setVisibility(View.GONE);
        } else if(this.stage == 2) {
            // Stage 2 switches the background to image 1 and places a single target image in a
            // random slot.
            ImageView stage2bjview = (ImageView)this.findView(ResourceIds.Id.bj);
            StringBuilder stage2BgBuilder = new StringBuilder();
            GameListResponse2 stageBean = this.gameBean;

            GameListResponse2.GameInfo data6 = stageBean.getData();
            stage2BgBuilder = stage2BgBuilder.append(data6.getHrefPrefix());
            stageBean = this.gameBean;

            GameListResponse2.GameInfo data7 = stageBean.getData();
            Object image3 = data7.getImagesList().get(1);
            GlideUtils.loadImage(stage2bjview, stage2BgBuilder.append(((GameListResponse2.GameInfo.GameImage)image3).getBgImage()).toString());
            ThreadLocalRandom threadRandom = this.random;
            // unboxing throws when no random source is set
            Integer nextIndex = threadRandom != null ? threadRandom.nextInt(0, 2) : null;
            // nextInt excludes its upper bound, so randomIndex is 0 or 1.
            this.randomIndex = nextIndex;

            ((ImageView)this.findView(ResourceIds.Id.zbls2_3_xz1_img)).setImageBitmap(null);
            ((ImageView)this.findView(ResourceIds.Id.zbls2_3_xz2_img)).setImageBitmap(null);
            ((ImageView)this.findView(ResourceIds.Id.zbls2_3_xz3_img)).setImageBitmap(null);
            // All three slots were just cleared, so only the chosen one shows image 1's first
            // extra. Because randomIndex is 0 or 1, only xz1_img or xz2_img is ever picked.
            ImageView xz = (ImageView)this.findView(this.randomIndex == 0?ResourceIds.Id.zbls2_3_xz1_img:(this.randomIndex == 1?ResourceIds.Id.zbls2_3_xz2_img:ResourceIds.Id.zbls2_3_xz3_img));
            StringBuilder xzBuilder = new StringBuilder();
            stageBean = this.gameBean;

            GameListResponse2.GameInfo data8 = stageBean.getData();
            xzBuilder = xzBuilder.append(data8.getHrefPrefix());
            stageBean = this.gameBean;

            GameListResponse2.GameInfo data9 = stageBean.getData();
            Object image4 = data9.getImagesList().get(1);
            Object extra = ((GameListResponse2.GameInfo.GameImage)image4).getExtraList().get(0);
            GlideUtils.loadImage(xz, xzBuilder.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra)extra).getImage()).toString());
            // xz1 reappears for stage 2 and takes focus. Stage 3 skips both branches and only
            // resets the picture below.
            ImageView zbls2_3_xz = (ImageView)this.findView(ResourceIds.Id.zbls2_3_xz1);
            zbls2_3_xz.setVisibility(View.VISIBLE);
            ((ImageView)this.findView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
        }

        // The moving picture is reloaded from image 0 for every stage, replacing the imageShow
        // picture that showWrongAnswer may have set.
        ImageView pic = (ImageView)this.findView(ResourceIds.Id.zbls2_3_pic);
        StringBuilder picBuilder = new StringBuilder();
        GameListResponse2 picBean = this.gameBean;

        GameListResponse2.GameInfo data10 = picBean.getData();
        picBuilder = picBuilder.append(data10.getHrefPrefix());
        picBean = this.gameBean;

        GameListResponse2.GameInfo data11 = picBean.getData();
        Object image5 = data11.getImagesList().get(0);
        GlideUtils.loadImage(pic, picBuilder.append(((GameListResponse2.GameInfo.GameImage)image5).getImage()).toString());
        // zero-length move resets the picture to its start position
        TranslateAnimation resetAnimation = new TranslateAnimation(0, 0.0F, 0, 0.0F, 0, 0.0F, 0, 0.0F);
        // Without fillAfter, the view returns to its layout position once this near-instant
        // animation ends. Starting it replaces the offset held by animateOption's fillAfter
        // animations.
        resetAnimation.setDuration(1L);


        ((ImageView)this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)resetAnimation);
    }

    /**
     * Acts on the currently focused view. The rule button reopens the rules, xz1 to xz3 start a
     * path animation with index 0 to 2, and xz4 and xz5 check answer 0 or 1.
     */
    private void handleSelection() {

        Window window = this.getWindow();

        View decorView = window.getDecorView();

        View focusView = decorView.findFocus();

        // Reopening the rules sets ruleShowing, so the next center press goes through onKeyDown's
        // rule branch. That branch also sets selectable again and does not restart the timer.
        if(focusView.getId() == R.id.guize_pic) {
            ruleShowing = true;
            ImageView guize = (ImageView)this.findView(ResourceIds.Id.guize);
            StringBuilder urlBuilder = new StringBuilder();
            GameListResponse2 bean = this.gameBean;

            GameListResponse2.GameInfo data = bean.getData();
            urlBuilder = urlBuilder.append(data.getHrefPrefix());
            bean = this.gameBean;

            GameListResponse2.GameInfo data1 = bean.getData();
            GlideUtils.loadImage(guize, urlBuilder.append(data1.getImages()).toString());
            urlBuilder = new StringBuilder();
            bean = this.gameBean;

            GameListResponse2.GameInfo data2 = bean.getData();
            urlBuilder = urlBuilder.append(data2.getHrefPrefix());
            bean = this.gameBean;

            GameListResponse2.GameInfo data3 = bean.getData();
            playMusic(urlBuilder.append(data3.getVoiceHome()).toString());
        } else {
            switch(focusView.getId()) {
                case R.id.zbls2_3_xz1:
                    this.animateOption(0);
                    break;
                case R.id.zbls2_3_xz2:
                    this.animateOption(1);
                    break;
                case R.id.zbls2_3_xz3:
                    this.animateOption(2);
                    break;
                case R.id.zbls2_3_xz4:
                    this.checkAnswer(0);
                    break;
                case R.id.zbls2_3_xz5:
                    this.checkAnswer(1);
            }


        }

    }

    /**
     * Moves the picture along one of three paths, then judges the choice 3 s later. Each call
     * increments answerCount in the base class.
     */
    private void animateOption(final int i) {
        answerCount++;
        if(i == 1) {
            // Type 0 is Animation.ABSOLUTE, so the values are pixel offsets converted from dp.
            // Option 1 slides straight right by 800 dp over 3 s.
            TranslateAnimation straightAnimation = new TranslateAnimation(0, 0.0F, 0, (float)ScreenUtils.dpToPxFloat(800.0F), 0, 0.0F, 0, 0.0F);
            straightAnimation.setDuration(3000L);
            straightAnimation.setFillAfter(true);
            ((ImageView)this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)straightAnimation);
        } else if(i == 0) {
            // Option 0 first slides 500 dp right in 2 s. fillAfter holds the picture there until
            // the posted second leg starts from that same 500 dp point.
            TranslateAnimation upAnimation = new TranslateAnimation(0, 0.0F, 0, (float)ScreenUtils.dpToPxFloat(500.0F), 0, 0.0F, 0, 0.0F);
            upAnimation.setDuration(2000L);

            upAnimation.setFillAfter(true);
            ((ImageView)this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)upAnimation);
            (new Handler()).postDelayed((Runnable)(new Runnable() {
                public final void run() {
                    // Second leg moves x from 500 to 600 dp and y from 0 to -160 dp in 1 s, so the
                    // picture bends upward.
                    TranslateAnimation animation = new TranslateAnimation(0, (float)ScreenUtils.dpToPxFloat(500.0F), 0, (float)ScreenUtils.dpToPxFloat(600.0F), 0, 0.0F, 0, -((float)ScreenUtils.dpToPxFloat(160.0F)));
                    animation.setDuration(1000L);
                    animation.setFillAfter(true);
                    ((ImageView)findView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)animation);
                }
            }), 2000L);
        } else {
            // Option 2 uses the same 2 s first leg as option 0 before bending the other way.
            TranslateAnimation downAnimation = new TranslateAnimation(0, 0.0F, 0, (float)ScreenUtils.dpToPxFloat(500.0F), 0, 0.0F, 0, 0.0F);
            downAnimation.setDuration(2000L);

            downAnimation.setFillAfter(true);
            ((ImageView)this.findView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)downAnimation);
            (new Handler()).postDelayed((Runnable)(new Runnable() {
                public final void run() {
                    // Second leg moves x from 500 to 700 dp and y from 0 to 240 dp in 1 s, so the
                    // picture bends downward.
                    TranslateAnimation animation = new TranslateAnimation(0, (float)ScreenUtils.dpToPxFloat(500.0F), 0, (float)ScreenUtils.dpToPxFloat(700.0F), 0, 0.0F, 0, (float)ScreenUtils.dpToPxFloat(240.0F));
                    animation.setDuration(1000L);

                    animation.setFillAfter(true);
                    ((ImageView)findView(ResourceIds.Id.zbls2_3_pic)).startAnimation((Animation)animation);
                }
            }), 2000L);
        }

        (new Handler()).postDelayed((Runnable)(new Runnable() {
            // The 3000 ms delay matches both the 3 s straight path and the 2 s plus 1 s bent
            // paths, so the verdict comes after the picture stops.
            public final void run() {
                if(stage == 1) {
                    GameListResponse2.GameInfo data = gameBean.getData();

                    Object image = data.getImagesList().get(0);

                    // In stage 1, xz1 is hidden, so i is 1 or 2 and maps to extra 0 or 1. These
                    // are the extras renderStage drew on xz2 and xz3.
                    Object extra = ((GameListResponse2.GameInfo.GameImage)image).getExtraList().get(i - 1);

                    // seq 2 marks the correct choice
                    if((int) Double.parseDouble(String.valueOf(((GameListResponse2.GameInfo.GameImage.GameImageExtra)extra).getSeq())) == 2) {
                        // A correct stage 1 choice advances to stage 2 with no penalty. The return
                        // skips the stage 2 check below.
                        selectable = true;
                        stage = stage + 1;
                        renderStage();
                        return;
                    }
                }

                // A wrong stage 1 choice also reaches this point, fails the stage == 2 test and is
                // counted as wrong. In stage 2 the option index must equal randomIndex.
                if(stage == 2 && getRandomIndex() == i) {
                    selectable = true;
                    ConstraintLayout answerLayout = (ConstraintLayout)findView(ResourceIds.Id.zbls3_4_cl);

                    // The correct stage 2 path opens the answer panel and moves focus to xz4. xz1
                    // to xz3 lose focusability so D-pad navigation stays inside the panel.
                    answerLayout.setVisibility(View.VISIBLE);
                    ((ImageView)findView(ResourceIds.Id.zbls2_3_xz4)).requestFocus();
                    ImageView option1 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz1);

                    option1.setFocusable(false);
                    ImageView option2 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz2);

                    option2.setFocusable(false);
                    ImageView option3 = (ImageView)findView(ResourceIds.Id.zbls2_3_xz3);

                    option3.setFocusable(false);
                    // The stage 3 redraw only resets the picture's position.
                    stage = stage + 1;
                    renderStage();
                } else {
                    // Covers a wrong choice in either stage.
                    showWrongAnswer();
                }

            }
        }), 3000L);
    }

    /**
     * Highlights the chosen answer picture, then 1 s later ends the game based on that extra's
     * seq. A correct answer finishes with the current score. A wrong one finishes with 0 and arms
     * a restart, with no retry as path choices allow.
     */
    private void checkAnswer(final int i) {
        ImageView answerView = (ImageView)this.findView(i == 0?ResourceIds.Id.zbls3_4_pic1:ResourceIds.Id.zbls3_4_pic2);
        StringBuilder urlBuilder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;

        GameListResponse2.GameInfo info = bean.getData();
        urlBuilder = urlBuilder.append(info.getHrefPrefix());
        bean = this.gameBean;

        GameListResponse2.GameInfo info1 = bean.getData();
        Object image = info1.getImagesList().get(2);
        // i selects extra 0 or 1 of image 2, the same index loadGame drew into pic1 or pic2.
        Object extra = ((GameListResponse2.GameInfo.GameImage)image).getExtraList().get(i == 0?0:1);
        GlideUtils.loadImage(answerView, urlBuilder.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra)extra).getImageFocus()).toString());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            public final void run() {
                GameListResponse2.GameInfo data = gameBean.getData();
                Object answerImage = data.getImagesList().get(2);
                Object answerExtra = ((GameListResponse2.GameInfo.GameImage)answerImage).getExtraList().get(i == 0?0:1);
                // seq 2 marks the correct answer
                if((int)Double.parseDouble(String.valueOf(((GameListResponse2.GameInfo.GameImage.GameImageExtra)answerExtra).getSeq())) == 2) {
                    // The countdown stops so onFinish cannot report a timeout after a win.
                    CountDownView timerView = timer;
                    if(timerView != null) {
                        timerView.cancel();
                    }
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());

                    // With gameFinished set, the next center press closes the activity. For
                    // example, fenshu shows 90 after two wrong path choices.
                    gameFinished = true;
                    finishGame( score);
                    ImageView guize = (ImageView)findView(ResourceIds.Id.guize);

                    data = gameBean.getData();

                    StringBuilder resultBuilder = new StringBuilder(); GlideUtils.loadImage(guize, resultBuilder.append(data.getHrefPrefix()).append(gameBean.getData().getImagesFocus()).toString());
                    TextView fenshu = (TextView)findView(ResourceIds.Id.fenshu);

                    fenshu.setText( String.valueOf(score));

                    resultBuilder = new StringBuilder();
                    playMusic(resultBuilder.append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getVoiceSuccess()).toString());
                } else {
                    // Restores focusability of the path options and hides the panel, undoing what
                    // the correct stage 2 path set up.
                    ImageView optionView = (ImageView)findView(ResourceIds.Id.zbls2_3_xz1);
                    optionView.setFocusable(true);
                    optionView = (ImageView)findView(ResourceIds.Id.zbls2_3_xz2);
                    optionView.setFocusable(true);
                    optionView = (ImageView)findView(ResourceIds.Id.zbls2_3_xz3);
                    optionView.setFocusable(true);
                    ConstraintLayout layout = (ConstraintLayout)findView(ResourceIds.Id.zbls3_4_cl);
                    layout.setVisibility(View.GONE);

                    ((ImageView)findView(ResourceIds.Id.zbls2_3_xz1)).requestFocus();
                    // The timer is cancelled before reporting 0, so onFinish cannot report the
                    // result a second time.
                    CountDownView timerView = timer;
                    if(timerView != null) {
                        timerView.cancel();
                    }
                    finishGame(0);
                    // With restartPending set, the next center press resets the fields and reloads
                    // instead of selecting.
                    restartPending = true;
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                    // The overlay shows the failure image (imagesCurrent) until the restart
                    // reloads the rule image.
                    optionView = (ImageView)findView(ResourceIds.Id.guize);

                    data = gameBean.getData();
                    StringBuilder resultBuilder = new StringBuilder(); GlideUtils.loadImage(optionView, resultBuilder.append(data.getHrefPrefix()).append(gameBean.getData().getImagesCurrent()).toString());
                }

            }
        }), 1000L);
    }

    /**
     * Shows 90, cancels any previous countdown, then starts a 90000 ms countdown that ticks every
     * 1000 ms.
     */
    private void startTimer() {
        TextView zbls3_4_time_tv = (TextView)this.findView(ResourceIds.Id.zbls3_4_time_tv);
        zbls3_4_time_tv.setText( "90");
        if(this.timer != null) {
            CountDownView oldTimer = this.timer;
            if(oldTimer != null) {
                oldTimer.cancel();
            }
        }

        this.timer = (new CountDownView(90000L, 1000L) {
            // A timeout is treated like a wrong final answer: the panel is hidden, the path
            // options become focusable again, the result is 0, and the next center press restarts.
            public void onFinish() {
                ((ImageView)findView(ResourceIds.Id.zbls2_3_xz1)).setFocusable(true);
                ((ImageView)findView(ResourceIds.Id.zbls2_3_xz2)).setFocusable(true);
                ((ImageView)findView(ResourceIds.Id.zbls2_3_xz3)).setFocusable(true);
                ((ConstraintLayout)findView(ResourceIds.Id.zbls3_4_cl)).setVisibility(View.GONE);
                finishGame(0);
                restartPending = true;

                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceFail());
                ImageView guize = (ImageView)findView(ResourceIds.Id.guize);

                GameListResponse2.GameInfo data = gameBean.getData();
                StringBuilder urlBuilder = new StringBuilder(); GlideUtils.loadImage(guize, urlBuilder.append(data.getHrefPrefix()).append(gameBean.getData().getImagesCurrent()).toString());
            }

            public void onTick(long millisUntilFinished) {
                TextView timeView = (TextView)findView(ResourceIds.Id.zbls3_4_time_tv);
                // Shows whole seconds remaining, truncated; for example, 45300 ms shows 45.
                timeView.setText( String.valueOf(millisUntilFinished / 1000L));
            }
        }).start();
    }

    /**
     * Shows image 0's imageShow picture and plays the error voice, then deducts points. After 1 s
     * it unlocks input and redraws the current stage for another try.
     */
    private void showWrongAnswer() {

        ImageView question = (ImageView)this.findView(ResourceIds.Id.zbls2_3_pic);

        StringBuilder urlBuilder = new StringBuilder();
        GameListResponse2 bean = this.gameBean;

        GameListResponse2.GameInfo data = bean.getData();
        urlBuilder = urlBuilder.append(data.getHrefPrefix());
        bean = this.gameBean;

        GameListResponse2.GameInfo data1 = bean.getData();
        Object image = data1.getImagesList().get(0);
        GlideUtils.loadImage(question, urlBuilder.append(((GameListResponse2.GameInfo.GameImage)image).getImageShow()).toString());
        // Points are deducted only while score is above 60. It goes 100, 95, and so on down to 65
        // and 60, then stays at 60 from the eighth wrong choice on.
        if(score > 60) {
            score -= 5;
        }

        urlBuilder = new StringBuilder();
        bean = this.gameBean;

        GameListResponse2.GameInfo data2 = bean.getData();
        urlBuilder = urlBuilder.append(data2.getHrefPrefix());
        bean = this.gameBean;

        GameListResponse2.GameInfo data3 = bean.getData();
        playMusic(urlBuilder.append(data3.getVoiceError()).toString());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            // Redrawing resets the picture's position. In stage 2 it also picks a new random slot
            // for the next try.
            public final void run() {
                selectable = true;
                renderStage();
            }
        }), 1000L);
    }

}
