/*
 * Receives a token renewal reply through Gson: an access token and its expiration time, a message,
 * a terms-acceptance flag, and the organization, center, user, role, app, zone, time zone, culture
 * and currency of the session. Each field has a plain getter and setter, and no logic ties them
 * together.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ClientApiRenewTokenResponse {
	
	@SerializedName("is_tandc_accepted")
	private boolean isTandCAccepted;

	@Expose
	@SerializedName("access_token")
	private String accessToken;
	
	@Expose
	@SerializedName("message")
	private String message;
	
	@Expose
	@SerializedName("OrganizationId")
	private String organizationId;
	
	@Expose
	@SerializedName("centerId")
	private String centerId;
	
	/**
	 * Typed as Object, so Gson fills it with whatever JSON shape arrives, for example a Double for
	 * a number, a String or a map, and callers must check the runtime type.
	 */
	@Expose
	@SerializedName("ZoneId")
	private Object zoneId;
	
	@Expose
	@SerializedName("UserId")
	private String userId;
	
	/**
	 * Boxed Integer fields stay null when the key is absent, whereas a primitive would read as 0.
	 */
	@Expose
	@SerializedName("TimeZoneId")
	private Integer timeZoneId;
	
	@Expose
	@SerializedName("CultureId")
	private Integer cultureId;
	
	@Expose
	@SerializedName("CurrencyId")
	private Integer currencyId;
	
	@Expose
	@SerializedName("CenterName")
	private String centerName;
	
	/**
	 * Kept as a string with no parsing here, so its format is whatever the server sends.
	 */
	@Expose
	@SerializedName("expirationTime")
	private String expirationTime;
	
	@Expose
	@SerializedName("RoleName")
	private String roleName;
	
	@Expose
	@SerializedName("AppId")
	private Integer appId;

	/**
	 * Package-private, unlike the other fields, so code in this package can reach it without the
	 * accessors.
	 */
	@Expose
	@SerializedName("SignalRToken")
	String signalRToken;

	public String getSignalRToken() {
		return signalRToken;
	}

	public void setSignalRToken(String signalRToken) {
		this.signalRToken = signalRToken;
	}


	public boolean isTandCAccepted() {
		return isTandCAccepted;
	}

	public void setTandCAccepted(boolean isTandCAccepted) {
		this.isTandCAccepted = isTandCAccepted;
	}

	public String getAccessToken() {
		return accessToken;
	}

	public void setAccessToken(String accessToken) {
		this.accessToken = accessToken;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getOrganizationId() {
		return organizationId;
	}

	public void setOrganizationId(String organizationId) {
		this.organizationId = organizationId;
	}

	public String getCenterId() {
		return centerId;
	}

	public void setCenterId(String centerId) {
		this.centerId = centerId;
	}

	public Object getZoneId() {
		return zoneId;
	}

	public void setZoneId(Object zoneId) {
		this.zoneId = zoneId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public Integer getTimeZoneId() {
		return timeZoneId;
	}

	public void setTimeZoneId(Integer timeZoneId) {
		this.timeZoneId = timeZoneId;
	}

	public Integer getCultureId() {
		return cultureId;
	}

	public void setCultureId(Integer cultureId) {
		this.cultureId = cultureId;
	}

	public Integer getCurrencyId() {
		return currencyId;
	}

	public void setCurrencyId(Integer currencyId) {
		this.currencyId = currencyId;
	}

	public String getCenterName() {
		return centerName;
	}

	public void setCenterName(String centerName) {
		this.centerName = centerName;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public Integer getAppId() {
		return appId;
	}

	public void setAppId(Integer appId) {
		this.appId = appId;
	}

	public String getExpirationTime() {
		return expirationTime;
	}

	public void setExpirationTime(String expirationTime) {
		this.expirationTime = expirationTime;
	}
	
}
