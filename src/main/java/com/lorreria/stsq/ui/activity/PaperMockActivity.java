/*
 * Runs a timed mock exam: initView picks a random paper id, adds a paper fragment and a hidden
 * question-detail fragment that share one argument bundle, and registers a static countdown
 * listener that reaches the UI through a Handler. startMockTest reveals the timer, finish button
 * and answer-sheet button; either the timer running out or the user confirming submission marks
 * the test ended, refreshes the detail page if it is visible and opens AnswerSheetActivity.
 * switchFragment toggles the two fragments and remembers the previous one, so onBackPressed can
 * return to the paper fragment once before leaving the activity.
 */
package com.lorreria.stsq.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseActivity;
import com.lorreria.stsq.base.BaseFragment;
import com.lorreria.stsq.di.components.DaggerActivityComponent;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.pubilc.util.IntentUtil;
import com.lorreria.stsq.ui.fragment.PaperMockFragment;
import com.lorreria.stsq.ui.fragment.QuestionDetailFragment;
import com.lorreria.stsq.widget.countdown.CountdownTime;
import com.lorreria.stsq.widget.countdown.CountdownView;
import com.orhanobut.logger.Logger;

import java.util.Random;

public class PaperMockActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.fab_answer_sheet)
    FloatingActionButton fabAnswerSheet;

    @Bind(R.id.fragment_container)
    FrameLayout frameContainer;

    @Bind(R.id.countdown_timer)
    CountdownView countdownView;

    @Bind(R.id.tv_finish_test)
    TextView tvFinishMockTest;

    /**
     * currentFragment is the one on screen; preFragment is the one it replaced in the last switch,
     * or null when back should leave the activity.
     */
    private BaseFragment currentFragment;
    private BaseFragment preFragment;
    private BaseFragment paperMockFragment;
    private BaseFragment questionDetailFragment;
    /**
     * Passed to both fragments and to the answer sheet; reset sets it to 0 just before initView
     * picks a new one.
     */
    private int paperId;
    /**
     * Exposed through isTestStarted() and isTestEnded(); testEnded is also sent to the answer
     * sheet.
     */
    private boolean isTestStarted = false;
    private boolean isTestEnded = false;

    @Override
    public void initData() {
        super.initData();
    }

    // 倒计时结束的回调切回主线程处理
    private Handler handler = new Handler() {
        // Any message, whatever its what value, triggers countdownOver; the Handler belongs to the
        // looper of the thread that created the activity, so the dialog is built there.
        @Override
        public void handleMessage(Message msg) {
            countdownOver();
        }
    };

    @Override
    public void initView() {
        Logger.i("PaperMockActivity initView ...");
        tvTitle.setText("真题模拟考试");
        // The listener is a static field, so the latest PaperMockActivity to run initView receives
        // every countdown-over event; onDestroy clears it.
        CountdownTime.onTimeCountdownOverListener = new CountdownTime.OnTimeCountdownOverListener() {
            @Override
            public void onTimeCountdownOver() {
                // Posting a message moves the dialog work onto the handler's thread rather than
                // running it on the thread that reports the end of the countdown.
                Message msg = new Message();
                msg.what = 0;
                handler.sendMessage(msg);
            }
        };

        // Clearing the flags before a new paper is chosen means a repeated initView starts from a
        // not-started, not-ended state.
        reset();

        // 随机生成试卷ID
        paperId = new Random().nextInt(243) + 1;

        paperMockFragment = new PaperMockFragment();

        // One bundle carries the paper id and the mode string to both fragments; the id is
        // nextInt(243) + 1, so nextInt's 0 to 242 becomes 1 to 243, e.g. 56 gives paperId 57.
        Bundle bundle = new Bundle();
        bundle.putInt("paperId", paperId);
        bundle.putString("mode", "mnks");
        paperMockFragment.setArguments(bundle);

        questionDetailFragment = new QuestionDetailFragment();
        // Both fragments get the same Bundle object, so they see identical arguments.
        questionDetailFragment.setArguments(bundle);


        // Both fragments go into the same container in one transaction, the detail one already
        // hidden, so later switches only toggle visibility instead of adding again.
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.add(R.id.fragment_container, paperMockFragment);
        tran.add(R.id.fragment_container, questionDetailFragment).hide(questionDetailFragment);

        // currentFragment must be set before any switchFragment call, because that method hides it
        // and logs its class.
        currentFragment = paperMockFragment;
        tran.commit();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_paper_mock_fragment_container;
    }

    @Override
    public void initComponent() {
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.ib_back})
    public void back(View view) {
        // The on-screen back button behaves exactly like the system back key, including the
        // fragment handling below.
        onBackPressed();
    }

    /**
     * The countdown only starts here, so the timeout path in countdownOver cannot fire before this
     * runs.
     */
    public void startMockTest() {
        isTestStarted = true;
        countdownView.setVisibility(View.VISIBLE);
        // A two-hour exam: the view counts down in seconds.
        countdownView.setCountdownTime(3600 * 2, "countdown");
        tvFinishMockTest.setVisibility(View.VISIBLE);
        fabAnswerSheet.setVisibility(View.VISIBLE);
    }

    /**
     * Runs through the handler when the countdown ends; the test is marked ended only when the
     * user taps the dialog's button, not when the dialog appears.
     */
    public void countdownOver() {
        Logger.i("countdown over....");
        AlertDialog dialog =
                new AlertDialog.Builder(this)
                        .setTitle("提示").setMessage("考试时间结束咯~")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                isTestEnded = true;
                                isTestStarted = false;
                                // The cast holds because initView always creates this field as a
                                // QuestionDetailFragment; refresh is needed only when that page is
                                // on screen.
                                QuestionDetailFragment fragment = (QuestionDetailFragment) questionDetailFragment;
                                if (fragment.isVisible()) {
                                    fragment.refresh();
                                }
                                // The answer sheet is opened after isTestEnded is set, so it
                                // receives testEnded as true.
                                showAnswerSheet();
                                countdownView.setVisibility(View.GONE);
                                tvFinishMockTest.setVisibility(View.GONE);
                            }
                        }).show();
        // getButton returns a button only once the dialog has been shown, which is why the colour
        // is set after show().
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_bg));
    }

    @Override
    public void onBackPressed() {
        // No earlier fragment recorded means the paper fragment is the first screen, so the
        // activity closes normally.
        if(preFragment == null){
            super.onBackPressed();
        }else{
            // Returning to the paper fragment hides the detail fragment, and clearing preFragment
            // makes the next back press leave the activity.
            if(preFragment.getClass().getSimpleName().equals(PaperMockFragment.class.getSimpleName()) ){
                //如果是返回到首页，只切换不add
                switchFragment(preFragment);
                preFragment = null;
            }else {
                // Any other previous fragment falls through to the default back behaviour.
                super.onBackPressed();
            }
        }
    }

    @OnClick(R.id.fab_answer_sheet)
    public void showAnswerSheet() {
        // Example: paperId 57 after a submission gives the extras paperId=57 and testEnded=true;
        // before submission testEnded is false.
        Bundle bundle = new Bundle();
        bundle.putInt("paperId", paperId);
        bundle.putBoolean("testEnded", isTestEnded);
        IntentUtil.startActivity(this, AnswerSheetActivity.class, bundle);
    }

    /**
     * Returns the detail fragment made in initView; it is null before initView runs.
     */
    public BaseFragment getQuestionDetailFragment() {
        return questionDetailFragment;
    }

    /**
     * fragment切换
     */
    public void switchFragment(BaseFragment to) {
        // The transaction is never added to the fragment manager's back stack, so onBackPressed
        // relies on preFragment instead.
        Logger.i("switch fragment, %s -> %s", currentFragment.getClass().getSimpleName(), to.getClass().getSimpleName());
        FragmentTransaction tran = getSupportFragmentManager().beginTransaction();
        tran.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

        tran.hide(currentFragment);
        tran.show(to);
        Logger.i("add to back stack : %s", to.getClass().getName());
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, at the cost of losing it if the activity is later restored.
        tran.commitAllowingStateLoss();
        // preFragment is updated even when the target is already current; switchToDetailFragment
        // avoids that case by checking first.
        preFragment = currentFragment;
        currentFragment = to;
    }

    public void switchToDetailFragment() {
        Logger.i("switchToDetailFragment ...");
        // Skipping the switch when the detail page already shows keeps preFragment pointing at the
        // paper fragment, so back still returns there.
        if (!currentFragment.equals(questionDetailFragment))
            switchFragment(questionDetailFragment);
    }

    @OnClick(R.id.tv_finish_test)
    public void finishMockTest() {
        // Cancel just closes the dialog; confirm ends the test, refreshes a visible detail page,
        // opens the answer sheet and hides the timer and finish button.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("提示").setMessage("你确认交卷吗?")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Unlike the timeout path, isTestStarted is set to true here, so after a
                        // manual submission both getters return true.
                        isTestEnded = true;
                        isTestStarted = true;
                        QuestionDetailFragment fragment = (QuestionDetailFragment) questionDetailFragment;
                        if (fragment.isVisible()) {
                            fragment.refresh();
                        }
                        showAnswerSheet();
                        countdownView.setVisibility(View.GONE);
                        tvFinishMockTest.setVisibility(View.GONE);
                    }
                }).show();
        // Both buttons exist only after show(), so their colours are set here.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.main_bg));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.main_bg));
    }

    public boolean isTestStarted() {
        return isTestStarted;
    }

    public boolean isTestEnded() {
        return isTestEnded;
    }

    @Override
    protected void onDestroy() {
        // Clearing the static listener before destruction stops the countdown from keeping a
        // reference to this activity after it is gone.
        CountdownTime.onTimeCountdownOverListener = null;
        super.onDestroy();
    }

    /**
     * Returns the activity to its not-started state; within this class only initView calls it.
     */
    public void reset() {
        paperId = 0;
        isTestStarted = false;
        isTestEnded = false;
    }
}
