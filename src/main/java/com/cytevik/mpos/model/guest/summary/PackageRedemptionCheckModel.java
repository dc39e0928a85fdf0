/*
 * Holds values for a package redemption: a flag for redemption without payment, two amounts and
 * the package response, together with invoiceStatus and bookWithPartialBalance inherited from
 * RedemptionCheckModel. It is built with the no-argument constructor and setters. Android passes
 * it between components as a Parcelable, and the write and read steps interleave the inherited
 * fields with the local ones in one fixed order.
 */
package com.cytevik.mpos.model.guest.summary;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageRedemptionCheckModel extends RedemptionCheckModel implements Parcelable {

    private boolean enablePackageRedemptionWithoutPayment;
    private float partialPaymentWithoutInitialRecognizedAmount;
    private float currentPackageServicePrice;
    private GuestSummaryPackageResponseModel packageResponseModel;

    public PackageRedemptionCheckModel(){

    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are inside.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is: local flag, local amount, inherited invoiceStatus, local price, inherited
        // bookWithPartialBalance, then packageResponseModel. The Parcel constructor reads the same
        // six positions, and only these two inherited fields travel in this parcel.
        dest.writeValue(enablePackageRedemptionWithoutPayment);
        dest.writeValue(partialPaymentWithoutInitialRecognizedAmount);
        dest.writeValue(invoiceStatus);
        dest.writeValue(currentPackageServicePrice);
        dest.writeValue(bookWithPartialBalance);
        dest.writeValue(packageResponseModel);
    }

    /**
     * The parent's no-argument constructor runs first, then each field is filled in write order.
     * invoiceStatus and bookWithPartialBalance are cast from Integer, matching how they were
     * written.
     */
    public PackageRedemptionCheckModel(Parcel in) {
        enablePackageRedemptionWithoutPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // float.class is a primitive class, so its loader is null. A Float entry is still decoded
        // from its type tag without needing a loader.
        partialPaymentWithoutInitialRecognizedAmount = (Float) in.readValue(float.class.getClassLoader());
        invoiceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        currentPackageServicePrice = (Float) in.readValue(float.class.getClassLoader());
        bookWithPartialBalance = (Integer) in.readValue(Integer.class.getClassLoader());
        // A nested object is rebuilt through its class's loader, and comes back null if null was
        // written.
        packageResponseModel = (GuestSummaryPackageResponseModel) in.readValue(GuestSummaryPackageResponseModel.class.getClassLoader());
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<PackageRedemptionCheckModel> CREATOR = new Parcelable
            .Creator<PackageRedemptionCheckModel>() {
        @Override
        public PackageRedemptionCheckModel createFromParcel(Parcel in) {
            return new PackageRedemptionCheckModel(in);
        }

        @Override
        public PackageRedemptionCheckModel[] newArray(int size) {
            return new PackageRedemptionCheckModel[size];
        }
    };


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

    public float getCurrentPackageServicePrice() {
        return currentPackageServicePrice;
    }

    public void setCurrentPackageServicePrice(float currentPackageServicePrice) {
        this.currentPackageServicePrice = currentPackageServicePrice;
    }

}
