/*
 * Broadcast receiver that passes every received intent, without inspecting it, to one optional
 * listener's onNetworkChanged callback; while no listener is set, broadcasts are dropped.
 */
package com.dalsaria.dangbeipaysdknew.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ConnectivityReceiver extends BroadcastReceiver {

    private Listener listener;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) listener.onNetworkChanged();
    }

    public interface Listener {
        void onNetworkChanged();
    }
}
