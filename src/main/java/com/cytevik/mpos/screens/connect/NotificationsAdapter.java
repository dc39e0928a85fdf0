/*
 * Lists connect notifications in a RecyclerView, one row per notification showing sender,
 * formatted time and message, with an optional day header (today, yesterday or older).
 * onBindViewHolder passes each item and its predecessor to resolveHeaderLabel, which hands off to
 * resolveDateLabel to pick the string resource. Tapping a row's mark-read view passes that
 * notification to the listener.
 */
package com.cytevik.mpos.screens.connect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.notifications.Notification2;
import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.DateUtils;
import resources2.Localizer;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.NotificationViewHolder> {

    /**
     * Receives the notification whose mark-read view was tapped.
     */
    interface NotificationClickListener {
        void onNotificationClick(Notification2 notification);
    }

    /**
     * The caller's list is stored as given, not copied, so the adapter shows whatever that list
     * holds.
     */
    private List<Notification2> items;
    private NotificationClickListener listener;

    NotificationsAdapter(Context context, List<Notification2> notifications, NotificationClickListener listener) {
        this.items = notifications;
        this.listener = listener;
    }

    // Returns the day header string resource for secondDate, or -1 when no header is shown.
    private int resolveDateLabel(String firstDate, String secondDate) {
        Calendar todayDate = DateUtils.getNowCalendar();
        Calendar beforeDate = DateUtils.getNowCalendar();
        Date parsedDateTemp = CommonUtils.parseDate(secondDate, "yyyy-MM-dd'T'HH:mm:ss");
        // Despite its name, todayDate ends up holding the current item's date; beforeDate stays at
        // now unless a previous date exists, and it is read only in that case.
        todayDate.setTime(parsedDateTemp);
        if (firstDate != null) {
            parsedDateTemp = CommonUtils.parseDate(firstDate, "yyyy-MM-dd'T'HH:mm:ss");
            beforeDate = DateUtils.getNowCalendar();
            beforeDate.setTime(parsedDateTemp);
        }
        // For the first row, an item older than two days gets the older header at once. For later
        // rows, older is chosen only when the previous item was still within two days, so a run of
        // old items sorted newest first shows that header once.
        if (firstDate == null && DateUtils.isOlderThanTwoDays(todayDate)) {
            return R.string.older;
        } else if (DateUtils.isToday(todayDate))
            return R.string.today;
        else if (DateUtils.isYesterday(todayDate))
            return R.string.yesterday;
        else if (DateUtils.isOlderThanTwoDays(todayDate) && firstDate != null && !DateUtils.isOlderThanTwoDays(beforeDate))
            return R.string.older;
        // Reaching here means no header, for example for an old item that follows another old
        // item.
        return -1;
    }

    // A header is only shown when the day differs from the previous notification's day.
    private int resolveHeaderLabel(Notification2 firstNotification, Notification2 secondNotification) {
        String firstDate = null, firstDateStr = "";
        if (firstNotification != null) {
            firstDate = firstNotification.getDate();
            // Both dates are reduced to day-month-year strings, so items on the same calendar day
            // compare equal whatever their times.
            firstDateStr = CommonUtils.formatDate(CommonUtils.parseDate(firstDate, "yyyy-MM-dd'T'HH:mm:ss"), "dd-MM-yyyy");
        }
        String secondDate = secondNotification.getDate();
        String secondDateStr = CommonUtils.formatDate(CommonUtils.parseDate(secondDate, "yyyy-MM-dd'T'HH:mm:ss"), "dd-MM-yyyy");
        if (firstNotification == null) {
            return resolveDateLabel(firstDate, secondDate);
        } else if (firstDateStr.compareTo(secondDateStr) == 0) {
            // The previous row is on the same day, so no header is shown, even a today header.
            return -1;
        } else {
            return resolveDateLabel(firstDate, secondDate);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(NotificationViewHolder holder, final int position) {
        int day;
        String date = CommonUtils.formatDate(CommonUtils.parseDate(items.get(position).getDate(), "yyyy-MM-dd'T'HH:mm:ss"), "MMM dd, hh:mm a");
        // Row 0 has no predecessor, so null is passed and resolveDateLabel treats it as the first
        // item.
        if(position == 0) {
            day = resolveHeaderLabel(null, items.get(position));
        } else {
            day = resolveHeaderLabel(items.get(position-1), items.get(position));
        }

        // Visibility is set on both branches because a recycled holder may still show a header
        // from an earlier row.
        if(day == -1) {
            holder.dayNameView.setVisibility(View.GONE);
        } else {
            holder.dayNameView.setText(Localizer.getInstance().getString(day));
            holder.dayNameView.setVisibility(View.VISIBLE);
        }

        holder.swipeLayout.setSwipeEnabled(true);
        holder.nameView.setText(items.get(position).getSender());
        holder.timeView.setText(date);
        holder.messageView.setText(items.get(position).getMessage());
        // The click reports the notification at the position this row was bound with.
        holder.markReadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onNotificationClick(items.get(position));
            }
        });
    }

    @Override
    public NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.connect_notifications, parent, false);
        return new NotificationViewHolder(view);
    }

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        CustomTextView dayNameView;
        CustomTextView timeView;
        TextView messageView;
        SwipeLayout swipeLayout;
        TextView markReadView;

        /**
         * Views are looked up once for each created holder and reused whenever the holder is
         * recycled.
         */
        public NotificationViewHolder(View itemView) {
            super(itemView);
            this.nameView = (TextView) itemView.findViewById(R.id.ctv_name);
            this.timeView = (CustomTextView) itemView.findViewById(R.id.ctv_time);
            this.messageView = (TextView) itemView.findViewById(R.id.ctv_message);
            this.swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);
            this.markReadView = (TextView) itemView.findViewById(R.id.tv_mark_read);
            this.dayNameView = (CustomTextView) itemView.findViewById(R.id.ctv_day_name);
        }
    }
}
