/*
 * Shows the day-by-day list for one item type and period. newInstance packs the report, item type,
 * date type, date text and title into arguments, and onCreateView reads them back, fills the
 * RecyclerView through SalesDrillDownAdapter and writes the date label. The host is cast to
 * SummaryListener in onAttach and told the title once the view is built. The ButterKnife binding
 * is made in onCreateView and released in onDestroyView.
 */
package com.cytevik.mpos.screens.reports.sales;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.presenter.BasePresenter;
import app.presenter.DrillDownView;
import app.presenter.InvoicePresenter;
import app.presenter.SummaryListener;

import app.form.DividerItemDecoration;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.BaseFragment;

import resources2.Localizer;

import sales.model.SalesReport2;

public class SalesDrillDownFragment extends BaseFragment implements DrillDownView {
    @BindView(R.id.salesdrilldown_rv)
    RecyclerView salesDrillDownRv;
    @BindView(R.id.dateSales)
    CustomTextView dateSales;
    private SalesReport2 drillDown;
    private SalesDrillDownAdapter adapter;
    private String itemType;
    private int dateType;
    private String dateText;
    private String title;
    /**
     * Set in onAttach, so it is already present when onCreateView runs. The cast throws
     * ClassCastException if the host does not implement SummaryListener.
     */
    public SummaryListener callback;
    private BasePresenter presenter;
    private Unbinder unbinder;

    /**
     * Values go into the arguments Bundle rather than constructor fields because arguments are
     * kept when the system re-creates the fragment.
     */
    public static SalesDrillDownFragment newInstance(SalesReport2 drillDown,
                                                     String itemType,
                                                     int dateType,
                                                     String dateText,
                                                     String title) {
        SalesDrillDownFragment fragment = new SalesDrillDownFragment();
        Bundle args = new Bundle();
        args.putParcelable("sales_drill_down", drillDown);
        args.putString("sales_item_type", itemType);
        args.putInt("sales_date_type", dateType);
        args.putString("sales_date", dateText);
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (SummaryListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sales_drilldown, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        presenter = new InvoicePresenter(this);
        itemType = getArguments().getString("sales_item_type");
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        drillDown = getArguments().getParcelable("sales_drill_down");
        salesDrillDownRv.setLayoutManager(llm);
        dateType = getArguments().getInt("sales_date_type");
        dateText = getArguments().getString("sales_date");
        title = getArguments().getString("title");
        // The label shown in every row is the item-type label lowercased and then passed through
        // AppUtils.capitalize.
        String itemLabel = AppUtils.capitalize(AppUtils.getItemTypeLabel(Integer.parseInt(itemType)).toLowerCase());
        // The result of getActivity() is cast to the click listener, so the host must also implement
        // OnSalesItemClickListener.
        adapter = new SalesDrillDownAdapter(drillDown.getSalesDrillDown(), (SalesDrillDownAdapter.OnSalesItemClickListener) getActivity(), itemLabel);
        salesDrillDownRv.addItemDecoration(new DividerItemDecoration(getContext().getResources().getDrawable(R.drawable.divider_item_10dp)));
        salesDrillDownRv.setAdapter(adapter);
        // For a range request the date text gets the localized pay-period string in front of it.
        // Other date types show the text unchanged.
        if (dateType == SalesDashboardFragment.REQUEST_RANGE)
            dateText = Localizer.getInstance().getString(R.string.pay_periods_name) + dateText;
        // Asks the host to refresh its toolbar. The activity's handler ignores the argument and
        // shows its own salesTitle.
        if (callback != null) {
            callback.onSummarySelected(title);
        }
        dateSales.setText(dateText);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views while the fragment instance can stay alive in the back stack
        // under the invoice level. A second unbind on the same Unbinder would throw.
        unbinder.unbind();
    }

}
