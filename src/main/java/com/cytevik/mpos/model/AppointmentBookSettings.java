/*
 * Holds two Gson-mapped flags read from snake_case keys; both stay false until the JSON sets them
 * or a setter is called.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppointmentBookSettings {

@Expose
@SerializedName ("collect_feedback")
private boolean collectFeedback;

@Expose
@SerializedName ("enable_parallel_services")
private boolean enableParallelServices;

public boolean canCollectFeedback() {
	return collectFeedback;
}

public void setCollectFeedback(boolean collectFeedback) {
	this.collectFeedback = collectFeedback;
}

public boolean isEnableParallelServices() {
	return enableParallelServices;
}

public void setEnableParallelServices(boolean enableParallelServices) {
	this.enableParallelServices = enableParallelServices;
}
}
