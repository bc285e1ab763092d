/*
 * Looks up four views of a HomeFragment's layout by resource id, stores them in its fields, and
 * clears those fields on unbind. The string passed with each id names the target field for the
 * finder's error messages.
 */
package com.lorreria.stsq.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.lorreria.stsq.R;

/**
 * Binds the title bar, the entry row and the article list of HomeFragment by id.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null, so each of the four fields is set once
    // bind returns.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ib_back, "field 'ibBack'");
    target.ibBack = finder.castView(view, R.id.ib_back, "field 'ibBack'");
    view = finder.findRequiredView(source, R.id.ll_home_entries, "field 'llHomeEntries'");
    target.llHomeEntries = finder.castView(view, R.id.ll_home_entries, "field 'llHomeEntries'");
    view = finder.findRequiredView(source, R.id.rv_home_article, "field 'rvHomeArticle'");
    target.rvHomeArticle = finder.castView(view, R.id.rv_home_article, "field 'rvHomeArticle'");
  }

  /**
   * Nulling the fields lets the fragment let go of its views while the fragment object lives on.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.ibBack = null;
    target.llHomeEntries = null;
    target.rvHomeArticle = null;
  }
}
