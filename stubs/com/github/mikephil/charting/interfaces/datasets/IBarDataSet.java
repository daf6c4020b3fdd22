// Stand-in for MPAndroidChart (com.github.mikephil.charting, com.github.PhilJay:MPAndroidChart), not served: only the members this app calls.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;

import java.util.List;

/** A set of bars as the chart draws them. */
public interface IBarDataSet {
    List<BarEntry> getValues();

    String getLabel();

    int getColor();

    int getValueTextColor();

    float getValueTextSize();

    IValueFormatter getValueFormatter();
}
