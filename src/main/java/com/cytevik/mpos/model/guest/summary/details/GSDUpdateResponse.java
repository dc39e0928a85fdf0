/*
 * Holds a message object, a success flag and a list of warnings that Gson fills from the keys
 * message, success and warnings, and can be passed on as a Parcelable. writeToParcel and the
 * Parcel constructor handle the three fields in the same order, so the two must be changed
 * together.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GSDUpdateResponse implements Parcelable {

    @SerializedName("message")
    @Expose
    private Message message;
    @SerializedName("success")
    @Expose
    private boolean success;
    /**
     * Starts as an empty list, so the Parcel constructor has a list for readList to fill.
     * getWarnings returns this empty list instead of null when nothing has replaced it.
     */
    @SerializedName("warnings")
    @Expose
    private List<Warning> warnings = new ArrayList<Warning>();

    /**
     * 
     * @return
     *     The message
     */
    public Message getMessage() {
        return message;
    }

    /**
     * 
     * @param message
     *     The message
     */
    public void setMessage(Message message) {
        this.message = message;
    }

    /**
     * 
     * @return
     *     The success
     */
    public boolean isSuccess() {
        return success;
    }

    /**
     * 
     * @param success
     *     The success
     */
    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 
     * @return
     *     The warnings
     */
    public List<Warning> getWarnings() {
        return warnings;
    }

    /**
     * 
     * @param warnings
     *     The warnings
     */
    public void setWarnings(List<Warning> warnings) {
        this.warnings = warnings;
    }

    /**
     * Lets Gson or a caller create an empty instance. The field initializer for warnings still
     * runs, so the list starts empty.
     */
    public GSDUpdateResponse() {
    }

    protected GSDUpdateResponse(Parcel in) {
        message = (Message) in.readValue(Message.class.getClassLoader());
        // The flag was boxed to a Boolean when written, and this cast unboxes it.
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
        // readList appends the elements to the list made by the field initializer. That
        // initializer runs before this constructor body, so the list is never null here.
        in.readList(warnings, Warning.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue can only write a Message if Parcel supports its type, for example Parcelable
        // or Serializable. Otherwise the call throws a RuntimeException.
        dest.writeValue(message);
        dest.writeValue(success);
        // writeList writes the size first and then each Warning through writeValue, so each
        // Warning must also be a type Parcel can write.
        dest.writeList(warnings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GSDUpdateResponse> CREATOR = new Parcelable.Creator<GSDUpdateResponse>() {
        @Override
        public GSDUpdateResponse createFromParcel(Parcel in) {
            return new GSDUpdateResponse(in);
        }

        @Override
        public GSDUpdateResponse[] newArray(int size) {
            return new GSDUpdateResponse[size];
        }
    };
}
