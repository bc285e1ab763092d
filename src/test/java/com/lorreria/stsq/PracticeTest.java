/*
 * Drives TestActivity through real screens: answering a paper, starring favourites, the wrong book
 * and practice by type. Each test checks both the views and the stored DAO rows. The static
 * helpers are shared with PracticeRulesTest and StoredQuestionsTest. They open the paper test,
 * move between questions and fetch rows by id. Questions load asynchronously, so every move waits
 * for the expected stem text before anything is inspected.
 */
package com.lorreria.stsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.MyFavoriteQuestionEntity;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.WrongQuestionEntity;
import com.lorreria.stsq.ui.activity.MyFavoriteActivity;
import com.lorreria.stsq.ui.activity.PaperActivity;
import com.lorreria.stsq.ui.activity.TestActivity;
import com.lorreria.stsq.ui.activity.TrainByTypeActivity;
import com.lorreria.stsq.ui.activity.WrongActivity;

import java.time.Duration;
import java.util.List;

import org.junit.Test;

/** Answering a paper, favourites, the wrong book and practice by type. */
public class PracticeTest extends AppTestBase {

    /**
     * Stem fragments of questions 101, 102 and 103 in paper 1, category 1, and of 201, which
     * follows them in practice by type.
     */
    static final String Q101 = "没有错别字", Q102 = "他山之石", Q103 = "阅读是一种积极", Q201 = "没有语病";

    @Test
    public void answerPaperQuestions() {
        start(MainActivity.class, null);
        CategoryEntity seeded = new CategoryEntity();
        seeded.setId(1);
        seeded.setCategoryName("言语理解与表达");
        daoSession().getCategoryEntityDao().insert(seeded);
        Bundle extras = new Bundle();
        extras.putInt("paperId", 1);
        extras.putString("paperName", "2017年国家公务员考试行测真题（地市级）");
        PaperActivity paper = start(PaperActivity.class, extras);
        // Row 0 is category 1, whose TestActivity opens on question 101.
        click(listRow(paper, 0).itemView);
        TestActivity t = startNext(paper, TestActivity.class);

        waitStem(t, Q101);
        assertEquals("历年真题", text(t, R.id.tv_title));
        int[] rows = {R.id.activity_prepare_test_layout_a, R.id.activity_prepare_test_layout_b,
                R.id.activity_prepare_test_layout_c, R.id.activity_prepare_test_layout_d};
        for (int r : rows) {
            assertEquals(View.VISIBLE, t.findViewById(r).getVisibility());
        }
        assertEquals("A", text(t, R.id.vote_submit_select_text_a));
        assertEquals("迫不急待", text(t, R.id.textView_content_a));
        assertEquals("默守成规", text(t, R.id.textView_content_d));
        next(t, Q102);
        prev(t, Q101);

        // Question 101's answer is B, so picking A marks A wrong and B right and shows the wrong
        // panel and the analysis. It stores A as my answer, adds one wrong row with ExecCnt 1, and
        // sets both the category's and the paper's counts to 1.
        click(t.findViewById(R.id.activity_prepare_test_layout_a));
        assertEquals(R.drawable.ic_practice_test_wrong, icon(t, R.id.vote_submit_select_image_a));
        assertEquals(R.drawable.ic_practice_test_right, icon(t, R.id.vote_submit_select_image_b));
        assertEquals(View.VISIBLE, t.findViewById(R.id.view_answer_wrong).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.view_answer_correct).getVisibility());
        assertEquals("很遗憾!答案应为【B】", text(t, R.id.txt_answer_wrong));
        assertEquals(View.VISIBLE, t.findViewById(R.id.cv_analyse).getVisibility());
        assertTrue(text(t, R.id.txt_analyse).contains("迫不及待"));
        DaoSession s = daoSession();
        assertEquals("A", question(101).getMyAnswer());
        List<WrongQuestionEntity> wrong = s.getWrongQuestionEntityDao().loadAll();
        assertEquals(1, wrong.size());
        assertEquals(101, wrong.get(0).getQuestionId());
        assertEquals(1, wrong.get(0).getCategoryId());
        assertEquals(1, wrong.get(0).getExecCnt());
        assertEquals(1, category(1).getWrongCnt());
        PaperEntity stat = s.getPaperEntityDao().loadAll().get(0);
        assertEquals(1, stat.getId());
        assertEquals(1, stat.getCompletedCnt());
        assertEquals(1, stat.getWrongCnt());
        // Leaving the question and coming back restores the marks from the stored answer without
        // counting the answer again: the completed count and ExecCnt both stay 1.
        next(t, Q102);
        prev(t, Q101);
        assertEquals(R.drawable.ic_practice_test_wrong, icon(t, R.id.vote_submit_select_image_a));
        assertEquals(View.VISIBLE, t.findViewById(R.id.view_answer_wrong).getVisibility());
        assertEquals(1, s.getPaperEntityDao().loadAll().get(0).getCompletedCnt());
        assertEquals(1, s.getWrongQuestionEntityDao().loadAll().get(0).getExecCnt());

        // Each tap toggles the star. The first shows the saved icon and writes the favourite row,
        // the question flag and the category count; the second undoes all three.
        tapFavorite(t);
        assertEquals(View.VISIBLE, t.findViewById(R.id.menu_bottom_favorite_saved).getVisibility());
        assertEquals(View.GONE, t.findViewById(R.id.menu_bottom_favorite).getVisibility());
        List<MyFavoriteQuestionEntity> fav = s.getMyFavoriteQuestionEntityDao().loadAll();
        assertEquals(1, fav.size());
        assertEquals(101, fav.get(0).getQuestionId());
        assertEquals(1, question(101).getIsFavorite());
        assertEquals(1, category(1).getFavoriteCnt());
        tapFavorite(t);
        assertEquals(View.VISIBLE, t.findViewById(R.id.menu_bottom_favorite).getVisibility());
        assertEquals(0, s.getMyFavoriteQuestionEntityDao().count());
        assertEquals(0, question(101).getIsFavorite());
        assertEquals(0, category(1).getFavoriteCnt());
    }

    @Test
    public void favourites() {
        // Question 102 is starred before 101, yet the favourites screen opens on 101 and then
        // moves to 102.
        TestActivity t = paperTest();
        next(t, Q102);
        tapFavorite(t);
        prev(t, Q101);
        tapFavorite(t);

        MyFavoriteActivity list = start(MyFavoriteActivity.class, null);
        RecyclerView.ViewHolder first = listRow(list, 0);
        assertEquals("言语理解与表达", text(first.itemView, R.id.textView_name));
        assertEquals("共有题目: 2 道", text(first.itemView, R.id.textView_num));
        assertEquals("共有题目: 0 道", text(listRow(list, 1).itemView, R.id.textView_num));
        click(first.itemView);
        TestActivity fav = startNext(list, TestActivity.class);
        assertEquals("我的收藏", text(fav, R.id.tv_title));
        waitStem(fav, Q101);
        assertEquals(View.VISIBLE, fav.findViewById(R.id.menu_bottom_favorite_saved).getVisibility());
        next(fav, Q102);
        prev(fav, Q101);
    }

    @Test
    public void wrongQuestions() {
        // The wrong list is opened and its first row loaded once, before any answer exists.
        listRow(start(WrongActivity.class, null), 0);
        TestActivity t = paperTest();
        next(t, Q102);
        // The picks are B on 102 (answer A), A on 101 (answer B) and A on 103 (answer B). All
        // three are wrong, which is why category 1 later shows 3.
        click(t.findViewById(R.id.activity_prepare_test_layout_b));
        prev(t, Q101);
        click(t.findViewById(R.id.activity_prepare_test_layout_a));
        next(t, Q102);
        next(t, Q103);
        click(t.findViewById(R.id.activity_prepare_test_layout_a));

        WrongActivity list = start(WrongActivity.class, null);
        RecyclerView.ViewHolder first = listRow(list, 0);
        assertEquals("共做错: 3 道", text(first.itemView, R.id.textView_num));
        assertEquals("共做错: 0 道", text(listRow(list, 1).itemView, R.id.textView_num));
        click(first.itemView);
        TestActivity w = startNext(list, TestActivity.class);
        assertEquals("错题练习-言语理解与表达", text(w, R.id.tv_title));
        waitStem(w, Q101);
        assertEquals(View.VISIBLE, w.findViewById(R.id.iv_remove).getVisibility());
        next(w, Q102);
        next(w, Q103);
        prev(w, Q102);
        // Removing question 102 moves the screen on to 103. The rows for 101 and 103 remain, and
        // the category count drops from 3 to 2.
        click(w.findViewById(R.id.iv_remove));
        waitStem(w, Q103);
        List<WrongQuestionEntity> left = daoSession().getWrongQuestionEntityDao().loadAll();
        assertEquals(2, left.size());
        assertEquals(101, left.get(0).getQuestionId());
        assertEquals(103, left.get(1).getQuestionId());
        assertEquals(2, category(1).getWrongCnt());
    }

    @Test
    public void practiceByType() {
        TrainByTypeActivity list = start(TrainByTypeActivity.class, null);
        RecyclerView.ViewHolder first = listRow(list, 0);
        assertEquals("言语理解与表达", text(first.itemView, R.id.textView_name));
        // Only the start is matched, because text may follow the count. Category 1 holds 6
        // questions here, spanning more than paper 1, since 201 follows 103.
        assertTrue(text(first.itemView, R.id.textView_num).startsWith("共有题目: 6 道"));
        click(first.itemView);
        TestActivity t = startNext(list, TestActivity.class);
        waitStem(t, Q101);
        assertEquals("专项练习-言语理解与表达", text(t, R.id.tv_title));
        // Practice by type hides the sequence view.
        assertEquals(View.GONE, t.findViewById(R.id.tv_seq).getVisibility());
        next(t, Q102);
        next(t, Q103);
        next(t, Q201);
        prev(t, Q103);
    }

    /** TestActivity on paper 1, category 1, as PaperTypeViewHolder starts it; shows question 101. */
    static TestActivity paperTest() {
        Bundle extras = new Bundle();
        extras.putString("category", null);
        extras.putInt("paperId", 1);
        extras.putInt("categoryId", 1);
        extras.putInt("cnt", 3);
        extras.putString("mode", "lnzt");
        TestActivity t = start(TestActivity.class, extras);
        waitStem(t, Q101);
        return t;
    }

    static void next(Activity a, String stem) {
        // Waiting for the stem means callers never inspect a question that is still loading.
        click(a.findViewById(R.id.bt_next));
        waitStem(a, stem);
    }

    static void prev(Activity a, String stem) {
        click(a.findViewById(R.id.bt_prev));
        waitStem(a, stem);
    }

    static void waitStem(Activity a, String stem) {
        waitUntil(() -> text(a, R.id.tv_stem).contains(stem));
    }

    static void tapFavorite(Activity a) {
        click(a.findViewById(R.id.activity_prepare_test_collectLayout));
        // The main looper is idled for one second so that UI work posted with a delay after the
        // tap runs before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The laid-out holder at a position of the screen's rv_list, once loaded. */
    static RecyclerView.ViewHolder listRow(Activity a, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_list);
        // Waits until the adapter holds more than position items before laying out and fetching
        // that row.
        waitUntil(() -> rv.getAdapter().getItemCount() > position);
        row(rv, position, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    static QuestionEntity question(int id) {
        // Scans a fresh loadAll, so the result reflects writes made by the app. It returns null
        // when no row has that id.
        for (QuestionEntity q : daoSession().getQuestionEntityDao().loadAll()) {
            if (q.getId() == id) {
                return q;
            }
        }
        return null;
    }

    static CategoryEntity category(int id) {
        // Same linear scan as question, over the category table.
        for (CategoryEntity c : daoSession().getCategoryEntityDao().loadAll()) {
            if (c.getId() == id) {
                return c;
            }
        }
        return null;
    }
}
