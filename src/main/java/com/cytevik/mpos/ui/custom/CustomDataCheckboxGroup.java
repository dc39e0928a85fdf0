/*
 * A group of checkboxes built one by one from CustomData fields, which keeps each field's value in
 * step with its box as "1" for checked and "0" for unchecked. initializeViews inflates the
 * container and hides its title, and on tablets it picks two column layouts. addItem then builds a
 * styled CheckBox for a field, sets its first state from the field's value, places it, and appends
 * the field to itemsList. Checking or unchecking a box calls setChecked, which writes the new
 * value back into the matching entries of itemsList.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CustomData;

import java.util.ArrayList;
import java.util.List;

public class CustomDataCheckboxGroup extends LinearLayout {

    /**
     * The value stored for a checked box; an unchecked box stores "0".
     */
    private final String CHECK_STATE_CHECK = "1";

    /**
     * layout is the inflated root; layout1 and layout2 are its two tablet columns and are set only
     * when is_tablet is true.
     */
    private LinearLayout layout, layout1, layout2;
    private boolean isTablet;
    private Context context;
    /**
     * Fields in the order they were added; setChecked and getItem search it by field id.
     */
    private List<CustomData> itemsList;

    public CustomDataCheckboxGroup(Context context, AttributeSet attrs,
                                   int defStyle) {
        super(context, attrs, defStyle);
    }

    public CustomDataCheckboxGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initializeViews(context, attrs);
    }

    public CustomDataCheckboxGroup(Context context) {
        super(context);
        this.context = context;
        initializeViews(context, null);
    }

    public CustomDataCheckboxGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }


    /**
     * The first child of the inflated group is its container, and the container's first child is a
     * title view that is always hidden here.
     */
    private void initializeViews(Context context, AttributeSet attrs) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.cd_radio_group, this, true);

        layout = (LinearLayout) getChildAt(0);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(params);
        TextView title = (TextView) layout.getChildAt(0);
        title.setVisibility(GONE);

        isTablet = context.getResources().getBoolean(R.bool.is_tablet);
        if (isTablet) {
            layout1 = layout.findViewById(R.id.ll_radio1);
            layout2 = layout.findViewById(R.id.ll_radio2);
        }

        itemsList = new ArrayList<>();
    }


    /**
     * Updates every entry whose field id matches, not only the first, and does nothing if no entry
     * matches.
     */
    public void setChecked(CustomData customData, boolean isChecked) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (customData.getFieldId().equals(itemsList.get(i).getFieldId())) {
                itemsList.get(i).setFieldValue(isChecked ? CHECK_STATE_CHECK : "0");
            }
        }
    }

    public LinearLayout getLayout() {
        return layout;
    }

    /**
     * Returns the first field with this id, or null if none matches; id must be non-null, since
     * equals is called on it.
     */
    public CustomData getItem(String id) {
        for (int i = 0; i < itemsList.size(); i++) {
            if (id.equals(itemsList.get(i).getFieldId())) {
                return itemsList.get(i);
            }
        }
        return null;
    }

    public void addItem(final CustomData customData) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The left margin is cd_margin_left plus cd_field_fall_back_margin, which indents the
        // boxes further than the base field margin.
        params.setMargins((int) context.getResources().getDimension(R.dimen.cd_margin_left) + (int) context.getResources().getDimension(R.dimen.cd_field_fall_back_margin), 0, 0, (int) context.getResources().getDimension(R.dimen.cd_check_field_margin_bottom));

        final CheckBox checkBox = new CheckBox(context);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            checkBox.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.color_cd_check_box)));
        }

        checkBox.setText(customData.getFieldName());

        if (customData.isRequired()) {
            checkBox.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_required, 0, 0, 0);
            checkBox.setCompoundDrawablePadding((int) context.getResources().getDimension(R.dimen.cd_recommended_drawable_padding));
        }
        checkBox.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.cd_answer_text_size));
        checkBox.setGravity(Gravity.TOP);
        checkBox.setPadding(0, 10, 0, 10);
        checkBox.setLayoutParams(params);

        // Only a stored value of exactly 1 starts the box checked; other numbers, a non-numeric
        // value or a parse failure all leave it unchecked.
        int fieldValueCheckState = 0;
        try {
            fieldValueCheckState = Integer.parseInt(customData.getFieldValue());
        } catch (NumberFormatException e) {
            // a non-numeric value leaves the box unchecked
        }

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                setChecked(customData, isChecked);
                if (isChecked) {
                    checkBox.setTextColor(context.getResources().getColor(R.color.color_cd_field_text));
                }
            }
        });
        // The listener is attached first, so this call already fires it; the field joins itemsList
        // only at the end of addItem, so this first call updates only earlier entries with the
        // same id.
        checkBox.setChecked((fieldValueCheckState == 1));
        checkBox.setTag(customData);

        // On tablets the list size before adding decides the column, so items 0, 2 and 4 go to
        // layout1 and items 1 and 3 go to layout2.
        if (isTablet) {
            if ((itemsList.size() % 2) == 0 && layout1 != null) {
                layout1.addView(checkBox);
            } else if (layout2 != null) {
                layout2.addView(checkBox);
            }
        } else {
            layout.addView(checkBox);
        }
        itemsList.add(customData);
    }
}
