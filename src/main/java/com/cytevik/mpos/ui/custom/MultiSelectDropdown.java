/*
 * Builds a form field that shows a question, an answer text box and a list of tappable option rows
 * that can be shown or hidden. setItemsArray creates one row per option, and tapping a row goes
 * through setSelection, which toggles the option's index in selectedItems and recolors that row.
 * closeItems hides the list and then setAnswer writes the selected options, comma-joined, into the
 * answer box. Like setSelection, closeItems and setAnswer depend on setItemsArray having run
 * first.
 */
package com.cytevik.mpos.ui.custom;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Custom layout showing a question with a multi-select dropdown of options.
 */
public class MultiSelectDropdown extends LinearLayout {

    private TextView tvQuestion;
    private LinearLayout llAnswer;
    private LinearLayout llOptions;
    private ArrayList<String> options;
    private int selectedItemIndex = -1;
    private boolean isActive;
    private List<Integer> selectedItems;
    private EditText etAnswer;

    /**
     * Kept so that later calls such as setMandatory and setSelection can read resources. Every
     * constructor assigns it before initializeViews runs.
     */
    private Context context;

    public MultiSelectDropdown(Context context) {
        super(context);
        this.context = context;
        initializeViews(context, null);
    }

    public MultiSelectDropdown(Context context,
                               AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeViews(context, attrs);
    }

    public MultiSelectDropdown(Context context,
                               AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initializeViews(context, attrs);
    }

    @TargetApi(21)
    public MultiSelectDropdown(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initializeViews(context, attrs);
    }

    /**
     * Inflates the views in the layout.
     *
     * @param context the current context for the view.
     * @param attrs   AttributeSet.
     */
    private void initializeViews(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        inflater.inflate(R.layout.widget_custom_data_spinner, this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Views are found by child position, not by id, so the inflated layout must keep this
        // shape: first child a LinearLayout holding the question TextView at 0 and the answer
        // LinearLayout at 1, whose first child is the EditText. Reordering the layout would cause
        // ClassCastException here.
        LinearLayout llQuestionAnswerHolder = (LinearLayout) getChildAt(0);
        tvQuestion = (TextView) ((ViewGroup) llQuestionAnswerHolder).getChildAt(0);
        llAnswer = (LinearLayout) ((ViewGroup) llQuestionAnswerHolder).getChildAt(1);
        etAnswer = (EditText) llAnswer.getChildAt(0);

        llOptions = (LinearLayout) llQuestionAnswerHolder.findViewById(R.id.ll_drop_down_items);
    }

    public void showItems() {
        isActive = true;
        llOptions.setVisibility(VISIBLE);
    }

    public void closeItems() {
        isActive = false;
        llOptions.setVisibility(GONE);
        // Runs on every close, so the answer box always reflects the current selections. With
        // selectedItems still null, before any setItemsArray call, this throws
        // NullPointerException.
        setAnswer();
    }

    @Override
    public boolean isActivated() {
        return isActive;
    }

    /**
     * Must run before setSelection or setAnswer, because both read selectedItems and options. Each
     * option's child position in llOptions equals its index in itemsArray, and setSelection relies
     * on that. A second call resets the selections and replaces the option views.
     */
    public void setItemsArray(Context context, ArrayList<String> itemsArray) {
        options = itemsArray;
        selectedItems = new ArrayList<>();
        llOptions.removeAllViews();
        for (int i = 0; i < options.size(); i++) {
            TextView textView = new TextView(context);
            textView.setPadding((int) context.getResources().getDimension(R.dimen.cd_margin_left),
                    (int) context.getResources().getDimension(R.dimen.cd_margin_left),
                    (int) context.getResources().getDimension(R.dimen.cd_margin_left),
                    (int) context.getResources().getDimension(R.dimen.cd_margin_left));
            textView.setText(options.get(i));
            textView.setBackgroundColor(context.getResources().getColor(R.color.color_cd_drop_down_background));
            final int index = i;
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    setSelection(index);
                }
            });
            llOptions.addView(textView);
        }
    }

    /**
     * Sets the question to be displayed for the data field.
     *
     * @param question for the data field.
     */
    public void setQuestion(String question) {
        tvQuestion.setText(question);
    }

    public void setMandatory() {
        tvQuestion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_required, 0, 0, 0);
        tvQuestion.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
    }

    public void setAnswer() {
        String answer = "";
        // Joins in the order the options were tapped, not in list order. With options [A, B, C],
        // tapping C then A gives "C, A". With no selections the box is set to an empty string.
        for (int i = 0; i < selectedItems.size(); i++) {
            if (answer.equals("")) {
                answer = options.get(selectedItems.get(i));
            } else {
                answer = answer + ", " + options.get(selectedItems.get(i));
            }
        }
        etAnswer.setText(answer);
    }

    public int getSelection() {
        return selectedItemIndex;
    }

    public LinearLayout getLayout() {
        return llAnswer;
    }

    public EditText getEditText() {
        return etAnswer;
    }

    /**
     * Toggles the selection. If index is already selected, its row turns white and the entry is
     * removed. remove(i) takes the list position, not the value. Otherwise the row is highlighted
     * and index is appended. A deselected row becomes white rather than the background it was
     * created with. An index outside the option count makes getChildAt return null, which then
     * throws.
     */
    public void setSelection(int index) {
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i) == index) {
                llOptions.getChildAt(index).setBackgroundColor(context.getResources().getColor(R.color.white));
                selectedItems.remove(i);
                return;
            }
        }
        llOptions.getChildAt(index).setBackgroundColor(context.getResources().getColor(R.color.color_spa_service_indicator));
        selectedItems.add(index);
    }

    public void setError() {
        // setError and removeError swap the question color and the answer background as a pair, so
        // each should be undone by the other.
        tvQuestion.setTextColor(getResources().getColor(R.color.color_cd_field_text_error));
        llAnswer.setBackground(getResources().getDrawable(R.drawable.cd_edit_text_error));
    }

    public void removeError() {
        tvQuestion.setTextColor(getResources().getColor(R.color.color_cd_field_text));
        llAnswer.setBackground(getResources().getDrawable(R.drawable.cd_edit_text));
    }

    public void setHint(String data) {
        etAnswer.setHint(data);
    }

    public void onItemSelected(int index) {
    }
}
