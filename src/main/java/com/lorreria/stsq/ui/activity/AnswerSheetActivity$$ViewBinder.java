package com.lorreria.stsq.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

/**
 * Binds the title and the answer sheet grid and wires the back button; a missing view id fails binding with
 * the quoted field name.
 */
public class AnswerSheetActivity$$ViewBinder<T extends com.lorreria.stsq.ui.activity.AnswerSheetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_answer_sheet, "field 'rvAnswerSheet'");
    target.rvAnswerSheet = finder.castView(view, R.id.rv_answer_sheet, "field 'rvAnswerSheet'");
    // ib_back is bound only for its click and has no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvAnswerSheet = null;
  }
}
