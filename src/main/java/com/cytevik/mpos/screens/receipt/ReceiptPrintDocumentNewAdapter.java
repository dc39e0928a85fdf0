/*
 * Renders an invoice receipt as a PDF for Android's print framework. onLayout builds a fresh
 * PrintedPdfDocument from the chosen print attributes, stores the page size in points and reports
 * the page count. onWrite then starts each requested page, fills it through drawReceipt, streams
 * the document to the destination descriptor and closes it. drawReceipt builds an off-screen tree
 * of LinearLayouts and TextViews (header, guest, line items with refund adjustments, price
 * breakdown, totals and payments, optional prepaid-card and refund notes), then measures, lays out
 * and draws that tree onto the page canvas. The document field is shared between the two
 * callbacks, so onLayout has to run before onWrite, and onWrite clears the field when it is done.
 */
package com.cytevik.mpos.screens.receipt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.analytics.AnalyticsTracker;
import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.ToppedPrepaidCard;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.Payment;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.SharedPrefUtils;
import com.cytevik.mpos.util.Utilities;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Receipt inputs come in once through the constructor, while the PDF document and page size are
 * rebuilt on every layout pass.
 */
public class ReceiptPrintDocumentNewAdapter extends PrintDocumentAdapter {

    private Context context;
    public Invoice invoice;
    public Guest guest;
    public String centerName;
    private String organizationName;
    /**
     * Page height in PostScript points, set by onLayout and read by onWrite and drawReceipt; it
     * stays zero until the first layout.
     */
    private int pageHeight;
    /**
     * Page width in points; drawReceipt derives every margin and its font size from this value.
     */
    private int pageWidth;
    /**
     * Created in onLayout and consumed by onWrite, which closes it and sets it to null after a
     * finished, failed or cancelled write; a later write therefore needs a new layout first.
     */
    private PdfDocument myPdfDocument;
    /**
     * Page count reported to the framework and used as the loop bound in onWrite; it starts at 1
     * and is not reassigned in this class, so layout reports one page and only page index 0 is
     * drawn.
     */
    private int totalPages = 1;
    /**
     * Optional; when it is non-null, drawReceipt adds an italic line with the card's code under
     * the payment summary.
     */
    private ToppedPrepaidCard toppedPrepaidCard;

    /**
     * Only stores references and renders nothing. invoice and guest are dereferenced later in
     * drawReceipt, so both must be non-null by the time the framework calls onWrite.
     */
    public ReceiptPrintDocumentNewAdapter(Context context, Invoice invoice, Guest guest, String organizationName, String centerName, ToppedPrepaidCard toppedPrepaidCard) {
        this.context = context;
        this.invoice = invoice;
        this.toppedPrepaidCard = toppedPrepaidCard;
        this.guest = guest;
        this.organizationName = organizationName;
        this.centerName = centerName;
    }

    /**
     * Called by the print framework at the start and again whenever the user changes print
     * attributes such as paper size, so each call starts over with a new document.
     */
    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback,
                         Bundle metadata) {
        // Closes the document from an earlier layout pass before replacing it, so that document is
        // not left open when layout runs again.
        if (myPdfDocument != null) {
            myPdfDocument.close();
        }
        // The new document takes its page setup from newAttributes, the attributes the user has
        // just chosen.
        myPdfDocument = new PrintedPdfDocument(context, newAttributes);

        // Converts thousandths of an inch to points (72 per inch). For example, 8500 mils becomes
        // 612 points, and 11000 mils becomes 792 points.
        pageHeight = newAttributes.getMediaSize().getHeightMils() * 72 / 1000;
        pageWidth = newAttributes.getMediaSize().getWidthMils() * 72 / 1000;

        // The cancellation check runs after the document is created, so a cancelled layout still
        // leaves a fresh document in myPdfDocument.
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }

        // With totalPages at 1 this branch is taken and the output is described as a one-page
        // document.
        if (totalPages > 0) {
            PrintDocumentInfo.Builder builder = new PrintDocumentInfo.Builder("print_output.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(totalPages);

            PrintDocumentInfo info = builder.build();
            // Passing true tells the framework the layout changed, so it asks for a new write
            // rather than reusing earlier output.
            callback.onLayoutFinished(info, true);
        } else {
            callback.onLayoutFailed("Page count is zero.");
        }
    }

    /**
     * For every page index from 0 to totalPages - 1 that falls inside the requested ranges, starts
     * a page of pageWidth by pageHeight points, draws the receipt on it and finishes it. It then
     * writes the whole document to the destination. It depends on the document and page size set
     * by the preceding onLayout.
     */
    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        for (int i = 0; i < totalPages; i++) {
            if (pageInRange(pageRanges, i)) {
                // The loop index becomes the page number, so page numbers in the PDF start at 0.
                PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(pageWidth,
                        pageHeight, i).create();

                PdfDocument.Page page = myPdfDocument.startPage(newPage);

                // If cancelled mid-write, the page that was just started is finished so that the
                // document can be closed, and the write is abandoned.
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    myPdfDocument.finishPage(page);
                    myPdfDocument.close();
                    myPdfDocument = null;
                    return;
                }
                // The same full receipt is drawn whatever the page index; drawReceipt takes no
                // page number.
                drawReceipt(page);
                myPdfDocument.finishPage(page);
            }
        }

        // writeTo streams every finished page to the file descriptor the framework handed in.
        try {
            myPdfDocument.writeTo(new FileOutputStream(
                    destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            // The finally block closes and clears the document whether the write succeeded or
            // threw, so the next write must follow a new onLayout.
            myPdfDocument.close();
            myPdfDocument = null;
        }

        // Reports the ranges that were asked for as written; for example, a request for [0,0] is
        // answered with [0,0].
        callback.onWriteFinished(pageRanges);
    }

    /**
     * Runs once the print job is over, and posts the analytics event after the superclass call.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        AnalyticsTracker.getInstance().post("appt-print-receipt");
    }

    /**
     * Returns true when the zero-based page index lies inside any of the inclusive ranges. For
     * example, page 0 with ranges {[0,0]} gives true, PageRange.ALL_PAGES matches page 0 because
     * it spans 0 to Integer.MAX_VALUE, and an empty array gives false.
     */
    private boolean pageInRange(PageRange[] pageRanges, int page) {
        for (int i = 0; i < pageRanges.length; i++) {
            if ((page >= pageRanges[i].getStart()) &&
                    (page <= pageRanges[i].getEnd()))
                return true;
        }
        return false;
    }

    /**
     * Draws a fixed sample title, a line of text and a blue 72-point square at hard-coded point
     * coordinates; it does not use the invoice.
     */
    private void drawPage(PdfDocument.Page page) {
        Canvas canvas = page.getCanvas();

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        canvas.drawText("Test Title", 54, 72, paint);

        paint.setTextSize(11);
        canvas.drawText("Test paragraph", 54, 97, paint);

        paint.setColor(Color.BLUE);
        canvas.drawRect(100, 100, 172, 172, paint);
    }

    /**
     * Builds the receipt as a vertical stack of Android views sized to the page, then renders the
     * stack directly into the PDF page canvas. Because text sizes go through TextView.setTextSize,
     * which reads its argument as scaled pixels, the printed text size depends on the device
     * display density as well as on pageWidth.
     */
    private void drawReceipt(PdfDocument.Page page) {
        Canvas canvas = page.getCanvas();

        // Every spacing value scales with page width. A 612-point Letter width gives titleBaseLine
        // 38 (612/16), marginLeft 30 (612/20), a content width of 612 - 60 = 552 in marginRight,
        // and headingFontSize 6 (612/100), all after integer division.
        int titleBaseLine = pageWidth / 16;
        int marginLeft = pageWidth / 20;

        int marginRight = pageWidth - 2 * marginLeft;
        int headingFontSize = pageWidth / 100;

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The root layout is given the full page size; titleBaseLine is used as top padding and
        // there is no bottom padding.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(pageWidth, pageHeight);
        linearLayout.setPadding(marginLeft, titleBaseLine, marginLeft, 0);
        linearLayout.setLayoutParams(linearLayoutParams);

        ImageView imgView = new ImageView(context);
        LinearLayout.LayoutParams imgViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgView.setLayoutParams(imgViewParams);
        imgView.setImageResource(R.drawable.ic_check_green);

        TextView orgName = new TextView(context);
        LinearLayout.LayoutParams orgNameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        orgName.setLayoutParams(orgNameParams);
        orgName.setText(organizationName);
        orgName.setTextSize(headingFontSize);
        orgName.setGravity(Gravity.CENTER_HORIZONTAL);

        // Holds the center name and the current date and time, both centered under the
        // organization name.
        LinearLayout invoiceDetailsLayout = new LinearLayout(context);
        invoiceDetailsLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams invoiceDetailsLayoutParams = new LinearLayout.LayoutParams(marginRight, ViewGroup.LayoutParams.WRAP_CONTENT);
        invoiceDetailsLayout.setLayoutParams(invoiceDetailsLayoutParams);
        invoiceDetailsLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView centerNameTV = new TextView(context);
        centerNameTV.setText(centerName);
        centerNameTV.setTextSize(headingFontSize);
        centerNameTV.setGravity(Gravity.CENTER_HORIZONTAL);

        Calendar today = DateUtils.getNowCalendar();
        // The format shows a 12-hour time with an AM/PM marker, then the abbreviated weekday and
        // month and an unpadded day, with English names whatever the device locale is.
        SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a EEE MMM d", Locale.ENGLISH);
        String currentDateandTime = sdf.format(today.getTime());
        TextView dateTimeTV = new TextView(context);
        dateTimeTV.setText(currentDateandTime);
        dateTimeTV.setTextSize(headingFontSize);
        dateTimeTV.setGravity(Gravity.CENTER_HORIZONTAL);
        invoiceDetailsLayout.addView(centerNameTV);
        invoiceDetailsLayout.addView(dateTimeTV);


        // The three separators are one unit high, content-width black bars with 6 units above and
        // below. Each needs its own instance because a View can have only one parent, and addView
        // rejects a child that is already attached.
        View hrLine1 = new View(context);
        hrLine1.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams hrLine1Params = new LinearLayout.LayoutParams(marginRight, 1);
        hrLine1Params.setMargins(0, 6, 0, 6);
        hrLine1.setLayoutParams(hrLine1Params);


        View hrLine2 = new View(context);
        hrLine2.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams hrLine2Params = new LinearLayout.LayoutParams(marginRight, 1);
        hrLine2Params.setMargins(0, 6, 0, 6);
        hrLine2.setLayoutParams(hrLine2Params);

        View hrLine3 = new View(context);
        hrLine3.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams hrLine3Params = new LinearLayout.LayoutParams(marginRight, 1);
        hrLine3Params.setMargins(0, 6, 0, 6);
        hrLine3.setLayoutParams(hrLine3Params);

        TextView guestNameTV = new TextView(context);
        // guest must be non-null here; the printed name comes from Utilities.getGuestName applied
        // to the first and last names.
        guestNameTV.setText(Utilities.getGuestName(guest.getFirstName(), guest.getLastName()));
        guestNameTV.setTextSize(headingFontSize);
        guestNameTV.setPaddingRelative(0, 0, 6, 6);

        // Collects one row per service, product, package, gift card and membership, in that order,
        // under the guest name.
        LinearLayout invoiceServiceListLayout = new LinearLayout(context);
        LinearLayout.LayoutParams invoiceServiceListLayoutParams = new LinearLayout.LayoutParams(marginRight, ViewGroup.LayoutParams.MATCH_PARENT);
        invoiceServiceListLayout.setLayoutParams(invoiceServiceListLayoutParams);
        invoiceServiceListLayout.setOrientation(LinearLayout.VERTICAL);


        // Each service row puts the name in a zero-width view with weight 1, so it takes all the
        // width left after the price. TableLayout.LayoutParams is a subclass of
        // LinearLayout.LayoutParams, so the weight works inside this horizontal row.
        if (invoice.getInvoiceServices() != null && invoice.getInvoiceServices().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceServices().size(); i++) {
                LinearLayout invoiceServiceRow = new LinearLayout(context);
                invoiceServiceRow.setOrientation(LinearLayout.HORIZONTAL);
                invoiceServiceRow.setGravity(Gravity.CENTER_VERTICAL);

                AppointmentInvoiceItem invoiceService = invoice.getInvoiceServices().get(i);
                TextView tvServiceName = new TextView(context);
                LinearLayout.LayoutParams tvServiceNameParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                tvServiceName.setText(invoiceService.getAppointmentService().getService().getName());
                tvServiceName.setLayoutParams(tvServiceNameParams);
                tvServiceName.setTextSize(headingFontSize);

                // Looks for a refund whose invoice item id equals this service's id. The loop does
                // not stop at a match, so when several refund items share an id the last one is
                // used. The service's invoice item id must be non-null because equals is called on
                // it.
                InvoiceRefundItem refundItem = null;
                if (invoice.getRefundItems() != null) {
                    for (int k = 0; k < invoice.getRefundItems().size(); k++) {
                        if (invoiceService.getAppointmentService().getInvoiceItemId().equals(invoice.getRefundItems().get(k).getInvoiceItemId())) {
                            refundItem = invoice.getRefundItems().get(k);
                        }
                    }
                }

                // Without a refund, the row shows the service's sales price with two decimals in
                // the price's own currency.
                if (refundItem == null) { // not refunded

                    TextView tvServicePrice = new TextView(context);
                    tvServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceService.getAppointmentService().getPrice().getSales(), 2, invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                    tvServicePrice.setTextSize(headingFontSize);

                    invoiceServiceRow.addView(tvServiceName);
                    invoiceServiceRow.addView(tvServicePrice);
                } else { // refunded
                    // A refunded row shows the original price struck through at 60% of the normal
                    // size, with the net price under it; for example, 50.00 with a 20.00 refund
                    // shows 50.00 crossed out above 30.00. Bottom gravity lines the name up with
                    // the net price.
                    invoiceServiceRow.setGravity(Gravity.BOTTOM);

                    LinearLayout priceLayout = new LinearLayout(context);
                    priceLayout.setOrientation(LinearLayout.VERTICAL);
                    priceLayout.setGravity(Gravity.END);

                    // The net price is computed as a double subtraction of the refund amount from
                    // the sales price, then formatted to two decimals.
                    double origPrice = invoiceService.getAppointmentService().getPrice().getSales();
                    double refundedAmount = refundItem.getRefundAmount();

                    TextView tvOrigServicePrice = new TextView(context);
                    tvOrigServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(origPrice, 2, invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                    tvOrigServicePrice.setTextSize(headingFontSize * 0.6f);
                    tvOrigServicePrice.setPaintFlags(tvOrigServicePrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView tvRefundedServicePrice = new TextView(context);
                    tvRefundedServicePrice.setText(Utilities.getPriceStringWithCurrencySymbol(origPrice - refundedAmount, 2, invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                    tvRefundedServicePrice.setTextSize(headingFontSize);

                    priceLayout.addView(tvOrigServicePrice);
                    priceLayout.addView(tvRefundedServicePrice);

                    invoiceServiceRow.addView(tvServiceName);
                    invoiceServiceRow.addView(priceLayout);
                }

                invoiceServiceListLayout.addView(invoiceServiceRow);

            }
        }


        // Product rows follow the same layout and refund lookup as service rows. The name includes
        // the quantity, as in "Name x 2", while the price shown is the product price's sales value
        // as returned, without any multiplication here.
        if (invoice.getInvoiceProducts() != null && invoice.getInvoiceProducts().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceProducts().size(); i++) {
                LinearLayout invoiceProductRow = new LinearLayout(context);
                invoiceProductRow.setOrientation(LinearLayout.HORIZONTAL);

                AppointmentLineItems invoiceProduct = invoice.getInvoiceProducts().get(i);
                TextView tvProductName = new TextView(context);
                LinearLayout.LayoutParams tvProductNameParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                tvProductName.setText(invoiceProduct.getAppointmentProduct().getProduct().getName() + " x " + invoiceProduct.getAppointmentProduct().getQuantity());
                tvProductName.setLayoutParams(tvProductNameParams);
                tvProductName.setTextSize(headingFontSize);

                InvoiceRefundItem refundItem = null;
                if (invoice.getRefundItems() != null) {
                    for (int k = 0; k < invoice.getRefundItems().size(); k++) {
                        if (invoiceProduct.getAppointmentProduct().getInvoiceItemId().equals(invoice.getRefundItems().get(k).getInvoiceItemId())) {
                            refundItem = invoice.getRefundItems().get(k);
                        }
                    }
                }

                if (refundItem == null) { // not refunded

                    TextView tvProductPrice = new TextView(context);
                    tvProductPrice.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceProduct.getAppointmentProduct().getPrice().getSales(), 2, invoiceProduct.getAppointmentProduct().getPrice().getCurrencyId()));
                    tvProductPrice.setTextSize(headingFontSize);

                    invoiceProductRow.addView(tvProductName);
                    invoiceProductRow.addView(tvProductPrice);
                } else { // refunded
                    invoiceProductRow.setGravity(Gravity.BOTTOM);

                    LinearLayout priceLayout = new LinearLayout(context);
                    priceLayout.setOrientation(LinearLayout.VERTICAL);
                    priceLayout.setGravity(Gravity.END);

                    double origPrice = invoiceProduct.getAppointmentProduct().getPrice().getSales();
                    double refundedAmount = refundItem.getRefundAmount();

                    TextView tvOrigProductPrice = new TextView(context);
                    tvOrigProductPrice.setText(Utilities.getPriceStringWithCurrencySymbol(origPrice, 2, invoiceProduct.getAppointmentProduct().getPrice().getCurrencyId()));
                    tvOrigProductPrice.setTextSize(headingFontSize * 0.6f);
                    tvOrigProductPrice.setPaintFlags(tvOrigProductPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView tvRefundedProductPrice = new TextView(context);
                    tvRefundedProductPrice.setText(Utilities.getPriceStringWithCurrencySymbol(origPrice - refundedAmount, 2, invoiceProduct.getAppointmentProduct().getPrice().getCurrencyId()));
                    tvRefundedProductPrice.setTextSize(headingFontSize);

                    priceLayout.addView(tvOrigProductPrice);
                    priceLayout.addView(tvRefundedProductPrice);

                    invoiceProductRow.addView(tvProductName);
                    invoiceProductRow.addView(priceLayout);
                }


                invoiceServiceListLayout.addView(invoiceProductRow);

            }
        }


        // Package rows show the price's final value instead of its sales value and do not check
        // for refunds.
        if (invoice.getInvoiceSeriesPackages() != null && invoice.getInvoiceSeriesPackages().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceSeriesPackages().size(); i++) {
                LinearLayout invoicePackageRow = new LinearLayout(context);
                invoicePackageRow.setOrientation(LinearLayout.HORIZONTAL);

                AppointmentSeriesItems invoiceSeriesPackage = invoice.getInvoiceSeriesPackages().get(i);
                TextView tvPackageName = new TextView(context);
                LinearLayout.LayoutParams tvPackageNameParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                tvPackageName.setText(invoiceSeriesPackage.getAppointmentSeriesPackage().getPackage().getName());
                tvPackageName.setLayoutParams(tvPackageNameParams);
                tvPackageName.setTextSize(headingFontSize);

                TextView tvPackagePrice = new TextView(context);
                tvPackagePrice.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice().getFinal(), 2, invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice().getCurrencyId()));
                tvPackagePrice.setTextSize(headingFontSize);

                invoicePackageRow.addView(tvPackageName);
                invoicePackageRow.addView(tvPackagePrice);

                invoiceServiceListLayout.addView(invoicePackageRow);

            }
        }

        // Gift card rows use a fixed string resource as the label, since no name is read from the
        // item, and show the sales price.
        if (invoice.getInvoiceGiftCards() != null && invoice.getInvoiceGiftCards().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceGiftCards().size(); i++) {
                LinearLayout invoiceGiftCardRow = new LinearLayout(context);
                invoiceGiftCardRow.setOrientation(LinearLayout.HORIZONTAL);

                InvoiceAppliedDiscounts invoiceGiftCard = invoice.getInvoiceGiftCards().get(i);
                TextView tvGiftCardName = new TextView(context);
                LinearLayout.LayoutParams tvGiftCardNameParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

                tvGiftCardName.setText(R.string.gift_card);
                tvGiftCardName.setLayoutParams(tvGiftCardNameParams);
                tvGiftCardName.setTextSize(headingFontSize);

                TextView tvGiftCardPrice = new TextView(context);
                tvGiftCardPrice.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceGiftCard.getAppointmentGiftCard().getPrice().getSales(), 2, invoiceGiftCard.getAppointmentGiftCard().getPrice().getCurrencyId()));
                tvGiftCardPrice.setTextSize(headingFontSize);

                invoiceGiftCardRow.addView(tvGiftCardName);
                invoiceGiftCardRow.addView(tvGiftCardPrice);

                invoiceServiceListLayout.addView(invoiceGiftCardRow);

            }
        }

        // Membership rows show the membership name and the price's final value, with no refund
        // check.
        if (invoice.getInvoiceMemberships() != null && invoice.getInvoiceMemberships().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceMemberships().size(); i++) {
                LinearLayout invoiceMembershipRow = new LinearLayout(context);
                invoiceMembershipRow.setOrientation(LinearLayout.HORIZONTAL);

                AppliedBenefits invoiceMembership = invoice.getInvoiceMemberships().get(i);

                TextView tvMembershipName = new TextView(context);
                LinearLayout.LayoutParams tvMembershipNameParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
                tvMembershipName.setText(invoiceMembership.getAppointmentMembership().getMembership().getName());

                tvMembershipName.setLayoutParams(tvMembershipNameParams);
                tvMembershipName.setTextSize(headingFontSize);

                TextView tvMembershipPrice = new TextView(context);
                tvMembershipPrice.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceMembership.getAppointmentMembership().getPrice().getFinal(), 2, invoiceMembership.getAppointmentMembership().getPrice().getCurrencyId()));
                tvMembershipPrice.setTextSize(headingFontSize);

                invoiceMembershipRow.addView(tvMembershipName);
                invoiceMembershipRow.addView(tvMembershipPrice);

                invoiceServiceListLayout.addView(invoiceMembershipRow);

            }
        }

        // Subtotal and tax rows are always added; tip, SSG and discount rows are added only when
        // their amount is not exactly zero.
        LinearLayout invoicePriceDetailsLayout = new LinearLayout(context);
        LinearLayout.LayoutParams invoicePriceDetailsLayoutParams = new LinearLayout.LayoutParams(marginRight, ViewGroup.LayoutParams.MATCH_PARENT);
        invoicePriceDetailsLayout.setLayoutParams(invoicePriceDetailsLayoutParams);
        invoicePriceDetailsLayout.setOrientation(LinearLayout.VERTICAL);


        LinearLayout subTotalLayout = new LinearLayout(context);
        subTotalLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvSubtotal = new TextView(context);
        LinearLayout.LayoutParams tvSubtotalParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        tvSubtotal.setText(R.string.subtotal);
        tvSubtotal.setLayoutParams(tvSubtotalParams);
        tvSubtotal.setTextSize(headingFontSize);

        TextView tvSubtotalValue = new TextView(context);
        // The subtotal is the invoice-level sales price, not a sum of the item rows drawn above.
        tvSubtotalValue.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getSales(), 2, invoice.getPrice().getCurrencyId()));
        tvSubtotalValue.setTextSize(headingFontSize);

        subTotalLayout.addView(tvSubtotal);
        subTotalLayout.addView(tvSubtotalValue);
        invoicePriceDetailsLayout.addView(subTotalLayout);


        LinearLayout taxLayout = new LinearLayout(context);
        taxLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvTax = new TextView(context);
        LinearLayout.LayoutParams tvTaxParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

        tvTax.setText(R.string.tax);
        tvTax.setLayoutParams(tvTaxParams);
        tvTax.setTextSize(headingFontSize);

        TextView tvTaxValue = new TextView(context);
        tvTaxValue.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getTax(), 2, invoice.getPrice().getCurrencyId()));
        tvTaxValue.setTextSize(headingFontSize);

        taxLayout.addView(tvTax);
        taxLayout.addView(tvTaxValue);

        invoicePriceDetailsLayout.addView(taxLayout);

        // The tip row appears only when the tip is not exactly 0.0; any other value, including a
        // negative one, is printed.
        if (invoice.getPrice().getTip() != 0) {
            LinearLayout tipLayout = new LinearLayout(context);
            tipLayout.setOrientation(LinearLayout.HORIZONTAL);
            TextView tvTip = new TextView(context);
            LinearLayout.LayoutParams tvTipParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);


            tvTip.setText(R.string.tip);
            tvTip.setLayoutParams(tvTipParams);
            tvTip.setTextSize(headingFontSize);

            TextView tvTipValue = new TextView(context);
            tvTipValue.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getTip(), 2, invoice.getPrice().getCurrencyId()));
            tvTipValue.setTextSize(headingFontSize);

            tipLayout.addView(tvTip);
            tipLayout.addView(tvTipValue);

            invoicePriceDetailsLayout.addView(tipLayout);
        }

        if (invoice.getPrice().getSsgAmount() != 0) {
            LinearLayout ssgLayout = new LinearLayout(context);
            ssgLayout.setOrientation(LinearLayout.HORIZONTAL);
            TextView tvSSG = new TextView(context);
            LinearLayout.LayoutParams tvSSGParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);


            // A label from the global general settings takes precedence, and the string resource
            // is used when there are no labels or no SSG label.
            if (AppGlobals.getInstance().getGeneralSettings().getLabels() != null && AppGlobals.getInstance().getGeneralSettings().getLabels().getSSGLabel() != null) {
                tvSSG.setText(AppGlobals.getInstance().getGeneralSettings().getLabels().getSSGLabel());
            } else {
                tvSSG.setText(R.string.ssg);
            }
            tvSSG.setLayoutParams(tvSSGParams);
            tvSSG.setTextSize(headingFontSize);

            TextView tvSSGValue = new TextView(context);
            tvSSGValue.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getSsgAmount(), 2, invoice.getPrice().getCurrencyId()));
            tvSSGValue.setTextSize(headingFontSize);

            ssgLayout.addView(tvSSG);
            ssgLayout.addView(tvSSGValue);

            invoicePriceDetailsLayout.addView(ssgLayout);
        }


        // The discount row gets extra vertical padding, and the amount is printed with a leading
        // "- " before the formatted value.
        if (invoice.getPrice().getDiscount() != 0) {
            LinearLayout discountsLayout = new LinearLayout(context);
            discountsLayout.setOrientation(LinearLayout.HORIZONTAL);
            discountsLayout.setPadding(0, 6, 0, 6);
            TextView tvDiscounts = new TextView(context);
            LinearLayout.LayoutParams tvDiscountsParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);


            tvDiscounts.setText(R.string.discounts);
            tvDiscounts.setLayoutParams(tvDiscountsParams);
            tvDiscounts.setTextSize(headingFontSize);

            TextView tvDiscountValue = new TextView(context);
            tvDiscountValue.setText("- " + Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getDiscount(), 2, invoice.getPrice().getCurrencyId()));
            tvDiscountValue.setTextSize(headingFontSize);

            discountsLayout.addView(tvDiscounts);
            discountsLayout.addView(tvDiscountValue);

            invoicePriceDetailsLayout.addView(discountsLayout);
        }


        // The summary section holds the total, the amount paid and one row for each payment.
        LinearLayout invoiceSummaryLayout = new LinearLayout(context);
        LinearLayout.LayoutParams invoicSummaryParams = new LinearLayout.LayoutParams(marginRight, ViewGroup.LayoutParams.MATCH_PARENT);
        invoiceSummaryLayout.setLayoutParams(invoicSummaryParams);
        invoiceSummaryLayout.setOrientation(LinearLayout.VERTICAL);


        LinearLayout totalLayout = new LinearLayout(context);
        totalLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView tvTotal = new TextView(context);
        LinearLayout.LayoutParams tvTotalParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);


        tvTotal.setText(R.string.total);
        tvTotal.setLayoutParams(tvTotalParams);
        tvTotal.setTextSize(headingFontSize);

        TextView tvTotalValue = new TextView(context);
        // The total adds the tip to the final total; for example, a final total of 100.00 with a
        // 15.00 tip prints 115.00.
        tvTotalValue.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getFinalTotal() + invoice.getPrice().getTip(), 2, invoice.getPrice().getCurrencyId()));
        tvTotalValue.setTextSize(headingFontSize);

        totalLayout.addView(tvTotal);
        totalLayout.addView(tvTotalValue);
        invoiceSummaryLayout.addView(totalLayout);

        LinearLayout paidLayout = new LinearLayout(context);
        paidLayout.setOrientation(LinearLayout.HORIZONTAL);
        paidLayout.setPadding(0, 6, 0, 0);
        TextView tvPaid = new TextView(context);
        LinearLayout.LayoutParams tvPaidParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);


        tvPaid.setText(R.string.paid);
        tvPaid.setLayoutParams(tvPaidParams);
        tvPaid.setTextSize(headingFontSize);

        // Add total paid amount
        BigDecimal amountPaid = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP);
        // Each payment amount is rounded half-up to two decimals before it is added, so the
        // printed sum matches the rounded parts; for example, 10.006 and 5.004 become 10.01 and
        // 5.00, which sum to 15.01. getPayments must be non-null.
        for (int i = 0; i < invoice.getPayments().size(); i++) {
            amountPaid = amountPaid.add(new BigDecimal(invoice.getPayments().get(i).getAmountPaid()).setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        // This sum uses getAmountPaid for each payment, while the per-payment rows below show
        // getTotalAmountPaid.
        double amtPaid = amountPaid.doubleValue();

        TextView tvPaidValue = new TextView(context);
        tvPaidValue.setText(Utilities.getPriceStringWithCurrencySymbol(amtPaid,2, invoice.getPrice().getCurrencyId()));
        tvPaidValue.setTextSize(headingFontSize);

        paidLayout.addView(tvPaid);
        paidLayout.addView(tvPaidValue);
        invoiceSummaryLayout.addView(paidLayout);

        // Add payment modes if any
        for (int i = 0; i < invoice.getPayments().size(); i++) {
            LinearLayout paymentLayout = new LinearLayout(context);
            paymentLayout.setOrientation(LinearLayout.HORIZONTAL);

            Payment payment = invoice.getPayments().get(i);

            TextView tvPaymentMode = new TextView(context);
            LinearLayout.LayoutParams tvPaymentModeParams = new TableLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);

            // The mode code is turned into a label by getPaymentTypeName; an unrecognized code
            // returns null, which a TextView shows as empty text.
            tvPaymentMode.setText(getPaymentTypeName(payment.getPaymentOption().getPaymentMode()));
            tvPaymentMode.setLayoutParams(tvPaymentModeParams);
            tvPaymentMode.setTextSize(headingFontSize);

            TextView tvPaymentModeValue = new TextView(context);
            // Every payment row is formatted in the invoice's currency, not a currency taken from
            // the payment.
            tvPaymentModeValue.setText(Utilities.getPriceStringWithCurrencySymbol(payment.getTotalAmountPaid(), 2, invoice.getPrice().getCurrencyId()));
            tvPaymentModeValue.setTextSize(headingFontSize);

            paymentLayout.addView(tvPaymentMode);
            paymentLayout.addView(tvPaymentModeValue);

            invoiceSummaryLayout.addView(paymentLayout);
        }

        // The order of these addView calls fixes the top-to-bottom order of the sections on the
        // printed page.
        linearLayout.addView(orgName);
        linearLayout.addView(invoiceDetailsLayout);
        linearLayout.addView(hrLine1);
        linearLayout.addView(guestNameTV);
        linearLayout.addView(invoiceServiceListLayout);
        linearLayout.addView(hrLine2);
        linearLayout.addView(invoicePriceDetailsLayout);
        linearLayout.addView(hrLine3);
        linearLayout.addView(invoiceSummaryLayout);

        // Topped card receipt details
        if(toppedPrepaidCard != null) {
            TextView tvToppedPrepaidCard = new TextView(context);
            LinearLayout.LayoutParams tvToppedPrepaidCardParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvToppedPrepaidCard.setLayoutParams(tvToppedPrepaidCardParams);
            // The card's code is appended to a fixed English prefix rather than to a string
            // resource.
            tvToppedPrepaidCard.setText("Topped prepaid card: "+toppedPrepaidCard.getCode());
            tvToppedPrepaidCard.setTextSize(headingFontSize);
            tvToppedPrepaidCard.setTypeface(null, Typeface.ITALIC);
            tvToppedPrepaidCard.setPadding(0, 6, 0, 0);
            tvToppedPrepaidCard.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.addView(tvToppedPrepaidCard);
        }

        // The refund note takes its date from the first refund item only. That date is parsed as
        // UTC and converted to local time using the timeZone value stored in shared preferences,
        // which may be null.
        if(invoice.getRefundItems() != null && invoice.getRefundItems().size() > 0) {
            String timezone = SharedPrefUtils.getPreferences().getString("timeZone", null);
            String refundDate = Utilities.convertUTCToLocalTime(invoice.getRefundItems().get(0).getRefundDate(), "MMM dd yyyy", "yyyy-MM-dd'T'HH:mm:ss", timezone);

            double totalRefundedAmount = 0;
            // Only positive refund amounts are summed; for example, refunds of 20.00, 0 and 5.00
            // give 25.00.
            for (int k = 0; k < invoice.getRefundItems().size(); k++) {
                if (invoice.getRefundItems().get(k).getRefundAmount() > 0) {
                    totalRefundedAmount += invoice.getRefundItems().get(k).getRefundAmount();
                }
            }


            // Invoice Refund details
            TextView tvInvoiceRefundMessage = new TextView(context);
            LinearLayout.LayoutParams tvInvoiceRefundMessageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tvInvoiceRefundMessage.setLayoutParams(tvInvoiceRefundMessageParams);
            tvInvoiceRefundMessage.setText("Invoice refunded " + Utilities.getPriceStringWithCurrencySymbol(totalRefundedAmount, 2, invoice.getPrice().getCurrencyId()) + " on " + refundDate);
            tvInvoiceRefundMessage.setTextSize(headingFontSize);
            tvInvoiceRefundMessage.setTypeface(null, Typeface.ITALIC);
            tvInvoiceRefundMessage.setPadding(0, 6, 0, 0);
            tvInvoiceRefundMessage.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.addView(tvInvoiceRefundMessage);
        }

        // The tree is never attached to a window, so it must be measured and laid out by hand
        // before drawing; otherwise every view has zero size and nothing appears. EXACTLY makes
        // the root match the page dimensions.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        // Saving and restoring around the draw leaves the page canvas in its earlier state once
        // the views are painted.
        canvas.save();
        canvas.translate(0, 0);
        linearLayout.draw(canvas);
        canvas.restore();
    }



    /**
     * Maps payment mode codes 0 to 5 to cash, gift card, membership, package, custom and credit
     * card strings; any other code falls through to return null.
     */
    private String getPaymentTypeName(int paymentMode) {
        switch (paymentMode) {
            case 0:
                return context.getString(R.string.cash);
            case 1:
                return context.getString(R.string.gift_card);
            case 2:
                return context.getString(R.string.membership);
            case 3:
                return context.getString(R.string._package);
            case 4:
                return context.getString(R.string.custom);
            case 5:
                return context.getString(R.string.credit_card);
        }
        return null;
    }

    /*
     * this method draw the page according to the page number
     */
    private void drawPage(PdfDocument.Page page,
                          int pagenumber) {
        // Draws a numbered test page with a title, a sentence and a colored circle.
        Canvas canvas = page.getCanvas();

        pagenumber++; // Make sure page numbers start at 1

        // Positions are fixed in points: 72 points is one inch down for the title baseline and 54
        // points is three quarters of an inch from the left edge.
        int titleBaseLine = 72;
        int leftMargin = 54;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        canvas.drawText(
                "Test Print Document Page " + pagenumber,
                leftMargin,
                titleBaseLine,
                paint);

        paint.setTextSize(14);
        canvas.drawText("This is some test content to verify that custom " +
                        "document printing works", leftMargin,
                titleBaseLine + 35, paint);

        // The color follows the one-based number; for example, index 0 becomes page 1 and is drawn
        // green, and index 1 becomes page 2 and is drawn red.
        if(pagenumber % 2 == 0)
            paint.setColor(Color.RED);
        else
            paint.setColor(Color.GREEN);

        PdfDocument.PageInfo pageInfo = page.getInfo();

        // The circle has a radius of 150 points and is centered on the page, with integer division
        // of the page size; on a 612 by 792 page the center is at (306, 396).
        canvas.drawCircle(pageInfo.getPageWidth()/2,
                pageInfo.getPageHeight()/2,
                150,
                paint);
    }
}
