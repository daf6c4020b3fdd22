/*
 * Runs a four-round matching game played with the remote's centre key. It fetches one game's
 * images and voice URLs from the server, using the id in the launching intent, and shows a rules
 * screen before the player picks among sixteen tiles. Each round highlights one target picture
 * (list entries 0, 1, 3 and 5 for rounds 1 to 4), and the player must find four tiles whose seq
 * matches it; the fourth match moves to the next stage. onKeyDown routes the centre key through
 * the finished, resetPending and guizeShown flags before handleFocusedKey maps the focused tile to
 * a list position for selectCard to judge. canTap is cleared before each judgement and set again
 * by selectCard's early return, by the delayed callbacks of onCorrectChoice or onWrongChoice, or
 * by leaving the rules screen.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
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
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class ZCK4_5Activity extends BaseGameActivity {
    private ThreadLocalRandom random;
    /**
     * Created lazily by findView; maps a view id to the view found for it, so the many repeated
     * lookups in listeners and key handling skip findViewById.
     */
    private HashMap viewCache;
    /**
     * Server response from loadGame. Every image and voice URL is built as getHrefPrefix() plus a
     * path from its data, so all code after the load's success path assumes it is set.
     */
    private GameListResponse2 gameBean;
    /**
     * Image-list positions of tiles already matched; selectCard uses it to ignore a repeated pick
     * of a revealed tile. It is recreated on each successful load.
     */
    private ArrayList<Integer> list;
    /**
     * Current round, 1 to 4; mapped to target list entry 0, 1, 3 or 5 and to picture slot pic1 to
     * pic4.
     */
    private int stage = 1;
    /**
     * Which match within the round is being sought, 1 to 4; the fourth correct pick ends the
     * round.
     */
    private int step = 1;
    /**
     * True while the rules screen is up. The centre key then dismisses it instead of judging a
     * tile, and the delayed home voice in loadGame plays only if this is still true.
     */
    private boolean guizeShown = true;
    /**
     * Cleared when the rules screen is first dismissed and set again by the reset branch of
     * onKeyDown.
     */
    private boolean firstPress = true;
    /**
     * Gate that lets only one centre-key pick be judged at a time; cleared in onKeyDown before
     * handleFocusedKey and restored by the paths that finish a pick.
     */
    private boolean canTap = true;
    private boolean hintShown;
    /**
     * Set once the fourth round is won; the next centre key then closes the activity.
     */
    private boolean finished;
    /**
     * When true, the centre key restarts from round 1 and reloads the game data.
     */
    private boolean resetPending;
    /**
     * Cancelled, if set, when the game is won.
     */
    private CountDownTimer timer;
    /**
     * Starts at 100 and drops 5 per wrong pick while above 60, so it never falls below 60; shown
     * in fenshu on a win.
     */
    private int score=100;

    /**
     * Requests the game with OkGo, tagged with this activity. A response with code 200 sets up the
     * screen. A non-200 code shows the server's message; an empty response or a request error
     * shows an error toast. All three failure cases close the activity. Nothing else on the screen
     * works before the success path runs, because gameBean and list are set only there.
     */
    private final void loadGame() {
        Intent intent = getIntent();
        int id=0;
        // When the launching intent has no "bundle" extra, the request goes out with id 0.
        Bundle bundle = intent.getBundleExtra("bundle");
        if(bundle!=null){
            id = bundle.getInt("id");
        }
        OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this).params("id",id,new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class){

                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null response or null body counts as a failure and closes the screen.
                        if(response!=null&&response.body()!=null){
                            gameBean=response.body();
                            if(gameBean.getCode()==200){
                                // A fresh list forgets every revealed tile, which matters when the
                                // reset branch in onKeyDown calls loadGame again.
                                list=new ArrayList();
                                // The rules overlay in guize and the background in bj come from
                                // the server data. The rules button uses a fixed URL and swaps to
                                // its focused version in the listener below.
                                ImageView guize_imageView = (ImageView) findView(ResourceIds.Id.guize);
                                GlideUtils.loadImage(guize_imageView,gameBean.getData().getHrefPrefix()+gameBean.getData().getImages());
                                ImageView bj_imageView = (ImageView) findView(ResourceIds.Id.bj);
                                GlideUtils.loadImage(bj_imageView,gameBean.getData().getHrefPrefix()+gameBean.getData().getBgImages());
                                ImageView guize_pic = (ImageView) findView(ResourceIds.Id.guize_pic);
                                GlideUtils.loadImage(guize_pic, ServerUrls.rule1ImageAlt2);
                                // Draws the four round pictures for the current stage; this needs
                                // gameBean, so it can run only after the response is stored.
                                showLevelImages();
                                playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoice());                        // 规则页面的背景音
                                // After 1.5 s the home voice follows the rules voice, unless the
                                // player has already left the rules screen by then.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {

                                        if (!ZCK4_5Activity.this.guizeShown) {
                                            return;
                                        }

                                        ZCK4_5Activity.this.playVoice(ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getVoiceHome());
                                    }
                                }, 1500L);
                                // Initial focus goes to the first tile, so the remote can move
                                // around the grid at once.
                                ImageView zck3_4_xz1=(ImageView) findView(ResourceIds.Id.zck3_4_xz1);
                                zck3_4_xz1.requestFocus();

                                ImageView guize_pic1 = (ImageView) findView(ResourceIds.Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(guize_pic1, "guize_pic");
                                // Swaps the rules button between its focused and plain images as
                                // focus moves on and off it.
                                guize_pic1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        String url;
                                        ImageView imageView;
                                        if (b) {
                                            imageView = (ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.guize_pic);
                                            url = ServerUrls.ruleFocus1ImageAlt2;
                                        } else {
                                            imageView = (ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.guize_pic);
                                            url = ServerUrls.rule1ImageAlt2;
                                        }
                                        GlideUtils.loadImage(imageView, url);
                                    }
                                }));

                                // Each of the sixteen tiles, xz1 to xz16, gets the same listener:
                                // it shows the arrow image while the tile has focus and clears it
                                // when focus leaves.
                                ImageView zck3_4_xz1_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz1_1, "zck3_4_xz1");
                                zck3_4_xz1_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                   @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz1), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz1)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz2_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz2_1, "zck3_4_xz2");
                                zck3_4_xz2_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz2), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz2)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz3_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz3_1, "zck3_4_xz3");
                                zck3_4_xz3_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz3), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz3)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz4_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz4_1, "zck3_4_xz4");
                                zck3_4_xz4_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz4), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz4)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz5_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz5);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz5_1, "zck3_4_xz5");
                                zck3_4_xz5_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz5), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz5)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz6_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz6);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz6_1, "zck3_4_xz6");
                                zck3_4_xz6_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz6), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz6)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz7_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz7);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz7_1, "zck3_4_xz7");
                                zck3_4_xz7_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz7), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz7)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz8_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz8);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz8_1, "zck3_4_xz8");
                                zck3_4_xz8_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz8), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz8)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz9_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz9);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz9_1, "zck3_4_xz9");
                                zck3_4_xz9_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz9), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz9)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz10_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz10);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz10_1, "zck3_4_xz10");
                                zck3_4_xz10_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz10), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz10)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz11_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz11);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz11_1, "zck3_4_xz11");
                                zck3_4_xz11_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz11), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz11)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz12_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz12);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz12_1, "zck3_4_xz12");
                                zck3_4_xz12_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz12), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz12)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz13_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz13);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz13_1, "zck3_4_xz13");
                                zck3_4_xz13_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz13), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz13)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz14_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz14);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz14_1, "zck3_4_xz14");
                                zck3_4_xz14_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz14), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz14)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz15_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz15);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz15_1, "zck3_4_xz15");
                                zck3_4_xz15_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz15), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz15)).setImageBitmap(null);
                                        }
                                    }
                                }));

                                ImageView zck3_4_xz16_1=(ImageView) findView(ResourceIds.Id.zck3_4_xz16);
                                Intrinsics.checkExpressionValueIsNotNull(zck3_4_xz16_1, "zck3_4_xz16");
                                zck3_4_xz16_1.setOnFocusChangeListener((android.view.View.OnFocusChangeListener)(new android.view.View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(android.view.View view, boolean b) {
                                        if (b) {
                                            GlideUtils.loadImage((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz16), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck3_4_xz16)).setImageBitmap(null);
                                        }
                                    }
                                }));
                            }else{
                                // The server answered with a code other than 200, so its message
                                // is shown and the screen closes.
                                ToastUtils.showMessage(gameBean.getMessage());
                                finish();
                            }
                        }else{
                            // Error code 1 is used for an empty response here, and code 2 for a
                            // failed request below.
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
        });

    }

    /**
     * Redraws the strip of four round pictures. Slots pic1 to pic4 get the blurred images of list
     * entries 0, 1, 3 and 5. Then the current stage's slot gets that entry's focus image and a
     * finger marker. For example, stage 3 gives index 3, so pic3 shows entry 3's focus image and
     * pic3_shouzhi the finger. It is called at load and after each completed round.
     */
    private final void showLevelImages() {

        // Maps stage to target entry: 1 → 0, 2 → 1, 3 → 3, anything else → 5. selectCard uses the
        // same mapping, so the two must be changed together.
        int index = 5;
        if(stage==1) {
            index = 0;
        }else if(stage==2){
            index = 1;
        }else if(stage==3){
            index = 3;
        }
        ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck2_3_pic1);
        // The image list needs at least six entries here, and at least sixteen for the tile picks.
        GlideUtils.loadImage(imageView1, gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(0).getImageBlur());
        ImageView imageView2 = (ImageView) this.findView(ResourceIds.Id.zck2_3_pic2);
        GlideUtils.loadImage(imageView2, gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(1).getImageBlur());
        ImageView imageView3 = (ImageView) this.findView(ResourceIds.Id.zck2_3_pic3);
        GlideUtils.loadImage(imageView3, gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(3).getImageBlur());
        ImageView imageView5 = (ImageView) this.findView(ResourceIds.Id.zck2_3_pic4);
        GlideUtils.loadImage(imageView5, gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(5).getImageBlur());
        // Clears the finger markers of the first three slots before the current one is drawn
        // again.
        ImageView imageView6 = (ImageView) this.findView(ResourceIds.Id.zck2_3_pic1_shouzhi);
        imageView6.setImageBitmap(null);
        ImageView imageView7 = (ImageView) this.findView(ResourceIds.Id.zck2_3_pic2_shouzhi);
        imageView7.setImageBitmap(null);
        ImageView imageView8 = (ImageView) this.findView(ResourceIds.Id.zck2_3_pic3_shouzhi);
        imageView8.setImageBitmap(null);
        // Uses the cached slot view, so the focus image replaces the blurred one just loaded into
        // it.
        ImageView imageView9 = (ImageView) this.findView(stage == 1 ? ResourceIds.Id.zck2_3_pic1 : stage== 2 ? ResourceIds.Id.zck2_3_pic2 :stage== 3 ? ResourceIds.Id.zck2_3_pic3 :ResourceIds.Id.zck2_3_pic4);
        GlideUtils.loadImage(imageView9, gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(index).getImageFocus());
        // The finger marker goes on the slot that matches stage, from pic1_shouzhi to
        // pic4_shouzhi.
        ImageView imageView10 = (ImageView) this.findView(stage == 1 ? ResourceIds.Id.zck2_3_pic1_shouzhi : stage== 2? ResourceIds.Id.zck2_3_pic2_shouzhi : stage== 3 ? ResourceIds.Id.zck2_3_pic3_shouzhi :ResourceIds.Id.zck2_3_pic4_shouzhi);
        GlideUtils.loadImage(imageView10, ServerUrls.zckFingerImage);
    }

    /**
     * Judges a pick of the tile at image-list position i, whose overlay view is imageView. A tile
     * matched earlier is ignored without penalty and re-enables picking. Otherwise the pick is
     * right when entry i has the same seq as the round's target entry. Then the tile fades in its
     * revealed image, is recorded in list, and onCorrectChoice runs; if not, onWrongChoice runs.
     * Each outcome path decides when canTap returns to true.
     */
    private final void selectCard(int i, ImageView imageView) {


        // Without this early return, a revealed tile could be counted again and advance step twice
        // for the same match.
        if (list.contains(i)) {
            canTap = true;
            return;
        }

        // Uses the same stage-to-entry mapping as showLevelImages: stage 2 compares against entry
        // 1, and stage 4 against entry 5.
        int ii =  1;
        if(stage==1){
            ii = 0;
        }else if(stage==2){
            ii = 1;
        }else if(stage==3){
            ii = 3;
        }else{
            ii = 5;
        }
        // Seq values are compared as strings through a null-safe equals. For example, in stage 1
        // with entry 0 having seq 3, picking tile xz9 (position 8) is correct only if entry 8 also
        // has seq 3.
        if (Intrinsics.areEqual((Object) gameBean.getData().getImagesList().get(ii).getSeq().toString(), (Object) gameBean.getData().getImagesList().get(i).getSeq().toString())) {
            GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(i).getImageShow());
            // Fades the revealed picture from transparent to opaque over 1000 ms.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(1000L);
            imageView.startAnimation(alphaAnimation);
            // Recording the position makes later picks of this tile hit the early return above.
            list.add(i);
            this.onCorrectChoice();
        } else {
            this.onWrongChoice();
        }
    }




    /**
     * Acts on the centre key for whichever view holds focus in the window's decor view. On the
     * rules button it reopens the rules screen and replays the home voice. On a tile it passes the
     * tile's list position and its _img overlay view to selectCard. Tiles xz1 to xz16 map to
     * positions 0 to 15, so tile xzN judges entry N − 1. onKeyDown has already cleared canTap
     * before this runs.
     */
    private final void handleFocusedKey() {
        Window win = this.getWindow();
        Intrinsics.checkExpressionValueIsNotNull(win, "window");
        android.view.View focusView = win.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "window.decorView");
        // The Kotlin check throws if nothing in the window has focus.
        focusView = focusView.findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
        int id = focusView.getId();

        // Going back to the rules sets guizeShown, so the next centre key takes the rules branch
        // of onKeyDown, which focuses tile xz1 and sets canTap again.
        if(id== R.id.guize_pic){
            guizeShown=true;
            ImageView guize_imageView = (ImageView) findView(ResourceIds.Id.guize);
            GlideUtils.loadImage(guize_imageView,gameBean.getData().getHrefPrefix()+gameBean.getData().getImages());
            playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceHome());
        } else {
            // p and position both carry the list position; xz1 uses position and the other tiles
            // use p.
            int p = 0;
            int position = 0;

            // Each case fetches the tile's _img overlay, which is where selectCard draws the
            // revealed picture; the tile view itself only carries the focus arrow.
            switch(id) {
                case R.id.zck3_4_xz2:{
                    p = 1;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz2_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz2_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz3:{
                    p = 2;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz3_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz3_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz4:{
                    p = 3;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz4_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz4_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz5:{
                    p = 4;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz5_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz5_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz6:{
                    p = 5;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz6_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz6_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz7:{
                    p = 6;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz7_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz7_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz8:{
                    p = 7;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz8_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz8_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz9:{
                    p = 8;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz9_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz9_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz10:{
                    p = 9;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz10_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz10_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz11:{
                    p = 10;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz11_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz11_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz12:{
                    p = 11;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz12_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz12_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz13:{
                    p = 12;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz13_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz13_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz14:{
                    p = 13;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz14_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz14_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz15:{
                    p = 14;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz15_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz15_img");
                    selectCard(p, imageView1);
                    break;
                }
                case R.id.zck3_4_xz16:{
                    p = 15;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz16_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz16_img");
                    selectCard(p, imageView1);
                    break;
                }
                // Tile xz1 is handled last but maps to position 0.
                case R.id.zck3_4_xz1:{
                    position = 0;
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz1_img);
                    Intrinsics.checkExpressionValueIsNotNull(imageView1, "zck3_4_xz1_img");
                    selectCard(position, imageView1);
                    break;
                }
                // Any other focused view leads to no pick.
                default:break;
            }


        }


    }

    /**
     * Waits one second, plays the correct voice, then moves the game on. The fourth match of stage
     * 4 shows the success mark and, a second later, ends the game: it sets finished, fills the end
     * screen and plays the success voice. Otherwise it re-enables picking and increases step. At
     * step 4 it instead shows the success mark for a second before increasing stage, resetting
     * step to 1 and redrawing the round pictures. For example, stage 2 at step 4 becomes stage 3,
     * with the highlight moved to entry 3.
     */
    private final void onCorrectChoice() {
        new Handler().postDelayed((Runnable) (new Runnable() {
            public final void run() {
                playVoice(ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getVoiceCorrect());
                // Only the sixteenth correct pick reaches here: four stages of four steps each.
                if (ZCK4_5Activity.this.stage == 4&&step==4) {

                    // On the final match the success mark shows first, and the end screen follows
                    // one second later.
                    ImageView imageView2 = (ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck2_3_succ);
                    GlideUtils.loadImage(imageView2, ServerUrls.zckSuccessFocusImage);
                    (new Handler()).postDelayed((Runnable) (new Runnable() {
                        public final void run() {
                            // Cancels the countdown if one has been set.
                            if (timer != null) {
                                timer.cancel();
                            }
                            // With finished set, the next centre key in onKeyDown closes the
                            // activity; canTap stays false, so no tile can be picked.
                            finished = true;

                            ImageView imageView1 = (ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.guize);
                            // The rules view serves as the end screen, showing the data's
                            // imagesFocus picture.
                            GlideUtils.loadImage(imageView1, gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesFocus());
                            TextView fenshu = (TextView) ZCK4_5Activity.this.findView(ResourceIds.Id.fenshu);
                            Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                            // Concatenating with an empty string turns the int score into text.
                            fenshu.setText(score+"");
                            playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceSuccess());

                        }
                    }), 1000L);


                } else {
                    // Re-enabled before the stage-change delay below, so picks are accepted during
                    // that second.
                    canTap = true;
                    if(step==4){

                        // The round is complete but it is not the last one.
                        ImageView imageView2 = (ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck2_3_succ);
                        GlideUtils.loadImage(imageView2, ServerUrls.zckSuccessFocusImage);
                        (new Handler()).postDelayed((Runnable) (new Runnable() {
                            public final void run() {

                                // Hides the success mark, then advances: for example, stage 1 step
                                // 4 becomes stage 2 step 1.
                                ImageView imageView = (ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck2_3_succ);
                                imageView.setImageBitmap(null);
                                ++stage;
                                step = 1;
                                // Redraws so that the new stage's target is highlighted.
                                showLevelImages();
                            }
                        }), 1000L);

                    }else{
                        // Still in the same round; for example, step 2 becomes 3.
                        ++step;
                    }

                }

            }
        }), 1000L);
    }


    /**
     * Handles a wrong pick at once: lowers score, shows the error mark and plays the error voice.
     * After one second it clears the mark and allows the next pick. step and stage are unchanged,
     * so the same match is still sought.
     */
    private final void onWrongChoice() {

        // Floor at 60: from 100, eight wrong picks reach 60 (100 − 8 × 5), and any further ones
        // leave it there.
        if(score>60){
            score=score-5;
        }
        // The zck2_3_succ view carries both the success mark and the error mark.
        ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck2_3_succ);

        GlideUtils.loadImage(imageView1,ServerUrls.zckErrorFocusImage);   //  加载叉的图标展示
        playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceError());    // 发出错误的声音
        (new Handler()).postDelayed((Runnable) (new Runnable() {
            public final void run() {

                ImageView imageView = (ImageView) ZCK4_5Activity.this.findView(ResourceIds.Id.zck2_3_succ);

                imageView.setImageBitmap(null);
                // Restoring canTap only after the delay drops centre presses while the error mark
                // is showing.
                canTap = true;
            }
        }), 1000L);
    }

    /**
     * Looks up a view by id once and serves later calls from viewCache. A lookup that finds
     * nothing is stored as null and retried on the next call, since a null entry reads the same as
     * a missing one. The cache is never cleared, so it relies on the layout set in onCreate
     * staying in place.
     */
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View cacheView = (View) viewCache.get(id);
        if (cacheView == null) {
            cacheView = this.findViewById(id);
            viewCache.put(id, cacheView);
        }
        return cacheView;
    }

    /**
     * Inflates the act_zck4_5 layout before loadGame, since the load's success path and findView
     * look up views in it.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.act_zck4_5);

        this.random = ThreadLocalRandom.current();
        this.loadGame();
    }

    /**
     * Only key code 23, the D-pad centre key, is handled. Its meaning depends on the flags,
     * checked in priority order: finished closes the screen, resetPending restarts, guizeShown
     * dismisses the rules, and otherwise the focused tile is judged. Every key, handled or not, is
     * still passed to super.onKeyDown.
     */
    @Override
    @SuppressLint("NewApi")
    public  boolean onKeyDown(int keyCode, KeyEvent event) {
        // Kotlin null check on event; it throws if the event is null.
        Intrinsics.checkParameterIsNotNull(event, "event");

        switch(keyCode) {
            case 23:
                // After a win, the centre key closes the screen.
                if (finished) {
                    finish();
                } else if (resetPending) {
                    // Restores the flags of a fresh start and reloads from the server; loadGame
                    // also recreates list, so revealed tiles are forgotten.
                    resetPending = false;
                    hintShown = false;
                    guizeShown = true;
                    firstPress = true;
                    stage = 1;
                    loadGame();
                } else if(guizeShown){
                    //  规则页面的
                    if (firstPress) {
                        // Leaving the rules: focus tile xz1, allow picks, clear the rules overlay
                        // and stop the voice that is playing.
                        firstPress = false;
                    }
                    ImageView imageView1 = (ImageView) this.findView(ResourceIds.Id.zck3_4_xz1);
                    imageView1.requestFocus();
                    canTap = true;
                    guizeShown = false;
                    ImageView imageView2 = (ImageView) this.findView(ResourceIds.Id.guize);
                    imageView2.setImageBitmap(null);
                    voicePlayer.stop();

                } else {
                    // Clears any rules or end image still drawn over the grid before the pick.
                    ImageView imageView2 = (ImageView) this.findView(ResourceIds.Id.guize);
                    imageView2.setImageBitmap(null);
                    // canTap is cleared before the pick, so repeated presses while a choice is
                    // being shown are dropped; the outcome paths set it back.
                    if (canTap) {
                        canTap = false;
                        this.handleFocusedKey();
                    }

                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }



}
