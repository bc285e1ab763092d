/*
 * Shows one multiple-choice question with up to four options, A to D, lets the user pick an
 * answer, and steps to the previous or next question in one of four modes held in mode: "lnzt",
 * "mnks", "myFavorite" and "zxlx". initData reads paperId and mode from the arguments, maps option
 * tags to views in initView and asks the injected presenter for a first question. initQuestionSub,
 * the IQuestionDetailView callback, then renders the stem, options, result and favorite state. In
 * "mnks" a pick is only marked as selected and recorded in AnswerSheetCache, with right and wrong
 * shown once PaperMockActivity reports the test ended, while the other modes grade each pick at
 * once and submit it.
 */
package com.lorreria.stsq.ui.fragment;

import android.animation.Animator;
import android.content.Context;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lorreria.stsq.QbApplication;
import com.lorreria.stsq.R;
import com.lorreria.stsq.base.BaseFragment;
import com.lorreria.stsq.di.components.DaggerFragmentComponent;
import com.lorreria.stsq.di.modules.FragmentModule;
import com.lorreria.stsq.event.ShowQuestionDetailEvent;
import com.lorreria.stsq.mvp.activity.presenter.AnswerSheetPresenter;
import com.lorreria.stsq.mvp.activity.presenter.TestPresenter;
import com.lorreria.stsq.mvp.fragment.presenter.QuestionDetailPresenter;
import com.lorreria.stsq.mvp.fragment.view.IQuestionDetailView;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionOptionEntity;
import com.lorreria.stsq.ui.activity.PaperMockActivity;
import com.lorreria.stsq.ui.bean.AnswerSheetPaperCategoryBean;
import com.lorreria.stsq.ui.common.ViewUtils;
import com.lorreria.stsq.widget.myrichtext.MyTagHandler;
import com.lorreria.stsq.widget.myrichtext.URLImageParser;
import com.orhanobut.logger.Logger;
import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.AbstractBannerADListener;
import com.qq.e.ads.banner.BannerView;
import com.qq.e.comm.util.AdError;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class QuestionDetailFragment extends BaseFragment implements IQuestionDetailView {
    /**
     * paperId, categoryId and mode together decide which presenter query the load and navigation
     * methods use. categoryId comes only from setData or the event, because initData does not read
     * it from the arguments.
     */
    private int paperId;
    private int categoryId;
    private int questionId;
    /**
     * seq is the question's display number, parsed from the entity's string seq, and it is the key
     * for the question's entry in AnswerSheetCache.
     */
    private int seq;
    /**
     * Tag of the correct option for the current question, e.g. "B"; every grading comparison is
     * made against it.
     */
    private String answer;
    private String category;

    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;

    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Bind(R.id.ad_banner_container)
    ViewGroup bannerContainer;


    /**
     * Injected in initComponent, which must run before initData calls the presenter.
     */
    @Inject
    QuestionDetailPresenter presenter;

    @Bind(R.id.tv_seq)
    TextView mTvSeq;
    @Bind(R.id.tv_stem)
    TextView mTvStem;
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

    @Bind(R.id.view_answer_correct)
    LinearLayout viewAnswerCorrect;
    @Bind(R.id.view_answer_wrong)
    LinearLayout viewAnswerWrong;
    @Bind(R.id.view_analyse)
    LinearLayout viewAnalyse;
    @Bind(R.id.txt_answer_wrong)
    TextView txtAnswerWrong;
    @Bind(R.id.txt_analyse)
    TextView analyseTextView;
    @Bind(R.id.menu_bottom_favorite)
    ImageView ivFavorite;
    @Bind(R.id.menu_bottom_favorite_saved)
    ImageView ivFavoriteSaved;
    @Bind(R.id.title_bar)
    View titleBar;

    /**
     * These four maps are keyed by option tag "A" to "D" and filled in initView, so an option tag
     * from the data can be turned into its views. Before initView runs they are empty, and a
     * lookup returns null.
     */
    private Map<String, ImageView> answerOptImageViews = new HashMap<>();
    private Map<String, TextView> optTagTextViews = new HashMap<>();
    private Map<String, TextView> optContentTextViews = new HashMap<>();
    private Map<String, RelativeLayout> optLayouts = new HashMap<>();
    private QuestionEntity questionEntity;
    /**
     * Default mode only; initData replaces it from the arguments.
     */
    private String mode = "lnzt";
    /**
     * Id of the question on screen, used as the cursor for next and previous queries. It is 0, and
     * is passed as 0, until a question has loaded.
     */
    private int currQuestionId = 0;
    /**
     * Both flags are copied from PaperMockActivity in initQuestionSub. isTestEnd starts true, so
     * in "mnks" mode onViewClicked ignores taps until the first question has loaded.
     */
    private boolean isTestStarted = false;
    private boolean isTestEnd = true;
    @Bind(R.id.activity_prepare_test_collectLayout)
    LinearLayout activityPrepareTestCollectLayout;

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.activity_test_mock;
    }

    /**
     * Stores the context for the next load. initData later overwrites paperId and mode from the
     * arguments, while the categoryId and category set here remain.
     */
    public void setData(int paperId, int categoryId, String mode, String category) {
        this.paperId = paperId;
        this.categoryId = categoryId;
        this.mode = mode;
        this.category = category;
    }

    @Override
    public void initData() {
        super.initData();
        // getArguments() must be non-null here. Bundle.getInt returns 0 for a missing "paperId",
        // which the next check treats as "no paper".
        paperId = getArguments().getInt("paperId");
        mode = getArguments().getString("mode");
        // With no paper nothing is loaded, and the option maps are not even filled.
        if (paperId == 0) {
            return;
        }
        //init view
        initView();

        // "lnzt" asks for the question after currQuestionId, which is 0 on the first load.
        if ("lnzt".equals(mode)) {
            Logger.i("question, paperId:%s, categoryId:%s, questionId:%s", paperId, categoryId, currQuestionId);
            presenter.getQuestionDetailNext(paperId, categoryId, currQuestionId);
        }

        // "mnks" resumes where this category was left: a cached question id is reloaded directly,
        // and 0 (nothing cached) falls back to the next-question query from 0. A categoryId of 0
        // or less loads nothing.
        if ("mnks".equals(mode)) {
            Logger.i("question, paperId:%s, categoryId:%s, questionId:%s", paperId, categoryId, currQuestionId);
            if (categoryId > 0) {
                int currQuestionByCate = AnswerSheetPresenter.AnswerSheetCache.getCurrQuestionByCategory(categoryId);
                if (currQuestionByCate == 0) {
                    presenter.getQuestionDetailNext(paperId, categoryId, 0);
                } else {
                    presenter.getQuestionDetail(paperId, categoryId, currQuestionByCate);
                }
            }
        } else if ("myFavorite".equals(mode)) {
            // Favorites and category practice also start from currQuestionId, but they query by
            // category only, without paperId.
            presenter.getMyFavoriteQuestionByCategoryNext(this.categoryId, currQuestionId);
        } else if ("zxlx".equals(mode)) {
            presenter.getQuestionByCategoryNext(this.categoryId, currQuestionId);
        }

    }

    @Override
    public void initComponent() {
        DaggerFragmentComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);

        // The view is attached and the fragment registered with EventBus here, before initData
        // runs, so ShowQuestionDetailEvent can reach it as soon as it is created; onDestroy
        // unregisters it.
        presenter.attachView(this);
        EventBus.getDefault().register(this);
    }

    protected void initView() {
        // mode must be non-null here; "mnks" hides the title bar.
        if (mode.equals("mnks")) {
            titleBar.setVisibility(View.GONE);
        }
        reset();
        answerOptImageViews.put("A", voteSubmitSelectImageA);
        answerOptImageViews.put("B", voteSubmitSelectImageB);
        answerOptImageViews.put("C", voteSubmitSelectImageC);
        answerOptImageViews.put("D", voteSubmitSelectImageD);

        optTagTextViews.put("A", voteSubmitSelectTextA);
        optTagTextViews.put("B", voteSubmitSelectTextB);
        optTagTextViews.put("C", voteSubmitSelectTextC);
        optTagTextViews.put("D", voteSubmitSelectTextD);

        optContentTextViews.put("A", textViewContentA);
        optContentTextViews.put("B", textViewContentB);
        optContentTextViews.put("C", textViewContentC);
        optContentTextViews.put("D", textViewContentD);

        optLayouts.put("A", activityPrepareTestLayoutA);
        optLayouts.put("B", activityPrepareTestLayoutB);
        optLayouts.put("C", activityPrepareTestLayoutC);
        optLayouts.put("D", activityPrepareTestLayoutD);

        scrollView.setBackgroundResource(R.drawable.answer_choose_bg);

        // getBanner creates the banner and adds it to bannerContainer on the first call; loadAD
        // then requests an ad for it.
        getBanner().loadAD();
    }

    @Override
    public void initQuestionSub(final QuestionEntity questionEntity) {
        // A null entity leaves the previous question on screen and only shows a snackbar.
        if (questionEntity == null) {
            snack("没有了..");
            return;
        }
        // cache question;
        AnswerSheetPresenter.AnswerSheetCache.setCurrQuestionByCategory(this.categoryId, questionEntity.getId());

        this.questionEntity = questionEntity;
        // Every option row and result panel is hidden first, so rows for tags absent from options
        // stay hidden. For example, a three-option question never shows row D.
        initViewStatus();
        // The cast requires the host to be PaperMockActivity; any other host throws
        // ClassCastException here.
        isTestStarted = ((PaperMockActivity) getActivity()).isTestStarted();
        isTestEnd = ((PaperMockActivity) getActivity()).isTestEnded();

        // The favorite button is hidden only while a test is running, that is, started and not yet
        // ended.
        activityPrepareTestCollectLayout.setVisibility(isTestStarted && !isTestEnd ? View.GONE : View.VISIBLE);

        // Looks up this question's answer-sheet entry by seq. Its myAnswer is the stored pick used
        // to mark the options and the result.
        AnswerSheetPaperCategoryBean.AnswerSheetPaperCategory.AnswerSheetQuestion question = AnswerSheetPresenter.AnswerSheetCache.getQuestion(Integer.parseInt(questionEntity.getSeq()));

        currQuestionId = questionEntity.getId();
        questionId = questionEntity.getId();
        // getSeq returns a string, so a non-numeric seq throws NumberFormatException here and
        // above.
        seq = Integer.parseInt(questionEntity.getSeq());
        mTvSeq.setText(String.valueOf(seq) + ".");
        answer = questionEntity.getAnswer();
        // Default wrong-answer text. renderResult sets it again, or the unanswered text.
        txtAnswerWrong.setText("很遗憾!答案应为【" + answer + "】");

        // The image getter loads images referenced in the HTML into mTvStem, and
        // LinkMovementMethod makes links in the text clickable. The analysis and option texts are
        // built the same way.
        URLImageParser imgGetter = new URLImageParser(mTvStem, "http://exam.chinagwy.org");
        mTvStem.setMovementMethod(LinkMovementMethod.getInstance());
        mTvStem.setText(Html.fromHtml(questionEntity.getStem(), imgGetter,
                new MyTagHandler(getContext())));

        URLImageParser imgGetterWeb = new URLImageParser(analyseTextView, "http://exam.chinagwy.org");
        analyseTextView.setMovementMethod(LinkMovementMethod.getInstance());
        analyseTextView.setText(Html.fromHtml(questionEntity.getAnalyse(), imgGetterWeb, new MyTagHandler(getContext())));

        List<QuestionOptionEntity> options = questionEntity.getOptions();
        for (int i = 0; i < options.size(); i++) {
            QuestionOptionEntity optionEntity = options.get(i);
            // Each option row is shown and its icon set from the stored pick. Tags must be "A" to
            // "D", because any other tag gets no view from the maps.
            initSingleSelectStatus(optionEntity.getTag(), optionEntity.getText(), question.myAnswer, this.answer);
        }

        // Until the test ends, the result panels stay hidden by initViewStatus and the favorite
        // icons are not refreshed.
        if (isTestEnd) {
            renderResult(question.myAnswer);

            if (presenter.isFavorite(questionId)) {
                Logger.i("is favorite, questionId:" + questionId);
                ivFavorite.setVisibility(View.GONE);
                ivFavoriteSaved.setVisibility(View.VISIBLE);
            } else {
                Logger.i("is not favorite, questionId:" + questionId);
                ivFavorite.setVisibility(View.VISIBLE);
                ivFavoriteSaved.setVisibility(View.GONE);
            }
        }
    }

    public void snack(String msg) {
        Snackbar.make(scrollView, msg,
                Snackbar.LENGTH_LONG).show();
    }

    /**
     * After the test ends, with correct answer B and stored pick C, B gets the right icon, C the
     * wrong icon, and A and D the normal icon. Before it ends only the pick is marked, here C as
     * selected, with no grading shown.
     */
    private void initSingleSelectStatus(String opt, String content, String myAnswer, String correctAnswer) {
        ViewUtils.showView(optLayouts.get(opt));
        optTagTextViews.get(opt).setText(opt);
        URLImageParser imgGetter = new URLImageParser(optContentTextViews.get(opt), "http://exam.chinagwy.org");
        optContentTextViews.get(opt).setMovementMethod(LinkMovementMethod.getInstance());
        optContentTextViews.get(opt).setText(Html.fromHtml(content, imgGetter, new MyTagHandler(getContext())));

        if (isTestEnd) {
            Logger.i("opt:%s, correctAnswer:%s, myAnswer:%s", opt, correctAnswer, myAnswer);
            if (opt.equals(correctAnswer)) {
                answerOptImageViews.get(opt).setImageResource(R.drawable.ic_practice_test_right);
            } else if (!opt.equals(correctAnswer) && opt.equals(myAnswer)) {
                answerOptImageViews.get(opt).setImageResource(R.drawable.ic_practice_test_wrong);
            } else {
                answerOptImageViews.get(opt).setImageResource(R.drawable.ic_practice_test_normal);
            }
        } else {
            if (opt.equals(myAnswer)) {
                answerOptImageViews.get(opt).setImageResource(R.drawable.ic_practice_test_select);
            } else {
                answerOptImageViews.get(opt).setImageResource(R.drawable.ic_practice_test_normal);
            }
        }
    }

    private void initViewStatus() {
        ViewUtils.goneView(activityPrepareTestLayoutA);
        ViewUtils.goneView(activityPrepareTestLayoutB);
        ViewUtils.goneView(activityPrepareTestLayoutC);
        ViewUtils.goneView(activityPrepareTestLayoutD);
        ViewUtils.goneView(viewAnswerCorrect);
        ViewUtils.goneView(viewAnswerWrong);
        ViewUtils.goneView(viewAnalyse);
    }

    /**
     * Clears all four icons so that a new pick does not leave the previous pick marked.
     */
    private void resetOptionsSelectStatus() {
        for (Map.Entry<String, ImageView> optImageView : answerOptImageViews.entrySet()) {
            optImageView.getValue().setImageResource(R.drawable.ic_practice_test_normal);
        }
    }

    @OnClick(R.id.activity_prepare_test_collectLayout)
    public void collectQuestion(View view) {
        // Toggles the favorite based on the presenter's state for questionId; the icon swap waits
        // for the animation to end.
        if (presenter.isFavorite(questionId)) {
            presenter.cancelQuestionFavorite(paperId, categoryId, questionId);
        } else {
            presenter.setQuestionFavorite(paperId, categoryId, questionId);
        }
        presenter.startFavoriteAnim(view, new TestPresenter.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The icons are swapped by their current visibility, not by reading the presenter
                // state again.
                if (ivFavorite.getVisibility() == View.VISIBLE) {
                    ivFavorite.setVisibility(View.GONE);
                    ivFavoriteSaved.setVisibility(View.VISIBLE);
                } else {
                    ivFavoriteSaved.setVisibility(View.GONE);
                    ivFavorite.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    public void submitUserAnswer(String answer) {
        Toast.makeText(getContext(), "提交成功", Toast.LENGTH_LONG).show();
    }

    @OnClick({R.id.activity_prepare_test_layout_a, R.id.activity_prepare_test_layout_b, R.id.activity_prepare_test_layout_c, R.id.activity_prepare_test_layout_d})
    public void onViewClicked(View view) {
        // In "mnks" taps are ignored once the test has ended, so the recorded answers can no
        // longer change.
        if (mode.equals("mnks")) {
            if (isTestEnd) {
                return;
            }
        }
        resetOptionsSelectStatus();

        switch (view.getId()) {
            case R.id.activity_prepare_test_layout_a:
                setUserChoice("A");
                break;
            case R.id.activity_prepare_test_layout_b:
                setUserChoice("B");
                break;
            case R.id.activity_prepare_test_layout_c:
                setUserChoice("C");
                break;
            case R.id.activity_prepare_test_layout_d:
                setUserChoice("D");
                break;
        }

        // Outside "mnks" the correct option is marked right after every pick, so a wrong pick
        // shows both. With answer B and a tap on D, D shows wrong and B shows right.
        if (!"mnks".equals(mode)) {
            answerOptImageViews.get(answer).setImageResource(R.drawable.ic_practice_test_right);
        }
    }

    private void setUserChoice(String opt) {
        Logger.i("setUserChoice ... " + opt);
        // Practice modes grade at once: they set the icon, show the result panel and submit
        // through the presenter. "mnks" only marks the pick as selected and records it in
        // AnswerSheetCache by seq, along with the correct answer and question id.
        if (!"mnks".equals(mode)) {
            int resId;
            if (opt.equals(answer)) {
                resId = R.drawable.ic_practice_test_right;
            } else {
                resId = R.drawable.ic_practice_test_wrong;
            }

            answerOptImageViews.get(opt).setImageResource(resId);
            renderResult(opt);
            presenter.submitUserAnswer(1, questionId, opt, answer);
        } else {
            answerOptImageViews.get(opt).setImageResource(R.drawable.ic_practice_test_select);
            AnswerSheetPresenter.AnswerSheetCache.setQuestionDone(seq, opt, answer, questionId);
        }

        // Every mode saves the pick through the presenter, keyed by questionId.
        presenter.saveMyAnswer(questionId, opt);
    }

    //显示答案解析
    private void renderResult(String answerInput) {
        // Both panels are hidden first, so at most one of correct or wrong is shown.
        ViewUtils.goneView(viewAnswerCorrect);
        ViewUtils.goneView(viewAnswerWrong);
        // answer must be non-null. A null or blank input counts as unanswered, because
        // StringUtils.isBlank accepts null, and gets the unanswered text; any other mismatch gets
        // the plain wrong text.
        if (answer.equals(answerInput)) {
            ViewUtils.showView(viewAnswerCorrect);
        } else {
            if (StringUtils.isBlank(answerInput)) {
                txtAnswerWrong.setText("很遗憾! 您未作答! 答案应为【" + answer + "】");
                viewAnswerWrong.setVisibility(View.VISIBLE);
            } else {
                txtAnswerWrong.setText("很遗憾!答案应为【" + answer + "】");
                ViewUtils.showView(viewAnswerWrong);
            }
        }
        ViewUtils.showView(viewAnalyse);

        // The scroll is posted so that it runs after the newly shown panels are laid out;
        // scrolling at once would stop at the old bottom.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Each mode has its own next and previous query, all using currQuestionId as the cursor;
     * "lnzt" and "mnks" also pass paperId. In any other mode both buttons do nothing.
     */
    @OnClick({R.id.bt_next, R.id.bt_prev})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_next:
                if ("lnzt".equals(mode) || "mnks".equals(mode)) {
                    presenter.getQuestionDetailNext(paperId, categoryId, currQuestionId);
                } else if ("myFavorite".equals(mode)) {
                    presenter.getMyFavoriteQuestionByCategoryNext(this.categoryId, currQuestionId);
                } else if ("zxlx".equals(mode)) {
                    presenter.getQuestionByCategoryNext(this.categoryId, currQuestionId);
                }

                break;
            case R.id.bt_prev:
                if ("lnzt".equals(mode) || "mnks".equals(mode)) {
                    Logger.i("getQuestionDetailPrev, categoryId:" + categoryId + ", questionId:" + currQuestionId);
                    presenter.getQuestionDetailPrev(paperId, categoryId, currQuestionId);
                } else if ("myFavorite".equals(mode)) {
                    presenter.getMyFavoriteQuestionByCategoryPrev(this.categoryId, currQuestionId);
                } else if ("zxlx".equals(mode)) {
                    presenter.getQuestionByCategoryPrev(this.categoryId, currQuestionId);
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Balances the register in initComponent, so a destroyed fragment no longer receives
        // events. The banner is destroyed only if getBanner has created it.
        EventBus.getDefault().unregister(this);
        if (bv != null) {
            bv.destroy();
        }
        // 清除Glide缓存; the thread may run after the fragment is detached, so it keeps the context
        final Context context = getContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(context).clearDiskCache(); // 清除磁盘缓存要在子线程中执行
            }
        }).start();
        Glide.get(context).clearMemory(); // 清除内存缓存要在主线程中执行
        super.onDestroy();
    }


    @Subscribe
    public void showQuestionDetail(ShowQuestionDetailEvent event) {
        // Switches the host to this fragment before loading; the cast again requires
        // PaperMockActivity.
        Logger.i("ShowQuestionDetailEvent. ...." + event.getSeq());
        ((PaperMockActivity) getActivity()).switchToDetailFragment();

        // Forces "mnks" mode, keeps the current paperId and takes the category from the event.
        this.setData(this.paperId, event.getCategoryId(), "mnks", event.getCategory());

        // A nonzero question id takes priority; otherwise the question is found by its seq within
        // the category.
        if (event.getQuestionId() != 0) {
            presenter.getQuestionDetail(this.paperId, event.getCategoryId(), event.getQuestionId());
        } else {
            presenter.getQuestionDetailBySeq(this.paperId, event.getCategoryId(), event.getSeq());
        }
    }

    /**
     * Re-renders the last loaded question. questionEntity is null before any load, and then this
     * only shows the snackbar.
     */
    public void refresh() {
        initQuestionSub(questionEntity);
    }

    public void reset() {
    }

    /**
     * Null until getBanner first runs; onDestroy destroys it if set.
     */
    BannerView bv;

    /**
     * The first call builds the view, sets a refresh interval of 30 and the listener, and adds the
     * view to bannerContainer. Later calls return the same instance, so the view is never added
     * twice, which addView would reject for a view that already has a parent.
     */
    private BannerView getBanner() {
        if (bv != null) {
            return bv;
        }
        bv = new BannerView(getActivity(), ADSize.BANNER, "APP_ID_PLACEHOLDER", "POS_ID_PLACEHOLDER");

        bv.setRefresh(30);
        bv.setADListener(new AbstractBannerADListener() {

            @Override
            public void onNoAD(AdError error) {
                Logger.i(String.format("Banner onNoAD，eCode = %d, eMsg = %s",
                        error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
            }

            @Override
            public void onADExposure() {
                // Exposures and clicks are reported as analytics events through MobclickAgent.
                MobclickAgent.onEvent(getActivity(), "txgdt_ad_show");
            }

            @Override
            public void onADClicked() {
                MobclickAgent.onEvent(getActivity(), "txgdt_ad_click");
            }
        });

        bannerContainer.addView(bv);
        return bv;
    }
}
