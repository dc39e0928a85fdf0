/*
 * Shows one sale invoice read-only. onCreateView binds the views, sets the toolbar from the
 * arguments and asks a new InvoicePresenter for the invoice named by the InvoiceId argument. The
 * presenter is built with this fragment as its InvoiceView, whose callbacks are showProgress,
 * onError and onSuccess. onSuccess fills the five totals and puts a single GSDInvoiceSection,
 * built from the invoice_type argument and the invoice, into a sectioned list. Each callback
 * checks for a null view, a missing activity or a detached fragment before touching the screen,
 * since an answer can arrive after the view is gone.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import app.invoice.InvoicePresenter;
import app.invoice.InvoiceView;
import checkout.CheckoutPayload;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * The sale invoice of a guest membership or package (InvoiceId), its membership or package lines
 * (invoice_type) and its subtotal, tax, tip, discounts and total.
 */
public class GSInvoiceFragment extends BaseFragment implements InvoiceView {

    @BindView(R.id.iv_toolbar_back)
    ImageView toolbarBackView;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView toolbarTitle;
    @BindView(R.id.progress)
    ProgressBar progressBar;
    @BindView(R.id.tv_invoice_subtotal_value)
    CustomTextView subTotalValue;
    @BindView(R.id.tv_invoice_tax_value)
    CustomTextView taxValue;
    @BindView(R.id.tv_invoice_tip_value)
    CustomTextView tipValue;
    @BindView(R.id.tv_invoice_discounts_value)
    CustomTextView discountValue;
    @BindView(R.id.tv_invoice_total_value)
    CustomTextView totalValue;
    @BindView(R.id.rv_invoice_items)
    RecyclerView recyclerView;

    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gs_invoice, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Missing arguments become an empty Bundle, so title and InvoiceId read as null instead of
        // the call failing.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        toolbarTitle.setText(args.getString("title"));
        // Back finishes the whole hosting activity, not just this fragment.
        toolbarBackView.setOnClickListener(v -> requireActivity().finish());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        new InvoicePresenter(this).loadInvoice(args.getString("InvoiceId"));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Formats to two decimals in the price's currency, and a null currency id becomes 0, e.g.
     * amount(12.5, null) calls formatCurrencyDecimals(12.5, 2, 0).
     */
    private String amount(double value, Integer currencyId) {
        return CommonUtils.formatCurrencyDecimals(value, 2, currencyId != null ? currencyId : 0);
    }

    @Override
    public void showProgress(boolean show) {
        // ButterKnife's unbind sets the bound views to null, so a call after onDestroyView finds
        // null and does nothing.
        if (progressBar != null) {
            progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onError(String msg) {
        // A null message, or a fragment no longer in an activity, shows no toast.
        if (getActivity() != null && msg != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onSuccess(CheckoutPayload payload) {
        // Drop the answer once the fragment has left its activity, or when there is no invoice to
        // show.
        if (!isAdded() || payload == null || payload.getInvoice() == null) {
            return;
        }
        Invoice invoice = payload.getInvoice();
        PriceBreakdown price = invoice.getPrice();
        // Without a price breakdown the totals keep whatever text the layout gave them.
        if (price != null) {
            subTotalValue.setText(amount(price.getSales(), price.getCurrencyId()));
            taxValue.setText(amount(price.getTax(), price.getCurrencyId()));
            tipValue.setText(amount(price.getTip(), price.getCurrencyId()));
            discountValue.setText(amount(price.getDiscount(), price.getCurrencyId()));
            totalValue.setText(amount(price.getFinalTotal(), price.getCurrencyId()));
        }
        // A fresh adapter for each answer, so a repeat load replaces the list instead of adding a
        // second section.
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(new GSDInvoiceSection(getArguments() != null ? getArguments().getString("invoice_type") : null, invoice));
        recyclerView.setAdapter(adapter);
    }
}
