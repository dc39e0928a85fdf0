/*
 * A form field that shows a question label above a text box, with a list of tappable text rows
 * under it that acts as a drop-down. The constructor inflates the layout and finds the parts by
 * their child positions. setDropDownItems then builds one row per string. Tapping a row calls
 * setSelection, which copies that string into the text box, hides the list and restores the normal
 * style. The dropDownVisible flag must match the list's visibility, so toggleDropDown and
 * setSelection both update it.
 */
package app.form;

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
    private TextView questionText;
    private LinearLayout inputLayout;
    private EditText answerEdit;
    private Context context;
    private LinearLayout rootLayout;
    private LinearLayout dropDownList;
    private ArrayList<String> items;
    /**
     * Stays -1 until setSelection runs; after that it is the position in items of the chosen row.
     */
    private int selectedIndex = -1;
    /**
     * Tracks whether toggleDropDown last showed the list; setSelection sets it back to false when
     * it hides the list, so the next toggle shows the list again.
     */
    private boolean dropDownVisible = false;

    public CustomDataSpinner(Context context) {
        super(context);
        this.context = context;
        initViews(context, null);
    }

    /**
     * The layout is attached to this view, so the inflated root is child 0. The lookups below
     * depend on the layout's child order: the question is the root's first child, the input row is
     * its second child, and the EditText is the first child of the input row.
     */
    private void initViews(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.widget_custom_data_spinner, this, true);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rootLayout = (LinearLayout) getChildAt(0);
        questionText = (TextView) rootLayout.getChildAt(0);
        inputLayout = (LinearLayout) rootLayout.getChildAt(1);
        // The input row has no background until applyNormalStyle or applyErrorStyle sets one.
        inputLayout.setBackground(null);
        answerEdit = (EditText) inputLayout.getChildAt(0);
        dropDownList = rootLayout.findViewById(R.id.ll_drop_down_items);
    }

    public void applyNormalStyle() {
        questionText.setTextColor(getResources().getColor(R.color.color_cd_field_text));
        inputLayout.setBackground(getResources().getDrawable(R.drawable.cd_edit_text));
    }

    public void applyErrorStyle() {
        questionText.setTextColor(getResources().getColor(R.color.color_cd_field_text_error));
        inputLayout.setBackground(getResources().getDrawable(R.drawable.cd_edit_text_error));
    }

    /**
     * Rows are appended to whatever the list already holds. The list object is kept by reference,
     * so setSelection reads items from it at click time.
     */
    public void setDropDownItems(Context context, ArrayList<String> items) {
        this.items = items;
        for (int x = 0; x < this.items.size(); x++) {
            TextView dropDownText = new TextView(context);
            // The same dimension pads all four sides of each row.
            dropDownText.setPadding(
                    (int) context.getResources().getDimension(R.dimen.cd_margin_left),
                    (int) context.getResources().getDimension(R.dimen.cd_margin_left),
                    (int) context.getResources().getDimension(R.dimen.cd_margin_left),
                    (int) context.getResources().getDimension(R.dimen.cd_margin_left));
            dropDownText.setText(this.items.get(x));
            dropDownText.setBackgroundColor(context.getResources().getColor(R.color.color_cd_drop_down_background));
            // Each listener captures its own copy of the loop position, so tapping the third row
            // calls setSelection(2).
            final int index = x;
            dropDownText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelection(index);
                }
            });
            dropDownList.addView(dropDownText);
        }
    }

    public void applyRecommendedStyle() {
        questionText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_recommended, 0, 0, 0);
        questionText.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
    }

    /**
     * Decides from the flag, not from the view's real visibility, so the flag must stay in step
     * with any other code that hides the list.
     */
    public void toggleDropDown() {
        if (!dropDownVisible) {
            dropDownList.setVisibility(VISIBLE);
        } else {
            dropDownList.setVisibility(GONE);
        }
        dropDownVisible = !dropDownVisible;
    }

    public EditText getEditText() {
        return answerEdit;
    }

    public LinearLayout getLayout() {
        return inputLayout;
    }

    public int getSelection() {
        return selectedIndex;
    }

    public void setAnswer(String answer) {
        answerEdit.setText(answer);
    }

    /**
     * Colours the inflated root layout, not this outer view.
     */
    public void setBcakGroundColor(int color) {
        rootLayout.setBackgroundColor(color);
    }

    public void setHint(String hint) {
        answerEdit.setHint(hint);
    }

    public void setQuestion(String ques) {
        questionText.setText(ques);
    }

    /**
     * items must already be set and index must lie within it, or items.get throws. Applying the
     * normal style here clears any error style shown before the user chose.
     */
    public void setSelection(int index) {
        this.selectedIndex = index;
        setAnswer(items.get(index));
        dropDownList.setVisibility(GONE);
        dropDownVisible = false;
        applyNormalStyle();
    }

}
