/*
 * Relays each touch to the fragment's touchListener, read afresh per event, and returns false so
 * the view still handles the touch itself.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.view.MotionEvent;
import android.view.View;

class AppointmentListNewFragmentTouchListener implements View.OnTouchListener {
  final AppointmentListNewFragment fragment;

  AppointmentListNewFragmentTouchListener(AppointmentListNewFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    if (fragment.touchListener != null) {
      fragment.touchListener.onFragmentTouch(view, event);
    }
    return false;
  }
}
