/*
 * Base presenter holding a view that attachView sets and onDestroy clears. Each constructor sets
 * only one of context or fragment, so getContext returns null when built from a fragment.
 */
package com.lorreria.stsq.base;

import android.content.Context;
import android.support.v4.app.Fragment;

public class BasePresenter<V extends IBaseView> {

    protected Context context;
    protected V mView;
    protected Fragment fragment;

    public BasePresenter(Context context) {
        this.context = context;
    }

    public BasePresenter(Fragment fragment) {
        this.fragment = fragment;
    }

    public void onCreate() {
    }

    public void attachView(V view) {
        mView = view;
    }

    public void onDestroy() {
        mView = null;
    }

    protected Context getContext() {
        return context;
    }
}
