/*
 * Gson target pairing a Package with an Error from the JSON keys Package and Error. It is not
 * Parcelable, so it is only used for reading the JSON.
 */
package com.cytevik.mpos.model.v2invoices;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DayPackageResponse {

    @SerializedName("Package")
    @Expose
    private Package dayPackage;
    /**
     * Fully qualified because the simple name Error would otherwise resolve to java.lang.Error.
     */
    @SerializedName("Error")
    @Expose
    private com.cytevik.mpos.model.Error error;

    /**
     *
     * @return
     * The dayPackage
     */
    public Package getDayPackage() {
        return dayPackage;
    }

    /**
     *
     * @param dayPackage
     * The Package
     */
    public void setDayPackage(Package dayPackage) {
        this.dayPackage = dayPackage;
    }

    /**
     *
     * @return
     * The error
     */
    public com.cytevik.mpos.model.Error getError() {
        return error;
    }

    /**
     *
     * @param error
     * The Error
     */
    public void setError(com.cytevik.mpos.model.Error error) {
        this.error = error;
    }

}
