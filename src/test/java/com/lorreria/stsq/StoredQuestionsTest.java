/*
 * Checks TestQuestionsDetailActivity, which shows the stored questions of paper 1, category 1 one
 * at a time, with each option's tag and text and only the answer marked right. The questions are
 * stored first by walking TestActivity from 101 to 103. Prev on the first question and next on the
 * last show a toast and keep the current question.
 */
package com.lorreria.stsq;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.lorreria.stsq.ui.activity.TestActivity;
import com.lorreria.stsq.ui.activity.TestQuestionsDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The stored questions of a paper's category, by position. */
public class StoredQuestionsTest extends AppTestBase {

    /**
     * Ordered A to D, so an answer index of 0 to 3 picks the image that must show the right mark.
     */
    static final int[] IMAGES = {R.id.vote_submit_select_image_a, R.id.vote_submit_select_image_b,
            R.id.vote_submit_select_image_c, R.id.vote_submit_select_image_d};

    @Test
    public void storedQuestionsByPosition() {
        // Walking to question 103 stores all three questions that the detail screen then reads.
        TestActivity walk = PracticeTest.paperTest();
        PracticeTest.next(walk, PracticeTest.Q102);
        PracticeTest.next(walk, PracticeTest.Q103);

        Bundle extras = new Bundle();
        extras.putInt("paperId", 1);
        extras.putInt("categoryId", 1);
        extras.putString("category", "言语理解与表达");
        TestQuestionsDetailActivity d = start(TestQuestionsDetailActivity.class, extras);
        assertEquals("言语理解与表达", text(d, R.id.tv_title));
        assertOptions(d, "迫不急待", "再接再厉", "一愁莫展", "默守成规", 1);
        // Prev on the first question only shows a toast, and the options stay those of question
        // 101.
        click(d.findViewById(R.id.bt_prev));
        assertEquals("已经是第一题了!", ShadowToast.getTextOfLatestToast());
        assertOptions(d, "迫不急待", "再接再厉", "一愁莫展", "默守成规", 1);
        click(d.findViewById(R.id.bt_next));
        assertOptions(d, "借助外力改正自己的缺点", "石头比玉更坚硬", "别处的山石更好", "只有用石头才能雕玉", 0);
        click(d.findViewById(R.id.bt_next));
        assertOptions(d, "阅读需要丰富的知识", "阅读是读者主动建构理解的过程", "读者应当多提问题", "文本的意义是固定的", 1);
        click(d.findViewById(R.id.bt_next));
        // Next on the third question shows the last-question toast. The following prev lands on
        // the second question, so the position never moved past the end.
        assertEquals("已经是最后一题了!", ShadowToast.getTextOfLatestToast());
        click(d.findViewById(R.id.bt_prev));
        assertOptions(d, "借助外力改正自己的缺点", "石头比玉更坚硬", "别处的山石更好", "只有用石头才能雕玉", 0);
    }

    /** Each option's tag and text in its row; only the answer's image marked right. */
    private static void assertOptions(TestQuestionsDetailActivity d, String a, String b, String c, String e,
                                      int answer) {
        assertEquals("A", text(d, R.id.vote_submit_select_text_a));
        assertEquals("D", text(d, R.id.vote_submit_select_text_d));
        assertEquals(a, text(d, R.id.textView_content_a));
        assertEquals(b, text(d, R.id.textView_content_b));
        assertEquals(c, text(d, R.id.textView_content_c));
        assertEquals(e, text(d, R.id.textView_content_d));
        // An answer of 1 means B: only that row's image is ic_practice_test_right, and the other
        // three are ic_practice_test_normal.
        for (int i = 0; i < 4; i++) {
            assertEquals(i == answer ? R.drawable.ic_practice_test_right : R.drawable.ic_practice_test_normal,
                    icon(d, IMAGES[i]));
        }
    }
}
