/*
 * Shows the favourites screen. After injection the presenter is attached, initView builds an empty
 * MyFavoriteQuestionViewHolder list, and initData asks the presenter for categories. The presenter
 * answers through renderMyFavoriteQuestionCategories, which replaces the list contents. No adapter
 * listener is set, so a row tap is handled by the holder.
 */
package com.lorreria.stsq.ui.activity;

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
import com.lorreria.stsq.mvp.activity.presenter.MyFavoritePresenter;
import com.lorreria.stsq.mvp.activity.view.IMyFavoriteView;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.common.HomeListDividerItemDecoration;
import com.lorreria.stsq.ui.holder.MyFavoriteQuestionViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 我的收藏: categories with their local favourite counts; a category opens its favourited questions.
 */
public class MyFavoriteActivity extends BaseActivity implements IMyFavoriteView {

    /**
     * Filled by inject() in initComponent and null before that call.
     */
    @Inject
    MyFavoritePresenter presenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter wraps the ArrayList created in initView by reference, so clear and addAll change
     * that same list.
     */
    private ModelRecyclerAdapter adapter;

    @Override
    public int getLayoutId() {
        // This layout is shared with the other category screens and must hold tv_title, rv_list
        // and ib_back, or the view binder fails.
        return R.layout.activity_category_list;
    }

    @Override
    public void initComponent() {
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        // Must follow inject(), since presenter is still null until then. Attaching lets the
        // presenter call the render method back.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("我的收藏");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new HomeListDividerItemDecoration());
        // No item listener: the holder's own click opens TestActivity.
        adapter = new ModelRecyclerAdapter<>(MyFavoriteQuestionViewHolder.class, new ArrayList<CategoryEntity>());
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        presenter.getCategories();
    }

    @Override
    public void renderMyFavoriteQuestionCategories(List<CategoryEntity> entityList) {
        // Clearing before adding makes each render replace the rows instead of appending. An empty
        // result leaves the list empty.
        adapter.clear();
        adapter.addAll(entityList);
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    public void back(View view) {
        onBackPressed();
    }
}
