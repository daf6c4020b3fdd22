/*
 * Loads the focus topic artwork and a finger image through GlideUtils while the watched view holds
 * focus, and on blur swaps back to the blur artwork.
 */
package com.example.administrator.game.activity

import android.view.View
import android.widget.ImageView
import com.example.administrator.game.constant.ServerUrls
import com.example.administrator.game.utile.GlideUtils

class AltImageFocusListener(private val topicImage:ImageView,private val fingerImage:ImageView):View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            GlideUtils.loadImage(topicImage, ServerUrls.orderChangeTopicFocusImage)
            GlideUtils.loadImage(fingerImage, ServerUrls.orderFingerImage)
        } else {
            GlideUtils.loadImage(topicImage, ServerUrls.orderChangeTopicBlurImage)
            // Blanked with a null bitmap instead of a URL load.
            fingerImage.setImageBitmap(null)
        }
    }
}
