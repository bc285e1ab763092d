package com.lorreria.stsq.widget.sectionedgridviewadapter;

import android.support.v7.widget.GridLayoutManager;

/**
 * Span sizes for a sectioned adapter in a grid: headers and footers take the whole row, items one
 * cell each.
 */
public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        // Each check walks the sections from the start for this position.
        if (adapter.isSectionHeaderPosition(position) || adapter.isSectionFooterPosition(position)) {
            // Full row width, read from the layout manager on each call.
            return layoutManager.getSpanCount();
        }
        return 1;
    }
}
