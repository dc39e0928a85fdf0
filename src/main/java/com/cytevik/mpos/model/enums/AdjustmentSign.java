/*
 * Maps adjustment signs to fixed integer codes 0 to 2, read through getType().
 */
package com.cytevik.mpos.model.enums;

public enum AdjustmentSign {

	Default(0), Plus(1), Minus(2);

	int type;

	private AdjustmentSign(int type) {
		this.type = type;
	}

	public int getType() {
		return type;
	}
}
