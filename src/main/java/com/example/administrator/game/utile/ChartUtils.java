/*
 * Configures an MPAndroidChart BarChart through three independent helpers: one for the legend, one
 * for a single red bar data set, and one for the axes. setupBarData hands the chart its data.
 * setupXAxis maps each integer x value to an entry of the supplied label list, fixes the left axis
 * to the range 0–100 and hides the right axis. No helper relies on another having run first.
 */
package com.example.administrator.game.utile;

import android.content.Context;
import android.graphics.Color;

import com.example.administrator.game.mitv.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    public static void setupLegend(BarChart chart, Context context) {
        Legend l = chart.getLegend();
        // A form size of zero hides the legend's colour swatch, so only the legend text is drawn.
        l.setFormSize(0f);
        l.setTextSize(15f);
        l.setTextSize(15f);
        // Drawn inside the chart area and anchored top-right; the 55 and 30 offsets move it in
        // from that corner.
        l.setDrawInside(true);
        l.setOrientation(Legend.LegendOrientation.VERTICAL);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        l.setXOffset(55f);
        l.setYOffset(30f);
    }

    public static void setupBarData(BarChart chart, Context context, List<BarEntry> yVals) {
        List<IBarDataSet> dataSets = new ArrayList<>();
        // The one data set has an empty label, so its legend entry carries no text.
        BarDataSet set1 = new BarDataSet(yVals, "");
        set1.setColor(Color.RED);
        set1.setValueTextSize(15f);
        set1.setValueTextColor(context.getResources().getColor(R.color.wanggexian));
        // Returning an empty string for every value hides the number labels drawn above the bars.
        set1.setValueFormatter(new IValueFormatter() {
            @Override
            public String getFormattedValue(float value, Entry entry, int dataSetIndex,
                            ViewPortHandler viewPortHandler) {
                return "";
            }
        });
        dataSets.add(set1);
        BarData data = new BarData(dataSets);
        // Bar width is measured in x-axis units: with entries at x = 0, 1, 2, each bar fills 0.2
        // of the gap between neighbours.
        data.setBarWidth(0.2f);
        chart.setData(data);
    }


    public static void setupXAxis(BarChart chart, Context context, List<String> labels) {
        XAxis xAxis = chart.getXAxis();
        xAxis.setTextColor(context.getResources().getColor(R.color.wanggexian));
        xAxis.setAxisLineColor(context.getResources().getColor(R.color.wanggexian));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Asks for one axis label per supplied string, e.g. three labels request three ticks.
        xAxis.setLabelCount(labels.size());
        xAxis.setTextSize(12f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated to an index, so 1.0 and 1.9 both show labels.get(1); an
                // index at or past labels.size() shows nothing.
                int index = (int) value;
                if (index < labels.size()) {
                    return labels.get(index);
                } else {
                    return "";
                }
            }
        });

        // The right axis is hidden but still given the same 0–100 range as the left axis.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setAxisMaximum(100f);
        rightAxis.setAxisMinimum(0f);
        rightAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(context.getResources().getColor(R.color.wanggexian));
        leftAxis.setAxisLineColor(context.getResources().getColor(R.color.wanggexian));
        leftAxis.setGridColor(context.getResources().getColor(R.color.wanggexian));
        // Ten labels over 0–100 gives steps of roughly 10.
        leftAxis.setLabelCount(10);
        // With fixed bounds, the axis does not rescale to fit the bar values.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setTextSize(12f);

    }

}
