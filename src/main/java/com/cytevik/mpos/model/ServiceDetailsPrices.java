package com.cytevik.mpos.model;

import he.c_2;

import java.util.ArrayList;
import java.util.List;

public class ServiceDetailsPrices {

    @c_2("ServiceDetails")
    private ServiceInfo serviceDetails;
    @c_2("ServicePrices")
    private List<ServicePrice> servicePrices = new ArrayList<ServicePrice>();

    @c_2("ServiceDetails")
    public void setServiceDetails(ServiceInfo serviceDetails) {
        this.serviceDetails = serviceDetails;
    }

    /**
     * Replaces the default empty list with the given reference, null included; no copy is taken.
     */
    @c_2("ServicePrices")
    public void setServicePrices(List<ServicePrice> servicePrices) {
        this.servicePrices = servicePrices;
    }

}
