/*
 * Hosts the payment-mode list screen. newInstance stores the options as a parcelable list
 * argument, onCreateView reads them back and builds a PaymentHomeAdapter over them, and onResume
 * refreshes the per-mode paid amounts from PaymentHomeActivity.invoiceDetails. The host activity
 * must implement PaymentActivityCallback, which receives the screen title on view creation and on
 * each resume.
 */
package com.cytevik.mpos.screens.payment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.PaymentModeOption;
import com.cytevik.mpos.model.v2invoices.GroupInvoiceResult;
import com.cytevik.mpos.util.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import payment.PaymentActivityCallback;
import resources2.Localizer;

public class PaymentHomeFragment extends BaseFragment {
    @BindView(R.id.paymentRecyclerView)
    RecyclerView paymentRecyclerView;

    private PaymentActivityCallback host;
    private PaymentHomeAdapter adapter;
    private LinearLayoutManager layoutManager;
    private List<PaymentModeOption> initialPayments = new ArrayList<>();
    private List<PaymentModeOption> payments = new ArrayList<>();

    public static PaymentHomeFragment newInstance(List<PaymentModeOption> payments) {
        Bundle args = new Bundle();
        PaymentHomeFragment fragment = new PaymentHomeFragment();
        // The cast needs the caller's list to be an ArrayList of Parcelable elements; any other
        // List type throws ClassCastException here.
        args.putParcelableArrayList("list", (ArrayList<? extends Parcelable>) payments);
        fragment.setArguments(args);
        return fragment;
    }

    private void setupRecyclerView() {
        // The adapter receives the activity as its context, so the activity must also implement
        // PaymentHomeAdapter.PaymentSelectListener.
        adapter = new PaymentHomeAdapter(requireActivity(), payments);
        layoutManager = new LinearLayoutManager(requireActivity());
        paymentRecyclerView.setLayoutManager(layoutManager);
        paymentRecyclerView.setAdapter(adapter);
    }

    public void onInvoiceLoaded(GroupInvoiceResult result) {
        // Uses the adapter built in setupRecyclerView, so it only works after onCreateView. A null
        // result or missing appointment details leaves the shown amounts unchanged.
        if (result != null && result.getAppointmentDetails() != null ) {
            adapter.updateAmounts(result.getAppointmentDetails().getPayments());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        host = (PaymentActivityCallback) context;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.payment_fragment, container, false);
        ButterKnife.bind(this, rootView);
        host.showTitle(Localizer.getInstance().getString(R.string.payment_title));
        // Must run before setupRecyclerView, because the adapter keeps this exact list instance.
        payments = getArguments().getParcelableArrayList("list");
        setupRecyclerView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        host.showTitle(Localizer.getInstance().getString(R.string.payment_title));
        // The invoice is read from a static field on the activity. A null value skips the refresh,
        // and the amounts stay as last bound.
        if(PaymentHomeActivity.invoiceDetails!=null) {
            onInvoiceLoaded(PaymentHomeActivity.invoiceDetails);
        }

    }


}
