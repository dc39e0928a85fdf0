/*
 * Feeds a RecyclerView on the booking review screen with rows for booked services. Each row shows
 * names, start and end times in the center's time, a zero-padded duration, a parallel-service
 * marker, the requested therapist, and a greyed style for services listed as disabled.
 * AppUtils.isFeatureFlagEnabled() chooses between two models: a flat list where each
 * InvoiceServiceItem is one row, or a map from row index to a group built by addServices, where
 * eligible services that share a requested therapist fill one row. getItemCount and
 * onBindViewHolder read the model picked by the same flag, so the flag should not change between
 * adding data and binding it. onCreateViewHolder stores the Context that the bind helpers later
 * use for formatting and colors.
 */
package com.cytevik.mpos.screens.bookingwizard.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceInvoiceItem;
import com.cytevik.mpos.model.v2invoices.ServiceItem;
import com.cytevik.mpos.screens.bookingwizard.booking.BookingBaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.CustomViewBadge;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.InvoiceUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ReviewAppointmentServiceAdapter
        extends RecyclerView.Adapter<ReviewAppointmentServiceAdapter.ReviewHolder> {

    /**
     * Set from the parent in onCreateViewHolder and used by every bind for time formatting and
     * color lookup. It is null until the first holder is created.
     */
    private Context context;
    /**
     * Holds the result of the most recent bindTherapist call only, not a value per row.
     */
    boolean therapistShown;
    private SharedPreferences prefs;
    String userId;
    
    /**
     * Flat model used when the feature flag is off: one row per item, in insertion order.
     */
    private List<InvoiceServiceItem> appointmentServices = new ArrayList<>();

    private List<String> serviceNames = new ArrayList<>();

    /**
     * Grouped model used when the feature flag is on. Keys are row positions counting up from 0 in
     * insertion order, and each value holds one or more services shown as a single row.
     */
    private LinkedHashMap<Integer, List<InvoiceServiceItem>> groupedServices = new LinkedHashMap<>();

    private ReviewListener listener;

    public ReviewAppointmentServiceAdapter(ReviewListener listener) {
        this.listener = listener;
    }

    /**
     * Appends to the flat list only and notifies just the new last position. With the flag on,
     * getItemCount ignores this list.
     */
    public void addService(InvoiceServiceItem service) {
        appointmentServices.add(service);
        notifyItemInserted(appointmentServices.size() - 1);
    }

    /**
     * With the flag on, groups the batch into rows; with it off, adds the items one by one so each
     * insertion is notified separately. Worked example with an empty map: A (therapist t1,
     * eligible), B (not eligible) and C (therapist t1, eligible) give row 0 = [A, C] and row 1 =
     * [B].
     */
    public void addServices(List<InvoiceServiceItem> services) {
        if (AppUtils.isFeatureFlagEnabled()) {
            // This map is local, so grouping only merges services within one call; a later call
            // starts new groups even for a therapist already shown.
            LinkedHashMap<String, List<InvoiceServiceItem>> invoiceServiceMap = new LinkedHashMap<>();

            // New rows continue after the rows from earlier calls, keeping the keys a gap-free
            // 0..n-1 run that getItemCount and position lookups rely on.
            int index = groupedServices.size();
            for (InvoiceServiceItem invoiceServiceItem : services) {
                // Therapist id is used as the key; eligible services with the
                // same therapist are grouped together
                Therapist therapist = invoiceServiceItem.getRequestedTherapist();
                // A missing therapist leaves the key null. LinkedHashMap accepts null keys, so all
                // eligible services with no requested therapist share one group.
                String key = null;
                if (therapist != null) {
                    key = therapist.getId();
                }

                if (InvoiceUtils.isEligibleForFilter(invoiceServiceItem)) {
                    List<InvoiceServiceItem> invoiceServices;

                    // The list stored in invoiceServiceMap is the same object already placed in
                    // groupedServices, so adding to it grows that row directly.
                    if (invoiceServiceMap.containsKey(key)) {
                        invoiceServices = invoiceServiceMap.get(key);
                        invoiceServices.add(invoiceServiceItem);
                        // joined an existing group, so no new row index is used
                        continue;
                    } else {
                        invoiceServices = new ArrayList<>();

                        invoiceServices.add(invoiceServiceItem);
                        invoiceServiceMap.put(key, invoiceServices);

                        groupedServices.put(index, invoiceServices);
                    }
                } else {
                    // A service that fails the eligibility check gets its own row, even when its
                    // therapist matches an existing group.
                    List<InvoiceServiceItem> invoiceServices = new ArrayList<>();
                    invoiceServices.add(invoiceServiceItem);
                    groupedServices.put(index, invoiceServices);
                }

                index++;
            }
            // One full refresh covers the whole batch, because grouped rows can grow in place and
            // per-item insert notices would not describe that.
            notifyDataSetChanged();
        } else {
            for (InvoiceServiceItem service : services) {
                addService(service);
            }
        }
    }

    /**
     * Removes the first item equal to dto from the flat list and ignores an unknown item. The
     * grouped map is not changed.
     */
    public void removeService(InvoiceServiceItem dto) {
        int position = appointmentServices.indexOf(dto);
        if (position > -1) {
            appointmentServices.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Empties the grouped map first. With the flag on, getItemCount then returns 0 and the loop
     * does not run. With the flag off, the loop removes flat items from the front one at a time,
     * each with its own removal notice, before the final full refresh.
     */
    public void clearServices() {
        groupedServices.clear();
        while (getItemCount() > 0) {
            removeService(getServiceAt(0));
        }
        notifyDataSetChanged();
    }

    /**
     * Row count comes from whichever model the feature flag selects, matching the branch taken in
     * onBindViewHolder.
     */
    @Override
    public int getItemCount() {
        if (AppUtils.isFeatureFlagEnabled()) {
            return groupedServices.size();
        } else {
            return appointmentServices.size();
        }
    }

    @Override
    public ReviewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_review_services, parent, false);
        // Kept for the bind helpers. RecyclerView creates a holder before binding it, so context
        // is set before any bind uses it.
        context = parent.getContext();
        return new ReviewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ReviewHolder holder, final int position) {
        prefs = PreferenceUtil.getSharedPreferences();
        userId = prefs.getString("userId","");
        if (AppUtils.isFeatureFlagEnabled()) {
            // The row index is the map key. A missing key yields null, and the row is left as it
            // was last bound.
            List<InvoiceServiceItem> invoiceServiceItems = groupedServices.get(position);

            if (invoiceServiceItems == null) {
                return;
            }

            int size = invoiceServiceItems.size();
            // The first service of the group supplies the times, parallel marker, add-on state,
            // therapist and disabled colors for the whole row.
            InvoiceServiceItem appointmentService = invoiceServiceItems.get(0);

            // Joins the names with " , " and no trailing separator; two services X and Y give "X ,
            // Y".
            StringBuilder textBuilder = new StringBuilder();
            int counter = 0;
            for (InvoiceServiceItem serviceItem1 : invoiceServiceItems) {
                textBuilder.append(serviceItem1.getService().getName());
                counter++;
                if (counter < size) {
                    textBuilder.append(" , ");
                }
            }

            holder.reviewServiceName.setText(textBuilder.toString());

            updateParallelIcon(holder, appointmentService);

            String startTime =
                    DateUtils.formatTimeOfDay(appointmentService.getStartTime(), context);
            String endTime =
                    DateUtils.formatTimeOfDay(appointmentService.getEndTime(), context);

            // Duration text is computed from the formatted start and end times, then normalized
            // below.
            String duration = DateUtils.getDurationBetweenTimes(context, startTime, endTime);
            try {
                // Each run of non-digits becomes one space, and the first two numbers are read as
                // hours and minutes and rebuilt as zero-padded HH:MM. Text such as "1 hr 30 min"
                // becomes "1 30", which is 90 minutes and gives "01:30". The /60 and %60 also
                // carry extra minutes, so 1 and 75 give "02:15". With fewer than two numbers, the
                // text stays as returned.
                String retainsHours = duration.replaceAll("[^0-9]+", " ");

                String[] splitSplittedTime = retainsHours.trim().split(" ");
                if (splitSplittedTime != null && splitSplittedTime.length >= 2) {
                    int minuteCalc = Integer.parseInt(splitSplittedTime[0]) * 60
                            + Integer.parseInt(splitSplittedTime[1]);

                    int hours = (minuteCalc/60);
                    int miniutes = (minuteCalc%60);
                    duration = String.format("%02d", hours)+":"+String.format("%02d", miniutes);

                }
            } catch (Exception ex) {
                // Any exception in the parse, such as a number too large for int or a null
                // duration text, falls back to the service's own duration formatted by
                // AppUtils.formatMinutesAsTime.
                duration = AppUtils.formatMinutesAsTime(appointmentService.getService().getDuration());
            }

            // The displayed range uses the center-time fields, while the duration above comes from
            // getStartTime and getEndTime.
            String startTimeFormatted = DateUtils.formatIsoTimeOfDay(appointmentService.getStartTimeInCenter(), context).toUpperCase();
            String endTimeFormatted = DateUtils.formatIsoTimeOfDay(appointmentService.getEndTimeInCenter(), context).toUpperCase();
            duration = " (" + duration + ")";

            holder.reviewSerTiming.setText(startTimeFormatted + " - " + endTimeFormatted + duration);

            // Here any add-on hides the row's main layout. The flag-off branch also requires a
            // duration under 1 (see updateServiceVisibility).
            if (appointmentService.getService().isAddOn()) {
                holder.reviewServiceItemLytFull.setVisibility(View.GONE);
            } else {
                holder.reviewServiceItemLytFull.setVisibility(View.VISIBLE);
            }

            bindTherapist(appointmentService, holder, position);

            applyDisabledColors(holder, appointmentService.getService());
        } else {

            // Flag-off branch: one service per row, titled with its package name as a prefix when
            // it belongs to a day package.
            String packageId = appointmentServices.get(position).getPackageId();
            ServiceItem service = appointmentServices.get(position).getService();
            holder.reviewServiceName.setText(buildServiceTitle(packageId, service));

            String startTime =
                    DateUtils.formatTimeOfDay(appointmentServices.get(position).getStartTime(), context);
            String endTime =
                    DateUtils.formatTimeOfDay(appointmentServices.get(position).getEndTime(), context);

            String duration = DateUtils.getDurationBetweenTimes(context, startTime, endTime);
            try {
                String retainsHours = duration.replaceAll("[^0-9]+", " ");

                String[] splitSplittedTime = retainsHours.trim().split(" ");
                if (splitSplittedTime.length >= 2) {
                    int minuteCalc = Integer.parseInt(splitSplittedTime[0]) * 60
                            + Integer.parseInt(splitSplittedTime[1]);

                    int hours = (minuteCalc/60);
                    int miniutes = (minuteCalc%60);
                    duration = String.format("%02d", hours)+":"+String.format("%02d", miniutes);

                }
            } catch (Exception ex) {
                // The fallback uses the service read above for this row.
                duration = AppUtils.formatMinutesAsTime(service.getDuration());
            }
            String timingText = DateUtils.formatIsoTimeOfDay(appointmentServices.get(position).getStartTimeInCenter(),
                    context).toUpperCase() + " - "
                    + DateUtils.formatIsoTimeOfDay(appointmentServices.get(position).getEndTimeInCenter(), context).toUpperCase();
            duration = " (" + duration + ")";

            holder.reviewSerTiming.setText(timingText + duration);

            AppLog.info("ReviewAppointmentServiceAdapter  services:" + service.getName());
            updateParallelIcon(holder, appointmentServices.get(position));
            updateServiceVisibility(holder, position);
            bindTherapist(appointmentServices.get(position), holder, position);

            applyDisabledColors(holder, service);
        }

    }


    /**
     * Hides the main layout only for an add-on whose duration is below 1, such as 0; an add-on
     * with duration 30 stays visible.
     */
    private void updateServiceVisibility(ReviewHolder holder, int position) {
        ServiceItem serviceItem = appointmentServices.get(position).getService();

        if ((serviceItem.isAddOn()) && serviceItem.getDuration() < 1) {
            holder.reviewServiceItemLytFull.setVisibility(View.GONE);
        } else {
            holder.reviewServiceItemLytFull.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the requested therapist's name only when BookingBaseActivity reports the therapist
     * feature as off and the therapist has a non-empty first name. Otherwise it hides the
     * therapist layout. Either way, the outcome is recorded in therapistShown.
     */
    private void bindTherapist(InvoiceServiceItem appointmentService, ReviewHolder holder, int position) {
        if (BookingBaseActivity.isTherapistEnabled() == false && appointmentService.getRequestedTherapist() != null &&
                appointmentService.getRequestedTherapist().getFirstName() != null
                && TextUtils.isEmpty(appointmentService.getRequestedTherapist().getFirstName()) == false) {

            // Prefers the display name. When that is empty, it joins first and last name with
            // AppUtils.joinNameParts, and the result is then capitalized.
            String therapistName = TextUtils.isEmpty(appointmentService.getRequestedTherapist().getDisplayName()) ?
                    AppUtils.joinNameParts(appointmentService.getRequestedTherapist().getFirstName(),
                            appointmentService.getRequestedTherapist().getLastName()) :
                    appointmentService.getRequestedTherapist().getDisplayName();

            therapistShown = true;
            holder.tv_therapistName.setText(AppUtils.capitalize(therapistName));
            holder.therapistLayout.setVisibility(View.VISIBLE);
        } else {
            therapistShown = false;
            holder.therapistLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Returns "PackageName: ServiceName" for the first day package whose package id equals
     * packageId. It returns just the service name when packageId is null or no package matches.
     */
    private String buildServiceTitle(String packageId, ServiceItem service) {
        String serviceTitle = null;
        if (packageId != null) {
            List<InvoiceDayPackage> packages = BookingBaseActivity.getDayPackages();
            for (InvoiceDayPackage appointmentDayPackage : packages) {
                ServiceInvoiceItem invoiceServiceItem = appointmentDayPackage.getAppointmentDayPackage();
                // Entries without an inner item or package are skipped rather than compared.
                if (invoiceServiceItem != null && invoiceServiceItem.getPackage() != null &&
                        invoiceServiceItem.getPackage().getId().equals(packageId)) {

                    serviceTitle = invoiceServiceItem.getPackage().getName()
                            .concat(": ")
                            .concat(service.getName());
                    break;
                }
            }
        }

        if (serviceTitle == null) {
            serviceTitle = service.getName();
        }
        return serviceTitle;
    }

    /**
     * Shows the marker view for a service requested as part of a parallel group and hides it when
     * the group key is null.
     */
    private void updateParallelIcon(ReviewHolder holder, InvoiceServiceItem appointmentServiceItem) {
        if (appointmentServiceItem.getRequestedParallelGroupFk() != null) {
            holder.parallelSevImg.setVisibility(View.VISIBLE);
        } else {
            holder.parallelSevImg.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the flat list only, so it throws IndexOutOfBoundsException past its end and does not
     * see grouped rows.
     */
    public InvoiceServiceItem getServiceAt(int index) {
        return appointmentServices.get(index);
    }

    /**
     * Greys the name, duration, timing and add-on badge text, and disables the badge, when the
     * service is listed in BookingBaseActivity.getServiceIds(). Rows whose service is not listed
     * are left unchanged.
     */
    private void applyDisabledColors(ReviewHolder holder, ServiceItem serviceItem) {
        //change service color if service is disabled
        if (BookingBaseActivity.getServiceIds().size() > 0) {
            // The match is made on the service name, not on an id field of the service.
            if (BookingBaseActivity.getServiceIds().contains(serviceItem.getName())) {
                holder.reviewServiceName.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.review_appt_diabled, null));
                holder.reviewSerDuration.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.review_appt_diabled, null));
                holder.reviewSerTiming.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.review_appt_diabled, null));
                holder.addonNew.getTxtBadge().setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.review_appt_diabled, null));
                holder.addonNew.setEnabled(false);
            }
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields from itemView in the
     * constructor, so they are usable as soon as the holder exists.
     */
    public class ReviewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.review_ser_timing)
        CustomTextView reviewSerTiming;

        @BindView(R.id.review_ser_duration)
        CustomTextView reviewSerDuration;

        @BindView(R.id.review_service_name)
        CustomTextView reviewServiceName;

        @BindView(R.id.review_ser_addon)
        CustomTextView reviewSerAddon;

        @BindView(R.id.review_service_item_lyt_full)
        RelativeLayout reviewServiceItemLytFull;

        @BindView(R.id.addon_new)
        CustomViewBadge addonNew;

        @BindView(R.id.tv_service_therapist)
        CustomTextView tv_therapistName;

        @BindView(R.id.ll_therapist_layout)
        LinearLayout therapistLayout;

        @BindView(R.id.parallel_serv_Img)
        CustomTextView parallelSevImg;

        public ReviewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Declares no methods; the adapter only stores the instance passed to its constructor.
     */
    public interface ReviewListener {

    }
}
