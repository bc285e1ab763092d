/*
 * Looks up an answer-sheet cell's text, its wrong mark, its right mark and its container once,
 * when the holder is created, so binding code can set them without searching again.
 */
package com.lorreria.stsq.widget.sectionedgridviewadapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorreria.stsq.R;

/**
 * Answer-sheet cell holder over hotel_desc_item: the cell text and its wrong and right marks.
 */
public class DescHolder extends RecyclerView.ViewHolder {

    public TextView descView;
    public ImageView wrongIcon;
    public ImageView correctIcon;
    public View answerSheetItemLayout;

    public DescHolder(View itemView) {
        super(itemView);
        // A view with this id but a different type throws ClassCastException; a missing id leaves
        // the field null.
        descView = (TextView) itemView.findViewById(R.id.tv_answer_sheet_desc);
        wrongIcon = (ImageView) itemView.findViewById(R.id.iv_answer_sheet_wrong);
        correctIcon = (ImageView) itemView.findViewById(R.id.iv_answer_sheet_correct);
        answerSheetItemLayout = itemView.findViewById(R.id.answer_sheet_item_layout);
    }
}
