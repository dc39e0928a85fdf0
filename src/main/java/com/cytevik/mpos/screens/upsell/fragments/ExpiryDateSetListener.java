/*
 * Writes a date chosen in a DatePickerDialog into the owning gift-card fragment's expiry field,
 * formatted with that fragment's dateFormat.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import java.util.Calendar;

class ExpiryDateSetListener implements DatePickerDialog.OnDateSetListener {
  final AddGiftcardFragment owner;

  ExpiryDateSetListener(AddGiftcardFragment giftcardFragment) {
    owner = giftcardFragment;
  }

  @Override public void onDateSet(DatePicker view, int year, int month,
                                  int dayOfMonth) {
    Calendar newDate = DateUtils.getNowCalendar();

    // month is zero-based as the picker reports it, matching Calendar. Time of day is kept from
    // getNowCalendar, so picking month 2, day 5 at 14:20 gives 5 March at 14:20 before formatting.
    newDate.set(year, month, dayOfMonth);

    owner.etExpDate.setText(owner.dateFormat.format(newDate.getTime()));

  }
}
