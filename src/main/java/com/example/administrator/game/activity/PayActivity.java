/*
 * Shows a payment QR code and polls for the payment result until the order is paid or thirty
 * minutes pass. onCreate reads the shortKey extra, loads the background and button images, and
 * draws the QR code for the current channel. It then starts a CountDownTimer whose ticks query the
 * result, for the channels it handles, either through PayApi on a new thread or by posting the
 * orderNo extra to the order query URL. A paid result, the timer running out, or the payPic3
 * button finishes the activity, and onDestroy cancels the timer so no further polls start. The
 * back key opens an overlay panel instead of leaving.
 */
package com.example.administrator.game.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.administrator.game.BaseActivity;
import com.example.administrator.game.MyApplication;
import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.mitv.R;
import com.example.administrator.game.model.OrderResponse;
import com.example.administrator.game.model.StatusResponse;
import com.example.administrator.game.utile.GlideUtils;
import com.example.administrator.game.utile.JsonCallback;
import com.example.administrator.game.utile.JsonUtils;
import com.example.administrator.game.utile.ScreenUtils;
import com.example.administrator.game.utile.ToastUtils;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.payment.sdk.api.PayApi;
import com.payment.sdk.exception.PayException;

public class PayActivity extends BaseActivity {


    /**
     * PayActivity_ViewBinding assigns these fields when ButterKnife.bind runs in onCreate, so they
     * are null before that call.
     */
    @BindView(R.id.pay_bj)
    ImageView payBj;
    @BindView(R.id.pay_pic1)
    ImageView payPic1;
    @BindView(R.id.pay_bj1)
    ImageView payBj1;
    @BindView(R.id.pay_pic2)
    ImageView payPic2;
    @BindView(R.id.pay_pic3)
    ImageView payPic3;
    /**
     * Overlay panel: the back key makes it visible and focuses payPic2, and clicking payPic2 hides
     * it again.
     */
    @BindView(R.id.pay_cl)
    ConstraintLayout payCl;
    /**
     * Gates the back key in onKeyDown, which shows the overlay panel only while this is false.
     */
    private boolean isPaying = false;
    /**
     * Replaced in onCreate by the intent extra, which is null if the extra is absent. It becomes
     * the QR content and the key passed to PayApi.queryPayResult.
     */
    private String shortKey = "";
    /**
     * Kept so onDestroy can cancel polling; it is null before startPayTimer and after onDestroy.
     */
    private CountDownTimer payTimer = null;

    /**
     * Renders url as a black-on-transparent QR bitmap, 314 dp square converted to pixels. It
     * returns null when ZXing cannot encode the text.
     */
    public static Bitmap createQrBitmap(String url) {
        try {
            int QR_WIDTH = ScreenUtils.dpToPxInt(314);
            int QR_HEIGHT = ScreenUtils.dpToPxInt(314);
            BitMatrix matrix = new MultiFormatWriter().encode(url,
                    BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT);
            int width = matrix.getWidth();
            int height = matrix.getHeight();
            // The buffer is row-major and every entry starts at 0, so unset modules stay fully
            // transparent rather than white.
            int[] pixels = new int[width * height];

            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    if (matrix.get(x, y)) {
                        // Set modules become opaque black. For example, with width 4, module (x=1,
                        // y=2) lands at index 2*4+1 = 9.
                        pixels[y * width + x] = 0xff000000;
                    }

                }
            }

            Bitmap bitmap = Bitmap.createBitmap(width, height,
                    Bitmap.Config.ARGB_8888);
            // The stride equals width because the buffer has no padding between rows.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (WriterException e) {
            e.printStackTrace();
        }
        // Reached only after a WriterException, and callers pass the result straight to
        // setImageBitmap.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);

        shortKey = getIntent().getStringExtra("shortKey");


        // payPic2 and payPic3 start with their unfocused images, and the focus listeners below
        // swap them.
        GlideUtils.loadImage(payBj, ServerUrls.payBgJpg);
        GlideUtils.loadImage(payBj1, ServerUrls.payNoBgImage);
        GlideUtils.loadImage(payPic2, ServerUrls.payNoNImage);
        GlideUtils.loadImage(payPic3, ServerUrls.payYesNImage);


        // One channel initializes PayApi and prefixes shortKey with a fixed store URL, and two
        // other channels encode shortKey as it is. Any other channel name leaves payPic1 without a
        // QR image and gets no polling on the ticks either.
        switch (MyApplication.channelName) {
            case "xiaomi":
                PayApi.initContext(this);
                payPic1.setImageBitmap(createQrBitmap(
                        "https://h5.tv.mi.com/store/thirdparty/pricetag/shortkey/" + shortKey
                ));
                break;
            case "huawei":
            case "xiaoweiLive":
                payPic1.setImageBitmap(createQrBitmap(shortKey));
                break;
        }


        // Focus swaps each button between its highlighted and normal image, using the same URLs as
        // the initial loads above.
        payPic2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(payPic2, ServerUrls.payNoYImage);
                } else {
                    GlideUtils.loadImage(payPic2, ServerUrls.payNoNImage);
                }
            }
        });
        payPic3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    GlideUtils.loadImage(payPic3, ServerUrls.payYesYImage);
                } else {
                    GlideUtils.loadImage(payPic3, ServerUrls.payYesNImage);
                }
            }
        });

        // Started last, after shortKey is read and PayApi is initialized, because the ticks depend
        // on both.
        startPayTimer();


    }

    private void startPayTimer() {
        // 1,800,000 ms with a 1,000 ms interval gives 30 minutes of roughly once-per-second ticks,
        // about 1,800 polls, before onFinish gives up.
        payTimer = new CountDownTimer(1800000, 1000) {
            @Override
            public void onTick(long l) {

                // Poll the payment result once per tick
                switch (MyApplication.channelName) {
                    case "xiaomi":
                        // Each tick runs queryPayResult on a fresh thread, off the main thread. A
                        // PayException only prints its trace, and the next tick tries again.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    StatusResponse status = JsonUtils.fromJson(PayApi.queryPayResult(0, shortKey, false), StatusResponse.class);
                                    // A null parse result is skipped here. Status 0 means the
                                    // query worked, and within it only a result of 1 counts as
                                    // paid, so other results keep polling.
                                    if (status != null && status.getStatus() == 0) {
                                        Log.e("呵呵", status.getData().getResult() + "");
                                        switch (status.getData().getResult()) {
                                            case 1:
                                                finish();
                                                break;
                                        }
                                    }
                                } catch (PayException e) {
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                        break;
                    case "huawei":
                        // Posts the activity's orderNo extra to the order query URL. tag(this)
                        // tags the request with the anonymous CountDownTimer, not the activity.
                        // Code 200 with a data result of 0 counts as paid; a missing body or data,
                        // or any other result, waits for the next tick.
                        OkGo.<OrderResponse>post(ServerUrls.queryOrderUrl)
                                .tag(this)
                                .params("orderNo", getIntent().getStringExtra("orderNo"))
                                .execute(new JsonCallback<OrderResponse>(OrderResponse.class) {
                                    @Override
                                    public void onSuccess(Response<OrderResponse> response) {
                                        if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                                            if (response.body().getData().getResult() == 0) {
                                                finish();
                                            }
                                        }
                                    }
                                });
                        break;
                    case "xiaoweiLive":
                        // Same request and the same paid rule as the previous case.
                        OkGo.<OrderResponse>post(ServerUrls.queryOrderUrl)
                                .tag(this)
                                .params("orderNo", getIntent().getStringExtra("orderNo"))
                                .execute(new JsonCallback<OrderResponse>(OrderResponse.class) {
                                    @Override
                                    public void onSuccess(Response<OrderResponse> response) {
                                        if (response.body() != null && response.body().getCode() == 200 && response.body().getData() != null) {
                                            if (response.body().getData().getResult() == 0) {
                                                finish();
                                            }
                                        }
                                    }
                                });
                        break;
                }

            }

            @Override
            public void onFinish() {
                // Timeout path: after 30 minutes with no paid result, show a message and close.
                ToastUtils.showMessage("支付失败");
                finish();
            }
        };
        payTimer.start();
    }


    @Override
    protected void onDestroy() {
        // Cancelling stops later ticks from starting new queries once the activity is gone; a
        // thread or request already running is not stopped here.
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:


                // Back is consumed on every press, so it never closes the screen directly. It only
                // opens the overlay and focuses payPic2, and only when isPaying is false.
                if (!isPaying) {
                    payCl.setVisibility(View.VISIBLE);
                    payPic2.requestFocus();
                }
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @OnClick({R.id.pay_pic2, R.id.pay_pic3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_pic2:

                // Hides the overlay and returns to the QR code while polling continues.
                payCl.setVisibility(View.GONE);

                break;
            case R.id.pay_pic3:

                // Closes the payment screen, and onDestroy then cancels the timer.
                finish();

                break;
        }
    }
}
