// Stand-in for MPAndroidChart (com.github.mikephil.charting, com.github.PhilJay:MPAndroidChart), not served: only the members this app calls.
package com.github.mikephil.charting.components;

/** The chart's description text, drawn at the bottom right when enabled. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }
}
