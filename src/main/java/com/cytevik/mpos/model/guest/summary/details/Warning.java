/*
 * Models a warning as a message and an integer code, mapped by Gson from warning_message and code,
 * and passes it between Android components as a Parcelable. The Parcel constructor reads the
 * message and then the code, matching the order writeToParcel writes them.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Warning implements Parcelable
{

    @SerializedName("warning_message")
    @Expose
    private String warningMessage;
    @SerializedName("code")
    @Expose
    private int code;

    protected Warning(Parcel in) {
        warningMessage = (String) in.readValue(String.class.getClassLoader());
        // The code was written boxed by writeValue and is unboxed here without a null check. A
        // parcel holding null at this position would throw NullPointerException.
        code = (int) in.readValue(int.class.getClassLoader());
    }

    public static final Creator<Warning> CREATOR = new Creator<Warning>() {
        @Override
        public Warning createFromParcel(Parcel in) {
            return new Warning(in);
        }

        @Override
        public Warning[] newArray(int size) {
            return new Warning[size];
        }
    };

    public Warning() {

    }

    public String getWarningMessage() {
        return warningMessage;
    }

    public void setWarningMessage(String warningMessage) {
        this.warningMessage = warningMessage;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(warningMessage);
        dest.writeValue(code);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
