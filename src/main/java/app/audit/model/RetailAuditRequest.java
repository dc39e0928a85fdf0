/*
 * Carries a retail audit save request: the center id, the audit type code and the list of
 * per-product quantities. Gson serializes it under the annotated JSON keys, and it can be passed
 * between components as a Parcelable. Callers build it with the no-argument constructor and the
 * three setters, and any field left unset stays null or zero. The parcel order is center id, then
 * product list, then audit type, and the Parcel constructor must read in that same order.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * Request body for saving the product quantities of a retail audit.
 */
public class RetailAuditRequest implements Parcelable {

    @Expose
    @SerializedName("product_audit")
    private List<ProductAuditQuantity> productAudit = null;

    @Expose
    @SerializedName("center_id")
    private String centerId;

    @Expose
    @SerializedName("audit_type")
    private int auditType;


    @SuppressWarnings("unused")
    public RetailAuditRequest() {
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setProductAudit(List<ProductAuditQuantity> productAudit) {
        this.productAudit = productAudit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.centerId);
        // writeTypedList marks a null list, and createTypedArrayList then returns null, so a null
        // list comes back as null after the round trip.
        dest.writeTypedList(this.productAudit);
        dest.writeInt(this.auditType);
    }

    protected RetailAuditRequest(Parcel in) {
        this.centerId = in.readString();
        // ProductAuditQuantity.CREATOR rebuilds each element, so it must read exactly what each
        // element wrote.
        this.productAudit = in.createTypedArrayList((ProductAuditQuantity.CREATOR));
        this.auditType = in.readInt();
    }

    public static final Creator<RetailAuditRequest> CREATOR = new Creator<RetailAuditRequest>() {
        @Override
        public RetailAuditRequest createFromParcel(Parcel source) {
            return new RetailAuditRequest(source);
        }

        @Override
        public RetailAuditRequest[] newArray(int size) {
            return new RetailAuditRequest[size];
        }
    };
}
