/*
 * Connects TestQuestionsDetailActivity to its inflated layout. bind looks up each view by resource
 * id, casts it into the matching activity field, and attaches click listeners that forward to back
 * or onClicked. unbind later clears the view fields. Every lookup is required, so if the layout
 * lacks any listed id, binding stops with an exception that names the field or method from the
 * description string. bind must run before the activity touches these fields, and after unbind the
 * fields are null again.
 */
package com.lorreria.stsq.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorreria.stsq.R;

/**
 * The bound on T lets one binder serve the activity or any subclass, with target typed for direct
 * field access.
 */
public class TestQuestionsDetailActivity$$ViewBinder<T extends TestQuestionsDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries a view from findRequiredView into
    // castView or setOnClickListener.
    View view;
    // The third argument is only a description, used in the error message when the id is absent or
    // the view has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // Option slots A to D each get an image and a text label, bound as pairs.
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
    // These are the four option row containers, which the activity shows or hides for each
    // question.
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_a, "field 'activityPrepareTestLayoutA'");
    target.activityPrepareTestLayoutA = finder.castView(view, R.id.activity_prepare_test_layout_a, "field 'activityPrepareTestLayoutA'");
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_b, "field 'activityPrepareTestLayoutB'");
    target.activityPrepareTestLayoutB = finder.castView(view, R.id.activity_prepare_test_layout_b, "field 'activityPrepareTestLayoutB'");
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_c, "field 'activityPrepareTestLayoutC'");
    target.activityPrepareTestLayoutC = finder.castView(view, R.id.activity_prepare_test_layout_c, "field 'activityPrepareTestLayoutC'");
    view = finder.findRequiredView(source, R.id.activity_prepare_test_layout_d, "field 'activityPrepareTestLayoutD'");
    target.activityPrepareTestLayoutD = finder.castView(view, R.id.activity_prepare_test_layout_d, "field 'activityPrepareTestLayoutD'");
    // These are the content text views of the options, which the activity fills with each option's
    // text.
    view = finder.findRequiredView(source, R.id.textView_content_a, "field 'textViewContentA'");
    target.textViewContentA = finder.castView(view, R.id.textView_content_a, "field 'textViewContentA'");
    view = finder.findRequiredView(source, R.id.textView_content_b, "field 'textViewContentB'");
    target.textViewContentB = finder.castView(view, R.id.textView_content_b, "field 'textViewContentB'");
    view = finder.findRequiredView(source, R.id.textView_content_c, "field 'textViewContentC'");
    target.textViewContentC = finder.castView(view, R.id.textView_content_c, "field 'textViewContentC'");
    view = finder.findRequiredView(source, R.id.textView_content_d, "field 'textViewContentD'");
    target.textViewContentD = finder.castView(view, R.id.textView_content_d, "field 'textViewContentD'");
    // The back button has no field; it is looked up only to attach its listener. The listener
    // captures target, which is why target is declared final.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'back'");
    // The debouncing listener drops rapid repeat taps before doClick reaches the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0
      ) {
        target.back(p0);
      }
    });
    // The previous and next buttons share onClicked, which tells them apart by view id.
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

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listeners attached in bind stay on their views.
    target.tvTitle = null;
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
  }
}
