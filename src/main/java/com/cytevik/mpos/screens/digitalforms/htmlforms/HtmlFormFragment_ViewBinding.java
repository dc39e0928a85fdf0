/*
 * Binds the WebView with id wv_html_form to HtmlFormFragment.wvForm and nulls it on unbind. A
 * second unbind throws IllegalStateException.
 */
package com.cytevik.mpos.screens.digitalforms.htmlforms;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytevik.mpos.R;

public class HtmlFormFragment_ViewBinding implements Unbinder {
  private HtmlFormFragment target;

  public HtmlFormFragment_ViewBinding(HtmlFormFragment target, View source) {
    this.target = target;

    // Throws at bind time if the fragment's layout lacks the id or the view is not a WebView.
    target.wvForm = Utils.findRequiredViewAsType(source, R.id.wv_html_form, "field 'wvForm'", WebView.class);
  }

  @Override
  public void unbind() {
    HtmlFormFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvForm = null;
  }
}
