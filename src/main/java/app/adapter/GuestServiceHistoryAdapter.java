/*
 * Binds a list of appointments into history rows. A row shows a day header, the first service
 * name, the staff names, the status label and a separator. The day header appears only where the
 * day changes from the row above, so the list should be sorted by start time for the headers to
 * group correctly. Clicking the service data area reports the appointment to the ItemSelectionView
 * listener. Clicking the invoice details opens ServicePriceGuestActivity using the Context
 * captured when rows are created.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.reports.callback.ItemSelectionView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.ActorName;
import com.cytevik.mpos.model.Appointment2;
import com.cytevik.mpos.model.ServiceDetails;
import com.cytevik.mpos.screens.guest.serviceprice.ServicePriceGuestActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import appointment.AppointmentStatus;
import resources2.Localizer;

public class GuestServiceHistoryAdapter extends RecyclerView.Adapter<GuestServiceHistoryAdapter.ServiceHistoryViewHolder> {
	private List<Appointment2> items;
	private ItemSelectionView listener;
	/**
	 * Maps appointment status codes to localized labels. It is built once when the class loads, so
	 * a later language change is not reflected.
	 */
	public static HashMap<Integer, String> statusLabels = new HashMap<>();

	static {
		statusLabels.put(AppointmentStatus.NEW.code, Localizer.getInstance().getString(R.string.txt_new));
		statusLabels.put(AppointmentStatus.NOSHOW.code, Localizer.getInstance().getString(R.string.no_show_title));
		statusLabels.put(AppointmentStatus.CLOSED.code, Localizer.getInstance().getString(R.string.txt_closed));
		statusLabels.put(AppointmentStatus.CHECKIN.code, Localizer.getInstance().getString(R.string.check_in_status_title));
		statusLabels.put(AppointmentStatus.CONFIRM.code, Localizer.getInstance().getString(R.string.confirm));
		statusLabels.put(AppointmentStatus.CANCELLED.code, Localizer.getInstance().getString(R.string.cancelled));
	}

	/**
	 * Set in onCreateViewHolder and used by the invoice click, so it is always filled before any
	 * row can be clicked.
	 */
	private Context context;

	public GuestServiceHistoryAdapter(ItemSelectionView listener, List<Appointment2> items) {
		this.items = items;
		this.listener = listener;
	}

	@Override
	public void onBindViewHolder(ServiceHistoryViewHolder holder, final int position) {
		// A null item sets nothing, so the row keeps whatever a recycled holder last showed.
		final Appointment2 appointment = items.get(position);

		if (appointment != null) {

			Date date = CommonUtils.parseDate(appointment.getStartTime(), "yyyy-MM-dd HH:mm:ss");
			// The header is hidden when this row starts on the same calendar day as the row above.
			// For example, rows at 09:00 and 14:00 on one day show the header only on the 09:00
			// row.
			if (position > 0 && items.get(position - 1) != null) {
				Date prevDate = CommonUtils.parseDate(items.get(position - 1).getStartTime(), "yyyy-MM-dd HH:mm:ss");
				if (CommonUtils.startOfDay(date).compareTo(CommonUtils.startOfDay(prevDate)) == 0) {
					holder.dateView.setVisibility(View.GONE);
				} else {
					holder.dateView.setVisibility(View.VISIBLE);
				}
			} else {
				holder.dateView.setVisibility(View.VISIBLE);
			}
			// The text is set even when the header is hidden, so a recycled holder is correct once
			// it becomes visible.
			holder.dateView.setText(CommonUtils.formatDate(date, "EEEE, MMM dd"));

			if (appointment.getServices() != null && !appointment.getServices().isEmpty()) {
				// Only the first service is named, and an empty or null list blanks the field.
				holder.serviceNameView.setText(appointment.getServices().get(0).getServiceName());
			} else {
				holder.serviceNameView.setText("");
			}


			if (appointment.getActors() != null) {
				holder.therapistView.setText(joinStaffNames(appointment.getActors()));
			} else {
				holder.therapistView.setText("");
			}

			// INVISIBLE on the last row hides the separator but keeps its space in the layout.
			if (position == items.size() - 1) {
				holder.separatorView.setVisibility(View.INVISIBLE);
			} else {
				holder.separatorView.setVisibility(View.VISIBLE);
			}
			if (canViewServiceDetails(appointment.getServices())) {
				holder.serviceDataLayout.setVisibility(View.VISIBLE);
				holder.serviceDataLayout.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The position is the one captured at bind time.
						listener.showSelectedItem(appointment, position);
					}
				});
			} else {
				holder.serviceDataLayout.setVisibility(View.GONE);
			}
			// A status with no label clears statusView.
			if (statusLabels.get(appointment.getStatus()) != null) {
				holder.statusView.setText(statusLabels.get(appointment.getStatus()));
			} else {
				holder.statusView.setText("");
			}

			holder.invoiceDetailsView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The appointment is passed to the activity under the
					// "guest_service_price_data" extra key.
					Intent goTos = new Intent(context, ServicePriceGuestActivity.class);
					goTos.putExtra("guest_service_price_data", appointment);
					context.startActivity(goTos);

				}
			});
		}

	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	/**
	 * True only when the first service has a non-empty form details list and at least one of the
	 * two service custom data permissions is enabled. Any other service in the list is not
	 * checked.
	 */
	private boolean canViewServiceDetails(List<ServiceDetails> services) {
		return services != null && services.size() != 0 && services.get(0).getServiceFormDetails() != null && services.get(0).getServiceFormDetails().size() > 0
				&& (RoleManager.ServiceCustomDataPermissions.isServiceCustomData0Enabled() || RoleManager.ServiceCustomDataPermissions.isServiceCustomData1Enabled());
	}


	@Override
	public ServiceHistoryViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// Saved for the invoice click handler in onBindViewHolder.
		context = viewGroup.getContext();
		View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_guest_history_item, viewGroup, false);
		return new ServiceHistoryViewHolder(v);
	}

	/**
	 * Looks up the row's child views once, so binding does no findViewById calls.
	 */
	public class ServiceHistoryViewHolder extends RecyclerView.ViewHolder {
		private TextView dateView;
		private View itemView;
		private CustomTextView serviceNameView;
		private TextView statusView;
		private TextView invoiceDetailsView;
		private CustomTextView therapistView;
		private View separatorView;
		private LinearLayout serviceDataLayout;
		private LinearLayout feedbackLayout;

		public ServiceHistoryViewHolder(View itemView) {
			super(itemView);
			this.itemView = itemView;
			dateView = (TextView) itemView.findViewById(R.id.tv_guest_history_item_date);
			serviceNameView = (CustomTextView) itemView.findViewById(R.id.tv_guest_history_item_name);
			statusView = (TextView) itemView.findViewById(R.id.tv_guest_history_status);
			invoiceDetailsView = (TextView) itemView.findViewById(R.id.tv_guest_invoice_details);
			therapistView = (CustomTextView) itemView.findViewById(R.id.tv_guest_history_therapist);
			separatorView = itemView.findViewById(R.id.v_guest_history_seperator);
			serviceDataLayout = (LinearLayout) itemView.findViewById(R.id.ll_guest_history_service_data);
			feedbackLayout = (LinearLayout) itemView.findViewById(R.id.ll_guest_history_feedback);
		}
	}

	// Joins staff first and last names, one staff member per line, skipping repeated ids
	String joinStaffNames(List<ActorName> actors) {
		// Each name is added only the first time its id is seen, and ",\n" goes before every name
		// except the first. For example, actors A(id 1), B(id 2) and A(id 1) give "A-first
		// A-last,\nB-first B-last".
		StringBuffer staffNames = new StringBuffer("");
		List<String> strings = new ArrayList<>();
		for (int i = 0; i < actors.size(); i++) {
			ActorName actorName = actors.get(i);
			if (!strings.contains(actorName.getId())) {
				staffNames.append(staffNames.length() > 0 ? ",".concat("\n") : "");
				staffNames.append(actorName.getActorFName() + " " + actorName.getActorLName());
				strings.add(actorName.getId());
			}
		}
		return staffNames.toString();
	}
}
