// Stand-in for the Dangbei pay SDK's billing screen (the billing service): posts the order to the pay
// server and returns unpaid (RESULT_CANCELED) unless the server says a test marked the order paid.
package com.dalsaria.dangbeipaysdknew;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dalsaria.dangbeipaysdknew.util.PayUrls;
import com.dalsaria.dangbeipaysdknew.util2.PayHttpClient;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class DalsaRiaPayActivity extends Activity {

    private static DalsaRiaPayActivity instance;

    private String payChannel;

    public static DalsaRiaPayActivity getInstance() {
        return instance;
    }

    public String getPayChannel() {
        return payChannel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        Intent intent = getIntent();
        payChannel = intent.getStringExtra("Pchannel");
        final Map<String, String> params = new HashMap<>();
        for (String key : new String[]{"PID", "Pname", "Pprice", "Pdesc", "Pchannel", "order", "isContract"}) {
            params.put(key, intent.getStringExtra(key));
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String answer = PayHttpClient.postForm(PayUrls.SERVER + "/dbpay/order", params);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finishWith(answer);
                    }
                });
            }
        }).start();
    }

    private void finishWith(String answer) {
        try {
            JSONObject json = new JSONObject(answer);
            if (json.optInt("paid") == 1) {
                Intent data = new Intent();
                data.putExtra("back", json.optInt("back"));
                data.putExtra("Out_trade_no", json.optString("Out_trade_no"));
                setResult(RESULT_OK, data);
            } else {
                setResult(RESULT_CANCELED);
            }
        } catch (JSONException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
