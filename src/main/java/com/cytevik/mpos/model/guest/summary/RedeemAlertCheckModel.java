/*
 * Gathers five values so they can be passed between Android components as one Parcelable: a
 * redemption-without-payment flag, a partial payment amount, the current package service price, an
 * invoice status and the partial-balance setting. Unlike the JSON models beside it, its fields
 * carry no Gson annotations and are filled through setters. Its parcel order differs from its
 * field declaration order, and both the constructor and writeToParcel follow the parcel order.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class RedeemAlertCheckModel implements Parcelable {

    private boolean enablePackageRedemptionWithoutPayment;
    private float partialPaymentWithoutInitialRecognizedAmount;
    private float currentPackageServicePrice;

    /**
     * invoiceStatus is parceled third, between the two floats, not in declaration order.
     */
    private int invoiceStatus;
    /**
     * Same int type as the bookWithPartialBalance field of Package_Service, so that value can be
     * copied across without conversion.
     */
    private int bookWithPartialBalance;

    /**
     * Fields start false and zero until setters fill them.
     */
    public RedeemAlertCheckModel() {

    }

    /**
     * Public, unlike the protected Parcel constructors of the JSON models. Reads must follow
     * writeToParcel's order: flag, partial amount, invoice status, price, partial balance. Reading
     * the price before the invoice status would cast a Float to int and throw.
     */
    public RedeemAlertCheckModel(Parcel in) {
        enablePackageRedemptionWithoutPayment = (boolean) in.readValue(Boolean.class.getClassLoader());
        partialPaymentWithoutInitialRecognizedAmount = (float) in.readValue(float.class.getClassLoader());
        invoiceStatus = (int) in.readValue(Integer.class.getClassLoader());
        currentPackageServicePrice = (float) in.readValue(float.class.getClassLoader());
        bookWithPartialBalance = (int) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(enablePackageRedemptionWithoutPayment);
        dest.writeValue(partialPaymentWithoutInitialRecognizedAmount);
        dest.writeValue(invoiceStatus);
        dest.writeValue(currentPackageServicePrice);
        dest.writeValue(bookWithPartialBalance);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RedeemAlertCheckModel> CREATOR = new Creator<RedeemAlertCheckModel>() {
        @Override
        public RedeemAlertCheckModel createFromParcel(Parcel in) {
            return new RedeemAlertCheckModel(in);
        }

        @Override
        public RedeemAlertCheckModel[] newArray(int size) {
            return new RedeemAlertCheckModel[size];
        }
    };

    public int getBookWithPartialBalance() {
        return bookWithPartialBalance;
    }

    public void setBookWithPartialBalance(int bookWithPartialBalance) {
        this.bookWithPartialBalance = bookWithPartialBalance;
    }

    public boolean isEnablePackageRedemptionWithoutPayment() {
        return enablePackageRedemptionWithoutPayment;
    }

    public void setEnablePackageRedemptionWithoutPayment(boolean enablePackageRedemptionWithoutPayment) {
        this.enablePackageRedemptionWithoutPayment = enablePackageRedemptionWithoutPayment;
    }

    public float getPartialPaymentWithoutInitialRecognizedAmount() {
        return partialPaymentWithoutInitialRecognizedAmount;
    }

    public void setPartialPaymentWithoutInitialRecognizedAmount(float partialPaymentWithoutInitialRecognizedAmount) {
        this.partialPaymentWithoutInitialRecognizedAmount = partialPaymentWithoutInitialRecognizedAmount;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public float getCurrentPackageServicePrice() {
        return currentPackageServicePrice;
    }

    public void setCurrentPackageServicePrice(float currentPackageServicePrice) {
        this.currentPackageServicePrice = currentPackageServicePrice;
    }
}
