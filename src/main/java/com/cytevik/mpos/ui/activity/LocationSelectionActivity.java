/*
 * Lets a signed-in user switch the active center. On create it asks a presenter for the center
 * list and fills a recycler view. A tap on a row records the chosen center and sends a change
 * request. The answer arrives as a ResultHolder event, and handleCenterSwitch then writes the
 * center's id, name, time zone, role, currency and address to preferences, rebuilds session and
 * token storage, and fetches the center time. Once that time is stored, the screen waits eight
 * seconds and restarts into the appointment list as a new task. When opened for geofence
 * selection, it hides the back arrow and ignores back presses.
 */
package com.cytevik.mpos.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.CentersResponse;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.TimeZoneMapper;

import java.util.Date;
import java.util.List;

import app.adapter.LocationAdapter;
import app.analytics.Analytics;
import app.auth.AuthTokens;
import app.auth.LoginResponse;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;
import app.event.CenterChangedEvent;
import app.event.ResultHolder;
import app.presenter3.CentersPresenter;
import app.reports.callback.CenterListView;

import org.greenrobot.eventbus.ThreadMode;

import resources2.Localizer;

import app.session.AppSession;

public class LocationSelectionActivity
    extends BaseActivity
    implements CenterListView, View.OnClickListener, LocationAdapter.LocationSelectListener {
  @BindView(R.id.iv_toolbar_back)
  ImageView ivToolbarBack;
  @BindView(R.id.tv_toolbar_title)
  CustomTextView tvToolBarTitle;
  @BindView(R.id.tv_toolbar_sub_title)
  CustomTextView tvToolbarSubTitle;
  @BindView(R.id.tv_toolbar_menu_item)
  CustomTextView tvToolbarMenuItem;
  @BindView(R.id.iv_toolbar_lock)
  ImageView ivToolbarLock;
  @BindView(R.id.ll_tool_bar)
  LinearLayout llToolBar;
  @BindView(R.id.progress)
  ProgressBar progress;
  @BindView(R.id.rv_locations_list)
  RecyclerView rvLocations;

  /**
   * Id of the center saved in preferences when the screen opened; it is handed to the adapter
   * along with the list.
   */
  private String centerId;
  private LocationAdapter adapter;
  private ProgressDialog progressDialog;
  private CentersPresenter locationPresenter;
  /**
   * Every write through this editor calls apply() at once, so each value is queued on its own
   * rather than batched with the others.
   */
  private SharedPreferences.Editor preferencesEditor;
  private SharedPreferences preferences;
  /**
   * Center picked by the user. It is set in onLocationSelected and read by handleCenterSwitch,
   * which only hides progress while it is still null.
   */
  private Center selectedCenter;
  /**
   * Value of the RequestAction extra. The geofence selection value, matched ignoring case, keeps
   * the user on this screen.
   */
  private String requestAction;

  private void loadLocations() {
    locationPresenter.loadCenters(this, accessToken);
  }

  /**
   * Matches DialogInterface.OnClickListener, so it can be passed as a method reference for the
   * dialog's OK button.
   */
  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  private void returnToAppointments() {
    openAppointmentList();
  }

  /**
   * Runs once the center time has been fetched. The time is read back from the session, parsed
   * with the yyyy-MM-dd'T'HH:mm:ss pattern and stored as the last sync. The appointment list opens
   * 8000 ms later, posted on the back arrow's view so that it runs on the main thread.
   */
  private void onTimezoneReady(String response) {
    PosActivity.sendSelectedServer(this);
    Date lastDate = DateUtils.parseDate(AppSession.getInstance().getCenterTime(),
      "yyyy-MM-dd'T'HH:mm:ss");
    AppSession.getInstance().setLastSync(lastDate);
    ivToolbarBack.postDelayed(this::returnToAppointments, 8000L);
  }

  /**
   * Hides progress, resets cached data and closes every activity in this task with finishAffinity.
   * It then starts the appointment list with NEW_TASK and CLEAR_TASK, so that screen becomes the
   * only one and back cannot return here.
   */
  private void openAppointmentList() {
    showProgress(false);
    PosActivity.resetCacheData(this, false, true);
    finishAffinity();
    Intent openAppointmentListIntent = new Intent(this, AppointmentListNewActivity.class);
    openAppointmentListIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(openAppointmentListIntent);
  }

  /**
   * Skipped once the activity is destroyed, because a dialog cannot be shown on a dead window. The
   * dialog cannot be cancelled, so only its OK button closes it.
   */
  private void showPermissionDenied() {
    if (isDestroyed()) return;
    new AlertDialog.Builder(this)
      .setTitle(Localizer.getInstance().getString(R.string.toast_location_change_permission_denied))
      .setCancelable(false)
      .setPositiveButton(Localizer.getInstance().getString(R.string.ok), LocationSelectionActivity::dismissDialog)
      .show();
  }

  @Override
  public void onLocationSelected(Center center) {
    // The blocking progress dialog goes up before the change request is sent. It stays up until
    // handleCenterSwitch or openAppointmentList hides it.
    showProgress(true);
    Analytics.getInstance().trackEvent("emp-change-center");
    this.selectedCenter = center;
    PosActivity.sendCenterChange(this, center);
  }

  @Override
  public void showCenterDetails(CentersResponse response) {
    List<Center> data = response.getCenters();
    // A null or empty list leaves any earlier adapter in place, so an empty first load shows no
    // rows.
    if (data != null && data.size() > 0) {
      adapter = new LocationAdapter(this, centerId, data);
      rvLocations.setAdapter(adapter);
    }
  }

  @Override
  public void showProgress(boolean show) {
    // All work is skipped while finishing, and a destroyed activity is checked as well, so the
    // dialog is never shown on or dismissed from a window that is going away. The dialog is
    // created once and reused.
    if (!isFinishing()) {
      if (show) {
        if (!isFinishing() && !isDestroyed()) {
          if (progressDialog == null) progressDialog = new ProgressDialog(this);
          progressDialog.setMessage(Localizer.getInstance().getString(R.string.please_wait));
          progressDialog.setCancelable(false);
          progressDialog.show();
        }
      } else {
        if (progressDialog != null && !isFinishing() && !isDestroyed()) {
          progressDialog.dismiss();
        }
      }
    }
  }

  @Override
  protected boolean hasGeofenceRestriction() {
    return false;
  }

  /**
   * Applies the result of a center change to selectedCenter. Null credentials mean the change was
   * refused: progress is hidden, a permission dialog is shown and nothing is stored.
   */
  void handleCenterSwitch(LoginResponse response) {
    Center centerDetails = selectedCenter;
    if (centerDetails != null) {
      AuthTokens credentials = response.getCredentials();
      if (credentials == null) {
        showProgress(false);
        showPermissionDenied();
        return;
      }
      PosActivity.sendResetCacheData(this, true);
      EventBus.getDefault().post(new CenterChangedEvent());
      // Read before the new id is written below. Read afterwards, it would always equal the new id
      // and sales report sync times would never be cleared.
      String lastCenterId = preferences.getString("CenterId", null);
      preferencesEditor.putString("CenterId", centerDetails.getId()).apply();
      String timezone = TimeZoneMapper.getTimeZoneId(centerDetails.getTimeZoneId());
      preferencesEditor.putString("timeZone", timezone).apply();
      PreferenceUtil.putInt("timezone_id",
        centerDetails.getTimeZoneId());
      if (centerDetails.getSecurityRole() != null && centerDetails.getSecurityRole().getRoleName() != null) {
        preferencesEditor.putString("roleName", centerDetails.getSecurityRole().getRoleName()).apply();
      }
      preferencesEditor.putString("CenterName", centerDetails.getName()).apply();
      preferencesEditor.putInt("CurrencyId", centerDetails.getCurrencyId()).apply();
      preferencesEditor.putString("centerAddress", centerDetails.getAddress()).apply();
      AppSession.getInstance().reset();
      AppSession.getInstance().setInitialized(false);
      // TextUtils.equals treats two nulls as equal. With no previous id (null) and a new id the
      // values differ, so sync times are cleared.
      if (!TextUtils.equals(lastCenterId, centerDetails.getId())) {
        AppUtils.clearSalesReportSyncTimes();
      }
      String userId = AppSession.getInstance().getAccessToken();
      AppSession.getInstance().setCompanyId(userId);
      AppSession.getInstance().setCenterId(centerDetails.getId());
      // The stored token is the token type (bearer by default), a space, then the access token.
      // Type bearer with token abc gives bearer abc.
      String authToken = PreferenceUtil.getString("token_type", "bearer") + " " + credentials.getAccessToken();
      // Replaces the inherited token, so later calls from this screen use the new center's
      // credentials.
      accessToken = authToken;
      SecurePreferences.getInstance().putString("access_token", authToken);
      SecurePreferences.getInstance().putString("access_token_base", userId);
      SecurePreferences.getInstance().putString("signal_r_token", credentials.getSignalrToken());
      SecurePreferences.getInstance().putString("refresh_token", credentials.getRefreshToken());
      AppSession.getInstance().setAccessToken(authToken);
      AppSession.getInstance().setLanguage(credentials.getSignalrToken());
      // onTimezoneReady, and with it the move to the appointment list, runs only after the center
      // time has been fetched.
      ApiUtils.fetchCenterTime(this, centerDetails.getTimeZoneId(), response1 -> onTimezoneReady(response1));
    } else {
      showProgress(false);
    }
  }

  @Override
  public void onBackPressed() {
    // Back is ignored only when the request action is the geofence value. A missing or different
    // action behaves normally.
    if (AppUtils.isNullOrEmpty(requestAction) || !requestAction.equalsIgnoreCase("geofenceCenterSelection")) {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_toolbar_back:
        onBackPressed();
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_location_selection);
    ButterKnife.bind(this);
    // Without a token the screen stops right after binding views, so no presenter, preferences or
    // list are set up.
    if (accessToken == null) return;
    Intent intent = getIntent();
    requestAction = intent.getStringExtra("RequestAction");
    locationPresenter = new CentersPresenter(this);
    preferences = PreferenceUtil.getPreferences();
    preferencesEditor = preferences.edit();
    centerId = preferences.getString("CenterId", null);
    if (!AppUtils.isNullOrEmpty(requestAction) && requestAction.equalsIgnoreCase("geofenceCenterSelection")) {
      findViewById(R.id.iv_toolbar_back).setVisibility(View.GONE);
    }
    tvToolBarTitle.setText(Localizer.getInstance().getString(R.string.title_location_selection));
    rvLocations.setLayoutManager(new LinearLayoutManager(this));
    rvLocations.setHasFixedSize(true);
    findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
    AppUtils.applyPosV2Background(getIntent(), findViewById(R.id.toolbar));
    // Loading starts last, after the recycler view has its layout manager, so showCenterDetails
    // can attach the adapter as soon as data arrives.
    loadLocations();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ResultHolder holder) {
    handleCenterSwitch(holder.getValue());
  }

  @Override
  public void onGetCentersFailed() {
    AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.unable_to_get_centers));
  }
}
