/*
 * Holds one form attached to an appointment, with the same JSON keys as FormDetails except that it
 * lacks IsReplaced and NewFormId and keeps FormFilledStatus as a nullable Integer. Gson fills it
 * from JSON, and it crosses Android components as a Parcelable whose reader and writer must list
 * fields in the same order. Its parcel layout differs from FormDetails: FormFilledStatus is
 * written as a tagged value before IsHtmlChanged. A parcel written by one class therefore cannot
 * be read with the other's CREATOR.
 */
package com.cytevik.mpos.model.v2invoices;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class InvoiceForm implements Parcelable {

    /**
     * Starts empty, so an instance built by the no-arg constructor, or from JSON without this key,
     * can be iterated without a null check.
     */
    @Expose
    @SerializedName("FormHistory")
    private List<FormVersion> formHistory = new ArrayList<>();
    @Expose
    @SerializedName("AppointmentId")
    private String appointmentId;
    @Expose
    @SerializedName("FormId")
    private String formId;
    @Expose
    @SerializedName("ServiceName")
    private String serviceName;
    @Expose
    @SerializedName("ServiceDisplayName")
    private String serviceDisplayName;
    @Expose
    @SerializedName("Name")
    private String name;
    @Expose
    @SerializedName("Filled")
    private boolean filled;
    @Expose
    @SerializedName("Submitted")
    private boolean submitted;
    @Expose
    @SerializedName("LastFilledDate")
    private String lastFilledDate;
    @Expose
    @SerializedName("FormType")
    private int formType;
    @Expose
    @SerializedName("LastFilledBy")
    private String lastFilledBy;
    @Expose
    @SerializedName("LatestVersion")
    private String latestVersion;
    @Expose
    @SerializedName("Viewonly")
    private boolean viewonly;
    @Expose
    @SerializedName("IsFormLocked")
    private boolean isFormLocked;
    @Expose
    @SerializedName("ExpiryDate")
    private String expiryDate;
    @Expose
    @SerializedName("IsEditable")
    private boolean isEditable;
    @Expose
    @SerializedName("IsExpired")
    private boolean isExpired;
    @Expose
    @SerializedName("OwnerId")
    private String ownerId;
    @Expose
    @SerializedName("DisplayOrder")
    private int displayOrder;
    @Expose
    @SerializedName("IsServiceForm")
    private boolean isServiceForm;
    @Expose
    @SerializedName("SourceAppointmentDate")
    private String sourceAppointmentDate;
    @Expose
    @SerializedName("Permissions")
    private Permissions permissions;

    /**
     * Boxed, so JSON without this key leaves it null instead of 0, and writeValue and readValue
     * carry that null through the parcel.
     */
    @Expose
    @SerializedName("FormFilledStatus")
    private Integer formFilledStatus;
    @Expose
    @SerializedName("IsHtmlChanged")
    private boolean isHtmlChanged;

    @Expose
    @SerializedName("FormUrl")
    private String formUrl;

    /**
     * Reads in writeToParcel's order; each boolean is one byte, and any nonzero value means true.
     */
    protected InvoiceForm(Parcel in) {
        appointmentId = in.readString();
        formId = in.readString();
        serviceName = in.readString();
        serviceDisplayName = in.readString();
        name = in.readString();
        filled = in.readByte() != 0;
        submitted = in.readByte() != 0;
        lastFilledDate = in.readString();
        formType = in.readInt();
        lastFilledBy = in.readString();
        latestVersion = in.readString();
        // Replaces the empty initial list; a null list written as length -1 comes back as null,
        // not empty.
        formHistory = in.createTypedArrayList(FormVersion.CREATOR);
        viewonly = in.readByte() != 0;
        isFormLocked = in.readByte() != 0;
        expiryDate = in.readString();
        isEditable = in.readByte() != 0;
        isExpired = in.readByte() != 0;
        ownerId = in.readString();
        displayOrder = in.readInt();
        isServiceForm = in.readByte() != 0;
        sourceAppointmentDate = in.readString();
        permissions = in.readParcelable(Permissions.class.getClassLoader());
        // readValue returns the Integer or null that writeValue stored, so a missing status stays
        // missing.
        formFilledStatus = (Integer) in.readValue(Integer.class.getClassLoader());
        isHtmlChanged = in.readByte() != 0;
        formUrl = in.readString();
    }

    public boolean isHtmlChanged() {
        return isHtmlChanged;
    }

    public static final Creator<InvoiceForm> CREATOR = new Creator<InvoiceForm>() {
        @Override
        public InvoiceForm createFromParcel(Parcel in) {
            return new InvoiceForm(in);
        }

        @Override
        public InvoiceForm[] newArray(int size) {
            return new InvoiceForm[size];
        }
    };

    public boolean isEditable() {
        return isEditable;
    }

    public String getFormId() {
        return formId;
    }

    public boolean isFilled() {
        return filled;
    }

    public int getFormType() {
        return formType;
    }

    public String getLastFilledDate() {
        return lastFilledDate;
    }

    public String getName() {
        return name;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    /**
     * Encodes true as 1 and false as 0, matching the != 0 checks in the Parcel constructor.
     */
    protected byte booleanToByte(boolean bool) {
        return bool ? (byte) 1 : (byte) 0;
    }

    /**
     * Writes in the order the Parcel constructor reads, so a new field must go in the same
     * position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appointmentId);
        dest.writeString(formId);
        dest.writeString(serviceName);
        dest.writeString(serviceDisplayName);
        dest.writeString(name);
        dest.writeByte(booleanToByte(filled));
        dest.writeByte(booleanToByte(submitted));
        dest.writeString(lastFilledDate);
        dest.writeInt(formType);
        dest.writeString(lastFilledBy);
        dest.writeString(latestVersion);
        dest.writeTypedList(formHistory);
        dest.writeByte(booleanToByte(viewonly));
        dest.writeByte(booleanToByte(isFormLocked));
        dest.writeString(expiryDate);
        dest.writeByte(booleanToByte(isEditable));
        dest.writeByte(booleanToByte(isExpired));
        dest.writeString(ownerId);
        dest.writeInt(displayOrder);
        dest.writeByte(booleanToByte(isServiceForm));
        dest.writeString(sourceAppointmentDate);
        dest.writeParcelable(permissions, flags);
        dest.writeValue(formFilledStatus);
        // Writes the same 1 or 0 encoding that booleanToByte gives.
        dest.writeByte((byte) (isHtmlChanged ? 1 : 0));
        dest.writeString(formUrl);
    }

    /**
     * Returns 0 since no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Gson create the object with formHistory already an empty list before it sets JSON
     * values.
     */
    public InvoiceForm() {

    }
}
