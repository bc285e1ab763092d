/*
 * Shows one question category of a paper and starts TestActivity on it. convert reads a
 * PaperCategoryEntity into the name and count texts, picks an icon by category name, and stores
 * the context, paper id and category id. onClick later packs holder fields into a Bundle with mode
 * "lnzt". Because onClick reads fields that convert sets, a row must be bound before it is tapped.
 */
package com.lorreria.stsq.ui.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.R;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.activity.TestActivity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.adapter.RecyclerItemViewId;
import com.orhanobut.logger.Logger;

/**
 * 申论 言语理解与表达  之类的...
 */
@RecyclerItemViewId(value = R.layout.examination_paper_type_item)
public class PaperTypeViewHolder extends ModelRecyclerAdapter.ModelViewHolder {
    private Context context;
    private String category;
    private int position;
    private int paperId;
    private int cnt;
    private int categoryId;

    @Bind(R.id.textView_num)
    TextView textViewNum;

    @Bind(R.id.textView_name)
    TextView textViewName;

    @Bind(R.id.image_item)
    ImageView ivImageItem;

    public PaperTypeViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.vh_paper_category)
    public void onClick() {
        // paperId and categoryId are those from the latest convert on this holder, so a recycled
        // row sends the ids of the item it now shows.
        Bundle bundle = new Bundle();
        bundle.putString("category", category);
        bundle.putInt("paperId", paperId);
        bundle.putInt("categoryId", categoryId);
        bundle.putInt("cnt", cnt);
        bundle.putString("mode", "lnzt");
        IntentUtil.startActivity(context, TestActivity.class, bundle);
    }

    @Override
    public void convert(Object item, ModelRecyclerAdapter adapter, Context context, int positon) {
        this.position = positon;
        this.context = context;
        try {
            // A non-matching item type throws ClassCastException here; it is logged, and the
            // remaining views keep their earlier contents.
            PaperCategoryEntity paperCategoryEntity = (PaperCategoryEntity) item;
            paperId = paperCategoryEntity.getPaperId();
            textViewName.setText(paperCategoryEntity.getCategoryName());
            categoryId = paperCategoryEntity.getCategoryId();
            // With a count of 25 the text reads "共有题目: 25 道".
            textViewNum.setText("共有题目: " + paperCategoryEntity.getCnt() + " 道");
            // The icon is chosen by exact category name; a name not in these five gets the
            // layout's paper icon, not one left by a recycled row.
            ivImageItem.setImageResource(R.drawable.ic_paper);
            // The checks are independent ifs; since the five names differ, at most one matches and
            // replaces the default icon.
            if ("言语理解与表达".equals(paperCategoryEntity.getCategoryName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_yyljybd);
            }
            if ("常识判断".equals(paperCategoryEntity.getCategoryName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_check);
            }
            if ("数量关系".equals(paperCategoryEntity.getCategoryName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_slgx);
            }
            if ("判断推理".equals(paperCategoryEntity.getCategoryName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_pdtl);
            }
            if ("资料分析".equals(paperCategoryEntity.getCategoryName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_zlfx);
            }
        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }
}
