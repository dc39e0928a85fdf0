/*
 * Bundles a center id, an audit type number and a list of ProductAudit entries into one object
 * that Gson turns into JSON. The object can also be passed between Android components as a
 * Parcelable.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveAudit implements Parcelable {

    @SerializedName("product_audit")
    @Expose
    private List<ProductAudit> productAudit = null;
    @SerializedName("center_id")
    @Expose
    private String centerId;
    /**
     * Primitive int, so an audit_type missing from the JSON leaves 0.
     */
    @SerializedName("audit_type")
    @Expose
    private int auditType;

    public SaveAudit() {
    }

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public List<ProductAudit> getProductAudit() {
        return productAudit;
    }

    public void setProductAudit(List<ProductAudit> productAudit) {
        this.productAudit = productAudit;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(int auditType) {
        this.auditType = auditType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order is centerId, list, auditType, which is not the field declaration order,
        // and the constructor reads in this same order. A null list is written as count -1 and
        // read back as null.
        dest.writeString(this.centerId);
        dest.writeTypedList(this.productAudit);
        dest.writeInt(this.auditType);
    }

    protected SaveAudit(Parcel in) {
        this.centerId = in.readString();
        this.productAudit = in.createTypedArrayList(ProductAudit.CREATOR);
        this.auditType = in.readInt();
    }

    public static final Parcelable.Creator<SaveAudit> CREATOR = new Parcelable.Creator<SaveAudit>() {
        @Override
        public SaveAudit createFromParcel(Parcel source) {
            return new SaveAudit(source);
        }

        @Override
        public SaveAudit[] newArray(int size) {
            return new SaveAudit[size];
        }
    };
}
