/*
 * Merges the guest's issues and notifications into one list, according to two filter flags. Data,
 * filters and view creation can happen in any order. Each of the three entry points calls
 * showCommunications, which draws only once both the list view and the data exist. Each redraw
 * builds a new list and adapter from the current state.
 */
package guesttabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.CreatedEntity;
import com.cytevik.mpos.model.NotificationsResponse2;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommunicationAdapter;

/**
 * The guest profile's Communications tab: the guest's issues and notifications, which the host
 * loads and filters. A row opens its details.
 */
public class CommunicationsFragment extends Fragment {

    private NotificationsResponse2 notifications;
    /**
     * Both filters start on, so everything is shown until setFilters is called.
     */
    private boolean showIssues = true;
    private boolean showNotifications = true;
    /**
     * Null until onCreateView. It is checked before any redraw.
     */
    private RecyclerView list;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_communications, container, false);
        list = view.findViewById(R.id.rv_guest_communications);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        showCommunications();
        return view;
    }

    public void setNotifications(NotificationsResponse2 notifications) {
        this.notifications = notifications;
        showCommunications();
    }

    public void setFilters(boolean showIssues, boolean showNotifications) {
        this.showIssues = showIssues;
        this.showNotifications = showNotifications;
        showCommunications();
    }

    private void showCommunications() {
        // Whichever of view creation and setNotifications comes last produces the first display.
        if (list == null || notifications == null) {
            return;
        }
        List<CreatedEntity> items = new ArrayList<>();
        // Issues come before notifications in the merged list, and a null list is skipped. With
        // both filters off, the adapter gets an empty list.
        if (showIssues && notifications.getIssues() != null) {
            items.addAll(notifications.getIssues());
        }
        if (showNotifications && notifications.getNotifications() != null) {
            items.addAll(notifications.getNotifications());
        }
        // A new adapter replaces the old one on every change, rather than the existing adapter
        // being updated.
        list.setAdapter(new CommunicationAdapter(getContext(), items));
    }
}
