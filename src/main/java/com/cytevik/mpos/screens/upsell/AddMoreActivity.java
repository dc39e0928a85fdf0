/*
 * Runs a tabbed screen that adds products, packages, memberships, gift cards and services to one
 * guest's invoice. The invoice is either built in memory for a new sale or loaded from the server
 * by id, depending on the "RequestAction" extra read in initialize. The presenter reports back
 * through the HostView callbacks. setupTabs creates the fragment set that those callbacks and
 * saveInvoice later read. Each item's bottom sheet collects quantity, staff or guest, time slot or
 * bill date, and hands a BookingSearchState to the matching fragment. A SignalR connection
 * announces that this device has the invoice open and raises a blocking dialog when another client
 * announces the same invoice.
 */
package com.cytevik.mpos.screens.upsell;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.MembershipKind;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.model.ApiError;
import com.cytevik.mpos.screens.invoice.InvoiceNewActivity;
import com.cytevik.mpos.screens.upsell.fragments.AddGiftcardFragment;
import com.cytevik.mpos.screens.upsell.fragments.AddMembershipFragment;
import com.cytevik.mpos.screens.upsell.fragments.AddPackagesFragment;
import com.cytevik.mpos.screens.upsell.fragments.AddProductFragment;
import com.cytevik.mpos.screens.upsell.fragments.AddServiceFragment;
import com.cytevik.mpos.signalr.InvoiceSignalRManager;
import com.cytevik.mpos.signalr.SignalRActionsListener;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.activity.GuestSearchActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Constants;

import checkout.BookingSearchState;
import checkout.CheckoutPayload;
import checkout.CheckoutResponse;
import checkout.CheckoutUpdateResponse;
import checkout.GroupInvoiceResponse;
import checkout.InvoiceRequest;
import checkout.TherapistsResponse;

import invoice.ui.ServiceOptionSpinnerAdapter;
import invoice.ui.StringSpinnerAdapter;
import invoice.ui.TabPagerAdapter;

import wizard.InvoicePresenter;
import wizard.HostView;

import app.presenter2.BookingPresenter;

import logging.Logger2;

import resources2.Localizer;

import app.session.AppSession;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the presenter's HostView, the click handler for its own toolbar and payment button, and
 * the listener for invoice SignalR events, so all three streams update the same fields below.
 */
@Instrumented
public class AddMoreActivity extends BaseActivity implements HostView,
        View.OnClickListener, SignalRActionsListener {
    @BindView(R.id.iv_toolbar_back)
    ImageView iv_back;

    @BindView(R.id.tv_toolbar_title)
    CustomTextView toolbar_title;

    /* View Fragments */
    private AddServiceFragment serviceFragment;
    /**
     * The five tab fragments are created together in setupTabs and replaced on each call to it.
     * Callbacks such as onInvoiceLoaded and onGuestsLoaded null-check them because a response can
     * arrive before tabs exist. A fragment can be created yet left off the pager when permissions
     * drop its tab.
     */
    private AddProductFragment productFragment;
    private AddPackagesFragment packagesFragment;
    private AddGiftcardFragment giftcardFragment;
    private AddMembershipFragment membershipFragment;

    @BindView(R.id.addmore_tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.addmore_viewpager)
    ViewPager viewPagerAddMore;

    @BindView(R.id.btn_proceed_for_payment)
    Button btn_payment;

    @BindView(R.id.loadingPanel)
    RelativeLayout rl_loader;

    /**
     * Comes from the "RequestAction" extra. "CreateNewInvoice", compared ignoring case, builds a
     * new invoice locally. Any other value loads the invoice named by the "InvoiceId" extra.
     */
    String requestAction;
    /**
     * Null until an existing invoice is opened or onInvoiceAdded stores the server-assigned id.
     * saveInvoice uses it to choose between updateInvoice and addInvoice, and onEvent matches
     * incoming SignalR ids against it.
     */
    private String invoiceId;
    /**
     * Only carried through from the launching intent to the payment screen in openInvoicePayment.
     */
    private String groupInvoiceId;
    /**
     * Read from the "CenterId" preference in initialize. It is passed to every center-scoped
     * request: time slots, booking history and new invoices.
     */
    private String centerId;

    /**
     * Kept as delivered. The spinner-ready copy of these guests is guestItems.
     */
    private List<Employee> guests;
    private TabPagerAdapter pagerAdapter;
    /**
     * Staff list from onTherapistsLoaded. It feeds the staff spinner on service sheets, and its
     * first entry is the default staff when a sheet has no requested therapist.
     */
    private List<ServiceStaffDetail> therapists;
    public boolean shouldRefresh = false;
    /**
     * The list the currently open bottom sheet's staff spinner shows. It is reassigned each time a
     * sheet opens, and the spinner listener reads it by position, so it must stay in the order
     * given to the adapter.
     */
    List<ServiceStaffDetail> currentList = new ArrayList<>();
    /**
     * Starts true, so showProgress(false) keeps the loader up until onRequestEnded, onSubmitFailed
     * or onErrorMessage clears this flag.
     */
    private boolean loadingInProgress = true;

    /**
     * The guest from the "guest" extra on the create path. Recipient picks in onActivityResult use
     * a local variable of the same name, so they never replace this value.
     */
    private Guest guestInfo;
    private TherapistsResponse therapistData;
    private ServiceStaffDetail selectedTherapist;
    /**
     * Holds the invoice being edited. createInvoiceFromGuest builds it and onInvoiceLoaded
     * replaces it; addInvoice and updateInvoice then write the fragments' selections into its
     * invoice in place.
     */
    private CheckoutPayload invoiceSession;
    /**
     * The last update response. updateInvoice takes the appointment group id from it, and
     * refreshFragments hands it to the gift card fragment.
     */
    private CheckoutUpdateResponse itemUpdateResponse;
    private InvoicePresenter presenter;
    private AlertDialog sameInvoiceDialog;
    /**
     * Set only by the time-slot spinner's listener. Because it is a field, a value chosen on an
     * earlier sheet stays until the listener fires again.
     */
    private String selectedTimeSlot;

    /**
     * Guests wrapped as ServiceStaffDetail, so the same spinner adapter can list guests on
     * product, package and membership sheets. onGuestsLoaded appends to it without clearing.
     */
    private List<ServiceStaffDetail> guestItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addmore);
        // Views must be bound before initialize, which attaches listeners to them and sets the
        // toolbar title.
        ButterKnife.bind(this);
        initialize();
    }

    /**
     * Builds a new-invoice request from the session invoice. A category overwrites the invoice's
     * list only when its selection is non-empty. For example, two products and nothing else
     * replace only invoiceProducts; the other lists stay as createInvoiceFromGuest left them. The
     * request is sent through verifyCode only if at least one category had items; otherwise a
     * toast is shown and nothing is sent.
     */
    private void addInvoice() {
        final InvoiceRequest request = new InvoiceRequest();

        List<AppointmentInvoiceItem> services = serviceFragment.getSelectedItems();
        List<AppointmentLineItems> products = productFragment.getSelectedItems();
        List<AppointmentSeriesItems> packages = packagesFragment.getSelectedItems();
        final List<InvoiceAppliedDiscounts> giftCards = giftcardFragment.getSelectedItems();
        List<AppliedBenefits> memberships = membershipFragment.getSelectedItems();
        Invoice invoice = invoiceSession.getInvoice();
        // Becomes true as soon as any of the five selections is non-empty, and gates the request
        // at the end.
        boolean nonEmptyInvoiceItem = false;
        if (services != null && services.size() > 0) {
            invoice.setInvoiceServices(services);
            nonEmptyInvoiceItem = true;
        }

        if (products != null && products.size() > 0) {
            invoice.setInvoiceProducts(products);
            nonEmptyInvoiceItem = true;
        }

        if (packages != null && packages.size() > 0) {
            invoice.setInvoiceSeriesPackages(packages);
            nonEmptyInvoiceItem = true;
        }

        if (giftCards != null && giftCards.size() > 0) {
            invoice.setInvoiceGiftCards(giftCards);
            nonEmptyInvoiceItem = true;
        }

        if (memberships != null && memberships.size() > 0) {
            invoice.setInvoiceMemberships(memberships);
            nonEmptyInvoiceItem = true;
        }

        // An invoice without a sale date gets today's date in "yyyy-MM-dd" form before sending.
        if (invoice.getSaleDate() == null) {
            invoice.setSaleDate(AppUtils.formatDate(DateUtils.getNowCalendar().getTime(), "yyyy-MM-dd"));
        }

        request.setInvoice(invoice);
        request.setCenterId(centerId);
        request.setGuestId(guestInfo.getId());
        request.setIsForced(Boolean.TRUE);

        // Logs the whole request as JSON, serialized through the instrumented Gson wrapper.
        AppLog.info("add invoice>>>> " + GsonInstrumentation.toJson(new Gson(), request));

        if(nonEmptyInvoiceItem) {
            presenter.verifyCode(this, accessToken, request);
        }else{
            AppUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.no_items_added));
        }
    }

    /**
     * Saves changes to an invoice that already has a server id. It wraps the single session
     * invoice in a GroupInvoiceResponse and submits it with submitOrder. Unlike addInvoice, it
     * sends even when every selection is empty. The fragment selections are read before the
     * invoiceSession check, so the fragments must already exist when this runs.
     */
    private void updateInvoice() {
        GroupInvoiceResponse groupInvoice = new GroupInvoiceResponse();

        List<AppointmentInvoiceItem> services = serviceFragment.getSelectedItems();
        List<AppointmentLineItems> products = productFragment.getSelectedItems();
        List<AppointmentSeriesItems> packages = packagesFragment.getSelectedItems();
        List<InvoiceAppliedDiscounts> giftCards = giftcardFragment.getSelectedItems();
        List<AppliedBenefits> memberships = membershipFragment.getSelectedItems();

        if (invoiceSession == null) {
            return;
        }

        Invoice invoice = invoiceSession.getInvoice();

        // As in addInvoice, an empty or null selection leaves the invoice's existing list
        // untouched rather than clearing it.
        if (services != null && services.size() > 0) {
            invoice.setInvoiceServices(services);
        }

        if (products != null && products.size() > 0) {
            invoice.setInvoiceProducts(products);
        }

        if (packages != null && packages.size() > 0) {
            invoice.setInvoiceSeriesPackages(packages);
        }

        if (giftCards != null && giftCards.size() > 0) {
            invoice.setInvoiceGiftCards(giftCards);
        }

        if (memberships != null && memberships.size() > 0) {
            invoice.setInvoiceMemberships(memberships);
        }

        // Fills the id from the intent or onInvoiceAdded when the loaded payload did not carry
        // one.
        if (invoice.getInvoiceId() == null) {
            invoice.setInvoiceId(invoiceId);
        }

        // Copies the embedded guest's id to the invoice's top-level guest id when the guest object
        // has one.
        Guest guest = invoice.getGuest();
        if (guest != null && guest.getId() != null) {
            invoice.setGuestId(guest.getId());
        }

        // Each link of the chain is null-checked before the first checkout entry's appointment
        // group id is copied, so a missing or empty update response leaves the invoice's own group
        // id in place.
        if (this.itemUpdateResponse != null && this.itemUpdateResponse.getCheckoutList() != null &&
                this.itemUpdateResponse.getCheckoutList().size() > 0 &&
                this.itemUpdateResponse.getCheckoutList().get(0).getInvoice() != null &&
                this.itemUpdateResponse.getCheckoutList().get(0).getInvoice().getAppointmentGroupId() != null) {
            invoice.setAppointmentGroupId(this.itemUpdateResponse.getCheckoutList().get(0).getInvoice().getAppointmentGroupId());
        }

        List<Invoice> invoices = new ArrayList<>();

        if (invoice.getSaleDate() == null) {
            invoice.setSaleDate(AppUtils.formatDate(DateUtils.getNowCalendar().getTime(), "yyyy-MM-dd"));
        }

        // The group request always holds exactly one invoice here.
        invoices.add(invoice);
        groupInvoice.setInvoices(invoices);
        presenter.submitOrder(this, accessToken, groupInvoice);
    }

    /**
     * true is passed after a successful add or update, and false after a failure. The four item
     * fragments receive the flag through setSaveEnabled, while the gift card fragment instead
     * receives the latest update response.
     */
    private void refreshFragments(boolean saveState) {
        serviceFragment.setSaveEnabled(saveState);
        productFragment.setSaveEnabled(saveState);
        packagesFragment.setSaveEnabled(saveState);
        membershipFragment.setSaveEnabled(saveState);
        giftcardFragment.setUpdateResponse(itemUpdateResponse);
    }

    @Override
    public void openGuestSearch() {
        Intent guestSearch = new Intent(this, GuestSearchActivity.class);
        guestSearch.putExtra("RequestAction", "recipientSelection");
        // REQUEST_CODE_PICK_RECIPIENT is matched in onActivityResult to read the selected gift card recipient.
        startActivityForResult(guestSearch, Constants.REQUEST_CODE_PICK_RECIPIENT);
    }

    /**
     * Stores the server-assigned id, so the next saveInvoice goes to updateInvoice instead of
     * creating another invoice. It then asks the presenter for that invoice's details and
     * re-enables saving in the fragments.
     */
    @Override
    public void onInvoiceAdded(CheckoutResponse response) {
        invoiceId = response.getCheckoutList().getInvoice().getInvoiceId();

        presenter.loadCustomerDetails(this, accessToken, invoiceId);

        AppLog.info("add invoice Res>>> " + GsonInstrumentation.toJson(new Gson(), response));
        AppUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.item_added_successfully));
        refreshFragments(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 49374 is the barcode scanner's request code
        if (requestCode == 49374) {
            if (resultCode == RESULT_OK) {
                // The scan library turns the returned intent into an IntentResult; its text
                // contents are what reach the product fragment.
                IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (scanResult != null) {
                    String code = scanResult.getContents();
                    // The scanned text goes straight to the product fragment, which owns the
                    // lookup.
                    productFragment.addProductByBarcode(code);
                }
            } else if (resultCode == RESULT_CANCELED) {
                // A cancelled scan is reported with the no-products message.
                AppUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.no_products_found));
            }
        } else {
            try {
                // The recipient is applied only for REQUEST_CODE_PICK_RECIPIENT with RESULT_OK and a "guest"
                // extra. An exception while reading it is swallowed and the current recipient is
                // kept.
                if (requestCode == Constants.REQUEST_CODE_PICK_RECIPIENT && data != null && resultCode == RESULT_OK &&
                        data.hasExtra("guest")) {
                    // This local variable shadows the guestInfo field. The picked guest becomes
                    // only the gift card recipient, not the invoice's guest.
                    Guest guestInfo = data.getParcelableExtra("guest");
                    giftcardFragment.setRecipient(guestInfo);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Starts a fresh in-memory invoice for the given guest, with empty lists for all six item
     * categories. This way addInvoice and the fragments see empty lists rather than null. Day
     * packages are set only here and are never filled from a tab. The call replaces any previous
     * invoiceSession.
     */
    private void createInvoiceFromGuest(Guest guest) {
        Invoice invoice = new Invoice();

        ArrayList<AppointmentInvoiceItem> appointmentInvoiceItems = new ArrayList<>();
        ArrayList<AppointmentLineItems> appointmentLineItems = new ArrayList<>();
        ArrayList<AppointmentSeriesItems> appointmentSeriesItems = new ArrayList<>();
        ArrayList<InvoiceAppliedDiscounts> invoiceAppliedDiscounts = new ArrayList<>();
        ArrayList<AppliedBenefits> appliedBenefits = new ArrayList<>();
        ArrayList<InvoiceDayPackage> invoiceDayPackageList = new ArrayList<>();

        invoice.setGuestId(guest.getId());
        invoice.setGuest(guest);
        invoice.setInvoiceServices(appointmentInvoiceItems);
        invoice.setInvoiceProducts(appointmentLineItems);
        invoice.setInvoiceGiftCards(invoiceAppliedDiscounts);
        invoice.setInvoiceSeriesPackages(appointmentSeriesItems);
        invoice.setInvoiceMemberships(appliedBenefits);
        invoice.setInvoiceDayPackages(invoiceDayPackageList);

        invoiceSession = new CheckoutPayload();
        invoiceSession.setInvoice(invoice);
    }

    /**
     * Linear search by id using TextUtils.equals, which treats two null ids as equal. It returns
     * the first match, or -1 when staffDetail is null or no id matches. For example, ids [A, B, C]
     * with staff B give 1.
     */
    private int indexOfTherapist(ServiceStaffDetail staffDetail, List<ServiceStaffDetail> therapists) {
        int pos = -1;
        int i = 0;
        while (i < therapists.size()) {
            if (staffDetail != null &&
                    TextUtils.equals(staffDetail.getId(), therapists.get(i).getId())) {
                pos = i;
                break;
            }
            i++;
        }
        return pos;
    }

    /**
     * Exact string match on each slot. For example, "10:00" in ["09:30", "10:00"] gives 1; no
     * match gives -1.
     */
    private int indexOfTimeSlot(String timeSlot, List<String> timeSlots) {
        int pos = -1;
        int i = 0;
        while (i < timeSlots.size()) {
            if (TextUtils.equals(timeSlot, timeSlots.get(i))) {
                pos = i;
                break;
            }
            i++;
        }
        return pos;
    }

    /**
     * Runs from the alert's positive button. It records a take-control update, rejoins the invoice
     * group and broadcasts notifyInvoiceOpen with the user name received in the event. It then
     * dismisses the dialog and re-runs initialize, which recreates the presenter, reloads the data
     * and reconnects SignalR.
     */
    private void takeControl(String invoiceId, String invoiceCreatePersonName, DialogInterface dialog, int id) {
        AppUtils.sendInvoiceUpdate("inv-multipleinvoice-takecontrol", invoiceId, invoiceCreatePersonName);
        HashMap<String, String> params = new HashMap<>();
        params.put("InvoiceId", invoiceId);
        params.put("UserName", invoiceCreatePersonName);

        InvoiceSignalRManager.get().publishEvent("InvoiceHub", "JoinInvoice", invoiceId);
        InvoiceSignalRManager.get().publishEvent("InvoiceHub", "notifyInvoiceOpen", params);

        dialog.dismiss();
        initialize();
    }

    /**
     * Runs from the alert's negative button. It records the close, leaves the invoice group and
     * ends this screen.
     */
    private void closeInvoiceWindow(String invoiceId, String invoiceCreatePersonName, DialogInterface dialog, int id) {
        AppUtils.sendInvoiceUpdate("inv-multipleinvoice-closed", invoiceId, invoiceCreatePersonName);
        dialog.dismiss();
        InvoiceSignalRManager.get().publishEvent("InvoiceHub", "LeaveConnect", invoiceId);
        finish();
    }

    /**
     * The presenter is created before the access-token check, so it exists even when
     * initialization stops early. On the create path, the session invoice is built and the tabs
     * are set up synchronously at the end. On the load path, tabs appear only when onInvoiceLoaded
     * runs.
     */
    private void initialize() {
        presenter = new BookingPresenter(this);
        if(accessToken == null) {
            return;
        }
        btn_payment.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        centerId = PreferenceUtil.getPreferences().getString("CenterId", null);

        toolbar_title.setText(Localizer.getInstance().getString(R.string.add_more));
        // Shows the loader and blocks touches until a request-ending callback clears
        // loadingInProgress.
        showProgress(true);

        requestAction = getIntent().getStringExtra("RequestAction");
        if (requestAction.equalsIgnoreCase("CreateNewInvoice")) {
            guestInfo = getIntent().getParcelableExtra("guest");
            createInvoiceFromGuest(guestInfo);
        } else {
            invoiceId = getIntent().getStringExtra("InvoiceId");
            presenter.loadCustomerDetails(this, accessToken, invoiceId);
        }

        // Read for both paths and only forwarded to the payment screen.
        groupInvoiceId = getIntent().getStringExtra("GroupInvoiceId");
        // Connecting leads to onConnect, where this device joins the invoice group and subscribes
        // to open notifications.
        AppUtils.connectInvoiceSignalR(this);
        presenter.loadTimeSlots(this, accessToken, centerId, 1, 100);
        presenter.loadBookingHistory(getApplicationContext(), accessToken, centerId);

        // if request action is create new invoice setup tabs with new one
        if (requestAction.equalsIgnoreCase("CreateNewInvoice")) {
            setupTabs();
        }
    }

    /**
     * Hands the current invoice id, which is null if nothing has been saved yet on the create
     * path, to the payment screen. It then finishes this activity so Back does not return here.
     */
    private void openInvoicePayment(String invoiceId) {
        Intent invoicePreview = new Intent(this, InvoiceNewActivity.class);
        invoicePreview.putExtra("InvoiceId", invoiceId);
        invoicePreview.putExtra("GroupInvoiceId", groupInvoiceId);
        startActivity(invoicePreview);
        finish();
    }

    /**
     * Creates new fragment instances on every call, so selections held by earlier instances are
     * dropped. The sale date decides whether the service tab may appear; with no session invoice
     * it counts as today. Tabs are added in the order products, packages, membership, gift card,
     * service, each subject to the permission checks below.
     */
    private void setupTabs() {
        serviceFragment = new AddServiceFragment();
        productFragment = new AddProductFragment();
        packagesFragment = new AddPackagesFragment();
        giftcardFragment = new AddGiftcardFragment();
        membershipFragment = new AddMembershipFragment();

        boolean saleToday = true;

        if (invoiceSession != null && invoiceSession.getInvoice() != null) {
            // The loaded sale date is parsed with a time part ("yyyy-MM-dd'T'HH:mm:ss"). Only
            // whether it falls on today matters.
            Date saleDate = DateUtils.parseDate(invoiceSession.getInvoice().getSaleDate(), "yyyy-MM-dd'T'HH:mm:ss");
            saleToday = DateUtils.isDateToday(saleDate);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // Users with appointment-book access get every tab except where payment or online state
        // rules one out. Otherwise each tab depends on its own mobile setting.
        if (RoleManager.AppointmentPermissions.canUseAppointmentBook()) {
            pagerAdapter.addFragment(productFragment, Localizer.getInstance().getString(R.string.tab_products).toUpperCase());
            pagerAdapter.addFragment(packagesFragment, Localizer.getInstance().getString(R.string.packages).toUpperCase());
            pagerAdapter.addFragment(membershipFragment, Localizer.getInstance().getString(R.string.membership).toUpperCase());
            // The gift card tab is hidden whenever the session requires payment.
            if (!AppSession.getInstance().requiresPayment()) {
                pagerAdapter.addFragment(giftcardFragment, Localizer.getInstance().getString(R.string.gift_card_txt).toUpperCase());
            }
            // Services can be added only while online and only to a sale dated today.
            if (AppSession.getInstance().isOnline() && saleToday) {
                pagerAdapter.addFragment(serviceFragment, Localizer.getInstance().getString(R.string.service).toUpperCase());
            }
        } else {
            // Other mobile settings
            if (RoleManager.OtherMobilePermissions.isOtherMobileSetting5Enabled()) {
                pagerAdapter.addFragment(productFragment, Localizer.getInstance().getString(R.string.tab_products).toUpperCase());
            }
            if (RoleManager.OtherMobilePermissions.isOtherMobileSetting6Enabled()) {
                pagerAdapter.addFragment(packagesFragment, Localizer.getInstance().getString(R.string.packages).toUpperCase());
            }
            if (RoleManager.OtherMobilePermissions.isOtherMobileSetting7Enabled()) {
                pagerAdapter.addFragment(membershipFragment, Localizer.getInstance().getString(R.string.membership).toUpperCase());
            }

            if (RoleManager.OtherMobilePermissions.isOtherMobileSetting3Enabled() && !AppSession.getInstance().requiresPayment()) {
                pagerAdapter.addFragment(giftcardFragment, Localizer.getInstance().getString(R.string.gift_card_txt).toUpperCase());
            }
            if (AppSession.getInstance().isOnline() && (RoleManager.OtherMobilePermissions.isOtherMobileSetting8Enabled() && saleToday)) {
                pagerAdapter.addFragment(serviceFragment, Localizer.getInstance().getString(R.string.service).toUpperCase());
            }
        }

        viewPagerAddMore.setAdapter(pagerAdapter);
        // Keeping five pages off screen keeps every fragment alive while swiping, so their
        // selections survive until saveInvoice reads them.
        viewPagerAddMore.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPagerAddMore);
    }

    /**
     * Any alert already showing is dismissed first, so only one is ever on screen. The dialog
     * cannot be cancelled, which forces a choice between taking control and closing the window.
     * The blocked update is sent after the dialog is shown.
     */
    private void showSameInvoiceAlert(String invoiceId, String invoiceCreatePersonName) {
        if (sameInvoiceDialog != null && sameInvoiceDialog.isShowing()) {
            sameInvoiceDialog.dismiss();
        }

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle(Localizer.getInstance().getString(R.string.same_invoice_alert_title))
                .setCancelable(false);

        alertDialogBuilder.setMessage(Localizer.getInstance().getFormattedString(R.string.same_invoice_alert_message, invoiceCreatePersonName));

        alertDialogBuilder.setPositiveButton(
                Localizer.getInstance().getString(R.string.take_control),
                (dialog, id) -> takeControl(invoiceId, invoiceCreatePersonName, dialog, id))

                .setNegativeButton(Localizer.getInstance().getString(R.string.close_invoice_window),
                        (dialog, id) -> closeInvoiceWindow(invoiceId, invoiceCreatePersonName, dialog, id));

        sameInvoiceDialog = alertDialogBuilder.create();
        sameInvoiceDialog.show();
        AppUtils.sendInvoiceUpdate("inv-multipleinvoice-blocked", invoiceId, invoiceCreatePersonName);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                onBackPressed();
                break;

            // Goes to payment with the current invoice id; unsaved tab selections are not
            // submitted here.
            case R.id.btn_proceed_for_payment:
                openInvoicePayment(invoiceId);
                break;
        }

    }

    /**
     * Returns false only when exactly one membership is selected and its type equals the recurring
     * kind's value. Zero selections, two selections, or one non-recurring selection return true.
     * For example, a single recurring membership gives false.
     */
    @Override
    public boolean isNotOnlyRecurringMembership() {
        return membershipFragment.getSelectedItems() == null || membershipFragment.getSelectedItems().size() != 1 ||
                membershipFragment.getSelectedItems().get(0)
                        .getAppointmentMembership().getMembership().getMembershipType() !=
                        MembershipKind.RECURRINGMEMBERSHIP.getMType();
    }

    @Override
    public void showError(ApiError error) {
        AppUtils.showErrorToast(this, error.getMessage());
    }

    /**
     * Builds the add-item sheet for one tab. The tab name picks which item's name is shown,
     * whether the quantity controls are hidden, and whether the staff spinner lists therapists
     * (service tabs) or guests (all others). Save builds a fresh BookingSearchState and passes it
     * to the fragment matching the same tab name. The sheet cannot be cancelled by tapping
     * outside, so close and save are the only ways out.
     */
    @Override
    public BottomSheetDialog showItemBottomSheet(final BookingSearchState searchState) {
        final String tabName = searchState.getTabName();
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        View sheetView = getLayoutInflater().inflate(R.layout.activity_addmore_bottom_sheet, null);

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(false);

        final CustomTextView tv_add_name = sheetView.findViewById(R.id.tv_add_name);
        final EditText tv_quantity = sheetView.findViewById(R.id.tv_quantity);
        Spinner sp_therapists_list = sheetView.findViewById(R.id.sp_therapists_list);
        Spinner sp_time_slots = sheetView.findViewById(R.id.sp_time_slots);
        LinearLayout ll_time_slots = sheetView.findViewById(R.id.ll_time_slots);
        ImageView close = sheetView.findViewById(R.id.iv_close);
        ImageView iv_quantity_add = sheetView.findViewById(R.id.iv_quantity_add);
        ImageView iv_quantity_remove = sheetView.findViewById(R.id.iv_quantity_remove);
        Button btn_save = sheetView.findViewById(R.id.btn_save);
        final EditText cv_bill_start_date = sheetView.findViewById(R.id.cv_bill_start_date);
        LinearLayout ll_bill_start_date = sheetView.findViewById(R.id.ll_bill_start_date);

        // The quantity starts from the state's value, which matters when an existing line is being
        // edited.
        tv_quantity.setText(String.valueOf(searchState.getQuantity()));


        if (tabName.equalsIgnoreCase("Product") || tabName.equalsIgnoreCase("ProductSearch")) {
            tv_add_name.setText(searchState.getProduct().getName());
            currentList = guestItems;
        }else if (tabName.equalsIgnoreCase("Service") || tabName.equalsIgnoreCase("SearchService")) {
            tv_add_name.setText(searchState.getService().getName());
            currentList = therapists;

        } else if (tabName.equalsIgnoreCase("Packages")) {
            tv_add_name.setText(searchState.getAPackage().getName());

            tv_quantity.setVisibility(View.GONE);
            iv_quantity_add.setVisibility(View.GONE);
            iv_quantity_remove.setVisibility(View.GONE);
            currentList = guestItems;

        } else if (tabName.equalsIgnoreCase("Membership")) {
            // The bill-date row is shown only for memberships with a bill date, although a default
            // date is still computed and read on save.
            if (searchState.getMembership().hasBillDate()) {
                ll_bill_start_date.setVisibility(View.VISIBLE);
            }

            // This "dd-MM-yyyy" pattern must match the one used to parse the field on save.
            final SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
            Calendar cal = DateUtils.getNowCalendar();

            // The picker opens on today, not on the offset default written into the field.
            DatePickerDialog dialog = new DatePickerDialog(this,
                    new DatePickerDialog.OnDateSetListener() {
                        public void onDateSet(DatePicker view, int year, int monthOfYear,
                                              int dayOfMonth) {
                            Calendar newDate = DateUtils.getNowCalendar();
                            newDate.set(year, monthOfYear, dayOfMonth);

                            cv_bill_start_date.setText(format.format(newDate.getTime()));
                        }
                    }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));

            // The default bill date is today plus the membership's offset in days. An offset of 7
            // lands one week ahead, and 0 keeps today.
            cal.add(Calendar.DAY_OF_MONTH, searchState.getMembership().getBillDateOffset());
            cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH),
                    cal.get(Calendar.DAY_OF_MONTH));

            cv_bill_start_date.setText(format.format(cal.getTime()));

            // Dates before today cannot be picked.
            dialog.getDatePicker().setMinDate(DateUtils.getNowCalendar().getTimeInMillis());

            cv_bill_start_date.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    dialog.show();
                }
            });

            tv_add_name.setText(searchState.getMembership().getName());
            tv_quantity.setVisibility(View.GONE);
            iv_quantity_add.setVisibility(View.GONE);
            iv_quantity_remove.setVisibility(View.GONE);
            currentList = guestItems;

        }

        // A requested therapist with a staff id wins. Otherwise the first loaded therapist is the
        // default, even when the spinner lists guests.
        if (searchState.getRequestedTherapist() != null && searchState.getRequestedTherapist().getStaffId() != null) {
            selectedTherapist = searchState.getRequestedTherapist();
        } else if (therapists != null && therapists.size() > 0) {
            selectedTherapist = therapists.get(0);
        }

        // The cast requires currentList to be an ArrayList; both therapists and guestItems are
        // assigned from ArrayLists in the shown code.
        if (currentList != null && !currentList.isEmpty()) {
            sp_therapists_list.setAdapter(new ServiceOptionSpinnerAdapter(this,
                    R.layout.list_item_spinner, (ArrayList<ServiceStaffDetail>) currentList));

            sp_therapists_list.setSelection(indexOfTherapist(selectedTherapist, currentList));

            // Access is checked once for the initial selection. Picking another entry afterwards
            // does not re-enable or disable Save.
            if (!AppUtils.isInvoiceAccessible(selectedTherapist)) {
                btn_save.setEnabled(false);
                btn_save.setAlpha(0.4f);
            }

            sp_therapists_list.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    selectedTherapist = currentList.get(pos);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        // The time-slot spinner is filled only when the state carries slots, preselecting the
        // state's start time.
        if (searchState.getTimeSlots() != null && !searchState.getTimeSlots().isEmpty()) {
            sp_time_slots.setAdapter(new StringSpinnerAdapter(this,
                    R.layout.list_item_spinner, (ArrayList<String>) searchState.getTimeSlots()));

            sp_time_slots.setSelection(indexOfTimeSlot(searchState.getStartTime(), searchState.getTimeSlots()));

            sp_time_slots.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    selectedTimeSlot = searchState.getTimeSlots().get(pos);
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        final String tab = tabName;
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

        iv_quantity_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Throws NumberFormatException if the field holds non-numeric text; an empty field counts as 0.
                String quantityText = tv_quantity.getText().toString();
                tv_quantity.setText(String.valueOf((TextUtils.isEmpty(quantityText) ? 0 : Integer.parseInt(quantityText)) + 1));
            }
        });

        iv_quantity_remove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Decrements but never below 1. For example, 3 becomes 2, and 1 stays 1.
                if (!TextUtils.isEmpty(tv_quantity.getText().toString())
                        && Integer.parseInt(tv_quantity.getText().toString()) > 1) {
                    tv_quantity.setText(String.valueOf(Integer.parseInt(tv_quantity.getText().toString()) - 1));
                }
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh state is built so the sheet's edits reach the fragment only on save. An
                // empty quantity field leaves the state's default quantity.
                BookingSearchState serviceSearchState = new BookingSearchState();

                if (!TextUtils.isEmpty(tv_quantity.getText().toString())) {
                    serviceSearchState.setQuantity(Integer.parseInt(tv_quantity.getText().toString()));
                }

                // On non-service tabs this may be a guest entry taken from guestItems.
                serviceSearchState.setRequestedTherapist(selectedTherapist);
                serviceSearchState.setViewClickPosition(searchState.getViewClickPosition());
                serviceSearchState.setTabName(tab);

                if (tab.equalsIgnoreCase("Product") || tab.equalsIgnoreCase("ProductSearch")) {
                    serviceSearchState.setProduct(searchState.getProduct());
                    productFragment.addItem(serviceSearchState);
                } else if (tab.equalsIgnoreCase("Service") || tab.equalsIgnoreCase("SearchService")) {
                    serviceSearchState.setService(searchState.getService());
                    serviceSearchState.setStartTime(selectedTimeSlot);
                    // A ParseException keeps the sheet open and shows a generic error instead of
                    // dismissing.
                    try {
                        serviceFragment.addItem(serviceSearchState);
                    } catch (ParseException e) {
                        e.printStackTrace();
                        AppUtils.showErrorToast(AddMoreActivity.this, Localizer.getInstance().getString(R.string.something_went_wrong));
                        return;
                    }
                } else if (tab.equalsIgnoreCase("Packages")) {
                    serviceSearchState.setAPackage(searchState.getAPackage());
                    serviceSearchState.setIsSearch(searchState.isSearch());
                    packagesFragment.addItem(serviceSearchState);
                } else if (tab.equalsIgnoreCase("Membership")) {
                    // The day-month-year text from the field is reformatted to the timestamp
                    // pattern the invoice uses.
                    String billDate = AppUtils.formatDate(AppUtils.parseDate(
                            cv_bill_start_date.getText().toString(), "dd-MM-yyyy"),
                            "yyyy-MM-dd'T'HH:mm:ss");
                    serviceSearchState.setMembership(searchState.getMembership());
                    serviceSearchState.setMembershipBilldate(billDate);
                    serviceSearchState.setIsSearch(searchState.isSearch());
                    membershipFragment.addItem(serviceSearchState);
                }

                bottomSheetDialog.dismiss();
            }
        });

        return bottomSheetDialog;
    }

    /**
     * Keeps the response for updateInvoice and refreshFragments, and sets the inherited
     * shouldRefreshAppointments flag before re-enabling saving.
     */
    @Override
    public void onItemUpdated(CheckoutUpdateResponse updateResponse) {
        itemUpdateResponse = updateResponse;
        shouldRefreshAppointments = true;
        AppUtils.showSuccessToast(AddMoreActivity.this, Localizer.getInstance().getString(R.string.successfully_updated_the_item_details));
        refreshFragments(true);
    }

    @Override
    public void onRequestEnded() {
        // The flag must be cleared before showProgress(false), otherwise the loader would stay up.
        loadingInProgress = false;
        showProgress(false);
    }

    /**
     * Rebuilds the tabs for the loaded invoice, then fills each fragment from the matching invoice
     * list. Services also get the sale date, and memberships get the invoice's guest.
     */
    @Override
    public void onInvoiceLoaded(CheckoutPayload invoiceSession) {
        this.invoiceSession = invoiceSession;
        setupTabs();
        if (serviceFragment != null) {
            serviceFragment.loadServices(invoiceSession.getInvoice().getInvoiceServices(), invoiceSession.getInvoice().getSaleDate());
        }

        if (productFragment != null) {
            productFragment.loadProducts(invoiceSession.getInvoice().getInvoiceProducts());
        }

        if (packagesFragment != null) {
            packagesFragment.loadPackages(invoiceSession.getInvoice().getInvoiceSeriesPackages());
        }

        if (giftcardFragment != null) {
            giftcardFragment.loadGiftCards(invoiceSession.getInvoice().getInvoiceGiftCards());
        }

        if (membershipFragment != null) {
            membershipFragment.loadMemberships(invoiceSession.getInvoice().getInvoiceMemberships(),
                    invoiceSession.getInvoice().getGuest());
        }
    }

    /**
     * The scan result comes back through onActivityResult.
     */
    @Override
    public void startBarcodeScan() {
        IntentIntegrator integrator = new IntentIntegrator(this);
        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
        integrator.setPrompt(Localizer.getInstance().getString(R.string.scan_bar_code));
        // Initiates a scan
        integrator.initiateScan();
    }

    @Override
    public void onTherapistsLoaded(TherapistsResponse therapistData) {
        // Both the whole response and its therapist list are kept; sheets opened before this
        // arrives see no therapists.
        this.therapistData = therapistData;
        therapists = therapistData.getTherapists();
    }

    /**
     * Only acts on the create path, where the session invoice lives in memory. It reloads the one
     * fragment named by the argument: "Service", "Product", "Packages", "GiftCard" or
     * "Memberships", compared ignoring case. Memberships get the guest from the intent.
     */
    @Override
    public void refreshItemFragment(String fragment) {
        if (requestAction.equalsIgnoreCase("CreateNewInvoice")) {
            Invoice invoice = invoiceSession.getInvoice();

            if (serviceFragment != null && fragment.equalsIgnoreCase("Service")) {
                serviceFragment.loadServices(invoice.getInvoiceServices(), invoice.getSaleDate());
            }
            if (productFragment != null && fragment.equalsIgnoreCase("Product")) {
                productFragment.loadProducts(invoice.getInvoiceProducts());
            }
            if (packagesFragment != null && fragment.equalsIgnoreCase("Packages")) {
                packagesFragment.loadPackages(invoice.getInvoiceSeriesPackages());
            }
            if (giftcardFragment != null && fragment.equalsIgnoreCase("GiftCard")) {
                giftcardFragment.loadGiftCards(invoice.getInvoiceGiftCards());
            }
            if (membershipFragment != null && fragment.equalsIgnoreCase("Memberships")) {
                membershipFragment.loadMemberships(invoice.getInvoiceMemberships(), guestInfo);
            }
        }
    }

    /**
     * Disables the payment button and clears loadingInProgress without calling showProgress, so
     * the loader hides on the next showProgress(false). Saving in the fragments is switched off.
     */
    @Override
    public void onSubmitFailed() {
        btn_payment.setClickable(false);
        btn_payment.setEnabled(false);
        loadingInProgress = false;
        AppUtils.showErrorToast(AddMoreActivity.this, Localizer.getInstance().getString(R.string.something_went_wrong));
        refreshFragments(false);
    }

    /**
     * Unlike onSubmitFailed, this also hides the loader at once and leaves the payment button as
     * it is.
     */
    @Override
    public void onErrorMessage(String message) {
        loadingInProgress = false;
        showProgress(false);
        AppUtils.showErrorToast(AddMoreActivity.this, message);
        refreshFragments(false);
    }

    /**
     * Each employee becomes a ServiceStaffDetail with only id and full name. Entries are appended,
     * so two calls with three guests each leave six entries. The gift card fragment gets the list
     * as recipients if it exists yet.
     */
    @Override
    public void onGuestsLoaded(List<Employee> guests) {
        this.guests = guests;

        for (int i = 0; i < guests.size(); i++) {
            ServiceStaffDetail groupGuest = new ServiceStaffDetail();
            groupGuest.setId(guests.get(i).getId());
            groupGuest.setFullName(guests.get(i).getFullName());
            guestItems.add(groupGuest);
        }

        if (giftcardFragment != null) {
            giftcardFragment.setRecipients(guestItems);
        }
    }

    /**
     * An invoice id means the invoice is already on the server, so changes go through
     * updateInvoice; otherwise addInvoice creates it.
     */
    public void saveInvoice() {
        if (invoiceId != null) {
            updateInvoice();
        } else {
            addInvoice();
        }
    }

    /**
     * The loader stays visible while either the caller asks for it or a request is still in
     * progress. FLAG_NOT_TOUCHABLE blocks touches on the window meanwhile. Nothing is touched
     * after the activity is destroyed or before the loader view is bound.
     */
    @Override
    public void showProgress(boolean shouldShow) {
        if (!isDestroyed() && rl_loader != null) {
            if (shouldShow || loadingInProgress) {
                rl_loader.setVisibility(View.VISIBLE);
                this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            } else {
                rl_loader.setVisibility(View.GONE);
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Joins this invoice's group, announces it as open under the signed-in employee's name, and
     * subscribes to NotifyInvoiceOpen so other clients' announcements reach onEvent.
     */
    @Override
    public void onConnect(String msg, String param) {
        InvoiceSignalRManager.get().publishEvent("InvoiceHub", "JoinInvoice", invoiceId);
        AppSession appSession = AppSession.getInstance();

        if (appSession != null) {
            // Stays empty when there is no signed-in employee, so the other client
            // receives a blank user name.
            String invoiceCreatePersonName = "";
            Employee employee = appSession.getEmployee();

            if (employee != null) {
                invoiceCreatePersonName = AppUtils.joinNameParts(employee.getFirstName(), employee.getLastName());
            }

            HashMap<String, String> params = new HashMap<>();
            params.put("InvoiceId", invoiceId);
            params.put("UserName", invoiceCreatePersonName);

            InvoiceSignalRManager.get().publishEvent("InvoiceHub", "notifyInvoiceOpen", params);
            InvoiceSignalRManager.get().subscribeToEvent("NotifyInvoiceOpen", "InvoiceHub");
        }
    }

    @Override
    public void onDisconnected(String msg) {
        Logger2.info("onDisconnected() %s", msg);
    }

    @Override
    public void onException(String param, String msg) {
        Logger2.info("onException() %s ", msg);
    }

    /**
     * Only the first argument is parsed, as a map holding "InvoiceId" and "UserName". An event
     * naming this invoice, compared ignoring case, opens the same-invoice alert. The alert is
     * posted with runOnUiThread so the dialog is built on the main thread whichever thread
     * delivers the event.
     */
    @Override
    public void onEvent(String event, String hub, JsonElement[] args) {
        Object result = AppUtils.parseFirstJsonObjectToMap(args);

        if (result instanceof HashMap) {
            HashMap<String, String> params = (HashMap<String, String>) result;
            String eventInvoiceId = params.get("InvoiceId");
            String eventUserName = params.get("UserName");

            if (!TextUtils.isEmpty(eventInvoiceId) && eventInvoiceId.equalsIgnoreCase(invoiceId)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showSameInvoiceAlert(eventInvoiceId, eventUserName);
                    }
                });
            }
        }
    }

    public enum ClickAction {
        RV_ITEM_CLICKED,
        SAVE_CLICKED,
        SEARCH_ITEM_CLICKED,
        DEFAULT
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Dismissing here stops the alert's window from outliving the activity.
        if (sameInvoiceDialog != null && sameInvoiceDialog.isShowing()) {
            sameInvoiceDialog.dismiss();
        }
    }
}
