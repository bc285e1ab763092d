/*
 * Shows one category of wrongly answered questions with its wrong count, and starts TestActivity
 * for it. convert reads a CategoryEntity and keeps the context, category id and name. The row's
 * click runs onclick, which sends those values with mode "ctlx", so convert has to run before any
 * tap.
 */
package com.lorreria.stsq.ui.holder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.R;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.activity.TestActivity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.adapter.RecyclerItemViewId;
import com.orhanobut.logger.Logger;

/**
 * 错题练习-错题记录
 */
@RecyclerItemViewId(value = R.layout.examination_paper_type_item)
public class WrongQuestionViewHolder extends ModelRecyclerAdapter.ModelViewHolder {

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

    public WrongQuestionViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.vh_paper_category)
    void onclick() {
        Bundle bundle = new Bundle();
        bundle.putString("mode", "ctlx");
        bundle.putInt("categoryId", categoryId);
        // category is the name stored by convert; it stays null if no convert has succeeded on
        // this holder.
        bundle.putString("categoryName", category);
        IntentUtil.startActivity(context, TestActivity.class, bundle);
    }

    @Override
    public void convert(Object item, ModelRecyclerAdapter adapter, Context context, int positon) {
        this.position = positon;
        this.context = context;
        try {
            // Any other item type throws here and is only logged, leaving the texts and the stored
            // id and name as an earlier bind set them.
            CategoryEntity categoryEntity = (CategoryEntity) item;
            textViewName.setText(categoryEntity.getCategoryName());
            categoryId = categoryEntity.getId();
            category = categoryEntity.getCategoryName();
            // A wrong count of 3 gives "共做错: 3 道".
            textViewNum.setText("共做错: " + categoryEntity.getWrongCnt() + " 道");

        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }
}
