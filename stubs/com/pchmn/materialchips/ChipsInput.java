// Stand-in of MaterialChipsInput (com.pchmn.materialchips), which no registry serves: the chips
// input view, which the compose screen only binds; an edit text the user types recipients into.
package com.pchmn.materialchips;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ChipsInput extends LinearLayout {
    private final EditText editText;

    public ChipsInput(Context context) {
        this(context, null);
    }

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }
}
