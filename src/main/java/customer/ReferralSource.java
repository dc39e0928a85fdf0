/*
 * Names a referral source by id and name, both read from JSON by Gson and both used by equals and
 * hashCode. Objects.equals lets a null id or name match another null but never a value.
 */
package customer;

import java.util.Objects;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ReferralSource {
    /**
     * Kept as a String, so ids are compared as text and "7" differs from "07".
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ReferralSource that = (ReferralSource) o;
        return Objects.equals(id, that.id) &&
                Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, name);
    }
}
