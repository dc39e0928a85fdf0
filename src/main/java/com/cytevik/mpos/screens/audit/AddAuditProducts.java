/*
 * Builds the list of products for an inventory audit, gathered from a text search or from scanned
 * barcodes. Typed text is debounced and sent to productSearcher; the results come back through
 * onAuditLoaded and are shown with a search adapter, and picking a row calls onProductSelected.
 * Scanned codes go through searchProducts and come back through onAuditUpdated. Both paths end in
 * addProduct, which applies the floor/store checkbox quantities, merges repeats by product id and
 * tells the presenter. One RecyclerView switches between the search-result adapter and the
 * audit-list adapter, and setPresenter must be called before clicks, back presses or results
 * arrive.
 */
package com.cytevik.mpos.screens.audit;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import app.audit.model.InventoryAuditResponse;
import app.audit.model.InventoryProduct;
import app.audit.ui.AuditCallback;
import app.audit.ui.AuditDialogs;
import app.audit.ui.AuditRepository;
import app.audit.ui.BaseFragment;
import app.form.DividerItemDecoration;
import app.reports.callback.SortView;
import app.session.AppSession;
import resources2.Localizer;

/**
 * Serves as the repository callback, the search-query listener and the listener for both adapters,
 * so every asynchronous result and row event comes back into this fragment.
 */
public class AddAuditProducts extends BaseFragment implements SearchView.OnQueryTextListener, AuditCallback, ProductSearchAdapter.ProductSelectListener, ProductAuditAdapter.ItemRemovedListener {

    @BindView(R.id.product_search_view)
    SearchView searchView;

    @BindView(R.id.cam_scan_view)
    CustomTextView camScannerView;

    @BindView(R.id.scan_view)
    CustomTextView scanProducts;

    @BindView(R.id.search_products_parent)
    LinearLayout searchViewParent;

    @BindView(R.id.search_header_title)
    CustomTextView toolBarTitle;

    @BindView(R.id.add_products)
    CustomTextView addProducts;

    @BindView(R.id.scan_search_products_parent)
    LinearLayout scanSearchViewParent;

    @BindView(R.id.rv_products)
    RecyclerView productsRecyclerView;

    @BindView(R.id.progess_bar_layout)
    RelativeLayout progressBarLayout;

    @BindView(R.id.audit_without_products_res)
    TextView noProductsFound;

    @BindView(R.id.floor)
    CheckBox floorButton;

    @BindView(R.id.store)
    CheckBox storeButton;

    @BindView(R.id.scan_product_text)
    EditText scanSearchView;

    @BindView(R.id.custom_text_scan_or)
    CustomTextView orView;

    @BindView(R.id.scan_cancel_view)
    CustomTextView scanCancelView;

    /**
     * Working audit list, newest first, shared with the audit adapter, the presenter and the
     * submit path; setProducts can replace it.
     */
    private List<InventoryProduct> products = new ArrayList<>();

    /**
     * Holds the latest query text, which searchRunnable reads only when it fires, so the newest
     * text wins.
     */
    private String searchQuery;
    /**
     * Receives the list on every change and on submit; it must be set before any click, back press
     * or added product.
     */
    private SortView auditPresenter;
    /**
     * Created in onCreate with this fragment as its callback.
     */
    private AuditRepository productSearcher;
    /**
     * Rebuilt on each non-empty text search; it stays null until the first one, which
     * onQueryTextChange checks before clearing it.
     */
    private ProductSearchAdapter scanResultsAdapter;
    private ProductAuditAdapter productsAdapter;
    /**
     * Shown only under search results; it is removed whenever the audit list adapter is put back.
     */
    private DividerItemDecoration productsDivider;
    private Unbinder unbinder;

    /**
     * Counts how many audit-type checkboxes are ticked. Reaching zero raises an error dialog that
     * ticks the box again.
     */
    int checkedButtonCount = 0;
    /**
     * Read from the "audit_type" argument. A value of 0 selects the retail title and any other
     * value the consumable title, and it goes with every repository and presenter call.
     */
    int auditType = 0;

    /**
     * A no-argument Handler binds to the looper of the thread that builds the fragment, and both
     * search paths post to it.
     */
    private Handler handler = new Handler();
    /**
     * Set in onAttach and null before that; dialogs, resources and repository calls depend on it.
     */
    private Context context;

    /**
     * Because there is a single shared instance, removeCallbacks can cancel a pending search
     * before a new one is queued. It asks for page 1 with up to 100 results.
     */
    private Runnable searchRunnable = new Runnable() {
        public void run() {
            productSearcher.loadAudit(context, auditType, 1, 100, searchQuery, true);
        }
    };

    /**
     * These mirror the checkbox states so they can be handed to showFilteredList for camera
     * scanning.
     */
    private boolean floorChecked = false;
    private boolean storeChecked = false;

    /**
     * This screen ignores the stock, submit and save results of AuditCallback, so these handlers
     * are empty.
     */
    @Override
    public void onTotalStockLoaded(InventoryAuditResponse response, boolean scanned) {

    }

    @Override
    public void onTotalStockError(String errorMessage) {

    }

    @Override
    public void onAuditSubmitted(boolean scanning, Object response) {

    }

    @Override
    public void onRetailAuditSaved(boolean scanning, boolean submit, Object response) {

    }

    @Override
    public void onSaveFailed(String auditType, boolean isSubmit) {

    }

    @Override
    public void onSubmitError(String msg) {

    }

    public void setPresenter(SortView presenter) {
        this.auditPresenter = presenter;
    }

    /**
     * Replaces the list reference. The audit adapter gets the current list again only when a later
     * callback passes it through setProducts.
     */
    public void setProducts(List<InventoryProduct> products) {
        this.products = products;
    }

    /**
     * Handles the result of a barcode scan. It adds either the matched product or an invalid
     * placeholder, then switches the view back to the audit list.
     */
    @Override
    public void onAuditUpdated(InventoryAuditResponse response, String barcode, boolean scanning) {
        // The bound views are null after onDestroyView, so a late result is dropped here.
        if (productsRecyclerView == null) {
            return;
        }
        scanProducts.setVisibility(View.VISIBLE);
        productsRecyclerView.setVisibility(View.VISIBLE);
        // An unknown code becomes a placeholder whose id, code and barcode are all the scanned
        // text, flagged as invalid. For example, scanning "X" twice gives one row, because
        // addProduct matches the ids ignoring case.
        if (response.getTotal() == 0) {
            InventoryProduct invalidProduct = new InventoryProduct();
            invalidProduct.setProductCode(barcode);
            invalidProduct.setProductName("Invalid Product");
            invalidProduct.setProductId(barcode);
            invalidProduct.setVolumePerItem(0.0d);
            invalidProduct.setVolumeTypeAbbreviation("Units");
            ArrayList<String> barCodes = new ArrayList<>();
            barCodes.add(barcode);
            invalidProduct.setBarCodes(barCodes);
            invalidProduct.setInvalidProduct(true);
            addProduct(invalidProduct);
        } else {
            List<InventoryProduct> scannedProducts = response.getProductsForInventoryAudit();
            // Only the first match is used; this assumes that a non-zero total comes with a
            // non-empty list.
            InventoryProduct scannedProduct = scannedProducts.get(0);
            ArrayList<String> barcodes = scannedProduct.getBarCodes();
            // The scanned code is appended to the product's barcodes, and a new list is created
            // when it has none.
            if (barcodes != null) {
                barcodes.add(barcode);
            } else {
                barcodes = new ArrayList<>();
                barcodes.add(0, barcode);
            }
            scannedProduct.setBarCodes(barcodes);
            addProduct(scannedProduct);
        }
        // The search-result divider is removed before the audit adapter goes back in, so the list
        // has no separators.
        productsAdapter.setProducts(products);
        productsRecyclerView.removeItemDecoration(productsDivider);
        productsRecyclerView.setAdapter(productsAdapter);
        progressBarLayout.setVisibility(View.GONE);
    }

    /**
     * Scans until it finds the first placeholder made for an unknown barcode.
     */
    private boolean hasInvalidProducts() {
        for (InventoryProduct product : products) {
            if (product.isInvalidProduct()) {
                return true;
            }
        }
        return false;
    }

    /**
     * A blank query returns false so SearchView handles it. Any other query queues the same 750 ms
     * debounced search as typing does, so it replaces a search that is still pending.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        if (query.trim().length() > 0) {
            try {
                progressBarLayout.setVisibility(View.VISIBLE);
                noProductsFound.setVisibility(View.GONE);
                searchQuery = query;
                handler.removeCallbacks(searchRunnable);
                handler.postDelayed(searchRunnable, 750);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    /**
     * Every keystroke cancels the pending search. For example, typing "ab" shows the no-products
     * message, "abc" schedules a search, and typing "abcd" within 750 ms replaces it, so only
     * "abcd" is sent.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        handler.removeCallbacks(searchRunnable);
        // An empty query hides the results and clears the search adapter; it returns false when no
        // search has created that adapter yet.
        if (newText.trim().length() == 0) {
            progressBarLayout.setVisibility(View.GONE);
            noProductsFound.setVisibility(View.GONE);
            if (productsRecyclerView != null) {
                productsRecyclerView.setVisibility(View.GONE);
            }
            if (scanResultsAdapter != null) {
                scanResultsAdapter.clearProducts();
            } else {
                return false;
            }
        } else if (newText.trim().length() >= 3) {
            progressBarLayout.setVisibility(View.VISIBLE);
            noProductsFound.setVisibility(View.GONE);
            searchQuery = newText;
            handler.removeCallbacks(searchRunnable);
            handler.postDelayed(searchRunnable, 750);
        } else {
            progressBarLayout.setVisibility(View.GONE);
            noProductsFound.setVisibility(View.VISIBLE);
            return false;
        }
        return true;
    }

    @OnClick({R.id.iv_toolbar_close, R.id.add_products, R.id.scan_cancel_view, R.id.scan_view, R.id.cam_scan_view})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing asks for confirmation only when the list has products; otherwise it goes
            // straight back to the presenter's page.
            case R.id.iv_toolbar_close:
                if (products != null && products.size() > 0) {
                    AuditDialogs.showCloseAuditWarning(getContext(), auditPresenter, this, auditType);
                } else {
                    auditPresenter.showPage(auditType);
                }
                break;
            case R.id.add_products:
                submitProducts();
                break;
            // Leaves scan mode for text search. The add button is shown only when there is
            // something to submit.
            case R.id.scan_cancel_view: {
                if (products != null && products.size() > 0) {
                    addProducts.setVisibility(View.VISIBLE);
                } else {
                    addProducts.setVisibility(View.GONE);
                }
                scanSearchView.getText().clear();
                scanSearchViewParent.setVisibility(View.GONE);
                searchViewParent.setVisibility(View.VISIBLE);
                searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                break;
            }
            // Switches to the scan field and focuses it so input goes straight there.
            case R.id.scan_view: {
                searchViewParent.setVisibility(View.GONE);
                scanSearchViewParent.setVisibility(View.VISIBLE);
                if (products != null && products.size() > 0) {
                    addProducts.setVisibility(View.VISIBLE);
                } else {
                    addProducts.setVisibility(View.GONE);
                }
                scanSearchViewParent.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
                scanSearchView.requestFocus();
                break;
            }
            // Hands the current list and the checkbox states to the presenter for camera scanning.
            case R.id.cam_scan_view: {
                scanSearchView.getText().clear();
                auditPresenter.showFilteredList(auditType, floorChecked, storeChecked, products);
                break;
            }
        }
    }

    /**
     * The dialog cannot be cancelled. OK continues with only the valid products, and Cancel keeps
     * the user on this screen with the list unchanged.
     */
    private void showInvalidProductsDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
        alertDialogBuilder.setMessage(Localizer.getInstance().getString(R.string.invalid_products_alert_title)).setCancelable(false).setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ArrayList<InventoryProduct> validProducts = getValidProducts();
                auditPresenter.showSortedPage(validProducts, auditType);
            }
        }).setNegativeButton(Localizer.getInstance().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    /**
     * Returns a new list in the same order with the placeholders left out; the working list is not
     * changed.
     */
    private ArrayList<InventoryProduct> getValidProducts() {
        ArrayList<InventoryProduct> validProducts = new ArrayList<>();
        for (InventoryProduct product : products) {
            if (product.isInvalidProduct()) {
                continue;
            }
            validProducts.add(product);
        }
        return validProducts;
    }

    /**
     * Called when the audit adapter removes a row. The add button hides once the list is empty,
     * and the presenter and the adapter are both refreshed.
     */
    @Override
    public void onItemRemoved(InventoryProduct product) {
        products.remove(product);
        if (products != null && products.size() == 0) {
            addProducts.setVisibility(View.GONE);
        }
        auditPresenter.showFiltered(products);
        productsAdapter.notifyDataSetChanged();
    }

    /**
     * Goes straight to the sorted page only when there are no placeholders; otherwise it asks
     * first.
     */
    private void submitProducts() {
        if (hasInvalidProducts()) {
            showInvalidProductsDialog();
        } else {
            auditPresenter.showSortedPage(products, auditType);
        }
    }

    /**
     * Returns true when the fragment handled the back press itself, and false only when the list
     * is empty and no presenter is set, so the host can handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (products != null && products.size() > 0) {
            AuditDialogs.showCloseAuditWarning(getContext(), auditPresenter, this, auditType);
            return true;
        } else if (auditPresenter != null) {
            auditPresenter.showPage(auditType);
            return true;
        }
        return false;
    }

    /**
     * The checkbox quantities are set to 1 on the incoming product before any merge. A product
     * whose id matches an existing one, ignoring case, is merged into that entry through the
     * AuditDialogs helpers and not added again. New products go in at index 0, so the newest row
     * is on top.
     */
    private void addProduct(InventoryProduct product) {
        if (floorButton.isChecked()) {
            product.setFloorQuantity(1.0);
        }
        if (storeButton.isChecked()) {
            product.setStorageQuantity(1);
        }
        boolean isProductPreviouslyAdded = false;
        for (InventoryProduct existingProduct : products) {
            // This needs a non-null product id on every existing entry.
            if (existingProduct.getProductId().equalsIgnoreCase(product.getProductId())) {
                AuditDialogs.mergeCounts(existingProduct, product);
                AuditDialogs.mergeFloorQuantity(existingProduct, product);
                isProductPreviouslyAdded = true;
                break;
            }
        }
        if (!isProductPreviouslyAdded) {
            products.add(0, product);
        }
        if (products != null) {
            if (products.size() > 0) {
                if (addProducts.getVisibility() != View.VISIBLE) {
                    addProducts.setVisibility(View.VISIBLE);
                }
            }
        }
        auditPresenter.showFiltered(products);
    }

    /**
     * Posts a new runnable at once for each scan, with no delay or cancel, so each of several
     * quick scans sends its own request.
     */
    private void searchProducts(CharSequence s) {
        handler.post(createSearchRunnable(s));
    }

    /**
     * Captures the scanned text so the request uses that code even after the field is cleared; the
     * result comes back through onAuditUpdated.
     */
    private Runnable createSearchRunnable(final CharSequence s) {
        return new Runnable() {
            @Override
            public void run() {
                productSearcher.loadAuditForUpdate(context,
                        auditType, 1, 100, s.toString(), true);
            }
        };
    }

    /**
     * The views may already be unbound, so each one is checked. A null message falls back to a
     * generic localized error.
     */
    @Override
    public void onLoadError(String message) {
        if (progressBarLayout != null) {
            progressBarLayout.setVisibility(View.GONE);
        }
        if (noProductsFound != null) {
            noProductsFound.setVisibility(View.VISIBLE);
        }
        CommonUtils.showErrorToast(context, message != null ? message : Localizer.getInstance().getString(R.string.error_occurred));
    }

    /**
     * One listener serves both checkboxes; it tells them apart by view id and keeps the flags, the
     * counter and the style in step.
     */
    private class AuditTypeListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            switch (compoundButton.getId()) {
                case R.id.floor:
                    floorChecked = isChecked;
                    setAuditTypeChecked(floorButton, isChecked);
                    break;
                case R.id.store:
                    storeChecked = isChecked;
                    setAuditTypeChecked(storeButton, isChecked);
                    break;
            }
        }
    }

    /**
     * Keeps the count of ticked boxes. For example, with only store ticked (count 1), unticking it
     * gives 0 and the dialog appears; its OK ticks store again, which brings the count back to 1.
     * With both ticked, unticking one leaves 1 and no dialog.
     */
    private void setAuditTypeChecked(CheckBox button, boolean isChecked) {
        if (isChecked) {
            checkedButtonCount++;
            setButtonSelectedStyle(button);
        } else {
            checkedButtonCount--;
            resetButtonStyle(button);
        }
        if (checkedButtonCount == 0) {
            showAuditTypeError(button);
        }
    }

    /**
     * Shows the unselected background and removes the check icon.
     */
    private void resetButtonStyle(CheckBox button) {
        button.setBackground(getResources().getDrawable(R.drawable.audtit_button_bg));
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
    }

    /**
     * Puts the check icon at the end of the button, spaced by the 4dp padding dimension.
     */
    private void setButtonSelectedStyle(CheckBox button) {
        int drawablePadding = (int) context.getResources().getDimension(R.dimen.padding_4dp);
        button.setBackground(getResources().getDrawable(R.drawable.audit_buttons_selected));
        button.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_check_new), null);
        button.setCompoundDrawablePadding(drawablePadding);
    }

    /**
     * Hides the native checkbox boxes, lays out store at the parent's end with floor to its left,
     * and ticks store by default.
     */
    private void setupAuditTypeButtons() {
        ColorDrawable transparentDrawable = new ColorDrawable(Color.TRANSPARENT);
        storeButton.setButtonDrawable(transparentDrawable);

        int noOfLocations = 0;
        // The location count stays 0 when account or inventory info is missing, which leaves the
        // floor button visible.
        if (AppSession.getInstance().getAccountInfo() != null && AppSession.getInstance().getAccountInfo().getInventory() != null) {
            noOfLocations = AppSession.getInstance().getAccountInfo().getInventory().getUnifyStoreFloorQuantity();
        }
        // With one location only the store option is offered.
        if (noOfLocations == 1) {
            floorButton.setVisibility(View.GONE);
        } else {
            floorButton.setButtonDrawable(transparentDrawable);
        }
        int buttonMarginVertical = (int) context.getResources().getDimension(R.dimen.store_button_size);
        int storeButtonMargin = (int) context.getResources().getDimension(R.dimen.padding_20dp);
        int innerPadding = (int) context.getResources().getDimension(R.dimen.padding_20dp);
        RelativeLayout.LayoutParams storeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonMarginVertical);

        storeParams.setMargins(0, 0, storeButtonMargin, 0);
        storeParams.addRule(RelativeLayout.ALIGN_PARENT_END, storeButton.getId());
        storeParams.addRule(RelativeLayout.CENTER_IN_PARENT, storeButton.getId());
        storeButton.setLayoutParams(storeParams);
        storeButton.setPadding(innerPadding, 0, innerPadding, 0);

        RelativeLayout.LayoutParams floorParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                buttonMarginVertical);
        floorParams.addRule(RelativeLayout.CENTER_IN_PARENT, floorButton.getId());
        floorParams.addRule(RelativeLayout.LEFT_OF, storeButton.getId());
        floorParams.setMargins(0, 0, storeButtonMargin, 0);
        floorButton.setLayoutParams(floorParams);
        floorButton.setPadding(innerPadding, 0, innerPadding, 0);

        resetButtonStyle(floorButton);
        resetButtonStyle(storeButton);
        // The listener is attached before store is ticked, so the initial tick raises
        // checkedButtonCount to 1 and applies the selected style. Changing this order would start
        // the counter at 0.
        final AuditTypeListener listener = new AuditTypeListener();
        storeButton.setOnCheckedChangeListener(listener);
        floorButton.setOnCheckedChangeListener(listener);
        storeButton.setChecked(true);
    }

    /**
     * The dialog cannot be dismissed without OK. Ticking the given button again triggers the
     * listener, which restores the count.
     */
    private void showAuditTypeError(final CheckBox button) {
        AlertDialog.Builder auditTypeError = new AlertDialog.Builder(context);
        auditTypeError.setTitle(Localizer.getInstance().getString(R.string.error_title));
        auditTypeError.setMessage(Localizer.getInstance().getString(R.string.error_audit_type_msg));

        auditTypeError.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                button.setChecked(true);
                dialog.dismiss();
            }
        });
        auditTypeError.setCancelable(false);
        auditTypeError.show();
    }

    /**
     * Swaps and tints the search and close icons. It also gives the scan field a Done action with
     * plain text input.
     */
    private void setupSearchView() {
        searchView.setVisibility(View.VISIBLE);
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        ImageView searchIcon = searchView.findViewById(R.id.search_button);
        searchIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231465));
        searchIcon.setColorFilter(getResources().getColor(R.color.ash_grey));
        ImageView closeIcon = searchView.findViewById(R.id.search_close_btn);
        closeIcon.setImageDrawable(ContextCompat.getDrawable(context, 2131231460));
        closeIcon.setColorFilter(getResources().getColor(R.color.black));
        searchView.setOnQueryTextListener(this);
        scanSearchView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        scanSearchView.setRawInputType(InputType.TYPE_CLASS_TEXT);
    }

    /**
     * On finger lift it expands the search and hides the list, the scan button and the add button.
     * It returns true, so the listener consumes every touch event on the search view.
     */
    private void setupSearchTouchListener() {
        searchView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    switch (v.getId()) {
                        case R.id.product_search_view:
                            scanProducts.setVisibility(View.GONE);
                            searchView.setIconified(false);
                            productsRecyclerView.setVisibility(View.GONE);
                            searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
                            addProducts.setVisibility(View.GONE);
                            break;
                    }
                }
                return true;
            }
        });
    }

    /**
     * Collapses the search and puts back the audit list without the divider, showing the add
     * button only when there are products. Returning false lets SearchView carry on with its
     * default close handling.
     */
    private void setupSearchCloseListener() {
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                searchView.onActionViewCollapsed();
                scanProducts.setVisibility(View.VISIBLE);
                productsRecyclerView.setVisibility(View.VISIBLE);
                productsAdapter.setProducts(products);
                productsRecyclerView.removeItemDecoration(productsDivider);
                productsRecyclerView.setAdapter(productsAdapter);
                if (products != null && products.size() > 0) {
                    addProducts.setVisibility(View.VISIBLE);
                } else {
                    addProducts.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    /**
     * Handles Enter or an IME action in the scan field as one scan.
     */
    private void setupScanInput() {
        scanSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView textView, int actionId, KeyEvent keyEvent) {
                // Key-up events are ignored, so a hardware Enter is processed once and not twice.
                if (keyEvent != null && keyEvent.getAction() != KeyEvent.ACTION_DOWN) return false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_NULL
                        || actionId == KeyEvent.KEYCODE_ENTER) {
                    // Non-empty text starts a lookup and clears the field for the next code. The
                    // action is consumed even when the text is empty.
                    String barcode = textView.getText().toString();
                    if (!TextUtils.isEmpty(barcode)) {
                        progressBarLayout.setVisibility(View.VISIBLE);
                        searchProducts(barcode);
                        scanSearchView.getText().clear();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * One repository is made per fragment instance and reports back to this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        productSearcher = new AuditRepository(this);
    }

    /**
     * Binds the views, reads the audit type, then runs the setup steps and attaches the audit
     * adapter. The context from onAttach is used throughout.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_product_for_audit, container, false);
        unbinder = ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            auditType = bundle.getInt("audit_type", 0);
        }
        String toolBartitle = auditType == 0 ?
                Localizer.getInstance().getString(R.string.add_retail_products) :
                Localizer.getInstance().getString(R.string.add_consumable_products);
        toolBarTitle.setText(toolBartitle);
        searchView.setQueryHint(Localizer.getInstance().getString(R.string.add_products_with_product_name_or_code_or_barcode));
        setupAuditTypeButtons();
        setupSearchView();
        setupSearchCloseListener();
        setupSearchTouchListener();
        setupScanInput();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        productsRecyclerView.setLayoutManager(linearLayoutManager);
        productsDivider = new DividerItemDecoration(getResources().getDrawable(R.drawable.search_product_divider));
        // The divider starts attached; the first switch back to the audit list removes it.
        productsRecyclerView.addItemDecoration(productsDivider);
        productsRecyclerView.setHasFixedSize(true);
        if (products != null && products.size() > 0) {
            addProducts.setVisibility(View.VISIBLE);
        }
        productsAdapter = new ProductAuditAdapter(products, this, context, auditType);
        productsRecyclerView.setAdapter(productsAdapter);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding clears the bound view fields, which is why the asynchronous callbacks check
        // for null views.
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Called when a search-result row is picked. It clears the results, collapses the search, adds
     * the product and switches back to the audit list.
     */
    @Override
    public void onProductSelected(InventoryProduct product) {
        scanResultsAdapter.clearProducts();
        searchView.onActionViewCollapsed();
        scanProducts.setVisibility(View.VISIBLE);
        productsRecyclerView.setVisibility(View.VISIBLE);
        addProduct(product);
        productsAdapter.setProducts(products);
        productsRecyclerView.removeItemDecoration(productsDivider);
        productsRecyclerView.setAdapter(productsAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Results that arrive after the fragment is detached are dropped. A zero total shows the
     * no-products message and leaves the list as it is.
     */
    @Override
    public void onAuditLoaded(InventoryAuditResponse response, boolean scanning) {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        if (progressBarLayout != null) {
            progressBarLayout.setVisibility(View.GONE);
        }
        if (response.getTotal() == 0) {
            noProductsFound.setVisibility(View.VISIBLE);
        } else {
            noProductsFound.setVisibility(View.GONE);
            if (productsRecyclerView != null) {
                productsRecyclerView.setVisibility(View.VISIBLE);
            }
            // A new search adapter wraps the results. The divider is removed and then added again,
            // so only one copy is attached.
            scanResultsAdapter = new ProductSearchAdapter(response.getProductsForInventoryAudit(), this);
            productsRecyclerView.removeItemDecoration(productsDivider);
            productsRecyclerView.addItemDecoration(productsDivider);
            productsRecyclerView.setAdapter(scanResultsAdapter);
        }
    }

    /**
     * Stores the host context used by dialogs, resources and repository calls.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
