/*
 * Hosts the sales drill-down screens. onCreate reads the intent extras and places one of two
 * fragments in the container: the invoice-level fragment when the invoice flag is set, otherwise
 * the day-by-day SalesDrillDownFragment. Tapping a day row calls back into onSalesItemClick, which
 * swaps in the invoice level for that day and pushes it on the back stack. The day-list fragment
 * calls onSummarySelected as it builds its view, and that call resets the toolbar to the title
 * this activity last stored in salesTitle.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;

import app.presenter.SummaryListener;

import sales.model.DailySales;
import sales.model.Invoice;
import sales.model.SalesReport2;

import java.util.ArrayList;
import java.util.List;

public class SalesDrillDownActivity extends BaseActivity implements SalesDrillDownAdapter.OnSalesItemClickListener, SummaryListener {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Holds the raw "date" extra. It is the toolbar title only until the title built at the end of
     * onCreate replaces it.
     */
    private String selectedDate = "";

    /**
     * Item type code kept as text. It is parsed with Integer.parseInt each time a title is built,
     * so it must hold a decimal integer.
     */
    private String salesItemType;
    private String salesTitle;
    private String salesDate;
    private int salesDateType;
    private boolean isSaleInvoiceDrilldown;

    @Override
    public void onSalesItemClick(DailySales dailySales) {
        if (dailySales != null) {
            String formattedDate = DateUtils.reformatDate(dailySales.getDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
            salesTitle = AppUtils.capitalize(AppUtils.getItemTypeLabel(Integer.parseInt(salesItemType))) + " Sales on " + formattedDate;
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        SalesDrillDownInvoiceLevelFragment invoiceLevelFragment = SalesDrillDownInvoiceLevelFragment.newInstance(dailySales.getInvoiceDrillDown(), salesItemType, salesTitle);
        // The pop_enter and pop_exit animations run when this entry is popped, so returning to the
        // day list animates in reverse.
        transaction.setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit);
        transaction.replace(R.id.container, invoiceLevelFragment);
        // The back-stack entry lets Back, and the up arrow that routes to onBackPressed, return to
        // the day list instead of closing the activity.
        transaction.addToBackStack("sales_drilldown_invoice");
        transaction.commit();
    }

    @Override
    public void onSummarySelected(String title) {
        // Ignores the title it is given and shows salesTitle, so the toolbar always reflects the
        // title this activity computed most recently.
        setTitle(salesTitle);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sales_item_activity);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        selectedDate =  getIntent().getStringExtra("date");
        setTitle(selectedDate);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(getResources().getDrawable(2131230843));

        // This flag chooses between the two fragments and defaults to false, which is the day-list
        // path. When the date type extra is missing, it falls back to monthly.
        isSaleInvoiceDrilldown = getIntent().getBooleanExtra("is_sale_invoice_drilldown", false);
        salesItemType = getIntent().getStringExtra("sales_item_type");
        salesDateType = getIntent().getIntExtra("sales_date_type", SalesDashboardFragment.REQUEST_MONTHLY);
        salesDate = getIntent().getStringExtra("sales_date");

        if (isSaleInvoiceDrilldown) {
            List<Invoice> invoiceDrilldownList = new ArrayList<>();
            invoiceDrilldownList = getIntent().getParcelableArrayListExtra("sales_drilldown_model_list");
            salesTitle = AppUtils.capitalize(AppUtils.getItemTypeLabel(Integer.parseInt(salesItemType))) + " Sales on " +
                    DateUtils.parseDate(invoiceDrilldownList.get(0).getInvoiceDate(), "yyyy-MM-dd'T'HH:mm:ss");

            // The first fragment is not added to the back stack, so pressing Back on it finishes
            // the activity.
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    .replace(R.id.container, SalesDrillDownInvoiceLevelFragment.newInstance(invoiceDrilldownList, salesItemType, salesTitle), "fragment_tips").commit();
        } else {
            SalesReport2 salesDrillDown = new SalesReport2();
            salesDrillDown = getIntent().getParcelableExtra("sales_drill_down");
            salesTitle = AppUtils.capitalize(AppUtils.getItemTypeLabel(Integer.parseInt(salesItemType))) + " Sales ";
            // For a range request the period text is left out of the title. The fragment instead
            // puts a localized prefix on its date label.
            if (salesDateType != SalesDashboardFragment.REQUEST_RANGE) {
                salesTitle += "- " + AppUtils.capitalize(salesDate.toLowerCase());
            }
            getSupportFragmentManager().beginTransaction().setCustomAnimations(R.anim.enter, R.anim.exit, R.anim.pop_enter, R.anim.pop_exit)
                    .replace(R.id.container, SalesDrillDownFragment.newInstance(salesDrillDown, salesItemType, salesDateType, salesDate, salesTitle), "fragment_tips").commit();
        }
        // The commit only schedules the fragment, so the fragment's later onSummarySelected call
        // sets this same salesTitle again.
        setTitle(salesTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow behaves like the Back key: from the invoice level it pops
            // back to the day list, and otherwise it leaves the activity.
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
