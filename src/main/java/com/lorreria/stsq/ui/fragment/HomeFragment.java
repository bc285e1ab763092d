/*
 * Home tab: injects and attaches a presenter, sets up the title bar and a row of five entry
 * buttons that each open an activity, then asks the presenter for articles. The articles come back
 * through showSomeRandomArticle and go into a sectioned list. initComponent uses the bound views,
 * so binding has to happen before it runs. initData relies on the presenter that initComponent
 * injects and attaches.
 */
package com.lorreria.stsq.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseFragment;
import com.lorreria.stsq.di.components.DaggerFragmentComponent;
import com.lorreria.stsq.di.modules.FragmentModule;
import com.lorreria.stsq.mvp.fragment.presenter.ExamFragmentPresenter;
import com.lorreria.stsq.mvp.fragment.view.IExamFragmentView;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.activity.MyFavoriteActivity;
import com.lorreria.stsq.ui.activity.PaperMockActivity;
import com.lorreria.stsq.ui.activity.SkillActivity;
import com.lorreria.stsq.ui.activity.TrainByTypeActivity;
import com.lorreria.stsq.ui.activity.WrongActivity;
import com.lorreria.stsq.ui.bean.HomeListBean;
import com.lorreria.stsq.ui.holder.HomePageDtjqSection;
import com.lorreria.stsq.widget.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.List;

import javax.inject.Inject;

/**
 * 首页：功能入口（真题模拟、专项练习、我的收藏、错题练习、答题技巧）和随机的答题技巧文章。
 */
public class HomeFragment extends BaseFragment implements IExamFragmentView {

    /**
     * Must not be private: the members injector in this package writes it directly.
     */
    @Inject
    ExamFragmentPresenter presenter;

    /**
     * The bound view fields are package-visible as well, so the view binder can assign them.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ib_back)
    ImageButton ibBack;
    @Bind(R.id.ll_home_entries)
    LinearLayout llHomeEntries;
    @Bind(R.id.rv_home_article)
    RecyclerView rvHomeArticle;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initComponent() {
        // Builds a component from the application component and a module that wraps this fragment,
        // then injects the presenter. attachView must come after injection so the presenter has a
        // view to call back.
        DaggerFragmentComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        presenter.attachView(this);

        tvTitle.setText("首页");
        // 标签页没有返回
        ibBack.setVisibility(View.GONE);
        initEntries();
        // Vertical and not reversed; the adapter is set only when articles arrive.
        rvHomeArticle.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * 功能入口，名称、图标与打开的界面一一对应
     */
    private void initEntries() {
        // The names, imageIds and targets arrays are matched by index, so a new entry must go into
        // all three at the same position. The loop runs to names.length, so a shorter images or
        // targets array throws ArrayIndexOutOfBoundsException.
        String[] names = {"真题模拟", "专项练习", "我的收藏", "错题练习", "答题技巧"};
        int[] imageIds = {R.drawable.ic_home_mock, R.drawable.ic_home_type, R.drawable.ic_home_favorite,
                R.drawable.ic_home_wrong, R.drawable.ic_home_skill};
        Class<?>[] targets = {PaperMockActivity.class, TrainByTypeActivity.class, MyFavoriteActivity.class,
                WrongActivity.class, SkillActivity.class};

        LayoutInflater inflater = LayoutInflater.from(mContext);
        for (int i = 0; i < names.length; i++) {
            HomeListBean bean = new HomeListBean();
            bean.name = names[i];
            bean.imageId = imageIds[i];
            // Copied into a final local so each anonymous listener captures its own entry's
            // activity class.
            final Class<?> target = targets[i];

            // The parent is passed only for layout params; attachToRoot is false because addView
            // below attaches the entry.
            View entry = inflater.inflate(R.layout.item_home_entry, llHomeEntries, false);
            ((ImageView) entry.findViewById(R.id.iv_entry_icon)).setImageResource(bean.imageId);
            ((TextView) entry.findViewById(R.id.tv_entry_name)).setText(bean.name);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each entry starts its activity with an empty Bundle.
                    IntentUtil.startActivity(mContext, target, new Bundle());
                }
            });
            llHomeEntries.addView(entry);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The list stays empty until the articles reach showSomeRandomArticle.
        presenter.getSomeArticle();
    }

    @Override
    public void showSomeRandomArticle(List<ArticleEntity> list) {
        // A new adapter is built on each call, so a second result replaces the list instead of
        // adding to it.
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(new HomePageDtjqSection(mContext, list));
        rvHomeArticle.setAdapter(adapter);
    }
}
