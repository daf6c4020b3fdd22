package com.melvetro.paysdk;

import android.app.Application;
import android.content.Intent;
import android.content.res.AssetManager;
import android.view.View;

import com.example.standin.PayServerStandIn;
import com.google.gson.JsonObject;
import com.melvetro.util.IoUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BeePayActivityTest {

    @Before
    public void server() throws Exception {
        com.example.standin.StandInServer.start();
    }

    private static Intent order(String price) {
        return new Intent(RuntimeEnvironment.getApplication(), BeePayActivity.class)
                .putExtra("PID", "7").putExtra("Pname", "全部游戏").putExtra("Pprice", price)
                .putExtra("Pdesc", "一年").putExtra("Pchannel", "mifeng").putExtra("order", "P-100");
    }

    private static JsonObject lastOrder() {
        // Most recent order the pay server received; throws if none was recorded.
        return PayServerStandIn.beePayOrders.get(PayServerStandIn.beePayOrders.size() - 1);
    }

    @Test
    public void orderShowsQrPollsAndBackWhileUnpaidReturns16() throws Exception {
        // The count before opening shows that exactly one order is made.
        int orders = PayServerStandIn.beePayOrders.size();
        BeePayActivity a = Robolectric.buildActivity(BeePayActivity.class, order("10")).setup().get();
        assertTrue(waitFor(() -> a.pollHandler.hasMessages(7), 10000)); // the poll answered "0": next poll in 3 s
        assertEquals(orders + 1, PayServerStandIn.beePayOrders.size());
        // A price given as "10" is sent as "10.0", with payType 2 for the first order.
        assertEquals("10.0", lastOrder().get("price").getAsString());
        assertEquals(2, lastOrder().get("payType").getAsInt());
        assertEquals(View.VISIBLE, a.qrLogo.getVisibility());
        assertTrue(PayServerStandIn.beePayPolls.contains(lastOrder().get("orderNo").getAsString()));
        assertEquals("订单创建成功，等待支付...", ShadowToast.getTextOfLatestToast());

        // Backing out before payment finishes the screen with result code 16.
        a.onBackPressed();
        assertEquals(16, shadowOf(a).getResultCode());
        assertTrue(a.isFinishing());
    }

    @Test
    public void badInputShowsItsToastAndSendsNothing() {
        // Each case overrides one extra; "200000.01" is above the 200,000-yuan limit and "0.001"
        // below one fen. Every case shows its own toast followed by the generic cannot-create
        // message.
        String[][] cases = {
                {"PID", null, "商品id不能为空"}, {"Pname", "", "商品名称不能为空"}, {"Pprice", "0", "商品价格不能为空或0"},
                {"Pdesc", null, "商品描述不能为空"}, {"Pchannel", null, "渠道号不能为空"},
                {"Pprice", "200000.01", "商品价格:200000.01超过二十万元，不支持"},
                {"Pprice", "0.001", "商品价格:0.001低于1分钱，不支持"}, {"Pprice", "abc", "商品价格:abc格式不正确,请检查"}};
        int orders = PayServerStandIn.beePayOrders.size();
        for (String[] c : cases) {
            Robolectric.buildActivity(BeePayActivity.class, order("10").putExtra(c[0], c[1])).setup();
            assertTrue(c[2], ShadowToast.showedToast(c[2]));
            assertEquals("无法创建订单，参数未配置或数据不完整...", ShadowToast.getTextOfLatestToast());
        }
        // No case sent an order.
        assertEquals(orders, PayServerStandIn.beePayOrders.size());
    }

    @Test
    public void noNameExtraShowsItsToastInsteadOfCrashing() {
        Intent intent = order("10");
        // A missing Pname extra gets the same toast as an empty one.
        intent.removeExtra("Pname");
        Robolectric.buildActivity(BeePayActivity.class, intent).setup();
        assertTrue(ShadowToast.showedToast("商品名称不能为空"));
    }

    @Test
    public void execReadsAnOutputLongerThanThePipeBuffer() throws Exception {
        String[] out = new String[1];
        // The output of seq 1 100000 is larger than a pipe buffer, so exec must read while the
        // process runs; the daemon thread and the 20 s join keep a hang from blocking the test
        // run.
        Thread exec = new Thread(() -> out[0] = IoUtils.exec(new String[]{"seq", "1", "100000"}));
        exec.setDaemon(true);
        exec.start();
        exec.join(20000);
        // exec's result begins with a newline before the first line.
        assertTrue(out[0] != null && out[0].startsWith("\n1\n2\n") && out[0].endsWith("\n100000\n"));
    }

    /** The pay screen with an asset manager that holds none of its pictures. */
    public static class NoAssetsActivity extends BeePayActivity {
        @Override
        public AssetManager getAssets() {
            try {
                // A freshly built AssetManager holds no assets, so opening any picture throws
                // IOException.
                return AssetManager.class.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    @Test
    public void anAssetThatFailsToLoadShowsItsToastAndCloses() {
        int orders = PayServerStandIn.beePayOrders.size();
        BeePayActivity a = Robolectric.buildActivity(NoAssetsActivity.class, order("10")).setup().get();
        // The toast names the IOException, the screen closes, and no order is sent.
        assertEquals("加载资源文件报错:异常类型：IOException", ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
        assertEquals(orders, PayServerStandIn.beePayOrders.size());
    }

    @Test
    public void switchingToAlipayMakesANewAlipayOrder() throws Exception {
        BeePayActivity a = Robolectric.buildActivity(BeePayActivity.class, order("10")).setup().get();
        assertTrue(waitFor(() -> a.qrLogo.getVisibility() == View.VISIBLE, 10000));
        // The first order's number is kept so the new Alipay order can be told apart from it.
        String wechatOrder = lastOrder().get("orderNo").getAsString();

        a.alipayButton.performClick();
        assertEquals("请使用支付宝手机客户端扫描二维码完成支付", a.guideText.getText().toString());
        assertTrue(waitFor(() -> !wechatOrder.equals(lastOrder().get("orderNo").getAsString()) && a.qrLogo.getVisibility() == View.VISIBLE, 10000));
        // The order created after switching uses payType 1.
        assertEquals(1, lastOrder().get("payType").getAsInt());
    }
}
