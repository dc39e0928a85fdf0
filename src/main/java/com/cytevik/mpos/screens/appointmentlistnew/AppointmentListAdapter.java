/*
 * Feeds a RecyclerView with appointment groups sorted by start time, showing each as either an
 * appointment card or a block-out row depending on whether the group has a block-out. The
 * constructor and setAppointments sort the held list in place. onCreateViewHolder and
 * onBindViewHolder then pick the layout and hand off to the two bind methods, which add a morning,
 * afternoon, evening or night header only where the period changes from the previous row.
 * Appointment cards get one service row per visible appointment, or, with the feature flag on,
 * rows that merge standalone appointments by therapist. Clicking a card stores its id in
 * selectedKey, redraws all rows and notifies the listener the context provides.
 */
package com.cytevik.mpos.screens.appointmentlistnew;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AppointmentDisplayStyle;
import com.cytevik.mpos.model.appointment.Appointment;
import com.cytevik.mpos.model.appointment.AppointmentGroup;
import com.cytevik.mpos.model.appointment.AppointmentService;
import com.cytevik.mpos.model.appointment.AppointmentStatus;
import com.cytevik.mpos.model.appointment.Therapist;
import com.cytevik.mpos.model.v2invoices.Equipment;
import com.cytevik.mpos.model.v2invoices.IdNameRef;
import com.cytevik.mpos.screens.appointmentdetail.AppointmentDetailNewFragment;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import resources2.Localizer;
import app.session.AppSession;

public class AppointmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference and sorted in place, so the list given to the constructor is itself
     * reordered and later refilled by setAppointments.
     */
    private List<AppointmentGroup> appointmentGroups;
    /**
     * Set only when the context implements the interface; otherwise it stays null.
     */
    OnAppointmentGroupClickListener groupClickListener;
    /**
     * Appointment id of the selected group; it starts empty so no row matches until a click or
     * setSelectedKey sets it.
     */
    String selectedKey = "";
    /**
     * Localized once here and appended to every service row's minute count.
     */
    private String minutesShortLabel;
    /**
     * Zone id passed to AppointmentGroup.getStartHour when choosing section headers.
     */
    private String timeZoneId;

    AppointmentListAdapter(Context context, List<AppointmentGroup> appointments, String timeZoneId) {
        this.context = context;
        this.appointmentGroups = appointments;
        if (context instanceof OnAppointmentGroupClickListener) {
            groupClickListener = (OnAppointmentGroupClickListener) context;
        }
        this.timeZoneId = timeZoneId;
        minutesShortLabel = Localizer.getInstance().getString(R.string.minutes_short);
        // Sorting here means the very first bind is already in start-time order.
        sortGroups();
    }

    /**
     * Builds one service row for a single appointment: start time, service name, therapist, room,
     * equipment and duration.
     */
    private View createServiceItemView(Appointment appointment) {
        View serviceItemView = View.inflate(context, R.layout.list_item_appt_service_new, null);

        String startTime = DateUtils.formatTimeOfDay(appointment.getStartTime(), context);
        TextView startTimeTxt = (TextView) serviceItemView.findViewById(R.id.tv_appt_start_time);
        TextView serviceNameTxt = (TextView) serviceItemView.findViewById(R.id.tv_appt_service_name);
        TextView therapistNameLabel = serviceItemView.findViewById(R.id.tv_service_therapist_name);

        TextView durationTxt = (TextView) serviceItemView.findViewById(R.id.tv_appt_service_time);
        TextView roomNameText = (TextView) serviceItemView.findViewById(R.id.tv_room_name);
        TextView equipmentNameText = (TextView) serviceItemView.findViewById(R.id.tv_equipment_name);
        View typeIndicatorView = serviceItemView.findViewById(R.id.tv_service_type_indicator);
        CustomTextView servicedByLabel = serviceItemView.findViewById(R.id.tv_service_therapist_by);
        final CustomTextView roomLabel = (CustomTextView) serviceItemView.findViewById(R.id.tv_room);
        final CustomTextView equipmentLabel = (CustomTextView) serviceItemView.findViewById(R.id.tv_equipment);

        startTimeTxt.setText(startTime);

        long startTimeMilliSec = appointment.getStartTimeCalendar().getTimeInMillis();
        long endTimeMilliSec = appointment.getEndTimeCalendar().getTimeInMillis();

        // Whole minutes by integer division, so seconds are dropped. For example, 10:00 to 10:45
        // gives 2,700,000 ms / 60,000 = 45, shown as 45 followed by the short minutes label.
        long duration = (endTimeMilliSec - startTimeMilliSec) / (60 * 1000);

        // Any NullPointerException from the color lookup is swallowed, leaving the indicator with
        // the layout's background.
        try {
            typeIndicatorView.setBackgroundColor(context.getResources()
                    .getColor(AppointmentDetailNewFragment
                            .statusColors.get(appointment.getTherapistPreferenceType())));
        } catch (NullPointerException e) {

        }

        // Without a service, the name, therapist, room and equipment views keep their layout
        // defaults; only start time and duration are filled.
        if (appointment.getService() != null) {
            serviceNameTxt.setText(appointment.getService().getName());
            if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
                // Prefers the therapist's nickname and falls back to first and last name joined;
                // getTherapist() must be non-null here.
                therapistNameLabel.setText(TextUtils.isEmpty(appointment.getTherapist().getNickName()) ?
                        AppUtils.joinNameParts(appointment.getTherapist().getFirstName(), appointment.getTherapist().getLastName()) :
                        appointment.getTherapist().getNickName());
                servicedByLabel.setVisibility(View.VISIBLE);
                therapistNameLabel.setVisibility(View.VISIBLE);
            } else {
                servicedByLabel.setVisibility(View.GONE);
                therapistNameLabel.setVisibility(View.GONE);
            }

            // Room label and value are shown or hidden together, and shown only for a non-empty
            // room name.
            if (appointment.getRoom() != null && !TextUtils.isEmpty(appointment.getRoom().getName())) {
                roomNameText.setVisibility(View.VISIBLE);
                roomLabel.setVisibility(View.VISIBLE);
                roomNameText.setText(appointment.getRoom().getName());
            } else {
                roomNameText.setVisibility(View.GONE);
                roomLabel.setVisibility(View.GONE);
            }

            if (appointment.getEquipment() != null && !TextUtils.isEmpty(appointment.getEquipment().getName())) {
                equipmentNameText.setVisibility(View.VISIBLE);
                equipmentLabel.setVisibility(View.VISIBLE);
                equipmentNameText.setText(appointment.getEquipment().getName());
            } else {
                equipmentNameText.setVisibility(View.GONE);
                equipmentLabel.setVisibility(View.GONE);
            }
        }

        durationTxt.setText(String.format(Locale.ENGLISH, "%d%s", duration, minutesShortLabel));
        return serviceItemView;
    }

    /**
     * Builds one row for appointments shown together. The list must be non-empty, since the start
     * time, indicator color and therapist all come from its first element.
     */
    private View createGroupedServiceView(List<Appointment> appointments) {
        View serviceItemView = View.inflate(context, R.layout.list_item_appt_service_new, null);
        String startTime = DateUtils.formatTimeOfDay(appointments.get(0).getStartTime(), context);
        TextView startTimeTxt = (TextView) serviceItemView.findViewById(R.id.tv_appt_start_time);
        TextView serviceNameTxt = (TextView) serviceItemView.findViewById(R.id.tv_appt_service_name);
        TextView therapistNameLabel = serviceItemView.findViewById(R.id.tv_service_therapist_name);
        TextView roomNameTxt = (TextView) serviceItemView.findViewById(R.id.tv_room_name);
        TextView equipmentNameText = (TextView) serviceItemView.findViewById(R.id.tv_equipment_name);
        View typeIndicatorView = serviceItemView.findViewById(R.id.tv_service_type_indicator);
        CustomTextView servicedByLabel = serviceItemView.findViewById(R.id.tv_service_therapist_by);
        final CustomTextView roomLabel = (CustomTextView) serviceItemView.findViewById(R.id.tv_room);
        final CustomTextView equipmentLabel = (CustomTextView) serviceItemView.findViewById(R.id.tv_equipment);

        startTimeTxt.setText(startTime);

        try {
            typeIndicatorView.setBackgroundColor(context.getResources()
                    .getColor(AppointmentDetailNewFragment
                            .statusColors.get(appointments.get(0).getTherapistPreferenceType())));
        } catch (NullPointerException e) {

        }

        // Service names are joined with ", " in list order, skipping null services or names and
        // keeping duplicates. For example, Massage, null, Facial gives "Massage, Facial".
        StringBuilder servicesName = new StringBuilder();

        int count = 0;
        for (Appointment appointment: appointments) {
            AppointmentService service = appointment.getService();
            if (service != null) {
                String name = service.getName();
                if (name != null) {
                    count++;
                    if (count > 1) {
                        servicesName.append(", ");
                    }
                    servicesName.append(name);
                }
            }
        }
        serviceNameTxt.setText(servicesName);

        // Room names pass through a HashSet, so duplicates collapse and the joined order follows
        // the set's iteration order, not the list's. Rooms A, B, A yield the two names A and B.
        Set roomDataSet = new HashSet();
        StringBuilder roomsName = new StringBuilder();
        for (Appointment appointment: appointments) {
            IdNameRef room = appointment.getRoom();
            if (room != null) {
                String name = room.getName();
                if (name != null) {
                    roomDataSet.add(name);
                }
            }
        }
        // Both branches join the set's elements with ", "; a single room yields just its name.
        if (roomDataSet.size() > 1) {
            for (int index = 0; index < roomDataSet.size(); index++) {
                roomsName.append(roomDataSet.toArray()[index]);
                if (index != roomDataSet.size() - 1) {
                    roomsName.append(", ");
                }
            }
        } else if (roomDataSet.size() == 1) {
            roomsName.append(roomDataSet.toArray()[0]);
        }
        // With no room names, the room label and value are hidden together.
        if (!roomsName.toString().isEmpty()) {
            roomNameTxt.setVisibility(View.VISIBLE);
            roomLabel.setVisibility(View.VISIBLE);
            roomNameTxt.setText(roomsName.toString());
        } else {
            roomNameTxt.setVisibility(View.GONE);
            roomLabel.setVisibility(View.GONE);
        }

        // Equipment names are deduplicated and joined the same way as rooms.
        Set equipmentDataSet = new HashSet();
        StringBuilder equipmentName = new StringBuilder();
        for (Appointment appointment: appointments) {
            Equipment equipment = appointment.getEquipment();
            if (equipment != null) {
                String name = equipment.getName();
                if (name != null) {
                    equipmentDataSet.add(name);
                }
            }
        }
        if (equipmentDataSet.size() > 1) {
            for (int index = 0; index < equipmentDataSet.size(); index++) {
                equipmentName.append(equipmentDataSet.toArray()[index]);
                if (index != equipmentDataSet.size() - 1) {
                    equipmentName.append(", ");
                }
            }
        } else if (equipmentDataSet.size() == 1) {
            equipmentName.append(equipmentDataSet.toArray()[0]);
        }
        if (!equipmentName.toString().isEmpty()) {
            equipmentNameText.setVisibility(View.VISIBLE);
            equipmentLabel.setVisibility(View.VISIBLE);
            equipmentNameText.setText(equipmentName.toString());
        } else {
            equipmentNameText.setVisibility(View.GONE);
            equipmentLabel.setVisibility(View.GONE);
        }

        // Only the first appointment's therapist is shown; the others in the list are not
        // consulted.
        if (RoleManager.getInstance().isCanAccessAppointmentBook()) {
            therapistNameLabel.setText(TextUtils.isEmpty(appointments.get(0).getTherapist().getNickName()) ?
                    AppUtils.joinNameParts(appointments.get(0).getTherapist().getFirstName(), appointments.get(0).getTherapist().getLastName()) :
                    appointments.get(0).getTherapist().getNickName());
            servicedByLabel.setVisibility(View.VISIBLE);
            therapistNameLabel.setVisibility(View.VISIBLE);
        } else {
            servicedByLabel.setVisibility(View.GONE);
            therapistNameLabel.setVisibility(View.GONE);
        }

        return serviceItemView;
    }

    /**
     * Fills an appointment card: section header, status colors, guest name and service rows for
     * the group's visible appointments, then sets the click listener.
     */
    private void bindAppointmentViewHolder(AppointmentViewHolder viewHolder,
                                           AppointmentGroup appointmentGroup,
                                           int position) {
        // The first row has no previous group to compare with, so it always receives a header.
        int headerResId;
        if (position == 0) {
            headerResId = getSectionHeaderResource(null, appointmentGroup);
        } else {
            headerResId = getSectionHeaderResource(appointmentGroups.get(position - 1),
                    appointmentGroup);
        }
        // A result of -1 means the previous row is in the same day period, so the header card is
        // hidden.
        if (headerResId == -1) {
            viewHolder.headerCard.setVisibility(View.GONE);
        } else {
            viewHolder.sectionTitle.setText(Localizer.getInstance().getString(headerResId));
            viewHolder.headerCard.setVisibility(View.VISIBLE);
        }

        // True only when this group is the selected one and the screen is in landscape; that row
        // then uses the status color drawable as its background instead of the normal item
        // background.
        boolean isLandscape = selectedKey.equals(appointmentGroup.getAppointmentId())
                && context.getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        // Status text and drawables come from the group's progress state, its status and the start
        // time of its first visible appointment.
        AppointmentDisplayStyle status = AppUtils.buildAppointmentStatus(
                AppUtils.getGroupProgressState(appointmentGroup),
                appointmentGroup.getStatus(),
                context,
                getAppointmentStartTime(appointmentGroup));

        viewHolder.statusText.setText(status.getStatusText());
        viewHolder.statusIndicator.setBackgroundResource(status.getColorCodeTxtBgDrawable());
        viewHolder.guestRow.setBackgroundResource(isLandscape ? status.getColorCodeTxtBgDrawable() :
                status.getAppointmentItemBgDrawable());

        // The guest name comes from the first appointment even if that appointment is skipped
        // below. It stays empty when there is no list or no guest.
        String recipientName = "";
        if (appointmentGroup.getAppointmentList() != null && !appointmentGroup.getAppointmentList().isEmpty()) {
            Appointment appointment = appointmentGroup.getAppointmentList().get(0);
            if (appointment.getGuest() != null) {
                recipientName = AppUtils.joinNameWithOptionalLast(appointment.getGuest().getFirstName(), appointment.getGuest().getLastName());
            }
        }
        viewHolder.guestName.setText(recipientName);
        // Holders are recycled, so earlier service rows must be removed before this group's rows
        // are added.
        viewHolder.servicesLayout.removeAllViews();

        if (appointmentGroup.getAppointmentList() != null) {
            // Becomes true once any appointment passes the add-on and visibility filter; if none
            // does, the name card is hidden.
            boolean flag = false;

            List<Appointment> appointmentList = appointmentGroup.getAppointmentList();
            // Keyed by an insertion counter, so the LinkedHashMap yields rows in the order each
            // group first appeared.
            Map<Integer, List<Appointment>> groupAppointmentsMap = new LinkedHashMap<>();
            // Maps a therapist id (null when there is no therapist) to that therapist's merged
            // standalone list. The same list object is also stored in groupAppointmentsMap, so
            // later additions appear in the row placed at the first one's position.
            Map<String, List<Appointment>> standaloneTherapistMap = new LinkedHashMap<>();
            int listCount = 0;
            for (Appointment item : appointmentList) {
                AppSession appSession = AppSession.getInstance();
                String currentTherapistId = null;
                if (appSession.getEmployee() != null) {
                    currentTherapistId = appSession.getEmployee().getId();
                }

                // An appointment is shown with appointment-book access, with the other mobile
                // setting, or when its therapist is the signed-in employee.
                // shouldSkipAppointment does not include the other mobile setting. In that last
                // check getTherapist() must be non-null.
                boolean isAppointmentBookTherapist = RoleManager.getInstance().isCanAccessAppointmentBook()
                        || RoleManager.OtherMobilePermissions.isOtherMobileSetting2Enabled()
                        || (currentTherapistId != null && currentTherapistId.equalsIgnoreCase(item.getTherapist().getId()));

                // Add-ons never get their own row, whatever the user's access.
                if (((item.getService() != null && item.getService().isAddon()) || !isAppointmentBookTherapist)) {
                    AppLog.info("Add-on skipped, " + item.toString());
                    continue;
                }

                // With the flag on, rows are collected first and built after the loop. For
                // example, standalone A and C for one therapist with a packaged B between them
                // give entries 0:[A, C] and 1:[B], which become two rows: "A, C", then B.
                if (AppUtils.isFeatureFlagEnabled()) {
                    if (isStandaloneAppointment(item)) {
                        String therapistId = null;
                        Therapist therapist = item.getTherapist();
                        if (therapist != null) {
                            therapistId = therapist.getId();
                        }
                        if (standaloneTherapistMap.containsKey(therapistId)) {
                            standaloneTherapistMap.get(therapistId).add(item);
                        } else {
                            List<Appointment> standaloneAppointmentList = new ArrayList<>();
                            standaloneAppointmentList.add(item);
                            standaloneTherapistMap.put(therapistId, standaloneAppointmentList);
                            groupAppointmentsMap.put(listCount, standaloneAppointmentList);
                            listCount++;
                        }
                    } else {
                        List<Appointment> groupAppointmentList = new ArrayList<>();
                        groupAppointmentList.add(item);
                        groupAppointmentsMap.put(listCount, groupAppointmentList);
                        listCount++;
                    }
                } else {
                    // With the flag off, each visible appointment gets its own row right away.
                    viewHolder.servicesLayout.addView(createServiceItemView(item));
                }
                flag = true;
            }

            if (AppUtils.isFeatureFlagEnabled()) {
                Collection<List<Appointment>> values = groupAppointmentsMap.values();
                for (List<Appointment> appointments : values) {
                    viewHolder.servicesLayout.addView(createGroupedServiceView(appointments));
                }
            }

            viewHolder.nameCard.setVisibility(flag ? View.VISIBLE : View.GONE);
        }

        // A new listener is created on each bind, capturing the current group and position.
        viewHolder.itemLayout.setOnClickListener(new GroupClickListener(this, appointmentGroup, position));

    }

    /**
     * Fills a block-out row: header, bookable icon, colors, start time with block-out name, and
     * duration. The group needs at least one appointment and a block-out; onBindViewHolder and
     * getItemViewType ensure both.
     */
    private void bindBlockOutViewHolder(BlockOutViewHolder viewHolder,
                                        AppointmentStatus blockOutData,
                                        final AppointmentGroup appointmentGroup,
                                        final int position) {
        int headerResId;
        if (position == 0) {
            headerResId = getSectionHeaderResource(null, appointmentGroup);
        } else {
            headerResId = getSectionHeaderResource(appointmentGroups.get(position - 1), appointmentGroup);
        }
        if (headerResId == -1) {
            viewHolder.headerCard.setVisibility(View.GONE);
        } else {
            // Unlike the appointment card, the text is set from the resource id directly on the
            // view, not through the Localizer.
            viewHolder.timeText.setText(headerResId);
            viewHolder.headerCard.setVisibility(View.VISIBLE);
        }

        viewHolder.bookableIndicator.setVisibility(blockOutData.isBookable() ? View.VISIBLE : View.GONE);

        // Colors are applied only when both are present. Each must be a string that
        // Color.parseColor accepts; otherwise it throws IllegalArgumentException.
        if (blockOutData.getTextColor() != null && blockOutData.getIndicatorColor() != null) {
            viewHolder.blockOutText.setTextColor(Color.parseColor(blockOutData.getTextColor()));
            viewHolder.blockOutTime.setTextColor(Color.parseColor(blockOutData.getTextColor()));
            viewHolder.blockOutIndicatorLayout.setBackgroundColor(Color.parseColor(blockOutData.getIndicatorColor()));
        }

        // The start time shown is the first appointment's, while the duration below uses the
        // group's own start and end.
        String startTime = DateUtils.formatTimeOfDay(appointmentGroup.getAppointmentList().get(0).getStartTime(), context);
        viewHolder.blockOutText.setText(String.format(Locale.ENGLISH, "%s - %s", startTime, appointmentGroup.getBlockOut().getName()));

        long startTimeMilliSec = appointmentGroup.getStartCalendar().getTimeInMillis();
        long endTimeMilliSec = appointmentGroup.getEndCalendar().getTimeInMillis();

        // The millisecond difference is cast to int before dividing, so results hold for spans up
        // to Integer.MAX_VALUE ms (about 24.8 days). A 90-minute block gives 5,400,000 / 60,000 =
        // 90.
        int duration = (int) (endTimeMilliSec - startTimeMilliSec) / (60 * 1000);
        viewHolder.blockOutTime.setText(AppUtils.formatDurationMinutes(duration));

        // Unlike appointment cards, this click leaves selectedKey unchanged and only notifies
        // groupClickListener, which must be non-null here.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                groupClickListener.onAppointmentGroupClick(appointmentGroup, position);
            }
        });
    }

    /**
     * Maps a 0–23 start hour to a period: below 12 is morning, 12–16 afternoon, 17–20 evening, and
     * 21 or later night. For example, 16 gives afternoon and 17 gives evening.
     */
    @StringRes
    private int getDayPeriodLabel(int startHour) {
        if (startHour < 12)
            return R.string.morning;
        else if (startHour < 17)
            return R.string.afternoon;
        else if (startHour < 21)
            return R.string.evening;
        else
            return R.string.night;
    }

    /**
     * Returns the current row's period label, or -1 when it falls in the same period as the
     * previous row; a null previous item always yields a label. For example, previous 11 and
     * current 13 give the afternoon label, while previous 13 and current 16 give -1.
     */
    private int getSectionHeaderResource(AppointmentGroup prevItem,
                                         AppointmentGroup currentItem) {
        int prevStartHour = -1;
        if (prevItem != null) {
            prevStartHour = prevItem.getStartHour(timeZoneId);
        }
        int curStartHour = currentItem.getStartHour(timeZoneId);

        if (prevStartHour == -1) {
            return getDayPeriodLabel(curStartHour);
        } else if (prevStartHour < 12 && curStartHour < 12) {
            return -1;
        } else if (prevStartHour >= 12 && curStartHour >= 12
                && prevStartHour < 17 && curStartHour < 17) {
            return -1;
        } else if (prevStartHour >= 17 && curStartHour >= 17
                && prevStartHour < 21 && curStartHour < 21) {
            return -1;
        } else if (prevStartHour >= 21 && curStartHour >= 21) {
            return -1;
        }

        // Reached when the two hours lie in different periods.
        return getDayPeriodLabel(curStartHour);
    }

    /**
     * To sort appointment list as per time
     */
    private String getAppointmentStartTime(AppointmentGroup appointmentGroup) {
        // Returns the start time of the first appointment that shouldSkipAppointment does not
        // skip. Falls back to the group's own start time when the list is null, empty or entirely
        // skipped. Used both for sorting and for the status.
        if (appointmentGroup.getAppointmentList() == null || appointmentGroup.getAppointmentList()
                .size() <= 0) {
            return appointmentGroup.getStartTime();
        }

        for (Appointment appointment : appointmentGroup.getAppointmentList()) {
            if (shouldSkipAppointment((appointment))) {
                continue;
            }
            return appointment.getStartTime();
        }
        return appointmentGroup.getStartTime();
    }

    private boolean isStandaloneAppointment(Appointment appointment) {
        // Standalone means no segment id (null or empty), no package id and a source other than
        // 16; only such appointments are merged per therapist.
        return ((appointment.getAppointmentSegmentId() == null
                || appointment.getAppointmentSegmentId()
                .equalsIgnoreCase(""))
                && appointment.getPackageId() == null
                && appointment.getSource() != 16);
    }

    /**
     * Same rule as the visibility check when binding, except the other mobile setting is not
     * considered here. A therapist is required when there is no appointment-book access and a
     * signed-in employee exists.
     */
    private boolean shouldSkipAppointment(Appointment item) {
        AppSession appSession = AppSession.getInstance();
        String currentTherapistId = null;
        if (appSession.getEmployee() != null) {
            currentTherapistId = appSession.getEmployee().getId();
        }

        boolean isAppointmentBookTherapist = RoleManager.getInstance().isCanAccessAppointmentBook()
                || (currentTherapistId != null && currentTherapistId.equalsIgnoreCase(item.getTherapist().getId()));

        return (item.getService() != null && item.getService().isAddon()) || !isAppointmentBookTherapist;
    }

    private int compareAppointmentGroups(AppointmentGroup lhs,
                                         AppointmentGroup rhs) {
        // rhsDate holds lhs's start and lhsDate holds rhs's, so compareTo is negative when lhs
        // starts earlier; this sorts ascending by start time.
        Date rhsDate = AppUtils.parseDate(getAppointmentStartTime(lhs), "yyyy-MM-dd'T'HH:mm:ss");
        Date lhsDate = AppUtils.parseDate(getAppointmentStartTime(rhs), "yyyy-MM-dd'T'HH:mm:ss");

        // When either parsed date is null, the pair is logged and counted as equal.
        if (rhsDate != null && lhsDate != null) {
            return rhsDate.compareTo(lhsDate);
        } else {
            AppLog.error("rhsDate= " + rhsDate + ", lhsDate= " + lhsDate);
        }
        return 0;
    }

    /**
     * Sorts appointmentGroups in place, ascending by each group's first visible start time.
     * Collections.sort is stable, so groups with equal times keep their prior order.
     */
    private void sortGroups() {
        Collections.sort(appointmentGroups,
                (lhs, rhs) -> compareAppointmentGroups(lhs, rhs));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return this.appointmentGroups == null ? 0 : this.appointmentGroups.size();
    }

    @Override
    public int getItemViewType(int position) {
        AppointmentGroup appointmentGroup = appointmentGroups.get(position);
        // 0 selects the appointment layout and 1 the block-out layout; onCreateViewHolder and
        // onBindViewHolder rely on these same values.
        return appointmentGroup.getBlockOut() == null ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Positions beyond the list bind nothing.
        if (appointmentGroups.size() > position) {
            AppointmentGroup appointmentGroup = appointmentGroups.get(position);
            // Groups with no appointments, or whose first appointment has a null id, are not
            // bound; their row is hidden, so it shows nothing of an earlier group.
            if (appointmentGroup.getAppointmentList() == null
                    || appointmentGroup.getAppointmentList().size() <= 0
                    || appointmentGroup.getAppointmentList().get(0).getAppointmentId() == null) {
                holder.itemView.setVisibility(View.GONE);
                return;
            }
            holder.itemView.setVisibility(View.VISIBLE);

            // Dispatches on the holder's type, which onCreateViewHolder built from
            // getItemViewType, so the casts match.
            if (holder.getItemViewType() == 0)
                bindAppointmentViewHolder((AppointmentViewHolder)holder,
                        appointmentGroup, position);
            else
                bindBlockOutViewHolder((BlockOutViewHolder)holder,
                        appointmentGroup.getBlockOut(), appointmentGroup, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                      int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(viewType == 1 ? R.layout.list_item_block_out :
                                R.layout.list_item_appointment_new,
                        parent, false);
        return viewType == 1 ? new BlockOutViewHolder(view) : new AppointmentViewHolder(view);
    }

    /**
     * Replaces the contents of the held list rather than the reference, then re-sorts and redraws
     * everything. The held list must be non-null, and appointments must not be that same list,
     * since clearing it first would leave nothing to copy.
     */
    void setAppointments(List<AppointmentGroup> appointments) {
        appointmentGroups.clear();
        appointmentGroups.addAll(appointments);
        sortGroups();
        notifyDataSetChanged();
    }

    /**
     * A full refresh, so both the previously selected and the newly selected rows redraw their
     * backgrounds.
     */
    void setSelectedKey(String appointmentId) {
        selectedKey = appointmentId;
        notifyDataSetChanged();
    }

    /**
     * An inner class, so each instance needs an adapter; it keeps the group and its position at
     * bind time for subclasses' onClick.
     */
    abstract class BaseGroupClickListener implements View.OnClickListener {

        int position;
        AppointmentGroup group;

        public BaseGroupClickListener(AppointmentGroup appointmentGroup, int position) {
            this.group = appointmentGroup;
            this.position = position;
        }
    }

    /**
     * Caches the appointment card's views, found once per inflated layout.
     */
    class AppointmentViewHolder extends RecyclerView.ViewHolder {

        TextView sectionTitle;
        TextView guestName;
        TextView statusText;
        View statusIndicator;
        LinearLayout servicesLayout;
        View timeIndicator;
        View itemLayout;
        View guestRow;
        CardView headerCard;
        CardView nameCard;

        AppointmentViewHolder(View itemView) {
            super(itemView);
            sectionTitle = itemView.findViewById(R.id.tv_appt_day_time);
            guestName = itemView.findViewById(R.id.tv_appt_guest_name);
            statusText = itemView.findViewById(R.id.tv_appt_status);
            statusIndicator = itemView.findViewById(R.id.appt_status_indicator);
            servicesLayout = itemView.findViewById(R.id.ll_appt_services);
            timeIndicator = itemView.findViewById(R.id.v_time_indicator);
            itemLayout = itemView.findViewById(R.id.rl_appt_item);
            guestRow = itemView.findViewById(R.id.ll_guest_row);
            headerCard = itemView.findViewById(R.id.tv_appt_day_time_header_card);
            nameCard = itemView.findViewById(R.id.name_card);
        }
    }

    /**
     * Caches the block-out row's views; its header ids are the same ones the appointment layout
     * uses.
     */
    class BlockOutViewHolder extends RecyclerView.ViewHolder {

        TextView blockOutText;
        TextView blockOutTime;
        TextView timeText;
        CardView headerCard;
        LinearLayout blockOutIndicatorLayout;
        ImageView bookableIndicator;

        BlockOutViewHolder(View itemView) {
            super(itemView);
            timeText = itemView.findViewById(R.id.tv_appt_day_time);
            headerCard = itemView.findViewById(R.id.tv_appt_day_time_header_card);
            blockOutText = itemView.findViewById(R.id.block_out_text);
            blockOutTime = itemView.findViewById(R.id.block_out_time);
            blockOutIndicatorLayout = itemView.findViewById(R.id.block_out_indicator_layout);
            bookableIndicator = itemView.findViewById(R.id.bookable_indicator);
        }
    }

    /**
     * Implemented by the hosting context, which the constructor checks for, and called with the
     * clicked group and its position.
     */
    public interface OnAppointmentGroupClickListener {
        void onAppointmentGroupClick(AppointmentGroup appointmentGroup, int position);
    }
}
