/*
 * Base fragment that links layout inflation, ButterKnife binding and subclass hooks to the
 * fragment lifecycle. onCreate stores the host activity in mContext, which onCreateView needs to
 * inflate getFragmentLayoutId() and bind views before initComponent runs; onActivityCreated then
 * runs initData and initRecyclerView.
 */
package com.lorreria.stsq.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorreria.stsq.widget.loadingretry.LoadingAndRetryManager;
import com.lorreria.stsq.widget.loadingretry.OnLoadingAndRetryListener;
import com.orhanobut.logger.Logger;

public abstract class BaseFragment extends Fragment {

    /**
     * 上下文
     */
    protected Context mContext;


    public String title;
    LoadingAndRetryManager mLoadingAndRetryManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set from getActivity(), so onCreateView must not run before this.
        mContext = getActivity();
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        // Views are bound before initComponent so that subclass view fields are ready when it uses
        // them.
        View view = LayoutInflater.from(mContext).inflate(getFragmentLayoutId(), null);
        ButterKnife.bind(this, view);
        initComponent();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Exceptions from either hook are only logged; if initData throws, initRecyclerView is
        // skipped.
        try {
            initData();
            initRecyclerView();
        } catch (Exception e) {
            Logger.e(e.toString());
        }
    }

    protected void initData() {
    }

    protected void initRecyclerView() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * 显示等待框
     */
    public void showLoading() {

        // A new manager is made on each call, with a retry listener that does nothing.
        mLoadingAndRetryManager = LoadingAndRetryManager.generate(this, new OnLoadingAndRetryListener() {
            @Override
            public void setRetryEvent(View retryView) {

            }
        });
        mLoadingAndRetryManager.showLoading();
    }

    /**
     * 隐藏等待框
     */
    public void hideLoading() {
        // mLoadingAndRetryManager stays null until showLoading runs, so call that first.
        mLoadingAndRetryManager.showContent();
    }

    public void retry() {

    }


    /**
     * 提供给子类自己实现的初始化方法
     */
    public abstract void initComponent();

    /**
     * 获取子类布局
     */
    protected abstract int getFragmentLayoutId();
}
