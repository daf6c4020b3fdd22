/*
 * Runs a three-level card-sorting game driven by a remote's center key. The game's images and
 * voices are fetched by id, and each round deals level + 4 cards. The player sorts them by picking
 * two of three target pictures, whose slot groups hold two, three and four cards. loadLevel builds
 * the slot lists and deals the first round, and onKeyDown moves each center press through the
 * intro, play and end states. checkFocusedAnswer places the cards and hands a judged round to
 * onRoundWon or onRoundLost. The key handler and the one-second callbacks that close each round
 * share the flags canInteract, awaitingStart and finished, together with level and score.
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

import butterknife.BindView;
import butterknife.ButterKnife;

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

public class ZSG3_4Activity extends BaseGameActivity {

	private CountDownTimer countdown;
	private GameListResponse2 gameData;
	private ThreadLocalRandom random;

	/**
	 * Current level, from 1 to 3; each round deals level + 4 cards, so 5, 6 or 7.
	 */
	private int level = 1;
	private int phase = 1;

	private boolean finished = false;
	private boolean paused = false;
	/**
	 * True while the intro image is showing; the next center press then starts play, and the
	 * delayed home voice plays only if this is still set.
	 */
	private boolean awaitingStart = true;
	/**
	 * Gates submissions: it is cleared before each one and set again when a pick still needs a
	 * second group or after the one-second result delay, so presses made during feedback are
	 * ignored.
	 */
	private boolean canInteract = true;
	private boolean firstRun = true;

	/**
	 * Loses 5 per lost round only while above 60, so it never goes below 60; after eight losses
	 * (100 to 60) it stays there.
	 */
	private int score = 100;

	@BindView(R.id.lhpt2_3_bj)
	ImageView lhpt23Bj;
	@BindView(R.id.zpg2_3pic1)
	ImageView zpg23pic1;
	@BindView(R.id.zpg3_4_iv21)
	ImageView zpg34Iv21;
	@BindView(R.id.zpg3_4_iv22)
	ImageView zpg34Iv22;
	@BindView(R.id.zpg2_3pic2)
	ImageView zpg23pic2;
	@BindView(R.id.zpg3_4_iv31)
	ImageView zpg34Iv31;
	@BindView(R.id.zpg3_4_iv32)
	ImageView zpg34Iv32;
	@BindView(R.id.zpg3_4_iv33)
	ImageView zpg34Iv33;
	@BindView(R.id.zpg2_3pic3)
	ImageView zpg23pic3;
	@BindView(R.id.zpg3_4_iv51)
	ImageView zpg34Iv51;
	@BindView(R.id.zpg3_4_iv52)
	ImageView zpg34Iv52;
	@BindView(R.id.zpg3_4_iv53)
	ImageView zpg34Iv53;
	@BindView(R.id.zpg3_4_iv54)
	ImageView zpg34Iv54;
	@BindView(R.id.zpg3_4_iv2)
	ImageView zpg34Iv2;
	@BindView(R.id.zpg3_4_iv1)
	ImageView zpg34Iv1;
	@BindView(R.id.zpg3_4_iv4)
	ImageView zpg34Iv4;
	@BindView(R.id.zpg3_4_iv3)
	ImageView zpg34Iv3;
	@BindView(R.id.zpg3_4_iv6)
	ImageView zpg34Iv6;
	@BindView(R.id.zpg3_4_iv5)
	ImageView zpg34Iv5;
	@BindView(R.id.zpg3_4_iv7)
	ImageView zpg34Iv7;
	@BindView(R.id.ssbb2_3_age)
	ImageView ssbb23Age;
	@BindView(R.id.sdwdj_4_5_gz_pic)
	ImageView sdwdj45GzPic;
	@BindView(R.id.sdwdj_4_5_gz_pic1)
	ImageView sdwdj45GzPic1;
	@BindView(R.id.zpg2_3_succ)
	ImageView zpg23Succ;
	@BindView(R.id.sdwdj_4_5_gz)
	ImageView sdwdj45Gz;
	@BindView(R.id.lhpt2_3_tv)
	TextView lhpt23Tv;


	/**
	 * Cards not yet placed, in shuffled order; placement always takes from the front, and a round
	 * can only be won once this list is empty.
	 */
	List<ImageView> shuffledCards;
	List<ImageView> pairSlots;
	List<ImageView> tripleSlots;
	List<ImageView> quadSlots;

	/**
	 * Each flag marks its slot group as filled this round; the round is judged when the second
	 * flag is set.
	 */
	private boolean pairPicked = false;
	private boolean triplePicked = false;
	private boolean quadPicked = false;

	/**
	 * Fetches the game for the id in the launching intent's "bundle" extra and sets up images,
	 * slot groups, focus highlighting and voices; a missing body, a non-200 code or a request
	 * error shows a message and closes the activity.
	 */
	private void loadLevel() {
		com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) com.lzy.okgo.OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this);
		request = (com.lzy.okgo.request.GetRequest) request.params("id", getIntent().getBundleExtra("bundle").getInt("id"));
		request.execute(new JsonCallbackWithLoading<GameListResponse2>(this,GameListResponse2.class) {
			@Override
			public void onSuccess(Response<GameListResponse2> response) {
				if (response.body() != null){
					if (response.body().getCode() == 200) {
						gameData = response.body();
						GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
						GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.rule1Image);
						GlideUtils.loadImage(sdwdj45GzPic1,ServerUrls.xlszcRule2Image);
						GlideUtils.loadImage(ssbb23Age,gameData.getData().getHrefPrefix()+gameData.getData().getLogo());
						GlideUtils.loadImage(lhpt23Bj,gameData.getData().getHrefPrefix()+gameData.getData().getBgImages());
						// The slot lists must exist and gameData must be set before resetRound
						// runs, because it empties these slots and deals cards from the first
						// image entry.
						pairSlots = new ArrayList<>();
						pairSlots.add(zpg34Iv21);
						pairSlots.add(zpg34Iv22);

						tripleSlots = new ArrayList<>();
						tripleSlots.add(zpg34Iv31);
						tripleSlots.add(zpg34Iv32);
						tripleSlots.add(zpg34Iv33);

						quadSlots = new ArrayList<>();
						quadSlots.add(zpg34Iv51);
						quadSlots.add(zpg34Iv52);
						quadSlots.add(zpg34Iv53);
						quadSlots.add(zpg34Iv54);

						resetRound();

						// The first picture starts with its focus image because onKeyDown gives it
						// focus when play begins; the other two show blur images until they are
						// focused.
						GlideUtils.loadImage(zpg23pic1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageFocus());
						GlideUtils.loadImage(zpg23pic2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageBlur());
						GlideUtils.loadImage(zpg23pic3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageBlur());

						// These listeners swap each picture between the focus and blur images of
						// image entries 0, 1 and 2 as the remote moves focus.
						zpg23pic1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (hasFocus){
									GlideUtils.loadImage(zpg23pic1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageFocus());
								}else {
									GlideUtils.loadImage(zpg23pic1,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImageBlur());
								}
							}
						});

						zpg23pic2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (hasFocus){
									GlideUtils.loadImage(zpg23pic2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageFocus());
								}else {
									GlideUtils.loadImage(zpg23pic2,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(1).getImageBlur());
								}
							}
						});

						zpg23pic3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (hasFocus){
									GlideUtils.loadImage(zpg23pic3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageFocus());
								}else {
									GlideUtils.loadImage(zpg23pic3,gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(2).getImageBlur());
								}
							}
						});

						playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoice());

						// After 1.5 seconds the home voice plays, unless the player has already
						// left the intro.
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								if (!awaitingStart) {
									return;
								}
								String homeVoice = gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome();
								playMusic(homeVoice);
							}
						}, 1500);

						sdwdj45GzPic.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (hasFocus){
									GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.ruleFocus1Image);
								}else {
									GlideUtils.loadImage(sdwdj45GzPic,ServerUrls.rule1Image);
								}
							}
						});
						sdwdj45GzPic1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
							@Override
							public void onFocusChange(View v, boolean hasFocus) {
								if (hasFocus){
									GlideUtils.loadImage(sdwdj45GzPic1,ServerUrls.xlszcRule2FocusImage);
								}else {
									GlideUtils.loadImage(sdwdj45GzPic1,ServerUrls.xlszcRule2Image);
								}
							}
						});
						// Returning here skips the finish call below, which is reached only for a
						// missing body or a non-200 code.
						return;

					} else {
						ToastUtils.showMessage(response.body().getMessage());
					}
				}else {
					ToastUtils.showErrorMessage(1);
				}
				finish();
			}

			@Override
			public void onError(Response<GameListResponse2> response) {
				super.onError(response);
				ToastUtils.showErrorMessage(2);
				finish();
			}
		});
	}

	/**
	 * Deals a fresh round for the current level: clears the picked flags, shuffles the level's
	 * cards and shows the card image on each, then empties every slot and reopens input.
	 */
	private void resetRound() {
		pairPicked = false;
		triplePicked = false;
		quadPicked = false;
		shuffledCards = new ArrayList<ImageView>();
		shuffledCards.add(zpg34Iv1);
		shuffledCards.add(zpg34Iv2);
		shuffledCards.add(zpg34Iv3);
		shuffledCards.add(zpg34Iv4);
		shuffledCards.add(zpg34Iv5);
		// Level 1 deals the five base cards, level 2 adds the sixth and level 3 adds the sixth and
		// seventh, which keeps the count at level + 4 as the loop below and placedExactly expect.
		if (level == 2){
			shuffledCards.add(zpg34Iv6);
		}
		if (level == 3){
			shuffledCards.add(zpg34Iv6);
			shuffledCards.add(zpg34Iv7);
		}

		// The shuffle decides which card views are cleared first as cards move into slots.
		Collections.shuffle((List<?>) shuffledCards);
		for (int i = 0; i < level + 4; i ++){
			GlideUtils.loadImage(shuffledCards.get(i),gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
		}
		for (int i = 0; i < pairSlots.size(); i ++){
			pairSlots.get(i).setImageBitmap(null);
		}
		for (int i = 0; i < tripleSlots.size(); i ++){
			tripleSlots.get(i).setImageBitmap(null);
		}
		for (int i = 0; i < quadSlots.size(); i ++){
			quadSlots.get(i).setImageBitmap(null);
		}
		canInteract = true;
	}

	// Moves the remaining cards into the slot group of the focused picture; once two groups are filled the round is judged.
	private void checkFocusedAnswer() {
		View focusedView = getWindow().getDecorView().findFocus();
		// Pressing on the first rule picture returns to the intro without counting an attempt; the
		// next center press resumes play through the awaitingStart branch.
		if (focusedView.getId() == R.id.sdwdj_4_5_gz_pic) {
			awaitingStart = true;
			GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImages());
			playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceHome());
			return;
		}
		// Every other press counts toward answerCount, including the re-deal button.
		answerCount++;
		switch (focusedView.getId()) {
			case R.id.zpg2_3pic1: {
				if (pairPicked) {
					canInteract = true;
					return;
				}
				pairPicked = true;
				// Fills slots in order while cards remain, so a group larger than what is left
				// stays partly empty; at level 2, choosing three and then four moves 3 and then 3
				// cards, and the last slot stays blank.
				for (int i = 0; i < pairSlots.size(); i ++){
					if (shuffledCards.size() > 0) {
						GlideUtils.loadImage(pairSlots.get(i),gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
						shuffledCards.get(0).setImageBitmap(null);
						shuffledCards.remove(0);
					}
				}
				// With only one group chosen, the round stays open for a second pick.
				if (!triplePicked && !quadPicked) {
					canInteract = true;
					return;
				}
				if (placedExactly()) {
					onRoundWon();
				} else {
					onRoundLost();
				}
				break;
			}
			case R.id.zpg2_3pic2: {
				if (triplePicked) {
					canInteract = true;
					return;
				}
				triplePicked = true;
				for (int i = 0; i < tripleSlots.size(); i ++){
					if (shuffledCards.size() > 0) {
						GlideUtils.loadImage(tripleSlots.get(i),gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
						shuffledCards.get(0).setImageBitmap(null);
						shuffledCards.remove(0);
					}
				}
				if (!pairPicked && !quadPicked) {
					canInteract = true;
					return;
				}
				if (placedExactly()) {
					onRoundWon();
				} else {
					onRoundLost();
				}
				break;
			}
			case R.id.zpg2_3pic3:{

				if (quadPicked) {
					canInteract = true;
					return;
				}
				quadPicked = true;
				for (int i = 0; i < quadSlots.size(); i ++){
					if (shuffledCards.size() > 0) {
						GlideUtils.loadImage(quadSlots.get(i),gameData.getData().getHrefPrefix()+gameData.getData().getImagesList().get(0).getImage());
						shuffledCards.get(0).setImageBitmap(null);
						shuffledCards.remove(0);
					}
				}
				if (!pairPicked && !triplePicked) {
					canInteract = true;
					return;
				}
				if (placedExactly()) {
					onRoundWon();
				} else {
					onRoundLost();
				}
				break;
			}
			// The second rule picture deals the current level again without changing score or
			// level.
			case R.id.sdwdj_4_5_gz_pic1: {
				resetRound();
				break;
			}
		}
	}

	// True when every dealt card is placed and the picked groups hold exactly the dealt count.
	private boolean placedExactly() {
		// Exactly one pair of groups fits each level: two plus three is 5 at level 1, two plus
		// four is 6 at level 2 and three plus four is 7 at level 3. At level 1, two plus four
		// places all 5 cards but gives 6 slots, so that pick fails.
		int slots = (pairPicked ? pairSlots.size() : 0) + (triplePicked ? tripleSlots.size() : 0) + (quadPicked ? quadSlots.size() : 0);
		return shuffledCards.size() == 0 && slots == level + 4;
	}

	/**
	 * Shows the success mark, then after one second ends the game at level 3 or moves up a level
	 * and deals again; canInteract stays cleared until then.
	 */
	private void onRoundWon() {
		if (countdown != null) {
			countdown.cancel();
			countdown = null;
		}
		playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceCorrect());
		GlideUtils.loadImage(zpg23Succ,ServerUrls.fbsjxnsSuccessFocusImage);
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				zpg23Succ.setImageBitmap(null);

				canInteract = true;
				// Setting finished makes the next center press close the activity; finishGame
				// receives the final score, which is also shown in the text view.
				if (level == 3) {
					finished = true;
					finishGame(score);
					GlideUtils.loadImage(sdwdj45Gz,gameData.getData().getHrefPrefix()+gameData.getData().getImagesFocus());
					lhpt23Tv.setText(score+"");
					playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceSuccess());
				} else {
					level ++;
					resetRound();
				}
			}
		}, 1000);
	}

	/**
	 * Applies the score penalty and shows the error mark and voice, then after one second deals
	 * the same level again.
	 */
	private void onRoundLost() {
		if (score > 60) {
			score -= 5;
		}
		GlideUtils.loadImage(zpg23Succ,ServerUrls.fbsjxnsErrorFocusImage);
		playMusic(gameData.getData().getHrefPrefix()+gameData.getData().getVoiceError());
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				zpg23Succ.setImageBitmap(null);

				resetRound();
				canInteract = true;
			}
		}, 1000);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_zpg3_4);
		ButterKnife.bind(this);
		random = ThreadLocalRandom.current();
		loadLevel();
	}

	// The center key leaves after the last level, starts the game from the intro screen, or submits the focused choice.
	@SuppressLint("NewApi")
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_CENTER: {
				if (finished) {
					finish();
				} else if (paused) {
					// Reloads the game from level 1; level is reset first because resetRound,
					// called from the success callback, deals according to level.
					paused = false;
					awaitingStart = true;
					level = 1;
					loadLevel();
				} else if (awaitingStart) {
					zpg23pic1.requestFocus();
					// resetStartTime and the attempt reset run only on the first start; later returns
					// from the intro just resume play.
					if (firstRun) {
						answerCount = 0;
						resetStartTime();
						firstRun = false;
					}
					canInteract = true;
					awaitingStart = false;
					sdwdj45Gz.setImageBitmap(null);
					mediaPlayer.stop();
				} else {
					// Any press during play hides the intro image; canInteract is cleared before
					// the submission, so repeated presses cannot submit again before the round
					// resolves.
					sdwdj45Gz.setImageBitmap(null);
					if (canInteract) {
						canInteract = false;
						checkFocusedAnswer();
					}
				}
				break;
			}
		}
		// The event is always passed to the superclass, so keys other than center keep their
		// default handling.
		return super.onKeyDown(keyCode, event);
	}

}
