/*
 * A math counting game screen that fetches one game's images and voice clips from the server, then
 * steps the player through four addition rounds driven only by the D-pad centre key. onCreate
 * loads the game by the id in the launching intent, and onKeyDown moves the shared stage field
 * from 0 (home) to 1 to 4 (rounds) to 5 (result). loadStage builds each round with chained 300 ms
 * Handler posts and sets inputReady when the picture is complete. handleAnswer reads the focused
 * digit button, and a right answer posts the next stage while a wrong one goes through
 * deductScore, which re-enables input after 500 ms. The final score is shown at stage 5 and passed
 * to finishGame on the next centre press.
 */
package com.example.administrator.game.game_activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

public class SSBB2_3Activity extends BaseGameActivity {

    @BindView(R.id.ssbb2_3_age)
    ImageView ssbb2_3_age;

    @BindView(R.id.ssbb2_3_pic2)
    ImageView ssbb2_3_pic2;

    @BindView(R.id.ssbb2_3_tv)
    TextView ssbb2_3_tv;


    /**
     * Left and right operand animations for the sum; loadStage fills them when it builds a round
     * and clears them first on each round change.
     */
    @BindView(R.id.ssbb2_3_yuansuan_left)
    ImageView ssbb23YuansuanLeft;

    @BindView(R.id.ssbb2_3_yuansuan_right)
    ImageView ssbb23YuansuanRight;


    /**
     * Result slot showing the digit the player picked, with the second slot holding an error-focus
     * gif; deductScore blanks both after 500 ms.
     */
    @BindView(R.id.ssbb2_3_yuansuan_jg)
    ImageView ssbb23YuansuanJg;

    @BindView(R.id.ssbb2_3_yuansuan_jg1)
    ImageView ssbb23YuansuanJg1;


    /**
     * Progress marks on the left: this view and LeftPic1, LeftPic3 and LeftPic4 are filled in that
     * order as rounds 1 to 4 are answered correctly.
     */
    @BindView(R.id.ssbb2_3_left_pic)
    ImageView ssbb23LeftPic;

    @BindView(R.id.ssbb2_3_left_pic3)
    ImageView ssbb23LeftPic3;

    @BindView(R.id.ssbb2_3_left_pic4)
    ImageView ssbb23LeftPic4;

    /**
     * Rules button; when it holds focus, handleAnswer opens the guide picture instead of treating
     * the press as an answer.
     */
    @BindView(R.id.ssbb2_3_left_guize)
    ImageView ssbb23LeftGuize;

    @BindView(R.id.ssbb2_3_left_pic1)
    ImageView ssbb23LeftPic1;


    /**
     * Full-screen overlay used for the home picture, the rules guide and the final focus picture;
     * onKeyDown clears it on most centre presses.
     */
    @BindView(R.id.ssbb2_3_pic)
    ImageView ssbb23Pic;

    /**
     * Top row of item slots; in round n the first n of these get the item image from the first
     * entry of the image list.
     */
    @BindView(R.id.ssbb2_3_pic1_1)
    ImageView ssbb23Pic11;
    @BindView(R.id.ssbb2_3_pic1_2)
    ImageView ssbb23Pic12;
    @BindView(R.id.ssbb2_3_pic1_3)
    ImageView ssbb23Pic13;
    @BindView(R.id.ssbb2_3_pic1_4)
    ImageView ssbb23Pic14;


    /**
     * Bottom row of item slots; in round n the first n of these get the item's show image, so
     * round n shows n plus n items.
     */
    @BindView(R.id.ssbb2_3_pic2_1)
    ImageView ssbb23Pic21;
    @BindView(R.id.ssbb2_3_pic2_2)
    ImageView ssbb23Pic22;
    @BindView(R.id.ssbb2_3_pic2_3)
    ImageView ssbb23Pic23;
    @BindView(R.id.ssbb2_3_pic2_4)
    ImageView ssbb23Pic24;
    @BindView(R.id.ssbb2_3_pic2_5)
    ImageView ssbb23Pic25;
    @BindView(R.id.ssbb2_3_pic2_6)
    ImageView ssbb23Pic26;
    @BindView(R.id.ssbb2_3_pic2_7)
    ImageView ssbb23Pic27;
    @BindView(R.id.ssbb2_3_pic2_8)
    ImageView ssbb23Pic28;
    @BindView(R.id.ssbb2_3_pic2_9)
    ImageView ssbb23Pic29;


    @BindView(R.id.ssbb2_3_pic1_5)
    ImageView ssbb23Pic15;
    @BindView(R.id.ssbb2_3_pic1_6)
    ImageView ssbb23Pic16;
    @BindView(R.id.ssbb2_3_pic1_7)
    ImageView ssbb23Pic17;
    @BindView(R.id.ssbb2_3_pic1_8)
    ImageView ssbb23Pic18;
    @BindView(R.id.ssbb2_3_pic1_9)
    ImageView ssbb23Pic19;


    /**
     * Operator between the operands; every round loads the same add image.
     */
    @BindView(R.id.ssbb2_3_yuansuan_zhong)
    ImageView ssbb23YuansuanZhong;

    /**
     * Answer buttons for digits 0 to 9; handleAnswer matches the focused view's id against these
     * ten ids.
     */
    @BindView(R.id.ssbb2_3_sz0)
    ImageView ssbb23Sz0;

    @BindView(R.id.ssbb2_3_sz1)
    ImageView ssbb23Sz1;

    @BindView(R.id.ssbb2_3_sz2)
    ImageView ssbb23Sz2;

    @BindView(R.id.ssbb2_3_sz3)
    ImageView ssbb23Sz3;

    @BindView(R.id.ssbb2_3_sz4)
    ImageView ssbb23Sz4;

    @BindView(R.id.ssbb2_3_sz5)
    ImageView ssbb23Sz5;

    @BindView(R.id.ssbb2_3_sz6)
    ImageView ssbb23Sz6;

    @BindView(R.id.ssbb2_3_sz7)
    ImageView ssbb23Sz7;

    @BindView(R.id.ssbb2_3_sz8)
    ImageView ssbb23Sz8;

    @BindView(R.id.ssbb2_3_sz9)
    ImageView ssbb23Sz9;


    /**
     * Server response for this game; it stays null until onSuccess, and every later step that
     * reads image or voice urls relies on it being set.
     */
    private GameListResponse2 data;

    /**
     * 是否第游戏第一次进行
     */
    private boolean firstPlay = true;

    /**
     * 0 主页 1 算式 2 算式 3 算式 4 算式 5 展示成果
     */
    private int stage = 0;

    /**
     * 输入等待
     */
    private boolean inputReady = false;

    /**
     * 正确率 得分
     */
    private int score = 100;

    /**
     * 游戏规则
     */
    private boolean guideActive = false;

    /**
     * Fetches the game, shows the home screen and starts its voice; no round starts until the
     * first centre press, which stage 0 in onKeyDown waits for.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ssbb2_3);
        ButterKnife.bind(this);
        // The inherited player is released and replaced with a new instance, so playMusic and the
        // stop calls below work on this fresh player.
        mediaPlayer.release();
        mediaPlayer = new MediaPlayer();

        // The request is tagged with this activity so it can be matched to this screen; the game
        // id comes from the int "id" inside the intent's "bundle" extra.
        com.lzy.okgo.request.GetRequest postRequest = com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);


        postRequest.params("id",
                this.getIntent().getBundleExtra("bundle").getInt("id"), new boolean[0]).execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // An empty body closes the screen at once, so the code after this point can read
                // data without a null check.
                if (response.body() == null) {
                    ToastUtils.showErrorMessage(1);
                    SSBB2_3Activity.this.finish();
                    return;
                }
                // Only code 200 keeps the data; any other code shows the server's message and
                // closes the screen.
                if (response.body().getCode() == 200) {
                    data = response.body();
                } else {
                    ToastUtils.showMessage(response.body().getMessage());
                    SSBB2_3Activity.this.finish();
                    return;
                }
                // Start time is reset only after data has arrived, so time spent loading is not
                // counted.
                resetStartTime();
                // Every resource url is the response's hrefPrefix joined to a relative path, here
                // for background, home picture and logo.
                GlideUtils.loadImage(ssbb2_3_pic2, data.getData().getHrefPrefix() + data.getData().getBgImages());
                GlideUtils.loadImage(ssbb23Pic, data.getData().getHrefPrefix() + data.getData().getImages());
                GlideUtils.loadImage(ssbb2_3_age, data.getData().getHrefPrefix() + data.getData().getLogo());
                playMusic(data.getData().getHrefPrefix() + data.getData().getVoice());

                // After 1.5 s the home voice plays, but only while stage is still 0; if the player
                // has already pressed centre and a round has started, it stays silent.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (stage == 0) {
                            playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceHome());
                        }
                    }
                }, 1500);
            }
        });

    }


    /**
     * 切换关卡
     */
    private void loadStage() {
        // Input is blocked first so a key press during the build-up animation is ignored; each
        // round sets it back to true only in its last posted step.
        inputReady = false;
        // Clears the first four slots of each row, the result slots and the operator views before
        // drawing, so items from the previous round do not stay on screen.
        ssbb23Pic11.setImageBitmap(null);
        ssbb23Pic12.setImageBitmap(null);
        ssbb23Pic13.setImageBitmap(null);
        ssbb23Pic14.setImageBitmap(null);

        ssbb23Pic21.setImageBitmap(null);
        ssbb23Pic22.setImageBitmap(null);
        ssbb23Pic23.setImageBitmap(null);
        ssbb23Pic24.setImageBitmap(null);
        ssbb23YuansuanJg.setImageBitmap(null);
        ssbb23YuansuanJg1.setImageBitmap(null);
        ssbb23YuansuanLeft.setImageBitmap(null);
        ssbb23YuansuanZhong.setImageBitmap(null);
        ssbb23YuansuanRight.setImageBitmap(null);
        // Stage 0 draws nothing; rounds 1 to 4 each build a sum with stage items on top and stage
        // items below, so the right answer is twice the stage number.
        switch (stage) {
            case 0:
                break;
            // Round 1 takes two 300 ms steps: the focus gif on the first top slot, then at 300 ms
            // its image plus operators, then at 600 ms the bottom image and input ready.
            case 1:

                // Each slot first shows the focus gif and is then swapped for the real image in
                // the next posted step, which gives the one-by-one reveal.
                GlideUtils.loadImage(ssbb23Pic11, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                // The Runnables run on the thread that created the Handler, so the view updates
                // inside them happen on the main thread that runs onCreate and the key handling.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtils.loadImage(ssbb23Pic11, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());

                        GlideUtils.loadImage(ssbb23Pic21, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                        GlideUtils.loadImage(ssbb23YuansuanLeft, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_1.gif");
                        GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_add.png");

                        // The nested post runs 300 ms after the outer one, so delays add up along
                        // the chain rather than running side by side.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtils.loadImage(ssbb23Pic21, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());
                                GlideUtils.loadImage(ssbb23YuansuanRight, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_right_1.gif");
                                // Input opens only when the last item is drawn; in round 1 that is
                                // 600 ms after loadStage was called.
                                inputReady = true;
                            }
                        }, 300);
                    }
                }, 300);


                break;
            // Round 2 shows two top items, then operators, then two bottom items; four 300 ms
            // steps put inputReady at 1200 ms.
            case 2:
                GlideUtils.loadImage(ssbb23Pic11, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtils.loadImage(ssbb23Pic11, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(ssbb23Pic12, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtils.loadImage(ssbb23Pic12, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());

                                GlideUtils.loadImage(ssbb23Pic21, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                GlideUtils.loadImage(ssbb23YuansuanLeft, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_2.gif");
                                GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_add.png");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlideUtils.loadImage(ssbb23Pic21, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());

                                        GlideUtils.loadImage(ssbb23Pic22, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlideUtils.loadImage(ssbb23Pic22, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());
                                                // The last step of round 2 loads the right-hand
                                                // operand gif and only then re-enables input.
                                                GlideUtils.loadImage(ssbb23YuansuanRight, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_2.gif");
                                                inputReady = true;
                                            }
                                        }, 300);
                                    }
                                }, 300);

                            }
                        }, 300);

                    }
                }, 300);



                break;
            // Round 3 reveals three top items, loads operators together with the third one, then
            // three bottom items; six steps put inputReady at 1800 ms.
            case 3:
                GlideUtils.loadImage(ssbb23Pic11, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtils.loadImage(ssbb23Pic11, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(ssbb23Pic12, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtils.loadImage(ssbb23Pic12, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                                GlideUtils.loadImage(ssbb23Pic13, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlideUtils.loadImage(ssbb23Pic13, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                                        GlideUtils.loadImage(ssbb23YuansuanLeft, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_3.gif");
                                        GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_add.png");
                                        GlideUtils.loadImage(ssbb23Pic21, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlideUtils.loadImage(ssbb23Pic21, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());
                                                GlideUtils.loadImage(ssbb23Pic22, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GlideUtils.loadImage(ssbb23Pic23, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                                        GlideUtils.loadImage(ssbb23Pic22, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());

                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                GlideUtils.loadImage(ssbb23Pic23, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());
                                                                GlideUtils.loadImage(ssbb23YuansuanRight, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_3.gif");
                                                                inputReady = true;

                                                            }
                                                        }, 300);
                                                    }
                                                }, 300);


                                            }
                                        }, 300);

                                    }
                                }, 300);
                            }
                        }, 300);
                    }
                }, 300);


                break;
            // Round 4 uses all four slots in each row; eight 300 ms steps mean input opens 2400 ms
            // after loadStage, and any press before then is dropped by handleAnswer.
            case 4:
                GlideUtils.loadImage(ssbb23Pic11, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        GlideUtils.loadImage(ssbb23Pic11, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                        GlideUtils.loadImage(ssbb23Pic12, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GlideUtils.loadImage(ssbb23Pic12, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                                GlideUtils.loadImage(ssbb23Pic13, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        GlideUtils.loadImage(ssbb23Pic13, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                                        GlideUtils.loadImage(ssbb23Pic14, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                GlideUtils.loadImage(ssbb23Pic14, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImage());
                                                GlideUtils.loadImage(ssbb23YuansuanLeft, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_4.gif");
                                                GlideUtils.loadImage(ssbb23YuansuanZhong, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_add.png");
                                                // In this round the first bottom slot goes straight
                                                // to its show image without a focus gif step, and
                                                // the focus gif starts from the second bottom slot.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        GlideUtils.loadImage(ssbb23Pic21, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());
                                                        GlideUtils.loadImage(ssbb23Pic22, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");

                                                        new Handler().postDelayed(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                GlideUtils.loadImage(ssbb23Pic23, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");
                                                                GlideUtils.loadImage(ssbb23Pic22, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());

                                                                new Handler().postDelayed(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        GlideUtils.loadImage(ssbb23Pic23, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());
                                                                        GlideUtils.loadImage(ssbb23Pic24, ServerUrls.RES + "upload_puzzle//ssxtc/focus.gif?1");



                                                                        new Handler().postDelayed(new Runnable() {
                                                                            @Override
                                                                            public void run() {
                                                                                GlideUtils.loadImage(ssbb23Pic24, data.getData().getHrefPrefix() + data.getData().getImagesList().get(0).getImageShow());
                                                                                GlideUtils.loadImage(ssbb23YuansuanRight, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_left_4.gif");
                                                                                inputReady = true;
                                                                            }
                                                                        }, 300);

                                                                    }
                                                                }, 300);

                                                            }
                                                        }, 300);

                                                    }
                                                }, 300);

                                            }
                                        }, 300);


                                    }
                                }, 300);


                            }
                        }, 300);


                    }
                }, 300);


                break;
        }

    }

    /**
     * 选择类的输入
     */
    private void handleAnswer() {
        // The answer is the view that holds focus in the window, so D-pad moves choose the digit
        // and the centre key confirms it.
        View view = this.getWindow().getDecorView().findFocus();
        // The rules button is checked before inputReady, so the guide can be opened even during a
        // round's build-up animation.
        if (view.getId() == R.id.ssbb2_3_left_guize) {
            guideActive = true;
            playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceHome());
            GlideUtils.loadImage(ssbb23Pic, data.getData().getHrefPrefix() +  data.getData().getImages());

        } else {
            // Presses before the round is fully drawn, or during the 500 ms after an answer, are
            // ignored without changing answerCount or the score.
            if (!inputReady) {
                return;
            }
            // Input is locked right away so a second press cannot be counted while this answer's
            // result is still showing.
            inputReady = false;
            // Every accepted answer, right or wrong, adds one to answerCount.
            answerCount++;
            // Each digit button shows its digit in the result slot; the right digits are 2 for
            // round 1, 4 for round 2, 6 for round 3 and 8 for round 4, and any other digit is
            // treated as wrong.
            switch (view.getId()) {
                case R.id.ssbb2_3_sz0:
                    playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_0.png");
                    break;
                case R.id.ssbb2_3_sz1:
                    playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_1.png");
                    break;
                // A press on 2 is right only in round 1; in any other round it plays the error
                // voice and falls through to the shared wrong-answer handling below.
                case R.id.ssbb2_3_sz2:
                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_2.png");
                    // On a right answer the round's progress mark is drawn and the next stage is
                    // loaded after 500 ms.
                    if (stage == 1) {
                        playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceCorrect());

                        GlideUtils.loadImage(ssbb23LeftPic, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_1.png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = 2;
                                loadStage();
                            }
                        }, 500);
                        // The return skips the error gif and deductScore, so inputReady stays
                        // false until the next round's loadStage turns it back on.
                        return;
                    } else {
                        playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceError() );

                    }
                    break;
                case R.id.ssbb2_3_sz3:
                    playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_3.png");
                    break;
                case R.id.ssbb2_3_sz4:
                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_4.png");
                    if (stage == 2) {
                        playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceCorrect());

                        GlideUtils.loadImage(ssbb23LeftPic1, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_2.png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = 3;
                                loadStage();
                            }
                        }, 500);
                        return;
                    } else {
                        playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    }
                    break;
                case R.id.ssbb2_3_sz5:
                    playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_5.png");
                    break;
                case R.id.ssbb2_3_sz6:
                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_6.png");
                    if (stage == 3) {
                        playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceCorrect());

                        GlideUtils.loadImage(ssbb23LeftPic3, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_3.png");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = 4;
                                loadStage();
                            }
                        }, 500);
                        return;
                    } else {
                        playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceError());

                    }
                    break;
                case R.id.ssbb2_3_sz7:
                    playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_7.png");
                    break;
                case R.id.ssbb2_3_sz8:
                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_8.png");

                    // Digit 8 in round 4 ends the game: the fourth progress mark is drawn and,
                    // after 500 ms, stage 5 shows the score and plays the success voice instead of
                    // loading a fifth round.
                    if (stage == 4) {
                        GlideUtils.loadImage(ssbb23LeftPic4, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_plan_4.png");

                        // Once stage is 5, the next centre press in onKeyDown calls finishGame
                        // with the score shown here and closes the screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                stage = 5;
                                GlideUtils.loadImage(ssbb23Pic, data.getData().getHrefPrefix() + data.getData().getImagesFocus());
                                // The score shown here is whatever deductScore left, for example
                                // 100 minus 5 for each of three wrong answers gives 85.
                                ssbb2_3_tv.setText(String.valueOf(score));
                                ssbb2_3_tv.setVisibility(View.VISIBLE);
                                playMusic(data.getData().getHrefPrefix() + data.getData().getVoiceSuccess());
                            }
                        }, 500);
                        return;


                    } else {
                        playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    }
                    break;
                case R.id.ssbb2_3_sz9:
                    playMusic(data.getData().getHrefPrefix() +  data.getData().getVoiceError());

                    GlideUtils.loadImage(ssbb23YuansuanJg, ServerUrls.RES + "upload_puzzle//ssxtc/ssxtc_total_9.png");
                    break;
                // If the focused view is not one of the ten digit buttons, the method returns
                // before the error gif and the deduction.
                default:
                    return;
            }
            // Every wrong digit reaches this point, adds the error gif beside the chosen digit and
            // then loses points.
            GlideUtils.loadGif(ssbb23YuansuanJg1, ServerUrls.RES + "upload_puzzle//ssxtc/errorFocus.gif");

            // Called only on a wrong answer; right answers return earlier.
            deductScore();
        }
    }

    /**
     * 答错扣分，达到60分则不再扣分
     */
    private void deductScore() {
        // Five points are taken only while the score is above 60: from 100, eight wrong answers
        // reach 60, and a ninth leaves it at 60. The cut is in fixed steps of 5, so it stops at 60
        // exactly.
        if (score > 60) {
            score -= 5;
        }
        // After 500 ms the result images are cleared and input is opened again, letting the player
        // retry the same round.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ssbb23YuansuanJg.setImageBitmap(null);
                ssbb23YuansuanJg1.setImageBitmap(null);
                inputReady = true;
            }
        }, 500);
    }


    @Override
    protected void onDestroy() {
        // The player is stopped before the base class tears down, so audio does not keep playing
        // after the screen closes.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
        }
        super.onDestroy();
    }

    /**
     * 按键处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the centre key is handled; what it does depends on the guide flag and then on the
        // stage.
        switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_CENTER:
                // An open guide takes priority: the press only closes it and stops its voice, and
                // does not answer or change stage.
                if (guideActive) {
                    // The first time the guide is closed, answerCount is set back to 0, so answers
                    // given before the player first read the rules are not counted; later closings
                    // leave the count alone.
                    if (firstPlay) {
                        answerCount = 0;
                        firstPlay = false;
                    }
                    guideActive = false;
                    ssbb23Pic.setImageBitmap(null);
                    mediaPlayer.stop();
                } else {
                    // At stage 5 the score goes to finishGame and the screen closes.
                    if (stage == 5) {
                        finishGame(score);
                        finish();
                    } else {
                        // At stage 0 the press hides the home picture, stops the home voice and
                        // starts round 1.
                        if (stage == 0) {
                            ssbb23Pic.setImageBitmap(null);
                            mediaPlayer.stop();
                            stage = 1;
                            loadStage();
                        } else {
                            // During rounds 1 to 4 the overlay is cleared first and the focused
                            // view is then read as an answer or as the rules button.
                            ssbb23Pic.setImageBitmap(null);
                            handleAnswer();
                        }
                    }
                }
                break;
        }


        // Every key, including the handled centre key, is still passed on to the base class, and
        // its return value is used.
        return super.onKeyDown(keyCode, event);


    }


}
