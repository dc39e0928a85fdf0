/*
 * Lists the lines of one Invoice at checkout, with row layouts for services, products,
 * memberships, gift cards and series packages. getItemCount rebuilds the shared items list from
 * the invoice on each call, and getItemViewType and onBindViewHolder index into that list, so they
 * depend on getItemCount having run since the invoice last changed. getItemViewType maps each
 * element's class to a number, onCreateViewHolder maps that number to a holder class, and
 * onBindViewHolder fills a row only when the holder and element types agree. Service and product
 * rows also search the invoice's refund items to show a struck-through old price next to the
 * remaining amount.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.cytevik.mpos.R;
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

import java.util.ArrayList;
import java.util.List;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;

public class InvoiceCheckoutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Read only to look up the image size dimension in loadImage.
     */
    private Context context;
    /**
     * Read again on every getItemCount and bind, so the rows reflect the invoice's lists as they
     * are at that moment.
     */
    private Invoice invoice;
    private String label;
    /**
     * Flattened invoice lines, rebuilt by getItemCount; every position passed to the other
     * callbacks indexes into this list.
     */
    private List<Object> items;
    /**
     * Built on the first image load and reused for every later request, so all therapist photos
     * are decoded at the same square size.
     */
    private ResizeOptions resizeOptions;

    public InvoiceCheckoutAdapter(Context context, Invoice invoice, String label) {
        this.context = context;
        this.invoice = invoice;
        this.items = new ArrayList<>();
        this.label = label;
    }

    /**
     * Loads a therapist photo into a Fresco view. For a non-null URL it builds a request with
     * progressive rendering and local thumbnail previews turned off, resized to the cached square
     * size. It passes the view's current controller as the old one so Fresco can reuse it. A null
     * URL goes to setImageURI instead of a request, and any exception is caught here.
     */
    private void loadImage(SimpleDraweeView imageView, String url) {
        try {
            if (url != null) {
                AppLog.info("Image: " + url);
                final ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
                builder.setProgressiveRenderingEnabled(false);
                builder.setLocalThumbnailPreviewsEnabled(false);

                if (resizeOptions == null) {
                    // The same pixel size is used for width and height, so a dimension of 48 px
                    // gives ResizeOptions(48, 48).
                    int height = context.getResources().getDimensionPixelSize(R.dimen.background_size_initial);
                    resizeOptions = new ResizeOptions(height, height);
                }

                builder.setResizeOptions(resizeOptions);

                // Animated images are not started automatically.
                imageView.setController(Fresco.newDraweeControllerBuilder()
                        .setImageRequest(builder.build())
                        .setOldController(imageView.getController())
                        .setAutoPlayAnimations(false)
                        .build());
            } else {
                imageView.setImageURI(url);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {

        // Counts and collects in the same pass, so the returned size equals items.size(). A null
        // invoice gives 0 and an empty list, and a null section is skipped.
        int size = 0;
        // Clearing first stops repeated calls from appending the same lines twice.
        items.clear();

        // Every invoice section is appended to items in view-type order on each call
        if (invoice != null) {

            if (invoice.getInvoiceServices() != null) {
                size += invoice.getInvoiceServices().size();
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

    @Override
    public int getItemViewType(int position) {
        // The checks run in this order and the first match wins. An element that matches none of
        // the four classes gets 100, which onCreateViewHolder turns into a ServiceHolder.
        if (items.get(position) instanceof AppointmentLineItems)
            return 200;

        if (items.get(position) instanceof AppliedBenefits)
            return 300;

        if (items.get(position) instanceof AppointmentSeriesItems)
            return 400;

        if (items.get(position) instanceof InvoiceAppliedDiscounts)
            return 500;
        return 100;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder == null) return;

        // Each branch pairs a holder class with the element class its layout expects. A holder
        // whose element is of another class gets no new data on this bind.
        if (holder instanceof ServiceHolder && items.get(position) instanceof AppointmentInvoiceItem) {
            ServiceHolder serviceHolder = (ServiceHolder) holder;
            AppointmentInvoiceItem appointmentInvoiceItem = (AppointmentInvoiceItem) items.get(position);

            // Stays 0.0 when the service has no price; the refund step below subtracts from this
            // value and prints the result only when a price exists.
            double servicePrice = 0.0;

            // Only a non-empty service name is written to the view.
            if (!CommonUtils.isNullOrEmpty(appointmentInvoiceItem.getAppointmentService().getService().getName())) {
                serviceHolder.nameView.setText(appointmentInvoiceItem.getAppointmentService().getService().getName());
            }

            // An applied package takes precedence over an applied membership. Either one shows its
            // name in actionView and prices the row with the price's amount, while a row with
            // neither hides actionView and prices it with the net amount.
            if (appointmentInvoiceItem.getAppliedPackage() != null && !CommonUtils.isNullOrEmpty(appointmentInvoiceItem.getAppliedPackage().getName())) {
                serviceHolder.actionView.setVisibility(View.VISIBLE);
                serviceHolder.actionView.setText(appointmentInvoiceItem.getAppliedPackage().getName());

                if (appointmentInvoiceItem.getAppointmentService().getPrice() != null ) {
                    servicePrice = appointmentInvoiceItem.getAppointmentService().getPrice().getAmount();
                    serviceHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(servicePrice, 2, appointmentInvoiceItem.getAppointmentService().getPrice().getCurrencyId()));
                }
            } else if (appointmentInvoiceItem.getAppliedMembership() != null && !CommonUtils.isNullOrEmpty(appointmentInvoiceItem.getAppliedMembership().getName())) {
                serviceHolder.actionView.setVisibility(View.VISIBLE);
                serviceHolder.actionView.setText(appointmentInvoiceItem.getAppliedMembership().getName());

                if (appointmentInvoiceItem.getAppointmentService().getPrice() != null ) {
                    servicePrice = appointmentInvoiceItem.getAppointmentService().getPrice().getAmount();
                    serviceHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(servicePrice, 2, appointmentInvoiceItem.getAppointmentService().getPrice().getCurrencyId()));
                }
            }
            else {
                // Hidden explicitly because a recycled holder may still carry the label from an
                // earlier package or membership row.
                serviceHolder.actionView.setVisibility(View.GONE);

                if (appointmentInvoiceItem.getAppointmentService().getPrice() != null) {
                    servicePrice = appointmentInvoiceItem.getAppointmentService().getPrice().getNetAmount();
                    serviceHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(servicePrice, 2, appointmentInvoiceItem.getAppointmentService().getPrice().getCurrencyId()));
                }
            }

            // The per-unit line needs both the line price, for its currency id, and the service's
            // own price, for the unit net amount. For example, a quantity of 3 builds the currency
            // code, then the unit net amount appended without formatCurrencyDecimals, then " x 3".
            // A quantity of 1 or less hides the line.
            if (appointmentInvoiceItem.getAppointmentService().getQuantity() > 1 && appointmentInvoiceItem.getAppointmentService().getPrice() != null && appointmentInvoiceItem.getAppointmentService().getService().getPrice() != null ) {

                String itemPriceStr = new StringBuilder(CurrencyCodes.getCurrencyCode(appointmentInvoiceItem.getAppointmentService().getPrice().getCurrencyId()))
                        .append(appointmentInvoiceItem.getAppointmentService().getService().getPrice().getNetAmount())
                        .append(" x ")
                        .append(appointmentInvoiceItem.getAppointmentService().getQuantity()).toString();

                serviceHolder.itemPriceView.setText(itemPriceStr);
                serviceHolder.itemPriceView.setVisibility(View.VISIBLE);
            } else {
                serviceHolder.itemPriceView.setVisibility(View.GONE);
            }

            if (appointmentInvoiceItem.getAppointmentService().getTherapist() != null) {
                // Marks the therapist model object itself as selected, which changes the invoice
                // data and not only this row's view.
                appointmentInvoiceItem.getAppointmentService().getTherapist().setSelected(true);
                // Gender 1 picks the male indicator background and 2 the female one; any other
                // value leaves the background the view already had.
                if (appointmentInvoiceItem.getAppointmentService().getTherapist().getGender() == 1)
                    serviceHolder.therapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                else if (appointmentInvoiceItem.getAppointmentService().getTherapist().getGender() == 2)
                    serviceHolder.therapistName.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);
                serviceHolder.therapistName.setText(CommonUtils.getTherapistInitials(appointmentInvoiceItem.getAppointmentService().getTherapist()));

                if (appointmentInvoiceItem.getAppointmentService().getTherapist().getImageUrl() != null) {
                    serviceHolder.therapistImage.setVisibility(View.VISIBLE);
                    loadImage(serviceHolder.therapistImage, appointmentInvoiceItem.getAppointmentService().getTherapist().getImageUrl());
                } else {
                    serviceHolder.therapistImage.setVisibility(View.GONE);
                }
            } else {
                // With no therapist, the helper draws the badge from the service's own indicator
                // value, and no photo is shown.
                CommonUtils.applyTherapistIndicator(serviceHolder.therapistName, appointmentInvoiceItem.getAppointmentService().getIndicator(), appointmentInvoiceItem.getAppointmentService().getTherapist());
                serviceHolder.therapistImage.setVisibility(View.GONE);
            }

            // A refunded item shows its old price struck through and the remaining amount
            InvoiceRefundItem invoiceRefundItem = null;
            // Matches the appointment service's id against each refund's invoiceItemId. The first
            // match is used, and later refunds for the same item are not looked at.
            if (invoice.getRefundItems() != null) {
                for (int i = 0; i < invoice.getRefundItems().size(); i++) {
                    if (appointmentInvoiceItem.getAppointmentService().getId().equals(invoice.getRefundItems().get(i).getInvoiceItemId())) {
                        invoiceRefundItem = invoice.getRefundItems().get(i);
                        break;
                    }
                }
            }

            if (invoiceRefundItem != null) {
                serviceHolder.oldPriceView.setVisibility(View.VISIBLE);
                // Copies the text already shown, so the struck price is whichever amount the
                // branches above chose. For example, 50.00 with a refund of 20 shows 50.00 struck
                // through and 30.00 as the price.
                serviceHolder.oldPriceView.setText(serviceHolder.priceView.getText());
                // The strike flag is OR-ed into the existing paint flags, so other flags on the
                // view stay set.
                serviceHolder.oldPriceView.setPaintFlags(serviceHolder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                servicePrice = servicePrice - invoiceRefundItem.getRefundAmount();
                if (appointmentInvoiceItem.getAppointmentService().getPrice() != null) {
                    serviceHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(servicePrice, 2, appointmentInvoiceItem.getAppointmentService().getPrice().getCurrencyId()));
                }
            } else {
                // Hidden on rows without a refund, so a recycled holder does not keep showing an
                // earlier row's old price.
                serviceHolder.oldPriceView.setVisibility(View.GONE);
            }

        } else if (holder instanceof ProductHolder && items.get(position) instanceof AppointmentLineItems) {

            ProductHolder productHolder = (ProductHolder) holder;
            AppointmentLineItems appointmentLineItems = (AppointmentLineItems) items.get(position);
            double productPrice = 0.0;

            if (!CommonUtils.isNullOrEmpty(appointmentLineItems.getAppointmentProduct().getProduct().getName())) {
                productHolder.nameView.setText(appointmentLineItems.getAppointmentProduct().getProduct().getName());
            }

            // The row price is the line's net amount. quantityView shows the product's unit net
            // price followed by the quantity, so a unit price of 12.50 and a quantity of 2 render
            // as the formatted 12.50 followed by " x 2".
            if (appointmentLineItems.getAppointmentProduct().getPrice() != null) {
                productPrice = appointmentLineItems.getAppointmentProduct().getPrice().getNetAmount();
                productHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(productPrice, 2, appointmentLineItems.getAppointmentProduct().getPrice().getCurrencyId()));
                productHolder.quantityView.setText(CommonUtils.formatCurrencyDecimals(appointmentLineItems.getAppointmentProduct().getProduct().getPrice().getNetAmount(), 2, appointmentLineItems.getAppointmentProduct().getProduct().getPrice().getCurrencyId()));
                productHolder.quantityView.append(" x " + appointmentLineItems.getAppointmentProduct().getQuantity());
            }

            if (appointmentLineItems.getAppointmentProduct().getEmployee() != null) {
                productHolder.employeeView.setVisibility(View.VISIBLE);
                // The product image is made INVISIBLE, keeping its space, while the employee
                // initials show; with no employee the two swap.
                productHolder.imageView.setVisibility(View.INVISIBLE);

                Employee therapist = appointmentLineItems.getAppointmentProduct().getEmployee();
                therapist.setSelected(true);

                if (therapist.getGender() == 1)
                    productHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                else if (therapist.getGender() == 2)
                    productHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);

                // Product, membership, gift card and package rows use guest-style initials, while
                // service rows use therapist initials.
                productHolder.employeeView.setText(CommonUtils.getGuestInitials(therapist));

                // These rows take the photo from the employee's vanity image URL, while service
                // rows use the therapist's image URL.
                if (appointmentLineItems.getAppointmentProduct().getEmployee().getVanityImageUrlValue() != null) {
                    productHolder.therapistImage.setVisibility(View.VISIBLE);
                    loadImage(productHolder.therapistImage, appointmentLineItems.getAppointmentProduct().getEmployee().getVanityImageUrlValue());
                } else {
                    productHolder.therapistImage.setVisibility(View.GONE);
                }
            } else {
                // With no employee the initials badge keeps its space but is hidden, and the
                // product image shows instead.
                productHolder.employeeView.setVisibility(View.INVISIBLE);
                productHolder.imageView.setVisibility(View.VISIBLE);
                productHolder.therapistImage.setVisibility(View.GONE);
            }

            InvoiceRefundItem invoiceRefundItem = null;
            if (invoice.getRefundItems() != null) {
                for (int i = 0; i < invoice.getRefundItems().size(); i++) {
                    // Product refunds match on the product line's invoiceItemId, while service
                    // refunds match on the appointment service id.
                    if (appointmentLineItems.getAppointmentProduct().getInvoiceItemId().equals(invoice.getRefundItems().get(i).getInvoiceItemId())) {
                        invoiceRefundItem = invoice.getRefundItems().get(i);
                        break;
                    }
                }
            }

            if (invoiceRefundItem != null) {
                productHolder.oldPriceView.setVisibility(View.VISIBLE);
                productHolder.oldPriceView.setText(productHolder.priceView.getText());
                productHolder.oldPriceView.setPaintFlags(productHolder.oldPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                productPrice = productPrice - invoiceRefundItem.getRefundAmount();
                // The reduced price is formatted with the currency of the product's own price, not
                // the line price's currency.
                productHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(productPrice, 2, appointmentLineItems.getAppointmentProduct().getProduct().getPrice().getCurrencyId()));
            } else {
                productHolder.oldPriceView.setVisibility(View.GONE);
            }

        } else if (holder instanceof MembershipHolder && items.get(position) instanceof AppliedBenefits) {

            // Membership rows show the name, net price and employee badge; no refund lookup is
            // done for them.
            MembershipHolder membershipHolder = (MembershipHolder) holder;
            AppliedBenefits appliedBenefits = (AppliedBenefits) items.get(position);

            if (!CommonUtils.isNullOrEmpty(appliedBenefits.getAppointmentMembership().getMembership().getName())) {
                membershipHolder.nameView.setText(appliedBenefits.getAppointmentMembership().getMembership().getName());
            }

            if (appliedBenefits.getAppointmentMembership().getPrice() != null) {
                double membershipPrice = appliedBenefits.getAppointmentMembership().getPrice().getNetAmount();
                membershipHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(membershipPrice, 2, appliedBenefits.getAppointmentMembership().getPrice().getCurrencyId()));
            }

            // The employee badge and photo follow the same rules as on product rows, except that
            // no product image swaps in.
            if (appliedBenefits.getAppointmentMembership().getEmployee() != null) {
                membershipHolder.employeeView.setVisibility(View.VISIBLE);

                Employee therapist = appliedBenefits.getAppointmentMembership().getEmployee();
                therapist.setSelected(true);

                if (therapist.getGender() == 1)
                    membershipHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                else if (therapist.getGender() == 2)
                    membershipHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);

                membershipHolder.employeeView.setText(CommonUtils.getGuestInitials(therapist));

                if (appliedBenefits.getAppointmentMembership().getEmployee().getVanityImageUrlValue() != null) {
                    membershipHolder.therapistImage.setVisibility(View.VISIBLE);
                    loadImage(membershipHolder.therapistImage, appliedBenefits.getAppointmentMembership().getEmployee().getVanityImageUrlValue());
                } else {
                    membershipHolder.therapistImage.setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE keeps the badge's space, while the photo is removed with GONE.
                membershipHolder.employeeView.setVisibility(View.INVISIBLE);
                membershipHolder.therapistImage.setVisibility(View.GONE);
            }

        } else if (holder instanceof GiftCardHolder && items.get(position) instanceof InvoiceAppliedDiscounts) {

            GiftCardHolder giftCardHolder = (GiftCardHolder) holder;
            InvoiceAppliedDiscounts appliedBenefits = (InvoiceAppliedDiscounts) items.get(position);

            // A gift card without a name falls back to the generic gift card string resource.
            if (appliedBenefits.getAppointmentGiftCard().getGiftCard().getName() != null) {
                giftCardHolder.nameView.setText(appliedBenefits.getAppointmentGiftCard().getGiftCard().getName());
            } else {
                giftCardHolder.nameView.setText(R.string.gift_card);
            }

            // Formatted with the invoice's currency id rather than a currency taken from the gift
            // card line.
            String membershipPriceStr = CommonUtils.formatCurrencyDecimals(appliedBenefits.getAppointmentGiftCard().getPrice().getNetAmount(), 2, invoice.getPrice().getCurrencyId());
            giftCardHolder.priceView.setText(membershipPriceStr);

            if (appliedBenefits.getAppointmentGiftCard().getEmployee() != null) {
                giftCardHolder.employeeView.setVisibility(View.VISIBLE);

                Employee therapist = appliedBenefits.getAppointmentGiftCard().getEmployee();
                therapist.setSelected(true);

                if (therapist.getGender() == 1)
                    giftCardHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                else if (therapist.getGender() == 2)
                    giftCardHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);

                giftCardHolder.employeeView.setText(CommonUtils.getGuestInitials(therapist));

                if (appliedBenefits.getAppointmentGiftCard().getEmployee().getVanityImageUrlValue() != null) {
                    giftCardHolder.therapistImage.setVisibility(View.VISIBLE);
                    loadImage(giftCardHolder.therapistImage, appliedBenefits.getAppointmentGiftCard().getEmployee().getVanityImageUrlValue());
                } else {
                    giftCardHolder.therapistImage.setVisibility(View.GONE);
                }
            } else {
                giftCardHolder.employeeView.setVisibility(View.INVISIBLE);
                giftCardHolder.therapistImage.setVisibility(View.GONE);
            }

        } else if (holder instanceof PackageHolder && items.get(position) instanceof AppointmentSeriesItems) {

            // Series package rows are bound like membership rows, reading the package name, net
            // price and employee from the series package.
            PackageHolder packageHolder = (PackageHolder) holder;
            AppointmentSeriesItems seriesItems = (AppointmentSeriesItems) items.get(position);

            if (!CommonUtils.isNullOrEmpty(seriesItems.getAppointmentSeriesPackage().getPackage().getName())) {
                packageHolder.nameView.setText(seriesItems.getAppointmentSeriesPackage().getPackage().getName());
            }

            if (seriesItems.getAppointmentSeriesPackage().getPrice() != null) {
                double membershipPrice = seriesItems.getAppointmentSeriesPackage().getPrice().getNetAmount();
                packageHolder.priceView.setText(CommonUtils.formatCurrencyDecimals(membershipPrice, 2, seriesItems.getAppointmentSeriesPackage().getPrice().getCurrencyId()));
            }

            if (seriesItems.getAppointmentSeriesPackage().getEmployee() != null) {
                packageHolder.employeeView.setVisibility(View.VISIBLE);

                Employee therapist = seriesItems.getAppointmentSeriesPackage().getEmployee();
                therapist.setSelected(true);

                if (therapist.getGender() == 1)
                    packageHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_male);
                else if (therapist.getGender() == 2)
                    packageHolder.employeeView.setBackgroundResource(R.drawable.bkg_therapist_indicator_female);

                packageHolder.employeeView.setText(CommonUtils.getGuestInitials(therapist));

                if (seriesItems.getAppointmentSeriesPackage().getEmployee().getVanityImageUrlValue() != null) {
                    packageHolder.therapistImage.setVisibility(View.VISIBLE);
                    loadImage(packageHolder.therapistImage, seriesItems.getAppointmentSeriesPackage().getEmployee().getVanityImageUrlValue());
                } else {
                    packageHolder.therapistImage.setVisibility(View.GONE);
                }
            } else {
                packageHolder.employeeView.setVisibility(View.INVISIBLE);
                packageHolder.therapistImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Maps each number from getItemViewType to a holder: 200 gives the product layout and 100 the
     * service layout.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 200) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_product, parent, false);
            return new ProductHolder(rootView);
        } else if (viewType == 100) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_service, parent, false);
            return new ServiceHolder(rootView);
        } else if (viewType == 300) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_membership, parent, false);
            return new MembershipHolder(rootView);
        } else if (viewType == 400) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_membership, parent, false);
            return new PackageHolder(rootView);
        } else if (viewType == 500) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_checkout_membership, parent, false);
            return new GiftCardHolder(rootView);
        }
        return null;
    }

    /**
     * Views of a service row; therapistName acts as the initials badge, and its background marks
     * the gender.
     */
    public class ServiceHolder extends RecyclerView.ViewHolder {

        TextView nameView;
        TextView priceView;
        TextView actionView;
        ImageView therapistIcon;
        TextView therapistName;
        SimpleDraweeView therapistImage;
        ImageView removeIcon;
        TextView itemPriceView;
        TextView oldPriceView;

        public ServiceHolder(View itemView) {
            super(itemView);
            therapistIcon = (ImageView) itemView.findViewById(R.id.iv_service_therapist);
            therapistName = (TextView) itemView.findViewById(R.id.tv_appt_therapist_name);
            removeIcon = (ImageView) itemView.findViewById(R.id.iv_service_remove);
            removeIcon = (ImageView) itemView.findViewById(R.id.iv_service_remove);
            nameView = (TextView) itemView.findViewById(R.id.tv_service_name);
            priceView = (TextView) itemView.findViewById(R.id.tv_add_service_price);
            oldPriceView = (TextView) itemView.findViewById(R.id.tv_add_service_old_price);
            actionView = (TextView) itemView.findViewById(R.id.tv_add_service_ms_action);
            itemPriceView = (TextView) itemView.findViewById(R.id.tv_add_service_item_price);
            therapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Views of a product row; imageView is the product picture, which swaps visibility with the
     * employee initials in employeeView.
     */
    public class ProductHolder extends RecyclerView.ViewHolder {

        CustomTextView nameView;
        CustomTextView priceView;
        CustomTextView oldPriceView;
        CustomTextView quantityView;
        CustomTextView employeeView;
        SimpleDraweeView therapistImage;
        ImageView removeButton;
        ImageView addButton;
        ImageView imageView;

        public ProductHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.cniv_product_img);
            nameView = (CustomTextView) itemView.findViewById(R.id.tv_product_name);
            employeeView = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            priceView = (CustomTextView) itemView.findViewById(R.id.tv_product_price);
            oldPriceView = (CustomTextView) itemView.findViewById(R.id.tv_product_old_price);
            removeButton = (ImageView) itemView.findViewById(R.id.iv_product_remove);
            quantityView = (CustomTextView) itemView.findViewById(R.id.tv_product_quantity);
            addButton = (ImageView) itemView.findViewById(R.id.iv_product_add);
            therapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * The membership, package and gift card holders look up identical ids in the shared membership
     * layout and differ only in the element class onBindViewHolder pairs them with.
     */
    public class MembershipHolder extends RecyclerView.ViewHolder {

        CustomTextView nameView;
        CustomTextView priceView;
        CustomTextView employeeView;
        SimpleDraweeView therapistImage;

        public MembershipHolder(View itemView) {
            super(itemView);
            nameView = (CustomTextView) itemView.findViewById(R.id.tv_membership_name);
            employeeView = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            priceView = (CustomTextView) itemView.findViewById(R.id.tv_membership_price);
            therapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Holder for series package rows, built from the membership layout.
     */
    public class PackageHolder extends RecyclerView.ViewHolder {

        CustomTextView nameView;
        CustomTextView priceView;
        CustomTextView employeeView;
        SimpleDraweeView therapistImage;

        public PackageHolder(View itemView) {
            super(itemView);
            nameView = (CustomTextView) itemView.findViewById(R.id.tv_membership_name);
            employeeView = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            priceView = (CustomTextView) itemView.findViewById(R.id.tv_membership_price);
            therapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }

    /**
     * Holder for gift card rows, built from the membership layout.
     */
    public class GiftCardHolder extends RecyclerView.ViewHolder {

        CustomTextView nameView;
        CustomTextView priceView;
        CustomTextView employeeView;
        SimpleDraweeView therapistImage;

        public GiftCardHolder(View itemView) {
            super(itemView);
            nameView = (CustomTextView) itemView.findViewById(R.id.tv_membership_name);
            employeeView = (CustomTextView) itemView.findViewById(R.id.tv_appt_emp_name);
            priceView = (CustomTextView) itemView.findViewById(R.id.tv_membership_price);
            therapistImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_therapist_image);
        }
    }
}
