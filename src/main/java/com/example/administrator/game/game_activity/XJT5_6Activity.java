/*
 * Runs an ordering game for a remote control: it fetches a game set by the rank id passed in the
 * launching intent, shuffles its images onto five tiles, and asks the player to pick the tiles in
 * the order of each image's seq value. The center key in onKeyDown drives every phase: it
 * dismisses the guide, sends a pick through handleFocus to checkPick, or closes the screen once
 * finished. A correct pick fills the next answer slot, and one second later playCorrect advances
 * currentPic and lets resetPicViews move the highlight; a wrong pick lowers the score in
 * playWrong. The canPress flag blocks picks until that delayed step runs, and gameBean must be
 * loaded before any pick or guide action because each step reads it.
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

import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class XJT5_6Activity extends BaseGameActivity {

    /**
     * Set once the fifth slot has been filled; from then on the center key only closes the
     * activity.
     */
    private boolean finished;
    /**
     * When true, the next center key resets the round state and fetches the game again instead of
     * doing anything else.
     */
    private boolean restartRequested;
    /**
     * True while the guide image is shown: the center key then starts play instead of picking, and
     * the delayed home voice plays only while this stays true.
     */
    private boolean guideVisible;
    /**
     * Limits the reset of answerCount and the start time to the first dismissal of the guide, so
     * reopening the guide mid-game keeps both.
     */
    private boolean firstRun;
    /**
     * Cleared when a pick is made and set again one second later by playCorrect or playWrong, so
     * presses during the feedback are ignored.
     */
    private boolean canPress;
    /**
     * The 1-based seq value the next correct pick must carry, running from 1 to 5; it also selects
     * which slot checkPick fills and which slot resetPicViews highlights.
     */
    private int currentPic;
    /**
     * Starts at 100 and never falls below 60, because playWrong only subtracts while it is above
     * 60.
     */
    private int score;
    /**
     * Cancelled when the last slot is filled, if a timer is set.
     */
    private CountDownTimer countDownTimer;
    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    private int roundNumber;
    /**
     * Maps view ids to views for findView; created lazily on the first lookup.
     */
    private HashMap viewCache;

    /**
     * Starts on the guide screen, expecting seq 1 first, with picks allowed and a full score.
     */
    public XJT5_6Activity() {
        currentPic = 1;
        guideVisible = true;
        firstRun = true;
        canPress = true;
        score = 100;
        roundNumber = 1;
    }

    /**
     * Reads the rank id from the launching intent's "bundle" extra, using 0 when it is absent, and
     * posts it to the game-series endpoint. All setup of images, sounds and listeners happens in
     * the success callback, and every failure path closes the activity.
     */
    private final void loadGame() {
        int rankId = 0;
        Bundle extras = this.getIntent().getBundleExtra("bundle");
        if (extras != null) {
            rankId = extras.getInt("id");
        }
        OkGo.<GameListResponse2>post(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)
                .params("id", rankId, new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A null response or body shows error 1 below; a body whose code is not
                        // 200 shows the server's message instead; either way the screen closes.
                        GameListResponse2 result = response != null ? response.body() : null;
                        if (result != null) {
                            gameBean = response != null ? response.body() : null;
                            if (gameBean.getCode() == 200) {
                                // At least five images are needed, because the tiles below read
                                // indices 0 through 4.
                                List<GameInfo.GameImage> imagesList = gameBean.getData().getImagesList();
                                // The shuffle works on the list in place, and checkPick() reads the tile's
                                // image by the same index. It must therefore happen before the
                                // tiles are bound, so that tile xzN and the image checked for it
                                // stay the same entry.
                                Collections.shuffle(imagesList);
                                // The guide, the background and the rule button are bound first,
                                // so the guide screen is complete before play starts.
                                ImageView imageView = (ImageView) findView(ResourceIds.Id.guize);
                                String hrefPrefix = gameBean.getData().getHrefPrefix();
                                GameInfo data = gameBean.getData();
                                GlideUtils.loadImage(imageView, hrefPrefix + data.getImages());
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());

                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt3);

                                // The intro voice starts at once; 1.5 seconds later the home voice
                                // is started, but only if the player has not dismissed the guide
                                // by then.
                                XJT5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (!guideVisible) {
                                            return;
                                        }
                                        XJT5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }
                                }, 1500L);

                                // Tile N shows the shuffled image at index N-1, which is the index
                                // handleFocus passes to checkPick for that tile.
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz1_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz2_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz4_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz5_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());

                                // Every answer slot starts with the same empty placeholder; checkPick()
                                // replaces one slot per correct pick.
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic1_pic), ServerUrls.answerSlotImage);
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic2_pic), ServerUrls.answerSlotImage);
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic3_pic), ServerUrls.answerSlotImage);
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic4_pic), ServerUrls.answerSlotImage);
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic5_pic), ServerUrls.answerSlotImage);

                                // The rule button shows its focused artwork only while it holds
                                // focus.
                                ImageView guizePic = (ImageView) findView(ResourceIds.Id.guize_pic);
                                guizePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.ruleFocus1ImageAlt3);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.rule1ImageAlt3);
                                        }
                                    }
                                });

                                // Each tile shows the shared focus frame while focused and clears
                                // it when focus leaves, so the frame follows the remote's focus
                                // across the five tiles.
                                ImageView xjt5_6_xz1 = (ImageView) findView(ResourceIds.Id.xjt5_6_xz1);
                                xjt5_6_xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz1), ServerUrls.xjtFocusImage);
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.xjt5_6_xz1)).setImageBitmap(null);
                                        }
                                    }
                                });

                                ImageView xjt5_6_xz2 = (ImageView) findView(ResourceIds.Id.xjt5_6_xz2);
                                xjt5_6_xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz2), ServerUrls.xjtFocusImage);
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.xjt5_6_xz2)).setImageBitmap(null);
                                        }
                                    }
                                });

                                ImageView xjt5_6_xz3 = (ImageView) findView(ResourceIds.Id.xjt5_6_xz3);
                                xjt5_6_xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz3), ServerUrls.xjtFocusImage);
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.xjt5_6_xz3)).setImageBitmap(null);
                                        }
                                    }
                                });

                                ImageView xjt5_6_xz4 = (ImageView) findView(ResourceIds.Id.xjt5_6_xz4);
                                xjt5_6_xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz4), ServerUrls.xjtFocusImage);
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.xjt5_6_xz4)).setImageBitmap(null);
                                        }
                                    }
                                });

                                ImageView xjt5_6_xz5 = (ImageView) findView(ResourceIds.Id.xjt5_6_xz5);
                                xjt5_6_xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_xz5), ServerUrls.xjtFocusImage);
                                        } else {
                                            ((ImageView) findView(ResourceIds.Id.xjt5_6_xz5)).setImageBitmap(null);
                                        }
                                    }
                                });

                                // currentPic is 1 here after construction or a restart, so slot 1
                                // is highlighted.
                                resetPicViews();
                            } else {
                                ToastUtils.showMessage(gameBean.getMessage());
                                XJT5_6Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            XJT5_6Activity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A failed request shows error 2 and closes the screen.
                        ToastUtils.showErrorMessage(2);
                        XJT5_6Activity.this.finish();
                    }
                });
    }

    // Checks whether the chosen image is the next one in order and fills its slot if so.
    private final void checkPick(int itemIndex) {
        // Every pick counts, right or wrong; answerCount is reset only on the first dismissal of
        // the guide.
        answerCount++;
        // seq is converted through its string form and a double, so a value such as 3.0 becomes 3,
        // and the int cast truncates any fraction.
        int index = (int) Double.parseDouble(gameBean.getData().getImagesList().get(itemIndex).getSeq().toString());
        // Only a tile whose seq equals currentPic is correct: with currentPic 2, an image with seq
        // 2 fills slot 2, while seq 4 counts as wrong and leaves currentPic unchanged. Slots
        // therefore fill left to right, and currentPic itself advances later, in playCorrect.
        if (index == currentPic) {
            switch (currentPic) {
                case 1:
                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic1_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(itemIndex).getImage());
                    break;
                case 2:
                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic2_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(itemIndex).getImage());
                    break;
                case 3:
                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(itemIndex).getImage());
                    break;
                case 4:
                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic4_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(itemIndex).getImage());
                    break;
                case 5:
                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic5_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(itemIndex).getImage());
                    break;
            }
            playCorrect();
        } else {
            playWrong();
        }
    }

    // Clears all slot markers and highlights the slot that is to be filled next.
    private final void resetPicViews() {
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic1)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic2)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic3)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic4)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic5)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic1_pic2)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic2_pic2)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic3_pic2)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic4_pic2)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.xjt5_6_pic5_pic2)).setImageBitmap(null);

        // Only the slot chosen by currentPic gets the highlight and the marker; a value outside 1
        // to 5 leaves all of them cleared.
        switch (currentPic) {
            case 1:
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic1), ServerUrls.htg34Item4BlurImage);
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic1_pic2), ServerUrls.wjwRuleImage);
                break;
            case 2:
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic2), ServerUrls.htg34Item4BlurImage);
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic2_pic2), ServerUrls.wjwRuleImage);
                break;
            case 3:
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic3), ServerUrls.htg34Item4BlurImage);
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic3_pic2), ServerUrls.wjwRuleImage);
                break;
            case 4:
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic4), ServerUrls.htg34Item4BlurImage);
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic4_pic2), ServerUrls.wjwRuleImage);
                break;
            case 5:
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic5), ServerUrls.htg34Item4BlurImage);
                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_pic5_pic2), ServerUrls.wjwRuleImage);
                break;
        }
    }

    /**
     * Turns a center key press into an action based on the view that has focus: the rule button
     * reopens the guide, a tile becomes a pick with its 0-based index, and any other view does
     * nothing.
     */
    private final void handleFocus() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();

        // The rule button is handled before any pick is checked, so reopening the guide does not
        // count as a pick.
        View focusView = decorView.findFocus();
        // Reopening the guide leaves canPress false; the next center key goes through the
        // guideVisible branch of onKeyDown, which sets it back to true.
        if (focusView.getId() == R.id.guize_pic) {
            guideVisible = true;
            ImageView guize = (ImageView) findView(ResourceIds.Id.guize);
            GlideUtils.loadImage(guize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        switch (focusView.getId()) {
            case R.id.xjt5_6_xz1: {
                checkPick(0);
                break;
            }
            case R.id.xjt5_6_xz2: {
                checkPick(1);
                break;
            }
            case R.id.xjt5_6_xz3: {
                checkPick(2);
                break;
            }
            case R.id.xjt5_6_xz4: {
                checkPick(3);
                break;
            }
            case R.id.xjt5_6_xz5: {
                checkPick(4);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * Plays the correct sound and shows the success mark, then after one second either ends the
     * game or moves on to the next slot.
     */
    private final void playCorrect() {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_succ), ServerUrls.btdsdSuccessFocusImage);

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageView successView = (ImageView) findView(ResourceIds.Id.xjt5_6_succ);
                successView.setImageBitmap(null);

                // currentPic still holds the slot just filled, so 5 means the last slot is full
                // and the game ends.
                if (currentPic == 5) {
                    CountDownTimer timer = XJT5_6Activity.this.countDownTimer;
                    if (timer != null) {
                        timer.cancel();
                    }
                    // With finished set, the next center key closes the screen before any pick can
                    // be handled.
                    finished = true;

                    // The final score, between 60 and 100, is uploaded once and then shown in the
                    // score text, together with the focused guide image and the success voice.
                    uploadScore(score);

                    ImageView guize = (ImageView) findView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(guize, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());

                    TextView scoreView = (TextView) findView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(score));

                    XJT5_6Activity.this.playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Presses are re-enabled and currentPic is advanced before resetPicViews runs,
                    // so the highlight lands on the new slot: after slot 2 fills, currentPic
                    // becomes 3 and slot 3 is highlighted.
                    XJT5_6Activity.this.canPress = true;
                    XJT5_6Activity.this.currentPic++;
                    resetPicViews();
                }
            }
        }, 1000L);

    }

    /**
     * Lowers the score and shows the error mark; currentPic is left untouched, so the player
     * retries the same slot.
     */
    private final void playWrong() {
        // The check comes before the subtraction, so 65 drops to 60 but 60 stays at 60: eight
        // wrong picks take the score from 100 down to 60, and a ninth changes nothing.
        if (XJT5_6Activity.this.score > 60) {
            XJT5_6Activity.this.score -= 5;
        }

        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.xjt5_6_succ), ServerUrls.btdsdErrorFocusImage);


        // After one second the mark clears and picks are allowed again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageView successView = (ImageView) findView(ResourceIds.Id.xjt5_6_succ);
                successView.setImageBitmap(null);
                XJT5_6Activity.this.canPress = true;
            }
        }, 1000L);

    }


    /**
     * Caches each looked-up view by id. A null result is stored but still reads as a miss, so a
     * view that cannot be found is looked up again on every call.
     */
    public View findView(int id) {
        if (viewCache == null) viewCache = new HashMap();
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xjt5_6);

        random = ThreadLocalRandom.current();
        // The game is fetched right after the layout is set, because the callback binds images
        // into views of that layout.
        loadGame();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled, and its branches are checked in priority order:
        // finished, restart requested, guide visible, then play.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                this.finish();
            } else if (restartRequested) {
                restartRequested = false;
                guideVisible = true;
                firstRun = true;
                currentPic = 1;
                loadGame();
            } else if (guideVisible) {
                ((ImageView) findView(ResourceIds.Id.xjt5_6_xz1)).requestFocus();
                // Only the first dismissal resets answerCount and the start time; later dismissals
                // after reopening the guide keep them.
                if (firstRun) { answerCount = 0; this.resetStartTime(); firstRun = false; }
                canPress = true;
                guideVisible = false;
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops the voice that is playing when the guide is dismissed.
                mediaPlayer.stop();
            } else {
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // The guide image is cleared on every press during play. canPress is cleared
                // before handleFocus, so a second press during the one-second feedback is ignored.
                if (canPress) {
                    canPress = false;
                    handleFocus();
                }
            }
        }
        // The key event is always passed on to the superclass, even after finish() has been
        // called.
        return super.onKeyDown(keyCode, event);
    }
}
