/*
 * Runs a five-step matching game in which each step hides one cell of an entry from the server's
 * imagesList, and the player picks the entry that fills it from four option slots using the D-pad
 * centre key. loadGameData fetches the game by the id in the launching bundle, fills every cell,
 * records each entry's hidden cell in list1, list2 and list3, then calls revealStepCards to fill
 * the option slots. onKeyDown routes each centre press by state: finish, reload, leave the rules
 * overlay, reopen the rules, or send the focused slot to checkMatch. onCorrectAnswer plays timed
 * feedback and slides the answer into place with moveCard before advancing step. onWrongAnswer
 * lowers the score. The canTap flag blocks presses while feedback is running.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.collections.CollectionsKt;

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

public final class CYJL5_6Activity extends BaseGameActivity {
    /**
     * One-based index of the current step, from 1 to 5; step - 1 selects the entry in imagesList
     * and the key in list1, list2 and list3. It only rises after a correct answer below step 5,
     * and the reload path resets it to 1.
     */
    private int step = 1;
    private int round = 1;
    /**
     * While true, the rules overlay (R.id.guize) is on screen, so the next centre press dismisses
     * it instead of submitting an answer. It also stops the delayed home voice in loadGameData
     * from playing.
     */
    private boolean inGuide = true;
    /**
     * Ensures answerCount and the start time are reset only on the first dismissal of the rules
     * after a load, not each time the rules are reopened from guize_pic.
     */
    private boolean firstEntry = true;
    /**
     * Input lock: cleared as soon as an answer is submitted and set again only after the feedback
     * delays end. Centre presses that arrive during the success or error sequence are therefore
     * ignored.
     */
    private boolean canTap = true;
    private GameListResponse2 gameBean;
    /**
     * Maps an option slot index (xz1 to xz4 are 0 to 3) to an index in imagesList. It holds five
     * shuffled entries during loading, four shuffled entries for steps 1 to 4, and the fixed order
     * used at step 5. checkMatch reads it to find which entry a slot shows.
     */
    private ArrayList<Integer> list;
    /**
     * Entry index to that entry's hidden cell view. The view starts GONE with the question gif,
     * becomes visible when its step is reached, and later receives the answer image and the slide
     * animation.
     */
    private Map<Integer, ImageView> list1;
    /**
     * Entry index to the position (0, 1 or 2) of the hidden cell among the entry's extras.
     * moveCard turns this position into the vertical start offset.
     */
    private Map<Integer, Integer> list2;
    /**
     * Entry index to the companion view of the hidden cell, which receives the entry's imageShow
     * picture once the slide has finished.
     */
    private Map<Integer, ImageView> list3;
    private ThreadLocalRandom random;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 100 and drops by 5 for each wrong answer while it is above 60. For example, eight
     * wrong answers give 100 - 40 = 60, and a ninth leaves it at 60. Nothing shown raises it
     * again, including a reload.
     */
    private int score = 100;
    /**
     * Set once step 5 is answered correctly; from then on the next centre press closes the
     * activity.
     */
    private boolean finished = false;
    /**
     * Raw-typed cache from layout id to view, used by findCachedView; created lazily on first use.
     */
    private HashMap hashMap;
    /**
     * When set, the next centre press resets the step and the guide flags and fetches the game
     * again, ahead of every other non-finished case in onKeyDown.
     */
    private boolean restartPublish = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before loadGameData, because every view lookup goes through
        // findViewById on this content view.
        setContentView(R.layout.act_cyjl4_5);
        random = ThreadLocalRandom.current();
        // All game setup happens in the network callback, so the maps and gameBean stay null until
        // the response arrives.
        loadGameData();
    }

    // Slides the revealed card from the chosen option slot to its place in the current row.
    private void moveCard(ImageView image, int code) {
        // The horizontal start offset depends on which option slot (code) was chosen and on the
        // current step; any code or step outside the tables leaves it 0.
        float x = 0;
        float y1 = 0;
        // The vertical start offset comes from where the hidden cell sits among its entry's
        // extras, as recorded in list2 during loading; a missing key falls through to 0.
        Integer position = list2.get(step - 1);
        // The offset shrinks by 110 for each later position: 340 for position 0, 230 for 1 and 120
        // for 2. A positive Y offset starts the card below its final place, because Android's Y
        // axis points down.
        if (position != null && position == 0) {
            y1 = 340;
        } else if (position != null && position == 1) {
            y1 = 230;
        } else if (position != null && position == 2) {
            y1 = 120;
        } else {
            y1 = 0;
        }
        // The values follow x = base(code) - 110 * (step - 1), with bases -15, 130, 280 and 430
        // for slots 0 to 3. For example, code 2 at step 4 gives 280 - 330 = -50, and code 3 at
        // step 5 gives 430 - 440 = -10.
        if (code == 0) {
            if (step == 1) {
                x = -15;
            } else if (step == 2) {
                x = -125;
            } else if (step == 3) {
                x = -235;
            } else if (step == 4) {
                x = -345;
            } else if (step == 5) {
                x = -455;
            }
        } else if (code == 1) {
            if (step == 1) {
                x = 130;
            } else if (step == 2) {
                x = 20;
            } else if (step == 3) {
                x = -90;
            } else if (step == 4) {
                x = -200;
            } else if (step == 5) {
                x = -310;
            }
        } else if (code == 2) {
            if (step == 1) {
                x = 280;
            } else if (step == 2) {
                x = 170;
            } else if (step == 3) {
                x = 60;
            } else if (step == 4) {
                x = -50;
            } else if (step == 5) {
                x = -160;
            }
        } else if (code == 3) {
            if (step == 1) {
                x = 430;
            } else if (step == 2) {
                x = 320;
            } else if (step == 3) {
                x = 210;
            } else if (step == 4) {
                x = 100;
            } else if (step == 5) {
                x = -10;
            }
        }
        // Both offsets go through ScreenUtils.dpToPxFloat and then animate to 0. The card
        // therefore moves from the chosen slot's area to its own layout position over 2000 ms.
        // setFillAfter keeps the end state, although the view itself never actually leaves its
        // layout spot.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(x), Animation.ABSOLUTE, 0, Animation.ABSOLUTE, ScreenUtils.dpToPxFloat(y1), Animation.ABSOLUTE, 0);
        animation.setDuration(2000);
        animation.setFillAfter(true);
        image.startAnimation(animation);
    }

    private void onCorrectAnswer(final String image, final int code, final String imageF) {
        // Feedback starts at once with the correct-answer voice and the success overlay; the card
        // moves only after the first delay.
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());
        GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_succ), ServerUrls.cyjlSuccessImage);

        // A two-stage timeline: after 1000 ms the answer image is placed and slides in, and after
        // a further 2300 ms, which is longer than the 2000 ms slide, the step ends. canTap stays
        // false for the whole sequence, so no second answer can be submitted during it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The answer image replaces the question gif in the hidden cell before the
                // animation starts, so the picture that slides is the answer.
                GlideUtils.loadImage(list1.get(step - 1), image);
                ((ImageView) findCachedView(R.id.cyjl3_4_succ)).setImageBitmap(null);
                // step has not changed yet at this point, so step - 1 still selects the entry that
                // was just answered.
                ImageView imageView = list1.get(step - 1);
                if (imageView != null) {
                    moveCard(imageView, code);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs after the slide has ended; it fills the companion cell of the
                        // answered entry with the imageShow URL passed from checkMatch.
                        GlideUtils.loadImage(list3.get(step - 1), imageF);
                        // On the final step, canTap is left false and finished becomes true. The
                        // next centre press therefore takes the finished branch in onKeyDown and
                        // closes the activity.
                        if (step == 5) {
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            finished = true;
                            // The current score, which is between 60 and 100, is reported through
                            // the base class. The rules view then shows the focus image and fenshu
                            // shows the same score.
                            finishGame(score);
                            GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
                            ((TextView) findCachedView(R.id.fenshu)).setText(String.valueOf(score));
                            playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());

                        } else {
                            // Unlocking before step++ is safe because this runs on the main
                            // thread, the same thread that delivers key events.
                            canTap = true;
                            step++;
                            // Shows the next entry's hidden cell and refills the option slots for
                            // the new step.
                            revealStepCards();
                        }
                    }
                }, 2300);
            }
        }, 1000);
    }

    private void onWrongAnswer() {
        // The guard keeps penalties from taking the score below 60, because 65 is the last value
        // that can still be lowered.
        if (score > 60) {
            score = score - 5;
        }
        GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_error), ServerUrls.cyjlErrorImage);
        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());
        // The error overlay stays for 1000 ms. Input is unlocked at the same moment it is cleared,
        // so the player can try another slot on the same step.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ImageView) findCachedView(R.id.cyjl3_4_error)).setImageBitmap(null);
                canTap = true;
            }
        }, 1000);

    }

   /**
    * Only the D-pad centre key is handled here. The checks run in priority order: a finished game
    * closes, a pending restart reloads, the rules overlay is dismissed, and otherwise the focused
    * view is acted on.
    */
   @SuppressLint("NewApi")
   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
           if (finished) {
               finish();
           } else if (restartPublish) {
               // The restart clears the flags and the step but leaves score and answerCount as
               // they are; loadGameData then rebuilds the maps and the option order.
               restartPublish = false;
               inGuide = true;
               firstEntry = true;
               step = 1;
               loadGameData();
           } else if (inGuide) {
               // Focus moves to the first option slot so that the next centre press lands on a
               // selectable answer. This also fires xz1's focus listener, which shows the finger
               // gif.
               findCachedView(R.id.cyjl3_4_xz1).requestFocus();
               if (firstEntry) {
                   // answerCount and resetStartTime belong to the base activity; they are reset
                   // only on the first dismissal so that reopening the rules does not restart the
                   // tally.
                   answerCount = 0;
                   resetStartTime();
                   firstEntry = false;
               }
               // canTap is restored here because reopening the rules from guize_pic cleared it,
               // and this branch is the only path back to answering after that.
               canTap = true;
               inGuide = false;
               ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
               // Stops the rules or home voice that is playing; mediaPlayer comes from the base
               // activity.
               mediaPlayer.stop();
           } else {
               ((ImageView) findCachedView(R.id.guize)).setImageBitmap(null);
               if (canTap) {
                   // The lock is taken before the focused view is checked, so a second press that
                   // arrives before the feedback callbacks run is ignored.
                   canTap = false;
                   Window window = this.getWindow();
                   View focusView = window.getDecorView().findFocus();
                   // Pressing on the rules button re-enters the guide: the rules image and home
                   // voice return, and inGuide sends the next press to the dismissal branch.
                   if (focusView.getId() == R.id.guize_pic) {
                       inGuide = true;
                       GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                       playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                   } else {
                       // Each option slot id maps to its index in list, which checkMatch and
                       // moveCard use as the slot number.
                       switch (focusView.getId()) {
                           case R.id.cyjl3_4_xz1:
                               checkMatch(0);
                               break;
                           case R.id.cyjl3_4_xz2:
                               checkMatch(1);
                               break;
                           case R.id.cyjl3_4_xz3:
                               checkMatch(2);
                               break;
                           case R.id.cyjl3_4_xz4:
                               checkMatch(3);
                               break;
                           default:
                               break;
                       }
                   }
               }
           }
       }
       // The event is always passed on to the base implementation, including for centre presses
       // that were handled above, so default key handling still runs.
       return super.onKeyDown(keyCode, event);
   }

    /**
     * Looks up views by id only once and serves later calls from hashMap. A lookup that returns
     * null is stored as null, which reads back as absent, so it is tried again on the next call.
     */
    public View findCachedView(int resId){
        if(hashMap == null){
            hashMap = new HashMap();
        }
        View view = (View) hashMap.get(resId);
        if(view == null){
            view = findViewById(resId);
            hashMap.put(resId , view);
        }
        return view;
    }
    /**
     * Prepares the screen for the current step: it makes the step's hidden cell visible and loads
     * the four option slots. It reads list1, so it must run after loadGameData has filled the
     * maps.
     */
    private void revealStepCards() {
        // For the current entry, visible means the question gif loaded during setup is now on
        // screen.
        if (list1.get(step - 1) != null) {
            list1.get(step - 1).setVisibility(View.VISIBLE);
        }
        // Steps 1 to 4 use a freshly shuffled order; step 5 takes the fixed branch below.
        if (step < 5) {
            list = CollectionsKt.arrayListOf(0, 1, 2, 3);

            Collections.shuffle(list);
            // i runs from 0 to 3 because list now has four entries, so at steps 1 to 4 the options
            // are always entries 0 to 3 in shuffled slots. Entry 4 appears only at step 5.
            for (int i = 0; i <= list.size() - 1; i++) {
                // Only extras at indices 0 to 2 trigger any work; further extras are looped over
                // and ignored. An entry is placed in a slot only if one of its first three extras
                // matches its seq; otherwise its slot keeps whatever was loaded before.
                for (int i1 = 0; i1 <= gameBean.getData().getImagesList().get(i).getExtraList().size() - 1; i1++) {
                    if (i1 == 0) {
                        // Both seq values are parsed as doubles, so text such as "2" and "2.0"
                        // compare equal; text that is not numeric throws NumberFormatException.
                        double i2 = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                        double i3 = Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getSeq()));
                        if (i2 == i3) {
                            // Finds the slot i4 whose list value is i, the slot that shows entry
                            // i. For example, with list [2, 0, 3, 1], entry 0 goes to xz2, entry 1
                            // to xz4, entry 2 to xz1 and entry 3 to xz3.
                            for (int i4 = 0; i4 <= list.size() - 1; i4++) {
                                if (list.get(i4) != null && i == list.get(i4)) {
                                    ImageView image;
                                    if (i4 == 0) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic1);
                                    } else if (i4 == 1) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic1);
                                    } else if (i4 == 2) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic1);
                                    } else {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic1);
                                    }
                                    // Each slot's pic1 gets the entry's imageFocus and its pic2
                                    // gets the entry's plain image. If several extras match, the
                                    // same two loads simply repeat.
                                    GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImageFocus());
                                    ImageView image1;
                                    if (i4 == 0) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic2);
                                    } else if (i4 == 1) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic2);
                                    } else if (i4 == 2) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic2);
                                    } else {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic2);
                                    }

                                    GlideUtils.loadImage(image1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImage());


                                }
                            }
                        }

                    } else if (i1 == 1) {
                        // The same placement is repeated for an entry whose matching extra is the
                        // second one.
                        double i2 = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                        double i3 = Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getSeq()));
                        if (i2 == i3) {
                            for (int i4 = 0; i4 <= list.size() - 1; i4++) {
                                if (list.get(i4) != null && i == list.get(i4)) {
                                    ImageView image;
                                    if (i4 == 0) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic1);
                                    } else if (i4 == 1) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic1);
                                    } else if (i4 == 2) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic1);
                                    } else {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic1);
                                    }
                                    GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImageFocus());
                                    ImageView image1;
                                    if (i4 == 0) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic2);
                                    } else if (i4 == 1) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic2);
                                    } else if (i4 == 2) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic2);
                                    } else {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic2);
                                    }

                                    GlideUtils.loadImage(image1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImage());

                                }
                            }
                        }
                    } else if (i1 == 2) {
                        // The same placement is repeated for an entry whose matching extra is the
                        // third one.
                        double i2 = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                        double i3 = Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getSeq()));
                        if (i2 == i3) {
                            for (int i4 = 0; i4 <= list.size() - 1; i4++) {
                                if (list.get(i4) != null && i == list.get(i4)) {
                                    ImageView image;
                                    if (i4 == 0) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic1);
                                    } else if (i4 == 1) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic1);
                                    } else if (i4 == 2) {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic1);
                                    } else {
                                        image = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic1);
                                    }
                                    GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImageFocus());
                                    ImageView image1;
                                    if (i4 == 0) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic2);
                                    } else if (i4 == 1) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic2);
                                    } else if (i4 == 2) {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic2);
                                    } else {
                                        image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic2);
                                    }

                                    GlideUtils.loadImage(image1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImage());
                                }
                            }
                        }
                    }
                }
            }
        } else {

            // The last step always offers the same four options in a fixed order
            list = CollectionsKt.arrayListOf(3, 2, 4, 0);

            // Slot k is loaded from entry list.get(k), which is 3, 2, 4 and 0. The step 5 entry
            // (index 4) therefore always sits in the third slot and entry 1 is not offered. With
            // distinct ids, only checkMatch(2) counts as correct at this step.
            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz1_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageFocus());

            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz2_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageFocus());

            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz3_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImageFocus());

            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz4_pic1), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageFocus());

            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz1_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImage());

            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz2_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImage());

            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz3_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(4).getImage());

            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz4_pic2), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImage());

        }
    }

    /**
     * Every submission counts toward the base class's answerCount, whether it is right or wrong.
     */
    private void checkMatch(int i) {
        answerCount++;
        // A slot is correct when the entry it shows (list.get(i)) has the same id as the current
        // step's entry. At step 1 with list [2, 0, 3, 1], only slot 1 (xz2) matches, because it
        // shows entry 0.
        if (gameBean.getData().getImagesList().get(step - 1).getId() == gameBean.getData().getImagesList().get(list.get(i)).getId()) {
            // The slot index i becomes moveCard's code, so the slide starts from the slot the
            // player chose. The step entry's image fills the hidden cell and its imageShow fills
            // the companion cell.
            onCorrectAnswer(gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImage(), i, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(step - 1).getImageShow());
        } else {
            onWrongAnswer();
        }
    }

    private void loadGameData() {
        // The game id comes from the launching intent's "bundle" extra; without that bundle the
        // request is sent with id 0.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        int id = 0;
        if (bundle != null) {
            id = bundle.getInt("id");
        }
        ((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this))
                .params("id", id, new boolean[0]))
                .execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
                    // A failed request shows the type-2 error message and closes the activity, so
                    // no game state is ever built.
                    @Override
                    public void onError(Response<GameListResponse2> response) {
                        ToastUtils.showErrorMessage(2);
                        finish();
                    }

                    @Override
                    public void onSuccess(Response<GameListResponse2> response) {
                        // A missing response or body is treated as the type-1 error and closes the
                        // activity.
                        if (response != null && response.body() != null) {
                            gameBean = response.body();
                            // Only code 200 sets up the game; any other code shows the server's
                            // message and closes the activity.
                            if (gameBean.getCode() == 200) {
                                // The support-library ArrayMap is used below API 19, because
                                // android.util.ArrayMap only exists from API 19 on.
                                if (Build.VERSION.SDK_INT < 19) {
                                    list1 = new ArrayMap<>();
                                    list2 = new ArrayMap<>();
                                    list3 = new ArrayMap<>();
                                } else {
                                    list1 = new android.util.ArrayMap<>();
                                    list2 = new android.util.ArrayMap<>();
                                    list3 = new android.util.ArrayMap<>();
                                }
                                // This first layout pass uses all five entries; revealStepCards
                                // replaces list with four shuffled entries right after the loop.
                                list = CollectionsKt.arrayListOf(0, 1, 2, 3, 4);
                                Collections.shuffle(list);
                                // The rules image is loaded into guize right away, so the game
                                // opens with the rules overlay on screen, matching the starting
                                // inGuide = true.
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.cyjlRuleImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic1), ServerUrls.cyjlRecom56BgImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic114), ServerUrls.cyjlArrowsImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic214), ServerUrls.cyjlArrowsImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic314), ServerUrls.cyjlArrowsImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic414), ServerUrls.cyjlArrowsImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic514), ServerUrls.cyjlArrowsImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic111), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic121), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic131), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic211), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic221), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic231), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic311), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic321), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic331), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic411), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic421), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic431), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic511), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic521), ServerUrls.cyjlRecomBg1Image);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_pic531), ServerUrls.cyjlRecomBg1Image);
                                // Only xz1 starts with the focus frame and the finger gif, which
                                // matches the focus that the guide dismissal gives it.
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz1), ServerUrls.cyjlRecom2FocusImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz2), ServerUrls.cyjlRecom2BgImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz3), ServerUrls.cyjlRecom2BgImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz4), ServerUrls.cyjlRecom2BgImage);
                                GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz1_shouzhi), ServerUrls.cyjlFingerGif);
                                // For every row, the extra whose seq equals the row's seq is the hidden answer slot
                                for (int i = 0; i <= 4; i++) {
                                    // For entry i, extra index i1 selects a cell whose view ids
                                    // follow pic{i+1}{i1+1}2 and pic{i+1}{i1+1}3; for example,
                                    // entry 2 and extra 1 use pic322 and pic323.
                                    for (int i1 = 0; i1 <= gameBean.getData().getImagesList().get(i).getExtraList().size() - 1; i1++) {
                                        if (i1 == 0) {
                                            // As in revealStepCards, seq values are compared as
                                            // doubles, so a seq that is not numeric stops setup
                                            // with an exception.
                                            double i2 = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                                            double i3 = Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getSeq()));
                                            // The matching extra becomes the entry's hidden cell;
                                            // it gets the question gif rather than the extra's own
                                            // image.
                                            if (i2 == i3) {
                                                ImageView image;
                                                if (i == 0) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic113);
                                                } else if (i == 1) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic213);
                                                } else if (i == 2) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic313);
                                                } else if (i == 3) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic413);
                                                } else {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic513);
                                                }

                                                GlideUtils.loadImage(image, ServerUrls.cyjlQuestionGif);

                                                ImageView images;
                                                if (i == 0) {
                                                    images = (ImageView) findCachedView(R.id.cyjl3_4_pic112);
                                                } else if (i == 1) {
                                                    images = (ImageView) findCachedView(R.id.cyjl3_4_pic212);
                                                } else if (i == 2) {
                                                    images = (ImageView) findCachedView(R.id.cyjl3_4_pic312);
                                                } else if (i == 3) {
                                                    images = (ImageView) findCachedView(R.id.cyjl3_4_pic412);
                                                } else {
                                                    images = (ImageView) findCachedView(R.id.cyjl3_4_pic512);
                                                }
                                                // These records are what moveCard and
                                                // onCorrectAnswer later use through step - 1. If
                                                // several extras matched, the last match wins.
                                                list1.put(i, image);
                                                list3.put(i, images);
                                                list2.put(i, i1);
                                                // The hidden cell stays GONE until revealStepCards
                                                // makes it visible on that entry's step.
                                                image.setVisibility(View.GONE);
                                                // list has five entries here, but there are only
                                                // four slots, so i4 = 4 falls into the last branch
                                                // and also writes to xz4. revealStepCards reloads
                                                // all four slots straight after this loop.
                                                for (int i4 = 0; i4 <= list.size() - 1; i4++) {
                                                    if (list.get(i4) != null && i == list.get(i4)) {
                                                        ImageView image1;
                                                        if (i4 == 0) {
                                                            image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic1);
                                                        } else if (i4 == 1) {
                                                            image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic1);
                                                        } else if (i4 == 2) {
                                                            image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic1);
                                                        } else {
                                                            image1 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic1);
                                                        }
                                                        GlideUtils.loadImage(image1, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImageFocus());
                                                        ImageView image2;
                                                        if (i4 == 0) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic2);
                                                        } else if (i4 == 1) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic2);
                                                        } else if (i4 == 2) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic2);
                                                        } else {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic2);
                                                        }

                                                        GlideUtils.loadImage(image2, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImage());


                                                    }
                                                }
                                            } else {
                                                // A non-matching extra is a fixed clue cell: its
                                                // pic?13 view shows the extra's image and its pic?12
                                                // view shows the extra's imageFocus.
                                                ImageView image;
                                                if (i == 0) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic113);
                                                } else if (i == 1) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic213);
                                                } else if (i == 2) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic313);
                                                } else if (i == 3) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic413);
                                                } else {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic513);
                                                }
                                                GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImage());
                                                ImageView imageView;
                                                if (i == 0) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic112);
                                                } else if (i == 1) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic212);
                                                } else if (i == 2) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic312);
                                                } else if (i == 3) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic412);
                                                } else {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic512);
                                                }
                                                GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImageFocus());
                                            }
                                        } else if (i1 == 1) {
                                            // The same structure applies to the second extra,
                                            // using the pic?23 and pic?22 views.
                                            double i2 = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                                            double i3 = Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getSeq()));
                                            if (i2 == i3) {
                                                ImageView image;
                                                if (i == 0) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic123);
                                                } else if (i == 1) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic223);
                                                } else if (i == 2) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic323);
                                                } else if (i == 3) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic423);
                                                } else {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic523);
                                                }

                                                ImageView image1;
                                                if (i == 0) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic122);
                                                } else if (i == 1) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic222);
                                                } else if (i == 2) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic322);
                                                } else if (i == 3) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic422);
                                                } else {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic522);
                                                }

                                                GlideUtils.loadImage(image, ServerUrls.cyjlQuestionGif);
                                                // Hiding the cell here mirrors the first-extra case;
                                                // revealStepCards shows it when its step comes.
                                                image.setVisibility(View.GONE);
                                                list1.put(i, image);
                                                list2.put(i, i1);
                                                list3.put(i, image1);
                                                for (int i4 = 0; i4 <= list.size() - 1; i4++) {
                                                    if (list.get(i4) != null && i == list.get(i4)) {
                                                        ImageView image2;
                                                        if (i4 == 0) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic1);
                                                        } else if (i4 == 1) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic1);
                                                        } else if (i4 == 2) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic1);
                                                        } else {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic1);
                                                        }
                                                        GlideUtils.loadImage(image2, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImageFocus());
                                                        ImageView image3;
                                                        if (i4 == 0) {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic2);
                                                        } else if (i4 == 1) {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic2);
                                                        } else if (i4 == 2) {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic2);
                                                        } else {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic2);
                                                        }

                                                        GlideUtils.loadImage(image3, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImage());


                                                    }
                                                }
                                            } else {
                                                // A non-matching second extra fills pic?23 with its
                                                // image and pic?22 with its imageFocus.
                                                ImageView image;
                                                if (i == 0) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic123);
                                                } else if (i == 1) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic223);
                                                } else if (i == 2) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic323);
                                                } else if (i == 3) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic423);
                                                } else {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic523);
                                                }
                                                GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImage());
                                                ImageView imageView;
                                                if (i == 0) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic122);
                                                } else if (i == 1) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic222);
                                                } else if (i == 2) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic322);
                                                } else if (i == 3) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic422);
                                                } else {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic522);
                                                }
                                                GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImageFocus());

                                            }
                                        } else if (i1 == 2) {
                                            // The same structure applies to the third extra, using
                                            // the pic?33 and pic?32 views.
                                            double i2 = Double.parseDouble(gameBean.getData().getImagesList().get(i).getSeq().toString());
                                            double i3 = Double.parseDouble(String.valueOf(gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getSeq()));
                                            if (i2 == i3) {
                                                ImageView image;
                                                if (i == 0) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic133);
                                                } else if (i == 1) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic233);
                                                } else if (i == 2) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic333);
                                                } else if (i == 3) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic433);
                                                } else {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic533);
                                                }

                                                ImageView image1;
                                                if (i == 0) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic132);
                                                } else if (i == 1) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic232);
                                                } else if (i == 2) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic332);
                                                } else if (i == 3) {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic432);
                                                } else {
                                                    image1 = (ImageView) findCachedView(R.id.cyjl3_4_pic532);
                                                }

                                                GlideUtils.loadImage(image, ServerUrls.cyjlQuestionGif);
                                                image.setVisibility(View.GONE);
                                                list1.put(i, image);
                                                list3.put(i, image1);
                                                list2.put(i, i1);
                                                for (int i4 = 0; i4 <= list.size() - 1; i4++) {
                                                    if (list.get(i4) != null && i == list.get(i4)) {
                                                        ImageView image2;
                                                        if (i4 == 0) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic1);
                                                        } else if (i4 == 1) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic1);
                                                        } else if (i4 == 2) {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic1);
                                                        } else {
                                                            image2 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic1);
                                                        }
                                                        GlideUtils.loadImage(image2, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImageFocus());
                                                        ImageView image3;
                                                        if (i4 == 0) {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz1_pic2);
                                                        } else if (i4 == 1) {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz2_pic2);
                                                        } else if (i4 == 2) {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz3_pic2);
                                                        } else {
                                                            image3 = (ImageView) findCachedView(R.id.cyjl3_4_xz4_pic2);
                                                        }

                                                        GlideUtils.loadImage(image3, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getImage());


                                                    }
                                                }
                                            } else {
                                                // A non-matching third extra fills pic?33 with its
                                                // image and pic?32 with its imageFocus.
                                                ImageView image;
                                                if (i == 0) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic133);
                                                } else if (i == 1) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic233);
                                                } else if (i == 2) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic333);
                                                } else if (i == 3) {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic433);
                                                } else {
                                                    image = (ImageView) findCachedView(R.id.cyjl3_4_pic533);
                                                }
                                                GlideUtils.loadImage(image, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImage());
                                                ImageView imageView;
                                                if (i == 0) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic132);
                                                } else if (i == 1) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic232);
                                                } else if (i == 2) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic332);
                                                } else if (i == 3) {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic432);
                                                } else {
                                                    imageView = (ImageView) findCachedView(R.id.cyjl3_4_pic532);
                                                }
                                                GlideUtils.loadImage(imageView, gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(i).getExtraList().get(i1).getImageFocus());
                                            }
                                        }
                                    }
                                }

                                // This runs only after the maps are filled, because
                                // revealStepCards reads list1 for step 1. It makes the first
                                // hidden cell visible while the rules are still showing.
                                revealStepCards();
                                // The game voice plays first, and the home voice follows 1500 ms
                                // later unless the player has already left the rules overlay.
                                playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Checking inGuide when the callback runs keeps the home
                                        // voice from starting over gameplay if the rules were
                                        // dismissed within the delay.
                                        if (!inGuide) {
                                            return;
                                        }
                                        playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
                                    }
                                }, 1500);

                                final ImageView imageView = (ImageView) findCachedView(R.id.guize_pic);
                                // The rules button swaps between its focus and normal image as
                                // D-pad focus enters and leaves it.
                                imageView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.cyjlRuleFocusImage);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.guize_pic), ServerUrls.cyjlRuleImage);

                                        }
                                    }
                                });
                                final ImageView cyjl3_4_xz11 = (ImageView) findCachedView(R.id.cyjl3_4_xz1);
                                // Each option slot shows the focus frame and the finger gif while
                                // focused and returns to the plain frame without the finger when
                                // focus leaves. This gives the player the only visual cue of which
                                // slot a centre press will submit.
                                cyjl3_4_xz11.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz1), ServerUrls.cyjlRecom2FocusImage);
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz1_shouzhi), ServerUrls.cyjlFingerGif);

                                        } else {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz1), ServerUrls.cyjlRecom2BgImage);
                                            ((ImageView) findCachedView(R.id.cyjl3_4_xz1_shouzhi)).setImageBitmap(null);
                                        }
                                    }
                                });

                                final ImageView cyjl3_4_xz12 = (ImageView) findCachedView(R.id.cyjl3_4_xz2);
                                // The same focus handling applies to the second slot.
                                cyjl3_4_xz12.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz2), ServerUrls.cyjlRecom2FocusImage);
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz2_shouzhi), ServerUrls.cyjlFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz2), ServerUrls.cyjlRecom2BgImage);
                                            ((ImageView) findCachedView(R.id.cyjl3_4_xz2_shouzhi)).setImageBitmap(null);
                                        }
                                    }
                                });

                                final ImageView cyjl3_4_xz13 = (ImageView) findCachedView(R.id.cyjl3_4_xz3);
                                // The same focus handling applies to the third slot.
                                cyjl3_4_xz13.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz3), ServerUrls.cyjlRecom2FocusImage);
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz3_shouzhi), ServerUrls.cyjlFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz3), ServerUrls.cyjlRecom2BgImage);
                                            ((ImageView) findCachedView(R.id.cyjl3_4_xz3_shouzhi)).setImageBitmap(null);
                                        }
                                    }
                                });

                                final ImageView cyjl3_4_xz14 = (ImageView) findCachedView(R.id.cyjl3_4_xz4);
                                // The same focus handling applies to the fourth slot.
                                cyjl3_4_xz14.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                    @Override
                                    public void onFocusChange(View v, boolean hasFocus) {
                                        if (hasFocus) {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz4), ServerUrls.cyjlRecom2FocusImage);
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz4_shouzhi), ServerUrls.cyjlFingerGif);
                                        } else {
                                            GlideUtils.loadImage((ImageView) findCachedView(R.id.cyjl3_4_xz4), ServerUrls.cyjlRecom2BgImage);
                                            ((ImageView) findCachedView(R.id.cyjl3_4_xz4_shouzhi)).setImageBitmap(null);
                                        }
                                    }
                                });
                            } else {
                                // The server's own message is shown for a response code other than
                                // 200 before the activity closes.
                                ToastUtils.showMessage(gameBean.getMessage());
                                finish();
                            }
                        } else {
                            ToastUtils.showErrorMessage(1);
                            finish();
                        }
                    }
                });
    }
}
