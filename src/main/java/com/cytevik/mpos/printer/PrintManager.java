/*
 * Builds an invoice receipt as a list of text lines and hands it to the selected IPrinter.
 * printInvoice first copies the printer's line width and wrap limit into fields. It then fills
 * receiptText through helpers that wrap, pad and centre text, and prints the list with a
 * monochrome copy of the centre logo on a new thread. setPrinter must be called before
 * printInvoice, and every helper relies on the receiptText list and limits that printInvoice sets
 * up.
 */
package com.cytevik.mpos.printer;

import android.bluetooth.BluetoothAdapter;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.cytevik.mpos.application.AppGlobals;
import com.cytevik.mpos.model.Center;
import com.cytevik.mpos.model.v2invoices.Invoice;
import com.cytevik.mpos.model.v2invoices.InvoiceGiftCard;
import com.cytevik.mpos.model.v2invoices.InvoiceMembership;
import com.cytevik.mpos.model.v2invoices.InvoiceProduct;
import com.cytevik.mpos.model.v2invoices.InvoiceSeriesPackage;
import com.cytevik.mpos.model.v2invoices.InvoiceService;
import com.cytevik.mpos.model.v2invoices.Payment;
import com.cytevik.mpos.model.v2invoices.Price;
import com.cytevik.mpos.util.CurrencyUtilities;
import com.cytevik.mpos.util.DateUtils;
import com.cytevik.mpos.util.Utilities;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PrintManager {

    private static PrintManager printManager;
    /**
     * Replaced by a new list at the start of each printInvoice; the helpers append to it.
     */
    private List<String> receiptText;
    /**
     * Overwritten from the printer before any line is built, so these starting values never shape
     * a receipt.
     */
    private int maxChars = 41;
    private int lineBreakLimit = 22;
    private IPrinter printer = null;

    private PrintManager() {
    }

    public static PrintManager getInstance() {
        if (printManager == null) {
            printManager = new PrintManager();
        }
        return printManager;
    }

    public IPrinter getPrinter() {
        return printer;
    }

    public void setPrinter(IPrinter printer) {
        this.printer = printer;
    }

    /**
     * Returns false without building anything when no printer is set or Bluetooth is off.
     * Otherwise it returns true as soon as the print thread starts, before printing finishes or
     * its outcome is known.
     */
    public boolean printInvoice(final Invoice invoice) {
        if (printer == null || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            return false;
        }
        maxChars = printer.getMaximumCharactersForLine();
        lineBreakLimit = printer.getLineBreakLimit();
        receiptText = new ArrayList<>();
        // Printed total is the final total rounded to cents plus all payment tips, rounded again;
        // for example, a 20.00 total with tips of 1.50 and 2.00 gives 23.50.
        double finalAmtDbl = invoice.getPrice().getFinalTotal();
        double totalTipsDbl = totalPaidTip(invoice);
        finalAmtDbl = new BigDecimal(finalAmtDbl).setScale(2, BigDecimal.ROUND_HALF_UP).
                add(new BigDecimal(totalTipsDbl)).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        String currencySymbolStr = CurrencyUtilities.getCurrencySymbol(invoice.getPrice().getCurrencyId());
        String subTotalDbl = Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getSales(), 2, currencySymbolStr);
        String tipsStr = Utilities.getPriceStringWithCurrencySymbol(totalTipsDbl, 2, currencySymbolStr);
        String taxStr = Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getTax(), 2, currencySymbolStr);
        String totalStr = Utilities.getPriceStringWithCurrencySymbol(finalAmtDbl, 2, currencySymbolStr);
        String discountStr = Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getDiscount(), 2, currencySymbolStr);

        String SSGLabel = "";
        String tipsStrLabel = "";
        String SSGLabelStr = "";

        // The tips label comes from general settings; if the settings, the labels or the label
        // itself are missing, it stays empty.
        if (AppGlobals.getInstance().getGeneralSettings() != null
                && AppGlobals.getInstance().getGeneralSettings().getLabels() != null
                && AppGlobals.getInstance().getGeneralSettings().getLabels().getTipsLabel() != null) {
            tipsStrLabel = AppGlobals.getInstance().getGeneralSettings().getLabels().getTipsLabel();
            if (tipsStrLabel == null) {
                tipsStrLabel = "Tip";
            }
        }

        // SSG text is filled only for a nonzero amount, and that is what later decides whether the
        // SSG line prints.
        if (invoice.getPrice().getSsgAmount() != 0) {
            SSGLabel = Utilities.getPriceStringWithCurrencySymbol(invoice.getPrice().getSsgAmount(), 2, invoice.getPrice().getCurrencyId().intValue());
            if (AppGlobals.getInstance().getGeneralSettings() != null
                    && AppGlobals.getInstance().getGeneralSettings().getLabels() != null
                    && AppGlobals.getInstance().getGeneralSettings().getLabels().getSSGLabel() != null) {
                SSGLabelStr = AppGlobals.getInstance().getGeneralSettings().getLabels().getSSGLabel();
            }
        }

        // Each payment is rounded to cents before summing, so the result can differ from rounding
        // the sum of the raw amounts.
        BigDecimal bd = new BigDecimal(0);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        for (int i = 0; i < invoice.getPayments().size(); i++) {
            bd = bd.add(new BigDecimal(invoice.getPayments().get(i).getTotalAmountPaid()).
                    setScale(2, BigDecimal.ROUND_HALF_UP));
        }
        String paidStr = Utilities.getPriceStringWithCurrencySymbol(bd.doubleValue(), 2, currencySymbolStr);
        String guestName = "";
        if (invoice.getGuest() != null) {
            guestName = Utilities.getGuestName(invoice.getGuest().getFirstName(), invoice.getGuest().getLastName());
        }

        // Without centre details the whole address and phone header is skipped. An address longer
        // than lineBreakLimit is cut into chunks of that size: with the Miura limit of 25, a
        // 60-character address becomes centred lines of 25, 25 and 10 characters.
        final Center center = AppGlobals.getInstance().getCenterDetails();
        if (center != null) {
            if (center.getAddress() != null) {
                String address = center.getAddress();
                int length = address.length();
                while (length > lineBreakLimit) {
                    appendText(alignCenter(address.substring(0, lineBreakLimit)));
                    address = address.substring(lineBreakLimit, length);
                    length = address.length();

                }
                appendText(alignCenter(address));
            }
            appendText(alignCenter("Phone : " + center.getPhone()));
        }

        appendText(alignCenter("Invoices Number :" + invoice.getInvoiceNumber()));
        // Prints the current date, not an invoice date, with English day and month names.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM dd, yyyy", Locale.ENGLISH);
        appendText(alignCenter(simpleDateFormat.format(DateUtils.getNow())));
        appendText(alignCenter("Receipt Number :" + invoice.getReceiptNumber()));
        drawLine();
        appendText(guestName);
        drawLine();

        // Item lines use no start padding, so names start at column zero and prices are
        // right-aligned to maxChars.
        for (InvoiceService invoiceService : invoice.getInvoiceServices()) {
            Price servicePrice = invoiceService.getAppointmentService().getPrice();
            appendKeyValue(invoiceService.getAppointmentService().getService().getName(),
                    Utilities.getPriceStringWithCurrencySymbol(servicePrice.getSales(), 2,
                            servicePrice.getCurrencyId().intValue()), 0);
        }
        for (InvoiceProduct invoiceProduct : invoice.getInvoiceProducts()) {
            Price productPrice = invoiceProduct.getAppointmentProduct().getPrice();
            appendKeyValue(invoiceProduct.getAppointmentProduct().getProduct().getName(),
                    Utilities.getPriceStringWithCurrencySymbol(productPrice.getSales(), 2,
                            productPrice.getCurrencyId().intValue()), 0);
        }
        for (InvoiceMembership membership : invoice.getInvoiceMemberships()) {
            Price membershipPrice = membership.getAppointmentMembership().getPrice();
            appendKeyValue(membership.getAppointmentMembership().getMembership().getName(),
                    Utilities.getPriceStringWithCurrencySymbol(membershipPrice.getSales(), 2,
                            membershipPrice.getCurrencyId().intValue()), 0);
        }
        for (InvoiceGiftCard giftCard : invoice.getInvoiceGiftCards()) {
            Price giftCardPrice = giftCard.getAppointmentGiftCard().getPrice();
            appendKeyValue("Gift card : " + giftCard.getAppointmentGiftCard().getGiftCard().getCode(),
                    Utilities.getPriceStringWithCurrencySymbol(giftCardPrice.getSales(), 2,
                            giftCardPrice.getCurrencyId().intValue()), 0);
        }

        for (InvoiceSeriesPackage packages : invoice.getInvoiceSeriesPackages()) {
            Price packagePrice = packages.getAppointmentSeriesPackage().getPrice();
            appendKeyValue(packages.getAppointmentSeriesPackage().getPackage().getName(),
                    Utilities.getPriceStringWithCurrencySymbol(packagePrice.getSales(), 2,
                            packagePrice.getCurrencyId().intValue()), 0);
        }

        drawLine();
        // Totals are indented by the printer's start padding; the tip and discount lines appear
        // only when those amounts are positive.
        appendKeyValue("Sub Total", subTotalDbl, printer.getStartPadding());
        appendKeyValue("Tax", taxStr, printer.getStartPadding());
        if (totalTipsDbl > 0) {
            appendKeyValue(tipsStrLabel, tipsStr, printer.getStartPadding());
        }
        if (SSGLabel != null && !SSGLabel.isEmpty()) {
            appendKeyValue(SSGLabelStr, SSGLabel, printer.getStartPadding());
        }
        if (invoice.getPrice().getDiscount() > 0) {
            appendKeyValue("Discount", discountStr, printer.getStartPadding());
        }
        appendKeyValue("Total", totalStr, printer.getStartPadding());
        drawLine();
        appendKeyValue("Paid", paidStr, printer.getStartPadding());
        drawLine();
        for (Payment payment : invoice.getPayments()) {
            appendKeyValue(payment.getPaymentOption().getPaymentName(),
                    Utilities.getPriceStringWithCurrencySymbol(payment.getTotalAmountPaid(), 2, currencySymbolStr), printer.getStartPadding());
        }
        lines(3);
        appendText(alignCenter("***** End of Receipt *****"));
        lines(4);
        // The list is captured before the thread starts. The logo conversion also runs on that
        // thread.
        final List<String> receiptToPrint = receiptText;
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                printer.print(receiptToPrint, getBlackAndWhiteLogo(center));
            }
        });
        thread.start();
        return true;
    }

    /**
     * Sums the tip on every payment; an invoice with no payments gives 0.
     */
    private double totalPaidTip(Invoice invoice) {
        double totalTipDbl = 0;
        for (Payment payment : invoice.getPayments()) {
            totalTipDbl += payment.getTipAmount();
        }
        return totalTipDbl;
    }

    /**
     * Puts the printer's line separator before and after a row of maxChars dashes.
     */
    private void drawLine() {
        receiptText.add(printer.nextLine());
        appendText(getChar("-", maxChars));
        receiptText.add(printer.nextLine());
    }

    /**
     * Repeats chars count times; a count of zero gives an empty string.
     */
    private String getChar(String chars, int count) {
        StringBuilder charStr = new StringBuilder();
        while (count != 0) {
            count--;
            charStr.append(chars);
        }
        return charStr.toString();
    }

    private void lines(int lineCount) {
        appendText(getChar("\n", lineCount));
    }

    private void appendText(String text) {
        receiptText.add(text);
    }

    /**
     * A key longer than lineBreakLimit is split onto its own lines in chunks of that size, and
     * only the remainder shares a line with the value. The remainder gets padding leading spaces
     * and the value is right-aligned in the width left over. With Miura values (40, padding 10),
     * "Tax" becomes 10 spaces plus "Tax", followed by the value in 27 columns. String.format never
     * truncates, so an over-long value makes the line wider.
     */
    private void appendKeyValue(String key, String value, int padding) {
        int keyPadding = key.length();
        while (keyPadding > lineBreakLimit) {
            receiptText.add(key.substring(0, lineBreakLimit));
            key = key.substring(lineBreakLimit, keyPadding);
            keyPadding = key.length();
        }
        int paddingLeft = maxChars - padding - keyPadding;
        String text = key;
        if (padding != 0) {
            text = String.format("%1$" + (padding + key.length()) + "s", key);
        }
        text += String.format("%1$" + paddingLeft + "s", value);
        appendText(text);
    }

    /**
     * Left-pads with half the spare width, rounded down; with maxChars 40, an 11-character line
     * gets 14 spaces. Text at least maxChars long gets no padding.
     */
    private String alignCenter(String content) {
        int length = content.length();
        int paddingLeft = maxChars - length;
        paddingLeft = paddingLeft / 2 + length;
        return String.format("%1$" + paddingLeft + "s", content);
    }

    /**
     * Closes the current printer's session; does nothing when no printer is set.
     */
    public void terminateSession() {
        if (printer != null) {
            printer.closeSession();
        }
    }

    /**
     * Returns a thresholded black-and-white copy of the centre logo that keeps each pixel's alpha.
     * A pixel whose red, green and blue sum is below 620 turns black and any other turns white:
     * (200, 210, 215) sums to 625 and turns white, while (200, 200, 200) turns black. Returns null
     * with no centre or logo, and print then takes the text-only path.
     */
    private Bitmap getBlackAndWhiteLogo(Center center) {
        if (center == null) {
            return null;
        }
        Bitmap logo = center.getLogo();
        if (logo == null) {
            return null;
        }
        int width = logo.getWidth();
        int height = logo.getHeight();
        Bitmap monoChromeLogo = Bitmap.createBitmap(width, height, logo.getConfig());
        for (int i = 0; i < width; i++) {
            for (int j = 0; j < height; j++) {
                int pixelValue = logo.getPixel(i, j);
                int alpha = Color.alpha(pixelValue);
                int red = Color.red(pixelValue);
                int green = Color.green(pixelValue);
                int blue = Color.blue(pixelValue);
                int colorSum = red + green + blue;
                int value = colorSum < 620 ? 0 : 255;
                monoChromeLogo.setPixel(i, j, Color.argb(alpha, value, value, value));
            }
        }
        return monoChromeLogo;
    }

    /**
     * Reports the connection outcome of a driver's init; MiuraPrinter calls onError when its
     * Bluetooth session drops.
     */
    public interface ConnectionCallback {
        void onConnected();

        void onError();
    }

}
