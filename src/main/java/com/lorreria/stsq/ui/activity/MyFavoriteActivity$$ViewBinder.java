/*
 * Binds MyFavoriteActivity's title and list fields and hooks its back button. Each view is looked
 * up as required, so a layout without one of these ids makes binding fail with the quoted name.
 */
package com.lorreria.stsq.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

/**
 * Binds the title and the list and wires the back button; a missing view id fails binding with
 * the quoted field name.
 */
public class MyFavoriteActivity$$ViewBinder<T extends com.lorreria.stsq.ui.activity.MyFavoriteActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Reuses one local for each lookup. The ib_back lookup is described as "method 'back'" because
   * that view is only used for its click handler, never stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
    // ButterKnife's DebouncingOnClickListener drops a repeat tap that arrives before the previous
    // one is handled, so a double tap on back calls back() once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.back(p0);
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listener set in bind stays on the back view.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvList = null;
  }
}
