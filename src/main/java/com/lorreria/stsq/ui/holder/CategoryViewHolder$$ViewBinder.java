/*
 * Binds the count and name text views of CategoryViewHolder's row layout by id into its fields,
 * and unbind nulls both. Both lookups are required, so a layout without either view fails at bind
 * time.
 */
package com.lorreria.stsq.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorreria.stsq.R;

public class CategoryViewHolder$$ViewBinder<T extends CategoryViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_num, "field 'textViewNum'");
    target.textViewNum = finder.castView(view, R.id.textView_num, "field 'textViewNum'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
  }

  @Override public void unbind(T target) {
    target.textViewNum = null;
    target.textViewName = null;
  }
}
