/*
 * Runs once after the agreement dialog appears: it makes the dialog's four image buttons focusable
 * and puts focus, including touch-mode focus, on the agree image.
 */
package com.example.administrator.game.activity;

import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

final class FocusRestoreRunnable implements Runnable {
    final ImageView btyImage;
    final ImageView bhxyImage;
    final ImageView fwxyImage;
    final ImageView tyImage;

    /**
     * Argument order is agree, privacy, decline, service agreement, which matches the call in
     * showAgreementDialog.
     */
    FocusRestoreRunnable(ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4) {
        this.tyImage = imageView;
        this.bhxyImage = imageView2;
        this.btyImage = imageView3;
        this.fwxyImage = imageView4;
    }

    @Override
    public final void run() {
        ImageView ty = this.tyImage;
        Intrinsics.checkExpressionValueIsNotNull(ty, "ty");
        // The agree image must be focusable before it can take focus. requestFocusFromTouch also
        // takes focus when the device is in touch mode, where requestFocus alone may not.
        ty.setFocusable(true);
        ty.requestFocus();
        ty.requestFocusFromTouch();
        ImageView ty2 = this.bhxyImage;
        Intrinsics.checkExpressionValueIsNotNull(ty2, "bhys");
        ty2.setFocusable(true);
        ImageView ty3 = this.btyImage;
        Intrinsics.checkExpressionValueIsNotNull(ty3, "bty");
        ty3.setFocusable(true);
        ImageView ty4 = this.fwxyImage;
        Intrinsics.checkExpressionValueIsNotNull(ty4, "fwxy");
        ty4.setFocusable(true);
    }
}
