/*
 * A form for adding loyalty points to a guest. It collects a reason, the number of points,
 * comments and an optional expiry date, and sends them through LoyaltyPointsPresenter. onCreate
 * builds a LoyaltyPointsRequest for the session's center and the guest, sets the default expiry to
 * today plus a day count taken from the session, and calls the presenter. The presenter's
 * callbacks then fill the reason picker, show progress, or report success or errors. Text watchers
 * and picker toggles copy input into the request and re-check the save button, which gets a click
 * listener only when comments, points and a known reason id are all present.
 */
package com.cytevik.mpos.loyalty_points;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import addons.AddonState;
import app.remote.ApiProgressListener;
import app.remote.DataListener;
import app.session.AppSession;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.model.ValidationResponse2;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;

import app.loyalty.LoyaltyPointsRequest;
import app.loyalty.LoyaltyPointsResponse;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import resources2.Localizer;

public class AddLoyaltyPointsActivity extends BaseActivity implements ApiProgressListener {
  /**
   * The request is filled in step by step as the user edits the form, and is submitted whole.
   */
  private LoyaltyPointsRequest pointsRequest;
  private DataListener presenter;
  private LinearLayout mainContent;
  private ProgressBar progressBar;
  private EditText commentsInput;
  private EditText pointsInput;
  private TextView expiryText;
  private DatePicker expiryPicker;
  private NumberPicker reasonPicker;
  private TextView reasonText;
  private String guestId;
  private List<NamedItem4> reasons;
  /**
   * Position in the reason picker; it starts at 0, matching the picker's minimum, and becomes the
   * request's reason only when the picker is closed.
   */
  private int selectedReasonIndex;
  private TextView saveButton;
  private ImageView clearDateButton;

  @Override
  public void showProgress(boolean isLoading) {
    // Content and spinner are swapped so the form cannot be edited while a request is running.
    mainContent.setVisibility(isLoading ? View.INVISIBLE : View.VISIBLE);
    progressBar.setVisibility(isLoading ? View.VISIBLE : View.INVISIBLE);
  }

  @Override
  public void onSuccess(LoyaltyPointsResponse response) {
    AppUtils.showSuccessToast(
        this, "Successfully add " + response.getPointsInfo().getPoints() + " points");
    // Sets the shared static flag before the screen closes.
    AddonState.needsRefresh = true;
    finish();
  }

  @Override
  public void onDataReceived(ValidationResponse2 response) {
    // A null response or a null or empty reason list leaves the picker unset; save then stays
    // disabled because no reason id can match.
    if (response != null && response.getReasons() != null && !response.getReasons().isEmpty()) {
      this.reasons = response.getReasons();
      String[] pickerValues = new String[this.reasons.size()];

      for (int i = 0; i < this.reasons.size(); i++) {
        pickerValues[i] = this.reasons.get(i).getName();
      }

      NumberPicker.OnValueChangeListener valueChangeListener =
          (picker, oldVal, newVal) -> AddLoyaltyPointsActivity.this.onReasonScrolled(picker, oldVal, newVal);
      // The picker range maps directly onto list positions; for example, three reasons give values
      // 0 to 2, each shown by its name. With wrapping off, scrolling stops at either end.
      this.reasonPicker.setMinValue(0);
      this.reasonPicker.setMaxValue(this.reasons.size() - 1);
      this.reasonPicker.setDisplayedValues(pickerValues);
      this.reasonPicker.setOnValueChangedListener(valueChangeListener);
      this.reasonPicker.setWrapSelectorWheel(false);
      // The request's reason is id 0, not the first reason's id, so save stays disabled until the
      // user closes the picker on a reason, unless a reason has id 0.
      this.pointsRequest.setReasonFK(0);
      // The click handler is added only after reasons arrive, so toggleReasonPicker never indexes
      // a missing list.
      this.findViewById(R.id.reason_picker)
          .setOnClickListener(view -> AddLoyaltyPointsActivity.this.toggleReasonPicker(view));
    }
  }

  @Override
  public void onMessage(String message) {
    AppUtils.showErrorToast(this, message);
  }

  @Override
  public void onFailure(String msg) {
    AppUtils.showErrorToast(this, msg);
  }

  private void onReasonScrolled(NumberPicker numberPicker, int oldValue, int newValue) {
    this.selectedReasonIndex = this.reasonPicker.getValue();
  }

  /**
   * Closing the picker commits the highlighted reason and re-checks save. Reopening it shows the
   * prompt text but keeps the reason already stored in the request.
   */
  private void toggleReasonPicker(View view) {
    if (this.reasonPicker.getVisibility() == View.VISIBLE) {
      NamedItem4 selectedReason = this.reasons.get(this.selectedReasonIndex);
      this.reasonText.setText(selectedReason.getName());
      this.pointsRequest.setReasonFK(selectedReason.getId());
      this.updateSaveButtonState();
      this.reasonPicker.setVisibility(View.GONE);
    } else {
      this.reasonText.setText(Localizer.getInstance().getString(R.string.tap_to_select));
      this.reasonPicker.setVisibility(View.VISIBLE);
    }
  }

  private void toggleExpiryPicker(View view) {
    if (this.expiryPicker.getVisibility() == View.VISIBLE) {
      // DatePicker months start at 0, so 1 is added; for example, day 5 with month index 2 becomes
      // "5/3/" followed by the year.
      String reformatDate = this.expiryPicker.getDayOfMonth() + "/" + (this.expiryPicker.getMonth() + 1) + "/" + this.expiryPicker.getYear();
      // The request gets the date in the server pattern, and the label shows it as "MMM dd, yyyy".
      this.pointsRequest.setExpiryDate(DateUtils.reformatDate(reformatDate, "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss"));
      this.expiryText.setText(DateUtils.reformatDate(reformatDate, "dd/MM/yyyy", "MMM dd, yyyy"));
      this.expiryPicker.setVisibility(View.GONE);
      this.updateSaveButtonState();
    } else {
      this.expiryText.setText(Localizer.getInstance().getString(R.string.tap_to_select));
      this.expiryPicker.setVisibility(View.VISIBLE);
    }
  }

  /**
   * The expiry is optional, so clearing it sends a null date and does not change the save button's
   * state.
   */
  private void clearExpiry(View view) {
    this.expiryText.setText("- -");
    this.expiryPicker.setVisibility(View.GONE);
    this.pointsRequest.setExpiryDate(null);
  }

  private void submitPoints(View view) {
    // Only reachable through the save button's listener, which is set only when the form is
    // complete.
    this.presenter.onItemSelected(this.guestId, this.pointsRequest);
  }

  private void updateSaveButtonState() {
    if (pointsRequest == null) return;
    // Save needs non-empty comments, non-empty points and a reason id found in the loaded list;
    // for example, comments "x", points "10" and a chosen reason enable it, and clearing either
    // field removes the click listener again.
    if (commentsInput.getText().length() <= 0
            || pointsInput.getText().length() <= 0
            || !hasReasonWithId(pointsRequest.getReasonFK())) {
      saveButton.setTextColor(getResources().getColor(R.color.white_50));
      saveButton.setOnClickListener(null);
    } else {
      saveButton.setTextColor(getResources().getColor(R.color.white));
      saveButton.setOnClickListener(AddLoyaltyPointsActivity.this::submitPoints);
    }
  }

  private boolean hasReasonWithId(int id) {
    // Returns false until reasons have loaded; otherwise it scans the list for the id.
    if (reasons == null)
      return false;
    for (NamedItem4 r : reasons) {
      if (r.getId() == id)
        return true;
    }
    return false;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    View titleLayout;
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_add_loyalty_points);
    this.guestId = this.getIntent().getStringExtra("guestId");
    titleLayout = this.findViewById(R.id.add_loyalty_points_title);
    View backButton = titleLayout.findViewById(R.id.iv_toolbar_back);
    TextView title = titleLayout.findViewById(R.id.tv_toolbar_title);
    this.saveButton = titleLayout.findViewById(R.id.tv_toolbar_menu_item);
    this.progressBar = titleLayout.findViewById(R.id.progress);
    // The spinner shows from the start until the presenter reports through showProgress.
    this.progressBar.setVisibility(View.VISIBLE);
    this.mainContent = this.findViewById(R.id.main_content);
    this.pointsInput = this.findViewById(R.id.num_of_points);
    this.expiryText = this.findViewById(R.id.expiry);
    this.expiryPicker = this.findViewById(R.id.expiry_spinner);
    this.reasonPicker = this.findViewById(R.id.reason_list);
    this.reasonText = this.findViewById(R.id.reason);
    this.commentsInput = this.findViewById(R.id.comments_add_points);
    this.clearDateButton = this.findViewById(R.id.clear_date);
    this.presenter = new LoyaltyPointsPresenter(this);
    this.presenter.onRangeSelected(4, 1);
    backButton.setOnClickListener(view -> AddLoyaltyPointsActivity.this.finish());
    title.setText(Localizer.getInstance().getString(R.string.add_loyalty_points));
    this.saveButton.setText(Localizer.getInstance().getString(R.string.add_points));
    this.saveButton.setTextColor(this.getResources().getColor(R.color.white_50));
    this.pointsRequest = new LoyaltyPointsRequest();
    this.pointsRequest.setCenterId(AppSession.getInstance().getCenterId());
    this.pointsRequest.setGuestId(this.guestId);
    // The session's tab index is used as the number of days until expiry.
    int daysToExpiry = AppSession.getInstance().getTabIndex();
    Date currentDate = DateUtils.applyTimeZoneAndGetNow();
    // The picker cannot go earlier than now.
    this.expiryPicker.setMinDate(currentDate.getTime());
    long expiryMillis = currentDate.getTime();
    // Adds 86,400,000 ms per day; 30 days gives 2,592,000,000 ms. A count of zero or less leaves
    // the expiry at now, and each day is a fixed length.
    for (int i = 0; i < daysToExpiry; i++) {
      expiryMillis += 24 * 60 * 60 * 1000;
    }
    Date expiryDate = new Date(expiryMillis);
    this.pointsRequest.setExpiryDate(DateUtils.formatDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss"));
    this.expiryText.setText(DateUtils.formatDate(expiryDate, "MMM dd, yyyy"));
    // Calendar splits the expiry into year, month and day in the device's default time zone for
    // the picker.
    Calendar expiryCalendar = Calendar.getInstance();
    expiryCalendar.setTime(expiryDate);
    this.expiryPicker.updateDate(
        expiryCalendar.get(Calendar.YEAR),
        expiryCalendar.get(Calendar.MONTH),
        expiryCalendar.get(Calendar.DAY_OF_MONTH));
    this.reasonText.setText(Localizer.getInstance().getString(R.string.select_reason));
    setupInputListeners();
  }

  private void setupInputListeners() {
    // Only with this guest permission can the expiry be changed or cleared; otherwise the default
    // expiry is sent as is and shown in black.
    if (RoleManager.GuestPermissions.isGuests13Enabled()) {
      this.expiryText.setTextColor(getResources().getColor(R.color.colorAccent));
      this.clearDateButton.setVisibility(View.VISIBLE);
      this.findViewById(R.id.date_picker)
              .setOnClickListener(view -> AddLoyaltyPointsActivity.this.toggleExpiryPicker(view));
      this.clearDateButton.setOnClickListener(view -> AddLoyaltyPointsActivity.this.clearExpiry(view));
    } else {
      this.expiryText.setTextColor(getResources().getColor(R.color.black));
      this.clearDateButton.setVisibility(View.GONE);
    }

    commentsInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        pointsRequest.setComments(commentsInput.getText().toString());
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // The save check reads only field lengths and the reason, so it can run before
        // afterTextChanged copies the text into the request.
        updateSaveButtonState();
      }
    });

    pointsInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
        // An emptied field, or text that is not yet a number, keeps the last parsed points in the
        // request; save is disabled while the field is empty.
        if (pointsInput.getText() != null && pointsInput.getText().toString().length() > 0) {
          try {
            pointsRequest.setPointsToAdd(Float.parseFloat(pointsInput.getText().toString()));
          } catch (NumberFormatException ignored) {
          }
        }
      }

      @Override
      public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Runs before afterTextChanged parses the number, which is fine because the check looks
        // only at whether the field is empty.
        updateSaveButtonState();
      }
    });
  }
}
