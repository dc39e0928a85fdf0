/*
 * Text view for a group heading in a form preview: accent-coloured 16sp Roboto text, with text set
 * through this view rendered as HTML.
 */
package com.cytevik.mpos.ui.custom.customForm;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytevik.mpos.R;
import app.form.TypefaceLoader;

public class ItemPreviewGroupHeaderView extends AppCompatTextView {

    public ItemPreviewGroupHeaderView(Context context) {
        super(context);
        this.setTextColor(context.getResources().getColor(R.color.colorAccent));
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        this.setTypeface(TypefaceLoader.getTypeface(context, "fonts/roboto_/roboto_regular.ttf"));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored, so the previous text stays; newlines are turned into <br /> so
        // line breaks survive Html.fromHtml.
        if (text != null) {
            String newText = text.toString().replace("\n", "<br />");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                super.setText(Html.fromHtml(newText, Html.FROM_HTML_MODE_LEGACY), type);
            } else {
                super.setText(Html.fromHtml(newText), type);
            }
        }
    }
}
