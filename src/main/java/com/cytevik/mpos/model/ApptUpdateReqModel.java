/*
 * Request body that Gson turns into JSON holding a group id, lists of services, products,
 * memberships, series packages and gift cards, notes, a time string, an IsForced flag and an
 * invoice id, each under the key in its annotation. The five lists start as empty ArrayLists, so a
 * caller can add items through the getters without a null check, and an untouched list is sent as
 * an empty array. Setters store the reference they are given rather than a copy.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.AppointmentGiftCard;
import com.cytevik.mpos.model.v2invoices.AppointmentMembership;
import com.cytevik.mpos.model.v2invoices.AppointmentProduct;
import com.cytevik.mpos.model.v2invoices.AppointmentSeriesPackage;
import com.cytevik.mpos.model.v2invoices.AppointmentService;

import java.util.ArrayList;
import java.util.List;

public class ApptUpdateReqModel {

@SerializedName("AppointmentGroupId")
private String appointmentGroupId;
/**
 * Passing null to setServices or any other list setter undoes the empty default, and under Gson's
 * default settings that key is then left out instead of sent as [].
 */
@SerializedName("Services")
private List<AppointmentService> services = new ArrayList<>();
@SerializedName("Products")
private List<AppointmentProduct> products = new ArrayList<>();
@SerializedName("Memberships")
private List<AppointmentMembership> memberships = new ArrayList<>();
@SerializedName("SeriesPackages")
private List<AppointmentSeriesPackage> seriesPackages = new ArrayList<>();
@SerializedName("GiftCards")
private List<AppointmentGiftCard> giftCards = new ArrayList<>();
/**
 * Notes starts null, and under Gson's default settings a null note is omitted rather than sent as
 * an empty string.
 */
@SerializedName("Notes")
private String notes;
/**
 * Kept as a plain String; no format is parsed or checked here, so whatever the caller sets is sent
 * as it is.
 */
@SerializedName("Time")
private String time;
/**
 * Primitive, so it is false until setIsForced(true) is called, and it always appears in the JSON.
 */
@SerializedName("IsForced")
private boolean isForced;
/**
 * Declared last but accessed right after the group id; Gson matches keys by name, not by field
 * order.
 */
@SerializedName("InvoiceId")
private String invoiceId;

/**
 * @return The AppointmentGroupId
 */
@SerializedName("AppointmentGroupId")
public String getAppointmentGroupId() {
	return appointmentGroupId;
}

/**
 * @param appointmentGroupId The AppointmentGroupId
 */
@SerializedName("AppointmentGroupId")
public void setAppointmentGroupId(String appointmentGroupId) {
	this.appointmentGroupId = appointmentGroupId;
}

/**
 * @return The InvoiceId
 */
@SerializedName("InvoiceId")
public String getInvoiceId() {
	return invoiceId;
}

/**
 * @param invoiceId The InvoiceId
 */
@SerializedName("InvoiceId")
public void setInvoiceId(String invoiceId) {
	this.invoiceId = invoiceId;
}

/**
 * @return The Services
 */
@SerializedName("Services")
public List<AppointmentService> getServices() {
	// Returns the live list, so items added through it become part of the request.
	return services;
}

/**
 * @param services The Services
 */
@SerializedName("Services")
public void setServices(List<AppointmentService> services) {
	this.services = services;
}

/**
 * @return The Products
 */
@SerializedName("Products")
public List<AppointmentProduct> getProducts() {
	return products;
}

/**
 * @param products The Products
 */
@SerializedName("Products")
public void setProducts(List<AppointmentProduct> products) {
	this.products = products;
}


/**
 * @return The Memberships
 */
@SerializedName("Memberships")
public List<AppointmentMembership> getMemberships() {
	return memberships;
}

/**
 * @param memberships The Memberships
 */
@SerializedName("Memberships")
public void setMemberships(List<AppointmentMembership> memberships) {
	this.memberships = memberships;
}


/**
 * @return The SeriesPackages
 */
@SerializedName("SeriesPackages")
public List<AppointmentSeriesPackage> getSeriesPackages() {
	return seriesPackages;
}

/**
 * @param seriesPackages The SeriesPackages
 */
@SerializedName("SeriesPackages")
public void setSeriesPackages(List<AppointmentSeriesPackage> seriesPackages) {
	this.seriesPackages = seriesPackages;
}


/**
 * @return The GiftCards
 */
@SerializedName("GiftCards")
public List<AppointmentGiftCard> getGiftCards() {
	return giftCards;
}

/**
 * @param giftCards The GiftCards
 */
@SerializedName("GiftCards")
public void setGiftCards(List<AppointmentGiftCard> giftCards) {
	this.giftCards = giftCards;
}


/**
 * @return The Notes
 */
@SerializedName("Notes")
public String getNotes() {
	return notes;
}

/**
 * @param notes The Notes
 */
@SerializedName("Notes")
public void setNotes(String notes) {
	this.notes = notes;
}

/**
 * @return The time
 */
@SerializedName("Time")
public String getTime() {
	return time;
}

/**
 * @param time The Time
 */
@SerializedName("Time")
public void setTime(String time) {
	this.time = time;
}


/**
 * @return The isForced
 */
@SerializedName("IsForced")
public boolean getIsForced() {
	return isForced;
}

/**
 * @param isForced The IsForced
 */
@SerializedName("IsForced")
public void setIsForced(boolean isForced) {
	this.isForced = isForced;
}

}
