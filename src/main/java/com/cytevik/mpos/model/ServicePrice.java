/*
 * Holds one service's sale price at a center, with the center tax id and whether tax is already
 * included. It can be read from JSON or filled through setters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class ServicePrice {

	@SerializedName("ServiceId")
	private String serviceId;

	@SerializedName("Center")
	private Center center;

	@SerializedName("CenterTaxId")
	private String centerTaxId;

	/**
	 * Tells callers whether SalePrice already includes the tax named by CenterTaxId; false when
	 * absent.
	 */
	@SerializedName("IsTaxIncluded")
	private boolean isTaxIncluded;

	@SerializedName("SalePrice")
	private double salePrice;

	@SerializedName("Center")
	public Center getCenter() {
		return center;
	}

	@SerializedName("CenterTaxId")
	public String getCenterTaxId() {
		return centerTaxId;
	}

	@SerializedName("SalePrice")
	public double getSalePrice() {
		return salePrice;
	}

	@SerializedName("IsTaxIncluded")
	public boolean isTaxIncluded() {
		return isTaxIncluded;
	}

	@SerializedName("Center")
	public void setCenter(Center center) {
		this.center = center;
	}

	@SerializedName("CenterTaxId")
	public void setCenterTaxId(String centerTaxId) {
		this.centerTaxId = centerTaxId;
	}

	/**
	 * Sets the isTaxIncluded field, which is serialised under IsTaxIncluded.
	 */
	@SerializedName("IsTaxIncluded")
	public void setTaxIncluded(boolean taxIncluded) {
		isTaxIncluded = taxIncluded;
	}

	@SerializedName("SalePrice")
	public void setSalePrice(double salePrice) {
		this.salePrice = salePrice;
	}

	@SerializedName("ServiceId")
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}
}
