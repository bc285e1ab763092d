/*
 * Binds ArticleListViewHolder's four view fields from the item layout by id and connects clicks on
 * the mr_layout ripple container to the holder's onclick method. unbind sets the same four fields
 * back to null.
 */
package com.lorreria.stsq.ui.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.balysv.materialripple.MaterialRippleLayout;
import com.lorreria.stsq.R;
import com.lorreria.stsq.widget.babushkatext.BabushkaText;

public class ArticleListViewHolder$$ViewBinder<T extends ArticleListViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_item_content, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.tv_item_tag, "field 'questionTypeTag'");
    target.questionTypeTag = finder.castView(view, R.id.tv_item_tag, "field 'questionTypeTag'");
    view = finder.findRequiredView(source, R.id.tv_item_date, "field 'tvCreateDt'");
    target.tvCreateDt = finder.castView(view, R.id.tv_item_date, "field 'tvCreateDt'");
    // The view found for rippleLayout also receives the click listener, so a tap anywhere inside
    // the ripple container calls onclick.
    view = finder.findRequiredView(source, R.id.mr_layout, "field 'rippleLayout' and method 'onclick'");
    target.rippleLayout = finder.castView(view, R.id.mr_layout, "field 'rippleLayout'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not start
    // the article screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.tvItem = null;
    target.questionTypeTag = null;
    target.tvCreateDt = null;
    target.rippleLayout = null;
  }
}
