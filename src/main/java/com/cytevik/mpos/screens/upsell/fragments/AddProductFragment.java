/*
 * Lets the user find products by category, by name or by scanned barcode and add them to the
 * invoice. It also holds the static helpers the other add-more tabs call. StaffPresenter does the
 * fetching and answers through the StaffView callbacks. showProductCategories fills the main list,
 * showServiceSlots expands one category, and showProducts either fills the search results or,
 * after a scan, opens the item sheet. A choice from the sheet returns through addItem, which
 * merges it by product id into selectedItems and asks AddMoreActivity to save.
 */
package com.cytevik.mpos.screens.upsell.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.ProductCategory;
import com.cytevik.mpos.model.ProductCategoryList;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.InvoiceItem2;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.screens.upsell.AddMoreActivity;
import com.cytevik.mpos.util.AppUtils;

import java.util.ArrayList;
import java.util.List;

import app.presenter2.StaffPresenter;
import app.session.AppSession;
import checkout.BookingSearchState;
import checkout.ProductsResponse;
import invoice.ui.AddProductAdapter;
import invoice.ui.CategoryAdapter;
import resources2.Localizer;
import wizard.HostView;
import wizard.StaffView;

/**
 * The Products tab of AddMoreActivity: product categories that expand into their products, a
 * search by name, and a search by scanned barcode. A tapped product opens the host's item sheet;
 * the sheet's choice comes back through addItem and is saved at once.
 */
public class AddProductFragment extends Fragment implements StaffView,
        CategoryAdapter.CategoryListener, AddProductAdapter.ProductSelectListener {

    RecyclerView rvProducts;
    RecyclerView rvProductsSearchResults;
    SearchView searchView;
    ImageView iv_product_scan;

    /**
     * Shared by reference with the category and search adapters. It is only cleared and refilled,
     * so redraws reflect the invoice.
     */
    private final List<AppointmentLineItems> selectedItems = new ArrayList<>();
    /**
     * Id of the category whose products were last requested, or null when none is open.
     */
    private String expandedCategoryId;
    /**
     * Set before a barcode request and cleared before a name request, so showProducts knows
     * whether to open the sheet or list the results. showProducts and showNoData reset it after an
     * answer.
     */
    private boolean barcodeSearch;
    /**
     * Null until the categories arrive, and showServiceSlots does nothing before that.
     */
    private CategoryAdapter categoryAdapter;
    private StaffPresenter presenter;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_product, container, false);
        unbinder = ButterKnife.bind(this, view);
        rvProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProductsSearchResults.setLayoutManager(new LinearLayoutManager(getContext()));
        iv_product_scan.setOnClickListener(v -> ((HostView) getActivity()).startBarcodeScan());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Clears barcodeSearch first, so the results of a typed search are listed rather
                // than opened. The presenter gets the query with a null code, and returning true
                // marks the submit as handled.
                barcodeSearch = false;
                presenter.loadAvailableStaff(getContext(), token(), centerId(), query, null);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Clearing the query goes back to the category list.
                if (TextUtils.isEmpty(newText)) {
                    showSearchList(rvProducts, rvProductsSearchResults, false);
                }
                // Returning false leaves other text changes to SearchView's default handling, and
                // the results update only on submit.
                return false;
            }
        });
        presenter = new StaffPresenter(this, (HostView) getActivity());
        // Loads the category list first; products are fetched per category or per search.
        presenter.loadStaffList(getContext(), token(), centerId());
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public List<AppointmentLineItems> getSelectedItems() {
        return selectedItems;
    }

    /**
     * The invoice's products; may come before the view exists.
     */
    public void loadProducts(List<AppointmentLineItems> products) {
        // Clearing and refilling keeps the same list object the adapters hold, and only lists that
        // already have adapters are redrawn.
        selectedItems.clear();
        if (products != null) {
            selectedItems.addAll(products);
        }
        refreshLists(rvProducts, rvProductsSearchResults);
    }

    public void setSaveEnabled(boolean saved) {
        // Redraws both lists whatever the flag says.
        refreshLists(rvProducts, rvProductsSearchResults);
    }

    /**
     * A scanned code is looked up; a match opens the item sheet for the first product found.
     */
    public void addProductByBarcode(String code) {
        // The flag must be set before the request so that its answer opens the sheet. The
        // presenter gets a null query and the code.
        barcodeSearch = true;
        presenter.loadAvailableStaff(getContext(), token(), centerId(), null, code);
    }

    /**
     * Adds the sheet's product, or updates the line already holding it, with the chosen quantity
     * and staff member, then saves the invoice.
     */
    public void addItem(BookingSearchState state) {
        // Matching is by product id. The sheet's quantity and staff member replace the line's
        // values, so a product at 2 that is chosen again with 1 ends at 1. A new product gets a
        // new line.
        InvoiceProduct product = state.getProduct();
        InvoiceItem2 line = null;
        for (AppointmentLineItems item : selectedItems) {
            if (item.getAppointmentProduct() != null && item.getAppointmentProduct().getProduct() != null
                    && TextUtils.equals(item.getAppointmentProduct().getProduct().getId(), product.getId())) {
                line = item.getAppointmentProduct();
                break;
            }
        }
        if (line == null) {
            line = new InvoiceItem2();
            line.setProduct(product);
            AppointmentLineItems item = new AppointmentLineItems();
            item.setAppointmentProduct(line);
            selectedItems.add(item);
        }
        line.setQuantity(state.getQuantity());
        line.setEmployee(employeeOf(state.getRequestedTherapist()));
        refreshLists(rvProducts, rvProductsSearchResults);
        ((AddMoreActivity) getActivity()).saveInvoice();
    }

    @Override
    public void onCategoryClick(ProductCategory item, int position) {
        // A tap on the open category only closes it.
        if (TextUtils.equals(expandedCategoryId, item.getId())) {
            expandedCategoryId = null;
            return;
        }
        // Any other tap makes that category the open one and fetches its products, which arrive in
        // showServiceSlots.
        expandedCategoryId = item.getId();
        presenter.loadServiceSlots(getContext(), token(), centerId(), item);
    }

    @Override
    public void onProductClick(InvoiceProduct item, int position, boolean selected, int ind, int qnty, ServiceStaffDetail detail) {
        // Taps inside an expanded category pass their staff entry straight through. Search results
        // arrive through onProductSelected with an Employee, which staffOf converts. The tab name
        // tells the two sources apart.
        openSheet(item, position, qnty, detail, "Product");
    }

    @Override
    public void onProductSelected(InvoiceProduct product, int position, boolean selected, int selectedProduct,
                                  int count, Employee employee) {
        openSheet(product, position, count, staffOf(employee), "ProductSearch");
    }

    @Override
    public void showProductCategories(ProductCategoryList categories) {
        // Kept so showServiceSlots can expand a category inside it.
        categoryAdapter = new CategoryAdapter(this, getContext(), categories.getProductCategories(), selectedItems);
        rvProducts.setAdapter(categoryAdapter);
    }

    @Override
    public void showServiceSlots(ProductsResponse products, ProductCategory category) {
        // A product list that arrives before the categories, or a null product list, is dropped.
        if (categoryAdapter != null && products.getProducts() != null) {
            categoryAdapter.expandCategory(products.getProducts(), category.getId());
        }
    }

    @Override
    public void showProducts(ProductsResponse products) {
        // After a scan only the first product is used, opened with quantity 1 and no staff member.
        // The flag is reset first, so the next answer counts as a name search.
        if (barcodeSearch) {
            barcodeSearch = false;
            openSheet(products.getProducts().get(0), 0, 1, null, "ProductSearch");
            return;
        }
        // Name-search results take the place of the category list until the query is cleared.
        rvProductsSearchResults.setAdapter(new AddProductAdapter(getContext(), this, products.getProducts(), selectedItems));
        showSearchList(rvProducts, rvProductsSearchResults, true);
    }

    @Override
    public void showEmptySlots() {
        showMessage(this, Localizer.getInstance().getString(R.string.no_products_found));
    }

    @Override
    public void showNoData() {
        // Resetting here means a scan with no match does not make the next name search open the
        // sheet.
        barcodeSearch = false;
        showMessage(this, Localizer.getInstance().getString(R.string.no_products_found));
    }

    @Override
    public void showLoadFailure() {
        showMessage(this, Localizer.getInstance().getString(R.string.something_went_wrong));
    }

    private void openSheet(InvoiceProduct product, int position, int quantity, ServiceStaffDetail staff, String tab) {
        // Only the tab name records whether the product came from the category list or from a
        // search or scan.
        BookingSearchState state = new BookingSearchState();
        state.setProduct(product);
        state.setQuantity(quantity);
        state.setRequestedTherapist(staff);
        state.setViewClickPosition(position);
        state.setTabName(tab);
        ((HostView) getActivity()).showItemBottomSheet(state).show();
    }

    /** Shows the search results in place of the full list, or the list again. */
    static void showSearchList(RecyclerView list, RecyclerView results, boolean search) {
        // A null full list means the views are unbound, and the call then does nothing.
        if (list != null) {
            list.setVisibility(search ? View.GONE : View.VISIBLE);
            results.setVisibility(search ? View.VISIBLE : View.GONE);
        }
    }

    /** Redraws the lists that have an adapter, so the invoice's items show as added. */
    static void refreshLists(RecyclerView... lists) {
        // Lists that are unbound or have no adapter yet are skipped, so callers may use this
        // before the data or the view exists.
        for (RecyclerView list : lists) {
            if (list != null && list.getAdapter() != null) {
                list.getAdapter().notifyDataSetChanged();
            }
        }
    }

    static void showMessage(Fragment fragment, String message) {
        // A detached fragment has no context, and the message is then dropped, so network
        // callbacks may call this after the user has left.
        if (fragment.getContext() != null) {
            AppUtils.showErrorToast(fragment.getContext(), message);
        }
    }

    /** The staff member chosen in the item sheet, as the employee an invoice line carries. */
    static Employee employeeOf(ServiceStaffDetail staff) {
        // Copies only the id and the full name. A null input gives null, which leaves the line
        // without an employee.
        if (staff == null) {
            return null;
        }
        Employee employee = new Employee();
        employee.setId(staff.getId());
        employee.setFullName(staff.getFullName());
        return employee;
    }

    /** A line's employee as the staff entry the item sheet preselects. */
    static ServiceStaffDetail staffOf(Employee employee) {
        // The reverse of employeeOf, with the same two fields and the same null rule.
        if (employee == null) {
            return null;
        }
        ServiceStaffDetail staff = new ServiceStaffDetail();
        staff.setId(employee.getId());
        staff.setFullName(employee.getFullName());
        return staff;
    }

    static String token() {
        // Read from the session on every call, so each request uses the current token.
        return AppSession.getInstance().getAccessToken();
    }

    static String centerId() {
        // Also read on every call, so the requests follow the session's current center.
        return AppSession.getInstance().getCenterId();
    }
}
