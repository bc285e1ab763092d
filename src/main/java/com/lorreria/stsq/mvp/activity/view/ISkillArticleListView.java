package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;

import java.util.List;

/**
 * View contract that receives the list of articles to display, and a short message hook.
 */
public interface ISkillArticleListView extends IBaseView {
    void renderArticleList(List<ArticleEntity> entityList);

    void snack(String msg);
}
