/*
 * Plain text label in a form preview, styled like a question, that renders any text it is given as
 * HTML with newlines kept.
 */
package com.cytevik.mpos.ui.custom.customForm;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytevik.mpos.R;
import app.form.TypefaceLoader;

public class LabelPreview extends AppCompatTextView {

    public LabelPreview(Context context) {
        super(context);
        this.setTypeface(TypefaceLoader.getTypeface(context, "fonts/roboto_/roboto_regular.ttf"));
        this.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        // getDimension already returns pixels scaled for the screen, so the size is applied in PX
        // to avoid scaling it again.
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_question_text_size));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored and leaves the current text.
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
