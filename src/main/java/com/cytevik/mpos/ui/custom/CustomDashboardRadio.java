/*
 * Inflates a dashboard item layout into itself and offers setters for its date, currency symbol,
 * sales and target texts. The checked state is kept in a field. setChecked swaps the background
 * between the selected and normal drawables, and onCreateDrawableState adds state_checked while
 * the item is checked.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;

// Checkable dashboard item showing a date, a sales amount and an optional target.

public class CustomDashboardRadio extends LinearLayout implements Checkable {

    /**
     * Current checked state, false until setChecked or toggle changes it.
     */
    private boolean checked;
    private View root;
    private Context context;

    private TextView dateView;
    private TextView currencySymbolView;
    private TextView salesView;
    private TextView targetView;
    private View separatorView;
    private LinearLayout targetLayout;

    public CustomDashboardRadio(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.context = context;
        bindViews(context, attrs);
    }

    private void bindViews(Context context, AttributeSet attrs) {
        final LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns this view, so root is this layout and its
        // background is what setChecked changes.
        root = inflater.inflate(R.layout.layout_dashboard_radio_item, this, true);

        dateView = root.findViewById(R.id.tv_date);
        currencySymbolView = root.findViewById(R.id.tv_currency_symbol);
        salesView = root.findViewById(R.id.tv_sales_value);
        targetView = root.findViewById(R.id.tv_target_amount);
        separatorView = root.findViewById(R.id.v_target_seperator);
        targetLayout = root.findViewById(R.id.ll_target);
    }

    /**
     * A hidden target uses INVISIBLE, so the target area keeps its space and the rest of the item
     * does not shift.
     */
    public void setTargetVisible(boolean visible) {
        if (visible) {
            targetLayout.setVisibility(View.VISIBLE);
            separatorView.setVisibility(View.VISIBLE);
        } else {
            targetLayout.setVisibility(View.INVISIBLE);
            separatorView.setVisibility(View.INVISIBLE);

        }
    }

    public boolean isChecked() {
        return checked;
    }

    //These lines are to add state_checked to its drawable.
    private static final int[] CHECKED_STATE_SET = { android.R.attr.state_checked };
    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        // One extra slot is reserved so state_checked can be merged into the array.
        final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
        if (isChecked()) {
            mergeDrawableStates(drawableState, CHECKED_STATE_SET);
        }
        return drawableState;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        if (checked) {
            root.setBackground(context.getResources().getDrawable(R.drawable.bkg_dashboard_radio_selected));
        } else
            root.setBackground(context.getResources().getDrawable(R.drawable.bkg_dashboard_radio));
    }

    /**
     * Goes through setChecked, so the background follows the new state.
     */
    public void toggle() {
        setChecked(!checked);
    }

    public void setCurrencySybbol(String value) {
        currencySymbolView.setText(value);
    }

    public void setDate(String value) {
        dateView.setText(value);
    }

    public void setSalesAmount(String value) {
        salesView.setText(value);
    }

    public void setTargetValue(String value) {
        targetView.setText(value);
    }



}
