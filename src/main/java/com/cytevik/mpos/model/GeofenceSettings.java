/*
 * Holds geofence settings from JSON: whether the geofence is enabled and which access restrictions
 * apply outside it.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GeofenceSettings {

	public AccessRestrictions getBlockAccessOutsideGeofence() {
		return blockAccessOutsideGeofence;
	}

	@Expose
	@SerializedName("BlockAccessOutsideGeofence")
	private AccessRestrictions blockAccessOutsideGeofence;

	/**
	 * False when IsEnabled is absent from the JSON.
	 */
	@SerializedName("IsEnabled")
	private boolean enabled;

	public boolean isEnabled() {
		return enabled;
	}
}
