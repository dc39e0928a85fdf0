/*
 * Holds equipment entries and an optional Error. The Equipment type comes from the v2invoices
 * package, not from this one.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Equipment;

import java.util.ArrayList;
import java.util.List;

public class GetEquipmentResponseModel {

    /**
     * Defaults to an empty list. An explicit JSON null still sets it to null.
     */
    @SerializedName("Equipments")
    private List<Equipment> equipments = new ArrayList<>();
    @SerializedName("Error")
    private Error error;

    /**
     * @return The equipments
     */
    @SerializedName("Equipments")
    public List<Equipment> getEquipments() {
        return equipments;
    }

    /**
     * @param equipments The Equipments
     */
    @SerializedName("Equipments")
    public void setEquipments(List<Equipment> equipments) {
        this.equipments = equipments;
    }

    /**
     * @return The error
     */
    @SerializedName("Error")
    public Error getError() {
        return error;
    }

    /**
     * @param error The Error
     */
    @SerializedName("Error")
    public void setError(Error error) {
        this.error = error;
    }

}
