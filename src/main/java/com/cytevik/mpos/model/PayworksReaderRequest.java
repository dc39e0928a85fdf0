/*
 * Carries a center id and a serial number that Gson writes under the "CenterId" and "SerialNumber"
 * keys when the object is serialized. Fields left unset stay null, and a default Gson omits null
 * fields from its output.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class PayworksReaderRequest {
    @SerializedName("CenterId")
    private String centerId;
    @SerializedName("SerialNumber")
    private String serialNumber;

    @SerializedName("CenterId")
    public String getCenterId() { return centerId; }

    @SerializedName("CenterId")
    public void setCenterId(String centerId) { this.centerId = centerId; }

    @SerializedName("SerialNumber")
    public String getSerialNumber() { return serialNumber; }

    @SerializedName("SerialNumber")
    public void setSerialNumber(String serialNumber) { this.serialNumber = serialNumber; }
}
