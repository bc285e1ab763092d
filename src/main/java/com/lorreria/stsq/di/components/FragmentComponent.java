/*
 * Declares the fragment-level injection graph. It takes app-wide objects from ApplicationComponent
 * and the current fragment from FragmentModule, and shares @UserScope bindings within one
 * component instance. Each inject method fills one fragment type.
 */
package com.lorreria.stsq.di.components;

import com.lorreria.stsq.di.modules.FragmentModule;
import com.lorreria.stsq.di.scopes.UserScope;
import com.lorreria.stsq.ui.fragment.ArticleSearchFragment;
import com.lorreria.stsq.ui.fragment.ExaminationQuestionsFragment;
import com.lorreria.stsq.ui.fragment.HomeFragment;
import com.lorreria.stsq.ui.fragment.PaperMockFragment;
import com.lorreria.stsq.ui.fragment.QuestionDetailFragment;

import dagger.Component;

@UserScope
@Component(dependencies = ApplicationComponent.class,modules = FragmentModule.class)
public interface FragmentComponent {

    void inject(PaperMockFragment fragment);

    void inject(ArticleSearchFragment fragment);

    void inject(ExaminationQuestionsFragment fragment);

    void inject(QuestionDetailFragment fragment);

    void inject(HomeFragment homeFragment);
}
