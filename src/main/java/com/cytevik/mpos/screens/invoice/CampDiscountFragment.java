/*
 * Full-screen dialog with two tabs that change an invoice's discounts. newInstance packs the
 * invoice's id, guest id and sale date, plus the service amount, into the arguments. onCreateView
 * builds a DiscountFragment and a CampaignFragment from them on the child fragment manager. When
 * either tab gets an answer, it calls onInvoiceUpdated, which passes the new invoice to the
 * InvoiceNewFragment that showed this dialog and then dismisses the dialog.
 */
package com.cytevik.mpos.screens.invoice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Invoice;

import invoice.ui.TabPagerAdapter;
import resources2.Localizer;

/**
 * The invoice's discounts dialog: a Discount tab and a Campaigns tab. The invoice either tab gets
 * back from the server goes to the invoice screen, and the dialog closes.
 */
public class CampDiscountFragment extends DialogFragment {

    private static final String ARG_INVOICE_ID = "InvoiceId";
    private static final String ARG_GUEST_ID = "GuestId";
    private static final String ARG_SALE_DATE = "SaleDate";
    private static final String ARG_SERVICE_AMOUNT = "ServiceAmount";

    ViewPager viewPager;
    TabLayout tabLayout;
    ImageView close;

    private Unbinder unbinder;

    public static CampDiscountFragment newInstance(Invoice invoice, double serviceAmount) {
        Bundle args = new Bundle();
        // Only these three invoice values travel in the arguments, not the Invoice object itself;
        // the tabs need nothing else from it.
        args.putString(ARG_INVOICE_ID, invoice.getInvoiceId());
        args.putString(ARG_GUEST_ID, invoice.getGuestId());
        args.putString(ARG_SALE_DATE, invoice.getSaleDate());
        args.putDouble(ARG_SERVICE_AMOUNT, serviceAmount);
        CampDiscountFragment fragment = new CampDiscountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camp_discount, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle args = getArguments();
        // The child fragment manager makes this dialog each tab's getParentFragment, which their
        // success callbacks cast to CampDiscountFragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addFragment(DiscountFragment.newInstance(args.getString(ARG_INVOICE_ID), args.getDouble(ARG_SERVICE_AMOUNT)),
                Localizer.getInstance().getString(R.string.discount));
        adapter.addFragment(CampaignFragment.newInstance(args.getString(ARG_INVOICE_ID), args.getString(ARG_GUEST_ID),
                args.getString(ARG_SALE_DATE)),
                Localizer.getInstance().getString(R.string.campaigns));
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Stretches the dialog window over the whole screen; this is done in onStart because by
        // then the dialog and its window exist.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void onClick(View v) {
        dismiss();
    }

    void onInvoiceUpdated(Invoice invoice) {
        ((InvoiceNewFragment) getParentFragment()).onInvoiceUpdated(invoice);
        dismiss();
    }
}
