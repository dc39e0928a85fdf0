/*
 * Shows one employee's details inside an EmployeeDetailsFragment and acts as the view for a
 * ProductPresenter, whose results arrive through the showProfile methods. onCreate fills the
 * toolbar and the fragment from intent extras and starts a presenter load with the employee id.
 * showProfileUser then stores the employee, hands it to the fragment and starts the invoice load
 * and, when the employee has a country, a second presenter load. The fragment calls back through
 * getEmployee, fetchEmployeeById and uploadProfilePicture, and the employee field stays null until
 * showProfileUser has run. A successful picture upload updates the employee, evicts the picture's
 * URL from Fresco's caches and sets a RESULT_OK result that the employee list reads.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.presenter3.ProductPresenter;
import app.form.ErrorMessages;
import app.reports.callback.ProfileView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.ServiceError;
import com.cytevik.mpos.model.v2invoices.NamedCode;
import com.cytevik.mpos.ui.fragment.EmployeeDetailsFragment;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.imagepipeline.request.ImageRequest;
import resources2.Localizer;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;

import java.util.ArrayList;

import okhttp3.MultipartBody;

/**
 * The activity showing detailed information for an employee.
 */
public class EmployeeDetailsActivity extends BaseActivity implements
        ProfileView, EmployeeDetailsFragment.EmployeeDetailsListener, View.OnClickListener {

    /**
     * Created in onCreate only when an access token exists; every presenter request this class
     * makes goes through it.
     */
    private ProductPresenter employeePresenter;
    private EmployeeDetailsFragment detailsFragment;
    /**
     * Set only in showProfileUser, so uploadProfilePicture and showProfileName, which read its id,
     * need that load to have finished first.
     */
    private Employee employee;

    @Override
    public void showProfileName(String imageUrl) {
        // A null URL leaves the employee, the caches and the activity result untouched.
        if (imageUrl != null) {
            employee.setVanityImageUrl(imageUrl);
            AppLog.info("Image upload success: " + imageUrl);
            AppUtils.showSuccessToast(getApplicationContext(), Localizer.getInstance().getString(R.string.toast_profile_picture_upload_success));
            Intent intent = new Intent();
            // EmployeeListActivity reads these two extras back under REQUEST_CODE_EMPLOYEE_DETAILS to refresh
            // the matching row, so the key names must stay in step with it.
            intent.putExtra("employeeId", employee.getId());
            intent.putExtra("employeeImageUrl", imageUrl);
            setResult(RESULT_OK, intent);

            ImagePipeline controller = Fresco.getImagePipeline();

            Uri imageUri = Uri.parse(imageUrl);
            // Evicting both the memory and the disk entry for this URL makes Fresco load the
            // picture again rather than show a copy cached under the same address.
            controller.evictFromMemoryCache(imageUri);
            controller.evictFromDiskCache(imageUri);
            int size = getResources().getDimensionPixelSize(R.dimen.background_size_initial);
            ResizeOptions resizeOptions = new ResizeOptions(size, size);

            com.facebook.imagepipeline.request.ImageRequestBuilder requestBuilder = com.facebook.imagepipeline.request.ImageRequestBuilder.newBuilderWithSource(imageUri);
            requestBuilder.setProgressiveRenderingEnabled(true);
            requestBuilder.setLocalThumbnailPreviewsEnabled(false);
            requestBuilder.setResizeOptions(resizeOptions);

            controller.evictFromDiskCache(ImageRequest.fromUri(imageUri));
        }
    }

    @Override
    public void uploadProfilePicture(MultipartBody.Part multipartImage) {
        // Reads the loaded employee's id, so this must not run before showProfileUser has stored
        // the employee.
        employeePresenter.uploadPicture(getApplicationContext(), accessToken, employee.getId(), multipartImage);
    }

    @Override
    public void showProfileEmpty() {
        detailsFragment.showEmptyInvoices();
    }

    @Override
    public Employee getEmployee() {
        return employee;
    }

    @Override
    public void showProfileInvoices(ArrayList<NamedCode> namedCodes) {
        detailsFragment.showInvoices(namedCodes);
    }

    @Override
    public void showProfileError() {
        AppLog.info("Image upload failed: 2");
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.toast_profile_picture_upload_failed));
    }

    @Override
    public void fetchEmployeeById(int id) {
        // Sends the id to loadCategoryItems, the same request showProfileUser issues with the
        // employee's country id.
        employeePresenter.loadCategoryItems(getApplicationContext(), accessToken, id);
    }

    @Override
    public void showProfileBooking(ServiceError serviceError) {
        // Unlike showProfileDetail and showProfileLoading, this error toast leaves the screen
        // open.
        AppUtils.showErrorToast(getApplicationContext(),
                ErrorMessages.getErrorMessage(EmployeeDetailsActivity.this,
                        serviceError.getStatusCode(), serviceError.getErrorMessage()));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_employee_details);
        // Without a token the method stops after setting the layout, so no presenter or fragment
        // is wired and no load starts.
        if (accessToken == null) {
            return;
        }
        employeePresenter = new ProductPresenter(this);

        String employeeName = getIntent().getStringExtra("employeeName");
        String employeeFirstName = getIntent().getStringExtra("employeeFirstName");
        String employeeLastName = getIntent().getStringExtra("employeeLastName");
        // -1 stands for a missing gender extra and is passed to the fragment unchanged.
        int employeeGender = getIntent().getIntExtra("employeeGender", -1);

        TextView toolbarTitle = (TextView) findViewById(R.id.tv_toolbar_title);

        // The full name sent by the list screen titles the toolbar; a null or empty name falls
        // back to the generic details title.
        if (!AppUtils.isNullOrEmpty(employeeName)) {
            toolbarTitle.setText(employeeName);
        } else {
            toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_employee_details));
        }

        // The fragment is declared in the layout, so it can be looked up once setContentView has
        // run; every fragment call in this class goes through this reference.
        detailsFragment = (EmployeeDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.f_employee_details);

        detailsFragment.setNameAndGender(employeeFirstName, employeeLastName, employeeGender);

        String employeeId = getIntent().getStringExtra("employeeId");
        // Uses the id the list screen put under "employeeId"; if that extra is missing, null is
        // passed on.
        employeePresenter.loadRewards(getApplicationContext(), accessToken, employeeId);

        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
    }

    @Override
    public void showProfileUser(Employee employee) {
        // A result that arrives while the fragment is not attached is dropped, and the employee
        // field keeps its old value.
        if (detailsFragment.isAdded()) {
            this.employee = employee;
            detailsFragment.setEmployee(employee);

            detailsFragment.loadInvoices();
            // -1 marks an employee with no country, and no second load is issued for it.
            if (employee.getCountryId() != -1) {
                employeePresenter.loadCategoryItems(getApplicationContext(), accessToken, employee.getCountryId());
            }
        }
    }

    @Override
    public void showProfileDetail(ServiceError serviceError) {
        AppUtils.showErrorToast(getApplicationContext(),
                ErrorMessages.getErrorMessage(EmployeeDetailsActivity.this,
                        serviceError.getStatusCode(), serviceError.getErrorMessage()));

        // The employee could not be loaded, so after the toast the screen closes instead of
        // staying empty.
        finish();
    }

    @Override
    public void showProfileLoading() {
        AppUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.toast_could_not_get_employee_details));
        finish();
    }
}
