/*
 * Wires PaperMockFragment's views after its layout is inflated. bind looks up the RecyclerView and
 * the start button by id and casts them into the target's package-private fields. It also routes
 * button clicks to startMockExam. unbind clears both fields, so the fragment stops holding the
 * views.
 */
package com.lorreria.stsq.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

public class PaperMockFragment$$ViewBinder<T extends PaperMockFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_paper, "field 'paperQuestionRv'");
    target.paperQuestionRv = finder.castView(view, R.id.rv_paper, "field 'paperQuestionRv'");
    // This lookup is required, so a layout without this id fails here with a message naming both
    // the field and the click method.
    view = finder.findRequiredView(source, R.id.bt_start_mock_test, "field 'btnStartMockTest' and method 'startMockExam'");
    target.btnStartMockTest = finder.castView(view, R.id.bt_start_mock_test, "field 'btnStartMockTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.startMockExam();
      }
    });
  }

  @Override public void unbind(T target) {
    target.paperQuestionRv = null;
    target.btnStartMockTest = null;
  }
}
