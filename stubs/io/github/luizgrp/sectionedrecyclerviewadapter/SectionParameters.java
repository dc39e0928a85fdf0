// Stand-in of SectionedRecyclerViewAdapter 2.x (io.github.luizgrp.sectionedrecyclerviewadapter), which
// no registry serves: a RecyclerView adapter made of sections, each an optional header row over
// its item rows, inflated from the layouts its SectionParameters name.
package io.github.luizgrp.sectionedrecyclerviewadapter;

public final class SectionParameters {
    final Integer headerResourceId;
    final Integer itemResourceId;

    private SectionParameters(Builder builder) {
        headerResourceId = builder.headerResourceId;
        itemResourceId = builder.itemResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private Integer headerResourceId;
        private Integer itemResourceId;

        public Builder headerResourceId(int id) {
            headerResourceId = id;
            return this;
        }

        public Builder itemResourceId(int id) {
            itemResourceId = id;
            return this;
        }

        public SectionParameters build() {
            if (itemResourceId == null) throw new IllegalArgumentException("itemResourceId is required");
            return new SectionParameters(this);
        }
    }
}
