/*
 * Base for game screens: while alive it switches application music tracks, plays audio from a URL
 * on a worker thread, clicks on key presses, and reports the finished game. A game calls
 * resetStartTime when play begins, counts answerCount, then calls finishGame, which may notify
 * listeners over EventBus and then posts score, answer count and elapsed seconds as JSON. The
 * destroyed flag stops playMusic from starting anything after teardown.
 */
package com.example.administrator.game;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.event.TaggedValue;
import com.example.administrator.game.model.CommonResponse;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BaseGameActivity extends AppCompatActivity {

    /**
     * Runs on a new thread because prepare() blocks while the URL is fetched; any failure, from a
     * bad URL to a player in the wrong state, is swallowed so the game goes on silently.
     */
    public void playMusic(final String mp3Url) {
        if (destroyed) return;
        new Thread() {
            @Override
            public void run() {
                try {
                    // Stopping first ends audible playback before the old player is released
                    // below.
                    if (mediaPlayer.isPlaying()) {
                        mediaPlayer.stop();
                    }
                } catch (Exception exception) {
                }
                try {
                    // A new player replaces the field each time and the previous one is
                    // released here, after the swap, so onDestroy does not stop a released player.
                    MediaPlayer previous = mediaPlayer;
                    mediaPlayer = new MediaPlayer();
                    previous.release();
                    mediaPlayer.setDataSource(mp3Url);
                    mediaPlayer.prepare();
                    mediaPlayer.start();
                } catch (Exception mediaException) {

                }
            }
        }.start();
    }

    public MediaPlayer mediaPlayer = new MediaPlayer();
    private boolean destroyed = false;

    public int answerCount = 0;
    public long startTime = 0;
    private String androidId = "";

    /**
     * Requires the launching Intent to carry a "bundle" extra; only type "mzyl" posts the score as
     * a TaggedValue event before the upload, while any other or missing type just uploads.
     */
    public void finishGame(int score) {
        String type = getIntent().getBundleExtra("bundle").getString("type","");

        switch (type){
            case "mzyl":
                EventBus.getDefault().post(new TaggedValue(score));
                break;
        }
        uploadScore(score);
    }

    public void uploadScore(int score) {
        Map<String, Object> params;
        // android.util.ArrayMap exists only from API 19, so older devices use the support-library
        // copy.
        if (Build.VERSION.SDK_INT < 19) {
            params = new android.support.v4.util.ArrayMap<>();
        } else {
            params = new android.util.ArrayMap<>();
        }
        // A zero score is left out of the JSON rather than sent as 0.
        if(score!=0)
        params.put("score", score);
        // Whole seconds since resetStartTime; reset at 1,000,000 ms and upload at 1,095,500 ms
        // gives 95,500 / 1000 = 95.
        long gameTime =  (System.currentTimeMillis() - startTime) / 1000;
        params.put("gameId",getIntent().getBundleExtra("bundle").getInt("id"));
        params.put("totalAnswer",answerCount);
        params.put("userId", MyApplication.userId);
        params.put("gameTime", gameTime);
        params.put("channel", MyApplication.channelName);

        OkGo.<CommonResponse>post(ServerUrls.gameDatumInsertGameLogUrl)
                .upJson(JsonUtils.toJson(params))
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
        if (event.getAction() != android.view.KeyEvent.ACTION_UP) {
            if(soundPool == null){
                soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
                soundId = soundPool.load(this, R.raw.click, 1);
            }
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
        return super.dispatchKeyEvent(event);
    }

    public void resetStartTime(){
        startTime = System.currentTimeMillis();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pauses application track 0 and starts track 1 for the game's lifetime; onDestroy does
        // the reverse.
        MyApplication.pauseMusic(0);
        MyApplication.playMusic(1);
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        EventBus.getDefault().unregister(this);
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
        MyApplication.playMusic(0);
        MyApplication.pauseMusic(1);
        System.gc();
        super.onDestroy();
    }
}
