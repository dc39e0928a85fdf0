// Stand-in of SectionedRecyclerViewAdapter 2.x (io.github.luizgrp.sectionedrecyclerviewadapter), which
// no registry serves: a RecyclerView adapter made of sections, each an optional header row over
// its item rows, inflated from the layouts its SectionParameters name.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {
    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
