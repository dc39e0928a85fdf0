/*
 * Shows one membership's benefits as a single sectioned list, which can only be drawn once both
 * the view and the data exist. setData and onCreateView may arrive in either order, so each stores
 * its half and calls showBenefits, which waits for the other half.
 */
package app.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.BaseFragment;

import app.membership.model.MembershipDetails;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import resources2.Localizer;

/**
 * The Benefits tab of a guest membership: the balance of each service it includes.
 */
public class MembershipBenefitsFragment extends BaseFragment {

    private MembershipDetails details;
    private RecyclerView benefitsList;

    public void setData(MembershipDetails details) {
        this.details = details;
        showBenefits();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_details_list, container, false);
        benefitsList = view.findViewById(R.id.rv_details);
        benefitsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        showBenefits();
        return view;
    }

    /**
     * Returns early until both setData and onCreateView have run. Each later call replaces the
     * adapter with a fresh one holding one services section, so new details redraw the whole list.
     */
    private void showBenefits() {
        if (benefitsList == null || details == null) {
            return;
        }
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(new MembershipBenefitsSection(Localizer.getInstance().getString(R.string.gs_services), details));
        benefitsList.setAdapter(adapter);
    }
}
