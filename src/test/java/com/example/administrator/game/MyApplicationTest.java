/*
 * Checks the app-wide setup: the channel from the manifest, the shared OkGo client with that
 * channel as a common URL parameter, and JSON parsing in JsonCallback. It also checks that
 * background music stops once the only screen is paused. The music test sets static ServerUrls
 * fields and installs a media info provider before it calls MyApplication.playMusic, because the
 * players need a prepared source.
 */
package com.example.administrator.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.model.CommonResponse;
import com.example.administrator.game.utile.JsonCallback;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsWithTheManifestChannelAndTheHttpClient() {
        assertEquals("xiaomi", MyApplication.channelName);
        assertNotNull(MyApplication.getAppContext());
        assertNotNull(OkGo.getInstance().getOkHttpClient());
        // Each request made through OkGo carries the channel as the "channel" URL parameter, read
        // here as the first value of that list.
        assertEquals(MyApplication.channelName, OkGo.getInstance().getCommonParams().urlParamsMap.get("channel").get(0));
    }

    @Test
    public void jsonCallbackParsesTheBodyIntoItsModel() throws Throwable {
        JsonCallback<CommonResponse> callback = new JsonCallback<CommonResponse>(CommonResponse.class) {
            @Override
            public void onSuccess(Response<CommonResponse> response) {
            }
        };
        // answer wraps the JSON in a 200 response, so only the body decides the result.
        CommonResponse parsed = callback.convertResponse(answer("{\"code\":200,\"message\":\"ok\",\"data\":\"true\"}"));
        assertEquals(200, parsed.getCode());
        assertEquals("ok", parsed.getMessage());
        assertEquals("true", parsed.getData());
        // A response with no body parses to null rather than throwing.
        assertNull(callback.convertResponse(answer(null)));
    }

    @Test
    public void aClickEffectLeavesTheMusicToBePausedWhenTheAppGoesAway() {
        // Every data source reports a one-hour duration and no preparation delay, so the shadow
        // players can prepare and play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        // Both fields hold sound addresses before playMusic(1) and playMusic(2) run.
        ServerUrls.accessToken = "http://127.0.0.1/res/gameVoice.mp3";
        ServerUrls.userId = "http://127.0.0.1/res/clickVoice.mp3";
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        MyApplication.playMusic(1);
        MyApplication.playMusic(2);
        screen.pause();
        // Any pause posted with a delay runs within this 500 ms of idling, before the player state
        // is read.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(MyApplication.bgMusicPlayer.isPlaying());
    }

    /**
     * Builds a bare HTTP 200 response; a null json gives a response with no body at all.
     */
    private static okhttp3.Response answer(String json) {
        return new okhttp3.Response.Builder()
                .request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(json == null ? null : ResponseBody.create(MediaType.parse("application/json"), json))
                .build();
    }
}
