/*
 * Renders an invoice receipt as PDF pages for the Android print framework. The framework calls
 * onLayout first, which recreates the PdfDocument for the chosen media and stores the page size in
 * points. onWrite then starts each requested page, lets drawPage build a view tree of header, line
 * items, totals, payments and refund notes, draws that tree onto the page canvas, and writes the
 * document to the destination. The document field is shared by the two callbacks and is closed and
 * cleared after every write or cancellation, so each onWrite needs a preceding onLayout.
 */
package app.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.pdf.PdfDocument;
import android.os.Build;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cytevik.mpos.R;
import com.cytevik.mpos.model.GiftCard;
import com.cytevik.mpos.model.v2invoices.AppliedBenefits;
import com.cytevik.mpos.model.v2invoices.AppointmentInvoiceItem;
import com.cytevik.mpos.model.v2invoices.AppointmentLineItems;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesItems;
import com.cytevik.mpos.model.v2invoices.Guest;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceAppliedDiscounts;
import com.cytevik.mpos.model.v2invoices.InvoiceRefundItem;
import com.cytevik.mpos.model.v2invoices.Payment;
import com.cytevik.mpos.util.AppUtils;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.PreferenceUtil;

import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import app.analytics.Analytics;
import app.session.AppSession;

@TargetApi(Build.VERSION_CODES.KITKAT)
public class ReceiptPrintAdapter extends PrintDocumentAdapter {

    /**
     * Page size in PostScript points (1/72 inch), set by onLayout from the media size and read by
     * drawPage and onWrite; it stays zero until onLayout runs.
     */
    private int pageHeight;
    private int pageWidth;
    /**
     * This is the number of pages reported to the framework and written, and every page gets the
     * same receipt content. A value of 0 or less makes onLayout report failure.
     */
    public int pageCount = 1;
    private Context context;

    public Invoice invoice;
    public Guest guest;
    public String title, subtitle;
    private GiftCard prepaidCard;

    /**
     * Created in onLayout, filled and written in onWrite, then closed and set to null.
     */
    public PdfDocument document;

    /**
     * The constructor only stores references; nothing is drawn until the framework calls onLayout
     * and onWrite. prepaidCard may be null, in which case no prepaid note is printed.
     */
    public ReceiptPrintAdapter(Context context, Invoice invoice, Guest guest, String title, String subtitle, GiftCard prepaidCard) {
        this.context = context;
        this.invoice = invoice;
        this.prepaidCard = prepaidCard;
        this.guest = guest;
        this.title = title;
        this.subtitle = subtitle;
    }

    /**
     * Builds the whole receipt as an Android view tree sized to the page, then draws it onto the
     * page canvas. It relies on onLayout having set pageWidth and pageHeight, and it dereferences
     * guest, invoice and its price without checks.
     */
    private void drawPage(PdfDocument.Page page) {
        Canvas canvas = page.getCanvas();

        // All spacing and the font size scale with page width. For a page 612 points wide, integer
        // division gives a 38 top inset, 30 side padding, 552 content width and font size 6.
        int titleBaseLine = pageWidth / 16;
        int padding = pageWidth / 20;

        int contentWidth = pageWidth  - (2 * padding);
        int defaultFontSizeInPx = pageWidth / 100;


        // These views are never attached to a window; they serve only as a layout engine for the
        // page and are measured, laid out and drawn by hand at the end.
        LinearLayout parentLinearLayout = new LinearLayout(context);
        parentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(pageWidth, pageHeight);
        parentLinearLayout.setPadding(padding, titleBaseLine, padding, 0);
        parentLinearLayout.setLayoutParams(layoutParams);

        ImageView logoImageView = new ImageView(context);
        LinearLayout.LayoutParams logoParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        logoImageView.setLayoutParams(logoParams);
        logoImageView.setImageResource(2131231547);


        TextView titleView = new TextView(context);
        LinearLayout.LayoutParams titleLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        titleView.setLayoutParams(titleLayoutParams);
        titleView.setText(title);
        titleView.setTextSize(defaultFontSizeInPx);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout subtitleLinearLayout = new LinearLayout(context);
        subtitleLinearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams subtitleLayoutParams =
                new LinearLayout.LayoutParams(contentWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        subtitleLinearLayout.setLayoutParams(subtitleLayoutParams);
        subtitleLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        TextView appt = new TextView(context);
        appt.setText(subtitle);
        appt.setTextSize(defaultFontSizeInPx);
        appt.setGravity(Gravity.CENTER_HORIZONTAL);

        // The header shows the current time at printing rather than any invoice date, formatted
        // with the default locale.
        Calendar calendar = DateUtils.getNowCalendar();
        SimpleDateFormat format = new SimpleDateFormat("hh:mm a EEE MMM d");
        String datedata = format.format(calendar.getTime());

        TextView date = new TextView(context);
        date.setText(datedata);
        date.setTextSize(defaultFontSizeInPx);
        date.setGravity(Gravity.CENTER_HORIZONTAL);

        subtitleLinearLayout.addView(appt);
        subtitleLinearLayout.addView(date);


        // Three identical 1-point black rules separate the header, items, totals and payments. A
        // View can have only one parent, so each placement needs its own instance.
        View line1 = new View(context);
        line1.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams line1Params = new LinearLayout.LayoutParams(contentWidth, 1);
        line1Params.setMargins(0, 6, 0, 6);
        line1.setLayoutParams(line1Params);

        View line2 = new View(context);
        line2.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams line2Params = new LinearLayout.LayoutParams(contentWidth, 1);
        line2Params.setMargins(0, 6, 0, 6);
        line2.setLayoutParams(line2Params);

        View line3 = new View(context);
        line3.setBackgroundColor(context.getResources().getColor(R.color.black));
        LinearLayout.LayoutParams line3Params = new LinearLayout.LayoutParams(contentWidth, 1);
        line3Params.setMargins(0, 6, 0, 6);
        line3.setLayoutParams(line3Params);

        TextView guest = new TextView(context);
        guest.setText(AppUtils.joinNameWithOptionalLast(this.guest.getFirstName(), this.guest.getLastName()));
        guest.setTextSize(defaultFontSizeInPx);
        guest.setPaddingRelative(0, 0, 6, 6);

        LinearLayout invoicelinearLayout = new LinearLayout(context);
        // Item rows of every kind stack vertically in this one container, in the fixed order
        // services, products, series packages, gift cards, memberships.
        invoicelinearLayout.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        invoicelinearLayout.setOrientation(LinearLayout.VERTICAL);

        // Each service gets one row with the name on the left and the amount on the right.
        if (invoice.getInvoiceServices() != null && invoice.getInvoiceServices().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceServices().size(); i++) {
                LinearLayout linearLayout1 = new LinearLayout(context);
                linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
                linearLayout1.setGravity(Gravity.CENTER_VERTICAL);

                AppointmentInvoiceItem item = invoice.getInvoiceServices().get(i);
                TextView service = new TextView(context);
                service.setText(item.getAppointmentService().getService().getName());
                // Zero width with weight 1 makes the name take all the width left over after the
                // amount, pushing the amount to the right edge. TableLayout.LayoutParams
                // subclasses LinearLayout.LayoutParams, so the LinearLayout parent accepts it.
                service.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                service.setTextSize(defaultFontSizeInPx);

                InvoiceRefundItem refundItem = null;
                if (invoice.getRefundItems() != null) {
                    // A refund is matched to the service by invoice item id. If several refund
                    // entries share that id, the last one wins because the loop keeps overwriting
                    // refundItem.
                    for (int j = 0; j < invoice.getRefundItems().size(); j++) {
                        if (item.getAppointmentService().getInvoiceItemId().equals(invoice.getRefundItems().get(j).getInvoiceItemId())) {
                            refundItem = invoice.getRefundItems().get(j);
                        }
                    }
                }

                // Items without a refund show their sales price alone, vertically centred with the
                // name.
                if (refundItem == null) {

                    TextView subTotal = new TextView(context);
                    subTotal.setText(AppUtils.formatCurrencyDecimals(item.getAppointmentService().getPrice().getSales(),
                            2, item.getAppointmentService().getPrice().getCurrencyId()));
                    subTotal.setTextSize(defaultFontSizeInPx);

                    linearLayout1.addView(service);
                    linearLayout1.addView(subTotal);


                } else {

                    // Refunded items align to the bottom and show the original price struck
                    // through at 60% size above the net amount. For example, a 50.00 service with
                    // 15.00 refunded prints 50.00 crossed out over 35.00.
                    linearLayout1.setGravity(Gravity.BOTTOM);

                    LinearLayout subTotalSec = new LinearLayout(context);
                    subTotalSec.setOrientation(LinearLayout.VERTICAL);
                    subTotalSec.setGravity(Gravity.END);

                    double subTotalValue = item.getAppointmentService().getPrice().getSales();
                    double refundedValue = refundItem.getRefundAmount();

                    TextView subTotal = new TextView(context);
                    subTotal.setText(AppUtils.formatCurrencyDecimals(subTotalValue,
                            2, item.getAppointmentService().getPrice().getCurrencyId()));
                    subTotal.setTextSize(defaultFontSizeInPx * 0.6f);
                    subTotal.setPaintFlags(subTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView total = new TextView(context);
                    total.setText(AppUtils.formatCurrencyDecimals(subTotalValue - refundedValue, 2, item.getAppointmentService().getPrice().getCurrencyId()));
                    total.setTextSize(defaultFontSizeInPx);

                    subTotalSec.addView(subTotal);
                    subTotalSec.addView(total);

                    linearLayout1.addView(service);
                    linearLayout1.addView(subTotalSec);

                }

                invoicelinearLayout.addView(linearLayout1);

            }

        }

        // Products follow the same pattern as services, with the quantity appended to the name,
        // e.g. "name x 2". The amount shown is the price's sales value and is not multiplied by
        // quantity here.
        if (invoice.getInvoiceProducts() != null && invoice.getInvoiceProducts().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceProducts().size(); i++) {
                LinearLayout linearLayout2 = new LinearLayout(context);
                linearLayout2.setOrientation(LinearLayout.HORIZONTAL);

                AppointmentLineItems item = invoice.getInvoiceProducts().get(i);
                TextView product = new TextView(context);
                product.setText(item.getAppointmentProduct().getProduct().getName() + " x " + item.getAppointmentProduct().getQuantity());
                product.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                product.setTextSize(defaultFontSizeInPx);

                InvoiceRefundItem refundItem = null;
                if (invoice.getRefundItems() != null) {
                    for (int j = 0; j < invoice.getRefundItems().size(); j++) {
                        // Products use the same id match as services, and the last matching refund
                        // entry wins.
                        if (item.getAppointmentProduct().getInvoiceItemId().equals(invoice.getRefundItems().get(j).getInvoiceItemId())) {
                            refundItem = invoice.getRefundItems().get(j);
                        }
                    }
                }

                if (refundItem == null) {

                    TextView subTotal = new TextView(context);
                    subTotal.setText(AppUtils.formatCurrencyDecimals(item.getAppointmentProduct().getPrice().getSales(),
                            2, item.getAppointmentProduct().getPrice().getCurrencyId()));
                    subTotal.setTextSize(defaultFontSizeInPx);

                    linearLayout2.addView(product);
                    linearLayout2.addView(subTotal);


                } else {

                    linearLayout2.setGravity(Gravity.BOTTOM);

                    LinearLayout subTotalSec = new LinearLayout(context);
                    subTotalSec.setOrientation(LinearLayout.VERTICAL);
                    subTotalSec.setGravity(Gravity.END);

                    double subTotalValue = item.getAppointmentProduct().getPrice().getSales();
                    double totalValue = subTotalValue - refundItem.getRefundAmount();

                    TextView subTotal = new TextView(context);
                    subTotal.setText(AppUtils.formatCurrencyDecimals(subTotalValue,
                            2, item.getAppointmentProduct().getPrice().getCurrencyId()));
                    subTotal.setTextSize(defaultFontSizeInPx * 0.6f);
                    subTotal.setPaintFlags(subTotal.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                    TextView total = new TextView(context);
                    total.setText(AppUtils.formatCurrencyDecimals(totalValue, 2, item.getAppointmentProduct().getPrice().getCurrencyId()));
                    total.setTextSize(defaultFontSizeInPx);

                    subTotalSec.addView(subTotal);
                    subTotalSec.addView(total);

                    linearLayout2.addView(product);
                    linearLayout2.addView(subTotalSec);

                }

                invoicelinearLayout.addView(linearLayout2);

            }

        }

        // Series packages have no refund lookup and show their final price rather than the sales
        // price.
        if (invoice.getInvoiceSeriesPackages() != null && invoice.getInvoiceSeriesPackages().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceSeriesPackages().size(); i++) {
                LinearLayout linearLayout3 = new LinearLayout(context);
                linearLayout3.setOrientation(LinearLayout.HORIZONTAL);

                AppointmentSeriesItems seriespackages = invoice.getInvoiceSeriesPackages().get(i);
                TextView servicePackage = new TextView(context);
                servicePackage.setText(seriespackages.getAppointmentSeriesPackage().getPackage().getName());
                servicePackage.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                servicePackage.setTextSize(defaultFontSizeInPx);

                TextView packageValue = new TextView(context);
                packageValue.setText(AppUtils.formatCurrencyDecimals(seriespackages.getAppointmentSeriesPackage().getPrice().
                        getFinal(), 2, seriespackages.getAppointmentSeriesPackage().getPrice().getCurrencyId()));
                packageValue.setTextSize(defaultFontSizeInPx);

                linearLayout3.addView(servicePackage);
                linearLayout3.addView(packageValue);
                invoicelinearLayout.addView(linearLayout3);
            }
        }

        // Each gift card row shows a fixed label and the card's face value. That value is
        // formatted in the invoice currency, not a per-item currency.
        if (invoice.getInvoiceGiftCards() != null && invoice.getInvoiceGiftCards().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceGiftCards().size(); i++) {
                LinearLayout linearLayout4 = new LinearLayout(context);
                linearLayout4.setOrientation(LinearLayout.HORIZONTAL);

                InvoiceAppliedDiscounts appliedDiscounts = invoice.getInvoiceGiftCards().get(i);
                TextView applied = new TextView(context);
                applied.setText(R.string.gift_card);
                applied.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                applied.setTextSize(defaultFontSizeInPx);

                TextView giftValue = new TextView(context);
                giftValue.setText(AppUtils.formatCurrencyDecimals(appliedDiscounts.getAppointmentGiftCard().getGiftCard().getValue(),
                        2, invoice.getPrice().getCurrencyId()));
                giftValue.setTextSize(defaultFontSizeInPx);

                linearLayout4.addView(applied);
                linearLayout4.addView(giftValue);
                invoicelinearLayout.addView(linearLayout4);
            }
        }

        // Each membership row shows the membership name and its final price in the membership's
        // own currency.
        if (invoice.getInvoiceMemberships() != null && invoice.getInvoiceMemberships().size() > 0) {
            for (int i = 0; i < invoice.getInvoiceMemberships().size(); i++) {
                LinearLayout linearLayout4 = new LinearLayout(context);
                linearLayout4.setOrientation(LinearLayout.HORIZONTAL);

                AppliedBenefits benefits = invoice.getInvoiceMemberships().get(i);
                TextView appliedMembership = new TextView(context);
                appliedMembership.setText(benefits.getAppointmentMembership().getMembership().getName());
                appliedMembership.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
                appliedMembership.setTextSize(defaultFontSizeInPx);

                TextView membershipValue = new TextView(context);
                membershipValue.setText(AppUtils.formatCurrencyDecimals(benefits.getAppointmentMembership().
                        getPrice().getFinal(), 2, benefits.getAppointmentMembership().getPrice().
                        getCurrencyId()));
                membershipValue.setTextSize(defaultFontSizeInPx);

                linearLayout4.addView(appliedMembership);
                linearLayout4.addView(membershipValue);
                invoicelinearLayout.addView(linearLayout4);
            }
        }


        // The totals block always has subtotal and tax rows; tip, SSG amount and discount rows
        // follow only when non-zero, in that order.
        LinearLayout linearLayout5 = new LinearLayout(context);
        linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout5.setOrientation(LinearLayout.VERTICAL);

        LinearLayout subLay = new LinearLayout(context);
        subLay.setOrientation(LinearLayout.HORIZONTAL);
        TextView subtotal = new TextView(context);
        subtotal.setText(R.string.subtotal);
        subtotal.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        subtotal.setTextSize(defaultFontSizeInPx);


        TextView subtotalValue = new TextView(context);
        // The subtotal uses the invoice-level sales price, not a sum of the rows above.
        subtotalValue.setText(AppUtils.formatCurrencyDecimals(invoice.getPrice().getSales(), 2, invoice.getPrice().getCurrencyId()));
        subtotalValue.setTextSize(defaultFontSizeInPx);

        subLay.addView(subtotal);
        subLay.addView(subtotalValue);
        linearLayout5.addView(subLay);

        LinearLayout taxLay = new LinearLayout(context);
        taxLay.setOrientation(LinearLayout.HORIZONTAL);

        TextView servicestax = new TextView(context);
        servicestax.setText(R.string.tax);
        servicestax.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        servicestax.setTextSize(defaultFontSizeInPx);


        TextView servicestaxValue = new TextView(context);
        servicestaxValue.setText(AppUtils.formatCurrencyDecimals(invoice.getPrice().getTax(),
                2, invoice.getPrice().getCurrencyId()));
        servicestaxValue.setTextSize(defaultFontSizeInPx);

        taxLay.addView(servicestax);
        taxLay.addView(servicestaxValue);
        linearLayout5.addView(taxLay);


        // This is an exact comparison of a double with 0, so any non-zero tip, including a
        // negative one, adds the row.
        if (invoice.getPrice().getTip() != 0) {
            LinearLayout tipLay = new LinearLayout(context);
            tipLay.setOrientation(LinearLayout.HORIZONTAL);

            TextView tip = new TextView(context);
            tip.setText(R.string.tip_lbl);
            tip.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            tip.setTextSize(defaultFontSizeInPx);


            TextView tipValue = new TextView(context);
            tipValue.setText(AppUtils.formatCurrencyDecimals(invoice.getPrice().getTip(),
                    2, invoice.getPrice().getCurrencyId()));
            tipValue.setTextSize(defaultFontSizeInPx);

            tipLay.addView(tip);
            tipLay.addView(tipValue);
            linearLayout5.addView(tipLay);

        }

        if(invoice.getPrice().getSsgAmount() != 0){
            LinearLayout ssgLay = new LinearLayout(context);
            ssgLay.setOrientation(LinearLayout.HORIZONTAL);

            TextView ssg = new TextView(context);
            // A staff-configured label replaces the default wording when present. Both the labels
            // object and the label are checked because either may be null, but getStaffInfo itself
            // must return an object.
            if((AppSession.getInstance().getStaffInfo().getLabels()!=null)
                    && (AppSession.getInstance().getStaffInfo().getLabels().getSSGLabel() != null)) {
                ssg.setText(AppSession.getInstance().getStaffInfo().getLabels().getSSGLabel());
            }
            else {
                ssg.setText(R.string.ssg);
            }
            ssg.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            ssg.setTextSize(defaultFontSizeInPx);


            TextView ssgValue = new TextView(context);
            ssgValue.setText(AppUtils.formatCurrencyDecimals(invoice.getPrice().getSsgAmount(),
                    2, invoice.getPrice().getCurrencyId()));
            ssgValue.setTextSize(defaultFontSizeInPx);

            ssgLay.addView(ssg);
            ssgLay.addView(ssgValue);
            linearLayout5.addView(ssgLay);
        }

        if (invoice.getPrice().getDiscount() != 0) {
            LinearLayout discountLay = new LinearLayout(context);
            discountLay.setOrientation(LinearLayout.HORIZONTAL);
            discountLay.setPadding(0, 6, 0, 6);

            TextView discount = new TextView(context);
            discount.setText(R.string.discounts);
            discount.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            discount.setTextSize(defaultFontSizeInPx);


            TextView disocuntValue = new TextView(context);
            // The discount is printed with a leading "- ", giving "- " followed by the formatted
            // stored value.
            disocuntValue.setText("- " + AppUtils.formatCurrencyDecimals(invoice.getPrice().getDiscount(), 2, invoice.getPrice().getCurrencyId()));
            disocuntValue.setTextSize(defaultFontSizeInPx);

            discountLay.addView(discount);
            discountLay.addView(disocuntValue);
            linearLayout5.addView(discountLay);
        }

        // The second block holds the grand total, the paid amount, then one line per payment.
        LinearLayout linearLayout6 = new LinearLayout(context);
        linearLayout6.setLayoutParams(new LinearLayout.LayoutParams(contentWidth, LinearLayout.LayoutParams.MATCH_PARENT));
        linearLayout6.setOrientation(LinearLayout.VERTICAL);

        LinearLayout totalLay = new LinearLayout(context);
        totalLay.setOrientation(LinearLayout.HORIZONTAL);
        TextView total = new TextView(context);
        total.setText(R.string.total);
        total.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        total.setTextSize(defaultFontSizeInPx);

        TextView totalValue = new TextView(context);
        // The printed total adds the tip to finalTotal; for example, a finalTotal of 80.00 with a
        // 12.00 tip prints 92.00.
        totalValue.setText(AppUtils.formatCurrencyDecimals(invoice.getPrice().getFinalTotal() + invoice.getPrice().getTip(),
                2, invoice.getPrice().getCurrencyId()));
        totalValue.setTextSize(defaultFontSizeInPx);

        totalLay.addView(total);
        totalLay.addView(totalValue);
        linearLayout6.addView(totalLay);

        LinearLayout paidLay = new LinearLayout(context);
        paidLay.setOrientation(LinearLayout.HORIZONTAL);
        paidLay.setPadding(0, 6, 0, 0);

        TextView paid = new TextView(context);
        paid.setText(R.string.paid);
        paid.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        paid.setTextSize(defaultFontSizeInPx);


        TextView paidValue = new TextView(context);
        // The paid amount is summed in BigDecimal, with each payment rounded half-up to 2 places
        // first, so the sum is exact to the cent. For example, 12.346 and 7.004 round to 12.35 and
        // 7.00 and sum to 19.35.
        double paidamount = 0.0;
        BigDecimal paidamt = new BigDecimal(0).setScale(2, BigDecimal.ROUND_HALF_UP);

        // getPayments must return a list; an empty list prints 0.00 and adds no payment rows.
        for (int i = 0; i < invoice.getPayments().size(); i++) {
            BigDecimal amountPaid = new BigDecimal(invoice.getPayments().get(i).getAmountPaid()).setScale(2, BigDecimal.ROUND_HALF_UP);
            paidamt = paidamt.add(amountPaid);
        }
        paidamount = paidamt.doubleValue();

        paidValue.setText(AppUtils.formatCurrencyDecimals(paidamount,
                2, invoice.getPrice().getCurrencyId()));
        paidValue.setTextSize(defaultFontSizeInPx);

        paidLay.addView(paid);
        paidLay.addView(paidValue);
        linearLayout6.addView(paidLay);

        // One row follows for each payment, showing its method name and getTotalAmountPaid. That
        // is a different figure from the getAmountPaid values summed above, so the rows need not
        // add up to the paid line.
        for (int i = 0; i < invoice.getPayments().size(); i++) {
            LinearLayout creditLay = new LinearLayout(context);
            creditLay.setOrientation(LinearLayout.HORIZONTAL);

            Payment payment = invoice.getPayments().get(i);
            TextView credit = new TextView(context);
            // paymentMethodName returns null for an unknown mode, which leaves that row's label
            // blank.
            credit.setText(paymentMethodName(payment.getPaymentOption().getPaymentMode()));
            credit.setLayoutParams(new TableLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            credit.setTextSize(defaultFontSizeInPx);


            TextView creditValue = new TextView(context);
            creditValue.setText(AppUtils.formatCurrencyDecimals(payment.getTotalAmountPaid(),
                    2, invoice.getPrice().getCurrencyId()));
            creditValue.setTextSize(defaultFontSizeInPx);

            creditLay.addView(credit);
            creditLay.addView(creditValue);
            linearLayout6.addView(creditLay);
        }

        // Sections are added in reading order. The prepaid and refund notes are appended after the
        // payments only when they apply.
        parentLinearLayout.addView(titleView);
        parentLinearLayout.addView(subtitleLinearLayout);
        parentLinearLayout.addView(line1);
        parentLinearLayout.addView(guest);
        parentLinearLayout.addView(invoicelinearLayout);
        parentLinearLayout.addView(line2);
        parentLinearLayout.addView(linearLayout5);
        parentLinearLayout.addView(line3);
        parentLinearLayout.addView(linearLayout6);

        if (prepaidCard != null) {
            TextView prepaidCardView = new TextView(context);
            LinearLayout.LayoutParams prepaidCardViewLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            prepaidCardView.setLayoutParams(prepaidCardViewLayoutParams);
            // The localized prefix is joined directly to the card code; this line adds no
            // separator.
            String text = context.getString(R.string.topped_prepaid_card).
                    concat(prepaidCard.getCode());
            prepaidCardView.setText(text);
            prepaidCardView.setTextSize(defaultFontSizeInPx);
            prepaidCardView.setTypeface(null, Typeface.ITALIC);
            prepaidCardView.setPadding(0, 6, 0, 0);
            prepaidCardView.setGravity(Gravity.CENTER_HORIZONTAL);

            parentLinearLayout.addView(prepaidCardView);
        }

        if (invoice.getRefundItems() != null && invoice.getRefundItems().size() > 0) {
            SharedPreferences pref = PreferenceUtil.getPreferences();
            String tZone = pref.getString("timeZone", null);
            // The refund date comes from the first refund item only. It is parsed as an ISO-like
            // local timestamp and shown in the time zone stored under "timeZone" in preferences,
            // which is null if that key is unset.
            String refundDate = AppUtils.formatDateInZone(invoice.getRefundItems().get(0).getRefundDate(),
                    "MMM dd yyyy", "yyyy-MM-dd'T'HH:mm:ss", tZone);
            double refundAmount = 0.0;

            for (int i = 0; i < invoice.getRefundItems().size(); i++) {
                // Only positive refund amounts count; for example, entries of 10, 0 and -3 give a
                // refunded total of 10.
                if (invoice.getRefundItems().get(i).getRefundAmount() > 0) {
                    refundAmount += invoice.getRefundItems().get(i).getRefundAmount();
                }
            }

            TextView refundDone = new TextView(context);
            LinearLayout.LayoutParams refundDoneLayoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            refundDone.setLayoutParams(refundDoneLayoutParams);
            // The sentence reads: refunded label, a space, the amount, then the "on" string and
            // the date. Any spacing around "on" must come from the string resources.
            String refundText = context.getString(R.string.invoice_refunded) + " " +
                    AppUtils.formatCurrencyDecimals(refundAmount, 2, invoice.getPrice().getCurrencyId())
                    + context.getString(R.string.on) + refundDate;
            refundDone.setText(refundText);
            refundDone.setTextSize(defaultFontSizeInPx);
            refundDone.setTypeface(null, Typeface.ITALIC);
            refundDone.setPadding(0, 6, 0, 0);
            refundDone.setGravity(Gravity.CENTER_HORIZONTAL);

            parentLinearLayout.addView(refundDone);
        }

        // Exact measure specs force the root to the full page size, and layout then positions the
        // children. Without these two steps the detached views have zero size and draw nothing.
        parentLinearLayout.measure(
                View.MeasureSpec.makeMeasureSpec(pageWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(pageHeight, View.MeasureSpec.EXACTLY)
        );

        parentLinearLayout.layout(0, 0, parentLinearLayout.getMeasuredWidth(),
                parentLinearLayout.getMeasuredHeight());

        // save and restore leave the canvas state as it was before the receipt was drawn.
        canvas.save();
        canvas.translate(0, 0);
        parentLinearLayout.draw(canvas);
        canvas.restore();

    }

    /**
     * Maps payment mode codes 0 to 5 to localized names; any other code returns null.
     */
    private String paymentMethodName(int mode) {
        switch (mode) {
            case 0:
                return context.getString(R.string.cash);
            case 1:
                return context.getString(R.string.gift_card);
            case 2:
                return context.getString(R.string.membership);
            case 3:
                return context.getString(R.string.package_title);
            case 4:
                return context.getString(R.string.custom);
            case 5:
                return context.getString(R.string.credit_card);
            default:
                return null;
        }
    }

    /**
     * Page indices are 0-based and each range includes both of its ends, so a range of 0..0
     * selects page 0 only. An empty array selects nothing.
     */
    private boolean isPageInRange(PageRange[] pageRanges, int page) {
        for (int i = 0; i < pageRanges.length; i++) {
            if ((page >= pageRanges[i].getStart()) &&
                    (page <= pageRanges[i].getEnd())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The framework calls this once when the print job ends; beyond the superclass call it only
     * records an analytics event.
     */
    @Override
    public void onFinish() {
        super.onFinish();
        Analytics.getInstance().trackEvent("appt-print-receipt");
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback,
                         Bundle extras) {

        // Create a new PdfDocument with the requested page attributes
        if (document != null) {
            // A previous layout's document is closed before it is replaced, because the framework
            // may call onLayout again when the print attributes change.
            document.close();
        }
        document = new PrintedPdfDocument(context, newAttributes);

        // Media size is in mils (1/1000 inch), and multiplying by 72/1000 gives points: for
        // example, 8500 x 11000 mils become 612 x 792. Multiplying before dividing keeps integer
        // truncation below one point.
        pageHeight = newAttributes.getMediaSize().getHeightMils() * 72 / 1000;
        pageWidth = newAttributes.getMediaSize().getWidthMils() * 72 / 1000;

        // Respond to cancellation request
        if (cancellationSignal.isCanceled() ) {
            // A cancelled layout still leaves a fresh document and page size in place for the next
            // call.
            callback.onLayoutCancelled();
            return;
        }

        // Layout is reported as changed every time, so the framework requests a fresh write after
        // each layout.
        if(pageCount > 0) {
            // Return print information to print framework
            PrintDocumentInfo info = new PrintDocumentInfo
                    .Builder(context.getString(R.string.print_output))
                    .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(pageCount)
                    .build();
            // Content layout reflow is complete
            callback.onLayoutFinished(info, true);
        } else {
            // Otherwise report an error to the print framework
            callback.onLayoutFailed(context.getString(R.string.page_count_is_zero));
        }
    }

    @Override
    public void onWrite(final PageRange[] pageRanges, final ParcelFileDescriptor destination,
                        final CancellationSignal cancellationSignal, final WriteResultCallback callback) {

        // Pages outside the requested ranges are skipped, but their indices still advance, so page
        // numbers stay aligned with pageCount.
        for (int i = 0; i < pageCount; i++) {
            // Each selected page gets the same page size and uses its loop index as the page
            // number.
            if (isPageInRange(pageRanges, i)) {
                   /*Page in Range
                  */
                PdfDocument.PageInfo newPage = new PdfDocument.PageInfo.Builder(
                        pageWidth, pageHeight, i).create();

                /*
                Start Page
                 */
                PdfDocument.Page page = document.startPage(newPage);

                // check for cancellation
                if (cancellationSignal.isCanceled()) {
                    // The started page is finished so that the document can be closed once
                    // cancellation is reported.
                    callback.onWriteCancelled();
                    document.finishPage(page);
                    document.close();
                    document = null;
                    return;
                }

                // Draw page content for printing
                drawPage(page);

                // Rendering is complete, so page can be finalized.
                document.finishPage(page);
            }
        }

        //Write PDF document to file
        try {
            // Every selected page is finished before the write. The finally block closes and
            // clears the document after both success and failure, so the next print needs a new
            // onLayout.
            document.writeTo(new FileOutputStream(destination.getFileDescriptor()));
        } catch (IOException e) {
            callback.onWriteFailed(e.toString());
            return;
        } finally {
            document.close();
            document = null;
        }

        //Signal, the write is complete, page ranges
        callback.onWriteFinished(pageRanges);
    }

}
