/*
 * Binds the four toolbar and progress views of ServiceCustomDataPreviewActivity by id, and
 * releases them on unbind.
 */
package com.cytevik.mpos.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class ServiceCustomDataPreviewActivity_ViewBinding implements Unbinder {
  private ServiceCustomDataPreviewActivity target;

  /**
   * Each lookup is required, so a layout that lacks one of these ids fails the bind.
   */
  public ServiceCustomDataPreviewActivity_ViewBinding(ServiceCustomDataPreviewActivity target,
      View source) {
    this.target = target;

    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.actionEdit = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_menu_item, "field 'actionEdit'", TextView.class);
    target.actionBack = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'actionBack'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'title'", CustomTextView.class);
  }

  @Override
  public void unbind() {
    ServiceCustomDataPreviewActivity target = this.target;
    // A binding can be cleared only once; a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.actionEdit = null;
    target.actionBack = null;
    target.title = null;
  }
}
