/*
 * Handler bound to the looper it is given. Every message it receives, whatever its what value,
 * invalidates the scan view so that the view redraws.
 */
package com.melvetro.scanner;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class RefreshHandler extends Handler
{
    private ScanView view;

    RefreshHandler(ScanView scanView, Looper looper)
    {
        super(looper);
        this.view = scanView;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        view.invalidate();
    }
}
