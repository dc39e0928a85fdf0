/*
 * One usage entry: its date, the invoice and service it belongs to, and six float amounts for sale
 * price, discount, membership redemption, taxes, final sale price and balance. Gson fills
 * everything from snake_case keys and the Parcelable methods copy all nine fields, nesting the
 * invoice and service objects. Only the date, invoice and membership redemption have getters.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UsageRecord implements Parcelable {

    public static final Parcelable.Creator<UsageRecord> CREATOR = new Parcelable.Creator<UsageRecord>() {

        @Override
        public UsageRecord createFromParcel(Parcel in) {
            return new UsageRecord(in);
        }

        @Override
        public UsageRecord[] newArray(int size) {
            return (new UsageRecord[size]);
        }

    };
    @SerializedName("usage_date")
    @Expose
    private String usageDate;
    /**
     * Nested invoice reference; writeValue stores its class name so the matching readValue can
     * recreate it with the given class loader.
     */
    @SerializedName("invoice")
    @Expose
    private InvoiceRef invoice;
    @SerializedName("service")
    @Expose
    private ServiceType service;
    /**
     * The amounts are primitive floats, so a key missing from the JSON leaves 0 rather than null.
     */
    @SerializedName("sale_price")
    @Expose
    private float salePrice;
    @SerializedName("discount")
    @Expose
    private float discount;
    @SerializedName("membership_redemption")
    @Expose
    private float membershipRedemption;
    @SerializedName("taxes")
    @Expose
    private float taxes;
    @SerializedName("final_sale_price")
    @Expose
    private float finalSalePrice;
    @SerializedName("balance")
    @Expose
    private float balance;

    /**
     * Reads the nine values in the same order writeToParcel writes them; the six amounts are all
     * floats, so a swapped pair would still cast without error and just put the wrong number in
     * each field.
     */
    protected UsageRecord(Parcel in) {
        this.usageDate = (String) in.readValue((String.class.getClassLoader()));
        this.invoice = (InvoiceRef) in.readValue((InvoiceRef.class.getClassLoader()));
        this.service = (ServiceType) in.readValue((ServiceType.class.getClassLoader()));
        this.salePrice = (float) in.readValue((float.class.getClassLoader()));
        this.discount = (float) in.readValue((float.class.getClassLoader()));
        this.membershipRedemption = (float) in.readValue((float.class.getClassLoader()));
        this.taxes = (float) in.readValue((float.class.getClassLoader()));
        this.finalSalePrice = (float) in.readValue((float.class.getClassLoader()));
        this.balance = (float) in.readValue((float.class.getClassLoader()));
    }

    public InvoiceRef getInvoice() {
        return invoice;
    }

    public float getMembershipRedemption() {
        return membershipRedemption;
    }

    public String getUsageDate() {
        return usageDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(usageDate);
        dest.writeValue(invoice);
        dest.writeValue(service);
        dest.writeValue(salePrice);
        dest.writeValue(discount);
        dest.writeValue(membershipRedemption);
        dest.writeValue(taxes);
        dest.writeValue(finalSalePrice);
        dest.writeValue(balance);
    }

}
