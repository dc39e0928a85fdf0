/*
 * Text view for question text in the field text colour and the regular Roboto font; its size comes
 * from a dimension resource, and it renders its text as HTML.
 */
package widgets;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytevik.mpos.R;

import app.form.TypefaceLoader;

public class QuestionTextView extends AppCompatTextView{
    public QuestionTextView(Context context) {
        super(context);
        setTypeface(TypefaceLoader.getTypeface(context, "fonts/roboto_/roboto_regular.ttf"));
        setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        // getDimension already returns pixels, so the size is set in PX units to avoid scaling it
        // a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                context.getResources().getDimension(R.dimen.cd_question_text_size));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored; newlines are turned into <br /> so they survive HTML parsing.
        if (text != null) {
            String htmlText = text.toString().replace("\n", "<br />");
            Spanned html = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
            super.setText(html, type);
        }
    }
}
