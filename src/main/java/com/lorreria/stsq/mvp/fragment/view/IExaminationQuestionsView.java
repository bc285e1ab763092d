package com.lorreria.stsq.mvp.fragment.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;

import java.util.List;

/**
 * View contract for the past papers list, with loading show and hide hooks around a page fetch.
 */
public interface IExaminationQuestionsView extends IBaseView {
    /**
     * showLoading and hideLoading bracket one page fetch of papers.
     */
    void showLoading();

    void hideLoading();

    void randerHistoryPapers(List<PaperEntity> papers);
}
