/*
 * Loads a game definition from the server using an id passed in the launching intent, shows a
 * rules overlay, and then runs five rounds of a digit quiz. Each round shows a background and a
 * picture taken from a shuffled list of seven image indices. The player moves focus among ten
 * digit buttons and presses the centre key, and the focused digit is checked against the picture's
 * seq value. A correct answer plays an animation and moves to the next round after 2.5 seconds; a
 * wrong answer costs score and unlocks input after 1 second. The fields step, indexList, gameBean
 * and canAnswer link the key handler to the delayed callbacks, and loadGameData must succeed
 * before anything that reads gameBean or indexList runs.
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

import com.lzy.okgo.callback.Callback;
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
 * Uses answerCount, playMusic, finishGame, resetStartTime and mediaPlayer, which this class does
 * not declare and so gets from BaseGameActivity. Every view lookup goes through findView, so each
 * layout id is resolved once and then served from viewCache.
 */
public final class SYS5_6Activity
  extends BaseGameActivity
{
  /**
   * Holds the image indices 0 to 6 in shuffled order, rebuilt on each successful load. Round n
   * reads element n-1, so only the first five entries are ever shown. It stays null until the
   * first load succeeds, and the accessors throw if it is read before then.
   */
  private ArrayList<Integer> indexList;
  /**
   * Gates the centre key. onKeyDown clears it before each answer attempt. It is set again by the
   * wrong-answer callback after 1000 ms, by the correct-answer callback after 2500 ms (except
   * after the last round), or when the rules overlay is dismissed.
   */
  private boolean canAnswer = true;
  /**
   * Set once the fifth round is answered correctly; after that the next centre press closes the
   * activity instead of answering.
   */
  private boolean finished;
  /**
   * Ensures answerCount and the start time are reset only the first time the rules overlay is
   * dismissed after a load. Reopening the rules mid-game therefore does not restart the clock or
   * the attempt count.
   */
  private boolean needsInit = true;
  /**
   * When set, a centre press reloads the game from round 1 instead of being treated as an answer.
   */
  private boolean restartPending;
  /**
   * Starts at 100 and drops by 5 per wrong answer only while it is above 60. For example, 100
   * becomes 95, 90, and so on down to 60 after eight wrong answers, and later wrong answers leave
   * it at 60. The final value goes to finishGame and is shown on screen.
   */
  private int score = 100;
  private int counter = 1;
  /**
   * 1-based round number, running from 1 to 5. Subtracting 1 gives the position in indexList.
   */
  private int step = 1;
  /**
   * True while the rules overlay is visible. In that state the next centre press dismisses the
   * overlay instead of answering, and the delayed rules voice only plays while it is still true.
   */
  private boolean guizeShown = true;
  /**
   * Only read and cancelled here, never started, so it may be null; the cancel is guarded for that
   * reason.
   */
  private CountDownTimer timer;
  private ThreadLocalRandom random;
  private GameListResponse2 gameBean;
  /**
   * Maps a view id to its View and is filled lazily by findView.
   */
  private HashMap viewCache;
  
  /**
   * Compares the digit of the focused button with the seq of the current round's picture, then
   * sends control to the correct or wrong feedback. The current picture is
   * imagesList[indexList[step-1]].
   */
  private final void checkAnswer(int answer, ImageView succView, ImageView errorView)
  {
    // Counts every attempt, right or wrong, before the comparison is made.
    answerCount += 1;
    GameListResponse2 bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    GameListResponse2.GameInfo data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
    ArrayList<Integer> list = indexList;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
    }
    // Turns the 1-based round into a list position. If indexList is [4,0,6,2,1,5,3] and step is 1,
    // the picture used is image 4.
    Integer index = list.get(step - 1);
    Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
    GameListResponse2.GameInfo.GameImage image = imagesList.get(index.intValue());
    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(setp - 1))");
    // seq is turned into text, parsed as a float, and compared with the digit widened to float. A
    // seq of "7" or "7.0" gives 7.0f and matches the 7 button. A seq that is not numeric makes
    // parseFloat throw NumberFormatException.
    if (Float.parseFloat(image.getSeq().toString()) == answer)
    {
      ArrayList<Integer> list1 = indexList;
      if (list1 == null) {
        Intrinsics.throwUninitializedPropertyAccessException("list");
      }
      Integer index1 = list1.get(step - 1);
      Intrinsics.checkExpressionValueIsNotNull(index1, "list.get(setp - 1)");
      // Passes the picture index (0 to 6), not the round number, so the animation group matches
      // the picture on screen.
      showCorrectAnswer(succView, index1.intValue());
      return;
    }
    // On a wrong answer step is left unchanged, so the same picture stays up for another try.
    showWrongAnswer(errorView);
  }
  
  /**
   * Sends a GET request to gameSeriesGetGameUrl with the id parameter, tagged with this activity,
   * using a callback that shows loading while it runs. On success it stores the game, shuffles the
   * rounds, loads every static image, draws round 1 and installs the focus highlight listeners.
   * Every failure path shows a toast and closes the activity.
   */
  private final void loadGameData()
  {
    // The id comes from the "bundle" extra; if that bundle is missing, an id of 0 is sent.
    Bundle bundle = getIntent().getBundleExtra("bundle");
    int id;
    if (bundle != null) {
      id = bundle.getInt("id");
    } else {
      id = 0;
    }
    ((com.lzy.okgo.request.GetRequest)((com.lzy.okgo.request.GetRequest)com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback)new JsonCallbackWithLoading<GameListResponse2>((Context)this, GameListResponse2.class)
    {
      // Runs on a reply. It keeps the activity open only when the body exists and its code is 200.
      @Override
      public void onSuccess(Response<GameListResponse2> response)
      {
        // A null response or a null body goes to error toast 1 and then finishes the activity.
        if ((response != null) && (response.body() != null))
        {
          SYS5_6Activity activity = SYS5_6Activity.this;
          GameListResponse2 body;
          if (response != null) {
            body = response.body();
          } else {
            body = null;
          }
          Intrinsics.checkExpressionValueIsNotNull(body, "response?.body()");
          // The bean is stored before the code check so that the non-200 path can read its
          // message.
          SYS5_6Activity.setGameBean(activity, body);
          // Any code other than 200 shows the server message and then falls through to finish.
          if (SYS5_6Activity.getGameBean(SYS5_6Activity.this).getCode() == 200)
          {
            // A fresh ordered list 0 to 6 is built and shuffled on every load, so a reload gets a
            // new order of pictures.
            SYS5_6Activity.setIndexList(SYS5_6Activity.this, CollectionsKt.arrayListOf(new Integer[] { Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5), Integer.valueOf(6) }));
            Collections.shuffle((List)SYS5_6Activity.getIndexList(SYS5_6Activity.this));
            ImageView guizeView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.guize);
            GameListResponse2.GameInfo data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            String hrefPrefix = data.getHrefPrefix();
            data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            // Every server asset path is built as hrefPrefix plus a relative path; here the rules
            // picture goes into the guize overlay.
            GlideUtils.loadImage(guizeView, hrefPrefix + data.getImages());
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sysRuleIconImage);
            // Draws the ten digit graphics on the _img views; the matching xz views hold only the
            // focus highlight.
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz0_img), ServerUrls.sysNum0Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz1_img), ServerUrls.sysNum1Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz2_img), ServerUrls.sysNum2Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz3_img), ServerUrls.sysNum3Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz4_img), ServerUrls.sysNum4Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz5_img), ServerUrls.sysNum5Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz6_img), ServerUrls.sysNum6Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz7_img), ServerUrls.sysNum7Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz8_img), ServerUrls.sysNum8Image);
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz9_img), ServerUrls.sysNum9Image);
            // Digit 0 starts highlighted because dismissing the rules moves focus to it.
            GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz0), ServerUrls.sysNum0FocusImage);
            ImageView ageView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.age);
            data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            hrefPrefix = data.getHrefPrefix();
            data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            GlideUtils.loadImage(ageView, hrefPrefix + data.getLogo());
            // Draws round 1. It must come after indexList and gameBean are set above, since
            // refreshQuestionImages reads both.
            SYS5_6Activity.refresh(SYS5_6Activity.this);
            activity = SYS5_6Activity.this;
            data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            hrefPrefix = data.getHrefPrefix();
            data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
            Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
            // Plays the intro voice straight away.
            activity.playMusic(hrefPrefix + data.getVoice());
            // After 1500 ms the rules voice plays, but only if the rules overlay is still up. If
            // the player dismissed the rules within 1.5 s, it stays silent.
            new Handler().postDelayed(new Runnable()
            {
              @Override
              public final void run()
              {
                if (!SYS5_6Activity.isGuizeShown(SYS5_6Activity.this)) {
                  return;
                }
                SYS5_6Activity activity = SYS5_6Activity.this;
                GameListResponse2.GameInfo data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                String hrefPrefix = data.getHrefPrefix();
                data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
                Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
                activity.playMusic(hrefPrefix + data.getVoiceHome());
              }
            }, 1500L);
            // The rules button swaps between its focused and normal icon as focus moves.
            ImageView focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.guize_pic);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "guize_pic");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sysRuleFocusImage);
                } else {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.guize_pic), ServerUrls.sysRuleIconImage);
                }
              }
            });
            // Each digit button loads the same sysNum0FocusImage highlight when it gains focus and
            // clears it when it loses focus. The digit itself comes from the matching _img view
            // loaded above.
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz0);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz0");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz0), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz0)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz1);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz1");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz1), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz1)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz2);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz2");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz2), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz2)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz3);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz3");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz3), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz3)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz4);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz4");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz4), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz4)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz5);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz5");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz5), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz5)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz6);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz6");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz6), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz6)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz7);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz7");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz7), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz7)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz8);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz8");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz8), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz8)).setImageBitmap(null);
                }
              }
            });
            focusView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz9);
            Intrinsics.checkExpressionValueIsNotNull(focusView, "sys2_3_xz9");
            focusView.setOnFocusChangeListener(new View.OnFocusChangeListener()
            {
              @Override
              public final void onFocusChange(View view, boolean hasFocus)
              {
                if (hasFocus) {
                  GlideUtils.loadImage((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz9), ServerUrls.sysNum0FocusImage);
                } else {
                  ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_xz9)).setImageBitmap(null);
                }
              }
            });
            // This return skips the finish below, so only a successful load keeps the activity
            // open.
            return;
          }
          ToastUtils.showMessage(SYS5_6Activity.getGameBean(SYS5_6Activity.this).getMessage());
        }
        else
        {
          ToastUtils.showErrorMessage(1);
        }
        // Reached both when the body is missing and when the code is not 200.
        SYS5_6Activity.this.finish();
      }
      
      // Runs when the request fails; it shows error toast 2 and closes the activity.
      @Override
      public void onError(Response<GameListResponse2> response)
      {
        ToastUtils.showErrorMessage(2);
        SYS5_6Activity.this.finish();
      }
    });
  }
  
  /**
   * Loads the background (bgImage) and the picture (image) for the current round from the same
   * imagesList entry. Any of 0 to 6 can land in the first five rounds, so imagesList needs an
   * entry at each of those indices or the get throws.
   */
  private final void refreshQuestionImages()
  {
    ImageView bgView = (ImageView)findView(ResourceIds.Id.bj);
    StringBuilder builder = new StringBuilder();
    GameListResponse2 bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    GameListResponse2.GameInfo data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    builder = builder.append(data.getHrefPrefix());
    bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    List<GameListResponse2.GameInfo.GameImage> imagesList = data.getImagesList();
    ArrayList<Integer> list = indexList;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
    }
    Integer index = list.get(step - 1);
    Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
    GameListResponse2.GameInfo.GameImage image = imagesList.get(index.intValue());
    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(setp - 1))");
    // The background URL is built as hrefPrefix + bgImage for the entry chosen by step.
    GlideUtils.loadImage(bgView, builder.append(image.getBgImage()).toString());
    ImageView picView = (ImageView)findView(ResourceIds.Id.sys2_3_pic);
    builder = new StringBuilder();
    bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    builder = builder.append(data.getHrefPrefix());
    bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    imagesList = data.getImagesList();
    list = indexList;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
    }
    index = list.get(step - 1);
    Intrinsics.checkExpressionValueIsNotNull(index, "list.get(setp - 1)");
    image = imagesList.get(index.intValue());
    Intrinsics.checkExpressionValueIsNotNull(image, "gameBean.data.imagesList.get(list.get(setp - 1))");
    // The picture URL is built as hrefPrefix + image for the same entry.
    GlideUtils.loadImage(picView, builder.append(image.getImage()).toString());
  }
  
  /**
   * Plays the correct-answer voice and GIFs, then after 2500 ms either ends the game (after round
   * 5) or moves to the next round. canAnswer stays false for the whole wait, so centre presses
   * during it are ignored.
   */
  private final void showCorrectAnswer(final ImageView succView, int index)
  {
    StringBuilder builder = new StringBuilder();
    GameListResponse2 bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    GameListResponse2.GameInfo data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    builder = builder.append(data.getHrefPrefix());
    bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    // Plays voiceCorrect, built from hrefPrefix like the other asset paths.
    playMusic(builder.append(data.getVoiceCorrect()).toString());
    // The success mark appears on the answered button's own succ view.
    GlideUtils.loadGif(succView, ServerUrls.sysSuccessFocusGif);
    // The picture index picks the group of views to animate: 0 gives img11 to img16 (six views), 1
    // gives img21 to img25 (five), 2 gives img31 to img35 (five), 3 gives img41 to img47 (seven),
    // 4 gives img51 to img58 (eight), 5 gives img61 to img65 (five), and 6 gives img71 to img76
    // (six). Any other index animates nothing beyond the success GIF.
    switch (index)
    {
    default: 
      break;
    case 6: 
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img71), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img72), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img73), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img74), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img75), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img76), ServerUrls.sysGoodsFocusGif);
      break;
    case 5: 
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img61), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img62), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img63), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img64), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img65), ServerUrls.sysGoodsFocusGif);
      break;
    case 4: 
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img51), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img52), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img53), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img54), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img55), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img56), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img57), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img58), ServerUrls.sysGoodsFocusGif);
      break;
    case 3: 
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img41), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img42), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img43), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img44), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img45), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img46), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img47), ServerUrls.sysGoodsFocusGif);
      break;
    case 2: 
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img31), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img32), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img33), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img34), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img35), ServerUrls.sysGoodsFocusGif);
      break;
    case 1: 
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img21), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img22), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img23), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img24), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img25), ServerUrls.sysGoodsFocusGif);
      break;
    case 0: 
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img11), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img12), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img13), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img14), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img15), ServerUrls.sysGoodsFocusGif);
      GlideUtils.loadGif((ImageView)findView(ResourceIds.Id.sys2_3_img16), ServerUrls.sysGoodsFocusGif);
    }
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
        // Clears the success mark and all 42 group views, whichever group actually played, so no
        // animation carries into the next round.
        succView.setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img11)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img12)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img13)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img14)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img15)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img16)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img21)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img22)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img23)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img24)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img25)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img31)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img32)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img33)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img34)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img35)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img41)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img42)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img43)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img44)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img45)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img46)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img47)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img51)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img52)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img53)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img54)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img55)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img56)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img57)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img58)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img61)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img62)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img63)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img64)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img65)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img71)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img72)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img73)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img74)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img75)).setImageBitmap(null);
        ((ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.sys2_3_img76)).setImageBitmap(null);
        // Step 5 is the last round, so the game ends after the fifth correct answer and two of the
        // seven shuffled pictures go unused.
        if (SYS5_6Activity.getStep(SYS5_6Activity.this) == 5)
        {
          CountDownTimer countDownTimer = SYS5_6Activity.getTimer(SYS5_6Activity.this);
          if (countDownTimer != null) {
            // The timer is cancelled only if one exists.
            countDownTimer.cancel();
          }
          // finished is set before finishGame, so the next centre press closes the activity.
          SYS5_6Activity.setFinished(SYS5_6Activity.this, true);
          // Passes the score as it stands after any deductions, which is between 60 and 100.
          SYS5_6Activity.this.finishGame(SYS5_6Activity.getScore(SYS5_6Activity.this));
          ImageView guizeView = (ImageView)SYS5_6Activity.this.findView(ResourceIds.Id.guize);
          GameListResponse2.GameInfo data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
          Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
          String hrefPrefix = data.getHrefPrefix();
          data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
          Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
          // Puts the end-screen image, imagesFocus, into the guize overlay.
          GlideUtils.loadImage(guizeView, hrefPrefix + data.getImagesFocus());
          TextView scoreView = (TextView)SYS5_6Activity.this.findView(ResourceIds.Id.fenshu);
          Intrinsics.checkExpressionValueIsNotNull(scoreView, "fenshu");
          // Writes the final score into the fenshu text view.
          scoreView.setText(String.valueOf(SYS5_6Activity.getScore(SYS5_6Activity.this)));
          SYS5_6Activity activity = SYS5_6Activity.this;
          data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
          Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
          hrefPrefix = data.getHrefPrefix();
          data = SYS5_6Activity.getGameBean(SYS5_6Activity.this).getData();
          Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
          // Plays voiceSuccess.
          activity.playMusic(hrefPrefix + data.getVoiceSuccess());
        }
        else
        {
          // Input is unlocked, step goes up, and then refresh runs. This order matters because
          // refreshQuestionImages reads step: going from step 2 to 3 shows indexList[2].
          SYS5_6Activity.setCanAnswer(SYS5_6Activity.this, true);
          SYS5_6Activity.setStep(SYS5_6Activity.this, SYS5_6Activity.getStep(SYS5_6Activity.this) + 1);
          SYS5_6Activity.refresh(SYS5_6Activity.this);
        }
      }
    }, 2500L);
  }
  
  /**
   * Lowers the score if allowed, shows the error GIF on the answered button, plays the error
   * voice, and unlocks input after 1000 ms. The round does not change.
   */
  private final void showWrongAnswer(final ImageView errorView)
  {
    // The score only goes down while it is strictly above 60, so it never falls below 60.
    if (score > 60) {
      score -= 5;
    }
    GlideUtils.loadGif(errorView, ServerUrls.sysErrorFocusGif);
    StringBuilder builder = new StringBuilder();
    GameListResponse2 bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    GameListResponse2.GameInfo data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    builder = builder.append(data.getHrefPrefix());
    bean = gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    data = bean.getData();
    Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
    playMusic(builder.append(data.getVoiceError()).toString());
    // Re-enables answering after 1 second, so repeated wrong presses are spaced at least that far
    // apart.
    new Handler().postDelayed(new Runnable()
    {
      @Override
      public final void run()
      {
        errorView.setImageBitmap(null);
        SYS5_6Activity.setCanAnswer(SYS5_6Activity.this, true);
      }
    }, 1000L);
  }
  
  /**
   * Called only from onKeyDown after it has cleared canAnswer. The focused view decides the
   * action: the rules button reopens the rules, a digit button is checked as an answer, and
   * anything else does nothing.
   */
  private final void handleFocusedItem()
  {
    Window window = getWindow();
    Intrinsics.checkExpressionValueIsNotNull(window, "window");
    View decorView = window.getDecorView();
    Intrinsics.checkExpressionValueIsNotNull(decorView, "window.decorView");
    // Expects some view in the window to hold focus; the following check throws if findFocus
    // returns null.
    View focusView = decorView.findFocus();
    Intrinsics.checkExpressionValueIsNotNull(focusView, "focusView");
    // On the rules button it reopens the overlay and its voice and sets guizeShown. The next
    // centre press then takes the dismiss path in onKeyDown, which also sets canAnswer back to
    // true.
    if (focusView.getId() == R.id.guize_pic)
    {
      guizeShown = true;
      ImageView guizeView = (ImageView)findView(ResourceIds.Id.guize);
      StringBuilder builder = new StringBuilder();
      GameListResponse2 bean = gameBean;
      if (bean == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }
      GameListResponse2.GameInfo data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = gameBean;
      if (bean == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }
      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      GlideUtils.loadImage(guizeView, builder.append(data.getImages()).toString());
      builder = new StringBuilder();
      bean = gameBean;
      if (bean == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }
      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      builder = builder.append(data.getHrefPrefix());
      bean = gameBean;
      if (bean == null) {
        Intrinsics.throwUninitializedPropertyAccessException("gameBean");
      }
      data = bean.getData();
      Intrinsics.checkExpressionValueIsNotNull(data, "gameBean.data");
      playMusic(builder.append(data.getVoiceHome()).toString());
      return;
    }
    int answer;
    ImageView succView;
    ImageView errorView;
    String errorName;
    // Maps each digit button to its numeric answer and to its own success and error mark views.
    switch (focusView.getId())
    {
    case R.id.sys2_3_xz0: 
      answer = 0;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz0_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz0_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz0_error);
      errorName = "sys2_3_xz0_error";
      break;
    // Button 1 runs the same check but calls checkAnswer directly.
    case R.id.sys2_3_xz1: 
      {
        ImageView succView1 = (ImageView)findView(ResourceIds.Id.sys2_3_xz1_succ);
        Intrinsics.checkExpressionValueIsNotNull(succView1, "sys2_3_xz1_succ");
        ImageView errorView1 = (ImageView)findView(ResourceIds.Id.sys2_3_xz1_error);
        Intrinsics.checkExpressionValueIsNotNull(errorView1, "sys2_3_xz1_error");
        checkAnswer(1, succView1, errorView1);
        return;
      }
    case R.id.sys2_3_xz2: 
      answer = 2;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz2_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz2_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz2_error);
      errorName = "sys2_3_xz2_error";
      break;
    case R.id.sys2_3_xz3: 
      answer = 3;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz3_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz3_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz3_error);
      errorName = "sys2_3_xz3_error";
      break;
    case R.id.sys2_3_xz4: 
      answer = 4;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz4_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz4_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz4_error);
      errorName = "sys2_3_xz4_error";
      break;
    case R.id.sys2_3_xz5: 
      answer = 5;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz5_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz5_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz5_error);
      errorName = "sys2_3_xz5_error";
      break;
    case R.id.sys2_3_xz6: 
      answer = 6;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz6_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz6_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz6_error);
      errorName = "sys2_3_xz6_error";
      break;
    case R.id.sys2_3_xz7: 
      answer = 7;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz7_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz7_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz7_error);
      errorName = "sys2_3_xz7_error";
      break;
    case R.id.sys2_3_xz8: 
      answer = 8;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz8_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz8_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz8_error);
      errorName = "sys2_3_xz8_error";
      break;
    case R.id.sys2_3_xz9: 
      answer = 9;
      succView = (ImageView)findView(ResourceIds.Id.sys2_3_xz9_succ);
      Intrinsics.checkExpressionValueIsNotNull(succView, "sys2_3_xz9_succ");
      errorView = (ImageView)findView(ResourceIds.Id.sys2_3_xz9_error);
      errorName = "sys2_3_xz9_error";
      break;
    // A focused view that is neither the rules button nor a digit button leads to no action.
    default: 
      return;
    }
    Intrinsics.areEqual(errorView, errorName);
    checkAnswer(answer, succView, errorView);
  }
  
  // Accessors used by the anonymous callbacks.
  public static final GameListResponse2 getGameBean(SYS5_6Activity activity)
  {
    // Throws if called before the load callback has assigned the bean. The delayed runnables are
    // only posted after that assignment.
    GameListResponse2 bean = activity.gameBean;
    if (bean == null) {
      Intrinsics.throwUninitializedPropertyAccessException("gameBean");
    }
    return bean;
  }
  
  /**
   * Used by the correct-answer callback to move to the next round.
   */
  public static final void setStep(SYS5_6Activity activity, int step)
  {
    activity.step = step;
  }
  
  public static final void setGameBean(SYS5_6Activity activity, GameListResponse2 gameBean)
  {
    activity.gameBean = gameBean;
  }
  
  /**
   * Stores the shuffled list built in the load callback.
   */
  public static final void setIndexList(SYS5_6Activity activity, ArrayList indexList)
  {
    activity.indexList = indexList;
  }
  
  /**
   * Set by the correct-answer callback after the final round.
   */
  public static final void setFinished(SYS5_6Activity activity, boolean finished)
  {
    activity.finished = finished;
  }
  
  public static final ArrayList getIndexList(SYS5_6Activity activity)
  {
    // Throws under the name "list" if nothing has been loaded yet.
    ArrayList<Integer> list = activity.indexList;
    if (list == null) {
      Intrinsics.throwUninitializedPropertyAccessException("list");
    }
    return list;
  }
  
  /**
   * Lets the delayed callbacks re-enable the centre key.
   */
  public static final void setCanAnswer(SYS5_6Activity activity, boolean canAnswer)
  {
    activity.canAnswer = canAnswer;
  }
  
  public static final void refresh(SYS5_6Activity activity)
  {
    // Lets the anonymous callbacks redraw the round from outside the instance.
    activity.refreshQuestionImages();
  }
  
  public static final boolean isGuizeShown(SYS5_6Activity activity)
  {
    // Read by the delayed rules-voice runnable 1500 ms after loading.
    return activity.guizeShown;
  }
  
  public static final int getStep(SYS5_6Activity activity)
  {
    // Read by the correct-answer callback to detect the final round.
    return activity.step;
  }
  
  public static final CountDownTimer getTimer(SYS5_6Activity activity)
  {
    // May return null; callers check before cancelling.
    return activity.timer;
  }
  
  public static final int getScore(SYS5_6Activity activity)
  {
    // Read at game end for finishGame and the score text.
    return activity.score;
  }
  
  /**
   * Resolves an id once with findViewById and returns the cached View on later calls. A null
   * result is stored, but because get then returns null, the lookup is simply tried again the next
   * time.
   */
  public View findView(int viewId)
  {
    // The map is created on first use.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View cachedView = (View)viewCache.get(Integer.valueOf(viewId));
    View view = cachedView;
    if (cachedView == null)
    {
      view = findViewById(viewId);
      viewCache.put(Integer.valueOf(viewId), view);
    }
    return view;
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The layout must be set before loadGameData, because its callback looks up views by id.
    setContentView(R.layout.act_sys5_6);
    // Stores the current thread's random generator.
    random = ThreadLocalRandom.current();
    // Starts the load last, so the layout exists before any reply arrives.
    loadGameData();
  }
  
  @Override
  @SuppressLint({"NewApi"})
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    // Throws if no event is passed.
    Intrinsics.checkParameterIsNotNull(event, "event");
    // Only the centre key is handled here. Every key, centre included, is still passed to super
    // afterwards.
    if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
      // The checks run in priority order: game finished, restart pending, rules overlay showing,
      // and otherwise an answer.
      if (finished)
      {
        finish();
      }
      else if (restartPending)
      {
        // Resets to round 1 with the rules shown and init pending, then reloads, which reshuffles
        // the pictures.
        restartPending = false;
        guizeShown = true;
        needsInit = true;
        step = 1;
        loadGameData();
      }
      else
      {
        // The first press after the rules dismisses the overlay instead of answering.
        if (guizeShown)
        {
          ((ImageView)findView(ResourceIds.Id.sys2_3_xz0)).requestFocus();
          // Only on the first dismissal after a load does it reset answerCount and the start time.
          if (needsInit)
          {
            answerCount = 0;
            resetStartTime();
            needsInit = false;
          }
          // Answering is enabled here, which also unlocks input after the rules were reopened from
          // handleFocusedItem.
          canAnswer = true;
          guizeShown = false;
          ((ImageView)findView(ResourceIds.Id.guize)).setImageBitmap(null);
          // Stops the intro or rules audio once the overlay closes.
          mediaPlayer.stop();
        }
        else
        {
          ((ImageView)findView(ResourceIds.Id.guize)).setImageBitmap(null);
          // The flag is cleared before handling, so presses are ignored until a feedback callback
          // or a rules dismissal sets it again.
          if (canAnswer)
          {
            canAnswer = false;
            handleFocusedItem();
          }
        }
      }
    }
    return super.onKeyDown(keyCode, event);
  }
}
