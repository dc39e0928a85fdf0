/*
 * Builds one section of a sectioned RecyclerView listing either the memberships or the series
 * packages on an invoice, chosen by the section type given at construction. The constructor keeps
 * the matching list from the invoice, and the item count, header and row binding all branch on
 * that same type string. Each row shows an item name, a sales price with its currency, and the
 * seller's joined first and last name.
 */
package app.invoice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppUtils;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.Section;

import java.util.List;

public class InvoiceSectionAdapter extends Section {

    /**
     * Matched case-insensitively against membership and package; any other value yields an empty
     * section. Must not be null once the section is bound, since the header and count methods call
     * methods on it without a check.
     */
    private final String sectionType;
    /**
     * Only one of these two lists is set, according to sectionType; the other stays null.
     */
    private List<AppliedBenefits> membershipItems;
    private List<AppointmentSeriesItems> packageItems;

    public InvoiceSectionAdapter(String sectionType, Invoice data) {
        super(SectionParameters.builder()
                .headerResourceId(R.layout.section_header)
                .itemResourceId(R.layout.gsd_invoice_section_item)
                .build());
        this.sectionType = sectionType;
        // A null invoice or type leaves both lists null, which getContentItemsTotal reports as
        // zero items.
        if (data != null && sectionType != null) {
            if (sectionType.equalsIgnoreCase("membership")) {
                membershipItems = data.getInvoiceMemberships();
            } else if (sectionType.equalsIgnoreCase("package")) {
                packageItems = data.getInvoiceSeriesPackages();
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        // The header shows the type in upper case, so membership becomes MEMBERSHIP; the no-data
        // view is hidden for every section type.
        headerViewHolder.headerTitle.setText(this.sectionType.toUpperCase());
        headerViewHolder.noDataView.setVisibility(View.GONE);
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // position indexes the list picked by sectionType. getContentItemsTotal sizes the section
        // from that same list, so the two must stay in step.
        if (this.sectionType.equalsIgnoreCase("membership")) {
            // For memberships the row name comes from the provider's last name.
            AppliedBenefits item = membershipItems.get(position);
            if (item.getAppointmentMembership() != null) {
                if (item.getAppointmentMembership().getProvider() != null)
                    itemViewHolder.itemName.setText(item.getAppointmentMembership().getProvider().getLastName());
                PriceBreakdown priceBreakdown = item.getAppointmentMembership().getPriceBreakdown();
                if (priceBreakdown != null) {
                    // The price uses the sales figure from the breakdown, with the currency id
                    // taken from the same breakdown.
                    itemViewHolder.itemPrice.setText(AppUtils.formatCurrencyDecimals(priceBreakdown.getSales(), 2, priceBreakdown.getDefaultCurrencyId()));
                }
                Employee employee = item.getAppointmentMembership().getEmployee();
                if (employee != null) {
                    itemViewHolder.sellerName.setText(AppUtils.joinNameParts(employee.getFirstName(), employee.getLastName()));
                }
            }
        } else if (this.sectionType.equalsIgnoreCase("package")) {
            // Package rows mirror the membership branch but read from the series package and use
            // the package's name as the item name.
            AppointmentSeriesItems item = packageItems.get(position);
            if (item.getAppointmentSeriesPackage() != null) {
                if (item.getAppointmentSeriesPackage().getPackage() != null)
                    itemViewHolder.itemName.setText(item.getAppointmentSeriesPackage().getPackage().getName());

                PriceBreakdown priceBreakdown = item.getAppointmentSeriesPackage().getPriceBreakdown();
                if (priceBreakdown != null) {
                    itemViewHolder.itemPrice.setText(AppUtils.formatCurrencyDecimals(priceBreakdown.getSales(), 2, priceBreakdown.getDefaultCurrencyId()));
                }
                Employee employee = item.getAppointmentSeriesPackage().getEmployee();
                if (employee != null) {
                    itemViewHolder.sellerName.setText(AppUtils.joinNameParts(employee.getFirstName(), employee.getLastName()));
                }
            }
        }

    }

    @Override
    public int getContentItemsTotal() {
        // Returning zero for an unknown type means the library binds no rows for this section.
        if (this.sectionType.equalsIgnoreCase("membership")) {
            return membershipItems != null ? membershipItems.size() : 0;
        } else if (this.sectionType.equalsIgnoreCase("package")) {
            return packageItems != null ? packageItems.size() : 0;
        }
        return 0;
    }


    /**
     * Holder whose views are looked up in the section_header layout set in the constructor.
     */
    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        private CustomTextView headerTitle;
        private CustomTextView noDataView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerTitle = itemView.findViewById(R.id.header_title);
            noDataView = itemView.findViewById(R.id.no_data_view);
        }
    }

    /**
     * Row holder for the gsd_invoice_section_item layout; its three fields are filled by
     * onBindItemViewHolder.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private CustomTextView itemName;
        private CustomTextView itemPrice;
        private CustomTextView sellerName;

        public ItemViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.item_name);
            itemPrice = itemView.findViewById(R.id.item_price);
            sellerName = itemView.findViewById(R.id.seller_name);
        }
    }

    /**
     * The library calls these two factories with views inflated from the layouts given in
     * SectionParameters.
     */
    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }
}
