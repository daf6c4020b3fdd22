package com.example.administrator.game.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.e.a.c.c;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.mitv.R;
import com.example.standin.OrderStandIn;
import com.example.administrator.game.AppTestSupport;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.payment.sdk.api.PayApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Robolectric tests of the pay screen; every test runs under the "xiaomi" channel, and the build's
 * channel is put back afterwards.
 */
@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private String buildChannel;

    @Before
    public void server() throws Exception {
        // channelName is static and lives on across tests in this JVM, so the build's value is
        // kept here for channelBack to restore.
        buildChannel = MyApplication.channelName;
        MyApplication.channelName = "xiaomi";
        AppTestSupport.startServer();
    }

    @After
    public void channelBack() {
        MyApplication.channelName = buildChannel;
    }

    /**
     * Runs the activity through setup() with both extras; orderNo may be null, as the short-key
     * tests pass.
     */
    private static PayActivity open(String shortKey, String orderNo) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayActivity.class)
                .putExtra("shortKey", shortKey).putExtra("orderNo", orderNo);
        return Robolectric.buildActivity(PayActivity.class, intent).setup().get();
    }

    /**
     * Asks PayApi for a short key for one 3000 order and reads data.shortKey from its JSON reply;
     * initContext is called before createShortkey.
     */
    private static String miShortKey() {
        PayApi.initContext(RuntimeEnvironment.getApplication());
        c order = new c();
        order.setAppId(2882303761517L);
        order.setTrxAmount(3000);
        order.setCustomerOrderId("OD-MI-1");
        return new JsonParser().parse(PayApi.createShortkey(order, 0, 0, false)).getAsJsonObject()
                .getAsJsonObject("data").get("shortKey").getAsString();
    }

    /**
     * Advances the main looper one second per step and sleeps 50 ms of real time, so work done off
     * the main thread can post back; tick(3) is three looper seconds and about 150 ms of wall
     * time.
     */
    private static void tick(int seconds) throws InterruptedException {
        for (int i = 0; i < seconds; i++) {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            Thread.sleep(50);
        }
    }

    @Test
    public void miQrPollsUnpaidAndClosesOncePaid() throws Exception {
        String key = miShortKey();
        PayActivity a = open(key, null);
        assertNotNull(a.payPic1.getDrawable());
        // Three seconds while still unpaid must leave the screen open.
        tick(3);
        assertFalse(a.isFinishing());
        PayApi.markPaid(key);
        assertTrue(waitFor(() -> {
            ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            return a.isFinishing();
        }, 10000));
    }

    @Test
    public void payWindowEndsAfterThirtyMinutesWithPayFailed() {
        PayActivity a = open(miShortKey(), null);
        // 30 minutes plus one second (1,800,001 ms) puts the clock just past the pay window.
        ShadowLooper.idleMainLooper(Duration.ofMinutes(30).plusSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals("支付失败", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString());
        assertTrue(a.isFinishing());
    }

    @Test
    public void backAsksToStayOrLeave() {
        PayActivity a = open(miShortKey(), null);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(View.VISIBLE, a.payCl.getVisibility());
        assertTrue(a.payPic2.isFocused());
        a.payPic2.performClick();
        assertEquals(View.GONE, a.payCl.getVisibility());
        assertFalse(a.isFinishing());
        // The second back shows the dialog again; idling lets its posted work run before the leave
        // button is clicked.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        a.payPic3.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void wechatOrderPollsTheServerUnpaidUntilPaid() throws Exception {
        // Both channels take the order-number path; the last channel set here is undone by
        // channelBack.
        for (String channel : new String[]{"huawei", "xiaoweiLive"}) {
            MyApplication.channelName = channel;
            Map<String, String> p = new HashMap<>();
            p.put("userId", "7");
            p.put("orderId", "1");
            JsonObject order = new JsonParser().parse(OrderStandIn.gameOrderCreateOrderParamUrl(p)).getAsJsonObject()
                    .getAsJsonObject("data");
            String no = order.get("out_trade_no").getAsString();
            // The short key is a weixin pay URL carrying the order number, and orderNo carries the
            // same number.
            PayActivity a = open("weixin://wxpay/bizpayurl?pr=" + no, no);
            assertNotNull(a.payPic1.getDrawable());
            tick(3);
            assertFalse(a.isFinishing());
            OrderStandIn.markPaid(no);
            assertTrue(waitFor(() -> {
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
                return a.isFinishing();
            }, 10000));
        }
    }
}
