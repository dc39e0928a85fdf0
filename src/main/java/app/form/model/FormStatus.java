/*
 * Describes one form's state as Gson maps it from JSON: id, name, filled and submitted flags, last
 * fill date and author, type, version, history, replacement info, a fill status code and a URL.
 * The object can also travel through a Parcel. The Parcel constructor reads back every field
 * writeToParcel writes, in the same order.
 */
package app.form.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.FormVersion;

import java.util.List;

public class FormStatus implements Parcelable {

    @Expose
    @SerializedName("FormId")
    private String formId;
    @Expose
    @SerializedName("Name")
    private String name;
    /**
     * Primitive booleans stay false when the JSON lacks the key, so a missing flag cannot be told
     * from an explicit false.
     */
    @Expose
    @SerializedName("Filled")
    private boolean filled;
    @Expose
    @SerializedName("Submitted")
    private boolean submitted;
    @Expose
    @SerializedName("LastFilledDate")
    private String lastFilledDate;

    /**
     * Returns null when the JSON had no FormType, since the field is a boxed Integer.
     */
    public Integer getFormType() {
        return formType;
    }

    @Expose
    @SerializedName("FormType")
    private Integer formType;
    @Expose
    @SerializedName("LastFilledBy")
    private String lastFilledBy;
    @Expose
    @SerializedName("LatestVersion")
    private String latestVersion;
    /**
     * Null until Gson finds a FormHistory key; writeTypedList and createTypedArrayList carry a
     * null list back as null.
     */
    @Expose
    @SerializedName("FormHistory")
    private List<FormVersion> formHistory = null;


    @Expose
    @SerializedName("IsHtmlChanged")
    private boolean isHtmlChanged;

    @Expose
    @SerializedName("IsReplaced")
    private boolean isReplaced;
    @Expose
    @SerializedName("NewFormId")
    private String newFormId;
    public static final Creator<FormStatus> CREATOR = new Creator<FormStatus>() {
        @Override
        public FormStatus createFromParcel(Parcel in) {
            return new FormStatus(in);
        }

        @Override
        public FormStatus[] newArray(int size) {
            return new FormStatus[size];
        }
    };

    /**
     * A primitive int, so it is 0 when absent from the JSON; it is written with writeInt, not
     * writeValue.
     */
    @Expose
    @SerializedName("FormFilledStatus")
    private int formFilledStatus;
    @Expose
    @SerializedName("FormUrl")
    private String formUrl;

    public FormStatus() {

    }

    /**
     * Field order here must match writeToParcel read for write; moving one read shifts every later
     * value.
     */
    protected FormStatus(Parcel in) {
        formId = in.readString();
        name = in.readString();
        filled = in.readByte() != 0;
        submitted = in.readByte() != 0;
        lastFilledDate = in.readString();
        // readValue pairs with writeValue so a null formType survives the round trip.
        formType = (Integer) in.readValue(Integer.class.getClassLoader());
        lastFilledBy = in.readString();
        latestVersion = in.readString();
        // Builds each element with FormVersion.CREATOR directly, so no class loader lookup is
        // needed.
        formHistory = in.createTypedArrayList(FormVersion.CREATOR);
        isHtmlChanged = in.readByte() != 0;
        isReplaced = in.readByte() != 0;
        newFormId = in.readString();
        formFilledStatus = in.readInt();
        formUrl = in.readString();
    }


    public boolean isSubmitted() {
        return submitted;
    }

    public List<FormVersion> getFormHistory() {
        return formHistory;
    }

    public String getFormId() {
        return formId;
    }

    public String getFormUrl() {
        return formUrl;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLastFilledDate() {
        return lastFilledDate;
    }

    public String getNewFormId() {
        return newFormId;
    }

    public boolean isFilled() {
        return filled;
    }

    public boolean isHtmlChanged() {
        return isHtmlChanged;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(formId);
        dest.writeString(name);
        dest.writeByte((byte) (filled ? 1 : 0));
        dest.writeByte((byte) (submitted ? 1 : 0));
        dest.writeString(lastFilledDate);
        dest.writeValue(formType);
        dest.writeString(lastFilledBy);
        dest.writeString(latestVersion);
        dest.writeTypedList(formHistory);
        dest.writeByte((byte) (isHtmlChanged ? 1 : 0));
        dest.writeByte((byte) (isReplaced ? 1 : 0));
        dest.writeString(newFormId);
        dest.writeInt(formFilledStatus);
        dest.writeString(formUrl);
    }

    public boolean isReplaced() {
        return isReplaced;
    }
}
