/*
 * Lists day packages for the center id stored in preferences and lets the user search them.
 * onCreate sets up three vertical lists and a search box, then asks InvoiceListPresenter to load
 * packages. showDetails keeps the full list and fills the main list, while showAppointment and
 * showLoadError show error toasts. Typing or submitting a query filters the kept list through the
 * presenter and swaps the main list for a results list. Clearing the typed text swaps the two
 * back.
 */
package com.cytevik.mpos.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.AddPackageAdapter;
import app.form.ErrorMessages;
import app.presenter3.InvoiceListPresenter;
import app.reports.callback.AppointmentView;
import checkout.PackageResponse;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.PreferenceUtils;
import resources2.Localizer;

import java.util.List;

public class AddDayPackageActivity extends BaseActivity implements View.OnClickListener, SearchView.OnQueryTextListener,
		AppointmentView, AddPackageAdapter.PackageSelectListener {

	private TextView titleView;
	private SearchView searchView;
	private RecyclerView packagesList;
	private String centerId;
	/**
	 * Full list kept from showDetails. Both search callbacks filter this list, not the adapter's
	 * contents.
	 */
	private List<ServicePackage> allPackages;
	private AddPackageAdapter packagesAdapter;
	private RecyclerView searchResultsList;
	private RecyclerView addedPackagesList;
	private AddPackageAdapter resultsAdapter;
	private InvoiceListPresenter packagePresenter;
	/**
	 * Latest search result; reset to null when the query is cleared.
	 */
	private List<ServicePackage> filteredPackages;

	@Override
	public void showDetails(PackageResponse packageResponse) {
		// The list is kept for later searches before it is shown.
		allPackages = packageResponse.getPackages();
		packagesAdapter = new AddPackageAdapter(this, this, packageResponse.getPackages(), null);
		packagesList.setAdapter(packagesAdapter);
	}

	@Override
	public void showAppointment(ApiError apiError) {
		// ErrorMessages turns the API error's code and message into the toast text.
		CommonUtils.showErrorToast(getApplicationContext(), ErrorMessages.getErrorMessage(this, apiError.getCode(), apiError.getMessage()));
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
		setContentView(R.layout.activity_add_day_package);
		if (accessToken == null)
			return;

		titleView = findViewById(R.id.tv_toolbar_title);
		titleView.setText(R.string.title_add_day_packages);
		findViewById(R.id.iv_toolbar_back).setOnClickListener(this);

		packagesList = findViewById(R.id.rv_day_packages);
		// Marks that item changes do not resize the RecyclerView itself, so it can skip some
		// layout passes; the same applies to the other two lists.
		packagesList.setHasFixedSize(true);
		RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(AddDayPackageActivity.this);
		packagesList.setLayoutManager(layoutManager);

		searchResultsList = findViewById(R.id.rv_day_package_day_package_results);
		searchResultsList.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(AddDayPackageActivity.this);
		searchResultsList.setLayoutManager(layoutManager);

		addedPackagesList = findViewById(R.id.rv_added_day_packages);
		addedPackagesList.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(AddDayPackageActivity.this);
		addedPackagesList.setLayoutManager(layoutManager);

		searchView = findViewById(R.id.sv_day_package_search);
		searchView.setQueryHint(Localizer.getInstance().getString(R.string.search_packages));
		searchView.setSubmitButtonEnabled(true);
		searchView.setOnQueryTextListener(this);

		// Center id from shared preferences, or null if none is stored; it scopes the package
		// request.
		centerId = PreferenceUtils.getPreferences().getString("CenterId", null);
		packagePresenter = new InvoiceListPresenter(this);
		packagePresenter.loadInvoices(this, accessToken, centerId);
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// Typing filters only when the trimmed text is longer than three characters. For example,
		// "spa " trims to 3 and is ignored, while "spas" filters. An empty trimmed query restores
		// the full list. One to three characters return false and leave the current view as it is.
		if (newText.trim().length() > 3) {
			filteredPackages = packagePresenter.filterItems(allPackages, newText);
			// A null filter result leaves both lists exactly as they were.
			if (filteredPackages != null) {
				resultsAdapter = new AddPackageAdapter(AddDayPackageActivity.this, this, filteredPackages, null);
				searchResultsList.setAdapter(resultsAdapter);
				searchResultsList.setVisibility(View.VISIBLE);
				packagesList.setVisibility(View.GONE);
			}
			return true;
		} else if (newText.trim().length() == 0) {
			searchResultsList.setVisibility(View.GONE);
			packagesList.setVisibility(View.VISIBLE);
			resultsAdapter = null;
			filteredPackages = null;
			return true;
		} else
			return false;
	}

	@Override
	public boolean onQueryTextSubmit(String query) {
		// Submitting filters any non-blank query, even a one-letter one that typing alone would
		// not filter.
		if (query.trim().length() > 0) {
			filteredPackages = packagePresenter.filterItems(allPackages, query);
			if (filteredPackages != null) {
				resultsAdapter = new AddPackageAdapter(AddDayPackageActivity.this, this, filteredPackages, null);
				searchResultsList.setAdapter(resultsAdapter);
				searchResultsList.setVisibility(View.VISIBLE);
				packagesList.setVisibility(View.GONE);
			}
			return true;
		} else {
			// A blank submit only clears the stored result and returns false, leaving default
			// handling to the SearchView. Unlike a cleared text change, it does not swap the
			// lists' visibility.
			resultsAdapter = null;
			filteredPackages = null;
			return false;
		}
	}

	@Override
	public void showLoadError() {
		CommonUtils.showErrorToastRes(getApplicationContext(), R.string.unable_to_get_packages);
	}

	@Override
	public void onPackageSelected(ServicePackage servicePackage, int redeemHours, boolean redeemComplete, int quantity) {

	}
}
