/*
 * Extends InvoiceSummary with package-redemption data: a flag allowing redemption without payment,
 * a partial-payment amount, the current package service price and a UserPackage reference. Unlike
 * its neighbours it carries no Gson annotations. It offers setters for three of its own fields, so
 * calling code fills them. Its Parcelable form bundles those own fields with two inherited ones,
 * invoiceStatus and bookWithPartialBalance, in one fixed order shared by writeToParcel and the
 * Parcel constructor.
 */
package app.booking.model2;

import android.os.Parcel;
import android.os.Parcelable;

public class PackageRedemption extends InvoiceSummary {


    private boolean enablePackageRedemptionWithoutPayment;
    private float partialPaymentWithoutInitialRecognizedAmount;

    /**
     * Leaves every own field at its default (false, 0 or null) until the setters are called.
     */
    public PackageRedemption() {
    }

    public float getCurrentPackageServicePrice() {
        return currentPackageServicePrice;
    }

    private float currentPackageServicePrice;

    public boolean isEnablePackageRedemptionWithoutPayment() {
        return enablePackageRedemptionWithoutPayment;
    }

    public void setEnablePackageRedemptionWithoutPayment(boolean enablePackageRedemptionWithoutPayment) {
        this.enablePackageRedemptionWithoutPayment = enablePackageRedemptionWithoutPayment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes six values, interleaving the inherited invoiceStatus and bookWithPartialBalance with
     * this class's fields. packageResponseModel goes through writeValue, which stores its type so
     * that readValue can rebuild it with UserPackage's class loader; a null reference is written
     * as a null marker.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.enablePackageRedemptionWithoutPayment);
        dest.writeValue(this.partialPaymentWithoutInitialRecognizedAmount);
        dest.writeValue(this.invoiceStatus);
        dest.writeValue(this.currentPackageServicePrice);
        dest.writeValue(this.bookWithPartialBalance);
        dest.writeValue(this.packageResponseModel);
    }

    public void setCurrentPackageServicePrice(float currentPackageServicePrice) {
        this.currentPackageServicePrice = currentPackageServicePrice;
    }

    public void setPartialPaymentWithoutInitialRecognizedAmount(float partialPaymentWithoutInitialRecognizedAmount) {
        this.partialPaymentWithoutInitialRecognizedAmount = partialPaymentWithoutInitialRecognizedAmount;
    }

    private UserPackage packageResponseModel;

    public float getPartialPaymentWithoutInitialRecognizedAmount() {
        return partialPaymentWithoutInitialRecognizedAmount;
    }

    /**
     * Static factory the framework uses to rebuild a PackageRedemption, or an array of them, from
     * a Parcel.
     */
    public static final Parcelable.Creator<PackageRedemption> CREATOR = new Parcelable.Creator<PackageRedemption>() {
        @Override
        public PackageRedemption createFromParcel(Parcel source) {
            return new PackageRedemption(source);
        }

        @Override
        public PackageRedemption[] newArray(int size) {
            return new PackageRedemption[size];
        }
    };


    /**
     * Public, unlike the protected Parcel constructors of the other models. It reads the six
     * values in write order. Each (float) cast on the Object returned by readValue unboxes a
     * stored Float. float.class.getClassLoader() is null, which readValue accepts for boxed
     * primitives.
     */
    public PackageRedemption(Parcel in) {
        enablePackageRedemptionWithoutPayment = (Boolean) in.readValue(Boolean.class.getClassLoader());
        partialPaymentWithoutInitialRecognizedAmount = (float) in.readValue(float.class.getClassLoader());
        invoiceStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        currentPackageServicePrice = (float) in.readValue(float.class.getClassLoader());
        bookWithPartialBalance = (Integer) in.readValue(Integer.class.getClassLoader());
        packageResponseModel = (UserPackage) in.readValue(UserPackage.class.getClassLoader());
    }
}
