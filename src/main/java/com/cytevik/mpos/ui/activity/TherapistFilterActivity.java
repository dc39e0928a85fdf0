/*
 * Lets the user pick therapists to filter by and returns them to the caller as the
 * "filterTherapistList" extra. onCreate fills the list from the session's cached therapists when
 * present and otherwise asks CenterPresenter to load them, with this activity passed as the
 * ItemListView view. The selection starts from the list the caller passed in and grows through the
 * adapter's listener callbacks. Returning from employee details pushes an updated image URL into
 * the shown list.
 */
package com.cytevik.mpos.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.Constants;

import java.util.ArrayList;

import app.adapter.TherapistFilterAdapter2;
import app.form.DividerItemDecoration;
import app.form.ErrorMessages;
import app.presenter3.CenterPresenter;
import app.reports.callback.ItemListView;
import app.session.AppSession;
import resources2.Localizer;

public class TherapistFilterActivity extends BaseActivity implements ItemListView, View.OnClickListener,
        TherapistFilterAdapter2.TherapistFilterListener {

    private RecyclerView therapistsList;
    private CenterPresenter presenter;
    /**
     * Set only by showItems, so when it is non-null the adapter has been built as well.
     */
    private ArrayList<Therapist> therapists;
    /**
     * May be null until the first selection when the caller passed no list; only ever added to
     * here.
     */
    private ArrayList<Therapist> selectedTherapists;
    private TherapistFilterAdapter2 adapter;

    @Override
    public void showItemsEmpty() {
        AppUtils.showErrorToast(getApplicationContext(),
                Localizer.getInstance().getString(R.string.toast_could_not_get_therapists));
    }

    @Override
    public void showItem(ApiError serviceError) {
        // The shown text comes from ErrorMessages, built from the error's code and message.
        AppUtils.showErrorToast(getApplicationContext(), ErrorMessages.getErrorMessage(this, serviceError.getCode(), serviceError.getMessage()));
    }

    @Override
    public void showItems(ArrayList<Therapist> therapistItems) {
        therapists = therapistItems;
        // The adapter gets the current selection list so rows that were already chosen can be
        // shown as such.
        adapter = new TherapistFilterAdapter2(therapistItems, selectedTherapists, this);
        therapistsList.setAdapter(adapter);
    }

    @Override
    public void onTherapistSelected(Therapist therapist) {
        if (selectedTherapists != null) {
            // Duplicates are screened with contains, which relies on Therapist.equals.
            if (!selectedTherapists.contains(therapist)) {
                selectedTherapists.add(therapist);
            }
        } else {
            // Created lazily because the incoming intent may carry no "filterTherapistList" extra.
            selectedTherapists = new ArrayList<>();
            selectedTherapists.add(therapist);
        }
    }

    @Override
    public void onTherapistDetails(Therapist therapist) {
        Intent employeeDetailActivity = new Intent(this, EmployeeDetailsActivity.class);
        employeeDetailActivity.putExtra("employeeId", therapist.getId());
        employeeDetailActivity.putExtra("employeeName", AppUtils.getTherapistFullName(therapist));
        employeeDetailActivity.putExtra("employeeFirstName", therapist.getFirstName());
        employeeDetailActivity.putExtra("employeeLastName", therapist.getLastName());
        employeeDetailActivity.putExtra("employeeGender", therapist.getGender());
        startActivityForResult(employeeDetailActivity, Constants.REQUEST_CODE_EMPLOYEE_DETAILS);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and cancelled results are ignored.
        if(requestCode == Constants.REQUEST_CODE_EMPLOYEE_DETAILS && resultCode == RESULT_OK){
            String employeeId = data.getStringExtra("employeeId");
            String imageUrl = data.getStringExtra("employeeImageUrl");
            if(employeeId != null && therapists != null) {
                // Linear search by id; only the first match is updated and redrawn. Because
                // therapists is non-null only after showItems, adapter is set here too.
                for(int i=0; i<therapists.size(); i++) {
                    if(employeeId.equals(therapists.get(i).getId())) {
                        // This changes the Therapist object itself, which is shared with the
                        // session's cache when the list came from AppSession.
                        therapists.get(i).setVanityImageUrl(imageUrl);
                        adapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_toolbar_back) {
            onBackPressed();
        } else if (id == R.id.tv_add_filter) {
            Intent intent = new Intent();
            // An empty or null selection still returns RESULT_OK, just without the extra, so the
            // caller must treat a missing extra as no filter.
            if (selectedTherapists != null && selectedTherapists.size() > 0) {
                intent.putExtra("filterTherapistList", selectedTherapists);
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_therapist_filter);

        // When the inherited token is null the activity stays blank: no presenter, list setup or
        // click listeners.
        if (accessToken == null) {
            return;
        }
        presenter = new CenterPresenter(this);
        TextView toolbarTitle = findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(Localizer.getInstance().getString(R.string.title_therapist_filter));
        therapistsList = findViewById(R.id.rv_therapists_list);
        therapistsList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        therapistsList.setLayoutManager(layoutManager);
        therapistsList.addItemDecoration(new DividerItemDecoration(getResources().getDrawable(R.drawable.divider_item_2px)));

        SharedPreferences preferences = PreferenceUtil.getPreferences();
        // This local shadows the inherited accessToken field and reads the token fresh from
        // AppSession.
        String accessToken = AppSession.getInstance().getAccessToken();
        String centreCode = preferences.getString("CenterId", null);
        // The caller's previous selection, if any, seeds the selection so it can be extended.
        selectedTherapists = getIntent().getParcelableArrayListExtra("filterTherapistList");

        if (AppSession.getInstance().getTherapists() == null) {
            presenter.loadAppointments(this, accessToken, centreCode);
        } else {
            // Wrapping the cache in a new ArrayList keeps list changes here off the session's
            // list.
            showItems(new ArrayList<>(AppSession.getInstance().getTherapists()));
        }

        // Listeners are wired last, so they exist only after the token check has passed.
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        findViewById(R.id.tv_add_filter).setOnClickListener(this);
    }
}
