/*
 * View contract that receives paper categories to display, plus hooks to show and hide a loading
 * state.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;

import java.util.List;

public interface IPaperView extends IBaseView {
    void renderPaperCategories(List<PaperCategoryEntity> entityList);
    void showLoading();
    void hideLoading();
}
