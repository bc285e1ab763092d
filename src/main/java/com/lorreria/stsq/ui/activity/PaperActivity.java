/*
 * Shows one paper's categories. The title comes from the "paperName" extra. initData records the
 * paper through the presenter and then asks for its categories by "paperId". renderPaperCategories
 * replaces the list, and a LoadingAndRetryManager switches the screen between a loading view and
 * the content.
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
import com.lorreria.stsq.mvp.activity.presenter.PaperPresenter;
import com.lorreria.stsq.mvp.activity.view.IPaperView;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.common.HomeListDividerItemDecoration;
import com.lorreria.stsq.ui.holder.PaperTypeViewHolder;
import com.lorreria.stsq.widget.loadingretry.LoadingAndRetryManager;
import com.lorreria.stsq.widget.loadingretry.OnLoadingAndRetryListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One past paper: marks it as the current paper and lists its categories; a category row opens
 * TestActivity in "lnzt" mode through the holder's own click.
 */
public class PaperActivity extends BaseActivity implements IPaperView {

    /**
     * Set by inject() in initComponent; null until then.
     */
    @Inject
    PaperPresenter paperPresenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_list)
    RecyclerView rvList;

    /**
     * The adapter holds the ArrayList made in initView by reference and is typed only by
     * PaperTypeViewHolder.
     */
    private ModelRecyclerAdapter adapter;
    /**
     * Created in initView. showLoading and hideLoading dereference it, so they must not be called
     * before initView has run.
     */
    private LoadingAndRetryManager loadingAndRetryManager;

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
        // Comes after inject() because the presenter field is null before it.
        paperPresenter.attachView(this);
    }

    @Override
    protected void initView() {
        tvTitle.setText(getIntent().getStringExtra("paperName"));
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.addItemDecoration(new HomeListDividerItemDecoration());
        // No item listener is set, so each row's tap stays with PaperTypeViewHolder.
        adapter = new ModelRecyclerAdapter<>(PaperTypeViewHolder.class, new ArrayList<PaperCategoryEntity>());
        rvList.setAdapter(adapter);
        // The retry callback body is empty, so no handler is put on the retry view.
        loadingAndRetryManager = LoadingAndRetryManager.generate(this, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {
            }
        });
    }

    @Override
    protected void initData() {
        // If the "paperId" extra is missing, the value is 0, and that 0 goes to both presenter
        // calls below.
        int paperId = getIntent().getIntExtra("paperId", 0);
        String paperName = getIntent().getStringExtra("paperName");
        // The paper is saved before its categories are requested. The name may be null if the
        // extra is absent.
        paperPresenter.savePaper(paperId, paperName);
        paperPresenter.getPaperCategorys(paperId);
    }

    @Override
    public void renderPaperCategories(List<PaperCategoryEntity> entityList) {
        // Clear then add replaces the rows on every render rather than appending.
        adapter.clear();
        adapter.addAll(entityList);
    }

    @Override
    public void showLoading() {
        loadingAndRetryManager.showLoading();
    }

    @Override
    public void hideLoading() {
        // Ending the loading state means showing the content view again.
        loadingAndRetryManager.showContent();
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    public void back(View view) {
        onBackPressed();
    }
}
