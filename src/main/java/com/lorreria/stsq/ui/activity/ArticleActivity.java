package com.lorreria.stsq.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.BuildConfig;
import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseActivity;
import com.lorreria.stsq.di.components.DaggerActivityComponent;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.mvp.activity.view.IArticleView;

/**
 * Shows one article: its title, and its page (article base URL + the "url" extra) in a WebView.
 */
public class ArticleActivity extends BaseActivity implements IArticleView {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.wv_article)
    WebView wvArticle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_article;
    }

    @Override
    public void initComponent() {
        // Nothing is injected here; the call is kept like the other screens.
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView() {
        // A missing "title" extra reads as null, which the TextView shows as empty text.
        tvTitle.setText(getIntent().getStringExtra("title"));
        // A plain client keeps followed links inside this WebView.
        wvArticle.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // When set, the system property "stsq.article.base.url" replaces
        // BuildConfig.ARTICLE_BASE_URL. The "url" extra is appended with no separator, so exactly
        // one of base and extra should carry the joining slash.
        String baseUrl = System.getProperty("stsq.article.base.url", BuildConfig.ARTICLE_BASE_URL);
        wvArticle.loadUrl(baseUrl + getIntent().getStringExtra("url"));
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    public void back(View view) {
        onBackPressed();
    }
}
