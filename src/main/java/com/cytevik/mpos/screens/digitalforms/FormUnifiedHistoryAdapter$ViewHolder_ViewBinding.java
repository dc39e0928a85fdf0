/*
 * Fills a history row holder's image, title, subtitle and card fields from the row view by id,
 * failing at once if any view is missing or of the wrong type. unbind releases the holder and
 * clears those four fields.
 */
package com.cytevik.mpos.screens.digitalforms;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class FormUnifiedHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FormUnifiedHistoryAdapter.ViewHolder target;

  public FormUnifiedHistoryAdapter$ViewHolder_ViewBinding(FormUnifiedHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field when the id is absent or the view
    // cannot be cast to the given class.
    target.guestHistoryUnifiedIv = Utils.findRequiredViewAsType(source, R.id.guest_history_unified_iv, "field 'guestHistoryUnifiedIv'", ImageView.class);
    target.guestHistoryUnifiedTitle = Utils.findRequiredViewAsType(source, R.id.guest_history_unified_title, "field 'guestHistoryUnifiedTitle'", TextView.class);
    target.guestHistoryUnifiedSubtitle = Utils.findRequiredViewAsType(source, R.id.guest_history_unified_subtitle, "field 'guestHistoryUnifiedSubtitle'", TextView.class);
    target.guestHistoryUnifiedCv = Utils.findRequiredViewAsType(source, R.id.guest_history_unified_cv, "field 'guestHistoryUnifiedCv'", CardView.class);
  }

  @Override
  public void unbind() {
    FormUnifiedHistoryAdapter.ViewHolder target = this.target;
    // Unbind works once; target is nulled, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guestHistoryUnifiedIv = null;
    target.guestHistoryUnifiedTitle = null;
    target.guestHistoryUnifiedSubtitle = null;
    target.guestHistoryUnifiedCv = null;
  }
}
