/*
 * Holds an attendance result: a success flag, a total count and a list of Attendance entries,
 * keyed success, total and attendance. Jackson's any-getter and any-setter route keys with no
 * matching property into a side map.
 */
package com.cytevik.mpos.model;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmployeeAttendanceModel {

	/**
	 * Excluded from Jackson's normal property handling; it is filled only through
	 * setAdditionalProperty, and a repeated key replaces the earlier value.
	 */
	@JsonIgnore
	private Map<String, Object> additionalProperties = new HashMap<String, Object>();

	@SerializedName("success")
	private Boolean success;

	@SerializedName("total")
	private Integer total;

	/**
	 * Starts empty, so getAttendance returns an empty list rather than null when the key is
	 * absent.
	 */
	@SerializedName("attendance")
	private List<Attendance> attendance = new ArrayList<>();

	@SerializedName("success")
	public Boolean getSuccess() {
		return success;
	}

	@SerializedName("success")
	public void setSuccess(Boolean success) {
		this.success = success;
	}

	@SerializedName("total")
	public Integer getTotal() {
		return total;
	}

	@SerializedName("total")
	public void setTotal(Integer total) {
		this.total = total;
	}

	@SerializedName("attendance")
	public List<Attendance> getAttendance() {
		return attendance;
	}

	@SerializedName("attendance")
	public void setAttendance(List<Attendance> attendance) {
		this.attendance = attendance;
	}

	@JsonAnyGetter
	public Map<String, Object> getAdditionalProperties() {
		return this.additionalProperties;
	}

	@JsonAnySetter
	public void setAdditionalProperty(String name, Object value) {
		this.additionalProperties.put(name, value);
	}
}
