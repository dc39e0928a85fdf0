/*
 * Binds Notification2 messages into swipeable rows showing sender, time and message, with a day
 * header only where an item starts a new day group. Each bind parses the item's timestamp and
 * compares its calendar day with the row above through getDayName, which returns a header string
 * resource or -1 for none. Tapping the mark-as-read control hands that row's notification to the
 * SwipeClickListener supplied by the screen.
 */
package com.cytevik.mpos.screens.connect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import app.notifications.Notification2;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class CytevikConnectAdapter extends RecyclerView.Adapter<CytevikConnectAdapter.CytevikConnectViewHolder> {
    /**
     * Held by reference, not copied, so the caller's later edits to this list are what the adapter
     * shows once it is notified of them.
     */
    private List<Notification2> notificationList;
    private SwipeClickListener swipeClickListener;

    /**
     * Implemented by the owning screen to act on a notification whose mark-as-read control was
     * tapped.
     */
    interface SwipeClickListener {
        void onSwipeClickListener(Notification2 notification);
    }

    CytevikConnectAdapter(Context notificationsListActivity, List<Notification2> notificationList,
                         SwipeClickListener swipeClickListener) {
        this.notificationList = notificationList;
        this.swipeClickListener = swipeClickListener;
    }

    @Override
    public CytevikConnectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.connect_notifications, parent, false);
        return new CytevikConnectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CytevikConnectViewHolder holder, final int position) {
        // Timestamps arrive in yyyy-MM-dd'T'HH:mm:ss form and are shown as abbreviated month, day
        // and 12-hour time with AM/PM.
        final Date date = Utilities.getDate(notificationList.get(position).getDate(), "yyyy-MM-dd'T'HH:mm:ss");
        String dateTime = Utilities.getDateString(date, "MMM dd, hh:mm a");
        int dayNameResId;
        // The first row has no row above, so it is judged alone and can get the older header
        // directly.
        if (position == 0) {
            dayNameResId = getDayName(null, notificationList.get(position));
        } else {
            dayNameResId = getDayName(notificationList.get(position - 1), notificationList.get(position));
        }
        // Visibility is set in both branches because a recycled holder keeps whatever header state
        // its last bind left.
        if (dayNameResId == -1) {
            holder.ctvHeaderItem.setVisibility(View.GONE);
        } else {
            holder.ctvHeaderItem.setText(dayNameResId);
            holder.ctvHeaderItem.setVisibility(View.VISIBLE);
        }
        holder.swipeLayout.setSwipeEnabled(true);
        holder.cvName.setText(notificationList.get(position).getSender());
        holder.cvTime.setText(dateTime);
        holder.cvMessage.setText(notificationList.get(position).getMessage());
        // The listener receives the notification at the position captured when this row was bound.
        holder.tvMarkAsRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swipeClickListener.onSwipeClickListener(notificationList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public class CytevikConnectViewHolder extends RecyclerView.ViewHolder {
        TextView cvName;
        CustomTextView cvTime;
        TextView cvMessage;
        SwipeLayout swipeLayout;
        TextView tvMarkAsRead;
        CustomTextView ctvHeaderItem;

        /**
         * Looks up each child view once per created row, so binding only sets values.
         */
        public CytevikConnectViewHolder(View itemView) {
            super(itemView);
            cvName = (TextView) itemView.findViewById(R.id.ctv_name);
            cvTime = (CustomTextView) itemView.findViewById(R.id.ctv_time);
            cvMessage = (TextView) itemView.findViewById(R.id.ctv_message);
            swipeLayout = (SwipeLayout) itemView.findViewById(R.id.swipeLayout);
            tvMarkAsRead = (TextView) itemView.findViewById(R.id.tv_mark_read);
            ctvHeaderItem = (CustomTextView) itemView.findViewById(R.id.ctv_day_name);
        }
    }

    // Returns the header string resource for the current item, or -1 when it shares the previous item's day.
    private int getDayName(Notification2 previousNotification, Notification2 currentNotification) {
        // Both dates are reduced to dd-MM-yyyy strings, so two items on the same calendar day
        // compare equal whatever their times.
        String previousItemDate = null;
        String previousItemToDisplay = "";
        if (previousNotification != null) {
            previousItemDate = previousNotification.getDate();
            Date previousDate = Utilities.getDate(previousItemDate, "yyyy-MM-dd'T'HH:mm:ss");
            previousItemToDisplay = Utilities.getDateString(previousDate, "dd-MM-yyyy");
        }

        String currentItemDate = currentNotification.getDate();
        Date currentDate = Utilities.getDate(currentItemDate, "yyyy-MM-dd'T'HH:mm:ss");
        String dateToDisplay = Utilities.getDateString(currentDate, "dd-MM-yyyy");
        if (previousNotification == null) {
            return getDayName(previousItemDate, currentItemDate);
        }

        // Example: rows at 09:00 and 17:30 on one day give equal strings, so the second returns -1
        // and only the first shows a header.
        if (previousItemToDisplay.compareTo(dateToDisplay) == 0) {
            return -1;
        } else {
            return getDayName(previousItemDate, currentItemDate);
        }
    }

    /**
     * Picks a header from the current item's day, using the previous item's date only to place the
     * older header at the first item past the two-day boundary.
     */
    private int getDayName(String previousItemDate, String currentItemDate) {
        Calendar currentItemCal = DateUtils.getNowCalendar();
        // nextItemCal is set to the previous item's date when one is given; otherwise it is never
        // read, because the last branch requires previousItemDate first.
        Calendar nextItemCal = DateUtils.getNowCalendar();
        Date currentDate = Utilities.getDate(currentItemDate, "yyyy-MM-dd'T'HH:mm:ss");
        currentItemCal.setTime(currentDate);
        if (previousItemDate != null) {
            Date nextDate = Utilities.getDate(previousItemDate, "yyyy-MM-dd'T'HH:mm:ss");
            nextItemCal = DateUtils.getNowCalendar();
            nextItemCal.setTime(nextDate);
        }

        if (previousItemDate == null && DateUtils.isOlderThanTwoDays(currentItemCal)) {
            return R.string.older;
        } else if (DateUtils.isToday(currentItemCal)) {
            return R.string.today;
        } else if (DateUtils.isYesterday(currentItemCal)) {
            return R.string.yesterday;
        } else if (DateUtils.isOlderThanTwoDays(currentItemCal) &&
                previousItemDate != null && !DateUtils.isOlderThanTwoDays(nextItemCal)) {
            return R.string.older;
        }
        return -1;
    }
}
