/*
 * Fills the edit-schedule fragment's view fields from the given root in the constructor and nulls
 * them all in unbind. The fields cover the date card, the status card with its label and spinner,
 * and two shifts, each with start and end time texts. They also cover a shift toggle, the shift
 * card, a progress bar and the full layout. Each lookup demands that the id exist and that the
 * view have the stated type. A layout lacking one of these views therefore fails at binding time
 * rather than leaving a null field.
 */
package com.cytevik.mpos.screens.schedule;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class EditScheduleFragment_ViewBinding implements Unbinder {
  private EditScheduleFragment target;

  /**
   * source must be the inflated root of the fragment's layout. Ids are searched only beneath it,
   * so views outside it are not found.
   */
  public EditScheduleFragment_ViewBinding(EditScheduleFragment target, View source) {
    this.target = target;

    // The quoted text only names the field in the exception message thrown when the view is
    // missing or of another type.
    target.editDateRl = Utils.findRequiredViewAsType(source, R.id.edit_date_rl, "field 'editDateRl'", RelativeLayout.class);
    target.editDateCv = Utils.findRequiredViewAsType(source, R.id.edit_date_cv, "field 'editDateCv'", CardView.class);
    target.statusLable = Utils.findRequiredViewAsType(source, R.id.status_lable, "field 'statusLable'", CustomTextView.class);
    target.editStatusCvRl = Utils.findRequiredViewAsType(source, R.id.edit_status_cv_rl, "field 'editStatusCvRl'", RelativeLayout.class);
    target.editStatusCv = Utils.findRequiredViewAsType(source, R.id.edit_status_cv, "field 'editStatusCv'", CardView.class);
    target.shiftLable1 = Utils.findRequiredViewAsType(source, R.id.shift_lable_1, "field 'shiftLable1'", CustomTextView.class);
    target.starttime1Lable = Utils.findRequiredViewAsType(source, R.id.starttime1_lable, "field 'starttime1Lable'", CustomTextView.class);
    target.startTime1 = Utils.findRequiredViewAsType(source, R.id.start_time1, "field 'startTime1'", CustomTextView.class);
    target.endtime1Lable = Utils.findRequiredViewAsType(source, R.id.endtime1_lable, "field 'endtime1Lable'", CustomTextView.class);
    target.endTime1 = Utils.findRequiredViewAsType(source, R.id.end_time1, "field 'endTime1'", CustomTextView.class);
    target.shiftLable2 = Utils.findRequiredViewAsType(source, R.id.shift_lable_2, "field 'shiftLable2'", CustomTextView.class);
    // The toggle must be a SwitchCompat in the layout; a widget of any other class fails the type
    // check here.
    target.shiftToggleBtn = Utils.findRequiredViewAsType(source, R.id.shift_toggle_btn, "field 'shiftToggleBtn'", SwitchCompat.class);
    target.shiftRl1 = Utils.findRequiredViewAsType(source, R.id.shift_rl1, "field 'shiftRl1'", RelativeLayout.class);
    target.starttime2Lable = Utils.findRequiredViewAsType(source, R.id.starttime2_lable, "field 'starttime2Lable'", CustomTextView.class);
    target.startTime2 = Utils.findRequiredViewAsType(source, R.id.start_time2, "field 'startTime2'", CustomTextView.class);
    target.endtime2Lable = Utils.findRequiredViewAsType(source, R.id.endtime2_lable, "field 'endtime2Lable'", CustomTextView.class);
    target.endTime2 = Utils.findRequiredViewAsType(source, R.id.end_time2, "field 'endTime2'", CustomTextView.class);
    target.shiftRl2 = Utils.findRequiredViewAsType(source, R.id.shift_rl2, "field 'shiftRl2'", RelativeLayout.class);
    target.shiftCv = Utils.findRequiredViewAsType(source, R.id.shift_cv, "field 'shiftCv'", CardView.class);
    target.dateSelected = Utils.findRequiredViewAsType(source, R.id.dateSelected, "field 'dateSelected'", CustomTextView.class);
    // Only the reference is bound. No adapter or selection listener is set on the spinner in this
    // binding.
    target.spinnerStatus = Utils.findRequiredViewAsType(source, R.id.spinner_status, "field 'spinnerStatus'", Spinner.class);
    target.scheduleStatus = Utils.findRequiredViewAsType(source, R.id.schedule_status, "field 'scheduleStatus'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.editRlFull = Utils.findRequiredViewAsType(source, R.id.edit_rl_full, "field 'editRlFull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    EditScheduleFragment target = this.target;
    // Guards against a double unbind: target is cleared on the first call, so a second call throws
    // before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once unbound, any fragment code that reads these fields sees null rather than a stale view.
    target.editDateRl = null;
    target.editDateCv = null;
    target.statusLable = null;
    target.editStatusCvRl = null;
    target.editStatusCv = null;
    target.shiftLable1 = null;
    target.starttime1Lable = null;
    target.startTime1 = null;
    target.endtime1Lable = null;
    target.endTime1 = null;
    target.shiftLable2 = null;
    target.shiftToggleBtn = null;
    target.shiftRl1 = null;
    target.starttime2Lable = null;
    target.startTime2 = null;
    target.endtime2Lable = null;
    target.endTime2 = null;
    target.shiftRl2 = null;
    target.shiftCv = null;
    target.dateSelected = null;
    target.spinnerStatus = null;
    target.scheduleStatus = null;
    target.progressBar = null;
    target.editRlFull = null;
  }
}
