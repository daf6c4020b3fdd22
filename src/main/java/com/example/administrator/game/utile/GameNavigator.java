/*
 * Routes a tapped game series to the screen that plays it, and runs a repeating grow-and-shrink
 * pulse on views. openGameSeries sends an asynchronous GET with the series id. A screen opens only
 * when the reply has a body with code 200. An isFree value of 1 opens the order page. Otherwise a
 * numeric type picks one of the native game activities, and a type with no case opens a web view
 * whose URL is built from the id. startPulse and stopPulse share a static map holding one
 * AnimatorSet per view, plus two static animator fields, so stopPulse acts on a view only after
 * startPulse has added it. redirectIfNotLoggedIn sends users with no stored user id to the login
 * screen.
 */
package com.example.administrator.game.utile;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.view.View;

import com.example.administrator.game.MyApplication;
import com.example.administrator.game.activity.DingGouActivity;
import com.example.administrator.game.activity.GameWebViewActivity;
import com.example.administrator.game.activity.LoginActivity;
import com.example.administrator.game.constant.ServerUrls;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.example.administrator.game.game_activity.BBDW2_3Activity;
import com.example.administrator.game.game_activity.BBDW3_4Activity;
import com.example.administrator.game.game_activity.BBDW4_5Activity;
import com.example.administrator.game.game_activity.BBDW5_6Activity;
import com.example.administrator.game.game_activity.BBDW6_7Activity;
import com.example.administrator.game.game_activity.BBPT2_3Activity;
import com.example.administrator.game.game_activity.BBPT3_4Activity;
import com.example.administrator.game.game_activity.BBPT4_5Activity;
import com.example.administrator.game.game_activity.BBPT5_6Activity;
import com.example.administrator.game.game_activity.BBPT6_7Activity;
import com.example.administrator.game.game_activity.BDX2_3Activity;
import com.example.administrator.game.game_activity.BDX3_4Activity;
import com.example.administrator.game.game_activity.BDX4_5Activity;
import com.example.administrator.game.game_activity.BDX6_7Activity;
import com.example.administrator.game.game_activity.BSDCB5_6Activity;
import com.example.administrator.game.game_activity.BSZGL5_6Activity;
import com.example.administrator.game.game_activity.BTDCJ2_3Activity;
import com.example.administrator.game.game_activity.BTDCJ5_6Activity;
import com.example.administrator.game.game_activity.BTDSD5_6Activity;
import com.example.administrator.game.game_activity.CDZBS4_5Activity;
import com.example.administrator.game.game_activity.CDZBS5_6Activity;
import com.example.administrator.game.game_activity.CDZBS6_7Activity;
import com.example.administrator.game.game_activity.CFXBS2_3Activity;
import com.example.administrator.game.game_activity.CFXBS5_6Activity;
import com.example.administrator.game.game_activity.CFXBS6_7Activity;
import com.example.administrator.game.game_activity.CXDD3_4Activity;
import com.example.administrator.game.game_activity.CXDD4_5Activity;
import com.example.administrator.game.game_activity.CXDD5_6Activity;
import com.example.administrator.game.game_activity.CXDD6_7Activity;
import com.example.administrator.game.game_activity.CYJL3_4Activity;
import com.example.administrator.game.game_activity.CYJL5_6Activity;
import com.example.administrator.game.game_activity.CYJL6_7Activity;
import com.example.administrator.game.game_activity.CZNL5_6Activity;
import com.example.administrator.game.game_activity.DJM2_3Activity;
import com.example.administrator.game.game_activity.DJM3_4Activity;
import com.example.administrator.game.game_activity.DXR2_3Activity;
import com.example.administrator.game.game_activity.DYDGJ5_6Activity;
import com.example.administrator.game.game_activity.FBDX2_3Activity;
import com.example.administrator.game.game_activity.FBDX3_4Activity;
import com.example.administrator.game.game_activity.FBDX4_5Activity;
import com.example.administrator.game.game_activity.FBDX5_6Activity;
import com.example.administrator.game.game_activity.FBDX6_7Activity;
import com.example.administrator.game.game_activity.FLTJ2_3Activity;
import com.example.administrator.game.game_activity.FLTJ4_5Activity;
import com.example.administrator.game.game_activity.FLTJ5_6Activity;
import com.example.administrator.game.game_activity.FLTJ6_7Activity;
import com.example.administrator.game.game_activity.FTG2_3Activity;
import com.example.administrator.game.game_activity.FTG3_4Activity;
import com.example.administrator.game.game_activity.FTG4_5Activity;
import com.example.administrator.game.game_activity.FTG5_6Activity;
import com.example.administrator.game.game_activity.FTG6_7Activity;
import com.example.administrator.game.game_activity.FXXZ3_4Activity;
import com.example.administrator.game.game_activity.FXXZ4_5Activity;
import com.example.administrator.game.game_activity.FXXZ5_6Activity;
import com.example.administrator.game.game_activity.FXXZ6_7Activity;
import com.example.administrator.game.game_activity.FYC6_7Activity;
import com.example.administrator.game.game_activity.HDDCB2_3Activity;
import com.example.administrator.game.game_activity.HDDCB3_4Activity;
import com.example.administrator.game.game_activity.HDDCB4_5Activity;
import com.example.administrator.game.game_activity.HDDCB5_6Activity;
import com.example.administrator.game.game_activity.HDDCB6_7Activity;
import com.example.administrator.game.game_activity.HDSJ2_3Activity;
import com.example.administrator.game.game_activity.HDSJ3_4Activity;
import com.example.administrator.game.game_activity.HDSJ4_5Activity;
import com.example.administrator.game.game_activity.HDSJ5_6Activity;
import com.example.administrator.game.game_activity.HDSJ6_7Activity;
import com.example.administrator.game.game_activity.HHDPGZ2_3Activity;
import com.example.administrator.game.game_activity.HHDPGZ3_4Activity;
import com.example.administrator.game.game_activity.HHDPGZ4_5Activity;
import com.example.administrator.game.game_activity.HKC2_3Activity;
import com.example.administrator.game.game_activity.HKDHYS2_3Activity;
import com.example.administrator.game.game_activity.HKDHYS3_4Activity;
import com.example.administrator.game.game_activity.HKDHYS4_5Activity;
import com.example.administrator.game.game_activity.HKDHYS6_7Activity;
import com.example.administrator.game.game_activity.HTG3_4Activity;
import com.example.administrator.game.game_activity.HTG4_5Activity;
import com.example.administrator.game.game_activity.HTG5_6Activity;
import com.example.administrator.game.game_activity.HTG6_7Activity;
import com.example.administrator.game.game_activity.HTX2_3Activity;
import com.example.administrator.game.game_activity.HTX4_5Activity;
import com.example.administrator.game.game_activity.HTX5_6Activity;
import com.example.administrator.game.game_activity.HTX6_7Activity;
import com.example.administrator.game.game_activity.HYL5_6Activity;
import com.example.administrator.game.game_activity.JCH3_4Activity;
import com.example.administrator.game.game_activity.JCH4_5Activity;
import com.example.administrator.game.game_activity.JCH5_6Activity;
import com.example.administrator.game.game_activity.JCH6_7Activity;
import com.example.administrator.game.game_activity.JCHS2_3Activity;
import com.example.administrator.game.game_activity.JCHS3_4Activity;
import com.example.administrator.game.game_activity.JCHS4_5Activity;
import com.example.administrator.game.game_activity.JCHS5_6Activity;
import com.example.administrator.game.game_activity.JCHS6_7Activity;
import com.example.administrator.game.game_activity.JYG3_4Activity;
import com.example.administrator.game.game_activity.JYG5_6Activity;
import com.example.administrator.game.game_activity.JYG6_7Activity;
import com.example.administrator.game.game_activity.KADQW3_4Activity;
import com.example.administrator.game.game_activity.KLDJY5_6Activity;
import com.example.administrator.game.game_activity.KTSPY2_3Activity;
import com.example.administrator.game.game_activity.LH4_5Activity;
import com.example.administrator.game.game_activity.LH6_7Activity;
import com.example.administrator.game.game_activity.LHPT2_3Activity;
import com.example.administrator.game.game_activity.LHPT3_4Activity;
import com.example.administrator.game.game_activity.LHPT4_5Activity;
import com.example.administrator.game.game_activity.LHPT5_6Activity;
import com.example.administrator.game.game_activity.LHPT6_7Activity;
import com.example.administrator.game.game_activity.LJFL5_6Activity;
import com.example.administrator.game.game_activity.LMHBB3_4Activity;
import com.example.administrator.game.game_activity.MGXB2_3Activity;
import com.example.administrator.game.game_activity.MGXB3_4Activity;
import com.example.administrator.game.game_activity.MGXB4_5Activity;
import com.example.administrator.game.game_activity.MGXB5_6Activity;
import com.example.administrator.game.game_activity.MGXB6_7Activity;
import com.example.administrator.game.game_activity.MLDYM5_6Activity;
import com.example.administrator.game.game_activity.MMBX3_4Activity;
import com.example.administrator.game.game_activity.MMBX4_5Activity;
import com.example.administrator.game.game_activity.MMBX5_6Activity;
import com.example.administrator.game.game_activity.MMBX6_7Activity;
import com.example.administrator.game.game_activity.MWJ3_4Activity;
import com.example.administrator.game.game_activity.MWJ4_5Activity;
import com.example.administrator.game.game_activity.MWJ5_6Activity;
import com.example.administrator.game.game_activity.MWJ6_7Activity;
import com.example.administrator.game.game_activity.PJMM3_4Activity;
import com.example.administrator.game.game_activity.PJMM4_5Activity;
import com.example.administrator.game.game_activity.PJMM6_7Activity;
import com.example.administrator.game.game_activity.QSDYS3_4Activity;
import com.example.administrator.game.game_activity.QSLSM5_6Activity;
import com.example.administrator.game.game_activity.SDBB2_3Activity;
import com.example.administrator.game.game_activity.SDBB3_4Activity;
import com.example.administrator.game.game_activity.SDBB4_5Activity;
import com.example.administrator.game.game_activity.SDBB6_7Activity;
import com.example.administrator.game.game_activity.SDBY5_6Activity;
import com.example.administrator.game.game_activity.SDGJ3_4Activity;
import com.example.administrator.game.game_activity.SDGJ4_5Activity;
import com.example.administrator.game.game_activity.SDGJ6_7Activity;
import com.example.administrator.game.game_activity.SDLW5_6Activity;
import com.example.administrator.game.game_activity.SDSB2_3Activity;
import com.example.administrator.game.game_activity.SDSB3_4Activity;
import com.example.administrator.game.game_activity.SDSB4_5Activity;
import com.example.administrator.game.game_activity.SDSB5_6Activity;
import com.example.administrator.game.game_activity.SDSB6_7Activity;
import com.example.administrator.game.game_activity.SDTC5_6Activity;
import com.example.administrator.game.game_activity.SDWDJ4_5Activity;
import com.example.administrator.game.game_activity.SDWDJ5_6Activity;
import com.example.administrator.game.game_activity.SDYZ2_3Activity;
import com.example.administrator.game.game_activity.SDYZ4_5Activity;
import com.example.administrator.game.game_activity.SDYZ5_6Activity;
import com.example.administrator.game.game_activity.SDYZ6_7Activity;
import com.example.administrator.game.game_activity.SDZP5_6Activity;
import com.example.administrator.game.game_activity.SGFSL2_3Activity;
import com.example.administrator.game.game_activity.SGFSL3_4Activity;
import com.example.administrator.game.game_activity.SGFSL4_5Activity;
import com.example.administrator.game.game_activity.SGFSL6_7Activity;
import com.example.administrator.game.game_activity.SJSG4_5Activity;
import com.example.administrator.game.game_activity.SJSG5_6Activity;
import com.example.administrator.game.game_activity.SJSG6_7Activity;
import com.example.administrator.game.game_activity.SLSMQ5_6Activity;
import com.example.administrator.game.game_activity.SQDMF5_6Activity;
import com.example.administrator.game.game_activity.SSBB2_3Activity;
import com.example.administrator.game.game_activity.SSXTC3_4Activity;
import com.example.administrator.game.game_activity.SSXTC4_5Activity;
import com.example.administrator.game.game_activity.SSXTC5_6Activity;
import com.example.administrator.game.game_activity.SSXTC6_7Activity;
import com.example.administrator.game.game_activity.SWTW5_6Activity;
import com.example.administrator.game.game_activity.SYS2_3Activity;
import com.example.administrator.game.game_activity.SYS3_4Activity;
import com.example.administrator.game.game_activity.SYS4_5Activity;
import com.example.administrator.game.game_activity.SYS5_6Activity;
import com.example.administrator.game.game_activity.SYS6_7Activity;
import com.example.administrator.game.game_activity.SZJJ2_3Activity;
import com.example.administrator.game.game_activity.SZJJ3_4Activity;
import com.example.administrator.game.game_activity.SZJJ4_5Activity;
import com.example.administrator.game.game_activity.SZJJ5_6Activity;
import com.example.administrator.game.game_activity.SZJJ6_7Activity;
import com.example.administrator.game.game_activity.SZTK2_3Activity;
import com.example.administrator.game.game_activity.SZTK3_4Activity;
import com.example.administrator.game.game_activity.SZTK4_5Activity;
import com.example.administrator.game.game_activity.SZTK5_6Activity;
import com.example.administrator.game.game_activity.SZTK6_7Activity;
import com.example.administrator.game.game_activity.SZY5_6Activity;
import com.example.administrator.game.game_activity.SZY6_7Activity;
import com.example.administrator.game.game_activity.TXX5_6Activity;
import com.example.administrator.game.game_activity.TZPX2_3Activity;
import com.example.administrator.game.game_activity.TZPX3_4Activity;
import com.example.administrator.game.game_activity.TZPX4_5Activity;
import com.example.administrator.game.game_activity.TZPX5_6Activity;
import com.example.administrator.game.game_activity.TZPX6_7Activity;
import com.example.administrator.game.game_activity.WHCQ5_6Activity;
import com.example.administrator.game.game_activity.WJW5_6Activity;
import com.example.administrator.game.game_activity.WPDDW2_3Activity;
import com.example.administrator.game.game_activity.WPDDW3_4Activity;
import com.example.administrator.game.game_activity.WPDDW4_5Activity;
import com.example.administrator.game.game_activity.WPDDW5_6Activity;
import com.example.administrator.game.game_activity.WPDDW6_7Activity;
import com.example.administrator.game.game_activity.XFGX5_6Activity;
import com.example.administrator.game.game_activity.XHJ2_3Activity;
import com.example.administrator.game.game_activity.XHJ4_5Activity;
import com.example.administrator.game.game_activity.XHJ5_6Activity1;
import com.example.administrator.game.game_activity.XHJ6_7Activity;
import com.example.administrator.game.game_activity.XJT5_6Activity;
import com.example.administrator.game.game_activity.XXDYZ5_6Activity;
import com.example.administrator.game.game_activity.XXLW5_6Activity;
import com.example.administrator.game.game_activity.XXXLG2_3Activity;
import com.example.administrator.game.game_activity.XXXLG3_4Activity;
import com.example.administrator.game.game_activity.XXXLG4_5Activity;
import com.example.administrator.game.game_activity.XXXLG5_6Activity;
import com.example.administrator.game.game_activity.XXXLG6_7Activity;
import com.example.administrator.game.game_activity.XYYAY2_3Activity;
import com.example.administrator.game.game_activity.XYYAY3_4Activity;
import com.example.administrator.game.game_activity.XYYAY4_5Activity;
import com.example.administrator.game.game_activity.XYYAY5_6Activity;
import com.example.administrator.game.game_activity.XYYAY6_7Activity;
import com.example.administrator.game.game_activity.XZCPG2_3Activity;
import com.example.administrator.game.game_activity.XZCPG3_4Activity;
import com.example.administrator.game.game_activity.XZCPG4_5Activity;
import com.example.administrator.game.game_activity.XZCPG5_6Activity;
import com.example.administrator.game.game_activity.XZCPG6_7Activity;
import com.example.administrator.game.game_activity.YLC6_7Activity;
import com.example.administrator.game.game_activity.YLDTZ2_3Activity;
import com.example.administrator.game.game_activity.YLDTZ3_4Activity;
import com.example.administrator.game.game_activity.YLDTZ4_5Activity;
import com.example.administrator.game.game_activity.YLDTZ5_6Activity;
import com.example.administrator.game.game_activity.YLDTZ6_7Activity;
import com.example.administrator.game.game_activity.YQLJH2_3Activity;
import com.example.administrator.game.game_activity.YQLJH3_4Activity;
import com.example.administrator.game.game_activity.YQLJH4_5Activity;
import com.example.administrator.game.game_activity.YQLJH5_6Activity;
import com.example.administrator.game.game_activity.YQLJH6_7Activity;
import com.example.administrator.game.game_activity.YQLXQ5_6Activity;
import com.example.administrator.game.game_activity.YSTY2_3Activity;
import com.example.administrator.game.game_activity.YSTY3_4Activity;
import com.example.administrator.game.game_activity.YSTY4_5Activity;
import com.example.administrator.game.game_activity.YSTY6_7Activity;
import com.example.administrator.game.game_activity.ZBLS2_3Activity;
import com.example.administrator.game.game_activity.ZBLS3_4Activity;
import com.example.administrator.game.game_activity.ZBLS4_5Activity;
import com.example.administrator.game.game_activity.ZBLS5_6ctivity;
import com.example.administrator.game.game_activity.ZBLS6_7Activity;
import com.example.administrator.game.game_activity.ZBT5_6Activity;
import com.example.administrator.game.game_activity.ZCK2_3Activity;
import com.example.administrator.game.game_activity.ZCK3_4Activity;
import com.example.administrator.game.game_activity.ZCK4_5Activity;
import com.example.administrator.game.game_activity.ZCK6_7Activity;
import com.example.administrator.game.game_activity.ZDX5_6Activity;
import com.example.administrator.game.game_activity.ZMB2_3Activity;
import com.example.administrator.game.game_activity.ZMB3_4Activity;
import com.example.administrator.game.game_activity.ZMB4_5Activity;
import com.example.administrator.game.game_activity.ZMB5_6Activity;
import com.example.administrator.game.game_activity.ZMB6_7Activity;
import com.example.administrator.game.game_activity.ZMZ4_5Activity;
import com.example.administrator.game.game_activity.ZMZ6_7Activity;
import com.example.administrator.game.game_activity.ZSG2_3Activity;
import com.example.administrator.game.game_activity.ZSG3_4Activity;
import com.example.administrator.game.game_activity.ZSG4_5Activity;
import com.example.administrator.game.game_activity.ZSG5_6Activity;
import com.example.administrator.game.game_activity.ZSG6_7Activity;
import com.example.administrator.game.game_activity.ZYDWJ2_3Activity;
import com.example.administrator.game.game_activity.ZYDWJ3_4Activity;
import com.example.administrator.game.game_activity.ZYDWJ4_5Activity;
import com.example.administrator.game.game_activity.ZYDWJ5_6Activity;
import com.example.administrator.game.game_activity.ZYDWJ6_7Activity;
import com.example.administrator.game.game_activity.ZYZ5_6Activity;
import com.example.administrator.game.game_activity.ZZNGD5_6Activity;
import com.example.administrator.game.game_activity.jmt5_6Activity;
import com.example.administrator.game.model.GameListResponse2;

import java.util.Map;

/**
 * Every member is static, so the pulse map and the two animator fields are shared by all callers.
 * Callers use the class without creating an instance. Pulse state therefore outlives any single
 * screen, and a view stays in the map until stopPulse removes it.
 */
public class GameNavigator {
    /**
     * Hold whichever pair of animators startPulse or stopPulse built last, for whichever view that
     * call named. Each call overwrites both fields, so after two views have been pulsed they refer
     * to the second view's animators. The sets stored in animatorSets are what keep earlier views'
     * animators reachable.
     */
    public static ObjectAnimator scaleXAnimator, scaleYAnimator;
    /**
     * Maps each pulsing view to the AnimatorSet that drives it. View does not override equals or
     * hashCode, so a lookup matches only the exact view instance passed in. startPulse is the only
     * place that adds an entry and stopPulse the only place that removes one. ArrayMap is not
     * thread-safe, so both methods should be called from the same thread.
     */
    public static Map<View, AnimatorSet> animatorSets = new ArrayMap<>();
    /**
     * Starts the request and returns at once; all navigation happens later, in the callback.
     * gameSeriesId is the query parameter sent to the server, and it is also either the "id"
     * bundle extra or the tail of the web URL. type only chooses the destination screen and is
     * never sent to the server. title travels as the "type" string in a native game's bundle and
     * is not passed to the web view.
     */
    public static void openGameSeries(Context context, int gameSeriesId, int type, String title) {
        // Tagging the request with context lets OkGo cancel it through cancelTag(context). The
        // empty boolean array passes no replace flag, so the library default for repeated keys
        // applies. The only query parameter is id, set to the series id in decimal, e.g. id=42 for
        // series 42.
        GetRequest<GameListResponse2> request = OkGo.<GameListResponse2>get(ServerUrls.gameSeriesGetGameUrl)
                .tag(context)
                .params("id", gameSeriesId, new boolean[0]);

        // execute is asynchronous: the callback runs after the reply arrives, so the context
        // captured here is the one startActivity uses later, whatever the user has done in
        // between. JsonCallbackWithLoading is given GameListResponse2.class along with the
        // context. onSuccess and onError are overridden below, and onError still runs the parent's
        // version first.
        request.execute(new JsonCallbackWithLoading<GameListResponse2>(context, GameListResponse2.class) {
            // Reached when the transfer itself succeeded. The server's own code inside the body is
            // checked separately, so a successful HTTP exchange can still end in a message toast
            // rather than navigation.
            @Override
            public void onSuccess(Response<GameListResponse2> response) {
                // Everything below reads through response.body(). Returning here keeps getCode and
                // getData from being called on null.
                if (response.body() == null) {
                    // Error code 1 marks a reply with no body; onError below passes 2 instead,
                    // which keeps the two failure paths distinct.
                    ToastUtils.showErrorMessage(1);
                    return;
                }
                // Only code 200 leads on to navigation; a body carrying, say, code 500 stops at
                // the message below and opens nothing. On the 200 path getData() is used directly,
                // so replies with code 200 are expected to carry a data object.
                if (response.body().getCode() != 200) {
                    // No screen is launched on this branch, so the user stays where they were and
                    // sees only the server's message text.
                    ToastUtils.showMessage(response.body().getMessage());
                } else {
                    // isFree == 1 sends the user to the order page instead of the game
                    if (response.body().getData().getIsFree() == 1) {
                        // The order page gets no extras from this intent, so it is not told which
                        // series was tapped. This path skips the switch and the startActivity call
                        // at its end.
                        context.startActivity(new Intent(context, DingGouActivity.class));
                    } else {
                        // One bundle is built per launch. The title goes in before the switch so
                        // every native game receives it, and each case then adds the id and
                        // attaches the bundle itself.
                        Bundle bundle = new Bundle();
                        // The key "type" holds the title text, not the int type that drives the
                        // switch; the numeric type is never put in the bundle, so a game screen
                        // cannot tell which type number opened it.
                        bundle.putString("type", title);
                        // Declared without a value, so Java's definite-assignment check makes
                        // every case, default included, set it before startActivity. A new case
                        // that forgets to build an intent fails to compile instead of launching
                        // nothing.
                        Intent intent;
                        // The mapping from type numbers to screens exists only in this switch. The
                        // numbers have gaps: 57, 154, 209, 228 and 277 to 283 have no case and
                        // fall to default, as do zero, negatives and anything above 288. Every
                        // native case has the same shape, so a receiving activity finds the series
                        // id at getBundleExtra("bundle").getInt("id") and the title at
                        // getString("type") on that bundle.
                        switch (type) {
                            // Cases are grouped by number, not by family. The first 82 types each
                            // open a single game, mostly 5_6 members, and later ranges add other
                            // suffixes of many of those families. One family's members can
                            // therefore be far apart in this switch, e.g. MGXB at type 12 and at
                            // 83 to 86.
                            case 1:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZDX5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 2:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, QSLSM5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 3:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDZP5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 4:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDTC5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 5:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SJSG5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 6:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MLDYM5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // SZJJ6_7Activity is reached from this type; the SZJJ 2_3, 3_4, 4_5
                            // and 5_6 members are types 87 to 90.
                            case 7:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZJJ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 8:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZBT5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 9:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CZNL5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 10:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, KLDJY5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The YSTY 2_3, 3_4 and 4_5 members are types 91 to 93. No YSTY5_6
                            // activity is imported, so the family has no 5_6 entry in this switch.
                            case 11:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YSTY6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // The MGXB 2_3, 3_4, 4_5 and 6_7 members are types 83 to 86, so all
                            // five MGXB suffixes have a type.
                            case 12:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MGXB5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 13:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SWTW5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Trace for type 14 with series 42 and title T: the bundle holds
                            // "type"=T and "id"=42, the intent targets SSXTC5_6Activity with that
                            // bundle under "bundle", and startActivity after the switch launches
                            // it. Types 43, 44 and 45 open the 3_4, 4_5 and 6_7 members of the
                            // same family.
                            case 14:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SSXTC5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The HDSJ 2_3, 3_4, 4_5 and 6_7 members are types 142 to 145.
                            case 15:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDSJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The FLTJ 2_3, 4_5 and 6_7 members are types 174 to 176. No FLTJ3_4
                            // activity is imported, so no type in this switch opens one.
                            case 16:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FLTJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The FBDX 2_3, 3_4, 4_5 and 6_7 members follow at types 109 to 112.
                            case 17:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FBDX5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 18:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BSZGL5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 19:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDLW5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 20:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LJFL5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 21:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SLSMQ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The SDYZ2_3, 4_5 and 6_7 activities are reached from type 141 and
                            // from types 181 to 183.
                            case 22:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDYZ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // SDWDJ4_5Activity is type 99; the family has no 2_3, 3_4 or 6_7
                            // import.
                            case 23:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDWDJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The FXXZ 3_4, 4_5 and 6_7 members are types 113 to 115. There is no
                            // FXXZ2_3 import, so this family starts at 3_4.
                            case 24:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FXXZ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 25:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XXDYZ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The JCH members are split: 3_4 at type 130, and 4_5 and 6_7 at types
                            // 192 and 193.
                            case 26:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCH5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 27:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SQDMF5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // XYYAY6_7 comes first, at type 28, while 2_3 to 5_6 are types 120 to
                            // 123. Suffix order therefore does not follow type order, and a lookup
                            // by suffix must scan the whole switch.
                            case 28:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XYYAY6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // ZMB6_7 is here and ZMB 2_3 to 5_6 are types 95 to 98; the same split
                            // as XYYAY, with 6_7 in the low range.
                            case 29:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZMB6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 30:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZYZ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The YLDTZ 2_3, 3_4, 4_5 and 6_7 members are types 124 to 127.
                            case 31:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YLDTZ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The ZSG 2_3, 3_4, 4_5 and 6_7 members are types 105 to 108.
                            case 32:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZSG5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The HTG members are scattered: 3_4 at type 129, and 4_5 and 6_7 at
                            // 196 and 197.
                            case 33:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTG5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 34:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XFGX5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // BDX6_7 is reached here, and BDX 2_3, 3_4 and 4_5 are types 202 to
                            // 204. No BDX5_6 activity is imported.
                            case 35:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BDX6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // CDZBS4_5 and CDZBS6_7 are types 166 and 167; no 2_3 or 3_4 member is
                            // imported.
                            case 36:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CDZBS5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // LHPT6_7 is here, and the LHPT 2_3 to 5_6 members are the contiguous
                            // types 46 to 49 just below.
                            case 37:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LHPT6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // The SDSB 2_3, 3_4, 4_5 and 6_7 members are types 177 to 180.
                            case 38:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDSB5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The XZCPG members are spread over types 148 (2_3), 149 (6_7), 184
                            // (3_4) and 185 (4_5).
                            case 39:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XZCPG5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // DJM2_3 is type 101; the DJM family has only the 2_3 and 3_4 imports.
                            case 40:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, DJM3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            // The ZYDWJ 2_3, 3_4, 4_5 and 6_7 members are types 212 to 215.
                            case 41:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZYDWJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // SSBB2_3 is the only SSBB activity imported, so this is the family's
                            // only type.
                            case 42:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SSBB2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 43 to 45 complete SSXTC with 3_4, 4_5 and 6_7 next to one
                            // another; SSXTC5_6 is type 14 and there is no 2_3 import.
                            case 43:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SSXTC3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 44:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SSXTC4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 45:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SSXTC6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 46 to 49 run LHPT from 2_3 up to 5_6 in suffix order; its 6_7
                            // member is type 37.
                            case 46:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LHPT2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 47:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LHPT3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 48:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LHPT4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 49:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LHPT5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 50:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, WJW5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The class name ZBLS5_6ctivity is used exactly as imported; the other
                            // ZBLS members, 2_3, 3_4, 4_5 and 6_7, are types 198 to 201.
                            case 51:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZBLS5_6ctivity.class).putExtra("bundle", bundle);
                                break;
                            // The YQLJH members are spread over types 159 (2_3), 160 (3_4), 190
                            // (4_5) and 191 (6_7).
                            case 52:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YQLJH5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // XHJ5_6Activity1 is the class imported for this family's 5_6 member.
                            // XHJ2_3, 4_5 and 6_7 are types 138 to 140; there is no 3_4 import.
                            case 53:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XHJ5_6Activity1.class).putExtra("bundle", bundle);
                                break;
                            case 54:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HYL5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // MWJ6_7 is here, and the MWJ 3_4, 4_5 and 5_6 members are types 131
                            // to 133.
                            case 55:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MWJ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // The SZTK 2_3, 3_4, 4_5 and 6_7 members are types 234 to 237.
                            case 56:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZTK5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Type 57, just above, has no case, so a call with type 57 skips every
                            // native game and ends in the default branch's web view.
                            case 58:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XXLW5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // jmt5_6Activity is used with its lower-case name as imported.
                            case 59:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, jmt5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // SZY6_7Activity is type 206; only these two SZY members are imported.
                            case 60:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZY5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // JYG3_4 and JYG6_7 are types 146 and 147; no JYG 2_3 or 4_5 is
                            // imported.
                            case 61:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JYG5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 62:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZZNGD5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 63:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YQLXQ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The SYS members sit at type 153 (2_3), 186 (3_4), 187 (4_5) and 189
                            // (6_7).
                            case 64:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SYS5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The CXDD 3_4, 4_5 and 6_7 members are types 150 to 152.
                            case 65:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CXDD5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 66:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, WHCQ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 67:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, DYDGJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The JCHS 2_3, 3_4, 4_5 and 6_7 members are types 162 to 165.
                            case 68:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCHS5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The BBPT 2_3, 3_4, 4_5 and 6_7 members are types 116 to 119.
                            case 69:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBPT5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // The XXXLG members are types 155 to 158, but in the order 2_3, 4_5,
                            // 6_7, 3_4 rather than by suffix.
                            case 70:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XXXLG5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 71, 72, 77, 78 and 80 open the only imported member of their
                            // families, with suffixes other than 5_6.
                            case 71:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HKC2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 72:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FYC6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 73:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BSDCB5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // HDDCB6_7 is here, and the HDDCB 2_3 to 5_6 members are types 134 to
                            // 137.
                            case 74:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDDCB6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 75:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDBY5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 76:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, TXX5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 77:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, DXR2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 78:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, KADQW3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            // MMBX is split across types 128 (3_4), 194 (4_5) and 195 (6_7), with
                            // 5_6 here; there is no 2_3 import.
                            case 79:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MMBX5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 80:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, QSDYS3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 81:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BTDSD5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 82:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XJT5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 83 to 86 are the MGXB family without its 5_6 member, which is
                            // type 12; the same pattern of four consecutive types per family
                            // repeats through most of the higher numbers.
                            case 83:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MGXB2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 84:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MGXB3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 85:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MGXB4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 86:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MGXB6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 87 to 90 fill SZJJ from 2_3 to 5_6, so together with type 7
                            // all five SZJJ suffixes are reachable.
                            case 87:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZJJ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 88:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZJJ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 89:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZJJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 90:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZJJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 91 to 93 are YSTY 2_3, 3_4 and 4_5 in suffix order.
                            case 91:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YSTY2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 92:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YSTY3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 93:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YSTY4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 94:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YSTY6_7Activity.class).putExtra("bundle", bundle);
                                break;

                            // Types 95 to 98 are ZMB 2_3 to 5_6; its 6_7 member is type 29.
                            case 95:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZMB2_3Activity.class).putExtra("bundle", bundle);
                                break;

                            case 96:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZMB3_4Activity.class).putExtra("bundle", bundle);
                                break;

                            case 97:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZMB4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 98:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZMB5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 99 and 100 are both SDWDJ, the 4_5 and 5_6 members.
                            case 99:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDWDJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 100:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDWDJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // DJM2_3 is reached only from this type.
                            case 101:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, DJM2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 102:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, DJM3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 103:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, DJM3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 104:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, DJM3_4Activity.class).putExtra("bundle", bundle);
                                break;

                            // Types 105 to 108 are ZSG 2_3, 3_4, 4_5 and 6_7, skipping the 5_6
                            // member at type 32.
                            case 105:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZSG2_3Activity.class).putExtra("bundle", bundle);
                                break;

                            case 106:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZSG3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 107:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZSG4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 108:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZSG6_7Activity.class).putExtra("bundle", bundle);
                                break;

                            // Types 109 to 112 follow the same pattern for FBDX, whose 5_6 member
                            // is type 17.
                            case 109:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FBDX2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 110:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FBDX3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 111:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FBDX4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 112:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FBDX6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 113 to 115 are FXXZ 3_4, 4_5 and 6_7; FXXZ5_6 is type 24.
                            case 113:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FXXZ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 114:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FXXZ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 115:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FXXZ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 116 to 119 are BBPT 2_3, 3_4, 4_5 and 6_7; BBPT5_6 is type 69.
                            case 116:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBPT2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 117:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBPT3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 118:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBPT4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 119:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBPT6_7Activity.class).putExtra("bundle", bundle);
                                break;

                            // Types 120 to 123 run XYYAY from 2_3 to 5_6; here it is the 6_7
                            // member, type 28, that sits in the low range.
                            case 120:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XYYAY2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 121:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XYYAY3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 122:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XYYAY4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 123:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XYYAY5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 124 to 127 are YLDTZ 2_3, 3_4, 4_5 and 6_7; YLDTZ5_6 is type
                            // 31.
                            case 124:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YLDTZ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 125:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YLDTZ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 126:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YLDTZ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 127:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YLDTZ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 128 to 130 each open the 3_4 member of a different family:
                            // MMBX, HTG and JCH.
                            case 128:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MMBX3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 129:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTG3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 130:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCH3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 131 to 133 are MWJ 3_4, 4_5 and 5_6; no MWJ2_3 is imported.
                            case 131:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MWJ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 132:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MWJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 133:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MWJ5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 134 to 137 are HDDCB 2_3 to 5_6; HDDCB6_7 is type 74.
                            case 134:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDDCB2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 135:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDDCB3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 136:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDDCB4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 137:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDDCB5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 138 to 140 are XHJ 2_3, 4_5 and 6_7, with no 3_4 member.
                            case 138:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XHJ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 139:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XHJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 140:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XHJ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 141:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDYZ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 142 to 145 are HDSJ 2_3, 3_4, 4_5 and 6_7; HDSJ5_6 is type 15.
                            case 142:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDSJ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 143:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDSJ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 144:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDSJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 145:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HDSJ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 146:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JYG3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 147:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JYG6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 148 and 149 are the XZCPG 2_3 and 6_7 members; its 3_4 and 4_5
                            // come much later, at 184 and 185.
                            case 148:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XZCPG2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 149:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XZCPG6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 150 to 152 are CXDD 3_4, 4_5 and 6_7; CXDD5_6 is type 65.
                            case 150:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CXDD3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 151:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CXDD4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 152:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CXDD6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 153:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SYS2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            // Type 154, just above, has no case and so falls to the web view.
                            case 155:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XXXLG2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 156:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XXXLG4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 157:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XXXLG6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // XXXLG3_4 comes after 4_5 and 6_7 in the numbering, at type 158.
                            case 158:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XXXLG3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 159 and 160 are YQLJH 2_3 and 3_4; 4_5 and 6_7 are types 190
                            // and 191.
                            case 159:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YQLJH2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 160:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YQLJH3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            // YLC6_7 is the only YLC activity imported.
                            case 161:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YLC6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 162 to 165 are JCHS 2_3, 3_4, 4_5 and 6_7; JCHS5_6 is type 68.
                            case 162:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCHS2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 163:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCHS3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 164:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCHS4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 165:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCHS6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // From type 166 to 173 the families come in pairs of 4_5 and 6_7:
                            // CDZBS, LH, SJSG and ZMZ in turn.
                            case 166:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CDZBS4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 167:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CDZBS6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 168:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LH4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 169:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LH6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 170:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SJSG4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 171:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SJSG6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 172:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZMZ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 173:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZMZ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 174 to 176 are FLTJ 2_3, 4_5 and 6_7; FLTJ5_6 is type 16.
                            case 174:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FLTJ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 175:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FLTJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 176:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, FLTJ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 177 to 180 are SDSB 2_3, 3_4, 4_5 and 6_7; SDSB5_6 is type 38.
                            case 177:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDSB2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 178:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDSB3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 179:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDSB4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 180:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDSB6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 181 to 183 are SDYZ 2_3, 4_5 and 6_7; no SDYZ3_4 is imported.
                            case 181:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDYZ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 182:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDYZ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 183:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDYZ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 184 and 185 complete XZCPG with its 3_4 and 4_5 members.
                            case 184:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XZCPG3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 185:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, XZCPG4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 186 to 189 are SYS members, and its 6_7 member is type 189.
                            case 186:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SYS3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 187:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SYS4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 188:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SYS2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 189:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SYS6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 190 and 191 complete YQLJH with 4_5 and 6_7.
                            case 190:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YQLJH4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 191:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, YQLJH6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // From type 192 to 197 the families JCH, MMBX and HTG each get their
                            // 4_5 and 6_7 members, in that order.
                            case 192:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCH4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 193:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, JCH6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 194:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MMBX4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 195:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, MMBX6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 196:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTG4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 197:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTG6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 198 to 201 are ZBLS 2_3, 3_4, 4_5 and 6_7; the 5_6 member is
                            // type 51.
                            case 198:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZBLS2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 199:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZBLS3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 200:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZBLS4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 201:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZBLS6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 202 to 205 are BDX members from 2_3 upward.
                            case 202:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BDX2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 203:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BDX3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 204:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BDX4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 205:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BDX6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            case 206:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZY6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // LMHBB3_4 is the only LMHBB activity imported.
                            case 207:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, LMHBB3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            // Type 209 has no case, so only 208, 210 and 211 open CYJL activities;
                            // a call with 209 gets the web view.
                            case 208:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CYJL3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 210:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CYJL5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 211:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CYJL6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 212 to 215 are ZYDWJ 2_3, 3_4, 4_5 and 6_7; ZYDWJ5_6 is type
                            // 41.
                            case 212:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZYDWJ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 213:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZYDWJ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 214:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZYDWJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 215:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZYDWJ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 216 to 219 are the whole imported ZCK family: 2_3, 3_4, 4_5
                            // and 6_7.
                            case 216:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZCK2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 217:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZCK3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 218:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZCK4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 219:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, ZCK6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 220 to 224 cover all five BBDW suffixes from 2_3 to 6_7.
                            case 220:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBDW2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 221:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBDW3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 222:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBDW4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 223:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBDW5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 224:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, BBDW6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 225 to 227 are HHDPGZ 2_3, 3_4 and 4_5. Type 228 has no case
                            // and falls to the web view.
                            case 225:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HHDPGZ2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 226:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HHDPGZ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 227:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HHDPGZ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 229 to 233 cover all five TZPX suffixes from 2_3 to 6_7.
                            case 229:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, TZPX2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 230:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, TZPX3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 231:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, TZPX4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 232:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, TZPX5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 233:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, TZPX6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 234 to 237 are SZTK 2_3, 3_4, 4_5 and 6_7; SZTK5_6 is type 56.
                            case 234:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZTK2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 235:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZTK3_4Activity.class).putExtra("bundle", bundle);
                                break;
                            case 236:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZTK4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 237:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SZTK6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 238 to 241 are the CFXBS cases, and the last two open the 5_6
                            // and 6_7 members.
                            case 238:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CFXBS2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 239:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CFXBS2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 240:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CFXBS5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 241:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, CFXBS6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 242 to 245 are HKDHYS 2_3, 3_4, 4_5 and 6_7; no 5_6 member is
                            // imported.
                            case 242:
                               bundle.putInt("id", gameSeriesId);
                               intent = new Intent(context, HKDHYS2_3Activity.class).putExtra("bundle", bundle);
                               break;
                           case 243:
                               bundle.putInt("id", gameSeriesId);
                              intent = new Intent(context,HKDHYS3_4Activity.class).putExtra("bundle", bundle);
                          break;
                           case 244:
                              bundle.putInt("id", gameSeriesId);
                              intent = new Intent(context, HKDHYS4_5Activity.class).putExtra("bundle", bundle);
                              break;
                           case 245:
                              bundle.putInt("id", gameSeriesId);
                              intent = new Intent(context, HKDHYS6_7Activity.class).putExtra("bundle", bundle);
                              break;
                              // Types 246 to 249 are the KTSPY cases; KTSPY2_3 is the only KTSPY
                              // class imported.
                              case 246:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, KTSPY2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 247:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, KTSPY2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 248:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context,KTSPY2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 249:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context,KTSPY2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                            // Types 250 to 252 are SDGJ 3_4, 4_5 and 6_7, the only SDGJ imports.
                            case 250:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDGJ3_4Activity.class).putExtra("bundle", bundle);
                                break;
                         case 251:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context,SDGJ4_5Activity.class).putExtra("bundle", bundle);
                                break;
                          case 252:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SDGJ6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 253 to 257 cover all five WPDDW suffixes from 2_3 to 6_7.
                            case 253:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, WPDDW2_3Activity.class).putExtra("bundle", bundle);
                                break;
                         case 254:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, WPDDW3_4Activity.class).putExtra("bundle", bundle);
                                break;
                         case 255:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, WPDDW4_5Activity.class).putExtra("bundle", bundle);
                                break;
                         case 256:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, WPDDW5_6Activity.class).putExtra("bundle", bundle);
                                break;
                         case 257:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, WPDDW6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 258 to 261 are HTX 2_3, 4_5, 5_6 and 6_7; no HTX3_4 is
                            // imported.
                            case 258:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTX2_3Activity.class).putExtra("bundle", bundle);
                                break;
                            case 259:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTX4_5Activity.class).putExtra("bundle", bundle);
                                break;
                            case 260:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTX5_6Activity.class).putExtra("bundle", bundle);
                                break;
                            case 261:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, HTX6_7Activity.class).putExtra("bundle", bundle);
                                break;
                            // Types 262 to 265 are SGFSL 2_3, 3_4, 4_5 and 6_7.
                            case 262:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SGFSL2_3Activity.class).putExtra("bundle", bundle);
                                break;
                          case 263:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SGFSL3_4Activity.class).putExtra("bundle", bundle);
                                break;
                         case 264:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SGFSL4_5Activity.class).putExtra("bundle", bundle);
                                break;
                         case 265:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, SGFSL6_7Activity.class).putExtra("bundle", bundle);
                                break;
                              // Types 266 to 269 are SDBB 2_3, 3_4, 4_5 and 6_7.
                              case 266:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, SDBB2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 267:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, SDBB3_4Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 268:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, SDBB4_5Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 269:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, SDBB6_7Activity.class).putExtra("bundle", bundle);
                                  break;
                            // Types 270 to 272 are PJMM 3_4, 4_5 and 6_7, the only PJMM imports.
                            case 270:
                                bundle.putInt("id", gameSeriesId);
                                intent = new Intent(context, PJMM3_4Activity.class).putExtra("bundle", bundle);
                                break;
                         case 271:
                              bundle.putInt("id", gameSeriesId);
                              intent = new Intent(context, PJMM4_5Activity.class).putExtra("bundle", bundle);
                              break;
                          case 272:
                               bundle.putInt("id", gameSeriesId);
                               intent = new Intent(context, PJMM6_7Activity.class).putExtra("bundle", bundle);
                               break;
                              // Types 273 to 276 are the BTDCJ cases, split between its 2_3 and
                              // 5_6 classes.
                              case 273:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, BTDCJ2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 274:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, BTDCJ2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 275:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, BTDCJ5_6Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 276:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, BTDCJ5_6Activity.class).putExtra("bundle", bundle);
                                  break;
                              // Types 277 to 283 have no case, so each of them reaches the web
                              // view below. Types 284 to 288 cover all five FTG suffixes.
                              case 284:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, FTG2_3Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 285:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, FTG3_4Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 286:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, FTG4_5Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 287:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, FTG5_6Activity.class).putExtra("bundle", bundle);
                                  break;
                              case 288:
                                  bundle.putInt("id", gameSeriesId);
                                  intent = new Intent(context, FTG6_7Activity.class).putExtra("bundle", bundle);
                                  break;
                              // Also reached by 57, 154, 209, 228, 277 to 283, zero, negatives and
                              // anything above 288.
                              default:
                                  // Types without a native activity are played in the web view
                                  intent = new Intent(context, GameWebViewActivity.class);
                                  // The decimal series id is appended straight after webGameUrl
                                  // with no separator added, e.g. series 42 adds "42". The bundle
                                  // holding title and id is not attached here. The URL depends on
                                  // gameSeriesId and not on type, so two unmatched types with the
                                  // same series id open the same page.
                                  intent.putExtra("url", ServerUrls.webGameUrl + gameSeriesId);
                                  break;
                        }
                        // This is the single launch point for every switch branch; the order-page
                        // branch above never reaches it. The intents carry no flags, so the
                        // context must be one that can start an activity without
                        // FLAG_ACTIVITY_NEW_TASK, such as an Activity.
                        context.startActivity(intent);
                    }
                }
            }

            // Called when the request fails rather than returning a usable reply, for example on a
            // network error. No screen is opened on this path.
            @Override
            public void onError(Response<GameListResponse2> response) {
                // The parent's onError runs first, so anything JsonCallbackWithLoading does on
                // error happens before this toast is shown.
                super.onError(response);
                // Passing 2 keeps this path apart from the empty-body case in onSuccess, which
                // passes 1.
                ToastUtils.showErrorMessage(2);
            }
        });
    }


    /**
     * Makes bindView grow to 1.13 times its size and back, without end. Each leg lasts 500 ms, so
     * one full cycle takes 1000 ms; a 100-pixel-wide view swings between 100 and 113 pixels.
     * Scaling is done around the view's pivot, which by default is its centre, and it does not
     * change layout, so neighbouring views do not move. Calling it again for a view already in the
     * map reuses that view's set rather than creating a second one.
     */
    public static void startPulse(View bindView) {

        // A view enters the map only here, on its first pulse or its first pulse after stopPulse.
        // Later calls for the same view before stopPulse go to the reuse branch below.
        if (animatorSets.get(bindView) == null) {
            // Both animators target bindView itself, so the set keeps a reference to the view for
            // as long as the map holds that set.
            scaleXAnimator = ObjectAnimator.ofFloat(bindView, "scaleX", 1.0f, 1.13f);
            scaleYAnimator = ObjectAnimator.ofFloat(bindView, "scaleY", 1.0f, 1.13f);
            // INFINITE with REVERSE makes each animator go from 1.0 to 1.13, then back to 1.0, and
            // so on. The repeat is set on the child animators because AnimatorSet has no repeat
            // setting of its own.
            scaleXAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleXAnimator.setRepeatMode(ValueAnimator.REVERSE);
            scaleYAnimator.setRepeatCount(ValueAnimator.INFINITE);
            scaleYAnimator.setRepeatMode(ValueAnimator.REVERSE);
            AnimatorSet animatorSet = new AnimatorSet();
            // A duration set on the AnimatorSet is applied to its child animations, so both scales
            // take 500 ms per leg and stay in step.
            animatorSet.setDuration(500);
            // play(...).with(...) starts the two animators together with the same values and
            // timing. Width and height therefore scale by the same factor on every frame, and the
            // view keeps its proportions.
            animatorSet.play(scaleXAnimator).with(scaleYAnimator);
            // Animators must be started on a thread with a Looper, normally the main thread,
            // because they receive their frame updates there.
            animatorSet.start();

            // Stored after start, keyed by the view, so stopPulse and later startPulse calls find
            // this exact set.
            animatorSets.put(bindView, animatorSet);
        } else {
            // For a view already in the map, a fresh pair is built and added to the stored set,
            // which is then started again. The new animators are given no repeat count or mode, so
            // they keep the defaults of a single forward run.
            scaleXAnimator = ObjectAnimator.ofFloat(bindView, "scaleX", 1.0f, 1.13f);
            scaleYAnimator = ObjectAnimator.ofFloat(bindView, "scaleY", 1.0f, 1.13f);
            // play on an existing set adds to it rather than replacing what it holds, so the set
            // now contains the earlier pair and this one. The map entry still points at the same
            // set object.
            animatorSets.get(bindView).play(scaleXAnimator).with(scaleYAnimator);
            animatorSets.get(bindView).start();
        }


    }
    /**
     * Returns true when it has just launched the login screen, so a caller can write if
     * (redirectIfNotLoggedIn(context)) return; to skip the guarded action. TextUtils.isEmpty
     * treats both null and a zero-length id as not logged in, and any other id counts as logged
     * in. The static MyApplication.userId is read at call time, so a login that sets it later is
     * seen on the next call.
     */
    public static boolean redirectIfNotLoggedIn(Context context) {
        if (TextUtils.isEmpty(MyApplication.userId)) {
            // The login intent carries no extras, so the login screen is not told which action led
            // there.
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }

        // No side effect on this path; the caller goes ahead with its action.
        return false;
    }


    /**
     * Does nothing for a view that was never pulsed. The view's set is removed from the map
     * afterwards, so a later startPulse on the same view builds a fresh set.
     */
    public static void stopPulse(View bindView) {
        if (animatorSets.get(bindView) == null) {
            return;
        }

        // end() stops the running pulse and jumps its animators to an end state. The steps below
        // then run the set once more with a 1.0-to-1.0 pair.
        animatorSets.get(bindView).end();
        // Both ends of these animators are 1.0, so any value they write is the view's normal size.
        // They are added to the view's existing set rather than run on their own.
        scaleXAnimator = ObjectAnimator.ofFloat(bindView, "scaleX", 1.0f, 1.0f);
        scaleYAnimator = ObjectAnimator.ofFloat(bindView, "scaleY", 1.0f, 1.0f);
        animatorSets.get(bindView).play(scaleXAnimator).with(scaleYAnimator);
        // Calling start and then end at once finishes the set within this call, with no visible
        // animation, because end() sets the children's end values immediately, the new 1.0 pair
        // included.
        animatorSets.get(bindView).start();
        animatorSets.get(bindView).end();
        // Removing the entry releases the map's hold on the view and its animators. The static
        // scaleXAnimator and scaleYAnimator fields still point at the 1.0 pair until another call
        // replaces them.
        animatorSets.remove(bindView);

    }
}
