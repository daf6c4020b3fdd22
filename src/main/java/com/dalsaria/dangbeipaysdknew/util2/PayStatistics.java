/*
 * Builds parameter maps for error and timing reports and sends them with PayHttpClient.postForm.
 * reportCount is shared with PayHttpClient, which allows error reports only while it is below
 * three and resets it to zero after a successful POST.
 */
package com.dalsaria.dangbeipaysdknew.util2;

import android.content.Context;

import com.dalsaria.dangbeipaysdknew.util.DeviceInfo;
import com.dalsaria.dangbeipaysdknew.util.PayUrls;

import java.util.HashMap;
import java.util.Map;

/**
 * 支付统计上报
 */
public class PayStatistics {

    /**
     * Counts reportPayError calls since the last successful POST.
     */
    private static int reportCount;

    public static int getReportCount() {
        return reportCount;
    }

    public static void setReportCount(int reportCount) {
        PayStatistics.reportCount = reportCount;
    }

    public static void reportPayError(Context context, String pay_channel, String msg) {
        try {
            // Counted before sending, so a report whose own POST fails still counts toward the
            // limit of three.
            reportCount++;
            //提交参数
            Map<String, String> params = new HashMap<>();
            // postForm drops entries whose value is null, so a helper returning null just omits
            // that key.
            params.put("chanel", pay_channel);
            params.put("brandname", DeviceInfo.getBrand());
            params.put("nmac", DeviceInfo.getEthernetMac());
            params.put("devid", DeviceInfo.getDeviceFingerprint(context));
            params.put("packagename", context.getPackageName());
            params.put("vname", DeviceInfo.getAppVersion(context));
            params.put("msg", msg);
            params.put("deviceEid", com.dalsaria.edeviceid.DeviceEidHelper.getDeviceEid(context));
            params.put("cdn", DeviceInfo.getPingResult());
            params.put("mmac", DeviceInfo.getWifiMac(context));
            params.put("devicename", DeviceInfo.getModel());
            AppLog.logErrorWithTag("statisticGetMsg", "错误上报");
            // An exception while gathering values is caught and printed; no report is sent and the
            // counter stays incremented.
            PayHttpClient.postForm(PayUrls.REPORT_URL, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 上传时间差
     * appidkey 应用的id
     * usre_no 用户的唯一id
     * pid
     * request_time  //请求的时间
     * request_sent //完成请求的时间
     * waiting_start
     * waiting_end
     * response_time //得到相应的时间
     */
    public static void reportPayTiming(String appidkey, String pid, String usre_no, String request_time,
                                       String request_sent, String waiting_start, String waiting_end, String response_time) {
        //提交参数
        Map<String, String> params = new HashMap<>();
        params.put("appidkey", appidkey);
        params.put("usre_no", usre_no);
        params.put("pid", pid);
        params.put("request_time", request_time);
        params.put("request_sent", request_sent);
        params.put("waiting_start", waiting_start);
        params.put("waiting_end", waiting_end);
        params.put("response_time", response_time);
        // postForm catches its own failures and returns a string, which is discarded here.
        PayHttpClient.postForm(PayUrls.TIMING_URL, params);
    }
}
