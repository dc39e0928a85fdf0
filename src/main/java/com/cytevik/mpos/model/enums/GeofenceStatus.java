package com.cytevik.mpos.model.enums;

/**
 * Geofence access states with no explicit codes, so only name and ordinal identify them;
 * reordering changes ordinals.
 */
public enum GeofenceStatus {

    ACCESSRESTORED,
    ACCESSALLDATA,
    ACCESSBLOCKED,
    ACCESSRESTRICTED,
    UNKNOWN
}
