/*
 * Turns a user package's service and product balances into two sections of one list. setData and
 * onCreateView each store their part and call showBenefits, which builds the list only when the
 * view, the package and the activity are all present. summary converts each balance into a
 * BalanceSummary that also carries the package's sale center.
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
import com.cytevik.mpos.util.CommonUtils;

import app.booking.model2.PackageBalance;
import app.booking.model2.ProductBalance;
import app.membership.model.BalanceSummary;
import app.membership.model.UserPackage;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;

/**
 * The Benefits tab of a guest package: the used balance of each service and product it holds,
 * with the balance amount and the center it was sold at.
 */
public class PackageBenefitsFragment extends BaseFragment {

    private UserPackage userPackage;
    private RecyclerView benefitsList;

    public void setData(UserPackage userPackage) {
        this.userPackage = userPackage;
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
     * Balance and total are shown as plain number strings: balance 3 and total 10 become "3" and
     * "10". The amount goes through the shared currency formatter. The center name is read from
     * userPackage, so this is only called after showBenefits has checked that userPackage is not
     * null.
     */
    private BalanceSummary summary(String name, int balance, int total, float amount) {
        BalanceSummary summary = new BalanceSummary();
        summary.setName(name);
        summary.setBalance(String.valueOf(balance));
        summary.setTotal(String.valueOf(total));
        summary.setBalanceAmount(CommonUtils.formatCurrencyAmount(amount));
        summary.setSaleCenterName(userPackage.getCenter() != null ? userPackage.getCenter().getName() : null);
        return summary;
    }

    private void showBenefits() {
        if (benefitsList == null || userPackage == null || getActivity() == null) {
            return;
        }
        // A null services or products list gives an empty list rather than skipping its section,
        // so both sections are always added. A service or product without type info gets a null
        // name.
        List<BalanceSummary> services = new ArrayList<>();
        if (userPackage.getServices() != null) {
            for (PackageBalance service : userPackage.getServices()) {
                services.add(summary(service.getServiceTypeInfo() != null ? service.getServiceTypeInfo().getName() : null,
                        service.getBalance(), service.getTotal(), service.getBalanceAmount()));
            }
        }
        List<BalanceSummary> products = new ArrayList<>();
        if (userPackage.getProducts() != null) {
            for (ProductBalance product : userPackage.getProducts()) {
                products.add(summary(product.getProductTypeInfo() != null ? product.getProductTypeInfo().getName() : null,
                        product.getBalance(), product.getTotal(), product.getBalanceAmount()));
            }
        }
        // The services section comes first and the products section second. A fresh adapter
        // replaces any earlier one.
        SectionedRecyclerViewAdapter adapter = new SectionedRecyclerViewAdapter();
        adapter.addSection(new PackageDetailsSection(getActivity(), Localizer.getInstance().getString(R.string.gs_services), services));
        adapter.addSection(new PackageDetailsSection(getActivity(), Localizer.getInstance().getString(R.string.products), products));
        benefitsList.setAdapter(adapter);
    }
}
