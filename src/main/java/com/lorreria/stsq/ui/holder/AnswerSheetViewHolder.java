/*
 * Item row holder that keeps the tv_item_content text view found at construction and returns it
 * from getTvItem, for the adapter to fill on each bind.
 */
package com.lorreria.stsq.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorreria.stsq.R;

public class AnswerSheetViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvItem;

    public AnswerSheetViewHolder(View itemView) {
        super(itemView);
        tvItem = (TextView) itemView.findViewById(R.id.tv_item_content);
    }

    public TextView getTvItem() {
        return tvItem;
    }
}
