/*
 * Hosts three fragments in one container and switches among them by showing one and hiding the
 * others, not by replacing them, so each fragment keeps its state. BaseActivity calls
 * initComponent, then initView, then initData. That order means the presenter is injected and the
 * tab views are bound before the fragments and the tab array are set up. Question-completion
 * events from EventBus reach the presenter while the activity is registered, which is from
 * initData until onDestroy.
 */
package com.lorreria.stsq;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.base.BaseActivity;
import com.lorreria.stsq.di.components.DaggerActivityComponent;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.event.QuestionCompleteEvent;
import com.lorreria.stsq.mvp.activity.presenter.MainPresenter;
import com.lorreria.stsq.mvp.activity.view.IMainView;
import com.lorreria.stsq.ui.fragment.ArticleSearchFragment;
import com.lorreria.stsq.ui.fragment.ExaminationQuestionsFragment;
import com.lorreria.stsq.ui.fragment.HomeFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 主界面：底部三个标签（首页、历年真题、发现），切换时显示对应的 fragment、隐藏其余的。
 */
public class MainActivity extends BaseActivity implements IMainView {

    @Inject
    MainPresenter presenter;

    @Bind(R.id.tv_tab_home)
    TextView tvTabHome;
    @Bind(R.id.tv_tab_exam)
    TextView tvTabExam;
    @Bind(R.id.tv_tab_discover)
    TextView tvTabDiscover;

    /**
     * The fragments, the tabs and the switch cases in onTabClick share one index order: 0 is home,
     * 1 is exam and 2 is discover.
     */
    private Fragment[] fragments;
    private TextView[] tabs;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initComponent() {
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        // attachView must come after inject, because presenter stays null until the component
        // fills it.
        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        super.initView();
        fragments = new Fragment[]{new HomeFragment(), new ExaminationQuestionsFragment(), new ArticleSearchFragment()};
        // Built here rather than as a field initializer, because the bound TextViews are still
        // null before ButterKnife.bind runs.
        tabs = new TextView[]{tvTabHome, tvTabExam, tvTabDiscover};
        // 三个 fragment 一次性加入，只显示第一个
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(R.id.fragment_container, fragment);
        }
        selectTab(transaction, 0);
        // One commit both adds all three fragments and applies the first selection.
        transaction.commit();
    }

    @Override
    protected void initData() {
        super.initData();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        // This pairs with the register in initData; EventBus keeps a reference to the activity
        // until it is unregistered.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 答完一题后更新试卷的完成数、错题数
     */
    @Subscribe
    public void onQuestionComplete(QuestionCompleteEvent event) {
        // No threadMode is given, so EventBus runs this on the thread that posted the event.
        presenter.updatePaperStat(event);
    }

    @OnClick({R.id.tv_tab_home, R.id.tv_tab_exam, R.id.tv_tab_discover})
    void onTabClick(View view) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // An id outside the three cases leaves the transaction empty, so the commit changes
        // nothing.
        switch (view.getId()) {
            case R.id.tv_tab_home:
                selectTab(transaction, 0);
                break;
            case R.id.tv_tab_exam:
                selectTab(transaction, 1);
                break;
            case R.id.tv_tab_discover:
                selectTab(transaction, 2);
                break;
        }
        transaction.commit();
    }

    /**
     * 显示选中标签的 fragment，隐藏其余的，并标出选中标签
     */
    private void selectTab(FragmentTransaction transaction, int index) {
        // Example: index 1 shows fragments[1], hides fragments 0 and 2, colors tabs[1] with
        // colorPrimary and the other two with text_minor. The colors change at once, while show
        // and hide wait for the caller's commit.
        for (int i = 0; i < fragments.length; i++) {
            if (i == index) {
                transaction.show(fragments[i]);
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            } else {
                transaction.hide(fragments[i]);
                tabs[i].setTextColor(ContextCompat.getColor(this, R.color.text_minor));
            }
        }
    }
}
