// Stand-in for MPAndroidChart (com.github.mikephil.charting, com.github.PhilJay:MPAndroidChart), not served: only the members this app calls.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/** The area of the view the chart content is drawn in. */
public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }

    /**
     * MPAndroidChart's version takes width and height.
     */
    public void setChartDimens(float left, float top, float right, float bottom) {
        contentRect.set(left, top, right, bottom);
    }
}
