// Stand-in of SectionedRecyclerViewAdapter 2.x (io.github.luizgrp.sectionedrecyclerviewadapter), which
// no registry serves: a RecyclerView adapter made of sections, each an optional header row over
// its item rows, inflated from the layouts its SectionParameters name.
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int HEADER = 0;
    private static final int ITEM = 1;

    private final List<Section> sections = new ArrayList<>();

    public void addSection(Section section) {
        sections.add(section);
    }

    public void removeAllSections() {
        sections.clear();
    }

    public Section getSection(int index) {
        return sections.get(index);
    }

    public int getSectionCount() {
        return sections.size();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections) if (section.isVisible()) count += section.getSectionItemsTotal();
        return count;
    }

    /** The view type holds the section's index and whether the row is its header or an item. */
    @Override
    public int getItemViewType(int position) {
        int start = 0;
        for (int index = 0; index < sections.size(); index++) {
            Section section = sections.get(index);
            if (!section.isVisible()) continue;
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                boolean header = section.hasHeader() && position == start;
                return index * 2 + (header ? HEADER : ITEM);
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("No row at " + position);
    }

    /**
     * View types here are only the section index times two plus header or item; the library's
     * adapter also makes footer, loading, failed and empty rows, which this stub never produces.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Section section = sections.get(viewType / 2);
        boolean header = viewType % 2 == HEADER;
        int layout = header ? section.getHeaderResourceId() : section.getItemResourceId();
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        return header ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int start = 0;
        for (Section section : sections) {
            if (!section.isVisible()) continue;
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                if (section.hasHeader() && position == start) section.onBindHeaderViewHolder(holder);
                else section.onBindItemViewHolder(holder, position - start - (section.hasHeader() ? 1 : 0));
                return;
            }
            start = end;
        }
    }
}
