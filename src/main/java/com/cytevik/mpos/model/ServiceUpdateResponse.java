package com.cytevik.mpos.model;

import he.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Only the two flags are readable. Both default to false, so an absent value cannot be told from
 * an explicit false.
 */
public class ServiceUpdateResponse {

    @c_2("ServiceDetails")
    private ServiceInfo serviceDetails;
    @c_2("ServicePrices")
    private List<ServicePrice> servicePrices = new ArrayList<ServicePrice>();
    @c_2("IsServiceAdded")
    private boolean isServiceAdded;
    @c_2("IsServiceUpdated")
    private boolean isServiceUpdated;
    @c_2("Error")
    private ServiceError error;

    @c_2("IsServiceAdded")
    public boolean isServiceAdded() {
        return isServiceAdded;
    }

    @c_2("IsServiceUpdated")
    public boolean isServiceUpdated() {
        return isServiceUpdated;
    }
}
