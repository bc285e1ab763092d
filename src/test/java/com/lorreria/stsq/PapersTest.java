/*
 * Drives the past-papers tab of MainActivity and the single-paper PaperActivity under Robolectric.
 * It checks that locally stored PaperEntity progress is merged into the fetched list, that pulling
 * past the last page leaves the list as it is, and that opening a paper leaves exactly one stored
 * paper marked current. It also checks that a failed request still hides the loading layer. To see
 * that layer while it is visible, a test swaps the RxJava IO scheduler for a TestScheduler through
 * RxJavaHooks, so queued work runs only on triggerActions. resetHooks undoes the swap after each
 * test.
 */
package com.lorreria.stsq;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorreria.stsq.mvp.model.dao.PaperEntityDao;
import com.lorreria.stsq.mvp.model.entity.PaperEntity;
import com.lorreria.stsq.ui.activity.PaperActivity;
import com.lorreria.stsq.ui.activity.TestActivity;
import com.lorreria.stsq.ui.fragment.ExaminationQuestionsFragment;

import java.util.List;

import org.junit.After;
import org.junit.Test;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Past papers (merged progress, load more) and one paper (savePaper). */
public class PapersTest extends AppTestBase {

    /**
     * Expected names of paper ids 1 and 2, used both for row text and as the paperName extra.
     */
    private static final String P1 = "2017年国家公务员考试行测真题（地市级）";
    private static final String P2 = "2016年国家公务员考试行测真题（省部级）";

    @After
    public void resetHooks() {
        // Without the reset, a TestScheduler installed by one test would stay the IO scheduler for
        // the next, and that test's requests would never run.
        RxJavaHooks.reset();
    }

    @Test
    public void papersListMergesLocalProgressAndOpensPaper() {
        // Paper 1 is seeded as current with 4 completed and 2 wrong, and paper 3 with 9 completed
        // and 3 wrong. Paper 2 gets no local row, so its row must show 0 and 0.
        seed(1, 1, 4, 2);
        seed(3, 0, 9, 3);
        MainActivity a = start(MainActivity.class, null);
        click(a.findViewById(R.id.tv_tab_exam));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_history_papers);
        // The rows arrive from an asynchronous load, so the test waits for all three before
        // reading any of them.
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Without a layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        MainScreenTest.layout(a);
        // Only paper 1, seeded with IsCurrDoing 1, gets ic_curr_paper. assertRow also expects
        // every row's total to read "9".
        assertRow(rv, 0, P1, R.drawable.ic_curr_paper, "4", "2");
        assertRow(rv, 1, P2, R.drawable.ic_paper, "0", "0");
        assertRow(rv, 2, "2015年国家公务员考试行测真题（地市级）", R.drawable.ic_paper, "9", "3");

        // Position 1 is paper 2, so the started intent must carry id 2 and its name.
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(PaperActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("paperId", 0));
        assertEquals(P2, intent.getStringExtra("paperName"));
    }

    @Test
    public void loadMoreAfterLastPageKeepsListAndHidesLoading() {
        MainActivity a = start(MainActivity.class, null);
        click(a.findViewById(R.id.tv_tab_exam));
        RecyclerView rv = (RecyclerView) a.findViewById(R.id.rv_history_papers);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        MainScreenTest.layout(a);
        // The exam tab's fragment is expected at index 1 of the fragment manager, and its view
        // hosts the loading layer checked here.
        Fragment f = a.getSupportFragmentManager().getFragments().get(1);
        assertEquals(ExaminationQuestionsFragment.class, f.getClass());
        View loading = loadingLayer((ViewGroup) f.getView());
        assertEquals(View.GONE, loading.getVisibility());

        // The scheduler is swapped only after the first page has loaded. The load-more request is
        // therefore held until triggerActions, and the layer can be seen VISIBLE in between.
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        dragUp(rv);
        assertEquals(View.VISIBLE, loading.getVisibility());
        io.triggerActions();
        waitUntil(() -> loading.getVisibility() == View.GONE);
        // The extra page adds no rows, so the count is still 3.
        assertEquals(3, rv.getAdapter().getItemCount());
    }

    @Test
    public void paperScreenMarksOneCurrentPaperAndListsCategories() {
        TestScheduler io = new TestScheduler();
        // The scheduler is installed before the activity starts, so the paper request is held and
        // the loading layer stays visible until triggerActions.
        RxJavaHooks.setOnIOScheduler(s -> io);
        PaperActivity p = start(PaperActivity.class, paper(1, P1));
        View loading = loadingLayer((ViewGroup) p.findViewById(android.R.id.content));
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(P1, ((TextView) p.findViewById(R.id.tv_title)).getText().toString());
        io.triggerActions();
        RecyclerView rv = (RecyclerView) p.findViewById(R.id.rv_list);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals(View.GONE, loading.getVisibility());
        MainScreenTest.layout(p);
        String[] names = {"言语理解与表达", "数量关系", "判断推理"};
        for (int i = 0; i < 3; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], text(row, R.id.textView_name));
            // Every category row is expected to report 3 questions for paper 1.
            assertEquals("共有题目: 3 道", text(row, R.id.textView_num));
        }
        click(rv.findViewHolderForAdapterPosition(1).itemView);
        Intent intent = shadowOf(p).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), intent.getComponent().getClassName());
        // Category row 1 starts TestActivity in "lnzt" mode with paper 1 and category id 2.
        assertEquals("lnzt", intent.getStringExtra("mode"));
        assertEquals(1, intent.getIntExtra("paperId", 0));
        assertEquals(2, intent.getIntExtra("categoryId", 0));
        // Opening paper 1 has stored exactly one paper row, and it is the current one.
        assertCurrent(1, 1);

        // Opening paper 2 adds a second row and moves the current flag to it. Reopening paper 1
        // moves the flag back without adding a row, so the count stays 2.
        start(PaperActivity.class, paper(2, P2));
        assertCurrent(2, 2);
        start(PaperActivity.class, paper(1, P1));
        assertCurrent(1, 2);
    }

    @Test
    public void failedRequestHidesLoadingOnPaperAndPastPapers() {
        // The failure is arranged before any request. Both screens share the held IO scheduler, so
        // each triggerActions delivers a failed response, which must still hide that screen's
        // loading layer.
        serverFails();
        TestScheduler io = new TestScheduler();
        RxJavaHooks.setOnIOScheduler(s -> io);
        PaperActivity p = start(PaperActivity.class, paper(1, P1));
        View loading = loadingLayer((ViewGroup) p.findViewById(android.R.id.content));
        assertEquals(View.VISIBLE, loading.getVisibility());
        io.triggerActions();
        waitUntil(() -> loading.getVisibility() == View.GONE);

        MainActivity a = start(MainActivity.class, null);
        click(a.findViewById(R.id.tv_tab_exam));
        View papers = loadingLayer((ViewGroup) a.getSupportFragmentManager().getFragments().get(1).getView());
        assertEquals(View.VISIBLE, papers.getVisibility());
        io.triggerActions();
        waitUntil(() -> papers.getVisibility() == View.GONE);
    }

    /**
     * Checks that the table has the given number of rows and that exactly one of them, the given
     * paper, has IsCurrDoing equal to 1.
     */
    private static void assertCurrent(int paperId, int rows) {
        PaperEntityDao dao = daoSession().getPaperEntityDao();
        // detachAll clears greenDAO's identity scope, so loadAll and the query below read the rows
        // as stored rather than entities cached from earlier loads.
        dao.detachAll();
        List<PaperEntity> all = dao.loadAll();
        assertEquals(rows, all.size());
        List<PaperEntity> current = dao.queryBuilder().where(PaperEntityDao.Properties.IsCurrDoing.eq(1)).list();
        assertEquals(1, current.size());
        assertEquals(paperId, current.get(0).getId());
    }

    /**
     * Uses the same paperId and paperName keys that the past-papers list is checked to put into
     * its intent.
     */
    private static Bundle paper(int id, String name) {
        Bundle b = new Bundle();
        b.putInt("paperId", id);
        b.putString("paperName", name);
        return b;
    }

    /**
     * Inserts a PaperEntity straight through the DAO, so the list screen finds local progress
     * before it fetches anything.
     */
    private static void seed(int id, int curr, int completed, int wrong) {
        PaperEntity e = new PaperEntity();
        e.setId(id);
        e.setIsCurrDoing(curr);
        e.setCompletedCnt(completed);
        e.setWrongCnt(wrong);
        daoSession().getPaperEntityDao().insert(e);
    }

    private static void assertRow(RecyclerView rv, int pos, String name, int icon, String completed, String wrong) {
        View row = rv.findViewHolderForAdapterPosition(pos).itemView;
        assertEquals(name, text(row, R.id.textView_name));
        // The Robolectric drawable shadow reports the resource id the drawable was created from,
        // which tells ic_curr_paper and ic_paper apart.
        assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.ic_paper)).getDrawable()).getCreatedFromResId());
        assertEquals("9", text(row, R.id.tv_question_total));
        assertEquals(completed, text(row, R.id.tv_complete_cnt));
        assertEquals(wrong, text(row, R.id.tv_wrong));
    }

    /** The loading layer LoadingAndRetryManager lays over a screen: the host's LoadingAndRetryLayout child. */
    private static View loadingLayer(ViewGroup host) {
        // Only direct children of the host are searched, matched by simple class name. The first
        // match is returned, and the test fails if there is none.
        for (int i = 0; i < host.getChildCount(); i++) {
            if (host.getChildAt(i).getClass().getSimpleName().equals("LoadingAndRetryLayout")) {
                return host.getChildAt(i);
            }
        }
        throw new AssertionError("no loading layer");
    }

    /** A finger pulled up over the list's end, as when asking for more. */
    private static void dragUp(View v) {
        // The finger starts at y 800 and moves up 80 px every 100 ms for five steps, ending at y
        // 400. The main looper is then idled so that work posted by the gesture runs before the
        // caller asserts.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 540, 800, 0));
        for (int i = 1; i <= 5; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 100, MotionEvent.ACTION_MOVE, 540, 800 - i * 80, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 540, 400, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
