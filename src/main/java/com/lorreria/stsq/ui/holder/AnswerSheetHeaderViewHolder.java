/*
 * Header row holder that looks up the tvTitle text view once, when it is created, and returns it
 * from getTvTitle. Binding code can then set a section title without calling findViewById on every
 * bind.
 */
package com.lorreria.stsq.ui.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorreria.stsq.R;

public class AnswerSheetHeaderViewHolder extends RecyclerView.ViewHolder {

    private TextView tvTitle;
    private ImageView imageView;
    private String title;

    public AnswerSheetHeaderViewHolder(View itemView) {
        super(itemView);
        tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
