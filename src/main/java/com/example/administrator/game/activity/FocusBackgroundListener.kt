/*
 * One shared listener that gives a focused view R.drawable.zdx_bj and a blurred one
 * R.color.touming.
 */
package com.example.administrator.game.activity

import android.view.View
import com.example.administrator.game.mitv.R

object FocusBackgroundListener : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The !! throws on a null view.
        v!!.setBackgroundResource(if (hasFocus) R.drawable.zdx_bj else R.color.touming)
    }

}
