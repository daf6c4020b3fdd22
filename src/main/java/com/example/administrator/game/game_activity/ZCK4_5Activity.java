/*
 * Runs a four-level matching game driven by the remote's center key. On creation it fetches a game
 * definition by id, then draws the rule screen, the background and four target pictures, and adds
 * focus highlights to a rule button and sixteen selectable cells. Each center press goes through
 * onKeyDown: it closes the intro or passes the press to handleTap. handleTap maps the focused cell
 * to an index from 0 to 15, and selectImage checks that item's seq against the current level's
 * target. Correct matches reveal the cell and move step, then level, forward through
 * onCorrectAnswer; wrong ones cost points through onWrongAnswer. canSelect is cleared before each
 * tap and set again only by these paths, so feedback for one tap finishes before the next is
 * taken.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Uses answerCount, resetStartTime, playMusic, mediaPlayer and finishGame from BaseGameActivity.
 * Fields are changed from key events, the network callback and posted Handler runnables, all
 * created on the thread that handles input.
 */
public final class ZCK4_5Activity extends BaseGameActivity {
    /**
     * Current level, from 1 to 4. It picks the target item: level 1 uses item 0, 2 uses item 1, 3
     * uses item 3, and 4 uses item 5. A level is won at step 4, and the game ends when level 4 is
     * won.
     */
    private int level = 1;
    /**
     * Number of the next correct match within the level, from 1 to 4. It goes up after each of the
     * first three matches, and the fourth match ends the level.
     */
    private int step = 1;
    private GameListResponse2 gameBean;
    /**
     * True while the rule picture is on screen. The next center press then starts play instead of
     * selecting a cell. It is set again when the player taps the rule button.
     */
    private boolean introShowing = true;
    private CountDownTimer timer;
    /**
     * Indices (0 to 15) of cells already revealed, across all levels. Tapping one again is neither
     * rewarded nor penalised. It is created fresh on each successful load.
     */
    private ArrayList<Integer> list;
    private ThreadLocalRandom random;
    /**
     * Limits the start-time and tap-counter reset to the first press after each load.
     */
    private boolean firstRound = true;
    /**
     * Gate for tap handling. onKeyDown clears it before calling handleTap. It is set true again
     * after a repeat tap, after a correct answer's delay, or after a wrong answer's delay. While
     * it is false, center presses only clear the rule picture.
     */
    private boolean canSelect = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60. For example, eight misses give
     * 100 → 60, and a ninth leaves it at 60. The value is sent through finishGame at the end.
     */
    private int score = 100;
    /**
     * Set once the last match of level 4 is handled. From then on a center press closes the
     * activity.
     */
    private boolean finished;
    /**
     * Raw map from a view id (autoboxed Integer) to its View, filled lazily by findView.
     */
    private HashMap viewCache;

    private boolean hintShown;
    /**
     * When true, the next center press resets the flags and level and reloads the game from the
     * server.
     */
    private boolean restarting = false;

    // looks up a view once and keeps it cached by id
    public View findView(int idRes) {
        // The map is created on first use, so findView can be called before any field setup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(idRes);
        // A lookup that finds nothing stores null. The next call then misses again and asks
        // findViewById once more.
        if (view == null) {
            view = this.findViewById(idRes);
            this.viewCache.put(idRes, view);
        }

        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_zck4_5);
        this.random = ThreadLocalRandom.current();
        // Everything else, including the view listeners, is set up in the network callback. Until
        // it succeeds, gameBean and list are null.
        this.loadGame();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the center key is handled here. Every key, handled or not, still goes on to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // The order of the branches matters: finished beats restart, restart beats intro, and
            // only after those is a tap treated as a selection.
            if (this.finished) {
                this.finish();
            } else if (this.restarting) {
                this.restarting = false;
                this.hintShown = false;
                this.introShowing = true;
                this.firstRound = true;
                this.level = 1;
                this.loadGame();
            } else if (this.introShowing) {
                // resetStartTime and the tap counter reset run only once per load. Returning to the
                // intro from the rule picture later does not restart the round.
                if (this.firstRound) {
                    this.answerCount = 0;
                    this.resetStartTime();
                    this.firstRound = false;
                }

                ((ImageView)this.findView(Id.zck3_4_xz1)).requestFocus();
                // Leaving the intro re-enables selection. It may have been left false when the
                // rule button was tapped through handleTap.
                this.canSelect = true;
                this.introShowing = false;
                ((ImageView)this.findView(Id.guize)).setImageBitmap(null);
                // Stops the intro voice. If the delayed home voice from loadGame has not fired
                // yet, it will not play, because introShowing is now false.
                this.mediaPlayer.stop();
            } else {
                ((ImageView)this.findView(Id.guize)).setImageBitmap(null);
                if (this.canSelect) {
                    this.canSelect = false;
                    this.handleTap();
                }
            }
        }

        // The press still goes to the superclass after being handled here, so BaseGameActivity
        // sees every key.
        return super.onKeyDown(keyCode, event);
    }

    private final void loadGame() {
        // The game id comes from the "bundle" extra. With no bundle, id 0 is sent.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }

        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) (new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A missing response or body counts as failure: an error toast with code 1
                        // is shown and the screen closes.
                        if ((response != null ? response.body() : null) != null) {
                            ZCK4_5Activity.this.gameBean = response.body();
                            // Only code 200 sets up the game. Any other code shows the server's
                            // message and closes the activity.
                            if (ZCK4_5Activity.this.gameBean.getCode() == 200) {
                                // Found cells are cleared for this load. selectImage later reads
                                // and extends this list.
                                ZCK4_5Activity.this.list = new ArrayList<>();
                                ImageView guizeView = (ImageView)ZCK4_5Activity.this.findView(Id.guize);
                                GlideUtils.loadImage(guizeView, ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getImages());
                                ImageView bgView = (ImageView)ZCK4_5Activity.this.findView(Id.bj);
                                GlideUtils.loadImage(bgView, ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getBgImages());
                                // The rule button starts with its unfocused image, and the focus
                                // listener below swaps it on focus changes.
                                GlideUtils.loadImage((ImageView) findView(Id.guize_pic), ServerUrls.rule1ImageAlt2);
                                // Needs gameBean already assigned, since it reads the images list.
                                // It also needs at least six items, because indices 0, 1, 3 and 5
                                // are read.
                                ZCK4_5Activity.this.showLevelPictures();
                                ZCK4_5Activity.this.playMusic(ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getVoice());
                                (new Handler()).postDelayed((Runnable)(new Runnable() {
                                    @Override
                                    public final void run() {
                                        if (!ZCK4_5Activity.this.introShowing) {
                                            return;
                                        } else {
                                            ZCK4_5Activity.this.playMusic(ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getVoiceHome());
                                        }
                                    }
                                }), 1500L);

                                ImageView guizePic = (ImageView) findView(Id.guize_pic);
                                // Shows the focused rule-button image while it has focus, and the
                                // normal one otherwise.
                                View.OnFocusChangeListener listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFoucs) {
                                        ImageView picture;
                                        if (hasFoucs) {
                                            picture = (ImageView) findView(Id.guize_pic);
                                            GlideUtils.loadImage(picture, ServerUrls.ruleFocus1ImageAlt2);
                                        } else {
                                            picture = (ImageView) findView(Id.guize_pic);
                                            GlideUtils.loadImage(picture, ServerUrls.rule1ImageAlt2);
                                        }

                                    }
                                });

                                guizePic.setOnFocusChangeListener(listener);
                                // Each of the sixteen cells shows an arrow image while focused and
                                // clears it on losing focus. The arrow marks the cell a center
                                // press would select.
                                ImageView zck3_4_xz1 = (ImageView) findView(Id.zck3_4_xz1);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz1), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz1)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz1.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz2 = (ImageView) findView(Id.zck3_4_xz2);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz2), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz2)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz2.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz3 = (ImageView) findView(Id.zck3_4_xz3);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz3), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz3)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz3.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz4 = (ImageView) findView(Id.zck3_4_xz4);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz4), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz4)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz4.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz5 = (ImageView) findView(Id.zck3_4_xz5);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz5), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz5)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz5.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz6 = (ImageView) findView(Id.zck3_4_xz6);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz6), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz6)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz6.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz7 = (ImageView) findView(Id.zck3_4_xz7);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz7), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz7)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz7.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz8 = (ImageView) findView(Id.zck3_4_xz8);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz8), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz8)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz8.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz9 = (ImageView) findView(Id.zck3_4_xz9);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz9), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz9)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz9.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz10 = (ImageView) findView(Id.zck3_4_xz10);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz10), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz10)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz10.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz11 = (ImageView) findView(Id.zck3_4_xz11);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz11), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz11)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz11.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz12 = (ImageView) findView(Id.zck3_4_xz12);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz12), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz12)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz12.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz13 = (ImageView) findView(Id.zck3_4_xz13);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz13), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz13)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz13.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz14 = (ImageView) findView(Id.zck3_4_xz14);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz14), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz14)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz14.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz15 = (ImageView) findView(Id.zck3_4_xz15);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz15), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz15)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz15.setOnFocusChangeListener(listener);
                                ImageView zck3_4_xz16 = (ImageView) findView(Id.zck3_4_xz16);
                                listener = (View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean focused) {
                                        if (focused) {
                                            GlideUtils.loadImage((ImageView) findView(Id.zck3_4_xz16), ServerUrls.zckArrowsImage);
                                        } else {
                                            ((ImageView) findView(Id.zck3_4_xz16)).setImageBitmap(null);
                                        }
                                    }
                                });
                                zck3_4_xz16.setOnFocusChangeListener(listener);
                            } else {
                                // The server reported an error code, so its message is shown and
                                // the screen closes without any views set up.
                                ToastUtils.showMessage(ZCK4_5Activity.this.gameBean.getMessage());
                                ZCK4_5Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            ZCK4_5Activity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // A network or parse failure shows an error toast with code 2 and closes
                        // the screen.
                        ToastUtils.showErrorMessage(2);
                        ZCK4_5Activity.this.finish();
                    }
                }));
    }

    private final void showLevelPictures() {
        // position of the current level's target picture in the images list
        int index = 0;
        // Level 1→0, 2→1, 3→3, 4→5. The same mapping appears in selectImage, so the two must
        // change together.
        switch(this.level) {
            case 1:
                index = 0;
                break;
            case 2:
                index = 1;
                break;
            case 3:
                index = 3;
                break;
            case 4:
                index = 5;
                break;
            default:
                index = 5;
        }

        // The four slots always show the blurred images of items 0, 1, 3 and 5, whatever the
        // level. Only the current level's slot is replaced below.
        ImageView picture = (ImageView)this.findView(Id.zck2_3_pic1);
        GlideUtils.loadImage(picture, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(0).getImageBlur());
        picture = (ImageView)this.findView(Id.zck2_3_pic2);
        GlideUtils.loadImage(picture, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(1).getImageBlur());
        picture = (ImageView)this.findView(Id.zck2_3_pic3);
        GlideUtils.loadImage(picture, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(3).getImageBlur());
        picture = (ImageView)this.findView(Id.zck2_3_pic4);
        GlideUtils.loadImage(picture, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(5).getImageBlur());
        // Finger markers from earlier levels are cleared before the marker for the new level is
        // drawn.
        picture = (ImageView)this.findView(Id.zck2_3_pic1_shouzhi);
        picture.setImageBitmap(null);
        picture = (ImageView)this.findView(Id.zck2_3_pic2_shouzhi);
        picture.setImageBitmap(null);
        picture = (ImageView)this.findView(Id.zck2_3_pic3_shouzhi);
        picture.setImageBitmap(null);
        int pictureId;
        switch(this.level) {
            case 1:
                pictureId = Id.zck2_3_pic1;
                break;
            case 2:
                pictureId = Id.zck2_3_pic2;
                break;
            case 3:
                pictureId = Id.zck2_3_pic3;
                break;
            case 4:
                pictureId = Id.zck2_3_pic4;
                break;
            default:
                pictureId = Id.zck2_3_pic4;
        }

        // The current level's slot switches from blurred to focused, e.g. level 3 shows item 3's
        // focus image in pic3.
        picture = (ImageView)this.findView(pictureId);
        GlideUtils.loadImage(picture, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(index).getImageFocus());
        // The finger marker goes on the slot matching the level, and any level above 3 uses pic4's
        // marker.
        picture = (ImageView)this.findView(this.level == 1 ? Id.zck2_3_pic1_shouzhi : (this.level == 2 ? Id.zck2_3_pic2_shouzhi : (this.level == 3 ? Id.zck2_3_pic3_shouzhi : Id.zck2_3_pic4_shouzhi)));
        GlideUtils.loadImage(picture, ServerUrls.zckFingerImage);
    }

    private final void handleTap() {
        Window window = this.getWindow();
        View decorView = window.getDecorView();
        // The tapped view is whichever view currently holds focus in the window, not the key
        // event's source.
        View focus = decorView.findFocus();

        // Tapping the rule button brings back the rule picture and home voice. canSelect stays
        // false until the next center press leaves the intro again.
        if (focus.getId() == R.id.guize_pic) {
            this.introShowing = true;
            ImageView guizeView = (ImageView)this.findView(Id.guize);
            GlideUtils.loadImage(guizeView, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImages());
            this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceHome());
        } else {
            // Cell xzN maps to index N-1 in the images list. For example, xz11 gives 10, and that
            // index is both the seq compared and the image revealed.
            int i = 0;
            ImageView image;
            switch(focus.getId()) {
                case R.id.zck3_4_xz1:
                    i = 0;
                    image = (ImageView)this.findView(Id.zck3_4_xz1_img);
                    break;
                // Gives the same result as the other cases, but calls selectImage and returns
                // directly.
                case R.id.zck3_4_xz2:
                    image = (ImageView)this.findView(Id.zck3_4_xz2_img);
                    this.selectImage(1, image);
                    return;
                case R.id.zck3_4_xz3:
                    i = 2;
                    image = (ImageView)this.findView(Id.zck3_4_xz3_img);
                    break;
                case R.id.zck3_4_xz4:
                    i = 3;
                    image = (ImageView)this.findView(Id.zck3_4_xz4_img);
                    break;
                case R.id.zck3_4_xz5:
                    i = 4;
                    image = (ImageView)this.findView(Id.zck3_4_xz5_img);
                    break;
                case R.id.zck3_4_xz6:
                    i = 5;
                    image = (ImageView)this.findView(Id.zck3_4_xz6_img);
                    break;
                case R.id.zck3_4_xz7:
                    i = 6;
                    image = (ImageView)this.findView(Id.zck3_4_xz7_img);
                    break;
                case R.id.zck3_4_xz8:
                    i = 7;
                    image = (ImageView)this.findView(Id.zck3_4_xz8_img);
                    break;
                case R.id.zck3_4_xz9:
                    i = 8;
                    image = (ImageView)this.findView(Id.zck3_4_xz9_img);
                    break;
                case R.id.zck3_4_xz10:
                    i = 9;
                    image = (ImageView)this.findView(Id.zck3_4_xz10_img);
                    break;
                case R.id.zck3_4_xz11:
                     i = 10;
                    image = (ImageView)this.findView(Id.zck3_4_xz11_img);
                    break;
                case R.id.zck3_4_xz12:
                    i = 11;
                    image = (ImageView)this.findView(Id.zck3_4_xz12_img);
                    break;
                case R.id.zck3_4_xz13:
                    i = 12;
                    image = (ImageView)this.findView(Id.zck3_4_xz13_img);
                    break;
                case R.id.zck3_4_xz14:
                    i = 13;
                    image = (ImageView)this.findView(Id.zck3_4_xz14_img);
                    break;
                case R.id.zck3_4_xz15:
                    i = 14;
                    image = (ImageView)this.findView(Id.zck3_4_xz15_img);
                    break;
                case R.id.zck3_4_xz16:
                    i = 15;
                    image = (ImageView)this.findView(Id.zck3_4_xz16_img);
                    break;
                // A focused view that is none of the cells ends the tap without selecting
                // anything.
                default:
                    return;
            }

            this.selectImage(i, image);
        }

    }

    private final void selectImage(int i, ImageView img) {
        // Every tap on a cell counts, including repeats of already found cells and wrong answers.
        ++this.answerCount;

        // A cell already found gives no progress and no penalty, and selection is re-enabled at
        // once.
        if (list.contains(i)) {
            canSelect = true;
            return;
        }

        // Target index for the current level, with the same mapping as showLevelPictures.
        int ii = 0;
        switch(this.level) {
            case 1:
                 ii = 0;
                break;
            case 2:
                 ii = 1;
                break;
            case 3:
                 ii = 3;
                break;
            case 4:
                 ii = 5;
                break;
            default:
                 ii = 5;
                break;
        }

        // A match is decided by equal seq strings, not equal indices. Any cell whose item shares
        // the target's seq counts, e.g. at level 2, cell index 7 matches if its seq equals item
        // 1's.
        if (gameBean.getData().getImagesList().get(ii).getSeq().toString().equals(this.gameBean.getData().getImagesList().get(i).getSeq().toString())) {
            // The matched cell shows its item's image, fading in from transparent over one second.
            GlideUtils.loadImage((ImageView)img, this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getImagesList().get(i).getImageShow());
            AlphaAnimation anima = new AlphaAnimation(0.0F, 1.0F);
            anima.setDuration(1000L);
            img.startAnimation((Animation)anima);
            // Recorded so a later tap on the same cell is ignored by the check above.
            list.add(i);
            this.onCorrectAnswer();

        }  else {
            this.onWrongAnswer();
        }
    }

    /**
     * Waits one second before giving feedback, which leaves time for the reveal fade. canSelect
     * stays false for that whole second.
     */
    private final void onCorrectAnswer() {
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ZCK4_5Activity.this.playMusic(ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getVoiceCorrect());
                // The fourth match of level 4 ends the game. The success image shows, and a second
                // later the score is saved and displayed. canSelect is never re-enabled here.
                if (ZCK4_5Activity.this.level == 4 && ZCK4_5Activity.this.step == 4) {
                    ImageView successView = (ImageView)ZCK4_5Activity.this.findView(Id.zck2_3_succ);
                    GlideUtils.loadImage(successView, ServerUrls.zckSuccessFocusImage);
                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            // Any running countdown is stopped before the final score is sent
                            // through finishGame. finished is set first, so the next center press
                            // closes the screen instead of selecting.
                            if (ZCK4_5Activity.this.timer != null) {
                                CountDownTimer countDownTimer = ZCK4_5Activity.this.timer;
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                            }

                            ZCK4_5Activity.this.finished = true;
                            ZCK4_5Activity.this.finishGame(ZCK4_5Activity.this.score);
                            ImageView guizeView = (ImageView)ZCK4_5Activity.this.findView(Id.guize);
                            GlideUtils.loadImage(guizeView, ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getImagesFocus());
                            TextView scoreView = (TextView)ZCK4_5Activity.this.findView(Id.fenshu);
                            scoreView.setText(String.valueOf(ZCK4_5Activity.this.score));
                            ZCK4_5Activity.this.playMusic(ZCK4_5Activity.this.gameBean.getData().getHrefPrefix() + ZCK4_5Activity.this.gameBean.getData().getVoiceSuccess());
                        }
                    }), 1000L);
                } else {
                    // The level goes on, so selection is re-enabled right after the correct voice.
                    canSelect = true;
                    // Matches 1 to 3 of a level only move step forward, e.g. step 2 becomes 3 and
                    // play continues on the same pictures.
                    if (step != 4) {
                        ++ZCK4_5Activity.this.step;
                        return;
                    }

                    // On the fourth match of levels 1 to 3, the success image shows for one
                    // second. Then the level goes up, step goes back to 1, and the pictures are
                    // redrawn for the new target.
                    ImageView successView = (ImageView)ZCK4_5Activity.this.findView(Id.zck2_3_succ);
                    GlideUtils.loadImage(successView, ServerUrls.zckSuccessFocusImage);
                    (new Handler()).postDelayed((Runnable)(new Runnable() {
                        @Override
                        public final void run() {
                            ImageView successView = (ImageView)ZCK4_5Activity.this.findView(Id.zck2_3_succ);
                            successView.setImageBitmap(null);
                            ++ZCK4_5Activity.this.level;
                            ZCK4_5Activity.this.step = 1;
                            ZCK4_5Activity.this.showLevelPictures();
                        }
                    }), 1000L);
                }
            }
        }), 1000L);
    }

    private final void onWrongAnswer() {
        // Points are taken only while the score is above 60, which keeps it from dropping below 60
        // in steps of 5.
        if (this.score > 60) {
            this.score -= 5;
        }

        // The error image and voice play at once, unlike the correct path, which waits one second.
        ImageView resultView = (ImageView)this.findView(Id.zck2_3_succ);
        GlideUtils.loadImage(resultView, ServerUrls.zckErrorFocusImage);
        this.playMusic(this.gameBean.getData().getHrefPrefix() + this.gameBean.getData().getVoiceError());
        (new Handler()).postDelayed((Runnable)(new Runnable() {
            @Override
            public final void run() {
                ImageView resultView = (ImageView)ZCK4_5Activity.this.findView(Id.zck2_3_succ);
                resultView.setImageBitmap(null);
                canSelect = true;
            }
        }), 1000L);
    }
}
