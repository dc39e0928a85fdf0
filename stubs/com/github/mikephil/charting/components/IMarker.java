// Stand-in of MPAndroidChart 3.0 (com.github.mikephil.charting), which no registry serves: only the
// members the report screens call. The charts draw plain bars and slices from their data.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public interface IMarker {
    MPPointF getOffset();

    void refreshContent(Entry e, Highlight highlight);
}
