/*
 * Access states with no numeric code; only name() or ordinal() tells them apart.
 */
package com.cytevik.mpos.model.enums;

public enum AccessState {

	ACCESSRESTORED (),
	ACCESSALLDATA (),
	ACCESSBLOCKED(),
    ACCESSRESTRICTED(),
    UNKNOWN();

}
