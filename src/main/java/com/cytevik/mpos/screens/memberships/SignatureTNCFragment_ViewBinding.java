/*
 * Binds SignatureTNCFragment to its terms-and-signature layout: the terms WebView, signature pad
 * and image, watermark, loader, agree checkbox and buttons. Five clickable views send debounced
 * taps to the fragment's single onClick, which must tell them apart by view id: save, the agree
 * checkbox, expand, clear and the agree row. The constructor runs once on the inflated root.
 * unbind nulls the fields, detaches all five listeners and throws if called again.
 */
package com.cytevik.mpos.screens.memberships;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.custom.ZenCheckBox;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class SignatureTNCFragment_ViewBinding implements Unbinder {
  private SignatureTNCFragment target;

  /**
   * Each of these five holds a clickable view so unbind can remove its listener; clearView and
   * agreeLayoutView have no matching fragment field.
   */
  private View saveView;

  private View agreeCheckView;

  private View expandView;

  private View clearView;

  private View agreeLayoutView;

  public SignatureTNCFragment_ViewBinding(final SignatureTNCFragment target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another type throws at bind time, naming
    // the field in the message.
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_mtnc, "field 'webView'", WebView.class);
    target.ivSignatureWatermark = Utils.findRequiredViewAsType(source, R.id.iv_signature_watermark, "field 'ivSignatureWatermark'", ImageView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.ll_signature_content, "field 'mContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_signature_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_signature_save, "field 'btnSave'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox and the ll_iagree row both go to onClick, so tapping either one reaches the
    // same handler.
    view = Utils.findRequiredView(source, R.id.cb_iagree, "field 'cbAgree' and method 'onClick'");
    target.cbAgree = Utils.castView(view, R.id.cb_iagree, "field 'cbAgree'", ZenCheckBox.class);
    agreeCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlSignaturePad = Utils.findRequiredViewAsType(source, R.id.rl_signature_capture, "field 'rlSignaturePad'", RelativeLayout.class);
    target.cv_tnc = Utils.findRequiredViewAsType(source, R.id.cv_tnc, "field 'cv_tnc'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cv_expand, "field 'cvExpand' and method 'onClick'");
    target.cvExpand = Utils.castView(view, R.id.cv_expand, "field 'cvExpand'", CustomTextView.class);
    expandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivSignature = Utils.findRequiredViewAsType(source, R.id.iv_signature, "field 'ivSignature'", ImageView.class);
    target.rl_loader = Utils.findRequiredViewAsType(source, R.id.loadingPanel, "field 'rl_loader'", RelativeLayout.class);
    // Only a listener is attached here; the fragment keeps no field for the clear button, so it is
    // reached only through onClick's view argument.
    view = Utils.findRequiredView(source, R.id.btn_signature_clear, "method 'onClick'");
    clearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_iagree, "method 'onClick'");
    agreeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SignatureTNCFragment target = this.target;
    // The target is cleared before the fields, so a second unbind fails fast instead of touching
    // the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ivSignatureWatermark = null;
    target.mContent = null;
    target.btnSave = null;
    target.cbAgree = null;
    target.rlSignaturePad = null;
    target.cv_tnc = null;
    target.cvExpand = null;
    target.ivSignature = null;
    target.rl_loader = null;

    // Removing the listeners breaks the references from the views back to the fragment, which the
    // anonymous listeners hold.
    saveView.setOnClickListener(null);
    saveView = null;
    agreeCheckView.setOnClickListener(null);
    agreeCheckView = null;
    expandView.setOnClickListener(null);
    expandView = null;
    clearView.setOnClickListener(null);
    clearView = null;
    agreeLayoutView.setOnClickListener(null);
    agreeLayoutView = null;
  }
}
