/*
 * Maps a configuration block with a general enable flag, a mobile enable flag, a URL and a list of
 * event names ignored on mobile; only the URL and the mobile flag have getters.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MobileConfig {

	@Expose
	@SerializedName("enabled")
	private boolean enabled;

	@Expose
	@SerializedName("enabled_mobile")
	private boolean enabledMobile;

	@Expose
	@SerializedName("url")
	private String url;

	@Expose
	@SerializedName("ignored_events_mobile")
	private List<String> ignoredEventsMobile;

	public String getUrl() {
		return url;
	}

	public boolean isEnabledMobile() {
		return enabledMobile;
	}

}
