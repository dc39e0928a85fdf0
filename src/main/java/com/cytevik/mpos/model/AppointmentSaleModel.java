/*
 * Holds five integer counters that Gson maps from lowercase keys, with a toString that prints
 * every field.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class AppointmentSaleModel {

@SerializedName ("walkins")
private int walkins;
@SerializedName ("requested")
private int requested;
@SerializedName ("rebooked")
private int rebooked;
/**
 * The field keeps its snake_case name, while its getter is getRebookingSource and its setter is
 * setRebooking_source; both read and write this same value.
 */
@SerializedName ("rebooking_source")
private int rebooking_source;
@SerializedName ("online")
private int online;

public int getWalkins() {
	return walkins;
}

public void setWalkins(int walkins) {
	this.walkins = walkins;
}

public int getRequested() {
	return requested;
}

public void setRequested(int requested) {
	this.requested = requested;
}

public int getRebooked() {
	return rebooked;
}

public void setRebooked(int rebooked) {
	this.rebooked = rebooked;
}

public int getRebookingSource() {
	return rebooking_source;
}

public void setRebooking_source(int rebooking_source) {
	this.rebooking_source = rebooking_source;
}

public int getOnline() {
	return online;
}

public void setOnline(int online) {
	this.online = online;
}


/**
 * With walkins set to 2 and the rest left at 0, this returns AppointmentSaleModel{walkins=2,
 * requested=0, rebooked=0, rebooking_source=0, online=0}.
 */
@Override
public String toString() {
	return "AppointmentSaleModel{" +
			"walkins=" + walkins +
			", requested=" + requested +
			", rebooked=" + rebooked +
			", rebooking_source=" + rebooking_source +
			", online=" + online +
			'}';
}
}
