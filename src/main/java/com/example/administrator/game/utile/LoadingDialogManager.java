/*
 * Process-wide holder for at most one loading dialog. show first dismisses and discards any
 * current dialog, then builds a new one from the given context; dismiss clears the reference. Each
 * show therefore gets a fresh dialog bound to the latest context. Exceptions from either call are
 * swallowed, so a failed show leaves no dialog and reports nothing.
 */
package com.example.administrator.game.utile;

import android.content.Context;

import com.example.administrator.game.mitv.R;

public class LoadingDialogManager {

    private LoadingDialog dialog;
    private static LoadingDialogManager instance;

    public static LoadingDialogManager getInstance() {
        if (instance == null) {
            synchronized (LoadingDialogManager.class) {
                if (instance == null) {
                    instance = new LoadingDialogManager();
                }
            }
        }
        return instance;
    }

    public void show(Context context) {
        try {
            dismiss();

            if (dialog == null) {
                dialog = new LoadingDialog(context, R.style.MyDialogStyleBottom);
                dialog.setContentView(R.layout.loading_layout);
                dialog.setCanceledOnTouchOutside(false);
            }

            dialog.show();
        } catch (Exception ignore) {
        }
    }

    public void dismiss() {
        try {
            if (dialog != null) {
                dialog.dismiss();
                dialog.cancel();
                dialog = null;
            }
        } catch (Exception ignore) {
        }
    }

}
