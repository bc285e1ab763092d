package com.lorreria.stsq.widget.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * One section of a SectionedRecyclerViewAdapter: a header row, then its items. The adapter
 * inflates the layouts named by the SectionParameters and asks the section for holders.
 */
public abstract class StatelessSection {

    /**
     * Package-private so the adapter in this package can read which layouts to inflate. It is set
     * once in the constructor and never replaced.
     */
    final SectionParameters parameters;

    public StatelessSection(SectionParameters sectionParameters) {
        this.parameters = sectionParameters;
    }

    /**
     * Number of items, without the header.
     */
    public abstract int getContentItemsTotal();

    public abstract RecyclerView.ViewHolder getItemViewHolder(View view);

    public abstract RecyclerView.ViewHolder getHeaderViewHolder(View view);

    /**
     * The position is the index of the item inside this section.
     */
    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

    /**
     * This is optional. The default binds nothing, so a header with fixed content needs no
     * override.
     */
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
    }
}
