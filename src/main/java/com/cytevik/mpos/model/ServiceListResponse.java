/*
 * Deprecated reply holding a service count and a list of services.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.Service;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class ServiceListResponse {

	@SerializedName("ServicesCount")
	private Integer ServicesCount;

	/**
	 * Starts as an empty list, so getServices returns that same empty instance when Services is
	 * absent.
	 */
	@SerializedName("Services")
	private ArrayList<Service> Services = new ArrayList<>();

	@SerializedName("Services")
	public List<Service> getServices() {
		return Services;
	}
 }
