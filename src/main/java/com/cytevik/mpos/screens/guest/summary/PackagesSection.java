/*
 * Builds one section of a sectioned RecyclerView that lists a guest's packages. The section has a
 * header showing the title, or a no-active-packages message when the list is empty, and one card
 * per package with its name, expiry date and a child list of its services followed by its
 * products, each with a balance/total figure. Every child row gets its own
 * CustomViewClickListener, which holds that row's original and current balance. It turns Add,
 * plus, minus and typed quantities into calls on the ItemSelectionListener and keeps the package's
 * selected-services list in step. Adding a service can be held behind a warning dialog that
 * compares the summed prices of the selected services against the package's partially paid
 * recognized amount. Category and tag items open a search activity instead of being added
 * directly, and the listener of the row whose Add was last tapped is kept so
 * updateBalanceInClickedView can later rewrite that row's balance.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.enums.GSOperations;
import com.cytevik.mpos.model.enums.InvoiceStatus;
import com.cytevik.mpos.model.enums.PackageStatus;
import com.cytevik.mpos.model.enums.PackagesProductType;
import com.cytevik.mpos.model.enums.PackagesServiceType;
import com.cytevik.mpos.model.guest.summary.Date;
import com.cytevik.mpos.model.guest.summary.GuestSummaryPackageResponseModel;
import com.cytevik.mpos.model.guest.summary.PackageProduct;
import com.cytevik.mpos.model.guest.summary.PackageRedemptionCheckModel;
import com.cytevik.mpos.model.guest.summary.Package_Service;
import com.cytevik.mpos.model.guest.summary.ProductTypeInfo;
import com.cytevik.mpos.model.guest.summary.ServiceTypeInfo;
import com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.ArrayList;
import java.util.List;

public class PackagesSection extends StatelessSection {

    /**
     * The list passed to the constructor, stored without copying. It may be null, which
     * getContentItemsTotal treats as an empty section.
     */
    private List<GuestSummaryPackageResponseModel> packagesList;
    private String title;
    private Context context;
    /**
     * Receives details clicks and every add, remove and quantity change from all child rows in
     * this section.
     */
    private ItemSelectionListener listener;
    /**
     * Set only when a row's Add view is tapped, and reset to null at the start of every click on
     * any row's Add, plus or minus view. updateBalanceInClickedView reads it to find the row to
     * update.
     */
    private CustomViewClickListener currentClickedListener;

    /**
     * The services parameter holds the package models, one per card. Header and item layouts are
     * fixed by the SectionParameters built here.
     */
    public PackagesSection(Context context, String title, List<GuestSummaryPackageResponseModel> services, ItemSelectionListener listener) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.section_item_package_parent_child)
                .build());

        this.title = title;
        this.packagesList = services;
        this.context = context;
        this.listener = listener;

    }

    @Override
    public int getContentItemsTotal() {
        // A null list counts as zero items, which makes onBindHeaderViewHolder show the
        // no-active-packages message.
        return packagesList != null ? packagesList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
        headerHolder.headerView.setText(title);
        // Both branches set the no-data view's visibility, so a recycled header cannot keep a
        // message from an earlier bind.
        if (getContentItemsTotal() == 0) {
            headerHolder.noDataView.setText(context.getResources().getString(R.string.no_active_packages));
            headerHolder.noDataView.setVisibility(View.VISIBLE);
        } else {
            headerHolder.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder previousItemHolder = (ItemViewHolder) holder;
        final GuestSummaryPackageResponseModel guestSummaryPackageResponseModel =
                packagesList.get(position);
        // Supplies the grace-extended end date used for the expiry label below.
        Date date = guestSummaryPackageResponseModel.getDate();
        final com.cytevik.mpos.model.guest.summary.Package aPackage = guestSummaryPackageResponseModel.getPackage();

        // The name view is written only when both the package and its name are non-null.
        if (aPackage != null) {

            if (aPackage.getName() != null) {
                previousItemHolder.packageNameView.setText(aPackage.getName());
            }
        }


        // The click listener is replaced on every bind, so a recycled holder reports the user
        // package id and name of the package now at this position.
        previousItemHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Trace.e("PR : details view clicked in Membership");
                listener.onPackageDetailsClicked(guestSummaryPackageResponseModel.getUserPackageId(),
                        aPackage.getName());
            }
        });

        //Show expiry date of package
        StringBuilder dateBuilder = new StringBuilder();

        // With no grace end date the label is "NA". Otherwise it is "Expiry:" followed directly by
        // the date, converted from the "yyyy-MM-dd'T'HH:mm:ss" pattern to "MMM dd, yyyy", with no
        // space after the colon.
        if (date.getEndDateWithGrace() == null) {
            dateBuilder.append("NA");
        } else {
            dateBuilder.append("Expiry:");
            String transFormedDate = DateUtils.reformatDate(date.getEndDateWithGrace(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
            dateBuilder.append(transFormedDate);
        }

        previousItemHolder.expiryDateView.setText(dateBuilder);


        List<Package_Service> packageServicesList = guestSummaryPackageResponseModel.getServices();
        List<PackageProduct> packageProductsList = guestSummaryPackageResponseModel.getProducts();
        // Services are added before products, which addChildViews relies on: it emits each section
        // heading when it meets the first item of that type, so every heading appears once and the
        // services come first.
        List list = new ArrayList();

        if (packageServicesList != null) {
            list.addAll(packageServicesList);
        }

        if (packageProductsList != null) {
            list.addAll(packageProductsList);
        }
        addChildViews(list, previousItemHolder, guestSummaryPackageResponseModel);
    }

    /**
     * Appends a two-column heading row to the package's child layout, with the given label in the
     * first column and "BAL" above the balance column.
     */
    private void addHeaderView(LayoutInflater inflater, String header, ItemViewHolder itemViewHolder) {
        View headerView = inflater.inflate(R.layout.child_header_layout, null);
        CustomTextView firstHeaderView = (CustomTextView) headerView.findViewById(R.id.tv_first_header);
        CustomTextView secondHeaderView = (CustomTextView) headerView.findViewById(R.id.tv_second_header);
        firstHeaderView.setText(header);
        secondHeaderView.setText("BAL");
        itemViewHolder.childPackageLayout.addView(headerView);
    }


    /**
     * Clears the child layout first because holders are recycled; without this, rows from an
     * earlier bind would pile up under the new ones. An empty or null list leaves the layout
     * empty, with no headings. Items that are neither Package_Service nor PackageProduct are
     * skipped.
     */
    private <T> void addChildViews(List<T> bodyItems, ItemViewHolder itemViewHolder, GuestSummaryPackageResponseModel guestSummaryPackageResponseModel) {

        itemViewHolder.childPackageLayout.removeAllViews();

        if (bodyItems == null || bodyItems.size() <= 0) {
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        boolean serviceHeaderAdded = false;
        boolean productHeaderAdded = false;

        for (int i = 0; i < bodyItems.size(); i++) {

            if (bodyItems.get(i) instanceof Package_Service) {
                if (!serviceHeaderAdded) {
                    addHeaderView(inflater, "SERVICES", itemViewHolder);
                    serviceHeaderAdded = true;
                }

                Package_Service service = (Package_Service) bodyItems.get(i);
                Trace.e("PR : Main Data for Service:" + (service.getServiceTypeInfo() != null ? service.getServiceTypeInfo().getName() : null) +
                        "original balance:" + service.getBalance() + "total balance:" + service.getTotal());

                // Passing the service with a null product makes addBodyView take its service
                // branch. The product call below does the reverse.
                addBodyView(inflater, itemViewHolder, service, null, guestSummaryPackageResponseModel);
            } else if (bodyItems.get(i) instanceof PackageProduct) {
                if (!productHeaderAdded) {
                    addHeaderView(inflater, "PRODUCTS", itemViewHolder);
                    productHeaderAdded = true;
                }

                PackageProduct product = (PackageProduct) bodyItems.get(i);
                Trace.e("PR : Main Data for Product:" + (product.getProductTypeInfo() != null ? product.getProductTypeInfo().getName() : null) +
                        "original balance:" + product.getBalance() + "total balance:" + product.getTotal());
                addBodyView(inflater, itemViewHolder, null, product, guestSummaryPackageResponseModel);
            }
        }
    }

    /**
     * Decides whether a row shows its Add view. It returns false for a package that is not
     * redeemable or is frozen. A service also needs appointment-add permission, presence in the
     * current center and a positive balance. A product needs only the center and balance checks.
     * Any item that is not a Package_Service is cast to PackageProduct.
     */
    private <T> boolean isRedeemable(GuestSummaryPackageResponseModel guestSummaryPackageResponseModel, T item) {

        // No add button for packages that are not redeemable or are frozen
        if (!guestSummaryPackageResponseModel.isRedeemable()) {
            return false;
        }

        if (guestSummaryPackageResponseModel.getStatus() == PackageStatus.Frozen.getValue()) {
            return false;
        }


        // The role check is read once here, but only the service branch uses it.
        boolean canAdd = RoleManager.Appointments.canAdd();

        if (item instanceof Package_Service) {
            Package_Service service = (Package_Service) item;
            if (canAdd && service.isExistsInCurrentCenter() && service.getBalance() > 0) {
                return true;
            }
        } else {
            PackageProduct packageProduct = (PackageProduct) item;
            if (packageProduct.isExistsInCurrentCenter() && packageProduct.getBalance() > 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Inflates one child row and fills in its name and a "balance/total" label. It shows or hides
     * Add according to isRedeemable and hides the plus/minus controls. One listener is attached to
     * Add, plus and minus, and it carries the row's balances.
     */
    private <T> void addBodyView
            (LayoutInflater inflater, ItemViewHolder itemViewHolder,
             Package_Service service, PackageProduct product,
             GuestSummaryPackageResponseModel guestSummaryPackageResponseModel) {

        View bodyView = inflater.inflate(R.layout.child_item_layout, null);
        CustomTextView itemNameView = (CustomTextView) bodyView.findViewById(R.id.tv_item_name);
        CustomTextView itemBalanceView = (CustomTextView) bodyView.findViewById(R.id.tv_item_balance);

        CustomTextView addView = (CustomTextView) bodyView.findViewById(R.id.tv_item_add);

        LinearLayout plusMinusLayout = (LinearLayout) bodyView.findViewById(R.id.plus_minus_layout);
        // The plus/minus controls stay hidden until a first unit is selected, which is when
        // handleDefaultItemAddOperation shows them.
        plusMinusLayout.setVisibility(View.GONE);

        ImageView itemQuantityRemove = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_remove);
        ImageView itemQuantityAdd = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_add);

        // All three stay zero when neither a service nor a product is passed, so the listener then
        // starts with a zero balance.
        int originalBalance = 0;
        int currentBalance = 0;
        int total = 0;

        T object = null;

        if (service != null) {
            originalBalance = service.getBalance();
            total = service.getTotal();
            ServiceTypeInfo serviceTypeInfo = service.getServiceTypeInfo();

            if (serviceTypeInfo != null) {
                if (serviceTypeInfo.getName() != null) {
                    itemNameView.setText(serviceTypeInfo.getName());
                }
            }

            // At build time the current balance equals the original one. The listener lowers it as
            // units are selected.
            currentBalance = service.getBalance();

            StringBuilder stringBuilder = new StringBuilder();
            // A negative or zero balance is shown as zero: balance -1 with total 5 gives "0/5",
            // while balance 3 with total 5 gives "3/5". originalBalance keeps the raw value.
            if (service.getBalance() <= 0) {
                stringBuilder.append(0).append("/").append(service.getTotal());
            } else {
                stringBuilder.append(service.getBalance()).append("/").append(service.getTotal());
            }

            if (isRedeemable(guestSummaryPackageResponseModel, service)) {
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }

            // The row's item is handed to the listener as the generic object, so the listener can
            // tell service from product with instanceof.
            object = (T) service;
            itemBalanceView.setText(stringBuilder.toString());
        } else if (product != null) {
            originalBalance = product.getBalance();
            total = product.getTotal();
            ProductTypeInfo productTypeInfo = product.getProductTypeInfo();

            if (productTypeInfo != null) {
                if (productTypeInfo.getName() != null) {
                    itemNameView.setText(productTypeInfo.getName());
                }
            }

            currentBalance = product.getBalance();

            StringBuilder stringBuilder = new StringBuilder();
            if (product.getBalance() <= 0) {
                stringBuilder.append(0).append("/").append(product.getTotal());
            } else {
                stringBuilder.append(product.getBalance()).append("/").append(product.getTotal());
            }

            if (isRedeemable(guestSummaryPackageResponseModel, product)) {
                addView.setVisibility(View.VISIBLE);
            } else {
                addView.setVisibility(View.GONE);
            }

            object = (T) product;

            itemBalanceView.setText(stringBuilder.toString());
        }

        // The cast requires the root of child_item_layout to be a LinearLayout, since the listener
        // finds the quantity field, Add view, balance view and plus/minus layout inside it.
        CustomViewClickListener customViewClickListener = new CustomViewClickListener
                (guestSummaryPackageResponseModel, object, (LinearLayout) bodyView,
                        originalBalance, currentBalance, total);
        addView.setOnClickListener(customViewClickListener);
        itemQuantityAdd.setOnClickListener(customViewClickListener);
        itemQuantityRemove.setOnClickListener(customViewClickListener);
        itemViewHolder.childPackageLayout.addView(bodyView);
    }

    /**
     * Holds the state of one child row. originalBalance is the balance at build time,
     * currentBalance is originalBalance minus the quantity now selected, and totalItemCount is the
     * denominator shown after the slash. Every path that changes the quantity rewrites the balance
     * label from these values.
     */
    private class CustomViewClickListener<T> implements View.OnClickListener {
        private CustomTextView itemBalanceView;
        private CustomTextView addView;
        private EditText quantityText;
        private LinearLayout plusMinusLayout;
        private ItemViewHolder itemViewHolder;
        /**
         * Lowered as units are selected and compared against zero to refuse further additions.
         */
        private int currentBalance;
        /**
         * Stays fixed for the row's life, and every new balance is computed from it.
         */
        private int originalBalance;
        private int totalItemCount;
        private T objectItem;
        private GuestSummaryPackageResponseModel guestSummaryPackageResponseModel;

        public int getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(int currentBalance) {
            this.currentBalance = currentBalance;
        }

        public int getOriginalBalance() {
            return originalBalance;
        }

        public void setOriginalBalance(int originalBalance) {
            this.originalBalance = originalBalance;
        }

        public int getTotalItemCount() {
            return totalItemCount;
        }

        public void setTotal(int total) {
            this.totalItemCount = total;
        }

        /**
         * Looks up the row's own views inside itemLayout, so each listener acts only on its row,
         * then watches the quantity field for typed changes.
         */
        public CustomViewClickListener(GuestSummaryPackageResponseModel guestSummaryPackageResponseModel, T objectItem, LinearLayout itemLayout, int originalBalance, int currentBalance, int total) {
            this.originalBalance = originalBalance;
            this.currentBalance = currentBalance;
            this.totalItemCount = total;
            this.quantityText = (EditText) itemLayout.findViewById(R.id.tv_quantity);
            this.addView = (CustomTextView) itemLayout.findViewById(R.id.tv_item_add);
            this.itemBalanceView = (CustomTextView) itemLayout.findViewById(R.id.tv_item_balance);
            this.plusMinusLayout = (LinearLayout) itemLayout.findViewById(R.id.plus_minus_layout);
            this.objectItem = objectItem;
            this.guestSummaryPackageResponseModel = guestSummaryPackageResponseModel;

            quantityText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    Trace.e("PR : onTextChanged() " + s);


                    // Reacts only while the quantity field itself has focus, so setText calls made
                    // by the plus, minus and Add paths while focus is elsewhere do not run this
                    // logic twice. The cast requires the section's context to be a
                    // GuestDetailsActivity.
                    if (((GuestDetailsActivity) context).getCurrentFocus() == quantityText) {
                        if (s != null && s.length() > 0) {
                            int quantity = Integer.parseInt(s.toString());

                            // A typed zero undoes the selection: the balance goes back to its
                            // original value, the controls collapse to Add, and the listener is
                            // told the quantity is 0.
                            if (quantity == 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(getOriginalBalance()).append("/").append(getTotalItemCount());
                                itemBalanceView.setText(stringBuilder);
                                setCurrentBalance(getOriginalBalance());

                                CustomViewClickListener
                                        .this.plusMinusLayout.setVisibility(View.GONE);
                                CustomViewClickListener
                                        .this.addView.setVisibility(View.VISIBLE);
                                listener.updateItemBasedOnQuantity(objectItem, quantity);
                            } else if (quantity <= getOriginalBalance()) {
                                //update the item count in adapters
                                int balance = getOriginalBalance() - quantity;
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(balance).append("/").append(getTotalItemCount());
                                itemBalanceView.setText(stringBuilder);
                                setCurrentBalance(balance);
                                listener.updateItemBasedOnQuantity(objectItem, quantity);
                            } else {
                                // Typing more than the original balance shows a toast and resets
                                // the row as for zero, reporting quantity 0. The typed text itself
                                // is left in the field.
                                Toast.makeText(context,
                                        "You can add quantity only up to " + getOriginalBalance() + " Please change",
                                        Toast.LENGTH_LONG).show();
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(getOriginalBalance()).append("/").append(getTotalItemCount());
                                itemBalanceView.setText(stringBuilder);
                                setCurrentBalance(getOriginalBalance());
                                CustomViewClickListener.this.plusMinusLayout.setVisibility(View.GONE);
                                CustomViewClickListener.this.addView.setVisibility(View.VISIBLE);
                                listener.updateItemBasedOnQuantity(objectItem, 0);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

        }

        @Override
        public void onClick(View v) {
            // Cleared on every click so that only a tap on Add leaves a row recorded. Plus and
            // minus taps leave no row recorded.
            currentClickedListener = null;
            switch (v.getId()) {

                case R.id.iv_quantity_add:
                    // A current balance of zero means every unit of this item is already selected.
                    if (getCurrentBalance() == 0) {
                        Toast.makeText(context, "YOU cannot add", Toast.LENGTH_SHORT).show();
                    } else {
                        if (objectItem instanceof Package_Service) {
                            Package_Service packageServiceItem = (Package_Service) objectItem;
                            float packageServicePrice = packageServiceItem.getPackageServicePrice();
                            // For services, adding the price of one more unit may exceed the
                            // recognized amount. A bookWithPartialBalance value of 2 then shows a
                            // warning with only Ok, so nothing is added. Any other value offers Ok
                            // to continue with the increment.
                            if (shouldShowAlert(guestSummaryPackageResponseModel, packageServicePrice)) { //alert dialog
                                if (packageServiceItem.getBookWithPartialBalance() == 2) {
                                    showAlertDialog(false, GSOperations.Plus.getValue());
                                } else {
                                    showAlertDialog(true, GSOperations.Plus.getValue());
                                }
                            } else {
                                handleItemQuantityAddition();
                            }
                        } else {
                            // Products never go through the price warning.
                            handleItemQuantityAddition();
                        }
                    }
                    break;

                case R.id.iv_quantity_remove:
                    handleItemQuantityDeletion();
                    break;

                case R.id.tv_item_add:
                    // Records this row so updateBalanceInClickedView can later set its balance,
                    // for example after a category or tag search.
                    currentClickedListener = this;
                    if (objectItem instanceof Package_Service) {
                        handleAddOperationForService();
                    } else if (objectItem instanceof PackageProduct) {
                        handleAddOperationForProduct();
                    }
                    break;
            }
        }

        /**
         * Branches on the service's category type. Category and Tag open the service search with
         * the id as category_id or tag_id, the original balance and an alert model. Service adds
         * the item directly, behind the warning when shouldShowAlert says so. Null type info or
         * any other type value does nothing.
         */
        private void handleAddOperationForService() {
            Package_Service packageService = (Package_Service) objectItem;
            ServiceTypeInfo serviceTypeInfo =
                    packageService.getServiceTypeInfo();
            if (serviceTypeInfo != null) {
                int serviceCategoryType = serviceTypeInfo.getServiceCategoryType();
                boolean showAlert = shouldShowAlert(guestSummaryPackageResponseModel, packageService.getPackageServicePrice());

                if (serviceCategoryType == PackagesServiceType.Category.getValue()) {
                    launchSearchActivity("package_service_search", serviceTypeInfo.getId(), null, getOriginalBalance(), getAlertModel(packageService));
                } else if (serviceCategoryType == PackagesServiceType.Tag.getValue()) {
                    launchSearchActivity("package_service_search", null, serviceTypeInfo.getId(), getOriginalBalance(), getAlertModel(packageService));
                } else if (serviceCategoryType == PackagesServiceType.Service.getValue()) {
                    if (showAlert) {
                        if (packageService.getBookWithPartialBalance() == 2) {
                            showAlertDialog(false, GSOperations.Default.getValue());
                        } else {
                            showAlertDialog(true, GSOperations.Default.getValue());
                        }
                    } else {
                        handleDefaultItemAddOperation();
                    }
                }

            }
        }


        /*
           Should show alert, to check if the service price is acceptable when invoice is open when
           Enable package redemptions without payment
           is disabled in Get All Org Settings
        */
        private boolean shouldShowAlert(GuestSummaryPackageResponseModel guestSummaryPackageResponseModel, float currentPrice) {
            // Example: recognized amount 100, already selected prices 40 and 30, current price 50.
            // servicePrice is 120 and the remaining amount is -20, so with the setting off and the
            // invoice open this returns true. When the organisation setting is missing it counts
            // as off.
            boolean showAlert = false;
            // A package without an invoice never alerts.
            if (guestSummaryPackageResponseModel.getInvoice() == null) {
                return false;
            }
            // Invoice open or closed or cancelled
            int invoiceStatus = guestSummaryPackageResponseModel.getInvoice().getStatus();

            boolean enablePackageRedemptionWithoutPayment = false;
            GetAllOrganisationSettingResponse getAllOrganisationSettingResponse =
                    AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();

            if (getAllOrganisationSettingResponse != null && getAllOrganisationSettingResponse.getPackages() != null && getAllOrganisationSettingResponse.getPackages().getEnablePackageRedemptionsWithoutPayment() != null) {
                enablePackageRedemptionWithoutPayment = getAllOrganisationSettingResponse.getPackages().getEnablePackageRedemptionsWithoutPayment();
            }

            float partialPaymentWithoutInitialRecognizedAmount = 0.0f;

            if (guestSummaryPackageResponseModel.getRedemptionSettingDetails() != null) {
                partialPaymentWithoutInitialRecognizedAmount = guestSummaryPackageResponseModel.getRedemptionSettingDetails().getPartialPaymentWithoutInitiallyRecognizedAmount();
            }


            float servicePrice = 0.0f;

            // The selected-services list must be non-null here. The add paths fill it, so the sum
            // covers the units already picked from this package.
            int selectedServicesLength = guestSummaryPackageResponseModel.getSelectedServicesInPackage().size();

            for (int i = 0; i < selectedServicesLength; i++) {
                servicePrice = servicePrice + guestSummaryPackageResponseModel.getSelectedServicesInPackage().get(i).getPackageServicePrice();
            }

            servicePrice = servicePrice + currentPrice;

            // A negative result means the selected services, this one included, cost more than the
            // recognized amount.
            float recognizedAmountRemaining = partialPaymentWithoutInitialRecognizedAmount - servicePrice;

            if (!enablePackageRedemptionWithoutPayment && recognizedAmountRemaining < 0 && invoiceStatus == InvoiceStatus.Open.getValue()) {
                showAlert = true;
            }
            return showAlert;
        }

        /**
         * Packs the inputs that shouldShowAlert uses, apart from the sum of already selected
         * services, so the search screen receives them. A missing setting, invoice or redemption
         * details leaves that field at the model's default.
         */
        private PackageRedemptionCheckModel getAlertModel(Package_Service packageService) {
            PackageRedemptionCheckModel packageRedemptionCheckModel = new PackageRedemptionCheckModel();
            GetAllOrganisationSettingResponse getAllOrganisationSettingResponse =
                    AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();

            if (getAllOrganisationSettingResponse != null && getAllOrganisationSettingResponse.getPackages() != null && getAllOrganisationSettingResponse.getPackages().getEnablePackageRedemptionsWithoutPayment() != null) {
                packageRedemptionCheckModel.setEnablePackageRedemptionWithoutPayment(getAllOrganisationSettingResponse.getPackages().getEnablePackageRedemptionsWithoutPayment());
            }
            packageRedemptionCheckModel.setCurrentPackageServicePrice(packageService.getPackageServicePrice());
            if (guestSummaryPackageResponseModel.getInvoice() != null) {
                packageRedemptionCheckModel.setInvoiceStatus(guestSummaryPackageResponseModel.getInvoice().getStatus());
            }

            if (guestSummaryPackageResponseModel.getRedemptionSettingDetails() != null) {
                packageRedemptionCheckModel.setPartialPaymentWithoutInitialRecognizedAmount(guestSummaryPackageResponseModel.getRedemptionSettingDetails().getPartialPaymentWithoutInitiallyRecognizedAmount());
            }
            packageRedemptionCheckModel.setBookWithPartialBalance(packageService.getBookWithPartialBalance());
            return packageRedemptionCheckModel;
        }

        /**
         * Product search is given the current balance, while service search gets the original
         * balance, and no alert model is passed. Only the Product type adds the item directly.
         */
        private void handleAddOperationForProduct() {
            PackageProduct packageProduct = (PackageProduct) objectItem;
            ProductTypeInfo productTypeInfo = packageProduct.getProductTypeInfo();
            if (productTypeInfo != null) {
                int serviceCategoryType = productTypeInfo.getProductCategoryType();
                if (serviceCategoryType == PackagesProductType.Category.getValue()) {
                    launchSearchActivity("package_product_search", productTypeInfo.getId(), null, getCurrentBalance(), null);
                } else if (serviceCategoryType == PackagesProductType.Tags.getValue()) {
                    launchSearchActivity("package_product_search", null, productTypeInfo.getId(), getCurrentBalance(), null);
                } else if (serviceCategoryType == PackagesProductType.Product.getValue()) {
                    handleDefaultItemAddOperation();
                }
            }
        }

        /**
         * The dialog cannot be dismissed without a button. When the flag is true, Ok runs the
         * pending operation chosen by itemOperationType (Default for the first add, Plus for an
         * increment) and Cancel dismisses. When it is false, there is only Ok, which just
         * dismisses, so nothing is added.
         */
        private void showAlertDialog(boolean recognizedAmountZero, int itemOperationType) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder.setTitle("Warning").setCancelable(false);
            if (recognizedAmountZero) {
                alertDialogBuilder.setMessage("This will not be redeemable.Do you want to continue?");
                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (itemOperationType == GSOperations.Default.getValue()) {
                            handleDefaultItemAddOperation();
                        } else if (itemOperationType == GSOperations.Plus.getValue()) {
                            handleItemQuantityAddition();
                        }
                    }
                }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
            } else {
                alertDialogBuilder.setMessage("This will not be redeemable");
                alertDialogBuilder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
            }

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        private void launchSearchActivity(String fragmentTag, String categoryId, String tagId, int balance, PackageRedemptionCheckModel packageRedemptionCheckModel) {
            // The search activity is started from the section's context, with the fragment tag and
            // the balance the caller chose.
            Intent nextIntent = new Intent(context, ServiceAndProductSearchActivity.class);
            nextIntent.putExtra("fragmentTag", fragmentTag);
            nextIntent.putExtra("balance", balance);
            // If both ids were given, only category_id would be sent, but the callers always pass
            // one of them as null.
            if (categoryId != null) {
                nextIntent.putExtra("category_id", categoryId);
            } else if (tagId != null) {
                nextIntent.putExtra("tag_id", tagId);
            }
            nextIntent.putExtra("redemption_check_model_response", packageRedemptionCheckModel);
            context.startActivity(nextIntent);
        }

        /**
         * Does nothing while the quantity field is empty. Example: original balance 5 and field
         * "2" give a field of "3", a balance of 2, and the label "2/total". The caller has already
         * refused the add when the current balance is zero.
         */
        private void handleItemQuantityAddition() {
            //increase the quantity
            if (quantityText.getText().length() > 0) {
                listener.addItem(objectItem);
                // Recorded only when a unit is really added, after shouldShowAlert has counted
                // this click's price on its own.
                if (objectItem instanceof Package_Service) {
                    guestSummaryPackageResponseModel.getSelectedServicesInPackage().add((Package_Service) objectItem);
                }
                // This setText fires the TextWatcher, which only acts if the field has focus.
                quantityText.setText(String.valueOf(Integer.parseInt(quantityText.getText().toString()) + 1));
                int addedQuantity = Integer.parseInt(quantityText.getText().toString());
                //Minus the current quantity from the original value
                int balance = getOriginalBalance() - addedQuantity;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(balance).append("/").append(getTotalItemCount());
                itemBalanceView.setText(stringBuilder);
                setCurrentBalance(balance);
            }
        }

        /**
         * Example: original balance 5 and field "3" give a field of "2", a balance of 3, and the
         * label "3/total". At quantity 0 nothing is removed. List.remove drops the first element
         * equal to this service.
         */
        private void handleItemQuantityDeletion() {
            Trace.e("PR : original balance:" + getOriginalBalance() + "total:" + getTotalItemCount() +
                    "previous balance:" + getCurrentBalance());
            // The item is removed from the listener and from the selected services only when the
            // quantity actually goes down.
            if (quantityText.getText().length() > 0) {
                int quantity = Integer.parseInt(quantityText.getText().toString());
                if (quantity > 0) {
                    listener.removeItem(objectItem);
                    if (objectItem instanceof Package_Service) {
                        Package_Service serviceOfAPackage = (Package_Service) objectItem;
                        guestSummaryPackageResponseModel.getSelectedServicesInPackage().remove(serviceOfAPackage);
                    }
                    int newQuantity = quantity - 1;
                    quantityText.setText(String.valueOf(newQuantity));
                    //Minus the current quantity from the original value
                    int count = getOriginalBalance() - Integer.parseInt(quantityText.getText().toString());
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(count).append("/").append(getTotalItemCount());
                    itemBalanceView.setText(stringBuilder);
                    setCurrentBalance(count);
                    // When the last unit is removed, the row collapses back to its Add view.
                    if (newQuantity == 0) {
                        plusMinusLayout.setVisibility(View.GONE);
                        addView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Makes the first selection of a row. It swaps Add for the plus/minus controls, sets the
         * quantity to 1, lowers the balance by one, notifies the listener and records a service in
         * the package's selected services. Example: original balance 4 gives "3/total". A current
         * balance of zero only shows a toast.
         */
        private void handleDefaultItemAddOperation() {
            if (getCurrentBalance() == 0) {
                Toast.makeText(context, "YOU cannot add", Toast.LENGTH_SHORT).show();
            } else {
                addView.setVisibility(View.GONE);
                plusMinusLayout.setVisibility(View.VISIBLE);
                quantityText.setText("1");
                int quantity = Integer.parseInt(quantityText.getText().toString());
                //Minus the current quantity from the original value
                int count = getOriginalBalance() - quantity;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(count).append("/").append(getTotalItemCount());
                itemBalanceView.setText(stringBuilder);
                setCurrentBalance(count);
                listener.addItem(objectItem);
                if (objectItem instanceof Package_Service) {
                    Package_Service serviceOfAPackage = (Package_Service) objectItem;
                    guestSummaryPackageResponseModel.getSelectedServicesInPackage().add(serviceOfAPackage);

                }
            }
        }

    }

    /**
     * Sets the balance of the row whose Add was last tapped to its original balance minus
     * quantity, and does nothing when no such row is recorded. Example: original 6 and quantity 2
     * give "4/total". The quantity field and control visibility are left as they are.
     */
    public void updateBalanceInClickedView(int quantity) {
        if (currentClickedListener != null) {
            int total = currentClickedListener.getTotalItemCount();
            //Minus the current quantity from the original value
            int count = currentClickedListener.getOriginalBalance() - quantity;

            currentClickedListener.setCurrentBalance(count);

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(count).append("/").append(total);
            currentClickedListener.itemBalanceView.setText(stringBuilder);

        }
    }


    /**
     * Holds the section title view and the message view shown when the section has no packages.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView headerView;
        private CustomTextView noDataView;

        public HeaderViewHolder(View view) {
            super(view);

            headerView = (CustomTextView) view.findViewById(R.id.header_title);
            noDataView = (CustomTextView) view.findViewById(R.id.no_data_view);
        }
    }

   /**
    * Holds one package card's views. Its slide animations are loaded once per holder from the
    * section's context.
    */
   public class ItemViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView expiryDateView;
        private CustomTextView packageNameView;
        private CustomTextView detailsView;
        private LinearLayout parentPackageLayout;
        private LinearLayout packageDetailsLayout;
        private LinearLayout childPackageLayout;
        private ImageView arrowView;

        public ItemViewHolder(View view) {
            super(view);


            parentPackageLayout = (LinearLayout) view.findViewById(R.id.parent_package_layout);
            arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
            detailsView = (CustomTextView) view.findViewById(R.id.tv_details);
            packageNameView = (CustomTextView) view.findViewById(R.id.tv_packagename);
            expiryDateView = (CustomTextView) view.findViewById(R.id.tv_expiry);
            childPackageLayout = (LinearLayout) view.findViewById(R.id.child_package_layout);
            packageDetailsLayout = (LinearLayout) view.findViewById(R.id.package_details_layout);
            final Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.anim_slide_down);
            final Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.anim_slide_up);

            // Expand or collapse the package's child items
            packageDetailsLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Expanding sets the up arrow and makes the child list visible as the
                    // slide-down starts.
                    if (childPackageLayout.getVisibility() == View.GONE) {
                        arrowView.setImageResource(R.drawable.ic_angle_up);
                        childPackageLayout.startAnimation(slideDown);
                        childPackageLayout.setVisibility(View.VISIBLE);
                    } else {
                        // On collapse the visibility is set to GONE only in onAnimationEnd, so the
                        // slide-up can play on a visible layout. The listener on the shared
                        // slideUp animation is replaced on each collapse.
                        childPackageLayout.startAnimation(slideUp);
                        arrowView.setImageResource(R.drawable.ic_angle_down);
                        slideUp.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                childPackageLayout.setVisibility(View.GONE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {

                            }
                        });
                    }
                }

            });
        }
    }
}
