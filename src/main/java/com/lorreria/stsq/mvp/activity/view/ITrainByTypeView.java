/*
 * View contract that receives the question categories to display for training by type.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface ITrainByTypeView extends IBaseView {
    void renderCategories(List<CategoryEntity> entityList);
}
