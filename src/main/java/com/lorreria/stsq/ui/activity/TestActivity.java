/*
 * Shows one multiple-choice question at a time, in one of four modes chosen by the intent's mode
 * extra, and lets the user pick an option, see whether it matches the stored answer, read the
 * analysis, mark favourites and page through questions. The injected presenter delivers each
 * question to initQuestionSub, which resets the views, renders the HTML texts and options, and, in
 * two modes, restores favourite and saved-answer state. Option views are reached by letter through
 * maps filled in initView. The last question's ids are kept in fields that the paging, favourite
 * and remove handlers pass back to the presenter.
 */
package com.lorreria.stsq.ui.activity;

import android.animation.Animator;
import android.support.design.widget.Snackbar;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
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
import com.lorreria.stsq.base.BaseActivity;
import com.lorreria.stsq.di.components.DaggerActivityComponent;
import com.lorreria.stsq.di.modules.ActivityModule;
import com.lorreria.stsq.event.QuestionCompleteEvent;
import com.lorreria.stsq.mvp.activity.presenter.TestPresenter;
import com.lorreria.stsq.mvp.activity.view.ITestView;
import com.lorreria.stsq.mvp.model.entity.QuestionEntity;
import com.lorreria.stsq.mvp.model.entity.QuestionOptionEntity;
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

public class TestActivity extends BaseActivity implements ITestView {

    /**
     * Injected in initComponent and null until then, so no presenter call may run earlier.
     */
    @Inject
    TestPresenter presenter;
    @Bind(R.id.scroll_view)
    NestedScrollView scrollView;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    //群题干
    @Bind(R.id.tv_group_stem)
    TextView mTvGrpStem;
    //群题干卡片
    @Bind(R.id.cv_group_stem)
    CardView cvGroupStem;
    //答案卡片
    @Bind(R.id.cv_answer)
    CardView cvAnswer;
    //解析卡片
    @Bind(R.id.cv_analyse)
    CardView cvAnalyse;
    //题干
    @Bind(R.id.tv_stem)
    TextView mTvStem;
    // 广告条
    @Bind(R.id.ad_banner_container)
    ViewGroup bannerContainer;
    // 题目序号
    @Bind(R.id.tv_seq)
    TextView tvSeq;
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

    //答案
    private String answer;
    //试题分类id
    private int categoryId;
    //试题id
    private int questionId;
    //试卷id
    private int paperId;
    @Bind(R.id.activity_prepare_test_collectLayout)
    LinearLayout activityPrepareTestCollectLayout;
    @Bind(R.id.iv_nodata)
    ImageView ivNoData;
    @Bind(R.id.iv_remove)
    ImageView ivRemove;

    /**
     * These maps are keyed by the letters A to D and filled in initView; any other key yields
     * null, so every option tag, saved answer or chosen letter looked up in them must be one of
     * those four.
     */
    private Map<String, ImageView> answerOptImageViews = new HashMap<>();
    private Map<String, TextView> optTagTextViews = new HashMap<>();
    private Map<String, TextView> optContentTextViews = new HashMap<>();
    private Map<String, RelativeLayout> optLayouts = new HashMap<>();

    /**
     * initData replaces this default with the intent's mode extra; a value matching none of the
     * four codes loads nothing and leaves the previous and next buttons inert.
     */
    private String mode = "lnzt";

    /**
     * Id of the question on screen, 0 before the first one arrives; every paging query starts from
     * it, and it changes only when a non-null question is delivered.
     */
    private int currQuestionId = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_mock;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData() {
        super.initData();
        //试卷Id
        paperId = getIntent().getIntExtra("paperId", 0);
        categoryId = getIntent().getIntExtra("categoryId", 0);
        // getStringExtra gives null when the extra is absent, in which case no branch below
        // matches and no question is requested.
        mode = getIntent().getStringExtra("mode");
        // Each branch sets the title and calls the same Next query the next button uses, starting
        // from currQuestionId, which is still 0 here.
        if ("lnzt".equals(mode)) {
            tvTitle.setText("历年真题");
            presenter.getQuestionDetailNext(paperId, categoryId, currQuestionId);
        } else if ("wdsc".equals(mode)) {
            tvTitle.setText("我的收藏");
            presenter.getMyFavoriteQuestionByCategoryNext(categoryId, currQuestionId);
        } else if ("zxlx".equals(mode)) {
            String categoryName = getIntent().getStringExtra("categoryName");
            tvTitle.setText("专项练习"  + "-" + categoryName);
            tvSeq.setVisibility(View.GONE); //隐藏题目序号
            presenter.getQuestionByCategoryNext(categoryId, currQuestionId);
        } else if ("ctlx".equals(mode)) {
            // Wrong-answer practice swaps the favourite row for the remove icon.
            ViewUtils.goneView(activityPrepareTestCollectLayout);
            ViewUtils.showView(ivRemove);
            String categoryName = getIntent().getStringExtra("categoryName");
            tvTitle.setText("错题练习"  + "-" + categoryName);
            tvSeq.setVisibility(View.GONE); //隐藏题目序号
            presenter.getWrongQuestionByCategoryNext(categoryId, currQuestionId);
        }
    }

    @Override
    public void initComponent() {
        // Injection must finish before attachView, which is called on the injected presenter.
        DaggerActivityComponent.builder()
                .applicationComponent(QbApplication.getApplicationComponent())
                .activityModule(new ActivityModule(this))
                .build()
                .inject(this);

        presenter.attachView(this);
    }

    @Override
    protected void initView() {
        // Needs the views already bound, and must run before the first initQuestionSub, which
        // reads these maps.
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
        // initData also sets tvTitle, so whichever of the two runs later decides the title.
        String category = this.getIntent().getExtras().getString("category");
        tvTitle.setText(category);
        // Reads mode as it stands when initView runs: the field default, unless initData has
        // already replaced it.
        if ("lnzt".equals(mode)) {
            activityPrepareTestCollectLayout.setVisibility(View.VISIBLE);
            cvAnswer.setVisibility(View.GONE);
        }
        // getBanner builds and adds the banner only on its first call.
        getBanner().loadAD();
    }

    @Override
    public void initQuestionSub(QuestionEntity questionEntity) {
        // On null only a snack is shown; the screen and every id stay as they were, so repeating
        // the tap repeats the same query.
        if (questionEntity == null) {
            snack("没有了..");
            return;
        }
        // Hides all option rows, the result rows and the analysis card first, so a question with
        // fewer than four options leaves the unused rows hidden and nothing from the previous
        // result stays visible.
        initViewStatus();
        //当前试题Id
        currQuestionId = questionEntity.getId();
        //试题id
        questionId = questionEntity.getId();
        //试卷id
        paperId = questionEntity.getPaperId();
        //正确答案
        answer = questionEntity.getAnswer();
        // answer must be non-null. "N" gets a message without a letter; any other value is quoted,
        // e.g. B gives 很遗憾!答案应为【B】.
        if (!answer.equals("N")) {
            txtAnswerWrong.setText("很遗憾!答案应为【" + answer + "】");
        } else {
            txtAnswerWrong.setText("很遗憾!答案错误");
        }
        Logger.i("contains group stem ? " + (questionEntity.getGroupStem() != null));
        if (questionEntity.getGroupStem() != null) {
            Logger.i("content => " + questionEntity.getGroupStem().getContent());
            mTvGrpStem.setVisibility(View.VISIBLE);
            // Each HTML block gets its own image getter tied to the TextView it fills, with the
            // same fixed base address; LinkMovementMethod makes links in the text respond to taps.
            URLImageParser imageGetterGroupStem = new URLImageParser(mTvGrpStem, "http://exam.chinagwy.org");
            mTvGrpStem.setMovementMethod(LinkMovementMethod.getInstance());
            mTvGrpStem.setText(Html.fromHtml(questionEntity.getGroupStem().getContent(), imageGetterGroupStem,
                    new MyTagHandler(this)));
        } else {
            mTvGrpStem.setVisibility(View.GONE);
        }

        URLImageParser imageGetter = new URLImageParser(mTvStem, "http://exam.chinagwy.org");
        mTvStem.setMovementMethod(LinkMovementMethod.getInstance());
        mTvStem.setText(Html.fromHtml(questionEntity.getStem(), imageGetter,
                new MyTagHandler(this)));

        URLImageParser imageGetterAnalyse = new URLImageParser(analyseTextView, "http://exam.chinagwy.org");
        analyseTextView.setMovementMethod(LinkMovementMethod.getInstance());
        analyseTextView.setText(Html.fromHtml(questionEntity.getAnalyse(), imageGetterAnalyse,
                new MyTagHandler(this)));
        //初始化选项
        List<QuestionOptionEntity> options = questionEntity.getOptions();
        // Rows are chosen by each option's tag, not its position in the list, and each shown row
        // starts with the neutral icon.
        for (int i = 0; i < options.size(); i++) {
            QuestionOptionEntity optionEntity = options.get(i);
            initSingleSelectStatus(optionEntity.getTag(), optionEntity.getText());
        }
        //历年真题和我的收藏有收藏和选择答案功能
        if ("lnzt".equals(mode) || "wdsc".equals(mode)) {
            // Favourite icons follow the presenter's stored state only in these two modes;
            // elsewhere they keep their previous visibility.
            if (presenter.isFavorite(questionId)) {
                Logger.i("is favorite, questionId:" + questionId);
                ivFavorite.setVisibility(View.GONE);
                ivFavoriteSaved.setVisibility(View.VISIBLE);
            } else {
                Logger.i("is not favorite, questionId:" + questionId);
                ivFavorite.setVisibility(View.VISIBLE);
                ivFavoriteSaved.setVisibility(View.GONE);
            }
            // A saved answer is shown again, without posting the completion event or saving it
            // once more.
            String myAnswer = questionEntity.getMyAnswer();
            if (StringUtils.isNoneBlank(myAnswer)) {
                // A saved answer equal to answer gets the right icon and any other letter the
                // wrong icon; unlike a tap, the correct option is not marked as well.
                answerOptImageViews.get(myAnswer).setImageResource(myAnswer.equals(answer) ? R.drawable.ic_practice_test_right : R.drawable.ic_practice_test_wrong);
                renderResult(myAnswer);
            }
        }
    }

    @Override
    public void snack(String msg) {
        Snackbar.make(scrollView, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showNoDataView() {
        ViewUtils.goneView(scrollView);
        ViewUtils.showView(ivNoData);
    }

    /**
     * opt must be a map key; the new content replaces the previous question's text and the icon
     * resets to neutral.
     */
    private void initSingleSelectStatus(String opt, String content) {
        ViewUtils.showView(optLayouts.get(opt));

        optTagTextViews.get(opt).setText(opt);
        URLImageParser imageGetter = new URLImageParser(optContentTextViews.get(opt), "http://exam.chinagwy.org");
        optContentTextViews.get(opt).setMovementMethod(LinkMovementMethod.getInstance());
        optContentTextViews.get(opt).setText(Html.fromHtml(content, imageGetter, new MyTagHandler(this)));

        answerOptImageViews.get(opt).setImageResource(R.drawable.ic_practice_test_normal);
    }

    /**
     * Leaves cvAnswer and the option icons alone; icons are reset per shown option in
     * initSingleSelectStatus.
     */
    private void initViewStatus() {
        ViewUtils.goneView(activityPrepareTestLayoutA);
        ViewUtils.goneView(activityPrepareTestLayoutB);
        ViewUtils.goneView(activityPrepareTestLayoutC);
        ViewUtils.goneView(activityPrepareTestLayoutD);
        ViewUtils.goneView(viewAnswerCorrect);
        ViewUtils.goneView(viewAnswerWrong);
        ViewUtils.goneView(viewAnalyse);
        ViewUtils.goneView(cvAnalyse);
    }

    private void resetOptionsSelectStatus() {
        for (Map.Entry<String, ImageView> optImageView : answerOptImageViews.entrySet()) {
            optImageView.getValue().setImageResource(R.drawable.ic_practice_test_normal);
        }
    }

    /**
     * 返回
     */
    @OnClick(R.id.ib_back)
    public void back(View view) {
        onBackPressed();
    }

    /**
     * 收藏
     */
    @OnClick(R.id.activity_prepare_test_collectLayout)
    public void collectQuestion(View view) {
        // The stored state read at click time decides whether the favourite is added or cancelled.
        if (presenter.isFavorite(questionId)) {
            presenter.cancelQuestionFavorite(paperId, categoryId, questionId);
        } else {
            presenter.setQuestionFavorite(paperId, categoryId, questionId);
        }
        // The swap waits for the animation and follows which icon is visible, not the presenter's
        // state; e.g. with ivFavorite visible, the end leaves only ivFavoriteSaved visible.
        presenter.startFavoriteAnim(view, new TestPresenter.AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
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
        Toast.makeText(this, "提交成功", Toast.LENGTH_LONG).show();
    }

    /**
     * A/B/C/D选中状态显示更改
     */
    @OnClick({R.id.activity_prepare_test_layout_a, R.id.activity_prepare_test_layout_b, R.id.activity_prepare_test_layout_c, R.id.activity_prepare_test_layout_d})
    public void onViewClicked(View view) {
        // Icons are cleared first so that only the current choice and the correct answer end up
        // marked. Each tap, including another tap on a question already answered, repeats the
        // event and the save.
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
            default:
                break;
        }

        // Example: answer B and a tap on C leave C wrong and B right. Nothing extra is marked when
        // answer is "N" or not one of the four letters.
        ImageView corrImageView = answerOptImageViews.get(answer);
        if (corrImageView != null) {
            corrImageView.setImageResource(R.drawable.ic_practice_test_right);
        }
    }

    private void setUserChoice(String opt) {
        Logger.i("setUserChoice ... " + opt);
        // The event's last value is 1 for a correct choice and 0 otherwise; it is posted before
        // the presenter saves the choice.
        int resId = opt.equals(answer) ? R.drawable.ic_practice_test_right : R.drawable.ic_practice_test_wrong;
        answerOptImageViews.get(opt).setImageResource(resId);
        renderResult(opt);
        EventBus.getDefault().post(new QuestionCompleteEvent(paperId, questionId, answer, opt, opt.equals(answer) ? 1 : 0));
        presenter.saveMyAnswer(questionId, opt);
    }

    /**
     * 解析显示
     */
    private void renderResult(String answer) {
        // The parameter shadows the field: this.answer is the correct answer and answer is the
        // chosen one. cvAnswer is shown here because initView hides it in lnzt mode and
        // initViewStatus never shows or hides it.
        cvAnswer.setVisibility(View.VISIBLE);
        ViewUtils.goneView(viewAnswerCorrect);
        ViewUtils.goneView(viewAnswerWrong);
        if (this.answer.equals(answer)) {
            ViewUtils.showView(viewAnswerCorrect);
        } else {
            ViewUtils.showView(viewAnswerWrong);
        }
        ViewUtils.showView(viewAnalyse);
        ViewUtils.showView(cvAnalyse);
        // Posting defers the scroll to a later turn of the main thread, after these visibility
        // changes, so it can reach the newly shown analysis.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    @OnClick({R.id.bt_prev, R.id.bt_next})
    public void onClicked(View view) {
        // Both directions pass currQuestionId to the query for the active mode; lnzt also passes
        // paperId, which initQuestionSub takes from the last delivered question.
        switch (view.getId()) {
            case R.id.bt_prev:
                if ("lnzt".equals(mode)) {
                    presenter.getQuestionDetailPrev(paperId, categoryId, currQuestionId);
                } else if ("wdsc".equals(mode)) {
                    presenter.getMyFavoriteQuestionByCategoryPrev(categoryId, currQuestionId);
                } else if ("zxlx".equals(mode)) {
                    presenter.getQuestionByCategoryPrev(categoryId, currQuestionId);
                } else if ("ctlx".equals(mode)) {
                    presenter.getWrongQuestionByCategoryPrev(categoryId, currQuestionId);
                }
                break;
            case R.id.bt_next:
                if ("lnzt".equals(mode)) {
                    presenter.getQuestionDetailNext(paperId, categoryId, currQuestionId);
                } else if ("wdsc".equals(mode)) {
                    presenter.getMyFavoriteQuestionByCategoryNext(categoryId, currQuestionId);
                } else if ("zxlx".equals(mode)) {
                    presenter.getQuestionByCategoryNext(categoryId, currQuestionId);
                } else if ("ctlx".equals(mode)) {
                    presenter.getWrongQuestionByCategoryNext(categoryId, currQuestionId);
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.iv_remove)
    public void onRemoveClicked(View view) {
        // Acts only in wrong-answer practice. After a successful removal the Next query starts
        // from the removed id; a null result snacks and leaves the removed question on screen.
        if ("ctlx".equals(mode)) {
            boolean succ = presenter.removeWrong(questionId, categoryId);
            if (succ) {
                snack("删除成功!");
                presenter.getWrongQuestionByCategoryNext(categoryId, questionId);
            } else {
                snack("删除失败!");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // bv is created by getBanner in initView. Glide requires the disk cache to be cleared off
        // the main thread and the memory cache on it, hence the separate thread.
        bv.destroy();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(TestActivity.this).clearDiskCache();
            }
        }).start();

        Glide.get(this).clearMemory();
        super.onDestroy();
    }

    BannerView bv;

    private BannerView getBanner() {
        if (bv != null) {
            return bv;
        }
        bv = new BannerView(this, ADSize.BANNER, "YOUR_APP_ID", "YOUR_BANNER_POS_ID");
        bv.setRefresh(30); //广告轮播间隔30秒
        bv.setADListener(new AbstractBannerADListener() {
            // Failures are only logged, clicks and exposures are counted as analytics events, and
            // a received ad triggers nothing.
            @Override
            public void onNoAD(AdError error) {
                Logger.i(String.format("Banner onNoAD，eCode = %d, eMsg = %s", error.getErrorCode(), error.getErrorMsg()));
            }

            @Override
            public void onADReceiv() {
            }

            @Override
            public void onADClicked() {
                MobclickAgent.onEvent(TestActivity.this, "txgdt_ad_click");
            }

            @Override
            public void onADExposure() {
                MobclickAgent.onEvent(TestActivity.this, "txgdt_ad_show");
            }
        });
        // Reached only on the first call, so the banner is added to its container once.
        bannerContainer.addView(bv);
        return bv;
    }
}
