/*
 * Checks the bookkeeping rules beneath answering and practice, mostly straight against the
 * DaoSession rather than through screens. TestPresenter.saveMyAnswer and removeWrong keep the
 * wrong-book rows and a category's wrong count together. FavoriteQuestionManager keeps the
 * favourite table, the question's flag and the category's count in step. The category screens
 * merge locally stored counts with fetched names. Questions enter through store, which saves them
 * with QuestionManager.saveNewQuestion.
 */
package com.lorreria.stsq;

import static com.lorreria.stsq.PracticeTest.category;
import static com.lorreria.stsq.PracticeTest.question;
import static com.lorreria.stsq.PracticeTest.listRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.lorreria.stsq.mvp.activity.presenter.TestPresenter;
import com.lorreria.stsq.mvp.model.dao.DaoSession;
import com.lorreria.stsq.mvp.model.entity.CategoryEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionOptionEntity;
import com.lorreria.stsq.mvp.model.entity.WrongQuestionEntity;
import com.lorreria.stsq.mvp.model.manager.FavoriteQuestionManager;
import com.lorreria.stsq.mvp.model.manager.QuestionManager;
import com.lorreria.stsq.ui.activity.MyFavoriteActivity;
import com.lorreria.stsq.ui.activity.WrongActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The wrong book, favourite bookkeeping and the category merge that answering and practice rest on. */
public class PracticeRulesTest extends AppTestBase {

    @Test
    public void wrongBookCountsQuestionsOnceAndAttemptsEach() {
        DaoSession s = daoSession();
        // Category 1 is inserted first so that the wrong count has a row to update.
        CategoryEntity c = new CategoryEntity();
        c.setId(1);
        s.getCategoryEntityDao().insert(c);
        store(101, "B");
        TestPresenter p = new TestPresenter(RuntimeEnvironment.getApplication(),
                QbApplication.getApplicationComponent().getQuestionApiService(), s);

        // Two wrong answers to question 101 leave one wrong-book row with ExecCnt 2 and paperId 1
        // taken from the question. The category's wrong count is 1, so it counts questions, not
        // attempts.
        p.saveMyAnswer(101, "A");
        p.saveMyAnswer(101, "C");
        List<WrongQuestionEntity> wrong = s.getWrongQuestionEntityDao().loadAll();
        assertEquals(1, wrong.size());
        assertEquals(2, wrong.get(0).getExecCnt());
        assertEquals(1, wrong.get(0).getPaperId());
        assertEquals(1, category(1).getWrongCnt());
        // A right answer after wrong ones is still stored as my answer, but it leaves the wrong
        // row's ExecCnt and the category count unchanged.
        p.saveMyAnswer(101, "B");
        assertEquals("B", question(101).getMyAnswer());
        assertEquals(2, s.getWrongQuestionEntityDao().loadAll().get(0).getExecCnt());
        assertEquals(1, category(1).getWrongCnt());
        store(102, "A");
        // A first answer that is right never creates a wrong-book row, so the count stays 1.
        p.saveMyAnswer(102, "A");
        assertEquals(1, s.getWrongQuestionEntityDao().count());

        // removeWrong returns false when there is no row to remove and true when it deletes one.
        // The category count goes back to 0, and a second removal returns false.
        assertFalse(p.removeWrong(102, 1));
        assertTrue(p.removeWrong(101, 1));
        assertEquals(0, s.getWrongQuestionEntityDao().count());
        assertEquals(0, category(1).getWrongCnt());
        assertFalse(p.removeWrong(101, 1));
    }

    @Test
    public void favouriteAddAndCancelKeepTablesInStep() {
        DaoSession s = daoSession();
        store(101, "B");
        FavoriteQuestionManager m = new FavoriteQuestionManager(s.getMyFavoriteQuestionEntityDao(),
                s.getQuestionEntityDao(), s.getCategoryEntityDao());
        m.addFavoriteQuestion(1, 1, 101);
        // The second add is a duplicate, so the table still holds one row and the category count
        // stays 1.
        m.addFavoriteQuestion(1, 1, 101);
        assertEquals(1, s.getMyFavoriteQuestionEntityDao().count());
        assertEquals(101, s.getMyFavoriteQuestionEntityDao().loadAll().get(0).getQuestionId());
        assertEquals(1, question(101).getIsFavorite());
        assertEquals(1, category(1).getFavoriteCnt());
        m.cancelFavorite(1, 1, 101);
        assertEquals(0, s.getMyFavoriteQuestionEntityDao().count());
        assertEquals(0, question(101).getIsFavorite());
        assertEquals(0, category(1).getFavoriteCnt());
        // Cancelling a favourite that is already gone leaves the count at 0, not below.
        m.cancelFavorite(1, 1, 101);
        assertEquals(0, category(1).getFavoriteCnt());
        // This test never inserts category 1, so its single row comes from store or the manager.
        // The repeated calls do not add another row.
        assertEquals(1, s.getCategoryEntityDao().count());
    }

    @Test
    public void categoryScreensMergeLocalCountsAndSaveNewCategories() {
        CategoryEntity c = new CategoryEntity();
        c.setId(1);
        // A stale local name alongside counts of 3 favourites and 2 wrong, which the screens must
        // keep.
        c.setCategoryName("旧名");
        c.setFavoriteCnt(3);
        c.setWrongCnt(2);
        daoSession().getCategoryEntityDao().insert(c);

        MyFavoriteActivity fav = start(MyFavoriteActivity.class, null);
        // Category 1 shows its stored favourite count 3. Category 5 had no local row and shows 0.
        assertEquals("共有题目: 3 道", text(listRow(fav, 0).itemView, R.id.textView_num));
        assertEquals("共有题目: 0 道", text(listRow(fav, 4).itemView, R.id.textView_num));
        // After the screen loads, all five fetched categories are stored, and category 1's name is
        // replaced by the fetched one.
        assertEquals(5, daoSession().getCategoryEntityDao().count());
        assertEquals("言语理解与表达", category(1).getCategoryName());
        assertEquals("常识判断", category(5).getCategoryName());

        WrongActivity wrong = start(WrongActivity.class, null);
        assertEquals("共做错: 2 道", text(listRow(wrong, 0).itemView, R.id.textView_num));
        assertEquals("共做错: 0 道", text(listRow(wrong, 4).itemView, R.id.textView_num));
        assertEquals(5, daoSession().getCategoryEntityDao().count());
        // Opening the wrong screen updates names but keeps the stored counts 3 and 2.
        assertEquals(3, category(1).getFavoriteCnt());
        assertEquals(2, category(1).getWrongCnt());
    }

    /** Stores a paper 1, category 1 question with options A–D, as the question screens do. */
    private static void store(int id, String answer) {
        // Writes through QuestionManager rather than the DAO alone, so the options list set below
        // is saved too.
        DaoSession s = daoSession();
        QuestionEntity q = new QuestionEntity();
        q.setId(id);
        q.setPaperId(1);
        q.setCategoryId(1);
        q.setStem("<p>题干" + id + "</p>");
        q.setAnswer(answer);
        List<QuestionOptionEntity> options = new ArrayList<>();
        for (String tag : new String[]{"A", "B", "C", "D"}) {
            QuestionOptionEntity o = new QuestionOptionEntity();
            o.setTag(tag);
            o.setText("选项" + tag);
            options.add(o);
        }
        q.setOptions(options);
        new QuestionManager(s.getQuestionEntityDao(), s.getQuestionOptionEntityDao(),
                s.getQuestionGroupEntityDao()).saveNewQuestion(q);
    }
}
