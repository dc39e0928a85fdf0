/*
 * Connects six view fields of AppointmentListNewFragment to views found by resource id in a source
 * view and clears them again on unbind. Lookups fail fast with an IllegalStateException naming the
 * field when a view is missing or of the wrong class; unbind may be called once only.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.view.View;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.alamkanak.weekview.WeekView;
import butterknife.internal.Utils;

public class AppointmentListNewFragment_ViewBinding implements Unbinder {
  private AppointmentListNewFragment target;

  public AppointmentListNewFragment_ViewBinding(AppointmentListNewFragment target, View source) {
    this.target = target;

    target.recyclerViewList = Utils.findRequiredViewAsType(source, R.id.recyclerViewList, "field 'recyclerViewList'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.noDataText = Utils.findRequiredViewAsType(source, R.id.nodataText, "field 'noDataText'", CustomTextView.class);
    target.txtSwipeLeft = Utils.findRequiredViewAsType(source, R.id.txtSwipeLeft, "field 'txtSwipeLeft'", CustomTextView.class);
    target.weekView = Utils.findRequiredViewAsType(source, R.id.weekView, "field 'weekView'", WeekView.class);
    target.scrollApptList = Utils.findRequiredViewAsType(source, R.id.scroll_apptList, "field 'scrollApptList'", ScrollView.class);
  }

  @Override
  public void unbind() {
    AppointmentListNewFragment target = this.target;
    // A null target means unbind already ran; the field is cleared before the views so a repeat
    // fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment holding references to these views after unbinding.
    target.recyclerViewList = null;
    target.swipeRefreshLayout = null;
    target.noDataText = null;
    target.txtSwipeLeft = null;
    target.weekView = null;
    target.scrollApptList = null;
  }
}
