/*
 * Pairs one ServiceDetails object with a list of ServicePrice entries as a request body that Gson
 * writes under two keys.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CreateServiceRequestModel {
	@SerializedName("ServiceDetails")
	private ServiceDetails serviceDetails;

	/**
	 * Starts empty, so callers can add prices through the getter without a null check; the setter
	 * replaces the whole list reference.
	 */
	@SerializedName("ServicePrices")
	private List<ServicePrice> servicePrices = new ArrayList<>();

	@SerializedName("ServiceDetails")
	public ServiceDetails getServiceDetails() {
		return serviceDetails;
	}

	@SerializedName("ServiceDetails")
	public void setServiceDetails(ServiceDetails serviceDetails) {
		this.serviceDetails = serviceDetails;
	}

	@SerializedName("ServicePrices")
	public List<ServicePrice> getServicePrices() {
		return servicePrices;
	}

	@SerializedName("ServicePrices")
	public void setServicePrices(List<ServicePrice> servicePrices) {
		this.servicePrices = servicePrices;
	}
}
