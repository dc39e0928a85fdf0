/*
 * Shows a reason-capture dialog with a reason spinner, a comment box whose label has a red
 * asterisk, a remaining-character counter and a submit control that is enabled only while the
 * comment box holds text. One instance is kept in a static field and handed out by getInstance,
 * which rebuilds it when the context or the reason list differ from those it was built with. The
 * private constructor does all the layout and span setup and attaches the text watcher that drives
 * both the counter and the submit state.
 */
package com.cytevik.mpos.ui.custom;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Reason;
import com.cytevik.mpos.ui.adapter.ReasonsAdapter;

import java.util.List;

@SuppressWarnings("unused")
public class CaptureReasonDialog extends AlertDialog implements AdapterView.OnItemSelectedListener {

    private static final int MAX_COMMENT_LENGTH = 450;

    /**
     * Shared across callers; holds the last built dialog, and through it the context it was built
     * with.
     */
    private static CaptureReasonDialog instance;
    private EditText commentsEditor;
    private CustomTextView submit;
    private TextView tvCharacterCount;
    private List<Reason> reasonsList;
    private Context ownerContext;
    private Spinner reasonsSpinner;

    /**
     * Builds the dialog on the first call, and again whenever the screen or reasons differ from the
     * kept instance. Otherwise the kept instance is returned.
     */
    public static CaptureReasonDialog getInstance(Context context, List<Reason> reasons) {
        // Both checks compare references, so an equal but different list object still builds a new
        // dialog.
        if (instance == null || instance.ownerContext != context || instance.reasonsList != reasons) {
            instance = new CaptureReasonDialog(context, reasons);
        }
        return instance;
    }

    private CaptureReasonDialog(Context context, List<Reason> reasonsList) {
        super(context);
        // Replaces the window background with the rounded drawable before the content view is set.
        getWindow().setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_bg));
        View view = LayoutInflater.from(context).inflate(R.layout.capture_reason_dialog, null);
        setView(view);
        commentsEditor = (EditText) view.findViewById(R.id.comments_editor);
        CustomTextView commentsView = (CustomTextView) view.findViewById(R.id.comments_view);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String temp = context.getResources().getString(R.string.comments_asterisk);
        builder.append(temp);
        // The comments label string must contain an asterisk; the red span runs from its first
        // asterisk to the end, so "Comments *" colors only the final character.
        int spanstart = builder.toString().indexOf("*");
        int spanend = builder.length();
        ForegroundColorSpan spanColor = new ForegroundColorSpan(Color.RED);
        builder.setSpan(spanColor, spanstart, spanend, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        commentsView.setText(builder);
        tvCharacterCount = (TextView) view.findViewById(R.id.tv_character_count);
        tvCharacterCount.setText(String.valueOf(MAX_COMMENT_LENGTH));
        submit = (CustomTextView) view.findViewById(R.id.submit);
        // Submit starts disabled and grey because the comment box starts empty.
        submit.setEnabled(false);
        submit.setTextColor(context.getResources().getColor(R.color.ash_grey));
        reasonsSpinner = ((Spinner) view.findViewById(R.id.reasons_spinner));
        this.reasonsList = reasonsList;
        // Kept with the list so getInstance can decide whether this instance still matches the
        // caller.
        this.ownerContext = context;
        ReasonsAdapter adapter = new ReasonsAdapter(context, reasonsList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        reasonsSpinner.setAdapter(adapter);
        commentsEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                tvCharacterCount.setText(String.valueOf(MAX_COMMENT_LENGTH - s.length()));
                // Any non-empty text, even a single space, enables submit and turns it white;
                // clearing the box disables it and turns it grey again.
                if (s.length() == 0) {
                    submit.setEnabled(false);
                    submit.setTextColor(getContext().getResources().getColor(R.color.ash_grey));
                } else {
                    submit.setEnabled(true);
                    submit.setTextColor(getContext().getResources().getColor(R.color.white));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void show() {
        super.show();
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

}
