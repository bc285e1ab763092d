package com.lorreria.stsq.widget.sectionedgridviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

/**
 * Adapter of sections, each a header, its items and an optional footer. Subclasses give the
 * counts and the holders per section; a list position is mapped to its section as it is asked.
 *
 * @param <H>  header holder
 * @param <VH> item holder
 * @param <F>  footer holder
 */
public abstract class SectionedRecyclerViewAdapter<H extends RecyclerView.ViewHolder, VH extends RecyclerView.ViewHolder, F extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The three row kinds. onCreateViewHolder passes these same values on to the subclass.
     */
    private static final int TYPE_SECTION_HEADER = -1;
    private static final int TYPE_SECTION_FOOTER = -2;
    private static final int TYPE_ITEM = -3;

    @Override
    public int getItemCount() {
        int count = 0;
        // Recomputed from the subclass counts on every call.
        for (int s = 0; s < getSectionCount(); s++) {
            count += sectionSize(s);
        }
        return count;
    }

    /**
     * Rows of a section: its header, its items and its footer if it has one.
     */
    private int sectionSize(int section) {
        // Example: 3 items and a footer make 5 rows.
        return 1 + getItemCountForSection(section) + (hasFooterInSection(section) ? 1 : 0);
    }

    /**
     * {section, index inside it}: the index is -1 for the header and the item count for the footer.
     */
    private int[] locate(int position) {
        int section = 0;
        // Walks from the first section on every call. Example: sections of 5 and 4 rows; position
        // 5 gives {1, -1}, the header of section 1, and 6 gives {1, 0}, its first item.
        while (position >= sectionSize(section)) {
            position -= sectionSize(section);
            section++;
        }
        return new int[]{section, position - 1};
    }

    @Override
    public int getItemViewType(int position) {
        if (isSectionHeaderPosition(position)) {
            return TYPE_SECTION_HEADER;
        }
        if (isSectionFooterPosition(position)) {
            return TYPE_SECTION_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SECTION_HEADER) {
            return onCreateSectionHeaderViewHolder(parent, viewType);
        }
        if (viewType == TYPE_SECTION_FOOTER) {
            return onCreateSectionFooterViewHolder(parent, viewType);
        }
        return onCreateItemViewHolder(parent, viewType);
    }

    /**
     * Unchecked casts: the holder came from the onCreate method matching this row's type.
     */
    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        // A footer sits at the index equal to the item count, one past the last item.
        if (at[1] < 0) {
            onBindSectionHeaderViewHolder((H) holder, at[0]);
        } else if (at[1] == getItemCountForSection(at[0])) {
            onBindSectionFooterViewHolder((F) holder, at[0]);
        } else {
            onBindItemViewHolder((VH) holder, at[0], at[1]);
        }
    }

    public boolean isSectionHeaderPosition(int position) {
        return locate(position)[1] < 0;
    }

    public boolean isSectionFooterPosition(int position) {
        int[] at = locate(position);
        // With no footer the index never reaches the item count, so this is false.
        return at[1] == getItemCountForSection(at[0]);
    }

    protected abstract int getSectionCount();

    protected abstract int getItemCountForSection(int section);

    protected abstract boolean hasFooterInSection(int section);

    protected abstract H onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType);

    protected abstract F onCreateSectionFooterViewHolder(ViewGroup parent, int viewType);

    protected abstract VH onCreateItemViewHolder(ViewGroup parent, int viewType);

    protected abstract void onBindSectionHeaderViewHolder(H holder, int section);

    protected abstract void onBindSectionFooterViewHolder(F holder, int section);

    /**
     * The position given is the index of the item inside its section.
     */
    protected abstract void onBindItemViewHolder(VH holder, int section, int position);
}
