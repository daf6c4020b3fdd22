/*
 * Grid layout manager whose smoothScrollToPosition uses a slowed LinearSmoothScroller taking 150
 * ms per inch of travel. Every smooth scroll requested through the RecyclerView goes through this
 * override, and all other layout work is plain GridLayoutManager.
 */
package com.example.administrator.game.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.DisplayMetrics;

public class SlowScrollGridLayoutManager extends GridLayoutManager {

    public SlowScrollGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public SlowScrollGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }


    /**
     * This is the signature the framework uses when the layout manager is named in XML.
     */
    public SlowScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A new scroller is built for each request and targets the given position; the State
        // argument is not used.
        LinearSmoothScroller centerSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel: at 480 dpi this is 150 / 480 = 0.3125, so a 1000 px
                // scroll takes about 312 ms.
                return   (float)150 / displayMetrics.densityDpi;
            }
        };
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }
}
