package com.lorreria.stsq.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base activity: sets the subclass layout, binds views with ButterKnife, then runs the init hooks
 * in the order initComponent, initView, initData.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding runs after setContentView so the views exist, and before initComponent, initView
        // and initData so those hooks can use the bound fields.
        ButterKnife.bind(this);
        initComponent();
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Subclass onDestroy code that runs before calling super still sees bound views.
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /**
     * 获取子类布局
     */
    public abstract int getLayoutId();

    /**
     * 依赖注入
     */
    public abstract void initComponent();

    protected void initView() {
    }

    protected void initData() {
    }
}
