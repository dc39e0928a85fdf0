/*
 * Shows the services of a booking as RecyclerView rows and turns taps on those rows into listener
 * callbacks. The list given to setServices or addService feeds onBindViewHolder. Depending on the
 * mode chosen by the constructor, it either collapses a row to zero size or fills it through
 * bindServiceItem and its helpers for previous bookings, add-ons, therapist, room, service name
 * and price, and duration. Many choices read static state from BookingBaseActivity (selected
 * services, service ids, combined and edit flags), AppSession and RoleManager. Actions go out
 * through ServiceActionListener or, for day-package rows, DayPackageActionListener, and the
 * duration dialog answers through onDurationPicked.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppSession;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CenterSettings2;
import com.cytevik.mpos.model.CustomLabels;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.enums.ServiceDurationWarning;
import com.cytevik.mpos.model.v2invoices.IdNameItem;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.Service;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.screens.bookingwizard.booking.TherapistSearchFragment;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.fragment.ModifyAppointment;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.InvoiceUtils;

import java.util.ArrayList;
import java.util.List;

import dialogs.DurationPickerDialog;

/**
 * This class displays the list of services in a RecyclerView and allows the user to edit/remove the services
 */
public class TimeSlotServiceListAdapter extends RecyclerView.Adapter<TimeSlotServiceListAdapter.ServiceHolder> implements
        ModifyAppointment.DurationListener {


    /**
     * Rows shown by the adapter, indexed by adapter position. setServices swaps this reference
     * without notifying, so the caller must trigger a refresh.
     */
    private List<InvoiceServiceItem> services = new ArrayList<>();
    private List<InvoiceItem> invoiceItems = new ArrayList<>();
    private ServiceActionListener listener;
    /**
     * Set only by the mode-1 constructor; the other two constructors leave it null.
     */
    private TimeSlotDayPackageListAdapter.DayPackageActionListener dayPackageListener;
    private final AppCompatActivity activity;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created. Helpers that read resources, inflate add-ons or build dialogs depend on it.
     */
    private Context context;
    /**
     * Set to 1, 2 or 3 by whichever constructor runs. onBindViewHolder uses it to pick which rows
     * to show; any other value hides every row.
     */
    private int mode;
    /**
     * Hours and minutes parsed from the row's duration text when the picker opens.
     * onDurationPicked compares the picked value against them to ignore an unchanged choice.
     */
    private int selectedHour;
    private int selectedMinute;
    private boolean readOnly = false;
    private boolean modified = false;
    private String source;
    /**
     * When true and RoleManager denies appointment-book access, the edit controls are greyed and
     * their listeners removed. Therapist and room taps also send an analytics event in this mode.
     */
    private boolean combineMode = false;


    /**
     * Mode 1: only rows that belong to a package (non-null package id) are shown. This is the only
     * constructor that sets dayPackageListener and readOnly.
     */
    public TimeSlotServiceListAdapter(AppCompatActivity activity,
                                      TimeSlotDayPackageListAdapter.DayPackageActionListener dayPackageListener, ServiceActionListener listener, String source, boolean readOnly) {
        this.listener = listener;
        this.dayPackageListener = dayPackageListener;
        this.source = source;
        this.activity = activity;
        this.readOnly = readOnly;
        mode = 1;
    }

    /**
     * Mode 2: only combined duplicate services are shown, with the room row on position 0 only.
     * source stays null here, so bindServiceRow skips its service-id checks.
     */
    public TimeSlotServiceListAdapter(AppCompatActivity activity, ServiceActionListener listener) {
        this.listener = listener;
        this.activity = activity;
        mode = 2;
    }

    /**
     * Mode 3: shows rows that are neither in a package nor combined duplicates; readOnly stays
     * false.
     */
    public TimeSlotServiceListAdapter(AppCompatActivity activity, ServiceActionListener listener, String source) {
        this.listener = listener;
        this.activity = activity;
        this.source = source;
        mode = 3;
    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches it itself. It also
     * records the parent's context, which the binding helpers and dialogs use later.
     */
    @Override
    public ServiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_timeslot_service,
                parent, false);
        ServiceHolder holder = new ServiceHolder(view);
        context = parent.getContext();
        return holder;
    }

    /**
     * Returns the index of the first selected service in BookingBaseActivity whose id matches this
     * item's id, ignoring case. For example, with selected ids [A, B] and item id "b", it returns
     * 1. With no match it returns fallbackPosition. Every entry and the item must have a non-null
     * service and id.
     */
    private int findBookingIndex(InvoiceServiceItem serviceItem, int fallbackPosition) {
        java.util.List<InvoiceServiceItem> bookingServices = BookingBaseActivity.getSelectedServices();
        for (int i = 0; i < bookingServices.size(); i++) {
            if (bookingServices.get(i).getService().getId().equalsIgnoreCase(serviceItem.getService().getId())) {
                return i;
            }
        }
        return fallbackPosition;
    }

    /**
     * For day-package types 1 and 3, returns the type-specific prompt, a space and the package
     * service name. Any other type gets the generic prompt. The item's day package service must
     * not be null.
     */
    private String getSelectServiceLabel(InvoiceServiceItem serviceItem) {
        if (serviceItem.getDayPackageService().getType() == 1) {
            return resources2.Localizer.getInstance().getString(R.string.select_a_service_type_1).concat(" ").concat(serviceItem.getDayPackageService().getName());
        } else if (serviceItem.getDayPackageService().getType() == 3) {
            return resources2.Localizer.getInstance().getString(R.string.select_a_service_type_3).concat(" ").concat(serviceItem.getDayPackageService().getName());
        }
        return resources2.Localizer.getInstance().getString(R.string.select_a_service);
    }

    /**
     * Does anything only when services are combined. For a selected service id, it shows a
     * "previously booked" line with a dd MMM date and 12-hour start and end times, and it hides
     * the line for unselected ids. It then makes lytSerBg visible for a selected non-add-on
     * service.
     */
    private void bindPreviousBookings(final ServiceHolder holder, final ServiceItem service) {
        if (BookingBaseActivity.isServicesCombined()) {
            if (isServiceIdSelected(service.getId())) {
                InvoiceServiceItem invoiceServiceItem = services.get(holder.getAdapterPosition());
                String timings = null;
                if (invoiceServiceItem != null) {
                    String startTime = null;
                    String endTime = null;
                    // When InvoiceUtils.isEligibleForFilter accepts the item, the times come from
                    // InvoiceUtils.findDistinctItem instead of the item itself. If that returns
                    // null, both times stay null.
                    if (InvoiceUtils.isEligibleForFilter(invoiceServiceItem)) {
                        InvoiceServiceItem softAssignedService = com.cytevik.mpos.util.InvoiceUtils.findDistinctItem();
                        if (softAssignedService != null) {
                            startTime = softAssignedService.getStartTimeInCenter();
                            endTime = softAssignedService.getEndTimeInCenter();
                        }
                    } else {
                        startTime = invoiceServiceItem.getStartTimeInCenter();
                        endTime = invoiceServiceItem.getEndTimeInCenter();
                    }

                    // When either time is empty, the label's visibility is left as it was,
                    // including whatever a recycled holder had before.
                    if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                        String bookingFrom = com.cytevik.mpos.util.DateUtils.formatTime12Hour(startTime, context);
                        String bookingTo = com.cytevik.mpos.util.DateUtils.formatTime12Hour(endTime, context);
                        String bookingDate = com.cytevik.mpos.util.DateUtils.reformatDate(startTime, "yyyy-MM-dd'T'HH:mm:ss", "dd MMM");
                        if (bookingFrom != null && bookingTo != null) {
                            holder.previousBookedTimings.setVisibility(View.VISIBLE);
                            timings = resources2.Localizer.getInstance().getString(R.string.previously_booked_text, bookingDate, bookingFrom, bookingTo);
                            holder.previousBookedTimings.setText(timings);
                        } else {
                            holder.previousBookedTimings.setVisibility(View.GONE);
                        }
                    }

                }

            } else {
                holder.previousBookedTimings.setVisibility(View.GONE);
            }

            // This visibility can be changed again, because bindServiceItem calls bindServiceRow
            // after this method and that method resets lytSerBg.
            List<String> serviceIds = BookingBaseActivity.getServiceIds();
            for (String serviceId : serviceIds) {
                if (service.getId() != null && service.getId().equalsIgnoreCase(serviceId) && !service.isAddOn())
                    holder.lytSerBg.setVisibility(View.VISIBLE);
            }

        }


    }

    /**
     * Hiding alone still leaves the row in the layout, so zero-size layout params are set to
     * collapse it. bindServiceItem restores MATCH_PARENT/WRAP_CONTENT because holders are reused.
     */
    private void hideItem(final ServiceHolder holder) {
        holder.itemView.setVisibility(View.GONE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
    }

    /**
     * True when any entry has the same service id, compared case-sensitively, unlike the other id
     * checks in this adapter. If the item itself is in the list, it matches itself.
     */
    private boolean hasDuplicateService(List<InvoiceServiceItem> list, InvoiceServiceItem serviceItem) {
        for (InvoiceServiceItem item : list) {
            if (serviceItem.getService() != null && serviceItem.getService().getId() != null &&
                    item.getService() != null &&
                    serviceItem.getService().getId().equals(item.getService().getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Compares ignoring case. An empty or null id returns false; with no selected ids, the loop
     * never runs and the result is also false.
     */
    private boolean isServiceIdSelected(String serviceId) {
        for (String id : BookingBaseActivity.getServiceIds()) {
            if (TextUtils.isEmpty(serviceId)) {
                return false;
            }
            if (serviceId.equalsIgnoreCase(id)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tapping the "select a service" placeholder sends the day package service and package id to
     * dayPackageListener.onServiceDeleteRequested.
     */
    private void onSelectServiceClicked(InvoiceServiceItem serviceItem, View view) {
        dayPackageListener.onServiceDeleteRequested(serviceItem.getDayPackageService(), serviceItem.getPackageId());
    }

    private void onDeleteServiceClicked(int position, View view) {
        showDeleteConfirmation(position);
    }

    /**
     * The range check covers the list shrinking while the dialog is open. The dialog is dismissed
     * whether or not a service was reported.
     */
    private void onDeleteConfirmed(int position, DialogInterface dialogInterface, int which) {
        if (position >= 0 && position < services.size()) {
            listener.onServiceDeleted(services.get(position));
        }
        dialogInterface.dismiss();
    }

    private static void dismissDialog(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }

    private void onAddOnHeaderClicked(ServiceStaffDetail staffDetail, ServiceItem service, int position, View view) {
        openServiceEditor(staffDetail, service, position);
    }

    /**
     * Hands the text currently shown for the duration to the picker, which parses it back into
     * hours and minutes.
     */
    private void onDurationTextClicked(int position, ServiceHolder holder, View view) {
        String durationText = holder.txtDuration.getText().toString();
        showDurationPicker(view, position, durationText);
    }

    /**
     * Used on the feature-flag path: the listener receives the item and its minute count instead
     * of the local picker opening.
     */
    private void onDurationClicked(InvoiceServiceItem serviceItem, int duration, View view) {
        listener.onDurationEditRequested(serviceItem, duration);
    }

    private void onRoomClicked(int position, View view) {
        if (combineMode) {
            app.analytics.Analytics.getInstance().trackEvent("room-edit-combine-service");
        }
        listener.onRoomEditRequested(services.get(position));
    }

    /**
     * In combine mode, the index passed on is the item's place in BookingBaseActivity's selected
     * services, found by findBookingIndex. Otherwise it is the adapter position.
     */
    private void onEditServiceClicked(boolean isDayPackage, InvoiceServiceItem serviceItem, int position, ServiceHolder holder, View view) {
        int bookingIndex = combineMode ? findBookingIndex(serviceItem, holder.getAdapterPosition()) : holder.getAdapterPosition();
        handleServiceEdit(isDayPackage, serviceItem, position, bookingIndex);
    }

    private void onSpecificTherapistToggled(InvoiceServiceItem serviceItem, CompoundButton buttonView, boolean isChecked) {
        listener.onSpecificTherapistChanged(serviceItem, isChecked);
    }

    private void onTherapistClicked(int position, View view) {
        if (this.combineMode) {
            app.analytics.Analytics.getInstance()

                    .trackEvent("therapist-edit-combine-service");
        }
        listener.onTherapistEditRequested(services.get(position));

    }

    /**
     * Every run of non-digits becomes a space before parsing. With the flag on, the text must be a
     * single minute count: "95 min" becomes "95", giving hour 1 and min 35, and "120" gives 2 and
     * 0. With the flag off, two numbers are expected: "1 hr 30 min" becomes "1 30", giving 1 and
     * 30.
     */
    private void showDurationPicker(View view, int position, String text) {
        int hour = 0;
        int min = 0;
        try {
            String trim = text.replaceAll("[^0-9]+", " ").trim();
            if (CommonUtils.isFeatureFlagEnabled()) {
                int time = Integer.parseInt(trim);
                while (time > 0) {
                    if (time < 60) {
                        min = time;
                        break;
                    } else {
                        hour++;
                        time -= 60;
                    }
                }
            } else {
                String[] mTime = trim.split(" ");
                hour = Integer.parseInt(mTime[0]);
                min = Integer.parseInt(mTime[1]);
            }
            selectedHour = hour;
            selectedMinute = min;
        } catch (Exception e) {
            selectedHour = 0;
            selectedMinute = 0;
        }
        if (context == null || activity == null) {
            return;
        }
        // The maximum comes from the account's appointment settings. position travels through the
        // dialog so onDurationPicked knows which row to update.
        int maxDuration = app.session.AppSession.getInstance().getAccountInfo().getAppointmentSettings().getMaxServiceDuration();
        DurationPickerDialog durationPickerDialog = DurationPickerDialog.newInstance(resources2.Localizer.getInstance().getString(R.string.service_duration), hour, min, true, maxDuration, position);
        durationPickerDialog.setDurationListener(this);
        durationPickerDialog.show(activity.getSupportFragmentManager(), "modifyDurationDialog");
    }

    /**
     * An unchanged pick is ignored. Otherwise the total is converted to minutes (1 h 15 min
     * becomes 75), the rows refresh, and the listener gets the service at the position carried by
     * the dialog.
     */
    @Override
    public void onDurationPicked(int hour, int min, int position) {
        if (selectedHour != hour || selectedMinute != min) {
            int totalMins = (hour * 60) + min;
            notifyDataSetChanged();
            listener.onDurationChanged(services.get(position), totalMins);
        }
    }

    /**
     * The header is shown when the service has add-ons; the list appears only when the add-on list
     * is non-empty. Old views are removed first because the holder is reused. The header's click
     * listener is always set and then cleared under the restricted combine mode.
     */
    private void setupAddOns(final ServiceHolder holder, ServiceItem service, InvoiceServiceItem serviceItem, int position, ServiceStaffDetail staffDetail) {
        if (service.hasAddOns()) {
            holder.addAddOnHeader.setVisibility(View.VISIBLE);
            if (service.getAddOns() != null && service.getAddOns().size() > 0) {
                holder.addonLayout.setVisibility(View.VISIBLE);
                holder.addonLayout.removeAllViews();
                addAddOnViews(holder, service.getAddOns(), serviceItem);
            } else {
                holder.addonLayout.setVisibility(View.GONE);
            }
        } else {
            holder.addAddOnHeader.setVisibility(View.GONE);
            holder.addonLayout.setVisibility(View.GONE);
        }
        holder.addAddOnHeader.setOnClickListener(v -> onAddOnHeaderClicked(staffDetail, service, position, v));

        if (combineMode && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.addAddOnHeader.setTextColor(context.getResources().getColor(R.color.disabled_color_default));
            holder.addAddOnHeader.setOnClickListener(null);
        }

    }

    /**
     * Minutes come from InvoiceUtils.getItemDuration. durationWarningType stays null when account
     * info or its appointment settings are missing.
     */
    private void bindDuration(final ServiceHolder holder, InvoiceServiceItem serviceItem, ServiceItem service, ServiceStaffDetail staffDetail, int position) {
        int duration = com.cytevik.mpos.util.InvoiceUtils.getItemDuration(serviceItem, context);
        Integer durationWarningType = null;

        if (app.session.AppSession.getInstance().getAccountInfo() != null && app.session.AppSession.getInstance().getAccountInfo().getAppointmentSettings() != null) {
            durationWarningType = app.session.AppSession.getInstance().getAccountInfo().getAppointmentSettings().getDurationChangeSetting();
        }

        holder.txtDurationLable.setText(resources2.Localizer.getInstance().getString(R.string.duration) + ": ");
        // Flag-on path for non-package items: duration is shown only with no segments, no
        // appointment segment id, a warning setting other than BLOCK and a staff member with a
        // display name. A tap goes to the listener.
        if (CommonUtils.isFeatureFlagEnabled() && serviceItem.getPackageId() == null) {
            if (!service.hasSegments() && serviceItem.getAppointmentSegmentId() == null && (ServiceDurationWarning.fromValue(durationWarningType) != ServiceDurationWarning.BLOCK) && staffDetail != null && !TextUtils.isEmpty(staffDetail.getDisplayName())) {
                holder.txtDurationLable.setVisibility(View.VISIBLE);
                holder.txtDuration.setVisibility(View.VISIBLE);
                holder.txtDuration.setText(com.cytevik.mpos.util.InvoiceUtils.formatDuration(duration));
                holder.txtDuration.setOnClickListener(v -> onDurationClicked(serviceItem, duration, v));
            } else {
                holder.txtDurationLable.setVisibility(View.GONE);
                holder.txtDuration.setVisibility(View.GONE);
            }
        } else {
            // Flag-off path: the row hides only when therapist selection is off and one of these
            // conditions holds. When therapist selection is on, duration always shows and a tap
            // opens the local picker.
            if (!BookingBaseActivity.isTherapistEnabled() && (services.get(position).getService().hasSegments() || services.get(position).getAppointmentSegmentId() != null || staffDetail == null || TextUtils.isEmpty(staffDetail.getDisplayName()) || ServiceDurationWarning.fromValue(durationWarningType) == ServiceDurationWarning.BLOCK)) {
                holder.txtDurationLable.setVisibility(View.GONE);
                holder.txtDuration.setVisibility(View.GONE);
            } else {
                holder.txtDurationLable.setVisibility(View.VISIBLE);
                holder.txtDuration.setVisibility(View.VISIBLE);
                holder.txtDuration.setText(com.cytevik.mpos.util.InvoiceUtils.formatDuration(duration));
                holder.txtDuration.setOnClickListener(v -> onDurationTextClicked(position, holder, v));
            }
        }
        // Runs after either path, so in restricted combine mode the duration is greyed and
        // untappable even when shown.
        if (combineMode && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.txtDuration.setTextColor(context.getResources().getColor(R.color.disabled_color_default));
            holder.txtDuration.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_chevron_right_arrow_disable), null);
            holder.txtDuration.setOnClickListener(null);
        }
    }

    /**
     * A null room shows the localized "any" text. A room with an empty name leaves the previous
     * text untouched. The leading space separates the name from its label.
     */
    private void bindRoom(final ServiceHolder holder, IdNameItem room) {
        if (room == null) {
            holder.txtRoomName.setText(resources2.Localizer.getInstance().getString(R.string.any));
        } else {
            if (!TextUtils.isEmpty(room.getName())) {
                holder.txtRoomName.setText(" ".concat(room.getName()));
            }
        }
    }

    /**
     * Price is formatted with two decimals and the price's currency id; a null price leaves the
     * old text. The background starts visible and is hidden outside "guest_summary" for add-ons,
     * or for selected ids when not in edit mode.
     */
    private void bindServiceRow(final ServiceHolder holder, InvoiceServiceItem serviceItem, ServiceItem service, int position) {
        if (service.getPrice() != null) {
            holder.txtServicePrice.setText(com.cytevik.mpos.util.CommonUtils.formatCurrencyDecimals(service.getPrice().getSales(), 2, service.getPrice().getCurrencyId().intValue()));

        }
        holder.txtServicePrice.setVisibility(readOnly ? View.GONE : View.VISIBLE);
        holder.txtServiceName.setText(service.getName());
        holder.lytSerBg.setVisibility(View.VISIBLE);
        if (source != null && !source.equalsIgnoreCase("guest_summary")) {
            List<String> serviceIds = BookingBaseActivity.getServiceIds();
            for (String serviceId : serviceIds) {
                if (service.getId() != null && service.getId().equalsIgnoreCase(serviceId) && !BookingBaseActivity.isEditMode()) {
                    holder.lytSerBg.setVisibility(View.GONE);
                }
            }

            if (service.isAddOn()) {
                holder.lytSerBg.setVisibility(View.GONE);
            }
        }

        holder.txtRoomName.setOnClickListener(v -> onRoomClicked(position, v));
        // Day-package rows are types 1 and 3. Their edit icon stays visible even when read-only,
        // because editing one sends a delete request for the package service.
        boolean isDayPackage = serviceItem.getDayPackageService() != null
                && (serviceItem.getDayPackageService().getType() == 1
                || serviceItem.getDayPackageService().getType() == 3);
        holder.editService.setVisibility(readOnly && !isDayPackage ? View.GONE : View.VISIBLE);
        holder.editService.setOnClickListener(v -> onEditServiceClicked(isDayPackage, serviceItem, position, holder, v));
        if (combineMode && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.editService.setImageResource(R.drawable.ic_edit_disable);
            holder.editService.setOnClickListener(null);
            holder.txtRoomName.setTextColor(context.getResources().getColor(R.color.disabled_color_default));
            holder.txtRoomName.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getResources().getDrawable(R.drawable.ic_chevron_right_arrow_disable), null);
            holder.txtRoomName.setOnClickListener(null);
        }
    }

    /**
     * The nickname is preferred over the display name. The name view is disabled either when
     * therapist selection is on (review colour) or in restricted combine mode (disabled colour).
     * bindServiceItem re-enables these controls on each bind, since recycled holders may have been
     * disabled.
     */
    private void bindTherapistRow(final ServiceHolder holder, ServiceStaffDetail staffDetail, int position, InvoiceServiceItem serviceItem) {
        if (staffDetail != null && (!TextUtils.isEmpty(staffDetail.getNickName()) || !TextUtils.isEmpty(staffDetail.getDisplayName()))) {
            String therapistName = !TextUtils.isEmpty(staffDetail.getNickName()) ? staffDetail.getNickName() : staffDetail.getDisplayName();
            holder.txtTherapistName.setText(" ".concat(therapistName));
        }


        // With no staff but a requested gender of 0 or more, that gender value indexes
        // TherapistSearchFragment.GENDER_LABELS.
        if (services.get(position).getRequestedTherapistGender() >= 0 && staffDetail == null) {
            holder.txtTherapistName.setText(" " + TherapistSearchFragment.GENDER_LABELS.get(services.get(position).getRequestedTherapistGender()));
        }
        if (BookingBaseActivity.isTherapistEnabled() || (combineMode && !RoleManager.getInstance().isCanAccessAppointmentBook())) {
            holder.txtTherapistName.setTextColor(BookingBaseActivity.isTherapistEnabled() ? context.getResources().getColor(R.color.review_appt_text) : context.getResources().getColor(R.color.disabled_color_default));
            holder.txtTherapistName.setCompoundDrawables(null, null, null, null);
            holder.txtTherapistName.setEnabled(false);
        }
        if (staffDetail != null) {
            // The checkbox is hidden when the display name contains "Any" or "Other", matched as
            // case-sensitive substrings.
            if (staffDetail.getDisplayName() != null && (staffDetail.getDisplayName().contains("Any") || staffDetail.getDisplayName().contains("Other"))) {
                holder.chkdSpecificTherapist.setVisibility(View.GONE);
            } else {
                holder.chkdSpecificTherapist.setVisibility(View.VISIBLE);
            }
            // The listener is detached before setChecked so that syncing a recycled checkbox does
            // not fire onSpecificTherapistChanged. The box is checked when the requested gender
            // value is 3.
            holder.chkdSpecificTherapist.setOnCheckedChangeListener(null);
            holder.chkdSpecificTherapist.setChecked(serviceItem.getRequestedTherapistGender() == 3);
        } else {
            holder.chkdSpecificTherapist.setVisibility(View.GONE);
        }
        // specific therapist
        holder.chkdSpecificTherapist.setOnCheckedChangeListener((buttonView, isChecked) -> onSpecificTherapistToggled(serviceItem, buttonView, isChecked));

        //therapist
        holder.txtTherapistName.setOnClickListener(v -> onTherapistClicked(position, v));
        if (combineMode && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.chkdSpecificTherapist.setTextColor(context.getResources().getColor(R.color.disabled_color_default));
            holder.chkdSpecificTherapist.setButtonTintList(ColorStateList.valueOf(context.getResources().getColor(R.color.disabled_color_default)));
            holder.chkdSpecificTherapist.setEnabled(false);
            holder.chkdSpecificTherapist.setOnCheckedChangeListener(null);
        }
    }

    /**
     * With no staff, the therapist id is null and the name is empty. The service goes through
     * toService before reaching the listener.
     */
    private void openServiceEditor(ServiceStaffDetail staffDetail, ServiceItem service, int position) {
        String therapistId = null;
        String therapistName = "";
        if (staffDetail != null) {
            therapistId = staffDetail.getId();
            therapistName = staffDetail.getDisplayName();
        }
        listener.onServiceEditRequested(service.toService(), therapistId, position, therapistName);
    }

    /**
     * Restores full visibility and size, undoing any earlier hideItem on this reused holder. An
     * item with no service shows only the select prompt. Otherwise the helpers run in a fixed
     * order, and bindServiceRow, which runs after bindPreviousBookings, has the last say on
     * lytSerBg.
     */
    private void bindServiceItem(ServiceHolder holder, int position, InvoiceServiceItem serviceItem, boolean forCombine) {
        holder.itemView.setVisibility(View.VISIBLE);
        holder.itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        if (serviceItem.getService() == null) {
            holder.serviceDetails.setVisibility(View.GONE);
            holder.selectServiceText.setVisibility(View.VISIBLE);
            holder.selectServiceText.setText(getSelectServiceLabel(serviceItem));
            holder.selectServiceText.setOnClickListener(v -> onSelectServiceClicked(serviceItem, v));
        } else {
            holder.selectServiceText.setVisibility(View.GONE);
            holder.serviceDetails.setVisibility(View.VISIBLE);
            ServiceItem service = services.get(position).getService();
            CenterSettings2 centerSettings = AppSession.getInstance().getStaffInfo();
            CustomLabels customLabels = centerSettings != null ? centerSettings.getLabels() : null;
            String therapist = customLabels != null ? customLabels.getTherapistLabel() : null;
            // The therapist label comes from the center's custom labels and falls back to the
            // localized default when missing or empty.
            if (TextUtils.isEmpty(therapist)) {
                therapist = resources2.Localizer.getInstance().getString(R.string.txt_therapist);
            }
            holder.txtTherapistNamelable.setText(therapist + ": ");
            holder.txtRoomNamelable.setText(resources2.Localizer.getInstance().getString(R.string.service_room) + ": ");
            holder.chkdSpecificTherapist.setEnabled(true);
            holder.txtTherapistName.setEnabled(true);
            holder.chkdSpecificTherapist.setText(resources2.Localizer.getInstance().getString(R.string.specific_therapist, therapist));
            ServiceStaffDetail staffDetail = services.get(position).getRequestedTherapist();
            IdNameItem room = services.get(position).getRoom();
            // Delete is shown only when the adapter is not read-only and appointment permission 2
            // is enabled.
            holder.ivDeleteService.setVisibility(!readOnly && RoleManager.AppointmentPermissions.isAppointment2Enabled() ? View.VISIBLE : View.GONE);
            holder.ivDeleteService.setOnClickListener(v -> onDeleteServiceClicked(position, v));
            bindPreviousBookings(holder, service);
            setupAddOns(holder, service, serviceItem, position, staffDetail);
            bindTherapistRow(holder, staffDetail, position, serviceItem);
            // In combined rows, only position 0 carries the room. Without appointment-book access,
            // the delete icon is greyed and detached.
            if (forCombine) {
                if (position == 0) {
                    holder.txtRoomNamelable.setVisibility(View.VISIBLE);
                    holder.txtRoomName.setVisibility(View.VISIBLE);
                    bindRoom(holder, room);
                } else {
                    holder.txtRoomNamelable.setVisibility(View.GONE);
                    holder.txtRoomName.setVisibility(View.GONE);
                }
                if (!RoleManager.getInstance().isCanAccessAppointmentBook()) {
                    holder.ivDeleteService.setImageResource(R.drawable.ic_delete_grey);
                    holder.ivDeleteService.setOnClickListener(null);
                }
            } else {
                bindRoom(holder, room);
            }
            bindServiceRow(holder, serviceItem, service, position);
            bindDuration(holder, serviceItem, service, staffDetail, position);
        }
    }

    /**
     * The mode decides each row. Mode 1 shows package items. Mode 2 shows items whose id appears
     * in a combined selection of more than one service. Mode 3 shows the remaining non-package
     * items. Every other row is collapsed to zero size.
     */
    @Override
    public void onBindViewHolder(final ServiceHolder holder, int i) {
        final InvoiceServiceItem serviceItem = services.get(i);
        switch (mode) {
            case 1:
                if (serviceItem.getPackageId() != null) {
                    bindServiceItem(holder, i, serviceItem, false);
                } else {
                    hideItem(holder);
                }
                break;
            case 2:
                List<InvoiceServiceItem> dayPackageServices = BookingBaseActivity.getSelectedServices();
                if (dayPackageServices.size() > 1 && BookingBaseActivity.isServicesCombined() && hasDuplicateService(dayPackageServices, serviceItem)) {
                    bindServiceItem(holder, i, serviceItem, true);
                } else {
                    hideItem(holder);
                }
                break;
            case 3:
                // This local shadows the services field, so within this case it means
                // BookingBaseActivity's selected services, not the adapter's rows.
                List<InvoiceServiceItem> services = BookingBaseActivity.getSelectedServices();
                if (serviceItem.getPackageId() != null || (services.size() > 1 && BookingBaseActivity.isServicesCombined() && hasDuplicateService(services, serviceItem))) {
                    hideItem(holder);
                } else {
                    bindServiceItem(holder, i, serviceItem, false);
                }
                break;
            default:
                hideItem(holder);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    /**
     * The item is found with equals; an absent item is ignored. The whole list refreshes because
     * positions after the removed index shift.
     */
    public void removeService(InvoiceServiceItem service) {
        int index = services.indexOf(service);
        if (index > -1) {
            services.remove(index);
        }
        notifyDataSetChanged();
    }

    /**
     * Uses the context from onCreateViewHolder. The dialog is not cancelable, so only Delete or
     * Cancel closes it. position is the one captured when the row was bound.
     */
    private void showDeleteConfirmation(final int position) {
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
        builder.setCancelable(false);
        builder.setTitle(resources2.Localizer.getInstance().getString(R.string.removeServices));
        builder.setMessage(resources2.Localizer.getInstance().getString(R.string.removeServicesConfirmation));
        builder.setPositiveButton(
                resources2.Localizer.getInstance().getString(R.string.delete),
                (dialog, which) -> onDeleteConfirmed(position, dialog, which)
        ).setNegativeButton(
                resources2.Localizer.getInstance().getString(R.string.cancel),
                (dialog, which) -> dismissDialog(dialog, which)
        );
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Appends the item and notifies only the new last position.
     */
    public void addService(InvoiceServiceItem service) {
        services.add(service);
        notifyItemInserted(services.size() - 1);
    }

    /**
     * Read only during binding, so the change appears on the next rebind; nothing is refreshed
     * here.
     */
    public void setCombineMode(boolean combineMode) {
        this.combineMode = combineMode;
    }

    public void setInvoiceItems(List<InvoiceItem> invoiceItems) {
        this.invoiceItems = invoiceItems;
    }

    /**
     * Keeps the caller's list object itself, so later changes to it show up after a refresh; none
     * is triggered here.
     */
    public void setServices(List<InvoiceServiceItem> services) {
        this.services = services;
    }

    /**
     * A day-package row asks for the package service to be deleted. Otherwise, unless read-only,
     * the listener gets bookingIndex and the requested therapist's id, or null when there is none.
     */
    private void handleServiceEdit(boolean isDayPackage, InvoiceServiceItem serviceItem, int position, int bookingIndex) {
        if (isDayPackage) {
            dayPackageListener.onServiceDeleteRequested(serviceItem.getDayPackageService(), serviceItem.getPackageId());
        } else if (!readOnly) {
            Therapist therapist = services.get(position).getRequestedTherapist();
            String therapistId = therapist != null ? therapist.getId() : null;
            listener.onTherapistSelected(bookingIndex, therapistId);
        }
    }

    /**
     * Inflates one add-on row per item into the holder's add-on layout. Delete is hidden when
     * appointment permission 2 is off. Each add-on needs a non-null price with a currency id for
     * the formatting call.
     */
    public void addAddOnViews(final ServiceHolder holder, List<InvoiceItem> addOns, InvoiceServiceItem item) {

        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < addOns.size(); i++) {
            final InvoiceItem addOnItem = addOns.get(i);

            View v = layoutInflater.inflate(R.layout.addon_info_layout, null);
            CustomTextView txtaddon = v.findViewById(R.id.tv_addonName);
            CustomTextView txtprice = v.findViewById(R.id.tv_price);
            ImageView ivDelete = v.findViewById(R.id.iv_delete);

            if (!RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
                ivDelete.setVisibility(View.GONE);
            } else {
                ivDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (item.getService() != null && item.getService().getAddOns() != null) {
                            item.getService().getAddOns().remove(addOnItem);
                        }
                        // The add-on is dropped from the service's list first, so rebinding this
                        // row rebuilds the add-on views from the shorter list. The removal is
                        // reported after that.
                        TimeSlotServiceListAdapter.this.notifyItemChanged(holder.getAdapterPosition());
                        listener.onAddOnRemoved(addOnItem.getId());
                    }
                });
            }

            txtaddon.setText(addOnItem.getName());
            txtprice.setText(com.cytevik.mpos.util.CommonUtils.formatCurrencyDecimals(addOnItem.getPrice().getSales(), 2, addOnItem.getPrice().getCurrencyId().intValue()));
            if (combineMode && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
                ivDelete.setImageResource(R.drawable.ic_delete_grey);
                txtaddon.setTextColor(context.getResources().getColor(R.color.disabled_color_default));
                ivDelete.setOnClickListener(null);
            }
            holder.addonLayout.addView(v);


        }
    }

    /**
     * Each item goes through addService, giving one insertion notification per item.
     */
    public void addServices(List<InvoiceServiceItem> services) {
        for (InvoiceServiceItem service : services) {
            addService(service);
        }
    }

    /**
     * Removes from the front one item at a time, each with a full refresh, until getItemCount
     * reaches zero.
     */
    public void clearServices() {
        while (getItemCount() > 0) {
            removeService(getServiceAt(0));
        }
    }

    public InvoiceServiceItem getServiceAt(int i) {
        return services.get(i);
    }

    /**
     * Callbacks for every row action. The booking argument is either the adapter position or the
     * index found by findBookingIndex.
     */
    public interface ServiceActionListener {
        void onServiceEditRequested(Service service, String therapistId, int booking, String therapistName);

        void onServiceDeleted(InvoiceServiceItem service);

        void onAddOnRemoved(String addOnId);

        void onTherapistSelected(int booking, String therapistId);

        void onDurationChanged(InvoiceServiceItem service, int duration);

        void onDurationEditRequested(InvoiceServiceItem service, int durationMinutes);

        void onTherapistEditRequested(InvoiceServiceItem service);

        void onRoomEditRequested(InvoiceServiceItem service);

        void onSpecificTherapistChanged(InvoiceServiceItem service, boolean specificTherapist);

    }


    /**
     * Inner class whose annotated fields are filled by ButterKnife from the row layout ids.
     */
    public class ServiceHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ivDeleteService)
        ImageView ivDeleteService;

        @BindView(R.id.edit_booking_service)
        ImageView editService;

        @BindView(R.id.txtServiceName)
        CustomTextView txtServiceName;

        @BindView(R.id.txtServicePrice)
        CustomTextView txtServicePrice;

        @BindView(R.id.llServiceName)
        LinearLayout llServiceName;

        @BindView(R.id.addon_header)
        CustomTextView addAddOnHeader;

        @BindView(R.id.addon_layout)
        LinearLayout addonLayout;

        @BindView(R.id.linesepeeator_service)
        View linesepeeatorService;

        @BindView(R.id.txtTherapistNamelable)
        CustomTextView txtTherapistNamelable;

        @BindView(R.id.txtTherapistName)
        CustomTextView txtTherapistName;

        @BindView(R.id.txtRoomNamelable)
        CustomTextView txtRoomNamelable;

        @BindView(R.id.txtRoomName)
        CustomTextView txtRoomName;

        @BindView(R.id.chkdSpecificTherapist)
        CheckBox chkdSpecificTherapist;

        @BindView(R.id.lyt_ser_bg)
        RelativeLayout lytSerBg;
        @BindView(R.id.lyt_ser)
        RelativeLayout lytSer;
        @BindView(R.id.previous_booked_timings)
        CustomTextView previousBookedTimings;
        @BindView(R.id.txtDurationlable)
        CustomTextView txtDurationLable;
        @BindView(R.id.txtDuration)
        CustomTextView txtDuration;
        @BindView(R.id.service_details_ll)
        LinearLayout serviceDetails;
        @BindView(R.id.select_service_text)
        CustomTextView selectServiceText;

        public ServiceHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills every annotated field before onBindViewHolder uses
            // them.
            ButterKnife.bind(this, itemView);
        }
    }

}
