/*
 * Background loop that animates the scan view. Roughly every 50 ms it loads the scan-line image
 * scaled to the view width if it is not loaded yet. It then advances the shared progress value
 * under the view's lock and posts a message so the view redraws on its handler's thread. The loop
 * runs while the view's scanning flag stays true.
 */
package com.melvetro.scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.util.Log;

import java.io.IOException;

final class ScanThread extends Thread
{
    private ScanView view;

    ScanThread(ScanView scanView)
    {
        this.view = scanView;
    }

    @Override
    public final void run()
    {
        while (view.scanning)
        {
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            // Skips a tick until the view has been laid out, because the scaling below needs a
            // positive width.
            if (view.getWidth() <= 0 || view.getHeight() <= 0)
            {
                continue;
            }

            if (view.scanBitmap == null)
            {
                try
                {
                    Bitmap bitmap = BitmapFactory.decodeStream(view.getContext().getAssets().open("beepay_qrcode_scanner.png"));
                    Log.d("QRCODEVIEW", "bitmap is null:" + (bitmap == null));
                    // Scales the image so its width matches the view. For example, a 1080 px wide
                    // view and a 540 px wide asset give a ratio of 2, and the height is doubled as
                    // well.
                    float ratio = (float) view.getWidth() / bitmap.getWidth();
                    Matrix m = new Matrix();
                    m.postScale(ratio, ratio);
                    view.scanBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
                    bitmap.recycle();
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            synchronized (view.lock)
            {
                // Progress bounces between 0 and 1. With a step of 0.01 it climbs until it reaches
                // about 1, then the step flips sign and it falls back toward 0.
                view.scanProgress += view.scanStep;

                if (view.scanProgress >= 1 || view.scanProgress <= 0)
                {
                    view.scanStep = -view.scanStep;
                }
            }

            // Message 0 is the one stopScan removes from the queue.
            view.handler.sendEmptyMessage(0);
        }

        view.scanning = false;
    }
}
