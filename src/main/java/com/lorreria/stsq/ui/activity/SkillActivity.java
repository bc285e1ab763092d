/*
 * Lists answer-skill article tags. initView sets a fixed title and an ArticleTagViewHolder list
 * whose row taps open SkillArticleListActivity. initData asks the presenter for the tags, which
 * come back through renderArticleTags and replace the rows. The presenter can report a message
 * through snack, shown over the list.
 */
package com.lorreria.stsq.ui.activity;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseActivity;
import com.lorreria.stsq.di.components.DaggerActivityComponent;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.mvp.activity.presenter.SkillPresenter;
import com.lorreria.stsq.mvp.activity.view.ISkillView;
import com.lorreria.stsq.mvp.model.entity.ArticleTagEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.common.HomeListDividerItemDecoration;
import com.lorreria.stsq.ui.common.OnItemClickListener;
import com.lorreria.stsq.ui.holder.ArticleTagViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 答题技巧: article tags with their counts; a tag opens SkillArticleListActivity.
 */
public class SkillActivity extends BaseActivity implements ISkillView {

    /**
     * Filled by inject() in initComponent; attachView right after depends on it being set.
     */
    @Inject
    SkillPresenter presenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Holds the ArrayList created in initView by reference.
     */
    private ModelRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_list;
    }

    @Override
    public void initComponent() {
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("答题技巧");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new HomeListDividerItemDecoration());
        adapter = new ModelRecyclerAdapter<>(ArticleTagViewHolder.class, new ArrayList<ArticleTagEntity>());
        // With a listener set, the adapter takes over each whole-row click, replacing any click
        // handler the holder set on its row view.
        adapter.setmClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, Object model) {
                Bundle bundle = new Bundle();
                // The cast holds because this adapter only ever receives ArticleTagEntity items.
                // Only the tag name is passed on, under "tagName".
                bundle.putString("tagName", ((ArticleTagEntity) model).getTagName());
                IntentUtil.startActivity(SkillActivity.this, SkillArticleListActivity.class, bundle);
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Results arrive asynchronously through renderArticleTags, not as a return value.
        presenter.getSkillTags();
    }

    @Override
    public void renderArticleTags(List<ArticleTagEntity> entityList) {
        // Clear then add means each render replaces the rows; an empty list clears the screen.
        adapter.clear();
        adapter.addAll(entityList);
    }

    @Override
    public void snack(String msg) {
        // Anchored on the list view so the Snackbar can find a parent to attach to. It stays up
        // for the long duration.
        Snackbar.make(rvList, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    public void back(View view) {
        onBackPressed();
    }
}
