/*
 * Immutable pair of layout resource ids, built through Builder. The adapter in this package reads
 * the fields directly to inflate header rows and item rows.
 */
package com.lorreria.stsq.widget.sectionedrecyclerviewadapter;

/**
 * Layouts of a section: its item layout and its header layout.
 */
public class SectionParameters {

    /**
     * Package-visible so the adapter can read them without getters.
     */
    final int itemResourceId;
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        this.itemResourceId = builder.itemResourceId;
        this.headerResourceId = builder.headerResourceId;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        /**
         * An id that is never set stays 0, and inflating layout 0 fails, so set both ids before
         * build.
         */
        private int itemResourceId;
        private int headerResourceId;

        private Builder() {
        }

        public Builder itemResourceId(int itemResourceId) {
            this.itemResourceId = itemResourceId;
            return this;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
