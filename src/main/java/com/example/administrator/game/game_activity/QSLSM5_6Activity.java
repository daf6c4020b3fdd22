/*
 * Runs a four-step picture-matching game driven by the remote's centre key. A GET request fetches
 * the game data, then two things are shuffled: the first image's extras list and a six-entry index
 * list. The first four extras fill the target slots, and the six choice buttons show the extras in
 * the order of the index list. onKeyDown is the single entry point: it steps through the flags
 * finished, restartPending, showingRules, panelShown, canClick and firstStart, and sends answer
 * presses to onConfirm and then checkAnswer. checkAnswer routes to showCorrect or showWrong, both
 * of which keep input locked until their delayed Handler runnable runs. A 60-second countdown,
 * started on the first panel opening, ends the round as a failure unless step 4 is solved first.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * Relies on inherited members of BaseGameActivity: playMusic, finishGame, resetStartTime,
 * mediaPlayer and answerCount. All round state is kept in instance fields that the key handler,
 * the network callback, the countdown and the delayed runnables read and write.
 */
public final class QSLSM5_6Activity extends BaseGameActivity {
    /**
     * Lazily created map from view id to the View found for it; findView fills it and explains how
     * a null lookup is treated.
     */
    private HashMap viewCache;
    /**
     * The current round's countdown. startTimer replaces it, and a win and onDestroy cancel it, so
     * an old instance cannot run onFinish later.
     */
    private CountDownTimer timer;
    /**
     * Set in onCreate; the shuffles in loadGame call Collections.shuffle without a source, so they
     * use its own default random generator rather than this field.
     */
    private ThreadLocalRandom random;
    /**
     * Body of the last successful load; null until onSuccess runs. Every image and voice URL is
     * built from its hrefPrefix, so the paths that build URLs depend on the load having completed.
     */
    private GameListResponse2 gameBean;
    // shuffled order of the extra images shown on the six choice buttons
    private ArrayList<Integer> list;

    // current step, 1 to 4
    private int setp = 1;

    /**
     * Starts at 1, and the restart branch in onKeyDown does not touch it.
     */
    private int round = 1;

    // the rules screen is shown
    private boolean showingRules = true;

    // the choice panel is visible
    private boolean panelShown = false;

    // input is accepted
    private boolean canClick = true;

    /**
     * Starting score; showWrong lowers it, the restart branch sets it back to 100, and a win
     * passes it to finishGame and shows it in the fenshu text.
     */
    private int score = 100;

    // compares the chosen image with the one expected at the current step
    private void checkAnswer(int i, ImageView view) {
        // answerCount is inherited. It counts every answer attempt, right or wrong, and onKeyDown
        // zeroes it just before the countdown first starts.
        answerCount++;
        GameListResponse2.GameInfo gameInfo = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameInfo, "gameBean.data");
        // The expected extra for step n is entry n-1 of the first image's extras list. These are
        // the entries loadGame puts in target slots pic1 to pic4, so steps 1 to 4 read indexes 0
        // to 3.
        Object obj = gameInfo.getImagesList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(0)");
        Object obj2 = ((GameListResponse2.GameInfo.GameImage) obj).getExtraList().get(this.setp - 1);
        Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList…).extraList.get(setp - 1)");
        List extraList = this.gameBean.getData().getImagesList().get(0).getExtraList();
        // Button i shows extras entry list.get(i). For example, if list was shuffled to
        // [3,0,5,1,4,2], pressing the button at index 2 selects extras entry 5.
        Object obj3 = this.list.get(i);
        Intrinsics.checkExpressionValueIsNotNull(obj3, "list.get(i)");
        Object obj4 = extraList.get(((Number) obj3).intValue());
        Intrinsics.checkExpressionValueIsNotNull(obj4, "gameBean.data.imagesList…xtraList.get(list.get(i))");
        // Only ids are compared, so an extra whose id equals the expected one counts as correct.
        // With setp 1 and list.get(i) equal to 0, the same entry is compared with itself and
        // matches.
        if (((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj2).getId() == ((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj4).getId()) {
            showCorrect();
        } else {
            showWrong(view);
        }
    }

    /**
     * Handles a miss. It lowers the score, shows the error animation on the overlay that belongs
     * to the pressed button, and plays the error voice. canClick keeps the false value onKeyDown
     * gave it until the runnable below runs, so presses during the animation are ignored.
     */
    private final void showWrong(ImageView v) {
        // The strict greater-than keeps the score from dropping below 60. Starting from 100, eight
        // misses give 95, 90, ..., 65, 60; any later miss leaves it at 60.
        if (score > 60)
            score -= 5;
        GlideUtils.loadGif(v, ServerUrls.sdsbErrorFocusGif);
        StringBuilder build = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder append = build.append(data.getHrefPrefix());
        GameListResponse2.GameInfo data2 = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        // Every voice and server image URL in this class is built the same way: hrefPrefix from
        // the game data followed by a path field from the same data.
        playMusic(append.append(data2.getVoiceError()).toString());

        // A Handler created without arguments uses the looper of the calling thread, here the UI
        // thread handling the key press, so the runnable may update views.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clearing the bitmap removes the error animation from the overlay and re-enables
                // input. The player can then pick again at the same step, because setp is
                // unchanged.
                v.setImageBitmap(null);
                canClick = true;
            }
        }, 1000);
    }

    /**
     * Starts a 60-second countdown that ticks once a second. onKeyDown calls it only on the first
     * panel opening after a load, guarded by firstStart.
     */
    private final void startTimer() {
        ((TextView) findView(ResourceIds.Id.zqslsm5_6_time_tv)).setText("60");
        // Any earlier countdown is cancelled first, so two timers never both reach onFinish.
        CountDownTimer countDownTimer2 = this.timer;
        if (countDownTimer2 != null) {
            countDownTimer2.cancel();
        }
        // The first argument is the total length in milliseconds and the second the tick interval.
        this.timer = new CountDownTimer(60000, 1000) {
            @Override
            public void onFinish() {
                // When the time runs out, restartPending is set. The next confirm key then reloads the game
                // instead of taking an answer.
                restartPending = true;
                // Reports the round as ended with a score of 0, then plays the fail voice and
                // shows the imagesCurrent picture on the guize view. The next centre press takes
                // the restart branch, whose loadGame replaces that picture with the rules image.
                QSLSM5_6Activity.this.finishGame(0);
                StringBuilder build = new StringBuilder();
                GameListResponse2.GameInfo data = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                StringBuilder append = build.append(data.getHrefPrefix());
                GameListResponse2.GameInfo data2 = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                playMusic(append.append(data2.getVoiceFail()).toString());
                ImageView imageView = (ImageView) findView(ResourceIds.Id.guize);
                StringBuilder build2 = new StringBuilder();
                GameListResponse2.GameInfo data3 = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                StringBuilder append2 = build2.append(data3.getHrefPrefix());
                GameListResponse2.GameInfo data4 = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                GlideUtils.loadImage(imageView, append2.append(data4.getImagesCurrent()).toString());
            }

            // Shows whole seconds left using integer division; for example, 59,400 ms remaining is
            // shown as 59.
            @Override
            public void onTick(long millis) {
                ((TextView) findView(ResourceIds.Id.zqslsm5_6_time_tv)).setText(String.valueOf(millis / 1000));
            }
        };
        // Started only after being stored in the field, so onDestroy and the win path cancel this
        // exact instance.
        this.timer.start();
    }

    /**
     * Fetches the game whose id comes from the launching intent's bundle, and builds the whole
     * screen in onSuccess. It runs from onCreate and again on restart; each run reshuffles,
     * reloads every image and sets fresh focus listeners that replace the earlier ones on the same
     * views.
     */
    private final void loadGame() {

        Bundle bundleExtra = getIntent().getBundleExtra("bundle");
        // Without a bundle the id falls back to 0, and the request is still sent with that id.
        int id = bundleExtra != null ? bundleExtra.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
                .tag(this)).params("id", id, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    // Three outcomes: a null response or body shows error message 1 and closes; a
                    // body whose code is not 200 shows the server's message and closes; only code
                    // 200 builds the screen.
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if ((response != null ? response.body() : null) != null) {
                            gameBean = response.body();

                            if (gameBean.getCode() == 200) {
                                // Indexes 0 to 5 map the six choice buttons to extras entries. The
                                // loads below read extras entries 0 to 5, so the data needs at
                                // least six extras or a list access throws.
                                list = CollectionsKt.arrayListOf(0, 1, 2, 3, 4, 5);
                                GameListResponse2.GameInfo data = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                                Object obj = data.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj, "gameBean.data.imagesList.get(0)");
                                List extraList = ((GameListResponse2.GameInfo.GameImage) obj).getExtraList();
                                Intrinsics.checkExpressionValueIsNotNull(extraList, "gameBean.data.imagesList.get(0).extraList");
                                // Shuffling the extras changes which four of them become targets.
                                // Shuffling list separately changes the button order, so the
                                // correct answers do not simply sit on the first four buttons.
                                Collections.shuffle(extraList);
                                Collections.shuffle(list);
                                ImageView imageView = (ImageView) findView(ResourceIds.Id.guize);
                                StringBuilder build = new StringBuilder();
                                GameListResponse2.GameInfo data2 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                StringBuilder append = build.append(data2.getHrefPrefix());
                                GameListResponse2.GameInfo data3 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                                // The rules picture is shown first because showingRules starts
                                // true. The first centre press in onKeyDown clears it.
                                GlideUtils.loadImage(imageView, append.append(data3.getImages()).toString());
                                ImageView imageView2 = (ImageView) findView(ResourceIds.Id.bj);
                                StringBuilder build2 = new StringBuilder();
                                GameListResponse2.GameInfo data4 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data4, "gameBean.data");
                                StringBuilder append2 = build2.append(data4.getHrefPrefix());
                                GameListResponse2.GameInfo data5 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data5, "gameBean.data");
                                Object obj2 = data5.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj2, "gameBean.data.imagesList.get(0)");
                                // Two backgrounds: bj uses the first image's bgImage, and bj1 uses
                                // the game-level bgImages.
                                GlideUtils.loadImage(imageView2, append2.append(((GameListResponse2.GameInfo.GameImage) obj2).getBgImage()).toString());
                                ImageView imageView3 = (ImageView) findView(ResourceIds.Id.bj1);
                                StringBuilder build3 = new StringBuilder();
                                GameListResponse2.GameInfo data6 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data6, "gameBean.data");
                                StringBuilder append3 = build3.append(data6.getHrefPrefix());
                                GameListResponse2.GameInfo data7 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data7, "gameBean.data");
                                GlideUtils.loadImage(imageView3, append3.append(data7.getBgImages()).toString());
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.ruleImage);
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_time_iv), ServerUrls.kldjyTimeImage);
                                // The back button starts in its blurred state; its focus listener
                                // below switches between blur and focus images.
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_fanhui), ServerUrls.qslsmBackBlurImage);
                                ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic1_succ)).setImageBitmap(null);
                                ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic2_succ)).setImageBitmap(null);
                                ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic3_succ)).setImageBitmap(null);
                                ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic4_succ)).setImageBitmap(null);
                                // The four success marks have just been cleared, so a restarted
                                // round starts with none showing. Target slots 1 to 4 then show
                                // extras 0 to 3 in shuffled order, which is the order checkAnswer
                                // expects.
                                ImageView imageView4 = (ImageView) findView(ResourceIds.Id.qslsm5_6_pic1);
                                StringBuilder build4 = new StringBuilder();
                                GameListResponse2.GameInfo data8 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data8, "gameBean.data");
                                StringBuilder append4 = build4.append(data8.getHrefPrefix());
                                GameListResponse2.GameInfo data9 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data9, "gameBean.data");
                                Object obj3 = data9.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj3, "gameBean.data.imagesList.get(0)");
                                Object obj4 = ((GameListResponse2.GameInfo.GameImage) obj3).getExtraList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj4, "gameBean.data.imagesList.get(0).extraList.get(0)");
                                GlideUtils.loadImage(imageView4, append4.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj4).getImage()).toString());
                                ImageView imageView5 = (ImageView) findView(ResourceIds.Id.qslsm5_6_pic2);
                                StringBuilder build5 = new StringBuilder();
                                GameListResponse2.GameInfo data10 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data10, "gameBean.data");
                                StringBuilder append5 = build5.append(data10.getHrefPrefix());
                                GameListResponse2.GameInfo data11 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data11, "gameBean.data");
                                Object obj5 = data11.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj5, "gameBean.data.imagesList.get(0)");
                                Object obj6 = ((GameListResponse2.GameInfo.GameImage) obj5).getExtraList().get(1);
                                Intrinsics.checkExpressionValueIsNotNull(obj6, "gameBean.data.imagesList.get(0).extraList.get(1)");
                                GlideUtils.loadImage(imageView5, append5.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj6).getImage()).toString());
                                ImageView imageView6 = (ImageView) findView(ResourceIds.Id.qslsm5_6_pic3);
                                StringBuilder build6 = new StringBuilder();
                                GameListResponse2.GameInfo data12 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data12, "gameBean.data");
                                StringBuilder append6 = build6.append(data12.getHrefPrefix());
                                GameListResponse2.GameInfo data13 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data13, "gameBean.data");
                                Object obj7 = data13.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj7, "gameBean.data.imagesList.get(0)");
                                Object obj8 = ((GameListResponse2.GameInfo.GameImage) obj7).getExtraList().get(2);
                                Intrinsics.checkExpressionValueIsNotNull(obj8, "gameBean.data.imagesList.get(0).extraList.get(2)");
                                GlideUtils.loadImage(imageView6, append6.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj8).getImage()).toString());
                                ImageView imageView7 = (ImageView) findView(ResourceIds.Id.qslsm5_6_pic4);
                                StringBuilder build7 = new StringBuilder();
                                GameListResponse2.GameInfo data14 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data14, "gameBean.data");
                                StringBuilder append7 = build7.append(data14.getHrefPrefix());
                                GameListResponse2.GameInfo data15 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data15, "gameBean.data");
                                Object obj9 = data15.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj9, "gameBean.data.imagesList.get(0)");
                                Object obj10 = ((GameListResponse2.GameInfo.GameImage) obj9).getExtraList().get(3);
                                Intrinsics.checkExpressionValueIsNotNull(obj10, "gameBean.data.imagesList.get(0).extraList.get(3)");
                                GlideUtils.loadImage(imageView7, append7.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj10).getImage()).toString());
                                // Each choice button k shows the blurred image of extras entry
                                // list.get(k). The matching focus listener and onConfirm use the
                                // same k, so a change to one index must be made in all three
                                // places.
                                ImageView imageView8 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz1);
                                StringBuilder build8 = new StringBuilder();
                                GameListResponse2.GameInfo data16 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data16, "gameBean.data");
                                StringBuilder append8 = build8.append(data16.getHrefPrefix());
                                GameListResponse2.GameInfo data17 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data17, "gameBean.data");
                                Object obj11 = data17.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj11, "gameBean.data.imagesList.get(0)");
                                List extraList2 = ((GameListResponse2.GameInfo.GameImage) obj11).getExtraList();
                                List<GameListResponse2.GameInfo.GameImage.GameImageExtra> list1 = extraList2;
                                Object obj12 = list.get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj12, "list.get(0)");
                                // obj12 is an Integer from list; it is unboxed through Number to
                                // pick the extras entry.
                                Object obj13 = list1.get(((Number)obj12).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj13, "gameBean.data.imagesList…xtraList.get(list.get(0))");
                                GlideUtils.loadImage(imageView8, append8.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj13).getImageBlur()).toString());
                                ImageView imageView9 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz2);
                                StringBuilder build9 = new StringBuilder();
                                GameListResponse2.GameInfo data18 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data18, "gameBean.data");
                                StringBuilder append9 = build9.append(data18.getHrefPrefix());
                                GameListResponse2.GameInfo data19 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data19, "gameBean.data");
                                Object obj14 = data19.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj14, "gameBean.data.imagesList.get(0)");
                                List extraList3 = ((GameListResponse2.GameInfo.GameImage) obj14).getExtraList();
                                List<GameListResponse2.GameInfo.GameImage.GameImageExtra> list2 = extraList3;
                                Object obj15 = list.get(1);
                                Intrinsics.checkExpressionValueIsNotNull(obj15, "list.get(1)");
                                Object obj16 = list2.get(((Number)obj15).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj16, "gameBean.data.imagesList…xtraList.get(list.get(1))");
                                GlideUtils.loadImage(imageView9, append9.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj16).getImageBlur()).toString());
                                ImageView imageView10 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz3);
                                StringBuilder build10 = new StringBuilder();
                                GameListResponse2.GameInfo data20 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data20, "gameBean.data");
                                StringBuilder append10 = build10.append(data20.getHrefPrefix());
                                GameListResponse2.GameInfo data21 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data21, "gameBean.data");
                                Object obj17 = data21.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj17, "gameBean.data.imagesList.get(0)");
                                List extraList4 = ((GameListResponse2.GameInfo.GameImage) obj17).getExtraList();
                                List<GameListResponse2.GameInfo.GameImage.GameImageExtra> list3 = extraList4;
                                Object obj18 = list.get(2);
                                Intrinsics.checkExpressionValueIsNotNull(obj18, "list.get(2)");
                                Object obj19 = list3.get(((Number)obj18).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj19, "gameBean.data.imagesList…xtraList.get(list.get(2))");
                                GlideUtils.loadImage(imageView10, append10.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj19).getImageBlur()).toString());
                                ImageView imageView11 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz4);
                                StringBuilder build11 = new StringBuilder();
                                GameListResponse2.GameInfo data22 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data22, "gameBean.data");
                                StringBuilder append11 = build11.append(data22.getHrefPrefix());
                                GameListResponse2.GameInfo data23 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data23, "gameBean.data");
                                Object obj20 = data23.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj20, "gameBean.data.imagesList.get(0)");
                                List extraList5 = ((GameListResponse2.GameInfo.GameImage) obj20).getExtraList();
                                List<GameListResponse2.GameInfo.GameImage.GameImageExtra> list4 = extraList5;
                                Object obj21 = list.get(3);
                                Intrinsics.checkExpressionValueIsNotNull(obj21, "list.get(3)");
                                Object obj22 = list4.get(((Number)obj21).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj22, "gameBean.data.imagesList…xtraList.get(list.get(3))");
                                GlideUtils.loadImage(imageView11, append11.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj22).getImageBlur()).toString());
                                ImageView imageView12 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz5);
                                StringBuilder build12 = new StringBuilder();
                                GameListResponse2.GameInfo data24 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data24, "gameBean.data");
                                StringBuilder append12 = build12.append(data24.getHrefPrefix());
                                GameListResponse2.GameInfo data25 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data25, "gameBean.data");
                                Object obj23 = data25.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj23, "gameBean.data.imagesList.get(0)");
                                List extraList6 = ((GameListResponse2.GameInfo.GameImage) obj23).getExtraList();
                                List<GameListResponse2.GameInfo.GameImage.GameImageExtra> list5 = extraList6;
                                Object obj24 = list.get(4);
                                Intrinsics.checkExpressionValueIsNotNull(obj24, "list.get(4)");
                                Object obj25 = list5.get(((Number)obj24).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj25, "gameBean.data.imagesList…xtraList.get(list.get(4))");
                                GlideUtils.loadImage(imageView12, append12.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj25).getImageBlur()).toString());
                                ImageView imageView13 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz6);
                                StringBuilder build13 = new StringBuilder();
                                GameListResponse2.GameInfo data26 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data26, "gameBean.data");
                                StringBuilder append13 = build13.append(data26.getHrefPrefix());
                                GameListResponse2.GameInfo data27 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data27, "gameBean.data");
                                Object obj26 = data27.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(obj26, "gameBean.data.imagesList.get(0)");
                                List extraList7 = ((GameListResponse2.GameInfo.GameImage) obj26).getExtraList();
                                List<GameListResponse2.GameInfo.GameImage.GameImageExtra> list6 = extraList7;
                                Object obj27 = list.get(5);
                                Intrinsics.checkExpressionValueIsNotNull(obj27, "list.get(5)");
                                Object obj28 = list6.get(((Number)obj27).intValue());
                                Intrinsics.checkExpressionValueIsNotNull(obj28, "gameBean.data.imagesList…xtraList.get(list.get(5))");
                                GlideUtils.loadImage(imageView13, append13.append(((GameListResponse2.GameInfo.GameImage.GameImageExtra) obj28).getImageBlur()).toString());
                                // Fixed server image for the qslsm5_6_pic view; it does not depend
                                // on the game data.
                                GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_pic), ServerUrls.qslsmCorrectFocusImage);
                                // Marks slot 1 here, since setp is 1 on the first load and the
                                // restart branch sets it back to 1 before reloading.
                                showStepMarker();
                                StringBuilder build14 = new StringBuilder();
                                GameListResponse2.GameInfo data28 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data28, "gameBean.data");
                                StringBuilder append14 = build14.append(data28.getHrefPrefix());
                                GameListResponse2.GameInfo data29 = gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(data29, "gameBean.data");
                                // Plays the game's intro voice; the rules voice may follow in the
                                // runnable posted next.
                                playMusic(append14.append(data29.getVoice()).toString());
                                // reads the rules once the intro voice has had time to start, if still on the rules screen
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The flag is read when the runnable runs, not when it is
                                        // posted. A centre press within 1.5 seconds leaves the
                                        // rules screen and suppresses the rules voice.
                                        if (!showingRules) {
                                            return;
                                        }
                                        StringBuilder build = new StringBuilder();
                                        GameListResponse2.GameInfo data2 = gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
                                        StringBuilder append = build.append(data2.getHrefPrefix());
                                        GameListResponse2.GameInfo data3 = gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(data3, "gameBean.data");
                                        playMusic(append.append(data3.getVoiceHome()).toString());
                                    }
                                }, 1500);

                                // Swaps the rules button between its focus and blur images as
                                // remote focus moves onto and off it.
                                ImageView imageView14 = (ImageView) findView(ResourceIds.Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(imageView14, "guize_pic");
                                imageView14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.ruleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize_pic), ServerUrls.ruleImage);
                                        }
                                    }
                                });
                                // Same focus swap for the back button, which in onConfirm shows or
                                // hides the choice panel.
                                ImageView imageView15 = (ImageView) findView(ResourceIds.Id.qslsm5_6_fanhui);
                                Intrinsics.checkExpressionValueIsNotNull(imageView15, "qslsm5_6_fanhui");
                                imageView15.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_fanhui), ServerUrls.qslsmBackFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_fanhui), ServerUrls.qslsmBackBlurImage);
                                        }
                                    }
                                });

                                // Focus swap for button 1. It resolves list.get(0) again at each
                                // focus change, so after a reload it follows the new shuffle.
                                ImageView xz1 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(xz1, "qslsm5_6_xz1");
                                xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz1), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(0)).getImageFocus()).toString());
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz1), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(0)).getImageBlur()).toString());
                                        }
                                    }
                                });

                                // Button 2 follows list.get(1), with the same focus and blur pair
                                // as button 1.
                                ImageView xz2 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(xz2, "qslsm5_6_xz2");
                                xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz2), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(1)).getImageFocus()).toString());
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz2), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(1)).getImageBlur()).toString());
                                        }
                                    }
                                });

                                // Button 3 follows list.get(2).
                                ImageView xz3 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(xz3, "qslsm5_6_xz3");
                                xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz3), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(2)).getImageFocus()).toString());
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz3), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(2)).getImageBlur()).toString());
                                        }
                                    }
                                });
                                // Button 4 follows list.get(3).
                                ImageView xz4 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz4);
                                Intrinsics.checkExpressionValueIsNotNull(xz4, "qslsm5_6_xz4");
                                xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz4), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(3)).getImageFocus()).toString());
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz4), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(3)).getImageBlur()).toString());
                                        }
                                    }
                                });

                                // Button 5 follows list.get(4).
                                ImageView xz5 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz5);
                                Intrinsics.checkExpressionValueIsNotNull(xz5, "qslsm5_6_xz5");
                                xz5.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz5), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(4)).getImageFocus()).toString());
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz5), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(4)).getImageBlur()).toString());
                                        }
                                    }
                                });
                                // Button 6 follows list.get(5).
                                ImageView xz6 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz6);
                                Intrinsics.checkExpressionValueIsNotNull(xz6, "qslsm5_6_xz6");
                                xz6.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz6), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(5)).getImageFocus()).toString());
                                        } else {
                                            GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.qslsm5_6_xz6), new StringBuilder().append(gameBean.getData().getHrefPrefix()).append(gameBean.getData().getImagesList().get(0).getExtraList().get(list.get(5)).getImageBlur()).toString());
                                        }
                                    }
                                });
                                // Returns here so the failure handling below runs only when the
                                // code was not 200.
                                return;
                            }
                            // Shows the server's own message for a non-200 code and leaves the
                            // game screen.
                            ToastUtils.showMessage(gameBean.getMessage());
                            QSLSM5_6Activity.this.finish();
                            return;
                        }
                        // Reached when the response or its body is null.
                        ToastUtils.showErrorMessage(1);
                        QSLSM5_6Activity.this.finish();
                    }

                    // A request that fails shows error message 2 and closes the activity.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        QSLSM5_6Activity.this.finish();
                    }
                });

    }

    // marks the slot of the current step
    private final void showStepMarker() {
        ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic11)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic22)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic33)).setImageBitmap(null);
        ((ImageView) findView(ResourceIds.Id.qslsm5_6_pic44)).setImageBitmap(null);
        // The nested conditional maps setp 1 to pic11, 2 to pic22 and 3 to pic33; any other value,
        // including 4, selects pic44. All four markers are cleared first, so only one shows at a
        // time.
        GlideUtils.loadImage((ImageView) findView(setp == 1 ? ResourceIds.Id.qslsm5_6_pic11 : setp == 2 ? ResourceIds.Id.qslsm5_6_pic22 : setp == 3 ? ResourceIds.Id.qslsm5_6_pic33 : ResourceIds.Id.qslsm5_6_pic44), ServerUrls.qslsmFocusImage);
    }

    // handles the confirm key on whichever view has the focus
    private final void onConfirm() {
        // Finds the view holding remote focus. If nothing is focused, the not-null check throws,
        // so this relies on onKeyDown having focused a view, which it does by focusing button 1
        // when the panel opens.
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View findFocus = window.getDecorView().findFocus();
        Intrinsics.checkExpressionValueIsNotNull(findFocus, "focusView");
        // Reopening the rules sets showingRules, so the next centre press takes the rules branch
        // in onKeyDown. That branch re-enables canClick, which was cleared before this call.
        if (findFocus.getId() == R.id.guize_pic) {
            showingRules = true;
            ImageView guize = (ImageView) findView(ResourceIds.Id.guize);
            StringBuilder append = new StringBuilder().append(gameBean.getData().getHrefPrefix());
            GameListResponse2.GameInfo data = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(guize, append.append(data.getImages()).toString());
            StringBuilder append2 = new StringBuilder().append(gameBean.getData().getHrefPrefix());
            GameListResponse2.GameInfo data2 = gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
            playMusic(append2.append(data2.getVoiceHome()).toString());
            return;
        }
        switch (findFocus.getId()) {
            case R.id.qslsm5_6_fanhui:
                // Toggles the panel; 0 is View.VISIBLE and 8 is View.GONE. Input is re-enabled at
                // once because no animation follows.
                panelShown = !panelShown;
                ConstraintLayout constraintLayout = (ConstraintLayout) findView(ResourceIds.Id.qslsm5_6_cl);
                Intrinsics.checkExpressionValueIsNotNull(constraintLayout, "qslsm5_6_cl");
                constraintLayout.setVisibility(panelShown ? 0 : 8);
                canClick = true;
                return;
            // Each button passes its position in list and its own error overlay; button 1 is index
            // 0 and shows a miss on qslsm5_6_xz1_error.
            case R.id.qslsm5_6_xz1:
                ImageView qslsm5_6_xz1_error1 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz1_error);
                Intrinsics.checkExpressionValueIsNotNull(qslsm5_6_xz1_error1, "qslsm5_6_xz1_error");
                checkAnswer(0, qslsm5_6_xz1_error1);
                return;
            case R.id.qslsm5_6_xz2:
                ImageView qslsm5_6_xz1_error2 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz2_error);
                Intrinsics.checkExpressionValueIsNotNull(qslsm5_6_xz1_error2, "qslsm5_6_xz2_error");
                checkAnswer(1, qslsm5_6_xz1_error2);
                return;
            case R.id.qslsm5_6_xz3:
                ImageView qslsm5_6_xz1_error3 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz3_error);
                Intrinsics.checkExpressionValueIsNotNull(qslsm5_6_xz1_error3, "qslsm5_6_xz3_error");
                checkAnswer(2, qslsm5_6_xz1_error3);
                return;
            case R.id.qslsm5_6_xz4:
                ImageView qslsm5_6_xz1_error4 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz4_error);
                Intrinsics.checkExpressionValueIsNotNull(qslsm5_6_xz1_error4, "qslsm5_6_xz4_error");
                checkAnswer(3, qslsm5_6_xz1_error4);
                return;
            case R.id.qslsm5_6_xz5:
                ImageView qslsm5_6_xz1_error5 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz5_error);
                Intrinsics.checkExpressionValueIsNotNull(qslsm5_6_xz1_error5, "qslsm5_6_xz5_error");
                checkAnswer(4, qslsm5_6_xz1_error5);
                return;
            case R.id.qslsm5_6_xz6:
                ImageView qslsm5_6_xz1_error6 = (ImageView) findView(ResourceIds.Id.qslsm5_6_xz6_error);
                Intrinsics.checkExpressionValueIsNotNull(qslsm5_6_xz1_error6, "qslsm5_6_xz6_error");
                checkAnswer(5, qslsm5_6_xz1_error6);
                return;
            default:
                return;
        }
    }


    // right choice: shows the success mark, then moves to the next step or ends the game after step 4
    private final void showCorrect() {
        // Plays the correct-answer voice, then shows the success animation on the current step's
        // slot, using the same 1-to-4 mapping as showStepMarker.
        StringBuilder build = new StringBuilder();
        GameListResponse2.GameInfo data = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
        StringBuilder append = build.append(data.getHrefPrefix());
        GameListResponse2.GameInfo data2 = gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(data2, "gameBean.data");
        playMusic(append.append(data2.getVoiceCorrect()).toString());
        GlideUtils.loadGif((ImageView) findView(setp == 1 ? ResourceIds.Id.qslsm5_6_pic1_succ : setp == 2 ? ResourceIds.Id.qslsm5_6_pic2_succ : setp == 3 ? ResourceIds.Id.qslsm5_6_pic3_succ : ResourceIds.Id.qslsm5_6_pic4_succ), ServerUrls.sdsbSuccessFocusGif);
        // canClick stays false during the 2-second delay, so the step just solved cannot be
        // answered again before setp advances.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (setp == 4) {
                    // The countdown is stopped on a win so that onFinish cannot later set restartPending and
                    // report a failure after onGameSuccess.
                    if (timer != null) {
                        timer.cancel();
                    }
                    // finished makes the next centre press close the activity. canClick is left
                    // false, so no further answers are accepted.
                    finished = true;
                    finishGame(score);
                    // Shows the imagesFocus picture on guize, writes the final score into fenshu,
                    // and plays the success voice.
                    GlideUtils.loadImage((ImageView) findView(ResourceIds.Id.guize),  gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    ((TextView) findView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Re-enables input and advances to the next step inside one runnable on the UI
                    // thread, so no key press can be handled between the two.
                    canClick = true;
                    setp++;
                    showStepMarker();
                }
            }
        }, 2000);
    }

    /**
     * Looks up a view by id once and then serves it from viewCache. A null result is stored too,
     * but because get returns null for it, the next call looks that id up again.
     */
    public View findView(int i2) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i2));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i2);
        this.viewCache.put(Integer.valueOf(i2), findViewById);
        return findViewById;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before loadGame, whose callbacks find views in it.
        setContentView((int) R.layout.act_qslsm5_6);
        this.random = ThreadLocalRandom.current();
        loadGame();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown's onFinish from running after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    // the game was won
    private boolean finished = false;
    // the time ran out, the next confirm restarts the game
    private boolean restartPending = false;
    // the timer has not been started yet
    private boolean firstStart = true;

    /**
     * Acts only on the centre key, trying the branches in this order: finished, restartPending,
     * showingRules, then normal play. Every key, the centre key included, is still passed to
     * super.
     */
    @Override
    @SuppressLint({"NewApi"})
    public boolean onKeyDown(int i2, KeyEvent keyEvent) {
        // Throws if the event is null.
        Intrinsics.checkParameterIsNotNull(keyEvent, "event");
        if (i2 == KeyEvent.KEYCODE_DPAD_CENTER) {
            // After a win the next centre press closes the activity, whatever has focus.
            if (finished) {
                finish();
            } else if (restartPending) {
                // Restart after the time runs out: resets the flags, step and score, reloads and
                // reshuffles the game, and hides the panel. firstStart makes the next panel
                // opening start a new countdown. canClick is set again when the player leaves the
                // rules screen.
                restartPending = false;
                panelShown = false;
                showingRules = true;
                firstStart = true;
                setp = 1;
                score = 100;
                loadGame();
                ConstraintLayout qslsm5_6_cl = (ConstraintLayout) findView(ResourceIds.Id.qslsm5_6_cl);
                Intrinsics.checkExpressionValueIsNotNull(qslsm5_6_cl, "qslsm5_6_cl");
                qslsm5_6_cl.setVisibility(View.GONE);
            } else if (showingRules) {
                ((ImageView) findView(ResourceIds.Id.qslsm5_6_xz1)).requestFocus();
                // Leaving the rules screen focuses button 1, clears the rules picture, re-enables
                // input and stops the voice that is playing.
                canClick = true;
                showingRules = false;
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canClick works as a one-press lock. It is cleared here and set again by opening
                // the panel, by the back button, by showWrong's runnable or by showCorrect's
                // runnable for steps 1 to 3.
                if (canClick) {
                    canClick = false;
                    // The first press in play only opens the panel and focuses button 1; answers
                    // are taken from the next press on.
                    if (!panelShown) {
                        canClick = true;
                        panelShown = true;
                        ConstraintLayout panel = (ConstraintLayout) findView(ResourceIds.Id.qslsm5_6_cl);
                        Intrinsics.checkExpressionValueIsNotNull(panel, "qslsm5_6_cl");
                        panel.setVisibility(View.VISIBLE);
                        ((ImageView) findView(ResourceIds.Id.qslsm5_6_xz1)).requestFocus();
                        // Runs only on the first opening after a load, so closing and reopening
                        // the panel with the back button neither resets the answer count and start
                        // time nor restarts the countdown.
                        if (firstStart) {
                            answerCount = 0;
                            resetStartTime();
                            firstStart = false;
                            startTimer();
                        }
                    } else {
                        // With the panel open, the press acts on whichever view is focused: the
                        // rules button, the back button or a choice button.
                        onConfirm();
                    }
                }
            }
        }
        return super.onKeyDown(i2, keyEvent);
    }

}
