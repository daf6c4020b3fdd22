/*
 * Runs a four-round picture-matching game. loadGame fetches the game by id and shuffles its
 * images, then showRound shows the current round's target picture in xfgx34Pic and fills the four
 * option views with that image plus three other distinct images in random order. Enter or D-pad
 * center drives everything through onKeyDown: the first press ends the intro, and later presses
 * send the focused option to checkAnswer. answerEnabled lets only one answer be judged at a time,
 * until the delayed callback after the correct or wrong animation turns it back on. A correct
 * answer advances the round; winning round 4 sets finished, and the next press closes the
 * activity.
 */
package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallbackWithLoading;
import com.example.administrator.game.utile.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

/**
 * 看图选择：从四个选项中选出与当前图片对应的一项，共四轮
 */
public class XFGX4_5Activity extends BaseGameActivity {

	private int lives=3;
	private int hints=0;


	/**
	 * 1-based round from 1 to 4. round-1 is the index of this round's target in imageList, and the
	 * option holding that image is the correct one.
	 */
	private int round=1;
	private int startRound=1;
	/**
	 * Set once round 4 is won; after that, Enter only closes the activity.
	 */
	private boolean finished=false;
	private boolean restarting=false;
	/**
	 * Starts true, so the first Enter press dismisses the intro instead of judging an answer.
	 */
	private boolean introPlaying = true;

	/**
	 * Cleared on each judged press and set again by a delayed callback, so presses during the
	 * one-second feedback animations are ignored.
	 */
	private boolean answerEnabled = true;
	/**
	 * Starts at 100 and drops by 5 per wrong answer only while above 60, so it never goes below 60
	 * (65 becomes 60, and 60 then stays).
	 */
	private int score = 100;
	private int wrongCount = 0;

	/**
	 * Makes only the first intro dismissal after a load reset answerCount and the start time;
	 * replaying the rules later leaves them alone.
	 */
	private boolean firstRun=true;

	@BindView(R.id.lhpt2_3_bj)
	ImageView lhpt23Bj;
	@BindView(R.id.xfgx3_4_xz1)
	ImageView xfgx34Xz1;
	@BindView(R.id.xfgx3_4_xz2)
	ImageView xfgx34Xz2;
	@BindView(R.id.xfgx3_4_xz3)
	ImageView xfgx34Xz3;
	@BindView(R.id.xfgx3_4_xz4)
	ImageView xfgx34Xz4;
	@BindView(R.id.xfgx3_4_k)
	ImageView xfgx34K;
	@BindView(R.id.xfgx3_4_pic)
	ImageView xfgx34Pic;
	@BindView(R.id.xfgx3_4_succ)
	ImageView xfgx34Succ;
	@BindView(R.id.sdwdj_4_5_gz_pic)
	ImageView sdwdj45GzPic;
	@BindView(R.id.ssbb2_3_age)
	ImageView ssbb23Age;
	@BindView(R.id.sdwdj_4_5_gz)
	ImageView sdwdj45Gz;
	@BindView(R.id.lhpt2_3_tv)
	TextView lhpt23Tv;
	@BindView(R.id.xfgx3_4_error)
	ImageView xfgx34Error;
	@BindView(R.id.xfgx3_4_yanhua)
	ImageView xfgx34Yanhua;

	private GameListResponse2 gameData;

	/**
	 * Shuffled copy of the server's images: entries 0 to 3 are the targets of rounds 1 to 4, and
	 * any entry may appear as a distractor.
	 */
	private List<GameListResponse2.GameInfo.GameImage> imageList;
	/**
	 * Four imageList indexes; position i is shown in option view xfgx34Xz(i+1). It is rebuilt
	 * every round and read by the focus listeners and checkAnswer.
	 */
	private List<Integer> choiceIndexes;

	private ThreadLocalRandom random;

	private void loadGame() {
		// Reads the int "id" from the intent's "bundle" extra. A non-200 code shows the server
		// message; an empty body or a request error shows a numbered error toast. In all three
		// cases the activity is finished.
		int id = getIntent().getBundleExtra("bundle").getInt("id");
		OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl).tag(this)
				.params("id", id, new boolean[0])
				.execute(new JsonCallbackWithLoading<GameListResponse2>(this, GameListResponse2.class) {
					@Override
					public void onSuccess(Response<GameListResponse2> response) {
						if(response.body() != null) {
							if(response.body().getCode() == 200) {
								gameData = response.body();
								// The shuffle reorders only this new list, not the response's
								// image list.
								imageList = new ArrayList<>();
								for (int i = 0; i < gameData.getData().getImagesList().size();i++) {
									imageList.add(gameData.getData().getImagesList().get(i));
								}
								Collections.shuffle(imageList);
								// showRound reads gameData and imageList, so it can run only after
								// both are filled here.
								showRound();
								GlideUtils.loadImage(lhpt23Bj, gameData.getData().getHrefPrefix() + gameData.getData().getBgImages());
								GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
								GlideUtils.loadImage(ssbb23Age, gameData.getData().getHrefPrefix() + gameData.getData().getLogo());
								playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoice());
								GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
								GlideUtils.loadImage(xfgx34K, ServerUrls.xfgxRecom2BgImage);

								// Plays the home voice after 1.5 s, unless Enter has already ended
								// the intro.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if(!introPlaying)
											return;
										playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
									}
								}, 1500);

								sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if(hasFocus) {
											GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleFocusImage);
										} else {
											GlideUtils.loadImage(sdwdj45GzPic, ServerUrls.xfgxRuleImage);
										}
									}
								});
								// Each option listener looks up choiceIndexes when focus changes,
								// so it shows the focus or blur art of whatever image the current
								// round put in that slot. The other three options follow the same
								// pattern.
								xfgx34Xz1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if(hasFocus) {
											GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(0)).getImageFocus());
										} else {
											GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(0)).getImageBlur());
										}
									}
								});
								xfgx34Xz2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if(hasFocus) {
											GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(1)).getImageFocus());
										} else {
											GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(1)).getImageBlur());
										}
									}
								});
								xfgx34Xz3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if(hasFocus) {
											GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(2)).getImageFocus());
										} else {
											GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(2)).getImageBlur());
										}
									}
								});
								xfgx34Xz4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
									@Override
									public void onFocusChange(View v, boolean hasFocus) {
										if(hasFocus) {
											GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(3)).getImageFocus());
										} else {
											GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() +
													imageList.get(choiceIndexes.get(3)).getImageBlur());
										}
									}
								});
							} else {
								ToastUtils.showMessage(response.body().getMessage());
								finish();
							}
						} else {
							ToastUtils.showErrorMessage(1);
							finish();
						}
					}

					@Override
					public void onError(Response<GameListResponse2> response) {
						super.onError(response);
						ToastUtils.showErrorMessage(2);
						finish();
					}
				});
	}

	private void showRound() {

		// The round's target picture is imageList[round-1], so the four rounds use the first four
		// shuffled entries.
		GlideUtils.loadImage(xfgx34Pic, gameData.getData().getHrefPrefix() + imageList.get(round-1).getImage());

		choiceIndexes = new ArrayList<>();

		// 正确项为当前轮的图片，另取三个互不重复的干扰项
		int index1 = round-1;
		// Draws again until the index differs from those already picked, so the list must hold at
		// least four images. Example: with 6 images in round 2, index1=1; if index2 draws 1 it
		// draws again, say 4; index3 must then avoid 1 and 4.
		int index2 = random.nextInt(0, imageList.size());
		while (index2 == index1) {
			index2 = random.nextInt(0, imageList.size());
		}
		int index3 = random.nextInt(0, imageList.size());
		while (index3 == index1 || index3 == index2) {
			index3 = random.nextInt(0, imageList.size());
		}
		int index4 = random.nextInt(0, imageList.size());
		while (index4 == index1 || index4 == index2 || index4 == index3) {
			index4 = random.nextInt(0, imageList.size());
		}

		choiceIndexes.add(index1);
		choiceIndexes.add(index2);
		choiceIndexes.add(index3);
		choiceIndexes.add(index4);

		// Puts the correct answer in a random slot; otherwise it would always be option 1.
		Collections.shuffle(choiceIndexes);

		// Option 1 gets focus and focus art while the others get blur art, matching what the focus
		// listeners would load.
		xfgx34Xz1.requestFocus();

		GlideUtils.loadImage(xfgx34Xz1, gameData.getData().getHrefPrefix() +
				imageList.get(choiceIndexes.get(0)).getImageFocus());
		GlideUtils.loadImage(xfgx34Xz2, gameData.getData().getHrefPrefix() +
				imageList.get(choiceIndexes.get(1)).getImageBlur());
		GlideUtils.loadImage(xfgx34Xz3, gameData.getData().getHrefPrefix() +
				imageList.get(choiceIndexes.get(2)).getImageBlur());
		GlideUtils.loadImage(xfgx34Xz4, gameData.getData().getHrefPrefix() +
				imageList.get(choiceIndexes.get(3)).getImageBlur());
	}

	/**
	 * Judges the view that has focus. onKeyDown calls it only after clearing answerEnabled.
	 */
	private void checkAnswer() {
		View view = getWindow().getDecorView().findFocus();

		// This branch leaves answerEnabled false; the next Enter press takes the intro branch,
		// which turns it back on.
		if (view.getId() == R.id.sdwdj_4_5_gz_pic) { // 如果选择规则，不记录步数
			introPlaying = true;
			GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImages());
			playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceHome());
			return;
		}

		answerCount++;

		switch (view.getId()) {

			case R.id.xfgx3_4_xz1:
				// A choice is correct when its image id equals the id of the round's target.
				if (imageList.get(choiceIndexes.get(0)).getId() == imageList.get(round-1).getId()) {
					onCorrectAnswer();
				} else {
					onWrongAnswer();
				}
				break;
			case R.id.xfgx3_4_xz2:
				if (imageList.get(choiceIndexes.get(1)).getId() == imageList.get(round-1).getId()) {
					onCorrectAnswer();
				} else {
					onWrongAnswer();
				}
				break;
			case R.id.xfgx3_4_xz3:
				if (imageList.get(choiceIndexes.get(2)).getId() == imageList.get(round-1).getId()) {
					onCorrectAnswer();
				} else {
					onWrongAnswer();
				}
				break;
			case R.id.xfgx3_4_xz4:
				if (imageList.get(choiceIndexes.get(3)).getId() == imageList.get(round-1).getId()) {
					onCorrectAnswer();
				} else {
					onWrongAnswer();
				}
				break;
		}
	}

	/**
	 * Plays the success gif for 1 s, then fireworks for 1 s, then ends the game or moves on.
	 * answerEnabled stays false for those two seconds.
	 */
	private void onCorrectAnswer() {
		playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceCorrect());
		GlideUtils.loadGif(xfgx34Succ, ServerUrls.successFocusGif);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				xfgx34Succ.setImageBitmap(null);
				GlideUtils.loadGif(xfgx34Yanhua, ServerUrls.lhptFireworksGif);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						xfgx34Yanhua.setImageBitmap(null);
						// After round 4 the score is sent once, and answerEnabled stays false so
						// further presses go to the finished branch.
						if (round == 4) {
							finished = true;
							finishGame(score);
							GlideUtils.loadImage(sdwdj45Gz, gameData.getData().getHrefPrefix() + gameData.getData().getImagesFocus());
							lhpt23Tv.setText("" + score);
							playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceSuccess());
						} else {
							answerEnabled = true;
							// round must be raised before showRound, which reads round-1.
							round++;
							showRound();
						}
					}
				}, 1000);
			}
		}, 1000);
	}

	/**
	 * Shows the error gif for 1 s and then turns answering back on. round is unchanged, so the
	 * same question is asked again.
	 */
	private void onWrongAnswer() {
		if (score > 60) {
			score -= 5;
		}
		GlideUtils.loadGif(xfgx34Error, ServerUrls.lhptErrorFocusGif);
		playMusic(gameData.getData().getHrefPrefix() + gameData.getData().getVoiceError());
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				xfgx34Error.setImageBitmap(null);
				answerEnabled = true;
			}
		}, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_xfgx3_4);
		ButterKnife.bind(this);
		// showRound uses random, and loadGame's callback calls showRound, so random must be set
		// before loadGame.
		random = ThreadLocalRandom.current();
		loadGame();
	}

	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The flags are checked in order: finished closes the activity, restarting reloads,
		// introPlaying ends the intro, and otherwise the press is an answer.
		switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER:
			case KeyEvent.KEYCODE_DPAD_CENTER:
				if (finished) {
					finish();

				} else if (restarting) {
					// Resets the round and intro flags before reloading, which reshuffles the
					// images and builds round 1 again.
					round = 1; //reset to round 1

					restarting = false;
					introPlaying = true;

					firstRun = true;

					loadGame();
				} else if (introPlaying) {
					// Ending the intro puts focus on option 1, turns answering on and clears the
					// intro image.
					xfgx34Xz1.requestFocus();

					if (firstRun) {
						answerCount = 0;
						resetStartTime();
						firstRun = false;
					}

					answerEnabled = true;
					introPlaying = false;
					sdwdj45Gz.setImageBitmap(null);
					mediaPlayer.stop();
				} else {
					sdwdj45Gz.setImageBitmap(null);
					if (answerEnabled) {
						answerEnabled = false;
						checkAnswer();
					}
				}
				break;
			default:
				break;
		}
		// Every key, including a handled Enter, is still passed to the base class.
		return super.onKeyDown(keyCode, event);
	}
}
