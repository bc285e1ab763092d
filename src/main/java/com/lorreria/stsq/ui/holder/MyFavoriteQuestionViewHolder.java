/*
 * Shows one category row in a favourites list and opens TestActivity for it. The adapter calls
 * convert with a CategoryEntity, which fills the name and count texts and stores the context and
 * category id. A later tap on the row runs onclick, which needs both values, so convert must run
 * before any tap.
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

@RecyclerItemViewId(value = R.layout.examination_paper_type_item)
public class MyFavoriteQuestionViewHolder extends ModelRecyclerAdapter.ModelViewHolder {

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

    public MyFavoriteQuestionViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.vh_paper_category)
    void onclick() {
        Bundle bundle = new Bundle();
        bundle.putString("mode", "wdsc");
        // categoryId is the value set by the latest convert, so a recycled row launches for the
        // item it now shows.
        bundle.putInt("categoryId", categoryId);
        IntentUtil.startActivity(context, TestActivity.class, bundle);
    }

    @Override
    public void convert(Object item, ModelRecyclerAdapter adapter, Context context, int positon) {
        this.position = positon;
        this.context = context;
        try {
            // Any other item type throws here; the exception is only logged, and the views keep
            // what an earlier bind left in them.
            CategoryEntity categoryEntity = (CategoryEntity) item;
            textViewName.setText(categoryEntity.getCategoryName());
            categoryId = categoryEntity.getId();
            textViewNum.setText("共有题目: " + categoryEntity.getFavoriteCnt() + " 道");

        } catch (Exception e) {
            Logger.e(e.toString());
        }

    }
}
