/*
 * Shows a paged, endlessly scrolling list of notifications and opens the screen each one refers
 * to. onCreate sets up the list and asks the Schedule presenter for page 1. The scroll listener
 * requests further pages as the user nears the bottom. The presenter answers through showItems,
 * which appends to the shared notifications list, and the first page also creates the adapter and
 * records the newest id as last seen. Taps come back through onNotificationSelected.
 */
package com.cytevik.mpos.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.NotificationAdapter;
import app.form.DividerItemDecoration;
import app.helpers.NotificationHelper;
import presenter.Schedule;
import app.reports.callback.ServiceListView;
import app.session.AppSession;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.AppointmentMessage;
import com.cytevik.mpos.screens.appointmentlistnew.AppointmentListNewActivity;
import com.cytevik.mpos.screens.connect.CytevikConnectActivity;
import com.cytevik.mpos.util.PreferenceUtil;

import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

public class NotificationCenterActivity extends BaseActivity implements View.OnClickListener, ServiceListView,
        NotificationAdapter.NotificationSelectionListener {

    private RecyclerView recyclerView;
    private NotificationAdapter adapter;

    private Schedule presenter;

    /**
     * Scroll metrics refreshed on every scroll event and read only by the load-more check.
     */
    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Next page to request; loadNotifications sends this value and then increments it, so the
     * first request asks for page 1.
     */
    private int currentPage = 1;

    private List<AppointmentMessage> notifications = new ArrayList<>();

    private String userId, timeZone;

    /**
     * Item count when the last page arrived; growth past it means the pending page has been added.
     */
    private int previousTotal = 0;

    /**
     * Starts true because onCreate sends the first request before any scrolling, which blocks a
     * duplicate request until items appear.
     */
    private boolean loading = true;

    /**
     * How many items may remain beyond the first visible one before the next page is fetched.
     */
    private int visibleThreshold = 5;

    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_center);
        // Without a token nothing is set up, no request is made and the screen keeps its bare
        // layout.
        if(accessToken == null) {
            return;
        }
        TextView tvTitle = (TextView) findViewById(R.id.tv_toolbar_title);
        tvTitle.setText(Localizer.getInstance().getString(R.string.title_notifications));

        View ivMenu = findViewById(R.id.iv_toolbar_back);
        ivMenu.setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.rv_notifications);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        Drawable shape = getResources().getDrawable(R.drawable.divider_item_1px);
        recyclerView.addItemDecoration(new DividerItemDecoration(shape));
        recyclerView.setHasFixedSize(true);

        preferences = PreferenceUtil.getPreferences();
        userId = preferences.getString("userId", null);
        timeZone = preferences.getString("timeZone", null);

        presenter = new Schedule(this);
        loadNotifications();

        // Reset the notification count once the notification center is opened
        AppSession.getInstance().setNotificationCount(0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = NotificationCenterActivity.this.recyclerView.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                if (loading) {
                    // The loading flag clears only once the adapter holds more items than before,
                    // that is, once the requested page has been added.
                    if (totalItemCount > previousTotal) {
                        loading = false;
                        previousTotal = totalItemCount;
                    }
                }

                // Example: 20 items, 8 on screen and first visible at 7 gives 20 - 8 = 12 and 7 +
                // 5 = 12, so the next page is requested; loading is then set again so further
                // scrolls wait for it.
                if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    loadNotifications();
                    loading = true;
                }
            }
        });
    }

    private void loadNotifications() {
        presenter.fetchNotifications(this, accessToken, userId, currentPage);
        currentPage ++;
    }

    @Override
    public void showItems(List<AppointmentMessage> appointments, int page) {
        notifications.addAll(appointments);
        if(page == 1) {
            // The previous last-seen id is read before it is overwritten below, so the adapter
            // compares against the value from the earlier visit.
            String lastSeenId = preferences.getString("lastSeenNotificationId", null);
            adapter = new NotificationAdapter(getApplicationContext(), this, notifications, timeZone, lastSeenId);
            recyclerView.setAdapter(adapter);

            if(appointments != null && appointments.size() > 0) {
                // The first item of page 1 is stored as the newest seen notification.
                preferences.edit().putString("lastSeenNotificationId", appointments.get(0).getId()).apply();
            }
        } else {
            // Items were already appended, so the inserted range starts at the old size: 20 items
            // plus 10 new gives start 20, count 10.
            adapter.notifyItemRangeInserted(notifications.size() - appointments.size(), appointments.size());
        }
    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    /*
     * Opens the screen that matches the selected notification's type
     */
    @Override
    public void onNotificationSelected(AppointmentMessage message) {
        // Types 61 and 62 open appointment details for the message's invoice, type 72 opens the
        // connect screen, other known types go to the instructor home, and unknown types do
        // nothing.
        if(message.getMessageType() == 61 || message.getMessageType() == 62) {
            //Open Appointment Details Screen
            Intent apptDetails = new Intent(this, AppointmentListNewActivity.class);
            apptDetails.putExtra("InvoiceId", message.getInvoiceId());
            apptDetails.putExtra("RequestAction", "ApptDetails");
            startActivityForResult(apptDetails, 1005);
        } else  if(message.getMessageType() == 72) {
            //Open Connect Screen
            Intent intent = new Intent(NotificationCenterActivity.this, CytevikConnectActivity.class);
            startActivity(intent);
        } else if(NotificationHelper.isKnownNotificationType(message.getMessageType())) {
            NotificationHelper.openInstructorHome(this, message.getMessageType());
        }
    }
}
