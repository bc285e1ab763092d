package com.lorreria.stsq.widget.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One section of a SectionedRecyclerViewAdapter: an optional header row, then its items. The
 * adapter inflates the layouts named by the SectionParameters and asks the section for holders.
 */
public abstract class StatelessSection {

    private final int itemResourceId;
    private final Integer headerResourceId;

    public StatelessSection(SectionParameters sectionParameters) {
        this.itemResourceId = sectionParameters.itemResourceId;
        this.headerResourceId = sectionParameters.headerResourceId;
    }

    /**
     * Number of items, without the header.
     */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    /**
     * The position is the index of the item inside this section.
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * Holder of the header row; by default a plain holder that shows the header layout as it is.
     */
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new RecyclerView.ViewHolder(view) {
        };
    }

    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }

    public boolean hasHeader() {
        return headerResourceId != null;
    }

    public int getItemResourceId() {
        return itemResourceId;
    }

    public Integer getHeaderResourceId() {
        return headerResourceId;
    }

    /**
     * Rows this section takes in the list: the header, if any, and the items.
     */
    public int getSectionItemsTotal() {
        return getContentItemsTotal() + (hasHeader() ? 1 : 0);
    }
}
