/*
 * Reads quiz questions for one paper and category from the local greenDAO database and passes them
 * to the attached view. getQuestionSize reports how many questions match. getQuestionDetail reruns
 * the same query, picks one question by index, attaches its options from a second query and passes
 * it on. Both methods call mView, so a view must be attached first.
 */
package com.lorreria.stsq.mvp.activity.presenter;

import android.content.Context;

import com.lorreria.stsq.base.BasePresenter;
import com.lorreria.stsq.mvp.activity.view.ITestQuestionsDetailView;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionOptionEntityDao;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionOptionEntity;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.greendao.query.QueryBuilder;

public class TestQuestionsDetailPresenter extends BasePresenter<ITestQuestionsDetailView> {
    private QuestionEntityDao questionEntityDao;
    private QuestionOptionEntityDao questionOptionEntityDao;

    @Inject
    public TestQuestionsDetailPresenter(Context context, DaoSession daoSession) {
        super(context);
        this.questionEntityDao = daoSession.getQuestionEntityDao();
        this.questionOptionEntityDao = daoSession.getQuestionOptionEntityDao();
    }

    /**
     * Loads the full matching list and reports its size, so the view gets 0 when nothing matches
     * the pair.
     */
    public void getQuestionSize(int paperId, int categoryId) {
        QueryBuilder<QuestionEntity> qb = questionEntityDao.queryBuilder();
        qb.where(QuestionEntityDao.Properties.PaperId.eq(paperId),
                QuestionEntityDao.Properties.CategoryId.eq(categoryId));
        List<QuestionEntity> list = qb.list();
        mView.setQuestionSize(list.size());
    }

    public void getQuestionDetail(int paperId, int categoryId, int position) {
        Logger.i("getQuestionDetailNext , paperId: " + paperId);
        QueryBuilder<QuestionEntity> qb = questionEntityDao.queryBuilder();
        qb.where(QuestionEntityDao.Properties.PaperId.eq(paperId),
                QuestionEntityDao.Properties.CategoryId.eq(categoryId));
        List<QuestionEntity> list = qb.list();
        // position indexes the rows in the order the query returns them, with no orderBy applied.
        // With 3 matching questions, position 2 shows the third one and position 3 sends null to
        // the view.
        if (position < list.size()) {
            QuestionEntity question = list.get(position);
            QueryBuilder<QuestionOptionEntity> qbo = questionOptionEntityDao.queryBuilder();
            List<QuestionOptionEntity> options = qbo.where(
                    QuestionOptionEntityDao.Properties.QuestionId
                            .eq(question.getId())).list();
            // Options are looked up by the question's id and set on the entity before the view
            // sees it.
            question.setOptions(options);
            // An exception thrown by the view while rendering is logged and swallowed, so it does
            // not reach the caller.
            try {
                mView.initQuestionSub(question);
            }catch (Exception e){
                Logger.i("initQuestionSub : "+e);
            }

        } else {
            // no question at this position
            mView.initQuestionSub(null);
        }
    }
}
