/*
 * Fetches the categories of one paper for the mock-paper view. getPaperCategorys logs the paper id
 * and requests that paper's categories from the API service on the io scheduler. On the main
 * thread it hands the returned list to renderPaperCategories. The constructor also takes the
 * question and question-option DAOs from the DAO session.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.IPaperMockView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionOptionEntityDao;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaperMockPresenter extends BasePresenter<IPaperMockView> {
    private QuestionApiService questionApiService;
    private QuestionEntityDao questionEntityDao;
    private QuestionOptionEntityDao questionOptionEntityDao;

    @Inject
    public PaperMockPresenter(Fragment fragment, QuestionApiService questionApiService, DaoSession daoSession) {
        super(fragment);
        this.questionApiService = questionApiService;
        this.questionEntityDao = daoSession.getQuestionEntityDao();
        this.questionOptionEntityDao = daoSession.getQuestionOptionEntityDao();
    }

    /**
     * On error the exception is logged and the view is not called, so it keeps whatever it showed
     * before; completion only logs.
     */
    public void getPaperCategorys(int paperId) {
        // The %s placeholder in the logger's format string is filled with the paper id.
        Logger.i("getPaperCategorys paperId : %s", paperId);
        questionApiService.getPaperCategory(paperId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<PaperCategoryEntity>>>() {
            @Override
            public void onCompleted() {
                Logger.i("on complete ..");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onNext(Response<List<PaperCategoryEntity>> response) {
                mView.renderPaperCategories(response.getData());
            }
        });
    }
}
