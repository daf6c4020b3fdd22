// Stand-in for RadarView's RadarData (rorbin.q.radarview, com.github.rorbin:RadarView), not served: only the members this app calls.
package rorbin.q.radarview;

import java.util.ArrayList;
import java.util.List;

/** One polygon of a radar: a value per vertex, its colour and the texts shown at its points. */
public class RadarData {
    private final List<Float> value;
    private final int color;
    private List<String> valueText = new ArrayList<>();
    private boolean valueTextEnable = true;
    private float valueTextSize = 30f;
    private int valueTextColor = 0xFF000000;

    public RadarData(List<Float> value, int color) {
        this.value = value == null ? new ArrayList<Float>() : value;
        this.color = color;
    }

    public List<Float> getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }

    public void setValueText(List<String> valueText) {
        this.valueText = valueText == null ? new ArrayList<String>() : valueText;
    }

    public List<String> getValueText() {
        return valueText;
    }

    public void setValueTextEnable(boolean enable) {
        this.valueTextEnable = enable;
    }

    public boolean isValueTextEnable() {
        return valueTextEnable;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }
}
