/*
 * Describes one one-time-password option from the server: a code, whether an OTP is required, a
 * numeric type, an id and a display name. Gson parses it from JSON, and it is passed between
 * components as a Parcelable. Only the name has a getter.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OtpOption implements Parcelable {

    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("is_OTP_required")
    @Expose
    private boolean isOTPRequired;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getName() {
        return name;
    }

    public OtpOption() {
    }

    /**
     * The field order here must match writeToParcel exactly, because Parcel values carry no names.
     * Swapping code and id, which are both strings, would exchange their values without any error
     * instead of failing.
     */
    protected OtpOption(Parcel in) {
        code = (String) in.readValue(String.class.getClassLoader());
        isOTPRequired = (Boolean) in.readValue(boolean.class.getClassLoader());
        type = (Integer) in.readValue(int.class.getClassLoader());
        id = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(isOTPRequired);
        dest.writeValue(type);
        dest.writeValue(id);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<OtpOption> CREATOR = new Creator<OtpOption>() {
        @Override
        public OtpOption createFromParcel(Parcel in) {
            return new OtpOption(in);
        }

        @Override
        public OtpOption[] newArray(int size) {
            return new OtpOption[size];
        }
    };
}
