/*
 * Connects TestActivity to its inflated layout through ButterKnife. bind looks up each view by
 * resource id, stores it in the activity's matching field after a checked cast, and attaches click
 * listeners that forward to the activity's handler methods; unbind clears the stored references.
 * The activity's field and handler names must match these assignments, and bind has to run before
 * any code reads those fields. All four option rows route to onViewClicked, and the previous and
 * next buttons both route to onClicked, so those two handlers tell the views apart by id.
 */
package com.lorreria.stsq.ui.activity;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

/**
 * The bound T lets this binder fill any subclass of TestActivity, because every field written here
 * is declared on TestActivity; those fields must be visible from this package since they are
 * assigned directly.
 */
public class TestActivity$$ViewBinder<T extends TestActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * The finder decides how source is searched. findRequiredView throws an exception quoting the
     * description string when an id is absent, and castView does the same when a view is not of
     * the field's type. A layout change that drops or retypes one of these views therefore fails
     * here at bind time, not later as a null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; handlers never read it, because each click handler
        // receives the clicked view as its own argument.
        View view;
        view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_group_stem, "field 'mTvGrpStem'");
        target.mTvGrpStem = finder.castView(view, R.id.tv_group_stem, "field 'mTvGrpStem'");
        view = finder.findRequiredView(source, R.id.cv_group_stem, "field 'cvGroupStem'");
        target.cvGroupStem = finder.castView(view, R.id.cv_group_stem, "field 'cvGroupStem'");
        view = finder.findRequiredView(source, R.id.cv_answer, "field 'cvAnswer'");
        target.cvAnswer = finder.castView(view, R.id.cv_answer, "field 'cvAnswer'");
        view = finder.findRequiredView(source, R.id.cv_analyse, "field 'cvAnalyse'");
        target.cvAnalyse = finder.castView(view, R.id.cv_analyse, "field 'cvAnalyse'");
        view = finder.findRequiredView(source, R.id.tv_stem, "field 'mTvStem'");
        target.mTvStem = finder.castView(view, R.id.tv_stem, "field 'mTvStem'");
        view = finder.findRequiredView(source, R.id.ad_banner_container, "field 'bannerContainer'");
        target.bannerContainer = finder.castView(view, R.id.ad_banner_container, "field 'bannerContainer'");
        view = finder.findRequiredView(source, R.id.tv_seq, "field 'tvSeq'");
        target.tvSeq = finder.castView(view, R.id.tv_seq, "field 'tvSeq'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_image_a, "field 'voteSubmitSelectImageA'");
        target.voteSubmitSelectImageA = finder.castView(view, R.id.vote_submit_select_image_a, "field 'voteSubmitSelectImageA'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_text_a, "field 'voteSubmitSelectTextA'");
        target.voteSubmitSelectTextA = finder.castView(view, R.id.vote_submit_select_text_a, "field 'voteSubmitSelectTextA'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_image_b, "field 'voteSubmitSelectImageB'");
        target.voteSubmitSelectImageB = finder.castView(view, R.id.vote_submit_select_image_b, "field 'voteSubmitSelectImageB'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_text_b, "field 'voteSubmitSelectTextB'");
        target.voteSubmitSelectTextB = finder.castView(view, R.id.vote_submit_select_text_b, "field 'voteSubmitSelectTextB'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_image_c, "field 'voteSubmitSelectImageC'");
        target.voteSubmitSelectImageC = finder.castView(view, R.id.vote_submit_select_image_c, "field 'voteSubmitSelectImageC'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_text_c, "field 'voteSubmitSelectTextC'");
        target.voteSubmitSelectTextC = finder.castView(view, R.id.vote_submit_select_text_c, "field 'voteSubmitSelectTextC'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_image_d, "field 'voteSubmitSelectImageD'");
        target.voteSubmitSelectImageD = finder.castView(view, R.id.vote_submit_select_image_d, "field 'voteSubmitSelectImageD'");
        view = finder.findRequiredView(source, R.id.vote_submit_select_text_d, "field 'voteSubmitSelectTextD'");
        target.voteSubmitSelectTextD = finder.castView(view, R.id.vote_submit_select_text_d, "field 'voteSubmitSelectTextD'");
        // The description names both the field and the handler, so a missing row is reported as
        // breaking both; the field and the listener sit on the same row view.
        view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_a, "field 'activityPrepareTestLayoutA' and method 'onViewClicked'");
        target.activityPrepareTestLayoutA = finder.castView(view, R.id.activity_prepare_test_layout_a, "field 'activityPrepareTestLayoutA'");
        // ButterKnife's debouncing listener drops clicks that arrive while an earlier click's
        // re-enable step is still queued on the main thread, and that flag is shared by all such
        // listeners, so a fast double tap or two rows tapped together reach the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The row itself is passed on, and onViewClicked turns its id into an option
                // letter.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_b, "field 'activityPrepareTestLayoutB' and method 'onViewClicked'");
        target.activityPrepareTestLayoutB = finder.castView(view, R.id.activity_prepare_test_layout_b, "field 'activityPrepareTestLayoutB'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_c, "field 'activityPrepareTestLayoutC' and method 'onViewClicked'");
        target.activityPrepareTestLayoutC = finder.castView(view, R.id.activity_prepare_test_layout_c, "field 'activityPrepareTestLayoutC'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_d, "field 'activityPrepareTestLayoutD' and method 'onViewClicked'");
        target.activityPrepareTestLayoutD = finder.castView(view, R.id.activity_prepare_test_layout_d, "field 'activityPrepareTestLayoutD'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.textView_content_a, "field 'textViewContentA'");
        target.textViewContentA = finder.castView(view, R.id.textView_content_a, "field 'textViewContentA'");
        view = finder.findRequiredView(source, R.id.textView_content_b, "field 'textViewContentB'");
        target.textViewContentB = finder.castView(view, R.id.textView_content_b, "field 'textViewContentB'");
        view = finder.findRequiredView(source, R.id.textView_content_c, "field 'textViewContentC'");
        target.textViewContentC = finder.castView(view, R.id.textView_content_c, "field 'textViewContentC'");
        view = finder.findRequiredView(source, R.id.textView_content_d, "field 'textViewContentD'");
        target.textViewContentD = finder.castView(view, R.id.textView_content_d, "field 'textViewContentD'");
        view = finder.findRequiredView(source, R.id.view_answer_correct, "field 'viewAnswerCorrect'");
        target.viewAnswerCorrect = finder.castView(view, R.id.view_answer_correct, "field 'viewAnswerCorrect'");
        view = finder.findRequiredView(source, R.id.view_answer_wrong, "field 'viewAnswerWrong'");
        target.viewAnswerWrong = finder.castView(view, R.id.view_answer_wrong, "field 'viewAnswerWrong'");
        view = finder.findRequiredView(source, R.id.view_analyse, "field 'viewAnalyse'");
        target.viewAnalyse = finder.castView(view, R.id.view_analyse, "field 'viewAnalyse'");
        view = finder.findRequiredView(source, R.id.txt_answer_wrong, "field 'txtAnswerWrong'");
        target.txtAnswerWrong = finder.castView(view, R.id.txt_answer_wrong, "field 'txtAnswerWrong'");
        view = finder.findRequiredView(source, R.id.txt_analyse, "field 'analyseTextView'");
        target.analyseTextView = finder.castView(view, R.id.txt_analyse, "field 'analyseTextView'");
        view = finder.findRequiredView(source, R.id.menu_bottom_favorite, "field 'ivFavorite'");
        target.ivFavorite = finder.castView(view, R.id.menu_bottom_favorite, "field 'ivFavorite'");
        view = finder.findRequiredView(source, R.id.menu_bottom_favorite_saved, "field 'ivFavoriteSaved'");
        target.ivFavoriteSaved = finder.castView(view, R.id.menu_bottom_favorite_saved, "field 'ivFavoriteSaved'");
        // The favourite row is stored and wired to collectQuestion, which receives this row as the
        // view to animate.
        view = finder.findRequiredView(source, R.id.activity_prepare_test_collectLayout, "field 'activityPrepareTestCollectLayout' and method 'collectQuestion'");
        target.activityPrepareTestCollectLayout = finder.castView(view, R.id.activity_prepare_test_collectLayout, "field 'activityPrepareTestCollectLayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.collectQuestion(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_nodata, "field 'ivNoData'");
        target.ivNoData = finder.castView(view, R.id.iv_nodata, "field 'ivNoData'");
        // The remove icon is stored so the activity can reveal it in one mode, and its clicks go
        // to onRemoveClicked.
        view = finder.findRequiredView(source, R.id.iv_remove, "field 'ivRemove' and method 'onRemoveClicked'");
        target.ivRemove = finder.castView(view, R.id.iv_remove, "field 'ivRemove'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveClicked(p0);
            }
        });
        // The back button gets no field, only a listener, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
        // Previous and next share onClicked, which branches on the clicked view's id to pick the
        // direction.
        view = finder.findRequiredView(source, R.id.bt_prev, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
        // onClicked's bt_next branch picks the Next query for the active mode.
        view = finder.findRequiredView(source, R.id.bt_next, "method 'onClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClicked(p0);
            }
        });
    }

    /**
     * Each stored field is set to null so the activity stops holding these views. The click
     * listeners from bind stay on the views and still reference target, so handlers must not touch
     * these fields after this call. Any field added to bind needs a matching line here.
     */
    @Override
    public void unbind(T target) {
        target.scrollView = null;
        target.tvTitle = null;
        target.mTvGrpStem = null;
        target.cvGroupStem = null;
        target.cvAnswer = null;
        target.cvAnalyse = null;
        target.mTvStem = null;
        target.bannerContainer = null;
        target.tvSeq = null;
        target.voteSubmitSelectImageA = null;
        target.voteSubmitSelectTextA = null;
        target.voteSubmitSelectImageB = null;
        target.voteSubmitSelectTextB = null;
        target.voteSubmitSelectImageC = null;
        target.voteSubmitSelectTextC = null;
        target.voteSubmitSelectImageD = null;
        target.voteSubmitSelectTextD = null;
        target.activityPrepareTestLayoutA = null;
        target.activityPrepareTestLayoutB = null;
        target.activityPrepareTestLayoutC = null;
        target.activityPrepareTestLayoutD = null;
        target.textViewContentA = null;
        target.textViewContentB = null;
        target.textViewContentC = null;
        target.textViewContentD = null;
        target.viewAnswerCorrect = null;
        target.viewAnswerWrong = null;
        target.viewAnalyse = null;
        target.txtAnswerWrong = null;
        target.analyseTextView = null;
        target.ivFavorite = null;
        target.ivFavoriteSaved = null;
        target.activityPrepareTestCollectLayout = null;
        target.ivNoData = null;
        target.ivRemove = null;
    }
}
