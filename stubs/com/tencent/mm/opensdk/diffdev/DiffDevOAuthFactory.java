// Stand-in for the WeChat SDK's QR sign-in client (diffdev): WeChat's server cannot be reached here.
// It shows a QR code of a sign-in session and asks the WeChat API base (the stand-in server here)
// every half second whether the session was scanned; then it finishes with the auth code.
package com.tencent.mm.opensdk.diffdev;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.example.administrator.game.constant.ServerUrls;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.util.UUID;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DiffDevOAuthFactory {

    public static IDiffDevOAuth getDiffDevOAuth() {
        return new QrOAuth();
    }

    private static class QrOAuth implements IDiffDevOAuth {
        private static final long TIMEOUT_MS = 5 * 60 * 1000;
        private final Handler main = new Handler(Looper.getMainLooper());
        private volatile boolean detached;

        /**
         * This stub ignores scope, nonceStr, timeStamp and signature, which the WeChat SDK sends
         * with its request for the sign-in QR code; here the QR code is drawn on the device from a
         * random session id instead.
         */
        @Override
        public boolean auth(final String appId, String scope, String nonceStr, String timeStamp, String signature,
                            final OAuthListener listener) {
            final String uuid = UUID.randomUUID().toString().replace("-", "");
            final String scanUrl = ServerUrls.wechatApiBase + "diffdev/scan?uuid=" + uuid;
            new Thread() {
                @Override
                public void run() {
                    final byte[] png = qrPng(scanUrl);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!detached) listener.onAuthGotQrcode(null, png);
                        }
                    });
                    OkHttpClient client = new OkHttpClient();
                    long end = System.currentTimeMillis() + TIMEOUT_MS;
                    String code = null;
                    while (!detached && code == null && System.currentTimeMillis() < end) {
                        try {
                            Request request = new Request.Builder()
                                    .url(ServerUrls.wechatApiBase + "diffdev/status?appid=" + appId + "&uuid=" + uuid).build();
                            Response response = client.newCall(request).execute();
                            JsonObject status = new JsonParser().parse(response.body().string()).getAsJsonObject();
                            if (status.has("code")) code = status.get("code").getAsString();
                        } catch (Exception ignored) {
                        }
                        if (code == null) {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                return;
                            }
                        }
                    }
                    final String authCode = code;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            if (detached) return;
                            if (authCode != null) listener.onQrcodeScanned();
                            // Failed or unreadable status requests are retried until the
                            // five-minute limit, so this stub finishes only with OK or Timeout,
                            // never with NetworkErr, NormalErr or Cancel as the SDK's client can.
                            listener.onAuthFinish(authCode != null ? OAuthErrCode.WechatAuth_Err_OK
                                    : OAuthErrCode.WechatAuth_Err_Timeout, authCode);
                        }
                    });
                }
            }.start();
            return true;
        }

        @Override
        public void detach() {
            detached = true;
        }

        private static byte[] qrPng(String text) {
            try {
                BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
                Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.ARGB_8888);
                for (int x = 0; x < matrix.getWidth(); x++) {
                    for (int y = 0; y < matrix.getHeight(); y++) {
                        bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                    }
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                return out.toByteArray();
            } catch (Exception e) {
                return null;
            }
        }
    }
}
