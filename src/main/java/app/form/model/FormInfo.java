/*
 * Holds a shorter form summary: identity, fill and submit state, history and replacement fields.
 * Gson fills it from JSON keys, and Android passes it between components as a Parcelable.
 * writeToParcel and the Parcel constructor handle the same thirteen fields in the same order, so a
 * change to one needs the mirror change in the other. Unlike FormDetail, the form type is a
 * nullable Integer and booleans are encoded inline.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;




import com.cytevik.mpos.model.v2invoices.FormVersion;

import java.util.List;

public class FormInfo implements Parcelable {

    public FormInfo() {
    }

    /**
     * SerializedName fixes the JSON key Gson reads for each field, whatever the Java field is
     * called.
     */
    @com.google.gson.annotations.SerializedName("FormId")
    @com.google.gson.annotations.Expose
    private String formId;

    public String getNewFormId() {
        return newFormId;
    }

    @com.google.gson.annotations.SerializedName("Name")
    @com.google.gson.annotations.Expose
    private String name;

    @com.google.gson.annotations.SerializedName("Filled")
    @com.google.gson.annotations.Expose
    private boolean filled;
    @com.google.gson.annotations.SerializedName("Submitted")
    @com.google.gson.annotations.Expose
    private boolean submitted;

    public boolean isSubmitted() {
        return submitted;
    }

    public boolean isReplaced() {

        return isReplaced;
    }

    @com.google.gson.annotations.SerializedName("LastFilledDate")
    @com.google.gson.annotations.Expose
    private String lastFilledDate;

    /**
     * A boxed Integer, so an absent FormType stays null rather than becoming 0. Callers of
     * getFormType must handle null before unboxing.
     */
    @com.google.gson.annotations.SerializedName("FormType")
    @com.google.gson.annotations.Expose
    private Integer formType;

    @com.google.gson.annotations.SerializedName("LastFilledBy")
    @com.google.gson.annotations.Expose
    private String lastFilledBy;

    @com.google.gson.annotations.SerializedName("LatestVersion")
    @com.google.gson.annotations.Expose
    private String latestVersion;

    /**
     * Null until Gson finds a FormHistory key. getFormHistory hands out this same list reference.
     */
    @com.google.gson.annotations.SerializedName("FormHistory")
    @com.google.gson.annotations.Expose
    private List<FormVersion> formHistory = null;

    @com.google.gson.annotations.SerializedName("IsHtmlChanged")
    @com.google.gson.annotations.Expose
    private boolean isHtmlChanged;

    @com.google.gson.annotations.SerializedName("IsReplaced")
    @com.google.gson.annotations.Expose
    private boolean isReplaced;

    @com.google.gson.annotations.SerializedName("NewFormId")
    @com.google.gson.annotations.Expose
    private String newFormId;

    @com.google.gson.annotations.SerializedName("FormUrl")
    @com.google.gson.annotations.Expose
    private String formUrl;

    public String getName() {
        return name;
    }

    public boolean isFilled() {
        return filled;
    }

    public String getLastFilledBy() {
        return lastFilledBy;
    }

    public List<FormVersion> getFormHistory() {
        return formHistory;
    }

    public String getFormId() {
        return formId;
    }

    public Integer getFormType() {
        return formType;
    }

    public String getLastFilledDate() {
        return lastFilledDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public boolean isHtmlChanged() {
        return isHtmlChanged;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(formId);
        parcel.writeString(name);
        // Each boolean is written as 1 or 0 and read back with != 0.
        parcel.writeByte((byte) (filled ? 1 : 0));
        parcel.writeByte((byte) (submitted ? 1 : 0));
        parcel.writeString(lastFilledDate);
        // writeValue tags the value with its type, which lets a null Integer survive the round
        // trip. A plain writeInt could not carry null.
        parcel.writeValue(formType);
        parcel.writeString(lastFilledBy);
        parcel.writeString(latestVersion);
        // A typed list with a length prefix. A null list is written as a marker and comes back as
        // null.
        parcel.writeTypedList(formHistory);
        parcel.writeByte((byte) (isHtmlChanged ? 1 : 0));
        parcel.writeByte((byte) (isReplaced ? 1 : 0));
        parcel.writeString(newFormId);
        parcel.writeString(formUrl);
    }

    protected FormInfo(Parcel in) {
        formId = in.readString();
        name = in.readString();
        filled = in.readByte() != 0;
        submitted = in.readByte() != 0;
        lastFilledDate = in.readString();
        // readValue returns the boxed value or null, and the cast restores the Integer type.
        formType = (Integer) in.readValue(Integer.class.getClassLoader());
        lastFilledBy = in.readString();
        latestVersion = in.readString();
        formHistory = in.createTypedArrayList(FormVersion.CREATOR);
        isHtmlChanged = in.readByte() != 0;
        isReplaced = in.readByte() != 0;
        newFormId = in.readString();
        formUrl = in.readString();
    }

    /**
     * Android finds this CREATOR field by name when it recreates FormInfo objects from a parcel.
     */
    public static final Creator<FormInfo> CREATOR = new Creator<FormInfo>() {
        @Override
        public FormInfo createFromParcel(Parcel in) {
            return new FormInfo(in);
        }

        @Override
        public FormInfo[] newArray(int size) {
            return new FormInfo[size];
        }
    };
}
