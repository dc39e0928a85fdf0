/*
 * Vertical layout, inflated from item_preview, that shows a question and an answer, both rendered
 * as HTML with newlines kept as line breaks. Setting an answer shows the answer view and hides the
 * no-answer view; otherwise the layout's starting visibility stays.
 */
package widgets;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.AppUtils;

public class ItemPreviewView extends LinearLayout {

    /**
     * Kept so that styleQuestion can read the padding dimension.
     */
    private Context context;
    private TextView question, answer;

    public ItemPreviewView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_preview, this, true);
        this.context = context;
        question = (TextView) findViewById(R.id.tv_question);
        answer = (TextView) findViewById(R.id.tv_answer);
    }

    public void styleQuestion(){
        // Puts the drawable with this fixed id on the left of the question; the padding comes from
        // the recommended dimension, cut to whole pixels.
        question.setCompoundDrawablesWithIntrinsicBounds(2131231789, 0, 0, 0);
        question.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
    }

    public void setAnswer(String text) {
        // Null or empty text changes nothing, so the no-answer view stays as laid out.
        if (!AppUtils.isNullOrEmpty(text)) {
            String htmlText = text.toString().replace("\n", "<br />");
            Spanned html = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
            answer.setText(html);
            answer.setVisibility(VISIBLE);
            findViewById(R.id.tv_no_answer).setVisibility(GONE);
        }
    }

    public void setQuestion(String text) {
        if (text!=null) {
            String htmlText = text.replace("\n", "<br />");
            Spanned html = Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY);
            question.setText(html);
        }
    }

    public void setAnswer(int resId) {
        // -1 means no answer and leaves the views unchanged; any other value must be a valid
        // string resource.
        if (resId != -1) {
            answer.setText(resId);
            answer.setVisibility(VISIBLE);
            findViewById(R.id.tv_no_answer).setVisibility(GONE);
        }
    }
}
