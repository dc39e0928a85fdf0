/*
 * Groups a label, a spinner and a divider vertically, taking them by position from the inflated
 * widget_labelled_spinner layout. The spinner's selection callbacks are passed on to an
 * OnItemChosenListener, with this group added as the first argument. The label and divider share
 * one color, read from attributes at creation and changeable through setColor. The spinner's items
 * come from a string array resource, a string list, or an adapter supplied by the caller.
 */
package com.cytevik.mpos.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.cytevik.mpos.R;

import java.util.ArrayList;


public class LabelledSpinner extends LinearLayout implements AdapterView.OnItemSelectedListener {

    //
    // NESTED DECLARATIONS
    //

    public interface OnItemChosenListener {
        /**
         * Mirrors OnItemSelectedListener but puts the LabelledSpinner first, so one listener can
         * serve several groups.
         */
        void onItemChosen(View labelledSpinner, AdapterView<?> adapterView, View itemView, int position, long id);

        void onNothingChosen(View labelledSpinner, AdapterView<?> adapterView);
    }

    //
    // FIELDS
    //

    private TextView label;
    private Spinner spinner;
    private View divider;
    /**
     * Color value read at creation. setColor recolors the views but does not update this field, so
     * getColor keeps returning the first value.
     */
    private int color;

    private OnItemChosenListener listener;

    //
    // CONSTRUCTOR
    //

    public LabelledSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    //
    // INITIALIZATION
    //

    private void applyLabelMargin(int leftMarginDP) {
        // Gives the label and divider the same left margin, in dp. The divider's right and bottom
        // margins set in initView are kept, because only leftMargin of its existing params is
        // changed.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) label.getLayoutParams();
        lp.leftMargin = dpToPx(leftMarginDP);

        label.setLayoutParams(lp);

        lp = (ViewGroup.MarginLayoutParams) divider.getLayoutParams();
        lp.leftMargin = dpToPx(leftMarginDP);

        divider.setLayoutParams(lp);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 3 dp at density 1.5 gives 4.5 +
     * 0.5 = 5.0, so 5 px. Zero returns 0 without reading the display metrics.
     */
    private int dpToPx(int dp) {
        if (dp == 0) {
            return 0;
        }

        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void initView(Context context, AttributeSet set) {
        TypedArray attributes = context.obtainStyledAttributes(set, R.styleable.LabelledSpinner, 0, 0);
        // Index 1 of the LabelledSpinner styleable is the color, with the widget_labelled_spinner
        // color resource as the default.
        color = attributes.getColor(1, getResources().getColor(R.color.widget_labelled_spinner));
        attributes.recycle();

        ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.widget_labelled_spinner, this, true);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Child order must match the layout: label at 0, a RelativeLayout holding the spinner as
        // its first child at 1, and the divider at 2. Any other order fails these casts with
        // ClassCastException.
        label = (TextView) getChildAt(0);
        label.setPadding(0, dpToPx(10), 0, 0);
        label.setTextColor(color);

        spinner = (Spinner) ((RelativeLayout) getChildAt(1)).getChildAt(0);
        // The group registers itself, so selections reach onItemSelected and from there the
        // listener.
        spinner.setOnItemSelectedListener(this);

        divider = getChildAt(2);

        MarginLayoutParams layoutParams = (MarginLayoutParams) divider.getLayoutParams();
        layoutParams.rightMargin = dpToPx(4);
        layoutParams.bottomMargin = dpToPx(8);

        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(color);

        applyLabelMargin(0); // DEFAULT: No margin
    }

    /**
     * Builds the adapter from a string array resource. resource is the layout of the closed
     * spinner's item, and dropDownView is the layout of each row in the open list.
     */
    private void loadItems(int itemsArray, int resource, int dropDownView) {
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                getContext(), itemsArray, resource);
        adapter.setDropDownViewResource(dropDownView);
        spinner.setAdapter(adapter);
    }

    // Public Methods

    public int getColor() {
        return color;
    }

    public View getDivider() {
        return divider;
    }

    public TextView getLabel() {
        return label;
    }

    public CharSequence getLabelText() {
        return label.getText();
    }

    public OnItemChosenListener getOnItemChosenListener() {
        return listener;
    }

    public Spinner getSpinner() {
        return spinner;
    }

    //
    // EVENT HANDLING
    //

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View itemView, int i, long l) {
        // With no listener set, selections are dropped.
        if (listener != null) {
            listener.onItemChosen(this, adapterView, itemView, i, l);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        if (listener != null) {
            listener.onNothingChosen(this, adapterView);
        }
    }

    //
    // METHODS
    //

    @Override
    public void setClickable(boolean clickable) {
        spinner.setEnabled(clickable);
    }

    /**
     * Takes a color resource id, not a color value like the one held in the color field. A raw
     * color passed here fails the resource lookup with Resources.NotFoundException.
     */
    public void setColor(int color) {
        label.setTextColor(getResources().getColor(color));

        divider.setBackgroundColor(getResources().getColor(color));
    }

    public void setCustomAdapter(SpinnerAdapter adapter) {
        spinner.setAdapter(adapter);
    }

    public void setItemsArray(int array) {
        loadItems(array, android.R.layout.simple_spinner_item, android.R.layout.simple_spinner_dropdown_item);
    }

    public void setLabelText(CharSequence text) {
        label.setText(text);
    }

    public void setOnItemChosenListener(OnItemChosenListener listener) {
        this.listener = listener;
    }

    public void setSelection(int position) {
        spinner.setSelection(position);
    }


    /**
     * Uses the same item and drop-down layouts as the resource-array overload, but takes its items
     * from a list.
     */
    public void setItemsArray(ArrayList<String> items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item,  items);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Looks up the string resource and sets it as the label text.
     */
    public void setLabelText(int resId) {
        label.setText(getResources().getString(resId));
    }
}
