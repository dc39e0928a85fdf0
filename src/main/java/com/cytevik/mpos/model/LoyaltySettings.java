/*
 * Reads the minimum loyalty points needed for redemption, which is 0 when absent.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class LoyaltySettings {

	@SerializedName("MinPointsForRedemption")
	private double minPointsForRedemption;
}
