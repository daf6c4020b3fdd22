package com.example.administrator.game.utile;

import android.content.Context;
import android.graphics.Color;

import com.example.administrator.game.mitv.R;
import com.github.mikephil.charting.charts.BarChart;

import java.util.ArrayList;
import java.util.List;

public class ChartUtils {

    public static void setupLegend(BarChart chart, Context context) {
        com.github.mikephil.charting.c.e l = chart.getLegend();
        // Several values are set twice; the last call wins.
        l.a(0f);
        l.g(15f);
        l.g(15f);
        l.a(true);
        l.a(com.github.mikephil.charting.c.e.d.VERTICAL);
        l.a(com.github.mikephil.charting.c.e.c.RIGHT);
        l.a(com.github.mikephil.charting.c.e.f.TOP);
        l.f(55f);
        l.e(30f);
    }

    public static void setupBarData(BarChart chart, Context context, List<com.github.mikephil.charting.d.c> yVals) {
        List<com.github.mikephil.charting.g.b.a_2> dataSets = new ArrayList<>();
        // Empty label, so the legend entry shows no text.
        com.github.mikephil.charting.d.b_2 set1 = new com.github.mikephil.charting.d.b_2(yVals, "");
        set1.c(Color.RED);
        set1.a(15f);
        set1.b(context.getResources().getColor(R.color.wanggexian));
        // Always returns an empty string, which hides the value labels above the bars.
        set1.a(new com.github.mikephil.charting.e.d() {
            @Override
            public String a(float value, com.github.mikephil.charting.d.j entry, int dataSetIndex,
                            com.github.mikephil.charting.j.i viewPortHandler) {
                return "";
            }
        });
        dataSets.add(set1);
        com.github.mikephil.charting.d.a_2 data = new com.github.mikephil.charting.d.a_2(dataSets);
        // Bar width as a fraction of one x step; 0.2 leaves 80% of each slot empty.
        data.a(0.2f);
        chart.setData(data);
    }


    public static void setupXAxis(BarChart chart, Context context, List<String> labels) {
        com.github.mikephil.charting.c.h xAxis = chart.getXAxis();
        xAxis.e(context.getResources().getColor(R.color.wanggexian));
        xAxis.a(context.getResources().getColor(R.color.wanggexian));
        xAxis.a(com.github.mikephil.charting.c.h.a_2.BOTTOM);
        xAxis.a(false);
        // One label per entry, so bar i matches labels.get(i).
        xAxis.c(labels.size());
        xAxis.g(12f);
        xAxis.a(new com.github.mikephil.charting.e.c() {
            @Override
            public String a(float value, com.github.mikephil.charting.c.a_2 axis) {
                int index = (int) value;
                // Values past the end of the list get an empty label rather than an
                // IndexOutOfBoundsException.
                if (index < labels.size()) {
                    return labels.get(index);
                } else {
                    return "";
                }
            }
        });

        com.github.mikephil.charting.c.i rightAxis = chart.getAxisRight();
        // Both y axes are pinned to 0..100, which fits percentage data; the right axis is hidden.
        rightAxis.b(100f);
        rightAxis.a(0f);
        rightAxis.b(false);

        com.github.mikephil.charting.c.i leftAxis = chart.getAxisLeft();
        leftAxis.e(context.getResources().getColor(R.color.wanggexian));
        leftAxis.a(context.getResources().getColor(R.color.wanggexian));
        leftAxis.b(context.getResources().getColor(R.color.wanggexian));
        leftAxis.c(10);
        leftAxis.b(100f);
        leftAxis.a(0f);
        leftAxis.g(12f);

    }

}
