/*
 * A four-round picture-matching game driven by the remote's center key. loadData fetches the game
 * for the id in the launching intent, shuffles the four answer images and the order of the
 * targets, and covers the screen with a rules picture. In onKeyDown, the first press closes the
 * rules and starts timing. Later presses pass the focused view to handleFocus, which either
 * reopens the rules or calls checkAnswer with the tile's position. onCorrect and onWrong show
 * feedback for one second, then move step on or allow answering again, and the fourth correct
 * answer ends the game with the score.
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

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class HKC2_3Activity extends BaseGameActivity {

	/**
	 * Views found by id, filled lazily by getView.
	 */
	private HashMap viewCache;

	private boolean replay;

	private boolean finished;

	private ThreadLocalRandom random;

	/**
	 * Current round, from 1 to 4; step - 1 picks the entry of indexList that names this round's
	 * target picture.
	 */
	private int step = 1;

	/**
	 * Round that step returns to when the game is replayed.
	 */
	private int startStep = 1;

	/**
	 * True while the rules picture is shown: a center press then closes it instead of answering,
	 * and the delayed home voice in loadData plays only while this is still true.
	 */
	private boolean guideActive = true;

	/**
	 * Ensures the answer count and start time are reset only on the first close of the rules, not
	 * when the rules are reopened during play.
	 */
	private boolean firstStart = true;

	/**
	 * Cleared on each answer press and set again after the one-second feedback, so presses during
	 * feedback are ignored.
	 */
	private boolean canAnswer = true;

	/**
	 * Positions 0 to 3 in shuffled order; entry step - 1 is the index, in the shuffled images
	 * list, of the picture to find in that round, so each picture is asked for once.
	 */
	private ArrayList<Integer> indexList;

	private GameListResponse2 gameBean;

	/**
	 * Loses 5 per wrong answer only while above 60, so it never drops below 60: eight misses give
	 * 100 - 40 = 60, and later misses change nothing.
	 */
	private int score = 100;

	private CountDownTimer countDownTimer;

	/**
	 * Calls findViewById once per id and reuses the result; an id with no view stores null and is
	 * searched again on the next call.
	 */
	public View getView(int i) {
		if (viewCache == null) {
			viewCache = new HashMap();
		}
		View view = (View) viewCache.get(i);
		if (view == null) {
			view = findViewById(i);
			viewCache.put(i, view);
		}
		return view;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_hkc2_3);

		random = ThreadLocalRandom.current();
		loadData();
	}

	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Only key code 23, the D-pad center key, is handled here; every key still reaches the
		// superclass afterwards.
		switch (keyCode) {
			case 23:

				// The order of these checks matters: finished comes before replay, and replay
				// before the rules screen, so once the last round is won any center press closes
				// the activity.
				if (finished) {
					finish();
				} else if (replay) {
					replay = false;

					guideActive = true;
					firstStart = true;
					// Replaying resets the flags and the round, then refetches, which reshuffles
					// both the pictures and the targets.
					step = startStep;
					loadData();
				} else if (guideActive) {

					((ImageView) getView(R.id.hkc2_3_xz1)).requestFocus();

					if (firstStart) {
						firstStart = false;
						// answerCount and the start time are reset together, so timing starts when
						// the player first leaves the rules.
						answerCount = 0;
						resetStartTime();
					}

					// Focus has just moved to the first tile, so the next center press is taken as
					// an answer.
					canAnswer = true;
					guideActive = false;
					((ImageView) getView(R.id.guize)).setImageBitmap(null);
					mediaPlayer.stop();
				} else {
					((ImageView) getView(R.id.guize)).setImageBitmap(null);

					// Answers only when no feedback is pending; handleFocus decides what the press
					// means from the focused view.
					if (canAnswer) {
						canAnswer = false;
						handleFocus();
					}
				}
				break;
		}
		return super.onKeyDown(keyCode, event);
	}

	private void loadData() {

		// The game id comes from the "bundle" extra; if that extra is missing, id 0 is sent.
		Bundle bundle = getIntent().getBundleExtra("bundle");
		int id = 0;
		if (bundle != null) {
			id = bundle.getInt("id");
		}

		((com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl)
				.tag(this))
				.params("id", id, new boolean[0]))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {

						if (response.body() != null) {
							gameBean = new Gson().fromJson(response.body(), GameListResponse2.class);

							// Only code 200 builds the screen; any other code shows the server's
							// message and closes the activity.
							if (gameBean.getCode() == 200) {

								GlideUtils.loadImage((ImageView) getView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());

								// random order in which the four images are asked for
								indexList = CollectionsKt.arrayListOf(new Integer[]{0, 1, 2, 3});
								// Shuffling the list changes which picture each tile shows, and
								// shuffling indexList changes the order the pictures are asked
								// for; the list needs at least four entries.
								Collections.shuffle(gameBean.getData().getImagesList());
								Collections.shuffle(indexList);

								// Tile n shows entry n - 1 of the shuffled list, matching the
								// index handleFocus passes for that tile.
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz1_img), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(0).getImageShow());
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz2_img), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(1).getImageShow());
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz3_img), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(2).getImageShow());
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz4_img), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(3).getImageShow());

								GlideUtils.loadImage((ImageView) getView(R.id.bj), gameBean.getData().getHrefPrefix() + gameBean.getData().getBgImages());
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz1_k), com.example.administrator.game.constant.ServerUrls.hkcFocusBgImage);
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz2_k), com.example.administrator.game.constant.ServerUrls.hkcFocusBgImage);
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz3_k), com.example.administrator.game.constant.ServerUrls.hkcFocusBgImage);
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz4_k), com.example.administrator.game.constant.ServerUrls.hkcFocusBgImage);
								GlideUtils.loadImage((ImageView) getView(R.id.guize_pic), com.example.administrator.game.constant.ServerUrls.hkcRuleImage);
								GlideUtils.loadImage((ImageView) getView(R.id.guize_pic1), com.example.administrator.game.constant.ServerUrls.hkcRuleFocusImage);
								GlideUtils.loadImage((ImageView) getView(R.id.kc2_3_k), com.example.administrator.game.constant.ServerUrls.hkcBgImage);
								GlideUtils.loadImage((ImageView) getView(R.id.age), gameBean.getData().getHrefPrefix() + gameBean.getData().getLogo());

								// The first tile starts with its focus frame and arrow because it
								// receives focus when the rules close.
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz1), com.example.administrator.game.constant.ServerUrls.hkcFocusImage);
								GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz1_jt), com.example.administrator.game.constant.ServerUrls.hkcArrowsGif);

								refreshCurrent();

								playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoice());

								// The home voice starts 1.5 seconds after the intro voice and is
								// skipped if the player has already closed the rules.
								new android.os.Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if (!guideActive) {
											return;
										}
										playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());
									}
								}, 1500);

								((ImageView) getView(R.id.guize_pic)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {

										if (hasFocus) {

											((ImageView) getView(R.id.guize_pic1)).setVisibility(View.VISIBLE);
										} else {

											((ImageView) getView(R.id.guize_pic1)).setVisibility(View.GONE);
										}
									}
								});

								((ImageView) getView(R.id.hkc2_3_xz1)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
									// Each tile draws its frame and arrow when it gains focus and
									// clears them when it loses focus, so only the focused tile is
									// marked.
									@Override
									public void onFocusChange(View v, boolean hasFocus) {

										if (hasFocus) {

											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz1), com.example.administrator.game.constant.ServerUrls.hkcFocusImage);
											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz1_jt), com.example.administrator.game.constant.ServerUrls.hkcArrowsGif);
										} else {

											((ImageView) getView(R.id.hkc2_3_xz1_jt)).setImageBitmap(null);
											((ImageView) getView(R.id.hkc2_3_xz1)).setImageBitmap(null);
										}
									}
								});
								((ImageView) getView(R.id.hkc2_3_xz2)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {

										if (hasFocus) {

											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz2), com.example.administrator.game.constant.ServerUrls.hkcFocusImage);
											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz2_jt), com.example.administrator.game.constant.ServerUrls.hkcArrowsGif);
										} else {

											((ImageView) getView(R.id.hkc2_3_xz2)).setImageBitmap(null);
											((ImageView) getView(R.id.hkc2_3_xz2_jt)).setImageBitmap(null);
										}
									}
								});
								((ImageView) getView(R.id.hkc2_3_xz3)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {

										if (hasFocus) {

											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz3), com.example.administrator.game.constant.ServerUrls.hkcFocusImage);
											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz3_jt), com.example.administrator.game.constant.ServerUrls.hkcArrowsGif);
										} else {

											((ImageView) getView(R.id.hkc2_3_xz3)).setImageBitmap(null);
											((ImageView) getView(R.id.hkc2_3_xz3_jt)).setImageBitmap(null);
										}
									}
								});
								((ImageView) getView(R.id.hkc2_3_xz4)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {

										if (hasFocus) {

											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz4), com.example.administrator.game.constant.ServerUrls.hkcFocusImage);
											GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_xz4_jt), com.example.administrator.game.constant.ServerUrls.hkcArrowsGif);
										} else {

											((ImageView) getView(R.id.hkc2_3_xz4)).setImageBitmap(null);
											((ImageView) getView(R.id.hkc2_3_xz4_jt)).setImageBitmap(null);
										}
									}
								});
							} else {
								ToastUtils.showMessage(gameBean.getMessage());
								finish();
							}
						} else {
							// An empty body gives error message 1, and a request failure gives
							// error message 2; both close the activity.
							ToastUtils.showErrorMessage(1);
							finish();
						}


					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);

						ToastUtils.showErrorMessage(2);
						finish();
					}
				});


	}

	private void refreshCurrent() {

		// Example: with indexList [2, 0, 3, 1] and step 1, the prompt shows the large picture of
		// entry 2 of the shuffled list.
		GlideUtils.loadImage((ImageView) getView(R.id.kc2_3_pic), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesList().get(indexList.get(step - 1)).getImage());
	}

	private void checkAnswer(int index) {

		answerCount++;

		// Compares picture ids rather than positions. With the example order, the step-1 target is
		// entry 2, so pressing the third tile passes index 2 and the answer is correct.
		if (gameBean.getData().getImagesList().get(indexList.get(step - 1)).getId() == gameBean.getData().getImagesList().get(index).getId()) {
			onCorrect();
		} else {
			onWrong();
		}
	}

	private void onCorrect() {

		playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceCorrect());

		GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_succ), com.example.administrator.game.constant.ServerUrls.hkcSuccessImage);

		// The success mark stays for one second before the game moves to the next round or ends.
		new android.os.Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				((ImageView) getView(R.id.hkc2_3_succ)).setImageBitmap(null);

				// Step 4 is the last round: the timer, if any, is stopped, finished is set so the
				// next center press closes the activity, and the score goes to finishGame and is
				// shown on screen.
				if (step == 4) {
					if (countDownTimer != null) {
						countDownTimer.cancel();
					}
					finished = true;
					finishGame(score);

					GlideUtils.loadImage((ImageView) getView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImagesFocus());
					((TextView) getView(R.id.fenshu)).setText(String.valueOf(score));

					playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceSuccess());

				} else {
					// canAnswer is set again only here, after the delay, and the new target is
					// shown straight away.
					canAnswer = true;
					step++;
					refreshCurrent();
				}
			}
		}, 1000);
	}

	private void onWrong() {

		if (score > 60)
			score = score - 5;

		GlideUtils.loadImage((ImageView) getView(R.id.hkc2_3_succ), com.example.administrator.game.constant.ServerUrls.hkcErrorImage);
		playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceError());

		new android.os.Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				((ImageView) getView(R.id.hkc2_3_succ)).setImageBitmap(null);

				// The round stays the same after a miss, so the player tries again on the same
				// target.
				canAnswer = true;
			}
		}, 1000);
	}

	private void handleFocus() {
		// The focused view decides the action: the rules button reopens the rules, and each tile
		// answers with its own position.
		View focusView = getWindow().getDecorView().findFocus();

		if (focusView.getId() == R.id.guize_pic) {

			// Setting guideActive makes the next press close the rules again; firstStart is
			// already false, so timing continues.
			guideActive = true;
			GlideUtils.loadImage((ImageView) getView(R.id.guize), gameBean.getData().getHrefPrefix() + gameBean.getData().getImages());
			playMusic(gameBean.getData().getHrefPrefix() + gameBean.getData().getVoiceHome());

			return;
		}

		int id = focusView.getId();
		switch (id) {
			case R.id.hkc2_3_xz1:

				checkAnswer(0);
				break;

			case R.id.hkc2_3_xz2:

				checkAnswer(1);
				break;

			case R.id.hkc2_3_xz3:

				checkAnswer(2);
				break;

			case R.id.hkc2_3_xz4:

				checkAnswer(3);
				break;

			// A press while any other view has focus does nothing.
			default:
				break;
		}

	}
}
