/*
 * Turns an Invoice into a sectioned list for a sticky-header RecyclerView. The constructor builds
 * the sections once, taking only the invoice lists that are non-null and non-empty. Each section
 * has a header whose title is formatted with the section's item count, and it has no footer. Each
 * item row is bound by checking the runtime type of its stored object and calling a matching bind
 * method. That method fills the row's name, quantity, price and sold-by text, and ends with the
 * applied package, discount and membership labels. Nothing rebuilds the sections after
 * construction.
 */
package com.cytevik.mpos.screens.receipt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.ChangeMembershipDiscount;
import com.cytevik.mpos.model.v2invoices.Discount;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.PackageDiscount;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;

import invoice.AppliedItems;
import resources2.Localizer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ReceiptAdapter extends org.zakariya.stickyheaders.SectioningAdapter {

    /**
     * Items are kept as Object because the invoice lists hold different model types. bindItem
     * works out each item's type again when its row is shown.
     */
    class Section {
        List<Object> items = new ArrayList<>();

        String title;

        public String getTitle()
        {
            return title;
        }

        public void setTitle(String title)
        {
            this.title = title;
        }
    }

    /**
     * A section's index in this list is the section number the sticky-header adapter asks for. Its
     * order is the fixed order used in buildSections.
     */
    private List<Section> sections = new ArrayList<>();

    private Context context;

    private Invoice invoice;

    /**
     * Sections are built here and only here. A later change to the invoice's lists is not
     * reflected in the rows.
     */
    ReceiptAdapter(Context context, Invoice invoice) {
        this.context = context;
        this.invoice = invoice;
        buildSections();
    }

    /**
     * Quantity is always written as 1 and then hidden. Name, price and employee all come from the
     * appointment class, which must be non-null, as must its service info, price and currency id.
     * Sold-by uses the employee's full name rather than bindSoldBy.
     */
    private void bindInvoiceItem(InvoiceItemViewHolder h, AppliedItems invoiceItem) {
        h.invoiceItemName.setText(invoiceItem.getAppointmentClass().getServiceInfo().getName());
        h.invoiceItemQuantity.setText(String.valueOf(1));
        h.invoiceItemQuantity.setVisibility(View.GONE);
        Price price = invoiceItem.getAppointmentClass().getPrice();
        h.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(price.getSales(), 2, price.getCurrencyId().intValue()));
        if (invoiceItem.getAppointmentClass().getEmployee() != null) {
            h.invoiceItemSoldBy.setText(invoiceItem.getAppointmentClass().getEmployee().getFullName());
        } else {
            h.invoiceItemSoldBy.setText("");
        }
        bindAppliedLabels(h, invoiceItem.getAppliedDiscount(), invoiceItem.getAppliedMembership(), invoiceItem.getAppliedPackage());
    }

    /**
     * The first matching instanceof wins, so the order of checks matters if any of these types are
     * related. An object of none of these types is not bound, and the row keeps whatever its views
     * last showed.
     */
    private void bindItem(InvoiceItemViewHolder invoiceItemViewHolder, Object invoiceItem) {
        if (invoiceItem instanceof AppointmentLineItems) {
            bindServiceItem(invoiceItemViewHolder, (AppointmentLineItems) invoiceItem);
        } else if (invoiceItem instanceof AppliedBenefits) {
            bindPackageItem(invoiceItemViewHolder, (AppliedBenefits) invoiceItem);
        } else if (invoiceItem instanceof AppointmentSeriesItems) {
            bindMembershipItem(invoiceItemViewHolder, (AppointmentSeriesItems) invoiceItem);
        } else if (invoiceItem instanceof InvoiceAppliedDiscounts) {
            bindGiftCardItem(invoiceItemViewHolder, (InvoiceAppliedDiscounts) invoiceItem);
        } else if (invoiceItem instanceof AppointmentInvoiceItem) {
            bindProductItem(invoiceItemViewHolder, (AppointmentInvoiceItem) invoiceItem);
        } else if (invoiceItem instanceof AppliedItems) {
            bindInvoiceItem(invoiceItemViewHolder, (AppliedItems) invoiceItem);
        }
    }

    /**
     * A null staff clears the sold-by text.
     */
    private void bindSoldBy(InvoiceItemViewHolder h, Employee staff) {
        if (staff != null) {
            // The text is the employee's first and last names joined by CommonUtils.joinNameParts.
            h.invoiceItemSoldBy.setText(CommonUtils.joinNameParts(staff.getFirstName(), staff.getLastName()));
        } else {
            h.invoiceItemSoldBy.setText("");
        }
    }

    /**
     * Name, price, quantity and package label are reset first because view holders are recycled.
     * Without the reset, a row reused from another item could keep that item's text when the gift
     * card or its parts are missing.
     */
    private void bindGiftCardItem(InvoiceItemViewHolder h, InvoiceAppliedDiscounts item) {
        h.appliedPackage.setVisibility(View.GONE);
        h.invoiceItemQuantity.setVisibility(View.GONE);
        h.invoiceItemName.setText("");
        h.invoiceItemPrice.setText("");
        // A missing gift card gives a null staff, for which bindSoldBy clears the text.
        bindSoldBy(h, item.getAppointmentGiftCard() != null ? item.getAppointmentGiftCard().getEmployee() : null);
        if (item.getAppointmentGiftCard() != null) {
            if (item.getAppointmentGiftCard().getGiftCard() != null) {
                // The name is the localized gift-card string, with the gift card's code passed as
                // its argument.
                String giftcardName = Localizer.getInstance().getString(R.string.gift_card_text, item.getAppointmentGiftCard().getGiftCard().getCode());
                h.invoiceItemName.setText(giftcardName);
            }
            Price price = item.getAppointmentGiftCard().getPrice();
            // A missing price leaves the price text empty. A present price still needs a
            // non-null currency id.
            if (price != null) {
                h.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(price.getSales(), 2, price.getCurrencyId().intValue()));
            }
        }
        bindAppliedLabels(h, item.getAppliedDiscount(), item.getAppliedMembership(), item.getAppliedPackage());
    }

    /**
     * Follows the same reset-then-fill pattern as bindGiftCardItem. Name, price and employee are
     * read from the item's appointment membership, and each one that is missing leaves its text
     * empty.
     */
    private void bindPackageItem(InvoiceItemViewHolder h, AppliedBenefits item) {
        h.appliedPackage.setVisibility(View.GONE);
        h.invoiceItemQuantity.setVisibility(View.GONE);
        h.invoiceItemName.setText("");
        h.invoiceItemPrice.setText("");
        bindSoldBy(h, item.getAppointmentMembership() != null ? item.getAppointmentMembership().getEmployee() : null);
        if (item.getAppointmentMembership() != null) {
            if (item.getAppointmentMembership().getMembership() != null) {
                h.invoiceItemName.setText(item.getAppointmentMembership().getMembership().getName());
            }
            Price price = item.getAppointmentMembership().getPrice();
            if (price != null) {
                h.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(price.getSales(), 2, price.getCurrencyId().intValue()));
            }
        }
        bindAppliedLabels(h, item.getAppliedDiscount(), item.getAppliedMembership(), item.getAppliedPackage());
    }

    /**
     * Follows the same reset-then-fill pattern. Name, price and employee are read from the
     * appointment series package and its package.
     */
    private void bindMembershipItem(InvoiceItemViewHolder h, AppointmentSeriesItems item) {
        h.appliedPackage.setVisibility(View.GONE);
        h.invoiceItemQuantity.setVisibility(View.GONE);
        h.invoiceItemName.setText("");
        h.invoiceItemPrice.setText("");
        bindSoldBy(h, item.getAppointmentSeriesPackage() != null ? item.getAppointmentSeriesPackage().getEmployee() : null);
        if (item.getAppointmentSeriesPackage() != null) {
            if (item.getAppointmentSeriesPackage().getPackage() != null) {
                h.invoiceItemName.setText(item.getAppointmentSeriesPackage().getPackage().getName());
            }
            Price price = item.getAppointmentSeriesPackage().getPrice();
            if (price != null) {
                h.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(price.getSales(), 2, price.getCurrencyId().intValue()));
            }
        }
        bindAppliedLabels(h, item.getAppliedDiscount(), item.getAppliedMembership(), item.getAppliedPackage());
    }

    /**
     * The quantity label is shown only above 1. For example, quantity 1 hides it and quantity 3
     * shows "3". The appointment product, its product and its price are dereferenced without
     * checks. The price uses the price breakdown's default currency id.
     */
    private void bindServiceItem(final InvoiceItemViewHolder h, AppointmentLineItems invoiceServicesItem) {
        h.invoiceItemName.setText(invoiceServicesItem.getAppointmentProduct().getProduct().getName());
        int quantity = invoiceServicesItem.getAppointmentProduct().getQuantity();
        h.invoiceItemQuantity.setText(String.valueOf(quantity));
        h.invoiceItemQuantity.setVisibility(quantity > 1 ? View.VISIBLE : View.GONE);
        PriceBreakdown price = invoiceServicesItem.getAppointmentProduct().getPrice();
        h.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(price.getSales(), 2, price.getDefaultCurrencyId().intValue()));
        bindSoldBy(h, invoiceServicesItem.getAppointmentProduct().getEmployee());
        bindAppliedLabels(h, invoiceServicesItem.getAppliedDiscount(), invoiceServicesItem.getAppliedMembership(), invoiceServicesItem.getAppliedPackage());
    }

    /**
     * Each label is visible only when its object is non-null. Its text is the object's action, or
     * a localized fallback when the action is null or empty. For example, a discount with action
     * "" shows the R.string.discount text. Every bind method calls this last, so it decides the
     * final visibility of appliedPackage.
     */
    private void bindAppliedLabels(InvoiceItemViewHolder h, Discount discount, ChangeMembershipDiscount membership, PackageDiscount packages) {
        h.appliedPackage.setVisibility(View.VISIBLE);
        if (packages != null) {
            h.appliedPackage.setVisibility(View.VISIBLE);
            String packageName = packages.getAction() == null || packages.getAction().isEmpty() ? Localizer.getInstance().getString(R.string.packages) : packages.getAction();
            h.appliedPackage.setText(packageName);
        } else {
            h.appliedPackage.setVisibility(View.GONE);
        }
        if (discount != null) {
            h.appliedDiscount.setVisibility(View.VISIBLE);
            String discountName = discount.getAction() == null || discount.getAction().isEmpty() ? Localizer.getInstance().getString(R.string.discount) : discount.getAction();
            h.appliedDiscount.setText(discountName);
        } else {
            h.appliedDiscount.setVisibility(View.GONE);
        }
        if (membership != null) {
            h.appliedMembership.setVisibility(View.VISIBLE);
            String membershipName = membership.getAction() == null || membership.getAction().isEmpty() ? Localizer.getInstance().getString(R.string.membership) : membership.getAction();
            h.appliedMembership.setText(membershipName);

        } else {
            h.appliedMembership.setVisibility(View.GONE);
        }
    }

    /**
     * Same quantity and price handling as bindServiceItem, but read from the appointment service.
     * Sold-by is the requested therapist's name, or empty when there is none.
     */
    private void bindProductItem(InvoiceItemViewHolder h, AppointmentInvoiceItem invoiceProductItem) {
        h.invoiceItemName.setText(invoiceProductItem.getAppointmentService().getService().getName());
        int quantity = invoiceProductItem.getAppointmentService().getQuantity();
        h.invoiceItemQuantity.setText(String.valueOf(quantity));
        h.invoiceItemQuantity.setVisibility(quantity > 1 ? View.VISIBLE : View.GONE);
        PriceBreakdown price = invoiceProductItem.getAppointmentService().getPrice();
        h.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(price.getSales(), 2, price.getDefaultCurrencyId().intValue()));
        if (invoiceProductItem.getAppointmentService().getRequestedTherapist() != null) {
            h.invoiceItemSoldBy.setText(invoiceProductItem.getAppointmentService().getRequestedTherapist().getName());
        } else {
            h.invoiceItemSoldBy.setText("");
        }
        bindAppliedLabels(h, invoiceProductItem.getAppliedDiscount(), invoiceProductItem.getAppliedMembership(), invoiceProductItem.getAppliedPackage());
    }

    /**
     * A null invoice gives zero sections. A list is skipped when it is null or empty, so no header
     * ever shows for an empty group. The section order is always services, classes, products,
     * memberships, gift cards and then series packages. addAll puts each list's elements into the
     * section's own list.
     */
    private void buildSections() {
        if (invoice != null) {
            if (invoice.getInvoiceServices() != null && invoice.getInvoiceServices().size() > 0) {
                Section section = new Section();
                section.setTitle(Localizer.getInstance().getString(R.string.section_services));
                section.items.addAll(invoice.getInvoiceServices());
                sections.add(section);
            }
            if (invoice.getInvoiceClasses() != null && invoice.getInvoiceClasses().size() > 0) {
                Section section = new Section();
                section.setTitle(Localizer.getInstance().getString(R.string.section_classes));
                section.items.addAll(invoice.getInvoiceClasses());
                sections.add(section);
            }
            if (invoice.getInvoiceProducts() != null && invoice.getInvoiceProducts().size() > 0) {
                Section section = new Section();
                section.setTitle(Localizer.getInstance().getString(R.string.section_products));
                section.items.addAll(invoice.getInvoiceProducts());
                sections.add(section);
            }
            if (invoice.getInvoiceMemberships() != null && invoice.getInvoiceMemberships().size() > 0) {
                Section section = new Section();
                section.setTitle(Localizer.getInstance().getString(R.string.section_membership));
                section.items.addAll(invoice.getInvoiceMemberships());
                sections.add(section);
            }
            if (invoice.getInvoiceGiftCards() != null && invoice.getInvoiceGiftCards().size() > 0) {
                Section section = new Section();
                section.setTitle(Localizer.getInstance().getString(R.string.section_giftcards));
                section.items.addAll(invoice.getInvoiceGiftCards());
                sections.add(section);
            }
            if (invoice.getInvoiceSeriesPackages() != null && invoice.getInvoiceSeriesPackages().size() > 0) {
                Section section = new Section();
                section.setTitle(Localizer.getInstance().getString(R.string.section_packages));
                section.items.addAll(invoice.getInvoiceSeriesPackages());
                sections.add(section);
            }
        }
    }

    /**
     * Every section has a header and none has a footer, so the adapter creates one header row per
     * section.
     */
    @Override
    public boolean doesSectionHaveHeader(int i) {
        return true;
    }

    @Override
    public boolean doesSectionHaveFooter(int i) {
        return false;
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    /**
     * The section index must be less than getNumberOfSections, or get throws.
     */
    @Override public int getNumberOfItemsInSection(int section) {
        return sections.get(section).items.size();
    }

    @Override public void onBindHeaderViewHolder(org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder h, int section, int headerViewType) {
        super.onBindHeaderViewHolder(h, section, headerViewType);
        InvoiceHeaderViewHolder headerViewHolder = (InvoiceHeaderViewHolder) h;
        // The localized title is used as a format pattern, with the item count as its argument. A
        // title such as "Services (%d)" with 3 items gives "Services (3)". Locale.ENGLISH keeps
        // the digits the same on every device locale.
        headerViewHolder.sectionHeader.setText(String.format(Locale.ENGLISH, sections.get(section).getTitle(), sections.get(section).items.size()));
    }

    @Override
    public void onBindItemViewHolder(org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder h, int section, int offset, int itemViewType) {
        super.onBindItemViewHolder(h, section, offset, itemViewType);
        InvoiceItemViewHolder invoiceItemViewHolder = (InvoiceItemViewHolder) h;
        // offset is the item's position within its section, not within the whole list.
        bindItem(invoiceItemViewHolder, sections.get(section).items.get(offset));
    }

    /**
     * The ghost header is an empty View that fills the width and wraps its height. It needs no
     * binding.
     */
    @Override
    public org.zakariya.stickyheaders.SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        ViewGroup.LayoutParams rcFrame =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(rcFrame);
        return new org.zakariya.stickyheaders.SectioningAdapter.GhostHeaderViewHolder(view);
    }

    @Override
    public org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // Passing false inflates with the parent's layout params but leaves attaching to the
        // RecyclerView. Header types are ignored because every header uses one layout.
        View retView = LayoutInflater.from(context).inflate(R.layout.invoice_section_header, parent, false);
        return new InvoiceHeaderViewHolder(retView);
    }

    @Override
    public org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemViewType) {
        // itemViewType is ignored, so every row of every section uses the same item layout.
        View retView = LayoutInflater.from(context).inflate(R.layout.receipt_section_item, parent, false);
        return new InvoiceItemViewHolder(retView);
    }


    /**
     * ButterKnife.bind fills sectionHeader through the matching _ViewBinding class, which needs
     * the field to be non-private.
     */
    class InvoiceHeaderViewHolder extends org.zakariya.stickyheaders.SectioningAdapter.HeaderViewHolder {
        @BindView(R.id.tv_section_header)
        TextView sectionHeader;

        InvoiceHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * The fields are left non-private so the generated binding class can assign them.
     */
    class InvoiceItemViewHolder extends org.zakariya.stickyheaders.SectioningAdapter.ItemViewHolder {
        @BindView(R.id.tv_invoice_item_name)
        CustomTextView invoiceItemName;
        @BindView(R.id.tv_invoice_item_quantity)
        CustomTextView invoiceItemQuantity;
        @BindView(R.id.tv_invoice_item_price)
        CustomTextView invoiceItemPrice;
        @BindView(R.id.tv_invoice_item_sold_by)
        CustomTextView invoiceItemSoldBy;
        @BindView(R.id.tv_invoice_item_package)
        CustomTextView appliedPackage;
        @BindView(R.id.tv_invoice_item_membership)
        CustomTextView appliedMembership;
        @BindView(R.id.tv_invoice_item_discount)
        CustomTextView appliedDiscount;

        InvoiceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
