/*
 * Request body for saving a retail product audit, carrying a center id, an audit type code and
 * RetailProductAudit entries under the Gson keys center_id, audit_type and product_audit. It is
 * also a Parcelable whose writeToParcel emits string, typed list and int, the exact sequence the
 * Parcel constructor consumes.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveRetailAudit implements Parcelable{

    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("product_audit")
    @Expose
    private List<RetailProductAudit> productAudit = null;
    @SerializedName("audit_type")
    @Expose
    private int auditType;

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public List<RetailProductAudit> getProductAudit() {
        return productAudit;
    }

    public void setProductAudit(List<RetailProductAudit> productAudit) {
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
        dest.writeString(this.centerId);
        // The list is written with a length prefix; a null list gets length -1 and no entries.
        dest.writeTypedList(this.productAudit);
        dest.writeInt(this.auditType);
    }

    public SaveRetailAudit() {
    }

    protected SaveRetailAudit(Parcel in) {
        this.centerId = in.readString();
        // RetailProductAudit.CREATOR rebuilds each entry, and a -1 length gives back null rather
        // than an empty list.
        this.productAudit = in.createTypedArrayList(RetailProductAudit.CREATOR);
        this.auditType = in.readInt();
    }

    public static final Parcelable.Creator<SaveRetailAudit> CREATOR = new Parcelable.Creator<SaveRetailAudit>() {
        @Override
        public SaveRetailAudit createFromParcel(Parcel source) {
            return new SaveRetailAudit(source);
        }

        @Override
        public SaveRetailAudit[] newArray(int size) {
            return new SaveRetailAudit[size];
        }
    };
}
