/*
 * Renders a guest's packages as a sectioned list. There is one header with a title, or a
 * no-packages message, and one expandable row per package showing its name, expiry and a child row
 * for each service or product balance. Each child row gets its own ItemQuantityHandler, which
 * drives the add button, the plus/minus buttons and the quantity field, keeps the
 * remaining-balance label in step with the chosen quantity, and reports additions, removals and
 * quantity edits to the listener. Service redemptions may first pass through a warning dialog,
 * while category or tag balances open the search screen. The handler that opened the search screen
 * is remembered in activeHolder so that updateActiveBalance can later apply the quantity picked
 * there.
 */
package app.memberships.packages;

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

import app.booking.model2.NamedType;
import app.booking.model2.PackageBalance;
import app.booking.model2.PackageRedemption;
import app.booking.model2.ProductBalance;
import app.booking.model2.ProductCategory;
import app.booking.model2.ServiceDateRange;
import app.booking.model2.ServiceTypeInfo;
import app.booking.model2.UserPackage;
import app.settings.model.OrgSettings;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.AdjustmentSign;
import com.cytevik.mpos.model.enums.AppointmentStatus;
import com.cytevik.mpos.model.enums.CatalogItemType;
import com.cytevik.mpos.model.enums.MembershipStatus;
import com.cytevik.mpos.model.enums.ProductGroupType;
import com.cytevik.mpos.screens.guest.summary.ServiceAndProductSearchActivity;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;

import java.util.ArrayList;
import java.util.List;

import resources2.Localizer;
import sectioned.AdapterConfigBuilder;
import sectioned.ExpandableAdapter;
import app.session.AppSession;

public class PackageAdapter extends ExpandableAdapter {

    private Context context;
    /**
     * Receives details clicks, quantity edits and item additions or removals from every child row
     * of every package.
     */
    private Center listener;
    /**
     * Held by reference and read on each bind; a null list is shown as an empty section.
     */
    private List<UserPackage> packages;
    private String headerTitle;
    /**
     * Handler of the child row whose add button was pressed last. It is set back to null at the
     * start of every child-row click and set again only for the add button, so after a plus or
     * minus tap updateActiveBalance has no target.
     */
    private ItemQuantityHandler activeHolder;

    public PackageAdapter(Context context,
                          String headerTitle,
                          List<UserPackage> packages,
                          Center listener) {

        // The base adapter inflates the section header layout once and the package row layout for
        // each item, then hands the views to the create methods below.
        super(AdapterConfigBuilder.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.section_item_package_parent_child)
                .build()
        );

        this.headerTitle = headerTitle;
        this.packages = packages;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, which also makes bindHeader show the no-active-packages
        // message.
        return packages != null ? packages.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder createHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(View view) {
        return new ParentViewHolder(view);
    }

    @Override
    public void bindHeader(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.headerTitleView.setText(headerTitle);
        // The empty message appears only when there are no packages; otherwise it is hidden so a
        // recycled header does not keep showing it.
        if (getItemCount() == 0) {
            headerViewHolder.noDataView.setText(Localizer.getInstance().getString(R.string.no_active_packages));
            headerViewHolder.noDataView.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        final ParentViewHolder parentViewHolder = (ParentViewHolder) holder;
        // The package's date is dereferenced below without a null check, so every UserPackage
        // bound here needs a date range.
        final UserPackage userPackage = packages.get(position);
        ServiceDateRange date = userPackage.getDate();
        final NamedType pkg = userPackage.getPackage();
        if (pkg != null && pkg.getName() != null) {
            parentViewHolder.packageNameView.setText(pkg.getName());
        }
        parentViewHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppLog.error("PR : details view clicked in Membership");
                // The click is forwarded only when both the package id and its name are present;
                // otherwise tapping details does nothing.
                if (userPackage.getUserPackageId() != null && pkg != null && pkg.getName() != null) {
                    listener.onPackageDetailsClicked(userPackage.getUserPackageId(), pkg.getName());
                }
            }
        });
        StringBuilder expiryTextBuilder = new StringBuilder();

        // Without an end date that includes grace the row shows "NA". Otherwise the timestamp is
        // reformatted from the year-month-day-T-time pattern to a short month-day-year form and
        // appended directly after "Expiry:" with no space.
        if (date.getEndDateWithGrace() == null) {
            expiryTextBuilder.append("NA");
        } else {
            expiryTextBuilder.append("Expiry:");
            expiryTextBuilder.append(DateUtils.reformatDate(date.getEndDateWithGrace(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
        }
        parentViewHolder.expiryView.setText(expiryTextBuilder);
        List<PackageBalance> services = userPackage.getServices();
        List<ProductBalance> products = userPackage.getProducts();
        // A raw list mixes the two balance types. Services go in before products, so
        // populateChildren meets every PackageBalance first and emits each sub-header once, ahead
        // of its group.
        List allItems = new ArrayList();
        if (services != null) {
            allItems.addAll(services);
        }
        if (products != null) {
            allItems.addAll(products);
        }
        populateChildren(allItems, parentViewHolder, userPackage);
    }

    /**
     * Rebuilds the child rows from scratch on every bind. Row holders are recycled, so without
     * removeAllViews a reused row would keep the previous package's children. A sub-header is
     * inserted only on the first item of its kind, so a package with services but no products gets
     * no products header. Elements of any other type are skipped.
     */
    private <T> void populateChildren(List<T> allItems, ParentViewHolder parentViewHolder, UserPackage userPackage) {
        parentViewHolder.childPackageLayout.removeAllViews();
        if (allItems != null && allItems.size() > 0) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            boolean isServiceHeaderAdded = false;
            boolean isProductHeaderAdded = false;

            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i) instanceof PackageBalance) {
                    if (!isServiceHeaderAdded) {
                        addChildHeader(inflater, Localizer.getInstance().getString(R.string.header_title_services), parentViewHolder);
                        isServiceHeaderAdded = true;
                    }
                    PackageBalance pkb = (PackageBalance) allItems.get(i);
                    AppLog.error("PR : Main Data for Service:" + (pkb.getServiceTypeInfo() != null ? pkb.getServiceTypeInfo().getName() : null) + "original balance:" + pkb.getBalance() + "total balance:" + pkb.getTotal());
                    bindChildItem(inflater, parentViewHolder, pkb, null, userPackage);
                } else if (allItems.get(i) instanceof ProductBalance) {
                    if (!isProductHeaderAdded) {
                        // Unlike the services header, the products header text is lowercased.
                        addChildHeader(inflater, Localizer.getInstance().getString(R.string.tab_products).toLowerCase(), parentViewHolder);
                        isProductHeaderAdded = true;
                    }
                    ProductBalance productBalance = (ProductBalance) allItems.get(i);
                    AppLog.error("PR : Main Data for Product:" + (productBalance.getProductTypeInfo() != null ? productBalance.getProductTypeInfo().getName() : null) + "original balance:" + productBalance.getBalance() + "total balance:" + productBalance.getTotal());
                    bindChildItem(inflater, parentViewHolder, null, productBalance, userPackage);
                }
            }
        }
    }

    /**
     * Inflates one child row for a single balance; callers pass exactly one of pb or
     * productBalance. The label shows remaining over total, with zero or negative balances shown
     * as 0: balance -2 and total 5 give "0/5". The plus/minus controls start hidden, and the
     * handler starts with its current balance equal to the original balance, meaning nothing is
     * selected yet.
     */
    private <T> void bindChildItem(LayoutInflater inflater,
                                   ParentViewHolder holder,
                                   PackageBalance pb,
                                   ProductBalance productBalance,
                                   UserPackage pack) {

        LinearLayout parentLayout = (LinearLayout) inflater.inflate(R.layout.child_item_layout, null);
        CustomTextView nameView = (CustomTextView) parentLayout.findViewById(R.id.tv_item_name);
        CustomTextView balanceView = (CustomTextView) parentLayout.findViewById(R.id.tv_item_balance);
        CustomTextView addButton = (CustomTextView) parentLayout.findViewById(R.id.tv_item_add);
        LinearLayout quantity = (LinearLayout) parentLayout.findViewById(R.id.plus_minus_layout);
        quantity.setVisibility(View.GONE);
        ImageView removeButton = (ImageView) quantity.findViewById(R.id.iv_quantity_remove);
        ImageView addQuantity = (ImageView) quantity.findViewById(R.id.iv_quantity_add);
        Object item;
        int quantityInt = 0;
        int originalBalance = 0;
        int totalBalance = 0;
        if (pb != null) {
            originalBalance = pb.getBalance();
            totalBalance = pb.getTotal();
            ServiceTypeInfo serviceTypeInfo = pb.getServiceTypeInfo();
            if (serviceTypeInfo != null && serviceTypeInfo.getName() != null) {
                nameView.setText(serviceTypeInfo.getName());
            }
            StringBuilder balanceText = new StringBuilder();
            if (pb.getBalance() <= 0) {
                balanceText.append(0);
                balanceText.append("/");
                balanceText.append(pb.getTotal());
            } else {
                balanceText.append(pb.getBalance());
                balanceText.append("/");
                balanceText.append(pb.getTotal());
            }
            // The add button is shown only when isRedeemable passes for this package and balance.
            addButton.setVisibility(isRedeemable(pack, pb) ? View.VISIBLE : View.GONE);
            balanceView.setText(balanceText.toString());
            item = pb;
            quantityInt = originalBalance;
        } else if (productBalance != null) {

            originalBalance = productBalance.getBalance();
            totalBalance = productBalance.getTotal();
            ProductCategory productCategory = productBalance.getProductTypeInfo();
            if (productCategory != null && productCategory.getName() != null) {
                nameView.setText(productCategory.getName());
            }
            StringBuilder balanceText = new StringBuilder();
            if (productBalance.getBalance() <= 0) {
                balanceText.append(0);
                balanceText.append("/");
                balanceText.append(productBalance.getTotal());
            } else {
                balanceText.append(productBalance.getBalance());
                balanceText.append("/");
                balanceText.append(productBalance.getTotal());
            }
            addButton.setVisibility(isRedeemable(pack, productBalance) ? View.VISIBLE : View.GONE);
            balanceView.setText(balanceText.toString());
            item = productBalance;
            quantityInt = originalBalance;
        } else {
            item = null;
        }
        // A single handler serves all three controls of this row and tells them apart by view id
        // in onClick, so the row's quantity state lives in one place.
        ItemQuantityHandler handler = new ItemQuantityHandler<>(pack, item,
                parentLayout, originalBalance, quantityInt, totalBalance);
        addButton.setOnClickListener(handler);
        addQuantity.setOnClickListener(handler);
        removeButton.setOnClickListener(handler);
        holder.childPackageLayout.addView(parentLayout);
    }

    /**
     * Per-row selection state. originalBalance is the balance at bind time, totalQuantity is the
     * package total, and currentBalance is originalBalance minus the quantity in the field. Every
     * path that changes the quantity recomputes the label as currentBalance/totalQuantity.
     */
    private class ItemQuantityHandler<T> implements View.OnClickListener {

        int originalBalance;
        int currentBalance;
        int totalQuantity;
        T item;
        EditText quantityInput;
        CustomTextView addButton;
        CustomTextView balanceLabel;
        LinearLayout plusMinusLayout;
        UserPackage packageItem;

        public ItemQuantityHandler(UserPackage pack, T item,
                                   LinearLayout viewLayout, int originalBalance,
                                   int currentBalance, int totalQuantity) {
            this.originalBalance = originalBalance;
            this.currentBalance = currentBalance;
            this.totalQuantity = totalQuantity;
            quantityInput = (EditText) viewLayout.findViewById(R.id.tv_quantity);
            addButton = (CustomTextView) viewLayout.findViewById(R.id.tv_item_add);
            balanceLabel = (CustomTextView) viewLayout.findViewById(R.id.tv_item_balance);
            plusMinusLayout = (LinearLayout) viewLayout.findViewById(R.id.plus_minus_layout);

            this.item = item;

            packageItem = pack;
            // Handles quantities typed by hand. It acts only while this field holds focus in the
            // activity, so setText calls made while another view holds focus pass through without
            // effect.
            quantityInput.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    AppLog.error("PR : onTextChanged() " + s);
                    // The context is cast to GuestDetailsActivity, so this adapter only works when
                    // created with that activity.
                    if (((GuestDetailsActivity) context).getCurrentFocus() == quantityInput) {

                        if (s != null && s.length() > 0) {

                            int quantity;
                            quantity = Integer.parseInt(s.toString());
                            // A typed 0 clears the selection: the label goes back to
                            // original/total, the add button returns and the listener gets
                            // quantity 0.
                            if (quantity == 0) {
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(getOriginalBalance()).append("/").append(getTotalQuantity());
                                balanceLabel.setText(stringBuilder);
                                setCurrentBalance(getOriginalBalance());
                                plusMinusLayout.setVisibility(View.GONE);
                                addButton.setVisibility(View.VISIBLE);
                                listener.onQuantityChanged(item, quantity);
                            } else if (quantity <= getOriginalBalance()) {

                                StringBuilder stringBuilderAgain = new StringBuilder();
                                int changedBalance = getOriginalBalance() - quantity;
                                stringBuilderAgain.append(changedBalance).append("/").append(getTotalQuantity());
                                balanceLabel.setText(stringBuilderAgain);
                                setCurrentBalance(changedBalance);
                                listener.onQuantityChanged(item, quantity);
                            } else {
                                // Above the balance, a toast names the maximum, the label resets
                                // to original/total and the listener is told 0. The typed text
                                // itself stays in the field.
                                Toast.makeText(context, Localizer.getInstance().getFormattedString(R.string.You_can_add_quantity_only_up_to_msg_package, getOriginalBalance()), Toast.LENGTH_LONG).show();
                                StringBuilder stringBuilder = new StringBuilder();
                                stringBuilder.append(getOriginalBalance()).append("/").append(getTotalQuantity());
                                balanceLabel.setText(stringBuilder);
                                setCurrentBalance(getOriginalBalance());
                                plusMinusLayout.setVisibility(View.GONE);
                                addButton.setVisibility(View.VISIBLE);
                                listener.onQuantityChanged(item, 0);
                            }
                        }
                    }
                }
            });
        }

        /**
         * Bundles the inputs of the redemption check for the search screen. These are the org-wide
         * no-payment flag (left at its default when unset), this service's price, the invoice
         * status when an invoice exists, the partial-payment threshold when redemption settings
         * exist, and the book-with-partial-balance setting.
         */
        private PackageRedemption buildRedemptionModel(PackageBalance pb) {
            PackageRedemption packageRedemption = new PackageRedemption();
            OrgSettings settings = AppSession.getInstance().getAccountInfo();
            if (settings != null && settings.getPackages() != null && settings.getPackages().getEnablePackageRedemptionWithoutPayment() != null) {
                packageRedemption.setEnablePackageRedemptionWithoutPayment(settings.getPackages().getEnablePackageRedemptionWithoutPayment());
            }
            packageRedemption.setCurrentPackageServicePrice(pb.getPackageServicePrice());
            if (packageItem.getInvoice() != null) {
                packageRedemption.setInvoiceStatus(packageItem.getInvoice().getStatus());
            }
            if (packageItem.getRedemptionSettingDetails() != null) {
                packageRedemption.setPartialPaymentWithoutInitialRecognizedAmount(packageItem.getRedemptionSettingDetails().getPartialPaymentWithoutInitialRecognizedAmount());
            }
            packageRedemption.setBookWithPartialBalance(pb.getBookWithPartialBalance());
            return packageRedemption;
        }

        /**
         * A category or tag balance opens product search, limited by the current balance and
         * passing the group id under the matching key. A single-product balance adds one unit in
         * place. Other group types, or missing type info, do nothing.
         */
        private void onAddProductClicked() {
            ProductBalance productBalance = (ProductBalance) item;
            ProductCategory productCategory = productBalance.getProductTypeInfo();
            if (productCategory != null) {
                int categoryType = productCategory.getProductCategoryType();
                if (categoryType == ProductGroupType.Category.getType()) {
                    openSearchActivity("package_product_search", productCategory.getId(), null, getCurrentBalance(), null);
                } else if (categoryType == ProductGroupType.Tags.getType()) {
                    openSearchActivity("package_product_search", null, productCategory.getId(), getCurrentBalance(), null);
                } else if (categoryType == ProductGroupType.Product.getType()) {
                    addFirstUnit();
                }
            }
        }

        /**
         * Same split as products, but over catalog item types, and search also receives a
         * redemption model. The insufficiency check is computed up front but only decides the
         * single-service case. There, a book-with-partial-balance value of 2 shows a message with
         * OK only, which adds nothing; any other value asks for confirmation, and OK adds the
         * first unit.
         */
        private void onAddServiceClicked() {
            PackageBalance packageBalance = (PackageBalance) item;
            ServiceTypeInfo serviceTypeInfo = packageBalance.getServiceTypeInfo();
            if (serviceTypeInfo != null) {
                int categoryType = serviceTypeInfo.getServiceCategoryType();
                boolean bIsInsufficientBalance = isInsufficientBalance(packageItem, packageBalance.getPackageServicePrice());
                if (categoryType == CatalogItemType.Category.getType()) {
                    openSearchActivity("package_service_search", serviceTypeInfo.getId(), null, getCurrentBalance(), buildRedemptionModel(packageBalance));
                } else if (categoryType == CatalogItemType.Tag.getType()) {
                    openSearchActivity("package_service_search", null, serviceTypeInfo.getId(), getCurrentBalance(), buildRedemptionModel(packageBalance));
                } else if (categoryType == CatalogItemType.Service.getType()) {
                    if (bIsInsufficientBalance) {
                        if (packageBalance.getBookWithPartialBalance() == 2) {
                            showRedeemWarning(false, AdjustmentSign.Default.getType());
                        } else {
                            showRedeemWarning(true, AdjustmentSign.Default.getType());
                        }
                    } else {
                        addFirstUnit();
                    }
                }
            }
        }

        /**
         * With no balance left it only shows a toast. Otherwise it swaps the add button for the
         * plus/minus controls and sets the quantity to 1. The label uses the original balance:
         * original 4 and total 10 give "3/10". Services are also appended to the package's
         * selected list, which isInsufficientBalance sums.
         */
        private void addFirstUnit() {
            if (getCurrentBalance() == 0) {
                Toast.makeText(context, Localizer.getInstance().getString(R.string.you_cannot_add), Toast.LENGTH_SHORT).show();
            } else {
                addButton.setVisibility(View.GONE);
                plusMinusLayout.setVisibility(View.VISIBLE);
                quantityInput.setText("1");
                int quantityInt = Integer.parseInt(quantityInput.getText().toString());
                StringBuilder stringBuilder = new StringBuilder();
                int changedBalance = getOriginalBalance() - quantityInt;
                stringBuilder.append(changedBalance).append("/").append(getTotalQuantity());
                balanceLabel.setText(stringBuilder);
                setCurrentBalance(changedBalance);
                listener.onItemAdded(item);
                if (item instanceof PackageBalance) {
                    PackageBalance pb = (PackageBalance) item;
                    packageItem.getSelectedServicesInPackage().add(pb);
                }
            }
        }

        /**
         * Does nothing while the field is empty. The listener and the selected-services list are
         * updated before the field changes. The new quantity is the old one plus 1 and the balance
         * is original minus it: original 4 with quantity 1 becomes quantity 2 and "2/total". It
         * does not check the balance itself; onClick and the warning dialog decide whether to call
         * it.
         */
        private void incrementQuantity() {
            if (quantityInput.getText().length() > 0) {
                listener.onItemAdded(item);
                if (item instanceof PackageBalance) {
                    packageItem.getSelectedServicesInPackage().add((PackageBalance) item);
                }
                quantityInput.setText(String.valueOf(Integer.parseInt(quantityInput.getText().toString()) + 1));
                int quantityInt = Integer.parseInt(quantityInput.getText().toString());
                StringBuilder stringBuilder = new StringBuilder();
                int changedBalance = getOriginalBalance() - quantityInt;
                stringBuilder.append(changedBalance).append("/").append(getTotalQuantity());
                balanceLabel.setText(stringBuilder);
                setCurrentBalance(changedBalance);
            }
        }

        /**
         * Takes one unit off, for example quantity 3 becomes 2 and the balance becomes original
         * minus 2. List.remove drops one matching entry from the selected services. Once the
         * quantity reaches 0, the add button replaces the plus/minus controls.
         */
        private void decrementQuantity() {
            AppLog.error("PR : original balance:" + getOriginalBalance() + "total:" + getTotalQuantity() + "previous balance:" + getCurrentBalance());
            // The listener and the package's selected-services list are updated only when the
            // quantity actually goes down.
            if (quantityInput.getText().length() > 0) {
                int quantity = Integer.parseInt(quantityInput.getText().toString());
                if (quantity > 0) {
                    listener.onItemRemoved(item);
                    if (item instanceof PackageBalance) {
                        PackageBalance pb = (PackageBalance) item;
                        packageItem.getSelectedServicesInPackage().remove(pb);
                    }
                    quantity--;
                    quantityInput.setText(String.valueOf(quantity));
                    StringBuilder stringBuilder = new StringBuilder();
                    int quantityInt = Integer.parseInt(quantityInput.getText().toString());
                    int changedBalance = getOriginalBalance() - quantityInt;
                    stringBuilder.append(changedBalance).append("/").append(getTotalQuantity());
                    balanceLabel.setText(stringBuilder);
                    setCurrentBalance(changedBalance);

                    if (quantity == 0) {
                        plusMinusLayout.setVisibility(View.GONE);
                        addButton.setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Only one id extra is put, and a category id wins over a tag id. The balance extra caps
         * how much can be picked on the search screen. The redemption model is null for product
         * searches.
         */
        private void openSearchActivity(String tag, String catId, String tagId, int balance, PackageRedemption packageRedemption) {

            Intent intent = new Intent(context, ServiceAndProductSearchActivity.class);
            intent.putExtra("fragmentTag", tag);
            intent.putExtra("balance", balance);
            if (catId != null) {
                intent.putExtra("category_id", catId);
            } else if (tagId != null) {
                intent.putExtra("tag_id", tagId);
            }
            intent.putExtra("redemption_check_model_response", packageRedemption);
            context.startActivity(intent);
        }

        public int getCurrentBalance() {
            return currentBalance;
        }

        public int getOriginalBalance() {
            return originalBalance;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }

        /**
         * Also written by updateActiveBalance after a search-screen pick, so currentBalance can
         * change without a click on this row.
         */
        public void setCurrentBalance(int balance) {
            this.currentBalance = balance;
        }

        /**
         * A service counts as insufficient only when the package invoice status is Open and
         * redemption without payment is not allowed. The org-wide flag allows it outright.
         * Otherwise the threshold must cover the already selected prices plus this one. Example:
         * threshold 100, selected 40 + 30, new 50 gives 100 - 120 = -20, so it is not allowed.
         * A package without an invoice is never insufficient.
         */
        private boolean isInsufficientBalance(UserPackage packageResponse, float packageServicePrice) {
            if (packageResponse.getInvoice() == null) {
                return false;
            }
            int status = packageResponse.getInvoice().getStatus();
            OrgSettings settings = AppSession.getInstance().getAccountInfo();
            boolean enableCentralRedemption = false;
            if (settings != null && settings.getPackages() != null && settings.getPackages().getEnablePackageRedemptionWithoutPayment() != null) {
                enableCentralRedemption = settings.getPackages().getEnablePackageRedemptionWithoutPayment();
            }
            // With no redemption settings the threshold stays 0, so any positive price total fails
            // the threshold test.
            float amountThreshold = 0;
            if (packageResponse.getRedemptionSettingDetails() != null) {
                amountThreshold = packageResponse.getRedemptionSettingDetails().getPartialPaymentWithoutInitialRecognizedAmount();
            }
            float totalPrice = 0;
            List<PackageBalance> pbs = packageResponse.getSelectedServicesInPackage();
            // Sums the prices already picked from this package, including earlier units of the
            // same service; the selected list must not be null.
            for (int j = 0; j < pbs.size(); j++) {
                totalPrice = totalPrice + pbs.get(j).getPackageServicePrice();
            }
            boolean isRedeemWithoutPayment = enableCentralRedemption || ((amountThreshold - (totalPrice + packageServicePrice) >= 0));
            return !isRedeemWithoutPayment && (status == AppointmentStatus.Open.getStatusVal());
        }

        /**
         * The second argument is an AdjustmentSign type that picks what OK does: Default adds the
         * first unit and Plus adds one more. When the flag is false, only an OK that closes the
         * dialog is offered, so nothing is added. The dialog is not cancelable, so the user must
         * press a button.
         */
        private void showRedeemWarning(boolean bIsInsufficientBalance, int addButton) {
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
            alertDialogBuilder
                    .setTitle(Localizer.getInstance().getString(R.string.warning))
                    .setCancelable(false);
            if (bIsInsufficientBalance) {
                alertDialogBuilder.setMessage(Localizer.getInstance().getString(R.string.this_will_not_be_redeemable_do_you_want_to_continue));
                alertDialogBuilder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        if (addButton == AdjustmentSign.Default.getType()) {
                            addFirstUnit();
                        } else if (addButton == AdjustmentSign.Plus.getType()) {
                            incrementQuantity();
                        }
                    }
                })
                        .setNegativeButton(Localizer.getInstance().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        dialog.cancel();
                                    }
                                });
            } else {

                alertDialogBuilder.setMessage(Localizer.getInstance().getString(R.string.this_will_not_be_redeemable));
                alertDialogBuilder.setPositiveButton(Localizer.getInstance().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
            }
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }

        @Override
        public void onClick(View v) {
            // Cleared on every click so that only an add-button press leaves a row registered for
            // updateActiveBalance.
            activeHolder = null;
            switch (v.getId()) {
                case R.id.tv_item_add: {
                    activeHolder = this;
                    if (item instanceof PackageBalance) {
                        onAddServiceClicked();
                    } else if (item instanceof ProductBalance) {
                        onAddProductClicked();
                    }
                }
                break;
                case R.id.iv_quantity_remove: {
                    decrementQuantity();
                }
                break;
                case R.id.iv_quantity_add: {
                    // The plus button is blocked once nothing remains: with original 2 and
                    // quantity 2 the current balance is 0 and a toast appears. Services re-run the
                    // redemption check on each tap because the selected list grows with every
                    // unit.
                    if (getCurrentBalance() == 0) {
                        Toast.makeText(context, Localizer.getInstance().getString(R.string.you_cannot_add), Toast.LENGTH_SHORT).show();
                    } else {
                        if (item instanceof PackageBalance) {
                            PackageBalance pb = (PackageBalance) item;
                            if (isInsufficientBalance(packageItem, pb.getPackageServicePrice())) {
                                if (pb.getBookWithPartialBalance() == 2) {
                                    showRedeemWarning(false, AdjustmentSign.Plus.getType());
                                } else {
                                    showRedeemWarning(true, AdjustmentSign.Plus.getType());
                                }
                            } else {
                                incrementQuantity();
                            }
                        } else {
                            incrementQuantity();
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds a two-column sub-header: the group label on the left and the localized balance title on
     * the right.
     */
    private void addChildHeader(LayoutInflater inflater, String type, ParentViewHolder holder) {
        View childHeaderLayout = inflater.inflate(R.layout.child_header_layout, null);
        CustomTextView firstHeaderText = (CustomTextView) childHeaderLayout.findViewById(R.id.tv_first_header);
        CustomTextView secondHeaderText = (CustomTextView) childHeaderLayout.findViewById(R.id.tv_second_header);
        firstHeaderText.setText(type);
        secondHeaderText.setText(Localizer.getInstance().getString(R.string.header_title_balance));
        holder.childPackageLayout.addView(childHeaderLayout);
    }

    /**
     * False when the package disallows redemption or its status is Frozen. Services also need the
     * appointment permission. Both kinds need the item to exist in the current center and to have
     * a balance above zero. Any value that is not a PackageBalance is cast to ProductBalance, so
     * only these two types may be passed.
     */
    private <T> boolean isRedeemable(UserPackage pack, T generic) {
        boolean isRedeemable = pack.isRedemptionAllowed();
        if (!isRedeemable) {
            return false;
        } else if (pack.getStatus() == MembershipStatus.Frozen.getType()) {
            return false;
        }
        boolean isAppointmentPermission = RoleManager.AppointmentPermissions.isAppointment0Enabled();
        if (generic instanceof PackageBalance) {
            PackageBalance pb = (PackageBalance) generic;
            return (isAppointmentPermission && pb.isExistsInCurrentCenter() && pb.getBalance() > 0);
        } else {
            ProductBalance pb = (ProductBalance) generic;
            return (pb.isExistsInCurrentCenter() && pb.getBalance() > 0);
        }
    }

    /**
     * Holds the section title and the no-data message view used by bindHeader.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView headerTitleView;
        private CustomTextView noDataView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitleView = (CustomTextView) itemView.findViewById(R.id.header_title);
            noDataView = (CustomTextView) itemView.findViewById(R.id.no_data_view);
        }
    }

    /**
     * Looks up the package row's views once. Tapping the details area toggles the child list with
     * a slide animation.
     */
    public class ParentViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout parentPackageLayout;
        private ImageView arrowIcon;
        private CustomTextView detailsView;
        private CustomTextView packageNameView;
        private CustomTextView expiryView;
        private LinearLayout childPackageLayout;
        private LinearLayout packageDetailsLayout;

        public ParentViewHolder(View itemView) {
            super(itemView);
            parentPackageLayout = (LinearLayout) itemView.findViewById(R.id.parent_package_layout);
            arrowIcon = (ImageView) itemView.findViewById(R.id.iv_arrow);
            detailsView = (CustomTextView) itemView.findViewById(R.id.tv_details);
            packageNameView = (CustomTextView) itemView.findViewById(R.id.tv_packagename);
            expiryView = (CustomTextView) itemView.findViewById(R.id.tv_expiry);
            childPackageLayout = (LinearLayout) itemView.findViewById(R.id.child_package_layout);
            packageDetailsLayout = (LinearLayout) itemView.findViewById(R.id.package_details_layout);
            // The animations are loaded once per holder and reused on every toggle.
            final Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.anim_slide_down);
            final Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.anim_slide_up);
            packageDetailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Expanding shows the children at once while they slide down. Collapsing hides
                    // them only when the slide-up ends, so the animation stays visible.
                    if (childPackageLayout.getVisibility() == View.GONE) {
                        // arrow drawable for the expanded state
                        arrowIcon.setImageResource(2131231492);
                        childPackageLayout.startAnimation(slideDown);
                        childPackageLayout.setVisibility(View.VISIBLE);
                    } else {
                        childPackageLayout.startAnimation(slideUp);
                        // arrow drawable for the collapsed state
                        arrowIcon.setImageResource(2131231485);
                        slideUp.setAnimationListener(new Animation.AnimationListener() {

                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                childPackageLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Applies a quantity chosen elsewhere, such as on the search screen, to the row whose add
     * button was pressed last. Original 5, quantity 2 and total 8 set the balance to 3 and the
     * label to "3/8". The quantity field and the selected-services list are not changed, and
     * nothing happens when no row is registered.
     */
    public void updateActiveBalance(int quantity) {
        if (activeHolder != null) {
            int totalQuantity = activeHolder.getTotalQuantity();
            int changedBalance = activeHolder.getOriginalBalance() - quantity;
            activeHolder.setCurrentBalance(changedBalance);
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(changedBalance).append("/").append(totalQuantity);
            activeHolder.balanceLabel.setText(stringBuilder);
        }
    }

}
