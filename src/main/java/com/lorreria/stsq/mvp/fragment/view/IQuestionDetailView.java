package com.lorreria.stsq.mvp.fragment.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;

/**
 * View contract for the single-question fragment; a null question means there is no more.
 */
public interface IQuestionDetailView extends IBaseView {
    /**
     * A null questionEntity means there is no further question in that direction.
     */
    void initQuestionSub(QuestionEntity questionEntity);
}
