/*
 * Runs a five-round picture-matching game: one question image and five option images are shown,
 * and the player moves focus among the options and presses the centre key to pick the one that
 * matches. loadGameData fetches the question set over HTTP, shuffles the indexes 0–4 into list to
 * fix the order in which the five images are asked, wires the focus highlighting and shows the
 * first question. onKeyDown drives the flow through the hintPhase, canOpenGuize, exiting and
 * restartPending flags: a press on the rule page starts play, and later presses go through
 * handleSelection to checkAnswer. A correct or wrong answer shows a result overlay, and after one
 * second the game either moves step forward, stays on the same question, or ends and reports the
 * score. The static accessors are how the anonymous callbacks below read and write the activity's
 * state.
 */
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

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 从五个选项中找出与题目图片相同的一个
 */
public final class BTDSD5_6Activity extends BaseGameActivity {
	/**
	 * Lazily created map from view id to the view found for it, filled by findCachedViewById so
	 * each id is looked up once.
	 */
	private HashMap viewCache;
	/**
	 * Set only by a successful load; every image and voice URL below is built from its hrefPrefix
	 * plus a relative path, so nothing that reads it may run before the first onSuccess.
	 */
	private GameListResponse2 gameBean;//题库数据
	/**
	 * Holds the shuffled indexes 0–4; entry step - 1 is the index into the images list of the
	 * picture currently being asked.
	 */
	private ArrayList<Integer> list;//随机生成的五个图片的顺序
	/**
	 * One-based, from 1 to 5; reaching 5 with a correct answer ends the game.
	 */
	private int step = 1;//当前第几个图片
	private ThreadLocalRandom random;
	/**
	 * Value step is reset to when the question set is reloaded.
	 */
	private int initialStep = 1;
	/**
	 * While true, the centre key only leaves the rule page instead of answering; the delayed home
	 * voice also checks it.
	 */
	private boolean hintPhase = true;//当前是否显示规则页
	/**
	 * Once true, the next centre-key press closes the activity.
	 */
	private boolean exiting = false;//是否刚好题库做完，准备退出
	/**
	 * Makes the answer counter and start-time reset happen only on the first press that leaves the
	 * rule page, not on later returns to it.
	 */
	private boolean awaitingFirstPick = true;//当前页面是否刚进入 先按了确定
	/**
	 * Gate against repeated answers: cleared when a pick is handled and set again only after the
	 * one-second result delay or when play resumes from the rule page.
	 */
	private boolean canOpenGuize = true;//当前是否可以作答
	/**
	 * Drops by 5 per wrong pick but never below 60, so eight wrong picks already give the floor
	 * (100 - 8 * 5 = 60).
	 */
	private int score = 100;//当前游戏分数
	/**
	 * While true, the next centre-key press resets the round flags and step and calls loadGameData
	 * again.
	 */
	private boolean restartPending = false;//为true时按确定重新加载题库
	/**
	 * Cancelled, if not null, when the last question is answered.
	 */
	private CountDownTimer timer;

    /**
     * Static accessors used by the anonymous Runnable, listener and callback classes below to
     * reach this activity's private state.
     */
    public static final GameListResponse2 getGameBean(BTDSD5_6Activity activity) {
        return activity.gameBean;
    }

    public static final void setStep(BTDSD5_6Activity activity, int step) {
        activity.step = step;
    }

    public static final void setGameBean(BTDSD5_6Activity activity, GameListResponse2 gameListResponse2) {
        activity.gameBean = gameListResponse2;
    }

    public static final void setList(BTDSD5_6Activity activity, ArrayList arrayList) {
        activity.list = arrayList;
    }

    public static final void setExiting(BTDSD5_6Activity activity, boolean exiting) {
        activity.exiting = exiting;
    }

    public static final ArrayList getList(BTDSD5_6Activity activity) {
        return activity.list;
    }

    public static final void setCanOpenGuize(BTDSD5_6Activity activity, boolean canOpenGuize) {
        activity.canOpenGuize = canOpenGuize;
    }

    public static final boolean isHintPhase(BTDSD5_6Activity activity) {
        return activity.hintPhase;
    }

    /**
     * Reloads the question image for the current step; callers must change step first.
     */
    public static final void refreshQuestion(BTDSD5_6Activity activity) {
        activity.showQuestionImage();
    }

    public static final int getStep(BTDSD5_6Activity activity) {
        return activity.step;
    }

    public static final CountDownTimer getTimer(BTDSD5_6Activity activity) {
        return activity.timer;
    }

	/*
		检查当前按的选项是否正确
	 */
	private final void checkAnswer(int i) {
		// Counts every pick, right or wrong; it is zeroed when play first leaves the rule page.
		answerCount ++;
		// seq of the option the player picked; i is the option's position 0–4, which is also its
		// index in the images list.
		Object seq = gameBean.getData().getImagesList().get(i).getSeq();
		// seq of the picture being asked: with list = [3, 0, 4, 1, 2] and step 2 the target is
		// index 0, so only option 1 (i = 0) answers it.
		Object targetSeq = gameBean.getData().getImagesList().get(list.get(step - 1).intValue()).getSeq();
		// Intrinsics.areEqual is a null-tolerant equals, so two null seq values also count as a
		// match.
		if (Intrinsics.areEqual(seq, targetSeq)) {
			onCorrectAnswer();
		} else {
			onWrongAnswer();
		}

	}

    public static final int getScore(BTDSD5_6Activity activity) {
        return activity.score;
    }

	/*
		加载题库数据
	 */
	private final void loadGameData() {
		// The question set id comes from the "bundle" extra, falling back to 0 when the intent
		// carries no bundle.
		int id;
		Bundle bundleExtra = getIntent().getBundleExtra("bundle");
		if (bundleExtra != null) {
			id = bundleExtra.getInt("id");
		} else {
			id = 0;
		}

		((PostRequest) ((PostRequest) OkGo.post(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id, new boolean[0])).execute((Callback) new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
			@Override
			public void onSuccess(Response<GameListResponse2> response) {
				// A missing body shows error 1 and closes the screen, since every later step needs
				// gameBean.
				if ((response != null ? response.body() : null) != null) {
					BTDSD5_6Activity activity = BTDSD5_6Activity.this;
					GameListResponse2 body = response != null ? response.body() : null;
                    BTDSD5_6Activity.setGameBean(activity, body);
                    // Any code other than 200 shows the server's message and closes the screen
                    // instead of starting play.
                    if (BTDSD5_6Activity.this.gameBean.getCode() == 200) {
						// Five fixed option slots; the images list must hold at least five entries
						// or the get(4) calls below fail.
						Integer[] indexes = {Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4)};
						BTDSD5_6Activity.setList(BTDSD5_6Activity.this, CollectionsKt.arrayListOf(indexes));

						// Shuffling only changes the order in which pictures are asked; the option
						// slots keep showing images 0–4 in the same places.
						Collections.shuffle(list);//列表生成5个图片找对应图片
						ImageView imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.guize);
						StringBuilder builder = new StringBuilder();
						GameListResponse2 bean = BTDSD5_6Activity.this.gameBean;

						// The guize view acts as the rule-page overlay, cleared by onKeyDown when
						// play starts.
						GlideUtils.loadImage(imageView, builder.append(bean.getData().getHrefPrefix()).append(BTDSD5_6Activity.this.gameBean.getData().getImages()).toString());
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.bj);
						builder = new StringBuilder();
						bean = BTDSD5_6Activity.this.gameBean;

						GlideUtils.loadImage(imageView, builder.append(bean.getData().getHrefPrefix()).append(BTDSD5_6Activity.this.gameBean.getData().getBgImages()).toString());
						// The rule button uses a fixed server image, swapped for its focused
						// version by the listener below.
						GlideUtils.loadImage((ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.btdsdRuleImage);
						BTDSD5_6Activity self = BTDSD5_6Activity.this;
						builder = new StringBuilder();
						bean = BTDSD5_6Activity.this.gameBean;

						// Plays the first voice immediately; the home voice follows after 1.5
						// seconds only if the player is still on the rule page.
						self.playMusic(builder.append(bean.getData().getHrefPrefix()).append(BTDSD5_6Activity.this.gameBean.getData().getVoice()).toString());
						Handler handler = new Handler();
						Runnable playHomeVoice = (Runnable) (new Runnable() {
							@Override
							public final void run() {
								if (BTDSD5_6Activity.isHintPhase(BTDSD5_6Activity.this)) {
									StringBuilder voiceUrl = new StringBuilder();
									GameListResponse2 gameBean = BTDSD5_6Activity.this.gameBean;

									BTDSD5_6Activity.this.playMusic(voiceUrl.append(gameBean.getData().getHrefPrefix()).append(BTDSD5_6Activity.this.gameBean.getData().getVoiceHome()).toString());
								}

							}
						});
						// Delay in milliseconds; hintPhase is checked when the Runnable fires, not
						// when it is posted.
						handler.postDelayed(playHomeVoice, 1500L);
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz1);
						builder = new StringBuilder();
						bean = BTDSD5_6Activity.this.gameBean;
						int index = 0;
						// Each option slot starts with its unfocused image, and the focus
						// listeners below keep swapping it.
						GlideUtils.loadImage(imageView, builder.append(bean.getData().getHrefPrefix()).append(bean.getData().getImagesList().get(index).getImageBlur()).toString());
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz2);
						builder = new StringBuilder();
						index = 1;
						GlideUtils.loadImage(imageView, builder.append(bean.getData().getHrefPrefix()).append(bean.getData().getImagesList().get(index).getImageBlur()).toString());
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz3);
						builder = new StringBuilder();
						index = 2;
						GlideUtils.loadImage(imageView, builder.append(bean.getData().getHrefPrefix()).append(bean.getData().getImagesList().get(index).getImageBlur()).toString());
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz4);
						builder = new StringBuilder();
						index = 3;
						GlideUtils.loadImage(imageView, builder.append(bean.getData().getHrefPrefix()).append(bean.getData().getImagesList().get(index).getImageBlur()).toString());
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz5);
						builder = new StringBuilder();
						index = 4;
						GlideUtils.loadImage(imageView, builder.append(bean.getData().getHrefPrefix()).append(bean.getData().getImagesList().get(index).getImageBlur()).toString());
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic);
						// Highlights the rule button while it has focus by switching between the
						// two fixed rule images.
						imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
							@Override
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.btdsdRuleFocusImage);
								} else {
									GlideUtils.loadImage((ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.guize_pic), ServerUrls.btdsdRuleImage);
								}

							}
						}));
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz1);
						// Each option slot swaps between the focus and blur image of its own entry
						// (slot 1 uses entry 0, up to slot 5 using entry 4); the listener reads
						// gameBean when it fires, so a reload changes the images without
						// re-wiring.
						imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
							@Override
							public final void onFocusChange(View view, boolean hasFocus) {
								StringBuilder imageFocus;
								ImageView optionView;
								if (hasFocus) {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz1);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(0).getImageFocus());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								} else {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz1);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(0).getImageBlur());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								}

							}
						}));
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz2);
						imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
							@Override
							public final void onFocusChange(View view, boolean hasFocus) {
								StringBuilder imageFocus;
								ImageView optionView;
								if (hasFocus) {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz2);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(1).getImageFocus());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								} else {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz2);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(1).getImageBlur());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								}

							}
						}));
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz3);
						imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
							@Override
							public final void onFocusChange(View view, boolean hasFocus) {
								StringBuilder imageFocus;
								ImageView optionView;
								if (hasFocus) {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz3);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(2).getImageFocus());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								} else {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz3);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(2).getImageBlur());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								}

							}
						}));
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz4);
						imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
							@Override
							public final void onFocusChange(View view, boolean hasFocus) {
								StringBuilder imageFocus;
								ImageView optionView;
								if (hasFocus) {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz4);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(3).getImageFocus());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								} else {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz4);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(3).getImageBlur());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								}

							}
						}));
						imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz5);
						imageView.setOnFocusChangeListener((View.OnFocusChangeListener) (new View.OnFocusChangeListener() {
							@Override
							public final void onFocusChange(View view, boolean hasFocus) {
								StringBuilder imageFocus;
								ImageView optionView;
								if (hasFocus) {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz5);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(4).getImageFocus());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								} else {
									optionView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz5);
									imageFocus = (new StringBuilder())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getHrefPrefix())
											.append(BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this).getData().getImagesList().get(4).getImageBlur());
									GlideUtils.loadImage(optionView, imageFocus.toString());
								}

							}
						}));
						// Shows the first question, using the step value already set before
						// loading (1 on first entry, initialStep on reload).
						BTDSD5_6Activity.refreshQuestion(BTDSD5_6Activity.this);
					} else {
						ToastUtils.showMessage(BTDSD5_6Activity.this.gameBean.getMessage());
						BTDSD5_6Activity.this.finish();
					}
				} else {
					ToastUtils.showErrorMessage(1);
					BTDSD5_6Activity.this.finish();
				}

			}

			@Override
			public void onError(Response<GameListResponse2> response) {
				// Network or parse failures show error 2 and close the screen.
				ToastUtils.showErrorMessage(2);
				BTDSD5_6Activity.this.finish();
			}
		});
	}

	/*
		显示当前步骤对应的题目图片
	 */
	private final void showQuestionImage() {
		// The large question view always shows the full image of entry list[step - 1], the one
		// checkAnswer treats as the target.
		ImageView imageView = (ImageView) this.findCachedViewById(ResourceIds.Id.btdsd5_6_pic);
		StringBuilder builder = new StringBuilder();
		GameListResponse2 bean = this.gameBean;

		builder = builder.append(bean.getData().getHrefPrefix());

		ArrayList<Integer> order = this.list;

		// step is one-based while list is zero-based, hence the minus one.
		int index = order.get(step - 1).intValue();
		GlideUtils.loadImage(imageView, builder.append(bean.getData().getImagesList().get(index).getImage()).toString());
	}

	/*
		处理按下确定后当前焦点选项的效果
	 */
	private final void handleSelection() {
		Window window = this.getWindow();
		View decorView = window.getDecorView();
		View focusView = decorView.findFocus();
		// Choosing the rule button returns to the rule page rather than answering; canOpenGuize
		// stays cleared until the next press leaves the rule page and sets it again.
		if (focusView.getId() == R.id.guize_pic) {
			// Putting hintPhase back makes the next centre-key press resume play instead of
			// picking an option.
			hintPhase = true;
			ImageView imageView = (ImageView) this.findCachedViewById(ResourceIds.Id.guize);
			StringBuilder builder = (new StringBuilder())
					.append(this.gameBean.getData().getHrefPrefix())
					.append(this.gameBean.getData().getImages());
			GlideUtils.loadImage(imageView, builder.toString());

			builder = (new StringBuilder())
					.append(this.gameBean.getData().getHrefPrefix())
					.append(this.gameBean.getData().getVoiceHome());
			this.playMusic(builder.toString());
			return;
		}
		int index;
		// Maps the focused option view to its position 0–4; any other focused view leaves the
		// press without effect.
		switch(focusView.getId()) {
			case R.id.btdsd5_6_xz1:
				index = 0;
				break;
			case R.id.btdsd5_6_xz2:
				index = 1;
				break;
			case R.id.btdsd5_6_xz3:
				index = 2;
				break;
			case R.id.btdsd5_6_xz4:
				index = 3;
				break;
			case R.id.btdsd5_6_xz5:
				index = 4;
				break;
			default:
				return;
		}
		// The position doubles as the index into the images list used by checkAnswer.
		this.checkAnswer(index);

	}

	/*
		答案正确的效果处理。
	 */
	private final void onCorrectAnswer() {
		StringBuilder builder = new StringBuilder();
		GameListResponse2 bean = this.gameBean;

		builder = builder.append(bean.getData().getHrefPrefix());

		this.playMusic(builder.append(bean.getData().getVoiceCorrect()).toString());
		// The btdsd5_6_succ view is a shared overlay for both the success and error marks and is
		// blanked again after the delay.
		GlideUtils.loadImage((ImageView) this.findCachedViewById(ResourceIds.Id.btdsd5_6_succ), ServerUrls.btdsdSuccessFocusImage);
		Handler handler = new Handler();
		Runnable afterResult = (Runnable) (new Runnable() {
			@Override
			public final void run() {
				((ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_succ)).setImageBitmap(null);
				// Step 5 is the last of the five shuffled pictures, so a correct answer here ends
				// the game.
				if (BTDSD5_6Activity.getStep(BTDSD5_6Activity.this) == 5) {
					//	当前为最后一道题
					CountDownTimer countDownTimer = BTDSD5_6Activity.getTimer(BTDSD5_6Activity.this);
					if (countDownTimer != null) {
						countDownTimer.cancel();
					}

					// Setting exiting first makes the next centre-key press only close the
					// activity.
					BTDSD5_6Activity.setExiting(BTDSD5_6Activity.this,true);
					// Reports the score as it stands, from 100 down to at most 60.
					BTDSD5_6Activity.this.finishGame(BTDSD5_6Activity.getScore(BTDSD5_6Activity.this));
					ImageView imageView = (ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.guize);
					StringBuilder builder = new StringBuilder();
					GameListResponse2 gameBean = BTDSD5_6Activity.getGameBean(BTDSD5_6Activity.this);
					builder = builder.append(gameBean.getData().getHrefPrefix());
					// Reuses the rule overlay view to show the end image over the game.
					GlideUtils.loadImage(imageView,builder.append(gameBean.getData().getImagesFocus()).toString());
					TextView scoreView = (TextView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.fenshu);
					// The final score is shown as text, for example "85" after three wrong picks.
					scoreView.setText(String.valueOf(BTDSD5_6Activity.getScore(BTDSD5_6Activity.this)));
					BTDSD5_6Activity activity = BTDSD5_6Activity.this;
					builder = new StringBuilder();
					builder = builder.append(gameBean.getData().getHrefPrefix());
					activity.playMusic(builder.append(gameBean.getData().getVoiceSuccess()).toString());
				} else {
					//	还有下一道题
					BTDSD5_6Activity.setCanOpenGuize(BTDSD5_6Activity.this,true);
					BTDSD5_6Activity activity = BTDSD5_6Activity.this;
					// Advance before refreshQuestion, which reads step to pick the next target.
					BTDSD5_6Activity.setStep(activity, BTDSD5_6Activity.getStep(activity) + 1);
					BTDSD5_6Activity.refreshQuestion(BTDSD5_6Activity.this);
				}

			}
		});
		// The overlay and next question wait one second, so the success mark and voice are seen
		// first.
		handler.postDelayed(afterResult, 1000L);
	}

	private final void onWrongAnswer() {
		// Guard keeps the score at or above 60: a wrong pick at 65 gives 60, and later wrong picks
		// leave it there.
		if (score > 60) {
			score -= 5;
		}
		StringBuilder builder = new StringBuilder();
		GameListResponse2 bean = this.gameBean;

		builder = builder.append(bean.getData().getHrefPrefix());

		this.playMusic(builder.append(bean.getData().getVoiceError()).toString());
		GlideUtils.loadImage((ImageView) this.findCachedViewById(ResourceIds.Id.btdsd5_6_succ), ServerUrls.btdsdErrorFocusImage);
		Handler handler = new Handler();
		Runnable afterResult = (Runnable) (new Runnable() {
			@Override
			public final void run() {
				((ImageView) BTDSD5_6Activity.this.findCachedViewById(ResourceIds.Id.btdsd5_6_succ)).setImageBitmap(null);
				// A wrong pick keeps the same step, so the player retries the same picture once
				// answers are allowed again.
				BTDSD5_6Activity.setCanOpenGuize(BTDSD5_6Activity.this,true);
			}
		});
		// Same one-second delay as a correct answer before the next pick is accepted.
		handler.postDelayed(afterResult, 1000L);
	}

	/**
	 * Returns the view for id, looking it up with findViewById only when the cache has no non-null
	 * entry for it.
	 */
	public View findCachedViewById(int id) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}

		View view = (View) this.viewCache.get(id);
		// A null result is stored too, but a null entry is looked up again on the next call.
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before loadGameData, whose callback looks up views in it.
		this.setContentView(R.layout.act_btdsd5_6);
		this.random = ThreadLocalRandom.current();
		loadGameData();
	}

	@Override
	@SuppressLint({"NewApi"})
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
			//	确定键
			case 23:
				// After the final question any press just closes the screen.
				if (exiting) {
					finish();
				} else {
					// Reset the round state before reloading so the first question and the
					// rule-page flow start again from scratch.
					if (restartPending) {
						restartPending = false;
						hintPhase = true;
						awaitingFirstPick = true;
						step = initialStep;
						loadGameData();
					} else {
						// On the rule page the press starts play by moving focus to the first
						// option.
						if (hintPhase) {
							((ImageView) this.findCachedViewById(ResourceIds.Id.btdsd5_6_xz1)).requestFocus();

							// Only the first exit from the rule page resets the answer counter and
							// start time; later returns through the rule button keep them running.
							if (awaitingFirstPick) {
								answerCount = 0;
								resetStartTime();
								awaitingFirstPick = false;
							}
							// Allows the first pick, and re-enables picking after handleSelection
							// cleared it when the rule button was chosen.
							canOpenGuize = true;
							hintPhase = false;
							((ImageView) findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
							// Stops the rule voice or home voice that may still be playing.
							mediaPlayer.stop();
						}else {
							((ImageView) this.findCachedViewById(ResourceIds.Id.guize)).setImageBitmap(null);
							// Clear the gate before handling so further presses are ignored until
							// a result callback or the rule page sets it again.
							if (canOpenGuize) {
								canOpenGuize = false;
								handleSelection();
							}
						}
					}

				}

				break;
		}

		// The superclass is called for every key, including the centre key after it has been
		// handled here.
		return super.onKeyDown(keyCode, event);
	}
}
