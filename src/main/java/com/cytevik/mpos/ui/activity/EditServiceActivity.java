/*
 * Runs a five-tab screen that creates a service or, when the RequestAction extra is
 * "ServiceUpdate", edits the one named by serviceId. BookingPresenter3 loads the categories, and
 * in edit mode more data for serviceId. Its PaymentFormView callbacks hand each result to the
 * matching tab fragment. The toolbar save asks the details fragment to save, and submitService
 * sends the payload as an update or a create. Success callbacks show a toast and close the screen,
 * while failure callbacks only show a toast.
 */
package com.cytevik.mpos.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.addons2.EmployeeFragment;
import app.addons2.EquipmentFragment;
import app.addons2.RoomFragment;
import app.addons2.ServiceDetailsFragment;
import app.addons2.ServicePriceFragment;
import app.adapter.GuestFragmentPagerAdapter;
import app.adapter.TherapistFilterAdapter;
import app.presenter3.BookingPresenter3;
import app.reports.callback.PaymentFormView;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CategoryItem;
import com.cytevik.mpos.model.CategoryResponse;
import com.cytevik.mpos.model.EquipmentsResponse;
import com.cytevik.mpos.model.RoomsResponse;
import com.cytevik.mpos.model.ServiceDetailResponse;
import com.cytevik.mpos.model.ServiceDetailsPrices;
import com.cytevik.mpos.model.ServicePrice;
import com.cytevik.mpos.model.ServicePricesResponse;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.TherapistListResponse;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;

public class EditServiceActivity extends BaseActivity implements View.OnClickListener,
	PaymentFormView, ServiceDetailsFragment.ServiceDetailsListener, TherapistFilterAdapter.TherapistFilterListener
{
	private ViewPager viewPager;
	private TabLayout tabLayout;
	private ImageView backButton;
	private TextView saveButton;
	private ServiceDetailsFragment detailsFragment;
	private ServicePriceFragment priceFragment;
	private EmployeeFragment employeeFragment;
	private RoomFragment roomFragment;
	private EquipmentFragment equipmentFragment;
	private BookingPresenter3 presenter;
	/**
	 * Category chosen on the details tab. While it is null, showFormPrice loads the first
	 * category's services.
	 */
	private CategoryItem selectedService;
	private String serviceId;
	private String centerId;
	/**
	 * Mode read from the intent. It must be present, because onCreate and submitService call
	 * equals on it.
	 */
	private String requestAction;
	private boolean hasAccess;
	private final int firstIndex = 0;
	private final int secondIndex = 1;

	private void hideSaveButton(boolean status)
	{
		saveButton.setVisibility(View.GONE);
	}

	private void onSaveClicked()
	{
		detailsFragment.save();
	}

	/**
	 * Tab order follows the addFragment calls: details, price, employee, room, equipment. The
	 * fragments must already exist.
	 */
	private void setupTabs(ViewPager viewPager)
	{
		GuestFragmentPagerAdapter adapter = new GuestFragmentPagerAdapter(getSupportFragmentManager());
		adapter.addFragment(detailsFragment, Localizer.getInstance().getString(R.string.service_details));
		adapter.addFragment(priceFragment, Localizer.getInstance().getString(R.string.service_price));
		adapter.addFragment(employeeFragment, Localizer.getInstance().getString(R.string.employee));
		adapter.addFragment(roomFragment, Localizer.getInstance().getString(R.string.service_room));
		adapter.addFragment(equipmentFragment, Localizer.getInstance().getString(R.string.service_equipment));
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
	}
	@Override
	public void onServiceUpdate(CategoryItem selectedService, boolean isDateChanged)
	{
		// Remembers the chosen category and reloads services for its id, passing on whether the
		// date changed.
		this.selectedService = selectedService;
		presenter.loadServices(getApplicationContext(), accessToken, centerId, this.selectedService.getId(), isDateChanged);
	}

	@Override
	public void showFormEmpty()
	{

	}

	@Override
	public void showFormError()
	{

	}

	@Override
	public void showFormSaved()
	{

	}

	@Override
	public void showFormLoading()
	{

	}

	/**
	 * Sends only the price-tab price, as a one-item list that replaces the payload's prices. In
	 * update mode, an empty serviceId means nothing is sent; nor is anything sent while the entered
	 * price is not a number.
	 */
	@Override
	public void submitService(ServiceDetailsPrices servicePrice)
	{
		ServicePrice enteredPrice = priceFragment.getServicePrice();
		if (enteredPrice == null) {
			return;
		}
		List<ServicePrice> updatedPrice = new ArrayList<ServicePrice>();
		updatedPrice.add(enteredPrice);
		servicePrice.setServicePrices(updatedPrice);
		if (requestAction.equals("ServiceUpdate")) {
			if (!AppUtils.isNullOrEmpty(serviceId)) {
				presenter.changeBooking(getApplicationContext(), accessToken, serviceId, servicePrice);
			}
		} else {
			presenter.confirmBooking(getApplicationContext(), accessToken, servicePrice);
		}
	}

	@Override
	public void showFormReset()
	{
		AppUtils.showErrorToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.service_creation_failed));
	}

	@Override
	public void showFormAmount(RoomsResponse model, String data)
	{
		roomFragment.setRooms(model.getRooms());
	}

	@Override
	public void showFormItems(TherapistListResponse model, ArrayList<Therapist> data, String name)
	{
		// Passes the full therapist list and the given selection to the employee tab.
		employeeFragment.setTherapists(model.getTherapists(), data);
	}

	@Override
	public void showFormReport(EquipmentsResponse model, String data)
	{
		equipmentFragment.setEquipments(model.getEquipments());
	}

	@Override
	public void onTherapistSelected(Therapist therapist)
	{
		employeeFragment.selectTherapist(therapist);
	}

	@Override
	public void showFormService(CategoryResponse model, boolean serviceChanged)
	{
		detailsFragment.showCategories(model, serviceChanged);
	}

	@Override
	public void showFormOption(TherapistListResponse model)
	{
		// Sends the loaded therapists back to the presenter together with the service and center
		// ids.
		presenter.updateGuests(this, accessToken, serviceId, centerId, model.getTherapists());
	}

	@Override
	public void showFormConfirm()
	{
		AppUtils.showSuccessToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.service_created));
		finish();
	}

	@Override
	public void showFormCard(ServiceDetailResponse model)
	{
		detailsFragment.setServiceDetail(model.getServiceDetail());
	}

	@Override
	public void showFormNotice()
	{
		AppUtils.showSuccessToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.service_updated));
		finish();
	}

	@Override
	public void onFormStart()
	{

	}

	@Override
	public void onTherapistInfoClick(Therapist therapist)
	{
		employeeFragment.showTherapistInfo(therapist);
	}

	@Override
	public void showFormTotal()
	{

	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
			case R.id.iv_toolbar_back:
				onBackPressed();
				break;
			case R.id.tv_toolbar_menu_item:
				onSaveClicked();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_service);
		if (accessToken == null) {
			return;
		}
		((TextView) findViewById(R.id.tv_toolbar_title)).setText(Localizer.getInstance().getString(R.string.title_edit_service));
		backButton = (ImageView) findViewById(R.id.iv_toolbar_back);
		backButton.setOnClickListener(this);
		saveButton = (TextView) findViewById(R.id.tv_toolbar_menu_item);

		saveButton.setText(Localizer.getInstance().getString(R.string.save));
		saveButton.setOnClickListener(this);

		detailsFragment = new ServiceDetailsFragment();
		priceFragment = new ServicePriceFragment();
		employeeFragment = new EmployeeFragment();
		roomFragment = new RoomFragment();
		equipmentFragment = new EquipmentFragment();

		// The center id comes from saved preferences and is null when none is stored. It is passed
		// as is to every load.
		centerId = PreferenceUtil.getPreferences().getString("CenterId", null);

		requestAction = getIntent().getStringExtra("RequestAction");
		// Only update mode reads serviceId. In create mode it stays null, which later skips the
		// per-service loads and the update send.
		if (requestAction.equals("ServiceUpdate")) {
			serviceId = getIntent().getStringExtra("serviceId");
		}
		viewPager = (ViewPager) findViewById(R.id.vp_edit_service);
		tabLayout = (TabLayout) findViewById(R.id.tabs_edit_service);
		presenter = new BookingPresenter3(this);
		// The first load passes no category id and false for the date flag.
		presenter.loadServices(getApplicationContext(), accessToken, centerId, null,false);

		// Tabs are attached after the first load is requested, and results are routed to the
		// fragment fields created above.
		setupTabs(viewPager);

		// The per-service loads run only when an id is present, so create mode skips them all.
		if (!AppUtils.isNullOrEmpty(serviceId)) {
			presenter.loadEmployee(getApplicationContext(), accessToken, serviceId);
			presenter.loadPricing(getApplicationContext(), accessToken, serviceId);
			presenter.loadBookingSummary(getApplicationContext(), accessToken, centerId);
			presenter.loadAppointment(getApplicationContext(), accessToken, serviceId, centerId);
			presenter.loadInvoice(getApplicationContext(), accessToken, serviceId, centerId);
		}
		// Without the service permission the save action is hidden, and nothing on this screen can
		// start a save.
		hasAccess = RoleManager.ServicePermissions.isService1Enabled();
		if (!hasAccess) {
			hideSaveButton(false);
		}
	}

	@Override
	public void showFormPrice(CategoryResponse model)
	{
		// Drop the empty-GUID placeholder category at the head of the list
		if(!model.getCategories().isEmpty() && model.getCategories().get(firstIndex).getId().equals("00000000-0000-0000-0000-000000000000")){
			model.getCategories().remove(firstIndex);
		}
		// With no category chosen yet, the services of the first remaining category are loaded.
		// For example, [placeholder, X, Y] becomes [X, Y] and X's services load, while an empty
		// list loads nothing.
		if(selectedService == null && !model.getCategories().isEmpty()){
			presenter.loadServices(getApplicationContext(), accessToken, centerId, model.getCategories().get(firstIndex).getId() ,false);
		}
		// The details tab receives the list after the head entry may have been removed.
		detailsFragment.setCategories(model);
	}

	@Override
	public void showFormSummary()
	{
		AppUtils.showErrorToast(getApplicationContext(),
			Localizer.getInstance().getString(R.string.service_updation_failed));
	}

	@Override
	public void showFormDetail(ServicePricesResponse model, String data)
	{
		// Prices go to the price tab together with serviceId, which is null in create mode.
		priceFragment.showPrices(model.getServicePrices(), serviceId);
	}

	@Override
	public void showFormDone()
	{

	}
}
