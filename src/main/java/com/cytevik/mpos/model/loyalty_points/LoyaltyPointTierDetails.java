/*
 * Holds a guest's loyalty tier as Gson maps it from snake_case JSON keys. It carries the tier
 * name, the enrollment date, the amount still to spend to avoid a downgrade, and the next
 * downgrade check date. Both dates stay as raw strings, and nothing here parses them.
 */
package com.cytevik.mpos.model.loyalty_points;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LoyaltyPointTierDetails {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("enrollment_date")
    @Expose
    private String enrollmentDate;
    /**
     * Primitive float, so a reply without this key leaves 0. That cannot be told apart from a real
     * zero.
     */
    @SerializedName("amount_to_be_spent_to_stop_downgrade")
    @Expose
    private float amountToBeSpentToStopDowngrade;
    @SerializedName("next_downgrade_check_date")
    @Expose
    private String nextDowngradeCheckDate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEnrollmentDate() {
        return enrollmentDate;
    }

    public void setEnrollmentDate(String enrollmentDate) {
        this.enrollmentDate = enrollmentDate;
    }

    public float getAmountToBeSpentToStopDowngrade() {
        return amountToBeSpentToStopDowngrade;
    }

    public void setAmountToBeSpentToStopDowngrade(float amountToBeSpentToStopDowngrade) {
        this.amountToBeSpentToStopDowngrade = amountToBeSpentToStopDowngrade;
    }

    public String getNextDowngradeCheckDate() {
        return nextDowngradeCheckDate;
    }

    public void setNextDowngradeCheckDate(String nextDowngradeCheckDate) {
        this.nextDowngradeCheckDate = nextDowngradeCheckDate;
    }

}
