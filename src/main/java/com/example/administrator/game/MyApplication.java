/*
 * Application-wide state and startup wiring. onCreate fills the static fields (context, screen
 * height, sound switch, channel) and switches statistics on or off from a stored flag. It
 * initialises the payment SDK for one channel, then sets up the shared HTTP client and the default
 * TLS socket factory. Three lazily created MediaPlayers play looping voice, looping background
 * music and a one-shot click effect, started by playMusic and paused by pauseMusic. A lifecycle
 * callback resumes the current sound whenever any activity resumes. It also stops that sound 500
 * ms after a pause unless another activity has come forward, so switching between activities keeps
 * the music going.
 */
package com.example.administrator.game;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.baidu.mobstat.StatService;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpParams;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.SpUtils;
import com.yunos.tv.apppaysdk.business.AppPaySDK;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    /**
     * Holds the Application itself, assigned first in onCreate; getAppContext returns null before
     * that, and initHttp casts it back to Application, so it must be set before initHttp runs.
     */
    public static Context appContext;
    /**
     * Sent as the userId common parameter; initHttp reads it once, so a value assigned after that
     * call is not sent unless initHttp runs again.
     */
    public static String userId = "";
    /**
     * Loaded in onCreate from the stored "yykz" value, default true; when false, playMusic skips
     * types 0 and 1 but still plays the click effect.
     */
    public static boolean soundEnabled;
    public static String channelCode = "";
    public static String channelName = ""; //当前渠道
    public static float screenHeightDp; //屏幕高度(dp)
    /**
     * Created lazily by playMusic on first use and kept while the process lives; each is bound to
     * its data source once, so a later change to the matching ServerUrls field does not reach an
     * existing player.
     */
    public static MediaPlayer bgMusicPlayer, voicePlayer, effectPlayer;
    /**
     * Selects which player playMusic and pauseMusicTask act on; playMusic overwrites it on every
     * call but a click effect (2), so a later pause still acts on the voice or music.
     */
    public static int currentVolumeType; //0语音，1背景音乐，2：点击音效
    public static Handler resumeHandler; //用于延迟暂停音乐
    public static boolean inForeground = false;

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        ActivityManager activityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        Log.e("左右脑开发", "memorySize = " + activityManager.getMemoryClass() + "");
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        dm.densityDpi = dm.densityDpi;
        // Float division of pixels by density, e.g. 1080 px at density 1.5 gives 720 dp.
        screenHeightDp = dm.heightPixels / dm.density;
        soundEnabled = (boolean) SpUtils.get("user", "yykz", true);
        // Statistics start only when the stored "isOne" value is "1"; any other value, including
        // the default "0", marks the service unauthorised and does not start it.
        if (SpUtils.get("user", "isOne", "0").equals("1")) {
            StatService.setAuthorizedState(appContext, true);
            StatService.start(appContext);
        } else {
            StatService.setAuthorizedState(appContext, false);
        }
        // Must be read before initHttp, which maps this channel to the value sent with every
        // request.
        channelName = ScreenUtils.getChannelId(this);
        // The payment SDK is initialised only on the "ali" channel.
        if (channelName.equals("ali")) {
            AppPaySDK.init(this, ServerUrls.channelId, ServerUrls.appSecret);
            AppPaySDK.getInstance().setDebuggable(false);
        }
        initHttp();
        initDefaultSsl(); //设置默认证书校验
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Resumes whatever type was last recorded in currentVolumeType; on first launch
                // that field is still 0, so the voice player is tried.
                inForeground = true;
                playMusic(currentVolumeType);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                inForeground = false;
                // Created on the first pause, on the thread that delivers lifecycle callbacks, and
                // then reused.
                if (resumeHandler == null) {
                    resumeHandler = new Handler();
                }
                // If another activity resumes within 500 ms, as during a switch between
                // activities, inForeground is true again when the task runs and nothing is paused;
                // each pause posts the task again, and every posting makes the same check.
                resumeHandler.postDelayed(pauseMusicTask, 500);
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * One shared Runnable; it pauses the type recorded when it runs, not when it was posted.
     */
    public static Runnable pauseMusicTask = new Runnable() {
        @Override
        public void run() {
            if (!inForeground) { //在0.5s之后仍在后台，则暂停当前音乐
                pauseMusic(currentVolumeType);
            }
        }
    };


    /**
     * @param musicType 播放音乐
     *                  0：表示语音播放器 1:背景音乐播放器 2：点击音效
     */
    public static void playMusic(int musicType) {
        // Recorded before any check, so the type changes even when nothing is played; a click
        // effect is not recorded, as pauseMusic has nothing to pause for it.
        if (musicType != 2) {
            currentVolumeType = musicType;
        }
        switch (musicType) {
            case 0://语音播放器文件
                try {
                    // Needs a non-empty source and sound switched on; otherwise nothing happens
                    // and no player is created.
                    if (!TextUtils.isEmpty(ServerUrls.nickName) && soundEnabled) {
                        // First use creates, prepares synchronously and loops the player; later
                        // calls return early if it is already playing, or else resume it from
                        // where it was paused.
                        if (voicePlayer == null) {
                            voicePlayer = new MediaPlayer();
                            voicePlayer.setDataSource(ServerUrls.nickName);// 设置数据源
                            voicePlayer.prepare();
                            voicePlayer.setLooping(true);
                        } else if (voicePlayer.isPlaying()) {
                            return;
                        }
                        voicePlayer.start();
                    }
                } catch (Exception e) {
                }
                break;
            case 1://背景音乐播放器文件
                try {
                    if (!TextUtils.isEmpty(ServerUrls.accessToken) && soundEnabled) {
                        if (bgMusicPlayer == null) {
                            bgMusicPlayer = new MediaPlayer();
                            bgMusicPlayer.setDataSource(ServerUrls.accessToken);// 设置数据源
                            bgMusicPlayer.prepare();
                            bgMusicPlayer.setLooping(true);
                        } else if (bgMusicPlayer.isPlaying()) {
                            return;
                        }
                        bgMusicPlayer.start();
                    }
                } catch (Exception e) {
                }
                break;
            case 2://播放点击音效
                try {
                    // Only a non-empty source is required here; soundEnabled is not consulted for
                    // this type.
                    if (TextUtils.isEmpty(ServerUrls.userId)) {
                        return;
                    }
                    // Not set to loop, so after it finishes a later start plays it again from the
                    // beginning; a call while it is still playing is dropped instead of restarting
                    // it.
                    if (effectPlayer == null) {
                        effectPlayer = new MediaPlayer();
                        effectPlayer.setDataSource(ServerUrls.userId);// 设置数据源
                        effectPlayer.prepare();
                    } else if (effectPlayer.isPlaying()) {
                        return;
                    }
                    effectPlayer.start();
                } catch (Exception e) {
                }
                break;
        }
    }

    public static void initHttp() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(10000L, TimeUnit.MILLISECONDS);
        String nowChannel = channelName;
        // Three channel names are sent under a different value, e.g. "DB_sony_pay" goes out as
        // "suoni"; any other channel is sent unchanged.
        if (channelName.equals("DB_znds_pay")) {
            nowChannel = "dalsaria";
        }
        if (channelName.equals("DB_sony_pay")) {
            nowChannel = "suoni";
        }
        if (channelName.equals("DB_samsumg_pay")) {
            nowChannel = "sanxing";
        }
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);        //log打印级别，决定了log显示的详细程度
        loggingInterceptor.setColorLevel(Level.INFO);//log颜色级别，决定了log在控制台显示的颜色
        builder.addInterceptor(loggingInterceptor);
        // 所有请求统一携带userId和渠道号
        HttpParams httpHeaders = new HttpParams();
        httpHeaders.put("userId", userId, new boolean[0]);
        httpHeaders.put("channel", nowChannel, new boolean[0]);
        // OkGo gets the Application, one retry for a failed request, the client built above and
        // the shared params.
        OkGo.getInstance()
                .init((Application) appContext)
                .setRetryCount(1)
                .setOkHttpClient(builder.build())
                .addCommonParams(httpHeaders);
    }

    /**
     * 暂停某一音乐
     * ＊0：表示语音播放器 1:背景音乐播放器
     */
    public static void pauseMusic(int musicType) {
        // Only types 0 and 1 can be paused; type 2 and any other value do nothing, and a null or
        // non-playing player is left alone.
        switch (musicType) {
            case 0://语音播放器文件
                try {
                    if (voicePlayer != null && voicePlayer.isPlaying()) {
                        voicePlayer.pause();
                    }
                } catch (Exception e) {
                }
                break;
            case 1://背景音乐播放器文件
                try {
                    if (bgMusicPlayer != null && bgMusicPlayer.isPlaying()) {
                        bgMusicPlayer.pause();
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 功能描述：使用系统默认证书校验设置HttpsURLConnection的默认SSL
     */
    public static void initDefaultSsl() {
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            // Applies to HttpsURLConnection only, not to the OkHttpClient built in initHttp; if
            // any step throws, the default factory stays as it was.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception ignored) {
        }
    }


}
