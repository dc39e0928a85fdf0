/*
 * Represents one phone number as a country code and a number string, mapped by Gson. Two instances
 * are equal only when both parts match, with nulls matching nulls, and hashCode uses the same
 * pair.
 */
package customer;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PhoneNumber {

    @SerializedName("country_code")
    @Expose
    private Integer countryCode;

    /**
     * Kept as a String, so leading zeros and any separators in the JSON value survive unchanged.
     */
    @SerializedName("number")
    @Expose
    private String number;

    public Integer getCountryCode() {
        return countryCode;
    }

    public String getNumber() {
        return number;
    }

    public void setCountryCode(Integer countryCode) {
        this.countryCode = countryCode;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        PhoneNumber that = (PhoneNumber) o;
        return Objects.equals(countryCode, that.countryCode) &&
                Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        return Objects.hash(countryCode, number);
    }
}
