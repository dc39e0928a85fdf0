/*
 * Gson-mapped result of a therapist search: the list of matching therapists, an error payload and
 * a total count, each read and written through a plain getter and setter.
 */
package com.cytevik.mpos.model.modelnew;

import com.google.gson.annotations.SerializedName;
import com.cytevik.mpos.model.v2invoices.RequestedTherapist;

import java.util.List;

public class TherapistSearch {

	@SerializedName("Therapists")
	private List<RequestedTherapist> therapists = null;
	@SerializedName("Error")
	private Object error;
	@SerializedName("Total")
	private Integer total;

	@SerializedName("Therapists")
	public List<RequestedTherapist> getTherapists() {
		return therapists;
	}

	@SerializedName("Therapists")
	public void setTherapists(List<RequestedTherapist> therapists) {
		this.therapists = therapists;
	}

	@SerializedName("Error")
	public Object getError() {
		return error;
	}

	@SerializedName("Error")
	public void setError(Object error) {
		this.error = error;
	}

	@SerializedName("Total")
	public Integer getTotal() {
		return total;
	}

	@SerializedName("Total")
	public void setTotal(Integer total) {
		this.total = total;
	}

}
