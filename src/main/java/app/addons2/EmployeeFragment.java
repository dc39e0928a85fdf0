/*
 * Keeps a therapist list and a selection list and rebuilds a TherapistFilterAdapter over both
 * whenever the view is created or setTherapists brings new data, so the data may arrive before or
 * after onCreateView. setTherapists stores the caller's selection list itself, not a copy, so
 * selectTherapist's additions show in that list. showTherapistInfo opens EmployeeDetailsActivity
 * for one therapist.
 */
package app.addons2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.TherapistFilterAdapter;

import com.cytevik.mpos.model.Therapist;
import com.cytevik.mpos.ui.activity.EmployeeDetailsActivity;
import com.cytevik.mpos.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The employees tab of the service editor: the center's therapists, those who perform the
 * service checked. The host activity is the list's TherapistFilterListener.
 */
public class EmployeeFragment extends Fragment {

    private RecyclerView list;
    /**
     * Starts empty so showTherapists can build an adapter before setTherapists is ever called.
     */
    private List<Therapist> therapists = new ArrayList<>();
    private ArrayList<Therapist> selected = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        list = new RecyclerView(getContext());
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        showTherapists();
        return list;
    }

    public void setTherapists(List<Therapist> therapists, ArrayList<Therapist> selected) {
        this.therapists = therapists;
        // A null selection becomes a new empty list, which then no longer belongs to the caller.
        this.selected = selected != null ? selected : new ArrayList<>();
        showTherapists();
    }

    private void showTherapists() {
        // Before onCreateView the list is null, so the data is only stored here and shown once the
        // view is created.
        if (list != null) {
            list.setAdapter(new TherapistFilterAdapter(therapists, selected, getActivity()));
        }
    }

    /**
     * The adapter adds a checked therapist to the selection list it was given; this keeps one
     * added otherwise there too.
     */
    public void selectTherapist(Therapist therapist) {
        // Matching is by id with equals, so a different Therapist object with the same id counts
        // as already selected.
        for (Therapist item : selected) {
            if (item.getId().equals(therapist.getId())) {
                return;
            }
        }
        selected.add(therapist);
    }

    public void showTherapistInfo(Therapist therapist) {
        Intent intent = new Intent(getActivity(), EmployeeDetailsActivity.class);
        intent.putExtra("employeeId", therapist.getId());
        // The full name built by AppUtils goes along with the separate first and last names.
        intent.putExtra("employeeName", AppUtils.getTherapistFullName(therapist));
        intent.putExtra("employeeFirstName", therapist.getFirstName());
        intent.putExtra("employeeLastName", therapist.getLastName());
        intent.putExtra("employeeGender", therapist.getGender());
        startActivity(intent);
    }
}
