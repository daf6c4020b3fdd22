/*
 * Closes the dialog it was built with when the attached view is clicked.
 */
package com.example.administrator.game.activity

import android.app.Dialog
import android.view.View

class DialogDismissClickListener2(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View) {
        dialog.dismiss()
    }
}
