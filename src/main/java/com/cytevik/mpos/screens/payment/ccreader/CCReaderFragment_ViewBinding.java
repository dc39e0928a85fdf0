/*
 * Connects CCReaderFragment's four bound fields to views found by id in the given layout. If a
 * required view is missing or has the wrong type, it fails with an exception that names the field.
 * unbind nulls those fields and the stored target, and a second call to unbind throws
 * IllegalStateException.
 */
package com.cytevik.mpos.screens.payment.ccreader;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomPayTextView;
import com.cytevik.mpos.ui.custom.CustomTextView;

public class CCReaderFragment_ViewBinding implements Unbinder {
  private CCReaderFragment target;

  public CCReaderFragment_ViewBinding(CCReaderFragment target, View source) {
    this.target = target;

    target.payCustomText = Utils.findRequiredViewAsType(source, R.id.payCustomText, "field 'payCustomText'", CustomPayTextView.class);
    target.ccreaderBtn = Utils.findRequiredViewAsType(source, R.id.ccreader_btn, "field 'ccreaderBtn'", CustomTextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.paymentCcreaderFull = Utils.findRequiredViewAsType(source, R.id.payment_ccreader_full, "field 'paymentCcreaderFull'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CCReaderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first means any repeat call fails the null check above.
    this.target = null;

    target.payCustomText = null;
    target.ccreaderBtn = null;
    target.progressBar = null;
    target.paymentCcreaderFull = null;
  }
}
