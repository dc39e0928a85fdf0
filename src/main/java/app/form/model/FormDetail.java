package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import annotation.Expose;
import annotation.SerializedName;

import com.cytevik.mpos.model.v2invoices.FormVersion;

import java.util.List;

/**
 * Form details as received in JSON. Missing primitive fields default to false or 0, while missing
 * object fields stay null.
 */
public class FormDetail implements Parcelable {

    public FormDetail() {
    }

    @SerializedName("AppointmentId")
    @Expose
    private String appointmentId;

    @SerializedName("FormId")
    @Expose
    private String formId;

    @SerializedName("ServiceName")
    @Expose
    private String serviceName;

    @SerializedName("ServiceDisplayName")
    @Expose
    private String serviceDisplayName;

    @SerializedName("ServiceId")
    @Expose
    private String serviceId;

    @SerializedName("Name")
    @Expose
    private String name;

    @SerializedName("Filled")
    @Expose
    private boolean filled;
    @SerializedName("Submitted")
    @Expose
    private boolean submitted;

    @SerializedName("LastFilledDate")
    @Expose
    private String lastFilledDate;

    /**
     * Primitive int, so a missing "FormType" key reads as 0. FormInfo keeps the same key as a
     * nullable Integer instead.
     */
    @SerializedName("FormType")
    @Expose
    private int formType;

    @SerializedName("LastFilledBy")
    @Expose
    private String lastFilledBy;

    @SerializedName("LatestVersion")
    @Expose
    private String latestVersion;

    @SerializedName("FormHistory")
    @Expose
    private List<FormVersion> formHistory = null;


    public int getFormType() {
        return formType;
    }

    @SerializedName("Viewonly")
    @Expose
    private boolean viewonly;

    @SerializedName("IsFormLocked")
    @Expose
    private boolean isFormLocked;

    @SerializedName("ExpiryDate")
    @Expose
    private String expiryDate;

    @SerializedName("IsEditable")
    @Expose
    private boolean isEditable;

    @SerializedName("IsExpired")
    @Expose
    private boolean isExpired;


    @SerializedName("OwnerId")
    @Expose
    private String ownerId;

    @SerializedName("DisplayOrder")
    @Expose
    private int displayOrder;

    @SerializedName("IsServiceForm")
    @Expose
    private boolean isServiceForm;

    @SerializedName("SourceAppointmentDate")
    @Expose
    private String sourceAppointmentDate;

    @SerializedName("Permissions")
    @Expose
    private Permissions permissions;

    @SerializedName("FormFilledStatus")
    @Expose
    private int formFilledStatus;

    @SerializedName("IsActive")
    @Expose
    private boolean isActive;

    @SerializedName("SendLinkInNotifications")
    @Expose
    private boolean sendLinkInNotifications;

    @SerializedName("IsHtmlChanged")
    @Expose
    private boolean isHtmlChanged;

    public boolean isServiceForm() {
        return isServiceForm;
    }

    @SerializedName("IsReplaced")
    @Expose
    private boolean isReplaced;

    @SerializedName("NewFormId")
    @Expose
    private String newFormId;

    @SerializedName("FormUrl")
    @Expose
    private String formUrl;

    public Permissions getPermissions() {
        return permissions;
    }

    /**
     * Writes true as 1 and false as 0. The reader treats any nonzero byte as true.
     */
    protected byte boolToByte(boolean b) {
        return (byte) (b ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every field is written in the same order the Parcel constructor reads it. To add a field,
     * add it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(appointmentId);
        parcel.writeString(formId);
        parcel.writeString(serviceName);
        parcel.writeString(serviceDisplayName);
        parcel.writeString(serviceId);
        parcel.writeString(name);
        parcel.writeByte(boolToByte(filled));
        parcel.writeByte(boolToByte(submitted));
        parcel.writeString(lastFilledDate);
        parcel.writeInt(formType);
        parcel.writeString(lastFilledBy);
        parcel.writeString(latestVersion);
        // A null history list is written as a null marker. createTypedArrayList then returns null
        // again, not an empty list.
        parcel.writeTypedList(formHistory);
        parcel.writeByte(boolToByte(viewonly));
        parcel.writeByte(boolToByte(isFormLocked));
        parcel.writeString(expiryDate);
        parcel.writeByte(boolToByte(isEditable));
        parcel.writeByte(boolToByte(isExpired));
        parcel.writeString(ownerId);
        parcel.writeInt(displayOrder);
        parcel.writeByte(boolToByte(isServiceForm));
        parcel.writeString(sourceAppointmentDate);
        // writeParcelable records the concrete class, so readParcelable needs a class loader that
        // can load Permissions. A null value comes back as null.
        parcel.writeParcelable(permissions,i);
        parcel.writeInt(formFilledStatus);
        parcel.writeByte(boolToByte(isActive));
        parcel.writeByte(boolToByte(sendLinkInNotifications));
        parcel.writeByte(boolToByte(isHtmlChanged));
        parcel.writeByte(boolToByte(isReplaced));
        parcel.writeString(newFormId);
        parcel.writeString(formUrl);
    }

    protected FormDetail(Parcel in) {
        appointmentId = in.readString();
        formId = in.readString();
        serviceName = in.readString();
        serviceDisplayName = in.readString();
        serviceId = in.readString();
        name = in.readString();
        filled = in.readByte() != 0;
        submitted = in.readByte() != 0;
        lastFilledDate = in.readString();
        formType = in.readInt();
        lastFilledBy = in.readString();
        latestVersion = in.readString();
        // Must use FormVersion.CREATOR to match the typed list written above.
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
        formFilledStatus = in.readInt();
        isActive = in.readByte() != 0;
        sendLinkInNotifications = in.readByte() != 0;
        isHtmlChanged = in.readByte() != 0;
        isReplaced = in.readByte() != 0;
        newFormId = in.readString();
        formUrl = in.readString();
    }

    public static final Creator<FormDetail> CREATOR = new Creator<FormDetail>() {
        @Override
        public FormDetail createFromParcel(Parcel in) {
            return new FormDetail(in);
        }

        @Override
        public FormDetail[] newArray(int size) {
            return new FormDetail[size];
        }
    };
}
