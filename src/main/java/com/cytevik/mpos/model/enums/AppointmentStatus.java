/*
 * Pairs each appointment status with an integer code and converts codes back to constants.
 */
package com.cytevik.mpos.model.enums;

public enum AppointmentStatus {

	Cancelled(-2), NoShow(-1), Open(0), Processed(1), CampaignApplied(2), CouponApplied(
			3), Closed(4), CheckedIn(5), Confirmed(6), NotSpecified(11), Voided(
			99);

	int statusVal;

	private AppointmentStatus(int statusVal) {
		this.statusVal = statusVal;
	}

	/**
	 * Scans every constant and keeps the last whose code matches; codes are distinct, so at most
	 * one matches, and an unknown code such as 7 falls back to NotSpecified (11).
	 */
	public static AppointmentStatus fromValue(int value) {
		AppointmentStatus status = NotSpecified;
		for (AppointmentStatus each : AppointmentStatus.values()) {
			if (each.statusVal == value) {
				status = each;
			}
		}
		return status;
	}

	public int getStatusVal() {
		return statusVal;
	}

}
