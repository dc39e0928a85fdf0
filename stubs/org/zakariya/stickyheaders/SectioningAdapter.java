// Stand-in of StickyHeaders (org.zakariya.stickyheaders), which no registry serves: a RecyclerView
// adapter of sections, each an optional header, its items and an optional footer, in order. The
// headers scroll with the list here (nothing pins them), so no ghost header rows are made.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int HEADER = 0;
    private static final int ITEM = 1;
    private static final int FOOTER = 2;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private int section;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerUserType) {
    }

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    /** The rows change as a whole here; each call redraws the list from the sections. */
    public void notifySectionHeaderChanged(int sectionIndex) {
        notifyDataSetChanged();
    }

    public void notifySectionItemRemoved(int sectionIndex, int itemIndex) {
        notifyDataSetChanged();
    }

    public void notifySectionRemoved(int sectionIndex) {
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int s = 0; s < getNumberOfSections(); s++) count += rowsOf(s);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] place = locate(position);
        return place[1];
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) return onCreateHeaderViewHolder(parent, 0);
        if (viewType == FOOTER) return onCreateFooterViewHolder(parent, 0);
        return onCreateItemViewHolder(parent, 0);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int[] place = locate(position);
        holder.section = place[0];
        if (place[1] == HEADER) onBindHeaderViewHolder((HeaderViewHolder) holder, place[0], 0);
        else if (place[1] == FOOTER) onBindFooterViewHolder((FooterViewHolder) holder, place[0], 0);
        else onBindItemViewHolder((ItemViewHolder) holder, place[0], place[2], 0);
    }

    private int rowsOf(int section) {
        return (doesSectionHaveHeader(section) ? 1 : 0) + getNumberOfItemsInSection(section)
                + (doesSectionHaveFooter(section) ? 1 : 0);
    }

    /** The section, the row kind and the item index (within the section) of a list position. */
    private int[] locate(int position) {
        int start = 0;
        for (int s = 0; s < getNumberOfSections(); s++) {
            int rows = rowsOf(s);
            if (position < start + rows) {
                int offset = position - start;
                boolean header = doesSectionHaveHeader(s);
                if (header && offset == 0) return new int[]{s, HEADER, -1};
                int item = offset - (header ? 1 : 0);
                if (item < getNumberOfItemsInSection(s)) return new int[]{s, ITEM, item};
                return new int[]{s, FOOTER, -1};
            }
            start += rows;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }
}
