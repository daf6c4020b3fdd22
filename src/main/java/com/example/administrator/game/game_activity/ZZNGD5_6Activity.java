/*
 * Runs a six-stage picture game driven by the D-pad centre key. It fetches one game's data, shows
 * six stage pictures in a fixed order and six choice pictures in a shuffled order, and asks the
 * player to pick, stage by stage, the choice whose seq equals the current stage. loadGame fills
 * the views, wires focus highlights and calls refreshStage, and onKeyDown sends each centre press
 * to one of four actions: dismiss the guide, finish, reload, or handleSelection. handleSelection
 * maps the focused view to a choice slot, checkAnswer compares that choice's seq with
 * currentLevel, and onCorrectAnswer or onWrongAnswer play feedback and reopen input after one
 * second. currentLevel, score, accepting, guideVisible and finished are the shared state these
 * steps read and change.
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

import com.lzy.okgo.OkGo;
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
 * playMusic, mediaPlayer, answerCount, resetStartTime and finishGame are inherited from
 * BaseGameActivity; this class only calls them.
 */
public final class ZZNGD5_6Activity extends BaseGameActivity {

	/**
	 * When set, the next centre press resets the stage and guide flags and calls loadGame again
	 * instead of handling a selection.
	 */
	private boolean needRestart;
	/**
	 * Set once the sixth stage is answered correctly; from then on the centre key closes the
	 * activity.
	 */
	private boolean finished;
	/**
	 * True while the guide image is up. The centre key then dismisses it instead of answering, and
	 * the delayed home voice in loadGame plays only if it is still true.
	 */
	private boolean guideVisible;
	/**
	 * Stage being asked, from 1 to 6. refreshStage highlights pic view number currentLevel, and
	 * checkAnswer accepts a choice only when its seq truncates to this value.
	 */
	private int currentLevel;
	private ThreadLocalRandom random;
	/**
	 * Only cancelled here, when the last stage is won, and only if it is non-null.
	 */
	private CountDownTimer timer;
	/**
	 * Permutation of 0..5, rebuilt on each successful load. Choice slot i (view xz(i+1)) shows
	 * imagesList entry shuffledIndices.get(i), so display and checkAnswer must read the same list.
	 */
	private ArrayList<Integer> shuffledIndices;
	private GameListResponse2 gameBean;

	private int round;
	private boolean firstStart;
	/**
	 * Input gate. onKeyDown clears it before handleSelection, so further presses are ignored until
	 * a one-second feedback Runnable or the guide dismissal sets it back.
	 */
	private boolean accepting;
	/**
	 * Starts at 100 and loses 5 per wrong answer only while above 60, so it stops at 60. Eight
	 * misses take it from 100 to 60, and a ninth leaves it there.
	 */
	private int score;
	/**
	 * Created lazily by getCachedView and maps a view id to its view.
	 */
	private HashMap viewCache;

	/**
	 * Starting state: stage 1 with the guide showing, first start pending, input open and a full
	 * score.
	 */
	public ZZNGD5_6Activity() {
		this.currentLevel = 1;
		this.round = 1;
		this.guideVisible = true;
		this.firstStart = true;
		this.accepting = true;
		this.score = 100;
	}

	// Shows the blurred picture for every stage and the sharp picture for the current one
	private final void refreshStage() {
		// The six pic views map to imagesList entries 0 to 5 in fixed order, unlike the shuffled
		// choice views, so the list needs at least six entries or List.get throws.
		ImageView view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic1);
		StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		List imagesList = this.gameBean.getData().getImagesList();
		Object image = imagesList.get(0);
		GlideUtils.loadImage(view, builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageBlur()).toString());
		view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic2);
		builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		imagesList = this.gameBean.getData().getImagesList();
		image = imagesList.get(1);
		GlideUtils.loadImage(view, builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageBlur()).toString());
		view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic3);
		builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		imagesList = this.gameBean.getData().getImagesList();
		image = imagesList.get(2);
		GlideUtils.loadImage(view, builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageBlur()).toString());
		view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic4);
		builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		imagesList = this.gameBean.getData().getImagesList();
		image = imagesList.get(3);
		GlideUtils.loadImage(view, builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageBlur()).toString());
		view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic5);
		builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		imagesList = this.gameBean.getData().getImagesList();
		image = imagesList.get(4);
		GlideUtils.loadImage(view, builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageBlur()).toString());
		view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic6);
		builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		imagesList = this.gameBean.getData().getImagesList();
		image = imagesList.get(5);
		GlideUtils.loadImage(view, builder.append(((GameListResponse2.GameInfo.GameImage) image).getImageBlur()).toString());
		String focusImage;
		String path;
		// Blur images are loaded first, so only the current stage's view ends with its focus
		// image. At currentLevel 3, pic3 gets the focus image of imagesList.get(2). A level
		// outside 1 to 6 returns here, leaving every picture blurred.
		switch(this.currentLevel) {
			case 1:
				view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic1);
				builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
				focusImage = (String) ((GameListResponse2.GameInfo.GameImage) this.gameBean.getData().getImagesList().get(0)).getImageFocus();
				path = builder.append(focusImage).toString();
				break;
			case 2:
				view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic2);
				builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
				focusImage = (String) ((GameListResponse2.GameInfo.GameImage) this.gameBean.getData().getImagesList().get(1)).getImageFocus();
				path = builder.append(focusImage).toString();
				break;
			case 3:
				view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic3);
				builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
				focusImage = (String) ((GameListResponse2.GameInfo.GameImage) this.gameBean.getData().getImagesList().get(2)).getImageFocus();
				path = builder.append(focusImage).toString();
				break;
			case 4:
				view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic4);
				builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
				focusImage = (String) ((GameListResponse2.GameInfo.GameImage) this.gameBean.getData().getImagesList().get(3)).getImageFocus();
				path = builder.append(focusImage).toString();
				break;
			case 5:
				view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic5);
				builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
				focusImage = (String) ((GameListResponse2.GameInfo.GameImage) this.gameBean.getData().getImagesList().get(4)).getImageFocus();
				path = builder.append(focusImage).toString();
				break;
			case 6:
				view = (ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_pic6);
				builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
				focusImage = (String) ((GameListResponse2.GameInfo.GameImage) this.gameBean.getData().getImagesList().get(5)).getImageFocus();
				path = builder.append(focusImage).toString();
				break;
			default:
				return;
		}

		GlideUtils.loadImage(view, path);
	}

	/**
	 * Fetches the game definition, then builds the whole screen in the success callback; every
	 * later method reads gameBean and shuffledIndices set there.
	 */
	private final void loadGame() {
		// The game id is the "id" int inside the "bundle" extra, or 0 when that bundle is absent.
		Bundle bundle = this.getIntent().getBundleExtra("bundle");
		int id = bundle != null ? bundle.getInt("id") : 0;
		// The request is tagged with this activity, so OkGo can cancel it by that tag.
		com.lzy.okgo.request.GetRequest request = (com.lzy.okgo.request.GetRequest) ((com.lzy.okgo.request.GetRequest) OkGo.get(ServerUrls.gameSeriesGetGameUrl).tag(this)).params("id", id);
		Context context = (Context) this;
		request.execute((Callback) (new JsonCallbackWithLoading<GameListResponse2>(context, GameListResponse2.class) {
			@Override
			public void onSuccess(Response<GameListResponse2> response) {
				// There are three outcomes. A null response or body shows error 1 and finishes. A
				// body whose code is not 200 shows its message and finishes. Code 200 sets up the
				// screen and returns before reaching finish.
				if ( (response != null ? response.body() : null) != null) {
					ZZNGD5_6Activity.this.gameBean = response.body();
					if (ZZNGD5_6Activity.this.gameBean.getCode() == 200) {
						// Shuffling a fresh 0..5 list on each load gives the choice row a new
						// order. For example, [3,0,5,1,4,2] puts imagesList entry 3 in xz1 and
						// entry 0 in xz2.
						ZZNGD5_6Activity.this.shuffledIndices = CollectionsKt.arrayListOf(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2), Integer.valueOf(3), Integer.valueOf(4), Integer.valueOf(5)});
						Collections.shuffle((List) ZZNGD5_6Activity.this.shuffledIndices);
						// The guide image goes into the guize view and the background into bj, and
						// the first voice starts at once.
						ImageView imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.guize);
                        String hrefPrefix = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                        String images = ZZNGD5_6Activity.this.gameBean.getData().getImages();
                        GlideUtils.loadImage(imageView, hrefPrefix + images);
						imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.bj);
                        hrefPrefix = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                        images = ZZNGD5_6Activity.this.gameBean.getData().getBgImages();
						GlideUtils.loadImage(imageView, hrefPrefix + images);
						ZZNGD5_6Activity activity = ZZNGD5_6Activity.this;
						 hrefPrefix = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
						 images = (String) ZZNGD5_6Activity.this.gameBean.getData().getVoice();
						 activity.playMusic(hrefPrefix + images);
						(new Handler()).postDelayed((Runnable) (new Runnable() {
							public final void run() {
								// Runs 1.5 s after load. If the player has already dismissed the
								// guide, the home voice is skipped so it does not cut into play.
								if (!ZZNGD5_6Activity.this.guideVisible) {
									return;
								}
                                ZZNGD5_6Activity activity = ZZNGD5_6Activity.this;
                                String hrefPrefix = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                                String voiceHome = ZZNGD5_6Activity.this.gameBean.getData().getVoiceHome();
                                activity.playMusic(hrefPrefix + voiceHome);
							}
						}), 1500L);
						// Each choice view xz1..xz6 gets the plain image of the entry its slot
						// points to through shuffledIndices.
						imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz1);
                        String hrefPrefix2 = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                        List imagesList = ZZNGD5_6Activity.this.gameBean.getData().getImagesList();
                        Object image = ZZNGD5_6Activity.this.shuffledIndices.get(0);
                        image = imagesList.get(((Number) image).intValue());
                        String image2 = ((GameListResponse2.GameInfo.GameImage) image).getImage();
                        GlideUtils.loadImage(imageView, hrefPrefix2 + image2);
						imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz2);
                        hrefPrefix2 = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                         imagesList = ZZNGD5_6Activity.this.gameBean.getData().getImagesList();
                         image = ZZNGD5_6Activity.this.shuffledIndices.get(1);
                        image = imagesList.get(((Number) image).intValue());
                        image2 = ((GameListResponse2.GameInfo.GameImage) image).getImage();
						GlideUtils.loadImage(imageView, hrefPrefix2 + image2);
						imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz3);
                        hrefPrefix2 = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                        imagesList = ZZNGD5_6Activity.this.gameBean.getData().getImagesList();
                        image = ZZNGD5_6Activity.this.shuffledIndices.get(2);
                        image = imagesList.get(((Number) image).intValue());
                        image2 = ((GameListResponse2.GameInfo.GameImage) image).getImage();
                        GlideUtils.loadImage(imageView, hrefPrefix2 + image2);
						imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz4);
                        hrefPrefix2 = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                        imagesList = ZZNGD5_6Activity.this.gameBean.getData().getImagesList();
                        image = ZZNGD5_6Activity.this.shuffledIndices.get(3);
                        image = imagesList.get(((Number) image).intValue());
                        image2 = ((GameListResponse2.GameInfo.GameImage) image).getImage();
                        GlideUtils.loadImage(imageView, hrefPrefix2 + image2);
						imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz5);
                        hrefPrefix2 = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                        imagesList = ZZNGD5_6Activity.this.gameBean.getData().getImagesList();
                        image = ZZNGD5_6Activity.this.shuffledIndices.get(4);
                        image = imagesList.get(((Number) image).intValue());
                        image2 = ((GameListResponse2.GameInfo.GameImage) image).getImage();
                        GlideUtils.loadImage(imageView, hrefPrefix2 + image2);
						imageView = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz6);
                        hrefPrefix2 = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
                        imagesList = ZZNGD5_6Activity.this.gameBean.getData().getImagesList();
                        image = ZZNGD5_6Activity.this.shuffledIndices.get(5);
                        image = imagesList.get(((Number) image).intValue());
                        image2 = ((GameListResponse2.GameInfo.GameImage) image).getImage();
						GlideUtils.loadImage(imageView, hrefPrefix2 + image2);
						((ImageView)ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.guize_pic)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
							// Focusing the guide button shows a fixed highlight image from
							// ServerUrls; losing focus clears it.
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.guize_pic), ServerUrls.zzngdRuleFocusImage);
								} else {
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.guize_pic)).setImageBitmap(null);
								}

							}
						}));
						((ImageView)ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz1)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
							// Each choice view shows its own frame (_k) and finger (_sz) overlays
							// only while focused. The five listeners below repeat this for their
							// own slots.
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz1_k), ServerUrls.zzngdFocusImage);
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz1_sz), ServerUrls.zzngdFingerImage);
								} else {
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz1_k)).setImageBitmap(null);
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz1_sz)).setImageBitmap(null);
								}

							}
						}));
						((ImageView)ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz2)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz2_k), ServerUrls.zzngdFocusImage);
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz2_sz), ServerUrls.zzngdFingerImage);
								} else {
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz2_k)).setImageBitmap(null);
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz2_sz)).setImageBitmap(null);
								}

							}
						}));
						((ImageView)ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz3)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz3_k), ServerUrls.zzngdFocusImage);
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz3_sz), ServerUrls.zzngdFingerImage);
								} else {
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz3_k)).setImageBitmap(null);
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz3_sz)).setImageBitmap(null);
								}

							}
						}));
						((ImageView)ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz4)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz4_k), ServerUrls.zzngdFocusImage);
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz4_sz), ServerUrls.zzngdFingerImage);
								} else {
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz4_k)).setImageBitmap(null);
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz4_sz)).setImageBitmap(null);
								}

							}
						}));
						((ImageView)ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz5)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz5_k), ServerUrls.zzngdFocusImage);
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz5_sz), ServerUrls.zzngdFingerImage);
								} else {
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz5_k)).setImageBitmap(null);
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz5_sz)).setImageBitmap(null);
								}

							}
						}));
						((ImageView)ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz6)).setOnFocusChangeListener((new View.OnFocusChangeListener() {
							public final void onFocusChange(View view, boolean hasFocus) {
								if (hasFocus) {
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz6_k), ServerUrls.zzngdFocusImage);
									GlideUtils.loadImage((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz6_sz), ServerUrls.zzngdFingerImage);
								} else {
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz6_k)).setImageBitmap(null);
									((ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.zzngd5_6_xz6_sz)).setImageBitmap(null);
								}

							}
						}));
						// Highlights stage currentLevel. It must run only after gameBean is set,
						// because refreshStage reads it.
						ZZNGD5_6Activity.this.refreshStage();
						return;
					} else {
						ToastUtils.showMessage(ZZNGD5_6Activity.this.gameBean.getMessage());
					}
				} else {
					// Error 1 marks a response with no body; error 2 below marks a failed request.
					ToastUtils.showErrorMessage(1);
				}

				// Reached only on the two failure paths above, since the success path has already
				// returned.
				ZZNGD5_6Activity.this.finish();
			}

			@Override
			public void onError(Response<GameListResponse2> response) {
				// A failed request leaves no gameBean to play with, so the activity closes.
				ToastUtils.showErrorMessage(2);
				ZZNGD5_6Activity.this.finish();
			}
		}));
	}

	/**
	 * Acts on whatever view holds focus when the centre key is pressed: the guide button or one of
	 * the six choice views.
	 */
	private final void handleSelection() {
		Window window = this.getWindow();
		View decorView = window.getDecorView();
		View focusView = decorView.findFocus();
		ImageView succView;
		int id = focusView.getId();
		// Pressing the guide button brings the guide back. guideVisible goes true, so the next
		// centre press takes the dismiss branch in onKeyDown, which also sets accepting back to
		// true.
		if(id == R.id.guize_pic){
			ImageView guizeView;
			this.guideVisible = true;
			guizeView = (ImageView)this.getCachedView(ResourceIds.Id.guize);
			StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
			String path = this.gameBean.getData().getImages();
			GlideUtils.loadImage(guizeView, builder.append(path).toString());
			builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
			path = this.gameBean.getData().getVoiceHome();
            String voiceHome = builder.append(path).toString();
            this.playMusic(voiceHome);

			return;
		}
		// Maps the focused choice view to its slot index 0 to 5 and to the _succ view that will
		// carry the result image. Any other focused view does nothing.
		switch(focusView.getId()){
			case R.id.zzngd5_6_xz1:
				id = 0;
				succView = (ImageView)this.getCachedView(ResourceIds.Id.zzngd5_6_xz1_succ);
				break;
			case R.id.zzngd5_6_xz2:
				succView = (ImageView)this.getCachedView(ResourceIds.Id.zzngd5_6_xz2_succ);
				// Slot 1 calls checkAnswer directly, with the same effect as the shared call
				// below.
				this.checkAnswer(1, succView);
				return;
			case R.id.zzngd5_6_xz3:
				id = 2;
				succView = (ImageView)this.getCachedView(ResourceIds.Id.zzngd5_6_xz3_succ);
				break;
			case R.id.zzngd5_6_xz4:
				id = 3;
				succView = (ImageView)this.getCachedView(ResourceIds.Id.zzngd5_6_xz4_succ);
				break;
			case R.id.zzngd5_6_xz5:
				id = 4;
				succView = (ImageView)this.getCachedView(ResourceIds.Id.zzngd5_6_xz5_succ);
				break;
			case R.id.zzngd5_6_xz6:
				id = 5;
				succView = (ImageView)this.getCachedView(ResourceIds.Id.zzngd5_6_xz6_succ);
				break;
			default:
				return;
		}

        checkAnswer(id, succView);
    }

	/**
	 * Plays the correct voice and puts the success image on the slot's _succ view. After one
	 * second it clears that image and either ends the game or advances one stage.
	 */
	private final void onCorrectAnswer(final ImageView imageView) {
		StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		String voiceCorrect = this.gameBean.getData().getVoiceCorrect();
		this.playMusic(builder.append(voiceCorrect).toString());
		String success = ServerUrls.zzngdSuccessFocusImage;
		GlideUtils.loadImage((ImageView) imageView, success);
		 // accepting stays false during this one-second delay, so presses in that window are
		 // ignored.
		 Handler handler = new Handler();
		 Runnable success2 = (Runnable) (new Runnable() {
			 public final void run() {
				 imageView.setImageBitmap(null);
				 // Stage 6 is the last. The code stops the timer if there is one and marks
				 // finished so the next centre press closes the activity. It then reports score
				 // through finishGame and shows the end image, the score text in fenshu and the
				 // success voice.
				 if(ZZNGD5_6Activity.this.currentLevel == 6){
					 CountDownTimer timer = ZZNGD5_6Activity.this.timer;
					 if (timer != null) {
						 timer.cancel();
					 }
					 ZZNGD5_6Activity.this.finished = true;
					 ZZNGD5_6Activity.this.finishGame(ZZNGD5_6Activity.this.score);
					 ImageView imageiew_guize = (ImageView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.guize);
					 String hrefPrefix_guize = ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix();
					 String imageFocus_guize = ZZNGD5_6Activity.this.gameBean.getData().getImagesFocus();
					 GlideUtils.loadImage(imageiew_guize, hrefPrefix_guize + imageFocus_guize);
					 TextView fenshu = (TextView) ZZNGD5_6Activity.this.getCachedView(ResourceIds.Id.fenshu);
					 fenshu.setText(String.valueOf(ZZNGD5_6Activity.this.score));
					 ZZNGD5_6Activity.this.playMusic(ZZNGD5_6Activity.this.gameBean.getData().getHrefPrefix() + ZZNGD5_6Activity.this.gameBean.getData().getVoiceSuccess());

				 }else{
					 // Reopens input, moves to the next stage and re-highlights it. After stage 2,
					 // for example, currentLevel becomes 3 and pic3 gets its focus image.
					 ZZNGD5_6Activity.this.accepting = true;
					 ++ZZNGD5_6Activity.this.currentLevel;
					 ZZNGD5_6Activity.this.refreshStage();
				 }
			 }
		 });

		handler.postDelayed(success2, 1000L);
	}

	/**
	 * Costs 5 points only while score is above 60, then plays the error voice and shows the error
	 * image on the slot's _succ view.
	 */
	private final void onWrongAnswer(final ImageView imageView) {
		if (this.score > 60) {
            this.score-=5;
		}

		StringBuilder builder = (new StringBuilder()).append(this.gameBean.getData().getHrefPrefix());
		String voiceError = this.gameBean.getData().getVoiceError();
		this.playMusic(builder.append(voiceError).toString());
		String errorImage = ServerUrls.zzngdErrorFocusImage;
		GlideUtils.loadImage((ImageView) imageView, errorImage);
		(new Handler()).postDelayed((Runnable) (new Runnable() {
			public final void run() {
				// After one second the error image is cleared and input reopens. currentLevel is
				// unchanged, so the player retries the same stage.
				imageView.setImageBitmap(null);
				ZZNGD5_6Activity.this.accepting = true;
			}
		}), 1000L);
	}

	/**
	 * Maps the slot index through shuffledIndices to an imagesList entry and compares that entry's
	 * seq with currentLevel.
	 */
	private final void checkAnswer(int index, ImageView imageView) {
		// Every attempt counts, right or wrong; the count is reset only when the guide is first
		// dismissed.
		++this.answerCount;
		List imagesList = this.gameBean.getData().getImagesList();
		ArrayList indices = this.shuffledIndices;
		Object imageIndex = indices.get(index);
		Object image = imagesList.get(((Number) imageIndex).intValue());
		// seq is turned into a string and parsed as a double before truncation, so both "3" and
		// "3.0" give 3. With shuffledIndices [3,0,...], slot 1 checks entry 0's seq. A non-numeric
		// seq makes parseDouble throw NumberFormatException.
		String seq = ((GameListResponse2.GameInfo.GameImage) image).getSeq().toString();
		double seqValue = Double.parseDouble(seq);
		int level = (int)seqValue;
		if (level == this.currentLevel) {
			this.onCorrectAnswer(imageView);
		} else {
			this.onWrongAnswer(imageView);
		}

	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout must be set before loadGame, because getCachedView looks views up with
		// findViewById.
		this.setContentView(R.layout.act_zzngd5_6);
		this.random = ThreadLocalRandom.current();
		this.loadGame();
	}

	/**
	 * Static accessors that read, write or call the named private member of the given activity.
	 */
	public static final GameListResponse2 getGameBean$p(ZZNGD5_6Activity activity) {
		return activity.gameBean;
	}

	public static final void setGameBean$p(ZZNGD5_6Activity activity, GameListResponse2 value) {
		activity.gameBean = value;
	}

	public static final int getCurrentLevel$p(ZZNGD5_6Activity activity) {
		return activity.currentLevel;
	}

	public static final void setCurrentLevel$p(ZZNGD5_6Activity activity, int value) {
		activity.currentLevel = value;
	}

	public static final ArrayList getShuffledIndices$p(ZZNGD5_6Activity activity) {
		return activity.shuffledIndices;
	}

	public static final void setFinished$p(ZZNGD5_6Activity activity, boolean value) {
		activity.finished = value;
	}

	public static final CountDownTimer getTimer$p(ZZNGD5_6Activity activity) {
		return activity.timer;
	}

	public static final void setAccepting$p(ZZNGD5_6Activity activity, boolean value) {
		activity.accepting = value;
	}

	public static final void setShuffledIndices$p(ZZNGD5_6Activity activity, ArrayList value) {
		activity.shuffledIndices = value;
	}

	public static final boolean isGuideVisible$p(ZZNGD5_6Activity activity) {
		return activity.guideVisible;
	}

	public static final void refreshStage$p(ZZNGD5_6Activity activity) {
		activity.refreshStage();
	}

	public static final int getScore$p(ZZNGD5_6Activity activity) {
		return activity.score;
	}

	/**
	 * Only the D-pad centre key is handled here. Every key, handled or not, is still passed to
	 * super.onKeyDown, and its result is returned.
	 */
	@Override
	@SuppressLint("NewApi")
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
			// Branch order matters: a finished game closes, a pending restart reloads, a showing
			// guide is dismissed, and only otherwise is a selection handled.
			if (this.finished) {
				this.finish();
			} else if (this.needRestart) {
				// Puts the stage and guide flags back to their starting values, then fetches and
				// rebuilds the screen again.
				this.needRestart = false;
				this.guideVisible = true;
				this.firstStart = true;
				this.currentLevel = 1;
				this.loadGame();
			} else if (this.guideVisible) {
				((ImageView) this.getCachedView(ResourceIds.Id.zzngd5_6_xz1)).requestFocus();
				// Focus moves to xz1 so a choice is always selected. answerCount and the start
				// time are reset only on the first dismissal, so reopening the guide mid-game does
				// not restart them.
				if (this.firstStart) {
					this.answerCount = 0;
					this.resetStartTime();
					this.firstStart = false;
				}

				this.accepting = true;
				this.guideVisible = false;
				((ImageView) this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
				// Stops the guide voice as the guide image is cleared.
				this.mediaPlayer.stop();
			} else {
				((ImageView) this.getCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
				// accepting is cleared before handleSelection, so repeated presses are dropped
				// until the feedback delay or the guide dismissal reopens it.
				if (this.accepting) {
					this.accepting = false;
					this.handleSelection();
				}
			}
		}

		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Calls findViewById only on a cache miss. A null result is stored too, but because a null get
	 * counts as a miss, that id is looked up again next time.
	 */
	public View getCachedView(int id) {
		if(this.viewCache == null){
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(id);
		if(view == null){
			view = findViewById(id);
			this.viewCache.put(id, view);
		}

		return view;
	}
}
