/*
 * Reads the Rounding and RoundingDecimals integers from JSON; only RoundingDecimals has a getter.
 */
package com.cytevik.mpos.model;

import com.google.gson.annotations.SerializedName;

public class RoundingSettings {

	public int getRoundingDecimals() {
		return roundingDecimals;
	}

	@SerializedName("Rounding")
	private int rounding;

	@SerializedName("RoundingDecimals")
	private int roundingDecimals;
}
