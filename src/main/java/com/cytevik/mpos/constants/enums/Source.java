/*
 * Tags each client platform with the integer code getValue returns.
 */
package com.cytevik.mpos.constants.enums;

public enum Source {
    WEB(1), IOS(3), ANDROID(2), NONE(0);

    int source;

    private Source(int _source) {
	source = _source;
    }

    public int getValue() {
	return source;
    }

}
