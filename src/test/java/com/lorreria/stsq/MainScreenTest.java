/*
 * Checks the main screen against the local server and database. Switching tabs keeps three
 * fragments and shows only the chosen one. Home entries and random article rows start their
 * screens. QuestionCompleteEvent posts update the PaperEntity counts. Most checks read the next
 * started intent from the Robolectric shadow instead of launching the activity. Database reads
 * detach entities first, so that greenDAO returns rows read from the database instead of objects
 * it has cached.
 */
package com.lorreria.stsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorreria.stsq.base.BaseFragment;
import com.lorreria.stsq.event.QuestionCompleteEvent;
import com.lorreria.stsq.mvp.model.dao.PaperEntityDao;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.ui.activity.ArticleActivity;
import com.lorreria.stsq.ui.activity.MyFavoriteActivity;
import com.lorreria.stsq.ui.activity.PaperMockActivity;
import com.lorreria.stsq.ui.activity.SkillActivity;
import com.lorreria.stsq.ui.activity.TrainByTypeActivity;
import com.lorreria.stsq.ui.activity.WrongActivity;
import com.lorreria.stsq.ui.fragment.ArticleSearchFragment;
import com.lorreria.stsq.ui.fragment.ExaminationQuestionsFragment;
import com.lorreria.stsq.ui.fragment.HomeFragment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The main screen and its tabs, home, and MainPresenter.updatePaperStat through EventBus. */
public class MainScreenTest extends AppTestBase {

    /**
     * Every article title the server can return, in id order; a title's index plus one is its
     * article id, which is used to check a clicked row's intent.
     */
    private static final List<String> TITLES = Arrays.asList("图形推理常见规律总结", "定义判断三步解题法", "逻辑推理中的假言命题",
            "类比推理高频考点", "概率题的三种基本解法", "盈亏问题与统筹规划题速解", "片段阅读：快速找准主旨", "语句排序题的突破口", "常识判断备考：法律常识要点");

    @Test
    public void startShowsThreeTabsAndSwitchesFragments() {
        MainActivity a = start(MainActivity.class, null);
        int[] tabs = {R.id.tv_tab_home, R.id.tv_tab_exam, R.id.tv_tab_discover};
        String[] names = {"首页", "历年真题", "发现"};
        Class<?>[] fragments = {HomeFragment.class, ExaminationQuestionsFragment.class, ArticleSearchFragment.class};
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((TextView) a.findViewById(tabs[i])).getText().toString());
        }
        assertShown(a, HomeFragment.class, tabs[0]);
        // Visits exam, then discover, then home again, so switching back to a fragment that
        // already exists is covered.
        for (int i : new int[]{1, 2, 0}) {
            click(a.findViewById(tabs[i]));
            assertShown(a, fragments[i], tabs[i]);
        }
    }

    @Test
    public void homeEntriesAndRandomArticlesOpenTheirScreens() {
        MainActivity a = start(MainActivity.class, null);
        ViewGroup entries = (ViewGroup) a.findViewById(R.id.ll_home_entries);
        Class<?>[] targets = {PaperMockActivity.class, TrainByTypeActivity.class, MyFavoriteActivity.class,
                WrongActivity.class, SkillActivity.class};
        // The five entries map to the target activities by position.
        assertEquals(5, entries.getChildCount());
        for (int i = 0; i < 5; i++) {
            click(entries.getChildAt(i));
            assertEquals(targets[i].getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        }

        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_home_article);
        // Six rows: the section header at position 0, then five random articles.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 6);
        layout(a);
        assertEquals("答题技巧", ((TextView) rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvTitle)).getText().toString());
        Set<String> shown = new HashSet<>();
        for (int i = 1; i <= 5; i++) {
            String title = ((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_item_content)).getText().toString();
            assertTrue(title, TITLES.contains(title));
            shown.add(title);
        }
        // Five distinct titles prove that the random pick shows no article twice.
        assertEquals(5, shown.size());
        // Binds position 2's data into position 1's holder, as recycling would, and checks that
        // the tag text follows the new position instead of keeping the old one.
        RecyclerView.ViewHolder recycled = rv.findViewHolderForAdapterPosition(1);
        rv.getAdapter().onBindViewHolder(recycled, 2);
        assertEquals(text(rv.findViewHolderForAdapterPosition(2).itemView, R.id.tv_item_tag), text(recycled.itemView, R.id.tv_item_tag));

        View row = rv.findViewHolderForAdapterPosition(3).itemView;
        String title = ((TextView) row.findViewById(R.id.tv_item_content)).getText().toString();
        // The row's first child takes the click, which starts ArticleActivity with the id, url and
        // title of that article.
        click(((ViewGroup) row).getChildAt(0));
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), intent.getComponent().getClassName());
        int id = TITLES.indexOf(title) + 1;
        assertEquals(id, intent.getIntExtra("id", 0));
        assertEquals("article/" + id + ".html", intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    @Test
    public void questionCompleteEventUpdatesOnlyAnExistingPaperRow() {
        PaperEntity paper = new PaperEntity();
        paper.setId(1);
        paper.setPaperName("p1");
        daoSession().getPaperEntityDao().insert(paper);
        start(MainActivity.class, null);

        // With a last argument of 1 the question only counts as completed; with 0 it also counts
        // as wrong. The counts are 1 and 0 after the first post, then 3 and 2 after the next two.
        EventBus.getDefault().post(new QuestionCompleteEvent(1, 101, "B", "B", 1));
        assertCounts(1, 1, 0);
        EventBus.getDefault().post(new QuestionCompleteEvent(1, 102, "A", "C", 0));
        EventBus.getDefault().post(new QuestionCompleteEvent(1, 103, "B", "D", 0));
        assertCounts(1, 3, 2);
        // Paper 2 has no row, so the event must not insert one and the table still holds a single
        // row.
        EventBus.getDefault().post(new QuestionCompleteEvent(2, 201, "B", "A", 0));
        assertEquals(1, rows().size());
    }

    /**
     * Counts only BaseFragment instances, since the fragment manager may hold others. Exactly
     * three must exist, only the chosen one may be visible, and the chosen tab's text must use the
     * primary color.
     */
    private static void assertShown(MainActivity a, Class<?> shown, int tab) {
        int n = 0;
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                n++;
                assertEquals(f.getClass().getSimpleName(), f.getClass() == shown, f.getView().getVisibility() == View.VISIBLE);
            }
        }
        assertEquals(3, n);
        assertEquals(ContextCompat.getColor(a, R.color.colorPrimary), ((TextView) a.findViewById(tab)).getCurrentTextColor());
    }

    /**
     * detachAll drops the cached entities, so loadAll builds them from the current rows.
     */
    private static List<PaperEntity> rows() {
        daoSession().getPaperEntityDao().detachAll();
        return daoSession().getPaperEntityDao().loadAll();
    }

    /**
     * Finds the row by paper Id, then detaches it and reloads it by its _id key. This way the
     * counts come from the database and not from an entity object cached earlier.
     */
    private static void assertCounts(int paperId, int completed, int wrong) {
        PaperEntity p = daoSession().getPaperEntityDao().queryBuilder()
                .where(PaperEntityDao.Properties.Id.eq(paperId)).unique();
        daoSession().getPaperEntityDao().detach(p);
        p = daoSession().getPaperEntityDao().load(p.get_id());
        assertEquals(completed, p.getCompletedCnt());
        assertEquals(wrong, p.getWrongCnt());
    }

    /**
     * Lays the whole window out at 1080 x 1920 so that the RecyclerView creates holders for the
     * positions that fit.
     */
    static void layout(Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
