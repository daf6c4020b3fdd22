/*
 * Runs a five-step picture-matching game for a key-driven screen, where the center key does every
 * action. loadGame fetches one game's data, splits images 5..24 into five shuffled rows of four,
 * draws the rows and the five step pictures, and attaches focus highlights to the five choice
 * views. onKeyDown moves the game through its modes: intro and rule screen while autoPlay is true,
 * then answering through handleSelection and checkAnswer, and finally finished. showCorrect and
 * showWrong play a sound and animation, then after one second advance the step or re-enable input.
 * The fields autoPlay, canAnswer, step, score and finished are the state shared between the key
 * handler and these delayed callbacks.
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

import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds.Id;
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

/**
 * Activity for one game level. The public static accessors below let the anonymous callbacks and
 * runnables in this class read and write its private state.
 */
public final class SDSB5_6Activity extends BaseGameActivity {
  /**
   * Lazily created map from view id to the view found for it, filled by findCachedView.
   */
  private HashMap viewCache;

  /**
   * Read by the delayed home-voice runnable, which skips playback once the player has left the
   * intro mode.
   */
  public static final boolean getAutoPlay(SDSB5_6Activity activity) {
    return activity.autoPlay;
  }

  public static final int getStep(SDSB5_6Activity activity) {
    return activity.step;
  }

  /**
   * Read by the final-step branch of showCorrect, which cancels the timer only when it is
   * non-null.
   */
  public static final CountDownTimer getCountDownTimer(SDSB5_6Activity activity) {
    return activity.countDownTimer;
  }

  /**
   * True while the intro or rule screen is active. The first center press clears it and starts
   * answering, and selecting the rule view sets it again.
   */
  private boolean autoPlay = true;

  /**
   * Guards the one-time reset of answerCount and the start time, so that reset happens only on the
   * first center press after a load or a restart.
   */
  private boolean firstPress = true;

  /**
   * Input gate for answers. It is cleared before each selection is handled and set again by the
   * wrong-answer delay, the non-final correct-answer delay, a press with focus off the choices, or
   * a return from the rule screen.
   */
  private boolean canAnswer = true;

  /**
   * Four answer images for one row, taken from images 5..8 of the loaded list; group2..group5 hold
   * 9..12, 13..16, 17..20 and 21..24.
   */
  private ArrayList<GameImage> group1;

  private ArrayList<GameImage> group2;

  private ArrayList<GameImage> group3;

  private ArrayList<GameImage> group4;

  private ArrayList<GameImage> group5;

  /**
   * The five rows in display order after shuffling. Row r is drawn into the views
   * sdsb5_6_img(r+1)1..4 and is the one judged when choice view xz(r+1) is selected.
   */
  private ArrayList<ArrayList<GameImage>> groups;

  /**
   * The five step-picture views in fixed order pic11..pic51. Index step-1 receives the picture for
   * the current step.
   */
  private ArrayList<ImageView> picViews;

  /**
   * Starts at 100 and is only lowered by showWrong, in steps of 5, down to a floor of 60.
   */
  private int score = 100;

  /**
   * Set once the fifth step is answered correctly, so the next center press closes the activity.
   */
  private boolean finished;

  /**
   * Current step, from 1 to 5. It is used as step-1 to index both the image list and picViews, so
   * it must stay within that range.
   */
  private int step = 1;

  private int stage = 1;

  /**
   * Cancelled when the game finishes, but only if it was set.
   */
  private CountDownTimer countDownTimer;

  /**
   * When true, the next center press resets the step and mode flags and reloads the game instead
   * of acting on focus.
   */
  private boolean restartPending;

  private ThreadLocalRandom random;

  /**
   * Parsed server response. Every drawing and sound method reads its hrefPrefix and image list, so
   * none of them may run before loadGame succeeds.
   */
  private GameListResponse2 gameBean;

  /**
   * Throws an uninitialized-property exception when the response has not been stored yet, instead
   * of returning null.
   */
  public static final GameListResponse2 getGameBean(SDSB5_6Activity activity) {
    GameListResponse2 bean = activity.gameBean;
    if(bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }

    return bean;
  }

  public static final void setGameBean(SDSB5_6Activity activity, GameListResponse2 gameBean) {
    activity.gameBean = gameBean;
  }

  /**
   * Setters and checked getters for the rows, each throwing an uninitialized-property exception on
   * read while still unset. Here this covers group1, and the next ones follow the same pattern.
   */
  public static final void setGroup1(SDSB5_6Activity activity, ArrayList list) {
    activity.group1 = list;
  }

  public static final ArrayList getGroup1(SDSB5_6Activity activity) {
    ArrayList list = activity.group1;
    if(list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list1");
    }

    return list;
  }

  public static final void setGroup2(SDSB5_6Activity activity, ArrayList list) {
    activity.group2 = list;
  }

  public static final ArrayList getGroup2(SDSB5_6Activity activity) {
    ArrayList list = activity.group2;
    if(list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list2");
    }

    return list;
  }

  public static final void setGroup3(SDSB5_6Activity activity, ArrayList list) {
    activity.group3 = list;
  }

  public static final ArrayList getGroup3(SDSB5_6Activity activity) {
    ArrayList list = activity.group3;
    if(list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list3");
    }

    return list;
  }

  public static final void setGroup4(SDSB5_6Activity activity, ArrayList list) {
    activity.group4 = list;
  }

  public static final ArrayList getGroup4(SDSB5_6Activity activity) {
    ArrayList list = activity.group4;
    if(list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list4");
    }

    return list;
  }

  public static final void setGroup5(SDSB5_6Activity activity, ArrayList list) {
    activity.group5 = list;
  }

  public static final ArrayList getGroup5(SDSB5_6Activity activity) {
    ArrayList list = activity.group5;
    if(list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list5");
    }

    return list;
  }

  /**
   * Stores the list of rows whose order, after shuffling, decides both which views show each row
   * and which row each choice view judges.
   */
  public static final void setGroups(SDSB5_6Activity activity, ArrayList list) {
    activity.groups = list;
  }

  public static final ArrayList getGroups(SDSB5_6Activity activity) {
    ArrayList list = activity.groups;
    if(list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list6");
    }

    return list;
  }

  /**
   * Stores the step-picture views, which the non-final correct-answer branch clears before moving
   * to the next step.
   */
  public static final void setPicViews(SDSB5_6Activity activity, ArrayList list) {
    activity.picViews = list;
  }

  public static final ArrayList getPicViews(SDSB5_6Activity activity) {
    ArrayList list = activity.picViews;
    if(list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list7");
    }

    return list;
  }

  /**
   * Lets the success callback and the correct-answer runnable redraw the current step's picture.
   */
  public static final void callShowStepImage(SDSB5_6Activity activity) {
    activity.showStepImage();
  }

  public static final int getScore(SDSB5_6Activity activity) {
    return activity.score;
  }

  /**
   * Used by the correct-answer runnable to advance from one step to the next.
   */
  public static final void setStep(SDSB5_6Activity activity, int step) {
    activity.step = step;
  }

  public static final void setFinished(SDSB5_6Activity activity, boolean finished) {
    activity.finished = finished;
  }

  public static final void setCanAnswer(SDSB5_6Activity activity, boolean canAnswer) {
    activity.canAnswer = canAnswer;
  }

  /**
   * Fetches the game by id and, on success, builds all rows, views, sounds and focus listeners; on
   * any failure it finishes the activity. It is also called again on restart, which re-shuffles
   * the rows.
   */
  private final void loadGame() {
    // A missing bundle falls back to id 0, and the request is still sent with that id.
    Bundle bundle = this.getIntent().getBundleExtra("bundle");
    int id = bundle != null?bundle.getInt("id"):0;
    ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag((Context)this)).params("id", id, new boolean[0])).execute((com.lzy.okgo.callback.Callback)(new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class) {
      // A transport or parse failure shows error message 2 and closes the screen.
      @Override
      public void onError(Response<GameListResponse2> response) {
        // Only an error toast is shown here; the game cannot start without data.
        ToastUtils.showErrorMessage(2);
        SDSB5_6Activity.this.finish();
      }

      // Three outcomes: a body with code 200 sets up the game and returns early, a body with any
      // other code shows the server message, and a missing body shows error message 1. Both
      // failure paths reach the finish call at the end.
      @Override
      public void onSuccess(Response<GameListResponse2> response) {
        GameListResponse2 body = null;
        // Checks that both the response and its body are non-null before the body is stored as
        // gameBean.
        if((response != null?response.body():null) != null) {
          SDSB5_6Activity activity = SDSB5_6Activity.this;
          if(response != null) {
            body = response.body();
          }

          // The body was just checked non-null, so this assertion holds and gameBean is safe to
          // read from here on.
          Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
          SDSB5_6Activity.setGameBean(activity, body);
          // Setup below indexes the image list directly from 0 to 24, so a successful response
          // must carry at least 25 images or an index exception is thrown.
          if(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getCode() == 200) {
            // images 5..24 are the answer choices, four per row
            SDSB5_6Activity.setGroup1(SDSB5_6Activity.this, CollectionsKt.arrayListOf(new GameImage[]{(GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(5), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(6), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(7), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(8)}));
            SDSB5_6Activity.setGroup2(SDSB5_6Activity.this, CollectionsKt.arrayListOf(new GameImage[]{(GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(9), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(10), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(11), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(12)}));
            SDSB5_6Activity.setGroup3(SDSB5_6Activity.this, CollectionsKt.arrayListOf(new GameImage[]{(GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(13), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(14), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(15), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(16)}));
            SDSB5_6Activity.setGroup4(SDSB5_6Activity.this, CollectionsKt.arrayListOf(new GameImage[]{(GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(17), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(18), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(19), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(20)}));
            SDSB5_6Activity.setGroup5(SDSB5_6Activity.this, CollectionsKt.arrayListOf(new GameImage[]{(GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(21), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(22), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(23), (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(24)}));
            // The rows are collected in group order here, and that order is shuffled a few lines
            // below.
            SDSB5_6Activity.setGroups(SDSB5_6Activity.this, CollectionsKt.arrayListOf(new ArrayList[]{SDSB5_6Activity.getGroup1(SDSB5_6Activity.this), SDSB5_6Activity.getGroup2(SDSB5_6Activity.this), SDSB5_6Activity.getGroup3(SDSB5_6Activity.this), SDSB5_6Activity.getGroup4(SDSB5_6Activity.this), SDSB5_6Activity.getGroup5(SDSB5_6Activity.this)}));
            // Fixed view order: index 0 is pic11 for step 1, up to index 4, pic51, for step 5.
            ImageView[] views = new ImageView[5];
            ImageView view = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic11);
            Intrinsics.checkExpressionValueIsNotNull(view, "sdsb5_6_pic11");
            views[0] = view;
            view = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic21);
            Intrinsics.checkExpressionValueIsNotNull(view, "sdsb5_6_pic21");
            views[1] = view;
            view = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic31);
            Intrinsics.checkExpressionValueIsNotNull(view, "sdsb5_6_pic31");
            views[2] = view;
            view = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic41);
            Intrinsics.checkExpressionValueIsNotNull(view, "sdsb5_6_pic41");
            views[3] = view;
            view = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic51);
            Intrinsics.checkExpressionValueIsNotNull(view, "sdsb5_6_pic51");
            views[4] = view;
            // picViews must be set before showStepImage runs near the end of this setup.
            SDSB5_6Activity.setPicViews(SDSB5_6Activity.this, CollectionsKt.arrayListOf(views));
            // Each row's four images are shuffled first, which changes which image is at position
            // 0. checkAnswer compares only that first image, and it is also the one drawn in the
            // row's first view.
            Collections.shuffle((List)SDSB5_6Activity.getGroup1(SDSB5_6Activity.this));
            Collections.shuffle((List)SDSB5_6Activity.getGroup2(SDSB5_6Activity.this));
            Collections.shuffle((List)SDSB5_6Activity.getGroup3(SDSB5_6Activity.this));
            Collections.shuffle((List)SDSB5_6Activity.getGroup4(SDSB5_6Activity.this));
            Collections.shuffle((List)SDSB5_6Activity.getGroup5(SDSB5_6Activity.this));
            // The row order is shuffled before any row view is loaded. Rows drawn in view row r
            // and rows judged by choice r therefore both use groups[r]; shuffling after drawing
            // would break that match.
            Collections.shuffle((List)SDSB5_6Activity.getGroups(SDSB5_6Activity.this));
            // The rule area shows the game's main image, built as hrefPrefix followed by the
            // relative path. Every server image below uses the same prefix-plus-path form.
            ImageView target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.guize);
            GameInfo data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            StringBuilder url = (new StringBuilder()).append(data.getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(data.getImages()).toString());
            // Background image for the screen.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.bj);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(data.getBgImages()).toString());
            // The rule view and the focus-frame view use fixed server URLs rather than paths from
            // the response.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.guize_pic);
            GlideUtils.loadImage(target, ServerUrls.sdlwRuleImage);
            // Background frame behind the step picture.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic);
            GlideUtils.loadImage(target, ServerUrls.sdsbFocusBgImage);
            // The age view shows the game's logo image.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.age);
            url = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(data.getLogo()).toString());
            // The five pictures pic1..pic5 show images 0..4 of the list; these five images also
            // supply the step pictures and the choice highlights.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic1);
            url = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(((GameImage)data.getImagesList().get(0)).getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic2);
            url = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(((GameImage)data.getImagesList().get(1)).getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic3);
            url = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(((GameImage)data.getImagesList().get(2)).getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic4);
            url = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(((GameImage)data.getImagesList().get(3)).getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_pic5);
            url = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(target, url.append(((GameImage)data.getImagesList().get(4)).getImage()).toString());
            // Row 1's views take groups[0] images 0..3, so a maintainer reordering rows must keep
            // the view row and the groups index aligned.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img11);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            // Reads the already-shuffled row, so what the player sees matches what checkAnswer
            // later compares.
            GameImage image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(0)).get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(0).get(0)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img12);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(0)).get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(0).get(1)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img13);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(0)).get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(0).get(2)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img14);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(0)).get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(0).get(3)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            // Second view row, showing groups[1]; it is judged when xz2 is selected.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img21);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(1)).get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(1).get(0)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img22);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(1)).get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(1).get(1)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img23);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(1)).get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(1).get(2)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img24);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(1)).get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(1).get(3)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img31);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(2)).get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(2).get(0)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img32);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(2)).get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(2).get(1)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img33);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(2)).get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(2).get(2)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img34);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(2)).get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(2).get(3)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img41);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(3)).get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(3).get(0)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img42);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(3)).get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(3).get(1)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img43);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(3)).get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(3).get(2)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img44);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(3)).get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(3).get(3)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            // Fifth view row, showing groups[4], is judged by xz5.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img51);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(4)).get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(4).get(0)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img52);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(4)).get(1);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(4).get(1)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img53);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(4)).get(2);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(4).get(2)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_img54);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)((ArrayList)SDSB5_6Activity.getGroups(SDSB5_6Activity.this).get(4)).get(3);
            Intrinsics.checkExpressionValueIsNotNull(image, "list6.get(4).get(3)");
            GlideUtils.loadImage(target, url.append(image.getImage()).toString());
            // Preloads xz1's highlight because focus is later moved to xz1 first; the other
            // choices get their highlight only when focused.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz1);
            data = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            url = (new StringBuilder()).append(data.getHrefPrefix());
            image = (GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(0);
            Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(0)");
            GlideUtils.loadImage(target, url.append(image.getImageFocus()).toString());
            // Draws the step-1 picture, since step is 1 at this point on the first load and after
            // a restart.
            SDSB5_6Activity.callShowStepImage(SDSB5_6Activity.this);
            // Plays the game's introductory voice right away.
            String voiceUrl = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getVoice()).toString();
            SDSB5_6Activity.this.playMusic(voiceUrl);
            // This Handler is created on the callback thread and posts to that thread's looper.
            Handler handler = new Handler();
            // plays the home voice unless the player has already started
            Runnable homeVoice = (Runnable)(new Runnable() {
              @Override
              public final void run() {
                if(!SDSB5_6Activity.getAutoPlay(SDSB5_6Activity.this)) {
                  return;
                }

                SDSB5_6Activity activity = SDSB5_6Activity.this;
                StringBuilder homeUrl = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
                GameInfo info = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
                String home = homeUrl.append(info.getVoiceHome()).toString();
                activity.playMusic(home);
              }
            });
            // Delays 1500 ms so the introductory voice starts before the home voice; the runnable
            // checks autoPlay again when it fires.
            handler.postDelayed(homeVoice, 1500L);
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.guize_pic);
            Intrinsics.checkExpressionValueIsNotNull(target, "guize_pic");
            // Swaps the rule view between its focused and unfocused server images as focus enters
            // or leaves it.
            target.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
              @Override
              public final void onFocusChange(View view, boolean hasFocus) {
                ImageView ruleView;
                String ruleUrl;
                if(hasFocus) {
                  ruleView = (ImageView)SDSB5_6Activity.this.findCachedView(Id.guize_pic);
                  ruleUrl = ServerUrls.sdlwRuleFocusImage;
                  GlideUtils.loadImage(ruleView, ruleUrl);
                } else {
                  ruleView = (ImageView)SDSB5_6Activity.this.findCachedView(Id.guize_pic);
                  ruleUrl = ServerUrls.sdlwRuleImage;
                  GlideUtils.loadImage(ruleView, ruleUrl);
                }

              }
            }));
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz1);
            Intrinsics.checkExpressionValueIsNotNull(target, "sdsb5_6_xz1");
            // On focus each choice view shows the highlight of the step image with the same index
            // (xz1 uses image 0, up to xz5 with image 4); on focus loss the bitmap is cleared.
            target.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
              @Override
              public final void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                  GlideUtils.loadImage((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz1), SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix() + ((GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(0)).getImageFocus());
                } else {
                  ((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz1)).setImageBitmap(null);
                }

              }
            }));
            // Same highlight rule for xz2, using image 1.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz2);
            Intrinsics.checkExpressionValueIsNotNull(target, "sdsb5_6_xz2");
            target.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
              @Override
              public final void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                  GlideUtils.loadImage((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz2), SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix() + ((GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(1)).getImageFocus());
                } else {
                  ((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz2)).setImageBitmap(null);
                }

              }
            }));
            // Same highlight rule for xz3, using image 2.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz3);
            Intrinsics.checkExpressionValueIsNotNull(target, "sdsb5_6_xz3");
            target.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
              @Override
              public final void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                  GlideUtils.loadImage((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz3), SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix() + ((GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(2)).getImageFocus());
                } else {
                  ((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz3)).setImageBitmap(null);
                }

              }
            }));
            // Same highlight rule for xz4, using image 3.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz4);
            Intrinsics.checkExpressionValueIsNotNull(target, "sdsb5_6_xz4");
            target.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
              @Override
              public final void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                  GlideUtils.loadImage((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz4), SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix() + ((GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(3)).getImageFocus());
                } else {
                  ((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz4)).setImageBitmap(null);
                }

              }
            }));
            // Same highlight rule for xz5, using image 4.
            target = (ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz5);
            Intrinsics.checkExpressionValueIsNotNull(target, "sdsb5_6_xz5");
            target.setOnFocusChangeListener((View.OnFocusChangeListener)(new View.OnFocusChangeListener() {
              @Override
              public final void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus) {
                  GlideUtils.loadImage((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz5), SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix() + ((GameImage)SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getImagesList().get(4)).getImageFocus());
                } else {
                  ((ImageView)SDSB5_6Activity.this.findCachedView(Id.sdsb5_6_xz5)).setImageBitmap(null);
                }

              }
            }));
            // Returning here is what keeps a successful load from reaching the finish call below.
            return;
          }

          // A non-200 code shows the message text the server sent, then falls through to finish.
          ToastUtils.showMessage(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getMessage());
        } else {
          // No body at all is reported with error message 1.
          ToastUtils.showErrorMessage(1);
        }

        // Reached by both failure paths; closes the game screen.
        SDSB5_6Activity.this.finish();
      }
    }));
  }

  /**
   * Loads the show image of list entry step-1 into picViews[step-1]. For example, at step 3 it
   * draws image 2's show image into the pic31 view. It needs both picViews and gameBean set, and
   * step must be from 1 to 5.
   */
  private final void showStepImage() {
    ArrayList<ImageView> views = this.picViews;
    if(views == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list7");
    }

    // Throws an index exception if step is outside 1..5, since picViews holds exactly five views.
    ImageView view = (ImageView)views.get(this.step - 1);
    StringBuilder url = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
    Object stepImage = this.gameBean.getData().getImagesList().get(this.step - 1);
    Intrinsics.checkExpressionValueIsNotNull(stepImage, "gameBean.data.imagesList.get(setp-1)");
    GlideUtils.loadImage(view, url.append(((GameImage)stepImage).getImageShow()).toString());
  }

  /**
   * Acts on whichever view holds focus when the center key is pressed in answering mode. The rule
   * view returns to intro mode, a choice view is judged, and anything else just reopens input.
   */
  private final void handleSelection() {
    Window window = this.getWindow();
    Intrinsics.checkExpressionValueIsNotNull(window, "window");
    // Assumes some view has focus; with none focused, the not-null check that follows throws.
    View focusView = window.getDecorView().findFocus();
    Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
    // Selecting the rule view redraws the main rule image and replays the home voice.
    if(focusView.getId() == R.id.guize_pic) {
      // Setting autoPlay routes the next center press back through the intro branch of onKeyDown,
      // which reopens answering because canAnswer is left false here.
      this.autoPlay = true;
      ImageView ruleView = (ImageView)this.findCachedView(Id.guize);
      StringBuilder url = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
      GameInfo data = this.gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      GlideUtils.loadImage(ruleView, url.append(data.getImages()).toString());
      url = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
      data = this.gameBean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      String voiceUrl = url.append(data.getVoiceHome()).toString();
      this.playMusic(voiceUrl);
    } else {
      ImageView succView;
      ImageView errorView;
      String errorName;
      int index;
      // Only the five choice views count as answers. With focus anywhere else, nothing happens,
      // and canAnswer is set back to true.
      switch(focusView.getId()) {
      case R.id.sdsb5_6_xz1:
        index = 0;
        succView = (ImageView)this.findCachedView(Id.sdsb2_3_xz1_succ);
        Intrinsics.checkExpressionValueIsNotNull(succView, "sdsb2_3_xz1_succ");
        errorName = "sdsb2_3_xz1_error";
        errorView = (ImageView)this.findCachedView(Id.sdsb2_3_xz1_error);
        Intrinsics.areEqual(errorView, errorName);
        // Choice index 0 judges groups[0]; the succ and error views are where the success or error
        // animation plays for this choice.
        this.checkAnswer(index, succView, errorView);
        break;
      case R.id.sdsb5_6_xz2:
        index = 1;
        succView = (ImageView)this.findCachedView(Id.sdsb2_3_xz2_succ);
        Intrinsics.checkExpressionValueIsNotNull(succView, "sdsb2_3_xz2_succ");
        errorView = (ImageView)this.findCachedView(Id.sdsb2_3_xz2_error);
        Intrinsics.checkExpressionValueIsNotNull(errorView, "sdsb2_3_xz2_error");
        // Same judging path for the second choice, using index 1.
        this.checkAnswer(index, succView, errorView);
        break;
      case R.id.sdsb5_6_xz3:
        index = 2;
        succView = (ImageView)this.findCachedView(Id.sdsb2_3_xz3_succ);
        Intrinsics.checkExpressionValueIsNotNull(succView, "sdsb2_3_xz3_succ");
        errorName = "sdsb2_3_xz3_error";
        errorView = (ImageView)this.findCachedView(Id.sdsb2_3_xz3_error);
        Intrinsics.areEqual(errorView, errorName);
        this.checkAnswer(index, succView, errorView);
        break;
      case R.id.sdsb5_6_xz4:
        index = 3;
        succView = (ImageView)this.findCachedView(Id.sdsb2_3_xz4_succ);
        Intrinsics.checkExpressionValueIsNotNull(succView, "sdsb2_3_xz4_succ");
        errorName = "sdsb2_3_xz4_error";
        errorView = (ImageView)this.findCachedView(Id.sdsb2_3_xz4_error);
        Intrinsics.areEqual(errorView, errorName);
        this.checkAnswer(index, succView, errorView);
        break;
      case R.id.sdsb5_6_xz5:
        index = 4;
        succView = (ImageView)this.findCachedView(Id.sdsb2_3_xz5_succ);
        Intrinsics.checkExpressionValueIsNotNull(succView, "sdsb2_3_xz5_succ");
        errorName = "sdsb2_3_xz5_error";
        errorView = (ImageView)this.findCachedView(Id.sdsb2_3_xz5_error);
        Intrinsics.areEqual(errorView, errorName);
        this.checkAnswer(index, succView, errorView);
        break;
      default:
        this.canAnswer = true;
      }

    }
  }

  // the chosen row is right when its first image has the same seq as the current step's image
  private final void checkAnswer(int i, ImageView succView, ImageView errorView) {
    // Counts every judged answer, right or wrong; the counter is reset on the first center press
    // of a load.
    ++answerCount;
    // The target is the seq of the current step's image, list entry step-1, compared as strings so
    // equal values of any type match by text.
    String seq = ((GameImage)this.gameBean.getData().getImagesList().get(this.step - 1)).getSeq().toString();
    ArrayList<ArrayList<GameImage>> rows = this.groups;
    if(rows == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list6");
    }

    // Only position 0 of the chosen row is checked. For example, at step 2 with image 1's seq
    // equal to 7, choosing xz3 is correct only when groups[2].get(0) also has seq 7.
    Object first = rows.get(i).get(0);
    Intrinsics.checkExpressionValueIsNotNull(first, "list6.get(i).get(0)");
    // Exactly one of the two outcomes runs, and each is responsible for eventually reopening
    // canAnswer or finishing the game.
    if(Intrinsics.areEqual((Object)seq, (Object)((GameImage)first).getSeq().toString())) {
      this.showCorrect(succView);
    } else {
      this.showWrong(errorView);
    }
  }

  /**
   * Plays the correct voice and success animation, then after 1000 ms either finishes the game at
   * step 5 or advances to the next step.
   */
  private final void showCorrect(final ImageView succView) {
    StringBuilder url = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
    GameInfo data = this.gameBean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    String voiceUrl = url.append(data.getVoiceCorrect()).toString();
    this.playMusic(voiceUrl);
    // The GIF plays in this choice's success view and is cleared when the delay ends.
    GlideUtils.loadGif(succView, ServerUrls.sdsbSuccessFocusGif);
    (new Handler()).postDelayed((Runnable)(new Runnable() {
      // Runs on the main thread one second later; canAnswer is still false until then, so extra
      // presses during the animation are ignored.
      @Override
      public final void run() {
        // Clears the success animation before deciding between the final and non-final step.
        succView.setImageBitmap(null);
        // Step 5 is the last step, since only five step images and five picture views exist.
        if(SDSB5_6Activity.getStep(SDSB5_6Activity.this) == 5) {
          CountDownTimer timer = SDSB5_6Activity.getCountDownTimer(SDSB5_6Activity.this);
          if(timer != null) {
            timer.cancel();
          }

          // Setting finished makes the next center press close the activity; canAnswer is not
          // reopened on this path.
          SDSB5_6Activity.setFinished(SDSB5_6Activity.this, true);
          // Reports the current score, which is 100 minus 5 per wrong answer, with a floor of 60.
          SDSB5_6Activity.this.finishGame(SDSB5_6Activity.getScore(SDSB5_6Activity.this));
          ImageView ruleView = (ImageView)SDSB5_6Activity.this.findCachedView(Id.guize);
          StringBuilder focusUrl = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
          GameInfo info = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
          Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
          // The rule area switches to the game's completion image.
          GlideUtils.loadImage(ruleView, focusUrl.append(info.getImagesFocus()).toString());
          // Shows the final score as text, e.g. "85" after three wrong answers.
          TextView scoreView = (TextView)SDSB5_6Activity.this.findCachedView(Id.fenshu);
          Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
          String scoreText = String.valueOf(SDSB5_6Activity.getScore(SDSB5_6Activity.this));
          scoreView.setText((CharSequence)scoreText);
          StringBuilder successUrl = (new StringBuilder()).append(SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData().getHrefPrefix());
          info = SDSB5_6Activity.getGameBean(SDSB5_6Activity.this).getData();
          Intrinsics.checkExpressionValueIsNotNull(info, "gameBean.data");
          String successVoice = successUrl.append(info.getVoiceSuccess()).toString();
          SDSB5_6Activity.this.playMusic(successVoice);
        } else {
          ((ImageView)SDSB5_6Activity.getPicViews(SDSB5_6Activity.this).get(SDSB5_6Activity.getStep(SDSB5_6Activity.this) - 1)).setImageBitmap(null);
          // Non-final step: the current step's picture was just cleared, input reopens, step goes
          // up by one and the next step's picture is drawn. For example, after step 2, view pic21
          // is cleared and pic31 shows image 2.
          SDSB5_6Activity.setCanAnswer(SDSB5_6Activity.this, true);
          SDSB5_6Activity activity = SDSB5_6Activity.this;
          // Step must be increased before showStepImage, which reads it to choose the view and the
          // image.
          SDSB5_6Activity.setStep(activity, SDSB5_6Activity.getStep(activity) + 1);
          SDSB5_6Activity.callShowStepImage(SDSB5_6Activity.this);
        }

      }
    }), 1000L);
  }

  /**
   * Lowers the score, plays the error animation and voice, then reopens input after one second
   * without changing the step.
   */
  private final void showWrong(final ImageView errorView) {
    // Score falls only while above 60: from 100, eight wrong answers reach 60 (100, 95, ..., 60),
    // and any further wrong answers leave it at 60.
    if(this.score > 60) {
      this.score -= 5;
    }

    // The error GIF plays in the chosen choice's error view.
    GlideUtils.loadGif(errorView, ServerUrls.sdsbErrorFocusGif);
    StringBuilder url = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
    GameInfo data = this.gameBean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    String voiceUrl = url.append(data.getVoiceError()).toString();
    this.playMusic(voiceUrl);
    (new Handler()).postDelayed((Runnable)(new Runnable() {
      // After 1000 ms the error animation is cleared and the same step can be answered again.
      @Override
      public final void run() {
        errorView.setImageBitmap(null);
        // Reopening input here is the only way out of the wrong-answer state.
        SDSB5_6Activity.setCanAnswer(SDSB5_6Activity.this, true);
      }
    }), 1000L);
  }

  /**
   * Looks a view up by id once and keeps it in viewCache. A null lookup result is stored but
   * treated as a miss, so it is searched again on the next call.
   */
  public View findCachedView(int viewId) {
    if(this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // Keys are boxed view ids, so equal int ids map to the same entry.
    View view = (View)this.viewCache.get(Integer.valueOf(viewId));
    if(view == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(Integer.valueOf(viewId), view);
    }

    return view;
  }

  /**
   * Inflates the layout before loadGame, because loadGame's callbacks look up views in that
   * layout.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.act_sdsb5_6);
    // Stores the calling thread's random generator on the activity.
    ThreadLocalRandom current = ThreadLocalRandom.current();
    Intrinsics.checkExpressionValueIsNotNull(current, "ThreadLocalRandom.current()");
    this.random = current;
    // Starts the network load; the game screen stays unpopulated until onSuccess runs.
    this.loadGame();
  }

  /**
   * Only the center key is interpreted here, and every key, the center key included, is still
   * passed on to the base handler afterwards.
   */
  @Override
  @SuppressLint({"NewApi"})
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Branches are checked in priority order: finished, then restart, then intro mode, then
    // answering.
    if(keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      // After the fifth correct answer, the next center press closes the activity.
      if(this.finished) {
        this.finish();
      } else if(this.restartPending) {
        this.restartPending = false;
        this.autoPlay = true;
        this.firstPress = true;
        this.step = 1;
        this.loadGame();
      } else if(this.autoPlay) {
        ImageView firstChoice = (ImageView)this.findCachedView(Id.sdsb5_6_xz1);
        firstChoice.requestFocus();
        // Resets answerCount and the start time only once per load, so returning from the rule
        // screen later does not restart the timing.
        if(this.firstPress) {
          answerCount = 0;
          this.resetStartTime();
          this.firstPress = false;
        }

        // Reopens input here, which also covers a return from the rule view in handleSelection,
        // where canAnswer was left false.
        this.canAnswer = true;
        this.autoPlay = false;
        ((ImageView)this.findCachedView(Id.guize)).setImageBitmap(null);
        // Stops whichever voice is playing, such as the intro or home voice.
        this.mediaPlayer.stop();
      } else {
        ((ImageView)this.findCachedView(Id.guize)).setImageBitmap(null);
        // Closing the gate before handling means repeated presses are ignored until a delayed
        // callback or the no-choice path reopens it.
        if(this.canAnswer) {
          this.canAnswer = false;
          this.handleSelection();
        }
      }
    }

    // The base handler still receives every key, including the center press handled above.
    return super.onKeyDown(keyCode, event);
  }
}
