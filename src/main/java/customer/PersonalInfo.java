/*
 * Holds a guest's personal details as Gson maps them from JSON, keeping dates as raw strings and
 * each phone as a nested PhoneNumber. Equality and hashing use twelve of the fifteen fields,
 * leaving out isMinor, pan and userName. Dates are compared as text, so the same day written in
 * two formats counts as different. Phone fields compare through PhoneNumber.equals, which needs
 * both country code and number to match.
 */
package customer;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PersonalInfo {
    /**
     * Stored unparsed; no format is checked here, so whatever string the JSON carries is kept and
     * compared verbatim, and dateOfBirth is handled the same way.
     */
    @SerializedName("anniversary_date")
    @Expose
    private String anniversaryDate;

    @SerializedName("date_of_birth")
    @Expose
    private String dateOfBirth;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    /**
     * Boxed like nationalityId, so an absent key reads as null; the integer code is passed through
     * without any mapping.
     */
    @SerializedName("gender")
    @Expose
    private Integer gender;

    /**
     * A nested object rather than a string. A null homePhone equals only another null homePhone,
     * and a present one is matched on both its parts.
     */
    @SerializedName("home_phone")
    @Expose
    private PhoneNumber homePhone;

    /**
     * Boolean wrappers here and in lockGuestCustomData keep three states: true, false, and null
     * when the key is missing.
     */
    @SerializedName("is_minor")
    @Expose
    private Boolean isMinor;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("lock_guest_custom_data")
    @Expose
    private Boolean lockGuestCustomData;

    @SerializedName("middle_name")
    @Expose
    private String middleName;
    @SerializedName("mobile_phone")
    @Expose
    private PhoneNumber mobilePhone;

    @SerializedName("nationality_id")
    @Expose
    private Integer nationalityId;

    @SerializedName("pan")
    @Expose
    private String pan;

    @SerializedName("user_name")
    @Expose
    private String userName;

    @SerializedName("work_phone")
    @Expose
    private PhoneNumber workPhone;

    public String getAnniversaryDate() {
        return anniversaryDate;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public Integer getGender() {
        return gender;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PersonalInfo that = (PersonalInfo) o;
        // Compares field by field with Objects.equals and stops at the first mismatch; a null
        // field matches only another null.
        return Objects.equals(firstName, that.firstName) &&
                Objects.equals(lastName, that.lastName) &&
                Objects.equals(middleName, that.middleName) &&
                Objects.equals(email, that.email) &&
                Objects.equals(mobilePhone, that.mobilePhone) &&
                Objects.equals(workPhone, that.workPhone) &&
                Objects.equals(homePhone, that.homePhone) &&
                Objects.equals(gender, that.gender) &&
                Objects.equals(dateOfBirth, that.dateOfBirth) &&
                Objects.equals(nationalityId, that.nationalityId) &&
                Objects.equals(anniversaryDate, that.anniversaryDate) &&
                Objects.equals(lockGuestCustomData, that.lockGuestCustomData);
    }


    public PhoneNumber getHomePhone() {
        return homePhone;
    }

    public String getLastName() {
        return lastName;
    }

    public Boolean getLockGuestCustomData() {
        return lockGuestCustomData;
    }

    /**
     * Hashes exactly the twelve fields equals compares. Adding a field to one method without the
     * other would let equal objects get different hashes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(firstName, lastName, middleName, email, mobilePhone, workPhone, homePhone, gender, dateOfBirth, nationalityId, anniversaryDate, lockGuestCustomData);
    }

    public String getMiddleName() {
        return middleName;
    }

    public PhoneNumber getMobilePhone() {
        return mobilePhone;
    }

    public Integer getNationalityId() {
        return nationalityId;
    }

    public PhoneNumber getWorkPhone() {
        return workPhone;
    }

    public void setAnniversaryDate(String anniversaryDate) {
        this.anniversaryDate = anniversaryDate;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHomePhone(PhoneNumber homePhone) {
        this.homePhone = homePhone;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setLockGuestCustomData(Boolean lockGuestCustomData) {
        this.lockGuestCustomData = lockGuestCustomData;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setMobilePhone(PhoneNumber mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNationalityId(Integer nationalityId) {
        this.nationalityId = nationalityId;
    }

    public void setWorkPhone(PhoneNumber workPhone) {
        this.workPhone = workPhone;
    }

}
