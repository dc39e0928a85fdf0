/*
 * Operating systems with codes 0 to 2 and UNKNOWN at 21.
 */
package com.cytevik.mpos.model.enums;

public enum OperatingSystem {
	
    WINDOWS(0), IOS(1), ANDROID(2), UNKNOWN(21);
	
	int os;

	private OperatingSystem(int os) {
		this.os = os;
	}

	public int getOs() {
		return os;
	}
}
