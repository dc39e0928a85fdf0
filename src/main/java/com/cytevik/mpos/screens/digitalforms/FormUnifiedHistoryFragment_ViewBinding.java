/*
 * Binds the fragment's history RecyclerView by id, failing if it is missing or not a RecyclerView,
 * and clears it on unbind, which may run only once.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class FormUnifiedHistoryFragment_ViewBinding implements Unbinder {
  private FormUnifiedHistoryFragment target;

  public FormUnifiedHistoryFragment_ViewBinding(FormUnifiedHistoryFragment target, View source) {
    this.target = target;

    target.guestHistoryUnifiedRv = Utils.findRequiredViewAsType(source, R.id.guest_history_unified_rv, "field 'guestHistoryUnifiedRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FormUnifiedHistoryFragment target = this.target;
    // Thrown on a repeat unbind; the fragment avoids this by nulling its unbinder after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guestHistoryUnifiedRv = null;
  }
}
