// Stand-in of MaterialChipsInput (com.pchmn.materialchips), which no registry serves: the chips
// input view. The user types into its edit text; the chips of the filterable list whose label
// holds the text show under it, and tapping one adds it to the selected chips (shown above).
package com.pchmn.materialchips;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pchmn.materialchips.model.ChipInterface;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Suggestions here are plain text rows in a layout under the edit text, not the library's
 * FilterableListView, so that view's visibility says nothing about them. A chosen chip shows as
 * plain text, and no call here removes it from the selection.
 */
public class ChipsInput extends LinearLayout {
    private final LinearLayout chipsView;
    private final EditText editText;
    private final LinearLayout filterableView;
    private final List<ChipInterface> filterableList = new ArrayList<>();
    private final List<ChipInterface> selectedChips = new ArrayList<>();

    public ChipsInput(Context context) {
        this(context, null);
    }

    public ChipsInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        chipsView = new LinearLayout(context);
        editText = new EditText(context);
        filterableView = new LinearLayout(context);
        filterableView.setOrientation(VERTICAL);
        addView(chipsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(filterableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    public void setFilterableList(List<? extends ChipInterface> list) {
        filterableList.clear();
        filterableList.addAll(list);
        filter(editText.getText().toString());
    }

    public List<? extends ChipInterface> getSelectedChipList() {
        return selectedChips;
    }

    private void filter(String text) {
        filterableView.removeAllViews();
        String typed = text.trim().toLowerCase(Locale.ROOT);
        if (typed.isEmpty()) {
            return;
        }
        for (ChipInterface chip : filterableList) {
            if (!selectedChips.contains(chip) && chip.getLabel() != null
                    && chip.getLabel().toLowerCase(Locale.ROOT).contains(typed)) {
                TextView row = new TextView(getContext());
                row.setText(chip.getLabel());
                row.setOnClickListener(v -> select(chip));
                filterableView.addView(row);
            }
        }
    }

    private void select(ChipInterface chip) {
        selectedChips.add(chip);
        TextView chipView = new TextView(getContext());
        chipView.setText(chip.getLabel());
        chipsView.addView(chipView);
        editText.setText("");
    }
}
