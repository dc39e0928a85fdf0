/*
 * Binds the ten views of the multi-service tracking layout onto MultipleTrackConsumablesFragment
 * fields and releases them in unbind. Here the service is chosen from serviceSpinner rather than
 * shown as text. The other nine fields use the same ids as the AddConsumablesFragment binding.
 */
package com.cytevik.mpos.screens.consumables;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class MultipleTrackConsumablesFragment_ViewBinding implements Unbinder {
  private MultipleTrackConsumablesFragment target;

  /**
   * Every lookup is required: a missing id, or a view of another type, throws at bind time with
   * the quoted field name, so the layout must supply all ten views.
   */
  public MultipleTrackConsumablesFragment_ViewBinding(
      MultipleTrackConsumablesFragment target, View source) {
    this.target = target;

    target.serviceSpinner = Utils.findRequiredViewAsType(source, R.id.service_spinner, "field 'serviceSpinner'", AppCompatSpinner.class);
    target.providerName = Utils.findRequiredViewAsType(source, R.id.provider_name, "field 'providerName'", CustomTextView.class);
    target.guestName = Utils.findRequiredViewAsType(source, R.id.guest_name, "field 'guestName'", CustomTextView.class);
    target.addView = Utils.findRequiredViewAsType(source, R.id.add_view, "field 'addView'", CustomTextView.class);
    target.closeView = Utils.findRequiredViewAsType(source, R.id.close_view, "field 'closeView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", CustomTextView.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", CustomTextView.class);
    target.horizontalProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'horizontalProgressBar'", ProgressBar.class);
    target.noConsumablesAddedView = Utils.findRequiredViewAsType(source, R.id.consumables_not_added, "field 'noConsumablesAddedView'", CustomTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MultipleTrackConsumablesFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again; after
    // this, the fragment must not touch these fields until it is bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serviceSpinner = null;
    target.providerName = null;
    target.guestName = null;
    target.addView = null;
    target.closeView = null;
    target.titleView = null;
    target.actionView = null;
    target.horizontalProgressBar = null;
    target.noConsumablesAddedView = null;
    target.recyclerView = null;
  }
}
