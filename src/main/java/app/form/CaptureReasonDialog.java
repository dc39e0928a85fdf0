/*
 * Builds a dialog asking for a reason from a spinner and a required comment, and keeps one shared
 * instance. The comments label has its asterisk and everything after it coloured red. The submit
 * view starts disabled and grey. The text watcher updates a count that falls from 450 and enables
 * the submit view, shown in white, only while the comment is non-empty. getInstance reuses the
 * static instance unless the context or the reason list differs.
 */
package app.form;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.ui.custom.CustomTextView;

import java.util.List;

import app.adapter.ItemSpinnerAdapter2;
import resources2.Localizer;

public class CaptureReasonDialog extends AlertDialog implements AdapterView.OnItemSelectedListener{


    private List<NamedItem4> reasons;
    private Context ownerContext;
    private EditText commentsEditor;
    private TextView charCountView;
    private Spinner reasonSpinner;
    private CustomTextView submitButton;
    /**
     * Shared across getInstance calls, so it keeps a reference to the context it was built with
     * for as long as it is kept.
     */
    private static CaptureReasonDialog instance;


    private CaptureReasonDialog(final Context context, List<NamedItem4> reasons) {
        super(context);

        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_bg));
        final View view = LayoutInflater.from(context).inflate(R.layout.capture_reason_dialog, null);

        this.setView(view);

         commentsEditor = (EditText) view.findViewById(R.id.comments_editor);
        CustomTextView commentsView = (CustomTextView) view.findViewById(R.id.comments_view);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(Localizer.getInstance().getString(R.string.comments_asterisk));
        String labelText = builder.toString();
        // The red span runs from the first asterisk to the end of the label; for a label
        // "Comments*" only the asterisk turns red.
        int start = labelText.indexOf("*");
        int end = builder.length();
        builder.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentsView.setText(builder);
        charCountView = (TextView) view.findViewById(R.id.tv_character_count);
        charCountView.setText(String.valueOf(450));
        submitButton = (CustomTextView)view.findViewById(R.id.submit);
        // Submit starts disabled because the comment starts empty; only the text watcher enables
        // it.
        submitButton.setEnabled(false);
        submitButton.setTextColor(context.getResources().getColor(R.color.ash_grey));

        reasonSpinner = (Spinner)view.findViewById(R.id.reasons_spinner);

        // Both are stored so getInstance can compare them against later requests.
        this.reasons = reasons;
        this.ownerContext = context;
        ArrayAdapter adapter = new ItemSpinnerAdapter2(context, reasons);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonSpinner.setAdapter(adapter);

        commentsEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                int charCount = 450 - charSequence.length();
                charCountView.setText(String.valueOf(charCount));
                // Only the raw length is tested, so a comment made only of spaces still enables
                // submit.
                if(charSequence.length() == 0)
                {
                    submitButton.setEnabled(false);
                    submitButton.setTextColor(getContext().getResources().getColor(R.color.ash_grey));
                }else
                {
                    submitButton.setEnabled(true);
                    submitButton.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }




    /**
     * Builds the dialog on the first call, and again whenever the context or reasons differ from
     * the kept instance. Otherwise the kept instance is returned.
     */
    public static CaptureReasonDialog getInstance(final Context context, List<NamedItem4> reasons){
        // Both comparisons are by reference, so an equal but distinct list or context object still
        // causes a rebuild.
        if (instance == null || instance.ownerContext != context || instance.reasons != reasons){
            instance  = new CaptureReasonDialog(context, reasons);
        }

        return instance;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }

    @Override
    public void show() {
        super.show();
    }

}
