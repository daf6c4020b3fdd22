package com.example.administrator.game.activity;

import static com.example.administrator.game.AppTestSupport.open;
import static com.example.administrator.game.AppTestSupport.received;
import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.administrator.game.AppTestSupport;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.utile.SpUtils;
import com.example.standin.StandInServer;
import com.example.standin.UserInfoStandIn;
import com.github.mikephil.charting.charts.BarChart;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import rorbin.q.radarview.RadarView;

import java.net.URL;
import java.util.Collections;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class UserInFoActivityTest {

    @Before
    public void server() {
        AppTestSupport.startServer();
        UserInfoStandIn.routes();
        // initHttp is rerun after every change of userId, here and in logOut, so later tests don't
        // keep this user.
        MyApplication.userId = "info-user";
        MyApplication.initHttp();
    }

    @After
    public void logOut() {
        MyApplication.userId = "";
        MyApplication.initHttp();
    }

    private static String text(UserInFoActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * The name, ranking, shop, medals and accuracy fill in separately, so this waits up to 8 s for
     * all of them before any test reads the screen.
     */
    private static UserInFoActivity openLoaded() {
        UserInFoActivity a = open(UserInFoActivity.class, null);
        RecyclerView ranking = a.findViewById(R.id.userinfo_phb_rv);
        ViewPager shop = a.findViewById(R.id.userinfo_dhsc_viewpager);
        assertTrue(waitFor(() -> text(a, R.id.userinfo_name).equals("小明") && ranking.getAdapter() != null
                && shop.getAdapter() != null && !text(a, R.id.userinfo_ryjb_tv1).isEmpty()
                && !text(a, R.id.userinfo_xxbg_zql).isEmpty(), 8000));
        return a;
    }

    @Test
    public void eachPageLoadsItsData() throws Exception {
        UserInFoActivity a = openLoaded();
        assertEquals("星币∶  50", text(a, R.id.userinfo_xingbi));
        assertEquals("奖杯10", text(a, R.id.userinfo_ryjb_tv10));
        assertEquals("87%", text(a, R.id.userinfo_xxbg_zql));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.userinfo_xxbg_viewpager)).getAdapter().getCount());
        assertEquals(4, ((BarChart) a.findViewById(R.id.userinfo_xxbg_bc)).getData().getDataSets().get(0).getValues().size());
        // the radar holds the five averages over the four weeks
        assertEquals(75f, ((RadarView) a.findViewById(R.id.userinfo_xxbg_nlpg_rv)).getRadarData().get(0).getValue().get(0), 0.01f);
        assertEquals("50", text(a, R.id.userinfo_dhsc_jb_tv));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.userinfo_dhsc_viewpager)).getAdapter().getCount());
        assertEquals(5, ((RecyclerView) a.findViewById(R.id.userinfo_phb_rv)).getAdapter().getItemCount());
        assertEquals("小明", text(a, R.id.item_phb_name));
        assertEquals("info-user", text(a, R.id.userinfo_sz_zh));

        // "challenge again" of the second week opens the weekly exercise of that week
        a.findViewById(R.id.userinfo_xxbg).performClick();
        ViewPager weeks = a.findViewById(R.id.userinfo_xxbg_viewpager);
        // The pager inflates week pages lazily, so the second week's button may not exist straight
        // after the click.
        assertTrue(waitFor(() -> weeks.findViewById(R.id.userinfo_xxbg_shouzhi2) != null, 3000));
        weeks.findViewById(R.id.userinfo_xxbg_shouzhi2).performClick();
        Intent weekly = shadowOf(a).getNextStartedActivity();
        assertEquals(MZYLActivity.class.getName(), weekly.getComponent().getClassName());
        assertEquals(2, weekly.getBundleExtra("bundle").getInt("id"));

        // the share dialog shows a QR code of the report address on the server setting
        a.findViewById(R.id.userinfo_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        Bitmap qr = ((BitmapDrawable) ((ImageView) share.findViewById(R.id.dialog_dhsc_pic)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // PURE_BARCODE tells ZXing the bitmap holds only the code, and the pixels go in as ARGB
        // ints from getPixels.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE)).getText();
        assertEquals(ServerUrls.BASE + "/puzzle_game/shareReport?userId=info-user", link);
        assertTrue(new Scanner(new URL(link).openStream(), "UTF-8").useDelimiter("\\A").next().contains("info-user"));
    }

    @Test
    public void buyingNeedsTheCoinsAndAnOwnedAvatarIsPutOn() {
        UserInFoActivity a = openLoaded();
        a.findViewById(R.id.userinfo_dhsc).performClick();
        ViewPager shop = a.findViewById(R.id.userinfo_dhsc_viewpager);
        assertTrue(waitFor(() -> shop.findViewById(R.id.item_dhsc_pic3_sz) != null, 3000));
        shop.findViewById(R.id.item_dhsc_pic3_sz).performClick();
        // The first purchase fails with 50 coins: one buy request is sent and a dialog appears.
        assertTrue(waitFor(() -> received("gameShopUserBuyUrl").size() == 1 && ShadowDialog.getLatestDialog() != null, 5000));
        // Waits 200 ms so a late reply would have time to change the balance before it is checked.
        waitFor(() -> false, 200);
        assertEquals("50", text(a, R.id.userinfo_dhsc_jb_tv));

        shop.findViewById(R.id.item_dhsc_pic1_sz).performClick();
        // The second purchase goes through: 50 coins less 30 leaves 20.
        assertTrue(waitFor(() -> text(a, R.id.userinfo_dhsc_jb_tv).equals("20"), 5000));
        assertEquals("1", received("gameShopUserBuyUrl").get(1).get("shopId"));

        // the avatar is owned now: a click puts it on and the pages reload
        StandInServer.clearReceived();
        shop.findViewById(R.id.item_dhsc_pic1_sz).performClick();
        // Received requests were cleared just before, so a medal request here can only come from
        // the reload after the click.
        assertTrue(waitFor(() -> !received("gameDatumFindUserMedalUrl").isEmpty(), 5000));
        assertTrue(received("gameUserUpdateUserUrl").get(0).get("head_portrait").endsWith("/res/head_shop1.png"));
        assertTrue(received("gameShopUserBuyUrl").isEmpty());
    }

    @Test
    public void aLikeChangesTheCount() {
        UserInFoActivity a = openLoaded();
        a.findViewById(R.id.userinfo_phb).performClick();
        RecyclerView ranking = a.findViewById(R.id.userinfo_phb_rv);
        // The ranking must have laid out all five rows before row 3 is read.
        assertTrue(waitFor(() -> ranking.getChildCount() == 5, 3000));
        // by mental value: 乐乐, 豆豆, 小明, 米米 (no likes yet), 天天
        TextView likes = ranking.getChildAt(3).findViewById(R.id.item_phb_num);
        assertEquals("0", likes.getText().toString());
        ranking.getChildAt(3).findViewById(R.id.item_phb_bg).performClick();
        assertTrue(waitFor(() -> "1".equals(((TextView) ranking.getChildAt(3).findViewById(R.id.item_phb_num)).getText().toString()), 5000));
        // Row 3 belongs to user u103, and the first click sends a like for that user.
        assertEquals("u103", received("gameUserAddUserLikeUrl").get(0).get("likeUserId"));
        ranking.getChildAt(3).findViewById(R.id.item_phb_bg).performClick();
        assertTrue(waitFor(() -> "0".equals(((TextView) ranking.getChildAt(3).findViewById(R.id.item_phb_num)).getText().toString()), 5000));
        // A second click on the same row cancels the like and brings the count back to 0.
        assertEquals(1, received("gameUserCancelLikeUserUrl").size());
    }

    @Test
    public void anEditedProfileIsShownAgain() {
        UserInFoActivity a = openLoaded();
        a.findViewById(R.id.userinfo_bjzl_shouzhi).performClick();
        Intent edit = shadowOf(a).getNextStartedActivity();
        assertEquals("小明", edit.getBundleExtra("bundle").getString("name"));
        BJZLActivity b = Robolectric.buildActivity(BJZLActivity.class, edit).setup().get();
        assertTrue(waitFor(() -> ((RecyclerView) b.findViewById(R.id.bjzl_rv)).getAdapter() != null, 5000));
        TextView name = b.findViewById(R.id.bjzl_name);
        // Keeps clicking the name until it differs from the loaded one.
        assertTrue(waitFor(() -> { name.performClick(); return !"小明".equals(name.getText().toString()); }, 5000));
        b.findViewById(R.id.bjzl_bc).performClick();
        assertTrue(waitFor(() -> text(a, R.id.userinfo_name).equals(name.getText().toString()), 5000));
        assertTrue(b.isFinishing());
    }

    @Test
    public void settingsSwitchTheSoundOpenTheAgreementsAndLogOut() {
        UserInFoActivity a = openLoaded();
        boolean sound = MyApplication.soundEnabled;
        a.findViewById(R.id.userinfo_sz_yykz_sz).performClick();
        assertEquals(!sound, MyApplication.soundEnabled);
        // The flipped value is passed as neither the default nor the old value, so this only
        // passes if "yykz" was stored.
        assertEquals(!sound, SpUtils.get("user", "yykz", sound));

        a.findViewById(R.id.userinfo_sz_ysxy).performClick();
        Intent page = shadowOf(a).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/page/privacyPolicyUrl.html"));

        SpUtils.put("user", "token", "saved-token");
        a.findViewById(R.id.userinfo_sz_sz).performClick();
        assertEquals("", MyApplication.userId);
        // The default "x" tells a token stored as "" apart from one that is missing.
        assertEquals("", SpUtils.get("user", "token", "x"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void aFailedLoadEndsTheScreenAsWritten() {
        // Each case pairs the medal reply with the toast expected: a 500 code shows its message, a
        // literal "null" body the data error, and a null reply makes the handler throw.
        Object[][] cases = {
                {"{\"code\":500,\"message\":\"服务器忙\"}", "服务器忙"},
                {"null", "获取服务器数据失败..."},
                {null, "连接服务器失败"},
        };
        for (Object[] c : cases) {
            // Replaces the medal route before each open, so each activity sees only its own case.
            StandInServer.handle("gameDatumFindUserMedalUrl", p -> {
                if (c[0] == null) throw new IllegalStateException("down");
                return c[0];
            });
            UserInFoActivity a = open(UserInFoActivity.class, null);
            assertTrue((String) c[1], waitFor(() -> a.isFinishing() && c[1].equals(BJZLActivityTest.toast()), 8000));
        }
    }
}
