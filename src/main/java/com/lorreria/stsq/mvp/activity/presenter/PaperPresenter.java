/*
 * Loads a paper's categories for display and records which paper is currently being worked on.
 * getPaperCategorys wraps the request in the view's loading state and passes the server data
 * through unchanged. savePaper clears the current flag on a previously current paper, then either
 * inserts the paper with zero completed questions or sets the flag on its existing row.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.IPaperView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.PaperEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionOptionEntityDao;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.mvp.model.entity.Response;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaperPresenter extends BasePresenter<IPaperView> {


    private QuestionApiService questionApiService;

    /**
     * All three DAOs come from the same DAO session given to the constructor.
     */
    private PaperEntityDao paperEntityDao;

    private QuestionEntityDao questionEntityDao;
    private QuestionOptionEntityDao questionOptionEntityDao;


    @Inject
    public PaperPresenter(Context context, QuestionApiService questionApiService, DaoSession daoSession){
        super(context);
        this.questionApiService = questionApiService;

        this.questionEntityDao = daoSession.getQuestionEntityDao();
        this.questionOptionEntityDao = daoSession.getQuestionOptionEntityDao();

        this.paperEntityDao = daoSession.getPaperEntityDao();
    }

    /**
     * Loading is shown before the request and hidden on data or on error.
     */
    public void getPaperCategorys(int paperId){
        Logger.i("getPaperCategorys paperId : %s", paperId);
        mView.showLoading();

        questionApiService.getPaperCategory(paperId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response<List<PaperCategoryEntity>>>() {
                    @Override
                    public void onCompleted() {
                        Logger.i("on complete ..");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The error is only logged after this; the view gets no categories.
                        Logger.e(e.toString());
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(Response<List<PaperCategoryEntity>> response) {
                        mView.hideLoading();

                        // The list is rendered in server order without sorting or caching.
                        mView.renderPaperCategories(response.getData());
                    }
                });
    }

    /**
     * For example, with paper 7 current, savePaper(9, name) sets 7's flag to 0 and inserts 9 with
     * flag 1. Calling savePaper(7, name) again clears 7 and then sets it back, so 7 stays current.
     */
    public void savePaper(int paperId, String paperName){
        // 把之前执行过的试卷 改成 非当前执行状态
        final List<PaperEntity> list = paperEntityDao.queryBuilder().where(PaperEntityDao.Properties.IsCurrDoing.eq(1)).list();
        // Only the first row with the flag is reset; if several rows carry it, the others keep it.
        if (list.size() > 0) {
            list.get(0).setIsCurrDoing(0);

            paperEntityDao.update(list.get(0));
        }

        // firstly, save paper to db
        final List<PaperEntity> paperEntityList = paperEntityDao.queryBuilder().where(PaperEntityDao.Properties.Id.eq(paperId)).list();

        // The paper is queried by id after the reset above, so a paper that was already current is
        // found and set back to current.
        if(paperEntityList.size() == 0){
            PaperEntity paperEntity = new PaperEntity();
            paperEntity.setId(paperId);
            paperEntity.setPaperName(paperName);
            paperEntity.setCompletedCnt(0);
            // 设置为当前执行状态
            paperEntity.setIsCurrDoing(1);

            paperEntityDao.save(paperEntity);
        }else {
            paperEntityList.get(0).setIsCurrDoing(1);

            // The existing row is written back with the flag set to 1; its name and counters are
            // left unchanged.
            paperEntityDao.save(paperEntityList.get(0));
        }
    }
}
