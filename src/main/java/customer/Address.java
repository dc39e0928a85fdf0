package customer;

import java.util.Objects;

public class Address{

    @he.c_2("address_1")
    @he.a_2
    private String address1;

    @he.c_2("address_2")
    @he.a_2
    private String address2;

    @he.c_2("city")
    @he.a_2
    private String city;

    /**
     * These fields are boxed, so they may be null. Objects.equals treats two nulls as equal.
     */
    @he.c_2("country_id")
    @he.a_2
    private Integer countryId;

    @he.c_2("state_id")
    @he.a_2
    private Integer stateId;
    
    @he.c_2( "zip_code")
    @he.a_2
    private String zipCode;

    /**
     * stateOther has no accessors here and is left out of equals and hashCode.
     */
    @he.c_2("state_other")
    @he.a_2
    private String stateOther;

    public String getAddress1() {
        return address1;
    }

    public String getAddress2() {
        return address2;
    }

    public String getCity() {
        return city;
    }

    public Integer getCountryId() {
        return countryId;
    }

    public Integer getStateId() {
        return stateId;
    }

    /**
     * Six fields decide equality, and hashCode hashes the same six. Addresses that differ only in
     * stateOther are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Because classes are compared with getClass, a subclass instance never equals an Address.
        if (o == null || getClass() != o.getClass())
            return false;
        Address address = (Address) o;
        return Objects.equals(address1, address.address1) &&
                Objects.equals(address2, address.address2) &&
                Objects.equals(city, address.city) &&
                Objects.equals(countryId, address.countryId) &&
                Objects.equals(stateId, address.stateId) &&
                Objects.equals(zipCode, address.zipCode);
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public void setAddress2(String address2) {
        this.address2 = address2;
    }

    @Override
    public int hashCode() {
        return Objects.hash(address1, address2, city, countryId, stateId, zipCode);
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryId(Integer countryId) {
        this.countryId = countryId;
    }

    public void setStateId(Integer stateId) {
        this.stateId = stateId;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
