/*
 * Shows the focus number image and a finger image while the watched view holds focus, and on
 * losing it loads the blur number image and empties the finger image.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.utile.GlideUtils

class ImageFocusListener3(private val numImage:ImageView,private val fingerImage:ImageView) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            GlideUtils.loadImage(numImage, ServerUrls.orderNumFocusImage)
            GlideUtils.loadImage(fingerImage, ServerUrls.orderFingerImage)
        } else {
            GlideUtils.loadImage(numImage, ServerUrls.orderNumBlurImage)
            // A null bitmap blanks the finger rather than loading one.
            fingerImage.setImageBitmap(null)
        }
    }
}
