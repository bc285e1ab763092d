/*
 * Shows a paged list of skill articles for the tag passed in the intent as tagName. initComponent
 * injects the presenter, attaches this view and sets up the list with an empty adapter; initData
 * calls presenter.initLastId and requests a page, and results come back through renderArticleList,
 * which appends them. Pull-to-refresh empties the list and repeats the initData sequence, while
 * load-more requests another page without initLastId; both wait 500 ms first. Messages from the
 * presenter appear through snack.
 */
package com.lorreria.stsq.ui.activity;

import android.os.Handler;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseActivity;
import com.lorreria.stsq.di.components.DaggerActivityComponent;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.mvp.activity.presenter.SkillArticleListPresenter;
import com.lorreria.stsq.mvp.activity.view.ISkillArticleListView;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.common.HomeListDividerItemDecoration;
import com.lorreria.stsq.ui.holder.ArticleListViewHolder;
import com.lorreria.stsq.widget.supereasyrefreshlayout.SuperEasyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SkillArticleListActivity extends BaseActivity implements ISkillArticleListView {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.rv_article_list)
    RecyclerView rvArticleList;

    @Bind(R.id.swipe_refresh_layout)
    SuperEasyRefreshLayout superEasyRefreshLayout;

    @Inject
    SkillArticleListPresenter presenter;

    /**
     * Read from the intent in initData and reused by every refresh and load-more request.
     */
    private String tagName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_skill_article_list;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle.setText("答题技巧");
    }

    @Override
    public void initComponent() {
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        // attachView comes right after injection and before any request, so results have a view to
        // render into.
        presenter.attachView(this);

        // The list is configured here rather than in initView, so rvArticleList must already be
        // bound when initComponent runs.
        rvArticleList.setHasFixedSize(true);
        rvArticleList.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        rvArticleList.setLayoutManager(linearLayoutManager);
        // 添加分割线
        rvArticleList.addItemDecoration(new HomeListDividerItemDecoration());
        // The adapter starts with an empty list; pages are added to it later through addAll.
        List<ArticleEntity> articles = new ArrayList<>();

        ModelRecyclerAdapter mrAdapter = new ModelRecyclerAdapter<ArticleEntity>(ArticleListViewHolder.class, articles);
        rvArticleList.setAdapter(mrAdapter);
        superEasyRefreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Waits 500 ms before clearing and reloading.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the adapter from the view again rather than using the outer local,
                        // and checks for null before clearing so old items are gone before the
                        // request is made.
                        ModelRecyclerAdapter mrAdapter = (ModelRecyclerAdapter) rvArticleList.getAdapter();
                        if (mrAdapter != null) {
                            mrAdapter.clear();
                        }
                        superEasyRefreshLayout.setRefreshing(false);
                        // initLastId before getArticleByTagPaged is the same order initData uses,
                        // so a refresh starts the request the way the first load does.
                        presenter.initLastId();
                        presenter.getArticleByTagPaged(tagName);
                    }
                }, 500L);
            }
        });

        superEasyRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike refresh and initData, load-more does not call initLastId before
                        // asking for a page.
                        presenter.getArticleByTagPaged(tagName);
                        // finishLoadMore runs right after the request is started, not when its
                        // result arrives.
                        superEasyRefreshLayout.finishLoadMore();
                    }
                }, 500L);
            }
        });
    }

    @Override
    public void initData() {
        // getStringExtra returns null when the intent has no tagName extra.
        tagName = getIntent().getStringExtra("tagName");
        presenter.initLastId();
        presenter.getArticleByTagPaged(tagName);
    }

    @Override
    public void renderArticleList(List<ArticleEntity> data) {
        ((ModelRecyclerAdapter)rvArticleList.getAdapter()).addAll(data);
        // The addAll cast above assumes the adapter set in initComponent is still in place; each
        // page extends what is shown, and only refresh clears it first.
        rvArticleList.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void snack(String msg) {
        // The snackbar is anchored to the list view and stays up for LENGTH_LONG.
        Snackbar.make(rvArticleList, msg, Snackbar.LENGTH_LONG).show();
    }
}
