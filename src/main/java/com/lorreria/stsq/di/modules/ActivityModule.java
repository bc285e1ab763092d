/*
 * Supplies the Context given to its constructor as a @UserScope binding, so objects injected
 * within one component receive that same Context.
 */
package com.lorreria.stsq.di.modules;

import android.content.Context;

import com.lorreria.stsq.di.scopes.UserScope;

import dagger.Module;
import dagger.Provides;

/**
 * File: ActivityModule
 * Desc: activity的dagger2  module
 */

@Module
public class ActivityModule {

    private Context mContext;

    public ActivityModule(Context context) {
        mContext = context;
    }

    @Provides
    @UserScope
    public Context provideContext() {
        return mContext;
    }


}
