/*
 * Binds the title text, article list and refresh layout of SkillArticleListActivity to its fields
 * by id and clears them on unbind; no click handlers are set.
 */
package com.lorreria.stsq.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorreria.stsq.R;
import com.lorreria.stsq.widget.supereasyrefreshlayout.SuperEasyRefreshLayout;

public class SkillArticleListActivity$$ViewBinder<T extends com.lorreria.stsq.ui.activity.SkillArticleListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails if the id is absent, and castView fails if the view's type
    // does not match the field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rv_article_list, "field 'rvArticleList'");
    target.rvArticleList = finder.castView(view, R.id.rv_article_list, "field 'rvArticleList'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'superEasyRefreshLayout'");
    target.superEasyRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'superEasyRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.rvArticleList = null;
    target.superEasyRefreshLayout = null;
  }
}
