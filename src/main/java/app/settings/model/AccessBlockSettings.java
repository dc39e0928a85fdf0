/*
 * Holds two nullable flags about blocking access, which Gson fills from the JSON keys named in
 * each @SerializedName; a missing key leaves null.
 */
package app.settings.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AccessBlockSettings {


    @SerializedName("BlockAccessToGuestData")
    @Expose
    private Boolean blockAccessToGuestData;
    @SerializedName("BlockAccessToEntireApplication")
    @Expose
    private Boolean blockAccessToEntireApplication;
}
