package com.cytevik.mpos.model;

import com.cytevik.mpos.model.v2invoices.Equipment;

import he.c_2;

import java.util.ArrayList;
import java.util.List;

public class EquipmentsResponse {

    @c_2("Equipments")
    private List<Equipment> equipments = new ArrayList<Equipment>();
    @c_2("Error")
    private ServiceError error;

    /**
     * Returns the held list, empty by default, not a copy.
     */
    @c_2("Equipments")
    public List<Equipment> getEquipments() {
        return equipments;
    }

}
