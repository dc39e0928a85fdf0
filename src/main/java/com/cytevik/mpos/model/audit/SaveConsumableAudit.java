/*
 * Request body for saving a consumable product audit: a center id, an audit type code and a list
 * of ConsumableProductAudit entries, which Gson maps to center_id, audit_type and product_audit.
 * As a Parcelable it writes the string, then the typed list, then the int, and the Parcel
 * constructor must read them back in that same order.
 */
package com.cytevik.mpos.model.audit;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SaveConsumableAudit implements Parcelable{

    @SerializedName("center_id")
    @Expose
    private String centerId;
    @SerializedName("product_audit")
    @Expose
    private List<ConsumableProductAudit> productAudit = null;
    @SerializedName("audit_type")
    @Expose
    private int auditType;

    public String getCenterId() {
        return centerId;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public List<ConsumableProductAudit> getProductAudit() {
        return productAudit;
    }

    public void setProductAudit(List<ConsumableProductAudit> productAudit) {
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
        // writeTypedList records the list length followed by each entry; a null list is written as
        // length -1.
        dest.writeTypedList(this.productAudit);
        dest.writeInt(this.auditType);
    }

    public SaveConsumableAudit() {
    }

    protected SaveConsumableAudit(Parcel in) {
        this.centerId = in.readString();
        // Entries are rebuilt through ConsumableProductAudit.CREATOR; a length of -1 yields null,
        // so a null list survives the round trip.
        this.productAudit = in.createTypedArrayList(ConsumableProductAudit.CREATOR);
        this.auditType = in.readInt();
    }

    public static final Parcelable.Creator<SaveConsumableAudit> CREATOR = new Parcelable.Creator<SaveConsumableAudit>() {
        @Override
        public SaveConsumableAudit createFromParcel(Parcel source) {
            return new SaveConsumableAudit(source);
        }

        @Override
        public SaveConsumableAudit[] newArray(int size) {
            return new SaveConsumableAudit[size];
        }
    };
}
