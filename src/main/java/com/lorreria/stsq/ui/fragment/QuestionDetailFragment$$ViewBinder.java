/*
 * Wires QuestionDetailFragment to its inflated layout. bind looks up each view by resource id,
 * casts it to the type of the matching target field and stores it, and attaches click listeners
 * that forward to the fragment's onViewClicked, collectQuestion and onClicked handlers. unbind
 * sets the same fields back to null so the fragment stops referencing the old view hierarchy; the
 * listeners set in bind stay on the views. bind needs the layout to already exist in source, and
 * the fragment's view fields hold nothing until it has run.
 */
package com.lorreria.stsq.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

/**
 * Generic over T so that subclasses of QuestionDetailFragment can use the same binder. Every field
 * and handler it touches must be reachable from this package, so none of them can be private in
 * the fragment.
 */
public class QuestionDetailFragment$$ViewBinder<T extends QuestionDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; only its latest value feeds the next cast or listener.
    View view;
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    // castView casts to the field's declared type, here NestedScrollView. A layout element of
    // another class fails with the same description in the error.
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ad_banner_container, "field 'bannerContainer'");
    target.bannerContainer = finder.castView(view, R.id.ad_banner_container, "field 'bannerContainer'");
    view = finder.findRequiredView(source, R.id.tv_seq, "field 'mTvSeq'");
    target.mTvSeq = finder.castView(view, R.id.tv_seq, "field 'mTvSeq'");
    view = finder.findRequiredView(source, R.id.tv_stem, "field 'mTvStem'");
    target.mTvStem = finder.castView(view, R.id.tv_stem, "field 'mTvStem'");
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
    // The description names both the field and the handler, because this id is stored in a field
    // and also given a listener.
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_a, "field 'activityPrepareTestLayoutA' and method 'onViewClicked'");
    target.activityPrepareTestLayoutA = finder.castView(view, R.id.activity_prepare_test_layout_a, "field 'activityPrepareTestLayoutA'");
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a double
    // tap on an option reaches onViewClicked once. The clicked view is passed through so the
    // handler can tell the four option rows apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern for options B, C and D; all four rows share one handler.
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_b, "field 'activityPrepareTestLayoutB' and method 'onViewClicked'");
    target.activityPrepareTestLayoutB = finder.castView(view, R.id.activity_prepare_test_layout_b, "field 'activityPrepareTestLayoutB'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_c, "field 'activityPrepareTestLayoutC' and method 'onViewClicked'");
    target.activityPrepareTestLayoutC = finder.castView(view, R.id.activity_prepare_test_layout_c, "field 'activityPrepareTestLayoutC'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_d, "field 'activityPrepareTestLayoutD' and method 'onViewClicked'");
    target.activityPrepareTestLayoutD = finder.castView(view, R.id.activity_prepare_test_layout_d, "field 'activityPrepareTestLayoutD'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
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
    view = finder.findRequiredView(source, R.id.title_bar, "field 'titleBar'");
    // titleBar is declared as a plain View, so it is stored without a cast.
    target.titleBar = view;
    // This layout is stored so its visibility can change, and it is also wired to collectQuestion,
    // which toggles the favorite.
    view = finder.findRequiredView(source, R.id.activity_prepare_test_collectLayout, "field 'activityPrepareTestCollectLayout' and method 'collectQuestion'");
    target.activityPrepareTestCollectLayout = finder.castView(view, R.id.activity_prepare_test_collectLayout, "field 'activityPrepareTestCollectLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.collectQuestion(p0);
      }
    });
    // The previous and next buttons have no fields; they are looked up only to attach listeners.
    // Both route to onClicked, which branches on the view id.
    view = finder.findRequiredView(source, R.id.bt_prev, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_next, "method 'onClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClicked(p0);
      }
    });
  }

  /**
   * Clears every field set in bind, in the same order, so the fragment does not keep destroyed
   * views alive. The two buttons had no fields, so there is nothing to clear for them. A field
   * read after this gives a NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.scrollView = null;
    target.tvTitle = null;
    target.bannerContainer = null;
    target.mTvSeq = null;
    target.mTvStem = null;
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
    target.titleBar = null;
    target.activityPrepareTestCollectLayout = null;
  }
}
