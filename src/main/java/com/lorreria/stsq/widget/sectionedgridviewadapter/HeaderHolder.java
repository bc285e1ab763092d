/*
 * Caches the section title TextView once, when the holder is created.
 */
package com.lorreria.stsq.widget.sectionedgridviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorreria.stsq.R;

/**
 * Section header holder over hotel_title_item.
 */
public class HeaderHolder extends RecyclerView.ViewHolder {

    public TextView titleView;

    public HeaderHolder(View itemView) {
        super(itemView);
        // Null if the inflated layout has no view with this id.
        titleView = (TextView) itemView.findViewById(R.id.tv_section_title);
    }
}
