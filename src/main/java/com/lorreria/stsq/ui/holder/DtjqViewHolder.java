/*
 * RecyclerView holder for an item row with content text, a tag view, a date text and a ripple
 * container. All four views are looked up once in the constructor and kept in final fields, so
 * each bind only uses the getters. Unlike the holders bound with ButterKnife, it attaches no click
 * handling of its own.
 */
package com.lorreria.stsq.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorreria.stsq.R;
import com.lorreria.stsq.widget.babushkatext.BabushkaText;

public class DtjqViewHolder extends RecyclerView.ViewHolder {

    private final TextView tvItem;
    private final BabushkaText questionTypeTag;
    private final TextView tvCreateDt;
    private final MaterialRippleLayout rippleLayout;

    public DtjqViewHolder(View itemView) {
        super(itemView);
        tvItem = (TextView) itemView.findViewById(R.id.tv_item_content);
        questionTypeTag = (BabushkaText) itemView.findViewById(R.id.tv_item_tag);
        tvCreateDt = (TextView) itemView.findViewById(R.id.tv_item_date);
        rippleLayout = (MaterialRippleLayout) itemView.findViewById(R.id.mr_layout);
    }

    public TextView getTvItem() {
        return tvItem;
    }

    public BabushkaText getQuestionTypeTag() {
        return questionTypeTag;
    }

    public TextView getTvCreateDt() {
        return tvCreateDt;
    }

    public MaterialRippleLayout getRippleLayout() {
        return rippleLayout;
    }
}
