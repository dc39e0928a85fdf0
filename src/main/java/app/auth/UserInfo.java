/*
 * Describes the signed-in user, with ids, names, center, role, three int ids and a terms flag as
 * parsed by Gson, and lets the object cross Android component boundaries as a Parcelable.
 * UserResponse nests it and writes it through this writeToParcel, so its layout is also part of
 * the AuthResult parcel. writeToParcel and the Parcel constructor must stay in step: thirteen
 * values in the same order and with the same types, or every later field is read from the wrong
 * position.
 */
package app.auth;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {

    @SerializedName("id")
    private String userId;

    @SerializedName("user_name")
    private String userName;

    @SerializedName("account_name")
    private String accountName;

    @SerializedName("org_id")
    private String orgId;

    @SerializedName("zone_id")
    private String zoneId;

    @SerializedName("center_id")
    private String centerId;

    @SerializedName("center_name")
    private String centerName;

    /**
     * This and the next two ids are primitive ints, so Gson leaves them at 0 when the JSON has no
     * value, and 0 cannot be told apart from a missing id.
     */
    @SerializedName("time_zone_id")
    private int timeZoneId;

    @SerializedName("culture_id")
    private int cultureId;

    @SerializedName("currency_id")
    private int currencyId;

    @SerializedName("login_user_type")
    private String loginUserType;

    /**
     * Primitive boolean, so a missing key reads as false.
     */
    @SerializedName("is_accepted_terms_and_conditions")
    private boolean isAcceptedTermsAndConditions;

    @SerializedName("role_name")
    private String roleName;

    public UserInfo() {
    }

    public String getUserName() {
        return userName;
    }

    public boolean isAcceptedTermsAndConditions() {
        return isAcceptedTermsAndConditions;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getCenterName() {
        return centerName;
    }

    public int getCultureId() {
        return cultureId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCurrencyId() {
        return currencyId;
    }

    public String getOrgId() {
        return orgId;
    }

    public String getRoleName() {
        return roleName;
    }

    public int getTimeZoneId() {
        return timeZoneId;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Strings, ints and the boolean byte must each be matched by a read of the same kind at
        // the same position in the Parcel constructor. For example, moving currencyId ahead of
        // centerName would make the constructor read an int where a string was written.
        parcel.writeString(this.userId);
        parcel.writeString(this.userName);
        parcel.writeString(this.accountName);
        parcel.writeString(this.orgId);
        parcel.writeString(this.zoneId);
        parcel.writeString(this.centerId);
        parcel.writeString(this.centerName);
        parcel.writeInt(this.timeZoneId);
        parcel.writeInt(this.cultureId);
        parcel.writeInt(this.currencyId);
        parcel.writeString(this.loginUserType);
        parcel.writeByte(isAcceptedTermsAndConditions ? (byte) 1 : (byte) 0);
        parcel.writeString(this.roleName);
    }

    public String getUserId() {
        return userId;
    }

    protected UserInfo(Parcel in) {
        this.userId = in.readString();
        this.userName = in.readString();
        this.accountName = in.readString();
        this.orgId = in.readString();
        this.zoneId = in.readString();
        this.centerId = in.readString();
        this.centerName = in.readString();
        this.timeZoneId = in.readInt();
        this.cultureId = in.readInt();
        this.currencyId = in.readInt();
        this.loginUserType = in.readString();
        // Any nonzero byte becomes true.
        this.isAcceptedTermsAndConditions = in.readByte() != 0;
        this.roleName = in.readString();
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel source) {
            return new UserInfo(source);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };
}
