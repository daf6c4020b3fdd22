/*
 * Click handler, used as one shared instance on the agreement dialog's decline button, that ends
 * the whole process with status 0.
 */
package com.example.administrator.game.activity;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    public static final ExitClickListener INSTANCE = new ExitClickListener();

    @Override
    public final void onClick(View view) {
        System.exit(0);
    }
}
