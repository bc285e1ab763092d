package com.lorreria.stsq.mvp.activity.view;

import com.lorreria.stsq.base.IBaseView;
import com.lorreria.stsq.mvp.model.entity.ArticleTagEntity;

import java.util.List;

/**
 * View contract that receives the article tags to display, and a short message hook.
 */
public interface ISkillView extends IBaseView {
    void renderArticleTags(List<ArticleTagEntity> entityList);

    void snack(String msg);
}
