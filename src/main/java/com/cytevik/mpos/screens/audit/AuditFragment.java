/*
 * Drives one stock-audit screen. The arguments pick an audit type and say whether to start with a
 * server round trip, which runs as a delayed chain: load total stock, then load the audit, then
 * display it. AuditRepository is given this fragment as its AuditCallback. The handler runnables,
 * the callbacks and the click handlers all share auditProducts, addedProducts and the flags
 * resumedAudit, newAudit and typeChangeConfirmed. When a loaded audit has products and no new
 * audit was chosen, a dialog offers to resume it or to start over by saving an empty pass. Pause
 * and submit turn the lists into per-type request items, and results go to the SortView presenter,
 * which must be set before those paths run.
 */
package com.cytevik.mpos.screens.audit;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audit.model.AuditRequest;
import app.audit.model.InventoryAuditResponse;
import app.audit.model.InventoryProduct;
import app.audit.model.ProductAuditItem;
import app.audit.model.ProductAuditQuantity;
import app.audit.model.RetailAuditRequest;
import app.audit.ui.AuditCallback;
import app.audit.ui.AuditDialogs;
import app.audit.ui.AuditRepository;
import app.audit.ui.AuditType;
import app.audit.ui.BaseFragment;
import resources2.Localizer;
import app.reports.callback.SortView;
import app.session.AppSession;

/**
 * Also receives item removals from ProductAuditAdapter; a removal made during a resumed audit is
 * recorded in addedProducts.
 */
public class AuditFragment extends BaseFragment implements View.OnClickListener, AuditCallback, ProductAuditAdapter.ItemRemovedListener {

    @BindView(R.id.pause_audit)
    Button pauseAuditButton;
    @BindView(R.id.audit_products_recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.audit_product_info_view)
    CustomTextView productInfoView;
    @BindView(R.id.submit_audit)
    Button submitAuditButton;
    @BindView(R.id.progressLayout)
    RelativeLayout progressBarLayout;
    @BindView(R.id.audit_type_spinner)
    Spinner auditTypeSpinner;
    @BindView(R.id.add_audit_product)
    CustomTextView addProduct;
    @BindView(R.id.searchView)
    SearchView searchView;
    /**
     * Products of the audit on screen. setAuditProducts, onAuditLoaded or a resume replace the
     * list wholesale, and it is cleared on a confirmed type change or after a paused save that
     * reloads.
     */
    List<InventoryProduct> auditProducts = new ArrayList<>();
    /**
     * Products removed from a resumed audit; request building sends them after the audit list,
     * with null notes and quantities.
     */
    List<InventoryProduct> addedProducts = new ArrayList<>();
    private Context context;
    private ProductAuditAdapter adapter;
    private Unbinder unbinder;
    private SortView presenter;
    /**
     * True once the pending audit is resumed and false after a new one is chosen; it decides
     * whether removals go into addedProducts and whether an empty list disables pause.
     */
    private boolean resumedAudit;
    /**
     * Set only by the Continue button of the type-change warning and consumed by the next item
     * selection, which then clears the current products.
     */
    private boolean typeChangeConfirmed = false;
    private AlertDialog pendingAuditDialog;
    /**
     * Chosen in the pending-audit dialog; while false, every audit load with products raises that
     * dialog again.
     */
    private boolean newAudit;
    /**
     * Holds the total from the last total-stock response; zero selects the reconcile message when
     * no products load.
     */
    private int auditStatus;
    private AuditRepository auditLoader;
    /**
     * Bound to the looper of the thread that constructs the fragment, so the delayed runnables run
     * their view work on that thread.
     */
    private Handler handler = new Handler();
    ArrayList<String> auditTypeNames = new ArrayList<>();
    private ProgressDialog progressDialog;

    /**
     * First step of the server chain: shows progress, hides and disables the action views, and
     * asks for the total stock of the selected type, which onTotalStockLoaded continues. The
     * spinner is null-checked because the runnable can fire after unbind has cleared the view
     * fields, in which case type 0 is used.
     */
    private Runnable reloadTwiceRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressVisibility(View.VISIBLE);
            setViewsState(View.GONE, false, pauseAuditButton, addProduct, submitAuditButton);
            auditLoader.loadTotalStock(context, auditTypeSpinner != null ? auditTypeSpinner.getSelectedItemPosition() : 0, 1, 100, "", true);
        }
    };

    /**
     * Starts a fresh audit by saving the current products through submitAudit(false), which sends
     * empty notes and quantities.
     */
    private Runnable reloadLocalRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressVisibility(View.VISIBLE);
            submitAudit(false);
        }
    };

    /**
     * Second step of the chain: hides the action views and loads the audit items for the selected
     * type, with the same null fallback to type 0.
     */
    private Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            setProgressVisibility(View.VISIBLE);
            setViewsState(View.GONE, false, pauseAuditButton, addProduct, submitAuditButton);
            auditLoader.loadAudit(context, auditTypeSpinner != null ? auditTypeSpinner.getSelectedItemPosition() : 0, 1, 100, "", false);
        }
    };

    public static AuditFragment newInstance(Bundle arguments) {
        AuditFragment fragment = new AuditFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The repository receives this fragment as its AuditCallback.
        auditLoader = new AuditRepository(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for adapters, dialogs and repository calls; onCreateView relies on it being set
        // here first.
        this.context = context;
    }

    @Override
    @OnClick({R.id.pause_audit, R.id.submit_audit, R.id.add_audit_product, R.id.iv_toolbar_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_back:
                // Leaving with products on screen asks for confirmation first; an empty screen
                // goes straight to the presenter's empty-result handling.
                if (auditProducts != null && auditProducts.size() > 0) {
                    AuditDialogs.showExitWarning(getContext(), presenter);
                } else {
                    presenter.showResultsEmpty();
                }
                break;
            case R.id.add_audit_product:
                // Passes the selected type position (0 is the first audit type) to the presenter.
                presenter.showSortError(auditTypeSpinner.getSelectedItemPosition());
                break;
            case R.id.submit_audit:
                // Hands the presenter the audited list, the removed products, and then the count
                // with the type, in that order; a null list counts as 0.
                int totalProductsCount = auditProducts != null ? auditProducts.size() : 0;
                presenter.showSorted(auditProducts);
                presenter.showResults(addedProducts);
                presenter.showRange(totalProductsCount, auditTypeSpinner.getSelectedItemPosition());
                break;
            case R.id.pause_audit:
                // Pause saves with isPauseAudit true, so the request items keep the entered notes
                // and counts.
                submitAudit(true);
                break;
            default:
                break;
        }
    }

    /**
     * The parameter is the pause flag from submitAudit, not the field. When true, each audit
     * product keeps its notes and its counts converted with intValue (a Double 2.5 becomes 2), and
     * absent counts stay unset. When false, notes and both counts are null, which is the reset
     * save that reloadLocalRunnable triggers. Removed products are appended in both cases, with
     * null fields.
     */
    private java.util.List<ProductAuditQuantity> buildRetailItems(boolean auditStatus) {
        ArrayList<ProductAuditQuantity> products = new ArrayList<>();
        for (InventoryProduct product : nonNullList(auditProducts)) {
            ProductAuditQuantity item = new ProductAuditQuantity();
            item.setProductId(product.getProductId());
            item.setProductAuditId(product.getProductAuditId());
            if (auditStatus) {
                item.setNotes(product.getNotes());
                if (product.getFloorQuantity() != null) {
                    item.setFloorQuantity(product.getFloorQuantity().intValue());
                }
                if (product.getStorageQuantity() != null) {
                    item.setStoreQuantity(product.getStorageQuantity().intValue());
                }
            } else {
                item.setNotes(null);
                item.setFloorQuantity(null);
                item.setStoreQuantity(null);
            }
            products.add(item);
        }
        for (InventoryProduct product : nonNullList(addedProducts)) {
            ProductAuditQuantity item = new ProductAuditQuantity();
            item.setProductId(product.getProductId());
            item.setProductAuditId(product.getProductAuditId());
            item.setNotes(null);
            item.setFloorQuantity(null);
            item.setStoreQuantity(null);
            products.add(item);
        }
        return products;
    }

    /**
     * Same layout as the retail builder, but the floor count keeps its fraction through
     * doubleValue while the storage count is still truncated with intValue.
     */
    private java.util.List<ProductAuditItem> buildConsumableItems(boolean auditStatus) {
        ArrayList<ProductAuditItem> products = new ArrayList<>();
        for (InventoryProduct product : nonNullList(auditProducts)) {
            ProductAuditItem item = new ProductAuditItem();
            item.setProductId(product.getProductId());
            item.setProductAuditId(product.getProductAuditId());
            if (auditStatus) {
                item.setNotes(product.getNotes());
                if (product.getFloorQuantity() != null) {
                    item.setFloorQuantity(product.getFloorQuantity().doubleValue());
                }
                if (product.getStorageQuantity() != null) {
                    item.setStoreQuantity(product.getStorageQuantity().intValue());
                }
            } else {
                item.setNotes(null);
                item.setFloorQuantity(null);
                item.setStoreQuantity(null);
            }
            products.add(item);
        }
        for (InventoryProduct product : nonNullList(addedProducts)) {
            ProductAuditItem item = new ProductAuditItem();
            item.setProductId(product.getProductId());
            item.setProductAuditId(product.getProductAuditId());
            item.setNotes(null);
            item.setFloorQuantity(null);
            item.setStoreQuantity(null);
            products.add(item);
        }
        return products;
    }

    /**
     * Lets the for-each loops skip a null list without a separate check: null or empty yields the
     * shared immutable empty list, otherwise the same list comes back.
     */
    public static <T> List<T> nonNullList(List<T> list) {
        return (list == null || list.isEmpty()) ? Collections.emptyList() : list;
    }

    @Override
    public View

    onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.audit_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // Defaults used when no arguments are passed: the first audit type and no server round
        // trip.
        int selectedSpinnerPosition = 0;
        boolean isAuditStatus = false;
        Bundle bundle = getArguments();
        if (bundle != null) {
            isAuditStatus = bundle.getBoolean("get_data_from_server_twice");
            selectedSpinnerPosition = bundle.getInt("audit_type");
        }
        setupAuditTypeSpinner(selectedSpinnerPosition);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // With the round-trip flag, the screen waits 750 ms and starts the total-stock then audit
        // chain; otherwise it shows whatever products were set before the view was created.
        if (isAuditStatus) {
            handler.postDelayed(reloadTwiceRunnable, 750);
        } else {
            // An empty preset list shows the no-products text and disables pause.
            if (auditProducts != null && auditProducts.size() == 0) {
                productInfoView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                productInfoView.setText(Localizer.getInstance().getString(R.string.audit_no_products));
                pauseAuditButton.setEnabled(false);
            } else {
                recyclerView.setVisibility(View.VISIBLE);
                productInfoView.setVisibility(View.GONE);
                adapter = new ProductAuditAdapter(auditProducts, this, context, selectedSpinnerPosition);
                recyclerView.setAdapter(adapter);
            }
        }
        // Created once per view; toggleProgressDialog shows and hides it.
        progressDialog = new ProgressDialog(context);
        if (getActivity() != null) {
            AppUtils.applyPosV2Background(getActivity().getIntent(), rootView.findViewById(R.id.product_audit_toolbar));
        }
        return rootView;
    }

    private void setupAuditTypeSpinner(int selectedAuditType) {
        auditTypeNames.clear();
        for (AuditType auditType : AuditType.values()) {
            auditTypeNames.add(auditType.getDisplayName());
        }
        // Entries come from AuditType.values() in declaration order, so a spinner position equals
        // the enum ordinal, and position 0 is what the rest of the code treats as retail.
        ArrayAdapter<String> auditAdapter = new ArrayAdapter<String>(context, R.layout.audit_spinner_item, auditTypeNames) {
            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                TextView tv = (TextView) view;
                // Forces black text on each dropdown row.
                tv.setTextColor(getResources().getColor(R.color.black));
                return view;
            }
        };
        auditTypeSpinner.setAdapter(auditAdapter);
        if (selectedAuditType == 0) {
            auditTypeSpinner.setSelection(0, true);
        } else {
            auditTypeSpinner.setSelection(selectedAuditType);
        }
        auditTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View selectedView, int position, long id) {
                // A confirmed type change drops the current products from both the list and the
                // adapter before the reload check below.
                if (typeChangeConfirmed) {
                    typeChangeConfirmed = false;
                    if (auditProducts != null) {
                        auditProducts.clear();
                    }
                    if (adapter != null) {
                        adapter.clearItems();
                    }
                }

                // With nothing on screen, the chain is rescheduled; removing the pending run first
                // means several selections within 750 ms start only one load.
                if (auditProducts == null || auditProducts.size() == 0) {
                    handler.removeCallbacks(reloadTwiceRunnable);
                    handler.postDelayed(reloadTwiceRunnable, 750);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        auditTypeSpinner.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // On finger lift with products present, the warning is shown and the touch is
                // consumed, so the dropdown does not open until the user continues.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (view.getId() == R.id.audit_type_spinner) {
                        if (auditProducts != null && auditProducts.size() > 0) {
                            showTypeChangeWarning();
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private void showTypeChangeWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(Localizer.getInstance().getString(R.string.warning)).setMessage(Localizer.getInstance().getString(R.string.audit_warn_msg))
                .setCancelable(false)
                .setPositiveButton(Localizer.getInstance().getString(R.string.continue_title),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                typeChangeConfirmed = true;
                                dialog.dismiss();
                                // Reopens the dropdown that the touch listener blocked; the next
                                // selection then sees the flag set.
                                auditTypeSpinner.performClick();
                            }
                        })
                .setNegativeButton(Localizer.getInstance().getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.dismiss();
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    private void setProgressVisibility(int visibility) {
        if (progressBarLayout != null) {
            progressBarLayout.setVisibility(visibility);
        }
    }

    /**
     * Applies one visibility and one enabled state to each view, skipping null ones left by
     * unbind.
     */
    private void setViewsState(int state, boolean isEnabled, View... views) {
        for (View view : views) {
            if (view != null) {
                view.setEnabled(isEnabled);
                view.setVisibility(state);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound view fields, so later callbacks have to null-check them; the
        // pending dialog is dismissed so it does not outlive the view.
        unbinder.unbind();
        if (pendingAuditDialog != null) {
            pendingAuditDialog.dismiss();
        }
        super.onDestroyView();
    }

    @Override
    public void onAuditLoaded(InventoryAuditResponse auditResponse, boolean isPostRequest) {
        setProgressVisibility(View.GONE);
        if (productInfoView != null) {
            // No products: with a zero total stock (auditStatus 0), the action views are hidden
            // and the reconcile message names the type. Otherwise the views show, but pause stays
            // disabled under a no-products text.
            if (auditResponse.getTotal() == 0 || auditResponse.getProductsForInventoryAudit().size() == 0) {
                productInfoView.setVisibility(View.VISIBLE);
                if (auditStatus == 0) {
                    setViewsState(View.GONE, false, pauseAuditButton, submitAuditButton, addProduct);
                    String auditTypeString = auditTypeSpinner.getSelectedItemPosition() == 0 ? "retail" : "consumable";
                    String auditMessage = Localizer.getInstance().getFormattedString(R.string.audit_reconcile_msg, auditTypeString);
                    productInfoView.setText(auditMessage);
                } else {
                    setViewsState(View.VISIBLE, true, pauseAuditButton, submitAuditButton, addProduct);
                    pauseAuditButton.setEnabled(false);
                    productInfoView.setText(Localizer.getInstance().getString(R.string.audit_no_products_avail));
                }
                if (recyclerView != null) {
                    recyclerView.setVisibility(View.GONE);
                }
            } else {
                setViewsState(View.VISIBLE, true, pauseAuditButton, submitAuditButton, addProduct);
                presenter.showSorted(auditResponse.getProductsForInventoryAudit());
                // The response list becomes the working list; its adapter is built in the dialog's
                // resume handler.
                auditProducts = auditResponse.getProductsForInventoryAudit();
                productInfoView.setVisibility(View.GONE);
                // Each load with products re-offers the pending audit until the user has chosen to
                // start a new one.
                if (!newAudit) {
                    showPendingAuditDialog(auditResponse.getProductsForInventoryAudit(), this);
                }
            }
        }
    }

    private void showPendingAuditDialog(List<InventoryProduct> products, final ProductAuditAdapter.ItemRemovedListener listener) {
        // Skipped when the fragment is not attached, because inflating and showing the dialog need
        // an attached host.
        if (isAdded()) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            TextView titleTextView = new TextView(context);
            titleTextView.setText(Localizer.getInstance().getString(R.string.audit_pending_msg));
            titleTextView.setPadding(10, 10, 10, 10);
            titleTextView.setGravity(Gravity.CENTER);
            titleTextView.setTextColor(Color.BLACK);
            titleTextView.setTextSize(20);
            alertDialogBuilder.setCustomTitle(titleTextView);

            LayoutInflater inflater = getLayoutInflater();
            View dialogView = inflater.inflate(R.layout.pending_audit_layout, null);
            alertDialogBuilder.setView(dialogView);
            alertDialogBuilder.setCancelable(false);

            TextView resumePendingAudit = dialogView.findViewById(R.id.resume_pending_audit);
            TextView newProductAudit = dialogView.findViewById(R.id.new_product_audit);

            pendingAuditDialog = alertDialogBuilder.create();
            resumePendingAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resume: the loaded products become the list and the adapter, the add view is
                    // enabled, and later removals are recorded in addedProducts.
                    newAudit = false;
                    presenter.showSorted(products);
                    auditProducts = products;
                    if (recyclerView != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        productInfoView.setVisibility(View.GONE);
                        adapter = new ProductAuditAdapter(products, listener, context, auditTypeSpinner.getSelectedItemPosition());
                        recyclerView.setAdapter(adapter);
                        setViewsState(View.VISIBLE, true, addProduct);
                        resumedAudit = true;
                    }
                    pendingAuditDialog.dismiss();
                }
            });

            newProductAudit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // New audit: the reset save is posted instead of run inline, and setting
                    // newAudit stops this dialog from appearing on later loads.
                    newAudit = true;
                    handler.post(reloadLocalRunnable);
                    resumedAudit = false;
                    pendingAuditDialog.dismiss();
                    setViewsState(View.VISIBLE, true, addProduct);
                }
            });
            pendingAuditDialog.show();
        }
    }

    @Override
    public void onAuditSubmitted(boolean isSaveOnly, Object result) {

    }

    @Override
    public void onSaveFailed(String error, boolean isPostRequest) {
        // Both progress indicators are cleared; the add view is re-enabled only for non-post
        // requests.
        toggleProgressDialog(false);
        setProgressVisibility(View.GONE);
        if (!isPostRequest) {
            setViewsState(View.VISIBLE, true, addProduct);
        }
        AppUtils.showErrorToast(context, Localizer.getInstance().getString(R.string.error_occurred));
    }

    @Override
    public void onTotalStockLoaded(InventoryAuditResponse total, boolean isPostRequest) {
        // The total decides the empty-state message in onAuditLoaded and onLoadError; the audit
        // load is then queued 750 ms later.
        auditStatus = total.getTotal();
        if (presenter != null) {
            presenter.showResultCount(auditStatus);
        }
        handler.postDelayed(reloadRunnable, 750);
    }

    @Override
    public void onAuditUpdated(InventoryAuditResponse auditResponse, String responseId, boolean isSaveOnly) {

    }

    /**
     * Show and dismiss happen only while attached, and dismiss is skipped when the dialog is not
     * showing.
     */
    private void toggleProgressDialog(boolean show) {
        if (show) {
            progressDialog.setMessage(Localizer.getInstance().getString(R.string.please_wait_text));
            progressDialog.setCancelable(false);
            if (isAdded()) {
                progressDialog.show();
            }
        } else if (isAdded() && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onRetailAuditSaved(boolean isPauseAudit, boolean auditStatus, Object result) {
        toggleProgressDialog(false);
        setProgressVisibility(View.GONE);
        // Here auditStatus is the callback argument, not the field. When true, the presenter gets
        // the pause flag. When false, a paused save clears the list and the audit reloads after
        // 750 ms.
        if (auditStatus) {
            presenter.setFilterEnabled(isPauseAudit);
        } else {
            if (isPauseAudit) {
                auditProducts.clear();
            }
            handler.postDelayed(reloadRunnable, 750);
        }
    }

    @Override
    public void onTotalStockError(String error) {
        // Re-enables every action so the screen stays usable after a failed stock load.
        setViewsState(View.VISIBLE, true, pauseAuditButton, addProduct, submitAuditButton);
        setProgressVisibility(View.GONE);
        if (productInfoView != null) {
            productInfoView.setVisibility(View.VISIBLE);
            productInfoView.setText(Localizer.getInstance().getString(R.string.audit_no_products_avail));
        }
    }

    /**
     * Spinner position 0 builds a RetailAuditRequest with integer counts; any other position
     * builds an AuditRequest with consumable items. Both carry the type position and the session's
     * center id.
     */
    private void submitAudit(boolean isPauseAudit) {
        toggleProgressDialog(true);
        int type = auditTypeSpinner.getSelectedItemPosition();
        if (type == 0) {
            RetailAuditRequest auditRequest = new RetailAuditRequest();
            auditRequest.setAuditType(type);
            auditRequest.setCenterId(AppSession.getInstance().getCenterId());
            auditRequest.setProductAudit(buildRetailItems(isPauseAudit));
            auditLoader.saveRetailAudit(context, auditRequest, isPauseAudit);
        } else {
            AuditRequest auditRequest = new AuditRequest();
            auditRequest.setAuditType(type);
            auditRequest.setCenterId(AppSession.getInstance().getCenterId());
            auditRequest.setProductAudit(buildConsumableItems(isPauseAudit));
            auditLoader.saveConsumableAudit(context, auditRequest, isPauseAudit);
        }
    }

    public void setPresenter(SortView presenter) {
        this.presenter = presenter;
    }

    /**
     * Must be called before the view is created for preset products to show, because onCreateView
     * reads the list once.
     */
    public void setAuditProducts(List<InventoryProduct> auditProducts) {
        this.auditProducts = auditProducts;
    }

    @Override
    public void onLoadError(String error) {
        setProgressVisibility(View.GONE);
        if (productInfoView == null) {
            return;
        }
        productInfoView.setVisibility(View.VISIBLE);
        // Same empty-state choice as onAuditLoaded; the toast shows the error text, or a generic
        // message when the error is null.
        if (auditStatus == 0) {
            String auditTypeString = auditTypeSpinner.getSelectedItemPosition() == 0 ? "retail" : "consumable";
            String auditMessage = Localizer.getInstance().getFormattedString(R.string.audit_reconcile_msg, auditTypeString);
            productInfoView.setText(auditMessage);
        } else {
            productInfoView.setText(Localizer.getInstance().getString(R.string.audit_no_products_avail));
        }
        AppUtils.showErrorToast(context, error == null ? Localizer.getInstance().getString(R.string.error_occurred) : error);
    }

    @Override
    public void onSubmitError(String error) {

    }

    @Override
    public boolean onBackPressed() {
        // Returns true when this fragment handled the press: the exit warning when products exist,
        // otherwise the presenter's empty handling. It returns false only when neither applies.
        if (auditProducts != null && auditProducts.size() > 0) {
            AuditDialogs.showExitWarning(getContext(), presenter);
            return true;
        } else if (presenter != null) {
            presenter.showResultsEmpty();
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onItemRemoved(InventoryProduct product) {
        // Only removals during a resumed audit are recorded. Pause is disabled only when a
        // non-resumed audit's list is empty: a new audit at size 0 disables it, while a resumed
        // one keeps it enabled.
        if (resumedAudit) {
            addedProducts.add(product);
        }
        if (!resumedAudit && auditProducts != null && auditProducts.size() == 0) {
            pauseAuditButton.setEnabled(false);
        } else {
            pauseAuditButton.setEnabled(true);
        }
    }
}
