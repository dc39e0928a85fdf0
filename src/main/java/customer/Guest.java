/*
 * Aggregates a guest record that Gson builds from nested JSON objects: an Address, PersonalInfo,
 * Preferences, Referral and primary Employee, alongside the guest's own identifiers. equals and
 * hashCode use id plus those five nested objects and delegate to each nested class's own equals,
 * so a guest inherits their narrower comparisons. For example, two guests whose preferences differ
 * only in opt-in values still match. centerId, code, isVirtualGuest and tags never affect
 * equality.
 */
package customer;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Guest {

    @SerializedName("address_info")
    @Expose
    private Address addressInfo;

    @SerializedName("center_id")
    @Expose
    private String centerId;

    @SerializedName("code")
    @Expose
    private String code;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("personal_info")
    @Expose
    private PersonalInfo personalInfo;


    @SerializedName("preferences")
    @Expose
    private Preferences preferences;

    @SerializedName("referral")
    @Expose
    private Referral referral;
    @SerializedName("primary_employee")
    @Expose
    private Employee primaryEmployee;
    
    /**
     * Primitive boolean, so an absent is_virtual_guest key leaves it false; it has a getter but no
     * setter.
     */
    @SerializedName("is_virtual_guest")
    @Expose
    private boolean isVirtualGuest;
    /**
     * Declared as Object, so Gson stores whatever JSON arrives here in its generic form: maps for
     * objects, lists for arrays, and strings, doubles or booleans for primitives.
     */
    @SerializedName("tags")
    @Expose
    private Object tags;

    public Address getAddressInfo() {
        return addressInfo;
    }

    public String getCenterId() {
        return centerId;
    }

    public String getCode() {
        return code;
    }

    public String getId() {
        return id;
    }

    public PersonalInfo getPersonalInfo() {
        return personalInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Guest guest = (Guest) o;
        // Referral's equals looks only at its source, so guests referred by different people
        // through the same source still compare equal here.
        return Objects.equals(id, guest.id) &&
                Objects.equals(personalInfo, guest.personalInfo) &&
                Objects.equals(addressInfo, guest.addressInfo) &&
                Objects.equals(preferences, guest.preferences) &&
                Objects.equals(referral, guest.referral) &&
                Objects.equals(primaryEmployee, guest.primaryEmployee);
    }

    public Preferences getPreferences() {
        return preferences;
    }

    public Employee getPrimaryEmployee() {
        return primaryEmployee;
    }

    public Referral getReferral() {
        return referral;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, personalInfo, addressInfo, preferences, referral, primaryEmployee);
    }

    public boolean isVirtualGuest() {
        return isVirtualGuest;
    }

    public void setAddressInfo(Address addressInfo) {
        this.addressInfo = addressInfo;
    }

    public void setCenterId(String centerId) {
        this.centerId = centerId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPersonalInfo(PersonalInfo personalInfo) {
        this.personalInfo = personalInfo;
    }

    public void setPreferences(Preferences preferences) {
        this.preferences = preferences;
    }

    public void setPrimaryEmployee(Employee primaryEmployee) {
        this.primaryEmployee = primaryEmployee;
    }

    public void setReferral(Referral referral) {
        this.referral = referral;
    }
}
