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

import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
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
import com.example.administrator.game.utile.ToastUtils;

import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class FTG2_3Activity extends BaseGameActivity {
    private int step = 1;
    private int initialStep = 1;
    private boolean guideVisible = true;
    private boolean needsStart = true;
    private boolean inputEnabled = true;
    private boolean finished;
    private boolean replay;
    private int score = 100;
    private GameListResponse2 gameBean;
    private ThreadLocalRandom random;
    private CountDownTimer timer;
	private HashMap viewCache;

    // Compares the chosen option's seq with the seq of the current step's image.
    private final void checkAnswer(int selectedIndex) {
        // Every confirmed choice counts, right or wrong.
        answerCount++;
        GameInfo gameData = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
        // step is 1-based (1 to 3), so the current step's image sits at index step - 1.
        Object currentImage = gameData.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(currentImage, "gameBean.data.imagesList[setp-1]");
        // getSeq is parsed through its string form and truncated, so a value such as "2.0" or 2
        // both become 2. The step's image seq is the correct answer, and each option carries its
        // own seq.
        int correctSeq = (int) Double.parseDouble(((GameImage) currentImage).getSeq().toString());

        GameInfo gameData2 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
        Object currentImage2 = gameData2.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(currentImage2, "gameBean.data.imagesList[setp-1]");
        // selectedIndex is 0, 1 or 2, matching the three option views, so every image's extra list
        // must hold at least three entries.
        Object selectedExtra = ((GameImage) currentImage2).getExtraList().get(selectedIndex);
        Intrinsics.checkExpressionValueIsNotNull(selectedExtra, "gameBean.data.imagesList[setp-1].extraList[i]");
        int selectedSeq = ((GameImageExtra) selectedExtra).getSeq();

        if (correctSeq == selectedSeq) {
            onCorrectAnswer();
        } else {
            onWrongAnswer();
        }
    }

    /**
     * Fetches the game for the id passed in the "bundle" extra, or id 0 when there is none. On
     * success it wires the views and shows step 1. On a non-200 code, an empty body or a failed
     * request it shows a message and closes the activity.
     */
    private final void loadGameData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int gameId = bundle != null ? bundle.getInt("id") : 0;
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", gameId, new boolean[0]))
                .execute((Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if ((response != null ? response.body() : null) != null) {
                            FTG2_3Activity.this.gameBean = response != null ? response.body() : null;
                            Intrinsics.checkExpressionValueIsNotNull(FTG2_3Activity.this.gameBean, "response?.body()");
                            if (FTG2_3Activity.this.gameBean.getCode() == 200) {
                                GameInfo gameData = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
                                String hrefPrefix = gameData.getHrefPrefix();
                                GameInfo gameData2 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
                                // The first three background images are preloaded, so the response
                                // must hold at least three images. This matches the three steps
                                // the game plays.
                                Object imageZero = gameData2.getImagesList().get(0);
                                Intrinsics.checkExpressionValueIsNotNull(imageZero, "gameBean.data.imagesList[0]");
                                GlideUtils.preloadImage(hrefPrefix + ((GameImage) imageZero).getBgImage());
                                GameInfo gameData3 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData3, "gameBean.data");
                                String hrefPrefix2 = gameData3.getHrefPrefix();
                                GameInfo gameData4 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData4, "gameBean.data");
                                Object imageOne = gameData4.getImagesList().get(1);
                                Intrinsics.checkExpressionValueIsNotNull(imageOne, "gameBean.data.imagesList[1]");
                                GlideUtils.preloadImage(hrefPrefix2 + ((GameImage) imageOne).getBgImage());
                                GameInfo gameData5 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData5, "gameBean.data");
                                String hrefPrefix3 = gameData5.getHrefPrefix();
                                GameInfo gameData6 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData6, "gameBean.data");
                                Object imageTwo = gameData6.getImagesList().get(2);
                                Intrinsics.checkExpressionValueIsNotNull(imageTwo, "gameBean.data.imagesList[2]");
                                GlideUtils.preloadImage(hrefPrefix3 + ((GameImage) imageTwo).getBgImage());

                                ImageView ivGuide = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.guize);
                                GameInfo gameData7 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData7, "gameBean.data");
                                String hrefPrefix4 = gameData7.getHrefPrefix();
                                GameInfo gameData8 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData8, "gameBean.data");
                                GlideUtils.loadImage(ivGuide, hrefPrefix4 + gameData8.getImages());

                                ImageView ivLogo = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.age);
                                GameInfo gameData9 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData9, "gameBean.data");
                                String hrefPrefix5 = gameData9.getHrefPrefix();
                                GameInfo gameData10 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData10, "gameBean.data");
                                GlideUtils.loadImage(ivLogo, hrefPrefix5 + gameData10.getLogo());
                                GlideUtils.loadImage((ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ftgRuleImage);

                                FTG2_3Activity activity = FTG2_3Activity.this;
                                GameInfo gameData11 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData11, "gameBean.data");
                                String hrefPrefix6 = gameData11.getHrefPrefix();
                                GameInfo gameData12 = FTG2_3Activity.this.gameBean.getData();
                                Intrinsics.checkExpressionValueIsNotNull(gameData12, "gameBean.data");
                                // The intro voice starts at once, and the home voice follows after
                                // 1500 ms.
                                activity.playMusic(hrefPrefix6 + gameData12.getVoice());

                                // Plays the home voice only while the guide is still shown.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public final void run() {
                                        // If the player dismissed the guide within those 1500 ms,
                                        // the home voice is skipped so it cannot talk over the
                                        // game.
                                        if (!FTG2_3Activity.this.guideVisible) {
                                            return;
                                        }
                                        FTG2_3Activity activity2 = FTG2_3Activity.this;
                                        GameInfo gameData0 = FTG2_3Activity.this.gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(gameData0, "gameBean.data");
                                        String hrefPrefix00 = gameData0.getHrefPrefix();
                                        GameInfo gameData00 = FTG2_3Activity.this.gameBean.getData();
                                        Intrinsics.checkExpressionValueIsNotNull(gameData00, "gameBean.data");
                                        activity2.playMusic(hrefPrefix00 + gameData00.getVoiceHome());
                                    }
                                }, 1500L);

                                ImageView ivGuidePic = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic);
                                Intrinsics.checkExpressionValueIsNotNull(ivGuidePic, "guize_pic");
                                // The rule button swaps between its focused and normal picture as
                                // focus moves.
                                ivGuidePic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ftgRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.guize_pic), ServerUrls.ftgRuleImage);
                                        }
                                    }
                                });

                                ImageView xz1 = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1);
                                Intrinsics.checkExpressionValueIsNotNull(xz1, "ftg2_3_xz1");
                                // Each option listener reads step when focus changes, not when it
                                // is attached. After step advances, the swapped images therefore
                                // belong to the new step's options.
                                xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            ImageView imageView = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1);
                                            StringBuilder sb = new StringBuilder();
                                            GameInfo gameData0 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData0, "gameBean.data");
                                            sb.append(gameData0.getHrefPrefix());
                                            GameInfo gameData00 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData00, "gameBean.data");
                                            Object currentImage = gameData00.getImagesList().get(FTG2_3Activity.this.step - 1);
                                            Intrinsics.checkExpressionValueIsNotNull(currentImage, "gameBean.data.imagesList[setp-1]");
                                            Object extra = ((GameImage) currentImage).getExtraList().get(0);
                                            Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList[setp-1].extraList[0]");
                                            sb.append(((GameImageExtra) extra).getImageFocus());
                                            GlideUtils.loadImage(imageView, sb.toString());
                                        } else {
                                            ImageView imageView2 = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1);
                                            StringBuilder sb2 = new StringBuilder();
                                            GameInfo gameData000 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData000, "gameBean.data");
                                            sb2.append(gameData000.getHrefPrefix());
                                            GameInfo gameData0000 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData0000, "gameBean.data");
                                            Object currentImage2 = gameData0000.getImagesList().get(FTG2_3Activity.this.step - 1);
                                            Intrinsics.checkExpressionValueIsNotNull(currentImage2, "gameBean.data.imagesList[setp-1]");
                                            Object zeroExtra = ((GameImage) currentImage2).getExtraList().get(0);
                                            Intrinsics.checkExpressionValueIsNotNull(zeroExtra, "gameBean.data.imagesList[setp-1].extraList[0]");
                                            sb2.append(((GameImageExtra) zeroExtra).getImage());
                                            GlideUtils.loadImage(imageView2, sb2.toString());
                                        }
                                    }
                                });

                                ImageView xz2 = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz2);
                                Intrinsics.checkExpressionValueIsNotNull(xz2, "ftg2_3_xz2");
                                xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            ImageView imageView = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz2);
                                            StringBuilder sb = new StringBuilder();
                                            GameInfo gameData1 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData1, "gameBean.data");
                                            sb.append(gameData1.getHrefPrefix());
                                            GameInfo gameData2 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
                                            Object currentImage = gameData2.getImagesList().get(FTG2_3Activity.this.step - 1);
                                            Intrinsics.checkExpressionValueIsNotNull(currentImage, "gameBean.data.imagesList[setp-1]");
                                            Object extra = ((GameImage) currentImage).getExtraList().get(1);
                                            Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList[setp-1].extraList[1]");
                                            sb.append(((GameImageExtra) extra).getImageFocus());
                                            GlideUtils.loadImage(imageView, sb.toString());
                                        } else {
                                            ImageView imageView2 = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz2);
                                            StringBuilder sb2 = new StringBuilder();
                                            GameInfo gameData3 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData3, "gameBean.data");
                                            sb2.append(gameData3.getHrefPrefix());
                                            GameInfo gameData4 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData4, "gameBean.data");
                                            Object currentImage2 = gameData4.getImagesList().get(FTG2_3Activity.this.step - 1);
                                            Intrinsics.checkExpressionValueIsNotNull(currentImage2, "gameBean.data.imagesList[setp-1]");
                                            Object firstExtra = ((GameImage) currentImage2).getExtraList().get(1);
                                            Intrinsics.checkExpressionValueIsNotNull(firstExtra, "gameBean.data.imagesList[setp-1].extraList[1]");
                                            sb2.append(((GameImageExtra) firstExtra).getImage());
                                            GlideUtils.loadImage(imageView2, sb2.toString());
                                        }
                                    }
                                });

                                ImageView xz3 = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz3);
                                Intrinsics.checkExpressionValueIsNotNull(xz3, "ftg2_3_xz3");
                                xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public final void onFocusChange(View view, boolean hasFocus) {
                                        if (hasFocus) {
                                            ImageView imageView = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz3);
                                            StringBuilder sb = new StringBuilder();
                                            GameInfo gameData2 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
                                            sb.append(gameData2.getHrefPrefix());
                                            GameInfo gameData3 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData3, "gameBean.data");
                                            Object currentImage = gameData3.getImagesList().get(FTG2_3Activity.this.step - 1);
                                            Intrinsics.checkExpressionValueIsNotNull(currentImage, "gameBean.data.imagesList[setp-1]");
                                            Object extra = ((GameImage) currentImage).getExtraList().get(2);
                                            Intrinsics.checkExpressionValueIsNotNull(extra, "gameBean.data.imagesList[setp-1].extraList[2]");
                                            sb.append(((GameImageExtra) extra).getImageFocus());
                                            GlideUtils.loadImage(imageView, sb.toString());
                                        } else {
                                            ImageView imageView2 = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz3);
                                            StringBuilder sb2 = new StringBuilder();
                                            GameInfo gameData4 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData4, "gameBean.data");
                                            sb2.append(gameData4.getHrefPrefix());
                                            GameInfo gameData5 = FTG2_3Activity.this.gameBean.getData();
                                            Intrinsics.checkExpressionValueIsNotNull(gameData5, "gameBean.data");
                                            Object currentImage2 = gameData5.getImagesList().get(FTG2_3Activity.this.step - 1);
                                            Intrinsics.checkExpressionValueIsNotNull(currentImage2, "gameBean.data.imagesList[setp-1]");
                                            Object extra2 = ((GameImage) currentImage2).getExtraList().get(2);
                                            Intrinsics.checkExpressionValueIsNotNull(extra2, "gameBean.data.imagesList[setp-1].extraList[2]");
                                            sb2.append(((GameImageExtra) extra2).getImage());
                                            GlideUtils.loadImage(imageView2, sb2.toString());
                                        }
                                    }
                                });

                                // Called only after the listeners are in place, so the focus given
                                // to the first option already uses its focused image.
                                FTG2_3Activity.this.showCurrentStep();
                            } else {
                                ToastUtils.showMessage(FTG2_3Activity.this.gameBean.getMessage());
                                FTG2_3Activity.this.finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            FTG2_3Activity.this.finish();
                        }
                    }

                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        FTG2_3Activity.this.finish();
                    }
                });
    }

    /**
     * Draws the background and the three options for the current step. It then hands focus to the
     * first option so the remote starts there.
     */
    private final void showCurrentStep() {
        ImageView bg = (ImageView) findCachedView(ResourceIds.Id.bj);
        StringBuilder bgOwner = new StringBuilder();
        GameInfo gameData = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
        StringBuilder bgPrefix = bgOwner.append(gameData.getHrefPrefix());
        GameInfo gameData2 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
        Object currentImage = gameData2.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(currentImage, "gameBean.data.imagesList[setp-1]");
        GlideUtils.loadImage(bg, bgPrefix.append(((GameImage) currentImage).getBgImage()).toString());

        ImageView option1 = (ImageView) findCachedView(ResourceIds.Id.ftg2_3_xz1);
        StringBuilder option1Owner = new StringBuilder();
        GameInfo gameData3 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData3, "gameBean.data");
        StringBuilder option1Prefix = option1Owner.append(gameData3.getHrefPrefix());
        GameInfo gameData4 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData4, "gameBean.data");
        Object currentImage1 = gameData4.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(currentImage1, "gameBean.data.imagesList[setp-1]");
        Object option1Extra = ((GameImage) currentImage1).getExtraList().get(0);
        Intrinsics.checkExpressionValueIsNotNull(option1Extra, "gameBean.data.imagesList[setp-1].extraList[0]");
        // Option one is drawn with its focused image because the delayed request below focuses it.
        // The other two start with their normal images.
        GlideUtils.loadImage(option1, option1Prefix.append(((GameImageExtra) option1Extra).getImageFocus()).toString());

        ImageView option2 = (ImageView) findCachedView(ResourceIds.Id.ftg2_3_xz2);
        StringBuilder option2Owner = new StringBuilder();
        GameInfo gameData5 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData5, "gameBean.data");
        StringBuilder option2Prefix = option2Owner.append(gameData5.getHrefPrefix());
        GameInfo gameData6 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData6, "gameBean.data");
        Object currentImage2 = gameData6.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(currentImage2, "gameBean.data.imagesList[setp-1]");
        Object option2Extra = ((GameImage) currentImage2).getExtraList().get(1);
        Intrinsics.checkExpressionValueIsNotNull(option2Extra, "gameBean.data.imagesList[setp-1].extraList[1]");
        GlideUtils.loadImage(option2, option2Prefix.append(((GameImageExtra) option2Extra).getImage()).toString());

        ImageView option3 = (ImageView) findCachedView(ResourceIds.Id.ftg2_3_xz3);
        StringBuilder option3Owner = new StringBuilder();
        GameInfo gameData7 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData7, "gameBean.data");
        StringBuilder option3Prefix = option3Owner.append(gameData7.getHrefPrefix());
        GameInfo gameData8 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData8, "gameBean.data");
        Object currentImage3 = gameData8.getImagesList().get(step - 1);
        Intrinsics.checkExpressionValueIsNotNull(currentImage3, "gameBean.data.imagesList[setp-1]");
        Object option3Extra = ((GameImage) currentImage3).getExtraList().get(2);
        Intrinsics.checkExpressionValueIsNotNull(option3Extra, "gameBean.data.imagesList[setp-1].extraList[2]");
        GlideUtils.loadImage(option3, option3Prefix.append(((GameImageExtra) option3Extra).getImage()).toString());

        // Gives the first option the focus once the images are set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ImageView option1 = (ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1);
                Intrinsics.checkExpressionValueIsNotNull(option1, "ftg2_3_xz1");
                option1.setFocusable(true);
                ((ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1)).requestFocus();
                ((ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.ftg2_3_xz1)).requestFocusFromTouch();
            }
        }, 200);
    }

    /**
     * Acts on whichever view holds focus. The rule button shows the guide again, and an option is
     * checked as an answer.
     */
    private final void handleConfirm() {
        Window window = getWindow();
        Intrinsics.checkExpressionValueIsNotNull(window, "window");
        View focusedView = window.getDecorView().findFocus();
        Intrinsics.checkExpressionValueIsNotNull(focusedView, "focusView");
        if (focusedView.getId() == R.id.guize_pic) {
            // Setting guideVisible means the next confirm press dismisses the guide. Because
            // needsStart is already false, startGame is not called a second time.
            guideVisible = true;
            ImageView guide = (ImageView) findCachedView(ResourceIds.Id.guize);
            StringBuilder guideOwner = new StringBuilder();
            GameInfo gameData = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
            StringBuilder guidePrefix = guideOwner.append(gameData.getHrefPrefix());
            GameInfo gameData2 = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
            GlideUtils.loadImage(guide, guidePrefix.append(gameData2.getImages()).toString());

            StringBuilder voiceOwner = new StringBuilder();
            GameInfo gameData3 = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameData3, "gameBean.data");
            StringBuilder voicePrefix = voiceOwner.append(gameData3.getHrefPrefix());
            GameInfo gameData4 = this.gameBean.getData();
            Intrinsics.checkExpressionValueIsNotNull(gameData4, "gameBean.data");
            playMusic(voicePrefix.append(gameData4.getVoiceHome()).toString());
            // Input stays disabled here. The next confirm takes the guideVisible branch of
            // onKeyDown, which enables it again.
            return;
        }

        switch (focusedView.getId()) {
            case R.id.ftg2_3_xz1:
                checkAnswer(0);
                return;
            case R.id.ftg2_3_xz2:
                checkAnswer(1);
                return;
            case R.id.ftg2_3_xz3:
                checkAnswer(2);
                return;
            // Any other focused view is ignored.
            default:
                return;
        }
    }

    /**
     * Plays the correct-answer voice and success animation, then moves on after 1000 ms. During
     * that time inputEnabled stays false, so extra presses are not counted.
     */
    private final void onCorrectAnswer() {
        StringBuilder voiceOwner = new StringBuilder();
        GameInfo gameData = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
        StringBuilder voicePrefix = voiceOwner.append(gameData.getHrefPrefix());
        GameInfo gameData2 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
        playMusic(voicePrefix.append(gameData2.getVoiceCorrect()).toString());
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.succ), ServerUrls.zydwjSuccessFocusGif);

        // After the third step the game ends, otherwise the next step is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.succ)).setImageBitmap(null);
                // Steps 1 and 2 advance to the next step. Step 3 ends the game.
                if (step != 3) {
                    inputEnabled = true;
                    step = step + 1;
                    showCurrentStep();
                    return;
                }
                // The timer is stopped once the game is won so it cannot fire after the result is
                // shown.
                CountDownTimer countDownTimer = timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // With finished set, the next confirm press closes the activity.
                finished = true;
                // The submitted score is whatever is left after the penalties for wrong answers.
                finishGame(score);
                ImageView guide = (ImageView) findCachedView(ResourceIds.Id.guize);
                GameInfo gameData = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
                String focusPrefix = gameData.getHrefPrefix();
                GameInfo gameData2 = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
                GlideUtils.loadImage(guide, focusPrefix + gameData2.getImagesFocus());
                TextView fenshu = (TextView) findCachedView(ResourceIds.Id.fenshu);
                Intrinsics.checkExpressionValueIsNotNull(fenshu, "fenshu");
                fenshu.setText(String.valueOf(score));

                FTG2_3Activity activity = FTG2_3Activity.this;
                GameInfo gameData3 = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameData3, "gameBean.data");
                String voicePrefix2 = gameData3.getHrefPrefix();
                GameInfo gameData4 = gameBean.getData();
                Intrinsics.checkExpressionValueIsNotNull(gameData4, "gameBean.data");
                activity.playMusic(voicePrefix2 + gameData4.getVoiceSuccess());
            }
        }, 1000);
    }

    /**
     * Plays the error voice and animation. The same step stays on screen, so the player can try
     * again after 1000 ms.
     */
    private final void onWrongAnswer() {
        // Each wrong answer costs 5 points, but the score stays at least 60.
        if (score > 60) {
            score -= 5;
        }
        StringBuilder voiceOwner = new StringBuilder();
        GameInfo gameData = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData, "gameBean.data");
        StringBuilder voicePrefix = voiceOwner.append(gameData.getHrefPrefix());
        GameInfo gameData2 = this.gameBean.getData();
        Intrinsics.checkExpressionValueIsNotNull(gameData2, "gameBean.data");
        playMusic(voicePrefix.append(gameData2.getVoiceError()).toString());
        GlideUtils.loadGif((ImageView) findCachedView(ResourceIds.Id.error), ServerUrls.zydwjErrorFocusGif);

        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                ((ImageView) FTG2_3Activity.this.findCachedView(ResourceIds.Id.error)).setImageBitmap(null);
                // Input comes back only after the feedback, so one press cannot be judged twice.
                inputEnabled = true;
            }
        }, 1000);
    }

	/**
	 * Looks a view up once and reuses it afterwards. A missing id stores null, so the next call
	 * searches for it again.
	 */
	public View findCachedView(int i) {
		if (this.viewCache == null) this.viewCache = new HashMap();
		View view = (View) this.viewCache.get(i);
		if (view == null) {
			view = this.findViewById(i);
			this.viewCache.put(i, view);
		}
		return view;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ftg2_3);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before the activity goes so its callbacks never run on a
        // destroyed screen.
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            // Confirm handling has a fixed priority: a finished game closes, a replay reloads, the
            // guide is dismissed, and otherwise the focused choice is judged.
            if (finished) {
                finish();
            } else if (replay) {
                // Replay resets to step 1 and shows the guide again. It also sets needsStart so
                // startGame runs anew, and it fetches the data again.
                replay = false;
                guideVisible = true;
                needsStart = true;
                step = 1;
                loadGameData();
            } else if (guideVisible) {
                // needsStart makes answerCount reset and startGame run only once per play. This
                // holds even when the guide is reopened from the rule button.
                if (needsStart) {
                    answerCount = 0;
					resetStartTime();
                    needsStart = false;
                }
                inputEnabled = true;
                guideVisible = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // inputEnabled is cleared before handling, which blocks repeat presses until the
                // feedback delay enables it again.
                if (inputEnabled) {
                    inputEnabled = false;
                    handleConfirm();
                }
            }
        }
        // The key is always passed on to the base class, including confirm presses handled above.
        return super.onKeyDown(keyCode, event);
    }
}
