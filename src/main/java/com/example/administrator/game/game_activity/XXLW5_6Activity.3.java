package com.example.administrator.game.game_activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import com.example.administrator.game.BaseGameActivity;
import com.example.administrator.game.ResourceIds;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.GameListResponse2;
import com.example.administrator.game.utile.GlideUtils;
import java.util.HashMap;
import java.util.concurrent.ThreadLocalRandom;

public final class XXLW5_6Activity extends BaseGameActivity {
    private HashMap imageCache;
    private ThreadLocalRandom random;
    private boolean busy;
    private boolean finished;
    private GameListResponse2 gameBean;
    private int currentPic = 1;
    private boolean enabled = true;
    private boolean firstPlay = true;
    private boolean canAnswer = true;

    /**
     * Maps currentPic 1 to 5 onto its picture slot and loads the focus gif there; any other value
     * leaves every slot as it is.
     */
    private final void showCurrentPic() {
        int id;
        switch (currentPic) {
            case 1:
                id = ResourceIds.Id.xxlw5_6_pic16_img;
                break;
            case 2:
                id = ResourceIds.Id.xxlw5_6_pic26_img;
                break;
            case 3:
                id = ResourceIds.Id.xxlw5_6_pic36_img;
                break;
            case 4:
                id = ResourceIds.Id.xxlw5_6_pic46_img;
                break;
            case 5:
                id = ResourceIds.Id.xxlw5_6_pic56_img;
                break;
            default:
                return;
        }
        GlideUtils.loadImage((ImageView) findCachedView(id), ServerUrls.xxlwLastFocusGif);
    }

    private final void handleFocus() {
        Window window = getWindow();
        View view = window.getDecorView();
        View focus = view.findFocus();

        // Confirming on the rules picture shows the rules image and voice and sets enabled again,
        // so the next press starts a round without counting a step.
        if (focus.getId() == R.id.guize_pic) {
            enabled = true;
            ImageView gzImage = (ImageView) findCachedView(ResourceIds.Id.guize);
            GameListResponse2.Data data = gameBean.getData();
            GlideUtils.loadImage(gzImage, data.getHrefPrefix() + data.getImages());
            GameListResponse2.Data voiceData = gameBean.getData();
            playVoice(voiceData.getHrefPrefix() + voiceData.getVoiceHome());
            return;
        }

        // Every confirm on a non-rules view counts as a step, even when the view is not one of the
        // five choices.
        stepCount++;
        int index;
        ImageView focusImage;
        switch (focus.getId()) {
            // Choices xz1 to xz5 map to indexes 0 to 4, each paired with its own success image.
            case R.id.xxlw5_6_xz1:
                index = 0;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1_succ);
                break;
            case R.id.xxlw5_6_xz2:
                index = 1;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz2_succ);
                break;
            case R.id.xxlw5_6_xz3:
                index = 2;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz3_succ);
                break;
            case R.id.xxlw5_6_xz4:
                index = 3;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz4_succ);
                break;
            case R.id.xxlw5_6_xz5:
                index = 4;
                focusImage = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz5_succ);
                break;
            default: {
                return;
            }
        }

        checkAnswer(index, focusImage);
    }

    /**
     * The first lookup stores the view by id, so later calls skip findViewById; a null result is
     * not stored and is looked up again.
     */
    public View findCachedView(int id) {
        if (imageCache == null) {
            imageCache = new HashMap<>();
        }
        View view = (View) imageCache.get(id);
        if (view == null) {
            view = findViewById(id);
            imageCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_xxlw5_6);
        random = ThreadLocalRandom.current();
        loadGameData();
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 23 is KeyEvent.KEYCODE_DPAD_CENTER. Each press is routed by state in a fixed
        // order: busy exits, finished restarts, enabled starts a round, anything else submits the
        // focused choice.
        if (keyCode == 23) {
            if (busy) {
                finish();
            } else if (finished) {
                // Restart puts the fields back to their starting values so the next press starts a
                // fresh round with the countdown and step count reset.
                finished = false;
                enabled = true;
                firstPlay = true;
                currentPic = 1;
                loadGameData();
            } else if (enabled) {
                ImageView imageView = (ImageView) findCachedView(ResourceIds.Id.xxlw5_6_xz1);
                imageView.requestFocus();  //Get focus first
                // The countdown and step reset happen only on the first round after a load, so
                // later rounds keep counting steps against the same timer.
                if (firstPlay) {
                    stepCount = 0;
                    startCountdown();
                    firstPlay = false;
                }

                canAnswer = true;
                enabled = false;
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                timer.stop();
            } else {
                ((ImageView) findCachedView(ResourceIds.Id.guize)).setImageBitmap(null);
                // canAnswer stops repeated presses from grading more than once; it is set true
                // again only when a new round starts from the enabled state.
                if (canAnswer) {
                    canAnswer = false;
                    handleFocus();
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
