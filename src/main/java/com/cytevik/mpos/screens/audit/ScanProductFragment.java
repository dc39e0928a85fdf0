/*
 * Drives a camera barcode scan that builds a product list for an inventory audit. Each decoded,
 * non-null code pauses the scanner and beeps. After one second it asks the AuditRepository to look
 * that code up. The repository answers through the AuditCallback methods, which add or merge the
 * result into scannedProducts, refresh the count and list, and resume the scanner. Pressing the
 * add button folds scannedProducts into selectedProducts, which came in through the arguments, and
 * hands them to the SortView navigator. Camera permission is re-checked on each resume, and the
 * bottom sheet's state also pauses or resumes scanning.
 */
package com.cytevik.mpos.screens.audit;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.audit.ui.AuditCallback;
import app.audit.ui.AuditDialogs;
import app.audit.ui.AuditRepository;
import app.audit.ui.BaseFragment;
import resources2.Localizer;
import app.audit.model.InventoryAuditResponse;
import app.audit.model.InventoryProduct;
import app.reports.callback.SortView;
import com.google.zxing.ResultPoint;
import com.google.zxing.client.android.BeepManager;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;

public class ScanProductFragment extends BaseFragment implements AuditCallback, ProductAuditAdapter.ItemRemovedListener, View.OnClickListener {
    private Context context;
    /**
     * Products found in this scanning session, newest first. The list is passed to productAdapter,
     * and onItemRemoved reads its size to refresh the count.
     */
    List<InventoryProduct> scannedProducts = new ArrayList<>();
    /**
     * Products already chosen for the audit. onCreateView replaces this with the
     * "selected_products_list" argument. Scanned rows are merged into it only when the add button
     * is pressed.
     */
    List<InventoryProduct> selectedProducts = new ArrayList<>();
    /**
     * Read from the arguments. Each flag makes addScannedProduct put a quantity of 1 on the
     * matching field (floor or storage) of every incoming product.
     */
    private boolean isFloorSelected;
    private boolean isStoreSelected;
    /**
     * Read from the "audit_type" argument, defaulting to 0. It is passed unchanged to lookups, the
     * adapter, the close warning and the navigator.
     */
    private int auditType;
    @BindView(R.id.tv_toolbar_title)
    CustomTextView toolBarTitle;
    private RecyclerView scannedProductsView;
    private DecoratedBarcodeView barcodeScanner;
    private TextView productCountText;
    private SortView navigator;
    private BeepManager scanCaptureHelper;
    /**
     * Delays each lookup. onDestroyView removes a pending lookup from it.
     */
    private Handler handler = new Handler();
    private PermissionHelper permissionChecker;
    @BindView(R.id.scan_progressbar)
    ProgressBar progressBar;
    @BindView(R.id.scan_progressbar_text)
    CustomTextView progressBarText;
    @BindView(R.id.add_scanned_products)
    CustomTextView addButton;
    /**
     * Last decoded text. loadProductRunnable reads it when it runs, not when it is posted.
     */
    private String scannedCode;
    private ProductAuditAdapter productAdapter;
    private Unbinder unbinder;
    /**
     * Looks up scannedCode through the repository. The answer comes back to this fragment's
     * AuditCallback methods, because the repository was built with this as its callback.
     */
    private Runnable loadProductRunnable = new Runnable() {
        @Override
        public void run() {
            presenter.loadAuditForUpdate(context, auditType, 1, 100, scannedCode, true);
        }
    };
    /**
     * Runs for every decode, since onCreateView registers it with decodeContinuous.
     */
    private BarcodeCallback barcodeCallback = new BarcodeCallback() {
        @Override
        public void barcodeResult(BarcodeResult result) {
            setProgressVisibility(View.VISIBLE);
            if (result.getText() == null) {
                return;
            }

            // Called before the lookup starts. Every path that ends a lookup (onAuditUpdated,
            // onLoadError, onAuditLoaded) calls barcodeScanner.resume() again.
            barcodeScanner.pause();

            // Shows the add button once anything has been scanned. onItemRemoved hides it again
            // when the list becomes empty.
            if (addButton.getVisibility() != View.VISIBLE) {
                addButton.setVisibility(View.VISIBLE);
            }

            scannedCode = result.getText();

            //set text in barcode scanner view
            barcodeScanner.setStatusText(result.getText());
            // The beep plays at once, but the lookup waits 1000 ms.
            scanCaptureHelper.playBeepSoundAndVibrate();
            handler.postDelayed(loadProductRunnable, 1000);
        }

        @Override
        public void possibleResultPoints(List<ResultPoint> resultPoints) {

        }
    };
    private AuditRepository presenter;


    /**
     * Non-cancelable dialog shown when the permission check asks for a rationale. Retry asks for
     * CAMERA again with request code 1, which onRequestPermissionsResult handles. The other button
     * only closes the dialog.
     */
    private void showPermissionDeniedDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(Localizer.getInstance().getString(R.string.permission_denied_text))
                .setMessage(Localizer.getInstance().getString(R.string.camera_permission_request_rationale_text))
                .setCancelable(false)
                .setNegativeButton(Localizer.getInstance().getString(R.string.iam_sure_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(Localizer.getInstance().getString(R.string.retry_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The null checks matter because the progress views are set to null when the bindings are
     * cleared in onDestroyView. A lookup callback that arrives after that does not fail here.
     */
    private void setProgressVisibility(int status) {
        if (progressBar != null) {
            progressBar.setVisibility(status);
        }
        if (progressBarText != null) {
            progressBarText.setVisibility(status);
        }
    }

    /**
     * Calls mergeIntoSelected for each scanned product in list order. New rows therefore join the
     * end of selectedProducts newest first.
     */
    private void mergeAllScannedProducts() {
        for (InventoryProduct product : scannedProducts) {
            mergeIntoSelected(product);
        }
    }

    /**
     * Adds or merges one looked-up product into scannedProducts, matching product ids without
     * regard to case. The selected quantities are set to 1 before the search. So a new product
     * enters with 1, and a repeat is handed to AuditDialogs.mergeCounts and mergeFloorQuantity
     * with that 1 as the incoming count. Example: with floor selected, scanning ids "ab" and then
     * "AB" leaves one row, the existing one, merged with the second.
     */
    private void addScannedProduct(InventoryProduct selectedProduct) {
        boolean found = false;
        if (isFloorSelected) {
            selectedProduct.setFloorQuantity(1d);
        }
        if (isStoreSelected) {
            selectedProduct.setStorageQuantity(1);
        }
        for (InventoryProduct existingProduct : scannedProducts) {
            if (existingProduct.getProductId().equalsIgnoreCase(selectedProduct.getProductId())) {
                AuditDialogs.mergeCounts(existingProduct, selectedProduct);
                AuditDialogs.mergeFloorQuantity(existingProduct, selectedProduct);

                found = true;
                break;
            }
        }

        if (!found) {
            // New products go to index 0, so the latest scan sits at the top of the list.
            scannedProducts.add(0, selectedProduct);
        }
    }

    /**
     * Uses the same case-insensitive id match as addScannedProduct, but against selectedProducts.
     * Matched rows are merged; unmatched products are appended at the end.
     */
    private void mergeIntoSelected(InventoryProduct product) {
        boolean found = false;
        for (InventoryProduct selected : nullToEmptyList(selectedProducts)) {
            if (!selected.getProductId().equalsIgnoreCase(product.getProductId())) {
                continue;
            }

            AuditDialogs.mergeCounts(selected, product);
            AuditDialogs.mergeFloorQuantity(selected, product);
            // Runs after mergeFloorQuantity, so the selected row ends up with the scanned product's notes.
            selected.setNotes(product.getNotes());

            found = true;
            break;
        }

        if (!found) {
            selectedProducts.add(product);
        }
    }

    /**
     * Shown when the permission check reports a permanent denial. Its positive button opens this
     * app's system settings page, where the camera can be allowed.
     */
    private void showCameraSettingsDialog(String title, String message) {
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(message)
                .setCancelable(false)
                .setNegativeButton(Localizer.getInstance().getString(R.string.not_now_text), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton(Localizer.getInstance().getString(R.string.title_settings), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openAppSettings();
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds a "package:" URI from this app's package name and opens the application details
     * settings screen for it.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.parse("package:" + getContext().getPackageName());
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Returns Collections.EMPTY_LIST for null or empty input, and the list itself otherwise. The
     * empty result is immutable and must not be added to.
     */
    public static <T> List<T> nullToEmptyList(List<T> list) {
        return list == null || list.isEmpty() ? Collections.EMPTY_LIST : list;
    }


    /**
     * Left empty: this screen only starts lookups, so save, stock and submit results need no
     * handling here.
     */
    @Override
    public void onSaveFailed(String errorMessage, boolean isSubmit) {

    }

    @Override
    public void onTotalStockLoaded(InventoryAuditResponse response, boolean isSubmit) {
    }

    /**
     * Must be set before onClick runs, since onClick uses navigator without a null check.
     * onBackPressed tolerates null.
     */
    public void setNavigator(SortView navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onRetailAuditSaved(boolean retailSaved, boolean isSubmit, Object responseObj) {
    }

    @Override
    public void onTotalStockError(String message) {
    }

    /**
     * Result of a code lookup. A total of 0 turns the code into a placeholder row marked invalid.
     * That row uses the code as its id, product code and only barcode, so scanning the same code
     * again merges into it. Otherwise each returned product gets the scanned code added to its
     * barcodes and goes through addScannedProduct. The count, the adapter and the scanner are
     * refreshed in every case, including a null response.
     */
    @Override
    public void onAuditUpdated(InventoryAuditResponse response, String code, boolean isProduct) {
        setProgressVisibility(View.GONE);
        if (response != null) {
            if (response.getTotal() == 0) {
                InventoryProduct temp = new InventoryProduct();
                temp.setProductCode(code);
                temp.setProductName("Invalid Product");
                temp.setProductId(code);
                temp.setVolumePerItem(0d);
                temp.setVolumeTypeAbbreviation("Units");

                ArrayList<String> codes = new ArrayList<>();
                codes.add(code);
                temp.setBarCodes(codes);
                temp.setInvalidProduct(true);
                addScannedProduct(temp);
            } else if (response.getProductsForInventoryAudit() != null) {

                // The list is reversed in place because addScannedProduct inserts at index 0.
                // Example: [A, B] becomes [B, A]; inserting B, then A, gives [A, B], so the
                // response order stays on top.
                Collections.reverse(response.getProductsForInventoryAudit());

                for (InventoryProduct product : response.getProductsForInventoryAudit()) {

                    ArrayList<String> productBarCodes = product.getBarCodes();

                    // Adds the scanned code to the product's existing barcodes, or starts a new
                    // list holding only the code.
                    if (productBarCodes != null) {
                        productBarCodes.add(code);
                    } else {
                        productBarCodes = new ArrayList<>();
                        productBarCodes.add(0, code);
                    }

                    product.setBarCodes(productBarCodes);
                    addScannedProduct(product);
                }
            }
        }
        productCountText.setText(scannedProducts.size() + "");
        productAdapter.setProducts(scannedProducts);
        scannedProductsView.setAdapter(productAdapter);
        // Resumes the scanner that barcodeResult paused.
        barcodeScanner.resume();
    }

    @Override
    public void onSubmitError(String message) {
    }

    /**
     * Called by the adapter after a row is removed. Recounts from scannedProducts and hides the
     * add button at 0. Nothing happens before onCreateView has found the count view.
     */
    @Override
    public void onItemRemoved(InventoryProduct product) {
        if (productCountText != null) {
            int count = scannedProducts == null ? 0 : scannedProducts.size();
            if (count == 0) {
                addButton.setVisibility(View.GONE);
            }
            productCountText.setText(count + "");
        }
    }

    /**
     * Uses the localized generic error text when message is null, then resumes scanning so another
     * code can be tried.
     */
    @Override
    public void onLoadError(String message) {
        setProgressVisibility(View.GONE);
        CommonUtils.showErrorToast(context, message == null ? Localizer.getInstance().getString(R.string.error_occurred) : message);
        barcodeScanner.resume();
    }

    /**
     * Only the first product is used, and only when the total is positive. A zero total adds
     * nothing and just resumes the scanner. Unlike onAuditUpdated, the scanned code is not added
     * to the product's barcodes here.
     */
    @Override
    public void onAuditLoaded(InventoryAuditResponse response, boolean isProduct) {
        setProgressVisibility(View.GONE);

        if (response.getTotal() > 0) {
            InventoryProduct selectedProduct = response.getProductsForInventoryAudit().get(0);
            addScannedProduct(selectedProduct);
            productCountText.setText(scannedProducts.size() + "");
            productAdapter.setProducts(scannedProducts);
            scannedProductsView.setAdapter(productAdapter);
        }
        barcodeScanner.resume();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * With scans present, shows the close warning and consumes the press. Otherwise it clears the
     * navigator's results. Returns false only when there are no scans and no navigator.
     */
    @Override
    public boolean onBackPressed() {

        if (scannedProducts != null && scannedProducts.size() > 0) {

            AuditDialogs.showCloseAuditWarning(getContext(), navigator, this, auditType);
            return true;
        }

        if (navigator != null) {
            navigator.clearResults();
            return true;
        }
        return false;
    }

    /**
     * Reached from the toolbar back and add buttons. Back follows the same rule as onBackPressed.
     */
    @OnClick({R.id.iv_toolbar_back, R.id.add_scanned_products})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_toolbar_back:
                if (scannedProducts != null && scannedProducts.size() > 0) {
                    AuditDialogs.showCloseAuditWarning(getContext(), navigator, this, auditType);
                } else {
                    navigator.clearResults();
                }
                break;
            case R.id.add_scanned_products:
                // Merging first means selectedProducts holds the earlier choices plus every scan
                // when it reaches the navigator.
                mergeAllScannedProducts();
                navigator.showPageItems(selectedProducts, auditType);
                break;
            default:
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.scan_product, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Arguments are optional. Without them the flags stay false, the type stays 0 and the
        // empty selectedProducts is kept. A missing list argument is replaced with a new list so
        // that mergeIntoSelected can add to it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            isFloorSelected = arguments.getBoolean("is_floor_selected", false);
            isStoreSelected = arguments.getBoolean("is_store_selected", false);
            auditType = arguments.getInt("audit_type", 0);
            selectedProducts = arguments.getParcelableArrayList("selected_products_list");
            if (selectedProducts == null) {
                selectedProducts = new ArrayList<>();
            }
        }

        toolBarTitle.setText(Localizer.getInstance().getString(R.string.audit_scan_products));

        presenter = new AuditRepository(this);
        barcodeScanner = (DecoratedBarcodeView) view.findViewById(R.id.barcode_scanner);
        productCountText = (TextView) view.findViewById(R.id.product_count);
        // Takes the scanner settings from the host activity's intent and registers continuous
        // decoding. The camera itself starts only when resume() is called, which the permission
        // check in onResume does.
        barcodeScanner.initializeFromIntent(getActivity().getIntent());
        barcodeScanner.decodeContinuous(barcodeCallback);
        scanCaptureHelper = new BeepManager(getActivity());
        scannedProductsView = view.findViewById(R.id.scanned_products_view);
        RecyclerView.LayoutManager recycleLayoutManager = new LinearLayoutManager(context);
        scannedProductsView.setLayoutManager(recycleLayoutManager);
        scannedProductsView.setItemAnimator(new DefaultItemAnimator());
        // The adapter receives scannedProducts along with the audit type and this fragment as its
        // removal listener.
        productAdapter = new ProductAuditAdapter(scannedProducts, this, context, auditType);
        scannedProductsView.setAdapter(productAdapter);

        // The scanner takes 60% of the screen height and the collapsed sheet peeks at 40%,
        // truncated to whole pixels. Example: a 2000 px screen gives 1200 and 800.
        final int topHeight = (int) (AuditDialogs.getScreenHeight() * 0.6);
        final int peekHeight = (int) (AuditDialogs.getScreenHeight() * 0.4);
        ViewGroup.LayoutParams params = barcodeScanner.getLayoutParams();
        params.height = topHeight;
        barcodeScanner.setLayoutParams(params);

        View bottomSheet = view.findViewById(R.id.bottom_sheet_parent);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setPeekHeight(peekHeight);
        // Starts collapsed, the state in which the callback below keeps scanning active.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // A collapsed sheet calls resume(), the same call used after a lookup and on permission
                // grant. Any other state calls pause(), as onPause does.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    barcodeScanner.resume();
                } else {
                    barcodeScanner.pause();
                }
            }
        });
        // Created last; onResume depends on it.
        permissionChecker = new PermissionHelper(getContext());
        return view;
    }

    /**
     * Removes a pending lookup before unbinding, so no lookup starts after the view is gone.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacks(loadProductRunnable);
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * The camera stays paused until onResume's permission check resumes it.
     */
    @Override
    public void onPause() {
        super.onPause();
        barcodeScanner.pause();
    }

    /**
     * Request code 1 is the code both camera requests in this class use. Only a grant of the first
     * entry resumes scanning. Anything else, including the empty result of a cancelled request,
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                barcodeScanner.resume();
            } else {

                Toast.makeText(getContext(), Localizer.getInstance().getString(R.string.permission_denied_text), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Re-checks camera permission on every resume. The outcome is one of four: the settings
     * dialog, a rationale toast plus retry dialog, resumed scanning, or a system permission
     * request.
     */
    @Override
    public void onResume() {
        super.onResume();

        permissionChecker.checkPermission(getContext(), Manifest.permission.CAMERA, new PermissionHelper.PermissionCallback() {
            @Override
            public void onPermissionPermanentlyDenied() {
                showCameraSettingsDialog(Localizer.getInstance().getString(R.string.permission_denied_text),
                        Localizer.getInstance().getString(R.string.camera_permission_previous_denied_text));
            }

            @Override
            public void onShowRationale() {

                Toast.makeText(getContext(), Localizer.getInstance().getString(R.string.permission_denied_text), Toast.LENGTH_SHORT).show();
                showPermissionDeniedDialog();
            }

            @Override
            public void onPermissionGranted() {
                barcodeScanner.resume();
            }

            @Override
            public void onRequestPermission() {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            }
        });
    }

    @Override
    public void onAuditSubmitted(boolean retailSubmit, Object responseObj) {

    }
}
