/*
 * Connects ArticleSearchFragment's four view fields to views found by id in source, and clears
 * them again. bind looks up each id with findRequiredView, which fails with a message naming the
 * field when the view is absent, then casts the view to the field's type. unbind sets all four
 * fields to null, so the fragment stops referencing those views.
 */
package com.lorreria.stsq.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.lorreria.stsq.R;
import com.kongzue.stacklabelview.StackLabel;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class ArticleSearchFragment$$ViewBinder<T extends com.lorreria.stsq.ui.fragment.ArticleSearchFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The one view variable is reused for each lookup; a view of the wrong class fails in
    // castView, before the field is assigned.
    view = (View) finder.findRequiredView(source, R.id.stackLabelView, "field 'stackLabelView'");
    target.stackLabelView = (StackLabel) finder.castView(view, R.id.stackLabelView, "field 'stackLabelView'");
    view = (View) finder.findRequiredView(source, R.id.search_view, "field 'searchView'");
    target.searchView = (MaterialSearchView) finder.castView(view, R.id.search_view, "field 'searchView'");
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.article_result_list, "field 'articleList'");
    target.articleList = (RecyclerView) finder.castView(view, R.id.article_result_list, "field 'articleList'");
  }

  @Override
  public void unbind(T target) {
    target.stackLabelView = null;
    target.searchView = null;
    target.toolbar = null;
    target.articleList = null;
  }
}
