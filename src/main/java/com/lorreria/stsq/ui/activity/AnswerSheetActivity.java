/*
 * Reads the paper id and the testEnded flag from its intent, asks the injected presenter for that
 * paper's categories, and hands the result to a sectioned grid adapter. BaseActivity's call order
 * matters here. initComponent attaches the presenter and initView builds the adapter, both before
 * initData starts the fetch that ends in renderPaperCategories.
 */
package com.lorreria.stsq.ui.activity;

import android.support.v7.widget.GridLayoutManager;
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
import com.lorreria.stsq.event.ShowQuestionDetailEvent;
import com.lorreria.stsq.mvp.activity.presenter.AnswerSheetPresenter;
import com.lorreria.stsq.mvp.activity.view.IAnswerSheetView;
import com.lorreria.stsq.ui.adapter.AnswerSheetPaperCategoryAdapter;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion;
import com.lorreria.stsq.ui.common.OnItemClickListener;
import com.lorreria.stsq.widget.sectionedgridviewadapter.SectionedSpanSizeLookup;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 答题卡: the mock paper's questions as a grid sectioned by category; tapping a cell posts
 * ShowQuestionDetailEvent to reopen that question and closes the sheet.
 */
public class AnswerSheetActivity extends BaseActivity implements IAnswerSheetView {

    @Inject
    AnswerSheetPresenter presenter;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rv_answer_sheet)
    RecyclerView rvAnswerSheet;

    private AnswerSheetPaperCategoryAdapter adapter;
    /**
     * Read from the intent before the fetch starts, so it is already set whenever
     * renderPaperCategories runs.
     */
    private boolean testEnded;

    @Override
    public int getLayoutId() {
        return R.layout.activity_answer_sheet;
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
        tvTitle.setText("答题卡");
        adapter = new AnswerSheetPaperCategoryAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, Object model) {
                // The adapter hands over each cell's AnswerSheetQuestion as the model; any other
                // model type would throw a ClassCastException here.
                AnswerSheetQuestion q = (AnswerSheetQuestion) model;
                // A null questionId becomes 0 because the event field is an int, and auto-unboxing
                // a null would throw.
                EventBus.getDefault().post(new ShowQuestionDetailEvent(q.seq,
                        q.questionId == null ? 0 : q.questionId, q.categoryId, q.category));
                // Closes the sheet right after posting, so each tap both picks a question and
                // leaves this screen.
                finish();
            }
        });
        // Example: a category of 12 questions lays out as one full-width header, then rows of 5, 5
        // and 2 cells.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        // Headers take the whole row, cells one column each.
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, layoutManager));
        rvAnswerSheet.setLayoutManager(layoutManager);
        rvAnswerSheet.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Missing extras fall back to false and to paper id 0.
        testEnded = getIntent().getBooleanExtra("testEnded", false);
        presenter.getPaperCategorys(getIntent().getIntExtra("paperId", 0));
    }

    @Override
    public void renderPaperCategories(List<AnswerSheetPaperCategory> entityList) {
        // Replaces the adapter's data with the returned categories, together with the testEnded
        // flag read from the intent.
        adapter.setData(testEnded, entityList);
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    public void back(View view) {
        // Leaves by the normal back path without posting a ShowQuestionDetailEvent.
        onBackPressed();
    }
}
