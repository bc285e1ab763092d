/*
 * Saves a question together with its options and its optional group stem through greenDAO.
 * saveNewQuestion writes the question first so that it has its id. It then copies that id onto
 * each option and onto the stem before saving them. This order matters because the children are
 * linked to the question only by that id. The three DAOs come in through the constructor.
 */
package com.lorreria.stsq.mvp.model.manager;

import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionGroupEntityDao;
import com.lorreria.stsq.mvp.model.dao.QuestionOptionEntityDao;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionGroupEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionOptionEntity;

import java.util.List;

public class QuestionManager {
    private QuestionEntityDao questionEntityDao;

    private QuestionOptionEntityDao questionOptionEntityDao;

    private QuestionGroupEntityDao questionGroupEntityDao;

    public QuestionManager(QuestionEntityDao questionEntityDao,
                           QuestionOptionEntityDao questionOptionEntityDao, QuestionGroupEntityDao questionGroupEntityDao) {
        this.questionEntityDao = questionEntityDao;
        this.questionOptionEntityDao = questionOptionEntityDao;
        this.questionGroupEntityDao = questionGroupEntityDao;
    }

    public void saveNewQuestion(QuestionEntity questionEntity){
        //1.插入试题
        questionEntityDao.save(questionEntity);

        //2.插入试题选项
        List<QuestionOptionEntity> optionEntities = questionEntity.getOptions();
        // The null check in the loop condition lets a question with no option list skip the loop.
        for (int i=0;optionEntities!=null&&i<optionEntities.size();i++){
            optionEntities.get(i).setQuestionId(questionEntity.getId());
        }
        // saveInTx writes all options in one transaction, while the question and the stem are each
        // saved on their own.
        questionOptionEntityDao.saveInTx(optionEntities);

        //3.插入组合题材干
        QuestionGroupEntity groupEntity = questionEntity.getGroupStem();
        // A question without a group stem saves only the question and its options.
        if (groupEntity!=null){
            groupEntity.setQuestionId(questionEntity.getId());
            questionGroupEntityDao.save(groupEntity);
        }
    }

}
