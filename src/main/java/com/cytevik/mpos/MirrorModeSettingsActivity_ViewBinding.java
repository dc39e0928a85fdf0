/*
 * Connects the mirror-mode settings screen's views to fields of MirrorModeSettingsActivity and
 * later releases them. The constructor looks up each view by its id inside the given root view and
 * stores it, already cast, in the matching activity field, and unbind sets the same fields back to
 * null. Create one binding per activity instance after its layout is set, and call unbind once
 * when the activity is done.
 */
package com.cytevik.mpos;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.cytevik.mpos.ui.custom.CustomTextView;

import butterknife.internal.Utils;

public class MirrorModeSettingsActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It is null after unbind, which is how a second unbind is
   * detected.
   */
  private MirrorModeSettingsActivity target;

  /**
   * Every lookup is required. If an id is not found under source, or the view has another class,
   * the call throws instead of leaving the field null.
   */
  public MirrorModeSettingsActivity_ViewBinding(MirrorModeSettingsActivity target, View source) {
    this.target = target;

    target.tv_toolbar_title = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tv_toolbar_title'", CustomTextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_back, "field 'back'", ImageView.class);
    target.screenTimeTxt = Utils.findRequiredViewAsType(source, R.id.screenTimeTxt, "field 'screenTimeTxt'", TextView.class);
    target.timeOutMinus = Utils.findRequiredViewAsType(source, R.id.timeOutMinus, "field 'timeOutMinus'", Button.class);
    target.timeOutPlus = Utils.findRequiredViewAsType(source, R.id.timeOutPlus, "field 'timeOutPlus'", Button.class);
    target.mirrorSwitch = Utils.findRequiredViewAsType(source, R.id.mirrorSwitch, "field 'mirrorSwitch'", SwitchCompat.class);
    target.kioskSwitch = Utils.findRequiredViewAsType(source, R.id.kioskSwitch, "field 'kioskSwitch'", SwitchCompat.class);
    target.llKioskUrl = Utils.findRequiredViewAsType(source, R.id.ll_kiosk_switch, "field 'llKioskUrl'", LinearLayout.class);
    target.tvAdUrl = Utils.findRequiredViewAsType(source, R.id.tv_ad_url, "field 'tvAdUrl'", TextView.class);
    target.llAdUrl = Utils.findRequiredViewAsType(source, R.id.ll_ad_url, "field 'llAdUrl'", LinearLayout.class);
    target.printSwitch = Utils.findRequiredViewAsType(source, R.id.printSwitch, "field 'printSwitch'", SwitchCompat.class);
    target.tabletMirrorSwitch = Utils.findRequiredViewAsType(source, R.id.tablet_mirror_switch, "field 'tabletMirrorSwitch'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    // The reference is copied and cleared before the fields are nulled, so a second call sees null
    // and throws IllegalStateException rather than touching the activity again.
    MirrorModeSettingsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_toolbar_title = null;
    target.back = null;
    target.screenTimeTxt = null;
    target.timeOutMinus = null;
    target.timeOutPlus = null;
    target.mirrorSwitch = null;
    target.kioskSwitch = null;
    target.llKioskUrl = null;
    target.tvAdUrl = null;
    target.llAdUrl = null;
    target.printSwitch = null;
    target.tabletMirrorSwitch = null;
  }
}
