package com.lorreria.stsq.widget.loadingretry;

import android.view.View;

/**
 * Callback of LoadingAndRetryManager: receives the retry view once, to put a click handler on it.
 */
public abstract class OnLoadingAndRetryListener {

    /**
     * Called during generate, before any showLoading.
     */
    public abstract void setRetryEvent(View retryView);
}
