package com.lorreria.stsq.widget.sectionedrecyclerviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter showing a list of sections one after another: each section's header row and then its
 * items, inflated from the section's own layouts.
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final List<StatelessSection> sections = new ArrayList<>();

    public void addSection(StatelessSection section) {
        sections.add(section);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (StatelessSection section : sections) {
            // One header row plus the items; an empty section still shows its header.
            count += 1 + section.getContentItemsTotal();
        }
        return count;
    }

    /**
     * {section index, item index inside it}, the item index -1 for the section's header row.
     */
    private int[] locate(int position) {
        int index = 0;
        // Uses > rather than >=: a section covers positions 0 to its item count, with the header
        // at 0. Example: sections of 2 and 3 items; position 3 gives {1, -1} and position 4 gives
        // {1, 0}.
        while (position > sections.get(index).getContentItemsTotal()) {
            position -= 1 + sections.get(index).getContentItemsTotal();
            index++;
        }
        return new int[]{index, position - 1};
    }

    /**
     * View types are section index * 2, plus 1 for an item row.
     */
    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        // Example: section 2 gives 4 for its header and 5 for its items, so each section inflates
        // its own layouts.
        return at[0] * 2 + (at[1] < 0 ? 0 : 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType / 2 recovers the section index that getItemViewType put in.
        StatelessSection section = sections.get(viewType / 2);
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType % 2 == 0) {
            return section.getHeaderViewHolder(inflater.inflate(section.parameters.headerResourceId, parent, false));
        }
        return section.getItemViewHolder(inflater.inflate(section.parameters.itemResourceId, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            sections.get(at[0]).onBindHeaderViewHolder(holder);
        } else {
            sections.get(at[0]).onBindItemViewHolder(holder, at[1]);
        }
    }
}
