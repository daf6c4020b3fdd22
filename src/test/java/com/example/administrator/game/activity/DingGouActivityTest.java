package com.example.administrator.game.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.standin.OrderStandIn;
import com.example.standin.PayServerStandIn;
import com.example.administrator.game.AppTestSupport;
import com.melvetro.paysdk.BeePayActivity;
import com.payment.sdk.api.PayApi;
import com.yunos.tv.apppaysdk.business.AppPaySDK;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DingGouActivityTest {
    /**
     * Request name of the order lookup whose calls the tests count.
     */
    private static final String FIND = "gameOrderFindByIdUrl";

    /**
     * The channel the build started with, saved before tests change it.
     */
    private String buildChannel;

    @Before
    public void server() throws Exception {
        buildChannel = MyApplication.channelName;
        AppTestSupport.startServer();
        MyApplication.userId = "7";
    }

    @After
    public void reset() {
        MyApplication.channelName = buildChannel;
        MyApplication.userId = "";
        // Passing null removes a test's canned response, so each API answers normally again.
        for (String api : OrderStandIn.APIS) {
            OrderStandIn.override(api, null);
        }
    }

    private static DingGouActivity open(String channel) throws Exception {
        // The channel is static and must be set before the activity is built.
        MyApplication.channelName = channel;
        DingGouActivity a = Robolectric.buildActivity(DingGouActivity.class).setup().get();
        // A click listener on the first card shows that the order data has arrived.
        assertTrue(waitFor(() -> a.findViewById(R.id.dinggou_cl1).hasOnClickListeners(), 10000));
        return a;
    }

    /** Opens the screen without the quiz and orders plan 1; returns the pay screen's intent. */
    private static Intent order(String channel) throws Exception {
        // A "false" child-lock answer skips the quiz, so the click goes straight to ordering.
        OrderStandIn.override("gameOrderIsChilidLockUrl", "{\"code\":200,\"data\":\"false\"}");
        DingGouActivity a = open(channel);
        a.findViewById(R.id.dinggou_cl1).performClick();
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        // getNextStartedActivity consumes the intent, so it can be read only once.
        return shadowOf(a).getNextStartedActivity();
    }

    private static boolean shown(ImageView v) {
        return v.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) v.getDrawable()).getBitmap() != null;
    }

    /**
     * The app's toasts use their own layout, so the text is read from its toast_txt view.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_txt)).getText().toString();
    }

    /**
     * Clicks whichever of the four options shows the digit; if none does, nothing is clicked.
     */
    private static void choose(Dialog d, int digit) {
        for (int i = 0; i < 4; i++) {
            int tv = new int[]{R.id.dialog_ts_xz1_tv, R.id.dialog_ts_xz2_tv, R.id.dialog_ts_xz3_tv, R.id.dialog_ts_xz4_tv}[i];
            if (((TextView) d.findViewById(tv)).getText().toString().equals(String.valueOf(digit))) {
                d.findViewById(new int[]{R.id.dialog_ts_xz1, R.id.dialog_ts_xz2, R.id.dialog_ts_xz3, R.id.dialog_ts_xz4}[i]).performClick();
                return;
            }
        }
    }

    @Test
    public void showsFourCardsWithTheOrderedTag() throws Exception {
        // Lookups made by earlier tests stay counted, so only the growth from here is checked.
        int fetched = AppTestSupport.received(FIND).size();
        org.robolectric.android.controller.ActivityController<DingGouActivity> c = Robolectric.buildActivity(DingGouActivity.class).setup();
        DingGouActivity a = c.get();
        // Opening the screen makes two lookups.
        assertTrue(waitFor(() -> a.findViewById(R.id.dinggou_cl4).hasOnClickListeners() && AppTestSupport.received(FIND).size() == fetched + 2, 10000));
        // Only the third card's ordered tag is loaded; the first card's stays empty.
        assertTrue(waitFor(() -> shown(a.findViewById(R.id.dinggou_pic33)), 10000));
        assertFalse(shown(a.findViewById(R.id.dinggou_pic11)));
        a.findViewById(R.id.dinggou_cpjs).performClick();
        assertEquals(CPJSActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Pausing and resuming makes a third lookup.
        c.pause().resume();
        assertTrue(waitFor(() -> AppTestSupport.received(FIND).size() == fetched + 3, 10000));
    }

    @Test
    public void quizWrongAnswerAsksAgainRightAnswerOrdersThroughMiPay() throws Exception {
        DingGouActivity a = open("xiaomi");
        a.findViewById(R.id.dinggou_cl1).performClick();
        // The quiz dialog is recognised by its first question number being present.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ts_tv1) != null, 10000));
        Dialog d = ShadowDialog.getLatestDialog();
        TextView daan = d.findViewById(R.id.dialog_ts_daan);
        // The answer is the product of the two shown numbers; with 6 and 7 it is 42, so picking 2
        // then 4 is wrong.
        int answer = Integer.parseInt(((TextView) d.findViewById(R.id.dialog_ts_tv1)).getText().toString())
                * Integer.parseInt(((TextView) d.findViewById(R.id.dialog_ts_tv2)).getText().toString());
        choose(d, answer % 10);
        choose(d, answer / 10);
        // A wrong answer clears the entry and keeps the dialog open with a fresh question.
        assertEquals("", daan.getText().toString());
        assertTrue(d.isShowing());

        // The question is read again because the wrong answer replaced it.
        answer = Integer.parseInt(((TextView) d.findViewById(R.id.dialog_ts_tv1)).getText().toString())
                * Integer.parseInt(((TextView) d.findViewById(R.id.dialog_ts_tv2)).getText().toString());
        // Tens then units is the right order, which closes the dialog and opens the pay screen.
        choose(d, answer / 10);
        choose(d, answer % 10);
        assertFalse(d.isShowing());
        assertTrue(waitFor(() -> shadowOf(a).peekNextStartedActivity() != null, 10000));
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The pay server reports result 0 for the order behind the pay screen's shortKey.
        assertTrue(PayApi.queryPayResult(0, pay.getStringExtra("shortKey"), false).contains("\"result\":0"));
    }

    @Test
    public void errorPathsShowTheirToastAndClose() throws Exception {
        // Each pair is a lookup body and the toast it must produce: a server error shows the
        // server's message, while missing data, a literal "null" and an empty body each have a
        // fixed text.
        String[][] cases = {{"{\"code\":500,\"message\":\"服务器忙\"}", "服务器忙"},
                {"{\"code\":200,\"message\":\"ok\",\"data\":null}", "获取订购信息失败"},
                {"null", "获取服务器数据失败..."}, {"", "连接服务器失败"}};
        for (String[] c : cases) {
            OrderStandIn.override("gameOrderFindByIdUrl", c[0]);
            int fetched = AppTestSupport.received(FIND).size();
            DingGouActivity a = Robolectric.buildActivity(DingGouActivity.class).setup().get();
            // Every failure still makes two lookups, then the screen finishes with its toast.
            assertTrue(waitFor(() -> AppTestSupport.received(FIND).size() == fetched + 2 && a.isFinishing() && c[1].equals(toast()), 10000));
            // After a short pause the same toast must still be the latest.
            Thread.sleep(100);
            assertTrue(waitFor(() -> c[1].equals(toast()), 10000));
        }
        OrderStandIn.override("gameOrderFindByIdUrl", null);
        // An order-creation error shows the server's message but leaves the screen open.
        OrderStandIn.override("gameOrderCreateOrderParamUrl", "{\"code\":403,\"message\":\"已订购\"}");
        OrderStandIn.override("gameOrderIsChilidLockUrl", "{\"code\":200,\"data\":\"false\"}");
        DingGouActivity a = open("xiaomi");
        a.findViewById(R.id.dinggou_cl2).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("已订购"), 10000));
        assertFalse(a.isFinishing());
        // Order info with appId "0" cannot start a payment, and the screen reports failed pay
        // info.
        OrderStandIn.override("gameOrderCreateOrderParamUrl", "{\"code\":200,\"data\":{\"orderInfo\":{\"appId\":\"0\"}}}");
        a.findViewById(R.id.dinggou_cl3).performClick();
        assertTrue(waitFor(() -> toast().equals("获取支付信息失败"), 10000));
    }

    @Test
    public void dangbeiOrderOpensItsPayScreenAndTheUnpaidResultLeavesTheScreen() throws Exception {
        // The DB_znds_pay channel hands over to DalsaRiaPayActivity with plan 1's id and price and
        // the order number.
        Intent pay = order("DB_znds_pay");
        assertEquals(DalsaRiaPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("1", pay.getStringExtra("PID"));
        assertEquals("30.00", pay.getStringExtra("Pprice"));
        assertEquals("dalsaria", pay.getStringExtra("Pchannel"));
        assertEquals("0", pay.getStringExtra("isContract"));
        assertNotNull(pay.getStringExtra("order"));
        DalsaRiaPayActivity db = Robolectric.buildActivity(DalsaRiaPayActivity.class, pay).setup().get();
        // With the order unpaid, the pay screen finishes with RESULT_CANCELED, and passing that
        // back leaves the order screen open.
        assertTrue(waitFor(db::isFinishing, 10000));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(db).getResultCode());
        DingGouActivity a = open("DB_znds_pay");
        shadowOf(a).receiveResult(pay, shadowOf(db).getResultCode(), shadowOf(db).getResultIntent());
        assertFalse(a.isFinishing());

        // Once the pay server marks the order paid, a new pay screen finishes with RESULT_OK,
        // which also keeps the order screen open.
        PayServerStandIn.markPaid(pay.getStringExtra("order"));
        DalsaRiaPayActivity paid = Robolectric.buildActivity(DalsaRiaPayActivity.class, pay).setup().get();
        assertTrue(waitFor(paid::isFinishing, 10000));
        assertEquals(Activity.RESULT_OK, shadowOf(paid).getResultCode());
        shadowOf(a).receiveResult(pay, Activity.RESULT_OK, shadowOf(paid).getResultIntent());
        assertFalse(a.isFinishing());
    }

    @Test
    public void beePayOrderOpensItsPayScreenWithTheOrder() throws Exception {
        // The mifeng channel hands over to BeePayActivity with the plan's name.
        Intent pay = order("mifeng");
        assertEquals(BeePayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("mifeng", pay.getStringExtra("Pchannel"));
        assertEquals("全部游戏一个月", pay.getStringExtra("Pname"));
        BeePayActivity bee = Robolectric.buildActivity(BeePayActivity.class, pay).setup().get();
        // Backing out produces the result given back to a fresh order screen, which stays open.
        bee.onBackPressed();
        DingGouActivity a = open("mifeng");
        shadowOf(a).receiveResult(pay, shadowOf(bee).getResultCode(), shadowOf(bee).getResultIntent());
        assertFalse(a.isFinishing());
    }

    @Test
    public void wechatOrderOpensTheQrOfItsCodeUrlOrShowsTheFailure() throws Exception {
        Intent pay = order("huawei");
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        // The huawei channel opens PayActivity whose QR text is the WeChat pay URL built from the
        // order number.
        assertEquals("weixin://wxpay/bizpayurl?pr=" + pay.getStringExtra("orderNo"), pay.getStringExtra("shortKey"));

        // A FAIL reply from unified order makes its return_msg the toast on the xiaoweiLive
        // channel.
        OrderStandIn.override("wechatPayUnifiedOrderUrl", "<xml><return_code>FAIL</return_code><return_msg>签名错误</return_msg></xml>");
        DingGouActivity a = open("xiaoweiLive");
        a.findViewById(R.id.dinggou_cl1).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("签名错误"), 10000));
    }

    @Test
    public void tvStoreOrderWaitsForPayAndRefetchesAndTheLogAsksARefund() throws Exception {
        // The TV store SDK needs initialising before the ali channel can order.
        AppPaySDK.init(org.robolectric.RuntimeEnvironment.getApplication(), ServerUrls.channelId, ServerUrls.appSecret);
        OrderStandIn.override("gameOrderIsChilidLockUrl", "{\"code\":200,\"data\":\"false\"}");
        DingGouActivity a = open("ali");
        int fetched = AppTestSupport.received(FIND).size();
        a.findViewById(R.id.dinggou_cl4).performClick();
        // Clicking the fourth card triggers at least one more lookup.
        assertTrue(waitFor(() -> AppTestSupport.received(FIND).size() > fetched, 10000));

        // Order params with a price of "0" give the parameter-error toast.
        OrderStandIn.override("gameOrderCreateOrderParamUrl", "{\"code\":200,\"data\":{\"order_no\":\"X1\",\"price\":\"0\",\"product_id\":\"1\",\"product_name\":\"n\"}}");
        a.findViewById(R.id.dinggou_cl2).performClick();
        assertTrue(waitFor(() -> ShadowToast.getLatestToast() != null && toast().equals("创建订单失败，参数错误"), 10000));

        a.findViewById(R.id.dinggou_order).performClick();
        RecyclerView rv = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_order_rv);
        // The dialog's list is measured and laid out by hand at 800×400 so its first row exists to
        // read.
        rv.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 800, 400);
        TextView refund = rv.getChildAt(0).findViewById(R.id.item_order_tv4);
        assertEquals("申请退款", refund.getText().toString());
        refund.performClick();
        // Asking for a refund changes the row's label and shows the waiting toast, and the
        // server's order then carries result "3".
        assertTrue(waitFor(() -> refund.getText().toString().equals("退款中"), 10000));
        assertEquals("已发起退款请求.请耐心等待客服审核.", toast());
        assertTrue(OrderStandIn.gameOrderFindByIdUrl(null).contains("\"result\":\"3\""));
    }
}
