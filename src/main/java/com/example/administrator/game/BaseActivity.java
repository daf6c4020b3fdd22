/*
 * Shared base for the app's non-game screens: it keeps one MediaPlayer, plays a click through a
 * SoundPool on key events, and reports page visits with a GET request carrying the user id and the
 * device's Android ID. On destroy it stops and releases the player, unregisters from EventBus and
 * strips backgrounds and image drawables from the view tree before the superclass teardown.
 */
package com.example.administrator.game;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.CommonResponse;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;

import org.greenrobot.eventbus.EventBus;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onDestroy() {
        destroyed = true;
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        System.gc();
        // Starts at the window's decor view so every descendant loses its background and every
        // ImageView its drawable; the decor view's own background is left as is.
        clearBackgrounds((android.view.ViewGroup) this.getWindow().getDecorView());
        super.onDestroy();
    }


    /**
     * Depth-first walk: a container has its background cleared and then its children visited; a
     * leaf has its background cleared and, if it is an ImageView, its image removed as well.
     */
    public void clearBackgrounds(android.view.ViewGroup rootView) {
        int childCount = rootView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            android.view.View view = rootView.getChildAt(i);
            if (view instanceof android.view.ViewGroup) {
                view.setBackground(null);
                clearBackgrounds((android.view.ViewGroup) view);
            } else {
                if (view != null) {
                    view.setBackground(null);
                }
                if (view instanceof android.widget.ImageView) {
                    android.widget.ImageView currentView = (android.widget.ImageView) view;
                    currentView.setImageDrawable(null);
                }

            }
        }

    }

    public MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean destroyed = false;

    public int answerCount = 0;
    public long startTime = 0;
    private String androidId = "";
    /**
     * Needs at least one id: ids[0] is sent as resource and, only when present, ids[1] as page_id,
     * so reportPage("home") sends no page_id. The server reply is ignored.
     */
    public void reportPage(String... ids){
        // The Android ID is looked up once and cached; an empty result is looked up again on the
        // next call.
        if(TextUtils.isEmpty(androidId)){
            androidId = android.provider.Settings.System.getString(getContentResolver(),
                    android.provider.Settings.Secure.ANDROID_ID);
        }
        GetRequest<CommonResponse> request = OkGo.<CommonResponse>get(ServerUrls.gameVisitLogInsertGameLogUrl)
                .params("userId", MyApplication.userId, new boolean[0])
                .params("resource",ids[0],new boolean[0]);
        if(ids.length>1){
            request.params("page_id",ids[1],new boolean[0]);
        }
        request.params("android_id",androidId,new boolean[0])
                .execute(new JsonCallback<CommonResponse>(CommonResponse.class) {
                    @Override
                    public void onSuccess(Response<CommonResponse> response) {
                    }
                });
    }

    SoundPool soundPool;
    int soundId;
    @Override
    public boolean dispatchKeyEvent(android.view.KeyEvent event) {
        // Every action other than ACTION_UP clicks, including key repeats, so one short press
        // gives one click.
        if (event.getAction() != android.view.KeyEvent.ACTION_UP) {
            if(soundPool == null){
                // Built on the first key event with up to 10 streams on the system stream; the
                // click sample is loaded once and its id reused.
                soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                soundId = soundPool.load(this, R.raw.click, 1);
            }
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        return super.dispatchKeyEvent(event);
    }


}
