/*
 * Feeds one home-page list section of articles. The sectioned adapter asks getContentItemsTotal
 * for the row count, inflates the header and item layouts given to the constructor, gets holders
 * from the two factory methods, then passes them to the bind methods. Item rows show the title, a
 * coloured tag and a creation date from the caller's list. A tap opens ArticleActivity with that
 * article's id, url and title in a Bundle.
 */
package com.lorreria.stsq.ui.holder;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorreria.stsq.R;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.activity.ArticleActivity;
import com.lorreria.stsq.widget.babushkatext.BabushkaText;
import com.lorreria.stsq.widget.sectionedrecyclerviewadapter.SectionParameters;
import com.lorreria.stsq.widget.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

/**
 * 首页答题技巧 section.
 */
public class HomePageDtjqSection extends StatelessSection {

    /**
     * Fixed header text, set once in the constructor and shown by onBindHeaderViewHolder.
     */
    private String mTitle;
    /**
     * The caller's list is stored as given, not copied, so later changes to it show on the next
     * bind; it must not be null, since its size is the row count.
     */
    private List<ArticleEntity> itemList;
    private Context context;

    public HomePageDtjqSection(Context context, List<ArticleEntity> list) {
        super(SectionParameters.builder()
                .itemResourceId(R.layout.item_home_dtjq)
                .headerResourceId(R.layout.item_home_dtjq_header)
                .build());

        this.mTitle = "答题技巧";
        this.itemList = list;
        this.context = context;
    }

    @Override
    public int getContentItemsTotal() {
        return itemList.size();
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new DtjqViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new DtjqHeaderViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because getItemViewHolder builds each item holder of this section as a
        // DtjqViewHolder.
        DtjqViewHolder itemHolder = (DtjqViewHolder) holder;
        itemHolder.getTvItem().setText(itemList.get(position).getTitle());

        BabushkaText questionTypeTag = itemHolder.getQuestionTypeTag();
        // A recycled holder still holds the piece of its earlier bind, so that is dropped first.
        questionTypeTag.reset();
        questionTypeTag.addPiece(new BabushkaText.Piece.Builder(itemList.get(position).getTag())
                .textColor(R.color.colorPrimary)
                .build());
        questionTypeTag.display();

        itemHolder.getTvCreateDt().setText(itemList.get(position).getScreateDt());
        itemHolder.getRippleLayout().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // position is fixed at bind time, but the entry is read again at click time, so
                // the extras come from whatever the list holds at that index when tapped.
                bundle.putInt("id", itemList.get(position).getId());
                bundle.putString("url", itemList.get(position).getUrl());
                bundle.putString("title", itemList.get(position).getTitle());
                IntentUtil.startActivity(context, ArticleActivity.class, bundle);
            }
        });
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        super.onBindHeaderViewHolder(holder);
        DtjqHeaderViewHolder headerHolder = (DtjqHeaderViewHolder) holder;
        headerHolder.getTvTitle().setText(mTitle);
    }

}
