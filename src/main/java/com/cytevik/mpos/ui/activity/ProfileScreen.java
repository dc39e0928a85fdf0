/*
 * Shows the signed-in employee's profile taken from AppSession: name, phone, email, initials and a
 * photo loaded with Fresco. When the organisation's mobile settings allow it, the screen also
 * offers controls to add, view or delete a signature. The intent extras "Email" and "PhoneNumber"
 * override the stored contact details. Deletion goes through DoctorSignaturePresenter, and on
 * success showDialog reloads the signature. The presenter's showUser stores the updated employee
 * and restarts this activity so the screen is rebuilt, and returning from another screen with
 * RESULT_OK also triggers that reload.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.analytics.Analytics;
import app.presenter3.DoctorSignaturePresenter;
import app.reports.callback.BookingView;
import app.session.AppSession;
import app.settings.model.OrgSettings;
import app.settings.model.OrgSettings2;
import app.common.ids.ConfigManager;
import app.common.ids.EnvironmentType;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.screens.pos.PosActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import resources2.Localizer;

public class ProfileScreen extends BaseActivity implements View.OnClickListener, BookingView {
    private DoctorSignaturePresenter presenter;
    private String employeeId;
    /**
     * Holds the value of the employee's signature form URL, which is passed on when the signature
     * screen is opened.
     */
    private String therapistId;
    private SharedPreferences preferences;

    /**
     * Looked up in onCreate; showProgress looks it up again if it is still null.
     */
    private ProgressBar progressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profile_screen);

        preferences = PreferenceUtil.getPreferences();

        TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        progressBar = (ProgressBar) findViewById(R.id.profile_progressBar);
        tvTitle.setText(Localizer.getInstance().getString(R.string.profile));

        presenter = new DoctorSignaturePresenter(this);

        Employee user = AppSession.getInstance().getEmployee();
        Intent intent;
        String email = null, phoneNumber = null;
        if (getIntent() != null) {
            intent = getIntent();
            email = intent.getStringExtra("Email");
            phoneNumber = intent.getStringExtra("PhoneNumber");
        }
        // With no employee in the session only the title is set, and no click listeners are
        // attached, the back button included.
        if (user != null) {
            employeeId = user.getId();
            therapistId = user.getSignatureFormUrl();

            View toolBarBack = findViewById(R.id.iv_toolbar_back);
            toolBarBack.setOnClickListener(this);

            TextView tvAddSignature = (TextView) findViewById(R.id.therapist_signature_add);
            TextView tvViewSignature = (TextView) findViewById(R.id.therapist_signature_edit);
            TextView tvDeleteSignature = (TextView) findViewById(R.id.therapist_signature_delete);
            TextView tvChangePassword = (TextView) findViewById(R.id.tv_changePassword);
            TextView tvEmployeePreference = (TextView) findViewById(R.id.tv_employeePreferences);

            tvAddSignature.setOnClickListener(this);
            tvViewSignature.setOnClickListener(this);
            tvDeleteSignature.setOnClickListener(this);
            tvChangePassword.setOnClickListener(this);
            tvEmployeePreference.setOnClickListener(this);

            OrgSettings orgSettings = AppSession.getInstance().getAccountInfo();
            RelativeLayout therapistSignatureLayout = (RelativeLayout) findViewById(R.id.therapist_signature_layout);

            if (orgSettings != null) {
                OrgSettings2 mobileSetting = orgSettings.getMobile();
                // Missing mobile settings, or a missing value for this setting, leave the
                // signature layout at its layout-defined visibility.
                if (mobileSetting != null && mobileSetting.getAllowCapturingEmployeeSignatureInMobile() != null) {
                    if (mobileSetting.getAllowCapturingEmployeeSignatureInMobile()) {
                        therapistSignatureLayout.setVisibility(View.VISIBLE);
                        // Add is offered only when no signature exists; view and delete only when
                        // one does.
                        if (user.hasEmployeeSignature()) {
                            tvViewSignature.setVisibility(View.VISIBLE);
                            tvDeleteSignature.setVisibility(View.VISIBLE);
                            tvAddSignature.setVisibility(View.GONE);
                        } else {
                            tvAddSignature.setVisibility(View.VISIBLE);
                            tvDeleteSignature.setVisibility(View.GONE);
                            tvViewSignature.setVisibility(View.GONE);
                        }

                    } else {
                        therapistSignatureLayout.setVisibility(View.GONE);
                    }

                }
            }

            String fullName = AppUtils.getGuestFullName(user);

            // Phone fallback order: the intent extra, then the employee's mobile phone number,
            // then an empty string when there is no model or its number is null.
            String tempPhoneNumber = "";
            if (user.getMobilePhoneModel() != null) {
                tempPhoneNumber = user.getMobilePhoneModel().getNumber();
            }


            if (phoneNumber == null) {
                if (tempPhoneNumber != null) {
                    phoneNumber = tempPhoneNumber;
                } else {
                    phoneNumber = "";
                }
            }


            // The intent extra wins; otherwise the stored email is shown, which may itself be
            // null.
            if (email == null) {
                email = user.getEmail();
            }

            TextView tvName = (TextView) findViewById(R.id.therapist_name_val);
            TextView tvPhone = (TextView) findViewById(R.id.therapist_phone_val);
            TextView tvEmail = (TextView) findViewById(R.id.therapist_email_val);

            tvName.setText(fullName);
            tvPhone.setText(phoneNumber);
            tvEmail.setText(email);

            CustomTextView therapistName = (CustomTextView) findViewById(R.id.tv_navigation_therapist_name);
            therapistName.setText(AppUtils.getInitials(user.getFirstName(), user.getLastName()));
            // Used as both width and height of the resize, so the decoded photo is requested at
            // the avatar's size.
            final int size = getResources().getDimensionPixelSize(R.dimen.background_size_initial);
            SimpleDraweeView therapistImage = (SimpleDraweeView) findViewById(R.id.sdv_navigation_therapist_image);

            String vanityUrl = user.getVanityImageUrl();
            // The photo is requested only when both vanity URL getters return non-null; otherwise
            // the image view keeps its default content.
            if (vanityUrl != null) {
                String url = user.getVanityImageUrlValue();
                if (url != null) {

                    try {
                        ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                        requestBuilder.setProgressiveRenderingEnabled(false);
                        requestBuilder.setRotationOptions(RotationOptions.autoRotate());
                        requestBuilder.setResizeOptions(new ResizeOptions(size, size));

                        // Passing the old controller lets Fresco reuse it rather than start from
                        // scratch; animations are not auto-played.
                        therapistImage.setController(Fresco.newDraweeControllerBuilder()
                                .setImageRequest(requestBuilder.build())
                                .setOldController(therapistImage.getController())
                                .setAutoPlayAnimations(false)
                                .build());
                    } catch (NullPointerException e) {
                        // Failures while building the request are logged, and the rest of the
                        // profile still shows without a photo.
                        AppLog.error("NullPointer Exception in Profile Screen " + e.getMessage());
                    } catch (Exception e) {
                        AppLog.error(" Exception in Profile Screen " + e.getMessage());
                    }
                }
            }

        }
    }

    @Override
    public void showProgress(boolean show) {
        // Re-resolves the bar when the field is null, then toggles it only if a view was found.
        if(progressBar == null) {
            View profileProgressBar = findViewById(R.id.profile_progressBar);
            if(profileProgressBar != null) {
               progressBar = (ProgressBar) profileProgressBar;
            }
        }
        if(progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDialog() {
        // Logs, tracks the event and shows a success toast, then asks the presenter to reload the
        // signature for this employee.
        AppLog.info("onSignature REMOVED SUCCESSFULLY");
        Analytics.getInstance().trackEvent("profile-signature-delete");
        AppUtils.showSuccessToast(ProfileScreen.this, Localizer.getInstance().getString(R.string.delete_signature_success_msg));
        presenter.loadSignature(this, accessToken, employeeId);
    }

    @Override
    public void hideDialog() {
        AppLog.info("error occurred in signature removal");
    }

    @Override
    public void onRetry() {
        AppLog.info("onGetEmpDetailsFailed ");
    }

    @Override
    public void showUser(Employee profile) {
        // Stores the new profile, then relaunches this activity with its own intent so onCreate
        // rebuilds every view from the session.
        AppSession.getInstance().setEmployee(profile);
        final Intent intent = getIntent();
        // Transitions are suppressed around both finish and startActivity, and the intent carries
        // FLAG_ACTIVITY_NO_ANIMATION, so the restart shows no animation.
        overridePendingTransition(0, 0);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();

        overridePendingTransition(0, 0);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any screen returning RESULT_OK triggers a signature reload, whatever the request code.
        if (resultCode == RESULT_OK) {
            presenter.loadSignature(this, accessToken, employeeId);
        }
    }

    private String buildAccountUrl() {
        // Appends a host suffix chosen by environment: STAGE and STAGE_PST get the stage suffix,
        // PROD gets the app suffix, and any other environment gets the beta suffix.
        String accountName = preferences.getString("accountName", null) +
                (ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() ==
                        EnvironmentType.STAGE || ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() ==
                        EnvironmentType.STAGE_PST ?
                        ".stage.example" :
                        ConfigManager.getInstance().getCurrentConfiguration().getEnvironment() ==
                                EnvironmentType.PROD ? ".app.example" : ".beta.example");

        return accountName;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_changePassword:
                PosActivity.openLegacyActivity(this);
                break;
            case R.id.tv_employeePreferences:
                PosActivity.openLegacyFromActivity(this);
                break;
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;
            case R.id.therapist_signature_delete:
                presenter.removeDoctorSignature(this, accessToken, employeeId);

                break;
            case R.id.therapist_signature_edit:
            case R.id.therapist_signature_add:
                // Edit and add share one call; the last argument is true for edit and false for
                // add.
                PosActivity.openLegacyTriple(this, therapistId, buildAccountUrl(), v.getId() != R.id.therapist_signature_add);
                break;
        }
    }
}
