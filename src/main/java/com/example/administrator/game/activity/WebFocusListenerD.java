/*
 * Focus listener for the agree image in the agreement dialog, which shows the finger GIF loaded by
 * Glide while it is focused.
 */
package com.example.administrator.game.activity;

import android.view.View;
import android.widget.ImageView;

import com.example.administrator.game.constant.ServerUrls;
import com.example.administrator.game.utile.GlideUtils;

final class WebFocusListenerD implements View.OnFocusChangeListener {
    final ImageView imageView;

    WebFocusListenerD(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            GlideUtils.loadImage(this.imageView, ServerUrls.pageFingerGif);
        } else {
            // On losing focus the image is set to a null bitmap, removing the GIF.
            this.imageView.setImageBitmap(null);
        }
    }
}
