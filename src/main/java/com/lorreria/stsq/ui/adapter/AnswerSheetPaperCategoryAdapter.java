/*
 * Shows an answer sheet as a sectioned list. Each AnswerSheetPaperCategory becomes a header row
 * titled with its category, and each of its questions becomes an item showing its sequence number
 * and the user's answer. setData supplies the list and the testEnded flag together and refreshes
 * everything, and onBindItemViewHolder reads both to choose colors and icons. While the test runs,
 * items only show whether a question is done; after it ends, each answered item is marked right or
 * wrong by comparing myAnswer with corrAnswer.
 */
package com.lorreria.stsq.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorreria.stsq.R;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion;
import com.lorreria.stsq.ui.common.OnItemClickListener;
import com.lorreria.stsq.widget.sectionedgridviewadapter.DescHolder;
import com.lorreria.stsq.widget.sectionedgridviewadapter.HeaderHolder;
import com.lorreria.stsq.widget.sectionedgridviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

public class AnswerSheetPaperCategoryAdapter extends SectionedRecyclerViewAdapter<HeaderHolder, DescHolder, RecyclerView.ViewHolder> {

    private LayoutInflater mInflater;
    private Context mContext;
    private SparseBooleanArray mBooleanMap;
    public List<AnswerSheetPaperCategory> paperCategories;

    private OnItemClickListener onItemClickListener;

    /**
     * Chooses between the in-progress styling and the graded styling in onBindItemViewHolder.
     */
    private boolean testEnded;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Both values are stored before notifyDataSetChanged because the rebind reads testEnded as
     * well as the list; the list is kept by reference, so changing it later needs its own refresh.
     */
    public void setData(boolean testEnded, List<AnswerSheetPaperCategory> datas) {
        paperCategories = datas;
        this.testEnded = testEnded;
        notifyDataSetChanged();
    }

    public AnswerSheetPaperCategoryAdapter(Context context) {
        mContext = context;
        this.mInflater = LayoutInflater.from(context);
        mBooleanMap = new SparseBooleanArray();
    }

    @Override
    protected int getSectionCount() {
        return paperCategories == null || paperCategories.isEmpty() ? 0 : paperCategories.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        List<AnswerSheetQuestion> questions = paperCategories.get(section).questions;
        // A category whose questions list is null counts as having no items.
        return questions == null || questions.isEmpty() ? 0 : questions.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        // No section has a footer, which matches the footer factory returning null and the empty
        // footer binder.
        return false;
    }

    @Override
    protected HeaderHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hotel_title_item, parent, false);
        return new HeaderHolder(view);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected DescHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.hotel_desc_item, parent, false);
        return new DescHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(HeaderHolder holder, int section) {
        holder.titleView.setText(paperCategories.get(section).category);
    }

    @Override
    protected void onBindSectionFooterViewHolder(RecyclerView.ViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(DescHolder holder, int section, final int position) {
        // position is the index inside this section, not in the whole list, and the same value
        // reaches the click listener; for example, the first question of the second category has
        // section 1 and position 0.
        final AnswerSheetQuestion question = paperCategories.get(section).questions.get(position);
        // The item text is the sequence number, a dot and the user's answer; for example, seq 3
        // with answer B shows "3. B".
        String desc = question.seq + ". " + question.myAnswer;
        holder.descView.setText(desc);
        // The listener field is read at click time, so setOnItemClickListener must be called
        // before the user taps an item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onItemClick(position, v, question);
            }
        });

        // Every branch sets both icons and the backgrounds because holders are recycled; leaving
        // one of them unset would carry another question's marking over.
        if (testEnded) {
            // After the test, an empty answer means the question is unanswered, so it gets no icon
            // and a white background.
            if (question.myAnswer.length() == 0) {
                holder.wrongIcon.setVisibility(View.GONE);
                holder.correctIcon.setVisibility(View.GONE);
                holder.descView.setTextColor(mContext.getResources().getColor(R.color.white55));
                holder.descView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.answerSheetItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            // Only answered questions are graded, and String.equals needs an exact match, so case
            // or spacing differences count as wrong.
            if (question.myAnswer.length() > 0) { //done
                //错误答案
                if (!question.myAnswer.equals(question.corrAnswer)) {
                    holder.wrongIcon.setVisibility(View.VISIBLE);
                    holder.correctIcon.setVisibility(View.GONE);
                    holder.descView.setTextColor(mContext.getResources().getColor(R.color.white55));
                    holder.descView.setBackgroundColor(mContext.getResources().getColor(R.color.answer_sheet_item_wrong));
                    holder.answerSheetItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.answer_sheet_item_wrong));
                }
                //正确答案
                if (question.myAnswer.equals(question.corrAnswer)) {
                    holder.wrongIcon.setVisibility(View.GONE);
                    holder.correctIcon.setVisibility(View.VISIBLE);
                    holder.descView.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    holder.descView.setTextColor(mContext.getResources().getColor(R.color.white55));
                    holder.answerSheetItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                }
            }
        } else {
            // During the test only the done flag matters: done items get white text on main_bg,
            // others get white55 text on white, and both icons stay hidden.
            if (question.done) {
                holder.descView.setTextColor(mContext.getResources().getColorStateList(R.color.white));
                holder.descView.setBackgroundColor(mContext.getResources().getColor(R.color.main_bg));
            }else{
                holder.descView.setTextColor(mContext.getResources().getColorStateList(R.color.white55));
                holder.descView.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            }
            holder.wrongIcon.setVisibility(View.GONE);
            holder.correctIcon.setVisibility(View.GONE);
            holder.answerSheetItemLayout.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }
    }
}
