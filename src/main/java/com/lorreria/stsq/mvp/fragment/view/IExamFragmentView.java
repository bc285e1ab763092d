package com.lorreria.stsq.mvp.fragment.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;

import java.util.List;

/**
 * View contract for the home screen, which shows a few random articles.
 */
public interface IExamFragmentView extends IBaseView {
    /**
     * Called with the articles from one random fetch.
     */
    void showSomeRandomArticle(List<ArticleEntity> articles);
}
