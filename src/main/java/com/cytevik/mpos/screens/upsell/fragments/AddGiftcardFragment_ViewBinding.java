/*
 * Binds the gift-card form and routes clicks from five views to the fragment's single onClick. The
 * five are the expiry date text, the recipient text, both of their input layouts, and the add
 * button. onClick must tell them apart by the view it receives. Each clickable view is also kept
 * in its own field so that unbind can detach its listener. Per view, the constructor finds it,
 * casts it into the fragment field, stores it, then gives it a listener. unbind nulls the fragment
 * fields first and then removes all five listeners.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AddGiftcardFragment_ViewBinding implements Unbinder {
  private AddGiftcardFragment target;

  private View etExpDateView;

  private View etRecipientView;

  private View tlExpiryDateView;

  private View tlRecipientView;

  private View addGiftcardButtonView;

  public AddGiftcardFragment_ViewBinding(final AddGiftcardFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of a typed lookup because the raw View is
    // needed again, both for the kept reference and for the listener.
    view = Utils.findRequiredView(source, R.id.et_giftcard_expiry_date, "field 'etExpDate' and method 'onClick'");
    target.etExpDate = Utils.castView(view, R.id.et_giftcard_expiry_date, "field 'etExpDate'", EditText.class);
    etExpDateView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to doClick. target is
    // declared final so this anonymous class can capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.spSoldby = Utils.findRequiredViewAsType(source, R.id.sp_giftcard_soldby, "field 'spSoldby'", Spinner.class);
    target.spOccasion = Utils.findRequiredViewAsType(source, R.id.sp_giftcard_occasion, "field 'spOccasion'", Spinner.class);
    target.etCardNo = Utils.findRequiredViewAsType(source, R.id.et_giftcard_number, "field 'etCardNo'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_giftcard_price, "field 'etPrice'", EditText.class);
    target.etValue = Utils.findRequiredViewAsType(source, R.id.et_giftcard_value, "field 'etValue'", EditText.class);
    target.swOneTimeUse = Utils.findRequiredViewAsType(source, R.id.sw_giftcard_one_time_use, "field 'swOneTimeUse'", SwitchCompat.class);
    target.swSendEmailToRecipient = Utils.findRequiredViewAsType(source, R.id.sw_giftcard_email_to_recipient, "field 'swSendEmailToRecipient'", SwitchCompat.class);
    target.etNotes = Utils.findRequiredViewAsType(source, R.id.et_giftcard_notes, "field 'etNotes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_giftcard_recipient, "field 'etReciepient' and method 'onClick'");
    target.etReciepient = Utils.castView(view, R.id.et_giftcard_recipient, "field 'etReciepient'", EditText.class);
    etRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etValidityDays = Utils.findRequiredViewAsType(source, R.id.et_giftcard_expiry_days, "field 'etValidityDays'", EditText.class);
    // Both the expiry EditText and its TextInputLayout are clickable, so a tap on either reaches
    // onClick, each carrying a different view id.
    view = Utils.findRequiredView(source, R.id.il_giftcard_expiry_date, "field 'tlExpiryDate' and method 'onClick'");
    target.tlExpiryDate = Utils.castView(view, R.id.il_giftcard_expiry_date, "field 'tlExpiryDate'", TextInputLayout.class);
    tlExpiryDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.il_giftcard_recipient, "field 'tlReciepient' and method 'onClick'");
    target.tlReciepient = Utils.castView(view, R.id.il_giftcard_recipient, "field 'tlReciepient'", TextInputLayout.class);
    tlRecipientView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_giftcard, "field 'btn_add_giftcard' and method 'onClick'");
    target.btn_add_giftcard = Utils.castView(view, R.id.btn_add_giftcard, "field 'btn_add_giftcard'", Button.class);
    addGiftcardButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddGiftcardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before the already-nulled view fields
    // below are dereferenced.
    this.target = null;

    target.etExpDate = null;
    target.spSoldby = null;
    target.spOccasion = null;
    target.etCardNo = null;
    target.etPrice = null;
    target.etValue = null;
    target.swOneTimeUse = null;
    target.swSendEmailToRecipient = null;
    target.etNotes = null;
    target.etReciepient = null;
    target.etValidityDays = null;
    target.tlExpiryDate = null;
    target.tlReciepient = null;
    target.btn_add_giftcard = null;

    // Each listener reaches the fragment through target. Removing them stops clicks on
    // still-living views from calling into an unbound fragment.
    etExpDateView.setOnClickListener(null);
    etExpDateView = null;
    etRecipientView.setOnClickListener(null);
    etRecipientView = null;
    tlExpiryDateView.setOnClickListener(null);
    tlExpiryDateView = null;
    tlRecipientView.setOnClickListener(null);
    tlRecipientView = null;
    addGiftcardButtonView.setOnClickListener(null);
    addGiftcardButtonView = null;
  }
}
