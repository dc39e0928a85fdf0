/*
 * Carries a user name, password and integer grant type, mapped to snake_case JSON keys by Gson and
 * passable between Android components as a Parcelable. A Parcel is read back by position, so
 * writeToParcel and the Parcel constructor must handle the three fields in the same order. CREATOR
 * is what Android uses to rebuild an instance from that stream.
 */
package com.cytevik.mpos.model.guest.summary.details;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Authorization implements Parcelable {

    @SerializedName("user_name")
    @Expose
    private String userName;
    @SerializedName("password")
    @Expose
    private String password;
    @SerializedName("grant_type")
    @Expose
    private int grantType;

    /**
     * The no-argument constructor leaves both Strings null and grantType 0.
     */
    public Authorization() {
    }

    /**
     * 
     * @return
     *     The userName
     */
    public String getUserName() {
        return userName;
    }

    /**
     * 
     * @param userName
     *     The user_name
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * 
     * @return
     *     The password
     */
    public String getPassword() {
        return password;
    }

    /**
     * 
     * @param password
     *     The password
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * 
     * @return
     *     The grantType
     */
    public int getGrantType() {
        return grantType;
    }

    /**
     * 
     * @param grantType
     *     The grant_type
     */
    public void setGrantType(int grantType) {
        this.grantType = grantType;
    }

    protected Authorization(Parcel in) {
        this.userName = (String) in.readValue(String.class.getClassLoader());
        this.password = (String) in.readValue(String.class.getClassLoader());
        // writeValue boxed the int as a tagged Integer, and readValue returns that Integer, which
        // the cast unboxes. int.class has no class loader, so null is passed, which is enough for
        // boxed primitives.
        this.grantType = (int) in.readValue(int.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(userName);
        dest.writeValue(password);
        dest.writeValue(grantType);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     *
     * Creator to deconstruct Parcel.
     *
     */
    public static final Creator<Authorization> CREATOR = new Creator<Authorization>() {
        @Override
        public Authorization createFromParcel(Parcel in) {
            return new Authorization(in);
        }

        @Override
        public Authorization[] newArray(int size) {
            return new Authorization[size];
        }
    };
}
