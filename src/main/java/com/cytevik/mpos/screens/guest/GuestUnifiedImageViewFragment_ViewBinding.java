/*
 * Connects the five annotated view fields of GuestUnifiedImageViewFragment to the views in its
 * inflated layout, and clears them again on unbind. The constructor fills each field by id and
 * checks its type, and unbind nulls every field once.
 */
package com.cytevik.mpos.screens.guest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class GuestUnifiedImageViewFragment_ViewBinding implements Unbinder {
  /**
   * This reference is non-null only between construction and the first unbind, and unbind uses it
   * to detect a repeated call.
   */
  private GuestUnifiedImageViewFragment target;

  public GuestUnifiedImageViewFragment_ViewBinding(GuestUnifiedImageViewFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // class. A failure partway through leaves the earlier fields already set.
    target.imagelistRv = Utils.findRequiredViewAsType(source, R.id.imagelist_rv, "field 'imagelistRv'", RecyclerView.class);
    target.fabImagecompare = Utils.findRequiredViewAsType(source, R.id.fab_imagecompare, "field 'fabImagecompare'", FloatingActionButton.class);
    target.compareBtn = Utils.findRequiredViewAsType(source, R.id.compare_btn, "field 'compareBtn'", Button.class);
    target.imageCompareFullRl = Utils.findRequiredViewAsType(source, R.id.image_compare_full_rl, "field 'imageCompareFullRl'", RelativeLayout.class);
    target.nodataText = Utils.findRequiredViewAsType(source, R.id.nodataText, "field 'nodataText'", TextView.class);
  }

  @Override
  public void unbind() {
    GuestUnifiedImageViewFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this object no longer holds the
    // fragment.
    this.target = null;

    target.imagelistRv = null;
    target.fabImagecompare = null;
    target.compareBtn = null;
    target.imageCompareFullRl = null;
    target.nodataText = null;
  }
}
