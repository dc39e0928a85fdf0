/*
 * Text view in the accent colour, at 16sp in the regular Roboto font, that renders any text it is
 * given as HTML.
 */
package widgets;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.cytevik.mpos.R;

import app.form.TypefaceLoader;

public class AccentTextView extends AppCompatTextView {

    public AccentTextView(Context context) {
        super(context);
        setTextColor(context.getResources().getColor(R.color.colorAccent));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTypeface(TypefaceLoader.getTypeface(context, "fonts/roboto_/roboto_regular.ttf"));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null text is ignored and the old text stays in place; newlines become <br /> because
        // HTML parsing would otherwise fold them into spaces.
        if (text != null) {
            String htmlText = text.toString().replace("\n", "<br />");
            Spanned html = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
            super.setText(html, type);
        }
    }
}
