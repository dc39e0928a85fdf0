/*
 * Shows the center's service categories and, when one is tapped, that category's services in the
 * same RecyclerView by swapping the adapter. Controllers fetch the data using the access token and
 * the stored center id, and reply through the interactor callbacks. The last categories response
 * is kept, so going back from a services list rebuilds the categories without a new request.
 * showingServices tells onBackPressed which list is on screen. Tapping a service opens
 * EditServiceActivity for its id.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CategoriesResponseModel;
import com.cytevik.mpos.model.Category;
import com.cytevik.mpos.model.ServicesResponseModel;
import com.cytevik.mpos.ui.adapter.AdminServiceCategoriesAdapter;
import com.cytevik.mpos.ui.adapter.AdminServicesAdapter;
import com.cytevik.mpos.ui.controller.AdminServiceCategoriesController;
import com.cytevik.mpos.ui.controller.AdminServicesController;
import com.cytevik.mpos.ui.interactor.AdminServiceCategoriesInteractor;
import com.cytevik.mpos.ui.interactor.AdminServicesInteractor;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import resources2.Localizer;

/**
 * The drawer's admin services screen: the center's service categories; a category lists its
 * services, and a service opens EditServiceActivity. Back from the services returns to the
 * categories.
 */
public class AdminServiceCategoriesActivity extends BaseActivity implements AdminServiceCategoriesInteractor,
        AdminServicesInteractor, AdminServiceCategoriesAdapter.CategoryItemClickListener,
        AdminServicesAdapter.ServiceItemClickListener {

    private RecyclerView recyclerView;
    private TextView title;
    /**
     * Read from the "CenterId" preference; it is null if that key was never saved, and is passed
     * on unchanged.
     */
    private String centerId;
    /**
     * Last categories response, reused when going back from a services list.
     */
    private CategoriesResponseModel categories;
    private boolean showingServices;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_service_categories);
        title = (TextView) findViewById(R.id.tv_toolbar_title);
        title.setText(Localizer.getInstance().getString(R.string.nav_admin_services));
        // The toolbar arrow goes through onBackPressed, so it also steps back from services to
        // categories.
        findViewById(R.id.iv_toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_admin_service_categories);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        centerId = PreferenceUtil.getPreferences().getString("CenterId", null);
        new AdminServiceCategoriesController(this).getCategories(this, accessToken, centerId);
    }

    @Override
    public void onBackPressed() {
        // From a services list, back replays the stored categories through onGetCategoriesSuccess,
        // which also resets the title and the flag. In any other case the screen closes.
        if (showingServices && categories != null) {
            onGetCategoriesSuccess(categories);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onGetCategoriesSuccess(CategoriesResponseModel response) {
        categories = response;
        showingServices = false;
        title.setText(Localizer.getInstance().getString(R.string.nav_admin_services));
        recyclerView.setAdapter(new AdminServiceCategoriesAdapter(this, response.getCategories()));
    }

    @Override
    public void onGetCategoriesFailure() {
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.something_went_wrong));
    }

    @Override
    public void onCategoryItemClick(Category category, int categoryNumber) {
        // The title changes before the services arrive.
        title.setText(category.getName());
        new AdminServicesController(this).getServicesList(this, accessToken, centerId, category.getId());
    }

    @Override
    public void onGetServicesListSuccess(ServicesResponseModel response) {
        // Set only when a list arrives; after a failed load, back closes the screen.
        showingServices = true;
        recyclerView.setAdapter(new AdminServicesAdapter(this, this, response.getServices()));
    }

    @Override
    public void onGetServicesListFailure() {
        CommonUtils.showErrorToast(getApplicationContext(), Localizer.getInstance().getString(R.string.something_went_wrong));
    }

    @Override
    public void onServiceItemClick(String serviceId, int position) {
        Intent intent = new Intent(this, EditServiceActivity.class);
        // The editor receives the action and the id as string extras. No result is awaited, so the
        // shown list is not reloaded on return.
        intent.putExtra("RequestAction", "ServiceUpdate");
        intent.putExtra("serviceId", serviceId);
        startActivity(intent);
    }
}
