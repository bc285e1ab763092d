/*
 * Drives the article screens end to end against the local question-bank server. The skill tag list
 * opens its paged article list, the discover tab searches by label and by typed query, and the
 * article screen loads its page. One further test calls SkillArticleListPresenter directly to
 * follow its paging cursor. Each UI test starts an activity and uses waitUntil until the network
 * answer fills a RecyclerView. It then reads row texts through row and titles, and follows clicks
 * into the next activity with startNext.
 */
package com.lorreria.stsq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lorreria.stsq.mvp.activity.presenter.SkillArticleListPresenter;
import com.lorreria.stsq.mvp.activity.view.ISkillArticleListView;
import com.lorreria.stsq.mvp.model.entity.ArticleEntity;
import com.lorreria.stsq.ui.activity.ArticleActivity;
import com.lorreria.stsq.ui.activity.SkillActivity;
import com.lorreria.stsq.ui.activity.SkillArticleListActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ArticlesTest extends AppTestBase {

    /**
     * First title of the tag's list, expected at the top of the tag list, of the label results and
     * in the article header.
     */
    private static final String A1 = "图形推理常见规律总结";

    @Test
    public void skillTagListsItsArticlesPageByPage() throws Exception {
        SkillActivity skills = start(SkillActivity.class, null);
        RecyclerView tags = find(skills, R.id.rv_list);
        // The server answers with four tags. row lays the list out at 1080 x 1920 so that the
        // holder at position 0 exists before its texts are read.
        waitUntil(() -> tags.getAdapter().getItemCount() == 4);
        View tag = row(tags, 0, 1920);
        assertEquals("判断推理", text(tag, R.id.textView_name));
        assertEquals("共有文章: 4 篇", text(tag, R.id.textView_num));
        // The click only records an intent on the shadow activity; startNext then builds the
        // activity that was asked for from that intent.
        click(tag);

        SkillArticleListActivity list = startNext(skills, SkillArticleListActivity.class);
        assertEquals("判断推理", list.getIntent().getStringExtra("tagName"));
        RecyclerView rv = find(list, R.id.rv_article_list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(Arrays.asList(A1, "定义判断三步解题法", "逻辑推理中的假言命题"), titles(rv));

        // Lays the list out only 150 pixels tall so it can scroll. scrollBy then reaches its end,
        // which appends the next page of one article and grows the count from three to four.
        row(rv, 0, 150);
        rv.scrollBy(0, 5000);
        // Advances the main looper clock by 600 ms so that posts delayed that long run before the
        // wait starts.
        idle(600);
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("类比推理高频考点", titles(rv).get(3));

        // The refresh is triggered by reading SwipeRefreshLayout's private listener field through
        // reflection and calling onRefresh on it, rather than by simulating a drag.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(find(list, R.id.swipe_refresh_layout))).onRefresh();
        idle(600);
        // A refresh restarts from the first page, so the list drops back to the same three
        // articles instead of keeping four.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        idle(100);
        assertEquals(Arrays.asList(A1, "定义判断三步解题法", "逻辑推理中的假言命题"), titles(rv));

        // Clicks the row's first child rather than the row view, which opens the article.
        click(((ViewGroup) row(rv, 0, 1920)).getChildAt(0));
        ArticleActivity article = startNext(list, ArticleActivity.class);
        assertEquals(A1, text(article.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void failedTagAndArticleRequestsSaySo() {
        // Points the base URL at a missing path before any screen starts, so every request gets a
        // 404 and both screens must show the failure text. AppTestBase restores the URL after the
        // test.
        serverFails();
        SkillActivity skills = start(SkillActivity.class, null);
        waitUntil(() -> shows(skills.getWindow().getDecorView(), "加载失败"));
        Bundle extras = new Bundle();
        // The article list takes its tag from the tagName extra, the same extra the tag click
        // passes.
        extras.putString("tagName", "判断推理");
        SkillArticleListActivity list = start(SkillArticleListActivity.class, extras);
        waitUntil(() -> shows(list.getWindow().getDecorView(), "加载失败"));
    }

    @Test
    public void discoverListsArticlesForLabelAndTypedQuery() {
        MainActivity main = start(MainActivity.class, null);
        // The discover tab shows ten labels. Clicking the first one searches by it, hides the
        // labels and shows the four matching articles.
        click(find(main, R.id.tv_tab_discover));
        ViewGroup labels = find(main, R.id.stackLabelView);
        assertEquals(View.VISIBLE, labels.getVisibility());
        assertEquals(10, labels.getChildCount());
        assertEquals("推理", ((TextView) labels.getChildAt(0)).getText().toString());
        RecyclerView rv = find(main, R.id.article_result_list);
        click(labels.getChildAt(0));
        waitUntil(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals(View.GONE, labels.getVisibility());
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(A1, titles(rv).get(0));

        idle(100);
        Toolbar toolbar = find(main, R.id.toolbar);
        // Opening the search action brings the labels back. The search view's first child is used
        // as its text field, and the IME search action submits the typed query, which matches one
        // article.
        toolbar.getMenu().performIdentifierAction(R.id.action_search, 0);
        assertEquals(View.VISIBLE, labels.getVisibility());
        EditText query = (EditText) ((ViewGroup) find(main, R.id.search_view)).getChildAt(0);
        query.setText("概率题");
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("概率题的三种基本解法"), titles(rv));

        click(((ViewGroup) row(rv, 0, 1920)).getChildAt(0));
        ArticleActivity article = startNext(main, ArticleActivity.class);
        // The result passes a relative url; the next test checks that it is loaded under the
        // article base URL.
        assertEquals("article/5.html", article.getIntent().getStringExtra("url"));
        assertEquals("概率题的三种基本解法", text(article.getWindow().getDecorView(), R.id.tv_title));
    }

    @Test
    public void articleShowsTitleAndLoadsPageFromArticleBase() {
        Bundle extras = new Bundle();
        extras.putInt("id", 1);
        extras.putString("url", "article/1.html");
        extras.putString("title", A1);
        ArticleActivity article = start(ArticleActivity.class, extras);
        assertEquals(A1, text(article.getWindow().getDecorView(), R.id.tv_title));
        WebView web = find(article, R.id.wv_article);
        // AppTestBase set the article base URL to the server's base URL, so the WebView's last URL
        // is that base plus the relative url.
        assertEquals(baseUrl() + "article/1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void tagCursorAdvancesKeepsOnEmptyPageAndRestarts() {
        // Runs the presenter with no activity. The view collects every page it renders and fails
        // the test on any snack, so a request error ends the test at once.
        List<List<ArticleEntity>> pages = new ArrayList<>();
        SkillArticleListPresenter presenter = new SkillArticleListPresenter(RuntimeEnvironment.getApplication(),
                QbApplication.getApplicationComponent().getQuestionApiService());
        presenter.attachView(new ISkillArticleListView() {
            @Override
            public void renderArticleList(List<ArticleEntity> entityList) {
                pages.add(entityList);
            }

            @Override
            public void snack(String msg) {
                throw new AssertionError(msg);
            }
        });
        // Expected ids for each call: ids 1 to 3 first, then 4, then empty pages. Calls past the
        // end keep returning an empty page rather than starting over.
        int[][] expected = {{1, 2, 3}, {4}, {}, {}};
        for (int[] ids : expected) {
            // Detects one new page per call by comparing the page count with its size before the
            // request.
            int before = pages.size();
            presenter.getArticleByTagPaged("判断推理");
            waitUntil(() -> pages.size() > before);
            assertEquals(Arrays.toString(ids), ids(pages.get(before)));
        }
        // initLastId resets the cursor, so the fifth request returns the first page again.
        presenter.initLastId();
        presenter.getArticleByTagPaged("判断推理");
        waitUntil(() -> pages.size() == 5);
        assertEquals("[1, 2, 3]", ids(pages.get(4)));
    }

    private static String ids(List<ArticleEntity> page) {
        List<Integer> ids = new ArrayList<>();
        for (ArticleEntity a : page) {
            ids.add(a.getId());
        }
        return ids.toString();
    }

    /**
     * Reads each title through row in a 1920 tall list. Every position must fit in that layout,
     * because a position without a holder makes row throw.
     */
    private static List<String> titles(RecyclerView rv) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            titles.add(text(row(rv, i, 1920), R.id.tv_item_content));
        }
        return titles;
    }

    /**
     * Runs main looper tasks that are posted with delays of up to millis, by moving Robolectric's
     * clock forward.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
