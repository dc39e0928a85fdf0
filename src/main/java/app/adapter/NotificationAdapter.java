/*
 * Binds AppointmentMessage entries to RecyclerView rows of a notification list. onCreateViewHolder
 * inflates a row and NotificationViewHolder caches its child views. onBindViewHolder picks the
 * text, title, icon and background by message type, attaches a click listener that passes the
 * message to the NotificationSelectionListener given at construction, and shows or hides a date
 * header by comparing each item's time with the previous item's time.
 */
package app.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import app.helpers.NotificationHelper;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

	/**
	 * Implemented by the host screen; NotificationClickListener.onClick calls it with the tapped
	 * row's message.
	 */
	public interface NotificationSelectionListener {
		public void onNotificationSelected(AppointmentMessage notification);
	}
	
	private Context context;
	/**
	 * Starts at -1 when no row has matched; binding sets it to the position whose message id
	 * equals selectedId.
	 */
	private int selectedPosition = -1;
	
	/**
	 * Zone passed to the AppUtils text builders and to the day comparison that controls the date
	 * header.
	 */
	private String timeZone;
	private String selectedId;
	
	NotificationSelectionListener listener;
	
	/**
	 * Kept by reference, so getItemCount and binding always read the list's current contents.
	 */
	private List<AppointmentMessage> notifications;
	
	public NotificationAdapter(Context context, NotificationSelectionListener listener, List<AppointmentMessage> notifications,
			String timeZone, String selectedId) {
		this.context = context;
		this.listener = listener;
		this.notifications = notifications;
		this.timeZone = timeZone;
		this.selectedId = selectedId;
	}
	@Override
	public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_notification, parent, false);
		return new NotificationViewHolder(v);
	}

	@Override
	public void onBindViewHolder(NotificationViewHolder holder, final int position) {

		AppointmentMessage notification = notifications.get(position);
		// Header text comes from the notification time, parsed at minute precision and formatted
		// as full weekday, two-digit day, short month and four-digit year.
		holder.dateText.setText(AppUtils.formatDate(AppUtils.parseMinuteDateTime(notification.getNotificationTime()), "EEEE, dd MMM yyyy"));

		// The sent date is parsed with an ISO-style pattern that has no zone part and is shown as
		// short month, day and 12-hour time with an AM/PM marker.
		String time = DateUtils.reformatDate(notification.getSentDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, hh:mm a");
		
		if(notification.getMessageType() == 62){
			// Prefer the server-provided text; build one only when it is missing
			String message = notification.getMessageText() != null && !notification.getMessageText().equalsIgnoreCase("")
					? notification.getMessageText()
					: AppUtils.buildCheckInNotificationText(context, notification, timeZone);
			holder.messageText.setText(message);
			
			AppUtils.buildCheckInFooter(context, notification, timeZone);
			String timeEta = time;
			holder.timeText.setText(timeEta);
			holder.nameText.setText(context.getString(R.string.alert));
			
			holder.iconView.setImageResource(R.drawable.ic_alarm);
			holder.container.setBackgroundResource(R.drawable.selector_list_item);
			
		}else if(notification.getMessageType() == 61){
			
			// This type always builds its text locally, and the name is set to an empty string so
			// that a reused row does not keep an earlier title.
			String message = AppUtils.buildStartNotificationText(context, notification, timeZone);
			SpannableString text = new SpannableString(message);
			
			holder.messageText.setText(text);
			holder.nameText.setText("");
			AppUtils.buildStartNotificationFooter(context, notification, timeZone);
			String timeEta = time;
			holder.timeText.setText(timeEta);
			holder.iconView.setImageResource(R.drawable.ic_alarm);
			holder.container.setBackgroundResource(R.drawable.selector_list_item);
			
		}else if(notification.getMessageType() == 72){
			// This type shows the raw message text, with the sender as the title.
			String message = notification.getMessageText();
			holder.messageText.setText(message);
			
			AppUtils.buildStartNotificationFooter(context, notification, timeZone);
			String timeEta = time;
			holder.timeText.setText(timeEta);
			
			holder.nameText.setText(notification.getSender());
			
			holder.iconView.setImageResource(R.drawable.ic_connect_user);
			holder.container.setBackgroundResource(R.drawable.connect_notification_bg);
			
		}else if(NotificationHelper.isKnownNotificationType(notification.getMessageType())){
			
			// Any other type that NotificationHelper accepts: the text is trimmed and each "<br
			// />" tag becomes a newline, because the TextView shows plain text.
			String message = notification.getMessageText().trim();
			holder.messageText.setText(message.replace("<br />", "\n"));
			holder.timeText.setText(time);
			holder.nameText.setText(NotificationHelper.notificationTitle(notification.getMessageType()));
			holder.iconView.setImageResource(R.drawable.ic_fitness_class);
			holder.container.setBackgroundResource(R.drawable.connect_notification_bg);
		}
		
		// A new listener is attached on every bind, so a reused holder reports the message it now
		// shows, not one from an earlier binding.
		holder.container.setOnClickListener(new NotificationClickListener(notification));
		
		// A null selectedId means no row is preselected; equals is called on selectedId, so a null
		// message id does not throw.
		if(selectedId != null && selectedId.equals(notification.getId())){
			selectedPosition = position;
		}
		
		// The date header is shown only for the first item of each day
		if(position != 0 && !AppUtils.isDateBeforeInZone(notification.getNotificationTime(), 
				notifications.get(position -1).getNotificationTime(), timeZone)){
			// Visibility is set in both branches because holders are reused, so a header hidden
			// for one row would otherwise stay hidden for a later row. Position 0 always shows the
			// header, and that check also keeps the code from reading index -1.
			holder.dateText.setVisibility(View.GONE);
		}else{
			holder.dateText.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public int getItemCount() {
		return notifications.size();
	}
	
	
	abstract class BaseNotificationClickListener implements View.OnClickListener{
		AppointmentMessage notification;
		
		public BaseNotificationClickListener(AppointmentMessage notification) {
			this.notification = notification;
		}
	}
	
	/**
	 * A non-static inner class, so onClick can reach the adapter's listener field.
	 */
	class NotificationClickListener extends BaseNotificationClickListener{
		
		NotificationClickListener(AppointmentMessage notification) {
			super(notification);
		}

		@Override
		public void onClick(View v) {
			listener.onNotificationSelected(notification);
		}
	}
	
	
	/**
	 * Looks up each child view once when a row is inflated, so binding does not repeat
	 * findViewById calls.
	 */
	public class NotificationViewHolder extends RecyclerView.ViewHolder{
		
		TextView dateText;
		TextView messageText;
		TextView nameText;
		CustomTextView timeText;
		View container;
		ImageView iconView;
		
		public NotificationViewHolder(View itemView) {
			super(itemView);
			dateText = (TextView) itemView.findViewById(R.id.tv_notification_date);
			messageText = (TextView) itemView.findViewById(R.id.tv_notifications_text);
			// The cast requires the layout's time view to be a CustomTextView; any other type
			// makes construction throw ClassCastException.
			timeText = (CustomTextView) itemView.findViewById(R.id.ctv_notification_time);
			nameText = (TextView) itemView.findViewById(R.id.tv_notification_name);
			container = itemView.findViewById(R.id.rl_notification);
			iconView = (ImageView) itemView.findViewById(R.id.iv_icon);
			
		}
		
	}
}
