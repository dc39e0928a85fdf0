/*
 * Runs the booking wizard screen. onCreate sets the day to now, builds the service, day-package
 * and time lists, and wires the click handlers. It then creates BookingWizardPresenter, which must
 * hand itself back through setNavigator before presenter is used. It draws the guest, services and
 * packages already in BookingBaseActivity's shared lists and asks for the day's open times. Each
 * later change ends with presenter.pickDate, which reloads the times for selectedCalendar; this
 * covers a new date, a service added, removed or re-timed, new add-ons, the specific-therapist
 * switch and a removed day package. The presenter answers through the BookingListView methods. A
 * tapped time goes to startBooking, and the reservation it returns through setSort opens the
 * review screen.
 */
package com.cytevik.mpos.screens.bookingwizard.booking;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.flexbox.FlexboxLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceLineItem;
import com.cytevik.mpos.screens.bookingwizard.adapter.TimeListAdapter;
import com.cytevik.mpos.screens.bookingwizard.adapter.TimeSlotDayPackageListAdapter;
import com.cytevik.mpos.screens.bookingwizard.adapter.TimeSlotServiceListAdapter;
import com.cytevik.mpos.screens.bookingwizard.model.OpenSlot;
import com.cytevik.mpos.screens.bookingwizard.model.ReservationSlot;
import com.cytevik.mpos.screens.bookingwizard.model.SlotAvailabilityResponse;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.virtual_appointment.EditVirtualAppointmentDetailsActivity;

import app.form.callback.BookingListView;
import app.form.callback.BookingNavigator;
import app.presenter4.BookingWizardPresenter;
import app.session.AppSession;
import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The booking wizard hub. The guest, service and room searches open it (or hand their pick back to
 * it); it shows the booking's guest, services and day packages, loads the open times of the chosen
 * day through BookingWizardPresenter, and reserves the tapped time before going on to
 * ReviewAppointmentActivity. The booking itself lives in BookingBaseActivity's shared state.
 * Screens it opens answer under these request codes: 1003 add service, 1043 change a service,
 * 1038 change guest, 1039 therapist, 1040 room, 1042 notes, 1044 virtual links, 1046 add day
 * package, 1047 a day package's service, 1004 review.
 */
public class TimeSlotBookingActivity extends BookingBaseActivity implements BookingListView,
        TimeSlotServiceListAdapter.ServiceActionListener, TimeSlotDayPackageListAdapter.DayPackageActionListener,
        TimeListAdapter.OnTimeClickListener, DatePickerDialog.OnDateSetListener, View.OnClickListener {

    Toolbar toolbar;
    ImageView ivRemoveGuest;
    TextView txtGuestName;
    View seperatorTherapist;
    CustomTextView timeslotServiceCountTxt;
    CustomTextView customTextViewDate;
    ImageView previousDate;
    ImageView nextDate;
    LinearLayout selectserviceTimeLyt;
    View seperatorServiceTherapist;
    RecyclerView recyclerViewDayPackage;
    RecyclerView recyclerViewParallelServices;
    RecyclerView recyclerViewService;
    FlexboxLayout timeslotAddServices;
    LinearLayout combineServicesLayout;
    ImageView infoIcon;
    CustomTextView txtCombineServices;
    Button btnCombineServices;
    View seperatorServiceAdd;
    RecyclerView recyclerViewTimeSlot;
    RelativeLayout customTextViewDateLyt;
    RelativeLayout progressLayout;
    CustomTextView timeslotNotfoundText;
    ProgressBar progressbar;
    CustomTextView allPreogressbarText;
    RelativeLayout recyclerViewTimeSlotLyt;
    LinearLayout guestIndicatorLyt;
    LinearLayout guestIndicatorLytTop;
    CustomTextView timeslotServiceCountTxt1;
    LinearLayout selectserviceTimeLyt1;
    LinearLayout slotIndicatorTv;
    ProgressBar horizontalProgressBar;
    CustomTextView addService;
    CustomTextView addNotes;
    CustomTextView addVirtualApptLinks;
    CircleImageView profilePicture;
    RelativeLayout selectServiceText;
    CustomTextView addDayPackage;
    CustomTextView txtSplitParallelServices;
    CustomTextView txtSplitParallelServicesNoPermission;
    RecyclerView rvParallelServices;
    View parallelServiceView;
    CustomTextView bookingNotesHeader;

    /**
     * The duration dialog on screen, cleared by its own buttons (DialogShowListener).
     */
    AlertDialog activeDialog;

    /**
     * Set only through setNavigator, and every click and result handler dereferences it.
     */
    private BookingNavigator presenter;
    /**
     * Builds the date label, pickers, dialogs and the intents for the add-service, notes and guest
     * screens.
     */
    private final TimeSlotBookingActivityUtils utils = new TimeSlotBookingActivityUtils();
    private TimeSlotServiceListAdapter serviceAdapter;
    private TimeSlotDayPackageListAdapter dayPackageAdapter;
    private TimeListAdapter timeAdapter;
    /**
     * Changed in place by the arrows and the date picker. The same object is passed to the
     * presenter and to the date picker.
     */
    private Calendar selectedCalendar;
    private String launchSource;
    /**
     * Notes as the presenter last reported them through setHint; they are passed on to the notes
     * screen and to startBooking.
     */
    private String bookingNotes;
    /**
     * Links as last reported through setChoices; they are passed to the links editor and to
     * startBooking.
     */
    private String[] virtualLinks;
    /**
     * The last tapped time, read again when the review screen is opened in setSort.
     */
    private String selectedTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_slot_booking);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(Localizer.getInstance().getString(R.string.timeslot_title));
        launchSource = getIntent().getStringExtra("launch_source");

        selectedCalendar = DateUtils.getNowCalendar();
        utils.updateDateLayout(customTextViewDate, selectedCalendar);
        if (AppGlobals.getInstance().getmGetAllOrganisationSettingResponse() != null) {
            // The booking time is applied to the date label only once the organisation settings
            // have been loaded.
            utils.setTimeForBooking(customTextViewDate, selectedCalendar);
        }
        // The shared selected date keeps only year-month-day. openSearch sends searches the full
        // timestamp instead.
        setSelectedDate(DateUtils.formatCalendar(selectedCalendar, "yyyy-MM-dd"));

        serviceAdapter = new TimeSlotServiceListAdapter(this, this, launchSource);
        recyclerViewService.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewService.setAdapter(serviceAdapter);
        dayPackageAdapter = new TimeSlotDayPackageListAdapter(this, this, this, "time_slot_booking");
        recyclerViewDayPackage.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewDayPackage.setAdapter(dayPackageAdapter);
        timeAdapter = new TimeListAdapter(this);
        // TimeListAdapter's header rows span the grid, which needs a staggered grid.
        recyclerViewTimeSlot.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerViewTimeSlot.setAdapter(timeAdapter);

        previousDate.setOnClickListener(this);
        nextDate.setOnClickListener(this);
        customTextViewDate.setOnClickListener(this);
        addService.setOnClickListener(this);
        addNotes.setOnClickListener(this);
        addVirtualApptLinks.setOnClickListener(this);
        addDayPackage.setOnClickListener(this);
        ivRemoveGuest.setOnClickListener(this);
        txtGuestName.setOnClickListener(this);
        // Services brought from the guest summary are checked out on that guest; the guest stays.
        ivRemoveGuest.setVisibility("guest_summary".equalsIgnoreCase(launchSource) ? View.GONE : View.VISIBLE);

        // The constructor must call setNavigator on this activity; presenter is used two lines
        // below.
        new BookingWizardPresenter(this);
        onBack();
        // -1 stands for no particular guest position; showItems does not read it.
        showItems(getSelectedServices(), -1);
        showOptions(getDayPackages());
        updateDayPackageListVisibility();
        Guest guest = getPaymentInfo();
        // Only a guest with an id has details to load.
        if (guest != null && guest.getId() != null) {
            presenter.openGuestDetail(this, guest, true);
        }
        // First load of the open times for today.
        presenter.pickDate(this, selectedCalendar);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow takes the same path as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_previous_date) {
            // Calendar.add rolls across month and year ends. For example, going back from the
            // first day of a month lands on the last day of the month before.
            selectedCalendar.add(Calendar.DAY_OF_MONTH, -1);
            onDateChanged();
        } else if (id == R.id.iv_next_date) {
            selectedCalendar.add(Calendar.DAY_OF_MONTH, 1);
            onDateChanged();
        } else if (id == R.id.customTextView_date) {
            // The chosen day arrives in onDateSet.
            utils.showDatePicker(this, selectedCalendar).show(getSupportFragmentManager(), "booking_date");
        } else if (id == R.id.add_service) {
            Intent intent = utils.openAddService(this);
            intent.putExtra("selected_date", getSelectedDate());
            startActivityForResult(intent, 1003);
        } else if (id == R.id.add_notes) {
            // getCardInfo() is dereferenced here, so the booking's invoice must have been set, for
            // example through showDetailInfo, before the notes or links screen can open.
            startActivityForResult(utils.openNotes(this, bookingNotes, getCardInfo().getInvoiceId()), 1042);
        } else if (id == R.id.add_virtual_appt_links) {
            Intent intent = new Intent(this, EditVirtualAppointmentDetailsActivity.class);
            intent.putExtra("virtual_appointment_links", virtualLinks);
            intent.putExtra("guest", getPaymentInfo());
            intent.putExtra("AppointmentGroupId", getCardInfo().getAppointmentGroupId());
            startActivityForResult(intent, 1044);
        } else if (id == R.id.add_day_package) {
            Intent intent = new Intent(this, AddDayPackageWhileBookingActivity.class);
            intent.putExtra("selected_date", getSelectedDate());
            startActivityForResult(intent, 1046);
        } else if (id == R.id.ivRemoveGuest) {
            // The guest is replaced only after the user confirms, through the guest search, which
            // answers under 1038.
            AlertDialog.Builder builder = utils.selectGuest(this);
            builder.setPositiveButton(Localizer.getInstance().getString(R.string.yes), (dialog, which) -> {
                dialog.dismiss();
                Intent intent = new Intent(this, NewAppointmentBookSearchActivity.class);
                intent.putExtra("fragmentTag", "fragment_search_guest");
                intent.putExtra("is guest modify", true);
                startActivityForResult(intent, 1038);
            });
            builder.setNegativeButton(Localizer.getInstance().getString(R.string.no), (dialog, which) -> dialog.dismiss());
            builder.show();
        } else if (id == R.id.txtGuestName) {
            // Tapping the name does nothing until the guest has an id.
            if (getPaymentInfo() != null && getPaymentInfo().getId() != null) {
                startActivity(utils.openGuestDetails(this));
            }
        }
    }

    /**
     * The label, the shared date and the times are refreshed in that order, so the presenter reads
     * the new date.
     */
    private void onDateChanged() {
        utils.updateDateLayout(customTextViewDate, selectedCalendar);
        setSelectedDate(DateUtils.formatCalendar(selectedCalendar, "yyyy-MM-dd"));
        presenter.pickDate(this, selectedCalendar);
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based like Calendar's, so the values are set directly; the
        // time of day is kept.
        selectedCalendar.set(year, month, dayOfMonth);
        onDateChanged();
    }

    /**
     * Every screen answers with a result code of its own (RESULT_OK for notes and links), so the
     * presenter is handed the request code; a screen left with back answers nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that answers with no data is ignored as well.
        if (resultCode == RESULT_CANCELED || data == null) {
            return;
        }
        // The presenter applies every result to the shared booking first, so the reload below sees
        // the new service or package.
        presenter.onDateActivityResult(requestCode, resultCode, data, selectedCalendar, this);
        // A service or day package added to the booking: the day's times are looked up for it.
        if ((requestCode == 1003 || requestCode == 1046 || requestCode == 1047)
                && data.getStringExtra("show_service_not_performed_message") == null
                && data.getStringExtra("show_day_package_not_performed_message") == null) {
            // Reached only when neither not-performed message came back. When one is present, the
            // list and times stay as they were.
            refreshServices();
            presenter.pickDate(this, selectedCalendar);
        }
    }

    @Override
    public void onTimeSelected(OpenSlot time) {
        // Day-part header rows carry duration 1 and no time to book.
        if (time.getDuration() == 1) {
            return;
        }
        // Kept so that setSort can pass it to the review screen once the reservation returns.
        selectedTime = time.getTime();
        timeAdapter.setSelectedTime(selectedTime);
        Guest guest = getPaymentInfo();
        // The guest id is null when there is no guest yet. The presenter reserves the time and
        // answers through setSort.
        presenter.startBooking(this, selectedTime, guest != null ? guest.getId() : null, null, bookingNotes, virtualLinks, getLoggedInUserId(), null);
    }

    private void refreshServices() {
        // Redraws the list and, through clearSearch, the services count.
        serviceAdapter.notifyDataSetChanged();
        clearSearch();
    }

    private void openSearch(String fragmentTag, InvoiceServiceItem service, int requestCode) {
        Intent intent = new Intent(this, NewAppointmentBookSearchActivity.class);
        intent.putExtra("fragmentTag", fragmentTag);
        intent.putExtra("services", service);
        // Searches get the day with a time part, unlike the shared selected date.
        intent.putExtra("selected_date", DateUtils.formatCalendar(selectedCalendar, "yyyy-MM-dd'T'HH:mm:ss"));
        intent.putExtra("launch_source", launchSource);
        // The search answers with the code it was opened under, so onActivityResult can tell
        // therapist, room and service results apart.
        startActivityForResult(intent, requestCode);
    }

    // ---- TimeSlotServiceListAdapter.ServiceActionListener ----

    @Override
    public void onServiceEditRequested(Service service, String therapistId, int booking, String therapistName) {
        // The loading view is turned on before the presenter loads the service's add-ons.
        setLoading(true);
        presenter.openGuestForm(this, AppSession.getInstance().getCenterId(), service, therapistId, therapistName);
    }

    @Override
    public void onServiceDeleted(InvoiceServiceItem service) {
        // Removed from the shared list by object equality, then the count and the times are
        // refreshed.
        getSelectedServices().remove(service);
        refreshServices();
        presenter.pickDate(this, selectedCalendar);
    }

    @Override
    public void onAddOnRemoved(String addOnId) {
        // The add-on itself is not removed here; only the times are looked up again.
        presenter.pickDate(this, selectedCalendar);
    }

    @Override
    public void onTherapistSelected(int booking, String therapistId) {
        // The service search reopens in modify mode for the entry at this position, and answers
        // under 1043.
        Intent intent = utils.openAddService(this);
        intent.putExtra("selectedPosition", booking);
        intent.putExtra("therapistId", therapistId);
        intent.putExtra("serviceModified", true);
        intent.putExtra("selected_date", getSelectedDate());
        startActivityForResult(intent, 1043);
    }

    @Override
    public void onDurationChanged(InvoiceServiceItem service, int duration) {
        applyDuration(service, duration);
    }

    @Override
    public void onDurationEditRequested(InvoiceServiceItem service, int durationMinutes) {
        // The field takes digits only and starts with the current minutes.
        EditText editText = new EditText(this);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setText(String.valueOf(durationMinutes));
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(Localizer.getInstance().getString(R.string.service_duration))
                .setView(editText)
                .setPositiveButton(Localizer.getInstance().getString(R.string.ok), null)
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), null)
                .create();
        // The listener gets the dialog, the field and the service, and runs once the dialog is
        // shown, when its buttons exist.
        dialog.setOnShowListener(new DialogShowListener(this, dialog, editText, service));
        activeDialog = dialog;
        dialog.show();
    }

    @Override
    public void onTherapistEditRequested(InvoiceServiceItem service) {
        openSearch("fragment_search_therapist", service, 1039);
    }

    @Override
    public void onRoomEditRequested(InvoiceServiceItem service) {
        openSearch("fragment_search_room", service, 1040);
    }

    /**
     * A specific therapist is asked for with requested gender 3; without it any therapist may do.
     */
    @Override
    public void onSpecificTherapistChanged(InvoiceServiceItem service, boolean specificTherapist) {
        service.setRequestedTherapistGender(specificTherapist ? 3 : 0);
        presenter.pickDate(this, selectedCalendar);
    }

    /**
     * The duration typed in the duration dialog, in whole minutes; -1 when it is no positive
     * number.
     */
    int parseDuration(String text) {
        // Surrounding spaces are trimmed. For example, " 45 " gives 45, while "0", "-5", "abc", an
        // empty text and a number too large for an int all give -1.
        try {
            int minutes = Integer.parseInt(text.trim());
            return minutes > 0 ? minutes : -1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    void showDurationChangeDialog(String message, InvoiceServiceItem item, int minutes) {
        // Yes applies the minutes; No leaves the service as it was.
        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton(Localizer.getInstance().getString(R.string.yes), (dialog, which) -> applyDuration(item, minutes))
                .setNegativeButton(Localizer.getInstance().getString(R.string.no), null)
                .show();
    }

    void applyDuration(InvoiceServiceItem item, int minutes) {
        // The same minutes become both the user-modified and the requested duration, before the
        // list and the times are refreshed.
        item.setUserModifiedDuration(minutes);
        item.setRequestedDuration(minutes);
        refreshServices();
        presenter.pickDate(this, selectedCalendar);
    }

    // ---- TimeSlotDayPackageListAdapter.DayPackageActionListener ----

    @Override
    public void onDayPackageDeleteRequested(InvoiceDayPackage dayPackage, String tag) {
        // The package goes from the shared list along with every service it brought, both matched
        // by equality.
        getDayPackages().remove(dayPackage);
        if (dayPackage.getAppointmentDayPackage() != null && dayPackage.getAppointmentDayPackage().getAppointmentService() != null) {
            getSelectedServices().removeAll(dayPackage.getAppointmentDayPackage().getAppointmentService());
        }
        // The adapter is emptied and refilled from the shared list, and its visibility is checked
        // after the refill so it reflects the new count.
        resetList();
        showOptions(getDayPackages());
        updateDayPackageListVisibility();
        refreshServices();
        presenter.pickDate(this, selectedCalendar);
    }

    /**
     * A day package's service slot is filled through the service search of the day-package screen.
     */
    @Override
    public void onServiceDeleteRequested(ServiceLineItem serviceItemToDelete, String tag) {
        Intent intent = new Intent(this, AddDayPackageWhileBookingActivity.class);
        // A fixed English title, not a localised string.
        intent.putExtra("title", "Select a Service");
        intent.putExtra("selected_date", getSelectedDate());
        // The package is identified to the day-package screen by the adapter's tag.
        intent.putExtra("packageId", tag);
        if (serviceItemToDelete != null) {
            intent.putExtra("type", serviceItemToDelete.getType());
            // The slot is keyed by its line item id: read as categoryId for type 1, tagId for type 3.
            intent.putExtra("categoryId", serviceItemToDelete.getId());
            intent.putExtra("tagId", serviceItemToDelete.getId());
        }
        startActivityForResult(intent, 1047);
    }

    // ---- BookingListView ----

    @Override
    public void setNavigator(BookingNavigator navigator) {
        // The presenter's way of handing itself to this activity; it is called during
        // BookingWizardPresenter's construction.
        this.presenter = navigator;
    }

    /**
     * Shows the booking's guest, with the guest's indicator icons once the details are loaded.
     */
    @Override
    public void onBack() {
        Guest guest = getPaymentInfo();
        if (guest != null && guest.getFirstName() != null) {
            // The last name is added only when present. With no first name, the earlier text
            // stays.
            txtGuestName.setText(guest.getLastName() != null ? guest.getFirstName() + " " + guest.getLastName() : guest.getFirstName());
        }
        // Cleared first, so repeated calls do not stack copies of the icons.
        guestIndicatorLyt.removeAllViews();
        if (getBookingCart() != null) {
            LinearLayout icons = CommonUtils.buildGuestIconsLayout(getBookingCart(), this);
            if (icons != null) {
                guestIndicatorLyt.addView(icons);
            }
        }
    }

    @Override
    public void setEnabledFlag(boolean isEnabled) {
        // true shows the thin horizontal bar and false hides it.
        horizontalProgressBar.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLoading(boolean isLoadingComplete) {
        // true shows both the spinner and its overlay; false hides both.
        progressbar.setVisibility(isLoadingComplete ? View.VISIBLE : View.GONE);
        progressLayout.setVisibility(isLoadingComplete ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDetailInfo(Invoice invoice) {
        // The invoice becomes the shared card info, whose ids the notes and links screens read.
        setCardInfo(invoice);
    }

    @Override
    public void showItems(List<InvoiceServiceItem> invoiceServiceItems, int guestPosition) {
        // The adapter takes the list as given, then the count is redrawn.
        serviceAdapter.setServices(invoiceServiceItems);
        refreshServices();
    }

    @Override
    public void showSlots(List<OpenSlot> openSlotList) {
        // Times are replaced, not appended. An empty list leaves the not-found text showing.
        timeAdapter.clearItems();
        timeAdapter.addItems(openSlotList);
        recyclerViewTimeSlotLyt.setVisibility(View.VISIBLE);
        timeslotNotfoundText.setVisibility(timeAdapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The add-ons the service offers; the ones picked become the booked service's add-ons and the
     * times are looked up again with their durations.
     */
    @Override
    public void showGuestInvoices(List<InvoiceItem> addOns, Service service, String therapistName) {
        // With no add-ons on offer, no dialog opens.
        if (addOns == null || addOns.isEmpty()) {
            return;
        }
        InvoiceServiceItem booked = null;
        // The add-ons go to the first booked service with the same id, ignoring case. If none
        // matches, nothing happens.
        for (InvoiceServiceItem item : getSelectedServices()) {
            if (item.getService() != null && item.getService().getId() != null && item.getService().getId().equalsIgnoreCase(service.getId())) {
                booked = item;
                break;
            }
        }
        if (booked == null) {
            return;
        }
        final InvoiceServiceItem bookedService = booked;
        String[] names = new String[addOns.size()];
        // Boxes start checked for add-ons already on the service, matched by id. For example, with
        // A, B and C offered and B on the service, the boxes are false, true, false.
        boolean[] checked = new boolean[addOns.size()];
        List<InvoiceItem> current = bookedService.getService().getAddOns();
        for (int i = 0; i < addOns.size(); i++) {
            names[i] = addOns.get(i).getName();
            if (current != null) {
                for (InvoiceItem addOn : current) {
                    if (addOn.getId() != null && addOn.getId().equalsIgnoreCase(addOns.get(i).getId())) {
                        checked[i] = true;
                    }
                }
            }
        }
        new AlertDialog.Builder(this)
                .setTitle(Localizer.getInstance().getString(R.string.timeslot_select_add_ons))
                .setMultiChoiceItems(names, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> {
                    List<InvoiceItem> picked = new ArrayList<>();
                    for (int i = 0; i < addOns.size(); i++) {
                        if (checked[i]) {
                            picked.add(addOns.get(i));
                        }
                    }
                    // The picks replace the service's add-on list, which is empty when every box
                    // was cleared.
                    bookedService.getService().setAddOns(picked);
                    refreshServices();
                    presenter.pickDate(this, selectedCalendar);
                })
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel), null)
                .show();
    }

    @Override
    public void showOptions(List<InvoiceDayPackage> invoiceDayPackageList) {
        dayPackageAdapter.clearDayPackages();
        dayPackageAdapter.addDayPackages(invoiceDayPackageList);
    }

    @Override
    public void setFilter(SlotAvailabilityResponse invoiceCenterList) {
        // Stored in the inherited field only; nothing here is redrawn.
        slotAvailability = invoiceCenterList;
    }

    /**
     * No open time can be looked up: no service, or a service not chosen yet.
     */
    @Override
    public void showNext() {
        timeAdapter.clearItems();
        timeslotNotfoundText.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNotice(String msg) {
        CommonUtils.showErrorToast(this, msg);
    }

    @Override
    public void refresh() {
        // Only the times are cleared; the services list stays.
        timeAdapter.clearItems();
    }

    @Override
    public void setChoices(String[] choices) {
        this.virtualLinks = choices;
    }

    @Override
    public void setPosition(int pos) {
        // The position is not used; only the list and the count are redrawn.
        refreshServices();
    }

    /**
     * The booking made from the guest summary is handed back to it with its invoice.
     */
    @Override
    public void finishWithInvoice(String invoiceId) {
        Intent resultIntent = new Intent();
        // The invoice id goes back under result 1004 to the screen that opened the wizard.
        resultIntent.putExtra("InvoiceId", invoiceId);
        setResult(1004, resultIntent);
        finish();
    }

    @Override
    public void updateDayPackageListVisibility() {
        recyclerViewDayPackage.setVisibility(dayPackageAdapter.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSubtitle(String subtitle) {
        // The text is shown in a dialog with only an OK button.
        new AlertDialog.Builder(this)
                .setMessage(subtitle)
                .setPositiveButton(Localizer.getInstance().getString(R.string.ok), null)
                .show();
    }

    @Override
    public void resetList() {
        // Only the adapter is emptied; the shared day-package list is untouched.
        dayPackageAdapter.clearDayPackages();
    }

    /**
     * The time is reserved: the review screen confirms it, or gives it up when left.
     */
    @Override
    public void setSort(ReservationSlot sortBy) {
        // The reservation is saved into the shared booking before the review screen opens. The
        // screen gets the time, the reservation, the launch source and, when there is a guest, the
        // guest's gender.
        setBookingContext(sortBy);
        Intent intent = new Intent(this, ReviewAppointmentActivity.class);
        intent.putExtra("time slot", selectedTime);
        intent.putExtra("reserveSlotData", sortBy);
        intent.putExtra("launch_source", launchSource);
        if (getPaymentInfo() != null) {
            intent.putExtra("guestGender", getPaymentInfo().getGender());
        }
        startActivityForResult(intent, 1004);
    }

    @Override
    public void setActive(boolean isActive) {
        // Toggles only the overlay, not the spinner that setLoading also drives.
        progressLayout.setVisibility(isActive ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setHint(String hint) {
        // The notes are kept encoded and shown decoded; for example, "a%20b" is stored as given
        // and shown as "a b". Null or empty notes hide the header.
        this.bookingNotes = hint;
        bookingNotesHeader.setVisibility(TextUtils.isEmpty(hint) ? View.GONE : View.VISIBLE);
        bookingNotesHeader.setText(TextUtils.isEmpty(hint) ? "" : Uri.decode(hint));
    }

    @Override
    public void clearSearch() {
        // Counts the adapter's items, so it is accurate only after setServices has been called.
        int count = serviceAdapter.getItemCount();
        timeslotServiceCountTxt.setText(Localizer.getInstance().getFormattedString(R.string.timeslot_services_count, count));
    }

    @Override
    public void setBusy(boolean isBusy) {
        // true shows the not-found text and false hides it.
        timeslotNotfoundText.setVisibility(isBusy ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideKeyboard() {
        View focus = getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    @Override
    public void showLabel(String label) {
        // Shown with the same error toast as showNotice.
        CommonUtils.showErrorToast(this, label);
    }
}
