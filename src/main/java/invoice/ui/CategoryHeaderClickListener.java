/*
 * Handles taps on a category header in CategoryAdapter2 by collapsing whichever category is
 * expanded and reporting the tapped category to the listener. It reads and writes the adapter's
 * expansion fields directly, and it expects services to be non-null whenever selectedCategoryId is
 * set.
 */
package invoice.ui;

import android.text.TextUtils;
import android.view.View;

class CategoryHeaderClickListener extends CategoryAdapter2.CategoryClickListener {
    final CategoryAdapter2 adapter;

    CategoryHeaderClickListener(CategoryAdapter2 adapter, int categoryPosition) {
        adapter.super(categoryPosition);
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {

        if (adapter.selectedCategoryId != null && TextUtils.equals(adapter.categories.get(categoryPosition).getId(), adapter.selectedCategoryId)) {
            // The count must be read before services is cleared, because it sizes the removed
            // range. The removed rows start right below the tapped header, which is where
            // expandedStart pointed.
            int previousServiceCount = adapter.services.size();
            adapter.services = null;
            adapter.expandedStart = -1;
            adapter.selectedCategoryId = null;
            adapter.listener.onCategorySelected(adapter.categories.get(categoryPosition), categoryPosition);
            adapter.notifyItemRangeRemoved(categoryPosition + 1, previousServiceCount);
        } else {
            // If the expanded id is not found among the categories, no rows are removed and the
            // old expansion state stays as it was.
            if (adapter.selectedCategoryId != null) {
                for (int i = 0; i < adapter.categories.size(); i++) {
                    if (TextUtils.equals(adapter.selectedCategoryId, adapter.categories.get(i).getId())) {
                        int previousServiceCount = adapter.services.size();
                        adapter.services = null;
                        adapter.expandedStart = -1;
                        adapter.selectedCategoryId = null;
                        adapter.notifyItemRangeRemoved(i + 1, previousServiceCount);
                        break;
                    }
                }
            }
            adapter.listener.onCategorySelected(adapter.categories.get(categoryPosition), categoryPosition);
        }
    }
}
