package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.press;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.MainActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.game_activity.ZDX5_6Activity;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.SpUtils;
import com.example.standin.HomeStandIn;
import com.example.standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land")
public class HomeActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
        MyApplication.userId = "";
        SpUtils.put("user", "isOne", "1");
        SpUtils.put("user", "token", "");
    }

    @After
    public void tearDown() {
        MyApplication.userId = "";
        HomeStandIn.routes();
        StandInServer.handle("checkVersionUrl", null);
        StandInServer.handle("homeDialogUrl", null);
    }

    /**
     * Reads the text from the app's custom toast layout, or returns null when no toast has been
     * shown.
     */
    static String toast() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /** The view of item i in row r of the home list, once laid out. */
    static View item(HomeActivity home, int r, int i) {
        RecyclerView rv = home.findViewById(R.id.home_rv);
        View[] found = new View[1];
        // The home list is nested: outer row r holds an inner RecyclerView whose item i is wanted;
        // on timeout this returns null.
        waitFor(() -> {
            RecyclerView.ViewHolder row = rv.findViewHolderForAdapterPosition(r);
            RecyclerView.ViewHolder it = row == null ? null : ((RecyclerView) row.itemView).findViewHolderForAdapterPosition(i);
            found[0] = it == null ? null : it.itemView;
            return found[0] != null;
        }, 5000);
        return found[0];
    }

    /** Draws the home list as a frame does. */
    static void frame(RecyclerView rv) {
        // Bitmap.createBitmap rejects a zero size, so the list must already be laid out before
        // this is called.
        rv.draw(new Canvas(Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    static Intent started(Activity a) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null, 5000);
        return next[0];
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        // Running posted main-thread work here lets the resulting screen start before started()
        // polls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homeLoadsAndOpensAFreeSeriesGame() {
        HomeActivity home = open(HomeActivity.class, null);
        // Focus on home_pic1 shows the first page has loaded; its request asked for model
        // "homepage".
        assertTrue(waitFor(() -> home.findViewById(R.id.home_pic1).hasFocus(), 5000));
        assertEquals("homepage", received("gameIndexFindGameHomeUrl").get(0).get("model"));
        assertEquals("未登录", ((TextView) home.findViewById(R.id.home_userinfo_name)).getText().toString());
        item(home, 0, 0);
        // From the first row, down then OK starts the first free series game, id 1.
        press(home, KeyEvent.KEYCODE_DPAD_DOWN);
        press(home, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent game = started(home);
        assertEquals(ZDX5_6Activity.class.getName(), game.getComponent().getClassName());
        assertEquals(1, game.getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void theUserStarKeepsFocusWhenTheListDrawsAgain() {
        HomeActivity home = open(HomeActivity.class, null);
        assertTrue(waitFor(() -> home.findViewById(R.id.home_pic1).hasFocus(), 5000));
        RecyclerView rv = home.findViewById(R.id.home_rv);
        item(home, 0, 0);
        // Drawing before and after the key press checks that a redraw does not pull focus back
        // into the list.
        frame(rv);
        press(home, KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(home.findViewById(R.id.home_userinfo_cl).hasFocus());
        frame(rv);
        assertTrue(home.findViewById(R.id.home_userinfo_cl).hasFocus());
    }

    @Test
    public void theFocusedRowDrawsLastOnceTheListHasScrolled() {
        HomeActivity home = open(HomeActivity.class, null);
        assertTrue(waitFor(() -> home.findViewById(R.id.home_pic1).hasFocus(), 5000));
        RecyclerView rv = home.findViewById(R.id.home_rv);
        item(home, 0, 0);
        for (int k = 0; k < 4; k++) {
            press(home, KeyEvent.KEYCODE_DPAD_DOWN);
            frame(rv);
            // The condition never holds, so this just waits 1 s for scrolling to settle.
            waitFor(() -> false, 1000);
        }
        frame(rv);
        // A first visible child past adapter position 0 shows the list really scrolled.
        assertTrue(rv.getChildAdapterPosition(rv.getChildAt(0)) > 0);
        // The focused row must take the last drawing slot, so it is drawn above the rows around
        // it.
        assertEquals(rv.indexOfChild(rv.getFocusedChild()), rv.getChildDrawingOrder(rv.getChildCount() - 1));
    }

    @Test
    public void rowItemsOpenTheOrderAllGamesWebHomeAndWeekly() {
        HomeActivity home = open(HomeActivity.class, null);
        item(home, 0, 1).performClick();
        assertEquals(DingGouActivity.class.getName(), started(home).getComponent().getClassName());
        item(home, 0, 2).performClick();
        assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());
        item(home, 1, 0).performClick();
        Intent web = started(home);
        assertEquals(NewHomeActivity.class.getName(), web.getComponent().getClassName());
        // The web home receives id 1 in its nested bundle.
        assertEquals(1, web.getBundleExtra("bundle").getInt("id"));
        item(home, 1, 1).performClick();
        assertEquals(MZYLActivity.class.getName(), started(home).getComponent().getClassName());
    }

    @Test
    public void focusingATabLoadsItsPage() {
        HomeActivity home = open(HomeActivity.class, null);
        assertTrue(waitFor(() -> home.findViewById(R.id.home_pic1).hasFocus(), 5000));
        RecyclerView rv = home.findViewById(R.id.home_rv);
        RecyclerView.Adapter first = rv.getAdapter();
        // Moving right to the next tab swaps in a new adapter after a second request with model
        // "csbkpage"; its first item carries id 2.
        press(home, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertTrue(waitFor(() -> rv.getAdapter() != first, 5000));
        assertEquals("csbkpage", received("gameIndexFindGameHomeUrl").get(1).get("model"));
        item(home, 0, 0).performClick();
        assertEquals(2, started(home).getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void starsNeedALoginExceptTheOrder() {
        HomeActivity home = open(HomeActivity.class, null);
        item(home, 0, 0);
        // While logged out, the user panel, check-in and weekly stars all go to login, but the
        // order star does not.
        for (int id : new int[]{R.id.home_userinfo_cl, R.id.home_daka, R.id.home_mzyl}) {
            click(home, id);
            assertEquals(LoginActivity.class.getName(), started(home).getComponent().getClassName());
        }
        click(home, R.id.home_dinggou);
        assertEquals(DingGouActivity.class.getName(), started(home).getComponent().getClassName());

        // Setting a user id is enough to count as logged in for these gates.
        MyApplication.userId = "user-home";
        click(home, R.id.home_userinfo_cl);
        assertEquals(UserInFoActivity.class.getName(), started(home).getComponent().getClassName());
        click(home, R.id.home_daka);
        assertEquals(DaKaActivity.class.getName(), started(home).getComponent().getClassName());
        click(home, R.id.home_mzyl);
        Intent weekly = started(home);
        assertEquals(NewMZYLActivity.class.getName(), weekly.getComponent().getClassName());
        assertEquals(1, weekly.getBundleExtra("bundle").getInt("id"));
    }

    @Test
    public void aSavedTokenLogsInAndThePanelShowsTheUser() throws Exception {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        String answer = http.newCall(new okhttp3.Request.Builder()
                .url(StandInServer.base() + "/api/gameLoginUserLoginUrl?openId=home").build()).execute().body().string();
        SpUtils.put("user", "token", answer.replaceAll(".*\"accessToken\":\"([^\"]*)\".*", "$1"));
        // the user's record (userinfo.json: 小明, 50 coins, mental value 80) less the shop's first item (30)
        http.newCall(new okhttp3.Request.Builder()
                .url(StandInServer.base() + "/api/gameShopUserBuyUrl?userId=user-home&shopId=1").build()).execute().close();
        HomeActivity home = open(HomeActivity.class, null);
        TextView coins = home.findViewById(R.id.home_userinfo_jb);
        // 50 coins less the 30-coin item bought above shows as 20.
        assertTrue(waitFor(() -> "金币∶ 20".equals(coins.getText().toString()), 5000));
        assertEquals("user-home", MyApplication.userId);
        assertEquals("小明", ((TextView) home.findViewById(R.id.home_userinfo_name)).getText().toString());
        assertEquals("脑力∶ 80", ((TextView) home.findViewById(R.id.home_userinfo_nl)).getText().toString());
    }

    @Test
    public void anExpiredTokenShowsTheServersMessage() {
        // A token the server does not know gets the "登录已过期" message back, and userId stays empty.
        SpUtils.put("user", "token", "app-token-none");
        open(HomeActivity.class, null);
        assertTrue(waitFor(() -> "登录已过期".equals(toast()), 5000));
        assertEquals("", MyApplication.userId);
    }

    /**
     * A null answer makes the handler throw, so the request fails outright; any other answer is
     * sent as the reply. In every case the home screen must finish with the given toast.
     */
    private void homeFailsWith(Object answer, String message) {
        StandInServer.handle("gameIndexFindGameHomeUrl", p -> {
            if (answer == null) throw new IllegalStateException("down");
            return answer;
        });
        HomeActivity home = open(HomeActivity.class, null);
        assertTrue(waitFor(home::isFinishing, 5000));
        assertEquals(message, toast());
    }

    @Test
    public void aHomeAnswerOtherThan200EndsWithItsMessage() {
        homeFailsWith(StandInServer.answer(500, "服务器维护中", null), "服务器维护中");
    }

    @Test
    public void aHomeAnswerWithoutBodyEndsWithError1() {
        // An empty reply gives the generic data-failure message.
        homeFailsWith("", "获取服务器数据失败...");
    }

    @Test
    public void aFailedHomeRequestEndsWithError2() {
        homeFailsWith(null, "连接服务器失败");
    }

    @Test
    public void anUpdateDialogLeadsOnToThePromoDialogAndItsOrder() {
        // Both the update check and the promo flag are switched on, so closing the update dialog
        // must lead on to the promo dialog.
        StandInServer.handle("checkVersionUrl", p -> StandInServer.ok(Collections.singletonMap("update", true)));
        StandInServer.handle("homeDialogUrl", p -> StandInServer.ok(Collections.singletonMap("isShow", 1)));
        HomeActivity home = open(HomeActivity.class, null);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.update_cloose) != null, 5000));
        ShadowDialog.getLatestDialog().findViewById(R.id.update_cloose).performClick();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_home_ljdg) != null, 5000));
        Dialog promo = ShadowDialog.getLatestDialog();
        promo.findViewById(R.id.dialog_home_ljdg).performClick();
        assertEquals(DingGouActivity.class.getName(), started(home).getComponent().getClassName());
        // Pressing the promo's order button also dismisses the promo.
        assertTrue(!promo.isShowing());
    }

    @Test
    public void backShowsTheQuitDialog() {
        HomeActivity home = open(HomeActivity.class, null);
        item(home, 0, 0);
        // Back does not finish home; it opens the quit dialog, whose confirm button takes focus.
        press(home, KeyEvent.KEYCODE_BACK);
        Dialog quit = ShadowDialog.getLatestDialog();
        assertTrue(quit.isShowing() && quit.findViewById(R.id.quit_qd) != null);
        assertTrue(!home.isFinishing());
        waitFor(() -> quit.findViewById(R.id.quit_qd).hasFocus(), 1000);
        // Cancelling closes the dialog and starts no other screen.
        quit.findViewById(R.id.quit_qx).performClick();
        assertTrue(!quit.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
