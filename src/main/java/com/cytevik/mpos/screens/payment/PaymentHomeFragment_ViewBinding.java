/*
 * Binds the fragment's payment RecyclerView by id when constructed and nulls it on unbind. unbind
 * also clears the target reference, so a second call throws IllegalStateException.
 */
package com.cytevik.mpos.screens.payment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.cytevik.mpos.R;

import butterknife.internal.Utils;

public class PaymentHomeFragment_ViewBinding implements Unbinder {
  private PaymentHomeFragment target;

  public PaymentHomeFragment_ViewBinding(PaymentHomeFragment target, View source) {
    this.target = target;

    // The lookup is optional, so a layout without this id leaves the field null.
    target.paymentRecyclerView = Utils.findOptionalViewAsType(source, R.id.paymentRecyclerView, "field 'paymentRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PaymentHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.paymentRecyclerView = null;
  }
}
