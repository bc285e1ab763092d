/*
 * Renders one article row and opens the article screen when the row is tapped. The adapter calls
 * convert for each bound item; convert stores the ArticleEntity and the context and fills in the
 * title, tag and date. The click handler later reads those stored values. convert must therefore
 * run before any click, or articleEntity and context are still null when the handler reads them.
 */
package com.lorreria.stsq.ui.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorreria.stsq.R;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.activity.ArticleActivity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.adapter.RecyclerItemViewId;
import com.lorreria.stsq.widget.babushkatext.BabushkaText;

/**
 * 文章列表
 */
@RecyclerItemViewId(R.layout.item_home_dtjq)
public class ArticleListViewHolder extends ModelRecyclerAdapter.ModelViewHolder {
    private int position;
    private Context context;
    private ArticleEntity articleEntity;
    @Bind(R.id.tv_item_content)
    TextView tvItem;
    @Bind(R.id.tv_item_tag)
    BabushkaText questionTypeTag;
    @Bind(R.id.tv_item_date)
    TextView tvCreateDt;
    @Bind(R.id.mr_layout)
    MaterialRippleLayout rippleLayout;

    @OnClick(R.id.mr_layout)
    void onclick() {
        Bundle bundle = new Bundle();
        // The article's id, url and title go to ArticleActivity through IntentUtil under the
        // bundle keys "id", "url" and "title".
        bundle.putInt("id", articleEntity.getId());
        bundle.putString("url", articleEntity.getUrl());
        bundle.putString("title", articleEntity.getTitle());
        IntentUtil.startActivity(context, ArticleActivity.class, bundle);
    }

    public ArticleListViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(Object item, ModelRecyclerAdapter adapter, Context context, int positon) {
        this.position = positon;
        this.context = context;
        ArticleEntity entity = (ArticleEntity) item;
        articleEntity = entity;
        tvItem.setText(entity.getTitle());
        // The tag is rebuilt on every bind: reset, then one piece coloured with colorPrimary, then
        // display. This is needed because the holder is recycled to show other articles.
        questionTypeTag.reset();
        questionTypeTag.addPiece(new BabushkaText.Piece.Builder(entity.getTag())
                .textColor(R.color.colorPrimary)
                .build());
        questionTypeTag.display();
        tvCreateDt.setText(entity.getScreateDt());
    }
}
