/*
 * Binds the three required views of ArticleTagViewHolder's row layout (the count text, the name
 * text and the icon image) into the holder's fields, and unbind sets all three back to null. A
 * layout missing any of these ids makes bind fail, with the quoted field name in the message.
 */
package com.lorreria.stsq.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorreria.stsq.R;

public class ArticleTagViewHolder$$ViewBinder<T extends ArticleTagViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.textView_num, "field 'textViewNum'");
    target.textViewNum = finder.castView(view, R.id.textView_num, "field 'textViewNum'");
    view = finder.findRequiredView(source, R.id.textView_name, "field 'textViewName'");
    target.textViewName = finder.castView(view, R.id.textView_name, "field 'textViewName'");
    view = finder.findRequiredView(source, R.id.image_item, "field 'ivImageItem'");
    target.ivImageItem = finder.castView(view, R.id.image_item, "field 'ivImageItem'");
  }

  @Override public void unbind(T target) {
    target.textViewNum = null;
    target.textViewName = null;
    target.ivImageItem = null;
  }
}
