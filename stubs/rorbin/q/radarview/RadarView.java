// Stand-in for RadarView (rorbin.q.radarview, com.github.rorbin:RadarView), not served: only the members this app calls.
package rorbin.q.radarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A radar (spider) chart: one ring per layer colour from the centre out, a line from the centre to
 * each vertex, and each RadarData drawn as a filled polygon whose points lie at value / maxValue of
 * the radius. With no data it shows the empty hint.
 */
public class RadarView extends View {
    private final List<RadarData> radarData = new ArrayList<>();
    private List<Integer> layerColor = new ArrayList<>();
    private String emptyHint = "no data";
    private float maxValue = 100f;
    private int vertexTextColor = 0xFF000000;
    private int vertexLineColor = 0xFF888888;
    private float vertexLineWidth = 1f;
    private int layerLineColor = 0xFF888888;
    private boolean rotationEnable = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RadarView(Context context) {
        super(context);
    }

    public RadarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the user may turn the chart by dragging (the stand-in has no touch turning). */
    public void setRotationEnable(boolean enable) {
        this.rotationEnable = enable;
    }

    public void clearRadarData() {
        radarData.clear();
        invalidate();
    }

    public void addData(RadarData data) {
        radarData.add(data);
        invalidate();
    }

    public List<RadarData> getRadarData() {
        return radarData;
    }

    public void setEmptyHint(String hint) {
        this.emptyHint = hint;
        invalidate();
    }

    /** Fill colours of the rings, innermost first; their number is the number of rings. */
    public void setLayerColor(List<Integer> colors) {
        this.layerColor = colors == null ? new ArrayList<Integer>() : colors;
        invalidate();
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public float getMaxValue() {
        return maxValue;
    }

    /**
     * This stub draws no vertex labels, so this colour is used only for the empty hint; the
     * RadarView library also uses it for the texts at the vertices.
     */
    public void setVertexTextColor(int color) {
        this.vertexTextColor = color;
        invalidate();
    }

    public void setVertexLineColor(int color) {
        this.vertexLineColor = color;
        invalidate();
    }

    public void setVertexLineWidth(float width) {
        this.vertexLineWidth = width;
        invalidate();
    }

    public void setLayerLineColor(int color) {
        this.layerLineColor = color;
        invalidate();
    }

    private int vertexCount() {
        int n = 0;
        for (RadarData d : radarData) n = Math.max(n, d.getValue().size());
        return n;
    }

    private float x(float cx, float r, int i, int n) {
        return cx + (float) (r * Math.sin(2 * Math.PI * i / n));
    }

    private float y(float cy, float r, int i, int n) {
        return cy - (float) (r * Math.cos(2 * Math.PI * i / n));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        int n = vertexCount();
        if (n < 3) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(vertexTextColor);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(emptyHint == null ? "" : emptyHint, cx, cy, paint);
            return;
        }
        int layers = Math.max(layerColor.size(), 1);
        for (int layer = layers; layer >= 1; layer--) {
            float r = radius * layer / layers;
            Path ring = new Path();
            for (int i = 0; i < n; i++) {
                if (i == 0) ring.moveTo(x(cx, r, i, n), y(cy, r, i, n));
                else ring.lineTo(x(cx, r, i, n), y(cy, r, i, n));
            }
            ring.close();
            if (layer <= layerColor.size()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(layerColor.get(layer - 1));
                canvas.drawPath(ring, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(1f);
            paint.setColor(layerLineColor);
            canvas.drawPath(ring, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(vertexLineWidth);
        paint.setColor(vertexLineColor);
        for (int i = 0; i < n; i++) {
            canvas.drawLine(cx, cy, x(cx, radius, i, n), y(cy, radius, i, n), paint);
        }
        for (RadarData d : radarData) {
            List<Float> values = d.getValue();
            Path shape = new Path();
            for (int i = 0; i < values.size(); i++) {
                float r = radius * Math.max(0f, Math.min(values.get(i), maxValue)) / maxValue;
                if (i == 0) shape.moveTo(x(cx, r, i, n), y(cy, r, i, n));
                else shape.lineTo(x(cx, r, i, n), y(cy, r, i, n));
            }
            shape.close();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(d.getColor());
            paint.setAlpha(128);
            canvas.drawPath(shape, paint);
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(shape, paint);
            if (d.isValueTextEnable()) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(d.getValueTextColor());
                paint.setTextSize(d.getValueTextSize());
                paint.setTextAlign(Paint.Align.CENTER);
                List<String> texts = d.getValueText();
                for (int i = 0; i < values.size() && i < texts.size(); i++) {
                    float r = radius * Math.max(0f, Math.min(values.get(i), maxValue)) / maxValue;
                    canvas.drawText(texts.get(i), x(cx, r, i, n), y(cy, r, i, n), paint);
                }
            }
        }
    }
}
