/*
 * Models one invoice line: the service, mapped from the JSON key "class", plus its id, added time,
 * price, employee, and three flags saying whether a membership, package or discount applied. Gson
 * fills it from JSON, and the Parcelable half writes the same eight fields in a fixed order that
 * the Parcel constructor reads back in the same order.
 */
package invoice;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytevik.mpos.model.v2invoices.Employee;
import com.cytevik.mpos.model.v2invoices.Price;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class InvoiceItem implements Parcelable {

    /**
     * The Java field is named serviceInfo while the JSON key is "class", which is a reserved word
     * in Java.
     */
    @Expose
    @SerializedName("class")
    private ServiceInfo serviceInfo;

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public Employee getEmployee() {
        return employee;
    }

    public String getInvoiceItemId() {
        return invoiceItemId;
    }

    public Price getPrice() {
        return price;
    }

    @Expose
    @SerializedName("invoice_item_added_time")
    private String invoiceItemAddedTime;

    @Expose
    @SerializedName("employee")
    private Employee employee;

    @Expose
    @SerializedName("invoice_item_id")
    private String invoiceItemId;

    @Expose
    @SerializedName("price")
    private Price price;

    /**
     * Boxed Boolean, so an absent JSON value stays null instead of becoming false, and writeValue
     * and readValue carry that null through a Parcel.
     */
    @Expose
    @SerializedName("is_membership_applied")
    private Boolean isMembershipApplied;

    @Expose
    @SerializedName("is_package_applied")
    private Boolean isPackageApplied;

    @Expose
    @SerializedName("is_discount_applied")
    private Boolean isDiscountApplied;

    public InvoiceItem() {}

    /**
     * Parcel order is serviceInfo, id, added time, price, employee, then the three flags, which
     * differs from the declaration order; only this read order and the order in writeToParcel must
     * match.
     */
    protected InvoiceItem(Parcel in) {
        this.serviceInfo = (ServiceInfo) in.readValue(ServiceInfo.class.getClassLoader());
        this.invoiceItemId = (String) in.readValue(String.class.getClassLoader());
        this.invoiceItemAddedTime = (String) in.readValue(String.class.getClassLoader());
        this.price = (Price) in.readValue(Price.class.getClassLoader());
        this.employee = (com.cytevik.mpos.model.v2invoices.Employee) in.readValue(com.cytevik.mpos.model.v2invoices.Employee.class.getClassLoader());
        this.isMembershipApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isPackageApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.isDiscountApplied = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(serviceInfo);
        dest.writeValue(invoiceItemId);
        dest.writeValue(invoiceItemAddedTime);
        dest.writeValue(price);
        dest.writeValue(employee);
        dest.writeValue(isMembershipApplied);
        dest.writeValue(isPackageApplied);
        dest.writeValue(isDiscountApplied);
    }

    /**
     * Public static CREATOR that Android uses to rebuild items, including when an AppliedItems
     * reads its appointment class.
     */
    public static final Parcelable.Creator<InvoiceItem> CREATOR = new Parcelable.Creator<InvoiceItem>() {
        @Override
        public InvoiceItem createFromParcel(Parcel source) {
            return new InvoiceItem(source);
        }

        @Override
        public InvoiceItem[] newArray(int size) {
            return new InvoiceItem[size];
        }
    };


}
