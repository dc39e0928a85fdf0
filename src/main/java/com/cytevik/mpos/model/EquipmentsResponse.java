/*
 * Wraps a service reply that carries an equipment list and an error entry.
 */
package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Equipment;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EquipmentsResponse {

    /**
     * Starts empty, so a reply without this key yields an empty list.
     */
    @SerializedName("Equipments")
    private List<Equipment> equipments = new ArrayList<Equipment>();
    @SerializedName("Error")
    private ServiceError error;

    @SerializedName("Equipments")
    public List<Equipment> getEquipments() {
        return equipments;
    }

}
