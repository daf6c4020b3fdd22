/*
 * Runs a five-round picture-matching game driven by the D-pad centre key. loadGame fetches the
 * game record for the id in the launching intent, and showImages draws the current question image
 * and its four candidate answers. onKeyDown first dismisses the rules screen while playing is
 * true; after that it locks canGuess and calls checkFocus, which maps the focused answer frame to
 * an index for checkAnswer. checkAnswer compares seq values and hands off to onCorrectAnswer or
 * onWrongAnswer, which re-enable guessing after one second; a correct answer also advances step,
 * or ends the game on step 5. The fields step, list, canGuess, playing, score and finished carry
 * this state between the network callback, key events and delayed runnables.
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
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.model.GameListResponse2.GameInfo;
import com.example.administrator.game.model.GameListResponse2.GameInfo.GameImage;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

public final class SQDMF5_6Activity extends BaseGameActivity
{
    /**
     * Created lazily in findCachedView; maps a view id, boxed as Integer, to the view found for
     * it.
     */
    private HashMap viewCache;
    /**
     * Returns the view for id i, calling findViewById only on a cache miss. A null result is
     * stored too, but get then returns null again, so the lookup simply repeats on the next call.
     */
    public View findCachedView(int i)
    {
        if (this.viewCache == null)
        {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null)
        {
            view = findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }


    /**
     * Cancelled in onCorrectAnswer when non-null.
     */
    private android.os.CountDownTimer timer;
    /**
     * One-based round number from 1 to 5. list.get(step - 1) turns it into the question index, and
     * a correct answer on step 5 ends the game.
     */
    private int step = 1;
    private GameListResponse2 gameBean;
    /**
     * Question indexes 0 to 4 in shuffled order, rebuilt by every successful loadGame, so each
     * round shows a different question and the order changes on each load.
     */
    private ArrayList<Integer> list;
    private ThreadLocalRandom random;
    /**
     * When set, the next centre press resets step, playing and firstPress and calls loadGame
     * instead of handling a guess.
     */
    private boolean restarting;
    /**
     * Set after the fifth correct answer; the next centre press then closes the activity.
     */
    private boolean finished;
    private int level = 1;
    /**
     * True while the rules image is shown. The delayed home voice in loadGame plays only if it is
     * still true, and a centre press in this state dismisses the rules instead of guessing.
     */
    private boolean playing = true;
    /**
     * Cleared by the first rules dismissal and set again only by the restart branch of onKeyDown.
     */
    private boolean firstPress = true;
    /**
     * Blocks a second guess while feedback is showing: onKeyDown clears it before checkFocus, and
     * the one-second runnables in onCorrectAnswer and onWrongAnswer set it again.
     */
    private boolean canGuess = true;
    /**
     * Starts at 100 and loses 5 per wrong answer only while above 60, so it never drops below 60.
     * For example, eight wrong answers give 100 - 40 = 60, and a ninth leaves it at 60.
     */
    private int score = 100;

    /**
     * Requests the game record with the id from the intent's "bundle" extra, or 0 when that extra
     * is missing, and tags the request with this activity. On success with code 200 it prepares
     * the round order, images, sounds and focus listeners; any other outcome shows a toast and
     * closes the activity.
     */
    private void loadGame() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute((com.lzy.okgo.callback.Callback) new JsonCallbackWithLoading<GameListResponse2>((Context) this, GameListResponse2.class)
                {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<GameListResponse2> result) {
                        // The result or its body may be null; both cases fall through to the
                        // generic error toast and finish.
                        GameListResponse2 response = null;
                        if(result != null) response = result.body();

                        if (response != null)
                        {
                            gameBean = result.body();


                            // Any code other than 200 shows the server's message and closes the
                            // activity.
                            if (gameBean.getCode() == 200)
                            {
                                // Reset to 0..4 and reshuffled on each load, which gives a fresh
                                // question order whenever the game is reloaded.
                                list = CollectionsKt.arrayListOf((Integer[]) new Integer[]{
                                        Integer.valueOf(0),
                                        Integer.valueOf(1),
                                        Integer.valueOf(2),
                                        Integer.valueOf(3),
                                        Integer.valueOf(4)});
                                Collections.shuffle(list);


                                // The rules overlay guize shows the prefix plus the record's
                                // images path and stays up until the first centre press clears it.
                                ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize);
                                StringBuilder builder = new StringBuilder();
                                GameListResponse2.GameInfo gameInfo1 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameInfo1, "gameBean.data");
                                StringBuilder append = builder.append(gameInfo1.getHrefPrefix());
                                GameListResponse2.GameInfo gameInfo2 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");

                                GlideUtils.loadImage(imageView, append.append(gameInfo2.getImages()).toString());

                                // Each image URL taken from the record is hrefPrefix followed by a
                                // relative path.
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_pic1), ServerUrls.sqdmfFocusBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleImageAlt);
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz1_pic1), ServerUrls.sqdmfFocusBg2Image);
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz2_pic1), ServerUrls.sqdmfFocusBg2Image);
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz3_pic1), ServerUrls.sqdmfFocusBg2Image);
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz4_pic1), ServerUrls.sqdmfFocusBg2Image);
                                // Must run after list is shuffled and gameBean is set, because
                                // showImages reads both for the current step.
                                showImages();
                                // The intro voice starts at once; the home voice follows 1.5 s
                                // later.
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                                new Handler().postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Skips the home voice if the rules were dismissed during
                                        // the delay, since dismissal sets playing to false.
                                        if (!playing)
                                        {
                                            return;
                                        }
                                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }
                                }, 1500L);

                                ((ImageView) findCachedView(ResourceIds.Id.guize_pic))
                                        .setOnFocusChangeListener(new View.OnFocusChangeListener()
                                {

                                    // The rules button swaps between its focused and normal
                                    // artwork as focus moves.
                                    @Override
                                    public final void onFocusChange(View view, boolean gainFocus)
                                    {
                                        if (gainFocus)
                                        {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleFocusImageAlt);

                                        } else
                                        {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ruleImageAlt);

                                        }
                                    }
                                });

                                ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz1_pic1))
                                        .setOnFocusChangeListener(new View.OnFocusChangeListener()
                                {

                                    // Each answer frame shows the shared focus highlight in its
                                    // pic2 layer while focused and clears it on losing focus, so
                                    // only the focused candidate is highlighted.
                                    @Override
                                    public final void onFocusChange(View view, boolean gainFocus)
                                    {
                                        if (gainFocus)
                                        {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz1_pic2), ServerUrls.sqdmfFocusImage);

                                        } else
                                        {
                                            ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz1_pic2)).setImageBitmap(null);
                                        }
                                    }
                                });

                                ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz2_pic1))
                                        .setOnFocusChangeListener(new View.OnFocusChangeListener()
                                {

                                    // Same highlight handling for the second answer frame.
                                    @Override
                                    public final void onFocusChange(View view, boolean gainFocus)
                                    {
                                        if (gainFocus)
                                        {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz2_pic2), ServerUrls.sqdmfFocusImage);

                                        } else
                                        {
                                            ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz2_pic2)).setImageBitmap(null);
                                        }
                                    }
                                });
                                ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz3_pic1))
                                        .setOnFocusChangeListener(new View.OnFocusChangeListener()
                                {

                                    // Same highlight handling for the third answer frame.
                                    @Override
                                    public final void onFocusChange(View view, boolean gainFocus) {
                                        if (gainFocus)
                                        {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz3_pic2), ServerUrls.sqdmfFocusImage);

                                        } else
                                        {
                                            ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz3_pic2)).setImageBitmap(null);

                                        }
                                    }
                                });
                                ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz4_pic1))
                                        .setOnFocusChangeListener(new View.OnFocusChangeListener() {

                                    // Same highlight handling for the fourth answer frame.
                                    @Override
                                    public final void onFocusChange(View view, boolean gainFocus)
                                    {
                                        if (gainFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz4_pic2), ServerUrls.sqdmfFocusImage);

                                        } else
                                        {
                                            ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz4_pic2)).setImageBitmap(null);
                                        }
                                    }
                                });
                                ((ImageView) findCachedView(ResourceIds.Id.sqdmf_xz1_pic1))
                                        .requestFocus();
                                // Focus starts on the first answer frame; returning here skips the
                                // finish() shared by the failure branches.
                                return;
                            }
                            else
                            {
                                ToastUtils.showMessage(gameBean.getMessage());
                            }
                        }
                        else
                        {
                            // Reached when the result or its body is null.
                            ToastUtils.showErrorMessage(1);
                        }
                        // Closes the game screen after either failure toast.
                        finish();
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // Request failures also show an error toast and close the activity.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Draws the question for the current step and its four candidates. The question image is
     * imagesList[q] with q = list.get(step - 1), and its candidates sit at a = q * 4 + 5 through a
     * + 3; for q = 2 that is indexes 13 to 16. The candidates are drawn only when the list has
     * more than a + 3 entries, for example at least 25 for q = 4; otherwise the candidate frames
     * keep what they showed before.
     */
    private void showImages()
    {
        ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.sqdmf_pic2);
        StringBuilder builder = new StringBuilder();
        GameListResponse2.GameInfo gameInfo = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        StringBuilder append = builder.append(gameInfo.getHrefPrefix());
        GameListResponse2.GameInfo gameInfo2 = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
        List<GameListResponse2.GameInfo.GameImage> imagesList = gameInfo2.getImagesList();
        Integer integer = list.get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(integer, "list.get(setp - 1)");
        GameListResponse2.GameInfo.GameImage gameImage = imagesList.get(integer);
        Intrinsics.checkExpressionValueIsNotNull(gameImage, "gameBean.data.imagesList[list.get(setp - 1)]");
        GlideUtils.loadImage(imageView, append.append(gameImage.getImage()).toString());
        // the four answer images of each question follow the five question images
        int a = list.get(step - 1) * 4 + 5;
        GameListResponse2.GameInfo gameInfo3 = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
        // Requires at least a + 4 entries so that get(a + 3) stays in range.
        if (gameInfo3.getImagesList().size() > a + 3)
        {
            ImageView imageView2 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz1_pic3);
            StringBuilder append2 = new StringBuilder();
            GameListResponse2.GameInfo gameInfo4 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
            StringBuilder append3 = append2.append(gameInfo4.getHrefPrefix());
            GameListResponse2.GameInfo gameInfo5 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo5, "gameBean.data");
            // Candidate 0, which checkAnswer reads at the same offset a + 0.
            GameListResponse2.GameInfo.GameImage gameImage2 = gameInfo5.getImagesList().get(a);
            Intrinsics.checkExpressionValueIsNotNull(gameImage2, "gameBean.data.imagesList[a]");
            GlideUtils.loadImage(imageView2, append3.append(gameImage2.getImage()).toString());
            ImageView imageView4 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz2_pic3);
            StringBuilder append4 = new StringBuilder();
            GameListResponse2.GameInfo gameInfo6 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo6, "gameBean.data");
            StringBuilder append5 = append4.append(gameInfo6.getHrefPrefix());
            GameListResponse2.GameInfo gameInfo7 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo7, "gameBean.data");
            GameListResponse2.GameInfo.GameImage gameImage3 = gameInfo7.getImagesList().get(a + 1);
            Intrinsics.checkExpressionValueIsNotNull(gameImage3, "gameBean.data.imagesList[a+1]");
            GlideUtils.loadImage(imageView4, append5.append(gameImage3.getImage()).toString());
            ImageView imageView6 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz3_pic3);
            StringBuilder append6 = new StringBuilder();
            GameListResponse2.GameInfo gameInfo8 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo8, "gameBean.data");
            StringBuilder append7 = append6.append(gameInfo8.getHrefPrefix());
            GameListResponse2.GameInfo gameInfo9 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo9, "gameBean.data");
            GameListResponse2.GameInfo.GameImage gameImage4 = gameInfo9.getImagesList().get(a + 2);
            Intrinsics.checkExpressionValueIsNotNull(gameImage4, "gameBean.data.imagesList[a+2]");
            GlideUtils.loadImage(imageView6, append7.append(gameImage4.getImage()).toString());
            ImageView imageView8 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz4_pic3);
            StringBuilder append8 = new StringBuilder();
            GameListResponse2.GameInfo gameInfo10 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo10, "gameBean.data");
            StringBuilder append9 = append8.append(gameInfo10.getHrefPrefix());
            GameListResponse2.GameInfo gameInfo11 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo11, "gameBean.data");
            GameListResponse2.GameInfo.GameImage gameImage5 = gameInfo11.getImagesList().get(a + 3);
            Intrinsics.checkExpressionValueIsNotNull(gameImage5, "gameBean.data.imagesList[a+3]");
            GlideUtils.loadImage(imageView8, append9.append(gameImage5.getImage()).toString());

            return;
        }
    }

    /**
     * Acts on whichever view holds focus when a guess is confirmed. Focus on the rules button
     * returns to the rules screen. Focus on one of the four answer frames passes its index, 0 to
     * 3, and its succ overlay to checkAnswer. Any other focused view does nothing.
     */
    private void checkFocus()
    {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View view = window.getDecorView();
        Intrinsics.checkExpressionValueIsNotNull(view, "window.decorView");
        View view2 = view.findFocus();
        // The Kotlin Intrinsics check throws if no view holds focus.
        Intrinsics.checkExpressionValueIsNotNull(view2, "focusView");
        if (view2.getId() == R.id.guize_pic)
        {
            // Setting playing makes the next centre press dismiss the rules again rather than
            // guess; that press also sets canGuess, which onKeyDown cleared.
            playing = true;
            ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder append = new StringBuilder();
            GameInfo gameInfo = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
            StringBuilder append2 = append.append(gameInfo.getHrefPrefix());
            GameInfo gameInfo2 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
            GlideUtils.loadImage(imageView, append2.append(gameInfo2.getImages()).toString());
            StringBuilder append3 = new StringBuilder();
            GameInfo gameInfo3 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo3, "gameBean.data");
            StringBuilder append4 = append3.append(gameInfo3.getHrefPrefix());
            GameInfo gameInfo4 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameInfo4, "gameBean.data");
            playMusic(append4.append(gameInfo4.getVoiceHome()).toString());
            return;
        } else
        {
            // answerCount goes up once, in checkAnswer. A press on the rules image adds nothing.
            switch (view2.getId())
            {
                case R.id.sqdmf_xz1_pic1:
                    ImageView imageView2 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz1_succ);
                    Intrinsics.checkExpressionValueIsNotNull(imageView2, "sqdmf_xz1_succ");
                    checkAnswer(0, imageView2);
                    return;
                case R.id.sqdmf_xz2_pic1:
                    ImageView imageView3 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz2_succ);
                    Intrinsics.checkExpressionValueIsNotNull(imageView3, "sqdmf_xz2_succ");
                    checkAnswer(1, imageView3);
                    return;
                case R.id.sqdmf_xz3_pic1:
                    ImageView imageView4 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz3_succ);
                    Intrinsics.checkExpressionValueIsNotNull(imageView4, "sqdmf_xz3_succ");
                    checkAnswer(2, imageView4);
                    return;
                case R.id.sqdmf_xz4_pic1:
                    ImageView imageView5 = (ImageView) findCachedView(ResourceIds.Id.sqdmf_xz4_succ);
                    Intrinsics.checkExpressionValueIsNotNull(imageView5, "sqdmf_xz4_succ");
                    checkAnswer(3, imageView5);
                    return;
                // For any other focused view, canGuess stays false, as onKeyDown left it.
                default:
                    return;
            }
        }
    }
    /**
     * Counts the attempt and compares the chosen candidate with the question. Candidate i of
     * question q is at q * 4 + 5 + i; for example, q = 1 and i = 2 give index 11. The answer is
     * right when its seq equals the seq of the question image at index q, and areEqual treats two
     * nulls as equal.
     */
    private void checkAnswer(int i, ImageView imageView)
    {
        ++answerCount;
        List<GameImage> imagesList = gameBean.getData().getImagesList();
        Object object = imagesList.get(list.get(step - 1) * 4 + 5 + i);
        Intrinsics.checkExpressionValueIsNotNull(object, "gameBean.data.imagesList\u2026.get(setp - 1) * 4 + 5+i)");
        GameImage gameImage = (GameImage) object;
        Object object2 = gameBean.getData().getImagesList().get(list.get(step - 1));
        Intrinsics.checkExpressionValueIsNotNull(object2, "gameBean.data.imagesList.get(list.get(setp - 1))");
        if (Intrinsics.areEqual(gameImage.getSeq(), ((GameImage) object2).getSeq())) {
            onCorrectAnswer(imageView);
            return;
        } else {
            onWrongAnswer(imageView);
            return;
        }
    }

    /**
     * Stops the timer if one is set, plays the correct voice and shows a success GIF on the chosen
     * frame's overlay. After one second it clears the overlay and either advances to the next
     * round or ends the game.
     */
    private void onCorrectAnswer(final ImageView imageView)
    {
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        StringBuilder sb = new StringBuilder();
        GameInfo gameInfo = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        StringBuilder append = sb.append(gameInfo.getHrefPrefix());
        GameInfo gameInfo2 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
        playMusic(append.append(gameInfo2.getVoiceCorrect()).toString());
        GlideUtils.loadGif(imageView, ServerUrls.successGifAlt);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);

                // The fifth round ends the game. finished routes the next centre press to
                // finish(), and canGuess stays false, so no further guesses are taken.
                if (step == 5) {
                    finished = true;
                    // Reports the same score that is written into fenshu below.
                    finishGame(score);


                    ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.guize);
                    GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                    Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                    fenshu.setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                    return;
                }
                // Guessing is re-enabled before advancing; showImages then draws the next question
                // from the incremented step.
                canGuess = true;
                SQDMF5_6Activity activity = SQDMF5_6Activity.this;
                activity.step = activity.step + 1;
                showImages();
            }
        }, 1000);
    }


    /**
     * A wrong answer costs points but keeps the round. step is unchanged, so the player guesses
     * the same question again after the one-second error feedback.
     */
    private void onWrongAnswer(final ImageView imageView)
    {
        // At 60 or below the score is left as it is.
        if (score <= 60) {
        } else {
            score = score - 5;
        }
        GlideUtils.loadGif(imageView, ServerUrls.errorGifAlt);
        StringBuilder sb = new StringBuilder();
        GameInfo gameInfo = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        StringBuilder append = sb.append(gameInfo.getHrefPrefix());
        GameInfo gameInfo2 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo2, "gameBean.data");
        playMusic(append.append(gameInfo2.getVoiceError()).toString());
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                imageView.setImageBitmap(null);
                canGuess = true;
            }
        }, 1000);
    }

    /**
     * loadGame runs after setContentView, so findCachedView can find the layout's views when the
     * response arrives.
     */
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.act_sqdmf5_6);
        random = ThreadLocalRandom.current();
        loadGame();
    }

    /**
     * Only the D-pad centre key is handled here, and every key, including that one, is still
     * passed to super. The centre key checks states in order: finished closes the activity,
     * restarting reloads, playing dismisses the rules, and otherwise a single guess is made if
     * canGuess allows it.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i, KeyEvent keyEvent)
    {
        // Kotlin parameter check; a null event throws.
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        if (i == KeyEvent.KEYCODE_DPAD_CENTER)
        {
            if (finished)
            {
                finish();
            } else
            {
                if (restarting)
                {
                    // Returns to the first round and the rules state before loadGame reshuffles
                    // the questions.
                    restarting = false;
                    playing = true;
                    firstPress = true;
                    step = 1;
                    loadGame();
                } else
                {
                    if (playing)
                    {
                        // The timer and answerCount start on the first dismissal of the rules
                        // screen. Returning to the rules with guize_pic sets playing again but
                        // does not restart the timer.
                        if (firstPress)
                        {
                            answerCount = 0;
                            resetStartTime();
                            firstPress = false;
                        }
                        // Enables guessing, marks the rules as dismissed and stops the base
                        // class's mediaPlayer.
                        canGuess = true;
                        playing = false;
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        mediaPlayer.stop();
                    } else
                    {
                        ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                        // canGuess is cleared before checkFocus, so presses during the one-second
                        // feedback are ignored.
                        if (canGuess)
                        {
                            canGuess = false;
                            checkFocus();
                        }
                    }
                }
            }
        }
        return super.onKeyDown(i, keyEvent);
    }
}
