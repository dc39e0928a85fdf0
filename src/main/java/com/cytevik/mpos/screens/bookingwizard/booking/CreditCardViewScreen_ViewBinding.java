/*
 * Sets `CreditCardViewScreen`'s progress bar, web view and back button from the views under a root
 * view, by id and type, failing if any is missing. `unbind` nulls them and throws on a second
 * call.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class CreditCardViewScreen_ViewBinding implements Unbinder {
  private CreditCardViewScreen target;

  /**
   * Runs from `ButterKnife.bind` in `onCreate`, after `setContentView`, so the ids are found in
   * `activity_cc_view`.
   */
  public CreditCardViewScreen_ViewBinding(CreditCardViewScreen target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.cc_web_view, "field 'webView'", WebView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'back'", ImageView.class);
  }

  @Override
  public void unbind() {
    CreditCardViewScreen target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.webView = null;
    target.back = null;
  }
}
