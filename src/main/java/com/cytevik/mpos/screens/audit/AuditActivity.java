/*
 * Hosts the audit flow in one fragment container and acts as the callback for its screens: each
 * callback either stores state or swaps which fragment fills the container. The shared state is
 * the running productsList, a deletedProducts list and a total count. Screens report into this
 * state, it is handed on when the next screen is built, and incoming edits are merged by product
 * id. Fragments reach this activity through setPresenter or setNavigator, so onCreate reattaches
 * it to restored fragments. Back presses go to the current fragment first.
 */
package com.cytevik.mpos.screens.audit;

import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.activity.BaseActivity;
import com.cytevik.mpos.util.CommonUtils;

import app.reports.callback.SortView;
import app.event.CloseEvent;
import resources2.Localizer;
import app.audit.model.InventoryProduct;
import app.audit.ui.AuditDialogs;
import app.audit.ui.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class AuditActivity extends BaseActivity implements SortView {

    /**
     * Set by showResultCount and passed as total_products_count when the submit screen is built.
     */
    private int totalProductsCount;
    @BindView(R.id.audit_type_container)
    FrameLayout fragmentContainer;
    /**
     * The running audit list: showSortedPage merges into it, showSorted replaces it, a successful
     * save clears it, and it is handed to AuditFragment and SubmitProductAudit.
     */
    private List<InventoryProduct> productsList = new ArrayList<>();
    List<InventoryProduct> scannedProducts = new ArrayList<>();
    /**
     * Replaced by showResults and forwarded to the submit screen as deleted_products_list.
     */
    List<InventoryProduct> deletedProducts = new ArrayList<>();

    private void mergeAllProducts(List<InventoryProduct> products) {
        for (InventoryProduct each : products) {
            mergeProduct(each);
        }
    }

    /**
     * Used on first launch only, so the fragment is added rather than replaced; the
     * get_data_from_server_twice flag is set here but not on the AuditFragment instances that
     * showPage and showSortedPage build.
     */
    private void showInitialAudit() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putBoolean("get_data_from_server_twice", true);
        AuditFragment auditFragment = AuditFragment.newInstance(bundle);
        auditFragment.setPresenter(this);
        fragmentTransaction.add(R.id.audit_type_container, auditFragment);
        fragmentTransaction.commit();
    }

    // Combines the product into an existing entry with the same id, or appends it.
    private void mergeProduct(InventoryProduct modifiedProduct) {
        // When the list is empty the loop does nothing and the product is appended; otherwise safe
        // is productsList itself.
        List<InventoryProduct> safe = nonEmptyList(productsList);
        boolean isMerged = false;
        for (InventoryProduct each : safe) {
            // Ids match ignoring case, and only the first match is merged. For example, an
            // incoming "a12" merges into an existing "A12", and its notes replace the old ones
            // even when they are null.
            if (each.getProductId().equalsIgnoreCase(modifiedProduct.getProductId())) {
                AuditDialogs.mergeCounts(each, modifiedProduct);
                AuditDialogs.mergeFloorQuantity(each, modifiedProduct);
                each.setNotes(modifiedProduct.getNotes());
                isMerged = true;
                break;
            }
        }
        // The append happens after the loop has ended, so the list is not changed while it is
        // being iterated.
        if (!isMerged) {
            productsList.add(modifiedProduct);
        }
    }

    /**
     * Replaces the current screen with an empty product picker for the audit type; showPageItems
     * instead removes the current fragment first and preloads products.
     */
    private void showAddProducts(int audit_type) {
        AddAuditProducts addAuditProducts = new AddAuditProducts();
        Bundle bundle = new Bundle();
        bundle.putInt("audit_type", audit_type);
        addAuditProducts.setArguments(bundle);
        addAuditProducts.setPresenter(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.audit_type_container, addAuditProducts);
        fragmentTransaction.commit();
    }

    /**
     * Returns the fragment most recently added to the container, so after showFilteredList this is
     * the scan screen laid over the earlier one.
     */
    private Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.audit_type_container);
    }

    /**
     * Returns an immutable empty list for null or empty input, so callers must not add to the
     * result; a non-empty list comes back as the same instance.
     */
    public static <T> List<T> nonEmptyList(List<T> list) {
        return list == null || list.isEmpty() ? Collections.emptyList() : list;
    }

    private void handleBack() {
        Fragment currentFragment = getCurrentFragment();
        // Default back handling runs when the current fragment is not a BaseFragment or its
        // onBackPressed returns false; true means the fragment consumed the press.
        boolean handled = !(currentFragment instanceof BaseFragment) || !((BaseFragment) currentFragment).onBackPressed();
        if (handled) {
            super.onBackPressed();
        }
    }

    private void replaceFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.audit_type_container, fragment)
                .commit();
    }

    @Override
    public void showSorted(List<InventoryProduct> sortedList) {
        this.productsList = sortedList;
    }

    @Override
    public void showSortError(int auditType) {
        showAddProducts(auditType);
    }

    /**
     * Opens the submit screen with the total from showResultCount, nextPage as the audited count,
     * and the current products and deletions.
     */
    @Override
    public void showRange(int nextPage, int auditType) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putInt("total_products_count", totalProductsCount);
        bundle.putInt("audited_products_count", nextPage);
        bundle.putInt("audit_type", auditType);
        // These unchecked casts need both lists to be ArrayList instances at run time.
        bundle.putParcelableArrayList("products_list", (ArrayList<? extends Parcelable>) productsList);
        bundle.putParcelableArrayList("deleted_products_list", (ArrayList<? extends Parcelable>) deletedProducts);
        SubmitProductAudit submitProductAudit = new SubmitProductAudit();
        submitProductAudit.setArguments(bundle);
        submitProductAudit.setNavigator(this);
        fragmentTransaction.replace(R.id.audit_type_container, submitProductAudit);
        fragmentTransaction.commit();
    }

    @Override
    public void showFilteredList(int auditType, boolean floorSelected, boolean storeSelected, List<InventoryProduct> filteredList) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_floor_selected", floorSelected);
        bundle.putBoolean("is_store_selected", storeSelected);
        bundle.putInt("audit_type", auditType);
        bundle.putParcelableArrayList("selected_products_list", (ArrayList<? extends Parcelable>) filteredList);
        ScanProductFragment scanProductFragment = new ScanProductFragment();
        scanProductFragment.setArguments(bundle);
        scanProductFragment.setNavigator(this);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The scan screen is added on top instead of replacing, so the previous fragment stays in
        // the container beneath it.
        fragmentTransaction.add(R.id.audit_type_container, scanProductFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void showPage(int auditType) {
        // Removes the current fragment in its own transaction before the replace below builds a
        // new audit screen over productsList.
        getSupportFragmentManager().beginTransaction().remove(getCurrentFragment()).commit();
        Bundle bundle = new Bundle();
        bundle.putInt("audit_type", auditType);
        AuditFragment auditFragment = AuditFragment.newInstance(bundle);
        auditFragment.setPresenter(this);
        auditFragment.setAuditProducts(productsList);
        replaceFragment(auditFragment);
    }

    @Override
    public void showFiltered(List<InventoryProduct> filteredList) {
        scannedProducts = filteredList;
    }

    /**
     * Treated as the end of a submitted audit: it confirms with a toast and closes the activity
     * whatever value enabled holds.
     */
    @Override
    public void setSortEnabled(boolean enabled) {
        CommonUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.audit_submission_msg));
        finish();
    }

    @Override
    public void showSortedPage(List<InventoryProduct> filteredList, int auditType) {
        // Folds the filtered products into productsList first so that the new audit screen shows
        // them.
        mergeAllProducts(filteredList);
        Bundle bundle = new Bundle();
        bundle.putInt("audit_type", auditType);
        AuditFragment auditFragment = AuditFragment.newInstance(bundle);
        auditFragment.setPresenter(this);
        auditFragment.setAuditProducts(productsList);
        replaceFragment(auditFragment);
    }

    @Override
    public void showPageItems(List<InventoryProduct> filteredList, int auditType) {
        clearResults();
        AddAuditProducts addAuditProducts = new AddAuditProducts();
        Bundle bundle = new Bundle();
        bundle.putInt("audit_type", auditType);
        addAuditProducts.setArguments(bundle);
        addAuditProducts.setPresenter(this);
        addAuditProducts.setProducts(filteredList);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.audit_type_container, addAuditProducts);
        fragmentTransaction.commit();
    }

    @Override
    public void setFilterEnabled(boolean saved) {
        if (saved) {
            CommonUtils.showSuccessToast(this, Localizer.getInstance().getString(R.string.audit_save_msg));
            // On success the running list is emptied before leaving; a failed save keeps both the
            // list and the screen.
            productsList.clear();
            onBackPressed();
        } else CommonUtils.showErrorToast(this, Localizer.getInstance().getString(R.string.audit_save_error));
    }

    @Override
    public void showResults(List<InventoryProduct> deletedProducts) {
        this.deletedProducts = deletedProducts;
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_audit);
        ButterKnife.bind(this);
        // A fresh start shows the first audit screen. After recreation, restored fragments lose
        // links that were set through setters, so the loop reattaches this activity to each known
        // fragment type.
        if (savedInstanceState == null) {
            showInitialAudit();
        } else {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof AuditFragment) {
                    ((AuditFragment) fragment).setPresenter(this);
                } else if (fragment instanceof AddAuditProducts) {
                    ((AddAuditProducts) fragment).setPresenter(this);
                } else if (fragment instanceof SubmitProductAudit) {
                    ((SubmitProductAudit) fragment).setNavigator(this);
                } else if (fragment instanceof ScanProductFragment) {
                    ((ScanProductFragment) fragment).setNavigator(this);
                }
            }
        }
    }

    /**
     * Any CloseEvent delivered on the main thread closes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
        finish();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Goes straight to default back handling and skips the current fragment's onBackPressed.
     */
    @Override
    public void showResultsEmpty() {
        super.onBackPressed();
    }

    /**
     * Removes whatever fragment is on top of the container without adding a replacement.
     */
    @Override
    public void clearResults() {
        Fragment currentFragment = getCurrentFragment();
        getSupportFragmentManager().beginTransaction().remove(currentFragment).commit();
    }


    @Override
    public void showResultCount(int productsCount) {
        totalProductsCount = productsCount;
    }
}
