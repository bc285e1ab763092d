/*
 * Fetches a random set of articles for the exam screen's view. getSomeArticle requests them from
 * the API service on the io scheduler. On the main thread it shuffles the returned list in place
 * and passes it to showSomeRandomArticle. The constructor keeps the API service and also takes the
 * question and question-option DAOs from the DAO session.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.fragment.view.IExamFragmentView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionOptionEntityDao;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExamFragmentPresenter extends BasePresenter<IExamFragmentView> {
    private QuestionApiService questionApiService;
    private QuestionEntityDao questionEntityDao;
    private QuestionOptionEntityDao questionOptionEntityDao;

    @Inject
    public ExamFragmentPresenter(Fragment fragment, QuestionApiService questionApiService, DaoSession daoSession) {
        super(fragment);
        this.questionApiService = questionApiService;
        this.questionEntityDao = daoSession.getQuestionEntityDao();
        this.questionOptionEntityDao = daoSession.getQuestionOptionEntityDao();
    }

    /**
     * Errors are logged and the view is not called; completion does nothing.
     */
    public void getSomeArticle() {
        questionApiService.getSomeRandomArticle().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<ArticleEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onNext(Response<List<ArticleEntity>> response) {
                List<ArticleEntity> list = response.getData();
                // Collections.shuffle reorders the response's own list, so the view gets the
                // articles in a random order that can differ on each call. For example, a list of
                // A, B, C may arrive as C, A, B.
                Collections.shuffle(list);
                mView.showSomeRandomArticle(list);
            }
        });
    }
}
