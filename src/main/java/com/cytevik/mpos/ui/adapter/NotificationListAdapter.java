/*
 * Binds notifications into rows. Each row has a date header, message, sender line, icon,
 * background and sent time, and these are chosen by the notification's message type. Types 62, 61
 * and 72 each have their own branch. Other types that NotificationHelper recognises share one
 * generic branch, and unrecognised types leave those views as they were from the row's earlier
 * use. A date header shows on the first row, and on any row whose date in the given time zone
 * differs from the row above it. Taps go to NotificationClickInterface, and binding also records
 * the position of the row whose id equals lastReadNotificationId.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import app.helpers.NotificationHelper;
import com.cytevik.mpos.model.CheckInNotification;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NotificationsViewHolder> {

	private Context context;
	private List<CheckInNotification> notificationList;
	private NotificationClickInterface notificationClickInterface;
	private String timeZoneString;
	/**
	 * Stays -1 until the row matching lastReadNotificationId is bound. It only reflects rows bound
	 * so far, not a search of the whole list.
	 */
	private int lastReadNotificationPosition = -1;
	private String lastReadNotificationId;

	public NotificationListAdapter(Context context,
					NotificationClickInterface notificationClickInterface,
					List<CheckInNotification> notificationList, String timeZoneString, String lastReadNotificationId) {
		this.context = context;
		this.notificationClickInterface = notificationClickInterface;
		this.notificationList = notificationList;
		this.timeZoneString = timeZoneString;
		this.lastReadNotificationId = lastReadNotificationId;
	}

	@NonNull
	@Override
	public NotificationsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int position) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_notification, parent, false);
		return new NotificationsViewHolder(view);
	}

	// Replace the contents of a view (invoked by the layout manager)
	@Override
	public void onBindViewHolder(@NonNull final NotificationsViewHolder holder, final int position) {

		final CheckInNotification notification = notificationList.get(position);
		// The header text is set on every bind, and its visibility is decided at the end. The
		// pattern gives the full weekday name, a two-digit day, the short month name and a
		// four-digit year.
		holder.tvDate.setText(Utilities.getDateString(Utilities.getDate(notification.getNotificationTime()), "EEEE, dd MMM yyyy"));

		String timeUTC = notification.getSentDate();
		// Turns the sent date from its ISO-like form into the short month, day and 12-hour time
		// with an AM/PM marker.
		String sentDate = DateUtils.reformatDate(timeUTC, "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, hh:mm a");


		if (notification.getMessageType() == 62) {
			String alert;
			// Non-empty message text is used as it is, even if it is only whitespace. Null or
			// empty text falls back to text built from the notification and the time zone.
			if (notification.getMessageText() != null && !notification.getMessageText().equalsIgnoreCase("")) {
				alert = notification.getMessageText();
			}
			else {
				alert = Utilities.getCheckInNotification(context, notification, timeZoneString);
			}
			holder.tvMessage.setText(alert);
			Utilities.getCheckInNotificationFooter(context, notification, timeZoneString);
			holder.ctvNotificationTime.setText(sentDate);
			holder.tvSender.setText(context.getString(R.string.alert));
			holder.icon.setImageResource(R.drawable.ic_alarm);
			holder.rlNotification.setBackgroundResource(R.drawable.selector_list_item);

		}
		else if (notification.getMessageType() == 61) {
			// Type 61 always builds its text from the notification and time zone, and shows no
			// sender text.
			String notificationStart = Utilities.getStartNotificationText(context, notification, timeZoneString);
			// The SpannableString has no spans, so it displays exactly like the plain string.
			SpannableString notificationStartSS = new SpannableString(notificationStart);

			holder.tvMessage.setText(notificationStartSS);
			holder.tvSender.setText("");
			Utilities.getStartNotificationFooter(context, notification, timeZoneString);
			holder.ctvNotificationTime.setText(sentDate);
			holder.icon.setImageResource(R.drawable.ic_alarm);
			holder.rlNotification.setBackgroundResource(R.drawable.selector_list_item);



		}
		else if (notification.getMessageType() == 72) {
			// Type 72 shows the raw message text and the notification's own sender, with the
			// connect icon and background.
			holder.tvMessage.setText(notification.getMessageText());
			Utilities.getStartNotificationFooter(context, notification, timeZoneString);
			holder.ctvNotificationTime.setText(sentDate);
			holder.tvSender.setText(notification.getSender());
			holder.icon.setImageResource(R.drawable.ic_connect_user);
			holder.rlNotification.setBackgroundResource(R.drawable.connect_notification_bg);

		} else if(NotificationHelper.isKnownNotificationType(notification.getMessageType())){
			// getMessageText must be non-null here, because trim() is called on it. The text is
			// trimmed, then each literal "<br />" becomes a line break, so "Hi<br />there "
			// becomes "Hi" and "there" on two lines.
			holder.tvMessage.setText(notification.getMessageText().trim().replace("<br />","\n"));
			holder.ctvNotificationTime.setText(sentDate);
			holder.tvSender.setText(NotificationHelper.notificationTitle(notification.getMessageType()));
			holder.icon.setImageResource(R.drawable.ic_fitness_class);
			holder.rlNotification.setBackgroundResource(R.drawable.connect_notification_bg);
		}


			// Hands the notification captured in this bind to the click interface.
			holder.rlNotification.setOnClickListener(new NotificationOnClickListener(notification) {
				@Override
				public void onClick(View v) {
					notificationClickInterface.onNotificationClick(notification);
				}
			});
		// If the id matches a row, its position is kept. A later bind of another row never clears
		// it.
		if (lastReadNotificationId != null && lastReadNotificationId.equals(notification.getId())) {
			lastReadNotificationPosition = position;
		}

		// Date Header
		if (position == 0) {
			holder.tvDate.setVisibility(View.VISIBLE);
		}
		else {
			CheckInNotification prevNotification = notificationList.get(position - 1);
			if (!Utilities.areOnSameDate(notification.getNotificationTime(), prevNotification.getNotificationTime(), timeZoneString)) {
				holder.tvDate.setVisibility(View.VISIBLE);
			}
			else {
				holder.tvDate.setVisibility(View.GONE);
			}
		}

	}

	@Override
	public int getItemCount() {
		return notificationList.size();
	}

	public class NotificationsViewHolder extends RecyclerView.ViewHolder {

		TextView tvDate;
		TextView tvMessage;
		CustomTextView ctvNotificationTime;
		TextView tvSender;
		View rlNotification;
		ImageView icon;


		public NotificationsViewHolder(View itemView) {
			super(itemView);
			tvDate = (TextView) itemView.findViewById(R.id.tv_notification_date);
			tvMessage = (TextView) itemView.findViewById(R.id.tv_notifications_text);
			ctvNotificationTime = (CustomTextView) itemView.findViewById(R.id.ctv_notification_time);
			tvSender = itemView.findViewById(R.id.tv_notification_name);
			rlNotification = itemView.findViewById(R.id.rl_notification);
			icon = itemView.findViewById(R.id.iv_icon);
		}

	}

	public interface NotificationClickInterface {
		void onNotificationClick(CheckInNotification notification);
	}

	/**
	 * Stores the notification, but the click body in onBindViewHolder reads the captured local
	 * variable instead of this field.
	 */
	private abstract class NotificationOnClickListener implements View.OnClickListener {
		CheckInNotification notification;

		public NotificationOnClickListener(CheckInNotification notification) {
			this.notification = notification;
		}
	}

}
