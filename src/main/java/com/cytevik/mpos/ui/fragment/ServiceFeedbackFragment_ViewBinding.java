/*
 * Binds a service-feedback screen's views to fields of its fragment and releases them. The
 * constructor looks up each id in the inflated source view and stores the view, cast to the stated
 * type, in the matching target field. unbind nulls the same fields and forgets the target. Binding
 * needs the inflated layout, and unbind works only once.
 */
package com.cytevik.mpos.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatRatingBar;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class ServiceFeedbackFragment_ViewBinding implements Unbinder {
  private ServiceFeedbackFragment target;

  /**
   * Each lookup throws IllegalStateException naming the field when the id is absent or the view
   * has another type, so the layout must contain every id below with a matching view class; the
   * first failure stops binding and leaves later fields unset.
   */
  public ServiceFeedbackFragment_ViewBinding(ServiceFeedbackFragment target, View source) {
    this.target = target;

    target.tvQuestionThree = Utils.findRequiredViewAsType(source, R.id.tv_question_three, "field 'tvQuestionThree'", CustomTextView.class);
    // Four rating blocks follow, numbered one to four, each bound as a heading text, an
    // AppCompatRatingBar and a LinearLayout.
    target.starHeadingOne = Utils.findRequiredViewAsType(source, R.id.starHeadingOne, "field 'starHeadingOne'", CustomTextView.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", AppCompatRatingBar.class);
    target.llRatingOne = Utils.findRequiredViewAsType(source, R.id.ll_rating_one, "field 'llRatingOne'", LinearLayout.class);
    target.starHeadingTwo = Utils.findRequiredViewAsType(source, R.id.starHeadingTwo, "field 'starHeadingTwo'", CustomTextView.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", AppCompatRatingBar.class);
    target.llRatingTwo = Utils.findRequiredViewAsType(source, R.id.ll_rating_two, "field 'llRatingTwo'", LinearLayout.class);
    target.starHeadingThree = Utils.findRequiredViewAsType(source, R.id.starHeadingThree, "field 'starHeadingThree'", CustomTextView.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", AppCompatRatingBar.class);
    target.llRatingThree = Utils.findRequiredViewAsType(source, R.id.ll_rating_three, "field 'llRatingThree'", LinearLayout.class);
    target.starHeadingFour = Utils.findRequiredViewAsType(source, R.id.starHeadingFour, "field 'starHeadingFour'", CustomTextView.class);
    target.rbFour = Utils.findRequiredViewAsType(source, R.id.rb_four, "field 'rbFour'", AppCompatRatingBar.class);
    target.llRatingFour = Utils.findRequiredViewAsType(source, R.id.ll_rating_four, "field 'llRatingFour'", LinearLayout.class);
    // Two yes/no questions follow, each a question text, a yes and a no RadioButton, and their
    // RadioGroup.
    target.tvYesOrNoQuestionOne = Utils.findRequiredViewAsType(source, R.id.tv_yes_or_no_question_one, "field 'tvYesOrNoQuestionOne'", CustomTextView.class);
    target.rbYesOrNoOneYes = Utils.findRequiredViewAsType(source, R.id.rb_yes_or_no_one_yes, "field 'rbYesOrNoOneYes'", RadioButton.class);
    target.rbYesOrNoOneNo = Utils.findRequiredViewAsType(source, R.id.rb_yes_or_no_one_no, "field 'rbYesOrNoOneNo'", RadioButton.class);
    target.rgYesOrNoOne = Utils.findRequiredViewAsType(source, R.id.rg_yes_or_no_one, "field 'rgYesOrNoOne'", RadioGroup.class);
    target.tvYesOrNoQuestionTwo = Utils.findRequiredViewAsType(source, R.id.tv_yes_or_no_question_two, "field 'tvYesOrNoQuestionTwo'", CustomTextView.class);
    target.rbYesOrNoTwoYes = Utils.findRequiredViewAsType(source, R.id.rb_yes_or_no_two_yes, "field 'rbYesOrNoTwoYes'", RadioButton.class);
    target.rbYesOrNoTwoNo = Utils.findRequiredViewAsType(source, R.id.rb_yes_or_no_two_no, "field 'rbYesOrNoTwoNo'", RadioButton.class);
    target.rgYesOrNoTwo = Utils.findRequiredViewAsType(source, R.id.rg_yes_or_no_two, "field 'rgYesOrNoTwo'", RadioGroup.class);
    // Next come the comment and item feedback containers, then the submit control and a checkout
    // layout.
    target.tvServiceFeedbackComments = Utils.findRequiredViewAsType(source, R.id.tv_service_feedback_comments, "field 'tvServiceFeedbackComments'", CustomTextView.class);
    target.llFeedbackComments = Utils.findRequiredViewAsType(source, R.id.ll_feedback_comments, "field 'llFeedbackComments'", LinearLayout.class);
    target.llItemsFeedback = Utils.findRequiredViewAsType(source, R.id.ll_items_feedback, "field 'llItemsFeedback'", LinearLayout.class);
    // The submit control is bound as a CustomTextView, not a Button, so the view with this id must
    // be that class.
    target.btnSubmitFeedBack = Utils.findRequiredViewAsType(source, R.id.btnSubmitFeedBack, "field 'btnSubmitFeedBack'", CustomTextView.class);
    target.rlApptDetailsCheckoutButton = Utils.findRequiredViewAsType(source, R.id.rl_appt_details_checkout_button, "field 'rlApptDetailsCheckoutButton'", RelativeLayout.class);
    target.commentFeedBack = Utils.findRequiredViewAsType(source, R.id.commentFeedBack, "field 'commentFeedBack'", CustomTextView.class);
  }

  /**
   * Copying target to a local and nulling the field before clearing makes a second call throw
   * IllegalStateException; nulling the fields drops the fragment's references to the views.
   */
  @Override
  public void unbind() {
    ServiceFeedbackFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears fields in the order they were bound; a field added to the constructor needs its own
    // line here too.
    target.tvQuestionThree = null;
    target.starHeadingOne = null;
    target.rbOne = null;
    target.llRatingOne = null;
    target.starHeadingTwo = null;
    target.rbTwo = null;
    target.llRatingTwo = null;
    target.starHeadingThree = null;
    target.rbThree = null;
    target.llRatingThree = null;
    target.starHeadingFour = null;
    target.rbFour = null;
    target.llRatingFour = null;
    target.tvYesOrNoQuestionOne = null;
    target.rbYesOrNoOneYes = null;
    target.rbYesOrNoOneNo = null;
    target.rgYesOrNoOne = null;
    target.tvYesOrNoQuestionTwo = null;
    target.rbYesOrNoTwoYes = null;
    target.rbYesOrNoTwoNo = null;
    target.rgYesOrNoTwo = null;
    target.tvServiceFeedbackComments = null;
    target.llFeedbackComments = null;
    target.llItemsFeedback = null;
    target.btnSubmitFeedBack = null;
    target.rlApptDetailsCheckoutButton = null;
    target.commentFeedBack = null;
  }
}
