/*
 * Fetches a tag's articles page by page from the question API on an IO thread and hands each page
 * to the view on the Android main thread. lastId is the cursor shared between calls: each page
 * that holds articles moves it to the id of its last article. initLastId rewinds it to 0, so the
 * next getArticleByTagPaged call starts from the beginning.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.ISkillArticleListView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.mvp.model.entity.Response;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SkillArticleListPresenter extends BasePresenter<ISkillArticleListView> {
    private QuestionApiService questionApiService;
    /**
     * Cursor sent with each request, where 0 asks for the first page; only onNext and initLastId
     * change it.
     */
    private int lastId = 0;

    @Inject
    public SkillArticleListPresenter(Context context, QuestionApiService questionApiService) {
        super(context);
        this.questionApiService = questionApiService;
    }

    public void initLastId() {
        lastId = 0;
    }

    public void getArticleByTagPaged(String tagId) {
        questionApiService.getQueryArticleByTag(tagId, lastId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<ArticleEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request shows a snackbar, renders nothing and leaves lastId as it was,
                // so calling again retries the same page.
                mView.snack("加载失败");
            }

            @Override
            public void onNext(Response<List<ArticleEntity>> listResponse) {
                // An empty page keeps the old cursor; for example, a page ending with id 57 makes
                // the next request pass 57.
                if (listResponse.getData().size() > 0) {
                    lastId = listResponse.getData().get(listResponse.getData().size() - 1).getId();
                }
                // Empty pages are rendered as well, so the view gets a call even when there is
                // nothing new.
                mView.renderArticleList(listResponse.getData());
            }
        });
    }
}
