/*
 * Wires PaperItemViewHolder to its layout through ButterKnife: bind looks up five views by id,
 * casts each to its field type and stores it on the holder, then puts a click listener on
 * ly_paper_item that calls onclick. unbind nulls those five fields, but the listener stays on the
 * view.
 */
package com.lorreria.stsq.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

public class PaperItemViewHolder$$ViewBinder<T extends PaperItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.ic_paper, "field 'ivPaperIcon'");
    // castView casts to the field's declared type, here ImageView; a view of another type makes
    // the bind fail with the quoted field name.
    target.ivPaperIcon = finder.castView(view, R.id.ic_paper, "field 'ivPaperIcon'");
    view = finder.findRequiredView(source, R.id.tv_question_total, "field 'tvQuestionTotal'");
    target.tvQuestionTotal = finder.castView(view, R.id.tv_question_total, "field 'tvQuestionTotal'");
    view = finder.findRequiredView(source, R.id.tv_complete_cnt, "field 'tvCompleteCnt'");
    target.tvCompleteCnt = finder.castView(view, R.id.tv_complete_cnt, "field 'tvCompleteCnt'");
    view = finder.findRequiredView(source, R.id.tv_wrong, "field 'tvWrong'");
    target.tvWrong = finder.castView(view, R.id.tv_wrong, "field 'tvWrong'");
    view = finder.findRequiredView(source, R.id.ly_paper_item, "method 'onclick'");
    // The debouncing listener drops further clicks until a re-enable it posts has run, so a fast
    // double tap gives one onclick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textViewName = null;
    target.ivPaperIcon = null;
    target.tvQuestionTotal = null;
    target.tvCompleteCnt = null;
    target.tvWrong = null;
  }
}
