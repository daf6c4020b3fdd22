// Stand-in for MPAndroidChart (com.github.mikephil.charting, com.github.PhilJay:MPAndroidChart), not served: only the members this app calls.
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The text written for a value above its bar. */
public interface IValueFormatter {
    String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler);
}
