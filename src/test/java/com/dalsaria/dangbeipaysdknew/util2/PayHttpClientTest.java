/*
 * Tests PayHttpClient.postForm against StandInServer. A post to a port with no listener still gets
 * the order answer, and that fallback adds one entry to dangbeiReports carrying the pay screen's
 * channel. When both routes fail the reply is "error", and PayStatistics stops counting at three
 * failures.
 */
package com.dalsaria.dangbeipaysdknew.util2;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;
import com.dalsaria.dangbeipaysdknew.util.PayUrls;
import com.example.standin.PayServerStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.Map;

import static com.example.administrator.game.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayHttpClientTest {

    @Test
    public void postFormRetriesOnTheBackupHostAndReportsAtMostThreeTimes() throws Exception {
        com.example.standin.StandInServer.start();
        // the pay screen (its own order post done) is what reports name as the pay channel
        Activity screen = Robolectric.buildActivity(DalsaRiaPayActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                DalsaRiaPayActivity.class).putExtra("Pchannel", "DB_znds_pay").putExtra("order", "DB-1")).create().get();
        // Waits up to 10 s for the pay screen to finish, so its own order post is over before the
        // counts below are taken.
        assertTrue(waitFor(screen::isFinishing, 10000));
        int port;
        // Binds a free port on the loopback address and closes the socket at once, leaving a port
        // nothing listens on, so the first host refuses the connection.
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            port = s.getLocalPort();
        }
        String deadHostUrl = "http://" + PayUrls.HOST + ":" + port + "/dbpay/order";
        Map<String, String> params = Collections.singletonMap("order", "DB-2");
        // The report list keeps entries from earlier posts, including the pay screen's, so the
        // checks compare against this starting size.
        int reports = PayServerStandIn.dangbeiReports.size();

        assertTrue(PayHttpClient.postForm(deadHostUrl, params).contains("\"paid\":0"));
        assertEquals(reports + 1, PayServerStandIn.dangbeiReports.size());
        // The key is spelled chanel as PayServerStandIn records it; the value is the Pchannel
        // extra given to the pay screen.
        assertEquals("DB_znds_pay", PayServerStandIn.dangbeiReports.get(reports).get("chanel"));
        assertEquals(0, PayStatistics.getReportCount());

        PayServerStandIn.setDangbeiDown(true);
        // Four posts fail, but the count below is 3, so failure reports stop at three.
        for (int i = 0; i < 4; i++) {
            assertEquals("error", PayHttpClient.postForm(deadHostUrl, params));
        }
        assertEquals(3, PayStatistics.getReportCount());
        PayServerStandIn.setDangbeiDown(false);

        // After recovery the post succeeds again, dangbeiReports gains no second entry, and the
        // failure count is back to 0.
        assertTrue(PayHttpClient.postForm(deadHostUrl, params).contains("\"paid\":0"));
        assertEquals(reports + 1, PayServerStandIn.dangbeiReports.size());
        assertEquals(0, PayStatistics.getReportCount());
    }
}
