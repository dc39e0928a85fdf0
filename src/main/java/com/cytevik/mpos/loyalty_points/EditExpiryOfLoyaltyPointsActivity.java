/*
 * Lets the user move the expiry date of one loyalty points entry passed in the intent. onCreate
 * reads the entry, its list position and the guest id, shows the current expiry and opens a date
 * picker when the date is tapped. Picking a date enables save, and save sends an
 * ExtendExpiryRequest through LoyaltyPointsDetailsPresenter. A successful status flags AddonState
 * and LoyaltyPointsListActivity for refresh, updates the cached entry at the given position with
 * the new expiry and closes the screen. A failed status shows its error message instead.
 */
package com.cytevik.mpos.loyalty_points;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import addons.AddonState;
import app.remote.ProgressResultListener;
import app.remote.RequestListener;
import app.session.AppSession;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import app.loyalty.DataResponse;
import app.loyalty.ExtendExpiryRequest;
import app.loyalty.LoyaltyPointsDetails;
import app.loyalty.PointsByType;

import java.util.Calendar;
import java.util.Date;

import resources2.Localizer;

public class EditExpiryOfLoyaltyPointsActivity extends BaseActivity
    implements ProgressResultListener {
  private ProgressBar progressBar;
  private String currentExpiry;
  private String newExpiry;
  private LoyaltyPointsDetails loyaltyDetails;
  private RequestListener presenter;
  private TextView saveButton;
  private TextView dateText;
  private TextView commentsView;
  private String guestId;
  /**
   * This is -1 when the intent has no position, which skips the cached list update.
   */
  private int selectedPosition;

  @Override
  public void showProgress(boolean isLoading) {
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onFailure(String result) {}

  @Override
  public void onDataLoaded(DataResponse response) {
    if (response.getStatus()) {
      AddonState.needsRefresh = true;
      LoyaltyPointsListActivity.needsRefresh = true;

      // The cached entry is updated in place so the list shows the new date without reloading that
      // entry.
      if (this.selectedPosition >= 0 && this.newExpiry != null) {
        LoyaltyPointsListActivity.pointsDetails.get(selectedPosition).setRedemptionEnd(newExpiry);
      }

      this.finish();
    } else {
      AppUtils.showErrorToast(this, response.getError().getMessage());
    }
  }

  @Override
  public void onListLoaded(PointsByType list) {}

  @Override
  public void onError(String msg) {
    AppUtils.showErrorToast(this, msg);
  }

  private void openDatePicker(View view) {
    // The dialog opens on today's date in the device's default time zone, while the earliest
    // allowed date uses the time-zone-adjusted now from DateUtils.
    Calendar cal = Calendar.getInstance();
    int year = cal.get(Calendar.YEAR);
    int month = cal.get(Calendar.MONTH);
    int day = cal.get(Calendar.DAY_OF_MONTH);
    Date today = DateUtils.applyTimeZoneAndGetNow();
    Date currExpiryDate = DateUtils.parseDate(this.currentExpiry, "yyyy-MM-dd'T'HH:mm:ss");
    boolean allowOldDate = DateUtils.isTodayOrLater(this.currentExpiry, "yyyy-MM-dd'T'HH:mm:ss");
    DatePickerDialog.OnDateSetListener listener =
        new DatePickerDialog.OnDateSetListener() {
          @Override
          public void onDateSet(DatePicker datePicker, int newYear, int newMonth, int newDay) {
            EditExpiryOfLoyaltyPointsActivity.this.onDateSelected(newYear, newMonth, newDay);
          }
        };
    DatePickerDialog dialog = new DatePickerDialog(EditExpiryOfLoyaltyPointsActivity.this, listener, year, month, day);
    // A current expiry of today or later becomes the earliest allowed date, so it can only be
    // extended. A past expiry can be moved to today or later.
    dialog.getDatePicker().setMinDate(allowOldDate ? currExpiryDate.getTime() : today.getTime());
    dialog.show();
  }

  private void onDateSelected(int newYear, int newMonth, int newDay) {
    // DatePicker months start at 0, so 1 is added before the "dd/MM/yyyy" string is built.
    String strDate = newDay + "/" + (newMonth + 1) + "/" + newYear;
    dateText.setText(DateUtils.reformatDate(strDate, "dd/MM/yyyy", "MMM dd, yyyy"));
    saveButton.setEnabled(true);
    saveButton.setTextColor(getResources().getColor(R.color.white));
    // Each pick replaces the listener, so save always submits the most recently chosen date.
    saveButton.setOnClickListener(
            view -> EditExpiryOfLoyaltyPointsActivity.this.submitExpiry(strDate, view));
  }

  private void submitExpiry(String date, View view) {
    // Stored in a field so onDataLoaded can write the same value into the cached entry after
    // success.
    this.newExpiry = DateUtils.reformatDate(date, "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss");
    ExtendExpiryRequest reqParams = new ExtendExpiryRequest();
    reqParams.setExpiryDate(this.newExpiry);
    reqParams.setCenterId(AppSession.getInstance().getCenterId());
    reqParams.setComments(this.commentsView.getText().toString());
    reqParams.setInvoiceId(this.loyaltyDetails.getInvoiceId());
    reqParams.setProgramId(this.loyaltyDetails.getProgramId());
    reqParams.setEarnedOn(this.loyaltyDetails.getEarnedOn());
    this.presenter.submitWithData(this.guestId, reqParams);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_edit_expiry_of_loyalty_points);
    View titleLayout = this.findViewById(R.id.loyalty_points_edit_expiry_title);
    View backButton = titleLayout.findViewById(R.id.iv_toolbar_back);
    TextView title = (TextView) titleLayout.findViewById(R.id.tv_toolbar_title);
    this.saveButton = titleLayout.findViewById(R.id.tv_toolbar_menu_item);
    this.progressBar = titleLayout.findViewById(R.id.progress);
    this.saveButton.setText(Localizer.getInstance().getString(R.string.save));
    this.saveButton.setEnabled(false);
    this.saveButton.setTextColor(this.getResources().getColor(R.color.white_50));
    backButton.setOnClickListener(view -> EditExpiryOfLoyaltyPointsActivity.this.finish());
    title.setText(Localizer.getInstance().getString(R.string.change_expiry));
    this.presenter = new LoyaltyPointsDetailsPresenter(this);
    this.selectedPosition = this.getIntent().getIntExtra("selectedPosition", -1);
    this.loyaltyDetails = (LoyaltyPointsDetails) this.getIntent().getParcelableExtra("LoyaltyPointsDetails");
    this.guestId = this.getIntent().getStringExtra("guestId");
    // The current expiry is expected in "yyyy-MM-dd'T'HH:mm:ss" format; it is used both for the
    // label and for the picker's earliest date.
    this.currentExpiry = this.loyaltyDetails.getRedemptionEnd();
    this.commentsView = this.findViewById(R.id.comments_extend_expiry);
    this.dateText = this.findViewById(R.id.date_to_change);
    String reformatDate = DateUtils.reformatDate(this.currentExpiry, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
    this.dateText.setText(reformatDate);
    this.dateText.setOnClickListener(view -> EditExpiryOfLoyaltyPointsActivity.this.openDatePicker(view));
  }
}
