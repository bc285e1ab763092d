package com.lorreria.stsq.mvp.fragment.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;

import java.util.List;

/**
 * View contract for the article search screen, which receives the articles found by a query.
 */
public interface IArticleSearchView extends IBaseView {
    /**
     * Called with the articles returned for the current search text.
     */
    void randerArticleList(List<ArticleEntity> datas);
}
