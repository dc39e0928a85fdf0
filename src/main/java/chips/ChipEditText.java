/*
 * An AppCompatEditText that can hold a FilterableListView, set from outside, and report whether
 * that list is currently shown.
 */
package chips;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.pchmn.materialchips.views.FilterableListView;

/**
 * Represent an edittext
 */

public class ChipEditText extends AppCompatEditText {

    private FilterableListView filterableListView;

    /**
     * Chip edittext constructor
     */
    public ChipEditText(Context _context) {
        super(_context);
    }

    /**
     * Returns false when no list has been attached, so callers need no null check before asking.
     */
    public boolean isFilterableListVisible() {
        return filterableListView != null && filterableListView.getVisibility() == View.VISIBLE;
    }

    public FilterableListView getFilterableListView() {
        return filterableListView;
    }

    public void setFilterableListView(final FilterableListView filterableListView) {
        this.filterableListView = filterableListView;
    }
}
