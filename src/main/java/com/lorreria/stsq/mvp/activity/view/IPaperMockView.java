/*
 * View contract that receives paper categories to display; PaperMockPresenter passes each fetched
 * list here.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;

import java.util.List;

public interface IPaperMockView extends IBaseView {
    void renderPaperCategories(List<PaperCategoryEntity> entityList);
}
