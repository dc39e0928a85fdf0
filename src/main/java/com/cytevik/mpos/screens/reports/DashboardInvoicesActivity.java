/*
 * Shows a list of employee commission entries passed in through the intent, under a title also
 * taken from the intent. The list comes from the "commission_earning" parcelable extra and must be
 * present; null entries are dropped before the list goes to InvoiceCommissionsAdapter. Only the
 * back arrow is clickable, and it closes the screen.
 */
package com.cytevik.mpos.screens.reports;

import dashboard.adapters.InvoiceCommissionsAdapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;

import app.form.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import sales.model.EmployeeCommission;

public class DashboardInvoicesActivity extends BaseActivity implements View.OnClickListener {
    private ArrayList<EmployeeCommission> commissionEarnings;
    private RecyclerView recyclerView;
    private String commissionTitle;

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_toolbar_back) {
            onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard_invoices);
        // Without an access token, only the layout is shown, with no title, list or back handling.
        if (accessToken == null) {
            return;
        }

        commissionEarnings = getIntent().getParcelableArrayListExtra("commission_earning");
        commissionTitle = getIntent().getStringExtra("commissionTitle");
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText(commissionTitle);
        findViewById(R.id.iv_toolbar_back).setOnClickListener(this);
        recyclerView = findViewById(R.id.rv_invoices_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Fixed size lets the RecyclerView skip re-measuring itself when items change.
        recyclerView.setHasFixedSize(true);
        Drawable dividerDrawable = getResources().getDrawable(R.drawable.divider_item_10dp);
        recyclerView.addItemDecoration(new DividerItemDecoration(dividerDrawable));

        List<EmployeeCommission> invoicesList = new ArrayList<>();
        // Null entries are skipped, so a list of three entries with one null gives the adapter two
        // items.
        for (EmployeeCommission commision : commissionEarnings) {
            if (commision != null) {
                invoicesList.add(commision);
            }
        }
        InvoiceCommissionsAdapter invoiceCommissionsAdapter = new InvoiceCommissionsAdapter(this, invoicesList);
        recyclerView.setAdapter(invoiceCommissionsAdapter);
    }
}
