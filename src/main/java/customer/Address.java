/*
 * Carries one postal address between JSON and Java through Gson. Each field is bound to a
 * snake_case key by @SerializedName and marked with @Expose, so a Gson instance that excludes
 * unexposed fields still reads and writes it. Equality and hashing cover six of the seven fields,
 * so two addresses that differ only in stateOther compare equal.
 */
package customer;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Address{

    @SerializedName("address_1")
    @Expose
    private String address1;

    @SerializedName("address_2")
    @Expose
    private String address2;

    @SerializedName("city")
    @Expose
    private String city;

    /**
     * Integer rather than int, so a missing or null country_id stays null instead of becoming 0;
     * stateId behaves the same way.
     */
    @SerializedName("country_id")
    @Expose
    private Integer countryId;

    @SerializedName("state_id")
    @Expose
    private Integer stateId;
    
    @SerializedName( "zip_code")
    @Expose
    private String zipCode;

    @SerializedName("state_other")
    @Expose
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
     * Objects.equals is used for each field, so two nulls match and a null never throws.
     * getClass() rather than instanceof keeps any subclass instance unequal to a plain Address.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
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

    /**
     * Hashes the same six fields that equals compares, so equal addresses land in the same bucket
     * when used as set members or map keys.
     */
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
