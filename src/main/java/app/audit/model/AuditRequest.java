/*
 * Builds an outgoing audit payload. Callers fill the center id, the audit type and a list of
 * ProductAuditItem entries through setters, and Gson writes them under the snake_case keys. As a
 * Parcelable it writes the center id, then the list, then the type. The Parcel constructor reads
 * them back by position in that same order and rebuilds list items through
 * ProductAuditItem.CREATOR.
 */
package app.audit.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class AuditRequest implements Parcelable {

    @Expose
    @SerializedName("center_id")
    private String centerId;
    @Expose
    @SerializedName("product_audit")
    private List<ProductAuditItem> productAudit = null;
    @Expose
    @SerializedName("audit_type")
    private int auditType;

    /**
     * @param auditType The audit_type
     */
    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    /**
     * @param centerId The center_id
     */
    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    /**
     * @param productAudit The product_audit
     */
    public void setProductAudit(List<ProductAuditItem> productAudit) {
        // Stores the caller's list reference, so later changes to that list show up in this
        // request.
        this.productAudit = productAudit;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AuditRequest() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.centerId);
        dest.writeTypedList(this.productAudit);
        dest.writeInt(this.auditType);
    }

    protected AuditRequest(Parcel in) {
        this.centerId = in.readString();
        this.productAudit = in.createTypedArrayList(ProductAuditItem.CREATOR);
        this.auditType = in.readInt();
    }

    public static final Creator<AuditRequest> CREATOR = new Creator<AuditRequest>() {
        @Override
        public AuditRequest createFromParcel(Parcel source) {
            return new AuditRequest(source);
        }

        @Override
        public AuditRequest[] newArray(int size) {
            return new AuditRequest[size];
        }
    };
}
