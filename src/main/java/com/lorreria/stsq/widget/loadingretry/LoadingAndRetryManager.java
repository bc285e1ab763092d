package com.lorreria.stsq.widget.loadingretry;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;

/**
 * Shows a loading view over a screen's content until showContent is called. The layer goes into
 * the activity's content frame, or into a support Fragment's root view (a FrameLayout). Generating
 * again for the same screen reuses its layer.
 */
public class LoadingAndRetryManager {

    private final LoadingAndRetryLayout mLoadingAndRetryLayout;

    private LoadingAndRetryManager(Object activityOrFragment, OnLoadingAndRetryListener listener) {
        ViewGroup host;
        if (activityOrFragment instanceof Activity) {
            // android.R.id.content is the activity's content frame.
            host = (ViewGroup) ((Activity) activityOrFragment).findViewById(android.R.id.content);
        } else {
            // Anything not an Activity is cast to a support Fragment, whose root view must already
            // exist when generate is called.
            host = (ViewGroup) ((Fragment) activityOrFragment).getView();
        }
        mLoadingAndRetryLayout = LoadingAndRetryLayout.attach(host);
        // The listener is optional; without it the retry view gets no click handler.
        if (listener != null) {
            listener.setRetryEvent(mLoadingAndRetryLayout.getRetryView());
        }
    }

    public static LoadingAndRetryManager generate(Object activityOrFragment, OnLoadingAndRetryListener listener) {
        return new LoadingAndRetryManager(activityOrFragment, listener);
    }

    public void showLoading() {
        mLoadingAndRetryLayout.showLoading();
    }

    public void showContent() {
        mLoadingAndRetryLayout.showContent();
    }
}
