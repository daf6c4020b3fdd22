/*
 * Shows centred custom toasts built from R.layout.toast_layout, whose R.id.toast_txt view receives
 * the message. showMessage and showErrorMessage both go through showToast, which inflates a fresh
 * view and passes it to displayToast. The static toast field is reused across calls below Android
 * 8.1 (O_MR1) and replaced on every call from that release on.
 */
package com.example.administrator.game.utile;

import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.administrator.game.MyApplication;
import com.example.administrator.game.mitv.R;

public class ToastUtils {
    private static Toast toast;

    private static View inflateToastView(String text, int resId, int contentResId) {
        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(MyApplication.getAppContext().getApplicationContext());
        View v = inflater.inflate(contentResId, null);
        TextView textView = v.findViewById(R.id.toast_txt);
        // An empty text falls back to the string resource id; the callers here always pass
        // non-empty text, so the -1 id is not used.
        if (TextUtils.isEmpty(text)) {
            textView.setText(resId);
        } else {
            textView.setText(text);
        }
        return v;
    }

    public static void showErrorMessage(int code) {
        String errorMsg = "连接服务器失败";
        // Only code 1 replaces the default message; every other code, including 0 and negatives,
        // keeps it.
        if (code == 1) {
            errorMsg = "获取服务器数据失败...";
        }
        showToast(Toast.LENGTH_SHORT, errorMsg, -1);
    }

    private static void showToast(int duration, String text, int resId) {
        View v = inflateToastView(text, resId, R.layout.toast_layout);
        displayToast(v, duration);
    }

    private static void displayToast(final View v, int duration) {
        // Below O_MR1 a single Toast is kept and its view is swapped, so a new message replaces
        // the content of the current toast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            toast = new Toast(MyApplication.getAppContext());
        } else {
            if (toast == null) {
                toast = new Toast(MyApplication.getAppContext());
            }
        }
        toast.setView(v);
        toast.setDuration(duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showMessage(Object message) {
        // Null messages, and objects whose toString is empty, show nothing.
        if (message == null)
            return;
        if (TextUtils.isEmpty(message.toString())) {
            return;
        }
        showToast(Toast.LENGTH_SHORT, message.toString(), -1);
    }
}
