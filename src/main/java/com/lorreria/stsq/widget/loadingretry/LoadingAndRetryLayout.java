package com.lorreria.stsq.widget.loadingretry;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorreria.stsq.R;

/**
 * Layer laid over a screen's content, as the last child of a FrameLayout host: a loading view (a
 * centred ProgressBar) and a retry view, both hidden while the content shows.
 */
class LoadingAndRetryLayout extends FrameLayout {

    private final ProgressBar loadingView;
    private final TextView retryView;

    /**
     * Returns the layer already in this host, or adds a new one on top of the content.
     */
    static LoadingAndRetryLayout attach(ViewGroup host) {
        // Searching first keeps one layer per host, so generating again does not stack layers.
        for (int i = 0; i < host.getChildCount(); i++) {
            if (host.getChildAt(i) instanceof LoadingAndRetryLayout) {
                return (LoadingAndRetryLayout) host.getChildAt(i);
            }
        }
        LoadingAndRetryLayout layout = new LoadingAndRetryLayout(host.getContext());
        // Added last, so it draws above the content in the FrameLayout.
        host.addView(layout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }

    private LoadingAndRetryLayout(Context context) {
        super(context);
        // Hidden at start; only showLoading makes it visible.
        setVisibility(GONE);
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        retryView = new TextView(context);
        retryView.setText("加载失败，点击重试");
        retryView.setTextColor(ContextCompat.getColor(context, R.color.text_minor));
        retryView.setGravity(Gravity.CENTER);
        retryView.setVisibility(GONE);
        // Fills the whole layer, so the whole area takes the click.
        addView(retryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    TextView getRetryView() {
        return retryView;
    }

    void showLoading() {
        // Hides the retry view so loading and retry never show together.
        retryView.setVisibility(GONE);
        loadingView.setVisibility(VISIBLE);
        setVisibility(VISIBLE);
    }

    void showContent() {
        // Hides the whole layer. The children keep their visibility until the next showLoading.
        setVisibility(GONE);
    }
}
