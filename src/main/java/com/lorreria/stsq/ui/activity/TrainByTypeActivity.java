/*
 * Lists server categories for practice by type. initView builds a CategoryViewHolder list whose
 * row tap starts TestActivity with the category in "zxlx" mode. initData requests the categories,
 * which arrive through renderCategories and replace the rows.
 */
package com.lorreria.stsq.ui.activity;

import android.os.Bundle;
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
import com.lorreria.stsq.mvp.activity.presenter.TrainByTypePresenter;
import com.lorreria.stsq.mvp.activity.view.ITrainByTypeView;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.common.HomeListDividerItemDecoration;
import com.lorreria.stsq.ui.common.OnItemClickListener;
import com.lorreria.stsq.ui.holder.CategoryViewHolder;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 专项练习: the server categories; a category opens TestActivity in "zxlx" mode.
 */
public class TrainByTypeActivity extends BaseActivity implements ITrainByTypeView {

    /**
     * Injected by the component built in initComponent; null before inject().
     */
    @Inject
    TrainByTypePresenter trainByTypePresenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Wraps the ArrayList from initView by reference and is used as a raw type.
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
        // Attaching after inject() gives the presenter a view to call renderCategories on.
        trainByTypePresenter.attachView(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText("专项练习");
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new HomeListDividerItemDecoration());
        adapter = new ModelRecyclerAdapter<>(CategoryViewHolder.class, new ArrayList<CategoryEntity>());
        // Setting a listener makes the adapter own the whole-row click, overriding any click
        // handler the holder put on its row view.
        adapter.setmClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, Object model) {
                // The cast is valid because only CategoryEntity items are added to this adapter.
                CategoryEntity category = (CategoryEntity) model;
                Bundle bundle = new Bundle();
                // For example, a category with id 7 named "A" sends mode "zxlx", categoryId 7, and
                // both categoryName and category set to "A".
                bundle.putString("mode", "zxlx");
                bundle.putInt("categoryId", category.getId());
                bundle.putString("categoryName", category.getCategoryName());
                // TestActivity.initView reads "category" for its first title.
                bundle.putString("category", category.getCategoryName());
                // The bundle goes to TestActivity through IntentUtil; the key names above must
                // match what TestActivity reads.
                IntentUtil.startActivity(TrainByTypeActivity.this, TestActivity.class, bundle);
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The reply comes back asynchronously through renderCategories.
        trainByTypePresenter.getCategories();
    }

    @Override
    public void renderCategories(List<CategoryEntity> entityList) {
        // Each render replaces the rows; an empty list clears them.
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
