/*
 * Shows the categories of one mock exam paper and lets the user open a category after the exam has
 * started. initComponent injects the presenter and attaches this view to it. initData reads
 * paperId from the arguments and asks the presenter for the categories, which arrive through
 * renderPaperCategories. That callback stores the categories in
 * AnswerSheetPresenter.AnswerSheetCache under paperId and lists them; a tap passes the chosen
 * paper and category to the host's QuestionDetailFragment. The host must be a PaperMockActivity,
 * because both click paths cast getActivity() to it.
 */
package com.lorreria.stsq.ui.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseFragment;
import com.lorreria.stsq.di.components.DaggerFragmentComponent;
import com.lorreria.stsq.di.modules.FragmentModule;
import com.lorreria.stsq.mvp.activity.presenter.AnswerSheetPresenter;
import com.lorreria.stsq.mvp.activity.view.IPaperMockView;
import com.lorreria.stsq.mvp.fragment.presenter.PaperMockPresenter;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.ui.activity.PaperMockActivity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean;
import com.lorreria.stsq.ui.common.OnItemClickListener;
import com.lorreria.stsq.ui.holder.PaperTypeViewHolder;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

public class PaperMockFragment extends BaseFragment implements IPaperMockView {

    @Inject
    PaperMockPresenter presenter;

    @Bind(R.id.rv_paper)
    RecyclerView paperQuestionRv;
    @Bind(R.id.bt_start_mock_test)
    Button btnStartMockTest;

    private int paperId;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_paper_mock;
    }

    @Override
    public void initComponent() {
        DaggerFragmentComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // This must come after inject(this), which is what sets presenter; attaching gives the
        // presenter this view to deliver categories to.
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // This overwrites any value passed to setPaperId. getArguments() must be non-null, and a
        // missing "paperId" key yields 0.
        paperId = getArguments().getInt("paperId");
        presenter.getPaperCategorys(paperId);
    }

    public void setPaperId(int paperId) {
        this.paperId = paperId;
    }

    @Override
    public void renderPaperCategories(final List<PaperCategoryEntity> paperCategoryEntities) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        paperQuestionRv.setLayoutManager(linearLayoutManager);
        // addItemDecoration appends rather than replaces, so each call to this method adds one
        // more divider to the same RecyclerView.
        paperQuestionRv.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // convert list to model : AnswerSheetPaperCategoryBean
        AnswerSheetPaperCategoryBean bean = AnswerSheetPresenter.AnswerSheetCache.convert(paperCategoryEntities);
        // update bean data to cache
        AnswerSheetPresenter.AnswerSheetCache.setData(paperId, bean.paperCategories);
        // adapter
        ModelRecyclerAdapter<PaperCategoryEntity> adapter = new ModelRecyclerAdapter<>(PaperTypeViewHolder.class, paperCategoryEntities);
        // The handler indexes the same list the adapter shows, so position maps straight to an
        // entity; for example, tapping row 2 opens paperCategoryEntities.get(2).
        adapter.setmClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v, Object item) {
                // redirect to detail
                PaperCategoryEntity paperCategoryEntity = paperCategoryEntities.get(position);
                int paperId = paperCategoryEntity.getPaperId();
                int categoryId = paperCategoryEntity.getCategoryId();
                String category = paperCategoryEntity.getCategoryName();
                Logger.i("show paper category : " + paperId + "    categoryId : " + category);

                PaperMockActivity activity = (PaperMockActivity) getActivity();
                // 考试在进行中
                if (!activity.isTestStarted()) {
                    // A tap is ignored whenever the host's isTestStarted() reports false.
                    return;
                }

                QuestionDetailFragment qf = (QuestionDetailFragment) activity.getQuestionDetailFragment();
                // The shared detail fragment is set up in place: setData and then initData load
                // this paper id, category id and name with the fixed "mnks" value, before
                // switchFragment shows it.
                qf.setData(paperId, categoryId, "mnks", category);
                qf.initData();
                activity.switchFragment(qf);
            }
        });
        paperQuestionRv.setAdapter(adapter);
    }

    /**
     * Tells the host activity to start the mock test, then hides the button so it cannot be
     * pressed again from this view.
     */
    @OnClick(R.id.bt_start_mock_test)
    public void startMockExam(){
        PaperMockActivity activity = (PaperMockActivity) getActivity();
        activity.startMockTest();
        btnStartMockTest.setVisibility(View.GONE);
    }
}
