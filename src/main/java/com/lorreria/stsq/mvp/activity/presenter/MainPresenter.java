/*
 * Updates a stored paper's progress counters when a question is completed, looking the paper up by
 * the id carried in the event.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.event.QuestionCompleteEvent;
import com.lorreria.stsq.mvp.activity.view.IMainView;
import com.lorreria.stsq.mvp.model.api.QuestionApiService;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.PaperEntityDao;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.orhanobut.logger.Logger;

import javax.inject.Inject;

public class MainPresenter extends BasePresenter<IMainView>{

    private QuestionApiService questionApiService;

    /**
     * Taken from the DAO session once, when the presenter is constructed.
     */
    private PaperEntityDao paperEntityDao;

    @Inject
    public MainPresenter(Context context, QuestionApiService questionApiService, DaoSession daoSession){
        super(context);
        this.questionApiService = questionApiService;

        this.paperEntityDao = daoSession.getPaperEntityDao();
    }

    public void updatePaperStat(QuestionCompleteEvent event){
        Logger.i("updatePaperStat .. "+event.toString());

        // unique yields the single matching row, or null when the paper has not been stored.
        PaperEntity entity = paperEntityDao.queryBuilder()
                .where(PaperEntityDao.Properties.Id.eq(event.getPaperId()))
                .unique();


        // An unknown paper id is ignored, with nothing written.
        if (entity != null) {
            entity.setCompletedCnt(entity.getCompletedCnt() + 1);

            // An isCorr of 0 counts as a wrong answer; for example, completed 3 and wrong 1 become
            // 4 and 2 after one wrong answer, or 4 and 1 after a correct one.
            if (event.getIsCorr() == 0) {
                entity.setWrongCnt(entity.getWrongCnt()+1);
            }

            paperEntityDao.update(entity);
        }
    }
}
