/*
 * Runs a four-round number-matching game driven by the D-pad center key, with its images and
 * sounds loaded from URLs. loadGame builds the rules screen and the focus highlights, onKeyDown
 * decides from shared flags whether a press closes, restarts, starts play or answers, and
 * handleFocus turns the focused option into an index for checkAnswer. Each round startRound
 * flashes a picture and labels four options with distinct numbers; a wrong pick costs points and
 * re-enables input after a second, a right one animates a card and then starts the next round or,
 * after the fourth, shows the score.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class SZTK3_4Activity extends BaseGameActivity {
    /**
     * The four option numbers in on-screen order: entry i is the label of option i+1, and
     * checkAnswer reads the entry at the chosen index. loadGame fills it with a shuffled 0 to 3,
     * which startRound replaces before the first answer can be checked.
     */
    private ArrayList<Integer> list;
    /**
     * Id-to-view cache used by findView, created on the first lookup.
     */
    private HashMap<Integer, View> viewCache;
    /**
     * Cancelled, if set, when the fourth round is won.
     */
    private CountDownTimer timer;
    private ThreadLocalRandom random;
    /**
     * Set once the last round is won; from then on the center key closes the activity.
     */
    private boolean finished;
    /**
     * When true, the next center press resets round, ready and needsSetup and fetches the game
     * again; score and finished are not reset on that path.
     */
    private boolean restart;
    /**
     * Server response that every round reads; most image and sound URLs are its hrefPrefix joined
     * with a relative path from its data.
     */
    private GameListResponse2 gameBean;
    /**
     * Current round, 1 to 4; playCorrect ends the game instead of advancing once it reaches 4.
     */
    private int round = 1;
    /**
     * Number drawn for the current round, 1 to 9; flag - 1 indexes imagesList both for the flashed
     * picture and for the seq that answers are checked against, so that list needs at least nine
     * entries.
     */
    private int flag = 1;
    /**
     * True while the rules image is up and play has not started or has been paused from the rules
     * button; the center key then starts play, and the delayed home voice plays only while it
     * holds.
     */
    private boolean ready = true;
    /**
     * Makes only the first start from the rules screen draw a round and reset the answer count;
     * later returns through the rules button keep the round in progress.
     */
    private boolean needsSetup = true;
    /**
     * Cleared while an answer is handled so presses during the one-second feedback are ignored;
     * the delayed feedback callbacks set it again.
     */
    private boolean canAnswer = true;
    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it runs 100, 95, ..., 65, 60
     * and then stays at 60.
     */
    private int score = 100;

    /**
     * Counts the attempt, then compares the seq of the round's image with the number on the option
     * at index; a match animates the card and plays the correct sound, anything else, a null entry
     * included, goes to playError with that option's result overlay.
     */
    private final void checkAnswer(int index, ImageView view) {
        answerCount++;
        GameImage image = gameBean.getData().getImagesList().get(flag - 1);
        // The shown image's sequence number has to match the number on the chosen option
        int seq = (int) Double.parseDouble(image.getSeq().toString());
        Integer chosen = list.get(index);
        if (chosen == null || seq != chosen.intValue()) {
            playError(view);
        } else {
            animateCard(index);
            playCorrect(view);
        }
    }

    /**
     * Plays the correct sound at once and, one second later, matching the card animation's length,
     * clears the card and either finishes the game or moves to the next round.
     */
    private final void playCorrect(ImageView view) {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_pic2)).setImageBitmap(null);
                // Only correct answers advance the round, so the game ends after exactly four of
                // them.
                if (SZTK3_4Activity.this.round == 4) {
                    CountDownTimer countDownTimer = SZTK3_4Activity.this.timer;
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // finished is set so the next center press closes the activity instead of
                    // answering.
                    SZTK3_4Activity.this.finished = true;
                    SZTK3_4Activity.this.finishGame(SZTK3_4Activity.this.score);
                    ImageView rules = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.guize);
                    // The rules view is reused to show the end image (imagesFocus) together with
                    // the score text.
                    GlideUtils.loadImage(rules, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                            + SZTK3_4Activity.this.gameBean.getData().getImagesFocus());
                    TextView scoreView = (TextView) SZTK3_4Activity.this.findView(ResourceIds.Id.fenshu);
                    scoreView.setText(String.valueOf(SZTK3_4Activity.this.score));
                    SZTK3_4Activity.this.playMusic(SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                            + SZTK3_4Activity.this.gameBean.getData().getVoiceSuccess());
                } else {
                    // Input is re-enabled and the next round drawn in the same callback, so no
                    // press can be checked against the previous round's list.
                    SZTK3_4Activity.this.canAnswer = true;
                    SZTK3_4Activity.this.round = SZTK3_4Activity.this.round + 1;
                    SZTK3_4Activity.this.startRound();
                }
            }
        }, 1000L);
    }

    /**
     * Handles a wrong pick: deducts points, plays the error sound, shows the error GIF over the
     * picked option, and after one second clears it and accepts input again.
     */
    private final void playError(final ImageView view) {
        // The guard sets the floor: at 65 one more miss gives 60, at 60 the score no longer
        // changes.
        if (score > 60) {
            score -= 5;
        }
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        GlideUtils.loadGif(view, ServerUrls.ERROR_GIF);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // view is the result overlay of the picked option, passed in from handleFocus, so
                // only that option's GIF is cleared.
                view.setImageBitmap(null);
                SZTK3_4Activity.this.canAnswer = true;
            }
        }, 1000L);
    }

    /**
     * Shows the card image and slides it from an offset tied to the chosen option back to its
     * laid-out position over one second.
     */
    private final void animateCard(int index) {
        ImageView card = (ImageView) findView(ResourceIds.Id.sztk3_4_pic2);
        // The card always uses the first image of the list, whatever the round.
        GlideUtils.loadImage(card, gameBean.getData().getHrefPrefix()
                + gameBean.getData().getImagesList().get(0).getImage());
        float offsetX;
        // The four horizontal offsets are 150 dp apart and symmetric around zero: index 0 to 3
        // give -225, -75, 75 and 225 dp; any other index gives 0.
        switch (index) {
            case 0:
                offsetX = ScreenUtils.dpToPxFloat(-225.0F);
                break;
            case 1:
                offsetX = ScreenUtils.dpToPxFloat(-75.0F);
                break;
            case 2:
                offsetX = ScreenUtils.dpToPxFloat(75.0F);
                break;
            case 3:
                offsetX = ScreenUtils.dpToPxFloat(225.0F);
                break;
            default:
                offsetX = 0.0F;
                break;
        }
        float offsetY = ScreenUtils.dpToPxFloat(280.0F);
        // Moves the card from below into the column of the chosen option
        TranslateAnimation animation = new TranslateAnimation(0, offsetX, 0, 0.0F, 0, offsetY, 0, 0.0F);
        animation.setDuration(1000L);
        ((ImageView) findView(ResourceIds.Id.sztk3_4_pic2)).startAnimation(animation);
    }

    /**
     * Fetches the game for the id in the intent's "bundle" extra, 0 when that bundle is absent; a
     * 200 code loads the rules screen, starts the intro voice and installs focus highlights, and
     * every other outcome shows a toast and closes the activity.
     */
    private final void loadGame() {
        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0])).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                if (response != null && response.body() != null) {
                    SZTK3_4Activity.this.gameBean = response.body();
                    if (SZTK3_4Activity.this.gameBean.getCode() == 200) {
                        SZTK3_4Activity.this.list = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
                        Collections.shuffle(SZTK3_4Activity.this.list);
                        ImageView rules = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.guize);
                        GlideUtils.loadImage(rules, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getImages());
                        ImageView background = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.bj);
                        GlideUtils.loadImage(background, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getBgImages());
                        ImageView logo = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.age);
                        GlideUtils.loadImage(logo, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getLogo());
                        GlideUtils.loadImage((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.guize_pic),
                                ServerUrls.RULE_IMAGE);
                        // The intro voice plays now and the home voice 1.5 seconds later.
                        SZTK3_4Activity.this.playMusic(SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getVoice());
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The delayed callback is never cancelled, so this check is what
                                // keeps the home voice from playing once the player has started,
                                // since starting clears ready.
                                if (!SZTK3_4Activity.this.ready) {
                                    return;
                                }
                                SZTK3_4Activity.this.playMusic(SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                        + SZTK3_4Activity.this.gameBean.getData().getVoiceHome());
                            }
                        }, 1500L);
                        ImageView rulesButton = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.guize_pic);
                        // The rules button switches between two fixed images as it gains and loses
                        // focus.
                        rulesButton.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                ImageView button;
                                String imageUrl;
                                if (hasFocus) {
                                    button = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.RULE_IMAGE_FOCUS;
                                } else {
                                    button = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.guize_pic);
                                    imageUrl = ServerUrls.RULE_IMAGE;
                                }
                                GlideUtils.loadImage(button, imageUrl);
                            }
                        });
                        // All four options show the same first image of the list; only their
                        // number labels, set by startRound, tell them apart.
                        ImageView option1 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz1);
                        GlideUtils.loadImage(option1, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                        ImageView option2 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz2);
                        GlideUtils.loadImage(option2, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                        ImageView option3 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz3);
                        GlideUtils.loadImage(option3, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                        ImageView option4 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz4);
                        GlideUtils.loadImage(option4, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                        ImageView focusOption1 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz1);
                        // Each option's listener shows the focus version of that image plus the
                        // shared focus overlay in its _sz view, and on losing focus restores the
                        // plain image and clears the overlay; the four listeners differ only in
                        // their view ids.
                        focusOption1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz1);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz1_sz),
                                            ServerUrls.OPTION_FOCUS_IMAGE);
                                } else {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz1);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                                    ((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz1_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        ImageView focusOption2 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz2);
                        focusOption2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz2);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz2_sz),
                                            ServerUrls.OPTION_FOCUS_IMAGE);
                                } else {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz2);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                                    ((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz2_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        ImageView focusOption3 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz3);
                        focusOption3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz3);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz3_sz),
                                            ServerUrls.OPTION_FOCUS_IMAGE);
                                } else {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz3);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                                    ((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz3_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        ImageView focusOption4 = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz4);
                        focusOption4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                            @Override
                            public void onFocusChange(View view, boolean hasFocus) {
                                if (hasFocus) {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz4);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImageFocus());
                                    GlideUtils.loadImage((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz4_sz),
                                            ServerUrls.OPTION_FOCUS_IMAGE);
                                } else {
                                    ImageView option = (ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz4);
                                    GlideUtils.loadImage(option, SZTK3_4Activity.this.gameBean.getData().getHrefPrefix()
                                            + SZTK3_4Activity.this.gameBean.getData().getImagesList().get(0).getImage());
                                    ((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_xz4_sz))
                                            .setImageBitmap(null);
                                }
                            }
                        });
                        // Only the success path returns here; every path below ends by closing the
                        // activity.
                        return;
                    }
                    // A non-200 code shows the server's own message.
                    ToastUtils.showMessage(SZTK3_4Activity.this.gameBean.getMessage());
                } else {
                    // A null response or body shows a fixed error toast.
                    ToastUtils.showErrorMessage(1);
                }
                SZTK3_4Activity.this.finish();
            }

            @Override
            public void onError(Response<GameListResponse2> response) {
                // Request failure shows a different fixed error toast and closes the activity.
                ToastUtils.showErrorMessage(2);
                SZTK3_4Activity.this.finish();
            }
        });
    }

    /**
     * Draws four distinct numbers from 1 to 9, flag being the one tied to the shown picture,
     * shuffles them onto the option labels and flashes the picture for two seconds.
     */
    private final void startRound() {
        // IntRange(1, 9) includes both ends, so flag - 1 runs from 0 to 8.
        flag = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        int second = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        int third = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        int fourth = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        // Draw again until all four numbers differ
        while (second == flag) {
            second = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        }
        while (third == flag || third == second) {
            third = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        }
        while (fourth == flag || fourth == second || fourth == third) {
            fourth = kotlin.ranges.RangesKt.random(new IntRange(1, 9), kotlin.random.Random.Default);
        }
        list = CollectionsKt.arrayListOf(new Integer[]{flag, second, third, fourth});
        // Shuffling after building puts flag at a random option; for example [4, 7, 2, 9] may
        // become [9, 4, 2, 7], placing 4 on the second option.
        Collections.shuffle(list);
        TextView optionText1 = (TextView) findView(ResourceIds.Id.sztk3_4_xz1_tv);
        optionText1.setText(String.valueOf(list.get(0).intValue()));
        TextView optionText2 = (TextView) findView(ResourceIds.Id.sztk3_4_xz2_tv);
        optionText2.setText(String.valueOf(list.get(1).intValue()));
        TextView optionText3 = (TextView) findView(ResourceIds.Id.sztk3_4_xz3_tv);
        optionText3.setText(String.valueOf(list.get(2).intValue()));
        TextView optionText4 = (TextView) findView(ResourceIds.Id.sztk3_4_xz4_tv);
        optionText4.setText(String.valueOf(list.get(3).intValue()));
        ImageView picture = (ImageView) findView(ResourceIds.Id.sztk3_4_pic1);
        GlideUtils.loadImage(picture, gameBean.getData().getHrefPrefix()
                + gameBean.getData().getImagesList().get(flag - 1).getImageShow());
        // Only the picture is cleared after two seconds; the number labels stay until the next
        // round.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) SZTK3_4Activity.this.findView(ResourceIds.Id.sztk3_4_pic1)).setImageBitmap(null);
            }
        }, 2000L);
    }

    /**
     * Acts on whichever view holds focus when the center key answers. On the rules button it
     * returns to the rules screen by setting ready, and since needsSetup is already false the next
     * press resumes the same round; on an option it picks that option's index and result overlay
     * and checks the answer.
     */
    private final void handleFocus() {
        Window window = getWindow();
        View focusView = window.getDecorView().findFocus();
        if (focusView.getId() == R.id.guize_pic) {
            ready = true;
            ImageView rules = (ImageView) findView(ResourceIds.Id.guize);
            GlideUtils.loadImage(rules, gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return;
        }
        int id = focusView.getId();
        int index;
        ImageView resultView;
        // Each index matches the option's position in list, the same order startRound uses for the
        // label texts.
        if (id == R.id.sztk3_4_xz1) {
            index = 0;
            resultView = (ImageView) findView(ResourceIds.Id.sztk3_4_xz1_succ);
        } else if (id == R.id.sztk3_4_xz2) {
            index = 1;
            resultView = (ImageView) findView(ResourceIds.Id.sztk3_4_xz2_succ);
        } else if (id == R.id.sztk3_4_xz3) {
            index = 2;
            resultView = (ImageView) findView(ResourceIds.Id.sztk3_4_xz3_succ);
        } else if (id == R.id.sztk3_4_xz4) {
            index = 3;
            resultView = (ImageView) findView(ResourceIds.Id.sztk3_4_xz4_succ);
        } else {
            return;
        }
        checkAnswer(index, resultView);
    }

    // Looks up a view once and caches it by id
    public View findView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // A null lookup is stored but read back as a miss, so a missing view is searched again on
        // each call.
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout is set before loadGame because its success callback finds views through
        // findView, which keeps the first result for each id.
        setContentView(R.layout.act_sztk3_4);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    @Override
    @SuppressLint("NewApi")
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            } else if (restart) {
                // Resets the round and start flags and fetches the game again, which brings back
                // the rules screen.
                restart = false;
                ready = true;
                needsSetup = true;
                round = 1;
                loadGame();
            } else if (ready) {
                ((ImageView) findView(ResourceIds.Id.sztk3_4_xz1)).requestFocus();
                // Only the first start draws a round and resets answerCount and the start time;
                // resuming from the rules button skips this.
                if (needsSetup) {
                    startRound();
                    answerCount = 0;
                    resetStartTime();
                    needsSetup = false;
                }
                canAnswer = true;
                // Clearing ready makes the next press an answer and blocks the pending home voice.
                ready = false;
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops whichever voice is playing over the rules screen.
                mediaPlayer.stop();
            } else {
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canAnswer is cleared before checking, so later presses do nothing until
                // playError or playCorrect sets it back after its one-second delay.
                if (canAnswer) {
                    canAnswer = false;
                    handleFocus();
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
