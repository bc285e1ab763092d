/*
 * View contract that receives a question to set up, a no-data state to show, and a short message
 * hook.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;

public interface ITestView extends IBaseView {
    void showNoDataView();

    void initQuestionSub(QuestionEntity subQuestionEntity);

    void snack(String msg);
}
