/*
 * Bottom sheet where the user picks add-on items for each service of an appointment. The services
 * arrive in the fragment arguments and fill a spinner. Choosing a service reuses add-ons cached
 * under its appointment id, or asks the presenter to load them, and the presenter answers through
 * showAddons. Items are split by whether their duration is positive into two sections of one
 * sectioned RecyclerView adapter. On Done, each changed item in the without-duration section
 * becomes an edit, update or add call on the host's BookingActions, and every dismissal calls
 * onCancel on it.
 */
package app.addons2;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import addon.AddOnAdapter;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.addons.AddonListAdapter;
import app.addons.AddonsPresenter;
import app.addons.AddonsStarter;
import app.addons.AddonsView;
import app.addons.BookingActions;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import resources2.Localizer;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

public class AddOnsBottomSheet2 extends BaseBottomSheet implements AddonsView, AddOnAdapter.AddOnHost {

  private RecyclerView addOnsList;
  private ProgressBar progressBar;
  private AppCompatSpinner serviceSpinner;
  /**
   * Keyed by appointment id. The spinner listener checks the stored value, not the key, so an id
   * mapped to null counts as not loaded.
   */
  private LinkedHashMap<String, List<InvoiceItem>> addOnsCache = new LinkedHashMap<>();
  private List<InvoiceItem> addOns;
  private List<InvoiceItem> addOnsWithoutDuration;
  private List<InvoiceItem> addOnsWithDuration;
  private List<InvoiceServiceItem> services;
  private InvoiceServiceItem selectedService;
  private AddonsStarter presenter;
  private AddOnAdapter withoutDurationAdapter;
  private AddonListAdapter withDurationAdapter;
  private SectionedRecyclerViewAdapter combinedAdapter;
  private TextView extrasPriceText;
  private CustomTextView infoView;
  private CustomTextView noAddOnsText;
  private BookingActions callback;
  /**
   * Starts at 0 so the first service is selected in setupDialog before the spinner reports any
   * choice.
   */
  private int selectedIndex = 0;

  /**
   * Each spinner row's label comes from ArrayAdapter calling toString on the InvoiceServiceItem.
   * services must be set before this runs.
   */
  private void populateServiceSpinner() {
    ArrayAdapter<InvoiceServiceItem> dataAdapter = new ArrayAdapter<>(
        getActivity(), R.layout.spinner_item, services);
    dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    serviceSpinner.setAdapter(dataAdapter);
  }

  /**
   * Both target lists are cleared first, so repeat calls don't pile up items. Durations 30, 0 and
   * 15 give two items with duration and one without; zero or negative goes to the without list.
   * Both lists must already exist, since setupDialog creates them.
   */
  private void splitAddOnsByDuration(List<InvoiceItem> _addOns) {
    addOnsWithDuration.clear();
    addOnsWithoutDuration.clear();
    for (InvoiceItem addOn : _addOns) {
      if (addOn.getDuration() > 0) {
        addOnsWithDuration.add(addOn);
      } else{
        addOnsWithoutDuration.add(addOn);
      }
    }
  }

  /**
   * All sections are removed first so switching services doesn't stack old sections. The
   * without-duration section is added first so it shows on top. infoView shows only when a
   * with-duration section exists. A null or empty addOns hides the list and shows the no-add-ons
   * text instead.
   */
  private void refreshAddOnLists() {
    combinedAdapter.removeAllSections();
    if (addOns != null && addOns.size() > 0) {
      splitAddOnsByDuration(addOns);

      // Add the addons with out duration first
      if(addOnsWithoutDuration != null && addOnsWithoutDuration.size() > 0) {
        // Only this section gets the callback and this sheet as host, so only its rows can report
        // quantity changes; the Done handler reads them back from this adapter.
        withoutDurationAdapter = new AddOnAdapter(
            Localizer.getInstance().getString(R.string.add_on_without_duration), addOnsWithoutDuration,
            selectedService,
            callback, this);
        combinedAdapter.addSection(withoutDurationAdapter);
      }
      // Next add the addOns with duration.
      if(addOnsWithDuration != null && addOnsWithDuration.size() > 0) {
        withDurationAdapter = new AddonListAdapter(
            Localizer.getInstance().getString(R.string.add_on_with_duration), addOnsWithDuration, selectedService);
        combinedAdapter.addSection(withDurationAdapter);
        infoView.setVisibility(View.VISIBLE);
      } else {
        infoView.setVisibility(View.GONE);
      }
      addOnsList.setAdapter(combinedAdapter);
      addOnsList.setVisibility(View.VISIBLE);
      noAddOnsText.setVisibility(View.GONE);
    } else {
      addOnsList.setVisibility(View.GONE);
      noAddOnsText.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Caches under the service's appointment id, and shows the list only while that service is still
   * selected. A null list is stored as null, so that service is loaded again the next time it is
   * chosen.
   */
  @Override
  public void showAddons(List<InvoiceItem> _addOns, InvoiceServiceItem srvItem) {
    // The result is cached before the selection check, so add-ons for a service the user has
    // already left are kept for when it is picked again.
    addOnsCache.put(srvItem.getAppointmentId(), _addOns);
    if (selectedService != null
        && !TextUtils.equals(srvItem.getAppointmentId(), selectedService.getAppointmentId())) {
      return;
    }
    addOns = _addOns;
    refreshAddOnLists();
  }

  @Override
  public void showError(int code, String message) {

  }

  @Override
  public void setAddonsLoading(boolean isLoading) {
    if (isLoading) {
      progressBar.setVisibility(View.VISIBLE);
    } else {
      progressBar.setVisibility(View.GONE);
    }
  }

  /**
   * Dismisses the fragment when the sheet is dragged fully hidden, so onDismiss and its callback
   * run as they do for other dismissals.
   */
  private BottomSheetBehavior.BottomSheetCallback bottomSheetCallback = new
      BottomSheetBehavior.BottomSheetCallback() {

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
          if (newState == BottomSheetBehavior.STATE_HIDDEN) {
            dismiss();
          }

        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
      };

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  /**
   * Runs after Done as well as after cancel, so the host gets onCancel in both cases. The activity
   * reference is then dropped.
   */
  @Override
  public void onDismiss(DialogInterface dialog) {
    super.onDismiss(dialog);
    callback.onCancel();
    callback = null;
  }

  /**
   * The order matters here: views, lists and the adapter must exist before the argument block
   * below fills the spinner and the selection listener calls refreshAddOnLists.
   */
  @Override
  public void setupDialog(Dialog dialog, int style) {
    super.setupDialog(dialog, style);
    View contentView =
        View.inflate(getContext(), R.layout.multiple_addons_selection_layout, null);
    dialog.setContentView(contentView);
    expandSheet(dialog);
    progressBar = contentView.findViewById(R.id.progressbar);
    serviceSpinner = contentView.findViewById(R.id.service_spinner);
    // Whatever getActivity() returns must implement BookingActions, or this cast throws ClassCastException.
    callback = (BookingActions) getActivity();
    presenter = new AddonsPresenter(this);
    extrasPriceText = contentView.findViewById(R.id.tv_extras_price);
    noAddOnsText = contentView.findViewById(R.id.tv_no_addons);
    infoView = contentView.findViewById(R.id.info_view);
    infoView.setVisibility(View.GONE);
    ((TextView) contentView.findViewById(R.id.tv_extras_done)).setOnClickListener(
        new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Save changes or do quanity updations
            if (withoutDurationAdapter != null) {
              // Only items in the without-duration section are examined. Each item's isUpdated
              // flag is reset before it is sent, so the next Done doesn't send it again. A nonzero
              // quantity with no matching add-on record on the service becomes onEditAddon, a zero
              // quantity becomes onUpdateAddon, and a nonzero quantity with a matching record
              // becomes onAddAddon using that record's invoice item id.
              List<InvoiceItem> updatedAddOns = withoutDurationAdapter.getItems();
              for (int i = 0; i < updatedAddOns.size(); i++) {
                if (updatedAddOns.get(i).isUpdated) {
                  updatedAddOns.get(i).isUpdated = false;
                  if (updatedAddOns.get(i).updatedQuantity != 0 && findServiceNameForAddOn(
                      updatedAddOns.get(i)) == null) {
                    updatedAddOns.get(i).setQuantity(updatedAddOns.get(i).updatedQuantity);
                    callback.onEditAddon(updatedAddOns.get(i), selectedService, null);
                  } else if (updatedAddOns.get(i).updatedQuantity == 0) {
                    updatedAddOns.get(i).setQuantity(0);
                    // When no record on the service matches the add-on's id, this blank item is
                    // passed to onUpdateAddon as it is.
                    InvoiceServiceItem invSrv = new InvoiceServiceItem();
                    if (selectedService.getAddOnServices() != null) {
                      for (int sIndex = 0;
                          selectedService.getAddOnServices() != null && sIndex < selectedService
                              .getAddOnServices().size();
                          sIndex++) {
                        // The loop doesn't break, so if several records share the id, the last one
                        // wins.
                        if (updatedAddOns.get(i).getId()
                            .equals(selectedService.getAddOnServices().get(sIndex).getService().getId())) {
                          invSrv = selectedService.getAddOnServices().get(sIndex);
                        }
                      }
                    }
                    callback.onUpdateAddon(updatedAddOns.get(i),
                        selectedService.getAppointmentId(),
                        invSrv.getAppointmentId(), invSrv, null);
                  } else {
                    callback.onAddAddon(findServiceNameForAddOn(updatedAddOns.get(i)),
                        updatedAddOns.get(i).updatedQuantity,
                        updatedAddOns.get(i), selectedService.getAppointmentId(), null);
                  }
                }
              }
            }
            dismiss();
          }
        });

    addOnsWithoutDuration = new ArrayList<>();
    addOnsWithDuration = new ArrayList<>();
    addOnsList = contentView.findViewById(R.id.rv_addons_list);
    addOnsList.setLayoutManager(new LinearLayoutManager(getContext()));
    addOnsList.setHasFixedSize(true);

    combinedAdapter = new SectionedRecyclerViewAdapter();

    Bundle args = getArguments();
    // With no arguments the spinner stays empty and selectedService stays null.
    if (args != null) {
      services = args.getParcelableArrayList("appointment_service_list");
      populateServiceSpinner();
      serviceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
          // A cached list is shown at once. A missing entry triggers a load, and the presenter
          // later calls showAddons, which caches the result and refreshes the list only if this
          // service is still selected.
          selectedIndex = position;
          selectedService = services.get(selectedIndex);
          List<InvoiceItem> items =
              addOnsCache.get(selectedService.getAppointmentId());
          addOns = items;
          if (addOns == null) {
            presenter.loadAddons(getContext(), selectedService);
          } else {
            refreshAddOnLists();
          }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
      });
      // services must be non-empty here, or get(0) throws IndexOutOfBoundsException.
      selectedService = services.get(selectedIndex);
      // On a fresh sheet addOns is still null, so loading usually starts from the spinner's
      // selection callback. This block builds sections only when addOns is already non-empty, and
      // it swaps in a new combinedAdapter.
      if (addOns != null && addOns.size() > 0) {
        splitAddOnsByDuration(addOns);

        combinedAdapter = new SectionedRecyclerViewAdapter();

        // Add the addons with out duration first
        if(addOnsWithoutDuration != null && addOnsWithoutDuration.size() > 0) {
          withoutDurationAdapter = new AddOnAdapter(
              Localizer.getInstance().getString(R.string.add_on_without_duration), addOnsWithoutDuration,
              selectedService,
              callback, this);
          combinedAdapter.addSection(withoutDurationAdapter);
        }
        // Next add the addOns with duration.
        if(addOnsWithDuration != null && addOnsWithDuration.size() > 0) {
          withDurationAdapter = new AddonListAdapter(
              Localizer.getInstance().getString(R.string.add_on_with_duration), addOnsWithDuration, selectedService);
          combinedAdapter.addSection(withDurationAdapter);
          infoView.setVisibility(View.VISIBLE);
        } else {
          infoView.setVisibility(View.GONE);
        }
        addOnsList.setAdapter(combinedAdapter);
      }
    }
    // The cast requires the parent's layout params to be CoordinatorLayout.LayoutParams. The
    // callback is attached only when the behavior found is a BottomSheetBehavior.
    View parent = (View) contentView.getParent();
    CoordinatorLayout.LayoutParams params =
        (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
    CoordinatorLayout.Behavior behavior = params.getBehavior();
    if (behavior != null && behavior instanceof BottomSheetBehavior) {
      ((BottomSheetBehavior) behavior)
          .setBottomSheetCallback(bottomSheetCallback);
    }
  }

  /**
   * Returns the invoice item id of the first add-on record on the selected service whose service
   * id equals the add-on's id. It returns null when nothing matches or the service has no add-on
   * list. selectedService must be non-null.
   */
  private String findServiceNameForAddOn(InvoiceItem addOn) {
    if(selectedService.getAddOnServices() != null) {
      for (int i = 0; i < selectedService.getAddOnServices().size(); i++) {
        if (addOn.getId().equals(selectedService.getAddOnServices().get(i).getService().getId())) {
          return selectedService.getAddOnServices().get(i).getInvoiceItemId();
        }
      }
    }
    return  null;
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    // commitAllowingStateLoss lets the sheet be added even after the activity saved its state. Any
    // IllegalStateException is logged and the sheet is simply not shown.
    FragmentTransaction ft = manager.beginTransaction();
    try {
      ft.add(this, tag);
      ft.commitAllowingStateLoss();
    } catch (IllegalStateException e) {
      AppLog.info("AddonsButtomSheet : xception : " + e);
    }
  }

  /**
   * Builds a new add-on record from the add-on's id, storing invoiceItemId as the record's
   * appointment id and flagging it as an add-on. It appends the record to the selected service's
   * list, creating the list when it is null.
   */
  public void addAddOnToService(InvoiceItem addOn, String invoiceItemId, int quantity) {
    InvoiceServiceItem invoiceService = new InvoiceServiceItem();
    ServiceItem service = new ServiceItem();
    service.setId(addOn.getId());
    invoiceService.setService(service);
    invoiceService.setAppointmentId(invoiceItemId);
    invoiceService.setQuantity(quantity);
    invoiceService.setAddOn(true);
    if (selectedService.getAddOnServices() != null) {
      selectedService.getAddOnServices().add(invoiceService);
    } else {
      List<InvoiceServiceItem> addons = new ArrayList<>();
      addons.add(invoiceService);
      selectedService.setAddOnServices(addons);
    }
  }

  /**
   * Sets the quantity on every record whose invoice item id equals serviceName, not just the first
   * match. The selected service's add-on list must be non-null.
   */
  public void setQuantityByServiceName(String serviceName, int quantity) {
    for (InvoiceServiceItem addon : selectedService.getAddOnServices()) {
      if (addon.getInvoiceItemId().equals(serviceName)) {
        addon.setQuantity(quantity);
      }
    }
  }
}
