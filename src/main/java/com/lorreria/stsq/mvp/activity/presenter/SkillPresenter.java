/*
 * Loads the article tags from the question API each time getSkillTags is called. The request runs
 * on an IO thread and the tags reach the view on the main thread. The DaoSession passed to the
 * constructor is not stored.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.ISkillView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.entity.ArticleTagEntity;
import com.lorreria.stsq.mvp.model.entity.Response;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SkillPresenter extends BasePresenter<ISkillView> {
    private QuestionApiService questionApiService;

    @Inject
    public SkillPresenter(Context context, QuestionApiService questionApiService, DaoSession daoSession) {
        super(context);
        this.questionApiService = questionApiService;
    }

    /**
     * Each call sends a new request, and the tags that arrive go straight to the view.
     */
    public void getSkillTags() {
        questionApiService.getArticleTags().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<ArticleTagEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // On failure the view only shows a snackbar message, and no tags are rendered.
                mView.snack("加载失败");
            }

            @Override
            public void onNext(Response<List<ArticleTagEntity>> listResponse) {
                // The tag list is passed to the view as received, with no filtering or sorting.
                mView.renderArticleTags(listResponse.getData());
            }
        });
    }
}
