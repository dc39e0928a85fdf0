package event;

/**
 * Posted when the geofence access of the session changed.
 */
public class GeofenceUpdateEvent {
}
