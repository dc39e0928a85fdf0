/*
 * Supplies one section of a sectioned RecyclerView listing either an invoice's memberships or its
 * series packages, chosen by a case-insensitive type string. The constructor takes the matching
 * list from the Invoice, and the item count, the header text and each row bind all branch on that
 * same type. A row shows the item name, the sale price with its currency symbol and the seller's
 * name. Any field whose source object is null is left blank.
 */
package com.cytevik.mpos.screens.guest.summary.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.Utilities;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import java.util.List;

public class GSDInvoiceSection extends StatelessSection {

    /**
     * Expected to be "membership" or "package" in any letter case; any other non-null value gives
     * a section with no items. The header shows it upper-cased.
     */
    private final String type;
    private List<AppliedBenefits> invoiceMemberships;
    private List<AppointmentSeriesItems> invoiceSeriesPackages;

    public GSDInvoiceSection(String type, Invoice invoice) {
        // Uses section_header for the header row and gsd_invoice_section_item for each item row.
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.gsd_invoice_section_item)
                .build());

        this.type = type;
        // With a null invoice, both lists stay null and getContentItemsTotal returns 0; otherwise
        // only the list matching the type is taken.
        if(invoice!=null && type!=null) {
            if (type.equalsIgnoreCase("membership")) {
                this.invoiceMemberships = invoice.getInvoiceMemberships();
            } else if (type.equalsIgnoreCase("package")) {
                this.invoiceSeriesPackages = invoice.getInvoiceSeriesPackages();
            }
        }
    }

    @Override
    public int getContentItemsTotal() {

        // Counts only the list matching the type, and a null list counts as 0. For example, a
        // "package" section ignores the memberships entirely, so three memberships with a null
        // package list still give 0 items.
        if (type.equalsIgnoreCase("membership")) {
            return invoiceMemberships !=null ? invoiceMemberships.size() : 0;
        } else if (type.equalsIgnoreCase("package")) {
            return invoiceSeriesPackages!=null ? invoiceSeriesPackages.size() : 0;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

        headerViewHolder.headerView.setText(type.toUpperCase());
        // The no-data view is hidden here whatever the item count.
        headerViewHolder.noDataView.setVisibility(View.GONE);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        // Clears all three fields first: a recycled holder may still show text from another row,
        // and the branches below only set fields whose data exists.
        itemHolder.itemNameView.setText("");
        itemHolder.itemPrice.setText("");
        itemHolder.sellerName.setText("");

        if (type.equalsIgnoreCase("membership")) {
            // position stays within this list because the section reports the same list's size as
            // its item count.
            final AppliedBenefits contactModel = invoiceMemberships.get(position);
            // Each nested object is checked before use. A null appointment membership leaves the
            // row's views empty.
            if(contactModel.getAppointmentMembership()!=null) {
                if (contactModel.getAppointmentMembership().getMembership() != null) {
                    itemHolder.itemNameView.setText(contactModel.getAppointmentMembership().getMembership().getName());
                }
                Price price = contactModel.getAppointmentMembership().getPrice();
                if (price != null) {
                    // Formats the sale amount with two decimals and the symbol for the price's
                    // currency id, so a non-null price needs a non-null currency id here.
                    itemHolder.itemPrice.setText(Utilities.getPriceStringWithCurrencySymbol(
                            price.getSales(), 2, price.getCurrencyId().intValue()));
                }
                Employee employee = contactModel.getAppointmentMembership().getEmployee();
                if (employee != null) {
                    // Utilities.getEmployeeName builds the seller label from the first and last
                    // name.
                    itemHolder.sellerName.setText(Utilities.getEmployeeName(employee.getFirstName(), employee.getLastName()));
                }
            }
        } else if (type.equalsIgnoreCase("package")) {

            // Mirrors the membership branch, reading name, price and seller from the appointment
            // series package instead.
            AppointmentSeriesItems invoiceSeriesPackage = invoiceSeriesPackages.get(position);
            if(invoiceSeriesPackage.getAppointmentSeriesPackage()!=null) {
                if (invoiceSeriesPackage.getAppointmentSeriesPackage().getPackage() != null) {
                    itemHolder.itemNameView.setText(invoiceSeriesPackage.getAppointmentSeriesPackage().getPackage().getName());
                }
                Price price = invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice();

                if (price != null) {
                    itemHolder.itemPrice.setText(Utilities.getPriceStringWithCurrencySymbol(
                            price.getSales(), 2, price.getCurrencyId().intValue()));
                }
                Employee employee = invoiceSeriesPackage.getAppointmentSeriesPackage().getEmployee();
                if (employee != null) {
                    itemHolder.sellerName.setText(Utilities.getEmployeeName(employee.getFirstName(), employee.getLastName()));
                }
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView headerView;
        private CustomTextView noDataView;

        public HeaderViewHolder(View view) {
            super(view);
            headerView =  view.findViewById(R.id.header_title);
            noDataView =  view.findViewById(R.id.no_data_view);
        }

    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView itemNameView;
        private CustomTextView itemPrice;
        private CustomTextView sellerName;

        public ItemViewHolder(View itemView) {
            super(itemView);

            itemNameView = itemView.findViewById(R.id.item_name);
            itemPrice =  itemView.findViewById(R.id.item_price);
            sellerName =  itemView.findViewById(R.id.seller_name);
        }

    }//end ItemViewHolder
}
