/*
 * Renders one expandable section of a guest's memberships. The section has a header with the title
 * or an empty-state message, then one card per membership with its expiry, credit amounts and a
 * collapsible table of service balances. Each service row gets its own ServiceQuantityListener,
 * which keeps that row's balance arithmetic (original balance minus chosen quantity) and reports
 * adds, removals and quantity changes to the Center callback. Category balances hand off to a
 * search screen. The row that launched it is kept in pendingItem, so applyServiceUsage can later
 * write the returned quantity back to that row.
 */
package app.memberships.packages;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.enums.AppointmentStatus;
import com.cytevik.mpos.model.enums.ItemStatus;
import com.cytevik.mpos.model.enums.MembershipType;
import com.cytevik.mpos.screens.guest.summary.ServiceAndProductSearchActivity;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;

import app.booking.model2.DetailedPriceBreakdown;
import app.booking.model2.ServiceBalance;
import app.booking.model2.ServiceOffering;
import app.booking.model2.TypeSummary;
import app.booking.model2.UserMembership;
import app.membership.freeze.MembershipHelper;
import app.session.AppSession;
import app.settings.model.OrgSettings;
import sections.AdapterConfigBuilder;
import sections.ExpandableAdapter;
import resources2.Localizer;

import java.util.List;

public class MembershipSectionAdapter extends ExpandableAdapter {
    private List<UserMembership> memberships;
    private String sectionTitle;
    /**
     * Receives every outward event: details clicks from onSetupItemClick, and onItemAdded,
     * onItemRemoved and onQuantityChanged from the row listeners, which resolve this name to this
     * field.
     */
    private Center listener;
    private Context context;
    /**
     * Set only when a category row's add button launches the search screen. Cleared at the start
     * of every row click and read by applyServiceUsage.
     */
    private ServiceQuantityListener pendingItem;

    public MembershipSectionAdapter(Context context, String sectionTitle, List<UserMembership> memberships, Center listener) {
        super(AdapterConfigBuilder.create().headerLayout(R.layout.section_header).itemLayout(R.layout.section_item_membership_layout).build());
        this.sectionTitle = sectionTitle;
        this.memberships = memberships;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items, and that zero also drives the header's empty-state
        // text.
        return memberships != null ? memberships.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateChildViewHolder(View view) {
        return new MembershipViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerHolder = (HeaderViewHolder)holder;
        headerHolder.titleText.setText(sectionTitle);
        // The empty-state text is set only when there are no items. With one or more memberships
        // it is hidden, because a recycled header may have shown it before.
        if (getItemCount() == 0) {
            headerHolder.noDataText.setText(Localizer.getInstance().getString(R.string.no_active_memberships));
            headerHolder.noDataText.setVisibility(View.VISIBLE);
        }else{
            headerHolder.noDataText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindChildViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MembershipSectionAdapter.MembershipViewHolder viewHolder = (MembershipSectionAdapter.MembershipViewHolder)holder;
        // Credit amounts from getCreditBalance are read below only for non-Setup memberships.
        UserMembership membership = memberships.get(position);
        DetailedPriceBreakdown detailedPriceBreakdown = membership.getCreditBalance();
        TypeSummary summary = membership.getMembership();
        if (summary != null && summary.getName() != null) {
            viewHolder.nameText.setText(summary.getName());
        }
        StringBuilder expiry = new StringBuilder();
        // A missing expiry still shows the bare "Expiry:" label, so a recycled card never keeps
        // another membership's date.
        if (membership.getExpiryDate() == null) {
            expiry.append("Expiry:").append("");
        } else {
            // The stored timestamp is parsed with the pattern shown and displayed as a month
            // abbreviation, two-digit day and four-digit year.
            String formattedExpiry = DateUtils.reformatDate(membership.getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy");
            expiry.append("Expiry:").append(formattedExpiry);
        }
        viewHolder.expiryText.setText(expiry);
        // Setup-type memberships hide both cost panels. A null summary counts as non-Setup, so its
        // costs are shown.
        if (summary != null && summary.getType() == MembershipType.Setup.getMembershipType()) {
            viewHolder.infoLayout.setVisibility(View.GONE);
            viewHolder.extraLayout.setVisibility(View.GONE);
        } else {
            viewHolder.infoLayout.setVisibility(View.VISIBLE);
            viewHolder.extraLayout.setVisibility(View.VISIBLE);
            // Each amount is shown as "$" followed by the value's default string form, with no
            // currency formatting.
            viewHolder.serviceCostText.setText("$" + detailedPriceBreakdown.getService());
            viewHolder.productCostText.setText("$" + detailedPriceBreakdown.getProduct());
            viewHolder.otherCostText.setText("$" + detailedPriceBreakdown.getOther());
        }
        // The same Setup check also decides expandability. Setup cards get no arrow and no click
        // handler, so their service table can never be opened.
        if (summary != null && summary.getType() == MembershipType.Setup.getMembershipType()) {
            viewHolder.arrowIcon.setVisibility(View.INVISIBLE);
            viewHolder.detailsLayout.setOnClickListener(null);
        } else {
            viewHolder.arrowIcon.setVisibility(View.VISIBLE);
            // Toggling only flips childLayout's visibility. The rows inside it are already built
            // by addServiceRows on every bind, so no data is reloaded here.
            viewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the service list and swaps the expanded/collapsed arrow drawable
                    if (viewHolder.childLayout.getVisibility() == View.GONE) {
                        viewHolder.arrowIcon.setImageResource(2131231492);
                        viewHolder.childLayout.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.arrowIcon.setImageResource(2131231485);
                        viewHolder.childLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        // The details link is visible only for reinstatable memberships. Its click listener is set
        // either way, but onSetupItemClick repeats the check, so a hidden link does nothing.
        viewHolder.detailsText.setVisibility(MembershipHelper.INSTANCE.isReinstatable(membership) ? View.VISIBLE : View.GONE);
        viewHolder.detailsText.setOnClickListener(view -> onSetupItemClick(membership, summary, view));

        String serviceType = "Service";
        // Rows are always built in "Service" mode, and addServiceRows fills rows only for that
        // string.
        this.<ServiceBalance>addServiceRows(serviceType, membership.getServices(), viewHolder, membership);
    }

    /**
     * Passes the membership id, its name, its type's enum name and the membership itself to the
     * Center. It dereferences mTypeSummary, so a reinstatable membership must carry a summary.
     */
    private void onSetupItemClick(UserMembership membership, TypeSummary mTypeSummary, View view) {
        if (MembershipHelper.INSTANCE.isReinstatable(membership)) {
            listener.onMembershipDetailsClick(membership.getUserMembershipId(), mTypeSummary.getName(),
                    MembershipType.fromValue(mTypeSummary.getType()).toString(), membership);
        }
    }

    /**
     * Clears childLayout first because view holders are recycled and rows from a previously bound
     * membership would otherwise pile up. A non-empty list yields one header row plus one row per
     * balance. A null or empty list yields a single plain "no data" TextView and leaves
     * parentLayout's visibility as it was.
     */
    private <T> void addServiceRows(final String str, List<ServiceBalance> serviceBalances, final MembershipViewHolder viewHolder, final UserMembership membership) {
        viewHolder.childLayout.removeAllViews();
        if (serviceBalances != null && serviceBalances.size() > 0) {
            viewHolder.parentLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with no parent, so the row is attached only by the addView call below.
            View childHeaderView = inflater.inflate(R.layout.child_header_layout, null);
            TextView firstHeader = (CustomTextView) childHeaderView.findViewById(R.id.tv_first_header);
            TextView secondHeader = (CustomTextView) childHeaderView.findViewById(R.id.tv_second_header);
            firstHeader.setText(Localizer.getInstance().getString(R.string.header_title_services));
            secondHeader.setText(Localizer.getInstance().getString(R.string.header_title_balance));
            viewHolder.childLayout.addView(childHeaderView);

            for (int i = 0; i < serviceBalances.size(); i++) {
                View childView = inflater.inflate(R.layout.child_item_layout, null);
                TextView itemName = (CustomTextView) childView.findViewById(R.id.tv_item_name);
                TextView itemBalance = (CustomTextView) childView.findViewById(R.id.tv_item_balance);
                View childAddView = (CustomTextView) childView.findViewById(R.id.tv_item_add);

                if (str.equalsIgnoreCase("Service")) {
                    ServiceBalance serviceBalance = serviceBalances.get(i);
                    ServiceOffering serviceOffering = serviceBalance.getServiceInfo();
                    if (serviceOffering != null && serviceOffering.getName() != null) {
                        itemName.setText(serviceOffering.getName());
                    }

                    StringBuilder balanceText = new StringBuilder();
                    // A zero or negative balance displays as 0, for example balance -1.0 shows
                    // "0/" followed by the total. A positive float shows as is, for example 3.5
                    // gives "3.5/" and the total.
                    if (serviceBalance.getBalance() <= 0.0f) {
                        balanceText.append(0).append("/").append(serviceBalance.getTotal());
                    } else {
                        balanceText.append(serviceBalance.getBalance()).append("/").append(serviceBalance.getTotal());
                    }

                    // The add button appears only when the membership state allows redemption and
                    // the cross-center rule allows editing. Otherwise the row is read-only.
                    if (canRedeemService(membership, serviceBalance) && canEditMembership(membership)) {
                        childAddView.setVisibility(View.VISIBLE);
                    } else {
                        childAddView.setVisibility(View.GONE);
                    }

                    itemBalance.setText(balanceText.toString());
                    LinearLayout plusMinusLayout = (LinearLayout) childView.findViewById(R.id.plus_minus_layout);
                    // The plus/minus stepper starts hidden. The add button (via addSingleUnit) or
                    // a typed quantity are what reveal or hide it later.
                    plusMinusLayout.setVisibility(View.GONE);
                    ImageView minusIcon = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_remove);
                    ImageView plusIcon = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_add);
                    // Original and current both start at the server balance. Original stays fixed
                    // as the base for every subtraction, while current tracks what remains after
                    // the chosen quantity.
                    float total = serviceBalance.getTotal();
                    float balance = serviceBalance.getBalance();
                    float currentBalance = serviceBalance.getBalance();

                    // One listener serves the add button, plus and minus, and onClick tells them
                    // apart by view id. A new listener is made on every bind because the rows are
                    // rebuilt.
                    ServiceQuantityListener<ServiceBalance> listener = new ServiceQuantityListener<>(membership, serviceBalance, (LinearLayout)childView, total, balance, currentBalance);
                    childAddView.setOnClickListener(listener);
                    plusIcon.setOnClickListener(listener);
                    minusIcon.setOnClickListener(listener);
                    viewHolder.childLayout.addView(childView);
                }
            }
        } else {
            TextView emptyView = new TextView(this.context);
            emptyView.setText(Localizer.getInstance().getString(R.string.no_data_found_for_this_membership));
            viewHolder.childLayout.addView(emptyView);
        }
    }

    /**
     * Not redeemable when the membership is not redeemable or is frozen. A suspended membership is
     * redeemable only when the org setting allowRedemption is true, and a null anywhere in that
     * settings chain counts as false. The role check must pass, the service must exist in the
     * current center, and the balance must be above zero.
     */
    private boolean canRedeemService(UserMembership membership, ServiceBalance serviceBalance) {
        if (!membership.getRedeemable()) {
            return false;
        }
        boolean frozen = membership.getStatus() == ItemStatus.Frozen.getType();
        boolean suspended = membership.getStatus() == ItemStatus.Suspended.getType();
        boolean isAllowRedemption = false;
        OrgSettings fetched = AppSession.getInstance().getAccountInfo();
        if (fetched!= null && fetched.getMemberships()!= null && fetched.getMemberships().getSuspendedMembership()!=null && fetched.getMemberships().getSuspendedMembership().getAllowRedemption() != null) {
            isAllowRedemption = fetched.getMemberships().getSuspendedMembership().getAllowRedemption();
        }
        return !frozen && (!suspended || isAllowRedemption) && RoleManager.getInstance().isAllDataOutsideGeofence() && serviceBalance.isExistsInCurrentCenter() && serviceBalance.getBalance() > 0.0f;
    }

    private boolean canEditMembership(UserMembership membership) {
        // Without the cross-center restriction any center may edit. With it, the session's center
        // id must equal the invoice center id, compared ignoring case.
        return !membership.getRestrictCrossCenterRedemption() || AppSession.getInstance().getCenterId().equalsIgnoreCase(membership.getInvoiceCenterId());
    }

    // Deducts the quantity picked in the search screen from the row that opened it
    public void applyServiceUsage(int quantity) {
        if (pendingItem != null) {
            // The quantity is subtracted from the original balance, not the current one, so
            // repeated calls replace rather than accumulate. For example original 5.0 and quantity
            // 2 give current 3.0, shown as "3.0/" plus the total. Nothing happens if a later row
            // click has cleared pendingItem.
            float totalBalance = pendingItem.getTotalBalance();
            float originalBalance = pendingItem.getOriginalBalance() - (float) quantity;
            pendingItem.setCurrentBalance(originalBalance);
            StringBuilder builder = new StringBuilder();
            builder.append(originalBalance);
            builder.append("/");
            builder.append(totalBalance);
            pendingItem.balanceText.setText(builder);
        }
    }

    /**
     * Holds the section header views: the title, and the empty-state text that
     * onBindHeaderViewHolder toggles.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder{
        private CustomTextView  titleText;
        private CustomTextView noDataText;
        public HeaderViewHolder(View view){
            super(view);
            titleText = view.findViewById(com.cytevik.mpos.R.id.header_title);
            noDataText = view.findViewById(com.cytevik.mpos.R.id.no_data_view);
        }
    }

    /**
     * Caches every view of a membership card. childLayout is the container that addServiceRows
     * clears and refills on each bind.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout parentLayout;
        private LinearLayout detailsLayout;
        private CustomTextView detailsText;
        private ImageView arrowIcon;
        private CustomTextView nameText;
        private CustomTextView expiryText;
        private CustomTextView serviceCostText;
        private CustomTextView productCostText;
        private CustomTextView otherCostText;
        private LinearLayout childLayout;
        private LinearLayout infoLayout;
        private LinearLayout extraLayout;

        public MembershipViewHolder(View view) {
            super(view);
            parentLayout = view.findViewById(com.cytevik.mpos.R.id.parent_layout);
            detailsLayout = view.findViewById(com.cytevik.mpos.R.id.details_layout);
            detailsText = view.findViewById(com.cytevik.mpos.R.id.tv_details);
            arrowIcon = view.findViewById(com.cytevik.mpos.R.id.iv_arrow);
            nameText = view.findViewById(com.cytevik.mpos.R.id.tv_membershipname);
            expiryText = view.findViewById(com.cytevik.mpos.R.id.tv_expiry);
            serviceCostText = view.findViewById(com.cytevik.mpos.R.id.service_cost);
            productCostText = view.findViewById(com.cytevik.mpos.R.id.product_cost);
            otherCostText = view.findViewById(com.cytevik.mpos.R.id.other_cost);
            childLayout = view.findViewById(com.cytevik.mpos.R.id.child_layout);
            infoLayout = view.findViewById(com.cytevik.mpos.R.id.info_layout);
            extraLayout = view.findViewById(com.cytevik.mpos.R.id.layout_any);
        }
    }

    /**
     * Holds per-row redemption state: the fixed total, the fixed original balance and a current
     * balance that moves with the chosen quantity. The row's item is cast to ServiceBalance when
     * the add button is handled, so rows are expected to carry ServiceBalance items, as
     * addServiceRows builds them.
     */
    private class ServiceQuantityListener<T> implements View.OnClickListener {

        private UserMembership membership;
        private T item;
        CustomTextView addButton;
        private EditText quantityInput;
        private View itemView;
        CustomTextView balanceText;
        private LinearLayout quantityLayout;
        private float totalBalance;
        private float originalBalance;
        private float currentBalance;

        /**
         * Looks up the row's quantity input, add button, balance text and stepper from the row
         * view. It attaches one text watcher for typed quantities.
         */
        public ServiceQuantityListener(UserMembership membership, T serviceBalance, LinearLayout itemView, float totalBalance, float originalBalance, float currentBalance) {
            this.totalBalance = totalBalance;
            this.originalBalance = originalBalance;
            this.currentBalance = currentBalance;
            this.itemView = itemView;
            quantityInput = itemView.findViewById(R.id.tv_quantity);
            addButton = itemView.findViewById(R.id.tv_item_add);
            balanceText = (CustomTextView) itemView.findViewById(R.id.tv_item_balance);
            quantityLayout = (LinearLayout) itemView.findViewById(R.id.plus_minus_layout);
            this.item = serviceBalance;
            this.membership = membership;

            quantityInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only react to edits typed by the user, not to programmatic updates
                    if (((GuestDetailsActivity) context).getCurrentFocus() != quantityInput) {
                        return;
                    }
                    // Empty text, such as after the user deletes every digit, leaves the balance
                    // and callbacks unchanged.
                    if (charSequence != null && charSequence.length() > 0) {
                        int enteredQuantity = Integer.parseInt(charSequence.toString());
                        // A typed 0 resets the row to unselected: balance back to original,
                        // stepper hidden, add button shown, and 0 reported.
                        if (enteredQuantity == 0) {
                            StringBuilder builder = new StringBuilder();
                            builder.append(getOriginalBalance());
                            builder.append("/");
                            builder.append(getTotalBalance());
                            balanceText.setText(builder);
                            setCurrentBalance(getOriginalBalance());
                            quantityLayout.setVisibility(View.GONE);
                            addButton.setVisibility(View.VISIBLE);
                            listener.onQuantityChanged(item, enteredQuantity);
                        } else if (enteredQuantity <= getOriginalBalance()) {
                            StringBuilder builder = new StringBuilder();
                            float updatedBalance = getOriginalBalance() - enteredQuantity;
                            builder.append(updatedBalance);
                            builder.append("/");
                            builder.append(getTotalBalance());
                            balanceText.setText(builder);
                            setCurrentBalance(updatedBalance);
                            listener.onQuantityChanged(item, enteredQuantity);
                        } else {
                            Toast.makeText(context, Localizer.getInstance().getFormattedString(com.cytevik.mpos.R.string.You_can_add_quantity_only_up_to_msg_membership, getOriginalBalance()), Toast.LENGTH_LONG).show();
                            StringBuilder builder = new StringBuilder();
                            builder.append(getOriginalBalance());
                            builder.append("/");
                            builder.append(getTotalBalance());
                            balanceText.setText(builder);
                            setCurrentBalance(getOriginalBalance());
                            quantityLayout.setVisibility(View.GONE);
                            addButton.setVisibility(View.VISIBLE);
                            listener.onQuantityChanged(item, 0);
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        }

        public float getTotalBalance() {
            return totalBalance;
        }

        public float getOriginalBalance() {
            return originalBalance;
        }

        public float getCurrentBalance() {
            return currentBalance;
        }

        public void setCurrentBalance(float currentBalance) {
            this.currentBalance = currentBalance;
        }

        /**
         * True only when the org allows redemption without a pending invoice and the membership's
         * invoice status equals Open. A null settings chain counts as not allowed, but the invoice
         * itself must be non-null.
         */
        private boolean needsAlert(UserMembership member){
            int invoiceStatus = member.getInvoice().getStatus();
            final OrgSettings fetched = AppSession.getInstance().getAccountInfo();
            boolean allowRedemptionWithOutpendingInvoice = false;
            if (fetched!= null && fetched.getMemberships()!= null && fetched.getMemberships().getAllowRedemptionWithoutPendingInvoice()!=null) {
                allowRedemptionWithOutpendingInvoice = fetched.getMemberships().getAllowRedemptionWithoutPendingInvoice();
            }
            return allowRedemptionWithOutpendingInvoice && invoiceStatus == AppointmentStatus.Open.getStatusVal();
        }
        /**
         * With show_alert true the dialog asks for confirmation, and OK goes on to addSingleUnit.
         * With false it only informs, and OK just dismisses without adding. It is not cancelable,
         * so the user must press a button.
         */
        private void showRedeemWarning(boolean show_alert){
            final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
            alertDialog.setTitle(Localizer.getInstance().getString(R.string.warning)).setCancelable(false);
            if(show_alert){
                alertDialog.setMessage(Localizer.getInstance().getString(R.string.this_will_not_be_redeemable_do_you_want_to_continue));
                alertDialog.setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> {
                    addSingleUnit();
                }).setNegativeButton(Localizer.getInstance().getString(R.string.cancel), (dialog, which) -> {
                    dialog.cancel();
                });
            }else{
                alertDialog.setMessage(Localizer.getInstance().getString(R.string.this_will_not_be_redeemable));
                alertDialog.setPositiveButton(Localizer.getInstance().getString(R.string.ok), (dialog, which) -> {
                    dialog.cancel();
                });
            }
            alertDialog.create().show();
        }
        /**
         * Blocked when the current balance is 0. Otherwise it switches the row from the add button
         * to the stepper with quantity 1, for example original 3.0 becomes "2.0/" plus the total.
         * It reports onItemAdded rather than a quantity change.
         */
        private void addSingleUnit(){
            if(getCurrentBalance() == 0.0F){
                Toast.makeText(context, Localizer.getInstance().getString(R.string.you_cannot_add), Toast.LENGTH_SHORT).show();
            } else {
                addButton.setVisibility(View.GONE);
                quantityLayout.setVisibility(View.VISIBLE);
                quantityInput.setText("1");
                int enteredQuantity = Integer.parseInt(quantityInput.getText().toString());
                StringBuilder builder = new StringBuilder();
                float updatedBalance = getOriginalBalance() - enteredQuantity;
                builder.append(updatedBalance);
                builder.append("/");
                builder.append(getTotalBalance());
                balanceText.setText(builder);

                setCurrentBalance(updatedBalance);
                listener.onItemAdded(item);
            }
        }
        @Override
        public void onClick(View view) {
            // Cleared on every click, so only a category add made just now leaves a row for
            // applyServiceUsage to update.
            pendingItem = null;

            if (view.getId() == R.id.iv_quantity_add) {
                AppLog.error("PR : original balance:" + getOriginalBalance() + "total:" + getTotalBalance() + "previous balance:" + getCurrentBalance());
                // Plus is refused once the current balance reaches 0, for example original 2.0
                // with quantity 2 already chosen. The listener is told of the add before the text
                // changes, and empty text counts as quantity 0.
                if (getCurrentBalance() == 0.0f) {
                    Toast.makeText(context, Localizer.getInstance().getString(R.string.you_cannot_add), Toast.LENGTH_SHORT).show();
                } else {
                    listener.onItemAdded(item);
                    EditText editText = quantityInput;
                    String currentText = editText.getText().toString();
                    int previousQuantity = currentText.isEmpty() ? 0 : Integer.parseInt(currentText);
                    editText.setText(String.valueOf(previousQuantity + 1));
                    int enteredQuantity = Integer.parseInt(quantityInput.getText().toString());
                    StringBuilder builder = new StringBuilder();
                    // The balance is recomputed from the original, not decremented, for example
                    // original 5.0 and new quantity 3 give "2.0/" plus the total.
                    float updatedBalance = getOriginalBalance() - enteredQuantity;
                    builder.append(updatedBalance);
                    builder.append("/");
                    builder.append(getTotalBalance());
                    balanceText.setText(builder);
                    setCurrentBalance(updatedBalance);
                }

            } else if (view.getId() == R.id.iv_quantity_remove) {
                AppLog.error("PR : original balance:" + getOriginalBalance() + "total:" + getTotalBalance() + "previous balance:" + getCurrentBalance());
                // The listener is told of a removal only when a positive quantity is decreased.
                if (quantityInput.getText().length() > 0) {
                    int enteredQuantity = Integer.parseInt(quantityInput.getText().toString());
                    if (enteredQuantity > 0) {
                        listener.onItemRemoved(item);
                        int updatedQuantity = enteredQuantity - 1;
                        quantityInput.setText(String.valueOf(updatedQuantity));
                        StringBuilder builder = new StringBuilder();
                        int currentQuantity = Integer.parseInt(quantityInput.getText().toString());
                        // The new text is read back and subtracted from the original, for example
                        // quantity 2 down to 1 with original 5.0 gives "4.0/" plus the total.
                        float updatedBalance = getOriginalBalance() - currentQuantity;
                        builder.append(updatedBalance);
                        builder.append("/");
                        builder.append(getTotalBalance());
                        balanceText.setText(builder);

                        setCurrentBalance(updatedBalance);
                        // Reaching 0 hides the stepper and brings back the add button, matching
                        // the row's initial state.
                        if (updatedQuantity == 0) {
                            quantityLayout.setVisibility(View.GONE);
                            addButton.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (view.getId() == R.id.tv_item_add) {
                AppLog.error("PR : original balance:" + getOriginalBalance() + "total:" + getTotalBalance() + "previous balance:" + getCurrentBalance());
                ServiceBalance serviceBalance = (ServiceBalance) item;
                // The check uses the current balance, so an add is refused once a row's chosen
                // quantity has used up its balance.
                if (getCurrentBalance() == 0.0F) {
                    Toast.makeText(context, Localizer.getInstance().getString(R.string.you_cannot_add), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Computed before the branch. A category row passes it to the search screen as the
                // show_alert extra, and a plain service row uses it to decide whether to warn.
                boolean mshowalert = needsAlert(membership);
                if(serviceBalance.isCategory()){
                    // Category balances let the user pick a concrete service in the search screen
                    pendingItem = this;
                    Intent intent = new Intent(context, ServiceAndProductSearchActivity.class);
                    intent.putExtra("fragmentTag", "membership_service_search");
                    // The original balance is cast to int, so a fractional balance such as 2.5 is
                    // sent as 2.
                    intent.putExtra("balance", (int) getOriginalBalance());
                    intent.putExtra("show_alert", mshowalert);
                    if (serviceBalance.getServiceInfo() != null) {
                        intent.putExtra("category_id", serviceBalance.getServiceInfo().getId());
                    }
                    context.startActivity(intent);
                }else if(mshowalert){
                        ServiceOffering serviceOffering = serviceBalance.getServiceInfo();
                        if(serviceOffering != null){
                            // A book-with-partial-balance value of 2 gets the inform-only warning,
                            // and the unit is not added. Any other value gets the confirm dialog.
                            // A service with no offering info does nothing.
                            if(serviceOffering.getBookWithPartialBalance() == 2){
                                showRedeemWarning(false);
                            } else {
                                showRedeemWarning(true);
                            }
                        }

                } else {
                    // No invoice warning is needed, so one unit is added straight away.
                    addSingleUnit();
                }
            }
        }
    }
}
