/*
 * Looks up MainActivity's three tab TextViews by id, stores them in the activity's fields and
 * gives each a click listener that forwards to onTabClick, which picks the tab from the clicked
 * view's id. BaseActivity.onCreate reaches bind through ButterKnife.bind(this) right after
 * setContentView, and reaches unbind through ButterKnife.unbind in onDestroy, so the fields hold
 * views only between those two calls.
 */
package com.lorreria.stsq;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the three bottom tabs of MainActivity; each tab click goes to onTabClick.
 */
public class MainActivity$$ViewBinder<T extends com.lorreria.stsq.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id, and the quoted field and method names
    // go into the message.
    view = finder.findRequiredView(source, R.id.tv_tab_home, "field 'tvTabHome' and method 'onTabClick'");
    target.tvTabHome = finder.castView(view, R.id.tv_tab_home, "field 'tvTabHome'");
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap switches tabs once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_exam, "field 'tvTabExam' and method 'onTabClick'");
    target.tvTabExam = finder.castView(view, R.id.tv_tab_exam, "field 'tvTabExam'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tab_discover, "field 'tvTabDiscover' and method 'onTabClick'");
    target.tvTabDiscover = finder.castView(view, R.id.tv_tab_discover, "field 'tvTabDiscover'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onTabClick(p0);
        }
      });
  }

  /**
   * Clearing the fields lets the destroyed activity drop its view references.
   */
  @Override public void unbind(T target) {
    target.tvTabHome = null;
    target.tvTabExam = null;
    target.tvTabDiscover = null;
  }
}
