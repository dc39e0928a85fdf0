/*
 * Describes a membership product as delivered in JSON: identifiers, a type number, terms text, an
 * OTP flag, an optional freeze fee, a discount-only flag and nested post-expiry redemption
 * settings. Gson fills the fields by their keys and the Parcelable methods copy all nine, so the
 * object can be handed between components. The parcel order is not the declaration order: the
 * discount-only flag is declared first but written and read last, and the constructor must keep
 * following writeToParcel exactly.
 */
package app.membership.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembershipProduct implements Parcelable {

    public static final Parcelable.Creator<MembershipProduct> CREATOR = new Parcelable.Creator<MembershipProduct>() {

        @Override
        public MembershipProduct createFromParcel(Parcel in) {
            return new MembershipProduct(in);
        }

        @Override
        public MembershipProduct[] newArray(int size) {
            return (new MembershipProduct[size]);
        }

    };
    /**
     * Gson matches this key string literally, so its spelling must stay exactly as the JSON has
     * it; the boxed Boolean stays null when the key is absent.
     */
    @SerializedName("is_dicount_only_membership")
    @Expose
    private Boolean isDiscountOnlyMembership;
    @SerializedName("code")
    @Expose
    private String code;
    @SerializedName("OTP_required")
    @Expose
    private boolean otpRequired;
    @SerializedName("T&C")
    @Expose
    private String termsAndConditions;
    @SerializedName("redemption_post_expiry_settings")
    @Expose
    private PostExpirySettings gsdRedemptionPostExpirySettings;
    @SerializedName("type")
    @Expose
    private int type;
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Boxed Double, so null means no freeze fee was given, which is distinct from a fee of zero.
     */
    @SerializedName("freeze_fee")
    @Expose
    private Double freezeFee;

    protected MembershipProduct(Parcel in) {
        this.code = (String) in.readValue((String.class.getClassLoader()));
        // The boolean was written as a boxed Boolean and is unboxed here.
        this.otpRequired = (boolean) in.readValue((boolean.class.getClassLoader()));
        this.termsAndConditions = (String) in.readValue((String.class.getClassLoader()));
        // The nested settings object is read with its own class loader so readValue can find its
        // class and rebuild it.
        this.gsdRedemptionPostExpirySettings = (PostExpirySettings) in.readValue((PostExpirySettings.class.getClassLoader()));
        this.type = (int) in.readValue((int.class.getClassLoader()));
        this.id = (String) in.readValue((String.class.getClassLoader()));
        this.name = (String) in.readValue((String.class.getClassLoader()));
        this.freezeFee = (Double) in.readValue((Double.class.getClassLoader()));
        this.isDiscountOnlyMembership = (Boolean) in.readValue((Boolean.class.getClassLoader()));
    }

    public Boolean getIsDiscountOnlyMembership() {
        return isDiscountOnlyMembership;
    }

    public Double getFreezeFee() {
        return freezeFee;
    }

    public PostExpirySettings getGsdRedemptionPostExpirySettings() {
        return gsdRedemptionPostExpirySettings;
    }

    public String getName() {
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(otpRequired);
        dest.writeValue(termsAndConditions);
        dest.writeValue(gsdRedemptionPostExpirySettings);
        dest.writeValue(type);
        dest.writeValue(id);
        dest.writeValue(name);
        dest.writeValue(freezeFee);
        dest.writeValue(isDiscountOnlyMembership);
    }

}
