/*
 * A hand-built dropdown field made of a question label, an answer EditText inside llAnswer, and a
 * list of option TextViews in llOptions that showItems opens and closes. setItemsArray adds one
 * clickable row per string. Clicking a row calls setSelection, which records the index, writes the
 * option text into the answer, closes the list and clears the error styling. isOpen tracks whether
 * the list is shown, and selectedItemIndex stays -1 until an option is chosen.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.util.ArrayList;

public class CustomDataSpinner extends LinearLayout {

    private LinearLayout layout, llAnswer, llOptions;
    private TextView tvQuestion;
    private EditText etAnswer;
    private Context context;
    private ArrayList<String> options;
    /**
     * -1 means nothing has been chosen yet; setSelection is the only method here that changes it.
     */
    private int selectedItemIndex = -1;
    private boolean isOpen = false;

    public CustomDataSpinner(Context context, AttributeSet attrs,
                             int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initializeViews(context, attrs);
    }

    public CustomDataSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeViews(context, attrs);
    }

    public CustomDataSpinner(Context context) {
        super(context);
        this.context = context;
        initializeViews(context, null);
    }


    public CustomDataSpinner(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The inflated root holds the question label at child 0 and the answer row at child 1, and the
     * answer row holds the EditText at child 0; the options list is looked up by id.
     */
    private void initializeViews(Context context, AttributeSet attrs) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_custom_data_spinner, this, true);
        this.setOrientation(VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);

        layout = (LinearLayout) getChildAt(0);
        tvQuestion = (TextView) layout.getChildAt(0);
        llAnswer = (LinearLayout) layout.getChildAt(1);
        llAnswer.setBackground(null);
        etAnswer = (EditText) llAnswer.getChildAt(0);
        llOptions = layout.findViewById(R.id.ll_drop_down_items);
    }

    public void setBcakGroundColor(int color) {
        layout.setBackgroundColor(color);
    }

    /**
     * Flips the list between visible and gone, and isOpen keeps track so the next call does the
     * opposite.
     */
    public void showItems() {
        if (!isOpen) {
            llOptions.setVisibility(VISIBLE);
        } else {
            llOptions.setVisibility(GONE);
        }
        isOpen = !isOpen;
    }

    /**
     * Each row's listener keeps its own index, so clicking the third row calls setSelection(2).
     */
    public void setItemsArray(final Context con, ArrayList<String> strings) {
        options = strings;
        for (int i = 0; i < options.size(); i++) {
            TextView option = new TextView(con);
            int padding = (int) (con.getResources().getDimension(R.dimen.cd_margin_left));
            option.setPadding(padding, padding, padding, padding);
            option.setText(options.get(i));
            option.setBackgroundColor(con.getResources().getColor(R.color.color_cd_drop_down_background));
            final int index = i;
            option.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(index);
                }
            });

            llOptions.addView(option);
        }
    }

    public void setQuestion(String question) {
        tvQuestion.setText(question);
    }

    public void setMandatory() {
        tvQuestion.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_required, 0, 0, 0);
        tvQuestion.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
    }

    public void setAnswer(String answer) {
        etAnswer.setText(answer);
    }

    /**
     * Sets only the answer text; unlike setSelection it does not change selectedItemIndex, close
     * the list or clear an error.
     */
    public void onItemSelected(int position) {
        setAnswer(options.get(position));
    }

    public int getSelection() {
        return selectedItemIndex;
    }

    /**
     * Returns the answer row, not the outer layout that setBcakGroundColor colours.
     */
    public LinearLayout getLayout() {
        return llAnswer;
    }

    public EditText getEditText() {
        return etAnswer;
    }

    public void setHint(String hint) {
        etAnswer.setHint(hint);
    }

    /**
     * selection must be a valid index into the list given to setItemsArray; a choice also clears
     * any error shown through setError.
     */
    public void setSelection(int selection) {
        selectedItemIndex = selection;
        setAnswer(options.get(selection));
        llOptions.setVisibility(GONE);
        isOpen = false;
        removeError();
    }

    /**
     * Marks the field as invalid by colouring the question and using the error background on the
     * answer row; removeError restores both.
     */
    public void setError() {
        tvQuestion.setTextColor(getResources().getColor(R.color.color_cd_field_text_error));
        llAnswer.setBackground(getResources().getDrawable(R.drawable.cd_edit_text_error));
    }

    public void removeError() {
        tvQuestion.setTextColor(getResources().getColor(R.color.color_cd_field_text));
        llAnswer.setBackground(getResources().getDrawable(R.drawable.cd_edit_text));
    }

}
