/*
 * A clickable span that draws its text underlined in the app's dark indigo colour, leaving onClick
 * to subclasses.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import com.cytevik.mpos.R;

public abstract class CustomClickableSpan extends ClickableSpan {
    private Context context;

    public CustomClickableSpan(Context context) {
        this.context = context;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Paints the span text in the resource colour on every redraw, replacing the default link
        // colour.
        ds.setColor(context.getResources().getColor(R.color.material_indigo_dark));
        ds.setUnderlineText(true);
    }
}
