/*
 * Form preview row showing a question and its recorded answer. The constructor inflates the layout
 * and binds both text views once, so the setters can be called in any order. An answer, given
 * either as text or as a string resource id, shows the answer view and hides the no-answer
 * placeholder.
 */
package com.cytevik.mpos.ui.custom.customForm;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.Utilities;

public class ItemPreviewView extends LinearLayout {

    private TextView tvQuestion;
    private TextView tvAnswer;
    private Context context;

    public ItemPreviewView(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.item_preview, this, true);
        this.context = context;
        tvQuestion = findViewById(R.id.tv_question);
        tvAnswer = findViewById(R.id.tv_answer);
    }

    /**
     * A null question leaves the label unchanged; newlines are kept as <br /> through HTML
     * parsing.
     */
    public void setQuestion(String question) {
        if (question != null) {
            String newText = question.toString().replace("\n", "<br />");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvQuestion.setText(Html.fromHtml(newText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvQuestion.setText(Html.fromHtml(newText));
            }
        }
    }

    public void setAnswer(String answer) {
        // Null or empty answers change nothing, so the no-answer view keeps whatever visibility
        // the layout gave it.
        if(!Utilities.isEmptyOrNull(answer)) {
            String newText = answer.toString().replace("\n", "<br />");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                tvAnswer.setText(Html.fromHtml(newText, Html.FROM_HTML_MODE_LEGACY));
            } else {
                tvAnswer.setText(Html.fromHtml(newText));
            }
            tvAnswer.setVisibility(VISIBLE);
            findViewById(R.id.tv_no_answer).setVisibility(GONE);
        }
    }

    public void setMandatory() {
        tvQuestion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_required, 0, 0, 0);
        float leftDrawablePadding = context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding);
        tvQuestion.setCompoundDrawablePadding((int)leftDrawablePadding);
    }

    /**
     * Takes a string resource id; -1 means no answer and leaves the row untouched, and any other
     * value is looked up by setText(int).
     */
    public void setAnswer(int id) {
        if (id != -1) {
            tvAnswer.setText(id);
            tvAnswer.setVisibility(VISIBLE);
            findViewById(R.id.tv_no_answer).setVisibility(GONE);
        }
    }
}
