/*
 * Marker event without data; only its type is meaningful.
 */
package com.cytevik.mpos.events;

public class GeofenceRestrictedAccessEvent {
}
