/*
 * Runs a six-step picture-matching game driven by the remote's center key. It fetches a game
 * definition by id and shows six pictures in a row, with one marked as the current target. Below
 * them are six choice buttons in shuffled order, which the player moves focus across and confirms.
 * loadGame builds both shuffled orders and wires the focus highlights, refreshPictures marks the
 * slot for the current step, and onKeyDown routes each press through the guide, answer and end
 * states. A confirmed choice goes from handleKeyFocus to checkSelection, then to onCorrect or
 * onWrongChoice, and both unlock input after one second of feedback.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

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
import java.util.Objects;
import java.util.concurrent.ThreadLocalRandom;

public final class HYL5_6Activity extends BaseGameActivity {


    /**
     * Lazily created by findCachedView; maps a view id (boxed Integer) to the view found for it,
     * so repeated lookups in listeners and refreshes skip findViewById.
     */
    private HashMap viewCache;

    /**
     * Current target position, 1 to 6. It indexes the picture list as step-1 in checkSelection and
     * picks the highlighted slot in refreshPictures.
     */
    private int step = 1;

    private int round = 1;

    /**
     * True while the rules screen is showing. A center press in this state dismisses the guide
     * instead of answering, and the delayed home voice in loadGame plays only if this is still
     * true.
     */
    private boolean guideActive = true;

    /**
     * Set so the first guide dismissal resets answerCount and the start time; later dismissals
     * after reopening the rules keep the running counters.
     */
    private boolean needsInit = true ;

    /**
     * Input lock for answers: cleared as soon as an answer is taken and set again only after the
     * one-second feedback delay, so presses during feedback are ignored.
     */
    private boolean canSelect = true ;

    /**
     * Starts at 100 and loses 5 per wrong answer while above 60, so it never drops below 60;
     * passed to finishGame at the end.
     */
    private int score = 100;

    /**
     * Game definition from the server; every image, voice and sequence lookup reads through it, so
     * nothing that uses it may run before loadGame succeeds.
     */
    private GameListResponse2 gameBean;
    /**
     * Set after the sixth correct answer; the next center press then closes the activity.
     */
    private boolean finished;


    private ThreadLocalRandom random;

    private CountDownTimer timer;
    /**
     * When set, the next center press resets step and the guide flags and fetches the game again.
     */
    private boolean restarting;

    /**
     * Maps choice button position (0 to 5) to an index in the picture list; choice button k shows
     * picture indexList.get(k).
     */
    private ArrayList<Integer> indexList;


    /**
     * Judges the choice at button position index against the picture targeted by the current step,
     * and shows feedback on the given overlay image.
     */
    private void checkSelection(int index,ImageView image){
        // Counts every attempt, right or wrong.
        answerCount++;
        // Matches by sequence value rather than by position. Example: at step 2 with indexList
        // [3,1,0,5,2,4], button position 1 maps to picture 1, which equals the step-2 target
        // picture 1, so it is correct.
        if (Objects.equals(gameBean.getData().getImagesList().get(step-1).getSeq(), gameBean.getData().getImagesList().get(indexList.get(index)).getSeq())){
            //选对了
            onCorrect(image);
        }else {
            //选错了
            onWrongChoice(image);
        }
    }




    /**
     * Plays the correct sound and shows the success overlay, then after one second either advances
     * to the next step or ends the game at step 6.
     */
    private void onCorrect(final ImageView image) {
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage(image, ServerUrls.wjwSuccessFocusImage);



        // The one-second delay keeps the success overlay visible. canSelect stays false until it
        // runs, so no second answer can be taken in between.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                image.setImageBitmap(null);
                // Step 6 is the last target. The timer is cancelled if present, the score is
                // reported, the final image and score are shown, and the success voice is played.
                // canSelect is left false here, so only the finished branch of onKeyDown can act
                // next.
                if (step == 6) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    finished = true;
                    finishGame(score);
                    GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                    ((TextView) findCachedView(ResourceIds.Id.fenshu)).setText(String.valueOf(score));
                    playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());
                } else {
                    // Re-enable input before moving the highlight to the next slot.
                    canSelect = true;
                    step++;
                    refreshPictures();
                }
            }
        }, 1000);



    }

    /**
     * Penalises a wrong pick and shows the error overlay. step is unchanged, so the player retries
     * the same target.
     */
    private void onWrongChoice(final ImageView image){
        // Deduction floor: 100 drops by 5 each time to 65, then to 60, and a further wrong answer
        // leaves it at 60 because 60 is not greater than 60.
        if(score > 60){
            score = score - 5;
        }
        GlideUtils.loadImage(image, ServerUrls.wjwErrorFocusImage);
        playMusic(gameBean.getData().getHrefPrefix()+gameBean.getData().getVoiceError());
        // After one second, clear the error overlay and unlock input so the player can try again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                image.setImageBitmap(null);
                canSelect = true ;
            }
        },1000);
    }

    /**
     * Fetches the game for the id in the launching intent and, on success, sets up images, sounds,
     * focus listeners and the first step; any failure closes the activity.
     */
    private void loadGame() {
        Bundle extra = getIntent().getBundleExtra("bundle");
        // Falls back to id 0 when the intent carries no "bundle" extra.
        int id = 0;
        if (extra != null) {
            id = extra.getInt("id");
        }

        // The request is tagged with this activity, and the callback shows loading while it runs.
        com.lzy.okgo.OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
                .params("id", id, new boolean[0])
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        if (response != null && response.body() != null) {
                            gameBean = response.body() ;
                            // Only code 200 counts as success; any other code shows the server
                            // message and closes.
                            if (gameBean.getCode() == 200) {

                                // Two independent shuffles: indexList randomises the order of the
                                // choice buttons, and shuffling the picture list randomises which
                                // picture each step targets, so button order does not reveal the
                                // answer order. Both assume at least six pictures.
                                indexList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3, 4, 5});
                                Collections.shuffle(indexList);
                                //打乱题目次序
                                Collections.shuffle(gameBean.getData().getImagesList());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());

                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

                                // Plays the home voice 1.5 s after the intro voice, skipped if the
                                // player has already dismissed the guide.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(!guideActive)
                                            return ;
                                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }
                                },1500) ;


                                ((ImageView) findCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        // The rules button shows a highlight image only while
                                        // focused and is blank otherwise.
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize_pic),ServerUrls.hylRuleFocusImage);
                                        } else {
                                            ((ImageView) findCachedView(ResourceIds.Id.guize_pic)).setImageBitmap(null);

                                        }
                                    }
                                });


                                // Each choice button starts with the blurred variant of the
                                // picture it maps to through indexList.
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(0)).getImageBlur());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(1)).getImageBlur());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(2)).getImageBlur());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(3)).getImageBlur());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(4)).getImageBlur());
                                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(5)).getImageBlur());


                                ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        // The same pattern repeats for all six buttons: on focus,
                                        // the button shows its picture's focus variant and the
                                        // matching _sz view shows the finger pointer; on losing
                                        // focus, it returns to the blurred image and the pointer
                                        // is cleared. Each listener must use the same indexList
                                        // position as its button's setup line.
                                        if(hasFocus){
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(0)).getImageFocus());
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz1_sz),ServerUrls.hylFingerImage);

                                        }else{
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz1) , gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(0)) .getImageBlur());
                                            ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz1_sz)).setImageBitmap(null);
                                        }
                                    }
                                });
                                ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(1)).getImageFocus());
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz2_sz),ServerUrls.hylFingerImage);
                                        }else{
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz2) , gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(1)) .getImageBlur());
                                            ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz2_sz)).setImageBitmap(null);

                                        }
                                    }
                                });
                                ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz3), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(2)).getImageFocus());
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz3_sz),ServerUrls.hylFingerImage);

                                        }else{
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz3) , gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(2)) .getImageBlur());
                                            ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz3_sz)).setImageBitmap(null);

                                        }
                                    }
                                });
                                ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz4), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(3)).getImageFocus());
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz4_sz),ServerUrls.hylFingerImage);

                                        }else{
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz4) , gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(3)) .getImageBlur());
                                            ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz4_sz)).setImageBitmap(null);

                                        }
                                    }
                                });
                                ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz5)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz5), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(4)).getImageFocus());
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz5_sz),ServerUrls.hylFingerImage);
                                        }else{
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz5) , gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(4)) .getImageBlur());
                                            ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz5_sz)).setImageBitmap(null);

                                        }
                                    }
                                });
                                ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz6)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if(hasFocus){
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz6), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(5)).getImageFocus());
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz6_sz),ServerUrls.hylFingerImage);
                                        }else{
                                            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz6) , gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(5)) .getImageBlur());
                                            ((ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz6_sz)).setImageBitmap(null);

                                        }
                                    }
                                });


                                // Draws the row with step 1 highlighted; the guide stays up until
                                // the first center press.
                                refreshPictures();
                            } else {
                                // Server answered with a non-200 code.
                                ToastUtils.showMessage(gameBean.getMessage());
                                finish();
                            }
                        } else {
                            // No response or an empty body.
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }


                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        // Request failed; error code 2 distinguishes this from the empty-body
                        // case.
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }
                });
    }

    /**
     * Redraws the six-picture row. Every slot is first reset to its plain image with its overlay
     * cleared, so the previous step's highlight disappears. Then only the slot for the current
     * step is swapped to its show image with the bee animation on top.
     */
    private void refreshPictures() {
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic11), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic21), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic31), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic41), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic51), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());
        GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic61), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImage());
        ((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic12)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic22)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic32)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic42)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic52)).setImageBitmap(null);
        ((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic62)).setImageBitmap(null);
        // Slot k corresponds to picture k-1. Example: step 3 highlights hyl5_6_pic31 with picture
        // 2 and puts the bee on hyl5_6_pic32. Any other step value highlights nothing.
        switch (step) {
            case 1:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic11), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic12), ServerUrls.hylBeeGif);
                break;
            case 2:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic21), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageShow());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic22), ServerUrls.hylBeeGif);
                break;
            case 3:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic31), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageShow());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic32), ServerUrls.hylBeeGif);
                break;
            case 4:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic41), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageShow());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic42), ServerUrls.hylBeeGif);
                break;
            case 5:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic51), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImageShow());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic52), ServerUrls.hylBeeGif);
                break;
            case 6:
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic61), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(5).getImageShow());
                GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.hyl5_6_pic62), ServerUrls.hylBeeGif);
                break;
        }

    }

    /**
     * Acts on the center press according to which view holds focus: the rules button reopens the
     * guide, and a choice button is judged.
     */
    private void handleKeyFocus() {
        View focusView = getWindow().getDecorView().findFocus();
        // Reopening the rules sets guideActive again, so the next center press takes the dismissal
        // branch in onKeyDown rather than answering.
        if (focusView.getId() == R.id.guize_pic) {
            guideActive = true;
            GlideUtils.loadImage((ImageView) findCachedView(ResourceIds.Id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
            return ;
        }

        // Maps each choice button to its position 0 to 5 and to its own _succ overlay, which
        // receives the success or error image.
        switch (focusView.getId()) {
            case R.id.hyl5_6_xz1:
                checkSelection(0,(ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz1_succ));
                break;
            case R.id.hyl5_6_xz2:
                ImageView imageView = (ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz2_succ);
                checkSelection(1,imageView);
                break;
            case R.id.hyl5_6_xz3:
                checkSelection(2,(ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz3_succ));
                break;
            case R.id.hyl5_6_xz4:
                checkSelection(3,(ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz4_succ));
                break;
            case R.id.hyl5_6_xz5:
                checkSelection(4,(ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz5_succ));
                break;
            case R.id.hyl5_6_xz6:
                checkSelection(5,(ImageView)findCachedView(ResourceIds.Id.hyl5_6_xz6_succ));
                break;
        }
    }


    /**
     * Sets the layout before loadGame, because the cached views it looks up come from this layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_hyl5_6);

        random = ThreadLocalRandom.current();

        loadGame() ;
    }


    /**
     * Only the center key is handled, and its meaning is chosen in this order: finished closes,
     * restarting reloads, guideActive dismisses the guide, and otherwise the press is an answer.
     */
    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            if (finished) {
                finish();
            }else if(restarting){
                // Resets step and the guide flags before refetching, so the reloaded game starts
                // at step 1 with the rules shown.
                restarting = false ;
                guideActive = true ;
                needsInit = true ;
                step = 1 ;
                loadGame();
            }else if (guideActive) {
                ((ImageView) findCachedView(ResourceIds.Id.hyl5_6_xz1)).requestFocus();
                // Timing and attempt counts start only on the first dismissal, not on later
                // returns from the rules.
                if(needsInit){
                    answerCount = 0 ;
                    resetStartTime();
                    needsInit = false ;
                }
                canSelect = true ;
                guideActive = false ;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Stops any intro or rules voice still playing once the player starts answering.
                mediaPlayer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // Taking the lock before handleKeyFocus means repeated presses during the feedback
                // delay are dropped.
                if(canSelect) {
                    canSelect = false ;
                    handleKeyFocus();
                }
            }
        }
        // The key always passes on to the default handling, including the center key after it has
        // been processed here.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns the view for an id, looking it up once and reusing the cached result. An id with no
     * view is stored as null, so it is looked up again each time.
     */
    public View findCachedView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
