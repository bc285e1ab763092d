/*
 * Shows one paper row: convert takes a PaperEntity and writes its name, a state icon and three
 * counts into the views bound from the row layout.
 */
package com.lorreria.stsq.ui.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.R;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.adapter.RecyclerItemViewId;

/**
 * 我的考卷
 */
@RecyclerItemViewId(value = R.layout.examination_questions_item)
public class PaperItemViewHolder extends ModelRecyclerAdapter.ModelViewHolder {
    private Context context;
    private String paperName;
    private int position;
    private int paperId;
    @Bind(R.id.textView_name)
    TextView textViewName;

    @Bind(R.id.ic_paper)
    ImageView ivPaperIcon;

    @Bind(R.id.tv_question_total)
    TextView tvQuestionTotal;

    @Bind(R.id.tv_complete_cnt)
    TextView tvCompleteCnt;

    @Bind(R.id.tv_wrong)
    TextView tvWrong;

    public PaperItemViewHolder(View itemView) {
        super(itemView);
    }

    @OnClick(R.id.ly_paper_item)
    void onclick() {
    }

    @Override
    public void convert(Object item, ModelRecyclerAdapter adapter, Context context, int positon) {
        this.position = positon;
        this.context = context;
        // There is no try/catch here, so an item that is not a PaperEntity throws out of convert.
        PaperEntity entity = (PaperEntity) item;
        paperId = entity.getId();
        paperName = entity.getPaperName();
        textViewName.setText(entity.getPaperName());

        // Only the value 1 selects the current-paper icon; 0 or any other value gets the plain
        // paper icon, and both branches set it so a recycled row never keeps an old icon.
        if (entity.getIsCurrDoing() == 1) {
            ivPaperIcon.setImageResource(R.drawable.ic_curr_paper);
        } else {
            ivPaperIcon.setImageResource(R.drawable.ic_paper);
        }

        // String.valueOf is needed because setText with an int is read as a string resource id; a
        // total of 40 shows as "40".
        tvQuestionTotal.setText(String.valueOf(entity.getQuestionTotal()));
        tvCompleteCnt.setText(String.valueOf(entity.getCompletedCnt()));
        tvWrong.setText(String.valueOf(entity.getWrongCnt()));
    }
}
