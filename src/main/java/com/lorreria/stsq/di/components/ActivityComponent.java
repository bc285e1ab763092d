/*
 * Dagger component, scoped with UserScope, that injects the listed activities using ActivityModule
 * and a dependent ApplicationComponent, whose exposed QuestionApiService and DaoSession become
 * available to the bindings used here.
 */
package com.lorreria.stsq.di.components;

import com.lorreria.stsq.MainActivity;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.di.scopes.UserScope;
import com.lorreria.stsq.ui.activity.AnswerSheetActivity;
import com.lorreria.stsq.ui.activity.ArticleActivity;
import com.lorreria.stsq.ui.activity.MyFavoriteActivity;
import com.lorreria.stsq.ui.activity.PaperActivity;
import com.lorreria.stsq.ui.activity.PaperMockActivity;
import com.lorreria.stsq.ui.activity.SkillActivity;
import com.lorreria.stsq.ui.activity.SkillArticleListActivity;
import com.lorreria.stsq.ui.activity.TestActivity;
import com.lorreria.stsq.ui.activity.TestQuestionsDetailActivity;
import com.lorreria.stsq.ui.activity.TrainByTypeActivity;
import com.lorreria.stsq.ui.activity.WrongActivity;

import dagger.Component;

/**
 * Dagger Component（Activity级别）
 */

@UserScope
@Component(dependencies = {ApplicationComponent.class}, modules = ActivityModule.class)
public interface ActivityComponent {

    // Each inject method fills the injected members of the given activity; an activity without its
    // own method here cannot be injected by this component, so new injectable activities need one
    // added.
    void inject(ArticleActivity articleActivity);

    void inject(MainActivity mainActivity);

    void inject(TestActivity testActivity);

    void inject(AnswerSheetActivity answerSheetActivity);

    void inject(PaperActivity paperActivity);

    void inject(MyFavoriteActivity myFavoriteActivity);

    void inject(TrainByTypeActivity trainByTypeActivity);

    void inject(TestQuestionsDetailActivity testQuestionsDetailActivity);

    void inject(PaperMockActivity paperMockActivity);

    void inject(WrongActivity wrongActivity);

    void inject(SkillActivity skillActivity);

    void inject(SkillArticleListActivity skillArticleListActivity);
}
