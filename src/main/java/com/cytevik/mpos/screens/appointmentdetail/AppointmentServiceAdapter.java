/*
 * Shows the services of one invoice as RecyclerView rows. The constructor merges the invoice's
 * items, sorts them by start time (end time on a tie) and groups them. A group with a flat item
 * list binds as a plain row (type 0); any other group binds as a segmented row (type 1) built from
 * its keyed item lists. While binding, the adapter inflates extra views into row containers: one
 * segment view per segment (type 2) and one view per form (type 3). Each bind clears these
 * containers first. Every user action goes to the AppointmentActionListener. A shared ownership
 * rule hides, dims or disables services booked for another therapist.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.ServiceDurationWarning;
import com.cytevik.mpos.model.v2invoices.FormDetails;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CommonUtils.InvoiceGroup;
import com.cytevik.mpos.util.CustomViewBadge;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.InvoiceUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.RoleManager.AppointmentPermissions;
import com.cytevik.mpos.util.RoleManager.OtherMobilePermissions;
import com.cytevik.mpos.util.RoleManager.ServiceCustomDataPermissions;

import app.settings.model.OrgSettings;
import app.session.AppSession;
import appointment.AppointmentStatus;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each row is one InvoiceGroup. The same ServiceViewHolder class backs the four layouts the
 * adapter inflates.
 */
public class AppointmentServiceAdapter extends RecyclerView.Adapter<AppointmentServiceAdapter.ServiceViewHolder> {

    private final Context context;

    /**
     * Built once in the constructor and never changed afterwards. Positions passed to the binders
     * index straight into this list.
     */
    private final List<InvoiceGroup> serviceGroups;
    /**
     * Compared with AppointmentStatus.CLOSED to hide removal, status and segment menu controls for
     * a closed appointment.
     */
    private final AppointmentStatus appointmentStatus;

    /**
     * Compared with "ApptRebook", which removes name clicks and the remove icon, and with
     * "ApptDetails", which is required before form clicks are wired. bindSegmentedItem and
     * bindFormClick call equals on it directly, so they expect it to be non-null.
     */
    private String sourceScreen;

    private AppointmentActionListener listener;
    /**
     * Passed back to the listener by the button, remove-icon and form handlers. A null group id
     * here limits when an empty add-on area stays clickable.
     */
    private Invoice invoice;
    /**
     * Form views get click handlers only while this is true.
     */
    private final boolean isEditMode;
    /**
     * Used with canEditGroup as the edit permission for a form that carries no permissions of its
     * own.
     */
    private boolean canEditAppt = false;
    /**
     * Read once from RoleManager.ServiceCustomData.canEdit(). It is the fallback for both form
     * edit and form submit permission.
     */
    private boolean canEditGroup = false;
    private String loggedInUserId = null;

    /**
     * Sorting happens before grouping, so items inside each group keep start-time order. The
     * session user id is also captured here for the ownership check.
     */
    public AppointmentServiceAdapter(Context context, AppointmentActionListener listener, AppointmentStatus status,
                                     String sourceScreen,
                                     Invoice invoice,
                                     boolean isEditMode) {
        this.context = context;

        // Merged items from the invoice are the only source of rows. A later change to the invoice
        // is not seen until a new adapter is built.
        List<InvoiceServiceItem> items = InvoiceUtils.mergeItems(invoice);

        // Sorting with compareByStartTime puts the earliest start first and breaks ties on the
        // earlier end.
        Collections.sort(items, (InvoiceServiceItem left, InvoiceServiceItem right) -> compareByStartTime(left, right));
        // The grouping decides the view type of each row: a non-empty getItems() list gives a
        // plain row, anything else a segmented row.
        this.serviceGroups = CommonUtils.groupInvoiceItems(items);

        appointmentStatus = status;
        this.sourceScreen = sourceScreen;
        this.listener = listener;

        this.invoice = invoice;
        this.isEditMode = isEditMode;
        this.canEditGroup = RoleManager.ServiceCustomData.canEdit();
        if(AppSession.getInstance().getEmployee() != null) {
            // A snapshot of the user id taken once. isNotOwnService uses this value even if the
            // session's signed-in employee changes later.
            loggedInUserId  = AppSession.getInstance().getEmployee().getUserId();
        }
    }

    /**
     * Only the fields that belong to the given type are looked up. All others stay null, so a
     * binder must touch only the fields of the type it is handling, or guard against null.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {

        CustomTextView submittedDateText, submitterNameText, expiryDateText;
        CustomTextView formTitleText;

        View endStartDivider;

        CardView itemCard;
        CustomTextView therapistText, roomText;
        RelativeLayout addonLayout;
        LinearLayout therapistLayout, roomLayout;
        TextView serviceNameText;
        LinearLayout statusLayout, therapistContainer;
        CustomTextView startButton;
        CustomTextView undoButton;

        TextView segmentServiceName;

        CustomTextView segmentStartText, segmentEndText, segmentNameText;
        ViewGroup formsContainer, segmentsContainer;
        CustomTextView segmentFormsContainer;
        SwipeLayout swipeLayout;
        TextView startTimeText;
        ImageView removeIcon, scdFilledIcon, scdHistoryIcon, menuIcon, segmentMenuIcon;
        CustomViewBadge addonsBadge;
        TextView segmentStartTimeText;
        View typeIndicator, segmentTypeIndicatorView;
        CustomTextView formSubmitInfo;
        CustomTextView addonsText;
        CustomTextView formHeading;
        CustomTextView submittedByText;
        CustomTextView expiryText;

        public ServiceViewHolder(View v, int type) {
            super(v);
            // Type 0 is handled by the default branch, so any unknown type also binds the plain
            // service layout.
            switch (type) {
                //normal service
                default:
                    removeIcon = v.findViewById(R.id.iv_service_remove);
                    serviceNameText =v.findViewById(R.id.tv_service_name);
                    startTimeText = v.findViewById(R.id.tv_appt_start_time);
                    menuIcon = v.findViewById(R.id.menu_icon);
                    typeIndicator = v.findViewById(R.id.tv_service_type_indicator);
                    startButton = v.findViewById(R.id.ll_service_start);
                    undoButton = v.findViewById(R.id.ll_service_undo);
                    statusLayout = v.findViewById(R.id.ll_service_status);
                    swipeLayout = v.findViewById(R.id.swipeLayout);

                    itemCard = v.findViewById(R.id.service_item_cv);
                    therapistText = v.findViewById(R.id.tv_service_therapist);


                    roomLayout = v.findViewById(R.id.ll_room_layout);
                    roomText =  v.findViewById(R.id.tv_room_therapist);



                    addonsBadge = v.findViewById(R.id.tv_appt_addons_names);

                    formHeading = v.findViewById(R.id.service_form_heading);
                    formsContainer = v.findViewById(R.id.service_forms_parent);
                    therapistContainer = v.findViewById(R.id.ll_appt_service_therapist);
                    scdFilledIcon = v.findViewById(R.id.iv_appointment_scd_filled);
                    scdHistoryIcon = v.findViewById(R.id.iv_appointment_scd_history);
                    therapistLayout = v.findViewById(R.id.ll_therapist_layout);
                    break;

                //segmented service
                case 1:
                    therapistContainer = v.findViewById(R.id.ll_appt_service_therapist);
                    segmentStartTimeText = v.findViewById(R.id.segment_appt_start_time);
                    segmentServiceName = v.findViewById(R.id.seg_service_name);
                    menuIcon = v.findViewById(R.id.menu_icon1);
                    segmentsContainer = v.findViewById(R.id.segments_parent);
                    segmentFormsContainer = v.findViewById(R.id.segments_service_forms);
                    itemCard = v.findViewById(R.id.segmented_service_item_cv);
                    addonLayout = v.findViewById(R.id.seg_addon_layout);
                    addonsText = v.findViewById(R.id.service_addons);
                    formsContainer = v.findViewById(R.id.segment_service_forms);
                    break;

                //Child of segmented service
                case 2:
                    segmentStartText = v.findViewById(R.id.segment_start_time);
                    segmentEndText = v.findViewById(R.id.segment_end_time);
                    segmentNameText = v.findViewById(R.id.segment_name);
                    swipeLayout = v.findViewById(R.id.swipeLayout);
                    removeIcon = v.findViewById(R.id.iv_service_remove);

                    roomLayout = v.findViewById(R.id.ll_room_layout);
                    roomText = v.findViewById(R.id.segment_room);

                    therapistLayout = v.findViewById(R.id.ll_therapist_layout);
                    therapistText = v.findViewById(R.id.segment_therapist);

                    startButton = v.findViewById(R.id.ll_service_start);
                    undoButton = v.findViewById(R.id.ll_service_undo);
                    statusLayout = v.findViewById(R.id.ll_service_status);
                    endStartDivider = v.findViewById(R.id.end_start_text_divider);
                    itemCard = v.findViewById(R.id.service_item_cv);
                    segmentTypeIndicatorView = v.findViewById(R.id.tv_service_type_indicator_);
                    segmentMenuIcon = v.findViewById(R.id.segment_menu_icon);
                    break;

                // Form row, built by bindForms for each FormDetails entry.
                case 3:
                    formTitleText = v.findViewById(R.id.form_title);
                    submittedDateText = v.findViewById(R.id.submitted_date);
                    submitterNameText = v.findViewById(R.id.submitter_name);
                    expiryDateText = v.findViewById(R.id.expiry_date);
                    formSubmitInfo = v.findViewById(R.id.form_submit_information);
                    submittedByText = v.findViewById(R.id.submitted_by);

                    expiryText = v.findViewById(R.id.expiry);
                    break;
            }
        }

    }

    //This method compute the time difference between two service for comparision.
    private static int compareByStartTime(InvoiceServiceItem item1, InvoiceServiceItem item2) {
        // When both start times are equal, the end times are compared instead. For example, A runs
        // 10:00–10:30 and B runs 10:00–11:00: the starts tie, so 10:30 is compared with 11:00, the
        // result is negative and A sorts first. Otherwise the earlier start sorts first.
        long first = item1.getStartTimeCalendar().getTimeInMillis() == item2.getStartTimeCalendar().getTimeInMillis()
                ? item1.getEndTimeCalendar().getTimeInMillis()
                : item1.getStartTimeCalendar().getTimeInMillis();

        long second = item1.getStartTimeCalendar().getTimeInMillis() == item2.getStartTimeCalendar().getTimeInMillis()
                ? item2.getEndTimeCalendar().getTimeInMillis()
                : item2.getStartTimeCalendar().getTimeInMillis();

        // Only the sign of the millisecond difference matters to the sort.
        return (int) (first - second);
    }

    /**
     * We use this method to get the type of Service Normal or Segmented.
     *
     * @param position position of the view
     * @return type
     */
    @Override
    public int getItemViewType(int position) {
        int type;
        InvoiceGroup group = serviceGroups.get(position);
        // A group with a non-empty flat list is a plain (possibly grouped) service, type 0. A null
        // or empty list means the group holds keyed segment lists, type 1.
        if (group.getItems() != null && group.getItems().size() > 0) {

            type = 0;

        } else {
            type = 1;
        }
        return type;

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return serviceGroups == null ? 0 : serviceGroups.size();
    }

    /**
     * This CallBack should be inflated according to the type of service either segmented or Normal Service type
     *
     * @param viewGroup view group layout.
     * @param viewType  type of the view .
     * @return returns the layout updated View
     */
    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Only types 0 and 1 come from getItemViewType. Types 2 and 3 are built by hand inside the
        // binders, so any other type returns null here.
        ServiceViewHolder holder = null;
        if (viewType == 0) {
            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appt_service, viewGroup, false);
            holder = new ServiceViewHolder(v, viewType);

        } else if (viewType == 1) {

            View serviceView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.appt_segmented_service, viewGroup, false);
            holder = new ServiceViewHolder(serviceView, viewType);
        }
        return holder;
    }

    /**
     * we use this CalBack to update the views as per the service selected.
     *
     * @param holder   ServiceViewHilder holder Expects variable
     * @param position Selected position of view
     */
    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        // The two types need different binding paths because their holders fill different view
        // fields.
        if (holder.getItemViewType() == 0) {
            bindServiceItem(holder, position);

        } else if (holder.getItemViewType() == 1) {
            bindSegmentedItem(holder, position);

        }

    }

    /**
     * The order matters. Actions and the ownership state are applied first, then the header's
     * enabled state, then add-ons and forms, and finally the buttons. Several views are written by
     * more than one step, and the later step wins.
     */
    private void bindServiceItem(ServiceViewHolder holder, int position) {

        List<InvoiceServiceItem> items = serviceGroups.get(position).getItems();

        bindServiceActions(holder, items);
        bindServiceHeader(holder, items);
        // Holders are recycled, so form views from an earlier row are removed before new ones are
        // added.
        holder.formsContainer.removeAllViews();

        // With the feature flag on and more than one item, the row is a service group. It shows
        // combined add-ons and hides forms. Otherwise only the first item's add-ons and forms are
        // bound.
        if (CommonUtils.isFeatureFlagEnabled() && items.size() > 1) {
            bindAddons(holder, items);
            holder.formHeading.setVisibility(View.GONE);
            holder.formsContainer.setVisibility(View.GONE);
        } else {
            bindAddonsSegment(holder, items.get(0), false);
            if (ServiceCustomDataPermissions.isServiceCustomData0Enabled() || ServiceCustomDataPermissions.isServiceCustomData1Enabled()) {
                bindForms(holder, items);
            }
        }


        // The listener is asked to refresh on every bind of a plain row.
        listener.refreshAppointment();
        // Start, complete and undo actions follow the first item's status only.
        bindServiceButtons(holder, invoice, items.get(0));
    }


    /**
     * Everything visible in the header comes from the group's keyed item lists rather than from
     * getItems(), which is empty for this type.
     */
    private void bindSegmentedItem(ServiceViewHolder holder, int position) {

        // Rebook screens remove the click on the segmented service name.
        if (sourceScreen.equals("ApptRebook")) {
            holder.segmentServiceName.setOnClickListener(null);
        }
        listener.refreshAppointment();

        // In book-now mode the row's controls are disabled. setItemEnabled skips the fields this
        // layout does not have.
        if (AppSession.getInstance().canBookNow()) {
            setItemEnabled(holder, false);
        } else {
            setItemEnabled(holder, true);
        }
        // Both containers are cleared because every entry below appends segment and form views to
        // them.
        holder.segmentsContainer.removeAllViews();
        holder.formsContainer.removeAllViews();
        InvoiceServiceItem serviceNameItem = null;
        // Each entry is one segmented service. The name and time range are overwritten on every
        // pass, so the header shows the last entry, while segments and forms from every entry are
        // appended.
        for (Map.Entry<String, ArrayList<InvoiceServiceItem>> entry : serviceGroups.get(position).getItemsByKey().entrySet()) {

            ArrayList<InvoiceServiceItem> items = entry.getValue();
            serviceNameItem = items.get(0);
            holder.segmentServiceName.setText(items.get(0).getAppointmentServiceName());
            int size = items.size();
            // The range runs from the first segment's start to the last segment's end. For
            // example, segments at 10:00–10:30 and 10:30–11:15 show "10:00 - 11:15", in whatever
            // format DateUtils.formatTimeOfDay produces. A missing invoice item id with a present
            // start time leaves the visibility as it was.
            if (items.get(0).getInvoiceItemId() != null && items.get(0).getStartTimeInCenter() != null) {
                String startTime = DateUtils.formatTimeOfDay(items.get(0).getStartTimeInCenter(), this.context);
                String endTime = DateUtils.formatTimeOfDay(items.get(size - 1).getEndTimeInCenter(), this.context);
                holder.segmentStartTimeText.setText(startTime + " - " + endTime);
                holder.segmentStartTimeText.setVisibility(View.VISIBLE);
            } else if (CommonUtils.isNullOrEmpty(items.get(0).getStartTimeInCenter())) {
                holder.segmentStartTimeText.setVisibility(View.GONE);
            }
            bindSegments(holder, items);
            bindSegmentForms(holder, items);
        }

        // The card menu reports the first item of the last entry processed.
        if (serviceNameItem != null) {
            final InvoiceServiceItem finalItem = serviceNameItem;
            holder.menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, finalItem);
                }
            });
        }

    }

    /**
     * Reads the SCD tag as '#'-separated fields. It returns true only when the second field is
     * exactly "1"; a null or empty tag gives false. Form clicks depend on this result.
     */
    private boolean isRebookable(InvoiceServiceItem item) {
        String scdTag = item.getSCD();
        if (!CommonUtils.isNullOrEmpty(scdTag)) {
            String[] tagSplit = scdTag.split("#");
            return tagSplit[1].equals("1");
        }
        return false;
    }

    /**
     * Used for plain rows and for each segment view. The item's start time is parsed with the
     * pattern yyyy-MM-dd'T'HH:mm:ss before it is compared with server time.
     */
    public void bindServiceButtons(final ServiceViewHolder holder, final Invoice invoice, final InvoiceServiceItem item) {

        // Earlier click handlers are cleared first. Nothing else on the buttons is set for a
        // service whose start is still after server time.
        holder.startButton.setOnClickListener(null);
        holder.undoButton.setOnClickListener(null);
        // Status 0 offers start, 1 offers complete and undo, and 2 shows completed. Other values
        // fall back to the start label.
        if (!CommonUtils.isDateAfterServer(DateUtils.parseDate(item.getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss"))) {
            switch (item.getStatus()) {
                case 0:
                    // The click handler is attached only outside book-now mode and only for the
                    // user's own service. Otherwise the label still changes but a tap does
                    // nothing.
                    if (!AppSession.getInstance().canBookNow() &&  !isNotOwnService(item.getRequestedTherapist().getId())) {
                        holder.startButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onStartService(invoice, item);
                            }
                        });
                    }
                    holder.startButton.setText(Localizer.getInstance().getString(R.string.start));
                    holder.undoButton.setVisibility(View.GONE);
                    break;

                case 1:
                    // Undo is shown even when its handler is withheld below.
                    holder.undoButton.setVisibility(View.VISIBLE);
                    if (!AppSession.getInstance().canBookNow() && !isNotOwnService(item.getRequestedTherapist().getId())) {
                        holder.startButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onCompleteService(invoice, item);
                            }
                        });
                        holder.undoButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onUndoService(invoice, item);
                            }
                        });
                    }

                    // The listener styling runs after the accent colour is set, so it can override
                    // that colour.
                    holder.startButton.setText(Localizer.getInstance().getString(R.string.complete));
                    holder.startButton.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    listener.styleActionButton(item, holder.startButton);
                    listener.styleCompleteButton(holder.startButton);
                    break;

                // No handler is set here; both were cleared at the top of the method.
                case 2:
                    holder.startButton.setText(Localizer.getInstance().getString(R.string.completed_title));
                    holder.startButton.setTextColor(context.getResources().getColor(R.color.black_50));
                    holder.undoButton.setVisibility(View.GONE);
                    break;

                default:
                    holder.startButton.setText(Localizer.getInstance().getString(R.string.start));
                    holder.undoButton.setVisibility(View.GONE);
            }
        }
    }

    //bind list of addons

    private void bindAddons(ServiceViewHolder holder, List<InvoiceServiceItem> items) {

        // Called only for groups with more than one item. Add-ons from every item are merged into
        // one badge.
        if (items != null && items.size() > 0) {
            InvoiceServiceItem item = items.get(0);

            boolean isOwnService = true;
            String ownerId;
            if(AppSession.getInstance().getEmployee() != null){
                ownerId  = AppSession.getInstance().getEmployee().getUserId();
            }else{
                ownerId  = null;
            }
            // This is the same ownership rule as isNotOwnService, but it reads the session's
            // signed-in employee each time. For another therapist's service, the badge is left as
            // it was.
            if(ownerId != null){
                if(!ownerId.equalsIgnoreCase(item.getRequestedTherapist().getId())  && OtherMobilePermissions.isOtherMobileSetting2Enabled()
                        && !RoleManager.getInstance().isCanAccessAppointmentBook()){
                    isOwnService = false;
                }
            }

            if(!isOwnService){
                return;
            }

            boolean addonEnabled = false;
            List<InvoiceServiceItem> addonItemsList = new ArrayList<>();

            // Add-ons are collected from every item, but the enabled flag is read from the first
            // item on each pass. The badge is only ever made visible here, never hidden, so its
            // visibility otherwise comes from applyPermissionState.
            for (InvoiceServiceItem addOnItem : items) {
                if (addOnItem.getAddOnServices() != null && addOnItem.getAddOnServices().size() > 0) {
                    addonItemsList.addAll(addOnItem.getAddOnServices());
                }
                addonEnabled = item.getService().isAddOnEnabled();
                if (addonEnabled) {
                    holder.addonsBadge.setVisibility(addonEnabled ? View.VISIBLE : View.GONE);
                }
            }


            // The badge text is the quantity summary of all merged add-ons. The click opens the
            // whole list unless the first item is closed.
            if (addonItemsList.size() > 0) {
                holder.addonsBadge.setTextCustom(buildDurationSummary(addonItemsList));
                if (AppointmentStatus.fromValue(item.getStatus()) != AppointmentStatus.CLOSED) {
                    holder.addonsBadge.setOnClickListener(buildAddonsListListener(items));
                }
            } else {
                // With no add-ons, the badge stays clickable only for an appointment group that is
                // not closed, so add-ons can still be added.
                if (invoice.getAppointmentGroupId() != null) {
                    if (AppointmentStatus.fromValue(item.getStatus()) != AppointmentStatus.CLOSED) {
                        holder.addonsBadge.setOnClickListener(buildAddonsListListener(items));
                    }
                }
            }
        }
    }

    /**
     * The first item drives the time, colour, therapist, menu and remove icon. All item names are
     * joined for the title.
     */
    private void bindServiceHeader(ServiceViewHolder holder, List<InvoiceServiceItem> items){
        if (items != null) {
            InvoiceServiceItem item = null;
            if (items.size() > 0) {
                item = items.get(0);
            }

            if (item != null) {
                // buildServiceNames puts a line break after every second name.
                holder.serviceNameText.setText(buildServiceNames(items));

                // The time range needs both an invoice item id and a start time. If the id is
                // missing but a start time exists, the earlier visibility is kept.
                if (item.getInvoiceItemId() != null && item.getStartTimeInCenter() != null) {
                    String startTime = DateUtils.formatTimeOfDay(item.getStartTimeInCenter(), this.context);
                    String endTime = DateUtils.formatTimeOfDay(item.getEndTimeInCenter(), this.context);
                    holder.startTimeText.setText(startTime + " - " + endTime);
                    holder.startTimeText.setVisibility(View.VISIBLE);
                } else {
                    if (CommonUtils.isNullOrEmpty(item.getStartTimeInCenter())) {
                        holder.startTimeText.setVisibility(View.GONE);
                    }
                }

                try {
                    // A NullPointerException here, such as a preference type with no colour entry,
                    // is logged and clears the indicator colour.
                    holder.typeIndicator.setBackgroundColor(context.getResources().getColor(AppointmentDetailNewFragment.serviceIndicatorColors.get(item.getTherapistPreferenceType())));
                } catch (NullPointerException exc) {
                    AppLog.error("ServiceIndicatorColor Exception " + exc.getMessage());
                    holder.typeIndicator.setBackgroundColor(Color.TRANSPARENT);
                }

                final InvoiceServiceItem firstItem = item;

                // With the feature flag on, a group of more than one item reports the whole list.
                // Otherwise the first item is reported.
                holder.menuIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonUtils.isFeatureFlagEnabled()) {
                            if (items.size() > 1) {
                                listener.onGroupClick(v, items);
                            } else {
                                listener.onItemClick(v, firstItem);
                            }
                        } else {
                            listener.onItemClick(v, firstItem);
                        }
                    }
                });

                //bind Therapist Name
                bindTherapistInfo(holder, item);

                // This runs after bindServiceActions, so book-now mode overrides the enabled state
                // that step set on the addons badge.
                if (AppSession.getInstance().canBookNow()) {
                    setItemEnabled(holder, false);
                } else {
                    setItemEnabled(holder, true);
                }

                // The item is stored as the tag as well as captured by the handler, so either
                // route reaches the same service.
                holder.removeIcon.setTag(item);
                final InvoiceServiceItem finalItem = item;
                holder.removeIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        listener.onServiceDetails(invoice, finalItem);
                    }
                });
            }
        }
    }

    /**
     * The steps are ordered so later ones win. Remove-icon visibility, then badge enablement, then
     * the ownership state, then the feature heading, and last the status layout visibility, which
     * overrides the one applyPermissionState set.
     */
    private void bindServiceActions(ServiceViewHolder holder, List<InvoiceServiceItem> items) {
        // Swiping stays off on every path; it is set false again below and in setItemEnabled.
        holder.swipeLayout.setSwipeEnabled(false);

        holder.removeIcon.setVisibility(AppointmentPermissions.canUseAppointmentCalendar() ?
                View.VISIBLE : View.GONE);

        if (appointmentStatus == AppointmentStatus.CLOSED || sourceScreen.equals("ApptRebook")) {
            holder.removeIcon.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(false);

            if (sourceScreen != null && sourceScreen.equals("ApptRebook")) {
                holder.serviceNameText.setOnClickListener(null);
            }
        }

        // Without any role access the addons badge is disabled and drawn at 40% opacity.
        setEnabledAll(RoleManager.hasAnyAccess(), holder.addonsBadge);

        holder.addonsBadge.setAlpha(RoleManager.hasAnyAccess() ? 1.0f : 0.4f);

        applyPermissionState(holder, items);

        setFeatureVisibility(holder);

        // A closed appointment, or the appointment setting 10, hides the status buttons even for
        // the user's own service.
        holder.statusLayout.setVisibility(appointmentStatus == AppointmentStatus.CLOSED || AppointmentPermissions.isAppointment10Set() ? View.GONE : View.VISIBLE);
    }


    /**
     * INVISIBLE rather than GONE keeps the layout's space, so rows line up whether or not the name
     * or room is shown.
     */
    private void bindTherapistInfo(ServiceViewHolder holder, InvoiceServiceItem item) {

        String name;
        // The therapist's full name is used when present; otherwise the first and last names are
        // joined.
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.therapistLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getRequestedTherapist().getName())) {
                name = item.getRequestedTherapist().getName();
            } else {
                name = CommonUtils.joinNameParts(item.getRequestedTherapist().getFirstName(), item.getRequestedTherapist().getLastName());
            }

            holder.therapistText.setText(name);
        } else {
            holder.therapistLayout.setVisibility(View.INVISIBLE);
        }


        if (item.getRoom() != null && !TextUtils.isEmpty(item.getRoom().getName())) {
            holder.roomText.setText(item.getRoom().getName());
            holder.roomLayout.setVisibility(View.VISIBLE);
        } else {
            holder.roomLayout.setVisibility(View.INVISIBLE);
        }

    }



    /**
     * Returns true only when a session user id was captured, that id differs from the therapist id
     * ignoring case, other-mobile setting 2 is on, and the user cannot access the appointment
     * book. A null captured id always counts as the user's own service.
     */
    private boolean isNotOwnService(String therapistId){
        boolean isNotOwnService = false;
        String ownerId = loggedInUserId;
        if(ownerId != null){
            if(!ownerId.equalsIgnoreCase(therapistId)  && OtherMobilePermissions.isOtherMobileSetting2Enabled()
                    && !RoleManager.getInstance().isCanAccessAppointmentBook()){
                isNotOwnService = true;
            }
        }

        return isNotOwnService;
    }

    /**
     * Swiping is switched off whether the item is being enabled or disabled.
     */
    private void setItemEnabled(ServiceViewHolder holder, boolean boolEnabled) {
        setEnabledAll(boolEnabled, holder.serviceNameText, holder.startTimeText, holder.startButton, holder.statusLayout, holder.therapistText
                , holder.therapistLayout, holder.addonsBadge);

        if (holder.swipeLayout != null) {
            holder.swipeLayout.setSwipeEnabled(false);
        }
    }

    /**
     * Null views are skipped, so the same call works for holder types that lack some fields.
     */
    private void setEnabledAll(boolean enabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(enabled);
            }
        }
    }

    /**
     * The forms heading shows when either service custom data permission is on. bindForms may hide
     * it again for a service with no forms.
     */
    private void setFeatureVisibility(ServiceViewHolder holder) {
        if (ServiceCustomDataPermissions.isServiceCustomData0Enabled() || ServiceCustomDataPermissions.isServiceCustomData1Enabled()) {
            setVisibilityAll(View.VISIBLE, holder.formHeading);
        } else {
            setVisibilityAll(View.GONE, holder.formHeading);
        }
    }

    /**
     * Null views are skipped, as in setEnabledAll.
     */
    private void setVisibilityAll(int visibility, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    /**
     * Decided by the first item's therapist. Another therapist's service gets hidden status and
     * add-ons, a white therapist background, a disabled card and menu, and half opacity.
     */
    private void applyPermissionState(ServiceViewHolder holder, List<InvoiceServiceItem> items) {

        if (!isNotOwnService(items.get(0).getRequestedTherapist().getId())) {
            setVisibilityAll(View.VISIBLE, holder.statusLayout, holder.addonsBadge);

            holder.therapistContainer.setBackgroundColor(context.getResources().getColor(R.color.color_ffe9e4e4));
            holder.itemCard.setEnabled(true);
            holder.menuIcon.setEnabled(true);
            holder.itemCard.setAlpha(1f);

        } else {
            setVisibilityAll(View.GONE, holder.statusLayout, holder.addonsBadge);

            holder.therapistContainer.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.itemCard.setEnabled(false);
            holder.menuIcon.setEnabled(false);
            holder.itemCard.setAlpha(0.5f);
        }
    }

    /**
     * Each segment gets its own type 2 holder inflated without a parent and appended to the card's
     * segmentsContainer. The block duration from the account's appointment book settings feeds the
     * segment menu rule.
     */
    private void bindSegments(final ServiceViewHolder holder, ArrayList<InvoiceServiceItem> items) {
        final OrgSettings settings = AppSession.getInstance().getAccountInfo();
        boolean isCancellationEnabled = AppointmentPermissions.isAppointment1Active();

        // The duration stays 0 when settings or the appointment book are missing.
        int serviceInterval = 0;

        if (settings != null) {
            if (settings.getAppointmentBook() != null)
                serviceInterval = settings.getAppointmentBook().getBlockDuration();
        }

        // Reassigned on each segment, so the last segment's ownership decides the card's dimming
        // and menu state.
        boolean disableService = true;

        for (int pos = 0; pos < items.size(); pos++) {
            final InvoiceServiceItem item = items.get(pos);
            View v = LayoutInflater.from(context).inflate(R.layout.appt_segment_item, null);
            ServiceViewHolder holder1 = new ServiceViewHolder(v, 2);

            // Child holder first, parent second. bindSegmentActions names them the other way
            // round.
            bindSegmentActions(holder1, holder, items.get(pos));
            bindSegmentDetails(holder1, items.get(pos));
            // Binds against the parent holder, so each segment overwrites the card's single
            // add-ons text and click handler. The last segment the user owns wins.
            bindAddonsSegment(holder, items.get(pos), true);
            bindServiceButtons(holder1, invoice, items.get(pos));
            bindItemClick(holder1, items.get(pos));


            holder.segmentsContainer.addView(v);

            // Only the last segment shows the divider. Views are fresh, so the others keep the
            // layout default.
            if (pos == items.size() - 1) {
                holder1.endStartDivider.setVisibility(View.VISIBLE);
            }


            disableService = isNotOwnService(items.get(pos).getRequestedTherapist().getId());

            // The info menu handler is attached only outside book-now mode.
            if (item != null && !AppSession.getInstance().canBookNow()) {
                holder1.segmentMenuIcon.setOnClickListener(v1 -> onServiceInfoClick(item, v1));
            }
            Date startDate = DateUtils.parseDate(item.getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss");
            boolean isUpcoming = CommonUtils.isDateAfterServer(startDate);
            boolean isServiceStarted = DateUtils.isDateToday(startDate);
            // The segment menu shows only when the appointment is open, cancellation is active,
            // the block duration is not BLOCK, the service is unrestricted and unlocked, and it
            // starts today or later than server time.
            if (appointmentStatus != AppointmentStatus.CLOSED && isCancellationEnabled && ServiceDurationWarning.fromValue(serviceInterval) != ServiceDurationWarning.BLOCK &&
                    !item.getService().isRestricted() && !item.isLock() && (isServiceStarted || isUpcoming)) {
                holder1.segmentMenuIcon.setVisibility(View.VISIBLE);
            } else {
                holder1.segmentMenuIcon.setVisibility(View.GONE);
            }
            holder1.segmentMenuIcon.setEnabled(!disableService);
        }


        // These two lines reflect the last segment's ownership. The canBookNow block below then
        // sets alpha again, so the final opacity depends only on book-now mode.
        holder.itemView.setAlpha(disableService ? 0.5f : 1f);
        holder.menuIcon.setEnabled(!disableService);

        if (AppSession.getInstance().canBookNow()) {
            holder.itemView.setEnabled(false);
            holder.itemView.setAlpha(0.5f);
        } else {
            holder.itemView.setEnabled(true);
            holder.itemView.setAlpha(1.0f);
        }
    }

    /**
     * Segmented cards use the add-on layout; plain rows use the badge.
     */
    private void setAddonsVisibility(boolean isSegment, boolean addonEnabled, ServiceViewHolder holder1) {
        if (isSegment) {
            holder1.addonLayout.setVisibility(addonEnabled ? View.VISIBLE : View.GONE);
        } else {
            holder1.addonsBadge.setVisibility(addonEnabled ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * A service owned by another therapist returns early, so earlier visibility and text stay as
     * they were.
     */
    private void bindAddonsSegment(ServiceViewHolder holder, InvoiceServiceItem item, boolean isSegment) {

        boolean isOwnService = true;
        String ownerId;
        if(AppSession.getInstance().getEmployee() != null){
            ownerId  = AppSession.getInstance().getEmployee().getUserId();
        }else{
            ownerId  = null;
        }
        if(ownerId != null){
            if(!ownerId.equalsIgnoreCase(item.getRequestedTherapist().getId())  && OtherMobilePermissions.isOtherMobileSetting2Enabled()
                    && !RoleManager.getInstance().isCanAccessAppointmentBook()){
                isOwnService = false;
            }
        }

        if(!isOwnService){
            return;
        }

        boolean addonEnabled = false;
        // Add-on visibility follows the service's add-on flag. When the flag is off, nothing else
        // is bound.
        addonEnabled = item.getService().isAddOnEnabled();
        setAddonsVisibility(isSegment, addonEnabled, holder);


        if (addonEnabled) {
            // With add-ons present, the text shows the quantity summary and opens that item's
            // add-on info unless it is closed.
            if (item.getAddOnServices() != null && item.getAddOnServices().size() > 0) {

                if (isSegment) {
                    holder.addonsText.setText(buildDurationSummary(item.getAddOnServices()));
                    if (AppointmentStatus.fromValue(item.getStatus()) != AppointmentStatus.CLOSED) {
                        holder.addonsText.setOnClickListener(buildAddonClickListener(item));
                    }
                } else {
                    holder.addonsBadge.setTextCustom(buildDurationSummary(item.getAddOnServices()));
                    if (AppointmentStatus.fromValue(item.getStatus()) != AppointmentStatus.CLOSED) {
                        holder.addonsBadge.setOnClickListener(buildAddonClickListener(item));
                    }
                }

            } else {
                // With no add-ons, the area stays clickable only for an appointment group that is
                // not closed.
                if (invoice.getAppointmentGroupId() != null) {
                    if (AppointmentStatus.fromValue(item.getStatus()) != AppointmentStatus.CLOSED) {
                        if (isSegment) {
                            holder.addonsText.setOnClickListener(buildAddonClickListener(item));
                        } else {
                            holder.addonsBadge.setOnClickListener(buildAddonClickListener(item));
                        }
                    }
                }
            }
        }
    }

    /**
     * A form's own permissions take priority over the adapter's role flags.
     */
    private void bindFormClick(ServiceViewHolder viewHolder, FormDetails formDetail, InvoiceServiceItem item, View formView, String fId) {
        boolean canEdit = false;
        if (formDetail.getPermissions() != null) {
            canEdit = formDetail.getPermissions().isCanEdit();
        } else {
            canEdit = canEditAppt || canEditGroup;
        }

        // Click handlers are added only on the details screen, in edit mode, with an invoice
        // present.
        if (sourceScreen.equals("ApptDetails") && isEditMode && canEdit
                && invoice != null) {
            bindFormClickListener(viewHolder, formView, item, formDetail, fId);
        }
    }

    /**
     * Here holder is the segment's child view and holder1 is the segmented card, the reverse of
     * the names in bindSegments.
     */
    private void bindSegmentActions(ServiceViewHolder holder, ServiceViewHolder holder1, final InvoiceServiceItem item) {
        holder.removeIcon.setVisibility(AppointmentPermissions.canUseAppointmentCalendar() ?
                View.VISIBLE : View.GONE);
        // The child has no segmentServiceName field; the name click is cleared on the parent card.
        if (appointmentStatus == AppointmentStatus.CLOSED || sourceScreen.equals("ApptRebook")) {
            holder.removeIcon.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(false);

            if (sourceScreen != null && sourceScreen.equals("ApptRebook")) {

                holder1.segmentServiceName.setOnClickListener(null);

            }

        }
        // The card's add-ons text is disabled and faded to 40% when no appointment access is held.
        setEnabledAll(AppointmentPermissions.hasAnyAppointmentAccess(), holder1.addonsText);

        holder1.addonsText.setAlpha(AppointmentPermissions.hasAnyAppointmentAccess() ? 1.0f : 0.4f);

        bindSegmentState(holder, holder1, item);

        // Runs after bindSegmentState, so a closed appointment or setting 10 hides the segment's
        // status even for the user's own service.
        holder.statusLayout.setVisibility(appointmentStatus == AppointmentStatus.CLOSED || AppointmentPermissions.isAppointment10Set() ? View.GONE : View.VISIBLE);

    }

    /**
     * Another therapist's segment hides its status and the card's add-ons text and dims the
     * segment card. The forms label follows the custom data permissions.
     */
    private void bindSegmentState(ServiceViewHolder holder, ServiceViewHolder holder1, InvoiceServiceItem item) {

        if(isNotOwnService(item.getRequestedTherapist().getId())){
            setVisibilityAll(View.GONE, holder.statusLayout, holder1.addonsText);
            holder.itemCard.setAlpha(0.5f);

        }else{
            setVisibilityAll(View.VISIBLE, holder.statusLayout, holder1.addonsText);

            holder.itemCard.setAlpha(1f);
        }


        if (ServiceCustomDataPermissions.isServiceCustomData0Enabled() || ServiceCustomDataPermissions.isServiceCustomData1Enabled()) {
            setVisibilityAll(View.VISIBLE, holder1.segmentFormsContainer);
        } else {
            setVisibilityAll(View.GONE, holder1.segmentFormsContainer);
        }
    }

    /**
     * Quantities are summed per service name, then joined as "quantity name". For example, with
     * A×2, B and C, totalSize is 3. Count 1 appends "2 A, ", count 2 appends "1 B" then " & ", and
     * count 3 appends "1 C", giving "2 A, 1 B & 1 C". Two names give "x & y" and one gives just "n
     * Name". Order follows HashMap iteration, not input order.
     */
    private String buildDurationSummary(List<InvoiceServiceItem> items) {
        HashMap<String, Integer> addonItemsMap = new HashMap<String, Integer>();
        StringBuilder myStringBuilder = new StringBuilder("");
        for (InvoiceServiceItem addOnItem : items) {
            if (addonItemsMap.get(addOnItem.getService().getName()) == null) {
                addonItemsMap.put(addOnItem.getService().getName(), addOnItem.getQuantity());
            } else {
                addonItemsMap.put(addOnItem.getService().getName(), addonItemsMap.get(addOnItem.getService().getName()) + addOnItem.getQuantity());
            }
        }

        int totalSize = addonItemsMap.size();
        int addonCount = 1;
        for (String addonName : addonItemsMap.keySet()) {
            myStringBuilder.append(addonItemsMap.get(addonName)).append(" ");
            myStringBuilder.append(addonName);

            if (totalSize > 1) {
                int finalsize = totalSize - 1;
                if (addonCount != finalsize && addonCount < finalsize) {
                    myStringBuilder.append(", ");
                }
            }

            if (totalSize > 1 && addonCount == totalSize - 1) {
                myStringBuilder.append(" & ");
            }
            addonCount++;
        }
        return myStringBuilder.toString();
    }


    /**
     * Only the first segment's forms are shown, once per segmented service, and only when a custom
     * data permission is on.
     */
    private void bindSegmentForms(ServiceViewHolder holder, ArrayList<InvoiceServiceItem> items) {
        boolean hasServiceCustomData = ServiceCustomDataPermissions.isServiceCustomData0Enabled() || ServiceCustomDataPermissions.isServiceCustomData1Enabled();
        if (hasServiceCustomData) {
            if (items.size() > 0) {
                List<InvoiceServiceItem> firstItem = new ArrayList<>();
                firstItem.add(items.get(0));
                bindForms(holder, firstItem);
            }
        }
    }


    /**
     * Each form becomes a fresh type 3 view appended to the holder's forms container. The caller
     * must have cleared that container beforehand.
     */
    private void bindForms(ServiceViewHolder holder, List<InvoiceServiceItem> items) {

        for (InvoiceServiceItem item : items) {
            List<FormDetails> formDetails = item.getFormDetails();
            if (formDetails != null && formDetails.size() > 0) {
                for (FormDetails formDetail : formDetails) {

                    // A separate holder wraps each form view, so its text fields are independent
                    // of the row holder.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.service_form_details, null);
                    ServiceViewHolder formViewHolder = new ServiceViewHolder(itemView, 3);

                    bindFormName(formViewHolder, formDetail);
                    bindFormStatus(formViewHolder, formDetail);

                    // In book-now mode forms are faded and get no click handler.
                    if (AppSession.getInstance().canBookNow()) {
                        itemView.setAlpha(0.5f);
                    } else {
                        itemView.setAlpha(1.0f);
                        bindFormClick(holder, formDetail, item, itemView, formDetail.getFormId());
                    }

                    holder.formsContainer.addView(itemView);


                }

                if (holder.formHeading != null) {
                    holder.formHeading.setVisibility(View.VISIBLE);
                }

                holder.formsContainer.setVisibility(View.VISIBLE);

            } else {

                if (holder.formHeading != null) {
                    holder.formHeading.setVisibility(View.GONE);
                }

                if (holder.segmentFormsContainer != null) {
                    holder.segmentFormsContainer.setVisibility(View.GONE);
                }

            }
        }
    }

    /**
     * There are three states: filled (submitted date, optional expiry and submitter), expired, and
     * not filled. Each state sets its own label and start icon.
     */
    private void bindFormStatus(ServiceViewHolder viewHolder, FormDetails formDetail) {
        if (formDetail.isFilled()) {
            String submitter = formDetail.getLastFilledBy();
            String submitDate = formDetail.getLastFilledDate();

            viewHolder.formSubmitInfo.setText(Localizer.getInstance().getString(R.string.form_submitted_on));
            viewHolder.formSubmitInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231814, 0, 0, 0);
            if (submitDate != null) {
                // Dates arrive as yyyy-MM-dd'T'HH:mm:ss and are shown as "MMM dd yyyy".
                String dateText = DateUtils.reformatDate(submitDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy");

                viewHolder.submittedDateText.setText(dateText);
            }

            String expiryDate = formDetail.getExpiryDate();
            if (expiryDate != null) {

                viewHolder.expiryText.setVisibility(View.VISIBLE);
                String edText = DateUtils.reformatDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy");

                viewHolder.expiryDateText.setText(edText);
            } else {
                viewHolder.expiryText.setVisibility(View.GONE);
            }

            if (submitter != null) {
                viewHolder.submittedByText.setVisibility(View.VISIBLE);
                viewHolder.submitterNameText.setText(submitter);
            } else {
                viewHolder.submittedByText.setVisibility(View.GONE);
            }
        } else {
            // Both unfilled states hide the submitter and expiry lines.
            if (formDetail.isExpired()) {
                viewHolder.submittedByText.setVisibility(View.GONE);

                viewHolder.expiryText.setVisibility(View.GONE);
                viewHolder.formSubmitInfo.setText(Localizer.getInstance().getString(R.string.form_expired));
                viewHolder.formSubmitInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231627, 0, 0, 0);
            } else {
                viewHolder.submittedByText.setVisibility(View.GONE);

                viewHolder.expiryText.setVisibility(View.GONE);
                viewHolder.formSubmitInfo.setText(Localizer.getInstance().getString(R.string.not_filled_lable));
                viewHolder.formSubmitInfo.setCompoundDrawablesRelativeWithIntrinsicBounds(2131231642, 0, 0, 0);
            }
        }
    }

    /**
     * A null name leaves the layout's default title, since the view is freshly inflated.
     */
    private void bindFormName(ServiceViewHolder holder, FormDetails formDetail) {
        String name = formDetail.getName();
        if (name != null) {
            holder.formTitleText.setText(name);
        }
    }

    /**
     * Submission permission comes from the form's own permissions, or else canEditGroup.
     */
    private void bindFormClickListener(ServiceViewHolder holder, View formView, InvoiceServiceItem item, FormDetails formDetails, String fId) {

        boolean canSubmit = false;
        if (formDetails.getPermissions() != null) {
            canSubmit = formDetails.getPermissions().isCanSubmit();
        } else {
            canSubmit = canEditGroup;
        }

        // A non-rebookable item, or another therapist's item, gets no click and has its heading
        // and segment forms label hidden.
        if (!isRebookable(item) || isNotOwnService(item.getRequestedTherapist().getId())) {
            if (holder.formHeading != null) {
                holder.formHeading.setVisibility(View.GONE);
            }

            if (holder.segmentFormsContainer != null) {
                holder.segmentFormsContainer.setVisibility(View.GONE);
            }
        } else {
            final boolean finalCanEditChildServices = canSubmit;
            formView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onFormClick(item, formDetails, finalCanEditChildServices, fId, v);
                }
            });
        }
    }

    /**
     * Returns null without role access, so passing it to setOnClickListener removes any click.
     */
    private View.OnClickListener buildAddonClickListener(final InvoiceServiceItem item) {
        return RoleManager.hasAnyAccess() ? view -> onAddonClick(item, view) : null;
    }

    /**
     * Same access rule, but the handler reports the whole item list.
     */
    private View.OnClickListener buildAddonsListListener(final List<InvoiceServiceItem> items) {
        return RoleManager.hasAnyAccess() ? view -> onAddonsListClick(items, view) : null;
    }

    private void onServiceInfoClick(final InvoiceServiceItem item, View v) {
        listener.onServiceInfo(item);
    }

    /**
     * The listener gets both the chosen form and the item's full form list.
     */
    private void onFormClick(final InvoiceServiceItem item, FormDetails formDetails, boolean finalCanEditChildServices, String fId, View v) {
        listener.onFormSelected(item, formDetails, finalCanEditChildServices, item.getFormDetails(), fId);
    }

    private void onAddonClick(final InvoiceServiceItem item, View v) {
        listener.onAddonsInfo(item);
    }

    private void onAddonsListClick(final List<InvoiceServiceItem> items, View v) {
        listener.onAddonsSelected(items);
    }


    /**
     * Fills one segment view with its times, service name, therapist and room. Empty values use
     * INVISIBLE so columns stay aligned.
     */
    private void bindSegmentDetails(ServiceViewHolder holder, InvoiceServiceItem item) {

        String startTime = DateUtils.formatTimeOfDay(item.getStartTimeInCenter(), this.context);
        String endTime = DateUtils.formatTimeOfDay(item.getEndTimeInCenter(), this.context);

        holder.segmentStartText.setText(startTime);
        holder.segmentEndText.setText(endTime);
        holder.segmentNameText.setText(item.getService().getName());
        String name;
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.therapistLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getRequestedTherapist().getName())) {
                name = item.getRequestedTherapist().getName();
            } else {
                name = CommonUtils.joinNameParts(item.getRequestedTherapist().getFirstName(), item.getRequestedTherapist().getLastName());
            }
            holder.therapistText.setText(name);

        } else {
            holder.therapistLayout.setVisibility(View.INVISIBLE);
        }


        if (item.getRoom() != null && !TextUtils.isEmpty(item.getRoom().getName())) {
            holder.roomLayout.setVisibility(View.VISIBLE);
            holder.roomText.setText(item.getRoom().getName());
        } else {
            holder.roomLayout.setVisibility(View.INVISIBLE);
        }
        // Unlike the plain row, a failed colour lookup here leaves the indicator's existing
        // background.
        try {
            holder.segmentTypeIndicatorView.setBackgroundColor(context.getResources().getColor(AppointmentDetailNewFragment.serviceIndicatorColors.get(item.getTherapistPreferenceType())));
        } catch (NullPointerException exc) {
            AppLog.error("ServiceIndicatorColor Exception " + exc.getMessage());
        }
    }

    /**
     * Names are joined with ", " and a line break follows every second name. For example, A, B, C,
     * D gives "A, B, " then a newline, then "C, D". A null or empty list gives "".
     */
    private String buildServiceNames(List<InvoiceServiceItem> items) {
        StringBuilder serviceGroupName = new StringBuilder();
        int size = 0;

        if (items != null) {
            size = items.size();
        }


        InvoiceServiceItem item = null;
        if (size > 0) {
            item = items.get(0);
        }

        if (item != null) {
            int counter = 0;
            for (InvoiceServiceItem itemList : items) {
                serviceGroupName.append(itemList.getService().getName());
                counter++;

                if (counter < size) {
                    serviceGroupName.append(", ");
                    if (counter % 2 == 0) {
                        serviceGroupName.append("\n");
                    }
                }
            }
        }

        return serviceGroupName.toString();
    }

    /**
     * The segment's remove icon reports this segment's own item, not the card's first item.
     */
    private void bindItemClick(ServiceViewHolder viewHolder, final InvoiceServiceItem item) {
        viewHolder.removeIcon.setTag(item);

        viewHolder.removeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onServiceDetails(invoice, item);
            }
        });
    }

    // Listener for Items
    public interface AppointmentActionListener {
        /**
         * Called from the plain row menu, and from the segmented card menu with one item.
         */
        void onItemClick(View v, InvoiceServiceItem item);

        /**
         * Called only with the feature flag on and more than one grouped item.
         */
        void onGroupClick(View v, List<InvoiceServiceItem> items);

        void onServiceInfo(InvoiceServiceItem serviceItem);

        void onAddonsInfo(InvoiceServiceItem serviceItem);

        void onAddonsSelected(List<InvoiceServiceItem> items);

        void onServiceDetails(Invoice invoice, InvoiceServiceItem item);

        /**
         * Called after the complete label and accent colour are set, so it can restyle the button.
         */
        void styleActionButton(InvoiceServiceItem serviceItem, TextView serviceActionButton);

        void onStartService(Invoice invoice, InvoiceServiceItem serviceItem);

        void onCompleteService(Invoice invoice, InvoiceServiceItem serviceItem);

        void onUndoService(Invoice invoice, InvoiceServiceItem serviceItem);

        void styleCompleteButton(TextView mButtonView);

        /**
         * Called on every bind of a plain or segmented row.
         */
        void refreshAppointment();

        /**
         * The boolean is the resolved submit permission for the chosen form.
         */
        void onFormSelected(InvoiceServiceItem item, FormDetails formDetails, boolean canEditChildServices, List<FormDetails> formDetailsList, String custFormId);

    }

}
