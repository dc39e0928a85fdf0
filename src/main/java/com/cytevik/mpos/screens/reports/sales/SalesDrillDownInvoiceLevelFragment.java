/*
 * Shows one drill-down level of a sales report as a list of invoices. newInstance packs the
 * invoices, an item-type code and a title into the fragment arguments. onCreateView reads them
 * back, turns the code into a capitalized item-type label for the adapter, fills the RecyclerView
 * and passes the title to the host. The host must implement SummaryListener, and the bindings made
 * in onCreateView are released in onDestroyView.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.util.BaseFragment;
import com.cytevik.mpos.util.CommonUtils;

import com.cytevik.mpos.ui.custom.DividerItemDecoration;
import app.presenter.SummaryListener;
import sales.model.Invoice;

import java.util.ArrayList;
import java.util.List;

public class SalesDrillDownInvoiceLevelFragment extends BaseFragment {

    private List<Invoice> drillDownModels = new ArrayList<>();
    @BindView(R.id.salesdrilldown_invoice_rv)
    RecyclerView salesDrillDownInvoicerv;
    private SalesDrillDownInvoiceAdapter adapter;
    private String title;
    public SummaryListener listener;
    private String salesItemName;
    private Unbinder unbinder;

    /**
     * The list is cast to a raw ArrayList, so the caller must pass an ArrayList or the cast throws
     * ClassCastException. salesItemName must be a whole number in text form, because onCreateView
     * parses it.
     */
    public static SalesDrillDownInvoiceLevelFragment newInstance(List<Invoice> drillDownModels, String salesItemName, String title) {
        SalesDrillDownInvoiceLevelFragment salesDrillDownInvoiceLevelFragment = new SalesDrillDownInvoiceLevelFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("sales_drilldown_model_list", (ArrayList) drillDownModels);
        args.putString("sales_item_name",
                salesItemName);
        args.putString("title",
                title);
        salesDrillDownInvoiceLevelFragment.setArguments(args);
        return salesDrillDownInvoiceLevelFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement SummaryListener makes this cast throw ClassCastException.
        listener = (SummaryListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sales_invoice_drilldown, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments are read again on every view creation, so a recreated view rebuilds the
        // list from the same bundle.
        drillDownModels = getArguments().getParcelableArrayList("sales_drilldown_model_list");
        title = getArguments()
                .getString("title");
        salesItemName = getArguments().getString("sales_item_name");
        // Integer.parseInt throws NumberFormatException when the stored name is not a whole
        // number. The label is lowercased and then capitalized, so the adapter gets one consistent
        // casing.
        String itemType = CommonUtils.getItemTypeLabel(Integer.parseInt(salesItemName)).toLowerCase();
        itemType = CommonUtils.capitalize(itemType);
        LinearLayoutManager salesDrilldownInvoiveManager = new LinearLayoutManager(getActivity());
        salesDrillDownInvoicerv.setLayoutManager(salesDrilldownInvoiveManager);
        adapter = new SalesDrillDownInvoiceAdapter(drillDownModels, itemType);
        salesDrillDownInvoicerv.addItemDecoration(new DividerItemDecoration(getContext().getResources().getDrawable(R.drawable.divider_item_10dp)));
        salesDrillDownInvoicerv.setAdapter(adapter);
        if (listener != null)
            listener.onSummarySelected(title);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets the RecyclerView field to null; a second call throws
        // IllegalStateException.
        unbinder.unbind();
    }
}
