/*
 * Binds the Fragment given to the constructor as @UserScope, so presenters built in one
 * FragmentComponent all receive that fragment.
 */
package com.lorreria.stsq.di.modules;

import android.support.v4.app.Fragment;

import com.lorreria.stsq.di.scopes.UserScope;

import dagger.Module;
import dagger.Provides;

/**
 * fragment module
 */
@Module
public class FragmentModule {

    private Fragment mFragment;

    public FragmentModule(Fragment fragment) {
        mFragment = fragment;
    }

    @Provides
    @UserScope
    public Fragment provideFragment() {
        return mFragment;
    }
}
