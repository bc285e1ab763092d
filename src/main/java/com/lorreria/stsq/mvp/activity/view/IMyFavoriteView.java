/*
 * View contract for a screen that is handed the question categories of favorites to display.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;

import java.util.List;

public interface IMyFavoriteView extends IBaseView {
    void renderMyFavoriteQuestionCategories(List<CategoryEntity> entityList);
}
