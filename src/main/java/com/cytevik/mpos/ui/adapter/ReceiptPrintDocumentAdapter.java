/*
 * Renders one invoice receipt as a PDF page for the Android print framework. The framework calls
 * onLayout first. It replaces the PdfDocument and converts the chosen media size to points in
 * pageWidth and pageHeight, and onWrite depends on all three fields. onWrite starts each requested
 * page and calls drawReceipt. That method builds an off-screen LinearLayout tree holding the
 * header, guest, item rows, totals, payments and optional notes. It measures the tree to the page
 * size and draws it onto the page canvas. The document is then written to the output descriptor,
 * closed and cleared, so another write needs a new layout first.
 */
package com.cytevik.mpos.ui.adapter;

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
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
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

/**
 * The adapter holds the invoice data for a single receipt and reuses it on every layout and write
 * pass the framework asks for.
 */
public class ReceiptPrintDocumentAdapter extends PrintDocumentAdapter {

    /**
     * Page count reported in onLayout and looped over in onWrite. It starts at 1 and nothing in
     * this class changes it, so the receipt only runs past one page if a caller sets this public
     * field.
     */
    public int totalPages = 1;
    /**
     * May be null; when present, an italic note with its code is added below the payment rows.
     */
    private ToppedPrepaidCard toppedPrepaidCard;
    /**
     * Created in onLayout, then closed and set to null at the end of onWrite or on a cancelled
     * write. It is null between a finished write and the next layout.
     */
    public PdfDocument myPdfDocument;
    /**
     * Supplies every row of the receipt. drawReceipt calls getPrice() and getPayments() without
     * null checks, so both must be set before printing.
     */
    public Invoice invoice;
    public String organizationName;
    public String centerName;
    /**
     * Its first and last names form the guest line, and drawReceipt reads them without a null
     * check.
     */
    public Guest guest;
    /**
     * Used to create every view in the receipt tree and to resolve string, colour and drawable
     * resources.
     */
    private Context context;
    /**
     * Page size in PostScript points, set on each onLayout and read by onWrite and drawReceipt.
     */
    private int pageHeight;
    private int pageWidth;
    /**
     * Only stores references; nothing is built or drawn until the framework runs onLayout and then
     * onWrite.
     */
    public ReceiptPrintDocumentAdapter(Context context, Invoice invoice, Guest guest, String organizationName, String centerName, ToppedPrepaidCard toppedPrepaidCard) {
        this.context = context;
        this.invoice = invoice;
        this.toppedPrepaidCard = toppedPrepaidCard;
        this.guest = guest;
        this.organizationName = organizationName;
        this.centerName = centerName;
    }

    /**
     * The framework can run this again whenever the user changes print options such as paper size.
     * Each pass discards the old document and sizes a new one from newAttributes.
     */
    @Override
    public void onLayout(PrintAttributes oldAttributes,
                         PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal,
                         LayoutResultCallback callback,
                         Bundle metadata) {
        // A previous pass may have left a document open. It is closed here before the field is
        // overwritten.
        if (myPdfDocument != null) {
            myPdfDocument.close();
        }
        // PrintedPdfDocument takes its page size and margins from the attributes the user picked.
        myPdfDocument = new PrintedPdfDocument(context, newAttributes);
        // Converts thousandths of an inch to points (1/72 inch), so a Letter width of 8500 mils
        // gives 612 points and its 11000 mil height gives 792.
        pageHeight = newAttributes.getMediaSize().getHeightMils() * 72 / 1000;
        // Integer arithmetic truncates. An A4 width of 8268 mils gives 8268 * 72 = 595296, and
        // dividing by 1000 gives 595 points.
        pageWidth = newAttributes.getMediaSize().getWidthMils() * 72 / 1000;
        // Respond to cancellation request
        if (cancellationSignal.isCanceled()) {
            // The new document has already been assigned, so after a cancel it stays in the field
            // until the next onLayout closes it.
            callback.onLayoutCancelled();
            return;
        }

        // With the default of 1 this branch always succeeds. Only a caller setting totalPages to
        // zero or below reaches the failure path.
        if (totalPages > 0) {
            // Return print information to print framework
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder("print_output.pdf")
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(totalPages)
                    .build();
            // Content layout reflow is complete
            callback.onLayoutFinished(info, true);
        } else {
            // Otherwise report an error to the print framework
            callback.onLayoutFailed("Page count is zero.");
        }
    }

    /**
     * Needs onLayout to have run, since it uses myPdfDocument, pageWidth and pageHeight. Every
     * selected page gets the same receipt because drawReceipt ignores the page index. The whole
     * document is then streamed to the descriptor and released.
     */
    @Override
    public void onWrite(PageRange[] pageRanges,
                        ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        // Iterate over each page of the document,
        // check if it's in the output range.
        for (int i = 0; i < totalPages; i++) {
            // Check to see if this page is in the output range.
            if (pageInRange(pageRanges, i)) {
                // The loop index becomes the PDF page number. The width and height are the point
                // values worked out in onLayout.
                PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(pageWidth, pageHeight, i).create();

                // Start page in document.
                PdfDocument.Page page = myPdfDocument .startPage(newPage);

                // Check for cancellation.
                if (cancellationSignal.isCanceled()) {
                    // Cancelling after startPage finishes the page and closes the document.
                    // Since the field is nulled, a later write needs a new layout pass first.
                    callback.onWriteCancelled();
                    myPdfDocument.finishPage(page);
                    myPdfDocument.close();
                    myPdfDocument = null;
                    return;
                }

                // Draw page content for printing.
                drawReceipt(page);

                // Rendering is complete, so page can be finalized.
                myPdfDocument.finishPage(page);
            }
        }

        // The finally block runs after both success and failure. On an IOException, onWriteFailed
        // is reported first and then the document is closed; on success it is closed before
        // onWriteFinished.
        try {
            // Write PDF document to file.
            myPdfDocument.writeTo(new FileOutputStream(
                    destination.getFileDescriptor()));

        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            // Closing releases the document's native resources. Nulling the field stops a later
            // onLayout from closing it a second time.
            myPdfDocument.close();
            myPdfDocument = null;
        }

        // Return print information to print framework
        callback.onWriteFinished(pageRanges);
    }

    /**
     * The framework calls this once it is done with the adapter, and only then is the print event
     * posted to analytics.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        AnalyticsTracker.getInstance().post("appt-print-receipt");
    }

    /**
     * Determine whether pagenumb is in range.
     * @param pageRanges Requested pageranges to print.
     * @param page The page index being considered.
     * @return True if pagenumb is in range, false otherwise.
     */
    private boolean pageInRange(PageRange[] pageRanges, int page)
    {
        // Ranges are inclusive at both ends, and a page matches if any range holds it. For ranges
        // [0..0] and [2..3], pages 0, 2 and 3 match but 1 does not. An empty array matches
        // nothing, so no page is started.
        for (int i = 0; i<pageRanges.length; i++)
        {
            if ((page >= pageRanges[i].getStart()) &&
                    (page <= pageRanges[i].getEnd()))
                return true;
        }
        // Only reached when no range contained the page.
        return false;
    }

    private void drawPage(PdfDocument.Page page) {
        Canvas canvas = page.getCanvas();

        // units are in points (1/72 of an inch)
        int titleBaseLine = 72;
        int leftMargin = 54;

        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        canvas.drawText("Test Title", leftMargin, titleBaseLine, paint);

        paint.setTextSize(11);
        canvas.drawText("Test paragraph", leftMargin, titleBaseLine + 25, paint);

        paint.setColor(Color.BLUE);
        canvas.drawRect(100, 100, 172, 172, paint);
    }
    /**
     * Lays out the receipt as ordinary Android views and draws them onto the PDF canvas. All sizes
     * come from the page width in points, so the receipt scales with paper size. The whole tree is
     * built fresh on every call and goes into one page-sized layout with no splitting across
     * pages.
     */
    private void drawReceipt(PdfDocument.Page page) {


        Canvas pageCanvas = page.getCanvas();

        // For a 612-point Letter width: topMargin 612/16 = 38, sideMargin 612/20 = 30, widthLimit
        // 612 - 60 = 552, and tellyWidth 612/100 = 6.
        int topMargin = pageWidth/16;
        int sideMargin = pageWidth/20;
        int widthLimit = pageWidth - sideMargin*2;
        // Used as the text size for almost every TextView. setTextSize reads it in scaled pixels,
        // so text grows with wider paper.
        int tellyWidth = pageWidth/100;
        // Root of the receipt. Its padding sets the left, right and top margins, and its bottom
        // padding is zero.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams receiptLayoutParams = new LinearLayout.LayoutParams(
                pageWidth,
                pageHeight);
        linearLayout.setPadding(sideMargin, topMargin, sideMargin, 0);
        // These params only take effect if the root is added to a parent. The measure call at the
        // end is what fixes its size.
        linearLayout.setLayoutParams(receiptLayoutParams);

        ImageView check = new ImageView(context);
        check.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        check.setImageResource(R.drawable.ic_check_green);

        // The organization name fills the width and is centred as the first line of the receipt.
        TextView organizationNameView = new TextView(context);
        organizationNameView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        organizationNameView.setText(organizationName);
        organizationNameView.setTextSize(tellyWidth);
        organizationNameView.setGravity(Gravity.CENTER_HORIZONTAL);

        // Stacks the center name above the print time, both centred inside the padded content
        // width.
        LinearLayout centerInfLayout = new LinearLayout(context);
        centerInfLayout.setOrientation(LinearLayout.VERTICAL);
        centerInfLayout.setLayoutParams(new LinearLayout.LayoutParams(
                widthLimit,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        centerInfLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView name = new TextView(context);
        name.setText(centerName);
        name.setTextSize(tellyWidth);
        name.setGravity(Gravity.CENTER_HORIZONTAL);

        // The time shown is when the receipt is drawn, not a time taken from the invoice.
        Calendar todayCal = DateUtils.getNowCalendar();
        // The pattern gives a 12-hour time with an AM/PM marker, then the weekday, short month and
        // day, with no year. Names follow the device's default locale.
        SimpleDateFormat printDateTimeFormat = new SimpleDateFormat("hh:mm a EEE MMM d");
        String dateTime = printDateTimeFormat.format(todayCal.getTime());

        TextView date = new TextView(context);
        date.setText(dateTime);
        date.setTextSize(tellyWidth);
        date.setGravity(Gravity.CENTER_HORIZONTAL);

        centerInfLayout.addView(name);
        centerInfLayout.addView(date);

        // Three separate 1-pixel black rules are built because a view can only have one parent.
        // Each has its own params with 6 pixels above and below, and they go between the header,
        // items, charges and totals sections.
        View horizontalLine1 = new View(context);
        horizontalLine1.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams (widthLimit, 1);
        layoutParams.setMargins(0,6, 0, 6);
        horizontalLine1.setLayoutParams(layoutParams);

        View horizontalLine2 = new View(context);
        horizontalLine2.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams layoutParams1 =
                new LinearLayout.LayoutParams (widthLimit, 1);
        layoutParams1.setMargins(0,6, 0, 6);
        horizontalLine2.setLayoutParams(layoutParams1);

        View horizontalLine3 = new View(context);
        horizontalLine3.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams layoutParams2 =
                new LinearLayout.LayoutParams (widthLimit, 1);
        layoutParams2.setMargins(0,6, 0, 6);
        horizontalLine3.setLayoutParams(layoutParams2);

        TextView guestName = new TextView(context);
        // Utilities.getGuestName builds the display name from the two parts; how it joins them, or
        // treats missing parts, lies in that helper.
        guestName.setText(Utilities.getGuestName(guest.getFirstName(), guest.getLastName()));
        guestName.setTextSize(tellyWidth);
        // Relative padding order is start, top, end, bottom. This adds 6 at the end and 6 below
        // the name to separate it from the first item row.
        guestName.setPaddingRelative(0, 0, 6, 6);

        // Holds one row per invoice item, grouped in this order: services, products, series
        // packages, gift cards, memberships.
        LinearLayout invoiceInfo = new LinearLayout(context);
        invoiceInfo.setLayoutParams(new LinearLayout.LayoutParams(
                widthLimit,
                ViewGroup.LayoutParams.MATCH_PARENT));
        invoiceInfo.setOrientation(LinearLayout.VERTICAL);

        // invoice items
        if(invoice.getInvoiceServices()!= null && invoice.getInvoiceServices().size() > 0) {
            for(int i = 0; i<invoice.getInvoiceServices().size(); i++) {
                LinearLayout serviceConLayout = new LinearLayout(context);
                serviceConLayout.setOrientation(LinearLayout.HORIZONTAL);
                serviceConLayout.setGravity(Gravity.CENTER_VERTICAL);

                AppointmentInvoiceItem invoiceService = invoice.getInvoiceServices().get(i);
                TextView service = new TextView(context);
                service.setText(invoiceService.getAppointmentService().getService().getName());
                // The name view gets weight 1 so the row's spare width goes to it, pushing the
                // amount to the end of the row. Every later label-and-amount row uses the same
                // pattern.
                TableLayout.LayoutParams serviceNameParams =  new TableLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                service.setLayoutParams(serviceNameParams);
                service.setTextSize(tellyWidth);

                // Finds a refund for this service by matching invoice item ids. The loop does not
                // break, so if two refund items share the id, the later one in the list is used.
                InvoiceRefundItem refundItem = null;
                if(invoice.getRefundItems() != null) {
                    for (int j = 0; j<invoice.getRefundItems().size(); j++) {
                        if(invoiceService.getAppointmentService().getInvoiceItemId().equals(invoice.getRefundItems().get(j).getInvoiceItemId())) {
                            refundItem = invoice.getRefundItems().get(j);
                        }
                    }
                }


                // Without a matching refund, the row shows the service's sales price as one line.
                if (refundItem == null) {
                    TextView serviceAmount = new TextView(context);
                    serviceAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceService.getAppointmentService().getPrice().getSales(), 2, invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                    serviceAmount.setTextSize(tellyWidth);

                    serviceConLayout.addView(service);
                    serviceConLayout.addView(serviceAmount);
                } else {
                    // With a refund, the name lines up with the bottom of a two-line price block
                    // holding the struck-through original above the net amount.
                    serviceConLayout.setGravity(Gravity.BOTTOM);

                    LinearLayout priceLayout = new LinearLayout(context);
                    priceLayout.setOrientation(LinearLayout.VERTICAL);
                    priceLayout.setGravity(Gravity.END);

                    // The net shown is sales minus refund. A 50.00 service with a 20.00 refund
                    // shows 50.00 struck through above 30.00.
                    double orgAmount =  invoiceService.getAppointmentService().getPrice().getSales();
                    double refundAmount = refundItem.getRefundAmount();
                    TextView orgPrice = new TextView(context);
                    orgPrice.setText(Utilities.getPriceStringWithCurrencySymbol(orgAmount, 2, invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                    // The original price is drawn at 60% of the row text size, so a tellyWidth of
                    // 6 gives 3.6.
                    orgPrice.setTextSize(tellyWidth * 0.6F);
                    orgPrice.setPaintFlags(orgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView serviceAmount = new TextView(context);
                    serviceAmount.setText(Utilities.getPriceStringWithCurrencySymbol(orgAmount-refundAmount,
                            2, invoiceService.getAppointmentService().getPrice().getCurrencyId()));
                    serviceAmount.setTextSize(tellyWidth);

                    priceLayout.addView(orgPrice);
                    priceLayout.addView(serviceAmount);

                    serviceConLayout.addView(service);
                    serviceConLayout.addView(priceLayout);
                }
                invoiceInfo.addView(serviceConLayout);
            }
        }

        // Products use the same layout and refund logic as services. The label adds " x " and the
        // quantity, while the price shown is the product price's sales value exactly as returned.
        if(invoice.getInvoiceProducts() != null && invoice.getInvoiceProducts().size() > 0) {
            for(int i = 0; i<invoice.getInvoiceProducts().size(); i++) {
                LinearLayout productConLayout = new LinearLayout(context);
                productConLayout.setOrientation(LinearLayout.HORIZONTAL);


                AppointmentLineItems invoiceProduct = invoice.getInvoiceProducts().get(i);
                TextView product = new TextView(context);
                product.setText(invoiceProduct.getAppointmentProduct().getProduct().getName() + " x " + invoiceProduct.getAppointmentProduct().getQuantity());
                TableLayout.LayoutParams productNameParams =  new TableLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                product.setLayoutParams(productNameParams);
                product.setTextSize(tellyWidth);

                // Same last-match lookup as for services, keyed on the product's invoice item id.
                InvoiceRefundItem productRefundItem = null;
                if(invoice.getRefundItems() != null) {
                    for (int j = 0; j<invoice.getRefundItems().size(); j++) {
                        if(invoiceProduct.getAppointmentProduct().getInvoiceItemId().equals(invoice.getRefundItems().get(j).getInvoiceItemId())) {
                            productRefundItem = invoice.getRefundItems().get(j);
                        }
                    }
                }

                if (productRefundItem == null) {
                    TextView productAmount = new TextView(context);
                    productAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceProduct.getAppointmentProduct().getPrice().getSales(), 2, invoiceProduct.getAppointmentProduct().getPrice().getCurrencyId()));
                    productAmount.setTextSize(tellyWidth);

                    productConLayout.addView(product);
                    productConLayout.addView(productAmount);

                } else {
                    // Bottom gravity lines the product name up with the net price under the
                    // struck-through original.
                    productConLayout.setGravity(Gravity.BOTTOM);

                    LinearLayout priceLayout = new LinearLayout(context);
                    priceLayout.setOrientation(LinearLayout.VERTICAL);
                    priceLayout.setGravity(Gravity.END);

                    // A 12.00 product with a 12.00 refund shows 12.00 struck through above 0.00.
                    double orgAmount =  invoiceProduct.getAppointmentProduct().getPrice().getSales();
                    double refundAmount = productRefundItem.getRefundAmount();
                    TextView orgPrice = new TextView(context);
                    orgPrice.setText(Utilities.getPriceStringWithCurrencySymbol(orgAmount, 2, invoiceProduct.getAppointmentProduct().getPrice().getCurrencyId()));
                    orgPrice.setTextSize(tellyWidth * 0.6F);
                    orgPrice.setPaintFlags(orgPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView serviceAmount = new TextView(context);
                    serviceAmount.setText(Utilities.getPriceStringWithCurrencySymbol(orgAmount-refundAmount,
                            2, invoiceProduct.getAppointmentProduct().getPrice().getCurrencyId()));
                    serviceAmount.setTextSize(tellyWidth);

                    priceLayout.addView(orgPrice);
                    priceLayout.addView(serviceAmount);

                    productConLayout.addView(product);
                    productConLayout.addView(priceLayout);

                }
                invoiceInfo.addView(productConLayout);
            }
        }

        // Series packages show the package name and the price's final value. They have no refund
        // lookup, so they never show a struck-through price.
        if(invoice.getInvoiceSeriesPackages() != null && invoice.getInvoiceSeriesPackages().size() > 0) {
            for(int i = 0; i<invoice.getInvoiceSeriesPackages().size(); i++) {
                LinearLayout seriesPackConLayout = new LinearLayout(context);
                seriesPackConLayout.setOrientation(LinearLayout.HORIZONTAL);

                AppointmentSeriesItems invoiceSeriesPackage = invoice.getInvoiceSeriesPackages().get(i);
                TextView seriesPackage = new TextView(context);
                seriesPackage.setText(invoiceSeriesPackage.getAppointmentSeriesPackage().getPackage().getName());
                TableLayout.LayoutParams seriesPackageNameParams =  new TableLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                seriesPackage.setLayoutParams(seriesPackageNameParams);
                seriesPackage.setTextSize(tellyWidth);

                TextView seriesPackageAmount = new TextView(context);
                seriesPackageAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice().getFinal(), 2,invoiceSeriesPackage.getAppointmentSeriesPackage().getPrice().getCurrencyId()));
                seriesPackageAmount.setTextSize(tellyWidth);

                seriesPackConLayout.addView(seriesPackage);
                seriesPackConLayout.addView(seriesPackageAmount);

                invoiceInfo.addView(seriesPackConLayout);
            }
        }

        // Gift card rows all use the same resource label instead of an item name, with the price's
        // sales value as the amount.
        if(invoice.getInvoiceGiftCards() != null && invoice.getInvoiceGiftCards().size() > 0) {
            for(int i = 0; i<invoice.getInvoiceGiftCards().size(); i++) {
                LinearLayout giftCardConLayout = new LinearLayout(context);
                giftCardConLayout.setOrientation(LinearLayout.HORIZONTAL);

                InvoiceAppliedDiscounts invoiceGiftCard = invoice.getInvoiceGiftCards().get(i);
                TextView giftCard = new TextView(context);
                giftCard.setText(R.string.gift_card);
                TableLayout.LayoutParams giftCardNameParams =  new TableLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                giftCard.setLayoutParams(giftCardNameParams);
                giftCard.setTextSize(tellyWidth);

                TextView giftCardAmount = new TextView(context);
                giftCardAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceGiftCard.getAppointmentGiftCard().getPrice().getSales(), 2, invoiceGiftCard.getAppointmentGiftCard().getPrice().getCurrencyId()));
                giftCardAmount.setTextSize(tellyWidth);

                giftCardConLayout.addView(giftCard);
                giftCardConLayout.addView(giftCardAmount);

                invoiceInfo.addView(giftCardConLayout);
            }
        }

        // Membership rows show the membership name and the price's final value, with no refund
        // lookup.
        if(invoice.getInvoiceMemberships() != null && invoice.getInvoiceMemberships().size() > 0) {
            for(int i = 0; i<invoice.getInvoiceMemberships().size(); i++) {
                LinearLayout membershipConLayout = new LinearLayout(context);
                membershipConLayout.setOrientation(LinearLayout.HORIZONTAL);

                AppliedBenefits invoiceMembership = invoice.getInvoiceMemberships().get(i);
                TextView membership = new TextView(context);
                membership.setText(invoiceMembership.getAppointmentMembership().getMembership().getName());
                TableLayout.LayoutParams membershipNameParams =  new TableLayout.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                membership.setLayoutParams(membershipNameParams);
                membership.setTextSize(tellyWidth);

                TextView membershipAmount = new TextView(context);
                membershipAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoiceMembership.getAppointmentMembership().getPrice().getFinal(), 2, invoiceMembership.getAppointmentMembership().getPrice().getCurrencyId()));
                membershipAmount.setTextSize(tellyWidth);

                membershipConLayout.addView(membership);
                membershipConLayout.addView(membershipAmount);

                invoiceInfo.addView(membershipConLayout);
            }
        }


        // Charges section: subtotal and tax always appear, while tip, the extra charge row and
        // discount only appear when their amounts are non-zero.
        LinearLayout infoConLayout = new LinearLayout(context);
        infoConLayout.setLayoutParams(new LinearLayout.LayoutParams(
                widthLimit,
                ViewGroup.LayoutParams.MATCH_PARENT));
        infoConLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout subTotalConLayout = new LinearLayout(context);
        subTotalConLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView subTotalText = new TextView(context);
        subTotalText.setText(R.string.subtotal);
        TableLayout.LayoutParams subTotalTextParams =  new TableLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        subTotalText.setLayoutParams(subTotalTextParams);
        subTotalText.setTextSize(tellyWidth);


        TextView subTotal = new TextView(context);
        // The subtotal is the invoice-level sales value, shown as returned rather than summed from
        // the item rows above.
        subTotal.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getSales(), 2, invoice.getPrice().getCurrencyId()));
        subTotal.setTextSize(tellyWidth);

        subTotalConLayout.addView(subTotalText);
        subTotalConLayout.addView(subTotal);

        infoConLayout.addView(subTotalConLayout);

        LinearLayout taxConLayout = new LinearLayout(context);
        taxConLayout.setOrientation(LinearLayout.HORIZONTAL);

        TextView tax = new TextView(context);
        tax.setText(R.string.tax);
        TableLayout.LayoutParams taxParams =  new TableLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        tax.setLayoutParams(taxParams);
        tax.setTextSize(tellyWidth);

        TextView taxAmount = new TextView(context);
        taxAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getTax(), 2, invoice.getPrice().getCurrencyId()));
        taxAmount.setTextSize(tellyWidth);

        taxConLayout.addView(tax);
        taxConLayout.addView(taxAmount);

        infoConLayout.addView(taxConLayout);

        // Exact comparison with zero, so any non-zero tip, including a negative one, gets a row.
        if(invoice.getPrice().getTip() != 0) {

            LinearLayout tipConLayout = new LinearLayout(context);
            tipConLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView tip = new TextView(context);
            tip.setText(R.string.tip);
            TableLayout.LayoutParams tipParams =  new TableLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            tip.setLayoutParams(tipParams);
            tip.setTextSize(tellyWidth);

            TextView tipAmount = new TextView(context);
            tipAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getTip(), 2, invoice.getPrice().getCurrencyId()));
            tipAmount.setTextSize(tellyWidth);

            tipConLayout.addView(tip);
            tipConLayout.addView(tipAmount);

            infoConLayout.addView(tipConLayout);
        }

        // Like the tip, this row appears for any non-zero amount.
        if (invoice.getPrice().getSsgAmount() != 0) {

            LinearLayout ssgConLayout = new LinearLayout(context);
            ssgConLayout.setOrientation(LinearLayout.HORIZONTAL);

            TextView ssg = new TextView(context);
            // A custom label from the general settings replaces the resource string only when both
            // the labels object and the label are non-null. The settings object itself must exist,
            // since it is read without a check.
            if (AppGlobals.getInstance().getGeneralSettings().getLabels() != null
                    && AppGlobals.getInstance().getGeneralSettings().getLabels().getSSGLabel() != null) {
                ssg.setText(AppGlobals.getInstance().getGeneralSettings().getLabels().getSSGLabel());

            } else {
                ssg.setText(R.string.ssg);
            }
            TableLayout.LayoutParams ssgParams =  new TableLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            ssg.setLayoutParams(ssgParams);
            ssg.setTextSize(tellyWidth);

            TextView ssgAmount = new TextView(context);
            ssgAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getSsgAmount(), 2, invoice.getPrice().getCurrencyId()));
            ssgAmount.setTextSize(tellyWidth);

            ssgConLayout.addView(ssg);
            ssgConLayout.addView(ssgAmount);

            infoConLayout.addView(ssgConLayout);
        }

        // The discount row has 6 pixels of padding above and below to set it apart from the
        // charges before it.
        if(invoice.getPrice().getDiscount() != 0) {

            LinearLayout discountConLayout = new LinearLayout(context);
            discountConLayout.setOrientation(LinearLayout.HORIZONTAL);
            discountConLayout.setPadding(0,6,0,6);

            TextView discount = new TextView(context);
            discount.setText(R.string.discounts);
            TableLayout.LayoutParams discountParams =  new TableLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            discount.setLayoutParams(discountParams);
            discount.setTextSize(tellyWidth);

            TextView discountAmount = new TextView(context);
            // The minus sign is added to the formatted text here. A stored discount of 5.00 prints
            // as "- " followed by the formatted 5.00.
            discountAmount.setText("- "+Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getDiscount(), 2, invoice.getPrice().getCurrencyId()));
            discountAmount.setTextSize(tellyWidth);

            discountConLayout.addView(discount);
            discountConLayout.addView(discountAmount);

            infoConLayout.addView(discountConLayout);
        }


        // Totals section: the grand total, then the paid sum, then one row for each payment.
        LinearLayout totalInfoLayout = new LinearLayout(context);
        totalInfoLayout.setLayoutParams(new LinearLayout.LayoutParams(
                widthLimit,
                ViewGroup.LayoutParams.MATCH_PARENT));
        totalInfoLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout totalConLayout = new LinearLayout(context);
        totalConLayout.setOrientation(LinearLayout.HORIZONTAL);
        TextView total = new TextView(context);
        total.setText(R.string.total);
        TableLayout.LayoutParams totalParams =  new TableLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        total.setLayoutParams(totalParams);
        total.setTextSize(tellyWidth);


        TextView totalAmount = new TextView(context);
        // The total adds the tip to the final total. A final total of 100.00 with a 15.00 tip
        // prints 115.00.
        totalAmount.setText(Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getFinalTotal()+invoice.getPrice().getTip(), 2, invoice.getPrice().getCurrencyId()));
        totalAmount.setTextSize(tellyWidth);

        totalConLayout.addView(total);
        totalConLayout.addView(totalAmount);

        totalInfoLayout.addView(totalConLayout);

        LinearLayout paidConLayout = new LinearLayout(context);
        paidConLayout.setOrientation(LinearLayout.HORIZONTAL);
        paidConLayout.setPadding(0,6,0,0);
        TextView paid = new TextView(context);
        paid.setText(R.string.paid);
        TableLayout.LayoutParams paidParams =  new TableLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        paid.setLayoutParams(paidParams);
        paid.setTextSize(tellyWidth);

        // Each payment is rounded to two decimals before summing
        BigDecimal paidAmount = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP);
        // getPayments() must be non-null. The amounts 33.333 and 33.337 round to 33.33 and 33.34
        // and sum to 66.67. Building a BigDecimal from a double keeps its exact binary value, so
        // an amount stored as 1.005 becomes 1.00499… and rounds to 1.00.
        for (int i = 0; i<invoice.getPayments().size(); i++) {
            BigDecimal totalTobePaid = new BigDecimal(invoice.getPayments().get(i).getAmountPaid()).setScale(2, BigDecimal.ROUND_HALF_UP);
            paidAmount = paidAmount.add(totalTobePaid);
        }

        // The exact sum goes back to a double because the price formatter takes a double.
        double paidTotalAmount = paidAmount.doubleValue();
        TextView paidTotal = new TextView(context);
        paidTotal.setText(Utilities.getPriceStringWithCurrencySymbol(paidTotalAmount, 2, invoice.getPrice().getCurrencyId()));
        paidTotal.setTextSize(tellyWidth);

        paidConLayout.addView(paid);
        paidConLayout.addView(paidTotal);
        totalInfoLayout.addView(paidConLayout);

        // Each payment gets its own row with a mode label. The row amount comes from
        // getTotalAmountPaid, while the Paid line above sums getAmountPaid.
        for(int i = 0; i < invoice.getPayments().size(); i++) {
            LinearLayout paymentsLayout = new LinearLayout(context);
            paymentsLayout.setOrientation(LinearLayout.HORIZONTAL);
            Payment payment =  invoice.getPayments().get(i);

            TextView paymentType = new TextView(context);
            // A mode outside 0 to 5 maps to null, and setText(null) leaves the label blank while
            // the amount still prints.
            paymentType.setText(getPaymentTypeName(payment.getPaymentOption().getPaymentMode()));
            TableLayout.LayoutParams paymentTypeParams =  new TableLayout.LayoutParams(0,
                    ViewGroup.LayoutParams.WRAP_CONTENT, 1);
            paymentType.setLayoutParams(paymentTypeParams);
            paymentType.setTextSize(tellyWidth);

            TextView paymentAmount = new TextView(context);
            paymentAmount.setText(Utilities.getPriceStringWithCurrencySymbol(payment.getTotalAmountPaid(), 2, invoice.getPrice().getCurrencyId()));
            paymentAmount.setTextSize(tellyWidth);

            paymentsLayout.addView(paymentType);
            paymentsLayout.addView(paymentAmount);

            totalInfoLayout.addView(paymentsLayout);
        }



        // Adding order sets the vertical order on the page: name, center block, rule, guest,
        // items, rule, charges, rule, totals, then the optional notes.
        linearLayout.addView(organizationNameView);
        linearLayout.addView(centerInfLayout);
        linearLayout.addView(horizontalLine1);
        linearLayout.addView(guestName);
        linearLayout.addView(invoiceInfo);
        linearLayout.addView(horizontalLine2);
        linearLayout.addView(infoConLayout);
        linearLayout.addView(horizontalLine3);
        linearLayout.addView(totalInfoLayout);

        // The prepaid note is italic and centred. Its text is a fixed English string joined with
        // the card code rather than a string resource.
        if (toppedPrepaidCard != null) {

            TextView prePaidMessage = new TextView(context);
            prePaidMessage.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            prePaidMessage.setText("Topped prepaid card: " + toppedPrepaidCard.getCode());
            prePaidMessage.setTextSize(tellyWidth);
            prePaidMessage.setTypeface(null, Typeface.ITALIC);
            prePaidMessage.setPadding(0, 6, 0, 0);
            prePaidMessage.setGravity(Gravity.CENTER_HORIZONTAL);

            linearLayout.addView(prePaidMessage);
        }

        // A refund note is added only when refund items exist. Its date comes from the first
        // refund item alone, even when there are several.
        if(invoice.getRefundItems() != null && invoice.getRefundItems().size() > 0) {

            // The center's time zone is read from shared preferences under "timeZone" and is null
            // when that key was never stored.
            String centerTimeZone = SharedPrefUtils.getPreferences().getString("timeZone", null);

            String refundAt = Utilities.convertUTCToLocalTime(invoice.getRefundItems().get(0).getRefundDate(), "MMM dd yyyy", "yyyy-MM-dd'T'HH:mm:ss", centerTimeZone);


            // Only positive refund amounts are summed. Refunds of 20.00, -5.00 and 10.00 give
            // 30.00 in the note.
            double refundAmount = 0;
            for (int i = 0; i < invoice.getRefundItems().size(); i++) {
                if (invoice.getRefundItems().get(i).getRefundAmount() > 0)  {
                    refundAmount = refundAmount + invoice.getRefundItems().get(i).getRefundAmount();
                }
            }

            TextView refundMessage = new TextView(context);
            refundMessage.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // The message combines fixed English text, the formatted total and the converted date.
            refundMessage.setText("Invoice refunded "+ Utilities.getPriceStringWithCurrencySymbol(refundAmount, 2, invoice.getPrice().getCurrencyId()) + " on " + refundAt);
            refundMessage.setTextSize(tellyWidth);
            refundMessage.setTypeface(null, Typeface.ITALIC);
            refundMessage.setPadding(0, 6, 0, 0);
            refundMessage.setGravity(Gravity.CENTER_HORIZONTAL);

            linearLayout.addView(refundMessage);

        }
        // Measured exactly to the page, so full-width views are constrained to the page width.
        linearLayout.measure(View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY));
        // Laying out with the measured size gives every child its final position; without this
        // step the views have no bounds and draw nothing.
        linearLayout.layout(0, 0, linearLayout.getMeasuredWidth(), linearLayout.getMeasuredHeight());
        // save and restore keep any canvas change local to this draw. The zero translation leaves
        // the layout's origin at the page's top-left corner, so the root padding alone sets the
        // margins.
        pageCanvas.save();
        pageCanvas.translate(0, 0);
        linearLayout.draw(pageCanvas);
        pageCanvas.restore();
    }

    /**
     * Maps the numeric payment modes 0 to 5 to localized label strings; note that mode 1 reuses
     * the gift card label from the item rows. Any other value returns null.
     */
    private String getPaymentTypeName(int paymentType) {
        switch (paymentType) {
            case 0:
                return context.getString(R.string.cash);
            case 5:
                return context.getString(R.string.credit_card);
            case 1:
                return context.getString(R.string.gift_card);
            case 4:
                return context.getString(R.string.custom);
            case 3:
                return context.getString(R.string._package);
            case 2:
                return context.getString(R.string.membership);
            default:
                return null;
        }

    }

    private void drawPage(PdfDocument.Page page,
                          int pageIndex) {
        // The canvas covers the page in point units, the same units as the fixed offsets below.
        Canvas canvas = page.getCanvas();

        // units are in points (1/72 of an inch)
        int titleBaseLine = 72;
        int leftMargin = 54;

        // Page numbers are one-based.
        int pageNumb = pageIndex + 1;

        Paint paint = new Paint();

        // Draw some text.
        paint.setColor(Color.BLACK);
        paint.setTextSize(40);
        // The title baseline sits 72 points from the top, with the 54-point left margin used by
        // the other sample drawing.
        canvas.drawText("Test Print Document Page " + pageNumb, leftMargin,
                titleBaseLine, paint);

        // Draw some other text.
        paint.setTextSize(14);
        canvas.drawText("This is some test content to verify that custom " +
                "document printing works", leftMargin, titleBaseLine + 35, paint);

        // Pick the circle color based on whether the page number is even.
        if (pageNumb % 2 == 0)
            paint.setColor(Color.RED);
        else
            paint.setColor(Color.GREEN);

        // Get the bounds of the page
        PdfDocument.PageInfo pageInfo = page.getInfo();

        // Draw a circle in the middle of the page.
        canvas.drawCircle(pageInfo.getPageWidth()/2, pageInfo.getPageHeight()/2,
                150, paint);
    }

}
