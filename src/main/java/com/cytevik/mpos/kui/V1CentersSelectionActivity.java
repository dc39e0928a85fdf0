/*
 * Lets the user search for a center and choose one, then moves the app's session, stored
 * preferences and tokens to that center and restarts through the loading screen. initContent sets
 * up the view model, toolbar, list and search box. Typing three or more characters runs a center
 * query. Tapping a result loads its details, stores the center in the session and sends a center
 * change through PosActivity. A ResultHolder event then brings the login response into
 * applyCenterSelection, which saves the center and credentials, fetches the center time and
 * restarts via LoadingActivity eight seconds later.
 */
package com.cytevik.mpos.kui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.AuthTokens;
import app.auth.LoginResponse;
import app.checkin.viewmodel.CheckInViewModel;
import app.event.CenterChangedEvent;
import app.event.CloseEvent;
import app.event.ResultHolder;
import app.session.AppSession;
import app.session.FeatureFlags;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.CenterResponse;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.activity.BaseViewActivity;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;
import com.cytevik.mpos.util.TimeZoneMapper;
import com.cytevik.mpos.view.LoadingActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import locationlist.LocationAdapter;

import centers.EmployeeCentersResponse;
import locationdata.LocationItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import resources2.Localizer;

public class V1CentersSelectionActivity extends BaseViewActivity {
    /**
     * Center saved in preferences; readSavedCenter sets it before setupRecyclerView so the adapter
     * can mark that center as selected.
     */
    private String centerId;
    private LocationAdapter locationAdapter;
    private ProgressDialog progressDialog;
    private CheckInViewModel viewModel;
    private TextView centerLabel;
    /**
     * Used only as the view whose postDelayed schedules the restart; readSavedCenter assigns it.
     */
    private View backButton;

    private void     setupToolbarTitle() {
        TextView tvToolbarTitle = findViewById(R.id.tv_toolbar_title);
        tvToolbarTitle.setText(Localizer.getInstance().getString(R.string.title_location_selection));
    }

  /**
   * With the security flag off, the label is hidden and a search with an empty query runs at once;
   * with it on, the user is prompted to type a search.
   */
  private void updateSearchLabel() {
    if (!FeatureFlags.isSecurityEnabled()) {
      centerLabel.setVisibility(View.GONE);
      searchCenters("");
    } else {
      centerLabel.setVisibility(View.VISIBLE);
      centerLabel.setText(Localizer.getInstance().getString(R.string.search_center));
    }
  }

  private void setupRecyclerView() {
    RecyclerView centersList = findViewById(R.id.rv_locations_list);
    centersList.setLayoutManager(new LinearLayoutManager(this));
    this.locationAdapter = new LocationAdapter(new ArrayList());
    locationAdapter.setSelectedCenterId(centerId);
    centersList.setAdapter(locationAdapter);
    locationAdapter.setOnItemClickListener(this::selectLocation);
  }

  private void selectLocation(LocationItem item) {
    viewModel.loadCheckIn(this, item.getId());
    // The observer is added only on the first tap; adding one per tap would make onLocationChosen
    // run once for each observer whenever new details arrive.
    if (!viewModel.getDetailsData().hasObservers()) {
      viewModel
          .getDetailsData()
          .observe(
              this,
              centerResponse -> {
                onLocationChosen(centerResponse);
              });
    }
  }

  /**
   * The activity finishes before LoadingActivity starts, so this screen is not left on the back
   * stack; the isCenterChange extra tells the loading screen why it was opened.
   */
  private void restartForCenterChange() {
    PreferenceUtil.getString("userId", "");
    showProgress(false);
    finish();

    Intent intent = new Intent(getApplicationContext(), LoadingActivity.class);
    intent.putExtra("isCenterChange", true);
    startActivity(intent);
  }

  /**
   * The center goes into the session first because applyCenterSelection later reads it back from
   * AppSession.getPreferences; the wait dialog stays up until the restart or a denial.
   */
  private void onLocationChosen(CenterResponse centerResponse) {
    AppSession.getInstance().setPreferences(centerResponse.getCenter());
    showLoading(true);
    PosActivity.sendCenterChange(this, centerResponse.getCenter());
  }

    private void setupSearchView() {
        SearchView searchView = findViewById(R.id.searchView);
        searchView.setFocusableInTouchMode(true);
        searchView.setQueryHint(Localizer.getInstance().getString(R.string.search_centers));

        SearchView.OnQueryTextListener onQueryTextListener = new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitted queries longer than two characters are searched and an empty query
                // clears the list and resets the label; queries of one or two characters, such as
                // "ab", do nothing. Returning false leaves the default submit handling to
                // SearchView.
                if (query.length() > 2) {
                    searchCenters(query);
                } else if (query.length() < 1) {
                    locationAdapter.clear();
                    updateSearchLabel();
                }

                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Same thresholds as submit, so the search updates live from the third character.
                if (newText.length() > 2) {
                    searchCenters(newText);
                } else if (newText.equals("")) {
                    locationAdapter.clear();
                    updateSearchLabel();
                }
                return false;
            }
        };
        searchView.setOnQueryTextListener(onQueryTextListener);
    }

  /**
   * Must run before setupRecyclerView and updateSearchLabel, which use centerId and centerLabel
   * set here.
   */
  private void readSavedCenter() {
    SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
    centerId = sharedPreferences.getString("CenterId", null);
    String name = sharedPreferences.getString("CenterName", null);

    TextView tvIcCenterName = findViewById(R.id.ic_center_name);
    tvIcCenterName.setVisibility(View.VISIBLE);
    tvIcCenterName.setText(name);

    backButton = findViewById(R.id.iv_toolbar_back);
    centerLabel = findViewById(R.id.search_center_label);
  }

  // Hide Back button if it is forced selection of New Center
  private void hideBackIfGeofenceSelection() {
    Intent intent = getIntent();
    String requestAction = intent.getStringExtra("RequestAction");
    // Only this exact RequestAction value hides the button; with no extra the button stays
    // visible.
    if (requestAction != null && requestAction.equals("geofenceCenterSelection")) {
      View backBtn = findViewById(R.id.iv_toolbar_back);
      backBtn.setVisibility(View.GONE);
    }
  }

  /**
   * Results go to onCentersLoaded and the view model's loading state drives showProgress.
   */
  private void searchCenters(String queryString) {
    viewModel.loadCheckInByQuery(this, queryString);
    viewModel
        .getCheckInData()
        .observe(this, employeeCenters -> V1CentersSelectionActivity.this.onCentersLoaded(employeeCenters));
    viewModel.getLoadingData().observe(this, this::showProgress);
  }

    /**
     * A null response leaves the current list unchanged; an empty location list clears it and
     * shows the no-centers message in the label.
     */
    private void onCentersLoaded(EmployeeCentersResponse data) {
        if(data != null) {
            List<LocationItem> locationItemList = data.getLocations();

            if(locationItemList.size() > 0) {
                centerLabel.setVisibility(View.GONE);
                this.locationAdapter.setItems(locationItemList);
            } else {
                this.locationAdapter.clear();
                centerLabel.setVisibility(View.VISIBLE);
                centerLabel.setText(Localizer.getInstance().getString(R.string.no_centers_available));
            }
        }
    }

  private void showPermissionDeniedDialog() {
    // The dialog cannot be cancelled, so the user must press OK to dismiss it.
    if (!isDestroyed())
      new AlertDialog.Builder(this)
          .setTitle(R.string.toast_location_change_permission_denied)
          .setCancelable(false)
          .setPositiveButton(getString(R.string.ok), (dialog, which) -> dismissDialog(dialog, which))
          .show();
  }

  /**
   * Null credentials mean the center change was refused: the spinner is hidden, the denial dialog
   * is shown and nothing is saved. Otherwise the center stored by onLocationChosen is written to
   * preferences and the session.
   */
  public void applyCenterSelection(LoginResponse loginResponse) {
    AuthTokens credentials = loginResponse.getCredentials();
    if (credentials == null) {
      showLoading(false);
      showPermissionDeniedDialog();
      return;
    }

      Center center = AppSession.getInstance().getPreferences();
      PosActivity.sendResetCacheData(this, true);
      EventBus.getDefault().post(new CenterChangedEvent());
      SharedPreferences sharedPreferences = PreferenceUtil.getPreferences();
      // The previous id is read before it is overwritten so the comparison below can detect a real
      // change: moving from center A to A keeps the sales report sync times, while A to B clears
      // them.
      String prevCenterId = sharedPreferences.getString("CenterId", null);
      sharedPreferences.edit().putString("CenterId", center.getId()).apply();
      sharedPreferences
          .edit()
          .putString(
              "timeZone", TimeZoneMapper.getTimeZoneId(center.getTimeZoneId()))
          .apply();
      PreferenceUtil.putInt("timezone_id", center.getTimeZoneId());
      if (center.getSecurityRole() != null && center.getSecurityRole().getRoleName() != null) {
        sharedPreferences.edit().putString("roleName", center.getSecurityRole().getRoleName()).apply();
      }
      sharedPreferences.edit().putString("CenterName", center.getName()).apply();
      sharedPreferences.edit().putInt("CurrencyId", center.getCurrencyId()).apply();
      sharedPreferences.edit().putString("centerAddress", center.getAddress()).apply();

      // The reset runs after the preferences are written and before the company, center and token
      // are set on the session, so those new values are not wiped.
      AppSession.getInstance().reset();
      AppSession.getInstance().clearSessionData();
      AppSession.getInstance().setInitialized(false);

      if (!TextUtils.equals(prevCenterId, center.getId())) {
        AppUtils.clearSalesReportSyncTimes();
      }

      // The company id is taken from the session's current access token before setAccessToken
      // replaces it below.
      String companyId = AppSession.getInstance().getAccessToken();
      AppSession.getInstance().setCompanyId(companyId);
      AppSession.getInstance().setCenterId(center.getId());

      // Built as the stored token type, which defaults to "bearer", followed by a space and the
      // new access token, for example "bearer xyz".
      accessToken = PreferenceUtil.getString("token_type", "bearer") + " " + credentials.getAccessToken();
      SecurePreferences.getInstance().putString("access_token", accessToken);
      SecurePreferences.getInstance().putString("access_token_base", companyId);
      SecurePreferences.getInstance().putString("signal_r_token", credentials.getSignalrToken());
      SecurePreferences.getInstance().putString("refresh_token", credentials.getRefreshToken());
      AppSession.getInstance().setAccessToken(accessToken);
      AppSession.getInstance().setLanguage(credentials.getSignalrToken());
      AppSession.getInstance().setLoginResponse(loginResponse);

      // The restart is scheduled only once fetchCenterTime calls back.
      ApiUtils.fetchCenterTime(
              this, center.getTimeZoneId(), result -> V1CentersSelectionActivity.this.scheduleRestart(result));
  }

  private static void dismissDialog(DialogInterface dialog, int which) {
    dialog.dismiss();
  }

  /**
   * One dialog instance is reused; once the activity is finishing, neither showing nor hiding does
   * anything.
   */
  public void showLoading(boolean isLoading) {
    if (!isFinishing()) {
      if (isLoading) {
        if (!isFinishing() && !isDestroyed()) {
          if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
          }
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

  private void scheduleRestart(String result) {
    PosActivity.sendSelectedServer(this);
    String centerTime = AppSession.getInstance().getCenterTime();
    // The session's center time is parsed with this pattern and stored as the last sync date.
    Date lastSyncDate = DateUtils.parseDate(centerTime, "yyyy-MM-dd'T'HH:mm:ss");
    AppSession.getInstance().setLastSync(lastSyncDate);

    // The restart runs 8000 ms later on the view's message queue.
    backButton.postDelayed(() -> onScheduledRestart(), 8000);
  }

  private void onScheduledRestart() {
    restartForCenterChange();
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_v1_centers_selection;
  }

  @Override
  public void initContent() {
    // The view model is scoped to this activity, and the setup calls below depend on this order.
    this.viewModel = new ViewModelProvider(this).get(CheckInViewModel.class);

      setupToolbarTitle();
      readSavedCenter();
      setupRecyclerView();
      hideBackIfGeofenceSelection();
      updateSearchLabel();
      setupSearchView();
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(CloseEvent closeEvent) {
    finish();
  }

  @Override
  public void onStop() {
    super.onStop();
    // The dialog is dropped as well as dismissed, so the next showLoading builds a new one.
    if (progressDialog != null) {
      progressDialog.dismiss();
      progressDialog = null;
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(ResultHolder evt) {
    // The event's value is the login response for the newly chosen center.
    applyCenterSelection(evt.getValue());
  }
}
