// Stand-in of SectionedRecyclerViewAdapter 2.x (io.github.luizgrp.sectionedrecyclerviewadapter), which
// no registry serves: a RecyclerView adapter made of sections, each an optional header row over
// its item rows, inflated from the layouts its SectionParameters name.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class Section {
    private final Integer headerResourceId;
    private final int itemResourceId;
    private boolean visible = true;

    public Section(SectionParameters parameters) {
        headerResourceId = parameters.headerResourceId;
        itemResourceId = parameters.itemResourceId;
    }

    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /** Sections with a header layout override this to make its holder. */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        throw new UnsupportedOperationException("This section has no header view holder");
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public boolean hasHeader() {
        return headerResourceId != null;
    }

    public Integer getHeaderResourceId() {
        return headerResourceId;
    }

    public int getItemResourceId() {
        return itemResourceId;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /** The rows this section takes: its header, if any, and its items. */
    public final int getSectionItemsTotal() {
        return (hasHeader() ? 1 : 0) + getContentItemsTotal();
    }
}
