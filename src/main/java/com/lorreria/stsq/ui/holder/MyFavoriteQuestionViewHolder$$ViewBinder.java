/*
 * Wires MyFavoriteQuestionViewHolder to its row layout through ButterKnife: bind fills the two
 * TextView fields and routes clicks on the vh_paper_category view to onclick, and unbind clears
 * the fields.
 */
package com.lorreria.stsq.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

public class MyFavoriteQuestionViewHolder$$ViewBinder<T extends MyFavoriteQuestionViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and the quoted text names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.textView_num, "field 'textViewNum'");
    target.textViewNum = finder.castView(view, R.id.textView_num, "field 'textViewNum'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.vh_paper_category, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textViewNum = null;
    target.textViewName = null;
  }
}
