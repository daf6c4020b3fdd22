/*
 * Linear layout manager that slows smooth scrolling to 150 ms per inch by giving
 * smoothScrollToPosition a LinearSmoothScroller with a longer per-pixel time. Scrolls still stop
 * where LinearSmoothScroller's default snapping puts them; only the speed changes.
 */
package com.example.administrator.game.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;

public class SlowScrollLinearLayoutManager extends LinearLayoutManager {
    public SlowScrollLinearLayoutManager(Context context) {
        super(context);
    }

    public SlowScrollLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public SlowScrollLinearLayoutManager(Context context, boolean isLeft, boolean isRight) {
        super(context);
    }
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // A fresh scroller is made for each request and aimed at the given position; the State
        // argument is not used.
        LinearSmoothScroller centerSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Time scales with screen density: at 320 dpi each pixel takes 150 / 320 ≈ 0.47
                // ms, so 640 px (two inches) take 300 ms.
                return   (float)150 / displayMetrics.densityDpi;
            }
        };
        centerSmoothScroller.setTargetPosition(position);
        startSmoothScroll(centerSmoothScroller);
    }
}
