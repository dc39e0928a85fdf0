/*
 * Lists the signed-in employee's Connect notifications and lets them be marked read or a new
 * message be composed. When the view is created, an adapter is attached over a single notification
 * list that this fragment owns, a presenter is made, and notifications are requested. Each reply
 * replaces that list's contents in place and decides which of three views is shown: the welcome
 * placeholder, the no-unread placeholder or the list. Tapping a notification sends a status
 * update, and the update's reply triggers a fresh load, so every tap costs two requests.
 */
package com.cytevik.mpos.screens.connect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.connect.GetCenterEmployeesResponse;
import com.cytevik.mpos.model.connect.GetEmployeeNotificationsResponse;
import com.cytevik.mpos.model.connect.SendNotificationResponse;
import com.cytevik.mpos.model.connect.UpdateNotificationStatusResponse;
import com.cytevik.mpos.ui.custom.CustomTextView;

import app.notifications.Notification2;
import app.session.AppSession;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

/**
 * The signed-in employee's Connect messages, newest first under day headers. Tapping a message
 * marks it read and reloads the list; a first-time user sees the welcome placeholder and an empty
 * inbox the no-unread placeholder.
 */
public class CytevikConnectFragment extends ConnectFragment implements NotificationsAdapter.NotificationClickListener {

    /**
     * A screen shown over the list that wants the back key first.
     */
    public interface BackHandler {
        void handleBack();
    }

    @BindView(R.id.rv_notifications_list)
    RecyclerView rv_notifications_list;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView toolBar_title;
    @BindView(R.id.connect_fab)
    FloatingActionButton fab_compose;
    @BindView(R.id.ll_first_user)
    LinearLayout ll_first_user;
    @BindView(R.id.ctv_placeholder_welcome)
    CustomTextView ctv_placeholder_welcome_msg;
    @BindView(R.id.ll_no_unread_message)
    LinearLayout ll_no_unread_message;

    private CytevikConnectContract.ConnectPresenter presenter;
    private final List<Notification2> notifications = new ArrayList<>();
    private NotificationsAdapter adapter;
    private BackHandler backHandler;

    /**
     * The flag is stored in the arguments Bundle, which the framework restores when it recreates
     * the fragment.
     */
    public static CytevikConnectFragment newInstance(boolean isFromPosV2) {
        CytevikConnectFragment fragment = new CytevikConnectFragment();
        Bundle args = new Bundle();
        args.putBoolean("isFromPosV2", isFromPosV2);
        fragment.setArguments(args);
        return fragment;
    }

    public BackHandler getBackHandler() {
        return backHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cytevik_connect, container, false);
        unbinder = ButterKnife.bind(this, view);
        toolBar_title.setText(Localizer.getInstance().getString(R.string.cytevik_connect_title));
        rv_notifications_list.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter holds this same list instance, which is why replies refill it and notify the
        // adapter rather than building a new list.
        adapter = new NotificationsAdapter(getActivity(), notifications, this);
        rv_notifications_list.setAdapter(adapter);
        presenter = new CytevikConnectPresenter(this);
        loadNotifications();
        return view;
    }

    /**
     * Returns null when no employee is signed in, and that null is passed on to the presenter
     * unchanged.
     */
    private String employeeId() {
        return AppSession.getInstance().getEmployee() != null
                ? AppSession.getInstance().getEmployee().getId() : null;
    }

    private void loadNotifications() {
        presenter.getEmployeeNotification(getActivity(), AppSession.getInstance().getAccessToken(), false, employeeId());
    }

    /**
     * The toolbar back arrow closes the screen; the compose button and start-conversation open
     * a new message over the list.
     */
    void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back && getActivity() != null) {
            getActivity().onBackPressed();
        } else if (view.getId() == R.id.connect_fab || view.getId() == R.id.btn_start_conversation) {
            // The compose screen is added rather than swapped in, so this list and its views stay
            // underneath. Popping the back stack from compose returns to the list.
            getParentFragmentManager().beginTransaction().add(R.id.fragment_connect_container,
                    new CytevikConnectComposeFragment()).addToBackStack(null).commit();
        }
    }

    @Override
    public void onNotificationClick(Notification2 notification) {
        // A notification without a primary key cannot be updated, so a tap on it does nothing.
        if (notification.getEmployeeNotificationPk() != null) {
            presenter.updateNotificationStatus(getActivity(), AppSession.getInstance().getAccessToken(), employeeId(),
                    notification.getEmployeeNotificationPk(), true);
        }
    }

    @Override
    public void onEmployeeNotificationResponse(GetEmployeeNotificationsResponse response) {
        // A reply that arrives after the fragment has left its activity is dropped, and so is a
        // null reply; the list and placeholders then stay as they were.
        if (!isAdded() || response == null) {
            return;
        }
        notifications.clear();
        if (response.getNotifications() != null) {
            notifications.addAll(response.getNotifications());
        }
        adapter.notifyDataSetChanged();
        // With first use and no notifications, only the welcome placeholder shows. Without first
        // use and with no notifications, only no-unread shows. With notifications, the list shows
        // together with the welcome placeholder if it is first use.
        ll_first_user.setVisibility(response.isFirstUse() ? View.VISIBLE : View.GONE);
        ll_no_unread_message.setVisibility(!response.isFirstUse() && notifications.isEmpty() ? View.VISIBLE : View.GONE);
        rv_notifications_list.setVisibility(notifications.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onCenterEmployeesResponse(GetCenterEmployeesResponse getCenterEmployeesResponse) {
        // This screen asks for no employee list.
    }

    @Override
    public void onSendNotificationResponse(SendNotificationResponse sendNotificationResponse) {
        // This screen sends no messages.
    }

    @Override
    public void onUpdateNotificationStatusResponse(UpdateNotificationStatusResponse updateNotificationStatusResponse) {
        // Reloading after every status change makes the list show the state the server now
        // reports.
        if (isAdded()) {
            loadNotifications();
        }
    }
}
