/*
 * Shows the line items of one invoice at checkout in a RecyclerView: services, products,
 * memberships, gift cards and series packages. getItemCount flattens the invoice's five lists into
 * the shared items list in that order. getItemViewType maps each entry's class to a view type, and
 * onCreateViewHolder inflates a layout for that type. onBindViewHolder fills in the name, price,
 * refund strike-through and staff badge or photo. The hosting Context must implement
 * VHOnClickListener, which receives taps on service and product prices when price adjustment is on
 * in the global invoice settings.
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
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.InvoiceSettings;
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

public class CheckOutItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. Any value
     * other than these five makes onCreateViewHolder return a null holder.
     */
    private static final int TYPE_SERVICE = 100;
    private static final int TYPE_PRODUCT = 200;
    private static final int TYPE_MEMBERSHIP = 300;
    private static final int TYPE_SERIES_PACKAGE = 400;
    private static final int TYPE_GIFT_CARD = 500;
    /**
     * Flat list of invoice entries of mixed classes, refilled by getItemCount. getItemViewType and
     * onBindViewHolder index into it by position, so they see whatever the last getItemCount call
     * built.
     */
    private List<Object> items;
    private Context context;
    /**
     * Source of both the items and the refund list. It is held by reference, so changes made to
     * this Invoice object appear the next time getItemCount rebuilds the list.
     */
    private Invoice invoice;
    /**
     * Overwritten by the constructor's orderStatus. Binding compares it against 4 to decide
     * whether service and product prices stay tappable.
     */
    private int invoiceStatus = -99;
    /**
     * Read once from AppGlobals at construction. Its isEnablePriceAdjustment flag gates the price
     * tag, the price color and the click handling.
     */
    private InvoiceSettings invoiceSettings;
    /**
     * Resolved once so binding does not look up colors for every row. colorPrimary marks a
     * tappable price, and blackColor marks a price shown while invoiceStatus is 4.
     */
    private int colorPrimary;
    private int blackColor;
    /**
     * Created lazily by displayImage on its first request and reused for every later image.
     */
    private ResizeOptions resizeOptions;

    /**
     * The context must implement VHOnClickListener, or the cast below throws ClassCastException.
     * items starts empty and is first filled when RecyclerView calls getItemCount.
     */
    public CheckOutItemsAdapter(Context context, int orderStatus, Invoice invoice) {
        this.context = context;
        this.invoice = invoice;
        this.items = new ArrayList<>();
        invoiceSettings = AppGlobals.getInstance().getInvoiceSettings();
        colorPrimary = context.getResources().getColor(R.color.colorPrimary);
        blackColor = context.getResources().getColor(R.color.black);
        vhOnClickListener = (VHOnClickListener) context;
        invoiceStatus = orderStatus;

    }

    /**
     * Product and service rows get their own layouts. Membership, series package and gift card
     * rows all inflate list_item_checkout_membership, which is why their holders look up the same
     * view ids. An unknown viewType leaves holder null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        View view;

        if (viewType == TYPE_PRODUCT) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_product, parent, false);
            holder = new ProductViewHolder(view);
        } else if (viewType == TYPE_SERVICE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_service, parent, false);
            holder = new ServiceViewHolder(view);
        } else if (viewType == TYPE_MEMBERSHIP) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_membership, parent, false);
            holder = new MembershipViewHolder(view);
        } else if (viewType == TYPE_SERIES_PACKAGE) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_membership, parent, false);
            holder = new SeriesPackageViewHolder(view);
        } else if (viewType == TYPE_GIFT_CARD) {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_membership, parent, false);
            holder = new GiftCardViewHolder(view);
        }
        return holder;
    }

    /**
     * A branch runs only when both the holder class and the item class match, so a mismatched pair
     * binds nothing. Every branch sets the name, price and staff badge. Service and product rows
     * also look up a refund and wire the price tap.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder != null) {
            if (viewHolder instanceof ServiceViewHolder && items.get(position) instanceof AppointmentInvoiceItem) {
                final ServiceViewHolder holder = (ServiceViewHolder) viewHolder;
                double amount = 0;
                final AppointmentInvoiceItem finalInvoiceService = (AppointmentInvoiceItem) items.get(position);

                // An empty name clears the text, so a recycled row does not keep a previous
                // service's name.
                if (!Utilities.isEmptyOrNull(finalInvoiceService.getAppointmentService().getService().getName())) {
                    holder.tvServiceName.setText(finalInvoiceService.getAppointmentService().getService().getName());
                } else {
                    holder.tvServiceName.setText("");
                }

                // An applied package is checked before an applied membership. Either one shows its
                // action text and prices the row at getFinalTotal, while a plain service shows the
                // sales price. amount keeps the chosen figure for the refund step below.
                if (finalInvoiceService.getAppliedPackage() != null && !Utilities.isEmptyOrNull(finalInvoiceService.getAppliedPackage().getAction())) {
                    holder.tvMemShipAction.setVisibility(View.VISIBLE);
                    holder.tvMemShipAction.setText(finalInvoiceService.getAppliedPackage().getAction());
                    if (finalInvoiceService.getAppointmentService().getPrice() != null) {
                        amount = finalInvoiceService.getAppointmentService().getPrice().getFinalTotal();
                        holder.tvServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(amount, 2, finalInvoiceService.getAppointmentService().getPrice().getCurrencyId().intValue()));
                    }
                } else if (finalInvoiceService.getAppliedMembership() != null && !Utilities.isEmptyOrNull(finalInvoiceService.getAppliedMembership().getAction())) {
                    holder.tvMemShipAction.setVisibility(View.VISIBLE);
                    holder.tvMemShipAction.setText(finalInvoiceService.getAppliedMembership().getAction());
                    if (finalInvoiceService.getAppointmentService().getPrice() != null) {
                        amount = finalInvoiceService.getAppointmentService().getPrice().getFinalTotal();
                        holder.tvServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(amount, 2, finalInvoiceService.getAppointmentService().getPrice().getCurrencyId().intValue()));
                    }
                } else {
                    // Hiding the label stops a recycled row from keeping the action text of an
                    // earlier package or membership row.
                    holder.tvMemShipAction.setVisibility(View.GONE);
                    {
                        if (finalInvoiceService.getAppointmentService().getPrice() != null) {
                            amount = finalInvoiceService.getAppointmentService().getPrice().getSales();
                            holder.tvServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(amount, 2, finalInvoiceService.getAppointmentService().getPrice().getCurrencyId().intValue()));
                        }
                    }
                }


                // The unit-price line appears only for quantities above 1. The sales value is
                // appended as a raw double, so sales 25.0 and quantity 3 read as the currency
                // symbol followed by 25.0 x 3. This line skips the two-decimal formatting used for
                // the main price.
                if (finalInvoiceService.getAppointmentService().getQuantity() > 1 &&
                        finalInvoiceService.getAppointmentService().getPrice() != null &&
                        finalInvoiceService.getAppointmentService().getPrice() != null) {
                    StringBuilder builder = new StringBuilder(CurrencyUtilities.getCurrencySymbol(finalInvoiceService.getAppointmentService().getPrice().getCurrencyId().intValue()));
                    builder.append(finalInvoiceService.getAppointmentService().getPrice().getSales()).append(" x ").append(finalInvoiceService.getAppointmentService().getQuantity());
                    holder.tvServiceItemPrice.setText(builder.toString());
                    holder.tvServiceItemPrice.setVisibility(View.VISIBLE);
                } else {
                    holder.tvServiceItemPrice.setVisibility(View.GONE);
                }

                //set Therapist details
                if (finalInvoiceService.getAppointmentService().getRequestedTherapist() != null) {
                    // This marks the therapist model object itself as selected while binding.
                    finalInvoiceService.getAppointmentService().getRequestedTherapist().setSelected(true);
                    // Gender 1 picks the male indicator and 2 the female one. Any other value
                    // leaves whatever background the view already had.
                    if (finalInvoiceService.getAppointmentService().getRequestedTherapist().getGender() == 1) {
                        holder.tvTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                    } else if (finalInvoiceService.getAppointmentService().getRequestedTherapist().getGender() == 2) {
                        holder.tvTherapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                    }

                    holder.tvTherapistName.setText(Utilities.getTherapistInitials(finalInvoiceService.getAppointmentService().getRequestedTherapist()));
                    // The photo view is shown only when a 100px vanity URL exists. Otherwise it is
                    // hidden and only the initials badge remains.
                    if (finalInvoiceService.getAppointmentService().getRequestedTherapist().getVanityImageUrlPx100() != null) {
                        holder.sdvTherapistImage.setVisibility(View.VISIBLE);
                        displayImage(holder.sdvTherapistImage, finalInvoiceService.getAppointmentService().getRequestedTherapist().getVanityImageUrlPx100());
                    } else
                        holder.sdvTherapistImage.setVisibility(View.GONE);
                } else {
                    // With no requested therapist object, Utilities.setTherapistGender styles the
                    // badge from the requested gender, and no photo is shown.
                    Utilities.setTherapistGender(holder.tvTherapistName, finalInvoiceService.getAppointmentService().getRequestedTherapistGender(), finalInvoiceService.getAppointmentService().getRequestedTherapist());
                    holder.sdvTherapistImage.setVisibility(View.GONE);
                }

                // Linear search of the invoice refund list by invoice item id, stopping at the
                // first match. The service's invoice item id must be non-null because equals is
                // called on it.
                InvoiceRefundItem refundItem = null;
                if (invoice.getRefundItems() != null) {
                    for (int i = 0; i < invoice.getRefundItems().size(); i++) {
                        if (finalInvoiceService.getAppointmentService().getInvoiceItemId().equals(invoice.getRefundItems().get(i).getInvoiceItemId())) {
                            refundItem = invoice.getRefundItems().get(i);
                            break;
                        }
                    }
                }

                // This step runs after the price text is set. The current price text is copied
                // into the old-price view and struck through, then amount is reduced by the
                // refund. Example: finalTotal 60 and refund 15 show 60 struck through and 45 as
                // the price.
                if (refundItem != null) {

                    holder.tvServiceOldPrice.setVisibility(View.VISIBLE);
                    holder.tvServiceOldPrice.setText(holder.tvServicePrice.getText());
                    holder.tvServiceOldPrice.setPaintFlags(holder.tvServiceOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    amount -= refundItem.getRefundAmount();
                    if (finalInvoiceService.getAppointmentService().getPrice() != null) {
                        String newAmount = Utilities.getPriceStringWithCurrencySymbol(amount, 2, finalInvoiceService.getAppointmentService().getPrice().getCurrencyId().intValue());
                        holder.tvServicePrice.setText(newAmount);
                    }

                } else {
                    holder.tvServiceOldPrice.setVisibility(View.GONE);
                }

                // The row position is stored as the view tag. When invoiceStatus is 4 the price is
                // drawn black and no listener is attached here. Otherwise a tap hands this service
                // item to the host listener, and the price is drawn in colorPrimary.
                if (invoiceSettings.isEnablePriceAdjustment()) {
                    holder.tvServicePrice.setTag(position);
                    if (invoiceStatus == 4) {
                        holder.tvServicePrice.setTextColor(blackColor);
                    } else {
                        holder.tvServicePrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                vhOnClickListener.onServicePriceClickListener(finalInvoiceService);
                            }
                        });
                        holder.tvServicePrice.setTextColor(colorPrimary);
                    }
                }

            } else if (viewHolder instanceof ProductViewHolder && items.get(position) instanceof AppointmentLineItems) {
                final ProductViewHolder holder = (ProductViewHolder) viewHolder;
                // Product rows follow the same steps as services, but with no package or
                // membership action and with an employee instead of a requested therapist.
                final AppointmentLineItems finalInvoiceProduct = (AppointmentLineItems) items.get(position);

                if (!Utilities.isEmptyOrNull(finalInvoiceProduct.getAppointmentProduct().getProduct().getName())) {
                    holder.tvProductName.setText(finalInvoiceProduct.getAppointmentProduct().getProduct().getName());
                }
                // priceAmount keeps the sales figure so the refund below can subtract from it. It
                // stays 0 when the appointment product has no price.
                double priceAmount = 0;
                if (finalInvoiceProduct.getAppointmentProduct().getPrice() != null) {
                    priceAmount = finalInvoiceProduct.getAppointmentProduct().getPrice().getSales();
                    // The main price uses the appointment product's sales value with the currency
                    // id from the nested product's price. The quantity line shows the nested
                    // product's unit sales price followed by x and the quantity.
                    holder.tvProductPrice.setText(Utilities.getPriceStringWithCurrencySymbol(priceAmount, 2, finalInvoiceProduct.getAppointmentProduct().getProduct().getPrice().getCurrencyId().intValue()));
                    holder.tvProductQuantity.setText(Utilities.getPriceStringWithCurrencySymbol(finalInvoiceProduct.getAppointmentProduct().getProduct().getPrice().getSales(), 2, finalInvoiceProduct.getAppointmentProduct().getProduct().getPrice().getCurrencyId().intValue()));
                    holder.tvProductQuantity.append(" x " + finalInvoiceProduct.getAppointmentProduct().getQuantity());
                }

                // With an employee, the initials badge and optional photo replace the product
                // image. Without one the product image shows instead, and the badge is set
                // INVISIBLE so it keeps its space in the layout.
                if (finalInvoiceProduct.getAppointmentProduct().getEmployee() != null) {
                    holder.tvProductEmpName.setVisibility(View.VISIBLE);
                    holder.cnivProductImg.setVisibility(View.INVISIBLE);
                    Employee emp = finalInvoiceProduct.getAppointmentProduct().getEmployee();
                    // This marks the employee model object as selected while binding, as the
                    // service branch does for therapists.
                    emp.setSelected(true);
                    if (emp.getGender() == 1) {
                        holder.tvProductEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                    } else if (emp.getGender() == 2) {
                        holder.tvProductEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                    }
                    holder.tvProductEmpName.setText(Utilities.getEmployeeInitials(emp));
                    if (finalInvoiceProduct.getAppointmentProduct().getEmployee().getVanityImageUrlPx100() != null) {
                        holder.sdvTherapistImage.setVisibility(View.VISIBLE);
                        displayImage(holder.sdvTherapistImage, finalInvoiceProduct.getAppointmentProduct().getEmployee().getVanityImageUrlPx100());
                    } else
                        holder.sdvTherapistImage.setVisibility(View.GONE);
                } else {
                    holder.tvProductEmpName.setVisibility(View.INVISIBLE);
                    holder.cnivProductImg.setVisibility(View.VISIBLE);
                    holder.sdvTherapistImage.setVisibility(View.GONE);
                }

                // Same first-match search by invoice item id as for services.
                InvoiceRefundItem refundItem = null;
                if (invoice.getRefundItems() != null) {
                    for (int i = 0; i < invoice.getRefundItems().size(); i++) {
                        if (finalInvoiceProduct.getAppointmentProduct().getInvoiceItemId().equals(invoice.getRefundItems().get(i).getInvoiceItemId())) {
                            refundItem = invoice.getRefundItems().get(i);
                            break;
                        }
                    }
                }

                // Same strike-through as for services. Example: sales 20 and refund 5 show 20
                // struck through and 15 as the price.
                if (refundItem != null) {

                    holder.tvProductOldPrice.setVisibility(View.VISIBLE);
                    holder.tvProductOldPrice.setText(holder.tvProductPrice.getText());
                    holder.tvProductOldPrice.setPaintFlags(holder.tvProductOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    priceAmount -= refundItem.getRefundAmount();
                    String newAmount = Utilities.getPriceStringWithCurrencySymbol(priceAmount, 2, finalInvoiceProduct.getAppointmentProduct().getProduct().getPrice().getCurrencyId().intValue());
                    holder.tvProductPrice.setText(newAmount);

                } else {
                    holder.tvProductOldPrice.setVisibility(View.GONE);
                }

                // Same price-adjust rule as for services, but the product item is reported through
                // onProductPriceClickListener.
                if (invoiceSettings.isEnablePriceAdjustment()) {
                    holder.tvProductPrice.setTag(position);
                    if (invoiceStatus == 4) {
                        holder.tvProductPrice.setTextColor(blackColor);
                    } else {
                        holder.tvProductPrice.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                vhOnClickListener.onProductPriceClickListener(finalInvoiceProduct);
                            }
                        });
                        holder.tvProductPrice.setTextColor(colorPrimary);
                    }
                }
            } else if (viewHolder instanceof MembershipViewHolder && items.get(position) instanceof AppliedBenefits) {
                // Membership rows show only the name, sales price and staff badge. There is no
                // refund lookup and no price tap.
                final MembershipViewHolder holder = (MembershipViewHolder) viewHolder;
                final AppliedBenefits finalInvoiceMembership = (AppliedBenefits) items.get(position);
                if (!Utilities.isEmptyOrNull(finalInvoiceMembership.getAppointmentMembership().getMembership().getName())) {
                    holder.tvMembershipName.setText(finalInvoiceMembership.getAppointmentMembership().getMembership().getName());
                }

                if (finalInvoiceMembership.getAppointmentMembership().getPrice() != null) {
                    double amount = finalInvoiceMembership.getAppointmentMembership().getPrice().getSales();
                    holder.tvMembershipPrice.setText(Utilities.getPriceStringWithCurrencySymbol(amount, 2, finalInvoiceMembership.getAppointmentMembership().getPrice().getCurrencyId().intValue()));
                }

                // Same employee badge logic as product rows, but no fallback image is shown when
                // the employee is absent.
                if (finalInvoiceMembership.getAppointmentMembership().getEmployee() != null) {
                    holder.tvMembershipEmpName.setVisibility(View.VISIBLE);
                    Employee emp = finalInvoiceMembership.getAppointmentMembership().getEmployee();
                    emp.setSelected(true);
                    if (emp.getGender() == 1) {
                        holder.tvMembershipEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                    } else if (emp.getGender() == 2) {
                        holder.tvMembershipEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                    }
                    holder.tvMembershipEmpName.setText(Utilities.getEmployeeInitials(emp));
                    if (finalInvoiceMembership.getAppointmentMembership().getEmployee().getVanityImageUrlPx100() != null) {
                        holder.sdvTherapistImage.setVisibility(View.VISIBLE);
                        displayImage(holder.sdvTherapistImage, finalInvoiceMembership.getAppointmentMembership().getEmployee().getVanityImageUrlPx100());
                    } else
                        holder.sdvTherapistImage.setVisibility(View.GONE);
                } else {
                    holder.tvMembershipEmpName.setVisibility(View.INVISIBLE);
                    holder.sdvTherapistImage.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof GiftCardViewHolder && items.get(position) instanceof InvoiceAppliedDiscounts) {
                final GiftCardViewHolder holder = (GiftCardViewHolder) viewHolder;
                // Gift card rows use the same badge pattern as memberships, with the card code as
                // the title.
                final InvoiceAppliedDiscounts finalInvoiceGiftCard = (InvoiceAppliedDiscounts) items.get(position);
                // A gift card with no code falls back to the gift_card string resource.
                if (finalInvoiceGiftCard.getAppointmentGiftCard().getGiftCard().getCode() != null) {
                    holder.tvGiftcardName.setText(finalInvoiceGiftCard.getAppointmentGiftCard().getGiftCard().getCode());
                } else {
                    holder.tvGiftcardName.setText(R.string.gift_card);
                }

                // Unlike the other rows, this price is formatted with the invoice-level currency
                // rather than the gift card's own price currency. No null check guards either
                // price here.
                String amount = Utilities.getPriceStringWithCurrencySymbol(finalInvoiceGiftCard.getAppointmentGiftCard().getPrice().getSales(), 2, invoice.getPrice().getCurrencyId().intValue());
                holder.tvGiftcardPrice.setText(amount);

                // Same employee badge and photo rule as memberships.
                if (finalInvoiceGiftCard.getAppointmentGiftCard().getEmployee() != null) {
                    holder.tvGiftcardEmpName.setVisibility(View.VISIBLE);
                    Employee emp = finalInvoiceGiftCard.getAppointmentGiftCard().getEmployee();
                    emp.setSelected(true);
                    if (emp.getGender() == 1) {
                        holder.tvGiftcardEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                    } else if (emp.getGender() == 2) {
                        holder.tvGiftcardEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                    }
                    holder.tvGiftcardEmpName.setText(Utilities.getEmployeeInitials(emp));
                    if (finalInvoiceGiftCard.getAppointmentGiftCard().getEmployee().getVanityImageUrlPx100() != null) {
                        holder.sdvTherapistImage.setVisibility(View.VISIBLE);
                        displayImage(holder.sdvTherapistImage, finalInvoiceGiftCard.getAppointmentGiftCard().getEmployee().getVanityImageUrlPx100());
                    } else
                        holder.sdvTherapistImage.setVisibility(View.GONE);
                } else {
                    holder.tvGiftcardEmpName.setVisibility(View.INVISIBLE);
                    holder.sdvTherapistImage.setVisibility(View.GONE);
                }
            } else if (viewHolder instanceof SeriesPackageViewHolder && items.get(position) instanceof AppointmentSeriesItems) {
                final SeriesPackageViewHolder holder = (SeriesPackageViewHolder) viewHolder;
                // Series package rows mirror membership rows, using the package name and the
                // series package's own price and employee.
                final AppointmentSeriesItems invoiceSeriesPackage = (AppointmentSeriesItems) items.get(position);
                if (!Utilities.isEmptyOrNull(invoiceSeriesPackage.getAppointmentSeriesPackage().getPackage().getName())) {
                    holder.tvSeriesPackageName.setText(invoiceSeriesPackage.getAppointmentSeriesPackage().getPackage().getName());
                }

                if (invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice() != null) {
                    double amount = invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice().getSales();
                    holder.tvSeriesPackagePrice.setText(Utilities.getPriceStringWithCurrencySymbol(amount, 2, invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice().getCurrencyId().intValue()));
                }

                // Same employee badge and photo rule as memberships.
                if (invoiceSeriesPackage.getAppointmentSeriesPackage().getEmployee() != null) {
                    holder.tvSeriesPackageEmpName.setVisibility(View.VISIBLE);
                    Employee emp = invoiceSeriesPackage.getAppointmentSeriesPackage().getEmployee();
                    emp.setSelected(true);
                    if (emp.getGender() == 1) {
                        holder.tvSeriesPackageEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                    } else if (emp.getGender() == 2) {
                        holder.tvSeriesPackageEmpName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                    }
                    holder.tvSeriesPackageEmpName.setText(Utilities.getEmployeeInitials(emp));
                    if (invoiceSeriesPackage.getAppointmentSeriesPackage().getEmployee().getVanityImageUrlPx100() != null) {
                        holder.sdvTherapistImage.setVisibility(View.VISIBLE);
                        displayImage(holder.sdvTherapistImage, invoiceSeriesPackage.getAppointmentSeriesPackage().getEmployee().getVanityImageUrlPx100());
                    } else
                        holder.sdvTherapistImage.setVisibility(View.GONE);
                } else {
                    holder.tvSeriesPackageEmpName.setVisibility(View.INVISIBLE);
                    holder.sdvTherapistImage.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Classes are checked in a fixed order, and every unmatched entry is treated as a service. The
     * service branch of onBindViewHolder then checks whether that entry really is an
     * AppointmentInvoiceItem.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof AppointmentLineItems) {
            return TYPE_PRODUCT;
        } else if (items.get(position) instanceof AppliedBenefits) {
            return TYPE_MEMBERSHIP;
        } else if (items.get(position) instanceof AppointmentSeriesItems) {
            return TYPE_SERIES_PACKAGE;
        } else if (items.get(position) instanceof InvoiceAppliedDiscounts) {
            return TYPE_GIFT_CARD;
        } else {
            return TYPE_SERVICE;
        }
    }

    /**
     * Appends services, products, memberships, gift cards and series packages in that order,
     * skipping null lists, and returns their summed size. Example: 2 services, 1 product and a
     * null membership list give a count of 3, with the product at position 2. A null invoice gives
     * 0 and leaves items empty.
     */
    @Override
    public int getItemCount() {
        int count = 0;
        // rebuilt from the invoice on every call
        items.clear();
        if (invoice != null) {
            if (invoice.getInvoiceServices() != null) {
                count = invoice.getInvoiceServices().size();
                items.addAll(invoice.getInvoiceServices());
            }

            if (invoice.getInvoiceProducts() != null) {
                count += invoice.getInvoiceProducts().size();
                items.addAll(invoice.getInvoiceProducts());
            }

            if (invoice.getInvoiceMemberships() != null) {
                count += invoice.getInvoiceMemberships().size();
                items.addAll(invoice.getInvoiceMemberships());
            }

            if (invoice.getInvoiceGiftCards() != null) {
                count += invoice.getInvoiceGiftCards().size();
                items.addAll(invoice.getInvoiceGiftCards());
            }

            if (invoice.getInvoiceSeriesPackages() != null) {
                count += invoice.getInvoiceSeriesPackages().size();
                items.addAll(invoice.getInvoiceSeriesPackages());
            }
        }
        return count;
    }

    /**
     * Caches the service row views once per inflation so binding does not repeat findViewById.
     * ivServiceTherapist and ivServiceRemove are looked up but never touched by binding.
     */
    public class ServiceViewHolder extends RecyclerView.ViewHolder {
        ImageView ivServiceTherapist, ivServiceRemove;
        TextView tvTherapistName, tvServiceName, tvServicePrice, tvServiceOldPrice, tvMemShipAction, tvServiceItemPrice;
        SimpleDraweeView sdvTherapistImage;

        public ServiceViewHolder(View view) {
            super(view);
            ivServiceTherapist = (ImageView) view.findViewById(R.id.iv_service_therapist);
            tvTherapistName = (TextView) view.findViewById(R.id.tv_appt_therapist_name);
            ivServiceRemove = (ImageView) view.findViewById(R.id.iv_service_remove);
            ivServiceRemove = (ImageView) view.findViewById(R.id.iv_service_remove);
            tvServiceName = (TextView) view.findViewById(R.id.tv_service_name);
            tvServicePrice = (TextView) view.findViewById(R.id.tv_add_service_price);
            tvServiceOldPrice = (TextView) view.findViewById(R.id.tv_add_service_old_price);
            tvMemShipAction = (TextView) view.findViewById(R.id.tv_add_service_ms_action);
            tvServiceItemPrice = (TextView) view.findViewById(R.id.tv_add_service_item_price);
            sdvTherapistImage = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Product row views. cnivProductImg is shown whenever the product has no employee, and
     * ivProductRemove and ivProductAdd are looked up but not bound.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        ImageView cnivProductImg, ivProductRemove, ivProductAdd;
        CustomTextView tvProductName, tvProductEmpName, tvProductPrice, tvProductOldPrice, tvProductQuantity;
        SimpleDraweeView sdvTherapistImage;

        public ProductViewHolder(View view) {
            super(view);
            cnivProductImg = (ImageView) view.findViewById(R.id.cniv_product_img);
            tvProductName = (CustomTextView) view.findViewById(R.id.tv_product_name);
            tvProductEmpName = (CustomTextView) view.findViewById(R.id.tv_appt_emp_name);
            tvProductPrice = (CustomTextView) view.findViewById(R.id.tv_product_price);
            tvProductOldPrice = (CustomTextView) view.findViewById(R.id.tv_product_old_price);
            ivProductRemove = (ImageView) view.findViewById(R.id.iv_product_remove);
            tvProductQuantity = (CustomTextView) view.findViewById(R.id.tv_product_quantity);
            ivProductAdd = (ImageView) view.findViewById(R.id.iv_product_add);
            sdvTherapistImage = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Reads ids from list_item_checkout_membership, the layout shared with gift card and series
     * package rows.
     */
    public class MembershipViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvMembershipName;
        CustomTextView tvMembershipEmpName;
        CustomTextView tvMembershipPrice;
        SimpleDraweeView sdvTherapistImage;

        public MembershipViewHolder(View view) {
            super(view);
            tvMembershipName = (CustomTextView) view.findViewById(R.id.tv_membership_name);
            tvMembershipEmpName = (CustomTextView) view.findViewById(R.id.tv_appt_emp_name);
            tvMembershipPrice = (CustomTextView) view.findViewById(R.id.tv_membership_price);
            sdvTherapistImage = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Uses the same membership-layout ids, with tv_membership_name showing the card code and
     * tv_membership_price its amount.
     */
    public class GiftCardViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvGiftcardName;
        CustomTextView tvGiftcardEmpName;
        CustomTextView tvGiftcardPrice;
        SimpleDraweeView sdvTherapistImage;

        public GiftCardViewHolder(View view) {
            super(view);
            tvGiftcardName = (CustomTextView) view.findViewById(R.id.tv_membership_name);
            tvGiftcardEmpName = (CustomTextView) view.findViewById(R.id.tv_appt_emp_name);
            tvGiftcardPrice = (CustomTextView) view.findViewById(R.id.tv_membership_price);
            sdvTherapistImage = (SimpleDraweeView) view.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Assigns without casts, relying on the generic findViewById to infer each view type from the
     * field.
     */
    public class SeriesPackageViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvSeriesPackageName;
        CustomTextView tvSeriesPackageEmpName;
        CustomTextView tvSeriesPackagePrice;
        SimpleDraweeView sdvTherapistImage;

        public SeriesPackageViewHolder(View view) {
            super(view);
            tvSeriesPackageName = view.findViewById(R.id.tv_membership_name);
            tvSeriesPackageEmpName = view.findViewById(R.id.tv_appt_emp_name);
            tvSeriesPackagePrice = view.findViewById(R.id.tv_membership_price);
            sdvTherapistImage = view.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Builds a Fresco request for url with progressive rendering, auto-rotation and animation
     * playback turned off, resized to a square of background_size_initial pixels. Passing the
     * view's old controller lets Fresco reuse it when a recycled row gets a new image. Every
     * caller shown checks the URL for null before calling.
     */
    private void displayImage(final SimpleDraweeView view, String url) {
        try {
            if (url != null) {
                // Logs each requested image URL through Trace.
                Trace.d("Image: " + url);

                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                requestBuilder.setProgressiveRenderingEnabled(false);
                requestBuilder.setAutoRotateEnabled(false);
                // The dimension is read once. The same ResizeOptions serves every row, because all
                // staff photos decode to the same square size.
                if (resizeOptions == null) {
                    int size = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
                    resizeOptions = new ResizeOptions(size, size);
                }
                requestBuilder.setResizeOptions(resizeOptions);
                DraweeController controller = Fresco
                        .newDraweeControllerBuilder()
                        .setImageRequest(requestBuilder.build())
                        .setOldController(view.getController())
                        .setAutoPlayAnimations(false).build();
                view.setController(controller);
            } else {
                view.setImageURI(url);
            }
        } catch (Exception e) {

        }
    }

    /******** Price Adjust Section **********/
    private VHOnClickListener vhOnClickListener;

    /**
     * Implemented by the hosting Context. Each callback receives the tapped item object taken from
     * the invoice, not its position.
     */
    public interface VHOnClickListener {
        void onServicePriceClickListener(AppointmentInvoiceItem invoiceService);

        void onProductPriceClickListener(AppointmentLineItems invoiceProduct);
    }
}
