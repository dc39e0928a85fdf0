/*
 * Signs a user in, either through an account-level sign-on dialog or with a user name and
 * password, then follows a chain of presenter callbacks to the appointment list. The IDS flag from
 * preferences picks the mode. In IDS mode only the account name is shown and submitted for account
 * info, and showRoles either opens the sign-on dialog or falls back to showing the password
 * fields. A password login ends in onLoginResponse, which saves the login and loads the
 * organization or the employee. The employee's roles load next, then the center time, and only
 * then does the appointment list open and this screen finish.
 */
package com.cytevik.mpos.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.LoginResponse;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.custom.AccountNameEditTextNew;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.ApiUtils;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.IntercomHelper;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.SecurePreferences;

import io.intercom.android.sdk.Intercom;

import java.util.Date;

import app.auth.AuthResult;
import app.auth.IdsErrorResponse;
import app.auth.IdsInfo;
import app.addons2.IdsLoginDialog;
import app.presenter3.LoginPresenter;
import app.form.LinkSpan;
import app.reports.callback.EmployeeRolesView;

import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;

import resources2.Localizer;

import app.session.AppSession;
import app.session.LoginSaver;

public class LoginActivity
    extends AppBaseActivity
    implements View.OnClickListener,
    EmployeeRolesView,
    TextView.OnEditorActionListener,
    IdsLoginDialog.IdsLoginDialogListener,
    View.OnLongClickListener {
  /**
   * The account name is kept in plain preferences under this key, while the user name is kept in
   * secure preferences under USER_NAME.
   */
  private static final String ACCOUNT_KEY = "accountName";
  private static final String USER_NAME = "userName";

  private EditText accountNameNewInput;
  private AccountNameEditTextNew accountNameInput;
  private EditText userNameInput;
  private EditText passwordInput;

  private TextInputLayout accountNameLayout;
  private TextInputLayout userNameLayout;
  private TextInputLayout passwordLayout;
  private Button loginButton;
  private TextView termsTextView;

  private SharedPreferences preferences;
  private LoginPresenter loginPresenter;
  @BindView(R.id.appversion)
  CustomTextView appversion;
  private String accountName;
  private ProgressDialog progressDialog;
  /**
   * Selects the submit path. It is read from preferences in onCreate and turned off when account
   * info reports sign-on as disabled.
   */
  private boolean idsAuthEnabled = false;
  private IdsLoginDialog idsLoginDialog;


  private void handleSsoConfig(IdsInfo idsInfo) {
    // When sign-on is enabled, the choice is saved and the dialog is shown with the account name.
    // Otherwise the user name and password fields reappear and the button reads Login, so the next
    // submit takes the password path.
    if (idsInfo.getIsIdsEnabled()) {
      PreferenceUtil.putBoolean("IdsAuthEnabled", true);
      AppUtils.hideKeyboardFromActivity(this);
      logShowState(true);
      idsLoginDialog = IdsLoginDialog.newInstance(idsInfo);
      idsLoginDialog.setListener(this, accountName);
      idsLoginDialog.show(getSupportFragmentManager(), "SSOLogin");
    } else {
      PreferenceUtil.putBoolean("IdsAuthEnabled", false);
      idsAuthEnabled = false;
      userNameLayout.setVisibility(View.VISIBLE);
      passwordLayout.setVisibility(View.VISIBLE);
      loginButton.setText(R.string.login);
    }
  }

  /**
   * The whole terms link text is one clickable span from index 0 to its length. LinkMovementMethod
   * is what lets taps on the span reach TermsLinkSpan.
   */
  private void setupTermsText() {
    try {
      String agreedTermsConditions = Localizer.getInstance().getString(R.string.message_agree_terms_link);
      String linkName = Localizer.getInstance().getString(R.string.terms_conditions);
      final Spannable spannableString = new SpannableString(linkName);
      spannableString
          .setSpan(new TermsLinkSpan(getApplicationContext()), 0, linkName.length(), 0);
      termsTextView.setText(spannableString);
      termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    } catch (IndexOutOfBoundsException e) {
      String linkName = Localizer.getInstance().getString(R.string.terms_conditions);
      final Spannable spannableString = new SpannableString(linkName);
      spannableString
          .setSpan(new TermsLinkSpan(getApplicationContext()), 0, linkName.length(), 0);
      termsTextView.setText(spannableString);
      termsTextView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }

  /**
   * In IDS mode, only the account name is read and sent for account info. In password mode, both
   * fields must be non-empty (count reaches 2), and so must the account name.
   */
  private void submitLogin() {
    int count = 0;
    if (idsAuthEnabled) {
      // Spaces are removed anywhere in the name, not only at the ends, so a b becomes ab.
      accountName = accountNameInput.getEditableText().toString().trim();
      if (accountName != null && !TextUtils.isEmpty(accountName)) {
        accountName = accountName.replace(" ", "");
      }
      // Keep only the account part when a full host name was typed.
      try {
        // When the fixed host suffix is absent, indexOf returns -1 and substring throws, so the
        // catch keeps the text before the first dot: shop.example.net becomes shop. An empty name
        // splits into one empty part and then fails the check below.
        accountName = accountName.substring(0, accountName.indexOf(".posvendor.example"));
      } catch (Exception e) {
        String[] accountNameStrings = accountName.split("\\.");
        if (accountNameStrings != null && accountNameStrings.length > 0) {
          accountName = accountNameStrings[0];
        }
      }

      if (AppUtils.isNullOrEmpty(accountName)) {
        accountNameLayout.setError(Localizer.getInstance().getString(R.string.please_enter_account_name));
        return;
      }
      AppUtils.hideKeyboardFromActivity(this);
      loginPresenter.loadAccountInfo(this, accountName);
    } else {
      // The user name is trimmed, but the password is taken as typed, so leading or trailing
      // spaces stay part of it.
      String userName = userNameInput.getEditableText().toString().trim();
      String password = passwordInput.getEditableText().toString();

      if (AppUtils.isNullOrEmpty(userName)) {
        userNameLayout.setError(Localizer.getInstance().getString(R.string.please_enter_user_name));
      } else {
        count++;
      }

      if (AppUtils.isNullOrEmpty(password)) {
        passwordLayout.setError(Localizer.getInstance().getString(R.string.please_enter_password));
      } else {
        count++;
      }

      // Without an account from the account-info step, the account input is read here.
      if (TextUtils.isEmpty(accountName)) {
        accountName = accountNameInput.getEditableText().toString().trim();
      }
      // Each missing field shows its own error, and the login call needs both to be counted. A
      // user name with an empty password gives a count of 1, so nothing is sent.
      if (count == 2 && !TextUtils.isEmpty(accountName)) {
        AppUtils.hideKeyboardFromActivity(this);
        loginPresenter.login(this, userName, password, accountName);
      }
    }
  }

  private void bindValidation(final TextInputLayout textInputLayout, final EditText editText,
                              final String message) {
    // Updates the error on every text change: empty text shows the message and any other text
    // clears it, so the error disappears as soon as the user types.
    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (AppUtils.isNullOrEmpty(s.toString())) {
          textInputLayout.setError(message);
        } else {
          textInputLayout.setError(null);
        }
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    });
  }

  @Override
  public void showRoles(IdsErrorResponse idsErrorResponse) {
    // A null response, or one that carries an error, counts as a failure: a toast is shown and
    // progress hidden. Otherwise the sign-on details decide the mode.
    if (idsErrorResponse == null || idsErrorResponse.getError() != null) {
      AppUtils.showErrorToastRes(this, R.string.unable_to_load_data_msg);
      showProgress(false);
    } else {
      handleSsoConfig(idsErrorResponse.getIdsDetails());
    }
  }

  public void logShowState(boolean value) {
    if (value) {
      Log.e("Show", "Sample Log");
    }
  }

  @Override
  public void showRoleDetail(String accessToken, String userId) {
    // Sign-on mode loads the organization from the token; password mode loads the employee for the
    // given user id.
    if (idsAuthEnabled) {
      loginPresenter.loadOrganization(getApplicationContext(), accessToken);
    } else {
      loginPresenter.loadLoggedInEmployee(getApplicationContext(), accessToken, userId);
    }
  }

  @Override
  public void showRoleUser(LoginResponse userNotification, String accessToken) {
    // Any failure while reading the terms flag is swallowed, and the stored flag is left as it
    // was.
    try {
      PreferenceUtil.putBoolean("is_terms_verified",
          userNotification.getUser().isAcceptedTermsAndConditions());
    } catch (Exception e) {

    }
    loginPresenter.loadLoggedInEmployee(getApplicationContext(), accessToken,
        userNotification.getUser().getId());
  }

  @Override
  public void showRolesEmpty() {
    // Clears the session and the password field, so a failed attempt leaves no partial login
    // behind and the password must be typed again.
    AppUtils.clearSession();
    AppUtils.showErrorToastRes(this, R.string.toast_login_failed);
    passwordInput.setText("");
    showProgress(false);
  }

  @Override
  public void onLoginResponse(AuthResult authResult) {
    logShowState(false);
    showProgress(true);
    if (authResult != null && authResult.isTokenSuccess()) {
      PreferenceUtil.putBoolean("is_loggedin", true);
      LoginSaver.saveLogin(authResult);
      showRoleDetail(AppSession.getInstance().getAccessToken(),
          authResult.getUserInfo().getUser().getUserId());
    } else if (authResult != null && authResult.getErrorMessage() != null) {
      AppUtils.showErrorToast(this, authResult.getErrorMessage());
      showProgress(false);
    } else {
      showRolesEmpty();
    }
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_login: {
        submitLogin();
        break;
      }
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.login_screen_new);
    ButterKnife.bind(this);
    // Read once at creation. With the flag on, the user name and password fields are hidden at the
    // end of this method.
    idsAuthEnabled = PreferenceUtil.getBoolean("is_ids_auth_setting_enabled", false);
    loginPresenter = new LoginPresenter(this);
    accountNameInput = (AccountNameEditTextNew) findViewById(R.id.et_account_name);
    accountNameLayout = (TextInputLayout) findViewById(R.id.input_layout_account_name);
    userNameInput = (EditText) findViewById(R.id.et_user_name);
    accountNameNewInput = (EditText) findViewById(R.id.et_account_name_new);
    passwordInput = (EditText) findViewById(R.id.et_password);
    userNameLayout = (TextInputLayout) findViewById(R.id.input_layout_user_name);
    passwordLayout = (TextInputLayout) findViewById(R.id.input_layout_password);
    accountNameLayout.setHint(AppUtils.markRequired(Localizer.getInstance().getString(R.string.account_name), true));
    userNameLayout.setHint(AppUtils.markRequired(Localizer.getInstance().getString(R.string.username), true));
    passwordLayout.setHint(AppUtils.markRequired(Localizer.getInstance().getString(R.string.password), true));
    loginButton = (Button) findViewById(R.id.btn_login);
    loginButton.setOnClickListener(this);
    passwordInput.setOnEditorActionListener(this);
    loginButton.setOnLongClickListener(this);
    preferences = PreferenceUtil.getPreferences();
    String lastInputUserName = SecurePreferences.getInstance().getString(USER_NAME);
    String lastInputAccount = preferences.getString(ACCOUNT_KEY, "");
    appversion.setText("4.15.4");
    accountNameNewInput.requestFocus();
    IntercomHelper.getInstance().setMessageVisibility(Intercom.GONE);
    // Non-production environments add a host suffix to the account field. The two stage
    // environments share one suffix, any other non-production environment gets another, and
    // production gets none.
    if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.STAGE ||
        ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.STAGE_PST) {
      accountNameInput.setSuffix(".posvendor-stage.example");
    } else if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() != EnvironmentType.PROD) {
      accountNameInput.setSuffix(".posvendor-beta.example");
    }
    PosActivity.sendSelectedServer(this);
    // The last account and user name are restored only when both were saved; otherwise the account
    // field is cleared.
    if (!TextUtils.isEmpty(lastInputAccount) && !TextUtils.isEmpty(lastInputUserName)) {
      accountNameInput.setText(lastInputAccount);
      accountNameInput.clearFocus();
      userNameInput.setText(lastInputUserName);
      userNameInput.clearFocus();
    } else {
      accountNameInput.setText("");
    }
    termsTextView = (TextView) findViewById(R.id.tv_tnc);
    bindValidation(accountNameLayout, accountNameInput,
        Localizer.getInstance().getString(R.string.please_enter_account_name));
    bindValidation(userNameLayout, userNameInput,
        Localizer.getInstance().getString(R.string.please_enter_user_name));
    bindValidation(passwordLayout, passwordInput,
        Localizer.getInstance().getString(R.string.please_enter_password));
    setupTermsText();
    AppUtils.hideKeyboardFromActivity(this);
    if (idsAuthEnabled) {
      userNameLayout.setVisibility(View.GONE);
      passwordLayout.setVisibility(View.GONE);
      loginButton.setText(R.string.proceed);
    }
  }

  @Override
  protected void onDestroy() {
    // Dismisses any progress dialog still showing when the screen is destroyed.
    super.onDestroy();
    AppLog.info("");
    showProgress(false);
  }

  @Override
  public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
    // Only the GO action from the password field submits. True is returned for every action, so
    // the keyboard's default handling is skipped.
    if (v.getId() == R.id.et_password) {
      if (actionId == EditorInfo.IME_ACTION_GO) {
        submitLogin();
      }
    }
    return true;
  }

  @Override
  public void onGetEmployeeRolesFailure() {
  }

  @Override
  public void onGetEmployeeRolesSuccess() {
    // A missing saved time zone id is sent as -1.
    ApiUtils.fetchCenterTime(this,
        PreferenceUtil.getInt("timezone_id", -1),
        new ApiUtils.CenterTimeCallback() {
          @Override
          public void onCenterTimeFetched(String centerTime) {
            Date lastDate = DateUtils.parseDate(AppSession.getInstance().getCenterTime(),
                "yyyy-MM-dd'T'HH:mm:ss");
            AppSession.getInstance().setLastSync(lastDate);
            IntercomHelper.getInstance().registerIdentifiedUser2();
            IntercomHelper.getInstance().updateUserAttributes();
            PosActivity.resetCacheData(LoginActivity.this, true, false);
            Intent openAppointmentListIntent = new Intent(LoginActivity.this,
                AppointmentListNewActivity.class);
            // The pushData extra that opened this screen is passed on to the appointment list.
            // finish then removes the login screen from the back stack.
            openAppointmentListIntent.putExtra("pushData", getIntent().getStringExtra("pushData"));
            startActivity(openAppointmentListIntent);
            finish();
          }
        });
  }

  @Override
  public void onGetLoggedInEmployee(Employee employee) {
    // Stores the employee in the session, then loads roles for the center and user ids saved in
    // preferences, using the current session token.
    AppSession.getInstance().setEmployee(employee);
    String rolesString = preferences.getString("roleName", null);
    String centerName = preferences.getString("CenterName", null);
    String accountName = preferences.getString(ACCOUNT_KEY, null);
    SharedPreferences shared = PreferenceUtil.getPreferences();
    String centerId = shared.getString("CenterId", null);
    String userId = shared.getString("userId", null);
    String accessToken = AppSession.getInstance().getAccessToken();
    loginPresenter.loadEmployeeRoles(this, accessToken, centerId, userId);
  }

  /**
   * Long press on the login button opens the configuration screen. Returning true consumes the
   * long press so no click follows.
   */
  @Override
  public boolean onLongClick(View v) {
    startActivity(new Intent(this, ConfigurationProdActivity.class));
    return true;
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, so the base URL follows whatever configuration was chosen while the
    // screen was away, such as on the screen opened by a long press. The custom environment always
    // uses a fixed beta gateway; the others are mapped through ConfigManager.
    if (ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType() == EnvironmentType.CUSTOM) {
      AppUtils.setBaseUrl("https://" + "apiocgateway.posvendor-beta.example/");
    } else {
      AppUtils.setBaseUrl(ConfigManager.getInstance().getUrl(
          ConfigManager.getInstance().getCurrentConfiguration().getEnvironmentType()));
    }

  }

  @Override
  public void showProgress(boolean show) {
    // The dialog is created once and reused. Hiding only dismisses it if it was ever created.
    if (!isFinished()) {
      if (show && !isFinished()) {
        if (progressDialog == null) {
          progressDialog = new ProgressDialog(this);
        }
        progressDialog.setMessage(Localizer.getInstance().getString(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();
      } else {
        if (progressDialog != null) {
          progressDialog.dismiss();
        }
      }
    }
  }

  /**
   * Clickable span for the terms link; a click opens the terms page in WebViewActivity.
   */
  class TermsLinkSpan extends LinkSpan {

    public TermsLinkSpan(Context context) {
      super(context);
    }


    @Override
    public void onClick(View view) {
      // The current user's terms URL is used when there is one. A null session user, or a null or
      // empty URL, falls back to the fixed default page.
      String termsUrl = "";
      if (AppSession.getInstance() != null && AppSession.getInstance().getCurrentUser() != null) {
        termsUrl = AppSession.getInstance().getCurrentUser().getTermsUrl();
      }
      if (termsUrl == null || termsUrl.isEmpty()) {
        termsUrl = "https://www.posvendor.example/terms-conditions.html";
      }
      Intent webViewIntent = new Intent(LoginActivity.this, WebViewActivity.class);
      webViewIntent.putExtra("pathUrl", termsUrl);
      webViewIntent.putExtra("title", "Terms and Conditions");
      startActivity(webViewIntent);
    }
  }

}
