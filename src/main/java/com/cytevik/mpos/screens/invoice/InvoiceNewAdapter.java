/*
 * Shows an invoice's line items in a sectioned list with sticky headers, and carries out row
 * deletion. The constructor fills one section from each non-empty item list of the invoice, in a
 * fixed order. The bind methods then choose a row binder by the item's runtime type. A tap on a
 * row's remove icon records that row's section and item indexes and passes the item to the
 * listener. A later confirmDeletion call, made directly or through one of the two delete dialogs,
 * deletes the recorded row from both the invoice and the section list and reports it through the
 * listener. The readOnly flag and per-staff access checks decide whether a row can be swiped.
 */
package com.cytevik.mpos.screens.invoice;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.NamedItem4;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.ChangeMembershipDiscount;
import com.cytevik.mpos.model.v2invoices.Discount;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.InvoiceDayPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceServiceItem;
import com.cytevik.mpos.model.v2invoices.PackageDiscount;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.model.v2invoices.PriceBreakdown;
import com.cytevik.mpos.model.v2invoices.ServiceInvoiceItem;
import com.cytevik.mpos.model.v2invoices.ServicePackage;
import com.cytevik.mpos.model.v2invoices.ServiceStaffDetail;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.RoleManager;

import app.helpers.InvoiceMessageHelper;
import app.contract.DeleteType;
import app.ui.audit.AuditDialogFactory;
import resources2.Localizer;
import invoice.AppliedItems;

import org.zakariya.stickyheaders.SectioningAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class InvoiceNewAdapter extends SectioningAdapter {

    /**
     * Receives the remove and edit taps and the final removal report; it is called without null
     * checks, so it must be non-null.
     */
    private InvoiceItemListener listener;
    private Context context;

    /**
     * The invoice's lists are read once by buildSections and later edited by removeInvoiceItem.
     * Sections keep their own lists, so items added to or dropped from the invoice's lists
     * elsewhere are not reflected here.
     */
    private Invoice invoice;
    /**
     * Together with selectedSectionPosition, this is the row picked by the last remove tap: an
     * index into sections and an index into that section's items. Both start at 0 and are read by
     * confirmDeletion.
     */
    private int selectedItemPosition;
    private int selectedSectionPosition;
    /**
     * When true, onBindItemViewHolder disables swipe on every row; setReadOnly rebinds all rows so
     * that a change takes effect.
     */
    private boolean readOnly;

    /**
     * Holds one entry per non-empty invoice list, in buildSections order; confirmDeletion drops
     * any section it empties.
     */
    private List<InvoiceSection> sections = new ArrayList<>();

    InvoiceNewAdapter(Context context, Invoice invoice, boolean isReadOnly, InvoiceItemListener listener) {
        this.context = context;
        this.listener = listener;
        this.invoice = invoice;
        this.readOnly = isReadOnly;

        // Sections are built only here, so the adapter does not rebuild them from the invoice
        // afterwards.
        buildSections();
    }

    @Override
    public int getNumberOfSections() {
        return sections.size();
    }

    @Override
    public int getNumberOfItemsInSection(int sectionIndex) {
        // This size comes from the section's own list, which confirmDeletion shrinks in step with
        // its notify calls.
        return sections.get(sectionIndex).items.size();
    }

    @Override
    public boolean doesSectionHaveFooter(int sectionIndex) {
        return false;
    }

    /**
     * Every section has a header and none has a footer, so each section shows its title line above
     * its rows.
     */
    @Override
    public boolean doesSectionHaveHeader(int sectionIndex) {
        return true;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        // Inflating against parent without attaching lets the row take its layout params from the
        // list, which attaches the row itself.
        View v = LayoutInflater.from(context).inflate(R.layout.invoice_section_header, parent, false);
        return new InvoiceHeaderViewHolder(v);
    }

    // Ghost header: an empty full-width placeholder view.
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        View v = LayoutInflater.from(context).inflate(R.layout.invoice_section_item, parent, false);
        return new InvoiceItemViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerIndex) {
        super.onBindHeaderViewHolder(viewHolder, sectionIndex, headerIndex);

        InvoiceHeaderViewHolder holder = (InvoiceHeaderViewHolder) viewHolder;
        // The section title is used as a format pattern, with the item count as its only argument.
        // A pattern such as "X (%d)" with 3 rows shows "X (3)". Locale.ENGLISH keeps the digits
        // Latin whatever the device locale is.
        holder.sectionHeader.setText(String.format(Locale.ENGLISH, sections.get(sectionIndex).getTitle(), sections.get(sectionIndex).items.size()));
    }

    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, final int sectionIndex, final int itemIndex, int absoluteItemIndex) {
        super.onBindItemViewHolder(viewHolder, sectionIndex, itemIndex, absoluteItemIndex);

        final InvoiceItemViewHolder holder = (InvoiceItemViewHolder) viewHolder;

        // Holders are recycled, so swipe is reset from readOnly on every bind, with the swipe layout
        // shown and the fee texts hidden that a membership row changes. This must run before the
        // type binders below, which may turn swipe off again for restricted rows.
        holder.swipeLayout.setSwipeEnabled(!readOnly);
        holder.swipeLayout.setVisibility(View.VISIBLE);
        holder.annualFeeInfo.setVisibility(View.GONE);
        holder.annualFeeDiscountInfo.setVisibility(View.GONE);

        final InvoiceSection section = sections.get(sectionIndex);
        final Object item = section.items.get(itemIndex);
        // Removal takes two steps: this tap only records the position and notifies the listener,
        // and nothing is deleted until confirmDeletion runs.
        holder.removeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's section and item were captured at bind time; their indexes are looked
                // up at the tap, so a row removed before this one since the bind shifts nothing.
                selectedItemPosition = section.items.indexOf(item);
                selectedSectionPosition = sections.indexOf(section);

                listener.onRemoveItem(item);
            }
        });

        holder.editItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Editing is left entirely to the listener; the adapter keeps no edit state for
                // it.
                listener.onEditItem(item);
            }
        });

        // A binder leaves the name, price or sold-by unset when the item lacks it, so a recycled
        // holder must not keep the earlier row's texts.
        holder.invoiceItemName.setText("");
        holder.invoiceItemPrice.setText("");
        holder.invoiceItemSoldBy.setText("");
        // This runs after the resets above, so each type binder only needs to set what its row
        // actually shows.
        bindItem(holder, sections.get(sectionIndex).items.get(itemIndex));
    }

    /**
     * Header row with one text view for the formatted section title; ButterKnife.bind fills it in
     * the constructor.
     */
    class InvoiceHeaderViewHolder extends HeaderViewHolder {
        @BindView(R.id.tv_section_header)
        TextView sectionHeader;

        InvoiceHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder whose views ButterKnife.bind looks up from the ids on each field; the binding
     * class assigns these package-private fields directly.
     */
    class InvoiceItemViewHolder extends ItemViewHolder {
        @BindView(R.id.swipe_modification_layout)
        SwipeLayout swipeLayout;

        @BindView(R.id.iv_item_remove)
        ImageView removeItem;

        @BindView(R.id.iv_item_edit)
        ImageView editItem;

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

        @BindView(R.id.tv_invoice_item_annual_fee)
        CustomTextView annualFeeInfo;

        @BindView(R.id.tv_invoice_item_annual_fee_discounts)
        CustomTextView annualFeeDiscountInfo;

        InvoiceItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A titled group of rows. items holds the entries of one invoice list as plain Objects, so
     * bindItem and removeInvoiceItem tell them apart by runtime type.
     */
    class InvoiceSection {
        /**
         * Also serves as the header's format pattern, applied with the item count.
         */
        String title;
        List<Object> items = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Picks the binder by the item's runtime type and sets the edit and remove icons for that
     * type. Edit is shown for AppointmentLineItems, AppointmentSeriesItems and
     * AppointmentInvoiceItem rows and hidden for the others. Remove is shown for every type,
     * except that AppointmentInvoiceItem rows show it only when
     * RoleManager.AppointmentPermissions.isAppointment2Enabled() returns true. An object of none
     * of these types gets no type binding, and its icon visibility stays as the recycled holder
     * left it.
     */
    private void bindItem(InvoiceItemViewHolder holder, Object item) {
        if (item instanceof AppointmentLineItems) {
            AppointmentLineItems appointmentLineItems = (AppointmentLineItems) item;
            holder.editItem.setVisibility(View.VISIBLE);
            holder.removeItem.setVisibility(View.VISIBLE);
            bindServiceItem(holder, appointmentLineItems);
        } else if (item instanceof AppliedBenefits) {
            AppliedBenefits appliedBenefits = (AppliedBenefits) item;
            bindAnnualFeeItem(holder, appliedBenefits);

            holder.editItem.setVisibility(View.GONE);
            holder.removeItem.setVisibility(View.VISIBLE);
        } else if (item instanceof AppointmentSeriesItems) {
            AppointmentSeriesItems appointmentSeriesItems = (AppointmentSeriesItems) item;
            holder.editItem.setVisibility(View.VISIBLE);
            holder.removeItem.setVisibility(View.VISIBLE);
            bindPackageItem(holder, appointmentSeriesItems);
        } else if (item instanceof InvoiceAppliedDiscounts) {
            InvoiceAppliedDiscounts invoiceAppliedDiscounts = (InvoiceAppliedDiscounts) item;
            holder.editItem.setVisibility(View.GONE);
            holder.removeItem.setVisibility(View.VISIBLE);
            bindGiftCardItem(holder, invoiceAppliedDiscounts);
        } else if (item instanceof AppointmentInvoiceItem) {
            AppointmentInvoiceItem appointmentInvoiceItem = (AppointmentInvoiceItem) item;
            holder.editItem.setVisibility(View.VISIBLE);
            if (RoleManager.AppointmentPermissions.isAppointment2Enabled()) {
                holder.removeItem.setVisibility(View.VISIBLE);
            } else {
                holder.removeItem.setVisibility(View.GONE);
            }
            bindClassItem(holder, appointmentInvoiceItem);
        } else if (item instanceof AppliedItems) {
            AppliedItems appliedItems = (AppliedItems) item;
            holder.editItem.setVisibility(View.GONE);
            holder.removeItem.setVisibility(View.VISIBLE);
            bindProductItem(holder, appliedItems);
        } else if (item instanceof InvoiceDayPackage) {
            InvoiceDayPackage invoiceDayPackage = (InvoiceDayPackage) item;
            holder.editItem.setVisibility(View.GONE);
            holder.removeItem.setVisibility(View.VISIBLE);
            bindBundleItem(holder, invoiceDayPackage);
        }
    }

    /**
     * Binds an AppliedItems row from its getAppointmentClass() entry, which must be non-null, as
     * must its service info and price; only the employee is optional. Quantity is fixed at 1 and
     * hidden. Swipe is turned off for every such row after the tags are bound, whatever readOnly
     * or staff access say.
     */
    private void bindProductItem(InvoiceItemViewHolder holder, AppliedItems appliedItems) {
        holder.invoiceItemName.setText(appliedItems.getAppointmentClass().getServiceInfo().getName());
        holder.invoiceItemQuantity.setText(String.valueOf(1));
        holder.invoiceItemQuantity.setVisibility(View.GONE);

        Price priceBreakDown = appliedItems.getAppointmentClass().getPrice();
        holder.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(priceBreakDown.getSales(), 2,
                priceBreakDown.getCurrencyId()));

        if (appliedItems.getAppointmentClass().getEmployee() != null) {
            holder.invoiceItemSoldBy.setText(appliedItems.getAppointmentClass().getEmployee().getFullName());
        }

        bindAppliedTags(holder, appliedItems.getAppliedDiscount(),
                appliedItems.getAppliedMembership(), appliedItems.getAppliedPackage());

        holder.swipeLayout.setSwipeEnabled(false);
    }

    /**
     * Binds an InvoiceDayPackage row. Every part is null-checked, so a row without a day package
     * returns early, keeping the blank texts set in onBindItemViewHolder. The applied tags for
     * this row type are always hidden rather than read from the item.
     */
    private void bindBundleItem(InvoiceItemViewHolder holder, InvoiceDayPackage invoiceDayPackageItem) {
        holder.appliedPackage.setVisibility(View.GONE);
        holder.invoiceItemQuantity.setVisibility(View.GONE);

        ServiceInvoiceItem dayPackage = invoiceDayPackageItem.getAppointmentDayPackage();

        if (dayPackage == null) {
            return;
        }

        Price priceBreakDown = dayPackage.getPrice();
        ServicePackage servicePackage = dayPackage.getPackage();
        List<InvoiceServiceItem> appointmentServiceList = dayPackage.getAppointmentService();

        if (servicePackage != null && servicePackage.getName() != null) {
            holder.invoiceItemName.setText(servicePackage.getName());
        }

        if (priceBreakDown != null) {
            String price = CommonUtils.formatCurrencyDecimals(priceBreakDown.getSales(), 2,
                    priceBreakDown.getCurrencyId());
            holder.invoiceItemPrice.setText(price);
        }

        // Only a non-empty list is read, and only its first element supplies the sold-by name and
        // the access check; later services are not examined.
        if (appointmentServiceList != null && appointmentServiceList.size() > 0) {
            InvoiceServiceItem serviceItem = appointmentServiceList.get(0);

            if (serviceItem != null && serviceItem.getRequestedTherapist() != null) {
                holder.invoiceItemSoldBy.setText(serviceItem.getRequestedTherapist().getFullName());
                // A ServiceStaffDetail holding only the therapist's staff id is the argument to
                // the shared access check; if that check fails, the row cannot be swiped.
                ServiceStaffDetail serviceStaffDetail = new ServiceStaffDetail();
                serviceStaffDetail.setStaffId(serviceItem.getRequestedTherapist().getStaffId());

                if (!CommonUtils.isInvoiceAccessible(serviceStaffDetail)) {
                    holder.swipeLayout.setSwipeEnabled(false);
                }
            }
        }

        holder.appliedPackage.setVisibility(View.GONE);
        holder.appliedDiscount.setVisibility(View.GONE);
        holder.appliedMembership.setVisibility(View.GONE);
    }

    /**
     * Shows the seller's first and last name, joined by CommonUtils.joinNameParts, and disables
     * swipe when CommonUtils.isInvoiceAccessible rejects the seller's id. A null seller leaves the
     * sold-by text blank and swipe unchanged, so such a row can still be swiped unless readOnly is
     * set.
     */
    private void bindSoldBy(InvoiceItemViewHolder holder, Employee soldBy) {
        if (soldBy != null) {
            holder.invoiceItemSoldBy.setText(CommonUtils.joinNameParts(soldBy.getFirstName(), soldBy.getLastName()));
            ServiceStaffDetail serviceStaffDetail = new ServiceStaffDetail();
            serviceStaffDetail.setStaffId(soldBy.getId());

            if (!CommonUtils.isInvoiceAccessible(serviceStaffDetail)) {
                holder.swipeLayout.setSwipeEnabled(false);
            }
        }
    }

    /**
     * Binds an InvoiceAppliedDiscounts row from its gift card entry. The name is the localized
     * gift-card text formatted with the card's code, and the price is the sales amount of its
     * Price. A null gift card entry leaves name, price and seller blank, but the item's applied
     * tags are still bound.
     */
    private void bindGiftCardItem(InvoiceItemViewHolder holder, InvoiceAppliedDiscounts item) {
        holder.appliedPackage.setVisibility(View.GONE);
        holder.invoiceItemQuantity.setVisibility(View.GONE);

        bindSoldBy(holder, item.getAppointmentGiftCard() != null ? item.getAppointmentGiftCard().getEmployee() : null);

        if (item.getAppointmentGiftCard() != null) {
            if (item.getAppointmentGiftCard().getGiftCard() != null) {
              String cardNumber = Localizer.getInstance()
               .format(R.string.gift_card_text, item.getAppointmentGiftCard().getGiftCard().getCode());
                holder.invoiceItemName.setText(cardNumber);
            }

            Price priceBreakDown = item.getAppointmentGiftCard().getPrice();

            if (priceBreakDown != null) {
                String price = CommonUtils.formatCurrencyDecimals(priceBreakDown.getSales(), 2,
                        priceBreakDown.getCurrencyId());
                holder.invoiceItemPrice.setText(price);
            }
        }

        bindAppliedTags(holder, item.getAppliedDiscount(),
                item.getAppliedMembership(), item.getAppliedPackage());
    }

    /**
     * Binds an AppliedBenefits row from its membership entry. The fee texts start hidden and the
     * swipe layout starts visible. Each non-null fee or fee-discount text is then shown and the
     * swipe layout hidden. For example, a membership with fee info only shows that one line and no
     * swipe layout, while one with neither text keeps the swipe layout.
     */
    private void bindAnnualFeeItem(InvoiceItemViewHolder holder, AppliedBenefits appliedBenefits) {
        holder.appliedPackage.setVisibility(View.GONE);
        holder.invoiceItemQuantity.setVisibility(View.GONE);
        holder.annualFeeInfo.setVisibility(View.GONE);
        holder.annualFeeDiscountInfo.setVisibility(View.GONE);
        holder.swipeLayout.setVisibility(View.VISIBLE);

        bindSoldBy(holder, appliedBenefits.getAppointmentMembership() != null ? appliedBenefits.getAppointmentMembership().getEmployee() : null);

        if (appliedBenefits.getAppointmentMembership() != null) {
            if (appliedBenefits.getAppointmentMembership().getMembership() != null) {
                holder.invoiceItemName.setText(appliedBenefits.getAppointmentMembership().getMembership().getName());
                String annualFeeString = appliedBenefits.getAppointmentMembership().getMembership().getAnnualFeeInfo();
                String annualFeeDiscountString = appliedBenefits.getAppointmentMembership().getMembership().getAnnualFeeDiscountInfo();

                if (annualFeeString != null) {
                    holder.annualFeeInfo.setVisibility(View.VISIBLE);
                    holder.swipeLayout.setVisibility(View.GONE);
                    holder.annualFeeInfo.setText(annualFeeString);
                }

                if (annualFeeDiscountString != null) {
                    holder.annualFeeDiscountInfo.setVisibility(View.VISIBLE);
                    holder.swipeLayout.setVisibility(View.GONE);
                    holder.annualFeeDiscountInfo.setText(annualFeeDiscountString);
                }
            }

            Price priceBreakDown = appliedBenefits.getAppointmentMembership().getPrice();

            if (priceBreakDown != null) {
                String price = CommonUtils.formatCurrencyDecimals(priceBreakDown.getSales(), 2,
                        priceBreakDown.getCurrencyId());
                holder.invoiceItemPrice.setText(price);
            }
        }

        bindAppliedTags(holder, appliedBenefits.getAppliedDiscount(),
                appliedBenefits.getAppliedMembership(), appliedBenefits.getAppliedPackage());
    }

    /**
     * Binds an AppointmentSeriesItems row from its series package entry: the name comes from the
     * package, the price from its Price sales amount, and the seller through bindSoldBy. A null
     * series package leaves all three blank, while the applied tags are still bound from the item.
     */
    private void bindPackageItem(InvoiceItemViewHolder holder, AppointmentSeriesItems appointmentSeriesItems) {
        holder.appliedPackage.setVisibility(View.GONE);
        holder.invoiceItemQuantity.setVisibility(View.GONE);

        bindSoldBy(holder, appointmentSeriesItems.getAppointmentSeriesPackage() != null ? appointmentSeriesItems.
                getAppointmentSeriesPackage().getEmployee() : null);

        if (appointmentSeriesItems.getAppointmentSeriesPackage() != null) {
            if (appointmentSeriesItems.getAppointmentSeriesPackage().getPackage() != null) {
                holder.invoiceItemName.setText(appointmentSeriesItems.getAppointmentSeriesPackage().getPackage().getName());
            }

            Price priceBreakDown = appointmentSeriesItems.getAppointmentSeriesPackage().getPrice();

            if (priceBreakDown != null) {
                String price = CommonUtils.formatCurrencyDecimals(priceBreakDown.getSales(), 2,
                        priceBreakDown.getCurrencyId());
                holder.invoiceItemPrice.setText(price);
            }
        }

        bindAppliedTags(holder, appointmentSeriesItems.getAppliedDiscount(),
                appointmentSeriesItems.getAppliedMembership(), appointmentSeriesItems.getAppliedPackage());
    }

    /**
     * Binds an AppointmentLineItems row from its getAppointmentProduct() entry, which must be
     * non-null along with its product and price. The quantity text is always set but shown only
     * above 1, so quantity 1 hides it and quantity 3 shows "3". Unlike the rows priced with Price,
     * the currency here comes from the PriceBreakdown's default currency id.
     */
    private void bindServiceItem(InvoiceItemViewHolder holder, AppointmentLineItems appointmentInvoiceItem) {
        holder.invoiceItemName.setText(appointmentInvoiceItem.getAppointmentProduct().getProduct().getName());

        int quantity = appointmentInvoiceItem.getAppointmentProduct().getQuantity();
        holder.invoiceItemQuantity.setText(String.valueOf(quantity));

        if (quantity > 1) {
            holder.invoiceItemQuantity.setVisibility(View.VISIBLE);
        } else {
            holder.invoiceItemQuantity.setVisibility(View.GONE);
        }

        PriceBreakdown priceBreakDown = appointmentInvoiceItem.getAppointmentProduct().getPrice();
        holder.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(priceBreakDown.getSales(), 2, priceBreakDown.getDefaultCurrencyId()));
        bindSoldBy(holder, appointmentInvoiceItem.getAppointmentProduct().getEmployee());
        bindAppliedTags(holder, appointmentInvoiceItem.getAppliedDiscount(),
                appointmentInvoiceItem.getAppliedMembership(), appointmentInvoiceItem.getAppliedPackage());
    }

    /**
     * Shows or hides the package, discount and membership tags independently. A null argument
     * hides its tag. Otherwise the tag shows its action text, or the localized fallback when the
     * action is null or empty, with br tags stripped. For example, a discount whose action is "10%
     * off<br>" shows "10% off".
     */
    private void bindAppliedTags(InvoiceItemViewHolder holder, Discount appliedDiscount,
                                 ChangeMembershipDiscount appliedMembership, PackageDiscount appliedPackage) {
        holder.appliedPackage.setVisibility(View.VISIBLE);

        if (appliedPackage != null) {
            holder.appliedPackage.setVisibility(View.VISIBLE);
            String appliedString;
            if (appliedPackage.getAction() != null && !appliedPackage.getAction().isEmpty()) {
                appliedString = appliedPackage.getAction();
            } else {
                appliedString = Localizer.getInstance().getString(R.string.packages);
            }
            holder.appliedPackage.setText(stripLineBreaks(appliedString));
        } else {
            holder.appliedPackage.setVisibility(View.GONE);
        }

        if (appliedDiscount != null) {
            holder.appliedDiscount.setVisibility(View.VISIBLE);
            String appliedString;
            if (appliedDiscount.getAction() != null && !appliedDiscount.getAction().isEmpty()) {
                appliedString = appliedDiscount.getAction();
            } else {
                appliedString = Localizer.getInstance().getString(R.string.discount);
            }
            holder.appliedDiscount.setText(stripLineBreaks(appliedString));
        } else {
            holder.appliedDiscount.setVisibility(View.GONE);
        }

        if (appliedMembership != null) {
            holder.appliedMembership.setVisibility(View.VISIBLE);
            String appliedString;

            if (appliedMembership.getAction() != null && !appliedMembership.getAction().isEmpty()) {
                appliedString = appliedMembership.getAction();
            } else {
                appliedString = Localizer.getInstance().getString(R.string.membership);
            }

            holder.appliedMembership.setText(stripLineBreaks(appliedString));
        } else {
            holder.appliedMembership.setVisibility(View.GONE);
        }
    }

    /**
     * Binds an AppointmentInvoiceItem row from its getAppointmentService() entry, using the same
     * quantity rule as bindServiceItem (shown only above 1). The requested therapist's full name
     * becomes the sold-by text when present. After the tags are bound, that therapist, even when
     * null, goes straight to CommonUtils.isInvoiceAccessible to decide whether swipe is turned
     * off.
     */
    private void bindClassItem(InvoiceItemViewHolder holder, AppointmentInvoiceItem appointmentInvoiceItem) {
        holder.invoiceItemName.setText(appointmentInvoiceItem.getAppointmentService().getService().getName());
        int quantity = appointmentInvoiceItem.getAppointmentService().getQuantity();
        holder.invoiceItemQuantity.setText(String.valueOf(quantity));

        if (quantity > 1) {
            holder.invoiceItemQuantity.setVisibility(View.VISIBLE);
        } else {
            holder.invoiceItemQuantity.setVisibility(View.GONE);
        }

        PriceBreakdown priceBreakDown = appointmentInvoiceItem.getAppointmentService().getPrice();
        holder.invoiceItemPrice.setText(CommonUtils.formatCurrencyDecimals(priceBreakDown.getSales(), 2, priceBreakDown.getDefaultCurrencyId()));

        if (appointmentInvoiceItem.getAppointmentService().getRequestedTherapist() != null) {
            holder.invoiceItemSoldBy.setText(appointmentInvoiceItem.getAppointmentService().getRequestedTherapist().getFullName());
        }

        bindAppliedTags(holder, appointmentInvoiceItem.getAppliedDiscount(),
                appointmentInvoiceItem.getAppliedMembership(), appointmentInvoiceItem.getAppliedPackage());
        if (!CommonUtils.isInvoiceAccessible(appointmentInvoiceItem.getAppointmentService().getRequestedTherapist())) {
            holder.swipeLayout.setSwipeEnabled(false);
        }
    }

    /**
     * Removes the item from the invoice list chosen by its runtime type, then reports the invoice
     * id, the item's invoice item id and the reason to the listener. List.remove(Object) matches
     * by equals, so the item must still be, or equal, an element of that list. An item of none of
     * these types removes nothing, yet is still reported with a null id.
     */
    private void removeInvoiceItem(Object item, int reasonId, String reason) {
        String name = null;

        if (item instanceof AppointmentLineItems) {
            invoice.getInvoiceProducts().remove(item);
            name = ((AppointmentLineItems) item).getAppointmentProduct().getInvoiceItemId();
        } else if (item instanceof AppliedBenefits) {
            invoice.getInvoiceMemberships().remove(item);
            name = ((AppliedBenefits) item).getAppointmentMembership().getInvoiceItemId();
        } else if (item instanceof AppointmentSeriesItems) {
            invoice.getInvoiceSeriesPackages().remove(item);
            name = ((AppointmentSeriesItems) item).getAppointmentSeriesPackage().getInvoiceItemId();
        } else if (item instanceof InvoiceAppliedDiscounts) {
            invoice.getInvoiceGiftCards().remove(item);
            name = ((InvoiceAppliedDiscounts) item).getAppointmentGiftCard().getInvoiceItemId();
        } else if (item instanceof AppointmentInvoiceItem) {
            invoice.getInvoiceServices().remove(item);
            name = ((AppointmentInvoiceItem) item).getAppointmentService().getInvoiceItemId();
        } else if (item instanceof AppliedItems) {
            invoice.getInvoiceClasses().remove(item);
            name = ((AppliedItems) item).getAppointmentClass().getInvoiceItemId();
        } else if (item instanceof InvoiceDayPackage) {
            invoice.getInvoiceDayPackages().remove(item);
            name = ((InvoiceDayPackage) item).getAppointmentDayPackage().getInvoiceItemId();
        }

        listener.onItemRemoved(invoice.getInvoiceId(), name, reasonId, reason);
    }

    /**
     * onRemoveItem and onEditItem pass a tapped row's item on. onItemRemoved fires from
     * removeInvoiceItem after the item has left the invoice, carrying the reason id and reason
     * text given to confirmDeletion.
     */
    interface InvoiceItemListener {
        void onRemoveItem(Object item);
        void onEditItem(Object item);
        void onItemRemoved(String invoiceId, String name, int reasonId, String reason);
    }

    /**
     * Removes the four spellings <br/>, <BR/>, <BR> and <br> without inserting a space, so
     * "A<br>B" becomes "AB". Other forms such as "<br />" stay in place, and the input must be
     * non-null.
     */
    private String stripLineBreaks(String input) {
        input = input.replace("<br/>", "");
        input = input.replace("<BR/>", "");
        input = input.replace("<BR>", "");
        input = input.replace("<br>", "");
        return input;
    }

    /**
     * Adds one section per non-empty invoice list, in this fixed order: services, classes,
     * products, memberships, gift cards, series packages, day packages. Each section is titled
     * from its localized string. A null invoice, or a null or empty list, adds no section, so an
     * invoice with only gift cards and day packages yields two sections, at indexes 0 and 1.
     * Membership entries pass through InvoiceMessageHelper.INSTANCE.attachFeeMessages before they
     * are added.
     */
    private void buildSections() {
        if (invoice != null) {
            if (invoice.getInvoiceServices() != null && invoice.getInvoiceServices().size() > 0) {
                InvoiceSection invoiceSectionServices = new InvoiceSection();
                invoiceSectionServices.setTitle(Localizer.getInstance().getString(R.string.section_services));
                invoiceSectionServices.items.addAll(invoice.getInvoiceServices());
                sections.add(invoiceSectionServices);
            }

            if (invoice.getInvoiceClasses() != null && invoice.getInvoiceClasses().size() > 0) {
                InvoiceSection invoiceSectionClasses = new InvoiceSection();
                invoiceSectionClasses.setTitle(Localizer.getInstance().getString(R.string.section_classes));
                invoiceSectionClasses.items.addAll(invoice.getInvoiceClasses());
                sections.add(invoiceSectionClasses);
            }

            if (invoice.getInvoiceProducts() != null && invoice.getInvoiceProducts().size() > 0) {
                InvoiceSection invoiceSectionProducts = new InvoiceSection();
                invoiceSectionProducts.setTitle(Localizer.getInstance().getString(R.string.section_products));
                invoiceSectionProducts.items.addAll(invoice.getInvoiceProducts());
                sections.add(invoiceSectionProducts);
            }

            if (invoice.getInvoiceMemberships() != null && invoice.getInvoiceMemberships().size() > 0) {
                InvoiceSection invoiceSectionMemberships = new InvoiceSection();
                invoiceSectionMemberships.setTitle(Localizer.getInstance().getString(R.string.section_membership));
                invoiceSectionMemberships.items.addAll(InvoiceMessageHelper.INSTANCE.attachFeeMessages(invoice.getInvoiceMemberships()));
                sections.add(invoiceSectionMemberships);
            }

            if (invoice.getInvoiceGiftCards() != null && invoice.getInvoiceGiftCards().size() > 0) {
                InvoiceSection invoiceSectionGiftCards = new InvoiceSection();
                invoiceSectionGiftCards.setTitle(Localizer.getInstance().getString(R.string.section_giftcards));
                invoiceSectionGiftCards.items.addAll(invoice.getInvoiceGiftCards());
                sections.add(invoiceSectionGiftCards);
            }

            if (invoice.getInvoiceSeriesPackages() != null && invoice.getInvoiceSeriesPackages().size() > 0) {
                InvoiceSection invoiceSectionPackages = new InvoiceSection();
                invoiceSectionPackages.setTitle(Localizer.getInstance().getString(R.string.section_packages));
                invoiceSectionPackages.items.addAll(invoice.getInvoiceSeriesPackages());
                sections.add(invoiceSectionPackages);
            }

            if (invoice.getInvoiceDayPackages() != null && invoice.getInvoiceDayPackages().size() > 0) {
                InvoiceSection invoiceSectionPackages = new InvoiceSection();
                invoiceSectionPackages.setTitle(Localizer.getInstance().getString(R.string.section_day_packages));
                invoiceSectionPackages.items.addAll(invoice.getInvoiceDayPackages());
                sections.add(invoiceSectionPackages);
            }
        }
    }

    /**
     * Deletes the row recorded by the last remove tap, updating the invoice and the listener
     * first, then the section list, then the view. It relies on selectedSectionPosition and
     * selectedItemPosition still pointing at that row. The reason id and reason are passed on
     * unchanged.
     */
    public void confirmDeletion(int positionId, String reason) {
        removeInvoiceItem(sections.get(selectedSectionPosition).items.get(selectedItemPosition), positionId, reason);

        // Removing by an int index calls List.remove(int), so the row is chosen by position, not
        // by equality.
        sections.get(selectedSectionPosition).items.remove(selectedItemPosition);

        // When a section's last row goes, the whole section is dropped and later sections shift
        // down by one. For example, removing the only row of section 1 of 3 moves section 2 to
        // index 1, and the full refresh then rebinds the remaining sections at their new indexes.
        if (sections.get(selectedSectionPosition).items.size() == 0) {
            sections.remove(selectedSectionPosition);
            notifySectionRemoved(selectedSectionPosition);
            notifyAllSectionsDataSetChanged();
        } else {
            notifySectionItemRemoved(selectedSectionPosition, selectedItemPosition);
            // The header is rebound because its text is formatted with the section's item count.
            notifySectionHeaderChanged(selectedSectionPosition);
        }
    }

    /**
     * Asks for a reason and a comment, then deletes the saved row with the picked reason's id.
     */
    public void showDeleteWithReasonsDialog(List<NamedItem4> reasonItems) {
        // The comments_editor, reasons_spinner, submit and cancel views are looked up only after
        // show(), because an AlertDialog creates its content view when it is first shown.
        final AlertDialog dialogToShow = AuditDialogFactory.createAuditDialog(context, DeleteType.TYPE_DELETE_WITH_REASONS, reasonItems);
        if (!dialogToShow.isShowing() && context != null) {
            dialogToShow.show();

            final EditText commentsEditor = (EditText) dialogToShow.findViewById(R.id.comments_editor);
            final Spinner reasonSpinner = (Spinner) dialogToShow.findViewById(R.id.reasons_spinner);
            TextView submitView = (TextView) dialogToShow.findViewById(R.id.submit);

            submitView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CommonUtils.hideKeyboardFromView(commentsEditor);
                    dialogToShow.dismiss();
                    // The spinner position indexes reasonItems, so the spinner's entries must
                    // match that list's order; for example, position 2 sends
                    // reasonItems.get(2).getId(). The dialog is dismissed before the deletion
                    // runs.
                    confirmDeletion(reasonItems.get(reasonSpinner.getSelectedItemPosition()).getId(), commentsEditor.getText().toString());
                }

            });
            ImageView dialogCloseView = (ImageView) dialogToShow.findViewById(R.id.cancel);
            dialogCloseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The check keeps a second tap after dismissal from doing anything.
                    if (dialogToShow.isShowing()) {
                        CommonUtils.hideKeyboardFromView(commentsEditor);
                        dialogToShow.dismiss();
                    }
                }
            });

        }
    }

    /**
     * Asks only for a yes or no. OK deletes the recorded row with reason id -1 and a fixed reason
     * text, and Cancel only dismisses the dialog.
     */
    public void showDeleteDialog() {
        final AlertDialog dialogToShow = AuditDialogFactory.createAuditDialog(context, DeleteType.TYPE_DELETE, null);
        if (!dialogToShow.isShowing() && context != null) {
            dialogToShow.show();

            final Button okButton = (Button) dialogToShow.findViewById(R.id.ok_view);
            final Button cancelButton = (Button) dialogToShow.findViewById(R.id.cancel_view);

            okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDeletion(-1, "Not interested");
                            dialogToShow.dismiss();
                        }
                    }
            );
            cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialogToShow.dismiss();
                        }
                    }
            );
        }
    }

    /**
     * Rebinds every row so that onBindItemViewHolder applies the new flag to each row's swipe
     * setting.
     */
    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
        notifyAllSectionsDataSetChanged();
    }
}
