/*
 * Shows a read-only preview of custom form data, either for an appointment's service or for a
 * guest, inside CustomDataPreviewFragment. The data comes from the launching intent or from
 * GuestPresenter, which answers through the CartView callbacks; these pass lists through the
 * CommonUtils filter, group and merge steps before handing them to the fragment. The toolbar
 * action opens CustomDataActivity for editing, or first runs an authentication dialog when the
 * form is locked; the outcome comes back through onLoginFailed, onTokenReceived and showSuccess.
 * onCreate must run first, because it sets the presenter, the fragment and the intent fields the
 * callbacks read. When an editor returns, onActivityResult reloads the data and relocks the form.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.fragment.CustomDataPreviewFragment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Constants;

import java.util.ArrayList;
import java.util.HashMap;

import app.reports.callback.CartView;
import app.network.LoginDialogs;
import resources2.Localizer;
import app.addons2.IdsLoginDialog;
import app.presenter3.GuestPresenter;
import presenter.LoginPresenter;
import presenter.LoginPresenterImpl;
import presenter.LoginView;

public class ServiceCustomDataPreviewActivity extends BaseActivity implements CartView,
        CustomDataPreviewFragment.CustomDataPreviewListener, LoginView {

    /**
     * The request code 1001 is used for every CustomDataActivity launch, and onActivityResult
     * compares against it to relock the form.
     */
    public ServiceCustomDataPreviewActivity() {
        this.requestCode = 1001;
        this.isReady = false;
        this.isSubmitting = false;
    }
    /**
     * Selects where the edit action goes in openCustomDataOrBack: "ApptDetails", "GuestDetails",
     * "guest data", "ApptCustomData" or null. It is read from the intent and forced to "guest
     * data" in the guest branch of onCreate.
     */
    private String requestAction;
    /**
     * True while editing needs authentication first; it also decides whether the toolbar shows
     * "unlock form" or "edit".
     */
    private boolean isFormLocked;
    /**
     * Created anew on each tap of the locked edit action, so it stays null until then;
     * onTokenReceived relies on that.
     */
    private LoginPresenter authHelper;
    /**
     * Form id from the "clicked_form_id" intent extra, passed to the single sign-on dialog and to
     * requestOtp.
     */
    private String clickedFormId;


    /**
     * Asks for authentication when the form is locked, otherwise opens the editor.
     */
    private void openFifthScreen(View actionEdit) {
        // When the form is locked, the editor is not opened here; it opens only after a later
        // showSuccess unlocks the form and the action is tapped again.
        if (isFormLocked) {
            authHelper = new LoginPresenterImpl(ServiceCustomDataPreviewActivity.this, this);
            // The "IdsAuthEnabled" preference, false by default, picks the single sign-on dialog
            // over the plain authentication dialog.
            boolean ssoEnabled = PreferenceUtils.getBoolean("IdsAuthEnabled", false);
            if (ssoEnabled) {
                IdsLoginDialog loginDialog = new IdsLoginDialog();
                // The dialog gets the presenter together with the appointment and form ids so it
                // can drive the login itself.
                loginDialog.setLoginDetails(authHelper, appointmentId, clickedFormId);
                loginDialog.show(getSupportFragmentManager(), "SSOLogin");
            } else {
                LoginDialogs.showAuthenticateDialog(authHelper, ServiceCustomDataPreviewActivity.this,
                        getLayoutInflater());
            }
        } else {
            openCustomDataOrBack();
        }
    }

    @Override
    public void onLoginFailed() {
        LoginDialogs.showAuthFailedDialog(ServiceCustomDataPreviewActivity.this);
    }


    @Override
    public void onTokenReceived(String idToken) {
        // A token that arrives before any locked edit tap has created the presenter, or without a
        // form id, is ignored.
        if (authHelper != null && clickedFormId != null) {
            authHelper.requestOtp(idToken, appointmentId, clickedFormId);
        }
    }
    private void renderServiceData() {
        // The filtered list replaces the field, so later uses of serviceCustomData see only the
        // filtered items.
        serviceCustomData = CommonUtils.filterSupportedFields(serviceCustomData);
        ArrayList servicePlusHashMap = CommonUtils.groupItemsByKey(serviceCustomData);
        customDataList = CommonUtils.sortAndMergeItems(servicePlusHashMap);
        // The last argument is true for guest data and false for service data.
        previewFragment.showCustomData(customDataList, guestName, therapistName, serviceName, !isServiceCustomData);
    }

    @Override
    public void showCartItems(ArrayList<CustomField> serviceCustomData) {
        // A null or empty answer closes the screen instead of showing an empty preview.
        if (serviceCustomData != null && serviceCustomData.size() > 0) {
            this.serviceCustomData = serviceCustomData;
            renderServiceData();
        } else finish();
    }

    @Override
    public void showCartEmpty() {
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.could_not_get_service_data));
        finish();
    }


    @Override
    public void setLoading(boolean showLoading) {
        // GONE removes the spinner from the layout, unlike the INVISIBLE used in showCartSummary.
        progress.setVisibility(showLoading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showError(String error) {
        if (!TextUtils.isEmpty(error))
            CommonUtils.showErrorToast(this, error);
    }

    @Override
    public void showSuccess(boolean isFormLocked) {
        // Stores the inverse of the argument: showSuccess(true) unlocks the form and shows the
        // success toast, while showSuccess(false) keeps it locked with no toast. The edit button
        // is then shown only when the role permission read in onCreate allows it.
        this.isFormLocked = !isFormLocked;
        if (isFormLocked) {
            CommonUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.unlock_successful));
        }
        if (isEditAllowed) {
            actionEdit.setVisibility(View.VISIBLE);
            actionEdit.setText(Localizer.getInstance().getString(R.string.edit));
        } else actionEdit.setVisibility(View.GONE);
    }


    @Override
    public void uploadFieldImage(String serviceFieldId, String serviceFiledValueId, String imageName, String contentType) {
        // Passes the image details and the access token to the presenter; the upload target comes
        // back later through showCartDetails.
        servicePresenter.resolveGuest(getApplicationContext(), accessToken, serviceFieldId, serviceFiledValueId, imageName, contentType);
    }

    @Override
    public void showCartPrice(String price, AnnotationsResponse annotations) {
        // Dereferences annotations, so the caller must pass a non-null response.
        previewFragment.setFieldAnnotations(price, annotations.getAnnotations());
    }


    @Override
    public void showCartSummary(ArrayList<CustomField> serviceCustomData) {
        // Runs the same filter, group and merge steps as renderServiceData, but keeps the result
        // in a local list and leaves both fields unchanged.
        ArrayList servicePlusHashMap = CommonUtils.groupItemsByKey(CommonUtils.filterSupportedFields(serviceCustomData));
        ArrayList<CustomField> customDataList = CommonUtils.sortAndMergeItems(servicePlusHashMap);

        previewFragment.showCustomData(customDataList, guestName, therapistName, serviceName, !isServiceCustomData);
        progress.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showCartDetails(String serviceDetailId, String uploadUrl, String method, String memberField) {
        // A missing or empty upload URL skips the upload without any message.
        if (!CommonUtils.isNullOrEmpty(uploadUrl))
            previewFragment.uploadImage(serviceDetailId, uploadUrl, method, memberField);
    }

    @Override
    public void showCartError() {

    }

    @Override
    public void onCartUpdate() {
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.image_failure_msg));
    }

    @Override
    public void onCartClear() {

    }

    @Override
    public void saveFieldValue(String newValue, String serviceFieldId) {
        // Saves one edited field value for the current appointment through the presenter.
        servicePresenter.loadGuestNotes(this, accessToken, serviceFieldId, newValue, appointmentId);
    }

    @Override
    public void openImageEditor(String imgUrl, String serviceFiledId, String folder_type, String
            serviceFiledValueId) {
        // Opens the image editor in preview mode; its result returns to onActivityResult with
        // REQUEST_CODE_EDIT_IMAGE.
        Intent intent=new Intent(ServiceCustomDataPreviewActivity.this, EditImageActivity.class);
        intent.putExtra("appointmentId", appointmentId);
        intent.putExtra("guestId", getIntent().getStringExtra("guestId"));
        intent.putExtra("serviceFieldId", imgUrl);
        // An empty or null serviceFiledId falls back to folder_type. For example, serviceFiledId
        // "" sends folder_type as "serviceFieldValue", but the null check below still sends "" as
        // "fieldValue".
        String value = CommonUtils.isNullOrEmpty(serviceFiledId)
                ? folder_type
                : serviceFiledId;
        intent.putExtra("serviceFieldValue", value);
        intent.putExtra("fieldValueId", serviceFiledValueId);
        intent.putExtra("isPreview", true);
        if (serviceFiledId != null) {
            intent.putExtra("fieldValue", serviceFiledId);
            intent.putExtra("fieldDefaultValue", folder_type);
        } else {
            intent.putExtra("fieldValue", folder_type);
            intent.putExtra("fieldDefaultValue", folder_type);
        }
        startActivityForResult(intent, Constants.REQUEST_CODE_EDIT_IMAGE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The editor can ask for this preview to close by returning "isPreviewMode" true; any
        // other result, including none, reloads the data that matches the screen's mode.
        if (data != null && data.getBooleanExtra("isPreviewMode", false)) {
            finish();
        } else {
            if (isServiceCustomData)
                servicePresenter.loadMembership(ServiceCustomDataPreviewActivity.this, accessToken,
                        appointmentId);
            else servicePresenter.loadGuestProfile(this, accessToken, guestId);
        }
        // Runs after either branch above: a return from CustomDataActivity (code 1001) always
        // relocks the form and restores the unlock label.
        if (requestCode == this.requestCode) {
            isFormLocked = true;
            actionEdit.setText(Localizer.getInstance().getString(R.string.unlock_form));
        }
    }

    private final int requestCode;
    private boolean isReady;
    private boolean isSubmitting;
    private boolean isEditAllowed;
    private String appointmentId;
    private boolean isServiceCustomData;
    private ArrayList<CustomField> serviceCustomData;
    private CustomDataPreviewFragment previewFragment;
    private ArrayList customDataList;
    private String therapistName;
    private String serviceName;
    private String guestId;
    private String guestName;
    private GuestPresenter servicePresenter;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.tv_toolbar_menu_item)
    TextView actionEdit;
    @BindView(R.id.iv_toolbar_back)
    ImageView actionBack;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_service_custom_data_preview);

        ButterKnife.bind(this);

        actionBack.setOnClickListener(view -> onBackPressed());

        title.setText(Localizer.getInstance().getString(R.string.title_service_custom_data));

        // With no token, setup stops here, so the presenter, the fragment reference and the intent
        // fields stay null.
        if (accessToken == null) {
            return;
        }

        isEditAllowed = RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled();
        servicePresenter = new GuestPresenter(this);
        // The fragment comes from the layout, so it exists once setContentView has run; the
        // arguments are then set on that instance.
        previewFragment = (CustomDataPreviewFragment) getSupportFragmentManager().findFragmentById(R.id.f_custom_data_preview);
        Bundle args = new Bundle();
        args.putBoolean("isGuestCustomData", true);
        previewFragment.setArguments(args);
        guestId = getIntent().getStringExtra("guestId");
        appointmentId = getIntent().getStringExtra("appointmentId");
        guestName = getIntent().getStringExtra("guestName");
        therapistName = getIntent().getStringExtra("therapistName");
        serviceName = getIntent().getStringExtra("serviceName");

        // The guest branch below overrides this extra.
        requestAction=getIntent().getStringExtra("RequestAction");

        isServiceCustomData = getIntent().getBooleanExtra("isServiceCustomData",
                false);


        // Also sets the label on the toolbar action below, and that action's click goes to
        // openFifthScreen.
        isFormLocked=getIntent().getBooleanExtra("isFormLocked", false);
        clickedFormId = getIntent().getStringExtra("clicked_form_id");
        actionEdit.setText(Localizer.getInstance().getString(isFormLocked? R.string.unlock_form : R.string.edit));
        actionEdit.setPadding(12, 0, 20, 0);
        actionEdit.setOnClickListener(view -> openFifthScreen(view));
        // A missing appointment id closes the screen in both modes, including guest data.
        if (CommonUtils.isNullOrEmpty(appointmentId)) {
            finish();
        } else {
            if (isServiceCustomData) {
                // Uses a list passed in the intent when there is one, and fetches the service data
                // only otherwise.
                customDataList = getIntent().getParcelableArrayListExtra("serviceCustomData");
                if (customDataList!=null)
                    previewFragment.showCustomData(customDataList, guestName, therapistName, serviceName, !isServiceCustomData);
                else servicePresenter.loadMembership(this, accessToken, appointmentId);
            } else {
                // Forces the guest route so that the edit action opens CustomDataActivity with
                // "GuestDetails".
                requestAction="guest data";
                previewFragment.setHeaderTitle(Localizer.getInstance().getString(R.string.title_guest_custom_data));
                isEditAllowed = RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled();
                // When a list is already held, it is replaced with the intent's list and shown;
                // otherwise the spinner appears and the guest profile is fetched.
                if (customDataList!=null) {
                    customDataList = getIntent().getParcelableArrayListExtra("serviceCustomData");
                    previewFragment.showCustomData(customDataList, guestName, therapistName, serviceName, !isServiceCustomData);
                } else {
                    progress.setVisibility(View.VISIBLE);
                    servicePresenter.loadGuestProfile(this, accessToken, guestId);
                }
            }
        }
    }


    /**
     * Routes the edit action by requestAction. "ApptDetails" or "GuestDetails" opens
     * CustomDataActivity with the appointment fields and "ApptCustomData". "guest data" opens it
     * with only the guest id and "GuestDetails". null or "ApptCustomData" goes back. Any other
     * value does nothing.
     */
    public void openCustomDataOrBack() {
        if (requestAction != null && (requestAction.equals("ApptDetails") || requestAction.equals("GuestDetails"))) {
            Intent intent=new Intent(ServiceCustomDataPreviewActivity.this, CustomDataActivity.class);
            intent.putExtra("appointmentId", appointmentId);
            intent.putExtra("guestId", getIntent().getStringExtra("guestId"));
            intent.putExtra("guestName", guestName);
            intent.putExtra("therapistName", therapistName);
            intent.putExtra("serviceName", serviceName);
            intent.putExtra("isServiceCustomData", isServiceCustomData);
            intent.putExtra("RequestAction", "ApptCustomData");
            startActivityForResult(intent, requestCode);
        } else if (requestAction != null && requestAction.equals("guest data")) {
            Intent intent=new Intent(ServiceCustomDataPreviewActivity.this, CustomDataActivity.class);
            intent.putExtra("guestId", guestId);
            intent.putExtra("RequestAction", "GuestDetails");
            intent.putExtra("isServiceCustomData", false);
            startActivityForResult(intent, requestCode);
        } else if (requestAction == null || requestAction.equals("ApptCustomData")) {
            onBackPressed();
        }

    }

}
