/*
 * Search screen for articles, made of a toolbar with a search menu item, a stack of preset labels
 * and a result list. The injected ArticleSearchPresenter receives queries from either a submitted
 * search or a tapped label, and it answers by calling randerArticleList, which hides the labels
 * and replaces the list's contents. initComponent uses the bound views directly, so they must
 * already be bound when it runs. It injects and attaches the presenter before wiring any listener
 * that calls it. Opening the search view brings the labels back and hides the list.
 */
package com.lorreria.stsq.ui.fragment;

import android.graphics.Rect;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.Bind;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseFragment;
import com.lorreria.stsq.di.components.DaggerFragmentComponent;
import com.lorreria.stsq.di.modules.FragmentModule;
import com.lorreria.stsq.mvp.fragment.presenter.ArticleSearchPresenter;
import com.lorreria.stsq.mvp.fragment.view.IArticleSearchView;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.ui.adapter.ModelRecyclerAdapter;
import com.lorreria.stsq.ui.common.HomeListDividerItemDecoration;
import com.lorreria.stsq.ui.holder.ArticleListViewHolder;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 *
 * @Package com.lorreria.stsq.ui.fragment
 */
public class ArticleSearchFragment extends BaseFragment implements IArticleSearchView  {

    @Inject
    ArticleSearchPresenter presenter;

    @Bind(R.id.stackLabelView)
    StackLabel stackLabelView;

    @Bind(R.id.search_view)
    MaterialSearchView searchView;

    @Bind(R.id.toolbar)
    Toolbar toolbar;

    @Bind(R.id.article_result_list)
    RecyclerView articleList;

    /**
     * Fixed label texts for stackLabelView; Arrays.asList gives a fixed-size list, so entries
     * cannot be added or removed.
     */
    List<String> labels;

    public ArticleSearchFragment() {

    }


    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_article_search;
    }

    @Override
    public void initComponent() {
        DaggerFragmentComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
        // Injection comes first so that presenter is non-null before attachView and before any
        // listener below can call queryArticle.
        presenter.attachView(this);

        // Without setHasOptionsMenu the fragment's onCreateOptionsMenu is not called, and the
        // search item would never be linked to searchView.
        setHasOptionsMenu(true);
        toolbar.setTitle("发现");
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        labels = Arrays.asList("推理","常识40000问","盈亏问题","一拖N问题","图形推理","语句排序",
                "词义辨析","概率题","统筹规划题","主旨");
        stackLabelView.setLabels(labels);

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                Logger.i("onQueryTextSubmit:{}",query);
                // The list is made visible before the query so that the results appear once
                // randerArticleList fills it.
                articleList.setVisibility(View.VISIBLE);
                presenter.queryArticle(query);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                Logger.i("query:{}",newText);
                // Typing only logs; a query is sent only on submit.
                return true;
            }
        });
        searchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // Reopening the search view swaps back to the labels and hides earlier results.
                stackLabelView.setVisibility(View.VISIBLE);
                articleList.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
            }
        });

        searchView.setSuggestions(new String[]{});
        stackLabelView.setVisibility(View.VISIBLE);
        Logger.i("setOnLabelClickListener ...");
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener(){
            @Override
            public void onClick(int index, View v, String s) {
                Logger.i("click label:"+s);
                articleList.setVisibility(View.VISIBLE);
                // A label tap queries with the label's own text, taking the same path as a
                // submitted search.
                presenter.queryArticle(s);
            }
        });
        articleList.setHasFixedSize(true);

        DefaultItemAnimator itemAnimator = new DefaultItemAnimator();
        articleList.setItemAnimator(itemAnimator);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext,
                LinearLayoutManager.VERTICAL, false);
        articleList.setLayoutManager(layoutManager);
        articleList.addItemDecoration(new HomeListDividerItemDecoration());
        List<ArticleEntity> articles = new ArrayList<>();
        // The list starts empty; randerArticleList later clears and refills this same adapter, so
        // the adapter set here must stay a ModelRecyclerAdapter.
        articleList.setAdapter(new ModelRecyclerAdapter<>(ArticleListViewHolder.class,articles));

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.article_search_his, menu);
        // searchView needs the menu's action_search item, so it can only be linked here, after the
        // menu is inflated.
        MenuItem item = menu.findItem(R.id.action_search);
        searchView.setMenuItem(item);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void randerArticleList(List<ArticleEntity> datas) {
        // The labels are hidden first, then clear followed by addAll replaces the whole result
        // set; the raw casts depend on the adapter set in initComponent.
        stackLabelView.setVisibility(View.GONE);
        ((ModelRecyclerAdapter)articleList.getAdapter()).clear();
        ((ModelRecyclerAdapter)articleList.getAdapter()).addAll(datas);
    }


    /**
     * Adds space above every item except the first, so items are separated without a gap at the
     * top; for example, with space 8, item 0 gets top 0 and item 1 gets top 8.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if(parent.getChildPosition(view) != 0)
                outRect.top = space;
        }
    }

}
