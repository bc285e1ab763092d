/*
 * Binds the title, back button, refresh layout and paper list of ExaminationQuestionsFragment by
 * id. Every lookup is required, so a missing id fails binding with the quoted field name.
 */
package com.lorreria.stsq.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorreria.stsq.R;

/**
 * Binds the title bar, the refresh layout and the paper list of ExaminationQuestionsFragment by id.
 */
public class ExaminationQuestionsFragment$$ViewBinder<T extends ExaminationQuestionsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // ib_back is bound as a plain field with no click handler. The fragment only uses it to hide
    // the button.
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'superEasyRefreshLayout'");
    target.superEasyRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'superEasyRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_history_papers, "field 'rvHistoryPapers'");
    target.rvHistoryPapers = finder.castView(view, R.id.rv_history_papers, "field 'rvHistoryPapers'");
  }

  /**
   * All four fields are nulled so the fragment holds no view references after unbinding.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ibBack = null;
    target.superEasyRefreshLayout = null;
    target.rvHistoryPapers = null;
  }
}
