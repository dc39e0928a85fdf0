/*
 * A nullable credit flag and a nullable discount flag that Gson fills from the keys credit and
 * discount; MembershipSettings nests this pair for suspended-membership redemption.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreditSettings {

    @SerializedName("credit")
    @Expose
    private Boolean credit;
    @SerializedName("discount")
    @Expose
    private Boolean discount;

    public Boolean getCredit() {
        return credit;
    }
}
