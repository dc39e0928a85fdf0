package customer;

import java.util.Objects;

public class Guest {

    @he.c_2("address_info")
    @he.a_2
    private Address addressInfo;

    @he.c_2("center_id")
    @he.a_2
    private String centerId;

    @he.c_2("code")
    @he.a_2
    private String code;

    @he.c_2("id")
    @he.a_2
    private String id;

    @he.c_2("personal_info")
    @he.a_2
    private PersonalInfo personalInfo;


    @he.c_2("preferences")
    @he.a_2
    private Preferences preferences;

    @he.c_2("referral")
    @he.a_2
    private Referral referral;
    @he.c_2("primary_employee")
    @he.a_2
    private Employee primaryEmployee;
    
    /**
     * This is a primitive, so it reads false when never set. It has a getter but no setter.
     */
    @he.c_2("is_virtual_guest")
    @he.a_2
    private boolean isVirtualGuest;
    /**
     * tags is typed Object and has no accessors here.
     */
    @he.c_2("tags")
    @he.a_2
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

    /**
     * centerId, code, isVirtualGuest and tags are left out. Two guests differing only in those are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Guest guest = (Guest) o;
        // Nested fields compare through each class's own equals, so Address ignores stateOther and
        // Referral ignores referredBy here.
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

    /**
     * This uses the same six fields as equals.
     */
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
