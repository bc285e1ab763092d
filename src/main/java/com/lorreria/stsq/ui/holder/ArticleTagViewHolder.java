/*
 * Shows one article tag row with its name, its article count and, for five known tag names, a
 * matching icon. The adapter passes each ArticleTagEntity to convert, which also keeps the name in
 * tagName.
 */
package com.lorreria.stsq.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorreria.stsq.R;
import com.lorreria.stsq.mvp.model.entity.ArticleTagEntity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.adapter.RecyclerItemViewId;
import com.orhanobut.logger.Logger;

/**
 * 文章类型
 */
@RecyclerItemViewId(R.layout.examination_paper_type_item)
public class ArticleTagViewHolder extends ModelRecyclerAdapter.ModelViewHolder {

    @Bind(R.id.textView_num)
    TextView textViewNum;
    @Bind(R.id.textView_name)
    TextView textViewName;
    @Bind(R.id.image_item)
    ImageView ivImageItem;
    private int cnt;
    private String tagName;

    public ArticleTagViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(Object item, ModelRecyclerAdapter adapter, Context context, int positon) {
        Logger.i("convert artivle tag view ...");
        // Any failure inside this block, such as an item that is not an ArticleTagEntity, is
        // logged and swallowed, which can leave the row partly filled.
        try {
            ArticleTagEntity entity = (ArticleTagEntity) item;
            textViewName.setText(entity.getTagName());
            tagName = entity.getTagName();
            // The count is placed between a fixed prefix and suffix; for example, a count of 12
            // gives the prefix, then 12, then the suffix, in one string.
            textViewNum.setText("共有文章: " + entity.getCount() + " 篇");
            // Names are matched by exact string equality. A name outside the five listed gets no
            // setImageResource call, so the row keeps whatever image the layout or an earlier bind
            // of this recycled holder left.
            if ("言语理解与表达".equals(entity.getTagName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_yyljybd);
            } else if ("常识判断".equals(entity.getTagName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_check);
            } else if ("数量关系".equals(entity.getTagName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_slgx);
            } else if ("判断推理".equals(entity.getTagName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_pdtl);
            } else if ("资料分析".equals(entity.getTagName())) {
                ivImageItem.setImageResource(R.drawable.ic_type_zlfx);
            }
        } catch (Exception e) {
            Logger.e (e.toString());
        }
    }

}
