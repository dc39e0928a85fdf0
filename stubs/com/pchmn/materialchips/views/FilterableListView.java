// Stand-in of MaterialChipsInput (com.pchmn.materialchips): the list of suggestions shown under
// the chips input; the app only reads whether it is visible.
package com.pchmn.materialchips.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class FilterableListView extends RelativeLayout {
    public FilterableListView(Context context) {
        super(context);
    }

    public FilterableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
