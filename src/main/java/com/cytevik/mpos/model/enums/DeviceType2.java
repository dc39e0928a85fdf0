/*
 * Device kinds with integer codes 0 to 4, UNKNOWN taking the highest code.
 */
package com.cytevik.mpos.model.enums;

public enum DeviceType2 {

	DESKTOP(0), LAPTOP(1), PHONE(2), TABLET(3), UNKNOWN(4);
	
	int devType;
	private DeviceType2(int type) {
		devType = type;
	}
	public int getDevType() {
		return devType;
	}
}
