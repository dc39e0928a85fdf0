// Stand-in of MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: only the
// members the report screens call. The charts draw plain bars and slices from their data.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
    private float spaceTop = 10f;

    public void setSpaceTop(float percent) {
        spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
