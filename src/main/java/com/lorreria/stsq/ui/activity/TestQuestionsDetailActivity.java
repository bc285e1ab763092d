/*
 * Shows one quiz question at a time for a paper and category taken from the launching intent. It
 * has up to four option rows tagged A to D, and the correct option gets a distinct icon. After
 * injection, initData asks the presenter for the question count and the first question; the
 * presenter answers through setQuestionSize and initQuestionSub. The previous and next buttons
 * move a zero-based position and request the question at that index, kept within the count last
 * reported. Navigation bounds rely on total, which stays 0 until setQuestionSize is called.
 */
package com.lorreria.stsq.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseActivity;
import com.lorreria.stsq.di.components.DaggerActivityComponent;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.mvp.activity.presenter.TestQuestionsDetailPresenter;
import com.lorreria.stsq.mvp.activity.view.ITestQuestionsDetailView;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionOptionEntity;
import com.lorreria.stsq.ui.common.ViewUtils;
import com.orhanobut.logger.Logger;

import java.util.List;

import javax.inject.Inject;

public class TestQuestionsDetailActivity extends BaseActivity implements ITestQuestionsDetailView {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.vote_submit_select_image_a)
    ImageView voteSubmitSelectImageA;
    @Bind(R.id.vote_submit_select_text_a)
    TextView voteSubmitSelectTextA;
    @Bind(R.id.vote_submit_select_image_b)
    ImageView voteSubmitSelectImageB;
    @Bind(R.id.vote_submit_select_text_b)
    TextView voteSubmitSelectTextB;
    @Bind(R.id.vote_submit_select_image_c)
    ImageView voteSubmitSelectImageC;
    @Bind(R.id.vote_submit_select_text_c)
    TextView voteSubmitSelectTextC;
    @Bind(R.id.vote_submit_select_image_d)
    ImageView voteSubmitSelectImageD;
    @Bind(R.id.vote_submit_select_text_d)
    TextView voteSubmitSelectTextD;
    @Bind(R.id.activity_prepare_test_layout_a)
    RelativeLayout activityPrepareTestLayoutA;
    @Bind(R.id.activity_prepare_test_layout_b)
    RelativeLayout activityPrepareTestLayoutB;
    @Bind(R.id.activity_prepare_test_layout_c)
    RelativeLayout activityPrepareTestLayoutC;
    @Bind(R.id.activity_prepare_test_layout_d)
    RelativeLayout activityPrepareTestLayoutD;
    @Bind(R.id.textView_content_a)
    TextView textViewContentA;
    @Bind(R.id.textView_content_b)
    TextView textViewContentB;
    @Bind(R.id.textView_content_c)
    TextView textViewContentC;
    @Bind(R.id.textView_content_d)
    TextView textViewContentD;


    /**
     * Zero-based index of the question on screen; it starts at the first question and only the
     * navigation buttons move it.
     */
    private int position = 0;
    private int categoryId;
    private int paperId;
    /**
     * Question count reported by the presenter; it is the upper bound for position.
     */
    private int total;

    @Inject
    TestQuestionsDetailPresenter presenter;

    @OnClick(R.id.ib_back)
    public void back(View view) {
        onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_questions_detail;
    }

    @Override
    public void initData() {
        super.initData();
        Logger.i("TestQuestionDetail initData");
        // The title comes from the string extra category; paperId and categoryId default to 0 when
        // those extras are absent.
        String category = getIntent().getExtras().getString("category");
        tvTitle.setText(category);
        paperId = getIntent().getIntExtra("paperId", 0);
        Logger.i("TestQuestionDetail , paperId : " + paperId);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // Both requests go out together. The count and the first question come back through the
        // view callbacks, in an order set by the presenter.
        presenter.getQuestionSize(paperId, categoryId);
        presenter.getQuestionDetail(paperId, categoryId, position);
    }

    @Override
    public void initComponent() {
        // Builds the activity component on top of the application component and injects presenter.
        // attachView has to come after inject, because presenter stays null until inject returns.
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
        presenter.attachView(this);
    }

    @Override
    public void setQuestionSize(int size) {
        total = size;
    }

    @Override
    public void initQuestionSub(QuestionEntity questionEntity) {
        // A null question leaves the previous question's rows on screen, since the rows are hidden
        // only after this check.
        if (questionEntity == null) return;

        // All four rows are hidden first so that a question with fewer options keeps no rows from
        // the one before. For example, after a four-option question, a question with only A and B
        // leaves C and D hidden.
        initViewStatus();

        // With no options, every row stays hidden.
        if (questionEntity.getOptions().size() == 0) return;

        List<QuestionOptionEntity> options = questionEntity.getOptions();
        for (int i = 0; i < options.size(); i++) {
            QuestionOptionEntity optionEntity = options.get(i);
            String tag = optionEntity.getTag();
            String content = optionEntity.getText();
            Logger.i(tag + " => " + content);
            // The correct option is found by an exact match of its tag against the answer string;
            // tags other than A to D are logged but not shown.
            boolean isAnswer = tag.equals(questionEntity.getAnswer());
            if ("A".equals(tag)) {
                initSingleSelectStatus(activityPrepareTestLayoutA, textViewContentA, voteSubmitSelectTextA, voteSubmitSelectImageA, tag, content, isAnswer);
            } else if ("B".equals(tag)) {
                initSingleSelectStatus(activityPrepareTestLayoutB, textViewContentB, voteSubmitSelectTextB, voteSubmitSelectImageB, tag, content, isAnswer);
            } else if ("C".equals(tag)) {
                initSingleSelectStatus(activityPrepareTestLayoutC, textViewContentC, voteSubmitSelectTextC, voteSubmitSelectImageC, tag, content, isAnswer);
            } else if ("D".equals(tag)) {
                initSingleSelectStatus(activityPrepareTestLayoutD, textViewContentD, voteSubmitSelectTextD, voteSubmitSelectImageD, tag, content, isAnswer);
            }
        }
    }

    private void initViewStatus() {
        ViewUtils.hideView(activityPrepareTestLayoutA);
        ViewUtils.hideView(activityPrepareTestLayoutB);
        ViewUtils.hideView(activityPrepareTestLayoutC);
        ViewUtils.hideView(activityPrepareTestLayoutD);
    }

    /**
     * Shows one option row: et gets the option text, tv gets the tag letter, and iv gets the
     * right-answer icon or the normal icon. The icon is set on every call, so a row reused across
     * questions never keeps the previous marker.
     */
    private void initSingleSelectStatus(View layout, TextView et, TextView tv, ImageView iv, String text, String content, boolean isAnswer) {
        ViewUtils.showView(layout);
        et.setText(content);
        tv.setText(text);
        if (isAnswer) {
            iv.setImageResource(R.drawable.ic_practice_test_right);
        } else {
            iv.setImageResource(R.drawable.ic_practice_test_normal);
        }
    }

    @OnClick({R.id.bt_prev, R.id.bt_next})
    public void onClicked(View view) {
        // Any other id leaves position unchanged but still reloads the current question.
        switch (view.getId()) {
            case R.id.bt_prev:
                position--;
                break;
            case R.id.bt_next:
                position++;
                break;
        }
        swapQuestion();
    }

    /**
     * Pulls position back into range and loads that question only when it was already in range.
     * With total 5, pressing next at position 4 makes it 5, which is reset to 4 with a toast and
     * no reload; pressing previous at 0 makes it -1, which is reset to 0.
     */
    public void swapQuestion() {
        Logger.i("swapQuestion => " + position);

        if (position < 0) {
            position = 0;
            Toast.makeText(this, "已经是第一题了!", Toast.LENGTH_LONG).show();
            return;
        }

        if (position >= total) {
            Toast.makeText(this, "已经是最后一题了!", Toast.LENGTH_LONG).show();
            position = total - 1;
            return;
        }

        presenter.getQuestionDetail(paperId, categoryId, position);
    }
}
