/*
 * Turns one appointment group's services into RecyclerView rows. Each row is either a plain block
 * of one or more services, or a segmented service whose segment and form views are inflated by
 * hand into child containers every time the row is bound. The constructor sorts the services by
 * time and groups them into `Utilities.Details` rows, and `getItemViewType` picks the layout from
 * each row. Binding reads role permissions from `RoleManager` and global state from `AppGlobals`
 * (guest-data blocking, the logged-in employee) to enable, dim or hide controls. Every user action
 * goes to the host's `ItemClickListener`. A single holder class serves four layouts, and only the
 * fields for the requested type are looked up.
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
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.enums.ChangeServiceTimeWarnings;
import com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse;
import com.cytevik.mpos.model.v2invoices.AppointmentService;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.ServiceFormDetail;
import com.cytevik.mpos.ui.AppointmentGroupStatus;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppointmentDetailUtils;
import com.cytevik.mpos.util.CustomViewBadge;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ServicesRecyclerViewAdapter extends RecyclerView.Adapter<ServicesRecyclerViewAdapter.ServicesViewHolder> {

    /**
     * Values 0 and 1 are the two row layouts that RecyclerView creates and recycles. Values 2 and
     * 3 never reach RecyclerView; they only tell the holder constructor which fields to look up
     * for views this adapter inflates itself.
     */
    private static final int TYPE_NORMAL_SERVICE = 0;
    private static final int TYPE_SEGMENTED_SERVICE = 1;
    /**
     * Position, in a service's '#'-separated SCD string, of the field that `getSCDStatus` compares
     * with "1".
     */
    private static final int INDEX_HAS_ANY_SCD = 1;
    private static final int TYPE_SEGMENTS = 2;
    private static final int TYPE_FORMS = 3;

    private ItemClickListener itemClickListener;
    /**
     * Sent back with remove and progress callbacks, and checked for an appointment group id before
     * an add-on click listener is attached to a service that has no add-ons yet.
     */
    private Invoice appointmentGroupDetail;
    /**
     * One entry per row, built once in the constructor; nothing in this class rebuilds it, so
     * changed data needs a new adapter.
     */
    private final List<Utilities.Details> details;
    private final AppointmentGroupStatus appointmentStatus;
    private final Context context;
    /**
     * Compared with "ApptRebook" and "ApptDetails". Several methods call `equals` on it before any
     * null check, so it must not be null.
     */
    private String intentAction;
    /**
     * Role permissions captured once at construction. They are used only as fallbacks when a form
     * carries no permissions of its own; other checks ask `RoleManager` again on each bind.
     */
    private boolean canViewSCD = false, canEditSCD = false;
    private final boolean enableServiceCustomData;
    /**
     * Stays null when no employee is logged in. Every guest-restriction check starts with
     * `employeeId != null`, so a null id means no service is ever restricted.
     */
    private String employeeId = null;

    /**
     * Order matters: services are sorted before they are grouped, so each row's lists keep time
     * order and the segmented header can take its range from the first and last segment.
     */
    public ServicesRecyclerViewAdapter(Context context, ItemClickListener listener, AppointmentGroupStatus appointmentStatus, String action, Invoice appointmentGroupDetail, boolean enableServiceCustomData) {
        this.context = context;
        List<AppointmentService> services = AppointmentDetailUtils.getResultAppointmentServiceList(appointmentGroupDetail);
        // Compares start millis and, only when the starts are equal, end millis instead. For
        // example, two services both starting at 10:00 and ending at 11:00 and 10:30 come out as
        // the 10:30 one first. The sort works in place on the list returned by the utility.
        Collections.sort(services, (s1, s2) -> (int) (((s1.getStartTimeCalendar().getTimeInMillis() == s2.getStartTimeCalendar().getTimeInMillis()) ? s1.getEndTimeCalendar().getTimeInMillis()
                : s1.getStartTimeCalendar().getTimeInMillis()) - ((s1.getStartTimeCalendar().getTimeInMillis() == s2.getStartTimeCalendar().getTimeInMillis()) ? s2.getEndTimeCalendar().getTimeInMillis()
                : s2.getStartTimeCalendar().getTimeInMillis())));
        this.details = Utilities.getSegmentedServices(services);
        this.appointmentStatus = appointmentStatus;
        this.intentAction = action;
        this.itemClickListener = listener;
        this.appointmentGroupDetail = appointmentGroupDetail;
        this.enableServiceCustomData = enableServiceCustomData;
        // Captured here rather than per bind; see the field comment.
        this.canViewSCD = RoleManager.ServiceCustomData.canView();
        this.canEditSCD = RoleManager.ServiceCustomData.canEdit();
        // The null check keeps `getId` from being called when nobody is logged in.
        if (AppGlobals.getInstance().getLoggedInEmployee() != null) {
            this.employeeId = AppGlobals.getInstance().getLoggedInEmployee().getId();
        }
    }

    @Override
    public ServicesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // `getItemViewType` only ever returns these two values, so this adapter never reaches the
        // trailing null return.
        if (viewType == TYPE_NORMAL_SERVICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appt_service, parent, false);
            return new ServicesViewHolder(view, viewType);
        } else if (viewType == TYPE_SEGMENTED_SERVICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.appt_segmented_service, parent, false);
            return new ServicesViewHolder(view, viewType);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final ServicesViewHolder holder, final int position) {

        // Dispatches on the holder's own view type, which is the type it was created with.
        if (holder.getItemViewType() == TYPE_NORMAL_SERVICE) bindNormalServices(holder, position);
        else if (holder.getItemViewType() == TYPE_SEGMENTED_SERVICE) bindSegmentedServices(holder, position);

    }

    @Override
    public int getItemViewType(int position) {
        // A row counts as normal only when its normal-service list is non-null and non-empty. Any
        // other row, including one with an empty list, is bound as segmented and read through its
        // segmented map.
        Utilities.Details mItem = details.get(position);
        if (mItem.getNormalServicesList() != null && mItem.getNormalServicesList().size() > 0) {
            return TYPE_NORMAL_SERVICE;
        } else {
            return TYPE_SEGMENTED_SERVICE;
        }
    }

    /**
     * Fills a segmented row. It sets header text and time, clears and rebuilds the segment and
     * form children, and wires the row menu. Segment-level views are handled by `addSegments`, and
     * the parent's add-on label is handled through `handleSegmentAddons`.
     */
    private void bindSegmentedServices(final ServicesViewHolder holder, int position) {
        AppointmentService service = null;
        // In rebook mode the service name is made unclickable.
        if (intentAction.equals("ApptRebook"))
            holder.segServiceName.setOnClickListener(null);

        // The host is asked to apply its premises restriction on every bind of either row type.
        itemClickListener.restrictAccessOutsideCenterPremises();
        // On a segmented holder most fields passed on by `enableGuestData` are null and are
        // skipped, and `swipeLayout` is null here.
        if (AppGlobals.getInstance().isBlockGuestData()) {
            enableGuestData(holder, false);
        } else {
            enableGuestData(holder, true);
        }

        Utilities.Details rowDetails = details.get(position);
        // Holders are recycled, so children from the previous row must be removed first; otherwise
        // segments and forms from earlier rows would pile up.
        holder.segmentsParentView.removeAllViews();
        holder.serviceFormParent.removeAllViews();
        Map<String, ArrayList<AppointmentService>> segmentedMap = rowDetails.getSegmentedMap();
        // Each map entry overwrites the header name and time, while its segments and forms are
        // appended. With several entries the header therefore shows the last entry, and `service`
        // ends as the last entry's first segment.
        for (Map.Entry<String, ArrayList<AppointmentService>> entry : segmentedMap.entrySet()) {
            ArrayList<AppointmentService> list = entry.getValue();
            service = list.get(0);
            holder.segServiceName.setText(list.get(0).getAppointmentServiceName());
            int listSize = list.size();
            // The header range runs from the first segment's in-center start to the last segment's
            // in-center end. For example, segments 10:00–10:30 and 10:30–11:15 show the two
            // formatted times 10:00 and 11:15 joined by " - ".
            if (list.get(0).getInvoiceItemId() != null && list.get(0).getStartTimeInCenter() != null) {
                String startTime = DateUtils.formatTimeOfDay(list.get(0).getStartTimeInCenter(), context);
                String endTime = DateUtils.formatTimeOfDay(list.get(listSize - 1).getEndTimeInCenter(), context);
                holder.segServiceStartTime.setText(startTime + " - " + endTime);
                holder.segServiceStartTime.setVisibility(View.VISIBLE);
            } else if (Utilities.isEmptyOrNull(list.get(0).getStartTimeInCenter())) {
                holder.segServiceStartTime.setVisibility(View.GONE);
            }
            addSegments(holder, list);
            addSegForms(holder, list);
        }

        // Only set when the map had at least one entry; with an empty map a recycled holder keeps
        // its previous menu listener.
        if (service != null) {
            final AppointmentService appointmentService = service;
            holder.menuIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onMenuClick(view, appointmentService);
                }
            });
        }

    }

    /**
     * `holder` is the freshly inflated segment view and `segmentParentHolder` is the row. The
     * remove icon follows the remove permission, but closed groups and rebook mode hide it and
     * disable swiping regardless.
     */
    private void initSegmentViews(final ServicesViewHolder holder, final ServicesViewHolder segmentParentHolder, AppointmentService service) {

        holder.serviceRemoveImg.setVisibility(RoleManager.Appointments.canRemoveService() ? View.VISIBLE : View.GONE);
        if (appointmentStatus == AppointmentGroupStatus.CLOSED || intentAction.equals("ApptRebook")) {
            holder.serviceRemoveImg.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(false);
            if (intentAction != null && intentAction.equals("ApptRebook")) {
                segmentParentHolder.segServiceName.setOnClickListener(null);
            }
        }
        // The parent's add-on label is enabled and dimmed to 0.4 by the edit permission. This runs
        // once per segment with the same result each time.
        updateViewState(RoleManager.Appointments.canAddNewAndEditAppointment(), segmentParentHolder.segAddonNames);
        segmentParentHolder.segAddonNames.setAlpha(RoleManager.Appointments.canAddNewAndEditAppointment() ? 1f : 0.4f);
        updateViewStateBasedOnSetting(holder, segmentParentHolder, service);
        // Progress controls are hidden for closed groups or read-only roles. This runs after
        // `updateViewStateBasedOnSetting`, so for such groups it overrides the VISIBLE that method
        // may set.
        holder.serviceStatus.setVisibility(appointmentStatus == AppointmentGroupStatus.CLOSED || RoleManager.Appointments.isReadOnlyWithAndCondition() ? View.GONE : View.VISIBLE);
    }

    private void updateViewStateBasedOnSetting(ServicesViewHolder holder, ServicesViewHolder segmentParentHolder, AppointmentService service) {
        // Guest restriction applies when a logged-in employee is not the service's requested
        // therapist (compared ignoring case), the setting that shows every guest's services is on,
        // and the user cannot access the appointment book. Restricted segments lose their status
        // controls and the row's add-on label, and the card is drawn at half alpha.
        if (employeeId != null && !employeeId.equalsIgnoreCase(service.getRequestedTherapist().getId())
                && RoleManager.OtherMobileSetting.isAllGuestServiceVisible()
                && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
            updateViewVisibility(View.GONE, holder.serviceStatus, segmentParentHolder.segAddonNames);
            holder.cvFullServiceLyt.setAlpha(.5f);
        } else {
            updateViewVisibility(View.VISIBLE, holder.serviceStatus, segmentParentHolder.segAddonNames);
            holder.cvFullServiceLyt.setAlpha(1f);
        }
        // The forms heading shows when the user may either view or edit service custom data.
        if (!RoleManager.ServiceCustomData.canView() && !RoleManager.ServiceCustomData.canEdit()) {
            updateViewVisibility(View.GONE, segmentParentHolder.formsHeadingView);
        } else {
            updateViewVisibility(View.VISIBLE, segmentParentHolder.formsHeadingView);
        }
    }

    /**
     * Fills one segment's own view with its in-center times, the name of its service, therapist,
     * room and preference colour.
     */
    private void bindDataToSegmentViews(ServicesViewHolder segmentlayoutHolder, AppointmentService service) {

        String startTime = DateUtils.formatTimeOfDay(service.getStartTimeInCenter(), context);
        String endTime = DateUtils.formatTimeOfDay(service.getEndTimeInCenter(), context);
        segmentlayoutHolder.segmentStartTimeView.setText(startTime);
        segmentlayoutHolder.segmentEndTimeView.setText(endTime);
        segmentlayoutHolder.segmentNameView.setText(service.getService().getName());

        // The therapist's nickname is preferred; without one, the first and last names are
        // combined. INVISIBLE rather than GONE keeps the slot's space in the layout.
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            segmentlayoutHolder.therapistLayout.setVisibility(View.VISIBLE);
            String therapistText = (!TextUtils.isEmpty(service.getRequestedTherapist().getNickName())) ? service.getRequestedTherapist().getNickName() : Utilities.getEmployeeName(service.getRequestedTherapist().getFirstName(), service.getRequestedTherapist().getLastName());
            segmentlayoutHolder.therapistName.setText(therapistText);
        } else {
            segmentlayoutHolder.therapistLayout.setVisibility(View.INVISIBLE);
        }

        if (service.getRoom() != null && !TextUtils.isEmpty(service.getRoom().getName())) {
            segmentlayoutHolder.roomNameLyt.setVisibility(View.VISIBLE);
            segmentlayoutHolder.roomName.setText(service.getRoom().getName());
        } else {
            segmentlayoutHolder.roomNameLyt.setVisibility(View.INVISIBLE);
        }
        // If any step here yields null, the resulting NullPointerException is only logged, and the
        // indicator keeps the colour it already had.
        try {
            segmentlayoutHolder.serviceIndicatorView.setBackgroundColor(context.getResources().getColor(AppointmentDetailNewFragment.requestedTherapistColorMap.get(service.getTherapistPreferenceType())));
        } catch (NullPointerException e) {
            Trace.e("ServiceIndicatorColor Exception " + e.getMessage());
        }
    }

    /**
     * Segmented rows toggle the whole add-on layout, while normal rows toggle only the add-on
     * label.
     */
    private void setAddonLayout(boolean isSegment, boolean hasAddOns, ServicesViewHolder holder) {
        if (isSegment) {
            holder.segAddonLayout.setVisibility((hasAddOns) ? View.VISIBLE : View.GONE);
        } else {
            holder.tvAddonsNames.setVisibility((hasAddOns) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Used for normal rows that hold several services in minutes mode. Restriction is judged by
     * the first service's therapist, and a restricted row is left untouched. Note that this local
     * `employeeId` shadows the field.
     */
    private void handleAddonsForSameTherapist(ServicesViewHolder holder, List<AppointmentService> list) {
        if (list != null && list.size() > 0) {
            final AppointmentService appointmentService = list.get(0);
            String employeeId = null;
            if (AppGlobals.getInstance().getLoggedInEmployee() != null) {
                employeeId = AppGlobals.getInstance().getLoggedInEmployee().getId();
            }
            boolean disableClick = (employeeId != null && !employeeId.equalsIgnoreCase
                    (appointmentService.getRequestedTherapist().getId())
                    && RoleManager.OtherMobileSetting.isAllGuestServiceVisible()
                    && !RoleManager.getInstance().isCanAccessAppointmentBook());

            if (!disableClick) {
                ArrayList<AppointmentService> addonServices = new ArrayList<>();
                // Collects the add-ons of every service in the row into one list for a single
                // combined label.
                for (AppointmentService itemAppointmentService : list) {
                    if (itemAppointmentService.getAddOnServices() != null && itemAppointmentService.getAddOnServices().size() > 0) {
                        addonServices.addAll(itemAppointmentService.getAddOnServices());
                    }

                    // Reads the first service's flag on every pass. This only ever sets the label
                    // VISIBLE, so hiding it is left to `initServiceHeaderLayout`.
                    boolean hasAddOn = appointmentService.getService().getHasAddOns();
                    if (hasAddOn) {
                        holder.tvAddonsNames.setVisibility((hasAddOn) ? View.VISIBLE : View.GONE);
                    }
                }

                // Label text is only replaced when add-ons exist; otherwise it keeps its previous
                // text. A click needs the first service not to be CLOSED, and with no add-ons it
                // also needs an appointment group id.
                if (addonServices.size() > 0) {
                    holder.tvAddonsNames.setTextCustom(updateAddonLayout(addonServices));
                    if (AppointmentGroupStatus.get(appointmentService.getStatus()) != AppointmentGroupStatus.CLOSED) {
                        holder.tvAddonsNames.setOnClickListener(getAddonClickListener(list));
                    }
                } else {
                    if (appointmentGroupDetail.getAppointmentGroupId() != null && AppointmentGroupStatus.get(appointmentService.getStatus()) != AppointmentGroupStatus.CLOSED) {
                        holder.tvAddonsNames.setOnClickListener(getAddonClickListener(list));
                    }
                }
            }
        }
    }

    /**
     * `isSegment` chooses between the segmented parent's add-on views and a normal row's label.
     * For segmented rows this runs once per segment against the same parent holder, so the last
     * segment's state is what stays.
     */
    private void handleSegmentAddons(ServicesViewHolder holder, AppointmentService service, boolean isSegment) {
        String employeeId = null;
        if (AppGlobals.getInstance().getLoggedInEmployee() != null) {
            employeeId = AppGlobals.getInstance().getLoggedInEmployee().getId();
        }
        boolean disableClick = (employeeId != null && !employeeId.equalsIgnoreCase
                (service.getRequestedTherapist().getId())
                && RoleManager.OtherMobileSetting.isAllGuestServiceVisible()
                && !RoleManager.getInstance().isCanAccessAppointmentBook());

        if (!disableClick) {
            // A service whose definition has no add-ons gets its add-on area hidden and nothing
            // else.
            boolean hasAddOn = service.getService().getHasAddOns();
            setAddonLayout(isSegment, hasAddOn, holder);

            if (hasAddOn) {
                if (service.getAddOnServices() != null && service.getAddOnServices().size() > 0) {
                    if (isSegment) {
                        holder.segAddonNames.setText(updateAddonLayout(service.getAddOnServices()));
                        if (AppointmentGroupStatus.get(service.getStatus()) != AppointmentGroupStatus.CLOSED) {
                            holder.segAddonNames.setOnClickListener(getAddonClickListener(service));
                        }
                    } else {
                        holder.tvAddonsNames.setTextCustom(updateAddonLayout(service.getAddOnServices()));
                        if (AppointmentGroupStatus.get(service.getStatus()) != AppointmentGroupStatus.CLOSED) {
                            holder.tvAddonsNames.setOnClickListener(getAddonClickListener(service));
                        }
                    }
                } else {
                    if (appointmentGroupDetail.getAppointmentGroupId() != null && AppointmentGroupStatus.get(service.getStatus()) != AppointmentGroupStatus.CLOSED) {
                        if (isSegment) {
                            holder.segAddonNames.setOnClickListener(getAddonClickListener(service));
                        } else {
                            holder.tvAddonsNames.setOnClickListener(getAddonClickListener(service));
                        }
                    }
                }
            }
        }
    }

    /**
     * Without edit permission this returns null. Passing null to `setOnClickListener` removes any
     * listener from an earlier bind, so the label stops responding.
     */
    private View.OnClickListener getAddonClickListener(final AppointmentService appointmentService) {
        return RoleManager.Appointments.canAddNewAndEditAppointment() ? view -> {
            itemClickListener.onAddonsButtonClicked(appointmentService);
        } : null;
    }

    /**
     * List form of the listener above, used for combined rows; it hands the whole list to the
     * host.
     */
    private View.OnClickListener getAddonClickListener(final List<AppointmentService> list) {
        return RoleManager.Appointments.canAddNewAndEditAppointment() ? view -> {
            itemClickListener.onAddonsButtonClicked(list);
        } : null;
    }

    /**
     * The remove icon carries the segment as its tag, and its click sends both the group and that
     * segment to the host.
     */
    private void handleDeleteSegments(ServicesViewHolder segmentParentHolder, final AppointmentService appointmentService) {
        segmentParentHolder.serviceRemoveImg.setTag(appointmentService);
        segmentParentHolder.serviceRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onRemoveService(appointmentGroupDetail, appointmentService);
            }
        });
    }

    /**
     * Prepares a normal row before its data is bound: the remove icon and swiping, the add-on
     * label's enabled state, the header's guest restriction, the forms heading and the progress
     * controls.
     */
    private void initNormalServiceViews(final ServicesViewHolder holder, List<AppointmentService> list) {
        holder.swipeLayout.setSwipeEnabled(false);
        holder.serviceRemoveImg.setVisibility(RoleManager.Appointments.canRemoveService() ? View.VISIBLE : View.GONE);
        if (appointmentStatus == AppointmentGroupStatus.CLOSED || intentAction.equals("ApptRebook")) {
            holder.serviceRemoveImg.setVisibility(View.GONE);
            holder.swipeLayout.setSwipeEnabled(false);
            if (intentAction != null && intentAction.equals("ApptRebook"))
                holder.serviceName.setOnClickListener(null);

        }

        // The add-on label is enabled and fully opaque only with add/edit permission; otherwise it
        // is disabled and shown at 0.4 alpha.
        updateViewState(RoleManager.Appointments.canAddNewAndEditAppointment(), holder.tvAddonsNames);
        holder.tvAddonsNames.setAlpha(RoleManager.Appointments.canAddNewAndEditAppointment() ? 1f : 0.4f);
        // Runs after the permission-based state above, so a guest-restricted row hides its status
        // and add-on views even when editing is allowed.
        initServiceHeaderLayout(holder, list);
        updateFormsVisibility(holder);
        holder.serviceStatus.setVisibility(appointmentStatus == AppointmentGroupStatus.CLOSED || RoleManager.Appointments.isReadOnlyWithAndCondition() ? View.GONE : View.VISIBLE);
    }

    private void initServiceHeaderLayout(ServicesViewHolder holder, List<AppointmentService> list) {
        // Uses the same guest-restriction rule as elsewhere, based on the row's first service. A
        // restricted row disables the card and menu, whitens the header strip and halves the
        // alpha; otherwise every one of these is restored, which matters for recycled holders.
        if (employeeId != null && !employeeId.equalsIgnoreCase(list.get(0).getRequestedTherapist().getId())
                && RoleManager.OtherMobileSetting.isAllGuestServiceVisible()
                && !RoleManager.getInstance().isCanAccessAppointmentBook()) {
            updateViewVisibility(View.GONE, holder.serviceStatus, holder.tvAddonsNames);
            holder.llheadertiming.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.cvFullServiceLyt.setEnabled(false);
            holder.menuIcon.setEnabled(false);
            holder.cvFullServiceLyt.setAlpha(.5f);
        } else {
            updateViewVisibility(View.VISIBLE, holder.serviceStatus, holder.tvAddonsNames);
            holder.llheadertiming.setBackgroundColor(context.getResources().getColor(R.color.color_ffe9e4e4));
            holder.cvFullServiceLyt.setEnabled(true);
            holder.menuIcon.setEnabled(true);
            holder.cvFullServiceLyt.setAlpha(1f);
        }
    }

    /**
     * Shows the forms heading when either service custom data permission is granted.
     */
    private void updateFormsVisibility(ServicesViewHolder holder) {
        if (!RoleManager.ServiceCustomData.canView() && !RoleManager.ServiceCustomData.canEdit()) {
            updateViewVisibility(View.GONE, holder.serviceFormHeading);
        } else {
            updateViewVisibility(View.VISIBLE, holder.serviceFormHeading);
        }
    }

    /**
     * Joins the service names with ", " and adds a newline after every second separator. For [A,
     * B, C], count 1 adds ", ", count 2 adds ", " then "\n", and count 3 adds nothing, giving "A,
     * B, \nC". A null or empty list gives "".
     */
    private String getServiceNameString(List<AppointmentService> list) {
        String serviceNameString = "";
        StringBuilder serviceNameBuilder = new StringBuilder();
        int size = 0;
        if (list != null) {
            size = list.size();
        }

        AppointmentService appointmentService = null;
        if (size > 0) {
            appointmentService = list.get(0);
        }
        if (appointmentService != null) {
            int count = 0;
            for (AppointmentService serviceItem : list) {
                serviceNameBuilder.append(serviceItem.getService().getName());
                count++;
                if (count < size) {
                    serviceNameBuilder.append(", ");
                    if (count % 2 == 0)
                        serviceNameBuilder.append("\n");
                }

            }
        }
        serviceNameString = serviceNameBuilder.toString();
        return serviceNameString;
    }

    private void bindNormalServiceData(final ServicesViewHolder holder, final List<AppointmentService> appointmentServiceList) {
        // A null or empty list returns before any view is touched.
        if (appointmentServiceList == null) return;

        AppointmentService parentService = null;
        if (appointmentServiceList.size() > 0) {
            parentService = appointmentServiceList.get(0);
        }
        if (parentService == null) return;

        // Every service in the row appears in the name text.
        holder.serviceName.setText(getServiceNameString(appointmentServiceList));

        // The time range is the first service's own in-center start and end, not the span of the
        // whole list. When there is no invoice item id but a start time exists, the view keeps its
        // previous visibility.
        if (parentService.getInvoiceItemId() != null && parentService.getStartTimeInCenter() != null) {
            String startTime = DateUtils.formatTimeOfDay(parentService.getStartTimeInCenter(), context);
            String endOriginalTime = DateUtils.formatTimeOfDay(parentService.getEndTimeInCenter(), context);
            holder.tvServiceStartTime.setText(startTime + " - " + endOriginalTime);
            holder.tvServiceStartTime.setVisibility(View.VISIBLE);
        } else if (Utilities.isEmptyOrNull(parentService.getStartTimeInCenter())) {
            holder.tvServiceStartTime.setVisibility(View.GONE);
        }

        // Unlike segments, a failed colour lookup here clears the indicator to transparent instead
        // of keeping the old colour.
        try {
            holder.serviceTypeIndicator.setBackgroundColor(context.getResources().getColor(AppointmentDetailNewFragment.requestedTherapistColorMap.get(parentService.getTherapistPreferenceType())));
        } catch (NullPointerException e) {
            holder.serviceTypeIndicator.setBackgroundColor(Color.TRANSPARENT);
        }

        final AppointmentService finalParentService = parentService;
        holder.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In minutes mode a row with more than one service opens the menu for the whole
                // list; otherwise the menu acts on the first service alone.
                if (Utilities.allowServiceDurationInMinutes() && appointmentServiceList.size() > 1)
                    itemClickListener.onMenuClick(view, appointmentServiceList);
                else
                    itemClickListener.onMenuClick(view, finalParentService);
            }
        });

        bindTherapistAndRoomData(holder, parentService);

        if (AppGlobals.getInstance().isBlockGuestData()) {
            enableGuestData(holder, false);
        } else {
            enableGuestData(holder, true);
        }

        // The remove icon's tag and click, and the history click, all refer to the first service.
        final AppointmentService appointmentService = parentService;
        holder.serviceRemoveImg.setTag(appointmentService);
        holder.serviceRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                itemClickListener.onRemoveService(appointmentGroupDetail, finalParentService);
            }
        });
        holder.ivScdHistory.setOnClickListener(view -> itemClickListener.onHistoryClick(appointmentService));
    }

    /**
     * Shows the therapist (nickname first) only to users with appointment-book access, and shows
     * the room only when it has a non-empty name. INVISIBLE keeps both slots' space.
     */
    private void bindTherapistAndRoomData(ServicesViewHolder holder, AppointmentService parentService) {
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.therapistLayout.setVisibility(View.VISIBLE);
            String therapistText = (!TextUtils.isEmpty(parentService.getRequestedTherapist().getNickName())) ? parentService.getRequestedTherapist().getNickName() : Utilities.getEmployeeName(parentService.getRequestedTherapist().getFirstName(), parentService.getRequestedTherapist().getLastName());
            holder.therapistName.setText(therapistText);
        } else {
            holder.therapistLayout.setVisibility(View.INVISIBLE);
        }

        if (parentService.getRoom() != null && !TextUtils.isEmpty(parentService.getRoom().getName())) {
            holder.roomName.setText(parentService.getRoom().getName());
            holder.roomNameLyt.setVisibility(View.VISIBLE);
        } else {
            holder.roomNameLyt.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Single-service variant. Unlike the list variant, it formats `getStartTime`/`getEndTime`
     * rather than the in-center times, and always builds the therapist name from first and last
     * name without checking the nickname.
     */
    private void bindNormalServiceData(final ServicesViewHolder holder, final AppointmentService appointmentService) {
        holder.serviceName.setText(appointmentService.getService().getName());
        if (appointmentService.getInvoiceItemId() != null && appointmentService.getStartTime() != null) {
            String startTime = DateUtils.formatTimeOfDay(appointmentService.getStartTime(), context);
            String endOriginalTime = DateUtils.formatTimeOfDay(appointmentService.getEndTime(), context);
            holder.tvServiceStartTime.setText(startTime + " - " + endOriginalTime);
            holder.tvServiceStartTime.setVisibility(View.VISIBLE);
        } else if (Utilities.isEmptyOrNull(appointmentService.getStartTime())) {
            holder.tvServiceStartTime.setVisibility(View.GONE);
        }

        try {
            holder.serviceTypeIndicator.setBackgroundColor(context.getResources().getColor(AppointmentDetailNewFragment.requestedTherapistColorMap.get(appointmentService.getTherapistPreferenceType())));
        } catch (NullPointerException e) {
            holder.serviceTypeIndicator.setBackgroundColor(Color.TRANSPARENT);
        }

        holder.menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onMenuClick(view, appointmentService);
            }
        });

        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            holder.therapistLayout.setVisibility(View.VISIBLE);
            String therapistText = Utilities.getEmployeeName(appointmentService.getRequestedTherapist().getFirstName(), appointmentService.getRequestedTherapist().getLastName());
            holder.therapistName.setText(therapistText);
        } else {
            holder.therapistLayout.setVisibility(View.INVISIBLE);
        }

        if (appointmentService.getRoom() != null && !TextUtils.isEmpty(appointmentService.getRoom().getName())) {
            holder.roomName.setText(appointmentService.getRoom().getName());
            holder.roomNameLyt.setVisibility(View.VISIBLE);
        } else {
            holder.roomNameLyt.setVisibility(View.INVISIBLE);
        }

        if (AppGlobals.getInstance().isBlockGuestData()) {
            enableGuestData(holder, false);
        } else {
            enableGuestData(holder, true);
        }

        holder.serviceRemoveImg.setTag(appointmentService);
        holder.serviceRemoveImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onRemoveService(appointmentGroupDetail, appointmentService);
            }
        });
    }

    /**
     * Order matters. Views are prepared before data is bound. Form children are cleared before new
     * forms are added, because holders are recycled. Progress comes last, so its listeners are the
     * ones left on the start and undo texts.
     */
    private void bindNormalServices(final ServicesViewHolder holder, int position) {
        Utilities.Details rowDetails = details.get(position);
        List<AppointmentService> list = rowDetails.getNormalServicesList();

        initNormalServiceViews(holder, list);
        bindNormalServiceData(holder, list);
        holder.serviceFormParent.removeAllViews();

        // In minutes mode a multi-service row gets one combined add-on label, and its forms
        // heading and container are hidden. Every other row uses the single-service add-on path
        // for its first service and lists forms for each service in the row.
        if (Utilities.allowServiceDurationInMinutes() && list.size() > 1) {
            handleAddonsForSameTherapist(holder, list);
            holder.serviceFormHeading.setVisibility(View.GONE);
            holder.serviceFormParent.setVisibility(View.GONE);
        } else {
            AppointmentService appointmentService = list.get(0);
            handleSegmentAddons(holder, appointmentService, false);
            if (RoleManager.ServiceCustomData.canView() || RoleManager.ServiceCustomData.canEdit())
                addNormalForms(holder, list);
        }
        itemClickListener.restrictAccessOutsideCenterPremises();
        // Progress controls reflect the first service only.
        setAppointmentProgress(holder, appointmentGroupDetail, list.get(0));
    }

    /**
     * Only the first segment's forms are listed, once per segmented-map entry, and only when the
     * user may view or edit service custom data.
     */
    private void addSegForms(ServicesViewHolder segmentsListLayout, ArrayList<AppointmentService> list) {
        if ((RoleManager.ServiceCustomData.canView() || RoleManager.ServiceCustomData.canEdit())
                && (list.size() > 0)) {
            final List<AppointmentService> listS = new ArrayList<>();
            listS.add(list.get(0));
            addNormalForms(segmentsListLayout, listS);
        }
    }

    /**
     * Builds one child view per segment into the row, then sets the row's alpha, menu state and
     * enabled state from the guest restriction and the guest-data block.
     */
    private void addSegments(ServicesViewHolder segmentsListLayout, ArrayList<AppointmentService> list) {

        GetAllOrganisationSettingResponse appSettings = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
        boolean canEditAppointment = RoleManager.Appointments.canEditAppointment();
        // Defaults to 0 when organisation settings or the appointment-book section are missing. It
        // is later mapped through `ChangeServiceTimeWarnings.getByValue` and compared with BLOCK.
        Integer withinAppointmentTimeRange = 0;
        if (appSettings != null && appSettings.getAppointmentBook() != null) {
            withinAppointmentTimeRange = appSettings.getAppointmentBook().getAllowResizingOfApptBlocks().intValue();
        }

        // Overwritten on every pass, so after the loop it reflects only the last segment. With an
        // empty list it stays true, and the row is dimmed and its menu disabled.
        boolean isGuestRestricted = true;
        for (int i = 0; i < list.size(); i++) {

            final AppointmentService appointmentService = list.get(i);

            // With a null parent, `LayoutInflater` ignores the layout_* attributes on the inflated
            // root, so the container's defaults size the view.
            View view = LayoutInflater.from(context).inflate(R.layout.appt_segment_item, null);
            ServicesViewHolder segmentlayoutHolder = new ServicesViewHolder(view, TYPE_SEGMENTS);

            // Each segment is prepared, filled, has the parent's add-on state updated, gets its
            // progress controls and gets its remove handler, in that order.
            initSegmentViews(segmentlayoutHolder, segmentsListLayout, list.get(i));
            bindDataToSegmentViews(segmentlayoutHolder, list.get(i));
            handleSegmentAddons(segmentsListLayout, list.get(i), true);
            setAppointmentProgress(segmentlayoutHolder, appointmentGroupDetail, list.get(i));
            handleDeleteSegments(segmentlayoutHolder, list.get(i));

            segmentsListLayout.segmentsParentView.addView(view);

            // Only the last segment shows the divider. Every segment view is freshly inflated, so
            // the others keep the layout's default.
            if (i == list.size() - 1) {
                segmentlayoutHolder.startTextDivider.setVisibility(View.VISIBLE);
            }

            isGuestRestricted = (employeeId != null && !employeeId.equalsIgnoreCase(list.get(i).getRequestedTherapist().getId())
                    && RoleManager.OtherMobileSetting.isAllGuestServiceVisible()
                    && !RoleManager.getInstance().isCanAccessAppointmentBook());
            // The segment menu is wired only when guest data is not blocked. Its visibility and
            // enabled state are set separately below.
            if (appointmentService != null && !AppGlobals.getInstance().isBlockGuestData()) {
                segmentlayoutHolder.segmentMenuIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemClickListener.onModifySegmentService(appointmentService);
                    }
                });
            }
            // The in-center start is parsed as "yyyy-MM-dd'T'HH:mm:ss" to decide whether the
            // segment is today or later.
            Date startTime = DateUtils.parseDate(appointmentService.getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss");
            boolean isStartTimeFuture = Utilities.isServerdateFuture(startTime);
            boolean isToday = DateUtils.isDateToday(startTime);

            // The segment menu shows only when all of these hold: the group is not closed, editing
            // is allowed, resizing is not set to BLOCK, the service has no segments of its own, it
            // is not locked, and it starts today or later. Failing any one, such as a locked
            // segment, hides it.
            if (appointmentStatus != AppointmentGroupStatus.CLOSED && canEditAppointment
                    && ChangeServiceTimeWarnings.getByValue(withinAppointmentTimeRange) != ChangeServiceTimeWarnings.BLOCK
                    && !appointmentService.getService().getHasSegments() && !appointmentService.getLock() && (isToday || isStartTimeFuture)) {
                segmentlayoutHolder.segmentMenuIcon.setVisibility(View.VISIBLE);
            } else {
                segmentlayoutHolder.segmentMenuIcon.setVisibility(View.GONE);
            }
            // A guest-restricted segment keeps its menu visible but disabled.
            segmentlayoutHolder.segmentMenuIcon.setEnabled(!isGuestRestricted);
        }

        // Row alpha and menu state follow the last segment's restriction.
        segmentsListLayout.itemView.setAlpha(isGuestRestricted ? .5f : 1);
        segmentsListLayout.menuIcon.setEnabled(!isGuestRestricted);

        // This runs after the alpha set from isGuestRestricted. The row's final enabled state
        // follows the guest-data block setting, and its alpha also keeps the guest restriction.
        if (AppGlobals.getInstance().isBlockGuestData()) {
            segmentsListLayout.itemView.setEnabled(false);
            segmentsListLayout.itemView.setAlpha(.5f);
        } else {
            segmentsListLayout.itemView.setEnabled(true);
            segmentsListLayout.itemView.setAlpha(isGuestRestricted ? .5f : 1f);
        }
    }

    /**
     * A null form name leaves the title at its layout default; the view is freshly inflated, so no
     * stale title can remain.
     */
    private void initFormViews(ServicesViewHolder holder, ServiceFormDetail detail) {
        String formTitle = detail.getName();
        if (formTitle != null) {
            holder.serviceFormTitle.setText(formTitle);
        }
    }

    /**
     * Filled forms show "Submitted on" with the date reformatted from "yyyy-MM-dd'T'HH:mm:ss" to
     * "MMM dd yyyy", plus the expiry and submitter lines when those values exist. Unfilled forms
     * show "Expired" or "Not Filled" and hide both extra lines.
     */
    private void bindFormData(ServicesViewHolder holder, ServiceFormDetail detail) {
        if (detail.getFilled()) {
            String submittedByName = detail.getLastFilledBy();
            String submittedDate = detail.getLastFilledDate();
            if (submittedDate != null) {
                holder.formStatusView.setText("Submitted on");
                holder.formStatusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_submitted, 0, 0, 0);
                String date = DateUtils.reformatDate(submittedDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy");
                holder.serviceFormSubmittedDate.setText(date);
            }
            String expiryDate = detail.getExpiryDate();
            if (expiryDate != null) {
                holder.formExpiryTextView.setVisibility(View.VISIBLE);
                String expiryDateString = DateUtils.reformatDate(expiryDate, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd yyyy");
                holder.serviceFormExpiryDate.setText(expiryDateString);
            }
            if (submittedByName != null) {
                holder.formSubmittedByTextView.setVisibility(View.VISIBLE);
                holder.serviceFormSubmitterName.setText(submittedByName);
            }
        } else {
            if (detail.getIsExpired()) {
                holder.formSubmittedByTextView.setVisibility(View.GONE);
                holder.formExpiryTextView.setVisibility(View.GONE);
                holder.formStatusView.setText("Expired");
                holder.formStatusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_expired, 0, 0, 0);
            } else {
                holder.formSubmittedByTextView.setVisibility(View.GONE);
                holder.formExpiryTextView.setVisibility(View.GONE);
                holder.formStatusView.setText("Not Filled");
                holder.formStatusView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_form_notfilled, 0, 0, 0);
            }
        }
    }

    /**
     * A form's own permissions override the role snapshot. Clicks are considered only on the
     * "ApptDetails" screen, with service custom data enabled, view rights and a group present.
     */
    private void handleFormClicks(ServicesViewHolder holder, ServiceFormDetail detail, AppointmentService service, View view, String formId) {
        boolean canView;
        if (detail.getPermissions() != null) {
            canView = detail.getPermissions().isCanView();
        } else {
            canView = canViewSCD || canEditSCD;
        }
        if (intentAction.equals("ApptDetails")
                && enableServiceCustomData && canView && appointmentGroupDetail != null) {
            formClick(holder, view, service, detail, formId);
        }
    }

    /**
     * `holder` is the row, not the form view. A form is clickable only when the service's SCD flag
     * reports data and the user is not guest-restricted; otherwise the row's forms headings are
     * hidden. `formId` is passed to the host in the last position.
     */
    private void formClick(ServicesViewHolder holder, View view, AppointmentService service, ServiceFormDetail detail, String formId) {
        boolean canEdit;
        if (detail.getPermissions() != null) {
            canEdit = detail.getPermissions().isCanEdit();
        } else {
            canEdit = canEditSCD;
        }
        if (getSCDStatus(service) && !disableClick(service.getRequestedTherapist().getId())) {
            view.setOnClickListener(view1 -> {
                itemClickListener.onFormClicked(service, detail, canEdit, service.getServiceFormDetails(), formId);
            });
        } else {
            if (holder.serviceFormHeading != null) {
                holder.serviceFormHeading.setVisibility(View.GONE);
            }
            if (holder.formsHeadingView != null) {
                holder.formsHeadingView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Appends one inflated form view per form of every service in the list to the row's form
     * container.
     */
    private void addNormalForms(ServicesViewHolder holder, List<AppointmentService> list) {
        for (AppointmentService service : list) {
            List<ServiceFormDetail> serviceFormsList = service.getServiceFormDetails();
            if (serviceFormsList != null && serviceFormsList.size() > 0) {
                for (ServiceFormDetail detail : serviceFormsList) {
                    View view = LayoutInflater.from(context).inflate(R.layout.service_form_details, null);
                    ServicesViewHolder formLayoutHolder = new ServicesViewHolder(view, TYPE_FORMS);
                    initFormViews(formLayoutHolder, detail);
                    bindFormData(formLayoutHolder, detail);
                    // While guest data is blocked, forms are dimmed and get no click handling at
                    // all.
                    if (AppGlobals.getInstance().isBlockGuestData()) {
                        view.setAlpha(.5f);
                    } else {
                        view.setAlpha(1f);
                        handleFormClicks(holder, detail, service, view, detail.getFormId());
                    }
                    holder.serviceFormParent.addView(view);
                }
                if (holder.serviceFormHeading != null) {
                    holder.serviceFormHeading.setVisibility(View.VISIBLE);
                }
                holder.serviceFormParent.setVisibility(View.VISIBLE);
            } else {
                if (holder.serviceFormHeading != null) {
                    holder.serviceFormHeading.setVisibility(View.GONE);
                }
                if (holder.formsHeadingView != null) {
                    holder.formsHeadingView.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null row list counts as no rows.
        return details == null ? 0 : details.size();
    }

    /**
     * This is the guest-restriction rule in function form. `equalsIgnoreCase(null)` returns false,
     * so a null therapist id counts as someone else whenever the other conditions hold.
     */
    private boolean disableClick(String therapistId) {
        return (employeeId != null && !employeeId.equalsIgnoreCase(therapistId)
                && RoleManager.OtherMobileSetting.isAllGuestServiceVisible()
                && !RoleManager.getInstance().isCanAccessAppointmentBook());
    }

    /**
     * Earlier click handlers are cleared first. The rest only runs for services whose in-center
     * start is not in the future; for a future start the other progress views are left as they were.
     */
    public void setAppointmentProgress(ServicesViewHolder holder, Invoice appointmentGroupDetail, AppointmentService appointmentService) {
        // Start and undo listeners from an earlier bind must go first; otherwise a recycled view
        // could still act on a previous service.
        holder.serviceStartText.setOnClickListener(null);
        holder.serviceUndoText.setOnClickListener(null);
        Date startTime = DateUtils.parseDate(appointmentService.getStartTimeInCenter(), "yyyy-MM-dd'T'HH:mm:ss");
        boolean isStartTimeFuture = Utilities.isServerdateFuture(startTime);

        // With a future start, the progress text and undo visibility keep whatever an earlier bind
        // left.
        if (!isStartTimeFuture) {
            // progress: 0 = not started, 1 = started, 2 = completed
            switch (appointmentService.getProgress()) {
                // A started service shows undo and the "complete" label. The host then sets the
                // actual start time and runs a count-up timer on the start text. Clicks are wired
                // only when guest data is not blocked and the user is not restricted.
                case 1:
                    holder.serviceUndoText.setVisibility(View.VISIBLE);
                    if (!AppGlobals.getInstance().isBlockGuestData()
                            && !disableClick(appointmentService.getRequestedTherapist().getId())) {
                        holder.serviceStartText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemClickListener.onAppointmentSTARTEDClick(appointmentGroupDetail, appointmentService);
                            }
                        });
                        holder.serviceUndoText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemClickListener.onAppointmentUndoStartClick(appointmentGroupDetail, appointmentService);
                            }
                        });
                    }
                    holder.serviceStartText.setText(R.string.complete);
                    holder.serviceStartText.setTextColor(context.getResources().getColor(R.color.colorAccent));
                    itemClickListener.setActualStartTime(appointmentService, holder.serviceStartText);
                    itemClickListener.startCountUpTimer(holder.serviceStartText);
                    break;
                // A completed service gets no listeners; they were cleared above, so nothing here
                // is clickable.
                case 2:
                    holder.serviceStartText.setText(R.string._completed);
                    holder.serviceStartText.setTextColor(context.getResources().getColor(R.color.black_50));
                    holder.serviceUndoText.setVisibility(View.GONE);
                    break;
                // A not-started service shows "start", and its click is wired only under the same
                // guest conditions as above.
                case 0:
                    if (!AppGlobals.getInstance().isBlockGuestData()
                            && !disableClick(appointmentService.getRequestedTherapist().getId())) {
                        holder.serviceStartText.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                itemClickListener.onAppointmentNOTStartedClick(appointmentGroupDetail, appointmentService);
                            }
                        });
                    }
                    holder.serviceStartText.setText(R.string.start);
                    holder.serviceUndoText.setVisibility(View.GONE);
                    break;
                // Any other progress value looks the same as not started but gets no listener.
                default:
                    holder.serviceStartText.setText(R.string.start);
                    holder.serviceUndoText.setVisibility(View.GONE);
                    break;
            }
        }
    }


    /**
     * Callbacks the hosting screen implements. Every user action in a row, plus the premises
     * restriction, timers and actual start time, is delegated through it.
     */
    public interface ItemClickListener {
        void onHistoryClick(AppointmentService appointmentService);

        void onRemoveService(Invoice appointmentGroupDetail, AppointmentService appointmentService);

        void onAppointmentSTARTEDClick(Invoice appointmentGroupDetail, AppointmentService appointmentService);

        void onAppointmentUndoStartClick(Invoice appointmentGroupDetail, AppointmentService appointmentService);

        void onAppointmentNOTStartedClick(Invoice appointmentGroupDetail, AppointmentService appointmentService);

        void onAddonsButtonClicked(AppointmentService appointmentService);

        void onAddonsButtonClicked(List<AppointmentService> appointmentService);

        void onModifySegmentService(AppointmentService appointmentService);

        /**
         * Receives the start text view of a started service, so the host can write the actual
         * start time into it.
         */
        void setActualStartTime(AppointmentService appointmentService, TextView start);

        void startCountUpTimer(TextView start);

        /**
         * The last argument receives the form's id from `formClick`.
         */
        void onFormClicked(AppointmentService detail, ServiceFormDetail formDetail,
                           boolean canEdit, List<ServiceFormDetail> list, String startDateOfForm);

        /**
         * Called on every bind of both row types.
         */
        void restrictAccessOutsideCenterPremises();

        void onMenuClick(View view, AppointmentService appointmentService);

        /**
         * The list overload is used only for multi-service rows in minutes mode; see
         * `bindNormalServiceData`.
         */
        void onMenuClick(View view, List<AppointmentService> appointmentService);
    }

    /**
     * Inner class, so it can read the type constants. Only the fields for the type given to its
     * constructor are looked up and the rest stay null, which is why the helpers skip null views.
     */
    public class ServicesViewHolder extends RecyclerView.ViewHolder {

        TextView serviceName;
        TextView tvServiceStartTime;
        CustomTextView serviceStartText;
        CustomTextView serviceUndoText;
        LinearLayout serviceStatus;
        ImageView serviceRemoveImg;
        View serviceTypeIndicator;
        CustomTextView therapistName;
        CustomTextView roomName;
        LinearLayout roomNameLyt;
        LinearLayout therapistLayout;
        SwipeLayout swipeLayout;
        CustomViewBadge tvAddonsNames;
        LinearLayout llheadertiming;
        ImageView ivScdHistory;
        ImageView ivScdFilled;
        ImageView menuIcon;
        CardView cvFullServiceLyt;

        ViewGroup formsParentView;

        //Forms data elements
        ViewGroup serviceFormParent;
        CustomTextView serviceFormHeading;
        CustomTextView serviceFormTitle;
        CustomTextView serviceFormSubmittedDate;
        CustomTextView serviceFormSubmitterName;
        CustomTextView serviceFormExpiryDate;
        CustomTextView formStatusView;
        CustomTextView formSubmittedByTextView;
        CustomTextView formExpiryTextView;

        //Segments data elements
        TextView segServiceStartTime;
        TextView segServiceName;
        ViewGroup segmentsParentView;
        RelativeLayout segAddonLayout;
        CustomTextView segAddonNames;
        CustomTextView formsHeadingView;
        //Segment data elements
        CustomTextView segmentStartTimeView;
        CustomTextView segmentEndTimeView;
        CustomTextView segmentNameView;

        View startTextDivider;
        ImageView segmentMenuIcon;
        View serviceIndicatorView;

        /**
         * The type chooses which ids to look up. The two row types come from RecyclerView; segment
         * and form types come from views this adapter inflates itself.
         */
        public ServicesViewHolder(View itemView, int type) {
            super(itemView);
            switch (type) {
                // The segmented row's header, menu, segment container, form container and add-on
                // views.
                case TYPE_SEGMENTED_SERVICE:
                    llheadertiming = itemView.findViewById(R.id.ll_appt_service_therapist);
                    segServiceStartTime = itemView.findViewById(R.id.segment_appt_start_time);
                    segServiceName = itemView.findViewById(R.id.seg_service_name);
                    menuIcon = itemView.findViewById(R.id.menu_icon1);
                    serviceFormParent = itemView.findViewById(R.id.segment_service_forms);
                    segmentsParentView = itemView.findViewById(R.id.segments_parent);
                    segAddonLayout = itemView.findViewById(R.id.seg_addon_layout);
                    segAddonNames = itemView.findViewById(R.id.service_addons);
                    formsHeadingView = itemView.findViewById(R.id.segments_service_forms);
                    cvFullServiceLyt = itemView.findViewById(R.id.segmented_service_item_cv);
                    break;
                // One segment's own views, including its progress, remove and menu controls.
                case TYPE_SEGMENTS:
                    segmentStartTimeView = itemView.findViewById(R.id.segment_start_time);
                    segmentEndTimeView = itemView.findViewById(R.id.segment_end_time);
                    segmentNameView = itemView.findViewById(R.id.segment_name);
                    swipeLayout = itemView.findViewById(R.id.swipeLayout);
                    serviceRemoveImg = itemView.findViewById(R.id.iv_service_remove);
                    roomNameLyt = itemView.findViewById(R.id.ll_room_layout);
                    roomName = itemView.findViewById(R.id.segment_room);
                    therapistLayout = itemView.findViewById(R.id.ll_therapist_layout);
                    therapistName = itemView.findViewById(R.id.segment_therapist);
                    serviceStartText = itemView.findViewById(R.id.ll_service_start);
                    serviceUndoText = itemView.findViewById(R.id.ll_service_undo);
                    serviceStatus = itemView.findViewById(R.id.ll_service_status);
                    startTextDivider = itemView.findViewById(R.id.end_start_text_divider);
                    cvFullServiceLyt = itemView.findViewById(R.id.service_item_cv);
                    serviceIndicatorView = itemView.findViewById(R.id.tv_service_type_indicator_);
                    segmentMenuIcon = itemView.findViewById(R.id.segment_menu_icon);
                    break;
                // One form entry's title, dates, submitter and status views.
                case TYPE_FORMS:
                    serviceFormTitle = itemView.findViewById(R.id.form_title);
                    serviceFormSubmittedDate = itemView.findViewById(R.id.submitted_date);
                    serviceFormSubmitterName = itemView.findViewById(R.id.submitter_name);
                    serviceFormExpiryDate = itemView.findViewById(R.id.expiry_date);
                    formStatusView = itemView.findViewById(R.id.form_submit_information);
                    formSubmittedByTextView = itemView.findViewById(R.id.submitted_by);
                    formExpiryTextView = itemView.findViewById(R.id.expiry);
                    break;
                // Normal rows, and any unknown type, use the normal-service ids.
                case TYPE_NORMAL_SERVICE:
                default:
                    serviceRemoveImg = itemView.findViewById(R.id.iv_service_remove);
                    llheadertiming = itemView.findViewById(R.id.ll_appt_service_therapist);
                    ivScdFilled = itemView.findViewById(R.id.iv_appointment_scd_filled);
                    ivScdHistory = itemView.findViewById(R.id.iv_appointment_scd_history);
                    serviceName = itemView.findViewById(R.id.tv_service_name);
                    menuIcon = itemView.findViewById(R.id.menu_icon);
                    serviceTypeIndicator = itemView.findViewById(R.id.tv_service_type_indicator);
                    tvServiceStartTime = itemView.findViewById(R.id.tv_appt_start_time);
                    serviceStartText = itemView.findViewById(R.id.ll_service_start);
                    serviceUndoText = itemView.findViewById(R.id.ll_service_undo);
                    serviceStatus = itemView.findViewById(R.id.ll_service_status);
                    therapistName = itemView.findViewById(R.id.tv_service_therapist);
                    roomName = itemView.findViewById(R.id.tv_room_therapist);
                    roomNameLyt = itemView.findViewById(R.id.ll_room_layout);
                    therapistLayout = itemView.findViewById(R.id.ll_therapist_layout);
                    swipeLayout = itemView.findViewById(R.id.swipeLayout);
                    tvAddonsNames = itemView.findViewById(R.id.tv_appt_addons_names);
                    cvFullServiceLyt = itemView.findViewById(R.id.service_item_cv);
                    serviceFormHeading = itemView.findViewById(R.id.service_form_heading);
                    serviceFormParent = itemView.findViewById(R.id.service_forms_parent);
                    break;
            }

        }
    }

    /**
     * Enables or disables the guest-visible views that exist on this holder. Swiping is switched
     * off whether or not `isEnabled` is true, so this never turns swiping back on.
     */
    private void enableGuestData(ServicesViewHolder holder, boolean isEnabled) {
        updateViewState(isEnabled, holder.serviceName, holder.tvServiceStartTime, holder.serviceStartText, holder.serviceStatus, holder.therapistName, holder.therapistLayout, holder.tvAddonsNames);
        if (holder.swipeLayout != null) {
            holder.swipeLayout.setSwipeEnabled(false);
        }
    }

    /**
     * Null views are skipped because each holder type leaves most fields unset.
     */
    private void updateViewState(boolean isEnabled, View... views) {
        for (View view : views) {
            if (view != null) view.setEnabled(isEnabled);
        }
    }

    /**
     * Same null skipping as `updateViewState`, applied to visibility.
     */
    private void updateViewVisibility(int visibility, View... views) {
        for (View view : views) {
            if (view != null) view.setVisibility(visibility);
        }
    }

    /**
     * Splits the SCD string on '#' and reports true only when the second field equals "1". For
     * example, "x#1#y" gives true and "x#0" gives false. A non-empty string must contain at least
     * one '#'; otherwise reading index 1 throws.
     */
    private boolean getSCDStatus(AppointmentService appointmentService) {
        boolean canView = false;
        String scdString = appointmentService.getSCD();
        if (!Utilities.isEmptyOrNull(scdString)) {
            String[] splitValues = scdString.split("#");
            if (splitValues[INDEX_HAS_ANY_SCD].equals("1")) {
                canView = true;
            }
        }
        return canView;
    }

    /**
     * Counts add-ons by service name and lists them as "count name" entries. For [Mask, Mask,
     * Scrub] the counts are {Mask=2, Scrub=1}. At keyIndex 1 of 2 no comma is added but " & " is,
     * and at keyIndex 2 nothing is, giving "2 Mask & 1 Scrub". A single entry gets no separator.
     */
    private String updateAddonLayout(List<AppointmentService> addonServices) {

        HashMap<String, Integer> countedServices = new HashMap<>();
        StringBuilder stringOfServiceNames = new StringBuilder("");


        for (AppointmentService serviceItem : addonServices) {
            // The first occurrence of a name stores 1; each repeat adds 1.
            if (countedServices.get(serviceItem.getService().getName()) == null) {
                countedServices.put(serviceItem.getService().getName(), 1);
            } else {
                countedServices.put(serviceItem.getService().getName(),
                        countedServices.get(serviceItem.getService().getName()) + 1);
            }
        }

        // Build "<count> <name>" entries from the <ServiceName, Number> pairs

        final int indexPlusOneKey = 1;
        int size = countedServices.size();
        int keyIndex = indexPlusOneKey;

        // `HashMap` iteration order is unspecified, so entries may come out in a different order
        // from the input, for example "1 Scrub & 2 Mask".
        for (String serviceName : countedServices.keySet()) {

            Integer serviceCount = countedServices.get(serviceName);
            stringOfServiceNames.append(serviceCount);
            stringOfServiceNames.append(" ").append(serviceName);


            // Entries are separated by ", " and the last two are joined with " & "
            if (size > indexPlusOneKey && (keyIndex != size - indexPlusOneKey && keyIndex < size - indexPlusOneKey))
                stringOfServiceNames.append(", ");
            if (size > 1 && keyIndex == (size - indexPlusOneKey)) {
                stringOfServiceNames.append(" & ");
            }
            keyIndex++;
        }

        return stringOfServiceNames.toString();
    }
}
