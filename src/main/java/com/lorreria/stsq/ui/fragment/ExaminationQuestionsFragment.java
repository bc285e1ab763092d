/*
 * Lists past papers page by page. initComponent injects and attaches the presenter, then sets up
 * the title, list and refresh callbacks; initData requests the first page with id 0. Every result
 * arrives in randerHistoryPapers, which appends it and ends both the refresh and the load-more
 * indicators. Pull-to-refresh clears the rows and starts again from 0, while load-more passes
 * presenter.getLastId(). A tap on a paper opens PaperActivity with that paper's id and name.
 */
package com.lorreria.stsq.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseFragment;
import com.lorreria.stsq.di.components.DaggerFragmentComponent;
import com.lorreria.stsq.di.modules.FragmentModule;
import com.lorreria.stsq.mvp.fragment.presenter.ExaminationQuestionsPresenter;
import com.lorreria.stsq.mvp.fragment.view.IExaminationQuestionsView;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.activity.PaperActivity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.common.HomeListDividerItemDecoration;
import com.lorreria.stsq.ui.common.OnItemClickListener;
import com.lorreria.stsq.ui.holder.PaperItemViewHolder;
import com.lorreria.stsq.widget.supereasyrefreshlayout.SuperEasyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 历年真题：分页加载试卷列表，下拉刷新从头加载，上拉加载下一页；点击试卷打开试卷详情。
 */
public class ExaminationQuestionsFragment extends BaseFragment implements IExaminationQuestionsView {

    /**
     * Filled by inject() below; every later call on it depends on that having run.
     */
    @Inject
    ExaminationQuestionsPresenter presenter;

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.swipe_refresh_layout)
    SuperEasyRefreshLayout superEasyRefreshLayout;
    @Bind(R.id.rv_history_papers)
    RecyclerView rvHistoryPapers;

    /**
     * Typed to PaperEntity and wraps the papers list by reference, so appends accumulate across
     * pages.
     */
    private ModelRecyclerAdapter<PaperEntity> adapter;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_examination_questions;
    }

    @Override
    public void initComponent() {
        DaggerFragmentComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // Attached right after inject(), because the presenter is null before it. Attaching gives
        // it a view to deliver pages to.
        presenter.attachView(this);

        // Sets the tab's fixed title text.
        tvTitle.setText("历年真题");
        // 标签页没有返回
        ibBack.setVisibility(View.GONE);

        // 列表在请求前准备好，数据到达时直接追加
        rvHistoryPapers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Reserves one pixel under each row and draws a line in that gap.
        rvHistoryPapers.addItemDecoration(new HomeListDividerItemDecoration());
        List<PaperEntity> papers = new ArrayList<>();
        // The adapter starts empty and grows only through addAll.
        adapter = new ModelRecyclerAdapter<>(PaperItemViewHolder.class, papers);
        adapter.setmClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, Object model) {
                // The cast holds because only PaperEntity lists are added to this adapter.
                PaperEntity paper = (PaperEntity) model;
                Bundle bundle = new Bundle();
                // PaperActivity reads these two keys; a paper id stored here as 0 would reach its
                // presenter unchanged.
                bundle.putInt("paperId", paper.getId());
                bundle.putString("paperName", paper.getPaperName());
                // Uses mContext from the base fragment as the launching context.
                IntentUtil.startActivity(mContext, PaperActivity.class, bundle);
            }
        });
        rvHistoryPapers.setAdapter(adapter);

        // The listener is registered before the first request, so a pull during loading is already
        // handled.
        superEasyRefreshLayout.setOnRefreshListener(new SuperEasyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // 清空后从第一页重新加载
                adapter.clear();
                // Passing 0 asks for the first page. Because the rows were just cleared, the
                // following append restarts the list.
                presenter.getHistoryPapersData(0);
            }
        });
        // Load-more never clears, so each page is appended after the rows already shown.
        superEasyRefreshLayout.setOnLoadMoreListener(new SuperEasyRefreshLayout.OnLoadMoreListener() {
            @Override
            public void onLoad() {
                // The cursor comes from presenter.getLastId(), so paging depends on the presenter
                // tracking the last loaded paper.
                presenter.getHistoryPapersData(presenter.getLastId());
            }
        });
    }

    @Override
    protected void initData() {
        // Runs the base class's initData before issuing the first-page request.
        super.initData();
        // Id 0 marks the first page, the same value a pull-to-refresh uses.
        presenter.getHistoryPapersData(0);
    }

    @Override
    public void randerHistoryPapers(List<PaperEntity> list) {
        // Appends instead of replacing. A refresh shows only new rows because onRefresh cleared
        // the list first.
        adapter.addAll(list);
        // Both indicators are stopped on every result, whichever gesture started the request. An
        // empty page still stops them.
        superEasyRefreshLayout.setRefreshing(false);
        superEasyRefreshLayout.finishLoadMore();
    }
}
