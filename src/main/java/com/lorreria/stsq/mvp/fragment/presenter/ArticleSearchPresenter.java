/*
 * Runs an article search for the bound view. The query text goes to the API service and the
 * request runs on the io scheduler. On the Android main thread, the article list from the response
 * is handed to the view through randerArticleList. Errors and completion are only logged, so after
 * a failure the view receives nothing.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.fragment.view.IArticleSearchView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArticleSearchPresenter extends BasePresenter<IArticleSearchView> {
    private QuestionApiService questionApiService;

    @Inject
    public ArticleSearchPresenter(Fragment fragment, QuestionApiService questionApiService) {
        super(fragment);
        this.questionApiService = questionApiService;
    }

    /**
     * Each call opens its own subscription, and none is kept or cancelled here, so overlapping
     * queries each deliver their own result to the view.
     */
    public void queryArticle(String qryText) {
        questionApiService.getQueryArticle(qryText).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<ArticleEntity>>>() {
            @Override
            public void onCompleted() {
                Logger.i("on complete ..");
            }

            @Override
            public void onError(Throwable e) {
                Logger.e(e.toString());
            }

            @Override
            public void onNext(Response<List<ArticleEntity>> response) {
                mView.randerArticleList(response.getData());
            }
        });
    }
}
