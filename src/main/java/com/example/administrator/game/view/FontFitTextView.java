package com.example.administrator.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of a ranking row: a TextView used in layouts and found by id.
 */
public class FontFitTextView extends TextView {

    public FontFitTextView(Context context) {
        super(context);
    }

    /**
     * The constructor that layout inflation uses.
     */
    public FontFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
