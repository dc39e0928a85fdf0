/*
 * Holds one form's full record as Gson fills it from JSON, and lets Android pass that record
 * between components as a Parcelable. writeToParcel writes all thirty annotated fields in a fixed
 * sequence, and the Parcel constructor reads them back in exactly that sequence, so the two must
 * always change together. Booleans travel as single bytes, history entries travel through
 * FormVersion's CREATOR, and the permissions object travels through its own Parcelable code. Only
 * formType, isServiceForm and permissions have getters here.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;




import com.cytevik.mpos.model.v2invoices.FormVersion;

import java.util.List;

public class FormDetail implements Parcelable {

    /**
     * Public no-argument constructor. Every field keeps its Java default (null, false or 0) until
     * Gson or the Parcel constructor fills it.
     */
    public FormDetail() {
    }

    /**
     * Each SerializedName gives the exact JSON key, case included, that Gson maps onto the field.
     * Renaming the Java field leaves the key unchanged.
     */
    @com.google.gson.annotations.SerializedName("AppointmentId")
    @com.google.gson.annotations.Expose
    private String appointmentId;

    @com.google.gson.annotations.SerializedName("FormId")
    @com.google.gson.annotations.Expose
    private String formId;

    @com.google.gson.annotations.SerializedName("ServiceName")
    @com.google.gson.annotations.Expose
    private String serviceName;

    @com.google.gson.annotations.SerializedName("ServiceDisplayName")
    @com.google.gson.annotations.Expose
    private String serviceDisplayName;

    @com.google.gson.annotations.SerializedName("ServiceId")
    @com.google.gson.annotations.Expose
    private String serviceId;

    @com.google.gson.annotations.SerializedName("Name")
    @com.google.gson.annotations.Expose
    private String name;

    /**
     * A primitive boolean stays false when the key is missing from the JSON or holds null, because
     * Gson does not assign null to a primitive.
     */
    @com.google.gson.annotations.SerializedName("Filled")
    @com.google.gson.annotations.Expose
    private boolean filled;
    @com.google.gson.annotations.SerializedName("Submitted")
    @com.google.gson.annotations.Expose
    private boolean submitted;

    @com.google.gson.annotations.SerializedName("LastFilledDate")
    @com.google.gson.annotations.Expose
    private String lastFilledDate;

    /**
     * Held as a primitive int, so a missing value becomes 0. FormInfo keeps the same key in a
     * nullable Integer instead.
     */
    @com.google.gson.annotations.SerializedName("FormType")
    @com.google.gson.annotations.Expose
    private int formType;

    @com.google.gson.annotations.SerializedName("LastFilledBy")
    @com.google.gson.annotations.Expose
    private String lastFilledBy;

    @com.google.gson.annotations.SerializedName("LatestVersion")
    @com.google.gson.annotations.Expose
    private String latestVersion;

    /**
     * Starts as null and stays null when the JSON has no FormHistory key. The parcel round trip
     * also brings null back as null.
     */
    @com.google.gson.annotations.SerializedName("FormHistory")
    @com.google.gson.annotations.Expose
    private List<FormVersion> formHistory = null;


    public int getFormType() {
        return formType;
    }

    @com.google.gson.annotations.SerializedName("Viewonly")
    @com.google.gson.annotations.Expose
    private boolean viewonly;

    @com.google.gson.annotations.SerializedName("IsFormLocked")
    @com.google.gson.annotations.Expose
    private boolean isFormLocked;

    @com.google.gson.annotations.SerializedName("ExpiryDate")
    @com.google.gson.annotations.Expose
    private String expiryDate;

    @com.google.gson.annotations.SerializedName("IsEditable")
    @com.google.gson.annotations.Expose
    private boolean isEditable;

    @com.google.gson.annotations.SerializedName("IsExpired")
    @com.google.gson.annotations.Expose
    private boolean isExpired;


    @com.google.gson.annotations.SerializedName("OwnerId")
    @com.google.gson.annotations.Expose
    private String ownerId;

    @com.google.gson.annotations.SerializedName("DisplayOrder")
    @com.google.gson.annotations.Expose
    private int displayOrder;

    @com.google.gson.annotations.SerializedName("IsServiceForm")
    @com.google.gson.annotations.Expose
    private boolean isServiceForm;

    @com.google.gson.annotations.SerializedName("SourceAppointmentDate")
    @com.google.gson.annotations.Expose
    private String sourceAppointmentDate;

    /**
     * Nested object that Gson fills through the Permissions key mappings. It is parcelled as its
     * own Parcelable and may be null.
     */
    @com.google.gson.annotations.SerializedName("Permissions")
    @com.google.gson.annotations.Expose
    private Permissions permissions;

    @com.google.gson.annotations.SerializedName("FormFilledStatus")
    @com.google.gson.annotations.Expose
    private int formFilledStatus;

    @com.google.gson.annotations.SerializedName("IsActive")
    @com.google.gson.annotations.Expose
    private boolean isActive;

    @com.google.gson.annotations.SerializedName("SendLinkInNotifications")
    @com.google.gson.annotations.Expose
    private boolean sendLinkInNotifications;

    @com.google.gson.annotations.SerializedName("IsHtmlChanged")
    @com.google.gson.annotations.Expose
    private boolean isHtmlChanged;

    public boolean isServiceForm() {
        return isServiceForm;
    }

    @com.google.gson.annotations.SerializedName("IsReplaced")
    @com.google.gson.annotations.Expose
    private boolean isReplaced;

    @com.google.gson.annotations.SerializedName("NewFormId")
    @com.google.gson.annotations.Expose
    private String newFormId;

    @com.google.gson.annotations.SerializedName("FormUrl")
    @com.google.gson.annotations.Expose
    private String formUrl;

    public Permissions getPermissions() {
        return permissions;
    }

    /**
     * Encodes a boolean as the byte 1 or 0. The Parcel constructor turns it back with != 0, so any
     * non-zero byte reads as true.
     */
    protected byte boolToByte(boolean b) {
        return (byte) (b ? 1 : 0);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcelled content carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The write order is the wire format. Each write must line up with the matching read in
        // FormDetail(Parcel); if one is moved, every later field is read from the wrong bytes.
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
        // writeTypedList records a length before the entries, or a null marker, and
        // createTypedArrayList uses that length to rebuild the list.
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
        // writeParcelable stores the class name with the object so that readParcelable can
        // recreate it. The flags are passed through unchanged.
        parcel.writeParcelable(permissions,i);
        parcel.writeInt(formFilledStatus);
        parcel.writeByte(boolToByte(isActive));
        parcel.writeByte(boolToByte(sendLinkInNotifications));
        parcel.writeByte(boolToByte(isHtmlChanged));
        parcel.writeByte(boolToByte(isReplaced));
        parcel.writeString(newFormId);
        parcel.writeString(formUrl);
    }

    /**
     * Rebuilds an instance from a parcel made by writeToParcel, reading the fields in the same
     * sequence and with the same types.
     */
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
        // FormVersion.CREATOR builds each history entry. A list that was null when written comes
        // back as null.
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
        // The Permissions class loader resolves the class name that writeParcelable stored.
        permissions = in.readParcelable(Permissions.class.getClassLoader());
        formFilledStatus = in.readInt();
        isActive = in.readByte() != 0;
        sendLinkInNotifications = in.readByte() != 0;
        isHtmlChanged = in.readByte() != 0;
        isReplaced = in.readByte() != 0;
        newFormId = in.readString();
        formUrl = in.readString();
    }

    /**
     * Android looks up this public static field by name to create single instances and arrays when
     * unparcelling.
     */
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
