/*
 * View contract that receives the categories of wrongly answered questions to display.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface IWrongView extends IBaseView {
    void renderWrongQuestionCategories(List<CategoryEntity> entityList);
}
