/*
 * Runs a timed tile-picking game: the player uses the D-pad centre key to pick the three correct
 * tiles out of twelve in each of four stages, within 90 seconds. onCreate and the restart path
 * call fetchGameData, whose success callback loads the images, clears old marks and installs focus
 * listeners on the tiles. onKeyDown then sends each centre press to one of four actions, chosen by
 * the shared flags gameOver, restart, guideVisible and inputEnabled: finish, refetch, dismiss the
 * guide, or judge the focused tile through handleFocusedTile. handleFocusedTile turns the focused
 * tile into an index for onTileSelected, which calls showCorrect or showWrong. Their delayed
 * runnables advance round and stage, end the game and reopen input, while the countdown runs
 * alongside and switches the screen into the restart state when it expires.
 */
package com.example.administrator.game.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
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

/**
 * Stage and round together track progress: stage 1 to 4 selects which three tile indexes are
 * correct, and round 1 to 3 counts the correct picks made within that stage.
 */
public final class LJFL5_6Activity extends BaseGameActivity {
    /**
     * Created lazily by findCachedView; maps a view id to the view found for it.
     */
    private HashMap viewCache;
    /**
     * Set in fetchGameData's success callback; every URL built later reads hrefPrefix and asset
     * names from it, so no handler that touches it may run before that callback.
     */
    private GameListResponse2 gameBean;
    /**
     * Set only when the twelfth correct pick is confirmed; the next centre press then closes the
     * activity.
     */
    private boolean gameOver;
    /**
     * Tile indexes (0 to 11) already accepted as correct; onTileSelected ignores repeats, so one
     * tile cannot advance round twice. Replaced by a new list on each successful fetch.
     */
    private ArrayList<Integer> list;
    /**
     * Set when the countdown expires; the next centre press then resets progress and refetches
     * instead of judging a tile.
     */
    private boolean restart;

    /**
     * Correct picks so far in the current stage, starting at 1; when a pick is confirmed at 3,
     * play moves to the next stage.
     */
    private int round;
    /**
     * Current stage, 1 to 4; it chooses both the correct set in onTileSelected and the highlighted
     * picture in resetPictures.
     */
    private int stage;
    private boolean started;
    private ThreadLocalRandom random;
    /**
     * Only one countdown may run at a time: startCountdown cancels any previous one, and both the
     * win path and onDestroy cancel it too.
     */
    private CountDownTimer timer;
    /**
     * True while the rules screen is up; a centre press then dismisses it instead of judging the
     * focused tile, and the delayed home voice plays only while it is still true.
     */
    private boolean guideVisible;
    /**
     * Makes sure only the first guide dismissal starts the countdown, so reopening the rules later
     * does not restart the 90 seconds. Set again on restart.
     */
    private boolean timerPending;

    /**
     * Guards against double input: it is cleared when a pick is submitted and set again only when
     * showCorrect or showWrong finishes its delayed feedback, when a pick is a repeat, or when the
     * guide is dismissed.
     */
    private boolean inputEnabled;

    /**
     * Starts at 100 and is shown on the end screen; only showWrong lowers it.
     */
    private int score;

    /**
     * Judges a pick by its tile index against the current stage's correct set, then hands the
     * overlay view to showCorrect or showWrong. Every path must end with inputEnabled set true
     * again, directly or through a delayed runnable; otherwise later centre presses are never
     * judged.
     */
    private final void onTileSelected(int selectedIndex, ImageView overlay) {

        // A tile that was already accepted is ignored without penalty; input is reopened at once
        // because no feedback runnable will do it.
        if (list.contains(Integer.valueOf(selectedIndex))) {
            inputEnabled=true;

            return;
        }
        // Correct sets per stage: stage 1 takes 0, 3, 6; stage 2 takes 1, 5, 8; stage 3 takes 2,
        // 4, 9; stage 4 takes 7, 10, 11. Any other index, or a stage outside 1 to 4, counts as
        // wrong. For example, in stage 2 index 3 (tile xz4) goes to showWrong.
        switch (stage){
            case 1:
                switch (selectedIndex) {
                    case 0:
                    case 3:
                    case 6:
                        break;
                    default:
                        showWrong(overlay);return;
                }
                break;
            case 2:
                switch (selectedIndex) {
                    case 1:
                    case 5:
                    case 8:
                        break;
                    default:
                        showWrong(overlay);return;
                }
                break;
            case 3:
                switch (selectedIndex) {
                    case 2:
                    case 4:
                    case 9:
                        break;
                    default:
                        showWrong(overlay);return;
                }
                break;
            case 4:
                switch (selectedIndex) {
                    case 7:
                    case 10:
                    case 11:
                        break;
                    default:
                        showWrong(overlay);return;
                }
                break;
            default:
                showWrong(overlay);return;
        }

        // Recorded before the delayed stage logic runs, so pressing this tile again in any later
        // stage hits the repeat check above.
        list.add(selectedIndex);
        // The chosen picture's voice is looked up by the same index in the server's imagesList, so
        // that list is expected to hold the twelve entries in tile order.
        playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getImagesList().get(selectedIndex).getVoice().toString());
        this.showCorrect(overlay);
    }

    /**
     * Marks the overlay with the success image and leaves it there so accepted tiles stay marked.
     * After 2 seconds it either ends the game or advances progress.
     */
    private final void showCorrect(ImageView overlay) {
        GlideUtils.load(overlay, ServerUrls.ljflSuccessFocusImage);

        // Input stays closed during this 2-second delay, so fast presses cannot advance round
        // twice.
        new Handler().postDelayed(new Runnable() {
            @Override public final void run() {
                // The last pick is the third one in stage 4, so twelve correct picks in all end
                // the game.
                if (stage == 4&&round==3) {

                    // Cancelled so the countdown's onFinish cannot set restart after a win.
                    CountDownTimer countDownTimer = timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    gameOver = true;
                    // End screen: the guide view shows the response's focus image and the score is
                    // written out. inputEnabled is not reopened here, because gameOver already
                    // sends the next centre press to finish.
                    ImageView guizeImageView = (ImageView) findCachedView(ResourceIds.Id.guize);
                    GlideUtils.load(guizeImageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    fenshu.setText(String.valueOf(score));
                    playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceSuccess());
                } else {
                    inputEnabled=true;
                    // On the third correct pick of a stage, play moves on, the count restarts and
                    // the highlight moves to the next picture; for example, stage 1 round 3
                    // becomes stage 2 round 1.
                    if(round==3){
                        //下一关
                        ++stage;
                        round=1;
                        resetPictures();

                    }else{
                        //下一个
                        ++round;
                    }
                }
            }
        }, 2000L);
    }

    /**
     * Penalises a wrong pick, shows the error feedback for 1 second, then reopens input.
     */
    private final void showWrong(ImageView overlay) {
        // Scores only move in steps of 5 from 100, so the penalty stops at 60: eight wrong picks
        // take 100 down to 60, and a ninth leaves it at 60 because 60 is not greater than 60.
        if (score>60){
            score=score-5;
        }
        // Unlike the success image, the error gif is cleared after the delay, so the tile looks
        // unpicked again.
        GlideUtils.loadGif(overlay, ServerUrls.sdsbErrorFocusGif);

        playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceError());
        new Handler().postDelayed(new Runnable() {
            @Override public final void run() {

                overlay.setImageBitmap(null);
                inputEnabled=true;
            }
        }, 1000L);
    }

    /**
     * Clears the four picture views and highlights only the one that matches the current stage.
     */
    private final void resetPictures() {
        ImageView imageView1 = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic1);
        imageView1.setImageBitmap(null);
        ImageView imageView2 = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic2);
        imageView2.setImageBitmap(null);
        ImageView imageView3 = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic3);
        imageView3.setImageBitmap(null);
        ImageView imageView4 = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_pic4);
        imageView4.setImageBitmap(null);
        // Stage 4, and any value above it, falls into default and highlights the fourth picture.
        switch (stage) {
            case 1:
                GlideUtils.load(imageView1, ServerUrls.ljfl2FocusGif);
                break;
            case 2:
                GlideUtils.load(imageView2, ServerUrls.ljfl2FocusGif);
                break;
            case 3:
                GlideUtils.load(imageView3, ServerUrls.ljfl2FocusGif);
                break;
            default:
                GlideUtils.load(imageView4, ServerUrls.ljfl2FocusGif);
                break;
        }
    }

    /**
     * Starts a fresh 90-second countdown and shows it in whole seconds.
     */
    private final void startCountdown() {
        TextView kldjy5_6_time_tv = (TextView) findCachedView(ResourceIds.Id.kldjy5_6_time_tv);
        // The label is filled in before the first tick arrives, so the full time is visible at
        // once.
        kldjy5_6_time_tv.setText((CharSequence) "90");
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 90000 ms total with a 1000 ms interval gives one label update per second.
        this.timer = new CountDownTimer(90000, 1000) {
            // When time runs out, restart is set and the failure image and voice are shown. The
            // board is left as it is, and the next centre press goes to the restart branch of
            // onKeyDown instead of judging a tile.
            @Override public void onFinish() {
                restart = true;
                playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceFail());
                ImageView ivGuize = (ImageView) findCachedView(ResourceIds.Id.guize);
                GlideUtils.load(ivGuize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesCurrent());


            }

            @Override public void onTick(long millisUntilFinished) {
                TextView kldjy5_6_time_tv = (TextView) findCachedView(ResourceIds.Id.kldjy5_6_time_tv);
                // Whole seconds by integer division; for example, 45500 ms shows 45.
                kldjy5_6_time_tv.setText((CharSequence) String.valueOf(millisUntilFinished / 1000));

            }
        }.start();
    }

    /**
     * Fetches the game by the id passed in the intent's "bundle" extra and, on success, resets the
     * board for a new session. Called from onCreate and again on restart.
     */
    private final void fetchGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // If the bundle is missing, id 0 is requested.
        int id = bundle != null ? bundle.getInt("id") : 0;

        // tag(this) links the request to this activity.
        GetRequest<GameListResponse2> postRequest = OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this);
        postRequest = postRequest.params("id", id, new boolean[0]);
        postRequest.execute(new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // An empty body shows code 1 and closes the activity; network or parse failures go
                // to onError instead.
                if ((response != null ? response.body() : null) == null) {
                    ToastUtils.showCode(1);
                    finish();
                    return;
                }

                GameListResponse2 body = response != null ? response.body() : null;
                gameBean = body;
                // Any code other than 200 shows the server's message and closes the activity, so
                // the code below relies on getData() from a successful response.
                if (gameBean.getCode() != 200) {
                    ToastUtils.showText(gameBean.getMessage());
                    finish();
                    return;
                }
                // A new list forgets the tiles accepted in the previous session, so a restart can
                // accept them again.
                list=new ArrayList<>();

                ImageView ivGuize = (ImageView) findCachedView(ResourceIds.Id.guize);
                GlideUtils.load(ivGuize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                ImageView ivBackground = (ImageView) findCachedView(ResourceIds.Id.bj);
                GlideUtils.load(ivBackground, gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                ImageView img_ivBackground = (ImageView) findCachedView(ResourceIds.Id.kldjy5_6_time_iv);
                GlideUtils.load(img_ivBackground, ServerUrls.kldjyTimeImage);



                // The twelve success overlays are cleared because showCorrect leaves its image in
                // place; without this, a restart would still show the previous session's marks.
                ImageView ljfl5_6_xz1_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1_succ);
                ljfl5_6_xz1_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz2_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz2_succ);
                ljfl5_6_xz2_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz3_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz3_succ);
                ljfl5_6_xz3_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz4_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz4_succ);
                ljfl5_6_xz4_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz5_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz5_succ);
                ljfl5_6_xz5_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz6_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz6_succ);
                ljfl5_6_xz6_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz7_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz7_succ);
                ljfl5_6_xz7_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz8_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz8_succ);
                ljfl5_6_xz8_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz9_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz9_succ);
                ljfl5_6_xz9_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz10_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz10_succ);
                ljfl5_6_xz10_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz11_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz11_succ);
                ljfl5_6_xz11_succ.setImageBitmap(null);
                ImageView ljfl5_6_xz12_succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz12_succ);
                ljfl5_6_xz12_succ.setImageBitmap(null);

                // Runs after stage has been set back to 1, so the highlight lands on the first
                // picture.
                resetPictures();

                playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoice());
                // After 1.5 seconds the home voice plays, but only if the player has not yet
                // dismissed the guide with a centre press.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        if(!guideVisible)
                            return;
                        playVoice(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceHome());

                    }
                }, 1500L);


                // Putting the starting focus on the first tile also decides which view
                // handleFocusedTile sees on the first judged press.
                ImageView ljfl5_6_xz1 = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1);
                ljfl5_6_xz1.requestFocus();

                ImageView guizePicImageView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                // The rules tile shows its focus image only while it has focus; pressing centre on
                // it brings the guide back through handleFocusedTile.
                guizePicImageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView guizePic = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                            String ruleFocusUrl = ServerUrls.ljflRuleFocusImage;
                            GlideUtils.load(guizePic, ruleFocusUrl);
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.guize_pic)).setImageBitmap(null);
                        }

                    }
                }));

                // Each tile view xzN shows the focus image of imagesList entry N-1 while it has
                // focus and is blanked when focus leaves, so only the focused tile is drawn.
                // handleFocusedTile uses the same N-1 mapping, so changing one means changing
                // both.
                ImageView ljfl5_6_xz1Iv = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz1);
                ljfl5_6_xz1Iv.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz1);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(0);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz1)).setImageBitmap(null);
                        }
                    }
                }));

                // Same pattern for tile 2, using imagesList entry 1.
                ImageView ljfl5_6_xz2 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz2);
                ljfl5_6_xz2.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz2);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(1);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz2)).setImageBitmap(null);
                        }
                    }
                }));

                ImageView ljfl5_6_xz3 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz3);
                ljfl5_6_xz3.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz3);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(2);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz3)).setImageBitmap(null);
                        }
                    }
                }));

                // Same pattern for tile 4, using entry 3; through tile 12 the entry is always the
                // tile number minus one.
                ImageView ljfl5_6_xz4 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz4);
                ljfl5_6_xz4.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz4);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(3);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz4)).setImageBitmap(null);
                        }
                    }
                }));

                ImageView ljfl5_6_xz5 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz5);
                ljfl5_6_xz5.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz5);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(4);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz5)).setImageBitmap(null);
                        }

                    }
                }));

                ImageView ljfl5_6_xz6 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz6);
                ljfl5_6_xz6.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz6);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(5);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz6)).setImageBitmap(null);
                        }
                    }
                }));

                ImageView ljfl5_6_xz7 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz7);
                ljfl5_6_xz7.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz7);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(6);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz7)).setImageBitmap(null);
                        }

                    }
                }));

                ImageView ljfl5_6_xz8 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz8);
                ljfl5_6_xz8.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz8);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(7);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        } else {
                            ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz8)).setImageBitmap(null);
                        }
                    }
                }));

                ImageView ljfl5_6_xz9 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz9);
                ljfl5_6_xz9.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz9);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(8);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        }
                    else{ ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz9)).setImageBitmap(null);}
                    }
                }));

                // Tiles 10 to 12 read entries 9 to 11, the highest indexes any listener uses.
                ImageView ljfl5_6_xz10 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz10);
                ljfl5_6_xz10.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz10);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(9);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        }
                else{ ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz10)).setImageBitmap(null);}
                    }
                }));


                ImageView ljfl5_6_xz11 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz11);
                ljfl5_6_xz11.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz11);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(10);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                        }
                        else{ ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz11)).setImageBitmap(null);}
                    }
                }));

                ImageView ljfl5_6_xz12 = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz12);
                ljfl5_6_xz12.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                    public final void onFocusChange(View view, boolean hasFocus) {
                        if (hasFocus) {
                            ImageView tileView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz12);
                            StringBuilder builder = new StringBuilder();
                            GameListResponse2.GameInfo data1 = gameBean.getData();
                            StringBuilder append = builder.append(data1.getHrefPrefix());
                            GameListResponse2.GameInfo data2 = gameBean.getData();
                            GameListResponse2.GameInfo.GameImage iv=data2.getImagesList().get(11);
                            GlideUtils.load(tileView, append.append(iv.getImageFocus()).toString());
                            return;
                             }
                        else{ ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.ljfl5_6_xz12)).setImageBitmap(null);}
                    }
                }));




            }

            // Network or parsing failures show code 2 and close the activity.
            @Override
            public void onError(Response<GameListResponse2> response) {
                ToastUtils.showCode(2);
                finish();
            }


        });
    }

    /**
     * Judges whichever view has focus when centre is pressed; onKeyDown has already cleared
     * inputEnabled before calling this.
     */
    private final void handleFocusedTile() {
        Window window = getWindow();
        View decorView = window.getDecorView();
        View focusView = decorView.findFocus();
        int focusId = focusView.getId();
        // The rules tile reopens the guide instead of counting as a pick; with guideVisible set,
        // the next centre press dismisses the guide again, and that branch also reopens input.
        if (focusId == R.id.guize_pic) {
            guideVisible = true;

            ImageView guizeImageView = (ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.guize);
            StringBuilder imageBuilder = new StringBuilder();
            GameListResponse2.GameInfo data = gameBean.getData();
            StringBuilder imageUrl = imageBuilder.append(data.getHrefPrefix());
            // data is fetched again before each use, but it is the same object each time because
            // gameBean does not change here.
            data = gameBean.getData();
            GlideUtils.load(guizeImageView, imageUrl.append(data.getImages()).toString());

            StringBuilder voiceUrl = new StringBuilder();
            data = gameBean.getData();
            voiceUrl = voiceUrl.append(data.getHrefPrefix());
            data = gameBean.getData();
            playVoice(voiceUrl.append(data.getVoiceHome()).toString());
            return;
        }

        // Maps each tile view xzN to index N-1 and to its own xzN_succ overlay. The cases are
        // listed in resource order, not tile order, so xz10 to xz12 come before xz2.
        switch (focusId) {
            case R.id.ljfl5_6_xz1:
                ImageView ljfl5_6_xz1Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1_succ);
                onTileSelected(0, ljfl5_6_xz1Succ);
                break;
            case R.id.ljfl5_6_xz10:
                ImageView ljfl5_6_xz10Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz10_succ);
                onTileSelected(9, ljfl5_6_xz10Succ);
                break;
            case R.id.ljfl5_6_xz11:
                ImageView ljfl5_6_xz11Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz11_succ);
                onTileSelected(10, ljfl5_6_xz11Succ);
                break;
            case R.id.ljfl5_6_xz12:
                ImageView ljfl5_6_xz12Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz12_succ);
                onTileSelected(11, ljfl5_6_xz12Succ);
                break;
            case R.id.ljfl5_6_xz2:
                ImageView ljfl5_6_xz2Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz2_succ);
                onTileSelected(1, ljfl5_6_xz2Succ);
                break;
            case R.id.ljfl5_6_xz3:
                ImageView ljfl5_6_xz3Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz3_succ);
                onTileSelected(2, ljfl5_6_xz3Succ);
                break;
            case R.id.ljfl5_6_xz4:
                ImageView ljfl5_6_xz4Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz4_succ);
                onTileSelected(3, ljfl5_6_xz4Succ);
                break;
            case R.id.ljfl5_6_xz5:
                ImageView ljfl5_6_xz5Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz5_succ);
                onTileSelected(4, ljfl5_6_xz5Succ);
                break;
            case R.id.ljfl5_6_xz6:
                ImageView ljfl5_6_xz6Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz6_succ);
                onTileSelected(5, ljfl5_6_xz6Succ);
                break;
            case R.id.ljfl5_6_xz7:
                ImageView ljfl5_6_xz7Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz7_succ);
                onTileSelected(6, ljfl5_6_xz7Succ);
                break;
            case R.id.ljfl5_6_xz8:
                ImageView ljfl5_6_xz8Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz8_succ);
                onTileSelected(7, ljfl5_6_xz8Succ);
                break;
            case R.id.ljfl5_6_xz9:
                ImageView ljfl5_6_xz9Succ = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz9_succ);
                onTileSelected(8, ljfl5_6_xz9Succ);
                break;
        }

    }

    /**
     * Looks up a view by id once and then reuses it. A null result is stored but still counts as a
     * miss, so it is looked up again on the next call.
     */
    public View findCachedView(int viewId) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(viewId);
        if (view == null) {
            view = findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    /**
     * Sets up a new session before requesting the game data: stage 1, round 1, score 100, guide
     * showing and countdown not yet started.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.act_ljfl5_6 );

        stage = 1;
        round = 1;
        random = ThreadLocalRandom.current();
        guideVisible = true;
        timerPending = true;
        inputEnabled = true;
        score = 100;

        fetchGameData();
    }

    /**
     * Only the D-pad centre key changes game state, and its branches are checked in priority
     * order: a finished game closes, an expired timer restarts, a visible guide is dismissed, and
     * otherwise the focused tile is judged.
     */
    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER ) {
            if (gameOver) {
                finish();
            } else if (restart) {
                // This resets progress and flags, while fetchGameData resets the accepted-tile
                // list and the overlays on success. Because timerPending is set, the timer starts
                // again at the next guide dismissal.
                restart = false;
                started = false;
                guideVisible = true;
                timerPending = true;
                stage = 1;
                round = 1;
                score = 100;

                fetchGameData();
            } else if (guideVisible) {
                // Only the first dismissal in a session starts the timer; reopening the guide from
                // the rules tile does not reset the time left.
                if (timerPending) {
                    timerPending = false;
                    startCountdown();
                }



                ImageView ljfl5_6_xz1 = (ImageView) findCachedView(ResourceIds.Id.ljfl5_6_xz1);
                ljfl5_6_xz1.requestFocus();
                inputEnabled=true;
                guideVisible = false;
                ImageView guizeImageView = (ImageView) findCachedView(ResourceIds.Id.guize);
                guizeImageView.setImageBitmap(null);
                // player is inherited from BaseGameActivity and is stopped as the guide closes.
                player.stop();
            } else {
                ((ImageView) LJFL5_6Activity.this.findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Input is closed before judging, so a second press is ignored until the feedback
                // runnable reopens it.
                if(inputEnabled){
                    inputEnabled=false;
                    handleFocusedTile();
                }

            }
        }
        // Every key, including centre presses already handled above, is also passed on to the
        // default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancelling the timer stops its callbacks from touching views after the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

}
