/*
 * Binds a list of guest appointments to history rows in a RecyclerView, one row per appointment.
 * onCreateViewHolder inflates each row and records the parent's context, which the invoice-details
 * click later uses to start ServicePriceGuestActivity. onBindViewHolder fills the row from the
 * appointment at that position and decides whether to show a date header by comparing it with the
 * previous item, so the list is expected to arrive grouped by day. Taps on the custom-data area go
 * to the GuestHistoryItemClickListener given to the constructor, and status codes become labels
 * through the shared statusMap.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GDActor;
import com.cytevik.mpos.model.GDAppt;
import com.cytevik.mpos.model.GDService;
import com.cytevik.mpos.screens.guest.serviceprice.ServicePriceGuestActivity;
import com.cytevik.mpos.ui.AppointmentGroupStatus;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.ui.interactor.GuestHistoryItemClickListener;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class GuestHistoryServicesListAdapter extends RecyclerView.Adapter<GuestHistoryServicesListAdapter.ViewHolder> {
    private Context mContext;
    private List<GDAppt> guestAppointmentsList;
    private GuestHistoryItemClickListener guestHistoryItemClickListener;
    /**
     * Maps AppointmentGroupStatus integer values to the label shown in tvStatus; a code missing
     * from this map shows an empty status. Being static, the map is filled once when the class
     * loads and is shared by every adapter instance.
     */
    public static HashMap<Integer, String> statusMap = new HashMap<>();

    static {
        statusMap.put(AppointmentGroupStatus.NEW.value, "New");
        statusMap.put(AppointmentGroupStatus.NOSHOW.value, "No-show");
        statusMap.put(AppointmentGroupStatus.CLOSED.value, "Closed");
        statusMap.put(AppointmentGroupStatus.CHECKIN.value, "Check-in");
        statusMap.put(AppointmentGroupStatus.CONFIRM.value, "Confirm");
        statusMap.put(AppointmentGroupStatus.CANCELLED.value, "Cancelled");
    }

    /**
     * The list is held by reference, not copied, so changes the caller makes to it appear only
     * after the caller notifies the adapter.
     */
    public GuestHistoryServicesListAdapter(GuestHistoryItemClickListener guestHistoryItemClickListener, List<GDAppt> guestAppointmentsList) {
        this.guestAppointmentsList = guestAppointmentsList;
        this.guestHistoryItemClickListener = guestHistoryItemClickListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // mContext is set here from the parent, so it stays null until the first view holder has
        // been created; the invoice-details click depends on it.
        mContext = parent.getContext();
        View serviceItem = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_guest_history_item, parent, false);
        return new ViewHolder(serviceItem);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GDAppt appointment = guestAppointmentsList.get(position);
        if (null != appointment) {
            // Start times must match yyyy-MM-dd HH:mm:ss; the parsed date feeds both the header
            // comparison and the displayed header text.
            Date currentItemDate = Utilities.getDate(appointment.getStartTime(), "yyyy-MM-dd HH:mm:ss");
            // The header is hidden when the previous appointment falls on the same calendar day,
            // compared after getZeroTimeDate drops the time. For example, rows at 09:00 and 15:30
            // on one day show the header only above the 09:00 row. Position 0, or a null previous
            // item, always shows it.
            if (position > 0 && guestAppointmentsList.get(position - 1) != null) {
                Date prevItemDate = Utilities.getDate(guestAppointmentsList.get(position - 1).getStartTime(), "yyyy-MM-dd HH:mm:ss");
                if (Utilities.getZeroTimeDate(currentItemDate).compareTo(Utilities.getZeroTimeDate(prevItemDate)) == 0) {
                    holder.tvDate.setVisibility(View.GONE);
                } else
                    holder.tvDate.setVisibility(View.VISIBLE);
            } else {
                holder.tvDate.setVisibility(View.VISIBLE);
            }
            // The header text is the weekday name followed by the short month name and a two-digit
            // day.
            String date = Utilities.getDateString(currentItemDate, "EEEE, MMM dd");

            holder.tvDate.setText(date);
            // Only the first service's name is shown.
            if (null != appointment.getServices() && !appointment.getServices().isEmpty())
                holder.tvName.setText(appointment.getServices().get(0).getServiceName());
            else
                holder.tvName.setText("");
            // Therapist text lists every actor once, built by getActorsNames; a null actor list
            // leaves the field empty so a recycled row drops its old names.
            if (null != appointment.getActors()) {
                holder.tvTherapist.setText(getActorsNames(appointment.getActors()));
            } else {
                holder.tvTherapist.setText("");
            }


            // The last row hides its separator with INVISIBLE, so the separator's space is kept;
            // both branches set visibility because holders are recycled between positions.
            if (position == guestAppointmentsList.size() - 1) {
                holder.vSeperator.setVisibility(View.INVISIBLE);
            } else {
                holder.vSeperator.setVisibility(View.VISIBLE);
            }

            // Both branches set visibility so a recycled row never keeps a stale custom-data area;
            // the click reports the appointment together with its adapter position.
            if (showCustomFormData(appointment.getServices()))
            {
                holder.llCustomData.setVisibility(View.VISIBLE);
                holder.llCustomData.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guestHistoryItemClickListener.onCustomDataClicked(appointment,position);
                    }
                });

            }
            else {
                holder.llCustomData.setVisibility(View.GONE);

            }

            // A status with no entry in statusMap clears the text instead of leaving the label
            // from a previously bound appointment.
            if(statusMap.get(appointment.getStatus())!= null) {
                String status = statusMap.get(appointment.getStatus());
                holder.tvStatus.setText(status);
            } else {
                holder.tvStatus.setText("");
            }

            // Opens ServicePriceGuestActivity with the whole appointment under the extra key
            // guest_service_price_data, so GDAppt must be a type an Intent extra can carry.
            holder.tvInvoiceDetails.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ServicePriceGuestActivity.class);
                    intent.putExtra("guest_service_price_data",appointment);
                    mContext.startActivity(intent);
                }
            });
        }
    }

     /**
      * Joins each actor's first and last name, separated by a comma and a newline, and skips any
      * actor whose id was already added, since one appointment with several services can list the
      * same actor more than once. For example, actors A, B, A give A, then a newline, then B. The
      * list must not be null.
      */
     String getActorsNames(List<GDActor> gdActors) {
         StringBuffer actorName = new StringBuffer();
         List<String> actorIDs = new ArrayList<>();
         for (int i = 0; i < gdActors.size(); i++) {
             GDActor gdActor = gdActors.get(i);
             // Remove duplication actor if appointment contain more then 1 service
             if (!actorIDs.contains(gdActor.getId())) {
                 // The separator goes before every name except the first, so the result never
                 // starts or ends with a comma.
                 actorName.append(actorName.length() > 0 ? ",".concat("\n") : "");
                 actorName.append(new StringBuffer().append(gdActor.getActorFName()).append(" ").append(gdActor.getActorLName()));
                 actorIDs.add(gdActor.getId());
             }
         }
         return actorName.toString();

    }

    @Override
    public int getItemCount() {
        // Counts the list given to the constructor, so that list must not be null.
        return guestAppointmentsList.size();
    }

    /**
     * Looks up each row's views once so that binding only has to set their content.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private View rootview;
        private CustomTextView tvName;
        private CustomTextView tvTherapist;
        private TextView tvDate;
        private TextView tvStatus;
        private TextView tvInvoiceDetails;
        private View vSeperator;
        private LinearLayout llCustomData;
        private LinearLayout llFeedback;

        public ViewHolder(View rootView) {
            super(rootView);
            this.rootview = rootView;

            tvDate = (TextView) rootView.findViewById(R.id.tv_guest_history_item_date);
            tvName = (CustomTextView) rootView.findViewById(R.id.tv_guest_history_item_name);
            tvStatus = (TextView) rootView.findViewById(R.id.tv_guest_history_status);
            tvInvoiceDetails = (TextView) rootView.findViewById(R.id.tv_guest_invoice_details);
            tvTherapist = (CustomTextView) rootView.findViewById(R.id.tv_guest_history_therapist);
            vSeperator = rootView.findViewById(R.id.v_guest_history_seperator);
            llCustomData = (LinearLayout) rootView.findViewById(R.id.ll_guest_history_service_data);
            llFeedback = (LinearLayout) rootView.findViewById(R.id.ll_guest_history_feedback);
        }
    }

    /**
     * The custom-data area is shown only when the first service has at least one form detail and
     * the current role can either view or edit service custom data; services after the first are
     * never checked. A null or empty service list returns false.
     */
    private boolean showCustomFormData(List<GDService> guestAppointmentsServiceList)
    {
        //check for null
        if(guestAppointmentsServiceList == null || guestAppointmentsServiceList.size() == 0)
            return false;

        GDService gdService = guestAppointmentsServiceList.get(0);
        if(null == gdService.getServiceFormDetails() || gdService.getServiceFormDetails().size() <= 0)
            return false;

        if(!RoleManager.ServiceCustomData.canView() && !RoleManager.ServiceCustomData.canEdit())
            return false;

        else return true;
    }
}
