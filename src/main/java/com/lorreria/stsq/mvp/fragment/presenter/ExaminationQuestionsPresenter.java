/*
 * Loads pages of history papers for the examination-questions view and merges locally saved
 * progress into them. getHistoryPapersData requests papers starting from an id. On the main thread
 * it refreshes paperCache from the paper DAO and copies each cached paper's progress onto the
 * fetched paper with the same id. It then records the last fetched id in lastId and renders the
 * page; getLastId exposes that cursor.
 */
package com.lorreria.stsq.mvp.fragment.presenter;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.fragment.view.IExaminationQuestionsView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.PaperEntityDao;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExaminationQuestionsPresenter extends BasePresenter<IExaminationQuestionsView> {
    private QuestionApiService questionApiService;
    private PaperEntityDao paperEntityDao;

    /**
     * Maps each paper id to its locally stored PaperEntity. It is rebuilt from the DAO for every
     * page, so it holds the latest saved progress.
     */
    private Map<Integer, PaperEntity> paperCache = new HashMap<>();

    /**
     * Id of the last paper in the most recent non-empty page; it stays 0 until such a page
     * arrives.
     */
    private int lastId;

    @Inject
    public ExaminationQuestionsPresenter(Fragment fragment, QuestionApiService questionApiService, DaoSession daoSession) {
        super(fragment);
        this.questionApiService = questionApiService;
        this.paperEntityDao = daoSession.getPaperEntityDao();
    }

    public int getLastId() {
        return lastId;
    }

    /**
     * Clears and then refills the cache from every stored paper; if an id repeats, the later row
     * in the query result replaces the earlier one.
     */
    public void getSavedPaper() {
        paperCache.clear();
        List<PaperEntity> list = paperEntityDao.queryBuilder().list();
        for (PaperEntity paperEntity : list) {
            paperCache.put(paperEntity.getId(), paperEntity);
        }
    }

    public void getHistoryPapersData(int fromId) {
        // Loading is shown here and hidden on the page or on an error.
        mView.showLoading();
        questionApiService.getPapers(fromId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<List<PaperEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // lastId is left unchanged on error; hiding the loading state here keeps it from
                // staying visible after a failed request.
                Logger.e(e.toString());
                mView.hideLoading();
            }

            @Override
            public void onNext(Response<List<PaperEntity>> response) {
                List<PaperEntity> list = response.getData();
                getSavedPaper();
                // Carry the locally saved progress over to the fetched papers
                for (PaperEntity paper : list) {
                    // Example: the fetched ids are 5, 6 and 7, and only 6 is stored, with
                    // completedCnt 3 and wrongCnt 1. Paper 6 takes those values, 5 and 7 keep the
                    // server's values, and lastId becomes 7.
                    if (paperCache.get(paper.getId()) != null) {
                        paper.setIsCurrDoing(paperCache.get(paper.getId()).getIsCurrDoing());
                        paper.setCompletedCnt(paperCache.get(paper.getId()).getCompletedCnt());
                        paper.setWrongCnt(paperCache.get(paper.getId()).getWrongCnt());
                    }
                }
                // An empty page (past the last paper) keeps the cursor where it is.
                if (!list.isEmpty()) lastId = list.get(list.size() - 1).getId();
                mView.hideLoading();
                mView.randerHistoryPapers(response.getData());
            }
        });
    }
}
