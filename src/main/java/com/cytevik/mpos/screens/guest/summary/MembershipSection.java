/*
 * Builds a sectioned RecyclerView block that lists a guest's memberships, one card per membership,
 * each with an expandable list of service rows showing remaining balance over total. Each service
 * row gets its own CustomViewClickListener holding that row's baseline balance, total and running
 * balance; add, plus, minus and typed quantities recompute the running balance as baseline minus
 * quantity and report item changes through ItemSelectionListener. Tapping add on a category row
 * instead opens a search screen and records that row in currentClickedListener, so a later
 * updateBalanceInClickedView call can apply the chosen quantity to it. Organisation settings from
 * AppGlobals decide whether rows are redeemable and whether a warning appears first.
 */
package com.cytevik.mpos.screens.guest.summary;

import android.content.Context;
import android.content.DialogInterface;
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
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.enums.GSMembershipType;
import com.cytevik.mpos.model.enums.InvoiceStatus;
import com.cytevik.mpos.model.enums.SubscriptionStatus;
import com.cytevik.mpos.model.guest.summary.CreditBalance;
import com.cytevik.mpos.model.guest.summary.GuestMembership;
import com.cytevik.mpos.model.guest.summary.Membership;
import com.cytevik.mpos.model.guest.summary.MembershipAlertCheckModel;
import com.cytevik.mpos.model.guest.summary.MembershipService;
import com.cytevik.mpos.model.guest.summary.MembershipServiceInfo;
import com.cytevik.mpos.model.orgsetting.GetAllOrganisationSettingResponse;
import com.cytevik.mpos.ui.activity.GuestDetailsActivity;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.RoleManager;
import com.cytevik.mpos.util.Trace;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

/**
 * @Description This Class is designed for memberships as UI Section.
 */

public class MembershipSection extends StatelessSection {

    private String title;
    /**
     * May be null; getContentItemsTotal then reports zero items and the header shows its no-data
     * text.
     */
    private List<GuestMembership> membershipList;
    private Context context;
    private ItemSelectionListener listener;
    /**
     * Row listener whose category add tap opened the search screen; every other tap on any row of
     * this section clears it, so updateBalanceInClickedView only affects the row from the latest
     * category add tap.
     */
    private CustomViewClickListener currentClickedListener;

    /**
     * Uses section_header for the title row and section_item_membership_layout for each membership
     * card; the context is later cast to GuestDetailsActivity when reading focus, so it must be
     * that activity.
     */
    public MembershipSection(Context context, String title, List<GuestMembership> membershipList, ItemSelectionListener listener) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.section_item_membership_layout)
                .build());

        this.title = title;
        this.membershipList = membershipList;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getContentItemsTotal() {
        return membershipList != null ? membershipList.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    /**
     * One instance per service row, shared by its add text, plus icon and minus icon, with the
     * view id choosing the action; it also watches the row's quantity field for typed values.
     */
    private class CustomViewClickListener<T> implements View.OnClickListener {

        private EditText quantityText;
        private CustomTextView addView;
        private CustomTextView itemBalanceView;
        private LinearLayout plusMinusLayout;
        /**
         * Total count of the service, used only as the right side of the balance label.
         */
        private float totalServiceCount;
        /**
         * Balance at bind time; every recalculation subtracts the quantity from this fixed
         * baseline rather than from the running value.
         */
        private float serviceBalanceCount;
        private T objectItem;
        /**
         * Remaining balance after the current quantity; zero blocks further adds.
         */
        private float currentBalanceCount;
        private GuestMembership guestMembership;
        private View mainLayout;

        public CustomTextView getItemBalanceView() {
            return itemBalanceView;
        }

        public float getTotalServiceCount() {
            return totalServiceCount;
        }

        public void setTotalServiceCount(float totalServiceCount) {
            this.totalServiceCount = totalServiceCount;
        }

        public float getServiceBalanceCount() {
            return serviceBalanceCount;
        }

        public void setServiceBalanceCount(float serviceBalanceCount) {
            this.serviceBalanceCount = serviceBalanceCount;
        }

        public float getCurrentBalanceCount() {
            return currentBalanceCount;
        }

        public void setCurrentBalanceCount(float currentBalanceCount) {
            this.currentBalanceCount = currentBalanceCount;
        }

        /**
         * Starts with the current balance equal to the baseline balance. The layout must be a row
         * inflated from child_item_layout, because the quantity, add, balance and plus/minus views
         * are looked up inside it.
         */
        public CustomViewClickListener(GuestMembership guestMembership1,final T objectItem1, LinearLayout mainLayout1, float totalServiceCount1, float serviceBalanceCount1, float currentBalanceCount1) {
            this.totalServiceCount = totalServiceCount1;
            this.serviceBalanceCount = serviceBalanceCount1;
            this.currentBalanceCount = currentBalanceCount1;
            this.mainLayout = mainLayout1;
            this.quantityText = (EditText) mainLayout1.findViewById(R.id.tv_quantity);
            this.addView = (CustomTextView) mainLayout1.findViewById(R.id.tv_item_add);
            this.itemBalanceView = (CustomTextView) mainLayout1.findViewById(R.id.tv_item_balance);
            this.plusMinusLayout = (LinearLayout) mainLayout1.findViewById(R.id.plus_minus_layout);
            this.objectItem = objectItem1;
            this.guestMembership = guestMembership1;
            this.quantityText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only typed edits made while this field holds focus are handled; text changed
                    // while another view is focused is ignored here.
                    if (((GuestDetailsActivity) context).getCurrentFocus() == quantityText) {
                        if (charSequence != null && charSequence.length() > 0) {
                            // Text is parsed as a whole number; an empty field is skipped by the
                            // length check above.
                            int currentValue = Integer.parseInt(charSequence.toString());
                            // Zero quantity restores the full baseline, hides the plus/minus
                            // controls and shows the add text again.
                            if (currentValue == 0) {
                                StringBuilder builder = new StringBuilder();
                                builder.append(getServiceBalanceCount()).append("/").append(getTotalServiceCount());
                                itemBalanceView.setText(builder);
                                setCurrentBalanceCount(getServiceBalanceCount());
                                plusMinusLayout.setVisibility(View.GONE);
                                addView.setVisibility(View.VISIBLE);
                                listener.updateItemBasedOnQuantity(objectItem, currentValue);
                            } else if (currentValue <= getServiceBalanceCount()) {
                                float newBalanceCount = getServiceBalanceCount() - currentValue;
                                StringBuilder builder = new StringBuilder();
                                builder.append(newBalanceCount).append("/").append(getTotalServiceCount());
                                itemBalanceView.setText(builder);
                                setCurrentBalanceCount(newBalanceCount);
                                listener.updateItemBasedOnQuantity(objectItem, currentValue);
                            } else {
                                Toast.makeText(context, "You can add quantity only up to " + getServiceBalanceCount() + " Please change", Toast.LENGTH_LONG).show();
                                StringBuilder builder = new StringBuilder();
                                builder.append(getServiceBalanceCount()).append("/").append(getTotalServiceCount());
                                itemBalanceView.setText(builder);
                                setCurrentBalanceCount(getServiceBalanceCount());
                                plusMinusLayout.setVisibility(View.GONE);
                                addView.setVisibility(View.VISIBLE);
                                listener.updateItemBasedOnQuantity(objectItem, 0);
                            }
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

        }

        @Override
        public void onClick(View view) {
            // Cleared first so only the category branch below leaves a recorded row.
            currentClickedListener = null;
            if (view.getId() == R.id.iv_quantity_add) {
                Trace.e("PR : original balance:" + getServiceBalanceCount() + "total:" + getTotalServiceCount() + "previous balance:" + getCurrentBalanceCount());
                // A running balance of zero means the whole baseline is already used by the
                // current quantity.
                if (getCurrentBalanceCount() == 0) {
                    Toast.makeText(context, "YOU cannot add", Toast.LENGTH_SHORT).show();
                } else {
                    listener.addItem(objectItem);
                    // An empty field counts as 0, so the first plus tap sets it to 1.
                    quantityText.setText(String.valueOf((quantityText.getText().length() > 0 ? Integer.parseInt(quantityText.getText().toString()) : 0) + 1));
                    int currentQuantity = Integer.parseInt(quantityText.getText().toString());
                    StringBuilder builder = new StringBuilder();
                    // Example: baseline 3 and total 3 with quantity going from 2 to 3 gives
                    // 0.0/3.0, so the next plus tap is refused.
                    float newBalanceCount = getServiceBalanceCount() - currentQuantity;
                    builder.append(newBalanceCount).append("/").append(getTotalServiceCount());
                    itemBalanceView.setText(builder);
                    setCurrentBalanceCount(newBalanceCount);
                }
            } else if (view.getId() == R.id.iv_quantity_remove) {
                Trace.e("PR : original balance:" + getServiceBalanceCount() + "total:" + getTotalServiceCount() + "previous balance:" + getCurrentBalanceCount());
                // removeItem is sent only when a positive quantity is decreased.
                if (quantityText.getText().length() > 0) {
                    int currentQuantity = Integer.parseInt(quantityText.getText().toString());
                    if (currentQuantity > 0) {
                        // The listener is told before the field is decremented, and a later zero
                        // quantity collapses the row back to its add text.
                        listener.removeItem(objectItem);
                        int newQuantity = currentQuantity - 1;
                        quantityText.setText(String.valueOf(newQuantity));
                        StringBuilder builder = new StringBuilder();
                        int replacedQuantity = Integer.parseInt(quantityText.getText().toString());
                        float newBalanceCount = getServiceBalanceCount() - replacedQuantity;
                        builder.append(newBalanceCount).append("/").append(getTotalServiceCount());
                        itemBalanceView.setText(builder);
                        setCurrentBalanceCount(newBalanceCount);

                        if (newQuantity == 0) {
                            plusMinusLayout.setVisibility(View.GONE);
                            addView.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else if (view.getId() == R.id.tv_item_add) {
                Trace.e("PR : original balance:" + getServiceBalanceCount() + "total:" + getTotalServiceCount() + "previous balance:" + getCurrentBalanceCount());
                // The add text path assumes the row item is a MembershipService; rows built in
                // addChildLayoutViews always pass one.
                MembershipService serviceItem = (MembershipService) objectItem;
                if (getCurrentBalanceCount() == 0) {
                    Toast.makeText(context, "YOU cannot add", Toast.LENGTH_SHORT).show();
                    return;
                }
                boolean shouldShowAlert = shouldShowAlert(guestMembership);
                // Category rows do not change the quantity here; they open the search screen with
                // the baseline balance cast to int, so 2.5 would be sent as 2.
                if (serviceItem.isIsCategory()) {
                    currentClickedListener = this;
                    Intent intent = new Intent(context, ServiceAndProductSearchActivity.class);
                    intent.putExtra("fragmentTag", "membership_service_search");
                    intent.putExtra("balance", (int) getServiceBalanceCount());
                    intent.putExtra("show_alert", shouldShowAlert);
                    if (serviceItem.getServiceInfo() != null) {
                        intent.putExtra("category_id", serviceItem.getServiceInfo().getId());
                    }
                    context.startActivity(intent);
                } else if (shouldShowAlert) {
                    MembershipServiceInfo membershipServiceInfo = serviceItem.getServiceInfo();
                    if (membershipServiceInfo != null) {
                        if (membershipServiceInfo.getBookWithPartialBalance() == 2) {
                            showAlertDialog(false);
                        } else {
                            showAlertDialog(true);
                        }
                    }
                } else {
                    handleDefaultItemAddOperation();
                }
            }
        }

        /**
         * True only when the organisation enables redemptions for open memberships and this
         * membership's invoice status is Open; a missing setting counts as disabled. The invoice
         * is read directly, so the membership must carry one.
         */
        private boolean shouldShowAlert(GuestMembership object) {
            boolean shouldShow = false;
            int invoiceStatus = object.getInvoice().getStatus();
            GetAllOrganisationSettingResponse orgSettingResponse = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
            if (orgSettingResponse != null && orgSettingResponse.getMemberships() != null && orgSettingResponse.getMemberships().getEnableRedemptionsForOpenMemberships() != null) {
                shouldShow = orgSettingResponse.getMemberships().getEnableRedemptionsForOpenMemberships();
            }
            if (shouldShow && invoiceStatus == InvoiceStatus.Open.getValue())
                return true;
            else
                return false;
        }

        /**
         * Collects the alert inputs into one model: the redemption flag, invoice status,
         * partial-payment redeemable amount and partial-balance booking value, each set only when
         * its source is present, with service price fixed at 0.
         */
        private MembershipAlertCheckModel getAlertModel(MembershipService object) {
            MembershipAlertCheckModel model = new MembershipAlertCheckModel();
            GetAllOrganisationSettingResponse orgSettingResponse = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
            if (orgSettingResponse != null && orgSettingResponse.getMemberships() != null && orgSettingResponse.getMemberships().getEnableRedemptionsForOpenMemberships() != null) {
                model.setEnableRedemptionForOpenMemberships(orgSettingResponse.getMemberships().getEnableRedemptionsForOpenMemberships());
            }

            model.setCurrentServicePrice(0);
            if (guestMembership.getInvoice() != null) {
                model.setInvoiceStatus(guestMembership.getInvoice().getStatus());
            }
            if (guestMembership.getRedemptionSettingDetails() != null) {
                model.setRedeemableAmountForPartialPayment(guestMembership.getRedemptionSettingDetails().getAllowedRedeemableAmountForPartialPayment());
            }

            MembershipServiceInfo serviceInfo = object.getServiceInfo();
            if (serviceInfo != null) {
                model.setBookWithPartialBalance(serviceInfo.getBookWithPartialBalance());
            }
            return model;
        }

        /**
         * Checks the balance again because the continue dialog can call this after the first
         * check. Example: baseline 4 and total 10 shows 3.0/10.0 with quantity 1, then reports the
         * add.
         */
        private void handleDefaultItemAddOperation() {
            if (getCurrentBalanceCount() == 0) {
                Toast.makeText(context, "YOU cannot add", Toast.LENGTH_SHORT).show();
                return;
            } else {
                addView.setVisibility(View.GONE);
                plusMinusLayout.setVisibility(View.VISIBLE);
                quantityText.setText("1");
                int replacedQuantity = Integer.parseInt(quantityText.getText().toString());
                StringBuilder builder = new StringBuilder();
                float newBalanceCount = getServiceBalanceCount() - replacedQuantity;
                builder.append(newBalanceCount).append("/").append(getTotalServiceCount());
                itemBalanceView.setText(builder);
                setCurrentBalanceCount(newBalanceCount);
                listener.addItem(objectItem);
            }
        }

        /**
         * With toContinue true, Ok proceeds with the add and Cancel closes; with false only Ok is
         * offered and it just closes. The dialog cannot be dismissed by tapping outside or
         * pressing back.
         */
        private void showAlertDialog(boolean toContinue) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle("Warning").setCancelable(false);

            if (toContinue) {
                builder.setMessage("This will not be redeemable.Do you want to continue?");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        handleDefaultItemAddOperation();
                    }
                })
                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
            } else {
                builder.setMessage("This will not be redeemable");
                builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });
            }
            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Blocks only when the membership restricts cross-center redemption and the app's current
     * center id differs, ignoring case, from the invoice center; the current center id must be
     * non-null.
     */
    private boolean canRedeemInCenter(GuestMembership membership) {
        if (membership.isRestrictCrossCenterRedemption() && !(AppGlobals.getInstance().getCenterId().equalsIgnoreCase(membership.getInvoiceCenterId()))) {
            return false;
        }
        return true;
    }

    /**
     * A row is redeemable only if the membership allows redemption, is not frozen, is either not
     * suspended or the organisation permits redeeming suspended credit, the user may add
     * appointments, and the service exists in this center with a positive balance. A missing
     * organisation setting counts as not permitting suspended redemption.
     */
    private boolean isRedeemable(GuestMembership guestMembership, MembershipService serviceItem) {

        if (guestMembership.isRedeemable()) {
            boolean isFrozenMembership = guestMembership.getStatus() == SubscriptionStatus.Frozen.getType();
            boolean isSuspendedMembership = guestMembership.getStatus() == SubscriptionStatus.Suspended.getType();
            GetAllOrganisationSettingResponse organisationSettingResponse = AppGlobals.getInstance().getmGetAllOrganisationSettingResponse();
            boolean canRedeemSuspendedMembership = false;
            if (organisationSettingResponse != null && organisationSettingResponse.getMemberships() != null && organisationSettingResponse.getMemberships().getAllowRedemptionForSuspendedMemberships() != null && organisationSettingResponse.getMemberships().getAllowRedemptionForSuspendedMemberships().getCredit() != null) {
                canRedeemSuspendedMembership = organisationSettingResponse.getMemberships().getAllowRedemptionForSuspendedMemberships().getCredit();
            }

            if (!isFrozenMembership && (!isSuspendedMembership || canRedeemSuspendedMembership) && RoleManager.Appointments.canAdd() && serviceItem.isExistsInCurrentCenter() && serviceItem.getBalance() > 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        final GuestMembership guestMembership = membershipList.get(position);
        final CreditBalance creditBalance = guestMembership.getCreditBalance();
        final Membership membership = guestMembership.getMembership();
        if (membership != null && membership.getName() != null) {
            itemViewHolder.membershipNameView.setText(membership.getName());
        }
        StringBuilder builder = new StringBuilder();
        // A missing expiry date still shows the "Expiry:" label with nothing after it.
        if (guestMembership.getExpiryDate() == null) {
            builder.append("Expiry:").append("");
        } else {
            // Converts the server timestamp, for example 2024-03-05T10:00:00 to Mar 05, 2024.
            builder.append("Expiry:").append(DateUtils.reformatDate(guestMembership.getExpiryDate(), "yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy"));
        }

        itemViewHolder.expiryDateView.setText(builder);
        // Setup memberships hide the credit info and the arrow and have no expand toggle; the
        // credit balance is read only for other types, so it must be present for them.
        if (membership != null && membership.getType() == GSMembershipType.Setup.getValue()) {
            itemViewHolder.infoLayout.setVisibility(View.GONE);
            itemViewHolder.anyLayout.setVisibility(View.GONE);
        } else {
            itemViewHolder.infoLayout.setVisibility(View.VISIBLE);
            itemViewHolder.anyLayout.setVisibility(View.VISIBLE);
            itemViewHolder.serviceCost.setText("$" + creditBalance.getService());
            itemViewHolder.productCost.setText("$" + creditBalance.getProduct());
            itemViewHolder.otherCost.setText("$" + creditBalance.getOther());
        }
        if (membership != null && membership.getType() == GSMembershipType.Setup.getValue()) {
            itemViewHolder.arrowView.setVisibility(View.INVISIBLE);
            itemViewHolder.detailsLayout.setOnClickListener(null);
        } else {
            itemViewHolder.arrowView.setVisibility(View.VISIBLE);
            itemViewHolder.detailsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The expand toggle flips the child rows between shown and hidden and swaps
                    // the arrow between up and down to match.
                    if (itemViewHolder.childLayout.getVisibility() == View.GONE) {
                        itemViewHolder.arrowView.setImageResource(R.drawable.ic_angle_up);
                        itemViewHolder.childLayout.setVisibility(View.VISIBLE);
                    } else {
                        itemViewHolder.arrowView.setImageResource(R.drawable.ic_angle_down);
                        itemViewHolder.childLayout.setVisibility(View.GONE);
                    }
                }
            });
        }
        itemViewHolder.detailsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the membership id, name and type name; it reads the membership directly,
                // so it expects one to be present.
                listener.onMembershipDetailsClicked(guestMembership.getUserMembershipId(), membership.getName(),GSMembershipType.getByValue(membership.getType()).toString());
            }
        });

        // Child rows are rebuilt on every bind, so their quantities and running balances start
        // again from the data each time.
        addChildLayoutViews("Service", guestMembership.getServices(), itemViewHolder, guestMembership);
    }

    private <T> void addChildLayoutViews(String membershipService, List<MembershipService> membershipItems, final ItemViewHolder itemViewHolder, GuestMembership guestMembership) {
        // Holders are recycled, so old rows must be removed first or rows from earlier bindings
        // would pile up.
        itemViewHolder.childLayout.removeAllViews();
        if (membershipItems != null && membershipItems.size() > 0) {
            itemViewHolder.parentLayout.setVisibility(View.VISIBLE);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.child_header_layout, null);
            CustomTextView firstHeader = (CustomTextView) v.findViewById(R.id.tv_first_header);
            CustomTextView secondHeader = (CustomTextView) v.findViewById(R.id.tv_second_header);
            firstHeader.setText("SERVICES");
            secondHeader.setText("BAL");
            itemViewHolder.childLayout.addView(v);
            for (int i = 0; i < membershipItems.size(); i++) {
                View mainView = inflater.inflate(R.layout.child_item_layout, null);
                CustomTextView itemNameView = (CustomTextView) mainView.findViewById(R.id.tv_item_name);
                CustomTextView itemBalanceView = (CustomTextView) mainView.findViewById(R.id.tv_item_balance);
                CustomTextView itemAddView = (CustomTextView) mainView.findViewById(R.id.tv_item_add);
                // Only the "Service" label builds item rows; any other label would leave just the
                // header row.
                if (membershipService.equalsIgnoreCase("Service")) {
                    MembershipService object = membershipItems.get(i);
                    MembershipServiceInfo serviceInfo = object.getServiceInfo();
                    if (serviceInfo != null && serviceInfo.getName() != null) {
                        itemNameView.setText(serviceInfo.getName());
                    }
                    StringBuilder builder = new StringBuilder();
                    // A zero or negative balance is shown as 0 over the total.
                    if (object.getBalance() <= 0) {
                        builder.append(0).append("/").append((object.getTotal()));
                    } else {
                        builder.append((object.getBalance())).append("/").append((object.getTotal()));
                    }
                    // The add text appears only when both the redeemable checks and the center
                    // check pass; otherwise the row is read-only.
                    if (isRedeemable(guestMembership, object) && canRedeemInCenter(guestMembership)) {
                        itemAddView.setVisibility(View.VISIBLE);
                    } else {
                        itemAddView.setVisibility(View.GONE);
                    }

                    itemBalanceView.setText(builder.toString());
                    LinearLayout plusMinusLayout = (LinearLayout) mainView.findViewById(R.id.plus_minus_layout);
                    plusMinusLayout.setVisibility(View.GONE);
                    ImageView removeView = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_remove);
                    ImageView addquantityView = (ImageView) plusMinusLayout.findViewById(R.id.iv_quantity_add);
                    // The current balance starts equal to the baseline balance; total and balance
                    // come from the service item.
                    CustomViewClickListener clickListener = new CustomViewClickListener(guestMembership, object, (LinearLayout) mainView, object.getTotal(), object.getBalance(), object.getBalance());
                    itemAddView.setOnClickListener(clickListener);
                    addquantityView.setOnClickListener(clickListener);
                    removeView.setOnClickListener(clickListener);
                    itemViewHolder.childLayout.addView(mainView);
                }
            }
        } else {
            // An empty or null service list shows a plain message instead of a header and rows.
            TextView textView = new TextView(context);
            textView.setText("No data found for this membership");
            itemViewHolder.childLayout.addView(textView);
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        MembershipSection.HeaderViewHolder headerViewHolder = (MembershipSection.HeaderViewHolder) holder;
        headerViewHolder.headerView.setText(title);
        // With no memberships the header shows the no-active-memberships text; otherwise that view
        // is hidden.
        if (getContentItemsTotal() == 0) {
            headerViewHolder.noDataView.setText(context.getResources().getString(R.string.no_active_memberships));
            headerViewHolder.noDataView.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.noDataView.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new MembershipSection.HeaderViewHolder(view);
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView headerView;
        private CustomTextView noDataView;

        public HeaderViewHolder(View v) {
            super(v);
            headerView = (CustomTextView) v.findViewById(R.id.header_title);
            noDataView = (CustomTextView) v.findViewById(R.id.no_data_view);
        }
    }

    /**
     * Holds the card's views: name, expiry, the credit info block, the expand header and arrow,
     * the details link, and childLayout where the service rows are added.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView membershipNameView;
        private CustomTextView expiryDateView;
        private ImageView arrowView;
        private LinearLayout parentLayout;
        private LinearLayout detailsLayout;
        private CustomTextView detailsView;
        private CustomTextView serviceCost;
        private CustomTextView productCost;
        private CustomTextView otherCost;
        private LinearLayout childLayout;
        private LinearLayout infoLayout;
        private LinearLayout anyLayout;

        public ItemViewHolder(View v) {
            super(v);
            parentLayout = (LinearLayout) v.findViewById(R.id.parent_layout);
            detailsLayout = (LinearLayout) v.findViewById(R.id.details_layout);
            detailsView = (CustomTextView) v.findViewById(R.id.tv_details);
            arrowView = (ImageView) v.findViewById(R.id.iv_arrow);
            membershipNameView = (CustomTextView) v.findViewById(R.id.tv_membershipname);
            expiryDateView = (CustomTextView) v.findViewById(R.id.tv_expiry);
            serviceCost = (CustomTextView) v.findViewById(R.id.service_cost);
            productCost = (CustomTextView) v.findViewById(R.id.product_cost);
            otherCost = (CustomTextView) v.findViewById(R.id.other_cost);
            childLayout = (LinearLayout) v.findViewById(R.id.child_layout);
            infoLayout = (LinearLayout) v.findViewById(R.id.info_layout);
            anyLayout = (LinearLayout) v.findViewById(R.id.layout_any);
        }
    }

    /**
     * Applies a quantity chosen elsewhere to the recorded category row as baseline minus quantity;
     * baseline 6, total 10 and quantity 2 show 4.0/10.0. Nothing happens when no row is recorded.
     */
    public void updateBalanceInClickedView(int quantityValue) {
        if (currentClickedListener != null) {
            float originalValue = currentClickedListener.getTotalServiceCount();
            float backedupValue = currentClickedListener.getServiceBalanceCount();

            float newBalanceServiceCount = backedupValue - quantityValue;
            currentClickedListener.setCurrentBalanceCount(newBalanceServiceCount);
            StringBuilder builder = new StringBuilder();
            builder.append(newBalanceServiceCount).append("/").append(originalValue);
            currentClickedListener.itemBalanceView.setText(builder);
        }
    }
}
