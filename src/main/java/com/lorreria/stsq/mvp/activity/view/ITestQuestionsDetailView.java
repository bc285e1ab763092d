/*
 * View contract that receives one question entity to set up and the total question count.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;

public interface ITestQuestionsDetailView extends IBaseView {
    void initQuestionSub(QuestionEntity subQuestionEntity);
    void setQuestionSize(int questionSize);
}
