/*
 * Lists the guest's appointments and, acting as the list's item selection view, opens a preview
 * screen for the appointment that was tapped. The extras of that screen come from the fragment
 * arguments, plus the tapped appointment's id.
 */
package guesttabs;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Appointment2;
import com.cytevik.mpos.model.GuestProfile;
import com.cytevik.mpos.ui.activity.ServiceCustomDataPreviewActivity;
import com.cytevik.mpos.util.KeyValueStore;

import app.adapter.GuestServiceHistoryAdapter;
import app.reports.callback.ItemSelectionView;

/**
 * The guest profile's Activity tab: the guest's appointments from the profile that the host
 * publishes under "guest". An appointment's service data opens its custom data preview.
 */
public class ActivityFragment extends Fragment implements ItemSelectionView {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_activity, container, false);
        RecyclerView list = view.findViewById(R.id.rv_guest_activity);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The profile is read once, when the view is created. If nothing is stored, the list gets
        // no adapter and stays empty until the view is created again.
        GuestProfile guest = KeyValueStore.getInstance().get("guest", GuestProfile.class);
        if (guest != null) {
            // Passing this as the ItemSelectionView makes the adapter report taps to
            // showSelectedItem.
            list.setAdapter(new GuestServiceHistoryAdapter(this, guest.getAppts()));
        }
        return view;
    }

    @Override
    public void showSelectedItem(Appointment2 selectedAppointment, int appointmentPosition) {
        Intent intent = new Intent(getContext(), ServiceCustomDataPreviewActivity.class);
        // requireArguments throws if the fragment has no arguments. A missing key is forwarded as
        // null.
        intent.putExtra("guestId", requireArguments().getString("guestId"));
        intent.putExtra("guestName", requireArguments().getString("guestName"));
        intent.putExtra("appointmentId", selectedAppointment.getId());
        intent.putExtra("RequestAction", requireArguments().getString("RequestAction"));
        // This tab always passes true here.
        intent.putExtra("isServiceCustomData", true);
        startActivity(intent);
    }
}
