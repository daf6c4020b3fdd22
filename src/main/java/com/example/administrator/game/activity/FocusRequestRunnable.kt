/*
 * Makes five image views focusable and hands focus only to xz1View, so key navigation starts
 * there.
 */
package com.example.administrator.game.activity

import android.widget.ImageView

class FocusRequestRunnable(private val xz1View:ImageView,private val xz2View:ImageView
                           ,private val xz3View:ImageView,private val xz4View:ImageView
                           ,private val hytView:ImageView):Runnable {
    override fun run() {
        // Set first, since requestFocus does nothing on a view that cannot take focus.
        xz1View.isFocusable = true
        xz1View.requestFocus()
        xz1View.requestFocusFromTouch()
        xz2View.isFocusable = true
        xz3View.isFocusable = true
        xz4View.isFocusable = true
        hytView.isFocusable = true
    }
}
