/*
 * Turns an invoice into checkout list rows for a RecyclerView, one row per service, product,
 * membership, package or gift card item. getItemCount flattens the invoice's item lists into the
 * shared items list. getItemViewType and onBindViewHolder then index that list by position, and
 * onCreateViewHolder pairs each view-type code with a holder class. Binding fills prices,
 * subtracts any refund recorded on the invoice, shows the assigned employee and loads their photo
 * through Fresco. When price adjustment is enabled, tapping a service or product price calls back
 * into the hosting context through InvoiceActionListener.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.session.AppSession;

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
import com.cytevik.mpos.model.InvoiceSettings;
import com.cytevik.mpos.model.Employee;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;
import com.cytevik.mpos.ui.custom.CustomTextView;
import com.cytevik.mpos.util.AppLog;
import com.cytevik.mpos.util.CommonUtils;
import com.cytevik.mpos.util.CurrencyCodes;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

import java.util.ArrayList;
import java.util.List;

public class CheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * Used to resolve the dimension that sizes the Fresco resize options the first time an image
     * is loaded.
     */
    private Context context;
    /**
     * Holds the mode passed to the constructor. When price adjustment is enabled and this equals
     * 4, prices are drawn in black and no click listener is attached.
     */
    private int viewMode = -99;
    private Invoice invoice;
    /**
     * Read once in the constructor from the AppSession singleton's service catalog, so later
     * catalog changes are not seen by this adapter.
     */
    private InvoiceSettings permissions;
    /**
     * Both colors are resolved once at construction and reused for every price view that can be
     * adjusted.
     */
    private int primaryColor;
    private int blackColor;
    private InvoiceActionListener listener;
    /**
     * Flattened rows in display order. getItemCount rebuilds this list, and every position lookup
     * elsewhere indexes into it.
     */
    private List<Object> items;
    /**
     * Created lazily by loadImage and then shared by every image request the adapter makes.
     */
    private ResizeOptions resizeOptions;


    /**
     * The context must implement InvoiceActionListener, because the constructor casts it directly
     * and a context that does not implement it throws ClassCastException here.
     */
    public CheckoutAdapter (Context context, int mode, Invoice invoice)
    {
        this.context = context;
        this.invoice = invoice;
        this.items = new ArrayList<>();
        this.permissions = AppSession.getInstance().getServiceCatalog();
        this.primaryColor = context.getResources().getColor(R.color.colorPrimary);
        this.blackColor = context.getResources().getColor(R.color.black);
        this.listener = (InvoiceActionListener) context;
        this.viewMode = mode;
    }

    /**
     * Replaces items with a new list on every call and concatenates the invoice's lists in a fixed
     * order: services, products, memberships, packages, then gift cards. A null list is skipped.
     * For example, 2 services, 1 product, no memberships, a null package list and 1 gift card give
     * a count of 4: positions 0 and 1 are services, 2 is the product and 3 is the gift card. The
     * returned count always equals items.size().
     */
    @Override
    public int getItemCount()
    {
        this.items = new ArrayList<>();
        int count = 0;

        // A null invoice leaves items empty and returns 0, so nothing is bound.
        if (invoice != null)
        {
            if (invoice.getServiceItems() != null)
            {
                count += invoice.getServiceItems().size();
                items.addAll(invoice.getServiceItems());
            }

            if (invoice.getProductItems() != null)
            {
                count += invoice.getProductItems().size();
                items.addAll(invoice.getProductItems());
            }

            if (invoice.getMembershipItems() != null)
            {
                count += invoice.getMembershipItems().size();
                items.addAll(invoice.getMembershipItems());
            }

            if (invoice.getPackageItems() != null)
            {
                count += invoice.getPackageItems().size();
                items.addAll(invoice.getPackageItems());
            }

            if (invoice.getGiftCardItems() != null)
            {
                count += invoice.getGiftCardItems().size();
                items.addAll(invoice.getGiftCardItems());
            }

            return count;
        }
        else
        {
            return count;
        }
    }

    /**
     * Picks the code from the runtime class of the element at this position. The codes must match
     * the branches in onCreateViewHolder. Any element of a class not listed here falls through to
     * 100 and gets a ServiceHolder.
     */
    @Override
    public int getItemViewType (int position)
    {
        if (items.get(position) instanceof AppointmentLineItems)
        {
            return 200;
        }
        else if (items.get(position) instanceof AppliedBenefits)
        {
            return 300;
        }
        else if (items.get(position) instanceof AppointmentSeriesItems)
        {
            return 400;
        }
        if (items.get(position) instanceof InvoiceAppliedDiscounts)
        {
            return 500;
        }

        // Service rows are the default. The ServiceHolder branch of onBindViewHolder binds only
        // AppointmentInvoiceItem elements, so a default-typed element of any other class leaves
        // the row as inflated.
        return 100;
    }

    /**
     * Each branch checks both the holder class and the element class, so it runs only when they
     * match, as produced by getItemViewType and onCreateViewHolder. Each branch sets the
     * visibility of its optional views on both paths, so a recycled row does not keep the state of
     * the item it showed before.
     */
    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder vh, int position)
    {
        if (vh == null)
        {
            return;
        }
        // The number shown as the row's price before any refund. The refund step subtracts from
        // it, so that step must run after the price step.
        double calculatedPrice = 0.0;

        if (vh instanceof ServiceHolder && items.get(position) instanceof AppointmentInvoiceItem)
        {
            final ServiceHolder holder = (ServiceHolder) vh;
            final AppointmentInvoiceItem item = (AppointmentInvoiceItem) items.get(position);

            // An empty or null service name clears the text instead of leaving a recycled row's
            // old name.
            if (!CommonUtils.isNullOrEmpty(item.getAppointment().getService().getName()))
            {
                holder.i.setText(item.getAppointment().getService().getName());
            }
            else
            {
                holder.i.setText("");
            }

            // A benefit with a label takes priority over a fallback benefit. Both show the label
            // and price the row at getBenefitPrice, and only when neither is present does the row
            // use getSalePrice.
            if (item.getBenefit() != null && !CommonUtils.isNullOrEmpty(item.getBenefit().getLabel()))
            {
                holder.b.setVisibility(View.VISIBLE);
                holder.b.setText(item.getBenefit().getLabel());
                if (item.getAppointment().getPrice() != null)
                {
                    calculatedPrice = item.getAppointment().getPrice().getBenefitPrice();
                    holder.d.setText(CommonUtils.formatCurrencyDecimals(calculatedPrice, 2, item.getAppointment().getPrice().getCurrencyId().intValue()));
                }
            }
            else if (item.getFallbackBenefit() != null && !CommonUtils.isNullOrEmpty(item.getFallbackBenefit().getLabel()))
            {
                // Same as the benefit branch above, but the label comes from the fallback benefit.
                holder.b.setVisibility(View.VISIBLE);
                holder.b.setText(item.getFallbackBenefit().getLabel());
                if (item.getAppointment().getPrice() != null)
                {
                    calculatedPrice = item.getAppointment().getPrice().getBenefitPrice();
                    holder.d.setText(CommonUtils.formatCurrencyDecimals(calculatedPrice, 2, item.getAppointment().getPrice().getCurrencyId().intValue()));
                }
            }
            //Default Price
            else
            {
                // With no benefit label, the label view is hidden so a recycled row does not show
                // a previous item's benefit.
                holder.b.setVisibility(View.GONE);
                //Final Price
                if (item.getAppointment().getPrice() != null)
                {
                    calculatedPrice = item.getAppointment().getPrice().getSalePrice();
                    holder.d.setText(CommonUtils.formatCurrencyDecimals(calculatedPrice, 2, item.getAppointment().getPrice().getCurrencyId().intValue()));
                }

            }
            //Quantity Price
            if (item.getAppointment().getQuantity() > 1 && item.getAppointment().getPrice() != null)
            {
                if (item.getAppointment().getPrice() != null)
                {
                    // Appends the raw sale price, not the formatted one, after the currency
                    // symbol. For example, a sale price of 25.0 with quantity 3 gives the symbol
                    // followed by "25.0 x 3". Quantities of 1 or less hide this view.
                    StringBuilder builder = new StringBuilder(CurrencyCodes.getSymbol(item.getAppointment().getPrice().getCurrencyId().intValue()))
                            .append(item.getAppointment().getPrice().getSalePrice())
                            .append(" x ")
                            .append(item.getAppointment().getQuantity());
                    holder.c.setText(builder.toString());
                    holder.c.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                holder.c.setVisibility(View.GONE);
            }

            //Employee Data
            if (item.getAppointment().getTherapist() != null)
            {
                // Marks the therapist model object as selected, changing the invoice's data as
                // well as the display.
                item.getAppointment().getTherapist().setSelected(true);
                // A gender of 1 or 2 selects the indicator background. Any other value leaves the
                // background the recycled view already had.
                if (item.getAppointment().getTherapist().getGender() == 1)
                {
                    holder.g.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                }
                else if (item.getAppointment().getTherapist().getGender() == 2)
                {
                    holder.g.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }

                holder.g.setText(CommonUtils.getTherapistName(item.getAppointment().getTherapist()));

                if (item.getAppointment().getTherapist().getImageUrl() != null)
                {
                    // The photo view is shown only when a URL exists, and loadImage is called only
                    // with that non-null URL.
                    holder.j.setVisibility(View.VISIBLE);
                    loadImage(holder.j, item.getAppointment().getTherapist().getImageUrl());
                }
                else
                {
                    holder.j.setVisibility(View.GONE);
                }
            }
            else
            {
                // With no assigned therapist, the name view is filled from the appointment's
                // therapist preference instead, and the photo is hidden.
                CommonUtils.showTherapistPreference(holder.g, item.getAppointment().getTherapistPreference(), item.getAppointment().getTherapist());
                holder.j.setVisibility(View.GONE);
            }

            //Handle Refund data
            InvoiceRefundItem refundItem = null;
            // Finds the first refund entry whose itemId equals this appointment's id. Later
            // matches are ignored because of the break.
            if (invoice.getRefundItems() != null)
            {
                for (int i = 0; i < invoice.getRefundItems().size(); i++)
                {
                    if (item.getAppointment().getId().equals(invoice.getRefundItems().get(i).getItemId()))
                    {
                        refundItem = invoice.getRefundItems().get(i);
                        break;
                    }
                }
            }

            //refund data
            if (refundItem != null)
            {
                // Copies the text already in the price view, so this must follow the price step.
                // For example, a benefit price of 50.00 with a refund of 20.00 shows 50.00 struck
                // through and 30.00 as the current price.
                holder.e.setVisibility(View.VISIBLE);
                holder.e.setText(holder.d.getText());
                holder.e.setPaintFlags(holder.e.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                calculatedPrice = calculatedPrice - refundItem.getRefundAmount();
                String formatedPrice = CommonUtils.formatCurrencyDecimals(calculatedPrice, 2, item.getAppointment().getPrice().getCurrencyId());
                holder.d.setText(formatedPrice);
            }
            else
            {
                holder.e.setVisibility(View.GONE);
            }

            //Permissions & Price Adjustment
            if (permissions.isEnablePriceAdjustment())
            {
                // The position is stored as the price view's tag whenever adjustment is enabled,
                // whatever the view mode.
                holder.d.setTag(position);
                if (viewMode == 4)
                {
                    holder.d.setTextColor(blackColor);
                }
                else
                {
                    // The listener captures this row's item, so a tap reports the item that was
                    // bound, not whatever the position holds later.
                    holder.d.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick (View view)
                        {
                            listener.onServiceAction(item);
                        }
                    });

                    holder.d.setTextColor(primaryColor);
                }
            }
        }
        else if (vh instanceof ProductHolder && items.get(position) instanceof AppointmentLineItems)
        {
            // Product rows: the element is an AppointmentLineItems, and its line item supplies the
            // name, price, employee and id.
            final ProductHolder holder = (ProductHolder) vh;
            final AppointmentLineItems item = (AppointmentLineItems) items.get(position);

            //Name
            if (!CommonUtils.isNullOrEmpty(item.getLineItem().getProduct().getName()))
            {
                holder.c.setText(item.getLineItem().getProduct().getName());
            }

            //Price Calculation
            if (item.getLineItem().getPrice() != null)
            {
                // The line item's sale price drives calculatedPrice and the main price view. Both
                // views are formatted with the product's own currency id.
                calculatedPrice = item.getLineItem().getPrice().getSalePrice();
                holder.e.setText(CommonUtils.formatCurrencyDecimals(item.getLineItem().getPrice().getSalePrice(), 2, item.getLineItem().getProduct().getPrice().getCurrencyId().intValue()));
                // The quantity view shows the product's catalog sale price, formatted, followed by
                // " x " and the line quantity. For example, a catalog price of 12 and quantity 2
                // gives the formatted 12 followed by " x 2".
                holder.h.setText(CommonUtils.formatCurrencyDecimals(item.getLineItem().getProduct().getPrice().getSalePrice(), 2, item.getLineItem().getProduct().getPrice().getCurrencyId().intValue()));
                holder.h.append(" x " + item.getLineItem().getQuantity());
            }

            //Employee Data
            if (item.getLineItem().getEmployee() != null)
            {
                // The employee name view and the view bound to cniv_product_img swap visibility:
                // one is shown and the other is set INVISIBLE, so the space each takes stays
                // reserved.
                holder.d.setVisibility(View.VISIBLE);
                holder.b.setVisibility(View.INVISIBLE);
                Employee employee = item.getLineItem().getEmployee();
                employee.setSelected(true);

                if (employee.getGender() == 1)
                {
                    holder.d.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                }
                else if (employee.getGender() == 2)
                {
                    holder.d.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                holder.d.setText(CommonUtils.getGuestFullName(employee));

                if (item.getLineItem().getEmployee().getImageUrl() != null)
                {
                    holder.j.setVisibility(View.VISIBLE);
                    loadImage(holder.j, item.getLineItem().getEmployee().getImageUrl());
                }
                else
                {
                    holder.j.setVisibility(View.GONE);
                }
            }
            else
            {
                // With no employee, the name view is hidden but keeps its space, the view bound to
                // cniv_product_img is shown, and the photo is removed from the layout.
                holder.d.setVisibility(View.INVISIBLE);
                holder.b.setVisibility(View.VISIBLE);
                holder.j.setVisibility(View.GONE);
            }

            //Handle Refund data
            InvoiceRefundItem refundItem = null;
            // Same first-match refund lookup as for services, keyed on the line item's id.
            if (invoice.getRefundItems() != null)
            {
                for (int i = 0; i < invoice.getRefundItems().size(); i++)
                {
                    if (item.getLineItem().getId().equals(invoice.getRefundItems().get(i).getItemId()))
                    {
                        refundItem = invoice.getRefundItems().get(i);
                        break;
                    }
                }
            }

            //refund data
            if (refundItem != null)
            {
                // The old-price view takes the current price text before it is replaced, so the
                // unrefunded price is shown struck through next to the reduced one.
                holder.f.setVisibility(View.VISIBLE);
                holder.f.setText(holder.e.getText());
                holder.f.setPaintFlags(holder.f.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                calculatedPrice = calculatedPrice - refundItem.getRefundAmount();
                String formatedPrice = CommonUtils.formatCurrencyDecimals(calculatedPrice, 2, item.getLineItem().getProduct().getPrice().getCurrencyId());
                holder.e.setText(formatedPrice);
            }
            else
            {
                holder.f.setVisibility(View.GONE);
            }

            //Price Adjustment Permission
            if (permissions.isEnablePriceAdjustment())
            {
                // Mirrors the service rule: in view mode 4 the price is black and not clickable.
                // Otherwise a tap reports this line item through onProductAction.
                holder.e.setTag(position);
                if (viewMode == 4)
                {
                    holder.e.setTextColor(blackColor);
                }
                else
                {
                    holder.e.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick (View view)
                        {
                            listener.onProductAction(item);
                        }
                    });

                    holder.e.setTextColor(primaryColor);
                }
            }
        }
        else if (vh instanceof MembershipHolder && items.get(position) instanceof AppliedBenefits)
        {
            // Membership rows use the element's benefit for the name, price and employee. There is
            // no refund handling and no price tap in this branch.
            final MembershipHolder holder = (MembershipHolder) vh;
            final AppliedBenefits item = (AppliedBenefits) items.get(position);

            //Membership Name
            if (!CommonUtils.isNullOrEmpty(item.getBenefit().getMembership().getName()))
            {
                holder.b.setText(item.getBenefit().getMembership().getName());
            }

            //Price
            if (item.getBenefit().getPrice() != null)
            {
                // calculatedPrice is set here but not used again in this branch. Only the
                // formatted sale price is displayed.
                calculatedPrice = item.getBenefit().getPrice().getSalePrice();
                holder.d.setText(CommonUtils.formatCurrencyDecimals(calculatedPrice, 2, item.getBenefit().getPrice().getCurrencyId().intValue()));
            }

            //Employee
            if (item.getBenefit().getEmployee() != null)
            {
                // Same employee display rules as the other rows: gender codes 1 and 2 pick the
                // indicator, and the photo appears only when a URL exists.
                holder.c.setVisibility(View.VISIBLE);
                Employee employee = item.getBenefit().getEmployee();
                employee.setSelected(true);

                if (employee.getGender() == 1)
                {
                    holder.c.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                }
                else if (employee.getGender() == 2)
                {
                    holder.c.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                holder.c.setText(CommonUtils.getGuestFullName(employee));

                if (item.getBenefit().getEmployee().getImageUrl() != null)
                {
                    holder.e.setVisibility(View.VISIBLE);
                    loadImage(holder.e, item.getBenefit().getEmployee().getImageUrl());
                }
                else
                {
                    holder.e.setVisibility(View.GONE);
                }
            }
            else
            {
                // INVISIBLE keeps the name view's space so the price column stays aligned, while
                // GONE removes the photo completely.
                holder.c.setVisibility(View.INVISIBLE);
                holder.e.setVisibility(View.GONE);
            }
        }
        else if (vh instanceof GiftCardHolder && items.get(position) instanceof InvoiceAppliedDiscounts)
        {
            // Gift card rows come from InvoiceAppliedDiscounts elements and read their data from
            // the element's discount.
            final GiftCardHolder holder = (GiftCardHolder) vh;
            final InvoiceAppliedDiscounts item = (InvoiceAppliedDiscounts) items.get(position);

            //Gift Card Name
            if (item.getDiscount().getGiftCard().getName() != null)
            {
                // A null gift card name shows the generic gift card string resource. An empty but
                // non-null name is displayed as it is.
                holder.b.setText(item.getDiscount().getGiftCard().getName());
            }
            else
            {
                holder.b.setText(R.string.gift_card);
            }

            //Price
            String price = CommonUtils.formatCurrencyDecimals(item.getDiscount().getPrice().getSalePrice(), 2, invoice.getCurrency().getId());
            // This price is formatted with the invoice's currency, not a currency stored on the
            // discount's price.
            holder.d.setText(price);

            //Employee
            if (item.getDiscount().getEmployee() != null)
            {
                // Identical employee handling to the membership and package rows.
                holder.c.setVisibility(View.VISIBLE);
                Employee employee = item.getDiscount().getEmployee();
                employee.setSelected(true);

                if (employee.getGender() == 1)
                {
                    holder.c.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                }
                else if (employee.getGender() == 2)
                {
                    holder.c.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                holder.c.setText(CommonUtils.getGuestFullName(employee));

                if (item.getDiscount().getEmployee().getImageUrl() != null)
                {
                    holder.e.setVisibility(View.VISIBLE);
                    loadImage(holder.e, item.getDiscount().getEmployee().getImageUrl());
                }
                else
                {
                    holder.e.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.c.setVisibility(View.INVISIBLE);
                holder.e.setVisibility(View.GONE);
            }
        }
        else if (vh instanceof PackageHolder && items.get(position) instanceof AppointmentSeriesItems)
        {
            // Package rows come from AppointmentSeriesItems elements and read their data from the
            // series item.
            final PackageHolder holder = (PackageHolder) vh;
            final AppointmentSeriesItems item = (AppointmentSeriesItems) items.get(position);

            //Package Name
            if (!CommonUtils.isNullOrEmpty(item.getSeriesItem().getSeries().getName()))
            {
                holder.b.setText(item.getSeriesItem().getSeries().getName());
            }

            //Price
            if (item.getSeriesItem().getPrice() != null)
            {
                // The sale price is narrowed to float before it is formatted.
                float price = (float) item.getSeriesItem().getPrice().getSalePrice();
                holder.d.setText(CommonUtils.formatCurrencyDecimals(price, 2, item.getSeriesItem().getPrice().getCurrencyId().intValue()));
            }

            //Employee
            if (item.getSeriesItem().getEmployee() != null)
            {
                // Employee display follows the same rules as the membership and gift card rows.
                holder.c.setVisibility(View.VISIBLE);
                Employee employee = item.getSeriesItem().getEmployee();
                employee.setSelected(true);

                if (employee.getGender() == 1)
                {
                    holder.c.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                }
                else if (employee.getGender() == 2)
                {
                    holder.c.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                }
                holder.c.setText(CommonUtils.getGuestFullName(employee));

                if (item.getSeriesItem().getEmployee().getImageUrl() != null)
                {
                    holder.e.setVisibility(View.VISIBLE);
                    loadImage(holder.e, item.getSeriesItem().getEmployee().getImageUrl());
                }
                else
                {
                    holder.e.setVisibility(View.GONE);
                }
            }
            else
            {
                holder.c.setVisibility(View.INVISIBLE);
                holder.e.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Maps the view-type codes from getItemViewType to layouts and holder classes. Codes 300, 400
     * and 500 all inflate the membership layout, because their holders look up the same four view
     * ids. The layout is inflated with attachToRoot false, as RecyclerView requires, since it
     * attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (ViewGroup parent, int viewType)
    {
        View view;
        // Product
        if (viewType == 200)
        {
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_product, parent, false);
            return new ProductHolder(view);
        }
        // Service
        else if (viewType == 100)
        {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_service, parent, false);
            return new ServiceHolder(view);
        }
        // Membership
        else if (viewType == 300)
        {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_membership, parent, false);
            return new MembershipHolder(view);
        }
        // Package
        else if (viewType == 400)
        {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_membership, parent, false);
            return new PackageHolder(view);
        }
        // Gift Card
        else if (viewType == 500)
        {

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.list_item_checkout_membership, parent, false);
            return new GiftCardHolder(view);
        }

        return null;
    }

    /**
     * Callback that the hosting context must implement, invoked when a service or product price is
     * tapped while price adjustment is enabled and the view mode is not 4.
     */
    public interface InvoiceActionListener
    {
        void onServiceAction (AppointmentInvoiceItem serviceItem);

        void onProductAction (AppointmentLineItems productItem);

    }

    /**
     * Caches the product row's views. onBindViewHolder uses c for the name, d for the employee
     * name, e for the current price, f for the struck-through old price, h for the quantity line,
     * j for the photo, and b for the view that swaps with d.
     */
    public class ProductHolder extends RecyclerView.ViewHolder
    {
        ImageView b;
        CustomTextView c;
        CustomTextView d;
        CustomTextView e;
        CustomTextView f;
        ImageView g;
        CustomTextView h;
        ImageView i;
        SimpleDraweeView j;

        public ProductHolder (View itemView)
        {
            super(itemView);
            b = itemView.findViewById(R.id.cniv_product_img);
            c = itemView.findViewById(R.id.tv_product_name);
            d = itemView.findViewById(R.id.tv_appt_emp_name);
            e = itemView.findViewById(R.id.tv_product_price);
            f = itemView.findViewById(R.id.tv_product_old_price);
            g = itemView.findViewById(R.id.iv_product_remove);
            h = itemView.findViewById(R.id.tv_product_quantity);
            i = itemView.findViewById(R.id.iv_product_add);
            j = itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Caches the service row's views. onBindViewHolder uses i for the name, b for the benefit
     * label, c for the quantity line, d for the current price, e for the struck-through old price,
     * g for the therapist name and j for the photo.
     */
    public class ServiceHolder extends RecyclerView.ViewHolder
    {

        ImageView f, h;
        TextView g, i;
        TextView d, e;
        TextView b, c;
        SimpleDraweeView j;

        public ServiceHolder (View itemView)
        {
            super(itemView);
            f = itemView.findViewById(R.id.iv_service_therapist);
            g = itemView.findViewById(R.id.tv_appt_therapist_name);
            h = itemView.findViewById(R.id.iv_service_remove);
            h = itemView.findViewById(R.id.iv_service_remove);
            i = itemView.findViewById(R.id.tv_service_name);
            d = itemView.findViewById(R.id.tv_add_service_price);
            e = itemView.findViewById(R.id.tv_add_service_old_price);
            b = itemView.findViewById(R.id.tv_add_service_ms_action);
            c = itemView.findViewById(R.id.tv_add_service_item_price);
            j = itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Caches the views of the shared membership layout: name, employee name, price and employee
     * photo.
     */
    public class MembershipHolder extends RecyclerView.ViewHolder
    {

        CustomTextView b;
        CustomTextView c;
        CustomTextView d;
        SimpleDraweeView e;

        public MembershipHolder (View itemView)
        {
            super(itemView);

            b = itemView.findViewById(R.id.tv_membership_name);
            c = itemView.findViewById(R.id.tv_appt_emp_name);
            d = itemView.findViewById(R.id.tv_membership_price);
            e = itemView.findViewById(R.id.sdv_therapist_image);
        }
    }


    /**
     * Reads the same view ids as MembershipHolder because view type 500 inflates the membership
     * layout.
     */
    public class GiftCardHolder extends RecyclerView.ViewHolder
    {

        CustomTextView b;
        CustomTextView c;
        CustomTextView d;
        SimpleDraweeView e;

        public GiftCardHolder (View itemView)
        {
            super(itemView);

            b = itemView.findViewById(R.id.tv_membership_name);
            c = itemView.findViewById(R.id.tv_appt_emp_name);
            d = itemView.findViewById(R.id.tv_membership_price);
            e = itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Reads the same view ids as MembershipHolder because view type 400 inflates the membership
     * layout.
     */
    public class PackageHolder extends RecyclerView.ViewHolder
    {

        CustomTextView b;
        CustomTextView c;
        CustomTextView d;
        SimpleDraweeView e;

        public PackageHolder (View itemView)
        {
            super(itemView);

            b = itemView.findViewById(R.id.tv_membership_name);
            c = itemView.findViewById(R.id.tv_appt_emp_name);
            d = itemView.findViewById(R.id.tv_membership_price);
            e = itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    //Fresco
    private void loadImage (SimpleDraweeView imageView, String imgUrl)
    {
        // Any exception while building or setting the request is caught and dropped, so a bad URL
        // leaves the view showing whatever it had before.
        try
        {
            if (imgUrl != null)
            {
                AppLog.info("Image: " + imgUrl);
                // The request disables progressive rendering and local thumbnail previews, so the
                // image appears only once it is fully decoded.
                ImageRequestBuilder requestBuilder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imgUrl));
                requestBuilder.setProgressiveRenderingEnabled(false);
                requestBuilder.setLocalThumbnailPreviewsEnabled(false);
                // Builds the square resize target on first use from the background_size_initial
                // dimension. Every later image reuses the same size.
                if (resizeOptions == null)
                {
                    int size = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
                    resizeOptions = new ResizeOptions(size, size);
                }
                requestBuilder.setResizeOptions(resizeOptions);

                // Passing the old controller lets Fresco reuse it for a recycled row instead of
                // creating a new one for each bind. Animations do not start automatically.
                imageView.setController(Fresco.newDraweeControllerBuilder()
                        .setImageRequest(requestBuilder.build())
                        .setOldController(imageView.getController())
                        .setAutoPlayAnimations(false)
                        .build());
            }
            else
            {
                imageView.setImageURI(imgUrl);
            }
        }
        catch (Exception e)
        {
            // Image loading failures are ignored
        }
    }
}
