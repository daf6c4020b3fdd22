/*
 * Sends URL-encoded form POSTs for the payment SDK; on failure it reports the error through
 * PayStatistics, then retries against a backup host. Success resets the report counter in
 * PayStatistics, which caps error reports at three between successes. Since PayStatistics itself
 * posts through postForm, a failing request can set off nested report requests, bounded by that
 * counter.
 */
package com.dalsaria.dangbeipaysdknew.util2;

import com.dalsaria.dangbeipaysdknew.DalsaRiaPayActivity;
import com.dalsaria.dangbeipaysdknew.util.DeviceInfo;
import com.dalsaria.dangbeipaysdknew.util.PayUrls;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.http.client.HttpClient;

/**
 * 支付HTTP请求
 */
public class PayHttpClient {

    private static HttpClient httpClient;

    //HttpURLConnection 方式
    public static String postForm(final String url, Map<String, String> params) {
        String response = "";
        // May be null; error reports are skipped then, since they need its context and pay
        // channel.
        DalsaRiaPayActivity dalsaRiaPayActivity = DalsaRiaPayActivity.getInstance();
        try {
            AppLog.logInfoWithTag("postMessageInfo", "HttpURLConnection_Post-----------------" + url);
            URL url1 = new URL(url);
            HttpURLConnection urlConn = (HttpURLConnection) url1.openConnection();
            // Chunk length 0 selects the default chunk size, so the body streams without a
            // Content-Length; both timeouts are five seconds.
            urlConn.setChunkedStreamingMode(0);
            urlConn.setDoOutput(true);
            urlConn.setDoInput(true);
            urlConn.setRequestMethod("POST");
            urlConn.setUseCaches(false);
            urlConn.setConnectTimeout(5000);
            urlConn.setReadTimeout(5000);
            urlConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            urlConn.connect();
            DataOutputStream out = new DataOutputStream(urlConn.getOutputStream());
            StringBuilder entityStr = new StringBuilder();
            for (Map.Entry<String, String> pair : params.entrySet()) {
                if (pair.getValue() == null) continue;
                // Null values are skipped; keys go in raw, values UTF-8 URL-encoded, each after an
                // ampersand that substring(1) strips, so a=1 and b=x y become a=1&b=x+y. With no
                // non-null value, substring(1) throws and the catch path runs.
                entityStr.append("&").append(pair.getKey()).append("=").append(URLEncoder.encode(pair.getValue(), "utf-8"));
            }
            AppLog.logInfoWithTag("postMessageInfo", "HttpURLConnection_Post" + "-----------------" + entityStr.substring(1, entityStr.length()));
            out.write(entityStr.substring(1, entityStr.length()).getBytes());
            out.flush();
            out.close();
            AppLog.logInfoWithTag("postMessageInfo", "urlConn.getResponseCode()-----------------" + urlConn.getResponseCode());
            if (urlConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                InputStream is = urlConn.getInputStream();
                response = new String(readFully(is), "utf-8");
                AppLog.logInfo("request", "请求结果：" + response);
                // A 200 reply resets the report counter so later failures can be reported again.
                PayStatistics.setReportCount(0);
                return response;
            } else {
                reportConnectionFailure(url, dalsaRiaPayActivity, urlConn);
                // Non-200 replies are reported on another thread while the same request is retried
                // on the backup host.
                return retryWithBackupHost(url, params);
            }
        } catch (Exception e) {
            AppLog.logErrorWithTag("request", "--" + e.toString());
            // This report is sent synchronously before the retry, and only while fewer than three
            // reports were made since the last success.
            if (dalsaRiaPayActivity != null && PayStatistics.getReportCount() < 3) {
                PayStatistics.reportPayError(dalsaRiaPayActivity.getApplicationContext(), dalsaRiaPayActivity.getPayChannel(), url + e.toString());
            }
            return retryWithBackupHost(url, params);
        }
    }

    /**
     * 分析错误类型进行上报
     */
    private static void reportConnectionFailure(final String url, final DalsaRiaPayActivity dalsaRiaPayActivity, final HttpURLConnection urlConn) {
        // A new single-thread executor keeps the ping and report off the caller's path; the
        // response message is read from the connection on that thread.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    DeviceInfo.ping(URI.create(url).getHost());
                    if (dalsaRiaPayActivity != null && PayStatistics.getReportCount() < 3) {
                        PayStatistics.reportPayError(dalsaRiaPayActivity.getApplicationContext(), dalsaRiaPayActivity.getPayChannel(), url + urlConn.getResponseMessage());
                    }
                } catch (IOException e) {
                    AppLog.logError("error" + e);
                }
            }
        });
    }

    private static byte[] readFully(InputStream is) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        // Copies 1024-byte chunks until end of stream, then closes both streams.
        while ((len = is.read(buffer)) != -1) {
            output.write(buffer, 0, len);
        }
        byte[] result = output.toByteArray();
        output.close();
        is.close();
        return result;
    }

    private static String retryWithBackupHost(String url, Map<String, String> params) {
        String newUrl = "";
        try {
            URI uri = URI.create(url);
            String urlHost = uri.getHost();
            if (PayUrls.HOST.equals(urlHost)) {
                // Only URLs on PayUrls.HOST get a backup: scheme and path are kept while port,
                // query and fragment are dropped, and postForm is called again.
                newUrl = uri.getScheme() + "://" + PayUrls.BACKUP_HOST + uri.getPath();
                return postForm(newUrl, params);
            } else {
                // Any other host ends the chain with the literal error.
                return "error";
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLog.logInfoWithTag("postMessageInfo", "dealBackupUrl" + e.getMessage());
        }
        return "error";

    }
}
