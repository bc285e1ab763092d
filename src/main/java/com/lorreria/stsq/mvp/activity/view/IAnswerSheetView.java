/*
 * View contract for a screen that is handed answer-sheet paper categories to display.
 */
package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean;

import java.util.List;

public interface IAnswerSheetView extends IBaseView {
    void renderPaperCategories(List<AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory> entityList);
}
