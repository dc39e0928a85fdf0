// Stand-in of MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: only the
// members the report screens call. The charts draw plain bars and slices from their data.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/** Draws each set's bars side by side, each entry at its place along the axis. */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean fitBars;
    private boolean drawBarShadow;
    private boolean drawValueAboveBar = true;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarData getBarData() {
        return data;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** The bars of equal x are always drawn together here, so grouping only redraws. */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        invalidate();
    }

    protected boolean isHorizontal() {
        return false;
    }

    @Override
    protected void drawData(Canvas canvas) {
        int sets = data.getDataSetCount();
        int count = 0;
        for (int s = 0; s < sets; s++) count = Math.max(count, data.getDataSetByIndex(s).getEntryCount());
        float max = data.getYMax() <= 0 ? 1f : data.getYMax();
        float slots = Math.max(1, count * sets);
        float length = isHorizontal() ? getHeight() : getWidth();
        float depth = isHorizontal() ? getWidth() : getHeight();
        float slot = length / slots;
        for (int s = 0; s < sets; s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float start = (i * sets + s) * slot;
                float size = depth * Math.max(0f, entry.getY()) / max;
                paint.setColor(set.getColor(i));
                if (isHorizontal()) canvas.drawRect(0f, start, size, start + slot * data.getBarWidth(), paint);
                else canvas.drawRect(start, depth - size, start + slot * data.getBarWidth(), depth, paint);
            }
        }
    }
}
