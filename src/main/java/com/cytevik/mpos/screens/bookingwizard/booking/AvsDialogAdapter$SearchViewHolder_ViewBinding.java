/*
 * Binds the six views of one billing-field row in `AvsDialogAdapter.SearchViewHolder` to the
 * holder's fields, and clears them again. Each view is looked up by id with
 * `Utils.findRequiredViewAsType`, so a row layout without one of these ids, or with the wrong view
 * type, fails when the holder is created. `unbind` nulls the fields and throws if called twice.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.LabelledSpinner;

public class AvsDialogAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private AvsDialogAdapter.SearchViewHolder target;

  /**
   * Runs from `ButterKnife.bind` in the holder's constructor, so every field is set before the
   * adapter first binds the row.
   */
  public AvsDialogAdapter$SearchViewHolder_ViewBinding(AvsDialogAdapter.SearchViewHolder target, View source) {
    this.target = target;

    target.avsFieldLabel = Utils.findRequiredViewAsType(source, R.id.avs_field_label, "field 'avsFieldLabel'", TextView.class);
    target.requiredField = Utils.findRequiredViewAsType(source, R.id.required_field, "field 'requiredField'", TextView.class);
    target.etAvsFieldValue = Utils.findRequiredViewAsType(source, R.id.et_avs_field_value, "field 'etAvsFieldValue'", EditText.class);
    target.lsAvsFieldValue1 = Utils.findRequiredViewAsType(source, R.id.ls_avs_field_value1, "field 'lsAvsFieldValue1'", LabelledSpinner.class);
    target.lsAvsFieldValue2 = Utils.findRequiredViewAsType(source, R.id.ls_avs_field_value2, "field 'lsAvsFieldValue2'", LabelledSpinner.class);
    target.llStateLabel = Utils.findRequiredViewAsType(source, R.id.ll_state_label, "field 'llStateLabel'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AvsDialogAdapter.SearchViewHolder target = this.target;
    // Once cleared, the binding cannot be reused; calling `unbind` again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avsFieldLabel = null;
    target.requiredField = null;
    target.etAvsFieldValue = null;
    target.lsAvsFieldValue1 = null;
    target.lsAvsFieldValue2 = null;
    target.llStateLabel = null;
  }
}
