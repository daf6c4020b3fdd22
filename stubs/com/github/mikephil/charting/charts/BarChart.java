// Stand-in for MPAndroidChart (com.github.mikephil.charting, com.github.PhilJay:MPAndroidChart), not served: only the members this app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart: bars at their x with heights on the left (or right) axis range, the axes with their
 * labels and grid lines, the legend and the description, each only when enabled.
 */
public class BarChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        // Redraws as soon as data is set, while the library's setData leaves the refresh to a
        // later call of invalidate().
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the stub draws nothing at all, where the library draws its no-data text
        // instead.
        if (data == null || data.getDataSets().isEmpty()) {
            return;
        }
        float xMin = Float.MAX_VALUE, xMax = -Float.MAX_VALUE, yMin = 0f, yMax = 0f;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry e : set.getValues()) {
                xMin = Math.min(xMin, e.getX());
                xMax = Math.max(xMax, e.getX());
                yMin = Math.min(yMin, e.getY());
                yMax = Math.max(yMax, e.getY());
            }
        }
        if (xMin > xMax) {
            return;
        }
        // One axis range serves every data set, while in the library each set is scaled by the
        // axis it depends on.
        YAxis yAxis = axisLeft.isEnabled() || !axisRight.isEnabled() ? axisLeft : axisRight;
        // The range is the exact data range, with zero kept in it by the starting values above,
        // without the library's default ten percent space at the top and bottom.
        float low = yAxis.minimum(yMin);
        float high = yAxis.maximum(yMax);
        if (high <= low) high = low + 1f;
        float half = data.getBarWidth() / 2f + 0.5f;
        float left = xMin - half, right = xMax + half;

        float pad = Math.max(axisLeft.getTextSize(), xAxis.getTextSize()) * 3f;
        viewPortHandler.setChartDimens(axisLeft.isEnabled() ? pad : 10f, 10f,
                getWidth() - (axisRight.isEnabled() ? pad : 10f), getHeight() - pad);
        RectF c = viewPortHandler.getContentRect();
        if (c.width() <= 0 || c.height() <= 0) {
            return;
        }
        paint.setStyle(Paint.Style.FILL);
        for (YAxis axis : new YAxis[]{axisLeft, axisRight}) {
            if (!axis.isEnabled()) continue;
            float x = axis == axisLeft ? c.left : c.right;
            paint.setTextSize(axis.getTextSize());
            paint.setTextAlign(axis == axisLeft ? Paint.Align.RIGHT : Paint.Align.LEFT);
            int n = axis.getLabelCount();
            for (int i = 0; i < n; i++) {
                // Labels are spaced evenly from low to high, not rounded to the even steps the
                // library picks.
                float v = low + (high - low) * i / (n - 1);
                float y = c.bottom - c.height() * (v - low) / (high - low);
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(axis.getGridColor());
                    canvas.drawLine(c.left, y, c.right, y, paint);
                }
                paint.setColor(axis.getTextColor());
                canvas.drawText(axis.label(v), axis == axisLeft ? x - axis.getXOffset() : x + axis.getXOffset(), y, paint);
            }
            paint.setColor(axis.getAxisLineColor());
            canvas.drawLine(x, c.top, x, c.bottom, paint);
        }
        if (xAxis.isEnabled()) {
            boolean top = xAxis.getPosition() == XAxis.XAxisPosition.TOP || xAxis.getPosition() == XAxis.XAxisPosition.TOP_INSIDE;
            float y = top ? c.top : c.bottom;
            paint.setColor(xAxis.getAxisLineColor());
            canvas.drawLine(c.left, y, c.right, y, paint);
            paint.setTextSize(xAxis.getTextSize());
            paint.setTextAlign(Paint.Align.CENTER);
            int n = xAxis.getLabelCount();
            float step = Math.max(1f, (xMax - xMin) / Math.max(1, n - 1));
            for (float v = xMin; v <= xMax + 0.001f; v += step) {
                float x = c.left + c.width() * (v - left) / (right - left);
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(xAxis.getGridColor());
                    canvas.drawLine(x, c.top, x, c.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(xAxis.label(v), x, top ? y - xAxis.getYOffset() : y + xAxis.getTextSize() + xAxis.getYOffset(), paint);
            }
        }
        for (int s = 0; s < data.getDataSets().size(); s++) {
            IBarDataSet set = data.getDataSets().get(s);
            for (BarEntry e : set.getValues()) {
                float x0 = c.left + c.width() * (e.getX() - data.getBarWidth() / 2f - left) / (right - left);
                float x1 = c.left + c.width() * (e.getX() + data.getBarWidth() / 2f - left) / (right - left);
                float v = Math.max(low, Math.min(high, e.getY()));
                float yTop = c.bottom - c.height() * (v - low) / (high - low);
                paint.setColor(set.getColor());
                // Bars always rise from the bottom of the content area, where the library draws
                // each bar from zero, downward for negative values.
                canvas.drawRect(x0, yTop, x1, c.bottom, paint);
                String text = set.getValueFormatter() != null
                        ? set.getValueFormatter().getFormattedValue(e.getY(), e, s, viewPortHandler)
                        : String.valueOf(e.getY());
                if (text != null && !text.isEmpty()) {
                    paint.setColor(set.getValueTextColor());
                    paint.setTextSize(set.getValueTextSize());
                    paint.setTextAlign(Paint.Align.CENTER);
                    canvas.drawText(text, (x0 + x1) / 2f, yTop - 4f, paint);
                }
            }
        }
        if (legend.isEnabled()) {
            paint.setTextSize(legend.getTextSize());
            paint.setTextAlign(Paint.Align.LEFT);
            float lx = legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT
                    ? getWidth() - legend.getXOffset() - 150f
                    : legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER
                    ? getWidth() / 2f - 75f : legend.getXOffset();
            float ly = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                    ? legend.getYOffset() + legend.getTextSize()
                    : legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.CENTER
                    ? getHeight() / 2f : getHeight() - legend.getYOffset();
            for (IBarDataSet set : data.getDataSets()) {
                float form = legend.getFormSize();
                if (form > 0) {
                    paint.setColor(set.getColor());
                    canvas.drawRect(lx, ly - form, lx + form, ly, paint);
                }
                paint.setColor(legend.getTextColor());
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, lx + form + 5f, ly, paint);
                if (legend.getOrientation() == Legend.LegendOrientation.VERTICAL) {
                    ly += legend.getTextSize() * 1.5f;
                } else {
                    lx += form + 10f + paint.measureText(label);
                }
            }
        }
        if (description.isEnabled()) {
            paint.setColor(description.getTextColor());
            paint.setTextSize(description.getTextSize());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - description.getXOffset(), getHeight() - description.getYOffset(), paint);
        }
    }
}
