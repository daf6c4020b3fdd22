/*
 * Plain Dialog subclass that takes a theme resource id; LoadingDialogManager uses it.
 */
package com.example.administrator.game.utile;

import android.app.Dialog;
import android.content.Context;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

}
