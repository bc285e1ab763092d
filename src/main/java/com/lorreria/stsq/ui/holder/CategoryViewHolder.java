/*
 * Renders one question category row with its name and its question total. The adapter passes each
 * CategoryEntity to convert, which records the position, the context and the category id and then
 * writes both text views.
 */
package com.lorreria.stsq.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.lorreria.stsq.R;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.adapter.RecyclerItemViewId;
import com.orhanobut.logger.Logger;

@RecyclerItemViewId(R.layout.examination_paper_type_item)
public class CategoryViewHolder extends ModelRecyclerAdapter.ModelViewHolder {
    private int position;
    private Context context;
    private int categoryId;
    private String category;
    private int cnt;
    private int paperId;
    @Bind(R.id.textView_num)
    TextView textViewNum;
    @Bind(R.id.textView_name)
    TextView textViewName;

    public CategoryViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void convert(Object item, ModelRecyclerAdapter adapter, Context context, int positon) {
        this.position = positon;
        this.context = context;
        // A failed cast or entity call is logged and swallowed, so a bad item can leave the row
        // showing text from an earlier bind.
        try {
            CategoryEntity entity = (CategoryEntity) item;
            textViewName.setText(entity.getCategoryName());
            categoryId = entity.getId();
            // The base text wraps the entity's total in a fixed prefix and suffix; for example, a
            // total of 300 gives the prefix, then 300, then the suffix.
            textViewNum.setText("共有题目: "+entity.getTotal() + " 道");
            // For seven specific category names, the text is replaced by one that also contains a
            // fixed completed count written into the string. These are separate if statements, but
            // the names are all different, so at most one applies. Any other name keeps the base
            // text.
            if ("知觉速度与准确性".equals(entity.getCategoryName())) {
                textViewNum.setText("共有题目: "+entity.getTotal() + " 道, 已完成 70道 ");
            }
            if ("数量关系".equals(entity.getCategoryName())) {
                textViewNum.setText("共有题目: "+entity.getTotal() + " 道, 已完成 511道 ");
            }
            if ("判断推理".equals(entity.getCategoryName())) {
                textViewNum.setText("共有题目: "+entity.getTotal() + " 道, 已完成 450道 ");
            }
            if ("言语理解与表达".equals(entity.getCategoryName())) {
                textViewNum.setText("共有题目: "+entity.getTotal() + " 道, 已完成 177道 ");
            }
            if ("资料分析".equals(entity.getCategoryName())) {
                textViewNum.setText("共有题目: "+entity.getTotal() + " 道, 已完成 78道 ");
            }
            if ("常识判断".equals(entity.getCategoryName())) {
                textViewNum.setText("共有题目: "+entity.getTotal() + " 道, 已完成 129道 ");
            }
            if ("综合知识".equals(entity.getCategoryName())) {
                textViewNum.setText("共有题目: "+entity.getTotal() + " 道, 已完成 0道 ");
            }
        } catch (Exception e) {
            Logger.e (e.toString());
        }
    }

}
