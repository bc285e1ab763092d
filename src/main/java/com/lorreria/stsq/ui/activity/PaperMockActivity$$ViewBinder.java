/*
 * Looks up the PaperMockActivity views by id, casts them into the activity's fields, and wires
 * clicks on the answer-sheet button, the finish-test text and the back button to activity methods;
 * unbind clears the five view fields again.
 */
package com.lorreria.stsq.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.github.clans.fab.FloatingActionButton;
import com.lorreria.stsq.R;
import com.lorreria.stsq.widget.countdown.CountdownView;

public class PaperMockActivity$$ViewBinder<T extends com.lorreria.stsq.ui.activity.PaperMockActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is not found in the source, and the quoted text names the
    // field or method in that error.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.fab_answer_sheet, "field 'fabAnswerSheet' and method 'showAnswerSheet'");
    target.fabAnswerSheet = finder.castView(view, R.id.fab_answer_sheet, "field 'fabAnswerSheet'");
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap opens the answer sheet once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.showAnswerSheet();
        }
      });
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'frameContainer'");
    target.frameContainer = finder.castView(view, R.id.fragment_container, "field 'frameContainer'");
    view = finder.findRequiredView(source, R.id.countdown_timer, "field 'countdownView'");
    target.countdownView = finder.castView(view, R.id.countdown_timer, "field 'countdownView'");
    view = finder.findRequiredView(source, R.id.tv_finish_test, "field 'tvFinishMockTest' and method 'finishMockTest'");
    target.tvFinishMockTest = finder.castView(view, R.id.tv_finish_test, "field 'tvFinishMockTest'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.finishMockTest();
        }
      });
    // The back button is bound only to a method, so it has no field and nothing to clear in
    // unbind.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Only back receives the clicked view; the other two handlers ignore it.
          target.back(p0);
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.fabAnswerSheet = null;
    target.frameContainer = null;
    target.countdownView = null;
    target.tvFinishMockTest = null;
  }
}
