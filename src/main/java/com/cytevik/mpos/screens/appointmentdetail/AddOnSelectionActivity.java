/*
 * Shows a list of add-ons passed in through the launching Intent, marking those already on the
 * appointment's service and splitting them into non-positive and positive amount groups. onCreate
 * binds the views and reads the "addons" and "appointmentService" extras. It then partitions the
 * add-ons and attaches a sectioned adapter to the list. Clicks are routed through onClick, where
 * the close view finishes the screen.
 */
package com.cytevik.mpos.screens.appointmentdetail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.v2invoices.InvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddOnSelectionActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.close_view)
    ImageView closeView;
    @BindView(R.id.addon_recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.done_view)
    CustomTextView doneView;
    private InvoiceServiceItem appointmentService;
    private List<InvoiceItem> addOns, zeroAmountAddOns, positiveAmountAddOns;
    private addon.AddOnAdapter presenter;
    private SectionedRecyclerViewAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.addon_selection_layout);
        // Must follow setContentView, because the generated binding looks up each view by id in
        // the inflated layout.
        ButterKnife.bind(this);
        closeView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Both lists must exist before partitionAddOns runs, since it only appends to them.
        zeroAmountAddOns = new ArrayList<>();
        positiveAmountAddOns = new ArrayList<>();
        addOns = getIntent().getParcelableArrayListExtra("addons");
        // Read before partitionAddOns, which dereferences appointmentService to get the add-ons
        // already on the invoice.
        appointmentService = getIntent().getParcelableExtra("appointmentService");
        partitionAddOns(addOns);
        adapter = new SectionedRecyclerViewAdapter();
        if (zeroAmountAddOns != null && zeroAmountAddOns.size() > 0) {
        }

        if (positiveAmountAddOns != null && positiveAmountAddOns.size() > 0) {
        }
        recyclerView.setAdapter(adapter);
    }

    // Marks add-ons already on the appointment and splits them by amount.
    private void partitionAddOns(List<InvoiceItem> addOns) {
        final List<InvoiceItem> invoiceAddOns = appointmentService.getAddOnDetails().getAddOns();
        // Each incoming item is checked against every invoice add-on, so the cost is the product
        // of the two list sizes.
        for (InvoiceItem item : addOns) {

            for (InvoiceItem addOnItem : invoiceAddOns) {
                // Ids match ignoring case, so "A1" marks "a1"; repeated matches just set 1 again,
                // and unmatched items keep their incoming quantity.
                if (item.getId().equalsIgnoreCase(addOnItem.getId()))
                    item.setQuantity(1);
            }

            // An amount of 0 or below goes to the zero group, e.g. 0 or -2, while 5 goes to the
            // positive group.
            if (item.getAmount() <= 0) {
                zeroAmountAddOns.add(item);
            } else {
                positiveAmountAddOns.add(item);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Views are told apart by id, so one listener can serve several views.
        if (v.getId() == R.id.close_view)
            finish();
        else if (v.getId() == R.id.done_view)
            presenter.onDone();
    }
}
