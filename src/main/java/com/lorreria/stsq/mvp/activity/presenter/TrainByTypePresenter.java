/*
 * Fetches question categories from the remote QuestionApiService and hands them to the attached
 * view. The request runs on the RxJava IO scheduler, and its result is delivered on the Android
 * main thread. There, onNext passes the response's data list to renderCategories.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.ITrainByTypeView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TrainByTypePresenter extends BasePresenter<ITrainByTypeView> {
    private QuestionApiService questionApiService;

    @Inject
    public TrainByTypePresenter(Context mContext, QuestionApiService questionApiService, DaoSession daoSession) {
        super(mContext);
        this.context = mContext;
        this.questionApiService = questionApiService;
    }

    public void getCategories() {
        questionApiService.getCategories().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<CategoryEntity>>>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("getCategories complete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request is only logged, so the view receives nothing and is not
                        // told about the error.
                        Logger.e(e.getMessage());
                    }

                    @Override
                    public void onNext(Response<List<CategoryEntity>> listResponse) {
                        // Runs on the main thread because of observeOn, so the view can update its
                        // widgets directly. The data list is passed through unchanged.
                        mView.renderCategories(listResponse.getData());
                    }
                });
    }
}
