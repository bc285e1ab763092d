/*
 * Wires PaperTypeViewHolder to its layout through ButterKnife: bind fills the two TextView fields
 * and the ImageView field, then sends clicks on vh_paper_category to the public onClick; unbind
 * nulls only the three fields.
 */
package com.lorreria.stsq.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

public class PaperTypeViewHolder$$ViewBinder<T extends PaperTypeViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_num, "field 'textViewNum'");
    target.textViewNum = finder.castView(view, R.id.textView_num, "field 'textViewNum'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.image_item, "field 'ivImageItem'");
    // Each required lookup throws with the quoted field name if the id is absent, so the layout
    // must hold all four ids.
    target.ivImageItem = finder.castView(view, R.id.image_item, "field 'ivImageItem'");
    view = finder.findRequiredView(source, R.id.vh_paper_category, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.textViewNum = null;
    target.textViewName = null;
    target.ivImageItem = null;
  }
}
