/*
 * Covers the mock exam flow against the local server. PaperMockActivity picks a paper, and answers
 * are given in the question detail fragment. The answer sheet shows and navigates through
 * AnswerSheetCache, and handing in or the countdown ending turns the screens into result mode.
 * AnswerSheetCache is static state shared by the exam and the answer sheet, so the last test
 * fills, clears and refills it directly. A paper's answers are found through (paperId - 1) % 3
 * into SEQ1 and SEQ4, and question seq 1 has the id (held + 1) * 100 + 1.
 */
package com.lorreria.stsq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lorreria.stsq.mvp.activity.presenter.AnswerSheetPresenter.AnswerSheetCache;
import com.lorreria.stsq.mvp.model.dao.QuestionEntityDao;
import com.lorreria.stsq.mvp.model.entity.PaperCategoryEntity;
import com.lorreria.stsq.ui.activity.AnswerSheetActivity;
import com.lorreria.stsq.ui.activity.PaperMockActivity;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion;
import com.lorreria.stsq.widget.countdown.CountdownView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MockExamTest extends AppTestBase {

    // answers of seq 1 and seq 4 in held papers 1..3
    private static final String[] SEQ1 = {"B", "B", "C"};
    private static final String[] SEQ4 = {"C", "C", "A"};
    /**
     * Option rows and their selection icons for A to D in the same order, so
     * "ABCD".indexOf(answer) picks the matching row or icon.
     */
    private static final int[] LAYOUTS = {R.id.activity_prepare_test_layout_a, R.id.activity_prepare_test_layout_b,
            R.id.activity_prepare_test_layout_c, R.id.activity_prepare_test_layout_d};
    private static final int[] ICONS = {R.id.vote_submit_select_image_a, R.id.vote_submit_select_image_b,
            R.id.vote_submit_select_image_c, R.id.vote_submit_select_image_d};

    @Test
    public void mockExamRecordsChoicesAndShowsResultsAfterHandIn() throws Exception {
        PaperMockActivity a = startExam();
        int paperId = paperId(a);
        // Paper ids cycle over the three held papers; for example, paper 4 gives held 0 and uses
        // the answers of the first held paper.
        int held = (paperId - 1) % 3;
        TextView timer = find(a, R.id.countdown_timer);
        assertEquals(View.VISIBLE, timer.getVisibility());
        // The two-hour timer may already have ticked once by the time it is read.
        assertTrue(timer.getText().toString(), timer.getText().toString().matches("02:00:00|01:59:59"));
        assertEquals(View.VISIBLE, find(a, R.id.tv_finish_test).getVisibility());
        assertEquals(View.VISIBLE, find(a, R.id.fab_answer_sheet).getVisibility());

        // Clicking the first category row opens the detail fragment at question 1.
        click(row(find(a, R.id.rv_paper), 0, 1920));
        View q = a.getQuestionDetailFragment().getView();
        waitUntil(() -> q.isShown() && "1.".equals(text(q, R.id.tv_seq)));
        // Picks A while the exam runs, so no result is shown: A has the selected icon and the
        // correct option keeps its normal icon. No SEQ1 answer is A, so these two are always
        // different icons, and neither answer panel is visible.
        click(q.findViewById(LAYOUTS[0]));
        assertEquals(R.drawable.ic_practice_test_select, icon(q, ICONS[0]));
        assertEquals(R.drawable.ic_practice_test_normal, icon(q, ICONS["ABCD".indexOf(SEQ1[held])]));
        assertEquals(View.GONE, q.findViewById(R.id.view_answer_wrong).getVisibility());
        assertEquals(View.GONE, q.findViewById(R.id.view_answer_correct).getVisibility());
        // The choice reaches both AnswerSheetCache (seq 1 done with A) and that question's
        // database row.
        AnswerSheetQuestion done = AnswerSheetCache.getQuestion(1);
        assertTrue(done.done);
        assertEquals("A", done.myAnswer);
        assertEquals("A", daoSession().getQuestionEntityDao().queryBuilder()
                .where(QuestionEntityDao.Properties.Id.eq((held + 1) * 100 + 1)).unique().getMyAnswer());

        click(find(a, R.id.fab_answer_sheet));
        AnswerSheetActivity sheet = startNext(a, AnswerSheetActivity.class);
        assertEquals(paperId, sheet.getIntent().getIntExtra("paperId", 0));
        // A default of true makes the check fail if the extra is missing.
        assertFalse(sheet.getIntent().getBooleanExtra("testEnded", true));
        RecyclerView grid = find(sheet, R.id.rv_answer_sheet);
        // Header rows are adapter items too, so position 0 is the first category header and
        // position 1 is question 1.
        waitUntil(() -> grid.getAdapter().getItemCount() == 12);
        View header = row(grid, 0, 1920);
        assertEquals(((TextView) row(find(a, R.id.rv_paper), 0, 1920).findViewById(R.id.textView_name)).getText(),
                text(header, R.id.tv_section_title));
        assertEquals("1. A", text(row(grid, 1, 1920), R.id.tv_answer_sheet_desc));
        // The answered cell has the main_bg background, while the unanswered one next to it stays
        // white.
        assertEquals(color(a, R.color.main_bg), background(row(grid, 1, 1920)));
        assertEquals(color(a, R.color.white), background(row(grid, 2, 1920)));
        // Tapping the cell at position 5 closes the sheet and moves the exam's question screen to
        // seq 4.
        click(row(grid, 5, 1920));
        assertTrue(sheet.isFinishing());
        waitUntil(() -> "4.".equals(text(q, R.id.tv_seq)));

        click(find(a, R.id.tv_finish_test));
        // Handing in first asks for confirmation, and the positive button ends the test.
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isTestEnded());
        assertEquals(View.GONE, find(a, R.id.countdown_timer).getVisibility());
        assertEquals(View.GONE, find(a, R.id.tv_finish_test).getVisibility());
        // Question 4 was never answered, so its wrong panel shows the unanswered text and the
        // correct option gets the right icon.
        assertEquals(View.VISIBLE, q.findViewById(R.id.view_answer_wrong).getVisibility());
        assertTrue(text(q, R.id.txt_answer_wrong).contains("未作答"));
        assertEquals(R.drawable.ic_practice_test_right, icon(q, ICONS["ABCD".indexOf(SEQ4[held])]));

        // Ending the test also starts the answer sheet with testEnded set to true.
        AnswerSheetActivity ended = startNext(a, AnswerSheetActivity.class);
        assertTrue(ended.getIntent().getBooleanExtra("testEnded", false));
        RecyclerView endedGrid = find(ended, R.id.rv_answer_sheet);
        waitUntil(() -> endedGrid.getAdapter().getItemCount() == 12);
        // Question 1 was answered A, which is wrong in every held paper, so its cell shows the
        // wrong mark. Reopening it shows A with the wrong icon and the correct option with the
        // right icon.
        assertEquals(View.VISIBLE, row(endedGrid, 1, 1920).findViewById(R.id.iv_answer_sheet_wrong).getVisibility());
        click(row(endedGrid, 1, 1920));
        waitUntil(() -> "1.".equals(text(q, R.id.tv_seq)));
        assertEquals(R.drawable.ic_practice_test_wrong, icon(q, ICONS[0]));
        assertEquals(R.drawable.ic_practice_test_right, icon(q, ICONS["ABCD".indexOf(SEQ1[held])]));
        assertEquals(View.VISIBLE, q.findViewById(R.id.view_answer_wrong).getVisibility());
    }

    @Test
    public void countdownEndShowsDialogWhoseOkEndsTheTest() throws Exception {
        PaperMockActivity a = startExam();
        ((CountdownView) find(a, R.id.countdown_timer)).setCountdownTime(1, "test-countdown");
        waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog over = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("考试时间结束咯~", shadowOf(over).getMessage().toString());
        over.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.isTestEnded());
        assertEquals(View.GONE, find(a, R.id.countdown_timer).getVisibility());
        assertEquals(View.GONE, find(a, R.id.tv_finish_test).getVisibility());
        AnswerSheetActivity sheet = startNext(a, AnswerSheetActivity.class);
        assertEquals(paperId(a), sheet.getIntent().getIntExtra("paperId", 0));
        assertTrue(sheet.getIntent().getBooleanExtra("testEnded", false));
    }

    @Test
    public void leavingTheExamUnregistersItsQuestionScreen() {
        // Built through the controller so that the lifecycle can be driven step by step down to
        // destroy.
        ActivityController<PaperMockActivity> exam = Robolectric.buildActivity(PaperMockActivity.class).setup();
        Fragment detail = exam.get().getQuestionDetailFragment();
        assertTrue(EventBus.getDefault().isRegistered(detail));
        // Destroying the activity must unregister the fragment from the bus, or the finished
        // screen would keep receiving events.
        exam.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(detail));
    }

    @Test
    public void answerSheetCacheConvertsIndexesAndServesOnlyItsOwnPaper() {
        // Categories are given with order 2 first and order 1 second. convert lists them by order,
        // each with its questions from startSeq to endSeq, so c1 comes first with 1 to 3 and c5
        // second with 4 and 5.
        List<PaperCategoryEntity> list = new ArrayList<>(Arrays.asList(category(5, 2, 4, 5), category(1, 1, 1, 3)));
        AnswerSheetPaperCategoryBean bean = AnswerSheetCache.convert(list);
        assertEquals(2, bean.paperCategories.size());
        assertEquals("c1", bean.paperCategories.get(0).category);
        assertEquals(Arrays.asList(1, 2, 3), seqs(bean.paperCategories.get(0).questions));
        assertEquals(Arrays.asList(4, 5), seqs(bean.paperCategories.get(1).questions));
        // getQuestion(5) returns the very cell object held in the bean, along with its category
        // id.
        assertSame(bean.paperCategories.get(1).questions.get(1), AnswerSheetCache.getQuestion(5));
        assertEquals(Integer.valueOf(5), AnswerSheetCache.getQuestion(5).categoryId);
        // setData makes paper 7 the cached paper. Marking seq 9, which no category covers, changes
        // nothing, and all five cells stay not done.
        AnswerSheetCache.setData(7, bean.paperCategories);
        AnswerSheetCache.setQuestionDone(9, "A", "B", 109);
        assertNull(AnswerSheetCache.getQuestion(9));
        for (int seq = 1; seq <= 5; seq++) {
            assertFalse(AnswerSheetCache.getQuestion(seq).done);
        }

        Bundle extras = new Bundle();
        extras.putInt("paperId", 7);
        // While the cache holds paper 7, the sheet shows its seven cached items (two headers and
        // five cells) without sending a request.
        RecyclerView cached = find(start(AnswerSheetActivity.class, extras), R.id.rv_answer_sheet);
        assertEquals(7, cached.getAdapter().getItemCount());
        // clear sets the cached paper id to 0, so the next sheet for paper 7 fetches 12 items from
        // the server and caches paper 7 again.
        AnswerSheetCache.clear();
        assertEquals(0, AnswerSheetCache.getPaperId());
        RecyclerView fetched = find(start(AnswerSheetActivity.class, extras), R.id.rv_answer_sheet);
        waitUntil(() -> fetched.getAdapter().getItemCount() == 12);
        assertEquals(7, AnswerSheetCache.getPaperId());
    }

    private static PaperMockActivity startExam() throws Exception {
        PaperMockActivity a = start(PaperMockActivity.class, null);
        int paperId = paperId(a);
        // paperId is private in the activity and is read by reflection; it must lie in 1 to 243.
        assertTrue(paperId >= 1 && paperId <= 243);
        RecyclerView rv = find(a, R.id.rv_paper);
        // Waits for the three categories of the chosen paper before pressing start.
        waitUntil(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        click(find(a, R.id.bt_start_mock_test));
        return a;
    }

    private static int paperId(PaperMockActivity a) throws Exception {
        Field f = PaperMockActivity.class.getDeclaredField("paperId");
        f.setAccessible(true);
        return f.getInt(a);
    }

    private static PaperCategoryEntity category(int categoryId, int order, int startSeq, int endSeq) {
        PaperCategoryEntity e = new PaperCategoryEntity();
        e.setCategoryId(categoryId);
        e.setCategoryName("c" + categoryId);
        e.setOrder(order);
        e.setStartSeq(startSeq);
        e.setEndSeq(endSeq);
        return e;
    }

    private static List<Integer> seqs(List<AnswerSheetQuestion> questions) {
        List<Integer> seqs = new ArrayList<>();
        for (AnswerSheetQuestion q : questions) {
            seqs.add(q.seq);
        }
        return seqs;
    }

    /**
     * The cell's text view must have a ColorDrawable background, or the cast throws.
     */
    private static int background(View cell) {
        return ((ColorDrawable) cell.findViewById(R.id.tv_answer_sheet_desc).getBackground()).getColor();
    }

    private static int color(PaperMockActivity a, int id) {
        return a.getResources().getColor(id);
    }
}
