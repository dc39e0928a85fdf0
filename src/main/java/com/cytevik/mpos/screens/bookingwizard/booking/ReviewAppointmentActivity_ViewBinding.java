/*
 * Binds the review-appointment screen's views to its fields and later releases them. The
 * constructor looks up each view by id under the given root view, casts it to the field's type and
 * assigns it to a field of the activity. unbind then clears those same fields and drops the held
 * activity. The two methods must run in that order, and unbind may run only once, because the held
 * reference is the only guard against a second call.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.AddonLayoutCustom;
import com.cytevik.mpos.ui.custom.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.Utils;

public class ReviewAppointmentActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is set in the constructor and nulled by unbind, so a
   * null here means the bindings are already cleared.
   */
  private ReviewAppointmentActivity target;

  /**
   * Every lookup here is required. Butter Knife's findRequiredViewAsType fails with an exception
   * when the id is absent from source or the view is not of the given class, and the quoted text
   * names the field in that error. So the layout must contain all these ids.
   */
  public ReviewAppointmentActivity_ViewBinding(ReviewAppointmentActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.reviewApptTimerTxt = Utils.findRequiredViewAsType(source, R.id.review_appt_timer_txt, "field 'reviewApptTimerTxt'", TextView.class);
    target.ivRemoveGuest = Utils.findRequiredViewAsType(source, R.id.ivRemoveGuest, "field 'ivRemoveGuest'", ImageView.class);
    target.txtGuestName = Utils.findRequiredViewAsType(source, R.id.txtGuestName, "field 'txtGuestName'", CustomTextView.class);
    target.guestIndicatorLyt = Utils.findRequiredViewAsType(source, R.id.guestIndicatorLyt, "field 'guestIndicatorLyt'", LinearLayout.class);
    target.reviewGuestLytFull = Utils.findRequiredViewAsType(source, R.id.review_guest_lyt_full, "field 'reviewGuestLytFull'", LinearLayout.class);
    target.reviewApptDateTxt = Utils.findRequiredViewAsType(source, R.id.review_appt_date_txt, "field 'reviewApptDateTxt'", CustomTextView.class);
    target.reviewServiceRecyclerview = Utils.findRequiredViewAsType(source, R.id.review_service_recyclerview, "field 'reviewServiceRecyclerview'", RecyclerView.class);
    target.reviewApptHeaderTxt = Utils.findRequiredViewAsType(source, R.id.review_appt_header_txt, "field 'reviewApptHeaderTxt'", CustomTextView.class);
    target.reviewApptNotesImg = Utils.findRequiredViewAsType(source, R.id.review_appt_notes_img, "field 'reviewApptNotesImg'", ImageView.class);
    target.reviewApptNotesDetailTxt = Utils.findRequiredViewAsType(source, R.id.review_appt_notes_detail_txt, "field 'reviewApptNotesDetailTxt'", TextView.class);
    target.reviewApptNotesLyt = Utils.findRequiredViewAsType(source, R.id.review_appt_notes_lyt, "field 'reviewApptNotesLyt'", LinearLayout.class);
    target.customAddonLyt = Utils.findRequiredViewAsType(source, R.id.customAddonLyt, "field 'customAddonLyt'", AddonLayoutCustom.class);
    // The ids and field names differ here and on the next line, so renaming either side means
    // editing this pairing by hand.
    target.skipOrderServicesTxt = Utils.findRequiredViewAsType(source, R.id.skip_order_services, "field 'skipOrderServicesTxt'", TextView.class);
    target.removeBuddyServicesTxt = Utils.findRequiredViewAsType(source, R.id.remove_buddy_services, "field 'removeBuddyServicesTxt'", TextView.class);
    target.profilePicture = Utils.findRequiredViewAsType(source, R.id.profile_picture, "field 'profilePicture'", CircleImageView.class);
    target.reviewConfirmAppt = Utils.findRequiredViewAsType(source, R.id.review_confirm_appt, "field 'reviewConfirmAppt'", CustomTextView.class);
    target.guestIndicatorLytTop = Utils.findRequiredViewAsType(source, R.id.guestIndicatorLyt_top, "field 'guestIndicatorLytTop'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ReviewAppointmentActivity target = this.target;
    // A second unbind finds the target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference stops the binding from holding the activity and arms the check above.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity must not touch these views
    // after unbind.
    target.toolbar = null;
    target.reviewApptTimerTxt = null;
    target.ivRemoveGuest = null;
    target.txtGuestName = null;
    target.guestIndicatorLyt = null;
    target.reviewGuestLytFull = null;
    target.reviewApptDateTxt = null;
    target.reviewServiceRecyclerview = null;
    target.reviewApptHeaderTxt = null;
    target.reviewApptNotesImg = null;
    target.reviewApptNotesDetailTxt = null;
    target.reviewApptNotesLyt = null;
    target.customAddonLyt = null;
    target.skipOrderServicesTxt = null;
    target.removeBuddyServicesTxt = null;
    target.profilePicture = null;
    target.reviewConfirmAppt = null;
    target.guestIndicatorLytTop = null;
  }
}
