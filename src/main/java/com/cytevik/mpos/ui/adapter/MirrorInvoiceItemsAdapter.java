/*
 * Renders an invoice's line items as a read-only RecyclerView list. getItemCount flattens the
 * invoice's service, product, membership, gift card and series package lists into one items list,
 * in that order, and returns its size. getItemViewType and onBindViewHolder then read items by
 * position, so they rely on getItemCount having refilled that list from the current invoice. Each
 * item class maps to a view type; onCreateViewHolder inflates a matching layout and holder, and
 * onBindViewHolder fills in the name, price and assigned staff member, plus any refund from the
 * invoice's refund items for services and products. displayImage loads staff photos through Fresco
 * with one shared resize setting.
 */
package com.cytevik.mpos.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.CurrencyUtilities;
import com.cytevik.mpos.util.Trace;
import com.cytevik.mpos.util.Utilities;

import java.util.ArrayList;
import java.util.List;

public class MirrorInvoiceItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type ids returned by getItemViewType and tested in onCreateViewHolder. This adapter
     * uses them only to tell rows apart, so the five values just need to be distinct.
     */
    private static final int TYPE_PRODUCT = 200;
    private static final int TYPE_SERVICE = 100;
    private static final int TYPE_MEMBERSHIP = 300;
    private static final int TYPE_SERIES_PACKAGE = 400;
    private static final int TYPE_GIFT_CARD = 500;
    /**
     * Flattened rows, rebuilt on every getItemCount call. It holds references to the invoice's own
     * item objects, so binding reads those objects and also changes them, since setSelected(true)
     * is called on their employees.
     */
    private List<Object> items;
    private Context context;
    /**
     * Source of every row, of the refund items applied to services and products, and of the
     * currency used for gift card prices. It is assigned only in the constructor.
     */
    private Invoice invoice;
    private String changedInvoiceItemId;

    public MirrorInvoiceItemsAdapter(Context context, Invoice invoice, String changedInvoiceItemId) {
        this.context = context;
        this.invoice = invoice;

        // Starts empty, so no row can be looked up by position until getItemCount has filled the
        // list.
        this.items = new ArrayList<>();
        this.changedInvoiceItemId = changedInvoiceItemId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Membership, series package and gift card rows share the membership layout, so their
        // three holders look up the same view ids. Only products and services have layouts of
        // their own.
        if (viewType == TYPE_PRODUCT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_product, parent, false);
            return new ProductViewHolder(view);
        } else if (viewType == TYPE_SERVICE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_service, parent, false);
            return new ServiceViewHolder(view);
        } else if (viewType == TYPE_MEMBERSHIP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_membership, parent, false);
            return new MembershipViewHolder(view);
        } else if (viewType == TYPE_SERIES_PACKAGE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_membership, parent, false);
            return new SeriesPackageViewHolder(view);
        } else if (viewType == TYPE_GIFT_CARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_membership, parent, false);
            return new GiftCardViewHolder(view);
        }
        // Reached only for an id other than the five constants. getItemViewType never returns such
        // an id, and onBindViewHolder returns early on a null holder.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder == null) {
            return;
        }
        // Each branch needs both the holder class and the item class to match. A pair that matches
        // no branch falls through them all, and the recycled view keeps what it showed before.
        if ((holder instanceof ServiceViewHolder) && (items.get(position) instanceof AppointmentInvoiceItem)) {
            InvoiceRefundItem refundItem = null;
            double priceAfter = 0;
            ServiceViewHolder serviceViewHolder = (ServiceViewHolder) holder;
            AppointmentInvoiceItem invoiceService = (AppointmentInvoiceItem) items.get(position);
            // The empty-string fallback clears the name a recycled holder may still carry from an
            // earlier row.
            if (!Utilities.isEmptyOrNull(invoiceService.getAppointmentService().getService().getName())) {
                serviceViewHolder.tvServiceName.setText(invoiceService.getAppointmentService().getService().getName());
            } else {
                serviceViewHolder.tvServiceName.setText("");
            }

            // A package action is checked before a membership action. Either one shows its action
            // label and the line's final total instead of its sales price. For example, a sales
            // price of 80 covered by a package with a final total of 0 shows the label and 0.00.
            // priceAfter keeps the amount shown, for the refund step below, and stays 0 when the
            // line has no price.
            if (invoiceService.getAppliedPackage() != null && !Utilities.isEmptyOrNull(invoiceService.getAppliedPackage().getAction())) {
                serviceViewHolder.tvMemShipAction.setVisibility(View.VISIBLE);
                serviceViewHolder.tvMemShipAction.setText(invoiceService.getAppliedPackage().getAction());
                if (invoiceService.getAppointmentService().getPrice() != null) {
                    priceAfter = invoiceService.getAppointmentService().getPrice().getFinalTotal();
                    serviceViewHolder.tvServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(priceAfter, 2,
                            invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                }
            } else if (invoiceService.getAppliedMembership() != null && !Utilities.isEmptyOrNull(invoiceService.getAppliedMembership().getAction())) {
                serviceViewHolder.tvMemShipAction.setVisibility(View.VISIBLE);
                serviceViewHolder.tvMemShipAction.setText(invoiceService.getAppliedMembership().getAction());
                if (invoiceService.getAppointmentService().getPrice() != null) {
                    priceAfter = invoiceService.getAppointmentService().getPrice().getFinalTotal();
                    serviceViewHolder.tvServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(priceAfter, 2,
                            invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                }
            } else {
                // With no action the label is removed from the layout, and the line's sales price
                // is shown.
                serviceViewHolder.tvMemShipAction.setVisibility(View.GONE);
                if (invoiceService.getAppointmentService().getPrice() != null) {
                    priceAfter = invoiceService.getAppointmentService().getPrice().getSales();
                    serviceViewHolder.tvServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(priceAfter, 2,
                            invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                }
            }
            // The unit-price line appears only for quantities above 1, and only when both the line
            // price and the service's catalogue price exist. It takes the currency symbol from the
            // line price but the amount from the catalogue sales price, appended as a raw number
            // rather than through the two-decimal formatter, then " x " and the quantity.
            if (invoiceService.getAppointmentService().getQuantity() > 1 && invoiceService.getAppointmentService().getPrice() != null
                    && invoiceService.getAppointmentService().getService().getPrice() != null) {
                StringBuilder itemPrice = new StringBuilder(CurrencyUtilities.
                        getCurrencySymbol(invoiceService.getAppointmentService().getPrice().getCurrencyId()))
                        .append(invoiceService.getAppointmentService().getService().getPrice().getSales())
                        .append(" x ").append(invoiceService.getAppointmentService().getQuantity());
                serviceViewHolder.tvServiceItemPrice.setText(itemPrice.toString());
                serviceViewHolder.tvServiceItemPrice.setVisibility(View.VISIBLE);
            } else {
                serviceViewHolder.tvServiceItemPrice.setVisibility(View.GONE);
            }
            // Binding marks the requested therapist model as selected. Gender 1 picks the male
            // background and 2 the female one; any other value leaves whatever background the
            // recycled view already had.
            if (invoiceService.getAppointmentService().getRequestedTherapist() != null) {
                invoiceService.getAppointmentService().getRequestedTherapist().setSelected(true);
                if (invoiceService.getAppointmentService().getRequestedTherapist().getGender() == 1) {
                    serviceViewHolder.tvTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                } else if (invoiceService.getAppointmentService().getRequestedTherapist().getGender() == 2) {
                    serviceViewHolder.tvTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                serviceViewHolder.tvTherapistName.setText(Utilities.getTherapistInitials(invoiceService.getAppointmentService().getRequestedTherapist()));
                // The photo is shown only when the therapist has a 100px vanity image URL;
                // otherwise the photo view is removed.
                if (invoiceService.getAppointmentService().getRequestedTherapist().getVanityImageUrlPx100() != null) {
                    serviceViewHolder.sdvTherapistImage.setVisibility(View.VISIBLE);
                    displayImage(serviceViewHolder.sdvTherapistImage, invoiceService.getAppointmentService().getRequestedTherapist().getVanityImageUrlPx100());
                } else {
                    serviceViewHolder.sdvTherapistImage.setVisibility(View.GONE);
                }
            } else {
                // Without a named therapist, Utilities.setTherapistGender styles the label from
                // the requested gender, and the photo is hidden.
                Utilities.setTherapistGender(serviceViewHolder.tvTherapistName,
                        invoiceService.getAppointmentService().getRequestedTherapistGender(),
                        invoiceService.getAppointmentService().getRequestedTherapist());
                serviceViewHolder.sdvTherapistImage.setVisibility(View.GONE);
            }

            // Linear scan for the first refund entry whose invoice item id matches this row; later
            // matches are ignored. equals is called on the row's id, so that id must be non-null
            // whenever the invoice has refund items.
            if(invoice.getRefundItems()!=null)
                for(int k=0;k<invoice.getRefundItems().size();k++) {
                    if(invoiceService.getAppointmentService().getInvoiceItemId().equals(invoice.getRefundItems().get(k).getInvoiceItemId())) {
                        refundItem = invoice.getRefundItems().get(k);
                        break;
                    }
                }

            // The struck-through old price copies whatever tvServicePrice shows at this point, and
            // the main price becomes priceAfter minus the refund amount. For example, a final
            // total of 50 with a refund of 20 shows 50 struck through and 30 below it.
            if(refundItem!=null) {
                serviceViewHolder.tvServiceOldPrice.setVisibility(View.VISIBLE);
                serviceViewHolder.tvServiceOldPrice.setText(serviceViewHolder.tvServicePrice.getText());
                serviceViewHolder.tvServiceOldPrice.setPaintFlags(serviceViewHolder.tvServiceOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                if (invoiceService.getAppointmentService().getPrice() != null) {
                    String refundedPrice = Utilities.getPriceStringWithCurrencySymbol((priceAfter-refundItem.getRefundAmount()), 2,
                            invoiceService.getAppointmentService().getPrice().getCurrencyId());
                    serviceViewHolder.tvServicePrice.setText(refundedPrice);
                }
            }
            else
                serviceViewHolder.tvServiceOldPrice.setVisibility(View.GONE);

        } else if ((holder instanceof ProductViewHolder) && (items.get(position) instanceof AppointmentLineItems)) {
            InvoiceRefundItem refundItem = null;
            // Stays 0 when the line has no price, so a refund would then show a negative amount.
            double price = 0;
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            AppointmentLineItems invoiceProduct = (AppointmentLineItems) items.get(position);
            if (!Utilities.isEmptyOrNull(invoiceProduct.getAppointmentProduct().getProduct().getName())) {
                productViewHolder.tvProductName.setText(invoiceProduct.getAppointmentProduct().getProduct().getName());
            }
            // The main price is the line's sales price. The quantity line shows the product's
            // catalogue unit price with two decimals, then " x " and the quantity. For example, a
            // unit price of 12 and a quantity of 2 give the formatted 12.00 followed by " x 2".
            if (invoiceProduct.getAppointmentProduct().getPrice() != null) {
                price = invoiceProduct.getAppointmentProduct().getPrice().getSales();
                productViewHolder.tvProductPrice.setText(Utilities.getPriceStringWithCurrencySymbol(price, 2, invoiceProduct.getAppointmentProduct().getPrice().getCurrencyId()));
                productViewHolder.tvProductQuantity.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceProduct.getAppointmentProduct().getProduct().getPrice().getSales(),
                        2, invoiceProduct.getAppointmentProduct().getProduct().getPrice().getCurrencyId()));
                productViewHolder.tvProductQuantity.append(" x " + invoiceProduct.getAppointmentProduct().getQuantity());
            }

            // When an employee is assigned, their initials take the place of the product image.
            // INVISIBLE is used here rather than GONE, so the hidden view still takes its layout
            // space and the row keeps the same arrangement in both states.
            if (invoiceProduct.getAppointmentProduct().getEmployee() != null) {
                productViewHolder.tvProductEmpName.setVisibility(View.VISIBLE);
                productViewHolder.cnivProductImg.setVisibility(View.INVISIBLE);
                Employee selectedEmployee = invoiceProduct.getAppointmentProduct().getEmployee();
                selectedEmployee.setSelected(true);
                if (selectedEmployee.getGender() == 1) {
                    productViewHolder.tvProductEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                } else if (selectedEmployee.getGender() == 2) {
                    productViewHolder.tvProductEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                productViewHolder.tvProductEmpName.setText(Utilities.getEmployeeInitials(selectedEmployee));
                // The same 100px vanity URL rule as for service therapists decides whether the
                // employee photo is shown.
                if (invoiceProduct.getAppointmentProduct().getEmployee().getVanityImageUrlPx100() != null) {
                    productViewHolder.sdvTherapistImage.setVisibility(View.VISIBLE);
                    displayImage(productViewHolder.sdvTherapistImage, invoiceProduct.getAppointmentProduct().getEmployee().getVanityImageUrlPx100());
                } else {
                    productViewHolder.sdvTherapistImage.setVisibility(View.GONE);
                }
            } else {
                productViewHolder.tvProductEmpName.setVisibility(View.INVISIBLE);
                productViewHolder.cnivProductImg.setVisibility(View.VISIBLE);
                productViewHolder.sdvTherapistImage.setVisibility(View.GONE);
            }
            // Same first-match refund lookup as for services, keyed on the product line's invoice
            // item id.
            if(invoice.getRefundItems()!=null)
                for(int k=0;k<invoice.getRefundItems().size();k++) {
                    if(invoiceProduct.getAppointmentProduct().getInvoiceItemId().equals(invoice.getRefundItems().get(k).getInvoiceItemId())) {
                        refundItem = invoice.getRefundItems().get(k);
                        break;
                    }
                }
            // Same strike-through display as for services. Here the currency for the refunded
            // amount comes from the product's catalogue price, not from the line price used for
            // the main price.
            if(refundItem!=null) {
                productViewHolder.tvProductOldPrice.setVisibility(View.VISIBLE);
                productViewHolder.tvProductOldPrice.setText(productViewHolder.tvProductPrice.getText());
                productViewHolder.tvProductOldPrice.setPaintFlags(productViewHolder.tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                String refundedPrice = Utilities.getPriceStringWithCurrencySymbol((price-refundItem.getRefundAmount()), 2,
                        invoiceProduct.getAppointmentProduct().getProduct().getPrice().getCurrencyId());

                productViewHolder.tvProductPrice.setText(refundedPrice);
            }
            else
                productViewHolder.tvProductOldPrice.setVisibility(View.GONE);
        } else if ((holder instanceof MembershipViewHolder) && (items.get(position) instanceof AppliedBenefits)) {
            MembershipViewHolder membershipViewHolder = (MembershipViewHolder) holder;
            // Memberships, gift cards and series packages show only name, price and employee; no
            // refund lookup is done for them.
            AppliedBenefits membership = (AppliedBenefits) items.get(position);

            if (!Utilities.isEmptyOrNull(membership.getAppointmentMembership().getMembership().getName())) {
                membershipViewHolder.tvMembershipName.setText(membership.getAppointmentMembership().getMembership().getName());
            }
            if (membership.getAppointmentMembership().getPrice() != null) {
                double price = membership.getAppointmentMembership().getPrice().getSales();
                membershipViewHolder.tvMembershipPrice.setText(Utilities.getPriceStringWithCurrencySymbol(price, 2,
                        membership.getAppointmentMembership().getPrice().getCurrencyId()));
            }
            // The employee handling matches products: the model is marked selected, the background
            // follows gender 1 or 2, initials are set, and the photo follows the vanity URL.
            if (membership.getAppointmentMembership().getEmployee() != null) {
                membershipViewHolder.tvMembershipEmpName.setVisibility(View.VISIBLE);
                Employee selectedEmployee = membership.getAppointmentMembership().getEmployee();
                selectedEmployee.setSelected(true);
                if (selectedEmployee.getGender() == 1) {
                    membershipViewHolder.tvMembershipEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                } else if (selectedEmployee.getGender() == 2) {
                    membershipViewHolder.tvMembershipEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                membershipViewHolder.tvMembershipEmpName.setText(Utilities.getEmployeeInitials(selectedEmployee));
                if (membership.getAppointmentMembership().getEmployee().getVanityImageUrlPx100() != null) {
                    membershipViewHolder.sdvTherapistImage.setVisibility(View.VISIBLE);
                    displayImage(membershipViewHolder.sdvTherapistImage, membership.getAppointmentMembership().getEmployee().getVanityImageUrlPx100());
                } else {
                    membershipViewHolder.sdvTherapistImage.setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE keeps the label's space when no employee is assigned; the photo is
                // removed entirely.
                membershipViewHolder.tvMembershipEmpName.setVisibility(View.INVISIBLE);
                membershipViewHolder.sdvTherapistImage.setVisibility(View.GONE);
            }
        }
        else if ((holder instanceof GiftCardViewHolder) && (items.get(position) instanceof InvoiceAppliedDiscounts)) {
            GiftCardViewHolder giftCardViewHolder = (GiftCardViewHolder) holder;
            InvoiceAppliedDiscounts  giftCard = (InvoiceAppliedDiscounts) items.get(position);

            // A null code falls back to the generic gift card string. An empty code is not null,
            // so it is shown as an empty name.
            if(giftCard.getAppointmentGiftCard().getGiftCard().getCode() != null) {
                giftCardViewHolder.tvGiftcardName.setText(giftCard.getAppointmentGiftCard().getGiftCard().getCode());
            }
            else{
                giftCardViewHolder.tvGiftcardName.setText(R.string.gift_card);
            }
            // The amount is the gift card line's sales price, but the currency comes from the
            // invoice-level price, not from the item. The line price is read without a null check,
            // unlike the other row kinds.
            String price = Utilities.getPriceStringWithCurrencySymbol(giftCard.getAppointmentGiftCard().
                    getPrice().getSales(), 2, invoice.getPrice().getCurrencyId());
            giftCardViewHolder.tvGiftcardPrice.setText(price);
            if(giftCard.getAppointmentGiftCard().getEmployee() != null) {
                giftCardViewHolder.tvGiftcardEmpName.setVisibility(View.VISIBLE);
                Employee selectedEmployee = giftCard.getAppointmentGiftCard().getEmployee();
                selectedEmployee.setSelected(true);
                if(selectedEmployee.getGender() == 1) {
                    giftCardViewHolder.tvGiftcardEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                }
                else if (selectedEmployee.getGender() == 2) {
                    giftCardViewHolder.tvGiftcardEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                giftCardViewHolder.tvGiftcardEmpName.setText(Utilities.getEmployeeInitials(selectedEmployee));
                if(giftCard.getAppointmentGiftCard().getEmployee().getVanityImageUrlPx100() != null) {
                    giftCardViewHolder.sdvTherapistImage.setVisibility(View.VISIBLE);
                    displayImage(giftCardViewHolder.sdvTherapistImage, giftCard.getAppointmentGiftCard().getEmployee().getVanityImageUrlPx100());
                }
                else {
                    giftCardViewHolder.sdvTherapistImage.setVisibility(View.GONE);
                }
            }
            else {
                giftCardViewHolder.tvGiftcardEmpName.setVisibility(View.INVISIBLE);
                giftCardViewHolder.sdvTherapistImage.setVisibility(View.GONE);
            }
        }
        else if ((holder instanceof SeriesPackageViewHolder) && (items.get(position) instanceof AppointmentSeriesItems)) {
            SeriesPackageViewHolder seriesPackageViewHolder = (SeriesPackageViewHolder) holder;
            // Series package rows use the membership layout's name, price and employee views under
            // series-specific field names.
            AppointmentSeriesItems isp = (AppointmentSeriesItems) items.get(position);

            // The name is set only when non-empty, so a recycled holder keeps its previous name
            // for an empty one.
            if(!Utilities.isEmptyOrNull(isp.getAppointmentSeriesPackage().getPackage().getName()))
                seriesPackageViewHolder.tvSeriesPackageName.setText(isp.getAppointmentSeriesPackage().getPackage().getName());

            if (isp.getAppointmentSeriesPackage().getPrice() != null) {
                double price = isp.getAppointmentSeriesPackage().getPrice().getSales();
                seriesPackageViewHolder.tvSeriesPackagePrice.setText(Utilities.getPriceStringWithCurrencySymbol(price, 2,
                        isp.getAppointmentSeriesPackage().getPrice().getCurrencyId()));
            }
            if (isp.getAppointmentSeriesPackage().getEmployee() != null) {
                seriesPackageViewHolder.tvSeriesPackageEmpName.setVisibility(View.VISIBLE);
                Employee selectedEmployee = isp.getAppointmentSeriesPackage().getEmployee();
                selectedEmployee.setSelected(true);
                if (selectedEmployee.getGender() == 1) {
                    seriesPackageViewHolder.tvSeriesPackageEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                } else if (selectedEmployee.getGender() == 2) {
                    seriesPackageViewHolder.tvSeriesPackageEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                seriesPackageViewHolder.tvSeriesPackageEmpName.setText(Utilities.getEmployeeInitials(selectedEmployee));
                if (isp.getAppointmentSeriesPackage().getEmployee().getVanityImageUrlPx100() != null) {
                    seriesPackageViewHolder.sdvTherapistImage.setVisibility(View.VISIBLE);
                    displayImage(seriesPackageViewHolder.sdvTherapistImage, isp.getAppointmentSeriesPackage().getEmployee().getVanityImageUrlPx100());
                } else {
                    seriesPackageViewHolder.sdvTherapistImage.setVisibility(View.GONE);
                }
            }
            else {
                seriesPackageViewHolder.tvSeriesPackageEmpName.setVisibility(View.INVISIBLE);
                seriesPackageViewHolder.sdvTherapistImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Item classes are tested in this order. Anything that is not a product, membership, series
     * package or gift card is reported as a service. A new item class added to getItemCount must
     * also be added here and in onBindViewHolder. Otherwise it gets a service holder, fails the
     * AppointmentInvoiceItem check when bound, and is left unbound.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof AppointmentLineItems) {
            return TYPE_PRODUCT;
        } else if (items.get(position) instanceof AppliedBenefits) {
            return TYPE_MEMBERSHIP;
        }
        else if (items.get(position) instanceof AppointmentSeriesItems) {
            return TYPE_SERIES_PACKAGE;
        }
        else if (items.get(position) instanceof InvoiceAppliedDiscounts) {
            return TYPE_GIFT_CARD;
        }
        return TYPE_SERVICE;
    }

    @Override
    public int getItemCount() {
        // RecyclerView calls this whenever it needs the count, so every call clears and rebuilds
        // items from the invoice's current lists. The running size always equals items.size(),
        // because each list is counted at the point it is added. For example, 2 services, 1
        // product, no memberships and 1 gift card give items [service, service, product, gift
        // card] and a return value of 4.
        int size = 0;
        items.clear();

        // A null invoice, or one whose lists are all null, yields zero rows.
        if (invoice != null) {
            if (invoice.getInvoiceServices() != null) {
                size = invoice.getInvoiceServices().size();
                items.addAll(invoice.getInvoiceServices());
            }
            if (invoice.getInvoiceProducts() != null) {
                size += invoice.getInvoiceProducts().size();
                items.addAll(invoice.getInvoiceProducts());
            }
            if (invoice.getInvoiceMemberships() != null) {
                size += invoice.getInvoiceMemberships().size();
                items.addAll(invoice.getInvoiceMemberships());
            }
            if (invoice.getInvoiceGiftCards() != null) {
                size += invoice.getInvoiceGiftCards().size();
                items.addAll(invoice.getInvoiceGiftCards());
            }
            if (invoice.getInvoiceSeriesPackages() != null) {
                size += invoice.getInvoiceSeriesPackages().size();
                items.addAll(invoice.getInvoiceSeriesPackages());
            }
        }
        return size;
    }

    /**
     * Holds the views of the service layout. Binding sets the therapist label and photo, the name,
     * the current and old prices, the unit-price line and the action label.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView ivServiceTherapist, ivServiceRemove;
        TextView tvTherapistName, tvServicePrice, tvServiceName, tvServiceOldPrice, tvServiceItemPrice, tvMemShipAction;
        SimpleDraweeView sdvTherapistImage;

        /**
         * findViewById results are cast directly, so each id must exist in
         * list_item_checkout_service with a compatible view class.
         */
        public ServiceViewHolder(View itemView) {
            super(itemView);
            ivServiceTherapist = (ImageView) itemView.findViewById(R.id.iv_service_therapist);
            tvTherapistName = (TextView) itemView.findViewById(R.id.tv_appt_therapist_name);
            ivServiceRemove = (ImageView) itemView.findViewById(R.id.iv_service_remove);
            ivServiceRemove = (ImageView) itemView.findViewById(R.id.iv_service_remove);
            tvServiceName = (TextView) itemView.findViewById(R.id.tv_service_name);
            tvServicePrice = (TextView) itemView.findViewById(R.id.tv_add_service_price);
            tvServiceOldPrice = (TextView) itemView.findViewById(R.id.tv_add_service_old_price);
            tvMemShipAction = (TextView) itemView.findViewById(R.id.tv_add_service_ms_action);
            tvServiceItemPrice = (TextView) itemView.findViewById(R.id.tv_add_service_item_price);
            sdvTherapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Holds the views of the product layout. Its text fields are cast to CustomTextView, so the
     * layout must use that class for these ids or creating the holder throws a ClassCastException.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvProductName, tvProductEmpName, tvProductPrice, tvProductQuantity, tvProductOldPrice;
        ImageView ivProductRemove, ivProductAdd, cnivProductImg;
        SimpleDraweeView sdvTherapistImage;

        public ProductViewHolder(View itemView) {
            super(itemView);
            cnivProductImg = (ImageView) itemView.findViewById(R.id.cniv_product_img);
            tvProductName = (CustomTextView) itemView.findViewById(R.id.tv_product_name);
            tvProductEmpName = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            tvProductPrice = (CustomTextView) itemView.findViewById(R.id.tv_product_price);
            tvProductOldPrice = (CustomTextView) itemView.findViewById(R.id.tv_product_old_price);
            ivProductRemove = (ImageView) itemView.findViewById(R.id.iv_product_remove);
            tvProductQuantity = (CustomTextView) itemView.findViewById(R.id.tv_product_quantity);
            ivProductAdd = (ImageView) itemView.findViewById(R.id.iv_product_add);
            sdvTherapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Also describes the layout used by series package and gift card rows, which read the same
     * three text ids and photo id.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvMembershipName, tvMembershipEmpName, tvMembershipPrice;
        SimpleDraweeView sdvTherapistImage;

        public MembershipViewHolder(View itemView) {
            super(itemView);
            tvMembershipName = (CustomTextView) itemView.findViewById(R.id.tv_membership_name);
            tvMembershipEmpName = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            tvMembershipPrice = (CustomTextView) itemView.findViewById(R.id.tv_membership_price);
            sdvTherapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Reuses the membership layout's name, employee and price ids for the gift card code, staff
     * initials and amount.
     */
    public class GiftCardViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvGiftcardName, tvGiftcardEmpName, tvGiftcardPrice;
        SimpleDraweeView sdvTherapistImage;

        public GiftCardViewHolder(View itemView) {
            super(itemView);
            tvGiftcardName = (CustomTextView) itemView.findViewById(R.id.tv_membership_name);
            tvGiftcardEmpName = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            tvGiftcardPrice = (CustomTextView) itemView.findViewById(R.id.tv_membership_price);
            sdvTherapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Reuses the membership layout's ids in the same way for series package rows.
     */
    public class SeriesPackageViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvSeriesPackageName, tvSeriesPackageEmpName, tvSeriesPackagePrice;
        SimpleDraweeView sdvTherapistImage;

        public SeriesPackageViewHolder(View itemView) {
            super(itemView);
            tvSeriesPackageName = (CustomTextView) itemView.findViewById(R.id.tv_membership_name);
            tvSeriesPackageEmpName = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            tvSeriesPackagePrice = (CustomTextView) itemView.findViewById(R.id.tv_membership_price);
            sdvTherapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Loads a staff photo into a SimpleDraweeView through Fresco.
     */
    private void displayImage(SimpleDraweeView sdv, String utl) {
        try {
            if (utl != null) {
                // Logs each URL before it is requested.
                Trace.d("Image: " + utl);
                ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(utl));
                // Progressive rendering, auto-rotation and animation autoplay are all turned off,
                // so the image is shown only once fully decoded and without EXIF-based rotation.
                builder.setProgressiveRenderingEnabled(false);
                builder.setAutoRotateEnabled(false);
                // The first call reads background_size_initial and builds a square ResizeOptions
                // from it; every later image reuses that instance.
                if (resizeOptions == null) {
                    int backgroundSize = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
                    resizeOptions = new ResizeOptions(backgroundSize, backgroundSize);
                }
                builder.setResizeOptions(resizeOptions);
                DraweeController controller;
                // Passing the view's current controller lets Fresco reuse it when a recycled
                // holder is rebound to a new URL.
                controller = Fresco.newDraweeControllerBuilder().setImageRequest(builder.build())
                        .setOldController(sdv.getController())
                        .setAutoPlayAnimations(false).build();
                sdv.setController(controller);
            } else {
                // A null URL clears the view through setImageURI. The callers in this file check
                // for null first, so they always take the branch above.
                sdv.setImageURI(utl);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * A single resize setting shared by every image this adapter loads. It stays null until the
     * first displayImage call and is never recomputed afterwards.
     */
    private ResizeOptions resizeOptions;
}
