/*
 * Shows audit totals and sends the audited products to the server. The arguments supply the
 * counts, the audit type and the lists of edited and deleted products. Pressing submit shows a
 * blocking progress dialog, then either saves quantities first or, when there are none, submits at
 * once. Type 0 sends a RetailAuditRequest and any other type an AuditRequest. A successful save
 * reported to onRetailAuditSaved posts the final submit after 750 ms. The save and submit error
 * callbacks close the dialog and show a toast.
 */
package com.cytevik.mpos.screens.audit;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audit.ui.AuditCallback;
import app.audit.ui.AuditRepository;
import app.audit.ui.BaseFragment;
import resources2.Localizer;
import app.audit.model.AuditRequest;
import app.audit.model.InventoryAuditResponse;
import app.audit.model.InventoryProduct;
import app.audit.model.ProductAuditItem;
import app.audit.model.ProductAuditQuantity;
import app.audit.model.RetailAuditRequest;
import app.reports.callback.SortView;
import app.session.AppSession;

public class SubmitProductAudit extends BaseFragment implements AuditCallback, View.OnClickListener {
    @BindView(R.id.tv_toolbar_title)
    CustomTextView toolBarTitle;
    @BindView(R.id.products_total_value)
    TextView totalProducts;
    @BindView(R.id.products_audited_value)
    TextView totalAuditedProducts;
    @BindView(R.id.products_unaudited_value)
    TextView totalUnauditedProducts;
    @BindView(R.id.type_of_products_text_value)
    TextView typeOfAudit;
    @BindView(R.id.audit_option_group)
    RadioGroup radioGroup;
    @BindView(R.id.center_name)
    TextView centerName;
    /**
     * 0 is labelled retail audit and uses the retail request; any other value is treated as
     * consumable.
     */
    int auditType = 0;
    /**
     * Value sent with the final submit. Option one gives 1, option two gives 3 and option three
     * gives 2. It starts at 1, matching the initial check of option one.
     */
    int selectedOption = 1;
    private Context context;
    private ProgressDialog progressDialog;
    private SortView navigator;
    private Unbinder unbinder;
    /**
     * Replaced by argument lists that may be null. The build methods read them through
     * nullToEmptyList.
     */
    private List<InventoryProduct> products = new ArrayList<>();
    private List<InventoryProduct> deletedProducts = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * Reads auditType and selectedOption when it runs, not when it is posted.
     */
    private Runnable submitRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.submitAudit(context, auditType, selectedOption);
        }
    };
    private AuditRepository presenter;

    /**
     * Builds the consumable items: first one per edited product with its notes and quantities,
     * then one per deleted product. Deleted items carry only their ids, with notes and both
     * quantities null. Example: 2 edited and 1 deleted give 3 items, with the deleted one last.
     */
    private List<ProductAuditItem> buildAuditProductRequests() {
        ArrayList<ProductAuditItem> items = new ArrayList<>();

        for (InventoryProduct product : nullToEmptyList(products)) {
            ProductAuditItem auditItem = new ProductAuditItem();
            auditItem.setProductAuditId(product.getProductAuditId());
            auditItem.setProductId(product.getProductId());
            auditItem.setNotes(product.getNotes());

            Double floorQuantity = product.getFloorQuantity();
            Integer storeQuantity = product.getStorageQuantity();
            // Floor quantity is kept as a Double here, unlike the retail entries.
            auditItem.setFloorQuantity(floorQuantity == null ? null : floorQuantity);
            auditItem.setStoreQuantity(storeQuantity == null ? null : product.getStorageQuantity());

            items.add(auditItem);
        }

        for (InventoryProduct product : nullToEmptyList(deletedProducts)) {
            ProductAuditItem auditItem = new ProductAuditItem();
            auditItem.setProductAuditId(product.getProductAuditId());
            auditItem.setProductId(product.getProductId());
            auditItem.setNotes(null);
            auditItem.setFloorQuantity(null);
            auditItem.setStoreQuantity(null);

            items.add(auditItem);
        }

        return items;
    }

    /**
     * Same shape as buildAuditProductRequests, except the floor quantity becomes an Integer by
     * truncation: 2.7 becomes 2, and null stays null.
     */
    private List<ProductAuditQuantity> buildAuditProductEntries() {
        ArrayList<ProductAuditQuantity> entries = new ArrayList<>();

        for (InventoryProduct product : nullToEmptyList(products)) {
            ProductAuditQuantity entry = new ProductAuditQuantity();
            entry.setProductAuditId(product.getProductAuditId());
            entry.setProductId(product.getProductId());
            entry.setNotes(product.getNotes());

            Double floorQuantity = product.getFloorQuantity();
            Integer storeQuantity = product.getStorageQuantity();
            entry.setFloorQuantity(floorQuantity == null ? null : floorQuantity.intValue());
            entry.setStoreQuantity(storeQuantity == null ? null : product.getStorageQuantity());

            entries.add(entry);
        }

        for (InventoryProduct product : nullToEmptyList(deletedProducts)) {
            ProductAuditQuantity entry = new ProductAuditQuantity();
            entry.setProductAuditId(product.getProductAuditId());
            entry.setProductId(product.getProductId());
            entry.setNotes(null);
            entry.setFloorQuantity(null);
            entry.setStoreQuantity(null);

            entries.add(entry);
        }

        return entries;
    }

    /**
     * Picks the request type from auditType. An empty list skips the save and submits right away.
     * The retailSubmit flag travels with the save so it can come back in the callback.
     */
    private void submitAudit(boolean retailSubmit) {

        if (auditType == 0) {
            List<ProductAuditQuantity> productEntries = buildAuditProductEntries();

            // Empty when both products and deletedProducts are null or empty.
            if (productEntries.size() == 0) {
                presenter.submitAudit(context, auditType, selectedOption);
            } else {

                RetailAuditRequest auditRequest = new RetailAuditRequest();
                auditRequest.setAuditType(auditType);
                auditRequest.setCenterId(AppSession.getInstance().getCenterId());
                auditRequest.setProductAudit(productEntries);
                presenter.saveRetailAudit(context, auditRequest, retailSubmit);
            }
        } else {
            List<ProductAuditItem> products = buildAuditProductRequests();

            if (products.size() == 0) {
                presenter.submitAudit(context, auditType, selectedOption);
            } else {

                AuditRequest auditRequest = new AuditRequest();
                auditRequest.setAuditType(auditType);
                auditRequest.setCenterId(AppSession.getInstance().getCenterId());
                auditRequest.setProductAudit(products);
                presenter.saveConsumableAudit(context, auditRequest, retailSubmit);
            }
        }
    }

    /**
     * Returns the immutable Collections.EMPTY_LIST for null or empty input, and the list itself
     * otherwise.
     */
    public static <T> List<T> nullToEmptyList(List<T> list) {
        return list == null || list.isEmpty() ? Collections.EMPTY_LIST : list;
    }

    /**
     * Uses the localized generic error text when errorMessage is null.
     */
    @Override
    public void onSaveFailed(String errorMessage, boolean isSubmit) {
        showProgressDialog(false);
        CommonUtils.showErrorToast(context, errorMessage == null ? Localizer.getInstance().getString(R.string.error_occurred) : errorMessage);
    }

    @Override
    public void onTotalStockLoaded(InventoryAuditResponse response, boolean isSubmit) {

    }

    /**
     * On success, the progress dialog stays up while the final submit waits 750 ms. On failure,
     * the dialog closes and the generic error text is shown.
     */
    @Override
    public void onRetailAuditSaved(boolean retailSaved, boolean isSubmit, Object responseObj) {
        if (retailSaved) {
            handler.postDelayed(submitRunnable, 750);
        } else {
            showProgressDialog(false);
            CommonUtils.showErrorToast(context, Localizer.getInstance().getString(R.string.error_occurred));
        }
    }

    @Override
    public void onTotalStockError(String message) {
    }

    @Override
    public void onAuditUpdated(InventoryAuditResponse response, String code, boolean isProduct) {

    }

    @Override
    public void onSubmitError(String message) {
        showProgressDialog(false);
        CommonUtils.showErrorToast(context, message == null ? Localizer.getInstance().getString(R.string.error_occurred) : message);
    }

    @Override
    public void onLoadError(String message) {
    }

    @Override
    public void onAuditLoaded(InventoryAuditResponse response, boolean isProduct) {
    }

    public void setNavigator(SortView navigator) {
        this.navigator = navigator;
    }

    /**
     * Needs progressDialog, which onCreateView creates. Show and dismiss run only while the
     * fragment is attached, so a callback after detach leaves the dialog alone.
     */
    public void showProgressDialog(boolean flag) {
        if (flag) {
            progressDialog.setMessage(Localizer.getInstance().getString(R.string.please_wait_text));
            progressDialog.setCancelable(false);
            if (isAdded()) {
                progressDialog.show();
            }
        } else {
            if (isAdded() && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Returns to the navigator's page for this audit type. Returns false only when no navigator is
     * set.
     */
    @Override
    public boolean onBackPressed() {
        if (navigator != null) {
            navigator.showPage(auditType);
            return true;
        }
        return false;
    }

    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                navigator.showPage(auditType);
                break;
            case R.id.submit_audit:
                // The dialog is shown before the request starts and stays up until a result or
                // error callback closes it.
                showProgressDialog(true);
                submitAudit(false);
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int totalItemsCount = 0, auditedItemsCount = 0;
        View view = inflater.inflate(R.layout.submit_fragment, container, false);
        presenter = new AuditRepository(this);
        unbinder = ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Missing counts read as 0. Unaudited is total minus audited; for example, 40 and 25
            // show 15.
            totalItemsCount = arguments.getInt("total_products_count");
            auditedItemsCount = arguments.getInt("audited_products_count");
            auditType = arguments.getInt("audit_type");
            products = arguments.getParcelableArrayList("products_list");
            deletedProducts = arguments.getParcelableArrayList("deleted_products_list");
        }

        toolBarTitle.setText(Localizer.getInstance().getString(R.string.audit_submit));
        totalProducts.setText(totalItemsCount + "");
        totalAuditedProducts.setText(auditedItemsCount + "");
        totalUnauditedProducts.setText((totalItemsCount - auditedItemsCount) + "");

        // The center name is set only when session preferences exist; otherwise the layout's text
        // stays.
        if (AppSession.getInstance().getPreferences() != null) {
            centerName.setText(AppSession.getInstance().getPreferences().getName());
        }

        if (auditType == 0) {
            typeOfAudit.setText(Localizer.getInstance().getString(R.string.retail_audit));
        } else {
            typeOfAudit.setText(Localizer.getInstance().getString(R.string.consumable_audit));
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.audit_option_one) {
                    selectedOption = 1;
                } else if (checkedId == R.id.audit_option_two) {
                    selectedOption = 3;
                } else if (checkedId == R.id.audit_option_three) {
                    selectedOption = 2;
                }
            }
        });

        // Checking option one after the listener is attached fires it, which sets selectedOption
        // to 1.
        radioGroup.check(R.id.audit_option_one);
        // The dialog is built with the attached context; showProgressDialog relies on it existing.
        progressDialog = new ProgressDialog(context);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Final step. It closes the dialog and, only when the submit flag is true, enables sorting on
     * the navigator.
     */
    @Override
    public void onAuditSubmitted(boolean retailSubmit, Object responseObj) {
        showProgressDialog(false);
        if (retailSubmit) {
            navigator.setSortEnabled(retailSubmit);
        }
    }
}
