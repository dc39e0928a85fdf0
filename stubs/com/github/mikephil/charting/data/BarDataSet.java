// Stand-in of MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: only the
// members the report screens call. The charts draw plain bars and slices from their data.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> implements IBarDataSet {
    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }
}
